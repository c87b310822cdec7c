package com.evnorix.rbcz.composable.feature.pin

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubConfirmationCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeMTokenCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubInitializeCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.mobiletoken.PowerAuth

/**
 * The PIN confirmation step as the feature view models extend it; all of its behaviour is
 * [BasePinCertificationViewModel]'s.
 */
abstract class PinCertificationViewModel(
    context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext?,
    certificationUseCase: CertificationUseCase? = null,
    finalizeMTokenCertification: FinalizeMTokenCertification? = null,
    authHubConfirmationCertificationUseCase: AuthHubConfirmationCertificationUseCase? = null,
    authHubInitializeCertificationUseCase: AuthHubInitializeCertificationUseCase? = null,
    authHubFinalizeMTokenCertificationUseCase: AuthHubFinalizeMTokenCertificationUseCase? = null,
    showQRFinderViewOnResume: Boolean = false,
    pageId: PageId = PageId.EMPTY,
) : BasePinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    authHubConfirmationCertificationUseCase,
    authHubInitializeCertificationUseCase,
    authHubFinalizeMTokenCertificationUseCase,
    showQRFinderViewOnResume,
    pageId,
)
