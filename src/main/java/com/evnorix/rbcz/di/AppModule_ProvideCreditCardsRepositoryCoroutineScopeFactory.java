/*
 * Supplies the CreditCardsRepositoryCoroutineScope, which takes no dependencies. get() calls the
 * static method, which asks AppModule.INSTANCE for the scope and null-checks it.
 */
package com.evnorix.rbcz.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCreditCardsRepositoryCoroutineScopeFactory implements Factory<CreditCardsRepositoryCoroutineScope> {
  @Override
  public CreditCardsRepositoryCoroutineScope get() {
    return provideCreditCardsRepositoryCoroutineScope();
  }

  // No caching happens here, so every get() asks the module again; whether a single scope is
  // shared is up to the module.
  public static CreditCardsRepositoryCoroutineScope provideCreditCardsRepositoryCoroutineScope(
      ) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCreditCardsRepositoryCoroutineScope());
  }

  // Shared factory instance, created lazily through JVM class initialization of the holder.
  private static final class InstanceHolder {
    private static final AppModule_ProvideCreditCardsRepositoryCoroutineScopeFactory INSTANCE = new AppModule_ProvideCreditCardsRepositoryCoroutineScopeFactory();
  }
}
