/*
 * Hilt-built standing-order view model that passes every injected dependency unchanged to
 * StandingOrderViewModel and overrides only two flags. The save-as-template flag is fixed once, at
 * construction, from the shared PaymentScreenData.paymentData. The notice flag follows the private
 * amended field.
 */
package com.evnorix.rbcz.composable.feature.payment.rsts.standingorder

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderViewModel
import com.evnorix.rbcz.iface.ISessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class RstsStandingOrderViewModel @Inject constructor(
    @ApplicationContext context: Context,
    manager: ISessionManager,
    clientContext: MchClientContext,
    userRepository: UserRepository,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository,
    getSavingGoalsUseCase: GetSavingGoalsUseCase
) : StandingOrderViewModel(context, manager, clientContext, userRepository, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository, getSavingGoalsUseCase) {

    /**
     * Reads amended on every access, so it always reflects that field's current value.
     */
    override val isNoticeRequired: Boolean
        get() {
            return amended
        }
    /**
     * Returns the value captured in noPaymentDraft when the instance was created.
     */
    override val isSaveAsTemplate: Boolean
        get() {
            return noPaymentDraft
        }

    /**
     * True when paymentData is null or either address line is null. For example, addressLine2 set
     * and addressLine3 null gives true, and only both lines set gives false.
     */
    private val noPaymentDraft = PaymentScreenData.paymentData?.addressLine2 == null || PaymentScreenData.paymentData?.addressLine3 == null
    /**
     * Starts false, so isNoticeRequired reports false until this field is assigned.
     */
    private var amended = false

}
