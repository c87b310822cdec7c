/*
 * Holds a chart message's style, localizer and test tags, each with a default, and gives them
 * value-based equality, hashing and a text form. equals and hashCode visit the three properties in
 * the same order. toString builds three labels and a closing character from char arrays on every
 * call, then joins them with each property's own text.
 */
package com.garmeren.mobrix.charts.message

public class ChartMessage(
    val style: ChartMessageStyle = ChartMessageStyle.Default,
    val localizer: ChartMessageLocalizer = ChartMessageLocalizer(),
    val tags: ChartMessageUDSTestTags = ChartMessageUDSTestTags(),
) {

    /**
     * Returns true at once for the same instance and false for any other type, then checks the
     * properties one at a time and stops at the first that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChartMessage) return false

        // style is compared by reference rather than by equals, so two messages match on style
        // only when they hold the very same style object.
        if (style !== other.style) return false
        if (localizer != other.localizer) return false
        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three hashes in the same order equals uses, with the multiplier 31; for hashes
        // 1, 2 and 3 the result is (1 * 31 + 2) * 31 + 3 = 1026.
        var result = style.hashCode()
        result = 31 * result + localizer.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels are assembled from encoded character tables.
        val styleLabelChars = CharArray(19)
        // Slots are filled out of index order, and each later slot is the xor of an already filled
        // slot with a constant, so these lines must keep their order; reading a slot before it is
        // set would give the zero char.
        styleLabelChars[13] = Char((0xffffa2bd xor 0xffffa2ce).toInt())
        styleLabelChars[1] = Char(styleLabelChars[13].code xor 0x1b)
        styleLabelChars[3] = Char(styleLabelChars[13].code xor 1)
        styleLabelChars[2] = Char(styleLabelChars[13].code xor 0x12)
        styleLabelChars[17] = Char(styleLabelChars[3].code xor 0x17)
        styleLabelChars[4] = Char(styleLabelChars[2].code xor 0x15)
        styleLabelChars[10] = Char(styleLabelChars[17].code xor 2)
        styleLabelChars[0] = Char(styleLabelChars[1].code xor 0x2b)
        styleLabelChars[18] = Char(styleLabelChars[13].code xor 0x4e)
        styleLabelChars[16] = Char(styleLabelChars[4].code xor 0x18)
        // An xor with 0 leaves the code unchanged, so slot 9 repeats slot 2.
        styleLabelChars[9] = Char(styleLabelChars[2].code xor 0)
        styleLabelChars[5] = Char(styleLabelChars[2].code xor 0x2c)
        styleLabelChars[15] = Char(styleLabelChars[9].code xor 0x18)
        styleLabelChars[12] = Char(styleLabelChars[3].code xor 0x5a)
        styleLabelChars[11] = Char(styleLabelChars[9].code xor 4)
        styleLabelChars[6] = Char(styleLabelChars[5].code xor 0x28)
        styleLabelChars[8] = Char(styleLabelChars[10].code xor 0x14)
        styleLabelChars[14] = Char(styleLabelChars[4].code xor 0)
        styleLabelChars[7] = Char(styleLabelChars[3].code xor 1)
        // intern returns the pooled String instance equal to this text.
        val styleLabel = String(styleLabelChars).intern()

        val localizerLabelChars = CharArray(12)
        localizerLabelChars[11] = Char(0x3330 xor 0x330d)
        localizerLabelChars[6] = Char(localizerLabelChars[11].code xor 0x51)
        localizerLabelChars[4] = Char(localizerLabelChars[6].code xor 0xf)
        localizerLabelChars[7] = Char(localizerLabelChars[11].code xor 0x54)
        localizerLabelChars[0] = Char(localizerLabelChars[11].code xor 0x11)
        localizerLabelChars[5] = Char(localizerLabelChars[0].code xor 0x4d)
        localizerLabelChars[8] = Char(localizerLabelChars[7].code xor 0x13)
        localizerLabelChars[2] = Char(localizerLabelChars[4].code xor 0xf)
        localizerLabelChars[10] = Char(localizerLabelChars[11].code xor 0x4f)
        localizerLabelChars[3] = Char(localizerLabelChars[2].code xor 3)
        localizerLabelChars[9] = Char(localizerLabelChars[2].code xor 9)
        localizerLabelChars[1] = Char(localizerLabelChars[0].code xor 0xc)
        val localizerLabel = String(localizerLabelChars).intern()

        val tagsLabelChars = CharArray(10)
        tagsLabelChars[4] = Char(0x410f xor 0x417c)
        tagsLabelChars[0] = Char(tagsLabelChars[4].code xor 0x5f)
        tagsLabelChars[7] = Char(tagsLabelChars[4].code xor 0x12)
        tagsLabelChars[6] = Char(tagsLabelChars[4].code xor 0x27)
        tagsLabelChars[8] = Char(tagsLabelChars[0].code xor 0x4b)
        tagsLabelChars[2] = Char(tagsLabelChars[4].code xor 7)
        tagsLabelChars[1] = Char(tagsLabelChars[2].code xor 0x54)
        tagsLabelChars[3] = Char(tagsLabelChars[8].code xor 2)
        tagsLabelChars[5] = Char(tagsLabelChars[8].code xor 0x13)
        tagsLabelChars[9] = Char(tagsLabelChars[2].code xor 0x49)
        val tagsLabel = String(tagsLabelChars).intern()

        val suffix = String(charArrayOf(Char(0x4986 xor 0x49af))).intern()

        // Each property is turned into text by its own toString during concatenation.
        return styleLabel + style + localizerLabel + localizer + tagsLabel + tags + suffix
    }
}
