/*
 * Builds CustomCategorySettingsViewModel instances for Dagger from four dependencies: a context,
 * an ISessionManager, the client context and a PfmRepository. The constructor only stores the four
 * Providers. get() resolves them in the constructor's parameter order and hands the values to the
 * static newInstance, which calls the view model constructor. newInstance can also be called
 * directly with ready values, without any providers.
 */
package com.evnorix.rbcz.composable.feature.pfm;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PfmRepository;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomCategorySettingsViewModel_Factory implements Factory<CustomCategorySettingsViewModel> {
  private final Provider<Context> contextProvider;

  // Among the view model factories here, only this one takes a session manager. Like the other
  // dependencies, it is resolved only when get() runs.
  private final Provider<ISessionManager> sessionManagerProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<PfmRepository> repositoryProvider;

  public CustomCategorySettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PfmRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomCategorySettingsViewModel get() {
    // A fresh view model results from every call. The order of the provider calls mirrors the
    // constructor's parameters.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), clientContextProvider.get(), repositoryProvider.get());
  }

  public static CustomCategorySettingsViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext clientContext, PfmRepository repository) {
    return new CustomCategorySettingsViewModel(context, sessionManager, clientContext, repository);
  }
}
