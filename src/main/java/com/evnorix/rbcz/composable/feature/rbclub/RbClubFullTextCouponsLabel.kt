/*
 * Renders the coupons label as a list sub-header by passing the localized coupons string to
 * RbClubFullTextResultSubHeader.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R

object RbClubFullTextCouponsLabel {

    /**
     * Declared on LazyItemScope, so it can only be called from inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.renderCouponsLabel() {
        RbClubFullTextResultSubHeader(title = stringResource(R.string.rbclub_fulltext_label_coupons))
    }
}
