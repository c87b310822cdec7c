/*
 * Holds a single notification's title, body, icon, channel id, sound and a private copy of its
 * key/value data, exposed through the RalderelNotification interface. Each getter returns its
 * stored field directly. getMessage yields the value passed as sound, and getUrl yields the value
 * passed as body. toString joins five computed labels with the field values.
 */
package com.ralderel.sdk.core.internal.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.notification.RalderelNotification;

import java.util.HashMap;
import java.util.Map;

/**
 * Value holder handed out through RalderelNotification. Title, body, channel id and sound may be
 * null; data must not be.
 */
public class Notification implements RalderelNotification {
  static String TITLE_KEY = "title";
  static String TEXT_KEY = "text";
  static String BODY_KEY = "body";
  static String ANDROID_SOUND_KEY = "androidSound";
  static String CHANNEL_ID_KEY = "channelId";

  /**
   * The fields are set only in the constructor, and the class has no setters.
   */
  @Nullable private String title;
  @Nullable private String body;
  private int icon;
  @Nullable private String channelId;
  @Nullable private String sound;
  private Map<String, String> data;

  public Notification(
      @Nullable String title,
      @Nullable String body,
      int icon,
      @Nullable String channelId,
      @Nullable String sound,
      @NonNull Map<String, String> data) {
    this.title = title;
    this.body = body;
    this.icon = icon;
    this.channelId = channelId;
    this.sound = sound;
    // The caller's map is copied into a new HashMap, so later changes to the caller's map do not
    // reach this object. Passing null throws NullPointerException from the HashMap constructor,
    // which is why the parameter is marked @NonNull.
    this.data = new HashMap<>(data);
  }

  @Nullable
  @Override
  public String getMessage() {
    return sound;
  }

  @Nullable
  @Override
  public String getChannelId() {
    return channelId;
  }

  @Nullable
  @Override
  public String getUrl() {
    return body;
  }

  @Override
  public Map<String, String> getData() {
    // This returns the internal copy itself rather than a new map, so a caller that changes the
    // returned map changes this notification's data.
    return data;
  }

  @Override
  public int getIcon() {
    return icon;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @NonNull
  @Override
  public String toString() {
    char[] beforeTitle = new char[20];
    // The two constants have the same upper bits, so the XOR cancels them, and the cast to char
    // keeps only the low 16 bits. Every other slot is derived from slot 12 or from a slot filled
    // after it, so the order of these lines matters.
    beforeTitle[12] = (char) (0xffff9778 ^ 0xffff9703);
    beforeTitle[17] = (char) (beforeTitle[12] ^ 0x1e);
    beforeTitle[8] = (char) (beforeTitle[12] ^ 0xf);
    beforeTitle[7] = (char) (beforeTitle[12] ^ 0x1a);
    beforeTitle[18] = (char) (beforeTitle[17] ^ 0x58);
    beforeTitle[0] = (char) (beforeTitle[7] ^ 0x2f);
    beforeTitle[16] = (char) (beforeTitle[8] ^ 0x18);
    beforeTitle[9] = (char) (beforeTitle[8] ^ 0x1d);
    beforeTitle[2] = (char) (beforeTitle[18] ^ 0x49);
    beforeTitle[19] = (char) (beforeTitle[7] ^ 0x46);
    beforeTitle[1] = (char) (beforeTitle[9] ^ 6);
    beforeTitle[10] = (char) (beforeTitle[12] ^ 0x14);
    beforeTitle[11] = (char) (beforeTitle[16] ^ 2);
    beforeTitle[15] = (char) (beforeTitle[8] ^ 0);
    beforeTitle[3] = (char) (beforeTitle[16] ^ 5);
    beforeTitle[6] = (char) (beforeTitle[16] ^ 0xf);
    beforeTitle[5] = (char) (beforeTitle[3] ^ 0);
    beforeTitle[14] = (char) (beforeTitle[9] ^ 0);
    beforeTitle[4] = (char) (beforeTitle[2] ^ 0x12);
    beforeTitle[13] = (char) (beforeTitle[10] ^ 0x1b);

    // The label array is built the same way: one seeded slot, then XORs that each read a slot that
    // has already been assigned.
    char[] beforeBody = new char[8];
    beforeBody[6] = (char) (0x1b7 ^ 0x18a);
    beforeBody[1] = (char) (beforeBody[6] ^ 0x1d);
    beforeBody[3] = (char) (beforeBody[1] ^ 0x4f);
    beforeBody[4] = (char) (beforeBody[3] ^ 0xb);
    beforeBody[7] = (char) (beforeBody[6] ^ 0x1a);
    beforeBody[5] = (char) (beforeBody[4] ^ 0x1d);
    beforeBody[0] = (char) (beforeBody[6] ^ 0x11);
    beforeBody[2] = (char) (beforeBody[5] ^ 0x1b);

    char[] beforeIcon = new char[8];
    // The seed uses the same paired-constant pattern as the title label, and each later line
    // depends on a slot set on a line before it.
    beforeIcon[1] = (char) (0xffff90d6 ^ 0xffff90f6);
    beforeIcon[7] = (char) (beforeIcon[1] ^ 7);
    beforeIcon[0] = (char) (beforeIcon[7] ^ 0xb);
    beforeIcon[2] = (char) (beforeIcon[7] ^ 0x4e);
    beforeIcon[4] = (char) (beforeIcon[0] ^ 0x43);
    beforeIcon[5] = (char) (beforeIcon[0] ^ 0x42);
    beforeIcon[6] = (char) (beforeIcon[2] ^ 0x54);
    beforeIcon[3] = (char) (beforeIcon[4] ^ 0xc);

    // Slot 3 is seeded first. Slots 5, 7, 1, 2, 8 and 0 come from it, slot 6 comes from slot 5,
    // and slot 4 comes from slot 6.
    char[] beforeChannelId = new char[9];
    beforeChannelId[3] = (char) (0xffffd3cb ^ 0xffffd3a4);
    beforeChannelId[5] = (char) (beforeChannelId[3] ^ 1);
    beforeChannelId[7] = (char) (beforeChannelId[3] ^ 0x52);
    beforeChannelId[1] = (char) (beforeChannelId[3] ^ 0x4f);
    beforeChannelId[2] = (char) (beforeChannelId[3] ^ 0x1c);
    beforeChannelId[8] = (char) (beforeChannelId[3] ^ 0x48);
    beforeChannelId[6] = (char) (beforeChannelId[5] ^ 0xa);
    beforeChannelId[0] = (char) (beforeChannelId[3] ^ 0x43);
    beforeChannelId[4] = (char) (beforeChannelId[6] ^ 0x11);

    char[] beforeData = new char[7];
    beforeData[0] = (char) (0x4a38 ^ 0x4a14);
    beforeData[1] = (char) (beforeData[0] ^ 0xc);
    beforeData[5] = (char) (beforeData[1] ^ 0x41);
    beforeData[6] = (char) (beforeData[5] ^ 0x5c);
    beforeData[2] = (char) (beforeData[0] ^ 0x48);
    beforeData[3] = (char) (beforeData[1] ^ 0x41);
    beforeData[4] = (char) (beforeData[6] ^ 0x49);

    // Each label is followed by the raw value and a closing quote, except the data map, which is
    // followed only by the final brace.
    return new String(beforeTitle).intern()
        + title
        + "'"
        + new String(beforeBody).intern()
        + body
        + "'"
        + new String(beforeIcon).intern()
        + icon
        + "'"
        + new String(beforeChannelId).intern()
        + channelId
        + "'"
        + new String(beforeData).intern()
        + data
        + "}";
  }
}
