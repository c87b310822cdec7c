/*
 * Draws the card header as a lazy list item inside a full-width, horizontally centred column
 * padded by the design system theme's spaces. The card, navigation controller and token status go
 * straight to renderCardHeader, and the header's delete callback is wired to the view model.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.googlepay.TokenStatus

internal class TokenStatusItem(
    private val card: Card,
    private val navController: NavHostController,
    private val tokenStatus: TokenStatus,
    private val viewModel: CardDetailViewModel
) {

    @Composable
    fun LazyItemScope.tokenStatusItem() {
        // The three padding calls stack: first horizontal, then top, then bottom, and each takes a
        // separate theme space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding
                )
                .padding(top = UnifiedDesignSystemTheme.spaces.topPadding)
                .padding(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The lambda defers deleteSelectedCard until the header invokes its callback, so
            // nothing is deleted during composition.
            card.renderCardHeader(navController, tokenStatus) {viewModel.deleteSelectedCard()}
        }
    }
}
