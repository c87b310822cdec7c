/*
 * Renders a list cell that can be expanded: a header row flips an expanded flag when tapped, and a
 * detail area is composed only while that flag is true. The two wrapper composables keep the flag
 * in remembered local state and pass it, with a callback that flips it, down to a stateless
 * overload. That deprecated overload builds the cell on ListCellBase, swaps the trailing icon,
 * sets the accessibility state text and decides where dividers are drawn, so the caller owns the
 * state only when calling it directly. The file also holds ten functions that fill a fixed-size
 * CharArray from one Int seed through a chain of XOR steps, where each step reads a slot written
 * on an earlier line.
 */
package com.garmeren.mobrix.design.tables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.util.Localizer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Stateful entry point that holds the expanded flag itself and forwards it, with a flipping
 * callback, to the overload taking the cell model. Callers supply only the starting value and the
 * detail content, which is handed the flag.
 */
@Composable
public fun AccordionUDS(
    uds: AccordionListCellUDS,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = false,
    enabled: Boolean = true,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    expandedDescription: Localizer = Localizer.Res(R.string.ui_accordion_expanded),
    collapsedDescription: Localizer = Localizer.Res(R.string.ui_accordion_closed),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (expanded: Boolean) -> Unit,
) {
    // Keyed on initiallyExpanded, so passing a different initial value throws away the current
    // state and restarts from that value, while passing the same value keeps user toggles across
    // recompositions. The holder itself is never reassigned; only its value changes.
    var expandedState = remember(initiallyExpanded) { mutableStateOf (initiallyExpanded) }
    // toggles the expanded state; the passed value is ignored
    val onToggle = remember(expandedState) { { _: Boolean -> expandedState.value = expandedState.value.not() } }

    // Arguments are positional, so their order must match that overload's parameter list. Reading
    // expandedState.value here subscribes this composable to the state, so each flip recomposes it
    // and passes the new flag down. onToggle keeps one identity across recompositions because it
    // is remembered against the same holder.
    AccordionUDS(uds,
                 modifier,
                 expandedState.value,
                 onToggle,
                 enabled,
                 testTags,
                 expandedDescription,
                 collapsedDescription,
                 contentAlignment,
                 content)
}

/**
 * Older entry point that takes a composable header instead of a cell model. It turns an optional
 * drawable into a leading icon, keeps its own expanded state and delegates to the baseCell
 * overload, so the accessibility descriptions stay at their default string resources.
 * leadingDrawableContentDescription is used only when leadingDrawableRes is non-null.
 */
@Composable @Deprecated("")
fun AccordionUDSLegacy(
    baseCell: @Composable (expanded: Boolean) -> Unit,
    showShadow: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes leadingDrawableRes: Int? = null,
    @StringRes leadingDrawableContentDescription: Int? = null,
    initiallyExpanded: Boolean = false,
    enabled: Boolean = true,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (expanded: Boolean) -> Unit,
) {
    // no leading icon without a drawable resource
    val leadingIcon = leadingDrawableRes?.run{ listItemIconContent(leadingDrawableRes, leadingDrawableContentDescription) }

    // Only the initial value is taken from the caller; later toggles flip this local state
    // (ExpandableAccordionCell's behaviour, which may no longer be called).
    val expanded = remember(initiallyExpanded) { mutableStateOf(initiallyExpanded) }
    // Example: with initiallyExpanded = false the first pass sends expanded = false. A tap calls
    // onToggle(true); the lambda ignores that argument and flips the local state to true. The next
    // composition then sends expanded = true, which makes the callee compose the detail content.
    AccordionUDS(
        baseCell = baseCell,
        showShadow = showShadow,
        expanded = expanded.value,
        onToggle = { expanded.value = !expanded.value },
        modifier = modifier,
        enabled = enabled,
        leadingCompose = leadingIcon,
        testTags = testTags,
        contentAlignment = contentAlignment,
        content = content,
    )
}

/**
 * Stateless form: it draws only from the expanded argument and reports taps through onToggle with
 * the negated value. The shown state therefore changes only if the caller feeds the new value back
 * on the next composition. The header Box and the cell background both call onToggle, and both
 * handlers are remembered against (onToggle, expanded), so every flip builds handlers that capture
 * the current value.
 */
@Composable
@Deprecated(DeprecatedMsg.TABLES_API)
fun AccordionUDS(
    baseCell: @Composable (checked: Boolean) -> Unit,
    showShadow: Boolean,
    expanded: Boolean,
    onToggle: (newExpanded: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingCompose: (@Composable (enabled: Boolean) -> Unit)? = null,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    expandedDescription: Localizer = Localizer.Res(R.string.ui_accordion_expanded),
    collapsedDescription: Localizer = Localizer.Res(R.string.ui_accordion_closed),
    content: (@Composable (enabled: Boolean) -> Unit),
) {
    // Picks the trailing icon for the current state: the hide icon while expanded, the open-down
    // icon while collapsed. Its description comes from the fixed string resources, not from the
    // expandedDescription or collapsedDescription arguments. The icon's own semantics are cleared
    // further down, so the spoken state comes from the header Box instead.
    val expandIcon: ListItemIcon = when (expanded) {
        true -> createListItemIcon(UdsIcon.SelectHide.icon(), R.string.ui_accordion_expanded)
        false -> createListItemIcon(UdsIcon.SelectOpenDown.icon(), R.string.ui_accordion_closed)
    }

    // Both localized strings are resolved during composition because the semantics block below is
    // a plain lambda, not a composable scope. Both are resolved on every pass even though only one
    // is read at a time.
    val expandedDescriptionComposable: String = expandedDescription.resolveComposable()
    val collapsedDescriptionComposable: String = collapsedDescription.resolveComposable()

    // Both showDivider and the nullness of detailContent follow expanded. A collapsed cell shows
    // the base divider and no detail; an expanded cell hides that divider and composes the detail
    // column.
    ListCellBase(
        // SECTION: ListCell Params
        cellContent = { oEnabled ->
            Box(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        // mergeDescendants folds the semantics of baseCell into this Box, so the
                        // header text and this state text are read as one element. Role.Checkbox
                        // on the toggleable below marks the element as a two-state control.
                        stateDescription =
                            if (expanded) expandedDescriptionComposable else collapsedDescriptionComposable
                    }
                    .toggleable(
                        value = expanded,
                        role = Role.Checkbox,
                        onValueChange = remember(onToggle, expanded) {
                            {
                                // The value that toggleable passes in is ignored, and the negation
                                // of the captured expanded is sent instead. The two agree because
                                // toggleable passes the inverse of its value, which is expanded.
                                // The remember key on expanded matters: without it the lambda
                                // would keep the flag from its first composition and send the same
                                // value on every tap.
                                onToggle(expanded.not())
                            }
                        }
                    )
            ) {
                // Receives the expanded state.
                baseCell(expanded)
            }
        },
        showDivider = expanded.not(),
        enabled = enabled,
        modifier = modifier
            .testTag(testTags.tertiaryTag),
        cellBackgroundModifier = Modifier
            .clearAndSetSemantics {}
            .clickable(
                enabled = enabled,
                onClick = remember(onToggle, expanded) {
                    {
                        // Taps on the background outside the header Box also toggle, and these
                        // respect enabled. clearAndSetSemantics with an empty block leaves this
                        // background without accessibility properties of its own, so the labelled
                        // toggle remains the header Box.
                        onToggle(expanded.not())
                    }
                }
            ),
        leading = leadingCompose?.let{ leading ->
            @Composable{ leadingEnabled ->
                leading(leadingEnabled)
            }
        },
        trailing = @Composable { trailingEnabled ->
            expandIcon.iconContent(
                modifier = Modifier
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpace)
                    .clearAndSetSemantics {},
                tint = UnifiedDesignSystemTheme.colors.iconColor
            ).invoke(
                trailingEnabled
            )
        },
        detailContent =
            if (expanded)
                @Composable { oEnabled ->
                    Column(
                        modifier = Modifier
                            .semantics(mergeDescendants = true) {
                                // Set inside a merging semantics block, so tests find the detail
                                // column, with its children merged in, under testTags.parentTag.
                                // The whole cell carries testTags.tertiaryTag through the outer
                                // modifier.
                                testTag = testTags.parentTag
                            }
                    ) {
                        //SHADOW
                        if (showShadow.not() && expanded) {
                            // Draws a 1 dp separator between the header and the detail only when
                            // showShadow is false. With showShadow true nothing separates them
                            // here, and the base divider is also off because showDivider is false
                            // while expanded.
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = UnifiedDesignSystemTheme.colors.dividerColor
                            )
                        }
                        // The detail content receives the flag that ListCellBase passes to this
                        // slot. It is composed only while expanded, so its state is discarded each
                        // time the cell collapses.
                        content(oEnabled)
                    }
                } else null,
        detailContentAlignment = contentAlignment,
    )
}

// This file holds one part of a larger set of top-level helpers for the accordion design
// tables. This part contains ten private functions that each build and fill a character
// array from an integer seed through a chain of XOR steps.
private fun decodeSegmentOne(decodeSegmentOneP0: Int): CharArray {
    // The output length is fixed at 75. Slot 13 is written first from the seed, and each later
    // line reads a slot set on an earlier line. Reordering lines could read a slot not yet
    // written, which still holds the zero char that a new CharArray starts with.
    val decodeSegmentOneA = CharArray(75)
    // The seed enters only here. Because every later step is an XOR with a constant, each slot
    // equals the seed XOR a fixed value, so changing the seed to seed XOR 4 flips bit 2 in every
    // slot. toChar keeps only the low 16 bits, so seed bits above bit 15, and the high bits of the
    // negative constant, have no effect.
    decodeSegmentOneA[13] = (-14443 xor decodeSegmentOneP0).toChar()
    // Every constant in the chain is below 128 and char codes range over 0 to 65535, so each XOR
    // result stays in range and toChar never truncates after the first step.
    decodeSegmentOneA[72] = (decodeSegmentOneA[13].code xor 70).toChar()
    decodeSegmentOneA[10] = (decodeSegmentOneA[72].code xor 64).toChar()
    decodeSegmentOneA[70] = (decodeSegmentOneA[72].code xor 8).toChar()
    decodeSegmentOneA[20] = (decodeSegmentOneA[13].code xor 25).toChar()
    decodeSegmentOneA[25] = (decodeSegmentOneA[70].code xor 66).toChar()
    decodeSegmentOneA[30] = (decodeSegmentOneA[70].code xor 83).toChar()
    decodeSegmentOneA[38] = (decodeSegmentOneA[20].code xor 8).toChar()
    decodeSegmentOneA[28] = (decodeSegmentOneA[72].code xor 87).toChar()
    decodeSegmentOneA[55] = (decodeSegmentOneA[13].code xor 53).toChar()
    decodeSegmentOneA[51] = (decodeSegmentOneA[55].code xor 5).toChar()
    decodeSegmentOneA[0] = (decodeSegmentOneA[38].code xor 6).toChar()
    decodeSegmentOneA[67] = (decodeSegmentOneA[30].code xor 71).toChar()
    decodeSegmentOneA[15] = (decodeSegmentOneA[25].code xor 23).toChar()
    decodeSegmentOneA[6] = (decodeSegmentOneA[55].code xor 40).toChar()
    decodeSegmentOneA[69] = (decodeSegmentOneA[0].code xor 23).toChar()
    decodeSegmentOneA[19] = (decodeSegmentOneA[38].code xor 75).toChar()
    decodeSegmentOneA[42] = (decodeSegmentOneA[20].code xor 14).toChar()
    decodeSegmentOneA[37] = (decodeSegmentOneA[55].code xor 45).toChar()
    decodeSegmentOneA[34] = (decodeSegmentOneA[28].code xor 17).toChar()
    decodeSegmentOneA[53] = (decodeSegmentOneA[13].code xor 84).toChar()
    decodeSegmentOneA[32] = (decodeSegmentOneA[25].code xor 22).toChar()
    decodeSegmentOneA[48] = (decodeSegmentOneA[70].code xor 85).toChar()
    decodeSegmentOneA[3] = (decodeSegmentOneA[48].code xor 65).toChar()
    decodeSegmentOneA[61] = (decodeSegmentOneA[34].code xor 29).toChar()
    decodeSegmentOneA[16] = (decodeSegmentOneA[34].code xor 26).toChar()
    decodeSegmentOneA[7] = (decodeSegmentOneA[69].code xor 26).toChar()
    decodeSegmentOneA[65] = (decodeSegmentOneA[25].code xor 60).toChar()
    decodeSegmentOneA[12] = (decodeSegmentOneA[67].code xor 79).toChar()
    // XOR with 0 copies the slot unchanged, so slots 18 and 37 always hold the same char. The same
    // holds for slot 58 with slot 15, and slot 41 with slot 55.
    decodeSegmentOneA[18] = (decodeSegmentOneA[37].code xor 0).toChar()
    decodeSegmentOneA[50] = (decodeSegmentOneA[55].code xor 20).toChar()
    decodeSegmentOneA[52] = (decodeSegmentOneA[55].code xor 18).toChar()
    decodeSegmentOneA[44] = (decodeSegmentOneA[19].code xor 65).toChar()
    decodeSegmentOneA[56] = (decodeSegmentOneA[12].code xor 2).toChar()
    decodeSegmentOneA[58] = (decodeSegmentOneA[15].code xor 0).toChar()
    decodeSegmentOneA[66] = (decodeSegmentOneA[19].code xor 125).toChar()
    decodeSegmentOneA[41] = (decodeSegmentOneA[55].code xor 0).toChar()
    decodeSegmentOneA[39] = (decodeSegmentOneA[20].code xor 30).toChar()
    decodeSegmentOneA[60] = (decodeSegmentOneA[34].code xor 16).toChar()
    decodeSegmentOneA[33] = (decodeSegmentOneA[65].code xor 106).toChar()
    decodeSegmentOneA[2] = (decodeSegmentOneA[25].code xor 21).toChar()
    decodeSegmentOneA[40] = (decodeSegmentOneA[28].code xor 75).toChar()
    decodeSegmentOneA[21] = (decodeSegmentOneA[30].code xor 6).toChar()
    decodeSegmentOneA[1] = (decodeSegmentOneA[32].code xor 1).toChar()
    decodeSegmentOneA[24] = (decodeSegmentOneA[0].code xor 10).toChar()
    decodeSegmentOneA[17] = (decodeSegmentOneA[41].code xor 32).toChar()
    decodeSegmentOneA[73] = (decodeSegmentOneA[66].code xor 106).toChar()
    decodeSegmentOneA[68] = (decodeSegmentOneA[2].code xor 6).toChar()
    decodeSegmentOneA[62] = (decodeSegmentOneA[50].code xor 58).toChar()
    decodeSegmentOneA[43] = (decodeSegmentOneA[13].code xor 23).toChar()
    decodeSegmentOneA[64] = (decodeSegmentOneA[70].code xor 111).toChar()
    decodeSegmentOneA[27] = (decodeSegmentOneA[33].code xor 74).toChar()
    decodeSegmentOneA[29] = (decodeSegmentOneA[50].code xor 38).toChar()
    decodeSegmentOneA[57] = (decodeSegmentOneA[15].code xor 12).toChar()
    decodeSegmentOneA[8] = (decodeSegmentOneA[2].code xor 25).toChar()
    decodeSegmentOneA[31] = (decodeSegmentOneA[21].code xor 8).toChar()
    decodeSegmentOneA[71] = (decodeSegmentOneA[67].code xor 27).toChar()
    decodeSegmentOneA[59] = (decodeSegmentOneA[57].code xor 17).toChar()
    decodeSegmentOneA[74] = (decodeSegmentOneA[51].code xor 109).toChar()
    decodeSegmentOneA[11] = (decodeSegmentOneA[70].code xor 84).toChar()
    decodeSegmentOneA[14] = (decodeSegmentOneA[16].code xor 7).toChar()
    decodeSegmentOneA[35] = (decodeSegmentOneA[15].code xor 14).toChar()
    decodeSegmentOneA[9] = (decodeSegmentOneA[34].code xor 17).toChar()
    decodeSegmentOneA[26] = (decodeSegmentOneA[53].code xor 14).toChar()
    decodeSegmentOneA[45] = (decodeSegmentOneA[71].code xor 71).toChar()
    decodeSegmentOneA[63] = (decodeSegmentOneA[72].code xor 92).toChar()
    decodeSegmentOneA[47] = (decodeSegmentOneA[72].code xor 91).toChar()
    decodeSegmentOneA[22] = (decodeSegmentOneA[14].code xor 11).toChar()
    decodeSegmentOneA[46] = (decodeSegmentOneA[64].code xor 49).toChar()
    decodeSegmentOneA[23] = (decodeSegmentOneA[27].code xor 22).toChar()
    decodeSegmentOneA[4] = (decodeSegmentOneA[65].code xor 54).toChar()
    decodeSegmentOneA[49] = (decodeSegmentOneA[14].code xor 7).toChar()
    decodeSegmentOneA[36] = (decodeSegmentOneA[27].code xor 6).toChar()
    decodeSegmentOneA[54] = (decodeSegmentOneA[40].code xor 6).toChar()
    decodeSegmentOneA[5] = (decodeSegmentOneA[61].code xor 11).toChar()
    // A new array is allocated on every call, so a caller can change the returned array without
    // affecting later calls.
    return decodeSegmentOneA
}
/**
 * Internal rather than private, so other files in this module can call it. Slot 1 takes the seed,
 * and the ten lines after it fill all 11 slots.
 */
internal fun decodeSegmentTwo(decodeSegmentTwoP0: Int): CharArray {
    val decodeSegmentTwoA = CharArray(11)
    decodeSegmentTwoA[1] = (3598 xor decodeSegmentTwoP0).toChar()
    decodeSegmentTwoA[7] = (decodeSegmentTwoA[1].code xor 17).toChar()
    decodeSegmentTwoA[4] = (decodeSegmentTwoA[1].code xor 23).toChar()
    decodeSegmentTwoA[2] = (decodeSegmentTwoA[1].code xor 22).toChar()
    decodeSegmentTwoA[0] = (decodeSegmentTwoA[1].code xor 1).toChar()
    decodeSegmentTwoA[8] = (decodeSegmentTwoA[2].code xor 26).toChar()
    decodeSegmentTwoA[3] = (decodeSegmentTwoA[4].code xor 17).toChar()
    // Example of how the chain composes: slot 7 is slot 1 XOR 17, and slot 10 is slot 7 XOR 26, so
    // slot 10 equals slot 1 XOR (17 XOR 26), which is slot 1 XOR 11.
    decodeSegmentTwoA[9] = (decodeSegmentTwoA[2].code xor 28).toChar()
    // Slot 5 is a copy of slot 8, so those two chars are always equal.
    decodeSegmentTwoA[5] = (decodeSegmentTwoA[8].code xor 0).toChar()
    decodeSegmentTwoA[6] = (decodeSegmentTwoA[4].code xor 2).toChar()
    decodeSegmentTwoA[10] = (decodeSegmentTwoA[7].code xor 26).toChar()
    return decodeSegmentTwoA
}
/**
 * Fills all 8 slots, starting from slot 6, which takes the seed.
 */
private fun decodeSegmentThree(decodeSegmentThreeP0: Int): CharArray {
    val decodeSegmentThreeA = CharArray(8)
    decodeSegmentThreeA[6] = (2498 xor decodeSegmentThreeP0).toChar()
    decodeSegmentThreeA[3] = (decodeSegmentThreeA[6].code xor 3).toChar()
    decodeSegmentThreeA[2] = (decodeSegmentThreeA[6].code xor 56).toChar()
    decodeSegmentThreeA[7] = (decodeSegmentThreeA[2].code xor 49).toChar()
    // Slot 2 is slot 6 XOR 56, so this slot is slot 6 XOR (56 XOR 59), which is slot 6 XOR 3. That
    // is exactly slot 3, so slots 0 and 3 always match.
    decodeSegmentThreeA[0] = (decodeSegmentThreeA[2].code xor 59).toChar()
    decodeSegmentThreeA[1] = (decodeSegmentThreeA[0].code xor 1).toChar()
    decodeSegmentThreeA[4] = (decodeSegmentThreeA[1].code xor 9).toChar()
    // Slot 5 copies slot 4, which is slot 0 XOR 1 XOR 9, so both equal slot 0 XOR 8.
    decodeSegmentThreeA[5] = (decodeSegmentThreeA[4].code xor 0).toChar()
    return decodeSegmentThreeA
}
/**
 * Builds an 85-slot array. Slot 63 takes the seed with a negative constant, so only the low 16
 * bits of that XOR reach the char.
 */
private fun decodeSegmentFour(decodeSegmentFourP0: Int): CharArray {
    val decodeSegmentFourA = CharArray(85)
    decodeSegmentFourA[63] = (-31366 xor decodeSegmentFourP0).toChar()
    decodeSegmentFourA[79] = (decodeSegmentFourA[63].code xor 84).toChar()
    decodeSegmentFourA[21] = (decodeSegmentFourA[63].code xor 79).toChar()
    decodeSegmentFourA[2] = (decodeSegmentFourA[21].code xor 2).toChar()
    // Slot 66 is later derived from slot 79 with the same constant 23, so slots 43 and 66 always
    // hold the same char.
    decodeSegmentFourA[43] = (decodeSegmentFourA[79].code xor 23).toChar()
    decodeSegmentFourA[56] = (decodeSegmentFourA[79].code xor 36).toChar()
    decodeSegmentFourA[46] = (decodeSegmentFourA[43].code xor 7).toChar()
    decodeSegmentFourA[7] = (decodeSegmentFourA[63].code xor 78).toChar()
    decodeSegmentFourA[67] = (decodeSegmentFourA[46].code xor 7).toChar()
    decodeSegmentFourA[71] = (decodeSegmentFourA[56].code xor 57).toChar()
    decodeSegmentFourA[75] = (decodeSegmentFourA[2].code xor 41).toChar()
    decodeSegmentFourA[14] = (decodeSegmentFourA[2].code xor 4).toChar()
    decodeSegmentFourA[69] = (decodeSegmentFourA[79].code xor 6).toChar()
    decodeSegmentFourA[54] = (decodeSegmentFourA[43].code xor 39).toChar()
    decodeSegmentFourA[59] = (decodeSegmentFourA[2].code xor 27).toChar()
    decodeSegmentFourA[51] = (decodeSegmentFourA[67].code xor 6).toChar()
    decodeSegmentFourA[16] = (decodeSegmentFourA[14].code xor 7).toChar()
    decodeSegmentFourA[61] = (decodeSegmentFourA[2].code xor 8).toChar()
    decodeSegmentFourA[66] = (decodeSegmentFourA[79].code xor 23).toChar()
    // Same step as slot 21 (slot 63 XOR 79), so slots 21 and 68 are always equal. Slot 7, slot 63
    // XOR 78, differs from both only in bit 0.
    decodeSegmentFourA[68] = (decodeSegmentFourA[63].code xor 79).toChar()
    decodeSegmentFourA[25] = (decodeSegmentFourA[14].code xor 17).toChar()
    decodeSegmentFourA[5] = (decodeSegmentFourA[75].code xor 38).toChar()
    decodeSegmentFourA[27] = (decodeSegmentFourA[66].code xor 7).toChar()
    decodeSegmentFourA[70] = (decodeSegmentFourA[61].code xor 1).toChar()
    decodeSegmentFourA[72] = (decodeSegmentFourA[46].code xor 11).toChar()
    decodeSegmentFourA[44] = (decodeSegmentFourA[27].code xor 11).toChar()
    decodeSegmentFourA[35] = (decodeSegmentFourA[67].code xor 2).toChar()
    decodeSegmentFourA[0] = (decodeSegmentFourA[61].code xor 6).toChar()
    decodeSegmentFourA[28] = (decodeSegmentFourA[21].code xor 10).toChar()
    decodeSegmentFourA[55] = (decodeSegmentFourA[54].code xor 23).toChar()
    decodeSegmentFourA[32] = (decodeSegmentFourA[25].code xor 22).toChar()
    decodeSegmentFourA[37] = (decodeSegmentFourA[16].code xor 2).toChar()
    decodeSegmentFourA[22] = (decodeSegmentFourA[5].code xor 0).toChar()
    decodeSegmentFourA[24] = (decodeSegmentFourA[27].code xor 13).toChar()
    decodeSegmentFourA[10] = (decodeSegmentFourA[43].code xor 17).toChar()
    decodeSegmentFourA[40] = (decodeSegmentFourA[0].code xor 77).toChar()
    decodeSegmentFourA[41] = (decodeSegmentFourA[72].code xor 46).toChar()
    // Same step as slot 35 (slot 67 XOR 2), so slots 17 and 35 always match.
    decodeSegmentFourA[17] = (decodeSegmentFourA[67].code xor 2).toChar()
    decodeSegmentFourA[81] = (decodeSegmentFourA[68].code xor 94).toChar()
    decodeSegmentFourA[11] = (decodeSegmentFourA[61].code xor 11).toChar()
    decodeSegmentFourA[18] = (decodeSegmentFourA[44].code xor 3).toChar()
    decodeSegmentFourA[84] = (decodeSegmentFourA[2].code xor 68).toChar()
    decodeSegmentFourA[53] = (decodeSegmentFourA[10].code xor 39).toChar()
    decodeSegmentFourA[1] = (decodeSegmentFourA[16].code xor 1).toChar()
    decodeSegmentFourA[15] = (decodeSegmentFourA[22].code xor 13).toChar()
    decodeSegmentFourA[8] = (decodeSegmentFourA[25].code xor 12).toChar()
    decodeSegmentFourA[77] = (decodeSegmentFourA[56].code xor 126).toChar()
    // XOR with 0 makes slot 49 a copy of slot 32. Slot 22 copies slot 5, and slot 6 copies slot
    // 14, in the same way.
    decodeSegmentFourA[49] = (decodeSegmentFourA[32].code xor 0).toChar()
    decodeSegmentFourA[73] = (decodeSegmentFourA[51].code xor 11).toChar()
    decodeSegmentFourA[83] = (decodeSegmentFourA[70].code xor 92).toChar()
    decodeSegmentFourA[3] = (decodeSegmentFourA[63].code xor 14).toChar()
    decodeSegmentFourA[82] = (decodeSegmentFourA[67].code xor 90).toChar()
    decodeSegmentFourA[38] = (decodeSegmentFourA[77].code xor 75).toChar()
    decodeSegmentFourA[29] = (decodeSegmentFourA[46].code xor 23).toChar()
    decodeSegmentFourA[33] = (decodeSegmentFourA[7].code xor 64).toChar()
    decodeSegmentFourA[65] = (decodeSegmentFourA[40].code xor 111).toChar()
    decodeSegmentFourA[36] = (decodeSegmentFourA[69].code xor 16).toChar()
    decodeSegmentFourA[78] = (decodeSegmentFourA[1].code xor 4).toChar()
    decodeSegmentFourA[20] = (decodeSegmentFourA[54].code xor 41).toChar()
    decodeSegmentFourA[4] = (decodeSegmentFourA[67].code xor 17).toChar()
    decodeSegmentFourA[48] = (decodeSegmentFourA[28].code xor 10).toChar()
    decodeSegmentFourA[12] = (decodeSegmentFourA[3].code xor 79).toChar()
    decodeSegmentFourA[50] = (decodeSegmentFourA[72].code xor 33).toChar()
    decodeSegmentFourA[42] = (decodeSegmentFourA[2].code xor 14).toChar()
    decodeSegmentFourA[74] = (decodeSegmentFourA[44].code xor 58).toChar()
    decodeSegmentFourA[45] = (decodeSegmentFourA[50].code xor 60).toChar()
    decodeSegmentFourA[9] = (decodeSegmentFourA[49].code xor 11).toChar()
    decodeSegmentFourA[57] = (decodeSegmentFourA[83].code xor 74).toChar()
    decodeSegmentFourA[47] = (decodeSegmentFourA[67].code xor 10).toChar()
    decodeSegmentFourA[58] = (decodeSegmentFourA[81].code xor 84).toChar()
    decodeSegmentFourA[19] = (decodeSegmentFourA[83].code xor 22).toChar()
    decodeSegmentFourA[31] = (decodeSegmentFourA[53].code xor 50).toChar()
    decodeSegmentFourA[80] = (decodeSegmentFourA[4].code xor 72).toChar()
    decodeSegmentFourA[6] = (decodeSegmentFourA[14].code xor 0).toChar()
    decodeSegmentFourA[62] = (decodeSegmentFourA[44].code xor 24).toChar()
    decodeSegmentFourA[30] = (decodeSegmentFourA[7].code xor 7).toChar()
    decodeSegmentFourA[64] = (decodeSegmentFourA[40].code xor 6).toChar()
    decodeSegmentFourA[13] = (decodeSegmentFourA[82].code xor 77).toChar()
    decodeSegmentFourA[39] = (decodeSegmentFourA[69].code xor 1).toChar()
    decodeSegmentFourA[52] = (decodeSegmentFourA[49].code xor 25).toChar()
    decodeSegmentFourA[26] = (decodeSegmentFourA[15].code xor 65).toChar()
    decodeSegmentFourA[76] = (decodeSegmentFourA[32].code xor 61).toChar()
    decodeSegmentFourA[23] = (decodeSegmentFourA[75].code xor 54).toChar()
    decodeSegmentFourA[60] = (decodeSegmentFourA[23].code xor 27).toChar()
    decodeSegmentFourA[34] = (decodeSegmentFourA[14].code xor 29).toChar()
    return decodeSegmentFourA
}
/**
 * Fills all 8 slots, starting from slot 4, which takes the seed.
 */
private fun decodeSegmentFive(decodeSegmentFiveP0: Int): CharArray {
    val decodeSegmentFiveA = CharArray(8)
    decodeSegmentFiveA[4] = (22801 xor decodeSegmentFiveP0).toChar()
    decodeSegmentFiveA[3] = (decodeSegmentFiveA[4].code xor 38).toChar()
    decodeSegmentFiveA[7] = (decodeSegmentFiveA[4].code xor 47).toChar()
    // Slot 7 is slot 4 XOR 47, so slot 0 is slot 4 XOR (47 XOR 14), which is slot 4 XOR 33. Slot
    // 1, at slot 4 XOR 34, therefore differs from slot 0 only in its two lowest bits.
    decodeSegmentFiveA[0] = (decodeSegmentFiveA[7].code xor 14).toChar()
    decodeSegmentFiveA[2] = (decodeSegmentFiveA[0].code xor 17).toChar()
    decodeSegmentFiveA[5] = (decodeSegmentFiveA[3].code xor 0).toChar()
    decodeSegmentFiveA[1] = (decodeSegmentFiveA[4].code xor 34).toChar()
    // Slot 0 XOR 14 is slot 4 XOR 33 XOR 14, which is slot 4 XOR 47, so slot 6 always equals slot
    // 7.
    decodeSegmentFiveA[6] = (decodeSegmentFiveA[0].code xor 14).toChar()
    return decodeSegmentFiveA
}
/**
 * Builds a 75-slot array, with slot 15 taking the seed through a negative constant.
 */
private fun decodeSegmentSix(decodeSegmentSixP0: Int): CharArray {
    val decodeSegmentSixA = CharArray(75)
    decodeSegmentSixA[15] = (-20461 xor decodeSegmentSixP0).toChar()
    decodeSegmentSixA[40] = (decodeSegmentSixA[15].code xor 65).toChar()
    decodeSegmentSixA[17] = (decodeSegmentSixA[15].code xor 14).toChar()
    // Slot 17 is slot 15 XOR 14, and XOR with 14 again cancels it, so slot 1 equals slot 15. Slot
    // 48 below copies slot 15 too, making three equal slots.
    decodeSegmentSixA[1] = (decodeSegmentSixA[17].code xor 14).toChar()
    // Same step as slot 40, so slots 33 and 40 match. Slots 18 and 37 (slot 15 XOR 3) and slots 30
    // and 61 (slot 15 XOR 6) pair up the same way.
    decodeSegmentSixA[33] = (decodeSegmentSixA[15].code xor 65).toChar()
    decodeSegmentSixA[14] = (decodeSegmentSixA[40].code xor 71).toChar()
    decodeSegmentSixA[10] = (decodeSegmentSixA[14].code xor 27).toChar()
    decodeSegmentSixA[18] = (decodeSegmentSixA[15].code xor 3).toChar()
    decodeSegmentSixA[60] = (decodeSegmentSixA[15].code xor 11).toChar()
    decodeSegmentSixA[11] = (decodeSegmentSixA[40].code xor 64).toChar()
    decodeSegmentSixA[25] = (decodeSegmentSixA[17].code xor 25).toChar()
    decodeSegmentSixA[30] = (decodeSegmentSixA[15].code xor 6).toChar()
    decodeSegmentSixA[39] = (decodeSegmentSixA[10].code xor 1).toChar()
    decodeSegmentSixA[68] = (decodeSegmentSixA[11].code xor 5).toChar()
    decodeSegmentSixA[48] = (decodeSegmentSixA[15].code xor 0).toChar()
    decodeSegmentSixA[44] = (decodeSegmentSixA[25].code xor 23).toChar()
    decodeSegmentSixA[59] = (decodeSegmentSixA[15].code xor 29).toChar()
    decodeSegmentSixA[23] = (decodeSegmentSixA[44].code xor 29).toChar()
    decodeSegmentSixA[69] = (decodeSegmentSixA[23].code xor 6).toChar()
    decodeSegmentSixA[7] = (decodeSegmentSixA[59].code xor 28).toChar()
    decodeSegmentSixA[45] = (decodeSegmentSixA[14].code xor 27).toChar()
    decodeSegmentSixA[27] = (decodeSegmentSixA[68].code xor 15).toChar()
    decodeSegmentSixA[74] = (decodeSegmentSixA[59].code xor 91).toChar()
    decodeSegmentSixA[24] = (decodeSegmentSixA[68].code xor 2).toChar()
    decodeSegmentSixA[41] = (decodeSegmentSixA[74].code xor 104).toChar()
    decodeSegmentSixA[72] = (decodeSegmentSixA[39].code xor 69).toChar()
    decodeSegmentSixA[22] = (decodeSegmentSixA[68].code xor 9).toChar()
    decodeSegmentSixA[6] = (decodeSegmentSixA[1].code xor 6).toChar()
    decodeSegmentSixA[62] = (decodeSegmentSixA[60].code xor 11).toChar()
    decodeSegmentSixA[50] = (decodeSegmentSixA[74].code xor 124).toChar()
    decodeSegmentSixA[28] = (decodeSegmentSixA[7].code xor 11).toChar()
    decodeSegmentSixA[0] = (decodeSegmentSixA[24].code xor 10).toChar()
    decodeSegmentSixA[61] = (decodeSegmentSixA[15].code xor 6).toChar()
    decodeSegmentSixA[56] = (decodeSegmentSixA[11].code xor 13).toChar()
    decodeSegmentSixA[16] = (decodeSegmentSixA[11].code xor 0).toChar()
    decodeSegmentSixA[34] = (decodeSegmentSixA[25].code xor 12).toChar()
    decodeSegmentSixA[8] = (decodeSegmentSixA[39].code xor 7).toChar()
    decodeSegmentSixA[26] = (decodeSegmentSixA[41].code xor 111).toChar()
    decodeSegmentSixA[42] = (decodeSegmentSixA[40].code xor 77).toChar()
    decodeSegmentSixA[58] = (decodeSegmentSixA[50].code xor 58).toChar()
    decodeSegmentSixA[31] = (decodeSegmentSixA[23].code xor 21).toChar()
    decodeSegmentSixA[3] = (decodeSegmentSixA[69].code xor 90).toChar()
    decodeSegmentSixA[65] = (decodeSegmentSixA[1].code xor 43).toChar()
    decodeSegmentSixA[12] = (decodeSegmentSixA[39].code xor 18).toChar()
    decodeSegmentSixA[66] = (decodeSegmentSixA[11].code xor 61).toChar()
    decodeSegmentSixA[9] = (decodeSegmentSixA[6].code xor 12).toChar()
    decodeSegmentSixA[67] = (decodeSegmentSixA[58].code xor 65).toChar()
    decodeSegmentSixA[13] = (decodeSegmentSixA[74].code xor 93).toChar()
    decodeSegmentSixA[49] = (decodeSegmentSixA[72].code xor 88).toChar()
    decodeSegmentSixA[54] = (decodeSegmentSixA[65].code xor 108).toChar()
    decodeSegmentSixA[71] = (decodeSegmentSixA[49].code xor 90).toChar()
    decodeSegmentSixA[2] = (decodeSegmentSixA[6].code xor 4).toChar()
    decodeSegmentSixA[43] = (decodeSegmentSixA[14].code xor 10).toChar()
    decodeSegmentSixA[64] = (decodeSegmentSixA[3].code xor 123).toChar()
    decodeSegmentSixA[36] = (decodeSegmentSixA[2].code xor 15).toChar()
    decodeSegmentSixA[19] = (decodeSegmentSixA[22].code xor 76).toChar()
    decodeSegmentSixA[70] = (decodeSegmentSixA[11].code xor 84).toChar()
    decodeSegmentSixA[4] = (decodeSegmentSixA[42].code xor 17).toChar()
    decodeSegmentSixA[29] = (decodeSegmentSixA[31].code xor 20).toChar()
    decodeSegmentSixA[32] = (decodeSegmentSixA[4].code xor 28).toChar()
    decodeSegmentSixA[35] = (decodeSegmentSixA[45].code xor 19).toChar()
    decodeSegmentSixA[20] = (decodeSegmentSixA[26].code xor 67).toChar()
    decodeSegmentSixA[21] = (decodeSegmentSixA[25].code xor 23).toChar()
    decodeSegmentSixA[63] = (decodeSegmentSixA[18].code xor 2).toChar()
    decodeSegmentSixA[52] = (decodeSegmentSixA[66].code xor 0).toChar()
    decodeSegmentSixA[37] = (decodeSegmentSixA[15].code xor 3).toChar()
    decodeSegmentSixA[53] = (decodeSegmentSixA[59].code xor 82).toChar()
    decodeSegmentSixA[55] = (decodeSegmentSixA[13].code xor 53).toChar()
    decodeSegmentSixA[47] = (decodeSegmentSixA[69].code xor 29).toChar()
    decodeSegmentSixA[5] = (decodeSegmentSixA[31].code xor 5).toChar()
    decodeSegmentSixA[73] = (decodeSegmentSixA[66].code xor 101).toChar()
    decodeSegmentSixA[38] = (decodeSegmentSixA[74].code xor 76).toChar()
    decodeSegmentSixA[57] = (decodeSegmentSixA[66].code xor 48).toChar()
    decodeSegmentSixA[51] = (decodeSegmentSixA[73].code xor 114).toChar()
    decodeSegmentSixA[46] = (decodeSegmentSixA[29].code xor 23).toChar()
    return decodeSegmentSixA
}
/**
 * Internal, so the rest of the module can call it. Slot 22 takes the seed, and the 23 lines after
 * it fill all 24 slots.
 */
internal fun decodeSegmentSeven(decodeSegmentSevenP0: Int): CharArray {
    val decodeSegmentSevenA = CharArray(24)
    decodeSegmentSevenA[22] = (28632 xor decodeSegmentSevenP0).toChar()
    // XOR with 0 makes slot 11 a copy of the seed slot 22.
    decodeSegmentSevenA[11] = (decodeSegmentSevenA[22].code xor 0).toChar()
    decodeSegmentSevenA[21] = (decodeSegmentSevenA[22].code xor 1).toChar()
    decodeSegmentSevenA[20] = (decodeSegmentSevenA[11].code xor 7).toChar()
    decodeSegmentSevenA[7] = (decodeSegmentSevenA[11].code xor 11).toChar()
    decodeSegmentSevenA[19] = (decodeSegmentSevenA[20].code xor 26).toChar()
    decodeSegmentSevenA[1] = (decodeSegmentSevenA[22].code xor 15).toChar()
    decodeSegmentSevenA[5] = (decodeSegmentSevenA[11].code xor 78).toChar()
    decodeSegmentSevenA[6] = (decodeSegmentSevenA[7].code xor 77).toChar()
    decodeSegmentSevenA[16] = (decodeSegmentSevenA[22].code xor 24).toChar()
    decodeSegmentSevenA[8] = (decodeSegmentSevenA[16].code xor 14).toChar()
    decodeSegmentSevenA[0] = (decodeSegmentSevenA[19].code xor 63).toChar()
    // Slot 6 is slot 7 XOR 77, so XOR with 77 again gives back slot 7. Slot 17, a copy of slot 13
    // below, makes three equal slots.
    decodeSegmentSevenA[13] = (decodeSegmentSevenA[6].code xor 77).toChar()
    decodeSegmentSevenA[23] = (decodeSegmentSevenA[1].code xor 72).toChar()
    decodeSegmentSevenA[12] = (decodeSegmentSevenA[1].code xor 5).toChar()
    decodeSegmentSevenA[14] = (decodeSegmentSevenA[16].code xor 18).toChar()
    decodeSegmentSevenA[18] = (decodeSegmentSevenA[19].code xor 1).toChar()
    decodeSegmentSevenA[4] = (decodeSegmentSevenA[22].code xor 2).toChar()
    decodeSegmentSevenA[10] = (decodeSegmentSevenA[14].code xor 1).toChar()
    decodeSegmentSevenA[3] = (decodeSegmentSevenA[8].code xor 29).toChar()
    decodeSegmentSevenA[9] = (decodeSegmentSevenA[7].code xor 17).toChar()
    decodeSegmentSevenA[17] = (decodeSegmentSevenA[13].code xor 0).toChar()
    decodeSegmentSevenA[2] = (decodeSegmentSevenA[1].code xor 3).toChar()
    decodeSegmentSevenA[15] = (decodeSegmentSevenA[7].code xor 69).toChar()
    return decodeSegmentSevenA
}
/**
 * Fills all 7 slots, starting from slot 0, which takes the seed through a negative constant.
 */
private fun decodeSegmentEight(decodeSegmentEightP0: Int): CharArray {
    val decodeSegmentEightA = CharArray(7)
    decodeSegmentEightA[0] = (-22162 xor decodeSegmentEightP0).toChar()
    decodeSegmentEightA[6] = (decodeSegmentEightA[0].code xor 23).toChar()
    decodeSegmentEightA[5] = (decodeSegmentEightA[6].code xor 26).toChar()
    decodeSegmentEightA[2] = (decodeSegmentEightA[5].code xor 0).toChar()
    decodeSegmentEightA[1] = (decodeSegmentEightA[6].code xor 27).toChar()
    decodeSegmentEightA[4] = (decodeSegmentEightA[6].code xor 17).toChar()
    // Slot 2 copies slot 5, which is slot 6 XOR 26, so XOR with 26 again returns slot 6. Slots 3
    // and 6 are therefore always equal.
    decodeSegmentEightA[3] = (decodeSegmentEightA[2].code xor 26).toChar()
    return decodeSegmentEightA
}
/**
 * Fills all 8 slots. Slot 7 takes the seed, and slots 6 and 0 copy it, so those three slots always
 * hold the same char.
 */
private fun decodeSegmentNine(decodeSegmentNineP0: Int): CharArray {
    val decodeSegmentNineA = CharArray(8)
    decodeSegmentNineA[7] = (15305 xor decodeSegmentNineP0).toChar()
    decodeSegmentNineA[6] = (decodeSegmentNineA[7].code xor 0).toChar()
    decodeSegmentNineA[5] = (decodeSegmentNineA[6].code xor 9).toChar()
    decodeSegmentNineA[2] = (decodeSegmentNineA[6].code xor 31).toChar()
    decodeSegmentNineA[1] = (decodeSegmentNineA[7].code xor 5).toChar()
    decodeSegmentNineA[3] = (decodeSegmentNineA[6].code xor 24).toChar()
    decodeSegmentNineA[0] = (decodeSegmentNineA[6].code xor 0).toChar()
    // Slot 4 is derived from the copy in slot 0, so it equals the seed slot 7 XOR 47.
    decodeSegmentNineA[4] = (decodeSegmentNineA[0].code xor 47).toChar()
    return decodeSegmentNineA
}
/**
 * Fills all 8 slots, starting from slot 7, which takes the seed.
 */
private fun decodeSegmentTen(decodeSegmentTenP0: Int): CharArray {
    val decodeSegmentTenA = CharArray(8)
    decodeSegmentTenA[7] = (12295 xor decodeSegmentTenP0).toChar()
    decodeSegmentTenA[0] = (decodeSegmentTenA[7].code xor 10).toChar()
    decodeSegmentTenA[2] = (decodeSegmentTenA[0].code xor 59).toChar()
    decodeSegmentTenA[6] = (decodeSegmentTenA[0].code xor 3).toChar()
    // Slot 2 is slot 0 XOR 59, and XOR with 59 again cancels it, so slot 3 always equals slot 0.
    // Slot 1, slot 3 XOR 1, differs from both only in bit 0.
    decodeSegmentTenA[3] = (decodeSegmentTenA[2].code xor 59).toChar()
    decodeSegmentTenA[4] = (decodeSegmentTenA[6].code xor 11).toChar()
    // Slot 5 is slot 3 XOR 8, which is slot 0 XOR 8. Slot 4 is slot 6 XOR 11, which is slot 0 XOR
    // 3 XOR 11, also slot 0 XOR 8, so slots 4 and 5 always match.
    decodeSegmentTenA[5] = (decodeSegmentTenA[3].code xor 8).toChar()
    decodeSegmentTenA[1] = (decodeSegmentTenA[3].code xor 1).toChar()
    return decodeSegmentTenA
}
