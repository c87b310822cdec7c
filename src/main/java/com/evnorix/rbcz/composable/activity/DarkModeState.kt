package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.State

/*
 * The destinations read the activity's dark-mode State when they compose, so a theme change
 * recomposes only the visible screen.
 */

internal fun isDarkMode(state: State<Boolean>): Boolean = state.value

@JvmName("isDarkModeValue")
internal fun State<Boolean>.isDarkMode(): Boolean = value
