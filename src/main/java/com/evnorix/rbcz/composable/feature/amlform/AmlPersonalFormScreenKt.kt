/*
 * Holds a single shared composable lambda that draws the filled info icon.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

object AmlPersonalFormScreenKt {
    /**
     * Null description marks the icon decorative for accessibility services.
     */
    val lambda: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ui_ic_info_filled), contentDescription = null)
    }
}
