/*
 * Holds five composable lambdas of type @Composable () -> Unit in a singleton. Four of them
 * delegate to other composables, and the fifth builds an AccountNumberInput from fixed values.
 * That fifth lambda reads a string resource, turns integer seeds into strings through the private
 * helpers below, puts a name, an amount and a label into RecipientData, and passes six handler
 * values as callbacks. Each helper starts from one seed and derives every later character from one
 * already written, so its steps must keep their order.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

object AccountLambdas {
    val accountLambda1: @Composable () -> Unit = { AccountPreviewContent() }
    val accountLambda2: @Composable () -> Unit = { AccountLabelComposable() }
    /**
     * Unlike the first two, these assign existing composable values directly instead of wrapping a
     * call in a new lambda.
     */
    val accountLambda3: @Composable () -> Unit = AccountHintComposable
    val accountLambda4: @Composable () -> Unit = AccountErrorComposable
    /**
     * This body runs on every composition, so the strings are rebuilt each time, and intern()
     * makes equal results share one pooled String instance.
     */
    val accountLambda5: @Composable () -> Unit = {
        val label = stringResource(R.string.payment_label_to_account)
        val placeholderText = String(decodePlaceholderChars((0x50ae3be5 xor 0x30932b49) - 19)).intern()
        val contentDescription = String(decodeNineChars(1248857199 - -51870267 - 110)).intern()
        val iban = String(decodeFourChars(540160286 - -4273516 + 80)).intern()
        val recipientName = String(decodeTwentyOneChars(588333046 - -711588937 - 2)).intern()
        val balanceValue = BigDecimal(443250.07)
        val balanceLabel = String(decodeBalanceLabelChars(731905598 + 169898353 + 12)).intern()
        val recipientData = RecipientData(recipientName, balanceValue, balanceLabel)
        AccountNumberInput(
            label = label,
            placeholderText = placeholderText,
            contentDescription = contentDescription,
            iban = iban,
            recipientData = recipientData,
            onInputValidationChange = AccountNumberInputPreview1,
            onPasteIban = AccountNumberInputPreview2,
            onBankImageClick = AccountNumberInputPreview3,
            onInsertRecipientDataClick = AccountNumberInputPreview4,
            onDeleteRecipientDataClick = AccountNumberInputPreview5,
            onBankLogoWrapperChange = AccountNumberInputPreview6,
            showIcon = true
        )
    }
}

// Rebuilds a three-character string from the given seed.
private fun decodePlaceholderChars(seed: Int): CharArray {
    val chars = CharArray(3)
    var key = seed

    // Int.toChar keeps only the low 16 bits, so the seed's upper bits are dropped. Each next
    // character is the previous one XORed with a small constant, filling the array from the end
    // backward.
    chars[2] = (key xor 0x10AA).toChar()
    key = chars[2].code xor 1
    chars[1] = key.toChar()
    key = chars[1].code xor 3
    chars[0] = key.toChar()

    return chars
}

// Rebuilds a nine-character string from the given seed.
private fun decodeNineChars(seed: Int): CharArray {
    val chars = CharArray(9)
    var key = seed

    // The mask also flips the upper 16 bits, but toChar on the next line discards them, so only
    // its low half affects the result.
    key = key xor 0xFFFF860F.toInt()
    chars[6] = key.toChar()
    key = chars[6].code xor 2
    chars[8] = key.toChar()
    key = chars[8].code xor 3
    chars[7] = key.toChar()
    key = chars[7].code xor 11
    chars[0] = key.toChar()
    // From here the chain branches: the source is chosen by index rather than the latest key, so
    // chars 8 and 7 must already be written before these reads.
    key = chars[8].code xor 9
    chars[1] = key.toChar()
    key = chars[7].code xor 6
    chars[5] = key.toChar()
    key = chars[7].code xor 5
    chars[2] = key.toChar()
    key = chars[2].code xor 2
    chars[4] = key.toChar()
    key = chars[5].code xor 2
    chars[3] = key.toChar()

    return chars
}

// Rebuilds a four-character string from the given seed.
private fun decodeFourChars(seed: Int): CharArray {
    val chars = CharArray(4)
    var key = seed

    key = key xor 26338
    chars[1] = key.toChar()
    key = chars[1].code xor 8
    chars[0] = key.toChar()
    // XOR with 0 copies the value, so chars[0], chars[3] and chars[2] all end up equal.
    key = chars[0].code xor 0
    chars[3] = key.toChar()
    key = chars[3].code xor 0
    chars[2] = key.toChar()

    return chars
}

// Rebuilds a three-character string from the given seed.
private fun decodeBalanceLabelChars(seed: Int): CharArray {
    val chars = CharArray(3)
    var key = seed

    // Unlike the other helpers, this one fills the array front to back, each character taken from
    // its left neighbour.
    key = key xor 28664
    chars[0] = key.toChar()
    key = chars[0].code xor 25
    chars[1] = key.toChar()
    key = chars[1].code xor 17
    chars[2] = key.toChar()

    return chars
}

// Rebuilds a twenty-one-character string from the given seed.
private fun decodeTwentyOneChars(seed: Int): CharArray {
    val chars = CharArray(21)
    var key = seed

    // Char 11 is the root that most later steps read directly or through chars derived from it.
    // Moving a pair above the write it reads would pick up the array's default zero char.
    key = key xor 15432
    chars[11] = key.toChar()
    key = chars[11].code xor 20
    chars[2] = key.toChar()
    key = chars[11].code xor 29
    chars[18] = key.toChar()
    key = chars[2].code xor 13
    chars[10] = key.toChar()
    key = chars[11].code xor 25
    chars[3] = key.toChar()
    key = chars[10].code xor 5
    chars[17] = key.toChar()
    key = chars[11].code xor 1
    chars[7] = key.toChar()
    key = chars[11].code xor 28
    chars[15] = key.toChar()
    key = chars[11].code xor 30
    chars[20] = key.toChar()
    key = chars[7].code xor 149
    chars[19] = key.toChar()
    key = chars[20].code xor 14
    chars[5] = key.toChar()
    key = chars[7].code xor 6
    chars[6] = key.toChar()
    key = chars[15].code xor 33
    chars[9] = key.toChar()
    key = chars[20].code xor 31
    chars[13] = key.toChar()
    key = chars[15].code xor 31
    chars[14] = key.toChar()
    key = chars[7].code xor 7
    chars[16] = key.toChar()
    key = chars[6].code xor 1
    chars[12] = key.toChar()
    key = chars[2].code xor 32
    chars[0] = key.toChar()
    key = chars[18].code xor 72
    chars[8] = key.toChar()
    key = chars[10].code xor 8
    chars[1] = key.toChar()
    key = chars[12].code xor 17
    // Written last, this char depends on char 12, which comes from 6, which comes from 7, which
    // comes from the root, making a chain four links long.
    chars[4] = key.toChar()

    return chars
}
