/*
 * Renders the summary Content with a remembered nav controller and three sample strings. The
 * number +420123456789 is run through formatPhoneNumber on each composition, and false is passed
 * last.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.util.formatPhoneNumber

internal object SummaryScreenLambda1 {

    @Composable
    operator fun invoke() {
        Content(
            rememberNavController(),
            "123/0800",
            "account friendly name",
            "account name",
            formatPhoneNumber("+420123456789"),
            false
        )
    }
}
