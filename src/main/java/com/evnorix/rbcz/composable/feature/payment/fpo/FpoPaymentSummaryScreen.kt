/*
 * Renders the summary step of a foreign (FPO) payment, or backs out of it when the view model
 * reports that the bank branch lookup failed. In the normal case, it fills the slots of the shared
 * PaymentSummaryScreen: the target account, the payment reason, the due date, a fees row, a
 * beneficiary card and a bank card. A SEPA flag picks the title, the fee text and the page ID. A
 * second flag, which also reads the global FpoPaymentScreenData.bankCodeFormat, picks the bank
 * label and value. Continue navigates to the certification route.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericLongTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryDueDateField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummarySpacer
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryMessageForRecipientField
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import cz.rb.app.smartphonebanking.R

/**
 * Entry composable; it chooses between the back-out path and the real content on every
 * recomposition.
 */
@Composable
fun FpoPaymentSummaryScreen(
    controller: NavHostController,
    model: FpoPaymentSummaryViewModel = hiltViewModel()
) {
    // Before bankBranchFailed first emits, observeAsState yields null, which counts as false, so
    // the content is shown until a failure arrives.
    val bankInfoFailed = model.bankBranchFailed.observeAsState().value ?: false
    if (bankInfoFailed) {
        RbScaffoldEmptyScreen(title = stringResource(id = R.string.payment_summary_header))
        // With the Unit key, the pop runs once while this branch stays in composition, not on each
        // recomposition. Meanwhile the empty scaffold keeps the summary header on screen.
        LaunchedEffect(Unit) {
            popBackStackTo(navController = controller, route = NavigationScreen.FpoPayment.route)
        }
    } else {
        PaymentScreenContent(controller, model)
    }
}

/**
 * Every summary slot reads the data snapshot and flags computed at the top of this function.
 */
@Composable
private fun PaymentScreenContent(controller: NavHostController, model: FpoPaymentSummaryViewModel = hiltViewModel()) {
    // The payment data is fetched again on every recomposition, and the SEPA, fee, beneficiary and
    // bank values are read from it.
    val data = model.copyPaymentData()
    val beneficiaryAccount = model.getAdditionalInfo()
    // This stays null until the branch lookup emits, and the bank card then falls back to the
    // unknown text.
    val bankBranchInfo by model.bankBranchInfo.observeAsState()
    // The balance or conversion notice, shown as the screen's alert.
    val alertMessage: String? by model.getErrorMessage2().observeAsState()
    // SEPA is decided by an exact match of the form type the bank detected (kept in branchName)
    // against a constant rebuilt at run time, so any other form takes the non-SEPA heading, fee and
    // page ID branches.
    val isSepa = data.branchName == String(decodeSepaBankCode((0x6bb9c6a1 xor 0x40b3d73e) - 4)).intern()

    // This can only be true for non-SEPA payments: a SEPA payment gives false whatever the bank
    // code format is, and a non-SEPA SWIFT-format code also gives false.
    val nationalOutOfSepa = !isSepa && FpoPaymentScreenData.bankCodeFormat == FpoBankCodeFormatType.NonSwift

    PaymentSummaryScreen(
        navController = controller,
        viewModel = model,
        alertMessage = alertMessage,
        title = stringResource(if (isSepa) R.string.FPO_payment_summary_heading_sepa else R.string.FPO_payment_summary_heading_fpo) ,
        targetAccountContent = {
            PaymentSummaryGenericLongTextField(true, stringResource(R.string.payment_label_to_account), beneficiaryAccount)
        },
        mainWidgetAdditionalContent = {

            PaymentSummarySpacer()
            PaymentSummaryMessageForRecipientField(label = stringResource(R.string.FPO_payment_form_label_payment_reason))
            PaymentSummaryDueDateField()

            val openDetails = stringResource(R.string.fpo_payment_detail_label_fee)
            val feesDetails = if (isSepa || (data.chargesType == FpoChargesType.SHA)) {
                // SEPA payments take the SHA fee text whatever chargesType holds. For non-SEPA
                // payments, SHA and BEN choose their own text, and every other value, null
                // included, falls to the OUR text.
                val label = stringResource(R.string.FPO_payment_picker_fees_sha)
                // Each of the six suffix characters is set from one seed constant or from a
                // character already assigned earlier, so the statements must keep this order.
                val suffix = CharArray(6)
                suffix[3] = (0xf60 xor 0xf28).toChar()
                suffix[5] = (suffix[3].code xor 0x61).toChar()
                suffix[0] = (suffix[3].code xor 0x68).toChar()
                suffix[2] = (suffix[3].code xor 0x1b).toChar()
                suffix[1] = (suffix[3].code xor 0x60).toChar()
                suffix[4] = (suffix[5].code xor 0x68).toChar()
                // The label from resources is joined with the built suffix into the value shown in
                // the fees row.
                label + String(suffix).intern()
            } else if (data.chargesType == FpoChargesType.BEN) {
                // Same construction with a different seed and chain, giving the suffix for the BEN
                // text.
                val label = stringResource(R.string.FPO_payment_picker_fees_ben)
                val suffix = CharArray(6)
                suffix[3] = (0xffffc805.toInt() xor 0xffffc840.toInt()).toChar()
                suffix[0] = (suffix[3].code xor 0x65).toChar()
                suffix[4] = (suffix[3].code xor 0xb).toChar()
                suffix[2] = (suffix[0].code xor 0x62).toChar()
                suffix[1] = (suffix[0].code xor 8).toChar()
                suffix[5] = (suffix[0].code xor 9).toChar()
                label + String(suffix).intern()
            } else {
                // Fallback branch; it builds its suffix the same way from its own seed.
                val label = stringResource(R.string.FPO_payment_picker_fees_our)
                val suffix = CharArray(6)
                suffix[3] = (0x7f93 xor 0x7fc6).toChar()
                suffix[1] = (suffix[3].code xor 0x7d).toChar()
                suffix[2] = (suffix[1].code xor 0x67).toChar()
                suffix[4] = (suffix[3].code xor 7).toChar()
                suffix[0] = (suffix[2].code xor 0x6f).toChar()
                suffix[5] = (suffix[1].code xor 1).toChar()
                label + String(suffix).intern()
            }
            PaymentSummaryGenericField(openDetails, feesDetails, false)
        },
        otherWidgetsContent = {
            PaymentCard(
                title = stringResource(R.string.fpo_payment_detail_label_beneficiary),
                headerSize = WidgetHeaderSize.Large,
            ) {
                // The names are reused from the fees row. A null payeeAccount shows as empty text,
                // with no unknown fallback as the bank card has.
                val openDetails = stringResource(R.string.fpo_payment_detail_label_to_name)
                val feesDetails = data.payeeAccount.orEmpty()

                PaymentSummaryGenericField(openDetails, feesDetails)
            }
            PaymentCard(
                title = stringResource(R.string.FPO_payment_form_label_bank),
                headerSize = WidgetHeaderSize.Large,
            ) {
                // For a national out-of-SEPA payment, the card shows the looked-up branch name
                // under the bank label. Otherwise it shows data.notes under the SWIFT label.
                val unknown = stringResource(R.string.app_unknown)
                val bankLabel = stringResource(if (nationalOutOfSepa) R.string.FPO_payment_form_label_bank else R.string.FPO_payment_form_label_swift)
                val bankValue = if (nationalOutOfSepa) bankBranchInfo?.name else data.notes

                // Both a null and an empty value show the app's unknown text instead of a blank
                // field.
                PaymentSummaryGenericField(bankLabel, if (bankValue.isNullOrEmpty()) unknown else bankValue)
            }
        },
        pageId = if (isSepa) PageId.APP_ACCOUNTS_FPO_SEPA_NEWPAYMENT_SUMMARY else PageId.APP_ACCOUNTS_FPO_NEWPAYMENT_SUMMARY,
        onContinue = { controller.navigate(NavigationScreen.FpoPaymentCertification.route) }
    )
}

// Rebuilds the form type that marks a SEPA payment (the details screen checks the same one).
internal fun decodeSepaBankCode(i: Int): CharArray {
    // The result depends only on i: index 2 comes from i, index 3 from index 2, and indexes 0 and
    // 1 from index 3, so the assignments must stay in this order.
    val cArr = CharArray(4)
    cArr[2] = (0x11cb xor i).toChar()
    cArr[3] = (cArr[2].code xor 17).toChar();
    cArr[0] = (cArr[3].code xor 18).toChar();
    cArr[1] = (cArr[3].code xor 4).toChar()
    return cArr
}
