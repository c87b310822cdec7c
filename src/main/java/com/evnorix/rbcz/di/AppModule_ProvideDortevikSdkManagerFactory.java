/*
 * Supplies the SDK manager object straight from AppModule's shared INSTANCE. Both get() and the
 * static method end in the same module call, and there are no dependencies to resolve first.
 */
package com.evnorix.rbcz.di;

import com.dortevik.revelocksdklib.SdkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDortevikSdkManagerFactory implements Factory<SdkManager> {
  @Override
  public SdkManager get() {
    return provideDortevikSdkManager();
  }

  /**
   * Calls the module's provideSdkManager, which has a different name from this method, then passes
   * the result through Dagger's non-null check, which throws if the module returns null.
   */
  public static SdkManager provideDortevikSdkManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSdkManager());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideDortevikSdkManagerFactory INSTANCE = new AppModule_ProvideDortevikSdkManagerFactory();
  }
}
