/*
 * Adapts the price-list link click into a no-argument function that forwards the selected
 * product's price-list URL to the given callback.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.State

import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferProduct

class PriceListLinkClickAction(
    private val selected: State<CurrentAccountOfferProduct?>,
    private val onPriceListLinkClick: (url: String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The State is read when clicked, not when constructed; if no product is selected or it
        // has no URL, the callback is skipped.
        selected.value?.priceListUrl?.let { url ->
            onPriceListLinkClick(url)
        }
    }
}
