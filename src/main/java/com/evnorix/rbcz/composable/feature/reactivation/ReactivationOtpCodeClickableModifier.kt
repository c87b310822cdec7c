/*
 * Turns a given modifier into a clickable one whose every click calls the injected send-new-SMS
 * callback, which takes no arguments.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ReactivationOtpCodeClickableModifier(
    private val onSendNewSms: () -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.clickable {
        onSendNewSms()
    }
}
