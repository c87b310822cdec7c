/*
 * Shows an existing Android chat view as a full-screen Compose overlay that slides up from the
 * bottom edge when shown and back down when hidden. rememberKeyboardOpen reads the IME bottom
 * inset, and RalderelChat uses that state to decide whether the footer hide button is drawn. The
 * overlay only leaves when the caller sets isChatVisible to false.
 */
package com.evnorix.rbcz.utils

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import cz.rb.app.smartphonebanking.R

@Composable
fun RalderelChat(chatView: View?, isChatVisible: Boolean, onHideChat: () -> Unit) {
    // The IME inset is read during composition, so this composable recomposes as the keyboard
    // opens or closes and the footer follows it.
    val isKeyboardOpen by rememberKeyboardOpen()
    // Both slide lambdas receive the content's full height, so an overlay 2000 px tall starts and
    // ends at a 2000 px offset, fully below its own bounds.
    AnimatedVisibility(
        modifier = Modifier
            .fillMaxSize(),
        visible = isChatVisible,
        content = {
            RbScaffold(
                bottomBarVisible = false,
                topBarVisible = false,
                footer = {
                    // The hide button is not shown while the keyboard covers the bottom area
                    if (!isKeyboardOpen) {
                        // onHideChat only reports the tap; nothing here changes visibility until
                        // the caller passes isChatVisible as false.
                        ScaffoldMainButton(
                            text = stringResource(R.string.chat_button_hide),
                            onClick = onHideChat
                        )
                    }
                },
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = UnifiedDesignSystemTheme.colors.background),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null chatView leaves just the themed empty column; otherwise factory
                        // returns the given view itself rather than building a new one.
                        chatView?.let { view ->
                            AndroidView(
                                factory = { view },
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                },
            )
        },
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    )
}

// The keyboard counts as open while the IME inset has a non-zero bottom.
@Composable
fun rememberKeyboardOpen(): State<Boolean> =
    rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
