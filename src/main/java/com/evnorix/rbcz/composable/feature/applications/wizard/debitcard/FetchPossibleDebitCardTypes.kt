/*
 * Asks the debit card repository for the card types available to the current client, using the
 * selected account, the selected existing holder and the card type code from the wizard data. If
 * any of those three values is null, the call fails before the repository is reached.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.PossibleDebitCardType

/**
 * Applies XOR to the character code and turns the result back into a Char.
 */
private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()

// Builds the message used when required wizard data is missing.
private fun buildErrorMessageChars(seed: Int): CharArray {
    val buffer = CharArray(24)
    // Only this slot depends on the seed, and every later slot is derived from one set earlier.
    // The order of these steps must therefore stay as it is.
    buffer[0] = (0x4A0E xor seed).toChar()
    buffer[9] = buffer[0] xor 0x24
    buffer[10] = buffer[9] xor 0x17
    buffer[20] = buffer[0] xor 0x27
    buffer[17] = buffer[9] xor 0x05
    buffer[8] = buffer[10] xor 0x41
    buffer[11] = buffer[9] xor 0x1A
    buffer[13] = buffer[10] xor 0x04
    buffer[14] = buffer[11] xor 0x4C
    buffer[5] = buffer[13] xor 0x17
    buffer[16] = buffer[10] xor 0x00
    buffer[1] = buffer[13] xor 0x00
    buffer[22] = buffer[20] xor 0x19
    buffer[15] = buffer[8] xor 0x57
    buffer[18] = buffer[0] xor 0x72
    buffer[4] = buffer[20] xor 0x1C
    buffer[23] = buffer[15] xor 0x59
    buffer[2] = buffer[11] xor 0x1D
    buffer[6] = buffer[17] xor 0x16
    buffer[21] = buffer[5] xor 0x1E
    buffer[19] = buffer[23] xor 0x40
    buffer[3] = buffer[21] xor 0x19
    buffer[7] = buffer[14] xor 0x44
    buffer[12] = buffer[18] xor 0x55
    return buffer
}

private suspend fun DebitCardStep6ViewModel.fetchPossibleDebitCardTypes():
        RepositoryResponse<List<PossibleDebitCardType>> {
    // Each requireNotNull throws IllegalArgumentException when its value is null. Its message
    // lambda runs only in that case, and all three checks build the same message from the same
    // seed.
    return debitCardsRepository.getPossibleDebitCardTypes(
        clientContext.clientId,
        requireNotNull(data?.selectedAccount) { String(buildErrorMessageChars(-93 + 141329053 + 848021532)).intern() }.toLong(),
        requireNotNull(data?.selectedExistingHolder) { String(buildErrorMessageChars(-93 + 141329053 + 848021532)).intern() },
        requireNotNull(data?.cardTypeCode) { String(buildErrorMessageChars(-93 + 141329053 + 848021532)).intern() },
        pageId
    )
}
