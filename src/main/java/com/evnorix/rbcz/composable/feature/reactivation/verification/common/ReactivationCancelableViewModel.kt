/*
 * Cancels the whole reactivation process through ReactivationManager and exposes two LiveData
 * flags for the UI to observe. Calling cancelActivation raises the in-progress flag, then sets
 * cancelled once the manager request returns.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.common

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.mobiletoken.ReactivationManager
import com.evnorix.rbcz.utils.asyncRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReactivationCancelableViewModel @Inject constructor(
    private val manager: ReactivationManager,
) : ViewModel() {

    val cancelInProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    val cancelled: MutableLiveData<Boolean> = MutableLiveData(false)

    fun cancelActivation() {
        cancelInProgress.value = true
        // Resets cancelled so that a repeated call starts again from false.
        cancelled.value = false
        viewModelScope.launch {
            asyncRequest { manager.cancelWholeProcess() }
            // Runs only after asyncRequest returns; viewModelScope runs on the main thread, so
            // setting value directly is allowed.
            cancelled.value = true
        }
    }

}
