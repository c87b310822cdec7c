package com.evnorix.rbcz.applications.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evnorix.rbcz.applications.ApplicationCategory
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

    /** The icon of an application's category (ApplicationCategory value); a generic document for others. */
    @DrawableRes
    fun getApplicationIcon(category: Long): Int = when (ApplicationCategory.fromValue(category)) {
        ApplicationCategory.CONSUMER_LOAN, ApplicationCategory.INSTALMENT_LOAN -> R.drawable.ui_ic_credit_consumer_outlined
        ApplicationCategory.PERSONAL_OVERDRAFT, ApplicationCategory.INTEREST_FREE_RESERVE,
        ApplicationCategory.OVERDRAFT_FACILITY, ApplicationCategory.CONSOLIDATION -> R.drawable.ui_ic_money_loan
        ApplicationCategory.BUSINESS_LOAN, ApplicationCategory.REVOLVING_LOAN -> R.drawable.ui_ic_credit_operations
        ApplicationCategory.DEBIT_CARD, ApplicationCategory.CREDIT_CARD -> R.drawable.ui_ic_card
        ApplicationCategory.SAVING_ACCOUNT -> R.drawable.ui_ic_money_bag_outlined
        ApplicationCategory.TERM_DEPOSIT -> R.drawable.ui_ic_percent
        ApplicationCategory.CURRENT_ACCOUNT -> R.drawable.ui_ic_wallet_2_outlined
        ApplicationCategory.BANK_GUARANTEES -> R.drawable.ui_ic_shield
        ApplicationCategory.BUILDING_SAVINGS -> R.drawable.ui_ic_house
        ApplicationCategory.RECEIVABLES, ApplicationCategory.LETTER_OF_CREDIT, null -> R.drawable.ui_ic_document
    }

    /**
     * The title of an offer category (its banner placeholder id). The table of the categories'
     * own titles is not in the repository, so each category shows the general offers title.
     */
    @StringRes
    fun getOfferTitle(placeholderId: String?): Int = R.string.offers_applications_list_label_offers

    /**
     * The picture of an offer category (its banner placeholder id) for the light or dark theme.
     * The categories' own pictures are not in the repository, so each shows the offer icon.
     */
    @DrawableRes
    fun getOfferImage(placeholderId: String?, isDarkMode: Boolean): Int = R.drawable.ui_ic_offer_outlined
}
