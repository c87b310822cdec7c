/*
 * Fetches card identifiers for the selected account by reading the current state of a
 * DebitCardStep5ViewModel and passing it to its debit cards repository. Each call to fetch reads
 * the state again, so results follow whatever the view model holds at that moment. If any required
 * value is missing, fetch throws IllegalArgumentException with one shared message, which
 * decodeChars24 rebuilds from a computed key.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse

class PinDeliveryTypesResponse(val viewModel: DebitCardStep5ViewModel) {

    suspend fun fetch(): RepositoryResponse<List<String>> {
        val repository = viewModel.debitCardsRepository
        val clientId = viewModel.clientContext.clientId
        val account = viewModel.data?.selectedAccount?.toLong()
        // The message is built before any check, so all five null checks throw the same text.
        val errorMessage = String(decodeChars24((0x14b91c39 xor 0x600a9aea) + 83)).intern()
        // A null data, selectedAccount or conversion result stops here, before any other view
        // model field is read.
        if (account == null) {
            throw IllegalArgumentException(errorMessage)
        }
        val cardTypeCode = viewModel.data?.cardTypeCode
            ?: throw IllegalArgumentException(errorMessage)
        val isExpressDelivery = viewModel.expressDeliveryData.value
            ?: throw IllegalArgumentException(errorMessage)
        val deliveryType = viewModel.deliveryTypeData.value?.type
            ?: throw IllegalArgumentException(errorMessage)
        val existingHolderId = viewModel.data?.selectedExistingHolder
            ?: throw IllegalArgumentException(errorMessage)
        // pageId is passed through unchecked, unlike the five values above.
        return repository.getCardIdentifiers(
            clientId = clientId,
            accountId = account,
            cardProductId = cardTypeCode,
            isExpressDelivery = isExpressDelivery,
            deliveryType = deliveryType,
            holderId = existingHolderId,
            pageId = viewModel.pageId
        )
    }
}

// Rebuilds an encoded 24-character string from the given key.
private fun decodeChars24(key: Int): CharArray {
    // Only cs[8] depends on the key; every other character is cs[8] or a character derived from
    // it, XORed with a constant, so a different key changes all 24 characters.
    val cs = CharArray(24)
    // The constant is a Long literal; toInt keeps its low 32 bits, and toChar keeps the low 16
    // bits of the XOR.
    cs[8] = (0xffff8706.toInt() xor key).toChar()
    cs[0] = (cs[8].code xor 0x72).toChar()
    cs[1] = (cs[0].code xor 0x37).toChar()
    cs[12] = (cs[8].code xor 0x55).toChar()
    cs[10] = (cs[0].code xor 0x33).toChar()
    cs[7] = (cs[8].code xor 0x44).toChar()
    cs[4] = (cs[8].code xor 0x49).toChar()
    cs[17] = (cs[8].code xor 0x53).toChar()
    // Assignments must stay in this order, because each source character has to be set before it
    // is read; an unset slot reads as zero.
    cs[6] = (cs[7].code xor 1).toChar()
    cs[19] = (cs[17].code xor 0x1d).toChar()
    cs[21] = (cs[0].code xor 0x3e).toChar()
    cs[9] = (cs[4].code xor 0x1f).toChar()
    cs[15] = (cs[21].code xor 0x1b).toChar()
    cs[2] = (cs[6].code xor 0x14).toChar()
    cs[3] = (cs[8].code xor 0x55).toChar()
    // XOR with 0 copies the character, so cs[18] and cs[14] both equal cs[8].
    cs[18] = (cs[8].code xor 0).toChar()
    cs[5] = (cs[15].code xor 5).toChar()
    cs[13] = (cs[8].code xor 0x45).toChar()
    cs[14] = (cs[18].code xor 0).toChar()
    cs[20] = (cs[7].code xor 0x11).toChar()
    cs[11] = (cs[0].code xor 0x3e).toChar()
    cs[22] = (cs[0].code xor 0x3e).toChar()
    cs[23] = (cs[4].code xor 0x47).toChar()
    cs[16] = (cs[4].code xor 8).toChar()
    return cs
}
