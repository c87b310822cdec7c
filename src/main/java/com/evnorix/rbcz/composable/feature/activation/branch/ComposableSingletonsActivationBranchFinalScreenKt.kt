/*
 * Holds fixed composable lambdas that build four full activation screens in RbScaffold: two show
 * WaitForBankerContent and two show IdentificationNumberContent, each once with isDarkMode true
 * and once with false. Each screen lambda (lambda4, lambda6, lambda9, lambda12) joins a footer
 * lambda with a content lambda. The footer lambda draws the continue ScaffoldMainButton. The
 * content lambda ignores its ScrollState and draws fixed content. The scaffold reads these
 * properties when it is composed, so the order of declaration does not affect the result.
 */
package com.evnorix.rbcz.composable.feature.activation.branch

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsActivationBranchFinalScreenKt {
    /**
     * The footer lambdas take BoxScope as receiver, so the button is laid out inside the
     * scaffold's footer box. All four footer lambdas are the same apart from which screen uses
     * them.
     */
    val lambda1: @Composable BoxScope.() -> kotlin.Unit = @Composable {
ScaffoldMainButton(text = stringResource(R.string.activation_button_continue), onClick = {})
}
    val lambda2: @Composable BoxScope.() -> kotlin.Unit = @Composable {
ScaffoldMainButton(text = stringResource(R.string.activation_button_continue), onClick = {})
}
    val lambda3: @Composable BoxScope.(ScrollState) -> kotlin.Unit = @Composable { scrollState ->
WaitForBankerContent(isDarkMode = true)
}
    val lambda4: @Composable () -> kotlin.Unit = @Composable {
// A topBarProgress of 6f / 7f is about 0.857. That is one step further than the 5f / 7f (about
// 0.714) used by the identification-number screens. Every screen here passes topBarVisible false.
RbScaffold(title = stringResource(R.string.activation_header), topBarProgress = 6f / 7f, topBarVisible = false, footer = lambda2, content = lambda3)
}
    /**
     * Passes the literal "123456789" as the identification number, so this screen always shows the
     * same value.
     */
    val lambda5: @Composable BoxScope.(ScrollState) -> kotlin.Unit = @Composable { scrollState ->
IdentificationNumberContent(isDarkMode = false, identificationNumber = "123456789")
}
    val lambda6: @Composable () -> kotlin.Unit = @Composable {
RbScaffold(title = stringResource(R.string.activation_header), topBarProgress = 5f / 7f, topBarVisible = false, footer = lambda1, content = lambda5)
}
    val lambda7: @Composable BoxScope.() -> kotlin.Unit = @Composable {
ScaffoldMainButton(text = stringResource(R.string.activation_button_continue), onClick = {})
}
    val lambda8: @Composable BoxScope.(ScrollState) -> kotlin.Unit = @Composable { scrollState ->
IdentificationNumberContent(isDarkMode = true, identificationNumber = "123456789")
}
    val lambda9: @Composable () -> kotlin.Unit = @Composable {
RbScaffold(title = stringResource(R.string.activation_header), topBarProgress = 5f / 7f, topBarVisible = false, footer = lambda7, content = lambda8)
}
    val lambda10: @Composable BoxScope.() -> kotlin.Unit = @Composable {
ScaffoldMainButton(text = stringResource(R.string.activation_button_continue), onClick = {})
}
    val lambda11: @Composable BoxScope.(ScrollState) -> kotlin.Unit = @Composable { scrollState ->
WaitForBankerContent(isDarkMode = false)
}
    val lambda12: @Composable () -> kotlin.Unit = @Composable {
RbScaffold(title = stringResource(R.string.activation_header), topBarProgress = 6f / 7f, topBarVisible = false, footer = lambda10, content = lambda11)
}
}
