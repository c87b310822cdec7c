package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.garmeren.mobrix.design.input.base.TextInputState
import com.evnorix.rbcz.composable.utils.NumberInputFilter

import cz.rb.app.smartphonebanking.R

internal object ComposableSingletons {
    val accountInputsContent: @Composable () -> Unit = {
        Column {
            // Both inputs use weight(1f), so they split the Column's height equally.
            val modifier = Modifier.weight(1f)
            val labelContent = stringResource(R.string.payment_label_account_number)
            val textInputState = TextInputState.Default
            val list = listOf(NumberInputFilter())
            val options = KeyboardOptions(keyboardType = KeyboardType.Number)
            // The seed is built only from constants, so this value is identical on every
            // composition; intern() returns the pooled instance of that string.
            val value = String(firstValueChars(1968445557 - 1669570475 - 16)).intern()
            accountTextInput(
                value,
                {},
                labelContent,
                modifier,
                true,
                keyboardOptions = options,
                singleLine = true,
                maxLines = 1,
                maxLength = 10,
                inputFilters = list,
                state = textInputState,
                isImportantForAccessibility = false,
                isPasteSupported = false,
            )

            val modifier2 = Modifier.weight(1f)
            val labelContent2 = stringResource(R.string.payment_label_account_number)
            val list2 = listOf(NumberInputFilter())
            val options2 = KeyboardOptions(keyboardType = KeyboardType.Number)
            // The second input starts empty and shares the first input's state.
            val value2 = ""
            accountTextInput(
                value2,
                {},
                labelContent2,
                modifier2,
                true,
                keyboardOptions = options2,
                singleLine = true,
                maxLines = 1,
                maxLength = 10,
                inputFilters = list2,
                state = textInputState,
                isImportantForAccessibility = false,
                isPasteSupported = false,
            )
        }
    }

    // Builds the initial value of the first input from the given seed.
    private fun firstValueChars(seed: Int): CharArray {
        val chars = CharArray(4)
        // Filled in dependency order: chars[2] comes from the seed, chars[3] from chars[2], then
        // chars[0] and chars[1] from chars[3], so reordering these assignments changes the result.
        chars[2] = (0x7888 xor seed).toChar()
        chars[3] = (chars[2].code xor 6).toChar()
        chars[0] = (chars[3].code xor 5).toChar()
        // XOR with 0 leaves the code unchanged, so chars[1] always equals chars[3].
        chars[1] = (chars[3].code xor 0).toChar()
        return chars
    }
}
