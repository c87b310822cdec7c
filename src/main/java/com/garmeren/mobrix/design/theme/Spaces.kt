/*
 * Supplies the design system's spacing scale to Compose content and renders a preview that draws a
 * series of spacing tokens as labelled filled squares. ProvideUnifiedDesignSystemSpaces keeps one
 * remembered spaces object, refreshes it from each new argument, and exposes it through a static
 * composition local that otherwise falls back to a default-built instance. SpacesPreview reads the
 * spaces from UnifiedDesignSystemTheme, builds each label at run time from character arithmetic,
 * and passes label and size to PreviewSpace. PreviewSpace appends the token's numeric value to the
 * label and draws a square of that size.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The factory runs only when the local is read with no provider above it, giving a
 * UnifiedDesignSystemSpaces built with its default constructor. Being a static local, a change of
 * the provided value recomposes the whole provided content rather than only the readers.
 */
val LocalUnifiedDesignSystemSpaces = staticCompositionLocalOf { UnifiedDesignSystemSpaces() }

/**
 * Shows one token as a text line followed by a square whose side equals the token, then a fixed
 * gap. The text is the label, a separator, the Dp's raw Float value and a suffix, so 4.dp
 * contributes "4.0" to the middle of the line.
 */
@Composable
private fun PreviewSpace(text: String, space: Dp) {
    // The separator comes from decodeChars2, so it is always two characters long. Its seed is
    // folded from constants here, and intern() returns the pooled instance of the resulting
    // string.
    val separator = decodeChars2((0x12b84a6b xor 0x608a6773) - 21).concatToString().intern()
    // The suffix comes from decodeChars1 and is one character long. 0xfbd37359 is too large for
    // Int, so it is a Long literal, and toInt() wraps it to a negative Int before the XOR.
    val suffix = decodeChars1((89 - 1353431875) xor 0xfbd37359.toInt()).concatToString().intern()
    // Colours and typography are read from the current theme, so the preview follows whatever
    // UnifiedDesignSystemTheme provides above it.
    Text(
        text = text + separator + space.value + suffix,
        color = UnifiedDesignSystemTheme.colors.labelColor,
        style = UnifiedDesignSystemTheme.typography.label
    )
    // Giving height and width the same token makes a square, so the drawn size can be compared
    // with the label's number. The background fill is what makes an otherwise empty Box visible.
    Box(modifier = Modifier
            .height(space)
            .width(space)
            .background(UnifiedDesignSystemTheme.colors.fillColor))
    // The 8.dp gap is a fixed literal, not one of the tokens, so it stays the same however the
    // scale is configured.
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Provides a [UnifiedDesignSystemSpaces] to a Composable content through [LocalUnifiedDesignSystemSpaces].
 * The remembered instance is updated with the values of [spaces] on every composition.
 *
 * @param spaces Instance of the [UnifiedDesignSystemSpaces] to be provided.
 * @param content Composable content where these spaces are going to be provided.
 */
@Composable
fun ProvideUnifiedDesignSystemSpaces(
    spaces: UnifiedDesignSystemSpaces,
    content: @Composable () -> Unit
) {

    // remember keeps the instance from the first composition. On that first pass it is the very
    // argument, and later arguments are never stored, only copied from.
    val rspaces = remember {
        spaces
    }
    // Runs on every composition. On the first pass rspaces and spaces are the same object, so the
    // copy goes from the instance into itself. On later passes a new argument's values are written
    // into the remembered instance.
    rspaces.copyFrom(spaces)

    // The object provided here stays the same instance across recompositions. Because the static
    // local's value never changes identity after the first composition, the provider does not
    // invalidate all of its content each time.
    CompositionLocalProvider(
        LocalUnifiedDesignSystemSpaces provides rspaces,
        content = content
    )

}

/**
 * Shown only in IDE previews. It is internal, so other modules cannot call it.
 */
@Preview
@Composable
internal fun SpacesPreview() {
    // Taken once per composition and reused for the padding and for every token passed below.
    val spaces = UnifiedDesignSystemTheme.spaces
    // Padding uses space6 from the same scale being previewed, so changing that token also moves
    // all entries.
    Column(
        modifier = Modifier
            .padding(spaces.space6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val space1Title = CharArray(11)
        // 0xffffca2a exceeds Int range, so it is a Long that toInt() wraps to a negative Int. Both
        // operands share their upper bits, so the XOR clears them and leaves a value whose low 16
        // bits become the Char.
        space1Title[6] = (0xffffca2a.toInt() xor 0xffffca4d.toInt()).toChar()
        space1Title[10] = (space1Title[6].code xor 0x52).toChar()
        space1Title[1] = (space1Title[6].code xor 6).toChar()
        space1Title[0] = (space1Title[6].code xor 0x17).toChar()
        space1Title[3] = (space1Title[6].code xor 3).toChar()
        space1Title[7] = (space1Title[1].code xor 0x3e).toChar()
        space1Title[4] = (space1Title[0].code xor 0x19).toChar()
        space1Title[8] = (space1Title[1].code xor 0x51).toChar()
        space1Title[5] = (space1Title[8].code xor 0x5e).toChar()
        // XOR with 0 copies the character, so slots 9 and 7 always hold the same character.
        space1Title[9] = (space1Title[7].code xor 0).toChar()
        space1Title[2] = (space1Title[0].code xor 0x14).toChar()
        // concatToString() turns all eleven slots into a String, and intern() returns the pooled
        // copy of equal text.
        PreviewSpace(text = space1Title.concatToString().intern(), space = spaces.space1)

        // Same scheme with twelve slots, seeded at index 1, for the space2 entry.
        val space2Title = CharArray(12)
        space2Title[1] = (0xffffa49b.toInt() xor 0xffffa4fa.toInt()).toChar()
        space2Title[10] = (space2Title[1].code xor 0x56).toChar()
        space2Title[6] = (space2Title[1].code xor 6).toChar()
        space2Title[2] = (space2Title[1].code xor 5).toChar()
        space2Title[7] = (space2Title[6].code xor 0x38).toChar()
        space2Title[11] = (space2Title[7].code xor 0x6a).toChar()
        space2Title[0] = (space2Title[7].code xor 0x2f).toChar()
        space2Title[3] = (space2Title[10].code xor 0x53).toChar()
        space2Title[5] = (space2Title[3].code xor 0xa).toChar()
        space2Title[4] = (space2Title[11].code xor 0x5c).toChar()
        space2Title[9] = (space2Title[2].code xor 0x3b).toChar()
        space2Title[8] = (space2Title[6].code xor 0x57).toChar()
        PreviewSpace(text = space2Title.concatToString().intern(), space = spaces.space2)

        val space3Title = CharArray(11)
        space3Title[1] = (0xffffd0a0.toInt() xor 0xffffd0c1.toInt()).toChar()
        space3Title[2] = (space3Title[1].code xor 5).toChar()
        space3Title[8] = (space3Title[1].code xor 0x50).toChar()
        space3Title[9] = (space3Title[1].code xor 0x3e).toChar()
        space3Title[10] = (space3Title[2].code xor 0x54).toChar()
        space3Title[0] = (space3Title[2].code xor 0x14).toChar()
        space3Title[5] = (space3Title[8].code xor 0x5f).toChar()
        space3Title[6] = (space3Title[10].code xor 0x57).toChar()
        space3Title[3] = (space3Title[2].code xor 0).toChar()
        space3Title[7] = (space3Title[0].code xor 0x2f).toChar()
        space3Title[4] = (space3Title[10].code xor 0x59).toChar()
        PreviewSpace(text = space3Title.concatToString().intern(), space = spaces.space3)

        // Twelve slots, seeded at index 8 from a plain Int XOR with no toInt() wrap. Slot 7
        // repeats slot 9.
        val space4Title = CharArray(12)
        space4Title[8] = (0x30ea xor 0x30db).toChar()
        space4Title[5] = (space4Title[8].code xor 0x5f).toChar()
        space4Title[0] = (space4Title[5].code xor 0x1e).toChar()
        space4Title[1] = (space4Title[0].code xor 0x11).toChar()
        space4Title[3] = (space4Title[1].code xor 5).toChar()
        space4Title[9] = (space4Title[1].code xor 0x3e).toChar()
        space4Title[7] = (space4Title[9].code xor 0).toChar()
        space4Title[6] = (space4Title[5].code xor 9).toChar()
        space4Title[4] = (space4Title[7].code xor 0x36).toChar()
        space4Title[10] = (space4Title[1].code xor 0x53).toChar()
        space4Title[11] = (space4Title[4].code xor 0x5c).toChar()
        space4Title[2] = (space4Title[5].code xor 0xa).toChar()
        PreviewSpace(text = space4Title.concatToString().intern(), space = spaces.space4)

        // Eleven slots, seeded at index 0. Slot 7 ends up equal to slot 9 through the XOR with 0.
        val space5Title = CharArray(11)
        space5Title[0] = (0xc6e xor 0xc1e).toChar()
        space5Title[3] = (space5Title[0].code xor 0x14).toChar()
        space5Title[5] = (space5Title[3].code xor 0xa).toChar()
        space5Title[10] = (space5Title[0].code xor 0x45).toChar()
        space5Title[4] = (space5Title[0].code xor 0x19).toChar()
        space5Title[1] = (space5Title[0].code xor 0x11).toChar()
        space5Title[8] = (space5Title[4].code xor 0x58).toChar()
        space5Title[9] = (space5Title[4].code xor 0x36).toChar()
        space5Title[6] = (space5Title[1].code xor 6).toChar()
        space5Title[2] = (space5Title[1].code xor 5).toChar()
        space5Title[7] = (space5Title[9].code xor 0).toChar()
        PreviewSpace(text = space5Title.concatToString().intern(), space = spaces.space5)

        // Eleven slots, seeded at index 7. Slots 3 and 2 are both slot 4 XOR 0xd, so they hold the
        // same character.
        val space6Title = CharArray(11)
        space6Title[7] = (0xffffca4f.toInt() xor 0xffffca10.toInt()).toChar()
        space6Title[0] = (space6Title[7].code xor 0x2f).toChar()
        space6Title[10] = (space6Title[7].code xor 0x6f).toChar()
        space6Title[6] = (space6Title[7].code xor 0x38).toChar()
        space6Title[4] = (space6Title[6].code xor 0xe).toChar()
        space6Title[3] = (space6Title[4].code xor 0xd).toChar()
        space6Title[8] = (space6Title[7].code xor 0x6d).toChar()
        space6Title[9] = (space6Title[6].code xor 0x38).toChar()
        space6Title[2] = (space6Title[4].code xor 0xd).toChar()
        space6Title[5] = (space6Title[7].code xor 0x31).toChar()
        space6Title[1] = (space6Title[4].code xor 8).toChar()
        PreviewSpace(text = space6Title.concatToString().intern(), space = spaces.space6)

        // Eleven slots, seeded at index 0. Slots 9 and 7 are both slot 3 XOR 0x3b, so they match.
        val space7Title = CharArray(11)
        space7Title[0] = (0xffff83be.toInt() xor 0xffff83ce.toInt()).toChar()
        space7Title[8] = (space7Title[0].code xor 0x42).toChar()
        space7Title[3] = (space7Title[8].code xor 0x56).toChar()
        space7Title[9] = (space7Title[3].code xor 0x3b).toChar()
        space7Title[7] = (space7Title[3].code xor 0x3b).toChar()
        space7Title[1] = (space7Title[7].code xor 0x3e).toChar()
        space7Title[10] = (space7Title[0].code xor 0x45).toChar()
        space7Title[2] = (space7Title[0].code xor 0x14).toChar()
        space7Title[6] = (space7Title[0].code xor 0x17).toChar()
        space7Title[5] = (space7Title[9].code xor 0x31).toChar()
        space7Title[4] = (space7Title[5].code xor 7).toChar()
        PreviewSpace(text = space7Title.concatToString().intern(), space = spaces.space7)

        // From here on the labels are nine or ten slots long, but the seeding and chaining are the
        // same as above.
        val space8Title = CharArray(9)
        space8Title[8] = (0x7177 xor 0x7144).toChar()
        space8Title[7] = (space8Title[8].code xor 0x6c).toChar()
        space8Title[1] = (space8Title[8].code xor 0x52).toChar()
        space8Title[3] = (space8Title[1].code xor 5).toChar()
        space8Title[2] = (space8Title[7].code xor 0x3b).toChar()
        space8Title[0] = (space8Title[2].code xor 0x14).toChar()
        space8Title[4] = (space8Title[2].code xor 0xd).toChar()
        space8Title[6] = (space8Title[1].code xor 6).toChar()
        space8Title[5] = (space8Title[1].code xor 0xf).toChar()
        PreviewSpace(text = space8Title.concatToString().intern(), space = spaces.space8)

        // Nine slots, seeded at index 4, for the space10 entry.
        val space10Title = CharArray(9)
        space10Title[4] = (0xffffe2b7.toInt() xor 0xffffe2de.toInt()).toChar()
        space10Title[1] = (space10Title[4].code xor 8).toChar()
        space10Title[0] = (space10Title[4].code xor 0x19).toChar()
        space10Title[3] = (space10Title[0].code xor 0x14).toChar()
        space10Title[8] = (space10Title[1].code xor 0x55).toChar()
        space10Title[6] = (space10Title[4].code xor 0xe).toChar()
        space10Title[5] = (space10Title[4].code xor 7).toChar()
        space10Title[7] = (space10Title[0].code xor 0x2f).toChar()
        space10Title[2] = (space10Title[1].code xor 5).toChar()
        PreviewSpace(text = space10Title.concatToString().intern(), space = spaces.space10)

        // Nine slots, seeded at index 3. Slot 2 copies slot 3 via the XOR with 0.
        val space12Title = CharArray(9)
        space12Title[3] = (0xfffff2f6.toInt() xor 0xfffff292.toInt()).toChar()
        space12Title[2] = (space12Title[3].code xor 0).toChar()
        space12Title[8] = (space12Title[3].code xor 0x51).toChar()
        space12Title[6] = (space12Title[8].code xor 0x52).toChar()
        space12Title[0] = (space12Title[2].code xor 0x14).toChar()
        space12Title[1] = (space12Title[3].code xor 5).toChar()
        space12Title[7] = (space12Title[8].code xor 0x6a).toChar()
        space12Title[4] = (space12Title[0].code xor 0x19).toChar()
        space12Title[5] = (space12Title[8].code xor 0x5b).toChar()
        PreviewSpace(text = space12Title.concatToString().intern(), space = spaces.space12)

        // Nine slots, seeded at index 6, for the space14 entry.
        val space14Title = CharArray(9)
        space14Title[6] = (0xffffe188.toInt() xor 0xffffe1ef.toInt()).toChar()
        space14Title[4] = (space14Title[6].code xor 0xe).toChar()
        space14Title[5] = (space14Title[6].code xor 9).toChar()
        space14Title[3] = (space14Title[6].code xor 3).toChar()
        space14Title[0] = (space14Title[3].code xor 0x14).toChar()
        space14Title[2] = (space14Title[4].code xor 0xd).toChar()
        space14Title[8] = (space14Title[4].code xor 0x5f).toChar()
        space14Title[7] = (space14Title[3].code xor 0x3b).toChar()
        space14Title[1] = (space14Title[6].code xor 6).toChar()
        PreviewSpace(text = space14Title.concatToString().intern(), space = spaces.space14)

        // Nine slots, seeded at index 7 from a wrapped negative pair, for the space16 entry.
        val space16Title = CharArray(9)
        space16Title[7] = (0xffffee8b.toInt() xor 0xffffeed4.toInt()).toChar()
        space16Title[5] = (space16Title[7].code xor 0x31).toChar()
        space16Title[3] = (space16Title[7].code xor 0x3b).toChar()
        space16Title[8] = (space16Title[3].code xor 0x53).toChar()
        space16Title[4] = (space16Title[5].code xor 7).toChar()
        space16Title[6] = (space16Title[7].code xor 0x38).toChar()
        space16Title[1] = (space16Title[7].code xor 0x3e).toChar()
        space16Title[2] = (space16Title[6].code xor 3).toChar()
        space16Title[0] = (space16Title[5].code xor 0x1e).toChar()
        PreviewSpace(text = space16Title.concatToString().intern(), space = spaces.space16)

        // Nine slots, seeded at index 7 from a plain Int XOR.
        val space18Title = CharArray(9)
        space18Title[7] = (0x5ab4 xor 0x5aeb).toChar()
        space18Title[3] = (space18Title[7].code xor 0x3b).toChar()
        space18Title[8] = (space18Title[7].code xor 0x67).toChar()
        space18Title[1] = (space18Title[8].code xor 0x59).toChar()
        space18Title[2] = (space18Title[1].code xor 5).toChar()
        space18Title[4] = (space18Title[7].code xor 0x36).toChar()
        space18Title[0] = (space18Title[8].code xor 0x48).toChar()
        space18Title[5] = (space18Title[2].code xor 0xa).toChar()
        space18Title[6] = (space18Title[0].code xor 0x17).toChar()
        PreviewSpace(text = space18Title.concatToString().intern(), space = spaces.space18)

        // Nine slots, seeded at index 6, for the space20 entry.
        val space20Title = CharArray(9)
        space20Title[6] = (0xffff900c.toInt() xor 0xffff906b.toInt()).toChar()
        space20Title[8] = (space20Title[6].code xor 0x5e).toChar()
        space20Title[1] = (space20Title[6].code xor 6).toChar()
        space20Title[4] = (space20Title[6].code xor 0xe).toChar()
        space20Title[7] = (space20Title[4].code xor 0x36).toChar()
        space20Title[5] = (space20Title[1].code xor 0xf).toChar()
        space20Title[2] = (space20Title[7].code xor 0x3b).toChar()
        space20Title[0] = (space20Title[1].code xor 0x11).toChar()
        space20Title[3] = (space20Title[6].code xor 3).toChar()
        PreviewSpace(text = space20Title.concatToString().intern(), space = spaces.space20)

        // Ten slots, seeded at index 1. Slots 2 and 3 are both slot 8 XOR 0x55, so they match.
        // This is the last entry in the column.
        val space22Title = CharArray(10)
        space22Title[1] = (0x6643 xor 0x6622).toChar()
        space22Title[0] = (space22Title[1].code xor 0x11).toChar()
        space22Title[8] = (space22Title[1].code xor 0x50).toChar()
        space22Title[2] = (space22Title[8].code xor 0x55).toChar()
        space22Title[6] = (space22Title[8].code xor 0x56).toChar()
        space22Title[3] = (space22Title[8].code xor 0x55).toChar()
        space22Title[7] = (space22Title[1].code xor 0x3e).toChar()
        space22Title[5] = (space22Title[8].code xor 0x5f).toChar()
        space22Title[4] = (space22Title[7].code xor 0x36).toChar()
        space22Title[9] = (space22Title[0].code xor 0x40).toChar()
        PreviewSpace(text = space22Title.concatToString().intern(), space = spaces.space22)

    }
}

// Builds a one-character array from the given seed.
private fun decodeChars1(seed: Int) = charArrayOf((0x3666 xor seed).toChar())

// Builds a two-character array from the given seed.
private fun decodeChars2(seed: Int) = CharArray(2).apply {
    // toChar() keeps only the low 16 bits of the XOR, so any higher bits of the seed have no
    // effect.
    this[0] = (0x2d23 xor seed).toChar()
    // The second character is the first with bit 3 flipped, so the pair always differs in exactly
    // that bit.
    this[1] = (this[0].code xor 8).toChar()
}
