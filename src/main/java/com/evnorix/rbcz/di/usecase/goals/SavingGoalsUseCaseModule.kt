/*
 * Supplies the saving-goals use case to Hilt so ViewModels can inject it, building it from the
 * accounts and SPOK repositories, which the graph must already provide.
 */
package com.evnorix.rbcz.di.usecase.goals

import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
object SavingGoalsUseCaseModule {

    /**
     * Only one instance is created per ViewModel, so two ViewModels each get their own copy.
     */
    @Provides
    @ViewModelScoped
    fun provideSavingGoalsUseCase(
        accountsRepository: AccountsRepository,
        spokRepository: SpokRepository
    ): GetSavingGoalsUseCase {
        return GetSavingGoalsUseCase(accountsRepository, spokRepository)
    }
}
