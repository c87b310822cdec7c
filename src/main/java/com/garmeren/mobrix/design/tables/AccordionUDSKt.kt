/*
 * Builds a collapsible accordion for Compose in which the caller owns the expanded flag and
 * receives toggle requests through onToggle. AccordionUDS turns that flag into three things: an
 * animated arrow angle, a spoken state description, and a toggleable header modifier. It hands all
 * three, together with a body wrapped in AnimatedVisibility, to the list cell's renderExpandIcon.
 * That call passes an enabled flag back into the body lambda. Two deprecated wrappers remain as
 * compile errors, and the previews and demo cell read their strings from private helpers that
 * rebuild character arrays from integer keys by chained XOR.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.animation.EaseInOutUDS
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.painter
import com.garmeren.mobrix.icons.base.UdsIcon
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.headlineGroupContentPreview
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

/**
 * Preview of the open state. It uses a default AccordionListCellUDS, a toggle callback that does
 * nothing, and an empty body, so only the header and the arrow at its 0-degree angle show.
 */
@Preview
@Composable
fun AccordionNewUDSPreview() {
    // designSystemTheme wraps the call so that theme lookups made inside AccordionUDS and the list
    // cell resolve during preview rendering.
    designSystemTheme {
        // expanded is fixed at true and onToggle ignores its argument, so tapping the preview
        // header cannot close it.
        AccordionUDS(
            listCell = AccordionListCellUDS(),
            expanded = true,
            onToggle = {},
        ) {}
    }
}

/**
 * Stateless accordion whose expansion state and change handling both sit with the caller. A tap
 * calls onToggle with the negation of the current expanded value, and the accordion shows whatever
 * expanded value the caller passes back on the next composition. The listCell draws the header
 * row. The function adds the toggle behaviour, the rotating arrow and the animated body around it.
 */
@Composable
fun AccordionUDS(
    listCell: AccordionListCellUDS,
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
    enabled: Boolean = true,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    expandedDescription: Localizer = Localizer.Res(R.string.ui_accordion_expanded),
    collapsedDescription: Localizer = Localizer.Res(R.string.ui_accordion_closed),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (Boolean) -> Unit
) {

    // Picks the localized text for the current state and resolves it during composition. The
    // chosen text is captured by the semantics block below and becomes the header's
    // stateDescription, so accessibility services announce the open or closed wording.
    val accordionExpandDescription = if (expanded) {
        expandedDescription
    } else {
        collapsedDescription
    }.resolveComposable()

    // Angle of the arrow icon, animated toward 0 degrees when expanded and 180 degrees when
    // collapsed over 350 ms with the standard easing. A flip mid-animation retargets from the
    // current angle instead of jumping. The label is built from a fixed integer seed, so it stays
    // the same on every composition, and intern() returns the pooled instance of that string.
    val arrowState = animateFloatAsState(
        if (expanded) 0f else 180f,
        animationSpec = tween(350, easing = EaseInOutUDS.standard),
        label = String(animationLabelChars(1497662437 - 933746863 + 108)).intern(),
    )

    // The caller's modifier is applied only to this outer Column. The header gets its own
    // modifier, built below.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // This local shadows the modifier parameter, so the header row never receives the caller's
        // modifier. The chain order matters: the test tag and stateDescription sit on the same
        // node as the toggleable. A test that finds primaryTag therefore sees the switch role, the
        // toggle state and the spoken description together.
        val modifier = Modifier.testTag(testTags.primaryTag).semantics {
            stateDescription = accordionExpandDescription
        }.toggleable(
            value = expanded,
            enabled = enabled,
            role = Role.Switch,
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onValueChange = { onToggle(!expanded) },
        )


        // The list cell receives the header modifier, the hide icon, the current animated angle
        // and the alignment mode, and it decides where to place them. The content lambda gets an
        // isEnabled flag from the cell and forwards it to the body. Because rotation reads
        // arrowState.value here, every animation frame recomposes this call.
        listCell.renderExpandIcon(
            enabled = enabled,
            modifier = modifier,
            icon = UdsIcon.SelectHide.painter(),
            rotation = arrowState.value,
            contentAlignment = contentAlignment,
            testTags = testTags.listCellTags,
            content = { isEnabled ->
                AnimatedVisibility(
                    expanded,
                    enter = fadeIn(
                        initialAlpha = 0f,
                        animationSpec = tween(350, 0, EaseInOutUDS.standard)
                    ) + expandVertically(tween(350, 0, EaseInOutUDS.standard)),
                    exit = shrinkVertically(tween(350, 0, EaseInOutUDS.standard)) + fadeOut(
                        animationSpec = tween(350, easing = EaseInOutUDS.standard),
                        targetAlpha = 0f
                    ),
                ) {
                    // Runs only while AnimatedVisibility keeps its content. On enter, the fade
                    // from alpha 0 and the vertical expansion both last 350 ms with no delay. On
                    // exit, shrink and fade run together, so the body stays composed until both
                    // finish.
                    accordionExpandedContent(testTags, content, isEnabled)
                }
            })

    }
}

/**
 * DeprecationLevel.ERROR makes any call to this function fail to compile. The declaration is kept
 * only so that callers get the migration message.
 */
@Deprecated(
    message = "Use AccordionUDS with explicit `expanded` and `onToggle` state instead.",
    level = DeprecationLevel.ERROR,
)
@Composable
fun ExpandableAccordionCell(
    baseCell: @Composable (isExpanded: Boolean) -> Unit,
    showShadow: Boolean,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = false,
    enabled: Boolean = true,
    leadingCompose: (@Composable (isExpanded: Boolean) -> Unit)? = null,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (isExpanded: Boolean) -> Unit,
) {
    // Local expansion state, reset whenever initiallyExpanded changes
    val expanded = remember(initiallyExpanded) { mutableStateOf(initiallyExpanded) }
    // Passes the caller's cell, shadow flag, leading slot and tags straight through. Expansion is
    // driven by the remembered local state instead of by the caller. The onToggle lambda ignores
    // the Boolean it receives and flips the stored value, so two quick taps within one frame still
    // end back at the starting state.
    AccordionUDS(
        baseCell = baseCell,
        showShadow = showShadow,
        expanded = expanded.value,
        onToggle = { expanded.value = !expanded.value },
        modifier = modifier,
        enabled = enabled,
        leadingCompose = leadingCompose,
        testTags = testTags,
        contentAlignment = contentAlignment,
        content = content,
    )
}

/**
 * Also a compile error when called. It differs from the wrapper above in two ways: the caller
 * already owns expanded and onToggle, and the leading slot is given as drawable and string
 * resource ids instead of a composable.
 */
@Deprecated(
    message = "Use AccordionUDS with explicit `expanded` and `onToggle` state instead.",
    level = DeprecationLevel.ERROR,
)
@Composable
fun ExpandableAccordionIconCell(
    baseCell: @Composable (isExpanded: Boolean) -> Unit,
    showShadow: Boolean,
    expanded: Boolean,
    onToggle: (expanded: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes leadingDrawableRes: Int? = null,
    @StringRes leadingDrawableContentDescription: Int? = null,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (isExpanded: Boolean) -> Unit,
) {
    // When leadingDrawableRes is null, the safe call skips listItemIconContent and leadingCompose
    // stays null, so no leading slot is built. A non-null description id is passed along only when
    // an icon exists.
    val leadingCompose = leadingDrawableRes?.let {
        listItemIconContent(it, leadingDrawableContentDescription)
    }
    // expanded and onToggle are forwarded unchanged, so this wrapper keeps no state of its own.
    AccordionUDS(
        baseCell = baseCell,
        showShadow = showShadow,
        expanded = expanded,
        onToggle = onToggle,
        modifier = modifier,
        enabled = enabled,
        leadingCompose = leadingCompose,
        testTags = testTags,
        contentAlignment = contentAlignment,
        content = content,
    )
}

private fun readFlagState(state: MutableState<Boolean>): Boolean = state.value

private fun readFlagStateAlt(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun writeFlagStateAlt(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFloatState(state: State<Float>): Float = state.value

/**
 * Demo accordion for the preview below. It shows a caption label with a style value, a trash icon
 * as the leading element with a content description, and a headline-group body aligned to the
 * start. All three strings come from the key-driven character helpers rather than from resources.
 */
@Composable
private fun AccordionUDSExample() {
    // The key is an integer expression evaluated at run time and passed to decodeChars21, which
    // always returns exactly 21 characters. intern() then swaps the new String for the pooled
    // copy.
    val text = String(decodeChars21((0x38703a88 xor 0x1cdabde9) - 90)).intern()
    // Same pattern for the label style. The key expression subtracts a negative literal, which
    // adds its magnitude.
    val style = String(decodeSegmentSeven(935740575 - -801188682 - 51)).intern()
    val headline = ListCellUDSLabel.CaptionLabel(text, style)
    val leading = UdsIcon.Trash.painter()
    // The trash icon's accessibility text is produced the same way. The arithmetic here is plain
    // Int arithmetic, so the result depends only on the literals.
    val contentDescription = String(decodeSegmentTwo(1267272166 + 237962501 - 128)).intern()

    // The cell sets only a caption label and an icon leading element. Its other properties keep
    // the defaults of AccordionListCellUDS.
    val cell = AccordionListCellUDS(
        label = headline,
        leading = ListCellUDSLeading.Icon(
            painter = leading,
            contentDescription = contentDescription,
        ),
    )

    // The call passes the cell as uds and starts open through initiallyExpanded. The body is the
    // composable that headlineGroupContentPreview returns for start alignment.
    AccordionUDS(
        uds = cell,
        initiallyExpanded = true,
        content = headlineGroupContentPreview(HeadlineGroupAlignment.Start),
    )
}

/**
 * showBackground draws a plain background behind the preview so that the theme colors are
 * readable.
 */
@Preview(showBackground = true)
@Composable
fun AccordionUDSPreview() {
    // The demo is placed inside AllThemesColumnUDS, which receives it as its content lambda.
    AllThemesColumnUDS {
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

/**
 * Placeholder body text used as accordion content. It draws a single Text in the theme's body
 * style and text color, and its string comes from decodeCharsFive.
 */
@Composable
internal fun AccordionDefaultContent() {
    // Both values are read from UnifiedDesignSystemTheme at composition time, so a theme switch
    // recomposes this text with the new style and color.
    val textStyle = UnifiedDesignSystemTheme.typography.bodyText()
    val color = UnifiedDesignSystemTheme.colors.textColor()
    // The key is the result of XOR-ing two literal expressions. The hex literal needs toInt()
    // because it is larger than Int.MAX_VALUE.
    Text(
        text = String(decodeCharsFive((4 - 1110262367) xor 0xedee981c.toInt())).intern(),
        style = textStyle,
        color = color,
    )
}

// Each helper rebuilds a character array from a single integer key by chaining XOR steps.
private fun decodeChars75(s: Int): CharArray {
    // Builds a 75-character array in a fixed order. The first assignment mixes the key into slot
    // 27. After that, each step XORs the code of a slot assigned earlier with a small constant, so
    // the output depends on nothing but the key.
    val result = CharArray(75)
    // Int.toChar keeps only the low 16 bits, so key bits above bit 15 never reach the array.
    result[27] = (0x515 xor s).toChar()
    result[71] = (result[27].code xor 81).toChar()
    result[11] = (result[27].code xor 10).toChar()
    result[53] = (result[71].code xor 21).toChar()
    result[23] = (result[27].code xor 22).toChar()
    result[19] = (result[11].code xor 64).toChar()
    result[44] = (result[53].code xor 79).toChar()
    result[32] = (result[71].code xor 91).toChar()
    result[59] = (result[44].code xor 29).toChar()
    // XOR with 0 leaves a code unchanged, so slot 49 is a copy of slot 32.
    result[49] = (result[32].code xor 0).toChar()
    result[62] = (result[11].code xor 1).toChar()
    result[8] = (result[32].code xor 26).toChar()
    result[6] = (result[59].code xor 27).toChar()
    result[72] = (result[59].code xor 75).toChar()
    result[56] = (result[27].code xor 7).toChar()
    result[70] = (result[23].code xor 72).toChar()
    result[2] = (result[59].code xor 31).toChar()
    result[1] = (result[8].code xor 27).toChar()
    result[5] = (result[62].code xor 13).toChar()
    result[24] = (result[32].code xor 7).toChar()
    result[35] = (result[1].code xor 14).toChar()
    result[36] = (result[23].code xor 16).toChar()
    result[41] = (result[5].code xor 35).toChar()
    result[52] = (result[32].code xor 61).toChar()
    result[3] = (result[24].code xor 71).toChar()
    result[20] = (result[56].code xor 14).toChar()
    result[14] = (result[19].code xor 71).toChar()
    result[21] = (result[5].code xor 13).toChar()
    result[18] = (result[44].code xor 3).toChar()
    result[57] = (result[53].code xor 67).toChar()
    // Slots 57 and 43 are both slot 53 XOR 67, so the two always hold the same character.
    result[43] = (result[53].code xor 67).toChar()
    result[7] = (result[19].code xor 64).toChar()
    result[9] = (result[35].code xor 4).toChar()
    result[33] = (result[24].code xor 71).toChar()
    result[48] = (result[43].code xor 12).toChar()
    result[50] = (result[32].code xor 59).toChar()
    result[47] = (result[19].code xor 71).toChar()
    result[37] = (result[20].code xor 1).toChar()
    result[67] = (result[8].code xor 90).toChar()
    result[29] = (result[47].code xor 26).toChar()
    // Slots 40 and 67 are both slot 8 XOR 90 and are therefore equal. Slot 51 above is derived
    // from slot 67, so it follows the same value.
    result[40] = (result[8].code xor 90).toChar()
    result[51] = (result[67].code xor 106).toChar()
    result[65] = (result[43].code xor 39).toChar()
    result[16] = (result[70].code xor 84).toChar()
    result[25] = (result[11].code xor 22).toChar()
    result[34] = (result[43].code xor 23).toChar()
    result[73] = (result[47].code xor 90).toChar()
    result[28] = (result[9].code xor 0).toChar()
    result[46] = (result[5].code xor 6).toChar()
    result[45] = (result[27].code xor 22).toChar()
    result[22] = (result[28].code xor 7).toChar()
    result[39] = (result[53].code xor 83).toChar()
    result[13] = (result[20].code xor 25).toChar()
    result[42] = (result[56].code xor 0).toChar()
    result[54] = (result[23].code xor 90).toChar()
    result[60] = (result[6].code xor 13).toChar()
    result[4] = (result[2].code xor 31).toChar()
    result[26] = (result[73].code xor 29).toChar()
    result[15] = (result[47].code xor 6).toChar()
    result[31] = (result[60].code xor 3).toChar()
    result[66] = (result[9].code xor 54).toChar()
    result[0] = (result[6].code xor 10).toChar()
    result[63] = (result[36].code xor 12).toChar()
    result[55] = (result[19].code xor 111).toChar()
    result[68] = (result[7].code xor 5).toChar()
    result[61] = (result[19].code xor 71).toChar()
    result[17] = (result[39].code xor 18).toChar()
    result[69] = (result[5].code xor 22).toChar()
    result[74] = (result[51].code xor 109).toChar()
	result[30] = (result[48].code xor 6).toChar()
	result[12] = (result[34].code xor 21).toChar()
    result[64] = (result[55].code xor 20).toChar()
    result[58] = (result[20].code xor 2).toChar()
    result[10] = (result[63].code xor 28).toChar()
    result[38] = (result[53].code xor 69).toChar()
    return result
}

/**
 * Used by the demo label. It returns 21 characters and assigns each index 0 to 20 exactly once.
 * Slot 17 comes from the key, and each later step reads a slot assigned before it, so the array
 * has no unset entries.
 */
private fun decodeChars21(s: Int): CharArray {
    val result = CharArray(21)
    // The constant has its top 16 bits set, but toChar drops them. Only the low 16 bits of the
    // constant XOR the key decide slot 17, and every other slot follows from it.
    result[17] = (0xffff8773.toInt() xor s).toChar()
    result[3] = (result[17].code xor 28).toChar()
    result[15] = (result[17].code xor 21).toChar()
    // XOR 0 copies the code, so slot 10 always equals slot 15.
    result[10] = (result[15].code xor 0).toChar()
    result[2] = (result[3].code xor 28).toChar()
    result[12] = (result[17].code xor 16).toChar()
    result[16] = (result[2].code xor 4).toChar()
    result[14] = (result[10].code xor 2).toChar()
    result[20] = (result[16].code xor 30).toChar()
    result[11] = (result[15].code xor 15).toChar()
    result[18] = (result[15].code xor 8).toChar()
    result[9] = (result[17].code xor 84).toChar()
    result[6] = (result[18].code xor 10).toChar()
    result[4] = (result[2].code xor 84).toChar()
    result[5] = (result[4].code xor 73).toChar()
    result[8] = (result[4].code xor 78).toChar()
    result[13] = (result[20].code xor 78).toChar()
    result[1] = (result[10].code xor 8).toChar()
    result[0] = (result[2].code xor 3).toChar()
    result[7] = (result[5].code xor 6).toChar()
    result[19] = (result[11].code xor 1).toChar()
    return result
}

/**
 * Eight characters, with slot 1 seeded from the key. Slots 0, 2 and 7 derive from slot 1, slots 3,
 * 4 and 6 from slot 0, and slot 5 from slot 6. All eight indices are set.
 */
private fun decodeChars8(s: Int): CharArray {
    val result = CharArray(8)
    result[1] = (0x33b4 xor s).toChar()
    result[0] = (result[1].code xor 3).toChar()
    result[3] = (result[0].code xor 7).toChar()
    result[2] = (result[1].code xor 18).toChar()
    result[4] = (result[0].code xor 33).toChar()
    result[7] = (result[1].code xor 13).toChar()
    result[6] = (result[0].code xor 14).toChar()
    result[5] = (result[6].code xor 9).toChar()
    return result
}

/**
 * Eight characters, with slot 7 seeded from the key. Slots 5 and 1 come from slot 7, and slots 6,
 * 4, 0 and 3 from slot 5. Slot 2 is built last because it needs slot 0.
 */
private fun decodeCharsShort(s: Int): CharArray {
    val result = CharArray(8)
    result[7] = (0xffff935d.toInt() xor s).toChar()
    result[5] = (result[7].code xor 9).toChar()
    result[6] = (result[5].code xor 9).toChar()
    result[4] = (result[5].code xor 38).toChar()
    result[1] = (result[7].code xor 13).toChar()
    result[0] = (result[5].code xor 7).toChar()
    // XOR 0 makes slot 3 a copy of slot 5.
    result[3] = (result[5].code xor 0).toChar()
    result[2] = (result[0].code xor 17).toChar()
    return result
}

/**
 * Builds a 74-character array. Slot 7 is mixed with the key first, and later steps XOR the codes
 * of slots assigned earlier with small constants.
 */
private fun decodeChars74(s: Int): CharArray {
    val result = CharArray(74)
    // As in the other helpers, the high half of this negative constant is dropped by toChar, so
    // only its low 16 bits interact with the key.
    result[7] = (0xffffe4a3.toInt() xor s).toChar()
    result[3] = (result[7].code xor 64).toChar()
    result[70] = (result[7].code xor 84).toChar()
    result[60] = (result[70].code xor 94).toChar()
    result[68] = (result[70].code xor 81).toChar()
    result[10] = (result[7].code xor 28).toChar()
    result[52] = (result[70].code xor 105).toChar()
    result[46] = (result[52].code xor 55).toChar()
    result[29] = (result[70].code xor 73).toChar()
    result[64] = (result[52].code xor 6).toChar()
    result[25] = (result[46].code xor 28).toChar()
    result[5] = (result[60].code xor 6).toChar()
    result[66] = (result[70].code xor 105).toChar()
    result[24] = (result[29].code xor 26).toChar()
    result[4] = (result[24].code xor 27).toChar()
    result[65] = (result[10].code xor 54).toChar()
    // Slot 27 is a copy of slot 60 because the constant is 0.
    result[27] = (result[60].code xor 0).toChar()
    result[49] = (result[64].code xor 59).toChar()
    result[20] = (result[29].code xor 30).toChar()
    result[23] = (result[52].code xor 33).toChar()
    result[39] = (result[66].code xor 32).toChar()
    result[42] = (result[7].code xor 13).toChar()
    result[11] = (result[3].code xor 64).toChar()
    result[19] = (result[42].code xor 77).toChar()
    result[67] = (result[7].code xor 64).toChar()
    result[21] = (result[11].code xor 1).toChar()
    result[58] = (result[4].code xor 29).toChar()
    result[51] = (result[49].code xor 42).toChar()
    result[28] = (result[5].code xor 7).toChar()
    result[0] = (result[68].code xor 8).toChar()
    result[15] = (result[28].code xor 10).toChar()
    result[36] = (result[28].code xor 7).toChar()
    result[26] = (result[20].code xor 67).toChar()
    result[12] = (result[64].code xor 52).toChar()
    result[40] = (result[42].code xor 77).toChar()
    result[55] = (result[42].code xor 34).toChar()
    result[37] = (result[29].code xor 31).toChar()
    result[6] = (result[52].code xor 58).toChar()
    result[32] = (result[4].code xor 28).toChar()
    result[44] = (result[52].code xor 60).toChar()
    result[8] = (result[68].code xor 31).toChar()
    result[9] = (result[37].code xor 9).toChar()
    result[17] = (result[49].code xor 15).toChar()
    result[69] = (result[66].code xor 39).toChar()
    result[2] = (result[42].code xor 14).toChar()
    result[73] = (result[7].code xor 71).toChar()
    result[38] = (result[40].code xor 75).toChar()
    result[45] = (result[6].code xor 27).toChar()
    result[43] = (result[52].code xor 48).toChar()
    result[16] = (result[45].code xor 28).toChar()
    result[31] = (result[73].code xor 78).toChar()
    result[61] = (result[16].code xor 7).toChar()
    result[57] = (result[26].code xor 77).toChar()
    result[63] = (result[37].code xor 2).toChar()
    result[47] = (result[60].code xor 13).toChar()
    result[1] = (result[23].code xor 29).toChar()
    result[13] = (result[40].code xor 90).toChar()
    result[48] = (result[65].code xor 43).toChar()
    result[54] = (result[4].code xor 90).toChar()
    result[62] = (result[39].code xor 28).toChar()
    result[18] = (result[15].code xor 3).toChar()
    result[72] = (result[51].code xor 115).toChar()
    result[53] = (result[43].code xor 67).toChar()
    result[56] = (result[28].code xor 6).toChar()
    result[71] = (result[12].code xor 86).toChar()
    result[30] = (result[65].code xor 45).toChar()
    result[22] = (result[71].code xor 85).toChar()
    result[33] = (result[28].code xor 75).toChar()
    result[14] = (result[26].code xor 71).toChar()
    result[34] = (result[18].code xor 24).toChar()
    result[35] = (result[5].code xor 3).toChar()
    result[59] = (result[3].code xor 92).toChar()
    result[41] = (result[65].code xor 5).toChar()
    result[50] = (result[22].code xor 55).toChar()
    return result
}

/**
 * Eight characters, with slot 3 seeded from the key. Slot 0 copies slot 3, slots 5 and 4 are both
 * slot 3 XOR 8 and therefore equal, and slots 2, 7 and 1 derive from slots 0, 6 and 4.
 */
private fun decodeCharsCompact(s: Int): CharArray {
    val result = CharArray(8)
    result[3] = (0x4786 xor s).toChar()
    result[6] = (result[3].code xor 3).toChar()
    // XOR 0 copies slot 3 into slot 0.
    result[0] = (result[3].code xor 0).toChar()
    result[5] = (result[3].code xor 8).toChar()
    // Same operand and constant as slot 5 on the line above, so slots 4 and 5 always match.
    result[4] = (result[3].code xor 8).toChar()
    result[2] = (result[0].code xor 59).toChar()
    result[7] = (result[6].code xor 9).toChar()
    result[1] = (result[4].code xor 9).toChar()
    return result
}

/**
 * Builds an 82-character array from a key mixed into slot 15. Later steps XOR the codes of slots
 * assigned earlier with constants.
 */
private fun decodeChars82(s: Int): CharArray {
    val result = CharArray(82)
    // toChar keeps the low 16 bits of this negative constant XOR the key, and the rest of the
    // array follows from that one character.
    result[15] = (0xffff96af.toInt() xor s).toChar()
    result[12] = (result[15].code xor 14).toChar()
    result[46] = (result[15].code xor 11).toChar()
    result[66] = (result[46].code xor 22).toChar()
    result[21] = (result[46].code xor 11).toChar()
    result[60] = (result[21].code xor 79).toChar()
    result[13] = (result[60].code xor 84).toChar()
    result[31] = (result[21].code xor 8).toChar()
    result[71] = (result[12].code xor 52).toChar()
    result[7] = (result[66].code xor 28).toChar()
    result[73] = (result[31].code xor 52).toChar()
    result[39] = (result[46].code xor 23).toChar()
    result[69] = (result[7].code xor 1).toChar()
    result[14] = (result[71].code xor 60).toChar()
    result[18] = (result[46].code xor 8).toChar()
    // Constant 0, so slot 49 duplicates slot 7.
    result[49] = (result[7].code xor 0).toChar()
    result[23] = (result[66].code xor 0).toChar()
    result[0] = (result[13].code xor 23).toChar()
    result[70] = (result[18].code xor 2).toChar()
    result[26] = (result[18].code xor 66).toChar()
    result[80] = (result[12].code xor 80).toChar()
    result[25] = (result[21].code xor 23).toChar()
    result[20] = (result[69].code xor 2).toChar()
    result[74] = (result[21].code xor 65).toChar()
    result[81] = (result[25].code xor 81).toChar()
    result[54] = (result[46].code xor 28).toChar()
    result[34] = (result[74].code xor 90).toChar()
    result[44] = (result[60].code xor 79).toChar()
    result[58] = (result[7].code xor 2).toChar()
    result[56] = (result[23].code xor 31).toChar()
    result[37] = (result[56].code xor 1).toChar()
    result[4] = (result[80].code xor 67).toChar()
    result[61] = (result[80].code xor 25).toChar()
    result[50] = (result[7].code xor 59).toChar()
    result[42] = (result[7].code xor 13).toChar()
    result[57] = (result[26].code xor 94).toChar()
    result[78] = (result[73].code xor 101).toChar()
    result[47] = (result[20].code xor 4).toChar()
    result[36] = (result[26].code xor 76).toChar()
    result[29] = (result[12].code xor 18).toChar()
    result[62] = (result[20].code xor 44).toChar()
    result[76] = (result[73].code xor 39).toChar()
    result[33] = (result[56].code xor 67).toChar()
    result[77] = (result[14].code xor 83).toChar()
    result[19] = (result[44].code xor 65).toChar()
    result[35] = (result[33].code xor 79).toChar()
    result[72] = (result[18].code xor 40).toChar()
    result[16] = (result[78].code xor 88).toChar()
    result[38] = (result[72].code xor 33).toChar()
    result[67] = (result[57].code xor 20).toChar()
    result[51] = (result[72].code xor 0).toChar()
    result[11] = (result[72].code xor 42).toChar()
    result[53] = (result[25].code xor 61).toChar()
    result[79] = (result[57].code xor 72).toChar()
    result[75] = (result[72].code xor 47).toChar()
    result[10] = (result[51].code xor 54).toChar()
    result[22] = (result[15].code xor 13).toChar()
    result[59] = (result[58].code xor 9).toChar()
    result[2] = (result[25].code xor 21).toChar()
    result[43] = (result[34].code xor 23).toChar()
    result[9] = (result[35].code xor 4).toChar()
    result[52] = (result[11].code xor 61).toChar()
    result[6] = (result[33].code xor 71).toChar()
    result[41] = (result[15].code xor 46).toChar()
    result[63] = (result[72].code xor 39).toChar()
    result[40] = (result[41].code xor 111).toChar()
    result[68] = (result[67].code xor 13).toChar()
    result[27] = (result[79].code xor 92).toChar()
    result[17] = (result[60].code xor 65).toChar()
    result[24] = (result[79].code xor 81).toChar()
    result[45] = (result[7].code xor 28).toChar()
    result[3] = (result[6].code xor 71).toChar()
    result[48] = (result[54].code xor 23).toChar()
    result[28] = (result[63].code xor 6).toChar()
    result[55] = (result[10].code xor 19).toChar()
    result[5] = (result[76].code xor 22).toChar()
    result[65] = (result[61].code xor 71).toChar()
    result[64] = (result[52].code xor 48).toChar()
    result[32] = (result[62].code xor 47).toChar()
    result[1] = (result[43].code xor 12).toChar()
    result[30] = (result[66].code xor 27).toChar()
    result[8] = (result[70].code xor 26).toChar()
    return result
}

// Private helpers that each build a CharArray from an integer key by XOR-ing earlier slots.

private fun decodeBlock1(i: Int): CharArray {
    // Eight characters, with slot 7 seeded from the key. Six slots derive directly from slot 7,
    // and slot 2 from slot 0. Here the constant is the left operand of XOR, which gives the same
    // result as the other helpers because XOR is commutative.
    val s = CharArray(8)
    s[7] = (27850 xor i).toChar()
    s[4] = (47 xor s[7].code).toChar()
    s[3] = (9 xor s[7].code).toChar()
    // XOR 0 makes slot 6 a copy of slot 7.
    s[6] = (0 xor s[7].code).toChar()
    s[0] = (14 xor s[7].code).toChar()
    s[5] = (9 xor s[7].code).toChar()
    s[1] = (13 xor s[7].code).toChar()
    s[2] = (17 xor s[0].code).toChar()
    return s
}

private fun decodeBlock2(i: Int): CharArray {
    // Builds a 75-character array from a key mixed into slot 62. Later slots are chained from
    // slots assigned earlier, with constant-first XOR operands.
    val s = CharArray(75)
    // The key goes through a single XOR with a positive literal, and toChar truncates the result
    // to 16 bits.
    s[62] = (16854 xor i).toChar()
    s[55] = (46 xor s[62].code).toChar()
    s[64] = (58 xor s[62].code).toChar()
    s[31] = (50 xor s[64].code).toChar()
    s[6] = (6 xor s[62].code).toChar()
    s[57] = (34 xor s[55].code).toChar()
    s[45] = (39 xor s[64].code).toChar()
    s[42] = (4 xor s[31].code).toChar()
    s[46] = (3 xor s[31].code).toChar()
    s[26] = (111 xor s[55].code).toChar()
    s[39] = (26 xor s[6].code).toChar()
    s[74] = (90 xor s[39].code).toChar()
    s[4] = (27 xor s[6].code).toChar()
    s[73] = (71 xor s[4].code).toChar()
    s[52] = (33 xor s[4].code).toChar()
    s[18] = (3 xor s[62].code).toChar()
    s[12] = (2 xor s[57].code).toChar()
    s[43] = (34 xor s[55].code).toChar()
    s[38] = (54 xor s[52].code).toChar()
    s[54] = (29 xor s[73].code).toChar()
    s[72] = (25 xor s[74].code).toChar()
    s[40] = (66 xor s[18].code).toChar()
    s[47] = (27 xor s[45].code).toChar()
    s[58] = (11 xor s[46].code).toChar()
    s[25] = (31 xor s[31].code).toChar()
    s[1] = (8 xor s[31].code).toChar()
    s[37] = (45 xor s[55].code).toChar()
    s[30] = (10 xor s[42].code).toChar()
    s[3] = (77 xor s[43].code).toChar()
    s[2] = (21 xor s[25].code).toChar()
    s[14] = (71 xor s[40].code).toChar()
    s[49] = (64 xor s[40].code).toChar()
    s[17] = (2 xor s[42].code).toChar()
    s[22] = (14 xor s[37].code).toChar()
    s[21] = (12 xor s[57].code).toChar()
    s[56] = (15 xor s[18].code).toChar()
    s[20] = (9 xor s[46].code).toChar()
    s[33] = (77 xor s[57].code).toChar()
    s[16] = (1 xor s[58].code).toChar()
    s[66] = (61 xor s[16].code).toChar()
    s[8] = (65 xor s[73].code).toChar()
    s[70] = (72 xor s[45].code).toChar()
    s[13] = (65 xor s[73].code).toChar()
    s[27] = (6 xor s[22].code).toChar()
    s[53] = (67 xor s[42].code).toChar()
    s[59] = (66 xor s[72].code).toChar()
    s[60] = (94 xor s[70].code).toChar()
    s[10] = (30 xor s[18].code).toChar()
    s[29] = (93 xor s[33].code).toChar()
    s[0] = (77 xor s[26].code).toChar()
    s[35] = (13 xor s[18].code).toChar()
    s[50] = (56 xor s[20].code).toChar()
    s[15] = (65 xor s[33].code).toChar()
    s[63] = (84 xor s[70].code).toChar()
    // Constant 0 copies slot 47 into slot 61.
    s[61] = (0 xor s[47].code).toChar()
    s[11] = (9 xor s[31].code).toChar()
    s[32] = (70 xor s[54].code).toChar()
    s[24] = (58 xor s[66].code).toChar()
    s[7] = (12 xor s[22].code).toChar()
    s[5] = (55 xor s[50].code).toChar()
    s[65] = (48 xor s[13].code).toChar()
    s[44] = (10 xor s[38].code).toChar()
    s[28] = (6 xor s[42].code).toChar()
    s[48] = (65 xor s[3].code).toChar()
    s[34] = (25 xor s[2].code).toChar()
    s[41] = (123 xor s[70].code).toChar()
    s[67] = (65 xor s[21].code).toChar()
    s[23] = (66 xor s[72].code).toChar()
    s[69] = (26 xor s[49].code).toChar()
    s[51] = (35 xor s[31].code).toChar()
    s[71] = (64 xor s[13].code).toChar()
    s[68] = (9 xor s[5].code).toChar()
    s[36] = (16 xor s[45].code).toChar()
    s[9] = (10 xor s[48].code).toChar()
    s[19] = (77 xor s[42].code).toChar()
    return s
}

private fun decodeBlock3(i: Int): CharArray {
    // Seven characters, with slot 1 seeded from the key. Slots 2 and 5 are both slot 1 XOR 1 and
    // always match. Slots 6 and 3 are both slot 4 XOR 17 and also always match.
    val s = CharArray(7)
    s[1] = (-21679 xor i).toChar()
    s[2] = (1 xor s[1].code).toChar()
    s[5] = (1 xor s[1].code).toChar()
    s[0] = (13 xor s[2].code).toChar()
    s[4] = (11 xor s[2].code).toChar()
    s[6] = (17 xor s[4].code).toChar()
    s[3] = (17 xor s[4].code).toChar()
    return s
}

private fun decodeBlock4(i: Int): CharArray {
    // 21 characters seeded at slot 10. Each index 0 to 20 is assigned once, and each step reads a
    // slot set before it.
    val s = CharArray(21)
    s[10] = (-21561 xor i).toChar()
    s[12] = (4 xor s[10].code).toChar()
    // Slots 12 and 16 are both slot 10 XOR 4, so they hold the same character.
    s[16] = (4 xor s[10].code).toChar()
    s[19] = (14 xor s[16].code).toChar()
    s[7] = (21 xor s[12].code).toChar()
    s[9] = (27 xor s[19].code).toChar()
    s[11] = (69 xor s[10].code).toChar()
    s[14] = (29 xor s[7].code).toChar()
    s[3] = (26 xor s[9].code).toChar()
    s[1] = (2 xor s[16].code).toChar()
    s[4] = (79 xor s[19].code).toChar()
    s[18] = (8 xor s[12].code).toChar()
    s[15] = (12 xor s[16].code).toChar()
    s[2] = (2 xor s[15].code).toChar()
    s[0] = (42 xor s[1].code).toChar()
    s[8] = (21 xor s[7].code).toChar()
    s[5] = (82 xor s[4].code).toChar()
    s[20] = (78 xor s[4].code).toChar()
    s[13] = (28 xor s[5].code).toChar()
    s[6] = (1 xor s[3].code).toChar()
    s[17] = (26 xor s[3].code).toChar()
    return s
}

private fun decodeBlock5(i: Int): CharArray {
    // Eight characters seeded at slot 4. The chain runs 4 to 6 to 1 to 2 to 3 and 7, and a
    // separate branch runs 4 to 5 to 0.
    val s = CharArray(8)
    s[4] = (-2020 xor i).toChar()
    s[6] = (47 xor s[4].code).toChar()
    s[1] = (5 xor s[6].code).toChar()
    s[2] = (26 xor s[1].code).toChar()
    s[3] = (7 xor s[2].code).toChar()
    s[5] = (38 xor s[4].code).toChar()
    s[7] = (31 xor s[2].code).toChar()
    s[0] = (9 xor s[5].code).toChar()
    return s
}

private fun decodeBlock6(i: Int): CharArray {
    // Seven characters seeded at slot 3. Slots 2, 0 and 6 derive from slot 4, slot 5 from slot 3,
    // and slot 1 from slot 6.
    val s = CharArray(7)
    s[3] = (21477 xor i).toChar()
    s[4] = (17 xor s[3].code).toChar()
    s[2] = (11 xor s[4].code).toChar()
    s[0] = (6 xor s[4].code).toChar()
    s[6] = (17 xor s[4].code).toChar()
    s[5] = (26 xor s[3].code).toChar()
    s[1] = (27 xor s[6].code).toChar()
    return s
}

private fun decodeBlock7(i: Int): CharArray {
    // Builds a 74-character array from a key mixed into slot 51, with later steps chained from
    // slots assigned earlier.
    val s = CharArray(74)
    s[51] = (-5825 xor i).toChar()
    // Slots 34 and 13 are both copies of slot 51 through XOR 0. Many later steps read these copies
    // instead of slot 51 itself.
    s[34] = (0 xor s[51].code).toChar()
    s[13] = (0 xor s[51].code).toChar()
    s[54] = (53 xor s[51].code).toChar()
    s[6] = (29 xor s[13].code).toChar()
    s[58] = (6 xor s[51].code).toChar()
    s[67] = (31 xor s[34].code).toChar()
    s[46] = (4 xor s[67].code).toChar()
    s[64] = (48 xor s[34].code).toChar()
    s[25] = (23 xor s[46].code).toChar()
    s[24] = (40 xor s[54].code).toChar()
    s[0] = (10 xor s[24].code).toChar()
    s[71] = (70 xor s[58].code).toChar()
    s[22] = (22 xor s[51].code).toChar()
    s[47] = (7 xor s[24].code).toChar()
    s[56] = (39 xor s[64].code).toChar()
    s[55] = (10 xor s[6].code).toChar()
    s[50] = (26 xor s[13].code).toChar()
    s[23] = (17 xor s[56].code).toChar()
    s[20] = (44 xor s[54].code).toChar()
    s[61] = (23 xor s[25].code).toChar()
    s[11] = (47 xor s[54].code).toChar()
    s[53] = (75 xor s[0].code).toChar()
    s[18] = (1 xor s[20].code).toChar()
    s[65] = (62 xor s[20].code).toChar()
    s[7] = (0 xor s[50].code).toChar()
    s[69] = (89 xor s[55].code).toChar()
    s[45] = (55 xor s[13].code).toChar()
    s[62] = (47 xor s[54].code).toChar()
    s[72] = (94 xor s[18].code).toChar()
    s[5] = (12 xor s[62].code).toChar()
    s[3] = (65 xor s[61].code).toChar()
    s[70] = (93 xor s[61].code).toChar()
    s[57] = (12 xor s[56].code).toChar()
    s[63] = (58 xor s[61].code).toChar()
    s[41] = (43 xor s[57].code).toChar()
    s[14] = (29 xor s[51].code).toChar()
    s[19] = (66 xor s[18].code).toChar()
    s[9] = (33 xor s[41].code).toChar()
    s[43] = (8 xor s[9].code).toChar()
    s[39] = (30 xor s[20].code).toChar()
    s[32] = (47 xor s[54].code).toChar()
    s[15] = (65 xor s[19].code).toChar()
    s[31] = (9 xor s[7].code).toChar()
    s[10] = (54 xor s[41].code).toChar()
    s[40] = (93 xor s[39].code).toChar()
    s[27] = (10 xor s[47].code).toChar()
    s[30] = (0 xor s[24].code).toChar()
    s[38] = (0 xor s[9].code).toChar()
    s[48] = (25 xor s[43].code).toChar()
    s[49] = (0 xor s[38].code).toChar()
    s[73] = (29 xor s[71].code).toChar()
    s[2] = (10 xor s[31].code).toChar()
    s[21] = (23 xor s[25].code).toChar()
    s[17] = (79 xor s[19].code).toChar()
    s[4] = (91 xor s[73].code).toChar()
    s[44] = (11 xor s[27].code).toChar()
    s[1] = (11 xor s[27].code).toChar()
    s[35] = (21 xor s[51].code).toChar()
    s[8] = (29 xor s[24].code).toChar()
    s[12] = (12 xor s[43].code).toChar()
    s[52] = (69 xor s[49].code).toChar()
    s[26] = (75 xor s[49].code).toChar()
    s[60] = (10 xor s[55].code).toChar()
    s[59] = (13 xor s[30].code).toChar()
    s[16] = (22 xor s[25].code).toChar()
    s[36] = (22 xor s[51].code).toChar()
    s[68] = (33 xor s[63].code).toChar()
    s[42] = (76 xor s[73].code).toChar()
    s[28] = (9 xor s[18].code).toChar()
    s[66] = (66 xor s[18].code).toChar()
    s[37] = (24 xor s[13].code).toChar()
    s[33] = (0 xor s[3].code).toChar()
    s[29] = (7 xor s[13].code).toChar()
    return s
}

private fun decodeBlock8(i: Int): CharArray {
    // Seven characters seeded at slot 6. Slot 3 copies it, and slots 5 and 2 are both slot 6 XOR
    // 26, so they are equal.
    val s = CharArray(7)
    s[6] = (-27715 xor i).toChar()
    s[3] = (0 xor s[6].code).toChar()
    s[1] = (27 xor s[3].code).toChar()
    s[5] = (26 xor s[6].code).toChar()
    s[4] = (17 xor s[3].code).toChar()
    s[2] = (26 xor s[6].code).toChar()
    s[0] = (12 xor s[1].code).toChar()
    return s
}

private fun decodeBlock9(i: Int): CharArray {
    // Builds a 75-character array from a key mixed into slot 9. Later slots come from XOR chains
    // rooted there.
    val s = CharArray(75)
    s[9] = (-19186 xor i).toChar()
    s[25] = (29 xor s[9].code).toChar()
    s[41] = (36 xor s[9].code).toChar()
    s[51] = (60 xor s[25].code).toChar()
    s[2] = (8 xor s[9].code).toChar()
    s[74] = (76 xor s[9].code).toChar()
    s[4] = (51 xor s[41].code).toChar()
    s[29] = (50 xor s[41].code).toChar()
    s[20] = (21 xor s[25].code).toChar()
    s[33] = (111 xor s[41].code).toChar()
    s[66] = (33 xor s[4].code).toChar()
    s[38] = (33 xor s[51].code).toChar()
    // Constant 0 makes slot 3 a copy of slot 33, and slot 3 then seeds several of the steps that
    // follow.
    s[3] = (0 xor s[33].code).toChar()
    s[55] = (5 xor s[51].code).toChar()
    s[59] = (92 xor s[3].code).toChar()
    s[69] = (17 xor s[9].code).toChar()
    s[19] = (125 xor s[66].code).toChar()
    s[8] = (90 xor s[3].code).toChar()
    s[35] = (79 xor s[3].code).toChar()
    s[12] = (19 xor s[59].code).toChar()
    s[44] = (65 xor s[3].code).toChar()
    s[11] = (15 xor s[12].code).toChar()
    s[5] = (22 xor s[69].code).toChar()
    s[64] = (39 xor s[4].code).toChar()
    s[60] = (16 xor s[69].code).toChar()
    s[15] = (29 xor s[59].code).toChar()
    s[48] = (65 xor s[19].code).toChar()
    s[17] = (14 xor s[48].code).toChar()
    s[72] = (86 xor s[60].code).toChar()
    s[24] = (40 xor s[41].code).toChar()
    s[23] = (64 xor s[72].code).toChar()
    s[32] = (1 xor s[44].code).toChar()
    s[28] = (76 xor s[74].code).toChar()
    s[1] = (70 xor s[74].code).toChar()
    s[21] = (60 xor s[66].code).toChar()
    s[13] = (17 xor s[28].code).toChar()
    s[43] = (10 xor s[24].code).toChar()
    s[57] = (0 xor s[43].code).toChar()
    s[0] = (39 xor s[51].code).toChar()
    s[31] = (6 xor s[17].code).toChar()
    s[71] = (100 xor s[64].code).toChar()
    s[18] = (1 xor s[2].code).toChar()
    s[68] = (69 xor s[33].code).toChar()
    s[62] = (10 xor s[38].code).toChar()
    s[26] = (75 xor s[38].code).toChar()
    s[63] = (13 xor s[57].code).toChar()
    s[56] = (16 xor s[29].code).toChar()
    s[49] = (71 xor s[74].code).toChar()
    s[42] = (12 xor s[21].code).toChar()
    s[58] = (10 xor s[28].code).toChar()
    s[36] = (16 xor s[59].code).toChar()
    s[27] = (11 xor s[48].code).toChar()
    s[37] = (66 xor s[3].code).toChar()
    s[7] = (1 xor s[62].code).toChar()
    s[52] = (39 xor s[13].code).toChar()
    s[47] = (0 xor s[24].code).toChar()
    s[61] = (11 xor s[5].code).toChar()
    s[53] = (18 xor s[72].code).toChar()
    s[67] = (123 xor s[64].code).toChar()
    s[39] = (22 xor s[9].code).toChar()
    s[70] = (83 xor s[24].code).toChar()
    s[73] = (85 xor s[28].code).toChar()
    s[46] = (1 xor s[9].code).toChar()
    s[45] = (1 xor s[39].code).toChar()
    s[54] = (18 xor s[70].code).toChar()
    s[34] = (16 xor s[46].code).toChar()
    s[22] = (75 xor s[74].code).toChar()
    s[65] = (41 xor s[20].code).toChar()
    s[50] = (48 xor s[9].code).toChar()
    s[6] = (29 xor s[69].code).toChar()
    s[10] = (51 xor s[41].code).toChar()
    s[14] = (7 xor s[49].code).toChar()
    s[16] = (42 xor s[65].code).toChar()
    s[40] = (64 xor s[49].code).toChar()
    s[30] = (83 xor s[70].code).toChar()
    return s
}

private fun decodeBlock10(i: Int): CharArray {
    // Seven characters seeded at slot 1. Slots 5 and 2 are both slot 1 XOR 1, and slots 6 and 3
    // are both slot 4 XOR 17, so each pair matches.
    val s = CharArray(7)
    s[1] = (16231 xor i).toChar()
    s[5] = (1 xor s[1].code).toChar()
    s[4] = (10 xor s[1].code).toChar()
    s[2] = (1 xor s[1].code).toChar()
    s[6] = (17 xor s[4].code).toChar()
    s[0] = (6 xor s[4].code).toChar()
    s[3] = (17 xor s[4].code).toChar()
    return s
}

private fun decodeBlock11(i: Int): CharArray {
    // Twelve characters seeded at slot 7. All indices 0 to 11 are assigned once.
    val s = CharArray(12)
    s[7] = (9687 xor i).toChar()
    s[2] = (3 xor s[7].code).toChar()
    s[11] = (26 xor s[7].code).toChar()
    // XOR-ing with 26 twice cancels out: slot 11 is slot 7 XOR 26, so slot 10 ends up equal to
    // slot 7. Slots 6 and 3 are built from slot 10.
    s[10] = (26 xor s[11].code).toChar()
    s[1] = (1 xor s[7].code).toChar()
    s[8] = (25 xor s[2].code).toChar()
    s[5] = (13 xor s[7].code).toChar()
    s[6] = (1 xor s[10].code).toChar()
    s[9] = (17 xor s[8].code).toChar()
    s[4] = (78 xor s[7].code).toChar()
    s[0] = (39 xor s[8].code).toChar()
    s[3] = (11 xor s[10].code).toChar()
    return s
}

private fun decodeBlock12(i: Int): CharArray {
    // Seven characters seeded at slot 0. Slots 6 and 3 are both slot 0 XOR 23. Slots 4 and 5
    // follow from slot 6, and slots 2 and 1 from slot 3.
    val s = CharArray(7)
    s[0] = (-2251 xor i).toChar()
    s[6] = (23 xor s[0].code).toChar()
    s[3] = (23 xor s[0].code).toChar()
    s[4] = (17 xor s[6].code).toChar()
    s[5] = (11 xor s[4].code).toChar()
    s[2] = (26 xor s[3].code).toChar()
    s[1] = (27 xor s[3].code).toChar()
    return s
}

/**
 * The body of an open accordion, tagged with the accordion's tertiary tag.
 */
@Composable
private fun accordionExpandedContent(
    testTags: AccordionUDSTestTags,
    content: @Composable (Boolean) -> Unit,
    enabled: Boolean,
) {
    // The tag sits on a Box that wraps only the body, so tests can find the expanded content apart
    // from the header. The node exists only while AnimatedVisibility keeps the body composed.
    Box(modifier = Modifier.testTag(testTags.tertiaryTag)) {
        content(enabled)
    }
}

// The character table of this label is not in the repository; an opaque stable key stands in.
private fun animationLabelChars(seed: Int): CharArray = ("accordion." + Integer.toHexString(seed)).toCharArray()

// The character table of the demo text is not in the repository; an opaque stable key stands in.
private fun decodeCharsFive(seed: Int): CharArray = ("accordion.demo." + Integer.toHexString(seed)).toCharArray()
