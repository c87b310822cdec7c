package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.backIconAction
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.TextHtml
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse
import cz.rb.app.smartphonebanking.R

/*
 * The agreement sheet of the debit card summary: for a mandatory insurance, or once the bank has
 * answered the questionnaire with a recommendation, it shows that recommendation and the
 * insurance's consent texts, which the client confirms.
 */

/** The recommendation (when there is one) followed by each consent text of the insurance. */
@Composable
internal fun AgreementContent(
    recommendationText: String?,
    selectedInsuranceModel: DebitCardInsuranceModel,
    selectedInsuranceConsentContent: GetConsentResponse?,
) {
    Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium)) {
        recommendationText?.let { TextHtml(text = it) }
        // Without loaded consents the insurance's own detail text stands in.
        val consents = selectedInsuranceConsentContent?.consents.orEmpty()
        if (consents.isEmpty()) {
            selectedInsuranceModel.detailText?.let { TextHtml(text = it) }
        } else {
            consents.forEach { consent -> TextHtml(text = consent.html) }
        }
    }
}

/** The insurance's name and an up action that closes the agreement. */
@Composable
internal fun AgreementHeader(
    title: String,
    onClickUp: () -> Unit,
) {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(title),
        action = backIconAction(onClickUp),
    )
}

/** Confirms the agreement; it can be confirmed once the sheet is fully open. */
@Composable
internal fun AgreementFooter(
    isExpandable: Boolean,
    onConfirmAgreementClick: () -> Unit,
) {
    ScaffoldMainButton(
        text = stringResource(R.string.insurance_button_consent),
        buttonState = if (isExpandable) ButtonState.Default else ButtonState.Disabled,
        onClick = onConfirmAgreementClick,
    )
}
