/*
 * Builds the ICertificationStore binding from a Context. get() fetches the Context, then the
 * static method asks AppModule.INSTANCE for the store and null-checks it.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.api.cert.ICertificationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AppModule_ProvideCertificateStoreFactory implements Factory<ICertificationStore> {
  private Provider<Context> context;

  public AppModule_ProvideCertificateStoreFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public ICertificationStore get() {
    return provideCertificateStore(context.get());
  }

  // Can be used directly with a Context that is already resolved. A null store from the module
  // throws a NullPointerException.
  public static ICertificationStore provideCertificateStore(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCertificateStore(context));
  }
}
