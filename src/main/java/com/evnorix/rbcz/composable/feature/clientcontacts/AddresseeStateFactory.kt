package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call yields a new addressee state, starting empty.
 */
object AddresseeStateFactory : () -> MutableState<String> {

    // Initial state of the `addressee` field.
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
