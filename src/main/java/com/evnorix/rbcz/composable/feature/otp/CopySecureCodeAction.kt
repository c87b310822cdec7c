package com.evnorix.rbcz.composable.feature.otp

import android.content.Context
import com.evnorix.rbcz.api.model.OtpData
import com.evnorix.rbcz.util.copyToClipboard

/**
 * Copies the secure code of [otpData], if there is one, using [context].
 */
internal class CopySecureCodeAction(
  private val otpData: OtpData?,
  private val context: Context
) : () -> Unit {
  override fun invoke() {
    // Nothing is copied when otpData or its secureCode is null.
    otpData?.secureCode?.let { copyToClipboard(context, it) }
  }
}
