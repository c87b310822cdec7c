/*
 * Renders the payment summary rows in a column. It draws an optional name block, the source
 * account row, the target section, then the extra widget content. The target section comes either
 * from the supplied composable or, when that is null, from the recipient fields. The target text
 * falls back from targetAccountNumber to the full address of the shared
 * PaymentScreenData.paymentResponse, then to an empty string.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

import cz.rb.app.smartphonebanking.R

class PaymentSummaryContent(
    private val paymentNameContent: (@Composable () -> Unit)?,
    private val sourceAccountLabel: String,
    private val sourceAccount: BankAccountWithCurrency?,
    private val targetAccountContent: (@Composable () -> Unit)?,
    private val recipientName: String?,
    @StringRes private val customRecipientCaption: Int?,
    private val targetAccountNumber: String?,
    private val mainWidgetAdditionalContent: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        paymentNameContent?.invoke()

        // The source row always appears; its caption is empty when sourceAccount is null.
        ListCellUDSLocalized(
            label = createLabel(stringResource(id = R.string.payment_label_from_account)),
            trailing = ListCellUDSTrailing.CaptionLabel(
                text = RichText(sourceAccountLabel),
                caption = RichText(
                    text = sourceAccount
                        ?.formattedAccountNumberWithBankCode
                        ?: "",
                ),
            ),
            wrapsTrailingContentOnEveryLine = true,
        )

        targetAccountContent?.invoke()

        // A supplied target block replaces both recipient variants below, so only one target
        // rendering is drawn.
        if (targetAccountContent == null) {
            // Without a recipient name or caption only the target account number is shown
            if (!recipientName.isNullOrEmpty() || customRecipientCaption != null) {
                ListCellUDSLocalized(
                    label = createLabel(stringResource(id = R.string.payment_label_to_account)),
                    trailing = ListCellUDSTrailing.CaptionLabel(
                        text = customRecipientCaption
                            ?.let { RichText(stringResource(it)) }
                            ?: RichText(recipientName ?: ""),
                        caption = RichText(
                            text = targetAccountNumber
                                ?: PaymentScreenData.paymentResponse
                                    ?.getFullAddress()
                                ?: ""
                        ),
                    ),
                    wrapsTrailingContentOnEveryLine = true,
                )
            } else {
                // A single long-text row holding only the account number or address, used when
                // there is no recipient name and no custom caption.
                PaymentSummaryGenericLongTextField(
                    correctAlign = true,
                    label = stringResource(id = R.string.payment_label_to_account),
                    value = targetAccountNumber
                        ?: PaymentScreenData.paymentResponse
                            ?.getFullAddress()
                        ?: "",
                )
            }
        }

        // Drawn last in every case, whichever target branch ran.
        mainWidgetAdditionalContent()
    }
}
