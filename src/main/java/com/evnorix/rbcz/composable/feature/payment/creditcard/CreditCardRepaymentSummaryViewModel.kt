/*
 * Reuses the domestic payment summary flow for credit card repayment, passing every injected
 * dependency straight to the base view model and overriding only the error text resource and the
 * submit-enabled rule.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentSummaryViewModel

import cz.rb.app.smartphonebanking.R

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Hilt builds this with the application Context and the four repositories, forwarded in the same
 * order to the base constructor; the class stays open for further subclassing.
 */
@HiltViewModel
open class CreditCardRepaymentSummaryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    transactionsRepository: TransactionsRepository
) : DomesticPaymentSummaryViewModel(
    context,
    mchClientContext,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    transactionsRepository
) {
    /**
     * Starts false, so submit follows the base class state until this flag is set.
     */
    private var submitEnabled = false

    /**
     * Holds a string resource id, so consumers resolve it through Android resources rather than
     * treating it as a numeric code.
     */
    override val errorCode: Int = R.string.creditcards_instalment_recipient_label

    /**
     * The local flag and the base result are ORed: false plus base true gives true, and true gives
     * true without calling the base getter, thanks to short-circuiting.
     */
    override val isSubmitEnabled: Boolean
        get() = submitEnabled || super.isSubmitEnabled
}
