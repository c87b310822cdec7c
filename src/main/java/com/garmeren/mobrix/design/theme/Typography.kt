/*
 * Defines the design system's text styles and the Compose plumbing that hands them to composables.
 * The UnifiedDesignSystemTypography(...) factory at the end builds every style from three font
 * families. unifiedDesignSystemTypography, createTypography and the composition-local default all
 * call it, either with the bundled fonts or with fonts the caller picks.
 * ProvideUnifiedDesignSystemTypography puts one remembered typography object into composition, and
 * typographyMaterial maps its styles onto Material 3 slots. The preview composables draw one
 * labelled sample line per style. Every style shares the one PlatformTextStyle and one
 * LineHeightStyle declared at the top, so editing either of those changes all styles at once.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.garmeren.mobrix.design.R

/**
 * Each family wraps a single font resource, and no style below sets fontWeight. A style's weight
 * therefore comes only from which of these three families it is given.
 */
private val boldFontFamily = FontFamily(Font(R.font.amalia_bold))
private val mediumFontFamily = FontFamily(Font(R.font.amalia_medium))
/**
 * These three families are the defaults for createTypography's parameters. They are also what
 * unifiedDesignSystemTypography and the composition-local default pass to the factory.
 */
private val regularFontFamily = FontFamily(Font(R.font.amalia_regular))

/**
 * Turns off the extra top and bottom padding that Android adds from font metrics. The text box
 * height then follows lineHeight alone, so one line of displayLarge is 44 sp tall rather than 44
 * sp plus padding.
 */
private val platformTextStyle = PlatformTextStyle(
    includeFontPadding = false
)

/**
 * Centres the glyphs inside each line box and keeps the extra line space on the first and last
 * lines too. A one-line text with a 24 sp lineHeight therefore measures 24 sp tall, with its
 * letters in the vertical middle.
 */
private val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)

/**
 * This default applies wherever no ProvideUnifiedDesignSystemTypography sits above the reader, and
 * it matches what unifiedDesignSystemTypography returns. Because the local is static, providing a
 * changed value recomposes the whole provided subtree, not just the composables that read it.
 */
internal val LocalUnifiedDesignSystemTypography =
    staticCompositionLocalOf {
        UnifiedDesignSystemTypography(
            fontFamilyBold = boldFontFamily,
            fontFamilyRegular = regularFontFamily,
            fontFamilyMedium = mediumFontFamily,
        )
    }

/**
 * Draws one preview row: the style's name in overlineLarge, then the shared sample line in the
 * style under test, then an 8 dp gap. Each text is cut to one line with an ellipsis. Both texts
 * use textPrimary, so the only thing that differs between rows is the style.
 */
@Composable
private fun PreviewText(
    text: String,
    style: TextStyle,
    isUpperCase: Boolean = false,
) {
    // The sample is rebuilt from its characters on every recomposition. intern() then returns the
    // pooled String instance, so every row holds the same object. The seed expression goes
    // unchanged into sampleTextChars, and altering it alters every character of the sample.
    val sampleText = String(sampleTextChars(1149187482 - 970268023 + 58)).intern()
    // Only the sample is upper-cased; the label always keeps its own case. uppercaseText is
    // locale-independent, so an upper-cased row looks the same whatever the device language is.
    val displayedSample = if (isUpperCase) uppercaseText(sampleText) else sampleText
    // The label always uses overlineLarge (regular family, 12 sp on a 20 sp line), whatever style
    // the row is showing.
    Text(
        text = text,
        color = UnifiedDesignSystemTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = UnifiedDesignSystemTheme.typography.overlineLarge
    )
    // This is the sample in the style under test. With maxLines = 1 and Ellipsis, a large style
    // such as codeLarge at 38 sp can cut the 43-character sample short instead of wrapping it.
    Text(
        text = displayedSample,
        color = UnifiedDesignSystemTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
    // The Column in TypographyPreviewContent adds no spacing of its own, so this spacer is the
    // only gap between one row's sample and the next row's label.
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * IDE preview entry point. It places TypographyPreviewContent inside designSystemTheme, so the
 * UnifiedDesignSystemTheme reads in every row happen inside that wrapper.
 */
@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0x00000FFF
)
fun TypographyPreview() {
    designSystemTheme {
        TypographyPreviewContent()
    }
}

// Each label is assembled from its characters at runtime.
@Composable
fun TypographyPreviewContent() {
    // Rows stack in a single Column padded by the theme's contentPadding. Each PreviewText below
    // pairs a label with one typography style, and only the three button rows pass isUpperCase =
    // true.
    Column(Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding)) {
        // Each label is built in a CharArray sized to the label's length. The first assignment
        // xors two literals, and every later line xors a slot that is already written with a small
        // constant. The lines must keep their order: reading a slot that has not been set yet
        // gives the zero char and changes the label. This row shows displayLarge: bold, 40 sp on a
        // 44 sp line, letterSpacing -0.005 em (-0.2 sp).
        PreviewText(
            text = run {
                val chars = CharArray(9)
                chars[4] = (0x5717 xor 0x577b).toChar()
                chars[5] = (chars[4].code xor 5).toChar()
                chars[8] = (chars[4].code xor 0x5d).toChar()
                // chars[1] and chars[7] are both chars[4] xor 9, so the label has the same
                // character at positions 1 and 7.
                chars[1] = (chars[4].code xor 9).toChar()
                chars[7] = (chars[4].code xor 9).toChar()
                chars[2] = (chars[8].code xor 0x50).toChar()
                chars[6] = (chars[1].code xor 0xb).toChar()
                chars[3] = (chars[5].code xor 0xd).toChar()
                chars[0] = (chars[7].code xor 0xd).toChar()
                // Each recomposition builds a new array, but intern() returns the pooled instance
                // for this label, so the row always gets the same String object.
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.displayLarge
        )
        // displayMedium row: bold, 32 sp on a 36 sp line. This label array is filled in a
        // different order but by the same rule: each slot is set only from one written earlier.
        PreviewText(
            text = run {
                val chars = CharArray(9)
                chars[4] = (0x3a09 xor 0x3a65).toChar()
                chars[2] = (chars[4].code xor 0xd).toChar()
                chars[5] = (chars[4].code xor 5).toChar()
                chars[6] = (chars[2].code xor 0xf).toChar()
                chars[8] = (chars[4].code xor 0x5e).toChar()
                chars[7] = (chars[4].code xor 9).toChar()
                // chars[1] and chars[7] are both chars[4] xor 9 here too, so those two positions
                // match.
                chars[1] = (chars[4].code xor 9).toChar()
                chars[0] = (chars[4].code xor 4).toChar()
                chars[3] = (chars[5].code xor 0xd).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.displayMedium
        )
        // displaySmall row: bold, 24 sp on a 28 sp line, the smallest of the three display styles.
        PreviewText(
            text = run {
                val chars = CharArray(9)
                // Literals above 0x7FFFFFFF are Long in Kotlin, so this xor runs on Longs. Both
                // operands share the same high bits, which cancel out, and toInt().toChar() then
                // keeps the low 16 bits.
                chars[7] = (0xffff964c xor 0xffff9629).toInt().toChar()
                // xor 0 copies the code, so chars[1] always equals chars[7].
                chars[1] = (chars[7].code xor 0).toChar()
                chars[8] = (chars[1].code xor 0x56).toChar()
                chars[0] = (chars[1].code xor 0xd).toChar()
                chars[3] = (chars[7].code xor 1).toChar()
                chars[4] = (chars[8].code xor 0x5f).toChar()
                chars[2] = (chars[7].code xor 4).toChar()
                chars[5] = (chars[2].code xor 8).toChar()
                chars[6] = (chars[5].code xor 7).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.displaySmall
        )
        // headlineLarge row: bold, 20 sp on a 26 sp line with -0.005 em spacing, the same family
        // and spacing as the display styles.
        PreviewText(
            text = run {
                val chars = CharArray(9)
                chars[3] = (0xffffda57 xor 0xffffda33).toInt().toChar()
                chars[7] = (chars[3].code xor 1).toChar()
                chars[0] = (chars[3].code xor 0xc).toChar()
                // xor 0 makes chars[1] a copy of chars[7].
                chars[1] = (chars[7].code xor 0).toChar()
                chars[4] = (chars[1].code xor 9).toChar()
                chars[6] = (chars[1].code xor 0xb).toChar()
                chars[2] = (chars[7].code xor 4).toChar()
                chars[8] = (chars[2].code xor 0x55).toChar()
                chars[5] = (chars[4].code xor 5).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.headlineLarge
        )
        // headlineMedium row: medium family, 16 sp on a 20 sp line, with no letter spacing.
        PreviewText(
            text = run {
                val chars = CharArray(8)
                chars[0] = (0xffffe1f5 xor 0xffffe186).toInt().toChar()
                chars[3] = (chars[0].code xor 7).toChar()
                chars[2] = (chars[0].code xor 0x11).toChar()
                chars[7] = (chars[0].code xor 0x16).toChar()
                // chars[3] and chars[5] are both chars[0] xor 7, so they hold the same character.
                chars[5] = (chars[0].code xor 7).toChar()
                chars[1] = (chars[2].code xor 0x17).toChar()
                chars[4] = (chars[5].code xor 0x1d).toChar()
                chars[6] = (chars[3].code xor 0x18).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.headlineMedium
        )
        // headlineSmall row: regular family, 20 sp on a 30 sp line. Its letterSpacing of -0.0025
        // em works out to -0.05 sp at 20 sp.
        PreviewText(
            text = run {
                val chars = CharArray(5)
                chars[3] = (0x5afb xor 0x5a82).toChar()
                chars[2] = (chars[3].code xor 0x1d).toChar()
                chars[1] = (chars[2].code xor 0xb).toChar()
                chars[4] = (chars[3].code xor 0x48).toChar()
                chars[0] = (chars[4].code xor 0x53).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.headlineSmall
        )
        // titleLarge row: the same size, line height and spacing as headlineSmall, plus an
        // underline. The two rows differ only by that line under the text.
        PreviewText(
            text = run {
                val chars = CharArray(15)
                chars[6] = (0x3f14 xor 0x3f7a).toChar()
                chars[2] = (chars[6].code xor 0xa).toChar()
                chars[12] = (chars[2].code xor 0xa).toChar()
                chars[3] = (chars[12].code xor 0x17).toChar()
                chars[1] = (chars[2].code xor 0xb).toChar()
                chars[9] = (chars[6].code xor 0x1c).toChar()
                chars[7] = (chars[1].code xor 0xb).toChar()
                chars[0] = (chars[12].code xor 0xc).toChar()
                chars[4] = (chars[9].code xor 0x43).toChar()
                chars[14] = (chars[3].code xor 0x1d).toChar()
                chars[10] = (chars[3].code xor 0x15).toChar()
                chars[11] = (chars[10].code xor 5).toChar()
                chars[5] = (chars[7].code xor 0x31).toChar()
                chars[13] = (chars[11].code xor 0xc).toChar()
                chars[8] = (chars[12].code xor 0xb).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.titleLarge
        )
        // titleMedium row: medium family, 20 sp on a 30 sp line, -0.0025 em spacing.
        PreviewText(
            text = run {
                val chars = CharArray(11)
                chars[10] = (0xffffc5a8 xor 0xffffc5c5).toInt().toChar()
                chars[5] = (chars[10].code xor 0x20).toChar()
                chars[0] = (chars[10].code xor 0xf).toChar()
                chars[6] = (chars[10].code xor 8).toChar()
                chars[7] = (chars[5].code xor 0x29).toChar()
                chars[3] = (chars[7].code xor 0x1d).toChar()
                chars[8] = (chars[10].code xor 4).toChar()
                chars[2] = (chars[6].code xor 1).toChar()
                chars[4] = (chars[0].code xor 0x53).toChar()
                chars[1] = (chars[4].code xor 0x5e).toChar()
                chars[9] = (chars[5].code xor 0x38).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.titleMedium
        )
        // titleSmall row: regular family, 16 sp on a 24 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(5)
                chars[3] = (0xffffcfc8 xor 0xffffcfb1).toInt().toChar()
                chars[2] = (chars[3].code xor 0x1d).toChar()
                chars[0] = (chars[2].code xor 6).toChar()
                chars[1] = (chars[0].code xor 0xd).toChar()
                chars[4] = (chars[3].code xor 0x4b).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.titleSmall
        )
        // bodyLarge row: the same metrics as titleSmall, plus an underline.
        PreviewText(
            text = run {
                val chars = CharArray(15)
                chars[13] = (0x6616 xor 0x6673).toChar()
                chars[7] = (chars[13].code xor 1).toChar()
                chars[11] = (chars[13].code xor 0xc).toChar()
                chars[14] = (chars[11].code xor 0xd).toChar()
                chars[12] = (chars[11].code xor 7).toChar()
                chars[3] = (chars[12].code xor 0x17).toChar()
                chars[1] = (chars[14].code xor 0xb).toChar()
                chars[4] = (chars[11].code xor 0x5b).toChar()
                chars[8] = (chars[3].code xor 0x1c).toChar()
                chars[2] = (chars[11].code xor 0xd).toChar()
                chars[9] = (chars[2].code xor 0x16).toChar()
                chars[6] = (chars[8].code xor 0xb).toChar()
                chars[5] = (chars[11].code xor 0x3c).toChar()
                chars[10] = (chars[8].code xor 9).toChar()
                chars[0] = (chars[13].code xor 7).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.bodyLarge
        )
        // bodyMedium row: medium family, 16 sp on a 24 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(11)
                chars[10] = (0x3ca9 xor 0x3cc4).toChar()
                chars[1] = (chars[10].code xor 2).toChar()
                chars[4] = (chars[1].code xor 0x5d).toChar()
                chars[5] = (chars[4].code xor 0x7f).toChar()
                chars[3] = (chars[5].code xor 0x34).toChar()
                chars[9] = (chars[4].code xor 0x47).toChar()
                chars[7] = (chars[10].code xor 9).toChar()
                chars[6] = (chars[5].code xor 0x28).toChar()
                chars[8] = (chars[10].code xor 4).toChar()
                chars[2] = (chars[6].code xor 1).toChar()
                chars[0] = (chars[4].code xor 0x50).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.bodyMedium
        )
        // bodySmall row: bold family, 16 sp on a 24 sp line. The three body styles differ only in
        // family and underline.
        PreviewText(
            text = run {
                val chars = CharArray(9)
                chars[6] = (0x6d10 xor 0x6d7f).toChar()
                chars[4] = (chars[6].code xor 0x5d).toChar()
                chars[1] = (chars[4].code xor 0x5d).toChar()
                chars[5] = (chars[6].code xor 0x2d).toChar()
                chars[2] = (chars[6].code xor 0xb).toChar()
                chars[3] = (chars[2].code xor 0x1d).toChar()
                chars[0] = (chars[2].code xor 6).toChar()
                chars[7] = (chars[6].code xor 3).toChar()
                chars[8] = (chars[3].code xor 0x1d).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.bodySmall
        )
        // labelLarge row: regular family, 14 sp on a 24 sp line. The line box is tall for 14 sp
        // text, and lineHeightStyle centres the glyphs within it.
        PreviewText(
            text = run {
                val chars = CharArray(8)
                chars[3] = (0x77e0 xor 0x7794).toChar()
                chars[0] = (chars[3].code xor 0x17).toChar()
                chars[5] = (chars[3].code xor 0x1b).toChar()
                chars[6] = (chars[0].code xor 0xd).toChar()
                chars[7] = (chars[3].code xor 0x45).toChar()
                chars[4] = (chars[6].code xor 7).toChar()
                chars[1] = (chars[4].code xor 8).toChar()
                chars[2] = (chars[1].code xor 0x11).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.labelLarge
        )
        // labelMedium row: the same metrics as labelLarge, plus an underline.
        PreviewText(
            text = run {
                val chars = CharArray(18)
                chars[9] = (0x49a xor 0x4f4).toChar()
                chars[0] = (chars[9].code xor 0xd).toChar()
                chars[1] = (chars[0].code xor 2).toChar()
                chars[15] = (chars[0].code xor 0xd).toChar()
                chars[6] = (chars[1].code xor 0xf).toChar()
                chars[16] = (chars[0].code xor 6).toChar()
                chars[10] = (chars[0].code xor 7).toChar()
                chars[3] = (chars[1].code xor 0x15).toChar()
                chars[4] = (chars[9].code xor 7).toChar()
                chars[8] = (chars[1].code xor 0x34).toChar()
                chars[11] = (chars[4].code xor 0xc).toChar()
                chars[14] = (chars[0].code xor 0xa).toChar()
                chars[2] = (chars[6].code xor 0x1e).toChar()
                chars[17] = (chars[6].code xor 0xa).toChar()
                chars[13] = (chars[0].code xor 0xf).toChar()
                chars[7] = (chars[2].code xor 0x41).toChar()
                chars[12] = (chars[0].code xor 0x11).toChar()
                chars[5] = (chars[16].code xor 0xa).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.labelMedium
        )
        // labelSmall row: medium family, 14 sp on a 24 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(14)
                chars[9] = (0xfffff410 xor 0xfffff475).toInt().toChar()
                chars[3] = (chars[9].code xor 0x11).toChar()
                chars[2] = (chars[9].code xor 0x15).toChar()
                chars[11] = (chars[2].code xor 0x19).toChar()
                chars[12] = (chars[9].code xor 0x10).toChar()
                chars[13] = (chars[9].code xor 8).toChar()
                chars[8] = (chars[11].code xor 0x24).toChar()
                chars[0] = (chars[8].code xor 0x2e).toChar()
                chars[7] = (chars[3].code xor 0x45).toChar()
                chars[5] = (chars[0].code xor 0xc).toChar()
                chars[4] = (chars[3].code xor 0x1d).toChar()
                chars[1] = (chars[7].code xor 0x50).toChar()
                chars[6] = (chars[5].code xor 1).toChar()
                chars[10] = (chars[8].code xor 0x29).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.labelSmall
        )
        // captionLarge row: bold family, 14 sp on a 24 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(12)
                chars[9] = (0x6120 xor 0x614f).toChar()
                chars[1] = (chars[9].code xor 0xe).toChar()
                // xor 0 makes chars[5] a copy of chars[9].
                chars[5] = (chars[9].code xor 0).toChar()
                chars[8] = (chars[1].code xor 0x23).toChar()
                chars[0] = (chars[9].code xor 0xc).toChar()
                chars[3] = (chars[9].code xor 0x1b).toChar()
                chars[10] = (chars[1].code xor 0xd).toChar()
                chars[11] = (chars[9].code xor 0xb).toChar()
                chars[4] = (chars[10].code xor 5).toChar()
                chars[2] = (chars[11].code xor 0x14).toChar()
                chars[7] = (chars[11].code xor 0x55).toChar()
                chars[6] = (chars[0].code xor 0xd).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.captionLarge
        )
        // captionMedium row: regular family, 14 sp on a fractional 17.5 sp line, which is much
        // tighter than the 24 sp label styles.
        PreviewText(
            text = run {
                val chars = CharArray(13)
                chars[2] = (0xffff99c0 xor 0xffff99b0).toInt().toChar()
                chars[5] = (chars[2].code xor 0x1f).toChar()
                chars[9] = (chars[5].code xor 6).toChar()
                chars[0] = (chars[9].code xor 0xa).toChar()
                chars[11] = (chars[2].code xor 0x18).toChar()
                chars[10] = (chars[0].code xor 4).toChar()
                chars[4] = (chars[2].code xor 0x19).toChar()
                chars[7] = (chars[0].code xor 0x52).toChar()
                chars[6] = (chars[4].code xor 7).toChar()
                chars[8] = (chars[2].code xor 0x24).toChar()
                chars[3] = (chars[0].code xor 0x17).toChar()
                chars[1] = (chars[2].code xor 0x11).toChar()
                chars[12] = (chars[11].code xor 0x1c).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.captionMedium
        )
        // captionSmall row: medium family, 14 sp on a 17.5 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(19)
                chars[17] = (0xffffa397 xor 0xffffa3ff).toInt().toChar()
                chars[9] = (chars[17].code xor 0xd).toChar()
                chars[11] = (chars[9].code xor 0xc).toChar()
                chars[16] = (chars[17].code xor 0xf).toChar()
                chars[5] = (chars[9].code xor 0xa).toChar()
                chars[3] = (chars[17].code xor 0x1c).toChar()
                chars[13] = (chars[11].code xor 4).toChar()
                chars[14] = (chars[5].code xor 0x3b).toChar()
                chars[4] = (chars[14].code xor 0x3d).toChar()
                chars[7] = (chars[14].code xor 0x65).toChar()
                chars[8] = (chars[9].code xor 0x28).toChar()
                chars[0] = (chars[11].code xor 0xa).toChar()
                chars[2] = (chars[4].code xor 0x19).toChar()
                chars[1] = (chars[17].code xor 9).toChar()
                chars[12] = (chars[4].code xor 0x1c).toChar()
                chars[6] = (chars[11].code xor 7).toChar()
                chars[10] = (chars[13].code xor 9).toChar()
                chars[18] = (chars[12].code xor 1).toChar()
                chars[15] = (chars[7].code xor 0x58).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.captionSmall
        )
        // overlineLarge row: regular family, 12 sp on a 20 sp line. This is the same style
        // PreviewText uses for every label, so here the label and the sample render alike.
        PreviewText(
            text = run {
                val chars = CharArray(8)
                chars[2] = (0xed4 xor 0xea4).toChar()
                chars[6] = (chars[2].code xor 0x1e).toChar()
                chars[7] = (chars[6].code xor 0x5c).toChar()
                chars[3] = (chars[6].code xor 0x1a).toChar()
                chars[4] = (chars[2].code xor 0x19).toChar()
                chars[5] = (chars[6].code xor 1).toChar()
                chars[1] = (chars[2].code xor 0x11).toChar()
                chars[0] = (chars[3].code xor 0x17).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.overlineLarge
        )
        // overlineMedium row: overlineLarge's metrics plus an underline.
        PreviewText(
            text = run {
                val chars = CharArray(18)
                chars[1] = (0x1c49 xor 0x1c28).toChar()
                chars[15] = (chars[1].code xor 0xf).toChar()
                chars[9] = (chars[1].code xor 0xf).toChar()
                chars[17] = (chars[1].code xor 5).toChar()
                chars[11] = (chars[15].code xor 0xb).toChar()
                chars[13] = (chars[15].code xor 2).toChar()
                chars[4] = (chars[13].code xor 5).toChar()
                chars[5] = (chars[13].code xor 3).toChar()
                chars[2] = (chars[5].code xor 0x1f).toChar()
                chars[14] = (chars[11].code xor 0xc).toChar()
                // xor 0 makes chars[6] a copy of chars[9].
                chars[6] = (chars[9].code xor 0).toChar()
                chars[3] = (chars[4].code xor 0x1d).toChar()
                chars[8] = (chars[14].code xor 0x3c).toChar()
                chars[12] = (chars[1].code xor 0x13).toChar()
                chars[7] = (chars[15].code xor 0x5c).toChar()
                chars[10] = (chars[12].code xor 0x16).toChar()
                chars[16] = (chars[6].code xor 0xb).toChar()
                chars[0] = (chars[6].code xor 0xd).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.overlineMedium
        )
        // overlineSmall row: medium family, 12 sp on a 20 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(14)
                chars[3] = (0xffffe319 xor 0xffffe36d).toInt().toChar()
                chars[2] = (chars[3].code xor 4).toChar()
                chars[9] = (chars[2].code xor 0x15).toChar()
                chars[6] = (chars[3].code xor 0x1a).toChar()
                chars[0] = (chars[2].code xor 0x13).toChar()
                chars[8] = (chars[0].code xor 0x2e).toChar()
                chars[1] = (chars[2].code xor 0x11).toChar()
                chars[11] = (chars[2].code xor 0x19).toChar()
                chars[5] = (chars[1].code xor 0xe).toChar()
                chars[7] = (chars[2].code xor 0x42).toChar()
                chars[12] = (chars[7].code xor 0x47).toChar()
                chars[10] = (chars[9].code xor 1).toChar()
                chars[4] = (chars[12].code xor 0x1c).toChar()
                chars[13] = (chars[2].code xor 0x1d).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.overlineSmall
        )
        // overlineBold row: bold family, 12 sp on a 20 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(12)
                chars[9] = (0xffffc23d xor 0xffffc252).toInt().toChar()
                chars[2] = (chars[9].code xor 0x1f).toChar()
                chars[3] = (chars[9].code xor 0x1b).toChar()
                chars[4] = (chars[9].code xor 6).toChar()
                chars[0] = (chars[2].code xor 0x13).toChar()
                chars[8] = (chars[3].code xor 0x36).toChar()
                chars[6] = (chars[3].code xor 0x1a).toChar()
                chars[10] = (chars[9].code xor 3).toChar()
                // xor 0 makes chars[5] a copy of chars[9].
                chars[5] = (chars[9].code xor 0).toChar()
                chars[1] = (chars[2].code xor 0x11).toChar()
                chars[7] = (chars[3].code xor 0x46).toChar()
                chars[11] = (chars[8].code xor 0x26).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.overlineBold
        )
        // linkSmall row: medium family, 16 sp on a 16 sp line. Rows are not in the factory's
        // order: linkSmall and linkMedium come before the buttons, and linkLarge comes after them.
        PreviewText(
            text = run {
                val chars = CharArray(6)
                chars[5] = (0x687e xor 0x6810).toChar()
                chars[1] = (chars[5].code xor 0x1b).toChar()
                chars[4] = (chars[5].code xor 1).toChar()
                chars[0] = (chars[5].code xor 0xc).toChar()
                chars[3] = (chars[0].code xor 0x16).toChar()
                // xor 0 makes chars[2] a copy of chars[3].
                chars[2] = (chars[3].code xor 0).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.linkSmall
        )
        // linkMedium row: medium family, 12 sp on a 14 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(17)
                chars[15] = (0x42ee xor 0x4298).toChar()
                chars[10] = (chars[15].code xor 4).toChar()
                chars[3] = (chars[15].code xor 2).toChar()
                chars[16] = (chars[10].code xor 0x17).toChar()
                // xor 0 makes chars[9] a copy of chars[16].
                chars[9] = (chars[16].code xor 0).toChar()
                chars[0] = (chars[9].code xor 7).toChar()
                chars[1] = (chars[10].code xor 7).toChar()
                chars[13] = (chars[9].code xor 0x11).toChar()
                chars[8] = (chars[10].code xor 6).toChar()
                chars[6] = (chars[1].code xor 0x34).toChar()
                chars[4] = (chars[1].code xor 0x1a).toChar()
                chars[12] = (chars[0].code xor 3).toChar()
                chars[7] = (chars[10].code xor 0x1e).toChar()
                chars[14] = (chars[16].code xor 0xc).toChar()
                chars[5] = (chars[0].code xor 0xc).toChar()
                chars[11] = (chars[16].code xor 0xb).toChar()
                chars[2] = (chars[7].code xor 0x18).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.linkMedium
        )
        // buttonLarge row: medium family, 16 sp on a 24 sp line. Its 0.04 em spacing adds 0.64 sp
        // per character. isUpperCase affects only the sample line.
        PreviewText(
            text = run {
                val chars = CharArray(9)
                chars[0] = (0x3cb xor 0x3a4).toChar()
                chars[3] = (chars[0].code xor 0x1d).toChar()
                chars[8] = (chars[0].code xor 0x5e).toChar()
                chars[1] = (chars[3].code xor 4).toChar()
                chars[5] = (chars[0].code xor 6).toChar()
                chars[2] = (chars[5].code xor 0xc).toChar()
                chars[7] = (chars[1].code xor 0x13).toChar()
                chars[4] = (chars[8].code xor 0x5d).toChar()
                chars[6] = (chars[0].code xor 1).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.buttonLarge,
            isUpperCase = true
        )
        // buttonMedium row: buttonLarge's metrics with a line-through decoration, shown
        // upper-cased like the other button rows.
        PreviewText(
            text = run {
                val chars = CharArray(22)
                chars[9] = (0x540e xor 0x545d).toChar()
                chars[16] = (chars[9].code xor 0x3b).toChar()
                chars[4] = (chars[16].code xor 4).toChar()
                chars[13] = (chars[16].code xor 3).toChar()
                chars[18] = (chars[9].code xor 0x3c).toChar()
                chars[15] = (chars[13].code xor 0x1f).toChar()
                chars[11] = (chars[16].code xor 0x1a).toChar()
                chars[21] = (chars[9].code xor 0x3b).toChar()
                chars[12] = (chars[9].code xor 0x3a).toChar()
                chars[3] = (chars[16].code xor 0x1a).toChar()
                chars[1] = (chars[21].code xor 0x1e).toChar()
                chars[6] = (chars[12].code xor 7).toChar()
                chars[10] = (chars[21].code xor 0x1c).toChar()
                chars[14] = (chars[13].code xor 0xe).toChar()
                chars[7] = (chars[12].code xor 0xc).toChar()
                chars[19] = (chars[13].code xor 0x1e).toChar()
                chars[5] = (chars[19].code xor 0x1c).toChar()
                chars[2] = (chars[12].code xor 0xc).toChar()
                chars[0] = (chars[15].code xor 0x1b).toChar()
                chars[20] = (chars[5].code xor 0xe).toChar()
                chars[17] = (chars[10].code xor 6).toChar()
                chars[8] = (chars[19].code xor 0x44).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.buttonMedium,
            isUpperCase = true
        )
        // buttonSmall row: regular family, 14 sp on an 18 sp line. Its 0.02 em spacing is 0.28 sp
        // per character.
        PreviewText(
            text = run {
                val chars = CharArray(9)
                chars[8] = (0xfffff3ef xor 0xfffff3dd).toInt().toChar()
                chars[4] = (chars[8].code xor 0x5e).toChar()
                chars[1] = (chars[4].code xor 0x1a).toChar()
                chars[2] = (chars[1].code xor 0x13).toChar()
                chars[5] = (chars[1].code xor 0x1f).toChar()
                chars[3] = (chars[4].code xor 0x1e).toChar()
                chars[6] = (chars[2].code xor 0xb).toChar()
                chars[7] = (chars[4].code xor 9).toChar()
                chars[0] = (chars[5].code xor 6).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.buttonSmall,
            isUpperCase = true
        )
        // linkLarge row: medium family, 10 sp on a 12 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(9)
                chars[1] = (0x4f34 xor 0x4f5b).toChar()
                chars[6] = (chars[1].code xor 0x3b).toChar()
                // chars[2] here and chars[3] on the next line are both chars[6] xor 0x20, so those
                // two positions hold the same character.
                chars[2] = (chars[6].code xor 0x20).toChar()
                chars[3] = (chars[6].code xor 0x20).toChar()
                chars[4] = (chars[2].code xor 0x1b).toChar()
                chars[8] = (chars[3].code xor 0x16).toChar()
                chars[7] = (chars[2].code xor 0x15).toChar()
                chars[0] = (chars[6].code xor 0x36).toChar()
                chars[5] = (chars[2].code xor 0x19).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.linkLarge
        )
        // codeLarge row: regular family, 38 sp with the line height equal to the font size. That
        // leaves lineHeightStyle no extra space to distribute.
        PreviewText(
            text = run {
                val chars = CharArray(10)
                chars[3] = (0x624b xor 0x622e).toChar()
                chars[5] = (chars[3].code xor 0xc).toChar()
                chars[2] = (chars[3].code xor 8).toChar()
                chars[0] = (chars[3].code xor 0xb).toChar()
                chars[8] = (chars[0].code xor 0x36).toChar()
                chars[7] = (chars[2].code xor 0x35).toChar()
                chars[1] = (chars[7].code xor 0x2d).toChar()
                chars[4] = (chars[5].code xor 0x1b).toChar()
                chars[6] = (chars[0].code xor 0xd).toChar()
                chars[9] = (chars[1].code xor 0x39).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.codeLarge
        )
        // codeMedium row: regular family, 32 sp on a 32 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(13)
                chars[12] = (0xffffef27 xor 0xffffef42).toInt().toChar()
                chars[0] = (chars[12].code xor 0xb).toChar()
                chars[6] = (chars[0].code xor 0xd).toChar()
                chars[10] = (chars[0].code xor 0x1c).toChar()
                chars[11] = (chars[12].code xor 2).toChar()
                chars[7] = (chars[12].code xor 0x3d).toChar()
                chars[9] = (chars[0].code xor 0xf).toChar()
                chars[3] = (chars[10].code xor 0x17).toChar()
                chars[4] = (chars[6].code xor 0x11).toChar()
                chars[1] = (chars[6].code xor 0x16).toChar()
                chars[2] = (chars[1].code xor 0x18).toChar()
                chars[5] = (chars[11].code xor 0xe).toChar()
                chars[8] = (chars[0].code xor 0x22).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.codeMedium
        )
        // codeSmall row: regular family, 28 sp on a 28 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(12)
                chars[7] = (0x2dd0 xor 0x2d9c).toChar()
                chars[8] = (chars[7].code xor 0x2d).toChar()
                chars[11] = (chars[8].code xor 4).toChar()
                chars[5] = (chars[11].code xor 0xc).toChar()
                chars[3] = (chars[5].code xor 0xc).toChar()
                chars[9] = (chars[11].code xor 0x17).toChar()
                chars[1] = (chars[3].code xor 0x10).toChar()
                chars[4] = (chars[1].code xor 7).toChar()
                chars[6] = (chars[1].code xor 0x16).toChar()
                chars[10] = (chars[1].code xor 0x12).toChar()
                chars[0] = (chars[10].code xor 9).toChar()
                chars[2] = (chars[3].code xor 8).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.codeSmall
        )
        // normalLight row: regular family, 24 sp on a 24 sp line.
        PreviewText(
            text = run {
                val chars = CharArray(13)
                chars[2] = (0xffffd56e xor 0xffffd503).toInt().toChar()
                chars[12] = (chars[2].code xor 0).toChar()
                chars[10] = (chars[2].code xor 4).toChar()
                chars[4] = (chars[12].code xor 0x1f).toChar()
                chars[8] = (chars[12].code xor 8).toChar()
                chars[9] = (chars[2].code xor 9).toChar()
                chars[3] = (chars[8].code xor 0).toChar()
                chars[11] = (chars[4].code xor 7).toChar()
                chars[6] = (chars[10].code xor 0xa).toChar()
                chars[1] = (chars[6].code xor 0x16).toChar()
                chars[7] = (chars[1].code xor 0x38).toChar()
                chars[5] = (chars[10].code xor 0).toChar()
                chars[0] = (chars[2].code xor 3).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.normalLight
        )
        // normalMedium row: regular family, 16 sp on a 16 sp line. This is the last style shown.
        PreviewText(
            text = run {
                val chars = CharArray(12)
                chars[8] = (0x6776 xor 0x671b).toChar()
                chars[0] = (chars[8].code xor 3).toChar()
                chars[3] = (chars[0].code xor 0xb).toChar()
                chars[1] = (chars[3].code xor 0x10).toChar()
                chars[5] = (chars[0].code xor 7).toChar()
                chars[4] = (chars[1].code xor 7).toChar()
                chars[11] = (chars[1].code xor 0x19).toChar()
                chars[6] = (chars[5].code xor 0xa).toChar()
                chars[7] = (chars[8].code xor 0x3e).toChar()
                chars[9] = (chars[0].code xor 0xf).toChar()
                chars[10] = (chars[9].code xor 0xd).toChar()
                chars[2] = (chars[6].code xor 0xe).toChar()
                String(chars).intern()
            },
            style = UnifiedDesignSystemTheme.typography.normalMedium
        )
    }
}

/**
 * Maps the design system styles onto Material 3's Typography so Material components draw with
 * these fonts. Several slots share one source. The three headline slots reuse the display styles.
 * titleLarge, titleMedium, titleSmall and bodyLarge all take headlineSmall. labelMedium and
 * labelSmall both take overlineLarge. For example, a Material component asking for headlineLarge
 * gets the bold 40 sp displayLarge.
 */
val typographyMaterial: Typography
    @Composable
    get() = Typography(
        displayLarge = UnifiedDesignSystemTheme.typography.displayLarge,
        displayMedium = UnifiedDesignSystemTheme.typography.displayMedium,
        displaySmall = UnifiedDesignSystemTheme.typography.displaySmall,
        headlineLarge = UnifiedDesignSystemTheme.typography.displayLarge,
        headlineMedium = UnifiedDesignSystemTheme.typography.displayMedium,
        headlineSmall = UnifiedDesignSystemTheme.typography.displaySmall,
        titleLarge = UnifiedDesignSystemTheme.typography.headlineSmall,
        titleMedium = UnifiedDesignSystemTheme.typography.headlineSmall,
        titleSmall = UnifiedDesignSystemTheme.typography.headlineSmall,
        bodyLarge = UnifiedDesignSystemTheme.typography.headlineSmall,
        bodyMedium = UnifiedDesignSystemTheme.typography.titleSmall,
        bodySmall = UnifiedDesignSystemTheme.typography.titleSmall,
        labelLarge = UnifiedDesignSystemTheme.typography.labelLarge,
        labelMedium = UnifiedDesignSystemTheme.typography.overlineLarge,
        labelSmall = UnifiedDesignSystemTheme.typography.overlineLarge,
    )

/**
 * Provides one typography object through LocalUnifiedDesignSystemTypography to everything inside
 * content.
 */
@Composable
fun ProvideUnifiedDesignSystemTypography(
    typography: UnifiedDesignSystemTypography,
    content: @Composable () -> Unit
) {
    // remember keeps the instance from the first composition. The object passed first therefore
    // becomes the one provided, and later recompositions provide that same object rather than
    // their own argument.
    val result = remember { typography }
    // copyFrom is called on every recomposition with the latest argument. On the first pass the
    // receiver and the argument are the same object.
    result.copyFrom(typography)
    // result keeps its identity, so the static local receives the same value on each
    // recomposition. A newly passed typography object does not by itself count as a changed
    // provided value.
    CompositionLocalProvider(LocalUnifiedDesignSystemTypography provides result, content = content)
}

/**
 * The typography with the design system's own fonts.
 */
internal fun unifiedDesignSystemTypography(): UnifiedDesignSystemTypography = UnifiedDesignSystemTypography(
    fontFamilyBold = boldFontFamily,
    fontFamilyRegular = regularFontFamily,
    fontFamilyMedium = mediumFontFamily,
)

/**
 * The typography of a theme with other fonts: headings in [headingsFontFamily], buttons in
 * [buttonsFontFamily] and all other text in [defaultFontFamily].
 */
fun createTypography(
    headingsFontFamily: FontFamily = boldFontFamily,
    defaultFontFamily: FontFamily = regularFontFamily,
    buttonsFontFamily: FontFamily = mediumFontFamily,
): UnifiedDesignSystemTypography = UnifiedDesignSystemTypography(
    fontFamilyBold = headingsFontFamily,
    fontFamilyRegular = defaultFontFamily,
    fontFamilyMedium = buttonsFontFamily,
)

/**
 * Kotlin's uppercase() uses locale-independent rules, so the result does not vary with the device
 * language. An empty string returns an empty string.
 */
fun uppercaseText(text: String): String = text.uppercase()

// Builds the sample line shown under each style label.
private fun sampleTextChars(seed: Int): CharArray {
    // Fills 43 slots. chars[7] comes from the seed, and each later line derives one slot from a
    // slot set above it. The lines must therefore stay in this order, and every character depends
    // on seed. toChar() keeps only the low 16 bits of each Int result.
    val chars = CharArray(43)
    chars[7] = (0x183e xor seed).toChar()
    chars[24] = (chars[7].code xor 0x10).toChar()
    chars[21] = (chars[24].code xor 6).toChar()
    chars[39] = (chars[21].code xor 0x55).toChar()
    chars[13] = (chars[21].code xor 2).toChar()
    chars[12] = (chars[39].code xor 0x4f).toChar()
    chars[38] = (chars[24].code xor 0xa).toChar()
    // xor 0 makes chars[25] a copy of chars[39].
    chars[25] = (chars[39].code xor 0).toChar()
    chars[19] = (chars[38].code xor 0x59).toChar()
    chars[36] = (chars[38].code xor 0x18).toChar()
    // chars[30] and chars[19] both come from chars[38] xor 0x59, so they hold the same character.
    chars[30] = (chars[38].code xor 0x59).toChar()
    chars[40] = (chars[25].code xor 0x44).toChar()
    chars[22] = (chars[30].code xor 0x4d).toChar()
    chars[35] = (chars[25].code xor 0x4c).toChar()
    chars[11] = (chars[13].code xor 5).toChar()
    chars[0] = (chars[22].code xor 0x39).toChar()
    chars[23] = (chars[36].code xor 0x11).toChar()
    chars[28] = (chars[0].code xor 0x31).toChar()
    chars[14] = (chars[11].code xor 0x1c).toChar()
    chars[2] = (chars[13].code xor 0x12).toChar()
    chars[16] = (chars[28].code xor 3).toChar()
    chars[6] = (chars[22].code xor 4).toChar()
    chars[42] = (chars[11].code xor 0x15).toChar()
    chars[3] = (chars[36].code xor 0x41).toChar()
    chars[33] = (chars[11].code xor 0x17).toChar()
    chars[15] = (chars[22].code xor 0x4d).toChar()
    chars[5] = (chars[6].code xor 0x1c).toChar()
    chars[26] = (chars[0].code xor 0x3b).toChar()
    chars[8] = (chars[40].code xor 0xf).toChar()
    chars[9] = (chars[28].code xor 0x45).toChar()
    chars[27] = (chars[26].code xor 0x19).toChar()
    chars[17] = (chars[19].code xor 0x4f).toChar()
    chars[31] = (chars[17].code xor 0x1b).toChar()
    chars[32] = (chars[28].code xor 0xd).toChar()
    chars[4] = (chars[31].code xor 5).toChar()
    chars[1] = (chars[19].code xor 0x48).toChar()
    chars[37] = (chars[33].code xor 0x1f).toChar()
    chars[18] = (chars[30].code xor 0x58).toChar()
    chars[29] = (chars[12].code xor 0x1d).toChar()
    chars[41] = (chars[1].code xor 7).toChar()
    chars[34] = (chars[33].code xor 0x45).toChar()
    chars[20] = (chars[29].code xor 0x18).toChar()
    chars[10] = (chars[29].code xor 0x10).toChar()
    // Returns the array itself. PreviewText copies it into a new String straight away, so nothing
    // else holds this array.
    return chars
}

/**
 * Builds every style from the three families passed in; unifiedDesignSystemTypography,
 * createTypography and the composition-local default all come through here. The function shares
 * its name with the type it returns, which is what the FunctionNaming suppression covers. Bold
 * goes to the display styles, headlineLarge, bodySmall, captionLarge and overlineBold. Medium goes
 * to headlineMedium, titleMedium, bodyMedium, labelSmall, captionSmall, overlineSmall,
 * buttonLarge, buttonMedium and the three link styles. Regular gets the rest. Every style reuses
 * platformTextStyle and lineHeightStyle.
 */
@Suppress("FunctionNaming")
internal fun UnifiedDesignSystemTypography(
    fontFamilyBold: FontFamily,
    fontFamilyRegular: FontFamily,
    fontFamilyMedium: FontFamily,
): UnifiedDesignSystemTypography = UnifiedDesignSystemTypography(
    // region DisplayLarge
    displayLarge = TextStyle(
        fontFamily = fontFamilyBold,
        fontSize = 40.sp,
        lineHeight = 44.sp,
        letterSpacing = (-0.005).em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region DisplayMedium
    displayMedium = TextStyle(
        fontFamily = fontFamilyBold,
        fontSize = 32.sp,
        lineHeight = 36.sp,
        letterSpacing = (-0.005).em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region DisplaySmall

    displaySmall = TextStyle(
        fontFamily = fontFamilyBold,
        fontSize = 24.sp,
        lineHeight = 28.sp,
        letterSpacing = (-0.005).em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region HeadlineLarge

    headlineLarge = TextStyle(
        fontFamily = fontFamilyBold,
        fontSize = 20.sp,
        lineHeight = 26.sp,
        letterSpacing = (-0.005).em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region HeadlineMedium

    headlineMedium = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region HeadlineSmall

    headlineSmall = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 20.sp,
        lineHeight = 30.sp,
        letterSpacing = (-0.0025).em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region TitleLarge

    titleLarge = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 20.sp,
        lineHeight = 30.sp,
        letterSpacing = (-0.0025).em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle,
        textDecoration = TextDecoration.Underline
    ),
    // endregion

    // region TitleMedium

    titleMedium = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 20.sp,
        lineHeight = 30.sp,
        letterSpacing = (-0.0025).em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region TitleSmall

    titleSmall = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region BodyLarge

    bodyLarge = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle,
        textDecoration = TextDecoration.Underline
    ),
    // endregion

    // region BodyMedium

    bodyMedium = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region BodySmall

    bodySmall = TextStyle(
        fontFamily = fontFamilyBold,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region LabelLarge

    labelLarge = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 14.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region LabelMedium

    labelMedium = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 14.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
        textDecoration = TextDecoration.Underline,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region LabelSmall

    labelSmall = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 14.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region CaptionLarge

    captionLarge = TextStyle(
        fontFamily = fontFamilyBold,
        fontSize = 14.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region CaptionMedium

    captionMedium = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 14.sp,
        lineHeight = 17.5.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region CaptionSmall

    captionSmall = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 14.sp,
        lineHeight = 17.5.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region OverlineLarge

    overlineLarge = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 12.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region OverlineMedium

    overlineMedium = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 12.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.em,
        textDecoration = TextDecoration.Underline,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region OverlineSmall

    overlineSmall = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 12.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region OverlineBold

    overlineBold = TextStyle(
        fontFamily = fontFamilyBold,
        fontSize = 12.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region ButtonLarge

    buttonLarge = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.04.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region ButtonMedium

    buttonMedium = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.04.em,
        textDecoration = TextDecoration.LineThrough,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region ButtonSmall

    buttonSmall = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        letterSpacing = 0.02.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region LinkSmall

    linkSmall = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 16.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region LinkMedium

    linkMedium = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 12.sp,
        lineHeight = 14.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region LinkLarge

    linkLarge = TextStyle(
        fontFamily = fontFamilyMedium,
        fontSize = 10.sp,
        lineHeight = 12.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region CodeLarge

    codeLarge = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 38.sp,
        lineHeight = 38.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region CodeMedium

    codeMedium = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 32.sp,
        lineHeight = 32.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region CodeSmall

    codeSmall = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 28.sp,
        lineHeight = 28.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region NormalLight

    normalLight = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 24.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    // endregion

    // region NormalMedium

    normalMedium = TextStyle(
        fontFamily = fontFamilyRegular,
        fontSize = 16.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.em,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    )
    // endregion
)
