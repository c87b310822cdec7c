/*
 * Supplies the LoansRepositoryCoroutineScope with no inputs, forwarding get() through the static
 * method to AppModule.INSTANCE. The factory caches nothing.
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
public final class AppModule_ProvideLoansRepositoryCoroutineScopeFactory implements Factory<LoansRepositoryCoroutineScope> {
  @Override
  public LoansRepositoryCoroutineScope get() {
    return provideLoansRepositoryCoroutineScope();
  }

  // Non-null module results pass through unchanged; a null becomes a NullPointerException.
  public static LoansRepositoryCoroutineScope provideLoansRepositoryCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoansRepositoryCoroutineScope());
  }

  // Lazily built shared factory, initialized by the JVM when this holder is first accessed.
  private static final class InstanceHolder {
    private static final AppModule_ProvideLoansRepositoryCoroutineScopeFactory INSTANCE = new AppModule_ProvideLoansRepositoryCoroutineScopeFactory();
  }
}
