package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.ProvideSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.thenComposableIf

/**
 * An internal modifier extension function, which clears and sets semantics for a composable
 * component.
 *
 * @param skeletonContentDescription the skeleton semantic label for the composable component
 */
@Composable
internal fun contentDescriptionModifier(skeletonContentDescription: String): Modifier {
    // Clearing descendant semantics makes accessibility services treat the whole subtree as one
    // node, so the child texts and actions behind the skeleton are neither read out nor focusable.
    return Modifier.clearAndSetSemantics {
        // This label is the only semantic the node keeps, so it is all that gets announced for the
        // skeleton.
        contentDescription = skeletonContentDescription
    }
}

/**
 * An internal function, which clears and sets semantics for a composable component.
 *
 * @param trailing the trailing parameter, which is set in a composable
 * @param enabled the component's enabled state
 * @param skeleton the component's skeleton state
 * @param onListCellClick the list cell click listener, passed to the trailing element
 * when its semantics are applied
 *
 * @return a function literal which is an extension on [SemanticsPropertyReceiver]
 */
internal fun listCellSemantics(
    trailing: ListCellUDSTrailing?,
    enabled: Boolean,
    skeleton: Boolean,
    onListCellClick: () -> Unit
): SemanticsPropertyReceiver.() -> Unit = {
    trailing?.applySemantics(
        enabled = enabled && !skeleton,
        semanticsPropertyReceiver = this,
        onListCellClick = onListCellClick
    )
}

/**
 * General UI component for lists. It allows configuration of a leading and optional trailing cell.
 *
 * This variant has no label truncation option; use [ListCellUDSStyled] for that.
 *
 * Further details about customization and alignment: go to [ListCellUDSLeading] [ListCellUDSTrailing]
 *
 * @param label the content of the list cell
 * @param modifier the modifier to be applied to the layout.
 * @param cellBackgroundModifier the modifier to be applied to the background layout.
 * @param leading the content rendered on the leading side of the list cell.
 * @param trailing the content rendered on the trailing side of the list cell.
 * @param defaultMinHeight The minimum height of the list item. By default [ListCellUDSDefaults.smallHeight] is used.
 * @param verticalPadding the vertical padding of the list cell.
 * @param enabled configures the state of the list cell.
 * @param skeleton configures if the content of the list cell will be rendered as a skeleton or the actual [label] content.
 * @param skeletonContentDescription the description read by TalkBack if the composable is rendered as a skeleton
 * @param showDivider show a divider at the bottom of the list cell.
 * @param badge the badge shown together with the label.
 * @param style Defines the layout of a list cell.
 * @param leadingAlignment defines alignment of the leading element. By default, the leading element is placed in the center of the component.
 * @param leadingTopPadding adds top padding to the leading element.
 * @param trailingAlignment defines alignment of the trailing element. By default, the trailing element is placed in the center of the component.
 * @param trailingTopPadding adds top padding to the trailing element.
 * @param onLeadingCellClick Callback to be called when the leading cell is clicked
 * @param testTags the test tags applied to the list cell.
 * @param onListCellClick on click callback applied to the list cell
 */
@Composable
public fun ListCellUDSLocalized(
    label: ListCellUDSLabel,
    modifier: Modifier = Modifier,
    cellBackgroundModifier: Modifier = Modifier,
    leading: ListCellUDSLeading = ListCellUDSLeading.None,
    trailing: ListCellUDSTrailing? = null,
    defaultMinHeight: Dp = ListCellUDSDefaults.smallHeight,
    verticalPadding: Dp = UnifiedDesignSystemTheme.spaces.regular,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    showDivider: Boolean = false,
    badge: ListCellBadge? = null,
    style: ListCellUDSStyle = ListCellUDSStyle.Default,
    leadingAlignment: ListCellUDSSlotAlignment = ListCellUDSSlotAlignment.Center,
    leadingTopPadding: Dp = UnifiedDesignSystemTheme.spaces.regular,
    trailingAlignment: ListCellUDSSlotAlignment = ListCellUDSSlotAlignment.Center,
    trailingTopPadding: Dp = UnifiedDesignSystemTheme.spaces.small,
    onLeadingCellClick: (() -> Unit)? = null,
    testTags: ListCellUDSTestTags = ListCellUDSTestTags(),
    onListCellClick: (() -> Unit)? = null
) {
    // Truncation is fixed to false in this variant. isAccordion and detailContent are not passed,
    // so they keep their defaults of false and null.
    ListCellUDSContent(
        label = label,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        modifier = modifier,
        cellBackgroundModifier = cellBackgroundModifier,
        leading = leading,
        trailing = trailing,
        defaultMinHeight = defaultMinHeight,
        verticalPadding = verticalPadding,
        enabled = enabled,
        showDivider = showDivider,
        labelTruncate = false,
        style = style,
        leadingAlignment = leadingAlignment,
        leadingTopPadding = leadingTopPadding,
        trailingAlignment = trailingAlignment,
        trailingTopPadding = trailingTopPadding,
        onLeadingCellClick = onLeadingCellClick,
        testTags = testTags,
        onListCellClick = onListCellClick,
        badge = badge
    )
}

/**
 * The list cell with the commonest parameters; for the others see [ListCellUDSLocalized].
 *
 * @param onClick on click callback applied to the list cell
 */
@Composable
public fun ListCellUDS(
    label: ListCellUDSLabel,
    modifier: Modifier = Modifier,
    leading: ListCellUDSLeading = ListCellUDSLeading.None,
    trailing: ListCellUDSTrailing? = null,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    showDivider: Boolean = false,
    badge: ListCellBadge? = null,
    testTags: ListCellUDSTestTags = ListCellUDSTestTags(),
    onClick: (() -> Unit)? = null
) = ListCellUDSLocalized(
    label = label,
    modifier = modifier,
    leading = leading,
    trailing = trailing,
    enabled = enabled,
    skeleton = skeleton,
    showDivider = showDivider,
    badge = badge,
    testTags = testTags,
    onListCellClick = onClick
)

/**
 * General UI component for lists, with optional label truncation.
 *
 * Further details about customization and alignment: go to [ListCellUDSLeading] [ListCellUDSTrailing]
 *
 * @param label the content of the list cell
 * @param modifier the modifier to be applied to the layout.
 * @param cellBackgroundModifier the modifier to be applied to the background layout.
 * @param leading the content rendered on the leading side of the list cell.
 * @param trailing the content rendered on the trailing side of the list cell.
 * @param defaultMinHeight The minimum height of the list item. By default [ListCellUDSDefaults.smallHeight] is used.
 * @param verticalPadding the vertical padding of the list cell.
 * @param enabled configures the state of the list cell.
 * @param skeleton configures if the content of the list cell will be rendered as a skeleton or the actual [label] content.
 * @param skeletonContentDescription the description read by TalkBack if the composable is rendered as a skeleton
 * @param showDivider show a divider at the bottom of the list cell.
 * @param badge the badge shown together with the label.
 * @param labelTruncate When enabled, the content of the [label] is truncated to the available label width.
 * @param style Defines the layout of a list cell.
 * @param leadingAlignment defines alignment of the leading element. By default, the leading element is placed in the center of the component.
 * @param leadingTopPadding adds top padding to the leading content.
 * @param trailingAlignment defines alignment of the trailing element. By default, the trailing element is placed in the center of the component.
 * @param trailingTopPadding adds top padding to the trailing element.
 * @param onLeadingCellClick Callback to be called when the leading cell is clicked
 * @param testTags the test tags applied to the list cell.
 * @param onListCellClick on click callback applied to the list cell
 */
@Composable
public fun ListCellUDSStyled(
    label: ListCellUDSLabel,
    modifier: Modifier = Modifier,
    cellBackgroundModifier: Modifier = Modifier,
    leading: ListCellUDSLeading = ListCellUDSLeading.None,
    trailing: ListCellUDSTrailing? = null,
    defaultMinHeight: Dp = ListCellUDSDefaults.smallHeight,
    verticalPadding: Dp = UnifiedDesignSystemTheme.spaces.regular,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    showDivider: Boolean = false,
    badge: ListCellBadge? = null,
    labelTruncate: Boolean = false,
    style: ListCellUDSStyle = ListCellUDSStyle.Default,
    leadingAlignment: ListCellUDSSlotAlignment = ListCellUDSSlotAlignment.Center,
    leadingTopPadding: Dp = UnifiedDesignSystemTheme.spaces.regular,
    trailingAlignment: ListCellUDSSlotAlignment = ListCellUDSSlotAlignment.Center,
    trailingTopPadding: Dp = UnifiedDesignSystemTheme.spaces.small,
    onLeadingCellClick: (() -> Unit)? = null,
    testTags: ListCellUDSTestTags = ListCellUDSTestTags(),
    onListCellClick: (() -> Unit)? = null
) {
    // This passes every argument straight through. Accordion and detail content stay at their
    // defaults, so this cell never expands.
    ListCellUDSContent(
        label = label,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        modifier = modifier,
        cellBackgroundModifier = cellBackgroundModifier,
        leading = leading,
        trailing = trailing,
        defaultMinHeight = defaultMinHeight,
        verticalPadding = verticalPadding,
        enabled = enabled,
        showDivider = showDivider,
        labelTruncate = labelTruncate,
        style = style,
        leadingAlignment = leadingAlignment,
        leadingTopPadding = leadingTopPadding,
        trailingAlignment = trailingAlignment,
        trailingTopPadding = trailingTopPadding,
        onLeadingCellClick = onLeadingCellClick,
        testTags = testTags,
        onListCellClick = onListCellClick,
        badge = badge
    )
}

/**
 * A list cell with a digit badge built from [badgeDigit]; no badge is shown when it is null.
 * Only meant for test purposes.
 *
 * For more details see [ListCellUDSStyled]
 */
@Deprecated(BADGE_TEST_COMMENT)
@Composable
public fun ListCellUDSBadgeDigit(
    label: ListCellUDSLabel,
    modifier: Modifier = Modifier,
    cellBackgroundModifier: Modifier = Modifier,
    leading: ListCellUDSLeading = ListCellUDSLeading.None,
    trailing: ListCellUDSTrailing? = null,
    defaultMinHeight: Dp = ListCellUDSDefaults.smallHeight,
    verticalPadding: Dp = UnifiedDesignSystemTheme.spaces.regular,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    showDivider: Boolean = false,
    badgeDigit: Int?,
    labelTruncate: Boolean = false,
    style: ListCellUDSStyle = ListCellUDSStyle.Default,
    leadingAlignment: ListCellUDSSlotAlignment = ListCellUDSSlotAlignment.Center,
    leadingTopPadding: Dp = UnifiedDesignSystemTheme.spaces.regular,
    trailingAlignment: ListCellUDSSlotAlignment = ListCellUDSSlotAlignment.Center,
    trailingTopPadding: Dp = UnifiedDesignSystemTheme.spaces.small,
    onLeadingCellClick: (() -> Unit)? = null,
    testTags: ListCellUDSTestTags = ListCellUDSTestTags(),
    onListCellClick: (() -> Unit)? = null
) {
    // A null badgeDigit gives no badge. Any other Int, including zero or a negative value, is
    // wrapped as a Digit badge unchanged.
    ListCellUDSContent(
        label = label,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        modifier = modifier,
        cellBackgroundModifier = cellBackgroundModifier,
        leading = leading,
        trailing = trailing,
        defaultMinHeight = defaultMinHeight,
        verticalPadding = verticalPadding,
        enabled = enabled,
        showDivider = showDivider,
        labelTruncate = labelTruncate,
        style = style,
        leadingAlignment = leadingAlignment,
        leadingTopPadding = leadingTopPadding,
        trailingAlignment = trailingAlignment,
        trailingTopPadding = trailingTopPadding,
        onLeadingCellClick = onLeadingCellClick,
        testTags = testTags,
        onListCellClick = onListCellClick,
        badge = badgeDigit?.let { ListCellBadge.Digit(it) }
    )
}

/**
 * Shared implementation of the list cell variants; provides the skeleton state to the cell content.
 */
@Composable
internal fun ListCellUDSContent(
    label: ListCellUDSLabel,
    skeleton: Boolean,
    skeletonContentDescription: Localizer,
    modifier: Modifier = Modifier,
    cellBackgroundModifier: Modifier = Modifier,
    leading: ListCellUDSLeading = ListCellUDSLeading.None,
    trailing: ListCellUDSTrailing? = null,
    defaultMinHeight: Dp = ListCellUDSDefaults.smallHeight,
    verticalPadding: Dp = UnifiedDesignSystemTheme.spaces.regular,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    badge: ListCellBadge? = null,
    labelTruncate: Boolean = false,
    style: ListCellUDSStyle = ListCellUDSStyle.Default,
    leadingAlignment: ListCellUDSSlotAlignment = ListCellUDSSlotAlignment.Center,
    leadingTopPadding: Dp = UnifiedDesignSystemTheme.spaces.regular,
    trailingAlignment: ListCellUDSSlotAlignment = ListCellUDSSlotAlignment.Center,
    trailingTopPadding: Dp = UnifiedDesignSystemTheme.spaces.small,
    onLeadingCellClick: (() -> Unit)? = null,
    testTags: ListCellUDSTestTags = ListCellUDSTestTags(),
    detailContentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    onListCellClick: (() -> Unit)? = null,
    isAccordion: Boolean = false,
    detailContent: (@Composable (Boolean) -> Unit)? = null
) {
    // Wrapping the content in ProvideSkeleton makes the skeleton flag and description passed here
    // the value of LocalSkeleton for everything inside, so nested cells and slots read these
    // values rather than the caller's.
    ProvideSkeleton(skeleton = skeleton, contentDescription = skeletonContentDescription) {
        // This reads the description just provided above, which is skeletonContentDescription, and
        // localizes it on every recomposition. It is only attached when the cell renders as a
        // skeleton.
        val semanticLabel = LocalSkeleton.current.contentDescription.resolveComposable()

        // The when takes only the first matching branch. A toggle or tickbox trailing sets its own
        // role and state even when onListCellClick is set, so such a cell is never announced as a
        // button.
        val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = {
            when {
                trailing is ListCellUDSTrailing.ToggledText -> {
                    toggleableState = if (trailing.isToggled) ToggleableState.On else ToggleableState.Off
                    role = Role.Switch
                }

                trailing is ListCellUDSTrailing.ToggledIcon -> {
                    toggleableState = if (trailing.isToggled) ToggleableState.On else ToggleableState.Off
                    role = Role.Switch
                }

                trailing is ListCellUDSTrailing.Tickbox -> {
                    toggleableState = if (trailing.checked) ToggleableState.On else ToggleableState.Off
                    role = Role.Checkbox
                }

                // a clickable cell is announced as a button
                onListCellClick != null -> {
                    role = Role.Button
                }
            }

            if (!skeleton && !enabled) {
                disabled()
            }
        }

        // Modifier order matters here. The skeleton description is attached first, then one merged
        // semantics node for the whole cell, then the caller's modifier. mergeDescendants = true
        // makes TalkBack read label, slots and state as a single item.
        val listCellModifier = Modifier
            .thenComposableIf(LocalSkeleton.current.enabled) { Modifier.semantics { contentDescription = semanticLabel } }
            .semantics(mergeDescendants = true, properties = semanticsProperties)
            .then(modifier)

        // The slot lambdas ignore the parameter ListCellBase passes in. Enabled, skeleton and
        // alignment state come from this function's own arguments.
        ListCellBase(
            cellBackgroundModifier = cellBackgroundModifier,
            cellContent = { _ ->
                ListCellInternalContent(
                    badge = badge,
                    label = label,
                    labelTruncate = labelTruncate,
                    isAccordion = isAccordion,
                    testTags = testTags
                ).renderCellContent(enabled, testTags)
            },
            showDivider = showDivider,
            enabled = enabled,
            modifier = listCellModifier,
            leading = { _ ->
                ListCellLeadingSlot(
                    onLeadingCellClick = onLeadingCellClick,
                    enabled = enabled,
                    skeleton = skeleton,
                    leadingAlignment = leadingAlignment,
                    leading = leading,
                    leadingTopPadding = leadingTopPadding
                ).renderLeadingCell(enabled, testTags)
            },
            trailing = { _ ->
                ListCellInternalContent(
                    trailingAlignment = trailingAlignment,
                    trailing = trailing,
                    onListCellClick = onListCellClick,
                    isAccordion = isAccordion,
                    trailingTopPadding = trailingTopPadding,
                    isEnabled = enabled,
                    testTags = testTags
                )
            },
            detailContent = detailContent,
            defaultMinHeight = defaultMinHeight,
            verticalPadding = verticalPadding,
            detailContentAlignment = detailContentAlignment,
            style = style,
            trailingAlignment = trailingAlignment,
            onListCellClick = onListCellClick,
            testTags = testTags,
            skeleton = skeleton
        )
    }
}

/**
 * The preview wraps the example in designSystemTheme so the UnifiedDesignSystemTheme values used
 * by the parameter defaults resolve.
 */
@Preview
@Composable
public fun ListCellUDSPreview() {
    designSystemTheme {
        ListCellUDSExample()
    }
}

@Composable
internal fun ListCellUDSExample() {
    // The key argument is evaluated at run time, and the whole label depends on it. Changing any
    // term changes every derived character. intern() returns the pooled instance for equal text.
    val label = ListCellUDSLabel.Label(text = String(exampleLabelChars(532988705 - 62745000 - 125)).intern())

    // Setting onListCellClick to a no-op makes the example clickable. Its Pill trailing matches
    // none of the toggle branches, so the cell is announced with Role.Button.
    ListCellUDSStyled(
        label = label,
        leading = ListCellUDSLeading.Icon(
            painter = painterResource(id = R.drawable.ui_ic_invoice_info),
            contentDescription = String(exampleIconDescriptionChars((-122 - 2049294530) xor 0xc6311b99.toInt())).intern()
        ),
        trailing = ListCellUDSTrailing.Pill(
            label = String(examplePillLabelChars((-74 - 1567915083) xor 0x9d0e741d.toInt())).intern(),
        ),
        defaultMinHeight = ListCellUDSDefaults.mediumHeight,
        showDivider = true,
        badge = null,
        labelTruncate = true,
        onListCellClick = {}
    )
}

// Builds the example label text from an encoded key.
private fun exampleLabelChars(key: Int): CharArray {
    val chars = CharArray(91)
    chars[63] = (0x5898 xor key).toChar()
    chars[8] = (chars[63].code xor 5).toChar()
    chars[30] = (chars[63].code xor 5).toChar()
    chars[34] = (chars[30].code xor 8).toChar()
    chars[7] = (chars[30].code xor 0xf).toChar()
    chars[21] = (chars[63].code xor 0xd).toChar()
    chars[71] = (chars[8].code xor 0x41).toChar()
    chars[3] = (chars[34].code xor 0).toChar()
    chars[47] = (chars[21].code xor 0xd).toChar()
    chars[60] = (chars[63].code xor 5).toChar()
    chars[55] = (chars[71].code xor 0x4c).toChar()
    chars[27] = (chars[34].code xor 0x2d).toChar()
    chars[90] = (chars[55].code xor 0xd).toChar()
    chars[36] = (chars[34].code xor 0).toChar()
    chars[48] = (chars[60].code xor 5).toChar()
    chars[76] = (chars[90].code xor 0x20).toChar()
    chars[23] = (chars[60].code xor 0xf).toChar()
    chars[57] = (chars[21].code xor 0x2d).toChar()
    chars[29] = (chars[48].code xor 0x10).toChar()
    chars[44] = (chars[48].code xor 0x10).toChar()
    chars[39] = (chars[29].code xor 0x15).toChar()
    chars[9] = (chars[90].code xor 0xd).toChar()
    chars[37] = (chars[21].code xor 6).toChar()
    chars[20] = (chars[37].code xor 0x1b).toChar()
    chars[45] = (chars[36].code xor 8).toChar()
    chars[41] = (chars[48].code xor 0x44).toChar()
    chars[10] = (chars[7].code xor 0x4e).toChar()
    chars[89] = (chars[21].code xor 0x1d).toChar()
    chars[24] = (chars[7].code xor 0xf).toChar()
    chars[75] = (chars[76].code xor 0x20).toChar()
    chars[65] = (chars[75].code xor 0x15).toChar()
    chars[84] = (chars[27].code xor 0x25).toChar()
    chars[16] = (chars[10].code xor 0x61).toChar()
    chars[4] = (chars[36].code xor 0x1d).toChar()
    chars[78] = (chars[8].code xor 5).toChar()
    chars[80] = (chars[75].code xor 0x15).toChar()
    chars[33] = (chars[23].code xor 0xa).toChar()
    chars[17] = (chars[71].code xor 0x44).toChar()
    chars[56] = (chars[75].code xor 0x41).toChar()
    chars[43] = (chars[55].code xor 0xd).toChar()
    chars[86] = (chars[60].code xor 0x41).toChar()
    chars[32] = (chars[36].code xor 0xd).toChar()
    chars[11] = (chars[27].code xor 0).toChar()
    chars[67] = (chars[80].code xor 0x1b).toChar()
    chars[64] = (chars[84].code xor 8).toChar()
    chars[18] = (chars[16].code xor 0x25).toChar()
    chars[82] = (chars[76].code xor 0x2e).toChar()
    chars[85] = (chars[64].code xor 5).toChar()
    chars[79] = (chars[60].code xor 8).toChar()
    chars[68] = (chars[65].code xor 0x1a).toChar()
    chars[62] = (chars[84].code xor 5).toChar()
    chars[46] = (chars[18].code xor 0x25).toChar()
    chars[1] = (chars[9].code xor 8).toChar()
    chars[22] = (chars[29].code xor 0x1b).toChar()
    chars[70] = (chars[21].code xor 5).toChar()
    chars[77] = (chars[29].code xor 0x10).toChar()
    chars[61] = (chars[32].code xor 0x25).toChar()
    chars[72] = (chars[44].code xor 0x30).toChar()
    chars[12] = (chars[34].code xor 8).toChar()
    chars[0] = (chars[72].code xor 5).toChar()
    chars[73] = (chars[60].code xor 0).toChar()
    chars[40] = (chars[29].code xor 0x18).toChar()
    chars[14] = (chars[30].code xor 0).toChar()
    chars[26] = (chars[30].code xor 0x41).toChar()
    chars[35] = (chars[43].code xor 0x15).toChar()
    chars[42] = (chars[4].code xor 0x30).toChar()
    chars[15] = (chars[42].code xor 0x68).toChar()
    chars[58] = (chars[33].code xor 5).toChar()
    chars[25] = (chars[22].code xor 3).toChar()
    chars[74] = (chars[41].code xor 0x54).toChar()
    chars[83] = (chars[34].code xor 7).toChar()
    chars[81] = (chars[76].code xor 0x28).toChar()
    chars[49] = (chars[43].code xor 8).toChar()
    chars[69] = (chars[33].code xor 5).toChar()
    chars[19] = (chars[85].code xor 5).toChar()
    chars[13] = (chars[21].code xor 0x1d).toChar()
    chars[51] = (chars[83].code xor 7).toChar()
    chars[31] = (chars[1].code xor 0x25).toChar()
    chars[53] = (chars[29].code xor 0x1a).toChar()
    chars[6] = (chars[85].code xor 3).toChar()
    chars[50] = (chars[34].code xor 0x1d).toChar()
    chars[66] = (chars[75].code xor 8).toChar()
    chars[88] = (chars[73].code xor 0).toChar()
    chars[28] = (chars[84].code xor 0).toChar()
    chars[38] = (chars[31].code xor 0x2f).toChar()
    chars[54] = (chars[69].code xor 0).toChar()
    chars[59] = (chars[57].code xor 0x30).toChar()
    chars[87] = (chars[60].code xor 0x25).toChar()
    chars[2] = (chars[0].code xor 0x25).toChar()
    chars[5] = (chars[44].code xor 0x1d).toChar()
    chars[52] = (chars[79].code xor 6).toChar()
    return chars
}

// Builds the example icon's content description from an encoded key.
private fun exampleIconDescriptionChars(key: Int): CharArray {
    val chars = CharArray(4)
    // Each later slot xors the one before it, so the four lines must stay in this order.
    chars[0] = (0x2534 xor key).toChar()
    chars[1] = (chars[0].code xor 7).toChar()
    chars[2] = (chars[1].code xor 8).toChar()
    chars[3] = (chars[2].code xor 9).toChar()
    return chars
}

// Builds the example pill label from an encoded key.
private fun examplePillLabelChars(key: Int): CharArray {
    // The array length fixes the pill label at 13 characters. Slots are filled out of index order,
    // and each one depends on a slot written on an earlier line.
    val chars = CharArray(13)
    // Int.toChar keeps only the low 16 bits, so the upper bits of this constant and of the key do
    // not reach the character.
    chars[8] = (0xfffff756.toInt() xor key).toChar()
    chars[12] = (chars[8].code xor 0x4f).toChar()
    chars[10] = (chars[8].code xor 0x4e).toChar()
    chars[9] = (chars[10].code xor 7).toChar()
    chars[2] = (chars[10].code xor 0x1f).toChar()
    chars[0] = (chars[12].code xor 0x3d).toChar()
    chars[1] = (chars[10].code xor 0xb).toChar()
    chars[11] = (chars[12].code xor 9).toChar()
    chars[4] = (chars[11].code xor 0xf).toChar()
    chars[6] = (chars[12].code xor 0xa).toChar()
    chars[3] = (chars[2].code xor 4).toChar()
    chars[5] = (chars[11].code xor 0x14).toChar()
    chars[7] = (chars[12].code xor 0xb).toChar()
    return chars
}
