/*
 * Models the messages a text input can show as two kinds: an error with a title and optional
 * detail, and an info message with a title and optional code, subtitle and color. Each kind builds
 * an InputMessageCommon counterpart once from its fields and hands out that object's composable
 * content. Equality and hashing use only the constructor fields, so two messages with equal fields
 * count as equal wherever they are compared or used as keys. toString builds its fixed text pieces
 * at run time and places the fields between them.
 */
package com.garmeren.mobrix.design.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.input.textstylecommon.InputMessageCommon

/**
 * Sealed, so implementations must live in this module and package, and the compiler can check when
 * expressions over it for exhaustiveness.
 */
sealed interface TextInputMessage {
    /**
     * Composable lambda that each message supplies; callers invoke it with one String argument.
     */
    val content: @Composable (String) -> Unit;

    /**
     * Error variant with a required title and a nullable detail; both are private, so callers can
     * see them only through toString.
     */
    class ErrorMessage(private val title: String, private val detail: String?) : TextInputMessage {

        /**
         * Built once per instance from the same title and detail, and left out of equals and
         * hashCode.
         */
        private val common = InputMessageCommon.ErrorMessage(title, detail)

        /**
         * Getter with no backing field: each read returns the content of the common object created
         * at construction.
         */
        override val content: @Composable (String) -> Unit
            get() = common.content

        /**
         * Identity is checked first, and any object that is not an ErrorMessage is unequal; after
         * that, title and detail must both match, and two null details count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorMessage) return false

            if (title != other.title) return false
            if (detail != other.detail) return false

            return true
        }

        /**
         * Mirrors equals by folding title and detail with multiplier 31, where a null detail adds
         * 0; for example, a title hash of 5 with a null detail gives 155.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + (detail?.hashCode() ?: 0)
            return result
        }

        /**
         * Builds three text pieces at run time and joins them with the fields as lead + title +
         * middle + detail + tail; a null detail appears as the word null, because Kotlin string
         * concatenation renders null that way.
         */
        override fun toString(): String {

            val leadChars = CharArray(21)
            // Seed slot: both operands are Long literals truncated to Int with identical upper
            // bits, so the XOR cancels those bits and leaves a value in char range.
            leadChars[11] = (0xfffff3f6.toInt() xor 0xfffff393.toInt()).toChar()
            leadChars[2] = (leadChars[11].code xor 0x17).toChar()
            leadChars[18] = (leadChars[11].code xor 2).toChar()
            leadChars[19] = (leadChars[2].code xor 0x17).toChar()
            leadChars[0] = (leadChars[11].code xor 0x20).toChar()
            leadChars[20] = (leadChars[2].code xor 0x4f).toChar()
            leadChars[4] = (leadChars[18].code xor 0x15).toChar()
            leadChars[17] = (leadChars[11].code xor 4).toChar()
            leadChars[16] = (leadChars[0].code xor 0x36).toChar()
            leadChars[3] = (leadChars[2].code xor 0x1d).toChar()
            // xor 0 copies slot 17 unchanged.
            leadChars[9] = (leadChars[17].code xor 0).toChar()
            leadChars[1] = (leadChars[11].code xor 0x17).toChar()
            leadChars[12] = (leadChars[16].code xor 0x5b).toChar()
            leadChars[10] = (leadChars[16].code xor 0x14).toChar()
            leadChars[13] = (leadChars[20].code xor 0x50).toChar()
            leadChars[15] = (leadChars[11].code xor 0x16).toChar()
            leadChars[6] = (leadChars[10].code xor 2).toChar()
            leadChars[7] = (leadChars[11].code xor 0x16).toChar()
            leadChars[5] = (leadChars[13].code xor 0x20).toChar()
            leadChars[8] = (leadChars[10].code xor 0x14).toChar()
            leadChars[14] = (leadChars[18].code xor 2).toChar()
            // intern returns the JVM's pooled instance for this content, so every call yields the
            // same String object for this piece.
            val lead = String(leadChars).intern()

            // Uses the same scheme as the lead, with 25 slots each written once; the seed at slot
            // 21 comes from two Int constants.
            val middleChars = CharArray(25)
            middleChars[21] = (0x5dd1 xor 0x5db8).toChar()
            middleChars[2] = (middleChars[21].code xor 0).toChar()
            middleChars[17] = (middleChars[2].code xor 0x1b).toChar()
            middleChars[1] = (middleChars[17].code xor 0x52).toChar()
            middleChars[0] = (middleChars[17].code xor 0x5e).toChar()
            middleChars[13] = (middleChars[21].code xor 0x2d).toChar()
            middleChars[19] = (middleChars[13].code xor 0x34).toChar()
            middleChars[24] = (middleChars[1].code xor 0x1d).toChar()
            middleChars[8] = (middleChars[13].code xor 0x2a).toChar()
            middleChars[23] = (middleChars[2].code xor 7).toChar()
            middleChars[22] = (middleChars[0].code xor 0x43).toChar()
            middleChars[12] = (middleChars[21].code xor 0x1d).toChar()
            middleChars[14] = (middleChars[19].code xor 0x15).toChar()
            middleChars[9] = (middleChars[21].code xor 0x1d).toChar()
            middleChars[10] = (middleChars[24].code xor 0x58).toChar()
            middleChars[11] = (middleChars[21].code xor 7).toChar()
            middleChars[5] = (middleChars[13].code xor 0x2a).toChar()
            middleChars[4] = (middleChars[21].code xor 6).toChar()
            middleChars[3] = (middleChars[23].code xor 0xd).toChar()
            middleChars[6] = (middleChars[22].code xor 0x2c).toChar()
            middleChars[18] = (middleChars[11].code xor 7).toChar()
            middleChars[7] = (middleChars[11].code xor 1).toChar()
            middleChars[15] = (middleChars[1].code xor 0x53).toChar()
            middleChars[16] = (middleChars[5].code xor 0xd).toChar()
            middleChars[20] = (middleChars[8].code xor 0x1a).toChar()
            val middle = String(middleChars).intern()

            // Single-character tail, made from one XOR of two constants.
            val tailChars = charArrayOf((0x521d xor 0x5234).toChar())

            return lead + title + middle + detail + String(tailChars).intern()

        }

    }

    /**
     * code, subtitle and color default to null, so only title is required; all four feed equals,
     * hashCode and toString.
     */
    class InfoMessage(
        private val title: String,
        private val code: Int? = null,
        private val subtitle: String? = null,
        private val color: Color? = null,
    ) : TextInputMessage {

        /**
         * Built once from all four fields at construction and, as in the error variant, left out
         * of equality.
         */
        private val common = InputMessageCommon.InfoMessage(title, code, subtitle, color)

        override val content: @Composable (String) -> Unit
            get() = common.content

        /**
         * Compares field by field: code as a nullable Int by value, and color through Color's own
         * equals; a null field equals only null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InfoMessage) return false

            if (title != other.title) return false
            if (code != other.code) return false
            if (subtitle != other.subtitle) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // An Int's hash is its own value, so code is added directly; for example, a title hash
            // of 1, code 2 and the rest null give ((1*31+2)*31)*31 = 31713, and any overflow wraps
            // silently in Int arithmetic.
            result = 31 * result + (code ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (color?.hashCode() ?: 0)
            return result
        }

        /**
         * Joins five run-time pieces with the four fields in constructor order; each null field
         * shows as null.
         */
        override fun toString(): String {

            // Uses the same slot-by-slot XOR scheme as the error variant: all 20 slots are written
            // once, the seed is at slot 19, and each later line reads only earlier slots.
            val firstChars = CharArray(20)
            firstChars[19] = (0x6cbb xor 0x6c86).toChar()
            firstChars[9] = (firstChars[19].code xor 0x5a).toChar()
            firstChars[8] = (firstChars[19].code xor 0x5c).toChar()
            firstChars[18] = (firstChars[19].code xor 0x58).toChar()
            firstChars[13] = (firstChars[8].code xor 4).toChar()
            firstChars[0] = (firstChars[19].code xor 0x74).toChar()
            firstChars[12] = (firstChars[8].code xor 0xc).toChar()
            firstChars[15] = (firstChars[12].code xor 0x1e).toChar()
            firstChars[11] = (firstChars[18].code xor 0x4d).toChar()
            firstChars[17] = (firstChars[11].code xor 0x4f).toChar()
            firstChars[1] = (firstChars[12].code xor 3).toChar()
            firstChars[10] = (firstChars[19].code xor 0x58).toChar()
            firstChars[6] = (firstChars[8].code xor 0x12).toChar()
            firstChars[2] = (firstChars[6].code xor 0x15).toChar()
            firstChars[3] = (firstChars[17].code xor 8).toChar()
            firstChars[16] = (firstChars[15].code xor 0x12).toChar()
            firstChars[5] = (firstChars[11].code xor 0x4d).toChar()
            firstChars[7] = (firstChars[2].code xor 0x15).toChar()
            firstChars[14] = (firstChars[13].code xor 0x16).toChar()
            firstChars[4] = (firstChars[3].code xor 0x22).toChar()
            val first = String(firstChars).intern()

            // Seven-slot piece placed between title and code, seeded at slot 3; every slot is
            // written once.
            val secondChars = CharArray(7)
            secondChars[3] = (0xffffd4c6.toInt() xor 0xffffd4a5.toInt()).toChar()
            secondChars[5] = (secondChars[3].code xor 0xd).toChar()
            secondChars[2] = (secondChars[3].code xor 0xa).toChar()
            secondChars[6] = (secondChars[5].code xor 0x53).toChar()
            secondChars[0] = (secondChars[5].code xor 0x42).toChar()
            secondChars[1] = (secondChars[2].code xor 0x49).toChar()
            secondChars[4] = (secondChars[5].code xor 1).toChar()
            val second = String(secondChars).intern()

            // 21-slot piece placed between code and subtitle, seeded at slot 6; the order matters
            // again, because slots 7, 8, 10 and 13 read slots filled just before them.
            val thirdChars = CharArray(21)
            thirdChars[6] = (0xffffb4d6.toInt() xor 0xffffb4b3.toInt()).toChar()
            thirdChars[11] = (thirdChars[6].code xor 0x16).toChar()
            thirdChars[0] = (thirdChars[6].code xor 0x49).toChar()
            thirdChars[19] = (thirdChars[0].code xor 0x42).toChar()
            thirdChars[2] = (thirdChars[11].code xor 0x10).toChar()
            thirdChars[14] = (thirdChars[11].code xor 0x1a).toChar()
            thirdChars[17] = (thirdChars[11].code xor 0x1a).toChar()
            thirdChars[1] = (thirdChars[14].code xor 0x49).toChar()
            thirdChars[4] = (thirdChars[17].code xor 7).toChar()
            thirdChars[20] = (thirdChars[14].code xor 0x54).toChar()
            thirdChars[15] = (thirdChars[11].code xor 3).toChar()
            thirdChars[16] = (thirdChars[17].code xor 0x1d).toChar()
            thirdChars[9] = (thirdChars[2].code xor 0x27).toChar()
            thirdChars[18] = (thirdChars[6].code xor 0xa).toChar()
            thirdChars[7] = (thirdChars[18].code xor 1).toChar()
            thirdChars[3] = (thirdChars[11].code xor 0x1c).toChar()
            thirdChars[8] = (thirdChars[9].code xor 0x30).toChar()
            thirdChars[12] = (thirdChars[6].code xor 6).toChar()
            thirdChars[10] = (thirdChars[18].code xor 0xa).toChar()
            thirdChars[13] = (thirdChars[3].code xor 0x1d).toChar()
            thirdChars[5] = (thirdChars[0].code xor 0x58).toChar()
            val third = String(thirdChars).intern()

            // Seven-slot piece placed between subtitle and color; its seed constants are plain Int
            // literals, so no truncation is involved.
            val fourthChars = CharArray(7)
            fourthChars[3] = (0x3d6 xor 0x3bf).toChar()
            fourthChars[6] = (fourthChars[3].code xor 0x54).toChar()
            fourthChars[1] = (fourthChars[3].code xor 0x49).toChar()
            fourthChars[5] = (fourthChars[1].code xor 0x54).toChar()
            fourthChars[4] = (fourthChars[6].code xor 0x53).toChar()
            fourthChars[0] = (fourthChars[3].code xor 0x45).toChar()
            // xor 0 copies slot 5 unchanged.
            fourthChars[2] = (fourthChars[5].code xor 0).toChar()
            val fourth = String(fourthChars).intern()

            // One-character tail appended after color, seeded from truncated Long literals like
            // the earlier pieces.
            val tailChars = charArrayOf((0xffffbb4f.toInt() xor 0xffffbb66.toInt()).toChar())

            return first + title + second + code + third + subtitle + fourth + color + String(tailChars).intern()

        }

    }

    /**
     * Declares no members; extensions on TextInputMessage.Companion would attach to this object.
     */
    companion object {
    }
}
