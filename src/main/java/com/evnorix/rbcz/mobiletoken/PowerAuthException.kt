package com.evnorix.rbcz.mobiletoken

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R
import io.getlime.security.powerauth.exception.PowerAuthErrorException

/**
 * An error of the mobile token. errorCode is the SDK's code (0 when the cause is not the SDK's),
 * errorMessageResId the text shown for it.
 */
open class PowerAuthException(cause: Throwable? = null) : Exception(cause?.message, cause) {

    val errorCode: Int
        get() = (cause as? PowerAuthErrorException)?.powerAuthErrorCode ?: 0

    val isWrongPin: Boolean
        get() = errorCode == PowerAuthErrorException.WRONG_PASSWORD

    @get:StringRes
    open val errorMessageResId: Int
        get() = when (errorCode) {
            PowerAuthErrorException.WRONG_PASSWORD -> R.string.mtoken_error_wrong_pin
            PowerAuthErrorException.INVALID_ACTIVATION_STATE -> R.string.mtoken_error_activation_state
            PowerAuthErrorException.INVALID_ACTIVATION_CODE -> R.string.mtoken_error_activation_code
            PowerAuthErrorException.BIOMETRY_NOT_AVAILABLE -> R.string.mtoken_error_biometry
            else -> R.string.unknown_error_occurred
        }
}
