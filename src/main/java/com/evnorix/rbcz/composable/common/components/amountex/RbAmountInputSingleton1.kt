package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.runtime.Composable

/**
 * One shared lambda; every read of instance returns the same object.
 */
object RbAmountInputSingleton1 {
    // Composable content that renders nothing
    val instance = @Composable {
    }
}
