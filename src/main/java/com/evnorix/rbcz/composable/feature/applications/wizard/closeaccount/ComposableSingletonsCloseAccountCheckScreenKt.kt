/*
 * Holds two composable lambdas as shared single instances that callers reuse: one draws a bottom
 * sheet header with a localized title, the other draws nothing.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

object ComposableSingletonsCloseAccountCheckScreenKt {
    @JvmField
    public val `lambda-1`: @Composable (() -> Unit) = composableLambdaInstance(
        -953297905, false, @Composable {
        // The title text is looked up through stringResource while composing, so it follows the
        // current locale.
        BottomSheetHeaderWithBackground(
            title = BarTitle.TextBarTitle(stringResource(R.string.account_detail_validation_title))
        )
    }) as @Composable (() -> Unit)

    /**
     * Both parameters are ignored, so passing this into a content slot leaves that slot empty.
     */
    @JvmField
    public val `lambda-2`: @Composable ((BoxScope, ScrollState) -> Unit) = @Composable { _: BoxScope, _: ScrollState ->
    }
}
