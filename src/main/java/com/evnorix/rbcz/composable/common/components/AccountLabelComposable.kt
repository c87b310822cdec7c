/*
 * Shows an account-number input with a label from a string resource and three texts built on each
 * composition by the private decoders. Each decoder turns one integer seed into a fixed-length
 * char array. No error text is set, every change, length and focus callback is empty, and
 * validation returns a new default result on each call.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import cz.rb.app.smartphonebanking.R

object AccountLabelComposable {
    @Composable
    operator fun invoke() {
        AccountNumberInput(
            label = stringResource(id = R.string.payment_label_to_account),
            labelHelpText = decodeTriplet(1381176165 - -373643155 + 72).concatToString(),
            valueComponentHelpText = decodeNonuple(-121 - 871339627 xor 0xc5302445.toInt()).concatToString(),
            inputOneHintText = decodeQuad(-31 - 940081437 xor 0x937aff1c.toInt()).concatToString(),
            isFirstActive = true,
            errorText = null,
            onNoFocusFirstLostAction = { },
            onValueChanged = { },
            onValueLengthChanged = { },
            onSecondValueLengthChanged = { },
            onNoFocusSecondLostAction = { },
            validationResultProvider = { AccountNumberValidationResult() }
        )
    }

    // Each decoder rebuilds an obfuscated string from its seed.
    private fun decodeTriplet(i: Int): CharArray =
        kotlin.CharArray(3).also {
            // Only this character comes from the seed, and the others are chained XORs of it. Each
            // line must run after the index it reads has been set.
            it[0] = (i xor 27505).toChar()
            it[2] = (it[0].code xor 2).toChar()
            it[1] = (it[2].code xor 1).toChar()
        }

    private fun decodeQuad(i: Int): CharArray =
        kotlin.CharArray(4).also {
            // Index 1 is set first because all the other indices derive from it. XOR with 0 makes
            // indices 0 and 3 copies of index 2.
            it[1] = (i xor -32288).toChar()
            it[2] = (it[1].code xor 8).toChar()
            it[0] = (it[2].code xor 0).toChar()
            it[3] = (it[0].code xor 0).toChar()
        }

    private fun decodeNonuple(i: Int): CharArray =
        kotlin.CharArray(9).also {
            // Index 8 starts the chain, so it must stay first. Each later line reads only indices
            // that are already assigned above it.
            it[8] = (i xor 19816).toChar()
            it[7] = (it[8].code xor 3).toChar()
            it[4] = (it[8].code xor 4).toChar()
            it[0] = (it[8].code xor 8).toChar()
            it[2] = (it[0].code xor 14).toChar()
            it[5] = (it[0].code xor 13).toChar()
            it[1] = (it[2].code xor 15).toChar()
            it[6] = (it[7].code xor 1).toChar()
            it[3] = (it[4].code xor 3).toChar()
        }
}
