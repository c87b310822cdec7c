package com.evnorix.rbcz.composable.feature.rbkey

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.braladex.android.mtokensdk.operation.RejectionReason
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The key: the operations waiting in the mobile token, the one the user opened, and its
 * approval with the PIN or biometrics, or its rejection. The list comes through the session
 * manager the application registers as a system service.
 */
@HiltViewModel
class RbKeyViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    private val sdkManager: SdkManager,
) : PinCertificationViewModel(context, powerAuth, null, pageId = PageId.APP_RB_KEY_SPIN) {

    val operations = MutableLiveData<List<UserOperation>>()
    val operation = MutableLiveData<UserOperation?>()
    val loading = MutableLiveData(false)
    val statusText = MutableLiveData<String?>()
    val approveEnabled = MutableLiveData(false)
    val errorType = MutableLiveData<PowerAuthException?>()
    val activationError = MutableLiveData(false)
    val remainingAttempts = MutableLiveData<Int?>()
    val operationApproved = MutableLiveData(false)

    /** No transaction is registered: the operation already waits in the mobile token. */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> =
        RepositoryResponse.Success(TransactionIdResponse())

    fun loadOperations() {
        loading.value = true
        SessionManagerLookup(context).get()?.runOperations(object : PowerAuth.OperationsCallBack {
            override fun onOperationsLoaded(operations: List<UserOperation>) {
                LoadSuccessAction(this@RbKeyViewModel, operations).run()
            }

            override fun onError(error: PowerAuthException) {
                LoadErrorAction(this@RbKeyViewModel, error).run()
            }
        }, false) ?: hideLoading()
    }

    fun handleOperationList(operations: List<UserOperation>) {
        this.operations.value = operations
        if (operation.value == null) {
            operation.value = operations.firstOrNull()
        }
    }

    /** The operation can be approved once one is open and no request runs. */
    fun checkApprovalAllowed(): Boolean = operation.value != null && loading.value != true

    fun selectOperation(selected: UserOperation) {
        operation.value = selected
        dialogVisible.value = true
        approveEnabled.value = checkApprovalAllowed()
    }

    override fun submitPin() {
        authenticate(PowerAuth.Authentication(null, pin.value))
    }

    override fun authenticate(authentication: PowerAuth.Authentication) {
        val selected = operation.value ?: return
        loading.value = true
        powerAuth.approveOperation(selected, authentication, ApproveOperationCallBack(selected, this))
    }

    fun authenticateWithBiometry(activity: FragmentActivity) {
        val selected = operation.value ?: return
        SessionManagerLookup(context).get()?.requestBiometricAuth(
            context.getString(R.string.label_fingerprint),
            context.getString(R.string.certification_button_confirm_fingerprint),
            activity,
            object : PowerAuth.AuthCallBack {
                override fun onSuccess(biometricKey: ByteArray) {
                    loading.value = true
                    powerAuth.approveOperation(
                        selected,
                        PowerAuth.Authentication(biometricKey, null),
                        ApproveOperationCallBack(selected, this@RbKeyViewModel),
                    )
                }

                override fun onError(error: PowerAuthException) {
                    if (error !is PowerAuth.BiometricDialogCancelledException) onError(error as Throwable)
                }
            },
        )
    }

    fun rejectOperation(reason: RejectionReason) {
        val selected = operation.value ?: return
        loading.value = true
        powerAuth.rejectOperation(selected, reason, object : PowerAuth.CallBack {
            override fun onSuccess() {
                hideLoading()
                abortOperation()
                loadOperations()
            }

            override fun onError(error: PowerAuthException) {
                hideLoading()
                onError(error as Throwable)
            }
        })
    }

    fun onOperationApproved() {
        operationApproved.value = true
        abortOperation()
        loadOperations()
    }

    override fun onError(t: Throwable) {
        if (t is PowerAuthException) errorType.value = t
        message.value = t.localizedMessage
    }

    fun hideLoading() {
        loading.value = false
    }

    fun clearPin() {
        pin.value = ""
    }

    fun clearError() {
        errorType.value = null
        message.value = null
    }

    fun clearActivationError() {
        activationError.value = false
    }

    fun abortOperation() {
        operation.value = null
        dialogVisible.value = false
        approveEnabled.value = false
    }

    /** Back to the list: no PIN, no error, no result of an earlier approval. */
    fun resetInputs() {
        clearPin()
        clearError()
        statusText.value = null
        operationApproved.value = false
    }

    /** The key link that opened the key has been handled. */
    fun consumeDeepLink() {
        RbKeyScreenData.uri = null
    }
}
