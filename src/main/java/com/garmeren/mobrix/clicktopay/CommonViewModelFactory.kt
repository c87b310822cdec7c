/*
 * Hands ViewModelProvider a CommonViewModel built from the three use cases this factory holds, so
 * every view model it creates shares the same card, contact and certify instances.
 */
package com.garmeren.mobrix.clicktopay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase
import com.garmeren.mobrix.clicktopay.common.CommonViewModel

class CommonViewModelFactory (
    private val getCardDataUseCase: GetCardDataUseCase,
    private val getContactDataUseCase: GetContactDataUseCase,
    private val certifyDataUseCase: CertifyDataUseCase,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The modelClass argument is not read, so any requested T receives a CommonViewModel cast
        // to T.
        return CommonViewModel(
            getCardDataUseCase,
            getContactDataUseCase,
            certifyDataUseCase
        ) as T
    }

}
