package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.ButtonContained
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.SwipeButtonContained
import com.evnorix.rbcz.composable.common.dialog.ConfirmationDialog
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import cz.rb.app.smartphonebanking.R

@Composable
private fun PaymentSummaryScreen(
    navController: NavHostController,
    loading: Boolean? = null,
    title: String? = null,
    alertMessage: String? = null,
    alertInfoStyle: Boolean = false,
    contentTitle: String? = null,
    sourceAccount: BankAccountWithCurrency? = null,
    targetAccountNumber: String? = null,
    recipientName: String? = null,
    shouldShowConversionDialog: Boolean = false,
    targetAccountContent: (@Composable () -> Unit)? = null,
    conversionInfo: PaymentConversionInfoResponse? = null,
    paymentNameContent: (@Composable () -> Unit)? = null,
    mainWidgetAdditionalContent: (@Composable () -> Unit)?,
    otherWidgetsContent: (@Composable () -> Unit)? = null,
    remainingBalanceContent: (@Composable () -> Unit)? = null,
    continueButtonText: String? = null,
    continueButtonWithSwipe: Boolean = false,
    customRecipientCaption: Int? = null,
    pageId: PageId = PageId.EMPTY,
    onContinue: () -> Unit
) {
    // The caller's title takes precedence over the default summary header and is also used as the
    // page name.
    val screenTitle = title ?: stringResource(R.string.payment_summary_header)
    // This is computed once when the screen enters composition and is not recalculated if a
    // different sourceAccount is passed later.
    val sourceAccountLabel = remember { sourceAccount.accountCurrencyLabel() }
    // rememberSaveable keeps the dialog and swipe-reset state across configuration changes and
    // process recreation.
    var showConversionDialog by rememberSaveable { mutableStateOf(false) }
    var resetSwipeButton by rememberSaveable { mutableStateOf(false) }

    RbScaffold(
        showTopBar = true,
        showCloseButton = false,
        controller = navController,
        pageName = screenTitle,
        showLoadingSpinner = loading ?: false,
        background = PageBackgroundColor.SurfaceBackground,
        pageId = pageId,
        contentBottomSection = {
            val bottomButtonText =
                continueButtonText ?: stringResource(R.string.payment_button_confirm)
            if (conversionInfo?.usedRate != null || continueButtonWithSwipe) {
                SwipeButtonContained(
                    text = bottomButtonText,
                    shouldResetSwipe = resetSwipeButton,
                    onContinue = {
                        // A conversion payment is confirmed through the dialog first
                        if (conversionInfo != null && shouldShowConversionDialog) {
                            // Clearing the flag here means the true set on dialog dismissal is a
                            // new change each time, so the swipe can be reset again after every
                            // dismissal.
                            resetSwipeButton = false
                            showConversionDialog = true
                        } else {
                            onContinue()
                        }
                    }
                )
            } else {
                ButtonContained(text = bottomButtonText, onClick = onContinue)
            }
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column {
                alertMessage?.let {
                    ContainedCellUDS(
                        style = if (alertInfoStyle) ContainedCellUDSDefaults.infoStyle() else ContainedCellUDSDefaults.alertStyle(),
                        text = alertMessage
                    )
                }
                PaymentCard(
                    showDivider = false,
                    title = contentTitle ?: stringResource(R.string.payment_summary_label),
                    headerSize = WidgetHeaderSize.Large,
                    actionButton = ActionSlot.TextAction(
                        stringResource(R.string.payment_summary_button_edit),
                        { navController.popBackStack() }
                    )
                ) {
                    SummaryContent(
                        paymentNameContent = paymentNameContent,
                        sourceAccount = sourceAccount,
                        sourceAccountLabel = sourceAccountLabel,
                        targetAccountContent = targetAccountContent,
                        customRecipientCaption = customRecipientCaption,
                        recipientName = recipientName,
                        targetAccountNumber = targetAccountNumber,
                        mainWidgetAdditionalContent = mainWidgetAdditionalContent
                    )
                }
                otherWidgetsContent?.let { it() }
                conversionInfo?.let { ConversionInfoSection(conversionInfoResponse = conversionInfo) }
            }
            // A conversion payment shows its conversion section instead of a remaining balance.
            // Custom balance content replaces the default caption.
            if (conversionInfo == null) {
                if (remainingBalanceContent != null) {
                    remainingBalanceContent()
                } else {
                    RemainingBalanceInfo()
                }
            }
        }
    }

    // The dialog sits outside the scaffold so it is drawn over the whole screen. Confirming closes
    // it and continues. Dismissing closes it and asks the swipe button to reset.
    if (showConversionDialog) {
        ConfirmationDialog(
            dialogTitle = stringResource(R.string.payment_summary_conversion_title),
            dialogText = stringResource(R.string.payment_summary_conversion_text),
            confirmButtonText = stringResource(R.string.payment_summary_conversion_button_confirm),
            dismissButtonText = stringResource(R.string.payment_summary_conversion_button_back),
            onConfirmButton = {
                showConversionDialog = false
                onContinue()
            },
            onDismissButton = {
                showConversionDialog = false
                resetSwipeButton = true
            }
        )
    }
}

@Composable
private fun RemainingBalanceInfo() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SpaceTokens.Space200),
        text = "(Pop-up window) This is an estimated balance as of date".toSpannableString(),
        style = AppTypography.Caption2Regular(colors = AppColors(mch = RbChTheme.mch)),
        color = RbChTheme.mch.colorGreyscalesLeadingIcon
    )
}

@Composable
fun ConversionInfoSection(
    conversionInfoResponse: PaymentConversionInfoResponse,
    shouldShowDetailText: Boolean = false
) {
    Column(
        modifier = Modifier
            .padding(SpaceTokens.Space050)
            .padding(bottom = SpaceTokens.Space050),
        verticalArrangement = Arrangement.spacedBy(SpaceTokens.Space050),
        horizontalAlignment = Alignment.Start
    ) {
        // The extra detail block is built only on request. By default only the response text is
        // shown.
        val detailText = if (shouldShowDetailText) {
            """|Kurz k datu ${conversionInfoResponse.rateDate()} je záloha 
${conversionInfoResponse.contractReference?.subSequence(3, 11)} č. ${conversionInfoResponse.contractReference?.let {
                it.subSequence(11, it.length)
            }}
Example Corp, a.s.
| 0 pro EUR (${conversionInfoResponse.originatingCurrency})
| ${conversionInfoResponse.rateTypeId} (1,00000000)
"""
        } else {
            null
        }
        Text(
            text = conversionInfoResponse.text.toSpannableString(),
            style = AppTypography.Body2Regular(colors = AppColors(mch = RbChTheme.mch))
        )
        if (detailText != null) {
            Text(
                text = detailText,
                style = AppTypography.Body2Regular(colors = AppColors(mch = RbChTheme.mch))
            )
        }
    }

}

private fun PaymentConversionInfoResponse.rateDate(): String {
    // The date comes from the first rate only. The dash placeholder is used when rates is null or
    // that rate has no date.
    return rates?.get(0)?.rateDate ?: "---------"
}

@Composable
private fun SummaryContent(
    paymentNameContent: (@Composable () -> Unit)?,
    sourceAccount: BankAccountWithCurrency?,
    sourceAccountLabel: String,
    customRecipientCaption: Int?,
    recipientName: String?,
    targetAccountNumber: String?,
    targetAccountContent: (@Composable () -> Unit)?,
    mainWidgetAdditionalContent: @Composable (() -> Unit)?
) {
    paymentNameContent?.let { it() }
    // it() returns Unit, never null, so VendorInfo is shown only when targetAccountContent is
    // null.
    targetAccountContent?.let {
        it()
    } ?: VendorInfo(
        caption = stringResource(
            customRecipientCaption ?: R.string.payment_summary_auction_to
        ),
        title = recipientName,
        supportingText = targetAccountNumber
    )
    mainWidgetAdditionalContent?.let { it() }
}

private fun BankAccountWithCurrency?.accountCurrencyLabel(): String {
    return this?.let {
        val remainingBalance = accountBalanceAvailable
        val currency = accountCurrency
        // The label needs both a balance and a non-empty currency, e.g. 1500 and "CZK" give "1500
        // CZK". A null account, a null balance or a null or empty currency gives "".
        if (remainingBalance != null && currency?.isNotEmpty() == true) {
            "$remainingBalance $currency"
        } else ""
    } ?: ""
}

/**
 * conversionInfo is null here, so the swipe calls onContinue directly even though
 * shouldShowConversionDialog is true.
 */
@Preview(showBackground = true)
@Composable
private fun SummaryScreenPreview() {
    val controller = rememberNavController()
    PaymentSummaryScreen(
        navController = controller,
        sourceAccount = getSampleAccounts()[0],
        recipientName = "",
        targetAccountNumber = "",
        conversionInfo = null,
        mainWidgetAdditionalContent = null,
        onContinue = {

        },
        shouldShowConversionDialog = true,
        customRecipientCaption = R.string.payment_summary_captionpamdt,
        continueButtonWithSwipe = true
    )
}
