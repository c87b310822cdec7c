/*
 * Supplies the IdTokenHolder with no dependencies, forwarding each get() through the static method
 * to AppModule.INSTANCE.provideIdTokenHolder.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.di.holder.IdTokenHolder;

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
public final class AppModule_ProvideIdTokenHolderFactory implements Factory<IdTokenHolder> {
  @Override
  public IdTokenHolder get() {
    return provideIdTokenHolder();
  }

  // A null holder from the module surfaces here as a NullPointerException.
  public static IdTokenHolder provideIdTokenHolder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIdTokenHolder());
  }

  // Shared factory instance, created lazily on first access to this nested class.
  private static final class InstanceHolder {
    private static final AppModule_ProvideIdTokenHolderFactory INSTANCE = new AppModule_ProvideIdTokenHolderFactory();
  }
}
