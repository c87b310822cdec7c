package com.ralderel.sdk.core.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Where a modal view's open animation starts: the size and position of the view it grows from,
 * its background colour and, where there is one, a picture of it.
 */
public class RalderelAnimationData {

  private final int width;
  private final int height;
  private final int x;
  private final int y;
  private final int backgroundColor;
  @Nullable
  private final Bitmap bitmap;

  public RalderelAnimationData(int width, int height, int x, int y, int backgroundColor) {
    this(width, height, x, y, backgroundColor, null);
  }

  public RalderelAnimationData(int width, int height, int x, int y, int backgroundColor, @Nullable Bitmap bitmap) {
    this.width = width;
    this.height = height;
    this.x = x;
    this.y = y;
    this.backgroundColor = backgroundColor;
    this.bitmap = bitmap;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  @Nullable
  public Bitmap getBitmap() {
    return bitmap;
  }
}
