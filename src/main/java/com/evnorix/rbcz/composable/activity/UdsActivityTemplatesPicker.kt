package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerTab

/**
 * Destination content that shows the payment recipient picker opened on the templates tab.
 */
internal fun udsActivityTemplatesPicker(
    navController: RbNavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PaymentRecipientPickerScreen(
        navController,
        PaymentRecipientPickerTab.TEMPLATES,
    )
}
