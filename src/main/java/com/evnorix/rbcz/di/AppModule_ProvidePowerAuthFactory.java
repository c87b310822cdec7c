/*
 * Builds the PowerAuth binding from three dependencies: an Android Context, an ICertificationStore
 * and a LanguagePreferencesProvider. get() resolves them in that order, because Java evaluates
 * call arguments from left to right. The static providePowerAuth then forwards them to
 * AppModule.INSTANCE and turns a null result into a NullPointerException.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.api.cert.ICertificationStore;
import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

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
public final class AppModule_ProvidePowerAuthFactory implements Factory<PowerAuth> {
  // The three provider fields are set only in the constructor, and none is queried until get(), so
  // building the factory creates no dependencies.
  private Provider<Context> context;

  private Provider<ICertificationStore> certificationStore;

  private Provider<LanguagePreferencesProvider> preferencesProvider;

  public AppModule_ProvidePowerAuthFactory(Provider<Context> context,
      Provider<ICertificationStore> certificationStore,
      Provider<LanguagePreferencesProvider> preferencesProvider) {
    this.context = context;
    this.certificationStore = certificationStore;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PowerAuth get() {
    return providePowerAuth(context.get(), certificationStore.get(), preferencesProvider.get());
  }

  // The argument order follows the module method: context, certificate store, then language
  // preferences.
  public static PowerAuth providePowerAuth(Context context, ICertificationStore certificationStore,
      LanguagePreferencesProvider preferencesProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePowerAuth(context, certificationStore, preferencesProvider));
  }
}
