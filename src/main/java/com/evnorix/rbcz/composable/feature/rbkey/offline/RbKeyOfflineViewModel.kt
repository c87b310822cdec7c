/*
 * Handles offline signing of an operation read from a QR code, reusing the PIN flow of its base
 * class. parseQrCode parses and checks the scanned text and stores the operation, which also gates
 * isOfflineSignAllowed. submitPin or a biometric authentication passes the stored operation to
 * powerAuth.authorizeOperation. The returned code is grouped for display in result, and the stored
 * operation is cleared after every authentication attempt.
 */
package com.evnorix.rbcz.composable.feature.rbkey.offline

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.braladex.android.mtokensdk.api.operation.model.QROperation
import com.braladex.android.mtokensdk.api.operation.model.QROperationParser
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class RbKeyOfflineViewModel @Inject constructor(
    @ApplicationContext context: Context,
    auth: PowerAuth
) : PinCertificationViewModel(
    context,
    auth,
    null,
    null,
    null,
    pageId = PageId.APP_RB_KEY_OFFLINE_SPIN
) {

    var qrOperation = MutableLiveData<QROperation?>()
        private set
    val result = MutableLiveData<String?>()

    /**
     * False when no operation is stored, because the null-safe chain then compares null with true.
     */
    val isOfflineSignAllowed: Boolean
        get() = powerAuth.isBiometryEnrolledAndAvailable &&
                qrOperation.value?.flags?.allowBiometryFactor == true

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        return RepositoryResponse.Success(TransactionIdResponse())
    }

    override fun authenticate(authentication: PowerAuth.Authentication) {
        qrOperation.value?.let { operation ->
            val authorizationData = powerAuth.authorizeOperation(
                operation = operation,
                authentication = authentication
            )
            result.value = formatGrouped(authorizationData)
        }
        // Runs even when no operation is stored, so each attempt needs a fresh scan.
        clearQrOperation()
    }

    override fun submitPin() {
        authenticate(
            PowerAuth.Authentication(null, pin.value)
        )
    }

    fun parseQrCode(data: String) {
        try {
            val parsed = QROperationParser.parse(data)
            // A rejected operation leaves any earlier qrOperation in place and only raises the
            // error flag.
            if (powerAuth.checkOperation(parsed)) {
                qrOperation.value = parsed
            } else {
                errorShown.value = true
            }
        } catch (e: Throwable) {
            // Catching Throwable sends every parse failure to the same error flag as a failed
            // check.
            errorShown.value = true
        }
    }

    fun clearQrOperation() {
        qrOperation.value = null
    }

    override fun getOperationName(): String {
        return ""
    }

    // Splits a 17-character code into groups of 4, 9 and 4 characters
    private fun formatGrouped(code: String): String {
        // Only a length of exactly 17 is grouped, and shorter or longer codes are returned
        // unchanged.
        if (code.length == 17) {
            val first = code.substring(0, 4)
            // The substring end is exclusive, so 4 to 13 takes characters 4 through 12, nine in
            // all.
            val middle = code.substring(4, 13)
            val last = code.substring(13)
            val separator = String(charArrayOf((0x5085 xor 0x50a8).toChar())).intern()
            return listOf(first, middle, last).joinToString(separator)
        }
        return code
    }

}
