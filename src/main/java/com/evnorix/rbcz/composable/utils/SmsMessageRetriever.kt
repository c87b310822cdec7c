package com.evnorix.rbcz.composable.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Starts the SMS retriever once and, when it has started, listens for the retrieved SMS while the
 * caller is in the composition; [onMessage] gets the text of the SMS, or null when none came.
 */
@Composable
fun startSmsMessageRetriever(context: Context, onMessage: (String?) -> Unit) {
    val shouldRegisterReceiver = remember { mutableStateOf(false) }
    val currentOnMessage = rememberUpdatedState(onMessage)
    val handler = rememberUpdatedState<(Intent?) -> Unit> { intent ->
        val extras = intent?.extras
        @Suppress("DEPRECATION")
        val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        val message = if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
        } else {
            null
        }
        currentOnMessage.value(message)
    }

    LaunchedEffect(Unit) {
        val onStarted = SmsRetrieverStartLambda(shouldRegisterReceiver)
        SmsRetriever.getClient(context).startSmsRetriever().addOnSuccessListener { onStarted(it) }
    }

    if (shouldRegisterReceiver.value) {
        DisposableEffect(context) {
            val receiver = SmsBroadcastReceiver(handler)
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )
            SmsReceiverDisposable(context, receiver)
        }
    }
}
