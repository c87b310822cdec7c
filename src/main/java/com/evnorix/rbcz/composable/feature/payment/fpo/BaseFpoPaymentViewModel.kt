/*
 * Abstract view model for FPO payment screens that passes all its dependencies unchanged to
 * PaymentViewModel and adds one editing flag. The flag is kept on PaymentScreenData's source data,
 * which is reached through the type rather than an instance, so the value lives outside this view
 * model and stays after it is gone.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.PaymentViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.iface.ISessionManager

abstract class BaseFpoPaymentViewModel(
    context: Context,
    sessionManager: ISessionManager,
    clientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository
) : PaymentViewModel(
    context,
    sessionManager,
    clientContext,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    calendarRepository
) {
        // Editing flag of the source account's data; only read or written while payment data is present
        var isEditingAllowed: Boolean
            get() = hasPaymentData() && isScreenReady()
                    && PaymentScreenData.sourceData?.editingData?.selected == true
            set(value) {
                // The setter checks only for payment data and not screen readiness, so a value
                // written early is stored but still reads as false until isScreenReady() returns
                // true.
                if (hasPaymentData())
                    // If sourceData or editingData is null, the safe calls skip the write without
                    // any error.
                    PaymentScreenData.sourceData?.editingData?.selected = value
            }
}
