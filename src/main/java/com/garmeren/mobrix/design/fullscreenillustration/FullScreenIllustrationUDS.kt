/*
 * Lays out a full-screen illustration: an image painted across the top of a Box, with a
 * transparent ScaffoldUDS drawn over it that carries the top bar, a footer holding an optional
 * button stack, and a column whose last child is a centered headline with an optional caption.
 * FullScreenIllustration does all of the layout. The FullScreenIllustrationUDS overloads only
 * replace null modifier and testTags with defaults, or wrap plain strings in RichText, before
 * delegating to it. The sample and its preview build every input through the private key builders
 * and pass them to the RichText overload. The remaining private functions return CharArrays: two
 * return empty arrays, and the others seed one cell from their argument and a constant, then
 * derive the other cells of the same array by XOR.
 */
package com.garmeren.mobrix.design.fullscreenillustration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.bars.StickySurface
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.layout.ScaffoldFooter
import com.garmeren.mobrix.design.layout.ScaffoldUDS
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.HeadlineGroupTestTag
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import android.widget.Toast
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.bars.backIconAction
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.layout.isLight
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Stacks two layers in a Box. The image comes first, so it is drawn underneath. The ScaffoldUDS
 * comes second with a transparent background, so the image shows wherever the scaffold's own
 * children paint nothing. A null description drops the caption. A null bottomButtonStack leaves
 * the footer content empty. A null navigationBar is replaced by a
 * FullScreenIllustrationNavigationBarUDS built with its defaults. darkTopBarIcons is handed to
 * toNavigationBarUDS unchanged.
 */
@Composable
fun FullScreenIllustration(modifier: Modifier = Modifier,
                           painter: Painter,
                           contentDescription: String,
                           title: RichText,
                           description: RichText?,
                           bottomButtonStack: ButtonStackContainer?,
                           darkTopBarIcons: Boolean,
                           testTags: FullScreenIllustrationUDSTestTag = FullScreenIllustrationUDSTestTag(),
                           navigationBar: FullScreenIllustrationNavigationBarUDS?
) {
    // The caller's modifier is applied only to this outer Box, so any size it sets bounds both
    // layers. TopStart places children that do not fill the box at its top-left corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxWidth together with ContentScale.FillWidth scales the painter to the box width
        // while keeping its aspect ratio. TopCenter decides which part stays in view when the
        // scaled height does not match the image's bounds. The image is the node tagged with
        // testTags.firstTag.
        Image(painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.testTag(testTags.firstTag).fillMaxWidth(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth)
      // scrollable = false and contentAlignment = BottomCenter ask the scaffold to hold the
      // content column at its bottom instead of scrolling it. The footer lambda calls render()
      // only when bottomButtonStack is non-null, because the safe call skips it otherwise. The
      // content lambda's parameter is ignored, so nothing in the column reacts to whatever the
      // scaffold passes there.
      ScaffoldUDS(scrollable = false,
            topBar = (navigationBar ?: FullScreenIllustrationNavigationBarUDS()).toNavigationBarUDS(darkTopBarIcons),
            contentAlignment = Alignment.BottomCenter,
            backgroundColor = Color.Transparent,
            footer = ScaffoldFooter.StickyFooterUDS(visible = false,
                surface = StickySurface.StickyOnBaseline,
                content = { bottomButtonStack?.render() })) { _ ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Empty weighted box leaves the upper area free for the illustration
                Box(modifier = Modifier.weight(1f)) {}
                // A Column measures its unweighted child, the headline, first and then splits the
                // remaining height by weight. With 1f on this box and 1f on the empty one above,
                // 300 dp left over would give each box 150 dp. This box also declares heightIn
                // bounds of 20 to 212 dp. It paints the theme background colour, the same colour
                // the headline's own modifier paints below it.
                Box(modifier = Modifier.weight(1f).background(UnifiedDesignSystemTheme.colors.background).fillMaxWidth().heightIn(min = 20.dp, max = 212.dp))
                // The heading is built from title.text and title.attributes. A null description
                // maps to HeadlineGroupCaption.None; otherwise its text and attributes become a
                // RichText caption. The group is centred, and its third and fourth test-tag slots
                // receive testTags.secondTag and testTags.thirdTag.
                HeadlineGroup(
                    heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                        text = title.text,
                        attributes = title.attributes,
                    ),
                    modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background).fillMaxWidth(),
                    caption = description?.let { richTextCaption ->
                        HeadlineGroupCaption.RichText(
                            richTextCaption.text,
                            richTextCaption.attributes,
                        )
                    } ?: HeadlineGroupCaption.None,
                    alignment = HeadlineGroupAlignment.Center,
                    testTag = HeadlineGroupTestTag(third = testTags.secondTag, fourth = testTags.thirdTag)
                )
            }
        }
    }

}

/**
 * Renders the sample twice in the IDE preview: once on the default device and once on the device
 * id small_phone. Both renders sit inside designSystemTheme, under which the sample's
 * UnifiedDesignSystemTheme colour reads take place.
 */
@Preview
@Preview(device = "id:small_phone")
@Composable
fun FullScreenIllustrationPreview() {
    designSystemTheme {

        FullScreenIllustrationUDSSample()
    }
}

/**
 * Entry point that takes RichText. A null modifier becomes Modifier, and null testTags become a
 * default FullScreenIllustrationUDSTestTag, so FullScreenIllustration never receives null for
 * either. darkTopBarIcons defaults to UnifiedDesignSystemTheme.colors.background.isLight(), read
 * at each composition of the call. description is non-null in this overload, so calls through it
 * always produce a caption.
 */
@Composable
fun FullScreenIllustrationUDS(
    modifier: Modifier? = Modifier,
    painter: Painter,
    contentDescription: String,
    title: RichText,
    description: RichText,
    bottomButtonStack: ButtonStackContainer?,
    darkTopBarIcons: Boolean = UnifiedDesignSystemTheme.colors.background.isLight(),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
    navigationBar: FullScreenIllustrationNavigationBarUDS? = null,
) {
    FullScreenIllustration(
        modifier = modifier ?: Modifier,
        painter = painter,
        contentDescription = contentDescription,
        title = title,
        description = description,
        bottomButtonStack = bottomButtonStack,
        darkTopBarIcons = darkTopBarIcons,
        testTags = testTags ?: FullScreenIllustrationUDSTestTag(),
        navigationBar = navigationBar,
    )
}

/**
 * String overload without a navigationBar parameter. Each string is wrapped by the one-argument
 * RichText constructor, and navigationBar is fixed to null, so the layout falls back to the
 * default navigation bar. A call that omits navigationBar resolves to this overload rather than
 * the next one, because Kotlin prefers the candidate that needs no default argument filled in.
 * Either way the navigationBar ends up null.
 */
@Deprecated(
    message = "",
)
@Composable
fun FullScreenIllustrationUDS(
    modifier: Modifier? = Modifier,
    painter: Painter,
    contentDescription: String,
    title: String,
    description: String,
    bottomButtonStack: ButtonStackContainer?,
    darkTopBarIcons: Boolean = UnifiedDesignSystemTheme.colors.background.isLight(),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
) {
    // Calls FullScreenIllustration directly rather than through the RichText overload. For that
    // reason the null handling of modifier and testTags is repeated here.
    FullScreenIllustration(
        modifier = modifier ?: Modifier,
        painter = painter,
        contentDescription = contentDescription,
        title = RichText(title),
        description = RichText(description),
        bottomButtonStack = bottomButtonStack,
        darkTopBarIcons = darkTopBarIcons,
        testTags = testTags ?: FullScreenIllustrationUDSTestTag(),
        navigationBar = null,
    )
}

/**
 * String overload that also accepts a navigationBar. It wraps title and description with the
 * one-argument RichText constructor and forwards everything else, nulls included, to the RichText
 * overload, which then applies the modifier and testTags defaults.
 */
@Deprecated(
    message = "",
)
@Composable
fun FullScreenIllustrationUDS(
    modifier: Modifier? = Modifier,
    painter: Painter,
    contentDescription: String,
    title: String,
    description: String,
    bottomButtonStack: ButtonStackContainer?,
    darkTopBarIcons: Boolean = UnifiedDesignSystemTheme.colors.background.isLight(),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
    navigationBar: FullScreenIllustrationNavigationBarUDS? = null,
) {
    FullScreenIllustrationUDS(
        modifier = modifier,
        painter = painter,
        contentDescription = contentDescription,
        title = RichText(title),
        description = RichText(description),
        bottomButtonStack = bottomButtonStack,
        darkTopBarIcons = darkTopBarIcons,
        testTags = testTags,
        navigationBar = navigationBar,
    )
}

/**
 * Builds a complete set of inputs and renders them through the RichText overload. Every text comes
 * from one of the key builders below: String(chars) copies the returned array into a new string,
 * and intern() returns the JVM's canonical instance for that content. The link's onClick and the
 * navigation action do nothing; the button's onClick shows a Toast.
 */
@Composable
internal fun FullScreenIllustrationUDSSample() {
    // The Context is read here during composition because a CompositionLocal can only be read from
    // composable code. The button's onClick lambda runs outside composition, so it captures this
    // value instead.
    val context = LocalContext.current
    // A ColorPainter fills whatever bounds it is drawn into with a single colour and reports no
    // intrinsic size.
    val painter = ColorPainter(Color.Green)
    // The seed is computed from integer literals, so it is the same on every run. The builder only
    // appends it in hex after a fixed prefix, which makes the content description a stable key
    // string.
    val contentDescription = String(sampleContentDescriptionChars((0x65c092b5 xor 0x4d2c966) - 67)).intern()
    // 0xbf2fb6c6 exceeds Int.MAX_VALUE, so Kotlin types it as a Long literal. toInt() keeps its
    // low 32 bits so that it can be XOR-ed with the Int on the left.
    val title = RichText(String(sampleTitleChars((-60 - 2075635496) xor 0xbf2fb6c6.toInt())).intern())
    // The description carries a single link attribute. Its label and its text come from two
    // different key builders, and its onClick is an empty lambda.
    val attributes = listOf(
        RichTextAttribute(
            attributeType = RichTextAttributeType.Link(
                label = String(sampleLinkLabelChars(1585662615 - 707310682 - 117)).intern(),
                onClick = {},
            ),
            text = String(sampleLinkDisplayChars((-49 - 852606792) xor 0x99d4f6d9.toInt())).intern(),
        ),
    )
    // Two-argument RichText: the description string plus the attribute list built above.
    val description = RichText(
        String(sampleDescriptionChars((117 - 2037181985) xor 0x9e6a5a90.toInt())).intern(),
        attributes,
    )
    // A one-button stack. Its onClick first sets chars[2] from two literals, then derives
    // chars[1], chars[3] and chars[0] from cells that are already set, so those statements must
    // keep their order. The four chars are shown in a short Toast, using the context captured
    // above.
    val bottomButtonStack = ButtonStackContainer(
        content = ButtonStackUDSContent(
            label = String(sampleButtonTextChars((0x72aaf47e xor 0x6959f49d) + 8)).intern(),
            onClick = {
                val chars = CharArray(4)
                chars[2] = (0xffffa57b.toInt() xor 0xffffa508.toInt()).toChar()
                chars[1] = (chars[2].code xor 0x16).toChar()
                chars[3] = (chars[1].code xor 0x11).toChar()
                chars[0] = (chars[1].code xor 0x31).toChar()
                Toast.makeText(context, String(chars).intern(), Toast.LENGTH_SHORT).show()
            },
        ),
    )
    // The navigation bar's action comes from backIconAction with an empty lambda, so triggering it
    // in the sample runs no code.
    val navigationBar = FullScreenIllustrationNavigationBarUDS(
        action = backIconAction {},
    )

    // modifier, darkTopBarIcons and testTags are left at the overload's defaults. The default
    // darkTopBarIcons is therefore read from the theme background.
    FullScreenIllustrationUDS(
        painter = painter,
        contentDescription = contentDescription,
        title = title,
        description = description,
        bottomButtonStack = bottomButtonStack,
        navigationBar = navigationBar,
    )
}

// The character tables of the sample's texts are not in the repository: each builder gives an
// opaque stable key from its seed.
private fun sampleContentDescriptionChars(seed: Int): CharArray = ("fullscreenillustration.contentDescription." + Integer.toHexString(seed)).toCharArray()
/**
 * Each key builder appends Integer.toHexString(seed) to its own prefix. toHexString treats the Int
 * as unsigned, so seed 26 gives "fullscreenillustration.title.1a" and seed -1 gives
 * "fullscreenillustration.title.ffffffff". Because the prefixes differ, equal seeds passed to
 * different builders still give different keys.
 */
private fun sampleTitleChars(seed: Int): CharArray = ("fullscreenillustration.title." + Integer.toHexString(seed)).toCharArray()
/**
 * Uses the same hex-suffix scheme. toCharArray returns a new array on every call, so two calls
 * with the same seed give equal content in separate arrays.
 */
private fun sampleLinkLabelChars(seed: Int): CharArray = ("fullscreenillustration.linkLabel." + Integer.toHexString(seed)).toCharArray()
/**
 * The link's display text gets its own prefix, so it never collides with the link label key, even
 * when both receive the same seed.
 */
private fun sampleLinkDisplayChars(seed: Int): CharArray = ("fullscreenillustration.linkDisplay." + Integer.toHexString(seed)).toCharArray()
/**
 * Description keys follow the same pattern. The sample passes the resulting string as the first
 * argument of a two-argument RichText.
 */
private fun sampleDescriptionChars(seed: Int): CharArray = ("fullscreenillustration.description." + Integer.toHexString(seed)).toCharArray()
/**
 * Button text keys follow the same pattern and end up as the label of ButtonStackUDSContent.
 */
private fun sampleButtonTextChars(seed: Int): CharArray = ("fullscreenillustration.buttonText." + Integer.toHexString(seed)).toCharArray()

// Bitwise xor of two chars, truncated back to a 16-bit char.
private infix fun Char.xor(other: Char): Char = (this.code xor other.code).toChar()

/**
 * Fills seven cells starting from cs[3], which takes the low 16 bits of (-13791 xor i). Each other
 * cell is a written cell XOR a Char literal, through the Char.xor helper above. Every cell is
 * therefore cs[3] XOR a fixed constant, so changing i to i xor d XORs every cell with the low 16
 * bits of d. For example, d = 1 toggles the lowest bit of all seven chars.
 */
private fun decodeChars7(i: Int): CharArray {
    val cs = CharArray(7)
    cs[3] = (-13791 xor i).toChar()
    cs[5] = (cs[3] xor '\u000b')
    cs[6] = (cs[3] xor '\u001c')
    cs[4] = (cs[3] xor '\u001a')
    cs[2] = (cs[6] xor '\u001b')
    cs[1] = (cs[3] xor '\u000f')
    cs[0] = (cs[6] xor '\u0002')
    return cs
}

private fun decodeChars126(i: Int): CharArray {
    val cs = CharArray(126)
    // 99 xor i leaves the upper bits of i untouched, and toChar then drops everything above bit
    // 15. Seeds that differ only above bit 15 therefore produce the same array.
    cs[56] = (99 xor i).toChar()
    cs[108] = (cs[56] xor 'Z')
    cs[16] = (cs[56] xor '@')
    cs[109] = (cs[108] xor '\u0006')
    cs[41] = (cs[108] xor '\u0011')
    cs[47] = (cs[56] xor '[')
    cs[17] = (cs[56] xor 'O')
    cs[78] = (cs[41] xor '\u0017')
    cs[119] = (cs[16] xor '\u0005')
    cs[76] = (cs[78] xor '\u0001')
    cs[0] = (cs[56] xor 'M')
    cs[124] = (cs[76] xor 'C')
    cs[33] = (cs[0] xor 'M')
    cs[6] = (cs[47] xor '\u001c')
    cs[54] = (cs[47] xor '\u001a')
    cs[62] = (cs[56] xor 'h')
    cs[115] = (cs[109] xor '\'')
    cs[61] = (cs[47] xor '\u000c')
    cs[71] = (cs[33] xor '@')
    cs[42] = (cs[6] xor '\u000c')
    cs[13] = (cs[47] xor '\u0001')
    cs[95] = (cs[61] xor '\u0015')
    cs[112] = (cs[95] xor '\u0005')
    cs[85] = (cs[54] xor '\u001d')
    cs[75] = (cs[6] xor '\u001c')
    cs[105] = (cs[119] xor '\u0007')
    cs[23] = (cs[6] xor '\u001b')
    cs[94] = (cs[23] xor '\u0007')
    cs[116] = (cs[33] xor 'j')
    cs[35] = (cs[94] xor '\u0000')
    cs[9] = (cs[6] xor '\u000c')
    cs[1] = (cs[119] xor '\u0004')
    cs[118] = (cs[85] xor '\\')
    cs[70] = (cs[33] xor 'K')
    cs[69] = (cs[35] xor '\u0010')
    cs[114] = (cs[112] xor '\u0007')
    cs[83] = (cs[0] xor '\r')
    cs[45] = (cs[54] xor '\u0003')
    cs[99] = (cs[47] xor '\u0007')
    cs[34] = (cs[9] xor '\u0003')
    cs[90] = (cs[47] xor '\u0002')
    cs[64] = (cs[95] xor '\u0000')
    cs[32] = (cs[109] xor '\u001c')
    cs[89] = (cs[17] xor '\u0004')
    cs[73] = (cs[33] xor 'B')
    cs[84] = (cs[105] xor '<')
    cs[5] = (cs[42] xor '\u0007')
    cs[106] = (cs[95] xor '\u0019')
    cs[27] = (cs[84] xor '4')
    cs[51] = (cs[83] xor '\u000f')
    cs[60] = (cs[90] xor '\u0005')
    cs[103] = (cs[119] xor '\"')
    cs[72] = (cs[109] xor ';')
    cs[80] = (cs[62] xor '2')
    cs[92] = (cs[73] xor 'D')
    cs[40] = (cs[54] xor '\u001d')
    cs[58] = (cs[80] xor '\u0000')
    cs[36] = (cs[94] xor '\u0019')
    cs[122] = (cs[116] xor 'p')
    cs[49] = (cs[58] xor '\u0000')
    cs[29] = (cs[56] xor ']')
    cs[79] = (cs[58] xor '\u0015')
    cs[19] = (cs[29] xor ']')
    cs[50] = (cs[103] xor ';')
    cs[123] = (cs[85] xor 'B')
    cs[24] = (cs[69] xor '\u000c')
    cs[52] = (cs[90] xor '\u0003')
    cs[86] = (cs[112] xor '\u000c')
    cs[91] = (cs[13] xor 'T')
    cs[37] = (cs[94] xor '\u0019')
    cs[66] = (cs[116] xor '\u0017')
    cs[30] = (cs[112] xor '\u0000')
    cs[38] = (cs[19] xor ']')
    cs[81] = (cs[17] xor '\b')
    cs[97] = (cs[40] xor '!')
    cs[88] = (cs[86] xor '\u000c')
    cs[31] = (cs[81] xor '\u000e')
    cs[93] = (cs[66] xor '\u0015')
    cs[26] = (cs[93] xor 'h')
    cs[7] = (cs[72] xor '\'')
    cs[39] = (cs[27] xor '\u0007')
    cs[8] = (cs[89] xor '\u0011')
    // cs[125] is the last valid index of a 126-cell array. Adding a line with a larger index would
    // throw ArrayIndexOutOfBoundsException when the function runs.
    cs[125] = (cs[108] xor ']')
    cs[100] = (cs[24] xor '\u000c')
    cs[59] = (cs[118] xor 'A')
    cs[12] = (cs[92] xor 'I')
    cs[43] = (cs[9] xor '\u000b')
    cs[18] = (cs[56] xor 'B')
    cs[3] = (cs[95] xor 'B')
    cs[68] = (cs[45] xor '\u001e')
    cs[53] = (cs[54] xor '\u0006')
    cs[77] = (cs[54] xor '\u001b')
    cs[15] = (cs[16] xor '\u0001')
    cs[11] = (cs[23] xor '\u001c')
    cs[14] = (cs[54] xor '\u0006')
    cs[25] = (cs[59] xor '\u0017')
    cs[4] = (cs[109] xor '\u0000')
    cs[44] = (cs[105] xor '\u0005')
    cs[67] = (cs[85] xor '\u0011')
    cs[104] = (cs[83] xor '\u0002')
    cs[28] = (cs[26] xor 'K')
    cs[120] = (cs[12] xor '\u0015')
    cs[20] = (cs[116] xor ')')
    cs[111] = (cs[7] xor '\u001a')
    cs[21] = (cs[111] xor '\u001b')
    cs[63] = (cs[79] xor '\u0014')
    cs[57] = (cs[69] xor '6')
    cs[2] = (cs[59] xor '\u0002')
    cs[55] = (cs[14] xor '\u0007')
    cs[46] = (cs[112] xor '\u0005')
    cs[117] = (cs[6] xor ':')
    cs[101] = (cs[117] xor '6')
    cs[102] = (cs[13] xor '\u001a')
    cs[48] = (cs[91] xor 'S')
    cs[107] = (cs[45] xor '\u001f')
    cs[96] = (cs[95] xor '\u0000')
    cs[110] = (cs[49] xor '\u0015')
    cs[87] = (cs[108] xor '\u0002')
    cs[113] = (cs[117] xor '<')
    cs[22] = (cs[35] xor '\u0017')
    cs[10] = (cs[31] xor '\u0015')
    cs[74] = (cs[11] xor '\u0002')
    cs[121] = (cs[68] xor 'H')
    cs[98] = (cs[38] xor '\u0010')
    cs[82] = (cs[70] xor '\n')
    cs[65] = (cs[44] xor '\u0005')
    // A new array is allocated on each call, so a caller may modify the result without affecting
    // later calls.
    return cs
}

private fun decodeChars18A(i: Int): CharArray {
    val cs = CharArray(18)
    cs[4] = (-12885 xor i).toChar()
    cs[9] = (cs[4] xor '\u0016')
    cs[8] = (cs[9] xor '\u0016')
    cs[15] = (cs[9] xor '\u001a')
    cs[3] = (cs[9] xor '\u0007')
    cs[0] = (cs[3] xor '\u0017')
    cs[7] = (cs[0] xor '\'')
    cs[16] = (cs[3] xor '\u001b')
    cs[12] = (cs[15] xor '\u0000')
    cs[13] = (cs[7] xor '4')
    cs[17] = (cs[9] xor '\u001d')
    cs[14] = (cs[7] xor '0')
    cs[11] = (cs[3] xor '\u0006')
    cs[5] = (cs[11] xor '\u001c')
    cs[10] = (cs[14] xor '\u0017')
    cs[1] = (cs[4] xor '\n')
    cs[6] = (cs[7] xor '0')
    cs[2] = (cs[12] xor '\u0007')
    return cs
}

private fun decodeChars4(i: Int): CharArray {
    val cs = CharArray(4)
    // -20848 xor i is negative for many seeds, but toChar keeps only its low 16 bits, so the
    // result is always a char value from 0 to 0xFFFF.
    cs[1] = (-20848 xor i).toChar()
    cs[2] = (cs[1] xor '\u0016')
    cs[3] = (cs[2] xor '\u0007')
    cs[0] = (cs[3] xor '\u0000')
    return cs
}

private fun decodeChars18B(i: Int): CharArray {
    val cs = CharArray(18)
    cs[5] = (31407 xor i).toChar()
    cs[13] = (cs[5] xor '\u001e')
    cs[4] = (cs[13] xor '\u0015')
    cs[6] = (cs[13] xor '\u0004')
    cs[7] = (cs[5] xor '*')
    cs[10] = (cs[7] xor '\'')
    cs[14] = (cs[10] xor '\u0017')
    cs[11] = (cs[14] xor '\u0006')
    cs[17] = (cs[5] xor '\u0000')
    // cs[7] is cs[5] xor '*', and cs[2] XORs cs[7] with '*' again. The steps cancel, so cs[2]
    // always equals cs[5], and therefore also cs[17].
    cs[2] = (cs[7] xor '*')
    cs[1] = (cs[13] xor '\u001f')
    cs[15] = (cs[5] xor '\u0007')
    cs[0] = (cs[5] xor '\r')
    cs[3] = (cs[0] xor '\u0017')
    cs[8] = (cs[6] xor '\u0011')
    cs[9] = (cs[3] xor '\u0007')
    cs[16] = (cs[13] xor '\u001f')
    cs[12] = (cs[9] xor '\u001a')
    return cs
}

/**
 * Seventy cells rooted at cs[62] from (18593 xor i). cs[22] and cs[6] both copy cs[3] through XORs
 * with zero, and cs[11] copies cs[14]. Several cells therefore share values by construction.
 */
private fun decodeChars70(i: Int): CharArray {
    val cs = CharArray(70)
    cs[62] = (18593 xor i).toChar()
    cs[29] = (cs[62] xor '\u000c')
    cs[3] = (cs[29] xor '\u001a')
    cs[8] = (cs[29] xor '\u0004')
    cs[37] = (cs[8] xor '\n')
    cs[57] = (cs[29] xor '\u000c')
    cs[56] = (cs[62] xor '\u0013')
    cs[40] = (cs[29] xor '\u0007')
    cs[1] = (cs[8] xor '\u0005')
    cs[30] = (cs[57] xor '\u000b')
    cs[59] = (cs[30] xor '\u0017')
    cs[7] = (cs[30] xor 'N')
    cs[32] = (cs[8] xor '\u001e')
    cs[31] = (cs[7] xor 'E')
    cs[33] = (cs[8] xor 'M')
    cs[20] = (cs[57] xor 'E')
    cs[44] = (cs[8] xor '\u0005')
    cs[50] = (cs[59] xor '\u0001')
    cs[0] = (cs[31] xor '1')
    cs[4] = (cs[32] xor 'S')
    cs[53] = (cs[20] xor 'I')
    cs[16] = (cs[29] xor '\u001d')
    cs[22] = (cs[3] xor '\u0000')
    cs[10] = (cs[29] xor 'I')
    cs[68] = (cs[1] xor '\u001d')
    cs[34] = (cs[59] xor '\u0015')
    cs[58] = (cs[30] xor '\u001c')
    cs[49] = (cs[34] xor '\t')
    cs[43] = (cs[37] xor '\u0013')
    cs[19] = (cs[68] xor '\u0001')
    cs[69] = (cs[62] xor '\t')
    cs[13] = (cs[0] xor ',')
    cs[25] = (cs[32] xor '\u0004')
    cs[24] = (cs[53] xor '\u001d')
    cs[65] = (cs[25] xor '\u0003')
    cs[27] = (cs[40] xor 'N')
    cs[2] = (cs[3] xor '\u001a')
    cs[14] = (cs[68] xor '\u0001')
    cs[28] = (cs[25] xor '\u001b')
    cs[5] = (cs[7] xor 'I')
    cs[52] = (cs[68] xor 'U')
    cs[64] = (cs[0] xor '!')
    cs[18] = (cs[52] xor 'A')
    cs[42] = (cs[5] xor 'I')
    cs[36] = (cs[29] xor '\u0007')
    cs[51] = (cs[8] xor '\u0019')
    cs[46] = (cs[13] xor '\u000b')
    // cs[42] is cs[5] xor 'I', and cs[66] XORs cs[42] with 'I' again, so cs[66] equals cs[5].
    // cs[47] is also cs[5] xor 'I', which makes it equal to cs[42].
    cs[66] = (cs[42] xor 'I')
    cs[63] = (cs[33] xor 'A')
    cs[47] = (cs[5] xor 'I')
    cs[41] = (cs[7] xor 'D')
    cs[35] = (cs[57] xor '\n')
    cs[21] = (cs[31] xor '\u000c')
    cs[48] = (cs[62] xor '\u0011')
    cs[26] = (cs[41] xor '\u000b')
    cs[38] = (cs[56] xor 'V')
    cs[39] = (cs[59] xor '\u0018')
    cs[11] = (cs[14] xor '\u0000')
    cs[45] = (cs[49] xor '\u000c')
    cs[17] = (cs[30] xor '\u0006')
    cs[15] = (cs[32] xor 'S')
    cs[60] = (cs[11] xor 'T')
    cs[6] = (cs[3] xor '\u0000')
    cs[12] = (cs[48] xor '\u0011')
    cs[9] = (cs[13] xor '\u0001')
    cs[55] = (cs[11] xor 'T')
    cs[54] = (cs[14] xor '\u0007')
    cs[23] = (cs[30] xor 'N')
    cs[67] = (cs[58] xor '\u0014')
    cs[61] = (cs[31] xor '\u0007')
    return cs
}

/**
 * Seven cells rooted at cs[1] from (153 xor i), and cs[5] copies cs[1]. 153 fits in eight bits, so
 * bits 8 to 15 of i pass into cs[1] unchanged.
 */
private fun decodeChars7B(i: Int): CharArray {
    val cs = CharArray(7)
    cs[1] = (153 xor i).toChar()
    cs[0] = (cs[1] xor '\"')
    cs[5] = (cs[1] xor '\u0000')
    cs[3] = (cs[5] xor '\u001f')
    cs[2] = (cs[5] xor '\u001b')
    cs[6] = (cs[1] xor '\u000b')
    cs[4] = (cs[2] xor '\b')
    return cs
}

private fun decodeChars7C(i: Int): CharArray {
    val cs = CharArray(7)
    cs[0] = (-24887 xor i).toChar()
    cs[2] = (cs[0] xor '\u0019')
    cs[6] = (cs[2] xor '\u001b')
    cs[3] = (cs[6] xor '\u001c')
    cs[5] = (cs[3] xor '\u000b')
    cs[1] = (cs[6] xor '\u0013')
    cs[4] = (cs[1] xor '\u0015')
    return cs
}

/**
 * Eleven cells rooted at cs[1], with cs[8] copying cs[5]. Every literal here is below 0x20, and
 * XORs of such values stay below 0x20. Every cell therefore differs from cs[1] only in its lowest
 * five bits.
 */
private fun decodeChars11(i: Int): CharArray {
    val cs = CharArray(11)
    cs[1] = (-21222 xor i).toChar()
    cs[5] = (cs[1] xor '\u000c')
    cs[4] = (cs[5] xor '\u001b')
    cs[10] = (cs[1] xor '\u000b')
    cs[9] = (cs[4] xor '\u001d')
    cs[0] = (cs[4] xor '\u0016')
    cs[3] = (cs[4] xor '\u0011')
    cs[2] = (cs[1] xor '\u0016')
    cs[8] = (cs[5] xor '\u0000')
    cs[6] = (cs[1] xor '\u0015')
    cs[7] = (cs[1] xor '\u0011')
    return cs
}

private fun decodeChars11B(i: Int): CharArray {
    val cs = CharArray(11)
    cs[3] = (30135 xor i).toChar()
    cs[0] = (cs[3] xor '\u0007')
    cs[7] = (cs[3] xor '\u0017')
    cs[4] = (cs[0] xor '\u0016')
    cs[10] = (cs[3] xor '\r')
    cs[9] = (cs[7] xor '\u001b')
    cs[2] = (cs[7] xor '\u0007')
    cs[1] = (cs[0] xor '\u0001')
    cs[5] = (cs[10] xor '\u0007')
    cs[8] = (cs[10] xor '\u0007')
    cs[6] = (cs[5] xor '\u0019')
    return cs
}

private fun decodeChars5(i: Int): CharArray {
    val cs = CharArray(5)
    cs[3] = (20215 xor i).toChar()
    cs[4] = (cs[3] xor '\t')
    cs[2] = (cs[4] xor '\u0011')
    cs[1] = (cs[3] xor '\u0005')
    cs[0] = (cs[4] xor '\u0011')
    return cs
}

/**
 * Never reads i and returns a zero-length CharArray, so indexing any cell of the result throws.
 */
private fun emptyChars(i: Int): CharArray = CharArray(0)

// Private helpers that each build a table of characters by XOR-ing values derived from a seed.
private fun createXorCharTable122(seed: Int): CharArray {
    // Follows the same rooting as the decodeChars functions, but written with .code and Int
    // literals instead of Char.xor. chars[50] takes the low 16 bits of (3103 xor seed). The other
    // cells are a written cell's code XOR a small Int, converted back with toChar, which again
    // keeps only the low 16 bits.
    val chars = CharArray(122)
    chars[50] = (3103 xor seed).toChar()
    chars[77] = (chars[50].code xor 29).toChar()
    chars[116] = (chars[50].code xor 6).toChar()
    chars[100] = (chars[50].code xor 30).toChar()
    chars[94] = (chars[50].code xor 17).toChar()
    chars[76] = (chars[100].code xor 5).toChar()
    chars[29] = (chars[100].code xor 31).toChar()
    chars[118] = (chars[29].code xor 65).toChar()
    chars[55] = (chars[118].code xor 92).toChar()
    chars[109] = (chars[100].code xor 3).toChar()
    chars[34] = (chars[109].code xor 9).toChar()
    chars[78] = (chars[76].code xor 7).toChar()
    chars[90] = (chars[34].code xor 19).toChar()
    chars[106] = (chars[34].code xor 7).toChar()
    chars[66] = (chars[109].code xor 1).toChar()
    chars[39] = (chars[109].code xor 12).toChar()
    chars[54] = (chars[100].code xor 3).toChar()
    chars[102] = (chars[39].code xor 22).toChar()
    chars[113] = (chars[102].code xor 38).toChar()
    chars[28] = (chars[34].code xor 3).toChar()
    chars[62] = (chars[78].code xor 13).toChar()
    chars[81] = (chars[90].code xor 1).toChar()
    chars[86] = (chars[77].code xor 3).toChar()
    chars[85] = (chars[55].code xor 15).toChar()
    chars[95] = (chars[62].code xor 17).toChar()
    chars[74] = (chars[81].code xor 21).toChar()
    chars[45] = (chars[77].code xor 3).toChar()
    // XOR with 0 is a copy, so chars[35] equals chars[102]. chars[32], chars[101], chars[52] and
    // chars[63] below copy their sources the same way.
    chars[35] = (chars[102].code xor 0).toChar()
    chars[57] = (chars[54].code xor 41).toChar()
    chars[3] = (chars[76].code xor 71).toChar()
    chars[32] = (chars[55].code xor 0).toChar()
    chars[8] = (chars[118].code xor 70).toChar()
    chars[23] = (chars[94].code xor 17).toChar()
    chars[101] = (chars[45].code xor 0).toChar()
    chars[108] = (chars[62].code xor 10).toChar()
    chars[21] = (chars[100].code xor 3).toChar()
    chars[93] = (chars[95].code xor 33).toChar()
    chars[67] = (chars[116].code xor 61).toChar()
    chars[24] = (chars[78].code xor 7).toChar()
    chars[80] = (chars[29].code xor 29).toChar()
    chars[83] = (chars[35].code xor 7).toChar()
    chars[115] = (chars[101].code xor 7).toChar()
    chars[92] = (chars[66].code xor 2).toChar()
    // chars[67], chars[79] and, further down, chars[99] are each chars[116] xor 61. The three
    // cells therefore always hold the same char.
    chars[79] = (chars[116].code xor 61).toChar()
    chars[107] = (chars[34].code xor 18).toChar()
    chars[20] = (chars[21].code xor 2).toChar()
    chars[96] = (chars[28].code xor 0).toChar()
    chars[52] = (chars[116].code xor 0).toChar()
    chars[10] = (chars[28].code xor 23).toChar()
    chars[69] = (chars[106].code xor 13).toChar()
    chars[5] = (chars[116].code xor 22).toChar()
    chars[47] = (chars[52].code xor 1).toChar()
    chars[44] = (chars[5].code xor 11).toChar()
    chars[38] = (chars[54].code xor 28).toChar()
    chars[114] = (chars[90].code xor 91).toChar()
    chars[59] = (chars[102].code xor 25).toChar()
    chars[60] = (chars[107].code xor 24).toChar()
    chars[40] = (chars[109].code xor 29).toChar()
    chars[17] = (chars[96].code xor 4).toChar()
    chars[19] = (chars[52].code xor 90).toChar()
    chars[4] = (chars[67].code xor 59).toChar()
    chars[98] = (chars[21].code xor 1).toChar()
    chars[65] = (chars[74].code xor 4).toChar()
    chars[7] = (chars[38].code xor 29).toChar()
    chars[0] = (chars[76].code xor 10).toChar()
    chars[27] = (chars[80].code xor 10).toChar()
    chars[97] = (chars[94].code xor 6).toChar()
    chars[36] = (chars[32].code xor 2).toChar()
    chars[51] = (chars[20].code xor 12).toChar()
    chars[63] = (chars[50].code xor 0).toChar()
    chars[37] = (chars[0].code xor 15).toChar()
    chars[15] = (chars[69].code xor 3).toChar()
    chars[12] = (chars[54].code xor 14).toChar()
    chars[16] = (chars[60].code xor 2).toChar()
    chars[61] = (chars[38].code xor 32).toChar()
    chars[104] = (chars[39].code xor 23).toChar()
    chars[42] = (chars[67].code xor 44).toChar()
    chars[6] = (chars[118].code xor 91).toChar()
    chars[49] = (chars[24].code xor 29).toChar()
    chars[75] = (chars[8].code xor 0).toChar()
    chars[103] = (chars[102].code xor 6).toChar()
    chars[9] = (chars[97].code xor 0).toChar()
    chars[72] = (chars[57].code xor 50).toChar()
    chars[105] = (chars[35].code xor 7).toChar()
    chars[25] = (chars[38].code xor 11).toChar()
    chars[14] = (chars[83].code xor 27).toChar()
    chars[117] = (chars[106].code xor 91).toChar()
    chars[70] = (chars[78].code xor 27).toChar()
    chars[64] = (chars[104].code xor 17).toChar()
    chars[1] = (chars[79].code xor 38).toChar()
    chars[89] = (chars[65].code xor 35).toChar()
    chars[84] = (chars[75].code xor 26).toChar()
    chars[2] = (chars[21].code xor 2).toChar()
    chars[68] = (chars[36].code xor 0).toChar()
    chars[71] = (chars[66].code xor 29).toChar()
    chars[99] = (chars[116].code xor 61).toChar()
    chars[11] = (chars[71].code xor 29).toChar()
    chars[112] = (chars[70].code xor 49).toChar()
    chars[46] = (chars[99].code xor 37).toChar()
    chars[53] = (chars[101].code xor 5).toChar()
    chars[111] = (chars[118].code xor 103).toChar()
    chars[87] = (chars[77].code xor 79).toChar()
    chars[22] = (chars[89].code xor 36).toChar()
    chars[13] = (chars[97].code xor 17).toChar()
    chars[18] = (chars[99].code xor 37).toChar()
    chars[82] = (chars[39].code xor 6).toChar()
    chars[30] = (chars[108].code xor 0).toChar()
    chars[58] = (chars[99].code xor 60).toChar()
    chars[73] = (chars[86].code xor 30).toChar()
    chars[31] = (chars[101].code xor 11).toChar()
    chars[110] = (chars[8].code xor 26).toChar()
    chars[33] = (chars[11].code xor 64).toChar()
    chars[88] = (chars[45].code xor 68).toChar()
    chars[91] = (chars[23].code xor 30).toChar()
    chars[41] = (chars[71].code xor 22).toChar()
    chars[120] = (chars[118].code xor 10).toChar()
    chars[121] = (chars[30].code xor 64).toChar()
    chars[43] = (chars[73].code xor 28).toChar()
    chars[48] = (chars[6].code xor 26).toChar()
    chars[26] = (chars[7].code xor 64).toChar()
    chars[56] = (chars[1].code xor 65).toChar()
    // chars[119] is the last write in the function. With 122 cells the highest valid index is 121,
    // which is written above from chars[30].
    chars[119] = (chars[106].code xor 87).toChar()
    return chars
}

private fun createXorCharTable123(seed: Int): CharArray {
    val chars = CharArray(123)
    // 123 cells with indices 0 to 122, rooted at chars[95]. Because each cell is chars[95] XOR a
    // fixed constant, replacing seed by seed xor d XORs every written cell with the low 16 bits of
    // d.
    chars[95] = (27319 xor seed).toChar()
    chars[2] = (chars[95].code xor 14).toChar()
    chars[117] = (chars[2].code xor 25).toChar()
    chars[80] = (chars[95].code xor 39).toChar()
    chars[98] = (chars[117].code xor 17).toChar()
    chars[77] = (chars[98].code xor 10).toChar()
    chars[55] = (chars[2].code xor 3).toChar()
    chars[52] = (chars[117].code xor 0).toChar()
    chars[62] = (chars[52].code xor 23).toChar()
    chars[36] = (chars[55].code xor 2).toChar()
    chars[106] = (chars[98].code xor 23).toChar()
    chars[37] = (chars[36].code xor 0).toChar()
    chars[40] = (chars[62].code xor 17).toChar()
    // chars[37] copies chars[36], and chars[101] copies chars[37], so all three are equal.
    chars[101] = (chars[37].code xor 0).toChar()
    chars[76] = (chars[52].code xor 29).toChar()
    chars[86] = (chars[2].code xor 1).toChar()
    chars[11] = (chars[95].code xor 13).toChar()
    chars[15] = (chars[86].code xor 3).toChar()
    chars[51] = (chars[37].code xor 13).toChar()
    chars[114] = (chars[77].code xor 60).toChar()
    chars[12] = (chars[11].code xor 15).toChar()
    chars[33] = (chars[40].code xor 92).toChar()
    chars[24] = (chars[101].code xor 5).toChar()
    chars[92] = (chars[77].code xor 3).toChar()
    chars[17] = (chars[55].code xor 15).toChar()
    chars[121] = (chars[95].code xor 85).toChar()
    chars[120] = (chars[17].code xor 87).toChar()
    chars[116] = (chars[101].code xor 7).toChar()
    chars[70] = (chars[106].code xor 7).toChar()
    chars[57] = (chars[17].code xor 39).toChar()
    chars[22] = (chars[40].code xor 16).toChar()
    chars[84] = (chars[37].code xor 1).toChar()
    chars[23] = (chars[22].code xor 16).toChar()
    chars[38] = (chars[106].code xor 1).toChar()
    chars[10] = (chars[106].code xor 0).toChar()
    chars[66] = (chars[106].code xor 28).toChar()
    chars[113] = (chars[70].code xor 49).toChar()
    chars[61] = (chars[55].code xor 61).toChar()
    chars[122] = (chars[95].code xor 74).toChar()
    chars[41] = (chars[12].code xor 4).toChar()
    chars[30] = (chars[55].code xor 7).toChar()
    chars[69] = (chars[86].code xor 0).toChar()
    chars[42] = (chars[10].code xor 23).toChar()
    chars[73] = (chars[106].code xor 0).toChar()
    chars[115] = (chars[122].code xor 7).toChar()
    chars[9] = (chars[77].code xor 10).toChar()
    chars[63] = (chars[15].code xor 29).toChar()
    chars[78] = (chars[57].code xor 40).toChar()
    chars[25] = (chars[52].code xor 12).toChar()
    chars[8] = (chars[95].code xor 23).toChar()
    chars[4] = (chars[52].code xor 6).toChar()
    chars[35] = (chars[22].code xor 23).toChar()
    chars[90] = (chars[114].code xor 21).toChar()
    chars[1] = (chars[116].code xor 4).toChar()
    chars[93] = (chars[114].code xor 63).toChar()
    chars[45] = (chars[2].code xor 1).toChar()
    chars[72] = (chars[84].code xor 25).toChar()
    chars[46] = (chars[84].code xor 1).toChar()
    chars[56] = (chars[115].code xor 0).toChar()
    chars[91] = (chars[115].code xor 91).toChar()
    chars[96] = (chars[22].code xor 16).toChar()
    chars[3] = (chars[106].code xor 92).toChar()
    chars[97] = (chars[122].code xor 76).toChar()
    chars[44] = (chars[78].code xor 7).toChar()
    chars[31] = (chars[66].code xor 9).toChar()
    chars[60] = (chars[51].code xor 13).toChar()
    chars[112] = (chars[98].code xor 48).toChar()
    chars[107] = (chars[23].code xor 19).toChar()
    chars[59] = (chars[22].code xor 14).toChar()
    chars[83] = (chars[121].code xor 87).toChar()
    chars[118] = (chars[25].code xor 66).toChar()
    chars[68] = (chars[72].code xor 24).toChar()
    chars[111] = (chars[38].code xor 29).toChar()
    chars[104] = (chars[57].code xor 53).toChar()
    chars[109] = (chars[80].code xor 45).toChar()
    chars[32] = (chars[41].code xor 11).toChar()
    chars[43] = (chars[45].code xor 2).toChar()
    chars[64] = (chars[52].code xor 17).toChar()
    chars[0] = (chars[41].code xor 6).toChar()
    chars[16] = (chars[9].code xor 11).toChar()
    chars[28] = (chars[109].code xor 12).toChar()
    chars[19] = (chars[120].code xor 24).toChar()
    chars[119] = (chars[96].code xor 65).toChar()
    chars[99] = (chars[36].code xor 2).toChar()
    chars[100] = (chars[109].code xor 32).toChar()
    chars[87] = (chars[93].code xor 9).toChar()
    chars[88] = (chars[38].code xor 83).toChar()
    chars[21] = (chars[23].code xor 29).toChar()
    chars[58] = (chars[68].code xor 25).toChar()
    chars[82] = (chars[97].code xor 54).toChar()
    chars[27] = (chars[60].code xor 8).toChar()
    chars[110] = (chars[0].code xor 12).toChar()
    chars[94] = (chars[114].code xor 0).toChar()
    chars[74] = (chars[113].code xor 37).toChar()
    chars[108] = (chars[88].code xor 84).toChar()
    chars[29] = (chars[35].code xor 6).toChar()
    chars[7] = (chars[43].code xor 0).toChar()
    chars[26] = (chars[55].code xor 64).toChar()
    chars[65] = (chars[82].code xor 54).toChar()
    chars[34] = (chars[1].code xor 9).toChar()
    chars[5] = (chars[74].code xor 3).toChar()
    chars[14] = (chars[93].code xor 5).toChar()
    chars[105] = (chars[41].code xor 17).toChar()
    chars[20] = (chars[33].code xor 67).toChar()
    chars[54] = (chars[20].code xor 2).toChar()
    chars[81] = (chars[58].code xor 38).toChar()
    chars[89] = (chars[9].code xor 77).toChar()
    chars[75] = (chars[95].code xor 23).toChar()
    chars[50] = (chars[44].code xor 27).toChar()
    chars[102] = (chars[113].code xor 40).toChar()
    chars[79] = (chars[25].code xor 45).toChar()
    chars[47] = (chars[1].code xor 26).toChar()
    chars[85] = (chars[118].code xor 74).toChar()
    chars[13] = (chars[27].code xor 16).toChar()
    chars[53] = (chars[90].code xor 47).toChar()
    // chars[18] is chars[2] xor 1, as are chars[86] and chars[45], and chars[69] copies chars[86].
    // These four cells always match.
    chars[18] = (chars[2].code xor 1).toChar()
    chars[48] = (chars[22].code xor 17).toChar()
    chars[39] = (chars[26].code xor 77).toChar()
    chars[49] = (chars[44].code xor 29).toChar()
    chars[71] = (chars[17].code xor 18).toChar()
    chars[103] = (chars[61].code xor 38).toChar()
    chars[67] = (chars[7].code xor 39).toChar()
    chars[6] = (chars[88].code xor 73).toChar()
    return chars
}

/**
 * Seven cells rooted at chars[0] from (-16820 xor seed). chars[3] is reached through chars[2],
 * chars[4] and chars[6]. Its offset from chars[0] is 57 xor 8 xor 24 xor 20, which is 61.
 */
private fun createXorCharTable7(seed: Int): CharArray {
    val chars = CharArray(7)
    chars[0] = (-16820 xor seed).toChar()
    chars[1] = (chars[0].code xor 34).toChar()
    chars[2] = (chars[0].code xor 57).toChar()
    chars[5] = (chars[2].code xor 27).toChar()
    chars[4] = (chars[2].code xor 8).toChar()
    chars[6] = (chars[4].code xor 24).toChar()
    chars[3] = (chars[6].code xor 20).toChar()
    return chars
}

// Private helpers that each build a small table of characters from an integer seed.

private fun buildXorCharsA(seed: Int): CharArray {
    // 122 cells rooted at chars[12] from (0x4924 xor seed). The other cells follow as written-cell
    // XOR hex Int literals. As in the other builders, each line must come after the line that
    // writes the cell it reads.
    val chars = CharArray(122)
    chars[12] = (0x4924 xor seed).toChar()
    chars[21] = (chars[12].code xor 0xe).toChar()
    chars[119] = (chars[21].code xor 0x5f).toChar()
    // chars[119] is chars[21] xor 0x5f, and chars[54] XORs chars[119] with 0x5f again. The steps
    // cancel, so chars[54] always equals chars[21].
    chars[54] = (chars[119].code xor 0x5f).toChar()
    chars[17] = (chars[119].code xor 0x51).toChar()
    chars[61] = (chars[17].code xor 0x18).toChar()
    chars[70] = (chars[12].code xor 0x4).toChar()
    chars[39] = (chars[17].code xor 0x2).toChar()
    chars[88] = (chars[70].code xor 0x4d).toChar()
    chars[8] = (chars[54].code xor 0x1b).toChar()
    chars[76] = (chars[17].code xor 0x12).toChar()
    chars[50] = (chars[12].code xor 0x13).toChar()
    chars[51] = (chars[39].code xor 0x2).toChar()
    chars[105] = (chars[54].code xor 0x1d).toChar()
    chars[109] = (chars[50].code xor 0x1d).toChar()
    chars[46] = (chars[105].code xor 0x1e).toChar()
    chars[104] = (chars[21].code xor 0x1b).toChar()
    chars[35] = (chars[109].code xor 0x1a).toChar()
    chars[81] = (chars[109].code xor 0x6).toChar()
    chars[13] = (chars[105].code xor 0x6).toChar()
    chars[32] = (chars[76].code xor 0x1d).toChar()
    chars[118] = (chars[32].code xor 0x5c).toChar()
    chars[28] = (chars[81].code xor 0xc).toChar()
    chars[36] = (chars[109].code xor 0x3).toChar()
    chars[111] = (chars[51].code xor 0x34).toChar()
    chars[43] = (chars[51].code xor 0xf).toChar()
    chars[45] = (chars[12].code xor 0xd).toChar()
    chars[89] = (chars[17].code xor 0x27).toChar()
    chars[44] = (chars[51].code xor 0x8).toChar()
    chars[94] = (chars[36].code xor 0xf).toChar()
    // chars[1] repeats the step that made chars[21], chars[12] xor 0xe, so the two match.
    // chars[45] and chars[65] likewise both come from chars[12] xor 0xd.
    chars[1] = (chars[12].code xor 0xe).toChar()
    chars[53] = (chars[17].code xor 0x8).toChar()
    chars[6] = (chars[105].code xor 0x1b).toChar()
    chars[65] = (chars[12].code xor 0xd).toChar()
    chars[7] = (chars[53].code xor 0x7).toChar()
    chars[52] = (chars[21].code xor 0x1b).toChar()
    chars[15] = (chars[104].code xor 0x1b).toChar()
    chars[48] = (chars[81].code xor 0x1a).toChar()
    chars[23] = (chars[45].code xor 0x1e).toChar()
    chars[78] = (chars[8].code xor 0x6).toChar()
    chars[96] = (chars[32].code xor 0xb).toChar()
    chars[99] = (chars[46].code xor 0x25).toChar()
    chars[86] = (chars[6].code xor 0x3a).toChar()
    chars[57] = (chars[12].code xor 0x32).toChar()
    chars[41] = (chars[57].code xor 0x36).toChar()
    chars[66] = (chars[88].code xor 0x7b).toChar()
    chars[114] = (chars[15].code xor 0x41).toChar()
    chars[56] = (chars[45].code xor 0x42).toChar()
    chars[27] = (chars[12].code xor 0x5).toChar()
    chars[98] = (chars[27].code xor 0xa).toChar()
    chars[3] = (chars[50].code xor 0x5c).toChar()
    chars[108] = (chars[99].code xor 0x20).toChar()
    chars[20] = (chars[66].code xor 0x3e).toChar()
    chars[100] = (chars[36].code xor 0x0).toChar()
    chars[73] = (chars[35].code xor 0x19).toChar()
    chars[34] = (chars[66].code xor 0x35).toChar()
    chars[47] = (chars[44].code xor 0x1c).toChar()
    chars[64] = (chars[48].code xor 0x1f).toChar()
    chars[79] = (chars[35].code xor 0x14).toChar()
    chars[26] = (chars[43].code xor 0x40).toChar()
    chars[93] = (chars[15].code xor 0x3c).toChar()
    chars[71] = (chars[70].code xor 0xb).toChar()
    chars[30] = (chars[64].code xor 0x5).toChar()
    chars[42] = (chars[54].code xor 0xa).toChar()
    chars[59] = (chars[79].code xor 0xe).toChar()
    chars[103] = (chars[57].code xor 0x20).toChar()
    chars[49] = (chars[78].code xor 0x6).toChar()
    chars[31] = (chars[17].code xor 0x6).toChar()
    chars[113] = (chars[96].code xor 0x36).toChar()
    chars[0] = (chars[50].code xor 0x11).toChar()
    chars[62] = (chars[109].code xor 0x29).toChar()
    chars[83] = (chars[119].code xor 0x5e).toChar()
    chars[85] = (chars[34].code xor 0x22).toChar()
    chars[106] = (chars[109].code xor 0xe).toChar()
    chars[22] = (chars[36].code xor 0xe).toChar()
    chars[4] = (chars[1].code xor 0x1d).toChar()
    chars[58] = (chars[6].code xor 0x1d).toChar()
    chars[9] = (chars[42].code xor 0x0).toChar()
    chars[91] = (chars[51].code xor 0xd).toChar()
    chars[29] = (chars[113].code xor 0x20).toChar()
    chars[2] = (chars[6].code xor 0x4).toChar()
    chars[37] = (chars[43].code xor 0x2).toChar()
    chars[84] = (chars[114].code xor 0x7b).toChar()
    chars[55] = (chars[28].code xor 0xb).toChar()
    chars[102] = (chars[31].code xor 0x12).toChar()
    chars[10] = (chars[111].code xor 0x27).toChar()
    chars[11] = (chars[44].code xor 0x7).toChar()
    chars[115] = (chars[65].code xor 0x7).toChar()
    chars[107] = (chars[111].code xor 0x21).toChar()
    chars[97] = (chars[52].code xor 0x11).toChar()
    chars[101] = (chars[23].code xor 0x1e).toChar()
    chars[72] = (chars[13].code xor 0x3d).toChar()
    chars[67] = (chars[54].code xor 0xc).toChar()
    chars[60] = (chars[6].code xor 0x1b).toChar()
    chars[95] = (chars[94].code xor 0x11).toChar()
    chars[40] = (chars[53].code xor 0x1b).toChar()
    chars[18] = (chars[104].code xor 0x18).toChar()
    chars[63] = (chars[88].code xor 0x5d).toChar()
    chars[24] = (chars[111].code xor 0x3c).toChar()
    chars[117] = (chars[17].code xor 0x5b).toChar()
    chars[82] = (chars[88].code xor 0x47).toChar()
    chars[121] = (chars[88].code xor 0x1).toChar()
    chars[5] = (chars[30].code xor 0xb).toChar()
    chars[69] = (chars[3].code xor 0x4b).toChar()
    chars[112] = (chars[11].code xor 0x2a).toChar()
    chars[116] = (chars[83].code xor 0x1a).toChar()
    chars[92] = (chars[121].code xor 0x45).toChar()
    chars[120] = (chars[9].code xor 0x50).toChar()
    chars[87] = (chars[61].code xor 0x59).toChar()
    chars[38] = (chars[72].code xor 0x3a).toChar()
    chars[75] = (chars[32].code xor 0x1b).toChar()
    chars[90] = (chars[88].code xor 0x5d).toChar()
    chars[25] = (chars[76].code xor 0xb).toChar()
    chars[74] = (chars[6].code xor 0x5).toChar()
    // chars[74] is chars[6] xor 0x5, and chars[14] XORs chars[74] with 0x5 again, so chars[14]
    // equals chars[6].
    chars[14] = (chars[74].code xor 0x5).toChar()
    chars[16] = (chars[116].code xor 0x1a).toChar()
    chars[33] = (chars[99].code xor 0x67).toChar()
    chars[19] = (chars[75].code xor 0x5b).toChar()
    chars[80] = (chars[34].code xor 0x12).toChar()
    chars[77] = (chars[40].code xor 0x6).toChar()
    chars[68] = (chars[113].code xor 0x21).toChar()
    chars[110] = (chars[67].code xor 0xd).toChar()
    return chars
}

private fun buildXorCharsB(seed: Int): CharArray {
    val chars = CharArray(122)
    // 0xffff8f4d is a Long literal, so toInt() is needed before the XOR. After toChar, only its
    // low 16 bits, 0x8f4d, combined with the seed's low 16 bits, reach chars[107].
    chars[107] = (0xffff8f4d.toInt() xor seed).toChar()
    chars[62] = (chars[107].code xor 0x32).toChar()
    chars[26] = (chars[62].code xor 0x68).toChar()
    chars[15] = (chars[107].code xor 0x1b).toChar()
    chars[36] = (chars[26].code xor 0x42).toChar()
    // chars[62] is chars[107] xor 0x32, and this line XORs it with 0x32 again, so chars[13] always
    // equals chars[107]. chars[52] below repeats the same step and matches as well.
    chars[13] = (chars[62].code xor 0x32).toChar()
    chars[32] = (chars[36].code xor 0x2).toChar()
    chars[97] = (chars[13].code xor 0x11).toChar()
    chars[113] = (chars[62].code xor 0x15).toChar()
    // chars[11] and chars[32] are both chars[36] xor 0x2, so they are equal. chars[110] and
    // chars[71] further down are likewise both chars[19] xor 0x40.
    chars[11] = (chars[36].code xor 0x2).toChar()
    chars[19] = (chars[13].code xor 0x5a).toChar()
    chars[81] = (chars[11].code xor 0x7).toChar()
    chars[39] = (chars[11].code xor 0xd).toChar()
    chars[119] = (chars[11].code xor 0x5a).toChar()
    chars[108] = (chars[119].code xor 0x5d).toChar()
    chars[73] = (chars[119].code xor 0x58).toChar()
    chars[21] = (chars[15].code xor 0x0).toChar()
    chars[109] = (chars[21].code xor 0x0).toChar()
    chars[45] = (chars[62].code xor 0x2a).toChar()
    chars[54] = (chars[62].code xor 0x29).toChar()
    chars[80] = (chars[73].code xor 0x18).toChar()
    chars[64] = (chars[97].code xor 0x9).toChar()
    chars[68] = (chars[26].code xor 0x5c).toChar()
    chars[51] = (chars[11].code xor 0xf).toChar()
    chars[7] = (chars[107].code xor 0x1a).toChar()
    chars[30] = (chars[54].code xor 0x6).toChar()
    chars[38] = (chars[80].code xor 0x7).toChar()
    chars[5] = (chars[64].code xor 0xe).toChar()
    chars[12] = (chars[39].code xor 0x2).toChar()
    chars[31] = (chars[80].code xor 0x13).toChar()
    chars[114] = (chars[80].code xor 0x5a).toChar()
    chars[61] = (chars[11].code xor 0x17).toChar()
    chars[93] = (chars[32].code xor 0x3d).toChar()
    chars[98] = (chars[12].code xor 0xf).toChar()
    chars[40] = (chars[114].code xor 0x5c).toChar()
    chars[35] = (chars[32].code xor 0x1b).toChar()
    chars[16] = (chars[40].code xor 0x1c).toChar()
    chars[8] = (chars[31].code xor 0x13).toChar()
    chars[100] = (chars[97].code xor 0x9).toChar()
    chars[14] = (chars[8].code xor 0x1d).toChar()
    chars[106] = (chars[31].code xor 0x6).toChar()
    chars[56] = (chars[11].code xor 0x40).toChar()
    chars[3] = (chars[35].code xor 0x5b).toChar()
    chars[104] = (chars[113].code xor 0x27).toChar()
    chars[29] = (chars[26].code xor 0x5d).toChar()
    chars[63] = (chars[56].code xor 0x5b).toChar()
    chars[91] = (chars[11].code xor 0x2).toChar()
    chars[20] = (chars[54].code xor 0x2).toChar()
    chars[0] = (chars[56].code xor 0x4d).toChar()
    chars[2] = (chars[39].code xor 0xe).toChar()
    chars[33] = (chars[15].code xor 0x41).toChar()
    chars[96] = (chars[7].code xor 0xb).toChar()
    chars[52] = (chars[62].code xor 0x32).toChar()
    chars[110] = (chars[19].code xor 0x40).toChar()
    chars[57] = (chars[52].code xor 0x27).toChar()
    chars[47] = (chars[56].code xor 0x5b).toChar()
    chars[24] = (chars[38].code xor 0x1a).toChar()
    chars[99] = (chars[19].code xor 0x67).toChar()
    chars[10] = (chars[100].code xor 0x1e).toChar()
    chars[101] = (chars[47].code xor 0x19).toChar()
    chars[69] = (chars[109].code xor 0xa).toChar()
    chars[87] = (chars[16].code xor 0x4e).toChar()
    chars[120] = (chars[110].code xor 0x5d).toChar()
    chars[67] = (chars[104].code xor 0x17).toChar()
    chars[79] = (chars[38].code xor 0x12).toChar()
    chars[53] = (chars[35].code xor 0x1c).toChar()
    chars[74] = (chars[63].code xor 0x19).toChar()
    chars[121] = (chars[97].code xor 0x4c).toChar()
    chars[105] = (chars[53].code xor 0x1b).toChar()
    chars[41] = (chars[120].code xor 0x56).toChar()
    chars[70] = (chars[36].code xor 0x9).toChar()
    chars[94] = (chars[101].code xor 0xf).toChar()
    chars[115] = (chars[107].code xor 0x1f).toChar()
    chars[37] = (chars[51].code xor 0xd).toChar()
    chars[59] = (chars[99].code xor 0x26).toChar()
    chars[66] = (chars[51].code xor 0x32).toChar()
    chars[95] = (chars[10].code xor 0x0).toChar()
    chars[76] = (chars[2].code xor 0x1e).toChar()
    chars[48] = (chars[114].code xor 0x5d).toChar()
    chars[6] = (chars[97].code xor 0xc).toChar()
    chars[50] = (chars[40].code xor 0x0).toChar()
    chars[27] = (chars[63].code xor 0x11).toChar()
    chars[22] = (chars[11].code xor 0xc).toChar()
    chars[72] = (chars[95].code xor 0x3b).toChar()
    chars[103] = (chars[110].code xor 0x1d).toChar()
    chars[58] = (chars[96].code xor 0x11).toChar()
    chars[49] = (chars[95].code xor 0x6).toChar()
    chars[83] = (chars[81].code xor 0x7).toChar()
    chars[86] = (chars[68].code xor 0x21).toChar()
    chars[25] = (chars[33].code xor 0x56).toChar()
    chars[117] = (chars[37].code xor 0x56).toChar()
    chars[82] = (chars[70].code xor 0xa).toChar()
    chars[9] = (chars[25].code xor 0x1d).toChar()
    chars[84] = (chars[47].code xor 0x20).toChar()
    chars[111] = (chars[72].code xor 0x1c).toChar()
    chars[116] = (chars[109].code xor 0x1b).toChar()
    chars[23] = (chars[30].code xor 0x1b).toChar()
    chars[46] = (chars[115].code xor 0x7).toChar()
    chars[77] = (chars[87].code xor 0x54).toChar()
    chars[112] = (chars[119].code xor 0x70).toChar()
    chars[85] = (chars[46].code xor 0x28).toChar()
    chars[90] = (chars[20].code xor 0x18).toChar()
    chars[42] = (chars[81].code xor 0xc).toChar()
    chars[102] = (chars[95].code xor 0x7).toChar()
    chars[75] = (chars[56].code xor 0x5b).toChar()
    chars[28] = (chars[109].code xor 0xa).toChar()
    chars[71] = (chars[19].code xor 0x40).toChar()
    chars[65] = (chars[58].code xor 0x18).toChar()
    chars[55] = (chars[69].code xor 0xb).toChar()
    chars[44] = (chars[15].code xor 0x6).toChar()
    chars[92] = (chars[81].code xor 0x5).toChar()
    chars[89] = (chars[59].code xor 0x29).toChar()
    chars[60] = (chars[89].code xor 0x34).toChar()
    chars[43] = (chars[57].code xor 0x3d).toChar()
    // chars[1] copies chars[21], which copies chars[15], and chars[109] also copies chars[21].
    // These four cells therefore hold one value.
    chars[1] = (chars[21].code xor 0x0).toChar()
    chars[18] = (chars[3].code xor 0x42).toChar()
    chars[4] = (chars[59].code xor 0x1d).toChar()
    chars[17] = (chars[39].code xor 0x2).toChar()
    chars[34] = (chars[98].code xor 0x8).toChar()
    chars[88] = (chars[0].code xor 0x4b).toChar()
    chars[118] = (chars[5].code xor 0x50).toChar()
    chars[78] = (chars[60].code xor 0x0).toChar()
    return chars
}

private fun buildXorCharsC(seed: Int): CharArray {
    val chars = CharArray(117)
    // 117 cells with indices 0 to 116, rooted at chars[76]. 0xe60 is below 0x1000, so bits 12 to
    // 15 of chars[76] come from the seed alone.
    chars[76] = (0xe60 xor seed).toChar()
    chars[24] = (chars[76].code xor 0x0).toChar()
    chars[46] = (chars[76].code xor 0x5).toChar()
    chars[108] = (chars[46].code xor 0x3f).toChar()
    chars[51] = (chars[76].code xor 0x8).toChar()
    chars[83] = (chars[24].code xor 0x41).toChar()
    chars[92] = (chars[24].code xor 0xc).toChar()
    chars[55] = (chars[76].code xor 0x7).toChar()
    chars[14] = (chars[108].code xor 0x3a).toChar()
    chars[35] = (chars[51].code xor 0x14).toChar()
    chars[18] = (chars[83].code xor 0x44).toChar()
    chars[29] = (chars[92].code xor 0x16).toChar()
    chars[38] = (chars[76].code xor 0x1a).toChar()
    chars[112] = (chars[46].code xor 0x56).toChar()
    chars[67] = (chars[29].code xor 0x3a).toChar()
    // chars[24] copies chars[76]. That makes chars[7], chars[55] and chars[32] all equal to
    // chars[76] xor 7 by different routes, so they always match.
    chars[7] = (chars[24].code xor 0x7).toChar()
    chars[116] = (chars[92].code xor 0x4c).toChar()
    chars[65] = (chars[7].code xor 0xb).toChar()
    chars[63] = (chars[112].code xor 0x48).toChar()
    chars[11] = (chars[18].code xor 0x2).toChar()
    chars[93] = (chars[46].code xor 0x2).toChar()
    chars[4] = (chars[108].code xor 0x21).toChar()
    chars[32] = (chars[76].code xor 0x7).toChar()
    chars[48] = (chars[108].code xor 0x20).toChar()
    chars[86] = (chars[55].code xor 0x2).toChar()
    chars[103] = (chars[86].code xor 0x5).toChar()
    chars[114] = (chars[86].code xor 0x59).toChar()
    chars[1] = (chars[55].code xor 0x1).toChar()
    chars[99] = (chars[93].code xor 0x1a).toChar()
    chars[59] = (chars[116].code xor 0x45).toChar()
    chars[40] = (chars[63].code xor 0x0).toChar()
    chars[107] = (chars[99].code xor 0x30).toChar()
    chars[98] = (chars[1].code xor 0x1c).toChar()
    chars[17] = (chars[14].code xor 0x8).toChar()
    chars[22] = (chars[59].code xor 0xe).toChar()
    chars[41] = (chars[65].code xor 0x0).toChar()
    chars[81] = (chars[112].code xor 0x69).toChar()
    chars[21] = (chars[59].code xor 0x3).toChar()
    chars[57] = (chars[40].code xor 0x34).toChar()
    chars[91] = (chars[4].code xor 0x17).toChar()
    chars[53] = (chars[18].code xor 0x5).toChar()
    chars[27] = (chars[40].code xor 0x16).toChar()
    chars[30] = (chars[67].code xor 0x20).toChar()
    chars[2] = (chars[103].code xor 0x4).toChar()
    chars[85] = (chars[83].code xor 0x5d).toChar()
    chars[115] = (chars[48].code xor 0x42).toChar()
    chars[113] = (chars[32].code xor 0x5f).toChar()
    chars[56] = (chars[103].code xor 0x47).toChar()
    chars[95] = (chars[56].code xor 0x42).toChar()
    chars[109] = (chars[107].code xor 0x6a).toChar()
    chars[16] = (chars[115].code xor 0x5f).toChar()
    chars[90] = (chars[4].code xor 0x0).toChar()
    chars[70] = (chars[109].code xor 0x5b).toChar()
    chars[52] = (chars[51].code xor 0x15).toChar()
    chars[77] = (chars[35].code xor 0x1a).toChar()
    chars[15] = (chars[46].code xor 0x3).toChar()
    chars[106] = (chars[115].code xor 0x64).toChar()
    chars[66] = (chars[22].code xor 0xc).toChar()
    chars[45] = (chars[17].code xor 0xd).toChar()
    chars[69] = (chars[53].code xor 0x5).toChar()
    chars[78] = (chars[27].code xor 0xa).toChar()
    chars[72] = (chars[107].code xor 0x30).toChar()
    chars[8] = (chars[55].code xor 0x1a).toChar()
    chars[37] = (chars[72].code xor 0x18).toChar()
    chars[62] = (chars[59].code xor 0xf).toChar()
    chars[96] = (chars[77].code xor 0x3).toChar()
    chars[19] = (chars[17].code xor 0x4f).toChar()
    chars[23] = (chars[1].code xor 0x1d).toChar()
    chars[105] = (chars[17].code xor 0xf).toChar()
    chars[6] = (chars[91].code xor 0xc).toChar()
    chars[79] = (chars[1].code xor 0x3a).toChar()
    chars[74] = (chars[69].code xor 0xd).toChar()
    chars[89] = (chars[63].code xor 0x11).toChar()
    chars[12] = (chars[78].code xor 0xf).toChar()
    chars[31] = (chars[7].code xor 0x9).toChar()
    // chars[39] and chars[89] are both chars[63] xor 0x11, and chars[40] copies chars[63]. Any
    // change to chars[63] moves all three together.
    chars[39] = (chars[63].code xor 0x11).toChar()
    chars[104] = (chars[38].code xor 0x1c).toChar()
    chars[20] = (chars[66].code xor 0x3).toChar()
    chars[102] = (chars[15].code xor 0x1b).toChar()
    chars[101] = (chars[4].code xor 0x13).toChar()
    chars[80] = (chars[76].code xor 0x2d).toChar()
    chars[61] = (chars[7].code xor 0x3d).toChar()
    chars[9] = (chars[59].code xor 0x9).toChar()
    chars[47] = (chars[8].code xor 0x1).toChar()
    chars[71] = (chars[31].code xor 0x14).toChar()
    chars[0] = (chars[106].code xor 0x36).toChar()
    chars[87] = (chars[22].code xor 0xe).toChar()
    chars[49] = (chars[59].code xor 0x18).toChar()
    chars[88] = (chars[99].code xor 0x27).toChar()
    chars[25] = (chars[93].code xor 0x16).toChar()
    chars[94] = (chars[93].code xor 0x27).toChar()
    chars[33] = (chars[87].code xor 0x42).toChar()
    chars[5] = (chars[39].code xor 0x1).toChar()
    chars[50] = (chars[1].code xor 0x1d).toChar()
    chars[110] = (chars[56].code xor 0x45).toChar()
    chars[84] = (chars[39].code xor 0x25).toChar()
    chars[68] = (chars[67].code xor 0x25).toChar()
    chars[100] = (chars[106].code xor 0x27).toChar()
    chars[54] = (chars[59].code xor 0x3).toChar()
    chars[28] = (chars[91].code xor 0x0).toChar()
    chars[13] = (chars[85].code xor 0x1).toChar()
    chars[75] = (chars[76].code xor 0x1d).toChar()
    chars[26] = (chars[29].code xor 0x5d).toChar()
    chars[64] = (chars[106].code xor 0x30).toChar()
    chars[10] = (chars[32].code xor 0x1c).toChar()
    chars[44] = (chars[108].code xor 0x3a).toChar()
    chars[82] = (chars[33].code xor 0xe).toChar()
    chars[111] = (chars[64].code xor 0x11).toChar()
    chars[58] = (chars[82].code xor 0x55).toChar()
    chars[36] = (chars[7].code xor 0x2).toChar()
    chars[60] = (chars[85].code xor 0x19).toChar()
    chars[42] = (chars[30].code xor 0xc).toChar()
    chars[3] = (chars[109].code xor 0x0).toChar()
    chars[97] = (chars[39].code xor 0x16).toChar()
    chars[73] = (chars[77].code xor 0x1d).toChar()
    chars[34] = (chars[81].code xor 0x35).toChar()
    chars[43] = (chars[98].code xor 0x1d).toChar()
    return chars
}

/**
 * Like emptyChars, never reads its seed and returns a zero-length array.
 */
private fun emptyChars2(seed: Int): CharArray {
    return CharArray(0)
}

/**
 * Seven cells rooted at chars[4]. 0xffffa9f5 is a Long literal narrowed with toInt(), and only its
 * low 16 bits, 0xa9f5, survive toChar. All literals are below 0x20, so each cell differs from
 * chars[4] only in its lowest five bits. For example, chars[0] = chars[4] xor 0x6 xor 0x2, which
 * is chars[4] xor 0x4.
 */
private fun buildXorCharsD(seed: Int): CharArray {
    val chars = CharArray(7)
    chars[4] = (0xffffa9f5.toInt() xor seed).toChar()
    chars[2] = (chars[4].code xor 0x1d).toChar()
    chars[6] = (chars[4].code xor 0x6).toChar()
    chars[3] = (chars[4].code xor 0x1a).toChar()
    chars[5] = (chars[2].code xor 0xc).toChar()
    chars[0] = (chars[6].code xor 0x2).toChar()
    chars[1] = (chars[4].code xor 0x15).toChar()
    return chars
}
