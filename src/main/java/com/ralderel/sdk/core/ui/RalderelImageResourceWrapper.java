/*
 * Models an image source as one of three final subclasses: a URL string, a drawable resource
 * paired with a color resource, or a Compose ImageVector paired with a ColorFilter. The abstract
 * base declares no members, so callers tell the variants apart by type and read each through its
 * own getters.
 */
package com.ralderel.sdk.core.ui;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class RalderelImageResourceWrapper {

  public static final class Url extends RalderelImageResourceWrapper {
    private String url;

    public Url(@NonNull String url) {
      this.url = url;
    }

    public String getUrl() {
      return url;
    }
  }

  public static final class Drawable extends RalderelImageResourceWrapper {
    private final @DrawableRes int drawableRes;
    private @ColorRes int colorRes;

    /**
     * The second argument is stored as a color resource id and returned by getColorRes.
     */
    public Drawable(@DrawableRes int drawableRes, @ColorRes int color) {
      this.drawableRes = drawableRes;
      this.colorRes = color;
    }

    public int getDrawableRes() {
      return drawableRes;
    }

    public int getColorRes() {
      return colorRes;
    }
  }

  public static final class ImageVectorResource extends RalderelImageResourceWrapper {
    private final ImageVector imageVector;
    private final ColorFilter colorFilter;

    public ImageVectorResource(
        @NonNull ImageVector imageVector, @NonNull ColorFilter colorFilter) {
      this.imageVector = imageVector;
      this.colorFilter = colorFilter;
    }

    public ColorFilter getColorFilter() {
      return colorFilter;
    }

    public ImageVector getImageVector() {
      return imageVector;
    }
  }
}
