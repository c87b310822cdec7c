package com.evnorix.rbcz.composable.feature.clientcontacts

import com.evnorix.rbcz.data.mch.model.SuggestedAddress

// Keeps at most five suggestions whose country matches the expected one.
object TopAddressFilter : (List<SuggestedAddress>) -> List<SuggestedAddress> {
    override fun invoke(list: List<SuggestedAddress>): List<SuggestedAddress> {
        val cs = CharArray(2)
        cs[1] = (0x71a2 xor 0x71f8).toChar()
        cs[0] = (cs[1].code xor 0x19).toChar()
        // Filtering runs before take, so five matching entries are kept even when non-matching
        // ones come first.
        return list
            .filter { it.country == String(cs) }
            .take(5)
    }
}
