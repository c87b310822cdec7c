package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem

import cz.rb.app.smartphonebanking.R

/** Sticky "offers" sub header item used in [RbClubMainPageScreen]. */
private val RbClubMainPageScreenLambda1: @Composable LazyItemScope.() -> Unit = {
    ListSubHeaderUDS(
        modifier = Modifier.lazyColumnShadowedItem(isFirstIndex = true),
        title = stringResource(R.string.rbclub_label_offers),
        size = ListSubHeaderSize.Large,
        trailing = null,
    )
}
