/*
 * Renders a consent screen for reading documents: a navigation bar with a back action, a scrolling
 * body, and a sticky footer with a swipe-to-agree control. The body is filled only while the
 * shared view model's screen state is Success; it then shows the read-documents header and a
 * consent paragraph chosen by card type. A finished swipe goes through onSwipeComplete. That
 * function first asks the view model to send data for certification and then calls
 * navigateSuccess. logPage is composed after the scaffold on each pass.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.clicktopay.DocumentsScreenLocalizer
import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.NavigationBarUDS
import com.garmeren.mobrix.design.button.SwiperState
import com.garmeren.mobrix.design.button.SwiperStatus
import com.garmeren.mobrix.design.button.SwiperUDS
import com.garmeren.mobrix.design.button.rememberSwiperStateUDS
import com.garmeren.mobrix.design.layout.ScaffoldFooter
import com.garmeren.mobrix.design.layout.scaffold
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * The screen holds no state of its own beyond scroll position and swiper position; all data comes
 * from sharedViewModel, and leaving the screen is left to the two callbacks.
 */
@Composable
fun DocumentsScreen(
    localizer: DocumentsScreenLocalizer,
    onNavigateBack: () -> Unit,
    navigateSuccess: () -> Unit,
    sharedViewModel: CommonViewModel,
    logPage: @Composable () -> Unit
) {
    val scrollState = rememberScrollState()
    // Collecting the state flow makes this composable recompose on each new state; any state other
    // than Success leaves the scrolling content empty while the bars and footer still show.
    val screenState = sharedViewModel.screenState.collectAsState().value
    val context = LocalContext.current

    // hideFooter is true for screens 800 dp tall or less, e.g. 780 gives true and 840 gives false.
    scaffold(
        hideFooter = LocalConfiguration.current.screenHeightDp <= 800,
        contentAlignment = Alignment.TopCenter,
        backgroundColor = UnifiedDesignSystemTheme.colors.background,
        navigationBar = NavigationBarUDS(
            title = BarTitle.TextBarTitle(
                text = localizer.topbarTitle.resolveComposable()
            ),
            action = BarAction.IconBarAction(
                icon = com.garmeren.mobrix.design.R.drawable.ui_ic_back,
                label = localizer.closeContentDescription.resolveComposable(),
                onClick = onNavigateBack
            ),
        ),
        footer = ScaffoldFooter.StickyFooterUDS(false) {
            // The swiper state is remembered inside the footer lambda, so it starts again from
            // Default whenever the footer re-enters composition. SwiperUDS watches it itself: a
            // completed swipe calls its onClick and puts the knob back.
            val swiperState = rememberSwiperStateUDS(state = SwiperState.Default)

            // The swiper's title is also its accessibility text; the helper text sits under it.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // swiperObjectState is fixed at Default here; only swiperState moves as the user
                // swipes.
                SwiperUDS(
                    title = localizer.buttonAgree.resolveComposable(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = UnifiedDesignSystemTheme.spaces.horizontalSpacing,
                            end = UnifiedDesignSystemTheme.spaces.horizontalSpacing,
                            top = UnifiedDesignSystemTheme.spaces.verticalSpacing,
                            bottom = UnifiedDesignSystemTheme.spaces.verticalSpacing
                        ),
                    swiperObjectState = SwiperStatus.Default,
                    swiperState = swiperState,
                    onClick = { onSwipeComplete(sharedViewModel, navigateSuccess) }
                )
                Text(
                    text = localizer.buttonAgreeHelper.resolveComposable(),
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.verticalSpacing),
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.bodyText
                )
            }
        },
        scrollState = scrollState,
        content = {
            if (screenState is CommonViewModel.ScreenState.Success) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header hosts DocumentsScreenContent, which gets the narrowed Success
                    // state, the localizer and the Context read once at the top of
                    // DocumentsScreen.
                    HeaderWidget(
                        title = localizer.labelRead.resolveComposable(),
                        subtitle = null,
                        size = WidgetHeaderSize.Large,
                        showDivider = false,
                        content = {
                            DocumentsScreenContent(screenState, localizer, context)
                        }
                    )

                    // Inside this branch screenState is smart-cast to Success, so cardData can be
                    // read directly without a null or type check.
                    Text(
                        text = if (screenState.cardData.isVisa) {
                            // Visa cards get their own consent wording; every other card type
                            // falls to the generic consent2 text.
                            localizer.consent2Visa.resolveComposable()
                        } else {
                            localizer.consent2.resolveComposable()
                        },
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.verticalSpacing),
                        textAlign = TextAlign.Start,
                        style = UnifiedDesignSystemTheme.typography.bodyText
                    )
                }
            }
        }
    )

    // Called after scaffold on every composition of DocumentsScreen, whatever the screen state is.
    logPage()
}

/**
 * Wraps the screen in designSystemTheme so the UnifiedDesignSystemTheme values read by
 * DocumentsScreen are available in the preview.
 */
@Composable
@Preview
fun ViewIntroScreenPreview() {
    designSystemTheme {
        DocumentsScreen(
            localizer = DocumentsScreenLocalizer(),
            onNavigateBack = {},
            navigateSuccess = {},
            // The preview runs on the sample use cases of this screen.
            sharedViewModel = CommonViewModel(
                DocumentsScreenCardDataUseCase(),
                DocumentsScreenContactDataUseCase(),
                DocumentsScreenCertifyDataUseCase(),
            ),
            logPage = {}
        )
    }
}

/**
 * The consents were accepted: the contact data go to certification and the app's flow goes on.
 */
private fun onSwipeComplete(viewModel: CommonViewModel, navigateSuccess: () -> Unit) {
    // The certification request is issued before navigation is triggered, and neither call's
    // outcome is checked here.
    viewModel.sendDataForCertification()
    navigateSuccess()
}
