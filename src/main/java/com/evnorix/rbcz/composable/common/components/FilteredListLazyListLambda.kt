/*
 * Adds one item to a lazy list, using the shared lambda4 composable as its content.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyListScope

object FilteredListLazyListLambda {
    fun invoke(
        scope: LazyListScope
    ) {
        scope.item(content = ComposableSingletonsFilteredListKt.lambda4)
    }
}
