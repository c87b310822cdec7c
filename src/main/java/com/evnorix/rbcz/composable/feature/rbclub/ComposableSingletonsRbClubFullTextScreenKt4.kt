/*
 * Renders the full-text club content with a fresh navigation controller, a Data state built from
 * two single-entry model lists, and a shared callback instance. The text fields of each model come
 * from private helpers that XOR an integer argument against fixed constants to fill char arrays,
 * and the resulting strings are interned. The helpers are pure, so the order they are called in
 * does not matter.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.icons.base.UdsIcon

internal object ComposableSingletonsRbClubFullTextScreenKt4 {
    @Composable
    fun invoke() {
        RbClubFullTextContent(
            rememberNavController(),
            RbClubFullTextUiState.Data(
                PremiumClubWhisperResultsModel(
                    listOf(
                        PremiumClubWhisperModel(
                            (String(decodeOfferPrimary(639821187 + 1162844174 - 104)) as java.lang.String).intern(),
                            null, (String(decodeOfferSecondary((0x27e4a47c xor 0x6d7c6c71) - 75)) as java.lang.String).intern(),
                            null, UdsIcon.OfferOutlined.resId
                        )
                    ),
                    listOf(
                        PremiumClubWhisperModel(
                            (String(decodePurchasesPrimary(1115325127 + 994817679 - 35)) as java.lang.String).intern(), null, (String(
                                decodePurchasesSecondary(
                                    (0x2b7607e1
                                        xor 0x7eeb68ff)- 34
                                )
                            ) as java.lang.String).intern(), null, UdsIcon.Purchases.resId
                        )
                    )
                )
            ), ComposableSingletonsRbClubFullTextScreen4Lambda1.instance
        )
    }

    /**
     * Seeds slot 1 from the argument, then fills each remaining slot by XOR with a slot already
     * set. The statement order is therefore a dependency order: moving a line above its source
     * would make it read a zero char.
     */
    private fun decodePurchasesSecondary(i: Int): CharArray {
        val cs: CharArray = CharArray(9)
        cs[1] = (0x6e9e xor i).toChar()
        cs[0] = (cs[1].code xor 0x2d).toChar()
        cs[8] = (cs[1].code xor 9).toChar()
        cs[2] = (cs[8].code xor 8).toChar()
        cs[6] = (cs[8].code xor 5).toChar()
        cs[4] = (cs[1].code xor 0xd).toChar()
        cs[7] = (cs[2].code xor 0x8e).toChar()
        cs[3] = (cs[0].code xor 0x27).toChar()
        cs[5] = (cs[3].code xor 0xc).toChar()
        return cs
    }

    private fun decodeOfferSecondary(i: Int): CharArray {
        val cs: CharArray = CharArray(7)
        // Slot 5 is the seed here, and all six other slots derive from it directly or through
        // slots 4 and 2.
        cs[5] = (i xor -0x3859).toChar()
        cs[6] = (cs[5].code xor 0xe).toChar()
        cs[3] = (cs[5].code xor 0x96).toChar()
        cs[4] = (cs[5].code xor 0xb).toChar()
        cs[2] = (cs[4].code xor 0x1e).toChar()
        cs[0] = (cs[2].code xor 0x3b).toChar()
        cs[1] = (cs[4].code xor 0x1b).toChar()
        return cs
    }

    private fun decodePurchasesPrimary(i: Int): CharArray {
        // toChar keeps only the low 16 bits of the XOR result.
        return charArrayOf((0x3902 xor i).toChar())
    }

    private fun decodeOfferPrimary(i: Int): CharArray {
        return charArrayOf((0x7d18 xor i).toChar())
    }
}
