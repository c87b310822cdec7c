/*
 * Models the visual state of one stepper step as a sealed hierarchy in which every variant carries
 * the StepperStepContent to show. Composables call getSquircleStyle and getTextStyle on a state,
 * and each call picks a shape style and label typography from the variant alone. Default, Current
 * and Unfilled wrap content supplied by the caller, while Success and Danger are singletons with a
 * fixed icon. Each variant defines its own equality, hashing and string form.
 */
package com.garmeren.mobrix.design.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.garmeren.mobrix.design.misc.SquircleStyle
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

sealed class StepperStepState {
    abstract val content: StepperStepContent

    /**
     * The when has no else branch, so it must list every subclass, and adding a variant fails
     * compilation until it is mapped here. Each of the five variants maps to a different
     * SquircleUDSDefaults factory.
     */
    @Composable
    fun getSquircleStyle(): SquircleStyle = when (this) {
        is Unfilled -> SquircleUDSDefaults.squircleStyleOutline()
        is Current -> SquircleUDSDefaults.createSquircleStyleSecondary()
        is Default -> SquircleUDSDefaults.squircleStyleTertiary()
        is Success -> SquircleUDSDefaults.createStyle()
        is Danger -> SquircleUDSDefaults.squircleStyle()
    }

    /**
     * Only Current gets the emphasized label. Every other variant, including Success and Danger,
     * falls to the regular label.
     */
    @Composable
    fun getTextStyle(): TextStyle = when (this) {
        is Current -> UnifiedDesignSystemTheme.typography.labelEmphasized()
        else -> UnifiedDesignSystemTheme.typography.labelRegular()
    }


    /**
     * Represents a default [StepperStepState]
     */
    class Default protected constructor() : StepperStepState() {

        /**
         * The property is lateinit with a private setter, so it is assigned only inside this
         * class. Reading it before assignment throws UninitializedPropertyAccessException.
         */
        override lateinit var content: StepperStepContent
            private set

        /**
         * This public constructor delegates to the protected no-arg one and then assigns content.
         * That makes it the normal way to obtain a usable Default.
         */
        constructor(content: StepperStepContent) : this() {
            this.content = content
        }

        /**
         * Equality requires the same variant and equal content. Default(x) is therefore not equal
         * to Current(x) or Unfilled(x).
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Default) return false

            if (content != other.content) return false

            return true
        }

        /**
         * The hash uses content only, so Default(x), Current(x) and Unfilled(x) share a hash code.
         * This still fits the equals contract, because equal objects have equal hashes.
         */
        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String {
            // The prefix and the closing character are assembled at runtime from an XOR chain
            val cs = CharArray(16)
            // Each slot is computed from slots filled earlier, for example cs[2] reads cs[4]. The
            // assignment order is therefore fixed, and moving a line changes or corrupts later
            // characters.
            cs[4] = (0xffffad5a xor 0xffffad2f).toInt().toChar()
            cs[2] = (cs[4].code xor 0x13).toChar()
            cs[3] = (cs[4].code xor 0x14).toChar()
            cs[11] = (cs[3].code xor 0x15).toChar()
            cs[5] = (cs[4].code xor 0x19).toChar()
            cs[1] = (cs[3].code xor 4).toChar()
            cs[0] = (cs[5].code xor 0x28).toChar()
            cs[6] = (cs[2].code xor 0x12).toChar()
            cs[15] = (cs[2].code xor 0x5b).toChar()
            cs[9] = (cs[6].code xor 0x1b).toChar()
            cs[8] = (cs[6].code xor 0x17).toChar()
            cs[12] = (cs[2].code xor 3).toChar()
            cs[13] = (cs[3].code xor 0xf).toChar()
            cs[10] = (cs[13].code xor 0).toChar()
            cs[7] = (cs[9].code xor 0x47).toChar()
            cs[14] = (cs[9].code xor 0x1b).toChar()
            // Returns the 16-character prefix, then content's toString, then one closing
            // character. Both constant pieces are interned, so repeated calls reuse pooled
            // strings.
            return String(cs).intern() + content + String(charArrayOf((0x78e8 xor 0x78c1).toChar())).intern()
        }
    }

    class Current(override val content: StepperStepContent) : StepperStepState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Current) return false

            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String {
            // The prefix and the closing character are assembled at runtime from an XOR chain
            val cs = CharArray(16)
            // As in Default, the slots depend on earlier ones, so the order of these lines must be
            // kept.
            cs[12] = (0x7be9 xor 0x7b8c).toChar()
            cs[0] = (cs[12].code xor 0x26).toChar()
            cs[10] = (cs[12].code xor 0xb).toChar()
            cs[11] = (cs[10].code xor 0x1a).toChar()
            cs[3] = (cs[12].code xor 0x17).toChar()
            cs[4] = (cs[10].code xor 0xb).toChar()
            cs[7] = (cs[4].code xor 0x4d).toChar()
            cs[15] = (cs[4].code xor 0x58).toChar()
            cs[2] = (cs[12].code xor 0x17).toChar()
            cs[14] = (cs[4].code xor 0x11).toChar()
            cs[5] = (cs[4].code xor 0xb).toChar()
            cs[1] = (cs[11].code xor 1).toChar()
            cs[13] = (cs[12].code xor 0xb).toChar()
            cs[6] = (cs[15].code xor 0x49).toChar()
            cs[9] = (cs[4].code xor 0xa).toChar()
            cs[8] = (cs[7].code xor 0x4b).toChar()
            // Has the same shape as Default: a 16-character prefix, the content, and one closing
            // character.
            val string = String(cs).intern() + content + String(charArrayOf((0x78bf xor 0x7896).toChar())).intern()
            return string
        }
    }

    /**
     * There is exactly one Success instance, and its content is not chosen by callers.
     */
    object Success : StepperStepState() {

        override val content: StepperStepContent

        /**
         * Runs when the object is first initialized, so resId() is called once and its result is
         * kept for the process lifetime.
         */
        init {
            content = StepperStepContent.Icon(UdsIcon.CheckmarkOutlined.resId())
        }

        /**
         * Returns true for any Success instance, by type rather than by content.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is Success
        }

        override fun hashCode(): Int {
            // Returns a fixed constant, which matches the type-based equals because all Success
            // values are equal.
            return 1039570698
        }

        override fun toString(): String {
            // The name is assembled at runtime from an XOR chain
            val cs = CharArray(7)
            // Builds a 7-character name with nothing appended. Each slot derives from earlier
            // ones, so the line order matters.
            cs[4] = (0xffffa3b4 xor 0xffffa3d1).toInt().toChar()
            cs[6] = (cs[4].code xor 0x16).toChar()
            cs[5] = (cs[4].code xor 0x16).toChar()
            cs[3] = (cs[5].code xor 0x10).toChar()
            cs[2] = (cs[5].code xor 0x10).toChar()
            cs[1] = (cs[2].code xor 0x16).toChar()
            cs[0] = (cs[4].code xor 0x36).toChar()
            return String(cs).intern()
        }
    }


    /**
     * Wraps caller-supplied content. Its equality and hashing follow the same content-based
     * pattern as Default and Current.
     */
    class Unfilled(override val content: StepperStepContent) : StepperStepState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unfilled) return false

            if (content != other.content) return false

            return true
        }


        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String {
            // The prefix and the closing character are assembled at runtime from an XOR chain
            val cs = CharArray(17)
            // Builds a 17-character prefix from a chain where later slots read earlier ones. The
            // result is prefix, content, then one closing character.
            cs[1] = (0xfffff112 xor 0xfffff17c).toInt().toChar()
            cs[2] = (cs[1].code xor 8).toChar()
            cs[3] = (cs[2].code xor 0xf).toChar()
            cs[12] = (cs[2].code xor 0x12).toChar()
            cs[0] = (cs[12].code xor 0x21).toChar()
            cs[11] = (cs[2].code xor 8).toChar()
            cs[10] = (cs[1].code xor 1).toChar()
            cs[14] = (cs[2].code xor 8).toChar()
            cs[7] = (cs[0].code xor 0x31).toChar()
            cs[5] = (cs[2].code xor 0xa).toChar()
            cs[4] = (cs[1].code xor 2).toChar()
            cs[9] = (cs[14].code xor 0xd).toChar()
            cs[16] = (cs[2].code xor 0x5b).toChar()
            cs[8] = (cs[2].code xor 0x4e).toChar()
            cs[6] = (cs[8].code xor 0x4d).toChar()
            cs[15] = (cs[1].code xor 0x1a).toChar()
            cs[13] = (cs[12].code xor 0x11).toChar()
            return String(cs).intern() + content + String(charArrayOf((0x1e0c xor 0x1e25).toChar())).intern()
        }
    }


    /**
     * There is exactly one Danger instance, with a fixed icon as its content.
     */
    object Danger : StepperStepState() {

        override val content: StepperStepContent

        init {
            // Evaluated once on first access of the object.
            content = StepperStepContent.Icon(UdsIcon.Close.resId())
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Danger
        }

        override fun hashCode(): Int {
            // Returns a fixed constant, which matches the type-based equals above it.
            return 1802715708
        }

        override fun toString(): String {
            // The name is assembled at runtime from an XOR chain
            val cs = CharArray(6)
            // Builds a 6-character name with no content appended. The order of these assignments
            // must stay as written.
            cs[3] = (0x1089 xor 0x10ee).toChar()
            cs[4] = (cs[3].code xor 2).toChar()
            cs[2] = (cs[4].code xor 0xb).toChar()
            cs[1] = (cs[3].code xor 6).toChar()
            cs[0] = (cs[4].code xor 0x21).toChar()
            cs[5] = (cs[3].code xor 0x15).toChar()
            return String(cs).intern()
        }
    }



}
