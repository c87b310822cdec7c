/*
 * Draws the filled warning drawable as an icon from a composable reached through one shared
 * instance.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

internal class WithdrawalWarningIconLambda {
    @Composable
    internal fun invoke() {
        // With a null content description, accessibility services treat the icon as decorative and
        // read no label for it.
        Icon(
            painter = painterResource(id = R.drawable.ui_ic_warning_tr_filled),
            contentDescription = null
        )
    }

    companion object {
        val `instance` = WithdrawalWarningIconLambda()
    }
}
