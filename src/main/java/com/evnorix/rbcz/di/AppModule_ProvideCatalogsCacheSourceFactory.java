/*
 * Supplies the CatalogsCacheSource. On each get(), a Context is resolved from its provider and
 * passed through the static provideCatalogsCacheSource to AppModule.INSTANCE.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.api.cachesource.CatalogsCacheSource;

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
public final class AppModule_ProvideCatalogsCacheSourceFactory implements Factory<CatalogsCacheSource> {
  // Queried when get() runs, not at construction, so the Context binding only has to be available
  // when the cache source is requested.
  private Provider<Context> context;

  public AppModule_ProvideCatalogsCacheSourceFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public CatalogsCacheSource get() {
    return provideCatalogsCacheSource(context.get());
  }

  public static CatalogsCacheSource provideCatalogsCacheSource(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCatalogsCacheSource(context));
  }
}
