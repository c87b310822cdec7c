package com.evnorix.rbcz.composable.feature.pin

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AuthRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * ViewModel required for screen with entering and repeating new pin code for
 * application.
 *
 * @param appContext Application context injected from Hilt.
 * @param powerAuth Instance of [PowerAuth].
 * @param mchClientContext Information about the user.
 * @param repository Instance of [AuthRepository] for communication between app
 * and API.
 * @param savedStateHandle Instance of [SavedStateHandle].
 * @param certificationUseCase Instance of the use-case to start the m-token certification.
 * @param finalizeMTokenCertification Instance of the use-case to finalize the m-token certification.
 */
@HiltViewModel
class ChangePinRepeatNewPinViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val repository: AuthRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context, powerAuth, mchClientContext, certificationUseCase, finalizeMTokenCertification,
    pageId = PageId.APP_SETTINGS_CHANGESPIN
) {

    /**
     * Both PINs are read once, at construction; a missing key gives an empty string, which a real
     * entry will not match.
     */
    private val currentPin = savedStateHandle.get<String>(repeatNewPinArgumentNames()[0]) ?: "".intern()
    private val newPin = savedStateHandle.get<String>(repeatNewPinArgumentNames()[1]) ?: "".intern()

    override fun getOperationName(): String {
            // cs[1] is derived from cs[0], so cs[0] must be assigned first.
            val cs = CharArray(2)
            cs[0] = (0x62f9 xor 0x62b8).toChar()
            cs[1] = (cs[0].code xor 0x71).toChar()
            return "" + String(cs).intern()
        }

    /**
     * Change PIN.
     */
    private fun submitPinChange() {
        beginLoading()
        // The old PIN comes from saved state and the new one from the current input; endLoading
        // runs in both callbacks.
        pin.value?.let { pin ->
            powerAuth.changePassword(currentPin, pin, object : PowerAuth.CallBack {
                override fun onError(e: PowerAuthException) {
                    // The qualified this calls the ViewModel's onError; an unqualified call would
                    // resolve to this callback's own onError and recurse.
                    this@ChangePinRepeatNewPinViewModel.onError(e)
                    endLoading()
                }

                override fun onSuccess() {
                    certificationFinished.value = true
                    endLoading()
                }
            })
        }
    }

    /**
     * Check if repeated pin is the same as the entered one.
     */
    private fun repeatMatchesNewPin(): Boolean {
        // newPin is never null, so a null input value counts as a mismatch.
        return newPin == pin.value
    }

    /**
     * Check if repeated pin code is the same as a new one, on success show MCH confirmation
     * screen, otherwise show information dialog.
     */
    private fun validateRepeatedPin() {
        if (!repeatMatchesNewPin()) {
            pinDialogVisible.value = true
            dialogVisible.value = true
            message.value = context.getString(R.string.spin_change_result_label_nok_wrong_new_spin)
        } else {
            val cs = CharArray(6)
            cs[4] = (0x11c4 xor 0x1181).toChar()
            cs[0] = (cs[4].code xor 8).toChar()
            cs[3] = (cs[4].code xor 0xe).toChar()
            cs[2] = (cs[4].code xor 0xa).toChar()
            cs[5] = (cs[0].code xor 3).toChar()
            cs[1] = (cs[5].code xor 0x1a).toChar()
            // super is required because this class overrides showMchCertification with an empty
            // body; an unqualified call would do nothing.
            super.showMchCertification(String(cs).intern())
        }
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // A missing keychain value is sent as an empty string rather than aborting the request.
        return repository.fetchTransactionId(clientId, powerAuth.readKeychainValue() ?: "".intern(), pageId)
    }

    /**
     * Only starts loading; the matching endLoading runs in the submitPinChange callbacks or in
     * finishCertification.
     */
    override fun requestForMchFinalize() {
        beginLoading()
    }

    /**
     * The finalize result is not inspected; reaching this point is what triggers the PIN change.
     */
    override fun processFinalizeResult(result: CertificationsFinalizeResponse) {
        submitPinChange()
    }

    override fun showMchCertification(pin: String?) {
        // NOT IMPLEMENTED
    }

    /**
     * Finish certification flow. Authenticate given pin.
     */
    override fun finishCertification() {
        // Authenticates with the PIN read from saved state, not the newly entered one.
        authenticate(PowerAuth.Authentication(null, currentPin))
        endLoading()
    }

    /**
     * Check pin code for certification.
     */
    override fun submitPin() {
        validateRepeatedPin()
    }
}
