/*
 * Keeps string settings in an encrypted SharedPreferences file whose master key comes from the
 * Android Keystore, implementing RalderelPreferencesStorage. putValue adds each write to a static
 * queue and starts a thread that drains the queue under a shared lock, while get reads on the
 * caller's thread. Every access goes through getPreferences, which builds a key spec and opens the
 * file through createEncryptedPreferences while holding that same lock. If opening fails because
 * the key is invalidated or stored data cannot be decrypted, the file is deleted and the open is
 * retried once; any other failure, or a second failure, ends in IllegalStateException.
 */
package com.ralderel.sdk.core.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;

import java.security.UnrecoverableKeyException;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;

public class SharedPreferencesStorage implements RalderelPreferencesStorage {
    /**
     * Key names that callers can pass to putValue and get; they are not final, so assigning one
     * changes it for every user of the class.
     */
    public static String incomingCallUiConfigurationKey = "incomingCallUiConfiguration";
    public static String baseUrlKey = "baseUrl";

    private static final String logTag = "SharedPreferencesStorage";
    /**
     * Static, so writes from every instance, even ones with different file names, run in one FIFO
     * order on whichever drain thread holds writeLock.
     */
    private static final ConcurrentLinkedQueue<Runnable> pendingWrites = new ConcurrentLinkedQueue<>();
    /**
     * Guards both draining pendingWrites and every open of the preferences file; being static, it
     * serialises this work across all instances.
     */
    private static final Object writeLock = new Object();
    private final Context context;
    /**
     * Name of the SharedPreferences file; set only by the constructors and used both to open and
     * to delete the file.
     */
    private String fileName;

    /**
     * Uses the caller's file name as given; no check is made for null or empty names.
     */
    public SharedPreferencesStorage(Context context, String filename) {
        this.context = context;
        this.fileName = filename;
    }

    /**
     * Uses a default file name of 16 characters assembled at run time by chained XOR steps on char
     * constants; each element is derived from one set earlier, so reordering the assignments would
     * change the name.
     */
    public SharedPreferencesStorage(Context context) {
        char[] nameChars = new char[16];
        nameChars[3] = (char) (0x7bc6 ^ 0x7baa);
        nameChars[11] = (char) (nameChars[3] ^ 9);
        nameChars[4] = (char) (nameChars[11] ^ 0x10);
        nameChars[1] = (char) (nameChars[11] ^ 0xb);
        nameChars[13] = (char) (nameChars[4] ^ 0x16);
        nameChars[5] = (char) (nameChars[4] ^ 0x25);
        nameChars[9] = (char) (nameChars[3] ^ 9);
        nameChars[7] = (char) (nameChars[4] ^ 0x10);
        nameChars[15] = (char) (nameChars[4] ^ 6);
        nameChars[10] = (char) (nameChars[9] ^ 0x17);
        nameChars[2] = (char) (nameChars[7] ^ 7);
        nameChars[0] = (char) (nameChars[2] ^ 0x37);
        nameChars[14] = (char) (nameChars[5] ^ 0x35);
        nameChars[6] = (char) (nameChars[0] ^ 0x27);
        nameChars[8] = (char) (nameChars[9] ^ 3);
        nameChars[12] = (char) (nameChars[2] ^ 0xc);
        // intern() returns the pooled String instance for these characters.
        this.fileName = new String(nameChars).intern();
        this.context = context;
    }

    /**
     * Removes the whole preferences file with all stored values, so after a key reset every
     * setting must be written again; called only from the retry path in
     * createEncryptedPreferences, which runs inside writeLock.
     */
    private void deletePreferences() {
        // deleteSharedPreferences returns false when the file could not be removed; the method
        // then throws IllegalStateException with a message built the same XOR way, which also
        // aborts the pending retry.
        if (!context.deleteSharedPreferences(fileName)) {
            char[] messageChars = new char[40];
            messageChars[37] = (char) (0x597b ^ 0x5912);
            messageChars[1] = (char) (messageChars[37] ^ 8);
            messageChars[5] = (char) (messageChars[1] ^ 5);
            messageChars[9] = (char) (messageChars[5] ^ 0x44);
            messageChars[14] = (char) (messageChars[37] ^ 0x1d);
            messageChars[19] = (char) (messageChars[14] ^ 0x15);
            messageChars[29] = (char) (messageChars[5] ^ 0x16);
            messageChars[36] = (char) (messageChars[1] ^ 7);
            messageChars[15] = (char) (messageChars[29] ^ 0x17);
            messageChars[11] = (char) (messageChars[9] ^ 0x45);
            messageChars[17] = (char) (messageChars[29] ^ 1);
            messageChars[6] = (char) (messageChars[29] ^ 0x52);
            messageChars[38] = (char) (messageChars[1] ^ 0xd);
            messageChars[23] = (char) (messageChars[9] ^ 0);
            messageChars[22] = (char) (messageChars[38] ^ 8);
            messageChars[18] = (char) (messageChars[17] ^ 0x1b);
            messageChars[16] = (char) (messageChars[15] ^ 0x45);
            messageChars[2] = (char) (messageChars[9] ^ 0x49);
            messageChars[33] = (char) (messageChars[36] ^ 3);
            messageChars[28] = (char) (messageChars[18] ^ 0xd);
            messageChars[7] = (char) (messageChars[33] ^ 0x11);
            messageChars[39] = (char) (messageChars[36] ^ 3);
            messageChars[4] = (char) (messageChars[17] ^ 0x16);
            messageChars[12] = (char) (messageChars[36] ^ 0xa);
            messageChars[27] = (char) (messageChars[19] ^ 7);
            messageChars[21] = (char) (messageChars[11] ^ 0);
            messageChars[25] = (char) (messageChars[11] ^ 0x17);
            messageChars[3] = (char) (messageChars[11] ^ 9);
            messageChars[0] = (char) (messageChars[9] ^ 0x66);
            messageChars[24] = (char) (messageChars[2] ^ 0x19);
            messageChars[13] = (char) (messageChars[2] ^ 0xc);
            messageChars[34] = (char) (messageChars[27] ^ 0x15);
            messageChars[10] = (char) (messageChars[17] ^ 0x17);
            messageChars[35] = (char) (messageChars[13] ^ 0x45);
            messageChars[30] = (char) (messageChars[14] ^ 0x11);
            messageChars[31] = (char) (messageChars[29] ^ 0x1c);
            messageChars[8] = (char) (messageChars[2] ^ 6);
            messageChars[32] = (char) (messageChars[24] ^ 0x13);
            messageChars[20] = (char) (messageChars[6] ^ 0x52);
            messageChars[26] = (char) (messageChars[14] ^ 0x11);
            throw new IllegalStateException(new String(messageChars).intern());
        }
    }

    /**
     * Builds a fresh KeyGenParameterSpec and opens the file anew on each call, so no
     * SharedPreferences instance is kept between get and write calls. The spec alias is the
     * package name plus a 16-character suffix, the key is 256 bits for both encryption and
     * decryption, and the block mode and padding names come from the two short character arrays
     * below.
     */
    private SharedPreferences getPreferences() {
        String packageName = context.getPackageName();
        char[] aliasChars = new char[16];
        aliasChars[2] = (char) (0x3545 ^ 0x3537);
        aliasChars[10] = (char) (aliasChars[2] ^ 0x17);
        aliasChars[8] = (char) (aliasChars[10] ^ 0xb);
        aliasChars[1] = (char) (aliasChars[8] ^ 0x1e);
        aliasChars[11] = (char) (aliasChars[2] ^ 1);
        aliasChars[12] = (char) (aliasChars[1] ^ 0x2f);
        aliasChars[14] = (char) (aliasChars[10] ^ 0);
        aliasChars[4] = (char) (aliasChars[8] ^ 8);
        aliasChars[9] = (char) (aliasChars[8] ^ 0xd);
        aliasChars[13] = (char) (aliasChars[2] ^ 0x19);
        aliasChars[5] = (char) (aliasChars[13] ^ 0xe);
        aliasChars[7] = (char) (aliasChars[8] ^ 0xb);
        aliasChars[6] = (char) (aliasChars[1] ^ 2);
        aliasChars[15] = (char) (aliasChars[5] ^ 0x1c);
        aliasChars[0] = (char) (aliasChars[8] ^ 0x31);
        aliasChars[3] = (char) (aliasChars[15] ^ 0x1c);

        char[] blockModeChars = new char[3];
        blockModeChars[1] = (char) (0xfffffb6d ^ 0xfffffb2e);
        blockModeChars[2] = (char) (blockModeChars[1] ^ 0xe);
        blockModeChars[0] = (char) (blockModeChars[2] ^ 0xa);

        char[] paddingChars = new char[9];
        paddingChars[2] = (char) (0xffffe96d ^ 0xffffe93d);
        paddingChars[8] = (char) (paddingChars[2] ^ 0x37);
        paddingChars[0] = (char) (paddingChars[8] ^ 0x29);
        paddingChars[1] = (char) (paddingChars[8] ^ 8);
        paddingChars[7] = (char) (paddingChars[8] ^ 9);
        paddingChars[5] = (char) (paddingChars[1] ^ 0xb);
        paddingChars[4] = (char) (paddingChars[8] ^ 3);
        paddingChars[6] = (char) (paddingChars[1] ^ 6);
        paddingChars[3] = (char) (paddingChars[2] ^ 0x31);

        // The spec only describes how the master key is generated; createEncryptedPreferences
        // hands it to MasterKey.Builder, which uses it when the key has to be created.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(packageName + new String(aliasChars).intern(),
                                                                                  KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )

                                                                              .setBlockModes(new String(blockModeChars).intern())
                                                                              .setEncryptionPaddings(new String(paddingChars).intern())
                                                                              .setKeySize(256)
                                                                              .build();

        // Passing false allows exactly one delete-and-retry if the key turns out to be unusable.
        // Opens run one at a time, so concurrent first opens do not race on the keyset setup.
        synchronized (writeLock) {
            // Java monitors are reentrant, so this lock is taken again without deadlock when a
            // drain thread that already holds writeLock calls writeValue.
            return createEncryptedPreferences(keyGenParameterSpec, false);
        }
    }

    /**
     * recursion is false on the first attempt and true on the retry, which limits delete-and-retry
     * to one round. Trace: the first open throws KeyPermanentlyInvalidatedException, it is logged,
     * the file is deleted and the method calls itself with true; if that open also fails, it is
     * logged again and, since recursion is now true, thrown as IllegalStateException with the
     * exception as cause.
     */
    private SharedPreferences createEncryptedPreferences(KeyGenParameterSpec spec, boolean recursion) {
        MasterKey masterKey;
        try {
            String packageName = context.getPackageName();
            char[] aliasChars = new char[16];
            aliasChars[5] = (char) (0xffffab0c ^ 0xffffab69);
            aliasChars[1] = (char) (aliasChars[5] ^ 0x15);
            aliasChars[9] = (char) (aliasChars[5] ^ 6);
            aliasChars[3] = (char) (aliasChars[9] ^ 6);
            aliasChars[4] = (char) (aliasChars[1] ^ 0x16);
            aliasChars[8] = (char) (aliasChars[9] ^ 0xd);
            aliasChars[6] = (char) (aliasChars[1] ^ 2);
            aliasChars[12] = (char) (aliasChars[9] ^ 0x3c);
            aliasChars[0] = (char) (aliasChars[9] ^ 0x3c);
            aliasChars[13] = (char) (aliasChars[1] ^ 0x1b);
            aliasChars[15] = (char) (aliasChars[0] ^ 0x26);
            aliasChars[14] = (char) (aliasChars[12] ^ 0x3a);
            aliasChars[7] = (char) (aliasChars[13] ^ 0xe);
            aliasChars[2] = (char) (aliasChars[4] ^ 0x14);
            aliasChars[11] = (char) (aliasChars[7] ^ 0x16);
            aliasChars[10] = (char) (aliasChars[5] ^ 0);
            // The MasterKey alias is the package name plus a second 16-character suffix built just
            // above; the key spec from getPreferences is applied to it.
            masterKey = new MasterKey.Builder(context, packageName + new String(aliasChars).intern()).setKeyGenParameterSpec(spec).build();
            // AES256_SIV encrypts preference names deterministically, so the same key string
            // always maps to the same stored entry, while AES256_GCM encrypts each value with an
            // authentication tag.
            return EncryptedSharedPreferences.create(
                    context,
                    fileName,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            char[] logMessageChars = new char[45];
            logMessageChars[28] = (char) (0x5f1b ^ 0x5f73);
            logMessageChars[44] = (char) (logMessageChars[28] ^ 0x1b);
            logMessageChars[6] = (char) (logMessageChars[28] ^ 7);
            logMessageChars[19] = (char) (logMessageChars[44] ^ 0x10);
            logMessageChars[43] = (char) (logMessageChars[28] ^ 0xd);
            logMessageChars[22] = (char) (logMessageChars[19] ^ 0x13);
            logMessageChars[10] = (char) (logMessageChars[22] ^ 0x15);
            logMessageChars[24] = (char) (logMessageChars[43] ^ 0);
            logMessageChars[39] = (char) (logMessageChars[24] ^ 0x17);
            logMessageChars[4] = (char) (logMessageChars[39] ^ 0);
            logMessageChars[27] = (char) (logMessageChars[43] ^ 0x16);
            logMessageChars[9] = (char) (logMessageChars[4] ^ 0x15);
            logMessageChars[16] = (char) (logMessageChars[6] ^ 0x4f);
            logMessageChars[41] = (char) (logMessageChars[10] ^ 0xb);
            logMessageChars[38] = (char) (logMessageChars[6] ^ 0xa);
            logMessageChars[34] = (char) (logMessageChars[10] ^ 0x15);
            logMessageChars[17] = (char) (logMessageChars[43] ^ 0);
            logMessageChars[20] = (char) (logMessageChars[9] ^ 0x15);
            logMessageChars[11] = (char) (logMessageChars[22] ^ 4);
            logMessageChars[13] = (char) (logMessageChars[9] ^ 0xe);
            logMessageChars[7] = (char) (logMessageChars[10] ^ 0xb);
            logMessageChars[26] = (char) (logMessageChars[38] ^ 0x45);
            logMessageChars[3] = (char) (logMessageChars[17] ^ 0xa);
            logMessageChars[29] = (char) (logMessageChars[17] ^ 4);
            logMessageChars[5] = (char) (logMessageChars[19] ^ 0x43);
            logMessageChars[2] = (char) (logMessageChars[20] ^ 0);
            logMessageChars[35] = (char) (logMessageChars[10] ^ 0x17);
            logMessageChars[15] = (char) (logMessageChars[38] ^ 2);
            logMessageChars[21] = (char) (logMessageChars[28] ^ 0x11);
            logMessageChars[40] = (char) (logMessageChars[2] ^ 0x17);
            logMessageChars[1] = (char) (logMessageChars[34] ^ 2);
            logMessageChars[0] = (char) (logMessageChars[4] ^ 0x37);
            logMessageChars[36] = (char) (logMessageChars[1] ^ 0x17);
            logMessageChars[32] = (char) (logMessageChars[13] ^ 0xd);
            logMessageChars[8] = (char) (logMessageChars[29] ^ 0x41);
            logMessageChars[31] = (char) (logMessageChars[4] ^ 0x17);
            logMessageChars[25] = (char) (logMessageChars[19] ^ 7);
            logMessageChars[30] = (char) (logMessageChars[17] ^ 0x17);
            logMessageChars[12] = (char) (logMessageChars[8] ^ 0x54);
            logMessageChars[18] = (char) (logMessageChars[26] ^ 0x4e);
            logMessageChars[33] = (char) (logMessageChars[22] ^ 0x50);
            logMessageChars[42] = (char) (logMessageChars[40] ^ 6);
            logMessageChars[14] = (char) (logMessageChars[1] ^ 0x1c);
            logMessageChars[23] = (char) (logMessageChars[38] ^ 0x11);
            logMessageChars[37] = (char) (logMessageChars[8] ^ 0x46);
            // Every failure is logged with its exception before the retry decision, so even a
            // retry that succeeds leaves one error entry behind.
            Logger.logError(logTag, new String(logMessageChars).intern(), e, new Object[0]);
            // On an invalidated or unreadable key, drop the stored data and retry once.
            if (!recursion && isKeyInvalidated(e)) {
                // If deletion fails, deletePreferences throws and the retry below never runs.
                deletePreferences();
                // The retry's result, or its exception, becomes this call's outcome.
                return createEncryptedPreferences(spec, true);
            }

            // Reached when the exception chain holds none of the key-related types, and for any
            // failure during the retry.
            char[] errorMessageChars = new char[57];
            errorMessageChars[44] = (char) (0xffff9d18 ^ 0xffff9d6b);
            errorMessageChars[45] = (char) (errorMessageChars[44] ^ 0x53);
            errorMessageChars[47] = (char) (errorMessageChars[45] ^ 0x46);
            errorMessageChars[32] = (char) (errorMessageChars[47] ^ 2);
            errorMessageChars[17] = (char) (errorMessageChars[47] ^ 3);
            errorMessageChars[7] = (char) (errorMessageChars[47] ^ 8);
            errorMessageChars[33] = (char) (errorMessageChars[44] ^ 0x53);
            errorMessageChars[15] = (char) (errorMessageChars[7] ^ 9);
            errorMessageChars[1] = (char) (errorMessageChars[7] ^ 0x1c);
            errorMessageChars[31] = (char) (errorMessageChars[45] ^ 0x45);
            errorMessageChars[48] = (char) (errorMessageChars[44] ^ 7);
            errorMessageChars[28] = (char) (errorMessageChars[15] ^ 0xf);
            errorMessageChars[5] = (char) (errorMessageChars[48] ^ 0x54);
            errorMessageChars[11] = (char) (errorMessageChars[32] ^ 0x10);
            errorMessageChars[40] = (char) (errorMessageChars[17] ^ 0);
            errorMessageChars[52] = (char) (errorMessageChars[1] ^ 0);
            errorMessageChars[27] = (char) (errorMessageChars[44] ^ 0);
            errorMessageChars[42] = (char) (errorMessageChars[32] ^ 7);
            errorMessageChars[39] = (char) (errorMessageChars[40] ^ 0x17);
            errorMessageChars[22] = (char) (errorMessageChars[52] ^ 2);
            errorMessageChars[18] = (char) (errorMessageChars[33] ^ 0x4e);
            errorMessageChars[55] = (char) (errorMessageChars[44] ^ 1);
            errorMessageChars[24] = (char) (errorMessageChars[47] ^ 3);
            errorMessageChars[21] = (char) (errorMessageChars[17] ^ 0x1c);
            errorMessageChars[53] = (char) (errorMessageChars[11] ^ 0x11);
            errorMessageChars[9] = (char) (errorMessageChars[27] ^ 0x14);
            errorMessageChars[10] = (char) (errorMessageChars[15] ^ 2);
            errorMessageChars[2] = (char) (errorMessageChars[5] ^ 0x52);
            errorMessageChars[50] = (char) (errorMessageChars[28] ^ 0x1a);
            errorMessageChars[12] = (char) (errorMessageChars[50] ^ 6);
            errorMessageChars[13] = (char) (errorMessageChars[44] ^ 0x1a);
            errorMessageChars[29] = (char) (errorMessageChars[18] ^ 0xf);
            errorMessageChars[25] = (char) (errorMessageChars[15] ^ 3);
            errorMessageChars[26] = (char) (errorMessageChars[18] ^ 0x4e);
            errorMessageChars[38] = (char) (errorMessageChars[44] ^ 0x16);
            errorMessageChars[16] = (char) (errorMessageChars[31] ^ 0x45);
            errorMessageChars[0] = (char) (errorMessageChars[26] ^ 0x65);
            errorMessageChars[6] = (char) (errorMessageChars[28] ^ 7);
            errorMessageChars[35] = (char) (errorMessageChars[0] ^ 0x37);
            errorMessageChars[43] = (char) (errorMessageChars[22] ^ 0x15);
            errorMessageChars[3] = (char) (errorMessageChars[24] ^ 0xa);
            errorMessageChars[41] = (char) (errorMessageChars[47] ^ 8);
            errorMessageChars[54] = (char) (errorMessageChars[18] ^ 0x1a);
            errorMessageChars[56] = (char) (errorMessageChars[33] ^ 0x59);
            errorMessageChars[30] = (char) (errorMessageChars[24] ^ 0x17);
            errorMessageChars[36] = (char) (errorMessageChars[53] ^ 0);
            errorMessageChars[37] = (char) (errorMessageChars[0] ^ 0x23);
            errorMessageChars[49] = (char) (errorMessageChars[6] ^ 0xa);
            errorMessageChars[8] = (char) (errorMessageChars[6] ^ 0x4f);
            errorMessageChars[19] = (char) (errorMessageChars[43] ^ 6);
            errorMessageChars[23] = (char) (errorMessageChars[5] ^ 0x54);
            errorMessageChars[14] = (char) (errorMessageChars[29] ^ 0xf);
            errorMessageChars[34] = (char) (errorMessageChars[42] ^ 0x13);
            errorMessageChars[51] = (char) (errorMessageChars[35] ^ 0x52);
            errorMessageChars[20] = (char) (errorMessageChars[47] ^ 0x14);
            errorMessageChars[46] = (char) (errorMessageChars[14] ^ 0xf);
            errorMessageChars[4] = (char) (errorMessageChars[1] ^ 0);
            // The original exception is kept as the cause so its full chain stays available to
            // callers.
            throw new IllegalStateException(new String(errorMessageChars).intern(), e);
        }
    }

    /**
     * Returns true when the exception, or any Exception in its cause chain, is one of the four
     * listed types. Example: an IllegalStateException caused by a GeneralSecurityException that
     * wraps AEADBadTagException fails the check at the first two levels and returns true at the
     * third.
     */
    private boolean isKeyInvalidated(Exception ex) {
        if (ex instanceof KeyPermanentlyInvalidatedException
                || ex instanceof UnrecoverableKeyException
                || ex instanceof BadPaddingException
                || ex instanceof AEADBadTagException) {
            return true;
        }

        // instanceof is false for a null cause and for an Error cause, so the walk stops there and
        // returns false.
        if (ex.getCause() instanceof Exception) {
            return isKeyInvalidated((Exception) ex.getCause());
        }

        return false;
    }

    /**
     * Runs queued writes in FIFO order until the queue is empty; because the lock is held
     * throughout, only one thread drains at a time, and a thread started by a later putValue may
     * find its write already applied and do nothing.
     */
    private void drainWrites() {
        synchronized (writeLock) {
            Runnable next;
            // poll returns null on an empty queue, which ends the loop; a write added while this
            // loop runs is picked up by the same loop.
            while ((next = pendingWrites.poll()) != null) {
                // If a write throws, for example because getPreferences fails to open the file,
                // the exception leaves drainWrites and the remaining writes stay queued until a
                // later putValue starts another drain.
                next.run();
            }
        }
    }

    /**
     * Opens the file through getPreferences on each write; a null value removes the key instead of
     * storing null.
     */
    private void writeValue(String value, String key) {
        SharedPreferences prefs = getPreferences();
        if (value == null) {
            // apply() updates the in-memory map at once and writes to disk asynchronously, so no
            // success flag comes back here.
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Returns before the write happens, so a get right after it can still see the previous value
     * until the drain thread has run.
     */
    @Override
    public void putValue(@NonNull String key, @Nullable String value) {
        // The write is queued in call order and runs on a separate thread, one write at a time.
        pendingWrites.add(() -> writeValue(value, key));
        // The runnable drains the whole shared queue, not only the write added above.
        Runnable r = () -> {
            drainWrites();
        };

        // The thread name is 28 characters assembled by the same chained-XOR scheme as the other
        // strings in this class.
        char[] threadNameChars = new char[28];
        threadNameChars[6] = (char) (0x68d6 ^ 0x6886);
        threadNameChars[23] = (char) (threadNameChars[6] ^ 0x35);
        threadNameChars[13] = (char) (threadNameChars[23] ^ 0xb);
        threadNameChars[22] = (char) (threadNameChars[13] ^ 9);
        threadNameChars[25] = (char) (threadNameChars[22] ^ 0x17);
        threadNameChars[19] = (char) (threadNameChars[6] ^ 0x3f);
        threadNameChars[26] = (char) (threadNameChars[6] ^ 0x25);
        threadNameChars[1] = (char) (threadNameChars[23] ^ 0xd);
        threadNameChars[14] = (char) (threadNameChars[1] ^ 0xb);
        threadNameChars[27] = (char) (threadNameChars[23] ^ 0x11);
        threadNameChars[24] = (char) (threadNameChars[23] ^ 0x46);
        threadNameChars[3] = (char) (threadNameChars[14] ^ 0x11);
        threadNameChars[9] = (char) (threadNameChars[14] ^ 5);
        threadNameChars[21] = (char) (threadNameChars[3] ^ 0x13);
        threadNameChars[18] = (char) (threadNameChars[6] ^ 0x24);
        threadNameChars[7] = (char) (threadNameChars[19] ^ 0x1d);
        threadNameChars[20] = (char) (threadNameChars[24] ^ 0x51);
        threadNameChars[5] = (char) (threadNameChars[19] ^ 0xb);
        threadNameChars[17] = (char) (threadNameChars[6] ^ 3);
        threadNameChars[11] = (char) (threadNameChars[21] ^ 0x13);
        threadNameChars[4] = (char) (threadNameChars[17] ^ 0x36);
        threadNameChars[12] = (char) (threadNameChars[19] ^ 0xa);
        threadNameChars[16] = (char) (threadNameChars[12] ^ 0x16);
        threadNameChars[2] = (char) (threadNameChars[17] ^ 0x32);
        threadNameChars[10] = (char) (threadNameChars[6] ^ 0x35);
        threadNameChars[15] = (char) (threadNameChars[1] ^ 0xd);
        threadNameChars[0] = (char) (threadNameChars[7] ^ 0x21);
        threadNameChars[8] = (char) (threadNameChars[27] ^ 0x11);
        // One new thread is requested per call; r and the name are handed to
        // ThreadUtil.startThread.
        ThreadUtil.startThread(new String(threadNameChars).intern(), r);
    }

    @Nullable
    @Override
    public String get(@NonNull String key) {
        // Reads on the calling thread, waits while another thread holds writeLock inside
        // getPreferences, and returns null when the key is absent.
        return getPreferences().getString(key, null);
    }
}
