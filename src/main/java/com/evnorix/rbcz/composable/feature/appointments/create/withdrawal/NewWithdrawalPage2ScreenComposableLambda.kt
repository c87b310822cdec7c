/*
 * Holds one shared composable that, inside a lazy list item, passes the fixed value 2 and the
 * localized withdrawal amount-label intro text to showStepInfo.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.feature.appointments.create.showStepInfo
import cz.rb.app.smartphonebanking.R

class NewWithdrawalPage2ScreenComposableLambda private constructor() {

    companion object {
        /**
         * Because the constructor is private, callers use this single instance to reach the
         * extension composable.
         */
        val instance = NewWithdrawalPage2ScreenComposableLambda()
    }

    @Composable
    fun LazyItemScope.renderAmountLabelIntro() {
        showStepInfo(2, stringResource(R.string.appointments_withdrawal_new_amount_label_intro))
    }

}
