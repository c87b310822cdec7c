/*
 * Builds a fixed sample for the contacts screen and renders it through showContactsScreen. The
 * sample has two PnmContactItem entries and a default country, and every callback is a no-op
 * singleton object. Each text value is rebuilt at composition time by a private decodeChars*
 * helper from an integer key computed at the call site, then interned. The screen therefore always
 * gets the same non-loading state, and clicks, permission grants and back or add actions have no
 * effect.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object PaymentToMobileContactsComposableLambda {
    @Composable
    operator fun invoke() {
        // rememberNavController keeps the same controller across recompositions, so navigation
        // state is not reset each time this runs.
        val navController = rememberNavController()
        // The list is rebuilt on every recomposition, and each of the three strings per contact is
        // decoded again; intern() makes equal results share one pooled String instance.
        val items =
            listOf(
                PnmContactItem(
                    String(decodeCharsC(1147730149 + 109165430 + 44)).intern(),
                    String(decodeCharsB(1360899165 - 330798553 - 97)).intern(),
                    String(decodeCharsE((18 - 360018678) xor 0xfca5a59f.toInt())).intern()
                ),
                PnmContactItem(
                    String(decodeCharsG((0x689f42b0 xor 0x74385976) - 87)).intern(),
                    String(decodeCharsH((-43 - 446081832) xor 0xf2502c38.toInt())).intern(),
                    String(decodeCharsF((0x73e4d5f4 xor 0x44b9197e) + 116)).intern()
                )
            )

        // isLoading is fixed to false, so only the two contacts above are shown and the loading
        // state is never exercised here.
        showContactsScreen(
            navController = navController,
            isLoading = false,
            contacts = items,
            defaultCountry = String(decodeCharsA(156940303 - -1028700033 + 34)).intern(),
            onContactPermissionGranted = PaymentToMobileContactsEmptyLambda1,
            onContactClick = PaymentToMobileContactsCheckArgumentsLambda,
            onBackClick = PaymentToMobileContactsNullableStringLambda,
            onAddContactClick = PaymentToMobileContactsEmptyLambda2
        )
    }



    /**
     * Each decoder fills a CharArray of fixed length; the first slot written is the key xor a
     * constant, and every later slot is an already-written slot xor a small constant. toChar()
     * keeps only the low 16 bits, so only those bits of the key affect the result.
     */
    private fun decodeCharsA(key: Int): CharArray {
        val data = CharArray(4)
        data[2] = ((28618) xor key).toChar()
        // An xor with 0 copies the character unchanged, so all four characters here equal data[2].
        data[1] = ((data[2].code) xor 0).toChar()
        data[0] = ((data[1].code) xor 0).toChar()
        data[3] = ((data[1].code) xor 0).toChar()
        return data
    }
    private fun decodeCharsB(key: Int): CharArray {
        val data = CharArray(13)
        data[6] = ((5648) xor key).toChar()
        data[1] = ((data[6].code) xor 7).toChar()
        data[2] = ((data[1].code) xor 6).toChar()
        data[0] = ((data[2].code) xor 25).toChar()
        data[10] = ((data[1].code) xor 3).toChar()
        data[12] = ((data[10].code) xor 14).toChar()
        data[3] = ((data[10].code) xor 7).toChar()
        data[7] = ((data[10].code) xor 3).toChar()
        data[9] = ((data[7].code) xor 2).toChar()
        data[4] = ((data[6].code) xor 2).toChar()
        data[5] = ((data[6].code) xor 1).toChar()
        data[8] = ((data[9].code) xor 3).toChar()
        data[11] = ((data[10].code) xor 15).toChar()
        return data
    }
    private fun decodeCharsC(key: Int): CharArray {
        val data = CharArray(10)
        // The negative constant is xored as a full Int, but toChar() then truncates to 16 bits.
        data[1] = (((-19230).toInt()) xor key).toChar()
        data[9] = ((data[1].code) xor 4).toChar()
        data[0] = ((data[1].code) xor 53).toChar()
        data[4] = ((data[9].code) xor 65).toChar()
        data[5] = ((data[4].code) xor 122).toChar()
        data[6] = ((data[0].code) xor 52).toChar()
        data[3] = ((data[5].code) xor 59).toChar()
        data[2] = ((data[6].code) xor 20).toChar()
        data[8] = ((data[4].code) xor 80).toChar()
        // An xor with 0 makes data[7] equal to data[1].
        data[7] = ((data[1].code) xor 0).toChar()
        return data
    }
    /**
     * A two-character result whose second character differs from the first only in the bits of 10.
     */
    private fun decodeCharsE(key: Int): CharArray {
        val data = CharArray(2)
        data[0] = ((10451) xor key).toChar()
        data[1] = ((data[0].code) xor 10).toChar()
        return data
    }
    /**
     * Same two-character shape as decodeCharsE, with 27 as the offset between the characters.
     */
    private fun decodeCharsF(key: Int): CharArray {
        val data = CharArray(2)
        data[0] = (((-13133).toInt()) xor key).toChar()
        data[1] = ((data[0].code) xor 27).toChar()
        return data
    }
    /**
     * Several offsets here exceed 255, so the derived characters can differ from their source
     * above the low byte.
     */
    private fun decodeCharsG(key: Int): CharArray {
        val data = CharArray(11)
        data[0] = ((6946) xor key).toChar()
        data[2] = ((data[0].code) xor 276).toChar()
        data[4] = ((data[2].code) xor 312).toChar()
        data[8] = ((data[0].code) xor 33).toChar()
        data[9] = ((data[2].code) xor 311).toChar()
        data[7] = ((data[9].code) xor 1).toChar()
        data[1] = ((data[9].code) xor 15).toChar()
        data[5] = ((data[9].code) xor 78).toChar()
        data[10] = ((data[2].code) xor 440).toChar()
        data[3] = ((data[4].code) xor 10).toChar()
        data[6] = ((data[0].code) xor 27).toChar()
        return data
    }
    private fun decodeCharsH(key: Int): CharArray {
        val data = CharArray(13)
        // Every other slot in this array derives, directly or through a chain, from data[12].
        data[12] = ((30884) xor key).toChar()
        data[5] = ((data[12].code) xor 9).toChar()
        data[6] = ((data[12].code) xor 6).toChar()
        data[9] = ((data[6].code) xor 3).toChar()
        data[3] = ((data[5].code) xor 8).toChar()
        data[8] = ((data[12].code) xor 4).toChar()
        data[11] = ((data[6].code) xor 5).toChar()
        data[4] = ((data[6].code) xor 14).toChar()
        data[10] = ((data[12].code) xor 2).toChar()
        data[2] = ((data[3].code) xor 2).toChar()
        data[0] = ((data[3].code) xor 27).toChar()
        data[1] = ((data[8].code) xor 1).toChar()
        data[7] = ((data[4].code) xor 15).toChar()
        return data
    }


}
