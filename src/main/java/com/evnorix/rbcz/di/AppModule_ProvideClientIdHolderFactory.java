/*
 * Supplies the ClientIdHolder with no dependencies. get() forwards to the static method, which
 * calls AppModule.INSTANCE and rejects null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.di.holder.ClientIdHolder;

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
public final class AppModule_ProvideClientIdHolderFactory implements Factory<ClientIdHolder> {
  @Override
  public ClientIdHolder get() {
    return provideClientIdHolder();
  }

  public static ClientIdHolder provideClientIdHolder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClientIdHolder());
  }

  // Holds one shared factory, built only when the JVM first initializes this nested class.
  private static final class InstanceHolder {
    private static final AppModule_ProvideClientIdHolderFactory INSTANCE = new AppModule_ProvideClientIdHolderFactory();
  }
}
