/*
 * Single-method callback that must return a non-null loading View built from the given Context.
 */
package com.ralderel.sdk.core.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public interface ICustomLoadingViewCreator {

  @NonNull
  View createLoadingView(@NonNull Context context);
}
