/*
 * Supplies the composable lambdas that the branch/ATM detail screen uses: a calendar icon, a
 * go-right icon whose content description is built at run time, and a preview that renders
 * BranchAtmDetailContent with a sample ATMBranch.Branch. The preview's text comes from the private
 * builders at the bottom. Each builder turns an integer into a fixed-length CharArray through
 * chained XORs, and the result is wrapped in a String and interned. The lambdas are public vars,
 * so any code can reassign them.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDays
import cz.rb.app.smartphonebanking.R

object ComposableSingletonsBranchAtmDetailScreenKt {
    /**
     * Passing a null content description leaves this icon without a spoken label for accessibility
     * services.
     */
    var calendarIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ui_ic_calendar), contentDescription = null)
    }

    var goRightIcon: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ui_ic_go_right)
        val cs = CharArray(18)
        cs[13] = (0xffff8c43.toInt() xor 0xffff8c26.toInt()).toChar()
        cs[4] = (cs[13].code xor 0x3a).toChar()
        cs[0] = (cs[13].code xor 0xa).toChar()
        cs[8] = (cs[4].code xor 0x31).toChar()
        cs[15] = (cs[13].code xor 4).toChar()
        cs[5] = (cs[8].code xor 0xc).toChar()
        cs[2] = (cs[8].code xor 0xb).toChar()
        cs[9] = (cs[13].code xor 6).toChar()
        cs[1] = (cs[9].code xor 0x13).toChar()
        cs[11] = (cs[2].code xor 0x3a).toChar()
        cs[14] = (cs[9].code xor 0x17).toChar()
        cs[10] = (cs[0].code xor 7).toChar()
        cs[6] = (cs[15].code xor 0x13).toChar()
        cs[17] = (cs[11].code xor 0x33).toChar()
        cs[7] = (cs[4].code xor 0x3e).toChar()
        cs[3] = (cs[4].code xor 0x31).toChar()
        cs[16] = (cs[3].code xor 7).toChar()
        cs[12] = (cs[4].code xor 0x3b).toChar()
        Icon(painter, contentDescription = String(cs).intern())
    }

    /**
     * Creates its own NavController and reads LocalContext, so it must run inside a composition.
     * It passes the same ATMBranch.Branch argument pattern each time: 0.0 coordinates, nulls in
     * three positions, two empty opening-day lists and true as the final flag.
     */
    var branchDetailPreview: @Composable () -> Unit = {
        val navHostControllerRememberNavController = rememberNavController()
        val context = LocalContext.current
        val strDecodeSingleChar = String(decodeSingleChar(1386342541 - 72723020 - 69)).intern()
        val strDecodeShortChars2 = String(decodeShortChars(1994743457 - 298074768 + 38)).intern()
        val aTMBranchOpeningDays = ATMBranchOpeningDays(emptyList())
        val aTMBranchOpeningDays2 = ATMBranchOpeningDays(emptyList())
        val strDecodeMediumChars2 = String(decodeMediumChars(1420133825 - 438523316 - 122)).intern()
        val list = listOf(String(decodeMidChars(1394799567 + 209684007 - 17)).intern())
        BranchAtmDetailContent(
            navHostControllerRememberNavController,
            context,
            ATMBranch.Branch(
                strDecodeSingleChar,
                null,
                0.0,
                0.0,
                strDecodeShortChars2,
                null,
                aTMBranchOpeningDays,
                aTMBranchOpeningDays2,
                strDecodeMediumChars2,
                null,
                list
            ),
            true
        )
    }

    /**
     * toChar keeps only the low 16 bits of the XOR result, so only those bits of i matter.
     */
    private fun decodeSingleChar(i: Int): CharArray {
        return charArrayOf((0x3dcd xor i).toChar())
    }

    private fun decodeMediumChars(i: Int): CharArray {
        // All eighteen slots are written. cs[12] is derived from i, and every other slot is
        // derived from it through the chain.
        val cs = CharArray(18)
        cs[12] = (0x2ffa xor i).toChar()
        cs[2] = (cs[12].code xor 8).toChar()
        cs[8] = (cs[12].code xor 0xc).toChar()
        cs[0] = (cs[12].code xor 0x2b).toChar()
        cs[11] = (cs[0].code xor 0x30).toChar()
        cs[6] = (cs[11].code xor 0x52).toChar()
        cs[16] = (cs[6].code xor 0x4f).toChar()
        cs[14] = (cs[6].code xor 0x54).toChar()
        cs[7] = (cs[2].code xor 5).toChar()
        cs[10] = (cs[11].code xor 0x11).toChar()
        cs[9] = (cs[10].code xor 0x10).toChar()
        // XOR with 0 copies the value, so cs[4] always equals cs[10].
        cs[4] = (cs[10].code xor 0).toChar()
        cs[3] = (cs[16].code xor 1).toChar()
        cs[13] = (cs[8].code xor 0x15).toChar()
        cs[1] = (cs[16].code xor 0x1d).toChar()
        // This is cs[12] xor 0x2b xor 0x2b, so cs[15] always equals cs[12].
        cs[15] = (cs[0].code xor 0x2b).toChar()
        cs[5] = (cs[3].code xor 6).toChar()
        cs[17] = (cs[12].code xor 7).toChar()
        return cs
    }

    private fun decodeMidChars(i: Int): CharArray {
        // Slot 5 is seeded from i, and the other fourteen slots follow from it.
        val cs = CharArray(15)
        cs[5] = (0x79ab xor i).toChar()
        cs[13] = (cs[5].code xor 0xd).toChar()
        cs[3] = (cs[5].code xor 0x1d).toChar()
        cs[2] = (cs[13].code xor 0x11).toChar()
        cs[14] = (cs[2].code xor 0x17).toChar()
        cs[1] = (cs[3].code xor 0x16).toChar()
        // cs[12] below uses the same formula, so slots 10 and 12 always hold the same char.
        cs[10] = (cs[2].code xor 0x1c).toChar()
        cs[6] = (cs[14].code xor 4).toChar()
        cs[7] = (cs[10].code xor 2).toChar()
        cs[9] = (cs[2].code xor 0x1b).toChar()
        cs[0] = (cs[3].code xor 3).toChar()
        cs[4] = (cs[9].code xor 6).toChar()
        cs[11] = (cs[5].code xor 0xf).toChar()
        cs[8] = (cs[10].code xor 8).toChar()
        cs[12] = (cs[2].code xor 0x1c).toChar()
        return cs
    }

    private fun decodeShortChars(i: Int): CharArray {
        // cs[2] takes the seed, and the other five slots are chained from it in order.
        val cs = CharArray(6)
        cs[2] = (0x1c56 xor i).toChar()
        cs[5] = (cs[2].code xor 9).toChar()
        cs[3] = (cs[5].code xor 6).toChar()
        cs[0] = (cs[5].code xor 0x2a).toChar()
        cs[1] = (cs[2].code xor 0x13).toChar()
        cs[4] = (cs[1].code xor 0x11).toChar()
        return cs
    }
}
