/*
 * Listens for three broadcast actions that carry data with one scheme, and passes each matching
 * broadcast to every registered callback. A single shared instance is created lazily, and
 * registerCallback both stores a callback and, on its first call only, registers that instance
 * with the receiver filter from createIntentFilter. When a broadcast arrives, onSafeReceive strips
 * a fixed prefix from the intent's data string, compares the action with three strings built at
 * run time, and calls the matching callback method. Actions that match none of the three are only
 * logged. Nothing reaches the callbacks until registerCallback has been called at least once.
 */
package com.huawei.location.lite.common.android.receiver;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.util.SafeString;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PackageReceiver extends SafeBroadcastReceiver {
    /**
     * Volatile so that a thread reading a non-null value in the unsynchronized first check of
     * getInstance sees a fully constructed object, not one still being built.
     */
    private static volatile PackageReceiver instance;

    /**
     * A zero-length array used only as the monitor for creating the instance; its contents are
     * never read.
     */
    private static final byte[] lock = new byte[0];

    /**
     * Moves from false to true once, inside registerCallback, and nothing in this class sets it
     * back, so the receiver is registered with the context at most once through that method.
     */
    AtomicBoolean registered = new AtomicBoolean(false);

    /**
     * A copy-on-write list, so the loops in onSafeReceive iterate over a snapshot and do not throw
     * if registerCallback adds a callback at the same time. Duplicates are not filtered, so a
     * callback added twice is called twice per broadcast.
     */
    private List<PackageOperateCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Double-checked locking: the first null check avoids taking the lock once the instance
     * exists, and the second, inside the lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static PackageReceiver getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PackageReceiver();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the filter used when registering. The three action strings and the data scheme are
     * assembled from char arrays at run time. Each helper call receives a constant arithmetic
     * expression as its seed, and the helper derives all of its characters from that seed.
     */
    private IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        char[] firstAction = firstFilterActionChars(1887584376 - 1784392063 - 112);
        intentFilter.addAction(new String(firstAction).intern());
        char[] secondAction = secondFilterActionChars((0x483e35a9 ^ 0x22a3c817) - 105);
        intentFilter.addAction(new String(secondAction).intern());
        char[] thirdAction = thirdFilterActionChars((0x46a0ddd9 ^ 0x74b63fc5) + 35);
        intentFilter.addAction(new String(thirdAction).intern());
        // Only element 3 comes from a constant. Every later assignment XORs an element that is
        // already set with a small constant, so the order of these statements matters: moving one
        // above the line that sets its source would read a zero char.
        char[] schemeChars = new char[7];
        schemeChars[3] = (char) (0x268f ^ 0x26e4);
        schemeChars[5] = (char) (schemeChars[3] ^ 0xc);
        schemeChars[1] = (char) (schemeChars[3] ^ 0xa);
        schemeChars[6] = (char) (schemeChars[1] ^ 4);
        schemeChars[0] = (char) (schemeChars[6] ^ 0x15);
        schemeChars[4] = (char) (schemeChars[3] ^ 0xa);
        schemeChars[2] = (char) (schemeChars[0] ^ 0x13);
        // Because the filter names a data scheme, Android matches it only for intents whose data
        // URI uses that scheme; broadcasts with one of the three actions but no data do not reach
        // this receiver.
        intentFilter.addDataScheme(new String(schemeChars).intern());
        return intentFilter;
    }

    @Override
    public void onSafeReceive(Intent intent) {
        // The log tag is rebuilt on every broadcast from a 15-char array, where element 12 is set
        // first from a constant and the rest are chained from it.
        char[] tagChars = new char[15];
        tagChars[12] = (char) (0xffffa586 ^ 0xffffa5f0);
        tagChars[0] = (char) (tagChars[12] ^ 0x26);
        tagChars[1] = (char) (tagChars[0] ^ 0x31);
        tagChars[14] = (char) (tagChars[1] ^ 0x13);
        tagChars[13] = (char) (tagChars[12] ^ 0x13);
        tagChars[5] = (char) (tagChars[14] ^ 0x15);
        tagChars[8] = (char) (tagChars[13] ^ 0);
        tagChars[10] = (char) (tagChars[0] ^ 0x35);
        tagChars[6] = (char) (tagChars[13] ^ 0);
        tagChars[7] = (char) (tagChars[6] ^ 0x37);
        tagChars[3] = (char) (tagChars[0] ^ 0x3b);
        tagChars[11] = (char) (tagChars[0] ^ 0x39);
        tagChars[4] = (char) (tagChars[0] ^ 0x31);
        tagChars[2] = (char) (tagChars[8] ^ 6);
        tagChars[9] = (char) (tagChars[14] ^ 0x11);
        String tag = new String(tagChars).intern();
        // A null intent is logged as an error and the method returns before any callback is
        // touched, so callbacks never receive a call for it.
        if (intent == null) {
            char[] nullIntentChars = new char[35];
            nullIntentChars[19] = (char) (0xffffcfa9 ^ 0xffffcfcc);
            nullIntentChars[20] = (char) (nullIntentChars[19] ^ 0xc);
            nullIntentChars[4] = (char) (nullIntentChars[19] ^ 4);
            nullIntentChars[11] = (char) (nullIntentChars[19] ^ 0xc);
            nullIntentChars[14] = (char) (nullIntentChars[19] ^ 0x17);
            nullIntentChars[23] = (char) (nullIntentChars[20] ^ 0x49);
            nullIntentChars[8] = (char) (nullIntentChars[11] ^ 0xc);
            nullIntentChars[31] = (char) (nullIntentChars[11] ^ 0x1d);
            nullIntentChars[33] = (char) (nullIntentChars[14] ^ 0x1c);
            nullIntentChars[25] = (char) (nullIntentChars[19] ^ 0x10);
            nullIntentChars[30] = (char) (nullIntentChars[19] ^ 0xb);
            nullIntentChars[22] = (char) (nullIntentChars[11] ^ 0xc);
            nullIntentChars[10] = (char) (nullIntentChars[4] ^ 4);
            nullIntentChars[16] = (char) (nullIntentChars[4] ^ 0x13);
            nullIntentChars[9] = (char) (nullIntentChars[23] ^ 0x43);
            nullIntentChars[26] = (char) (nullIntentChars[8] ^ 9);
            nullIntentChars[13] = (char) (nullIntentChars[10] ^ 0);
            nullIntentChars[6] = (char) (nullIntentChars[31] ^ 0x11);
            nullIntentChars[34] = (char) (nullIntentChars[33] ^ 0x1a);
            nullIntentChars[21] = (char) (nullIntentChars[16] ^ 4);
            nullIntentChars[1] = (char) (nullIntentChars[22] ^ 4);
            nullIntentChars[24] = (char) (nullIntentChars[16] ^ 0x1c);
            nullIntentChars[17] = (char) (nullIntentChars[14] ^ 0x17);
            nullIntentChars[5] = (char) (nullIntentChars[21] ^ 0x11);
            nullIntentChars[28] = (char) (nullIntentChars[20] ^ 0x49);
            nullIntentChars[7] = (char) (nullIntentChars[31] ^ 0x26);
            nullIntentChars[0] = (char) (nullIntentChars[21] ^ 0x26);
            nullIntentChars[2] = (char) (nullIntentChars[19] ^ 6);
            nullIntentChars[12] = (char) (nullIntentChars[26] ^ 0x1a);
            nullIntentChars[27] = (char) (nullIntentChars[34] ^ 0x18);
            nullIntentChars[3] = (char) (nullIntentChars[30] ^ 5);
            nullIntentChars[18] = (char) (nullIntentChars[6] ^ 6);
            nullIntentChars[32] = (char) (nullIntentChars[7] ^ 0x37);
            nullIntentChars[15] = (char) (nullIntentChars[7] ^ 0x72);
            nullIntentChars[29] = (char) (nullIntentChars[17] ^ 0xc);
            LogLocation.error(tag, new String(nullIntentChars).intern());
            return;
        }
        // The intent is wrapped in a SafeIntent, and every later read of the data and the action
        // goes through that wrapper.
        SafeIntent safeIntent = new SafeIntent(intent);
        String dataString = safeIntent.getDataString();
        // A null or empty data string is swapped for an empty string, so the prefix removal and
        // the log concatenation below always work on a non-null value.
        boolean empty = TextUtils.isEmpty(dataString);
        char[] emptyChars = new char[0];
        String emptyString = new String(emptyChars).intern();
        String data = empty ? emptyString : dataString;
        // An 8-char prefix, built by chained XOR from element 0. It is removed from the data
        // string before the result is logged and passed on.
        char[] prefixChars = new char[8];
        prefixChars[0] = (char) (0x718a ^ 0x71fa);
        prefixChars[5] = (char) (prefixChars[0] ^ 0x17);
        prefixChars[2] = (char) (prefixChars[0] ^ 0x13);
        prefixChars[4] = (char) (prefixChars[0] ^ 0x11);
        prefixChars[3] = (char) (prefixChars[4] ^ 0xa);
        prefixChars[6] = (char) (prefixChars[3] ^ 0xe);
        prefixChars[7] = (char) (prefixChars[5] ^ 0x5d);
        prefixChars[1] = (char) (prefixChars[7] ^ 0x5b);
        // Data string with the prefix removed, handed to the callbacks
        String packageName = SafeString.replace(data, new String(prefixChars).intern(), emptyString);
        // Each comparison below calls equals on the built string with the action as the argument,
        // so a null action never throws and simply falls through to the last branch.
        String action = safeIntent.getAction();
        // The first dispatch string is rebuilt on each broadcast by its own helper and seed,
        // separate from the helper that fed the filter, so the two must keep producing equal text
        // for this branch to fire.
        char[] firstActionChars = firstDispatchActionChars((0x489cbaa7 ^ 0x6e3e046b) + 55);
        if (new String(firstActionChars).intern().equals(action)) {
            // A 15-char log prefix, chained from element 2, is followed by the processed data
            // string.
            char[] firstLogChars = new char[15];
            firstLogChars[2] = (char) (0x19c4 ^ 0x19a7);
            firstLogChars[12] = (char) (firstLogChars[2] ^ 0x15);
            firstLogChars[3] = (char) (firstLogChars[2] ^ 8);
            firstLogChars[10] = (char) (firstLogChars[3] ^ 6);
            firstLogChars[6] = (char) (firstLogChars[2] ^ 6);
            firstLogChars[5] = (char) (firstLogChars[10] ^ 0xa);
            firstLogChars[0] = (char) (firstLogChars[12] ^ 6);
            firstLogChars[7] = (char) (firstLogChars[5] ^ 0x38);
            firstLogChars[1] = (char) (firstLogChars[2] ^ 2);
            firstLogChars[8] = (char) (firstLogChars[0] ^ 2);
            firstLogChars[11] = (char) (firstLogChars[7] ^ 0x30);
            firstLogChars[4] = (char) (firstLogChars[1] ^ 0);
            firstLogChars[13] = (char) (firstLogChars[1] ^ 4);
            firstLogChars[14] = (char) (firstLogChars[10] ^ 0x57);
            firstLogChars[9] = (char) (firstLogChars[0] ^ 0x15);
            LogLocation.info(tag, new String(firstLogChars).intern() + packageName);
            // Callbacks are called in the order they were added, and null entries are skipped. An
            // exception thrown by one callback leaves this loop, so later callbacks in the list
            // miss that broadcast.
            for (PackageOperateCallback callback : callbacks) {
                if (callback != null) {
                    callback.onFirstPackageAction(packageName);
                }
            }
        } else {
            // The action is read again from the same SafeIntent for this branch, so it is the same
            // value compared in the first branch.
            String secondAction = safeIntent.getAction();
            // The second dispatch string comes from its own helper and seed, distinct from
            // secondFilterActionChars.
            char[] secondActionChars = secondDispatchActionChars(1993853797 - 1983662566 - 44);
            if (new String(secondActionChars).intern().equals(secondAction)) {
                // A 12-char log prefix chained from element 7, followed by the processed data
                // string.
                char[] secondLogChars = new char[12];
                secondLogChars[7] = (char) (0xffffe603 ^ 0xffffe65c);
                secondLogChars[10] = (char) (secondLogChars[7] ^ 0x3b);
                secondLogChars[3] = (char) (secondLogChars[10] ^ 0xf);
                secondLogChars[8] = (char) (secondLogChars[3] ^ 0xa);
                secondLogChars[0] = (char) (secondLogChars[3] ^ 0x1b);
                secondLogChars[2] = (char) (secondLogChars[0] ^ 0x13);
                secondLogChars[9] = (char) (secondLogChars[10] ^ 0);
                secondLogChars[11] = (char) (secondLogChars[7] ^ 0x65);
                secondLogChars[5] = (char) (secondLogChars[9] ^ 3);
                secondLogChars[4] = (char) (secondLogChars[0] ^ 0x11);
                secondLogChars[6] = (char) (secondLogChars[9] ^ 1);
                secondLogChars[1] = (char) (secondLogChars[6] ^ 4);
                LogLocation.info(tag, new String(secondLogChars).intern() + packageName);
                // Same fan-out as the first branch, but calling onSecondPackageAction with the
                // same processed string.
                for (PackageOperateCallback callback : callbacks) {
                    if (callback != null) {
                        callback.onSecondPackageAction(packageName);
                    }
                }
            } else {
                String thirdAction = safeIntent.getAction();
                // The third comparison is reached only when neither earlier string matched, so at
                // most one callback method runs per broadcast.
                char[] thirdActionChars = thirdDispatchActionChars(519020801 + 665512141 + 56);
                if (new String(thirdActionChars).intern().equals(thirdAction)) {
                    // A 16-char log prefix chained from element 0, followed by the processed data
                    // string.
                    char[] thirdLogChars = new char[16];
                    thirdLogChars[0] = (char) (0xffff9382 ^ 0xffff93f2);
                    thirdLogChars[12] = (char) (thirdLogChars[0] ^ 0x11);
                    thirdLogChars[11] = (char) (thirdLogChars[12] ^ 0xd);
                    thirdLogChars[2] = (char) (thirdLogChars[0] ^ 0x13);
                    thirdLogChars[6] = (char) (thirdLogChars[11] ^ 9);
                    thirdLogChars[5] = (char) (thirdLogChars[12] ^ 6);
                    thirdLogChars[7] = (char) (thirdLogChars[5] ^ 0x38);
                    thirdLogChars[13] = (char) (thirdLogChars[0] ^ 0x13);
                    thirdLogChars[1] = (char) (thirdLogChars[0] ^ 0x11);
                    thirdLogChars[14] = (char) (thirdLogChars[7] ^ 0x3a);
                    thirdLogChars[4] = (char) (thirdLogChars[12] ^ 0);
                    thirdLogChars[15] = (char) (thirdLogChars[13] ^ 0x59);
                    thirdLogChars[9] = (char) (thirdLogChars[14] ^ 0);
                    thirdLogChars[3] = (char) (thirdLogChars[6] ^ 0xe);
                    thirdLogChars[10] = (char) (thirdLogChars[9] ^ 0x15);
                    thirdLogChars[8] = (char) (thirdLogChars[14] ^ 0x17);
                    LogLocation.info(tag, new String(thirdLogChars).intern() + packageName);
                    // Each non-null callback receives onThirdPackageAction in list order, as in
                    // the branches above.
                    for (PackageOperateCallback callback : callbacks) {
                        if (callback != null) {
                            callback.onThirdPackageAction(packageName);
                        }
                    }
                } else {
                    // No callback runs here. The raw action, not the processed data string, is
                    // appended to an 11-char log prefix, and if the action is null the
                    // concatenation logs the text null.
                    char[] otherLogChars = new char[11];
                    otherLogChars[9] = (char) (0x2ff2 ^ 0x2fcf);
                    otherLogChars[2] = (char) (otherLogChars[9] ^ 0x49);
                    otherLogChars[7] = (char) (otherLogChars[2] ^ 0x49);
                    otherLogChars[3] = (char) (otherLogChars[2] ^ 0x1d);
                    otherLogChars[6] = (char) (otherLogChars[7] ^ 0x1d);
                    otherLogChars[4] = (char) (otherLogChars[9] ^ 0x52);
                    otherLogChars[1] = (char) (otherLogChars[6] ^ 0x43);
                    otherLogChars[5] = (char) (otherLogChars[4] ^ 1);
                    otherLogChars[8] = (char) (otherLogChars[9] ^ 0);
                    otherLogChars[0] = (char) (otherLogChars[6] ^ 0x41);
                    otherLogChars[10] = (char) (otherLogChars[6] ^ 0x1a);
                    LogLocation.info(tag, new String(otherLogChars).intern() + safeIntent.getAction());
                }
            }
        }
    }

    /**
     * Returns a 20-char name built the same way: element 7 from a constant, every other element
     * chained from one already set.
     */
    @Override
    public String getReceiverName() {
        char[] nameChars = new char[20];
        nameChars[7] = (char) (0x683d ^ 0x6856);
        nameChars[11] = (char) (nameChars[7] ^ 0x34);
        nameChars[19] = (char) (nameChars[7] ^ 0x19);
        nameChars[17] = (char) (nameChars[19] ^ 0x1c);
        nameChars[9] = (char) (nameChars[19] ^ 0x15);
        nameChars[14] = (char) (nameChars[11] ^ 0x2c);
        nameChars[12] = (char) (nameChars[11] ^ 0x13);
        nameChars[2] = (char) (nameChars[9] ^ 4);
        nameChars[0] = (char) (nameChars[7] ^ 0x27);
        nameChars[4] = (char) (nameChars[0] ^ 0x1c);
        nameChars[13] = (char) (nameChars[4] ^ 0x39);
        nameChars[5] = (char) (nameChars[4] ^ 0x31);
        nameChars[18] = (char) (nameChars[11] ^ 0x3a);
        nameChars[16] = (char) (nameChars[5] ^ 4);
        nameChars[6] = (char) (nameChars[2] ^ 0);
        nameChars[15] = (char) (nameChars[5] ^ 0x15);
        nameChars[10] = (char) (nameChars[11] ^ 0x3a);
        nameChars[1] = (char) (nameChars[5] ^ 0xe);
        nameChars[3] = (char) (nameChars[13] ^ 0x36);
        nameChars[8] = (char) (nameChars[3] ^ 0x3e);
        return new String(nameChars).intern();
    }

    /**
     * Always reports the fixed value 0 to the base class.
     */
    @Override
    public int getReceiverType() {
        return 0;
    }

    /**
     * A null argument is not stored but still triggers registration on the first call.
     * compareAndSet lets exactly one caller flip the flag even when several threads race, so
     * registerReceiver runs once. The callback is added before registration, so it is already in
     * the list when the first broadcast arrives.
     */
    public void registerCallback(PackageOperateCallback packageOperateCallback) {
        if (packageOperateCallback != null) {
            callbacks.add(packageOperateCallback);
        }
        // The flag is set before registerReceiver runs, so if that call throws, the flag stays
        // true and later calls do not try to register again.
        if (registered.compareAndSet(false, true)) {
            // Registers the shared instance from getInstance, not necessarily this object,
            // together with a freshly built filter.
            ContextUtil.getContext().registerReceiver(getInstance(), createIntentFilter());
        }
    }

    /**
     * Returns a 37-char array. Element 28 is the XOR of a constant with the seed, and every other
     * element is an earlier element XORed with a small constant. The cast to char keeps only the
     * low 16 bits; for example, (char) 0x12345 is 0x2345. A change to the seed therefore changes
     * every character.
     */
    private char[] firstDispatchActionChars(int seed) {
        char[] key = new char[37];
        key[28] = (char) (0xffffbf46 ^ seed);
        key[15] = (char) (key[28] ^ 0x24);
        key[33] = (char) (key[15] ^ 0x2e);
        key[14] = (char) (key[33] ^ 0x61);
        key[11] = (char) (key[33] ^ 0x2a);
        key[22] = (char) (key[11] ^ 0x35);
        key[17] = (char) (key[22] ^ 0x24);
        key[29] = (char) (key[15] ^ 0x3e);
        key[36] = (char) (key[22] ^ 0x14);
        key[19] = (char) (key[17] ^ 0x1b);
        key[23] = (char) (key[17] ^ 0x35);
        key[3] = (char) (key[17] ^ 6);
        key[13] = (char) (key[15] ^ 0x15);
        key[1] = (char) (key[19] ^ 1);
        key[31] = (char) (key[36] ^ 1);
        key[25] = (char) (key[28] ^ 0xe);
        key[2] = (char) (key[19] ^ 0xb);
        key[27] = (char) (key[13] ^ 0x33);
        key[6] = (char) (key[15] ^ 5);
        key[32] = (char) (key[17] ^ 0x39);
        key[9] = (char) (key[3] ^ 0x1c);
        key[7] = (char) (key[3] ^ 0x5c);
        key[34] = (char) (key[11] ^ 0x33);
        key[26] = (char) (key[36] ^ 5);
        key[30] = (char) (key[29] ^ 0xd);
        key[10] = (char) (key[31] ^ 0x31);
        key[8] = (char) (key[31] ^ 0x2c);
        key[20] = (char) (key[31] ^ 0x2b);
        key[21] = (char) (key[20] ^ 0x40);
        key[18] = (char) (key[10] ^ 0x1d);
        key[12] = (char) (key[36] ^ 0x2a);
        key[0] = (char) (key[13] ^ 0x15);
        key[5] = (char) (key[18] ^ 0);
        key[16] = (char) (key[9] ^ 0xd);
        key[4] = (char) (key[22] ^ 0x3f);
        key[35] = (char) (key[10] ^ 0x31);
        key[24] = (char) (key[9] ^ 0x2d);
        return key;
    }

    /**
     * Returns a 37-char array for the filter, built the same way: element 18 comes from the seed
     * and each other element follows from one set before it, so the result depends entirely on the
     * seed passed by createIntentFilter.
     */
    private char[] firstFilterActionChars(int seed) {
        char[] key = new char[37];
        key[18] = (char) (0xffff96e0 ^ seed);
        key[12] = (char) (key[18] ^ 7);
        key[35] = (char) (key[12] ^ 0x2b);
        key[26] = (char) (key[35] ^ 4);
        key[7] = (char) (key[18] ^ 0x47);
        key[13] = (char) (key[12] ^ 0x1a);
        key[11] = (char) (key[13] ^ 0x11);
        key[8] = (char) (key[26] ^ 0x28);
        key[23] = (char) (key[12] ^ 0x2f);
        key[17] = (char) (key[18] ^ 0x1d);
        key[15] = (char) (key[13] ^ 0x15);
        key[25] = (char) (key[17] ^ 0x3f);
        key[6] = (char) (key[8] ^ 0xd);
        key[19] = (char) (key[25] ^ 0x24);
        key[22] = (char) (key[7] ^ 0x7e);
        key[20] = (char) (key[6] ^ 0xa);
        key[0] = (char) (key[8] ^ 8);
        key[32] = (char) (key[26] ^ 0xc);
        key[29] = (char) (key[7] ^ 0x71);
        key[30] = (char) (key[35] ^ 0x17);
        key[36] = (char) (key[0] ^ 0x25);
        key[3] = (char) (key[19] ^ 0x1d);
        key[9] = (char) (key[23] ^ 0x2f);
        key[10] = (char) (key[19] ^ 0x1b);
        key[5] = (char) (key[13] ^ 0x1d);
        key[24] = (char) (key[26] ^ 2);
        key[34] = (char) (key[18] ^ 0x3f);
        key[28] = (char) (key[36] ^ 1);
        key[33] = (char) (key[9] ^ 0x21);
        key[1] = (char) (key[19] ^ 1);
        key[27] = (char) (key[34] ^ 0x11);
        key[31] = (char) (key[13] ^ 0x31);
        key[14] = (char) (key[15] ^ 0x4f);
        key[4] = (char) (key[11] ^ 0xa);
        key[21] = (char) (key[13] ^ 0x5a);
        key[16] = (char) (key[31] ^ 0x26);
        key[2] = (char) (key[15] ^ 5);
        return key;
    }

    /**
     * Returns a 38-char array for the filter. Element 23 is seeded, and elements such as 1 and 9
     * are XORed with 0, which copies element 12 unchanged.
     */
    private char[] thirdFilterActionChars(int seed) {
        char[] key = new char[38];
        key[23] = (char) (0xffffe27e ^ seed);
        key[36] = (char) (key[23] ^ 4);
        key[16] = (char) (key[36] ^ 0x26);
        key[12] = (char) (key[23] ^ 0x2f);
        key[27] = (char) (key[12] ^ 0x29);
        key[1] = (char) (key[12] ^ 0);
        key[35] = (char) (key[36] ^ 6);
        key[17] = (char) (key[12] ^ 0x1a);
        key[8] = (char) (key[17] ^ 0x1d);
        key[31] = (char) (key[23] ^ 4);
        key[6] = (char) (key[12] ^ 0xa);
        key[13] = (char) (key[8] ^ 0x1d);
        key[2] = (char) (key[16] ^ 7);
        key[32] = (char) (key[6] ^ 0x34);
        key[9] = (char) (key[12] ^ 0);
        key[22] = (char) (key[13] ^ 0x24);
        key[0] = (char) (key[32] ^ 0x31);
        key[33] = (char) (key[17] ^ 0x38);
        key[25] = (char) (key[1] ^ 0x25);
        key[30] = (char) (key[22] ^ 2);
        key[10] = (char) (key[22] ^ 0x24);
        key[20] = (char) (key[6] ^ 0xa);
        key[34] = (char) (key[22] ^ 0x11);
        key[21] = (char) (key[30] ^ 0x7c);
        key[19] = (char) (key[21] ^ 0x41);
        key[3] = (char) (key[0] ^ 0x13);
        key[24] = (char) (key[16] ^ 0x20);
        key[5] = (char) (key[21] ^ 0x47);
        key[15] = (char) (key[19] ^ 0xe);
        key[14] = (char) (key[10] ^ 0x5a);
        key[18] = (char) (key[19] ^ 6);
        key[37] = (char) (key[6] ^ 0x20);
        key[26] = (char) (key[36] ^ 4);
        key[7] = (char) (key[31] ^ 0x6b);
        key[29] = (char) (key[0] ^ 0x3e);
        key[4] = (char) (key[18] ^ 6);
        key[28] = (char) (key[35] ^ 6);
        key[11] = (char) (key[22] ^ 0x35);
        return key;
    }

    /**
     * Returns a 35-char array for the filter, starting from element 25. Element 13 XORs element 17
     * with 0, so those two hold the same char.
     */
    private char[] secondFilterActionChars(int seed) {
        char[] key = new char[35];
        key[25] = (char) (0xfffffd1e ^ seed);
        key[5] = (char) (key[25] ^ 0x22);
        key[28] = (char) (key[25] ^ 0xe);
        key[29] = (char) (key[5] ^ 0x36);
        key[3] = (char) (key[29] ^ 0x2d);
        key[17] = (char) (key[25] ^ 0x3f);
        key[24] = (char) (key[28] ^ 6);
        key[18] = (char) (key[24] ^ 0x2a);
        key[4] = (char) (key[5] ^ 6);
        key[33] = (char) (key[25] ^ 0xe);
        key[22] = (char) (key[4] ^ 0x3f);
        key[26] = (char) (key[4] ^ 0x2e);
        key[23] = (char) (key[29] ^ 0x1e);
        key[16] = (char) (key[24] ^ 0x20);
        key[8] = (char) (key[24] ^ 0x2a);
        key[19] = (char) (key[3] ^ 0x1d);
        key[0] = (char) (key[25] ^ 0x2a);
        key[2] = (char) (key[8] ^ 0xd);
        key[14] = (char) (key[29] ^ 0x71);
        key[7] = (char) (key[19] ^ 0x41);
        key[11] = (char) (key[16] ^ 6);
        key[15] = (char) (key[19] ^ 0xe);
        key[27] = (char) (key[17] ^ 0x33);
        key[6] = (char) (key[25] ^ 0x2f);
        key[34] = (char) (key[3] ^ 0x36);
        key[21] = (char) (key[11] ^ 0x4b);
        key[9] = (char) (key[17] ^ 0x1a);
        key[30] = (char) (key[22] ^ 0x11);
        key[13] = (char) (key[17] ^ 0);
        key[31] = (char) (key[7] ^ 0x6a);
        key[1] = (char) (key[26] ^ 0x2f);
        key[32] = (char) (key[28] ^ 1);
        key[10] = (char) (key[1] ^ 0x1a);
        key[12] = (char) (key[19] ^ 1);
        key[20] = (char) (key[6] ^ 0xa);
        return key;
    }

    /**
     * Returns the 35-char string compared in the second dispatch branch, starting from element 0.
     * Elements 15 and 5 are plain copies of elements 0 and 18 through XOR with 0.
     */
    private char[] secondDispatchActionChars(int seed) {
        char[] key = new char[35];
        key[0] = (char) (0xffff8132 ^ seed);
        key[12] = (char) (key[0] ^ 0xf);
        key[33] = (char) (key[12] ^ 0x2b);
        key[15] = (char) (key[0] ^ 0);
        key[28] = (char) (key[15] ^ 0x24);
        key[14] = (char) (key[28] ^ 0x6b);
        key[30] = (char) (key[14] ^ 0x6f);
        key[2] = (char) (key[14] ^ 0x4a);
        key[19] = (char) (key[12] ^ 1);
        key[7] = (char) (key[0] ^ 0x4f);
        key[26] = (char) (key[0] ^ 0x20);
        key[27] = (char) (key[26] ^ 6);
        key[22] = (char) (key[14] ^ 0x7e);
        key[8] = (char) (key[22] ^ 0x39);
        key[1] = (char) (key[7] ^ 0x40);
        key[11] = (char) (key[0] ^ 4);
        key[24] = (char) (key[14] ^ 0x6d);
        key[10] = (char) (key[27] ^ 0x33);
        key[32] = (char) (key[22] ^ 0x14);
        key[20] = (char) (key[30] ^ 0x2f);
        key[23] = (char) (key[19] ^ 0x2e);
        key[25] = (char) (key[23] ^ 0xa);
        key[6] = (char) (key[11] ^ 1);
        key[9] = (char) (key[24] ^ 0x2d);
        key[16] = (char) (key[33] ^ 0x26);
        key[18] = (char) (key[2] ^ 0xd);
        key[29] = (char) (key[20] ^ 0x31);
        key[34] = (char) (key[0] ^ 0x25);
        key[5] = (char) (key[18] ^ 0);
        key[21] = (char) (key[10] ^ 0x5a);
        key[31] = (char) (key[27] ^ 3);
        key[13] = (char) (key[28] ^ 0x31);
        key[3] = (char) (key[34] ^ 0x36);
        key[4] = (char) (key[11] ^ 0xa);
        key[17] = (char) (key[4] ^ 0x1b);
        return key;
    }

    /**
     * Returns the 38-char string compared in the third dispatch branch, seeded at element 23. As
     * in the other helpers, every assignment depends only on elements already set, so reordering
     * these lines changes the result.
     */
    private char[] thirdDispatchActionChars(int seed) {
        char[] key = new char[38];
        key[23] = (char) (0xffff8a47 ^ seed);
        key[13] = (char) (key[23] ^ 0x35);
        key[32] = (char) (key[13] ^ 0x24);
        key[29] = (char) (key[23] ^ 0x1e);
        key[33] = (char) (key[32] ^ 0x1c);
        key[25] = (char) (key[33] ^ 7);
        key[30] = (char) (key[32] ^ 2);
        key[4] = (char) (key[25] ^ 0x24);
        key[35] = (char) (key[29] ^ 0x1c);
        key[21] = (char) (key[35] ^ 0x6d);
        key[10] = (char) (key[33] ^ 0x38);
        key[19] = (char) (key[32] ^ 0x3f);
        key[24] = (char) (key[32] ^ 0x13);
        key[8] = (char) (key[25] ^ 0x22);
        key[12] = (char) (key[10] ^ 0x1a);
        key[34] = (char) (key[30] ^ 0x13);
        key[3] = (char) (key[30] ^ 0x20);
        key[17] = (char) (key[34] ^ 0x35);
        key[6] = (char) (key[33] ^ 0x28);
        key[22] = (char) (key[19] ^ 0x3f);
        key[37] = (char) (key[29] ^ 0x1b);
        key[5] = (char) (key[30] ^ 0x3b);
        key[11] = (char) (key[30] ^ 0x37);
        key[31] = (char) (key[5] ^ 0x2c);
        key[36] = (char) (key[22] ^ 0x15);
        key[16] = (char) (key[21] ^ 0x4d);
        key[14] = (char) (key[33] ^ 0x62);
        key[18] = (char) (key[6] ^ 0xd);
        key[27] = (char) (key[12] ^ 0x29);
        key[28] = (char) (key[30] ^ 0x17);
        key[26] = (char) (key[19] ^ 0x2e);
        key[1] = (char) (key[14] ^ 0x40);
        key[7] = (char) (key[34] ^ 0x6f);
        key[9] = (char) (key[31] ^ 0x2b);
        key[15] = (char) (key[1] ^ 0xf);
        key[0] = (char) (key[30] ^ 0x33);
        key[2] = (char) (key[35] ^ 0x27);
        key[20] = (char) (key[10] ^ 0x1a);
        return key;
    }
}
