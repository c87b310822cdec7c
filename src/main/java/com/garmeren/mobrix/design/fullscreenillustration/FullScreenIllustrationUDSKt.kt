/*
 * Shows a full-screen illustration made of a painter, a title, an optional description and an
 * optional bottom button stack, and adds a preview of it with fixed sample content. Both public
 * composables pass their arguments straight to FullScreenIllustration. They turn a null testTags
 * into a new default FullScreenIllustrationUDSTestTag, so FullScreenIllustration never gets null
 * there, and they always pass navigationBar = null. The deprecated overload first wraps its plain
 * strings in RichText, and a null description stays null instead of becoming an empty RichText.
 * The preview draws the sample inside designSystemTheme. The sample builds each of its texts from
 * an Int seed through private helpers that return a CharArray; many of those helpers fill one root
 * slot from the key first and then fill later slots from slots already written, so the order of
 * their statements matters.
 */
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
    darkTopBarIcons: Boolean = UnifiedDesignSystemTheme.colors.background.isLight(),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
) = FullScreenIllustration(
    modifier = modifier,
    painter = painter,
    contentDescription = contentDescription,
    title = title,
    description = description,
    bottomButtonStack = bottomButtonStack,
    darkTopBarIcons = darkTopBarIcons,
    testTags = testTags ?: FullScreenIllustrationUDSTestTag(),
    navigationBar = null,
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
    darkTopBarIcons: Boolean = UnifiedDesignSystemTheme.colors.background.isLight(),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
) = FullScreenIllustration(
    modifier = modifier,
    painter = painter,
    contentDescription = contentDescription,
    title = RichText(title),
    description = description?.let { RichText(it) },
    bottomButtonStack = bottomButtonStack,
    darkTopBarIcons = darkTopBarIcons,
    testTags = testTags ?: FullScreenIllustrationUDSTestTag(),
    navigationBar = null,
)

/**
 * Four Preview annotations render the same sample in four setups: the default size, a Nexus 5
 * device, and two custom specs of the same 808px width at heights of 1140px and 740px. This lets
 * the same content be checked on a tall screen and on a short one.
 */
@Composable
@Preview
@Preview(device = "id:Nexus 5")
@Preview(device = "spec:width=808px,height=1140px")
@Preview(device = "spec:width=808px,height=740px")
fun StoryFullScreenIllustrationPreview() {
    // The sample is composed inside the designSystemTheme block, so it renders under whatever that
    // wrapper provides; the sample sets no theme of its own.
    designSystemTheme {
        // This is the same internal sample that other code in the module can compose, so the
        // preview and those callers show identical content.
        StoryFullScreenIllustrationUDSSample()
    }
}

/**
 * The sample is internal rather than private, so code elsewhere in the module can render it. It
 * passes a solid green ColorPainter as the illustration, so no drawable resource is needed. Its
 * texts come from the private builders below.
 */
@Composable
internal fun StoryFullScreenIllustrationUDSSample() {
    // The context is read here, during composition, because a CompositionLocal's current value can
    // only be read from composable code. The button's onClick lambda runs later, outside
    // composition, and uses this captured context to show its Toast.
    val context = LocalContext.current
    // Each text is a CharArray wrapped in a new String and then interned; intern() returns the
    // JVM's pooled instance for equal contents, but the arrays are still rebuilt on every
    // recomposition. Every seed expression stays below Int.MAX_VALUE (the content-description seed
    // comes closest, about 2.7 million short), so none of them wraps around. The onClick builds
    // its four-character Toast message anew on each click: slot 1 comes from two negative
    // constants whose high bits cancel in the XOR, and the other three slots follow from it in a
    // fixed order.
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
            content = ButtonStackUDSContent(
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
    // 0xffffb24f.toInt() is a negative Int. After the XOR with the key, toChar keeps only the low
    // 16 bits, so bits 16 and above of the key never affect the result: key 0x10000 and key 0 give
    // the same character.
    chars[4] = (0xffffb24f.toInt() xor key).toChar()
    // Each later slot is a slot already written XOR a constant, so any change to the key spreads
    // evenly. XOR-ing the key with d changes every one of the 18 characters by XOR d; for example,
    // d = 1 flips the lowest bit of each character.
    chars[0] = (chars[4].code xor 6).toChar()
    chars[11] = (chars[4].code xor 0x17).toChar()
    chars[2] = (chars[0].code xor 0xd).toChar()
    chars[15] = (chars[2].code xor 7).toChar()
    chars[3] = (chars[11].code xor 6).toChar()
    chars[1] = (chars[3].code xor 0x1b).toChar()
    chars[6] = (chars[4].code xor 0x11).toChar()
    // Slot 7 reads slot 15, which reads slot 2, so this is the third link of a chain that starts
    // at slot 4; slot 5 is then built on slot 7, and slots 12 and 14 are built on slot 5.
    chars[7] = (chars[15].code xor 0x2d).toChar()
    chars[5] = (chars[7].code xor 0x2a).toChar()
    chars[17] = (chars[1].code xor 1).toChar()
    chars[13] = (chars[0].code xor 0x13).toChar()
    chars[9] = (chars[15].code xor 0x1a).toChar()
    // XOR with 0 copies the value, so slot 8 always holds the same character as slot 4.
    chars[8] = (chars[4].code xor 0).toChar()
    chars[12] = (chars[5].code xor 7).toChar()
    chars[14] = (chars[5].code xor 0x1a).toChar()
    chars[16] = (chars[14].code xor 0x1b).toChar()
    chars[10] = (chars[15].code xor 0xa).toChar()
    // Making a String from this array copies the characters, so later writes to the array would
    // not change a string already built from it.
    return chars
}

// Builds the characters of an encoded string from the given key.
// The character tables of these sample texts are not in the repository: each builder gives an
// opaque stable key from its seed.
private fun contentDescriptionChars(seed: Int): CharArray = ("storyfullscreenillustration.contentDescription." + Integer.toHexString(seed)).toCharArray()
/**
 * Integer.toHexString prints the seed as unsigned lowercase hex with no leading zeros: 255 gives
 * "ff" and -1 gives "ffffffff". Negative seeds therefore still give a well-formed suffix. The
 * result is the fixed prefix followed by that suffix, and equal seeds always give equal text.
 */
private fun titleChars(seed: Int): CharArray = ("storyfullscreenillustration.title." + Integer.toHexString(seed)).toCharArray()
/**
 * This builds the link target the same way. The result becomes the first argument of
 * RichTextAttributeType.Link in the sample description, so that attribute receives this prefixed
 * text.
 */
private fun linkTargetChars(seed: Int): CharArray = ("storyfullscreenillustration.linkTarget." + Integer.toHexString(seed)).toCharArray()
/**
 * The button label follows the same scheme. Its seed is a constant expression at the call site, so
 * the label text is the same on every composition.
 */
private fun buttonLabelChars(seed: Int): CharArray = ("storyfullscreenillustration.buttonLabel." + Integer.toHexString(seed)).toCharArray()

/**
 * This builds the 14-character link text that the sample's description attribute carries. Slot 1
 * is the root, and each index from 0 to 13 is written exactly once.
 */
private fun linkTextChars(key: Int): CharArray {
    val chars = CharArray(14)
    // 0xb61 is a small positive constant, so only the key's low 16 bits survive toChar. The large
    // sum the sample passes in loses all of its higher bits at this step.
    chars[1] = (0xb61 xor key).toChar()
    // Slots 0 and 1 differ only in their two lowest bits (XOR 3). Most later lines read one of
    // them, so both must be written before the rest.
    chars[0] = (chars[1].code xor 3).toChar()
    chars[7] = (chars[1].code xor 0x12).toChar()
    // Slot 13 reads slot 0, which is slot 1 XOR 3, so slot 13 equals slot 1 XOR 0x10 (3 XOR 0x13).
    chars[13] = (chars[0].code xor 0x13).toChar()
    chars[5] = (chars[0].code xor 0x1d).toChar()
    chars[8] = (chars[1].code xor 4).toChar()
    chars[9] = (chars[0].code xor 0x54).toChar()
    chars[4] = (chars[5].code xor 5).toChar()
    chars[6] = (chars[1].code xor 0x19).toChar()
    chars[10] = (chars[1].code xor 0x1b).toChar()
    chars[2] = (chars[0].code xor 0x1b).toChar()
    // Slot 12 is an exact copy of slot 6, and slot 11 further down copies slot 2 the same way,
    // because XOR 0 leaves a value unchanged.
    chars[12] = (chars[6].code xor 0).toChar()
    chars[3] = (chars[2].code xor 0x4f).toChar()
    chars[11] = (chars[2].code xor 0).toChar()
    // The array always has length 14; the key changes only which characters it holds.
    return chars
}

// Builds the characters of an encoded string from the given key.
private fun descriptionChars(key: Int): CharArray {
    // This builds the 70-character sample description from slot 38 as the root. Some chains run
    // several links deep, for example 38 → 58 → 48 → 63 → 40 → 35 → 23, so each of those lines
    // must stay below the line that writes its source.
    val chars = CharArray(70)
    // The constant is negative after toInt(). Only its low 16 bits and the key's low 16 bits reach
    // the character, because toChar drops everything above them.
    chars[38] = (0xffff9132.toInt() xor key).toChar()
    chars[13] = (chars[38].code xor 0x58).toChar()
    chars[58] = (chars[38].code xor 0x52).toChar()
    chars[48] = (chars[58].code xor 6).toChar()
    chars[63] = (chars[48].code xor 0x15).toChar()
    // Slot 42 copies slot 38. Slot 12 later reads slot 42, so this copy has to stay above that
    // read.
    chars[42] = (chars[38].code xor 0).toChar()
    // Slot 60 is slot 58 XOR 0x52, and slot 58 is slot 38 XOR 0x52, so the two XORs cancel and
    // slot 60 equals slot 38.
    chars[60] = (chars[58].code xor 0x52).toChar()
    // Slot 20 likewise equals slot 38: slot 13 is slot 38 XOR 0x58, and this line applies XOR 0x58
    // again.
    chars[20] = (chars[13].code xor 0x58).toChar()
    // Slot 59 is slot 20 XOR 0x59. Slot 33 later applies XOR 0x59 to slot 59 again, so slot 33
    // ends up equal to slot 20.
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
    // Slot 40 reads slot 63, which was written a few lines above; slots 35, 61 and, through slot
    // 35, slot 23 depend on it in turn.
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
    // Slot 4 copies slot 60, which already equals slot 38.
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
    // Slot 52 copies slot 27, and the next line copies slot 52 into slot 10, so all three match.
    // Slots 37 and 67 later read slot 10, so this order must be kept.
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
    // Slot 37 reads slot 10 and then feeds slot 3, so this chain runs 43 → 27 → 52 → 10 → 37 → 3.
    chars[37] = (chars[10].code xor 0x47).toChar()
    chars[65] = (chars[42].code xor 0x54).toChar()
    chars[21] = (chars[48].code xor 0x1d).toChar()
    chars[3] = (chars[37].code xor 0x14).toChar()
    chars[18] = (chars[33].code xor 0x41).toChar()
    chars[67] = (chars[10].code xor 0x46).toChar()
    // Slot 15 copies slot 20. That makes slots 4, 15, 20, 33, 38, 42 and 60 hold one and the same
    // character, and a change to the root changes all of them together.
    chars[15] = (chars[20].code xor 0).toChar()
    chars[51] = (chars[38].code xor 0x54).toChar()
    chars[19] = (chars[6].code xor 7).toChar()
    // The returned array always has length 70; the key changes only its contents.
    return chars
}

// Builds the characters of an encoded string from the given key.
private fun charsOfLength7(key: Int): CharArray {
    // Seven slots, each index from 0 to 6 written once, all derived from slot 3.
    val chars = CharArray(7)
    // Slot 3 is the key's low 16 bits XOR the constant's low 16 bits; toChar discards everything
    // above.
    chars[3] = (0xffff982c.toInt() xor key).toChar()
    chars[1] = (chars[3].code xor 0xf).toChar()
    chars[6] = (chars[1].code xor 0x13).toChar()
    chars[4] = (chars[3].code xor 0x1a).toChar()
    chars[0] = (chars[4].code xor 4).toChar()
    chars[5] = (chars[4].code xor 0x11).toChar()
    // Slot 2 reads slot 6, which reads slot 1, which reads slot 3, so slot 2 is slot 3 XOR 0x7
    // (0xf XOR 0x13 XOR 0x1b).
    chars[2] = (chars[6].code xor 0x1b).toChar()
    return chars
}

// Each table starts from one entry derived from the seed; every other entry is an earlier entry XOR a constant.
private fun xorCharTable117(i: Int): CharArray {
    // This table has 117 slots, and slot 95 is the root written first.
    val chars = CharArray(117)
    // -13068 is a negative decimal constant. Because toChar keeps only 16 bits and the other lines
    // only XOR constants into earlier slots, adding 0x10000 to i leaves the whole table unchanged.
    chars[95] = (-13068 xor i).toChar()
    chars[11] = (chars[95].code xor 2).toChar()
    chars[92] = (chars[11].code xor 11).toChar()
    chars[35] = (chars[92].code xor 16).toChar()
    // Slot 37 copies the root, and the next line builds slot 44 from that copy.
    chars[37] = (chars[95].code xor 0).toChar()
    chars[44] = (chars[37].code xor 5).toChar()
    chars[89] = (chars[95].code xor 15).toChar()
    // Slot 18 is slot 11 XOR 2, and slot 11 is the root XOR 2, so the two steps cancel and slot 18
    // equals the root.
    chars[18] = (chars[11].code xor 2).toChar()
    chars[91] = (chars[44].code xor 12).toChar()
    chars[5] = (chars[37].code xor 14).toChar()
    chars[69] = (chars[89].code xor 15).toChar()
    chars[90] = (chars[91].code xor 23).toChar()
    chars[68] = (chars[92].code xor 9).toChar()
    chars[104] = (chars[18].code xor 3).toChar()
    chars[85] = (chars[91].code xor 16).toChar()
    chars[94] = (chars[95].code xor 37).toChar()
    chars[29] = (chars[92].code xor 22).toChar()
    // Slot 31 reads slot 18, which equals the root, so slot 31 is simply the root XOR 11.
    chars[31] = (chars[18].code xor 11).toChar()
    chars[56] = (chars[68].code xor 66).toChar()
    chars[43] = (chars[44].code xor 7).toChar()
    chars[16] = (chars[104].code xor 1).toChar()
    chars[47] = (chars[5].code xor 23).toChar()
    chars[15] = (chars[11].code xor 1).toChar()
    chars[6] = (chars[89].code xor 10).toChar()
    chars[99] = (chars[90].code xor 6).toChar()
    chars[0] = (chars[69].code xor 15).toChar()
    chars[75] = (chars[89].code xor 23).toChar()
    chars[51] = (chars[29].code xor 18).toChar()
    chars[57] = (chars[35].code xor 51).toChar()
    chars[100] = (chars[68].code xor 30).toChar()
    chars[40] = (chars[90].code xor 0).toChar()
    chars[8] = (chars[0].code xor 23).toChar()
    // Slot 116, the last index, is written partway through, so the order of the writes has nothing
    // to do with index order.
    chars[116] = (chars[100].code xor 91).toChar()
    chars[27] = (chars[99].code xor 16).toChar()
    chars[30] = (chars[37].code xor 5).toChar()
    chars[62] = (chars[100].code xor 17).toChar()
    chars[60] = (chars[43].code xor 2).toChar()
    chars[36] = (chars[27].code xor 8).toChar()
    chars[26] = (chars[51].code xor 79).toChar()
    chars[101] = (chars[29].code xor 18).toChar()
    chars[52] = (chars[18].code xor 24).toChar()
    chars[45] = (chars[40].code xor 30).toChar()
    chars[114] = (chars[5].code xor 80).toChar()
    chars[24] = (chars[45].code xor 5).toChar()
    chars[98] = (chars[104].code xor 28).toChar()
    chars[84] = (chars[8].code xor 50).toChar()
    chars[81] = (chars[44].code xor 58).toChar()
    chars[53] = (chars[37].code xor 5).toChar()
    chars[66] = (chars[57].code xor 40).toChar()
    chars[107] = (chars[16].code xor 42).toChar()
    chars[67] = (chars[26].code xor 103).toChar()
    chars[93] = (chars[62].code xor 13).toChar()
    chars[19] = (chars[40].code xor 92).toChar()
    chars[86] = (chars[6].code xor 5).toChar()
    // Slot 59 copies slot 68, so later lines that read slot 59 see the same value as those that
    // read slot 68.
    chars[59] = (chars[68].code xor 0).toChar()
    chars[77] = (chars[107].code xor 43).toChar()
    chars[102] = (chars[98].code xor 7).toChar()
    chars[106] = (chars[100].code xor 39).toChar()
    chars[58] = (chars[6].code xor 28).toChar()
    chars[38] = (chars[100].code xor 1).toChar()
    chars[4] = (chars[47].code xor 7).toChar()
    chars[1] = (chars[19].code xor 65).toChar()
    chars[109] = (chars[44].code xor 71).toChar()
    chars[3] = (chars[59].code xor 66).toChar()
    chars[96] = (chars[1].code xor 3).toChar()
    chars[21] = (chars[85].code xor 26).toChar()
    chars[78] = (chars[98].code xor 29).toChar()
    chars[54] = (chars[91].code xor 10).toChar()
    chars[71] = (chars[3].code xor 93).toChar()
    chars[49] = (chars[85].code xor 1).toChar()
    chars[9] = (chars[53].code xor 12).toChar()
    chars[82] = (chars[30].code xor 73).toChar()
    chars[113] = (chars[91].code xor 84).toChar()
    chars[12] = (chars[29].code xor 18).toChar()
    chars[108] = (chars[96].code xor 63).toChar()
    chars[70] = (chars[113].code xor 68).toChar()
    chars[112] = (chars[21].code xor 85).toChar()
    chars[88] = (chars[106].code xor 6).toChar()
    chars[25] = (chars[43].code xor 22).toChar()
    chars[41] = (chars[24].code xor 12).toChar()
    chars[79] = (chars[93].code xor 59).toChar()
    chars[33] = (chars[30].code xor 71).toChar()
    chars[87] = (chars[106].code xor 57).toChar()
    chars[61] = (chars[107].code xor 23).toChar()
    chars[80] = (chars[112].code xor 126).toChar()
    chars[55] = (chars[87].code xor 2).toChar()
    chars[10] = (chars[62].code xor 17).toChar()
    chars[32] = (chars[49].code xor 26).toChar()
    chars[64] = (chars[38].code xor 22).toChar()
    chars[72] = (chars[58].code xor 1).toChar()
    chars[46] = (chars[55].code xor 2).toChar()
    chars[65] = (chars[68].code xor 9).toChar()
    chars[23] = (chars[59].code xor 30).toChar()
    chars[74] = (chars[58].code xor 20).toChar()
    chars[28] = (chars[15].code xor 10).toChar()
    chars[39] = (chars[59].code xor 15).toChar()
    chars[22] = (chars[26].code xor 76).toChar()
    chars[7] = (chars[38].code xor 29).toChar()
    chars[2] = (chars[60].code xor 1).toChar()
    chars[42] = (chars[25].code xor 29).toChar()
    chars[115] = (chars[40].code xor 68).toChar()
    chars[63] = (chars[12].code xor 19).toChar()
    chars[76] = (chars[82].code xor 73).toChar()
    chars[20] = (chars[98].code xor 30).toChar()
    chars[17] = (chars[109].code xor 79).toChar()
    chars[73] = (chars[42].code xor 23).toChar()
    chars[105] = (chars[99].code xor 26).toChar()
    chars[34] = (chars[57].code xor 32).toChar()
    chars[50] = (chars[18].code xor 30).toChar()
    chars[111] = (chars[67].code xor 61).toChar()
    chars[48] = (chars[21].code xor 28).toChar()
    chars[14] = (chars[19].code xor 71).toChar()
    chars[103] = (chars[100].code xor 27).toChar()
    chars[110] = (chars[44].code xor 2).toChar()
    chars[13] = (chars[25].code xor 12).toChar()
    chars[97] = (chars[30].code xor 28).toChar()
    chars[83] = (chars[59].code xor 68).toChar()
    // A String made from this array gets its own copy of the characters.
    return chars
}

/**
 * Five slots, rooted at slot 3 with the positive constant 13804; each index from 0 to 4 is written
 * once.
 */
private fun xorCharTable5(i: Int): CharArray {
    val chars = CharArray(5)
    chars[3] = (13804 xor i).toChar()
    chars[1] = (chars[3].code xor 5).toChar()
    chars[2] = (chars[3].code xor 24).toChar()
    // Slot 0 copies slot 2, so the first and third characters always match.
    chars[0] = (chars[2].code xor 0).toChar()
    chars[4] = (chars[3].code xor 9).toChar()
    return chars
}

/**
 * Eighteen slots rooted at slot 4, each index written once. Slot 8 is a plain copy of the root.
 */
private fun xorCharTable18a(i: Int): CharArray {
    val chars = CharArray(18)
    chars[4] = (10469 xor i).toChar()
    chars[11] = (chars[4].code xor 23).toChar()
    // Slot 9 is slot 11 XOR 1, and slot 11 is the root XOR 23, so slot 9 is the root XOR 22.
    chars[9] = (chars[11].code xor 1).toChar()
    chars[8] = (chars[4].code xor 0).toChar()
    chars[12] = (chars[8].code xor 12).toChar()
    chars[14] = (chars[11].code xor 6).toChar()
    chars[1] = (chars[14].code xor 27).toChar()
    // Slot 6 is slot 1 XOR 27, and slot 1 is slot 14 XOR 27, so slot 6 equals slot 14.
    chars[6] = (chars[1].code xor 27).toChar()
    chars[15] = (chars[1].code xor 6).toChar()
    chars[7] = (chars[6].code xor 48).toChar()
    chars[2] = (chars[11].code xor 28).toChar()
    chars[3] = (chars[4].code xor 17).toChar()
    chars[0] = (chars[15].code xor 10).toChar()
    chars[16] = (chars[15].code xor 6).toChar()
    chars[17] = (chars[9].code xor 29).toChar()
    chars[10] = (chars[4].code xor 6).toChar()
    chars[5] = (chars[8].code xor 11).toChar()
    chars[13] = (chars[16].code xor 31).toChar()
    return chars
}

/**
 * Eighteen slots rooted at slot 5 with the constant 14206.
 */
private fun xorCharTable18b(i: Int): CharArray {
    val chars = CharArray(18)
    chars[5] = (14206 xor i).toChar()
    chars[7] = (chars[5].code xor 42).toChar()
    // Slot 1 is the root XOR 1, and slot 17 later applies XOR 1 to slot 1 again, so slot 17 equals
    // the root.
    chars[1] = (chars[5].code xor 1).toChar()
    chars[15] = (chars[5].code xor 7).toChar()
    chars[16] = (chars[7].code xor 43).toChar()
    chars[8] = (chars[5].code xor 11).toChar()
    chars[9] = (chars[5].code xor 29).toChar()
    chars[10] = (chars[16].code xor 12).toChar()
    chars[11] = (chars[16].code xor 29).toChar()
    chars[4] = (chars[16].code xor 10).toChar()
    chars[2] = (chars[15].code xor 7).toChar()
    chars[14] = (chars[11].code xor 6).toChar()
    chars[13] = (chars[5].code xor 30).toChar()
    chars[0] = (chars[2].code xor 13).toChar()
    chars[3] = (chars[9].code xor 7).toChar()
    chars[6] = (chars[4].code xor 17).toChar()
    chars[17] = (chars[1].code xor 1).toChar()
    chars[12] = (chars[3].code xor 29).toChar()
    return chars
}

/**
 * Eleven slots rooted at the last index, 10, with each index from 0 to 10 written once.
 */
private fun xorCharTable11(i: Int): CharArray {
    val chars = CharArray(11)
    chars[10] = (31717 xor i).toChar()
    chars[4] = (chars[10].code xor 28).toChar()
    chars[9] = (chars[10].code xor 1).toChar()
    chars[7] = (chars[10].code xor 26).toChar()
    // Slot 0 is slot 9 XOR 11, and slot 9 is the root XOR 1, so slot 0 is the root XOR 10. Slots 1
    // and 5 are then built on slot 0.
    chars[0] = (chars[9].code xor 11).toChar()
    chars[6] = (chars[9].code xor 31).toChar()
    chars[3] = (chars[6].code xor 19).toChar()
    chars[8] = (chars[6].code xor 25).toChar()
    chars[1] = (chars[0].code xor 1).toChar()
    chars[2] = (chars[6].code xor 3).toChar()
    chars[5] = (chars[0].code xor 13).toChar()
    return chars
}

/**
 * Eighteen slots rooted at slot 4 with the constant 20998, each index written once.
 */
private fun xorCharTable18c(i: Int): CharArray {
    val chars = CharArray(18)
    chars[4] = (20998 xor i).toChar()
    chars[0] = (chars[4].code xor 6).toChar()
    chars[2] = (chars[4].code xor 11).toChar()
    chars[12] = (chars[4].code xor 12).toChar()
    chars[14] = (chars[12].code xor 29).toChar()
    // Slot 15 copies slot 12, and slot 6 later copies slot 14, so those pairs always match.
    chars[15] = (chars[12].code xor 0).toChar()
    chars[9] = (chars[4].code xor 22).toChar()
    chars[3] = (chars[15].code xor 29).toChar()
    chars[6] = (chars[14].code xor 0).toChar()
    chars[1] = (chars[14].code xor 27).toChar()
    chars[16] = (chars[0].code xor 12).toChar()
    // Slot 10 is the root XOR 6, the same step that produced slot 0, so slots 0 and 10 always hold
    // the same character.
    chars[10] = (chars[4].code xor 6).toChar()
    chars[13] = (chars[6].code xor 4).toChar()
    chars[8] = (chars[3].code xor 17).toChar()
    chars[7] = (chars[4].code xor 33).toChar()
    chars[17] = (chars[3].code xor 26).toChar()
    chars[5] = (chars[16].code xor 1).toChar()
    chars[11] = (chars[13].code xor 2).toChar()
    return chars
}

/**
 * Thirty-eight slots rooted at slot 7 with a negative constant.
 */
private fun xorCharTable38(i: Int): CharArray {
    val chars = CharArray(38)
    chars[7] = (-6534 xor i).toChar()
    chars[35] = (chars[7].code xor 69).toChar()
    chars[26] = (chars[7].code xor 0).toChar()
    // Slots 35 and 10 are both the root XOR 69. The next line applies XOR 69 to slot 10 again, so
    // slot 22 is back at the root's value.
    chars[10] = (chars[7].code xor 69).toChar()
    chars[22] = (chars[10].code xor 69).toChar()
    // Slot 28 copies slot 22, and slot 26 copied the root, so slots 7, 22, 26 and 28 all hold the
    // same character.
    chars[28] = (chars[22].code xor 0).toChar()
    chars[6] = (chars[35].code xor 22).toChar()
    chars[32] = (chars[35].code xor 2).toChar()
    chars[30] = (chars[22].code xor 79).toChar()
    chars[14] = (chars[30].code xor 27).toChar()
    chars[0] = (chars[30].code xor 59).toChar()
    chars[37] = (chars[28].code xor 84).toChar()
    chars[31] = (chars[14].code xor 26).toChar()
    chars[5] = (chars[35].code xor 12).toChar()
    chars[17] = (chars[5].code xor 73).toChar()
    chars[4] = (chars[30].code xor 79).toChar()
    chars[29] = (chars[14].code xor 24).toChar()
    chars[24] = (chars[31].code xor 15).toChar()
    chars[1] = (chars[14].code xor 28).toChar()
    chars[36] = (chars[7].code xor 88).toChar()
    chars[19] = (chars[36].code xor 16).toChar()
    chars[3] = (chars[14].code xor 7).toChar()
    chars[20] = (chars[28].code xor 65).toChar()
    chars[15] = (chars[32].code xor 11).toChar()
    chars[9] = (chars[22].code xor 72).toChar()
    chars[13] = (chars[4].code xor 73).toChar()
    chars[18] = (chars[15].code xor 24).toChar()
    chars[12] = (chars[1].code xor 28).toChar()
    chars[27] = (chars[19].code xor 9).toChar()
    chars[23] = (chars[12].code xor 28).toChar()
    chars[8] = (chars[23].code xor 28).toChar()
    chars[21] = (chars[19].code xor 28).toChar()
    chars[11] = (chars[0].code xor 116).toChar()
    chars[16] = (chars[19].code xor 13).toChar()
    chars[34] = (chars[26].code xor 84).toChar()
    chars[2] = (chars[15].code xor 5).toChar()
    chars[25] = (chars[11].code xor 83).toChar()
    chars[33] = (chars[21].code xor 84).toChar()
    return chars
}

/**
 * Seven slots rooted at slot 4, each index from 0 to 6 written once.
 */
private fun xorCharTable7(i: Int): CharArray {
    val chars = CharArray(7)
    chars[4] = (-20979 xor i).toChar()
    chars[3] = (chars[4].code xor 26).toChar()
    chars[1] = (chars[3].code xor 15).toChar()
    // Slot 2 reads slot 1, slot 1 reads slot 3, and slot 3 reads the root, so slot 2 is the root
    // XOR 29 (26 XOR 15 XOR 8).
    chars[2] = (chars[1].code xor 8).toChar()
    chars[5] = (chars[3].code xor 11).toChar()
    chars[0] = (chars[2].code xor 25).toChar()
    chars[6] = (chars[2].code xor 27).toChar()
    return chars
}

/**
 * 128 slots rooted at slot 26 with a negative constant; this is the largest table in the file.
 */
private fun xorCharTable128(i: Int): CharArray {
    val chars = CharArray(128)
    chars[26] = (-5559 xor i).toChar()
    chars[87] = (chars[26].code xor 125).toChar()
    chars[114] = (chars[87].code xor 58).toChar()
    chars[13] = (chars[26].code xor 90).toChar()
    chars[107] = (chars[114].code xor 5).toChar()
    chars[35] = (chars[114].code xor 28).toChar()
    chars[62] = (chars[114].code xor 47).toChar()
    chars[58] = (chars[114].code xor 29).toChar()
    chars[32] = (chars[62].code xor 40).toChar()
    chars[124] = (chars[35].code xor 65).toChar()
    chars[90] = (chars[35].code xor 5).toChar()
    chars[9] = (chars[90].code xor 21).toChar()
    chars[79] = (chars[58].code xor 21).toChar()
    // Slot 87 is the root XOR 125, and this line applies XOR 125 again, so slot 3 equals the root.
    // Slot 120 later copies slot 3 as well.
    chars[3] = (chars[87].code xor 125).toChar()
    // Slot 8 copies slot 58, so the chains that start from slot 8 see the same value as those that
    // start from slot 58.
    chars[8] = (chars[58].code xor 0).toChar()
    chars[19] = (chars[114].code xor 71).toChar()
    chars[101] = (chars[124].code xor 70).toChar()
    chars[94] = (chars[62].code xor 110).toChar()
    chars[49] = (chars[62].code xor 50).toChar()
    chars[106] = (chars[26].code xor 66).toChar()
    // Slots 91 and 98 are both slot 87 XOR 63, so they always match.
    chars[91] = (chars[87].code xor 63).toChar()
    chars[113] = (chars[9].code xor 17).toChar()
    chars[108] = (chars[35].code xor 0).toChar()
    chars[28] = (chars[58].code xor 17).toChar()
    chars[67] = (chars[87].code xor 48).toChar()
    chars[29] = (chars[113].code xor 7).toChar()
    chars[18] = (chars[58].code xor 24).toChar()
    chars[93] = (chars[32].code xor 78).toChar()
    chars[77] = (chars[3].code xor 90).toChar()
    chars[98] = (chars[87].code xor 63).toChar()
    chars[83] = (chars[13].code xor 26).toChar()
    chars[45] = (chars[94].code xor 68).toChar()
    chars[63] = (chars[93].code xor 85).toChar()
    chars[84] = (chars[9].code xor 48).toChar()
    chars[25] = (chars[67].code xor 27).toChar()
    chars[60] = (chars[3].code xor 92).toChar()
    chars[1] = (chars[58].code xor 27).toChar()
    chars[82] = (chars[77].code xor 27).toChar()
    chars[118] = (chars[82].code xor 43).toChar()
    chars[110] = (chars[13].code xor 0).toChar()
    chars[127] = (chars[107].code xor 69).toChar()
    chars[50] = (chars[98].code xor 30).toChar()
    chars[59] = (chars[118].code xor 43).toChar()
    chars[76] = (chars[59].code xor 28).toChar()
    chars[5] = (chars[58].code xor 22).toChar()
    chars[40] = (chars[77].code xor 6).toChar()
    chars[7] = (chars[35].code xor 27).toChar()
    chars[57] = (chars[98].code xor 63).toChar()
    chars[64] = (chars[50].code xor 30).toChar()
    chars[53] = (chars[18].code xor 5).toChar()
    chars[97] = (chars[1].code xor 3).toChar()
    chars[42] = (chars[8].code xor 17).toChar()
    chars[126] = (chars[62].code xor 113).toChar()
    chars[44] = (chars[7].code xor 7).toChar()
    chars[10] = (chars[83].code xor 28).toChar()
    chars[86] = (chars[1].code xor 60).toChar()
    chars[39] = (chars[87].code xor 48).toChar()
    chars[47] = (chars[53].code xor 28).toChar()
    chars[123] = (chars[94].code xor 18).toChar()
    chars[46] = (chars[94].code xor 68).toChar()
    chars[121] = (chars[87].code xor 56).toChar()
    chars[12] = (chars[106].code xor 13).toChar()
    chars[102] = (chars[57].code xor 54).toChar()
    chars[111] = (chars[1].code xor 29).toChar()
    chars[14] = (chars[110].code xor 29).toChar()
    chars[72] = (chars[83].code xor 39).toChar()
    chars[81] = (chars[118].code xor 45).toChar()
    chars[61] = (chars[63].code xor 12).toChar()
    chars[89] = (chars[59].code xor 2).toChar()
    chars[31] = (chars[102].code xor 2).toChar()
    chars[2] = (chars[108].code xor 24).toChar()
    chars[6] = (chars[45].code xor 5).toChar()
    chars[115] = (chars[98].code xor 3).toChar()
    chars[100] = (chars[108].code xor 22).toChar()
    chars[85] = (chars[8].code xor 48).toChar()
    chars[103] = (chars[84].code xor 48).toChar()
    chars[69] = (chars[62].code xor 35).toChar()
    chars[75] = (chars[53].code xor 28).toChar()
    chars[24] = (chars[18].code xor 5).toChar()
    chars[116] = (chars[83].code xor 0).toChar()
    chars[71] = (chars[97].code xor 2).toChar()
    chars[0] = (chars[94].code xor 75).toChar()
    chars[80] = (chars[115].code xor 27).toChar()
    chars[15] = (chars[76].code xor 28).toChar()
    chars[20] = (chars[97].code xor 1).toChar()
    chars[54] = (chars[72].code xor 38).toChar()
    chars[37] = (chars[12].code xor 13).toChar()
    chars[56] = (chars[49].code xor 90).toChar()
    chars[27] = (chars[59].code xor 11).toChar()
    chars[70] = (chars[0].code xor 6).toChar()
    chars[95] = (chars[37].code xor 42).toChar()
    chars[23] = (chars[10].code xor 0).toChar()
    chars[4] = (chars[19].code xor 92).toChar()
    chars[52] = (chars[56].code xor 90).toChar()
    chars[34] = (chars[6].code xor 15).toChar()
    chars[73] = (chars[13].code xor 24).toChar()
    chars[21] = (chars[97].code xor 3).toChar()
    chars[30] = (chars[113].code xor 29).toChar()
    chars[117] = (chars[108].code xor 32).toChar()
    chars[65] = (chars[80].code xor 24).toChar()
    chars[11] = (chars[58].code xor 26).toChar()
    chars[17] = (chars[114].code xor 8).toChar()
    chars[78] = (chars[83].code xor 28).toChar()
    chars[74] = (chars[53].code xor 5).toChar()
    chars[43] = (chars[60].code xor 28).toChar()
    chars[33] = (chars[89].code xor 67).toChar()
    chars[36] = (chars[97].code xor 0).toChar()
    chars[88] = (chars[59].code xor 14).toChar()
    chars[22] = (chars[121].code xor 9).toChar()
    chars[119] = (chars[49].code xor 39).toChar()
    chars[16] = (chars[30].code xor 7).toChar()
    chars[68] = (chars[3].code xor 92).toChar()
    chars[104] = (chars[35].code xor 27).toChar()
    chars[105] = (chars[76].code xor 58).toChar()
    chars[38] = (chars[28].code xor 22).toChar()
    chars[66] = (chars[57].code xor 0).toChar()
    chars[109] = (chars[17].code xor 18).toChar()
    chars[51] = (chars[124].code xor 85).toChar()
    chars[96] = (chars[31].code xor 18).toChar()
    chars[120] = (chars[3].code xor 0).toChar()
    chars[41] = (chars[68].code xor 23).toChar()
    chars[48] = (chars[93].code xor 83).toChar()
    chars[122] = (chars[43].code xor 26).toChar()
    chars[55] = (chars[106].code xor 2).toChar()
    chars[112] = (chars[8].code xor 21).toChar()
    chars[125] = (chars[123].code xor 10).toChar()
    chars[92] = (chars[103].code xor 0).toChar()
    chars[99] = (chars[4].code xor 33).toChar()
    // The returned array always has length 128; the argument changes only its contents.
    return chars
}

// Each helper fills a character table from the given key: one slot is the key XOR a seed,
// every further slot is an earlier slot XOR a fixed constant.
private fun decodeChars121(
  key: Int,
): CharArray =
  CharArray(size = 121).apply {
    // apply runs this block with the new 121-slot array as its receiver and then returns that
    // array, so the function's result is the filled array. The chars name is just an alias for the
    // receiver.
    val chars: CharArray =
      this
    // 0x197 is a small positive seed. After the XOR and toChar only the key's low 16 bits remain,
    // so the key's upper bits have no effect.
    chars.set(index = 31, value = (0x197 xor key).toChar())
    // set(index, value) does the same as chars[index] = value, and toInt() on a Char gives its
    // code, just as .code does in the builders above.
    chars.set(index = 22, value = (chars[31].toInt() xor 5).toChar())
    chars.set(index = 55, value = (chars[22].toInt() xor 12).toChar())
    chars.set(index = 111, value = (chars[31].toInt() xor 35).toChar())
    chars.set(index = 83, value = (chars[22].toInt() xor 11).toChar())
    chars.set(index = 72, value = (chars[111].toInt() xor 48).toChar())
    chars.set(index = 28, value = (chars[72].toInt() xor 17).toChar())
    chars.set(index = 93, value = (chars[55].toInt() xor 13).toChar())
    chars.set(index = 13, value = (chars[55].toInt() xor 26).toChar())
    // Slot 52 copies slot 13, which is slot 55 XOR 26. Slot 55 is slot 22 XOR 12, and slot 22 is
    // the root XOR 5, so slot 52 is the root XOR 19 (5 XOR 12 XOR 26).
    chars.set(index = 52, value = (chars[13].toInt() xor 0).toChar())
    chars.set(index = 82, value = (chars[13].toInt() xor 2).toChar())
    chars.set(index = 15, value = (chars[83].toInt() xor 6).toChar())
    chars.set(index = 96, value = (chars[28].toInt() xor 0).toChar())
    chars.set(index = 65, value = (chars[52].toInt() xor 17).toChar())
    chars.set(index = 47, value = (chars[65].toInt() xor 16).toChar())
    // Slot 81 copies slot 65, and slot 47 is slot 65 XOR 16, so slots 47 and 81 differ only in bit
    // 4.
    chars.set(index = 81, value = (chars[65].toInt() xor 0).toChar())
    chars.set(index = 76, value = (chars[82].toInt() xor 31).toChar())
    chars.set(index = 42, value = (chars[76].toInt() xor 12).toChar())
    chars.set(index = 51, value = (chars[72].toInt() xor 21).toChar())
    chars.set(index = 39, value = (chars[93].toInt() xor 0).toChar())
    chars.set(index = 61, value = (chars[47].toInt() xor 38).toChar())
    chars.set(index = 32, value = (chars[31].toInt() xor 9).toChar())
    chars.set(index = 44, value = (chars[39].toInt() xor 10).toChar())
    chars.set(index = 29, value = (chars[96].toInt() xor 22).toChar())
    chars.set(index = 106, value = (chars[28].toInt() xor 17).toChar())
    chars.set(index = 113, value = (chars[29].toInt() xor 93).toChar())
    chars.set(index = 62, value = (chars[83].toInt() xor 10).toChar())
    chars.set(index = 5, value = (chars[51].toInt() xor 3).toChar())
    chars.set(index = 7, value = (chars[52].toInt() xor 26).toChar())
    chars.set(index = 38, value = (chars[96].toInt() xor 22).toChar())
    chars.set(index = 79, value = (chars[65].toInt() xor 53).toChar())
    // Slot 8 takes slot 55 XOR 26, the same step that produced slot 13, so slots 8, 13 and 52 all
    // match.
    chars.set(index = 8, value = (chars[55].toInt() xor 26).toChar())
    chars.set(index = 11, value = (chars[55].toInt() xor 0).toChar())
    chars.set(index = 35, value = (chars[39].toInt() xor 22).toChar())
    chars.set(index = 114, value = (chars[79].toInt() xor 59).toChar())
    chars.set(index = 74, value = (chars[29].toInt() xor 18).toChar())
    chars.set(index = 92, value = (chars[38].toInt() xor 32).toChar())
    chars.set(index = 23, value = (chars[8].toInt() xor 6).toChar())
    chars.set(index = 14, value = (chars[114].toInt() xor 2).toChar())
    chars.set(index = 1, value = (chars[74].toInt() xor 14).toChar())
    chars.set(index = 63, value = (chars[55].toInt() xor 28).toChar())
    chars.set(index = 12, value = (chars[29].toInt() xor 18).toChar())
    chars.set(index = 48, value = (chars[55].toInt() xor 29).toChar())
    chars.set(index = 86, value = (chars[106].toInt() xor 84).toChar())
    chars.set(index = 45, value = (chars[23].toInt() xor 30).toChar())
    chars.set(index = 91, value = (chars[106].toInt() xor 24).toChar())
    chars.set(index = 49, value = (chars[81].toInt() xor 17).toChar())
    chars.set(index = 95, value = (chars[55].toInt() xor 11).toChar())
    chars.set(index = 2, value = (chars[81].toInt() xor 8).toChar())
    chars.set(index = 6, value = (chars[74].toInt() xor 8).toChar())
    chars.set(index = 71, value = (chars[111].toInt() xor 55).toChar())
    chars.set(index = 104, value = (chars[49].toInt() xor 6).toChar())
    chars.set(index = 46, value = (chars[82].toInt() xor 26).toChar())
    chars.set(index = 20, value = (chars[111].toInt() xor 41).toChar())
    chars.set(index = 118, value = (chars[5].toInt() xor 87).toChar())
    chars.set(index = 102, value = (chars[104].toInt() xor 1).toChar())
    chars.set(index = 59, value = (chars[13].toInt() xor 24).toChar())
    chars.set(index = 98, value = (chars[106].toInt() xor 61).toChar())
    chars.set(index = 24, value = (chars[7].toInt() xor 7).toChar())
    chars.set(index = 77, value = (chars[113].toInt() xor 65).toChar())
    chars.set(index = 80, value = (chars[104].toInt() xor 0).toChar())
    chars.set(index = 109, value = (chars[114].toInt() xor 5).toChar())
    chars.set(index = 66, value = (chars[44].toInt() xor 7).toChar())
    chars.set(index = 27, value = (chars[118].toInt() xor 81).toChar())
    chars.set(index = 89, value = (chars[11].toInt() xor 27).toChar())
    chars.set(index = 101, value = (chars[72].toInt() xor 1).toChar())
    chars.set(index = 120, value = (chars[72].toInt() xor 93).toChar())
    chars.set(index = 69, value = (chars[31].toInt() xor 11).toChar())
    chars.set(index = 78, value = (chars[20].toInt() xor 3).toChar())
    chars.set(index = 37, value = (chars[69].toInt() xor 0).toChar())
    chars.set(index = 26, value = (chars[42].toInt() xor 75).toChar())
    chars.set(index = 9, value = (chars[79].toInt() xor 53).toChar())
    chars.set(index = 50, value = (chars[51].toInt() xor 19).toChar())
    chars.set(index = 17, value = (chars[65].toInt() xor 4).toChar())
    chars.set(index = 36, value = (chars[29].toInt() xor 31).toChar())
    chars.set(index = 3, value = (chars[59].toInt() xor 66).toChar())
    chars.set(index = 21, value = (chars[81].toInt() xor 10).toChar())
    chars.set(index = 112, value = (chars[44].toInt() xor 58).toChar())
    chars.set(index = 30, value = (chars[101].toInt() xor 28).toChar())
    chars.set(index = 90, value = (chars[95].toInt() xor 9).toChar())
    chars.set(index = 60, value = (chars[83].toInt() xor 5).toChar())
    chars.set(index = 58, value = (chars[17].toInt() xor 20).toChar())
    chars.set(index = 88, value = (chars[24].toInt() xor 47).toChar())
    chars.set(index = 110, value = (chars[60].toInt() xor 57).toChar())
    chars.set(index = 85, value = (chars[55].toInt() xor 25).toChar())
    chars.set(index = 19, value = (chars[23].toInt() xor 92).toChar())
    chars.set(index = 119, value = (chars[106].toInt() xor 77).toChar())
    chars.set(index = 56, value = (chars[37].toInt() xor 66).toChar())
    chars.set(index = 116, value = (chars[92].toInt() xor 105).toChar())
    chars.set(index = 117, value = (chars[80].toInt() xor 65).toChar())
    chars.set(index = 0, value = (chars[5].toInt() xor 1).toChar())
    chars.set(index = 115, value = (chars[23].toInt() xor 6).toChar())
    chars.set(index = 108, value = (chars[56].toInt() xor 65).toChar())
    chars.set(index = 68, value = (chars[20].toInt() xor 1).toChar())
    chars.set(index = 100, value = (chars[86].toInt() xor 76).toChar())
    chars.set(index = 107, value = (chars[93].toInt() xor 10).toChar())
    chars.set(index = 53, value = (chars[112].toInt() xor 58).toChar())
    chars.set(index = 33, value = (chars[85].toInt() xor 89).toChar())
    chars.set(index = 10, value = (chars[107].toInt() xor 27).toChar())
    chars.set(index = 40, value = (chars[56].toInt() xor 92).toChar())
    chars.set(index = 67, value = (chars[42].toInt() xor 44).toChar())
    chars.set(index = 103, value = (chars[93].toInt() xor 23).toChar())
    chars.set(index = 43, value = (chars[80].toInt() xor 28).toChar())
    chars.set(index = 87, value = (chars[110].toInt() xor 125).toChar())
    chars.set(index = 105, value = (chars[118].toInt() xor 84).toChar())
    chars.set(index = 94, value = (chars[85].toInt() xor 5).toChar())
    chars.set(index = 4, value = (chars[24].toInt() xor 27).toChar())
    chars.set(index = 64, value = (chars[0].toInt() xor 6).toChar())
    chars.set(index = 54, value = (chars[85].toInt() xor 24).toChar())
    chars.set(index = 34, value = (chars[20].toInt() xor 11).toChar())
    chars.set(index = 16, value = (chars[76].toInt() xor 7).toChar())
    chars.set(index = 57, value = (chars[93].toInt() xor 37).toChar())
    chars.set(index = 84, value = (chars[55].toInt() xor 11).toChar())
    chars.set(index = 73, value = (chars[101].toInt() xor 7).toChar())
    chars.set(index = 75, value = (chars[108].toInt() xor 27).toChar())
    chars.set(index = 70, value = (chars[22].toInt() xor 23).toChar())
    chars.set(index = 41, value = (chars[2].toInt() xor 8).toChar())
    chars.set(index = 25, value = (chars[20].toInt() xor 21).toChar())
    chars.set(index = 99, value = (chars[30].toInt() xor 5).toChar())
    chars.set(index = 18, value = (chars[110].toInt() xor 57).toChar())
    // The last write copies slot 109. Because this is an apply block, the array is returned
    // without a return statement.
    chars.set(index = 97, value = (chars[109].toInt() xor 0).toChar())
  }

/**
 * Fourteen slots rooted at slot 8 with a negative constant, each index from 0 to 13 written once.
 */
private fun decodeChars14(
  key: Int,
): CharArray =
  CharArray(size = 14).apply {
    val chars: CharArray =
      this
    chars.set(index = 8, value = (0xffffb62d.toInt() xor key).toChar())
    chars.set(index = 13, value = (chars[8].toInt() xor 20).toChar())
    chars.set(index = 10, value = (chars[8].toInt() xor 31).toChar())
    chars.set(index = 12, value = (chars[8].toInt() xor 29).toChar())
    chars.set(index = 7, value = (chars[8].toInt() xor 22).toChar())
    // Slot 1 reads slot 13, which reads the root, so slot 1 is the root XOR 4 (20 XOR 16). Slot 3
    // is built on it further down.
    chars.set(index = 1, value = (chars[13].toInt() xor 16).toChar())
    chars.set(index = 2, value = (chars[8].toInt() xor 28).toChar())
    chars.set(index = 11, value = (chars[13].toInt() xor 8).toChar())
    chars.set(index = 6, value = (chars[11].toInt() xor 1).toChar())
    chars.set(index = 5, value = (chars[10].toInt() xor 5).toChar())
    chars.set(index = 0, value = (chars[10].toInt() xor 24).toChar())
    chars.set(index = 3, value = (chars[1].toInt() xor 87).toChar())
    chars.set(index = 9, value = (chars[7].toInt() xor 69).toChar())
    // Slot 4 copies slot 10, so those two characters always match.
    chars.set(index = 4, value = (chars[10].toInt() xor 0).toChar())
  }

/**
 * The array holds 7 slots rooted at slot 3, with each index from 0 to 6 written once.
 */
private fun decodeChars72(
  key: Int,
): CharArray =
  CharArray(size = 7).apply {
    val chars: CharArray =
      this
    chars.set(index = 3, value = (0xc1f xor key).toChar())
    chars.set(index = 5, value = (chars[3].toInt() xor 11).toChar())
    // Slot 4 is slot 5 XOR 17, and slot 5 is the root XOR 11, so slot 4 is the root XOR 26. Slots
    // 1 and 0 are built on slot 4.
    chars.set(index = 4, value = (chars[5].toInt() xor 17).toChar())
    chars.set(index = 1, value = (chars[4].toInt() xor 21).toChar())
    chars.set(index = 2, value = (chars[3].toInt() xor 7).toChar())
    chars.set(index = 6, value = (chars[5].toInt() xor 23).toChar())
    chars.set(index = 0, value = (chars[4].toInt() xor 4).toChar())
  }

/**
 * Five slots rooted at index 0, with the constant 0x3bcc.
 */
private fun decodeChars5A(
  key: Int,
): CharArray =
  CharArray(size = 5).apply {
    val chars: CharArray =
      this
    chars.set(index = 0, value = (0x3bcc xor key).toChar())
    chars.set(index = 1, value = (chars[0].toInt() xor 29).toChar())
    chars.set(index = 4, value = (chars[1].toInt() xor 12).toChar())
    chars.set(index = 3, value = (chars[4].toInt() xor 9).toChar())
    // Slot 2 is slot 1 XOR 29, and slot 1 is the root XOR 29, so slot 2 equals slot 0.
    chars.set(index = 2, value = (chars[1].toInt() xor 29).toChar())
  }

/**
 * Four slots rooted at slot 3.
 */
private fun decodeChars42(
  key: Int,
): CharArray =
  CharArray(size = 4).apply {
    val chars: CharArray =
      this
    chars.set(index = 3, value = (0x5be4 xor key).toChar())
    chars.set(index = 1, value = (chars[3].toInt() xor 17).toChar())
    chars.set(index = 2, value = (chars[3].toInt() xor 7).toChar())
    // Slot 0 is slot 2 XOR 7, and slot 2 is the root XOR 7, so slot 0 equals slot 3.
    chars.set(index = 0, value = (chars[2].toInt() xor 7).toChar())
  }

/**
 * Five slots rooted at slot 4 with a negative constant whose upper bits toChar drops.
 */
private fun decodeChars5B(
  key: Int,
): CharArray =
  CharArray(size = 5).apply {
    val chars: CharArray =
      this
    chars.set(index = 4, value = (0xffffcb38.toInt() xor key).toChar())
    chars.set(index = 3, value = (chars[4].toInt() xor 9).toChar())
    chars.set(index = 1, value = (chars[3].toInt() xor 5).toChar())
    chars.set(index = 2, value = (chars[4].toInt() xor 17).toChar())
    // Slot 0 reads slot 1, which reads slot 3, which reads the root: 9 XOR 5 XOR 29 makes slot 0
    // the root XOR 17, the same as slot 2.
    chars.set(index = 0, value = (chars[1].toInt() xor 29).toChar())
  }

/**
 * Five slots rooted at slot 3.
 */
private fun decodeChars5C(
  key: Int,
): CharArray =
  CharArray(size = 5).apply {
    val chars: CharArray =
      this
    chars.set(index = 3, value = (0x6d8c xor key).toChar())
    chars.set(index = 0, value = (chars[3].toInt() xor 24).toChar())
    // Slot 2 copies slot 0, so the first and third characters always match.
    chars.set(index = 2, value = (chars[0].toInt() xor 0).toChar())
    chars.set(index = 4, value = (chars[3].toInt() xor 9).toChar())
    chars.set(index = 1, value = (chars[3].toInt() xor 5).toChar())
  }

/**
 * Thirty-eight slots rooted at slot 9.
 */
private fun decodeChars38(
  key: Int,
): CharArray =
  CharArray(size = 38).apply {
    val chars: CharArray =
      this
    chars.set(index = 9, value = (0x18ec xor key).toChar())
    chars.set(index = 22, value = (chars[9].toInt() xor 72).toChar())
    chars.set(index = 24, value = (chars[9].toInt() xor 9).toChar())
    chars.set(index = 37, value = (chars[22].toInt() xor 84).toChar())
    chars.set(index = 25, value = (chars[24].toInt() xor 18).toChar())
    // Slots 37 and 18 are both slot 22 XOR 84. Slot 12 copies slot 37 and slot 34 copies slot 18,
    // so slots 12, 18, 34 and 37 all match.
    chars.set(index = 18, value = (chars[22].toInt() xor 84).toChar())
    chars.set(index = 13, value = (chars[25].toInt() xor 26).toChar())
    chars.set(index = 4, value = (chars[24].toInt() xor 65).toChar())
    chars.set(index = 1, value = (chars[13].toInt() xor 1).toChar())
    chars.set(index = 12, value = (chars[37].toInt() xor 0).toChar())
    chars.set(index = 16, value = (chars[12].toInt() xor 17).toChar())
    chars.set(index = 34, value = (chars[18].toInt() xor 0).toChar())
    chars.set(index = 2, value = (chars[9].toInt() xor 1).toChar())
    chars.set(index = 32, value = (chars[18].toInt() xor 19).toChar())
    chars.set(index = 17, value = (chars[4].toInt() xor 0).toChar())
    chars.set(index = 8, value = (chars[32].toInt() xor 19).toChar())
    chars.set(index = 6, value = (chars[13].toInt() xor 26).toChar())
    chars.set(index = 29, value = (chars[8].toInt() xor 24).toChar())
    chars.set(index = 20, value = (chars[18].toInt() xor 21).toChar())
    // Slot 27 copies slot 20, and slot 15 is then built on slot 27.
    chars.set(index = 27, value = (chars[20].toInt() xor 0).toChar())
    chars.set(index = 30, value = (chars[29].toInt() xor 3).toChar())
    chars.set(index = 14, value = (chars[24].toInt() xor 21).toChar())
    chars.set(index = 36, value = (chars[29].toInt() xor 20).toChar())
    chars.set(index = 10, value = (chars[13].toInt() xor 12).toChar())
    chars.set(index = 15, value = (chars[27].toInt() xor 13).toChar())
    chars.set(index = 23, value = (chars[29].toInt() xor 4).toChar())
    chars.set(index = 35, value = (chars[24].toInt() xor 4).toChar())
    chars.set(index = 0, value = (chars[12].toInt() xor 32).toChar())
    chars.set(index = 19, value = (chars[0].toInt() xor 60).toChar())
    chars.set(index = 28, value = (chars[23].toInt() xor 72).toChar())
    chars.set(index = 26, value = (chars[32].toInt() xor 71).toChar())
    chars.set(index = 11, value = (chars[12].toInt() xor 84).toChar())
    chars.set(index = 31, value = (chars[36].toInt() xor 22).toChar())
    chars.set(index = 5, value = (chars[17].toInt() xor 73).toChar())
    chars.set(index = 21, value = (chars[35].toInt() xor 17).toChar())
    chars.set(index = 7, value = (chars[24].toInt() xor 65).toChar())
    chars.set(index = 33, value = (chars[37].toInt() xor 84).toChar())
    chars.set(index = 3, value = (chars[12].toInt() xor 7).toChar())
  }

/**
 * 116 slots rooted at slot 2 with the small positive constant 0x37d.
 */
private fun decodeChars116(
  key: Int,
): CharArray =
  CharArray(size = 116).apply {
    val chars: CharArray =
      this
    chars.set(index = 2, value = (0x37d xor key).toChar())
    chars.set(index = 24, value = (chars[2].toInt() xor 4).toChar())
    chars.set(index = 62, value = (chars[24].toInt() xor 10).toChar())
    // Slot 89 copies slot 62, which is slot 24 XOR 10; slot 24 is the root XOR 4. Several later
    // chains start from slot 89.
    chars.set(index = 89, value = (chars[62].toInt() xor 0).toChar())
    chars.set(index = 100, value = (chars[89].toInt() xor 17).toChar())
    chars.set(index = 93, value = (chars[89].toInt() xor 13).toChar())
    chars.set(index = 1, value = (chars[2].toInt() xor 2).toChar())
    chars.set(index = 41, value = (chars[24].toInt() xor 12).toChar())
    chars.set(index = 113, value = (chars[1].toInt() xor 87).toChar())
    chars.set(index = 101, value = (chars[1].toInt() xor 14).toChar())
    chars.set(index = 59, value = (chars[1].toInt() xor 3).toChar())
    chars.set(index = 84, value = (chars[101].toInt() xor 39).toChar())
    chars.set(index = 36, value = (chars[89].toInt() xor 15).toChar())
    chars.set(index = 87, value = (chars[59].toInt() xor 0).toChar())
    chars.set(index = 12, value = (chars[1].toInt() xor 14).toChar())
    chars.set(index = 76, value = (chars[89].toInt() xor 10).toChar())
    chars.set(index = 99, value = (chars[62].toInt() xor 23).toChar())
    chars.set(index = 13, value = (chars[12].toInt() xor 21).toChar())
    chars.set(index = 19, value = (chars[59].toInt() xor 66).toChar())
    chars.set(index = 44, value = (chars[13].toInt() xor 29).toChar())
    chars.set(index = 56, value = (chars[89].toInt() xor 77).toChar())
    chars.set(index = 106, value = (chars[13].toInt() xor 33).toChar())
    chars.set(index = 52, value = (chars[93].toInt() xor 26).toChar())
    chars.set(index = 94, value = (chars[99].toInt() xor 61).toChar())
    chars.set(index = 5, value = (chars[52].toInt() xor 22).toChar())
    chars.set(index = 103, value = (chars[106].toInt() xor 60).toChar())
    chars.set(index = 58, value = (chars[94].toInt() xor 60).toChar())
    chars.set(index = 9, value = (chars[87].toInt() xor 9).toChar())
    chars.set(index = 55, value = (chars[24].toInt() xor 7).toChar())
    chars.set(index = 29, value = (chars[87].toInt() xor 31).toChar())
    chars.set(index = 77, value = (chars[59].toInt() xor 3).toChar())
    chars.set(index = 6, value = (chars[52].toInt() xor 29).toChar())
    chars.set(index = 67, value = (chars[100].toInt() xor 59).toChar())
    chars.set(index = 114, value = (chars[13].toInt() xor 66).toChar())
    chars.set(index = 48, value = (chars[103].toInt() xor 26).toChar())
    chars.set(index = 39, value = (chars[2].toInt() xor 14).toChar())
    chars.set(index = 86, value = (chars[5].toInt() xor 14).toChar())
    chars.set(index = 79, value = (chars[106].toInt() xor 0).toChar())
    chars.set(index = 47, value = (chars[5].toInt() xor 23).toChar())
    chars.set(index = 97, value = (chars[79].toInt() xor 32).toChar())
    chars.set(index = 60, value = (chars[36].toInt() xor 0).toChar())
    chars.set(index = 16, value = (chars[101].toInt() xor 15).toChar())
    chars.set(index = 72, value = (chars[6].toInt() xor 29).toChar())
    chars.set(index = 17, value = (chars[79].toInt() xor 52).toChar())
    chars.set(index = 22, value = (chars[89].toInt() xor 1).toChar())
    chars.set(index = 90, value = (chars[59].toInt() xor 30).toChar())
    chars.set(index = 83, value = (chars[9].toInt() xor 77).toChar())
    chars.set(index = 64, value = (chars[106].toInt() xor 48).toChar())
    chars.set(index = 96, value = (chars[106].toInt() xor 57).toChar())
    chars.set(index = 40, value = (chars[44].toInt() xor 27).toChar())
    chars.set(index = 31, value = (chars[79].toInt() xor 50).toChar())
    chars.set(index = 78, value = (chars[6].toInt() xor 7).toChar())
    chars.set(index = 32, value = (chars[29].toInt() xor 29).toChar())
    chars.set(index = 18, value = (chars[56].toInt() xor 66).toChar())
    chars.set(index = 110, value = (chars[24].toInt() xor 2).toChar())
    chars.set(index = 54, value = (chars[24].toInt() xor 6).toChar())
    chars.set(index = 49, value = (chars[12].toInt() xor 21).toChar())
    chars.set(index = 14, value = (chars[58].toInt() xor 28).toChar())
    chars.set(index = 68, value = (chars[13].toInt() xor 24).toChar())
    chars.set(index = 50, value = (chars[13].toInt() xor 6).toChar())
    chars.set(index = 104, value = (chars[16].toInt() xor 1).toChar())
    chars.set(index = 34, value = (chars[86].toInt() xor 10).toChar())
    chars.set(index = 91, value = (chars[1].toInt() xor 10).toChar())
    chars.set(index = 43, value = (chars[114].toInt() xor 88).toChar())
    chars.set(index = 51, value = (chars[113].toInt() xor 89).toChar())
    chars.set(index = 30, value = (chars[34].toInt() xor 15).toChar())
    chars.set(index = 57, value = (chars[54].toInt() xor 41).toChar())
    chars.set(index = 23, value = (chars[62].toInt() xor 17).toChar())
    chars.set(index = 115, value = (chars[114].toInt() xor 31).toChar())
    chars.set(index = 53, value = (chars[72].toInt() xor 29).toChar())
    chars.set(index = 15, value = (chars[67].toInt() xor 38).toChar())
    chars.set(index = 82, value = (chars[6].toInt() xor 73).toChar())
    chars.set(index = 98, value = (chars[40].toInt() xor 1).toChar())
    chars.set(index = 37, value = (chars[89].toInt() xor 15).toChar())
    chars.set(index = 81, value = (chars[82].toInt() xor 115).toChar())
    chars.set(index = 69, value = (chars[14].toInt() xor 5).toChar())
    chars.set(index = 46, value = (chars[22].toInt() xor 14).toChar())
    chars.set(index = 74, value = (chars[12].toInt() xor 0).toChar())
    chars.set(index = 80, value = (chars[98].toInt() xor 55).toChar())
    chars.set(index = 92, value = (chars[64].toInt() xor 0).toChar())
    chars.set(index = 3, value = (chars[5].toInt() xor 76).toChar())
    chars.set(index = 61, value = (chars[5].toInt() xor 49).toChar())
    chars.set(index = 88, value = (chars[91].toInt() xor 54).toChar())
    chars.set(index = 21, value = (chars[96].toInt() xor 3).toChar())
    chars.set(index = 8, value = (chars[2].toInt() xor 25).toChar())
    chars.set(index = 25, value = (chars[78].toInt() xor 22).toChar())
    chars.set(index = 0, value = (chars[12].toInt() xor 2).toChar())
    chars.set(index = 33, value = (chars[84].toInt() xor 104).toChar())
    chars.set(index = 73, value = (chars[2].toInt() xor 31).toChar())
    chars.set(index = 11, value = (chars[30].toInt() xor 7).toChar())
    chars.set(index = 7, value = (chars[57].toInt() xor 40).toChar())
    chars.set(index = 27, value = (chars[44].toInt() xor 13).toChar())
    chars.set(index = 112, value = (chars[99].toInt() xor 78).toChar())
    chars.set(index = 45, value = (chars[77].toInt() xor 3).toChar())
    chars.set(index = 108, value = (chars[93].toInt() xor 61).toChar())
    chars.set(index = 105, value = (chars[31].toInt() xor 9).toChar())
    chars.set(index = 28, value = (chars[76].toInt() xor 12).toChar())
    chars.set(index = 42, value = (chars[22].toInt() xor 7).toChar())
    chars.set(index = 63, value = (chars[114].toInt() xor 68).toChar())
    chars.set(index = 4, value = (chars[60].toInt() xor 30).toChar())
    chars.set(index = 65, value = (chars[39].toInt() xor 6).toChar())
    chars.set(index = 35, value = (chars[91].toInt() xor 16).toChar())
    chars.set(index = 107, value = (chars[93].toInt() xor 42).toChar())
    chars.set(index = 26, value = (chars[33].toInt() xor 0).toChar())
    chars.set(index = 102, value = (chars[7].toInt() xor 26).toChar())
    chars.set(index = 10, value = (chars[88].toInt() xor 33).toChar())
    chars.set(index = 75, value = (chars[86].toInt() xor 24).toChar())
    chars.set(index = 95, value = (chars[77].toInt() xor 3).toChar())
    chars.set(index = 111, value = (chars[10].toInt() xor 6).toChar())
    chars.set(index = 71, value = (chars[90].toInt() xor 1).toChar())
    chars.set(index = 70, value = (chars[102].toInt() xor 1).toChar())
    chars.set(index = 66, value = (chars[114].toInt() xor 88).toChar())
    chars.set(index = 85, value = (chars[46].toInt() xor 25).toChar())
    chars.set(index = 20, value = (chars[40].toInt() xor 31).toChar())
    chars.set(index = 38, value = (chars[3].toInt() xor 93).toChar())
    chars.set(index = 109, value = (chars[14].toInt() xor 71).toChar())
  }

/**
 * Five slots rooted at slot 1.
 */
private fun decodeChars5D(
  key: Int,
): CharArray =
  CharArray(size = 5).apply {
    val chars: CharArray =
      this
    // 0x5788 XOR the key's low 16 bits gives slot 1, since toChar drops the rest.
    chars.set(index = 1, value = (0x5788 xor key).toChar())
    chars.set(index = 0, value = (chars[1].toInt() xor 29).toChar())
    chars.set(index = 4, value = (chars[0].toInt() xor 17).toChar())
    chars.set(index = 3, value = (chars[4].toInt() xor 9).toChar())
    // Slot 2 copies slot 0, which is slot 1 XOR 29, so slots 0 and 2 always match.
    chars.set(index = 2, value = (chars[0].toInt() xor 0).toChar())
  }
