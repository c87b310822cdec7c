package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.LocalSkeleton

/**
 * Reads the nearest provided skeleton, so the result depends on the call site.
 */
internal object TransactionHistoryListCell2 {
    // Whether the skeleton provided by the composition is currently shown.
    @Composable
    fun isSkeletonShown() = LocalSkeleton.current.enabled
}
