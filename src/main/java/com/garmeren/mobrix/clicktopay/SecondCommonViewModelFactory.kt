/*
 * Builds a CommonViewModel from three held use cases, with the same constructor and create body as
 * CommonViewModelFactory, so a request through either factory yields an equally wired view model.
 */
package com.garmeren.mobrix.clicktopay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase
import com.garmeren.mobrix.clicktopay.common.CommonViewModel

class SecondCommonViewModelFactory (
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
