/*
 * Shows an SDK view as a full-screen bottom sheet window and removes it again. show waits for the
 * first present active activity from the application state provider, then on the main thread wraps
 * the view in a sheet built by RalderelModalSheetKt and adds that sheet to the window manager. The
 * sheet's dismiss action calls hide with that activity. The attached sheet is kept in sheetView;
 * hide removes it and clears the field, so calling hide before any show, or twice, does nothing.
 */
package com.ralderel.sdk.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.ui.composables.RalderelModalSheetKt;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

public class RalderelBottomSheetModalViewHandler implements RalderelModalViewHandler {
  /**
   * The window currently added by showSheet, or null when none is attached; it is written in the
   * main-thread subscriber and cleared by hide.
   */
  private ViewGroup sheetView = null;

  /**
   * Attaches the sheet asynchronously: nothing is added until the active-activity stream emits, so
   * sheetView stays null until then. CheckResult is suppressed because the Disposable returned by
   * subscribe is dropped.
   */
  @SuppressLint("CheckResult")
  private void showSheet(View view) {
    // build window manager layoutParams
    WindowManager.LayoutParams layoutParams =
        new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
            PixelFormat.TRANSLUCENT);

    // A six-character name is built at runtime and passed to getSystemService on the view's own
    // context; the result is cast to WindowManager and used inside the subscriber.
    Context context = view.getContext();
    char[] chars = new char[6];
    chars[0] = (char) (0xffffe8cb ^ 0xffffe8bc);
    chars[4] = (char) (chars[0] ^ 0x18);
    chars[5] = (char) (chars[0] ^ 0);
    chars[2] = (char) (chars[5] ^ 0x19);
    chars[3] = (char) (chars[2] ^ 0xa);
    chars[1] = (char) (chars[3] ^ 0xd);
    WindowManager windowManager =
        (WindowManager) context.getSystemService(new String(chars).intern());
    // Only the first present activity is taken, and ofType then drops it if it is not a
    // ComponentActivity, in which case the stream completes without adding any view.
    ApplicationProviderUtil.getApplicationStateProvider()
        .observeActiveActivity()
        .filter(Optional::isPresent)
        .map(Optional::get)
        .take(1L)
        .ofType(ComponentActivity.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            activity -> {
              // The dismiss lambda captures this activity, so a dismiss from inside the sheet runs
              // hide with the activity as the Context.
              sheetView = RalderelModalSheetKt.createBottomSheetView(view, activity, () -> dismissSheet(activity));
              view.setVisibility(View.VISIBLE);
              // The layout params fill the parent in both directions, with a translucent format
              // and the blur-behind flag.
              windowManager.addView(sheetView, layoutParams);
              // Focus is requested after attaching so key input goes to the sheet window.
              sheetView.requestFocus();
            },
            (throwable) -> {
              // On a stream error, a 26-character message is assembled at runtime and logged with
              // the class's simple name and the throwable's message; no view is added, and the
              // completion handler does nothing.
              char[] messageChars = new char[26];
              messageChars[7] = (char) (0xffffe61c ^ 0xffffe672);
              messageChars[11] = (char) (messageChars[7] ^ 0x1a);
              messageChars[24] = (char) (messageChars[7] ^ 0xb);
              messageChars[1] = (char) (messageChars[11] ^ 6);
              messageChars[5] = (char) (messageChars[24] ^ 0x45);
              messageChars[13] = (char) (messageChars[1] ^ 0x1c);
              messageChars[3] = (char) (messageChars[24] ^ 0xa);
              messageChars[17] = (char) (messageChars[1] ^ 0x1d);
              messageChars[6] = (char) (messageChars[17] ^ 6);
              messageChars[14] = (char) (messageChars[1] ^ 0x15);
              messageChars[20] = (char) (messageChars[5] ^ 0x4c);
              messageChars[16] = (char) (messageChars[17] ^ 2);
              messageChars[15] = (char) (messageChars[7] ^ 0x4e);
              messageChars[12] = (char) (messageChars[20] ^ 5);
              messageChars[2] = (char) (messageChars[11] ^ 6);
              messageChars[25] = (char) (messageChars[16] ^ 0x1a);
              messageChars[22] = (char) (messageChars[2] ^ 4);
              messageChars[0] = (char) (messageChars[6] ^ 0xc);
              messageChars[9] = (char) (messageChars[15] ^ 0x4c);
              messageChars[10] = (char) (messageChars[0] ^ 4);
              messageChars[21] = (char) (messageChars[2] ^ 0x52);
              messageChars[18] = (char) (messageChars[10] ^ 5);
              messageChars[4] = (char) (messageChars[12] ^ 0x1b);
              messageChars[8] = (char) (messageChars[14] ^ 1);
              messageChars[23] = (char) (messageChars[25] ^ 0x1e);
              messageChars[19] = (char) (messageChars[21] ^ 0x41);
              Logger.logErrorMessage(
                  RalderelBottomSheetModalViewHandler.class.getSimpleName(),
                  new String(messageChars).intern(),
                  throwable.getMessage());
            },
            () -> {});
  }

  /**
   * Used as the sheet's dismiss action; it delegates to hide with the activity as the Context.
   */
  private void dismissSheet(ComponentActivity activity) {
    this.hide(activity);
  }

  @Override
  @NonNull
  public void show(@NonNull View sdkView, @NonNull RalderelAnimationData animationData) {
    // Returns as soon as showSheet has subscribed, before the sheet is attached.
    showSheet(sdkView);
  }

  @Override
  @NonNull
  public void hide(@NonNull Context context) {
    // The null check makes hide a no-op when no sheet is attached, including before the subscriber
    // has run.
    if (sheetView != null) {
      // Builds a six-character name at runtime for getSystemService and casts the result to
      // WindowManager to remove the sheet.
      char[] chars = new char[6];
      chars[1] = (char) (0x37bb ^ 0x37d2);
      chars[2] = (char) (chars[1] ^ 7);
      chars[4] = (char) (chars[2] ^ 1);
      chars[0] = (char) (chars[1] ^ 0x1e);
      chars[5] = (char) (chars[0] ^ 0);
      chars[3] = (char) (chars[0] ^ 0x13);
      ((WindowManager) context.getSystemService(new String(chars).intern())).removeView(sheetView);
      // Clearing the field makes a second hide call do nothing, so an already removed view is not
      // removed again.
      sheetView = null;
    }
  }

  /**
   * Holds a single ColorInt value shared by every instance, because the field is static.
   */
  public static class Properties {
    @ColorInt public static int color;
  }
}
