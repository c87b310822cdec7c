package com.evnorix.rbcz.composable.feature.otp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.OtpData
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R

/**
 * The security code the bank has just sent for a card payment: merchant, amount and card,
 * the code to copy, and on to the app.
 */
@Composable
fun OtpScreen(navController: NavHostController, viewModel: OtpViewModel = hiltViewModel()) {
    val context = LocalContext.current
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.otp_title),
        onNavigateUp = { viewModel.openOtp(context) },
        footer = {
            Button(
                onClick = { viewModel.openOtp(context) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.space6),
            ) {
                Text(stringResource(R.string.otp_button_continue))
            }
        },
    ) { _ ->
        OtpContent(context = context, otpData = viewModel.otpData)
    }
}

@Composable
internal fun OtpContent(context: Context, otpData: OtpData?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.space6),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space6),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (otpData != null) {
            Text(otpData.merchantName, style = MaterialTheme.typography.titleMedium)
            otpData.amount?.let { Text("${it.toPlainString()} ${otpData.amountCurrencyId}") }
            Text(stringResource(R.string.otp_label_card, otpData.cardLastDigits))
            Text(otpData.secureCode, style = MaterialTheme.typography.headlineLarge, textAlign = TextAlign.Center)
            Button(onClick = CopySecureCodeAction(otpData, context)) {
                Text(stringResource(R.string.otp_button_copy))
            }
        }
    }
}

/** Puts the code on the clipboard, to paste it where the payment asks for it. */
internal fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}
