/*
 * Holds what the card info screen shows, taking the card and token from CardScreenData when the
 * view model is created, and tracks copying of the card number. The init block derives the prefix
 * and the unmasked number once.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class CardInfoViewModel @Inject constructor(private val trtManager: TrtManager) : ViewModel() {

    val cardLiveData: MutableLiveData<Card?> = MutableLiveData(CardScreenData.card)

    val prefixLiveData: MutableLiveData<String> = MutableLiveData()
    val maskedNumberLiveData: MutableLiveData<String?> = MutableLiveData()

    init {
        updateCardNumbers()
    }

    private fun updateCardNumbers() {
        val prefixLen = 3
        val cardToken = CardScreenData.cardToken
        cardToken?.let {
            // The token must have at least three characters. Its first three become the prefix and
            // the rest replaces XXXXXX in the number, e.g. token ABC123456 with 4111XXXXXX1111
            // gives ABC and 4111123456 1111.
            prefixLiveData.value = it.substring(0, prefixLen)
            val suffix = it.substring(prefixLen)
            maskedNumberLiveData.value =
                CardScreenData.card?.number?.replace("XXXXXX", suffix)
        }
    }

    fun trackCopyNumberClick() {
        val pageId =
            if (cardLiveData.value?.isDebit() == true) PageId.APP_CARDS_DEBIT_COPY_NUMBER else PageId.APP_CARDS_CREDIT_COPY_NUMBER
        trtManager.trackPage(pageId)
    }
}
