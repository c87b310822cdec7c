/*
 * Drives the current-PIN step of a PIN change, and the screen observes its LiveData flags.
 * startPinChange sends the entered PIN to sessionManager.changePassword, and the callbacks update
 * those flags. On failure it refreshes the activation status, clears the PIN, marks it invalid and
 * shows a mapped error. refreshStatus runs the same status check on demand, and the hide methods
 * only reset visibility flags.
 */
package com.evnorix.rbcz.composable.feature.pin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ChangePinCurrentPinViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val sessionManager: ISessionManager
) : ViewModel() {

    val pin = MutableLiveData("")
    val loading = MutableLiveData(false)
    val pinInvalid = MutableLiveData(false)
    val errorVisible = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    val successVisible = MutableLiveData(false)
    val statusVisible = MutableLiveData(false)
    val attempts = MutableLiveData<Int>()

    /**
     * Each edit clears pinInvalid. onError calls this before setting pinInvalid to true, so its
     * own reset does not undo the marker.
     */
    fun setPin(pin: String) {
        this.pinInvalid.value = false
        this.pin.value = pin
    }

    fun refreshStatus() {
        fetchStatus()
    }

    fun startPinChange() {
        // loading stays true until one of the changePassword callbacks clears it.
        loading.value = true
        submitPinChange()
    }

    fun hideError() {
        errorVisible.value = false
    }

    fun hideStatus() {
        statusVisible.value = false
    }

    fun hideSuccess() {
        successVisible.value = false
    }

    private fun submitPinChange() {
        pin.value?.let {
            sessionManager.changePassword(
                it,
                object : PowerAuth.CallBack {
                    override fun onError(e: PowerAuthException) {
                        // The status is fetched again so that attempts shows the count left after
                        // this rejected try.
                        fetchStatus()
                        setPin("")
                        loading.value = false
                        pinInvalid.value = true
                        // The message is mapped from the exception by showError.
                        showError(e)
                    }

                    override fun onSuccess() {
                        loading.value = false
                        successVisible.value = true
                    }
                }
            )
        }
    }

    private fun fetchStatus() {
        sessionManager.checkActivationStatus(object : PowerAuth.StatusCallBack {
            // A status failure only shows the error, and attempts and statusVisible keep their
            // previous values.
            override fun onError(e: PowerAuthException) {
                showError(e)
            }

            override fun onStatusChanged(
                status: Int,
                remainingAttempts: Int,
                platformActivation: Boolean
            ) {
                // Status 3 shows the remaining attempts; any other status opens the status screen
                if (status == 3) {
                    attempts.value = remainingAttempts
                } else {
                    // attempts is reset to 0 so observers see no remaining count when the status
                    // screen opens.
                    attempts.value = 0
                    statusVisible.value = true
                }
            }
        })
    }

    private fun showError(exception: Exception) {
        // MchRequestException carries its own text; other failures are mapped by the token's code.
        val msg = if (exception is MchRequestException) {
            exception.errorMessage
        } else {
            if ((exception as? PowerAuthException)?.isWrongPin == true) { // the entered original PIN was rejected
                context.getString(R.string.spin_change_result_label_nok_wrong_original_spin)
            } else {
                context.getString(R.string.error_generic)
            }
        }
        // The text is set before the visibility flag, so an observer reacting to errorVisible
        // reads the new message.
        errorMessage.value = msg
        errorVisible.value = true
    }
}
