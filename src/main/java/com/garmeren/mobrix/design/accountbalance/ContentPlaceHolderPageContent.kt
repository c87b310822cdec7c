/*
 * Renders the description of one page from a list as a balance label, tagged for tests.
 */
package com.garmeren.mobrix.design.accountbalance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

private class ContentPlaceHolderPageContent(
    private val pages: List<AccountBalancePage>,
    private val index: Int,
    private val testTags: AccountBalanceUDSTestTags
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Indexing throws if index lies outside pages.
        AccountBalanceLabel(pages[index].description, testTags)
    }
}
