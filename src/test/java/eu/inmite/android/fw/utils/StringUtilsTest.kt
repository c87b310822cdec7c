package eu.inmite.android.fw.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringUtilsTest {

    @Test
    fun searchTextLosesItsDiacriticsButKeepsItsLetters() {
        assertEquals("Prilis zlutoucky kun upel", StringUtils.normalizeAndStrip("Příliš žluťoučký kůň úpěl"))
        assertEquals("Plzen 1", StringUtils.normalizeAndStrip("Plzeň 1"))
        assertNull(StringUtils.normalizeAndStrip(null))
    }
}
