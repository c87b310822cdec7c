/*
 * Specializes the domestic payment certification view model for deferred payments. Certification
 * logic is inherited unchanged. Two feature flags are forced off, and the deferred payments list
 * is refreshed after the parent finishes a payment.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentCertificationViewModel
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument. All of them except deferredPaymentsRepository are
 * forwarded unchanged to the parent, so changes to the parent constructor must be mirrored here.
 */
@HiltViewModel
class DeferredPaymentCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    contactsRepository: ContactsRepository,
    paymentsRepository: PaymentsRepository,
    accountsRepository: AccountsRepository,
    userRepository: UserRepository,
    private val deferredPaymentsRepository: DeferredPaymentsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : DomesticPaymentCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    contactsRepository = contactsRepository,
    paymentsRepository = paymentsRepository,
    accountsRepository = accountsRepository,
    userRepository = userRepository,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification
) {

    /**
     * Custom getter with no backing field: it returns false on every read, including any read the
     * parent makes during its own initialization.
     */
    override val isSummaryEnabled: Boolean
        get() = false

    override val isSignatureCheckEnabled: Boolean
        get() = false

    /**
     * Both arguments are nullable and passed through untouched. The refresh happens whatever their
     * values.
     */
    override fun finishPayment(referenceId : String?, signature : String?) {
        super.finishPayment(referenceId, signature)
        // Runs only after super.finishPayment returns normally. If the parent call throws, the
        // deferred list is not refreshed.
        deferredPaymentsRepository.refresh()
    }
}
