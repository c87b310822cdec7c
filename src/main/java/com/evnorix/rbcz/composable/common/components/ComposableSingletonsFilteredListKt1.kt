/*
 * Holds one lazy-list item lambda, built once, that calls TransactionsCommonItem with no
 * arguments.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsFilteredListKt1 {
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        TransactionsCommonItem()
    }
}
