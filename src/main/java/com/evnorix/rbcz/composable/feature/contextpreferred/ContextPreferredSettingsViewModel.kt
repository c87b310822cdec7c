/*
 * Lets the user replace which client context is marked preferred, and exposes the client list, the
 * current preferred client, a loading flag and an error flag for the UI. changePreferredContext
 * first sends a removal request through the repository; only if that succeeds does it clear the
 * local flags and call setPreferredClient, which sends the add request. The two requests therefore
 * run one after the other. The loading flag stays true across both and is reset only when the
 * chain ends, by a failed removal or after the add.
 */
package com.evnorix.rbcz.composable.feature.contextpreferred

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.api.repository.ContextRepository2
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.utils.ApiCalls
import hd.ResponseCallback
import kotlinx.coroutines.launch
import rc.ClientContext

class ContextPreferredSettingsViewModel(
    private val contextStore: ClientContext,
    private val preferenceRepository: ContextRepository2
) : ViewModel() {

    val clients = contextStore.clients()

    /**
     * Starts as the first client already flagged preferred, or null if no client is flagged.
     */
    val preferredClient = MutableLiveData(clients.firstOrNull { it.isPreferred })
    val loading = MutableLiveData(false)
    val error = MutableLiveData(false)

    private fun setPreferredClient(newContext: Client) {
        viewModelScope.launch {
            val result = ApiCalls.safeApiCall {
                preferenceRepository.addPreferredContexts(
                    biometricToken = contextStore.userId(),
                    contextList = listOf(newContext.clientId.toString()),
                    preference = 11,
                    cb = ResponseCallback.EMPTY
                )
            }
            // Clears the loading flag set in changePreferredContext, whether the add succeeded or
            // failed.
            loading.value = false
            if (result is ApiResult.ApiSuccess) {
                // Sets the flag on the same Client object held in clients, so the list and
                // preferredClient agree.
                newContext.isPreferred = true
                preferredClient.value = newContext
            } else error.value = true
        }
    }

    fun changePreferredContext(newContext: Client) {
        loading.value = true
        error.value = false
        viewModelScope.launch {
            val result = ApiCalls.safeApiCall {
                preferenceRepository.removePreferredContexts(
                    biometricToken = contextStore.userId(),
                    contextList = listOf(run {
                        // context list entry, assembled at runtime
                        val cs = CharArray(3)
                        // Builds the three-character entry at runtime; the second and third
                        // characters come from the first by the same xor.
                        cs[0] = (0xffffd4b5 xor 0xffffd4f4).toInt().toChar()
                        cs[2] = (cs[0].code xor 0xd).toChar()
                        cs[1] = (cs[0].code xor 0xd).toChar()
                        String(cs).intern()
                    }),
                    preference = 11,
                    cb = ResponseCallback.EMPTY
                )
            }
            if (result is ApiResult.ApiSuccess) {
                // Local flags are cleared only after the server confirms the removal; on failure
                // local state is left unchanged.
                clients.forEach { it.isPreferred = false }
                preferredClient.value = null
                // Starts a second coroutine, so loading stays true until the add request finishes.
                setPreferredClient(newContext)
            } else {
                error.value = true
                loading.value = false
            }
        }
    }

    /**
     * Only hides the error; no request is retried.
     */
    fun dismissError() {
        error.value = false
    }

}
