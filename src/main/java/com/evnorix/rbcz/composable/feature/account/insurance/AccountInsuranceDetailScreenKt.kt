/*
 * Shows an account's accident insurance as a header, a Basic/Family variant choice, a coverage
 * accordion and a footer button that either starts arranging the insurance or asks whether to
 * cancel it. The public composable turns the view model's LiveData into values and passes them
 * with a variant callback to a stateless private overload. That overload owns the cancel-dialog
 * flag and picks the footer button. ScreenContent owns the selected tab, and InsuranceTypeSection
 * only draws the two radio cells. Before navigating to the questions screen, the insurance and
 * texts are stored on AccountScreenData and InsuranceQuestionsScreenData, so those calls must come
 * before navigate.
 */
package com.evnorix.rbcz.composable.feature.account.insurance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import cz.rb.app.smartphonebanking.R

import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.invisibleIf
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItem
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.detailHeader
import com.evnorix.rbcz.composable.common.components.extraContentInAccordion
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.AccountInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.PageId

import gnodelntl.ak

/**
 * Entry point that reads state from the Hilt view model, so the private overload and its children
 * can run without a view model.
 */
@Composable
fun AccountInsuranceDetailScreen(navHostController: NavHostController, viewModel: AccountInsuranceDetailViewModel = hiltViewModel()) {
    // observeAsState without an initial value gives null until the LiveData emits, so a null
    // insurance here sends the footer to its else branch.
    val insurance by viewModel.selectedInsuranceLiveData.observeAsState()
    val texts by viewModel.itemsLiveData.observeAsState()
    // The view model gives the coverage items only; no extra services are listed.
    val serviceTexts: List<InfoDescriptionItem>? = null
    // Defaults to false so the buttons stay visible and no spinner shows before the first loading
    // value arrives.
    val inProgress by viewModel.loadingLiveData.observeAsState(false)
    // Receives the ordinal of the chosen AccidentInsuranceTabType from ScreenContent, so the
    // number the view model gets depends on the enum's declaration order.
    val onSelectVariant = { variant: Int -> viewModel.selectVariant(variant) }

    AccountInsuranceDetailScreen(
        navHostController,
        inProgress,
        insurance,
        texts,
        serviceTexts,
        onSelectVariant
    )
}

@Composable
private fun AccountInsuranceDetailScreen(
    navHostController: NavHostController,
    inProgress: Boolean,
    insurance: AccountInsuranceModel?,
    texts: List<InfoDescriptionItem>?,
    serviceTexts: List<InfoDescriptionItem>?,
    onSelectVariant: (Int) -> Unit
) {
    // rememberSaveable keeps the dialog open across configuration changes and saved-state
    // restoration.
    var showCancelInsuranceDialog by rememberSaveable { mutableStateOf(false) }

    RbScaffold(
        bottomBarVisible = true,
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navHostController,
        title = stringResource(id = R.string.account_insurance_accident),
        footer = {
            if (insurance != null && insurance.state == InsuranceState.Available) {
                // Read here rather than inside onClick because stringResource is composable and
                // can't be called from the click lambda.
                val text = stringResource(id = R.string.account_insurance_accident)
                // Shown only while the insurance is Available. The label comes from
                // isSingleVariant: variantId "28" gives the single arrange label, while "5" or
                // null gives the family one. On click, a null variantId throws instead of passing
                // the texts on.
                ScaffoldMainButton(
                    text = stringResource(
                        id = if (isSingleVariant(insurance.variantId)) R.string.insurance_account_8_single_button_arrange else R.string.insurance_account_8_family_button_arrange
                    ),
                    modifier = Modifier.invisibleIf(inProgress),
                    onClick = {
                        AccountScreenData.setInsurance(insurance)
                        InsuranceQuestionsScreenData.setTexts(
                            insurance.variantId ?: throw IllegalArgumentException(ak.a(586)),
                            text,
                            NavigationScreen.AccountInsuranceAgreement.route
                        )
                        navHostController.navigate(NavigationScreen.InsuranceQuestions.route)
                    })
            } else {
                // Covers every other case, including a null insurance. The tap only raises the
                // flag, and ScreenContent reads that flag to show the decision dialog.
                ScaffoldSubButton(
                    text = stringResource(
                        id = R.string.insurance_button_cancel
                    ),
                    modifier = Modifier.invisibleIf(inProgress),
                    onClick = { showCancelInsuranceDialog = true })
            }
        },
        loading = inProgress
    ) {
        // Both dialog callbacks clear the flag so the dialog closes. Only Yes also navigates, to
        // the certification route.
        ScreenContent(
            insurance = insurance,
            texts = texts,
            serviceTexts = serviceTexts,
            showCancelInsuranceDialog = showCancelInsuranceDialog,
            onAlertYes = {
                showCancelInsuranceDialog = false
                navHostController.navigate(NavigationScreen.AccountInsuranceCertification.route)
            },
            onAlertNo = { showCancelInsuranceDialog = false },
            onSelectVariant = onSelectVariant
        )
    }
    // Runs as part of composition after the scaffold and sends the page id with the tracking data
    // currently held by AccountScreenData.
    logPageView(PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT, AccountScreenData.trackingData())
}

@Composable
private fun ScreenContent(
    insurance: AccountInsuranceModel?,
    texts: List<InfoDescriptionItem>?,
    serviceTexts: List<InfoDescriptionItem>?,
    showCancelInsuranceDialog: Boolean,
    onAlertYes: () -> Unit,
    onAlertNo: () -> Unit,
    onSelectVariant: (Int) -> Unit
) {
    // The dialog exists only while the flag is true. Whichever button is pressed, the caller's
    // callbacks reset the flag.
    if (showCancelInsuranceDialog) {
        DecisionDialog(
            title = stringResource(id = R.string.insurance_account_8_alert),
            text = stringResource(id = R.string.insurance_account_8_alert_text),
            leftOutlinedButton = stringResource(id = R.string.value_no),
            rightDefaultButton = stringResource(id = R.string.value_yes),
            onLeftOutlinedButton = onAlertNo,
            onRightDefaultButton = onAlertYes
        )
    }
    // Initial tab: Family only for an arranged, non-single variant. For example, Arranged with "5"
    // gives Family, Arranged with "1" gives Basic, and Available or null insurance gives Basic.
    val variant = if (insurance?.state == InsuranceState.Arranged && !isSingleVariant(
            insurance.variantId
        )
    ) AccidentInsuranceTabType.Family else AccidentInsuranceTabType.Basic
    // The computed variant is only the starting value. With no keys, a later change of insurance
    // doesn't reset selectedTab, and the choice survives recreation.
    var selectedTab by rememberSaveable {
        mutableStateOf(variant)
    }
    // One card holds the header, the variant choice and the coverage, stacked top to bottom.
    WidgetUDSCard(widgetStyle = WidgetStyle.Default) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header needs a non-null model, so it appears only after the insurance has
            // loaded.
            if (insurance != null) {
                detailHeader(
                    headerDrawable = R.drawable.bg_insurance_accident_header,
                    insurance = insurance,
                    showLine = true
                )
            }
            // For an arranged insurance the radios are disabled. Otherwise a tap first updates the
            // local tab and then reports its ordinal to the view model.
            InsuranceTypeSection(
                arranged = insurance?.state == InsuranceState.Arranged,
                selectedTab = selectedTab,
                onTabSelected = { tabType ->
                    selectedTab = tabType
                    onSelectVariant(
                        selectedTab.ordinal
                    )
                }
            )
            // The accordion waits for the coverage texts. Its cancel button is shown only for an
            // Arranged insurance, and serviceTexts is null from the public entry point.
            if (texts != null) {
                extraContentInAccordion(
                    titleTexts = stringResource(id = R.string.insurance_account_coverage),
                    subheaderTests = stringResource(id = R.string.insurance_account_services),
                    coverageTexts = texts,
                    showCancelButton = insurance?.state == InsuranceState.Arranged,
                    extraServicesContent = serviceTexts,
                    openedByDefault = true
                )
            }
        }
    }
}

/**
 * Stateless. It shows whichever tab the caller passes and reports taps through onTabSelected
 * without changing anything itself.
 */
@Composable
private fun InsuranceTypeSection(
    arranged: Boolean,
    selectedTab: AccidentInsuranceTabType,
    onTabSelected: (tabType: AccidentInsuranceTabType) -> Unit
) {
    ListSubHeaderUDS(
        title = stringResource(id = R.string.account_insurance_label_variant)
    )
    // Both boxes get weight 1f, so the two radio cells split the row width equally.
    Row(
        modifier = Modifier
            .padding(UnifiedDesignSystemTheme.spaces.medium)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.small)
                .padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
            contentAlignment = Alignment.TopStart
        ) {
            // Checked when Basic is selected. Tapping it while it is already checked still calls
            // onTabSelected with Basic.
            ListCellChoiceUDS(
                leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                cellContent = ListCellChoiceText(
                    label = RichText(stringResource(id = R.string.account_insurance_button_accident_basic))
                ),
                checked = selectedTab == AccidentInsuranceTabType.Basic,
                onCheckedChange = { onTabSelected(AccidentInsuranceTabType.Basic) },
                enabled = !arranged,
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.small)
                .padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
            contentAlignment = Alignment.TopStart
        ) {
            // Mirrors the Basic cell for Family, with the same enabled rule so both radios lock
            // together once the insurance is arranged.
            ListCellChoiceUDS(
                leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                cellContent = ListCellChoiceText(
                    label = RichText(stringResource(id = R.string.account_insurance_button_accident_family))
                ),
                checked = selectedTab == AccidentInsuranceTabType.Family,
                onCheckedChange = { onTabSelected(AccidentInsuranceTabType.Family) },
                enabled = !arranged,
            )
        }
    }
}

// Variant ids that are arranged as single-person insurance.
private fun isSingleVariant(variantId: String?): Boolean =
    variantId == "1" || variantId == "28"

/**
 * Previews the variant section in light and dark themes with Basic selected and the radios
 * enabled.
 */
@PreviewLightDark
@Composable
private fun InsuranceTypeSectionPreview() {
    designSystemTheme {
        InsuranceTypeSection(
            arranged = false,
            selectedTab = AccidentInsuranceTabType.Basic,
            onTabSelected = {}
        )
    }
}
