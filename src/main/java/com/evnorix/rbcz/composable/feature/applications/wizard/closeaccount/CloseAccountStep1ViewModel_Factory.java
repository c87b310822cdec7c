/*
 * Builds CloseAccountStep1ViewModel objects from three injected dependencies: context, client
 * context and wizard repository. The constructor only stores the providers. get() reads each
 * provider once and hands the values to newInstance, which calls the view model constructor, so
 * each get() call returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.WizardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloseAccountStep1ViewModel_Factory implements Factory<CloseAccountStep1ViewModel> {
  /**
   * Held as a Provider so the context is fetched per get() call rather than when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  public CloseAccountStep1ViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
  }

  @Override
  public CloseAccountStep1ViewModel get() {
    // Provider reads follow the constructor order: context, client context, wizard repository.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get());
  }

  /**
   * Static so the view model can be built from dependencies already in hand.
   */
  public static CloseAccountStep1ViewModel newInstance(Context context,
      MchClientContext mchClientContext, WizardRepository wizardRepository) {
    return new CloseAccountStep1ViewModel(context, mchClientContext, wizardRepository);
  }
}
