/*
 * Shows a drawable resource as a padded image and builds an 83-character array from an integer key
 * through a chain of XOR steps. The composable loads the resource into a painter and adds the
 * padding inside whatever modifier the caller passes. The builder derives one character from the
 * key and every other character from a character set earlier in the same function.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Draws the drawable at imageRes, scaled to fill the width by default. A null contentDescription
 * leaves the image without an accessibility label, so screen readers treat it as decorative.
 */
@Composable
fun RbIllustration(modifier: Modifier = Modifier, @DrawableRes imageRes: Int,
    paddingValues: PaddingValues = PaddingValues(vertical = UnifiedDesignSystemTheme.spaces.illustrationPadding),
    contentDescription: String? = null, contentScale: ContentScale = ContentScale.FillWidth
) { Image(painter=painterResource(imageRes), contentDescription = contentDescription,
    modifier = modifier.padding(paddingValues), contentScale = contentScale) }



/** Builds the obfuscated characters of the composition trace name from the given key. */
private fun decodeChars(key: Int): CharArray {
    // Each of the 83 slots, 0 through 82, is assigned exactly once below, so no slot is left at
    // its default value.
    val chars = CharArray(83)
    // Only this slot reads the key, and the others all descend from it. Because toChar keeps only
    // the low 16 bits, two keys that differ only above bit 15 give identical output.
    chars[61] = 0x90B.xor(key).toChar()
    // Every later line XORs a constant with a slot assigned on an earlier line. The order must
    // stay as written, because moving a line above the one that fills its source would read an
    // unset char. XOR with a fixed constant is reversible, so any change to the key's low 16 bits
    // changes every slot.
    chars[15] = 0x52.xor(chars[61].code).toChar()
    chars[12] = 8.xor(chars[15].code).toChar()
    chars[2] = 0x1F.xor(chars[12].code).toChar()
    chars[38] = 0x1D.xor(chars[2].code).toChar()
    chars[29] = 0x15.xor(chars[15].code).toChar()
    chars[60] = 0x4F.xor(chars[29].code).toChar()
    chars[58] = 0x15.xor(chars[15].code).toChar()
    chars[31] = 0x17.xor(chars[15].code).toChar()
    chars[82] = 9.xor(chars[60].code).toChar()
    chars[78] = 0x5C.xor(chars[61].code).toChar()
    chars[39] = 2.xor(chars[31].code).toChar()
    chars[34] = 0x43.xor(chars[2].code).toChar()
    // XOR with 0 copies the value unchanged, so slot 32 ends up equal to slot 39. Slots 56 and 76
    // are copies in the same way.
    chars[32] = 0.xor(chars[39].code).toChar()
    chars[35] = 0xC.xor(chars[58].code).toChar()
    chars[40] = 0x40.xor(chars[34].code).toChar()
    chars[52] = 0x1C.xor(chars[29].code).toChar()
    chars[65] = 0x4C.xor(chars[60].code).toChar()
    chars[6] = 0x4E.xor(chars[60].code).toChar()
    chars[72] = 0x18.xor(chars[65].code).toChar()
    chars[51] = 0x1A.xor(chars[32].code).toChar()
    chars[28] = 0xC.xor(chars[29].code).toChar()
    chars[26] = 0xB.xor(chars[6].code).toChar()
    chars[81] = 0x19.xor(chars[60].code).toChar()
    chars[7] = 0x17.xor(chars[28].code).toChar()
    chars[48] = 0x26.xor(chars[29].code).toChar()
    chars[49] = 0x19.xor(chars[51].code).toChar()
    chars[68] = 0x5A.xor(chars[82].code).toChar()
    chars[71] = 0x58.xor(chars[81].code).toChar()
    chars[33] = 0xD.xor(chars[28].code).toChar()
    chars[14] = 0x17.xor(chars[72].code).toChar()
    chars[23] = 2.xor(chars[35].code).toChar()
    chars[50] = 0x1C.xor(chars[38].code).toChar()
    chars[56] = 0.xor(chars[7].code).toChar()
    chars[41] = 0xA.xor(chars[58].code).toChar()
    chars[22] = 0x1E.xor(chars[31].code).toChar()
    chars[69] = 0x18.xor(chars[50].code).toChar()
    chars[0] = 0xE.xor(chars[2].code).toChar()
    chars[55] = 0x15.xor(chars[69].code).toChar()
    chars[30] = 0x1E.xor(chars[68].code).toChar()
    chars[62] = 0x37.xor(chars[41].code).toChar()
    chars[19] = 0x18.xor(chars[51].code).toChar()
    chars[45] = 0x42.xor(chars[50].code).toChar()
    chars[44] = 0x1F.xor(chars[50].code).toChar()
    chars[74] = 0x56.xor(chars[81].code).toChar()
    chars[53] = 0x17.xor(chars[35].code).toChar()
    chars[80] = 0x5C.xor(chars[30].code).toChar()
    chars[13] = 0x16.xor(chars[78].code).toChar()
    chars[46] = 0x31.xor(chars[28].code).toChar()
    chars[64] = 0x3C.xor(chars[51].code).toChar()
    chars[16] = 7.xor(chars[82].code).toChar()
    chars[17] = 6.xor(chars[41].code).toChar()
    chars[3] = 0x5A.xor(chars[56].code).toChar()
    chars[67] = 0x18.xor(chars[30].code).toChar()
    chars[63] = 0x2B.xor(chars[64].code).toChar()
    chars[27] = 0x4D.xor(chars[0].code).toChar()
    chars[76] = 0.xor(chars[34].code).toChar()
    chars[9] = 4.xor(chars[38].code).toChar()
    chars[18] = 1.xor(chars[40].code).toChar()
    chars[11] = 0x4D.xor(chars[14].code).toChar()
    chars[77] = 8.xor(chars[14].code).toChar()
    chars[20] = 0x1D.xor(chars[31].code).toChar()
    chars[43] = 7.xor(chars[44].code).toChar()
    chars[79] = 0x54.xor(chars[6].code).toChar()
    chars[70] = 0x1D.xor(chars[58].code).toChar()
    chars[37] = 0x19.xor(chars[78].code).toChar()
    chars[57] = 4.xor(chars[31].code).toChar()
    chars[4] = 0x19.xor(chars[35].code).toChar()
    chars[25] = 3.xor(chars[39].code).toChar()
    chars[66] = 0xD.xor(chars[71].code).toChar()
    chars[73] = 0xA.xor(chars[17].code).toChar()
    chars[1] = 0x46.xor(chars[82].code).toChar()
    chars[54] = 0x1F.xor(chars[30].code).toChar()
    chars[75] = 0xF.xor(chars[71].code).toChar()
    chars[36] = 0x26.xor(chars[48].code).toChar()
    chars[42] = 2.xor(chars[49].code).toChar()
    chars[5] = 0x4B.xor(chars[3].code).toChar()
    chars[21] = 0x1F.xor(chars[20].code).toChar()
    chars[24] = 0x12.xor(chars[38].code).toChar()
    chars[8] = 0xB.xor(chars[13].code).toChar()
    chars[59] = 2.xor(chars[66].code).toChar()
    chars[10] = 0x1A.xor(chars[28].code).toChar()
    chars[47] = 0x30.xor(chars[62].code).toChar()
    // Returns the array itself rather than a String, so callers must convert it themselves.
    return chars
}
