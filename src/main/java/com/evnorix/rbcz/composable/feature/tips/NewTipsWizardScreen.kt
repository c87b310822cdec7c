/*
 * Shows a paged wizard of the news tips and sends the user to the dashboard when they skip, go
 * back or finish. Tip content from TipsPages becomes image pages with resolved strings and a light
 * or dark image, and the pager and footer share one PagerState. Both the top bar and the footer
 * check whether the pager is on its last page to choose between skip or next and continue. Every
 * exit goes through navigateToDashboard.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.garmeren.mobrix.design.bars.BarAction
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.WizardPager
import com.evnorix.rbcz.composable.common.components.WizardPagerContent
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.isLastPage
import com.evnorix.rbcz.util.scrollToPage
import cz.rb.app.smartphonebanking.R

/**
 * Obrazovka s průvodcem novými tipy. Přeskočení, návrat i dokončení vedou na dashboard.
 *
 * @param isDarkMode Zda se mají použít obrázky pro tmavý režim.
 */
@Composable
fun NewTipsWizardScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: NewTipsWizardViewModel = hiltViewModel(),
) {
    // The pages are rebuilt on each recomposition because their painters and strings are resolved
    // in composition, and isDarkMode picks which image set is used.
    val pages = createWizardPages(isDarkMode)
    // The page count is read lazily from pages.size, so three tips give pages 0 to 2.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { pages.size })
    val isLastPage = pagerState.isLastPage()

    RbScaffold(
            rightAction =
                    if (!isLastPage) {
                        // Skip is offered only before the last page; on the last page the footer's
                        // continue button is the way out, so the bar action is null.
                        BarAction.TextBarAction(
                                text = stringResource(R.string.tutorial_button_skip),
                                onClick = { navController.navigateToDashboard() },
                        )
                    } else {
                        null
                    },
            title = stringResource(R.string.tips_new_title),
            onNavigateUp = { navController.navigateToDashboard() },
            footer = { TeaserWizardFooter(pagerState, navController) },
    ) { TeaserWizardContent(pagerState, pages) }
}

@Composable
private fun TeaserWizardContent(
    state: PagerState,
    pages: List<WizardPagerContent.ImageWizardPage>,
) {
    WizardPager(
            modifier = Modifier.fillMaxSize(),
            pages = pages,
            pagerState = state,
    )
}

@Composable
private fun TeaserWizardFooter(
    state: PagerState,
    navController: NavHostController,
) {
    val coroutineScope = rememberCoroutineScope()
    val isLastPage = state.isLastPage()

    if (!isLastPage) {
        // Next moves one page forward and launches the scroll in the scope remembered here, which
        // is cancelled once this footer leaves composition.
        ScaffoldMainButton(
                text = stringResource(id = R.string.tutorial_button_next),
                onClick = { state.scrollToPage(coroutineScope, state.currentPage + 1) },
        )
    } else {
        ScaffoldMainButton(
                text = stringResource(id = R.string.tutorial_button_continue),
                onClick = { navController.navigateToDashboard() },
        )
    }
}

@Composable
private fun createWizardPages(isDarkMode: Boolean): List<WizardPagerContent.ImageWizardPage> {
    // Each tip yields one page, and its description becomes that page's single text item.
    val pages = TipsPages.getPages(TipsDetailType.News)
    return pages.map { page ->
        WizardPagerContent.ImageWizardPage(
                painter = painterResource(id = if (isDarkMode) page.darkImageRes else page.lightImageRes),
                title = stringResource(id = page.titleRes),
                items = listOf(stringResource(page.descriptionRes)),
        )
    }
}

/**
 * Popping up to the wizard route inclusively removes the wizard from the back stack, so pressing
 * back on the dashboard does not reopen it.
 */
private fun NavHostController.navigateToDashboard() {
    this.navigate(
            route = NavigationScreen.Dashboard.route,
            navOptions =
                    NavOptions
                            .Builder()
                            .setPopUpTo(
                                    NavigationScreen.NewTipsWizard.route,
                                    inclusive = true,
                            ).build(),
    )
}
