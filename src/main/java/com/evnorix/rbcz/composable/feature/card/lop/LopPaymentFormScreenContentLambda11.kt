/*
 * Builds the payment form body as a composable () -> Unit. It lays out a top-aligned,
 * start-aligned column holding the recipient account input, then the message for the recipient,
 * then the specific symbol and variable symbol fields. Every value shown is fixed when the
 * instance is built, and every edit leaves only through the matching callback. For an edit to show
 * up, a new instance has to be built from the updated values. A null text value shows as an empty
 * field, so null and "" look the same on screen.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputState
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import com.evnorix.rbcz.composable.feature.payment.base.components.RecipientAccountInput
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.BankInfo
import cz.rb.app.smartphonebanking.R

/**
 * The constructor takes plain values, not state holders, so one instance always renders exactly
 * what it was given. The three editable flags only set whether each text field is enabled; they do
 * not change its value or state. The account callbacks, the bank code button, onValidate and
 * showRecipientButton pass straight through to RecipientAccountInput unchanged.
 */
internal class LopPaymentFormScreenContentLambda11
constructor(
    private val accountPrefix: String?,
    private val accountNumber: String?,
    private val accountBankCode: String?,
    private val bankInfoList: Array<BankInfo>?,
    private val recipientData: RecipientData?,
    private val showRecipientButton: Boolean,
    private val onChangeRecipientButton: () -> Unit,
    private val onChangeAccountPrefix: (String) -> Unit,
    private val onChangeAccountNumber: (String) -> Unit,
    private val onChangeBankCode: (String) -> Unit,
    private val onChangeBankCodeButton: () -> Unit,
    private val onValidate: () -> AccountNumberValidationResult,
    private val messageForRecipient: String?,
    private val errorMessageForRecipient: String?,
    private val onMessageForRecipientChanged: (String) -> Unit,
    private val isMessageForRecipientEditable: Boolean,
    private val ss: String?,
    private val onSsChanged: (String) -> Unit,
    private val isSsEditable: Boolean,
    private val vs: String?,
    private val onVsChanged: (String) -> Unit,
    private val isVsEditable: Boolean
) : @Composable () -> Unit {
    // The account input always gets bankCodeReadOnly = false and loading = false, and its
    // recipient button label comes from a string resource. All three text inputs fill the full
    // width. The two symbol fields request a numeric keyboard, but in this code maxLength is the
    // only limit placed on what is typed into them.
    @Composable
    override fun invoke() {
        // The account input is editable; any account error comes from onValidate. The own-account
        // button shows only with showRecipientButton. The message allows up to 140
        // characters. The specific and variable symbols allow up to 10 characters each, always use
        // the default state and never get an error message.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                RecipientAccountInput(
                    recipientData = this@LopPaymentFormScreenContentLambda11.recipientData,
                    accountPrefix = this@LopPaymentFormScreenContentLambda11.accountPrefix,
                    accountNumber = this@LopPaymentFormScreenContentLambda11.accountNumber,
                    accountBankCode = this@LopPaymentFormScreenContentLambda11.accountBankCode,
                    bankCodeReadOnly = false,
                    bankInfoList = this@LopPaymentFormScreenContentLambda11.bankInfoList,
                    loading = false,
                    onChangeRecipient = this@LopPaymentFormScreenContentLambda11.onChangeRecipientButton,
                    onPrefixChange = this@LopPaymentFormScreenContentLambda11.onChangeAccountPrefix,
                    onNumberChange = this@LopPaymentFormScreenContentLambda11.onChangeAccountNumber,
                    onBankCodeChange = this@LopPaymentFormScreenContentLambda11.onChangeBankCode,
                    onBankCodeButton = this@LopPaymentFormScreenContentLambda11.onChangeBankCodeButton,
                    onValidate = this@LopPaymentFormScreenContentLambda11.onValidate,
                    showRecipientButton = this@LopPaymentFormScreenContentLambda11.showRecipientButton,
                    recipientButtonText = stringResource(id = R.string.creditcard_lop_button_own_account),
                )
                TextInputUDS(
                    value = this@LopPaymentFormScreenContentLambda11.messageForRecipient ?: "",
                    label = stringResource(id = R.string.payment_label_message_for_recipient),
                    modifier = Modifier.fillMaxWidth(),
                    message = this@LopPaymentFormScreenContentLambda11.errorMessageForRecipient?.let { TextInputMessage.ErrorMessage(it, null) },
                    maxLength = 140,
                    state =
                        if (this@LopPaymentFormScreenContentLambda11.errorMessageForRecipient != null && this@LopPaymentFormScreenContentLambda11.errorMessageForRecipient.isNotBlank()
                        ) {
                            // Danger is used only when the error text is non-null and contains at
                            // least one non-blank character; for example "Too long" leads here.
                            TextInputState.Danger
                        } else {
                            // A null, empty or blank error such as "  " leads here. The message
                            // argument above still wraps any non-null string, blank ones included,
                            // in an ErrorMessage, because state and message are chosen by separate
                            // checks.
                            TextInputState.Default
                        },
                    onValueChange = this@LopPaymentFormScreenContentLambda11.onMessageForRecipientChanged,
                    enabled = this@LopPaymentFormScreenContentLambda11.isMessageForRecipientEditable
                )
                val stringResource = stringResource(id = R.string.payment_label_specific_symbol)
                val ss = this@LopPaymentFormScreenContentLambda11.ss ?: ""
                TextInputUDS(
                    value = ss,
                    label = stringResource,
                    modifier = Modifier.fillMaxWidth(),
                    maxLength = 10,
                    state = TextInputState.Default,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    onValueChange = this@LopPaymentFormScreenContentLambda11.onSsChanged,
                    enabled = this@LopPaymentFormScreenContentLambda11.isSsEditable
                )
                val stringResource2 = stringResource(id = R.string.payment_label_variable_symbol)
                val vs = this@LopPaymentFormScreenContentLambda11.vs ?: ""
                TextInputUDS(
                    value = vs,
                    label = stringResource2,
                    modifier = Modifier.fillMaxWidth(),
                    maxLength = 10,
                    state = TextInputState.Default,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    onValueChange = this@LopPaymentFormScreenContentLambda11.onVsChanged,
                    enabled = this@LopPaymentFormScreenContentLambda11.isVsEditable
                )
            }
        )
    }
}
