package com.evnorix.rbcz.composable.feature.edi

import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.mobiletoken.activation.EdiAppActivationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Intro of the EDI companion app activation; knows whether the companion app is activated already.
 */
@HiltViewModel
class EdiIntroViewModel @Inject constructor(
    private val ediAppActivationManager: EdiAppActivationManager,
) : ViewModel() {

    val activated: Boolean
        get() = ediAppActivationManager.isActivated()
}
