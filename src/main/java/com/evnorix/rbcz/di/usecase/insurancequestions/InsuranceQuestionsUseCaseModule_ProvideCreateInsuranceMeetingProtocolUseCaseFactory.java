/*
 * Supplies a CreateInsuranceMeetingProtocolUseCase to Dagger's object graph: each get() pulls an
 * InsuranceRepository from the held provider and hands it to the provide method on the module's
 * single INSTANCE. The static create and provide methods let generated components build the
 * factory, or call the module directly with a repository already in hand. The module's result
 * passes through checkNotNullFromProvides, so a null from the module surfaces as a
 * NullPointerException rather than as a null dependency.
 */
package com.evnorix.rbcz.di.usecase.insurancequestions;

import com.evnorix.rbcz.api.repository.InsuranceRepository;
import com.evnorix.rbcz.composable.feature.insurancequestions.CreateInsuranceMeetingProtocolUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsuranceQuestionsUseCaseModule_ProvideCreateInsuranceMeetingProtocolUseCaseFactory implements Factory<CreateInsuranceMeetingProtocolUseCase> {
  private Provider<InsuranceRepository> repositoryProvider;

  public InsuranceQuestionsUseCaseModule_ProvideCreateInsuranceMeetingProtocolUseCaseFactory(
      Provider<InsuranceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static InsuranceQuestionsUseCaseModule_ProvideCreateInsuranceMeetingProtocolUseCaseFactory create(
      Provider<InsuranceRepository> repositoryProvider) {
    return new InsuranceQuestionsUseCaseModule_ProvideCreateInsuranceMeetingProtocolUseCaseFactory(repositoryProvider);
  }

  @Override
  public CreateInsuranceMeetingProtocolUseCase get() {
    // Nothing is cached here; every get() asks the provider for a repository again and runs the
    // module method again.
    return provideCreateInsuranceMeetingProtocolUseCase(repositoryProvider.get());
  }

  public static CreateInsuranceMeetingProtocolUseCase provideCreateInsuranceMeetingProtocolUseCase(InsuranceRepository repository) {
    return Preconditions.checkNotNullFromProvides(InsuranceQuestionsUseCaseModule.INSTANCE.provideCreateInsuranceMeetingProtocolUseCase(repository));
  }
}
