/*
 * Shows a PayMe QR screen: a card with a heading, a QR bitmap as wide as the available space and a
 * summary of the payment fields, with Close and Share buttons in the footer. PayMeQrScreen
 * observes the view model's error, bitmap and share-completed LiveData, then passes plain values
 * and view model callbacks down to the private builders. The QR builder asks the view model for a
 * bitmap in pixels once the width is known, and the share button stays in its loading state until
 * a bitmap exists. After a share completes, the next resume closes the screen through onClose,
 * which, like the system back action, defaults to the payments intro. An error flag replaces the
 * whole screen with an error page whose only button closes it.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericLongTextField
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.loader.SpinnerSize
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummarySpacer
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummarySsField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryAmountField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryCsField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryMessageForRecipientField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryVsField
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal

/**
 * Both default callbacks go to the payments intro; callers can override the close and back
 * actions, whether the scaffold shows an up arrow, and the title and header string resources.
 */
@Composable
fun PayMeQrScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PayMeQrViewModel = hiltViewModel(),
    onSystemBackup: () -> Unit = { navigateToPaymentsIntro(navController) },
    onClose: () -> Unit = { navigateToPaymentsIntro(navController) },
    navigateUp: Boolean = true,
    @StringRes titleResId: Int = R.string.account_other_payme_title,
    @StringRes headerResId: Int = R.string.account_other_payme_qr_text
) {
    // errorFlag and shareCompleted read as false until their LiveData emits; qrBitmap reads as
    // null, which the body shows as a spinner and a loading share button.
    val errorState = viewModel.errorFlag.observeAsState(initial = false)
    val qrState = viewModel.qrBitmap.observeAsState()
    val shareCompletedState = viewModel.shareCompleted.observeAsState(initial = false)

    // Close the screen once the user comes back after the share has finished
    var doneState by remember { mutableStateOf(false) }
    // The lambda reads shareCompletedState when the event arrives, so only a resume after the
    // share flag became true sets doneState; earlier resumes are ignored.
    initLifecycleEventObserver(onEvent = {
        if (Lifecycle.Event.ON_RESUME == it && shareCompletedState.value) {
            doneState = true
        }
    })

    // Keyed on doneState, the effect restarts when the flag flips to true and calls onClose from a
    // coroutine instead of from inside the lifecycle callback.
    LaunchedEffect(doneState) { if (doneState) onClose() }

    val title = stringResource(titleResId)
    val header = stringResource(headerResId)

    buildPayMeQrBody(
        navController = navController,
        isDarkMode = isDarkMode,
        onSystemBackup = onSystemBackup,
        navigateUp = navigateUp,
        title = title,
        header = header,
        isError = errorState.value,
        qr = qrState.value,
        onGenerate = viewModel::generateQrCode,
        onShare = viewModel::shareQrCode,
        onClose = onClose
    )
}

@Composable
private fun buildPayMeQrBody(
    navController: NavHostController,
    isDarkMode: Boolean,
    onSystemBackup: (() -> Unit)? = null,
    navigateUp: Boolean,
    title: String,
    header: String,
    isError: Boolean,
    qr: Bitmap?,
    onGenerate: (Int) -> Unit,
    onShare: (Context) -> Unit,
    onClose: () -> Unit
) {
    // While errorFlag is true the scaffold is not composed, so no QR generation request is sent
    // and no summary is built.
    return if (!isError) {
        RbScaffold(
            loading = false,
            navController = navController,
            navigateUp = navigateUp,
            onSystemBackButton = onSystemBackup,
            title = title,
            footer = { buildQrActionButtons(qr = qr, onShare = onShare, onClose = onClose) },
            backgroundColor = PageBackgroundColor.SurfaceBackground,
            pageId = PageId.PAYME_QR,
            content = {
                PaymentCard(content = {
                    buildHeading(header = header)
                    buildQrCode(qr = qr, onGenerate = onGenerate)
                    buildPaymentSummary()
                })
            }
        )
    } else {
        // This page always uses the PayMe title resource rather than titleResId, and its single
        // button runs the same onClose as the footer's Close button.
        ErrorScreenWithFooterButtons(
            isDarkMode = isDarkMode,
            title = stringResource(R.string.account_other_payme_title),
            message = stringResource(R.string.message_error),
            primaryButtonText = stringResource(R.string.certification_button_close),
            onPrimaryButtonClick = onClose
        )
    }
}

@Composable
private fun buildQrActionButtons(qr: Bitmap?, onShare: (Context) -> Unit, onClose: () -> Unit) {
    // The context is captured during composition because the share click runs outside composition
    // and still needs to pass one to onShare.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScaffoldSubButton(
            text = stringResource(R.string.button_close),
            onClick = onClose
        )
        ScaffoldMainButton(
            text = stringResource(R.string.account_other_payme_qr_button_share),
            buttonState = if (qr == null) {
                ButtonState.Loading
            } else {
                ButtonState.Default
            },
            onClick = { onShare(context) }
        )
    }
}

@Composable
private fun buildHeading(modifier: Modifier = Modifier, header: String) {
    Text(
        text = header,
        modifier = modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.large()),
        style = UnifiedDesignSystemTheme.typography.heading(),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun buildQrCode(modifier: Modifier = Modifier, qr: Bitmap?, onGenerate: (Int) -> Unit) {

    // The QR is a square whose side equals the full available width taken from the incoming
    // constraints.
    BoxWithConstraints(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        val density = LocalDensity.current
        val qrSize = maxWidth
        // Converted to whole pixels because generation takes a pixel size; for example, 320 dp at
        // density 2.75 gives 880 px.
        val qrSizePx = with(density) { qrSize.roundToPx() }

        // Keyed on the dp width, so a new width sends a fresh generation request, while
        // recompositions at the same width do not.
        LaunchedEffect(qrSize) { onGenerate(qrSizePx) }

        if (qr != null) {
            Image(
                bitmap = qr.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .size(qrSize)
                    .clip(UnifiedDesignSystemTheme.shapes.medium())
            )
        } else {
            // The placeholder keeps the same square size, so the layout does not shift when the
            // bitmap arrives.
            Box(Modifier.size(qrSize), contentAlignment = Alignment.Center) {
                SpinnerUDS(size = SpinnerSize.Big)
            }
        }
    }
}

@Composable
private fun buildPaymentSummary() {
    val data = PayMeQrScreenData

    // Counts how many of the four optional text fields are non-blank; null and whitespace-only
    // values both count as absent.
    val messageSubFieldCount = listOf(data.note, data.payerName, data.payeeName, data.message)
        .count { !it.isNullOrBlank() }

    var currentCount = 0
    // Each summary field after the amount takes the next count and shows a divider only while that
    // count is still within totalCount. With an amount of 100, a note and a message set and both
    // names blank, totalCount is 3. The account and note fields get dividers (counts 2 and 3); the
    // blank payer name takes no count and the payee field (4) gets no divider.
    val totalCount = messageSubFieldCount + if ((data.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO) 1 else 0

    PaymentSummarySpacer()
    // A null amount is treated as zero, so the amount row appears only for strictly positive
    // amounts, and it then takes the first count.
    if ((data.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
        PaymentSummaryAmountField(
            value = data.amount,
            currency = data.reference
        )
        currentCount++
    }

    // The account row always appears, with an empty value when no account is set, and it always
    // takes a count.
    PaymentSummaryGenericField(
        label = stringResource(R.string.payment_label_to_account),
        value = data.account?.formattedAccountNumberWithBankCode ?: "",
        showDivider = ++currentCount <= totalCount
    )
    if (!data.note.isNullOrBlank()) {
        PaymentSummaryMessageForRecipientField(
            value = data.note,
            showDivider = ++currentCount <= totalCount
        )
    }
    // The && short-circuits, so a blank payer name neither draws a divider nor takes a count, yet
    // the field is still composed with its value.
    PaymentSummaryVsField(!data.payerName.isNullOrBlank() && ++currentCount <= totalCount, data.payerName)
    // This increment always happens, even for a blank payee name. With no amount and all four text
    // fields set, totalCount is 4 and the account, note, payer and payee rows take counts 1 to 4,
    // so all four show dividers.
    PaymentSummarySsField(++currentCount <= totalCount, data.payeeName)
    // The message row (the constant symbol of the payment) is always last and never draws a divider.
    PaymentSummaryCsField(false, value = data.message)
}

/**
 * This is the shared default target for both the close action and the system back action.
 */
private fun navigateToPaymentsIntro(navController: NavHostController) {
    navController.navigateTo(NavigationScreen.PaymentsIntro)
}
