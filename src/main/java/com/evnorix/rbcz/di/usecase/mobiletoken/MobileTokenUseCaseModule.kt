/*
 * Lets ViewModels inject the mobile-token list use case, which is constructed from the
 * MobileTokenRepository that Hilt resolves from the graph.
 */
package com.evnorix.rbcz.di.usecase.mobiletoken

import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.composable.feature.devicemanagement.usecase.GetMobileTokenListUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
object MobileTokenUseCaseModule {

    /**
     * This is ViewModel-scoped, so repeated injections within one ViewModel share this instance.
     */
    @Provides
    @ViewModelScoped
    fun provideGetMobileTokenListUseCase(
        repository: MobileTokenRepository
    ): GetMobileTokenListUseCase {
        return GetMobileTokenListUseCase(repository)
    }
}
