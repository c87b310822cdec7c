/*
 * Holds nine corner shapes for a theme, plus two shapes derived from large: one rounded only on
 * the top edge and one rounded only on the bottom edge. Components read a shape either by its tier
 * or through alias getters and functions. Every alias returns medium except input. The class holds
 * only vals, so equals and hashCode work over the same nine constructor values in the same order.
 * toString prints those nine values in that order, each after a text segment that is built at
 * runtime by XOR chains.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

/**
 * Shape definitions for the unified design system.
 */
@Immutable
public class UnifiedDesignSystemShapes constructor(
    public val extraSmall: CornerBasedShape = extraSmallShape,
    public val small: CornerBasedShape = smallShape,
    public val medium: CornerBasedShape = mediumShape,
    public val large: CornerBasedShape = largeShape,
    public val extraLarge: CornerBasedShape = extraLargeShape,
    public val roundedSmall: CornerBasedShape = roundedSmallShape,
    public val roundedMedium: CornerBasedShape = roundedSmallShape,
    public val roundedLarge: CornerBasedShape = roundedSmallShape,
    public val roundedExtraLarge: CornerBasedShape = roundedSmallShape,
) {
    /**
     * [large] with square bottom corners.
     */
    public val topRounded: CornerBasedShape = large.copy(
        bottomEnd = CornerSize(0.dp),
        bottomStart = CornerSize(0.dp),
    )

    /**
     * [large] with square top corners.
     */
    public val bottomRounded: CornerBasedShape = large.copy(
        topStart = CornerSize(0.dp),
        topEnd = CornerSize(0.dp),
    )

    /**
     * Equality compares only the nine constructor shapes. topRounded and bottomRounded are derived
     * from large, so two instances with equal large also have equal derived shapes, and leaving
     * those out keeps equals consistent.
     */
    // The names the components read shapes under.
    public val card: CornerBasedShape get() = medium
    /**
     * This reads the card getter rather than medium directly, so a change to what card returns
     * also changes what this function returns.
     */
    public fun card(): CornerBasedShape = card
    public fun cardShape(): CornerBasedShape = medium
    public fun cellShape(): CornerBasedShape = medium
    /**
     * input is the only alias backed by small. A caller that moves from input to any other alias
     * gets the medium shape instead.
     */
    public val input: CornerBasedShape get() = small
    public fun listCellShape(): CornerBasedShape = medium
    public fun medium(): CornerBasedShape = medium
    public fun rounded(): CornerBasedShape = medium
    public val surface: CornerBasedShape get() = medium
    public fun surfaceShape(): CornerBasedShape = medium

    /**
     * An identity match returns true at once. Because Kotlin classes are final by default, the is
     * check accepts only instances of this exact class. The fields are then compared in
     * constructor order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiedDesignSystemShapes) return false
        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (roundedSmall != other.roundedSmall) return false
        if (roundedMedium != other.roundedMedium) return false
        if (roundedLarge != other.roundedLarge) return false
        if (roundedExtraLarge != other.roundedExtraLarge) return false
        return true
    }

    /**
     * This mixes the same nine fields that equals compares, so two equal instances always produce
     * the same hash. Each step multiplies the running value by 31 before adding the next field, so
     * position matters. For example, swapping the small and medium values between two instances
     * usually changes the hash even though the same shapes are present. Int overflow in the
     * multiplication simply wraps.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + roundedSmall.hashCode()
        result = 31 * result + roundedMedium.hashCode()
        result = 31 * result + roundedLarge.hashCode()
        result = 31 * result + roundedExtraLarge.hashCode()
        return result
    }

    /**
     * The result is headText, then extraSmall, then each later field preceded by its own segment,
     * then a one-character tail. topRounded and bottomRounded are left out, which matches equals.
     * Each segment is rebuilt on every call.
     */
    override fun toString(): String {
        val head = CharArray(34)
        // This seed line is the only one not derived from another slot. The operands are Long
        // literals, so toInt keeps the low 32 bits of the XOR, and toChar then keeps the low 16
        // bits.
        head[8] = (0xfffffb97 xor 0xfffffbf2).toInt().toChar()
        head[20] = (head[8].code xor 0xd).toChar()
        head[30] = (head[8].code xor 0x10).toChar()
        head[32] = (head[30].code xor 0x44).toChar()
        head[4] = (head[32].code xor 0x58).toChar()
        head[17] = (head[4].code xor 0xc).toChar()
        head[7] = (head[20].code xor 0x2c).toChar()
        head[24] = (head[30].code xor 6).toChar()
        head[3] = (head[4].code xor 0xf).toChar()
        head[31] = (head[7].code xor 0x37).toChar()
        head[0] = (head[32].code xor 0x64).toChar()
        head[13] = (head[7].code xor 0x17).toChar()
        head[16] = (head[31].code xor 7).toChar()
        head[9] = (head[30].code xor 6).toChar()
        head[12] = (head[30].code xor 0x1b).toChar()
        head[26] = (head[4].code xor 0x1b).toChar()
        head[21] = (head[16].code xor 0x15).toChar()
        head[2] = (head[9].code xor 0x1a).toChar()
        head[1] = (head[2].code xor 7).toChar()
        head[27] = (head[30].code xor 0x14).toChar()
        head[28] = (head[27].code xor 5).toChar()
        head[11] = (head[17].code xor 2).toChar()
        head[15] = (head[21].code xor 0x12).toChar()
        head[6] = (head[9].code xor 0x17).toChar()
        head[19] = (head[24].code xor 0x20).toChar()
        head[33] = (head[2].code xor 0x54).toChar()
        head[18] = (head[12].code xor 3).toChar()
        head[25] = (head[1].code xor 0x46).toChar()
        head[10] = (head[25].code xor 0x41).toChar()
        head[29] = (head[9].code xor 0x1a).toChar()
        head[14] = (head[3].code xor 0x1f).toChar()
        head[22] = (head[21].code xor 0x11).toChar()
        head[5] = (head[4].code xor 0xc).toChar()
        head[23] = (head[29].code xor 0xc).toChar()
        // intern returns the pooled instance for this content, so repeated calls reuse one String
        // object for the segment.
        val headText = String(head).intern()

        // This follows the same scheme as head: one seed from two constants, then each of the 10
        // slots is filled once from a slot set earlier.
        val beforeSmall = CharArray(10)
        // The operands fit in Int, so toChar applies directly with no toInt step. The character is
        // the low 16 bits of the XOR.
        beforeSmall[3] = (0x70c6 xor 0x70a7).toChar()
        beforeSmall[7] = (beforeSmall[3].code xor 0x12).toChar()
        beforeSmall[5] = (beforeSmall[7].code xor 0x1a).toChar()
        beforeSmall[9] = (beforeSmall[3].code xor 0x5c).toChar()
        beforeSmall[2] = (beforeSmall[9].code xor 0x4f).toChar()
        beforeSmall[1] = (beforeSmall[5].code xor 0x49).toChar()
        beforeSmall[4] = (beforeSmall[1].code xor 0x44).toChar()
        beforeSmall[6] = (beforeSmall[1].code xor 0x55).toChar()
        beforeSmall[0] = (beforeSmall[3].code xor 0x4d).toChar()
        beforeSmall[8] = (beforeSmall[4].code xor 0x56).toChar()
        val beforeSmallText = String(beforeSmall).intern()

        // This segment is written just before medium in the result. All 10 slots are filled, and
        // each line depends on one written above it.
        val beforeMedium = CharArray(10)
        beforeMedium[8] = (0x13f6 xor 0x13c5).toChar()
        beforeMedium[3] = (beforeMedium[8].code xor 0x52).toChar()
        beforeMedium[0] = (beforeMedium[8].code xor 0x1f).toChar()
        beforeMedium[1] = (beforeMedium[8].code xor 0x13).toChar()
        beforeMedium[6] = (beforeMedium[3].code xor 0x14).toChar()
        beforeMedium[9] = (beforeMedium[3].code xor 0x5c).toChar()
        beforeMedium[5] = (beforeMedium[3].code xor 8).toChar()
        beforeMedium[7] = (beforeMedium[0].code xor 0x5f).toChar()
        beforeMedium[4] = (beforeMedium[3].code xor 5).toChar()
        beforeMedium[2] = (beforeMedium[3].code xor 0x13).toChar()
        val beforeMediumText = String(beforeMedium).intern()

        // This segment is written just before large. All 10 slots are filled.
        val beforeLarge = CharArray(10)
        // The operands are Long literals, so toInt comes before toChar, as in the head seed.
        beforeLarge[9] = (0xffffc224 xor 0xffffc219).toInt().toChar()
        beforeLarge[6] = (beforeLarge[9].code xor 0x48).toChar()
        beforeLarge[2] = (beforeLarge[9].code xor 0x4f).toChar()
        beforeLarge[8] = (beforeLarge[2].code xor 0x46).toChar()
        beforeLarge[4] = (beforeLarge[9].code xor 0x59).toChar()
        beforeLarge[5] = (beforeLarge[6].code xor 0x1c).toChar()
        beforeLarge[1] = (beforeLarge[9].code xor 0x1d).toChar()
        beforeLarge[0] = (beforeLarge[2].code xor 0x5e).toChar()
        beforeLarge[7] = (beforeLarge[9].code xor 0x4e).toChar()
        beforeLarge[3] = (beforeLarge[2].code xor 0x13).toChar()
        val beforeLargeText = String(beforeLarge).intern()

        // This segment is written just before extraLarge. All 10 slots are filled, and the seed
        // uses Int operands.
        val beforeExtraLarge = CharArray(10)
        beforeExtraLarge[9] = (0x77d7 xor 0x77ea).toChar()
        beforeExtraLarge[2] = (beforeExtraLarge[9].code xor 0x4f).toChar()
        beforeExtraLarge[6] = (beforeExtraLarge[9].code xor 0x48).toChar()
        beforeExtraLarge[7] = (beforeExtraLarge[9].code xor 0x4e).toChar()
        beforeExtraLarge[4] = (beforeExtraLarge[2].code xor 0x16).toChar()
        beforeExtraLarge[3] = (beforeExtraLarge[9].code xor 0x5c).toChar()
        beforeExtraLarge[1] = (beforeExtraLarge[7].code xor 0x53).toChar()
        beforeExtraLarge[0] = (beforeExtraLarge[7].code xor 0x5f).toChar()
        beforeExtraLarge[8] = (beforeExtraLarge[9].code xor 8).toChar()
        beforeExtraLarge[5] = (beforeExtraLarge[1].code xor 0x49).toChar()
        val beforeExtraLargeText = String(beforeExtraLarge).intern()

        // This segment is written just before roundedSmall. All 10 slots are filled, and the seed
        // uses Long operands that are narrowed with toInt.
        val beforeRoundedSmall = CharArray(10)
        beforeRoundedSmall[2] = (0xfffff54d xor 0xfffff53f).toInt().toChar()
        beforeRoundedSmall[8] = (beforeRoundedSmall[2].code xor 0x44).toChar()
        beforeRoundedSmall[1] = (beforeRoundedSmall[2].code xor 0x52).toChar()
        beforeRoundedSmall[5] = (beforeRoundedSmall[8].code xor 0x5f).toChar()
        beforeRoundedSmall[3] = (beforeRoundedSmall[8].code xor 0x57).toChar()
        beforeRoundedSmall[7] = (beforeRoundedSmall[5].code xor 0x1a).toChar()
        beforeRoundedSmall[0] = (beforeRoundedSmall[3].code xor 0x4d).toChar()
        beforeRoundedSmall[4] = (beforeRoundedSmall[5].code xor 0xd).toChar()
        beforeRoundedSmall[6] = (beforeRoundedSmall[4].code xor 0x11).toChar()
        beforeRoundedSmall[9] = (beforeRoundedSmall[0].code xor 0x11).toChar()
        val beforeRoundedSmallText = String(beforeRoundedSmall).intern()

        // The three segments for the rounded tiers are 16 characters long, and every slot is
        // assigned once. This one is written just before roundedMedium.
        val beforeRoundedMedium = CharArray(16)
        beforeRoundedMedium[14] = (0x55d2 xor 0x55e3).toChar()
        beforeRoundedMedium[7] = (beforeRoundedMedium[14].code xor 0x42).toChar()
        beforeRoundedMedium[2] = (beforeRoundedMedium[7].code xor 1).toChar()
        beforeRoundedMedium[6] = (beforeRoundedMedium[2].code xor 7).toChar()
        beforeRoundedMedium[3] = (beforeRoundedMedium[2].code xor 0x13).toChar()
        beforeRoundedMedium[9] = (beforeRoundedMedium[2].code xor 7).toChar()
        beforeRoundedMedium[12] = (beforeRoundedMedium[3].code xor 0xe).toChar()
        beforeRoundedMedium[0] = (beforeRoundedMedium[12].code xor 0x43).toChar()
        beforeRoundedMedium[4] = (beforeRoundedMedium[14].code xor 0x55).toChar()
        beforeRoundedMedium[15] = (beforeRoundedMedium[12].code xor 0x52).toChar()
        beforeRoundedMedium[13] = (beforeRoundedMedium[2].code xor 0x1c).toChar()
        beforeRoundedMedium[10] = (beforeRoundedMedium[0].code xor 0x58).toChar()
        beforeRoundedMedium[8] = (beforeRoundedMedium[12].code xor 0x2d).toChar()
        beforeRoundedMedium[11] = (beforeRoundedMedium[14].code xor 0x45).toChar()
        beforeRoundedMedium[5] = (beforeRoundedMedium[13].code xor 7).toChar()
        beforeRoundedMedium[1] = (beforeRoundedMedium[14].code xor 0x11).toChar()
        val beforeRoundedMediumText = String(beforeRoundedMedium).intern()

        // This segment is written just before roundedLarge. All 16 slots are filled, and the seed
        // uses Long operands.
        val beforeRoundedLarge = CharArray(16)
        beforeRoundedLarge[1] = (0xffffb486 xor 0xffffb4a6).toInt().toChar()
        beforeRoundedLarge[7] = (beforeRoundedLarge[1].code xor 0x53).toChar()
        beforeRoundedLarge[15] = (beforeRoundedLarge[1].code xor 0x1d).toChar()
        beforeRoundedLarge[5] = (beforeRoundedLarge[1].code xor 0x49).toChar()
        beforeRoundedLarge[12] = (beforeRoundedLarge[7].code xor 0x1c).toChar()
        beforeRoundedLarge[3] = (beforeRoundedLarge[5].code xor 8).toChar()
        beforeRoundedLarge[6] = (beforeRoundedLarge[7].code xor 6).toChar()
        beforeRoundedLarge[9] = (beforeRoundedLarge[12].code xor 0x1a).toChar()
        beforeRoundedLarge[14] = (beforeRoundedLarge[9].code xor 0x47).toChar()
        beforeRoundedLarge[4] = (beforeRoundedLarge[14].code xor 0x56).toChar()
        beforeRoundedLarge[2] = (beforeRoundedLarge[14].code xor 0x40).toChar()
        beforeRoundedLarge[10] = (beforeRoundedLarge[14].code xor 0x46).toChar()
        beforeRoundedLarge[11] = (beforeRoundedLarge[7].code xor 7).toChar()
        beforeRoundedLarge[13] = (beforeRoundedLarge[12].code xor 1).toChar()
        beforeRoundedLarge[8] = (beforeRoundedLarge[4].code xor 0x26).toChar()
        beforeRoundedLarge[0] = (beforeRoundedLarge[9].code xor 0x59).toChar()
        val beforeRoundedLargeText = String(beforeRoundedLarge).intern()

        // This segment is written just before roundedExtraLarge. All 16 slots are filled from one
        // Int seed.
        val beforeRoundedExtraLarge = CharArray(16)
        beforeRoundedExtraLarge[11] = (0x2892 xor 0x28e6).toChar()
        beforeRoundedExtraLarge[15] = (beforeRoundedExtraLarge[11].code xor 0x49).toChar()
        beforeRoundedExtraLarge[3] = (beforeRoundedExtraLarge[11].code xor 0x15).toChar()
        beforeRoundedExtraLarge[14] = (beforeRoundedExtraLarge[3].code xor 0x52).toChar()
        beforeRoundedExtraLarge[0] = (beforeRoundedExtraLarge[15].code xor 0x11).toChar()
        beforeRoundedExtraLarge[13] = (beforeRoundedExtraLarge[11].code xor 0x1a).toChar()
        beforeRoundedExtraLarge[5] = (beforeRoundedExtraLarge[15].code xor 0x54).toChar()
        beforeRoundedExtraLarge[1] = (beforeRoundedExtraLarge[11].code xor 0x54).toChar()
        beforeRoundedExtraLarge[12] = (beforeRoundedExtraLarge[3].code xor 0xe).toChar()
        beforeRoundedExtraLarge[10] = (beforeRoundedExtraLarge[12].code xor 0x1b).toChar()
        beforeRoundedExtraLarge[7] = (beforeRoundedExtraLarge[12].code xor 0x1c).toChar()
        beforeRoundedExtraLarge[8] = (beforeRoundedExtraLarge[12].code xor 0x2d).toChar()
        beforeRoundedExtraLarge[4] = (beforeRoundedExtraLarge[11].code xor 0x10).toChar()
        beforeRoundedExtraLarge[9] = (beforeRoundedExtraLarge[8].code xor 0x37).toChar()
        beforeRoundedExtraLarge[6] = (beforeRoundedExtraLarge[12].code xor 0x1a).toChar()
        beforeRoundedExtraLarge[2] = (beforeRoundedExtraLarge[14].code xor 0x41).toChar()
        val beforeRoundedExtraLargeText = String(beforeRoundedExtraLarge).intern()

        // The tail is a single character taken from the low 16 bits of an Int XOR. It closes the
        // string after the last shape.
        val tail = charArrayOf((0x7143 xor 0x716a).toChar())
        // Adding a CornerBasedShape to a String calls that shape's toString, so the output depends
        // on how each shape class prints itself. Adding or reordering a constructor field means
        // updating this chain, equals and hashCode together.
        return headText + extraSmall + beforeSmallText + small + beforeMediumText + medium +
            beforeLargeText + large + beforeExtraLargeText + extraLarge + beforeRoundedSmallText +
            roundedSmall + beforeRoundedMediumText + roundedMedium + beforeRoundedLargeText +
            roundedLarge + beforeRoundedExtraLargeText + roundedExtraLarge + String(tail).intern()
    }
}
