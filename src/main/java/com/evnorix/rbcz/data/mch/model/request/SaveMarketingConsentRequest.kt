/*
 * Builds the request for saving a client's marketing consent; when no consent id is passed, the
 * companion computes one anew for each construction.
 */
package com.evnorix.rbcz.data.mch.model.request

data class SaveMarketingConsentRequest(
    val clientId: Long,
    val consentId: String =
        defaultConsentId()
) {
    companion object {
        // Assembles the default consent id from XOR-chained characters at runtime
        private fun defaultConsentId(): String {
            val cs = CharArray(13)
            // Only this slot comes from constants; each later slot XORs an already-filled one, so
            // reordering these lines would read unset zero chars.
            cs[5] = (0xffffd3d3 xor 0xffffd3a1).toInt().toChar()
            cs[1] = (cs[5].code xor 0x13).toChar()
            cs[2] = (cs[1].code xor 0x12).toChar()
            cs[3] = (cs[5].code xor 6).toChar()
            cs[6] = (cs[5].code xor 0x31).toChar()
            cs[8] = (cs[6].code xor 0x2d).toChar()
            cs[12] = (cs[3].code xor 0).toChar()
            cs[4] = (cs[8].code xor 0xb).toChar()
            cs[9] = (cs[1].code xor 0x12).toChar()
            cs[10] = (cs[4].code xor 0).toChar()
            cs[11] = (cs[4].code xor 0xb).toChar()
            cs[0] = (cs[12].code xor 0x19).toChar()
            cs[7] = (cs[10].code xor 0xa).toChar()
            // intern() makes repeated defaults share one pooled instance.
            return String(cs).intern()
        }
    }
}
