package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.data.mch.model.Country

/** The recipient's country of the FPO form, as its validity checks read it. */
internal fun MutableState<Country?>.getCountry(): Country? = value

/** The bank's country of the FPO form, as its validity checks read it. */
internal fun MutableState<Country?>.getBeneficiaryCountry(): Country? = value
