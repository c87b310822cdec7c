/*
 * Binds one address to an address-change callback as a no-argument function; invoking it passes
 * that address to the callback.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import com.evnorix.rbcz.data.mch.model.Address

@Suppress("UNUSED", "PropertyName")
internal class CardTrackingAddressChangeAction(
    private val onAddressChange: (Address) -> Unit,
    private val address: Address
) : Function0<Unit> {
    override fun invoke() {
        onAddressChange(address)
    }
}
