/*
 * Exposes the Rb Club whisper use case to ViewModels through Hilt, wrapping the
 * PremiumClubRepository binding.
 */
package com.evnorix.rbcz.di.usecase.rbclub

import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.composable.feature.rbclub.usecase.GetRbClubWhisperUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Module pro use cases repozitáře Rb Club
 */
@Module
@InstallIn(ViewModelComponent::class)
object RbClubUseCaseModule {

    /**
     * The expression body fixes the bound type by inference, and one instance is kept per
     * ViewModel and dropped with it.
     */
    @Provides
    @ViewModelScoped
    fun provideGetRbClubWhisperUseCase(
        repository: PremiumClubRepository
    ) = GetRbClubWhisperUseCase(repository)
}
