/*
 * Keeps a set of download ids and, when a broadcast arrives for one of them, looks that download
 * up in the system DownloadManager to decide from its row whether to keep watching it. The
 * receiver is registered on the activity that ContextRegistry reports, and setActivity moves that
 * registration from one activity to the next. start subscribes to activity changes and attaches at
 * once; stop unsubscribes, detaches and forgets every id, so ids added before a stop must be added
 * again. The id set is shared between the synchronized methods and onReceive, which holds the lock
 * only for its short set operations and reads the cursor without it.
 */
package com.ralderel.sdk.core.internal.driver;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import lifecycle.ActivityChangeListener;
import lifecycle.ContextRegistry;

/**
 * One object serves as both the broadcast receiver and the activity listener, so the instance
 * passed to registerReceiver is the same one later passed to unregisterReceiver. If the two roles
 * were split into separate objects, that pairing would no longer hold.
 */
public class DownloadWatcher extends BroadcastReceiver implements ActivityChangeListener {
    /**
     * The activity the receiver is currently registered on, or null when it is registered nowhere.
     * setActivity keeps this field in step with the real registration, so a non-null value is the
     * activity that unregisterReceiver must be called on.
     */
    private Activity activity;
    /**
     * Ids of downloads still being watched. Every read and write happens while holding this
     * object's monitor, either inside a synchronized method or inside an explicit synchronized
     * block in onReceive. HashSet is not thread-safe, so any new access must keep that lock.
     */
    private Set<Long> downloadIds = new HashSet<>();

    /**
     * Moves the receiver from the previous activity to the new one. The old registration is
     * removed before the field is overwritten, because once the field is replaced the old activity
     * is no longer known and its registration could not be undone. Passing null only unregisters,
     * which is how stop detaches. Passing the same activity again unregisters and then
     * re-registers on that same activity.
     */
    @Override
    public synchronized void setActivity(Activity activity) {
        // Read before anything changes, so the old registration can still be removed even when the
        // new activity is the same object.
        Context previousActivity = this.activity;
        // A null previous activity means nothing is registered yet, as on the first start or after
        // stop. Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so this check avoids that call.
        if (previousActivity != null) {
            previousActivity.unregisterReceiver(this);
        }
        // With a null activity the receiver stays unregistered, and only the field is cleared
        // below.
        if (activity != null) {
            // The action text is rebuilt on every call from this seed expression.
            // buildReceiverAction folds the seed into one character and derives all the others
            // from it, so changing this expression changes the whole action, and the receiver
            // would then match different broadcasts.
            char[] characters = buildReceiverAction(-95 - 333360494 ^ 0xbf2fb6db);
            // intern returns the pooled String instance for this text, so every registration
            // passes IntentFilter the same canonical action string.
            String receiverName = new String(characters).intern();
            // The filter holds this single action and no data scheme or category, so this
            // registration delivers to onReceive only broadcasts that carry that action.
            activity.registerReceiver(this, new IntentFilter(receiverName));
        }
        // Written after the register call, so the field names the activity that now holds the
        // registration, which the next call to this method will unregister.
        this.activity = activity;
    }

    /**
     * Starts watching a download. onReceive removes an id only once the download's row shows a
     * value it treats as final, and stop removes all ids at once. Any long is accepted, including
     * -1, which onReceive also uses as the default when a broadcast lacks the id extra.
     */
    public synchronized void addDownloadId(long downloadId) {
        // HashSet.add returns false for an id that is already present and leaves the set
        // unchanged, so adding an id twice keeps one entry.
        this.downloadIds.add(downloadId);
    }

    /**
     * Subscribes this object to ContextRegistry as an activity listener, then attaches the
     * receiver to the registry's current activity right away instead of waiting for the next
     * change. Java monitors are reentrant, so the nested synchronized setActivity call does not
     * block on the lock this method already holds. A null current activity leaves the receiver
     * unregistered.
     */
    public synchronized void start() {
        ContextRegistry contextRegistry = ContextRegistry.getInstance();
        contextRegistry.addActivityListener(this);
        setActivity(ContextRegistry.getInstance().getCurrentActivity());
    }

    /**
     * Reverses start. It unsubscribes, detaches the receiver by passing null to setActivity, then
     * forgets every tracked id. An onReceive call that reaches its membership check after this
     * finds the set empty and returns early. Calling start again afterwards begins with no ids.
     */
    public synchronized void stop() {
        ContextRegistry contextRegistry = ContextRegistry.getInstance();
        // Unsubscribing first means the registry no longer lists this object as a listener by the
        // time the receiver is detached below.
        contextRegistry.removeActivityListener(this);
        setActivity(null);
        // Clearing happens inside the same lock as the detach, so no other synchronized caller
        // sees the receiver detached while old ids are still present.
        this.downloadIds.clear();
    }

    /**
     * Handles a broadcast that matches the registered action. It reads a download id from a long
     * extra and ignores the broadcast unless that id is tracked. It then queries DownloadManager
     * for that single download and reads one text column and two integer columns from its row. The
     * first integer decides the outcome: 1 and 2 keep the id and build nothing; 4 builds a message
     * from the second integer and keeps the id; 8 removes the id; 16 builds a message from the
     * second integer and removes the id; any other value builds a message containing the number
     * and removes the id.
     */
    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // The 17 characters of the extra's key all derive from one constant, placed at index 5.
        // Each assignment reads only slots written on the lines above it, so moving a line above
        // the one that fills its source would read the default zero character and change the key.
        char[] characters = new char[17];
        characters[5] = (char) (0x57d7 ^ 0x5788);
        // XOR with 0 copies a character, so index 14 equals index 5. The next line therefore gives
        // index 12 the value of index 5 XOR 0x3e.
        characters[14] = (char) (characters[5] ^ 0);
        characters[12] = (char) (characters[14] ^ 0x3e);
        characters[16] = (char) (characters[14] ^ 0x3b);
        characters[9] = (char) (characters[16] ^ 0xa);
        characters[1] = (char) (characters[5] ^ 0x27);
        characters[7] = (char) (characters[1] ^ 0x17);
        characters[10] = (char) (characters[5] ^ 0x33);
        characters[2] = (char) (characters[16] ^ 0x10);
        characters[8] = (char) (characters[1] ^ 0xf);
        characters[6] = (char) (characters[9] ^ 0xa);
        characters[0] = (char) (characters[5] ^ 0x3a);
        characters[4] = (char) (characters[0] ^ 4);
        characters[3] = (char) (characters[1] ^ 0xa);
        characters[15] = (char) (characters[5] ^ 0x36);
        characters[13] = (char) (characters[9] ^ 0xa);
        characters[11] = (char) (characters[3] ^ 0x1d);
        // getLongExtra returns -1 when the key is absent. A broadcast without this extra is
        // therefore handled as id -1, and it is ignored unless -1 was itself added through
        // addDownloadId.
        long downloadId = intent.getLongExtra(new String(characters).intern(), -1L);
        // The lock is held only for the membership check. The DownloadManager query and cursor
        // reads below run without it, so addDownloadId and stop are not blocked by that work.
        // Because of this, stop can clear the set while this method is still running.
        synchronized (this) {
            if (!this.downloadIds.contains(downloadId)) {
                return;
            }
        }
        // Eight characters for the system service name, derived from the constant at index 5, in
        // the same dependent order as the key above.
        char[] characters2 = new char[8];
        characters2[5] = (char) (0x7b2d ^ 0x7b42);
        characters2[2] = (char) (characters2[5] ^ 0x18);
        characters2[6] = (char) (characters2[2] ^ 0x16);
        characters2[1] = (char) (characters2[6] ^ 0xe);
        characters2[4] = (char) (characters2[5] ^ 3);
        characters2[7] = (char) (characters2[6] ^ 5);
        characters2[3] = (char) (characters2[2] ^ 0x19);
        characters2[0] = (char) (characters2[3] ^ 0xa);
        // getSystemService returns Object, hence the cast to DownloadManager.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(new String(characters2).intern());
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        // Stays true when the download reached a final state and its id can be forgotten
        boolean removeId = true;
        // setFilterById returns the same Query, so filtering and querying happen in one
        // expression. The query asks for exactly one id, so at most one matching row is expected,
        // and only the first row is read.
        Cursor query = downloadManager.query(downloadQuery.setFilterById(downloadId));
        // With no row for the id, nothing in this block runs and the id stays tracked, so a later
        // broadcast for it is checked again.
        if (query.moveToFirst()) {
            // Five-character column name whose value is fetched as text below.
            char[] characters3 = new char[5];
            characters3[0] = (char) (0xbc5 ^ 0xbb1);
            characters3[1] = (char) (characters3[0] ^ 0x1d);
            characters3[4] = (char) (characters3[0] ^ 0x11);
            characters3[3] = (char) (characters3[1] ^ 5);
            characters3[2] = (char) (characters3[0] ^ 0);
            query.getString(query.getColumnIndex(new String(characters3).intern()));
            // Column name for the first integer, which selects the branch below. getColumnIndex
            // returns -1 when a name is not among the cursor's columns, so these names must match
            // columns that the DownloadManager cursor provides.
            char[] characters4 = new char[6];
            characters4[3] = (char) (0xffffd8bc ^ 0xffffd8c8);
            characters4[1] = (char) (characters4[3] ^ 0);
            characters4[5] = (char) (characters4[3] ^ 7);
            characters4[0] = (char) (characters4[3] ^ 7);
            characters4[4] = (char) (characters4[3] ^ 1);
            characters4[2] = (char) (characters4[4] ^ 0x14);
            // Read as an int. With 16 the branch below switches on the second integer; with 4 it
            // tests the second integer through nested ifs.
            int statusId = query.getInt(query.getColumnIndex(new String(characters4).intern()));
            // Column name for the second integer, which only the 4 and 16 branches use to pick
            // their message text.
            char[] characters5 = new char[6];
            characters5[5] = (char) (0xffffbbd0 ^ 0xffffbbbe);
            characters5[0] = (char) (characters5[5] ^ 0x1c);
            characters5[3] = (char) (characters5[0] ^ 1);
            characters5[2] = (char) (characters5[3] ^ 0x12);
            characters5[1] = (char) (characters5[5] ^ 0xb);
            characters5[4] = (char) (characters5[0] ^ 0x1d);
            int reasonId = query.getInt(query.getColumnIndex(new String(characters5).intern()));
            // Values 1 and 2 skip every nested check and land in the final else, which keeps the
            // id. For example, a broadcast arriving while the first integer is 2 leaves the set
            // unchanged, and a later broadcast for that id is checked again.
            if (statusId != 1 && statusId != 2) {
                // A value of 4 goes to the else branch further down, which builds a reason message
                // and also keeps the id.
                if (statusId != 4) {
                    // A value of 8 passes through every nested block without building anything, so
                    // removeId keeps its initial true and the id is dropped after this chain.
                    if (statusId != 8) {
                        // A value of 16 takes the else branch with the switch. Any value not
                        // matched so far, such as 32 or 0, is handled right here by appending the
                        // raw number to a fixed prefix, and the id is still removed.
                        if (statusId != 16) {
                            // A fresh builder is declared in each branch; the separate block
                            // scopes keep the repeated builder and messageCharacters names from
                            // clashing.
                            StringBuilder builder = new StringBuilder();
                            char[] messageCharacters = new char[21];
                            messageCharacters[13] = (char) (0xffffca68 ^ 0xffffca1d);
                            messageCharacters[3] = (char) (messageCharacters[13] ^ 0x3b);
                            messageCharacters[16] = (char) (messageCharacters[13] ^ 0x1a);
                            messageCharacters[18] = (char) (messageCharacters[3] ^ 0x2b);
                            messageCharacters[20] = (char) (messageCharacters[16] ^ 0x4f);
                            messageCharacters[15] = (char) (messageCharacters[16] ^ 0x2c);
                            messageCharacters[17] = (char) (messageCharacters[15] ^ 0x27);
                            messageCharacters[11] = (char) (messageCharacters[20] ^ 0x41);
                            messageCharacters[12] = (char) (messageCharacters[16] ^ 0x1b);
                            messageCharacters[5] = (char) (messageCharacters[16] ^ 0x38);
                            messageCharacters[8] = (char) (messageCharacters[17] ^ 0x44);
                            messageCharacters[6] = (char) (messageCharacters[15] ^ 0xd);
                            messageCharacters[7] = (char) (messageCharacters[12] ^ 0x4f);
                            messageCharacters[2] = (char) (messageCharacters[12] ^ 0x3f);
                            messageCharacters[4] = (char) (messageCharacters[2] ^ 4);
                            messageCharacters[19] = (char) (messageCharacters[7] ^ 1);
                            messageCharacters[0] = (char) (messageCharacters[18] ^ 0x30);
                            messageCharacters[14] = (char) (messageCharacters[6] ^ 0x3d);
                            messageCharacters[1] = (char) (messageCharacters[15] ^ 0xd);
                            messageCharacters[9] = (char) (messageCharacters[0] ^ 6);
                            messageCharacters[10] = (char) (messageCharacters[3] ^ 0x3a);
                            // append(int) writes the decimal form, so a first integer of 32 yields
                            // the 21-character prefix followed by "32".
                            builder.append(new String(messageCharacters).intern()).append(statusId);
                        } else {
                            // Each case assigns reason exactly once before its break, and the
                            // default covers every other value. That makes reason definitely
                            // assigned when the switch ends, which Java requires before it is
                            // appended below.
                            String reason;
                            // Cases run from 1000 to 1009 with no case for 1003, so a value of
                            // 1003 takes the default branch, just like 0 or 2000.
                            switch (reasonId) {
                                // Each case body is wrapped in braces so its own reasonCharacters
                                // array is scoped to that case. Without the braces, the repeated
                                // declaration within one switch body would not compile.
                                case 1000:
                                    {
                                        // 13 characters derived from the constant at index 10 and
                                        // filled in dependency order.
                                        char[] reasonCharacters = new char[13];
                                        reasonCharacters[10] = (char) (0x74b0 ^ 0x74ff);
                                        reasonCharacters[6] = (char) (reasonCharacters[10] ^ 0x1a);
                                        reasonCharacters[4] = (char) (reasonCharacters[10] ^ 0x1d);
                                        reasonCharacters[9] = (char) (reasonCharacters[4] ^ 0x1c);
                                        reasonCharacters[7] = (char) (reasonCharacters[10] ^ 1);
                                        reasonCharacters[8] = (char) (reasonCharacters[9] ^ 5);
                                        reasonCharacters[5] = (char) (reasonCharacters[4] ^ 0xd);
                                        reasonCharacters[2] = (char) (reasonCharacters[10] ^ 0x1d);
                                        reasonCharacters[0] = (char) (reasonCharacters[6] ^ 0x10);
                                        reasonCharacters[1] = (char) (reasonCharacters[9] ^ 0x1c);
                                        reasonCharacters[12] = (char) (reasonCharacters[1] ^ 0x1c);
                                        reasonCharacters[11] = (char) (reasonCharacters[8] ^ 0x1c);
                                        reasonCharacters[3] = (char) (reasonCharacters[6] ^ 0x1a);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                                case 1001:
                                    {
                                        char[] reasonCharacters = new char[16];
                                        reasonCharacters[0] = (char) (0x54aa ^ 0x54ef);
                                        reasonCharacters[12] = (char) (reasonCharacters[0] ^ 0x17);
                                        reasonCharacters[6] = (char) (reasonCharacters[12] ^ 0x14);
                                        reasonCharacters[8] = (char) (reasonCharacters[12] ^ 0x1e);
                                        reasonCharacters[1] = (char) (reasonCharacters[12] ^ 0);
                                        reasonCharacters[4] = (char) (reasonCharacters[12] ^ 0);
                                        reasonCharacters[15] = (char) (reasonCharacters[12] ^ 0);
                                        reasonCharacters[13] = (char) (reasonCharacters[6] ^ 0x14);
                                        reasonCharacters[5] = (char) (reasonCharacters[15] ^ 0xd);
                                        reasonCharacters[2] = (char) (reasonCharacters[15] ^ 0);
                                        reasonCharacters[7] = (char) (reasonCharacters[8] ^ 5);
                                        reasonCharacters[14] = (char) (reasonCharacters[12] ^ 0x1d);
                                        reasonCharacters[9] = (char) (reasonCharacters[2] ^ 0x17);
                                        reasonCharacters[3] = (char) (reasonCharacters[1] ^ 0x1d);
                                        reasonCharacters[10] = (char) (reasonCharacters[1] ^ 0xd);
                                        reasonCharacters[11] = (char) (reasonCharacters[12] ^ 0x17);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                                case 1002:
                                    {
                                        // 25 characters seeded at index 20 through indexes 10, 7
                                        // and 3. Indexes 8 and 16 use the same formula, and index
                                        // 5 copies index 15, which copies index 20, so several
                                        // positions hold equal characters.
                                        char[] reasonCharacters = new char[25];
                                        reasonCharacters[10] = (char) (0xffffb988 ^ 0xffffb9c6);
                                        reasonCharacters[7] = (char) (reasonCharacters[10] ^ 0);
                                        reasonCharacters[3] = (char) (reasonCharacters[7] ^ 1);
                                        reasonCharacters[14] = (char) (reasonCharacters[3] ^ 0xb);
                                        reasonCharacters[20] = (char) (reasonCharacters[3] ^ 0x10);
                                        reasonCharacters[8] = (char) (reasonCharacters[20] ^ 0x17);
                                        reasonCharacters[16] = (char) (reasonCharacters[20] ^ 0x17);
                                        reasonCharacters[21] = (char) (reasonCharacters[3] ^ 0xc);
                                        reasonCharacters[15] = (char) (reasonCharacters[20] ^ 0);
                                        reasonCharacters[5] = (char) (reasonCharacters[15] ^ 0);
                                        reasonCharacters[11] = (char) (reasonCharacters[16] ^ 0xc);
                                        reasonCharacters[17] = (char) (reasonCharacters[15] ^ 0xb);
                                        reasonCharacters[18] = (char) (reasonCharacters[16] ^ 0x1c);
                                        reasonCharacters[6] = (char) (reasonCharacters[18] ^ 1);
                                        reasonCharacters[9] = (char) (reasonCharacters[20] ^ 0x1e);
                                        reasonCharacters[13] = (char) (reasonCharacters[3] ^ 0xa);
                                        reasonCharacters[2] = (char) (reasonCharacters[10] ^ 0x1c);
                                        reasonCharacters[1] = (char) (reasonCharacters[16] ^ 0x1a);
                                        reasonCharacters[0] = (char) (reasonCharacters[7] ^ 0xb);
                                        reasonCharacters[4] = (char) (reasonCharacters[7] ^ 0x1c);
                                        reasonCharacters[12] = (char) (reasonCharacters[1] ^ 0x1e);
                                        reasonCharacters[22] = (char) (reasonCharacters[4] ^ 0x1d);
                                        reasonCharacters[24] = (char) (reasonCharacters[21] ^ 6);
                                        reasonCharacters[19] = (char) (reasonCharacters[17] ^ 4);
                                        reasonCharacters[23] = (char) (reasonCharacters[7] ^ 0xa);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                                case 1004:
                                    {
                                        // 21 characters seeded at index 18. Indexes 1, 17 and 20
                                        // form a chain of XOR 0 copies, so they must be assigned
                                        // in that order.
                                        char[] reasonCharacters = new char[21];
                                        reasonCharacters[18] = (char) (0xffffc2e0 ^ 0xffffc2b2);
                                        reasonCharacters[2] = (char) (reasonCharacters[18] ^ 0);
                                        reasonCharacters[6] = (char) (reasonCharacters[18] ^ 0x1a);
                                        reasonCharacters[8] = (char) (reasonCharacters[6] ^ 0x1c);
                                        reasonCharacters[11] = (char) (reasonCharacters[6] ^ 0xc);
                                        reasonCharacters[10] = (char) (reasonCharacters[8] ^ 0xb);
                                        reasonCharacters[9] = (char) (reasonCharacters[11] ^ 0x14);
                                        reasonCharacters[15] = (char) (reasonCharacters[6] ^ 0x17);
                                        reasonCharacters[7] = (char) (reasonCharacters[9] ^ 4);
                                        reasonCharacters[13] = (char) (reasonCharacters[10] ^ 0xb);
                                        reasonCharacters[1] = (char) (reasonCharacters[9] ^ 2);
                                        reasonCharacters[17] = (char) (reasonCharacters[1] ^ 0);
                                        reasonCharacters[20] = (char) (reasonCharacters[17] ^ 0);
                                        reasonCharacters[16] = (char) (reasonCharacters[7] ^ 0x11);
                                        reasonCharacters[14] = (char) (reasonCharacters[17] ^ 0x13);
                                        reasonCharacters[5] = (char) (reasonCharacters[13] ^ 0xb);
                                        reasonCharacters[0] = (char) (reasonCharacters[9] ^ 0x15);
                                        reasonCharacters[4] = (char) (reasonCharacters[8] ^ 6);
                                        reasonCharacters[12] = (char) (reasonCharacters[16] ^ 4);
                                        reasonCharacters[19] = (char) (reasonCharacters[8] ^ 0x1b);
                                        reasonCharacters[3] = (char) (reasonCharacters[11] ^ 0xb);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                                case 1005:
                                    {
                                        // 24 characters seeded at index 2. Index 16 is computed
                                        // from index 22, so the line that sets index 22 must stay
                                        // above it.
                                        char[] reasonCharacters = new char[24];
                                        reasonCharacters[2] = (char) (0xfffff500 ^ 0xfffff552);
                                        reasonCharacters[19] = (char) (reasonCharacters[2] ^ 0);
                                        reasonCharacters[22] = (char) (reasonCharacters[2] ^ 6);
                                        reasonCharacters[18] = (char) (reasonCharacters[19] ^ 0x1b);
                                        reasonCharacters[12] = (char) (reasonCharacters[19] ^ 0x1c);
                                        reasonCharacters[16] = (char) (reasonCharacters[22] ^ 0x11);
                                        reasonCharacters[9] = (char) (reasonCharacters[18] ^ 0x16);
                                        reasonCharacters[4] = (char) (reasonCharacters[9] ^ 0xd);
                                        reasonCharacters[5] = (char) (reasonCharacters[2] ^ 0xd);
                                        reasonCharacters[20] = (char) (reasonCharacters[16] ^ 0);
                                        reasonCharacters[23] = (char) (reasonCharacters[2] ^ 1);
                                        reasonCharacters[17] = (char) (reasonCharacters[5] ^ 0x1b);
                                        reasonCharacters[0] = (char) (reasonCharacters[16] ^ 0);
                                        reasonCharacters[1] = (char) (reasonCharacters[0] ^ 0x17);
                                        reasonCharacters[10] = (char) (reasonCharacters[5] ^ 0x12);
                                        reasonCharacters[8] = (char) (reasonCharacters[17] ^ 0xb);
                                        reasonCharacters[11] = (char) (reasonCharacters[16] ^ 4);
                                        reasonCharacters[21] = (char) (reasonCharacters[2] ^ 0x11);
                                        reasonCharacters[3] = (char) (reasonCharacters[22] ^ 0x1b);
                                        reasonCharacters[13] = (char) (reasonCharacters[12] ^ 0x17);
                                        reasonCharacters[14] = (char) (reasonCharacters[8] ^ 0x10);
                                        reasonCharacters[6] = (char) (reasonCharacters[11] ^ 0x15);
                                        reasonCharacters[15] = (char) (reasonCharacters[18] ^ 0x1b);
                                        reasonCharacters[7] = (char) (reasonCharacters[4] ^ 0x1d);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                                case 1006:
                                    {
                                        // 24 characters seeded at index 16. Index 23 is set early
                                        // because indexes 15, 0 and 19 build on it.
                                        char[] reasonCharacters = new char[24];
                                        reasonCharacters[16] = (char) (0x3edd ^ 0x3e93);
                                        reasonCharacters[13] = (char) (reasonCharacters[16] ^ 0xd);
                                        reasonCharacters[23] = (char) (reasonCharacters[16] ^ 0xb);
                                        reasonCharacters[15] = (char) (reasonCharacters[23] ^ 0);
                                        reasonCharacters[18] = (char) (reasonCharacters[16] ^ 0x11);
                                        reasonCharacters[7] = (char) (reasonCharacters[13] ^ 0xd);
                                        reasonCharacters[3] = (char) (reasonCharacters[7] ^ 1);
                                        reasonCharacters[0] = (char) (reasonCharacters[23] ^ 0);
                                        reasonCharacters[10] = (char) (reasonCharacters[7] ^ 8);
                                        reasonCharacters[14] = (char) (reasonCharacters[0] ^ 0xc);
                                        reasonCharacters[5] = (char) (reasonCharacters[23] ^ 0x1a);
                                        reasonCharacters[8] = (char) (reasonCharacters[15] ^ 0x16);
                                        reasonCharacters[21] = (char) (reasonCharacters[5] ^ 0x1e);
                                        reasonCharacters[12] = (char) (reasonCharacters[8] ^ 0x1a);
                                        reasonCharacters[20] = (char) (reasonCharacters[10] ^ 0x16);
                                        reasonCharacters[4] = (char) (reasonCharacters[5] ^ 0xd);
                                        reasonCharacters[6] = (char) (reasonCharacters[13] ^ 0xa);
                                        reasonCharacters[9] = (char) (reasonCharacters[14] ^ 0x1c);
                                        reasonCharacters[1] = (char) (reasonCharacters[8] ^ 1);
                                        reasonCharacters[19] = (char) (reasonCharacters[23] ^ 0x16);
                                        reasonCharacters[2] = (char) (reasonCharacters[20] ^ 2);
                                        reasonCharacters[11] = (char) (reasonCharacters[13] ^ 5);
                                        reasonCharacters[22] = (char) (reasonCharacters[7] ^ 0xd);
                                        reasonCharacters[17] = (char) (reasonCharacters[14] ^ 0x1d);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                                case 1007:
                                    {
                                        // 22 characters seeded at index 14. Index 3 depends on
                                        // index 17, which depends on index 0, which depends on
                                        // index 8, so that chain fixes the order of four lines.
                                        char[] reasonCharacters = new char[22];
                                        reasonCharacters[14] = (char) (0x5423 ^ 0x546c);
                                        reasonCharacters[8] = (char) (reasonCharacters[14] ^ 0x19);
                                        reasonCharacters[10] = (char) (reasonCharacters[14] ^ 0xc);
                                        reasonCharacters[0] = (char) (reasonCharacters[8] ^ 0x13);
                                        reasonCharacters[17] = (char) (reasonCharacters[0] ^ 3);
                                        reasonCharacters[16] = (char) (reasonCharacters[10] ^ 0x1c);
                                        reasonCharacters[3] = (char) (reasonCharacters[17] ^ 9);
                                        reasonCharacters[19] = (char) (reasonCharacters[0] ^ 0x10);
                                        reasonCharacters[21] = (char) (reasonCharacters[19] ^ 0x11);
                                        reasonCharacters[15] = (char) (reasonCharacters[21] ^ 0x10);
                                        reasonCharacters[2] = (char) (reasonCharacters[19] ^ 7);
                                        reasonCharacters[13] = (char) (reasonCharacters[0] ^ 0xb);
                                        reasonCharacters[5] = (char) (reasonCharacters[2] ^ 0xd);
                                        reasonCharacters[1] = (char) (reasonCharacters[21] ^ 0x16);
                                        reasonCharacters[11] = (char) (reasonCharacters[8] ^ 0x13);
                                        reasonCharacters[20] = (char) (reasonCharacters[11] ^ 0xb);
                                        reasonCharacters[9] = (char) (reasonCharacters[15] ^ 0x1d);
                                        reasonCharacters[12] = (char) (reasonCharacters[14] ^ 0x10);
                                        reasonCharacters[6] = (char) (reasonCharacters[13] ^ 0xa);
                                        reasonCharacters[4] = (char) (reasonCharacters[8] ^ 4);
                                        reasonCharacters[18] = (char) (reasonCharacters[4] ^ 0x1d);
                                        reasonCharacters[7] = (char) (reasonCharacters[17] ^ 3);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                                case 1008:
                                    {
                                        // 19 characters seeded at index 0, which here is also the
                                        // first array position.
                                        char[] reasonCharacters = new char[19];
                                        reasonCharacters[0] = (char) (0xffffb48a ^ 0xffffb4cf);
                                        reasonCharacters[8] = (char) (reasonCharacters[0] ^ 0xb);
                                        reasonCharacters[11] = (char) (reasonCharacters[8] ^ 0x1a);
                                        reasonCharacters[2] = (char) (reasonCharacters[11] ^ 6);
                                        reasonCharacters[1] = (char) (reasonCharacters[0] ^ 0x17);
                                        reasonCharacters[7] = (char) (reasonCharacters[8] ^ 0xf);
                                        reasonCharacters[18] = (char) (reasonCharacters[2] ^ 0x17);
                                        reasonCharacters[15] = (char) (reasonCharacters[11] ^ 7);
                                        reasonCharacters[6] = (char) (reasonCharacters[8] ^ 0xd);
                                        reasonCharacters[12] = (char) (reasonCharacters[7] ^ 0x1e);
                                        reasonCharacters[9] = (char) (reasonCharacters[12] ^ 0x11);
                                        reasonCharacters[17] = (char) (reasonCharacters[1] ^ 0x1f);
                                        reasonCharacters[14] = (char) (reasonCharacters[15] ^ 0x16);
                                        reasonCharacters[4] = (char) (reasonCharacters[12] ^ 0xd);
                                        reasonCharacters[16] = (char) (reasonCharacters[14] ^ 0x10);
                                        reasonCharacters[10] = (char) (reasonCharacters[8] ^ 1);
                                        reasonCharacters[13] = (char) (reasonCharacters[15] ^ 1);
                                        reasonCharacters[5] = (char) (reasonCharacters[13] ^ 0xd);
                                        reasonCharacters[3] = (char) (reasonCharacters[12] ^ 0x10);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                                case 1009:
                                    {
                                        // 25 characters seeded at index 22. Indexes 13 and 2
                                        // receive the same value, and index 1 copies index 2.
                                        char[] reasonCharacters = new char[25];
                                        reasonCharacters[22] = (char) (0x10a3 ^ 0x10f0);
                                        reasonCharacters[17] = (char) (reasonCharacters[22] ^ 0xa);
                                        reasonCharacters[7] = (char) (reasonCharacters[17] ^ 0x10);
                                        reasonCharacters[6] = (char) (reasonCharacters[22] ^ 0x15);
                                        reasonCharacters[8] = (char) (reasonCharacters[6] ^ 0xa);
                                        reasonCharacters[0] = (char) (reasonCharacters[8] ^ 9);
                                        reasonCharacters[13] = (char) (reasonCharacters[22] ^ 1);
                                        reasonCharacters[2] = (char) (reasonCharacters[22] ^ 1);
                                        reasonCharacters[15] = (char) (reasonCharacters[22] ^ 0x12);
                                        reasonCharacters[1] = (char) (reasonCharacters[2] ^ 0);
                                        reasonCharacters[24] = (char) (reasonCharacters[7] ^ 0x1a);
                                        reasonCharacters[21] = (char) (reasonCharacters[2] ^ 0x1b);
                                        reasonCharacters[12] = (char) (reasonCharacters[15] ^ 0xd);
                                        reasonCharacters[3] = (char) (reasonCharacters[22] ^ 0x1c);
                                        reasonCharacters[14] = (char) (reasonCharacters[12] ^ 9);
                                        reasonCharacters[9] = (char) (reasonCharacters[13] ^ 0x17);
                                        reasonCharacters[5] = (char) (reasonCharacters[15] ^ 0x1e);
                                        reasonCharacters[11] = (char) (reasonCharacters[3] ^ 0xe);
                                        reasonCharacters[4] = (char) (reasonCharacters[15] ^ 0x13);
                                        reasonCharacters[20] = (char) (reasonCharacters[11] ^ 0x19);
                                        reasonCharacters[23] = (char) (reasonCharacters[9] ^ 0x11);
                                        reasonCharacters[19] = (char) (reasonCharacters[14] ^ 0);
                                        reasonCharacters[16] = (char) (reasonCharacters[17] ^ 0x1d);
                                        reasonCharacters[10] = (char) (reasonCharacters[12] ^ 0x13);
                                        reasonCharacters[18] = (char) (reasonCharacters[14] ^ 0x1a);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                                default:
                                    {
                                        // Text used for any second-integer value without its own
                                        // case, including 1003 and negative values.
                                        char[] reasonCharacters = new char[13];
                                        reasonCharacters[4] = (char) (0xffffd3e4 ^ 0xffffd3b6);
                                        reasonCharacters[7] = (char) (reasonCharacters[4] ^ 0x1c);
                                        reasonCharacters[0] = (char) (reasonCharacters[4] ^ 0x17);
                                        reasonCharacters[1] = (char) (reasonCharacters[7] ^ 0x1c);
                                        reasonCharacters[5] = (char) (reasonCharacters[7] ^ 0x11);
                                        reasonCharacters[8] = (char) (reasonCharacters[4] ^ 0x19);
                                        reasonCharacters[3] = (char) (reasonCharacters[4] ^ 0x1d);
                                        reasonCharacters[10] = (char) (reasonCharacters[4] ^ 0x1d);
                                        reasonCharacters[9] = (char) (reasonCharacters[10] ^ 1);
                                        reasonCharacters[6] = (char) (reasonCharacters[9] ^ 0x1b);
                                        reasonCharacters[12] = (char) (reasonCharacters[3] ^ 1);
                                        reasonCharacters[11] = (char) (reasonCharacters[12] ^ 0x19);
                                        reasonCharacters[2] = (char) (reasonCharacters[7] ^ 0x1c);
                                        reason = new String(reasonCharacters).intern();
                                        break;
                                    }
                            }
                            // This 16-character prefix is separate from the one built for
                            // unmatched first-integer values. The message is this prefix followed
                            // directly by the chosen reason text.
                            StringBuilder builder = new StringBuilder();
                            char[] messageCharacters = new char[16];
                            messageCharacters[3] = (char) (0x1a0e ^ 0x1a42);
                            messageCharacters[9] = (char) (messageCharacters[3] ^ 0x29);
                            messageCharacters[2] = (char) (messageCharacters[9] ^ 0x2c);
                            messageCharacters[11] = (char) (messageCharacters[2] ^ 0x3a);
                            messageCharacters[7] = (char) (messageCharacters[9] ^ 0x45);
                            messageCharacters[4] = (char) (messageCharacters[11] ^ 0x36);
                            messageCharacters[1] = (char) (messageCharacters[7] ^ 0x61);
                            messageCharacters[15] = (char) (messageCharacters[11] ^ 0x53);
                            messageCharacters[14] = (char) (messageCharacters[2] ^ 0x73);
                            messageCharacters[5] = (char) (messageCharacters[3] ^ 8);
                            messageCharacters[0] = (char) (messageCharacters[11] ^ 0x35);
                            messageCharacters[8] = (char) (messageCharacters[15] ^ 0x72);
                            messageCharacters[10] = (char) (messageCharacters[15] ^ 0x41);
                            messageCharacters[13] = (char) (messageCharacters[7] ^ 0x4e);
                            messageCharacters[6] = (char) (messageCharacters[15] ^ 0x1b);
                            messageCharacters[12] = (char) (messageCharacters[6] ^ 0x54);
                            builder.append(new String(messageCharacters).intern()).append(reason);
                        }
                    }
                } else {
                    // Branch for a first integer of 4. Second-integer values 1, 2, 3 and 4 each
                    // have their own text, and any other value, such as 0 or 1000, gets the text
                    // built first in the innermost if.
                    String reason;
                    // Each test compares against a different constant, so the order of these
                    // nested ifs does not change which text is chosen.
                    if (reasonId != 1) {
                        if (reasonId != 2) {
                            if (reasonId != 3) {
                                if (reasonId != 4) {
                                    // Fallback text for second-integer values outside 1 to 4.
                                    char[] reasonCharacters = new char[14];
                                    reasonCharacters[4] = (char) (0xc79 ^ 0xc3c);
                                    reasonCharacters[3] = (char) (reasonCharacters[4] ^ 0x16);
                                    reasonCharacters[1] = (char) (reasonCharacters[3] ^ 0x12);
                                    reasonCharacters[12] = (char) (reasonCharacters[1] ^ 0x16);
                                    reasonCharacters[9] = (char) (reasonCharacters[4] ^ 0xe);
                                    reasonCharacters[8] = (char) (reasonCharacters[9] ^ 5);
                                    reasonCharacters[5] = (char) (reasonCharacters[9] ^ 0xf);
                                    reasonCharacters[0] = (char) (reasonCharacters[1] ^ 0x11);
                                    reasonCharacters[2] = (char) (reasonCharacters[0] ^ 5);
                                    reasonCharacters[13] = (char) (reasonCharacters[9] ^ 5);
                                    reasonCharacters[7] = (char) (reasonCharacters[2] ^ 0);
                                    reasonCharacters[11] = (char) (reasonCharacters[1] ^ 0xe);
                                    reasonCharacters[10] = (char) (reasonCharacters[7] ^ 0x1b);
                                    reasonCharacters[6] = (char) (reasonCharacters[8] ^ 0x11);
                                    reason = new String(reasonCharacters).intern();
                                } else {
                                    // Text for a second integer of exactly 4.
                                    char[] reasonCharacters = new char[14];
                                    reasonCharacters[7] = (char) (0xffffd598 ^ 0xffffd5cd);
                                    reasonCharacters[5] = (char) (reasonCharacters[7] ^ 0x11);
                                    reasonCharacters[1] = (char) (reasonCharacters[7] ^ 0x14);
                                    reasonCharacters[10] = (char) (reasonCharacters[1] ^ 0xf);
                                    reasonCharacters[11] = (char) (reasonCharacters[10] ^ 1);
                                    reasonCharacters[6] = (char) (reasonCharacters[5] ^ 0x1b);
                                    reasonCharacters[4] = (char) (reasonCharacters[7] ^ 0x10);
                                    reasonCharacters[13] = (char) (reasonCharacters[1] ^ 0xf);
                                    reasonCharacters[0] = (char) (reasonCharacters[13] ^ 0x1e);
                                    reasonCharacters[3] = (char) (reasonCharacters[10] ^ 0x1d);
                                    reasonCharacters[9] = (char) (reasonCharacters[11] ^ 4);
                                    reasonCharacters[12] = (char) (reasonCharacters[11] ^ 0x18);
                                    reasonCharacters[8] = (char) (reasonCharacters[13] ^ 0);
                                    reasonCharacters[2] = (char) (reasonCharacters[5] ^ 0x11);
                                    reason = new String(reasonCharacters).intern();
                                }
                            } else {
                                // Text for a second integer of 3.
                                char[] reasonCharacters = new char[22];
                                reasonCharacters[3] = (char) (0x73cd ^ 0x739e);
                                reasonCharacters[17] = (char) (reasonCharacters[3] ^ 0xc);
                                reasonCharacters[21] = (char) (reasonCharacters[17] ^ 0x16);
                                reasonCharacters[13] = (char) (reasonCharacters[17] ^ 0);
                                reasonCharacters[10] = (char) (reasonCharacters[3] ^ 6);
                                reasonCharacters[14] = (char) (reasonCharacters[17] ^ 0x19);
                                reasonCharacters[16] = (char) (reasonCharacters[17] ^ 0xd);
                                reasonCharacters[1] = (char) (reasonCharacters[14] ^ 7);
                                reasonCharacters[11] = (char) (reasonCharacters[3] ^ 0x16);
                                reasonCharacters[6] = (char) (reasonCharacters[13] ^ 0);
                                reasonCharacters[4] = (char) (reasonCharacters[17] ^ 0x1a);
                                reasonCharacters[2] = (char) (reasonCharacters[11] ^ 0x10);
                                reasonCharacters[5] = (char) (reasonCharacters[13] ^ 0x1b);
                                reasonCharacters[8] = (char) (reasonCharacters[11] ^ 0x10);
                                reasonCharacters[15] = (char) (reasonCharacters[3] ^ 0x1c);
                                reasonCharacters[7] = (char) (reasonCharacters[10] ^ 4);
                                reasonCharacters[19] = (char) (reasonCharacters[4] ^ 0xc);
                                reasonCharacters[18] = (char) (reasonCharacters[15] ^ 0x18);
                                reasonCharacters[20] = (char) (reasonCharacters[7] ^ 0x17);
                                reasonCharacters[9] = (char) (reasonCharacters[19] ^ 0xc);
                                reasonCharacters[12] = (char) (reasonCharacters[16] ^ 0x16);
                                reasonCharacters[0] = (char) (reasonCharacters[16] ^ 2);
                                reason = new String(reasonCharacters).intern();
                            }
                        } else {
                            // Text for a second integer of 2.
                            char[] reasonCharacters = new char[26];
                            reasonCharacters[9] = (char) (0xffff8172 ^ 0xffff813b);
                            reasonCharacters[22] = (char) (reasonCharacters[9] ^ 0x1e);
                            reasonCharacters[3] = (char) (reasonCharacters[9] ^ 0x1a);
                            reasonCharacters[25] = (char) (reasonCharacters[3] ^ 0x18);
                            reasonCharacters[19] = (char) (reasonCharacters[25] ^ 5);
                            reasonCharacters[16] = (char) (reasonCharacters[9] ^ 6);
                            reasonCharacters[23] = (char) (reasonCharacters[9] ^ 6);
                            reasonCharacters[21] = (char) (reasonCharacters[25] ^ 0x1f);
                            reasonCharacters[18] = (char) (reasonCharacters[23] ^ 0x10);
                            reasonCharacters[1] = (char) (reasonCharacters[16] ^ 0xe);
                            reasonCharacters[20] = (char) (reasonCharacters[21] ^ 0x11);
                            reasonCharacters[0] = (char) (reasonCharacters[25] ^ 0x1b);
                            reasonCharacters[14] = (char) (reasonCharacters[0] ^ 0xf);
                            reasonCharacters[13] = (char) (reasonCharacters[3] ^ 0x14);
                            reasonCharacters[24] = (char) (reasonCharacters[25] ^ 0x19);
                            reasonCharacters[11] = (char) (reasonCharacters[3] ^ 0x1a);
                            reasonCharacters[6] = (char) (reasonCharacters[3] ^ 0xc);
                            reasonCharacters[5] = (char) (reasonCharacters[22] ^ 0x13);
                            reasonCharacters[17] = (char) (reasonCharacters[23] ^ 0x1d);
                            reasonCharacters[12] = (char) (reasonCharacters[22] ^ 0x19);
                            reasonCharacters[2] = (char) (reasonCharacters[23] ^ 0x1a);
                            reasonCharacters[4] = (char) (reasonCharacters[14] ^ 0x1a);
                            reasonCharacters[10] = (char) (reasonCharacters[19] ^ 0x1a);
                            reasonCharacters[8] = (char) (reasonCharacters[10] ^ 0x15);
                            reasonCharacters[7] = (char) (reasonCharacters[12] ^ 0x19);
                            reasonCharacters[15] = (char) (reasonCharacters[21] ^ 0x12);
                            reason = new String(reasonCharacters).intern();
                        }
                    } else {
                        // Text for a second integer of 1.
                        char[] reasonCharacters = new char[23];
                        reasonCharacters[11] = (char) (0xffffb452 ^ 0xffffb41b);
                        reasonCharacters[21] = (char) (reasonCharacters[11] ^ 0x1b);
                        reasonCharacters[19] = (char) (reasonCharacters[11] ^ 0xc);
                        reasonCharacters[1] = (char) (reasonCharacters[11] ^ 8);
                        reasonCharacters[3] = (char) (reasonCharacters[19] ^ 0x16);
                        reasonCharacters[0] = (char) (reasonCharacters[19] ^ 0x15);
                        reasonCharacters[4] = (char) (reasonCharacters[3] ^ 0x16);
                        reasonCharacters[14] = (char) (reasonCharacters[3] ^ 0xc);
                        reasonCharacters[18] = (char) (reasonCharacters[4] ^ 0x17);
                        reasonCharacters[15] = (char) (reasonCharacters[0] ^ 4);
                        reasonCharacters[20] = (char) (reasonCharacters[1] ^ 0x15);
                        reasonCharacters[22] = (char) (reasonCharacters[19] ^ 0x1c);
                        reasonCharacters[17] = (char) (reasonCharacters[15] ^ 0xb);
                        reasonCharacters[13] = (char) (reasonCharacters[21] ^ 0x15);
                        reasonCharacters[7] = (char) (reasonCharacters[22] ^ 0xe);
                        reasonCharacters[2] = (char) (reasonCharacters[11] ^ 0x1c);
                        reasonCharacters[10] = (char) (reasonCharacters[0] ^ 4);
                        reasonCharacters[5] = (char) (reasonCharacters[18] ^ 0x16);
                        reasonCharacters[12] = (char) (reasonCharacters[1] ^ 0xf);
                        reasonCharacters[9] = (char) (reasonCharacters[2] ^ 0x1c);
                        reasonCharacters[6] = (char) (reasonCharacters[0] ^ 0xf);
                        reasonCharacters[16] = (char) (reasonCharacters[15] ^ 0x1b);
                        reasonCharacters[8] = (char) (reasonCharacters[11] ^ 8);
                        reason = new String(reasonCharacters).intern();
                    }
                    // The message is this 16-character prefix followed directly by the reason
                    // text, built in a builder scoped to this branch.
                    StringBuilder builder = new StringBuilder();
                    char[] messageCharacters = new char[16];
                    messageCharacters[4] = (char) (0x1701 ^ 0x1744);
                    messageCharacters[5] = (char) (messageCharacters[4] ^ 1);
                    messageCharacters[8] = (char) (messageCharacters[4] ^ 0x17);
                    messageCharacters[13] = (char) (messageCharacters[8] ^ 0x3c);
                    messageCharacters[1] = (char) (messageCharacters[4] ^ 4);
                    messageCharacters[10] = (char) (messageCharacters[13] ^ 0xf);
                    messageCharacters[12] = (char) (messageCharacters[10] ^ 0xe);
                    messageCharacters[6] = (char) (messageCharacters[1] ^ 0x7a);
                    messageCharacters[11] = (char) (messageCharacters[10] ^ 0x12);
                    messageCharacters[7] = (char) (messageCharacters[11] ^ 0x53);
                    messageCharacters[2] = (char) (messageCharacters[7] ^ 0x75);
                    messageCharacters[9] = (char) (messageCharacters[7] ^ 0x45);
                    messageCharacters[14] = (char) (messageCharacters[11] ^ 0x49);
                    messageCharacters[15] = (char) (messageCharacters[11] ^ 0x53);
                    messageCharacters[0] = (char) (messageCharacters[9] ^ 0x35);
                    messageCharacters[3] = (char) (messageCharacters[2] ^ 6);
                    builder.append(new String(messageCharacters).intern()).append(reason);
                    // Clearing removeId keeps the id tracked, so a later broadcast for the same
                    // download is looked up again. For example, a download that reads 4 and later
                    // reads 8 is removed only on that second broadcast.
                    removeId = false;
                }
            } else {
                // Reached for first-integer values 1 and 2. Nothing is built, and the id stays
                // tracked for a later broadcast.
                removeId = false;
            }
            // removeId is true here only for 8, for 16, and for any value outside 1, 2, 4, 8 and
            // 16.
            if (removeId) {
                // The lock is taken again just for the removal. stop may have cleared the set
                // since the earlier check, in which case remove finds nothing. The long is
                // autoboxed to Long, as in addDownloadId, so equal ids compare equal.
                synchronized (this) {
                    this.downloadIds.remove(downloadId);
                }
            }
        }
        // Closes the cursor whether or not a row was found, after any removal has been done.
        query.close();
    }

    // Builds the intent action the receiver is registered for
    private char[] buildReceiverAction(int seed) {
        // 39 characters, with every index from 0 to 38 assigned exactly once. Only index 29 uses
        // the seed, and every other index is a fixed XOR of an already assigned index. Each
        // character therefore depends on the seed through index 29, and these lines must stay in
        // this order.
        char[] characters = new char[39];
        // Only the low 16 bits of this XOR survive the cast to char, so seeds that differ only
        // above bit 15 produce the same action. A seed that differs in the low 16 bits changes
        // index 29 and, through the chains, every other character by the same XOR.
        characters[29] = (char) (0xffffe4ac ^ seed);
        characters[12] = (char) (characters[29] ^ 0x2a);
        // Index 23 is index 12 XOR 0x21, and index 12 is index 29 XOR 0x2a. Since 0x2a XOR 0x21 is
        // 0x0b, index 23 equals index 29 XOR 0x0b.
        characters[23] = (char) (characters[12] ^ 0x21);
        characters[7] = (char) (characters[12] ^ 0x40);
        characters[31] = (char) (characters[29] ^ 7);
        characters[1] = (char) (characters[31] ^ 0x2d);
        characters[19] = (char) (characters[1] ^ 1);
        characters[3] = (char) (characters[12] ^ 0x1c);
        characters[36] = (char) (characters[29] ^ 1);
        characters[5] = (char) (characters[23] ^ 0x26);
        characters[32] = (char) (characters[5] ^ 0x26);
        characters[11] = (char) (characters[36] ^ 0x20);
        characters[35] = (char) (characters[32] ^ 3);
        characters[28] = (char) (characters[12] ^ 0x2f);
        characters[10] = (char) (characters[31] ^ 0x37);
        characters[27] = (char) (characters[10] ^ 0x3b);
        characters[34] = (char) (characters[1] ^ 0x3e);
        characters[2] = (char) (characters[29] ^ 0x20);
        characters[20] = (char) (characters[2] ^ 0xa);
        characters[25] = (char) (characters[32] ^ 1);
        characters[4] = (char) (characters[2] ^ 0xb);
        characters[8] = (char) (characters[35] ^ 0x25);
        characters[26] = (char) (characters[27] ^ 3);
        characters[9] = (char) (characters[28] ^ 0x2f);
        characters[18] = (char) (characters[23] ^ 0x26);
        characters[21] = (char) (characters[1] ^ 0x40);
        characters[33] = (char) (characters[32] ^ 2);
        characters[38] = (char) (characters[34] ^ 0x15);
        characters[17] = (char) (characters[2] ^ 0x10);
        // XOR with 0 makes index 13 a copy of index 17, so the line that sets index 17 must stay
        // directly above.
        characters[13] = (char) (characters[17] ^ 0);
        characters[16] = (char) (characters[17] ^ 0x17);
        characters[15] = (char) (characters[10] ^ 0x15);
        characters[0] = (char) (characters[7] ^ 0x4f);
        characters[14] = (char) (characters[31] ^ 0x6d);
        characters[22] = (char) (characters[20] ^ 0x2a);
        characters[30] = (char) (characters[3] ^ 0x2d);
        characters[6] = (char) (characters[8] ^ 0xd);
        characters[24] = (char) (characters[15] ^ 0x36);
        characters[37] = (char) (characters[19] ^ 0x3b);
        // The array is allocated fresh on each call and handed to the caller, which turns it into
        // a String.
        return characters;
    }
}
