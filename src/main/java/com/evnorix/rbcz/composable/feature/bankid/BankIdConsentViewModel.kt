/*
 * Runs one activation request for the client's clientId2, tagged with this screen's pageId and
 * wrapped in repositoryRequest, and reports the result through three boolean LiveData flags.
 * activate sets loading before launching on viewModelScope, then sets success or failure from
 * isBaseSuccess. Neither result flag is reset here, so a second call leaves an earlier result set.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.BankIdRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.BankIdActivationRequest
import com.evnorix.rbcz.utils.repositoryRequest

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class BankIdConsentViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val repository: BankIdRepository
) : ViewModel() {

    val pageId = PageId.APP_BANK_ID_CONSENT

    val loading = MutableLiveData(false)
    val success = MutableLiveData(false)
    val failure = MutableLiveData(false)

    fun activate() {
        loading.value = true
        viewModelScope.launch {
            val response = repositoryRequest { repository.activate(BankIdActivationRequest(clientId = clientContext.clientId2), pageId) }
            if (response.isBaseSuccess) {
                success.value = true
            } else {
                failure.value = true
            }
            // Cleared only after a result flag is set, so loading ends once the outcome is known.
            loading.value = false
        }
    }

}
