/*
 * Supplies QuestionnaireRepository instances, which SessionRepositoriesModule builds from an
 * MchApi taken from the injected provider each time get() runs.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.QuestionnaireRepository;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideQuestionnaireRepositoryFactory implements Factory<QuestionnaireRepository> {
  /**
   * A Provider is kept instead of an MchApi, so the API object is looked up per request rather
   * than once at construction.
   */
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideQuestionnaireRepositoryFactory(
      Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public QuestionnaireRepository get() {
    // Going through the static helper gives the provider path and direct callers the same
    // construction and null check.
    return provideQuestionnaireRepository(mchApiProvider.get());
  }

  public static QuestionnaireRepository provideQuestionnaireRepository(MchApi mchApi) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideQuestionnaireRepository(mchApi));
  }
}
