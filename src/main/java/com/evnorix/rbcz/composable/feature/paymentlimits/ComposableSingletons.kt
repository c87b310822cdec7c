/*
 * Holds two composable lambdas that each put a sample PaymentLimitResponse into a Column and pass
 * it, with the current date, to limitSection. Each response has three limits that share one
 * three-character currency string built at runtime. The two lambdas differ only in the middle
 * limit, which the second sets to zero.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.response.Limit
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import java.math.BigDecimal
import java.util.Date

internal object ComposableSingletons {
  var `lambda-1`: @Composable () -> Unit = {
    Column {
      // The string shared by all three limits is assembled from a char array
      val chars = CharArray(3)
      chars[1] = (0xffffadca.toInt() xor 0xffffad90.toInt()).toChar()
      // chars[0] and chars[2] are both derived from chars[1], so chars[1] must be assigned first.
      chars[0] = (chars[1].code xor 0x19).toChar()
      chars[2] = (chars[1].code xor 0x11).toChar()
      val currency = String(chars).intern()
      var paymentLimits: PaymentLimitResponse = PaymentLimitResponse(
          Limit(BigDecimal(50000), currency),
          Limit(BigDecimal(15000), currency),
          Limit(BigDecimal(300000), currency),
          Date())
      limitSection(paymentLimits, Date())
    }
  }
  var `lambda-2`: @Composable () -> Unit = {
    Column {
      // The string shared by all three limits is assembled from a char array
      val chars = CharArray(3)
      chars[1] = (0xffffb1e3.toInt() xor 0xffffb1b9.toInt()).toChar()
      chars[2] = (chars[1].code xor 0x11).toChar()
      // Here chars[0] is derived from chars[2], so chars[2] must be assigned before it.
      chars[0] = (chars[2].code xor 8).toChar()
      val currency = String(chars).intern()
      // Zero for the second limit gives limitSection an empty-limit case to render.
      var paymentLimits: PaymentLimitResponse = PaymentLimitResponse(
          Limit(BigDecimal(50000), currency),
          Limit(BigDecimal.ZERO, currency),
          Limit(BigDecimal(300000), currency),
          Date())
      limitSection(paymentLimits, Date())
    }
  }
}
