/*
 * Shows the building-savings consent screen. The view model's screen state, consent flag pair and
 * error event are observed as Compose state, and loading the consents is started once per view
 * model. A pending error replaces the whole screen with agreementScreen; otherwise a scaffold body
 * is chosen from the state. Tapping a consent row first stores the chosen agreement type in
 * BuildingSavingsConsentScreenData and only then navigates to the agreements screen, so the type
 * must be set before the navigation call.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.livedata.observeAsState

import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

@Composable
fun BuildingSavingsConsentScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: BuildingSavingsScreenViewModel = hiltViewModel(),
) {
    // The ConsentLoading default means the scaffold starts in its loading state and title before
    // the LiveData has emitted anything.
    val screenState by viewModel.screenState.observeAsState(BuildingSavingsScreenState.ConsentLoading())
    // The pair holds the product consent in first and the marketing consent in second; it stays
    // null until loaded, and both switches then read as false.
    val consentFlags by viewModel.consentFlags.observeAsState()
    val errorEvent by viewModel.errorEvent.observeAsState(null)

    // Keyed on the view model, so the load runs again only if a different view model instance
    // arrives, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.loadClientsConsents() }

    // The click handler writes the type to a shared holder instead of passing it through
    // navigation, so the agreements screen depends on this write happening first.
    BuildingSavingsConsentScreenContent(
        navController = navController,
        screenState = screenState,
        isDarkMode = isDarkMode,
        productConsentGranted = consentFlags?.first ?: false,
        marketingConsentGranted = consentFlags?.second ?: false,
        onChangeConsentClicked = { type ->
            BuildingSavingsConsentScreenData.consentAgreementsType = type
            navigateTo(navController, NavigationScreen.BuildingSavingsConsentAgreements)
        },
        showErrorScreen = errorEvent,
        onClearData = { viewModel.clearErrors() },
    )
}

@Composable
private fun BuildingSavingsConsentScreenContent(
    navController: NavHostController,
    screenState: BuildingSavingsScreenState,
    isDarkMode: Boolean,
    productConsentGranted: Boolean,
    marketingConsentGranted: Boolean,
    onChangeConsentClicked: (ConsentAgreementsScreenType) -> Unit,
    showErrorScreen: Pair<ConsentAgreementsScreenType?, Exception>?,
    onClearData: () -> Unit,
) {
    val isLoading = screenState is BuildingSavingsScreenState.ConsentLoading
    // Any non-null error pair takes precedence over every screen state; the scaffold is not
    // composed at all, and the pair, navController, dark mode flag and onClearData are all handed
    // to agreementScreen.
    if (showErrorScreen != null) {
        agreementScreen(showErrorScreen, navController, isDarkMode, onClearData)
    } else {
        RbScaffold(
            topBarVisible = true,
            navigateUp = true,
            navController = navController,
            title = stringResource(screenState.titleRes),
            loading = isLoading,
            footer = {
                // Granting is not possible from here, the button is only shown disabled
                if (screenState is BuildingSavingsScreenState.ConsentForbidden) {
                    ScaffoldMainButton(
                        text = stringResource(R.string.rsts_intro_button_grant),
                        buttonState = ButtonState.Disabled,
                        onClick = {},
                    )
                }
            }
        ) {
            // ConsentLoading and ConsentAgreements leave the body empty; loading is signalled only
            // through the scaffold's loading flag above.
            when (screenState) {
                is BuildingSavingsScreenState.ConsentLoading -> { }
                is BuildingSavingsScreenState.ConsentGranted -> {
                    ConsentGrantedScreen(
                        productConsentGranted,
                        marketingConsentGranted,
                        onChangeConsentClicked
                    )
                }
                is BuildingSavingsScreenState.ConsentOnlyMarketing -> {
                    // Passing null hides the product row, so only the marketing row appears here
                    // whatever consentFlags.first holds.
                    ConsentGrantedScreen(
                        productConsentGranted = null,
                        marketingConsentGranted,
                        onChangeConsentClicked
                    )
                }
                is BuildingSavingsScreenState.ConsentForbidden -> {
                    // For this state the scaffold footer also adds the disabled grant button.
                    ConsentForbiddenScreen()
                }
                is BuildingSavingsScreenState.ConsentAgreements -> { }
                else -> {}
            }
        }
    }
}

/**
 * Body for the forbidden state: a single info-styled cell with the COMMON_ERROR_403 string, padded
 * by the theme's content padding.
 */
@Composable
private fun ConsentForbiddenScreen() {
    Column(modifier = Modifier.fillMaxWidth()) {
        ContainedCellUDS(
            primaryText = stringResource(id = R.string.COMMON_ERROR_403),
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
            style = ContainedCellUDSDefaults.infoStyle(),
        )
    }
}

/**
 * A null productConsentGranted means the product state is not to be shown, and the card then holds
 * only the marketing row.
 */
@Composable
private fun ConsentGrantedScreen(
    productConsentGranted: Boolean?,
    marketingConsentGranted: Boolean,
    onChangeConsentClicked: (ConsentAgreementsScreenType) -> Unit,
) {
    WidgetUDSCard(widgetStyle = WidgetStyle.Default) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The product consent row is shown only when its state is known
            productConsentGranted?.let {
                // The switch only mirrors the current value; the change is requested through the
                // whole cell's click, which opens the agreements flow instead of toggling in
                // place.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.rsts_consent_show)),
                    leading = EmptyLeading,
                    trailing = ListCellUDSTrailing.Switch(checked = it),
                    verticalPadding = 0.dp,
                    showDivider = true,
                    onListCellClick = remember(onChangeConsentClicked, it) {
                        // A granted consent is declined, a declined one granted.
                        {
                            onChangeConsentClicked(
                                if (it) ConsentAgreementsScreenType.SCREEN_DECLINE_RSTS
                                else ConsentAgreementsScreenType.SCREEN_GRANT_RSTS
                            )
                        }
                    },
                )
            }
            // The marketing row is always shown and is last in the card, so it draws no divider.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.rsts_consent_mkt)),
                leading = EmptyLeading,
                trailing = ListCellUDSTrailing.Switch(checked = marketingConsentGranted),
                verticalPadding = 0.dp,
                showDivider = false,
                onListCellClick = remember(onChangeConsentClicked, marketingConsentGranted) {
                    {
                        // Same inversion as the product row: with marketingConsentGranted = false
                        // a tap sends SCREEN_GRANT_MARKETING, with true it sends
                        // SCREEN_DECLINE_MARKETING.
                        onChangeConsentClicked(
                            if (marketingConsentGranted) ConsentAgreementsScreenType.SCREEN_DECLINE_MARKETING
                            else ConsentAgreementsScreenType.SCREEN_GRANT_MARKETING
                        )
                    }
                },
            )
        }
    }
}

@Composable
@Preview
private fun ConsentPreview() {
    // Previews the granted state with the product switch on, the marketing switch off and no
    // error, so both rows render inside the scaffold.
    BuildingSavingsConsentScreenContent(
        navController = rememberNavController(),
        screenState = BuildingSavingsScreenState.ConsentGranted(),
        isDarkMode = false,
        productConsentGranted = true,
        marketingConsentGranted = false,
        onChangeConsentClicked = {},
        showErrorScreen = null,
        onClearData = {},
    )
}
