/*
 * Process-wide singleton keeping one mutable selected Instrument, null until assigned.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import com.evnorix.rbcz.data.mch.model.Instrument

object PortfoliosScreenData {
    var selectedInstrument: Instrument? = null
}
