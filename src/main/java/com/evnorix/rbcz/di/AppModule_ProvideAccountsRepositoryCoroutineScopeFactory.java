/*
 * Supplies the AccountsRepositoryCoroutineScope, which needs no inputs, so get() just forwards to
 * the static method and on to AppModule.INSTANCE.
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
public final class AppModule_ProvideAccountsRepositoryCoroutineScopeFactory implements Factory<AccountsRepositoryCoroutineScope> {
  @Override
  public AccountsRepositoryCoroutineScope get() {
    return provideAccountsRepositoryCoroutineScope();
  }

  // Returns whatever the module builds. A null from the module fails here with a
  // NullPointerException instead of reaching the caller.
  public static AccountsRepositoryCoroutineScope provideAccountsRepositoryCoroutineScope(
      ) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAccountsRepositoryCoroutineScope());
  }

  // Defers creating the shared factory until the holder is first accessed, relying on JVM class
  // initialization for one-time, thread-safe setup.
  private static final class InstanceHolder {
    private static final AppModule_ProvideAccountsRepositoryCoroutineScopeFactory INSTANCE = new AppModule_ProvideAccountsRepositoryCoroutineScopeFactory();
  }
}
