/*
 * Holds the data for one banner (the banner response, a deep link, a title, a URL and an item) as
 * a value type whose properties may all be null, and renders it as text. Its toString builds five
 * field labels and a closing character on every call, each from its own char array, then joins
 * every label with the matching property in declaration order.
 */
package com.evnorix.rbcz.composable.feature.banners

import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.IDeepLink
import com.evnorix.rbcz.data.mch.model.response.banners.Banner

/**
 * Every property defaults to null, so any subset may be passed. The generated equals, hashCode and
 * copy cover all five properties, while toString below is replaced.
 */
data class BannerContent(
    val banner: Banner? = null,
    val deepLink: IDeepLink? = null,
    val title: String? = null,
    val url: String? = null,
    val item: BannerItem? = null
) {
    // The field labels are assembled at runtime from obfuscated character arithmetic.
    override fun toString(): String {
        // Each label is filled in an order where every slot after the first is XORed from a slot
        // already set. Moving a line above the one it reads would read the char default of zero
        // and change the label.
        val bannerChars = CharArray(21)
        // The seed comes from two Int constants whose high bits are equal, so the XOR cancels
        // them, and toChar keeps only the low 16 bits in any case.
        bannerChars[14] = (0xffff90e4.toInt() xor 0xffff9086.toInt()).toChar()
        bannerChars[5] = (bannerChars[14].code xor 0x10).toChar()
        bannerChars[0] = (bannerChars[5].code xor 0x30).toChar()
        bannerChars[3] = (bannerChars[5].code xor 0x1c).toChar()
        bannerChars[1] = (bannerChars[3].code xor 0xf).toChar()
        // XOR with 0 copies a slot, so positions 16 and 3 always hold the same character.
        bannerChars[16] = (bannerChars[3].code xor 0).toChar()
        bannerChars[6] = (bannerChars[0].code xor 1).toChar()
        bannerChars[20] = (bannerChars[1].code xor 0x5c).toChar()
        bannerChars[17] = (bannerChars[16].code xor 0).toChar()
        bannerChars[8] = (bannerChars[5].code xor 0x1c).toChar()
        bannerChars[9] = (bannerChars[0].code xor 0x36).toChar()
        bannerChars[13] = (bannerChars[14].code xor 0x4a).toChar()
        bannerChars[11] = (bannerChars[13].code xor 0x46).toChar()
        bannerChars[18] = (bannerChars[14].code xor 7).toChar()
        bannerChars[12] = (bannerChars[0].code xor 0x36).toChar()
        bannerChars[2] = (bannerChars[13].code xor 0x46).toChar()
        bannerChars[15] = (bannerChars[9].code xor 0x15).toChar()
        bannerChars[7] = (bannerChars[15].code xor 0xe).toChar()
        bannerChars[10] = (bannerChars[17].code xor 0xb).toChar()
        bannerChars[4] = (bannerChars[10].code xor 0).toChar()
        bannerChars[19] = (bannerChars[5].code xor 0).toChar()
        // intern returns the pooled instance for equal text, but the array is still rebuilt on
        // every toString call.
        val bannerLabel = String(bannerChars).intern()

        // The second label uses the same scheme and is eleven characters long.
        val deepLinkChars = CharArray(11)
        deepLinkChars[4] = (0xfffffb55.toInt() xor 0xfffffb30.toInt()).toChar()
        deepLinkChars[3] = (deepLinkChars[4].code xor 0).toChar()
        deepLinkChars[10] = (deepLinkChars[4].code xor 0x58).toChar()
        deepLinkChars[1] = (deepLinkChars[3].code xor 0x45).toChar()
        deepLinkChars[0] = (deepLinkChars[1].code xor 0xc).toChar()
        deepLinkChars[2] = (deepLinkChars[4].code xor 1).toChar()
        deepLinkChars[7] = (deepLinkChars[1].code xor 0x49).toChar()
        deepLinkChars[5] = (deepLinkChars[2].code xor 0x14).toChar()
        deepLinkChars[8] = (deepLinkChars[1].code xor 0x4e).toChar()
        deepLinkChars[6] = (deepLinkChars[3].code xor 0x29).toChar()
        deepLinkChars[9] = (deepLinkChars[1].code xor 0x4b).toChar()
        val deepLinkLabel = String(deepLinkChars).intern()

        // The third label has fourteen characters, and its seed uses small positive constants, so
        // no sign bits need cancelling.
        val titleChars = CharArray(14)
        titleChars[2] = (0x605a xor 0x602a).toChar()
        titleChars[7] = (titleChars[2].code xor 0x18).toChar()
        titleChars[11] = (titleChars[2].code xor 0x15).toChar()
        titleChars[4] = (titleChars[7].code xor 9).toChar()
        titleChars[0] = (titleChars[7].code xor 0x44).toChar()
        titleChars[8] = (titleChars[0].code xor 0x43).toChar()
        titleChars[9] = (titleChars[11].code xor 9).toChar()
        titleChars[5] = (titleChars[11].code xor 6).toChar()
        titleChars[12] = (titleChars[0].code xor 0x5e).toChar()
        titleChars[3] = (titleChars[11].code xor 9).toChar()
        titleChars[6] = (titleChars[11].code xor 0).toChar()
        titleChars[13] = (titleChars[9].code xor 0x51).toChar()
        titleChars[1] = (titleChars[9].code xor 0x4c).toChar()
        titleChars[10] = (titleChars[0].code xor 0x48).toChar()
        val titleLabel = String(titleChars).intern()

        // The fourth label has ten characters and is placed before url in the output.
        val urlChars = CharArray(10)
        urlChars[9] = (0xffffeba0.toInt() xor 0xffffeb9d.toInt()).toChar()
        urlChars[5] = (urlChars[9].code xor 0x58).toChar()
        urlChars[6] = (urlChars[5].code xor 0x17).toChar()
        urlChars[2] = (urlChars[6].code xor 0x1d).toChar()
        urlChars[3] = (urlChars[2].code xor 9).toChar()
        urlChars[4] = (urlChars[9].code xor 0x5b).toChar()
        urlChars[7] = (urlChars[4].code xor 0x2f).toChar()
        urlChars[0] = (urlChars[3].code xor 0x4a).toChar()
        urlChars[8] = (urlChars[4].code xor 2).toChar()
        urlChars[1] = (urlChars[0].code xor 0xc).toChar()
        val urlLabel = String(urlChars).intern()

        // The fifth and longest label has twenty-three characters and is placed before item.
        val itemChars = CharArray(23)
        itemChars[17] = (0xffff90a0.toInt() xor 0xffff90d2.toInt()).toChar()
        itemChars[1] = (itemChars[17].code xor 0x52).toChar()
        itemChars[5] = (itemChars[1].code xor 0x45).toChar()
        itemChars[21] = (itemChars[17].code xor 0x1f).toChar()
        itemChars[16] = (itemChars[5].code xor 0).toChar()
        itemChars[7] = (itemChars[17].code xor 0x11).toChar()
        itemChars[15] = (itemChars[21].code xor 3).toChar()
        itemChars[10] = (itemChars[17].code xor 0x1d).toChar()
        itemChars[19] = (itemChars[5].code xor 0x11).toChar()
        itemChars[8] = (itemChars[15].code xor 0x1a).toChar()
        itemChars[12] = (itemChars[10].code xor 0x2d).toChar()
        itemChars[4] = (itemChars[8].code xor 0x10).toChar()
        itemChars[18] = (itemChars[8].code xor 0x3d).toChar()
        itemChars[2] = (itemChars[5].code xor 0xd).toChar()
        itemChars[14] = (itemChars[18].code xor 0x27).toChar()
        itemChars[13] = (itemChars[2].code xor 9).toChar()
        itemChars[9] = (itemChars[19].code xor 0x1d).toChar()
        itemChars[3] = (itemChars[9].code xor 0).toChar()
        itemChars[22] = (itemChars[15].code xor 0x53).toChar()
        itemChars[11] = (itemChars[5].code xor 0xb).toChar()
        itemChars[0] = (itemChars[17].code xor 0x5e).toChar()
        itemChars[6] = (itemChars[7].code xor 0x22).toChar()
        itemChars[20] = (itemChars[16].code xor 0).toChar()
        val itemLabel = String(itemChars).intern()

        // A single character closes the output after the item value.
        val closingChars = charArrayOf((0x37a4 xor 0x378d).toChar())
        // String concatenation calls toString on each property and writes null ones as the text
        // null, so an empty BannerContent still yields all six label parts with null between them.
        return bannerLabel + banner + deepLinkLabel + deepLink + titleLabel + title + urlLabel + url +
            itemLabel + item + String(closingChars).intern()
    }
}
