package com.evnorix.rbcz.composable.feature.rbclub

/*
 * The argument names of the club's offer detail route: the keys under which RbClubOfferDetailViewModel reads its
 * arguments from its SavedStateHandle, and which NavigationScreen.RbClubOfferDetail puts into its route.
 */

/** The argument name of the offer's type (a name of RbClubOfferType). */
internal fun offerTypeKey(): String {
    val cs = CharArray(10)
    cs[0] = (0x1d5f xor 0x1d30).toChar()
    cs[3] = (cs[0].code xor 0xa).toChar()
    cs[2] = (cs[0].code xor 9).toChar()
    cs[1] = (cs[3].code xor 3).toChar()
    cs[8] = (cs[1].code xor 0x16).toChar()
    cs[6] = (cs[8].code xor 4).toChar()
    cs[5] = (cs[8].code xor 0x5d).toChar()
    cs[4] = (cs[2].code xor 0x14).toChar()
    cs[7] = (cs[4].code xor 0xb).toChar()
    cs[9] = (cs[7].code xor 0x1c).toChar()
    return String(cs)
}

/** The argument name of the offer's id (the partner id). */
internal fun offerIdKey(): String {
    val cs = CharArray(10)
    cs[1] = (0x48d1 xor 0x48b0).toChar()
    cs[8] = (cs[1].code xor 8).toChar()
    cs[3] = (cs[1].code xor 0x15).toChar()
    cs[0] = (cs[1].code xor 0x11).toChar()
    cs[4] = (cs[3].code xor 0x1a).toChar()
    cs[9] = (cs[8].code xor 0xd).toChar()
    cs[6] = (cs[8].code xor 0x1b).toChar()
    cs[2] = (cs[0].code xor 2).toChar()
    cs[5] = (cs[4].code xor 0xb).toChar()
    cs[7] = (cs[0].code xor 0x5d).toChar()
    return String(cs)
}

/** The argument name of the coupon's code, when one is known. */
internal fun couponCodeKey(): String {
    val cs = CharArray(9)
    cs[5] = (0xffff9ea6 xor 0xffff9ec8).toInt().toChar()
    cs[0] = (cs[5].code xor 0xd).toChar()
    cs[1] = (cs[0].code xor 0xc).toChar()
    cs[3] = (cs[5].code xor 0x1e).toChar()
    cs[2] = (cs[5].code xor 0x1b).toChar()
    cs[8] = (cs[5].code xor 0xa).toChar()
    cs[6] = (cs[2].code xor 0x58).toChar()
    cs[4] = (cs[6].code xor 0x42).toChar()
    cs[7] = (cs[2].code xor 0x1c).toChar()
    return String(cs)
}
