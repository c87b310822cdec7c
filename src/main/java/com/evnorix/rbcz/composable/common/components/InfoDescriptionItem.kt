/*
 * Holds the description of one label and value row, with a numeric type, an optional action, and
 * highlight and visibility flags, and gives it value semantics. equals and hashCode both use the
 * same six fields, so items with equal fields compare equal and hash alike. toString builds a
 * readable dump by joining fixed text segments with the field values in declaration order. The
 * segments are rebuilt from character arrays on every call.
 */
package com.evnorix.rbcz.composable.common.components

/**
 * Every property is a read-only val, so an item's equality and hash stay fixed after construction,
 * as long as the attached action's own equals and hashCode do not change.
 */
class InfoDescriptionItem(
    val label: String?,
    val value: String?,
    val type: Int,
    val action: InfoDescriptionItemAction? = null,
    val isHighlighted: Boolean = false,
    val isVisible: Boolean = true
) {

    /**
     * The identity check is a shortcut. After it, the other object must be an InfoDescriptionItem,
     * and the method returns false at the first field that differs, so the order of checks only
     * affects speed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoDescriptionItem) return false

        if (label != other.label) return false
        if (value != other.value) return false
        if (type != other.type) return false
        // The action is compared with its own equals. Two distinct action objects match only if
        // their implementation says so, and two null actions count as equal.
        if (action != other.action) return false
        if (isHighlighted != other.isHighlighted) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    /**
     * Folds the same fields that equals checks, using the usual multiplier of 31, so equal items
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        // label is nullable, and Kotlin's hashCode on a null reference returns 0. Example: with
        // label null, value null and type 2, the steps give 0, then 31*0+0 = 0, then 31*0+2 = 2,
        // before the action and the flags are mixed in.
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + type.hashCode()
        // A null action also contributes 0 here. The Int arithmetic may overflow and wrap around,
        // which still gives a usable hash.
        result = 31 * result + (action.hashCode())
        result = 31 * result + isHighlighted.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }

    /**
     * Each call rebuilds six constant segments and concatenates them with the fields. A null label
     * or value appears as the text null.
     */
    override fun toString(): String {
        // The text parts between the field values are assembled from encoded characters at runtime.
        val headChars = CharArray(26)
        // Only this entry starts from a pair of literal constants. Every other slot is derived by
        // xor from a slot already filled, so these assignments must keep this order or later slots
        // read an unset character.
        headChars[22] = (0xffffb835 xor 0xffffb841).toInt().toChar()
        headChars[0] = (headChars[22].code xor 0x3d).toChar()
        headChars[1] = (headChars[0].code xor 0x27).toChar()
        headChars[6] = (headChars[22].code xor 7).toChar()
        headChars[19] = (headChars[1].code xor 0x46).toChar()
        headChars[3] = (headChars[0].code xor 0x26).toChar()
        headChars[8] = (headChars[0].code xor 0x3b).toChar()
        headChars[16] = (headChars[0].code xor 0x3d).toChar()
        headChars[11] = (headChars[19].code xor 0x5c).toChar()
        headChars[5] = (headChars[0].code xor 0x2c).toChar()
        headChars[4] = (headChars[8].code xor 0x36).toChar()
        headChars[9] = (headChars[11].code xor 0x1d).toChar()
        headChars[7] = (headChars[6].code xor 0x10).toChar()
        headChars[12] = (headChars[22].code xor 0x1d).toChar()
        headChars[13] = (headChars[19].code xor 0x47).toChar()
        headChars[18] = (headChars[8].code xor 0x1f).toChar()
        headChars[14] = (headChars[19].code xor 0x46).toChar()
        headChars[23] = (headChars[22].code xor 0x18).toChar()
        headChars[21] = (headChars[3].code xor 6).toChar()
        headChars[2] = (headChars[12].code xor 0xf).toChar()
        headChars[15] = (headChars[19].code xor 0x61).toChar()
        headChars[25] = (headChars[12].code xor 0x54).toChar()
        headChars[10] = (headChars[4].code xor 0x34).toChar()
        headChars[20] = (headChars[8].code xor 6).toChar()
        headChars[24] = (headChars[0].code xor 0x2c).toChar()
        headChars[17] = (headChars[7].code xor 6).toChar()
        // intern returns the pooled copy of the segment, so repeated calls share one String
        // instance for equal text.
        val head = String(headChars).intern()

        val afterLabelChars = CharArray(7)
        afterLabelChars[5] = (0xffffdbf0 xor 0xffffdb84).toInt().toChar()
        afterLabelChars[2] = (afterLabelChars[5].code xor 0).toChar()
        afterLabelChars[0] = (afterLabelChars[2].code xor 0x58).toChar()
        afterLabelChars[6] = (afterLabelChars[0].code xor 0x11).toChar()
        afterLabelChars[4] = (afterLabelChars[6].code xor 0x45).toChar()
        afterLabelChars[3] = (afterLabelChars[0].code xor 0x49).toChar()
        afterLabelChars[1] = (afterLabelChars[2].code xor 0x54).toChar()
        val afterLabel = String(afterLabelChars).intern()

        val afterValueChars = CharArray(7)
        afterValueChars[0] = (0x7c30 xor 0x7c1c).toChar()
        afterValueChars[3] = (afterValueChars[0].code xor 0x4f).toChar()
        afterValueChars[2] = (afterValueChars[0].code xor 0x45).toChar()
        afterValueChars[5] = (afterValueChars[3].code xor 0xd).toChar()
        afterValueChars[6] = (afterValueChars[0].code xor 0x11).toChar()
        afterValueChars[4] = (afterValueChars[3].code xor 0xc).toChar()
        afterValueChars[1] = (afterValueChars[4].code xor 0x4f).toChar()
        val afterValue = String(afterValueChars).intern()

        val afterTypeChars = CharArray(9)
        afterTypeChars[1] = (0x5d2b xor 0x5d0b).toChar()
        afterTypeChars[2] = (afterTypeChars[1].code xor 0x41).toChar()
        afterTypeChars[8] = (afterTypeChars[2].code xor 0x5c).toChar()
        afterTypeChars[0] = (afterTypeChars[2].code xor 0x4d).toChar()
        afterTypeChars[7] = (afterTypeChars[2].code xor 0xf).toChar()
        afterTypeChars[4] = (afterTypeChars[0].code xor 0x58).toChar()
        afterTypeChars[3] = (afterTypeChars[0].code xor 0x4f).toChar()
        afterTypeChars[6] = (afterTypeChars[1].code xor 0x4f).toChar()
        afterTypeChars[5] = (afterTypeChars[3].code xor 0xa).toChar()
        val afterType = String(afterTypeChars).intern()

        // Kotlin's toString on a nullable receiver does not throw; it returns the text null when
        // no action is set.
        val actionText = action.toString()

        val afterActionChars = CharArray(13)
        afterActionChars[2] = (0xfffff258 xor 0xfffff237).toInt().toChar()
        afterActionChars[3] = (afterActionChars[2].code xor 1).toChar()
        afterActionChars[8] = (afterActionChars[3].code xor 0x1a).toChar()
        afterActionChars[10] = (afterActionChars[3].code xor 1).toChar()
        afterActionChars[12] = (afterActionChars[2].code xor 0x52).toChar()
        afterActionChars[5] = (afterActionChars[3].code xor 0x17).toChar()
        afterActionChars[11] = (afterActionChars[8].code xor 0x1a).toChar()
        afterActionChars[6] = (afterActionChars[2].code xor 0x2e).toChar()
        afterActionChars[9] = (afterActionChars[3].code xor 7).toChar()
        afterActionChars[0] = (afterActionChars[6].code xor 0x6d).toChar()
        afterActionChars[4] = (afterActionChars[11].code xor 2).toChar()
        afterActionChars[1] = (afterActionChars[11].code xor 0x4e).toChar()
        afterActionChars[7] = (afterActionChars[12].code xor 0x5e).toChar()
        val afterAction = String(afterActionChars).intern()

        val afterHighlightedChars = CharArray(14)
        afterHighlightedChars[6] = (0xffffc819 xor 0xffffc85d).toInt().toChar()
        afterHighlightedChars[0] = (afterHighlightedChars[6].code xor 0x68).toChar()
        afterHighlightedChars[9] = (afterHighlightedChars[6].code xor 0x2d).toChar()
        afterHighlightedChars[13] = (afterHighlightedChars[9].code xor 0x54).toChar()
        afterHighlightedChars[5] = (afterHighlightedChars[6].code xor 0x33).toChar()
        afterHighlightedChars[10] = (afterHighlightedChars[9].code xor 0xd).toChar()
        afterHighlightedChars[4] = (afterHighlightedChars[9].code xor 6).toChar()
        afterHighlightedChars[11] = (afterHighlightedChars[4].code xor 0xa).toChar()
        afterHighlightedChars[2] = (afterHighlightedChars[5].code xor 4).toChar()
        afterHighlightedChars[1] = (afterHighlightedChars[9].code xor 0x49).toChar()
        afterHighlightedChars[8] = (afterHighlightedChars[4].code xor 0x19).toChar()
        afterHighlightedChars[3] = (afterHighlightedChars[4].code xor 7).toChar()
        afterHighlightedChars[7] = (afterHighlightedChars[3].code xor 1).toChar()
        afterHighlightedChars[12] = (afterHighlightedChars[4].code xor 0x1d).toChar()
        val afterHighlighted = String(afterHighlightedChars).intern()

        // The closing segment is a single character, built the same way as the others.
        val tailChars = charArrayOf((0x3603 xor 0x362a).toChar())

        // String concatenation turns the Int type and both Booleans into their decimal or
        // true/false text.
        return head + label + afterLabel + value + afterValue + type + afterType + actionText + afterAction +
                isHighlighted + afterHighlighted + isVisible + String(tailChars).intern()
    }

}
