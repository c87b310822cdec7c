/*
 * Builds WebViewPdfViewModel objects. The single Provider supplies the Context, get() fetches it
 * and passes it to newInstance, and newInstance calls the constructor. Code that already holds a
 * Context can call newInstance directly.
 */
package com.evnorix.rbcz.composable.common.components.webview;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewPdfViewModel_Factory implements Factory<WebViewPdfViewModel> {
  private Provider<Context> contextProvider;

  public WebViewPdfViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebViewPdfViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static WebViewPdfViewModel newInstance(Context context) {
    return new WebViewPdfViewModel(context);
  }
}
