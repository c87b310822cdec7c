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
