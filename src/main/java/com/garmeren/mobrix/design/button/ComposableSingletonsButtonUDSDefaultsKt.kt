/*
 * Renders a preview column that shows four button colour sets from ButtonUDSDefaults, each once
 * with its enabled colours and once with its disabled ones. Each row label is rebuilt during
 * composition. One of the private char-array builders below makes each part, the result is wrapped
 * in a String and interned, and the parts are joined as label, separator and state. The builders
 * share no state, and each result depends only on the integer its call site passes in.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The lambda is a val of an object, so it is created once, when the object initialises, and reused
 * on each composition.
 */
object ComposableSingletonsButtonUDSDefaultsKt {
    // Shows every button colour set, once enabled and once disabled.
    val buttonColorsOverview: @Composable () -> Unit = {
        Column {
            // List order fixes row order, and each key is an integer expression evaluated at the
            // call.
            val colorSets = listOf(
                String(primaryLabelChars((0x325e21a2 xor 0x3a3c53d1) + 76)).intern() to
                    ButtonUDSDefaults.primaryButtonColors(),
                String(outlinedLabelChars(1442724343 - -673486197 + 0)).intern() to
                    ButtonUDSDefaults.outlinedButtonColors(),
                String(textLabelChars(1569102315 + 172939847 + 9)).intern() to
                    ButtonUDSDefaults.textButtonColors(),
                String(secondaryLabelChars(324015260 + 1595598995 + 27)).intern() to
                    ButtonUDSDefaults.secondaryButtonColors()
            )
            for ((label, colors) in colorSets) {
                // The enabled row comes before the disabled row for every set, giving eight Text
                // rows in all.
                for (enabled in listOf(true, false)) {
                    val state = if (enabled) {
                        String(enabledLabelChars(1414551407 - -648959435 + 99)).intern()
                    } else {
                        String(disabledLabelChars((45 - 1988912752) xor 0x9c230df4.toInt())).intern()
                    }
                    val text = label + String(separatorChars(1813793407 - 1773710453 + 27)).intern() + state
                    val style = UnifiedDesignSystemTheme.typography.body
                    // The content and background colours both switch on the same flag, so a row
                    // never mixes enabled and disabled colours.
                    val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(UnifiedDesignSystemTheme.spacing.medium)
                            .background(if (enabled) colors.containerColor else colors.disabledContainerColor)
                            .padding(UnifiedDesignSystemTheme.spacing.small)
                            .fillMaxWidth(),
                        color = contentColor,
                        style = style
                    )
                }
            }
        }
    }

    // The label builders below derive each character from the given key.
    private fun textLabelChars(key: Int): CharArray {
        // Slot 2 is seeded from the key, and every other slot is XORed from a slot already set.
        // The assignment order must keep each source slot filled before it is read, because an
        // unset slot holds the zero char.
        val chars = CharArray(4)
        chars[2] = (0x7443 xor key).toChar()
        chars[0] = (chars[2].code xor 0x2c).toChar()
        chars[1] = (chars[2].code xor 0x1d).toChar()
        chars[3] = (chars[1].code xor 0x11).toChar()
        return chars
    }

    private fun separatorChars(key: Int): CharArray {
        // toChar keeps only the low 16 bits, so the upper bits of the constant and the key play no
        // part.
        return charArrayOf((0xffff9e05.toInt() xor key).toChar())
    }

    private fun outlinedLabelChars(key: Int): CharArray {
        val chars = CharArray(8)
        // Slot 3 is the seed, and the other seven slots chain from it through slots 5 and 6.
        chars[3] = (0xffffcf00.toInt() xor key).toChar()
        chars[5] = (chars[3].code xor 2).toChar()
        chars[1] = (chars[3].code xor 0x19).toChar()
        chars[6] = (chars[3].code xor 9).toChar()
        chars[4] = (chars[5].code xor 7).toChar()
        chars[7] = (chars[6].code xor 1).toChar()
        chars[0] = (chars[5].code xor 0x21).toChar()
        chars[2] = (chars[6].code xor 0x11).toChar()
        return chars
    }

    private fun secondaryLabelChars(key: Int): CharArray {
        val chars = CharArray(6)
        // Slot 1 is the seed, and slot 4 depends on slot 5, which depends on slot 3.
        chars[1] = (0xfffffd2b.toInt() xor key).toChar()
        chars[3] = (chars[1].code xor 6).toChar()
        chars[5] = (chars[3].code xor 0x15).toChar()
        chars[2] = (chars[1].code xor 0xf).toChar()
        chars[0] = (chars[1].code xor 0x25).toChar()
        chars[4] = (chars[5].code xor 0x17).toChar()
        return chars
    }

    private fun primaryLabelChars(key: Int): CharArray {
        val chars = CharArray(9)
        // Slot 1 seeds all nine chars, and slots 2, 5 and 6 come two or more steps later.
        chars[1] = (0x72d0 xor key).toChar()
        chars[3] = (chars[1].code xor 0x1b).toChar()
        chars[4] = (chars[3].code xor 0x15).toChar()
        chars[7] = (chars[1].code xor 0xa).toChar()
        chars[8] = (chars[7].code xor 1).toChar()
        chars[6] = (chars[4].code xor 0xf).toChar()
        chars[2] = (chars[7].code xor 0xb).toChar()
        chars[5] = (chars[6].code xor 7).toChar()
        chars[0] = (chars[1].code xor 0x2c).toChar()
        return chars
    }

    private fun enabledLabelChars(key: Int): CharArray {
        val chars = CharArray(7)
        // Slot 6 is the seed, and slot 0 is reached through slots 5 and 1.
        chars[6] = (0xffffadf9.toInt() xor key).toChar()
        chars[5] = (chars[6].code xor 1).toChar()
        chars[2] = (chars[6].code xor 5).toChar()
        chars[3] = (chars[5].code xor 7).toChar()
        chars[1] = (chars[5].code xor 0xb).toChar()
        chars[4] = (chars[1].code xor 2).toChar()
        chars[0] = (chars[1].code xor 0xb).toChar()
        return chars
    }

    private fun disabledLabelChars(key: Int): CharArray {
        val chars = CharArray(8)
        // Slot 5 is the seed, and slots 3 and 7 come second-hand through slots 0 and 1.
        chars[5] = (0xffff9425.toInt() xor key).toChar()
        chars[0] = (chars[5].code xor 8).toChar()
        chars[1] = (chars[5].code xor 5).toChar()
        chars[7] = (chars[1].code xor 0xd).toChar()
        chars[3] = (chars[0].code xor 5).toChar()
        chars[2] = (chars[1].code xor 0x1a).toChar()
        chars[4] = (chars[5].code xor 0xe).toChar()
        chars[6] = (chars[5].code xor 9).toChar()
        return chars
    }
}
