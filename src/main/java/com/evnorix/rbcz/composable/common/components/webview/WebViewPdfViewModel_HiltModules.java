/*
 * Makes WebViewPdfViewModel reachable through Hilt's view-model lookup. BindsModule, in
 * ViewModelComponent, maps the view model under its class key. KeyModule, in
 * ActivityRetainedComponent, adds that same class key to the key set so the class is recorded as
 * injectable.
 */
package com.evnorix.rbcz.composable.common.components.webview;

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
    topLevelClass = WebViewPdfViewModel.class
)
public final class WebViewPdfViewModel_HiltModules {
  private WebViewPdfViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WebViewPdfViewModel.class)
    public abstract ViewModel binds(WebViewPdfViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is the map value, and only the presence of the key matters here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WebViewPdfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
