/*
 * Holds a composable lambda that renders the summary screen content. It passes a fixed LopVariant,
 * an amount, a source account, no target account and isKeyboardVisible set to false.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.response.LopVariant
import java.math.BigDecimal
import java.math.BigInteger

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsLopSummaryScreenKt1 {

    /**
     * The amount of 16,284 lies between the variant's minAmount of 5,000 and maxAmount of 50,000,
     * but it is above the preferred range of 6,000 to 7,000. targetAccount is passed as null, so
     * the parameter accepts a missing target. A new LopVariant is built on each composition.
     */
    @JvmField
    val instance: @Composable () -> Unit = {
        showScreenContent(
            navController = rememberNavController(),
            lopVariant = LopVariant(
                variantId = BigInteger.valueOf(5L),
                minAmount = BigDecimal(5_000),
                maxAmount = BigDecimal(50_000),
                preferredMinAmount = BigDecimal(6_000),
                preferredMaxAmount = BigDecimal(7_000),
                preferredMinRate = BigDecimal(1.2),
                preferredMaxRate = BigDecimal(3.4),
            ),
            amount = BigDecimal(16_284),
            sourceAccount = "1234567890/0100",
            targetAccount = null,
            isKeyboardVisible = false,
        )
    }
}
