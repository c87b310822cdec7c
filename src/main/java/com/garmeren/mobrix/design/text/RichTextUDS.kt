/*
 * Turns a plain string plus a list of RichTextAttribute entries into a styled Compose
 * AnnotatedString and renders it. RichTextBlock unpacks a RichText and hands off to
 * RichTextFromAttributes. That function locates each attribute's range with findAttributeRange,
 * resolves style attributes through resolveSpanStyle, and turns link attributes into string
 * annotations keyed by the link's tag. resolveSpanStyle keeps only styles and colors that the
 * component style lists. When the component style allows links and at least one link attribute
 * exists, ClickableText maps a tapped offset back to an annotation and calls that link's onClick;
 * otherwise plain Text is used. customActions exposes the same links as accessibility actions.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.tables.TruncationType
import com.garmeren.mobrix.design.text.RichTextAttributeType.Link
import com.garmeren.mobrix.design.text.RichTextAttributeType.Style
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.indexOfNth

/**
 * Renders a [RichText] composite with the given [componentStyle].
 * Linked spans trigger their action on click when the component style is clickable.
 */
@Composable
fun RichTextBlock(
    text: RichText,
    componentStyle: RichTextComponentStyle,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    textColor: Color? = null,
    truncationTypeRichText: TruncationType = TruncationType.None(),
    textAlign: TextAlign = TextAlign.Unspecified,
    enabled: Boolean = true,
) = RichTextFromAttributes(
    text = text.text,
    attributes = text.attributes,
    componentStyle = componentStyle,
    modifier = modifier,
    textStyle = textStyle,
    textColor = textColor,
    truncationTypeRichText = truncationTypeRichText,
    textAlign = textAlign,
    enabled = enabled
)

/**
 * Builds the annotated text in one pass over the attributes, in list order. Where ranges overlap,
 * later spans are added after earlier ones, so their properties are applied over the earlier ones.
 * The textStyle, textColor and textAlign parameters only shape the base style. They never change
 * the spans produced for attributes.
 */
@Composable
fun RichTextFromAttributes(
    text: String,
    attributes: List<com.garmeren.mobrix.design.text.RichTextAttribute>,
    componentStyle: RichTextComponentStyle,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    textColor: Color? = null,
    truncationTypeRichText: TruncationType = TruncationType.None(),
    textAlign: TextAlign = TextAlign.Unspecified,
    enabled: Boolean = true,
) {
    // Precondition: the component style must return at least one text style and one color, because
    // first() throws on an empty list. The first entries become the defaults for text outside any
    // span.
    val definedStyles = componentStyle.textStyles()
    val definedColors = componentStyle.colors()
    val defaultTextStyle = definedStyles.first()

    val defaultColor = definedColors.first()
    // Link spans take the component's own link style and color rather than anything from the
    // attribute, so every link in one block looks the same.
    val mainTextStyle = componentStyle.linkTextStyle()
    val mainTextColor = componentStyle.linkTextColor()
    val mainTextClickable = componentStyle.allowLinks

    // The whole text is appended once before any span is added. Every span and annotation is then
    // attached by index into this string, so ranges from findAttributeRange must be measured
    // against this same text.
    val builder = AnnotatedString.Builder()
    builder.append(text)
    for (attribute in attributes) {
        val type = attribute.attributeType
        val pair = findAttributeRange(text, attribute)
        // A negative start means the attribute's text was not located, so it gets neither a span
        // nor an annotation. A Link skipped here still counts in linkActions below, which is built
        // from the attribute list.
        if (pair.first < 0) continue
        val spanStyle: SpanStyle? = when (type) {
            is Style -> resolveSpanStyle(
                textStyle = type.textStyle,
                color = type.color,
                textStyles = definedStyles,
                colors = definedColors,
                enabled = enabled,
                text = text,
                name = componentStyle.name,
            )
            is Link -> {
                // When links are not allowed, a Link attribute produces no span and no annotation,
                // so its text renders as ordinary text.
                if (mainTextClickable) {
                    val style = mainTextStyle.copy(color = applyDisabledColor(mainTextColor, enabled)).toSpanStyle()
                    // The annotation's item is the link label, and that label is the value onClick
                    // later receives when this range is tapped.
                    builder.addStringAnnotation(type.tag, type.label, pair.first, pair.second)
                    style
                } else null
            }
            else -> null
        }
        // Attributes of any other type, and Style attributes whose style and color were both
        // rejected, arrive here as null and leave that range unstyled.
        if (spanStyle != null) builder.addStyle(spanStyle, pair.first, pair.second)
    }
    val annotatedString = builder.toAnnotatedString()
    // Derived from the attribute list, not from the annotations actually added. A link whose text
    // was not found still counts here.
    val linkActions = linkTypes(attributes)
    // Both conditions must hold to use ClickableText. With links disallowed, or with no Link
    // attributes at all, the plain Text branch renders the same annotated string without a tap
    // handler.
    if (mainTextClickable && linkActions.isNotEmpty()) {
        // TruncationType.End gives an ellipsis at the cut and every other type clips. The type's
        // limit is passed as maxLines in both branches.
        ClickableText(
            text = annotatedString,
            modifier = modifier,
            style = defaultTextStyle.merge(textStyle).merge(
                color = applyDisabledColor(textColor ?: defaultColor, enabled),
                textAlign = textAlign,
            ),
            overflow = if (truncationTypeRichText is TruncationType.End) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = truncationTypeRichText.limit,
            onClick = { charOffset ->
                if (enabled) {
                    // Each link type is queried with its own tag, so one tap fires every link
                    // whose tagged range covers the offset. Only the first annotation found per
                    // tag is used.
                    for (action in linkActions) {
                        // Clamping start to length - 1 keeps the query inside the text when the
                        // reported offset equals the text length. For example, with a 10-character
                        // text and offset 10 the query spans 9 to 10, so a link ending on the last
                        // character still matches.
                        val target = annotatedString
                            .getStringAnnotations(
                                tag = action.tag,
                                start = minOf(charOffset, annotatedString.length - 1),
                                end = charOffset
                            )
                            .firstOrNull()
                        // onClick receives the annotation's item, which is the label stored by
                        // addStringAnnotation above.
                        target?.let { action.onClick(it.item) }
                    }
                }
            }
        )
    } else {
        // Here the color goes through Text's own color parameter instead of being merged into the
        // style as in the clickable branch. Both branches pass it through applyDisabledColor
        // first.
        Text(
            text = annotatedString,
            modifier = modifier,
            style = defaultTextStyle.merge(textStyle),
            color = applyDisabledColor(textColor ?: defaultColor, enabled),
            maxLines = truncationTypeRichText.limit,
            textAlign = textAlign,
            overflow = if (truncationTypeRichText is TruncationType.End) TextOverflow.Ellipsis else TextOverflow.Clip
        )
    }
}

/**
 * Combines an attribute's optional style and color after each is checked against the component's
 * allowed lists. For example, a listed style with an unlisted color yields the style alone,
 * keeping the style's own color. An unlisted style with a listed color yields a color-only span.
 */
@Composable
private fun resolveSpanStyle(
    textStyle: TextStyle?,
    color: Color?,
    textStyles: List<TextStyle>,
    colors: List<Color>,
    enabled: Boolean,
    text: String,
    name: String,
): SpanStyle? {
    val resolvedStyle = resolveTextStyle(textStyle, textStyles, text, name)
    val resolvedColor = resolveColor(color, colors, text, name)
    return when {
        // Only when both survive is the resolved color, after applyDisabledColor, written over the
        // style's color.
        resolvedStyle != null && resolvedColor != null ->
            resolvedStyle.copy(color = applyDisabledColor(resolvedColor, enabled)).toSpanStyle()
        // The style is converted as is. applyDisabledColor is applied only on branches where a
        // separately resolved color exists.
        resolvedStyle != null -> resolvedStyle.toSpanStyle()
        resolvedColor != null -> SpanStyle(color = applyDisabledColor(resolvedColor, enabled))
        else -> null
    }
}

/**
 * Returns the style only if it equals one of the component's styles; membership goes through
 * equals, not identity. A null style or an unlisted one yields null, so the caller drops it.
 */
private fun resolveTextStyle(
    style: TextStyle?,
    styles: List<TextStyle>,
    text: String,
    name: String,
) : TextStyle? {
    // A missing style returns straight away, before any message is assembled.
    style ?: return null
    if (style in styles) return style
    // A diagnostic message is assembled here but not reported.
    val prefix = CharArray(24)
    prefix[21] = (0x769b xor 0x76fe).toChar()
    prefix[14] = (prefix[21].code xor 0x45).toChar()
    prefix[1] = (prefix[14].code xor 0x48).toChar()
    prefix[9] = (prefix[1].code xor 0x1b).toChar()
    prefix[10] = (prefix[14].code xor 0x54).toChar()
    prefix[6] = (prefix[10].code xor 0xc).toChar()
    prefix[5] = (prefix[9].code xor 0x16).toChar()
    prefix[12] = (prefix[10].code xor 0x18).toChar()
    prefix[22] = (prefix[12].code xor 0x4c).toChar()
    prefix[23] = (prefix[5].code xor 0x47).toChar()
    prefix[16] = (prefix[5].code xor 0xa).toChar()
    prefix[15] = (prefix[1].code xor 0xe).toChar()
    prefix[13] = (prefix[12].code xor 9).toChar()
    prefix[19] = (prefix[5].code xor 0x11).toChar()
    prefix[7] = (prefix[15].code xor 0x12).toChar()
    prefix[8] = (prefix[10].code xor 0x54).toChar()
    prefix[3] = (prefix[15].code xor 0x46).toChar()
    prefix[2] = (prefix[10].code xor 0x11).toChar()
    prefix[18] = (prefix[7].code xor 0x54).toChar()
    prefix[20] = (prefix[7].code xor 0x1c).toChar()
    prefix[0] = (prefix[13].code xor 0x31).toChar()
    prefix[11] = (prefix[23].code xor 0x5b).toChar()
    prefix[17] = (prefix[13].code xor 0x17).toChar()
    prefix[4] = (prefix[23].code xor 0x56).toChar()
    val middle = CharArray(21)
    middle[6] = (0xffff8bad.toInt() xor 0xffff8bc2.toInt()).toChar()
    middle[4] = (middle[6].code xor 0x4f).toChar()
    middle[9] = (middle[4].code xor 0x41).toChar()
    middle[2] = (middle[9].code xor 8).toChar()
    middle[14] = (middle[4].code xor 0x45).toChar()
    middle[20] = (middle[2].code xor 0x49).toChar()
    middle[19] = (middle[14].code xor 0x17).toChar()
    middle[13] = (middle[19].code xor 5).toChar()
    middle[17] = (middle[6].code xor 9).toChar()
    middle[5] = (middle[14].code xor 0xb).toChar()
    middle[18] = (middle[13].code xor 0x18).toChar()
    middle[12] = (middle[20].code xor 0x4f).toChar()
    middle[0] = (middle[9].code xor 0x43).toChar()
    middle[11] = (middle[5].code xor 2).toChar()
    middle[16] = (middle[12].code xor 0x4f).toChar()
    middle[8] = (middle[0].code xor 2).toChar()
    middle[3] = (middle[17].code xor 0x15).toChar()
    middle[7] = (middle[14].code xor 0x11).toChar()
    middle[10] = (middle[9].code xor 0xd).toChar()
    middle[15] = (middle[6].code xor 0xb).toChar()
    middle[1] = (middle[17].code xor 0x46).toChar()
    val suffix = CharArray(38)
    suffix[17] = (0x779c xor 0x77e8).toChar()
    suffix[14] = (suffix[17].code xor 0).toChar()
    suffix[20] = (suffix[14].code xor 0).toChar()
    suffix[10] = (suffix[20].code xor 1).toChar()
    suffix[34] = (suffix[14].code xor 7).toChar()
    suffix[16] = (suffix[10].code xor 0xd).toChar()
    suffix[32] = (suffix[34].code xor 0x53).toChar()
    suffix[18] = (suffix[17].code xor 0x54).toChar()
    suffix[23] = (suffix[16].code xor 0x1d).toChar()
    suffix[2] = (suffix[18].code xor 0x54).toChar()
    suffix[26] = (suffix[20].code xor 0x1d).toChar()
    suffix[25] = (suffix[16].code xor 0xf).toChar()
    suffix[0] = (suffix[23].code xor 0x49).toChar()
    suffix[8] = (suffix[25].code xor 0x11).toChar()
    suffix[7] = (suffix[14].code xor 0x11).toChar()
    suffix[28] = (suffix[10].code xor 0x19).toChar()
    suffix[21] = (suffix[26].code xor 0x10).toChar()
    suffix[5] = (suffix[0].code xor 0xc).toChar()
    suffix[30] = (suffix[10].code xor 0x17).toChar()
    suffix[33] = (suffix[23].code xor 0x10).toChar()
    suffix[19] = (suffix[25].code xor 4).toChar()
    suffix[11] = (suffix[18].code xor 0x4c).toChar()
    suffix[12] = (suffix[0].code xor 0x58).toChar()
    suffix[29] = (suffix[19].code xor 0x53).toChar()
    suffix[22] = (suffix[32].code xor 0x4c).toChar()
    suffix[27] = (suffix[28].code xor 0).toChar()
    suffix[24] = (suffix[8].code xor 0x46).toChar()
    suffix[1] = (suffix[5].code xor 0).toChar()
    suffix[13] = (suffix[1].code xor 0).toChar()
    suffix[6] = (suffix[10].code xor 0x11).toChar()
    suffix[3] = (suffix[14].code xor 0x1c).toChar()
    suffix[37] = (suffix[3].code xor 0x46).toChar()
    suffix[15] = (suffix[26].code xor 0xc).toChar()
    suffix[4] = (suffix[32].code xor 0x45).toChar()
    suffix[36] = (suffix[23].code xor 1).toChar()
    suffix[9] = (suffix[27].code xor 0xd).toChar()
    suffix[35] = (suffix[22].code xor 9).toChar()
    suffix[31] = (suffix[1].code xor 0x45).toChar()
    StringBuilder()
        .append(String(prefix).intern())
        .append(text)
        .append(String(middle).intern())
        .append(name)
        .append(String(suffix).intern())
    // An unlisted style always ends here as null, whatever the assembled text holds.
    return null
}

/**
 * Applies the same rule as resolveTextStyle, for colors: only a color equal to one in the
 * component's color list is returned. A null color or any other value yields null.
 */
private fun resolveColor(
    color: Color?,
    colors: List<Color>,
    text: String,
    name: String,
) : Color? {
    // The block runs only for a non-null color. A listed color leaves the function early through
    // the return inside it.
    color?.let {
        if (it in colors) {
            return it
        }
        // A diagnostic message is assembled here but not reported.
        val prefix = CharArray(19)
        prefix[12] = (0x798c xor 0x79fe).toChar()
        prefix[17] = (prefix[12].code xor 0x52).toChar()
        prefix[9] = (prefix[12].code xor 0x52).toChar()
        prefix[11] = (prefix[17].code xor 0x4f).toChar()
        prefix[4] = (prefix[11].code xor 0xc).toChar()
        prefix[8] = (prefix[17].code xor 0x52).toChar()
        prefix[0] = (prefix[12].code xor 0x26).toChar()
        prefix[2] = (prefix[8].code xor 0x17).toChar()
        prefix[16] = (prefix[11].code xor 0xa).toChar()
        prefix[5] = (prefix[11].code xor 0).toChar()
        prefix[1] = (prefix[4].code xor 0xb).toChar()
        prefix[6] = (prefix[17].code xor 0x4c).toChar()
        prefix[18] = (prefix[8].code xor 0x50).toChar()
        prefix[10] = (prefix[16].code xor 3).toChar()
        prefix[14] = (prefix[0].code xor 0x20).toChar()
        prefix[7] = (prefix[18].code xor 0x4d).toChar()
        prefix[15] = (prefix[12].code xor 0x1a).toChar()
        prefix[13] = (prefix[12].code xor 0x52).toChar()
        prefix[3] = (prefix[8].code xor 0x52).toChar()
        val middle = CharArray(17)
        middle[7] = (0xffffca49.toInt() xor 0xffffca25.toInt()).toChar()
        middle[13] = (middle[7].code xor 0xa).toChar()
        middle[9] = (middle[7].code xor 0x1b).toChar()
        middle[6] = (middle[13].code xor 0xa).toChar()
        middle[15] = (middle[6].code xor 0x1e).toChar()
        middle[12] = (middle[13].code xor 0x46).toChar()
        middle[3] = (middle[9].code xor 4).toChar()
        middle[4] = (middle[12].code xor 0).toChar()
        middle[5] = (middle[4].code xor 0x41).toChar()
        middle[0] = (middle[12].code xor 2).toChar()
        middle[8] = (middle[5].code xor 0xe).toChar()
        middle[11] = (middle[15].code xor 0x16).toChar()
        middle[1] = (middle[7].code xor 0x4c).toChar()
        middle[2] = (middle[15].code xor 0x1b).toChar()
        middle[14] = (middle[6].code xor 3).toChar()
        middle[10] = (middle[12].code xor 0x45).toChar()
        middle[16] = (middle[4].code xor 0).toChar()
        val suffix = CharArray(33)
        suffix[28] = (0xfffff479.toInt() xor 0xfffff40c.toInt()).toChar()
        suffix[12] = (suffix[28].code xor 1).toChar()
        suffix[16] = (suffix[28].code xor 0x19).toChar()
        suffix[25] = (suffix[12].code xor 0x16).toChar()
        suffix[19] = (suffix[12].code xor 0x54).toChar()
        suffix[29] = (suffix[25].code xor 0x11).toChar()
        suffix[3] = (suffix[29].code xor 0x1b).toChar()
        suffix[13] = (suffix[28].code xor 0x55).toChar()
        suffix[32] = (suffix[3].code xor 0x46).toChar()
        suffix[7] = (suffix[19].code xor 0x45).toChar()
        suffix[20] = (suffix[28].code xor 2).toChar()
        suffix[31] = (suffix[7].code xor 1).toChar()
        suffix[2] = (suffix[25].code xor 0x16).toChar()
        suffix[15] = (suffix[31].code xor 0xb).toChar()
        suffix[22] = (suffix[28].code xor 0x19).toChar()
        suffix[26] = (suffix[28].code xor 0x10).toChar()
        suffix[11] = (suffix[28].code xor 0x19).toChar()
        suffix[8] = (suffix[22].code xor 0xa).toChar()
        suffix[21] = (suffix[8].code xor 0xf).toChar()
        suffix[18] = (suffix[22].code xor 0x1e).toChar()
        suffix[30] = (suffix[28].code xor 0x10).toChar()
        suffix[5] = (suffix[2].code xor 0x54).toChar()
        suffix[9] = (suffix[2].code xor 0x15).toChar()
        suffix[6] = (suffix[28].code xor 0x11).toChar()
        suffix[14] = (suffix[22].code xor 0xf).toChar()
        suffix[27] = (suffix[9].code xor 0x41).toChar()
        suffix[4] = (suffix[12].code xor 0x11).toChar()
        suffix[10] = (suffix[2].code xor 1).toChar()
        suffix[17] = (suffix[18].code xor 0x1d).toChar()
        suffix[0] = (suffix[15].code xor 0x43).toChar()
        suffix[23] = (suffix[31].code xor 8).toChar()
        suffix[1] = (suffix[0].code xor 0xc).toChar()
        suffix[24] = (suffix[22].code xor 0x4c).toChar()
        StringBuilder()
            .append(String(prefix).intern())
            .append(text)
            .append(String(middle).intern())
            .append(name)
            .append(String(suffix).intern())
    }
    // Reached both for a null color and for a color that is not in the list.
    return null
}

/**
 * Collects every attribute whose range covers the index, using the same findAttributeRange as
 * rendering. The end bound is inclusive here: for a range from 4 to 7, index 7 also matches. An
 * attribute with a negative start never matches.
 */
fun attributesAt(text: RichText, index: Int): List<RichTextAttribute> {
    val out = mutableListOf<RichTextAttribute>()
    for (attribute in text.attributes) {
        val pair = findAttributeRange(text.text, attribute)
        if (pair.first >= 0 && pair.first <= index && index <= pair.second) {
            out.add(attribute)
        }
    }
    return out
}

/**
 * Keeps only Link types, in the order their attributes appear. A list without links gives an empty
 * result, which sends RichTextFromAttributes to the plain Text branch.
 */
fun linkTypes(attributes: List<RichTextAttribute>): List<Link> = attributes.map { it.attributeType }.filterIsInstance<Link>()

/**
 * Applies the same filtering for Style types, keeping attribute order.
 */
fun styleTypes(attributes: List<RichTextAttribute>): List<Style> = attributes.map { it.attributeType }.filterIsInstance<Style>()

/**
 * When the attribute's enabled flag is set, the range is the whole text, from 0 to text.length,
 * whatever the attribute's own text is. Otherwise the start is the position indexOfNth reports for
 * attribute.text with the given amount, and the range spans that text's length.
 */
private fun findAttributeRange(text: String, attribute: RichTextAttribute): Range {
    val start: Int
    val end: Int
    if (attribute.enabled) {
        start = 0
        end = text.length
    } else {
        start = text.indexOfNth(attribute.text, attribute.amount)
        // For example, a start of 6 with a 4-character attribute text gives 6 to 10, end exclusive
        // as the AnnotatedString calls use it. A negative start still yields an end of start +
        // length, so callers test the start, never the end, to detect a miss.
        end = start + attribute.text.length
    }
    return Range(start, end)
}

/**
 * Delegates to the list overload, so the actions follow the order of the link attributes.
 */
fun RichText.customActions(): List<CustomAccessibilityAction> {
    return attributes.customActions()
}

/**
 * Each action calls the link's onClick with its label, the same value a tap passes through the
 * annotation, and returns true to report the action as handled. Unlike the tap path, an action is
 * built for every Link attribute, whether or not its text was found or the component allows links.
 */
fun List<RichTextAttribute>.customActions(): List<CustomAccessibilityAction> {
    return linkTypes(this).map { action ->
        CustomAccessibilityAction(
            label = action.label,
            action = {
                action.onClick(action.label)
                true
            }
        )
    }
}

/**
 * Builds a sample with three attributes: an accent color on a fragment with amount 1, an emphasis
 * text style, and a link whose onClick opens the received value through the URI handler. Every
 * string comes from a decodeChars helper called with an integer computed inline, and each result
 * is interned.
 */
@Composable
private fun RichTextExample() {
    val uri = LocalUriHandler.current
    // Uses the first declared RichTextComponentStyle entry, so that entry's allowLinks decides
    // whether the link is tappable. The accent color and emphasis style only show if that entry's
    // colors() and textStyles() contain them, since resolveSpanStyle rejects any other values.
    val componentStyle = RichTextComponentStyle.entries.first()
    val attributes = listOf(
        RichTextAttribute(
            attributeType = Style(color = UnifiedDesignSystemTheme.colors.accent),
            text = String(decodeChars2((0x72e7d545 xor 0x47aaec7) - 37)).intern(),
            amount = 1,
        ),
        RichTextAttribute(
            attributeType = Style(textStyle = UnifiedDesignSystemTheme.typography.emphasis),
            text = String(decodeChars11(197450703 - -690443830 + 31)).intern(),
        ),
        RichTextAttribute(
            attributeType = Link(label = String(decodeChars8(1911577896 - 778026042 + 14)).intern(), { uri.openUri(it) }),
            text = String(decodeChars3(1308927536 + 706843124 + 9)).intern(),
        )
    )
    // The positional call supplies text, attributes and component style, so every optional
    // parameter keeps its default, including enabled = true and no truncation.
    RichTextFromAttributes(
        String(decodeChars14((24 - 584962612) xor 0xf7460f73.toInt())).intern(),
        attributes,
        componentStyle
    )
}

/**
 * Renders the example inside designSystemTheme for the IDE preview, with a background drawn behind
 * it.
 */
@Composable
@Preview(showBackground = true)
fun RichTextPreview() {
    designSystemTheme {
        RichTextExample()
    }
}

/**
 * Fills a three-character array. One slot is the argument XOR a constant, and each other slot is
 * an already filled slot XOR a small constant. Every character therefore depends on the argument,
 * and the result matches the intended text only for the value the caller passes.
 */
private fun decodeChars2(`in`: Int): CharArray {
    val chars = CharArray(3)
    chars[2] = (0x7b2e xor `in`).toChar()
    chars[0] = (chars[2].code xor 0x53).toChar()
    chars[1] = (chars[2].code xor 0x1a).toChar()
    return chars
}

/**
 * Uses the same scheme over 15 characters: slot 12 is seeded from the argument and the rest are
 * chained from slots already set.
 */
private fun decodeChars3(`in`: Int): CharArray {
    val chars = CharArray(15)
    chars[12] = (0x3843 xor `in`).toChar()
    chars[0] = (chars[12].code xor 0xd).toChar()
    chars[10] = (chars[12].code xor 0x2).toChar()
    chars[7] = (chars[12].code xor 0x2).toChar()
    chars[11] = (chars[0].code xor 0xa).toChar()
    chars[13] = (chars[0].code xor 0x8).toChar()
    chars[8] = (chars[10].code xor 0x9).toChar()
    chars[6] = (chars[7].code xor 0xe).toChar()
    chars[5] = (chars[12].code xor 0xf).toChar()
    chars[1] = (chars[0].code xor 0xf).toChar()
    chars[9] = (chars[8].code xor 0x45).toChar()
    chars[2] = (chars[11].code xor 0x0).toChar()
    chars[4] = (chars[5].code xor 0xa).toChar()
    chars[3] = (chars[9].code xor 0x43).toChar()
    chars[14] = (chars[4].code xor 0x45).toChar()
    return chars
}

/**
 * Uses the same scheme over 23 characters, seeded at slot 14. The constant is sign-extended, but
 * toChar keeps only the low 16 bits of each XOR, so just those bits matter.
 */
private fun decodeChars8(`in`: Int): CharArray {
    val chars = CharArray(23)
    chars[14] = (0xffffa093.toInt() xor `in`).toChar()
    chars[1] = (chars[14].code xor 0x1b).toChar()
    chars[15] = (chars[14].code xor 0x8).toChar()
    chars[11] = (chars[1].code xor 0x5a).toChar()
    chars[16] = (chars[14].code xor 0x3).toChar()
    chars[20] = (chars[14].code xor 0x0).toChar()
    chars[2] = (chars[11].code xor 0x5a).toChar()
    chars[22] = (chars[11].code xor 0x1).toChar()
    chars[21] = (chars[20].code xor 0x2).toChar()
    chars[13] = (chars[21].code xor 0x2).toChar()
    chars[8] = (chars[21].code xor 0x1a).toChar()
    chars[3] = (chars[21].code xor 0x1d).toChar()
    chars[9] = (chars[15].code xor 0x10).toChar()
    chars[4] = (chars[2].code xor 0x7).toChar()
    chars[0] = (chars[15].code xor 0xf).toChar()
    chars[18] = (chars[20].code xor 0x41).toChar()
    chars[6] = (chars[1].code xor 0x5b).toChar()
    chars[10] = (chars[0].code xor 0x1f).toChar()
    chars[19] = (chars[21].code xor 0xe).toChar()
    chars[5] = (chars[19].code xor 0x59).toChar()
    chars[12] = (chars[16].code xor 0xb).toChar()
    chars[7] = (chars[15].code xor 0x48).toChar()
    chars[17] = (chars[5].code xor 0x5f).toChar()
    return chars
}

/**
 * Uses the same scheme over 9 characters, seeded at slot 7.
 */
private fun decodeChars11(`in`: Int): CharArray {
    val chars = CharArray(9)
    chars[7] = (0x3241 xor `in`).toChar()
    chars[5] = (chars[7].code xor 0xc).toChar()
    chars[2] = (chars[5].code xor 0x6).toChar()
    chars[4] = (chars[7].code xor 0x9).toChar()
    chars[0] = (chars[5].code xor 0x1d).toChar()
    chars[1] = (chars[7].code xor 0x12).toChar()
    chars[8] = (chars[4].code xor 0x1f).toChar()
    chars[6] = (chars[7].code xor 0xb).toChar()
    chars[3] = (chars[7].code xor 0x45).toChar()
    return chars
}

/**
 * Uses the same scheme over 61 characters, seeded at slot 1. Each assignment reads only slots
 * filled earlier in this sequence, so the order of the lines must be kept.
 */
private fun decodeChars14(`in`: Int): CharArray {
    val chars = CharArray(61)
    chars[1] = (0x22ff xor `in`).toChar()
    chars[39] = (chars[1].code xor 0x1f).toChar()
    chars[42] = (chars[1].code xor 0x0).toChar()
    chars[51] = (chars[39].code xor 0x16).toChar()
    chars[27] = (chars[1].code xor 0x48).toChar()
    chars[56] = (chars[1].code xor 0x4).toChar()
    chars[57] = (chars[42].code xor 0x1).toChar()
    chars[38] = (chars[51].code xor 0x41).toChar()
    chars[22] = (chars[51].code xor 0x12).toChar()
    chars[49] = (chars[27].code xor 0x43).toChar()
    chars[6] = (chars[42].code xor 0x1b).toChar()
    chars[3] = (chars[1].code xor 0x1b).toChar()
    chars[15] = (chars[57].code xor 0x49).toChar()
    chars[0] = (chars[6].code xor 0x27).toChar()
    chars[59] = (chars[6].code xor 0x18).toChar()
    chars[34] = (chars[51].code xor 0xd).toChar()
    chars[24] = (chars[56].code xor 0x18).toChar()
    chars[20] = (chars[57].code xor 0x49).toChar()
    chars[37] = (chars[34].code xor 0xb).toChar()
    chars[31] = (chars[39].code xor 0x12).toChar()
    chars[9] = (chars[1].code xor 0x11).toChar()
    chars[36] = (chars[22].code xor 0x1d).toChar()
    chars[19] = (chars[24].code xor 0x0).toChar()
    chars[11] = (chars[39].code xor 0x3).toChar()
    chars[10] = (chars[34].code xor 0x4c).toChar()
    chars[47] = (chars[10].code xor 0x4c).toChar()
    chars[50] = (chars[56].code xor 0x7).toChar()
    chars[60] = (chars[42].code xor 0x46).toChar()
    chars[7] = (chars[10].code xor 0x0).toChar()
    chars[44] = (chars[7].code xor 0x41).toChar()
    chars[43] = (chars[9].code xor 0x59).toChar()
    chars[17] = (chars[36].code xor 0x6).toChar()
    chars[2] = (chars[27].code xor 0x49).toChar()
    chars[30] = (chars[50].code xor 0x5).toChar()
    chars[55] = (chars[31].code xor 0x45).toChar()
    chars[53] = (chars[55].code xor 0x4c).toChar()
    chars[29] = (chars[24].code xor 0x1d).toChar()
    chars[48] = (chars[59].code xor 0x2).toChar()
    chars[46] = (chars[6].code xor 0x10).toChar()
    chars[33] = (chars[49].code xor 0x43).toChar()
    chars[13] = (chars[39].code xor 0xf).toChar()
    chars[41] = (chars[48].code xor 0x1d).toChar()
    chars[28] = (chars[33].code xor 0x4c).toChar()
    chars[21] = (chars[13].code xor 0x11).toChar()
    chars[18] = (chars[43].code xor 0x41).toChar()
    chars[4] = (chars[19].code xor 0x54).toChar()
    chars[12] = (chars[57].code xor 0xc).toChar()
    chars[14] = (chars[57].code xor 0x1d).toChar()
    chars[45] = (chars[2].code xor 0x49).toChar()
    chars[16] = (chars[9].code xor 0xd).toChar()
    chars[26] = (chars[3].code xor 0x1c).toChar()
    chars[8] = (chars[41].code xor 0x19).toChar()
    chars[32] = (chars[42].code xor 0x1b).toChar()
    chars[5] = (chars[59].code xor 0x2).toChar()
    chars[35] = (chars[19].code xor 0x1b).toChar()
    chars[52] = (chars[60].code xor 0x4c).toChar()
    chars[40] = (chars[7].code xor 0x49).toChar()
    chars[25] = (chars[16].code xor 0x3).toChar()
    chars[54] = (chars[50].code xor 0xe).toChar()
    chars[58] = (chars[7].code xor 0x4e).toChar()
    chars[23] = (chars[17].code xor 0x48).toChar()
    return chars
}
