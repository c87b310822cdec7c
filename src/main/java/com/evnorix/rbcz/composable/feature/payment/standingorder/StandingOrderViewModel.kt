/*
 * Adapts the domestic payment view model for standing orders. Hilt injects nine dependencies, and
 * they are forwarded unchanged to DomesticPaymentViewModel. Each override returns a fixed value
 * rather than reading state, so these flags stay the same for the whole life of the view model.
 * prepareData replaces the parent's loading with a single reset of blockedDates, and
 * clearScreenData touches only the limit in the shared PaymentScreenData.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder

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

import java.util.Date

import javax.inject.Inject

@HiltViewModel
open class StandingOrderViewModel @Inject constructor(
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

    /**
     * The flags below are getters with constant results, and none of them depends on entered data
     * or on the parent's state.
     */
    override val isPayeeCharsInvalid: Boolean
        get() = true

    override val isRecurring: Boolean
        get() = false

    override val isFastPayment: Boolean
        get() = false

    override fun isInstantPayment(): Boolean = false

    override val isTemplateMode: Boolean
        get() = true

    override val isSaveEnabled: Boolean
        get() = false

    override val isDataChanged: Boolean
        get() = false

    override val isPending: Boolean
        get() = false

    /**
     * The parent's prepareData is not called, so the only work done here is leaving no date
     * blocked.
     */
    override suspend fun prepareData() {
        blockedDates = emptySet()
    }

    override fun validateDueDate(value: Date) {
        // No due date validation here.
    }

    override fun clearScreenData() {
        // Resets only limitAmount in the shared screen data. Other fields keep their values, and
        // nothing happens when there is no payment data.
        PaymentScreenData.paymentData?.apply {
            limitAmount = null
        }
    }

    /**
     * Returns a constant false, independent of the flags above and of any entered data.
     */
    override fun isPaymentEnabled(): Boolean {
        return false
    }

}
