/*
 * Shows the user's unfinished applications and new offers, fed by LiveData from
 * AllOffersViewModel. The stateful entry point observes loading, the two item lists, a token URL
 * and a delete result, and starts the fetch once. It then shows either the list or a success or
 * error screen for a finished delete. The stateless overload puts applications in a widget and
 * offers in a two-column grid, and shows an empty state when both lists are empty. Clearing the
 * token URL after navigating, and clearing the delete result from either result screen, returns
 * the view model to the plain list state.
 */
package com.evnorix.rbcz.composable.feature.alloffers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellLongTextUDS
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.applications.utils.ApplicationsUtils
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.NonLazyVerticalGrid
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.navigateBack
import com.evnorix.rbcz.composable.common.screen.ErrorDoneScreen
import com.evnorix.rbcz.composable.common.screen.SuccessDoneScreen
import com.evnorix.rbcz.composable.feature.applications.ApplicationScreenData
import com.evnorix.rbcz.composable.feature.rbclub.CardMediaSmallUDS
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Application
import com.evnorix.rbcz.data.mch.model.OfferItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DateUtils
import cz.rb.app.smartphonebanking.R

@Composable
fun AllOffersScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: AllOffersViewModel = hiltViewModel(),
) {
    // The loading flag starts as true, so the scaffold shows its loading state before the LiveData
    // emits its first value.
    val loading by viewModel.loading.observeAsState(true)
    val applications by viewModel.applicationItems.observeAsState(emptyList())
    val offers by viewModel.offerItems.observeAsState(emptyList())
    // With no initial value this is null until the view model publishes a URL, so no navigation
    // happens on first composition.
    val navigateToUrl by viewModel.tokenUrl.observeAsState()
    val deleteResult by viewModel.deleteSuccess.observeAsState()

    // The effect is keyed on the view model, so the fetch runs once per view model instance rather
    // than on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.fetchApplications()
    }

    // The effect is entered only for a non-empty URL and is keyed on that URL, so each new URL
    // triggers one navigation.
    if (!navigateToUrl.isNullOrEmpty()) {
        LaunchedEffect(navigateToUrl) {
            // The URL is handed over through ApplicationScreenData before navigating, so the
            // Application route reads it from there rather than from route arguments.
            ApplicationScreenData.setUrl(navigateToUrl)
            navController.navigate(NavigationScreen.Application.route)
            // Clearing after navigating matters because a non-empty value left behind would start
            // the effect again when this screen re-enters composition.
            viewModel.clearTokenUrl()
        }
    }

    // A finished delete request replaces the list with its result screen
    when (deleteResult) {
        // The success and error screens both call clearDeleteSuccess from their button. The list
        // comes back only once deleteResult is null again.
        true -> ShowSuccessScreen(viewModel, isDarkMode)
        false -> ShowErrorScreen(viewModel, isDarkMode)
        else -> AllOffersScreen(navController, viewModel, loading, applications, offers, isDarkMode)
    }
}

/**
 * This stateless overload takes values that have already been observed, so it never reads LiveData
 * itself.
 */
@Composable
fun AllOffersScreen(
    navController: NavHostController,
    viewModel: AllOffersViewModel,
    loading: Boolean,
    applications: List<ApplicationItem>,
    offers: List<OfferItem>,
    isDarkMode: Boolean,
) {
    val title = stringResource(R.string.offers_applications_list_title)
    RbScaffold(
        topBarVisible = true,
        navigateUp = true,
        navController = navController,
        scrollable = false,
        onNavigateUp = { navController.navigateBack() },
        title = title,
        loading = loading,
        pageId = PageId.APP_OFFERS_LIST,
    ) { _ ->
        val hasContent by remember(applications, offers) { mutableStateOf(applications.isNotEmpty() || offers.isNotEmpty()) }
        // Scrolling is done here with verticalScroll, because the scaffold is created with
        // scrollable = false.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            if (applications.isNotEmpty()) {
                ApplicationsSection(
                    applications,
                    { application -> viewModel.deleteApplication(application) },
                    OpenApplicationAction(this, viewModel, navController),
                )
            }
            if (offers.isNotEmpty()) {
                NewOffersSection(
                    offers,
                    { offer -> OpenCategoryOffersAction(navController)(offer) },
                    isDarkMode,
                )
            }
        }
        // hasContent is remembered with both lists as keys, so it is recomputed only when either
        // list changes. EmptyState is drawn after the Column only when both lists are empty.
        if (!hasContent) {
            EmptyState(text = stringResource(R.string.offers_applications_list_label_no_offers))
        }
    }
}

/**
 * Builds one application row: the title comes from the label, the validity line from the expiry
 * date, and the squircle icon from categoryCode. The cancel and finish buttons both pass the
 * wrapped Application to their callbacks.
 */
@Composable
private fun ApplicationItem(
    application: ApplicationItem,
    showDivider: Boolean,
    deleteApplication: (Application) -> Unit,
    navigateToApplication: (Application) -> Unit,
) {
    val title = RichText(application.label)
    val validity = RichText(validityLabel(application.application))
    val leading = ListCellLongTextUDSLeading.Squircle(
        application.categoryCode,
        label = null,
        size = SquircleSize.Large,
        style = SquircleUDSDefaults.style(
            backgroundColor = UnifiedDesignSystemTheme.colors.squircleBackground,
            iconColor = Color.Black,
        ),
    )
    val bottom = ListCellLongTextBottom.TwoButtons(
        ListCellLongTextBottom.ButtonSmall(
            stringResource(R.string.offers_applications_list_button_cancel),
            ButtonSmallUDSDefaults.secondaryColors(),
            R.drawable.ui_ic_trash,
            onClick = { deleteApplication(application.application) },
        ),
        ListCellLongTextBottom.ButtonSmall(
            stringResource(R.string.offers_applications_list_button_finish),
            ButtonSmallUDSDefaults.primaryColors(),
            iconRes = R.drawable.ui_ic_forward,
            onClick = { navigateToApplication(application.application) },
        ),
    )
    // The row itself gets onClick = null, so only the two bottom buttons react to taps.
    ListCellLongTextUDS(title, null, validity, showDivider, leading, bottom, onClick = null)
}

@Composable
private fun ApplicationsSection(
    applications: List<ApplicationItem>,
    deleteApplication: (Application) -> Unit,
    navigateToApplication: (Application) -> Unit,
) {
    WidgetUDS(
        title = stringResource(R.string.offers_applications_list_label_applications),
        subtitle = null,
        headerSize = WidgetHeaderSize.Large,
    ) {
        Column {
            // With three applications, indexes 0 and 1 get a divider and index 2 does not, because
            // 2 is not less than 3 - 1.
            applications.forEachIndexed { index, application ->
                // No divider below the last item
                ApplicationItem(application, index < applications.size - 1, deleteApplication, navigateToApplication)
            }
        }
    }
}

@Composable
private fun NewOfferItem(
    offer: OfferItem,
    navigateToCategory: (OfferItem) -> Unit,
    isDarkMode: Boolean,
) {
    // The label text and background image are both looked up from placeholderId through
    // ApplicationsUtils. The image lookup also takes isDarkMode, so the artwork can differ between
    // themes.
    CardMediaSmallUDS(
        labelText = stringResource(ApplicationsUtils.getOfferTitle(offer.placeholderId)),
        showLabel = true,
        backgroundImage = painterResource(ApplicationsUtils.getOfferImage(offer.placeholderId, isDarkMode)),
        imageBackgroundColor = UnifiedDesignSystemTheme.colors.cardBackground,
        leftCornerContent = null,
        rightMediaContent = null,
        onClick = { navigateToCategory(offer) },
    )
}

@Composable
private fun NewOffersSection(
    offers: List<OfferItem>,
    navigateToCategory: (OfferItem) -> Unit,
    isDarkMode: Boolean,
) {
    Column {
        ListSubHeaderUDS(
            title = stringResource(R.string.offers_applications_list_label_offers),
            size = ListSubHeaderSize.Large,
        )
        // Offers are laid out two per row with medium vertical spacing. A list of five offers
        // gives three rows, the last holding one card.
        NonLazyVerticalGrid(
            Modifier.padding(
                horizontal = UnifiedDesignSystemTheme.spacing.medium,
                vertical = UnifiedDesignSystemTheme.spacing.small,
            ),
            2,
            offers,
            verticalSpacing = UnifiedDesignSystemTheme.spacing.medium,
        ) { offer ->
            NewOfferItem(offer, navigateToCategory, isDarkMode)
        }
    }
}

/**
 * Shown when deleteResult is false. Closing it resets the delete result through the view model
 * instead of navigating away.
 */
@Composable
private fun ShowErrorScreen(viewModel: AllOffersViewModel, isDarkMode: Boolean) {
    ErrorDoneScreen(
        isDarkMode,
        stringResource(R.string.offers_applications_list_title),
        message = stringResource(R.string.offers_applications_detele_result_NOK),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = { viewModel.clearDeleteSuccess() },
    )
}

/**
 * Shown when deleteResult is true and closed the same way as the error screen, so both outcomes
 * lead back to the list.
 */
@Composable
private fun ShowSuccessScreen(viewModel: AllOffersViewModel, isDarkMode: Boolean) {
    SuccessDoneScreen(
        isDarkMode,
        stringResource(R.string.offers_applications_list_title),
        message = stringResource(R.string.offers_applications_detele_result_OK),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = { viewModel.clearDeleteSuccess() },
    )
}

/**
 * This is composable because it reads string resources. It returns an empty string when the
 * application has no expiry date, and the row then gets an empty validity line.
 */
@Composable
private fun validityLabel(application: Application): String {
    val expiryDate = application.expiryDate ?: return ""
    // The day count from DateUtils is narrowed to Int before the comparisons below.
    val days = DateUtils.daysFromToday(expiryDate).toInt()
    // Only 0 and 1 use the singular label. Every other value, including negative counts for a date
    // already passed, uses the plural label. For example, 5 days gives the plural label, while 0
    // days gives the singular one.
    val daysLabel = if (days != 0 && days != 1) {
        stringResource(R.string.offers_applications_list_label_valid_to_days2)
    } else {
        stringResource(R.string.offers_applications_list_label_valid_to_day)
    }
    // An application expiring today is shown as valid for one day
    val displayedDays = if (days == 0) 1 else days
    val validTo = stringResource(R.string.offers_applications_list_label_valid_to)
    // The separator is one character computed at runtime and interned. The same instance is used
    // between every part of the label.
    val separator = String(charArrayOf((0xffff82b1.toInt() xor 0xffff8291.toInt()).toChar())).intern()
    // The parts join as validTo, separator, day count, separator, unit label. For an expiry 5 days
    // away this gives the valid-to text, then 5, then the plural day label.
    return validTo + separator + displayedDays + separator + daysLabel
}
