/*
 * Theme modes, each paired with the string stored as its preference value.
 */
package com.evnorix.rbcz.composable.utils

enum class DarkTheme(val prefValue: String) {
    System("system"),
    Dark("dark"),
    Light("light")
}
