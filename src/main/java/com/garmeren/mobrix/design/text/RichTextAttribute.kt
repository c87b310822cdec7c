package com.garmeren.mobrix.design.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * An attribute of a [RichText]: [attributeType] applies to the [amount]-th occurrence (counted
 * from zero) of [text] in the string, or to the whole string when [enabled] is set.
 */
data class RichTextAttribute(
    val attributeType: RichTextAttributeType,
    val text: String = "",
    val amount: Int = 0,
    val enabled: Boolean = false,
)

/**
 * What an attribute does to its part of the text: draw it in another style or colour, or make it
 * a link.
 */
sealed interface RichTextAttributeType {

    data class Style(
        val textStyle: TextStyle? = null,
        val color: Color? = null,
    ) : RichTextAttributeType

    /** A link; a tap calls [onClick] with the [label]. */
    data class Link(
        val label: String,
        val onClick: (String) -> Unit,
        val tag: String = "link",
    ) : RichTextAttributeType
}

/** Start (inclusive) and end (exclusive) of an attribute in its text. */
internal typealias Range = Pair<Int, Int>
