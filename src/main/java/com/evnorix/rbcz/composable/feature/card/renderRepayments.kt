/*
 * Emits the empty repayments state; the LazyItemScope receiver allows calls only from lazy list
 * item content.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun LazyItemScope.renderRepayments() {
    EmptyRepaymentsState()
}
