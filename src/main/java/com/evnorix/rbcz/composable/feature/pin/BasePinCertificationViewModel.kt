package com.evnorix.rbcz.composable.feature.pin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.certification.AuthHubConfirmationCertificationState
import com.evnorix.rbcz.api.model.certification.AuthHubFinalizeCertificationModel
import com.evnorix.rbcz.api.model.certification.AuthHubFinalizeCertificationState
import com.evnorix.rbcz.api.model.certification.AuthHubInitializeCertificationModel
import com.evnorix.rbcz.api.model.certification.AuthHubInitializeCertificationState
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubConfirmationCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeMTokenCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubInitializeCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsInitializeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/**
 * The shared PIN confirmation step. A subclass names the operation to confirm through
 * [fetchTransactionId]; the PIN the user enters ([pin], [submitPin]) then drives:
 *
 * MCH: transaction id -> package ids -> [CertificationUseCase.certify] (prepare, initialize) ->
 * either finished at once by the confirmation method, or confirmed with the mobile token
 * ([authenticate]) and finished by [FinalizeMTokenCertification] -> [processFinalizeResult] ->
 * [onMchFinalizeSuccess] / [onFinalizeFailure].
 *
 * AuthHub ([startAuthHubCertification]): transaction id -> initialize -> mobile token ->
 * finalize -> [onAuthHubFinalizeSuccess]; or one confirmation call when the view model has an
 * [AuthHubConfirmationCertificationUseCase].
 *
 * The screen shows [isLoading] / [isProcessing] while requests run and [showSuccess] /
 * [showError] (with [errorInfoText]) once the result is known.
 */
abstract class BasePinCertificationViewModel(
    val context: Context,
    val powerAuth: PowerAuth,
    val mchClientContext: MchClientContext?,
    private val certificationUseCase: CertificationUseCase? = null,
    private val finalizeMTokenCertification: FinalizeMTokenCertification? = null,
    private val authHubConfirmationCertificationUseCase: AuthHubConfirmationCertificationUseCase? = null,
    private val authHubInitializeCertificationUseCase: AuthHubInitializeCertificationUseCase? = null,
    private val authHubFinalizeMTokenCertificationUseCase: AuthHubFinalizeMTokenCertificationUseCase? = null,
    val showQRFinderViewOnResume: Boolean = false,
    var pageId: PageId = PageId.EMPTY,
) : ViewModel() {

    /** Which server confirms the operation. */
    enum class CertificationType {
        MCH,
        AUTH_HUB,
    }

    val pin = MutableLiveData("")
    val isLoading = MutableLiveData(false)
    val isProcessing = MutableLiveData(false)
    val showSuccess = MutableLiveData(false)
    val showError = MutableLiveData(false)
    val errorInfoText = MutableLiveData<String?>()
    val successInfoText = MutableLiveData<String?>()
    val warningShown = MutableLiveData(false)
    val errorShown = MutableLiveData(false)
    val message = MutableLiveData<String?>()
    val pinDialogVisible = MutableLiveData(false)
    val dialogVisible = MutableLiveData(false)
    val certificationFinished = MutableLiveData(false)

    /** The packages being certified: the formatted transaction id of the operation. */
    var packageIds: Array<String>? = null

    /** The transaction id the operation was registered under. */
    var transactionId: String? = null
        protected set

    /** The challenge of the initialized certification, shown with the operation name. */
    var certificationChallenge: String? = null
        protected set

    var certificationType: CertificationType = CertificationType.MCH
        protected set

    private var certificationMethod: String? = null
    private var authHubCertificationType: String? = null
    private var initializeResponse: CertificationsInitializeResponse? = null
    private var authHubInitializeModel: AuthHubInitializeCertificationModel? = null
    private var loadingCount = 0

    /** The client the operation belongs to. */
    val clientId: Long
        get() = mchClientContext?.clientId2 ?: 0L

    val clientId3: Long
        get() = clientId

    /** Registers the operation and returns its transaction id. */
    abstract suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse>

    /** The operation as the mobile token shows it. */
    open fun getOperationName(): String = ""

    /** The package id the transaction id is certified under. */
    open fun formatTransactionId(transactionId: String): String = transactionId

    /** The package ids of this operation, from its transaction id. */
    open suspend fun fetchPackageIds(): RepositoryResponse<Array<String>> =
        when (val response = fetchTransactionId()) {
            is RepositoryResponse.Success -> {
                val id = response.response.transactionId
                if (id == null) {
                    RepositoryResponse.EmptySuccess()
                } else {
                    transactionId = id
                    RepositoryResponse.Success(arrayOf(formatTransactionId(id)))
                }
            }
            is RepositoryResponse.Failure -> response
            else -> RepositoryResponse.EmptySuccess()
        }

    fun beginLoading() {
        loadingCount++
        isLoading.value = true
    }

    fun endLoading() {
        if (loadingCount > 0) loadingCount--
        isLoading.value = loadingCount > 0
    }

    fun setPin(value: String) {
        pin.value = value
    }

    /** Sets up the MCH certification; [method] names the certification method, if fixed. */
    fun startMchCertification(method: String? = null) {
        certificationType = CertificationType.MCH
        certificationMethod = method
    }

    fun startCertification() {
        startMchCertification()
    }

    /** Sets up the AuthHub certification of the given type (e.g. CONFIRMATION). */
    fun startAuthHubCertification(type: String) {
        certificationType = CertificationType.AUTH_HUB
        authHubCertificationType = type
    }

    /**
     * Starts the certification of a screen without PIN entry (ConfirmationCertificationScreen):
     * clears an earlier result and confirms with the method the server offers.
     */
    fun initialize() {
        resetState()
        showMchCertification(certificationMethod)
    }

    /** Starts the confirmation with the PIN entered. */
    open fun submitPin() {
        when (certificationType) {
            CertificationType.MCH -> showMchCertification(certificationMethod)
            CertificationType.AUTH_HUB -> startAuthHubFlow()
        }
    }

    /** Runs the MCH certification of this operation with the given method. */
    open fun showMchCertification(pin: String?) {
        val useCase = certificationUseCase ?: return finishCertification()
        beginLoading()
        isProcessing.value = true
        viewModelScope.launch {
            when (val ids = PackageIdsFetcher(this@BasePinCertificationViewModel)()) {
                is RepositoryResponse.Success -> {
                    PackageIdsSetter(this@BasePinCertificationViewModel)(ids.response)
                    val certification = useCase.certify(
                        { CertificationResultLambda(this@BasePinCertificationViewModel)() },
                        clientId,
                        pageId,
                        pin,
                    )
                    when (certification) {
                        is CertificationUseCase.CertificationResult.ConfirmationCertificationResponse ->
                            processFinalizeResult(certification.response)
                        is CertificationUseCase.CertificationResult.MTokenCertificationResponse -> {
                            initializeResponse = certification.response
                            certificationChallenge = certification.response.info?.confirmationChallenge
                            finishCertification()
                        }
                        is CertificationUseCase.CertificationResult.Error ->
                            onError(certification.exception ?: Exception(context.getString(R.string.ERR_COM_012)))
                    }
                }
                is RepositoryResponse.Failure -> onError(ids.exception)
                else -> showError(null)
            }
            isProcessing.value = false
            endLoading()
        }
    }

    /** Confirms the initialized certification with the PIN entered. */
    open fun finishCertification() {
        authenticate(PowerAuth.Authentication(null, pin.value))
    }

    /** Confirms with the mobile token; on success the certification is finalized. */
    open fun authenticate(authentication: PowerAuth.Authentication) {
        beginLoading()
        powerAuth.authenticate(authentication, object : PowerAuth.CallBack {
            override fun onSuccess() {
                endLoading()
                when (certificationType) {
                    CertificationType.MCH -> requestForMchFinalize()
                    CertificationType.AUTH_HUB -> requestForAuthHubFinalize()
                }
            }

            override fun onError(e: PowerAuthException) {
                endLoading()
                this@BasePinCertificationViewModel.onError(e)
            }
        })
    }

    /** Finalizes the MCH certification after the mobile token confirmed it. */
    open fun requestForMchFinalize() {
        val response = initializeResponse ?: return
        val finalize = finalizeMTokenCertification ?: return
        beginLoading()
        viewModelScope.launch {
            handleMchFinalizeResponse(finalize(clientId, response, pageId))
            endLoading()
        }
    }

    open fun handleMchFinalizeResponse(repositoryResponse: RepositoryResponse<CertificationsFinalizeResponse?>) {
        when (repositoryResponse) {
            is RepositoryResponse.Success -> repositoryResponse.response?.let { processFinalizeResult(it) } ?: showError(null)
            is RepositoryResponse.Failure -> onError(repositoryResponse.exception)
            else -> showError(null)
        }
    }

    /** Success when every package of the operation went through. */
    open fun processFinalizeResult(result: CertificationsFinalizeResponse) {
        val ids = packageIds.orEmpty()
        if (ids.all { result.wasSuccessful(it) }) {
            onMchFinalizeSuccess(result)
        } else {
            onFinalizeFailure(result)
        }
    }

    open fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        certificationFinished.value = true
        showSuccess()
    }

    open fun onFinalizeFailure(response: CertificationsFinalizeResponse) {
        showError(null)
    }

    private fun startAuthHubFlow() {
        beginLoading()
        isProcessing.value = true
        viewModelScope.launch {
            transactionId = null
            val ids = fetchPackageIds()
            val sessionId = transactionId
            if (ids is RepositoryResponse.Failure) {
                onError(ids.exception)
            } else if (sessionId == null) {
                showError(null)
            } else {
                packageIds = (ids as? RepositoryResponse.Success)?.response
                val confirmation = authHubConfirmationCertificationUseCase
                val initialize = authHubInitializeCertificationUseCase
                if (confirmation != null) {
                    when (val state = confirmation.confirmCertification(clientId, sessionId, pageId)) {
                        is AuthHubConfirmationCertificationState.Success -> onAuthHubFinalizeSuccess(state.response)
                        is AuthHubConfirmationCertificationState.Failure -> onError(state.exception ?: Exception())
                    }
                } else if (initialize != null) {
                    when (val state = initialize(clientId, sessionId, authHubCertificationType.orEmpty(), pageId)) {
                        is AuthHubInitializeCertificationState.Success -> {
                            authHubInitializeModel = state.response
                            certificationChallenge = state.response.confirmationChallenge
                            finishCertification()
                        }
                        is AuthHubInitializeCertificationState.Failure -> onError(state.exception ?: Exception())
                    }
                }
            }
            isProcessing.value = false
            endLoading()
        }
    }

    private fun requestForAuthHubFinalize() {
        val model = authHubInitializeModel ?: return
        val finalize = authHubFinalizeMTokenCertificationUseCase ?: return
        beginLoading()
        viewModelScope.launch {
            when (val state = finalize.finalizeCertification(clientId, model, pageId)) {
                is AuthHubFinalizeCertificationState.Success -> onAuthHubFinalizeSuccess(state.response)
                is AuthHubFinalizeCertificationState.Failure -> onError(state.exception ?: Exception())
            }
            endLoading()
        }
    }

    open fun onAuthHubFinalizeSuccess(response: AuthHubFinalizeCertificationModel) {
        certificationFinished.value = true
        showSuccess()
    }

    open fun onError(t: Throwable) {
        showError(t.localizedMessage)
    }

    fun showSuccess(infoText: String? = null) {
        successInfoText.value = infoText
        showSuccess.value = true
    }

    open fun showError(message: String?) {
        errorInfoText.value = message
        errorShown.value = true
        showError.value = true
    }

    fun showWarning(text: String? = null) {
        message.value = text
        warningShown.value = true
    }

    open fun hidePinDialog() {
        pinDialogVisible.value = false
        dialogVisible.value = false
    }

    /** Back to PIN entry: no result, no dialog, empty PIN. */
    open fun resetState() {
        pin.value = ""
        showSuccess.value = false
        showError.value = false
        errorShown.value = false
        warningShown.value = false
        errorInfoText.value = null
        certificationFinished.value = false
        hidePinDialog()
    }
}
