package com.garmeren.mobrix.design.offersbanner

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

// Builds a fresh clickable Modifier; the passed callback is not used.
internal class OffersBannerSmallClickModifier(
    private val onBannerClickListener: (() -> Unit)?,
) : (() -> Unit) -> Modifier {

    override fun invoke(onClick: () -> Unit): Modifier {
        return Modifier.clickable {
            // With a null listener the banner stays clickable, but taps do nothing.
            onBannerClickListener?.invoke()
        }
    }
}
