package com.garmeren.mobrix.design.tables.contained

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSImpl
import com.garmeren.mobrix.design.tables.contained.style.ContainedCellUDSStyle
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.painter
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * This composable represents a UDS specification implementation.
 * The applied styles are given by the parameter 'style'.
 *
 * Check out [ContainedCellUDSDefaults]
 * @param primaryText the main label text to display
 * @param style the style for the cell
 * @param modifier the parent modifier applied to the component
 * @param leading the optional leading image, usually an uds icon
 * @param trailing the optional trailing image, usually an uds icon (check out [ContainedCellUDSDefaults])
 * @param secondaryFirstText the first optional secondary label text to display
 * @param secondarySecondText the second optional secondary label text to display
 * @param onClick the action which should be called on click. More details: [Modifier.clickable]
 * @param onClickLabel semantic / accessibility label for the [onClick] action
 * @param padding the optional paddings for the main content container except for [leading] and [trailing].
 * Use value [PaddingValues.Zero] if you want there no paddings.
 * @param elevation the elevation (shadow) for the component
 * @param testTags change the testTags of the subviews for testing
 */
@Composable
fun ContainedCellUDS(
    primaryText: String,
    modifier: Modifier = Modifier,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    secondaryFirstText: String? = null,
    secondarySecondText: String? = null,
    onClick: (() -> Unit)? = null,
    onClickLabel: String? = null,
    padding: PaddingValues = PaddingValues(
        horizontal = ContainedCellUDSDefaults.height,
        vertical = ContainedCellUDSDefaults.paddingEnd
    ),
    elevation: Dp = 0.dp,
    style: ContainedCellUDSStyle = ContainedCellUDSDefaults.plainStyle(),
    testTags: ContainedCellUDSTestTags = ContainedCellUDSTestTags()
) = ContainedCellUDSImpl(
    primaryText = primaryText,
    style = style,
    modifier = modifier,
    leading = leading,
    trailing = trailing,
    secondaryFirstText = secondaryFirstText,
    secondarySecondText = secondarySecondText,
    onClick = onClick,
    onClickLabel = onClickLabel,
    padding = padding,
    elevation = elevation,
    testTags = testTags
)

@Preview(showBackground = true)
@Composable
fun ContainedCellPreview() {
    // Wraps the example so it renders inside AllThemesColumnUDS.
    AllThemesColumnUDS {
        ContainedCellUDSExample()
    }
}


/**
 * Also annotated as a preview on its own, and reused inside ContainedCellPreview.
 */
@Preview
@Composable
fun ContainedCellUDSExample() {
    // Overrides only the icon of the plain style and keeps its other defaults.
    val style = ContainedCellUDSDefaults.plainStyle(
        suffixIcon = UdsIcon.GoRight.icon()
    )
    // A non-null empty onClick makes the cell clickable in the preview without doing anything.
    ContainedCellUDS(
        primaryText = String(decodeStringDelta((-68 - 1707234804) xor 0xc9773772.toInt())).intern(),
        leading = { ContainedSettingsIcon() },
        onClick = {},
        style = style
    )
}

/** The settings icon the example cell leads with. */
@Composable
private fun ContainedSettingsIcon() {
    Icon(painter = UdsIcon.SettingsOutlined.painter(), contentDescription = null)
}

// Builds a char array from the given seed, each char derived from an earlier one.
private fun decodeStringDelta(seed: Int): CharArray {
    val chars = CharArray(33)
    // The only char taken straight from the seed; toChar keeps just the low 16 bits of the xor.
    // Every other char derives from this one through a chain of xors, so changing the seed changes
    // every char.
    chars[21] = (-24877 xor seed).toChar()
    // Each line reads only indices already assigned above it, so the order matters. Moving a line
    // earlier would read an unset slot with code 0.
    chars[19] = ((chars[21].code) xor 73).toChar()
    chars[2] = ((chars[19].code) xor 82).toChar()
    chars[22] = ((chars[21].code) xor 7).toChar()
    chars[7] = ((chars[22].code) xor 27).toChar()
    chars[31] = ((chars[21].code) xor 29).toChar()
    chars[15] = ((chars[2].code) xor 28).toChar()
    chars[18] = ((chars[7].code) xor 16).toChar()
    chars[11] = ((chars[19].code) xor 84).toChar()
    chars[32] = ((chars[7].code) xor 91).toChar()
    chars[4] = ((chars[2].code) xor 82).toChar()
    chars[26] = ((chars[32].code) xor 72).toChar()
    chars[28] = ((chars[32].code) xor 90).toChar()
    chars[10] = ((chars[26].code) xor 19).toChar()
    chars[16] = ((chars[18].code) xor 2).toChar()
    chars[20] = ((chars[11].code) xor 24).toChar()
    chars[30] = ((chars[26].code) xor 30).toChar()
    chars[5] = ((chars[20].code) xor 21).toChar()
    chars[17] = ((chars[30].code) xor 20).toChar()
    chars[25] = ((chars[4].code) xor 79).toChar()
    chars[12] = ((chars[28].code) xor 84).toChar()
    chars[3] = ((chars[16].code) xor 2).toChar()
    chars[13] = ((chars[21].code) xor 26).toChar()
    chars[1] = ((chars[22].code) xor 11).toChar()
    chars[24] = ((chars[11].code) xor 84).toChar()
    chars[9] = ((chars[19].code) xor 80).toChar()
    chars[8] = ((chars[21].code) xor 73).toChar()
    chars[14] = ((chars[26].code) xor 15).toChar()
    chars[29] = ((chars[21].code) xor 12).toChar()
    chars[23] = ((chars[24].code) xor 69).toChar()
    chars[0] = ((chars[24].code) xor 104).toChar()
    chars[27] = ((chars[30].code) xor 88).toChar()
    chars[6] = ((chars[14].code) xor 6).toChar()
    return chars
}
