/*
 * Extends the domestic payment view model, passing every injected dependency to
 * DomesticPaymentViewModel unchanged and overriding three of its flags. The notice and
 * payment-enabled flags follow two private booleans that start false. The save-as-template flag
 * follows whether the shared PaymentScreenData prefill lacked an address line when this view model
 * was built.
 */
package com.evnorix.rbcz.composable.feature.payment.rsts.domestic

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentViewModel
import com.evnorix.rbcz.iface.ISessionManager

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Hilt supplies the application context, and the base class gets the arguments in the same order.
 */
@HiltViewModel
class RstsDomesticPaymentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    clientContext: MchClientContext,
    userRepository: UserRepository,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository,
    getSavingGoalsUseCase: GetSavingGoalsUseCase
) : DomesticPaymentViewModel(
    context,
    sessionManager,
    clientContext,
    userRepository,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    calendarRepository,
    getSavingGoalsUseCase
) {
    private var otpRequired: Boolean = false
    private var otpVerified: Boolean = false

    // True when there is no prefilled payment or it lacks either of the two values
    private val detailsMissing = PaymentScreenData.paymentData?.addressLine2 == null ||
            PaymentScreenData.paymentData?.addressLine3 == null

    /**
     * The getter runs on each access, so this always reports the current otpRequired value.
     */
    override val isNoticeRequired: Boolean
        get() = otpRequired

    /**
     * The value is fixed at construction, so if addressLine2 is set and addressLine3 is null, this
     * stays true.
     */
    override val isSaveAsTemplate: Boolean
        get() = detailsMissing

    /**
     * This returns false from construction, since otpVerified starts false.
     */
    override fun isPaymentEnabled(): Boolean = otpVerified
}
