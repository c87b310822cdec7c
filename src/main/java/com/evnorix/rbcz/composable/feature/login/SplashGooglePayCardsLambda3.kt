/*
 * Draws the card list by passing sampleCards to cardsContent with an empty item lambda, so no
 * per-item content is added here.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object SplashGooglePayCardsLambda3 {
    @Composable
    fun renderContent(
        boxScope: BoxScope,
        scrollState: ScrollState?,
    ) {
        cardsContent(
            cards = sampleCards,
            itemContent = { },
        )
    }
}
