/*
 * Turns the codes from BankIdErrorCodes.codes() into BankIdError entries, each pairing a message
 * with an info string resource, and publishes the list through LiveData. The mapping runs once, in
 * the init block, so observers see the final list from the start. Codes that match none of the
 * four known strings are dropped, and the output keeps the input order.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.rb.app.smartphonebanking.R

class BankIdErrorsViewModel : ViewModel() {
    /**
     * Starts as an empty list so it is never null, and init replaces it before any observer can
     * attach.
     */
    val errors = MutableLiveData<List<BankIdError>>(emptyList())

    init {
        // Uses setValue, which LiveData only permits on the main thread, so this view model must
        // be created there. An empty code list leaves errors empty, and a repeated code yields a
        // repeated entry.
        errors.value = BankIdErrorCodes.codes()
            .mapNotNull { code ->
                // The error codes are assembled from character arrays at runtime.
                when (code) {
                    // Each branch condition is a String built at runtime and compared to the code
                    // by equality. Branches are tried top to bottom, and a block is rebuilt for
                    // every code that reaches it.
                    run {
                        // All eleven slots are filled, and each character after the seed is
                        // derived by XOR from one already set, so these assignments must keep this
                        // order.
                        val cs = CharArray(11)
                        cs[7] = (0x9ba3 xor 0x9bfc).toChar()
                        cs[5] = (cs[7].code xor 0xa).toChar()
                        cs[4] = (cs[7].code xor 0x1e).toChar()
                        cs[1] = (cs[4].code xor 0x19).toChar()
                        cs[0] = (cs[1].code xor 0xc).toChar()
                        cs[3] = (cs[0].code xor 0xb).toChar()
                        cs[6] = (cs[3].code xor 0xc).toChar()
                        cs[2] = (cs[7].code xor 0xb).toChar()
                        cs[8] = (cs[3].code xor 0x6c).toChar()
                        cs[10] = (cs[0].code xor 0x6c).toChar()
                        cs[9] = (cs[7].code xor 0x6c).toChar()
                        // Interning does not affect the match, since when compares by equality,
                        // not identity.
                        String(cs).intern()
                    } -> BankIdError(
                        R.string.TXT_AUS_338,
                        R.string.TXT_AUS_338_info,
                    )

                    // Uses the same scheme with its own seed and XOR chain, seeding index 10
                    // first.
                    run {
                        val cs = CharArray(11)
                        cs[10] = (0x249d xor 0x24a4).toChar()
                        cs[0] = (cs[10].code xor 0x6d).toChar()
                        cs[9] = (cs[10].code xor 0xa).toChar()
                        cs[7] = (cs[9].code xor 0x6c).toChar()
                        cs[3] = (cs[9].code xor 0x6c).toChar()
                        cs[5] = (cs[10].code xor 0x6c).toChar()
                        cs[1] = (cs[9].code xor 0x6b).toChar()
                        cs[2] = (cs[9].code xor 0x67).toChar()
                        cs[8] = (cs[2].code xor 0x67).toChar()
                        cs[6] = (cs[2].code xor 7).toChar()
                        cs[4] = (cs[3].code xor 0x1e).toChar()
                        String(cs).intern()
                    } -> BankIdError(
                        R.string.TXT_AUS_339,
                        R.string.TXT_AUS_339_info,
                    )

                    run {
                        val cs = CharArray(11)
                        cs[9] = (0x5edb xor 0x5eef).toChar()
                        cs[3] = (cs[9].code xor 0x6b).toChar()
                        cs[4] = (cs[9].code xor 0x75).toChar()
                        cs[5] = (cs[4].code xor 0x14).toChar()
                        cs[6] = (cs[3].code xor 0xc).toChar()
                        cs[8] = (cs[5].code xor 0x66).toChar()
                        cs[7] = (cs[4].code xor 0x1e).toChar()
                        cs[10] = (cs[4].code xor 0x71).toChar()
                        cs[1] = (cs[8].code xor 0x6b).toChar()
                        cs[2] = (cs[5].code xor 1).toChar()
                        cs[0] = (cs[6].code xor 7).toChar()
                        String(cs).intern()
                    } -> BankIdError(
                        R.string.TXT_AUS_340,
                        R.string.TXT_AUS_340_info,
                    )

                    // This is the last known code; anything else reaches the else branch and is
                    // removed by mapNotNull.
                    run {
                        val cs = CharArray(11)
                        cs[6] = (0x49db xor 0x4988).toChar()
                        cs[8] = (cs[6].code xor 0x60).toChar()
                        cs[1] = (cs[8].code xor 0x6b).toChar()
                        cs[10] = (cs[6].code xor 0x62).toChar()
                        cs[5] = (cs[1].code xor 0xd).toChar()
                        cs[2] = (cs[1].code xor 0xc).toChar()
                        cs[7] = (cs[8].code xor 0x6c).toChar()
                        cs[3] = (cs[5].code xor 0xa).toChar()
                        cs[9] = (cs[7].code xor 0x6b).toChar()
                        cs[4] = (cs[8].code xor 0x72).toChar()
                        cs[0] = (cs[3].code xor 0xb).toChar()
                        String(cs).intern()
                    } -> BankIdError(
                        R.string.TXT_AUS_341,
                        R.string.TXT_AUS_341_info,
                    )

                    else -> null
                }
            }
    }
}
