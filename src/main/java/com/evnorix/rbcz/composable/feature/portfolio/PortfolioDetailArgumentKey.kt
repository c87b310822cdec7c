package com.evnorix.rbcz.composable.feature.portfolio

/** The argument name under which the portfolio detail route carries the portfolio's id (PortfolioDetailViewModel reads it). */
internal fun portfolioIdKey(): String {
    val cs = CharArray(12)
    cs[9] = (0x3da xor 0x3f7).toChar()
    cs[8] = (cs[9].code xor 0x42).toChar()
    cs[2] = (cs[8].code xor 0x1d).toChar()
    cs[0] = (cs[2].code xor 2).toChar()
    cs[10] = (cs[2].code xor 0x1b).toChar()
    cs[7] = (cs[0].code xor 0x19).toChar()
    cs[6] = (cs[8].code xor 3).toChar()
    cs[1] = (cs[2].code xor 0x1d).toChar()
    cs[4] = (cs[8].code xor 9).toChar()
    cs[3] = (cs[8].code xor 0x1b).toChar()
    cs[5] = (cs[2].code xor 0x1d).toChar()
    cs[11] = (cs[9].code xor 0x49).toChar()
    return String(cs).intern()
}
