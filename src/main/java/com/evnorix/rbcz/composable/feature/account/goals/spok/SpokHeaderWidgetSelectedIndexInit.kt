/*
 * Creates the header's selection state at index 0, the page that shows the monthly sum.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object SpokHeaderWidgetSelectedIndexInit : () -> MutableIntState {

    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
