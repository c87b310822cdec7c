/*
 * Gets the device's current cell information and hands it to a CellInfoListener. The constructor
 * looks up a TelephonyManager through the application context, and requestCellInfo retries that
 * lookup if it failed. requestCellInfo then picks a path by API level. Below level 29 it returns a
 * synchronous getAllCellInfo snapshot. From level 29, if the permission check passes, it asks for
 * an asynchronous update on a shared executor, and it falls back to the snapshot when registration
 * throws. The log tag, service name, permission name and messages are all assembled from
 * XOR-chained char arrays at run time.
 */
package com.huawei.location.nlp.scan.cell;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.TelephonyManager.CellInfoCallback;

import androidx.annotation.NonNull;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.ExecutorUtil;
import com.huawei.location.lite.common.util.PermissionUtil;

import java.util.List;

/**
 * 描述: 基站扫描器<br>
 */
public class CellInfoScanner
{
    /**
     * Set by the constructor and, if still null, by the first requestCellInfo call. It stays null
     * whenever the returned system service is not a TelephonyManager.
     */
    private TelephonyManager telephonyManager;

    /**
     * Application context from ContextUtil, used both for the system-service lookup and for the
     * runtime permission check in requestCellInfo.
     */
    private Context context;

    /**
     * The instanceof test below means a null or unexpected service leaves telephonyManager null
     * instead of throwing a ClassCastException; requestCellInfo repeats the lookup in that case.
     */
    public CellInfoScanner()
    {
        this.context = ContextUtil.getContext();
        char[] serviceName = new char[5];
        serviceName[0] = (char) (0x514d ^ 0x513d);
        serviceName[1] = (char) (serviceName[0] ^ 0x18);
        serviceName[3] = (char) (serviceName[0] ^ 0x1e);
        serviceName[2] = (char) (serviceName[3] ^ 1);
        serviceName[4] = (char) (serviceName[2] ^ 0xa);
        Object systemService = context.getSystemService(new String(serviceName).intern());
        if (systemService instanceof TelephonyManager)
        {
            this.telephonyManager = (TelephonyManager)systemService;
        }
    }

    /**
     * Reports through the listener at most once per call. No listener call happens when no
     * TelephonyManager can be obtained, or when API level 29+ lacks the permission; in those cases
     * only an error is logged. The listener may run on the caller's thread or on an executor
     * thread, depending on the path taken.
     */
    public void requestCellInfo(@NonNull final CellInfoListener listener)
    {
        // This local copy serves only the null test; every later step reads the field, which the
        // retry below may just have filled.
        TelephonyManager telephonyManager = this.telephonyManager;
        char[] tagChars = new char[15];
        tagChars[1] = (char) (0xffffd925 ^ 0xffffd940);
        tagChars[5] = (char) (tagChars[1] ^ 6);
        tagChars[3] = (char) (tagChars[1] ^ 9);
        tagChars[10] = (char) (tagChars[3] ^ 2);
        tagChars[7] = (char) (tagChars[3] ^ 2);
        tagChars[9] = (char) (tagChars[3] ^ 0xd);
        tagChars[13] = (char) (tagChars[3] ^ 9);
        tagChars[2] = (char) (tagChars[10] ^ 2);
        tagChars[8] = (char) (tagChars[2] ^ 0x21);
        tagChars[6] = (char) (tagChars[3] ^ 0xd);
        tagChars[11] = (char) (tagChars[8] ^ 0x2c);
        tagChars[14] = (char) (tagChars[1] ^ 0x17);
        tagChars[4] = (char) (tagChars[7] ^ 0x3d);
        tagChars[0] = (char) (tagChars[2] ^ 0x2f);
        tagChars[12] = (char) (tagChars[9] ^ 6);
        // Log tag shared by every error this method writes.
        String tag = new String(tagChars).intern();
        String message;
        // Retries the lookup so that a scanner built while the service was unavailable can still
        // recover on a later call.
        if (telephonyManager == null)
        {
            char[] serviceName = new char[5];
            serviceName[0] = (char) (0x6d61 ^ 0x6d11);
            serviceName[4] = (char) (serviceName[0] ^ 0x15);
            serviceName[3] = (char) (serviceName[4] ^ 0xb);
            serviceName[1] = (char) (serviceName[4] ^ 0xd);
            serviceName[2] = (char) (serviceName[4] ^ 0xa);
            Object systemService = this.context.getSystemService(new String(serviceName).intern());
            // If the retried lookup still yields no TelephonyManager, the method logs an error and
            // returns without calling the listener.
            if (!(systemService instanceof TelephonyManager))
            {
                char[] messageChars = new char[24];
                messageChars[16] = (char) (0xffff890f ^ 0xffff892f);
                messageChars[23] = (char) (messageChars[16] ^ 0x4c);
                messageChars[0] = (char) (messageChars[16] ^ 0x54);
                messageChars[4] = (char) (messageChars[23] ^ 0x1c);
                messageChars[20] = (char) (messageChars[16] ^ 0x4e);
                messageChars[1] = (char) (messageChars[0] ^ 0x11);
                messageChars[22] = (char) (messageChars[16] ^ 0x4c);
                messageChars[17] = (char) (messageChars[22] ^ 5);
                messageChars[12] = (char) (messageChars[22] ^ 0xd);
                messageChars[10] = (char) (messageChars[12] ^ 0);
                messageChars[8] = (char) (messageChars[1] ^ 0x1c);
                messageChars[13] = (char) (messageChars[1] ^ 2);
                messageChars[3] = (char) (messageChars[22] ^ 9);
                messageChars[19] = (char) (messageChars[17] ^ 0x49);
                messageChars[21] = (char) (messageChars[13] ^ 0x12);
                messageChars[9] = (char) (messageChars[23] ^ 0x21);
                messageChars[7] = (char) (messageChars[17] ^ 7);
                messageChars[2] = (char) (messageChars[8] ^ 0x15);
                messageChars[14] = (char) (messageChars[2] ^ 9);
                messageChars[18] = (char) (messageChars[7] ^ 0x1d);
                messageChars[11] = (char) (messageChars[10] ^ 0xf);
                messageChars[5] = (char) (messageChars[11] ^ 6);
                messageChars[6] = (char) (messageChars[14] ^ 0xa);
                messageChars[15] = (char) (messageChars[12] ^ 0x13);
                message = new String(messageChars).intern();
                LogLocation.error(tag, message);
                return;
            }
            this.telephonyManager = (TelephonyManager)systemService;
        }
        // requestCellInfoUpdate exists only from API level 29. Older devices therefore get the
        // cached getAllCellInfo snapshot, and the listener runs on the caller's thread before this
        // method returns.
        if (Build.VERSION.SDK_INT < 29)
        {
            listener.onCellInfoReceived(this.telephonyManager.getAllCellInfo());
            return;
        }
        // The permission name comes from getPermissionChars with a computed seed. The asynchronous
        // update is attempted only when PermissionUtil reports that permission as granted.
        char[] permissionChars = getPermissionChars(121 - 1209446874 ^ 0xc6689acd);
        if (PermissionUtil.hasPermission(this.context, new String(permissionChars).intern()))
        {
            try
            {
                // The callback is delivered later on the ExecutorUtil executor, not on the
                // caller's thread. The return right after registration skips the snapshot
                // fallback, so the listener gets one result rather than two.
                this.telephonyManager.requestCellInfoUpdate(ExecutorUtil.getInstance().getExecutor(),
                    new CellInfoCallback()
                    {
                        @Override
                        public void onCellInfo(@NonNull List<CellInfo> cellInfo)
                        {
                            listener.onCellInfoReceived(cellInfo);
                        }
                    });
                return;
            }
            catch (Exception e)
            {
                // Any exception from registering the update is logged here. Control then falls
                // through to the snapshot below, so the listener still receives exactly one list.
                char[] errorChars = new char[31];
                errorChars[25] = (char) (0x62ff ^ 0x629a);
                errorChars[12] = (char) (errorChars[25] ^ 0xb);
                errorChars[1] = (char) (errorChars[12] ^ 0xb);
                errorChars[14] = (char) (errorChars[12] ^ 1);
                errorChars[17] = (char) (errorChars[12] ^ 0xa);
                errorChars[23] = (char) (errorChars[17] ^ 0x1c);
                errorChars[6] = (char) (errorChars[25] ^ 0x11);
                errorChars[3] = (char) (errorChars[17] ^ 0x11);
                errorChars[10] = (char) (errorChars[14] ^ 3);
                errorChars[22] = (char) (errorChars[12] ^ 0xb);
                errorChars[19] = (char) (errorChars[12] ^ 0x1a);
                errorChars[4] = (char) (errorChars[19] ^ 0x11);
                errorChars[18] = (char) (errorChars[14] ^ 0xe);
                errorChars[13] = (char) (errorChars[6] ^ 0x12);
                errorChars[20] = (char) (errorChars[23] ^ 0x1d);
                errorChars[9] = (char) (errorChars[4] ^ 9);
                errorChars[26] = (char) (errorChars[18] ^ 0x11);
                errorChars[2] = (char) (errorChars[20] ^ 0x14);
                errorChars[21] = (char) (errorChars[20] ^ 0x45);
                errorChars[11] = (char) (errorChars[26] ^ 0x39);
                errorChars[24] = (char) (errorChars[22] ^ 6);
                errorChars[29] = (char) (errorChars[9] ^ 3);
                errorChars[15] = (char) (errorChars[2] ^ 0x24);
                errorChars[8] = (char) (errorChars[1] ^ 0);
                errorChars[30] = (char) (errorChars[19] ^ 0x1a);
                errorChars[0] = (char) (errorChars[18] ^ 0x13);
                errorChars[5] = (char) (errorChars[20] ^ 0x16);
                errorChars[27] = (char) (errorChars[6] ^ 0);
                errorChars[16] = (char) (errorChars[13] ^ 0x16);
                errorChars[28] = (char) (errorChars[19] ^ 0x1d);
                errorChars[7] = (char) (errorChars[11] ^ 0xa);
                LogLocation.error(tag, new String(errorChars).intern());
            }
            // the update request failed, fall back to the currently known cell info
            listener.onCellInfoReceived(this.telephonyManager.getAllCellInfo());
            return;
        }
        // Reached only on API level 29+ when the permission check fails. The method logs and ends
        // without invoking the listener, so a caller waiting on it gets no result from this call.
        char[] messageChars = new char[27];
        messageChars[6] = (char) (0xffffa03a ^ 0xffffa01a);
        messageChars[0] = (char) (messageChars[6] ^ 0x44);
        messageChars[12] = (char) (messageChars[0] ^ 0x37);
        messageChars[3] = (char) (messageChars[12] ^ 0x3d);
        messageChars[11] = (char) (messageChars[6] ^ 0x73);
        messageChars[17] = (char) (messageChars[0] ^ 0x21);
        messageChars[9] = (char) (messageChars[6] ^ 0x63);
        messageChars[10] = (char) (messageChars[11] ^ 0x16);
        messageChars[2] = (char) (messageChars[6] ^ 0);
        messageChars[5] = (char) (messageChars[17] ^ 0x31);
        messageChars[15] = (char) (messageChars[3] ^ 0x27);
        messageChars[22] = (char) (messageChars[11] ^ 0x12);
        messageChars[7] = (char) (messageChars[3] ^ 0x2f);
        messageChars[23] = (char) (messageChars[3] ^ 0x3a);
        messageChars[8] = (char) (messageChars[12] ^ 0x10);
        messageChars[4] = (char) (messageChars[15] ^ 0x26);
        messageChars[20] = (char) (messageChars[7] ^ 0xe);
        messageChars[24] = (char) (messageChars[20] ^ 6);
        messageChars[19] = (char) (messageChars[3] ^ 0x22);
        messageChars[16] = (char) (messageChars[22] ^ 0xf);
        messageChars[14] = (char) (messageChars[19] ^ 0xa);
        messageChars[1] = (char) (messageChars[23] ^ 0x3b);
        messageChars[13] = (char) (messageChars[16] ^ 0x11);
        messageChars[21] = (char) (messageChars[24] ^ 0xa);
        messageChars[25] = (char) (messageChars[10] ^ 0xa);
        messageChars[26] = (char) (messageChars[9] ^ 0xd);
        messageChars[18] = (char) (messageChars[6] ^ 0x7f);
        message = new String(messageChars).intern();
        LogLocation.error(tag, message);
    }

    /**
     * Only chars[33] reads the seed; every other assigned entry is an XOR of an entry filled
     * earlier. The assignment order therefore matters: each right-hand index must already be set,
     * and changing the seed changes all the chained characters together. A new array is returned
     * on each call.
     */
    private char[] getPermissionChars(int seed)
    {
        char[] chars = new char[39];
        chars[33] = (char) (0xffffd411 ^ seed);
        chars[24] = (char) (chars[33] ^ 0x10);
        chars[7] = (char) (chars[33] ^ 0x6d);
        chars[36] = (char) (chars[7] ^ 0x67);
        chars[31] = (char) (chars[7] ^ 0x62);
        chars[8] = (char) (chars[36] ^ 0x39);
        chars[26] = (char) (chars[36] ^ 0xf);
        chars[15] = (char) (chars[36] ^ 0x20);
        chars[19] = (char) (chars[26] ^ 7);
        chars[2] = (char) (chars[7] ^ 0x4a);
        chars[1] = (char) (chars[26] ^ 0x28);
        chars[25] = (char) (chars[36] ^ 0x16);
        chars[6] = (char) (chars[7] ^ 0x4a);
        chars[0] = (char) (chars[1] ^ 0xf);
        chars[12] = (char) (chars[33] ^ 0x2a);
        chars[11] = (char) (chars[24] ^ 0x3e);
        chars[32] = (char) (chars[26] ^ 9);
        chars[28] = (char) (chars[26] ^ 8);
        chars[20] = (char) (chars[33] ^ 0);
        chars[17] = (char) (chars[11] ^ 3);
        chars[29] = (char) (chars[12] ^ 0x2c);
        chars[4] = (char) (chars[36] ^ 0x26);
        chars[35] = (char) (chars[15] ^ 0x3d);
        chars[34] = (char) (chars[19] ^ 0);
        chars[3] = (char) (chars[7] ^ 0x5c);
        chars[16] = (char) (chars[26] ^ 0x29);
        chars[27] = (char) (chars[34] ^ 8);
        chars[37] = (char) (chars[16] ^ 0x20);
        chars[5] = (char) (chars[31] ^ 0x25);
        chars[13] = (char) (chars[25] ^ 0x2c);
        chars[9] = (char) (chars[37] ^ 0x2a);
        chars[30] = (char) (chars[37] ^ 0x10);
        chars[23] = (char) (chars[6] ^ 0x37);
        chars[38] = (char) (chars[35] ^ 0x1a);
        chars[22] = (char) (chars[37] ^ 0xa);
        chars[21] = (char) (chars[29] ^ 6);
        chars[10] = (char) (chars[9] ^ 0x17);
        chars[18] = (char) (chars[20] ^ 0x6d);
        chars[14] = (char) (chars[9] ^ 0x16);
        return chars;
    }

    /**
     * Receives the result of requestCellInfo. Implementations should not assume a particular
     * thread, because below API 29 or on the fallback path the call comes from the requester's
     * thread, and otherwise from the executor.
     */
    public interface CellInfoListener
    {
        /**
         * The list is passed through unchanged, either from getAllCellInfo or from the platform's
         * onCellInfo callback.
         */
        void onCellInfoReceived(List<CellInfo> list);
    }

}
