/*
 * Adds one lazy-list item whose content is the shared itemLambda2 from
 * ComposableSingletonsFilteredListKt.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyListScope

object ComposableSingletonsFilteredListKt31 : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletonsFilteredListKt.itemLambda2)
    }

}
