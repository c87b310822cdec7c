/*
 * Renames the payment recipient held in the shared RecipientScreenData and reports progress
 * through two LiveData flags. The recipient is read once when the view model is built. changeName
 * sends the update through the payments repository and, on success, writes a renamed copy back to
 * the shared state; it then clears loading and sets completed.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.data.mch.model.request.UpdatePaymentRecipientRequestBody
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RecipientChangeNameViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository
) : ViewModel() {

    /**
     * Snapshot taken at construction, so later writes to RecipientScreenData.selectedRecipient,
     * including the one in changeName, leave this field unchanged.
     */
    val recipient: PaymentRecipient? = RecipientScreenData.selectedRecipient

    val completed = MutableLiveData(false)
    val loading = MutableLiveData(false)

    fun changeName(newName: String) {
        val r = recipient ?: return
        loading.value = true
        viewModelScope.launch {
            val response =
                repositoryRequest { paymentsRepository.updatePaymentRecipient(r.recipientId, UpdatePaymentRecipientRequestBody(clientContext.clientId2, newName), PageId.APP_ACCOUNTS_TEMPLATES) }
                    .onAnySuccess {
                        // A blank entry such as "  " falls back to the recipient's defaultName
                        // instead of storing an empty name.
                        val name = if (newName.isBlank()) r.defaultName else newName
                        RecipientScreenData.selectedRecipient = r.copy(name = name)
                    }
            RecipientScreenData.selected = response is RepositoryResponse.Failure
            loading.value = false
            // Set after both success and failure responses, once loading has been cleared.
            completed.value = true
        }
    }

}
