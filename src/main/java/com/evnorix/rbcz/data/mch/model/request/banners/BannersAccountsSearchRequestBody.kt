package com.evnorix.rbcz.data.mch.model.request.banners

/** Часть с фильтрами для поиска счетов */
class BannersAccountsSearchRequestBody: BannersSearchRequestBody() {
    // Значение по умолчанию собирается из массива символов
    var levelOfDetail: String = run {
        val cs = CharArray(5)
        // Each later character is XORed from cs[4], so changing this line changes every character
        // of the default.
        cs[4] = (0xffffce6e.toInt() xor 0xffffce2d.toInt()).toChar()
        cs[2] = (cs[4].code xor 0x10).toChar()
        cs[0] = (cs[4].code xor 1).toChar()
        cs[3] = (cs[4].code xor 0xa).toChar()
        cs[1] = (cs[4].code xor 2).toChar()
        String(cs).intern()
    }
    var advancedFilter: Boolean = false
    // Значение по умолчанию собирается из массива символов
    var currencyId: String = run {
        val cs = CharArray(3)
        // As above: cs[1] and cs[0] derive from cs[2], so edit all three together.
        cs[2] = (0xffffe743.toInt() xor 0xffffe708.toInt()).toChar()
        cs[1] = (cs[2].code xor 0x11).toChar()
        cs[0] = (cs[2].code xor 8).toChar()
        String(cs).intern()
    }
}
