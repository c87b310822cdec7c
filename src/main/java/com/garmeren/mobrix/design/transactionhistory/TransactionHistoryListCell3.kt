/*
 * Supplies a Localizer from LocalSkeleton's current contentDescription; the @Composable getter
 * means it can only be read during composition.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.Localizer

internal object TransactionHistoryListCell3 {
    internal val Localizer: Localizer
        @Composable internal get() = LocalSkeleton.current.contentDescription
}
