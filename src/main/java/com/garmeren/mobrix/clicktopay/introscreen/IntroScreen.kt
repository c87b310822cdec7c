/*
 * Shows the intro step of the card payment flow: on entry it asks the shared CommonViewModel to
 * fetch data, then redraws from that model's screenState. A spinner shows while Loading. Success
 * shows the card preview, the network logo row and the headline. Any other state shows a "no data"
 * subheader. The same state drives the footer's next button, and navigateSuccess can only be
 * reached after a Success state. The preview at the end builds the screen with a directly
 * constructed view model.
 */
package com.garmeren.mobrix.clicktopay.introscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.garmeren.mobrix.clicktopay.IntroScreenLocalizer
import com.garmeren.mobrix.clicktopay.R
import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.clicktopay.documentsscreen.DocumentsScreenCardDataUseCase
import com.garmeren.mobrix.clicktopay.documentsscreen.DocumentsScreenCertifyDataUseCase
import com.garmeren.mobrix.clicktopay.documentsscreen.DocumentsScreenContactDataUseCase
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.NavigationBarUDS
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDS
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.cardpreview.CardPreview
import com.garmeren.mobrix.design.cardpreview.CardStatus
import com.garmeren.mobrix.design.layout.ScaffoldFooter
import com.garmeren.mobrix.design.layout.scaffold
import com.garmeren.mobrix.design.loader.SpinnerSize
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

@Composable
fun IntroScreen(
    localizer: IntroScreenLocalizer,
    onNavigateBack: () -> Unit,
    navigateSuccess: () -> Unit,
    sharedViewModel: CommonViewModel,
    logPage: @Composable () -> Unit
) {
    // Keyed on the constant Unit, so fetchData starts once when the screen enters composition and
    // is not repeated on recomposition; leaving the composition and coming back starts it again.
    LaunchedEffect(Unit) { sharedViewModel.fetchData() }
    // Remembered so the scroll position survives the recompositions caused by state changes; it is
    // handed to scaffold as scrollState at the end of the call.
    val state = rememberScrollState()
    // Calling collectAsState without an initial value means screenState is a StateFlow, and
    // reading .value here makes IntroScreen recompose on every new state, refreshing both the
    // footer button and the body.
    val screenState = sharedViewModel.screenState.collectAsState().value
    // The footer maps the state to the button: Default and any unlisted state give Disabled,
    // Loading gives Loading, and only Success gives an enabled Default button whose click calls
    // navigateSuccess.
    scaffold(
        addNavigationInset = true, backgroundColor = UnifiedDesignSystemTheme.colors.screenBackground,
        navigationBar = NavigationBarUDS(
            title = BarTitle.TextBarTitle(
                text = localizer.title.resolveComposable()
            ),
            action = BarAction.IconBarAction(
                icon = com.garmeren.mobrix.design.R.drawable.ui_ic_back,
                label = localizer.closeContentDescription.resolveComposable(),
                onClick = onNavigateBack,
            ),
            customContent = IntroScreenSingletons.progressBarLambda,
        ),
        footer = ScaffoldFooter.StickyFooterUDS(
            visible = false,
            content = {
                ButtonStackUDS(
                    ButtonStackOrientation.Vertical,
                    ButtonStackUDSContent(
                        label = localizer.buttonNext.resolveComposable(),
                        state = when (screenState) {
                            is CommonViewModel.ScreenState.Default -> ButtonState.Disabled
                            is CommonViewModel.ScreenState.Loading -> ButtonState.Loading
                            is CommonViewModel.ScreenState.Success -> ButtonState.Default
                            else -> ButtonState.Disabled
                        },
                        onClick = { navigateSuccess() },
                    ),
                )
            },
        ),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The subject is bound to stable so the Success branch reads cardData through the
                // smart-cast value; Loading and Success are handled explicitly, and every other
                // state, including Default, falls to the noData subheader.
                when (val stable = screenState) {
                    is CommonViewModel.ScreenState.Loading -> {
                        // While loading, the spinner is the only content; the card, logos and
                        // headline appear only once data has arrived.
                        SpinnerUDS(size = SpinnerSize.Big)
                    }

                    is CommonViewModel.ScreenState.Success -> {
                        // The acceptance mark is a two-way choice on isVisa: true gives the Visa
                        // drawable and false always gives the Mastercard one. Height follows width
                        // through aspectRatio(1.586f), applied after the padding, so a 343dp wide
                        // card is drawn about 216dp tall.
                        CardPreview(
                            acceptanceMark = when (stable.cardData.isVisa) {
                                true -> painterResource(R.drawable.c2p_ic_visa)
                                false -> painterResource(R.drawable.c2p_ic_mastercard)
                            },
                            frontName = stable.cardData.cardName,
                            frontValidToValue = stable.cardData.expiryDate,
                            status = CardStatus.Active,
                            frontImage = when (stable.cardData.imageUrl.isNotEmpty()) {
                                // A non-empty imageUrl is loaded asynchronously by Coil and
                                // remembered per URL, so recomposition does not restart the load;
                                // an empty URL uses the bundled generic card drawable instead.
                                true -> rememberAsyncImagePainter(stable.cardData.imageUrl)
                                false -> painterResource(com.garmeren.mobrix.design.R.drawable.ui_ic_card)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = UnifiedDesignSystemTheme.spaces.pageMargin)
                                .padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing)
                                .padding(bottom = UnifiedDesignSystemTheme.spaces.itemSpacing)
                                // Standard payment card aspect ratio
                                .aspectRatio(1.586f),
                            enabled = true,
                        )
                        // A fixed 96×40dp row holds two logos around a divider. With 8dp between
                        // each of the three children, 16dp goes to gaps and 1dp to the divider,
                        // leaving 79dp for both images.
                        Row(
                            modifier = Modifier
                                .width(96.dp)
                                .height(40.dp),
                            horizontalArrangement = Arrangement
                                .spacedBy(8.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.c2p_ic_clicktopay),
                                contentDescription = "",
                            )
                            // Vertical divider 1dp wide and 20dp tall in the separator colour,
                            // centred in the 40dp row by the row's vertical alignment.
                            Box(
                                modifier = Modifier
                                    .padding(0.dp)
                                    .width(1.dp)
                                    .height(20.dp)
                                    .background(UnifiedDesignSystemTheme.colors.separator),
                            )
                            // Uses the same isVisa choice as the card's acceptance mark, so the
                            // logo row always names the same network as the card above it.
                            Image(
                                painter = when (stable.cardData.isVisa) {
                                    true -> painterResource(R.drawable.c2p_ic_visa)
                                    false -> painterResource(R.drawable.c2p_ic_mastercard)
                                },
                                contentDescription = "",
                            )
                        }
                        // The heading is rich text with the emphasis headline style enabled. The
                        // caption swaps between the Visa and Mastercard texts on the same isVisa
                        // flag and is drawn in the highlight colour.
                        HeadlineGroup(
                            alignment = HeadlineGroupAlignment.Center,
                            heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                                text = localizer.heading.resolveComposable(),
                                attributes = listOf(
                                    RichTextAttribute(
                                        attributeType = RichTextAttributeType.Style(
                                            textStyle = UnifiedDesignSystemTheme.typography.headlineEmphasis,
                                        ),
                                        enabled = true,
                                    ),
                                ),
                            ),
                            overline = null,
                            modifier = Modifier
                                .fillMaxWidth(),
                            caption = HeadlineGroupCaption.RichText(
                                text = when (stable.cardData.isVisa) {
                                    true -> localizer.visaText.resolveComposable()
                                    false -> localizer.mastercardText.resolveComposable()
                                },
                                attributes = listOf(
                                    RichTextAttribute(
                                        attributeType = RichTextAttributeType.Style(
                                            color = UnifiedDesignSystemTheme.colors.textHighlight,
                                        ),
                                        enabled = true,
                                    ),
                                ),
                            ),
                        )
                    }

                    else -> ListSubHeaderUDS(
                        title = localizer.noData.resolveComposable(),
                        size = ListSubHeaderSize.Large,
                    )
                }
            }
        },
        scrollState = state,
    )
    // Called after scaffold in the same composable body, so logPage is part of every recomposition
    // of IntroScreen, including each one caused by a screen state change.
    logPage()
}

/**
 * The preview wraps the screen in designSystemTheme, since the screen reads its colours, spaces
 * and typography from UnifiedDesignSystemTheme. It builds a CommonViewModel directly from new use
 * case instances, and the LaunchedEffect calls fetchData on that model when the preview composes.
 * Callbacks are no-ops, so the next and back actions do nothing here.
 */
@Composable
@Preview
fun ViewIntroScreenPreview() {
    designSystemTheme {
        IntroScreen(
            localizer = IntroScreenLocalizer(),
            sharedViewModel = CommonViewModel(
                DocumentsScreenCardDataUseCase(),
                DocumentsScreenContactDataUseCase(),
                DocumentsScreenCertifyDataUseCase(),
            ),
            onNavigateBack = {},
            navigateSuccess = {},
            logPage = {}
        )
    }
}
