/*
 * Models icon button variants as a closed set, each tying a fixed IconButtonSize to an optional
 * badge configuration held by the base class. Large accepts its own large badge type and hands
 * only its inner badge up to the base. Medium and Small pass theirs straight through, and XLarge
 * carries none. Each variant bases equality and hashing only on its badge value. Each toString
 * builds its text from characters computed with xor.
 */
package com.garmeren.mobrix.design.button

import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature

/**
 * Subclasses pick the size, so callers choose a variant rather than a size. The badge is nullable,
 * and null means the button shows no badge configuration.
 */
public sealed class IconButtonType(
    public val size: IconButtonSize,
    public open val badgeConfiguration: IconButtonBadgeConfiguration?
) {

    /**
     * The safe call means a null large configuration gives the base a null badge. A non-null one
     * gives the base only its iconButtonBadge, not the whole object.
     */
    public class Large @JvmOverloads constructor(
        public val largeBadgeConfiguration: LargeIconButtonBadgeConfiguration? = null
    ) : IconButtonType(IconButtonSize.Large, largeBadgeConfiguration?.iconButtonBadge) {

        /**
         * Only largeBadgeConfiguration is compared. The base badge is derived from it, so two
         * Large values with equal configurations also have equal base badges.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Large) return false

            if (largeBadgeConfiguration != other.largeBadgeConfiguration) return false

            return true
        }

        /**
         * Matches equals: equal configurations give equal hashes, and a null configuration hashes
         * to 0.
         */
        override fun hashCode(): Int {
            return largeBadgeConfiguration?.hashCode() ?: 0
        }

        /**
         * Fills 40 characters. After the seed, each entry is computed from an entry filled
         * earlier, so the assignments must stay in this order. Moving one above the entry it reads
         * would read an unset character.
         */
        override fun toString(): String {
            // The prefix is assembled from xor-chained characters.
            val cs = CharArray(40)
            // The seed entry that every other character in the array depends on, directly or
            // through the chain.
            cs[34] = (0x34a7 xor 0x34c6).toChar()
            cs[19] = (cs[34].code xor 0xe).toChar()
            cs[31] = (cs[19].code xor 8).toChar()
            cs[9] = (cs[19].code xor 8).toChar()
            cs[23] = (cs[9].code xor 3).toChar()
            cs[4] = (cs[19].code xor 0xa).toChar()
            cs[12] = (cs[23].code xor 7).toChar()
            cs[2] = (cs[19].code xor 0x1d).toChar()
            cs[29] = (cs[2].code xor 0x14).toChar()
            cs[14] = (cs[31].code xor 9).toChar()
            cs[17] = (cs[14].code xor 0x1a).toChar()
            cs[10] = (cs[14].code xor 0xb).toChar()
            cs[35] = (cs[34].code xor 0x15).toChar()
            cs[11] = (cs[31].code xor 0x2e).toChar()
            cs[7] = (cs[23].code xor 5).toChar()
            cs[5] = (cs[2].code xor 0x5a).toChar()
            cs[37] = (cs[19].code xor 0).toChar()
            cs[6] = (cs[23].code xor 8).toChar()
            cs[8] = (cs[10].code xor 0x17).toChar()
            cs[18] = (cs[4].code xor 0x11).toChar()
            cs[20] = (cs[37].code xor 1).toChar()
            cs[21] = (cs[18].code xor 0x36).toChar()
            cs[33] = (cs[35].code xor 6).toChar()
            cs[26] = (cs[10].code xor 0x26).toChar()
            cs[27] = (cs[9].code xor 8).toChar()
            cs[25] = (cs[37].code xor 0xa).toChar()
            cs[0] = (cs[26].code xor 0xf).toChar()
            cs[22] = (cs[2].code xor 0x13).toChar()
            cs[24] = (cs[34].code xor 6).toChar()
            cs[13] = (cs[20].code xor 1).toChar()
            cs[38] = (cs[33].code xor 0x1c).toChar()
            cs[36] = (cs[38].code xor 7).toChar()
            cs[28] = (cs[11].code xor 0x27).toChar()
            cs[15] = (cs[37].code xor 0x2d).toChar()
            cs[3] = (cs[38].code xor 9).toChar()
            cs[32] = (cs[11].code xor 0x3c).toChar()
            cs[30] = (cs[5].code xor 0x41).toChar()
            cs[16] = (cs[35].code xor 1).toChar()
            cs[39] = (cs[36].code xor 0x54).toChar()
            cs[1] = (cs[7].code xor 0).toChar()
            // A single trailing character appended after the badge text.
            val cs1 = charArrayOf((0xffff8ad3 xor 0xffff8afa).toInt().toChar())
            // Kotlin's toString on a nullable reference yields "null" instead of throwing, so a
            // Large without a badge still prints. The interned parts are pooled by the JVM.
            return String(cs).intern() + largeBadgeConfiguration.toString() + String(cs1).intern()
        }
    }

    /**
     * Overrides the base property with the same value that it passes to the base constructor, so
     * both hold one badge.
     */
    public class Medium @JvmOverloads constructor(
        public override val badgeConfiguration: IconButtonBadgeConfiguration? = null
    ) : IconButtonType(IconButtonSize.Medium, badgeConfiguration) {

        /**
         * The is-check is exact here, because Kotlin classes are final by default and Medium is
         * not marked open.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Medium) return false

            if (badgeConfiguration != other.badgeConfiguration) return false

            return true
        }

        /**
         * A null badge hashes to 0, which agrees with equals treating two badge-less Medium values
         * as equal.
         */
        override fun hashCode(): Int {
            return badgeConfiguration?.hashCode() ?: 0
        }

        /**
         * Fills 26 characters in dependency order, as in Large. The badge text, or "null", goes
         * between the prefix and one trailing character.
         */
        override fun toString(): String {
            // The prefix is assembled from xor-chained characters.
            val cs = CharArray(26)
            // The seed from which the rest of this array is derived.
            cs[6] = (0xffff8c74 xor 0xffff8c5c).toInt().toChar()
            cs[24] = (cs[6].code xor 0x46).toChar()
            cs[1] = (cs[24].code xor 0xb).toChar()
            cs[17] = (cs[1].code xor 2).toChar()
            cs[2] = (cs[17].code xor 3).toChar()
            cs[14] = (cs[6].code xor 0x46).toChar()
            cs[4] = (cs[1].code xor 0x10).toChar()
            cs[9] = (cs[2].code xor 0).toChar()
            cs[3] = (cs[6].code xor 0x41).toChar()
            cs[20] = (cs[4].code xor 0x14).toChar()
            cs[11] = (cs[3].code xor 0xc).toChar()
            cs[15] = (cs[1].code xor 3).toChar()
            cs[8] = (cs[9].code xor 5).toChar()
            cs[0] = (cs[15].code xor 0x2b).toChar()
            cs[16] = (cs[17].code xor 0xe).toChar()
            cs[5] = (cs[1].code xor 8).toChar()
            cs[18] = (cs[2].code xor 0x11).toChar()
            cs[13] = (cs[18].code xor 0x1a).toChar()
            cs[25] = (cs[8].code xor 0x5c).toChar()
            cs[22] = (cs[0].code xor 0x24).toChar()
            cs[12] = (cs[0].code xor 0xe).toChar()
            cs[7] = (cs[16].code xor 0xb).toChar()
            cs[23] = (cs[20].code xor 0xe).toChar()
            cs[10] = (cs[17].code xor 0).toChar()
            cs[19] = (cs[4].code xor 7).toChar()
            cs[21] = (cs[9].code xor 0x10).toChar()
            val cs1 = charArrayOf((0x6ea xor 0x6c3).toChar())
            return String(cs).intern() + badgeConfiguration.toString() + String(cs1).intern()
        }
    }

    /**
     * Mirrors Medium, with the same badge pass-through, and differs only in the size given to the
     * base.
     */
    public class Small @JvmOverloads constructor(
        public override val badgeConfiguration: IconButtonBadgeConfiguration? = null
    ) : IconButtonType(IconButtonSize.Small, badgeConfiguration) {

        /**
         * Compares only badgeConfiguration, so Small values without a badge are all equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Small) return false

            if (badgeConfiguration != other.badgeConfiguration) return false

            return true
        }

        override fun hashCode(): Int {
            return badgeConfiguration?.hashCode() ?: 0
        }

        /**
         * Fills 25 characters in dependency order, then appends the badge text and one trailing
         * character.
         */
        override fun toString(): String {
            // The prefix is assembled from xor-chained characters.
            val cs = CharArray(25)
            // The seed entry for this array.
            cs[18] = (0xffffb209 xor 0xffffb27b).toInt().toChar()
            cs[7] = (cs[18].code xor 0x13).toChar()
            cs[6] = (cs[7].code xor 3).toChar()
            cs[16] = (cs[6].code xor 5).toChar()
            cs[10] = (cs[16].code xor 2).toChar()
            cs[13] = (cs[6].code xor 0xc).toChar()
            cs[3] = (cs[10].code xor 9).toChar()
            cs[14] = (cs[7].code xor 7).toChar()
            cs[19] = (cs[10].code xor 4).toChar()
            cs[20] = (cs[19].code xor 0x15).toChar()
            cs[0] = (cs[10].code xor 0x36).toChar()
            cs[15] = (cs[20].code xor 0x1d).toChar()
            cs[22] = (cs[7].code xor 0xe).toChar()
            cs[12] = (cs[13].code xor 1).toChar()
            cs[11] = (cs[14].code xor 0x25).toChar()
            cs[17] = (cs[15].code xor 0x1c).toChar()
            cs[23] = (cs[3].code xor 2).toChar()
            cs[1] = (cs[17].code xor 0x18).toChar()
            cs[21] = (cs[11].code xor 0x2a).toChar()
            cs[5] = (cs[6].code xor 0x4a).toChar()
            cs[24] = (cs[12].code xor 0x52).toChar()
            cs[2] = (cs[5].code xor 0x49).toChar()
            cs[8] = (cs[7].code xor 5).toChar()
            cs[9] = (cs[10].code xor 2).toChar()
            cs[4] = (cs[22].code xor 3).toChar()
            val cs1 = charArrayOf((0xfffffbc6 xor 0xfffffbef).toInt().toChar())
            return String(cs).intern() + badgeConfiguration.toString() + String(cs1).intern()
        }
    }

    /**
     * A singleton, so every XLarge use shares one instance with size ExtraLarge and a null badge.
     */
    @ExperimentalUdsFeature
    public object XLarge : IconButtonType(IconButtonSize.ExtraLarge, null) {

        /**
         * The identity check already covers the single instance. The is-check keeps equals correct
         * for any other reference of this type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is XLarge) return false

            return true
        }

        /**
         * No state to hash, so a fixed constant keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            return -685402608
        }

        /**
         * Builds a 6-character name from a seed entry and xor chains, with no badge part, because
         * XLarge has none.
         */
        override fun toString(): String {
            // The name is assembled from xor-chained characters.
            val cs = CharArray(6)
            cs[5] = (0x335 xor 0x350).toChar()
            cs[1] = (cs[5].code xor 0x29).toChar()
            cs[4] = (cs[5].code xor 2).toChar()
            cs[3] = (cs[4].code xor 0x15).toChar()
            cs[0] = (cs[5].code xor 0x3d).toChar()
            cs[2] = (cs[4].code xor 6).toChar()
            return String(cs).intern()
        }
    }
}
