package com.garmeren.mobrix.design.tables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.headlineGroupContentPreview
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.allThemesColumnUDS
import com.garmeren.mobrix.design.util.udsIconPainter
import com.garmeren.mobrix.icons.base.UdsIcon

private fun readFlagState(state: MutableState<Boolean>): Boolean = state.value

private fun readFlagStateAlt(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun writeFlagStateAlt(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFloatState(state: State<Float>): Float = state.value

@Composable
private fun AccordionUDSExample() {
    // Built at runtime; intern() returns the pooled instance, so equal strings share one object.
    val text = String(decodeChars21((0x38703a88 xor 0x1cdabde9) - 90)).intern()
    val style = String(decodeSegmentSeven(935740575 - -801188682 - 51)).intern()
    val headline = ListCellUDSLabel.CaptionLabel(text, style)
    val leading = udsIconPainter(UdsIcon.Trash)
    val contentDescription = String(decodeSegmentTwo(1267272166 + 237962501 - 128)).intern()

    val cell = AccordionListCellUDS(
        headline = headline,
        leading = ListCellUDSLeading.Icon(
            icon = leading,
            contentDescription = contentDescription,
        ),
    )

    // Fixed to expanded so the preview always shows the open state with its content slot.
    AccordionUDS(
        cell = cell,
        expanded = true,
        contentSlot = headlineGroupContentPreview(HeadlineGroupAlignment.Start),
    )
}

/**
 * Preview only, never part of app UI; showBackground keeps each theme's colours readable.
 */
@Preview(showBackground = true)
@Composable
fun AccordionUDSPreview() {
    allThemesColumnUDS {
        AccordionUDSExample()
    }
}

// Leading icon slot: padded, filling the row height and centred vertically.
@Composable
fun leadingIconContent(
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int?,
    tint: Color? = null,
    modifier: Modifier = Modifier,
): @Composable (Boolean) -> Unit = ListItemIcon(
    painter = painterResource(iconRes),
    contentDescriptionRes = contentDescriptionRes,
    tint = tint,
).iconContent(
    Modifier
        .padding(UnifiedDesignSystemTheme.spacing.iconPadding())
        .fillMaxHeight()
        .wrapContentHeight(Alignment.CenterVertically)
        .then(modifier),
)

@Composable
private fun DemoContent() {
    // Style and colour are read from the theme during composition, so the text follows whichever
    // theme encloses it.
    val textStyle = UnifiedDesignSystemTheme.typography.bodyText()
    val color = UnifiedDesignSystemTheme.colors.textColor()
    Text(
        text = String(decodeCharsFive((4 - 1110262367) xor 0xedee981c.toInt())).intern(),
        style = textStyle,
        color = color,
    )
}
