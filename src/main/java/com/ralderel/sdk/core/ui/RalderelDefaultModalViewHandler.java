/*
 * Animates an SDK view into and out of its own full-screen application panel window, using a
 * snapshot bitmap and a source rectangle from RalderelAnimationData. show first grows a snapshot
 * window from that rectangle to full screen, then adds the real view and fades it in; only after
 * the fade-in ends is the snapshot faded out and removed. hide shrinks the view's window back to
 * the rectangle and moves it there while a snapshot image inside it fades out, then removes the
 * window. The view and animationData fields are shared by show, the per-frame listeners and hide,
 * and are cleared only when hide's animation ends.
 */
package com.ralderel.sdk.core.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.ui.utils.UiUtil;

import java.util.function.Function;

import kotlin.Unit;

public class RalderelDefaultModalViewHandler implements RalderelModalViewHandler {

  /**
   * The view currently shown; show sets it before the view is attached, and it is cleared when
   * hide finishes.
   */
  private View view = null;
  /**
   * Bitmap and source rectangle for the current show; hide does nothing while this is null.
   */
  private RalderelAnimationData animationData = null;

  /**
   * Adds the view as a full-screen translucent panel with no flags and fades it in over 300 ms;
   * animateIn runs callback when the fade ends.
   */
  private void showView(View view, OnAnimationEndCallback callback) {
    // build window manager layoutParams
    WindowManager.LayoutParams layoutParams =
        new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            0,
            PixelFormat.TRANSLUCENT);

    Context context = view.getContext();
    char[] chars = new char[6];
    // Builds a six-character name at runtime for getSystemService and casts the result to
    // WindowManager.
    chars[2] = (char) (0xffffc1b9 ^ 0xffffc1d7);
    chars[4] = (char) (chars[2] ^ 1);
    chars[5] = (char) (chars[2] ^ 0x19);
    chars[0] = (char) (chars[2] ^ 0x19);
    chars[1] = (char) (chars[2] ^ 7);
    chars[3] = (char) (chars[1] ^ 0xd);
    WindowManager windowManager =
        (WindowManager) context.getSystemService(new String(chars).intern());
    windowManager.addView(view, layoutParams);
    animateIn(view, 300L, callback);
    this.view = view;
    // Focus is requested after attaching so key input goes to the new window.
    this.view.requestFocus();
  }

  public static void animateIn(View view, long duration, OnAnimationEndCallback callback) {
    // A zero duration falls back to 300 ms, so callers can pass 0 for the default; a negative
    // value reaches setDuration, which rejects it.
    if (duration == 0) {
      duration = 300;
    }
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.addUpdateListener(animation -> setAlphaFromAnimator(view, animation));
    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // callback may be null; it runs before visibility is set, so it still sees the view's
            // previous visibility.
            if (callback != null) {
              callback.run();
            }
            // Only alpha changes while the animation runs, so a view that started GONE or
            // INVISIBLE stays hidden until this line.
            view.setVisibility(View.VISIBLE);
          }
        });
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.setDuration(duration);
    animator.start();
  }

  private static void setAlphaFromAnimator(View view, ValueAnimator animation) {
    view.setAlpha((float) animation.getAnimatedValue());
  }

  /**
   * Per-frame update for hide: it fades the snapshot image and interpolates the window size from
   * the view's current size toward the source rectangle, pushing each frame with updateViewLayout.
   */
  private void animateResize(
      ImageView bitmapImageView,
      WindowManager.LayoutParams params,
      WindowManager windowManager,
      ValueAnimator animation) {
    // alpha runs from 1 down to 0 as the animated value goes from 0 to 1; it is both the image's
    // opacity and the weight given to the view's size.
    float alpha = 1 - (float) animation.getAnimatedValue();
    bitmapImageView.setAlpha(alpha);
    // Example: view width 1080, source width 200, animated value 0.25 gives alpha 0.75 and width
    // 200 + 880 * 0.75 = 860.
    params.width = (int) (animationData.getWidth() + (view.getWidth() - animationData.getWidth()) * alpha);
    params.height = (int) (animationData.getHeight() + (view.getHeight() - animationData.getHeight()) * alpha);
    windowManager.updateViewLayout(view, params);
  }

  /**
   * Writes the interpolated Integer position into params and pushes it each frame; it acts on the
   * view field, so that view must still be attached or updateViewLayout throws.
   */
  private void animateX(WindowManager.LayoutParams params, WindowManager windowManager, ValueAnimator animation) {
    params.x = (Integer) animation.getAnimatedValue();
    windowManager.updateViewLayout(view, params);
  }

  private void animateY(WindowManager.LayoutParams params, WindowManager windowManager, ValueAnimator animation) {
    params.y = (Integer) animation.getAnimatedValue();
    windowManager.updateViewLayout(view, params);
  }

  /**
   * Adapts showView to the Function<OnAnimationEndCallback, Void> shape that animateDismiss
   * expects, returning null because Void has no instance.
   */
  private Void showViewCallback(View view, OnAnimationEndCallback callback) {
    showView(view, callback);
    return null;
  }

  @Override
  @NonNull
  public void show(@NonNull View sdkView, @NonNull RalderelAnimationData animationData) {
    // Both fields are stored for hide, which needs both to be non-null before it does anything.
    this.animationData = animationData;
    this.view = sdkView;
    // The lambda receives the snapshot-removal callback from animateDismiss and passes it to
    // showView, so the snapshot is removed only after the real view has faded in.
    animateDismiss(sdkView.getContext(), animationData, callback -> showViewCallback(sdkView, callback));
  }

  @Override
  @NonNull
  public void hide(@NonNull Context context) {
    if (this.view != null && animationData != null) {
      // Builds a six-character name at runtime for getSystemService and casts the result to
      // WindowManager.
      char[] chars = new char[6];
      chars[1] = (char) (0x4087 ^ 0x40ee);
      chars[5] = (char) (chars[1] ^ 0x1e);
      chars[0] = (char) (chars[1] ^ 0x1e);
      chars[4] = (char) (chars[0] ^ 0x18);
      chars[3] = (char) (chars[0] ^ 0x13);
      chars[2] = (char) (chars[3] ^ 0xa);
      WindowManager windowManager = (WindowManager) context.getSystemService(new String(chars).intern());
      // A full-size ImageView holding the snapshot is added inside the view, so the view must be a
      // ViewGroup or the cast throws ClassCastException.
      ImageView scalingBitmap = new ImageView(context);
      scalingBitmap.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
      scalingBitmap.setImageBitmap(animationData.getBitmap());
      ((ViewGroup) this.view).addView(scalingBitmap);
      // Start and end arrays for ofInt: topValues carries the x start and end, heightValues the y
      // start and end.
      int[] heightValues = new int[2];
      int[] topValues = new int[2];
      WindowManager.LayoutParams layoutParams =
          (WindowManager.LayoutParams) this.view.getLayoutParams();
      // The window manager's own params for the view are reused; with TOP|LEFT gravity, x and y
      // become offsets from the top-left corner.
      layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
      ValueAnimator resizeAnimator = ValueAnimator.ofFloat(0f, 1f);
      resizeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      resizeAnimator.setDuration(300);
      resizeAnimator.addUpdateListener(
          animation -> animateResize(scalingBitmap, layoutParams, windowManager, animation));
      // x moves from its current value (0 for a window added by showView with fresh params) to the
      // source rectangle's x.
      topValues[0] = layoutParams.x;
      topValues[1] = animationData.getX();
      ValueAnimator leftToLeftAnimator = ValueAnimator.ofInt(topValues);
      leftToLeftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      leftToLeftAnimator.setDuration(300);
      leftToLeftAnimator.addUpdateListener(
          animation -> animateX(layoutParams, windowManager, animation));

      heightValues[0] = layoutParams.y;
      heightValues[1] = animationData.getY();
      ValueAnimator topToTopAnimator = ValueAnimator.ofInt(heightValues);
      topToTopAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      topToTopAnimator.setDuration(300);
      topToTopAnimator.addUpdateListener(
          animation -> animateY(layoutParams, windowManager, animation));

      // All three animators share the 300 ms duration and the same interpolator, so size, position
      // and fade stay in step.
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(resizeAnimator, leftToLeftAnimator, topToTopAnimator);
      animatorSet.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              // The parent check skips removeView for a view that is no longer attached, which
              // would otherwise throw.
              if (view.getParent() != null) {
                windowManager.removeView(view);
              }
              ((ViewGroup) view).removeView(scalingBitmap);
              // Clearing both fields returns the handler to idle, so hide is a no-op until the
              // next show.
              view = null;
              animationData = null;
            }
          });
      animatorSet.start();
    }
  }

  /**
   * Grows a snapshot window from the rectangle in animation to the full screen over 300 ms, then
   * passes viewCallback a callback that fades the snapshot out and removes it. The snapshot stays
   * on screen until the caller runs that callback.
   */
  public void animateDismiss(
      @NonNull Context context,
      @NonNull RalderelAnimationData animation,
      Function<OnAnimationEndCallback, Void> viewCallback) {
    // serviceNameChars builds the six-character getSystemService name from this computed key.
    char[] chars = serviceNameChars(33 - 1487090106 ^ 0xa72d153e);
    WindowManager windowManager =
        (WindowManager) context.getSystemService(new String(chars).intern());
    ImageView scalingBitmap = new ImageView(context);
    scalingBitmap.setImageBitmap(animation.getBitmap());
    scalingBitmap.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // The default display's size is the target for the width and height growth.
    Display display = windowManager.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int screenWidth = size.x;
    int screenHeight = size.y;
    // The snapshot window starts at the source rectangle's size and position and is not focusable,
    // so it does not take key input from other windows.
    WindowManager.LayoutParams layoutParams =
        new WindowManager.LayoutParams(
            animation.getWidth(),
            animation.getHeight(),
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);
    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
    layoutParams.x = animation.getX();
    layoutParams.y = animation.getY();
    windowManager.addView(scalingBitmap, layoutParams);
    // Despite its name, this animator drives both x (from the source x to 0) and width, through
    // animateWidth.
    ValueAnimator widthAnimator =
        ValueAnimator.ofInt(animation.getX(), 0);
    widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    widthAnimator.setDuration(300);
    widthAnimator.addUpdateListener(
        animator ->
            animateWidth(
                layoutParams, animation, screenWidth, windowManager, scalingBitmap, animator));
    ValueAnimator heightAnimator =
        ValueAnimator.ofInt(animation.getY(), 0);
    heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    heightAnimator.setDuration(300);
    heightAnimator.addUpdateListener(
        animator ->
            animateHeight(
                layoutParams, animation, screenHeight, windowManager, scalingBitmap, animator));
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(widthAnimator, heightAnimator);
    // When both animators finish, the removal callback is handed to viewCallback instead of being
    // run directly, so the caller controls when the snapshot disappears.
    animatorSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            viewCallback.apply(() -> fadeOutAndRemove(scalingBitmap, windowManager));
          }

          private void fadeOutAndRemove(ImageView scalingBitmap, WindowManager windowManager) {
            // UiUtil.fadeOut takes a Kotlin lambda, which is why removeView returns Unit.INSTANCE.
            UiUtil.fadeOut(
                scalingBitmap,
                300L,
                () -> removeView(windowManager, scalingBitmap));
          }

          private Unit removeView(WindowManager windowManager, ImageView scalingBitmap) {
            windowManager.removeView(scalingBitmap);
            return Unit.INSTANCE;
          }
        });
    animatorSet.start();
  }

  /**
   * Sets y to the animated value and scales height by the animated fraction; for example, source
   * height 300, screen height 2000 and fraction 0.5 give 300 + 0.5 * 1700 = 1150.
   */
  private static void animateHeight(
      WindowManager.LayoutParams layoutParams,
      RalderelAnimationData animation,
      int screenHeight,
      WindowManager windowManager,
      ImageView scalingBitmap,
      ValueAnimator animator) {
    int height = (int) animator.getAnimatedValue();
    float alpha = animator.getAnimatedFraction();
    layoutParams.y = height;
    layoutParams.height =
        (int) (animation.getHeight() + alpha * (screenHeight - animation.getHeight()));
    windowManager.updateViewLayout(scalingBitmap, layoutParams);
  }

  /**
   * For example, width 200 on a 1080-wide screen at fraction 0.25 gives 200 + 0.25 * 880 = 420,
   * while x comes from the same animator's value.
   */
  private static void animateWidth(
      WindowManager.LayoutParams layoutParams,
      RalderelAnimationData animation,
      int screenWidth,
      WindowManager windowManager,
      ImageView scalingBitmap,
      ValueAnimator animator) {
    int width = (int) animator.getAnimatedValue();
    float alpha = animator.getAnimatedFraction();
    layoutParams.x = width;
    int tmpWidth = (int) (animation.getWidth() + alpha * (screenWidth - animation.getWidth()));
    layoutParams.width = tmpWidth;
    windowManager.updateViewLayout(scalingBitmap, layoutParams);
  }

  /**
   * The key argument sets the first character, and the other five are derived from it by fixed XOR
   * offsets.
   */
  private char[] serviceNameChars(int key) {
    char[] chars = new char[6];
    chars[0] = (char) (0xffffdb2e ^ key);
    chars[5] = (char) (chars[0] ^ 0);
    chars[3] = (char) (chars[5] ^ 0x13);
    chars[2] = (char) (chars[5] ^ 0x19);
    chars[4] = (char) (chars[0] ^ 0x18);
    chars[1] = (char) (chars[0] ^ 0x1e);
    return chars;
  }

  /**
   * Runs when an animation completes; animateIn calls it before making the view visible, and
   * animateDismiss supplies one that fades out and removes the snapshot.
   */
  public interface OnAnimationEndCallback {
    void run();
  }
}
