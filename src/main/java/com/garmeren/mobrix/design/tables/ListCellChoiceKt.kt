/*
 * Renders a selectable list cell. ListCellChoiceUDS turns its leading, text and trailing
 * descriptors into composable lambdas and passes them to a private implementation. That
 * implementation lays out a clickable row that reports its toggle state, inside a rounded, filled
 * box. The caller owns the checked flag: the cell only reports taps through onCheckedChange and
 * redraws from whatever value comes back in. A preview example keeps that flag in remembered state
 * and builds its sample strings with private helpers that fill character arrays through chained
 * XOR arithmetic.
 */
package com.garmeren.mobrix.design.tables

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.thenComposableIf

/**
 * A component to render a Choice.
 * @param leading Leading cell composable
 * @param cellContent data class on how to display the content.
 * @param checked whether checked or not. false if not
 * @param onCheckedChange what you want to do when checked / unchecked
 * @param modifier The modifier to the component
 * @param trailing specific trailing parameters
 * @param enabled enabled disabled
 * @param detailContent What do you want to show when selected
 * @param testTags test tags
 */
@SuppressLint("ComposableLambdaParameterPosition")
@Composable
fun ListCellChoiceUDS(
		leading: ListCellChoiceLeadingUDS,
		cellContent: ListCellChoiceText,
		checked: Boolean,
		onCheckedChange: () -> Unit,
		modifier: Modifier = Modifier,
		trailing: ListCellChoiceTrailingUDS? = null,
		enabled: Boolean = true,
		detailContent: (@Composable (
				isChecked: Boolean,
				enabled: Boolean,
		) -> Unit)? = null,
		testTags: ListCellChoiceUDSTestTags = ListCellChoiceUDSTestTags(),
)
{
	// Maps the public descriptors onto the implementation's parameters. Leading supplies both its
	// content lambda and the accessibility Role. A null trailing yields no trailing content and no
	// custom accessibility actions, so the row then gets no customActions at all.
	ListCellChoiceUDSImpl(
			leading.content,
			cellContent.content(),
			trailing?.content(),
			checked,
			onCheckedChange,
			modifier,
			enabled,
			detailContent,
			testTags,
			role = leading.role,
			customAccessibilityActions = trailing?.customAccessibilityActions(),
	)
}

//region preview example
@Composable
internal fun ListCellChoiceUDSExample()
{
	// Read here because a CompositionLocal can only be read during composition, while the Toast
	// below is shown later from a click callback.
	val context = LocalContext.current
	// Keeps the example's checked flag across recompositions. The onCheckedChange lambda below
	// flips it, which recomposes the cell with the new value.
	var checked by remember { mutableStateOf(false) }
	// Three RichText parts. The first carries an enabled textPrimary style. The second and third
	// each pass a text argument to their style attribute, using textPrimary and textSecondary.
	// Each helper's key is computed inline, so the characters depend on that exact arithmetic.
	val text =
			ListCellChoiceText(
					RichText(
							decodeFirstText(1341919381 - 561349672 + 91).concatToString(),
							listOf(RichTextAttribute(RichTextAttributeType.Style(color = UnifiedDesignSystemTheme.colors.textPrimary), enabled = true))
					),
					RichText(
							decodeSecondText(782512544 - 674961829 + 36).concatToString(),
							listOf(RichTextAttribute(RichTextAttributeType.Style(color = UnifiedDesignSystemTheme.colors.textPrimary), text = decodeSecondRange((0x5b343080 xor 0x4de47c6e) + 69).concatToString()))
					),
					RichText(
							decodeThirdText((62 - 22220401) xor 0xcd25f3ae.toInt()).concatToString(),
							listOf(RichTextAttribute(RichTextAttributeType.Style(color = UnifiedDesignSystemTheme.colors.textSecondary), text = decodeThirdRange((106 - 1446594413) xor 0xdde5e499.toInt()).concatToString()))
					)
			)

	// Uses the checkbox leading variant and an info-icon trailing button whose content description
	// comes from decodeIconDescription. The detailContent lambda draws nothing, but the
	// implementation only checks it for null, so the padded detail Box is still added.
	ListCellChoiceUDS(
			ListCellChoiceLeadingUDS.ListCellChoiceLeadingCheckbox,
			text,
			checked,
			{ checked = !checked },
			modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.small),
			trailing = ListCellChoiceTrailingUDS.IconButton(R.drawable.ui_ic_info_outlined, decodeIconDescription(1226519232 - 1123883013 + 82).concatToString()) {
				// Builds the twelve-character toast message the same way as the decode helpers.
				// Index 11 is seeded from two constants, and every later line reads an index that
				// is already set. Reordering these lines would read the array's default zero
				// character instead.
				val message = CharArray(12)
				message[11] = (28753 xor 28725).toChar()
				message[1] = (message[11].code xor 7).toChar()
				message[3] = (message[11].code xor 10).toChar()
				message[9] = (message[3].code xor 5).toChar()
				message[2] = (message[3].code xor 1).toChar()
				message[0] = (message[1].code xor 10).toChar()
				message[8] = (message[11].code xor 7).toChar()
				message[5] = (message[11].code xor 7).toChar()
				message[4] = (message[3].code xor 78).toChar()
				message[7] = (message[5].code xor 10).toChar()
				message[6] = (message[8].code xor 15).toChar()
				message[10] = (message[11].code xor 1).toChar()
				// Runs whenever the trailing IconButton invokes its callback, using the Context
				// captured during composition.
				Toast.makeText(context, message.concatToString(), Toast.LENGTH_SHORT).show()
			},
			detailContent = { _, _ -> }
	)
}
//endregion

@Composable
@Preview
fun ListCellChoiceUDSPreview()
{
	AllThemesColumnUDS {
		ListCellChoiceUDSExample()
	}
}

/**
 * Nests three layers. An outer Box handles clip, background and the selection border. A Row owns
 * the click and toggle semantics. An inner Row holds the leading, text and trailing slots, with
 * optional detail content below it, still inside the clickable Row. Every slot lambda gets the
 * same checked, enabled and testTags values, so all slots match the row's state.
 */
@Composable
private fun ListCellChoiceUDSImpl(
		leadingCellContent: @Composable (
				isChecked: Boolean,
				enabled: Boolean,
				tags: ListCellChoiceUDSTestTags,
		) -> Unit,
		cellContent: @Composable (
				isChecked: Boolean,
				enabled: Boolean,
				tags: ListCellChoiceUDSTestTags,
		) -> Unit,
		trailingCellContent: (@Composable (
				isChecked: Boolean,
				enabled: Boolean,
				tags: ListCellChoiceUDSTestTags,
		) -> Unit)?,
		checked: Boolean,
		onCheckedChange: () -> Unit,
		modifier: Modifier = Modifier,
		enabled: Boolean = true,
		detailContent: (@Composable (
				isChecked: Boolean,
				enabled: Boolean,
		) -> Unit)? = null,
		testTags: ListCellChoiceUDSTestTags = ListCellChoiceUDSTestTags(),
		role: Role,
		customAccessibilityActions: List<CustomAccessibilityAction>? = null,
)
{
	// One shape serves both the clip and the border, so the border follows the clipped corners.
	val shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.small)
	// Computed on every composition, but only used by the border modifier when checked is true.
	val borderCellSelection = UnifiedDesignSystemTheme.colors.primary.applyDisabledColor(enabled)
	// For example, checked and enabled gives secondary passed through applyDisabledColor(true).
	// Unchecked gives surface unchanged, whatever enabled is.
	val activeColor = if (checked) UnifiedDesignSystemTheme.colors.secondary.applyDisabledColor(enabled) else UnifiedDesignSystemTheme.colors.surface

	// Clip comes before background so the fill stays inside the rounded shape. The conditional
	// border is drawn after it with the same shape.
	Box(
			modifier
					.fillMaxWidth()
					.clip(shape)
					.background(activeColor)
					// the selection border is only drawn around a checked cell
					.thenComposableIf(checked) {
						Modifier.border(2.dp, borderCellSelection, shape)
					}
					.testTag(testTags.tagThree)
	) {
		Column {
			// The click only calls onCheckedChange and never changes checked itself, so a caller
			// that ignores the callback leaves the cell unchanged. With enabled false the click is
			// disabled, yet the semantics below still report the toggle state.
			Row(
					modifier = Modifier
							.clickable(enabled = enabled, role = role, onClick = onCheckedChange)
							.semantics {
								// The On/Off state comes straight from the checked parameter.
								// customActions is assigned only when a list was supplied; a null
								// list leaves that property unset.
								toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
								customAccessibilityActions?.let { customActions = it }
							}
			) {
				Column {
					// defaultMinSize keeps this row at least spaces.xl() tall when the slots are
					// shorter; taller content can still grow it.
					Row(
							modifier = Modifier
									.defaultMinSize(minHeight = UnifiedDesignSystemTheme.spaces.xl())
									.padding(vertical = UnifiedDesignSystemTheme.spaces.small, horizontal = UnifiedDesignSystemTheme.spaces.medium),
							verticalAlignment = Alignment.CenterVertically
					) {
						leadingCellContent.invoke(checked, enabled, testTags)
						// weight(1f) gives the text column all the width left after the leading
						// and trailing slots, which keeps trailing at the end edge even for short
						// text.
						Column(
								modifier = Modifier
										.padding(vertical = UnifiedDesignSystemTheme.spaces.small)
										.weight(1f),
								verticalArrangement = Arrangement.Center
						) {
							cellContent.invoke(checked, enabled, testTags)
						}
						Column {
							// A null trailing lambda leaves this Column empty, so the text
							// column's weight then takes the remaining width.
							trailingCellContent?.invoke(checked, enabled, testTags)
						}
					}
					// Placed below the main row but inside the clickable Row, so taps on the
					// detail area reach the same click handler unless the detail content consumes
					// them. Any non-null lambda gets this padding, even one that draws nothing.
					detailContent?.let {
						Box(
								modifier = Modifier.padding(
										start = UnifiedDesignSystemTheme.spaces.xxxl,
										end = UnifiedDesignSystemTheme.spaces.xxl,
										bottom = UnifiedDesignSystemTheme.spaces.large,
								)
						) {
							// Unlike the other slots, detail content receives only checked and
							// enabled, not testTags.
							it.invoke(checked, enabled)
						}
					}
				}
			}
		}
	}
}

//region decodes
private fun decodeFirstText(xorKey: Int): CharArray
{
	// Fills an 8-char array. Index 7 comes from a constant XOR the key. Every other index XORs an
	// entry already filled with a small constant, so the result depends only on the caller's key
	// and this assignment order. toChar() keeps only the low 16 bits of each Int.
	val target = CharArray(8)
	target[7] = (-29523 xor xorKey).toChar()
	target[1] = (target[7].code xor 16).toChar()
	target[3] = (target[1].code xor 1).toChar()
	target[5] = (target[1].code xor 1).toChar()
	target[4] = (target[1].code xor 28).toChar()
	target[0] = (target[7].code xor 54).toChar()
	target[2] = (target[5].code xor 22).toChar()
	target[6] = (target[4].code xor 5).toChar()
	return target
}

private fun decodeSecondRange(xorKey: Int): CharArray
{
	// Same scheme with 6 chars. Index 2 is seeded from the key, and indices 0, 5, 3, 1 and 4
	// follow in that order, each reading one set earlier.
	val target = CharArray(6)
	target[2] = (19804 xor xorKey).toChar()
	target[0] = (target[2].code xor 12).toChar()
	target[5] = (target[2].code xor 10).toChar()
	target[3] = (target[0].code xor 10).toChar()
	target[1] = (target[5].code xor 13).toChar()
	target[4] = (target[1].code xor 11).toChar()
	return target
}

private fun decodeThirdRange(xorKey: Int): CharArray
{
	// Same scheme with 13 chars seeded at index 7. Each of the 13 indices is written exactly once,
	// and every read targets an index set on an earlier line.
	val target = CharArray(13)
	target[7] = (23620 xor xorKey).toChar()
	target[10] = (target[7].code xor 76).toChar()
	target[3] = (target[7].code xor 78).toChar()
	target[2] = (target[7].code xor 82).toChar()
	target[9] = (target[2].code xor 29).toChar()
	target[4] = (target[7].code xor 73).toChar()
	target[5] = (target[2].code xor 28).toChar()
	target[0] = (target[10].code xor 27).toChar()
	target[6] = (target[4].code xor 14).toChar()
	target[8] = (target[7].code xor 67).toChar()
	target[12] = (target[0].code xor 5).toChar()
	target[1] = (target[9].code xor 14).toChar()
	target[11] = (target[6].code xor 8).toChar()
	return target
}

private fun decodeThirdText(xorKey: Int): CharArray
{
	// Same scheme with 38 chars seeded at index 12. An XOR with 0 simply copies an entry, so
	// indices 8, 7, 34 and 13 equal 14, 20, 36 and 35 respectively.
	val target = CharArray(38)
	target[12] = (531 xor xorKey).toChar()
	target[14] = (target[12].code xor 21).toChar()
	target[31] = (target[12].code xor 23).toChar()
	target[4] = (target[12].code xor 25).toChar()
	target[5] = (target[31].code xor 8).toChar()
	target[10] = (target[12].code xor 17).toChar()
	target[16] = (target[4].code xor 29).toChar()
	target[35] = (target[10].code xor 13).toChar()
	target[36] = (target[35].code xor 3).toChar()
	target[26] = (target[31].code xor 6).toChar()
	target[8] = (target[14].code xor 0).toChar()
	target[24] = (target[5].code xor 79).toChar()
	target[6] = (target[26].code xor 15).toChar()
	target[9] = (target[6].code xor 22).toChar()
	target[32] = (target[12].code xor 80).toChar()
	target[18] = (target[32].code xor 65).toChar()
	target[20] = (target[26].code xor 65).toChar()
	target[17] = (target[6].code xor 6).toChar()
	target[19] = (target[20].code xor 84).toChar()
	target[25] = (target[26].code xor 22).toChar()
	target[28] = (target[10].code xor 15).toChar()
	target[29] = (target[18].code xor 8).toChar()
	target[22] = (target[4].code xor 8).toChar()
	target[3] = (target[20].code xor 84).toChar()
	target[33] = (target[3].code xor 23).toChar()
	target[7] = (target[20].code xor 0).toChar()
	target[30] = (target[16].code xor 26).toChar()
	target[34] = (target[36].code xor 0).toChar()
	target[37] = (target[10].code xor 19).toChar()
	target[13] = (target[35].code xor 0).toChar()
	target[21] = (target[31].code xor 15).toChar()
	target[11] = (target[35].code xor 1).toChar()
	target[2] = (target[10].code xor 17).toChar()
	target[27] = (target[13].code xor 30).toChar()
	target[23] = (target[18].code xor 18).toChar()
	target[1] = (target[27].code xor 19).toChar()
	target[15] = (target[11].code xor 77).toChar()
	target[0] = (target[16].code xor 55).toChar()
	return target
}

private fun decodeSecondText(xorKey: Int): CharArray
{
	// Same scheme with 33 chars seeded at index 15. Indices 28 and 3 use the same source and
	// constant, so they always hold the same character, and index 5 copies 13 through an XOR with
	// 0.
	val target = CharArray(33)
	target[15] = (6266 xor xorKey).toChar()
	target[8] = (target[15].code xor 4).toChar()
	target[11] = (target[8].code xor 9).toChar()
	target[7] = (target[8].code xor 65).toChar()
	target[28] = (target[15].code xor 22).toChar()
	target[3] = (target[15].code xor 22).toChar()
	target[6] = (target[8].code xor 18).toChar()
	target[31] = (target[28].code xor 28).toChar()
	target[16] = (target[15].code xor 69).toChar()
	target[23] = (target[11].code xor 13).toChar()
	target[12] = (target[7].code xor 79).toChar()
	target[25] = (target[11].code xor 25).toChar()
	target[13] = (target[12].code xor 6).toChar()
	target[14] = (target[7].code xor 67).toChar()
	target[9] = (target[14].code xor 67).toChar()
	target[5] = (target[13].code xor 0).toChar()
	target[1] = (target[14].code xor 11).toChar()
	target[17] = (target[8].code xor 7).toChar()
	target[27] = (target[14].code xor 6).toChar()
	target[19] = (target[13].code xor 27).toChar()
	target[10] = (target[11].code xor 11).toChar()
	target[18] = (target[16].code xor 79).toChar()
	target[26] = (target[12].code xor 26).toChar()
	target[22] = (target[23].code xor 13).toChar()
	target[24] = (target[13].code xor 73).toChar()
	target[21] = (target[18].code xor 27).toChar()
	target[4] = (target[17].code xor 70).toChar()
	target[29] = (target[8].code xor 21).toChar()
	target[0] = (target[12].code xor 59).toChar()
	target[20] = (target[28].code xor 83).toChar()
	target[30] = (target[23].code xor 12).toChar()
	target[2] = (target[26].code xor 28).toChar()
	target[32] = (target[31].code xor 1).toChar()
	return target
}

private fun decodeIconDescription(xorKey: Int): CharArray
{
	// Same scheme with 16 chars seeded at index 7. Indices 15 and 3 both XOR index 7 with 29, so
	// those two characters are always identical.
	val target = CharArray(16)
	target[7] = (7038 xor xorKey).toChar()
	target[15] = (target[7].code xor 29).toChar()
	target[3] = (target[7].code xor 29).toChar()
	target[4] = (target[3].code xor 78).toChar()
	target[5] = (target[3].code xor 10).toChar()
	target[12] = (target[4].code xor 84).toChar()
	target[8] = (target[3].code xor 13).toChar()
	target[0] = (target[3].code xor 7).toChar()
	target[14] = (target[15].code xor 1).toChar()
	target[10] = (target[15].code xor 7).toChar()
	target[6] = (target[0].code xor 12).toChar()
	target[11] = (target[3].code xor 30).toChar()
	target[2] = (target[8].code xor 12).toChar()
	target[9] = (target[11].code xor 2).toChar()
	target[13] = (target[11].code xor 25).toChar()
	target[1] = (target[2].code xor 12).toChar()
	return target
}
//endregion
