/*
 * Supplies the DeferredPaymentsRepositoryCoroutineScope without dependencies. Each get() goes
 * through the static method to AppModule.INSTANCE, so nothing is cached in the factory.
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
public final class AppModule_ProvideDeferredPaymentsRepositoryCoroutineScopeFactory implements Factory<DeferredPaymentsRepositoryCoroutineScope> {
  @Override
  public DeferredPaymentsRepositoryCoroutineScope get() {
    return provideDeferredPaymentsRepositoryCoroutineScope();
  }

  // Can be called directly, without a factory instance. A null scope from the module throws a
  // NullPointerException.
  public static DeferredPaymentsRepositoryCoroutineScope provideDeferredPaymentsRepositoryCoroutineScope(
      ) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeferredPaymentsRepositoryCoroutineScope());
  }

  // Lazy holder for one shared factory, built by JVM class initialization on first use.
  private static final class InstanceHolder {
    private static final AppModule_ProvideDeferredPaymentsRepositoryCoroutineScopeFactory INSTANCE = new AppModule_ProvideDeferredPaymentsRepositoryCoroutineScopeFactory();
  }
}
