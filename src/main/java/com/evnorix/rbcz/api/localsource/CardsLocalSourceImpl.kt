/*
 * Implements the empty CardsLocalSource with a private MutableLiveData of Card as its only state.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.data.mch.model.Card

class CardsLocalSourceImpl: CardsLocalSource {

    private val cardData = MutableLiveData<Card>()

}
