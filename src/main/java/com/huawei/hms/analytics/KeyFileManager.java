/*
 * Keeps one key string per name in files under the app's private files directory, and can wipe a
 * data directory there. loadOrCreateKey resolves a directory through getKeyDirPath and joins it
 * with a fixed prefix plus the name. It then either reads the existing file or generates a random
 * key and hands it to storeKey. storeKey resolves the same directory on its own, creates it when
 * absent, makes the file through ensureFileExists and writes the value. clearDataDir works
 * statically from the shared analytics instance and removes a directory tree through
 * deleteRecursively.
 */
package com.huawei.hms.analytics;

import android.content.Context;

import com.huawei.hms.analytics.core.crypto.RandomUtil;
import com.huawei.hms.analytics.core.log.HiLog;

import java.io.File;
import java.io.IOException;

public final class KeyFileManager {
    /**
     * Read from the shared analytics instance when the object is created. Field initializers run
     * before the constructor body, so context is already set when the constructor uses it. That
     * instance's config and context must be ready before any KeyFileManager is built, or
     * construction throws NullPointerException.
     */
    Context context = AnalyticsInstance.getInstance().config.context;

    /**
     * Cached once per instance, and every key path this class builds starts with it. clearDataDir
     * is the exception: it reads the files directory again by itself.
     */
    private String filesDirPath;

    /**
     * Package-private, so only code in this package creates managers. The files directory path is
     * fixed for the object's lifetime.
     */
    KeyFileManager() {
        this.filesDirPath = this.context.getFilesDir().getPath();
    }

    // Substitutes the name into the path template below the files directory.
    private String getKeyDirPath(String name) {
        String basePath = this.filesDirPath;
        // Each position of the 20-char template is computed from a position filled earlier, by XOR
        // with a small constant, starting from the seed at index 7. The order of the assignments
        // matters because each line reads a slot set above it.
        char[] templateChars = new char[20];
        templateChars[7] = (char) (0xffffaaf5 ^ 0xffffaa86);
        templateChars[0] = (char) (templateChars[7] ^ '\\');
        templateChars[12] = (char) (templateChars[7] ^ 30);
        templateChars[5] = (char) (templateChars[7] ^ 29);
        templateChars[14] = (char) (templateChars[12] ^ 2);
        templateChars[9] = (char) (templateChars[0] ^ 0);
        templateChars[13] = (char) (templateChars[12] ^ 29);
        templateChars[8] = (char) (templateChars[14] ^ 28);
        templateChars[15] = (char) (templateChars[14] ^ 1);
        templateChars[2] = (char) (templateChars[14] ^ 31);
        templateChars[10] = (char) (templateChars[7] ^ 16);
        templateChars[6] = (char) (templateChars[0] ^ 74);
        templateChars[3] = (char) (templateChars[2] ^ 21);
        templateChars[19] = (char) (templateChars[10] ^ 76);
        templateChars[4] = (char) (templateChars[15] ^ 0);
        templateChars[17] = (char) (templateChars[12] ^ 3);
        templateChars[16] = (char) (templateChars[5] ^ 11);
        templateChars[11] = (char) (templateChars[3] ^ 10);
        templateChars[18] = (char) (templateChars[12] ^ 25);
        templateChars[1] = (char) (templateChars[4] ^ 1);
        // intern returns the pooled canonical instance, so repeated calls share one String object
        // for the template.
        String template = new String(templateChars).intern();
        // A second 9-char constant, built the same way from index 0, is the token that gets
        // swapped for name.
        char[] placeholderChars = new char[9];
        placeholderChars[0] = (char) (0xffffd001 ^ 0xffffd062);
        placeholderChars[8] = (char) (placeholderChars[0] ^ 23);
        placeholderChars[1] = (char) (placeholderChars[8] ^ 27);
        placeholderChars[4] = (char) (placeholderChars[0] ^ 12);
        placeholderChars[5] = (char) (placeholderChars[4] ^ 1);
        placeholderChars[2] = (char) (placeholderChars[1] ^ 2);
        placeholderChars[3] = (char) (placeholderChars[8] ^ 4);
        placeholderChars[6] = (char) (placeholderChars[1] ^ 10);
        placeholderChars[7] = (char) (placeholderChars[5] ^ 0);
        // String.replace swaps every literal occurrence of the token, not a regex match, so a name
        // holding regex characters is inserted as is; a null name throws NullPointerException. No
        // separator is added between basePath and the result, so the template alone decides how
        // the two join. The value depends only on filesDirPath and name, which is why storeKey can
        // recompute it and reach the same directory.
        return basePath + template.replace(new String(placeholderChars).intern(), name);
    }

    /**
     * Returns the stored key for name. The file lives in the directory derived from name and its
     * file name is a fixed prefix followed by name. A new key is written through storeKey, which
     * creates the directory.
     */
    final String loadOrCreateKey(String name) {
        String dirPath = getKeyDirPath(name);
        StringBuilder sb = new StringBuilder();
        // The 12-char file-name prefix is assembled like the template, each slot XORed from a slot
        // set before it, beginning with index 5.
        char[] prefixChars = new char[12];
        prefixChars[5] = (char) (0xffffdd5f ^ 0xffffdd33);
        prefixChars[8] = (char) (prefixChars[5] ^ 5);
        prefixChars[9] = (char) (prefixChars[8] ^ 10);
        prefixChars[0] = (char) (prefixChars[8] ^ 1);
        prefixChars[10] = (char) (prefixChars[9] ^ 16);
        prefixChars[4] = (char) (prefixChars[9] ^ 2);
        prefixChars[6] = (char) (prefixChars[8] ^ 16);
        prefixChars[2] = (char) (prefixChars[5] ^ 13);
        prefixChars[3] = (char) (prefixChars[2] ^ 15);
        prefixChars[7] = (char) (prefixChars[3] ^ 26);
        prefixChars[1] = (char) (prefixChars[8] ^ 0);
        prefixChars[11] = (char) (prefixChars[1] ^ 54);
        sb.append(String.valueOf(new String(prefixChars).intern()));
        sb.append(name);
        // For name "x" the file is the prefix followed by "x" inside the directory resolved for
        // "x". For this instance, the same name always maps to the same path.
        File file = new File(dirPath, sb.toString());
        // This branch covers only a key file that already exists.
        if (file.exists()) {
            // An existing file is never rewritten on this path, even if its content is empty.
            // Whatever FileUtils2 returns is passed straight to the caller.
            return FileUtils2.readFileToString(file);
        }
        // Reached only when the file was absent. The
        // generated key is returned as generated, not read back from the file.
        String randomKey = RandomUtil.getInstance().generateSecureRandomStr(128);
        // storeKey returns nothing and only logs when it cannot create the file, so a failed write
        // is not seen here. The next call for the same name would then find no file and generate a
        // different key.
        storeKey(name, randomKey);
        return randomKey;
    }

    /**
     * Returns true whenever something already exists at the path, even a directory, without
     * checking its type. Otherwise createNewFile makes an empty file and reports true only if this
     * call created it, so a file that appears between the exists check and the call gives false.
     */
    private static boolean ensureFileExists(File file) {
        if (file.exists()) {
            return true;
        }
        try {
            // createNewFile throws IOException when, for example, the parent directory is missing.
            // That happens in storeKey when mkdirs failed.
            return file.createNewFile();
        } catch (IOException e) {
            // The exception is not rethrown. A warning with a fixed tag and message is logged, and
            // false makes storeKey skip the write.
            char[] tagChars = new char[18];
            tagChars[6] = (char) (0x68bc ^ 0x68d9);
            tagChars[15] = (char) (tagChars[6] ^ 1);
            tagChars[4] = (char) (tagChars[6] ^ 10);
            tagChars[13] = (char) (tagChars[4] ^ 14);
            tagChars[14] = (char) (tagChars[6] ^ 11);
            tagChars[1] = (char) (tagChars[15] ^ 11);
            tagChars[8] = (char) (tagChars[14] ^ 26);
            tagChars[17] = (char) (tagChars[8] ^ 6);
            tagChars[11] = (char) (tagChars[6] ^ 8);
            tagChars[2] = (char) (tagChars[6] ^ 8);
            tagChars[5] = (char) (tagChars[6] ^ 11);
            tagChars[9] = (char) (tagChars[2] ^ 46);
            tagChars[16] = (char) (tagChars[2] ^ 8);
            tagChars[0] = (char) (tagChars[9] ^ 0);
            tagChars[10] = (char) (tagChars[4] ^ 0);
            tagChars[3] = (char) (tagChars[11] ^ 29);
            tagChars[12] = (char) (tagChars[9] ^ 46);
            tagChars[7] = (char) (tagChars[14] ^ 0);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[22];
            messageChars[10] = (char) (0x3e88 ^ 0x3ea8);
            messageChars[18] = (char) (messageChars[10] ^ 82);
            messageChars[21] = (char) (messageChars[18] ^ 83);
            messageChars[19] = (char) (messageChars[10] ^ 79);
            messageChars[20] = (char) (messageChars[10] ^ 82);
            messageChars[1] = (char) (messageChars[19] ^ 29);
            messageChars[2] = (char) (messageChars[18] ^ 23);
            messageChars[5] = (char) (messageChars[19] ^ 10);
            messageChars[17] = (char) (messageChars[10] ^ 82);
            messageChars[7] = (char) (messageChars[17] ^ 28);
            messageChars[3] = (char) (messageChars[17] ^ 19);
            messageChars[15] = (char) (messageChars[2] ^ 69);
            messageChars[9] = (char) (messageChars[2] ^ 18);
            messageChars[14] = (char) (messageChars[1] ^ 23);
            messageChars[13] = (char) (messageChars[21] ^ 77);
            messageChars[11] = (char) (messageChars[14] ^ 3);
            messageChars[8] = (char) (messageChars[9] ^ 18);
            messageChars[6] = (char) (messageChars[1] ^ 82);
            messageChars[4] = (char) (messageChars[15] ^ 84);
            messageChars[0] = (char) (messageChars[6] ^ 67);
            messageChars[16] = (char) (messageChars[8] ^ 0);
            messageChars[12] = (char) (messageChars[1] ^ 27);
            HiLog.w(tag, new String(messageChars).intern());
            return false;
        }
    }

    /**
     * Writes value to the key file for name, creating the directory and the file first when
     * needed. Callers get no result; failures appear only as log entries.
     */
    final void storeKey(String name, String value) {
        String dirPath = getKeyDirPath(name);
        File dir = new File(dirPath);
        // The directory is resolved a second time with identical arguments. Both calls yield the
        // same string because getKeyDirPath depends only on filesDirPath and name, so dir and
        // keyFile's parent point to the same place.
        String parentPath = getKeyDirPath(name);
        StringBuilder sb = new StringBuilder();
        // The file-name prefix is built here again from its own seed at index 1, not shared with
        // loadOrCreateKey.
        char[] prefixChars = new char[12];
        prefixChars[1] = (char) (0x15ce ^ 0x15a7);
        prefixChars[8] = (char) (prefixChars[1] ^ 0);
        prefixChars[6] = (char) (prefixChars[1] ^ 16);
        prefixChars[7] = (char) (prefixChars[1] ^ 29);
        prefixChars[2] = (char) (prefixChars[7] ^ 21);
        prefixChars[10] = (char) (prefixChars[6] ^ 10);
        prefixChars[4] = (char) (prefixChars[10] ^ 18);
        prefixChars[9] = (char) (prefixChars[8] ^ 10);
        prefixChars[5] = (char) (prefixChars[8] ^ 5);
        prefixChars[0] = (char) (prefixChars[1] ^ 1);
        prefixChars[3] = (char) (prefixChars[4] ^ 15);
        prefixChars[11] = (char) (prefixChars[3] ^ 49);
        sb.append(String.valueOf(new String(prefixChars).intern()));
        sb.append(name);
        File keyFile = new File(parentPath, sb.toString());
        // Existence is captured before mkdirs is tried, so mkdirs runs only for a missing
        // directory.
        boolean exists = dir.exists();
        // Log tag used by both messages below, built in the same slot-by-slot way from the seed at
        // index 15.
        char[] tagChars = new char[18];
        tagChars[15] = (char) (0xffffbf92 ^ 0xffffbff6);
        tagChars[1] = (char) (tagChars[15] ^ 11);
        tagChars[7] = (char) (tagChars[1] ^ 1);
        tagChars[12] = (char) (tagChars[15] ^ 9);
        tagChars[6] = (char) (tagChars[12] ^ 8);
        tagChars[16] = (char) (tagChars[15] ^ 1);
        tagChars[14] = (char) (tagChars[12] ^ 3);
        tagChars[0] = (char) (tagChars[14] ^ 45);
        tagChars[2] = (char) (tagChars[14] ^ 3);
        tagChars[13] = (char) (tagChars[7] ^ 15);
        tagChars[4] = (char) (tagChars[6] ^ 10);
        tagChars[8] = (char) (tagChars[14] ^ 26);
        tagChars[10] = (char) (tagChars[1] ^ 0);
        tagChars[11] = (char) (tagChars[16] ^ 8);
        tagChars[5] = (char) (tagChars[1] ^ 1);
        tagChars[9] = (char) (tagChars[10] ^ 44);
        tagChars[3] = (char) (tagChars[1] ^ 31);
        tagChars[17] = (char) (tagChars[14] ^ 28);
        String tag = new String(tagChars).intern();
        // The info message is logged only when the directory was absent and mkdirs succeeded. If
        // mkdirs fails, nothing is logged here, and the failure shows up next as ensureFileExists
        // returning false. An existing directory skips both mkdirs and the message.
        if (!exists && dir.mkdirs()) {
            char[] dirMessageChars = new char[24];
            dirMessageChars[10] = (char) (0xffff9b41 ^ 0xffff9b35);
            dirMessageChars[11] = (char) (dirMessageChars[10] ^ 27);
            dirMessageChars[2] = (char) (dirMessageChars[10] ^ 24);
            dirMessageChars[8] = (char) (dirMessageChars[10] ^ 17);
            dirMessageChars[17] = (char) (dirMessageChars[11] ^ 79);
            dirMessageChars[13] = (char) (dirMessageChars[11] ^ 22);
            dirMessageChars[23] = (char) (dirMessageChars[2] ^ 31);
            dirMessageChars[18] = (char) (dirMessageChars[8] ^ 8);
            dirMessageChars[3] = (char) (dirMessageChars[2] ^ 9);
            dirMessageChars[20] = (char) (dirMessageChars[18] ^ 9);
            dirMessageChars[9] = (char) (dirMessageChars[2] ^ 15);
            dirMessageChars[5] = (char) (dirMessageChars[23] ^ 23);
            dirMessageChars[22] = (char) (dirMessageChars[3] ^ 23);
            dirMessageChars[12] = (char) (dirMessageChars[8] ^ 23);
            dirMessageChars[6] = (char) (dirMessageChars[18] ^ 4);
            dirMessageChars[7] = (char) (dirMessageChars[12] ^ 0);
            dirMessageChars[4] = (char) (dirMessageChars[13] ^ 89);
            dirMessageChars[19] = (char) (dirMessageChars[12] ^ 25);
            dirMessageChars[21] = (char) (dirMessageChars[4] ^ 73);
            dirMessageChars[0] = (char) (dirMessageChars[13] ^ 31);
            dirMessageChars[15] = (char) (dirMessageChars[10] ^ 29);
            dirMessageChars[14] = (char) (dirMessageChars[5] ^ 68);
            dirMessageChars[1] = (char) (dirMessageChars[2] ^ 5);
            dirMessageChars[16] = (char) (dirMessageChars[7] ^ 1);
            HiLog.i(tag, new String(dirMessageChars).intern());
        }
        // The write happens only once the file is confirmed present, and the write's own outcome
        // is not checked here.
        if (ensureFileExists(keyFile)) {
            FileUtils2.writeStringToFile(keyFile, value);
            return;
        }
        // Reached only when the file could neither be found nor created. The 62-char warning is
        // logged under the same tag, and the value is not stored anywhere.
        char[] warnMessageChars = new char[62];
        warnMessageChars[48] = (char) (4762 ^ 4794);
        warnMessageChars[61] = (char) (warnMessageChars[48] ^ 68);
        warnMessageChars[42] = (char) (warnMessageChars[61] ^ 13);
        warnMessageChars[33] = (char) (warnMessageChars[61] ^ 17);
        warnMessageChars[54] = (char) (warnMessageChars[42] ^ 12);
        warnMessageChars[30] = (char) (warnMessageChars[48] ^ 0);
        warnMessageChars[41] = (char) (warnMessageChars[42] ^ 15);
        warnMessageChars[16] = (char) (warnMessageChars[33] ^ 93);
        warnMessageChars[52] = (char) (warnMessageChars[33] ^ 20);
        warnMessageChars[9] = (char) (warnMessageChars[48] ^ 77);
        warnMessageChars[57] = (char) (warnMessageChars[48] ^ 65);
        warnMessageChars[27] = (char) (warnMessageChars[57] ^ 15);
        warnMessageChars[12] = (char) (warnMessageChars[33] ^ 27);
        warnMessageChars[44] = (char) (warnMessageChars[57] ^ 4);
        warnMessageChars[11] = (char) (warnMessageChars[27] ^ 1);
        warnMessageChars[6] = (char) (warnMessageChars[52] ^ 9);
        warnMessageChars[34] = (char) (warnMessageChars[48] ^ 78);
        warnMessageChars[10] = (char) (warnMessageChars[41] ^ 22);
        warnMessageChars[15] = (char) (warnMessageChars[44] ^ 17);
        warnMessageChars[47] = (char) (warnMessageChars[44] ^ 22);
        warnMessageChars[0] = (char) (warnMessageChars[42] ^ 27);
        warnMessageChars[53] = (char) (warnMessageChars[11] ^ 27);
        warnMessageChars[29] = (char) (warnMessageChars[61] ^ 16);
        warnMessageChars[17] = (char) (warnMessageChars[57] ^ 72);
        warnMessageChars[58] = (char) (warnMessageChars[42] ^ 0);
        warnMessageChars[32] = (char) (warnMessageChars[33] ^ 26);
        warnMessageChars[60] = (char) (warnMessageChars[32] ^ 10);
        warnMessageChars[20] = (char) (warnMessageChars[6] ^ 1);
        warnMessageChars[59] = (char) (warnMessageChars[54] ^ 9);
        warnMessageChars[56] = (char) (warnMessageChars[54] ^ 3);
        warnMessageChars[2] = (char) (warnMessageChars[47] ^ 21);
        warnMessageChars[8] = (char) (warnMessageChars[61] ^ 11);
        warnMessageChars[55] = (char) (warnMessageChars[12] ^ 78);
        warnMessageChars[39] = (char) (warnMessageChars[33] ^ 17);
        warnMessageChars[22] = (char) (warnMessageChars[20] ^ 12);
        warnMessageChars[49] = (char) (warnMessageChars[12] ^ 13);
        warnMessageChars[13] = (char) (warnMessageChars[53] ^ 17);
        warnMessageChars[21] = (char) (warnMessageChars[57] ^ 13);
        warnMessageChars[36] = (char) (warnMessageChars[48] ^ 12);
        warnMessageChars[31] = (char) (warnMessageChars[60] ^ 3);
        warnMessageChars[38] = (char) (warnMessageChars[17] ^ 71);
        warnMessageChars[7] = (char) (warnMessageChars[6] ^ 43);
        warnMessageChars[26] = (char) (warnMessageChars[38] ^ 78);
        warnMessageChars[46] = (char) (warnMessageChars[54] ^ 12);
        warnMessageChars[51] = (char) (warnMessageChars[15] ^ 17);
        warnMessageChars[5] = (char) (warnMessageChars[38] ^ 29);
        warnMessageChars[23] = (char) (warnMessageChars[9] ^ 77);
        warnMessageChars[19] = (char) (warnMessageChars[17] ^ 79);
        warnMessageChars[50] = (char) (warnMessageChars[5] ^ 1);
        warnMessageChars[25] = (char) (warnMessageChars[42] ^ 26);
        warnMessageChars[40] = (char) (warnMessageChars[52] ^ 65);
        warnMessageChars[14] = (char) (warnMessageChars[41] ^ 8);
        warnMessageChars[37] = (char) (warnMessageChars[58] ^ 8);
        warnMessageChars[18] = (char) (warnMessageChars[13] ^ 95);
        warnMessageChars[45] = (char) (warnMessageChars[52] ^ 65);
        warnMessageChars[35] = (char) (warnMessageChars[38] ^ 10);
        warnMessageChars[4] = (char) (warnMessageChars[13] ^ 0);
        warnMessageChars[28] = (char) (warnMessageChars[39] ^ 11);
        warnMessageChars[43] = (char) (warnMessageChars[0] ^ 30);
        warnMessageChars[24] = (char) (warnMessageChars[22] ^ 12);
        warnMessageChars[1] = (char) (warnMessageChars[22] ^ 0);
        warnMessageChars[3] = (char) (warnMessageChars[4] ^ 23);
        HiLog.w(tag, new String(warnMessageChars).intern());
    }

    /**
     * Deletes one fixed subdirectory under the app's files directory and reports whether that
     * directory itself ended up deleted. It is static and reads the context from the analytics
     * instance directly, so it needs no KeyFileManager but does need that instance's config to be
     * set.
     */
    public static boolean clearDataDir() {
        String path = AnalyticsInstance.getInstance().config.context.getFilesDir().getPath();
        // The 9-char suffix is appended straight to the files path with no separator, as the
        // template is in getKeyDirPath. It is a constant of its own and does not involve any name.
        char[] subPathChars = new char[9];
        subPathChars[2] = (char) (0xffffa9cd ^ 0xffffa9bd);
        subPathChars[0] = (char) (subPathChars[2] ^ 95);
        subPathChars[3] = (char) (subPathChars[0] ^ 74);
        subPathChars[6] = (char) (subPathChars[3] ^ 0);
        subPathChars[1] = (char) (subPathChars[3] ^ 10);
        subPathChars[4] = (char) (subPathChars[6] ^ 11);
        subPathChars[8] = (char) (subPathChars[1] ^ 28);
        subPathChars[5] = (char) (subPathChars[1] ^ 1);
        subPathChars[7] = (char) (subPathChars[5] ^ 29);
        String dirPath = path + new String(subPathChars).intern();
        return deleteRecursively(new File(dirPath));
    }

    // Deletes the directory's contents and then the directory itself; an empty or missing directory yields false.
    private static boolean deleteRecursively(File file) {
        // Anything that is not an existing directory returns false at once, so a plain file passed
        // here is left untouched.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return false;
        }
        // listFiles gives null when the path cannot be listed. That case and an empty directory
        // both return false without deleting the directory, so an empty directory is never removed
        // by this method.
        File[] children = file.listFiles();
        if (children == null || children.length == 0) {
            return false;
        }
        // Each child is handled in turn, and a failure on one does not stop the loop.
        for (File child : children) {
            if (child.isFile()) {
                // A file that cannot be deleted is only logged, with a fixed message followed by
                // the file's name, and the loop goes on.
                if (!child.delete()) {
                    StringBuilder sb = new StringBuilder();
                    char[] messageChars = new char[21];
                    messageChars[13] = (char) (0x34ff ^ 0x349e);
                    messageChars[5] = (char) (messageChars[13] ^ 4);
                    messageChars[20] = (char) (messageChars[5] ^ 69);
                    messageChars[14] = (char) (messageChars[5] ^ 12);
                    messageChars[10] = (char) (messageChars[5] ^ 0);
                    messageChars[15] = (char) (messageChars[10] ^ 9);
                    messageChars[2] = (char) (messageChars[10] ^ 9);
                    messageChars[8] = (char) (messageChars[20] ^ 73);
                    messageChars[0] = (char) (messageChars[5] ^ 1);
                    messageChars[17] = (char) (messageChars[13] ^ 5);
                    messageChars[18] = (char) (messageChars[8] ^ 73);
                    messageChars[4] = (char) (messageChars[13] ^ 21);
                    messageChars[3] = (char) (messageChars[20] ^ 69);
                    messageChars[11] = (char) (messageChars[13] ^ 65);
                    messageChars[7] = (char) (messageChars[17] ^ 2);
                    messageChars[1] = (char) (messageChars[2] ^ 9);
                    messageChars[16] = (char) (messageChars[15] ^ 9);
                    messageChars[6] = (char) (messageChars[0] ^ 68);
                    messageChars[9] = (char) (messageChars[18] ^ 76);
                    messageChars[12] = (char) (messageChars[14] ^ 15);
                    messageChars[19] = (char) (messageChars[14] ^ 83);
                    sb.append(String.valueOf(new String(messageChars).intern()));
                    sb.append(child.getName());
                    char[] tagChars = new char[18];
                    tagChars[1] = (char) (0x1bc8 ^ 0x1ba7);
                    tagChars[15] = (char) (tagChars[1] ^ 11);
                    tagChars[4] = (char) (tagChars[1] ^ 0);
                    tagChars[14] = (char) (tagChars[15] ^ 10);
                    tagChars[16] = (char) (tagChars[14] ^ 11);
                    tagChars[7] = (char) (tagChars[16] ^ 11);
                    tagChars[12] = (char) (tagChars[7] ^ 3);
                    tagChars[5] = (char) (tagChars[15] ^ 10);
                    tagChars[11] = (char) (tagChars[14] ^ 3);
                    tagChars[2] = (char) (tagChars[11] ^ 0);
                    tagChars[13] = (char) (tagChars[16] ^ 4);
                    tagChars[10] = (char) (tagChars[5] ^ 1);
                    tagChars[17] = (char) (tagChars[1] ^ 29);
                    tagChars[3] = (char) (tagChars[1] ^ 31);
                    tagChars[8] = (char) (tagChars[10] ^ 27);
                    tagChars[6] = (char) (tagChars[12] ^ 8);
                    tagChars[0] = (char) (tagChars[5] ^ 45);
                    tagChars[9] = (char) (tagChars[16] ^ 38);
                    HiLog.i(new String(tagChars).intern(), sb.toString());
                }
            } else if (child.isDirectory()) {
                deleteRecursively(child);
            }
        }
        // The overall result is just this delete, which fails while any child remains. Example:
        // for a directory holding a.txt and an empty folder sub, a.txt is deleted and sub stays
        // because its recursive call returns early. Deleting the parent then returns false.
        return file.delete();
    }
}
