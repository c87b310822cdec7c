package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.input.base.TextInputState
import com.evnorix.rbcz.composable.common.components.AccountNumberInput
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextInput
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextNumberInput
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.BankInfo
import cz.rb.app.smartphonebanking.R

/**
 * Column content for the payment form. It shows, top to bottom, the target account, the message
 * for the recipient, the specific symbol and the variable symbol. Every value and callback is
 * fixed at construction, so new input reaches the screen only through a new instance built from
 * updated state. Null texts are shown as empty strings.
 */
internal class LopPaymentFormScreenContentLambda11
constructor(
    private val accountPrefix: String?,
    private val accountNumber: String?,
    private val accountBankCode: String?,
    private val bankInfoList: Array<BankInfo>,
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
    @Composable
    override fun invoke() {
        // The account input starts in view mode and is editable. It is always passed hasError =
        // false, so any account error comes from onValidate. The message allows up to 140
        // characters. The specific and variable symbols allow up to 10 characters each, always use
        // the default state and never get an error message.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                AccountNumberInput(
                    label = stringResource(id = R.string.payment_label_to_account),
                    accountPrefix = this@LopPaymentFormScreenContentLambda11.accountPrefix,
                    accountNumber = this@LopPaymentFormScreenContentLambda11.accountNumber,
                    bankCode = this@LopPaymentFormScreenContentLambda11.accountBankCode,
                    bankInfoList = this@LopPaymentFormScreenContentLambda11.bankInfoList,
                    initialViewMode = true,
                    recipientData = this@LopPaymentFormScreenContentLambda11.recipientData,
                    showRecipientButton = this@LopPaymentFormScreenContentLambda11.showRecipientButton,
                    imageName = stringResource(id = R.string.creditcard_lop_button_own_account),
                    isEditable = true,
                    hasError = false,
                    onChangeRecipientButton = this@LopPaymentFormScreenContentLambda11.onChangeRecipientButton,
                    onChangeAccountPrefix = this@LopPaymentFormScreenContentLambda11.onChangeAccountPrefix,
                    onChangeAccountNumber = this@LopPaymentFormScreenContentLambda11.onChangeAccountNumber,
                    onSelectBank = this@LopPaymentFormScreenContentLambda11.onChangeBankCode,
                    onChangeBankButton = this@LopPaymentFormScreenContentLambda11.onChangeBankCodeButton,
                    onValidate = this@LopPaymentFormScreenContentLambda11.onValidate
                )
                paymentTextInput(
                    value = this@LopPaymentFormScreenContentLambda11.messageForRecipient ?: "",
                    label = stringResource(id = R.string.payment_label_message_for_recipient),
                    errorMessage = this@LopPaymentFormScreenContentLambda11.errorMessageForRecipient,
                    maxChar = 140,
                    textInputState =
                        if (this@LopPaymentFormScreenContentLambda11.errorMessageForRecipient != null && this@LopPaymentFormScreenContentLambda11.errorMessageForRecipient.isNotBlank()
                        ) {
                            // Danger applies only when the error message is non-null and not
                            // blank. For example, "Too long" turns the field red.
                            TextInputState.Danger
                        } else {
                            // A null, empty or whitespace-only error message keeps the default
                            // look. Such a blank text is still passed on as errorMessage.
                            TextInputState.Default
                        },
                    onValueChanged = this@LopPaymentFormScreenContentLambda11.onMessageForRecipientChanged,
                    isEnabled = this@LopPaymentFormScreenContentLambda11.isMessageForRecipientEditable
                )
                val stringResource = stringResource(id = R.string.payment_label_specific_symbol)
                val ss = this@LopPaymentFormScreenContentLambda11.ss ?: ""
                paymentTextNumberInput(
                    value = ss,
                    label = stringResource,
                    maxChar = 10,
                    textInputState = TextInputState.Default,
                    onValueChanged = this@LopPaymentFormScreenContentLambda11.onSsChanged,
                    isEnabled = this@LopPaymentFormScreenContentLambda11.isSsEditable
                )
                val stringResource2 = stringResource(id = R.string.payment_label_variable_symbol)
                val vs = this@LopPaymentFormScreenContentLambda11.vs ?: ""
                paymentTextNumberInput(
                    value = vs,
                    label = stringResource2,
                    maxChar = 10,
                    textInputState = TextInputState.Default,
                    onValueChanged = this@LopPaymentFormScreenContentLambda11.onVsChanged,
                    isEnabled = this@LopPaymentFormScreenContentLambda11.isVsEditable
                )
            }
        )
    }
}
