package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData

/**
 * Provides selected bank format code type.
 *
 * @constructor Constructor of [SelectedBankCodeFormatTab].
 *
 * @return SelectedBankCodeFormatTab object.
 */
internal class SelectedBankCodeFormatTab :
    () -> MutableState<FpoBankCodeFormatType> {

    /**
     * Provides selected bank format code type.
     *
     * @return State object.
     */
    override fun invoke(): MutableState<FpoBankCodeFormatType> =
        mutableStateOf( value = FpoPaymentScreenData.bankCodeFormat ?: FpoBankCodeFormatType.Swift)

    /**
     * Singleton.
     */
    companion object {

        /**
         * The only SelectedBankCodeFormatTab instance.
         */
        val instance = SelectedBankCodeFormatTab()
    }
}
