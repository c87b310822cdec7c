/*
 * Holds a single composable lambda that renders the form screen content. It passes a remembered
 * navigation controller, a fixed LopVariant, a remote balance of 5 and an installment count of 3.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.response.LopVariant
import java.math.BigDecimal
import java.math.BigInteger

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsLopFormScreenKt1 {

    /**
     * Every reader gets this same lambda object. The lambda calls rememberNavController during
     * composition and builds a new LopVariant on each composition. In that variant, the preferred
     * amounts of 6,000 to 7,000 lie inside the 5,000 to 10,000 limits.
     */
    @JvmField
    val instance: @Composable () -> Unit = {
        showLopFormScreenContent(
            navController = rememberNavController(),
            lopVariant = LopVariant(
                variantId = BigInteger.valueOf(5L),
                minAmount = BigDecimal(5_000),
                maxAmount = BigDecimal(10_000),
                preferredMinAmount = BigDecimal(6_000),
                preferredMaxAmount = BigDecimal(7_000),
                preferredMinRate = BigDecimal(1.2),
                preferredMaxRate = BigDecimal(3.4),
            ),
            remoteBalance = 5,
            installmentCount = 3,
        )
    }
}
