package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Defines a container for a string and a list of attributes that apply to that string.
 *
 * @property text a container for the string displayable in an application.
 * @property attributes  a list of attributes that apply to the associated `string`.
 */
class RichText(val text: String, val attributes: List<RichTextAttribute> = emptyList()) {

    /**
     * Renders this rich text with the given style.
     *
     * @param componentStyle The styles to apply to the text.
     * @param modifier A Modifier for fine-grained control over layout and appearance.
     * @param textColor The color the text is drawn with, or null if none is given.
     * @param textAlign The [text alignment][TextAlign] to apply.
     * @param enabled Define if the text interactions are enabled.
     *
     * @see RichTextBlock
     * */
    @Composable
    fun Content(
        componentStyle: RichTextComponentStyle,
        modifier: Modifier = Modifier,
        textColor: Color? = null,
        textAlign: TextAlign = TextAlign.Unspecified,
        enabled: Boolean = true,
    ) {
        RichTextBlock(
            text = this,
            componentStyle = componentStyle,
            modifier = modifier,
            textColor = textColor,
            textAlign = textAlign,
            enabled = enabled,
        )
    }

    /**
     * Equality is by value: instances match when text and attributes are equal, and List equality
     * is ordered, so the same attributes in a different order compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RichText) return false

        if (text != other.text) return false
        if (attributes != other.attributes) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike; keep both methods in step
     * when adding a field.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        // The factor 31 makes the result depend on field order, e.g. text hash 1 and attributes
        // hash 2 give 31 * 1 + 2 = 33.
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels are assembled from XOR-encoded character arrays.
        val cs = CharArray(14)
        cs[3] = (0x23ad xor 0x23c5).toChar()
        // Each character is derived from one assigned earlier, so these assignments must keep this
        // order; an xor with 0 copies the source character.
        cs[5] = (cs[3].code xor 0xd).toChar()
        cs[0] = (cs[5].code xor 0x37).toChar()
        cs[2] = (cs[3].code xor 0xb).toChar()
        cs[10] = (cs[5].code xor 0).toChar()
        cs[12] = (cs[3].code xor 0x1c).toChar()
        cs[1] = (cs[3].code xor 1).toChar()
        cs[6] = (cs[5].code xor 0x1d).toChar()
        cs[13] = (cs[6].code xor 0x45).toChar()
        cs[7] = (cs[12].code xor 0).toChar()
        cs[11] = (cs[12].code xor 0xc).toChar()
        cs[4] = (cs[5].code xor 0x31).toChar()
        cs[9] = (cs[13].code xor 0x49).toChar()
        cs[8] = (cs[5].code xor 0x4d).toChar()
        val prefix = String(cs).intern()

        val cs1 = CharArray(13)
        // Same scheme as above: every entry depends on an earlier one, starting from cs1[1].
        cs1[1] = (0xffffc551.toInt() xor 0xffffc571.toInt()).toChar()
        cs1[12] = (cs1[1].code xor 0x1d).toChar()
        cs1[11] = (cs1[12].code xor 0x4e).toChar()
        cs1[9] = (cs1[12].code xor 0x49).toChar()
        cs1[0] = (cs1[11].code xor 0x5f).toChar()
        cs1[3] = (cs1[11].code xor 7).toChar()
        cs1[6] = (cs1[12].code xor 0x54).toChar()
        cs1[2] = (cs1[11].code xor 0x12).toChar()
        cs1[4] = (cs1[0].code xor 0x58).toChar()
        cs1[7] = (cs1[6].code xor 0xb).toChar()
        cs1[10] = (cs1[7].code xor 7).toChar()
        cs1[8] = (cs1[7].code xor 0x17).toChar()
        cs1[5] = (cs1[1].code xor 0x52).toChar()
        val separator = String(cs1).intern()

        val attributesText = attributes.toString()
        val cs2 = charArrayOf((0xfffff9a7.toInt() xor 0xfffff98e.toInt()).toChar())
        // The result is prefix, text, separator, the list's own toString, then one closing
        // character.
        return prefix + text + separator + attributesText + String(cs2).intern()
    }
}
