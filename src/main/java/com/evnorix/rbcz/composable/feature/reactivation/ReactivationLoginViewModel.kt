/*
 * Drives the PIN-based login step of reactivation, built on the shared activation view model. When
 * a stored PIN exists, it is copied into the inherited pin state and a loading dialog is shown.
 * Session info is then fetched through a PowerAuth callback, and the mobile token ID is requested
 * inside viewModelScope only after that fetch succeeds. A successful token fetch runs user-ID
 * setup, login and push registration in that order. Each of the three failure paths closes the
 * dialog through hideLoadingShowError, and the two PowerAuth paths also log the exception.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model whose constructor only forwards the application context, session
 * manager and SDK manager to ActivationViewModel; since these are plain constructor parameters,
 * the sessionManager used in the methods is the inherited property.
 */
@HiltViewModel
class ReactivationLoginViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    sdkManager: SdkManager,
) : ActivationViewModel(context, sessionManager, sdkManager) {

    /**
     * Starts the login chain and returns at once, reporting its outcome only through inherited
     * state such as dialogVisible and notReady. If ReactivationScreenData holds no PIN, nothing
     * happens at all: no dialog and no request.
     */
    fun fetchMobileTokenIdAndLogin() {
        ReactivationScreenData.instance.getPin()?.let {
            // The PIN is stored in pin before any request is made, because loginInternal later
            // reads it back from pin.value inside the success branch.
            pin.value = it
            // Shows the loading dialog; every failure path below clears it again, while this file
            // never clears it on success.
            dialogVisible.value = true
            // Guards the call that starts the session fetch; an exception thrown by that call
            // lands in the catch below, which logs it and shows the error state.
            try {

                sessionManager.fetchSessionInfo(object: PowerAuth.CallBack{
                    override fun onSuccess() {
                        // Fetches mobile token ID
                        viewModelScope.launch {
                            // repositoryRequest wraps the suspend call, and onAnySuccess and
                            // onFailure are chained on its result so that the success and failure
                            // cases are handled separately.
                            repositoryRequest { sessionManager.fetchMobileTokenId() }
                                .onAnySuccess {
                                    // The Dortevik user ID is set first, then login starts, then
                                    // the push token is registered, all only after the token ID
                                    // fetch succeeds.
                                    setDortevikUserId()
                                    loginInternal(pin.value!!)
                                    registerPushToken()
                                }
                                .onFailure { hideLoadingShowError() }
                        }
                    }
                    // Called when fetching the session info fails; the exception is logged with a
                    // message that is assembled below, and then the error state is shown.
                    override fun onError(exception: PowerAuthException) {
                        // Builds the log message at runtime
                        val cs = CharArray(47)
                        // Each character comes from a XOR of a constant pair or of a character set
                        // on an earlier line, so the order of these lines matters. Moving a line
                        // above the slot it reads would read an unset char, code 0, and change the
                        // message.
                        cs[9] = (0xffff9288.toInt() xor 0xffff92dc.toInt()).toChar()
                        cs[30] = (cs[9].code xor 0x33).toChar()
                        cs[27] = (cs[9].code xor 0x3a).toChar()
                        cs[0] = (cs[27].code xor 0x35).toChar()
                        cs[25] = (cs[30].code xor 0xe).toChar()
                        cs[31] = (cs[9].code xor 0x3d).toChar()
                        cs[39] = (cs[25].code xor 0x2c).toChar()
                        cs[36] = (cs[0].code xor 0x7b).toChar()
                        cs[35] = (cs[31].code xor 0x34).toChar()
                        cs[4] = (cs[39].code xor 6).toChar()
                        cs[2] = (cs[9].code xor 0x11).toChar()
                        cs[24] = (cs[39].code xor 0x31).toChar()
                        cs[43] = (cs[36].code xor 0x52).toChar()
                        cs[37] = (cs[25].code xor 6).toChar()
                        cs[8] = (cs[2].code xor 4).toChar()
                        cs[32] = (cs[36].code xor 0x4e).toChar()
                        cs[18] = (cs[24].code xor 0x15).toChar()
                        cs[15] = (cs[18].code xor 0x3a).toChar()
                        cs[11] = (cs[43].code xor 0x3d).toChar()
                        cs[14] = (cs[36].code xor 0).toChar()
                        cs[21] = (cs[35].code xor 0x34).toChar()
                        cs[40] = (cs[2].code xor 0x37).toChar()
                        cs[12] = (cs[11].code xor 1).toChar()
                        cs[22] = (cs[18].code xor 0x17).toChar()
                        cs[6] = (cs[21].code xor 0x20).toChar()
                        cs[20] = (cs[14].code xor 0x54).toChar()
                        cs[13] = (cs[18].code xor 0x3c).toChar()
                        cs[45] = (cs[36].code xor 3).toChar()
                        cs[10] = (cs[39].code xor 0xc).toChar()
                        cs[42] = (cs[18].code xor 0xe).toChar()
                        cs[7] = (cs[11].code xor 0x19).toChar()
                        cs[23] = (cs[11].code xor 0x2e).toChar()
                        cs[19] = (cs[39].code xor 0x26).toChar()
                        cs[44] = (cs[42].code xor 0x4f).toChar()
                        cs[34] = (cs[11].code xor 2).toChar()
                        cs[1] = (cs[37].code xor 0x3d).toChar()
                        cs[28] = (cs[11].code xor 3).toChar()
                        cs[16] = (cs[25].code xor 0x3b).toChar()
                        cs[17] = (cs[37].code xor 0xa).toChar()
                        cs[46] = (cs[36].code xor 0x11).toChar()
                        cs[5] = (cs[32].code xor 0x3a).toChar()
                        cs[3] = (cs[7].code xor 0x17).toChar()
                        cs[38] = (cs[17].code xor 0xb).toChar()
                        cs[26] = (cs[4].code xor 0x2c).toChar()
                        cs[29] = (cs[17].code xor 0xa).toChar()
                        cs[41] = (cs[12].code xor 0x3c).toChar()
                        cs[33] = (cs[6].code xor 0x1f).toChar()
                        // String(cs) turns the filled array into the message, and intern returns
                        // the pooled instance of that text before it is passed to DebugLog with
                        // the exception.
                        DebugLog.error(String(cs).intern(), exception)
                        hideLoadingShowError()
                    }
                })
            } catch (e: Exception) {
                // Builds the log message at runtime
                val cs = CharArray(47)
                // Uses the same scheme as in onError, with its own constants and order, and each
                // slot reads only slots already set above it.
                cs[17] = (0xffff955e.toInt() xor 0xffff953b.toInt()).toChar()
                cs[25] = (cs[17].code xor 0xc).toChar()
                cs[12] = (cs[17].code xor 0x2b).toChar()
                cs[5] = (cs[17].code xor 0x31).toChar()
                cs[38] = (cs[25].code xor 7).toChar()
                cs[27] = (cs[12].code xor 0x20).toChar()
                cs[45] = (cs[12].code xor 0x6d).toChar()
                cs[40] = (cs[5].code xor 0x26).toChar()
                cs[10] = (cs[38].code xor 0x27).toChar()
                cs[3] = (cs[5].code xor 0x15).toChar()
                cs[33] = (cs[5].code xor 2).toChar()
                cs[16] = (cs[45].code xor 0x71).toChar()
                cs[39] = (cs[10].code xor 0xc).toChar()
                cs[19] = (cs[5].code xor 0x37).toChar()
                cs[32] = (cs[25].code xor 7).toChar()
                cs[4] = (cs[3].code xor 2).toChar()
                cs[23] = (cs[38].code xor 0xf).toChar()
                cs[35] = (cs[5].code xor 9).toChar()
                cs[14] = (cs[16].code xor 0x72).toChar()
                cs[18] = (cs[16].code xor 0x33).toChar()
                cs[6] = (cs[38].code xor 0x27).toChar()
                cs[43] = (cs[38].code xor 0x1c).toChar()
                cs[0] = (cs[45].code xor 0x78).toChar()
                cs[13] = (cs[43].code xor 0x2f).toChar()
                cs[22] = (cs[19].code xor 0x15).toChar()
                cs[11] = (cs[33].code xor 0x19).toChar()
                cs[30] = (cs[12].code xor 0x29).toChar()
                cs[46] = (cs[18].code xor 0x53).toChar()
                cs[34] = (cs[32].code xor 0x23).toChar()
                cs[9] = (cs[46].code xor 0x66).toChar()
                cs[20] = (cs[46].code xor 0x46).toChar()
                cs[26] = (cs[20].code xor 0x1b).toChar()
                cs[28] = (cs[3].code xor 0xd).toChar()
                cs[15] = (cs[28].code xor 0x17).toChar()
                cs[44] = (cs[39].code xor 0x65).toChar()
                cs[21] = (cs[28].code xor 0x25).toChar()
                cs[37] = (cs[34].code xor 0x22).toChar()
                cs[29] = (cs[18].code xor 0xe).toChar()
                cs[2] = (cs[21].code xor 0x2c).toChar()
                cs[41] = (cs[37].code xor 0x1d).toChar()
                cs[36] = (cs[27].code xor 0x4e).toChar()
                cs[31] = (cs[35].code xor 0x34).toChar()
                cs[24] = (cs[40].code xor 6).toChar()
                cs[1] = (cs[34].code xor 0x1f).toChar()
                cs[8] = (cs[2].code xor 4).toChar()
                cs[42] = (cs[26].code xor 0).toChar()
                cs[7] = (cs[6].code xor 0x1f).toChar()
                // Logs the caught exception with the assembled message, then falls back to the
                // same error state as the callback failure.
                DebugLog.error(String(cs).intern(), e)
                hideLoadingShowError()
            }
        }
    }

    /**
     * Shared error exit: it hides the loading dialog and sets the inherited notReady flag to true,
     * leaving pin as it was.
     */
    private fun hideLoadingShowError() {
        dialogVisible.value = false
        notReady.value = true
    }

    companion object
}
