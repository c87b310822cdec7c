package com.garmeren.mobrix.design.accountbalance

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.text.RichText

/**
 * Represents a single page to show in
 * [com.garmeren.mobrix.design.accountbalance.view.AccountBalanceView].
 *
 * @param title The title for this page of the account balance instance.
 * @param content The content slot for this page of the account balance instance.
 * @param description A screen reader announcement for this page of the account balance instance.
 */
@ExperimentalUdsFeature
public data class AccountBalancePage(
    val title: RichText,
    val content: @Composable () -> Unit,
    val description: String?,
)
