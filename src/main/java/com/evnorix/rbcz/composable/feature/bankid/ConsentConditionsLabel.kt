/*
 * Renders a large header widget titled with the localized consent-conditions string and no
 * subtitle, with ConsentScreenComposable as its content.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import cz.rb.app.smartphonebanking.R

/**
 * A singleton function object, so it can go wherever a composable taking a BoxScope and an
 * optional ScrollState is expected; it ignores both arguments.
 */
object ConsentConditionsLabel : @Composable (BoxScope, ScrollState?) -> Unit {
    @Composable
    override fun invoke(
        boxScope: BoxScope,
        scrollState: ScrollState?,
    ) {
        HeaderWidget(
            title =
                stringResource(
                    id = R.string.bankid_consent_label_conditions,
                ),
            subtitle = null,
            size = WidgetHeaderSize.Large,
            content = { ConsentScreenComposable() },
        )
    }
}
