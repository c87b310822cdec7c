package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem

// Composable lambdas of the batch payment detail screen, created once and reused.
object ComposableSingletonsBatchPaymentDetailScreenKt {

    /**
     * Lazy-list item holding only a spinner; the LazyItemScope is ignored. It captures nothing, so
     * this one instance is reused and its integer key must stay unique.
     */
    val `detailContent`: @Composable LazyItemScope.() -> Unit = { loadingSpinnerItem() }
}
