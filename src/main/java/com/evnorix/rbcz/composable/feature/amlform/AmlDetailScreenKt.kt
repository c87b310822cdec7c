package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import com.evnorix.rbcz.util.FormattingUtils

@Composable
private fun AmlRegulatoryScreenContent(
    amlQuestions: List<AmlQuestion>,
    isEmptyQuestionnaire: Boolean
) {
    // Any unanswered question, valid or not, shows the warning; an empty list shows none, since
    // any() is false on empty input.
    val isNotAnsweredAllQuestions = amlQuestions.any { !it.isAnswered }

    if (isNotAnsweredAllQuestions) {
        ContainedCellUDS(
            labelText = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_regulatory_label_empty_questionnaire),
            style = ContainedCellUDSDefaults.warningOutlineStyle()
        )
    }

    // The warning and the question list are decided separately, so an empty questionnaire can
    // still show the warning above.
    if (!isEmptyQuestionnaire) {
        HeaderWidget(
            title = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_regulatory_title),
            size = WidgetHeaderSize.Large
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Invalid questions are never rendered, but they still count toward the
                // unanswered-question warning above.
                amlQuestions.filter { it.isValid }.forEach {
                    it.showQuestionItem()
                }
            }
        }
    }
}

@Composable
private fun IdentityPart(
    identityDocument: IdentityDocument,
    countries: Map<String, Country?>
) {
    ListSubHeaderUDS(
        title = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card),
        size = ListSubHeaderSize.Large
    )

    // Other document kinds get no type row. If both flags are set, the identity-card label wins
    // because it is checked first.
    if (identityDocument.isIdentityCard || identityDocument.isPassport) {
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                top = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card_type),
                main = stringResource(
                    if (identityDocument.isIdentityCard) {
                        cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card_type_id
                    } else {
                        cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card_type_passport
                    }
                )
            ),
            showDivider = true
        )
    }

    // This is null both when the code is absent from the map and when it maps to a null Country.
    val country = countries[identityDocument.issuerCountry]
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            top = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_country),
            // Shown when the issuer country is missing from the map
            main = country?.localizedName
                ?: String(fallbackTextChars((65 - 98244281) xor 0xd4485e66.toInt())).intern()
        ),
        showDivider = true
    )

    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            top = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card_number),
            main = identityDocument.identificationNo
        ),
        showDivider = true
    )

    // The issuer row is left out entirely when there is no issuer.
    identityDocument.issuer?.let { issuer ->
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                top = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_issuer),
                main = issuer
            ),
            showDivider = true
        )
    }

    // The last row is drawn without a divider, unlike the rows above it.
    val validTo = identityDocument.validTo.format(FormattingUtils.mediumDate)
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            top = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_valid_to),
            main = validTo
        ),
    )
}
