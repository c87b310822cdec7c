/*
 * Renders the saving offers in a horizontal pager, driven by two Compose states and the view model
 * passed in at construction. On each composition it reads the selected offer and, only if one
 * exists, sizes the pager from the offer list and opens it at that offer's position.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.applications.utils.SavingOffer
import com.evnorix.rbcz.composable.common.components.HorizontalPagerAnimated

/**
 * Shows the saving offers in a horizontal pager once an offer is selected.
 */
internal class SavingOffersPagerContent(
    private val savingVariants: State<List<SavingOffer>>,
    private val viewModel: SavingAccountStep1ViewModel,
    private val selectedVariant: State<SavingOffer?>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rebuilt on every composition from the list state and view model, then handed to the
            // pager as its last argument.
            val onCardSelected = SavingOfferSelectedHandler(savingVariants, viewModel)
            val selectedOffer = selectedVariant.value

            // With no selection the Column stays empty, so no pager appears.
            if (selectedOffer != null) {
                val pagerCount = savingVariants.value.size
                // For three offers with the second selected, pagerCount is 3 and the pager starts
                // at index 1; an offer missing from the list gives -1.
                val initialPageIndex = savingVariants.value.indexOf(selectedVariant.value)
                val pageSpacing = UnifiedDesignSystemTheme.spaces.pageSpacing()
                val contentPadding = PaddingValues(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding())

                HorizontalPagerAnimated(
                    pagerCount,
                    { page -> SavingVariantItem(page, savingVariants) },
                    { page -> SavingVariantCard(savingVariants)(page) },
                    initialPageIndex,
                    false,
                    pageSpacing,
                    contentPadding,
                    onCardSelected,
                )
            }
        }
    }
}
