/*
 * Wraps one private SharedPreferences file and gives typed getters and setters for global flags,
 * counters, strings, coordinates, per-id booleans and dates, and JSON-encoded host maps and
 * recipient arrays. The string-set helpers take the caller's key. Every other key, and the file
 * name, is built on each call by filling a char array through XOR chains and interning the
 * resulting String. Per-id keys append the Long id's text to such a prefix. Every writer stages
 * changes on an editor and finishes with apply(), so the in-memory map changes at once and the
 * disk write follows later. The observe methods wrap single keys in ObservedPreference, a LiveData
 * that re-reads its key whenever that key changes while it has active observers.
 */
package eu.inmite.android.rbcz.mobilbank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evnorix.rbcz.composable.utils.UnitSystem;
import com.evnorix.rbcz.composable.utils.UnitSystems;
import com.evnorix.rbcz.data.mch.model.PaymentRecipient;
import com.evnorix.rbcz.util.AppointmentFormatter;
import com.evnorix.rbcz.util.Logger;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import location.Coordinates;

// Preference names and keys are assembled at runtime from XOR-ed character tables.
public class PreferencesProvider {

    /**
     * The one store that every accessor reads and writes. It is opened once in the constructor and
     * also handed to each ObservedPreference that the observe methods create.
     */
    private final SharedPreferences prefs;
    /**
     * A default-configured Gson used for the host map. saveRecipients and loadRecipients build
     * their own Gson instances, which use the same default configuration.
     */
    private final Gson serializer;

    /**
     * Opens the private preference file whose name is the 8-char string built below. MODE_PRIVATE
     * limits the file to this app's user id. Within one process, getSharedPreferences returns the
     * same store for the same name, so providers built from any context share state.
     */
    public PreferencesProvider(Context context) {
        char[] chars = new char[8];
        // Each slot comes from the seed or from a slot assigned earlier, so these statements must
        // keep their order. A slot read before it is assigned still holds char zero and would
        // silently change the name.
        chars[2] = (char) (0x4561 ^ 0x4503);
        chars[7] = (char) (chars[2] ^ 4);
        chars[5] = (char) (chars[2] ^ 0x10);
        chars[4] = (char) (chars[2] ^ 0x12);
        chars[1] = (char) (chars[4] ^ 0);
        chars[3] = (char) (chars[5] ^ 0x2d);
        chars[6] = (char) (chars[2] ^ 7);
        chars[0] = (char) (chars[6] ^ 0x16);
        // intern() only swaps in the pooled instance. Entries are found by equals, so interning
        // does not change which entry a lookup reaches.
        prefs = context.getSharedPreferences(new String(chars).intern(), Context.MODE_PRIVATE);
        serializer = new GsonBuilder().create();
    }

    /**
     * Overwrites the set under key within one editor. The remove and the put are published
     * together by the single apply(), so a reader of the in-memory map never sees the key missing
     * between them; the later put wins for that key.
     */
    private void replaceStringSet(String key, Set<String> def) {
        prefs.edit().remove(key).putStringSet(key, def).apply();
    }

    /**
     * Looks up a provider through the application context's getSystemService under an 11-char name
     * built below, and casts the result. It only yields a provider if that context answers the
     * name with a PreferencesProvider. An unanswered name returns null, which the cast passes
     * through, and any other object type throws ClassCastException. WrongConstant is suppressed
     * because the name is not one of the Context service constants.
     */
    @SuppressLint("WrongConstant")
    public static PreferencesProvider from(Context context) {
        // Going through the application context means a caller's Activity is never the context
        // used for the lookup.
        Context appContext = context.getApplicationContext();
        char[] chars = new char[11];
        // Both operands carry the same upper 16 bits, so those bits cancel in the XOR. The (char)
        // cast then keeps only the low 16 bits, which is the seed for this name.
        chars[2] = (char) (0xffff8134 ^ 0xffff8151);
        chars[7] = (char) (chars[2] ^ 0xb);
        chars[0] = (char) (chars[2] ^ 0x15);
        chars[4] = (char) (chars[0] ^ 0x15);
        chars[5] = (char) (chars[4] ^ 0x17);
        chars[10] = (char) (chars[5] ^ 1);
        chars[6] = (char) (chars[7] ^ 0xb);
        chars[8] = (char) (chars[10] ^ 0x10);
        chars[3] = (char) (chars[0] ^ 0x16);
        chars[1] = (char) (chars[8] ^ 0x11);
        chars[9] = (char) (chars[10] ^ 0x16);
        return (PreferencesProvider) appContext.getSystemService(new String(chars).intern());
    }

    /**
     * Reads a per-id boolean under a 33-char prefix plus the id's decimal text, and returns true
     * when nothing is stored. For example, id 42 appends 42. A null id appends the text null
     * through string concatenation, so it reads a shared entry of its own instead of throwing. A
     * writer must build exactly this prefix for its value to be seen here.
     */
    public boolean getFlagForKey(Long id) {
        // All 33 slots are assigned exactly once below, so the array length is the prefix length.
        char[] chars = new char[33];
        chars[29] = (char) (0xffffe806 ^ 0xffffe864);
        chars[2] = (char) (chars[29] ^ 1);
        chars[25] = (char) (chars[2] ^ 0x15);
        chars[6] = (char) (chars[25] ^ 0x13);
        chars[14] = (char) (chars[2] ^ 0x17);
        chars[28] = (char) (chars[2] ^ 0xa);
        chars[13] = (char) (chars[25] ^ 5);
        chars[24] = (char) (chars[28] ^ 0x36);
        chars[16] = (char) (chars[29] ^ 3);
        chars[30] = (char) (chars[24] ^ 0x33);
        chars[3] = (char) (chars[29] ^ 0xb);
        chars[19] = (char) (chars[14] ^ 0x2b);
        chars[15] = (char) (chars[25] ^ 0x29);
        chars[12] = (char) (chars[28] ^ 0);
        chars[31] = (char) (chars[2] ^ 6);
        chars[1] = (char) (chars[30] ^ 9);
        chars[11] = (char) (chars[29] ^ 0xe);
        chars[8] = (char) (chars[30] ^ 0x18);
        chars[4] = (char) (chars[3] ^ 0x19);
        chars[20] = (char) (chars[16] ^ 8);
        chars[22] = (char) (chars[2] ^ 5);
        chars[27] = (char) (chars[15] ^ 0x2c);
        chars[23] = (char) (chars[15] ^ 0x30);
        chars[26] = (char) (chars[24] ^ 0x36);
        chars[0] = (char) (chars[1] ^ 0x17);
        chars[7] = (char) (chars[15] ^ 0x31);
        chars[21] = (char) (chars[3] ^ 7);
        chars[17] = (char) (chars[4] ^ 0x1c);
        chars[32] = (char) (chars[17] ^ 0x41);
        chars[18] = (char) (chars[26] ^ 5);
        chars[5] = (char) (chars[26] ^ 0);
        chars[9] = (char) (chars[27] ^ 0);
        chars[10] = (char) (chars[12] ^ 0x36);
        // The default of true means an id that was never written counts as set.
        return prefs.getBoolean(new String(chars).intern() + id, true);
    }

    /**
     * The same per-id pattern with a 38-char prefix and a default of true. The whole decimal text
     * of the id is appended, so ids 7 and 70 reach different entries.
     */
    public boolean getToggleForId(Long id) {
        char[] chars = new char[38];
        chars[30] = (char) (0x7537 ^ 0x7541);
        chars[16] = (char) (chars[30] ^ 0x10);
        chars[25] = (char) (chars[16] ^ 0xf);
        chars[12] = (char) (chars[25] ^ 0);
        chars[6] = (char) (chars[25] ^ 0xc);
        chars[9] = (char) (chars[6] ^ 0x16);
        chars[17] = (char) (chars[25] ^ 8);
        chars[28] = (char) (chars[9] ^ 0x1c);
        chars[18] = (char) (chars[12] ^ 0x1f);
        chars[4] = (char) (chars[25] ^ 0x19);
        chars[37] = (char) (chars[4] ^ 0x5d);
        chars[10] = (char) (chars[25] ^ 0x36);
        chars[35] = (char) (chars[9] ^ 0x1f);
        chars[33] = (char) (chars[25] ^ 0);
        chars[2] = (char) (chars[9] ^ 0x10);
        chars[7] = (char) (chars[18] ^ 0x18);
        chars[0] = (char) (chars[4] ^ 2);
        chars[19] = (char) (chars[25] ^ 6);
        chars[36] = (char) (chars[33] ^ 0xc);
        chars[8] = (char) (chars[10] ^ 0x2b);
        chars[14] = (char) (chars[36] ^ 0x11);
        chars[1] = (char) (chars[6] ^ 0);
        chars[23] = (char) (chars[0] ^ 0x17);
        chars[22] = (char) (chars[0] ^ 6);
        chars[20] = (char) (chars[9] ^ 1);
        chars[27] = (char) (chars[25] ^ 0xf);
        chars[31] = (char) (chars[35] ^ 5);
        chars[15] = (char) (chars[27] ^ 0x39);
        chars[13] = (char) (chars[16] ^ 0x15);
        chars[5] = (char) (chars[23] ^ 0xc);
        chars[32] = (char) (chars[33] ^ 0x1a);
        chars[26] = (char) (chars[25] ^ 7);
        chars[34] = (char) (chars[26] ^ 0xc);
        chars[29] = (char) (chars[2] ^ 0x3c);
        chars[11] = (char) (chars[32] ^ 0x1f);
        chars[3] = (char) (chars[22] ^ 0x1d);
        chars[24] = (char) (chars[0] ^ 0x2d);
        chars[21] = (char) (chars[34] ^ 0xb);
        return prefs.getBoolean(new String(chars).intern() + id, true);
    }

    /**
     * Reads one global boolean under a 17-char key. Unlike most boolean getters here it defaults
     * to false, so a store with no entry reports the mode as off.
     */
    public boolean isDebugModeActive() {
        char[] chars = new char[17];
        chars[12] = (char) (0xfffff0dd ^ 0xfffff0ae);
        chars[10] = (char) (chars[12] ^ 0x16);
        chars[15] = (char) (chars[10] ^ 0x11);
        chars[6] = (char) (chars[15] ^ 7);
        chars[13] = (char) (chars[12] ^ 0x1b);
        chars[16] = (char) (chars[13] ^ 0x1b);
        chars[0] = (char) (chars[16] ^ 0x12);
        chars[9] = (char) (chars[15] ^ 0x11);
        chars[3] = (char) (chars[9] ^ 0xa);
        chars[5] = (char) (chars[6] ^ 0x2c);
        chars[11] = (char) (chars[12] ^ 0x1d);
        chars[2] = (char) (chars[13] ^ 4);
        chars[4] = (char) (chars[9] ^ 0x12);
        chars[7] = (char) (chars[6] ^ 0x10);
        chars[14] = (char) (chars[3] ^ 0);
        chars[8] = (char) (chars[6] ^ 1);
        chars[1] = (char) (chars[14] ^ 3);
        return prefs.getBoolean(new String(chars).intern(), false);
    }

    /**
     * Per-id boolean under a 32-char prefix plus the id text, defaulting to true. A null id reads
     * the entry whose suffix is the text null.
     */
    public boolean isEnabledForId(Long id) {
        char[] chars = new char[32];
        chars[1] = (char) (0x74c ^ 0x73e);
        chars[7] = (char) (chars[1] ^ 6);
        chars[22] = (char) (chars[7] ^ 0x12);
        chars[2] = (char) (chars[7] ^ 0x15);
        chars[25] = (char) (chars[22] ^ 0xe);
        chars[6] = (char) (chars[2] ^ 2);
        chars[23] = (char) (chars[2] ^ 0xe);
        chars[10] = (char) (chars[1] ^ 0x1c);
        chars[4] = (char) (chars[6] ^ 0x10);
        chars[20] = (char) (chars[25] ^ 1);
        chars[29] = (char) (chars[22] ^ 3);
        chars[28] = (char) (chars[23] ^ 0xb);
        chars[0] = (char) (chars[4] ^ 7);
        chars[18] = (char) (chars[20] ^ 0x10);
        chars[31] = (char) (chars[18] ^ 0x54);
        chars[15] = (char) (chars[2] ^ 0xc);
        chars[17] = (char) (chars[23] ^ 0x1d);
        chars[27] = (char) (chars[29] ^ 1);
        chars[24] = (char) (chars[31] ^ 0x72);
        chars[16] = (char) (chars[0] ^ 0x15);
        chars[9] = (char) (chars[27] ^ 0xb);
        chars[3] = (char) (chars[29] ^ 0xb);
        chars[8] = (char) (chars[31] ^ 0x44);
        chars[13] = (char) (chars[18] ^ 0xc);
        chars[30] = (char) (chars[6] ^ 0xd);
        chars[19] = (char) (chars[20] ^ 0x36);
        chars[14] = (char) (chars[29] ^ 8);
        chars[12] = (char) (chars[27] ^ 0x17);
        chars[11] = (char) (chars[3] ^ 0x31);
        chars[21] = (char) (chars[0] ^ 0x1a);
        chars[26] = (char) (chars[2] ^ 8);
        chars[5] = (char) (chars[20] ^ 8);
        return prefs.getBoolean(new String(chars).intern() + id, true);
    }

    /**
     * Per-id boolean under a 28-char prefix plus the id text, defaulting to true when the id has
     * no entry.
     */
    public boolean isActiveForId(Long id) {
        char[] chars = new char[28];
        chars[2] = (char) (0xffffe99f ^ 0xffffe9fe);
        chars[15] = (char) (chars[2] ^ 0xc);
        chars[25] = (char) (chars[15] ^ 1);
        chars[12] = (char) (chars[15] ^ 0x1e);
        chars[6] = (char) (chars[12] ^ 0x10);
        chars[1] = (char) (chars[6] ^ 0x11);
        chars[18] = (char) (chars[2] ^ 0x18);
        chars[8] = (char) (chars[1] ^ 0x1b);
        chars[14] = (char) (chars[18] ^ 0x14);
        chars[11] = (char) (chars[18] ^ 0x26);
        chars[16] = (char) (chars[2] ^ 0);
        chars[22] = (char) (chars[15] ^ 0x1e);
        chars[0] = (char) (chars[15] ^ 0x19);
        chars[4] = (char) (chars[25] ^ 0x1f);
        chars[7] = (char) (chars[12] ^ 7);
        chars[24] = (char) (chars[0] ^ 0x16);
        chars[17] = (char) (chars[15] ^ 0x1f);
        chars[26] = (char) (chars[15] ^ 8);
        chars[20] = (char) (chars[22] ^ 5);
        chars[23] = (char) (chars[17] ^ 0x1b);
        chars[5] = (char) (chars[1] ^ 0x13);
        chars[27] = (char) (chars[24] ^ 0x4f);
        chars[19] = (char) (chars[16] ^ 0x3e);
        chars[13] = (char) (chars[11] ^ 0x2a);
        chars[3] = (char) (chars[6] ^ 0xd);
        chars[21] = (char) (chars[17] ^ 0x1b);
        chars[9] = (char) (chars[18] ^ 0x16);
        chars[10] = (char) (chars[18] ^ 0x17);
        return prefs.getBoolean(new String(chars).intern() + id, true);
    }

    /**
     * Removes the entry under a 24-char key, after which any read of that key gets its caller's
     * default. Removing an absent key has no effect, so calling this again changes nothing.
     */
    public void clearStoredValue() {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[24];
        chars[1] = (char) (0xffffbdac ^ 0xffffbdca);
        chars[22] = (char) (chars[1] ^ 8);
        chars[10] = (char) (chars[22] ^ 0);
        chars[18] = (char) (chars[22] ^ 0x31);
        chars[15] = (char) (chars[22] ^ 7);
        chars[17] = (char) (chars[22] ^ 0);
        chars[21] = (char) (chars[1] ^ 0x13);
        chars[3] = (char) (chars[1] ^ 3);
        chars[9] = (char) (chars[15] ^ 0);
        chars[7] = (char) (chars[3] ^ 0xa);
        chars[11] = (char) (chars[17] ^ 0x31);
        chars[23] = (char) (chars[9] ^ 0x1d);
        chars[4] = (char) (chars[18] ^ 0x2d);
        chars[2] = (char) (chars[22] ^ 0x1a);
        chars[0] = (char) (chars[18] ^ 0x3e);
        chars[12] = (char) (chars[4] ^ 0x13);
        chars[5] = (char) (chars[0] ^ 0x3e);
        chars[8] = (char) (chars[7] ^ 8);
        chars[20] = (char) (chars[10] ^ 1);
        chars[16] = (char) (chars[17] ^ 1);
        chars[19] = (char) (chars[0] ^ 2);
        chars[6] = (char) (chars[8] ^ 0xb);
        chars[14] = (char) (chars[18] ^ 0x2b);
        chars[13] = (char) (chars[18] ^ 0x3c);
        editor
                .remove(new String(chars).intern())
                .apply();
    }

    /**
     * Resets six settings by calling the setters in turn: sound off, retry count zero, session
     * token null, the three credential strings null, recipients null, and the first-run-done flag
     * false. Each setter applies its own editor, so these are six separate writes rather than one
     * transaction, and an observer may see them arrive one at a time. Entries these setters do not
     * touch keep their values.
     */
    public void resetAll() {
        setSoundEnabled(false);
        setRetryCount(0);
        // putString with null removes the entry, so later reads of that key fall back to their
        // default.
        setSessionToken(null);
        saveCredentials(null, null, null);
        // Gson renders a null array as the JSON text null, so an entry is written here rather than
        // removed.
        saveRecipients(null);
        setFirstRunDone(false);
    }

    /**
     * Writes a global boolean under a 12-char key. Readers of the in-memory map see it at once,
     * and apply() persists it in the background.
     */
    public void setEnabledFlag(boolean flag) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[12];
        chars[0] = (char) (0xffffb246 ^ 0xffffb224);
        chars[10] = (char) (chars[0] ^ 0x16);
        chars[5] = (char) (chars[10] ^ 3);
        chars[7] = (char) (chars[5] ^ 0x13);
        chars[6] = (char) (chars[7] ^ 0xd);
        chars[2] = (char) (chars[0] ^ 0x17);
        chars[11] = (char) (chars[6] ^ 0x1a);
        chars[3] = (char) (chars[2] ^ 7);
        chars[4] = (char) (chars[7] ^ 0x3b);
        chars[8] = (char) (chars[6] ^ 0xe);
        chars[1] = (char) (chars[7] ^ 8);
        chars[9] = (char) (chars[2] ^ 0x10);
        editor.putBoolean(new String(chars).intern(), flag).apply();
    }

    /**
     * Writes a global boolean under a 22-char key. Each call replaces the previous value.
     */
    public void setActiveFlag(boolean isActive) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[22];
        chars[3] = (char) (0xffff81de ^ 0xffff81ac);
        chars[12] = (char) (chars[3] ^ 0);
        chars[6] = (char) (chars[3] ^ 0x17);
        chars[17] = (char) (chars[3] ^ 1);
        chars[16] = (char) (chars[6] ^ 0xc);
        chars[21] = (char) (chars[16] ^ 0xc);
        chars[4] = (char) (chars[17] ^ 0x2c);
        chars[1] = (char) (chars[3] ^ 0x1e);
        chars[9] = (char) (chars[6] ^ 0xa);
        chars[19] = (char) (chars[17] ^ 0x11);
        chars[18] = (char) (chars[9] ^ 0xe);
        chars[14] = (char) (chars[21] ^ 0x3a);
        chars[20] = (char) (chars[6] ^ 9);
        chars[2] = (char) (chars[20] ^ 0x19);
        chars[7] = (char) (chars[2] ^ 0x18);
        chars[8] = (char) (chars[6] ^ 0x15);
        chars[13] = (char) (chars[3] ^ 0xb);
        chars[5] = (char) (chars[20] ^ 0x18);
        chars[15] = (char) (chars[17] ^ 0x17);
        chars[0] = (char) (chars[3] ^ 0x10);
        chars[11] = (char) (chars[0] ^ 3);
        chars[10] = (char) (chars[19] ^ 0x10);
        editor.putBoolean(new String(chars).intern(), isActive).apply();
    }

    /**
     * Stores the unit system's string value under a 9-char key. getUnits and observeUnits convert
     * stored strings through UnitSystems.fromString, so whatever getValue returns here must be
     * accepted by that parser for a value to round-trip. A null units argument throws
     * NullPointerException before anything is staged.
     */
    public void setUnits(UnitSystem units) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[9];
        chars[3] = (char) (0x6ed7 ^ 0x6ebc);
        chars[4] = (char) (chars[3] ^ 0x34);
        chars[5] = (char) (chars[3] ^ 6);
        chars[1] = (char) (chars[3] ^ 0xa);
        chars[7] = (char) (chars[3] ^ 0xf);
        chars[8] = (char) (chars[4] ^ 0x3a);
        chars[6] = (char) (chars[7] ^ 0xb);
        chars[2] = (char) (chars[6] ^ 0x1d);
        chars[0] = (char) (chars[1] ^ 5);
        editor.putString(new String(chars).intern(), units.getValue());
        editor.apply();
    }

    /**
     * Passes the value to Logger.check and then stores it unchanged under an 18-char key. A null
     * value removes the entry, because putString treats null as removal.
     */
    public void setRawToken(String value) {
        Logger.check(value);
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[18];
        chars[3] = (char) (0x1619 ^ 0x1671);
        chars[10] = (char) (chars[3] ^ 0x1b);
        chars[17] = (char) (chars[10] ^ 0);
        chars[16] = (char) (chars[17] ^ 0x14);
        chars[8] = (char) (chars[16] ^ 3);
        chars[6] = (char) (chars[16] ^ 6);
        chars[14] = (char) (chars[17] ^ 0x1a);
        chars[5] = (char) (chars[17] ^ 0x1c);
        chars[9] = (char) (chars[16] ^ 0x38);
        chars[15] = (char) (chars[16] ^ 9);
        chars[2] = (char) (chars[5] ^ 0x1c);
        chars[12] = (char) (chars[5] ^ 0x1b);
        chars[1] = (char) (chars[5] ^ 0xe);
        chars[0] = (char) (chars[10] ^ 0x17);
        chars[4] = (char) (chars[1] ^ 3);
        chars[13] = (char) (chars[1] ^ 0x15);
        chars[11] = (char) (chars[17] ^ 0x16);
        chars[7] = (char) (chars[9] ^ 0x2d);
        editor.putString(new String(chars).intern(), value).apply();
    }

    /**
     * Stores the given text under an 8-char key. Null removes the entry, and any other value,
     * including blank text, is stored as given.
     */
    public void setTextValue(String textValue) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[8];
        chars[0] = (char) (0xffffc2a1 ^ 0xffffc2cd);
        chars[1] = (char) (chars[0] ^ 0xd);
        chars[3] = (char) (chars[1] ^ 6);
        chars[5] = (char) (chars[0] ^ 0xd);
        chars[4] = (char) (chars[1] ^ 0x14);
        chars[7] = (char) (chars[5] ^ 4);
        chars[6] = (char) (chars[5] ^ 6);
        chars[2] = (char) (chars[5] ^ 0xf);
        editor.putString(new String(chars).intern(), textValue);
        editor.apply();
    }

    /**
     * Passes the value to Logger.check and then stores it under an 8-char key. Null removes the
     * entry. getNameValue reads a string with a null default.
     */
    public void setNameValue(String nameValue) {
        Logger.check(nameValue);
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[8];
        chars[6] = (char) (0xffff8795 ^ 0xffff87fc);
        chars[7] = (char) (chars[6] ^ 0xd);
        chars[5] = (char) (chars[7] ^ 0x3b);
        chars[3] = (char) (chars[6] ^ 0x1d);
        chars[0] = (char) (chars[3] ^ 4);
        chars[1] = (char) (chars[5] ^ 0x3e);
        chars[4] = (char) (chars[3] ^ 0xd);
        chars[2] = (char) (chars[1] ^ 0x13);
        editor.putString(new String(chars).intern(), nameValue).apply();
    }

    /**
     * Stores the label under a 12-char key. A null label removes the entry instead of storing a
     * null value.
     */
    public void setLabel(String label) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[12];
        chars[6] = (char) (0xffffd6bf ^ 0xffffd6d6);
        chars[5] = (char) (chars[6] ^ 0x1f);
        chars[2] = (char) (chars[5] ^ 0x29);
        chars[3] = (char) (chars[6] ^ 0xd);
        chars[1] = (char) (chars[6] ^ 4);
        chars[9] = (char) (chars[3] ^ 0x3b);
        chars[10] = (char) (chars[5] ^ 0x1f);
        chars[4] = (char) (chars[2] ^ 0x3a);
        chars[7] = (char) (chars[2] ^ 0x3c);
        chars[11] = (char) (chars[6] ^ 0xd);
        chars[8] = (char) (chars[2] ^ 0x3a);
        chars[0] = (char) (chars[11] ^ 0x16);
        editor.putString(new String(chars).intern(), label).apply();
    }

    /**
     * Stores the int unchanged under a 24-char key. Negative values and zero are accepted, and
     * getCounter returns 0 when its key is absent.
     */
    public void setCounter(int counter) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[24];
        chars[3] = (char) (0xffffd5f3 ^ 0xffffd596);
        chars[12] = (char) (chars[3] ^ 4);
        chars[15] = (char) (chars[3] ^ 0xc);
        chars[11] = (char) (chars[12] ^ 0x3e);
        chars[6] = (char) (chars[12] ^ 0xd);
        chars[0] = (char) (chars[11] ^ 0x3e);
        chars[1] = (char) (chars[0] ^ 7);
        chars[19] = (char) (chars[6] ^ 0xf);
        chars[10] = (char) (chars[3] ^ 0xb);
        chars[16] = (char) (chars[12] ^ 0xe);
        chars[17] = (char) (chars[11] ^ 0x31);
        chars[14] = (char) (chars[3] ^ 0x11);
        chars[22] = (char) (chars[16] ^ 1);
        chars[9] = (char) (chars[1] ^ 0xf);
        chars[5] = (char) (chars[16] ^ 0x30);
        chars[7] = (char) (chars[16] ^ 0);
        chars[18] = (char) (chars[1] ^ 0x39);
        chars[2] = (char) (chars[15] ^ 0x1d);
        chars[21] = (char) (chars[12] ^ 0x14);
        chars[13] = (char) (chars[16] ^ 0xc);
        chars[8] = (char) (chars[19] ^ 4);
        chars[4] = (char) (chars[1] ^ 0x14);
        chars[23] = (char) (chars[3] ^ 0x11);
        chars[20] = (char) (chars[13] ^ 0xc);
        editor.putInt(new String(chars).intern(), counter).apply();
    }

    /**
     * Stores the address text under a 16-char key without checking its format. Null removes the
     * entry.
     */
    public void setAddress(String address) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[16];
        chars[8] = (char) (0xffffca81 ^ 0xffffcaf5);
        chars[5] = (char) (chars[8] ^ 0x18);
        chars[9] = (char) (chars[8] ^ 0x1d);
        chars[10] = (char) (chars[9] ^ 4);
        chars[11] = (char) (chars[10] ^ 8);
        chars[3] = (char) (chars[10] ^ 0xc);
        chars[4] = (char) (chars[11] ^ 0x10);
        chars[15] = (char) (chars[11] ^ 0);
        chars[1] = (char) (chars[15] ^ 0);
        chars[6] = (char) (chars[10] ^ 0x19);
        chars[12] = (char) (chars[3] ^ 0x1b);
        chars[14] = (char) (chars[11] ^ 0xb);
        chars[13] = (char) (chars[11] ^ 0xa);
        chars[2] = (char) (chars[13] ^ 9);
        chars[7] = (char) (chars[14] ^ 0x31);
        chars[0] = (char) (chars[6] ^ 0x10);
        editor.putString(new String(chars).intern(), address).apply();
    }

    /**
     * Serializes the map to JSON with an explicit generic type and stores the text under a 14-char
     * key. loadHostMap reads with the same TypeToken shape. The map must be non-null as annotated,
     * and an empty map produces the text {}.
     */
    public void saveHostMap(@NonNull HashMap<String, InetAddress[]> hostMap) {
        // The anonymous TypeToken subclass keeps the full generic type, map of String to
        // InetAddress array, at runtime. A raw HashMap.class could not express that type.
        Type type = new TypeToken<HashMap<String, InetAddress[]>>() {
        }.getType();
        SharedPreferences.Editor editor = prefs.edit();
        String rawValue = serializer.toJson(hostMap, type);
        char[] chars = new char[14];
        chars[10] = (char) (0x1730 ^ 0x1751);
        chars[0] = (char) (chars[10] ^ 0x11);
        chars[3] = (char) (chars[10] ^ 7);
        chars[4] = (char) (chars[3] ^ 0x39);
        chars[2] = (char) (chars[4] ^ 0x3a);
        chars[11] = (char) (chars[0] ^ 0x13);
        chars[9] = (char) (chars[10] ^ 2);
        chars[8] = (char) (chars[3] ^ 0x39);
        chars[7] = (char) (chars[4] ^ 0x2c);
        chars[6] = (char) (chars[11] ^ 0xd);
        chars[12] = (char) (chars[11] ^ 0xb);
        chars[5] = (char) (chars[2] ^ 1);
        chars[1] = (char) (chars[8] ^ 0x2d);
        chars[13] = (char) (chars[10] ^ 4);
        editor.putString(new String(chars).intern(), rawValue).apply();
    }

    /**
     * Writes the first-run-done boolean under an 18-char key. resetAll sets it false, and
     * updateLoginState sets it from the current session and user id.
     */
    public void setFirstRunDone(boolean firstRunDone) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[18];
        chars[14] = (char) (0x5d6c ^ 0x5d0e);
        chars[15] = (char) (chars[14] ^ 0xe);
        chars[2] = (char) (chars[15] ^ 0x33);
        chars[7] = (char) (chars[2] ^ 0x3a);
        chars[4] = (char) (chars[2] ^ 0x36);
        chars[1] = (char) (chars[7] ^ 0x16);
        chars[12] = (char) (chars[14] ^ 0xc);
        chars[16] = (char) (chars[1] ^ 0x16);
        chars[10] = (char) (chars[7] ^ 0x3a);
        chars[8] = (char) (chars[7] ^ 0x11);
        chars[11] = (char) (chars[8] ^ 0x11);
        chars[9] = (char) (chars[12] ^ 0x1d);
        chars[6] = (char) (chars[10] ^ 0x38);
        chars[0] = (char) (chars[1] ^ 0x1a);
        chars[13] = (char) (chars[10] ^ 0x3e);
        chars[3] = (char) (chars[10] ^ 0x28);
        chars[17] = (char) (chars[16] ^ 1);
        chars[5] = (char) (chars[6] ^ 3);
        editor.putBoolean(new String(chars).intern(), firstRunDone).apply();
    }

    /**
     * Stores latitude and longitude as two floats under two 13-char keys in one editor. A null
     * origin throws before anything is staged. The doubles are narrowed to float, and near 50
     * degrees the float spacing is 2^-18, about 3.8e-6 degrees, so digits finer than that are
     * lost.
     */
    public void saveCoordinates(Coordinates origin) {
        SharedPreferences.Editor editor = prefs.edit();
        float latitude = (float) origin.latitude;
        char[] chars = new char[13];
        chars[3] = (char) (0x2eba ^ 0x2edc);
        chars[0] = (char) (chars[3] ^ 0x16);
        chars[10] = (char) (chars[3] ^ 0xa);
        chars[8] = (char) (chars[0] ^ 4);
        chars[6] = (char) (chars[8] ^ 0x15);
        chars[4] = (char) (chars[6] ^ 0x3e);
        chars[7] = (char) (chars[6] ^ 0x12);
        chars[9] = (char) (chars[8] ^ 0x2b);
        chars[5] = (char) (chars[6] ^ 0xd);
        chars[11] = (char) (chars[4] ^ 0x3e);
        chars[12] = (char) (chars[6] ^ 0x15);
        chars[1] = (char) (chars[7] ^ 1);
        chars[2] = (char) (chars[9] ^ 0x3a);
        editor.putFloat(new String(chars).intern(), latitude);
        float longitude = (float) origin.longitude;
        char[] chars1 = new char[13];
        chars1[11] = (char) (0xfffff477 ^ 0xfffff418);
        chars1[10] = (char) (chars1[11] ^ 3);
        chars1[5] = (char) (chars1[10] ^ 0);
        chars1[7] = (char) (chars1[11] ^ 0x1c);
        chars1[12] = (char) (chars1[10] ^ 2);
        chars1[4] = (char) (chars1[5] ^ 0x33);
        chars1[0] = (char) (chars1[7] ^ 3);
        chars1[3] = (char) (chars1[5] ^ 0xa);
        chars1[6] = (char) (chars1[7] ^ 0x12);
        chars1[9] = (char) (chars1[11] ^ 0x30);
        chars1[8] = (char) (chars1[5] ^ 0x18);
        chars1[1] = (char) (chars1[5] ^ 0x1e);
        chars1[2] = (char) (chars1[10] ^ 9);
        editor.putFloat(new String(chars1).intern(), longitude);
        // One apply() publishes both floats to the in-memory map in the same step. Without it
        // neither coordinate would be stored.
        editor.apply();
    }

    /**
     * Stores the timeout under a 30-char key exactly as given. Zero and negative numbers are not
     * rejected here.
     */
    public void setTimeoutSeconds(int seconds) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[30];
        chars[11] = (char) (0xffffda27 ^ 0xffffda49);
        chars[20] = (char) (chars[11] ^ 7);
        chars[9] = (char) (chars[11] ^ 2);
        chars[6] = (char) (chars[11] ^ 1);
        chars[2] = (char) (chars[6] ^ 0xa);
        chars[29] = (char) (chars[20] ^ 0x1d);
        chars[12] = (char) (chars[20] ^ 6);
        chars[3] = (char) (chars[9] ^ 0xa);
        chars[18] = (char) (chars[20] ^ 8);
        chars[14] = (char) (chars[11] ^ 7);
        chars[4] = (char) (chars[11] ^ 0x31);
        chars[21] = (char) (chars[6] ^ 0);
        chars[19] = (char) (chars[9] ^ 0x18);
        chars[8] = (char) (chars[6] ^ 0xe);
        chars[10] = (char) (chars[29] ^ 0x2b);
        chars[1] = (char) (chars[3] ^ 0x14);
        chars[5] = (char) (chars[11] ^ 2);
        chars[26] = (char) (chars[2] ^ 0xa);
        chars[7] = (char) (chars[11] ^ 0xd);
        chars[25] = (char) (chars[2] ^ 6);
        chars[17] = (char) (chars[14] ^ 0xa);
        chars[22] = (char) (chars[3] ^ 8);
        chars[16] = (char) (chars[22] ^ 7);
        chars[15] = (char) (chars[18] ^ 7);
        chars[0] = (char) (chars[4] ^ 0x2f);
        chars[28] = (char) (chars[18] ^ 0xf);
        chars[24] = (char) (chars[28] ^ 0x31);
        chars[27] = (char) (chars[22] ^ 0x1b);
        chars[13] = (char) (chars[0] ^ 4);
        chars[23] = (char) (chars[9] ^ 0x1f);
        editor.putInt(new String(chars).intern(), seconds).apply();
    }

    /**
     * Stores the token under a 26-char key. A null value, as passed by resetAll, removes the entry
     * instead of storing null.
     */
    public void setSessionToken(@Nullable String value) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[26];
        chars[8] = (char) (0x6603 ^ 0x666a);
        chars[6] = (char) (chars[8] ^ 0x36);
        chars[2] = (char) (chars[6] ^ 0x26);
        chars[24] = (char) (chars[8] ^ 8);
        chars[17] = (char) (chars[24] ^ 0xe);
        chars[0] = (char) (chars[17] ^ 0x1f);
        chars[5] = (char) (chars[8] ^ 0xc);
        chars[21] = (char) (chars[2] ^ 0x26);
        chars[3] = (char) (chars[5] ^ 0x3a);
        chars[25] = (char) (chars[24] ^ 0xf);
        chars[4] = (char) (chars[3] ^ 0x32);
        chars[13] = (char) (chars[5] ^ 0x3a);
        chars[12] = (char) (chars[2] ^ 0xd);
        chars[20] = (char) (chars[21] ^ 0x2b);
        chars[14] = (char) (chars[24] ^ 0);
        chars[22] = (char) (chars[8] ^ 0);
        chars[7] = (char) (chars[14] ^ 0x16);
        chars[9] = (char) (chars[21] ^ 0x3b);
        chars[1] = (char) (chars[21] ^ 0x3e);
        chars[16] = (char) (chars[3] ^ 0x3c);
        chars[15] = (char) (chars[24] ^ 2);
        chars[19] = (char) (chars[2] ^ 0x17);
        chars[11] = (char) (chars[0] ^ 0x15);
        chars[10] = (char) (chars[3] ^ 0x38);
        chars[18] = (char) (chars[13] ^ 0x2a);
        chars[23] = (char) (chars[16] ^ 1);
        editor
                .putString(new String(chars).intern(), value)
                .apply();
    }

    /**
     * Stores three strings under three keys of 28, 28 and 26 chars in one editor. Each null
     * argument removes its entry, which is how resetAll clears all three. Keys are built one after
     * another, and each put is staged only after its own name is complete.
     */
    public void saveCredentials(@Nullable String username, @Nullable String userId, @Nullable String csum) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[28];
        chars[27] = (char) (0x78cf ^ 0x78b7);
        chars[6] = (char) (chars[27] ^ 0x27);
        chars[11] = (char) (chars[6] ^ 0x3a);
        chars[17] = (char) (chars[27] ^ 0x17);
        chars[4] = (char) (chars[11] ^ 8);
        chars[1] = (char) (chars[17] ^ 0xe);
        chars[25] = (char) (chars[6] ^ 0x39);
        chars[9] = (char) (chars[27] ^ 0x1c);
        chars[5] = (char) (chars[17] ^ 0xa);
        chars[24] = (char) (chars[5] ^ 0);
        chars[16] = (char) (chars[24] ^ 6);
        chars[23] = (char) (chars[6] ^ 0x2d);
        chars[18] = (char) (chars[11] ^ 0x10);
        chars[13] = (char) (chars[18] ^ 0x2a);
        chars[10] = (char) (chars[24] ^ 2);
        chars[21] = (char) (chars[23] ^ 0x2d);
        chars[0] = (char) (chars[5] ^ 0x15);
        chars[2] = (char) (chars[9] ^ 0x1d);
        chars[26] = (char) (chars[27] ^ 0x11);
        chars[19] = (char) (chars[18] ^ 0x1b);
        chars[15] = (char) (chars[0] ^ 0x13);
        chars[22] = (char) (chars[24] ^ 0x15);
        chars[3] = (char) (chars[5] ^ 0x3a);
        chars[7] = (char) (chars[22] ^ 7);
        chars[8] = (char) (chars[17] ^ 6);
        chars[14] = (char) (chars[26] ^ 8);
        chars[20] = (char) (chars[18] ^ 1);
        chars[12] = (char) (chars[15] ^ 0x17);
        editor.putString(new String(chars).intern(), username);
        char[] chars2 = new char[28];
        chars2[12] = (char) (0x58d6 ^ 0x58a2);
        chars2[20] = (char) (chars2[12] ^ 0);
        chars2[4] = (char) (chars2[12] ^ 0x19);
        chars2[9] = (char) (chars2[12] ^ 0x10);
        chars2[25] = (char) (chars2[12] ^ 0x16);
        chars2[13] = (char) (chars2[12] ^ 0x2b);
        chars2[26] = (char) (chars2[25] ^ 7);
        chars2[19] = (char) (chars2[20] ^ 0x1a);
        chars2[18] = (char) (chars2[20] ^ 1);
        chars2[16] = (char) (chars2[25] ^ 1);
        chars2[3] = (char) (chars2[20] ^ 0x2b);
        chars2[1] = (char) (chars2[25] ^ 3);
        chars2[7] = (char) (chars2[4] ^ 0x1a);
        chars2[2] = (char) (chars2[7] ^ 0xe);
        chars2[17] = (char) (chars2[9] ^ 0xb);
        chars2[5] = (char) (chars2[2] ^ 0x1c);
        chars2[0] = (char) (chars2[17] ^ 0x1f);
        chars2[21] = (char) (chars2[20] ^ 0x2b);
        chars2[27] = (char) (chars2[26] ^ 0x17);
        chars2[8] = (char) (chars2[16] ^ 0xa);
        chars2[11] = (char) (chars2[13] ^ 0x3a);
        chars2[6] = (char) (chars2[25] ^ 0x3d);
        chars2[10] = (char) (chars2[13] ^ 0x38);
        chars2[14] = (char) (chars2[19] ^ 0xf);
        chars2[24] = (char) (chars2[6] ^ 0x32);
        chars2[22] = (char) (chars2[20] ^ 0x1a);
        chars2[23] = (char) (chars2[2] ^ 0xc);
        chars2[15] = (char) (chars2[13] ^ 0x3c);
        editor.putString(new String(chars2).intern(), userId);
        char[] chars3 = new char[26];
        chars3[2] = (char) (0xffff85e9 ^ 0xffff8590);
        chars3[0] = (char) (chars3[2] ^ 9);
        chars3[24] = (char) (chars3[2] ^ 0x14);
        chars3[15] = (char) (chars3[0] ^ 0x13);
        chars3[10] = (char) (chars3[24] ^ 0xa);
        chars3[13] = (char) (chars3[10] ^ 0x38);
        chars3[17] = (char) (chars3[13] ^ 0x30);
        chars3[21] = (char) (chars3[17] ^ 0x30);
        chars3[1] = (char) (chars3[24] ^ 0xc);
        chars3[18] = (char) (chars3[13] ^ 0x2a);
        chars3[14] = (char) (chars3[15] ^ 2);
        chars3[8] = (char) (chars3[24] ^ 4);
        chars3[22] = (char) (chars3[15] ^ 0xd);
        chars3[25] = (char) (chars3[21] ^ 0x3a);
        chars3[20] = (char) (chars3[24] ^ 0x19);
        chars3[11] = (char) (chars3[1] ^ 4);
        chars3[23] = (char) (chars3[25] ^ 4);
        chars3[9] = (char) (chars3[13] ^ 0x3b);
        chars3[7] = (char) (chars3[10] ^ 0x10);
        chars3[3] = (char) (chars3[8] ^ 0x36);
        chars3[4] = (char) (chars3[11] ^ 8);
        chars3[5] = (char) (chars3[0] ^ 0x15);
        chars3[6] = (char) (chars3[24] ^ 0x32);
        chars3[16] = (char) (chars3[23] ^ 2);
        chars3[12] = (char) (chars3[17] ^ 0x1b);
        chars3[19] = (char) (chars3[25] ^ 0xb);
        editor.putString(new String(chars3).intern(), csum);

        // The three puts above are only staged until this point. This single apply() publishes
        // them together, and returning before it would drop all three.
        editor.apply();
    }

    /**
     * Writes a global boolean under a 23-char key. isFeatureEnabled reads a 23-char key with a
     * default of true.
     */
    public void setFeatureEnabled(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[23];
        chars[10] = (char) (0xffffd51e ^ 0xffffd56c);
        chars[16] = (char) (chars[10] ^ 2);
        chars[6] = (char) (chars[10] ^ 1);
        chars[3] = (char) (chars[16] ^ 0x16);
        chars[2] = (char) (chars[16] ^ 0x15);
        chars[11] = (char) (chars[2] ^ 0x16);
        chars[18] = (char) (chars[3] ^ 0x15);
        chars[1] = (char) (chars[2] ^ 0x17);
        chars[15] = (char) (chars[10] ^ 2);
        chars[21] = (char) (chars[3] ^ 0x14);
        chars[9] = (char) (chars[6] ^ 0x1a);
        chars[19] = (char) (chars[15] ^ 4);
        chars[12] = (char) (chars[3] ^ 0x12);
        chars[7] = (char) (chars[9] ^ 0x36);
        chars[5] = (char) (chars[21] ^ 0x1b);
        chars[20] = (char) (chars[1] ^ 0x13);
        chars[4] = (char) (chars[11] ^ 0x2c);
        chars[8] = (char) (chars[3] ^ 0);
        chars[13] = (char) (chars[19] ^ 0x2b);
        chars[17] = (char) (chars[11] ^ 0x2c);
        chars[0] = (char) (chars[16] ^ 0);
        chars[14] = (char) (chars[7] ^ 0x3e);
        chars[22] = (char) (chars[11] ^ 7);
        editor.putBoolean(new String(chars).intern(), value).apply();
    }

    /**
     * Writes a global boolean under a 21-char key. resetAll calls this with false.
     */
    public void setSoundEnabled(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[21];
        chars[19] = (char) (0xffffcd49 ^ 0xffffcd2c);
        chars[16] = (char) (chars[19] ^ 0xc);
        chars[8] = (char) (chars[16] ^ 0);
        chars[9] = (char) (chars[8] ^ 7);
        chars[17] = (char) (chars[19] ^ 0x17);
        chars[12] = (char) (chars[16] ^ 0xa);
        chars[20] = (char) (chars[8] ^ 0xd);
        chars[13] = (char) (chars[8] ^ 6);
        chars[1] = (char) (chars[19] ^ 0x17);
        chars[18] = (char) (chars[1] ^ 0x1f);
        chars[6] = (char) (chars[16] ^ 8);
        chars[11] = (char) (chars[12] ^ 0x3c);
        chars[7] = (char) (chars[19] ^ 0x11);
        chars[2] = (char) (chars[6] ^ 4);
        chars[5] = (char) (chars[19] ^ 0x17);
        chars[3] = (char) (chars[1] ^ 0x14);
        chars[10] = (char) (chars[3] ^ 1);
        chars[15] = (char) (chars[20] ^ 2);
        chars[4] = (char) (chars[11] ^ 0);
        chars[14] = (char) (chars[18] ^ 3);
        chars[0] = (char) (chars[2] ^ 0x15);
        editor.putBoolean(new String(chars).intern(), enabled).apply();
    }

    /**
     * Takes no argument and always writes false under a 27-char key, leaving the entry present
     * rather than removing it.
     */
    public void disableFeature() {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[27];
        chars[7] = (char) (0x1f89 ^ 0x1fd6);
        chars[14] = (char) (chars[7] ^ 0x3a);
        chars[13] = (char) (chars[14] ^ 0x12);
        chars[12] = (char) (chars[14] ^ 0x3a);
        chars[19] = (char) (chars[13] ^ 0x12);
        chars[10] = (char) (chars[12] ^ 0x2a);
        chars[24] = (char) (chars[10] ^ 0x10);
        chars[0] = (char) (chars[13] ^ 4);
        chars[20] = (char) (chars[14] ^ 0x3a);
        chars[21] = (char) (chars[24] ^ 0x16);
        chars[16] = (char) (chars[13] ^ 0x14);
        chars[15] = (char) (chars[14] ^ 9);
        chars[4] = (char) (chars[16] ^ 0x3c);
        chars[6] = (char) (chars[4] ^ 0x3d);
        chars[9] = (char) (chars[16] ^ 0xf);
        chars[17] = (char) (chars[16] ^ 0xc);
        chars[3] = (char) (chars[0] ^ 4);
        chars[26] = (char) (chars[24] ^ 0xb);
        chars[25] = (char) (chars[17] ^ 0xa);
        chars[23] = (char) (chars[7] ^ 0x2d);
        chars[8] = (char) (chars[19] ^ 6);
        chars[18] = (char) (chars[4] ^ 0x32);
        chars[1] = (char) (chars[3] ^ 0x1f);
        chars[5] = (char) (chars[20] ^ 0x2d);
        chars[11] = (char) (chars[21] ^ 0x11);
        chars[22] = (char) (chars[23] ^ 0x11);
        chars[2] = (char) (chars[22] ^ 0xc);
        editor.putBoolean(new String(chars).intern(), false).apply();
    }

    /**
     * Converts the array to JSON with a fresh default Gson and stores the text under a 22-char
     * key. An empty array becomes [] and a null array becomes the text null. loadRecipients parses
     * such text back into an array.
     */
    public void saveRecipients(PaymentRecipient[] recipients) {
        String recipientsJson = new Gson().toJson(recipients);

        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[22];
        chars[7] = (char) (0x7256 ^ 0x7238);
        chars[6] = (char) (chars[7] ^ 0xb);
        chars[18] = (char) (chars[7] ^ 2);
        chars[3] = (char) (chars[7] ^ 7);
        chars[13] = (char) (chars[6] ^ 1);
        chars[9] = (char) (chars[3] ^ 0x1a);
        chars[2] = (char) (chars[6] ^ 6);
        chars[19] = (char) (chars[2] ^ 0xa);
        chars[14] = (char) (chars[13] ^ 3);
        chars[16] = (char) (chars[7] ^ 0x1a);
        chars[12] = (char) (chars[14] ^ 0xe);
        chars[8] = (char) (chars[9] ^ 7);
        chars[0] = (char) (chars[7] ^ 0x1c);
        chars[1] = (char) (chars[16] ^ 0x11);
        chars[11] = (char) (chars[1] ^ 0x12);
        chars[20] = (char) (chars[13] ^ 0x17);
        chars[4] = (char) (chars[3] ^ 0x19);
        chars[17] = (char) (chars[4] ^ 0x2f);
        chars[10] = (char) (chars[9] ^ 0x2c);
        chars[21] = (char) (chars[3] ^ 0x1d);
        chars[5] = (char) (chars[8] ^ 0x1d);
        chars[15] = (char) (chars[0] ^ 0x17);
        editor.putString(new String(chars).intern(), recipientsJson).apply();
    }

    /**
     * Copies the stored set before adding, because the set that SharedPreferences returns must not
     * be modified in place. For example, a stored {a} plus b writes {a, b}. Adding a value that is
     * already present leaves the contents unchanged but still rewrites the entry.
     */
    public void addToStringSet(String key, String s) {
        Set<String> set = new HashSet<>(getStringSet(key));
        set.add(s);
        replaceStringSet(key, set);
    }

    /**
     * Writes a per-id boolean under a 33-char prefix plus the id text. For id 42 the suffix is 42,
     * and a null id uses the suffix null. getFlagForKey reads back only if it builds an identical
     * prefix.
     */
    public void setFlagForKey(Long id, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[33];
        chars[8] = (char) (0x249e ^ 0x24ea);
        chars[29] = (char) (chars[8] ^ 0x16);
        chars[27] = (char) (chars[8] ^ 7);
        chars[31] = (char) (chars[8] ^ 0x11);
        chars[30] = (char) (chars[31] ^ 9);
        chars[13] = (char) (chars[29] ^ 0x11);
        chars[24] = (char) (chars[8] ^ 0x2b);
        chars[0] = (char) (chars[13] ^ 1);
        chars[17] = (char) (chars[30] ^ 0);
        chars[5] = (char) (chars[27] ^ 0x1a);
        chars[19] = (char) (chars[27] ^ 0x2c);
        chars[14] = (char) (chars[31] ^ 0x11);
        chars[3] = (char) (chars[29] ^ 0xb);
        chars[7] = (char) (chars[0] ^ 0x1c);
        chars[32] = (char) (chars[7] ^ 0x43);
        chars[10] = (char) (chars[27] ^ 0x2c);
        chars[1] = (char) (chars[7] ^ 0xb);
        chars[23] = (char) (chars[30] ^ 3);
        chars[18] = (char) (chars[32] ^ 0x41);
        chars[22] = (char) (chars[24] ^ 0x39);
        chars[12] = (char) (chars[30] ^ 5);
        chars[11] = (char) (chars[7] ^ 2);
        chars[21] = (char) (chars[14] ^ 0x1a);
        chars[4] = (char) (chars[24] ^ 0x2f);
        chars[2] = (char) (chars[17] ^ 0xf);
        chars[16] = (char) (chars[21] ^ 0xf);
        chars[6] = (char) (chars[7] ^ 0xb);
        chars[25] = (char) (chars[6] ^ 0x13);
        chars[28] = (char) (chars[32] ^ 0x44);
        chars[15] = (char) (chars[22] ^ 0x39);
        chars[20] = (char) (chars[25] ^ 0x1f);
        chars[9] = (char) (chars[8] ^ 7);
        chars[26] = (char) (chars[31] ^ 0xc);
        editor.putBoolean(new String(chars).intern() + id, value).apply();
    }

    /**
     * Writes a global boolean under a 17-char key. isDebugModeActive reads a 17-char key and
     * defaults to false.
     */
    public void setDebugMode(boolean debug) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[17];
        chars[2] = (char) (0x3517 ^ 0x357b);
        chars[8] = (char) (chars[2] ^ 0x1e);
        chars[1] = (char) (chars[8] ^ 0x1e);
        chars[16] = (char) (chars[8] ^ 1);
        chars[14] = (char) (chars[2] ^ 3);
        chars[5] = (char) (chars[2] ^ 0x33);
        chars[6] = (char) (chars[5] ^ 0x2c);
        chars[0] = (char) (chars[14] ^ 0xe);
        chars[4] = (char) (chars[14] ^ 0x18);
        chars[10] = (char) (chars[1] ^ 9);
        chars[13] = (char) (chars[16] ^ 0x1b);
        chars[7] = (char) (chars[6] ^ 0x10);
        chars[3] = (char) (chars[4] ^ 0x18);
        chars[9] = (char) (chars[5] ^ 0x3a);
        chars[12] = (char) (chars[4] ^ 4);
        chars[11] = (char) (chars[13] ^ 6);
        chars[15] = (char) (chars[11] ^ 0x1a);
        editor.putBoolean(new String(chars).intern(), debug).apply();
    }

    /**
     * Writes a per-id boolean under a 38-char prefix plus the id text. Each id gets its own entry,
     * so writing one id leaves the others unchanged.
     */
    public void setToggleForId(Long id, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[38];
        chars[4] = (char) (0xffffb677 ^ 0xffffb607);
        chars[2] = (char) (chars[4] ^ 0x13);
        chars[32] = (char) (chars[2] ^ 0x10);
        chars[3] = (char) (chars[32] ^ 0x1a);
        chars[29] = (char) (chars[2] ^ 0x3c);
        chars[24] = (char) (chars[2] ^ 0x3c);
        chars[37] = (char) (chars[29] ^ 0x72);
        chars[7] = (char) (chars[32] ^ 0x1d);
        chars[18] = (char) (chars[4] ^ 6);
        chars[25] = (char) (chars[24] ^ 0x36);
        chars[20] = (char) (chars[3] ^ 0x1b);
        chars[17] = (char) (chars[29] ^ 0x3e);
        chars[31] = (char) (chars[2] ^ 0xa);
        chars[10] = (char) (chars[2] ^ 0x3c);
        chars[27] = (char) (chars[37] ^ 0x4b);
        chars[11] = (char) (chars[17] ^ 0xd);
        chars[36] = (char) (chars[24] ^ 0x3a);
        chars[5] = (char) (chars[4] ^ 0x19);
        chars[1] = (char) (chars[5] ^ 0xc);
        chars[35] = (char) (chars[25] ^ 5);
        chars[26] = (char) (chars[11] ^ 2);
        chars[8] = (char) (chars[36] ^ 0x11);
        chars[12] = (char) (chars[20] ^ 0x1b);
        chars[21] = (char) (chars[4] ^ 0x19);
        chars[30] = (char) (chars[21] ^ 0x1f);
        chars[6] = (char) (chars[10] ^ 0x3a);
        chars[14] = (char) (chars[18] ^ 2);
        chars[22] = (char) (chars[4] ^ 4);
        chars[34] = (char) (chars[20] ^ 0x10);
        chars[0] = (char) (chars[6] ^ 0x17);
        chars[33] = (char) (chars[29] ^ 0x36);
        chars[16] = (char) (chars[18] ^ 0x10);
        chars[15] = (char) (chars[26] ^ 0x31);
        chars[23] = (char) (chars[26] ^ 0xb);
        chars[19] = (char) (chars[14] ^ 0x1b);
        chars[9] = (char) (chars[29] ^ 0x2c);
        chars[28] = (char) (chars[10] ^ 0x30);
        chars[13] = (char) (chars[31] ^ 0x1a);
        editor.putBoolean(new String(chars).intern() + id, value).apply();
    }

    /**
     * Derives the first-run-done flag from the current state. It is true when hasStoredSession is
     * true or getUserId is non-null. The || short-circuits, so the user id is read only when no
     * session is stored. For example, no session with a stored id gives true, and neither gives
     * false.
     */
    public void updateLoginState() {
        setFirstRunDone(hasStoredSession() || getUserId() != null);
    }

    /**
     * Writes a global boolean under a 34-char key. isVerified reads a 34-char key and defaults to
     * true when it is absent.
     */
    public void setVerified(boolean isVerified) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[34];
        chars[11] = (char) (0xdfa ^ 0xd95);
        chars[32] = (char) (chars[11] ^ 0xc);
        chars[1] = (char) (chars[11] ^ 7);
        chars[13] = (char) (chars[11] ^ 0xa);
        chars[26] = (char) (chars[1] ^ 0x1a);
        chars[6] = (char) (chars[13] ^ 4);
        chars[23] = (char) (chars[1] ^ 0xe);
        chars[18] = (char) (chars[11] ^ 0xa);
        chars[29] = (char) (chars[13] ^ 4);
        chars[12] = (char) (chars[18] ^ 1);
        chars[30] = (char) (chars[26] ^ 7);
        chars[28] = (char) (chars[29] ^ 0xd);
        chars[14] = (char) (chars[23] ^ 0x39);
        chars[15] = (char) (chars[23] ^ 0x15);
        chars[27] = (char) (chars[6] ^ 0x3e);
        chars[31] = (char) (chars[18] ^ 0xb);
        chars[4] = (char) (chars[13] ^ 0x3a);
        chars[17] = (char) (chars[12] ^ 0x16);
        chars[7] = (char) (chars[23] ^ 0x14);
        chars[20] = (char) (chars[26] ^ 0x1c);
        chars[19] = (char) (chars[27] ^ 0x3a);
        chars[22] = (char) (chars[23] ^ 7);
        chars[5] = (char) (chars[17] ^ 0x16);
        chars[3] = (char) (chars[30] ^ 2);
        chars[33] = (char) (chars[19] ^ 0xd);
        chars[10] = (char) (chars[6] ^ 0xc);
        chars[16] = (char) (chars[31] ^ 0xd);
        chars[0] = (char) (chars[4] ^ 0x2c);
        chars[9] = (char) (chars[13] ^ 0x3a);
        chars[21] = (char) (chars[30] ^ 0x2a);
        chars[24] = (char) (chars[9] ^ 0x2b);
        chars[25] = (char) (chars[22] ^ 4);
        chars[2] = (char) (chars[29] ^ 0xe);
        chars[8] = (char) (chars[11] ^ 4);
        editor.putBoolean(new String(chars).intern(), isVerified).apply();
    }

    /**
     * Reads an int under a 24-char key, defaulting to 0. As with any SharedPreferences getInt, an
     * entry stored under this key with another type throws ClassCastException instead of returning
     * the default.
     */
    public int getCounter() {
        char[] chars = new char[24];
        chars[3] = (char) (0xffffad4a ^ 0xffffad2f);
        chars[2] = (char) (chars[3] ^ 0x11);
        chars[10] = (char) (chars[2] ^ 0x1a);
        chars[8] = (char) (chars[3] ^ 2);
        chars[13] = (char) (chars[3] ^ 6);
        chars[7] = (char) (chars[10] ^ 1);
        chars[11] = (char) (chars[7] ^ 0x30);
        chars[9] = (char) (chars[13] ^ 0xa);
        chars[16] = (char) (chars[9] ^ 6);
        chars[19] = (char) (chars[3] ^ 6);
        chars[14] = (char) (chars[2] ^ 0);
        chars[20] = (char) (chars[3] ^ 0xa);
        chars[12] = (char) (chars[13] ^ 2);
        chars[0] = (char) (chars[20] ^ 0xe);
        chars[23] = (char) (chars[2] ^ 0);
        chars[22] = (char) (chars[12] ^ 0xf);
        chars[21] = (char) (chars[22] ^ 0x1b);
        chars[17] = (char) (chars[9] ^ 7);
        chars[15] = (char) (chars[11] ^ 0x36);
        chars[4] = (char) (chars[10] ^ 0x1c);
        chars[6] = (char) (chars[8] ^ 0xb);
        chars[5] = (char) (chars[9] ^ 0x36);
        chars[1] = (char) (chars[21] ^ 0x13);
        chars[18] = (char) (chars[23] ^ 0x2b);
        return prefs.getInt(new String(chars).intern(), 0);
    }

    /**
     * Writes a global boolean under a 36-char key. Each call replaces the previous value.
     */
    public void setAutoSyncEnabled(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[36];
        chars[25] = (char) (0x3b34 ^ 0x3b42);
        chars[8] = (char) (chars[25] ^ 0x1f);
        chars[2] = (char) (chars[25] ^ 0x19);
        chars[33] = (char) (chars[2] ^ 0xa);
        chars[7] = (char) (chars[2] ^ 0x1b);
        chars[12] = (char) (chars[25] ^ 0x17);
        chars[1] = (char) (chars[7] ^ 0x1c);
        chars[27] = (char) (chars[7] ^ 0);
        chars[5] = (char) (chars[8] ^ 7);
        chars[22] = (char) (chars[1] ^ 0xb);
        chars[35] = (char) (chars[1] ^ 0x1c);
        chars[17] = (char) (chars[22] ^ 0x10);
        chars[28] = (char) (chars[22] ^ 6);
        chars[9] = (char) (chars[5] ^ 8);
        chars[11] = (char) (chars[28] ^ 6);
        chars[26] = (char) (chars[11] ^ 2);
        chars[4] = (char) (chars[8] ^ 0x36);
        chars[23] = (char) (chars[9] ^ 0x12);
        chars[24] = (char) (chars[9] ^ 0xf);
        chars[30] = (char) (chars[11] ^ 0x3c);
        chars[16] = (char) (chars[7] ^ 0x1a);
        chars[3] = (char) (chars[1] ^ 0x1f);
        chars[19] = (char) (chars[27] ^ 0x10);
        chars[18] = (char) (chars[2] ^ 0x30);
        chars[6] = (char) (chars[23] ^ 0x1b);
        chars[32] = (char) (chars[26] ^ 0xd);
        chars[20] = (char) (chars[25] ^ 0x13);
        chars[15] = (char) (chars[11] ^ 0xc);
        chars[34] = (char) (chars[33] ^ 0x17);
        chars[31] = (char) (chars[1] ^ 9);
        chars[21] = (char) (chars[1] ^ 9);
        chars[14] = (char) (chars[4] ^ 0x36);
        chars[29] = (char) (chars[19] ^ 0);
        chars[10] = (char) (chars[1] ^ 1);
        chars[0] = (char) (chars[7] ^ 7);
        chars[13] = (char) (chars[28] ^ 0x11);
        editor.putBoolean(new String(chars).intern(), enabled).apply();
    }

    /**
     * Reads the unit string under a 9-char key, using UnitSystem.System's value as the fallback,
     * and converts it with UnitSystems.fromString.
     */
    public UnitSystem getUnits() {
        UnitSystem defaultUnits = UnitSystem.System;
        String defaultValue = defaultUnits.getValue();
        char[] chars = new char[9];
        chars[5] = (char) (0xffff9439 ^ 0xffff9454);
        chars[4] = (char) (chars[5] ^ 0x32);
        chars[6] = (char) (chars[5] ^ 2);
        chars[7] = (char) (chars[5] ^ 9);
        chars[3] = (char) (chars[5] ^ 6);
        chars[8] = (char) (chars[3] ^ 0xe);
        chars[0] = (char) (chars[6] ^ 0xb);
        chars[1] = (char) (chars[3] ^ 0xa);
        chars[2] = (char) (chars[8] ^ 0x17);
        String stored = prefs.getString(new String(chars).intern(), defaultValue);
        // If the lookup yields null despite the supplied default, the default's value goes to the
        // parser instead, so fromString is never handed null from here.
        return UnitSystems.fromString(stored == null ? defaultUnits.getValue() : stored);
    }

    /**
     * Stores the count under a 28-char key exactly as given. resetAll passes 0, and getRetryCount
     * returns 0 when its key is absent.
     */
    public void setRetryCount(int count) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[28];
        chars[27] = (char) (0x7d45 ^ 0x7d31);
        chars[1] = (char) (chars[27] ^ 6);
        chars[11] = (char) (chars[27] ^ 7);
        chars[17] = (char) (chars[11] ^ 5);
        chars[8] = (char) (chars[11] ^ 0x10);
        chars[0] = (char) (chars[1] ^ 2);
        chars[15] = (char) (chars[0] ^ 0x2f);
        chars[22] = (char) (chars[1] ^ 0x2d);
        chars[12] = (char) (chars[27] ^ 0x12);
        chars[3] = (char) (chars[27] ^ 0x12);
        chars[5] = (char) (chars[17] ^ 5);
        chars[19] = (char) (chars[8] ^ 0xd);
        chars[6] = (char) (chars[5] ^ 6);
        chars[4] = (char) (chars[5] ^ 0x2c);
        chars[2] = (char) (chars[4] ^ 0x3a);
        chars[7] = (char) (chars[0] ^ 0x13);
        chars[14] = (char) (chars[2] ^ 9);
        chars[16] = (char) (chars[11] ^ 0x16);
        chars[10] = (char) (chars[12] ^ 0x15);
        chars[23] = (char) (chars[4] ^ 0x3c);
        chars[9] = (char) (chars[7] ^ 6);
        chars[21] = (char) (chars[0] ^ 3);
        chars[25] = (char) (chars[10] ^ 6);
        chars[20] = (char) (chars[19] ^ 0x1a);
        chars[18] = (char) (chars[15] ^ 0x3a);
        chars[24] = (char) (chars[27] ^ 0x1b);
        chars[13] = (char) (chars[15] ^ 0x2a);
        chars[26] = (char) (chars[10] ^ 0x1d);
        editor.putInt(new String(chars).intern(), count).apply();
    }

    /**
     * Reads a string under an 18-char key and returns null when nothing is stored, so callers must
     * handle a missing token.
     */
    public String getRawToken() {
        char[] chars = new char[18];
        chars[10] = (char) (0x469c ^ 0x46ef);
        chars[4] = (char) (chars[10] ^ 0x11);
        chars[15] = (char) (chars[10] ^ 0x1d);
        chars[17] = (char) (chars[4] ^ 0x11);
        chars[6] = (char) (chars[4] ^ 3);
        chars[9] = (char) (chars[17] ^ 0x2c);
        chars[1] = (char) (chars[9] ^ 0x3e);
        chars[0] = (char) (chars[10] ^ 0x17);
        chars[11] = (char) (chars[6] ^ 4);
        chars[14] = (char) (chars[10] ^ 0x1a);
        chars[7] = (char) (chars[4] ^ 0x10);
        chars[8] = (char) (chars[0] ^ 0);
        chars[16] = (char) (chars[1] ^ 6);
        chars[13] = (char) (chars[9] ^ 0x2b);
        chars[12] = (char) (chars[9] ^ 0x2b);
        chars[2] = (char) (chars[13] ^ 7);
        chars[5] = (char) (chars[7] ^ 0x1d);
        chars[3] = (char) (chars[8] ^ 0xc);
        return prefs.getString(new String(chars).intern(), null);
    }

    /**
     * Writes a per-id boolean under a 32-char prefix plus the id text. isEnabledForId reads a
     * 32-char prefix and defaults to true.
     */
    public void setEnabledForId(Long id, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[32];
        chars[14] = (char) (0x4d54 ^ 0x4d39);
        chars[0] = (char) (chars[14] ^ 0x19);
        chars[29] = (char) (chars[14] ^ 8);
        chars[2] = (char) (chars[0] ^ 0x15);
        chars[31] = (char) (chars[2] ^ 0x4c);
        chars[23] = (char) (chars[29] ^ 0xa);
        chars[26] = (char) (chars[0] ^ 0x1d);
        chars[8] = (char) (chars[14] ^ 4);
        chars[17] = (char) (chars[2] ^ 0x13);
        chars[22] = (char) (chars[26] ^ 0xf);
        chars[19] = (char) (chars[29] ^ 0x3a);
        chars[7] = (char) (chars[0] ^ 0);
        chars[15] = (char) (chars[31] ^ 0x40);
        chars[20] = (char) (chars[23] ^ 6);
        chars[9] = (char) (chars[31] ^ 0x42);
        chars[25] = (char) (chars[0] ^ 0x1c);
        chars[10] = (char) (chars[20] ^ 7);
        chars[16] = (char) (chars[0] ^ 0x15);
        chars[28] = (char) (chars[31] ^ 0x49);
        chars[3] = (char) (chars[31] ^ 0x43);
        chars[1] = (char) (chars[17] ^ 0);
        chars[11] = (char) (chars[29] ^ 0x3a);
        chars[24] = (char) (chars[15] ^ 0x32);
        chars[27] = (char) (chars[14] ^ 9);
        chars[13] = (char) (chars[1] ^ 7);
        chars[5] = (char) (chars[16] ^ 0);
        chars[12] = (char) (chars[1] ^ 1);
        chars[18] = (char) (chars[22] ^ 0x1f);
        chars[30] = (char) (chars[10] ^ 0);
        chars[6] = (char) (chars[24] ^ 0x3c);
        chars[4] = (char) (chars[26] ^ 0x1a);
        chars[21] = (char) (chars[29] ^ 0xb);
        editor.putBoolean(new String(chars).intern() + id, value).apply();
    }

    /**
     * Reads the JSON under a 14-char key and rebuilds the map with the same generic TypeToken
     * shape that saveHostMap uses. Missing text returns a new empty map. Text that fails to parse
     * is logged through Logger.error with the exception and also yields the empty map. Stored JSON
     * null would make fromJson return null, and that null is returned as is.
     */
    public HashMap<String, InetAddress[]> loadHostMap() {
        char[] chars = new char[14];
        chars[11] = (char) (0xffffbccc ^ 0xffffbcaf);
        chars[0] = (char) (chars[11] ^ 0x13);
        chars[3] = (char) (chars[11] ^ 5);
        chars[8] = (char) (chars[3] ^ 0x39);
        chars[6] = (char) (chars[11] ^ 0xd);
        chars[4] = (char) (chars[6] ^ 0x31);
        chars[13] = (char) (chars[0] ^ 0x15);
        chars[5] = (char) (chars[13] ^ 1);
        chars[2] = (char) (chars[3] ^ 3);
        chars[1] = (char) (chars[6] ^ 0x1c);
        chars[9] = (char) (chars[0] ^ 0x13);
        chars[10] = (char) (chars[3] ^ 7);
        chars[7] = (char) (chars[10] ^ 0x12);
        chars[12] = (char) (chars[6] ^ 6);
        String rawHosts = prefs.getString(new String(chars).intern(), null);

        // Starts with an empty map so that both the missing path and the failing path return a
        // usable map.
        HashMap<String, InetAddress[]> resultMap = new HashMap<>();
        if (rawHosts != null) {
            Type type = new TypeToken<HashMap<String, InetAddress[]>>() {}.getType();
            try {
                resultMap = serializer.fromJson(rawHosts, type);
            } catch (Exception deserializeEx) {
                // The 25-char log message is built by the same kind of XOR chain as the keys, so
                // its slot order must be kept as well.
                char[] chars1 = new char[25];
                chars1[7] = (char) (0x10ff ^ 0x108b);
                chars1[19] = (char) (chars1[7] ^ 0x54);
                chars1[3] = (char) (chars1[19] ^ 0x4c);
                chars1[14] = (char) (chars1[3] ^ 9);
                chars1[10] = (char) (chars1[7] ^ 4);
                chars1[11] = (char) (chars1[19] ^ 0x41);
                chars1[1] = (char) (chars1[3] ^ 0xd);
                chars1[16] = (char) (chars1[3] ^ 0x28);
                chars1[15] = (char) (chars1[19] ^ 0);
                chars1[0] = (char) (chars1[16] ^ 2);
                chars1[6] = (char) (chars1[3] ^ 0x4c);
                chars1[20] = (char) (chars1[11] ^ 2);
                chars1[4] = (char) (chars1[11] ^ 4);
                chars1[9] = (char) (chars1[0] ^ 0x66);
                chars1[5] = (char) (chars1[7] ^ 0x10);
                chars1[17] = (char) (chars1[16] ^ 0xa);
                chars1[8] = (char) (chars1[6] ^ 0x4f);
                chars1[2] = (char) (chars1[19] ^ 0x49);
                chars1[12] = (char) (chars1[11] ^ 0x13);
                chars1[13] = (char) (chars1[0] ^ 0x35);
                chars1[24] = (char) (chars1[2] ^ 0xc);
                chars1[23] = (char) (chars1[15] ^ 0x48);
                chars1[18] = (char) (chars1[9] ^ 0x73);
                chars1[22] = (char) (chars1[8] ^ 0xc);
                chars1[21] = (char) (chars1[0] ^ 0x27);
                Logger.error(new String(chars1).intern(), deserializeEx);
            }
        }

        return resultMap;
    }

    /**
     * Writes a per-id boolean under a 28-char prefix plus the id text. isActiveForId reads a
     * 28-char prefix with a default of true.
     */
    public void setActiveForId(Long id, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[28];
        chars[13] = (char) (0x7e02 ^ 0x7e77);
        chars[17] = (char) (chars[13] ^ 7);
        chars[14] = (char) (chars[13] ^ 0x18);
        chars[0] = (char) (chars[13] ^ 1);
        chars[18] = (char) (chars[17] ^ 0xb);
        chars[5] = (char) (chars[0] ^ 0x15);
        chars[4] = (char) (chars[17] ^ 1);
        chars[8] = (char) (chars[14] ^ 4);
        chars[22] = (char) (chars[8] ^ 0x1a);
        chars[2] = (char) (chars[8] ^ 8);
        chars[27] = (char) (chars[18] ^ 0x54);
        chars[19] = (char) (chars[8] ^ 0x36);
        chars[23] = (char) (chars[8] ^ 0);
        chars[7] = (char) (chars[0] ^ 0);
        chars[6] = (char) (chars[18] ^ 0x1a);
        chars[24] = (char) (chars[7] ^ 0x16);
        chars[11] = (char) (chars[17] ^ 0x2d);
        chars[16] = (char) (chars[19] ^ 0x3e);
        chars[20] = (char) (chars[6] ^ 0x15);
        chars[9] = (char) (chars[27] ^ 0x42);
        chars[26] = (char) (chars[23] ^ 0xc);
        chars[15] = (char) (chars[5] ^ 0xc);
        chars[21] = (char) (chars[5] ^ 8);
        chars[12] = (char) (chars[4] ^ 0);
        chars[3] = (char) (chars[2] ^ 0xf);
        chars[25] = (char) (chars[6] ^ 0xf);
        chars[1] = (char) (chars[20] ^ 4);
        chars[10] = (char) (chars[13] ^ 0x1b);
        editor.putBoolean(new String(chars).intern() + id, value).apply();
    }

    /**
     * Stores the date text under a 19-char prefix plus the id, without checking its format.
     * loadDate parses with AppointmentFormatter and returns null on any failure, so text in
     * another format later reads back as null.
     */
    public void saveDate(Long id, String date) {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[19];
        chars[18] = (char) (0x579d ^ 0x57b0);
        chars[5] = (char) (chars[18] ^ 0x58);
        chars[17] = (char) (chars[18] ^ 0x48);
        chars[4] = (char) (chars[18] ^ 0x41);
        chars[1] = (char) (chars[4] ^ 0xe);
        chars[2] = (char) (chars[18] ^ 0x72);
        chars[8] = (char) (chars[18] ^ 0x4f);
        chars[7] = (char) (chars[1] ^ 0x3d);
        chars[13] = (char) (chars[2] ^ 0);
        chars[14] = (char) (chars[17] ^ 1);
        chars[11] = (char) (chars[7] ^ 0x2b);
        chars[15] = (char) (chars[4] ^ 0xd);
        chars[16] = (char) (chars[4] ^ 0x18);
        chars[3] = (char) (chars[2] ^ 0x3c);
        chars[0] = (char) (chars[13] ^ 0x2d);
        chars[9] = (char) (chars[14] ^ 0xd);
        chars[6] = (char) (chars[1] ^ 0);
        chars[10] = (char) (chars[7] ^ 0x2d);
        chars[12] = (char) (chars[14] ^ 0xc);
        editor.putString(new String(chars).intern() + id, date).apply();
    }

    /**
     * Reads a global boolean under an 18-char key, defaulting to false so that an empty store
     * reports no session. updateLoginState checks this first.
     */
    public boolean hasStoredSession() {
        char[] chars = new char[18];
        chars[9] = (char) (0x5891 ^ 0x58e2);
        chars[4] = (char) (chars[9] ^ 0x1a);
        chars[2] = (char) (chars[4] ^ 0x36);
        chars[1] = (char) (chars[9] ^ 0);
        chars[10] = (char) (chars[4] ^ 0x36);
        chars[0] = (char) (chars[2] ^ 0x36);
        chars[6] = (char) (chars[2] ^ 0x38);
        chars[15] = (char) (chars[2] ^ 0x33);
        chars[5] = (char) (chars[15] ^ 8);
        chars[11] = (char) (chars[2] ^ 0x3a);
        chars[3] = (char) (chars[5] ^ 0x13);
        chars[17] = (char) (chars[3] ^ 0x13);
        chars[14] = (char) (chars[0] ^ 0xb);
        chars[12] = (char) (chars[9] ^ 0x1d);
        chars[13] = (char) (chars[9] ^ 0x12);
        chars[7] = (char) (chars[1] ^ 0x16);
        chars[16] = (char) (chars[6] ^ 2);
        chars[8] = (char) (chars[6] ^ 0x13);
        return prefs.getBoolean(new String(chars).intern(), false);
    }

    /**
     * Reads a global boolean under a 36-char key. It defaults to true, so the setting counts as on
     * until false is written.
     */
    public boolean isAutoSyncEnabled() {
        char[] chars = new char[36];
        chars[4] = (char) (0x2bb7 ^ 0x2be8);
        chars[25] = (char) (chars[4] ^ 0x29);
        chars[14] = (char) (chars[25] ^ 0x1f);
        chars[6] = (char) (chars[14] ^ 6);
        chars[27] = (char) (chars[14] ^ 0x1d);
        chars[26] = (char) (chars[6] ^ 0xe);
        chars[7] = (char) (chars[6] ^ 0x1b);
        chars[23] = (char) (chars[25] ^ 2);
        chars[8] = (char) (chars[26] ^ 8);
        chars[35] = (char) (chars[14] ^ 0x1d);
        chars[28] = (char) (chars[4] ^ 0x3a);
        chars[0] = (char) (chars[35] ^ 7);
        chars[16] = (char) (chars[6] ^ 1);
        chars[12] = (char) (chars[26] ^ 0);
        chars[32] = (char) (chars[23] ^ 0x18);
        chars[10] = (char) (chars[6] ^ 6);
        chars[30] = (char) (chars[10] ^ 0x36);
        chars[31] = (char) (chars[14] ^ 8);
        chars[34] = (char) (chars[14] ^ 0x1b);
        chars[21] = (char) (chars[23] ^ 0x15);
        chars[19] = (char) (chars[26] ^ 5);
        chars[18] = (char) (chars[35] ^ 0x2b);
        chars[9] = (char) (chars[26] ^ 7);
        chars[17] = (char) (chars[23] ^ 7);
        chars[15] = (char) (chars[32] ^ 3);
        chars[33] = (char) (chars[23] ^ 0x11);
        chars[3] = (char) (chars[23] ^ 3);
        chars[22] = (char) (chars[6] ^ 0xc);
        chars[24] = (char) (chars[14] ^ 0);
        chars[11] = (char) (chars[15] ^ 0xc);
        chars[29] = (char) (chars[33] ^ 1);
        chars[5] = (char) (chars[6] ^ 1);
        chars[20] = (char) (chars[29] ^ 1);
        chars[2] = (char) (chars[34] ^ 0x1d);
        chars[13] = (char) (chars[32] ^ 0x18);
        chars[1] = (char) (chars[33] ^ 0xd);
        return prefs.getBoolean(new String(chars).intern(), true);
    }

    /**
     * Reads a string under an 8-char key and returns null when it is absent.
     */
    public String getNameValue() {
        char[] chars = new char[8];
        chars[7] = (char) (0xffffc33e ^ 0xffffc35b);
        chars[1] = (char) (chars[7] ^ 4);
        chars[2] = (char) (chars[7] ^ 0xb);
        chars[4] = (char) (chars[1] ^ 0x14);
        chars[5] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[1] ^ 0xd);
        chars[3] = (char) (chars[5] ^ 6);
        chars[6] = (char) (chars[7] ^ 2);
        return prefs.getString(new String(chars).intern(), null);
    }

    /**
     * Reads a global boolean under a 27-char key with a default of true, so a store with no entry
     * counts as a first run.
     */
    public boolean isFirstRun() {
        char[] chars = new char[27];
        chars[3] = (char) (0xf45 ^ 0xf32);
        chars[2] = (char) (chars[3] ^ 0x18);
        chars[14] = (char) (chars[3] ^ 0x12);
        chars[20] = (char) (chars[3] ^ 0x28);
        chars[26] = (char) (chars[3] ^ 0x19);
        chars[1] = (char) (chars[3] ^ 0x1f);
        chars[25] = (char) (chars[26] ^ 0xb);
        chars[16] = (char) (chars[3] ^ 0x14);
        chars[5] = (char) (chars[2] ^ 0x1d);
        chars[17] = (char) (chars[20] ^ 0x30);
        chars[7] = (char) (chars[16] ^ 0x3c);
        chars[21] = (char) (chars[2] ^ 0x1c);
        chars[9] = (char) (chars[26] ^ 2);
        chars[6] = (char) (chars[25] ^ 7);
        chars[23] = (char) (chars[17] ^ 0x1d);
        chars[22] = (char) (chars[21] ^ 0x10);
        chars[8] = (char) (chars[3] ^ 0x14);
        chars[19] = (char) (chars[5] ^ 0x17);
        chars[12] = (char) (chars[2] ^ 0x30);
        chars[0] = (char) (chars[14] ^ 0x16);
        chars[24] = (char) (chars[5] ^ 0x17);
        chars[18] = (char) (chars[5] ^ 0x1f);
        chars[10] = (char) (chars[2] ^ 0x1a);
        chars[4] = (char) (chars[17] ^ 0x30);
        chars[13] = (char) (chars[7] ^ 0x28);
        chars[11] = (char) (chars[20] ^ 0x3d);
        chars[15] = (char) (chars[24] ^ 9);
        return prefs.getBoolean(new String(chars).intern(), true);
    }

    /**
     * Reads two floats, using Float.MAX_VALUE as the marker for a missing value. Coordinates are
     * built only when both floats are present.
     */
    @Nullable
    public Coordinates loadCoordinates() {
        char[] chars = new char[13];
        chars[3] = (char) (0x4027 ^ 0x4041);
        chars[8] = (char) (chars[3] ^ 0x12);
        chars[0] = (char) (chars[8] ^ 4);
        chars[2] = (char) (chars[8] ^ 0x11);
        chars[5] = (char) (chars[3] ^ 0xa);
        chars[7] = (char) (chars[3] ^ 0x15);
        chars[11] = (char) (chars[2] ^ 4);
        chars[10] = (char) (chars[2] ^ 9);
        chars[4] = (char) (chars[0] ^ 0x2f);
        chars[12] = (char) (chars[11] ^ 0x15);
        chars[1] = (char) (chars[10] ^ 0x1e);
        chars[9] = (char) (chars[3] ^ 0x39);
        chars[6] = (char) (chars[1] ^ 0x13);
        float latitude = prefs.getFloat(new String(chars).intern(), Float.MAX_VALUE);
        char[] chars1 = new char[13];
        chars1[0] = (char) (0x5e7f ^ 0x5e0f);
        chars1[2] = (char) (chars1[0] ^ 0x15);
        chars1[4] = (char) (chars1[0] ^ 0x2f);
        chars1[1] = (char) (chars1[2] ^ 0x17);
        chars1[7] = (char) (chars1[1] ^ 1);
        chars1[12] = (char) (chars1[4] ^ 0x31);
        chars1[8] = (char) (chars1[7] ^ 7);
        chars1[5] = (char) (chars1[1] ^ 0x1e);
        chars1[3] = (char) (chars1[5] ^ 0xa);
        chars1[11] = (char) (chars1[7] ^ 0x1c);
        chars1[9] = (char) (chars1[2] ^ 0x3a);
        chars1[10] = (char) (chars1[8] ^ 0x18);
        chars1[6] = (char) (chars1[2] ^ 4);
        float longitude = prefs.getFloat(new String(chars1).intern(), Float.MAX_VALUE);
        // If either key is absent the result is null, so a lone latitude or longitude never
        // becomes a location. A stored value that equals Float.MAX_VALUE is also treated as
        // missing.
        return (latitude != Float.MAX_VALUE && longitude != Float.MAX_VALUE) ? new Coordinates(latitude, longitude) : null;
    }

    /**
     * Reads a global boolean under a 34-char key with a default of true, so a store with no entry
     * reports verified.
     */
    public boolean isVerified() {
        char[] chars = new char[34];
        chars[9] = (char) (0x985 ^ 0x9da);
        chars[28] = (char) (chars[9] ^ 0x33);
        chars[20] = (char) (chars[9] ^ 0x31);
        chars[29] = (char) (chars[20] ^ 0xf);
        chars[19] = (char) (chars[20] ^ 0xb);
        chars[12] = (char) (chars[9] ^ 0x3b);
        chars[4] = (char) (chars[28] ^ 0x33);
        chars[32] = (char) (chars[29] ^ 2);
        chars[15] = (char) (chars[12] ^ 0x17);
        chars[13] = (char) (chars[12] ^ 1);
        chars[25] = (char) (chars[28] ^ 9);
        chars[3] = (char) (chars[15] ^ 4);
        chars[17] = (char) (chars[25] ^ 0x17);
        chars[27] = (char) (chars[20] ^ 0x31);
        chars[26] = (char) (chars[13] ^ 0x17);
        chars[5] = (char) (chars[19] ^ 1);
        chars[10] = (char) (chars[28] ^ 1);
        chars[11] = (char) (chars[3] ^ 0x18);
        chars[14] = (char) (chars[4] ^ 0);
        chars[24] = (char) (chars[27] ^ 0x2b);
        chars[23] = (char) (chars[10] ^ 0xb);
        chars[1] = (char) (chars[27] ^ 0x37);
        chars[0] = (char) (chars[17] ^ 1);
        chars[30] = (char) (chars[25] ^ 0x10);
        chars[18] = (char) (chars[10] ^ 8);
        chars[6] = (char) (chars[5] ^ 5);
        chars[22] = (char) (chars[25] ^ 4);
        chars[8] = (char) (chars[6] ^ 0xa);
        chars[21] = (char) (chars[9] ^ 0);
        chars[7] = (char) (chars[8] ^ 0x19);
        chars[2] = (char) (chars[20] ^ 1);
        chars[33] = (char) (chars[18] ^ 0xd);
        chars[16] = (char) (chars[30] ^ 0x16);
        chars[31] = (char) (chars[12] ^ 0xa);
        return prefs.getBoolean(new String(chars).intern(), true);
    }

    /**
     * Reads an int under a 30-char key, defaulting to 0. Callers get 0 for an unset timeout and
     * must decide what zero means.
     */
    public int getTimeoutSeconds() {
        char[] chars = new char[30];
        chars[13] = (char) (0xffff831f ^ 0xffff836b);
        chars[0] = (char) (chars[13] ^ 4);
        chars[19] = (char) (chars[13] ^ 0);
        chars[29] = (char) (chars[13] ^ 0);
        chars[11] = (char) (chars[29] ^ 0x1a);
        chars[16] = (char) (chars[11] ^ 7);
        chars[24] = (char) (chars[16] ^ 0x36);
        chars[2] = (char) (chars[0] ^ 0x15);
        chars[18] = (char) (chars[19] ^ 0x15);
        chars[21] = (char) (chars[0] ^ 0x1f);
        chars[12] = (char) (chars[16] ^ 6);
        chars[15] = (char) (chars[18] ^ 7);
        chars[28] = (char) (chars[15] ^ 8);
        chars[20] = (char) (chars[12] ^ 6);
        chars[17] = (char) (chars[21] ^ 0xc);
        chars[4] = (char) (chars[0] ^ 0x2f);
        chars[3] = (char) (chars[13] ^ 0x12);
        chars[25] = (char) (chars[12] ^ 0xc);
        chars[6] = (char) (chars[4] ^ 0x30);
        chars[1] = (char) (chars[3] ^ 0x14);
        chars[22] = (char) (chars[24] ^ 0x31);
        chars[5] = (char) (chars[2] ^ 9);
        chars[27] = (char) (chars[0] ^ 5);
        chars[26] = (char) (chars[29] ^ 0x1b);
        chars[7] = (char) (chars[2] ^ 6);
        chars[23] = (char) (chars[3] ^ 0x15);
        chars[9] = (char) (chars[17] ^ 0xf);
        chars[8] = (char) (chars[21] ^ 0xe);
        chars[14] = (char) (chars[18] ^ 8);
        chars[10] = (char) (chars[4] ^ 0);
        return prefs.getInt(new String(chars).intern(), 0);
    }

    /**
     * Returns true only when the set under the caller's key contains s. An absent key gives
     * getStringSet's empty default and therefore false. contains compares by equals, so matching
     * is exact and case-sensitive.
     */
    public boolean containsInStringSet(String key, String s) {
        Set<String> set = getStringSet(key);
        return set != null && set.contains(s);
    }

    /**
     * Reads a string under a 26-char key and returns null when it is absent. updateLoginState
     * treats non-null as logged in.
     */
    @Nullable
    public String getUserId() {
        char[] chars = new char[26];
        chars[9] = (char) (0xffff99c4 ^ 0xffff99a0);
        chars[1] = (char) (chars[9] ^ 5);
        chars[12] = (char) (chars[1] ^ 0x15);
        chars[17] = (char) (chars[9] ^ 0xb);
        chars[23] = (char) (chars[9] ^ 6);
        chars[19] = (char) (chars[17] ^ 1);
        chars[8] = (char) (chars[19] ^ 7);
        chars[13] = (char) (chars[12] ^ 0x2b);
        chars[4] = (char) (chars[12] ^ 0x19);
        chars[24] = (char) (chars[23] ^ 3);
        chars[18] = (char) (chars[24] ^ 0x14);
        chars[20] = (char) (chars[9] ^ 0x10);
        chars[14] = (char) (chars[20] ^ 0x15);
        chars[11] = (char) (chars[23] ^ 7);
        chars[25] = (char) (chars[20] ^ 0x1a);
        chars[2] = (char) (chars[24] ^ 0x18);
        chars[0] = (char) (chars[12] ^ 4);
        chars[7] = (char) (chars[17] ^ 0x18);
        chars[22] = (char) (chars[18] ^ 0x1c);
        chars[21] = (char) (chars[23] ^ 0x3d);
        chars[6] = (char) (chars[1] ^ 0x3e);
        chars[15] = (char) (chars[24] ^ 2);
        chars[10] = (char) (chars[17] ^ 8);
        chars[16] = (char) (chars[24] ^ 2);
        chars[3] = (char) (chars[25] ^ 0x31);
        chars[5] = (char) (chars[6] ^ 0x3a);
        return prefs.getString(new String(chars).intern(), null);
    }

    /**
     * Returns a LiveData bound to a 12-char boolean key with a default of FALSE. Each call creates
     * a new instance with its own listener, so holding one instance avoids duplicate listeners.
     */
    public LiveData<Boolean> observeFlag() {
        char[] chars = new char[12];
        chars[7] = (char) (0x19a3 ^ 0x19c7);
        chars[4] = (char) (chars[7] ^ 0x3b);
        chars[2] = (char) (chars[7] ^ 0x11);
        chars[5] = (char) (chars[4] ^ 0x28);
        chars[0] = (char) (chars[7] ^ 6);
        chars[3] = (char) (chars[2] ^ 7);
        chars[1] = (char) (chars[7] ^ 8);
        chars[8] = (char) (chars[5] ^ 0x10);
        chars[10] = (char) (chars[5] ^ 3);
        chars[9] = (char) (chars[4] ^ 0x3a);
        chars[6] = (char) (chars[3] ^ 0x1b);
        chars[11] = (char) (chars[1] ^ 0x1f);
        // The ObservedPreference constructor calls setValue, so, like any LiveData.setValue
        // caller, this method must run on the main thread.
        return new ObservedPreference<Boolean>(prefs, new String(chars).intern(), Boolean.FALSE) {
            @Override
            Boolean readValue(String key, Boolean defValue) {
                // Reads through the outer provider's prefs, which is the same store passed to the
                // constructor. The read is therefore already valid during construction.
                return PreferencesProvider.this.prefs.getBoolean(key, defValue);
            }
        };
    }

    /**
     * Reads a string under a 26-char key and returns null when it is absent.
     */
    @Nullable
    public String getDeviceId() {
        char[] chars = new char[26];
        chars[15] = (char) (0x24c9 ^ 0x24aa);
        chars[2] = (char) (chars[15] ^ 0x1a);
        chars[24] = (char) (chars[2] ^ 0x14);
        chars[17] = (char) (chars[15] ^ 0xc);
        chars[22] = (char) (chars[2] ^ 0x17);
        chars[12] = (char) (chars[15] ^ 0x17);
        chars[4] = (char) (chars[12] ^ 0x19);
        chars[1] = (char) (chars[12] ^ 0x15);
        chars[21] = (char) (chars[24] ^ 0x32);
        chars[11] = (char) (chars[24] ^ 8);
        chars[7] = (char) (chars[24] ^ 0x1a);
        chars[19] = (char) (chars[22] ^ 0);
        chars[10] = (char) (chars[2] ^ 0x1e);
        chars[13] = (char) (chars[2] ^ 0x26);
        chars[9] = (char) (chars[10] ^ 3);
        chars[6] = (char) (chars[15] ^ 0x3c);
        chars[3] = (char) (chars[15] ^ 0x3c);
        chars[18] = (char) (chars[2] ^ 0xc);
        chars[8] = (char) (chars[22] ^ 7);
        chars[20] = (char) (chars[12] ^ 0);
        chars[5] = (char) (chars[11] ^ 0);
        chars[14] = (char) (chars[2] ^ 0x18);
        chars[16] = (char) (chars[17] ^ 0xc);
        chars[25] = (char) (chars[5] ^ 0);
        chars[0] = (char) (chars[10] ^ 0x17);
        chars[23] = (char) (chars[2] ^ 0x18);
        return prefs.getString(new String(chars).intern(), null);
    }

    /**
     * Returns a LiveData bound to a 22-char boolean key with a default of FALSE. It has the same
     * main-thread requirement as observeFlag because construction calls setValue.
     */
    public LiveData<Boolean> observeEnabled() {
        char[] chars = new char[22];
        chars[3] = (char) (0xea9 ^ 0xedb);
        chars[12] = (char) (chars[3] ^ 0);
        chars[6] = (char) (chars[3] ^ 0x17);
        chars[7] = (char) (chars[6] ^ 8);
        chars[1] = (char) (chars[3] ^ 0x1e);
        chars[18] = (char) (chars[12] ^ 0x13);
        chars[2] = (char) (chars[12] ^ 7);
        chars[8] = (char) (chars[3] ^ 2);
        chars[17] = (char) (chars[1] ^ 0x1f);
        chars[4] = (char) (chars[3] ^ 0x2d);
        chars[13] = (char) (chars[7] ^ 0x14);
        chars[0] = (char) (chars[17] ^ 0x11);
        chars[10] = (char) (chars[4] ^ 0x2d);
        chars[20] = (char) (chars[6] ^ 9);
        chars[21] = (char) (chars[10] ^ 0x17);
        chars[19] = (char) (chars[1] ^ 0xe);
        chars[5] = (char) (chars[2] ^ 1);
        chars[9] = (char) (chars[18] ^ 0xe);
        chars[16] = (char) (chars[1] ^ 5);
        chars[11] = (char) (chars[0] ^ 3);
        chars[14] = (char) (chars[3] ^ 0x2d);
        chars[15] = (char) (chars[7] ^ 9);
        return new ObservedPreference<Boolean>(prefs, new String(chars).intern(), Boolean.FALSE) {
            @Override
            Boolean readValue(String key, Boolean defValue) {
                return PreferencesProvider.this.prefs.getBoolean(key, defValue);
            }
        };
    }

    /**
     * Reads a string under a 28-char key and returns null when it is absent.
     */
    @Nullable
    public String getAccountName() {
        char[] chars = new char[28];
        chars[15] = (char) (0x433f ^ 0x435c);
        chars[25] = (char) (chars[15] ^ 1);
        chars[9] = (char) (chars[25] ^ 6);
        chars[22] = (char) (chars[9] ^ 0xa);
        chars[7] = (char) (chars[15] ^ 0x14);
        chars[19] = (char) (chars[25] ^ 0xc);
        chars[12] = (char) (chars[15] ^ 0x17);
        chars[8] = (char) (chars[25] ^ 0xb);
        chars[11] = (char) (chars[25] ^ 7);
        chars[24] = (char) (chars[12] ^ 0x19);
        chars[4] = (char) (chars[24] ^ 0);
        chars[3] = (char) (chars[24] ^ 0x32);
        chars[27] = (char) (chars[12] ^ 6);
        chars[20] = (char) (chars[11] ^ 0x11);
        chars[10] = (char) (chars[12] ^ 0x13);
        chars[23] = (char) (chars[10] ^ 0x12);
        chars[2] = (char) (chars[9] ^ 0x1d);
        chars[13] = (char) (chars[11] ^ 0x3a);
        chars[5] = (char) (chars[8] ^ 0xc);
        chars[1] = (char) (chars[9] ^ 5);
        chars[18] = (char) (chars[3] ^ 0x2a);
        chars[16] = (char) (chars[27] ^ 0x11);
        chars[0] = (char) (chars[13] ^ 0x2f);
        chars[14] = (char) (chars[18] ^ 0x14);
        chars[6] = (char) (chars[10] ^ 0x38);
        chars[17] = (char) (chars[27] ^ 0x1d);
        chars[26] = (char) (chars[1] ^ 4);
        chars[21] = (char) (chars[9] ^ 0x3b);
        return prefs.getString(new String(chars).intern(), null);
    }

    /**
     * Returns a LiveData of the unit system under a 9-char key, with UnitSystem.System as the
     * default.
     */
    public LiveData<UnitSystem> observeUnits() {
        char[] chars = new char[9];
        chars[1] = (char) (0xffff9807 ^ 0xffff9866);
        chars[6] = (char) (chars[1] ^ 0xe);
        chars[8] = (char) (chars[6] ^ 0xa);
        chars[5] = (char) (chars[8] ^ 8);
        chars[2] = (char) (chars[1] ^ 0x13);
        chars[3] = (char) (chars[2] ^ 0x19);
        chars[0] = (char) (chars[1] ^ 5);
        chars[4] = (char) (chars[3] ^ 0x34);
        chars[7] = (char) (chars[8] ^ 1);
        return new ObservedPreference<UnitSystem>(prefs, new String(chars).intern(), UnitSystem.System) {
            @Override
            UnitSystem readValue(String key, UnitSystem defValue) {
                // Falls back to the default's string value when the key is absent, then converts
                // through UnitSystems.fromString. Observers receive whatever that parser returns
                // for the stored text.
                return UnitSystems.fromString(PreferencesProvider.this.prefs.getString(key, defValue.getValue()));
            }
        };
    }

    /**
     * Reads a string under a 28-char key and returns null when it is absent.
     */
    @Nullable
    public String getEmailAddress() {
        char[] chars = new char[28];
        chars[4] = (char) (0xc7b ^ 0xc16);
        chars[15] = (char) (chars[4] ^ 0xe);
        chars[0] = (char) (chars[4] ^ 0x1d);
        chars[23] = (char) (chars[4] ^ 0x1f);
        chars[11] = (char) (chars[15] ^ 6);
        chars[6] = (char) (chars[4] ^ 0x32);
        chars[25] = (char) (chars[6] ^ 0x39);
        chars[8] = (char) (chars[11] ^ 0xc);
        chars[21] = (char) (chars[23] ^ 0x2d);
        chars[19] = (char) (chars[8] ^ 7);
        chars[22] = (char) (chars[11] ^ 0x15);
        chars[27] = (char) (chars[6] ^ 0x27);
        chars[17] = (char) (chars[22] ^ 0x1f);
        chars[13] = (char) (chars[15] ^ 0x3c);
        chars[7] = (char) (chars[23] ^ 5);
        chars[16] = (char) (chars[11] ^ 6);
        chars[10] = (char) (chars[6] ^ 0x38);
        chars[3] = (char) (chars[25] ^ 0x39);
        chars[26] = (char) (chars[23] ^ 0x1b);
        chars[18] = (char) (chars[17] ^ 0x1a);
        chars[24] = (char) (chars[10] ^ 2);
        chars[12] = (char) (chars[7] ^ 3);
        chars[14] = (char) (chars[15] ^ 2);
        chars[5] = (char) (chars[22] ^ 0x15);
        chars[2] = (char) (chars[11] ^ 0x1c);
        chars[9] = (char) (chars[10] ^ 3);
        chars[20] = (char) (chars[19] ^ 0x1a);
        chars[1] = (char) (chars[20] ^ 0x15);
        return prefs.getString(new String(chars).intern(), null);
    }

    public String getRegion() {
        char[] chars = new char[12];
        chars[9] = (char) (0x57e7 ^ 0x57b8);
        chars[7] = (char) (chars[9] ^ 0x3c);
        chars[4] = (char) (chars[9] ^ 0x3a);
        chars[6] = (char) (chars[7] ^ 0xa);
        chars[1] = (char) (chars[4] ^ 8);
        chars[2] = (char) (chars[7] ^ 0x3c);
        chars[11] = (char) (chars[6] ^ 0xd);
        chars[5] = (char) (chars[7] ^ 0x15);
        chars[0] = (char) (chars[9] ^ 0x2d);
        chars[3] = (char) (chars[9] ^ 0x3b);
        chars[10] = (char) (chars[3] ^ 0xd);
        chars[8] = (char) (chars[10] ^ 0xc);
        return prefs.getString(new String(chars).intern(), null);
    }

    /**
     * Parses the JSON under a 22-char key into a PaymentRecipient array with a fresh default Gson.
     */
    @Nullable
    public PaymentRecipient[] loadRecipients() {
        char[] chars = new char[22];
        chars[13] = (char) (0x23e9 ^ 0x238d);
        chars[17] = (char) (chars[13] ^ 0x3b);
        chars[5] = (char) (chars[13] ^ 0xd);
        chars[18] = (char) (chars[5] ^ 5);
        chars[3] = (char) (chars[17] ^ 0x36);
        chars[16] = (char) (chars[5] ^ 0x1d);
        chars[20] = (char) (chars[5] ^ 0x1a);
        chars[21] = (char) (chars[5] ^ 0x1d);
        chars[0] = (char) (chars[20] ^ 1);
        chars[7] = (char) (chars[16] ^ 0x1a);
        chars[4] = (char) (chars[18] ^ 0x1c);
        chars[6] = (char) (chars[3] ^ 0xc);
        chars[10] = (char) (chars[17] ^ 0);
        chars[9] = (char) (chars[21] ^ 7);
        chars[11] = (char) (chars[7] ^ 0x19);
        chars[1] = (char) (chars[18] ^ 9);
        chars[8] = (char) (chars[11] ^ 3);
        chars[19] = (char) (chars[4] ^ 0x19);
        chars[12] = (char) (chars[17] ^ 0x36);
        chars[15] = (char) (chars[3] ^ 0xc);
        chars[14] = (char) (chars[15] ^ 2);
        chars[2] = (char) (chars[14] ^ 4);
        String recipientsJson = prefs.getString(new String(chars).intern(), null);

        // An absent entry returns null, and stored text null also parses to null, so a cleared
        // list and a missing list look the same to callers. Unlike loadHostMap, a parse failure is
        // not caught and propagates as Gson's exception.
        return recipientsJson != null ? new Gson().fromJson(recipientsJson, new TypeToken<PaymentRecipient[]>() {
        }.getType()) : null;
    }

    /**
     * Returns the set stored under the caller's key, or a new empty HashSet when the key is
     * absent. A stored set is the store's own instance and must not be modified, which is why
     * addToStringSet copies it first.
     */
    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, new HashSet<>());
    }

    /**
     * Reads an int under a 28-char key, defaulting to 0 when absent. resetAll writes 0 through
     * setRetryCount.
     */
    public int getRetryCount() {
        char[] chars = new char[28];
        chars[6] = (char) (0xffffaaef ^ 0xffffaa9a);
        chars[12] = (char) (chars[6] ^ 0x13);
        chars[2] = (char) (chars[6] ^ 0x10);
        chars[10] = (char) (chars[2] ^ 0x16);
        chars[8] = (char) (chars[2] ^ 6);
        chars[3] = (char) (chars[12] ^ 0);
        chars[19] = (char) (chars[8] ^ 0xd);
        chars[27] = (char) (chars[10] ^ 7);
        chars[9] = (char) (chars[8] ^ 6);
        chars[18] = (char) (chars[8] ^ 6);
        chars[23] = (char) (chars[12] ^ 5);
        chars[25] = (char) (chars[12] ^ 0x13);
        chars[11] = (char) (chars[18] ^ 0x16);
        chars[22] = (char) (chars[23] ^ 0x3c);
        chars[24] = (char) (chars[18] ^ 0xa);
        chars[4] = (char) (chars[23] ^ 0x3c);
        chars[20] = (char) (chars[18] ^ 0x11);
        chars[1] = (char) (chars[20] ^ 6);
        chars[21] = (char) (chars[6] ^ 6);
        chars[7] = (char) (chars[25] ^ 0x16);
        chars[14] = (char) (chars[27] ^ 0x18);
        chars[17] = (char) (chars[23] ^ 0x15);
        chars[15] = (char) (chars[8] ^ 0x3c);
        chars[0] = (char) (chars[2] ^ 0x15);
        chars[26] = (char) (chars[1] ^ 0x1c);
        chars[16] = (char) (chars[10] ^ 0x16);
        chars[5] = (char) (chars[3] ^ 0x15);
        chars[13] = (char) (chars[11] ^ 6);
        return prefs.getInt(new String(chars).intern(), 0);
    }

    /**
     * Reads the text under a 19-char prefix plus the id and parses it with AppointmentFormatter's
     * formatter.
     */
    public Date loadDate(Long id) {
        char[] chars = new char[19];
        chars[16] = (char) (0xffffe488 ^ 0xffffe4fc);
        chars[18] = (char) (chars[16] ^ 0x59);
        chars[5] = (char) (chars[18] ^ 0x58);
        chars[0] = (char) (chars[5] ^ 7);
        chars[4] = (char) (chars[0] ^ 0x1e);
        chars[10] = (char) (chars[5] ^ 7);
        chars[9] = (char) (chars[0] ^ 0x1b);
        chars[1] = (char) (chars[5] ^ 0x17);
        chars[3] = (char) (chars[18] ^ 0x4e);
        chars[12] = (char) (chars[9] ^ 1);
        chars[15] = (char) (chars[12] ^ 9);
        chars[14] = (char) (chars[18] ^ 0x49);
        chars[17] = (char) (chars[5] ^ 0x10);
        chars[2] = (char) (chars[14] ^ 0x3b);
        chars[11] = (char) (chars[0] ^ 6);
        chars[8] = (char) (chars[18] ^ 0x4f);
        chars[6] = (char) (chars[16] ^ 0x16);
        chars[7] = (char) (chars[1] ^ 0x3d);
        chars[13] = (char) (chars[4] ^ 0x33);
        String key = new String(chars).intern() + id;
        // When the key is missing, a zero-length string is passed to the parser instead of null.
        String rawDate = prefs.getString(key, new String(new char[0]).intern());
        try {
            // Every exception from parsing is caught and turned into null, so callers cannot tell
            // a missing date from unreadable text.
            return AppointmentFormatter.getFormatter().parse(rawDate);
        } catch (Exception pe) {
            return null;
        }
    }

    /**
     * Always writes true under a 29-char key. isCompleted reads a 29-char key with a default of
     * false.
     */
    public void markCompleted() {
        SharedPreferences.Editor editor = prefs.edit();
        char[] chars = new char[29];
        chars[23] = (char) (0x4b42 ^ 0x4b35);
        chars[17] = (char) (chars[23] ^ 0x1b);
        chars[9] = (char) (chars[23] ^ 0x28);
        chars[16] = (char) (chars[17] ^ 9);
        chars[10] = (char) (chars[23] ^ 0x14);
        chars[20] = (char) (chars[9] ^ 0x32);
        chars[5] = (char) (chars[16] ^ 0xb);
        chars[2] = (char) (chars[17] ^ 8);
        chars[14] = (char) (chars[16] ^ 0x3a);
        chars[0] = (char) (chars[17] ^ 4);
        chars[21] = (char) (chars[16] ^ 0);
        chars[18] = (char) (chars[17] ^ 0xf);
        chars[3] = (char) (chars[10] ^ 7);
        chars[13] = (char) (chars[23] ^ 0x15);
        chars[26] = (char) (chars[10] ^ 4);
        chars[11] = (char) (chars[21] ^ 9);
        chars[7] = (char) (chars[18] ^ 0x11);
        chars[22] = (char) (chars[21] ^ 0x3a);
        chars[28] = (char) (chars[3] ^ 0x10);
        chars[6] = (char) (chars[22] ^ 0);
        chars[1] = (char) (chars[28] ^ 0x1d);
        chars[12] = (char) (chars[28] ^ 1);
        chars[27] = (char) (chars[22] ^ 0x3a);
        chars[24] = (char) (chars[11] ^ 5);
        chars[15] = (char) (chars[28] ^ 3);
        chars[19] = (char) (chars[21] ^ 0xa);
        chars[8] = (char) (chars[14] ^ 0x3d);
        chars[4] = (char) (chars[6] ^ 0x3a);
        chars[25] = (char) (chars[2] ^ 0);
        editor.putBoolean(new String(chars).intern(), true).apply();
    }

    /**
     * Reads a global boolean under a 23-char key, defaulting to true until false is written.
     */
    public boolean isFeatureEnabled() {
        char[] chars = new char[23];
        chars[20] = (char) (0xffffb8b9 ^ 0xffffb8d8);
        chars[0] = (char) (chars[20] ^ 0x11);
        chars[10] = (char) (chars[0] ^ 2);
        chars[12] = (char) (chars[10] ^ 6);
        chars[7] = (char) (chars[20] ^ 0x3e);
        chars[21] = (char) (chars[20] ^ 0x13);
        chars[18] = (char) (chars[7] ^ 0x2c);
        chars[3] = (char) (chars[10] ^ 0x14);
        chars[4] = (char) (chars[12] ^ 0x2b);
        chars[6] = (char) (chars[3] ^ 0x15);
        chars[19] = (char) (chars[12] ^ 0);
        chars[14] = (char) (chars[18] ^ 0x12);
        chars[8] = (char) (chars[12] ^ 0x12);
        chars[17] = (char) (chars[19] ^ 0x2b);
        chars[13] = (char) (chars[12] ^ 0x2b);
        chars[15] = (char) (chars[20] ^ 0x11);
        chars[11] = (char) (chars[6] ^ 0);
        chars[1] = (char) (chars[21] ^ 0);
        chars[22] = (char) (chars[21] ^ 6);
        chars[5] = (char) (chars[18] ^ 0x1a);
        chars[16] = (char) (chars[12] ^ 4);
        chars[2] = (char) (chars[22] ^ 0x11);
        chars[9] = (char) (chars[16] ^ 0x19);
        return prefs.getBoolean(new String(chars).intern(), true);
    }

    /**
     * Reads a global boolean under a 10-char key and defaults to true when it is absent.
     */
    public boolean isPromoShown() {
        char[] chars = new char[10];
        chars[6] = (char) (0xfffff5f0 ^ 0xfffff5af);
        chars[0] = (char) (chars[6] ^ 0x36);
        chars[8] = (char) (chars[0] ^ 0xc);
        chars[2] = (char) (chars[6] ^ 0);
        chars[1] = (char) (chars[8] ^ 0x16);
        chars[5] = (char) (chars[8] ^ 0xd);
        chars[3] = (char) (chars[0] ^ 4);
        chars[9] = (char) (chars[3] ^ 0x14);
        chars[7] = (char) (chars[1] ^ 0x18);
        chars[4] = (char) (chars[3] ^ 0xe);
        return prefs.getBoolean(new String(chars).intern(), true);
    }

    /**
     * Reads a global boolean under a 29-char key and defaults to false, so a store with no entry
     * reports not completed.
     */
    public boolean isCompleted() {
        char[] chars = new char[29];
        chars[1] = (char) (0x11bd ^ 0x11d4);
        chars[18] = (char) (chars[1] ^ 0xa);
        chars[12] = (char) (chars[1] ^ 0x1c);
        chars[11] = (char) (chars[12] ^ 0x19);
        chars[5] = (char) (chars[1] ^ 7);
        chars[8] = (char) (chars[1] ^ 0xb);
        chars[23] = (char) (chars[8] ^ 0x15);
        chars[9] = (char) (chars[18] ^ 0x3c);
        chars[6] = (char) (chars[5] ^ 0x31);
        chars[19] = (char) (chars[11] ^ 3);
        chars[21] = (char) (chars[19] ^ 0xa);
        chars[3] = (char) (chars[18] ^ 7);
        chars[16] = (char) (chars[12] ^ 0x10);
        chars[27] = (char) (chars[12] ^ 0x10);
        chars[24] = (char) (chars[11] ^ 5);
        chars[25] = (char) (chars[24] ^ 0xd);
        chars[4] = (char) (chars[24] ^ 0xc);
        chars[0] = (char) (chars[5] ^ 6);
        chars[7] = (char) (chars[3] ^ 0x16);
        chars[22] = (char) (chars[16] ^ 0x3a);
        chars[15] = (char) (chars[6] ^ 0x28);
        chars[17] = (char) (chars[8] ^ 0xe);
        chars[26] = (char) (chars[7] ^ 0x15);
        chars[10] = (char) (chars[27] ^ 6);
        chars[2] = (char) (chars[6] ^ 0x3b);
        chars[14] = (char) (chars[27] ^ 0x3a);
        chars[20] = (char) (chars[11] ^ 1);
        chars[13] = (char) (chars[27] ^ 7);
        chars[28] = (char) (chars[27] ^ 0x11);
        return prefs.getBoolean(new String(chars).intern(), false);
    }

    /**
     * Adapts one preference key to LiveData. The value is read once on construction and again
     * whenever the LiveData becomes active. While it is active, a change listener pushes a fresh
     * read each time that key is written. Subclasses supply readValue to turn the stored entry
     * into T. Listening only while active means no listener is registered while nobody observes.
     */
    private abstract static class ObservedPreference<T> extends LiveData<T> {
        private final SharedPreferences prefs;
        private final String key;
        private final T defValue;
        /**
         * Kept in a field because SharedPreferences holds change listeners only weakly. A listener
         * referenced nowhere else could be collected and stop delivering changes.
         */
        private final SharedPreferences.OnSharedPreferenceChangeListener listener;

        ObservedPreference(SharedPreferences prefs, String key, T defValue) {
            this.prefs = prefs;
            this.key = key;
            this.defValue = defValue;
            // readValue runs here, before any subclass fields are initialized. Implementations
            // must not rely on their own instance fields, and the subclasses here read only the
            // outer provider's prefs.
            setValue(readValue(key, defValue));
            // The lambda captures the constructor's defValue, which is the same object stored in
            // the field.
            this.listener = (changedPrefs, changedKey) -> onPreferenceChanged(defValue, changedPrefs, changedKey);
        }

        /**
         * Narrows store-wide notifications down to this key and ignores writes to every other key.
         * Objects.equals also handles a null changedKey, which never matches because key is
         * non-null in every caller shown. SharedPreferences delivers these callbacks on the main
         * thread, which setValue requires.
         */
        private void onPreferenceChanged(T defValue, SharedPreferences changedPrefs, String changedKey) {
            if (Objects.equals(changedKey, key)) {
                setValue(readValue(changedKey, defValue));
            }
        }

        @Override
        protected final void onActive() {
            super.onActive();
            // Re-reads before registering, because changes made while inactive produced no
            // notification. Without this, a returning observer would first see a stale value.
            setValue(readValue(key, defValue));
            // Pairs with the unregister in onInactive, so the listener is registered only between
            // an activation and the next deactivation.
            prefs.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        protected final void onInactive() {
            // Stops listening once no observer is active. The last value stays in the LiveData
            // until onActive refreshes it.
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
            super.onInactive();
        }

        /**
         * Converts the entry under key to T, returning defValue when it is absent. It is called
         * from the constructor, from onActive and from the change listener.
         */
        abstract T readValue(String key, T defValue);
    }
}
