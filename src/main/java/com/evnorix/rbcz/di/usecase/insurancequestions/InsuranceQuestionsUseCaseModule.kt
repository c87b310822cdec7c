/*
 * Registers two insurance-questions use cases with Hilt for ViewModel injection. Both are built
 * around the same InsuranceRepository binding, which must exist elsewhere in the graph.
 */
package com.evnorix.rbcz.di.usecase.insurancequestions

import com.evnorix.rbcz.api.repository.InsuranceRepository
import com.evnorix.rbcz.composable.feature.insurancequestions.CreateInsuranceMeetingProtocolUseCase
import com.evnorix.rbcz.composable.feature.insurancequestions.GetInsuranceQuestionsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
object InsuranceQuestionsUseCaseModule {

    /**
     * The return type is inferred from the constructor call, so Hilt binds exactly
     * GetInsuranceQuestionsUseCase; changing this expression changes the bound type.
     */
    @Provides
    @ViewModelScoped
    fun provideGetInsuranceQuestionsUseCase(repository: InsuranceRepository) =
        GetInsuranceQuestionsUseCase(repository)

    @Provides
    @ViewModelScoped
    fun provideCreateInsuranceMeetingProtocolUseCase(repository: InsuranceRepository) =
        CreateInsuranceMeetingProtocolUseCase(repository)
}
