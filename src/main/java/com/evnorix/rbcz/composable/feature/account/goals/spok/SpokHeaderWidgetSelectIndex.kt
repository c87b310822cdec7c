/*
 * A function object that writes each selected header page index into the given MutableIntState.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.MutableIntState

class SpokHeaderWidgetSelectIndex(private val selectedIndex: MutableIntState) : (Int) -> Unit {

    override fun invoke(index: Int) {
        selectedIndex.intValue = index
    }
}
