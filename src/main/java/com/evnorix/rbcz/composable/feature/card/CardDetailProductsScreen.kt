/*
 * Renders the products tab of a card detail. It shows an optional promotional banner, a list of
 * airport lounges and a list of insurances, or an empty state or spinner in their place. Loading
 * is triggered once from here through callbacks, and the results come back in as the banner,
 * lounge and loading parameters. A lounge or insurance click first writes the selection into the
 * shared holders AirportLoungeScreenData or CardScreenData and only then navigates, so the
 * destination screen can read that state when it opens.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.ProductBanner
import com.evnorix.rbcz.composable.common.components.insuranceItem
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.feature.card.lounge.AirportLoungeScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeContent

import cz.rb.app.smartphonebanking.R

@Composable
fun CardDetailProductsScreen(
    card: Card,
    productBanner: BannerItem?,
    airportLounges: List<AirportLoungeContent>?,
    productsLoading: Boolean,
    loadBanners: () -> Unit,
    loadAirportLounges: () -> Unit,
    onBannerClick: (BannerItem) -> Unit,
    onBannerDisplay: (BannerItem) -> Unit,
    navController: NavHostController,
    insurances: List<InsuranceModel>,
    isDarkMode: Boolean
) {
    // The page id is computed on each composition and captured by every lounge click below, so a
    // debit card always sends DEBIT_CARD_AIRPORT_LOUNGES to the lounge screen and any other card
    // sends the credit variant.
    val loungePageId = if (card.isDebit()) PageId.DEBIT_CARD_AIRPORT_LOUNGES else PageId.CREDIT_CARD_AIRPORT_LOUNGES
    // Keyed on Unit, the effect runs once when the screen enters composition, and recomposing with
    // a different card does not repeat the loads.
    LaunchedEffect(Unit) {
        // Banners are only loaded for debit cards and for credit cards that are not blocked
        if ((card is CreditCard && !card.isBlocked()) || card is DebitCard) {
            loadBanners()
        }
        // Lounges are requested for every card, whatever its type or blocked state.
        loadAirportLounges()
    }
    // A null lounge list counts the same as an empty one here, so this branch is taken only when
    // there is nothing at all to show.
    if (insurances.isEmpty() && productBanner == null && (airportLounges == null || airportLounges.isEmpty())) {
        if (!productsLoading) {
            // The empty message appears only once loading has finished; while it is still running,
            // the spinner is shown instead.
            EmptyState(text = stringResource(id = R.string.debitcard_label_no_products))
        } else {
            loadingSpinnerItem()
        }
    } else if (productsLoading) {
        // Partial content is hidden while loading continues, so the spinner replaces the banner
        // and lists until productsLoading becomes false.
        loadingSpinnerItem()
    } else {
        Column {
            if (productBanner != null) {
                ProductBanner(
                    modifier = Modifier.padding(
                        horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding(),
                        vertical = UnifiedDesignSystemTheme.spaces.verticalPadding()
                    ),
                    bannerItem = productBanner,
                    isDarkMode = isDarkMode,
                    onClick = { onBannerClick(it) },
                    onBannerDisplay = { onBannerDisplay(it) }
                )
            }
            // isNullOrEmpty also smart-casts airportLounges to non-null, which lets forEachIndexed
            // and size be used below without null checks.
            if (!airportLounges.isNullOrEmpty()) {
                HeaderWidget(
                    title = if (card is DebitCard) {
                        stringResource(R.string.debitcard_label_airport_lounges)
                    } else {
                        stringResource(R.string.creditcard_label_airport_lounges)
                    }, null, size = WidgetHeaderSize.Large
                ) {
                    Column {
                        // Missing names or descriptions render as empty text. The divider is
                        // skipped on the last row: with three lounges, indices 0 and 1 get a
                        // divider and index 2 does not.
                        airportLounges.forEachIndexed { index, loungeContent ->
                            ListCellUDSLocalized(
                                label = ListCellUDSLabel.LabelCaption(
                                    text = loungeContent.loungeName ?: "",
                                    caption = loungeContent.loungeDescription ?: ""
                                ),
                                trailing = ListCellUDSTrailing.Picker(),
                                showDivider = index != airportLounges.size - 1,
                                onListCellClick = {
                                    AirportLoungeScreenData.content = loungeContent
                                    AirportLoungeScreenData.pageId = loungePageId
                                    navController.navigate(NavigationScreen.AirportLounge.route)
                                },
                            )
                        }
                    }
                }
            }
            // Insurances are shown last, after the banner and the lounges, and only when the list
            // has entries.
            if (insurances.isNotEmpty()) {
                HeaderWidget(
                    title = if (card is DebitCard) {
                        stringResource(R.string.debitcard_detail_label_products)
                    } else {
                        stringResource(R.string.creditcard_detail_label_products)
                    }, null, size = WidgetHeaderSize.Large
                ) {
                    InsuranceSection(card, insurances, navController)
                }
            }
        }
    }
}

/**
 * Lists each insurance with a divider under every row except the last. A click stores the card
 * together with the chosen insurance in CardScreenData before navigating, because the insurance
 * detail route carries no arguments of its own.
 */
@Composable
private fun InsuranceSection(card: Card, insurances: List<InsuranceModel>, navController: NavHostController) {
    Column {
        insurances.forEachIndexed { index, insuranceModel ->
            insuranceItem(
                insuranceModel = insuranceModel,
                withBottomDivider = index != insurances.size - 1,
                onClick = {
                    CardScreenData.setCardWithInsurance(card, insuranceModel)
                    navController.navigate(route = NavigationScreen.CardInsuranceDetail.route)
                }
            )
        }
    }
}
