/*
 * Singleton callback taking a CreditCard that ignores the card it is given.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import com.evnorix.rbcz.data.mch.model.CreditCard

private object OnCardSelected : (CreditCard) -> Unit {
    override fun invoke(card: CreditCard) {
        // Intentionally does nothing.
    }
}
