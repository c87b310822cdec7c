/*
 * Supplies the DebitCardsRepositoryCoroutineScope with no inputs, forwarding get() through the
 * static method to AppModule.INSTANCE. Each call reaches the module again.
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
public final class AppModule_ProvideDebitCardsRepositoryCoroutineScopeFactory implements Factory<DebitCardsRepositoryCoroutineScope> {
  @Override
  public DebitCardsRepositoryCoroutineScope get() {
    return provideDebitCardsRepositoryCoroutineScope();
  }

  public static DebitCardsRepositoryCoroutineScope provideDebitCardsRepositoryCoroutineScope(
      ) {
    // checkNotNullFromProvides passes a non-null scope through unchanged and throws a
    // NullPointerException for null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDebitCardsRepositoryCoroutineScope());
  }

  // Single shared factory, created only when this holder class is first initialized.
  private static final class InstanceHolder {
    private static final AppModule_ProvideDebitCardsRepositoryCoroutineScopeFactory INSTANCE = new AppModule_ProvideDebitCardsRepositoryCoroutineScopeFactory();
  }
}
