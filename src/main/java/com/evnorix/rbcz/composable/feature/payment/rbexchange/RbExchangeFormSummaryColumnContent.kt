/*
 * Renders the exchange form's conversion summary: the constructor captures the navigation
 * controller, form data and due date, and invoking it passes all three to showConversionSummary
 * inside a column.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import java.util.Date

internal class RbExchangeFormSummaryColumnContent(
    private val navController: NavHostController,
    private val formData: RbExchangeFormData,
    private val dueDate: Date
) {

    @Composable
    operator fun invoke() {
        // Content stacks from the top-left corner.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            showConversionSummary(
                navController,
                formData,
                dueDate
            )
        }
    }

}
