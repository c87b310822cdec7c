/*
 * Stores one composable lambda that renders the filled info icon.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

object AmlRegulatoryFormScreenKt {
    /**
     * Without a content description, screen readers skip this icon.
     */
    val lambda: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ui_ic_info_filled), contentDescription = null)
    }
}
