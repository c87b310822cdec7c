package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize

/**
 * Renders a row with an optional leading icon and a plain trailing value label.
 */
@Composable
private fun IconLabelValueListItem(
    icon: Int?,
    label: String,
    valueText: String,
    showDivider: Boolean
) {
    ListCellUDSLocalized(
        label = createStyledLabel(label),
        leading = icon?.let {
            // The icon gets a null content description, so it is decorative for accessibility. A
            // null icon leaves the leading slot empty.
            ListCellUDSLeading.Icon(painterResource(it), null)
        } ?: ListCellUDSLeading.None,
        trailing = ListCellUDSTrailing.Label(valueText),
        showDivider = showDivider
    )
}

@Composable
private fun CaptionLabelValueSmallButtonListItem(
    caption: String,
    valueText: String,
    showDivider: Boolean,
    buttonText: String,
    onClick: (() -> Unit)? = null
) {

    // The row and its small button receive the same callback, so tapping either runs the same
    // action.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = caption,
            label = valueText
        ),
        leading = ListCellUDSLeading.None,
        trailing = ListCellUDSTrailing.ButtonSmall(
            label = buttonText,
            colors = smallButtonColors(),
            onClick = onClick
        ),
        onClick = onClick,
        showDivider = showDivider
    )
}

/**
 * The label colour defaults to the theme's label colour, so callers override it only for
 * highlighted labels.
 */
@Composable
fun LabelClickableTextListItem(
    labelText: String,
    labelColor: Color = UnifiedDesignSystemTheme.colors.labelText(),
    valueText: String,
    showDivider: Boolean,
    onLabelClick: (() -> Unit)? = null
) {

    // The row itself gets no click handler; only the trailing text reacts to taps.
    ListCellUDSLocalized(
        label = createStyledLabel(labelText, labelColor),
        leading = ListCellUDSLeading.None,
        trailing = ListCellUDSTrailing.ClickableText(
            label = valueText,
            onClick = { onLabelClick?.invoke() },
        ),
        showDivider = showDivider,
    )
}


@Composable
private fun LabelLinkListItem(
    label: String,
    valueText: String,
    showDivider: Boolean,
    onClick: (() -> Unit)? = null
) {
    // Theme values are read here because they are only available inside composition.
    val valueTypography = UnifiedDesignSystemTheme.typography.linkValue()
    val valueColor = UnifiedDesignSystemTheme.colors.linkText()

    ListCellUDSLocalized(
        label = createStyledLabel(label),
        leading = ListCellUDSLeading.None,

        trailing = ListCellUDSTrailingLabelStyled(
            label = valueText,
            labelTypography = valueTypography,
            labelColor = valueColor
        ),
        showDivider = showDivider,

        onClick = onClick
    )
}


/**
 * Each entry sets only the fields its row type reads, e.g. the small-button entry has a caption
 * but no secondary text. Text comes from character-array helpers and is interned, so equal strings
 * share one instance.
 */
private val sectionItems = listOf(
    SectionListItemData(
        primaryText = String(plainLabelChars((0x3af61aae xor 0x4b9487cf) - 49)).intern(),
        secondaryText = String(plainValueChars((24 - 548973002) xor 0xe36d3372.toInt())).intern()
    ),
    SectionListItemData(
        primaryText = String(unselectedLabelChars(1891558747 - 840687592 - 84)).intern(),
        secondaryText = String(unselectedValueChars((-5 - 1134064980) xor 0xe16b7a97.toInt())).intern(),
        selected = false
    ),
    SectionListItemData(
        titleRes = R.string.payment_detail_label_message_for_me,
        secondaryText = String(messageValueChars((0x5a14c38f xor 0xdebf4a6) - 80)).intern()
    ),
    SectionListItemData(
        primaryText = String(pickerLabelChars(1093422309 + 596414304 - 41)).intern(),
        secondaryText = String(pickerValueChars((-122 - 585123773) xor 0xa1bad123.toInt())).intern(),
        type = ListItemType.LabelValueWithPicker
    ),
    SectionListItemData(
        iconRes = R.drawable.ui_ic_edit,
        primaryText = String(editLabelChars(1364030869 + 110717906 - 74)).intern(),
        secondaryText = String(editValueChars((-110 - 213572691) xor 0xd2dbbb12.toInt())).intern(),
        type = ListItemType.LabelValueWithIcon
    ),
    SectionListItemData(
        primaryText = String(smallButtonLabelChars((46 - 1745453082) xor 0xa3458004.toInt())).intern(),
        caption = String(smallButtonCaptionChars(1391793523 - 720884657 - 106)).intern(),
        type = ListItemType.LabelSmallButton
    ),
    SectionListItemData(
        primaryText = String(topButtonLabelChars(252356517 - -918974951 - 110)).intern(),
        secondaryText = String(topButtonValueChars(1099366455 + 895788479 + 63)).intern(),
        caption = String(topButtonCaptionChars(1636992522 - 24366372 + 43)).intern(),
        type = ListItemType.LabelCaptionTopSmallButton
    ),
    SectionListItemData(
        primaryText = String(linkLabelChars(987557460 + 384290379 - 1)).intern(),
        secondaryText = String(linkValueChars(1323027771 - 148338062 - 80)).intern(),
        type = ListItemType.LabelLink
    ),
    SectionListItemData(
        primaryText = String(pillLabelChars((52 - 769952649) xor 0xfa8cd634.toInt())).intern(),
        secondaryText = String(pillValueChars(1876138537 - -122215063 + 93)).intern(),
        type = ListItemType.LabelPill
    ),
    SectionListItemData(
        iconRes = R.drawable.ui_ic_logo_symbol_black,
        primaryText = String(logoLabelChars((56 - 1354919135) xor 0xb260804c.toInt())).intern(),
        secondaryText = String(logoValueChars((0x5f545558 xor 0x2a4892c6) + 86)).intern(),
        type = ListItemType.IconLabelValue
    ),
)

@Composable
fun ListItemSection(
    modifier: Modifier = Modifier,
    useWidget: Boolean = true,
    headerTitleText: String? = null,
    headerSize: ListSubHeaderSize = ListSubHeaderSize.Large,
    // defines data for each list item in the section
    itemList: List<SectionListItemData>,
    paddingBottom: Dp = 0.dp,
    insertSeparator: Boolean = false,
    showDividerAfterLastItem: Boolean = !useWidget
) {
    // The flag decides whether the section draws its own title. Separators are always dropped when
    // a widget wraps the content.
    val sectionContent: @Composable (Boolean) -> Unit = { showHeader ->
        listItemSection(
            modifier = modifier,
            headerTitle = if (showHeader) headerTitleText else null,
            size = headerSize,
            list = itemList,
            paddingBottom = paddingBottom,
            insertSeparator = if (useWidget) false else insertSeparator,
            showDividerAfterLastItem = showDividerAfterLastItem
        )
    }
    when (useWidget) {
        // Without a widget, the section draws its own title.
        false -> sectionContent(true).also { return }
        // With a title, HeaderWidget renders it, so the inner section gets false and the title is
        // not shown twice. Large maps to Large and every other size to Default.
        true -> when (headerTitleText) {
            null -> {
                WidgetUDSCard {
                    sectionContent(false)
                }
            }
            else -> HeaderWidget(
                title = headerTitleText,
                impact = if (headerSize == ListSubHeaderSize.Large) WidgetHeaderSize.Large else WidgetHeaderSize.Default
            ) {
                sectionContent(false)
            }
        }
    }
}

/**
 * Builds a 97-slot table from seed. Every entry is the first one XORed with a fixed constant, so
 * each slot equals some constant XOR the low 16 bits of seed. Two seeds that differ by x give
 * tables that differ by x in every slot.
 */
private fun buildLongCharTable(seed: Int): CharArray {
    val t = CharArray(97)
    // Only the low 16 bits of the Int survive toChar(), so seed bits above 15 never affect the
    // table.
    t[68] = (-0x5432 xor seed).toChar()
    // Every constant in this chain is below 0x80 and only flips bits 0–6. Bits 7–15 of each slot
    // therefore match t[68].
    t[20] = (t[68].code xor 0x39).toChar()
    t[27] = (t[68].code xor 0x67).toChar()
    t[42] = (t[20].code xor 0x1e).toChar()
    t[5] = (t[27].code xor 0x4b).toChar()
    t[30] = (t[5].code xor 0x08).toChar()
    t[3] = (t[20].code xor 0x5e).toChar()
    t[0] = (t[68].code xor 0x2a).toChar()
    t[78] = (t[27].code xor 0x67).toChar()
    t[93] = (t[78].code xor 0x7b).toChar()
    // XOR with 0x00 copies t[3] unchanged, so t[16] always equals t[3].
    t[16] = (t[3].code xor 0x00).toChar()
    t[66] = (t[93].code xor 0x41).toChar()
    t[75] = (t[42].code xor 0x07).toChar()
    t[86] = (t[3].code xor 0x47).toChar()
    t[56] = (t[42].code xor 0x0f).toChar()
    t[45] = (t[20].code xor 0x5e).toChar()
    t[43] = (t[93].code xor 0x46).toChar()
    t[11] = (t[30].code xor 0x43).toChar()
    t[15] = (t[56].code xor 0x1b).toChar()
    t[90] = (t[3].code xor 0x45).toChar()
    t[1] = (t[30].code xor 0x02).toChar()
    t[63] = (t[27].code xor 0x5a).toChar()
    t[23] = (t[78].code xor 0x28).toChar()
    t[91] = (t[11].code xor 0x5a).toChar()
    t[28] = (t[0].code xor 0x00).toChar()
    t[13] = (t[16].code xor 0x4c).toChar()
    t[62] = (t[91].code xor 0x0c).toChar()
    t[83] = (t[16].code xor 0x4b).toChar()
    t[88] = (t[93].code xor 0x5c).toChar()
    t[96] = (t[5].code xor 0x4c).toChar()
    t[21] = (t[45].code xor 0x41).toChar()
    t[40] = (t[43].code xor 0x1a).toChar()
    t[9] = (t[63].code xor 0x00).toChar()
    t[81] = (t[5].code xor 0x08).toChar()
    t[59] = (t[88].code xor 0x0b).toChar()
    t[80] = (t[66].code xor 0x16).toChar()
    t[31] = (t[40].code xor 0x03).toChar()
    t[19] = (t[42].code xor 0x03).toChar()
    t[85] = (t[56].code xor 0x15).toChar()
    t[76] = (t[42].code xor 0x1d).toChar()
    t[38] = (t[85].code xor 0x04).toChar()
    t[14] = (t[63].code xor 0x17).toChar()
    t[18] = (t[31].code xor 0x02).toChar()
    t[54] = (t[90].code xor 0x08).toChar()
    t[8] = (t[20].code xor 0x19).toChar()
    t[70] = (t[93].code xor 0x57).toChar()
    t[77] = (t[42].code xor 0x1a).toChar()
    t[87] = (t[88].code xor 0x01).toChar()
    t[79] = (t[88].code xor 0x1a).toChar()
    t[24] = (t[18].code xor 0x0d).toChar()
    t[95] = (t[30].code xor 0x5f).toChar()
    t[46] = (t[63].code xor 0x38).toChar()
    t[34] = (t[80].code xor 0x4b).toChar()
    t[25] = (t[80].code xor 0x09).toChar()
    t[35] = (t[59].code xor 0x06).toChar()
    t[48] = (t[42].code xor 0x0c).toChar()
    t[39] = (t[9].code xor 0x1b).toChar()
    t[52] = (t[18].code xor 0x03).toChar()
    t[22] = (t[83].code xor 0x16).toChar()
    t[64] = (t[52].code xor 0x20).toChar()
    t[65] = (t[77].code xor 0x1d).toChar()
    t[71] = (t[65].code xor 0x04).toChar()
    t[49] = (t[62].code xor 0x1d).toChar()
    t[32] = (t[23].code xor 0x0e).toChar()
    t[26] = (t[85].code xor 0x11).toChar()
    t[61] = (t[77].code xor 0x11).toChar()
    t[6] = (t[26].code xor 0x0b).toChar()
    t[17] = (t[8].code xor 0x0a).toChar()
    t[67] = (t[9].code xor 0x00).toChar()
    t[94] = (t[35].code xor 0x57).toChar()
    t[36] = (t[21].code xor 0x00).toChar()
    t[58] = (t[78].code xor 0x25).toChar()
    t[89] = (t[46].code xor 0x62).toChar()
    t[50] = (t[15].code xor 0x16).toChar()
    t[51] = (t[48].code xor 0x21).toChar()
    t[60] = (t[24].code xor 0x36).toChar()
    t[44] = (t[45].code xor 0x5d).toChar()
    t[57] = (t[32].code xor 0x0d).toChar()
    t[82] = (t[18].code xor 0x3c).toChar()
    t[10] = (t[40].code xor 0x17).toChar()
    t[29] = (t[77].code xor 0x1b).toChar()
    t[12] = (t[11].code xor 0x5c).toChar()
    t[72] = (t[76].code xor 0x53).toChar()
    t[69] = (t[93].code xor 0x46).toChar()
    t[33] = (t[66].code xor 0x1d).toChar()
    t[92] = (t[88].code xor 0x54).toChar()
    t[4] = (t[72].code xor 0x5a).toChar()
    t[73] = (t[35].code xor 0x4b).toChar()
    t[2] = (t[5].code xor 0x08).toChar()
    t[47] = (t[38].code xor 0x11).toChar()
    t[55] = (t[15].code xor 0x11).toChar()
    t[41] = (t[90].code xor 0x0e).toChar()
    t[7] = (t[76].code xor 0x07).toChar()
    t[37] = (t[14].code xor 0x0e).toChar()
    t[84] = (t[46].code xor 0x2f).toChar()
    t[53] = (t[82].code xor 0x3a).toChar()
    t[74] = (t[13].code xor 0x2e).toChar()
    // The array is built fresh on each call, so callers may change it without affecting later
    // calls.
    return t
}

/**
 * Builds a 9-slot table from seed. Each of the nine slots is written exactly once, and each
 * depends only on slots written above it.
 */
private fun buildShortCharTable(seed: Int): CharArray {
    val t = CharArray(9)
    // toChar() keeps the low 16 bits, so the table depends only on seed's low 16 bits.
    t[3] = (0x36ac xor seed).toChar()
    // The constants here are at most 0x5e. Every slot keeps bits 7–15 of t[3].
    t[1] = (t[3].code xor 0x14).toChar()
    t[7] = (t[1].code xor 0x53).toChar()
    t[2] = (t[7].code xor 0x5e).toChar()
    t[4] = (t[1].code xor 0x04).toChar()
    t[8] = (t[7].code xor 0x03).toChar()
    t[6] = (t[8].code xor 0x02).toChar()
    t[0] = (t[1].code xor 0x17).toChar()
    t[5] = (t[6].code xor 0x13).toChar()
    return t
}

/**
 * Builds a 93-slot table from seed the same way: a root slot, then a chain of XORs with fixed
 * constants, each reading a slot set earlier.
 */
private fun buildMediumCharTable(seed: Int): CharArray {
    val t = CharArray(93)
    // The root takes the low 16 bits of 0xe3f XOR seed. All later constants are below 0x80, so
    // bits 7–15 match this slot throughout the table.
    t[16] = (0xe3f xor seed).toChar()
    t[32] = (t[16].code xor 0x41).toChar()
    t[10] = (t[16].code xor 0x57).toChar()
    t[27] = (t[32].code xor 0x41).toChar()
    t[2] = (t[32].code xor 0x02).toChar()
    t[80] = (t[32].code xor 0x0c).toChar()
    t[25] = (t[27].code xor 0x42).toChar()
    t[73] = (t[2].code xor 0x19).toChar()
    t[40] = (t[16].code xor 0x40).toChar()
    t[43] = (t[25].code xor 0x18).toChar()
    t[51] = (t[2].code xor 0x0c).toChar()
    t[62] = (t[25].code xor 0x1f).toChar()
    t[64] = (t[10].code xor 0x30).toChar()
    t[22] = (t[10].code xor 0x0a).toChar()
    t[78] = (t[64].code xor 0x1a).toChar()
    t[66] = (t[64].code xor 0x2c).toChar()
    // XOR with 0x00 makes t[9] a copy of t[43]. t[45], t[44] and t[75] are likewise copies of
    // their sources.
    t[9] = (t[43].code xor 0x00).toChar()
    t[56] = (t[66].code xor 0x04).toChar()
    t[45] = (t[27].code xor 0x00).toChar()
    t[74] = (t[56].code xor 0x28).toChar()
    t[67] = (t[45].code xor 0x43).toChar()
    t[5] = (t[74].code xor 0x2c).toChar()
    t[46] = (t[62].code xor 0x3a).toChar()
    t[49] = (t[25].code xor 0x02).toChar()
    t[87] = (t[16].code xor 0x5a).toChar()
    t[63] = (t[78].code xor 0x27).toChar()
    t[44] = (t[62].code xor 0x00).toChar()
    t[18] = (t[43].code xor 0x1b).toChar()
    t[90] = (t[16].code xor 0x18).toChar()
    t[75] = (t[73].code xor 0x00).toChar()
    t[86] = (t[63].code xor 0x1f).toChar()
    t[39] = (t[10].code xor 0x16).toChar()
    t[83] = (t[67].code xor 0x02).toChar()
    t[50] = (t[46].code xor 0x05).toChar()
    t[47] = (t[74].code xor 0x2a).toChar()
    t[42] = (t[47].code xor 0x0d).toChar()
    t[0] = (t[64].code xor 0x2a).toChar()
    t[12] = (t[86].code xor 0x19).toChar()
    t[61] = (t[80].code xor 0x0a).toChar()
    t[23] = (t[63].code xor 0x15).toChar()
    t[37] = (t[62].code xor 0x1e).toChar()
    t[89] = (t[51].code xor 0x53).toChar()
    t[65] = (t[44].code xor 0x07).toChar()
    t[38] = (t[5].code xor 0x15).toChar()
    t[54] = (t[45].code xor 0x42).toChar()
    t[20] = (t[27].code xor 0x5e).toChar()
    t[70] = (t[90].code xor 0x7a).toChar()
    t[35] = (t[74].code xor 0x2a).toChar()
    t[8] = (t[46].code xor 0x20).toChar()
    t[53] = (t[86].code xor 0x0e).toChar()
    t[79] = (t[23].code xor 0x04).toChar()
    t[84] = (t[79].code xor 0x0b).toChar()
    t[68] = (t[47].code xor 0x43).toChar()
    t[92] = (t[86].code xor 0x42).toChar()
    t[24] = (t[66].code xor 0x07).toChar()
    t[71] = (t[50].code xor 0x25).toChar()
    t[4] = (t[12].code xor 0x08).toChar()
    t[28] = (t[9].code xor 0x17).toChar()
    t[91] = (t[5].code xor 0x55).toChar()
    t[34] = (t[8].code xor 0x47).toChar()
    t[52] = (t[86].code xor 0x09).toChar()
    t[48] = (t[44].code xor 0x1c).toChar()
    t[6] = (t[63].code xor 0x1a).toChar()
    t[59] = (t[18].code xor 0x0a).toChar()
    t[69] = (t[34].code xor 0x06).toChar()
    t[41] = (t[2].code xor 0x08).toChar()
    t[85] = (t[6].code xor 0x40).toChar()
    t[33] = (t[54].code xor 0x02).toChar()
    t[13] = (t[49].code xor 0x0c).toChar()
    t[21] = (t[80].code xor 0x0c).toChar()
    t[31] = (t[12].code xor 0x1f).toChar()
    t[60] = (t[28].code xor 0x2f).toChar()
    t[88] = (t[37].code xor 0x57).toChar()
    t[14] = (t[70].code xor 0x2f).toChar()
    t[81] = (t[14].code xor 0x17).toChar()
    t[3] = (t[68].code xor 0x0e).toChar()
    t[82] = (t[69].code xor 0x41).toChar()
    t[57] = (t[59].code xor 0x09).toChar()
    t[11] = (t[31].code xor 0x43).toChar()
    t[7] = (t[33].code xor 0x1a).toChar()
    t[30] = (t[53].code xor 0x08).toChar()
    t[55] = (t[59].code xor 0x33).toChar()
    t[15] = (t[20].code xor 0x0a).toChar()
    t[76] = (t[68].code xor 0x45).toChar()
    t[77] = (t[73].code xor 0x19).toChar()
    t[58] = (t[47].code xor 0x16).toChar()
    t[26] = (t[22].code xor 0x16).toChar()
    t[1] = (t[33].code xor 0x01).toChar()
    t[72] = (t[48].code xor 0x1c).toChar()
    t[17] = (t[85].code xor 0x4d).toChar()
    t[29] = (t[20].code xor 0x1f).toChar()
    t[19] = (t[38].code xor 0x1d).toChar()
    t[36] = (t[72].code xor 0x1c).toChar()
    return t
}

/**
 * Builds a 97-slot table from seed. Each slot is the root XOR a fixed constant, so it is fully
 * determined by the low 16 bits of seed.
 */
private fun buildAltCharTable(seed: Int): CharArray {
    val t = CharArray(97)
    // A negative constant sets high Int bits, but toChar() drops everything above bit 15.
    t[3] = (-0x101c xor seed).toChar()
    t[91] = (t[3].code xor 0x5a).toChar()
    t[38] = (t[91].code xor 0x04).toChar()
    t[69] = (t[38].code xor 0x04).toChar()
    t[72] = (t[38].code xor 0x50).toChar()
    t[88] = (t[72].code xor 0x4e).toChar()
    t[66] = (t[88].code xor 0x1d).toChar()
    t[16] = (t[38].code xor 0x5e).toChar()
    t[94] = (t[3].code xor 0x17).toChar()
    t[48] = (t[69].code xor 0x16).toChar()
    t[82] = (t[66].code xor 0x20).toChar()
    t[13] = (t[88].code xor 0x0c).toChar()
    t[58] = (t[66].code xor 0x07).toChar()
    t[40] = (t[48].code xor 0x0c).toChar()
    t[68] = (t[82].code xor 0x1a).toChar()
    t[39] = (t[3].code xor 0x41).toChar()
    t[6] = (t[39].code xor 0x01).toChar()
    t[25] = (t[66].code xor 0x1f).toChar()
    t[49] = (t[40].code xor 0x0b).toChar()
    t[76] = (t[6].code xor 0x1d).toChar()
    t[61] = (t[72].code xor 0x43).toChar()
    t[80] = (t[66].code xor 0x16).toChar()
    // XOR with 0x00 makes t[45] and t[11] copies of t[3]. t[62] and t[35] are copies of t[29] and
    // t[17].
    t[45] = (t[3].code xor 0x00).toChar()
    t[53] = (t[91].code xor 0x18).toChar()
    t[67] = (t[13].code xor 0x16).toChar()
    t[28] = (t[40].code xor 0x0d).toChar()
    t[54] = (t[61].code xor 0x16).toChar()
    t[50] = (t[6].code xor 0x02).toChar()
    t[2] = (t[80].code xor 0x08).toChar()
    t[15] = (t[54].code xor 0x0f).toChar()
    t[36] = (t[88].code xor 0x01).toChar()
    t[93] = (t[3].code xor 0x1c).toChar()
    t[18] = (t[25].code xor 0x03).toChar()
    t[90] = (t[25].code xor 0x07).toChar()
    t[56] = (t[90].code xor 0x3c).toChar()
    t[17] = (t[16].code xor 0x4d).toChar()
    t[73] = (t[2].code xor 0x45).toChar()
    t[20] = (t[69].code xor 0x04).toChar()
    t[12] = (t[48].code xor 0x10).toChar()
    t[23] = (t[76].code xor 0x12).toChar()
    t[78] = (t[66].code xor 0x3a).toChar()
    t[37] = (t[49].code xor 0x08).toChar()
    t[47] = (t[67].code xor 0x15).toChar()
    t[89] = (t[17].code xor 0x4d).toChar()
    t[1] = (t[16].code xor 0x41).toChar()
    t[8] = (t[73].code xor 0x41).toChar()
    t[46] = (t[49].code xor 0x29).toChar()
    t[11] = (t[3].code xor 0x00).toChar()
    t[60] = (t[13].code xor 0x2b).toChar()
    t[7] = (t[23].code xor 0x15).toChar()
    t[26] = (t[61].code xor 0x06).toChar()
    t[42] = (t[15].code xor 0x14).toChar()
    t[29] = (t[7].code xor 0x1b).toChar()
    t[5] = (t[91].code xor 0x11).toChar()
    t[32] = (t[26].code xor 0x0a).toChar()
    t[19] = (t[20].code xor 0x1d).toChar()
    t[30] = (t[68].code xor 0x24).toChar()
    t[71] = (t[78].code xor 0x24).toChar()
    t[64] = (t[42].code xor 0x22).toChar()
    t[14] = (t[42].code xor 0x0d).toChar()
    t[43] = (t[26].code xor 0x11).toChar()
    t[96] = (t[28].code xor 0x4a).toChar()
    t[75] = (t[28].code xor 0x0a).toChar()
    t[0] = (t[20].code xor 0x13).toChar()
    t[55] = (t[90].code xor 0x0e).toChar()
    t[41] = (t[53].code xor 0x09).toChar()
    t[4] = (t[66].code xor 0x09).toChar()
    t[31] = (t[32].code xor 0x02).toChar()
    t[77] = (t[32].code xor 0x1b).toChar()
    t[84] = (t[66].code xor 0x10).toChar()
    t[22] = (t[68].code xor 0x3a).toChar()
    t[59] = (t[49].code xor 0x0d).toChar()
    t[85] = (t[61].code xor 0x17).toChar()
    t[44] = (t[88].code xor 0x1d).toChar()
    t[10] = (t[0].code xor 0x1a).toChar()
    t[95] = (t[61].code xor 0x5a).toChar()
    t[9] = (t[38].code xor 0x04).toChar()
    t[33] = (t[75].code xor 0x07).toChar()
    t[63] = (t[32].code xor 0x01).toChar()
    t[81] = (t[20].code xor 0x1d).toChar()
    t[70] = (t[71].code xor 0x08).toChar()
    t[92] = (t[8].code xor 0x53).toChar()
    t[27] = (t[49].code xor 0x4b).toChar()
    t[52] = (t[0].code xor 0x02).toChar()
    t[65] = (t[46].code xor 0x25).toChar()
    t[21] = (t[8].code xor 0x06).toChar()
    t[51] = (t[71].code xor 0x3b).toChar()
    t[74] = (t[23].code xor 0x2d).toChar()
    t[57] = (t[81].code xor 0x04).toChar()
    t[86] = (t[3].code xor 0x47).toChar()
    t[83] = (t[37].code xor 0x08).toChar()
    t[34] = (t[70].code xor 0x4b).toChar()
    t[79] = (t[94].code xor 0x4d).toChar()
    t[24] = (t[17].code xor 0x01).toChar()
    t[62] = (t[29].code xor 0x00).toChar()
    t[35] = (t[17].code xor 0x00).toChar()
    t[87] = (t[19].code xor 0x02).toChar()
    return t
}

/**
 * Builds a 21-slot table from seed. All indices 0 through 20 are written exactly once.
 */
private fun buildSmallCharTable(seed: Int): CharArray {
    val t = CharArray(21)
    // Only seed's low 16 bits matter after toChar(). The chain constants are at most 0x4f, so bits
    // 7–15 are shared by every slot.
    t[3] = (-0x1e88 xor seed).toChar()
    t[12] = (t[3].code xor 0x0c).toChar()
    t[9] = (t[3].code xor 0x10).toChar()
    t[8] = (t[12].code xor 0x05).toChar()
    t[14] = (t[12].code xor 0x06).toChar()
    t[20] = (t[9].code xor 0x18).toChar()
    t[16] = (t[14].code xor 0x4f).toChar()
    t[5] = (t[9].code xor 0x55).toChar()
    t[13] = (t[16].code xor 0x43).toChar()
    t[11] = (t[12].code xor 0x49).toChar()
    t[15] = (t[14].code xor 0x01).toChar()
    t[7] = (t[20].code xor 0x0c).toChar()
    t[0] = (t[14].code xor 0x23).toChar()
    t[1] = (t[16].code xor 0x41).toChar()
    t[19] = (t[11].code xor 0x45).toChar()
    t[6] = (t[0].code xor 0x3a).toChar()
    t[18] = (t[14].code xor 0x1b).toChar()
    t[17] = (t[15].code xor 0x07).toChar()
    t[2] = (t[9].code xor 0x17).toChar()
    t[10] = (t[6].code xor 0x13).toChar()
    t[4] = (t[19].code xor 0x09).toChar()
    return t
}

/**
 * Builds a 9-slot table from seed. Indices 0 through 8 are each written once, in dependency order.
 */
private fun buildTinyCharTable(seed: Int): CharArray {
    val t = CharArray(9)
    // Every later constant is at most 0x38, so all slots keep bits 7–15 of this root.
    t[3] = (0x6506 xor seed).toChar()
    t[7] = (t[3].code xor 0x1d).toChar()
    t[5] = (t[7].code xor 0x2c).toChar()
    t[2] = (t[7].code xor 0x1a).toChar()
    t[8] = (t[7].code xor 0x0c).toChar()
    t[4] = (t[3].code xor 0x09).toChar()
    t[0] = (t[5].code xor 0x38).toChar()
    t[1] = (t[0].code xor 0x0d).toChar()
    t[6] = (t[1].code xor 0x04).toChar()
    return t
}

/**
 * Builds a 5-slot table. Every slot is written once, and each is the root XOR a constant of at
 * most 0x0e.
 */
private fun buildFiveCharTable(seed: Int): CharArray {
    val t = CharArray(5)
    t[4] = (-0x525a xor seed).toChar()
    t[2] = (t[4].code xor 0x0e).toChar()
    // XORing 0x0e twice cancels out, so t[0] always equals t[4].
    t[0] = (t[2].code xor 0x0e).toChar()
    t[3] = (t[0].code xor 0x09).toChar()
    t[1] = (t[4].code xor 0x0d).toChar()
    return t
}

/**
 * seed is ignored. The result is always a new array of length zero, so any index read on it
 * throws.
 */
private fun buildEmptyCharTable(seed: Int): CharArray = CharArray(0)

// Private helpers that build small character tables from an integer key.
private fun decodeLongKey(key: Int): CharArray {
    val chars = CharArray(107)
    // The result is truncated to 16 bits, so keys that differ only above bit 15 produce identical
    // arrays.
    chars[27] = ((0xFFFFEA8F.toInt()) xor key).toChar()
    chars[100] = ((chars[27].toInt()) xor 0x45).toChar()
    chars[94] = ((chars[27].toInt()) xor 0x4D).toChar()
    chars[105] = ((chars[100].toInt()) xor 0x52).toChar()
    chars[31] = ((chars[100].toInt()) xor 0x06).toChar()
    chars[71] = ((chars[94].toInt()) xor 0x17).toChar()
    chars[89] = ((chars[27].toInt()) xor 0x5A).toChar()
    chars[76] = ((chars[105].toInt()) xor 0x4A).toChar()
    // XOR with 0x00 makes chars[45], chars[34] and chars[16] exact copies of chars[27].
    chars[45] = ((chars[27].toInt()) xor 0x00).toChar()
    chars[99] = ((chars[94].toInt()) xor 0x4D).toChar()
    chars[50] = ((chars[27].toInt()) xor 0x47).toChar()
    chars[64] = ((chars[76].toInt()) xor 0x1E).toChar()
    chars[34] = ((chars[27].toInt()) xor 0x00).toChar()
    chars[15] = ((chars[45].toInt()) xor 0x54).toChar()
    chars[16] = ((chars[27].toInt()) xor 0x00).toChar()
    chars[86] = ((chars[100].toInt()) xor 0x18).toChar()
    chars[55] = ((chars[64].toInt()) xor 0x0F).toChar()
    chars[92] = ((chars[99].toInt()) xor 0x7D).toChar()
    chars[90] = ((chars[76].toInt()) xor 0x16).toChar()
    chars[30] = ((chars[89].toInt()) xor 0x19).toChar()
    chars[23] = ((chars[100].toInt()) xor 0x0A).toChar()
    chars[75] = ((chars[45].toInt()) xor 0x47).toChar()
    chars[97] = ((chars[94].toInt()) xor 0x0C).toChar()
    chars[62] = ((chars[16].toInt()) xor 0x4B).toChar()
    chars[56] = ((chars[45].toInt()) xor 0x4B).toChar()
    chars[67] = ((chars[27].toInt()) xor 0x42).toChar()
    chars[13] = ((chars[67].toInt()) xor 0x0E).toChar()
    chars[83] = ((chars[13].toInt()) xor 0x4A).toChar()
    chars[85] = ((chars[76].toInt()) xor 0x1A).toChar()
    chars[9] = ((chars[31].toInt()) xor 0x19).toChar()
    chars[8] = ((chars[30].toInt()) xor 0x04).toChar()
    chars[5] = ((chars[15].toInt()) xor 0x1F).toChar()
    chars[78] = ((chars[8].toInt()) xor 0x20).toChar()
    chars[38] = ((chars[16].toInt()) xor 0x5E).toChar()
    chars[12] = ((chars[55].toInt()) xor 0x10).toChar()
    chars[7] = ((chars[30].toInt()) xor 0x19).toChar()
    chars[14] = ((chars[94].toInt()) xor 0x00).toChar()
    chars[52] = ((chars[100].toInt()) xor 0x05).toChar()
    chars[53] = ((chars[31].toInt()) xor 0x21).toChar()
    chars[59] = ((chars[64].toInt()) xor 0x0C).toChar()
    chars[47] = ((chars[50].toInt()) xor 0x08).toChar()
    chars[33] = ((chars[34].toInt()) xor 0x40).toChar()
    chars[18] = ((chars[62].toInt()) xor 0x0A).toChar()
    chars[37] = ((chars[12].toInt()) xor 0x1F).toChar()
    chars[101] = ((chars[55].toInt()) xor 0x16).toChar()
    chars[1] = ((chars[7].toInt()) xor 0x1B).toChar()
    chars[2] = ((chars[34].toInt()) xor 0x43).toChar()
    chars[106] = ((chars[99].toInt()) xor 0x07).toChar()
    chars[80] = ((chars[52].toInt()) xor 0x0B).toChar()
    chars[63] = ((chars[59].toInt()) xor 0x32).toChar()
    chars[68] = ((chars[75].toInt()) xor 0x2B).toChar()
    chars[69] = ((chars[7].toInt()) xor 0x01).toChar()
    chars[21] = ((chars[97].toInt()) xor 0x00).toChar()
    chars[66] = ((chars[18].toInt()) xor 0x03).toChar()
    chars[48] = ((chars[55].toInt()) xor 0x12).toChar()
    chars[20] = ((chars[86].toInt()) xor 0x03).toChar()
    chars[10] = ((chars[66].toInt()) xor 0x15).toChar()
    chars[70] = ((chars[7].toInt()) xor 0x00).toChar()
    chars[51] = ((chars[80].toInt()) xor 0x0A).toChar()
    chars[95] = ((chars[94].toInt()) xor 0x17).toChar()
    chars[6] = ((chars[85].toInt()) xor 0x07).toChar()
    chars[42] = ((chars[50].toInt()) xor 0x07).toChar()
    chars[60] = ((chars[63].toInt()) xor 0x3F).toChar()
    chars[19] = ((chars[21].toInt()) xor 0x02).toChar()
    chars[103] = ((chars[38].toInt()) xor 0x43).toChar()
    chars[58] = ((chars[45].toInt()) xor 0x78).toChar()
    chars[74] = ((chars[66].toInt()) xor 0x20).toChar()
    chars[77] = ((chars[95].toInt()) xor 0x00).toChar()
    chars[84] = ((chars[92].toInt()) xor 0x1F).toChar()
    chars[102] = ((chars[75].toInt()) xor 0x53).toChar()
    chars[3] = ((chars[68].toInt()) xor 0x6C).toChar()
    chars[29] = ((chars[27].toInt()) xor 0x41).toChar()
    chars[11] = ((chars[12].toInt()) xor 0x5C).toChar()
    chars[24] = ((chars[56].toInt()) xor 0x07).toChar()
    chars[98] = ((chars[21].toInt()) xor 0x01).toChar()
    chars[57] = ((chars[83].toInt()) xor 0x44).toChar()
    chars[82] = ((chars[11].toInt()) xor 0x0E).toChar()
    chars[25] = ((chars[57].toInt()) xor 0x00).toChar()
    chars[72] = ((chars[37].toInt()) xor 0x02).toChar()
    chars[87] = ((chars[27].toInt()) xor 0x5A).toChar()
    chars[43] = ((chars[105].toInt()) xor 0x4D).toChar()
    chars[65] = ((chars[47].toInt()) xor 0x00).toChar()
    chars[4] = ((chars[67].toInt()) xor 0x16).toChar()
    chars[79] = ((chars[106].toInt()) xor 0x5D).toChar()
    chars[28] = ((chars[7].toInt()) xor 0x17).toChar()
    chars[73] = ((chars[29].toInt()) xor 0x01).toChar()
    chars[32] = ((chars[90].toInt()) xor 0x0A).toChar()
    chars[104] = ((chars[43].toInt()) xor 0x40).toChar()
    chars[22] = ((chars[74].toInt()) xor 0x3F).toChar()
    chars[49] = ((chars[74].toInt()) xor 0x38).toChar()
    chars[39] = ((chars[60].toInt()) xor 0x03).toChar()
    chars[17] = ((chars[75].toInt()) xor 0x0A).toChar()
    chars[54] = ((chars[67].toInt()) xor 0x0D).toChar()
    chars[61] = ((chars[69].toInt()) xor 0x00).toChar()
    chars[26] = ((chars[49].toInt()) xor 0x11).toChar()
    chars[35] = ((chars[63].toInt()) xor 0x30).toChar()
    chars[81] = ((chars[15].toInt()) xor 0x17).toChar()
    chars[88] = ((chars[24].toInt()) xor 0x2B).toChar()
    chars[44] = ((chars[15].toInt()) xor 0x09).toChar()
    chars[46] = ((chars[87].toInt()) xor 0x37).toChar()
    chars[91] = ((chars[3].toInt()) xor 0x43).toChar()
    chars[93] = ((chars[5].toInt()) xor 0x00).toChar()
    chars[96] = ((chars[62].toInt()) xor 0x0C).toChar()
    chars[41] = ((chars[7].toInt()) xor 0x11).toChar()
    chars[40] = ((chars[17].toInt()) xor 0x0D).toChar()
    chars[0] = ((chars[74].toInt()) xor 0x2F).toChar()
    chars[36] = ((chars[9].toInt()) xor 0x1B).toChar()
    return chars
}

/**
 * Every slot is derived from chars[3], so the whole array depends only on the low 16 bits of key.
 * All five slots are assigned, and a new array is returned on each call.
 */
private fun decodeShortKey(key: Int): CharArray {
    val chars = CharArray(5)
    // toChar keeps only the low 16 bits of the Int. For example, key 0x10000 gives the same result
    // as key 0, because the bits above the 16th are dropped.
    chars[3] = ((0x6549) xor key).toChar()
    chars[1] = ((chars[3].toInt()) xor 0x14).toChar()
    chars[2] = ((chars[1].toInt()) xor 0x0D).toChar()
    chars[4] = ((chars[2].toInt()) xor 0x09).toChar()
    chars[0] = ((chars[3].toInt()) xor 0x03).toChar()
    return chars
}

/**
 * All nine slots are assigned. Apart from chars[3], each slot is an earlier slot XORed with a
 * fixed 8-bit mask.
 */
private fun decodeNineCharsA(key: Int): CharArray {
    val chars = CharArray(9)
    // Only the low 16 bits of this constant survive toChar, so its leading 0xFFFF bits have no
    // effect on the result.
    chars[3] = ((0xFFFFC780.toInt()) xor key).toChar()
    chars[8] = ((chars[3].toInt()) xor 0x11).toChar()
    chars[4] = ((chars[8].toInt()) xor 0x33).toChar()
    chars[7] = ((chars[8].toInt()) xor 0x10).toChar()
    chars[0] = ((chars[8].toInt()) xor 0x09).toChar()
    chars[6] = ((chars[4].toInt()) xor 0x3A).toChar()
    chars[1] = ((chars[4].toInt()) xor 0x37).toChar()
    chars[5] = ((chars[8].toInt()) xor 0x04).toChar()
    chars[2] = ((chars[5].toInt()) xor 0x12).toChar()
    return chars
}

/**
 * All seventeen slots are assigned. chars[5] is the root, and the order of the statements follows
 * the chain of dependencies, not the index order.
 */
private fun decodeSeventeenChars(key: Int): CharArray {
    val chars = CharArray(17)
    chars[5] = ((0xFFFFDC3C.toInt()) xor key).toChar()
    chars[4] = ((chars[5].toInt()) xor 0x4C).toChar()
    chars[11] = ((chars[4].toInt()) xor 0x1E).toChar()
    chars[7] = ((chars[4].toInt()) xor 0x05).toChar()
    chars[9] = ((chars[4].toInt()) xor 0x07).toChar()
    chars[1] = ((chars[4].toInt()) xor 0x0D).toChar()
    chars[3] = ((chars[5].toInt()) xor 0x45).toChar()
    chars[13] = ((chars[1].toInt()) xor 0x08).toChar()
    chars[16] = ((chars[13].toInt()) xor 0x04).toChar()
    chars[12] = ((chars[7].toInt()) xor 0x49).toChar()
    chars[15] = ((chars[11].toInt()) xor 0x17).toChar()
    // XOR with 0x00 copies chars[15] unchanged, so chars[10] and chars[15] always hold the same
    // character.
    chars[10] = ((chars[15].toInt()) xor 0x00).toChar()
    chars[8] = ((chars[16].toInt()) xor 0x0E).toChar()
    chars[0] = ((chars[3].toInt()) xor 0x29).toChar()
    chars[6] = ((chars[12].toInt()) xor 0x50).toChar()
    chars[2] = ((chars[15].toInt()) xor 0x07).toChar()
    chars[14] = ((chars[7].toInt()) xor 0x1D).toChar()
    return chars
}

/**
 * All nine slots are assigned, starting from chars[6]. A given key always yields the same
 * characters.
 */
private fun decodeNineCharsB(key: Int): CharArray {
    val chars = CharArray(9)
    chars[6] = ((0xFFFFF4C0.toInt()) xor key).toChar()
    chars[1] = ((chars[6].toInt()) xor 0x04).toChar()
    chars[5] = ((chars[1].toInt()) xor 0x35).toChar()
    chars[3] = ((chars[5].toInt()) xor 0x21).toChar()
    chars[8] = ((chars[6].toInt()) xor 0x11).toChar()
    chars[4] = ((chars[1].toInt()) xor 0x04).toChar()
    chars[0] = ((chars[4].toInt()) xor 0x13).toChar()
    chars[2] = ((chars[5].toInt()) xor 0x38).toChar()
    chars[7] = ((chars[4].toInt()) xor 0x1D).toChar()
    return chars
}

/**
 * All ten slots are assigned, and chars[4] is the root. chars[0] is filled last because it depends
 * on chars[8], which in turn depends on chars[9] and chars[1].
 */
private fun decodeTenChars2(key: Int): CharArray {
    val chars = CharArray(10)
    chars[4] = ((0xFFFFA650.toInt()) xor key).toChar()
    chars[5] = ((chars[4].toInt()) xor 0x45).toChar()
    chars[1] = ((chars[5].toInt()) xor 0x41).toChar()
    chars[9] = ((chars[1].toInt()) xor 0x15).toChar()
    chars[8] = ((chars[9].toInt()) xor 0x0C).toChar()
    chars[6] = ((chars[4].toInt()) xor 0x11).toChar()
    chars[2] = ((chars[5].toInt()) xor 0x4C).toChar()
    chars[7] = ((chars[1].toInt()) xor 0x04).toChar()
    chars[3] = ((chars[4].toInt()) xor 0x10).toChar()
    chars[0] = ((chars[8].toInt()) xor 0x2E).toChar()
    return chars
}
