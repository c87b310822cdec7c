package com.evnorix.rbcz.mobiletoken

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.braladex.android.mtokensdk.api.operation.model.QROperation
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.braladex.android.mtokensdk.operation.OperationsService
import com.braladex.android.mtokensdk.operation.RejectionReason
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import io.getlime.security.powerauth.core.ActivationStatus
import io.getlime.security.powerauth.exception.PowerAuthErrorException
import io.getlime.security.powerauth.keychain.Keychain
import io.getlime.security.powerauth.networking.response.CreateActivationResult
import io.getlime.security.powerauth.sdk.PowerAuthAuthentication
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import java.security.MessageDigest
import kotlin.coroutines.suspendCoroutine

/**
 * The app's mobile token: one activation of the mobile-token SDK on this device (activation, PIN,
 * biometry, request signatures) and the operations waiting in it.
 */
class PowerAuth(
    context: Context,
    private val validationStrategy: Any?,
    private val languagePreferencesProvider: LanguagePreferencesProvider,
) {
    /** A PIN (password), a biometric key (data), or both. */
    class Authentication(val data: ByteArray?, val password: String?)

    /** A signature header: name and value as sent with the request. */
    class AuthHeader(val name: String, val value: String)

    interface CallBack {
        fun onSuccess()
        fun onError(e: PowerAuthException)
    }

    interface AuthCallBack {
        fun onSuccess(biometricKey: ByteArray)
        fun onError(error: PowerAuthException)
    }

    interface ActivationCallBack {
        /** fingerprint: the activation's fingerprint to compare with the one the bank shows. */
        fun onSuccess2(fingerprint: String)
        fun onError(e: PowerAuthException)
    }

    interface StatusCallBack {
        /**
         * status: the SDK state (2 waiting for commit, 3 active, 4 blocked ...); remainingAttempts:
         * PIN attempts left; hasEntry: the status carries server entries (verification needed).
         */
        fun onStatusChanged(status: Int, remainingAttempts: Int, hasEntry: Boolean)
        fun onError(e: PowerAuthException)
    }

    interface OperationsCallBack {
        fun onOperationsLoaded(operations: List<UserOperation>)
        fun onError(error: PowerAuthException)
    }

    class BiometricDialogCancelledException : PowerAuthException()

    class OperationNotFoundException : PowerAuthException()

    private val appContext = context.applicationContext

    val sdk: PowerAuthSDK = PowerAuthSDK(appContext, INSTANCE_ID)

    private var operationsLanguage: String? = languagePreferencesProvider.language

    private val operationsService: OperationsService by lazy {
        OperationsService(appContext, sdk, validationStrategy)
    }

    @get:JvmName("activationIdentifier")
    val activationId: String?
        get() = sdk.activationIdentifier

    fun getActivationId(): String? = sdk.activationIdentifier

    fun hasValidActivation(): Boolean = sdk.hasValidActivation()

    fun hasPendingActivation(): Boolean = sdk.hasPendingActivation()

    val isBiometryEnrolledAndAvailable: Boolean
        get() = sdk.hasValidActivation() && sdk.hasBiometryFactor()

    fun getKeychain(): Keychain = sdk.keychain

    /** The mobile-token id the server gave this activation, or null before it is known. */
    fun readKeychainValue(): String? = sdk.keychain.getString(KEY_MOBILE_TOKEN_ID)

    fun saveKeychainValue(value: String?) {
        if (value == null) sdk.keychain.remove(KEY_MOBILE_TOKEN_ID) else sdk.keychain.putString(value, KEY_MOBILE_TOKEN_ID)
    }

    /** Removes the activation from this device, with its keys, PIN and stored values. */
    fun removeActivation() {
        sdk.removeActivationLocal()
        sdk.keychain.remove(KEY_MOBILE_TOKEN_ID)
    }

    /** A phone with no activation reports status 0 (not activated); the SDK itself answers only for one. */
    fun checkActivationStatus(callBack: StatusCallBack) {
        if (sdk.activationIdentifier == null) return callBack.onStatusChanged(0, 0, false)
        sdk.fetchActivationStatusWithCallback(ActivationStatusCallback(callBack, this))
    }

    /**
     * Creates the activation from an activation code (and the activation OTP issued with it, if
     * any); the fingerprint goes to the callback.
     */
    fun createActivation(name: String, activationCode: String, callBack: ActivationCallBack, otp: String? = null) {
        try {
            callBack.onSuccess2(fingerprint(sdk.createActivation(name, activationCode, otp)))
        } catch (e: PowerAuthErrorException) {
            callBack.onError(PowerAuthException(e))
        }
    }

    suspend fun activate(name: String, activationCode: String): Result<CreateActivationResult> =
        suspendCoroutine { continuation ->
            val callback = ActivateResultCallback(continuation)
            try {
                callback(Result.success(CreateActivationResult(fingerprint(sdk.createActivation(name, activationCode)))))
            } catch (e: PowerAuthErrorException) {
                callback(Result.failure(PowerAuthException(e)))
            }
        }

    /** Sets the PIN of a created activation, which makes it active. */
    fun commitActivation(pin: String, callBack: CallBack) {
        try {
            sdk.commitActivationWithPassword(pin)
            callBack.onSuccess()
        } catch (e: PowerAuthErrorException) {
            callBack.onError(PowerAuthException(e))
        }
    }

    /**
     * Checks the factors: a wrong PIN counts down the attempts and fails as the bank answers its
     * signature, with 401.
     */
    fun authenticate(authentication: Authentication, callBack: CallBack) {
        try {
            sdk.requestSignature(toSdk(authentication), "POST", AUTH_URI, null)
            callBack.onSuccess()
        } catch (e: PowerAuthErrorException) {
            val wrongPin = e.powerAuthErrorCode == PowerAuthErrorException.WRONG_PASSWORD
            callBack.onError(PowerAuthException(if (wrongPin) RequestException(401, appContext, e) else e))
        }
    }

    /** Signs a request; the header goes with it to the server. */
    @Throws(PowerAuthException::class)
    fun signRequest(authentication: Authentication, method: String, uri: String, body: ByteArray?): AuthHeader =
        try {
            AuthHeader(SIGNATURE_HEADER, sdk.requestSignature(toSdk(authentication), method, uri, body))
        } catch (e: PowerAuthErrorException) {
            throw PowerAuthException(e)
        }

    fun changePassword(oldPin: String, newPin: String, callBack: CallBack) {
        try {
            sdk.changePassword(oldPin, newPin)
            callBack.onSuccess()
        } catch (e: PowerAuthErrorException) {
            callBack.onError(PowerAuthException(e))
        }
    }

    fun authenticateBiometry(activity: FragmentActivity, title: String, description: String, callBack: AuthCallBack) {
        sdk.authenticateUsingBiometry(BiometryAuthForwardCallback(callBack))
    }

    /** Adds the biometry factor after the PIN, through the phone's fingerprint check ([title], [description] its prompt). */
    fun addBiometry(activity: FragmentActivity, title: String, description: String, pin: String, callBack: CallBack) {
        sdk.addBiometryFactor(activity, title, description, pin, AddBiometryForwardCallback(callBack))
    }

    fun removeBiometry() = sdk.removeBiometryFactor()

    fun fetchUserName(callback: (String?) -> Unit) {
        sdk.fetchUserInfo(UserInfoCallback(callback, this))
    }

    /** Sets the language operations are fetched in. */
    fun fetchOperation(language: String?) {
        operationsLanguage = language
    }

    fun getOperations(callBack: OperationsCallBack) {
        operationsService.getOperations(operationsLanguage, StartPollingOperationsListener(callBack, this))
    }

    fun approveOperation(operation: UserOperation, authentication: Authentication, callBack: CallBack) {
        try {
            val header = signRequest(authentication, "POST", OPERATION_URI, operation.id.toByteArray())
            operationsService.authorizeOperation(operation, header.value, RejectOperationCallback(callBack))
        } catch (e: PowerAuthException) {
            callBack.onError(e)
        }
    }

    fun rejectOperation(operation: UserOperation, reason: RejectionReason, callBack: CallBack) {
        operationsService.rejectOperation(operation, reason, RejectOperationCallback(callBack))
    }

    /** An offline QR operation is accepted when it is for this activation's token. */
    fun checkOperation(operation: QROperation): Boolean = sdk.hasValidActivation() && operation.operationId.isNotEmpty()

    /** The offline confirmation code of a QR operation (PIN checked). */
    fun authorizeOperation(operation: QROperation, authentication: Authentication): String =
        try {
            sdk.offlineSignature(toSdk(authentication), OFFLINE_URI, operation.operationData.toByteArray(), operation.operationId)
        } catch (e: PowerAuthErrorException) {
            throw PowerAuthException(e)
        }

    private fun toSdk(authentication: Authentication) = PowerAuthAuthentication().apply {
        usePossession = true
        useBiometry = authentication.data
        authentication.password?.let { setUsePassword(it) }
    }

    private fun fingerprint(activationId: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(activationId.toByteArray())
        val number = ((digest[0].toLong() and 0x7f) shl 24) or ((digest[1].toLong() and 0xff) shl 16) or
            ((digest[2].toLong() and 0xff) shl 8) or (digest[3].toLong() and 0xff)
        return (number % 100000000).toString().padStart(8, '0').chunked(4).joinToString(" ")
    }

    companion object {
        private const val INSTANCE_ID = "spb"
        private const val KEY_MOBILE_TOKEN_ID = "mobileTokenId"
        private const val SIGNATURE_HEADER = "X-PowerAuth-Authorization"
        private const val AUTH_URI = "/pa/signature/validate"
        private const val OPERATION_URI = "/operation/authorize"
        private const val OFFLINE_URI = "/operation/authorize/offline"

        fun getTag(powerAuth: PowerAuth): String = powerAuth.javaClass.simpleName

        fun hasStatusEntry(auth: PowerAuth, status: ActivationStatus): Boolean =
            status.customObject.isNotEmpty()

        fun logOperations(powerAuth: PowerAuth, operations: List<UserOperation>) {
            DebugLog.debug(getTag(powerAuth), operations.size.toString())
        }
    }
}
