/*
 * Provides a single preview composable for the installment summary. It remembers a navigation
 * controller and passes it to showEppSummaryContent. With it go a sample installment record, a
 * fixed description and amount, and a transaction date.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.request.CreditCardInstallment
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Date

/**
 * The installment record matches the one in the form preview, so both screens show the same sample
 * data. Because Date() is evaluated inside the composable, the transaction date is the time of
 * each composition. That date differs between runs, while every other value stays fixed.
 */
internal object ComposableSingletonsEppSummaryScreen {
    // Summary preview filled with sample installment data
    @JvmStatic
    val summaryPreviewLambda: @Composable () -> Unit = {
        val navController: NavHostController = rememberNavController()
        showEppSummaryContent(
            rememberNavController = navController,
            installmentInfo = CreditCardInstallment(
                transactionNumberId = BigDecimal(11658),
                totalInstallmentFee = BigDecimal(7.12),
                borrowedAmount = BigDecimal(298432),
                availableLimit = BigDecimal(100000),
                maxInstallmentCount = BigInteger.valueOf(5),
                installmentAmount = BigDecimal(5945.20),
                transactionAmount = BigDecimal(6434.67),
                issuerCurrency = "CZK",
                minimumTransactionAmount = BigInteger.valueOf(6),
                minimumInstallmentCount = BigInteger.valueOf(5),
                accountCurrency = "CZK",
                transactionCurrency = "CZK",
                latestInstallmentFee = "CZK"
            ),
            transactionDescription = "Transaction description",
            amount = BigDecimal(34065),
            transactionDate = Date()
        )
    }
}
