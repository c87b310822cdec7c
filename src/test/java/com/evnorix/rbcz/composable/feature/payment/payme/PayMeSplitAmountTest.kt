package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** PAY-11's split bill: a part is the amount over the slider's whole number of parts, rounded half up to hellers. */
class PayMeSplitAmountTest {

    @Test
    fun partIsTheAmountOverThePartsRoundedHalfUp() {
        val amount = mutableStateOf(BigDecimal.ZERO)
        val parts = mutableIntStateOf(3)
        val part = mutableStateOf(BigDecimal.ZERO)
        val onAmount = AmountChangeListener(amount, parts, part)
        val onParts = PartsChangeListener(parts, amount, part)

        onAmount(BigDecimal("100"))
        assertEquals(BigDecimal("33.33"), part.value)
        onParts(1.5f)
        assertEquals(2, parts.intValue)
        assertEquals(BigDecimal("50.00"), part.value)
        onAmount(BigDecimal("0.05"))
        assertEquals("half a heller", BigDecimal("0.03"), part.value)
        onAmount(null)
        assertEquals("cleared", BigDecimal("0.00"), part.value)
    }
}
