/*
 * Renders a design-system preview catalogue of the leading-content variants a list cell accepts.
 * sampleLeadingItems pairs each ListCellUDSLeading value with a heading string.
 * ListCellLeadingContentPreview walks that list and draws each value in a row of enabled and
 * skeleton states. ListCellLeadingPreview wraps the catalogue in designSystemTheme. Headings and
 * several content descriptions are built during composition by private helpers that fill a
 * CharArray from a seed through chains of xor steps, then turn it into an interned String.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.badge.BadgeConfig
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.ChartColors
import com.garmeren.mobrix.design.theme.ProvideSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.defaultSkeletonDescription
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.garmeren.mobrix.design.util.logoPainter
import com.garmeren.mobrix.design.util.painter
import com.garmeren.mobrix.icons.base.UdsIcon
import com.garmeren.mobrix.icons.logo.UdsIconLogo

/**
 * Draws the catalogue without installing a theme itself, so the UnifiedDesignSystemTheme
 * typography and colors it reads come from whatever theme encloses the call; here that is the one
 * set up by ListCellLeadingPreview.
 */
@Composable
fun ListCellLeadingContentPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Called directly rather than remembered, so the list and its strings are rebuilt on each
        // recomposition of this scope. The entries always come back in the same order, so the
        // headings keep a fixed sequence.
        val leadingContent: List<Pair<String, ListCellUDSLeading>> = sampleLeadingItems()

        // Each entry yields a heading from the pair's first element, followed by one row of cells
        // drawn from its second element.
        leadingContent.forEach { leadingBaseContent ->
            Text(
                text = leadingBaseContent.first,
                style = UnifiedDesignSystemTheme.typography.heading
            )

            // IntrinsicSize.Min sizes the row's height from the largest minimum intrinsic height
            // among its cells, rather than from the incoming constraints.
            Row(
                modifier =
                    Modifier
                        .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The nested loops emit four cells per variant in this order: enabled without
                // skeleton, enabled with skeleton, disabled without skeleton, and disabled with
                // skeleton. Reordering either list changes the column order in every row.
                listOf(true, false).forEach { isEnabled ->
                    listOf(false, true).forEach { showSkeleton ->
                        ProvideSkeleton(
                            showSkeleton = showSkeleton,
                            description = defaultSkeletonDescription,
                            content = {
                                Box(
                                    modifier = Modifier.border(1.dp, UnifiedDesignSystemTheme.colors.border),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Each cell gets a fresh ListCellUDSTestTags instance. The
                                    // skeleton flag is not passed here; it reaches the content
                                    // only through the ProvideSkeleton wrapper around it.
                                    leadingBaseContent.second.Content(isEnabled, ListCellUDSTestTags())
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Parameterless entry point, so the preview tooling can invoke it directly.
 */
@Preview
@Composable
fun ListCellLeadingPreview() {
    // The only theme setup in this file; everything the catalogue reads from
    // UnifiedDesignSystemTheme sits inside this block.
    designSystemTheme {
        ListCellLeadingContentPreview()
    }
}


/**
 * Returns twelve pairs, each a heading paired with one leading variant. Squircle, SquirclePainter
 * and Avatar each appear twice, once plain and once with a badge. Each seed is an ordinary Int
 * expression of subtraction, addition and xor, and a helper's characters depend on the exact seed
 * value, so changing any operand changes the text. intern() returns the pooled instance, so equal
 * strings share one object. Flag uses first(), which throws NoSuchElementException if
 * FlagEmojiAssets.flags is empty.
 */
@Composable
fun sampleLeadingItems(): List<Pair<String, ListCellUDSLeading>> =
    listOf(
        String(iconTitleChars(1709684400 - 146607650 - 82)).intern() to
                ListCellUDSLeading.Icon(
                    resource = UdsIcon.SettingsOutlined.painter(),
                    contentDescription = String(iconDescriptionChars(234179002 - -769656638 - 21)).intern()
                ),
        String(imageTitleChars(474448303 - -1280436052 + 123)).intern() to
                ListCellUDSLeading.Image(
                    resource = UdsIconLogo.LogoSymbolFramed.logoPainter(),
                    contentDescription =
                        String(imageDescriptionChars((110 - 1296356267) xor 0xd869ff0a.toInt())).intern()
                ),
        String(squircleTitleChars((-58 - 321700006) xor 0xcf4bde85.toInt())).intern() to
                ListCellUDSLeading.Squircle(
                    resource = UdsIcon.Trash.resourceId,
                    contentDescription = "",
                    palette = SquirclePalette.Subtle,
                    style = SquircleUDSDefaults.createStyle(),
                    badgeConfig = BadgeConfig.None
                ),
        String(squirclePainterTitleChars(222029253 - -1053213149 + 36)).intern() to
                ListCellUDSLeading.SquirclePainter(
                    painter = UdsIconLogo.LogoSymbolFramed.logoPainter(),
                    contentDescription = "",
                    palette = SquirclePalette.Subtle,
                    style = SquircleUDSDefaults.squircleStyleTertiary()
                ),
        String(badgedSquircleTitleChars(812692235 - 472984223 + 53)).intern() to
                ListCellUDSLeading.Squircle(
                    resource = UdsIcon.Trash.resourceId,
                    contentDescription = "",
                    palette = SquirclePalette.Subtle,
                    style = SquircleUDSDefaults.createStyle(),
                    badgeConfig =
                        BadgeConfig.ExtraSmall(
                            style = BadgeStyle.Danger,
                            isFilled = false,
                            showIcon = false
                        )
                ),
        String(badgedSquirclePainterTitleChars((0x2b79b0a9 xor 0x7338e725) + 78)).intern() to
                ListCellUDSLeading.SquirclePainter(
                    painter = UdsIconLogo.LogoSymbolFramed.logoPainter(),
                    contentDescription = "",
                    palette = SquirclePalette.Subtle,
                    size = SquircleSize.Large,
                    style = SquircleUDSDefaults.createStyle(),
                    badgeConfig =
                        BadgeConfig.Icon(
                            resource = UdsIcon.Rejected.resourceId,
                            contentDescription =
                                String(badgeIconDescriptionChars((-16 - 146029678) xor 0x9d352c81.toInt())).intern()
                        )
                ),
        String(avatarTitleChars((-72 - 2145364560) xor 0xe8e62aab.toInt())).intern() to
                ListCellUDSLeading.Avatar(
                    contentDescription = String(avatarDescriptionChars(966937657 + 322233625 + 9)).intern()
                ),
        String(badgedAvatarTitleChars((-20 - 284416457) xor 0xdd823ffc.toInt())).intern() to
                ListCellUDSLeading.Avatar(
                    contentDescription = String(badgedAvatarDescriptionChars(1015235398 - -167312258 - 16)).intern(),
                    badgeConfig =
                        BadgeConfig.ExtraSmall(
                            style = BadgeStyle.Success,
                            showIcon = true
                        )
                ),
        String(flagTitleChars(1776219556 - 685415201 + 31)).intern() to
                ListCellUDSLeading.Flag(
                    content = FlagEmojiAssets.flags.first()
                ),
        String(legendTitleChars(615718121 - -226888292 + 109)).intern() to
                ListCellUDSLeading.Legend(ChartColors.GRAPH_1_TINT),
        String(noneTitleChars((68 - 646511474) xor 0xa0e9802b.toInt())).intern() to
                ListCellUDSLeading.None,
        String(spaceTitleChars((-21 - 918999098) xor 0xe4865c47.toInt())).intern() to
                ListCellUDSLeading.Space(spaceSize = ListCellBaseSpaceLeadingType.Large),
    )

// The sample texts are assembled from encoded character tables keyed by the given seed.

private fun iconDescriptionChars(seed: Int): CharArray {
    val chars = CharArray(8)
    chars[1] = (0x5086 xor seed).toChar()
    chars[6] = (chars[1].code xor 2).toChar()
    chars[0] = (chars[6].code xor 0x14).toChar()
    chars[5] = (chars[1].code xor 0xb).toChar()
    chars[4] = (chars[5].code xor 7).toChar()
    chars[7] = (chars[4].code xor 0x1a).toChar()
    chars[3] = (chars[6].code xor 0x13).toChar()
    // An xor with 0 copies the value, so slots 2 and 3 always hold the same character.
    chars[2] = (chars[3].code xor 0).toChar()
    return chars
}

/**
 * Five slots derived from slot 0. The constant's upper bits are all ones, but toChar keeps only
 * the low 16 bits, so those bits never reach the result, whatever the seed.
 */
private fun badgeIconDescriptionChars(seed: Int): CharArray {
    val chars = CharArray(5)
    chars[0] = (0xffffef61.toInt() xor seed).toChar()
    chars[1] = (chars[0].code xor 3).toChar()
    chars[3] = (chars[1].code xor 6).toChar()
    chars[2] = (chars[3].code xor 3).toChar()
    chars[4] = (chars[1].code xor 4).toChar()
    return chars
}

/**
 * Slot 2 is the root here. Slots 4 and 3 both derive from slot 1, so for any seed they differ by 8
 * xor 0xa, which is 2.
 */
private fun imageTitleChars(seed: Int): CharArray {
    val chars = CharArray(5)
    chars[2] = (0x691f xor seed).toChar()
    chars[1] = (chars[2].code xor 0xc).toChar()
    chars[4] = (chars[1].code xor 8).toChar()
    chars[0] = (chars[4].code xor 0x2c).toChar()
    chars[3] = (chars[1].code xor 0xa).toChar()
    return chars
}

/**
 * Slot 7 is the root, and slot 3 feeds slots 2, 6 and 0. Any change to the step that sets slot 3
 * therefore also shifts those three characters.
 */
private fun squircleTitleChars(seed: Int): CharArray {
    val chars = CharArray(8)
    chars[7] = (0xffffe1c0.toInt() xor seed).toChar()
    chars[4] = (chars[7].code xor 0x17).toChar()
    chars[3] = (chars[4].code xor 0x1b).toChar()
    chars[2] = (chars[3].code xor 0x1c).toChar()
    chars[6] = (chars[3].code xor 5).toChar()
    chars[1] = (chars[7].code xor 0x14).toChar()
    chars[0] = (chars[3].code xor 0x3a).toChar()
    chars[5] = (chars[4].code xor 0x11).toChar()
    return chars
}

/**
 * Fifteen slots rooted at slot 13. Slot 11 copies slot 2 through xor 0, so the two always match.
 * Slot 12 is reached through slot 6, giving slot 3 xor 0x23 xor 0x33, which is slot 3 xor 0x10.
 */
private fun badgedAvatarTitleChars(seed: Int): CharArray {
    val chars = CharArray(15)
    chars[13] = (0x19b8 xor seed).toChar()
    chars[5] = (chars[13].code xor 0x15).toChar()
    chars[9] = (chars[5].code xor 0x1a).toChar()
    chars[7] = (chars[13].code xor 0xe).toChar()
    chars[1] = (chars[5].code xor 4).toChar()
    chars[4] = (chars[1].code xor 0x17).toChar()
    chars[14] = (chars[7].code xor 0xc).toChar()
    chars[3] = (chars[9].code xor 0x1c).toChar()
    chars[8] = (chars[4].code xor 0x15).toChar()
    chars[0] = (chars[3].code xor 0x35).toChar()
    chars[2] = (chars[1].code xor 0x17).toChar()
    chars[11] = (chars[2].code xor 0).toChar()
    chars[10] = (chars[14].code xor 0x27).toChar()
    chars[6] = (chars[3].code xor 0x23).toChar()
    chars[12] = (chars[6].code xor 0x33).toChar()
    return chars
}

/**
 * Four slots rooted at slot 2. Slot 1 is reached in two steps, giving slot 2 xor 0x26 xor 0x2a,
 * which is slot 2 xor 0x0c.
 */
private fun iconTitleChars(seed: Int): CharArray {
    val chars = CharArray(4)
    chars[2] = (0xffffa853.toInt() xor seed).toChar()
    chars[0] = (chars[2].code xor 0x26).toChar()
    chars[3] = (chars[2].code xor 1).toChar()
    chars[1] = (chars[0].code xor 0x2a).toChar()
    return chars
}

/**
 * Most slots derive directly from slot 2. Slot 0 is slot 5 xor 0x33, which is slot 2 xor 0x20, and
 * slot 4 then xors 0x20 back in. So slot 4 always equals slot 2.
 */
private fun avatarTitleChars(seed: Int): CharArray {
    val chars = CharArray(6)
    chars[2] = (0x7fa2 xor seed).toChar()
    chars[5] = (chars[2].code xor 0x13).toChar()
    chars[1] = (chars[2].code xor 0x17).toChar()
    chars[3] = (chars[2].code xor 0x15).toChar()
    chars[0] = (chars[5].code xor 0x33).toChar()
    chars[4] = (chars[0].code xor 0x20).toChar()
    return chars
}

/**
 * Slot 0 is the root. Slot 2 is reached through slots 3 and 4, giving slot 0 xor 0x30 xor 6 xor 4,
 * which is slot 0 xor 0x32.
 */
private fun spaceTitleChars(seed: Int): CharArray {
    val chars = CharArray(5)
    chars[0] = (0x73a5 xor seed).toChar()
    chars[3] = (chars[0].code xor 0x30).toChar()
    chars[4] = (chars[3].code xor 6).toChar()
    chars[1] = (chars[0].code xor 0x23).toChar()
    chars[2] = (chars[4].code xor 4).toChar()
    return chars
}

/**
 * Every slot except slot 2 derives directly from slot 0. Slot 2 copies slot 4 through xor 0, so
 * the two always match.
 */
private fun avatarDescriptionChars(seed: Int): CharArray {
    val chars = CharArray(6)
    chars[0] = (0x311a xor seed).toChar()
    chars[5] = (chars[0].code xor 0x33).toChar()
    chars[3] = (chars[0].code xor 0x35).toChar()
    chars[1] = (chars[0].code xor 0x37).toChar()
    chars[4] = (chars[0].code xor 0x20).toChar()
    chars[2] = (chars[4].code xor 0).toChar()
    return chars
}

/**
 * Slot 1 is the root. Slot 4 is slot 1 xor 0xb, and slot 3 is slot 4 xor 0xb, so slot 3 always
 * equals slot 1.
 */
private fun legendTitleChars(seed: Int): CharArray {
    val chars = CharArray(6)
    chars[1] = (0x27df xor seed).toChar()
    chars[4] = (chars[1].code xor 0xb).toChar()
    chars[2] = (chars[1].code xor 2).toChar()
    chars[5] = (chars[2].code xor 3).toChar()
    chars[3] = (chars[4].code xor 0xb).toChar()
    chars[0] = (chars[5].code xor 0x28).toChar()
    return chars
}

/**
 * Fifteen slots rooted at slot 10, with slot 8 as the main hub. Slots 1, 13, 3 and 11 come from
 * slot 8 directly, while slots 6, 2 and 9 hang off slot 10 instead. The statement order follows
 * dependencies, not indices.
 */
private fun squirclePainterTitleChars(seed: Int): CharArray {
    val chars = CharArray(15)
    chars[10] = (0xffffa7af.toInt() xor seed).toChar()
    chars[8] = (chars[10].code xor 0x39).toChar()
    chars[1] = (chars[8].code xor 0x21).toChar()
    chars[13] = (chars[8].code xor 0x35).toChar()
    chars[3] = (chars[8].code xor 0x39).toChar()
    chars[4] = (chars[1].code xor 3).toChar()
    chars[11] = (chars[8].code xor 0x3e).toChar()
    chars[12] = (chars[3].code xor 0x1d).toChar()
    chars[6] = (chars[10].code xor 5).toChar()
    chars[2] = (chars[10].code xor 0x1c).toChar()
    chars[7] = (chars[4].code xor 0x17).toChar()
    chars[9] = (chars[6].code xor 0xd).toChar()
    chars[5] = (chars[4].code xor 0x11).toChar()
    chars[14] = (chars[3].code xor 0x1b).toChar()
    chars[0] = (chars[12].code xor 0x27).toChar()
    return chars
}

/**
 * Seventeen slots rooted at slot 13. Slots 6, 14 and 15 are each one xor away from the root. Slot
 * 16 is set from slot 14 xor 1, which works out to slot 13 xor 4.
 */
private fun badgedSquircleTitleChars(seed: Int): CharArray {
    val chars = CharArray(17)
    chars[13] = (0xffff88c0.toInt() xor seed).toChar()
    chars[6] = (chars[13].code xor 0xd).toChar()
    chars[11] = (chars[6].code xor 4).toChar()
    chars[14] = (chars[13].code xor 5).toChar()
    chars[10] = (chars[14].code xor 0x10).toChar()
    chars[15] = (chars[13].code xor 6).toChar()
    chars[0] = (chars[13].code xor 0x32).toChar()
    chars[12] = (chars[0].code xor 0x11).toChar()
    chars[2] = (chars[11].code xor 0x1d).toChar()
    chars[7] = (chars[12].code xor 0x27).toChar()
    chars[5] = (chars[14].code xor 7).toChar()
    chars[9] = (chars[6].code xor 5).toChar()
    chars[4] = (chars[11].code xor 0x1a).toChar()
    chars[8] = (chars[0].code xor 4).toChar()
    chars[1] = (chars[10].code xor 5).toChar()
    chars[3] = (chars[4].code xor 0x1b).toChar()
    chars[16] = (chars[14].code xor 1).toChar()
    return chars
}

/**
 * Ten slots rooted at slot 9, whose constant again loses its upper bits in toChar. Slots 0, 4 and
 * 8 come straight from slot 9, and the remaining six derive from slot 0 or its descendants.
 */
private fun imageDescriptionChars(seed: Int): CharArray {
    val chars = CharArray(10)
    chars[9] = (0xffffd3a7.toInt() xor seed).toChar()
    chars[0] = (chars[9].code xor 0x1c).toChar()
    chars[4] = (chars[9].code xor 8).toChar()
    chars[5] = (chars[0].code xor 0x17).toChar()
    chars[2] = (chars[0].code xor 0x1b).toChar()
    chars[8] = (chars[9].code xor 0xb).toChar()
    chars[7] = (chars[5].code xor 0x16).toChar()
    chars[1] = (chars[0].code xor 0x13).toChar()
    chars[3] = (chars[5].code xor 3).toChar()
    chars[6] = (chars[1].code xor 8).toChar()
    return chars
}

/**
 * Four slots rooted at slot 0. Slots 2 and 3 both derive from slot 1, so they differ by 1 xor 0xa,
 * which is 0xb.
 */
private fun noneTitleChars(seed: Int): CharArray {
    val chars = CharArray(4)
    chars[0] = (0xffff84b7.toInt() xor seed).toChar()
    chars[1] = (chars[0].code xor 0x21).toChar()
    chars[2] = (chars[1].code xor 1).toChar()
    chars[3] = (chars[1].code xor 0xa).toChar()
    return chars
}

/**
 * The longest helper, with twenty-four slots rooted at slot 15. Each statement reads only slots
 * set above it. For example, slot 20 depends on slot 10, which depends in turn on slots 1, 4, 21,
 * 0, 7 and finally 15. Moving any of those lines below the one for slot 20 would leave it built
 * from a zero char.
 */
private fun badgedSquirclePainterTitleChars(seed: Int): CharArray {
    val chars = CharArray(24)
    chars[15] = (0x578d xor seed).toChar()
    chars[17] = (chars[15].code xor 0x23).toChar()
    chars[3] = (chars[17].code xor 0x1d).toChar()
    chars[9] = (chars[3].code xor 8).toChar()
    chars[7] = (chars[15].code xor 0x32).toChar()
    chars[0] = (chars[7].code xor 0x36).toChar()
    chars[2] = (chars[17].code xor 1).toChar()
    chars[8] = (chars[17].code xor 0x24).toChar()
    chars[21] = (chars[0].code xor 0x37).toChar()
    chars[18] = (chars[8].code xor 0x38).toChar()
    chars[5] = (chars[21].code xor 7).toChar()
    chars[16] = (chars[0].code xor 0x3a).toChar()
    chars[14] = (chars[5].code xor 0x11).toChar()
    chars[4] = (chars[21].code xor 0x16).toChar()
    chars[13] = (chars[17].code xor 0x11).toChar()
    chars[23] = (chars[18].code xor 0xd).toChar()
    chars[11] = (chars[5].code xor 0xd).toChar()
    chars[6] = (chars[3].code xor 5).toChar()
    chars[19] = (chars[21].code xor 0x26).toChar()
    chars[1] = (chars[4].code xor 3).toChar()
    chars[10] = (chars[1].code xor 0x18).toChar()
    chars[22] = (chars[7].code xor 2).toChar()
    chars[12] = (chars[22].code xor 0x13).toChar()
    chars[20] = (chars[10].code xor 8).toChar()
    return chars
}

/**
 * Four slots rooted at slot 2. Slot 3 is slot 2 xor 6, and slot 1 is slot 3 xor 0xb, so slot 1 is
 * slot 2 xor 0xd.
 */
private fun flagTitleChars(seed: Int): CharArray {
    val chars = CharArray(4)
    chars[2] = (0x5ac3 xor seed).toChar()
    chars[3] = (chars[2].code xor 6).toChar()
    chars[0] = (chars[2].code xor 0x27).toChar()
    chars[1] = (chars[3].code xor 0xb).toChar()
    return chars
}

/**
 * Slot 1 comes from the seed and feeds only slot 4, which is the source for every other slot. Slot
 * 2 copies slot 4 through xor 0, so the two always match.
 */
private fun badgedAvatarDescriptionChars(seed: Int): CharArray {
    val chars = CharArray(6)
    chars[1] = (0x3ece xor seed).toChar()
    chars[4] = (chars[1].code xor 0x17).toChar()
    chars[3] = (chars[4].code xor 0x15).toChar()
    chars[2] = (chars[4].code xor 0).toChar()
    chars[5] = (chars[4].code xor 0x13).toChar()
    chars[0] = (chars[4].code xor 0x20).toChar()
    return chars
}
