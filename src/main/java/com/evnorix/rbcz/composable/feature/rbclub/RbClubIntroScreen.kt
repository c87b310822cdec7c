/*
 * Shows the RB Club introduction as a swipeable pager of image pages, built from the RbClub tips
 * configuration. RbClubIntroScreen builds the pages and owns one PagerState, which it passes to
 * both IntroContent and IntroFooter. Because they share that state, the footer button's label and
 * action follow whichever page is shown. On the last page the button navigates to the RB Club
 * settings route; on any other page it advances the pager. When the screen first enters
 * composition, it marks the intro as seen through the view model and sets the loading flag on
 * RbClubScreenData.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.WizardPager
import com.evnorix.rbcz.composable.common.components.WizardPagerContent
import com.evnorix.rbcz.composable.feature.tips.TipsDetailType
import com.evnorix.rbcz.composable.feature.tips.TipsPages
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.isLastPage
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

@Composable
fun IntroContent(
    pagerState: PagerState,
    pages: List<WizardPagerContent.ImageWizardPage>,
) {
    WizardPager(
        modifier = Modifier.fillMaxSize(),
        pages = pages,
        pagerState = pagerState,
    )
}

@Composable
private fun IntroFooter(
    navController: NavHostController,
    pagerState: PagerState,
) {
    val coroutineScope = rememberCoroutineScope()
    
    // On the final page the button leaves the pager for the settings route, and it uses a
    // different string resource from the other pages.
    if (pagerState.isLastPage()) {
        ScaffoldMainButton(
            text = stringResource(R.string.rbclub_welcome_button2),
            onClick = {
                navController.navigate(NavigationScreen.RbClubSettings.route)
            }
        )
    } else {
        ScaffoldMainButton(
            text = stringResource(R.string.rbclub_welcome_button),
            onClick = {
                coroutineScope.launch {
                    // animateScrollToPage suspends, so it runs in the remembered coroutine scope;
                    // for example, from page 0 of 3 it scrolls to page 1.
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        )
    }
}

@Composable
fun RbClubIntroScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: RbClubIntroViewModel = hiltViewModel(),
) {
    // isDarkModeState.value is read here, so a dark mode change recomposes the screen and rebuilds
    // the pages with the other image set.
    val pages = createImagePages(isDarkModeState.value)
    // The pageCount lambda reads pages.size, so the pager's page count follows the current list.
    val state = rememberPagerState(pageCount = { pages.size })

    // Keyed on Unit, this effect runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.markIntroSeen()
        RbClubScreenData.loading = true
    }

    RbScaffold(
        footer = { IntroFooter(navController = navController, pagerState = state) },
        title = stringResource(R.string.rbclub_title),
        navController = navController,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            IntroContent(pagerState = state, pages = pages)
        }
    }
    logPageView(PageId.APP_RB_CLUB_INTRO)
}

@Composable
private fun createImagePages(isDarkMode: Boolean): List<WizardPagerContent.ImageWizardPage> {
    // Each tips config becomes one page, and its single description string is wrapped into a
    // one-item list.
    return TipsPages.getPages(TipsDetailType.RbClub).map { config ->
        WizardPagerContent.ImageWizardPage(
            painter = painterResource(if (isDarkMode) config.darkImageRes else config.lightImageRes),
            title = stringResource(config.titleRes),
            items = listOf(stringResource(config.descriptionRes)),
            contentScale = ContentScale.FillWidth,
            backgroundColor = UnifiedDesignSystemTheme.colors.pageBackground(),
        )
    }
}
