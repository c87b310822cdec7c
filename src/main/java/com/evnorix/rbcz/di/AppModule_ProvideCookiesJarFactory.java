/*
 * Adapts the CookieManager binding into an okhttp3 CookieJar. On every call, get() resolves the
 * manager, and the static provideCookiesJar passes it to the module's provideCookieJar.
 */
package com.evnorix.rbcz.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.CookieJar;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCookiesJarFactory implements Factory<CookieJar> {
  private Provider<CookieManager> cookieManager;

  public AppModule_ProvideCookiesJarFactory(Provider<CookieManager> cookieManager) {
    this.cookieManager = cookieManager;
  }

  @Override
  public CookieJar get() {
    return provideCookiesJar(cookieManager.get());
  }

  // The public name says Cookies while the module method is provideCookieJar. A null jar throws a
  // NullPointerException.
  public static CookieJar provideCookiesJar(CookieManager cookieManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCookieJar(cookieManager));
  }
}
