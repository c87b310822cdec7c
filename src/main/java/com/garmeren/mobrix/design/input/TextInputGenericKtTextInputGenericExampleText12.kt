/*
 * Private singleton function; each invoke returns a new Compose MutableState whose value starts as
 * an empty string.
 */
package com.garmeren.mobrix.design.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TextInputGenericKtTextInputGenericExampleText12 : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
