/*
 * Renders the detail screen of one card insurance and routes its actions. The public entry reads
 * the insurance, header image and text lists from a Hilt view model. It passes them to a private
 * overload that owns the cancel-dialog flag, builds the scaffold with a footer button chosen by
 * state and type, and logs a page view. The content composable shows the cancel dialog when the
 * flag is set, then a header and one body layout picked by type id, variant and state. Cancelling
 * takes two steps: the footer sub button raises the flag, and confirming clears it and navigates
 * to the certification route.
 */
package com.evnorix.rbcz.composable.feature.card.insurance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItem
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.composable.common.components.detailHeader
import com.evnorix.rbcz.composable.common.components.extraContentInAccordion
import com.evnorix.rbcz.composable.common.components.insuranceDescriptionItem
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.CreditCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.PageId

import strings.StringLookup

import cz.rb.app.smartphonebanking.R

/**
 * The view model's stateLabel becomes the header image resource, details the coverage texts, and
 * services and arrangedServices the two optional services lists.
 */
@Composable
fun CardInsuranceDetailScreen(
    navHostController: NavHostController,
    viewModel: CardInsuranceDetailViewModel = hiltViewModel()
) {
    CardInsuranceDetailScreen(
        navHostController = navHostController,
        insurance = viewModel.insurance,
        imageHeader = viewModel.stateLabel,
        texts = viewModel.details,
        servicesTexts = viewModel.services,
        servicesActionTexts = viewModel.arrangedServices
    )
}

@Composable
private fun CardInsuranceDetailScreen(
    navHostController: NavHostController,
    insurance: InsuranceModel,
    imageHeader: Int,
    texts: List<InfoDescriptionItem>,
    servicesTexts: List<InfoDescriptionItem>? = null,
    servicesActionTexts: List<InfoDescriptionItem>? = null,
) {
    // rememberSaveable keeps the flag across configuration changes and state restoration, so an
    // open cancel dialog reappears after rotation.
    var showCancelInsuranceDialog by rememberSaveable { mutableStateOf(false) }

    RbScaffold(
        navController = navHostController,
        title = insurance.typeText,
        content = { _ ->
            CardInsuranceDetailScreenContent(
                insurance,
                imageHeader,
                texts,
                showCancelInsuranceDialog,
                {
                    // Clearing the flag before navigating matters because the saved true value
                    // would otherwise reopen the dialog when this destination is shown again.
                    showCancelInsuranceDialog = false
                    navHostController.navigate(NavigationScreen.CardInsuranceCertification.route)
                },
                { showCancelInsuranceDialog = false },
                servicesTexts, servicesActionTexts
            )
        },
        footer = {
            if (insurance.state == InsuranceState.Available) {
                // Only Available insurances get the arrange button. requireNotNull throws if
                // variantId is null, so an Available insurance must carry a variant. The questions
                // screen data is primed with the variant, a title (the type text or a looked-up
                // fallback) and the agreement route before navigating.
                ScaffoldMainButton(stringResource(R.string.insurance_button_arrange), onClick = {
                    InsuranceQuestionsScreenData.setTexts(
                        requireNotNull(insurance.variantId),
                        insurance.typeText ?: StringLookup.lookup(1371),
                        NavigationScreen.CardInsuranceAgreement.route
                    )
                    navHostController.navigate(NavigationScreen.InsuranceQuestions.route)
                })
            } else if (insurance is DebitCardInsuranceModel && !insurance.isInsuranceMandatory) {
                // Reached only when the state is not Available. A non-mandatory debit-card
                // insurance gets a cancel button that only opens the dialog. Credit-card and
                // mandatory insurances get no footer button at all.
                ScaffoldSubButton(stringResource(R.string.insurance_button_cancel), onClick = {
                    showCancelInsuranceDialog = true
                })
            }
        }
    )

    // Invoked as part of every composition of this overload, after the scaffold is emitted.
    LogInsurancePageView(insurance)
}

@Composable
fun CardInsuranceDetailScreenContent(
    insurance: InsuranceModel,
    imageHeader: Int,
    texts: List<InfoDescriptionItem>,
    showCancelInsuranceDialog: Boolean,
    onAlertYes: () -> Unit,
    onAlertNo: () -> Unit,
    servicesTexts: List<InfoDescriptionItem>? = null,
    servicesActionTexts: List<InfoDescriptionItem>? = null,
) {

    // The dialog is emitted ahead of the card. Type id TRAVEL selects the travel title and the
    // palm icon; every other type gets the guard title and no icon.
    if (showCancelInsuranceDialog)
        DecisionDialog(
            title = stringResource(
                if (insurance.typeId == "TRAVEL") R.string.insurance_TRAVEL_cancel_alert else R.string.insurance_GUARD_cancel_alert
            ),
            text = stringResource(R.string.insurance_cancel_alert_text),
            rightDefaultButton = stringResource(R.string.value_yes_small),
            leftOutlinedButton = stringResource(R.string.value_no_small),
            onRightDefaultButton = onAlertYes,
            onLeftOutlinedButton = onAlertNo,
            icon = if (insurance.typeId == "TRAVEL") painterResource(
                R.drawable.ui_ic_palm
            ) else null
        )

    WidgetUDSCard(
        isLoading = false
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header line is hidden only for CREDIT_AMOUNT.
            detailHeader(
                imageHeader, insurance, showLine = insurance.typeId != "CREDIT_AMOUNT"
            )
            // Branches are tested in order and the first match wins. A TRAVEL/NAPLNO debit
            // insurance that is Arranged with non-null servicesActionTexts gets the accordion with
            // services shown. The same insurance in any other state, or with null
            // servicesActionTexts, falls through to TravelExtraContent. For example, an Available
            // one takes the next branch.
            if (insurance is DebitCardInsuranceModel && insurance.typeId == "TRAVEL"
                && insurance.variantId == "NAPLNO"
                && insurance.state == InsuranceState.Arranged && servicesActionTexts != null
            ) {
                extraContentInAccordion(
                    titleTexts = stringResource(R.string.insurance_travel_naplno_coverage),
                    subheaderTests = stringResource(R.string.insurance_travel_naplno_services),
                    coverageTexts = texts,
                    extraServicesContent = servicesActionTexts,
                    showExtraServicesContent = true
                )

            } else if (insurance is DebitCardInsuranceModel && insurance.typeId == "TRAVEL"
                && insurance.variantId == "NAPLNO"
            ) {
                TravelExtraContent(texts, servicesTexts)

            } else if (insurance is DebitCardInsuranceModel && (insurance.typeId == "GUARD" || insurance.typeId == "STRAZ")) {
                // GUARD or STRAZ on a debit model. The services list may be null, and the cancel
                // button appears only when the state is Arranged.
                GuardContent(
                    texts,
                    servicesActionTexts,
                    insurance.state == InsuranceState.Arranged
                )

            } else if (insurance is CreditCardInsuranceModel && insurance.typeId == "CREDIT_AMOUNT") {
                // CREDIT_AMOUNT counts here only on a credit-card model; a debit model with that
                // id falls to the common layout.
                CreditAmountContent(texts)

            } else {
                // Catches everything else, such as TRAVEL with another variant or TRAVEL on a
                // credit-card model.
                CommonInsuranceContent(
                    texts,
                    insurance.state == InsuranceState.Arranged
                )
            }
        }
    }
}

@Composable
private fun CommonInsuranceContent(
    texts: List<InfoDescriptionItem>,
    arranged: Boolean,
) {
    // Uses the guard coverage title with an empty subheader and no services. The coverage appendix
    // is always shown, and the cancel button only when arranged.
    extraContentInAccordion(
        stringResource(R.string.insurance_guard_straz_coverage),
        subheaderTests = "",
        coverageTexts = texts,
        showCancelButton = arranged,
        showCoverageAppendix = true,
        extraServicesContent = null,
    )
}

@Composable
private fun CreditAmountContent(
    texts: List<InfoDescriptionItem>,
) {
    // Same as the common layout except that the cancel button is always off and the appendix flag
    // keeps its default.
    extraContentInAccordion(
        stringResource(R.string.insurance_guard_straz_coverage),
        subheaderTests = "",
        coverageTexts = texts,
        showCancelButton = false,
        extraServicesContent = null
    )
}

@Composable
private fun GuardContent(
    texts: List<InfoDescriptionItem>,
    servicesTexts: List<InfoDescriptionItem>?,
    arranged: Boolean,
) {
    extraContentInAccordion(
        stringResource(R.string.insurance_guard_straz_coverage),
        subheaderTests = stringResource(R.string.insurance_guard_straz_services),
        coverageTexts = texts,
        showExtraServicesContent = true,
        extraServicesContent = servicesTexts,
        showCancelButton = arranged
    )
}

@Composable
private fun LogInsurancePageView(insurance: InsuranceModel) {
    // The TRAVEL page id depends on the shared CardScreenData.card rather than the insurance
    // model, and a null card counts as credit. Unknown type ids log PageId.EMPTY.
    val pageId = when (insurance.typeId) {
        "TRAVEL" -> {
            if (CardScreenData.card?.isDebit() == true)
                PageId.APP_CARDS_DEBIT_INSURANCE_TRAVEL
            else
                PageId.APP_CARDS_CREDIT_INSURANCE_TRAVEL
        }
        "GUARD" -> PageId.APP_CARDS_DEBIT_INSURANCE_GUARD
        "STRAZ" -> PageId.APP_CARDS_CREDIT_INSURANCE_STRAZ
        "CREDIT_AMOUNT" -> PageId.APP_CARDS_CREDIT_INSURANCE_CREDIT_AMOUNT
        else -> PageId.EMPTY
    }
    logPageView(pageId, CardScreenData.insuranceSource)
}

@Composable
private fun TravelExtraContent(
    texts: List<InfoDescriptionItem>,
    servicesTexts: List<InfoDescriptionItem>?,
) {

    // The expansion state survives recreation and starts collapsed.
    var showExtraTexts by rememberSaveable { mutableStateOf(false) }
    // The first two coverage items are always visible, the rest can be expanded
    val coverageFirstTexts = mutableListOf<InfoDescriptionItem>()
    val extraTexts = mutableListOf<InfoDescriptionItem>()
    // The split uses indexOf, which returns the first equal element's position, so an item equal
    // to one of the first two joins the visible group. For example, [A, B, A, C] gives visible [A,
    // B, A] and hidden [C]. Both lists are rebuilt on each composition.
    texts.forEach {
        if (texts.indexOf(it) < 2) {
            coverageFirstTexts.add(it)
        } else {
            extraTexts.add(it)
        }
    }

    // The header and the first items are always shown. With fewer than three texts the hidden
    // group is empty, but the toggle button is still rendered.
    ListSubHeaderUDS(
        title = stringResource(R.string.insurance_travel_naplno_coverage),
        size = ListSubHeaderSize.Medium
    )
    coverageFirstTexts.forEach {
        insuranceDescriptionItem(it)
    }
    AnimatedVisibility(
        visible = showExtraTexts,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            extraTexts.forEach {
                insuranceDescriptionItem(it)
            }
        }
    }
    // The label switches between more and less. Clicking flips the saved flag, which drives the
    // AnimatedVisibility above.
    ScaffoldTextButton(
        if (showExtraTexts) stringResource(R.string.insurance_travel_naplno_coverage_button_less) else stringResource(
            R.string.insurance_travel_naplno_coverage_button_more
        ),
        onClick = { showExtraTexts = !showExtraTexts }
    )
    // When servicesTexts is null the whole services section, header included, is skipped. An empty
    // list still shows the header with no items.
    servicesTexts?.let {
        ListSubHeaderUDS(
            title = stringResource(R.string.insurance_travel_naplno_services),
            size = ListSubHeaderSize.Medium,
        )
        it.forEach { element ->
            insuranceDescriptionItem(element)
        }
    }
}
