/*
 * Registers PushNotificationDeactivateViewModel with Hilt through two entries under the same lazy
 * class key. One entry binds the instance in the view model map, and the other marks the class in
 * the key set. Changing the key class in only one module breaks the match between them.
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
    topLevelClass = PushNotificationDeactivateViewModel.class
)
public final class PushNotificationDeactivateViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, because the outer class only holds the two
   * modules.
   */
  private PushNotificationDeactivateViewModel_HiltModules() {
  }

  /**
   * View model component module; it binds the view model into Hilt's view model map.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PushNotificationDeactivateViewModel.class)
    public abstract ViewModel binds(PushNotificationDeactivateViewModel vm);
  }

  /**
   * Its key joins the activity-retained component's key set, which Hilt's view model factory reads.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PushNotificationDeactivateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The method returns a fixed true as the value for this class key in the key set.
      return true;
    }
  }
}
