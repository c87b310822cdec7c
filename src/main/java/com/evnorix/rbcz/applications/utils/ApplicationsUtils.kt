package com.evnorix.rbcz.applications.utils

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/**
 * Facts about the application types (wizard ids) that the wizard screens ask.
 */
object ApplicationsUtils {
    private const val SAVING_ACCOUNT = 4
    private const val TERM_DEPOSIT = 14
    private const val CURRENT_ACCOUNT = 15
    private const val ACCOUNT_CANCELLATION = 47

    /** A term deposit and an account cancellation are set up on an existing account. */
    fun isTermDepositOrCancellation(applicationId: Int): Boolean =
        applicationId == TERM_DEPOSIT || applicationId == ACCOUNT_CANCELLATION

    /** The code of the application type sent when a wizard is created: its wizard id. */
    fun getApplicationCode(applicationId: Long): String = applicationId.toString()

    /** The name of the application type; null for a type without its own name. */
    @StringRes
    fun getApplicationName(applicationId: Long?): Int? = when (applicationId?.toInt()) {
        SAVING_ACCOUNT -> R.string.applications_wizard_step01_savings_title
        CURRENT_ACCOUNT -> R.string.applications_wizard_step01_current_title
        ACCOUNT_CANCELLATION -> R.string.applications_wizard_step01_account_cancellation_title
        else -> null
    }
}
