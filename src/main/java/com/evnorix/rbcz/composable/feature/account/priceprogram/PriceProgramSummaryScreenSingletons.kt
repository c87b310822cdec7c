/*
 * Holds two fixed composable lambdas that call priceProgramSummaryScreen with a remembered
 * NavController, one PriceProgramData, four literal strings, the flag true and two no-op
 * callbacks. The lambdas contrast a fully populated program with a sparse one.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import java.math.BigDecimal

internal object PriceProgramSummaryScreenSingletons {
  @JvmField
  val summaryScreenLambda1: @Composable () -> Unit = @Composable {
    // Populated case, where rate, localHeader and a monthly price are all set on the program.
    priceProgramSummaryScreen(
        rememberNavController(),
        PriceProgramData(
            isActive = false,
            description = "Exclusive",
            code = "123",
            accountCurrency = "bank.example",
            rate = BigDecimal.TEN,
            localHeader = "tooltip header",
            monthlyPrice = "500 CZK",
        ),
        "Active price program",
        "Vzorek",
        "123/0800",
        "534 B.C.",
        true,
        {},
        {},
    )
  }

  @JvmField
  val summaryScreenLambda2: @Composable () -> Unit = @Composable {
    // Sparse case, pairing very long program names with a null monthlyPrice and no rate or header.
    priceProgramSummaryScreen(
        rememberNavController(),
        PriceProgramData(
            isActive = false,
            description = "Exclusive very very long long price program name lorem ipsum atd",
            code = "123",
            accountCurrency = "bank.example",
            monthlyPrice = null,
        ),
        "Active price program very long price program name",
        "Vzorek",
        "123/0800",
        "534 B.C.",
        true,
        {},
        {},
    )
  }
}
