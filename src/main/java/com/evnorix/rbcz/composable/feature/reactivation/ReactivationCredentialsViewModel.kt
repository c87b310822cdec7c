/*
 * Starts reactivation from a client number and birth date, exposing progress and success as two
 * LiveData flags.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.mobiletoken.ReactivationManager
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.asyncRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReactivationCredentialsViewModel @Inject constructor(private val reactivationManager: ReactivationManager) :
    ViewModel() {

    /**
     * True while a start request is running.
     */
    val loading = MutableLiveData(false)
    val completed = MutableLiveData(false)

    fun onStartReactivation(clientNumber: String, birthDate: Date) {
        viewModelScope.launch {
            loading.value = true
            try {
                // The birth date is sent as text in FormattingUtils' plain date format, not as a
                // Date.
                asyncRequestSuccessResponse {
                    reactivationManager.start(
                        clientNumber,
                        FormattingUtils.getPlainDateFormat().format(birthDate)
                    )
                }
                // Reached only if the wrapped request returns without throwing.
                completed.value = true
            } finally {
                // Resets loading whether the request succeeds or throws.
                loading.value = false
            }
        }
    }
}
