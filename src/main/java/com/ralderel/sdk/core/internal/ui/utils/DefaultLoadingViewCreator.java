/*
 * Builds the default loading view from the loading_view layout: a text, a message and three
 * bubbles that pulse in a staggered loop. Text, message and both colours are static and shared by
 * every instance; each createLoadingView call reads them, so the setters affect views created
 * afterwards. The default colours are parsed once in the static initializer. Each bubble gets its
 * own AnimatorSet from createBubbleAnimation, offset by 0, 200 and 400 ms. The combined set
 * restarts itself for as long as the view stays attached.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.ui.ICustomLoadingViewCreator;

/**
 * Default implementation of the {@link ICustomLoadingViewCreator}
 */
public class DefaultLoadingViewCreator implements ICustomLoadingViewCreator {
  /**
   * Null means the layout's own text is kept.
   */
  private static String loadingText;
  private static String loadingMessage;
  /**
   * Both colours are ARGB ints, defaulted by the static block and overwritten by the setters.
   */
  private static int backgroundColor;
  private static int bubbleColor;

  static {
    char[] backgroundColorChars = new char[7];
    backgroundColorChars[5] = (char) (0x4225 ^ 0x4243);
    backgroundColorChars[3] = (char) (backgroundColorChars[5] ^ 3);
    backgroundColorChars[2] = (char) (backgroundColorChars[5] ^ 2);
    backgroundColorChars[0] = (char) (backgroundColorChars[3] ^ 0x46);
    backgroundColorChars[6] = (char) (backgroundColorChars[5] ^ 0x57);
    backgroundColorChars[1] = (char) (backgroundColorChars[2] ^ 1);
    backgroundColorChars[4] = (char) (backgroundColorChars[1] ^ 0);
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which would
    // fail class initialisation.
    backgroundColor = Color.parseColor(new String(backgroundColorChars).intern());
    char[] bubbleColorChars = new char[7];
    bubbleColorChars[0] = (char) (0xffff8cc7 ^ 0xffff8ce4);
    bubbleColorChars[3] = (char) (bubbleColorChars[0] ^ 0x14);
    bubbleColorChars[6] = (char) (bubbleColorChars[0] ^ 0x42);
    bubbleColorChars[1] = (char) (bubbleColorChars[3] ^ 0x51);
    bubbleColorChars[2] = (char) (bubbleColorChars[3] ^ 0xf);
    bubbleColorChars[4] = (char) (bubbleColorChars[0] ^ 0x1b);
    bubbleColorChars[5] = (char) (bubbleColorChars[0] ^ 0x12);
    bubbleColor = Color.parseColor(new String(bubbleColorChars).intern());
  }

  public static int getBubbleColor() { return bubbleColor; }

  public static int getBackgroundColor() {
    return backgroundColor;
  }

  public static void setLoadingText(String loadingText) {
    DefaultLoadingViewCreator.loadingText = loadingText;
  }

  public static void setLoadingMessage(String loadingMessage) {
    DefaultLoadingViewCreator.loadingMessage = loadingMessage;
  }

  public static void setBackgroundColor(int backgroundColor) {
    DefaultLoadingViewCreator.backgroundColor = backgroundColor;
  }

  public static void setBubbleColor(int bubbleColor) {
    DefaultLoadingViewCreator.bubbleColor = bubbleColor;
  }

  @Override
  public View createLoadingView(Context context) {
    // The characters form the system service name; the returned object is cast to LayoutInflater.
    char[] serviceName = new char[15];
    serviceName[12] = (char) (0x67e0 ^ 0x6794);
    serviceName[14] = (char) (serviceName[12] ^ 6);
    serviceName[5] = (char) (serviceName[14] ^ 6);
    serviceName[7] = (char) (serviceName[12] ^ 0x1d);
    serviceName[8] = (char) (serviceName[12] ^ 0x1a);
    serviceName[2] = (char) (serviceName[5] ^ 0xd);
    serviceName[11] = (char) (serviceName[12] ^ 0x15);
    serviceName[0] = (char) (serviceName[11] ^ 0xd);
    serviceName[3] = (char) (serviceName[0] ^ 3);
    serviceName[1] = (char) (serviceName[11] ^ 0);
    serviceName[6] = (char) (serviceName[3] ^ 0x30);
    serviceName[9] = (char) (serviceName[5] ^ 0x12);
    serviceName[4] = (char) (serviceName[9] ^ 0x13);
    serviceName[13] = (char) (serviceName[7] ^ 0xc);
    serviceName[10] = (char) (serviceName[2] ^ 0x15);
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(new String(serviceName).intern());
    // A null parent means the root's layout params are not applied, and the caller must attach the
    // view.
    final View loadingView = inflater.inflate(R.layout.loading_view, null);
    loadingView.setBackgroundColor(backgroundColor);
    TextView loadingText = loadingView.findViewById(R.id.loadingUiText);
    // Only overrides the layout's text when a value was set; the message below follows the same
    // rule.
    if(DefaultLoadingViewCreator.loadingText != null){
      loadingText.setText(DefaultLoadingViewCreator.loadingText);
    }
    TextView loadingMessage = loadingView.findViewById(R.id.loadingUiMessage);
    if(DefaultLoadingViewCreator.loadingMessage != null){
      loadingMessage.setText(DefaultLoadingViewCreator.loadingMessage);
    }

    final View bubble1 = loadingView.findViewById(R.id.bubble1);
    // Each bubble's background must be a GradientDrawable, or this cast throws.
    GradientDrawable bubble1Drawable = (GradientDrawable) bubble1.getBackground();
    bubble1Drawable.setColor(bubbleColor);
    // Converts 4 dp to pixels and truncates: at density 2.0 it gives 8 px, at 1.5 it gives 6.
    int borderSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
        bubble1.getResources().getDisplayMetrics());
    // The stroke uses the fill colour, so the border enlarges the bubble without showing a
    // separate outline.
    bubble1Drawable.setStroke(borderSize, bubbleColor);

    final View bubble2 = loadingView.findViewById(R.id.bubble2);
    GradientDrawable bubble2Drawable = (GradientDrawable) bubble2.getBackground();
    bubble2Drawable.setColor(bubbleColor);
    bubble2Drawable.setStroke(borderSize, bubbleColor);

    final View bubble3 = loadingView.findViewById(R.id.bubble3);
    GradientDrawable bubble3Drawable = (GradientDrawable) bubble3.getBackground();
    bubble3Drawable.setColor(bubbleColor);
    bubble3Drawable.setStroke(borderSize, bubbleColor);

    final AnimatorSet animatorSet = new AnimatorSet();
    // The 0, 200 and 400 ms offsets stagger the bubbles; the whole set lasts as long as the
    // longest child, 3400 ms for the third bubble.
    animatorSet.playTogether(
        createBubbleAnimation(bubble1, 0),
        createBubbleAnimation(bubble2, 200),
        createBubbleAnimation(bubble3, 400)
    );

    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Restarts only while the view has a parent, so the loop stops at the end of a cycle after
        // the view is removed.
        if(loadingView.getParent() != null)
          animatorSet.start();
      }
    });

    animatorSet.start();
    return loadingView;
  }

  /**
   * Read inside the end listener, so each new cycle's fill uses the bubble colour current at that
   * moment.
   */
  static int getAnimationColor(){
    return bubbleColor;
  }

  /**
   * Per bubble with offset d: from d, the two float properties go to 0.5 and fill runs for 1000
   * ms. From d+1500 they return to 0.9 and unfill runs for 1000 ms, and delayAnimator holds the
   * set until d+3000. For d=0 the set ends at 3000 ms.
   */
  private static AnimatorSet createBubbleAnimation(View bubbleView, long delay) {
    bubbleView.setScaleX(0.9f);
    bubbleView.setScaleY(0.9f);

    GradientDrawable gradientDrawable = (GradientDrawable) bubbleView.getBackground();

    // Same RGB as the bubble colour with alpha 0, used as the faded-out end point.
    final int transparentColor =
        Color.argb(0, Color.red(bubbleColor), Color.green(bubbleColor), Color.blue(bubbleColor));

    // Both property names come from helper character arrays whose keys are fixed arithmetic
    // expressions.
    final String firstProperty = new String(firstPropertyChars(-120 - 690201952 ^ 0x8deb7d2e)).intern();
    final String secondProperty = new String(secondPropertyChars(25 - 1287756473 ^ 0xf1464262)).intern();

    final ObjectAnimator expandAnimation = ObjectAnimator.ofPropertyValuesHolder(bubbleView,
        PropertyValuesHolder.ofFloat(firstProperty, 0.5f), PropertyValuesHolder.ofFloat(secondProperty, 0.5f));
    expandAnimation.setDuration(1000);

    final String colorProperty = new String(colorPropertyChars(1688363044 - -138162232 + 28)).intern();

    // In the first cycle background and fill animate bubbleColor to bubbleColor, so nothing
    // changes visibly until the end listener rewrites their values.
    final ObjectAnimator background =
        ObjectAnimator.ofObject(gradientDrawable, colorProperty, new ArgbEvaluator(),
            bubbleColor, bubbleColor);
    // Covers the wait before this bubble's start, e.g. 0 ms for bubble1 and 400 ms for bubble3.
    background.setDuration(delay);

    final ObjectAnimator fill = ObjectAnimator.ofObject(gradientDrawable, colorProperty,
        new ArgbEvaluator(), bubbleColor, bubbleColor);
    fill.setDuration(1000);

    expandAnimation.setStartDelay(delay);
    fill.setStartDelay(delay);

    expandAnimation.setInterpolator(new AccelerateInterpolator());
    fill.setInterpolator(new AccelerateInterpolator());

    final ObjectAnimator shrinkAnimation =
        ObjectAnimator.ofPropertyValuesHolder(bubbleView, PropertyValuesHolder.ofFloat(firstProperty, 0.9f),
            PropertyValuesHolder.ofFloat(secondProperty, 0.9f));
    shrinkAnimation.setDuration(1000);

    final ObjectAnimator unfill = ObjectAnimator.ofObject(gradientDrawable, colorProperty,
        new ArgbEvaluator(), bubbleColor, transparentColor);
    unfill.setDuration(1000);

    // Animating a single value changes nothing visible; this animator only stretches the set to
    // d+3000, leaving a 500 ms pause after unfill ends.
    final ValueAnimator delayAnimator = ValueAnimator.ofInt(0);
    delayAnimator.setDuration(1500);

    long halfDelay = 1500;
    shrinkAnimation.setStartDelay(delay + halfDelay);
    unfill.setStartDelay(delay + halfDelay);
    delayAnimator.setStartDelay(delay + halfDelay);

    shrinkAnimation.setInterpolator(new AccelerateInterpolator());
    unfill.setInterpolator(new AccelerateInterpolator());

    final AnimatorSet animatorSet = new AnimatorSet();

    // After every run, fill becomes a fade-in from transparent and background holds transparent
    // during the offset. The restarted set reuses these same animators, so later cycles start from
    // an empty bubble.
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fill.setIntValues(transparentColor, getAnimationColor());
        background.setIntValues(transparentColor, transparentColor);
      }
    });

    // All children start together, but their own start delays put them in sequence.
    animatorSet.playTogether(background, expandAnimation, fill, shrinkAnimation,
        unfill, delayAnimator);
    return animatorSet;
  }

  /**
   * Each helper XORs key into one character, then chains fixed XORs to fill the rest; the output
   * depends only on the key passed in.
   */
  private static char[] secondPropertyChars(int key) {
    char[] chars = new char[6];
    chars[4] = (char) (0x2767 ^ key);
    chars[3] = (char) (chars[4] ^ 9);
    chars[2] = (char) (chars[3] ^ 0xd);
    chars[1] = (char) (chars[3] ^ 0xf);
    chars[0] = (char) (chars[1] ^ 0x10);
    chars[5] = (char) (chars[0] ^ 0x2a);
    return chars;
  }

  private static char[] firstPropertyChars(int key) {
    char[] chars = new char[6];
    chars[0] = (char) (0x2775 ^ key);
    chars[2] = (char) (chars[0] ^ 0x12);
    chars[4] = (char) (chars[2] ^ 4);
    chars[3] = (char) (chars[4] ^ 9);
    chars[5] = (char) (chars[2] ^ 0x39);
    chars[1] = (char) (chars[2] ^ 2);
    return chars;
  }

  private static char[] colorPropertyChars(int key) {
    char[] chars = new char[5];
    chars[1] = (char) (0xffff9017 ^ key);
    chars[3] = (char) (chars[1] ^ 0);
    chars[0] = (char) (chars[3] ^ 0xc);
    chars[4] = (char) (chars[0] ^ 0x11);
    chars[2] = (char) (chars[0] ^ 0xf);
    return chars;
  }

}
