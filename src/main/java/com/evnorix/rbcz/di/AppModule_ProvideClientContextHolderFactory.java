/*
 * Supplies the ClientContextsHolder without any inputs; get() routes through the static method to
 * AppModule.INSTANCE.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.di.holder.ClientContextsHolder;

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
public final class AppModule_ProvideClientContextHolderFactory implements Factory<ClientContextsHolder> {
  @Override
  public ClientContextsHolder get() {
    return provideClientContextHolder();
  }

  // The singular Holder in this method's name maps to the module's provideClientContextsHolder, so
  // renaming either side means keeping this call in step.
  public static ClientContextsHolder provideClientContextHolder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClientContextsHolder());
  }

  // Single factory instance, created lazily on first access to the holder class.
  private static final class InstanceHolder {
    private static final AppModule_ProvideClientContextHolderFactory INSTANCE = new AppModule_ProvideClientContextHolderFactory();
  }
}
