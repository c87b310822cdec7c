package com.garmeren.mobrix.design.util

import java.util.Currency
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatTest {

    @Test
    fun numberFormatKeepsTheMinimumFractionDigits() {
        val format = createCurrencyFormat(Locale.US, maximumFractionDigits = 2, minimumFractionDigits = 2)
        assertEquals("1,234.50", format.format(1234.5))
    }

    @Test
    fun numberFormatRoundsToTheMaximumFractionDigits() {
        val format = createCurrencyFormat(Locale.US, maximumFractionDigits = 0)
        assertEquals("1,235", format.format(1234.6))
    }

    @Test
    fun currencyFormatShowsTheCurrencySymbol() {
        val format = createCurrencyFormat(Locale.US, maximumFractionDigits = 2, currency = Currency.getInstance("EUR"))
        assertEquals("€12.30", format.format(12.3))
    }
}
