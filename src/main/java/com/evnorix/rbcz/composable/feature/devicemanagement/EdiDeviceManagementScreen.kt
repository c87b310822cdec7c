/*
 * Renders the EDI activation settings screen: a card with an intro button and either an activate
 * or a download button, followed by a list of the user's mobile tokens. EdiDeviceManagementScreen
 * collects the view model's UI state, keeps an installed flag that is re-read on every resume, and
 * starts the token fetch once per view model. It passes all of this to the stateless
 * EdiDeviceManagementContent. That function picks a body from the state and threads navigation
 * lambdas built from the NavHostController down through Content to CardContent and DevicesContent.
 * Previews drive the same content with fixed sample tokens and no view model.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.DesignSystemTheme
import com.garmeren.mobrix.design.util.invisibleIf
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenStatus
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenType
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Only forwards the callbacks and never calls them itself. The intro button always appears, while
 * isEdiInstalled selects exactly one main button: true gives the activate button wired to
 * onActivateEdi, and false gives the download button wired to onInstallEdi.
 */
@Composable
private fun CardContent(
    isEdiInstalled: Boolean,
    onEdiIntro: () -> Unit,
    onActivateEdi: () -> Unit,
    onInstallEdi: () -> Unit,
) {
    Card(
        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
        shape = UnifiedDesignSystemTheme.shapes.card,
        colors = CardDefaults.cardColors(
            containerColor = UnifiedDesignSystemTheme.colors.cardBackground,
        )
    ) {
        Column(
            modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.activations_settings_edi_title),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.title,
                modifier = Modifier
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding)
            )
            // The two padding modifiers add up, giving vertical spacing from the first and
            // horizontal inset from the second. The larger sectionPadding below the text separates
            // the copy from the buttons.
            Text(
                stringResource(R.string.activations_settings_edi_text),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.body,
                modifier = Modifier
                    .padding(
                        top = UnifiedDesignSystemTheme.spaces.contentPadding,
                        bottom = UnifiedDesignSystemTheme.spaces.sectionPadding
                    )
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding)
            )
            ScaffoldSubButton(stringResource(R.string.activations_settings_edi_button_intro), onClick = onEdiIntro)
            if (isEdiInstalled) {
                ScaffoldMainButton(
                    stringResource(R.string.activations_settings_edi_button_activate),
                    onClick = onActivateEdi
                )
            } else {
                ScaffoldMainButton(
                    stringResource(R.string.activations_settings_edi_button_download),
                    onClick = onInstallEdi
                )
            }
        }
    }
}

/**
 * Stacks the EDI card above the device list in one top-aligned Column. The list is drawn directly
 * after the card, in the same column.
 */
@Composable
private fun Content(
    navController: NavHostController,
    mobileTokens: List<MobileTokenModel>?,
    isEdiInstalled: Boolean,
    onEdiIntro: () -> Unit,
    onActivateEdi: () -> Unit,
    onInstallEdi: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardContent(
            isEdiInstalled = isEdiInstalled,
            onEdiIntro = onEdiIntro,
            onActivateEdi = onActivateEdi,
            onInstallEdi = onInstallEdi
        )
        DevicesContent(mobileTokens = mobileTokens, navController = navController)
    }
}

/**
 * A null list draws nothing, not even the sub-header. An empty list still emits the header but
 * passes true to invisibleIf, so nothing from the list shows in that case. Each token becomes one
 * row whose label, pill text and pill style come from the token helpers. Tapping a row calls
 * navigateToDeviceActivationDetail with that token, null as its second argument, and the
 * controller.
 */
@Composable
private fun DevicesContent(mobileTokens: List<MobileTokenModel>?, navController: NavHostController) {
    mobileTokens?.let {
        ListSubHeaderUDS(
            title = stringResource(R.string.activations_settings_edi_label_activations),
            modifier = Modifier.invisibleIf(it.isEmpty()),
            size = ListSubHeaderSize.Large,
        )
        it.forEach { mobileToken ->
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(tokenDisplayName(mobileToken)),
                trailing = ListCellUDSDualHorizontalItem(
                    first = ListCellUDSTrailing.Pill(
                        label = tokenStatusLabel(mobileToken),
                        style = statusPillStyle(mobileToken.status)
                    ),
                    second = ListCellUDSTrailing.Picker(),
                ),
                onListCellClick = { navigateToDeviceActivationDetail(mobileToken, null, navController) },
            )
        }
    }
}

/**
 * The scaffold with its title and up navigation is drawn for every state. Data renders the card
 * and list, and Loading renders the spinner item. Any other state, such as Empty in the preview,
 * leaves the body blank. The intro and activation callbacks are built from navController here,
 * while the install callback comes from the caller.
 */
@Composable
internal fun EdiDeviceManagementContent(
    navController: NavHostController,
    state: EdiDeviceManagementUiState,
    isEdiInstalled: Boolean,
    onInstallEdi: () -> Unit,
) {
    RbScaffold(
        title = stringResource(R.string.activations_settings_title),
        navigateUp = true,
        navController = navController,
    ) {
        when (state) {
            is EdiDeviceManagementUiState.Data -> Content(
                navController = navController,
                mobileTokens = state.tokens,
                isEdiInstalled = isEdiInstalled,
                onEdiIntro = EdiIntroNavigation(navController),
                onActivateEdi = EdiActivationNavigation(navController),
                onInstallEdi = onInstallEdi
            )

            EdiDeviceManagementUiState.Loading -> loadingSpinnerItem()
            else -> Unit
        }
    }
    // Called outside the when block, so the page view is reported for Loading and Empty as well as
    // Data.
    logPageView(PageId.EDI_ACTIVATION_SETTINGS)
}

/* Preview composables */
private val previewDeviceTokens = listOf(
    MobileTokenModel("1", MobileTokenType.MT_EDM, "Phone", false, "1", MobileTokenStatus.ACTIVE, "01.01.2024", "02.01.2024", "02.01.2024"),
    MobileTokenModel("2", MobileTokenType.MT_EDM, null, false, "2", null, null, null, "03.01.2024"),
)

/**
 * Uses Data with isEdiInstalled false, so the card shows the download button. The second sample
 * token has null name, status and dates, which shows how rows render with missing fields.
 */
@LightThemePreview
@Composable
private fun EdiDeviceManagementDataNoEdiLightPreview() {
    DesignSystemTheme(false) {
        EdiDeviceManagementContent(
            rememberNavController(),
            EdiDeviceManagementUiState.Data(previewDeviceTokens),
            false,
        ) { }
    }
}

/**
 * Uses the same tokens with isEdiInstalled true, so the card shows the activate button instead.
 */
@LightThemePreview
@Composable
private fun EdiDeviceManagementDataWithEdiLightPreview() {
    DesignSystemTheme(false) {
        EdiDeviceManagementContent(
            rememberNavController(),
            EdiDeviceManagementUiState.Data(previewDeviceTokens),
            true,
        ) { }
    }
}

/**
 * Shows only the scaffold with the loading spinner item. The installed flag has no effect because
 * the card is not drawn.
 */
@LightThemePreview
@Composable
private fun EdiDeviceManagementLoadingLightPreview() {
    DesignSystemTheme(false) {
        EdiDeviceManagementContent(
            rememberNavController(),
            EdiDeviceManagementUiState.Loading,
            true,
        ) { }
    }
}

/**
 * Empty goes to the else branch, so only the scaffold and its title appear. The trailing empty
 * lambda fills onInstallEdi.
 */
@LightThemePreview
@Composable
private fun EdiDeviceManagementEmptyLightPreview() {
    DesignSystemTheme(false) {
        EdiDeviceManagementContent(
            rememberNavController(),
            EdiDeviceManagementUiState.Empty,
            true
        ) { }
    }
}

/**
 * Owns all state for the screen and delegates all drawing to EdiDeviceManagementContent, which
 * makes the content usable in previews without a view model.
 */
@Composable
fun EdiDeviceManagementScreen(
    navController: NavHostController,
    viewModel: EdiDeviceManagementViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it returns, so state is not gathered in the background.
    val state by viewModel.getUiState().collectAsStateWithLifecycle()
    // Read on first composition and again on every resume, so an app installed from the download
    // button is offered for activation when the user comes back.
    var isEdiInstalled by remember { mutableStateOf(viewModel.isActivated()) }
    initLifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            isEdiInstalled = viewModel.isActivated()
        }
    }
    // Keyed on the view model instance, so the fetch runs on first composition and again only if a
    // different view model is supplied. Recompositions and resumes do not trigger another fetch.
    LaunchedEffect(viewModel) {
        viewModel.fetchMobileTokens()
    }
    EdiDeviceManagementContent(
        navController = navController,
        state = state,
        isEdiInstalled = isEdiInstalled,
        onInstallEdi = viewModel::deactivate
    )
}
