/*
 * Hilt module that builds the certification use cases for ViewModels, in two parallel families:
 * the AuthHub family works over AuthHubCertificationRepository and the other over
 * CertificationsRepository. Each family composes an initialize step and a confirmation finalize
 * step into a combined use case, and also offers a separate mToken finalize step. Signing is
 * passed in as a lambda over MchClientContext.sign, and PowerAuth reaches only the initialize
 * steps.
 */
package com.evnorix.rbcz.di.usecase.certification

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AuthHubCertificationRepository
import com.evnorix.rbcz.api.repository.CertificationsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubConfirmationCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeConfirmationCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeMTokenCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubInitializeCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeConfirmationCertification
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.certification.usecase.GetCertificationMethod
import com.evnorix.rbcz.composable.feature.certification.usecase.PrepareAndInitializeCertification
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
object CertificationUseCaseModule {

    /**
     * Hilt resolves both steps through the providers below, so this combined use case holds the
     * same initialize and finalize instances that any other consumer in the same ViewModel
     * receives.
     */
    @Provides
    @ViewModelScoped
    fun provideAuthHubConfirmationCertificationUseCase(
        authHubInitializeCertificationUseCase: AuthHubInitializeCertificationUseCase,
        authHubFinalizeConfirmationCertificationUseCase: AuthHubFinalizeConfirmationCertificationUseCase
    ) = AuthHubConfirmationCertificationUseCase(
        authHubInitializeCertificationUseCase = authHubInitializeCertificationUseCase,
        authHubFinalizeConfirmationCertificationUseCase = authHubFinalizeConfirmationCertificationUseCase,
    )

    /**
     * The lambda calls MchClientContext.sign only when the use case signs, so the use case depends
     * on a plain function and never holds the context itself.
     */
    @Provides
    @ViewModelScoped
    fun provideAuthHubFinalizeConfirmationCertificationUseCase(
        repository: AuthHubCertificationRepository,
        mchClientContext: MchClientContext,
    ) = AuthHubFinalizeConfirmationCertificationUseCase(
        repository = repository,
        sign = { mchClientContext.sign(it) },
    )

    /**
     * The mToken finalize step takes only the repository, with no signing function and no
     * PowerAuth.
     */
    @Provides
    @ViewModelScoped
    fun provideAuthHubFinalizeMTokenCertificationUseCase(
        repository: AuthHubCertificationRepository,
    ) = AuthHubFinalizeMTokenCertificationUseCase(
        repository = repository,
    )

    /**
     * Despite its name, the certificationsRepository parameter is an
     * AuthHubCertificationRepository, not a CertificationsRepository.
     */
    @Provides
    @ViewModelScoped
    fun provideAuthHubInitializeCertificationUseCase(
        certificationsRepository: AuthHubCertificationRepository,
        powerAuth: PowerAuth,
    ) = AuthHubInitializeCertificationUseCase(
        repository = certificationsRepository,
        powerAuth = powerAuth,
    )

    /**
     * This is the CertificationsRepository counterpart of the AuthHub combined use case, built
     * from prepare/initialize and confirmation finalize.
     */
    @Provides
    @ViewModelScoped
    fun provideCertificationUseCase(
        prepareAndInitializeCertification: PrepareAndInitializeCertification,
        finalizeConfirmationCertification: FinalizeConfirmationCertification,
    ) = CertificationUseCase(
        prepareAndInitializeCertification = prepareAndInitializeCertification,
        finalizeConfirmationCertification = finalizeConfirmationCertification
    )

    /**
     * It uses the same deferred sign lambda as the AuthHub finalize step, but over
     * CertificationsRepository.
     */
    @Provides
    @ViewModelScoped
    fun provideConfirmationCertification(
        repository: CertificationsRepository,
        mchClientContext: MchClientContext,
    ) = FinalizeConfirmationCertification(
        repository = repository,
        sign = { mchClientContext.sign(it) }
    )

    /**
     * It has no dependencies, yet it is still scoped, so the prepare step shares one instance per
     * ViewModel.
     */
    @Provides
    @ViewModelScoped
    fun provideGetCertificationMethod() = GetCertificationMethod()

    /**
     * Unlike the AuthHub initialize step, this one also receives GetCertificationMethod.
     */
    @Provides
    @ViewModelScoped
    fun providePrepareAndInitializeCertification(
        getCertificationMethod: GetCertificationMethod,
        repository: CertificationsRepository,
        powerAuth: PowerAuth,
    ) = PrepareAndInitializeCertification(
        getCertificationMethod = getCertificationMethod,
        repository = repository,
        powerAuth = powerAuth,
    )

    /**
     * The repository is passed positionally here, unlike the named arguments in the other
     * providers.
     */
    @Provides
    @ViewModelScoped
    fun provideFinalizeMTokenCertification(repository: CertificationsRepository) =
        FinalizeMTokenCertification(repository)

}
