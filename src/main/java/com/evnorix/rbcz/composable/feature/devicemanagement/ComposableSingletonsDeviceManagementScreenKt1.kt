/*
 * Builds sample data for the device-management screen and renders it with deviceManagementContent.
 * It creates two MobileTokenModel values of type MT_SPB. Each has an empty first argument, true as
 * the fourth argument and four nulls. Their third and last text arguments come from four private
 * helpers. The first token is passed on its own and the second inside a one-element list, both
 * wrapped in DeviceManagementUiState.Data. Each helper seeds one position of a fixed-size char
 * array by xoring a constant with the key. It then derives every other position by xor from
 * positions already set, so the order of assignments matters.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenType

object ComposableSingletonsDeviceManagementScreenKt1 {
    @Composable
    fun invoke() {
        val navController: NavHostController = rememberNavController()
        // Both tokens use an empty string as their first argument.
        val firstTokenFirstArg: String = ""
        val tokenType: MobileTokenType = MobileTokenType.MT_SPB
        // Each key is a constant expression passed to its own helper. The char array becomes a
        // String, and intern() returns the pooled instance, so equal text shares one object.
        val firstTokenThirdArg: String = String(
            decodeFirstTokenThirdArg(1914669497 - 1205422882 + 54)
        ).intern()
        val firstTokenLastArg: String = String(
            decodeFirstTokenLastArg(1952595943 - 379946689 + 56)
        ).intern()
        // Arguments are positional: true is the fourth, and the four arguments after it are null.
        val firstToken: MobileTokenModel = MobileTokenModel(
            firstTokenFirstArg,
            tokenType,
            firstTokenThirdArg,
            true,
            null,
            null,
            null,
            null,
            firstTokenLastArg
        )
        val secondTokenFirstArg: String = ""
        val secondTokenThirdArg: String = String(
            decodeSecondTokenThirdArg(963961876 - 193595786 - 75)
        ).intern()
        val secondTokenLastArg: String = String(
            decodeSecondTokenLastArg((0x706cd4e4 xor 0x5eb6f6cc) + 96)
        ).intern()
        // The list holds only the second token, because the first token is passed separately as
        // the first Data argument.
        val tokens: List<MobileTokenModel> = listOf(
            MobileTokenModel(
                secondTokenFirstArg,
                tokenType,
                secondTokenThirdArg,
                true,
                null,
                null,
                null,
                null,
                secondTokenLastArg
            )
        )
        // Both trailing lambdas are empty, so the callbacks they stand for do nothing in this
        // sample.
        deviceManagementContent(
            navController,
            DeviceManagementUiState.Data(firstToken, tokens, true, false),
            true,
            {},
            {}
        )
    }

    // Rebuilds an encoded string from its key.
    private fun decodeFirstTokenThirdArg(key: Int): CharArray {
        // Indexes 0 to 8 are each written exactly once, starting from seed index 2. Each later
        // line reads only positions already set, so moving a line earlier would read an unset zero
        // char.
        val chars = CharArray(9)
        // toChar keeps only the low 16 bits of the Int, so higher key bits never reach the result.
        chars[2] = (0x3ea6 xor key).toChar()
        chars[5] = (chars[2].code xor 0x4b).toChar()
        chars[8] = (chars[2].code xor 0x29).toChar()
        chars[1] = (chars[2].code xor 4).toChar()
        chars[3] = (chars[8].code xor 0x27).toChar()
        chars[6] = (chars[5].code xor 0x73).toChar()
        chars[4] = (chars[5].code xor 0x4e).toChar()
        chars[7] = (chars[2].code xor 0x3b).toChar()
        chars[0] = (chars[2].code xor 0x3f).toChar()
        return chars
    }

    // Rebuilds an encoded string from its key.
    private fun decodeFirstTokenLastArg(key: Int): CharArray {
        // All 15 indexes are written once, seeded at index 9.
        val chars = CharArray(15)
        // The hex literal is a Long, and .toInt() makes it a negative Int; its high bits are
        // discarded by toChar anyway.
        chars[9] = (0xffffb97e.toInt() xor key).toChar()
        chars[13] = (chars[9].code xor 0x14).toChar()
        chars[3] = (chars[9].code xor 0x12).toChar()
        chars[6] = (chars[9].code xor 0x10).toChar()
        chars[10] = (chars[13].code xor 5).toChar()
        chars[4] = (chars[3].code xor 0x1c).toChar()
        chars[5] = (chars[13].code xor 6).toChar()
        chars[8] = (chars[3].code xor 7).toChar()
        chars[0] = (chars[9].code xor 0x12).toChar()
        chars[14] = (chars[5].code xor 0xa).toChar()
        // Xor with 0 copies chars[0] unchanged.
        chars[11] = (chars[0].code xor 0).toChar()
        chars[7] = (chars[8].code xor 7).toChar()
        chars[1] = (chars[6].code xor 7).toChar()
        chars[2] = (chars[3].code xor 0x1c).toChar()
        chars[12] = (chars[2].code xor 0x14).toChar()
        return chars
    }

    // Rebuilds an encoded string from its key.
    private fun decodeSecondTokenThirdArg(key: Int): CharArray {
        // All 12 indexes are written once, seeded at index 7; chars[1] is a plain copy of
        // chars[4].
        val chars = CharArray(12)
        chars[7] = (0xffffda51.toInt() xor key).toChar()
        chars[3] = (chars[7].code xor 0x4e).toChar()
        chars[4] = (chars[3].code xor 0x70).toChar()
        chars[2] = (chars[4].code xor 0x12).toChar()
        chars[5] = (chars[4].code xor 0x38).toChar()
        chars[0] = (chars[7].code xor 0x3d).toChar()
        chars[11] = (chars[5].code xor 0x5c).toChar()
        chars[1] = (chars[4].code xor 0).toChar()
        chars[10] = (chars[3].code xor 0x11).toChar()
        chars[8] = (chars[10].code xor 0x54).toChar()
        chars[9] = (chars[4].code xor 0x70).toChar()
        chars[6] = (chars[2].code xor 0x2d).toChar()
        return chars
    }

    // Rebuilds an encoded string from its key.
    private fun decodeSecondTokenLastArg(key: Int): CharArray {
        // All 15 indexes are written once, seeded at index 2.
        val chars = CharArray(15)
        chars[2] = (0x22a6 xor key).toChar()
        // Xor with 0 makes chars[4] a copy of the seed, and chars[3] below likewise copies
        // chars[7].
        chars[4] = (chars[2].code xor 0).toChar()
        chars[14] = (chars[2].code xor 0x16).toChar()
        chars[10] = (chars[14].code xor 9).toChar()
        chars[0] = (chars[10].code xor 3).toChar()
        chars[7] = (chars[4].code xor 0x1c).toChar()
        chars[6] = (chars[7].code xor 2).toChar()
        chars[12] = (chars[7].code xor 8).toChar()
        chars[3] = (chars[7].code xor 0).toChar()
        chars[1] = (chars[6].code xor 7).toChar()
        chars[13] = (chars[10].code xor 5).toChar()
        chars[11] = (chars[12].code xor 8).toChar()
        chars[9] = (chars[6].code xor 0x10).toChar()
        chars[5] = (chars[14].code xor 0xa).toChar()
        chars[8] = (chars[6].code xor 5).toChar()
        return chars
    }
}
