/*
 * Splits one source file into consecutive pieces, one per upload record, and uploads each piece as
 * its own request. uploadFiles builds an empty temporary directory beside the source file, opens
 * the source once and hands that single stream to uploadFileParts. uploadFileParts then copies
 * each record's length of bytes into a numbered piece file and uploads it with the record's name
 * and attributes. Because every record reads from the same stream, the list order decides which
 * bytes each piece gets. The temporary directory is deleted again once all pieces are processed.
 */
package com.huawei.location.crowdsourcing.upload;

import com.huawei.location.crowdsourcing.upload.entity.UploadBatch.UploadRecord;
import com.huawei.location.crowdsourcing.upload.http.FileUploadRequest;
import com.huawei.location.crowdsourcing.upload.http.HttpCall;
import com.huawei.location.crowdsourcing.upload.http.HttpMethod;
import com.huawei.location.lite.common.log.LogLocation;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FileUploader {
    /**
     * <p>uploadFiles.
     *
     * @param files a {@link List} object
     * @param path a {@link String} object
     * @return a boolean
     */
    public boolean uploadFiles(List<UploadRecord> files, String path) {
        // The source file's name prefixes every piece file, and its parent directory holds the
        // temporary directory.
        File src = new File(path);
        String srcId = src.getName();
        String fileDir = src.getParent();
        // encoded strings are assembled character by character at runtime
        char[] dirNameChars = new char[5];
        dirNameChars[4] = (char) (0xffff9561 ^ 0xffff9515);
        dirNameChars[0] = (char) (dirNameChars[4] ^ 7);
        dirNameChars[3] = (char) (dirNameChars[0] ^ 0x1a);
        dirNameChars[1] = (char) (dirNameChars[0] ^ 3);
        dirNameChars[2] = (char) (dirNameChars[0] ^ 0x1f);
        File tempDir = new File(fileDir + File.separator + new String(dirNameChars).intern());
        // Clearing the directory first keeps pieces from an earlier run from mixing with this one.
        // When the directory does not exist yet, the delete returns false and that result is
        // ignored.
        deleteRecursively(tempDir);
        // mkdir also returns false when the directory still exists because the deletion above
        // stopped partway. In that case the method logs and returns false without opening the
        // source.
        boolean created = tempDir.mkdir();
        char[] tagChars = new char[10];
        tagChars[4] = (char) (0x6fee ^ 0x6f8f);
        tagChars[8] = (char) (tagChars[4] ^ 0xd);
        tagChars[1] = (char) (tagChars[4] ^ 0x11);
        tagChars[2] = (char) (tagChars[1] ^ 0x1c);
        tagChars[7] = (char) (tagChars[4] ^ 8);
        tagChars[0] = (char) (tagChars[1] ^ 0x25);
        tagChars[3] = (char) (tagChars[8] ^ 3);
        tagChars[6] = (char) (tagChars[1] ^ 0x36);
        tagChars[5] = (char) (tagChars[3] ^ 0xb);
        tagChars[9] = (char) (tagChars[5] ^ 1);
        String tag = new String(tagChars).intern();
        boolean ret = false;
        if (!created) {
            char[] mkdirErrorChars = new char[21];
            mkdirErrorChars[19] = (char) (0xffffea8a ^ 0xffffeaef);
            mkdirErrorChars[2] = (char) (mkdirErrorChars[19] ^ 0xe);
            mkdirErrorChars[3] = (char) (mkdirErrorChars[2] ^ 0xe);
            mkdirErrorChars[4] = (char) (mkdirErrorChars[2] ^ 0x4b);
            mkdirErrorChars[11] = (char) (mkdirErrorChars[4] ^ 0x44);
            mkdirErrorChars[7] = (char) (mkdirErrorChars[2] ^ 7);
            mkdirErrorChars[8] = (char) (mkdirErrorChars[7] ^ 5);
            mkdirErrorChars[20] = (char) (mkdirErrorChars[2] ^ 0xf);
            mkdirErrorChars[6] = (char) (mkdirErrorChars[2] ^ 0x1b);
            mkdirErrorChars[1] = (char) (mkdirErrorChars[6] ^ 0x11);
            mkdirErrorChars[17] = (char) (mkdirErrorChars[8] ^ 0);
            mkdirErrorChars[15] = (char) (mkdirErrorChars[11] ^ 2);
            mkdirErrorChars[5] = (char) (mkdirErrorChars[8] ^ 0x1a);
            mkdirErrorChars[10] = (char) (mkdirErrorChars[6] ^ 0x50);
            mkdirErrorChars[13] = (char) (mkdirErrorChars[11] ^ 0x16);
            mkdirErrorChars[12] = (char) (mkdirErrorChars[15] ^ 0xf);
            mkdirErrorChars[9] = (char) (mkdirErrorChars[8] ^ 0x1d);
            mkdirErrorChars[0] = (char) (mkdirErrorChars[4] ^ 0x4d);
            mkdirErrorChars[18] = (char) (mkdirErrorChars[17] ^ 5);
            mkdirErrorChars[16] = (char) (mkdirErrorChars[11] ^ 5);
            mkdirErrorChars[14] = (char) (mkdirErrorChars[5] ^ 0x53);
            LogLocation.c(tag, new String(mkdirErrorChars).intern());
            return false;
        }
        // All records share this one stream, so record i starts at the byte just after the
        // combined lengths of records 0 to i-1. Try-with-resources closes the stream before the
        // directory is removed below.
        try (FileInputStream is = new FileInputStream(src)) {
            String prefix = tempDir.getCanonicalPath() + File.separator + srcId;
            ret = uploadFileParts(files, prefix, is);
        } catch (IOException e) {
            char[] readErrorChars = new char[32];
            readErrorChars[16] = (char) (0xffffc648 ^ 0xffffc62e);
            readErrorChars[26] = (char) (readErrorChars[16] ^ 0x12);
            readErrorChars[0] = (char) (readErrorChars[16] ^ 0x2f);
            readErrorChars[4] = (char) (readErrorChars[26] ^ 0x17);
            readErrorChars[5] = (char) (readErrorChars[4] ^ 6);
            readErrorChars[23] = (char) (readErrorChars[16] ^ 0x13);
            readErrorChars[1] = (char) (readErrorChars[26] ^ 0x3b);
            readErrorChars[7] = (char) (readErrorChars[4] ^ 0x17);
            readErrorChars[28] = (char) (readErrorChars[23] ^ 0x10);
            readErrorChars[13] = (char) (readErrorChars[16] ^ 0x48);
            readErrorChars[30] = (char) (readErrorChars[16] ^ 0xb);
            readErrorChars[12] = (char) (readErrorChars[7] ^ 0x5a);
            readErrorChars[2] = (char) (readErrorChars[16] ^ 0x23);
            readErrorChars[29] = (char) (readErrorChars[0] ^ 0x28);
            readErrorChars[25] = (char) (readErrorChars[13] ^ 0x5d);
            readErrorChars[19] = (char) (readErrorChars[5] ^ 0);
            readErrorChars[24] = (char) (readErrorChars[13] ^ 0x5a);
            readErrorChars[18] = (char) (readErrorChars[1] ^ 0x23);
            readErrorChars[15] = (char) (readErrorChars[16] ^ 0x48);
            readErrorChars[3] = (char) (readErrorChars[26] ^ 0xc);
            readErrorChars[22] = (char) (readErrorChars[28] ^ 0x15);
            readErrorChars[17] = (char) (readErrorChars[7] ^ 0x1d);
            readErrorChars[10] = (char) (readErrorChars[29] ^ 0xf);
            readErrorChars[21] = (char) (readErrorChars[30] ^ 3);
            readErrorChars[9] = (char) (readErrorChars[4] ^ 0xc);
            readErrorChars[20] = (char) (readErrorChars[1] ^ 0x26);
            readErrorChars[8] = (char) (readErrorChars[18] ^ 5);
            readErrorChars[31] = (char) (readErrorChars[13] ^ 0);
            readErrorChars[6] = (char) (readErrorChars[19] ^ 0x15);
            readErrorChars[27] = (char) (readErrorChars[21] ^ 0x1c);
            readErrorChars[14] = (char) (readErrorChars[19] ^ 0x4b);
            readErrorChars[11] = (char) (readErrorChars[26] ^ 0x4e);
            LogLocation.f(tag, new String(readErrorChars).intern());
        }
        // Runs after both success and a caught IOException, so piece files never outlive the call
        // on those paths.
        deleteRecursively(tempDir);
        return ret;
    }

    /**
     * Does one read of at most sz bytes and writes exactly what that read returned. A result of -1
     * (end of stream) writes nothing. Callers pass sz of 8192 or less, so the int cast is exact
     * and the read fits the buffer.
     */
    private void copyChunk(FileInputStream is, BufferedOutputStream os, long sz, byte[] buffer) throws IOException {
        int len = is.read(buffer, 0, (int) sz);
        if (len != -1) {
            os.write(buffer, 0, len);
        }
    }

    /**
     * Returns false for an empty list, and also at the first failed write or null response, in
     * which case later records are neither written nor uploaded. Otherwise it returns true.
     */
    private boolean uploadFileParts(List<UploadRecord> files, String prefix, FileInputStream is) {
        char[] tagChars = buildTagChars(1610005234 - 1374980600 - 46);
        String tag = new String(tagChars).intern();
        boolean ret = false;
        for (int i = 0; i < files.size(); i++) {
            UploadRecord file = files.get(i);
            char[] formatChars = buildFormatChars((0x323be8ea ^ 0x3be4e21f) + 57);
            // The piece path is the prefix plus the formatted index, so record 0 and record 1 get
            // distinct files. A fixed locale keeps the index text the same whatever the device's
            // default locale is.
            String path = prefix + String.format(Locale.ENGLISH, new String(formatChars).intern(), i);
            byte[] buffer = new byte[8192];
            try (BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(path))) {
                // For example, a length of 20000 gives part = 2 and last = 3616: two reads of 8192
                // bytes, then one of 3616. A length of exactly 16384 gives last = 0, so no third
                // read is made.
                if (file.length > 8192) {
                    long part = file.length / 8192;
                    long last = file.length % 8192;
                    for (int p = 0; p < part; p++) {
                        copyChunk(is, os, 8192, buffer);
                    }
                    if (last > 0) {
                        copyChunk(is, os, last, buffer);
                    }
                } else {
                    // A length of 8192 or less takes a single read. A length of 0 asks for zero
                    // bytes, leaving an empty piece file.
                    copyChunk(is, os, file.length, buffer);
                }
                // Flushing before the upload ensures the whole piece is on disk when the request
                // reads the file at path.
                os.flush();
            } catch (FileNotFoundException e) {
                LogLocation.c(tag, new String(buildNotFoundErrorChars(1317448074 - 1066839423 + 71)).intern());
                return false;
            } catch (IOException e) {
                LogLocation.c(tag, new String(buildWriteErrorChars(45832672 - -495644791 - 65)).intern());
                return false;
            }
            // Runs only after the piece at path was written without an error.
            HttpCall request = new FileUploadRequest(file.name).setFile(path);
            // Each record attribute is sent as a request header, with its key as the header name.
            for (Map.Entry<String, String> entry : file.attributes.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            // Only a null response counts as failure. The content of a non-null response is not
            // inspected.
            HttpMethod response = request.executeAs(HttpMethod.class);
            if (response == null) {
                return false;
            }
            ret = true;
        }
        return ret;
    }

    /**
     * Deletes depth-first, so a directory's children are removed before the directory itself,
     * which must be empty to delete.
     */
    private boolean deleteRecursively(File f) {
        if (f.isDirectory()) {
            String[] files = f.list();
            // list() returns null when f cannot be listed. The method then goes straight to
            // f.delete(), whose result it returns.
            if (files != null) {
                for (String file : files) {
                    boolean ret = deleteRecursively(new File(f, file));
                    // Stops at the first child that cannot be deleted, so later children and the
                    // parent stay in place and false reaches the caller.
                    if (!ret) {
                        return false;
                    }
                }
            }
        }
        // Returns false when f does not exist or could not be removed.
        return f.delete();
    }

    // Each builder below derives an encoded string's characters from the given key.
    private char[] buildTagChars(int key) {
        char[] chars = new char[10];
        // The key, combined with a constant, gives one seed character, and every other character
        // is chained from earlier ones. A different key therefore changes the whole string.
        chars[6] = (char) (0x308a ^ key);
        chars[5] = (char) (chars[6] ^ 0x22);
        chars[9] = (char) (chars[5] ^ 1);
        chars[8] = (char) (chars[9] ^ 9);
        chars[1] = (char) (chars[9] ^ 0x15);
        chars[3] = (char) (chars[8] ^ 3);
        chars[4] = (char) (chars[5] ^ 5);
        chars[0] = (char) (chars[8] ^ 0x39);
        chars[2] = (char) (chars[8] ^ 0);
        chars[7] = (char) (chars[3] ^ 6);
        return chars;
    }

    private char[] buildWriteErrorChars(int key) {
        char[] chars = new char[11];
        chars[3] = (char) (0x4a6e ^ key);
        chars[8] = (char) (chars[3] ^ 0x11);
        chars[7] = (char) (chars[8] ^ 0x1d);
        chars[4] = (char) (chars[7] ^ 0x17);
        chars[9] = (char) (chars[3] ^ 0x17);
        chars[0] = (char) (chars[4] ^ 0x2a);
        chars[10] = (char) (chars[3] ^ 0x16);
        chars[1] = (char) (chars[7] ^ 0x3b);
        chars[6] = (char) (chars[8] ^ 0x19);
        chars[2] = (char) (chars[1] ^ 0xa);
        chars[5] = (char) (chars[0] ^ 0x2c);
        return chars;
    }

    private char[] buildNotFoundErrorChars(int key) {
        char[] chars = new char[21];
        chars[5] = (char) (0xfffffc3d ^ key);
        chars[9] = (char) (chars[5] ^ 0x1a);
        chars[1] = (char) (chars[5] ^ 6);
        chars[15] = (char) (chars[9] ^ 0x10);
        chars[16] = (char) (chars[1] ^ 0x19);
        chars[19] = (char) (chars[16] ^ 0x1f);
        chars[4] = (char) (chars[1] ^ 0x27);
        chars[14] = (char) (chars[1] ^ 0xa);
        chars[10] = (char) (chars[1] ^ 7);
        chars[17] = (char) (chars[14] ^ 0x17);
        chars[6] = (char) (chars[15] ^ 0x11);
        chars[3] = (char) (chars[15] ^ 0);
        chars[7] = (char) (chars[16] ^ 0x36);
        chars[0] = (char) (chars[17] ^ 0x32);
        chars[12] = (char) (chars[14] ^ 0x26);
        chars[18] = (char) (chars[5] ^ 6);
        chars[13] = (char) (chars[17] ^ 0xc);
        chars[2] = (char) (chars[13] ^ 0x14);
        chars[20] = (char) (chars[6] ^ 0x1a);
        chars[8] = (char) (chars[10] ^ 1);
        chars[11] = (char) (chars[15] ^ 1);
        return chars;
    }

    /**
     * The result is the format pattern used to build each piece file's name, applied with one int
     * argument, the record index.
     */
    private char[] buildFormatChars(int key) {
        char[] chars = new char[5];
        chars[3] = (char) (0xb1c ^ key);
        chars[2] = (char) (chars[3] ^ 2);
        chars[1] = (char) (chars[2] ^ 0x15);
        chars[4] = (char) (chars[3] ^ 0x56);
        chars[0] = (char) (chars[2] ^ 0x1e);
        return chars;
    }
}
