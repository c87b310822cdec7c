/*
 * Wires the appointment and cash-withdrawal use cases into Hilt's ViewModel-level dependency
 * graph. Each provider takes repositories from the graph and passes them straight to the use
 * case's constructor, doing no other work; one provider also takes MchClientContext. Dagger calls
 * these providers itself when a ViewModel asks for a use case, so no call order is imposed here.
 * Every parameter type must be resolvable in the graph, or generating the component fails at
 * compile time.
 */
package com.evnorix.rbcz.di.usecase.appointments

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.CheckAvailableNominalsUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.CreateWithdrawalUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAppointmentsBranchesUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAvailableDatesUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetBranchCurrenciesUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetNominalValuesForCurrencyUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetWithdrawalAccountsUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.HasAccountForWithdrawalUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.MaxAppointmentsReachedUseCase
import com.evnorix.rbcz.composable.feature.appointments.detail.usecase.CancelWithdrawalUseCase
import com.evnorix.rbcz.composable.feature.appointments.detail.usecase.GetWithdrawalDetailUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Installing in ViewModelComponent makes these bindings visible only to ViewModels and what they
 * inject. Declaring the module as an object lets Dagger call the providers without creating a
 * module instance.
 */
@Module
@InstallIn(ViewModelComponent::class)
object AppointmentsUseCaseModule {

    /**
     * ViewModelScoped keeps one instance per ViewModel, so two injection points in the same
     * ViewModel share it, while a different ViewModel gets its own.
     */
    @Provides
    @ViewModelScoped
    fun provideGetAppointmentsBranchesUseCase(
        appointmentsRepository: AppointmentsRepository
    ): GetAppointmentsBranchesUseCase = GetAppointmentsBranchesUseCase(appointmentsRepository)

    /**
     * This is the only provider here that also receives MchClientContext. It reads from
     * AccountsRepository rather than a withdrawals or appointments repository.
     */
    @Provides
    @ViewModelScoped
    fun provideHasAccountForWithdrawalUseCase(
        clientContext: MchClientContext,
        accountsRepository: AccountsRepository
    ): HasAccountForWithdrawalUseCase =
        HasAccountForWithdrawalUseCase(clientContext, accountsRepository)

    @Provides
    @ViewModelScoped
    fun provideGetAvailableDatesUseCase(
        withdrawalsRepository: WithdrawalsRepository
    ): GetAvailableDatesUseCase = GetAvailableDatesUseCase(withdrawalsRepository)

    @Provides
    @ViewModelScoped
    fun provideGetBranchCurrenciesUseCase(
        withdrawalsRepository: WithdrawalsRepository
    ): GetBranchCurrenciesUseCase = GetBranchCurrenciesUseCase(withdrawalsRepository)

    @Provides
    @ViewModelScoped
    fun provideCheckAvailableNominalsUseCase(
        withdrawalsRepository: WithdrawalsRepository
    ): CheckAvailableNominalsUseCase = CheckAvailableNominalsUseCase(withdrawalsRepository)

    /**
     * Like the branches provider, this reads from AppointmentsRepository. Every other provider
     * here except the account check uses WithdrawalsRepository.
     */
    @Provides
    @ViewModelScoped
    fun provideMaxAppointmentsReachedUseCase(
        appointmentsRepository: AppointmentsRepository
    ): MaxAppointmentsReachedUseCase = MaxAppointmentsReachedUseCase(appointmentsRepository)

    @Provides
    @ViewModelScoped
    fun provideCreateWithdrawalUseCase(
        withdrawalsRepository: WithdrawalsRepository
    ): CreateWithdrawalUseCase = CreateWithdrawalUseCase(withdrawalsRepository)

    @Provides
    @ViewModelScoped
    fun provideGetWithdrawalDetailUseCase(
        withdrawalsRepository: WithdrawalsRepository
    ): GetWithdrawalDetailUseCase = GetWithdrawalDetailUseCase(withdrawalsRepository)

    @Provides
    @ViewModelScoped
    fun provideGetNominalValuesForCurrencyUseCase(
        withdrawalsRepository: WithdrawalsRepository
    ): GetNominalValuesForCurrencyUseCase = GetNominalValuesForCurrencyUseCase(withdrawalsRepository)

    @Provides
    @ViewModelScoped
    fun provideGetWithdrawalAccountsUseCase(
        withdrawalsRepository: WithdrawalsRepository
    ): GetWithdrawalAccountsUseCase = GetWithdrawalAccountsUseCase(withdrawalsRepository)

    /**
     * Like every binding in this module, the cancel use case is scoped to the ViewModel component,
     * so it is discarded when the owning ViewModel is cleared.
     */
    @Provides
    @ViewModelScoped
    fun provideCancelWithdrawalUseCase(
        withdrawalsRepository: WithdrawalsRepository
    ): CancelWithdrawalUseCase = CancelWithdrawalUseCase(withdrawalsRepository)
}
