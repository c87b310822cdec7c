/*
 * Binds one address to the shared callback, so a click reports that address with false, the same
 * flag that OnAddressChangeNo passes.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import com.evnorix.rbcz.data.mch.model.SuggestedAddress

internal class OnAddressPicked(
    private val onAddressChangeClick: (SuggestedAddress?, Boolean) -> Unit,
    private val address: SuggestedAddress,
) : () -> Unit {
    override fun invoke() = onAddressChangeClick(address, false)
}
