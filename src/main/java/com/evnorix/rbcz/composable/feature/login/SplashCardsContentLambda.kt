/*
 * Fills the splash screen body by passing sampleCards to cardsContent, with
 * SplashCardStatusLambda::renderSplashCardStatus supplied as the retry argument.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object SplashCardsContentLambda {
    @Composable
    fun renderContent(
        boxScope: BoxScope,
        scrollState: ScrollState?
    ) {
        cardsContent(
            cards = sampleCards,
            retry = SplashCardStatusLambda::renderSplashCardStatus
        )
    }
}
