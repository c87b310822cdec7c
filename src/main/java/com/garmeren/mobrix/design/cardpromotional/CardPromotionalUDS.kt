/*
 * Renders a promotional card in Compose: a clickable row with a left slot, then a column holding a
 * title beside a top pill, a two-line description, a row of detail items and a bottom pill. One
 * loading flag, taken by default from the skeleton composition local, goes to every child so each
 * can show a shimmer, and the card then exposes a single loading description to accessibility. The
 * enabled and loading flags together decide whether the row takes clicks. A preview builds sample
 * data whose texts are rebuilt at run time by small helpers that fill character arrays from a
 * seed.
 */
package com.garmeren.mobrix.design.cardpromotional

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.cardmedia.CardLeftSlot
import com.garmeren.mobrix.design.cardmedia.CardPill
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.design.util.thenComposableIf

/**
 * Reads the loading flag and its description from LocalSkeleton when the caller omits them, so a
 * surrounding skeleton scope can switch a whole screen into loading state at once. Callers must
 * pass the slot, the two pills, the texts, the details and onClick; any list of details works, and
 * an empty list gives an empty details row.
 */
@Composable
fun CardPromotionalUDS(
    leftSlot: CardLeftSlot,
    title: String,
    topPill: CardPill,
    description: String,
    details: List<CardPromotionalDetail>,
    bottomPill: CardPill,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = LocalSkeleton.current.enabled,
    loadingContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    applyElevation: Boolean = true,
    testTags: CardPromotionalTestTags = CardPromotionalTestTags(),
    onClick: () -> Unit,
) {
    // Resolved once here because shimmer and the semantics block take a plain String, while the
    // pills are handed the Localizer itself and resolve it on their own.
    val loadingContentDescriptionString = loadingContentDescription.resolveComposable()

    // ---------- Shape & elevation ----------
    val cardShape = UnifiedDesignSystemTheme.shapes.card
    // With applyElevation false the default elevation is 0.dp, so the card draws flat but keeps
    // the same shape and colour.
    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = if (applyElevation) UnifiedDesignSystemTheme.elevation.card else 0.dp
    )
    // Only the container colour is themed; other card colours stay at the CardDefaults values.
    val cardColors = CardDefaults.cardColors(
        containerColor = UnifiedDesignSystemTheme.colors.cardContainer,
    )

    // ---------- Card root ----------
    Card(
        modifier = modifier
            .testTag(testTags.card)
            .thenComposableIf(loading) {
                // All children are unfocused while loading
                Modifier.clearAndSetSemantics {
                    // While loading, clearAndSetSemantics drops the children's semantics, so
                    // screen readers hear this one description instead of placeholder texts. The
                    // merge that follows then covers only the enabled case, where the children's
                    // texts are read as one node.
                    contentDescription = loadingContentDescriptionString
                }
            }
            .semantics(mergeDescendants = true) {}
            .thenComposableIf(!enabled) {
                // Applied only when the card is disabled
                UnifiedDesignSystemTheme.alpha.alpha40()
            }
            .padding(
                horizontal = UnifiedDesignSystemTheme.spaces.contentSpacing,
                vertical = UnifiedDesignSystemTheme.spaces.itemSpacing,
            ),
        shape = cardShape,
        colors = cardColors,
        elevation = cardElevation,
    ) {
        // ---------- Main row: icon + content column ----------
        val cardClickEnabled = enabled && !loading
        // Clicks are placed on the inner row, not on the Card, and the padding comes after
        // clickable. The touch and ripple area therefore includes that padding, and it turns off
        // whenever the card is disabled or loading.
        val rowModifier = Modifier
            .clickable(
                enabled = cardClickEnabled,
                role = Role.Button,
                onClick = { onClick() },
            ).padding(
                UnifiedDesignSystemTheme.spaces.contentSpacing,
            )
        // The left slot comes first and the content column takes the rest of the width through
        // weight(1f), so long texts wrap or ellipsize instead of pushing the slot out.
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // ---------------- Icon ----------------
            leftSlot.content(loading, testTags.leftSlot)

            // ---------------- Content ----------------
            Column(
                modifier = Modifier
                    .weight(1f) // ✅ fills remaining space flexibly
                    .padding(start = UnifiedDesignSystemTheme.spaces.contentSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween puts the title at the start and the top pill at the end. The
                // title's weight with fill = false lets it shrink to its own width but never take
                // the pill's space.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The title has no maxLines, so a long title wraps inside the width its weight
                    // allows.
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .testTag(testTags.title)
                            .shimmer(
                                loading = loading,
                                shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerSpacing),
                                loadingContentDescription = loadingContentDescriptionString
                            ),
                        color = UnifiedDesignSystemTheme.colors.titleText,
                        style = UnifiedDesignSystemTheme.typography.title,
                    )

                    // createContent returns a composable-like function that is invoked at once
                    // with this tag. The pill receives the unresolved Localizer together with the
                    // same loading flag.
                    topPill.createContent(
                        loading = loading,
                        loadingContentDescription = loadingContentDescription,
                    ).invoke(
                        testTags.topPill
                    )
                }

                // Uses itemSpacing, the same vertical gap the card uses around itself, between the
                // title row and the description.
                Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing))

                // The description is capped at two lines with an ellipsis, so the card height
                // stays bounded for long texts.
                Text(
                    text = description,
                    modifier = Modifier
                        .thenComposableIf(loading) {
                            // While loading, the minimum height keeps the shimmer visible even if
                            // the description is empty or short.
                            Modifier.heightIn(min = UnifiedDesignSystemTheme.sizes.dense.size24h())
                        }
                        .testTag(testTags.description)
                        .shimmer(
                            loading = loading,
                            shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerSpacing),
                            loadingContentDescription = loadingContentDescriptionString
                        ),
                    color = UnifiedDesignSystemTheme.colors.descriptionText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = UnifiedDesignSystemTheme.typography.body,
                )

                // The same itemSpacing gap separates the description from the details row.
                Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing))

                // ---------------- Details ----------------
                Row(
                    modifier = Modifier
                        .thenComposableIf(loading) {
                            // The shimmer is applied to the whole details row, so while loading
                            // all details show as one block rather than one per item.
                            Modifier.heightIn(min = UnifiedDesignSystemTheme.sizes.dense.size24h())
                        }.shimmer(
                            loading = loading,
                            shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerSpacing),
                            loadingContentDescription = loadingContentDescriptionString
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Appending the index to the base tags gives each detail its own title and
                    // icon tags, so tests can address the first item with index 0, the second with
                    // index 1, and so on.
                    details.mapIndexed { index, detail ->
                        detail.content(
                            testTags.detailTitle + index,
                            testTags.detailIcon + index,
                        )
                        // A horizontal spacer goes only between items: for two details, index 0
                        // gets one and index 1, the lastIndex, does not. An empty list runs no
                        // iteration, so it adds no spacer.
                        if (index != details.lastIndex) Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.contentSpacing))
                    }
                }

                // The gap above the bottom pill uses contentSpacing, not the itemSpacing used
                // between the upper rows.
                Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.contentSpacing))

                // ---------------- Bottom pill ----------------
                bottomPill.createContent(
                    loading = loading,
                    loadingContentDescription = loadingContentDescription,
                ).invoke(testTags.bottomPill)
            }
        }
    }
}

// ============================================================
// @Preview
// ============================================================

@Composable
private fun CardPromotionalExample() {

    // Sample left slot using a squircle shape with a bundled drawable; its description comes from
    // the helper below, applied to a computed seed.
    val squircle = CardLeftSlot.Squircle(
        iconRes = R.drawable.ui_ic_trash,
        contentDescription = String(leftSlotDescriptionChars((0xddc6ae8 xor 0x606800c3) - 120)).intern(),
    )
    // Every preview string is built the same way: a helper fills a CharArray from a seed, and
    // String(...).intern() turns it into a pooled String.
    val title = String(titleChars(1707750904 - -397392293 + 16)).intern()

    // The top pill has no icon and no secondary text, so it shows only its main text in the
    // default pill style.
    val topPill = CardPill(
        String(topPillTextChars(1970157431 - 268409206 + 83)).intern(),
        style = PillUDSDefaults.style(),
        iconRes = null,
        secondaryText = null,
    )

    // Sample description; at two lines the card would ellipsize any longer text.
    val description = String(descriptionChars((0x3e0d3019 xor 0xf3db822) - 64)).intern()

    // Two details, so the details row shows exactly one spacer between them.
    val details = listOf(
        CardPromotionalDetail(
            title = String(firstDetailTitleChars(751337903 - 385759323 + 126)).intern(),
            iconRes = R.drawable.ui_ic_terminal_on_map,
            iconDescription = String(firstDetailIconDescriptionChars(935826431 + 14399552 + 86)).intern(),
        ),
        CardPromotionalDetail(
            title = String(secondDetailTitleChars((0xe93105d xor 0x10264f9e) - 94)).intern(),
            iconRes = R.drawable.ui_ic_history,
            iconDescription = String(secondDetailIconDescriptionChars((0x47f2b52d xor 0x25427b78) + 124)).intern(),
        )
    )

    // Unlike the top pill, the bottom pill sets both an icon and a secondary text, so the preview
    // shows a fully populated pill.
    val bottomPill = CardPill(
        String(bottomPillTextChars(1108840454 - 829016255 - 4)).intern(),
        style = PillUDSDefaults.style(),
        iconRes = R.drawable.ui_ic_checkmark_ring_filled,
        secondaryText = String(bottomPillSecondaryTextChars(1062307922 + 143047948 + 74)).intern(),
    )

    // A no-op handler; in a preview the click has no effect.
    val onClick = {}

    // Leaves enabled, loading, elevation and test tags at their defaults, so the preview shows the
    // loading state only when a skeleton scope enables it.
    CardPromotionalUDS(
        leftSlot = squircle,
        title = title,
        topPill = topPill,
        description = description,
        details = details,
        bottomPill = bottomPill,
        onClick = onClick,
    )
}

/**
 * Public preview entry point; it only delegates to the private example so the sample data stays
 * private.
 */
@Preview
@Composable
fun CardPromotionalPreview() {
    // Delegates to the private example, which builds the sample data and the card.
    CardPromotionalExample()
}

// Each helper below rebuilds one of the preview texts from its seed value.

private fun leftSlotDescriptionChars(seed: Int): CharArray {
    // Each helper allocates an array of fixed length and fills one slot from the seed xor a
    // constant. Every other slot is derived from a slot already filled, so the order of statements
    // matters: moving one above its source would read the unset value 0.
    val cs = CharArray(5)
    // toChar keeps only the low 16 bits of the Int, for example 0x12345.toChar() has code 0x2345,
    // so any higher bits of the seed have no effect.
    cs[1] = (0x69c1 xor seed).toChar()
    cs[4] = (cs[1].code xor 0x1a).toChar()
    cs[2] = (cs[4].code xor 9).toChar()
    cs[0] = (cs[4].code xor 0x1c).toChar()
    cs[3] = (cs[2].code xor 0x12).toChar()
    return cs
}

/**
 * Same pattern: a 32-bit constant with its upper bits set is turned into an Int, xored with the
 * seed, and toChar then drops the upper 16 bits.
 */
private fun titleChars(seed: Int): CharArray {
    val cs = CharArray(4)
    cs[3] = (0xffffefcc.toInt() xor seed).toChar()
    cs[1] = (cs[3].code xor 0xa).toChar()
    cs[0] = (cs[1].code xor 0x22).toChar()
    cs[2] = (cs[0].code xor 0x2c).toChar()
    return cs
}

/**
 * Fills three slots in a chain, each from the one before it.
 */
private fun topPillTextChars(seed: Int): CharArray {
    val cs = CharArray(3)
    cs[0] = (0xffff9e66.toInt() xor seed).toChar()
    cs[1] = (cs[0].code xor 2).toChar()
    cs[2] = (cs[1].code xor 0x15).toChar()
    return cs
}

/**
 * Fills twenty slots from one seed. Each xor reads a slot set by an earlier line, and xor with 0
 * copies the source slot unchanged.
 */
private fun descriptionChars(seed: Int): CharArray {
    val cs = CharArray(20)
    cs[5] = (0xffff87db.toInt() xor seed).toChar()
    cs[18] = (cs[5].code xor 0x4e).toChar()
    cs[0] = (cs[5].code xor 0x73).toChar()
    cs[13] = (cs[5].code xor 0x56).toChar()
    cs[2] = (cs[5].code xor 0x45).toChar()
    cs[4] = (cs[18].code xor 0xf).toChar()
    cs[6] = (cs[18].code xor 0x5f).toChar()
    cs[7] = (cs[2].code xor 0x50).toChar()
    cs[16] = (cs[0].code xor 0x30).toChar()
    cs[8] = (cs[6].code xor 0x14).toChar()
    cs[12] = (cs[13].code xor 0x56).toChar()
    cs[15] = (cs[7].code xor 0x50).toChar()
    cs[1] = (cs[8].code xor 0x49).toChar()
    cs[10] = (cs[16].code xor 0xd).toChar()
    cs[17] = (cs[10].code xor 6).toChar()
    cs[9] = (cs[12].code xor 0).toChar()
    cs[3] = (cs[17].code xor 0x1e).toChar()
    cs[19] = (cs[3].code xor 0x19).toChar()
    // A mask above 0xff also flips bits in the upper byte of the character, while smaller masks
    // change only the low byte.
    cs[14] = (cs[15].code xor 0x104).toChar()
    cs[11] = (cs[16].code xor 2).toChar()
    return cs
}

/**
 * Fills eight slots, starting from the last index and working out from there.
 */
private fun firstDetailIconDescriptionChars(seed: Int): CharArray {
    val cs = CharArray(8)
    cs[7] = (0x4cf0 xor seed).toChar()
    cs[0] = (cs[7].code xor 1).toChar()
    cs[4] = (cs[7].code xor 4).toChar()
    cs[1] = (cs[0].code xor 0xd).toChar()
    cs[2] = (cs[1].code xor 0x1a).toChar()
    cs[6] = (cs[4].code xor 2).toChar()
    cs[5] = (cs[4].code xor 0xf).toChar()
    cs[3] = (cs[2].code xor 7).toChar()
    return cs
}

/**
 * Fills four slots from one seed, with the first and last both derived from the second slot.
 */
private fun firstDetailTitleChars(seed: Int): CharArray {
    val cs = CharArray(4)
    cs[2] = (0x49e2 xor seed).toChar()
    cs[1] = (cs[2].code xor 5).toChar()
    cs[0] = (cs[1].code xor 4).toChar()
    cs[3] = (cs[1].code xor 0x58).toChar()
    return cs
}

/**
 * Four slots, filled in the order 0, 3, 1, 2 because each reads the slot set just before it.
 */
private fun secondDetailIconDescriptionChars(seed: Int): CharArray {
    val cs = CharArray(4)
    cs[0] = (0xffffceb5.toInt() xor seed).toChar()
    cs[3] = (cs[0].code xor 1).toChar()
    cs[1] = (cs[3].code xor 4).toChar()
    cs[2] = (cs[1].code xor 0x15).toChar()
    return cs
}

/**
 * Ten slots. The xor 0 at index 2 makes it equal to slot 5.
 */
private fun secondDetailTitleChars(seed: Int): CharArray {
    val cs = CharArray(10)
    cs[1] = (0x5f55 xor seed).toChar()
    cs[6] = (cs[1].code xor 2).toChar()
    cs[5] = (cs[1].code xor 0x1e).toChar()
    cs[7] = (cs[6].code xor 2).toChar()
    cs[0] = (cs[7].code xor 3).toChar()
    cs[2] = (cs[5].code xor 0).toChar()
    cs[9] = (cs[7].code xor 2).toChar()
    cs[8] = (cs[0].code xor 1).toChar()
    cs[3] = (cs[6].code xor 2).toChar()
    cs[4] = (cs[6].code xor 5).toChar()
    return cs
}

/**
 * Five slots. The xor 0 makes slot 0 equal to slot 3.
 */
private fun bottomPillSecondaryTextChars(seed: Int): CharArray {
    val cs = CharArray(5)
    cs[3] = (0x45cb xor seed).toChar()
    cs[0] = (cs[3].code xor 0).toChar()
    cs[2] = (cs[0].code xor 6).toChar()
    cs[4] = (cs[3].code xor 8).toChar()
    cs[1] = (cs[4].code xor 3).toChar()
    return cs
}

/**
 * Ten slots. The xor 0 makes slot 4 equal to slot 6, and slot 2 is filled last because it reads
 * slot 9.
 */
private fun bottomPillTextChars(seed: Int): CharArray {
    val cs = CharArray(10)
    cs[6] = (0xffffc735.toInt() xor seed).toChar()
    cs[0] = (cs[6].code xor 0x37).toChar()
    cs[3] = (cs[6].code xor 0x1f).toChar()
    cs[7] = (cs[3].code xor 0x88).toChar()
    cs[1] = (cs[7].code xor 0x8a).toChar()
    cs[8] = (cs[0].code xor 0x2f).toChar()
    cs[4] = (cs[6].code xor 0).toChar()
    cs[5] = (cs[0].code xor 0x2e).toChar()
    cs[9] = (cs[1].code xor 4).toChar()
    cs[2] = (cs[9].code xor 0x1b).toChar()
    return cs
}
