/*
 * Supplies a reusable lazy-list item that shows an empty-state card titled with the no-documents
 * text.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.EmptyStateCard
import cz.rb.app.smartphonebanking.R

object DocumentsListScreenComposables {
    /**
     * The LazyItemScope receiver means this can only be invoked inside a lazy list item block.
     */
    val documentsEmptyLambda: @Composable (LazyItemScope.() -> Unit) = {
        EmptyStateCard(
            title = stringResource(R.string.rsts_documents_alert_no_documents)
        )
    }
}
