/*
 * Defines a lazy-list item that shows a header column, using the localized Google Pay
 * splash-screen cards header text.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.common.components.LazyListHeaderColumn

import cz.rb.app.smartphonebanking.R

/**
 * The LazyItemScope receiver lets this be passed directly as item content in a lazy list.
 */
private val splashGooglePayCardsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
    LazyListHeaderColumn(
        headerText = stringResource(id = R.string.googlepay_splashscreen_cards_header),
    )
}
