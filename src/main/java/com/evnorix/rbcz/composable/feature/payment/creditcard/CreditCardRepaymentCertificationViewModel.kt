package com.evnorix.rbcz.composable.feature.payment.creditcard

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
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
 * A credit-card repayment is a domestic payment to the card's repayment account, so it is confirmed
 * as one; the repayment screen has filled PaymentScreenData with the card account and amount.
 */
@HiltViewModel
class CreditCardRepaymentCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    contactsRepository: ContactsRepository,
    paymentsRepository: PaymentsRepository,
    accountsRepository: AccountsRepository,
    userRepository: UserRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : DomesticPaymentCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    contactsRepository = contactsRepository,
    paymentsRepository = paymentsRepository,
    accountsRepository = accountsRepository,
    userRepository = userRepository,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
)
