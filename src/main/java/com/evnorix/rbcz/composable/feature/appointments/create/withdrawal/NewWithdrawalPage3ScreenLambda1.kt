/*
 * Draws one icon from the ui_ic_go_right drawable through a single shared instance, which callers
 * must invoke inside a composition because invoke is composable.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

internal class NewWithdrawalPage3ScreenLambda1 private constructor() {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ui_ic_go_right),
            contentDescription = null,
        )
    }

    companion object {
        /**
         * The private constructor makes this the only instance, and invoke holds no state.
         */
        val instance: NewWithdrawalPage3ScreenLambda1 = NewWithdrawalPage3ScreenLambda1()
    }
}
