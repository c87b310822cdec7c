/*
 * Makes PushNotificationActivateViewModel available through Hilt's view model factory. It
 * contributes two map entries under one lazy class key: BindsModule supplies the instance, and
 * KeyModule puts a marker into the activity-retained key set. If the key class differs between the
 * two entries, the lookup does not match.
 */
package com.evnorix.rbcz.composable.feature.notifications;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PushNotificationActivateViewModel.class
)
public final class PushNotificationActivateViewModel_HiltModules {
  /**
   * The class is a grouping shell for the nested modules and has no instances.
   */
  private PushNotificationActivateViewModel_HiltModules() {
  }

  /**
   * Installed in the view model component; it binds the view model into Hilt's view model map.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PushNotificationActivateViewModel.class)
    public abstract ViewModel binds(PushNotificationActivateViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PushNotificationActivateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // True is the value stored for this class key in the key set.
      return true;
    }
  }
}
