package com.evnorix.rbcz.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Applies [modifier] to this modifier only when [condition] holds; otherwise returns it unchanged. */
@Composable
fun Modifier.conditional(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this
