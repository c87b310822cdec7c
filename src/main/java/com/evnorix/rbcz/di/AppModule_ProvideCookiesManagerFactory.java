/*
 * Supplies a java.net.CookieManager with no inputs, delegating each get() through the static
 * method to AppModule.INSTANCE.provideCookieManager.
 */
package com.evnorix.rbcz.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCookiesManagerFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    return provideCookiesManager();
  }

  // Returns the module's result as is, or throws a NullPointerException if it is null.
  public static CookieManager provideCookiesManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCookieManager());
  }

  // Shared factory, created lazily on first access to this holder.
  private static final class InstanceHolder {
    private static final AppModule_ProvideCookiesManagerFactory INSTANCE = new AppModule_ProvideCookiesManagerFactory();
  }
}
