/*
 * Supplies use cases to view models through Hilt, passing each one the repository it needs, which
 * Hilt resolves from bindings in parent components.
 */
package com.evnorix.rbcz.di.usecase

import com.evnorix.rbcz.api.repository.BranchRepository
import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase
import com.evnorix.rbcz.composable.feature.currentrates.GetCurrentRatesUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Installing in the view-model component lets these bindings be injected into view models and
 * scoped to a single view model's lifetime.
 */
@InstallIn(ViewModelComponent::class)
@Module
object UseCaseModule {

    /**
     * View-model scope gives one shared instance per view model, not one per injection site.
     */
    @Provides
    @ViewModelScoped
    fun provideGetCurrentRatesUseCase(
        repository: PublicRepository,
    ) = GetCurrentRatesUseCase(repository)

    @Provides
    @ViewModelScoped
    fun provideGetATMsBranchesUseCase(
        repository: BranchRepository,
    ) = GetATMsBranchesUseCase(repository)

    /**
     * This use case has no dependencies, so Hilt constructs it directly.
     */
    @Provides
    @ViewModelScoped
    fun provideComputeAndSortATMsBranchesDistanceUseCase(
    ) = ComputeAndSortATMsBranchesDistanceUseCase()

}
