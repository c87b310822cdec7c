/*
 * Creates the initial phone number state as an empty string, so the field starts with no text.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PhoneNumberStateInitializer : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
