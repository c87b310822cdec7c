package com.garmeren.mobrix.design.util

import org.junit.Assert.assertEquals
import org.junit.Test

class FlagEmojiAssetsTest {

    @Test
    fun countryCodeGivesItsRegionalIndicatorPair() {
        assertEquals("\uD83C\uDDE8\uD83C\uDDFF", FlagEmojiAssets.getFlagEmoji("cz"))
        assertEquals("", FlagEmojiAssets.getFlagEmoji("CZE"))
    }

    @Test
    fun ibanFindsTheFlagOfItsCountry() {
        assertEquals("SK", FlagEmojiAssets.findFlag("SK3112000000198742637541")?.code)
    }
}
