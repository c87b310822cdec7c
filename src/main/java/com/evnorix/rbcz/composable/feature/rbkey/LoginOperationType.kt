/*
 * Pairs a button label with two caller-supplied actions for a login operation, and the two
 * variants differ only in which string resource their label reads.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R

/**
 * label is a composable lambda, so it must be invoked inside a composition, where stringResource
 * can resolve the text.
 */
sealed class LoginOperationType(
    val label: @Composable () -> String,
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
) {
    class StandardLoginOperationType(
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
    ) : LoginOperationType(
        label = { stringResource(R.string.MT_GIB_certification_button_confirm) },
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
    )

    /**
     * The actions pass through unchanged, as in the standard variant; only the label resource
     * differs.
     */
    class QrCodeLoginOperationType(
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit
    ) : LoginOperationType(
        label = { stringResource(R.string.MT_GIB_certification_login_button_scan) },
        primaryAction = primaryAction,
        secondaryAction = secondaryAction
    )
}
