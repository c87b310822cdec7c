package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionInput
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * First step of updating the AML questionnaire: the client's personal data and identity document
 * as the bank has them (from [AmlFormScreenData], filled by the detail screen); the info icon
 * explains how to change them, the button goes on to the regulatory questions.
 */
@Composable
fun AmlPersonalFormScreen(navController: NavController) {
    val showInfoDialog = rememberSaveable { mutableStateOf(false) }
    val detail = AmlFormScreenData.clientDetail
    val address = AmlFormScreenData.permanentAddress
    val countries = AmlFormScreenData.countries.orEmpty()
    val document = AmlFormScreenData.identityDocument
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.profile_aml_title),
        rightAction = BarAction.IconBarAction(R.drawable.ui_ic_info_filled, null) { showInfoDialog.value = true },
        pageId = PageId.AML_FORM_PERSONAL,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.profile_aml_button_continue),
                onClick = { navController.navigateTo(NavigationScreen.AmlRegulatoryForm) },
            )
        },
    ) {
        AmlPersonalDetailsContent(detail, address, countries, document)
    }
    if (showInfoDialog.value) {
        RbAlertDialog(
            title = stringResource(R.string.profile_aml_personal_title),
            text = stringResource(R.string.profile_aml_personal_info_text),
            button = stringResource(R.string.profile_aml_button_close),
            onClick = { showInfoDialog.value = false },
        )
    }
    logPageView(PageId.AML_FORM_PERSONAL)
}

/**
 * Second step: the regulatory questions. A choice question opens its own screen (the question is
 * handed over in [ApplicationStepScreenData]); an input question is answered in place. Unanswered
 * questions show a warning; the button goes on to the PIN certification.
 */
@Composable
fun AmlRegulatoryFormScreen(navController: NavController) {
    val questions = AmlFormScreenData.amlQuestions.orEmpty()
    val showInfoDialog = rememberSaveable { mutableStateOf(false) }
    // Re-read the answers on every return from a question screen.
    remember(navController.currentBackStackEntry) { refreshQuestionDependencies(questions) }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.profile_aml_title),
        rightAction = BarAction.IconBarAction(R.drawable.ui_ic_info_filled, null) { showInfoDialog.value = true },
        pageId = PageId.AML_FORM_REGULATORY,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.profile_aml_button_continue),
                onClick = { navController.navigateTo(NavigationScreen.AmlCertification) },
            )
        },
    ) {
        AmlQuestionsContent(questions) { openQuestion(navController, it) }
    }
    if (showInfoDialog.value) {
        RbAlertDialog(
            title = stringResource(R.string.profile_aml_regulatory_title),
            text = stringResource(R.string.profile_aml_regulatory_info_text),
            button = stringResource(R.string.profile_aml_button_close),
            onClick = { showInfoDialog.value = false },
        )
    }
    logPageView(PageId.AML_FORM_REGULATORY)
}

/** Input questions are answered in place, so clicking them opens nothing. */
private fun openQuestion(navController: NavController, question: AmlQuestion) {
    if (question !is AmlQuestionInput) {
        ApplicationStepScreenData.currentAmlQuestion = question
        navController.navigate(NavigationScreen.AmlQuestion.route)
    }
}

/**
 * The client's personal data and identity document as the bank has them; a missing value shows
 * the empty-field text.
 */
@Composable
internal fun AmlPersonalDetailsContent(
    detail: ClientDetail?,
    address: ClientDetail.Address?,
    countries: Map<String, Country>,
    document: IdentityDocument?,
) {
    val missing = stringResource(R.string.profile_aml_regulatory_label_empty_field)
    Column {
        ListSubHeaderUDS(title = stringResource(R.string.profile_aml_personal_title))
        if (detail != null) {
            ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_name), detail.fullName.orEmpty()), showDivider = true)
            ListCellUDS(
                label = ListCellUDSLabel.CaptionLabel(
                    stringResource(R.string.profile_aml_label_birth),
                    detail.birthDate?.let { FormattingUtils.getMediumDate().format(it) } ?: missing,
                ),
                showDivider = true,
            )
            ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_birthnumber), detail.birthNumber ?: missing), showDivider = true)
            ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_birthplace), detail.birthCity ?: missing), showDivider = true)
            address?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_address), it.getThreeLineFormattedAddress(countries).orEmpty()), showDivider = true)
            }
            ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_citizenship), countries[detail.citizenship]?.localizedName ?: missing))
        }
        if (document != null) {
            ListSubHeaderUDS(title = stringResource(R.string.profile_aml_label_identity_card))
            if (document.isIdentityCard || document.isPassport) {
                ListCellUDS(
                    label = ListCellUDSLabel.CaptionLabel(
                        stringResource(R.string.profile_aml_label_identity_card_type),
                        stringResource(
                            if (document.isIdentityCard) R.string.profile_aml_label_identity_card_type_id
                            else R.string.profile_aml_label_identity_card_type_passport,
                        ),
                    ),
                    showDivider = true,
                )
            }
            ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_country), countries[document.issuerCountry]?.localizedName ?: missing), showDivider = true)
            ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_identity_card_number), document.identificationNo ?: missing), showDivider = true)
            document.issuer?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_issuer), it), showDivider = true)
            }
            ListCellUDS(
                label = ListCellUDSLabel.CaptionLabel(
                    stringResource(R.string.profile_aml_label_valid_to),
                    document.validTo?.let { FormattingUtils.getMediumDate().format(it) } ?: missing,
                ),
            )
        }
    }
}

/**
 * The regulatory questions with their answers; a warning above them while any is unanswered. With
 * [onQuestionClick] a choice question can be opened to answer it; without it the list is read-only.
 */
@Composable
internal fun AmlQuestionsContent(
    questions: List<AmlQuestion>,
    onQuestionClick: ((AmlQuestion) -> Unit)? = null,
) {
    Column {
        if (questions.any { !it.isAnswered() }) {
            ContainedCellUDS(primaryText = stringResource(R.string.profile_aml_regulatory_label_empty_questionnaire))
        }
        ListSubHeaderUDS(title = stringResource(R.string.profile_aml_regulatory_title))
        val shown = questions.filter { it.isValid }
        shown.forEachIndexed { index, question ->
            ListCellUDS(
                label = questionCaption(question)
                    ?.let { ListCellUDSLabel.CaptionLabel(stringResource(question.titleRes), it) }
                    ?: ListCellUDSLabel.Label(stringResource(question.titleRes)),
                trailing = if (onQuestionClick == null || question is AmlQuestionInput) null else ListCellUDSTrailing.Picker(),
                showDivider = index != shown.lastIndex,
                onClick = onQuestionClick?.let { click -> { click(question) } },
            )
        }
    }
}
