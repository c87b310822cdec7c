/*
 * Renders the summary step of the RSTS application wizard, where the applicant reviews the
 * selected variant, personal details and offer documents before confirming. RstsStepSummary turns
 * each view model LiveData into Compose state and passes the values to RstsStep5Content inside
 * RstsStep, with a footer button that calls goToNextStep. RstsStep5Content builds the variant
 * section, then one or two personal blocks chosen by the shared application id, then the
 * documents. Rows are drawn with rowValueListItem. Small private helpers build characters at
 * runtime, which are used as the requireNotNull message and as text separators.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.RstsMinorWizard
import com.evnorix.rbcz.data.mch.model.RstsOfferParams
import com.evnorix.rbcz.data.mch.model.response.GetRstsOfferDocumentsResponse
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.localDateToDate
import cz.rb.app.smartphonebanking.R
import eu.inmite.android.fw.utils.IntentUtils

/**
 * Stateless layout for the summary. Every input is nullable because observeAsState yields null
 * until its LiveData emits, so sections are skipped or rows omitted while data is missing. The two
 * requireNotNull checks are the exception: they throw during composition instead of waiting.
 */
@Composable
private fun RstsStep5Content(
    rstsVariant: RstsOfferParams.RstsVariant?,
    stateSupport: Boolean?,
    clientDetail: ClientDetail?,
    minorWizardData: RstsMinorWizard?,
    address: ClientDetail.Address?,
    minorAddress: ClientDetail.Address?,
    countries: Map<String, Country>?,
    documents: List<GetRstsOfferDocumentsResponse.Document>?,
    onDocumentClick: (String) -> Unit
)
 {
     // The first header widget always shows the intro text. The variant rows are added to it only
     // once the variant is known.
     HeaderWidget(
         title = stringResource(R.string.applications_wizard_step05_rsts_heading),
         subtitle = null,
         size = WidgetHeaderSize.Large,
         content = {
             Column(
                 modifier = Modifier,
                 verticalArrangement = Arrangement.Top,
                 horizontalAlignment = Alignment.Start
             ) {

                 Text(
                     text = stringResource(R.string.applications_wizard_step05_rsts_text),
                     modifier = Modifier.padding(UnifiedDesignSystemTheme.spacing.regular),
                     style = UnifiedDesignSystemTheme.typography.body1,
                 )
                 if (rstsVariant != null) {
                     RstsPart(rstsVariant, stateSupport)
                 }

             }
         }
     )
     // The message is built at runtime and shared by both requireNotNull checks below, so either
     // failure reports the same text.
     val requiredMessage = String(decodeTextG((0x9dcd043 xor 0x5b27468c) - 125)).intern()
     // The id comes from the shared ApplicationStepScreenData object, not from a parameter. If it
     // is null, requireNotNull throws IllegalArgumentException while composing.
     val myApplicationId = requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) { requiredMessage }
     // An id of 40 selects the single-block path for the client alone. Any other id selects the
     // minor path, with a child block followed by a client block.
     if (myApplicationId == 40) {
         // The client's birth date is formatted with the medium date pattern. If it is null the
         // date row is dropped, not the whole block.
         PersonalPart(
             R.string.applications_wizard_step05_rsts_label_personal_details,
             clientDetail?.fullName,
             null,
             null,
             clientDetail?.birthDate?.let(FormattingUtils.getMediumDate()::format),
             clientDetail?.birthNumber,
             address,
             countries
         )
     } else {
         // On the minor path a missing wizard record or birth date throws, even though the other
         // minor fields are read null-tolerantly below.
         val birthDate = requireNotNull(minorWizardData?.birthDate) { requiredMessage }
         // The child's birth date is a string. It is parsed by Formatter.parseLocalDate, converted
         // to Date, then formatted. If parsing yields null, PersonalPart omits the birth date row.
         // This block uses the permanent address, not the contact address.
         PersonalPart(
             R.string.applications_wizard_step05_rsts_minors_label_personal_details_child,
             minorWizardData?.firstName,
             minorWizardData?.lastName,
             null,
             Formatter.parseLocalDate(birthDate)?.localDateToDate()?.let { date ->
                 FormattingUtils.getMediumDate().format(date)
             },
             minorWizardData?.birthNumber,
             minorAddress,
             countries
         )
         // Same client data as the single-block path, under a title resource specific to the minor
         // flow.
         PersonalPart(
             R.string.applications_wizard_step05_rsts_minors_label_personal_details,
             clientDetail?.fullName,
             null,
             null,
             clientDetail?.birthDate?.let(FormattingUtils.getMediumDate()::format),
             clientDetail?.birthNumber,
             address,
             countries
         )
     }
     // The documents header and the consent text below it appear only after the document list has
     // loaded.
     if (documents != null) {
         DocumentsPart(documents, onDocumentClick)
     }
 }

   /**
    * Entry composable for the step. By default the view model is obtained through Hilt for the
    * current navigation destination.
    */
   @Composable
 fun RstsStepSummary(
    navController: NavHostController,
    viewModel: RstsStepSummaryViewModel = hiltViewModel(),
    onNavigateToStep: (
        Int
    ) -> Unit,
    totalSteps: Int
 ) {
    // Each delegate starts as null and recomposes the screen when its LiveData posts a value.
    val minorWizardData by viewModel.minorWizardData.observeAsState()
    val rstsVariant by viewModel.variantData.observeAsState()
    val stateSupport by viewModel.stateSupportData.observeAsState()
    val clientDetail by viewModel.clientDetailData.observeAsState()
    // The contact address feeds the client blocks, and the permanent address feeds the child
    // block.
    val address by viewModel.contactAddressData.observeAsState()
    val minorAddress by viewModel.permanentAddressData.observeAsState()
    val countries by viewModel.countriesData.observeAsState()
    val documents by viewModel.documentsData.observeAsState()
    val context = LocalContext.current
    // Captures the current Context so that a document click opens its url through a view intent
    // built by IntentUtils.
    val onDocumentClick = { url: String ->
        val intent = IntentUtils.createViewIntent(url)
        context.startActivity(intent)
    }
      // RstsStep receives the title, the scrollable content and the footer. The confirm button
      // only calls goToNextStep; navigation to later steps is left to the view model and RstsStep.
      RstsStep(navController = navController, onNavigateToStep = onNavigateToStep, viewModel = viewModel, title = (stringResource (R.string.applications_wizard_step05_rsts_title)), totalSteps = totalSteps
          
      , content =  {
      RstsStep5Content(
          rstsVariant,
          stateSupport,
          clientDetail,
          minorWizardData,
          address,
          minorAddress,
          countries,
          documents,
          onDocumentClick
      )},
          footer = {
              ScaffoldSwiperButton(onClick = { viewModel.goToNextStep() },
                  text = stringResource(R.string.applications_wizard_step05_rsts_button_confirm)
              )
          }

      )
 }

/**
 * Returns a one-character array. The character code is the argument XORed with a fixed mask, cut
 * to 16 bits by toChar.
 */
private fun decodeTextB(i: Int): CharArray = charArrayOf((0xffffc404.toInt() xor i).toChar())

/**
 * Same single-character scheme as decodeTextB, with a different mask.
 */
private fun decodeTextC(i: Int): CharArray = charArrayOf((0x286e xor i).toChar())

/**
 * Builds a 24-character array from one argument. Only index 19 depends on the argument directly.
 * Every other entry is XORed from an entry already written, so all 24 slots are filled and none
 * keeps the default zero char.
 */
private fun decodeTextG(i: Int): CharArray {
    val charArray = CharArray(24)
    // Because every other slot chains back to this one, changing the caller's argument changes all
    // 24 characters.
    charArray[19] = (0xffff963c.toInt() xor i).toChar()
    charArray[5] = (charArray[19].code xor 0x1c).toChar()
    charArray[21] = (charArray[19].code xor 2).toChar()
    charArray[11] = (charArray[5].code xor 0x1e).toChar()
    charArray[7] = (charArray[21].code xor 8).toChar()
    charArray[18] = (charArray[21].code xor 0x4c).toChar()
    charArray[4] = (charArray[5].code xor 0x1b).toChar()
    charArray[8] = (charArray[21].code xor 0x4c).toChar()
    charArray[3] = (charArray[4].code xor 0x1c).toChar()
    charArray[10] = (charArray[7].code xor 5).toChar()
    // Index 6 reads index 10, which reads index 7. Moving this line above either of them would
    // read an unset zero char and change the result.
    charArray[6] = (charArray[10].code xor 4).toChar()
    charArray[12] = (charArray[19].code xor 0x1b).toChar()
    charArray[23] = (charArray[19].code xor 0x40).toChar()
    charArray[2] = (charArray[23].code xor 0x5f).toChar()
    charArray[16] = (charArray[18].code xor 0x41).toChar()
    charArray[22] = (charArray[18].code xor 0x4c).toChar()
    charArray[1] = (charArray[22].code xor 9).toChar()
    charArray[17] = (charArray[6].code xor 0x16).toChar()
    charArray[0] = (charArray[22].code xor 0x3e).toChar()
    charArray[9] = (charArray[0].code xor 0x24).toChar()
    charArray[13] = (charArray[12].code xor 0x10).toChar()
    charArray[14] = (charArray[13].code xor 0x45).toChar()
    charArray[15] = (charArray[0].code xor 0x25).toChar()
    charArray[20] = (charArray[0].code xor 0x27).toChar()
    return charArray
}

 /**
  * Renders the selected variant as label/value rows under a sub-header. Money rows show amount
  * with currency, and rate rows show a number followed by the annual percent suffix.
  */
 @Composable
 private fun RstsPart(
    rstsVariant: RstsOfferParams.RstsVariant,
    stateSupport: Boolean?
) {
        SeparatorUDS(size = SeparatorSize.MEDIUM)
        ListSubHeaderUDS(
            title = stringResource(R.string.applications_wizard_step05_rsts_label_selected_variant),
            size = ListSubHeaderSize.Large
        )
        // Amounts go through formatSigned with their own currency id, so each row shows the
        // currency its amount carries.
        rowValueListItem(
            labelText = stringResource(R.string.applications_wizard_step01_rsts_label_target_amount),
            valueText = FormattingUtils.formatSigned(
                rstsVariant.targetAmount.amount,
                rstsVariant.targetAmount.currencyId,
                true
            )
        )

        rowValueListItem(
            labelText = stringResource(R.string.applications_wizard_step01_rsts_label_monthly_deposit),
            valueText = FormattingUtils.formatSigned(
                rstsVariant.monthlyDeposit.amount,
                rstsVariant.monthlyDeposit.currencyId,
                true
            )
        )

        // Computed once per composition and reused between the number and the annual percent text
        // in every rate row.
        val separator = String(decodeTextB((0x4852e8eb xor 0xc152c95) - 90)).intern()

        rowValueListItem(
            labelText = stringResource(R.string.applications_wizard_step01_rsts_label_rate),
            valueText = FormattingUtils.formatAmount(rstsVariant.depositInterestRate) + separator + stringResource(R.string.applications_annual_percent)
        )

        rowValueListItem(
            labelText = stringResource(R.string.applications_wizard_step01_rsts_label_loan_rate),
            valueText = FormattingUtils.formatAmount(rstsVariant.loanInterestRate) + separator + stringResource(
                R.string.applications_annual_percent
            )
        )

        // The bonus rate row is shown only when the variant carries a discount. The raised
        // discount below follows the same rule on its own.
        rstsVariant.interestDiscount?.let {
            rowValueListItem(
                labelText = stringResource(R.string.applications_wizard_step01_rsts_label_bonus_rate),
                valueText = FormattingUtils.formatAmount(it) + separator + stringResource(
                    R.string.applications_annual_percent
                )
            )
        }

        rstsVariant.interestDiscountRaised?.let {
            rowValueListItem(
                labelText = stringResource(R.string.applications_wizard_step01_rsts_label_bonus_rate_raised),
                valueText = FormattingUtils.formatAmount(it) + separator + stringResource(
                    R.string.applications_annual_percent
                )
            )
        }

        rowValueListItem(
            labelText = stringResource(R.string.applications_wizard_step01_rsts_label_fee),
            valueText = FormattingUtils.formatSigned(
                rstsVariant.contractFee.amount, rstsVariant.contractFee.currencyId, true
            )
        )

        // A null value hides the row. True or false picks the yes or the no string.
        stateSupport?.let {
            rowValueListItem(
                labelText = stringResource(R.string.applications_wizard_step05_rsts_label_state_support),
                valueText = stringResource(
                    if (stateSupport) R.string.applications_wizard_step05_rsts_label_state_support_yes
                    else R.string.applications_wizard_step05_rsts_label_state_support_no
                )
            )
        }
}

/**
 * Lists the offer documents under a header. A click on a cell passes that document's url to
 * onDocumentClick, followed by the pre-contract consent text.
 */
@Composable
private fun DocumentsPart(
    documents: List<GetRstsOfferDocumentsResponse.Document>,
    onDocumentClick: (String) -> Unit
) {
    HeaderWidget(
        title = stringResource(R.string.applications_wizard_step05_rsts_label_documents),
        subtitle = null,
        size = WidgetHeaderSize.Large,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The divider is suppressed only on the last cell. For example, three documents
                // draw dividers under indices 0 and 1 only. An empty list leaves the header with
                // no cells.
                documents.forEachIndexed { index, document ->
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(
                            text = document.label
                        ),
                        leading = ListCellUDSLeading.Icon(
                            painterResource(R.drawable.ui_ic_document),
                            null
                        ),
                        trailing = ListCellUDSTrailing.Picker(), showDivider = documents.lastIndex != index, onListCellClick = {
                            onDocumentClick(document.url)
                        }

                    )
                }
            }
        }
    )
    // Always shown below the documents header, centred, in the secondary text colour.
    Text(
        text = stringResource(R.string.applications_wizard_step05_rsts_precontract_consent),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = UnifiedDesignSystemTheme.spacing.regular)
            .padding(horizontal = UnifiedDesignSystemTheme.spacing.regular),
        color = UnifiedDesignSystemTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = UnifiedDesignSystemTheme.typography.body1
    )
}

/**
 * Generic personal-details block. The name row is always drawn. The birth date, birth number and
 * address rows each appear only when their value is non-null.
 */
@Composable
private fun PersonalPart(
    @StringRes title: Int,
    firstName: String?,
    lastName: String?,
    fullName: String?,
    birthDate: String?,
    birthNumber: String?,
    address: ClientDetail.Address?,
    countries: Map<String, Country>?
) {
    HeaderWidget(
        title = stringResource(title),
        subtitle = null,
        size = WidgetHeaderSize.Large,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Every caller here passes null for fullName, so the fallback always runs. Missing
                // parts become empty strings. In the client blocks the full name arrives as
                // firstName and lastName is null, so the row shows the full name followed by the
                // joining character.
                fullName?.let {
                    rowValueListItem(
                        labelText = stringResource(R.string.applications_wizard_step05_rsts_label_name),
                        valueText = it
                    )
                } ?: rowValueListItem(
                    labelText = stringResource(R.string.applications_wizard_step05_rsts_label_name),
                    valueText = firstName.orEmpty() + String(decodeTextC((0x7630d2b6 xor 0x2b3df559) + 95)).intern() + lastName.orEmpty()
                )

                // The value arrives already formatted by the caller, so it is shown as is.
                birthDate?.let {
                    rowValueListItem(
                        labelText = stringResource(R.string.applications_wizard_step02_rsts_label_dob),
                        valueText = it
                    )
                }

                birthNumber?.let {
                    rowValueListItem(
                        labelText = stringResource(R.string.applications_wizard_step02_rsts_label_birth_number),
                        valueText = it
                    )
                }

                // The address is rendered through getThreeLineFormattedAddress, which receives the
                // countries map as passed, possibly null while it loads.
                address?.let {
                    rowValueListItem(
                        labelText = stringResource(
                            R.string.applications_wizard_step02_rsts_label_contact_address
                        ),
                        valueText = it.getThreeLineFormattedAddress(countries)
                    )
                }
            }
        }
    )
}
