/*
 * Models the right-hand element of a tooltip as a closed set of two variants, a close control and
 * a picker control, each with an optional label and an optional click callback. Callers pick a
 * variant and call its content with a string, and the variant forwards that string to
 * closeIconLambda or goRightIconLambda. Both variants define equality, hashing and text output
 * over the same two fields, so they behave like value holders without being data classes.
 */
package com.garmeren.mobrix.design.tables.tooltip

import androidx.compose.runtime.Composable

/**
 * Because the class is sealed, an exhaustive when over it needs branches only for Close and
 * Picker. label and onClick are open so that each variant can override them with defaulted
 * constructor parameters.
 */
sealed class TooltipUDSRight(
    open val label: String?,
    open val onClick: (() -> Unit)?,
) {
    /**
     * Composable renderer that takes a string argument. Each variant decides which icon function
     * receives it, and the base class never calls it.
     */
    abstract val content: @Composable (String) -> Unit

    /**
     * Both constructor arguments default to null, so Close() is a valid bare close control.
     */
    class Close(
        override val label: String? = null,
        override val onClick: (() -> Unit)? = null
    ) : TooltipUDSRight(
        label, onClick
    ) {
        /**
         * Forwards the string unchanged to closeIconLambda. label and onClick are not used here,
         * so connecting the click is left to whoever reads onClick.
         */
        override val content: @Composable (String) -> Unit
            get() = {
                closeIconLambda(it)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check is against Close, so a Picker with the same label and onClick is
            // never equal to a Close.
            if (other !is Close) return false

            if (label != other.label) return false
            // Callbacks are compared with their own equals, so two separately created lambdas with
            // the same body count as different unless they are the same object.
            if (onClick != other.onClick) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields hash as 0. For example, a null label and null onClick give 31 * 0 + 0 =
            // 0, and a label with hash h plus a null onClick gives 31 * h.
            var result = label?.hashCode() ?: 0
            result = 31 * result + (onClick?.hashCode() ?: 0)
            return result
        }

        /**
         * Produces prefix + label + middle + callback text + suffix. A null label or a null
         * onClick shows up as the text null, because string templates and nullable toString both
         * render null that way.
         */
        override fun toString(): String {
            // The text parts are assembled from XOR-encoded characters at runtime
            val prefixChars = CharArray(25)
            // Each later character is derived from one set earlier, so the order of assignments
            // matters. Moving a line above the line it reads from would make it read an unset zero
            // char.
            prefixChars[1] = (0xfffffcb4 xor 0xfffffcd8).toInt().toChar()
            prefixChars[15] = (prefixChars[1].code xor 0x1f).toChar()
            prefixChars[17] = (prefixChars[15].code xor 1).toChar()
            prefixChars[9] = (prefixChars[15].code xor 7).toChar()
            prefixChars[16] = (prefixChars[15].code xor 0x10).toChar()
            prefixChars[2] = (prefixChars[17].code xor 0x1d).toChar()
            prefixChars[22] = (prefixChars[9].code xor 0x1b).toChar()
            prefixChars[18] = (prefixChars[15].code xor 0x1a).toChar()
            prefixChars[24] = (prefixChars[22].code xor 0x52).toChar()
            prefixChars[0] = (prefixChars[24].code xor 0x7e).toChar()
            prefixChars[14] = (prefixChars[18].code xor 0xc).toChar()
            prefixChars[4] = (prefixChars[18].code xor 0xc).toChar()
            prefixChars[23] = (prefixChars[17].code xor 0x1c).toChar()
            prefixChars[13] = (prefixChars[23].code xor 0x2a).toChar()
            prefixChars[3] = (prefixChars[4].code xor 0x16).toChar()
            prefixChars[7] = (prefixChars[9].code xor 0x1b).toChar()
            prefixChars[10] = (prefixChars[0].code xor 0x26).toChar()
            prefixChars[11] = (prefixChars[14].code xor 0xb).toChar()
            prefixChars[20] = (prefixChars[3].code xor 7).toChar()
            prefixChars[19] = (prefixChars[16].code xor 0x13).toChar()
            prefixChars[8] = (prefixChars[22].code xor 1).toChar()
            prefixChars[5] = (prefixChars[14].code xor 0x4d).toChar()
            prefixChars[12] = (prefixChars[19].code xor 4).toChar()
            prefixChars[6] = (prefixChars[10].code xor 6).toChar()
            prefixChars[21] = (prefixChars[20].code xor 0x1d).toChar()
            // intern returns the pooled copy of the text, but the char array is still rebuilt on
            // every toString call.
            val prefix = String(prefixChars).intern()
            val middleChars = CharArray(10)
            middleChars[8] = (0x888 xor 0x8e3).toChar()
            middleChars[2] = (middleChars[8].code xor 4).toChar()
            middleChars[5] = (middleChars[8].code xor 7).toChar()
            middleChars[9] = (middleChars[2].code xor 0x52).toChar()
            middleChars[4] = (middleChars[9].code xor 0x7e).toChar()
            middleChars[0] = (middleChars[9].code xor 0x11).toChar()
            middleChars[7] = (middleChars[2].code xor 0xc).toChar()
            middleChars[3] = (middleChars[9].code xor 0x53).toChar()
            middleChars[1] = (middleChars[0].code xor 0xc).toChar()
            middleChars[6] = (middleChars[5].code xor 5).toChar()
            val middle = String(middleChars).intern()
            // Single closing character placed after the callback text.
            val suffix = String(charArrayOf((0xc63 xor 0xc4a).toChar())).intern()
            return prefix + label + middle + onClick.toString() + suffix
        }
    }

    /**
     * Has the same fields, defaults, equality and text layout as Close; only the icon function and
     * the type check differ.
     */
    class Picker(
        override val label: String? = null,
        override val onClick: (() -> Unit)? = null
    ) : TooltipUDSRight(
        label, onClick
    ) {
        /**
         * Passes the string straight to goRightIconLambda.
         */
        override val content: @Composable (String) -> Unit
            get() = {
                goRightIconLambda(it)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Picker only matches another Picker, so it never equals a Close that holds the same
            // values.
            if (other !is Picker) return false

            if (label != other.label) return false
            if (onClick != other.onClick) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same hash recipe as Close, so a Close and a Picker with equal fields share
            // a hash code while still being unequal. Hash-based collections allow this.
            var result = label?.hashCode() ?: 0
            result = 31 * result + (onClick?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The text parts are assembled from XOR-encoded characters at runtime
            val prefixChars = CharArray(26)
            // Seed character: .toInt() narrows the Long XOR result before it becomes a Char, and
            // every later entry is built from entries set above it.
            prefixChars[0] = (0xffffc8fd xor 0xffffc8ad).toInt().toChar()
            prefixChars[14] = (prefixChars[0].code xor 0x14).toChar()
            prefixChars[13] = (prefixChars[14].code xor 0x30).toChar()
            prefixChars[12] = (prefixChars[13].code xor 0x1a).toChar()
            prefixChars[22] = (prefixChars[0].code xor 0x39).toChar()
            prefixChars[16] = (prefixChars[14].code xor 0x37).toChar()
            prefixChars[5] = (prefixChars[14].code xor 0x36).toChar()
            prefixChars[24] = (prefixChars[0].code xor 0x3e).toChar()
            prefixChars[1] = (prefixChars[5].code xor 0x1b).toChar()
            prefixChars[23] = (prefixChars[0].code xor 0x3f).toChar()
            prefixChars[18] = (prefixChars[23].code xor 0x1d).toChar()
            prefixChars[7] = (prefixChars[24].code xor 0xd).toChar()
            prefixChars[8] = (prefixChars[13].code xor 0x1b).toChar()
            prefixChars[20] = (prefixChars[5].code xor 2).toChar()
            prefixChars[21] = (prefixChars[16].code xor 7).toChar()
            prefixChars[2] = (prefixChars[18].code xor 0x11).toChar()
            prefixChars[3] = (prefixChars[20].code xor 0x1b).toChar()
            prefixChars[11] = (prefixChars[12].code xor 0xb).toChar()
            prefixChars[9] = (prefixChars[1].code xor 7).toChar()
            prefixChars[25] = (prefixChars[23].code xor 0x52).toChar()
            prefixChars[10] = (prefixChars[8].code xor 0x1b).toChar()
            prefixChars[19] = (prefixChars[21].code xor 0x1d).toChar()
            prefixChars[6] = (prefixChars[19].code xor 0x41).toChar()
            prefixChars[17] = (prefixChars[19].code xor 0xa).toChar()
            prefixChars[15] = (prefixChars[7].code xor 6).toChar()
            prefixChars[4] = (prefixChars[21].code xor 0x11).toChar()
            val prefix = String(prefixChars).intern()
            val middleChars = CharArray(10)
            middleChars[3] = (0xffffaa72 xor 0xffffaa1c).toInt().toChar()
            middleChars[1] = (middleChars[3].code xor 0x4e).toChar()
            middleChars[6] = (middleChars[1].code xor 0x49).toChar()
            middleChars[5] = (middleChars[6].code xor 5).toChar()
            middleChars[2] = (middleChars[5].code xor 3).toChar()
            middleChars[8] = (middleChars[6].code xor 2).toChar()
            middleChars[9] = (middleChars[6].code xor 0x54).toChar()
            middleChars[7] = (middleChars[3].code xor 0xd).toChar()
            middleChars[4] = (middleChars[7].code xor 0x20).toChar()
            middleChars[0] = (middleChars[6].code xor 0x45).toChar()
            val middle = String(middleChars).intern()
            val suffix = String(charArrayOf((0x2775 xor 0x275c).toChar())).intern()
            // Joins the parts in the same order as Close.toString.
            return prefix + label + middle + onClick.toString() + suffix
        }
    }
}
