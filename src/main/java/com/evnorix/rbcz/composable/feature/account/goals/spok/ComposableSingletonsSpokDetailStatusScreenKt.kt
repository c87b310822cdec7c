/*
 * Holds one shared composable that draws the go-right arrow icon with a null content description,
 * marking it decorative.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsSpokDetailStatusScreenKt{
val `lambda-1`: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(R.drawable.ui_ic_go_right), contentDescription = null)
}
}
