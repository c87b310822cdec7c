package com.evnorix.rbcz.utils

import com.google.common.io.BaseEncoding
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test

/** The key proof sent with a Way4 card's data request (CARD-06, CARD-07): AES-CMAC by RFC 4493. */
class CryptographyUtilsTest {

    private val hex = BaseEncoding.base16()
    private val key = SecretKeySpec(hex.decode("2B7E151628AED2A6ABF7158809CF4F3C"), "AES")

    /** RFC 4493's examples: an empty, a whole-block, a partial last block and a multi-block message; the proof is the CMAC of a zero block. */
    @Test
    fun cmacMatchesRfc4493AndTheProofIsItsZeroBlock() {
        val message = "6BC1BEE22E409F96E93D7E117393172AAE2D8A571E03AC9C9EB76FAC45AF8E51" +
            "30C81C46A35CE411E5FBC1191A0A52EFF69F2445DF4F9B17AD2B417BE66C3710"
        val expected = mapOf(0 to "BB1D6929E95937287FA37D129B756746", 16 to "070A16B46B4D4144F79BDD9DD04A287C",
            40 to "DFA66747DE9AE63030CA32611497C827", 64 to "51F0BEBF7E3B9D92FC49741779363CFE")
        for ((length, mac) in expected) {
            assertEquals("$length bytes", mac, hex.encode(CryptographyUtils.cmac(key, hex.decode(message.substring(0, length * 2)))))
        }
        assertEquals("etOGw3YPs0mDYaHLVWO9cA==", CryptographyUtils.computeCmac(key))
    }
}
