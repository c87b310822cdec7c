/*
 * Holds three parameterless composable lambdas that rebuild their display strings at run time and
 * pass them to dialog composables in the same package. Each string starts from one XOR, either of
 * two constants or of a constant and a seed. Every other character is then XORed from a slot
 * already written, so the order of assignments inside each builder matters. The first two lambdas
 * build one string inline. The third calls four private builders for a title, a body and two
 * button labels, then hands them to DecisionDialog.
 */
package com.evnorix.rbcz.composable.common.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Because the lambdas are val properties of objects, each one is created once when its object is
 * initialized, not on every use.
 */
internal object ComposableSingletons {

    object DialogKt {

        val `firstComposable`: @Composable () -> Unit = {
            val modifier = Modifier.fillMaxWidth()
            val chars = CharArray(12)
            chars[3] = (0xfffffb3e.toInt() xor 0xfffffb52.toInt()).toChar()
            chars[4] = (chars[3].code xor 3).toChar()
            chars[1] = (chars[3].code xor 5).toChar()
            chars[2] = (chars[3].code xor 0xd).toChar()
            chars[10] = (chars[2].code xor 0xd).toChar()
            chars[11] = (chars[10].code xor 9).toChar()
            chars[5] = (chars[2].code xor 6).toChar()
            chars[8] = (chars[1].code xor 0).toChar()
            chars[7] = (chars[5].code xor 0x13).toChar()
            chars[6] = (chars[2].code xor 0x41).toChar()
            chars[9] = (chars[5].code xor 0x13).toChar()
            chars[0] = (chars[7].code xor 0x30).toChar()
            singleDialogTitle(String(chars).intern(), modifier)
        }

        /**
         * The same scheme with 11 slots, starting at index 10. Indices 0 to 10 are each written
         * once, so no slot keeps its zero default.
         */
        val `secondComposable`: @Composable () -> Unit = {
            val modifier = Modifier.fillMaxWidth()
            val chars = CharArray(11)
            chars[10] = (0x3349 xor 0x333d).toChar()
            chars[9] = (chars[10].code xor 0xc).toChar()
            chars[3] = (chars[10].code xor 0x18).toChar()
            chars[5] = (chars[3].code xor 0xb).toChar()
            chars[7] = (chars[5].code xor 0x13).toChar()
            chars[1] = (chars[3].code xor 5).toChar()
            chars[0] = (chars[5].code xor 0x23).toChar()
            chars[8] = (chars[1].code xor 0xc).toChar()
            chars[2] = (chars[10].code xor 0x15).toChar()
            chars[4] = (chars[5].code xor 8).toChar()
            chars[6] = (chars[4].code xor 0x4f).toChar()
            singleDialogText(String(chars).intern(), modifier)
        }

        /**
         * Each seed is a constant Int expression. Its builder XORs it with its own constant, and
         * toChar keeps only the low 16 bits, so only that half of the seed reaches the text. Both
         * button callbacks are empty lambdas, so pressing either button runs no code here.
         */
        val `thirdComposable`: @Composable () -> Unit = {
            val titleChars = titleChars((96 - 1215988000) xor 0x9a34bef5.toInt())
            val title = String(titleChars).intern()
            val textChars = textChars(1071492073 + 171718102 - 126)
            val text = String(textChars).intern()
            val confirmTextChars = confirmTextChars(1690205705 - 1136378656 - 91)
            val confirmText = String(confirmTextChars).intern()
            val dismissTextChars = dismissTextChars(754890088 + 864593350 + 1)
            DecisionDialog(
                title = title,
                text = text,
                rightDefaultButton = confirmText,
                leftOutlinedButton = String(dismissTextChars).intern(),
                onRightDefaultButton = {},
                onLeftOutlinedButton = {}
            )
        }

        // Builds the characters of the dismiss button text from the seed.
        private fun dismissTextChars(seed: Int): CharArray {
            // All 20 slots are written. Only slot 5 reads the seed, and every other slot hangs off
            // it through a chain of fixed masks, so a different seed changes every character.
            val chars = CharArray(20)
            chars[5] = (0x5b40 xor seed).toChar()
            chars[4] = (chars[5].code xor 0x4f).toChar()
            chars[10] = (chars[4].code xor 0x4e).toChar()
            chars[6] = (chars[5].code xor 0x1a).toChar()
            chars[18] = (chars[6].code xor 0x1a).toChar()
            chars[11] = (chars[10].code xor 0xb).toChar()
            chars[14] = (chars[18].code xor 0xd).toChar()
            chars[2] = (chars[4].code xor 0x46).toChar()
            chars[1] = (chars[5].code xor 0xa).toChar()
            chars[8] = (chars[4].code xor 0x4c).toChar()
            // XOR with 0 makes slot 15 a copy of slot 6.
            chars[15] = (chars[6].code xor 0).toChar()
            chars[3] = (chars[14].code xor 0x16).toChar()
            chars[13] = (chars[10].code xor 0x4e).toChar()
            chars[9] = (chars[4].code xor 0x49).toChar()
            chars[0] = (chars[8].code xor 0x20).toChar()
            chars[16] = (chars[13].code xor 0x54).toChar()
            chars[17] = (chars[15].code xor 1).toChar()
            chars[12] = (chars[5].code xor 0xb).toChar()
            chars[7] = (chars[4].code xor 0x54).toChar()
            chars[19] = (chars[18].code xor 1).toChar()
            return chars
        }

        // Builds the characters of the confirm button text from the seed.
        private fun confirmTextChars(seed: Int): CharArray {
            val chars = CharArray(12)
            // toChar drops the upper 16 bits, so the 0xffff high half of the constant has no
            // effect on the character.
            chars[3] = (0xffffbae6.toInt() xor seed).toChar()
            chars[1] = (chars[3].code xor 1).toChar()
            chars[10] = (chars[3].code xor 7).toChar()
            chars[7] = (chars[1].code xor 0x1c).toChar()
            chars[6] = (chars[10].code xor 0xd).toChar()
            chars[9] = (chars[3].code xor 0x1c).toChar()
            chars[2] = (chars[3].code xor 0xf).toChar()
            chars[8] = (chars[10].code xor 0x1b).toChar()
            chars[4] = (chars[2].code xor 0x13).toChar()
            chars[11] = (chars[4].code xor 0x1a).toChar()
            chars[5] = (chars[11].code xor 0x4e).toChar()
            chars[0] = (chars[9].code xor 0x26).toChar()
            return chars
        }

        // Builds the characters of the dialog text from the seed.
        private fun textChars(seed: Int): CharArray {
            val chars = CharArray(14)
            // The seed enters only here at slot 6. The other 13 slots derive from it, and each of
            // the 14 indices is written once.
            chars[6] = (0xffffe128.toInt() xor seed).toChar()
            chars[4] = (chars[6].code xor 4).toChar()
            chars[9] = (chars[4].code xor 0x18).toChar()
            chars[7] = (chars[6].code xor 0x19).toChar()
            chars[0] = (chars[6].code xor 0x25).toChar()
            chars[10] = (chars[7].code xor 0x1d).toChar()
            chars[1] = (chars[10].code xor 2).toChar()
            chars[2] = (chars[9].code xor 7).toChar()
            chars[5] = (chars[0].code xor 0x6c).toChar()
            chars[3] = (chars[7].code xor 0x15).toChar()
            chars[12] = (chars[4].code xor 0x43).toChar()
            chars[11] = (chars[0].code xor 0x62).toChar()
            chars[8] = (chars[3].code xor 0x16).toChar()
            // This uses the same source and mask as slot 12, so the last two characters are
            // identical.
            chars[13] = (chars[4].code xor 0x43).toChar()
            return chars
        }

        // Builds the characters of the dialog title from the seed.
        private fun titleChars(seed: Int): CharArray {
            val chars = CharArray(12)
            chars[9] = (0xffffc1c1.toInt() xor seed).toChar()
            chars[11] = (chars[9].code xor 0x11).toChar()
            chars[8] = (chars[9].code xor 0x1d).toChar()
            // Slot 8 is slot 9 XOR 0x1d, so XORing 0x1d again makes slot 7 equal to slot 9.
            chars[7] = (chars[8].code xor 0x1d).toChar()
            chars[2] = (chars[9].code xor 0x15).toChar()
            chars[6] = (chars[11].code xor 0x45).toChar()
            chars[3] = (chars[11].code xor 9).toChar()
            chars[10] = (chars[8].code xor 5).toChar()
            chars[4] = (chars[8].code xor 6).toChar()
            chars[5] = (chars[11].code xor 2).toChar()
            chars[0] = (chars[8].code xor 0x2d).toChar()
            // Slot 0 is slot 8 XOR 0x2d, so this second XOR with 0x2d makes slot 1 equal to slot
            // 8.
            chars[1] = (chars[0].code xor 0x2d).toChar()
            return chars
        }
    }
}
