/*
 * Backs a screen for editing the note on one card or account transaction, reading it from the
 * shared CardScreenData, AccountScreenData and DeeplinkScreenData holders. The mode, transaction
 * id, page id and starting note are fixed at construction. updateNote picks a save or delete
 * request on PfmRepository inside viewModelScope. On success, applyNoteResult copies the note back
 * into the shared holder and sets noteSaved. loadSuggestedNotes fills suggestedNotes separately.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkScreenData
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.DebitCardTransaction
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NoteEditViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val repository: PfmRepository
) : ViewModel() {

    // true for a card transaction, false for an account transaction, null when neither applies
    private val cardMode = PfmScreenData.enabled
    /**
     * These initializers read cardMode, so they must stay below it; Kotlin runs property
     * initializers top to bottom, and moved above it they would see null.
     */
    private val transactionId = resolveTransactionId()
    private val pageId: PageId = resolvePageId()

    val noteSaved = MutableLiveData(false)

    /**
     * Set true when a request starts and reset only on failure, since success is reported through
     * noteSaved.
     */
    val loading = MutableLiveData(false)

    val suggestedNotes = MutableLiveData<List<String>>()

    val note = MutableLiveData(resolveNote())

    private fun resolvePageId(): PageId = when (cardMode) {
        true -> {
            if (CardScreenData.cardTransaction is CreditCardTransaction) {
                PageId.APP_CARDS_CREDIT_TRANSACTIONS_DETAIL
            } else {
                PageId.APP_CARDS_DEBIT_TRANSACTIONS_DETAIL
            }
        }
        false -> PageId.APP_ACCOUNTS_TRANSACTION_DETAIL
        null -> PageId.EMPTY
    }

    private fun resolveTransactionId(): String? = when (cardMode) {
        true -> CardScreenData.cardTransaction?.transactionId
        // Falls back to the deep-link movement id when the account detail holds no transaction.
        false -> AccountScreenData.instance.transactionDetail?.transaction?.movementId
            ?: DeeplinkScreenData.deepLink?.movementId
        null -> null
    }

    /**
     * The note is written into the shared holder only on success, so after a failure other screens
     * keep the old note. s is null after a delete.
     */
    private fun applyNoteResult(cardMode: Boolean, s: String?, success: Boolean) {
        if (success) {
            when (cardMode) {
                true -> CardScreenData.cardTransaction?.note = s
                false -> AccountScreenData.instance.transactionDetail?.transaction?.note = s
            }
            noteSaved.value = true
        } else loading.value = false
    }

    /**
     * Only a debit card transaction supplies an accounting currency; credit cards and account
     * transactions send null.
     */
    private fun resolveAccountingCurrency(): String? = if (cardMode == true) {
        val cardTransaction = CardScreenData.cardTransaction
        if (cardTransaction is DebitCardTransaction) {
            cardTransaction.accountingCurrency
        } else {
            null
        }
    } else null

    private fun resolveNote(): String? = when (cardMode) {
        true -> CardScreenData.cardTransaction?.note
        false -> AccountScreenData.instance.transactionDetail?.transaction?.note
        null -> null
    }

    private fun saveNote(note: String) {
        // A missing id or mode returns before loading is set, so the screen shows no change.
        val transactionId = transactionId ?: return
        val cardMode = cardMode ?: return
        // In card mode CardScreenData.timestamp fills the account id argument, and account mode
        // passes null.
        val accountId = when (cardMode) {
            true -> CardScreenData.timestamp
            false -> null
        }
        loading.value = true
        viewModelScope.launch {
            val response = repositoryRequest {
                repository.editTransaction(
                    clientContext.clientId,
                    accountId,
                    transactionId,
                    note,
                    cardMode,
                    resolveAccountingCurrency(),
                    pageId
                )
            }
            applyNoteResult(cardMode, note, response.isBaseSuccess)
        }
    }

    private fun deleteNote() {
        val transactionId = transactionId ?: return
        val cardMode = cardMode ?: return
        val accountId = when (cardMode) {
            true -> CardScreenData.timestamp
            false -> null
        }
        loading.value = true
        viewModelScope.launch {
            val response = repositoryRequest {
                // Deletion uses updateTransaction, which takes no note argument.
                repository.updateTransaction(
                    clientContext.clientId,
                    accountId,
                    transactionId,
                    cardMode,
                    resolveAccountingCurrency(),
                    pageId
                )
            }
            applyNoteResult(cardMode, null, response.isBaseSuccess)
        }
    }

    fun updateNote(note: String) {
        // Only an exactly empty string deletes; "  " is not empty and is saved as a note.
        if (note.isEmpty()) {
            deleteNote()
        } else {
            saveNote(note)
        }
    }

    fun loadSuggestedNotes(note: String?) {
        val cardMode = cardMode ?: return
        val accountId = when (cardMode) {
            true -> CardScreenData.timestamp
            // In account mode the id comes from the detail's currency. If it is null, no
            // suggestions are requested.
            false -> AccountScreenData.instance.transactionDetail?.currency?.accountId
        } ?: return
        viewModelScope.launch {
            val successfulBody = repositoryRequestSuccessResponse {
                repository.loadSuggestions(
                    clientContext.clientId,
                    accountId,
                    note,
                    cardMode,
                    pageId
                )
            }
            // A failed request leaves earlier suggestions in place.
            if (successfulBody != null) {
                suggestedNotes.value = successfulBody
            }
        }
    }
}
