/*
 * Wraps a composable lambda as a composable function object, so it can be passed where a
 * composable is expected, and draws it inside a full-width Column.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AmlQuestionContentSlot(private val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            content()
        }
    }
}
