/*
 * Creates RstsDocumentsListViewModel from a SavedStateHandle, the RstsRepository and the client
 * context, each obtained from a Provider. get resolves all three on every call and passes them to
 * newInstance, so no view model is cached here. The SavedStateHandle is taken from a provider like
 * the other dependencies, so this factory relies on the injection graph to supply the handle that
 * belongs to the view model being created.
 */
package com.evnorix.rbcz.composable.feature.rsts;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.RstsRepository;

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
    "rawtypes"
})
public final class RstsDocumentsListViewModel_Factory implements Factory<RstsDocumentsListViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<RstsRepository> rstsRepositoryProvider;

  private Provider<MchClientContext> clientContextProvider;

  public RstsDocumentsListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RstsRepository> rstsRepositoryProvider,
      Provider<MchClientContext> clientContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
    this.clientContextProvider = clientContextProvider;
  }

  public static RstsDocumentsListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RstsRepository> rstsRepositoryProvider,
      Provider<MchClientContext> clientContextProvider) {
    return new RstsDocumentsListViewModel_Factory(savedStateHandleProvider, rstsRepositoryProvider, clientContextProvider);
  }

  @Override
  public RstsDocumentsListViewModel get() {
    // Providers are queried left to right: saved state first, then repository, then client
    // context; if any provider throws, the view model is not built.
    return newInstance(savedStateHandleProvider.get(), rstsRepositoryProvider.get(), clientContextProvider.get());
  }

  // Constructs the view model directly from resolved values, without any provider lookup.
  public static RstsDocumentsListViewModel newInstance(SavedStateHandle savedStateHandle,
      RstsRepository rstsRepository, MchClientContext clientContext) {
    return new RstsDocumentsListViewModel(savedStateHandle, rstsRepository, clientContext);
  }
}
