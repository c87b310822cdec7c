/*
 * Holds an RGBA colour as red, green and blue ints in 0 to 255 and alpha as a float in 0 to 1,
 * with -1 marking a missing channel. It converts from an Android colour int or a JSON object,
 * checks the ranges in isValid, and converts back with toColorInt and toJson. defaultColor is a
 * shared instance with every channel at -1, so it never passes isValid.
 */
package com.ralderel.sdk.core.internal.model;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceColorStub {

  /**
   * Returned by fromJson for a null object; as all channels are -1, isValid is false for it.
   */
  public static final DeviceColorStub defaultColor = new DeviceColorStub(-1, -1, -1, -1);

  public final int red;
  public final int green;
  public final int blue;
  public final float alpha;

  public DeviceColorStub(int red, int green, int blue, float alpha) {
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = alpha;
  }

  public static DeviceColorStub fromColor(int color) {
    // Alpha is rescaled from 0..255 to 0..1; for example, an alpha byte of 51 becomes 0.2f.
    return new DeviceColorStub(
        Color.red(color), Color.green(color), Color.blue(color), (float) Color.alpha(color) / 255);
  }

  public static DeviceColorStub fromJson(JSONObject jsonObject) {
    // Each optInt and optDouble falls back to -1 when a key is missing or not numeric, so a
    // partial object still builds but fails isValid.
    if (jsonObject == null) return defaultColor;
    int red = jsonObject.optInt(new String(new char[] {(char) (0xffffa3cd ^ 0xffffa3bf)}).intern(), -1);
    int green = jsonObject.optInt(new String(new char[] {(char) (0xffff8723 ^ 0xffff8744)}).intern(), -1);
    int blue = jsonObject.optInt(new String(new char[] {(char) (0xffffbf9e ^ 0xffffbffc)}).intern(), -1);
    float alpha = (float) jsonObject.optDouble(new String(new char[] {(char) (0x5cfe ^ 0x5c9f)}).intern(), -1);
    return new DeviceColorStub(red, green, blue, alpha);
  }

  /**
   * Both ends are inclusive: 255 and alpha 1 are valid, while 256 or any -1 placeholder is not.
   */
  public boolean isValid() {
    return red >= 0
        && green >= 0
        && blue >= 0
        && alpha >= 0
        && red < 256
        && green < 256
        && blue < 256
        && alpha <= 1;
  }

  public int toColorInt() {
    // Does no range check itself, so callers should check isValid first. Alpha is truncated, not
    // rounded: 0.5 gives 127.5 and then 127.
    return Color.argb((int) (255 * alpha), red, green, blue);
  }

  public JSONObject toJson() {
    try {
      // The float alpha is widened to double. JSONObject.put throws JSONException only for NaN or
      // infinite numbers, which only alpha can be here.
      return new JSONObject()
          .put(new String(new char[] {(char) (0xffffe0fc ^ 0xffffe08e)}).intern(), red)
          .put(new String(new char[] {(char) (0xffffb05d ^ 0xffffb03a)}).intern(), green)
          .put(new String(new char[] {(char) (0xffffdbaf ^ 0xffffdbcd)}).intern(), blue)
          .put(new String(new char[] {(char) (0xffffc9f0 ^ 0xffffc991)}).intern(), alpha);
    } catch (JSONException e) {
      char[] messageChars = new char[17];
      messageChars[8] = (char) (0x4223 ^ 0x4203);
      messageChars[6] = (char) (messageChars[8] ^ 0x49);
      messageChars[5] = (char) (messageChars[8] ^ 0x4c);
      messageChars[3] = (char) (messageChars[5] ^ 0x1a);
      messageChars[4] = (char) (messageChars[8] ^ 0x41);
      messageChars[14] = (char) (messageChars[6] ^ 0x48);
      messageChars[1] = (char) (messageChars[14] ^ 0x4e);
      messageChars[7] = (char) (messageChars[8] ^ 0x44);
      messageChars[13] = (char) (messageChars[6] ^ 0x1b);
      messageChars[10] = (char) (messageChars[7] ^ 0xb);
      messageChars[16] = (char) (messageChars[8] ^ 1);
      messageChars[0] = (char) (messageChars[6] ^ 0x27);
      messageChars[2] = (char) (messageChars[16] ^ 1);
      messageChars[9] = (char) (messageChars[16] ^ 0x42);
      messageChars[15] = (char) (messageChars[5] ^ 0x53);
      messageChars[12] = (char) (messageChars[4] ^ 0xe);
      messageChars[11] = (char) (messageChars[4] ^ 0xd);
      // The JSONException becomes an unchecked IllegalArgumentException with a fixed message built
      // at runtime, and the original is kept as the cause.
      throw new IllegalArgumentException(new String(messageChars).intern(), e);
    }
  }
}
