/*
 * Supplies fixed slot lambdas for the account statements screen: an Info icon, a Close icon and a
 * lazy-list empty-state item whose text comes from a string resource.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.EmptyState
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsAccountStatementsScreenKt {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Filled.Info, contentDescription = null)
    }

    /**
     * Unlike the other icons, this one has a content description, the literal string
     * close_trans_statistics_contained_cell, which is exposed to accessibility as given.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, contentDescription = "close_trans_statistics_contained_cell")
    }

    /**
     * The LazyItemScope receiver means it can only be used where a lazy list item body is
     * expected.
     */
    val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        EmptyState(text = stringResource(R.string.accounts_statements_micro_label_no_pdf_statements))
    }
}
