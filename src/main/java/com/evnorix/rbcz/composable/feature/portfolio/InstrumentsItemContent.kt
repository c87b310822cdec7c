/*
 * Holds a fixed instrument list and click callback so one lazy-list item can render them through
 * InstrumentsPart; the caller supplies the item scope.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Instrument

class InstrumentsItemContent(
    private val instruments: List<Instrument>,
    private val onInstrumentClicked: (Instrument) -> Unit
) {
    @Composable
    fun renderInstrumentItem(scope: LazyItemScope) {
        // Runs InstrumentsPart with the given LazyItemScope as its receiver.
        scope.apply {
            InstrumentsPart(
                instruments = instruments,
                onInstrumentClicked = onInstrumentClicked
            )
        }
    }
}
