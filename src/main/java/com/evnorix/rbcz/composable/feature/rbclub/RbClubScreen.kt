/*
 * Renders the RB Club main page by observing the view model's LiveData streams and passing their
 * current values into RbClubMainPageScreen inside an RbScaffold. These streams cover eligibility
 * checking, category loading, offer sections, the birthday and welcome widgets and category
 * details. User actions are routed through callbacks that first write shared state to
 * RbClubScreenData, such as the special offer type, a cleared offer or the refreshNeeded flag, and
 * then navigate, so the destination can read that state. A launched effect opens the club intro
 * when the view model's showClub flag becomes true.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.NavigationBarUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import cz.rb.app.smartphonebanking.R

@Composable
fun RbClubScreen(
    navController: NavHostController, isDarkMode: Boolean, viewModel: RbClubViewModel = hiltViewModel()
) {
    // Feeds the scaffold's loading indicator while eligibility is being checked; the initial false
    // keeps the page usable until the first emission.
    val refresh = viewModel.checkingEligibility.observeAsState(initial = false)

    // Starts as true so the category section renders as loading before the view model has emitted
    // anything.
    val categoryLoading = viewModel.loadingCategories.observeAsState(initial = true)
    // Gates the map action in the top bar and is copied into RbClubScreenData.refreshNeeded before
    // the search and per-category navigations.
    val isEligible = viewModel.eligible
    val offersData = viewModel.offerSections.observeAsState(initial = emptyList())
    val showBirthdayWidget = viewModel.birthdayOfferAvailable.observeAsState(initial = false)
    val showWelcomeWidget = viewModel.welcomeOfferAvailable.observeAsState(initial = false)
    val otherCategoriesData = viewModel.categoryDetails.observeAsState(initial = emptyList())
    val navigateToWelcomePage = viewModel.showClub.observeAsState(initial = false)
    // Keyed on the flag's value, so the effect restarts whenever the flag changes; only a true
    // value calls dismissClub and then navigates, and a false value does nothing.
    LaunchedEffect(navigateToWelcomePage.value) {
        if (navigateToWelcomePage.value) {
            viewModel.dismissClub()
            navController.navigateTo(NavigationScreen.RbClubIntro)
        }
    }


    // RbScaffold takes no error-retry callback, so the former retry-to-dashboard hook has no slot.
    RbScaffold(navController = navController,
        titleBar = BarTitle.TextBarTitle(stringResource(R.string.rbclub_title)),
        rightAction = if (isEligible) BarAction.TextBarAction(text = stringResource(R.string.rbclub_link_map),
            onClick = {
                navController.navigate(NavigationScreen.RbClubMap.route)
            }) else null,
        loading = refresh.value!!, topBarVisible = true, content = { _ ->
        val data = offersData.value
        val showBdayWidget = showBirthdayWidget.value
        val showWelcomeDashboard = showWelcomeWidget.value
        val categories = otherCategoriesData.value
        val isCategoriesLoading = categoryLoading.value
        RbClubMainPageScreen(
            navController,
            data,
            showBdayWidget,
            showWelcomeDashboard,
            categories,
            isDarkMode,
            onOfferClick = { offer ->
                RbClubScreenData.clearOffer()
                RbClubScreenData.updateSpecialOfferType(RbClubSpecialOfferType.STANDARD)
                navController.navigate(
                    NavigationScreen.RbClubOfferDetail.formatOffer(
                        offerType = offer.offerType, code = offer.code, offerName = offer.title
                    )
                )
            },
            onSearchClick = {
                RbClubScreenData.refreshNeeded = isEligible
                navController.navigateTo(NavigationScreen.RbClubFullText)
            },
            onCategoryDetailClick = { code, name ->
                if (code == String(
                        CharArray(10).also {
                            // The comparison string is ten characters built at runtime. Index 1
                            // comes from a constant, and every other index is XOR-derived from an
                            // index assigned earlier, so these assignments must keep their order.
                            // For example, index 0 uses index 9, which uses index 4, which uses
                            // index 1.
                            it[1] = (0x59a7 xor 0x59c8).toChar()
                            it[5] = (it[1].code xor 9).toChar()
                            it[8] = (it[1].code xor 0x1d).toChar()
                            it[2] = (it[5].code xor 0x16).toChar()
                            it[4] = (it[1].code xor 0).toChar()
                            it[6] = (it[2].code xor 0x16).toChar()
                            it[9] = (it[4].code xor 0x1c).toChar()
                            it[7] = (it[1].code xor 0xa).toChar()
                            it[3] = (it[1].code xor 0x42).toChar()
                            it[0] = (it[9].code xor 7).toChar()
                        }
                    ).intern()
                ) {
                    // A code equal to that string opens the top offers list with the STANDARD
                    // type, not a per-category list.
                    RbClubScreenData.updateSpecialOfferType(RbClubSpecialOfferType.STANDARD)
                    navController.navigate(NavigationScreen.RbClubTopOffers.route)
                } else {
                    // Any other code records the current eligibility as refreshNeeded, then
                    // navigates to the standard offers route formatted from the code and name.
                    RbClubScreenData.refreshNeeded = isEligible
                    navController.navigate(
                        NavigationScreen.RbClubStandardOffers.formatPair(code, name)
                    )
                }
            },
            onOfferWidgetClick = {
                when (it) {
                    // The clicked widget's type is stored unchanged before the shared navigation
                    // below, so the top offers screen reads BIRTHDAY, NEW_CLIENT or STANDARD.
                    RbClubSpecialOfferType.BIRTHDAY -> {
                        RbClubScreenData.updateSpecialOfferType(RbClubSpecialOfferType.BIRTHDAY)
                    }

                    RbClubSpecialOfferType.NEW_CLIENT -> {
                        RbClubScreenData.updateSpecialOfferType(RbClubSpecialOfferType.NEW_CLIENT)
                    }

                    RbClubSpecialOfferType.STANDARD -> {
                        RbClubScreenData.updateSpecialOfferType(RbClubSpecialOfferType.STANDARD)
                    }
                }
                navController.navigate(NavigationScreen.RbClubTopOffers.route)
            },
            loadCategories = viewModel::loadCategoriesData,
            categoryLoading = isCategoriesLoading
        )
    })
    // Reports the page view with the main screen id from the composable body, after the scaffold
    // is declared.
    logPageView(pageId = PageId.APP_RB_CLUB_MAIN_SCREEN)
}
