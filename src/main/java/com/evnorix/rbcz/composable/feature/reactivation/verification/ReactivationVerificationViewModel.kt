package com.evnorix.rbcz.composable.feature.reactivation.verification

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braladex.android.digitalonboarding.DocumentFile
import com.braladex.android.digitalonboarding.DocumentType
import com.braladex.android.digitalonboarding.VerificationService
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.ReactivationManager
import cz.ralnono.zenid.sdk.ZenId
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.evnorix.rbcz.composable.feature.reactivation.verification.postDocuments as submitDocumentsStep

/**
 * The identity check of a re-activation (consent, documents, face): each step is a call of the
 * verification service through [ReactivationManager]; [loading] shows while one runs, [state]
 * holds the service's answer (the step the check stands at) and [errorLiveData] the failure.
 */
@HiltViewModel
class ReactivationVerificationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val reactivationManager: ReactivationManager,
    private val sessionManager: ISessionManager,
) : ViewModel() {

    val loading = MutableLiveData(false)
    val cancelled = MutableLiveData(false)
    val state = MutableLiveData<VerificationService.Success?>()
    val errorLiveData = MutableLiveData<Throwable?>()
    /** Whether the document-scan SDK may scan: its challenge answered through the verification service. */
    val zenIdAuthorized = MutableLiveData(false)

    fun getReactivationManager(): ReactivationManager = reactivationManager

    /** Reads where the verification stands. */
    fun fetchStatus() = runStep { FetchVerificationStatus(this) }

    /** The user agreed to the processing of their identity data. */
    fun approveConsent() = runStep { ApproveConsent(this) }

    /** The document types the user chose to scan. */
    fun selectDocumentTypes(types: List<DocumentType>) = runStep { setSelectedDocumentTypes(types) }

    /** Sends the scanned sides of the document. */
    fun postDocuments(documents: List<DocumentFile>) = runStep { submitDocumentsStep(documents) }

    /**
     * Authorizes the document-scan SDK with the verification service's answer to its challenge; refused, the SDK
     * stays unauthorized and the scan screen opens no scanner.
     */
    fun fetchZenIdToken() {
        viewModelScope.launch {
            loading.value = true
            runCatching { FetchZenIdToken(this@ReactivationVerificationViewModel).getOrThrow() }
                .mapCatching { ZenId.get().security.authorize(context, it) }
                .onSuccess { zenIdAuthorized.value = it }
            loading.value = false
        }
    }

    /** The face check passed: the verification service is told so. */
    fun submitPresenceCheck() = runStep { reactivationManager.presenceCheckSubmit() }

    /** Ends the whole re-activation; the screen returns to the welcome screen. */
    fun cancelVerification() {
        viewModelScope.launch {
            loading.value = true
            CancelVerification(this@ReactivationVerificationViewModel)
                .onSuccess { cancelled.value = true }
                .onFailure { errorLiveData.value = it }
            loading.value = false
        }
    }

    private fun runStep(step: suspend ReactivationVerificationViewModel.() -> Result<VerificationService.Success>) {
        viewModelScope.launch {
            loading.value = true
            errorLiveData.value = null
            step()
                .onSuccess { state.value = it }
                .onFailure { errorLiveData.value = it }
            loading.value = false
        }
    }
}
