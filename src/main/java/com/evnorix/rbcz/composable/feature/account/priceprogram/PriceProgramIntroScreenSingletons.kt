/*
 * Holds two fixed composable lambdas, and each one renders showCurrentAccountScreenContent with a
 * freshly remembered NavController, a hard-coded list of two PriceProgramData entries and a no-op
 * callback. The lambdas differ only in the first entry. One gives it a monthly price and tooltip
 * text. The other leaves the price null and omits the tooltip, so the priced and unpriced cases
 * can be rendered with otherwise identical data.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import java.math.BigDecimal

internal object PriceProgramIntroScreenSingletons {
  @JvmField
  val introScreenLambda1: @Composable () -> Unit = @Composable {
    // The second list entry sets only a few fields and leans on PriceProgramData's defaults for
    // everything it omits.
    showCurrentAccountScreenContent(
        rememberNavController(),
        listOf(
            PriceProgramData(
                isActive = false,
                description = "Chytrý účet pro chytráky jako jsi ty",
                name = "Ten nejlepší účet co můžeš dostat",
                provider = "534 B.C.",
                code = "123",
                currencyId = "nafurt",
                accountCurrency = "bank.example",
                iban = "Jako fakt dobrý tarif, jdi do toho",
                rate = BigDecimal(0.2),
                localHeader = "header",
                localBullets = previewBullets(),
                localTooltipText = "tooltip text",
                monthlyPrice = "ZA HUBIČKU",
            ),
            PriceProgramData(
                isActive = false,
                description = "Exclusive",
                code = "123",
                accountCurrency = "bank.example",
                monthlyPrice = "256 CZK",
            ),
        ),
        {},
    )
  }

  @JvmField
  val introScreenLambda2: @Composable () -> Unit = @Composable {
    // Same data as the first lambda except that monthlyPrice is explicitly null and
    // localTooltipText is left at its default.
    showCurrentAccountScreenContent(
        rememberNavController(),
        listOf(
            PriceProgramData(
                isActive = false,
                description = "Chytrý účet pro chytráky jako jsi ty",
                name = "Ten nejlepší účet co můžeš dostat",
                provider = "534 B.C.",
                code = "123",
                currencyId = "nafurt",
                accountCurrency = "bank.example",
                iban = "Jako fakt dobrý tarif, jdi do toho",
                rate = BigDecimal(0.2),
                localHeader = "header",
                localBullets = previewBullets(),
                monthlyPrice = null,
            ),
            PriceProgramData(
                isActive = false,
                description = "Exclusive",
                code = "123",
                accountCurrency = "bank.example",
                monthlyPrice = "256 CZK",
            ),
        ),
        {},
    )
  }
}
