/*
 * Maps each BankID screen state to fixed display values: two flags, a label string resource and a
 * composable cell style. Each subtype passes constants to the shared constructor. Only Error
 * carries extra data. Interactive is true only for Disable and Enable, and allowed is true only
 * for Disable and Registration.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.contained.style.ContainedCellUDSStyle
import cz.rb.app.smartphonebanking.R

/**
 * styleProvider is a composable lambda, so the style is resolved only when it is invoked during
 * composition, not when a state is created.
 */
sealed class BankIdScreenStatus(
    val allowed: Boolean,
    val interactive: Boolean,
    @StringRes val labelRes: Int,
    val styleProvider: @Composable () -> ContainedCellUDSStyle,
) {
    /**
     * Disable and Enable differ only in allowed and label; both use the info style.
     */
    object Disable : BankIdScreenStatus(
        allowed = true,
        interactive = true,
        labelRes = R.string.bankid_label_allow_disable,
        styleProvider = { ContainedCellUDSDefaults.infoStyle() }
    )

    object Enable : BankIdScreenStatus(
        allowed = false,
        interactive = true,
        labelRes = R.string.bankid_label_allow_enable,
        styleProvider = { ContainedCellUDSDefaults.infoStyle() }
    )

    /**
     * Error is a class rather than an object so that each instance carries its own messages list,
     * which may be null.
     */
    class Error(val messages: List<String>?) : BankIdScreenStatus(
        allowed = false,
        interactive = false,
        labelRes = R.string.bankid_label_error,
        styleProvider = { ContainedCellUDSDefaults.warningStyle() }
    )

    // Loading shows no label text.
    object Loading : BankIdScreenStatus(
        allowed = false,
        interactive = false,
        labelRes = 0,
        styleProvider = { ContainedCellUDSDefaults.plainStyle() }
    )

    /**
     * Registration reports allowed as true but is not interactive.
     */
    object Registration : BankIdScreenStatus(
        allowed = true,
        interactive = false,
        labelRes = R.string.bankid_label_registration,
        styleProvider = { ContainedCellUDSDefaults.infoStyle() }
    )
}
