package com.garmeren.mobrix.design.fullscreenillustration

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.layout.isLight
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * A **Full Screen Illustration** with title, optional description and an optional bottom
 * button stack.
 *
 * @param modifier The modifier for the layout.
 * @param painter The illustration painter.
 * @param contentDescription The illustration description for screen readers.
 * @param title The title.
 * @param description The optional description.
 * @param bottomButtonStack The optional button stack for the bottom.
 * @param darkTopBarIcons Whether the top-bar icons are drawn dark; defaults to whether the
 * theme's background color is light.
 * @param testTags Statically known test tags (defaults to [FullScreenIllustrationUDSTestTag]).
 */
@Composable
fun StoryFullScreenIllustrationUDS(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String,
    title: RichText,
    description: RichText?,
    bottomButtonStack: ButtonStackContainer?,
    darkTopBarIcons: Boolean = isLight(color = UnifiedDesignSystemTheme.colors.background),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
) = FullScreenIllustration(
    modifier = modifier,
    painter = painter,
    contentDescription = contentDescription,
    title = title,
    description = description,
    bottomButtonStack = bottomButtonStack,
    darkTopBarIcons = darkTopBarIcons,
    testTags = testTags,
    navBar = null,
)

/** Overload taking plain strings for title and description. */
@Composable
@Deprecated("Use StoryFullScreenIllustrationUDS(…) with RichText parameters")
fun FullScreenIllustrationUDSWithStrings(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String,
    title: String,
    description: String?,
    bottomButtonStack: ButtonStackContainer?,
    darkTopBarIcons: Boolean = isLight(color = UnifiedDesignSystemTheme.colors.background),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
) = FullScreenIllustration(
    modifier = modifier,
    painter = painter,
    contentDescription = contentDescription,
    title = RichText(title),
    description = description?.let { RichText(it) },
    bottomButtonStack = bottomButtonStack,
    darkTopBarIcons = darkTopBarIcons,
    testTags = testTags,
    navBar = null,
)

/**
 * Two fixed-pixel specs share a width of 808px but differ in height, 1140px against 740px. This
 * shows the layout both with room to spare and when vertical space is tight.
 */
@Composable
@Preview
@Preview(device = "id:Nexus 5")
@Preview(device = "spec:width=808px,height=1140px")
@Preview(device = "spec:width=808px,height=740px")
fun StoryFullScreenIllustrationPreview() {
    // The default for darkTopBarIcons in this file reads
    // UnifiedDesignSystemTheme.colors.background, so samples are rendered inside
    // designSystemTheme.
    designSystemTheme {
        StoryFullScreenIllustrationUDSSample()
    }
}

/**
 * A solid ColorPainter needs no drawable resource, so the sample renders in previews without
 * assets.
 */
@Composable
private fun StoryFullScreenIllustrationUDSSample() {
    // The context is read here during composition, because the onClick lambda runs later, outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    // Keys are Int expressions, so any overflow wraps, and only their low 16 bits affect the
    // characters. intern() returns the pooled instance of each built string. The link handler {}
    // does nothing on tap.
    FullScreenIllustrationUDS(
        painter = ColorPainter(Color.Green),
        contentDescription = String(contentDescriptionChars((0x1f7f206c xor 0x60a98ed4) + 61)).intern(),
        title = RichText(String(titleChars(390616389 - -569033526 + 9)).intern()),
        description = RichText(
            String(descriptionChars(14507958 + 313340343 - 91)).intern(),
            listOf(
                RichTextAttribute(
                    RichTextAttributeType.Link(
                        String(linkTargetChars(133102486 + 744307407 - 96)).intern(),
                        {},
                    ),
                    String(linkTextChars(1183197159 - -439542667 - 92)).intern(),
                ),
            ),
        ),
        bottomButtonStack = ButtonStackContainer(
            button1 = ButtonStackUDSContent(
                label = String(buttonLabelChars(1090290427 + 284703499 + 22)).intern(),
                onClick = {
                    val chars = CharArray(4)
                    chars[1] = (0xffffcd67.toInt() xor 0xffffcd02.toInt()).toChar()
                    chars[3] = (chars[1].code xor 0x11).toChar()
                    chars[0] = (chars[3].code xor 0x20).toChar()
                    chars[2] = (chars[0].code xor 0x27).toChar()
                    Toast.makeText(context, String(chars).intern(), Toast.LENGTH_SHORT).show()
                },
            ),
        ),
    )
}

// Builds the characters of an encoded string from the given key.
private fun charsOfLength18(key: Int): CharArray {
    val chars = CharArray(18)
    // toChar keeps only the low 16 bits, so the 0xffff prefix and any high bits of the key drop
    // out. Only the key's low 16 bits decide the result.
    chars[4] = (0xffffb24f.toInt() xor key).toChar()
    chars[0] = (chars[4].code xor 6).toChar()
    chars[11] = (chars[4].code xor 0x17).toChar()
    chars[2] = (chars[0].code xor 0xd).toChar()
    chars[15] = (chars[2].code xor 7).toChar()
    chars[3] = (chars[11].code xor 6).toChar()
    chars[1] = (chars[3].code xor 0x1b).toChar()
    chars[6] = (chars[4].code xor 0x11).toChar()
    chars[7] = (chars[15].code xor 0x2d).toChar()
    chars[5] = (chars[7].code xor 0x2a).toChar()
    chars[17] = (chars[1].code xor 1).toChar()
    chars[13] = (chars[0].code xor 0x13).toChar()
    chars[9] = (chars[15].code xor 0x1a).toChar()
    // Xor with 0 makes chars[8] equal chars[4].
    chars[8] = (chars[4].code xor 0).toChar()
    chars[12] = (chars[5].code xor 7).toChar()
    chars[14] = (chars[5].code xor 0x1a).toChar()
    chars[16] = (chars[14].code xor 0x1b).toChar()
    chars[10] = (chars[15].code xor 0xa).toChar()
    return chars
}

// Builds the characters of an encoded string from the given key.
private fun linkTextChars(key: Int): CharArray {
    // Same chained scheme with 14 characters. chars[1] comes from the key and the rest follow from
    // it.
    val chars = CharArray(14)
    // The constant has no bits above 16, and toChar drops the key's upper bits.
    chars[1] = (0xb61 xor key).toChar()
    chars[0] = (chars[1].code xor 3).toChar()
    chars[7] = (chars[1].code xor 0x12).toChar()
    chars[13] = (chars[0].code xor 0x13).toChar()
    chars[5] = (chars[0].code xor 0x1d).toChar()
    chars[8] = (chars[1].code xor 4).toChar()
    chars[9] = (chars[0].code xor 0x54).toChar()
    chars[4] = (chars[5].code xor 5).toChar()
    chars[6] = (chars[1].code xor 0x19).toChar()
    chars[10] = (chars[1].code xor 0x1b).toChar()
    chars[2] = (chars[0].code xor 0x1b).toChar()
    // chars[12] and chars[11] below are plain copies of chars[6] and chars[2].
    chars[12] = (chars[6].code xor 0).toChar()
    chars[3] = (chars[2].code xor 0x4f).toChar()
    chars[11] = (chars[2].code xor 0).toChar()
    return chars
}

// Builds the characters of an encoded string from the given key.
private fun descriptionChars(key: Int): CharArray {
    // This uses the same chained scheme at 70 characters. Reordering any line risks reading a slot
    // that has not been filled yet.
    val chars = CharArray(70)
    // As with the other builders, only the low 16 bits of the key survive toChar.
    chars[38] = (0xffff9132.toInt() xor key).toChar()
    chars[13] = (chars[38].code xor 0x58).toChar()
    chars[58] = (chars[38].code xor 0x52).toChar()
    chars[48] = (chars[58].code xor 6).toChar()
    chars[63] = (chars[48].code xor 0x15).toChar()
    // Xor with 0 copies the character, so chars[42] always equals chars[38].
    chars[42] = (chars[38].code xor 0).toChar()
    chars[60] = (chars[58].code xor 0x52).toChar()
    chars[20] = (chars[13].code xor 0x58).toChar()
    chars[59] = (chars[20].code xor 0x59).toChar()
    chars[1] = (chars[38].code xor 0x48).toChar()
    chars[25] = (chars[38].code xor 0x57).toChar()
    chars[26] = (chars[58].code xor 0x1d).toChar()
    chars[29] = (chars[20].code xor 0x49).toChar()
    chars[41] = (chars[20].code xor 0x44).toChar()
    chars[49] = (chars[48].code xor 0x11).toChar()
    chars[69] = (chars[58].code xor 0x1e).toChar()
    chars[56] = (chars[69].code xor 0x1a).toChar()
    chars[9] = (chars[26].code xor 0x16).toChar()
    chars[40] = (chars[63].code xor 0xf).toChar()
    chars[12] = (chars[42].code xor 0x45).toChar()
    chars[43] = (chars[58].code xor 6).toChar()
    chars[50] = (chars[12].code xor 0x1d).toChar()
    chars[31] = (chars[49].code xor 0).toChar()
    chars[7] = (chars[26].code xor 0x4f).toChar()
    chars[35] = (chars[40].code xor 1).toChar()
    chars[64] = (chars[12].code xor 0x10).toChar()
    chars[16] = (chars[38].code xor 0x54).toChar()
    chars[66] = (chars[69].code xor 5).toChar()
    chars[4] = (chars[60].code xor 0).toChar()
    chars[27] = (chars[43].code xor 0x54).toChar()
    chars[47] = (chars[48].code xor 0x54).toChar()
    chars[44] = (chars[38].code xor 0x48).toChar()
    chars[32] = (chars[66].code xor 0x1a).toChar()
    chars[45] = (chars[64].code xor 0x1c).toChar()
    chars[11] = (chars[43].code xor 0).toChar()
    chars[57] = (chars[26].code xor 0xa).toChar()
    chars[23] = (chars[35].code xor 0x4f).toChar()
    chars[39] = (chars[57].code xor 4).toChar()
    chars[68] = (chars[11].code xor 1).toChar()
    chars[22] = (chars[56].code xor 5).toChar()
    chars[5] = (chars[16].code xor 0x1d).toChar()
    chars[28] = (chars[20].code xor 0x4c).toChar()
    chars[0] = (chars[47].code xor 0x74).toChar()
    chars[54] = (chars[29].code xor 0x1a).toChar()
    chars[17] = (chars[5].code xor 1).toChar()
    chars[33] = (chars[59].code xor 0x59).toChar()
    chars[30] = (chars[17].code xor 6).toChar()
    chars[14] = (chars[4].code xor 0x54).toChar()
    chars[52] = (chars[27].code xor 0).toChar()
    chars[10] = (chars[52].code xor 0).toChar()
    chars[53] = (chars[14].code xor 0x1d).toChar()
    chars[6] = (chars[54].code xor 0).toChar()
    chars[34] = (chars[54].code xor 0x1f).toChar()
    chars[36] = (chars[48].code xor 0x1a).toChar()
    chars[61] = (chars[40].code xor 0xc).toChar()
    chars[24] = (chars[59].code xor 0xd).toChar()
    chars[62] = (chars[33].code xor 0x45).toChar()
    chars[8] = (chars[39].code xor 0xc).toChar()
    chars[55] = (chars[62].code xor 0x45).toChar()
    chars[2] = (chars[16].code xor 0x1d).toChar()
    chars[46] = (chars[48].code xor 7).toChar()
    chars[37] = (chars[10].code xor 0x47).toChar()
    chars[65] = (chars[42].code xor 0x54).toChar()
    chars[21] = (chars[48].code xor 0x1d).toChar()
    chars[3] = (chars[37].code xor 0x14).toChar()
    chars[18] = (chars[33].code xor 0x41).toChar()
    chars[67] = (chars[10].code xor 0x46).toChar()
    chars[15] = (chars[20].code xor 0).toChar()
    chars[51] = (chars[38].code xor 0x54).toChar()
    chars[19] = (chars[6].code xor 7).toChar()
    return chars
}

// Builds the characters of an encoded string from the given key.
private fun charsOfLength7(key: Int): CharArray {
    // Same scheme with 7 characters, seeded at chars[3].
    val chars = CharArray(7)
    chars[3] = (0xffff982c.toInt() xor key).toChar()
    chars[1] = (chars[3].code xor 0xf).toChar()
    chars[6] = (chars[1].code xor 0x13).toChar()
    chars[4] = (chars[3].code xor 0x1a).toChar()
    chars[0] = (chars[4].code xor 4).toChar()
    chars[5] = (chars[4].code xor 0x11).toChar()
    chars[2] = (chars[6].code xor 0x1b).toChar()
    return chars
}
