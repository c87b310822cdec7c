/*
 * Provides BadgeIndicationCoroutineScope with no dependencies, forwarding each get() through the
 * static method to AppModule.INSTANCE.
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
public final class AppModule_ProvideBadgeIndicationCoroutineScopeFactory implements Factory<BadgeIndicationCoroutineScope> {
  @Override
  public BadgeIndicationCoroutineScope get() {
    return provideBadgeIndicationCoroutineScope();
  }

  public static BadgeIndicationCoroutineScope provideBadgeIndicationCoroutineScope(
      ) {
    // checkNotNullFromProvides returns the module's value unchanged, or throws a
    // NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBadgeIndicationCoroutineScope());
  }

  // Holds a single factory, created lazily the first time the holder class is accessed.
  private static final class InstanceHolder {
    private static final AppModule_ProvideBadgeIndicationCoroutineScopeFactory INSTANCE = new AppModule_ProvideBadgeIndicationCoroutineScopeFactory();
  }
}
