/*
 * Supplies a Compose preview of the appointment summary. A stored lambda reads the current Context
 * from LocalContext and creates a NavHostController with rememberNavController. It then builds a
 * sample branch with its address, a time slot, an advisor, a topic and a reason text, and passes
 * them all to summaryContent with null as the third argument and false as the fourth. Each sample
 * string comes from one of the private helpers, which rebuild a CharArray from an integer seed
 * worked out inline, and the result is interned. The advisor's language field joins three flag
 * emojis from FlagEmojiAssets.getFlagEmoji, with the separator string between each pair, and all
 * three Date values take the time at which the lambda runs.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import com.evnorix.rbcz.api.model.appointments.Topic
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.api.model.branches.ATMBranchAddress
import java.util.Date

/**
 * Because the lambda is a val on an object, it is built once, when the object is first used, and
 * the same instance is returned on every read; every other member is private, so previewContent is
 * the only way in.
 */
internal object ComposableSingletonsNewAppointmentPage4ScreenKt1 {

    // Renders the summary screen filled with sample data.
    val previewContent: @Composable () -> Unit = {
        val context: Context = LocalContext.current
        val navController: NavHostController = rememberNavController()
        val title: String = String(titleChars((0x138868b4 xor 0x3f2724c9) - 4)).intern()
        val branchName: String = String(branchNameChars((0x38202275 xor 0x3c9804c8) - 126)).intern()
        val branchLabel: String = String(branchLabelChars((0x2534bb16 xor 0x3fa0c1cb) - 76)).intern()
        val street: String = String(streetChars(1979082373 - 1309620274 + 29)).intern()
        val houseNumber: String = String(houseNumberChars(1684716942 - 1425175901 - 2)).intern()
        val city: String = String(cityChars(317973964 - -1099093731 - 59)).intern()
        val zip: String = String(zipChars(1675795304 + 460804881 + 92)).intern()
        val address: ATMBranchAddress = ATMBranchAddress(city, zip, street, houseNumber)
        val branch: ATMBranch.Branch = ATMBranch.Branch(
            branchName,
            null,
            0.0,
            0.0,
            branchLabel,
            address, null, null, null,
            null, null
        )
        val date: Date = Date()
        val slotStart: Date = Date()
        val slotEnd: Date = Date()
        val slotLabel: String = String(slotLabelChars((0x49dcc2c5 xor 0xac7d0f0) + 34)).intern()
        val slot: TimeSlot = TimeSlot(
            slotStart,
            slotEnd,
            slotLabel
        )
        val advisorFirstName: String = String(advisorFirstNameChars(787082800 - 299239946 + 111)).intern()
        val advisorLastName: String = String(advisorLastNameChars(251969608 - -1498046062 + 35)).intern()
        val advisorPosition: String = String(advisorPositionChars((0x2897b123 xor 0x7cc6a42d) - 29)).intern()
        val advisorPhone: String = String(advisorPhoneChars(189323854 + 884901662 + 101)).intern()
        val firstFlag: String = FlagEmojiAssets.getFlagEmoji(
            String(firstFlagCodeChars((85 - 1969159790) xor 0xef00f560.toInt())).intern()
        )
        val secondFlag: String = FlagEmojiAssets.getFlagEmoji(
            String(secondFlagCodeChars(1092550420 - 214894945 + 32)).intern()
        )
        val thirdFlag: String = FlagEmojiAssets.getFlagEmoji(
            String(thirdFlagCodeChars((0x6ece37ab xor 0x33b135b5) + 70)).intern()
        )
        val separator: String = String(separatorChars(1100406549 - 393945001 + 59)).intern()
        val languages: String = firstFlag + separator + secondFlag + separator + thirdFlag
        val advisor: Advisor = Advisor(
            advisorFirstName,
            advisorLastName,
            advisorPosition,
            advisorPhone,
            null,
            languages
        )
        val topicLocale: String = String(topicLocaleChars((0x1a00b232 xor 0x247d2c52) + 69)).intern()
        val topicTitle: String = String(topicTitleChars(173694586 - 40630320 - 65)).intern()
        val topicId: String = String(topicIdChars(1387223721 + 220073078 - 23)).intern()
        val topic: Topic = Topic(
            topicId,
            60,
            mapOf(topicLocale to topicTitle)
        )
        val reason: String = String(reasonChars((0x5961e4c6 xor 0x68269f6c) + 69)).intern()
        summaryContent(
            context,
            navController,
            null,
            false,
            title,
            branch,
            date,
            slot,
            advisor,
            topic,
            reason
        )
    }

    // Each helper rebuilds the characters of one string from the given seed.

    private fun advisorFirstNameChars(seed: Int): CharArray {
        // The one slot depends only on the low 16 bits of the seed, because toChar drops the upper
        // bits of the xor; the 0xFFFF prefix of the constant therefore has no effect on the
        // character.
        val chars: CharArray = CharArray(1)
        chars[0] = (0xFFFFE4A4.toInt() xor seed).toChar()
        return chars
    }

    /**
     * Changing the 0x484C constant or the seed shifts both characters, while changing 0x19 alters
     * only the second; because xor undoes itself, slot 0 is also slot 1 xored with 0x19.
     */
    private fun houseNumberChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(2)
        chars[0] = (0x484C xor seed).toChar()
        chars[1] = (0x19 xor chars[0].code).toChar()
        return chars
    }

    /**
     * Same two-step shape as houseNumberChars: the anchor sits at slot 0, and slot 1 differs from
     * it only in the bits set in 0x05. The caller turns the result into a code for
     * FlagEmojiAssets.getFlagEmoji.
     */
    private fun secondFlagCodeChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(2)
        chars[0] = (0xFFFFF594.toInt() xor seed).toChar()
        chars[1] = (0x05 xor chars[0].code).toChar()
        return chars
    }

    /**
     * Here the anchor is the last slot, chars[1], and chars[0] is derived from it, so the writes
     * run backwards compared with the order of the string.
     */
    private fun titleChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(2)
        chars[1] = (0x4C0A xor seed).toChar()
        chars[0] = (0x10 xor chars[1].code).toChar()
        return chars
    }

    /**
     * Three steps xor with 0x00, which copies a character. As a result, slots 5, 2, 1 and 4 always
     * hold the same character, and slot 0 differs from them only in its lowest bit.
     */
    private fun streetChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(6)
        chars[5] = (0x2E40 xor seed).toChar()
        chars[2] = (0x00 xor chars[5].code).toChar()
        chars[1] = (0x00 xor chars[2].code).toChar()
        chars[4] = (0x00 xor chars[2].code).toChar()
        // Slot 3 reads slot 5 rather than slot 2; both hold the same value, so either source gives
        // the same result.
        chars[3] = (0x10 xor chars[5].code).toChar()
        chars[0] = (0x01 xor chars[1].code).toChar()
        return chars
    }

    /**
     * Slot 1 is the anchor, and slots 0, 2 and 4 are taken straight from it. Slot 5 comes from
     * slot 0 and slot 3 from slot 5, so slot 3 is slot 1 xored with 0x10, 0x0A and 0x06 in turn,
     * which folds to a single xor with 0x1C.
     */
    private fun branchNameChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(6)
        chars[1] = (0x264D xor seed).toChar()
        chars[0] = (0x10 xor chars[1].code).toChar()
        chars[2] = (0x13 xor chars[1].code).toChar()
        chars[5] = (0x0A xor chars[0].code).toChar()
        chars[4] = (0x11 xor chars[1].code).toChar()
        chars[3] = (0x06 xor chars[5].code).toChar()
        return chars
    }

    /**
     * Slot 1 is the anchor and slot 0 differs from it by 0x10. As in advisorFirstNameChars, only
     * the low 16 bits of the 0xFFFF9ED6 xor reach the character.
     */
    private fun topicLocaleChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(2)
        chars[1] = (0xFFFF9ED6.toInt() xor seed).toChar()
        chars[0] = (0x10 xor chars[1].code).toChar()
        return chars
    }

    /**
     * Twelve slots are built as a tree rooted at slot 10. Slots 3, 9, 8 and 2 read it directly,
     * and each remaining slot reads one that is already derived from it, so a change to the seed
     * or to 0xFFFFBC45 moves every character of the result.
     */
    private fun cityChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(12)
        chars[10] = (0xFFFFBC45.toInt() xor seed).toChar()
        chars[3] = (0x5C xor chars[10].code).toChar()
        chars[9] = (0x11 xor chars[10].code).toChar()
        chars[11] = (0x5E xor chars[3].code).toChar()
        chars[1] = (0x08 xor chars[3].code).toChar()
        chars[6] = (0x02 xor chars[3].code).toChar()
        chars[8] = (0x50 xor chars[10].code).toChar()
        // Slot 4 reads slot 11, which was filled from slot 3. It therefore equals slot 3 xored
        // with 0x5E and then 0x52, which is a single xor with 0x0C.
        chars[4] = (0x52 xor chars[11].code).toChar()
        chars[2] = (0x44 xor chars[10].code).toChar()
        chars[7] = (0x56 xor chars[9].code).toChar()
        chars[5] = (0x4E xor chars[9].code).toChar()
        chars[0] = (0x3B xor chars[2].code).toChar()
        return chars
    }

    /**
     * Slot 4 is the anchor. Slot 0 is slot 4 xored with 0x09 and then 0x38, which comes to 0x31,
     * and slot 1 adds 0x22 on top of slot 0.
     */
    private fun zipChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(5)
        chars[4] = (0xFFFFEEB4.toInt() xor seed).toChar()
        chars[3] = (0x09 xor chars[4].code).toChar()
        chars[0] = (0x38 xor chars[3].code).toChar()
        // The xor with 0x00 makes slot 2 an exact copy of slot 4.
        chars[2] = (0x00 xor chars[4].code).toChar()
        chars[1] = (0x22 xor chars[0].code).toChar()
        return chars
    }

    /**
     * All three other slots read slot 2 directly, so each differs from it only in the bits of its
     * own small constant: 0x08, 0x0C or 0x03.
     */
    private fun branchLabelChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(4)
        chars[2] = (0x7AFC xor seed).toChar()
        chars[3] = (0x08 xor chars[2].code).toChar()
        chars[1] = (0x0C xor chars[2].code).toChar()
        chars[0] = (0x03 xor chars[2].code).toChar()
        return chars
    }

    /**
     * The thirteen slots all trace back to slot 7, some through chains of up to three steps. The
     * array length fixes the string length, and nothing trims or pads it afterwards.
     */
    private fun advisorPhoneChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(13)
        chars[7] = (0x61E9 xor seed).toChar()
        chars[12] = (0x08 xor chars[7].code).toChar()
        chars[8] = (0x02 xor chars[12].code).toChar()
        chars[2] = (0x0A xor chars[7].code).toChar()
        chars[3] = (0x08 xor chars[7].code).toChar()
        // Slot 0 reads slot 8, which read slot 12, which read slot 7, so it is slot 7 xored with
        // 0x08, 0x02 and 0x19, which combine to 0x13.
        chars[0] = (0x19 xor chars[8].code).toChar()
        chars[5] = (0x1E xor chars[0].code).toChar()
        chars[6] = (0x06 xor chars[8].code).toChar()
        chars[1] = (0x0C xor chars[7].code).toChar()
        chars[9] = (0x03 xor chars[8].code).toChar()
        chars[10] = (0x05 xor chars[3].code).toChar()
        chars[4] = (0x02 xor chars[1].code).toChar()
        chars[11] = (0x01 xor chars[9].code).toChar()
        return chars
    }

    /**
     * A one-character string that previewContent places between each pair of flag emojis. It
     * depends only on the low 16 bits of the seed xor.
     */
    private fun separatorChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(1)
        chars[0] = (0xFFFFBF87.toInt() xor seed).toChar()
        return chars
    }

    private fun reasonChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(76)
        // This anchor feeds slot 18 next, and through it most of the chains below, so a change to
        // 0x7B86 or the seed moves nearly the whole text.
        chars[51] = (0x7B86 xor seed).toChar()
        chars[18] = (0x63 xor chars[51].code).toChar()
        chars[72] = (0x6F xor chars[18].code).toChar()
        chars[74] = (0x3E xor chars[18].code).toChar()
        chars[21] = (0x16 xor chars[72].code).toChar()
        chars[26] = (0x7E xor chars[18].code).toChar()
        chars[0] = (0x10 xor chars[26].code).toChar()
        chars[42] = (0x17 xor chars[72].code).toChar()
        chars[29] = (0x1C xor chars[42].code).toChar()
        chars[61] = (0x17 xor chars[72].code).toChar()
        chars[43] = (0x0C xor chars[72].code).toChar()
        chars[35] = (0x4E xor chars[29].code).toChar()
        chars[59] = (0x53 xor chars[35].code).toChar()
        chars[48] = (0x0A xor chars[0].code).toChar()
        chars[41] = (0x11 xor chars[42].code).toChar()
        chars[28] = (0x0B xor chars[0].code).toChar()
        chars[53] = (0x0C xor chars[51].code).toChar()
        chars[62] = (0x07 xor chars[48].code).toChar()
        chars[2] = (0x1A xor chars[43].code).toChar()
        // The 0x00 key copies: slot 54 now equals slot 35. Further down, the same holds for slots
        // 15 and 20, for slots 57 and 0, and for slots 32, 27 and 24.
        chars[54] = (0x00 xor chars[35].code).toChar()
        chars[64] = (0x06 xor chars[61].code).toChar()
        chars[39] = (0x0C xor chars[43].code).toChar()
        chars[49] = (0x45 xor chars[53].code).toChar()
        chars[67] = (0x64 xor chars[18].code).toChar()
        chars[40] = (0x16 xor chars[39].code).toChar()
        chars[66] = (0x1C xor chars[2].code).toChar()
        chars[16] = (0x54 xor chars[64].code).toChar()
        chars[20] = (0x0B xor chars[29].code).toChar()
        chars[3] = (0x10 xor chars[40].code).toChar()
        chars[5] = (0x0C xor chars[39].code).toChar()
        chars[63] = (0x03 xor chars[40].code).toChar()
        chars[19] = (0x01 xor chars[39].code).toChar()
        chars[11] = (0x53 xor chars[40].code).toChar()
        chars[1] = (0x01 xor chars[0].code).toChar()
        chars[6] = (0x15 xor chars[53].code).toChar()
        chars[15] = (0x00 xor chars[20].code).toChar()
        chars[24] = (0x49 xor chars[16].code).toChar()
        chars[22] = (0x06 xor chars[15].code).toChar()
        chars[37] = (0x7A xor chars[6].code).toChar()
        chars[50] = (0x4C xor chars[11].code).toChar()
        chars[55] = (0x39 xor chars[37].code).toChar()
        chars[36] = (0x41 xor chars[40].code).toChar()
        chars[44] = (0x15 xor chars[53].code).toChar()
        chars[75] = (0x78 xor chars[61].code).toChar()
        chars[31] = (0x09 xor chars[39].code).toChar()
        chars[71] = (0x4E xor chars[54].code).toChar()
        chars[58] = (0x45 xor chars[49].code).toChar()
        chars[45] = (0x11 xor chars[72].code).toChar()
        chars[46] = (0x06 xor chars[66].code).toChar()
        chars[8] = (0x1A xor chars[21].code).toChar()
        chars[30] = (0x53 xor chars[2].code).toChar()
        chars[34] = (0x09 xor chars[31].code).toChar()
        chars[7] = (0x10 xor chars[0].code).toChar()
        chars[13] = (0x0A xor chars[41].code).toChar()
        chars[69] = (0x09 xor chars[39].code).toChar()
        chars[4] = (0x52 xor chars[35].code).toChar()
        chars[9] = (0x0A xor chars[1].code).toChar()
        chars[52] = (0x07 xor chars[46].code).toChar()
        chars[56] = (0x63 xor chars[13].code).toChar()
        chars[57] = (0x00 xor chars[0].code).toChar()
        chars[10] = (0x1A xor chars[26].code).toChar()
        chars[73] = (0x49 xor chars[43].code).toChar()
        chars[38] = (0x0D xor chars[43].code).toChar()
        chars[60] = (0x57 xor chars[74].code).toChar()
        chars[65] = (0x63 xor chars[56].code).toChar()
        chars[23] = (0x01 xor chars[40].code).toChar()
        chars[47] = (0x0A xor chars[15].code).toChar()
        chars[68] = (0x4F xor chars[66].code).toChar()
        chars[70] = (0x1D xor chars[64].code).toChar()
        chars[14] = (0x5D xor chars[55].code).toChar()
        chars[32] = (0x00 xor chars[24].code).toChar()
        chars[33] = (0x1C xor chars[4].code).toChar()
        chars[27] = (0x00 xor chars[24].code).toChar()
        chars[17] = (0x11 xor chars[49].code).toChar()
        chars[25] = (0x15 xor chars[39].code).toChar()
        // This is the last write. Slot 3, which it reads, was set from slot 40 earlier, so it is
        // filled by this point.
        chars[12] = (0x0F xor chars[3].code).toChar()
        return chars
    }

    /**
     * This is the third flag code, with two slots that differ only in the bits of 0x14.
     */
    private fun thirdFlagCodeChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(2)
        chars[0] = (0x0231 xor seed).toChar()
        chars[1] = (0x14 xor chars[0].code).toChar()
        return chars
    }

    /**
     * A single-character topic id. Only the low 16 bits of 0x6739 xor the seed reach the result.
     */
    private fun topicIdChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(1)
        chars[0] = (0x6739 xor seed).toChar()
        return chars
    }

    /**
     * Slot 6 is the anchor, and slots 3 and 2 read it directly. The remaining slots hang off slot
     * 3, either directly or through slot 5 and then slot 1.
     */
    private fun topicTitleChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(7)
        chars[6] = (0x6670 xor seed).toChar()
        chars[3] = (0x1B xor chars[6].code).toChar()
        chars[5] = (0x09 xor chars[3].code).toChar()
        chars[1] = (0x18 xor chars[5].code).toChar()
        chars[2] = (0x16 xor chars[6].code).toChar()
        chars[0] = (0x3C xor chars[1].code).toChar()
        // 0x83 sets bit 7, so slot 4 can fall outside the range of slot 3 by more than the small
        // constants elsewhere allow.
        chars[4] = (0x83 xor chars[3].code).toChar()
        return chars
    }

    /**
     * Fourteen slots are built from slot 0. Slot 7 and then slot 11 act as the main branching
     * points for the rest.
     */
    private fun advisorLastNameChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(14)
        chars[0] = (0x1E89 xor seed).toChar()
        chars[7] = (0x23 xor chars[0].code).toChar()
        chars[11] = (0x07 xor chars[7].code).toChar()
        chars[4] = (0x54 xor chars[11].code).toChar()
        chars[1] = (0x16 xor chars[7].code).toChar()
        chars[10] = (0x09 xor chars[1].code).toChar()
        chars[13] = (0x1A xor chars[11].code).toChar()
        chars[2] = (0x50 xor chars[4].code).toChar()
        chars[6] = (0x1F xor chars[2].code).toChar()
        chars[8] = (0x4F xor chars[4].code).toChar()
        chars[12] = (0x0F xor chars[13].code).toChar()
        chars[5] = (0x2B xor chars[1].code).toChar()
        // The 0x00 key makes slot 3 a copy of slot 12, which was set two lines earlier from slot
        // 13.
        chars[3] = (0x00 xor chars[12].code).toChar()
        chars[9] = (0x04 xor chars[10].code).toChar()
        return chars
    }

    /**
     * This is the first flag code. The anchor is slot 1, and slot 0 differs from it by 0x19.
     */
    private fun firstFlagCodeChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(2)
        chars[1] = (0xFFFFF4DD.toInt() xor seed).toChar()
        chars[0] = (0x19 xor chars[1].code).toChar()
        return chars
    }

    /**
     * Slot 0 is slot 1 xored with 0x8F and then 0x106, which is a single xor with 0x189. It can
     * therefore differ from slot 1 in bit 8 as well as in the low byte.
     */
    private fun advisorPositionChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(3)
        chars[1] = (0x1418 xor seed).toChar()
        chars[2] = (0x8F xor chars[1].code).toChar()
        chars[0] = (0x106 xor chars[2].code).toChar()
        return chars
    }

    /**
     * Slot 4 is the anchor for all thirteen slots. Slot 7, which is slot 4 xored with 0x10, is the
     * main branch, and slots 3, 2, 9 and 1 chain off it in that order.
     */
    private fun slotLabelChars(seed: Int): CharArray {
        val chars: CharArray = CharArray(13)
        chars[4] = (0x1267 xor seed).toChar()
        chars[0] = (0x01 xor chars[4].code).toChar()
        chars[7] = (0x10 xor chars[4].code).toChar()
        chars[6] = (0x0D xor chars[7].code).toChar()
        chars[10] = (0x17 xor chars[6].code).toChar()
        chars[8] = (0x11 xor chars[7].code).toChar()
        chars[3] = (0x10 xor chars[7].code).toChar()
        chars[2] = (0x0A xor chars[3].code).toChar()
        chars[12] = (0x0A xor chars[10].code).toChar()
        chars[9] = (0x0B xor chars[2].code).toChar()
        // Slot 1 reads slot 9, which was written on the line above, so these two lines must keep
        // their order.
        chars[1] = (0x01 xor chars[9].code).toChar()
        chars[11] = (0x1D xor chars[6].code).toChar()
        chars[5] = (0x1A xor chars[2].code).toChar()
        return chars
    }
}
