/*
 * Defines the content shown at the start of a text input as a closed set of three variants. Each
 * variant supplies a composable that receives whether the input is enabled. Icon and Flag each
 * build an InputLeadingCommon counterpart once per instance and pass its drawing through. Phone
 * lays out its own row: an optional flag emoji, prefixed text, an optional dropdown icon and a 1dp
 * divider. Every variant writes its own equals, hashCode and toString over its constructor fields,
 * so two instances holding equal values compare equal.
 */
package com.garmeren.mobrix.design.input

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.input.text.TextInputContainedUDSDefaults
import com.garmeren.mobrix.design.input.textstylecommon.InputLeadingCommon
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.util.FlagEmojiAssets

/**
 * Being sealed, every implementation is one of the nested classes below, so a `when` over a
 * TextInputLeading needs no else branch.
 */
sealed interface TextInputLeading {

    /**
     * The Boolean is the enabled state of the surrounding input; Phone uses it both to gate its
     * click handler and to dim its text colour.
     */
    val content: @Composable (isInputEnabled: Boolean) -> Unit

    /**
     * Icon and Flag keep this default of false; Phone overrides it to true.
     */
    fun isClickable(): Boolean = false

    /**
     * Holds a painter, an optional description, an optional tint and a test tag. Only the first
     * three are passed on to the shared icon renderer.
     */
    class Icon(
        private val painter: Painter,
        private val contentDescription: String?,
        private val testTag: TextInputUDSTestTag = TextInputUDSTestTag(),
        private val tint: Color? = null
    ) : TextInputLeading {

        /**
         * Built once when the instance is constructed, so every read of content returns the lambda
         * of this same common icon. It is not rebuilt on each read.
         */
        private val commonIcon = InputLeadingCommon.Icon(
            painter = painter,
            contentDescription = contentDescription,
            tint = tint,
        )

        /**
         * A getter rather than a stored value, but it only forwards to commonIcon, which never
         * changes after construction.
         */
        override val content get() = commonIcon.content

        /**
         * Compares the four constructor fields and ignores the derived commonIcon, so two
         * separately built Icons with equal fields are equal even though each owns its own
         * commonIcon.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon) return false

            if (painter != other.painter) return false
            if (contentDescription != other.contentDescription) return false
            if (testTag != other.testTag) return false
            if (tint != other.tint) return false

            return true
        }

        /**
         * Folds the same four fields that equals compares, multiplying by 31 at each step, with
         * null fields counting as 0. With a painter hash of 1, both nullable fields null and a
         * testTag hash of 3, the steps are 1, 31, 964 and then 29884.
         */
        override fun hashCode(): Int {
            var result = painter.hashCode()
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            result = 31 * result + testTag.hashCode()
            result = 31 * result + (tint?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The text parts are assembled from XOR-encoded characters.
            val firstChars = CharArray(13)
            // The hexadecimal literals exceed Int range, so Kotlin types them as Long; the xor
            // cancels their shared high bits before toInt and toChar narrow the result. Every
            // later line reads a slot already written, so the assignments must stay in this order.
            firstChars[8] = (0xfffffd60 xor 0xfffffd0e).toInt().toChar()
            firstChars[7] = (firstChars[8].code xor 7).toChar()
            firstChars[11] = (firstChars[8].code xor 0x1c).toChar()
            firstChars[5] = (firstChars[7].code xor 0x19).toChar()
            firstChars[0] = (firstChars[8].code xor 0x27).toChar()
            firstChars[4] = (firstChars[7].code xor 0x41).toChar()
            firstChars[1] = (firstChars[11].code xor 0x11).toChar()
            firstChars[2] = (firstChars[11].code xor 0x1d).toChar()
            firstChars[10] = (firstChars[0].code xor 0x2c).toChar()
            firstChars[9] = (firstChars[4].code xor 0x5c).toChar()
            firstChars[6] = (firstChars[10].code xor 4).toChar()
            firstChars[12] = (firstChars[0].code xor 0x74).toChar()
            firstChars[3] = (firstChars[6].code xor 0xf).toChar()

            // The second label part has 21 slots and is seeded from slot 17; each remaining slot
            // is derived from one written earlier.
            val secondChars = CharArray(21)
            secondChars[17] = (0xfffff339 xor 0xfffff350).toInt().toChar()
            secondChars[1] = (secondChars[17].code xor 0x49).toChar()
            secondChars[6] = (secondChars[1].code xor 0x45).toChar()
            secondChars[12] = (secondChars[6].code xor 6).toChar()
            secondChars[8] = (secondChars[17].code xor 0x1d).toChar()
            secondChars[15] = (secondChars[6].code xor 0x15).toChar()
            secondChars[11] = (secondChars[1].code xor 0x53).toChar()
            secondChars[10] = (secondChars[11].code xor 0x16).toChar()
            secondChars[0] = (secondChars[12].code xor 0x4f).toChar()
            secondChars[5] = (secondChars[6].code xor 0x11).toChar()
            secondChars[16] = (secondChars[1].code xor 0x54).toChar()
            secondChars[3] = (secondChars[16].code xor 0x1b).toChar()
            secondChars[9] = (secondChars[3].code xor 0x2b).toChar()
            secondChars[18] = (secondChars[15].code xor 0x1f).toChar()
            secondChars[19] = (secondChars[16].code xor 0x1a).toChar()
            secondChars[13] = (secondChars[3].code xor 0x1d).toChar()
            secondChars[14] = (secondChars[10].code xor 0xc).toChar()
            secondChars[2] = (secondChars[3].code xor 0xc).toChar()
            secondChars[20] = (secondChars[8].code xor 0x49).toChar()
            secondChars[4] = (secondChars[10].code xor 0xb).toChar()
            secondChars[7] = (secondChars[11].code xor 0x1d).toChar()

            // The third label part has 11 slots, seeded from slot 3 and filled in dependency order
            // like the others.
            val thirdChars = CharArray(11)
            thirdChars[3] = (0xffffde69 xor 0xffffde0c).toInt().toChar()
            thirdChars[1] = (thirdChars[3].code xor 0x45).toChar()
            thirdChars[0] = (thirdChars[3].code xor 0x49).toChar()
            thirdChars[5] = (thirdChars[1].code xor 0x54).toChar()
            thirdChars[7] = (thirdChars[0].code xor 0x4d).toChar()
            thirdChars[10] = (thirdChars[0].code xor 0x11).toChar()
            thirdChars[9] = (thirdChars[7].code xor 0x12).toChar()
            thirdChars[4] = (thirdChars[0].code xor 0x5f).toChar()
            thirdChars[6] = (thirdChars[1].code xor 0x74).toChar()
            thirdChars[2] = (thirdChars[0].code xor 0x58).toChar()
            thirdChars[8] = (thirdChars[4].code xor 0x14).toChar()

            val fourthChars = CharArray(7)
            // These literals fit in Int, so the xor result goes straight to toChar with no Long
            // step.
            fourthChars[2] = (0x58ed xor 0x5899).toChar()
            fourthChars[4] = (fourthChars[2].code xor 0x1a).toChar()
            fourthChars[5] = (fourthChars[4].code xor 0x1a).toChar()
            fourthChars[3] = (fourthChars[4].code xor 7).toChar()
            fourthChars[1] = (fourthChars[2].code xor 0x54).toChar()
            fourthChars[6] = (fourthChars[5].code xor 0x49).toChar()
            fourthChars[0] = (fourthChars[1].code xor 0xc).toChar()

            // A one-character closing part, derived on its own from two Long literals.
            val lastChars = charArrayOf((0xffff8a4f xor 0xffff8a66).toInt().toChar())

            // String concatenation renders a null contentDescription or tint as the text null, so
            // toString never throws on those fields. intern returns the pooled instance of each
            // label part.
            return String(firstChars).intern() + painter + String(secondChars).intern() + contentDescription +
                String(thirdChars).intern() + testTag + String(fourthChars).intern() + tint +
                String(lastChars).intern()
        }
    }

    /**
     * Holds a flag asset and a test tag, and draws through the shared flag renderer. The test tag
     * takes part only in equals, hashCode and toString.
     */
    class Flag(
        private val flag: FlagEmojiAssets.Flag,
        private val testTag: TextInputUDSTestTag
    ) : TextInputLeading {

        /**
         * Like Icon, the common renderer is built once per instance, and content forwards to it.
         */
        private val commonFlag = InputLeadingCommon.Flag(
            flag = flag,
        )

        override val content get() = commonFlag.content

        /**
         * Equality covers flag and testTag only. Two Flags differing only in their test tag are
         * not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Flag) return false

            if (flag != other.flag) return false
            if (testTag != other.testTag) return false

            return true
        }

        /**
         * Flag hash times 31 plus tag hash. With hashes 2 and 5 the result is 67.
         */
        override fun hashCode(): Int {
            var result = flag.hashCode()
            result = 31 * result + testTag.hashCode()
            return result
        }

        /**
         * Builds a 10-character opening part and an 11-character middle part, then joins them
         * around the two fields.
         */
        override fun toString(): String {
            // The text parts are assembled from XOR-encoded characters.
            val firstChars = CharArray(10)
            // The Long literals lose their shared high bits in the xor. Slots 0, 3, 4, 6 and 8 are
            // then derived directly from this slot.
            firstChars[1] = (0xffffe04e xor 0xffffe022).toInt().toChar()
            firstChars[0] = (firstChars[1].code xor 0x2a).toChar()
            firstChars[3] = (firstChars[1].code xor 0xb).toChar()
            firstChars[8] = (firstChars[1].code xor 0xb).toChar()
            firstChars[4] = (firstChars[1].code xor 0x44).toChar()
            firstChars[9] = (firstChars[3].code xor 0x5a).toChar()
            firstChars[2] = (firstChars[9].code xor 0x5c).toChar()
            firstChars[5] = (firstChars[4].code xor 0x4e).toChar()
            firstChars[6] = (firstChars[1].code xor 0).toChar()
            firstChars[7] = (firstChars[6].code xor 0xd).toChar()

            val secondChars = CharArray(11)
            // The middle part is seeded from slot 8, and each other slot derives from one set
            // before it.
            secondChars[8] = (0xffffc5f3 xor 0xffffc594).toInt().toChar()
            secondChars[3] = (secondChars[8].code xor 2).toChar()
            secondChars[4] = (secondChars[8].code xor 0x14).toChar()
            secondChars[10] = (secondChars[4].code xor 0x4e).toChar()
            secondChars[2] = (secondChars[4].code xor 7).toChar()
            secondChars[1] = (secondChars[10].code xor 0x1d).toChar()
            secondChars[5] = (secondChars[10].code xor 0x49).toChar()
            secondChars[7] = (secondChars[3].code xor 4).toChar()
            secondChars[6] = (secondChars[1].code xor 0x74).toChar()
            secondChars[9] = (secondChars[5].code xor 7).toChar()
            secondChars[0] = (secondChars[9].code xor 0x5f).toChar()

            val lastChars = charArrayOf((0xffffe7bd xor 0xffffe794).toInt().toChar())

            // Produces: opening part, flag, middle part, testTag, closing character.
            return String(firstChars).intern() + flag + String(secondChars).intern() + testTag +
                String(lastChars).intern()
        }
    }

    /**
     * Unlike Icon and Flag, its fields are public, and it draws its content itself. flag and
     * onClick may each be null, which changes the layout below.
     */
    class Phone(
        val text: String,
        val flag: FlagEmojiAssets.Flag?,
        val onClick: (() -> Unit)?,
        val testTag: TextInputUDSTestTag,
    ) : TextInputLeading {

        lateinit var onTrailingClick: () -> Unit
        lateinit var interactionSource: MutableInteractionSource

        /**
         * The getter builds a new lambda on every read of content. Callers comparing content
         * instances across reads see different objects.
         */
        override val content: @Composable (isInputEnabled: Boolean) -> Unit
            get() = {
                Row(
                    modifier = Modifier
                        .then(
                            if (onClick != null && it) {
                                // Clickable only when a handler exists and the input is enabled
                                // (it). A disabled input keeps the row inert even if onClick is
                                // set.
                                Modifier.clickable(onClick = onClick)
                            } else {
                                Modifier
                            }
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no flag, neither the emoji box nor the spacer after it is emitted, so
                    // the text starts at the row's edge.
                    flag?.let { flag ->
                        Box(
                            contentAlignment = Alignment.Center,
                        ) {
                            // Sized with the same font size as the input's own text, and tagged
                            // with the flag tag from testTag.
                            flag.emojiView(
                                modifier = Modifier.testTag(testTag.flagTag),
                                fontSize = TextInputContainedUDSDefaults.fontSize,
                            )
                        }
                        Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.leadingFlagSpacing))
                    }
                    // The displayed string is one computed character followed by text. The
                    // character is produced by Int xor arithmetic, and toChar keeps its low 16
                    // bits.
                    Text(
                        modifier = Modifier.testTag(testTag.textTag),
                        // The prefix is a single XOR-encoded character.
                        text = String(
                            charArrayOf(
                                (0xffffa92d.toInt() xor ((-77 - 1305862189) xor 0xcaf9b680.toInt())).toChar()
                            )
                        ).intern() + text,
                        color = applyDisabledColor(
                            color = if (flag != null) {
                                // The colour depends only on whether a flag is shown.
                                // applyDisabledColor then adjusts it according to isInputEnabled.
                                UnifiedDesignSystemTheme.colors.leadingTextWithFlag
                            } else {
                                UnifiedDesignSystemTheme.colors.leadingTextWithoutFlag
                            },
                            isInputEnabled = it
                        ),
                        style = UnifiedDesignSystemTheme.typography.leadingText,
                        maxLines = 1,
                    )
                    // The let block ends in a Spacer call that returns Unit, which is non-null.
                    // The run branch therefore executes only when onClick is null, never after the
                    // let block.
                    onClick?.let {
                        // Spacing on both sides of the dropdown icon uses leadingIconSpacing, so
                        // the icon sits centred between the text and the divider.
                        Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.leadingIconSpacing))
                        // Fully qualified because the enclosing interface declares its own nested
                        // Icon class, which would otherwise shadow the Material one.
                        androidx.compose.material3.Icon(
                            modifier = Modifier
                                .size(UnifiedDesignSystemTheme.spaces.leadingIconSize)
                                .testTag(testTag.dropdownIconTag),
                            painter = painterResource(com.garmeren.mobrix.icons.base.R.drawable.ui_ic_menu_down),
                            contentDescription = null,
                            tint = UnifiedDesignSystemTheme.colors.leadingIcon
                        )
                        Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.leadingIconSpacing))
                    } ?: run {
                        // Without a handler there is no dropdown icon, so a single
                        // leadingDividerSpacing gap separates the text from the divider.
                        Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.leadingDividerSpacing))
                    }
                    // The divider is always drawn, 1dp wide and as tall as the dropdown icon size,
                    // whether or not a flag or handler is present.
                    Box(
                        modifier = Modifier
                            .testTag(testTag.dividerTag)
                            .width(1.dp)
                            .height(UnifiedDesignSystemTheme.spaces.leadingIconSize)
                            .background(UnifiedDesignSystemTheme.colors.leadingDivider)
                    )
                }

            }

        /**
         * Returns true for every Phone, including one whose onClick is null.
         */
        override fun isClickable() = true

        /**
         * Compares the four constructor fields but not the lateinit properties. onClick is
         * compared with the function value's own equals, which for ordinary lambdas is identity.
         * Two Phones given separately created lambdas are therefore unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Phone) return false

            if (text != other.text) return false
            if (flag != other.flag) return false
            if (onClick != other.onClick) return false
            if (testTag != other.testTag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + (flag?.hashCode() ?: 0)
            // A null onClick or flag contributes 0, matching how equals treats two nulls as equal.
            result = 31 * result + (onClick?.hashCode() ?: 0)
            result = 31 * result + testTag.hashCode()
            return result
        }

        /**
         * Assembles four label parts of 18, 7, 21 and 11 characters plus a closing character,
         * interleaved with text, flag, onClick and testTag.
         */
        override fun toString(): String {
            // The text parts are assembled from XOR-encoded characters.
            val firstChars = CharArray(18)
            // Slot 6 is the seed; slots 1, 10, 2 and others derive from it, so later lines depend
            // on this one running first.
            firstChars[6] = (0xffffa03c xor 0xffffa04c).toInt().toChar()
            firstChars[1] = (firstChars[6].code xor 0x18).toChar()
            firstChars[0] = (firstChars[1].code xor 0x38).toChar()
            firstChars[10] = (firstChars[6].code xor 0x15).toChar()
            firstChars[12] = (firstChars[10].code xor 0x17).toChar()
            firstChars[4] = (firstChars[0].code xor 0x35).toChar()
            firstChars[17] = (firstChars[4].code xor 0x58).toChar()
            firstChars[9] = (firstChars[4].code xor 0xb).toChar()
            firstChars[7] = (firstChars[17].code xor 0x55).toChar()
            firstChars[2] = (firstChars[6].code xor 0x1f).toChar()
            firstChars[13] = (firstChars[0].code xor 0x35).toChar()
            firstChars[14] = (firstChars[10].code xor 3).toChar()
            firstChars[3] = (firstChars[1].code xor 6).toChar()
            firstChars[11] = (firstChars[7].code xor 0x38).toChar()
            firstChars[8] = (firstChars[3].code xor 1).toChar()
            firstChars[15] = (firstChars[10].code xor 0xc).toChar()
            firstChars[16] = (firstChars[4].code xor 0x1d).toChar()
            firstChars[5] = (firstChars[15].code xor 0x41).toChar()

            val secondChars = CharArray(7)
            // Int literals, so there is no Long narrowing here. Slot 3 seeds the other six slots.
            secondChars[3] = (0x5252 xor 0x523e).toChar()
            secondChars[0] = (secondChars[3].code xor 0x40).toChar()
            secondChars[2] = (secondChars[3].code xor 0xa).toChar()
            secondChars[5] = (secondChars[2].code xor 1).toChar()
            secondChars[4] = (secondChars[0].code xor 0x4d).toChar()
            secondChars[6] = (secondChars[4].code xor 0x5c).toChar()
            secondChars[1] = (secondChars[6].code xor 0x1d).toChar()

            val thirdChars = CharArray(21)
            // The 21-character part is seeded from slot 5; several slots xor with 0 and so copy an
            // earlier slot unchanged.
            thirdChars[5] = (0xffffb2c7 xor 0xffffb2af).toInt().toChar()
            thirdChars[0] = (thirdChars[5].code xor 0x44).toChar()
            thirdChars[6] = (thirdChars[5].code xor 7).toChar()
            thirdChars[18] = (thirdChars[5].code xor 0xb).toChar()
            thirdChars[1] = (thirdChars[6].code xor 0x4f).toChar()
            thirdChars[14] = (thirdChars[0].code xor 0x54).toChar()
            thirdChars[16] = (thirdChars[1].code xor 0x4c).toChar()
            thirdChars[7] = (thirdChars[0].code xor 0x42).toChar()
            thirdChars[8] = (thirdChars[5].code xor 0xd).toChar()
            thirdChars[13] = (thirdChars[8].code xor 0xc).toChar()
            thirdChars[9] = (thirdChars[0].code xor 0x7c).toChar()
            thirdChars[17] = (thirdChars[18].code xor 0xa).toChar()
            thirdChars[20] = (thirdChars[8].code xor 0x58).toChar()
            thirdChars[10] = (thirdChars[6].code xor 0x1d).toChar()
            thirdChars[3] = (thirdChars[7].code xor 0).toChar()
            thirdChars[19] = (thirdChars[10].code xor 0x19).toChar()
            thirdChars[4] = (thirdChars[0].code xor 0x7c).toChar()
            thirdChars[12] = (thirdChars[8].code xor 3).toChar()
            thirdChars[15] = (thirdChars[12].code xor 0x25).toChar()
            thirdChars[2] = (thirdChars[6].code xor 0).toChar()
            thirdChars[11] = (thirdChars[14].code xor 0x1d).toChar()

            val fourthChars = CharArray(11)
            // Slot 5 seeds this part, and slots 2 and 4 copy earlier slots through xor with 0.
            fourthChars[5] = (0x6c10 xor 0x6c64).toChar()
            fourthChars[2] = (fourthChars[5].code xor 0).toChar()
            fourthChars[9] = (fourthChars[2].code xor 7).toChar()
            fourthChars[6] = (fourthChars[5].code xor 0x20).toChar()
            fourthChars[10] = (fourthChars[5].code xor 0x49).toChar()
            fourthChars[7] = (fourthChars[5].code xor 0x15).toChar()
            fourthChars[4] = (fourthChars[9].code xor 0).toChar()
            fourthChars[0] = (fourthChars[9].code xor 0x5f).toChar()
            fourthChars[3] = (fourthChars[6].code xor 0x31).toChar()
            fourthChars[8] = (fourthChars[2].code xor 0x13).toChar()
            fourthChars[1] = (fourthChars[4].code xor 0x53).toChar()

            val lastChars = charArrayOf((0xfffff2f3 xor 0xfffff2da).toInt().toChar())

            // A null flag or onClick renders as the text null. A non-null onClick renders with the
            // function value's own toString.
            return String(firstChars).intern() + text + String(secondChars).intern() + flag +
                String(thirdChars).intern() + onClick + String(fourthChars).intern() + testTag +
                String(lastChars).intern()
        }

    }

}
