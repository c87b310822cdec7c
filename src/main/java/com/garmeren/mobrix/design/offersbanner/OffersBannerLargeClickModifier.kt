package com.garmeren.mobrix.design.offersbanner

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

// Builds a fresh clickable Modifier; the passed callback is not used.
internal class OffersBannerLargeClickModifier(
    private val onBannerClickListener: (() -> Unit)?,
) : (() -> Unit) -> Modifier {

    override fun invoke(onClick: () -> Unit): Modifier {
        return Modifier.clickable {
            // A null listener still yields a clickable area; taps then simply do nothing.
            onBannerClickListener?.invoke()
        }
    }
}
