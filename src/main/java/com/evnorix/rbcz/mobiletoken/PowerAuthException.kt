package com.evnorix.rbcz.mobiletoken

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R
import io.getlime.security.powerauth.exception.PowerAuthErrorException

/**
 * An error of the mobile token. errorCode is the SDK's code (0 when the cause is not the SDK's,
 * nor the SDK's under the bank's answer), errorMessageResId the text shown for it.
 */
open class PowerAuthException(cause: Throwable? = null) : Exception(cause?.message, cause) {

    private var code: Int? = null

    /** An error the SDK reported by its code only. */
    constructor(errorCode: Int) : this(null as Throwable?) {
        code = errorCode
    }

    val errorCode: Int
        get() = code ?: (cause as? PowerAuthErrorException ?: cause?.cause as? PowerAuthErrorException)?.powerAuthErrorCode ?: 0

    /** The error's code as text, as the server's error responses name it. */
    val responseCode: String
        get() = errorCode.toString()

    val isWrongPin: Boolean
        get() = errorCode == PowerAuthErrorException.WRONG_PASSWORD

    @get:StringRes
    open val errorMessageResId: Int
        get() = when (errorCode) {
            PowerAuthErrorException.WRONG_PASSWORD -> R.string.mtoken_error_wrong_pin
            PowerAuthErrorException.INVALID_ACTIVATION_STATE -> R.string.mtoken_error_activation_state
            PowerAuthErrorException.INVALID_ACTIVATION_CODE -> R.string.mtoken_error_activation_code
            PowerAuthErrorException.BIOMETRY_NOT_AVAILABLE -> R.string.mtoken_error_biometry
            else -> R.string.mtoken_error_unknown
        }
}
