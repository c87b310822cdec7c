/*
 * Pairs each android.telephony.CellInfo with a nanosecond offset and shifts its timestamp by the
 * measured difference between SystemClock.elapsedRealtimeNanos and System.nanoTime. wrapCellInfos
 * measures that difference, decides whether to keep it or use 0, and attaches the same offset to
 * every wrapper it creates. getTimeStamp then adds the offset to the cell's own timestamp. The
 * static ready flag is shared by all calls. It becomes true when the class loads and turns false
 * the first time a cell timestamp is ahead of the current nanoTime reading. From then on, every
 * call wraps with an offset of 0.
 */
package com.huawei.location.crowdsourcing.common.entity;

import android.os.SystemClock;
import android.telephony.CellInfo;

import androidx.annotation.NonNull;

import com.huawei.location.lite.common.log.LogLocation;

import java.util.LinkedList;
import java.util.List;

/**
 * crowdsourcing cell info wrapper
 */
public class CellInfoWrapper {
    /**
     * Written true by the static initializer and set false only inside wrapCellInfos. No code sets
     * it back to true, so once it is false, later calls skip the clock check entirely.
     */
    private static boolean ready;
    private final CellInfo cellInfo;
    /**
     * Holds either the clock difference measured by wrapCellInfos or 0. getTimeStamp adds it to
     * the raw cell timestamp.
     */
    private final long offset;

    static {
        // Runs once at class load. It logs a fixed prefix followed by the current
        // elapsedRealtimeNanos minus nanoTime, then arms ready so that the first wrapCellInfos
        // call performs the clock check.
        char[] prefixChars = new char[16];
        prefixChars[12] = (char) (0xffff944c ^ 0xffff9420);
        prefixChars[7] = (char) (prefixChars[12] ^ 1);
        prefixChars[6] = (char) (prefixChars[12] ^ 5);
        prefixChars[15] = (char) (prefixChars[7] ^ 0x57);
        prefixChars[4] = (char) (prefixChars[6] ^ 0x49);
        prefixChars[3] = (char) (prefixChars[6] ^ 6);
        prefixChars[2] = (char) (prefixChars[4] ^ 0x4e);
        prefixChars[10] = (char) (prefixChars[7] ^ 9);
        prefixChars[11] = (char) (prefixChars[6] ^ 0xc);
        prefixChars[8] = (char) (prefixChars[6] ^ 0xc);
        prefixChars[1] = (char) (prefixChars[8] ^ 4);
        prefixChars[0] = (char) (prefixChars[8] ^ 0xb);
        prefixChars[5] = (char) (prefixChars[11] ^ 0x11);
        prefixChars[13] = (char) (prefixChars[10] ^ 5);
        prefixChars[14] = (char) (prefixChars[3] ^ 0x16);
        prefixChars[9] = (char) (prefixChars[10] ^ 0x44);
        StringBuilder sb = new StringBuilder();
        sb.append(decode(prefixChars));
        sb.append(SystemClock.elapsedRealtimeNanos() - System.nanoTime());
        String message = sb.toString();
        char[] tagChars = new char[11];
        tagChars[8] = (char) (0xffffcb3f ^ 0xffffcb4f);
        tagChars[10] = (char) (tagChars[8] ^ 2);
        tagChars[4] = (char) (tagChars[10] ^ 0x25);
        tagChars[1] = (char) (tagChars[8] ^ 0x15);
        tagChars[3] = (char) (tagChars[10] ^ 0x1e);
        tagChars[2] = (char) (tagChars[1] ^ 9);
        tagChars[5] = (char) (tagChars[8] ^ 2);
        tagChars[9] = (char) (tagChars[10] ^ 0x17);
        tagChars[6] = (char) (tagChars[1] ^ 4);
        tagChars[7] = (char) (tagChars[10] ^ 2);
        tagChars[0] = (char) (tagChars[1] ^ 0x26);
        LogLocation.f(decode(tagChars), message);
        ready = true;
    }

    CellInfoWrapper(@NonNull CellInfo cellInfo, long offset) {
        this.cellInfo = cellInfo;
        this.offset = offset;
    }

    @NonNull
    public static List<CellInfoWrapper> wrapCellInfos(List<CellInfo> list) {
        // Stays 0 when ready is false or the list is empty; an empty list yields an empty result.
        // A null list throws NullPointerException, either at isEmpty or in the loop below.
        long offset = 0L;
        if (ready && !list.isEmpty()) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // nanoTime is kept on its own because each cell timestamp is compared against this
            // exact reading below.
            long nanoTime = System.nanoTime();
            offset = elapsedRealtimeNanos - nanoTime;
            char[] tagChars = new char[11];
            tagChars[10] = (char) (0x37a2 ^ 0x37d0);
            tagChars[5] = (char) (tagChars[10] ^ 0);
            tagChars[9] = (char) (tagChars[5] ^ 0x17);
            tagChars[7] = (char) (tagChars[9] ^ 0x15);
            tagChars[4] = (char) (tagChars[9] ^ 0x32);
            tagChars[1] = (char) (tagChars[10] ^ 0x17);
            tagChars[6] = (char) (tagChars[7] ^ 0x11);
            tagChars[0] = (char) (tagChars[6] ^ 0x22);
            tagChars[2] = (char) (tagChars[5] ^ 0x1e);
            tagChars[8] = (char) (tagChars[7] ^ 0);
            tagChars[3] = (char) (tagChars[0] ^ 0x2f);
            String tag = decode(tagChars);
            // only apply the offset when the clocks differ by more than 100 seconds
            if (offset > 100000000000L) {
                // Example: a gap of 150,000,000,000 ns (150 s) enters this branch, while
                // 50,000,000,000 ns takes the else branch, where it is logged and then reset to 0.
                char[] cArr = new char[11];
                cArr[3] = (char) (0x483b ^ 0x485e);
                cArr[8] = (char) (cArr[3] ^ 4);
                cArr[5] = (char) (cArr[8] ^ 0x15);
                cArr[1] = (char) (cArr[5] ^ 0x11);
                cArr[6] = (char) (cArr[5] ^ 0x54);
                cArr[2] = (char) (cArr[6] ^ 0x54);
                cArr[7] = (char) (cArr[1] ^ 0xb);
                cArr[10] = (char) (cArr[7] ^ 1);
                cArr[4] = (char) (cArr[8] ^ 2);
                cArr[9] = (char) (cArr[6] ^ 0x4e);
                cArr[0] = (char) (cArr[9] ^ 0xa);
                LogLocation.a(tag, decode(cArr));
                for (CellInfo info : list) {
                    // The first timestamp found ahead of the nanoTime reading taken above makes
                    // this call use offset 0. Through ready, it also does so for every later call.
                    if (info.getTimeStamp() > nanoTime) {
                        char[] cArr2 = new char[17];
                        cArr2[4] = (char) (0x6684 ^ 0x66e1);
                        cArr2[9] = (char) (cArr2[4] ^ 0xa);
                        cArr2[3] = (char) (cArr2[9] ^ 0x1c);
                        cArr2[12] = (char) (cArr2[4] ^ 0);
                        cArr2[2] = (char) (cArr2[4] ^ 0xa);
                        cArr2[13] = (char) (cArr2[12] ^ 0x11);
                        cArr2[6] = (char) (cArr2[9] ^ 1);
                        cArr2[7] = (char) (cArr2[13] ^ 0x15);
                        cArr2[8] = (char) (cArr2[13] ^ 0x1a);
                        cArr2[5] = (char) (cArr2[2] ^ 0x4f);
                        cArr2[14] = (char) (cArr2[13] ^ 0x11);
                        cArr2[15] = (char) (cArr2[2] ^ 0xc);
                        cArr2[10] = (char) (cArr2[8] ^ 0x4e);
                        cArr2[1] = (char) (cArr2[8] ^ 2);
                        cArr2[11] = (char) (cArr2[7] ^ 5);
                        cArr2[0] = (char) (cArr2[9] ^ 0xc);
                        cArr2[16] = (char) (cArr2[1] ^ 0x18);
                        LogLocation.f(tag, decode(cArr2));
                        ready = false;
                        // The loop stops at the first such entry, so the remaining cells are not
                        // checked.
                        break;
                    }
                }
                // ready still being true means no cell was ahead of nanoTime, so the measured
                // offset is kept and logged.
                if (ready) {
                    char[] cArr3 = new char[15];
                    cArr3[14] = (char) (0x7728 ^ 0x7712);
                    cArr3[3] = (char) (cArr3[14] ^ 0x1a);
                    cArr3[4] = (char) (cArr3[14] ^ 0x54);
                    cArr3[0] = (char) (cArr3[3] ^ 0x55);
                    cArr3[8] = (char) (cArr3[0] ^ 0x5b);
                    cArr3[7] = (char) (cArr3[8] ^ 0x41);
                    cArr3[11] = (char) (cArr3[4] ^ 7);
                    cArr3[1] = (char) (cArr3[14] ^ 0x49);
                    cArr3[5] = (char) (cArr3[1] ^ 0x12);
                    cArr3[10] = (char) (cArr3[3] ^ 0x44);
                    cArr3[2] = (char) (cArr3[10] ^ 1);
                    cArr3[12] = (char) (cArr3[10] ^ 2);
                    cArr3[9] = (char) (cArr3[10] ^ 0x44);
                    cArr3[13] = (char) (cArr3[8] ^ 0x48);
                    cArr3[6] = (char) (cArr3[13] ^ 8);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(decode(cArr3));
                    sb2.append(offset);
                    LogLocation.a(tag, sb2.toString());
                } else {
                    // All wrappers from this call then report their raw timestamps.
                    offset = 0L;
                }
            } else {
                char[] cArr4 = new char[22];
                cArr4[18] = (char) (0x3b7e ^ 0x3b17);
                cArr4[8] = (char) (cArr4[18] ^ 0xa);
                cArr4[14] = (char) (cArr4[18] ^ 6);
                cArr4[3] = (char) (cArr4[8] ^ 0x43);
                cArr4[0] = (char) (cArr4[14] ^ 1);
                cArr4[16] = (char) (cArr4[0] ^ 0x4e);
                cArr4[1] = (char) (cArr4[8] ^ 0xc);
                cArr4[4] = (char) (cArr4[18] ^ 0xd);
                cArr4[15] = (char) (cArr4[1] ^ 0x41);
                cArr4[6] = (char) (cArr4[3] ^ 0x54);
                cArr4[5] = (char) (cArr4[6] ^ 0x11);
                cArr4[21] = (char) (cArr4[4] ^ 0x5e);
                cArr4[13] = (char) (cArr4[16] ^ 0x4e);
                cArr4[7] = (char) (cArr4[18] ^ 0xc);
                cArr4[19] = (char) (cArr4[1] ^ 9);
                cArr4[12] = (char) (cArr4[1] ^ 0xe);
                cArr4[9] = (char) (cArr4[8] ^ 0x17);
                cArr4[20] = (char) (cArr4[9] ^ 0x12);
                cArr4[11] = (char) (cArr4[13] ^ 0);
                cArr4[10] = (char) (cArr4[0] ^ 0x4e);
                cArr4[17] = (char) (cArr4[14] ^ 0xb);
                cArr4[2] = (char) (cArr4[5] ^ 0x11);
                StringBuilder sb3 = new StringBuilder();
                sb3.append(decode(cArr4));
                sb3.append(offset);
                LogLocation.a(tag, sb3.toString());
                // The value is logged before it is reset, so the log shows the measured gap. ready
                // stays true here, so the next call measures again.
                offset = 0L;
            }
        }
        // Every wrapper from one call shares the same offset, and the output follows the input
        // list's iteration order.
        LinkedList<CellInfoWrapper> linkedList = new LinkedList<>();
        for (CellInfo info : list) {
            linkedList.add(new CellInfoWrapper(info, offset));
        }
        return linkedList;
    }

    @NonNull
    public CellInfo getCellInfo() {
        return this.cellInfo;
    }

    public long getTimeStamp() {
        // Example: a raw timestamp of 5,000,000,000 ns with an offset of 150,000,000,000 ns
        // returns 155,000,000,000. With offset 0, the raw value is returned unchanged.
        return this.cellInfo.getTimeStamp() + this.offset;
    }

    private static String decode(char[] cArr) {
        // Interns the built text, so tag strings rebuilt on each call resolve to one shared
        // instance.
        return new String(cArr).intern();
    }
}
