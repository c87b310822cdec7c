/*
 * Holds shared composable lambdas for the installment form screen: a padded block of
 * additional-info text, an empty composable, and a preview of the form. The preview remembers its
 * own navigation controller and passes it, with a sample installment record, to EppFormScreen.
 * That sample allows at most 5 installments and has 3 selected. Its continue and count-change
 * callbacks do nothing, so interacting with the preview changes no state. Each lambda is stored
 * once in a singleton object and reused rather than recreated at each call site.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.request.CreditCardInstallment
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.math.BigInteger

/**
 * As an internal object, each lambda here is built once when the object is initialised, and every
 * caller gets that same instance.
 */
internal object ComposableSingletonsEppFormScreen {
    /**
     * Uses ColumnScope as its receiver, so it can only be placed inside a Column. The text gets
     * section spacing on both sides and above, but item spacing below. Body typography comes from
     * the shared design theme.
     */
    @JvmStatic
    val additionalInfoLambda: @Composable ColumnScope.() -> Unit = {
        Text(text = stringResource(R.string.creditcard_epp_text_additional_info),
            modifier = Modifier
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.sectionSpacing())
                .padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing())
                .padding(bottom = UnifiedDesignSystemTheme.spaces.itemSpacing()),
            style = UnifiedDesignSystemTheme.typography.body())
    }

    /**
     * Draws nothing, so it can fill a composable slot where no content is wanted.
     */
    @JvmStatic
    val emptyLambda: @Composable () -> Unit = {}

    // Form preview filled with sample installment data
    @JvmStatic
    val installmentPreviewLambda: @Composable () -> Unit = {
        val navController: NavHostController = rememberNavController()

        EppFormScreen(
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
            maximumAvailableInstallmentsCount = 5,
            amountInNewCurrency = BigDecimal(54039.6),
            selectedInstallmentsCount = 3,
            onContinue = {},
            onInstallmentsCountChanged = {}
        )
    }
}
