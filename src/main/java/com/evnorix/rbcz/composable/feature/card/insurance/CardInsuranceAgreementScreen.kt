/*
 * Shows the consent step of a card insurance flow and records a page view for analytics. The entry
 * composable gets its view model from Hilt and observes its loading flag and consent data as
 * Compose state. For the credit-amount type it shows a checkbox consent screen; for every other
 * type it shows an HTML consent layout. Both paths go to the certification screen when the user
 * confirms. The tracked page id depends on the insurance type and, for travel cover, on whether
 * the card held in CardScreenData is a debit card.
 */
package com.evnorix.rbcz.composable.feature.card.insurance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.TextHtml
import com.evnorix.rbcz.composable.common.screen.ConsentsWithCheckBoxScreen
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

@Composable
fun CardInsuranceAgreementScreen(
    navController: NavHostController,
    viewModel: CardInsuranceAgreementViewModel = hiltViewModel()
) {
    // The initial value of false means the screen is not drawn as loading before the LiveData
    // first emits.
    val inProgress = viewModel.loading.observeAsState(false)
    // This is an exact string match, so any other type id goes to the HTML layout, including an
    // unknown one.
    if (viewModel.insuranceModel.typeId == "CREDIT_AMOUNT") {
        ConsentsWithCheckBoxScreen(
            navController,
            inProgress.value,
            viewModel.insuranceModel.typeText,
            InsuranceQuestionsScreenData.hint,
            viewModel.consentItems.observeAsState().value,
            R.string.insurance_button_consent,
            { navController.navigate(NavigationScreen.CardInsuranceCertification.route) })
    } else {
        CardInsuranceAgreementContent(
            navController,
            inProgress.value,
            InsuranceQuestionsScreenData.hint,
            viewModel.consentHtml.observeAsState().value,
            viewModel.insuranceModel.typeText
        )
    }
    // This call is made in both branches, after the chosen content, using the page id that matches
    // the same type id.
    logPageView(
        pageIdFor(viewModel.insuranceModel),
        CardScreenData.insuranceSource
    )
}

@Composable
private fun CardInsuranceAgreementContent(
    navController: NavHostController,
    inProgress: Boolean,
    insuranceRecommendation: String? = null,
    consent: String?,
    title: String?
) {
    // A null title becomes an empty string, so the top bar never gets a null title.
    RbScaffold(
        topBarVisible = true,
        scrollable = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = title ?: "",
        // The consent button is shown only once the consent text is loaded
        footer = if (!inProgress && !consent.isNullOrEmpty()) {
            {
                // This is the same route that the checkbox variant uses when the user confirms, so
                // both layouts lead to certification.
                ScaffoldSwiperButton(
                    text = stringResource(id = R.string.insurance_button_consent),
                    onClick = { navController.navigate(NavigationScreen.CardInsuranceCertification.route) }
                )
            }
        } else null,
        loading = inProgress
    ) { _ ->
        WidgetUDSCard {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The check is only for null, so an empty hint still shows the recommendation
                // heading with a blank caption.
                if (insuranceRecommendation != null) {
                    ListSubHeaderUDS(
                        title = stringResource(id = R.string.insurances_meeting_record_recommendation_heading),
                        size = ListSubHeaderSize.Large
                    )
                    RunningCaption(
                        text = RichText(insuranceRecommendation),
                        modifier = Modifier.padding(
                            horizontal = UnifiedDesignSystemTheme.spaces.contentPadding()
                        )
                    )
                }
                ListSubHeaderUDS(
                    title = stringResource(id = R.string.insurance_label_consent),
                    size = ListSubHeaderSize.Large
                )
                // While the consent is still null, an empty body is rendered under the heading
                // instead of hiding the section.
                TextHtml(
                    text = consent ?: "",
                    modifier = Modifier.fillMaxSize().padding(all = UnifiedDesignSystemTheme.spaces.contentPadding()),
                    style = UnifiedDesignSystemTheme.typography.body()
                )
            }
        }
    }
}

/**
 * Maps the insurance type id to the analytics page id. For example, "TRAVEL" gives the debit
 * travel page only when CardScreenData.card is non-null and isDebit() returns true. A null card or
 * a non-debit card gives the credit travel page. Any type id not listed here gives PageId.EMPTY.
 */
fun pageIdFor(insurance: InsuranceModel): PageId = when (insurance.typeId) {
    "TRAVEL" -> if (CardScreenData.card?.isDebit() == true) {
        PageId.APP_CARDS_DEBIT_INSURANCE_TRAVEL_CONSENT
    } else {
        PageId.APP_CARDS_CREDIT_INSURANCE_TRAVEL_CONSENT
    }
    "GUARD" -> PageId.APP_CARDS_DEBIT_INSURANCE_GUARD_CONSENT
    "STRAZ" -> PageId.APP_CARDS_CREDIT_INSURANCE_STRAZ_CONSENT
    "CREDIT_AMOUNT" -> PageId.APP_CARDS_CREDIT_INSURANCE_CREDIT_AMOUNT_CONSENT
    else -> PageId.EMPTY
}
