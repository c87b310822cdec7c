/*
 * Keeps a process-wide singleton that turns a runtime permission request into a callback.
 * requestPermissions registers a one-shot wrapper around the caller's listener, then launches
 * PermissionRequestActivity with the permissions and request code as extras. When that activity
 * stops it calls notifyListeners, which passes the result to every registered wrapper. Each
 * wrapper ignores other request codes and unregisters itself on a match. The shared listener set
 * is guarded by the instance's monitor, and with no activity the caller is answered at once with
 * every permission denied.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ralderel.sdk.core.internal.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionRequestUtil {
    /**
     * Created lazily on the first getInstance call. Because getInstance is synchronized on the
     * class, concurrent first calls still produce one instance.
     */
    private static PermissionRequestUtil instance;
    /**
     * Holds each wrapper at most once. Anonymous wrappers compare by identity, so two requests
     * with the same code are two separate entries. HashSet iteration order is not defined, so
     * wrappers are called in no fixed order.
     */
    private Set<IPermissionResultListener> listeners = new HashSet<>();

    /**
     * Private, so getInstance is the only way to get the shared object.
     */
    private PermissionRequestUtil() {
    }

    public static synchronized PermissionRequestUtil getInstance() {
        if (instance == null) {
            instance = new PermissionRequestUtil();
        }
        return instance;
    }

    /**
     * Private and synchronized: only the wrappers made in requestPermissions are added or removed.
     * Locking on this keeps changes from racing with the snapshot taken in notifyListeners.
     */
    private synchronized void addListener(IPermissionResultListener listener) {
        listeners.add(listener);
    }

    private synchronized void removeListener(IPermissionResultListener listener) {
        listeners.remove(listener);
    }

    /**
     * Package-private, so only classes in this package, such as PermissionRequestActivity, deliver
     * results.
     */
    void notifyListeners(int requestCode, String[] permissions, int[] grantResults) {
        List<IPermissionResultListener> allListeners;
        // The set is copied under the lock and listeners are called outside it. This lets a
        // wrapper call removeListener on itself during delivery without a
        // ConcurrentModificationException, and keeps a slow listener from holding the lock.
        synchronized (this) {
            allListeners = new ArrayList<>(listeners);
        }
        for (IPermissionResultListener listener : allListeners) {
            // Every wrapper in the snapshot sees every result. The request-code check inside each
            // wrapper decides which one acts.
            listener.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                   IPermissionResultListener listener) {
        // With no activity there is nothing to launch from, so the caller is answered
        // synchronously. A warning is logged with no format arguments, and a grant array the
        // length of permissions is filled with PERMISSION_DENIED. For example, two permissions
        // give [-1, -1].
        if (activity == null) {
            Object[] args = new Object[0];
            // The message text is assembled by chained XOR steps over a 146-character array. Each
            // element reads one set earlier, so the assignment order must be kept.
            char[] chars = new char[146];
            chars[109] = (char) (0x74db ^ 0x74fb);
            chars[92] = (char) (chars[109] ^ 0x4c);
            chars[42] = (char) (chars[109] ^ 0x56);
            chars[87] = (char) (chars[109] ^ 0);
            chars[31] = (char) (chars[42] ^ 3);
            chars[85] = (char) (chars[109] ^ 0x45);
            chars[70] = (char) (chars[31] ^ 0x55);
            chars[19] = (char) (chars[31] ^ 0x16);
            chars[25] = (char) (chars[70] ^ 0);
            chars[144] = (char) (chars[85] ^ 1);
            chars[58] = (char) (chars[144] ^ 9);
            chars[98] = (char) (chars[70] ^ 0x45);
            chars[89] = (char) (chars[87] ^ 0x4e);
            chars[82] = (char) (chars[87] ^ 0x45);
            chars[118] = (char) (chars[70] ^ 0x53);
            chars[23] = (char) (chars[25] ^ 0x45);
            chars[40] = (char) (chars[42] ^ 2);
            chars[100] = (char) (chars[89] ^ 0x1d);
            chars[142] = (char) (chars[87] ^ 0x49);
            chars[4] = (char) (chars[100] ^ 0x16);
            chars[94] = (char) (chars[89] ^ 0x1d);
            chars[1] = (char) (chars[40] ^ 0x11);
            chars[138] = (char) (chars[92] ^ 0x4c);
            chars[111] = (char) (chars[100] ^ 0x12);
            chars[27] = (char) (chars[40] ^ 0x1d);
            chars[20] = (char) (chars[4] ^ 4);
            chars[3] = (char) (chars[142] ^ 0x1c);
            chars[35] = (char) (chars[87] ^ 0x4e);
            chars[122] = (char) (chars[92] ^ 0x4c);
            chars[48] = (char) (chars[42] ^ 0x1f);
            chars[56] = (char) (chars[109] ^ 0x45);
            chars[49] = (char) (chars[122] ^ 0x56);
            chars[28] = (char) (chars[82] ^ 0x11);
            chars[110] = (char) (chars[122] ^ 0x43);
            chars[32] = (char) (chars[89] ^ 0x1a);
            chars[126] = (char) (chars[27] ^ 0x49);
            chars[120] = (char) (chars[122] ^ 0x49);
            chars[66] = (char) (chars[92] ^ 0x1b);
            chars[81] = (char) (chars[94] ^ 6);
            chars[38] = (char) (chars[49] ^ 0x17);
            chars[121] = (char) (chars[92] ^ 0xa);
            chars[119] = (char) (chars[28] ^ 0x54);
            chars[84] = (char) (chars[118] ^ 7);
            chars[77] = (char) (chars[85] ^ 0x45);
            chars[16] = (char) (chars[84] ^ 0x1a);
            chars[67] = (char) (chars[49] ^ 0x1f);
            chars[57] = (char) (chars[4] ^ 0x17);
            chars[132] = (char) (chars[118] ^ 0);
            chars[104] = (char) (chars[92] ^ 0);
            chars[73] = (char) (chars[122] ^ 0x54);
            chars[123] = (char) (chars[82] ^ 0x11);
            chars[9] = (char) (chars[56] ^ 0x17);
            chars[97] = (char) (chars[23] ^ 0xb);
            chars[106] = (char) (chars[122] ^ 0);
            chars[130] = (char) (chars[40] ^ 1);
            chars[60] = (char) (chars[121] ^ 0x15);
            chars[83] = (char) (chars[109] ^ 0x53);
            chars[12] = (char) (chars[123] ^ 7);
            chars[108] = (char) (chars[20] ^ 4);
            chars[76] = (char) (chars[77] ^ 0x45);
            chars[79] = (char) (chars[57] ^ 0x17);
            chars[51] = (char) (chars[77] ^ 0x54);
            chars[74] = (char) (chars[144] ^ 0x44);
            chars[65] = (char) (chars[84] ^ 0x54);
            chars[71] = (char) (chars[51] ^ 0x1a);
            chars[53] = (char) (chars[118] ^ 0x52);
            chars[62] = (char) (chars[58] ^ 4);
            chars[113] = (char) (chars[20] ^ 0xd);
            chars[93] = (char) (chars[38] ^ 8);
            chars[116] = (char) (chars[87] ^ 0);
            chars[64] = (char) (chars[113] ^ 2);
            chars[143] = (char) (chars[19] ^ 6);
            chars[8] = (char) (chars[89] ^ 0xb);
            chars[36] = (char) (chars[62] ^ 0x10);
            chars[140] = (char) (chars[111] ^ 4);
            chars[14] = (char) (chars[32] ^ 0x1d);
            chars[75] = (char) (chars[25] ^ 0x42);
            chars[114] = (char) (chars[31] ^ 0x10);
            chars[34] = (char) (chars[122] ^ 0x41);
            chars[22] = (char) (chars[25] ^ 0x4c);
            chars[68] = (char) (chars[106] ^ 0x4c);
            chars[63] = (char) (chars[114] ^ 0xa);
            chars[103] = (char) (chars[28] ^ 0x1d);
            chars[44] = (char) (chars[82] ^ 0x45);
            chars[141] = (char) (chars[31] ^ 0x1b);
            chars[37] = (char) (chars[76] ^ 0x45);
            chars[117] = (char) (chars[87] ^ 0x41);
            chars[80] = (char) (chars[23] ^ 0x14);
            chars[11] = (char) (chars[100] ^ 0x1a);
            chars[18] = (char) (chars[40] ^ 0x54);
            chars[72] = (char) (chars[142] ^ 6);
            chars[46] = (char) (chars[132] ^ 0x10);
            chars[134] = (char) (chars[82] ^ 0x45);
            chars[24] = (char) (chars[20] ^ 5);
            chars[54] = (char) (chars[4] ^ 0x45);
            chars[29] = (char) (chars[77] ^ 0x48);
            chars[135] = (char) (chars[25] ^ 0x57);
            chars[99] = (char) (chars[9] ^ 0);
            chars[5] = (char) (chars[106] ^ 0x53);
            chars[59] = (char) (chars[53] ^ 0x48);
            chars[137] = (char) (chars[12] ^ 0);
            chars[139] = (char) (chars[59] ^ 0xd);
            chars[128] = (char) (chars[116] ^ 0x45);
            chars[112] = (char) (chars[64] ^ 2);
            chars[13] = (char) (chars[97] ^ 0x1d);
            chars[10] = (char) (chars[73] ^ 0x19);
            chars[127] = (char) (chars[81] ^ 7);
            chars[69] = (char) (chars[89] ^ 2);
            chars[124] = (char) (chars[10] ^ 5);
            chars[86] = (char) (chars[54] ^ 0x44);
            chars[61] = (char) (chars[20] ^ 0x12);
            chars[39] = (char) (chars[73] ^ 0x17);
            chars[17] = (char) (chars[16] ^ 0x1d);
            chars[7] = (char) (chars[77] ^ 0x70);
            chars[15] = (char) (chars[60] ^ 0x1c);
            chars[26] = (char) (chars[42] ^ 1);
            chars[78] = (char) (chars[5] ^ 1);
            chars[41] = (char) (chars[132] ^ 0x1a);
            chars[52] = (char) (chars[22] ^ 0x15);
            chars[2] = (char) (chars[51] ^ 5);
            chars[21] = (char) (chars[40] ^ 0x18);
            chars[0] = (char) (chars[117] ^ 0x13);
            chars[47] = (char) (chars[112] ^ 0x18);
            chars[33] = (char) (chars[120] ^ 0x49);
            chars[95] = (char) (chars[61] ^ 7);
            chars[145] = (char) (chars[98] ^ 0x4b);
            chars[30] = (char) (chars[23] ^ 0xa);
            chars[129] = (char) (chars[120] ^ 0x18);
            chars[125] = (char) (chars[2] ^ 0x14);
            chars[131] = (char) (chars[34] ^ 4);
            chars[101] = (char) (chars[28] ^ 0x54);
            chars[133] = (char) (chars[114] ^ 0x11);
            chars[96] = (char) (chars[35] ^ 0xb);
            chars[88] = (char) (chars[13] ^ 0x12);
            chars[45] = (char) (chars[35] ^ 0xf);
            chars[55] = (char) (chars[89] ^ 0x3e);
            chars[105] = (char) (chars[95] ^ 0x18);
            chars[136] = (char) (chars[145] ^ 0x4f);
            chars[102] = (char) (chars[76] ^ 0x12);
            chars[107] = (char) (chars[33] ^ 0x42);
            chars[43] = (char) (chars[70] ^ 0x45);
            chars[6] = (char) (chars[36] ^ 0xd);
            chars[115] = (char) (chars[37] ^ 0x44);
            chars[50] = (char) (chars[64] ^ 7);
            chars[90] = (char) (chars[102] ^ 0x13);
            chars[91] = (char) (chars[9] ^ 0x52);
            Logger.logWarningMessage(this.getClass().getSimpleName(), new String(chars).intern(), args);
            int grantResult[] = new int[permissions.length];
            Arrays.fill(grantResult, PackageManager.PERMISSION_DENIED);
            // No wrapper is registered on this path, so nothing is left waiting for the activity
            // to report.
            listener.onPermissionResult(requestCode, permissions, grantResult);
            return;
        }
        // One-shot listener: removes itself once the result for this request code arrives
        addListener(new IPermissionResultListener() {
            @Override
            public void onPermissionResult(int resultRequestCode, String[] resultPermissions, int[] resultGrantResults) {
                // Filters by code because every wrapper receives every result. A result for
                // another request leaves this wrapper registered for its own. Two pending requests
                // that share a code would both match the first result with that code.
                if (resultRequestCode != requestCode) {
                    return;
                }
                // Removes the wrapper before the caller's listener runs, so a listener that starts
                // a new request with the same code gets only the new wrapper for the next result.
                // Removing it during delivery works because notifyListeners iterates a copy.
                removeListener(this);
                listener.onPermissionResult(resultRequestCode, resultPermissions, resultGrantResults);
            }
        });

        // The wrapper is registered before the launch, so it is already present when the
        // activity's onStop delivers. The activity is started with startActivity, not for a
        // result, so the outcome arrives only through notifyListeners.
        Intent intent = new Intent(activity, PermissionRequestActivity.class);
        intent.putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, permissions);
        intent.putExtra(PermissionRequestActivity.EXTRA_REQUEST_CODE, requestCode);
        activity.startActivity(intent);
    }
}
