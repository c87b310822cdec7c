/*
 * Abstract list fragment that shows a preference hierarchy in its ListView. The Handler takes
 * message 0 and calls bindPreferenceScreen, which asks getPreferenceScreen for the root screen and
 * binds it to the stored list. getPreferenceScreen reaches a method of PreferenceManager through
 * reflection and invokes it on the preferenceManager field, so both fields must be set before a
 * bind message is handled. On any reflective failure the exception is logged through DebugLog.wtf
 * and null is returned, which turns the bind into a no-op.
 */
package eu.inmite.android.fw.fragment;

import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;

import eu.inmite.android.fw.DebugLog;

import java.lang.reflect.Method;

public abstract class PreferenceListFragment extends SherlockListFragment {

    /**
     * Receiver of the reflective call; if it is null, invoke throws NullPointerException, which is
     * caught and gives a null screen.
     */
    private PreferenceManager preferenceManager;
    /**
     * Target list for the screen, read only in bindPreferenceScreen, so it must be assigned before
     * message 0 arrives.
     */
    private ListView listView;
    // message 0 triggers binding of the preference screen to the list
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-arg Handler runs on the Looper of the thread that created this fragment;
            // messages with any other what value are ignored.
            if (msg.what == 0) {
                bindPreferenceScreen();
            }
        }
    };

    /**
     * Binds only when a screen is available, so a failed reflective lookup leaves the list
     * untouched instead of throwing.
     */
    private void bindPreferenceScreen() {
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) {
            ListView list = listView;
            // Hands the list to the screen so it is filled from the screen's preferences.
            screen.bind(list);
        }
    }

    /**
     * Returns the {@link android.preference.PreferenceScreen} obtained from the
     * preference manager via reflection, or null when the lookup fails.
     */
    public PreferenceScreen getPreferenceScreen() {
        try {
            // The method name is assembled at runtime in a 19-char array, each slot set by XOR
            // from a constant or an earlier slot, so the assignment order matters: a slot must be
            // written before another reads it.
            char[] chars = new char[19];
            chars[4] = (char) (0x38af ^ 0x38dd);
            chars[5] = (char) (chars[4] ^ 0x17);
            chars[18] = (char) (chars[4] ^ 0x1c);
            chars[13] = (char) (chars[4] ^ 0x21);
            chars[16] = (char) (chars[13] ^ 0x36);
            chars[17] = (char) (chars[5] ^ 0);
            chars[15] = (char) (chars[18] ^ 0x1c);
            chars[9] = (char) (chars[5] ^ 0);
            chars[7] = (char) (chars[16] ^ 0);
            chars[3] = (char) (chars[4] ^ 0x22);
            chars[1] = (char) (chars[4] ^ 0x17);
            chars[6] = (char) (chars[16] ^ 3);
            chars[12] = (char) (chars[9] ^ 0);
            chars[2] = (char) (chars[13] ^ 0x27);
            chars[10] = (char) (chars[13] ^ 0x3d);
            chars[14] = (char) (chars[7] ^ 6);
            chars[11] = (char) (chars[13] ^ 0x30);
            chars[8] = (char) (chars[2] ^ 6);
            chars[0] = (char) (chars[3] ^ 0x37);
            // With no parameter types, this finds a zero-argument method declared directly on
            // PreferenceManager; if it is absent, NoSuchMethodException goes to the catch.
            Method localMethod = PreferenceManager.class.getDeclaredMethod(new String(chars).intern());
            // Lifts Java access checks so that invoke works even when the method is not public;
            // without this, a private target throws IllegalAccessException.
            localMethod.setAccessible(true);
            // Called with no arguments; a result that is not a PreferenceScreen raises
            // ClassCastException, which the catch below also handles.
            return (PreferenceScreen) localMethod.invoke(preferenceManager);
        } catch (Exception e) {
            // Builds the log message the same way, in a 53-char array filled by chained XORs.
            char[] chars = new char[53];
            chars[10] = (char) (0x28b5 ^ 0x28f9);
            chars[19] = (char) (chars[10] ^ 0x29);
            chars[40] = (char) (chars[19] ^ 0);
            chars[39] = (char) (chars[19] ^ 0);
            chars[8] = (char) (chars[19] ^ 6);
            chars[1] = (char) (chars[10] ^ 0x3e);
            chars[7] = (char) (chars[8] ^ 0xd);
            chars[20] = (char) (chars[19] ^ 0xb);
            chars[45] = (char) (chars[19] ^ 0x48);
            chars[26] = (char) (chars[20] ^ 0x3e);
            chars[4] = (char) (chars[39] ^ 0);
            chars[31] = (char) (chars[8] ^ 0x11);
            chars[16] = (char) (chars[45] ^ 0x4c);
            chars[22] = (char) (chars[20] ^ 0x40);
            chars[18] = (char) (chars[7] ^ 3);
            chars[50] = (char) (chars[4] ^ 9);
            chars[32] = (char) (chars[10] ^ 0x29);
            chars[2] = (char) (chars[31] ^ 0x17);
            chars[33] = (char) (chars[45] ^ 0x43);
            chars[0] = (char) (chars[20] ^ 0x3e);
            chars[29] = (char) (chars[33] ^ 8);
            chars[14] = (char) (chars[32] ^ 0x23);
            chars[48] = (char) (chars[0] ^ 0x31);
            chars[27] = (char) (chars[50] ^ 0x1e);
            chars[28] = (char) (chars[16] ^ 4);
            chars[44] = (char) (chars[32] ^ 0x45);
            chars[11] = (char) (chars[27] ^ 0x1b);
            chars[51] = (char) (chars[50] ^ 9);
            chars[37] = (char) (chars[20] ^ 0xd);
            chars[38] = (char) (chars[18] ^ 0x1f);
            chars[35] = (char) (chars[22] ^ 0x4b);
            chars[52] = (char) (chars[7] ^ 0xa);
            chars[46] = (char) (chars[35] ^ 0x45);
            chars[15] = (char) (chars[10] ^ 0x3e);
            chars[12] = (char) (chars[33] ^ 0x1d);
            chars[47] = (char) (chars[31] ^ 0x14);
            chars[30] = (char) (chars[39] ^ 0);
            chars[13] = (char) (chars[0] ^ 0x24);
            chars[34] = (char) (chars[7] ^ 0xd);
            chars[21] = (char) (chars[48] ^ 0x15);
            chars[43] = (char) (chars[45] ^ 4);
            chars[17] = (char) (chars[13] ^ 0x13);
            chars[42] = (char) (chars[13] ^ 0x5c);
            chars[23] = (char) (chars[14] ^ 0x21);
            chars[41] = (char) (chars[4] ^ 0xb);
            chars[25] = (char) (chars[41] ^ 0x1a);
            chars[49] = (char) (chars[30] ^ 0xc);
            chars[24] = (char) (chars[31] ^ 0x17);
            chars[9] = (char) (chars[47] ^ 3);
            chars[5] = (char) (chars[41] ^ 0x1c);
            chars[6] = (char) (chars[51] ^ 0);
            chars[36] = (char) (chars[46] ^ 0x73);
            chars[3] = (char) (chars[9] ^ 3);
            // Logs at wtf level together with the caught exception, then falls through to return
            // null.
            DebugLog.wtf(new String(chars).intern(), e);
        }
        // Reached only after the reflective call threw, so callers must treat null as no screen.
        return null;
    }
}
