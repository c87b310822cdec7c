package com.garmeren.mobrix.design.input

import com.garmeren.mobrix.design.input.filter.InputFilter
import org.junit.Assert.assertEquals
import org.junit.Test

class TextInputFilterTest {

    private val digitsOnly = InputFilter { text -> text.filter { it.isDigit() } }
    private val upperCase = InputFilter { text -> text.uppercase() }

    @Test
    fun filtersRunInOrderBeforeTheLengthLimit() {
        assertEquals("1234", filterInput("12a3-45", listOf(digitsOnly), maxLength = 4))
    }

    @Test
    fun everyFilterSeesTheTextOfThePreviousOne() {
        assertEquals("CZ65", filterInput("cz 65", listOf(upperCase, InputFilter { it.replace(" ", "") }), maxLength = null))
    }

    @Test
    fun withoutFiltersOrLimitTheTextIsKept() {
        assertEquals("any text", filterInput("any text", emptyList(), maxLength = null))
    }
}
