/*
 * Wraps a list of instruments and an instrument-click callback so that a lazy list item can render
 * them by handing both to AccountsPart.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Instrument

class InstrumentListContent(
    private val instruments: List<Instrument>,
    private val onAccountClicked: (Instrument) -> Unit
) {
    @Composable
    fun renderInstrumentList(scope: LazyItemScope) {
        AccountsPart(instruments, onAccountClicked)
    }
}
