/*
 * Keeps two composable lambdas for the term deposit intro as shared object fields. introBoxLambda
 * fits a box-and-scroll slot and hands off to termDepositIntroContent. introContentLambda lays out
 * a header above three description items in a column, each item built from string and drawable
 * resources.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.rb.app.smartphonebanking.R

object TermDepositIntroComposableSingletons {
    /**
     * Both the BoxScope and the ScrollState are ignored, so the content is the same whatever the
     * caller passes, including a null scroll state.
     */
    val introBoxLambda: @Composable (BoxScope, ScrollState?) -> Unit = { _, _ ->
        termDepositIntroContent()
    }

    val introContentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
        ) {
            header()
            descriptionItem(
                titleRes = R.string.applications_term_deposit_intro_title1,
                descriptionRes = R.string.applications_term_deposit_intro_text1,
                iconRes = R.drawable.ui_ic_chart_bar_grow_2,
                showDividerComposable = true,
            )
            descriptionItem(
                titleRes = R.string.applications_term_deposit_intro_title2,
                descriptionRes = R.string.applications_term_deposit_intro_text2,
                iconRes = R.drawable.ui_ic_percent,
                showDividerComposable = true,
            )
            // Only this last item passes false for showDividerComposable; the two items above it
            // pass true.
            descriptionItem(
                titleRes = R.string.applications_term_deposit_intro_title3,
                descriptionRes = R.string.applications_term_deposit_intro_text3,
                iconRes = R.drawable.ui_ic_hand_cash,
                showDividerComposable = false,
            )
        }
    }
}
