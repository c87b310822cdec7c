/*
 * Runs the PIN certification flow for the card insurance held in CardScreenData, either taking it
 * out or cancelling it. pinCertificationScreen is given the view model plus success and error
 * content; the close button on both screens pops the back stack up to and including the insurance
 * detail route. Texts and analytics page IDs come from the insurance's typeId and state. The state
 * Available means certifying a new insurance, and any other state means cancelling one. For
 * TRAVEL, the page IDs also depend on whether CardScreenData holds a debit card.
 */
package com.evnorix.rbcz.composable.feature.card.insurance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun CardInsuranceCertificationScreen(navController: NavHostController, isDarkMode: Boolean, viewModel: CardInsuranceCertificationViewModel = hiltViewModel()) {
    // requireNotNull throws IllegalArgumentException when CardScreenData.insurance is null, so
    // callers must set it before navigating to this screen.
    val model = requireNotNull(CardScreenData.insurance)
    // A null typeText gives an empty title rather than failing.
    val typeText = model.typeText.orEmpty()

    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = typeText,
        description = stringResource(R.string.insurance_certification_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            SuccessScreen(
                isDarkMode = isDarkMode,
                title = model.typeText.orEmpty(),
                header = resolveSuccessHeader(model),
                message = resolveSuccessText(model),
                buttonText = stringResource(R.string.certification_button_close),
                onButtonClick = { navController.popBackStack(NavigationScreen.CardInsuranceDetail.route, true) },
                pageId = resolveSuccessPageId(model),
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                message = resolveErrorText(model),
                primaryButtonText = stringResource(R.string.certification_button_close),
                onPrimaryButtonClick = { navController.popBackStack(NavigationScreen.CardInsuranceDetail.route, true) },
                pageId = resolveErrorPageId(model),
            )
        },
    )

    // Called after pinCertificationScreen on every composition of this screen, whichever outcome
    // is shown, and logs the certification or cancellation page, not the result page.
    LogInsurancePageView(model)
}

/**
 * Only TRAVEL chooses between debit and credit. GUARD always maps to the debit ID, and STRAZ and
 * CREDIT_AMOUNT always map to credit IDs, whatever card is held. An unknown typeId maps to
 * PageId.EMPTY.
 */
private fun resolveSuccessPageId(model: InsuranceModel): PageId {
    return when (model.typeId) {
        "TRAVEL" -> selectByCardType(PageId.APP_CARDS_DEBIT_INSURANCE_TRAVEL_CERTIFICATION_OK, PageId.APP_CARDS_CREDIT_INSURANCE_TRAVEL_CERTIFICATION_OK)
        "GUARD" -> PageId.APP_CARDS_DEBIT_INSURANCE_GUARD_CERTIFICATION_OK
        "STRAZ" -> PageId.APP_CARDS_CREDIT_INSURANCE_STRAZ_CERTIFICATION_OK
        "CREDIT_AMOUNT" -> PageId.APP_CARDS_CREDIT_INSURANCE_CREDIT_AMOUNT_CERTIFICATION_OK
        else -> PageId.EMPTY
    }
}

@Composable
private fun resolveErrorText(model: InsuranceModel): String {
    // The error text depends only on the state, never on the insurance type.
    return if (model.state == InsuranceState.Available) {
        stringResource(id = R.string.insurance_certification_NOK)
    } else {
        stringResource(id = R.string.insurance_cancel_certification_NOK)
    }
}

@Composable
private fun resolveSuccessHeader(model: InsuranceModel): String {
    return if (model.state == InsuranceState.Available) {
        // When certifying, GUARD shares the STRAZ header text, and an unknown type falls back to
        // the generic OK text.
        when (model.typeId) {
            "TRAVEL" -> stringResource(R.string.insurance_TRAVEL_certification_OK)
            "GUARD",
            "STRAZ" -> stringResource(R.string.insurance_STRAZ_certification_OK)
            "CREDIT_AMOUNT" -> stringResource(R.string.insurance_CREDIT_AMOUNT_certification_OK)
            else  -> stringResource(R.string.insurance_certification_OK_text)
        }
    } else {
        // When cancelling, STRAZ and CREDIT_AMOUNT have no texts of their own and use the generic
        // cancel text.
        when (model.typeId) {
            "TRAVEL" -> stringResource(R.string.insurance_TRAVEL_cancel_certification_OK)
            "GUARD" -> stringResource(R.string.insurance_GUARD_cancel_certification_OK)
            else -> stringResource(R.string.insurance_cancel_certification_OK_text)
        }
    }
}

@Composable
private fun resolveSuccessText(model: InsuranceModel): String? {
    // A debit-card TRAVEL insurance returns null whatever its state, so SuccessScreen gets no
    // message. A credit-card TRAVEL insurance in state Available gets the generic OK text.
    return if (model is DebitCardInsuranceModel && model.typeId == "TRAVEL") {
        null
    } else if (model.state == InsuranceState.Available) {
        stringResource(R.string.insurance_certification_OK_text)
    } else {
        stringResource(R.string.insurance_cancel_certification_OK_text)
    }
}

/**
 * Follows the same type mapping as resolveSuccessPageId, using the NOK IDs instead.
 */
private fun resolveErrorPageId(model: InsuranceModel): PageId {
    return when (model.typeId) {
        "TRAVEL" -> selectByCardType(PageId.APP_CARDS_DEBIT_INSURANCE_TRAVEL_CERTIFICATION_NOK, PageId.APP_CARDS_CREDIT_INSURANCE_TRAVEL_CERTIFICATION_NOK)
        "GUARD" -> PageId.APP_CARDS_DEBIT_INSURANCE_GUARD_CERTIFICATION_NOK
        "STRAZ" -> PageId.APP_CARDS_CREDIT_INSURANCE_STRAZ_CERTIFICATION_NOK
        "CREDIT_AMOUNT" -> PageId.APP_CARDS_CREDIT_INSURANCE_CREDIT_AMOUNT_CERTIFICATION_NOK
        else -> PageId.EMPTY
    }
}

// Without a known card the credit variant is used
private fun selectByCardType(debitId: PageId, creditId: PageId): PageId {
    // The choice comes from the card, not from the model's own class. A DebitCardInsuranceModel
    // paired with a non-debit card therefore still gets creditId.
    return CardScreenData.card?.let {
        if (it.isDebit()) debitId else creditId
    } ?: creditId
}

@Composable
private fun LogInsurancePageView(model: InsuranceModel) {
    // For example, a TRAVEL insurance that is not Available, paired with a debit card, logs
    // APP_CARDS_DEBIT_INSURANCE_TRAVEL_CERTIFICATION_CANCEL.
    val pageId = if (model.state == InsuranceState.Available) {
        when (model.typeId) {
            "TRAVEL" -> selectByCardType(PageId.APP_CARDS_DEBIT_INSURANCE_TRAVEL_CERTIFICATION, PageId.APP_CARDS_CREDIT_INSURANCE_TRAVEL_CERTIFICATION)
            "GUARD" -> PageId.APP_CARDS_DEBIT_INSURANCE_GUARD_CERTIFICATION
            "STRAZ" -> PageId.APP_CARDS_CREDIT_INSURANCE_STRAZ_CERTIFICATION
            "CREDIT_AMOUNT" -> PageId.APP_CARDS_CREDIT_INSURANCE_CREDIT_AMOUNT_CERTIFICATION
            else -> PageId.EMPTY
        }
    } else {
        when (model.typeId) {
            "TRAVEL" -> selectByCardType(PageId.APP_CARDS_DEBIT_INSURANCE_TRAVEL_CERTIFICATION_CANCEL, PageId.APP_CARDS_CREDIT_INSURANCE_TRAVEL_CERTIFICATION_CANCEL)
            "GUARD" -> PageId.APP_CARDS_DEBIT_INSURANCE_GUARD_CERTIFICATION_CANCEL
            "STRAZ" -> PageId.APP_CARDS_CREDIT_INSURANCE_STRAZ_CERTIFICATION_CANCEL
            "CREDIT_AMOUNT" -> PageId.APP_CARDS_CREDIT_INSURANCE_CREDIT_AMOUNT_CERTIFICATION_CANCEL
            else -> PageId.EMPTY
        }
    }

    // The insuranceSource recorded in CardScreenData is sent together with the page ID, including
    // when the page ID is EMPTY.
    logPageView(pageId, CardScreenData.insuranceSource)
}
