/*
 * Listens for two broadcast actions and forwards each match to the abstract onStateChanged(). One
 * receiver is registered in the constructor and stays until unregister(). The other is created on
 * the first register() call and shared by later calls, which refCount counts. release() counts
 * down and removes it at zero, while unregister() removes both receivers at once. The second
 * receiver also drops its first matching broadcast after each fresh registration, using skipFirst.
 * Action strings, log tags and messages are all built at run time by chains of XOR steps over char
 * arrays rather than held as literals.
 */
package com.huawei.location.lite.common.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses supply onStateChanged(). Creating an instance already registers a receiver, so every
 * instance must end with unregister() to remove it.
 */
public abstract class GnssAndNetReceiver {
    /**
     * Registered in the constructor and set to null only by unregister(). A non-null value means
     * safeUnregister() still has to be called on it.
     */
    private SafeBroadcastReceiver connectivityReceiver;

    /**
     * Non-null exactly while the ref-counted receiver is registered. register() uses it to avoid
     * registering a second time, and release() uses it to ignore calls made after teardown.
     */
    private SafeBroadcastReceiver gnssReceiver;

    /**
     * Null until the first register() and again after each teardown. It counts register() calls
     * minus release() calls for the current registration, and it is always cleared together with
     * gnssReceiver.
     */
    private AtomicInteger refCount;

    /**
     * Starts true. The first matching broadcast on gnssReceiver sets it to false, and release()
     * sets it back to true when the count reaches zero.
     */
    private boolean skipFirst = true;

    /**
     * Registration happens here rather than in register(), so the connectivity-side callback can
     * fire as soon as the constructor returns, even if register() is never called.
     */
    public GnssAndNetReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The seed is fixed, so the same action string is produced on every construction. The
        // filter holds this one action only.
        char[] cArr = connectivityActionChars(1348408293 - 1171483761 - 21);
        intentFilter.addAction(new String(cArr).intern());
        // On a matching action this receiver calls onStateChanged() every time, with no
        // first-broadcast skip.
        this.connectivityReceiver = new SafeBroadcastReceiver() {
            @Override
            public void d(Intent intent) {
                // The action is read through a SafeIntent wrapper rather than straight from the
                // raw intent.
                String action = new SafeIntent(intent).getAction();
                // The expected action is rebuilt on every delivery by this receiver's own
                // actionChars(), not by the outer connectivityActionChars(). The two builders must
                // keep producing the same string, or the filter will let intents through that then
                // fail this test.
                char[] cArr = actionChars(1898969504 - 1409005093 - 15);
                // TextUtils.equals compares contents and accepts null, so an intent with no action
                // gives false and no callback.
                if (TextUtils.equals(action, new String(cArr).intern())) {
                    GnssAndNetReceiver.this.onStateChanged();
                }
            }

            // Returns a 16-character string built below. Each step reads only elements assigned on
            // an earlier line, so reordering the lines would read unset zero chars and change the
            // result.
            @Override
            public String e() {
                char[] cArr = new char[16];
                cArr[6] = (char) (0x3ab0 ^ 0x3ad3);
                cArr[8] = (char) (cArr[6] ^ 0xa);
                cArr[1] = (char) (cArr[8] ^ 6);
                cArr[13] = (char) (cArr[8] ^ 0x27);
                cArr[4] = (char) (cArr[8] ^ 0x3b);
                cArr[2] = (char) (cArr[13] ^ 0x2d);
                cArr[9] = (char) (cArr[2] ^ 0x15);
                cArr[11] = (char) (cArr[6] ^ 0x4e);
                cArr[10] = (char) (cArr[9] ^ 0x13);
                cArr[7] = (char) (cArr[4] ^ 0x37);
                cArr[3] = (char) (cArr[8] ^ 0x44);
                cArr[5] = (char) (cArr[10] ^ 0);
                cArr[0] = (char) (cArr[1] ^ 0x23);
                cArr[15] = (char) (cArr[1] ^ 0x3c);
                cArr[14] = (char) (cArr[8] ^ 0x3a);
                cArr[12] = (char) (cArr[11] ^ 0x6a);
                return new String(cArr).intern();
            }

            // builds the expected action string from a seed
            private char[] actionChars(int seed) {
                // Only element 0 depends on the seed, and every other element is XORed from one
                // already set. A different seed therefore shifts the whole 29-character string,
                // not just one character.
                char[] cArr = new char[29];
                cArr[0] = (char) (0x430d ^ seed);
                cArr[6] = (char) (cArr[0] ^ 5);
                cArr[19] = (char) (cArr[6] ^ 0x20);
                cArr[11] = (char) (cArr[0] ^ 0);
                cArr[12] = (char) (cArr[6] ^ 0x10);
                cArr[25] = (char) (cArr[12] ^ 0x3a);
                cArr[23] = (char) (cArr[11] ^ 0x29);
                cArr[9] = (char) (cArr[11] ^ 0xe);
                cArr[3] = (char) (cArr[11] ^ 0x13);
                cArr[18] = (char) (cArr[6] ^ 0x2b);
                cArr[13] = (char) (cArr[23] ^ 0x21);
                cArr[16] = (char) (cArr[13] ^ 0x47);
                cArr[26] = (char) (cArr[13] ^ 0x2e);
                cArr[2] = (char) (cArr[26] ^ 0x23);
                cArr[7] = (char) (cArr[23] ^ 0x66);
                cArr[21] = (char) (cArr[11] ^ 0x3e);
                cArr[27] = (char) (cArr[18] ^ 0xa);
                cArr[17] = (char) (cArr[0] ^ 0x2c);
                cArr[28] = (char) (cArr[12] ^ 0x30);
                cArr[14] = (char) (cArr[13] ^ 6);
                cArr[1] = (char) (cArr[7] ^ 0x40);
                cArr[20] = (char) (cArr[1] ^ 0x2b);
                cArr[15] = (char) (cArr[1] ^ 0);
                cArr[5] = (char) (cArr[1] ^ 7);
                cArr[4] = (char) (cArr[21] ^ 0x30);
                cArr[22] = (char) (cArr[26] ^ 4);
                cArr[10] = (char) (cArr[6] ^ 7);
                cArr[24] = (char) (cArr[1] ^ 0x2f);
                cArr[8] = (char) (cArr[13] ^ 5);
                return cArr;
            }
        };
        // Registered through the object returned by ContextUtil.a(). The same object is used later
        // to unregister it in safeUnregister().
        ContextUtil.a().registerReceiver(this.connectivityReceiver, intentFilter);
        // Builds the log tag for the message below. The result is used only in the LogLocation.f
        // call at the end of the constructor.
        char[] cArr1 = new char[18];
        cArr1[10] = (char) (0x5764 ^ 0x5736);
        cArr1[6] = (char) (cArr1[10] ^ 0x36);
        cArr1[4] = (char) (cArr1[6] ^ 0x25);
        cArr1[16] = (char) (cArr1[10] ^ 0x37);
        cArr1[5] = (char) (cArr1[6] ^ 0xa);
        cArr1[14] = (char) (cArr1[4] ^ 0x28);
        cArr1[15] = (char) (cArr1[4] ^ 0x37);
        cArr1[11] = (char) (cArr1[16] ^ 0);
        cArr1[9] = (char) (cArr1[4] ^ 0x35);
        cArr1[8] = (char) (cArr1[14] ^ 0xc);
        cArr1[13] = (char) (cArr1[11] ^ 0);
        cArr1[2] = (char) (cArr1[11] ^ 0x16);
        cArr1[7] = (char) (cArr1[10] ^ 0x1c);
        cArr1[17] = (char) (cArr1[13] ^ 0x17);
        cArr1[0] = (char) (cArr1[4] ^ 6);
        cArr1[1] = (char) (cArr1[15] ^ 0x18);
        cArr1[3] = (char) (cArr1[13] ^ 0x16);
        cArr1[12] = (char) (cArr1[0] ^ 0x24);
        String str = new String(cArr1).intern();
        // Builds the 23-character log message for the registration just made, using the same XOR
        // chaining.
        char[] cArr4 = new char[23];
        cArr4[22] = (char) (0x1972 ^ 0x1952);
        cArr4[10] = (char) (cArr4[22] ^ 0x4e);
        cArr4[1] = (char) (cArr4[10] ^ 0xb);
        cArr4[0] = (char) (cArr4[22] ^ 0x52);
        cArr4[8] = (char) (cArr4[0] ^ 0x52);
        cArr4[5] = (char) (cArr4[10] ^ 0x1a);
        cArr4[16] = (char) (cArr4[22] ^ 0x43);
        cArr4[21] = (char) (cArr4[0] ^ 0);
        cArr4[11] = (char) (cArr4[0] ^ 1);
        cArr4[9] = (char) (cArr4[0] ^ 0x15);
        cArr4[15] = (char) (cArr4[8] ^ 0x45);
        cArr4[14] = (char) (cArr4[8] ^ 0x52);
        cArr4[6] = (char) (cArr4[10] ^ 0xb);
        cArr4[4] = (char) (cArr4[14] ^ 1);
        cArr4[2] = (char) (cArr4[6] ^ 2);
        cArr4[20] = (char) (cArr4[10] ^ 0xb);
        cArr4[3] = (char) (cArr4[1] ^ 0xc);
        cArr4[17] = (char) (cArr4[14] ^ 0x17);
        cArr4[12] = (char) (cArr4[9] ^ 0x14);
        cArr4[13] = (char) (cArr4[1] ^ 0x45);
        cArr4[7] = (char) (cArr4[10] ^ 0x1c);
        cArr4[18] = (char) (cArr4[22] ^ 0x49);
        cArr4[19] = (char) (cArr4[15] ^ 0x13);
        LogLocation.f(str, new String(cArr4).intern());
    }

    /**
     * Android's unregisterReceiver throws IllegalArgumentException when the receiver is not
     * currently registered. Catching it here and logging its message lets unregister() and
     * release() go on to clear their fields instead of stopping halfway.
     */
    private void safeUnregister(BroadcastReceiver broadcastReceiver) {
        try {
            ContextUtil.a().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            // The log tag is built only when the exception occurs, so normal unregistration pays
            // nothing for it.
            char[] cArr = new char[18];
            cArr[13] = (char) (0xffff974d ^ 0xffff9728);
            cArr[15] = (char) (cArr[13] ^ 0x13);
            cArr[9] = (char) (cArr[15] ^ 2);
            cArr[16] = (char) (cArr[13] ^ 0);
            cArr[0] = (char) (cArr[13] ^ 0x22);
            cArr[7] = (char) (cArr[9] ^ 0x3a);
            cArr[10] = (char) (cArr[16] ^ 0x37);
            cArr[6] = (char) (cArr[13] ^ 1);
            cArr[3] = (char) (cArr[9] ^ 7);
            cArr[14] = (char) (cArr[0] ^ 0x2e);
            cArr[5] = (char) (cArr[7] ^ 0x20);
            cArr[2] = (char) (cArr[16] ^ 0x16);
            cArr[12] = (char) (cArr[3] ^ 0x10);
            cArr[8] = (char) (cArr[14] ^ 0xc);
            cArr[17] = (char) (cArr[14] ^ 0x1b);
            cArr[1] = (char) (cArr[7] ^ 0x20);
            cArr[11] = (char) (cArr[2] ^ 0x16);
            cArr[4] = (char) (cArr[0] ^ 6);
            LogLocation.c(new String(cArr).intern(), message);
        }
    }

    /**
     * Each call adds one to the count, but only the first call since creation or teardown
     * registers gnssReceiver. Example: register(), register() gives refCount 1 then 2 and one
     * receiver. A later release(), release() brings it to 1 then 0 and unregisters it.
     */
    public void register() {
        // Created lazily because release() and unregister() set it back to null. Counting
        // therefore restarts at 0 for each new registration.
        if (this.refCount == null) {
            this.refCount = new AtomicInteger(0);
        }
        // The count goes up before the early return below, so repeated calls are still counted
        // even though they register nothing.
        this.refCount.incrementAndGet();
        char[] cArr = new char[36];
        cArr[30] = (char) (0x2fcf ^ 0x2fa1);
        cArr[19] = (char) (cArr[30] ^ 0x4e);
        cArr[15] = (char) (cArr[30] ^ 0x4e);
        cArr[31] = (char) (cArr[15] ^ 0x44);
        cArr[34] = (char) (cArr[15] ^ 0x54);
        cArr[28] = (char) (cArr[31] ^ 0x10);
        cArr[1] = (char) (cArr[31] ^ 1);
        cArr[35] = (char) (cArr[31] ^ 0x5e);
        cArr[16] = (char) (cArr[19] ^ 0x43);
        cArr[26] = (char) (cArr[1] ^ 0);
        cArr[23] = (char) (cArr[31] ^ 0x16);
        cArr[22] = (char) (cArr[34] ^ 0x17);
        cArr[14] = (char) (cArr[34] ^ 0x11);
        cArr[29] = (char) (cArr[28] ^ 0x35);
        cArr[3] = (char) (cArr[29] ^ 0x36);
        cArr[5] = (char) (cArr[31] ^ 0x16);
        cArr[0] = (char) (cArr[5] ^ 0x1c);
        cArr[17] = (char) (cArr[35] ^ 0x54);
        cArr[7] = (char) (cArr[19] ^ 0);
        cArr[8] = (char) (cArr[7] ^ 0x4f);
        cArr[11] = (char) (cArr[31] ^ 1);
        cArr[20] = (char) (cArr[28] ^ 0x1d);
        cArr[9] = (char) (cArr[14] ^ 7);
        cArr[32] = (char) (cArr[8] ^ 0x28);
        cArr[18] = (char) (cArr[28] ^ 0);
        cArr[13] = (char) (cArr[23] ^ 4);
        cArr[12] = (char) (cArr[31] ^ 0x16);
        cArr[6] = (char) (cArr[31] ^ 0xf);
        cArr[2] = (char) (cArr[15] ^ 0x54);
        cArr[24] = (char) (cArr[19] ^ 0x45);
        cArr[33] = (char) (cArr[26] ^ 0);
        cArr[21] = (char) (cArr[29] ^ 0x2f);
        cArr[10] = (char) (cArr[6] ^ 0x18);
        cArr[27] = (char) (cArr[29] ^ 0x2f);
        cArr[25] = (char) (cArr[27] ^ 3);
        cArr[4] = (char) (cArr[14] ^ 0xa);
        // The log message ends with the count after this call's increment, for example 2 on the
        // second call.
        String str = new String(cArr).intern() + this.refCount.get();
        char[] cArr2 = new char[18];
        cArr2[13] = (char) (0xffffb006 ^ 0xffffb063);
        cArr2[17] = (char) (cArr2[13] ^ 0x17);
        cArr2[9] = (char) (cArr2[13] ^ 0x11);
        cArr2[7] = (char) (cArr2[9] ^ 0x3a);
        cArr2[1] = (char) (cArr2[13] ^ 0xb);
        cArr2[16] = (char) (cArr2[7] ^ 0x2b);
        cArr2[4] = (char) (cArr2[1] ^ 0x2f);
        cArr2[14] = (char) (cArr2[1] ^ 7);
        cArr2[8] = (char) (cArr2[4] ^ 0x24);
        cArr2[5] = (char) (cArr2[7] ^ 0x20);
        cArr2[11] = (char) (cArr2[17] ^ 0x17);
        cArr2[0] = (char) (cArr2[13] ^ 0x22);
        cArr2[12] = (char) (cArr2[16] ^ 6);
        cArr2[10] = (char) (cArr2[13] ^ 0x37);
        cArr2[3] = (char) (cArr2[14] ^ 0x1a);
        cArr2[15] = (char) (cArr2[1] ^ 0x18);
        cArr2[6] = (char) (cArr2[10] ^ 0x36);
        cArr2[2] = (char) (cArr2[4] ^ 0x32);
        // This tag is kept in a local because it is reused for the second log line at the end of
        // this method.
        String tag = new String(cArr2).intern();
        LogLocation.a(tag, str);
        // Already registered: only the count changed. skipFirst is left alone, so a second
        // register() does not bring back the first-broadcast skip.
        if (this.gnssReceiver != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        // Builds the filter action with the outer gnssActionChars(). The receiver's own
        // actionChars() below must produce the same string for its action test to pass.
        char[] cArr3 = gnssActionChars(349333784 - -1312845779 - 126);
        intentFilter.addAction(new String(cArr3).intern());
        // Unlike the constructor's receiver, this one is created fresh on each registration after
        // teardown. skipFirst lives in the outer object, so it is shared across those instances.
        this.gnssReceiver = new SafeBroadcastReceiver() {
            @Override
            public void d(Intent intent) {
                String action = new SafeIntent(intent).getAction();
                // The seed is written as a different constant expression from the one at the
                // filter. It only needs to make actionChars() give the filter's action.
                char[] cArr = actionChars((0x203db94c ^ 0x18793f31) - 99);
                if (TextUtils.equals(action, new String(cArr).intern())) {
                    // the first matching broadcast after registration is ignored
                    if (GnssAndNetReceiver.this.skipFirst) {
                        GnssAndNetReceiver.this.skipFirst = false;
                        return;
                    }
                    // Reached from the second matching broadcast onward. A broadcast with any
                    // other action never uses up the skip.
                    GnssAndNetReceiver.this.onStateChanged();
                }
            }

            // Returns a 19-character string, built with the same rule that each step reads only
            // elements assigned before it.
            @Override
            public String e() {
                char[] cArr = new char[19];
                cArr[1] = (char) (0x3ce4 ^ 0x3c8b);
                cArr[13] = (char) (cArr[1] ^ 0xa);
                cArr[7] = (char) (cArr[13] ^ 0);
                cArr[14] = (char) (cArr[7] ^ 0x11);
                cArr[11] = (char) (cArr[7] ^ 0x48);
                cArr[10] = (char) (cArr[7] ^ 0);
                cArr[2] = (char) (cArr[1] ^ 0xc);
                cArr[18] = (char) (cArr[10] ^ 0xe);
                cArr[9] = (char) (cArr[10] ^ 0x13);
                cArr[4] = (char) (cArr[11] ^ 0x7f);
                cArr[17] = (char) (cArr[14] ^ 6);
                cArr[0] = (char) (cArr[18] ^ 0x27);
                cArr[8] = (char) (cArr[13] ^ 0xc);
                cArr[12] = (char) (cArr[18] ^ 0x25);
                cArr[15] = (char) (cArr[9] ^ 1);
                cArr[3] = (char) (cArr[10] ^ 0x48);
                cArr[6] = (char) (cArr[17] ^ 0x11);
                cArr[16] = (char) (cArr[17] ^ 0x1d);
                cArr[5] = (char) (cArr[16] ^ 0xa);
                return new String(cArr).intern();
            }

            // builds the expected action string from a seed
            private char[] actionChars(int seed) {
                // The seed enters only at element 10. The other 35 elements chain from it, so the
                // order of these lines must be kept.
                char[] cArr = new char[36];
                cArr[10] = (char) (0xffff866e ^ seed);
                cArr[13] = (char) (cArr[10] ^ 0x1b);
                cArr[19] = (char) (cArr[13] ^ 0x21);
                cArr[1] = (char) (cArr[13] ^ 1);
                cArr[7] = (char) (cArr[19] ^ 0x60);
                cArr[31] = (char) (cArr[13] ^ 0x27);
                cArr[29] = (char) (cArr[10] ^ 0x2b);
                cArr[12] = (char) (cArr[29] ^ 0x3c);
                cArr[26] = (char) (cArr[13] ^ 0x26);
                cArr[8] = (char) (cArr[29] ^ 0x31);
                cArr[0] = (char) (cArr[19] ^ 0x2f);
                cArr[35] = (char) (cArr[1] ^ 0x2b);
                cArr[34] = (char) (cArr[26] ^ 0xe);
                cArr[15] = (char) (cArr[19] ^ 0x20);
                cArr[23] = (char) (cArr[0] ^ 0x35);
                cArr[32] = (char) (cArr[34] ^ 6);
                cArr[9] = (char) (cArr[23] ^ 0x31);
                cArr[22] = (char) (cArr[10] ^ 0x37);
                cArr[33] = (char) (cArr[19] ^ 0);
                cArr[20] = (char) (cArr[35] ^ 0xb);
                cArr[5] = (char) (cArr[20] ^ 0x27);
                cArr[2] = (char) (cArr[29] ^ 0x3b);
                cArr[4] = (char) (cArr[23] ^ 0x3b);
                cArr[16] = (char) (cArr[26] ^ 0x67);
                cArr[3] = (char) (cArr[16] ^ 0x5c);
                cArr[17] = (char) (cArr[4] ^ 0x2c);
                cArr[14] = (char) (cArr[22] ^ 0x2d);
                cArr[21] = (char) (cArr[17] ^ 6);
                cArr[18] = (char) (cArr[34] ^ 8);
                cArr[24] = (char) (cArr[10] ^ 0x3d);
                cArr[11] = (char) (cArr[1] ^ 0x40);
                cArr[30] = (char) (cArr[31] ^ 0xb);
                cArr[28] = (char) (cArr[2] ^ 0x3d);
                cArr[6] = (char) (cArr[28] ^ 0x3d);
                cArr[27] = (char) (cArr[20] ^ 0x1a);
                cArr[25] = (char) (cArr[5] ^ 0x3f);
                return cArr;
            }
        };
        // After this line gnssReceiver is both set and registered. release() and unregister() rely
        // on that pairing when they check it for null.
        ContextUtil.a().registerReceiver(this.gnssReceiver, intentFilter);
        // Builds the 25-character message logged under the tag reused from earlier in this method.
        char[] cArr5 = new char[25];
        cArr5[19] = (char) (0x553c ^ 0x555f);
        cArr5[1] = (char) (cArr5[19] ^ 6);
        cArr5[0] = (char) (cArr5[19] ^ 0x11);
        cArr5[18] = (char) (cArr5[1] ^ 0);
        cArr5[11] = (char) (cArr5[18] ^ 0x11);
        cArr5[22] = (char) (cArr5[1] ^ 0x13);
        cArr5[2] = (char) (cArr5[22] ^ 0x11);
        cArr5[13] = (char) (cArr5[11] ^ 0x1b);
        cArr5[24] = (char) (cArr5[13] ^ 0x1d);
        cArr5[8] = (char) (cArr5[1] ^ 0x45);
        cArr5[4] = (char) (cArr5[22] ^ 5);
        cArr5[16] = (char) (cArr5[22] ^ 0x56);
        cArr5[9] = (char) (cArr5[13] ^ 1);
        cArr5[5] = (char) (cArr5[8] ^ 0x54);
        cArr5[10] = (char) (cArr5[4] ^ 0x16);
        cArr5[7] = (char) (cArr5[2] ^ 0x15);
        cArr5[20] = (char) (cArr5[19] ^ 6);
        cArr5[12] = (char) (cArr5[4] ^ 4);
        cArr5[21] = (char) (cArr5[19] ^ 0xa);
        cArr5[15] = (char) (cArr5[13] ^ 4);
        cArr5[23] = (char) (cArr5[13] ^ 0xa);
        cArr5[17] = (char) (cArr5[2] ^ 0x15);
        cArr5[14] = (char) (cArr5[4] ^ 1);
        cArr5[3] = (char) (cArr5[19] ^ 0xa);
        cArr5[6] = (char) (cArr5[5] ^ 0x11);
        LogLocation.f(tag, new String(cArr5).intern());
    }

    /**
     * Tears down both receivers whatever refCount says. refCount is cleared and skipFirst is left
     * as it is. Because gnssReceiver becomes null, a later release() returns early without counting
     * down, and a later register() starts counting from 0. No shown method registers
     * connectivityReceiver again.
     */
    public void unregister() {
        // Read into a local before the null check, and the method works on that local from then
        // on.
        SafeBroadcastReceiver safeBroadcastReceiver = this.gnssReceiver;
        char[] cArr = new char[18];
        cArr[12] = (char) (0xffffce34 ^ 0xffffce57);
        cArr[15] = (char) (cArr[12] ^ 0x15);
        cArr[10] = (char) (cArr[15] ^ 0x24);
        cArr[1] = (char) (cArr[12] ^ 0xd);
        cArr[5] = (char) (cArr[1] ^ 0);
        cArr[7] = (char) (cArr[15] ^ 0x38);
        cArr[0] = (char) (cArr[5] ^ 0x29);
        cArr[4] = (char) (cArr[10] ^ 0x13);
        cArr[16] = (char) (cArr[1] ^ 0xb);
        cArr[3] = (char) (cArr[1] ^ 0x1d);
        cArr[11] = (char) (cArr[0] ^ 0x22);
        cArr[17] = (char) (cArr[0] ^ 0x35);
        cArr[2] = (char) (cArr[10] ^ 0x21);
        cArr[6] = (char) (cArr[15] ^ 0x12);
        cArr[8] = (char) (cArr[3] ^ 0x16);
        cArr[13] = (char) (cArr[6] ^ 1);
        cArr[14] = (char) (cArr[0] ^ 0x2e);
        cArr[9] = (char) (cArr[1] ^ 0x1a);
        // Built once and used as the tag for both log lines below, whichever branches run.
        String str = new String(cArr).intern();
        // Skipped when register() was never called or release() already tore the receiver down. In
        // that case only the connectivity receiver is handled.
        if (safeBroadcastReceiver != null) {
            // safeUnregister() logs a failure instead of throwing, so the fields below are cleared
            // even if the platform rejects the call.
            safeUnregister(safeBroadcastReceiver);
            this.gnssReceiver = null;
            this.refCount = null;
            char[] cArr2 = new char[27];
            cArr2[2] = (char) (0x1819 ^ 0x186b);
            cArr2[3] = (char) (cArr2[2] ^ 0x17);
            cArr2[22] = (char) (cArr2[2] ^ 0x17);
            cArr2[9] = (char) (cArr2[22] ^ 0x17);
            cArr2[18] = (char) (cArr2[22] ^ 0x45);
            cArr2[20] = (char) (cArr2[2] ^ 0x17);
            cArr2[6] = (char) (cArr2[22] ^ 0x16);
            cArr2[8] = (char) (cArr2[2] ^ 0x17);
            cArr2[4] = (char) (cArr2[22] ^ 2);
            cArr2[1] = (char) (cArr2[4] ^ 9);
            cArr2[5] = (char) (cArr2[18] ^ 0x49);
            cArr2[16] = (char) (cArr2[5] ^ 0x1b);
            cArr2[25] = (char) (cArr2[20] ^ 0);
            cArr2[19] = (char) (cArr2[20] ^ 0x17);
            cArr2[12] = (char) (cArr2[19] ^ 0x17);
            cArr2[14] = (char) (cArr2[25] ^ 0x12);
            cArr2[11] = (char) (cArr2[3] ^ 0xb);
            cArr2[0] = (char) (cArr2[19] ^ 7);
            cArr2[13] = (char) (cArr2[19] ^ 6);
            cArr2[10] = (char) (cArr2[12] ^ 0x45);
            cArr2[23] = (char) (cArr2[18] ^ 0x49);
            cArr2[24] = (char) (cArr2[1] ^ 0x18);
            cArr2[17] = (char) (cArr2[24] ^ 0x1d);
            cArr2[7] = (char) (cArr2[19] ^ 6);
            cArr2[15] = (char) (cArr2[3] ^ 0xa);
            cArr2[21] = (char) (cArr2[9] ^ 0x11);
            cArr2[26] = (char) (cArr2[14] ^ 5);
            LogLocation.f(str, new String(cArr2).intern());
        }
        // Handled whether or not gnssReceiver was set. This is the only shown path that removes
        // the receiver registered in the constructor.
        SafeBroadcastReceiver safeBroadcastReceiver2 = this.connectivityReceiver;
        if (safeBroadcastReceiver2 != null) {
            safeUnregister(safeBroadcastReceiver2);
            // Set to null so a second unregister() skips this block instead of unregistering
            // again.
            this.connectivityReceiver = null;
            char[] cArr3 = new char[24];
            cArr3[4] = (char) (0x1c81 ^ 0x1ce6);
            cArr3[15] = (char) (cArr3[4] ^ 0x47);
            cArr3[17] = (char) (cArr3[4] ^ 2);
            cArr3[2] = (char) (cArr3[17] ^ 0x17);
            cArr3[23] = (char) (cArr3[17] ^ 0x17);
            cArr3[20] = (char) (cArr3[23] ^ 0x1b);
            cArr3[22] = (char) (cArr3[20] ^ 0xc);
            cArr3[13] = (char) (cArr3[17] ^ 0x16);
            cArr3[10] = (char) (cArr3[23] ^ 0x52);
            cArr3[16] = (char) (cArr3[15] ^ 0x52);
            cArr3[7] = (char) (cArr3[10] ^ 0x54);
            cArr3[8] = (char) (cArr3[13] ^ 0x16);
            cArr3[6] = (char) (cArr3[22] ^ 0x16);
            cArr3[3] = (char) (cArr3[7] ^ 0x11);
            cArr3[18] = (char) (cArr3[8] ^ 6);
            cArr3[12] = (char) (cArr3[17] ^ 0xb);
            cArr3[0] = (char) (cArr3[2] ^ 7);
            cArr3[9] = (char) (cArr3[6] ^ 1);
            cArr3[19] = (char) (cArr3[16] ^ 0x17);
            cArr3[5] = (char) (cArr3[18] ^ 0xa);
            cArr3[21] = (char) (cArr3[9] ^ 4);
            cArr3[11] = (char) (cArr3[18] ^ 4);
            cArr3[1] = (char) (cArr3[6] ^ 0x1d);
            cArr3[14] = (char) (cArr3[20] ^ 0x1a);
            LogLocation.f(str, new String(cArr3).intern());
        }
    }

    /**
     * Undoes one register(). Only the call that brings the count to zero or below removes the
     * receiver and resets the state.
     */
    public void release() {
        AtomicInteger count = this.refCount;
        // No register() since creation or the last teardown, so there is nothing to count down.
        // This also makes extra release() calls do nothing instead of driving the count negative.
        if (count == null) {
            return;
        }
        // The count exists but the receiver does not, so nothing is counted down.
        if (this.gnssReceiver == null) {
            return;
        }
        // Counts down before logging, so the message below shows the new value, for example 1
        // after two register() calls and one release().
        count.decrementAndGet();
        char[] cArr = new char[36];
        cArr[25] = (char) (0xffffd198 ^ 0xffffd1f5);
        cArr[7] = (char) (cArr[25] ^ 0x4d);
        cArr[3] = (char) (cArr[25] ^ 0x1a);
        cArr[11] = (char) (cArr[3] ^ 0x12);
        cArr[29] = (char) (cArr[11] ^ 0x24);
        cArr[20] = (char) (cArr[7] ^ 0x44);
        cArr[4] = (char) (cArr[29] ^ 0x2e);
        cArr[32] = (char) (cArr[7] ^ 0x67);
        cArr[30] = (char) (cArr[20] ^ 0xa);
        cArr[13] = (char) (cArr[32] ^ 0x31);
        cArr[5] = (char) (cArr[30] ^ 0x1c);
        cArr[18] = (char) (cArr[20] ^ 0x10);
        cArr[28] = (char) (cArr[32] ^ 0x33);
        cArr[14] = (char) (cArr[4] ^ 0xa);
        cArr[33] = (char) (cArr[5] ^ 0x17);
        cArr[6] = (char) (cArr[29] ^ 0x2a);
        cArr[22] = (char) (cArr[13] ^ 0x15);
        cArr[19] = (char) (cArr[32] ^ 0x67);
        cArr[10] = (char) (cArr[13] ^ 5);
        cArr[31] = (char) (cArr[32] ^ 0x23);
        cArr[1] = (char) (cArr[30] ^ 0xb);
        cArr[21] = (char) (cArr[14] ^ 0);
        cArr[35] = (char) (cArr[14] ^ 0x5f);
        cArr[26] = (char) (cArr[18] ^ 0x11);
        cArr[15] = (char) (cArr[22] ^ 0x43);
        cArr[24] = (char) (cArr[33] ^ 0);
        cArr[27] = (char) (cArr[21] ^ 0xb);
        cArr[16] = (char) (cArr[7] ^ 0x43);
        cArr[34] = (char) (cArr[11] ^ 0x11);
        cArr[9] = (char) (cArr[28] ^ 0x16);
        cArr[17] = (char) (cArr[11] ^ 0xb);
        cArr[8] = (char) (cArr[3] ^ 0x18);
        cArr[2] = (char) (cArr[24] ^ 0x11);
        cArr[23] = (char) (cArr[21] ^ 0x17);
        cArr[0] = (char) (cArr[27] ^ 0);
        cArr[12] = (char) (cArr[4] ^ 0x1d);
        // Reads this.refCount, which at this point is the same object as the local count.
        String str = new String(cArr).intern() + this.refCount.get();
        char[] cArr2 = new char[18];
        cArr2[5] = (char) (0xffffda95 ^ 0xffffdafb);
        cArr2[0] = (char) (cArr2[5] ^ 0x29);
        cArr2[12] = (char) (cArr2[5] ^ 0xd);
        cArr2[13] = (char) (cArr2[12] ^ 6);
        cArr2[8] = (char) (cArr2[12] ^ 6);
        cArr2[1] = (char) (cArr2[12] ^ 0xd);
        cArr2[7] = (char) (cArr2[1] ^ 0x20);
        cArr2[3] = (char) (cArr2[0] ^ 0x34);
        cArr2[2] = (char) (cArr2[12] ^ 0x10);
        cArr2[9] = (char) (cArr2[5] ^ 0x1a);
        cArr2[17] = (char) (cArr2[8] ^ 0x17);
        cArr2[11] = (char) (cArr2[8] ^ 0);
        cArr2[6] = (char) (cArr2[0] ^ 0x23);
        cArr2[15] = (char) (cArr2[1] ^ 0x18);
        cArr2[4] = (char) (cArr2[12] ^ 0x22);
        cArr2[10] = (char) (cArr2[4] ^ 0x13);
        cArr2[16] = (char) (cArr2[4] ^ 0x24);
        cArr2[14] = (char) (cArr2[17] ^ 0x1b);
        // Kept in a local so the log line at the end of this method uses the same tag.
        String tag = new String(cArr2).intern();
        LogLocation.a(tag, str);
        // Tested with <= 0 rather than == 0, so any value at or under zero still tears the
        // receiver down.
        if (this.refCount.get() <= 0) {
            safeUnregister(this.gnssReceiver);
            // Restored so the next register() again drops the first matching broadcast, as it did
            // after construction.
            this.skipFirst = true;
            this.gnssReceiver = null;
            // Clearing both fields returns the object to its state before the first register().
            // The next register() will create a new count and a new receiver.
            this.refCount = null;
            char[] cArr3 = new char[27];
            cArr3[24] = (char) (0x1493 ^ 0x14e5);
            cArr3[14] = (char) (cArr3[24] ^ 1);
            cArr3[0] = (char) (cArr3[24] ^ 3);
            cArr3[8] = (char) (cArr3[14] ^ 0x12);
            cArr3[21] = (char) (cArr3[0] ^ 0x16);
            cArr3[6] = (char) (cArr3[21] ^ 0x10);
            cArr3[15] = (char) (cArr3[8] ^ 0xa);
            cArr3[19] = (char) (cArr3[0] ^ 7);
            cArr3[7] = (char) (cArr3[21] ^ 0x17);
            cArr3[16] = (char) (cArr3[6] ^ 1);
            cArr3[26] = (char) (cArr3[19] ^ 0);
            cArr3[11] = (char) (cArr3[8] ^ 0xb);
            cArr3[4] = (char) (cArr3[19] ^ 0x15);
            cArr3[23] = (char) (cArr3[4] ^ 0xe);
            cArr3[9] = (char) (cArr3[8] ^ 0x17);
            cArr3[25] = (char) (cArr3[4] ^ 2);
            cArr3[13] = (char) (cArr3[15] ^ 0x1b);
            cArr3[5] = (char) (cArr3[9] ^ 0x1b);
            cArr3[3] = (char) (cArr3[24] ^ 0x13);
            cArr3[12] = (char) (cArr3[5] ^ 0xc);
            cArr3[18] = (char) (cArr3[5] ^ 0x49);
            cArr3[2] = (char) (cArr3[11] ^ 0x1c);
            cArr3[1] = (char) (cArr3[16] ^ 0x1c);
            cArr3[17] = (char) (cArr3[24] ^ 0x1d);
            cArr3[20] = (char) (cArr3[5] ^ 0xc);
            cArr3[22] = (char) (cArr3[14] ^ 0x12);
            cArr3[10] = (char) (cArr3[8] ^ 0x45);
            LogLocation.f(tag, new String(cArr3).intern());
        }
    }

    // builds the action string for the ref-counted receiver from a seed
    private char[] gnssActionChars(int seed) {
        // Builds the 36-character action for the ref-counted receiver's filter. It must stay in
        // step with that receiver's own actionChars(), which checks incoming intents against the
        // same value.
        char[] cArr = new char[36];
        // The int XOR is cast to char, which keeps only the low 16 bits. The leading ffff bits of
        // the constant therefore have no effect on the character.
        cArr[5] = (char) (0xffffd804 ^ seed);
        cArr[19] = (char) (cArr[5] ^ 0x27);
        cArr[18] = (char) (cArr[5] ^ 0x26);
        cArr[9] = (char) (cArr[19] ^ 0x2b);
        cArr[2] = (char) (cArr[5] ^ 0xd);
        cArr[14] = (char) (cArr[9] ^ 0xb);
        cArr[1] = (char) (cArr[18] ^ 0x21);
        cArr[21] = (char) (cArr[18] ^ 0xa);
        cArr[6] = (char) (cArr[19] ^ 0x2a);
        cArr[26] = (char) (cArr[21] ^ 0xc);
        cArr[35] = (char) (cArr[1] ^ 0x2b);
        cArr[25] = (char) (cArr[19] ^ 0x18);
        cArr[16] = (char) (cArr[2] ^ 0x4a);
        cArr[24] = (char) (cArr[14] ^ 0x27);
        cArr[23] = (char) (cArr[1] ^ 0x3a);
        cArr[28] = (char) (cArr[26] ^ 0x10);
        cArr[15] = (char) (cArr[2] ^ 0xa);
        cArr[20] = (char) (cArr[16] ^ 0x60);
        cArr[27] = (char) (cArr[16] ^ 0x7a);
        cArr[12] = (char) (cArr[15] ^ 0xd);
        cArr[29] = (char) (cArr[26] ^ 0x16);
        cArr[7] = (char) (cArr[21] ^ 0x6b);
        cArr[17] = (char) (cArr[7] ^ 0x6d);
        cArr[32] = (char) (cArr[1] ^ 0x2f);
        cArr[8] = (char) (cArr[28] ^ 0x37);
        cArr[34] = (char) (cArr[2] ^ 0x23);
        cArr[33] = (char) (cArr[27] ^ 0x1a);
        cArr[31] = (char) (cArr[14] ^ 0x26);
        cArr[10] = (char) (cArr[2] ^ 0x10);
        cArr[13] = (char) (cArr[26] ^ 0x26);
        cArr[11] = (char) (cArr[6] ^ 0x4a);
        cArr[22] = (char) (cArr[1] ^ 0x2d);
        cArr[4] = (char) (cArr[1] ^ 1);
        cArr[0] = (char) (cArr[17] ^ 0x22);
        cArr[30] = (char) (cArr[22] ^ 0);
        cArr[3] = (char) (cArr[31] ^ 0x3a);
        return cArr;
    }

    // builds the action string for the receiver registered in the constructor from a seed
    private static char[] connectivityActionChars(int seed) {
        // Static, because the constructor calls it before any receiver exists. It builds the
        // 29-character action that the connectivity receiver's own actionChars() must match.
        char[] cArr = new char[29];
        // Only element 20 takes the seed. All other elements are chained from it, so the lines
        // below must keep their order.
        cArr[20] = (char) (0xffffa71a ^ seed);
        cArr[22] = (char) (cArr[20] ^ 6);
        cArr[23] = (char) (cArr[20] ^ 0xd);
        cArr[8] = (char) (cArr[20] ^ 0x29);
        cArr[13] = (char) (cArr[8] ^ 5);
        cArr[25] = (char) (cArr[22] ^ 0xd);
        cArr[1] = (char) (cArr[8] ^ 2);
        cArr[10] = (char) (cArr[25] ^ 0x2d);
        cArr[18] = (char) (cArr[20] ^ 0xa);
        cArr[2] = (char) (cArr[18] ^ 0x2b);
        cArr[24] = (char) (cArr[20] ^ 4);
        cArr[26] = (char) (cArr[24] ^ 6);
        cArr[21] = (char) (cArr[20] ^ 0x1a);
        cArr[0] = (char) (cArr[21] ^ 0x3e);
        cArr[14] = (char) (cArr[25] ^ 0x21);
        cArr[17] = (char) (cArr[8] ^ 0x21);
        cArr[27] = (char) (cArr[25] ^ 0xb);
        cArr[19] = (char) (cArr[22] ^ 7);
        cArr[7] = (char) (cArr[27] ^ 0x6b);
        cArr[3] = (char) (cArr[7] ^ 0x5c);
        cArr[28] = (char) (cArr[25] ^ 0xa);
        cArr[11] = (char) (cArr[26] ^ 0x26);
        cArr[15] = (char) (cArr[28] ^ 0x2a);
        cArr[4] = (char) (cArr[26] ^ 0x28);
        cArr[16] = (char) (cArr[23] ^ 0x66);
        cArr[12] = (char) (cArr[23] ^ 0x3c);
        cArr[9] = (char) (cArr[18] ^ 0x20);
        cArr[6] = (char) (cArr[28] ^ 0x20);
        cArr[5] = (char) (cArr[23] ^ 0x21);
        return cArr;
    }

    /**
     * Called by both receivers on the thread that delivers their matching broadcasts. The
     * ref-counted one calls it only after its first match has been skipped.
     */
    public abstract void onStateChanged();
}
