package com.ralderel.sdk.core.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * show and hide are called separately, so hide needs a context whose window manager can remove
 * what show added.
 */
public interface RalderelModalViewHandler {

  /**
   * Shows the given view in a modal.
   *
   * @param sdkView the view to be shown in a modal
   * @param animationData {@link RalderelAnimationData} data used for the animation
   */
  @NonNull
  void show(@NonNull View sdkView, @NonNull RalderelAnimationData animationData);

  /**
   * Hides the modal.
   *
   * @param context The context in which the modal was shown
   */
  @NonNull
  void hide(@NonNull Context context);

  /**
   * Whether showing and hiding the modal is animated using {@link RalderelAnimationData}. This is
   * enabled by default.
   */
  default boolean isAnimationEnabled() {
    return true;
  }
}
