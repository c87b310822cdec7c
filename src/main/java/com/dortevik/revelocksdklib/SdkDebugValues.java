/*
 * Collects diagnostic state for the SDK and renders it as an indented JSON report. A static map
 * records, per event type, whether an event of that type has been sent. A constructor seeds that
 * map either with a built-in list of event keys or with the remote-config features that pass a key
 * filter, and marks the keys it adds as false. Callers then fill identifier and endpoint fields
 * through setters, mark events with updateEventSent as they go out, and call toString for the
 * report. reset marks every tracked event unsent again, while clear empties the map. Because the
 * map is static, every instance reads and writes the same event state, so constructing another
 * instance or calling clear can change what existing instances report.
 */
package com.dortevik.revelocksdklib;

import androidx.annotation.NonNull;

import com.dortevik.revelocksdklib.services.RemoteConfigManager;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds its own identifier and config fields, while the event map below is
 * class-wide.
 */
@Injectable
public class SdkDebugValues {

    /**
     * Static, so it is shared by every instance and outlives any one of them. ConcurrentHashMap
     * allows access from several threads and throws NullPointerException on a null key or value.
     * It is declared as a raw Map, so the Boolean value type is kept only by the code that writes
     * to it.
     */
    private static final  Map eventsSent = new ConcurrentHashMap<>(); //String = event Type, Boolean = "event sent" or "event not sent"
    /**
     * Identifier fields, reported in the jseidentifiers object of toString. A null value leaves
     * its key out of the report, because org.json's put removes the mapping for null.
     */
    private String  company;
    private String  user;
    private String  session;
    private String  view;
    /**
     * endpoint, adEndpoint and configServiceEndpoint go into the jseconfig object. The ad pair is
     * written only when both adEndpoint and adInterval are non-null.
     */
    private String  endpoint;
    private String  adEndpoint;
    /**
     * Boxed Long, so an unset interval stays null and is omitted from the report instead of
     * showing 0.
     */
    private Long    interval;
    private Long    adInterval;
    private String  configServiceEndpoint;
    /**
     * Primitive long, so getCompilationTime and the build object always get a number, never null.
     */
    private long    compilationTime = DortevikConfig.SEED_VALUE;
    /**
     * Set once by whichever constructor runs. Each construction path uses its own helper and seed
     * to build this string.
     */
    private String  version;


    //Without remote config the default event map is used
    public SdkDebugValues() {
        // Java evaluates the subtraction before the XOR, because additive operators bind tighter
        // than ^, and the resulting int seeds versionChars. intern returns the canonical pooled
        // instance of the string.
        this.version = new String(versionChars(-46 - 332778292 ^ 0xd05431a3)).intern();
        // Runs after version is set. It clears the shared map first, so events tracked by earlier
        // instances are dropped and replaced by the default keys.
        initEventMap();
    }

    //With remote config only its event keys are tracked; falls back to the default map when it has none
    @Inject
    public SdkDebugValues(RemoteConfigManager remoteConfigManager) {
        // Same construction as the default constructor, but through remoteVersionChars with a
        // different seed expression.
        this.version = new String(remoteVersionChars(416850651 + 1366411411 - 108)).intern();
        // size() is called directly on the result, so the manager must return a non-null list.
        List<String> eventsToKeep =  remoteConfigManager.getEnabledFeatures();
        // An empty feature list falls back to the default keys, and that path also clears the
        // shared map.
        if (eventsToKeep.size() == 0) {
            this.initEventMap();
        } else {
            // This branch does not clear the shared map, so keys left by an earlier instance stay
            // alongside the new ones. If every feature fails the filter, for example two keys
            // matching neither prefix nor the exact key, enabledEvents is empty and nothing is
            // added. That differs from the empty-list case above, which loads the defaults.
            List<String> enabledEvents = filterKeys(eventsToKeep);
            for (String key : enabledEvents) {
                // Overwrites any existing state for that key with false, so an already sent event
                // starts over as unsent.
                eventsSent.put(key, false);
            }
        }
    }

    //Keeps only the keys with one of the two event prefixes or equal to the single exact event key
    private List filterKeys(List eventFeaturesList) {
        // Keeps the input order. A key listed twice is added twice, and the later map puts
        // collapse the duplicates into one entry.
        List<String> enabledKeys = new ArrayList<String>();
        // The raw parameter is cast element by element. A non-String element throws
        // ClassCastException, and a null element throws NullPointerException at startsWith.
        for (String key : (List<String>) eventFeaturesList) {
            // The comparison strings are rebuilt on every iteration. One seed character comes from
            // XOR of two constants, and each other character is XORed from one already filled, so
            // each assignment must come after the slot it reads.
            char[] prefix = new char[2];
            prefix[0] = (char) (0x12ab ^ 0x12c6);
            prefix[1] = (char) (prefix[0] ^ 0xf);
            // First test: a key with the two-character prefix skips the remaining checks and goes
            // straight to the add.
            if (!key.startsWith(new String(prefix).intern())) {
                char[] otherPrefix = new char[6];
                otherPrefix[1] = (char) (0xfffff192 ^ 0xfffff1fd);
                otherPrefix[5] = (char) (otherPrefix[1] ^ 0xa);
                otherPrefix[0] = (char) (otherPrefix[5] ^ 8);
                otherPrefix[2] = (char) (otherPrefix[0] ^ 0xf);
                otherPrefix[4] = (char) (otherPrefix[1] ^ 3);
                otherPrefix[3] = (char) (otherPrefix[0] ^ 4);
                // Second test, reached only when the key lacks the first prefix.
                if (!key.startsWith(new String(otherPrefix).intern())) {
                    // Third test, reached only when both prefixes fail. It builds a nine-character
                    // string in the same dependent order, rooted at exactKey[5].
                    char[] exactKey = new char[9];
                    exactKey[5] = (char) (0xffff901a ^ 0xffff9076);
                    exactKey[6] = (char) (exactKey[5] ^ 5);
                    exactKey[2] = (char) (exactKey[5] ^ 9);
                    exactKey[0] = (char) (exactKey[2] ^ 0xe);
                    exactKey[1] = (char) (exactKey[6] ^ 0xc);
                    exactKey[4] = (char) (exactKey[1] ^ 0x24);
                    exactKey[8] = (char) (exactKey[2] ^ 0);
                    exactKey[3] = (char) (exactKey[5] ^ 0x1c);
                    exactKey[7] = (char) (exactKey[6] ^ 0x1f);
                    // Unlike the two prefix tests, this one is an exact match, so that key with
                    // anything appended is dropped.
                    if (!key.equals(new String(exactKey).intern())) {
                        // Skips the add for a key that failed all three tests.
                        continue;
                    }
                }
            }
            // Reached when any one of the three tests passed.
            enabledKeys.add(key);
        }
        return enabledKeys;
    }

    /**
     * Static and removes every key, so all instances report no events afterwards. reset instead
     * keeps the keys and only sets their values to false.
     */
    public static void clear() {
        eventsSent.clear();
    }


    //Fills the map with the default events, all marked as not sent
    private void initEventMap() {
        // Clearing first makes the default set replace whatever the map held, including keys added
        // by updateEventSent or by the remote-config constructor.
        eventsSent.clear();
        // Every key below is assembled the same way: a char array of the key's length, one slot
        // set from XOR of two constants, and every other slot set by XOR with a slot already
        // filled. The cast to char keeps only the low 16 bits of the int, so high bits shared by a
        // constant pair cancel out. Reordering the assignments would read unset slots, which still
        // hold the char value 0.
        char[] key = new char[13];
        key[2] = (char) (0x3514 ^ 0x3576);
        key[6] = (char) (key[2] ^ 0x36);
        key[5] = (char) (key[2] ^ 7);
        key[7] = (char) (key[5] ^ 0xa);
        key[12] = (char) (key[5] ^ 0x16);
        key[3] = (char) (key[2] ^ 0xb);
        key[9] = (char) (key[7] ^ 0xc);
        key[8] = (char) (key[6] ^ 0x21);
        key[4] = (char) (key[12] ^ 0x1f);
        key[11] = (char) (key[12] ^ 0x16);
        key[0] = (char) (key[4] ^ 1);
        key[10] = (char) (key[2] ^ 0xa);
        key[1] = (char) (key[3] ^ 6);
        // new String copies the array into a string, and intern returns the pooled instance. The
        // map matches keys by equals, so an equal string passed to updateEventSent still hits this
        // entry.
        eventsSent.put(new String(key).intern(), false);
        // A fresh array is allocated for each key because the lengths differ, and the previous
        // string already holds its own copy of the characters.
        key = new char[12];
        key[0] = (char) (0xffffd35c ^ 0xffffd331);
        key[2] = (char) (key[0] ^ 0xf);
        key[3] = (char) (key[0] ^ 4);
        key[1] = (char) (key[3] ^ 6);
        key[6] = (char) (key[3] ^ 0x3a);
        key[8] = (char) (key[2] ^ 0xb);
        key[11] = (char) (key[2] ^ 0x11);
        key[4] = (char) (key[11] ^ 0x1f);
        key[5] = (char) (key[2] ^ 7);
        key[7] = (char) (key[0] ^ 1);
        key[9] = (char) (key[11] ^ 0x17);
        key[10] = (char) (key[2] ^ 7);
        eventsSent.put(new String(key).intern(), false);
        key = new char[5];
        key[0] = (char) (0x6fd1 ^ 0x6fbc);
        key[4] = (char) (key[0] ^ 0x1b);
        key[1] = (char) (key[0] ^ 0xf);
        key[3] = (char) (key[1] ^ 0xc);
        key[2] = (char) (key[4] ^ 0x33);
        eventsSent.put(new String(key).intern(), false);
        key = new char[10];
        key[2] = (char) (0xffff93d5 ^ 0xffff93b7);
        key[7] = (char) (key[2] ^ 0x12);
        key[3] = (char) (key[7] ^ 0x19);
        key[8] = (char) (key[3] ^ 0x19);
        key[1] = (char) (key[7] ^ 0x1f);
        key[9] = (char) (key[7] ^ 3);
        key[4] = (char) (key[7] ^ 0x1c);
        key[5] = (char) (key[1] ^ 0xa);
        key[6] = (char) (key[4] ^ 0x2d);
        key[0] = (char) (key[4] ^ 1);
        eventsSent.put(new String(key).intern(), false);
        key = new char[21];
        key[9] = (char) (0xffffcef1 ^ 0xffffce82);
        key[0] = (char) (key[9] ^ 0x1e);
        key[1] = (char) (key[9] ^ 0x1c);
        key[18] = (char) (key[9] ^ 0x14);
        key[14] = (char) (key[18] ^ 2);
        key[19] = (char) (key[14] ^ 0xc);
        key[5] = (char) (key[14] ^ 0);
        key[20] = (char) (key[18] ^ 9);
        key[10] = (char) (key[0] ^ 0x19);
        key[13] = (char) (key[1] ^ 4);
        key[11] = (char) (key[1] ^ 0x1d);
        key[4] = (char) (key[5] ^ 9);
        key[12] = (char) (key[11] ^ 0x1d);
        key[17] = (char) (key[4] ^ 3);
        key[8] = (char) (key[4] ^ 0x15);
        key[6] = (char) (key[18] ^ 0x2c);
        key[15] = (char) (key[14] ^ 0x16);
        key[3] = (char) (key[15] ^ 0x1a);
        key[7] = (char) (key[13] ^ 0xe);
        key[2] = (char) (key[18] ^ 5);
        key[16] = (char) (key[15] ^ 0x3f);
        eventsSent.put(new String(key).intern(), false);
        key = new char[16];
        key[14] = (char) (0x11f0 ^ 0x1195);
        key[1] = (char) (key[14] ^ 0xa);
        key[9] = (char) (key[14] ^ 0x16);
        key[12] = (char) (key[1] ^ 0);
        key[4] = (char) (key[9] ^ 0x1f);
        key[6] = (char) (key[1] ^ 0x24);
        key[7] = (char) (key[9] ^ 0x16);
        key[2] = (char) (key[1] ^ 0xd);
        key[0] = (char) (key[7] ^ 8);
        key[10] = (char) (key[2] ^ 0x16);
        key[3] = (char) (key[1] ^ 6);
        key[8] = (char) (key[6] ^ 0x32);
        key[11] = (char) (key[3] ^ 0x1b);
        key[13] = (char) (key[10] ^ 0x1f);
        key[15] = (char) (key[9] ^ 0);
        key[5] = (char) (key[9] ^ 0x16);
        eventsSent.put(new String(key).intern(), false);
        key = new char[15];
        key[5] = (char) (0x4c57 ^ 0x4c32);
        key[4] = (char) (key[5] ^ 9);
        key[6] = (char) (key[4] ^ 0x38);
        key[10] = (char) (key[6] ^ 0x24);
        key[3] = (char) (key[6] ^ 0x3d);
        key[12] = (char) (key[3] ^ 6);
        key[9] = (char) (key[3] ^ 0xc);
        key[8] = (char) (key[12] ^ 3);
        key[14] = (char) (key[6] ^ 0x2d);
        key[13] = (char) (key[8] ^ 2);
        key[0] = (char) (key[3] ^ 4);
        key[11] = (char) (key[9] ^ 0xd);
        key[7] = (char) (key[4] ^ 9);
        key[1] = (char) (key[4] ^ 3);
        key[2] = (char) (key[14] ^ 0x1b);
        eventsSent.put(new String(key).intern(), false);
        key = new char[19];
        key[5] = (char) (0x35b5 ^ 0x35d0);
        key[12] = (char) (key[5] ^ 0x17);
        key[18] = (char) (key[5] ^ 0x17);
        key[11] = (char) (key[5] ^ 0);
        key[13] = (char) (key[5] ^ 0xa);
        key[17] = (char) (key[18] ^ 0x17);
        key[8] = (char) (key[5] ^ 6);
        key[10] = (char) (key[13] ^ 3);
        key[6] = (char) (key[12] ^ 0x33);
        key[3] = (char) (key[13] ^ 6);
        key[16] = (char) (key[10] ^ 0x18);
        key[2] = (char) (key[18] ^ 0x10);
        key[7] = (char) (key[12] ^ 0x11);
        key[4] = (char) (key[5] ^ 9);
        key[14] = (char) (key[13] ^ 2);
        key[1] = (char) (key[11] ^ 0xa);
        key[9] = (char) (key[17] ^ 0);
        key[0] = (char) (key[17] ^ 8);
        key[15] = (char) (key[6] ^ 0x24);
        eventsSent.put(new String(key).intern(), false);
        key = new char[15];
        key[9] = (char) (0xfffff043 ^ 0xfffff02c);
        key[10] = (char) (key[9] ^ 0x1c);
        key[4] = (char) (key[9] ^ 3);
        key[6] = (char) (key[4] ^ 0x2b);
        key[2] = (char) (key[10] ^ 0x11);
        key[7] = (char) (key[2] ^ 0x1b);
        key[14] = (char) (key[2] ^ 7);
        key[3] = (char) (key[9] ^ 6);
        key[1] = (char) (key[7] ^ 0x16);
        key[8] = (char) (key[3] ^ 0x1b);
        key[12] = (char) (key[4] ^ 3);
        key[0] = (char) (key[14] ^ 8);
        key[11] = (char) (key[3] ^ 0xa);
        key[13] = (char) (key[3] ^ 0x19);
        key[5] = (char) (key[2] ^ 7);
        eventsSent.put(new String(key).intern(), false);
        key = new char[11];
        key[1] = (char) (0x4f01 ^ 0x4f6e);
        key[2] = (char) (key[1] ^ 0xd);
        key[5] = (char) (key[1] ^ 0xa);
        key[7] = (char) (key[1] ^ 6);
        key[6] = (char) (key[1] ^ 0x23);
        key[4] = (char) (key[2] ^ 0xe);
        key[3] = (char) (key[5] ^ 0xc);
        key[10] = (char) (key[1] ^ 0x1b);
        key[0] = (char) (key[3] ^ 4);
        key[9] = (char) (key[4] ^ 4);
        key[8] = (char) (key[2] ^ 5);
        eventsSent.put(new String(key).intern(), false);
        key = new char[15];
        key[9] = (char) (0xffffaa62 ^ 0xffffaa12);
        key[13] = (char) (key[9] ^ 2);
        key[5] = (char) (key[13] ^ 0x17);
        key[14] = (char) (key[9] ^ 0x14);
        key[6] = (char) (key[13] ^ 0x31);
        key[8] = (char) (key[6] ^ 0x2a);
        key[10] = (char) (key[9] ^ 0x12);
        key[7] = (char) (key[9] ^ 0x1c);
        key[11] = (char) (key[9] ^ 0x1f);
        key[2] = (char) (key[11] ^ 0xd);
        key[4] = (char) (key[5] ^ 9);
        key[1] = (char) (key[7] ^ 3);
        key[0] = (char) (key[9] ^ 0x1d);
        key[3] = (char) (key[7] ^ 5);
        key[12] = (char) (key[7] ^ 0xd);
        eventsSent.put(new String(key).intern(), false);
        key = new char[15];
        key[7] = (char) (0xffffa9a4 ^ 0xffffa9d6);
        key[12] = (char) (key[7] ^ 0x1b);
        key[14] = (char) (key[7] ^ 0xb);
        key[3] = (char) (key[7] ^ 0x1b);
        key[9] = (char) (key[14] ^ 1);
        key[4] = (char) (key[7] ^ 0x1e);
        key[8] = (char) (key[4] ^ 3);
        key[0] = (char) (key[12] ^ 4);
        key[5] = (char) (key[0] ^ 8);
        key[10] = (char) (key[5] ^ 0xc);
        key[1] = (char) (key[10] ^ 6);
        key[6] = (char) (key[3] ^ 0x39);
        key[2] = (char) (key[10] ^ 0xb);
        key[13] = (char) (key[9] ^ 0xc);
        key[11] = (char) (key[7] ^ 0x1f);
        eventsSent.put(new String(key).intern(), false);
        key = new char[23];
        key[6] = (char) (0xffff8f42 ^ 0xffff8f11);
        key[13] = (char) (key[6] ^ 0x21);
        key[18] = (char) (key[6] ^ 0x32);
        key[12] = (char) (key[6] ^ 0x1c);
        key[1] = (char) (key[13] ^ 0x1d);
        key[14] = (char) (key[13] ^ 0x1b);
        key[16] = (char) (key[1] ^ 1);
        key[15] = (char) (key[14] ^ 0xc);
        key[2] = (char) (key[6] ^ 0x31);
        key[10] = (char) (key[15] ^ 0);
        key[4] = (char) (key[15] ^ 9);
        key[0] = (char) (key[6] ^ 0x3e);
        key[8] = (char) (key[0] ^ 0x1f);
        key[7] = (char) (key[16] ^ 0xd);
        key[22] = (char) (key[10] ^ 0xb);
        key[9] = (char) (key[14] ^ 0xc);
        key[20] = (char) (key[7] ^ 0xa);
        key[17] = (char) (key[15] ^ 0x11);
        key[5] = (char) (key[13] ^ 0x17);
        key[21] = (char) (key[17] ^ 0x1b);
        key[11] = (char) (key[2] ^ 0xc);
        key[19] = (char) (key[8] ^ 6);
        key[3] = (char) (key[21] ^ 6);
        // The longest key in this method, 23 characters, built in the same dependent order as the
        // others.
        eventsSent.put(new String(key).intern(), false);
        key = new char[17];
        key[1] = (char) (0x57e1 ^ 0x578e);
        key[7] = (char) (key[1] ^ 0x1d);
        key[0] = (char) (key[1] ^ 2);
        key[9] = (char) (key[7] ^ 0x17);
        key[3] = (char) (key[9] ^ 0xc);
        key[10] = (char) (key[7] ^ 0x1c);
        key[4] = (char) (key[10] ^ 2);
        key[12] = (char) (key[9] ^ 4);
        key[2] = (char) (key[12] ^ 3);
        key[14] = (char) (key[1] ^ 6);
        key[16] = (char) (key[0] ^ 3);
        key[15] = (char) (key[7] ^ 0x1d);
        key[6] = (char) (key[9] ^ 0x2a);
        key[11] = (char) (key[15] ^ 0x1b);
        key[8] = (char) (key[10] ^ 7);
        key[5] = (char) (key[11] ^ 0x11);
        key[13] = (char) (key[8] ^ 0x1d);
        eventsSent.put(new String(key).intern(), false);
        key = new char[13];
        key[12] = (char) (0x760d ^ 0x7666);
        key[7] = (char) (key[12] ^ 0xe);
        key[4] = (char) (key[12] ^ 7);
        key[5] = (char) (key[4] ^ 9);
        key[2] = (char) (key[12] ^ 9);
        key[11] = (char) (key[12] ^ 0x19);
        key[3] = (char) (key[11] ^ 0x1b);
        key[9] = (char) (key[2] ^ 0x15);
        key[10] = (char) (key[4] ^ 3);
        key[8] = (char) (key[5] ^ 0x11);
        key[0] = (char) (key[4] ^ 1);
        key[1] = (char) (key[8] ^ 0x1b);
        key[6] = (char) (key[0] ^ 0x23);
        eventsSent.put(new String(key).intern(), false);
        key = new char[19];
        key[17] = (char) (0x1f98 ^ 0x1fed);
        key[15] = (char) (key[17] ^ 0x14);
        key[12] = (char) (key[15] ^ 0xa);
        key[14] = (char) (key[12] ^ 0x1f);
        key[0] = (char) (key[14] ^ 0x19);
        key[1] = (char) (key[14] ^ 0x1b);
        key[5] = (char) (key[12] ^ 0xe);
        key[10] = (char) (key[15] ^ 0xe);
        key[8] = (char) (key[17] ^ 1);
        key[13] = (char) (key[12] ^ 0x38);
        key[4] = (char) (key[13] ^ 0x3f);
        key[11] = (char) (key[5] ^ 0x17);
        key[6] = (char) (key[8] ^ 0x3a);
        key[18] = (char) (key[14] ^ 7);
        key[3] = (char) (key[14] ^ 0x1d);
        key[2] = (char) (key[4] ^ 0xe);
        key[16] = (char) (key[4] ^ 0x18);
        key[9] = (char) (key[4] ^ 0x1b);
        key[7] = (char) (key[5] ^ 0);
        eventsSent.put(new String(key).intern(), false);
        key = new char[13];
        key[3] = (char) (0xffffaaf5 ^ 0xffffaa9c);
        key[1] = (char) (key[3] ^ 6);
        key[0] = (char) (key[3] ^ 4);
        key[8] = (char) (key[1] ^ 0x1b);
        key[11] = (char) (key[0] ^ 0x1f);
        key[2] = (char) (key[3] ^ 0xb);
        key[4] = (char) (key[0] ^ 1);
        key[10] = (char) (key[4] ^ 9);
        key[5] = (char) (key[11] ^ 0x17);
        key[6] = (char) (key[5] ^ 0x27);
        key[12] = (char) (key[8] ^ 0xd);
        key[7] = (char) (key[11] ^ 0x13);
        key[9] = (char) (key[8] ^ 0);
        eventsSent.put(new String(key).intern(), false);
        key = new char[17];
        key[7] = (char) (0xffffadd5 ^ 0xffffada0);
        key[15] = (char) (key[7] ^ 5);
        key[16] = (char) (key[15] ^ 0);
        key[8] = (char) (key[7] ^ 6);
        key[11] = (char) (key[15] ^ 0x1d);
        key[6] = (char) (key[11] ^ 0x2e);
        key[10] = (char) (key[6] ^ 0x2c);
        key[12] = (char) (key[7] ^ 0x10);
        key[14] = (char) (key[6] ^ 2);
        key[13] = (char) (key[8] ^ 1);
        key[2] = (char) (key[12] ^ 7);
        key[5] = (char) (key[10] ^ 0xa);
        key[3] = (char) (key[6] ^ 0x2a);
        key[9] = (char) (key[10] ^ 0x1b);
        key[4] = (char) (key[14] ^ 0x2d);
        key[1] = (char) (key[8] ^ 0x1c);
        key[0] = (char) (key[8] ^ 0x1e);
        eventsSent.put(new String(key).intern(), false);
        key = new char[18];
        key[11] = (char) (0x677c ^ 0x6719);
        key[9] = (char) (key[11] ^ 0xc);
        key[12] = (char) (key[11] ^ 0x26);
        key[4] = (char) (key[9] ^ 5);
        key[7] = (char) (key[11] ^ 0);
        key[5] = (char) (key[4] ^ 9);
        key[2] = (char) (key[4] ^ 0xe);
        key[8] = (char) (key[11] ^ 0x13);
        key[3] = (char) (key[7] ^ 0xc);
        key[6] = (char) (key[4] ^ 0x28);
        key[1] = (char) (key[2] ^ 0xd);
        key[13] = (char) (key[4] ^ 3);
        key[16] = (char) (key[11] ^ 0xc);
        key[14] = (char) (key[12] ^ 0x2d);
        key[10] = (char) (key[14] ^ 0xd);
        key[17] = (char) (key[5] ^ 2);
        key[0] = (char) (key[17] ^ 0xa);
        key[15] = (char) (key[0] ^ 0xb);
        eventsSent.put(new String(key).intern(), false);
        key = new char[18];
        key[8] = (char) (0x513b ^ 0x514d);
        key[2] = (char) (key[8] ^ 0x14);
        key[14] = (char) (key[8] ^ 0x17);
        key[1] = (char) (key[8] ^ 0x19);
        key[9] = (char) (key[1] ^ 6);
        key[10] = (char) (key[1] ^ 0xc);
        key[6] = (char) (key[2] ^ 0x26);
        key[0] = (char) (key[14] ^ 0xc);
        key[17] = (char) (key[10] ^ 0x10);
        key[4] = (char) (key[9] ^ 5);
        key[11] = (char) (key[4] ^ 9);
        key[15] = (char) (key[0] ^ 0x19);
        key[5] = (char) (key[0] ^ 8);
        key[16] = (char) (key[4] ^ 0x19);
        key[12] = (char) (key[10] ^ 0x30);
        key[7] = (char) (key[4] ^ 9);
        key[3] = (char) (key[17] ^ 0x1a);
        key[13] = (char) (key[5] ^ 0x11);
        eventsSent.put(new String(key).intern(), false);
        key = new char[17];
        key[8] = (char) (0xbc4 ^ 0xbb2);
        key[5] = (char) (key[8] ^ 0x13);
        key[12] = (char) (key[5] ^ 0x36);
        key[10] = (char) (key[8] ^ 0x15);
        key[13] = (char) (key[12] ^ 0x23);
        key[11] = (char) (key[13] ^ 0x15);
        key[9] = (char) (key[13] ^ 0x19);
        key[4] = (char) (key[5] ^ 9);
        key[6] = (char) (key[8] ^ 0x32);
        key[14] = (char) (key[9] ^ 0xc);
        key[16] = (char) (key[12] ^ 0x20);
        key[0] = (char) (key[8] ^ 0x1b);
        key[1] = (char) (key[16] ^ 0x1c);
        key[15] = (char) (key[14] ^ 6);
        key[2] = (char) (key[0] ^ 0xf);
        key[3] = (char) (key[14] ^ 0xc);
        key[7] = (char) (key[11] ^ 0);
        eventsSent.put(new String(key).intern(), false);
        key = new char[18];
        key[13] = (char) (0xffffae78 ^ 0xffffae16);
        key[7] = (char) (key[13] ^ 0xb);
        key[3] = (char) (key[7] ^ 0xc);
        key[8] = (char) (key[3] ^ 5);
        key[15] = (char) (key[8] ^ 0x2b);
        key[6] = (char) (key[13] ^ 0x3a);
        key[11] = (char) (key[6] ^ 0x3c);
        key[0] = (char) (key[8] ^ 1);
        key[10] = (char) (key[11] ^ 0x18);
        key[1] = (char) (key[3] ^ 6);
        key[9] = (char) (key[10] ^ 0x15);
        key[17] = (char) (key[1] ^ 2);
        key[5] = (char) (key[0] ^ 8);
        key[14] = (char) (key[15] ^ 0x3e);
        key[2] = (char) (key[5] ^ 7);
        key[12] = (char) (key[11] ^ 7);
        key[16] = (char) (key[10] ^ 3);
        key[4] = (char) (key[2] ^ 0xe);
        eventsSent.put(new String(key).intern(), false);
        key = new char[15];
        key[14] = (char) (0xfffff6c6 ^ 0xfffff6bf);
        key[1] = (char) (key[14] ^ 0x16);
        key[4] = (char) (key[1] ^ 3);
        key[0] = (char) (key[4] ^ 1);
        key[13] = (char) (key[14] ^ 0xd);
        key[8] = (char) (key[4] ^ 0x18);
        key[7] = (char) (key[1] ^ 1);
        key[3] = (char) (key[8] ^ 0x1d);
        key[9] = (char) (key[7] ^ 0xb);
        key[6] = (char) (key[8] ^ 0x3d);
        key[12] = (char) (key[14] ^ 0x10);
        key[10] = (char) (key[9] ^ 2);
        key[5] = (char) (key[0] ^ 8);
        key[2] = (char) (key[1] ^ 0xd);
        key[11] = (char) (key[10] ^ 0x15);
        eventsSent.put(new String(key).intern(), false);
        key = new char[9];
        key[1] = (char) (0x5298 ^ 0x52fd);
        key[5] = (char) (key[1] ^ 9);
        key[4] = (char) (key[1] ^ 0x24);
        key[2] = (char) (key[1] ^ 0);
        key[0] = (char) (key[2] ^ 0xe);
        key[8] = (char) (key[2] ^ 0);
        key[7] = (char) (key[8] ^ 0x13);
        key[6] = (char) (key[8] ^ 0xc);
        key[3] = (char) (key[1] ^ 0x15);
        // Last of the 24 put calls in this method, each storing false. If two of the built keys
        // were equal, the later put would simply overwrite the earlier one.
        eventsSent.put(new String(key).intern(), false);
    }


    //Builds the debug report as indented JSON
    @Override
    @NonNull
    public String  toString() {
        // The whole report is built inside one try, so a JSONException from any put or from the
        // final formatting abandons the partial report.
        try {
            // Root object. The build, identifiers, counters and config children created below are
            // attached to it only at the end.
            JSONObject jsesdk = new JSONObject();
            JSONObject jsebuild = new JSONObject();
            JSONObject jseidentifiers = new JSONObject();
            // The JSONObject(Map) constructor copies the current entries, so the counters show the
            // map at this moment. Events marked after this line are not in this report.
            JSONObject jsecounters = new JSONObject(eventsSent);
            JSONObject jseconfig = new JSONObject();

            // Each key string for the puts below uses the same dependent XOR scheme as
            // initEventMap, rooted here at key[3].
            char[] key = new char[15];
            key[3] = (char) (0xffffea88 ^ 0xffffeaf8);
            key[12] = (char) (key[3] ^ 0x19);
            key[6] = (char) (key[3] ^ 0x11);
            key[9] = (char) (key[3] ^ 0x1f);
            key[8] = (char) (key[3] ^ 0x19);
            key[2] = (char) (key[9] ^ 2);
            key[0] = (char) (key[3] ^ 0x33);
            key[7] = (char) (key[0] ^ 0x37);
            key[13] = (char) (key[8] ^ 4);
            key[5] = (char) (key[12] ^ 5);
            key[10] = (char) (key[8] ^ 7);
            key[1] = (char) (key[9] ^ 0);
            key[14] = (char) (key[10] ^ 0xb);
            key[11] = (char) (key[14] ^ 0x31);
            key[4] = (char) (key[14] ^ 0xc);
            // compilationTime is written as a long and is always DortevikConfig.SEED_VALUE.
            jsebuild.put(new String(key).intern(), this.compilationTime);
            key = new char[7];
            key[5] = (char) (0xffffa235 ^ 0xffffa25a);
            key[0] = (char) (key[5] ^ 0x39);
            key[1] = (char) (key[5] ^ 0xa);
            key[4] = (char) (key[0] ^ 0x3f);
            key[6] = (char) (key[0] ^ 0x38);
            key[3] = (char) (key[5] ^ 0x1c);
            key[2] = (char) (key[4] ^ 0x1b);
            // version is set by both constructors and never reassigned, so this entry is always
            // present.
            jsebuild.put(new String(key).intern(), this.version);

            key = new char[7];
            key[4] = (char) (0xffffb7a4 ^ 0xffffb7c5);
            key[0] = (char) (key[4] ^ 0x22);
            key[5] = (char) (key[4] ^ 0xf);
            key[6] = (char) (key[4] ^ 0x18);
            key[3] = (char) (key[5] ^ 0x1e);
            key[2] = (char) (key[4] ^ 0xc);
            key[1] = (char) (key[4] ^ 0xe);
            // org.json put with a null value removes the mapping instead of storing JSON null, so
            // an unset company is simply missing from the identifiers object.
            jseidentifiers.put(new String(key).intern(), this.company);

            key = new char[4];
            key[1] = (char) (0x3689 ^ 0x36fa);
            key[3] = (char) (key[1] ^ 1);
            key[2] = (char) (key[1] ^ 0x16);
            key[0] = (char) (key[2] ^ 0x30);
            // user only ever holds null or a non-empty string, because setUser ignores empty
            // input. The same holds for session below.
            jseidentifiers.put(new String(key).intern(), this.user);

            key = new char[7];
            key[5] = (char) (0xe17 ^ 0xe78);
            key[4] = (char) (key[5] ^ 6);
            key[2] = (char) (key[4] ^ 0x1a);
            key[3] = (char) (key[5] ^ 0x1c);
            key[1] = (char) (key[3] ^ 0x16);
            key[0] = (char) (key[5] ^ 0x3c);
            key[6] = (char) (key[4] ^ 7);
            jseidentifiers.put(new String(key).intern(), this.session);

            key = new char[4];
            key[0] = (char) (0xffff9081 ^ 0xffff90d7);
            key[1] = (char) (key[0] ^ 0x3f);
            key[2] = (char) (key[1] ^ 0xc);
            key[3] = (char) (key[2] ^ 0x12);
            // view has no such guard, so an empty string set through setView is reported as an
            // empty value.
            jseidentifiers.put(new String(key).intern(), this.view);


            key = new char[8];
            key[7] = (char) (0xffffae66 ^ 0xffffae12);
            key[4] = (char) (key[7] ^ 0x1b);
            key[1] = (char) (key[4] ^ 1);
            key[2] = (char) (key[4] ^ 0xb);
            key[5] = (char) (key[1] ^ 7);
            key[0] = (char) (key[5] ^ 0x2c);
            key[6] = (char) (key[1] ^ 0);
            key[3] = (char) (key[7] ^ 4);
            // Config entries follow the same null rule: an unset endpoint leaves its key out.
            jseconfig.put(new String(key).intern(), this.endpoint);

            key = new char[8];
            key[6] = (char) (0x20a8 ^ 0x20c9);
            key[0] = (char) (key[6] ^ 0x28);
            key[1] = (char) (key[0] ^ 0x27);
            key[3] = (char) (key[0] ^ 0x2c);
            key[2] = (char) (key[0] ^ 0x3d);
            key[7] = (char) (key[3] ^ 9);
            key[5] = (char) (key[1] ^ 0x18);
            key[4] = (char) (key[3] ^ 0x17);
            // interval is a Long, so the Object overload of put is chosen, and a null interval is
            // omitted rather than written as 0.
            jseconfig.put(new String(key).intern(), this.interval);

            key = new char[14];
            key[3] = (char) (0x378f ^ 0x37e9);
            key[10] = (char) (key[3] ^ 9);
            key[6] = (char) (key[3] ^ 0x23);
            key[7] = (char) (key[3] ^ 8);
            key[12] = (char) (key[6] ^ 0x2b);
            key[0] = (char) (key[6] ^ 6);
            key[9] = (char) (key[0] ^ 0x33);
            key[13] = (char) (key[10] ^ 0x1b);
            key[8] = (char) (key[9] ^ 0x14);
            key[1] = (char) (key[0] ^ 0x2c);
            key[5] = (char) (key[0] ^ 0x24);
            key[2] = (char) (key[13] ^ 0x1a);
            key[11] = (char) (key[12] ^ 7);
            key[4] = (char) (key[6] ^ 0x2c);
            jseconfig.put(new String(key).intern(), this.configServiceEndpoint);

            // Read once into a local, so the null check and the put see the same value.
            String adEndpoint = this.adEndpoint;
            // Both ad values must be set. With adEndpoint set and adInterval null, neither ad key
            // is written, whereas the other config entries are written one by one.
            if (adEndpoint != null && this.adInterval != null) {
                key = new char[21];
                key[16] = (char) (0xffffdb5f ^ 0xffffdb2f);
                key[5] = (char) (key[16] ^ 0x15);
                key[8] = (char) (key[16] ^ 0x16);
                key[19] = (char) (key[16] ^ 0x1e);
                key[7] = (char) (key[16] ^ 0x15);
                key[18] = (char) (key[16] ^ 0x19);
                key[0] = (char) (key[16] ^ 0x31);
                key[10] = (char) (key[0] ^ 0x2f);
                key[20] = (char) (key[0] ^ 0x35);
                key[9] = (char) (key[7] ^ 0);
                key[6] = (char) (key[19] ^ 0x2a);
                key[13] = (char) (key[0] ^ 4);
                key[15] = (char) (key[6] ^ 0x20);
                key[4] = (char) (key[6] ^ 0x32);
                key[11] = (char) (key[4] ^ 5);
                key[12] = (char) (key[13] ^ 0x20);
                key[1] = (char) (key[7] ^ 6);
                key[3] = (char) (key[11] ^ 0x1a);
                key[2] = (char) (key[11] ^ 7);
                key[14] = (char) (key[1] ^ 0xd);
                key[17] = (char) (key[6] ^ 0x2b);
                jseconfig.put(new String(key).intern(), adEndpoint);
                key = new char[21];
                key[8] = (char) (0x455a ^ 0x453c);
                key[16] = (char) (key[8] ^ 3);
                key[15] = (char) (key[16] ^ 0x11);
                key[12] = (char) (key[15] ^ 0x11);
                key[2] = (char) (key[12] ^ 0x11);
                key[13] = (char) (key[15] ^ 0x3d);
                key[19] = (char) (key[13] ^ 0x28);
                key[20] = (char) (key[19] ^ 0xd);
                key[1] = (char) (key[19] ^ 2);
                key[14] = (char) (key[8] ^ 8);
                key[9] = (char) (key[14] ^ 0xb);
                key[18] = (char) (key[16] ^ 0x13);
                key[17] = (char) (key[18] ^ 4);
                key[7] = (char) (key[1] ^ 6);
                key[0] = (char) (key[7] ^ 0x24);
                key[10] = (char) (key[13] ^ 0x27);
                key[3] = (char) (key[2] ^ 0x1d);
                key[6] = (char) (key[1] ^ 0x27);
                key[5] = (char) (key[7] ^ 0);
                key[4] = (char) (key[13] ^ 0x3f);
                key[11] = (char) (key[12] ^ 0x16);
                // adInterval was checked non-null above, so this put always adds its key.
                jseconfig.put(new String(key).intern(), this.adInterval);
            }

            key = new char[5];
            key[0] = (char) (0xffffc50a ^ 0xffffc548);
            key[2] = (char) (key[0] ^ 0x2b);
            key[1] = (char) (key[0] ^ 0x37);
            key[4] = (char) (key[2] ^ 0xd);
            key[3] = (char) (key[0] ^ 0x2e);
            // Each child is attached after it has been filled. The root holds those objects, so
            // their contents at this point are what gets serialized.
            jsesdk.put(new String(key).intern(), jsebuild);
            key = new char[10];
            key[6] = (char) (0xffff849e ^ 0xffff84eb);
            key[9] = (char) (key[6] ^ 6);
            key[0] = (char) (key[6] ^ 0x34);
            key[8] = (char) (key[0] ^ 0x24);
            key[4] = (char) (key[6] ^ 0x1c);
            key[5] = (char) (key[8] ^ 7);
            key[7] = (char) (key[4] ^ 0x1d);
            key[2] = (char) (key[7] ^ 0);
            key[1] = (char) (key[6] ^ 1);
            key[3] = (char) (key[2] ^ 6);
            jsesdk.put(new String(key).intern(), jseidentifiers);
            key = new char[8];
            key[3] = (char) (0xffffaa3a ^ 0xffffaa5b);
            key[6] = (char) (key[3] ^ 0xf);
            key[7] = (char) (key[3] ^ 0x15);
            key[5] = (char) (key[7] ^ 0x11);
            key[4] = (char) (key[6] ^ 0x3d);
            key[1] = (char) (key[6] ^ 0xf);
            key[0] = (char) (key[4] ^ 0x17);
            key[2] = (char) (key[5] ^ 0x11);
            // This is the snapshot copied when jsecounters was created, not the live map.
            jsesdk.put(new String(key).intern(), jsecounters);
            key = new char[13];
            key[11] = (char) (0x65f3 ^ 0x659c);
            key[5] = (char) (key[11] ^ 8);
            key[4] = (char) (key[5] ^ 0xe);
            key[1] = (char) (key[11] ^ 0);
            key[12] = (char) (key[5] ^ 9);
            key[6] = (char) (key[11] ^ 0x1a);
            key[10] = (char) (key[11] ^ 6);
            key[0] = (char) (key[4] ^ 0x2a);
            key[2] = (char) (key[6] ^ 0x1b);
            key[7] = (char) (key[10] ^ 0x1b);
            key[9] = (char) (key[6] ^ 1);
            key[3] = (char) (key[7] ^ 0x14);
            key[8] = (char) (key[1] ^ 0xe);
            jsesdk.put(new String(key).intern(), jseconfig);

            // toString(2) indents nested objects by two spaces per level, and it can itself throw
            // JSONException.
            return jsesdk.toString(2);

        } catch (JSONException e) {
            // On any JSONException the method returns an empty string, so toString never passes
            // this checked exception to its caller.
            return new String(new char[] {}).intern();
        }
    }

    //Regular update of sent events
    public void updateEventSent(String eventType) {
        // Marks the type as sent. A type not already tracked is added as a new key, so the report
        // can list events outside the seeded set. A null eventType throws NullPointerException
        // from ConcurrentHashMap.
        eventsSent.put(eventType, true);
    }

    //Reset all values
    public void reset() {
        // Entries from a ConcurrentHashMap entry set write setValue through to the map. The
        // iteration is weakly consistent, so a key added by another thread during the loop may or
        // may not be reset. The cast assumes every stored value is a Boolean.
        for (Map.Entry<String, Boolean> entry : ((Set<Map.Entry<String, Boolean>>)eventsSent.entrySet())) {
            entry.setValue(false);
        }
    }

    /*
    Setters
     */
    public void setCompany(String company) {
        // Unlike setUser and setSession, this accepts null or empty and always overwrites. A null
        // company then drops its key from the report.
        this.company = company;
    }

    public void setUser(String user) {
        // Null or empty input is ignored and the previous value kept. For example, setUser("")
        // after setUser("u1") still reports u1, and the user cannot be cleared through this
        // setter.
        if (user != null && !user.isEmpty()) {
            this.user = user;
        }
    }

    public void setSession(String session) {
        // Same guard as setUser: null or empty leaves the current session unchanged.
        if (session != null && !session.isEmpty()) {
            this.session = session;
        }
    }

    public void setView(String view) {
        // No guard: null removes the view from the next report.
        this.view = view;
    }

    public void setEndpoint(String endpoint) {
        // Stored as given with no validation. The remaining setters behave the same way.
        this.endpoint = endpoint;
    }

    public void setInterval(Long interval) {
        // A null interval omits its key. Zero or negative values are stored and reported as they
        // are.
        this.interval = interval;
    }

    public void setAdEndpoint(String adEndpoint) {
        // Affects the report only together with a non-null adInterval.
        this.adEndpoint = adEndpoint;
    }

    public void setAdInterval(Long adInterval) {
        // Paired with adEndpoint, so setting this back to null hides both ad entries.
        this.adInterval = adInterval;
    }

    public void setConfigServiceEndpoint(String configServiceEndpoint) {
        this.configServiceEndpoint = configServiceEndpoint;
    }

    /*
    Getters
     */
    public String getCompany() {
        // Returns the value last passed to setCompany, or null if it was never set.
        return company;
    }

    public String getUser() {
        // Returns null until setUser receives a non-empty string.
        return user;
    }

    public String getSession() {
        // Returns null until setSession receives a non-empty string.
        return session;
    }

    public String getView() {
        return view;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getCompilationTime() {
        // Returns the same value that toString writes into the build object.
        return compilationTime;
    }

    public String getVersion() {
        // Fixed at construction. Which helper produced it depends on the constructor that ran.
        return version;
    }

    private static char[] versionChars(int seed) {
        // chars[3] is the low 16 bits of 0x50b XOR seed, and every other character is XORed from
        // one already filled. The whole string therefore depends only on seed, and changing the
        // seed changes every character.
        char[] chars = new char[6];
        chars[3] = (char) (0x50b ^ seed);
        chars[4] = (char) (chars[3] ^ 0x18);
        chars[0] = (char) (chars[3] ^ 0);
        chars[1] = (char) (chars[3] ^ 0x18);
        chars[2] = (char) (chars[4] ^ 0x1f);
        chars[5] = (char) (chars[2] ^ 0);
        return chars;
    }

    private static char[] remoteVersionChars(int seed) {
        // Same six-character scheme, rooted at chars[4] with a different constant. As in
        // versionChars, the result depends only on seed, and each slot must be assigned after the
        // slot it reads.
        char[] chars = new char[6];
        chars[4] = (char) (0x6b2c ^ seed);
        chars[0] = (char) (chars[4] ^ 0x18);
        chars[3] = (char) (chars[0] ^ 0);
        chars[5] = (char) (chars[0] ^ 7);
        chars[1] = (char) (chars[3] ^ 0x18);
        chars[2] = (char) (chars[0] ^ 7);
        return chars;
    }
}
