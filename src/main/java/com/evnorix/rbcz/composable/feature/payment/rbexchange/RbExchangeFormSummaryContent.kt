/*
 * Shows an exchange form's conversion details as a summary: the form data given at construction
 * feeds one conversion section inside a column.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnorix.rbcz.composable.feature.payment.base.ConversionInfoSection

internal class RbExchangeFormSummaryContent(
    private val formData: RbExchangeFormData
) {

    /**
     * Must be called during composition, because it emits UI instead of returning a value.
     */
    @Composable
    fun invoke() {
        // Top and start placement pin the single section to the column's top-left.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The summary already sits in a widget card, so the section is laid out flat.
            ConversionInfoSection(
                response = formData.conversionInfo,
                useWidget = false,
            )
        }
    }

}
