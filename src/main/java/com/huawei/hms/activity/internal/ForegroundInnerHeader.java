/*
 * Holds three header values (an action string, an int version and a callback key string) and
 * converts them to and from JSON text. fromJson parses a string and overwrites the fields through
 * JsonUtil lookups. toJson puts the fields into a new JSONObject and returns its text. Every JSON
 * key, log prefix and toString label is assembled at runtime from a char array whose entries are
 * computed by XOR, then interned. No call order is required: the getters return null or 0 until a
 * setter or fromJson assigns a value.
 */
package com.huawei.hms.activity.internal;

import android.util.Log;

import com.huawei.hms.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForegroundInnerHeader
{
  /**
   * Stays null until set. Because JSONObject.put drops the mapping for a null value, toJson then
   * leaves this key out of its output.
   */
  private String action;
  /**
   * Primitive int, so it reads 0 rather than null until assigned, and toJson writes that 0 like
   * any other value.
   */
  private int apkVersion;
  private String responseCallbackKey;
  
  /**
   * Fills the fields from a JSON string. Parse errors are logged, not rethrown, so callers cannot
   * tell a failed parse from a header that lacked these fields.
   */
  public void fromJson(String json)
  {
    try
    {
      // An empty or malformed string throws JSONException here. The catch below only logs the
      // error, so every field keeps its previous value.
      JSONObject jsonObject = new JSONObject(json);
      // The key for apkVersion is built here. chars[4] comes from a constant pair, and each other
      // slot is XORed with a slot set before it. The statements must keep this order, because
      // reading a slot before it is set yields char zero and silently changes the key.
      char[] chars = new char[10];
      chars['\004'] = (char)(0x231B ^ 0x237E);
      chars['\002'] = (char)(0xE ^ chars['\004']);
      chars['\005'] = (char)(0x17 ^ chars['\004']);
      chars['\006'] = (char)(0x1 ^ chars['\005']);
      chars['\000'] = (char)(0xA ^ chars['\002']);
      chars['\003'] = (char)(0x24 ^ chars['\005']);
      chars['\t'] = (char)(0x5 ^ chars['\002']);
      chars['\001'] = (char)(0x2 ^ chars['\005']);
      chars['\b'] = (char)(0x1D ^ chars['\005']);
      chars['\007'] = (char)(0xC ^ chars['\004']);
      // intern() returns the pooled instance of the built text, so each call hands JsonUtil an
      // equal key. Fields are read in the order version, action, callback key.
      this.apkVersion = JsonUtil.getIntValue(jsonObject, new String(chars).intern());
      // Same scheme for the six-char action key. chars1[3] is the only slot taken from a constant
      // pair, and the other five follow from it directly or through chars1[2] and chars1[4].
      char[] chars1 = new char[6];
      chars1['\003'] = (char)(0xFFFFB326 ^ 0xFFFFB34F);
      chars1['\004'] = (char)(0x6 ^ chars1['\003']);
      chars1['\005'] = (char)(0x1 ^ chars1['\004']);
      chars1['\002'] = (char)(0x1D ^ chars1['\003']);
      chars1['\001'] = (char)(0xA ^ chars1['\003']);
      chars1['\000'] = (char)(0x15 ^ chars1['\002']);
      this.action = JsonUtil.getStringValue(jsonObject, new String(chars1).intern());
      // The nineteen-char callback key is built the same way. chars2[13] is its only
      // constant-derived slot, and every other slot chains back to it through earlier assignments.
      char[] chars2 = new char[19];
      chars2['\r'] = (char)(0x1113 ^ 0x1172);
      chars2['\006'] = (char)(0x12 ^ chars2['\r']);
      chars2['\f'] = (char)(0x11 ^ chars2['\006']);
      chars2['\021'] = (char)(0x16 ^ chars2['\006']);
      chars2['\002'] = (char)(0x11 ^ chars2['\f']);
      chars2['\022'] = (char)(0xA ^ chars2['\006']);
      chars2['\016'] = (char)(0x10 ^ chars2['\002']);
      chars2['\013'] = (char)(0xD ^ chars2['\r']);
      chars2['\004'] = (char)(0xE ^ chars2['\r']);
      chars2['\000'] = (char)(0x1 ^ chars2['\006']);
      chars2['\b'] = (char)(0x30 ^ chars2['\006']);
      chars2['\017'] = (char)(0x4 ^ chars2['\004']);
      chars2['\t'] = (char)(0xA ^ chars2['\017']);
      chars2['\007'] = (char)(0x16 ^ chars2['\002']);
      chars2['\005'] = (char)(0x2 ^ chars2['\013']);
      chars2['\n'] = (char)(0x2 ^ chars2['\005']);
      chars2['\001'] = (char)(0x6 ^ chars2['\016']);
      chars2['\020'] = (char)(0x39 ^ chars2['\000']);
      chars2['\003'] = (char)(0x1E ^ chars2['\005']);
      this.responseCallbackKey = JsonUtil.getStringValue(jsonObject, new String(chars2).intern());
      return;
    }
    catch (JSONException e)
    {
      // The error message is built and logged.
      StringBuilder builder = new StringBuilder();
      // The seventeen-char prefix for the log text is assembled the same way, starting from
      // chars3[10].
      char[] chars3 = new char[17];
      chars3['\n'] = (char)(0xFFFFCDA1 ^ 0xFFFFCDC0);
      chars3['\b'] = (char)(0x41 ^ chars3['\n']);
      chars3['\020'] = (char)(0x41 ^ chars3['\n']);
      chars3['\r'] = (char)(0x45 ^ chars3['\b']);
      chars3['\004'] = (char)(0x6A ^ chars3['\b']);
      chars3['\013'] = (char)(0x23 ^ chars3['\004']);
      chars3['\002'] = (char)(0x4F ^ chars3['\b']);
      chars3['\003'] = (char)(0x8 ^ chars3['\r']);
      chars3['\005'] = (char)(0x16 ^ chars3['\r']);
      chars3['\t'] = (char)(0x3 ^ chars3['\r']);
      chars3['\f'] = (char)(0x5 ^ chars3['\013']);
      chars3['\017'] = (char)(0x57 ^ chars3['\003']);
      chars3['\016'] = (char)(0xD ^ chars3['\013']);
      chars3['\001'] = (char)(0x16 ^ chars3['\016']);
      chars3['\000'] = (char)(0x2 ^ chars3['\016']);
      chars3['\006'] = (char)(0x1D ^ chars3['\001']);
      chars3['\007'] = (char)(0x7 ^ chars3['\013']);
      // The exception's own message is appended directly after the fixed prefix. If getMessage
      // returns null, StringBuilder appends the text null.
      builder.append(new String(chars3).intern()).append(e.getMessage());
      // Logged at error level with the class name as tag. The method then returns normally.
      Log.e("ForegroundInnerHeader", builder.toString());
    }
  }
  
  public String getAction()
  {
    return this.action;
  }
  
  public int getApkVersion()
  {
    return this.apkVersion;
  }
  
  public String getResponseCallbackKey()
  {
    return this.responseCallbackKey;
  }
  
  /**
   * The setters only assign, with no checks. A null action or callback key is stored as is and is
   * later left out of toJson output.
   */
  public void setAction(String action)
  {
    this.action = action;
  }
  
  public void setApkVersion(int apkVersion)
  {
    this.apkVersion = apkVersion;
  }
  
  public void setResponseCallbackKey(String responseCallbackKey)
  {
    this.responseCallbackKey = responseCallbackKey;
  }
  
  /**
   * Builds a fresh JSONObject on each call and puts the version first, then the action, then the
   * callback key. If a put throws JSONException, the remaining puts are skipped and the returned
   * text holds only the entries already added.
   */
  public String toJson()
  {
    JSONObject jsonObject = new JSONObject();
    // The version key is built from a ten-char array starting at chars[6]. It is built before the
    // try block, so key1 is always set by the time the first put runs.
    char[] chars = new char[10];
    chars['\006'] = (char)(0xFFFFF58E ^ 0xFFFFF5FD);
    chars['\000'] = (char)(0x12 ^ chars['\006']);
    chars['\b'] = (char)(0x1C ^ chars['\006']);
    chars['\002'] = (char)(0xA ^ chars['\000']);
    chars['\001'] = (char)(0x1B ^ chars['\002']);
    chars['\007'] = (char)(0x6 ^ chars['\b']);
    chars['\004'] = (char)(0x4 ^ chars['\000']);
    chars['\005'] = (char)(0x2 ^ chars['\001']);
    chars['\003'] = (char)(0x25 ^ chars['\006']);
    chars['\t'] = (char)(0x1D ^ chars['\006']);
    String key1 = new String(chars).intern();
    try
    {
      // Stored as a JSON number. An instance whose version was never set therefore writes 0 here.
      jsonObject.put(key1, this.apkVersion);
      // Six-char key for the action, chained from chars1[1]; every later slot depends on one
      // assigned above it.
      char[] chars1 = new char[6];
      chars1['\001'] = (char)(0xFFFFDCBC ^ 0xFFFFDCDF);
      chars1['\004'] = (char)(0xC ^ chars1['\001']);
      chars1['\002'] = (char)(0x1B ^ chars1['\004']);
      chars1['\005'] = (char)(0x1 ^ chars1['\004']);
      chars1['\000'] = (char)(0xE ^ chars1['\004']);
      chars1['\003'] = (char)(0x8 ^ chars1['\000']);
      String key2 = new String(chars1).intern();
      // In Android's org.json, put with a null value removes the mapping instead of writing JSON
      // null. An unset action therefore produces no entry.
      jsonObject.put(key2, this.action);
      // Nineteen-char key for the callback key, chained from chars2[2] in the same dependent
      // order.
      char[] chars2 = new char[19];
      chars2['\002'] = (char)(0x48F7 ^ 0x4884);
      chars2['\017'] = (char)(0x18 ^ chars2['\002']);
      chars2['\004'] = (char)(0x1C ^ chars2['\002']);
      chars2['\022'] = (char)(0xA ^ chars2['\002']);
      chars2['\r'] = (char)(0x18 ^ chars2['\022']);
      chars2['\013'] = (char)(0xD ^ chars2['\r']);
      chars2['\001'] = (char)(0x1C ^ chars2['\022']);
      chars2['\021'] = (char)(0x4 ^ chars2['\r']);
      chars2['\003'] = (char)(0x1F ^ chars2['\004']);
      chars2['\000'] = (char)(0xB ^ chars2['\022']);
      chars2['\f'] = (char)(0xE ^ chars2['\013']);
      chars2['\005'] = (char)(0x17 ^ chars2['\022']);
      chars2['\t'] = (char)(0x13 ^ chars2['\000']);
      chars2['\006'] = (char)(0x18 ^ chars2['\017']);
      chars2['\016'] = (char)(0x13 ^ chars2['\003']);
      chars2['\b'] = (char)(0x2C ^ chars2['\004']);
      chars2['\n'] = (char)(0x2F ^ chars2['\b']);
      chars2['\007'] = (char)(0x15 ^ chars2['\003']);
      chars2['\020'] = (char)(0x39 ^ chars2['\000']);
      String key3 = new String(chars2).intern();
      // Same null rule as the action: a null callback key adds no entry.
      jsonObject.put(key3, this.responseCallbackKey);
    }
    catch (JSONException e)
    {
      // The error message is built but never used.
      StringBuilder builder = new StringBuilder();
      // A thirty-seven-char message prefix assembled like the keys, starting from chars3[4].
      char[] chars3 = new char[37];
      chars3['\004'] = (char)(0xDD1 ^ 0xDB6);
      chars3['\026'] = (char)(0x13 ^ chars3['\004']);
      chars3['\r'] = (char)(0x11 ^ chars3['\026']);
      chars3['\034'] = (char)(0x47 ^ chars3['\004']);
      chars3['\032'] = (char)(0xA ^ chars3['\r']);
      chars3['\013'] = (char)(0x1A ^ chars3['\026']);
      chars3['\031'] = (char)(0x7 ^ chars3['\026']);
      chars3['\001'] = (char)(0x0 ^ chars3['\032']);
      chars3['#'] = (char)(0x54 ^ chars3['\013']);
      chars3['\f'] = (char)(0x1 ^ chars3['\001']);
      chars3['\005'] = (char)(0x1C ^ chars3['\f']);
      chars3['\035'] = (char)(0x1 ^ chars3['\004']);
      chars3['\036'] = (char)(0xF ^ chars3['\013']);
      chars3['\022'] = (char)(0x3 ^ chars3['\004']);
      chars3['\025'] = (char)(0x45 ^ chars3['\r']);
      chars3['\033'] = (char)(0x0 ^ chars3['\f']);
      chars3['\t'] = (char)(0x5 ^ chars3['\036']);
      chars3['\021'] = (char)(0xF ^ chars3['\f']);
      chars3['\000'] = (char)(0x28 ^ chars3['\033']);
      chars3['\n'] = (char)(0x3B ^ chars3['\005']);
      chars3['\007'] = (char)(0x13 ^ chars3['\035']);
      chars3['$'] = (char)(0x4E ^ chars3['\013']);
      chars3['\030'] = (char)(0x25 ^ chars3['\032']);
      chars3['\002'] = (char)(0x14 ^ chars3['\035']);
      chars3['\020'] = (char)(0x1 ^ chars3['\t']);
      chars3['\023'] = (char)(0x17 ^ chars3['\005']);
      chars3['\037'] = (char)(0x1B ^ chars3['\002']);
      chars3[' '] = (char)(0x4C ^ chars3['\034']);
      chars3['"'] = (char)(0x11 ^ chars3['\007']);
      chars3['\b'] = (char)(0xA ^ chars3['\t']);
      chars3['\003'] = (char)(0x2F ^ chars3['\030']);
      chars3['\006'] = (char)(0xA ^ chars3['\003']);
      chars3['\027'] = (char)(0x1 ^ chars3['\b']);
      chars3['\016'] = (char)(0x52 ^ chars3['\034']);
      chars3['\024'] = (char)(0x1D ^ chars3['\001']);
      chars3['\017'] = (char)(0x3C ^ chars3['\026']);
      chars3['!'] = (char)(0xA ^ chars3['\027']);
      builder.append(new String(chars3).intern()).append(e.getMessage());
    }
    // Returns compact JSON text with no added whitespace. With all fields unset, only the version
    // entry appears, holding 0.
    return jsonObject.toString();
  }
  
  @Override
  public String toString()
  {
    // Each label comes from its own char array (11, 9 and 22 chars) using the XOR scheme. Each
    // label is built just before the field it precedes is read into a local.
    char[] chars1 = new char[11];
    chars1['\003'] = (char)(0xCB0 ^ 0xCE6);
    chars1['\b'] = (char)(0x39 ^ chars1['\003']);
    chars1['\005'] = (char)(0x1D ^ chars1['\b']);
    chars1['\002'] = (char)(0x3D ^ chars1['\003']);
    chars1['\001'] = (char)(0x26 ^ chars1['\003']);
    chars1['\006'] = (char)(0x25 ^ chars1['\003']);
    chars1['\007'] = (char)(0x19 ^ chars1['\001']);
    chars1['\t'] = (char)(0x7 ^ chars1['\007']);
    chars1['\n'] = (char)(0x49 ^ chars1['\006']);
    chars1['\004'] = (char)(0x15 ^ chars1['\001']);
    chars1['\000'] = (char)(0x13 ^ chars1['\005']);
    String label1 = new String(chars1).intern();
    int version = this.apkVersion;
    char[] chars2 = new char[9];
    chars2['\006'] = (char)(0x3141 ^ 0x312E);
    chars2['\002'] = (char)(0xE ^ chars2['\006']);
    chars2['\003'] = (char)(0x2 ^ chars2['\002']);
    chars2['\000'] = (char)(0x43 ^ chars2['\006']);
    chars2['\007'] = (char)(0x1 ^ chars2['\006']);
    chars2['\005'] = (char)(0x7 ^ chars2['\007']);
    chars2['\004'] = (char)(0x58 ^ chars2['\000']);
    chars2['\001'] = (char)(0x49 ^ chars2['\005']);
    chars2['\b'] = (char)(0x59 ^ chars2['\003']);
    String label2 = new String(chars2).intern();
    String currentAction = this.action;
    char[] chars3 = new char[22];
    chars3['\004'] = (char)(0x5936 ^ 0x5945);
    chars3['\b'] = (char)(0x0 ^ chars3['\004']);
    chars3['\007'] = (char)(0x1D ^ chars3['\b']);
    chars3['\024'] = (char)(0xA ^ chars3['\004']);
    chars3['\021'] = (char)(0x18 ^ chars3['\004']);
    chars3['\t'] = (char)(0xB ^ chars3['\007']);
    chars3['\022'] = (char)(0x20 ^ chars3['\021']);
    chars3['\001'] = (char)(0x4E ^ chars3['\007']);
    chars3['\013'] = (char)(0x41 ^ chars3['\001']);
    chars3['\n'] = (char)(0x63 ^ chars3['\001']);
    chars3['\016'] = (char)(0x1B ^ chars3['\024']);
    chars3['\002'] = (char)(0x1 ^ chars3['\b']);
    chars3['\017'] = (char)(0x12 ^ chars3['\004']);
    chars3['\023'] = (char)(0xB ^ chars3['\007']);
    chars3['\020'] = (char)(0x11 ^ chars3['\002']);
    chars3['\003'] = (char)(0x16 ^ chars3['\004']);
    chars3['\000'] = (char)(0x47 ^ chars3['\021']);
    chars3['\f'] = (char)(0x27 ^ chars3['\022']);
    chars3['\025'] = (char)(0x1A ^ chars3['\001']);
    chars3['\006'] = (char)(0x4F ^ chars3['\001']);
    chars3['\005'] = (char)(0x50 ^ chars3['\001']);
    chars3['\r'] = (char)(0x27 ^ chars3['\022']);
    String label3 = new String(chars3).intern();
    String callbackKey = this.responseCallbackKey;
    // String concatenation writes the int in decimal and a null action or callback key as the text
    // null. An unset instance therefore prints 0 and null values instead of throwing.
    return label1 + version + label2 + currentAction + label3 + callbackKey;
  }
}
