/*
 * Renders a full-text search screen for club offers. The screen-level composable reads the view
 * model's state and hands it, with the query callback, to a stateless content composable. That
 * content keeps a search bar at the top and, below it, shows a spinner, a centred message or a
 * lazy list, depending on the state. A result cell, a sub-header and a helper that opens an
 * offer's detail screen are provided for building and acting on result rows. Previews render the
 * loading, empty and result states under the design system theme.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbSearchBar
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import cz.rb.app.smartphonebanking.R

@Composable
fun RbClubFullTextScreen(
    viewModel: RbClubFullTextViewModel = hiltViewModel(),
    navController: NavController,
) {
    // Reading .value here makes the composable recompose on each new state. The lifecycle-aware
    // collector gathers values only while the lifecycle is active, not while the screen is
    // stopped.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Passing setSearchQuery as the callback means every text change from the search bar goes to
    // the view model, whose uiState is read above.
    RbClubFullTextContent(
        navController = navController,
        searchState = uiState,
        onFullTextChanged = viewModel::setSearchQuery,
    )
}

/**
 * Stateless: it renders only from searchState and reports typing through onFullTextChanged.
 * Previews or tests can therefore drive it without a view model or Hilt.
 */
@Composable
internal fun RbClubFullTextContent(
    navController: NavController,
    searchState: RbClubFullTextUiState,
    onFullTextChanged: (String?) -> Unit,
) {
    RbScaffold(
        navigateUp = true,
        scrollable = false,
        navController = navController,
        title = stringResource(R.string.rbclub_title),
        content = { _ ->
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The search bar sits above the when block in the same Column, so it stays on
                // screen whichever state is shown. It has an empty placeholder, takes no focus on
                // entry and adds no padding.
                RbSearchBar(
                    backgroundColor = TextInputBackgroundColor.OnBackground,
                    fullTextPlaceholder = "",
                    setFocus = false,
                    onFullTextChanged = onFullTextChanged,
                    padding = PaddingValues(),
                )

                // Each branch fills the space under the search bar, and only one is shown for a
                // given state.
                when (searchState) {
                    RbClubFullTextUiState.Loading -> {
                        loadingSpinnerItem(modifier = Modifier.fillMaxSize())
                    }

                    is RbClubFullTextUiState.Empty -> {
                        // showHint picks the message. For example, showHint = true shows the
                        // default prompt, while showHint = false shows the no-results text.
                        @StringRes
                        val textRes =
                            if (searchState.showHint) R.string.rbclub_fulltext_label_default else R.string.rbclub_fulltext_label_no_results

                        RbClubFulltextEmptyState(
                            textResId = textRes,
                        )
                    }

                    is RbClubFullTextUiState.Data -> {
                        val rbClubsByTopState = searchState.results
                        // RbClubFullTextItems is called during composition and its return value is
                        // used as the LazyListScope content. The navController is handed to it
                        // along with the results.
                        LazyColumn(
                            content = RbClubFullTextItems(rbClubsByTopState, navController),
                        )
                    }
                }
            }
        }
    )
}

/**
 * Centres the message both ways in all the space it gets. The heading is an empty string, so only
 * the accent-coloured caption carries visible text.
 */
@Composable
private fun RbClubFulltextEmptyState(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeadlineGroup(
            heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(""),
            caption = HeadlineGroupCaption.RichText(
                text = stringResource(textResId),
                attributes = listOf(
                    RichTextAttributes.accentColorAttribute(),
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
            alignment = HeadlineGroupAlignment.Center,
        )
    }
}

/**
 * @param model the search result shown in the cell
 * @param onClick click listener of the cell
 */
@Composable
internal fun RbClubFulltextResultCell(
    modifier: Modifier = Modifier,
    model: PremiumClubWhisperModel,
    onClick: () -> Unit,
) {
    // The card itself is marked not clickable, so taps are handled only by the list cell's
    // onListCellClick below.
    WidgetUDSCard(modifier = modifier, isClickable = false) {
        with(model) {
            // Inside with(model), the icon, its text, the name and the benefit text are all read
            // from the result model.
            val leading = ListCellUDSLeading.Squircle(
                icon,
                iconText,
                palette = SquirclePalette.Subtle,
                size = SquircleSize.Large,
                style = SquircleUDSDefaults.squircleStyle(),
            )
            // The caption line is shown only when the result has a footer text
            val label: ListCellUDSLabel = if (!benefitPlainText.isNullOrEmpty()) {
                // The name and the benefit text read as title and caption.
                ListCellUDSLabel.LabelCaption(
                    name.orEmpty(),
                    benefitPlainText,
                )
            } else {
                ListCellUDSLabel.Label(
                    name.orEmpty(),
                )
            }
            // Medium minimum height keeps cells with only a name as tall as the height default
            // sets, even without a caption line.
            ListCellUDSLocalized(
                label = label,
                leading = leading,
                defaultMinHeight = ListCellUDSDefaults.mediumHeight,
                onListCellClick = onClick,
            )
        }
    }
}

/**
 * The sub-header spans the full width at the large size, whatever modifier the caller passes.
 */
@Composable
internal fun RbClubFullTextResultSubHeader(modifier: Modifier = Modifier, title: String) {
    ListSubHeaderUDS(
        modifier = modifier.fillMaxWidth(),
        title = title,
        size = ListSubHeaderSize.Large,
    )
}

/**
 * Builds the offer detail destination and navigates to it. Only whether top is null matters, not
 * its content. For example, top = "" or "x" gives RbClubOfferType.Top, and top = null gives
 * RbClubOfferType.Standard. The offer string is passed as the code.
 */
private fun navigateToRbClubOfferDetail(
    navController: NavController,
    offer: String,
    top: String?,
)
{
    val offerDetail = NavigationScreen.RbClubOfferDetail.formatOffer(
        offerType = if (top != null) {
            RbClubOfferType.Top
        } else {
            RbClubOfferType.Standard
        },
        code = offer,
    )
    // navigate pushes the destination onto this controller's back stack, so navigating up returns
    // to the search screen.
    navController.navigate(offerDetail)
}

/**
 * Shows only the spinner, without the scaffold or search bar.
 */
@Composable
@LightThemePreview
private fun RbClubFullTextLoadingLightPreview() {
    designSystemTheme(darkTheme = false) {
        loadingSpinnerItem(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Previews the empty state with the default prompt text in the light theme.
 */
@Composable
@LightThemePreview
private fun RbClubFullTextEmptyStateNoTextLightPreview() {
    designSystemTheme(darkTheme = false) {
        RbClubFulltextEmptyState(
            textResId = R.string.rbclub_fulltext_label_default,
        )
    }
}

/**
 * Previews the empty state with the no-results text in the dark theme.
 */
@Composable
@DarkThemePreview
private fun RbClubFullTextEmptyStateWithTextDarkPreview() {
    designSystemTheme(darkTheme = true) {
        RbClubFulltextEmptyState(
            textResId = R.string.rbclub_fulltext_label_no_results,
        )
    }
}

/**
 * Uses a results model with both arguments null, together with a fresh remembered NavController,
 * so the list can compose without a real navigation graph.
 */
@Composable
@LightThemePreview
private fun RbClubFullTextWithResultsLightPreview() {
    designSystemTheme(darkTheme = false) {
        LazyColumn(
            contentPadding = PaddingValues(),
            content = RbClubFullTextItems(PremiumClubWhisperResultsModel(null, null), rememberNavController()),
        )
    }
}

/**
 * Same list preview as the light one, rendered with darkTheme = true.
 */
@Composable
@DarkThemePreview
private fun RbClubFullTextWithResultsDarkPreview() {
    designSystemTheme(darkTheme = true) {
        LazyColumn(
            contentPadding = PaddingValues(),
            content = RbClubFullTextItems(PremiumClubWhisperResultsModel(null, null), rememberNavController()),
        )
    }
}
