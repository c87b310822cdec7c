/*
 * Models the data behind a bar chart as a sealed hierarchy whose variants hand a list of
 * BarChartGroup values and padding values to the base class. The base class classifies the sign of
 * every entry's y value, exposes the three paddings, and resolves each group's entries with its
 * index during composition. SingleGrouped wraps one group and sets a bottom padding of 0.75. The
 * double, triple and quartet variants pass an empty list to the base and keep their groups in
 * their own lateinit fields, which drive their equality, hashing and text output. Every toString
 * fills character arrays at run time through chained xor steps and appends the groups between the
 * resulting pieces.
 */
package com.garmeren.mobrix.charts.barchart.model

import androidx.compose.runtime.Composable

/**
 * Holds the groups and paddings that every variant passes in; the fields are private, so
 * subclasses and callers reach them only through the methods below, and the paddings default to 0f
 * when a variant omits them.
 */
sealed class BarChartData(
    private val groups: List<BarChartGroup>,
    private val startPadding: Float = 0f,
    private val endPadding: Float = 0f,
    private val bottomPadding: Float = 0f,
) {
    /**
     * Decides one sign class for the whole chart, not per group, so a single value of the other
     * sign in any group switches the result to PositiveNegative.
     */
    fun resolveDataType(): BarDataType {
        // Flattens the y values of all groups into one list, group by group, so the checks below
        // see every entry at once.
        val values = groups
            .flatMap { group -> group.entries.map { entry -> entry.y } }
        // The branches run in order, so a zero satisfies both the first and second tests; for
        // example [3, 0, 5] gives Positive, [-1, 0] gives Negative, [2, -1] gives
        // PositiveNegative, and all zeros give Positive because the first branch wins.
        return when {
            // all returns true on an empty list, so a chart with no entries, including every
            // variant that passes an empty group list, is classified as Positive.
            values.all { it >= 0 } -> BarDataType.Positive
            // Reached only when some value is positive, so a mix of negatives and zeros lands here
            // rather than in PositiveNegative.
            values.all { it <= 0 } -> BarDataType.Negative
            else -> BarDataType.PositiveNegative
        }
    }

    /**
     * Plain accessors for the paddings given at construction; among the variants shown, only
     * SingleGrouped supplies a non-default value, its bottom padding of 0.75, so the others return
     * 0f for all three.
     */
    fun getStartPadding(): Float {
        return startPadding
    }

    fun getEndPadding(): Float {
        return endPadding
    }

    fun getBottomPadding(): Float {
        return bottomPadding
    }

    /**
     * Must be called from a composable context because of the annotation; each group gets its
     * zero-based position in the list, so with two groups resolveEntries receives 0 and then 1,
     * and the returned list has one inner list per group in the same order.
     */
    @Composable
    fun buildGroups(): List<List<BarChartEntry>> {
        // For variants that passed an empty group list, mapIndexed yields an empty list and
        // resolveEntries is never called.
        return groups.mapIndexed { groupIndex, group ->
            group.resolveEntries(groupIndex)
        }
    }

    /**
     * Wraps exactly one group, forwarding it to the base as a one-element list so resolveDataType
     * and buildGroups both work on it, and fixes a bottom padding of 0.75 while the start and end
     * paddings stay at 0f.
     */
    class SingleGrouped(private val group: BarChartGroup) : BarChartData(
        groups = listOf(group),
        bottomPadding = 0.75f,
    ) {
        /**
         * Equality depends only on the wrapped group; the base paddings are not compared, which
         * matches the fact that every SingleGrouped gets the same padding values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The is-check also rejects the sibling variants, so a SingleGrouped never equals a
            // DoubleGrouped even if their groups match.
            if (other !is SingleGrouped) return false
            if (group != other.group) return false
            return true
        }

        /**
         * Uses the group's hash alone, which keeps it consistent with equals: two instances with
         * equal groups get equal hash codes.
         */
        override fun hashCode(): Int {
            return group.hashCode()
        }

        /**
         * Builds the text as a prefix, then the group's own string form, then a one-character
         * suffix; the prefix and suffix are not literals but are computed from numeric constants
         * on every call.
         */
        override fun toString(): String {
            // Each of the 25 slots is written exactly once below, and each step reads only a slot
            // already filled by an earlier step, so the statements cannot be reordered without
            // reading an unset zero character.
            val prefixChars = CharArray(25)
            // The chain starts from the xor of two fixed constants; every later slot is derived
            // from slots filled before it.
            prefixChars[3] = (0xffffae59 xor 0xffffae3e).toInt().toChar()
            prefixChars[6] = (prefixChars[3].code xor 0x20).toChar()
            prefixChars[17] = (prefixChars[6].code xor 0x34).toChar()
            prefixChars[9] = (prefixChars[3].code xor 0x12).toChar()
            prefixChars[13] = (prefixChars[6].code xor 0x6f).toChar()
            prefixChars[18] = (prefixChars[6].code xor 0x33).toChar()
            prefixChars[24] = (prefixChars[13].code xor 0x15).toChar()
            prefixChars[11] = (prefixChars[13].code xor 0x4d).toChar()
            prefixChars[1] = (prefixChars[3].code xor 0xe).toChar()
            prefixChars[0] = (prefixChars[1].code xor 0x3a).toChar()
            prefixChars[21] = (prefixChars[11].code xor 0xa).toChar()
            prefixChars[14] = (prefixChars[3].code xor 1).toChar()
            prefixChars[10] = (prefixChars[18].code xor 4).toChar()
            prefixChars[19] = (prefixChars[9].code xor 0x32).toChar()
            prefixChars[22] = (prefixChars[9].code xor 0).toChar()
            prefixChars[7] = (prefixChars[22].code xor 7).toChar()
            prefixChars[20] = (prefixChars[10].code xor 2).toChar()
            prefixChars[2] = (prefixChars[9].code xor 0x1b).toChar()
            prefixChars[12] = (prefixChars[14].code xor 2).toChar()
            prefixChars[4] = (prefixChars[0].code xor 0x3f).toChar()
            prefixChars[5] = (prefixChars[18].code xor 0x11).toChar()
            prefixChars[23] = (prefixChars[12].code xor 0x14).toChar()
            prefixChars[15] = (prefixChars[13].code xor 0x41).toChar()
            prefixChars[8] = (prefixChars[18].code xor 0x1b).toChar()
            prefixChars[16] = (prefixChars[17].code xor 1).toChar()
            // intern returns the pooled canonical String for these characters, so repeated calls
            // hand back the same instance instead of a fresh copy each time.
            val prefix = String(prefixChars).intern()
            // A single computed character closes the text after the group.
            val suffixChars = charArrayOf((0x4ea7 xor 0x4e8e).toChar())
            // Appending the group calls its toString, so the group's own formatting appears
            // unchanged between prefix and suffix.
            return StringBuilder()
                .append(prefix)
                .append(group)
                .append(String(suffixChars).intern())
                .toString()
        }
    }

    /**
     * Passes an empty list to the base, so resolveDataType reports Positive and buildGroups
     * returns an empty list for this variant; its two groups live only in the lateinit fields
     * below.
     */
    class DoubleGrouped protected constructor() : BarChartData(groups = emptyList()) {
        /**
         * A lateinit property throws UninitializedPropertyAccessException if read before it is
         * assigned, and equals, hashCode and toString all read both fields.
         */
        private lateinit var firstGroup: BarChartGroup
        private lateinit var secondGroup: BarChartGroup

        /**
         * Compares the first and then the second group, so swapping the groups yields a different,
         * unequal value; the base groups are not compared because they are always empty here.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DoubleGrouped) return false
            if (firstGroup != other.firstGroup) return false
            if (secondGroup != other.secondGroup) return false
            return true
        }

        /**
         * Combines the group hashes with the common multiplier 31 so order matters; for hashes 1
         * and 2 the result is 31 * 1 + 2 = 33, and any Int overflow wraps silently.
         */
        override fun hashCode(): Int {
            var result = firstGroup.hashCode()
            result = 31 * result + secondGroup.hashCode()
            return result
        }

        /**
         * Produces prefix, first group, separator, second group and a one-character suffix, each
         * fixed piece computed from xor chains on every call.
         */
        override fun toString(): String {
            // A 25-slot prefix filled one slot at a time, each step reading a slot set earlier in
            // the sequence.
            val prefixChars = CharArray(25)
            prefixChars[22] = (0x83e xor 0x84b).toChar()
            prefixChars[18] = (prefixChars[22].code xor 1).toChar()
            prefixChars[5] = (prefixChars[18].code xor 0x11).toChar()
            prefixChars[10] = (prefixChars[22].code xor 5).toChar()
            prefixChars[7] = (prefixChars[5].code xor 0x17).toChar()
            prefixChars[6] = (prefixChars[10].code xor 0x37).toChar()
            prefixChars[2] = (prefixChars[6].code xor 0x32).toChar()
            prefixChars[3] = (prefixChars[18].code xor 0x16).toChar()
            prefixChars[21] = (prefixChars[3].code xor 0xd).toChar()
            prefixChars[11] = (prefixChars[10].code xor 0x15).toChar()
            prefixChars[14] = (prefixChars[7].code xor 0x14).toChar()
            prefixChars[20] = (prefixChars[6].code xor 0x35).toChar()
            prefixChars[23] = (prefixChars[6].code xor 0x37).toChar()
            prefixChars[19] = (prefixChars[22].code xor 0x32).toChar()
            prefixChars[1] = (prefixChars[3].code xor 0xd).toChar()
            prefixChars[15] = (prefixChars[14].code xor 0xf).toChar()
            prefixChars[16] = (prefixChars[2].code xor 7).toChar()
            prefixChars[0] = (prefixChars[14].code xor 0x22).toChar()
            prefixChars[24] = (prefixChars[0].code xor 0x79).toChar()
            prefixChars[9] = (prefixChars[22].code xor 0).toChar()
            prefixChars[12] = (prefixChars[20].code xor 0x16).toChar()
            prefixChars[4] = (prefixChars[14].code xor 0xa).toChar()
            prefixChars[13] = (prefixChars[20].code xor 0x5a).toChar()
            prefixChars[8] = (prefixChars[16].code xor 0x1d).toChar()
            prefixChars[17] = (prefixChars[0].code xor 0x37).toChar()
            val prefix = String(prefixChars).intern()
            // A 14-character separator placed between the two groups, built the same way from its
            // own starting constant.
            val separatorChars = CharArray(14)
            separatorChars[12] = (0xffffd7ea xor 0xffffd79a).toInt().toChar()
            separatorChars[5] = (separatorChars[12].code xor 0x1f).toChar()
            separatorChars[8] = (separatorChars[12].code xor 0x37).toChar()
            separatorChars[13] = (separatorChars[5].code xor 0x52).toChar()
            separatorChars[10] = (separatorChars[8].code xor 0x28).toChar()
            separatorChars[2] = (separatorChars[12].code xor 3).toChar()
            separatorChars[7] = (separatorChars[10].code xor 0xb).toChar()
            separatorChars[9] = (separatorChars[5].code xor 0x1d).toChar()
            separatorChars[1] = (separatorChars[10].code xor 0x4f).toChar()
            separatorChars[0] = (separatorChars[12].code xor 0x5c).toChar()
            separatorChars[11] = (separatorChars[8].code xor 0x32).toChar()
            separatorChars[6] = (separatorChars[2].code xor 0x1d).toChar()
            separatorChars[3] = (separatorChars[5].code xor 0xa).toChar()
            separatorChars[4] = (separatorChars[12].code xor 0x13).toChar()
            // Interned like the prefix so every call shares one pooled separator instance.
            val separator = String(separatorChars).intern()
            // The one-character suffix that closes the text after the second group.
            val suffixChars = charArrayOf((0xffffa47d xor 0xffffa454).toInt().toChar())
            return StringBuilder()
                .append(prefix)
                .append(firstGroup)
                .append(separator)
                .append(secondGroup)
                .append(String(suffixChars).intern())
                .toString()
        }
    }

    /**
     * Like DoubleGrouped but with three lateinit groups; the empty base list again makes
     * resolveDataType return Positive and buildGroups return an empty list.
     */
    class TripleGrouped protected constructor() : BarChartData(groups = emptyList()) {
        /**
         * All three fields are read by equals, hashCode and toString, so each must be assigned
         * before any of those runs.
         */
        private lateinit var firstGroup: BarChartGroup
        private lateinit var secondGroup: BarChartGroup
        private lateinit var thirdGroup: BarChartGroup

        /**
         * Two instances are equal only when all three groups match position by position.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TripleGrouped) return false
            if (firstGroup != other.firstGroup) return false
            if (secondGroup != other.secondGroup) return false
            if (thirdGroup != other.thirdGroup) return false
            return true
        }

        /**
         * For group hashes 1, 2 and 3 the fold gives 31 * 1 + 2 = 33, then 31 * 33 + 3 = 1026.
         */
        override fun hashCode(): Int {
            var result = firstGroup.hashCode()
            result = 31 * result + secondGroup.hashCode()
            result = 31 * result + thirdGroup.hashCode()
            return result
        }

        /**
         * Interleaves the three groups with a 25-character prefix, a 14-character and a
         * 13-character separator, and a one-character suffix.
         */
        override fun toString(): String {
            val prefixChars = CharArray(25)
            prefixChars[23] = (0xffff9487 xor 0xffff94f7).toInt().toChar()
            prefixChars[2] = (prefixChars[23].code xor 0x19).toChar()
            prefixChars[24] = (prefixChars[2].code xor 0x54).toChar()
            prefixChars[9] = (prefixChars[23].code xor 5).toChar()
            prefixChars[12] = (prefixChars[9].code xor 0x11).toChar()
            prefixChars[10] = (prefixChars[2].code xor 0x19).toChar()
            prefixChars[3] = (prefixChars[2].code xor 0x19).toChar()
            prefixChars[18] = (prefixChars[10].code xor 4).toChar()
            prefixChars[21] = (prefixChars[9].code xor 0x1a).toChar()
            prefixChars[16] = (prefixChars[10].code xor 2).toChar()
            prefixChars[1] = (prefixChars[3].code xor 2).toChar()
            prefixChars[19] = (prefixChars[21].code xor 0x28).toChar()
            prefixChars[5] = (prefixChars[1].code xor 0x17).toChar()
            prefixChars[22] = (prefixChars[9].code xor 0).toChar()
            prefixChars[15] = (prefixChars[21].code xor 6).toChar()
            prefixChars[4] = (prefixChars[21].code xor 3).toChar()
            prefixChars[0] = (prefixChars[9].code xor 0x21).toChar()
            prefixChars[8] = (prefixChars[18].code xor 0x1b).toChar()
            prefixChars[20] = (prefixChars[24].code xor 0x4f).toChar()
            prefixChars[11] = (prefixChars[5].code xor 0).toChar()
            prefixChars[6] = (prefixChars[12].code xor 0x23).toChar()
            prefixChars[7] = (prefixChars[6].code xor 0x35).toChar()
            prefixChars[13] = (prefixChars[9].code xor 0x5d).toChar()
            prefixChars[14] = (prefixChars[5].code xor 3).toChar()
            prefixChars[17] = (prefixChars[9].code xor 6).toChar()
            val prefix = String(prefixChars).intern()
            // The separator between the first and second groups, filled from its own constant.
            val firstSeparatorChars = CharArray(14)
            firstSeparatorChars[9] = (0x4efc xor 0x4e8e).toChar()
            firstSeparatorChars[13] = (firstSeparatorChars[9].code xor 0x4f).toChar()
            firstSeparatorChars[2] = (firstSeparatorChars[13].code xor 0x4e).toChar()
            firstSeparatorChars[12] = (firstSeparatorChars[9].code xor 2).toChar()
            firstSeparatorChars[6] = (firstSeparatorChars[9].code xor 0x1c).toChar()
            firstSeparatorChars[3] = (firstSeparatorChars[2].code xor 0x16).toChar()
            firstSeparatorChars[0] = (firstSeparatorChars[13].code xor 0x11).toChar()
            firstSeparatorChars[8] = (firstSeparatorChars[3].code xor 0x22).toChar()
            firstSeparatorChars[4] = (firstSeparatorChars[8].code xor 0x24).toChar()
            firstSeparatorChars[5] = (firstSeparatorChars[3].code xor 0xa).toChar()
            firstSeparatorChars[11] = (firstSeparatorChars[8].code xor 0x32).toChar()
            firstSeparatorChars[1] = (firstSeparatorChars[13].code xor 0x1d).toChar()
            firstSeparatorChars[10] = (firstSeparatorChars[0].code xor 0x43).toChar()
            firstSeparatorChars[7] = (firstSeparatorChars[10].code xor 0xb).toChar()
            val firstSeparator = String(firstSeparatorChars).intern()
            // One slot shorter than the first separator and derived from a different starting
            // constant, so the two separators are built independently.
            val secondSeparatorChars = CharArray(13)
            secondSeparatorChars[9] = (0x7726 xor 0x7749).toChar()
            secondSeparatorChars[7] = (secondSeparatorChars[9].code xor 0x28).toChar()
            secondSeparatorChars[6] = (secondSeparatorChars[7].code xor 0x23).toChar()
            secondSeparatorChars[8] = (secondSeparatorChars[9].code xor 0x1d).toChar()
            secondSeparatorChars[10] = (secondSeparatorChars[6].code xor 0x11).toChar()
            secondSeparatorChars[5] = (secondSeparatorChars[9].code xor 0x1d).toChar()
            secondSeparatorChars[0] = (secondSeparatorChars[9].code xor 0x43).toChar()
            secondSeparatorChars[12] = (secondSeparatorChars[5].code xor 0x4f).toChar()
            secondSeparatorChars[1] = (secondSeparatorChars[8].code xor 0x52).toChar()
            secondSeparatorChars[4] = (secondSeparatorChars[10].code xor 0x1c).toChar()
            secondSeparatorChars[11] = (secondSeparatorChars[7].code xor 0x37).toChar()
            secondSeparatorChars[2] = (secondSeparatorChars[8].code xor 6).toChar()
            secondSeparatorChars[3] = (secondSeparatorChars[6].code xor 0xc).toChar()
            val secondSeparator = String(secondSeparatorChars).intern()
            // Closing character appended after the third group.
            val suffixChars = charArrayOf((0xffffe3c7 xor 0xffffe3ee).toInt().toChar())
            return StringBuilder()
                .append(prefix)
                .append(firstGroup)
                .append(firstSeparator)
                .append(secondGroup)
                .append(secondSeparator)
                .append(thirdGroup)
                .append(String(suffixChars).intern())
                .toString()
        }
    }

    /**
     * Holds four groups in lateinit fields and passes an empty list to the base, so base
     * classification and entry resolution see no data, as with the other multi-group variants.
     */
    class QuartetGrouped protected constructor() : BarChartData(groups = emptyList()) {
        /**
         * Every one of the four fields must be set before equals, hashCode or toString is called,
         * since each reads them all.
         */
        private lateinit var firstGroup: BarChartGroup
        private lateinit var secondGroup: BarChartGroup
        private lateinit var thirdGroup: BarChartGroup
        private lateinit var fourthGroup: BarChartGroup

        /**
         * Equal only if all four groups match in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuartetGrouped) return false
            if (firstGroup != other.firstGroup) return false
            if (secondGroup != other.secondGroup) return false
            if (thirdGroup != other.thirdGroup) return false
            if (fourthGroup != other.fourthGroup) return false
            return true
        }

        /**
         * Extends the same fold with a fourth step; for hashes 1, 2, 3 and 4 the value runs 33,
         * 1026, then 31 * 1026 + 4 = 31810.
         */
        override fun hashCode(): Int {
            var result = firstGroup.hashCode()
            result = 31 * result + secondGroup.hashCode()
            result = 31 * result + thirdGroup.hashCode()
            result = 31 * result + fourthGroup.hashCode()
            return result
        }

        /**
         * Joins a 26-character prefix, four groups and three separators of 14, 13 and 13
         * characters, then a one-character suffix.
         */
        override fun toString(): String {
            // One slot longer than the other variants' prefixes; each slot is derived from one
            // filled before it.
            val prefixChars = CharArray(26)
            prefixChars[9] = (0x550c xor 0x5563).toChar()
            prefixChars[15] = (prefixChars[9].code xor 9).toChar()
            prefixChars[24] = (prefixChars[15].code xor 0x16).toChar()
            prefixChars[23] = (prefixChars[24].code xor 5).toChar()
            prefixChars[5] = (prefixChars[23].code xor 0x10).toChar()
            prefixChars[25] = (prefixChars[24].code xor 0x4d).toChar()
            prefixChars[3] = (prefixChars[15].code xor 0x14).toChar()
            prefixChars[7] = (prefixChars[5].code xor 0x22).toChar()
            prefixChars[18] = (prefixChars[7].code xor 0x34).toChar()
            prefixChars[0] = (prefixChars[18].code xor 0x22).toChar()
            prefixChars[19] = (prefixChars[24].code xor 4).toChar()
            prefixChars[21] = (prefixChars[0].code xor 0x23).toChar()
            prefixChars[4] = (prefixChars[24].code xor 4).toChar()
            prefixChars[8] = (prefixChars[4].code xor 6).toChar()
            prefixChars[6] = (prefixChars[7].code xor 0x33).toChar()
            prefixChars[13] = (prefixChars[6].code xor 0x10).toChar()
            prefixChars[14] = (prefixChars[3].code xor 0x5a).toChar()
            prefixChars[22] = (prefixChars[14].code xor 0x47).toChar()
            prefixChars[1] = (prefixChars[25].code xor 0x48).toChar()
            prefixChars[11] = (prefixChars[5].code xor 0x15).toChar()
            prefixChars[12] = (prefixChars[22].code xor 0xa).toChar()
            prefixChars[10] = (prefixChars[11].code xor 5).toChar()
            prefixChars[20] = (prefixChars[15].code xor 0x21).toChar()
            prefixChars[2] = (prefixChars[25].code xor 0x5c).toChar()
            prefixChars[16] = (prefixChars[12].code xor 0xc).toChar()
            prefixChars[17] = (prefixChars[7].code xor 0x35).toChar()
            val prefix = String(prefixChars).intern()
            // Separator between the first and second groups.
            val firstSeparatorChars = CharArray(14)
            firstSeparatorChars[10] = (0x6620 xor 0x664f).toChar()
            firstSeparatorChars[5] = (firstSeparatorChars[10].code xor 0).toChar()
            firstSeparatorChars[2] = (firstSeparatorChars[10].code xor 0x1c).toChar()
            firstSeparatorChars[12] = (firstSeparatorChars[10].code xor 0x1f).toChar()
            firstSeparatorChars[13] = (firstSeparatorChars[10].code xor 0x52).toChar()
            firstSeparatorChars[6] = (firstSeparatorChars[12].code xor 0x1e).toChar()
            firstSeparatorChars[1] = (firstSeparatorChars[12].code xor 0x50).toChar()
            firstSeparatorChars[0] = (firstSeparatorChars[1].code xor 0xc).toChar()
            firstSeparatorChars[11] = (firstSeparatorChars[13].code xor 0x48).toChar()
            firstSeparatorChars[3] = (firstSeparatorChars[0].code xor 0x49).toChar()
            firstSeparatorChars[4] = (firstSeparatorChars[13].code xor 0x5e).toChar()
            firstSeparatorChars[9] = (firstSeparatorChars[3].code xor 0x17).toChar()
            firstSeparatorChars[8] = (firstSeparatorChars[3].code xor 0x22).toChar()
            firstSeparatorChars[7] = (firstSeparatorChars[1].code xor 0x44).toChar()
            val firstSeparator = String(firstSeparatorChars).intern()
            // Separator between the second and third groups, built from its own starting constant.
            val secondSeparatorChars = CharArray(13)
            secondSeparatorChars[8] = (0x3d45 xor 0x3d37).toChar()
            secondSeparatorChars[5] = (secondSeparatorChars[8].code xor 0).toChar()
            secondSeparatorChars[12] = (secondSeparatorChars[8].code xor 0x4f).toChar()
            secondSeparatorChars[11] = (secondSeparatorChars[5].code xor 2).toChar()
            secondSeparatorChars[10] = (secondSeparatorChars[12].code xor 0x48).toChar()
            secondSeparatorChars[6] = (secondSeparatorChars[12].code xor 0x59).toChar()
            secondSeparatorChars[7] = (secondSeparatorChars[11].code xor 0x37).toChar()
            secondSeparatorChars[1] = (secondSeparatorChars[6].code xor 0x44).toChar()
            secondSeparatorChars[0] = (secondSeparatorChars[10].code xor 0x59).toChar()
            secondSeparatorChars[9] = (secondSeparatorChars[0].code xor 0x43).toChar()
            secondSeparatorChars[2] = (secondSeparatorChars[6].code xor 0x10).toChar()
            secondSeparatorChars[3] = (secondSeparatorChars[9].code xor 7).toChar()
            secondSeparatorChars[4] = (secondSeparatorChars[12].code xor 0x54).toChar()
            val secondSeparator = String(secondSeparatorChars).intern()
            // Separator between the third and fourth groups; its first step converts a negative
            // Long xor result to Int before turning it into a Char.
            val thirdSeparatorChars = CharArray(13)
            thirdSeparatorChars[1] = (0xffffb660 xor 0xffffb640).toInt().toChar()
            thirdSeparatorChars[2] = (thirdSeparatorChars[1].code xor 0x46).toChar()
            thirdSeparatorChars[11] = (thirdSeparatorChars[1].code xor 0x50).toChar()
            thirdSeparatorChars[8] = (thirdSeparatorChars[1].code xor 0x52).toChar()
            thirdSeparatorChars[6] = (thirdSeparatorChars[1].code xor 0x48).toChar()
            thirdSeparatorChars[9] = (thirdSeparatorChars[6].code xor 7).toChar()
            thirdSeparatorChars[7] = (thirdSeparatorChars[9].code xor 0x28).toChar()
            thirdSeparatorChars[3] = (thirdSeparatorChars[11].code xor 0x1f).toChar()
            thirdSeparatorChars[12] = (thirdSeparatorChars[1].code xor 0x1d).toChar()
            thirdSeparatorChars[10] = (thirdSeparatorChars[12].code xor 0x48).toChar()
            thirdSeparatorChars[0] = (thirdSeparatorChars[12].code xor 0x11).toChar()
            thirdSeparatorChars[4] = (thirdSeparatorChars[12].code xor 0x4f).toChar()
            thirdSeparatorChars[5] = (thirdSeparatorChars[1].code xor 0x54).toChar()
            val thirdSeparator = String(thirdSeparatorChars).intern()
            // Closing character appended after the fourth group.
            val suffixChars = charArrayOf((0xffffb0ed xor 0xffffb0c4).toInt().toChar())
            return StringBuilder()
                .append(prefix)
                .append(firstGroup)
                .append(firstSeparator)
                .append(secondGroup)
                .append(secondSeparator)
                .append(thirdGroup)
                .append(thirdSeparator)
                .append(fourthGroup)
                .append(String(suffixChars).intern())
                .toString()
        }
    }
}
