/*
 * Maps a stored string to the DarkTheme with an exactly equal prefValue, falling back to System.
 */
package com.evnorix.rbcz.composable.utils

fun fromPrefValue(darkMode: String): DarkTheme =
    DarkTheme.entries.find {
        darkMode == it.prefValue
    } ?: DarkTheme.System
