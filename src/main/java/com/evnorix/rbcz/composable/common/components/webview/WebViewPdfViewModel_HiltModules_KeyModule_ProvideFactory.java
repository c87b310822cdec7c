/*
 * Wraps KeyModule.provide() for WebViewPdfViewModel as a Factory<Boolean>, so the key-set entry
 * can be requested like any other binding.
 */
package com.evnorix.rbcz.composable.common.components.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewPdfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE, which satisfies the Factory<Boolean>
    // contract.
    return provide();
  }

  public static boolean provide() {
    return WebViewPdfViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WebViewPdfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewPdfViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
