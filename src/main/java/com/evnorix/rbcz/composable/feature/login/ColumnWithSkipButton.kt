/*
 * Renders a top-start Column holding one ScaffoldSubButton, labelled with the Google Pay
 * splash-screen skip string, whose clicks go to the SkipButtonClick singleton.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton

import cz.rb.app.smartphonebanking.R

object ColumnWithSkipButton {
    /**
     * Declared on BoxScope, so callers must be inside a Box content lambda, though no BoxScope
     * members are used.
     */
    @Composable
    fun BoxScope.columnWithSkipButton() {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start
        ) {
            ScaffoldSubButton(
                text = stringResource(id = R.string.googlepay_splashscreen_button_skip),
                onClick = SkipButtonClick
            )
        }
    }
}
