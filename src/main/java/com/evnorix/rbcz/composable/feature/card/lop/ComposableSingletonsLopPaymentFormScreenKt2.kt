/*
 * Holds a composable lambda that renders the payment form content. It supplies fixed text fields,
 * isTransactionSuccessful set to false and ButtonState.Default.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonState

@Suppress("kotlin:S116", "ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsLopPaymentFormScreenKt2 {

    /**
     * The validator passed here is the shared lambda from
     * ComposableSingletonsLopPaymentFormScreenKt2Lambda1. That lambda takes no arguments, so the
     * result it returns cannot depend on any account number the form holds.
     */
    @JvmField
    val instance: @Composable () -> Unit = {
        displayLopPaymentFormContent(
            navController = rememberNavController(),
            details = "Message for recipient",
            yourReference = "Chyba ve zprave pro prijemce",
            constantSymbol = "921400063",
            variableSymbol = "8192",
            isTransactionSuccessful = false,
            buttonState = ButtonState.Default,
            validateAccountNumber = ComposableSingletonsLopPaymentFormScreenKt2Lambda1.instance,
        )
    }
}
