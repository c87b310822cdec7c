/*
 * Shows the list of standard club offers. The screen composable observes the loading flag and
 * offers from a Hilt-provided view model, and reads the title directly from it. It passes these as
 * plain values to a stateless content composable. The content shows a no-offers message when the
 * list is empty, otherwise a lazy list whose taps open the offer detail route.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun RbClubStandardOffersScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: RbClubStandardOffersViewModel = hiltViewModel(),
) {
    // The initial value true keeps the scaffold in its loading state until the LiveData emits its
    // first value.
    val loadingState = viewModel.loading.observeAsState(true)
    // The title is read as a plain property, not observed through LiveData like the other two
    // values.
    val screenTitle = viewModel.savedFilter
    // Starting from an empty list means the no-offers branch renders until the first offers
    // arrive, even while loading.
    val itemsState = viewModel.offers.observeAsState(emptyList())
    // The tapped item's title becomes the detail route argument, paired with the Standard offer
    // type.
    RbClubOtherOffersContent(
        navController,
        readBoolean(loadingState),
        screenTitle,
        readItems(itemsState),
        isDarkModeState.value,
    ) { item ->
        navController.navigate(
            NavigationScreen.RbClubOfferDetail.formatOffer(RbClubOfferType.Standard, item.title)
        )
    }
}

@Composable
fun RbClubOtherOffersContent(
    navController: NavHostController,
    loading: Boolean,
    screenTitle: String?,
    items: List<RbClubDataItem.PromotionalItem>,
    darkMode: Boolean,
    onItemClicked: (RbClubDataItem.PromotionalItem) -> Unit,
) {
    RbScaffold(
        navController = navController,
        title = screenTitle,
        loading = loading,
    ) { _ ->
        if (items.isEmpty()) {
            NewEmptyState(
                Modifier.fillMaxSize(),
                "",
                stringResource(R.string.rbclub_special_offers_list_label_no_offers),
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UnifiedDesignSystemTheme.colors.background),
                contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.medium),
            ) {
                // For three offers lastIndex is 2, so only the item at index 2 receives true.
                itemsIndexed(items) { index, item ->
                    // The last offer is rendered without a trailing divider/spacing.
                    PromotionalOfferItem(item, index == items.lastIndex, onItemClicked)
                }
            }
        }
    }
    // Called after the scaffold whether the list is empty or filled.
    logPageView(PageId.APP_RB_CLUB_STANDART_OFFER_LIST)
}

/**
 * Reading value during composition subscribes the calling composable, so a new emission recomposes
 * the screen.
 */
private fun readBoolean(state: State<Boolean>): Boolean {
    return state.value
}

private fun readItems(state: State<List<RbClubDataItem.PromotionalItem>>): List<RbClubDataItem.PromotionalItem> {
    return state.value
}
