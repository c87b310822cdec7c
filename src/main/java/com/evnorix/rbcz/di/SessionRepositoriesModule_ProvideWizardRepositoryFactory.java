/*
 * Provides a WizardRepository built from an MchApi taken from its provider. Besides the
 * constructor, create() offers static construction of the factory, and the static helper builds a
 * repository directly from an MchApi through the shared module instance.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.WizardRepository;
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
public final class SessionRepositoriesModule_ProvideWizardRepositoryFactory implements Factory<WizardRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideWizardRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  /**
   * Equivalent to calling the constructor; each call yields a distinct factory around the given
   * provider.
   */
  public static SessionRepositoriesModule_ProvideWizardRepositoryFactory create(Provider<MchApi> mchApiProvider) {
    return new SessionRepositoriesModule_ProvideWizardRepositoryFactory(mchApiProvider);
  }

  @Override
  public WizardRepository get() {
    // The provider is resolved on every call and the result is not stored, so each get() goes back
    // to the module.
    return provideWizardRepository(mchApiProvider.get());
  }

  public static WizardRepository provideWizardRepository(MchApi mchApi) {
    // A null from the module raises NullPointerException, so a WizardRepository handed out is
    // never null.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideWizardRepository(mchApi));
  }
}
