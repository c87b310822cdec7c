/*
 * Represents the pieces of a styled text: each argument is either a plain `Text` or a
 * `LinkArgument` with a label and a URL, and each may carry an optional `SpanStyle`. Both
 * subclasses pass their visible text and style up to the sealed base, so callers can read `text`
 * and `style` without knowing the subtype. Each subclass writes its own `equals`, `hashCode` and
 * `toString` so that instances compare and print by content.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.ui.text.SpanStyle

/**
 * An argument to [TextWithStyleArguments], either text that should share a style or a
 * link with a label and a URL.
 */
@Deprecated("")
sealed class StyleArgument(open val text: String, open val style: SpanStyle?) {

    /**
     * Equality and hashing use both `text` and `style`, so `Text("a")` and `Text("a", someStyle)`
     * are different arguments.
     */
    @Deprecated("")
    class Text(override val text: String, override val style: SpanStyle? = null) : StyleArgument(text, style) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This is a type check rather than a class comparison, so a `LinkArgument` with the
            // same text and style is never equal to a `Text`.
            if (other !is Text) return false
            if (text != other.text) return false
            return style == other.style
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            // A null style adds 0. For example, `Text("a")` hashes to 31 * 97 = 3007, because
            // `"a".hashCode()` is 97.
            result = 31 * result + (style?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The description parts are assembled from encoded characters
            val cs = CharArray(10)
            cs[9] = (0xffffd0b1 xor 0xffffd08c).toInt().toChar()
            cs[6] = (cs[9].code xor 0x58).toChar()
            cs[3] = (cs[9].code xor 0x49).toChar()
            cs[7] = (cs[6].code xor 0x1d).toChar()
            // XOR with 0 copies the character, so these two positions repeat an earlier character.
            cs[1] = (cs[6].code xor 0).toChar()
            cs[8] = (cs[3].code xor 0).toChar()
            cs[4] = (cs[3].code xor 0x5c).toChar()
            cs[2] = (cs[3].code xor 0xc).toChar()
            cs[0] = (cs[2].code xor 0x2c).toChar()
            cs[5] = (cs[7].code xor 0xc).toChar()
            val s = String(cs).intern()
            val cs1 = CharArray(8)
            cs1[3] = (0x4a3c xor 0x4a48).toChar()
            cs1[1] = (cs1[3].code xor 0x54).toChar()
            cs1[5] = (cs1[1].code xor 0x4c).toChar()
            cs1[6] = (cs1[1].code xor 0x45).toChar()
            cs1[2] = (cs1[6].code xor 0x16).toChar()
            cs1[7] = (cs1[2].code xor 0x4e).toChar()
            cs1[0] = (cs1[3].code xor 0x58).toChar()
            cs1[4] = (cs1[2].code xor 0xa).toChar()
            val s1 = String(cs1).intern()
            // XOR of the two Long literals gives a Long. `toInt()` followed by `toChar()` keeps
            // only the low 16 bits as the character.
            val cs2 = charArrayOf((0xffffb8ea xor 0xffffb8c3).toInt().toChar())
            // String concatenation prints a null `style` as "null" and does not fail.
            return (s + text + s1 + style + String(cs2).intern())
        }
    }

    /**
     * The label is passed as the base `text`, so `StyleArgument.text` of a link is its label. The
     * URL is stored only in this subclass.
     */
    @Deprecated("")
    class LinkArgument(val label: String, val url: String, override val style: SpanStyle? = null) : StyleArgument(label, style) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The URL takes part in equality, so two links with the same label but different
            // targets are not equal.
            if (other !is LinkArgument) return false
            if (label != other.label) return false
            if (url != other.url) return false
            return style == other.style
        }

        override fun hashCode(): Int {
            var result = label.hashCode()
            // Fields are folded in the order label, url, style, each step multiplying by 31, which
            // matches the fields compared in `equals`.
            result = 31 * result + url.hashCode()
            result = 31 * result + (style?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The description parts are assembled from encoded characters
            val cs = CharArray(22)
            // This uses the same chained XOR scheme as `Text.toString`, over 22 characters. Each
            // source element is assigned before it is read.
            cs[4] = (0x368 xor 0x329).toChar()
            cs[7] = (cs[4].code xor 0x34).toChar()
            cs[5] = (cs[7].code xor 7).toChar()
            cs[1] = (cs[5].code xor 0x1b).toChar()
            cs[6] = (cs[7].code xor 0x12).toChar()
            cs[2] = (cs[4].code xor 0x2f).toChar()
            cs[19] = (cs[5].code xor 0xa).toChar()
            cs[9] = (cs[2].code xor 0xb).toChar()
            cs[8] = (cs[2].code xor 3).toChar()
            cs[10] = (cs[9].code xor 0xb).toChar()
            cs[15] = (cs[5].code xor 0x1c).toChar()
            cs[0] = (cs[7].code xor 0x39).toChar()
            cs[13] = (cs[8].code xor 1).toChar()
            cs[14] = (cs[19].code xor 0x11).toChar()
            cs[11] = (cs[4].code xor 0x35).toChar()
            cs[17] = (cs[2].code xor 0x3a).toChar()
            cs[16] = (cs[7].code xor 0x1e).toChar()
            cs[12] = (cs[7].code xor 0x5d).toChar()
            cs[20] = (cs[8].code xor 0x19).toChar()
            cs[18] = (cs[10].code xor 0xb).toChar()
            cs[3] = (cs[13].code xor 7).toChar()
            cs[21] = (cs[1].code xor 0x54).toChar()
            val s = String(cs).intern()
            val cs1 = CharArray(7)
            cs1[2] = (0x478f xor 0x47e3).toChar()
            cs1[3] = (cs1[2].code xor 5).toChar()
            cs1[0] = (cs1[2].code xor 0x40).toChar()
            cs1[1] = (cs1[3].code xor 0x49).toChar()
            cs1[4] = (cs1[1].code xor 0x4e).toChar()
            cs1[6] = (cs1[3].code xor 0x54).toChar()
            cs1[5] = (cs1[2].code xor 7).toChar()
            val s1 = String(cs1).intern()
            val cs2 = CharArray(8)
            cs2[0] = (0x29c xor 0x2b0).toChar()
            cs2[2] = (cs2[0].code xor 0x5f).toChar()
            cs2[1] = (cs2[0].code xor 0xc).toChar()
            cs2[7] = (cs2[1].code xor 0x1d).toChar()
            cs2[5] = (cs2[7].code xor 0x51).toChar()
            cs2[4] = (cs2[1].code xor 0x59).toChar()
            cs2[3] = (cs2[1].code xor 0x54).toChar()
            cs2[6] = (cs2[7].code xor 0x58).toChar()
            val s2 = String(cs2).intern()
            val cs3 = charArrayOf((0xffff9fe6 xor 0xffff9fcf).toInt().toChar())
            // The output follows the field order: prefix, label, separator, url, separator, style,
            // then the closing character.
            return (s + label + s1 + url + s2 + style + String(cs3).intern())
        }
    }
}
