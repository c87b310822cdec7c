/*
 * Builds analytics calls from caller input and forwards each one to the singleton returned by
 * a.mn.mn.mn(). The call carries a tag and either a view name, an event id with a type, or the
 * class name of a Context. The methods that take a LinkedHashMap share one helper that copies the
 * map into a JSONObject, so a null map becomes an empty payload. mn(Context) stores the first
 * Context it receives and passes it downstream once, and later Contexts are ignored. The instance
 * itself is created lazily through mn().
 */
package com.huawei.hianalytics.mn.rs;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class no_2 {
   /**
    * The single shared instance. mn() reads it without a lock, and it is written only inside the
    * synchronized no().
    */
   private static no_2 mn_3;
   /**
    * Holds the first Context given to mn(Context). It is guarded by op and assigned only while it
    * is still null.
    */
   private Context no;
   /**
    * Private lock used only for the check-and-set of the context field in mn(Context).
    */
   private final Object op = new Object();

   /**
    * Private, so the instance can only be obtained through mn().
    */
   private no_2() {
   }

   /**
    * Returns the shared instance. The class lock is taken through no() only while the field reads
    * null, so once the instance exists, calls skip synchronization.
    */
   public static no_2 mn() {
      if(mn_3 == null) {
         no();
      }

      return mn_3;
   }

   /**
    * Null is checked again under the class monitor, so two threads that both saw null in mn()
    * still create only one instance.
    */
   private static synchronized void no() {
      if(mn_3 == null) {
         mn_3 = new no_2();
      }

   }

   // Copies the map entries into a JSON object; a failing entry stops the copy and is logged.
   private JSONObject mn(Map<String, String> params) {
      // This object is returned even when params is null, which gives those callers an empty
      // payload.
      JSONObject json = new JSONObject();
      if(params != null) {
         // The try wraps the whole loop. Entries put before a failing entry stay in the result,
         // and entries after it are dropped.
         try {
            for(Map.Entry<String, String> entry : params.entrySet()) {
               json.put(entry.getKey(), entry.getValue());
            }
         } catch (JSONException e) {
            // Assembles a tag string and a message string from XOR-combined character codes and
            // passes both to qr.mn.pq. Copying does not resume afterwards.
            char[] chars = new char[23];
            chars[2] = (char) (0xffff83c9 ^ 0xffff8388);
            chars[4] = (char) (chars[2] ^ 0x20);
            chars[22] = (char) (chars[2] ^ 0x33);
            chars[18] = (char) (chars[2] ^ 0x2f);
            chars[9] = (char) (chars[2] ^ 0x22);
            chars[11] = (char) (chars[9] ^ 0x26);
            chars[1] = (char) (chars[2] ^ 0x28);
            chars[12] = (char) (chars[18] ^ 0x18);
            chars[14] = (char) (chars[12] ^ 0x18);
            chars[8] = (char) (chars[1] ^ 0);
            chars[21] = (char) (chars[12] ^ 0x13);
            chars[13] = (char) (chars[18] ^ 0xb);
            chars[7] = (char) (chars[1] ^ 0x1d);
            chars[20] = (char) (chars[14] ^ 9);
            chars[0] = (char) (chars[2] ^ 9);
            chars[16] = (char) (chars[22] ^ 0x3f);
            chars[5] = (char) (chars[2] ^ 0x2d);
            chars[17] = (char) (chars[8] ^ 8);
            chars[3] = (char) (chars[21] ^ 0xb);
            chars[6] = (char) (chars[17] ^ 0x18);
            chars[15] = (char) (chars[4] ^ 0x15);
            chars[19] = (char) (chars[17] ^ 0);
            chars[10] = (char) (chars[9] ^ 0x10);
            String text = new String(chars).intern();
            char[] moreChars = new char[50];
            moreChars[24] = (char) (0xffffe195 ^ 0xffffe1e7);
            moreChars[48] = (char) (moreChars[24] ^ 0x1d);
            moreChars[38] = (char) (moreChars[48] ^ 1);
            moreChars[27] = (char) (moreChars[24] ^ 1);
            moreChars[17] = (char) (moreChars[38] ^ 0x4e);
            moreChars[20] = (char) (moreChars[27] ^ 0x16);
            moreChars[29] = (char) (moreChars[48] ^ 0xa);
            moreChars[42] = (char) (moreChars[48] ^ 0x4f);
            moreChars[10] = (char) (moreChars[38] ^ 1);
            moreChars[41] = (char) (moreChars[10] ^ 0xa);
            moreChars[4] = (char) (moreChars[42] ^ 0x50);
            moreChars[19] = (char) (moreChars[42] ^ 0x48);
            moreChars[6] = (char) (moreChars[29] ^ 0xc);
            moreChars[28] = (char) (moreChars[24] ^ 0x14);
            moreChars[0] = (char) (moreChars[20] ^ 0x20);
            moreChars[13] = (char) (moreChars[29] ^ 0x10);
            moreChars[39] = (char) (moreChars[38] ^ 0xa);
            moreChars[26] = (char) (moreChars[20] ^ 0xb);
            moreChars[22] = (char) (moreChars[17] ^ 0);
            moreChars[7] = (char) (moreChars[17] ^ 0x4f);
            moreChars[34] = (char) (moreChars[48] ^ 8);
            moreChars[30] = (char) (moreChars[34] ^ 0x15);
            moreChars[36] = (char) (moreChars[48] ^ 0xd);
            moreChars[25] = (char) (moreChars[48] ^ 0xe);
            moreChars[21] = (char) (moreChars[26] ^ 0);
            moreChars[15] = (char) (moreChars[24] ^ 0x17);
            moreChars[46] = (char) (moreChars[24] ^ 0x18);
            moreChars[3] = (char) (moreChars[19] ^ 0xd);
            moreChars[14] = (char) (moreChars[34] ^ 0x15);
            moreChars[32] = (char) (moreChars[7] ^ 6);
            moreChars[35] = (char) (moreChars[20] ^ 0x45);
            moreChars[45] = (char) (moreChars[6] ^ 0x49);
            moreChars[5] = (char) (moreChars[45] ^ 0x54);
            moreChars[2] = (char) (moreChars[13] ^ 0x16);
            moreChars[11] = (char) (moreChars[14] ^ 0x11);
            moreChars[9] = (char) (moreChars[2] ^ 0x43);
            moreChars[33] = (char) (moreChars[46] ^ 4);
            moreChars[44] = (char) (moreChars[41] ^ 0xa);
            moreChars[16] = (char) (moreChars[27] ^ 0x17);
            moreChars[31] = (char) (moreChars[20] ^ 0x17);
            moreChars[12] = (char) (moreChars[33] ^ 0xd);
            moreChars[18] = (char) (moreChars[46] ^ 0x1d);
            moreChars[47] = (char) (moreChars[29] ^ 0x16);
            moreChars[49] = (char) (moreChars[26] ^ 0);
            moreChars[40] = (char) (moreChars[33] ^ 2);
            moreChars[1] = (char) (moreChars[41] ^ 0x1d);
            moreChars[23] = (char) (moreChars[46] ^ 0x1e);
            moreChars[37] = (char) (moreChars[48] ^ 0x1a);
            moreChars[43] = (char) (moreChars[21] ^ 0x1a);
            moreChars[8] = (char) (moreChars[19] ^ 6);
            com.huawei.hianalytics.mn.no.qr.mn.pq(text, new String(moreChars).intern());
         }
      }

      // This may be partial if the copy stopped early.
      return json;
   }

   public final void mn(Context context) {
      // The null check and the assignment share the op lock. Concurrent first calls therefore
      // store and forward only one Context.
      synchronized(this.op) {
         if(this.no == null) {
            this.no = context;
            // The downstream singleton receives the Context only on this first store. A later call
            // with a different Context changes nothing here or downstream.
            com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(context);
         }

      }
   }

   /**
    * Converts params and forwards the tag, the view name and the payload to the downstream
    * three-argument mn.
    */
   public final void mn(String tag, String viewName, LinkedHashMap<String, String> params) {
      JSONObject json = this.mn(params);
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, viewName, json);
   }

   /**
    * Forwards an event with the given type and id. Unlike no with the same parameters, it passes
    * no timestamp.
    */
   public final void mn(String tag, int type, String eventId, LinkedHashMap<String, String> params) {
      JSONObject json = this.mn(params);
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, type, eventId, json);
   }

   /**
    * Works like the four-argument mn, but reads System.currentTimeMillis() at call time and passes
    * it downstream as a fifth argument.
    */
   public final void no(String tag, int type, String eventId, LinkedHashMap<String, String> params) {
      JSONObject json = this.mn(params);
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, type, eventId, json, System.currentTimeMillis());
   }

   /**
    * Sends a payload with a single field: value stored under a key that is assembled from
    * character codes, sent as an event with eventId.
    */
   public final void mn(String tag, Context context, String eventId, String value) {
      JSONObject json = new JSONObject();

      try {
         // Builds the ten-character key from one seed value by successive XORs.
         char[] chars = new char[10];
         chars[0] = (char) (0xffffe36c ^ 0xffffe333);
         chars[4] = (char) (chars[0] ^ 0x2c);
         chars[5] = (char) (chars[0] ^ 0x2b);
         chars[2] = (char) (chars[4] ^ 0x1c);
         chars[7] = (char) (chars[5] ^ 0x1a);
         chars[1] = (char) (chars[7] ^ 0xd);
         chars[6] = (char) (chars[1] ^ 2);
         chars[3] = (char) (chars[4] ^ 0x1d);
         chars[9] = (char) (chars[3] ^ 0x1d);
         chars[8] = (char) (chars[3] ^ 0x1a);
         json.put(new String(chars).intern(), value);
      } catch (JSONException e) {
         // If the put fails, a tag and a message are assembled the same way and passed to
         // qr.mn.op. The method then returns without sending any event.
         char[] chars = new char[23];
         chars[12] = (char) (0xef9 ^ 0xe8f);
         chars[2] = (char) (chars[12] ^ 0x37);
         chars[16] = (char) (chars[2] ^ 0xc);
         chars[11] = (char) (chars[2] ^ 4);
         chars[1] = (char) (chars[16] ^ 0x24);
         chars[0] = (char) (chars[16] ^ 5);
         chars[21] = (char) (chars[12] ^ 0x13);
         chars[7] = (char) (chars[16] ^ 0x39);
         chars[4] = (char) (chars[0] ^ 0x29);
         chars[13] = (char) (chars[16] ^ 0x28);
         chars[3] = (char) (chars[1] ^ 7);
         chars[14] = (char) (chars[16] ^ 0x23);
         chars[19] = (char) (chars[4] ^ 0);
         chars[22] = (char) (chars[12] ^ 4);
         chars[15] = (char) (chars[3] ^ 0x1a);
         chars[9] = (char) (chars[16] ^ 0x2e);
         chars[18] = (char) (chars[13] ^ 0xb);
         chars[20] = (char) (chars[3] ^ 9);
         chars[8] = (char) (chars[19] ^ 8);
         chars[10] = (char) (chars[9] ^ 0x10);
         chars[6] = (char) (chars[16] ^ 0x34);
         chars[5] = (char) (chars[19] ^ 0xd);
         chars[17] = (char) (chars[22] ^ 0x13);
         String text = new String(chars).intern();
         char[] moreChars = new char[35];
         moreChars[1] = (char) (0xffffdb57 ^ 0xffffdb39);
         moreChars[20] = (char) (moreChars[1] ^ 0x1a);
         moreChars[5] = (char) (moreChars[1] ^ 0);
         moreChars[4] = (char) (moreChars[5] ^ 0xb);
         moreChars[27] = (char) (moreChars[5] ^ 0xd);
         moreChars[7] = (char) (moreChars[1] ^ 0x46);
         moreChars[21] = (char) (moreChars[4] ^ 0x10);
         moreChars[9] = (char) (moreChars[4] ^ 0x5f);
         moreChars[11] = (char) (moreChars[4] ^ 0x36);
         moreChars[24] = (char) (moreChars[5] ^ 0x4e);
         moreChars[23] = (char) (moreChars[20] ^ 0x11);
         moreChars[19] = (char) (moreChars[7] ^ 0x4b);
         moreChars[15] = (char) (moreChars[27] ^ 0x10);
         moreChars[2] = (char) (moreChars[7] ^ 0x6d);
         moreChars[34] = (char) (moreChars[1] ^ 0x4f);
         moreChars[33] = (char) (moreChars[27] ^ 0xd);
         moreChars[32] = (char) (moreChars[4] ^ 0xa);
         moreChars[18] = (char) (moreChars[32] ^ 0x1a);
         moreChars[6] = (char) (moreChars[33] ^ 0x1a);
         moreChars[30] = (char) (moreChars[6] ^ 0);
         moreChars[17] = (char) (moreChars[18] ^ 7);
         moreChars[8] = (char) (moreChars[7] ^ 1);
         moreChars[28] = (char) (moreChars[2] ^ 0x20);
         moreChars[29] = (char) (moreChars[20] ^ 4);
         moreChars[22] = (char) (moreChars[27] ^ 0x11);
         moreChars[12] = (char) (moreChars[2] ^ 0xa);
         moreChars[0] = (char) (moreChars[7] ^ 0x47);
         moreChars[16] = (char) (moreChars[22] ^ 6);
         moreChars[14] = (char) (moreChars[8] ^ 9);
         moreChars[13] = (char) (moreChars[20] ^ 0x3a);
         moreChars[31] = (char) (moreChars[4] ^ 0xc);
         moreChars[25] = (char) (moreChars[27] ^ 0x26);
         moreChars[3] = (char) (moreChars[32] ^ 0x19);
         moreChars[10] = (char) (moreChars[11] ^ 0x19);
         moreChars[26] = (char) (moreChars[32] ^ 0x17);
         com.huawei.hianalytics.mn.no.qr.mn.op(text, new String(moreChars).intern());
         return;
      }

      // Reached only when the put succeeded. The type is fixed at 0 for this path.
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, 0, eventId, json);
   }

   public final void no(String tag, Context context) {
      // The view is named by the runtime class of context, not its declared type. getCanonicalName
      // returns null for anonymous and local classes, and that null is passed on as the name.
      String canonicalName = context.getClass().getCanonicalName();
      JSONObject json = new JSONObject();
      // Sends an empty payload to the downstream no. The mn overloads with the same parameters go
      // to the downstream mn instead.
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().no(tag, canonicalName, json);
   }

   public final void no(String tag, Context context, LinkedHashMap<String, String> params) {
      // Names the view the same way as no(String, Context), but the payload comes from params.
      String canonicalName = context.getClass().getCanonicalName();
      JSONObject json = this.mn(params);
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().no(tag, canonicalName, json);
   }

   public final void mn(String tag, Context context) {
      // Pairs the class name with an empty payload like no(String, Context), but routes the call
      // to the downstream mn.
      String canonicalName = context.getClass().getCanonicalName();
      JSONObject json = new JSONObject();
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, canonicalName, json);
   }

   public final void mn(String tag, Context context, LinkedHashMap<String, String> params) {
      // The payload is built before the name is read. Neither step depends on the other, so their
      // order has no effect.
      JSONObject json = this.mn(params);
      String canonicalName = context.getClass().getCanonicalName();
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, canonicalName, json);
   }

   public final void no(String tag, String viewName, LinkedHashMap<String, String> params) {
      JSONObject json = this.mn(params);
      // The view name is taken as given here rather than derived from a Context, and the call goes
      // to the downstream no.
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().no(tag, viewName, json);
   }

   public final void mn(String tag, int type) {
      // No payload is built. Only the tag and the type are forwarded to the downstream
      // two-argument mn.
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, type);
   }
}
