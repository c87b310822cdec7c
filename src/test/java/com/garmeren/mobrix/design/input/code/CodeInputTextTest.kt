package com.garmeren.mobrix.design.input.code

import org.junit.Assert.assertEquals
import org.junit.Test

class CodeInputTextTest {

    @Test
    fun keepsLettersAndDigitsInUpperCase() {
        assertEquals("AB12CD", codeInputText("ab-12 cd", length = 20))
    }

    @Test
    fun stopsAtTheCodeLength() {
        assertEquals("ABCD1234", codeInputText("abcd1234efgh", length = 8))
    }
}
