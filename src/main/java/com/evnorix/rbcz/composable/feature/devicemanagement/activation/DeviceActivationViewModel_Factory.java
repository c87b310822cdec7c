/*
 * Creates DeviceActivationViewModel objects from three providers: an Android Context, a
 * MobileTokenRepository and an MchClientContext. The constructor stores the providers. Each get
 * call resolves them and forwards the values to newInstance, which builds the view model;
 * newInstance also works without providers.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.MobileTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceActivationViewModel_Factory implements Factory<DeviceActivationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MobileTokenRepository> repositoryProvider;

  private Provider<MchClientContext> clientContextProvider;

  /**
   * Resolves nothing here; the providers are first read in get.
   */
  public DeviceActivationViewModel_Factory(Provider<Context> contextProvider,
      Provider<MobileTokenRepository> repositoryProvider,
      Provider<MchClientContext> clientContextProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientContextProvider = clientContextProvider;
  }

  @Override
  public DeviceActivationViewModel get() {
    // Every call builds a new view model after one get on each provider, in constructor order.
    return newInstance(contextProvider.get(), repositoryProvider.get(), clientContextProvider.get());
  }

  public static DeviceActivationViewModel newInstance(Context context,
      MobileTokenRepository repository, MchClientContext clientContext) {
    // The argument order must match DeviceActivationViewModel's constructor.
    return new DeviceActivationViewModel(context, repository, clientContext);
  }
}
