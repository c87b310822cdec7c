/*
 * Turns search mode on by setting the given flag state to true when invoked.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.MutableState

internal class EnableSearchMode(
    private val searchMode: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        setFirstFlag(searchMode, true)
    }
}
