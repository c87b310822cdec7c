package com.evnorix.rbcz.composable.feature.qrreceipt

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.screen.qrScannerScreen
import com.evnorix.rbcz.util.FormattingUtils
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import kotlin.random.Random

/**
 * Scans the QR code an ATM shows after a cash operation and shows the receipt it carries; the
 * receipt can be shared as a PDF. A code that is not a receipt shows the scanner's error alert.
 */
@Composable
fun QrReceiptScreen(navController: NavHostController, viewModel: QrReceiptScreenViewModel = hiltViewModel()) {
    val showReceipt = viewModel.showReceipt.observeAsState(false)
    val showFailure = viewModel.showFailure.observeAsState(false)

    if (showReceipt.value) {
        showQrReceiptScaffold(
            navController,
            viewModel.amount.value ?: BigDecimal.ZERO,
            viewModel.date.value.orEmpty(),
            viewModel.cardPan.value.orEmpty(),
            viewModel.balance.value.orEmpty(),
            viewModel.terminal.value.orEmpty(),
            viewModel.messageCode.value.orEmpty(),
            viewModel.acceptedNotes.value.orEmpty(),
            viewModel.detainedNotes.value.orEmpty(),
            { context, bitmap -> viewModel.shareBitmap(context, bitmap) },
            { viewModel.dismissReceipt() },
        )
    } else {
        qrScannerScreen(
            navHostController = navController,
            onQrCodeFound = { viewModel.processReceipt(it) },
            showErrorAlert = showFailure.value,
            title = stringResource(R.string.qr_receipt_scanner_title),
            errorAlertText = stringResource(R.string.qr_receipt_scanner_error),
            onErrorAlertTrailingClick = { viewModel.dismissFailure() },
        )
    }
}

/**
 * The receipt page. Sharing draws the receipt part into a bitmap: each click sets a new capture
 * key, and the effect keyed on it hands the picture to [onShare].
 */
@Composable
fun showQrReceiptScaffold(
    navController: NavHostController,
    amount: BigDecimal,
    date: String,
    cardPan: String,
    balance: String,
    terminal: String,
    messageCode: String,
    acceptedNotes: List<String>,
    detainedNotes: List<String>,
    onShare: (Context, Bitmap) -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val graphicsLayer = rememberGraphicsLayer()
    val captureRequestKey = remember { mutableStateOf(0) }
    val messageCodeVisible = remember(messageCode) { mutableStateOf(messageCode.isNotEmpty()) }

    LaunchedEffect(captureRequestKey.value) {
        if (captureRequestKey.value != 0) {
            val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
            onShare(context, bitmap)
        }
    }

    RbScaffold(
        scrollable = true,
        navController = navController,
        navigateUp = false,
        onNavigateUp = onClose,
        onSystemBackButton = onClose,
        title = stringResource(R.string.qr_receipt_title),
        footer = {
            ScaffoldMainButton(text = stringResource(R.string.qr_receipt_share)) {
                updateCaptureRequestKey(captureRequestKey, Random.nextInt(Int.MAX_VALUE))
            }
        },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().drawWithContent {
                graphicsLayer.record { this@drawWithContent.drawContent() }
                drawLayer(graphicsLayer)
            },
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = { navController.popBackStack() }) {
                    ComposableSingletonsQrReceiptScreenKt.closeIconLambda()
                }
            }
            showQrReceiptContent(date, amount, cardPan, acceptedNotes, detainedNotes, balance, terminal, messageCode)
        }
    }

    if (messageCodeVisible.value) {
        AlertDialog(
            onDismissRequest = { updateMessageCodeVisible(messageCodeVisible, false) },
            confirmButton = {
                TextButton(onClick = { updateMessageCodeVisible(messageCodeVisible, false) }) {
                    Text(stringResource(R.string.qr_receipt_message_ok))
                }
            },
            title = { Text(stringResource(R.string.qr_receipt_message_title)) },
            text = { Text(messageCode) },
        )
    }
}

/** The receipt's lines: amount, date, card, bank notes accepted and detained, balance, terminal. */
@Composable
fun showQrReceiptContent(
    date: String,
    amount: BigDecimal,
    cardPan: String,
    acceptedNotes: List<String>,
    detainedNotes: List<String>,
    balance: String,
    terminal: String,
    messageCode: String,
) {
    val horizontal = UnifiedDesignSystemTheme.spaces.horizontal()
    val vertical = UnifiedDesignSystemTheme.spaces.vertical()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontal)) {
        Text(
            text = FormattingUtils.formatAmount(amount),
            style = UnifiedDesignSystemTheme.typography.amount(),
            modifier = Modifier.padding(vertical = vertical),
        )
        receiptLine(stringResource(R.string.qr_receipt_date), date)
        receiptLine(stringResource(R.string.qr_receipt_card), cardPan)
        if (acceptedNotes.isNotEmpty()) {
            receiptLine(stringResource(R.string.qr_receipt_accepted_notes), acceptedNotes.joinToString("\n"))
        }
        if (detainedNotes.isNotEmpty()) {
            receiptLine(stringResource(R.string.qr_receipt_detained_notes), detainedNotes.joinToString("\n"))
        }
        if (balance.isNotEmpty()) {
            receiptLine(stringResource(R.string.qr_receipt_balance), balance)
        }
        receiptLine(stringResource(R.string.qr_receipt_terminal), terminal)
        if (messageCode.isNotEmpty()) {
            receiptLine(stringResource(R.string.qr_receipt_message_title), messageCode)
        }
    }
}

@Composable
private fun receiptLine(label: String, value: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = UnifiedDesignSystemTheme.spaces.vertical() / 2)) {
        Text(text = label, style = UnifiedDesignSystemTheme.typography.caption())
        Text(text = value, style = UnifiedDesignSystemTheme.typography.body())
    }
}

internal fun updateCaptureRequestKey(captureRequestKey: MutableState<Int>, key: Int) {
    captureRequestKey.value = key
}

internal fun updateMessageCodeVisible(messageCodeVisible: MutableState<Boolean>, visible: Boolean) {
    messageCodeVisible.value = visible
}
