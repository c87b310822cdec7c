/*
 * Holds fixed composable lambdas that draw the activation branch intro screen inside RbScaffold.
 * lambda2 draws it in light mode through lambda1, and lambda4 draws it in dark mode through
 * lambda3.
 */
package com.evnorix.rbcz.composable.feature.activation.branch

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsActivationBranchIntroScreenKt {
    val lambda1: @Composable BoxScope.(ScrollState) -> kotlin.Unit = @Composable { scrollState ->
ActivationBranchIntroContent(isDarkMode = false)
}
    val lambda2: @Composable () -> kotlin.Unit = @Composable {
// No footer is passed, unlike the final-screen scaffolds. A topBarProgress of 1f / 7f is about
// 0.143.
RbScaffold(title = stringResource(R.string.activation_header), topBarProgress = 1f / 7f, topBarVisible = false, content = lambda1)
}
    val lambda3: @Composable BoxScope.(ScrollState) -> kotlin.Unit = @Composable { scrollState ->
ActivationBranchIntroContent(isDarkMode = true)
}
    val lambda4: @Composable () -> kotlin.Unit = @Composable {
RbScaffold(title = stringResource(R.string.activation_header), topBarProgress = 1f / 7f, topBarVisible = false, content = lambda3)
}
}
