package com.garmeren.mobrix.design.theme

import java.util.Locale

/**
 * Upper case in the user's language, as the labels of the design system are shown.
 */
fun String.uppercase(): String = uppercase(Locale.getDefault())
