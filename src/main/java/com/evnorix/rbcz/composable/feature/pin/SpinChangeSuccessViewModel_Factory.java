/*
 * Builds SpinChangeSuccessViewModel objects from a single Context provider, which is resolved on
 * each get() call and passed through newInstance to the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.pin;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpinChangeSuccessViewModel_Factory implements Factory<SpinChangeSuccessViewModel> {
  private final Provider<Context> contextProvider;

  public SpinChangeSuccessViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpinChangeSuccessViewModel get() {
    // Resolves the context anew and returns a fresh view model on every call.
    return newInstance(contextProvider.get());
  }

  // Static entry point that takes the context directly, without the provider.
  public static SpinChangeSuccessViewModel newInstance(Context context) {
    return new SpinChangeSuccessViewModel(context);
  }
}
