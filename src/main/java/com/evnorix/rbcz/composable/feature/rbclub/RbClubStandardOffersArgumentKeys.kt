package com.evnorix.rbcz.composable.feature.rbclub

/*
 * The argument names of the club's standard offers route: the keys under which RbClubStandardOffersViewModel reads
 * its arguments from its SavedStateHandle, and which NavigationScreen.RbClubStandardOffers puts into its route.
 */

/** The argument name of the category's code. */
internal fun standardOffersCodeKey(): String {
    val cs = CharArray(17)
    cs[15] = (0xfffffc7a xor 0xfffffc13).toInt().toChar()
    cs[12] = (cs[15].code xor 0x1b).toChar()
    cs[0] = (cs[12].code xor 0x1d).toChar()
    cs[7] = (cs[12].code xor 0x13).toChar()
    cs[10] = (cs[12].code xor 0x15).toChar()
    cs[5] = (cs[15].code xor 0x44).toChar()
    cs[2] = (cs[0].code xor 9).toChar()
    cs[16] = (cs[0].code xor 0xb).toChar()
    cs[13] = (cs[12].code xor 0xb).toChar()
    cs[6] = (cs[12].code xor 0x11).toChar()
    cs[1] = (cs[0].code xor 9).toChar()
    cs[11] = (cs[10].code xor 8).toChar()
    cs[14] = (cs[13].code xor 0x54).toChar()
    cs[4] = (cs[6].code xor 0x11).toChar()
    cs[9] = (cs[12].code xor 0x17).toChar()
    cs[3] = (cs[16].code xor 1).toChar()
    cs[8] = (cs[4].code xor 6).toChar()
    return String(cs)
}

/** The argument name of the category's name, the screen's title. */
internal fun standardOffersNameKey(): String {
    val cs = CharArray(19)
    cs[13] = (0x35dc xor 0x35a5).toChar()
    cs[2] = (cs[13].code xor 0x1f).toChar()
    cs[14] = (cs[13].code xor 0x54).toChar()
    cs[16] = (cs[14].code xor 0x4c).toChar()
    cs[3] = (cs[13].code xor 0x1c).toChar()
    cs[17] = (cs[3].code xor 8).toChar()
    cs[7] = (cs[2].code xor 7).toChar()
    cs[1] = (cs[2].code xor 0).toChar()
    cs[4] = (cs[2].code xor 0x14).toChar()
    cs[8] = (cs[14].code xor 0x59).toChar()
    cs[0] = (cs[13].code xor 0x16).toChar()
    cs[6] = (cs[16].code xor 2).toChar()
    cs[5] = (cs[14].code xor 0).toChar()
    cs[18] = (cs[6].code xor 6).toChar()
    cs[15] = (cs[6].code xor 0xd).toChar()
    cs[12] = (cs[13].code xor 0xb).toChar()
    cs[9] = (cs[8].code xor 0x11).toChar()
    cs[11] = (cs[9].code xor 0xa).toChar()
    cs[10] = (cs[16].code xor 6).toChar()
    return String(cs)
}
