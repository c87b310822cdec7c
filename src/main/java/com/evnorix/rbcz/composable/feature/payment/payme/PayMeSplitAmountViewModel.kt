/*
 * Configures the shared PayMe payment logic in PayMeViewModel by forwarding every injected
 * dependency unchanged and fixing its behaviour flags, so the base class sees no fast payment, no
 * review step, no same-bank transfer and never a loading state.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.iface.ISessionManager
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt builds this view model and supplies the application Context and the repositories.
 */
@HiltViewModel
class PayMeSplitAmountViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    client: MchClientContext,
    accountMngr: AccountsRepository,
    paymentMngr: PaymentsRepository,
    catalogMngr: CatalogsRepository,
    calendarMngr: CalendarRepository,
) : PayMeViewModel(context, sessionManager, client, accountMngr, paymentMngr, catalogMngr, calendarMngr) {
    /**
     * The private setters keep these flags false to outside callers, and nothing in this class
     * assigns them.
     */
    override var isFastPayment = false
        private set
    override var isPayeeCharsInvalid = false
        private set
    override var isOwnAccountOnly = false
        private set
    /**
     * Returns false whatever the account or session state.
     */
    override fun isTransferAllowed2(): Boolean = false
    var isSepaEnabled = false
        private set
    override var isReviewRequired = false
        private set
    override val isSameBankAllowed: Boolean
        get() = false
    /**
     * Fixed at true with no setter.
     */
    val isPayeeFieldLocked = true
    override fun isLoadingState(): Boolean = false
    /**
     * Holds an Int string resource ID, not resolved text, so a caller needs a Context or Resources
     * to read it.
     */
    val maxItems = R.string.account_other_payme_select_acccount
}
