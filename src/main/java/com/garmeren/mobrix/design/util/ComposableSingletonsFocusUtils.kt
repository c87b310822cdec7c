/*
 * Exposes four top-level composable values through one object, so every caller reads the same
 * instances.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

/**
 * Holds the stable composable lambda instances used by the focus utilities.
 */
internal object ComposableSingletonsFocusUtils {
    val `lambda-1`: @Composable () -> Unit = FocusUtilsComposable1
    val `lambda-2`: @Composable (FocusRequester) -> Unit = FocusUtilsComposable2
    /**
     * This value's code ignores its ScrollState argument, so passing null behaves the same as
     * passing a state.
     */
    val `lambda-3`: @Composable BoxScope.(ScrollState?) -> Unit = FocusUtilsComposable3
    val `lambda-4`: @Composable () -> Unit = FocusUtilsComposable4
}
