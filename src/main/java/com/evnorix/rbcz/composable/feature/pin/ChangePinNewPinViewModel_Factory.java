/*
 * Builds ChangePinNewPinViewModel objects from providers of the Android context and a
 * SavedStateHandle, resolving both only when get() runs.
 */
package com.evnorix.rbcz.composable.feature.pin;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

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
public final class ChangePinNewPinViewModel_Factory implements Factory<ChangePinNewPinViewModel> {
  private final Provider<Context> contextProvider;

  // The handle is taken from the provider at get() time, so each view model receives whatever
  // handle the provider supplies for that creation, not one fixed when the factory was built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ChangePinNewPinViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChangePinNewPinViewModel get() {
    // The context comes first and the handle second, matching the view model constructor.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get());
  }

  public static ChangePinNewPinViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle) {
    return new ChangePinNewPinViewModel(context, savedStateHandle);
  }
}
