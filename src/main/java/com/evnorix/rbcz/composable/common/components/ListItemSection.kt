/*
 * Renders a vertical section of design-system list cells from a list of SectionListItemData,
 * optionally framed by a widget card or a header widget. ListItemSection picks the frame and hands
 * one shared content lambda to it. ListItemSectionContent draws the column, an optional spacer and
 * sub-header, then resolves each item's texts and divider flag and dispatches on the item type to
 * one of the private cell composables. Those composables map the resolved strings and callbacks
 * onto the label, leading and trailing slots of ListCellUDS or ListCellUDSLocalized. A preview
 * feeds a fixed sample list through the content composable, and further key-driven xor routines
 * fill fixed-size character arrays.
 */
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.platform.LocalConfiguration
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Localized cell with an optional leading icon and the value as a plain trailing label. It takes
 * no click callback and passes none, so rows of type LabelIcon or IconLabelValue never react to
 * taps even when their SectionListItemData carries an onClick.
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
            // icon is a drawable resource id; the painter gets a null content description, and a
            // null id falls through the elvis to ListCellUDSLeading.None.
            ListCellUDSLeading.Icon(painterResource(it), null)
        } ?: ListCellUDSLeading.None,
        trailing = ListCellUDSTrailing.Label(valueText),
        showDivider = showDivider
    )
}

/**
 * Puts a caption above the value in the label slot and a small button in the trailing slot. The
 * same onClick is handed to both the button and the whole cell through onListCellClick, so tapping
 * either one runs it. A null onClick reaches both places as null.
 */
@Composable
private fun CaptionLabelValueSmallButtonListItem(
    caption: String,
    valueText: String,
    showDivider: Boolean,
    buttonText: String,
    onClick: (() -> Unit)? = null
) {

    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionBody2Label(
            caption = caption,
            body2 = valueText
        ),
        leading = ListCellUDSLeading.None,
        trailing = ListCellUDSTrailing.ButtonSmall(
            label = buttonText,
            onClick = onClick
        ),
        onListCellClick = onClick,
        showDivider = showDivider
    )
}

/**
 * Public cell whose label colour defaults to UnifiedDesignSystemTheme.colors.labelText(), while
 * LabelValueListItem defaults to labelDefault(). Both defaults are read when the call is composed,
 * so callers inside a different theme get that theme's colour.
 */
@Composable
fun LabelClickableTextListItem(
    labelText: String,
    labelColor: Color = UnifiedDesignSystemTheme.colors.labelText(),
    valueText: String,
    showDivider: Boolean,
    onLabelClick: (() -> Unit)? = null
) {

    // Only the trailing text is clickable; no cell-level click is passed. The trailing onClick
    // wraps onLabelClick in a non-null lambda, so a null callback still yields a handler, and that
    // handler does nothing when tapped.
    ListCellUDSLocalized(
        label = createStyledLabel(labelText, labelColor),
        leading = ListCellUDSLeading.None,
        trailing = ListCellUDSTrailing.ClickableText(
            text = valueText,
            onClick = { onLabelClick?.invoke() },
        ),
        showDivider = showDivider,
    )
}


/**
 * Label plus a value styled as a link. The whole cell is the tap target via onListCellClick; the
 * styled trailing value receives no handler of its own.
 */
@Composable
private fun LabelLinkListItem(
    label: String,
    valueText: String,
    showDivider: Boolean,
    onClick: (() -> Unit)? = null
) {
    // Link typography and colour are read from the theme on each composition and passed explicitly
    // into ListCellUDSTrailingLabelStyled, so the value does not take the trailing label's default
    // style.
    val valueTypography = UnifiedDesignSystemTheme.typography.linkValue()
    val valueColor = UnifiedDesignSystemTheme.colors.linkText()

    ListCellUDSLocalized(
        label = createStyledLabel(label),
        leading = ListCellUDSLeading.None,

        trailing = ListCellUDSTrailingLabelStyled(
            text = valueText,
            textStyle = valueTypography,
            color = valueColor
        ),
        showDivider = showDivider,

        onListCellClick = onClick
    )
}


/**
 * Sample rows for the preview: ten entries covering plain, unselected, resource-titled, picker,
 * icon, small-button, caption-top button, link, pill and logo rows. Each sample string comes from
 * a builder fed an arithmetic seed and is then interned. The third row sets titleRes without
 * primaryText, so it goes through stringResource. The second sets selected = false, so it never
 * shows a divider. The LabelCaptionTopSmallButton row is not matched in ListItemSectionContent's
 * when, so it falls to the default branch and its caption is not shown.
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

// The character tables behind these sample-row builders are not in the repository: each returns an opaque stable key for its seed.
private fun plainLabelChars(seed: Int): CharArray = ("listitem.plainLabelChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Each builder in this group prepends its own fixed tag to the seed's hex digits.
 * Integer.toHexString reads the Int as unsigned, so -1 gives ffffffff and any negative seed yields
 * eight digits. The distinct tags keep two builders given the same seed from producing equal text.
 */
private fun plainValueChars(seed: Int): CharArray = ("listitem.plainValueChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Feeds the label of the second sample row, the one with selected = false.
 */
private fun unselectedLabelChars(seed: Int): CharArray = ("listitem.unselectedLabelChars." + Integer.toHexString(seed)).toCharArray()
private fun unselectedValueChars(seed: Int): CharArray = ("listitem.unselectedValueChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Only the value of the third sample row uses this builder; that row's label comes from
 * R.string.payment_detail_label_message_for_me instead.
 */
private fun messageValueChars(seed: Int): CharArray = ("listitem.messageValueChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Label of the LabelValueWithPicker sample row; its value comes from pickerValueChars on the next
 * line.
 */
private fun pickerLabelChars(seed: Int): CharArray = ("listitem.pickerLabelChars." + Integer.toHexString(seed)).toCharArray()
private fun pickerValueChars(seed: Int): CharArray = ("listitem.pickerValueChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Label of the LabelValueWithIcon sample row, which also carries R.drawable.ui_ic_edit as its
 * trailing icon.
 */
private fun editLabelChars(seed: Int): CharArray = ("listitem.editLabelChars." + Integer.toHexString(seed)).toCharArray()
private fun editValueChars(seed: Int): CharArray = ("listitem.editValueChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Label of the LabelSmallButton sample row. That row's button text comes from its caption, built
 * by smallButtonCaptionChars, because the LabelSmallButton branch reads caption rather than
 * secondaryText.
 */
private fun smallButtonLabelChars(seed: Int): CharArray = ("listitem.smallButtonLabelChars." + Integer.toHexString(seed)).toCharArray()
private fun smallButtonCaptionChars(seed: Int): CharArray = ("listitem.smallButtonCaptionChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Label of the LabelCaptionTopSmallButton sample row; the next two builders supply its value and
 * caption.
 */
private fun topButtonLabelChars(seed: Int): CharArray = ("listitem.topButtonLabelChars." + Integer.toHexString(seed)).toCharArray()
private fun topButtonValueChars(seed: Int): CharArray = ("listitem.topButtonValueChars." + Integer.toHexString(seed)).toCharArray()
private fun topButtonCaptionChars(seed: Int): CharArray = ("listitem.topButtonCaptionChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Label of the LabelLink sample row, which renders through LabelLinkListItem.
 */
private fun linkLabelChars(seed: Int): CharArray = ("listitem.linkLabelChars." + Integer.toHexString(seed)).toCharArray()
private fun linkValueChars(seed: Int): CharArray = ("listitem.linkValueChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Label of the LabelPill sample row. The row sets no pillStyle, so LabelPillListItem falls back to
 * PillUDSDefaults.defaultPillStyle().
 */
private fun pillLabelChars(seed: Int): CharArray = ("listitem.pillLabelChars." + Integer.toHexString(seed)).toCharArray()
private fun pillValueChars(seed: Int): CharArray = ("listitem.pillValueChars." + Integer.toHexString(seed)).toCharArray()
/**
 * Label of the IconLabelValue sample row, whose icon is R.drawable.ui_ic_logo_symbol_black.
 */
private fun logoLabelChars(seed: Int): CharArray = ("listitem.logoLabelChars." + Integer.toHexString(seed)).toCharArray()
private fun logoValueChars(seed: Int): CharArray = ("listitem.logoValueChars." + Integer.toHexString(seed)).toCharArray()

/**
 * Public entry point that chooses the frame around the items. With useWidget = false the content
 * is drawn bare and shows its own sub-header. With useWidget = true and no title the items go in a
 * WidgetUDSCard. With a title they go in a HeaderWidget that renders the title itself.
 * showDividerAfterLastItem defaults to !useWidget, so by default the last row keeps its divider in
 * a bare section and drops it inside a card.
 */
@Composable
fun ListItemSection(
    modifier: Modifier = Modifier,
    useWidget: Boolean = true,
    headerTitleText: String? = null,
    headerSize: ListSubHeaderSize = ListSubHeaderSize.Large,
    // defines data for each list item in the section
    items: List<SectionListItemData>,
    paddingBottom: Dp = 0.dp,
    insertSeparator: Boolean = false,
    showDividerAfterLastItem: Boolean = !useWidget
) {
    // One lambda captures every parameter, so all three frames render identical content and differ
    // only in showHeader. Under a widget insertSeparator is forced to false, so the top spacer can
    // appear only in a bare section. paddingBottom always comes from here with default 0.dp, so
    // the content composable's own sectionSpacing default is not used on this path.
    val sectionContent: @Composable (Boolean) -> Unit = { showHeader ->
        ListItemSectionContent(
            modifier = modifier,
            headerTitleText = if (showHeader) headerTitleText else null,
            headerSize = headerSize,
            itemList = items,
            paddingBottom = paddingBottom,
            insertSeparator = if (useWidget) false else insertSeparator,
            showDividerAfterLastItem = showDividerAfterLastItem
        )
    }
    when (useWidget) {
        // Bare section: showHeader is true, so headerTitleText reaches ListSubHeaderUDS inside the
        // column when it is non-null, sized by headerSize.
        false -> sectionContent(true).also { return }
        true -> when (headerTitleText) {
            // headerSize is ignored on this path because there is no title to size.
            null -> {
                // Card without a title: the content is told to hide its header, which is null here
                // anyway.
                WidgetUDSCard {
                    sectionContent(false)
                }
            }
            else -> HeaderWidget(
                title = headerTitleText,
                size = if (headerSize == ListSubHeaderSize.Large) WidgetHeaderSize.Large else WidgetHeaderSize.Default
            ) {
                // The HeaderWidget already shows the title, so the inner content must not repeat
                // it. ListSubHeaderSize.Large maps to WidgetHeaderSize.Large; every other size
                // maps to WidgetHeaderSize.Default.
                sectionContent(false)
            }
        }
    }
}

/**
 * Fills a 97-slot char array from seed. Only the first assignment reads seed. Every later slot is
 * an earlier slot xor a constant, so each assigned slot equals the seed's low 16 bits xor a fixed
 * per-slot value. Changing seed therefore flips the same bits in every assigned slot.
 */
private fun buildLongCharTable(seed: Int): CharArray {
    // CharArray starts zero-filled, so any slot no line assigns reads as char code 0.
    val t = CharArray(97)
    // toChar keeps only the low 16 bits of the Int xor, so seeds that differ only above bit 15
    // give identical tables.
    t[68] = (-0x5432 xor seed).toChar()
    // Each line reads a slot assigned above it. Moving a line above the line that sets its source
    // would make it read 0 and would change every slot derived from it, for example t[42] from
    // t[20] and t[75] from t[42].
    t[20] = (t[68].code xor 0x39).toChar()
    t[27] = (t[68].code xor 0x67).toChar()
    t[42] = (t[20].code xor 0x1e).toChar()
    t[5] = (t[27].code xor 0x4b).toChar()
    t[30] = (t[5].code xor 0x08).toChar()
    t[3] = (t[20].code xor 0x5e).toChar()
    t[0] = (t[68].code xor 0x2a).toChar()
    t[78] = (t[27].code xor 0x67).toChar()
    t[93] = (t[78].code xor 0x7b).toChar()
    // xor 0x00 is a copy, so t[16] always equals t[3]. Likewise t[28] equals t[0], and t[9] and
    // t[67] both equal t[63].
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
    // t[0] and t[28] share one value through this copy; t[36] copies t[21] a few lines below in
    // the same way.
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
    return t
}

/**
 * Nine-slot variant of the same scheme. t[3] comes from seed and a positive constant, and the rest
 * chain from it in the order shown: t[1] from t[3], t[7] from t[1], t[2] from t[7], and so on down
 * to t[5] from t[6].
 */
private fun buildShortCharTable(seed: Int): CharArray {
    val t = CharArray(9)
    // The low 16 bits of the xor become t[3]; a char code never exceeds 0xFFFF, so later xors with
    // byte-sized constants stay in range.
    t[3] = (0x36ac xor seed).toChar()
    t[1] = (t[3].code xor 0x14).toChar()
    t[7] = (t[1].code xor 0x53).toChar()
    t[2] = (t[7].code xor 0x5e).toChar()
    t[4] = (t[1].code xor 0x04).toChar()
    t[8] = (t[7].code xor 0x03).toChar()
    t[6] = (t[8].code xor 0x02).toChar()
    // t[4] and t[0] both derive from t[1] with different constants, so they always differ from
    // each other by 0x04 xor 0x17, which is 0x13.
    t[0] = (t[1].code xor 0x17).toChar()
    t[5] = (t[6].code xor 0x13).toChar()
    return t
}

/**
 * 93-slot table built by the same chaining: one seed-dependent slot, t[16], and every other
 * assigned slot an earlier slot xor a constant, so the statement order must be kept.
 */
private fun buildMediumCharTable(seed: Int): CharArray {
    val t = CharArray(93)
    // Only line that reads seed; every assigned slot in this table is t[16] xor a fixed value.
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
    // Copies: t[9] equals t[43]. Below, t[45] equals t[27], t[44] equals t[62] and t[75] equals
    // t[73].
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
    // t[47] and t[35] are both t[74] xor 0x2a, so they always hold the same char.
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
 * 97-slot table with a negative start constant; the low 16 bits of the xor with seed become t[3],
 * and the remaining slots chain from it in the order written.
 */
private fun buildAltCharTable(seed: Int): CharArray {
    val t = CharArray(97)
    // Both t[45] and t[11] later copy t[3] through xor 0x00, so these three slots always match.
    t[3] = (-0x101c xor seed).toChar()
    t[91] = (t[3].code xor 0x5a).toChar()
    t[38] = (t[91].code xor 0x04).toChar()
    // t[69] and t[9] are both t[38] xor 0x04, so they always hold the same char.
    t[69] = (t[38].code xor 0x04).toChar()
    t[72] = (t[38].code xor 0x50).toChar()
    t[88] = (t[72].code xor 0x4e).toChar()
    t[66] = (t[88].code xor 0x1d).toChar()
    t[16] = (t[38].code xor 0x5e).toChar()
    t[94] = (t[3].code xor 0x17).toChar()
    t[48] = (t[69].code xor 0x16).toChar()
    t[82] = (t[66].code xor 0x20).toChar()
    t[13] = (t[88].code xor 0x0c).toChar()
    // t[58] and t[66] differ by exactly 0x07 for any seed, since t[58] is t[66] xor 0x07.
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
 * 21-slot table: t[3] from seed, then t[12] and t[9] from t[3], and further slots from those. Each
 * slot depends only on slots assigned earlier.
 */
private fun buildSmallCharTable(seed: Int): CharArray {
    val t = CharArray(21)
    // The start constant is negative; toChar keeps its low 16 bits after the xor with seed.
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
 * Nine-slot table seeded at t[3]. t[7] follows from t[3], and t[5], t[2] and t[8] all branch from
 * t[7].
 */
private fun buildTinyCharTable(seed: Int): CharArray {
    val t = CharArray(9)
    t[3] = (0x6506 xor seed).toChar()
    t[7] = (t[3].code xor 0x1d).toChar()
    t[5] = (t[7].code xor 0x2c).toChar()
    // t[2] and t[8] both come from t[7], with xor 0x1a and 0x0c, so they differ from each other by
    // 0x16.
    t[2] = (t[7].code xor 0x1a).toChar()
    t[8] = (t[7].code xor 0x0c).toChar()
    t[4] = (t[3].code xor 0x09).toChar()
    t[0] = (t[5].code xor 0x38).toChar()
    t[1] = (t[0].code xor 0x0d).toChar()
    t[6] = (t[1].code xor 0x04).toChar()
    return t
}

/**
 * Five-slot table seeded at t[4]. The constants chain so that t[0] is t[4] xor 0x0e xor 0x0e,
 * which means t[0] always equals t[4] whatever the seed.
 */
private fun buildFiveCharTable(seed: Int): CharArray {
    val t = CharArray(5)
    t[4] = (-0x525a xor seed).toChar()
    t[2] = (t[4].code xor 0x0e).toChar()
    t[0] = (t[2].code xor 0x0e).toChar()
    t[3] = (t[0].code xor 0x09).toChar()
    t[1] = (t[4].code xor 0x0d).toChar()
    return t
}

/**
 * Ignores seed and always returns a zero-length array.
 */
private fun buildEmptyCharTable(seed: Int): CharArray = CharArray(0)

// Private helpers that build small character tables from an integer key.
private fun decodeLongKey(key: Int): CharArray {
    // 107-slot table; chars[27] is the only seed-dependent slot, and every other assigned slot is
    // derived from it through earlier slots.
    val chars = CharArray(107)
    // The Long literal converted to Int is negative; after the xor only the low 16 bits survive
    // toChar.
    chars[27] = ((0xFFFFEA8F.toInt()) xor key).toChar()
    chars[100] = ((chars[27].toInt()) xor 0x45).toChar()
    chars[94] = ((chars[27].toInt()) xor 0x4D).toChar()
    chars[105] = ((chars[100].toInt()) xor 0x52).toChar()
    chars[31] = ((chars[100].toInt()) xor 0x06).toChar()
    chars[71] = ((chars[94].toInt()) xor 0x17).toChar()
    chars[89] = ((chars[27].toInt()) xor 0x5A).toChar()
    chars[76] = ((chars[105].toInt()) xor 0x4A).toChar()
    // chars[45], chars[34] and chars[16] each copy chars[27] through xor 0x00, so four slots share
    // one value.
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
    // chars[87] and chars[89] are both chars[27] xor 0x5A, so they always match.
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
 * Five-slot table seeded at chars[3]; chars[1], chars[2] and chars[4] form a chain from it, and
 * chars[0] branches directly from chars[3].
 */
private fun decodeShortKey(key: Int): CharArray {
    val chars = CharArray(5)
    chars[3] = ((0x6549) xor key).toChar()
    chars[1] = ((chars[3].toInt()) xor 0x14).toChar()
    chars[2] = ((chars[1].toInt()) xor 0x0D).toChar()
    chars[4] = ((chars[2].toInt()) xor 0x09).toChar()
    chars[0] = ((chars[3].toInt()) xor 0x03).toChar()
    return chars
}

/**
 * Nine-slot table seeded at chars[3]. chars[8] is derived first, and most of the other slots
 * branch from chars[8] or from chars[4].
 */
private fun decodeNineCharsA(key: Int): CharArray {
    val chars = CharArray(9)
    chars[3] = ((0xFFFFC780.toInt()) xor key).toChar()
    // Moving this line below any of the lines that read chars[8] would make them read 0 instead of
    // the seed-derived value.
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
 * 17-slot table seeded at chars[5]. chars[4] is derived next, and several slots branch from it
 * with small constants.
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
    // Copy: chars[10] always equals chars[15].
    chars[10] = ((chars[15].toInt()) xor 0x00).toChar()
    chars[8] = ((chars[16].toInt()) xor 0x0E).toChar()
    chars[0] = ((chars[3].toInt()) xor 0x29).toChar()
    chars[6] = ((chars[12].toInt()) xor 0x50).toChar()
    chars[2] = ((chars[15].toInt()) xor 0x07).toChar()
    chars[14] = ((chars[7].toInt()) xor 0x1D).toChar()
    return chars
}

/**
 * Nine-slot table seeded at chars[6]. chars[1] is chars[6] xor 0x04 and chars[4] is chars[1] xor
 * 0x04, so chars[4] always equals chars[6].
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
 * Ten-slot table seeded at chars[4]. chars[6] is chars[4] xor 0x11 and chars[3] is chars[4] xor
 * 0x10, so those two always differ by 0x01.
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


/** A one-line cell label; a null colour keeps the theme's label colour. */
private fun createStyledLabel(label: String, labelColor: Color? = null): ListCellUDSLabel =
    ListCellUDSLabel.Label(label, labelColor = labelColor)

/**
 * Cell with a label and a pill in the trailing slot, built on ListCellUDS rather than the
 * localized variant. It passes no click handler, so LabelPill rows ignore
 * SectionListItemData.onClick.
 */
@Composable
private fun LabelPillListItem(
    label: String,
    valueText: String,
    showDivider: Boolean,
    pillStyle: PillStyle?
) {
    // A null pillStyle is replaced by PillUDSDefaults.defaultPillStyle() at composition.
    ListCellUDS(
        label = createStyledLabel(label),
        leading = ListCellUDSLeading.None,
        trailing = ListCellUDSTrailing.Pill(
            valueText,
            pillStyle ?: PillUDSDefaults.defaultPillStyle(),
        ),
        showDivider = showDivider,
    )
}

/**
 * Label with a small button. The same onClick goes to the button and to ListCellUDS's onClick, so
 * the whole cell and the button trigger one action; with null both are null.
 */
@Composable
private fun LabelSmallButtonListItem(
    label: String,
    buttonText: String,
    showDivider: Boolean,
    onClick: (() -> Unit)? = null,
) {
    val styledLabel = createStyledLabel(label)

    ListCellUDS(
        label = styledLabel,
        leading = ListCellUDSLeading.None,
        trailing = ListCellUDSTrailing.ButtonSmall(
            buttonText,
            onClick = onClick,
        ),
        showDivider = showDivider,
        onClick = onClick
    )
}

/**
 * Public label/value cell. listItemType chooses the trailing slot: ListItemType.Value gives
 * ListCellUDSTrailing.Value with no width limit, and any other value gives a trailing label capped
 * at half the screen width. The default LabelValue therefore gets the cap. onClick makes the whole
 * cell clickable.
 */
@Composable
fun LabelValueListItem(
    label: String,
    valueText: String,
    showDivider: Boolean,
    labelColor: Color = UnifiedDesignSystemTheme.colors.labelDefault(),
    listItemType: ListItemType = ListItemType.LabelValue,
    onClick: (() -> Unit)? = null
) {
    // Reading LocalConfiguration ties the cap to the current configuration, so a rotation that
    // changes screenWidthDp recomposes with the new width.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // screenWidthDp is an Int of dp; for a 411 dp wide screen the value may take at most 205.5 dp.
    val halfScreenWidth = screenWidth / 2
    // The value text may take at most half of the screen width
    val valueModifier = Modifier.widthIn(min = 0.dp, max = halfScreenWidth)

    ListCellUDS(
        label = createStyledLabel(label, labelColor),
        leading = ListCellUDSLeading.None,
        trailing = if (listItemType == ListItemType.Value) {
            // No modifier here, so a ListItemType.Value row is not width-capped by this
            // composable.
            ListCellUDSTrailing.Value(valueText)
        } else {
            ListCellUDSTrailing.Label(valueText, valueModifier)
        },
        showDivider = showDivider,
        onClick = onClick
    )
}

// The character tables behind these builders are not in the repository: each returns an opaque stable key for its seed.
private fun decodeStringB(seed: Int): CharArray = ("listitem.decodeStringB." + Integer.toHexString(seed)).toCharArray()
/**
 * Builds the text ListItemSectionContent uses as a fallback whenever an item lacks a title, value
 * or caption; the same seed always produces the same text.
 */
private fun decodeStringL(seed: Int): CharArray = ("listitem.decodeStringL." + Integer.toHexString(seed)).toCharArray()

/**
 * Label with a value of up to two lines and an optional trailing icon side by side. onClick is
 * attached only to the icon, so the rest of the cell has no tap action. verticalPadding is
 * forwarded to the localized cell.
 */
@Composable
private fun LabelValueWithIconListItem(
    icon: Int?,
    label: String,
    valueText: String,
    showDivider: Boolean,
    modifier: Modifier,
    verticalPadding: Dp,
    onClick: (() -> Unit)? = null,
) {
    val styledLabel = createStyledLabel(label)
    // The caller's modifier lands on the value label; ListItemSectionContent passes a half-screen
    // width cap here.
    val valueLabel = ListCellUDSTrailingLabelStyled(valueText, maxLines = 2, modifier = modifier)
    val iconItem = if (icon != null) {
        // The icon's content description is a fixed string from decodeStringB, the same for every
        // row.
        iconTrailing(
            painterResource(icon),
            String(decodeStringB(1168387838 - 469300693 - 19)).intern(),
            onClick = onClick,
        )
    } else {
        null
    }

    // A null icon becomes ListCellUDSTrailing.None in the second position, so the value label
    // still occupies the first.
    ListCellUDSLocalized(
        label = styledLabel,
        leading = ListCellUDSLeading.None,
        trailing = ListCellUDSDualHorizontalItem(
            first = valueLabel,
            second = iconItem ?: ListCellUDSTrailing.None
        ),
        verticalPadding = verticalPadding,
        showDivider = showDivider,
    )
}

/**
 * Label, value and a picker shown together in the trailing slot; onClick goes to the whole cell,
 * and the picker gets no handler of its own.
 */
@Composable
private fun LabelValueWithPickerListItem(
    label: String,
    valueText: String,
    showDivider: Boolean,
    onClick: (() -> Unit)? = null,
) {
    ListCellUDS(
        label = createStyledLabel(label),
        leading = ListCellUDSLeading.None,
        trailing = ListCellUDSDualHorizontalItem(
            first = ListCellUDSTrailing.Label(valueText),
            second = ListCellUDSTrailing.Picker(),
        ),
        showDivider = showDivider,
        onClick = onClick
    )
}

/**
 * Draws the section body: an optional top spacer, an optional sub-header, then one cell per item
 * in list order. For each item it resolves the primary text, the secondary text and the divider
 * flag, and then chooses a cell composable by type. The caller owns framing; this composable never
 * draws a card.
 */
@Composable
private fun ListItemSectionContent(
    modifier: Modifier = Modifier,
    headerTitleText: String? = null,
    headerSize: ListSubHeaderSize = ListSubHeaderSize.Large,
    itemList: List<SectionListItemData>,
    paddingBottom: Dp = UnifiedDesignSystemTheme.spaces.sectionSpacing,
    insertSeparator: Boolean = false,
    showDividerAfterLastItem: Boolean = false
) {
    // padding comes before background, so the bottom padding sits outside the coloured area and
    // shows whatever is behind the column.
    Column(
        modifier = modifier
            .padding(bottom = paddingBottom)
            .background(UnifiedDesignSystemTheme.colors.sectionBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer adds sectionSpacing above everything, the header included; ListItemSection
        // passes true only for bare sections.
        if (insertSeparator) {
            Spacer(Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing))
        }

        // A null title skips the header entirely. ListItemSection passes null whenever a widget
        // frame draws the title instead.
        if (headerTitleText != null) {
            ListSubHeaderUDS(
                title = headerTitleText,
                size = headerSize,
            )
        }

        // With an empty list the lambda never runs, so itemList.last() below is never called on an
        // empty list.
        itemList.forEach { data ->
            val fallbackText = String(
                decodeStringL((0x1cf6a1b1 xor 0x5f34a879) + 32)
            ).intern()
            // Precedence: titleRes beats primaryText, and the fallback text is used only when both
            // are null. For example, a row with titleRes set and primaryText null shows the
            // resource string.
            val resolvedPrimaryText: String = when {
                data.titleRes != null -> stringResource(data.titleRes)
                data.primaryText != null -> data.primaryText
                else -> fallbackText
            }
            // secondaryText falls back to the same fallback text. Cell types that do not show a
            // value simply drop it.
            val resolvedSecondaryText = data.secondaryText ?: fallbackText
            // Without an explicit value, only the last item is false, unless showDividerAfterLastItem is set.
            val selected = data.selected ?: !(data == itemList.last() && !showDividerAfterLastItem)

            // Each branch maps the same resolved texts onto a different cell. Types not listed
            // fall to the final branch, which renders LabelValueListItem with its default
            // listItemType, so the value is width-capped.
            when (data.type) {
                ListItemType.LabelLink -> {
                    LabelLinkListItem(
                        label = resolvedPrimaryText,
                        valueText = resolvedSecondaryText,
                        showDivider = selected,
                        onClick = data.onClick
                    )
                }

                // Both types share the icon cell, and data.onClick is not forwarded here.
                ListItemType.LabelIcon, ListItemType.IconLabelValue -> {
                    IconLabelValueListItem(
                        icon = data.iconRes,
                        label = resolvedPrimaryText,
                        valueText = resolvedSecondaryText,
                        showDivider = selected,
                    )
                }

                ListItemType.LabelPill -> LabelPillListItem(
                    label = resolvedPrimaryText,
                    valueText = resolvedSecondaryText,
                    showDivider = selected,
                    pillStyle = data.pillStyle
                )

                // The button text comes from caption, not secondaryText, and falls back to the
                // fallback text if caption is null.
                ListItemType.LabelSmallButton -> LabelSmallButtonListItem(
                    label = resolvedPrimaryText,
                    buttonText = data.caption ?: fallbackText,
                    showDivider = selected,
                    onClick = data.onClick,
                )

                // An explicit LabelValue row is passed ListItemType.Value, so it gets the uncapped
                // Value trailing. Rows reaching the default branch get the half-width label
                // instead.
                ListItemType.LabelValue -> LabelValueListItem(
                    label = resolvedPrimaryText,
                    valueText = resolvedSecondaryText,
                    showDivider = selected,
                    listItemType = ListItemType.Value,
                    onClick = data.onClick
                )

                ListItemType.ClickableText -> LabelClickableTextListItem(
                    labelText = resolvedPrimaryText,
                    valueText = resolvedSecondaryText,
                    showDivider = selected,
                    onLabelClick = data.onClick
                )

                // The primary text becomes the caption above the value, and the data caption
                // becomes the button label.
                ListItemType.CaptionValueButton -> CaptionLabelValueSmallButtonListItem(
                    caption = resolvedPrimaryText,
                    valueText = resolvedSecondaryText,
                    showDivider = selected,
                    buttonText = data.caption ?: fallbackText,
                    onClick = data.onClick
                )

                // The half-width cap here uses float division, so it equals LabelValueListItem's
                // cap. data.size serves as vertical padding, with 0.dp when null.
                ListItemType.LabelValueWithIcon -> LabelValueWithIconListItem(
                    icon = data.iconRes,
                    label = resolvedPrimaryText,
                    valueText = resolvedSecondaryText,
                    showDivider = selected,
                    modifier = Modifier.widthIn(
                        min = 0.dp,
                        max = (LocalConfiguration.current
                            .screenWidthDp / 2f).dp
                    ),
                    verticalPadding = data.size ?: 0.dp,
                    onClick = data.onClick
                )

                ListItemType.LabelValueWithPicker -> LabelValueWithPickerListItem(
                    label = resolvedPrimaryText,
                    valueText = resolvedSecondaryText,
                    showDivider = selected,
                    onClick = data.onClick
                )

                // Custom rows render only data.content. A null content draws nothing for that row,
                // and the resolved texts and divider flag are not used.
                ListItemType.Content, ListItemType.CustomItem -> {
                    data.content?.invoke()
                }

                else -> LabelValueListItem(
                    label = resolvedPrimaryText,
                    valueText = resolvedSecondaryText,
                    showDivider = selected,
                    onClick = data.onClick
                )
            }
        }
    }
}

/**
 * Preview of the bare content with the sample rows, inside designSystemTheme so that theme
 * colours, typography and spaces resolve.
 */
@Preview
@Composable
private fun ListItemSectionPreview() {
    designSystemTheme {
        // Calls the content directly, so there is no header and no frame; bottom padding takes its
        // sectionSpacing default, and since showDividerAfterLastItem defaults to false the last
        // sample row has no divider.
        ListItemSectionContent(itemList = sectionItems)
    }
}

/**
 * 85-slot table seeded at o[21]. Since o[5] and o[69] are both o[21] xor 10 and o[52] copies o[5],
 * those three slots always match. Order matters because each slot reads one assigned earlier.
 */
private fun decodeChars85(k:Int):CharArray{val o=CharArray(85);o[21]=((3918.toInt()xor k)).toChar();o[80]=((o[21].code.xor(27.toInt()))).toChar();o[32]=((o[80].code.xor(27.toInt()))).toChar();o[70]=((o[80].code.xor(25.toInt()))).toChar();o[46]=((o[32].code.xor(35.toInt()))).toChar();o[13]=((o[70].code.xor(15.toInt()))).toChar();o[17]=((o[13].code.xor(1.toInt()))).toChar();o[78]=((o[17].code.xor(77.toInt()))).toChar();o[42]=((o[17].code.xor(13.toInt()))).toChar();o[27]=((o[21].code.xor(65.toInt()))).toChar();o[67]=((o[27].code.xor(103.toInt()))).toChar();o[5]=((o[21].code.xor(10.toInt()))).toChar();o[62]=((o[46].code.xor(100.toInt()))).toChar();o[57]=((o[70].code.xor(25.toInt()))).toChar();o[52]=((o[5].code.xor(0.toInt()))).toChar();o[69]=((o[21].code.xor(10.toInt()))).toChar();o[38]=((o[42].code.xor(30.toInt()))).toChar();o[83]=((o[78].code.xor(28.toInt()))).toChar();o[3]=((o[69].code.xor(75.toInt()))).toChar();o[43]=((o[78].code.xor(90.toInt()))).toChar();o[1]=((o[3].code.xor(65.toInt()))).toChar();o[40]=((o[62].code.xor(70.toInt()))).toChar();o[53]=((o[40].code.xor(3.toInt()))).toChar();o[75]=((o[40].code.xor(7.toInt()))).toChar();o[36]=((o[52].code.xor(10.toInt()))).toChar();o[68]=((o[13].code.xor(22.toInt()))).toChar();o[79]=((o[68].code.xor(31.toInt()))).toChar();o[6]=((o[5].code.xor(11.toInt()))).toChar();o[11]=((o[69].code.xor(75.toInt()))).toChar();o[23]=((o[67].code.xor(40.toInt()))).toChar();o[55]=((o[80].code.xor(17.toInt()))).toChar();o[84]=((o[53].code.xor(68.toInt()))).toChar();o[7]=((o[79].code.xor(31.toInt()))).toChar();o[33]=((o[53].code.xor(3.toInt()))).toChar();o[51]=((o[80].code.xor(0.toInt()))).toChar();o[63]=((o[62].code.xor(100.toInt()))).toChar();o[14]=((o[40].code.xor(13.toInt()))).toChar();o[18]=((o[17].code.xor(12.toInt()))).toChar();o[60]=((o[62].code.xor(70.toInt()))).toChar();o[74]=((o[27].code.xor(90.toInt()))).toChar();o[56]=((o[14].code.xor(0.toInt()))).toChar();o[49]=((o[57].code.xor(0.toInt()))).toChar();o[8]=((o[60].code.xor(7.toInt()))).toChar();o[81]=((o[84].code.xor(19.toInt()))).toChar();o[64]=((o[83].code.xor(91.toInt()))).toChar();o[47]=((o[5].code.xor(12.toInt()))).toChar();o[30]=((o[43].code.xor(25.toInt()))).toChar();o[35]=((o[69].code.xor(6.toInt()))).toChar();o[48]=((o[30].code.xor(30.toInt()))).toChar();o[12]=((o[7].code.xor(6.toInt()))).toChar();o[26]=((o[46].code.xor(41.toInt()))).toChar();o[20]=((o[74].code.xor(4.toInt()))).toChar();o[37]=((o[12].code.xor(31.toInt()))).toChar();o[65]=((o[21].code.xor(28.toInt()))).toChar();o[50]=((o[55].code.xor(44.toInt()))).toChar();o[0]=((o[49].code.xor(23.toInt()))).toChar();o[59]=((o[51].code.xor(27.toInt()))).toChar();o[25]=((o[37].code.xor(1.toInt()))).toChar();o[31]=((o[50].code.xor(36.toInt()))).toChar();o[41]=((o[12].code.xor(23.toInt()))).toChar();o[10]=((o[69].code.xor(28.toInt()))).toChar();o[29]=((o[37].code.xor(2.toInt()))).toChar();o[73]=((o[53].code.xor(14.toInt()))).toChar();o[16]=((o[6].code.xor(64.toInt()))).toChar();o[77]=((o[7].code.xor(26.toInt()))).toChar();o[28]=((o[79].code.xor(8.toInt()))).toChar();o[66]=((o[53].code.xor(25.toInt()))).toChar();o[82]=((o[66].code.xor(64.toInt()))).toChar();o[61]=((o[74].code.xor(84.toInt()))).toChar();o[22]=((o[52].code.xor(22.toInt()))).toChar();o[9]=((o[78].code.xor(90.toInt()))).toChar();o[76]=((o[50].code.xor(38.toInt()))).toChar();o[44]=((o[69].code.xor(22.toInt()))).toChar();o[2]=((o[12].code.xor(31.toInt()))).toChar();o[71]=((o[29].code.xor(60.toInt()))).toChar();o[39]=((o[67].code.xor(38.toInt()))).toChar();o[54]=((o[77].code.xor(61.toInt()))).toChar();o[4]=((o[17].code.xor(25.toInt()))).toChar();o[24]=((o[55].code.xor(7.toInt()))).toChar();o[45]=((o[51].code.xor(90.toInt()))).toChar();o[34]=((o[77].code.xor(64.toInt()))).toChar();o[19]=((o[31].code.xor(0.toInt()))).toChar();o[72]=((o[71].code.xor(54.toInt()))).toChar();o[15]=((o[76].code.xor(21.toInt()))).toChar();o[58]=((o[21].code.xor(6.toInt()))).toChar();return o}

/**
 * 11-slot table seeded at o[2]. o[8] and o[1] are both o[2] xor 29, so they always hold the same
 * char.
 */
private fun decodeChars11(k:Int):CharArray{val o=CharArray(11);o[2]=((1383.toInt()xor k)).toChar();o[8]=((o[2].code.xor(29.toInt()))).toChar();o[6]=((o[8].code.xor(4.toInt()))).toChar();o[0]=((o[8].code.xor(49.toInt()))).toChar();o[1]=((o[2].code.xor(29.toInt()))).toChar();o[9]=((o[2].code.xor(20.toInt()))).toChar();o[10]=((o[8].code.xor(87.toInt()))).toChar();o[3]=((o[1].code.xor(17.toInt()))).toChar();o[4]=((o[0].code.xor(116.toInt()))).toChar();o[5]=((o[8].code.xor(9.toInt()))).toChar();o[7]=((o[10].code.xor(80.toInt()))).toChar();return o}

/**
 * 18-slot table seeded at o[7]. o[2] is o[9] xor 14 and o[16] is o[2] xor 14, so o[16] always
 * equals o[9].
 */
private fun decodeChars18(k:Int):CharArray{val o=CharArray(18);o[7]=(((-23818.toInt())xor k)).toChar();o[9]=((o[7].code.xor(5.toInt()))).toChar();o[2]=((o[9].code.xor(14.toInt()))).toChar();o[1]=((o[7].code.xor(8.toInt()))).toChar();o[4]=((o[1].code.xor(13.toInt()))).toChar();o[15]=((o[9].code.xor(25.toInt()))).toChar();o[16]=((o[2].code.xor(14.toInt()))).toChar();o[13]=((o[4].code.xor(10.toInt()))).toChar();o[11]=((o[4].code.xor(8.toInt()))).toChar();o[12]=((o[1].code.xor(4.toInt()))).toChar();o[17]=((o[13].code.xor(18.toInt()))).toChar();o[5]=((o[17].code.xor(84.toInt()))).toChar();o[14]=((o[2].code.xor(3.toInt()))).toChar();o[8]=((o[12].code.xor(9.toInt()))).toChar();o[10]=((o[15].code.xor(85.toInt()))).toChar();o[6]=((o[5].code.xor(80.toInt()))).toChar();o[3]=((o[4].code.xor(9.toInt()))).toChar();o[0]=((o[9].code.xor(32.toInt()))).toChar();return o}

/**
 * 16-slot table seeded at o[9]. o[4] and o[6] are both o[9] xor 7, and o[13] copies o[4], so those
 * three slots match.
 */
private fun decodeChars16a(k:Int):CharArray{val o=CharArray(16);o[9]=(((-17163.toInt())xor k)).toChar();o[4]=((o[9].code.xor(7.toInt()))).toChar();o[1]=((o[9].code.xor(10.toInt()))).toChar();o[2]=((o[1].code.xor(3.toInt()))).toChar();o[6]=((o[9].code.xor(7.toInt()))).toChar();o[8]=((o[9].code.xor(5.toInt()))).toChar();o[7]=((o[2].code.xor(11.toInt()))).toChar();o[0]=((o[6].code.xor(32.toInt()))).toChar();o[10]=((o[0].code.xor(108.toInt()))).toChar();o[14]=((o[10].code.xor(85.toInt()))).toChar();o[13]=((o[4].code.xor(0.toInt()))).toChar();o[15]=((o[9].code.xor(14.toInt()))).toChar();o[11]=((o[4].code.xor(26.toInt()))).toChar();o[3]=((o[8].code.xor(11.toInt()))).toChar();o[5]=((o[9].code.xor(75.toInt()))).toChar();o[12]=((o[0].code.xor(45.toInt()))).toChar();return o}

/**
 * 16-slot table seeded at o[1] from a positive constant. o[13] and o[2] branch directly from o[1],
 * and most other slots chain from those two.
 */
private fun decodeChars16b(k:Int):CharArray{val o=CharArray(16);o[1]=((6527.toInt()xor k)).toChar();o[13]=((o[1].code.xor(8.toInt()))).toChar();o[2]=((o[1].code.xor(3.toInt()))).toChar();o[0]=((o[2].code.xor(46.toInt()))).toChar();o[7]=((o[2].code.xor(17.toInt()))).toChar();o[9]=((o[7].code.xor(16.toInt()))).toChar();o[3]=((o[0].code.xor(41.toInt()))).toChar();o[4]=((o[3].code.xor(9.toInt()))).toChar();o[10]=((o[9].code.xor(2.toInt()))).toChar();o[11]=((o[13].code.xor(25.toInt()))).toChar();o[12]=((o[4].code.xor(24.toInt()))).toChar();o[8]=((o[9].code.xor(67.toInt()))).toChar();o[5]=((o[4].code.xor(76.toInt()))).toChar();o[15]=((o[2].code.xor(12.toInt()))).toChar();o[14]=((o[13].code.xor(6.toInt()))).toChar();o[6]=((o[11].code.xor(17.toInt()))).toChar();return o}

/**
 * 89-slot table seeded at o[21]. o[43] and o[61] are both o[21] xor 27, and o[26] and o[62] are
 * both o[61] xor 17, so each pair always matches.
 */
private fun decodeChars89(k:Int):CharArray{val o=CharArray(89);o[21]=((4610.toInt()xor k)).toChar();o[43]=((o[21].code.xor(27.toInt()))).toChar();o[12]=((o[21].code.xor(29.toInt()))).toChar();o[46]=((o[12].code.xor(62.toInt()))).toChar();o[61]=((o[21].code.xor(27.toInt()))).toChar();o[13]=((o[21].code.xor(13.toInt()))).toChar();o[50]=((o[13].code.xor(14.toInt()))).toChar();o[26]=((o[61].code.xor(17.toInt()))).toChar();o[1]=((o[12].code.xor(29.toInt()))).toChar();o[62]=((o[61].code.xor(17.toInt()))).toChar();o[28]=((o[50].code.xor(15.toInt()))).toChar();o[44]=((o[21].code.xor(28.toInt()))).toChar();o[79]=((o[28].code.xor(12.toInt()))).toChar();o[32]=((o[44].code.xor(28.toInt()))).toChar();o[47]=((o[61].code.xor(21.toInt()))).toChar();o[82]=((o[28].code.xor(8.toInt()))).toChar();o[72]=((o[44].code.xor(22.toInt()))).toChar();o[18]=((o[46].code.xor(35.toInt()))).toChar();o[0]=((o[28].code.xor(0.toInt()))).toChar();o[68]=((o[0].code.xor(16.toInt()))).toChar();o[38]=((o[21].code.xor(31.toInt()))).toChar();o[15]=((o[82].code.xor(17.toInt()))).toChar();o[83]=((o[79].code.xor(27.toInt()))).toChar();o[30]=((o[50].code.xor(1.toInt()))).toChar();o[6]=((o[1].code.xor(1.toInt()))).toChar();o[17]=((o[26].code.xor(6.toInt()))).toChar();o[9]=((o[6].code.xor(26.toInt()))).toChar();o[70]=((o[38].code.xor(57.toInt()))).toChar();o[52]=((o[47].code.xor(0.toInt()))).toChar();o[87]=((o[61].code.xor(77.toInt()))).toChar();o[48]=((o[26].code.xor(7.toInt()))).toChar();o[53]=((o[32].code.xor(3.toInt()))).toChar();o[11]=((o[21].code.xor(65.toInt()))).toChar();o[34]=((o[38].code.xor(94.toInt()))).toChar();o[69]=((o[9].code.xor(0.toInt()))).toChar();o[24]=((o[43].code.xor(22.toInt()))).toChar();o[49]=((o[24].code.xor(7.toInt()))).toChar();o[29]=((o[13].code.xor(13.toInt()))).toChar();o[45]=((o[82].code.xor(69.toInt()))).toChar();o[42]=((o[30].code.xor(3.toInt()))).toChar();o[31]=((o[29].code.xor(2.toInt()))).toChar();o[78]=((o[45].code.xor(71.toInt()))).toChar();o[8]=((o[48].code.xor(11.toInt()))).toChar();o[39]=((o[87].code.xor(86.toInt()))).toChar();o[58]=((o[13].code.xor(17.toInt()))).toChar();o[59]=((o[87].code.xor(77.toInt()))).toChar();o[63]=((o[52].code.xor(12.toInt()))).toChar();o[4]=((o[69].code.xor(14.toInt()))).toChar();o[57]=((o[24].code.xor(11.toInt()))).toChar();o[16]=((o[39].code.xor(65.toInt()))).toChar();o[64]=((o[47].code.xor(65.toInt()))).toChar();o[14]=((o[8].code.xor(10.toInt()))).toChar();o[37]=((o[62].code.xor(8.toInt()))).toChar();o[74]=((o[70].code.xor(26.toInt()))).toChar();o[71]=((o[17].code.xor(23.toInt()))).toChar();o[66]=((o[14].code.xor(47.toInt()))).toChar();o[35]=((o[78].code.xor(10.toInt()))).toChar();o[86]=((o[71].code.xor(69.toInt()))).toChar();o[67]=((o[47].code.xor(8.toInt()))).toChar();o[23]=((o[63].code.xor(12.toInt()))).toChar();o[56]=((o[39].code.xor(35.toInt()))).toChar();o[36]=((o[26].code.xor(10.toInt()))).toChar();o[40]=((o[43].code.xor(26.toInt()))).toChar();o[25]=((o[34].code.xor(66.toInt()))).toChar();o[73]=((o[23].code.xor(12.toInt()))).toChar();o[27]=((o[11].code.xor(0.toInt()))).toChar();o[88]=((o[67].code.xor(64.toInt()))).toChar();o[22]=((o[71].code.xor(7.toInt()))).toChar();o[65]=((o[66].code.xor(100.toInt()))).toChar();o[55]=((o[8].code.xor(12.toInt()))).toChar();o[80]=((o[62].code.xor(11.toInt()))).toChar();o[51]=((o[44].code.xor(37.toInt()))).toChar();o[81]=((o[36].code.xor(65.toInt()))).toChar();o[85]=((o[53].code.xor(94.toInt()))).toChar();o[77]=((o[31].code.xor(25.toInt()))).toChar();o[84]=((o[25].code.xor(86.toInt()))).toChar();o[60]=((o[56].code.xor(5.toInt()))).toChar();o[3]=((o[78].code.xor(71.toInt()))).toChar();o[54]=((o[63].code.xor(24.toInt()))).toChar();o[76]=((o[59].code.xor(23.toInt()))).toChar();o[7]=((o[9].code.xor(0.toInt()))).toChar();o[20]=((o[74].code.xor(35.toInt()))).toChar();o[19]=((o[8].code.xor(4.toInt()))).toChar();o[75]=((o[6].code.xor(11.toInt()))).toChar();o[10]=((o[67].code.xor(16.toInt()))).toChar();o[41]=((o[65].code.xor(77.toInt()))).toChar();o[5]=((o[32].code.xor(10.toInt()))).toChar();o[2]=((o[51].code.xor(59.toInt()))).toChar();o[33]=((o[22].code.xor(29.toInt()))).toChar();return o}

/**
 * 92-slot table seeded at o[22], which o[48] copies through xor 0. o[2] and o[30] are both o[88]
 * xor 87, so they always match.
 */
private fun decodeChars92(k:Int):CharArray{val o=CharArray(92);o[22]=(((-15882.toInt())xor k)).toChar();o[48]=((o[22].code.xor(0.toInt()))).toChar();o[20]=((o[48].code.xor(3.toInt()))).toChar();o[5]=((o[48].code.xor(22.toInt()))).toChar();o[62]=((o[5].code.xor(10.toInt()))).toChar();o[15]=((o[20].code.xor(10.toInt()))).toChar();o[80]=((o[48].code.xor(16.toInt()))).toChar();o[61]=((o[20].code.xor(51.toInt()))).toChar();o[57]=((o[62].code.xor(27.toInt()))).toChar();o[41]=((o[22].code.xor(22.toInt()))).toChar();o[47]=((o[22].code.xor(26.toInt()))).toChar();o[67]=((o[41].code.xor(17.toInt()))).toChar();o[13]=((o[47].code.xor(11.toInt()))).toChar();o[88]=((o[80].code.xor(89.toInt()))).toChar();o[56]=((o[13].code.xor(1.toInt()))).toChar();o[42]=((o[47].code.xor(7.toInt()))).toChar();o[37]=((o[22].code.xor(30.toInt()))).toChar();o[2]=((o[88].code.xor(87.toInt()))).toChar();o[25]=((o[37].code.xor(1.toInt()))).toChar();o[91]=((o[41].code.xor(76.toInt()))).toChar();o[50]=((o[61].code.xor(10.toInt()))).toChar();o[21]=((o[88].code.xor(85.toInt()))).toChar();o[76]=((o[15].code.xor(31.toInt()))).toChar();o[83]=((o[57].code.xor(27.toInt()))).toChar();o[38]=((o[21].code.xor(31.toInt()))).toChar();o[7]=((o[76].code.xor(17.toInt()))).toChar();o[53]=((o[50].code.xor(36.toInt()))).toChar();o[6]=((o[15].code.xor(20.toInt()))).toChar();o[43]=((o[88].code.xor(78.toInt()))).toChar();o[89]=((o[15].code.xor(66.toInt()))).toChar();o[77]=((o[15].code.xor(23.toInt()))).toChar();o[3]=((o[89].code.xor(22.toInt()))).toChar();o[35]=((o[76].code.xor(6.toInt()))).toChar();o[58]=((o[83].code.xor(6.toInt()))).toChar();o[12]=((o[88].code.xor(72.toInt()))).toChar();o[14]=((o[15].code.xor(25.toInt()))).toChar();o[34]=((o[62].code.xor(65.toInt()))).toChar();o[1]=((o[48].code.xor(28.toInt()))).toChar();o[46]=((o[50].code.xor(5.toInt()))).toChar();o[40]=((o[35].code.xor(13.toInt()))).toChar();o[44]=((o[83].code.xor(28.toInt()))).toChar();o[79]=((o[13].code.xor(7.toInt()))).toChar();o[30]=((o[88].code.xor(87.toInt()))).toChar();o[63]=((o[76].code.xor(11.toInt()))).toChar();o[82]=((o[88].code.xor(83.toInt()))).toChar();o[69]=((o[56].code.xor(75.toInt()))).toChar();o[71]=((o[69].code.xor(65.toInt()))).toChar();o[29]=((o[82].code.xor(6.toInt()))).toChar();o[39]=((o[21].code.xor(0.toInt()))).toChar();o[74]=((o[56].code.xor(42.toInt()))).toChar();o[73]=((o[46].code.xor(56.toInt()))).toChar();o[27]=((o[79].code.xor(75.toInt()))).toChar();o[18]=((o[20].code.xor(31.toInt()))).toChar();o[87]=((o[37].code.xor(25.toInt()))).toChar();o[11]=((o[76].code.xor(75.toInt()))).toChar();o[36]=((o[80].code.xor(12.toInt()))).toChar();o[75]=((o[44].code.xor(7.toInt()))).toChar();o[90]=((o[25].code.xor(90.toInt()))).toChar();o[24]=((o[82].code.xor(11.toInt()))).toChar();o[32]=((o[15].code.xor(21.toInt()))).toChar();o[33]=((o[11].code.xor(64.toInt()))).toChar();o[85]=((o[76].code.xor(75.toInt()))).toChar();o[9]=((o[42].code.xor(26.toInt()))).toChar();o[16]=((o[56].code.xor(77.toInt()))).toChar();o[17]=((o[61].code.xor(32.toInt()))).toChar();o[19]=((o[36].code.xor(2.toInt()))).toChar();o[68]=((o[14].code.xor(67.toInt()))).toChar();o[28]=((o[39].code.xor(12.toInt()))).toChar();o[84]=((o[37].code.xor(3.toInt()))).toChar();o[81]=((o[85].code.xor(90.toInt()))).toChar();o[4]=((o[41].code.xor(31.toInt()))).toChar();o[65]=((o[88].code.xor(95.toInt()))).toChar();o[8]=((o[11].code.xor(71.toInt()))).toChar();o[10]=((o[24].code.xor(27.toInt()))).toChar();o[51]=((o[47].code.xor(29.toInt()))).toChar();o[49]=((o[90].code.xor(66.toInt()))).toChar();o[52]=((o[74].code.xor(44.toInt()))).toChar();o[59]=((o[75].code.xor(27.toInt()))).toChar();o[54]=((o[1].code.xor(60.toInt()))).toChar();o[31]=((o[34].code.xor(67.toInt()))).toChar();o[64]=((o[21].code.xor(27.toInt()))).toChar();o[55]=((o[53].code.xor(8.toInt()))).toChar();o[26]=((o[11].code.xor(75.toInt()))).toChar();o[72]=((o[58].code.xor(26.toInt()))).toChar();o[86]=((o[49].code.xor(31.toInt()))).toChar();o[66]=((o[33].code.xor(0.toInt()))).toChar();o[45]=((o[62].code.xor(65.toInt()))).toChar();o[60]=((o[19].code.xor(3.toInt()))).toChar();o[70]=((o[39].code.xor(35.toInt()))).toChar();o[0]=((o[34].code.xor(77.toInt()))).toChar();o[23]=((o[21].code.xor(14.toInt()))).toChar();o[78]=((o[79].code.xor(54.toInt()))).toChar();return o}

/**
 * Eight-slot table seeded at o[3]. o[4] is derived first, and o[0], o[6] and o[1] branch from it.
 */
private fun decodeChars8(k:Int):CharArray{val o=CharArray(8);o[3]=(((-16811.toInt())xor k)).toChar();o[4]=((o[3].code.xor(33.toInt()))).toChar();o[0]=((o[4].code.xor(37.toInt()))).toChar();o[6]=((o[4].code.xor(63.toInt()))).toChar();o[5]=((o[6].code.xor(26.toInt()))).toChar();o[2]=((o[5].code.xor(12.toInt()))).toChar();o[7]=((o[2].code.xor(17.toInt()))).toChar();o[1]=((o[4].code.xor(56.toInt()))).toChar();return o}

/**
 * 88-slot table seeded at data[6]; each later slot is an earlier one xor a decimal constant.
 * Statement order must be kept, since any line moved above its source reads 0.
 */
private fun xorDecodeLargeTableA(key: Int): CharArray {
    val data = CharArray(88)
    // Only the low 16 bits of the negative constant xor key reach the char.
    data[6] = (-12190 xor key).toChar()
    data[54] = (data[6].code xor 2).toChar()
    data[77] = (data[6].code xor 7).toChar()
    data[85] = (data[6].code xor 87).toChar()
    data[17] = (data[6].code xor 13).toChar()
    data[53] = (data[85].code xor 85).toChar()
    data[69] = (data[54].code xor 37).toChar()
    data[19] = (data[85].code xor 84).toChar()
    data[51] = (data[69].code xor 25).toChar()
    data[13] = (data[6].code xor 12).toChar()
    data[28] = (data[69].code xor 42).toChar()
    data[55] = (data[17].code xor 47).toChar()
    // Copy: data[65] equals data[55], and data[48] likewise equals data[13].
    data[65] = (data[55].code xor 0).toChar()
    data[7] = (data[69].code xor 61).toChar()
    data[59] = (data[51].code xor 25).toChar()
    data[48] = (data[13].code xor 0).toChar()
    data[49] = (data[85].code xor 92).toChar()
    data[27] = (data[48].code xor 76).toChar()
    data[38] = (data[27].code xor 94).toChar()
    data[84] = (data[27].code xor 29).toChar()
    data[14] = (data[7].code xor 23).toChar()
    data[50] = (data[19].code xor 1).toChar()
    data[16] = (data[6].code xor 64).toChar()
    data[83] = (data[85].code xor 3).toChar()
    data[78] = (data[28].code xor 12).toChar()
    data[41] = (data[78].code xor 10).toChar()
    data[62] = (data[50].code xor 1).toChar()
    data[76] = (data[83].code xor 78).toChar()
    data[71] = (data[19].code xor 8).toChar()
    data[79] = (data[78].code xor 1).toChar()
    data[37] = (data[59].code xor 36).toChar()
    data[47] = (data[51].code xor 49).toChar()
    data[46] = (data[51].code xor 28).toChar()
    data[30] = (data[17].code xor 14).toChar()
    data[26] = (data[76].code xor 17).toChar()
    data[44] = (data[48].code xor 17).toChar()
    data[33] = (data[27].code xor 64).toChar()
    data[21] = (data[59].code xor 38).toChar()
    data[72] = (data[59].code xor 36).toChar()
    data[74] = (data[76].code xor 17).toChar()
    data[1] = (data[54].code xor 3).toChar()
    data[82] = (data[28].code xor 23).toChar()
    data[87] = (data[26].code xor 76).toChar()
    data[80] = (data[55].code xor 98).toChar()
    data[22] = (data[21].code xor 28).toChar()
    data[64] = (data[71].code xor 77).toChar()
    data[0] = (data[62].code xor 14).toChar()
    data[60] = (data[13].code xor 22).toChar()
    data[10] = (data[0].code xor 26).toChar()
    data[29] = (data[82].code xor 27).toChar()
    data[3] = (data[59].code xor 103).toChar()
    data[25] = (data[82].code xor 24).toChar()
    // data[66] and data[56] are both data[7] xor 29, so they always match.
    data[66] = (data[7].code xor 29).toChar()
    data[40] = (data[78].code xor 1).toChar()
    data[4] = (data[66].code xor 19).toChar()
    data[23] = (data[87].code xor 72).toChar()
    data[35] = (data[85].code xor 90).toChar()
    data[67] = (data[3].code xor 93).toChar()
    data[61] = (data[29].code xor 10).toChar()
    data[34] = (data[77].code xor 71).toChar()
    data[68] = (data[26].code xor 17).toChar()
    data[11] = (data[55].code xor 98).toChar()
    data[81] = (data[3].code xor 69).toChar()
    data[70] = (data[16].code xor 90).toChar()
    data[86] = (data[64].code xor 26).toChar()
    data[57] = (data[16].code xor 93).toChar()
    data[45] = (data[1].code xor 65).toChar()
    data[73] = (data[17].code xor 48).toChar()
    data[39] = (data[4].code xor 21).toChar()
    data[43] = (data[46].code xor 56).toChar()
    data[75] = (data[81].code xor 8).toChar()
    data[36] = (data[38].code xor 31).toChar()
    data[32] = (data[73].code xor 60).toChar()
    data[9] = (data[82].code xor 0).toChar()
    data[12] = (data[23].code xor 19).toChar()
    data[31] = (data[46].code xor 33).toChar()
    data[24] = (data[59].code xor 43).toChar()
    data[5] = (data[84].code xor 86).toChar()
    data[52] = (data[57].code xor 26).toChar()
    data[18] = (data[24].code xor 13).toChar()
    data[63] = (data[11].code xor 14).toChar()
    data[42] = (data[16].code xor 64).toChar()
    data[8] = (data[55].code xor 37).toChar()
    data[58] = (data[64].code xor 92).toChar()
    data[56] = (data[7].code xor 29).toChar()
    data[20] = (data[43].code xor 4).toChar()
    data[15] = (data[83].code xor 64).toChar()
    data[2] = (data[49].code xor 8).toChar()
    return data
}

/**
 * Ignores key and always returns a zero-length array.
 */
private fun xorDecodeEmptyTable(key: Int): CharArray {
    return CharArray(0)
}

/**
 * 99-slot table seeded at data[47]; each assigned slot is key's low 16 bits xor a fixed value,
 * reached through the chain below.
 */
private fun xorDecodeLongTable(key: Int): CharArray {
    val data = CharArray(99)

    data[47] = (0x3C49 xor key).toChar()
    data[20] = (data[47].code xor 0x11).toChar()
    data[62] = (data[20].code xor 0x13).toChar()
    // data[26] and data[72] are both data[47] xor 0x04, so they always match.
    data[26] = (data[47].code xor 0x04).toChar()
    data[12] = (data[20].code xor 0x02).toChar()
    data[22] = (data[20].code xor 0x03).toChar()
    data[79] = (data[20].code xor 0x04).toChar()
    data[89] = (data[62].code xor 0x0c).toChar()
    data[7]  = (data[12].code xor 0x06).toChar()
    data[68] = (data[89].code xor 0x1c).toChar()
    data[70] = (data[47].code xor 0x28).toChar()
    data[88] = (data[68].code xor 0x1a).toChar()
    data[16] = (data[88].code xor 0x47).toChar()
    data[92] = (data[88].code xor 0x02).toChar()
    data[49] = (data[12].code xor 0x17).toChar()
    data[58] = (data[47].code xor 0x15).toChar()
    data[66] = (data[70].code xor 0x05).toChar()
    data[59] = (data[16].code xor 0x46).toChar()
    data[42] = (data[22].code xor 0x1d).toChar()
    data[95] = (data[88].code xor 0x5b).toChar()
    data[18] = (data[95].code xor 0x5d).toChar()
    data[80] = (data[79].code xor 0x3d).toChar()
    data[90] = (data[59].code xor 0x06).toChar()
    data[98] = (data[49].code xor 0x4c).toChar()
    data[81] = (data[88].code xor 0x1d).toChar()
    data[21] = (data[79].code xor 0x1b).toChar()
    data[31] = (data[89].code xor 0x02).toChar()
    data[28] = (data[89].code xor 0x0c).toChar()
    data[0]  = (data[58].code xor 0x17).toChar()
    data[97] = (data[62].code xor 0x54).toChar()
    data[72] = (data[47].code xor 0x04).toChar()
    data[30] = (data[20].code xor 0x1d).toChar()
    data[6]  = (data[79].code xor 0x1a).toChar()
    data[41] = (data[16].code xor 0x4b).toChar()
    data[51] = (data[95].code xor 0x64).toChar()
    data[4]  = (data[6].code xor 0x14).toChar()
    data[75] = (data[70].code xor 0x61).toChar()
    data[44] = (data[70].code xor 0x3a).toChar()
    data[38] = (data[42].code xor 0x1e).toChar()
    data[53] = (data[90].code xor 0x02).toChar()
    data[86] = (data[30].code xor 0x0e).toChar()
    data[17] = (data[70].code xor 0x2a).toChar()
    data[13] = (data[70].code xor 0x2b).toChar()
    data[57] = (data[92].code xor 0x02).toChar()
    data[8]  = (data[4].code xor 0x13).toChar()
    data[10] = (data[12].code xor 0x0b).toChar()
    // Copies: data[19] equals data[31], data[43] equals data[7], and data[35] equals data[28].
    data[19] = (data[31].code xor 0x00).toChar()
    data[32] = (data[10].code xor 0x16).toChar()
    data[52] = (data[57].code xor 0x08).toChar()
    data[3]  = (data[75].code xor 0x06).toChar()
    data[25] = (data[44].code xor 0x1f).toChar()
    data[60] = (data[47].code xor 0x31).toChar()
    data[5]  = (data[70].code xor 0x2c).toChar()
    data[43] = (data[7].code xor 0x00).toChar()
    data[74] = (data[20].code xor 0x50).toChar()
    data[2]  = (data[68].code xor 0x1e).toChar()
    data[24] = (data[26].code xor 0x07).toChar()
    data[27] = (data[47].code xor 0x4f).toChar()
    data[50] = (data[17].code xor 0x0f).toChar()
    data[9]  = (data[47].code xor 0x15).toChar()
    data[35] = (data[28].code xor 0x00).toChar()
    data[91] = (data[51].code xor 0x78).toChar()
    data[34] = (data[86].code xor 0x4d).toChar()
    data[48] = (data[86].code xor 0x01).toChar()
    data[76] = (data[20].code xor 0x3c).toChar()
    data[11] = (data[57].code xor 0x47).toChar()
    data[87] = (data[0].code xor 0x17).toChar()
    data[78] = (data[19].code xor 0x1e).toChar()
    data[96] = (data[6].code xor 0x59).toChar()
    data[82] = (data[28].code xor 0x06).toChar()
    data[54] = (data[35].code xor 0x16).toChar()
    data[65] = (data[59].code xor 0x1a).toChar()
    data[14] = (data[54].code xor 0x16).toChar()
    data[61] = (data[75].code xor 0x41).toChar()
    data[40] = (data[13].code xor 0x0c).toChar()
    data[36] = (data[68].code xor 0x1c).toChar()
    data[23] = (data[44].code xor 0x12).toChar()
    data[71] = (data[66].code xor 0x38).toChar()
    data[37] = (data[3].code xor 0x43).toChar()
    data[15] = (data[54].code xor 0x0f).toChar()
    data[1]  = (data[8].code xor 0x06).toChar()
    data[63] = (data[78].code xor 0x18).toChar()
    data[84] = (data[72].code xor 0x36).toChar()
    data[56] = (data[36].code xor 0x38).toChar()
    data[39] = (data[98].code xor 0x46).toChar()
    data[45] = (data[4].code xor 0x54).toChar()
    data[67] = (data[90].code xor 0x07).toChar()
    data[33] = (data[4].code xor 0x14).toChar()
    data[69] = (data[16].code xor 0x5a).toChar()
    data[85] = (data[50].code xor 0x09).toChar()
    data[94] = (data[11].code xor 0x14).toChar()
    data[64] = (data[17].code xor 0x06).toChar()
    data[83] = (data[54].code xor 0x18).toChar()
    data[73] = (data[81].code xor 0x19).toChar()
    data[46] = (data[5].code xor 0x29).toChar()
    data[77] = (data[5].code xor 0x0c).toChar()
    data[55] = (data[37].code xor 0x08).toChar()
    data[29] = (data[75].code xor 0x47).toChar()
    data[93] = (data[64].code xor 0x11).toChar()

    return data
}

/**
 * Ten-slot table seeded at data[6]. data[9] comes next, and data[5] copies data[9] through xor
 * 0x00.
 */
private fun xorDecodeShortTableA(key: Int): CharArray {
    val data = CharArray(10)

    data[6] = (-25263 xor key).toChar()
    data[9] = (data[6].code xor 0x0d).toChar()
    data[0] = (data[6].code xor 0x35).toChar()
    data[3] = (data[0].code xor 0x20).toChar()
    data[1] = (data[6].code xor 0x04).toChar()
    data[7] = (data[9].code xor 0x0e).toChar()
    data[5] = (data[9].code xor 0x00).toChar()
    data[4] = (data[3].code xor 0x54).toChar()
    data[8] = (data[5].code xor 0x09).toChar()
    data[2] = (data[4].code xor 0x58).toChar()

    return data
}

/**
 * 11-slot table seeded at data[3]. data[7] is data[6] xor 0x54, and data[6] is data[3] xor 0x54,
 * so data[7] equals data[3]; data[10] copies data[3] too.
 */
private fun xorDecodeShortTableB(key: Int): CharArray {
    val data = CharArray(11)

    data[3]  = (-18075 xor key).toChar()
    data[4]  = (data[3].code  xor 0x1b).toChar()
    data[6]  = (data[3].code  xor 0x54).toChar()
    data[8]  = (data[4].code  xor 0x0a).toChar()
    data[2]  = (data[8].code  xor 0x11).toChar()
    data[0]  = (data[4].code  xor 0x2d).toChar()
    data[9]  = (data[4].code  xor 0x17).toChar()
    data[5]  = (data[4].code  xor 0x01).toChar()
    data[7]  = (data[6].code  xor 0x54).toChar()
    data[1]  = (data[2].code  xor 0x01).toChar()
    data[10] = (data[3].code  xor 0x00).toChar()

    return data
}

/**
 * Nine-slot table seeded at data[6]. data[8] is derived first, data[1] follows from data[8], and
 * data[4], data[0] and data[3] descend from data[1].
 */
private fun xorDecodeShortTableC(key: Int): CharArray {
    val data = CharArray(9)

    data[6] = (-20872 xor key).toChar()
    data[8] = (data[6].code xor 0x11).toChar()
    data[1] = (data[8].code xor 0x15).toChar()
    data[2] = (data[6].code xor 0x09).toChar()
    data[5] = (data[2].code xor 0x38).toChar()
    data[4] = (data[1].code xor 0x04).toChar()
    data[0] = (data[1].code xor 0x17).toChar()
    data[7] = (data[6].code xor 0x1d).toChar()
    data[3] = (data[4].code xor 0x10).toChar()

    return data
}

/**
 * Nine-slot table seeded at data[1] from a positive constant. data[8] and data[5] are both data[1]
 * xor 0x1d, so they always match.
 */
private fun xorDecodeShortTableD(key: Int): CharArray {
    val data = CharArray(9)

    data[1] = (30068 xor key).toChar()
    data[8] = (data[1].code xor 0x1d).toChar()
    data[6] = (data[8].code xor 0x11).toChar()
    data[7] = (data[6].code xor 0x1d).toChar()
    data[4] = (data[1].code xor 0x49).toChar()
    data[3] = (data[4].code xor 0x4c).toChar()
    data[5] = (data[1].code xor 0x1d).toChar()
    data[0] = (data[1].code xor 0x39).toChar()
    data[2] = (data[1].code xor 0x05).toChar()

    return data
}

/**
 * Nine-slot table seeded at data[8]. data[0] is data[8] xor 0x38 and data[5] is data[0] xor 0x38,
 * so data[5] always equals data[8].
 */
private fun xorDecodeShortTableE(key: Int): CharArray {
    val data = CharArray(9)

    data[8] = (22313 xor key).toChar()
    data[0] = (data[8].code xor 0x38).toChar()
    data[3] = (data[0].code xor 0x27).toChar()
    data[2] = (data[3].code xor 0x05).toChar()
    data[1] = (data[2].code xor 0x07).toChar()
    data[4] = (data[3].code xor 0x4b).toChar()
    data[5] = (data[0].code xor 0x38).toChar()
    data[7] = (data[3].code xor 0x13).toChar()
    data[6] = (data[2].code xor 0x0b).toChar()

    return data
}

/**
 * 18-slot table seeded at data[1] from a small positive constant. data[10] and data[9] are both
 * data[14] xor 0x18, so they always match.
 */
private fun xorDecodeMidTable(key: Int): CharArray {
    val data = CharArray(18)

    data[1]  = (113 xor key).toChar()
    data[6]  = (data[1].code  xor 0x12).toChar()
    data[14] = (data[1].code  xor 0x15).toChar()
    data[0]  = (data[14].code xor 0x38).toChar()
    data[8]  = (data[0].code  xor 0x2d).toChar()
    data[13] = (data[14].code xor 0x01).toChar()
    data[15] = (data[6].code  xor 0x07).toChar()
    data[3]  = (data[14].code xor 0x11).toChar()
    data[10] = (data[14].code xor 0x18).toChar()
    data[11] = (data[0].code  xor 0x6c).toChar()
    data[12] = (data[14].code xor 0x16).toChar()
    data[9]  = (data[14].code xor 0x18).toChar()
    data[5]  = (data[10].code xor 0x4c).toChar()
    data[17] = (data[0].code  xor 0x22).toChar()
    data[2]  = (data[15].code xor 0x16).toChar()
    data[16] = (data[3].code  xor 0x0a).toChar()
    data[4]  = (data[17].code xor 0x02).toChar()
    data[7]  = (data[14].code xor 0x19).toChar()

    return data
}

/**
 * 95-slot table seeded at data[23]. data[59], data[65] and data[75] are each data[38] xor 0x04, so
 * those three slots always match, and data[69] copies data[19].
 */
private fun xorDecodeLargeTableB(key: Int): CharArray {
    val data = CharArray(95)

    data[23] = (24791 xor key).toChar()
    data[19] = (data[23].code xor 0x0c).toChar()
    data[11] = (data[19].code xor 0x43).toChar()
    data[42] = (data[23].code xor 0x0f).toChar()
    data[7]  = (data[23].code xor 0x15).toChar()
    data[38] = (data[19].code xor 0x1d).toChar()
    data[5]  = (data[7].code  xor 0x11).toChar()
    data[43] = (data[42].code xor 0x1a).toChar()
    data[88] = (data[7].code  xor 0x1f).toChar()
    data[24] = (data[7].code  xor 0x16).toChar()
    data[93] = (data[88].code xor 0x53).toChar()
    data[87] = (data[24].code xor 0x4c).toChar()
    data[84] = (data[38].code xor 0x19).toChar()
    data[2]  = (data[88].code xor 0x06).toChar()
    data[59] = (data[38].code xor 0x04).toChar()
    data[56] = (data[43].code xor 0x36).toChar()
    // data[48] is read later for data[85] and data[53], so it must stay above those lines.
    data[48] = (data[88].code xor 0x09).toChar()
    data[65] = (data[38].code xor 0x04).toChar()
    data[67] = (data[11].code xor 0x5a).toChar()
    data[50] = (data[93].code xor 0x54).toChar()
    data[39] = (data[84].code xor 0x06).toChar()
    data[3]  = (data[23].code xor 0x4f).toChar()
    data[57] = (data[67].code xor 0x01).toChar()
    data[89] = (data[42].code xor 0x1a).toChar()
    data[66] = (data[24].code xor 0x2b).toChar()
    data[1]  = (data[66].code xor 0x26).toChar()
    data[51] = (data[93].code xor 0x6b).toChar()
    data[20] = (data[23].code xor 0x11).toChar()
    data[14] = (data[59].code xor 0x17).toChar()
    data[25] = (data[43].code xor 0x18).toChar()
    data[17] = (data[23].code xor 0x02).toChar()
    data[81] = (data[56].code xor 0x27).toChar()
    data[72] = (data[2].code  xor 0x21).toChar()
    data[9]  = (data[25].code xor 0x18).toChar()
    data[46] = (data[20].code xor 0x3c).toChar()
    data[68] = (data[88].code xor 0x0e).toChar()
    data[28] = (data[68].code xor 0x06).toChar()
    data[45] = (data[51].code xor 0x7d).toChar()
    data[33] = (data[39].code xor 0x01).toChar()
    data[73] = (data[81].code xor 0x0c).toChar()
    data[94] = (data[59].code xor 0x5d).toChar()
    data[22] = (data[50].code xor 0x1f).toChar()
    data[77] = (data[89].code xor 0x00).toChar()
    data[52] = (data[67].code xor 0x19).toChar()
    data[29] = (data[87].code xor 0x41).toChar()
    data[64] = (data[94].code xor 0x5a).toChar()
    data[36] = (data[72].code xor 0x23).toChar()
    data[4]  = (data[20].code xor 0x0a).toChar()
    data[0]  = (data[93].code xor 0x5b).toChar()
    data[18] = (data[52].code xor 0x02).toChar()
    data[15] = (data[68].code xor 0x1f).toChar()
    data[69] = (data[19].code xor 0x00).toChar()
    data[85] = (data[48].code xor 0x0d).toChar()
    data[27] = (data[38].code xor 0x5e).toChar()
    data[41] = (data[33].code xor 0x0b).toChar()
    data[86] = (data[56].code xor 0x2c).toChar()
    data[92] = (data[52].code xor 0x5f).toChar()
    data[34] = (data[41].code xor 0x4b).toChar()
    data[32] = (data[24].code xor 0x0d).toChar()
    data[21] = (data[5].code  xor 0x0a).toChar()
    data[40] = (data[85].code xor 0x01).toChar()
    data[71] = (data[43].code xor 0x5c).toChar()
    data[54] = (data[28].code xor 0x0f).toChar()
    data[80] = (data[3].code  xor 0x7d).toChar()
    data[13] = (data[25].code xor 0x0e).toChar()
    data[70] = (data[42].code xor 0x4e).toChar()
    data[55] = (data[41].code xor 0x09).toChar()
    data[10] = (data[67].code xor 0x0d).toChar()
    data[76] = (data[55].code xor 0x25).toChar()
    data[44] = (data[10].code xor 0x0a).toChar()
    data[37] = (data[23].code xor 0x0c).toChar()
    data[79] = (data[92].code xor 0x5f).toChar()
    data[75] = (data[38].code xor 0x04).toChar()
    data[49] = (data[94].code xor 0x4c).toChar()
    data[82] = (data[20].code xor 0x13).toChar()
    data[12] = (data[27].code xor 0x5c).toChar()
    data[58] = (data[9].code  xor 0x00).toChar()
    data[8]  = (data[37].code xor 0x04).toChar()
    data[30] = (data[79].code xor 0x00).toChar()
    data[16] = (data[69].code xor 0x43).toChar()
    data[61] = (data[34].code xor 0x40).toChar()
    data[31] = (data[37].code xor 0x00).toChar()
    data[60] = (data[36].code xor 0x00).toChar()
    data[78] = (data[10].code xor 0x1c).toChar()
    data[91] = (data[31].code xor 0x5e).toChar()
    data[83] = (data[89].code xor 0x00).toChar()
    data[53] = (data[48].code xor 0x03).toChar()
    data[62] = (data[91].code xor 0x7f).toChar()
    data[47] = (data[56].code xor 0x23).toChar()
    data[35] = (data[15].code xor 0x19).toChar()
    data[90] = (data[49].code xor 0x5f).toChar()
    data[74] = (data[49].code xor 0x16).toChar()
    data[63] = (data[39].code xor 0x06).toChar()
    data[26] = (data[78].code xor 0x00).toChar()
    data[6]  = (data[86].code xor 0x00).toChar()

    return data
}
