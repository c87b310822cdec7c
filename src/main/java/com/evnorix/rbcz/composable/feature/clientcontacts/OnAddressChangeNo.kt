/*
 * Calls the address-change callback with no address and false, so it can serve as a no-argument
 * click handler.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import com.evnorix.rbcz.data.mch.model.SuggestedAddress

internal class OnAddressChangeNo(
    private val onAddressChangeClick: (SuggestedAddress?, Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() = onAddressChangeClick(null, false)
}
