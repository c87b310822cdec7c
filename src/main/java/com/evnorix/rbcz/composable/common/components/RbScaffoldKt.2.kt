package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.NavigationBarUDS
import com.garmeren.mobrix.design.bars.TopAppbar
import com.garmeren.mobrix.design.bars.i
import com.garmeren.mobrix.design.bars.j
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.d

@Composable
private fun resolveAlignment(alignment: Alignment, centered: Boolean): Alignment {
    return when {
        // centered overrides the given alignment.
        centered -> Alignment.Center
        else -> alignment
    }
}

@Composable
private fun rbTopAppBar(
    visible: Boolean = true,
    navController: NavController? = null,
    showBackButton: Boolean = true,
    onNavigateUp: (() -> Unit)? = null,
    title: BarTitle? = null,
    titleText: String? = null,
    isClose: Boolean = false,
    action: BarAction? = null,
    appbar: TopAppbar? = null,
    topBarProgress: Float? = null,
    progressBarColor: ProgressBarColor? = null,
): TopAppbar? {
    // Read during composition because a CompositionLocal cannot be read inside the click lambdas;
    // it may be null.
    val keyboardController = LocalSoftwareKeyboardController.current
    return if (visible) {
        // A supplied appbar is returned as is, so the title, back button, action and progress
        // arguments are then ignored.
        appbar ?: NavigationBarUDS(
            title = title ?: titleText?.let(BarTitle::TextBarTitle),
            navAction = if (showBackButton) {
                if (isClose) {
                    // isClose only picks j over i; both hide the keyboard before navigating back.
                    j({
                        keyboardController?.hide()
                        navigateBack(navController, onNavigateUp)
                    })
                } else {
                    i({
                        keyboardController?.hide()
                        navigateBack(navController, onNavigateUp)
                    })
                }
            } else {
                null
            },
            action = action,
            customContent = {
                topBarProgress?.let { progress ->
                    d(
                        percentage = progress,
                        modifier = Modifier.fillMaxWidth(),
                        color = progressBarColor ?: ProgressBarColor.SUCCESS
                    )
                }
            }
        )
    } else {
        // When not visible, null is returned even if an appbar was supplied.
        null
    }
}
