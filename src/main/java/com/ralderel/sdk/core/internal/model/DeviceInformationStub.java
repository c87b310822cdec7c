/*
 * Holds a fixed snapshot of device, browser, screen and locale details and turns it into an
 * org.json JSONObject. Instances come only from the nested Builder. Callers set any subset of
 * values through chained setters, and build() then hands the current values to the private
 * constructor. toJson() writes each field under a key string assembled at runtime, and it converts
 * the checked JSONException into an unchecked IllegalArgumentException. No field is validated
 * anywhere, so any value that was never set stays null.
 */
package com.ralderel.sdk.core.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInformationStub {

  /**
   * All eleven fields are public and final, so they are fixed once the constructor runs and
   * callers read them directly rather than through getters.
   */
  public final String manufacturer;
  public final String model;
  public final String osVersion;

  public final String browserName;
  public final String browserVersion;

  /**
   * This is the only enum-typed field, and toJson writes it through name(), so it is the one field
   * that must be non-null for serialization to succeed.
   */
  public final EDeviceCategory category;

  /**
   * Screen dimensions are stored as strings, so nothing here enforces a numeric format, unit or
   * range.
   */
  public final String screenWidth;
  public final String screenHeight;

  public final String language;
  public final String timeZone;

  public final String userAgent;

  /**
   * Being private, this constructor is reachable only from the nested Builder's build(). Arguments
   * are stored exactly as passed, nulls included.
   */
  private DeviceInformationStub(String manufacturer, String model, String osVersion, String browserName, String browserVersion, EDeviceCategory category, String screenWidth, String screenHeight, String language, String timeZone, String userAgent) {
    this.manufacturer    = manufacturer;
    this.model           = model;
    this.osVersion       = osVersion;
    this.browserName     = browserName;
    this.browserVersion  = browserVersion;
    this.category        = category;
    this.screenWidth     = screenWidth;
    this.screenHeight    = screenHeight;
    this.language        = language;
    this.timeZone        = timeZone;
    this.userAgent       = userAgent;
  }

  /**
   * Builds a new JSONObject on every call, adding one entry per field in declaration order. Each
   * entry's key is produced by the char-array steps just before its put, so repeated calls return
   * independent objects with the same content.
   */
  public JSONObject toJson()
  {
    try {
      JSONObject json = new JSONObject();
      // Every key follows one pattern. One slot is seeded from an XOR of two int constants, the
      // remaining slots are derived by XOR from slots already filled, and the array becomes an
      // interned String used as the key.
      char[] manufacturerKey = new char[4];
      manufacturerKey[1] = (char) (0x4694 ^ 0x46f5);
      manufacturerKey[3] = (char) (manufacturerKey[1] ^ 4);
      manufacturerKey[0] = (char) (manufacturerKey[1] ^ 0xf);
      manufacturerKey[2] = (char) (manufacturerKey[0] ^ 3);
      // With org.json, putting a null value leaves the key out of the object, so an unset field
      // produces no entry rather than a JSON null.
      json.put(new String(manufacturerKey).intern(), manufacturer);
      char[] modelKey = new char[5];
      // Both constants share the same high bits, which cancel in the XOR, and the cast to char
      // keeps only the low 16 bits of the result.
      modelKey[4] = (char) (0xffffdf0f ^ 0xffffdf63);
      modelKey[1] = (char) (modelKey[4] ^ 3);
      modelKey[3] = (char) (modelKey[1] ^ 0xa);
      modelKey[2] = (char) (modelKey[4] ^ 8);
      modelKey[0] = (char) (modelKey[2] ^ 9);
      json.put(new String(modelKey).intern(), model);
      char[] osVersionKey = new char[10];
      osVersionKey[6] = (char) (0x20fc ^ 0x20b2);
      osVersionKey[5] = (char) (osVersionKey[6] ^ 0x23);
      osVersionKey[8] = (char) (osVersionKey[5] ^ 0);
      osVersionKey[2] = (char) (osVersionKey[6] ^ 0x3d);
      osVersionKey[9] = (char) (osVersionKey[8] ^ 8);
      osVersionKey[3] = (char) (osVersionKey[5] ^ 0x19);
      osVersionKey[0] = (char) (osVersionKey[5] ^ 0x1e);
      osVersionKey[7] = (char) (osVersionKey[3] ^ 0x15);
      osVersionKey[4] = (char) (osVersionKey[9] ^ 0);
      osVersionKey[1] = (char) (osVersionKey[5] ^ 0x14);
      json.put(new String(osVersionKey).intern(), osVersion);
      char[] browserNameKey = new char[13];
      browserNameKey[10] = (char) (0x5df8 ^ 0x5d91);
      browserNameKey[11] = (char) (browserNameKey[10] ^ 6);
      browserNameKey[2] = (char) (browserNameKey[10] ^ 0x1a);
      browserNameKey[9] = (char) (browserNameKey[10] ^ 0x1a);
      browserNameKey[8] = (char) (browserNameKey[2] ^ 1);
      browserNameKey[3] = (char) (browserNameKey[2] ^ 7);
      browserNameKey[12] = (char) (browserNameKey[2] ^ 0x1d);
      browserNameKey[5] = (char) (browserNameKey[8] ^ 0x1f);
      browserNameKey[6] = (char) (browserNameKey[9] ^ 0x25);
      browserNameKey[1] = (char) (browserNameKey[3] ^ 0xd);
      browserNameKey[4] = (char) (browserNameKey[12] ^ 0xb);
      browserNameKey[7] = (char) (browserNameKey[12] ^ 0xb);
      browserNameKey[0] = (char) (browserNameKey[3] ^ 7);
      json.put(new String(browserNameKey).intern(), browserName);
      char[] browserVersionKey = new char[10];
      browserVersionKey[3] = (char) (0x77b ^ 0x712);
      browserVersionKey[4] = (char) (browserVersionKey[3] ^ 0xa);
      browserVersionKey[8] = (char) (browserVersionKey[4] ^ 0xa);
      browserVersionKey[9] = (char) (browserVersionKey[3] ^ 0xd);
      browserVersionKey[6] = (char) (browserVersionKey[9] ^ 0x31);
      browserVersionKey[7] = (char) (browserVersionKey[4] ^ 0x16);
      browserVersionKey[1] = (char) (browserVersionKey[6] ^ 0x30);
      browserVersionKey[5] = (char) (browserVersionKey[8] ^ 0xc);
      browserVersionKey[0] = (char) (browserVersionKey[1] ^ 1);
      browserVersionKey[2] = (char) (browserVersionKey[5] ^ 0x13);
      json.put(new String(browserVersionKey).intern(), browserVersion);
      char[] categoryKey = new char[14];
      categoryKey[8] = (char) (0xffffcf7b ^ 0xffffcf0f);
      categoryKey[12] = (char) (categoryKey[8] ^ 6);
      categoryKey[11] = (char) (categoryKey[8] ^ 0x1b);
      categoryKey[3] = (char) (categoryKey[8] ^ 0x1d);
      categoryKey[1] = (char) (categoryKey[11] ^ 0xa);
      categoryKey[4] = (char) (categoryKey[1] ^ 6);
      categoryKey[0] = (char) (categoryKey[12] ^ 0x16);
      categoryKey[5] = (char) (categoryKey[3] ^ 0xc);
      categoryKey[9] = (char) (categoryKey[3] ^ 0xc);
      categoryKey[2] = (char) (categoryKey[4] ^ 0x15);
      categoryKey[13] = (char) (categoryKey[11] ^ 0x16);
      categoryKey[10] = (char) (categoryKey[12] ^ 0x15);
      categoryKey[6] = (char) (categoryKey[10] ^ 0x24);
      categoryKey[7] = (char) (categoryKey[10] ^ 6);
      // name() is evaluated before put runs, so a null category throws NullPointerException, which
      // the JSONException catch below does not intercept. A category of TABLET, for example, is
      // written as the text of that constant's name.
      json.put(new String(categoryKey).intern(), category.name());
      char[] screenWidthKey = new char[15];
      screenWidthKey[11] = (char) (0xffffeaa3 ^ 0xffffeaed);
      screenWidthKey[7] = (char) (screenWidthKey[11] ^ 0x3a);
      screenWidthKey[0] = (char) (screenWidthKey[7] ^ 0x15);
      screenWidthKey[12] = (char) (screenWidthKey[11] ^ 0x2f);
      screenWidthKey[1] = (char) (screenWidthKey[7] ^ 4);
      screenWidthKey[10] = (char) (screenWidthKey[11] ^ 0x20);
      screenWidthKey[4] = (char) (screenWidthKey[10] ^ 7);
      screenWidthKey[3] = (char) (screenWidthKey[7] ^ 0x18);
      screenWidthKey[8] = (char) (screenWidthKey[3] ^ 5);
      screenWidthKey[14] = (char) (screenWidthKey[3] ^ 9);
      screenWidthKey[13] = (char) (screenWidthKey[7] ^ 0x19);
      screenWidthKey[9] = (char) (screenWidthKey[8] ^ 6);
      screenWidthKey[6] = (char) (screenWidthKey[13] ^ 0xc);
      screenWidthKey[5] = (char) (screenWidthKey[13] ^ 0xe);
      screenWidthKey[2] = (char) (screenWidthKey[8] ^ 0x19);
      // Width and height go out as the exact strings the builder received, with no conversion to
      // numbers.
      json.put(new String(screenWidthKey).intern(), screenWidth);
      char[] screenHeightKey = new char[22];
      screenHeightKey[19] = (char) (0x583b ^ 0x585a);
      screenHeightKey[0] = (char) (screenHeightKey[19] ^ 0);
      screenHeightKey[20] = (char) (screenHeightKey[19] ^ 0xc);
      screenHeightKey[7] = (char) (screenHeightKey[0] ^ 0x15);
      screenHeightKey[9] = (char) (screenHeightKey[0] ^ 0xe);
      screenHeightKey[12] = (char) (screenHeightKey[19] ^ 8);
      screenHeightKey[11] = (char) (screenHeightKey[20] ^ 0x29);
      screenHeightKey[5] = (char) (screenHeightKey[12] ^ 0xa);
      screenHeightKey[1] = (char) (screenHeightKey[0] ^ 0x11);
      screenHeightKey[21] = (char) (screenHeightKey[19] ^ 4);
      screenHeightKey[8] = (char) (screenHeightKey[1] ^ 0x19);
      screenHeightKey[16] = (char) (screenHeightKey[7] ^ 0x15);
      screenHeightKey[15] = (char) (screenHeightKey[20] ^ 1);
      screenHeightKey[6] = (char) (screenHeightKey[12] ^ 8);
      screenHeightKey[17] = (char) (screenHeightKey[20] ^ 0x14);
      screenHeightKey[18] = (char) (screenHeightKey[7] ^ 0x3a);
      screenHeightKey[4] = (char) (screenHeightKey[18] ^ 0x27);
      screenHeightKey[10] = (char) (screenHeightKey[15] ^ 2);
      screenHeightKey[2] = (char) (screenHeightKey[4] ^ 0x19);
      screenHeightKey[14] = (char) (screenHeightKey[4] ^ 0x19);
      screenHeightKey[3] = (char) (screenHeightKey[19] ^ 0xd);
      screenHeightKey[13] = (char) (screenHeightKey[17] ^ 0xa);
      json.put(new String(screenHeightKey).intern(), screenHeight);
      char[] languageKey = new char[18];
      languageKey[15] = (char) (0x51fd ^ 0x5194);
      languageKey[7] = (char) (languageKey[15] ^ 0x1d);
      languageKey[13] = (char) (languageKey[7] ^ 6);
      languageKey[10] = (char) (languageKey[7] ^ 0x1a);
      languageKey[5] = (char) (languageKey[7] ^ 0x17);
      languageKey[16] = (char) (languageKey[5] ^ 0xc);
      languageKey[17] = (char) (languageKey[5] ^ 0xd);
      languageKey[14] = (char) (languageKey[13] ^ 1);
      languageKey[2] = (char) (languageKey[10] ^ 0x1e);
      languageKey[1] = (char) (languageKey[14] ^ 3);
      languageKey[6] = (char) (languageKey[13] ^ 0x13);
      languageKey[9] = (char) (languageKey[10] ^ 1);
      languageKey[4] = (char) (languageKey[6] ^ 8);
      languageKey[0] = (char) (languageKey[16] ^ 0xe);
      languageKey[3] = (char) (languageKey[9] ^ 3);
      languageKey[11] = (char) (languageKey[9] ^ 0x39);
      languageKey[12] = (char) (languageKey[17] ^ 0xb);
      languageKey[8] = (char) (languageKey[5] ^ 0xa);
      json.put(new String(languageKey).intern(), language);
      char[] timeZoneKey = new char[22];
      timeZoneKey[3] = (char) (0x7563 ^ 0x750f);
      timeZoneKey[15] = (char) (timeZoneKey[3] ^ 5);
      timeZoneKey[20] = (char) (timeZoneKey[3] ^ 8);
      timeZoneKey[8] = (char) (timeZoneKey[20] ^ 0xd);
      timeZoneKey[5] = (char) (timeZoneKey[20] ^ 7);
      timeZoneKey[10] = (char) (timeZoneKey[5] ^ 0xd);
      timeZoneKey[0] = (char) (timeZoneKey[10] ^ 0xf);
      timeZoneKey[14] = (char) (timeZoneKey[5] ^ 0x10);
      timeZoneKey[12] = (char) (timeZoneKey[10] ^ 0xb);
      timeZoneKey[13] = (char) (timeZoneKey[10] ^ 0x1c);
      timeZoneKey[7] = (char) (timeZoneKey[8] ^ 0x1d);
      timeZoneKey[16] = (char) (timeZoneKey[15] ^ 6);
      timeZoneKey[9] = (char) (timeZoneKey[7] ^ 0x1b);
      timeZoneKey[17] = (char) (timeZoneKey[8] ^ 7);
      timeZoneKey[1] = (char) (timeZoneKey[7] ^ 4);
      timeZoneKey[18] = (char) (timeZoneKey[5] ^ 0x20);
      timeZoneKey[6] = (char) (timeZoneKey[17] ^ 0xf);
      timeZoneKey[19] = (char) (timeZoneKey[17] ^ 1);
      timeZoneKey[11] = (char) (timeZoneKey[10] ^ 0x38);
      timeZoneKey[21] = (char) (timeZoneKey[19] ^ 0xa);
      timeZoneKey[2] = (char) (timeZoneKey[7] ^ 4);
      timeZoneKey[4] = (char) (timeZoneKey[2] ^ 0x19);
      json.put(new String(timeZoneKey).intern(), timeZone);
      char[] userAgentKey = new char[10];
      userAgentKey[1] = (char) (0xffffb0dd ^ 0xffffb0b9);
      userAgentKey[4] = (char) (userAgentKey[1] ^ 1);
      userAgentKey[7] = (char) (userAgentKey[1] ^ 0xd);
      userAgentKey[6] = (char) (userAgentKey[1] ^ 0x17);
      userAgentKey[3] = (char) (userAgentKey[4] ^ 0x33);
      userAgentKey[2] = (char) (userAgentKey[6] ^ 0x18);
      userAgentKey[9] = (char) (userAgentKey[2] ^ 5);
      userAgentKey[8] = (char) (userAgentKey[6] ^ 0x1c);
      userAgentKey[5] = (char) (userAgentKey[8] ^ 0x1d);
      userAgentKey[0] = (char) (userAgentKey[7] ^ 0x1a);
      json.put(new String(userAgentKey).intern(), userAgent);
      // This is reached only when every put has succeeded. The object is not stored on the
      // instance, so callers may modify it freely.
      return json;
    } catch (JSONException e) {
      // put declares the checked JSONException, so it is rethrown as IllegalArgumentException with
      // the original kept as the cause, and toJson declares no checked exception. The message text
      // is assembled from chars in the same way as the keys.
      char[] messageChars = new char[29];
      messageChars[25] = (char) (0xffffdd9f ^ 0xffffddf1);
      messageChars[3] = (char) (messageChars[25] ^ 0xf);
      messageChars[5] = (char) (messageChars[3] ^ 8);
      messageChars[6] = (char) (messageChars[25] ^ 0xa);
      messageChars[15] = (char) (messageChars[25] ^ 7);
      messageChars[12] = (char) (messageChars[15] ^ 0xa);
      messageChars[26] = (char) (messageChars[25] ^ 0x4f);
      messageChars[18] = (char) (messageChars[6] ^ 0xb);
      messageChars[24] = (char) (messageChars[6] ^ 0xb);
      messageChars[1] = (char) (messageChars[26] ^ 0x4f);
      messageChars[8] = (char) (messageChars[25] ^ 0xa);
      messageChars[19] = (char) (messageChars[8] ^ 0x16);
      messageChars[0] = (char) (messageChars[19] ^ 0x3b);
      messageChars[22] = (char) (messageChars[15] ^ 0x1d);
      messageChars[14] = (char) (messageChars[1] ^ 0x4e);
      messageChars[20] = (char) (messageChars[12] ^ 0xe);
      messageChars[28] = (char) (messageChars[20] ^ 0x4c);
      messageChars[2] = (char) (messageChars[8] ^ 0x12);
      messageChars[17] = (char) (messageChars[2] ^ 0x10);
      messageChars[10] = (char) (messageChars[8] ^ 0x12);
      messageChars[4] = (char) (messageChars[14] ^ 0x4c);
      messageChars[16] = (char) (messageChars[24] ^ 1);
      messageChars[7] = (char) (messageChars[26] ^ 1);
      messageChars[23] = (char) (messageChars[15] ^ 0);
      messageChars[21] = (char) (messageChars[25] ^ 0xf);
      messageChars[9] = (char) (messageChars[19] ^ 0x17);
      messageChars[13] = (char) (messageChars[1] ^ 0xb);
      messageChars[11] = (char) (messageChars[12] ^ 0xa);
      messageChars[27] = (char) (messageChars[26] ^ 0x1e);
      throw new IllegalArgumentException(new String(messageChars).intern(), e);
    }
  }

  /**
   * A mutable collector for the same eleven values. One Builder can produce several instances,
   * each a snapshot of the values held at the moment build() runs.
   */
  public static class Builder {
    private String manufacturer;
    private String model;
    private String osVersion;

    private String browserName;
    private String browserVersion;

    private EDeviceCategory category;

    private String screenWidth;
    private String screenHeight;

    private String language;
    private String timeZone;

    private String userAgent;

    /**
     * No checks happen here: any value never set is passed on as null. The builder keeps its state
     * afterwards, so later setter calls affect only later builds.
     */
    public DeviceInformationStub build() {
      return new DeviceInformationStub(manufacturer, model, osVersion, browserName, browserVersion, category, screenWidth, screenHeight, language, timeZone, userAgent);
    }

    /**
     * Each setter stores its argument, overwriting any earlier value, and returns this so that
     * calls chain in any order, for example new
     * Builder().model(m).category(EDeviceCategory.PHONE).build().
     */
    public Builder screenHeight(String screenHeight) {
      this.screenHeight = screenHeight;
      return this;
    }

    public Builder screenWidth(String screenWidth) {
      this.screenWidth = screenWidth;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder timeZone(String timeZone) {
      this.timeZone = timeZone;
      return this;
    }

    /**
     * Setting a non-null category here is what keeps toJson from failing at category.name().
     */
    public Builder category(EDeviceCategory category) {
      this.category = category;
      return this;
    }

    public Builder browserVersion(String browserVersion) {
      this.browserVersion = browserVersion;
      return this;
    }

    public Builder model(String model) {
      this.model = model;
      return this;
    }

    public Builder manufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }

    public Builder userAgent(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public Builder osVersion(String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    public Builder browserName(String browserName) {
      this.browserName = browserName;
      return this;
    }
  }
}
