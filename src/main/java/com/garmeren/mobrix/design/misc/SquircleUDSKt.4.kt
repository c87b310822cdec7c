package com.garmeren.mobrix.design.misc

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.Localizer

/**
 * Draws an icon inside the shared squircle base and passes every styling, badge, skeleton and
 * click argument on to drawSquircleBase unchanged.
 */
@Composable
public fun SquircleUDS(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    palette: SquirclePalette = SquirclePalette.Solid,
    size: SquircleSize = SquircleSize.Small,
    style: SquircleStyle = SquircleUDSDefaults.squircleStyleSecondary(),
    shape: SquircleShapeType = SquircleUDSDefaults.defaultShapeType(),
    iconDescription: String? = null,
    hasBadge: Boolean = false,
    isBottomBadge: Boolean = false,
    badgeStyle: BadgeStyle = BadgeStyle.Danger,
    testTags: SquircleUDSTestTag = SquircleUDSTestTag(),
    skeleton: Boolean = LocalSkeleton.current.skeleton,
    skeletonContentDescription: Localizer = LocalSkeleton.current.skeletonContentDescription,
    onClick: (() -> Unit)? = null,
) {
    drawSquircleBase(modifier, enabled, palette, size, style, shape, hasBadge, isBottomBadge, badgeStyle, testTags, skeleton, skeletonContentDescription, onClick) {
        // The icon is sized from style.getBadgeOffset(size), so changing that value for one size
        // also resizes the icon. Its test tag is the suffix from testTags, not a fixed string.
        Icon(painterResource(icon), iconDescription, modifier = Modifier.size(style.getBadgeOffset(size).value).testTag(testTags.getTagSuffix()))
    }
}

/**
 * Fills all 83 slots. Only chars[78] comes from the seed, and every other slot is XORed from one
 * already filled, so the steps must run in this order and a wrong seed changes every character.
 * Int.toChar() keeps only the low 16 bits of key xor seed, so seeds that differ only above bit 15
 * give the same result.
 */
private fun decodeChars(seed: Int): CharArray {
    val key = 0x6308
    val length = 83
    val chars = CharArray(length)
    chars[78] = (key.xor(seed)).toChar()
    chars[63] = (0x12.xor(chars[78].code)).toChar()
    chars[65] = (0x59.xor(chars[63].code)).toChar()
    chars[22] = (0x4A.xor(chars[63].code)).toChar()
    chars[31] = (0x05.xor(chars[22].code)).toChar()
    chars[67] = (0x0E.xor(chars[31].code)).toChar()
    chars[10] = (0x1B.xor(chars[67].code)).toChar()
    chars[3] = (0x5C.xor(chars[10].code)).toChar()
    chars[29] = (0x5B.xor(chars[63].code)).toChar()
    chars[26] = (0x5D.xor(chars[29].code)).toChar()
    chars[25] = (0x1A.xor(chars[22].code)).toChar()
    // A zero mask copies a character, so chars[68] always equals chars[10]. The same holds for
    // chars[35] and chars[30], and for chars[20] and chars[57].
    chars[68] = (0x00.xor(chars[10].code)).toChar()
    chars[51] = (0x4F.xor(chars[29].code)).toChar()
    chars[0] = (0x0A.xor(chars[67].code)).toChar()
    chars[30] = (0x0E.xor(chars[31].code)).toChar()
    chars[69] = (0x0A.xor(chars[67].code)).toChar()
    chars[71] = (0x17.xor(chars[68].code)).toChar()
    chars[82] = (0x40.xor(chars[30].code)).toChar()
    chars[2] = (0x15.xor(chars[25].code)).toChar()
    chars[80] = (0x52.xor(chars[69].code)).toChar()
    chars[59] = (0x5D.xor(chars[63].code)).toChar()
    chars[17] = (0x02.xor(chars[0].code)).toChar()
    chars[73] = (0x2D.xor(chars[30].code)).toChar()
    chars[74] = (0x21.xor(chars[68].code)).toChar()
    chars[76] = (0x2F.xor(chars[73].code)).toChar()
    chars[32] = (0x3D.xor(chars[74].code)).toChar()
    chars[7] = (0x09.xor(chars[31].code)).toChar()
    chars[43] = (0x36.xor(chars[73].code)).toChar()
    chars[21] = (0x01.xor(chars[32].code)).toChar()
    chars[81] = (0x0F.xor(chars[51].code)).toChar()
    chars[56] = (0x0B.xor(chars[68].code)).toChar()
    chars[27] = (0x0A.xor(chars[32].code)).toChar()
    chars[12] = (0x06.xor(chars[31].code)).toChar()
    chars[61] = (0x51.xor(chars[21].code)).toChar()
    chars[49] = (0x7D.xor(chars[26].code)).toChar()
    chars[13] = (0x5A.xor(chars[26].code)).toChar()
    chars[28] = (0x54.xor(chars[80].code)).toChar()
    chars[35] = (0x00.xor(chars[30].code)).toChar()
    chars[57] = (0x04.xor(chars[67].code)).toChar()
    chars[38] = (0x1D.xor(chars[81].code)).toChar()
    chars[20] = (0x00.xor(chars[57].code)).toChar()
    chars[58] = (0x1D.xor(chars[43].code)).toChar()
    chars[75] = (0x5B.xor(chars[59].code)).toChar()
    chars[47] = (0x66.xor(chars[81].code)).toChar()
    chars[1] = (0x08.xor(chars[31].code)).toChar()
    chars[15] = (0x53.xor(chars[51].code)).toChar()
    chars[52] = (0x03.xor(chars[22].code)).toChar()
    chars[40] = (0x59.xor(chars[63].code)).toChar()
    chars[6] = (0x1B.xor(chars[10].code)).toChar()
    chars[53] = (0x50.xor(chars[61].code)).toChar()
    chars[16] = (0x1F.xor(chars[40].code)).toChar()
    chars[55] = (0x0F.xor(chars[12].code)).toChar()
    chars[60] = (0x1E.xor(chars[57].code)).toChar()
    chars[46] = (0x54.xor(chars[80].code)).toChar()
    chars[18] = (0x01.xor(chars[20].code)).toChar()
    chars[50] = (0x5C.xor(chars[68].code)).toChar()
    chars[14] = (0x08.xor(chars[17].code)).toChar()
    chars[34] = (0x1E.xor(chars[60].code)).toChar()
    chars[8] = (0x1A.xor(chars[7].code)).toChar()
    chars[36] = (0x26.xor(chars[47].code)).toChar()
    chars[77] = (0x1D.xor(chars[30].code)).toChar()
    chars[9] = (0x0A.xor(chars[15].code)).toChar()
    chars[33] = (0x06.xor(chars[63].code)).toChar()
    chars[41] = (0x07.xor(chars[10].code)).toChar()
    chars[62] = (0x58.xor(chars[25].code)).toChar()
    chars[72] = (0x21.xor(chars[77].code)).toChar()
    chars[11] = (0x1C.xor(chars[68].code)).toChar()
    chars[54] = (0x1D.xor(chars[43].code)).toChar()
    chars[66] = (0x5B.xor(chars[50].code)).toChar()
    chars[44] = (0x0C.xor(chars[15].code)).toChar()
    chars[24] = (0x07.xor(chars[16].code)).toChar()
    chars[39] = (0x22.xor(chars[65].code)).toChar()
    chars[64] = (0x7D.xor(chars[50].code)).toChar()
    chars[48] = (0x31.xor(chars[66].code)).toChar()
    chars[42] = (0x49.xor(chars[62].code)).toChar()
    chars[70] = (0x0D.xor(chars[17].code)).toChar()
    chars[4] = (0x06.xor(chars[77].code)).toChar()
    chars[79] = (0x5C.xor(chars[34].code)).toChar()
    chars[5] = (0x4A.xor(chars[63].code)).toChar()
    chars[23] = (0x13.xor(chars[12].code)).toChar()
    chars[19] = (0x5D.xor(chars[29].code)).toChar()
    chars[45] = (0x42.xor(chars[3].code)).toChar()
    chars[37] = (0x17.xor(chars[13].code)).toChar()
    return chars
}
