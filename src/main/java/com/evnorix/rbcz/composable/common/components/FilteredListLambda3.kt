/*
 * Defines a parameterless composable that shows a LazyColumn whose items come from
 * FilteredListLambda3_1.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

/**
 * Default LazyColumn modifier and state apply because only content is passed.
 */
internal val FilteredListLambda3: @Composable () -> Unit = {
    LazyColumn(content = FilteredListLambda3_1)
}
