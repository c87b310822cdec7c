/*
 * Shows a four-page image wizard inside a scaffold with one footer button. The screen builds the
 * page list and shares one PagerState between the pager and the footer. The footer's click handler
 * either scrolls that state forward or pops the navigation back stack, and Footer picks its label
 * from the same state.
 */
package com.evnorix.rbcz.composable.feature.edi

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.WizardPager
import com.evnorix.rbcz.composable.common.components.WizardPagerContent.ImageWizardPage
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.isLastPage
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

@Composable
fun EdiIntroScreen(
    navController: NavHostController,
    viewModel: EdiIntroViewModel = hiltViewModel(),
) {
    val activated = viewModel.activated

    val pages = introPages()
    // The page count is a lambda reading pages.size, which is four here, so pages 0 to 3 exist.
    val pagerState = rememberPagerState { pages.size }

    RbScaffold(
        topBarVisible = true,
        title = stringResource(id = R.string.edi_activate_title),
        navigateUp = true,
        navController = navController,
        footer = {
            val scope = rememberCoroutineScope()
            Footer(pagerState) {
                // On the last page the button leaves the screen through the back stack; on any
                // other page it advances.
                if (pagerState.isLastPage()) {
                    navController.popBackStack()
                } else {
                    // animateScrollToPage is a suspend function, so it runs in a scope remembered
                    // by the footer's composition and is cancelled when that composition leaves.
                    scope.launch {
                        // From page 1 this animates to page 2.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            }
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WizardPager(
                modifier = Modifier.fillMaxSize(),
                pages = pages,
                pagerState = pagerState,
            )
        }
    }

    // This call sits in the composable body, so it runs whenever the screen composes or
    // recomposes.
    logPageView(PageId.EDI_ACTIVATE_INTRO)
}

@Composable
fun Footer(
    pagerState: PagerState,
    onButtonClick: () -> Unit,
) {
    // The label uses the same isLastPage check as the click handler, so the button reads close
    // exactly when a click would pop the back stack.
    ScaffoldMainButton(
        text = stringResource(if (pagerState.isLastPage()) R.string.button_close else R.string.edi_activate_intro_button_next),
        onClick = onButtonClick,
    )
}

/**
 * This must be composable because painterResource and stringResource resolve during composition;
 * each page has one image, a title and a single text item, numbered 1 to 4.
 */
@Composable
private fun introPages(): List<ImageWizardPage> = listOf(
    ImageWizardPage(
        painter = painterResource(id = R.drawable.edi_intro_1),
        title = stringResource(id = R.string.edi_activate_intro_title1),
        items = listOf(
            stringResource(id = R.string.edi_activate_intro_text1),
        )
    ),
    ImageWizardPage(
        painter = painterResource(id = R.drawable.edi_intro_2),
        title = stringResource(id = R.string.edi_activate_intro_title2),
        items = listOf(
            stringResource(id = R.string.edi_activate_intro_text2),
        )
    ),
    ImageWizardPage(
        painter = painterResource(id = R.drawable.edi_intro_3),
        title = stringResource(id = R.string.edi_activate_intro_title3),
        items = listOf(
            stringResource(id = R.string.edi_activate_intro_text3),
        )
    ),
    ImageWizardPage(
        painter = painterResource(id = R.drawable.edi_intro_4),
        title = stringResource(id = R.string.edi_activate_intro_title4),
        items = listOf(
            stringResource(id = R.string.edi_activate_intro_text4),
        )
    ),
)
