/*
 * Renders the bank code picker screen as a navigation destination body; invoke takes the
 * transition scope and back stack entry but forwards only the stored navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.payment.base.picker.BankCodePickerScreen

internal class UdsBankCodePickerContent(
    private val navController: RbNavHostController
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        BankCodePickerScreen(
            navController = navController
        )
    }
}
