/*
 * Builds a GetInsuranceQuestionsUseCase for dependency injection by resolving an
 * InsuranceRepository from its provider and passing it to the module's provide method on INSTANCE.
 * create wraps the constructor for component code, and the static provide method can be called
 * directly when a repository is already available.
 */
package com.evnorix.rbcz.di.usecase.insurancequestions;

import com.evnorix.rbcz.api.repository.InsuranceRepository;
import com.evnorix.rbcz.composable.feature.insurancequestions.GetInsuranceQuestionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsuranceQuestionsUseCaseModule_ProvideGetInsuranceQuestionsUseCaseFactory implements Factory<GetInsuranceQuestionsUseCase> {
  private final Provider<InsuranceRepository> repositoryProvider;

  public InsuranceQuestionsUseCaseModule_ProvideGetInsuranceQuestionsUseCaseFactory(Provider<InsuranceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInsuranceQuestionsUseCase get() {
    return provideGetInsuranceQuestionsUseCase(repositoryProvider.get());
  }

  public static InsuranceQuestionsUseCaseModule_ProvideGetInsuranceQuestionsUseCaseFactory create(Provider<InsuranceRepository> repositoryProvider) {
    return new InsuranceQuestionsUseCaseModule_ProvideGetInsuranceQuestionsUseCaseFactory(repositoryProvider);
  }

  public static GetInsuranceQuestionsUseCase provideGetInsuranceQuestionsUseCase(InsuranceRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null use case from this path.
    return Preconditions.checkNotNullFromProvides(InsuranceQuestionsUseCaseModule.INSTANCE.provideGetInsuranceQuestionsUseCase(repository));
  }
}
