/*
 * Binds the account-history transaction-actions use case, created once per view model.
 */
package com.evnorix.rbcz.di.usecase.account.history

import com.evnorix.rbcz.composable.feature.account.history.usecase.GetTransactionActionsUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@InstallIn(ViewModelComponent::class)
@Module
object AccountHistoryUseCaseModule {

    /**
     * It needs no constructor arguments, so nothing else must be bound for Hilt to build it.
     */
    @Provides
    @ViewModelScoped
    fun provideGetTransactionActionsUseCase() = GetTransactionActionsUseCase()

}
