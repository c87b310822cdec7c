/*
 * Turns a local file into an upload plan: upload checks the file exists, splits it into blocks
 * sized by calcBlockSize, and records each block's digest and byte count through buildFileBlocks.
 * It sends the block list, block size, block count and policy version through one RequestBuilder,
 * together with fixed parameters, the caller's parameters and credentials, and parses the reply as
 * UploadResponse. A reply code of 200009 makes upload adopt the server's PatchInfo, rebuild the
 * blocks and send once more on the same builder. On success each returned upload address and
 * header map is paired by index with the matching block's size in an UploadBatch, returned
 * alongside the policy that was used. Every literal key, tag and message comes from a private
 * helper that builds a char array from a fixed int seed.
 */
package com.huawei.location.crowdsourcing.upload;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.crowdsourcing.upload.entity.PatchInfo;
import com.huawei.location.crowdsourcing.upload.entity.UploadBatch;
import com.huawei.location.crowdsourcing.upload.entity.UploadConfig;
import com.huawei.location.crowdsourcing.upload.http.BaseResponse;
import com.huawei.location.crowdsourcing.upload.http.RequestBuilder;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.secure.android.common.util.HexUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件上传器
 * 该类按分块计算文件摘要，并向服务端申请各分块的上传地址。
 */
public class FileUploader2 {

    /**
     * One entry of the block list sent to the server, named in JSON by the SerializedName
     * annotations; buildFileBlocks creates one per block in file order.
     */
    private static class FileBlock {

        /**
         * Bytes actually read into this block, so the last block can be shorter than the block
         * size.
         */
        @SerializedName("fileSize")
        final long fileSize;

        @SerializedName("fileSha256")
        final String fileSha256;

        /**
         * Initialised at declaration and never set by the constructor, so every block carries the
         * same value.
         */
        @SerializedName("fileMd5")
        final String fileMd5 = "";

        /**
         * Argument order is digest first, then size, matching the call in buildFileBlocks.
         */
        FileBlock(String sha256, long size) {
            fileSha256 = sha256;
            fileSize = size;
        }
    }

    /**
     * Reply parsed by RequestBuilder.parseAs; upload reads resCode to choose its path,
     * patchPolicyList only on code 200009, fileUniqueFlag and currentTime for the batch, and
     * uploadInfoList for the per-block addresses.
     */
    private static class UploadResponse extends BaseResponse {

        @SerializedName("resCode")
        int resCode = -1;

        @SerializedName("reason")
        String reason = "";

        @SerializedName("fileUniqueFlag")
        String fileUniqueFlag = "";

        @SerializedName("currentTime")
        String currentTime = "";

        /**
         * upload expects exactly one entry per FileBlock, in block order; a null list or a
         * different count makes upload return null.
         */
        @SerializedName("uploadInfoList")
        List<UploadInfo> uploadInfoList = new ArrayList<>();

        /**
         * A single PatchInfo that replaces the caller's policy for the second request when resCode
         * is 200009.
         */
        @SerializedName("patchPolicyList")
        PatchInfo patchPolicyList;

        /**
         * Per-block upload target; upload copies only uploadUrl and headers into an UploadRecord,
         * replacing null values with fallbacks, and does not read method or objectId.
         */
        static class UploadInfo {

            @SerializedName("uploadUrl")
            String uploadUrl = "";

            @SerializedName("method")
            String method = "";

            @SerializedName("headers")
            Map<String, String> headers = new HashMap<>();

            @SerializedName("objectId")
            String objectId = "";

            @Override
            public String toString() {
                // The 19 characters start from one constant XOR pair at index 17, and each later
                // entry is an XOR of an entry set before it, so the assignment order cannot be
                // shuffled; only method and the closing brace follow the interned prefix.
                char[] cArr = new char[19];
                cArr[17] = (char) (25073 ^ 25036);
                cArr[13] = (char) (cArr[17] ^ 73);
                cArr[8] = (char) (cArr[13] ^ 18);
                cArr[12] = (char) (cArr[13] ^ 17);
                cArr[5] = (char) (cArr[12] ^ 1);
                cArr[9] = (char) (cArr[12] ^ 10);
                cArr[6] = (char) (cArr[9] ^ 38);
                cArr[10] = (char) (cArr[9] ^ 20);
                cArr[14] = (char) (cArr[13] ^ 28);
                cArr[1] = (char) (cArr[17] ^ 77);
                cArr[15] = (char) (cArr[5] ^ 11);
                cArr[2] = (char) (cArr[8] ^ 10);
                cArr[3] = (char) (cArr[5] ^ 11);
                cArr[0] = (char) (cArr[8] ^ 51);
                cArr[7] = (char) (cArr[8] ^ 8);
                cArr[4] = (char) (cArr[0] ^ 52);
                cArr[11] = (char) (cArr[7] ^ 3);
                cArr[18] = (char) (cArr[11] ^ 74);
                cArr[16] = (char) (cArr[2] ^ 8);
                return new String(cArr).intern() + method + "}";
            }
        }

        @Override
        public String toString() {
            // Six character tables built with the same XOR chain scheme give the label placed
            // before each field; in every table an entry may only read entries already assigned
            // above it.
            char[] cArr = new char[13];
            cArr[3] = (char) (20468 ^ 20356);
            cArr[5] = (char) (cArr[3] ^ 2);
            cArr[12] = (char) (cArr[5] ^ 85);
            cArr[2] = (char) (cArr[3] ^ 3);
            cArr[6] = (char) (cArr[5] ^ 23);
            cArr[9] = (char) (cArr[2] ^ 28);
            cArr[4] = (char) (cArr[12] ^ 92);
            cArr[8] = (char) (cArr[12] ^ 84);
            cArr[0] = (char) (cArr[9] ^ 61);
            cArr[7] = (char) (cArr[3] ^ 17);
            // Copies index 6 unchanged, so the same character appears at positions 1 and 6.
            cArr[1] = (char) (cArr[6]);
            cArr[11] = (char) (cArr[0] ^ 111);
            cArr[10] = (char) (cArr[12] ^ 73);
            String reasonPrefix = new String(cArr).intern();

            char[] codeArr = new char[11];
            codeArr[3] = (char) (56244 ^ 56273);
            codeArr[1] = (char) (codeArr[3] ^ 69);
            codeArr[2] = (char) (codeArr[3] ^ 23);
            codeArr[8] = (char) (codeArr[3]);
            codeArr[10] = (char) (codeArr[2] ^ 85);
            codeArr[7] = (char) (codeArr[2] ^ 22);
            codeArr[9] = (char) (codeArr[10] ^ 26);
            codeArr[4] = (char) (codeArr[8] ^ 22);
            codeArr[5] = (char) (codeArr[10] ^ 100);
            codeArr[6] = (char) (codeArr[1] ^ 79);
            codeArr[0] = (char) (codeArr[10] ^ 11);
            String codePrefix = new String(codeArr).intern();

            char[] flagArr = new char[18];
            flagArr[17] = (char) (36546 ^ 36581);
            flagArr[11] = (char) (flagArr[17] ^ 66);
            flagArr[5] = (char) (flagArr[11]);
            flagArr[8] = (char) (flagArr[5] ^ 12);
            flagArr[12] = (char) (flagArr[11] ^ 35);
            flagArr[9] = (char) (flagArr[11] ^ 20);
            flagArr[15] = (char) (flagArr[8] ^ 14);
            flagArr[6] = (char) (flagArr[11] ^ 48);
            flagArr[0] = (char) (flagArr[12] ^ 106);
            flagArr[16] = (char) (flagArr[11] ^ 88);
            flagArr[1] = (char) (flagArr[0] ^ 12);
            flagArr[4] = (char) (flagArr[5] ^ 9);
            flagArr[7] = (char) (flagArr[0] ^ 66);
            flagArr[10] = (char) (flagArr[0] ^ 89);
            flagArr[3] = (char) (flagArr[16] ^ 84);
            flagArr[13] = (char) (flagArr[10] ^ 25);
            flagArr[2] = (char) (flagArr[10] ^ 19);
            flagArr[14] = (char) (flagArr[5] ^ 4);
            String flagPrefix = new String(flagArr).intern();

            char[] timeArr = new char[15];
            timeArr[9] = (char) (9949 ^ 9865);
            timeArr[5] = (char) (timeArr[9] ^ 38);
            timeArr[10] = (char) (timeArr[5] ^ 27);
            timeArr[6] = (char) (timeArr[5] ^ 23);
            timeArr[3] = (char) (timeArr[6] ^ 16);
            timeArr[11] = (char) (timeArr[3] ^ 24);
            timeArr[7] = (char) (timeArr[9] ^ 58);
            timeArr[12] = (char) (timeArr[11] ^ 8);
            timeArr[14] = (char) (timeArr[10] ^ 78);
            timeArr[13] = (char) (timeArr[12] ^ 88);
            timeArr[1] = (char) (timeArr[14] ^ 7);
            timeArr[2] = (char) (timeArr[10] ^ 10);
            timeArr[8] = (char) (timeArr[3] ^ 1);
            timeArr[0] = (char) (timeArr[2] ^ 79);
            timeArr[4] = (char) (timeArr[13] ^ 79);
            String timePrefix = new String(timeArr).intern();

            char[] listArr = new char[17];
            listArr[14] = (char) (32002 ^ 32113);
            listArr[3] = (char) (listArr[14] ^ 3);
            listArr[13] = (char) (listArr[14] ^ 26);
            listArr[16] = (char) (listArr[3] ^ 77);
            listArr[10] = (char) (listArr[16] ^ 91);
            listArr[8] = (char) (listArr[16] ^ 116);
            listArr[9] = (char) (listArr[8] ^ 39);
            listArr[0] = (char) (listArr[14] ^ 95);
            listArr[1] = (char) (listArr[3] ^ 80);
            listArr[6] = (char) (listArr[9] ^ 15);
            listArr[11] = (char) (listArr[6] ^ 14);
            listArr[2] = (char) (listArr[1] ^ 85);
            listArr[7] = (char) (listArr[2] ^ 17);
            listArr[15] = (char) (listArr[3] ^ 4);
            listArr[5] = (char) (listArr[7] ^ 11);
            listArr[12] = (char) (listArr[6] ^ 45);
            listArr[4] = (char) (listArr[10] ^ 10);
            String listPrefix = new String(listArr).intern();

            char[] policyArr = new char[18];
            policyArr[10] = (char) (58252 ^ 58341);
            policyArr[2] = (char) (policyArr[10] ^ 25);
            policyArr[6] = (char) (policyArr[2] ^ 24);
            policyArr[1] = (char) (policyArr[2] ^ 80);
            policyArr[8] = (char) (policyArr[6] ^ 7);
            policyArr[5] = (char) (policyArr[1] ^ 67);
            policyArr[11] = (char) (policyArr[6] ^ 11);
            policyArr[4] = (char) (policyArr[8] ^ 27);
            policyArr[9] = (char) (policyArr[4] ^ 24);
            policyArr[14] = (char) (policyArr[4] ^ 29);
            policyArr[0] = (char) (policyArr[2] ^ 92);
            policyArr[12] = (char) (policyArr[11] ^ 26);
            policyArr[16] = (char) (policyArr[1] ^ 84);
            policyArr[17] = (char) (policyArr[12] ^ 68);
            policyArr[7] = (char) (policyArr[12] ^ 41);
            policyArr[13] = (char) (policyArr[10] ^ 37);
            policyArr[15] = (char) (policyArr[1] ^ 83);
            policyArr[3] = (char) (policyArr[5] ^ 2);

            // reason, resCode, fileUniqueFlag and currentTime are each followed by a single quote;
            // concatenation calls toString on uploadInfoList, and so on each UploadInfo, and a
            // null patchPolicyList prints as null.
            return reasonPrefix + reason + "'" + codePrefix + resCode + "'" + flagPrefix + fileUniqueFlag + "'"
                + timePrefix + currentTime + "'" + listPrefix + uploadInfoList + new String(policyArr).intern()
                + patchPolicyList + "}";
        }
    }

    // 取策略分块大小与按分块数均分后的大小中的较大者
    private static long calcBlockSize(PatchInfo patch, long fileSize) {
        // Example: patchSize 1,048,576 and patchNum 4 with a 2,000,000-byte file give
        // ceil(500,000) = 500,000, which is smaller, so 1,048,576 is returned.
        long chunkSize = patch.getPatchSize();
        // Dividing as double and rounding up lets patchNum blocks cover the whole file; 10,000,001
        // bytes over 4 gives 2,500,000.25, rounded to 2,500,001.
        long dynamicChunkSize = (long) Math.ceil((double) fileSize / patch.getPatchNum());
        // With the same policy and a 10,000,000-byte file the even share 2,500,000 exceeds
        // patchSize and wins.
        return dynamicChunkSize > patch.getPatchSize() ? dynamicChunkSize : chunkSize;
    }

    @NonNull
    private static List<FileBlock> buildFileBlocks(File file, long blockSize) {
        // Log tag shared by every error branch in this method.
        String tag = new String(blockLogTagChars(223241471)).intern();
        List<FileBlock> blocks = new ArrayList<>();
        // The stream is opened outside the try-with-resources so an open failure can be logged and
        // answered with an empty list before any reading starts.
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
        } catch (IOException e) {
            LogLocation.error(tag, new String(streamFailedMessageChars(10057080)).intern());
            return blocks;
        }
        // Closes the stream on every exit, including the early returns inside; the catch below
        // receives an IOException thrown by that close.
        try (fis) {
            // 总的流程就是分块扯取 Bytes 并更新，分块后并 update
            byte[] readBuffer = new byte[1024];
            long remainingSize;
            // One pass per block; the loop ends only when a pass reads no bytes. Example with
            // blockSize 1,000 and a 2,500-byte file: passes give 1,000, 1,000 and 500 bytes, and
            // the fourth pass reads nothing and stops.
            while (true) {
                // 每个分块单独计算摘要
                MessageDigest blockDigest;
                try {
                    // A fresh MessageDigest per pass makes each block's digest cover only that
                    // block; the algorithm name comes from digestAlgorithmChars, and on failure
                    // the blocks gathered so far are returned.
                    blockDigest = MessageDigest.getInstance(new String(digestAlgorithmChars(355823952)).intern());
                } catch (NoSuchAlgorithmException e) {
                    LogLocation.error(tag, new String(digestFailedMessageChars(390738714)).intern());
                    return blocks;
                }
                // Each block starts with a full blockSize budget that the inner loop counts down.
                remainingSize = blockSize;
                while (remainingSize > 0) {
                    // 由于 while 循环了，防止最后读取过多 补个 if 预防
                    int chunkSize = remainingSize < readBuffer.length ? (int) remainingSize : readBuffer.length;
                    int readCount;
                    try {
                        // A read may return fewer bytes than asked; the inner loop keeps reading
                        // until the budget is spent or the stream ends.
                        readCount = fis.read(readBuffer, 0, chunkSize);
                    } catch (IOException e) {
                        // A read error returns the blocks completed so far; the partial block
                        // being digested is dropped.
                        LogLocation.error(tag, new String(readFailedMessageChars(1979898411)).intern());
                        return blocks;
                    }
                    // End of stream leaves remainingSize above zero, which marks a short final
                    // block.
                    if (readCount == -1) {
                        break;
                    }
                    // Only readCount bytes are fed, because the rest of the buffer can still hold
                    // bytes from an earlier read.
                    blockDigest.update(readBuffer, 0, readCount);
                    remainingSize -= readCount;
                }
                // Bytes consumed for this block; in the 2,500-byte example the third pass ends
                // with 500 left of 1,000, giving 500.
                long processedBytes = blockSize - remainingSize;
                // Zero means the stream was already at its end when the block began, so no empty
                // block is added; an empty file yields an empty list.
                if (processedBytes <= 0) {
                    break;
                }

                // The digest bytes go through HexUtil.a and the result is stored with the block's
                // byte count.
                blocks.add(new FileBlock(HexUtil.a(blockDigest.digest()), processedBytes));
            }
            return blocks;
        } catch (IOException e) {
            LogLocation.error(tag, new String(streamFailedMessageChars(10057080)).intern());
            return blocks;
        }
    }

    /**
     * Returns null when the file is missing, a request gets no parsed reply, a 200009 reply has no
     * policy, the code is rejected, or the address count differs from the block count. patchInfo
     * must not be null, because calcBlockSize reads it on the first request.
     */
    @Nullable
    public Pair<PatchInfo, UploadBatch> upload(
        @NonNull UploadConfig config,
        @NonNull String sourceFile,
        Map<String, String> extraParams,
        @NonNull String token,
        PatchInfo patchInfo
    ) {
        // tag labels every error logged by this method.
        File file = new File(sourceFile);
        String tag = new String(uploadLogTagChars(1287211650)).intern();
        if (!file.exists()) {
            LogLocation.error(tag, new String(fileMissingMessageChars(935578930)).intern());
            return null;
        }
        // Size taken once and used both for block sizing and for the size parameter;
        // buildFileBlocks reads the file afresh.
        long fileSize = file.length();

        // The builder is created once and reused for the retry, so everything added here is sent
        // with both requests.
        RequestBuilder reqBuilder = new RequestBuilder(config.baseUrl,
            new String(requestNameChars(1469710859)).intern());
        // flagValue is sent under two different keys, and echoParam serves as both key and value
        // of one parameter.
        String flagValue = new String(flagValueChars(1526272342)).intern();
        String echoParam = new String(echoParamChars(1447812524)).intern();
        // Caller parameters go in first, then the fixed ones; the token is passed to
        // setCredentials with the access key and is also sent again as a header.
        reqBuilder.addParams(extraParams)
            .addParam(new String(flagKeyChars(321876193)).intern(), flagValue)
            .addParam(new String(fileNameKeyChars(1721466331)).intern(), file.getName())
            .addParam(new String(fileSizeKeyChars(1297238888)).intern(), String.valueOf(fileSize))
            .addParam(new String(secondFlagKeyChars(388527405)).intern(), flagValue)
            .addParam(echoParam, echoParam)
            .setCredentials(config.accessKey, token)
            .addHeader(new String(tokenHeaderChars(1584477294)).intern(), token);

        UploadResponse response;
        List<FileBlock> fileBlocks;
        long blockSize;

        // Tracks the policy behind the blocks actually sent; it is what the returned Pair carries.
        PatchInfo currentBatchPolicy = patchInfo;

        // 首次尝试上传
        blockSize = calcBlockSize(currentBatchPolicy, fileSize);
        // The first request uses the caller's policy for block size and block list.
        fileBlocks = buildFileBlocks(file, blockSize);

        // Keys are built once so the retry sends the same four keys.
        String blockListKey = new String(blockListKeyChars(964134466)).intern();
        String blockSizeKey = new String(blockSizeKeyChars(538668367)).intern();
        String blockCountKey = new String(blockCountKeyChars(1762555904)).intern();
        String policyVersionKey = new String(policyVersionKeyChars(1065368127)).intern();
        // The block count is fileBlocks.size(), so an empty file sends a count of zero and an
        // empty block list.
        response = reqBuilder
            .putParam(blockListKey, GsonUtil.getGson().D(fileBlocks, fileBlocks.getClass()).g().toString())
            .addParam(blockSizeKey, String.valueOf(blockSize))
            .addParam(blockCountKey, String.valueOf(fileBlocks.size()))
            .addParam(policyVersionKey, currentBatchPolicy.getPatchVer())
            .parseAs(UploadResponse.class);
        // A null reply from parseAs ends the upload.
        if (response == null) {
            LogLocation.error(tag, new String(requestFailedMessageChars(1539465416)).intern());
            return null;
        }

        // 服务端应答码
        if (response.resCode == 200009) {
            // 获取此次请求的策略
            currentBatchPolicy = response.patchPolicyList;
            // Code 200009 without a policy cannot be retried, so the call ends.
            if (currentBatchPolicy == null) {
                LogLocation.error(tag, new String(policyMissingMessageChars(1814593984)).intern());
                return null;
            }
            // Blocks are recomputed because the server policy can change the block size and
            // therefore every digest.
            blockSize = calcBlockSize(currentBatchPolicy, fileSize);
            fileBlocks = buildFileBlocks(file, blockSize);
            // Same builder as before; the block list is set with putParam and the other three
            // values with addParam, as in the first request.
            response = reqBuilder
                .putParam(blockListKey, GsonUtil.getGson().D(fileBlocks, fileBlocks.getClass()).g().toString())
                .addParam(blockSizeKey, String.valueOf(blockSize))
                .addParam(blockCountKey, String.valueOf(fileBlocks.size()))
                .addParam(policyVersionKey, currentBatchPolicy.getPatchVer())
                .parseAs(UploadResponse.class);
            // A null reply to the second request ends the upload.
            if (response == null) {
                LogLocation.error(tag, new String(retryFailedMessageChars(1487135704)).intern());
                return null;
            }
        }

        // Checks whichever reply is current, so a second 200009 also lands here; a code that
        // LocationUtil2.isZeroCode rejects is logged with LocationUtil2.describeCode and the call
        // returns null.
        if (!LocationUtil2.isZeroCode(response.resCode)) {
            LogLocation.error(tag, new String(errorCodeMessageChars(1377816319)).intern()
                + LocationUtil2.describeCode(response.resCode));
            return null;
        }

        // Stays null unless the address list matches the block list.
        UploadBatch batch = null;
        // The null check comes first so size() is never called on a missing list.
        if (response.uploadInfoList == null || fileBlocks.size() != response.uploadInfoList.size()) {
            LogLocation.error(tag, new String(sizeMismatchMessageChars(1128031191)).intern());

        } else {
            // Fallback text for reply fields that are null.
            String emptyValue = new String(emptyChars(1755929358)).intern();
            String uniqueFlag = response.fileUniqueFlag != null ? response.fileUniqueFlag : emptyValue;
            String currentTime = response.currentTime != null ? response.currentTime : emptyValue;
            // The batch carries the server's file flag and time for all its records.
            batch = new UploadBatch(uniqueFlag, currentTime);

            // Pairing is by index: address i is taken to belong to block i.
            for (int i = 0; i < fileBlocks.size(); i++) {
                UploadResponse.UploadInfo partRsp = response.uploadInfoList.get(i);

                String url = partRsp.uploadUrl != null ? partRsp.uploadUrl : emptyValue;
                // A missing header map becomes a new empty map, so every record has a non-null
                // map.
                Map<String, String> headers = partRsp.headers != null ? partRsp.headers : new HashMap<>();
                FileBlock fileBlock = fileBlocks.get(i);
                // The size stored is the locally counted block size, not a value from the reply.
                batch.records.add(new UploadBatch.UploadRecord(url, fileBlock.fileSize, headers));
            }
        }

        // Reached with null only after the size mismatch above.
        if (batch == null) {
            return null;
        }

        // The policy is the caller's patchInfo when no retry happened, or the server's after a
        // 200009 reply.
        return new Pair<>(currentBatchPolicy, batch);
    }

    /**
     * Returns a zero-length array whatever the argument; upload uses its string as the fallback
     * for null reply fields.
     */
    private char[] emptyChars(int i) {
        char[] cArr = new char[0];
        return cArr;
    }

    /**
     * Second argument to RequestBuilder. Like every helper below, it XORs the seed with a constant
     * to get one anchor character and derives each other entry by XOR from entries already set, so
     * the seed at the call site fixes the whole string.
     */
    private static char[] requestNameChars(int i) {
        char[] cArr = new char[17];
        cArr[4] = (char) (i ^ 620);
        cArr[3] = (char) (cArr[4] ^ 72);
        cArr[14] = (char) (cArr[4] ^ 9);
        cArr[15] = (char) (cArr[3] ^ 73);
        cArr[12] = (char) (cArr[3] ^ 75);
        cArr[1] = (char) (cArr[4] ^ 17);
        cArr[0] = (char) (cArr[12] ^ 75);
        cArr[13] = (char) (cArr[4] ^ 46);
        cArr[8] = (char) (cArr[15] ^ 22);
        cArr[7] = (char) (cArr[8] ^ 37);
        cArr[6] = (char) (cArr[3] ^ 91);
        cArr[2] = (char) (cArr[12] ^ 86);
        cArr[10] = (char) (cArr[7] ^ 58);
        cArr[5] = (char) (cArr[10] ^ 10);
        cArr[11] = (char) (cArr[10] ^ 14);
        cArr[16] = (char) (cArr[4] ^ 8);
        cArr[9] = (char) (cArr[10] ^ 3);
        return cArr;
    }

    /**
     * Key of the first parameter carrying flagValue.
     */
    private char[] flagKeyChars(int i) {
        char[] cArr = new char[7];
        cArr[3] = (char) (i ^ 28853);
        cArr[6] = (char) (cArr[3] ^ 49);
        cArr[2] = (char) (cArr[3] ^ 51);
        cArr[1] = (char) (cArr[6] ^ 10);
        cArr[5] = (char) (cArr[1] ^ 31);
        cArr[4] = (char) (cArr[3] ^ 45);
        cArr[0] = (char) (cArr[2] ^ 11);
        return cArr;
    }

    /**
     * Six characters used as both the key and the value of one request parameter.
     */
    private char[] echoParamChars(int i) {
        char[] cArr = new char[6];
        cArr[0] = (char) (i ^ 56771);
        cArr[5] = (char) (cArr[0] ^ 28);
        cArr[1] = (char) (cArr[0] ^ 27);
        cArr[4] = (char) (cArr[5] ^ 1);
        cArr[2] = (char) (cArr[4] ^ 26);
        cArr[3] = (char) (cArr[1] ^ 17);
        return cArr;
    }

    /**
     * Single character sent as the value under both flag keys.
     */
    private char[] flagValueChars(int i) {
        char[] cArr = new char[1];
        cArr[0] = (char) (i ^ 4454);
        return cArr;
    }

    /**
     * Key under which the file's name is sent.
     */
    private char[] fileNameKeyChars(int i) {
        char[] cArr = new char[8];
        cArr[3] = (char) (i ^ 32190);
        cArr[1] = (char) (cArr[3] ^ 12);
        cArr[7] = (char) (cArr[3]);
        cArr[4] = (char) (cArr[3] ^ 43);
        cArr[5] = (char) (cArr[7] ^ 4);
        cArr[2] = (char) (cArr[5] ^ 13);
        cArr[0] = (char) (cArr[1] ^ 15);
        cArr[6] = (char) (cArr[1] ^ 4);
        return cArr;
    }

    /**
     * Key under which the file length, as decimal text, is sent.
     */
    private char[] fileSizeKeyChars(int i) {
        char[] cArr = new char[8];
        cArr[0] = (char) (i ^ 19214);
        cArr[6] = (char) (cArr[0] ^ 28);
        cArr[1] = (char) (cArr[0] ^ 15);
        cArr[2] = (char) (cArr[0] ^ 10);
        cArr[5] = (char) (cArr[6] ^ 19);
        cArr[3] = (char) (cArr[5] ^ 12);
        cArr[7] = (char) (cArr[2] ^ 9);
        cArr[4] = (char) (cArr[1] ^ 58);
        return cArr;
    }

    /**
     * Key of the second parameter carrying flagValue.
     */
    private char[] secondFlagKeyChars(int i) {
        char[] cArr = new char[10];
        cArr[9] = (char) (i ^ 30036);
        cArr[6] = (char) (cArr[9] ^ 13);
        cArr[7] = (char) (cArr[6] ^ 63);
        cArr[5] = (char) (cArr[6] ^ 4);
        cArr[3] = (char) (cArr[6] ^ 6);
        cArr[4] = (char) (cArr[9]);
        cArr[8] = (char) (cArr[3] ^ 23);
        cArr[0] = (char) (cArr[6] ^ 17);
        cArr[1] = (char) (cArr[5] ^ 30);
        cArr[2] = (char) (cArr[5] ^ 19);
        return cArr;
    }

    /**
     * Key of the block-list value, set with putParam in both requests.
     */
    private char[] blockListKeyChars(int i) {
        char[] cArr = new char[12];
        cArr[5] = (char) (i ^ 34339);
        cArr[7] = (char) (cArr[5] ^ 9);
        cArr[10] = (char) (cArr[5] ^ 18);
        cArr[2] = (char) (cArr[7] ^ 4);
        cArr[11] = (char) (cArr[10] ^ 7);
        cArr[3] = (char) (cArr[5] ^ 4);
        cArr[9] = (char) (cArr[3] ^ 12);
        cArr[4] = (char) (cArr[7] ^ 32);
        cArr[8] = (char) (cArr[9] ^ 37);
        cArr[0] = (char) (cArr[9] ^ 15);
        cArr[1] = (char) (cArr[9]);
        cArr[6] = (char) (cArr[10]);
        return cArr;
    }

    /**
     * Key under which fileBlocks.size() is sent.
     */
    private char[] blockCountKeyChars(int i) {
        char[] cArr = new char[8];
        cArr[4] = (char) (i ^ 30824);
        cArr[3] = (char) (cArr[4] ^ 11);
        cArr[2] = (char) (cArr[3] ^ 23);
        cArr[0] = (char) (cArr[4] ^ 24);
        cArr[5] = (char) (cArr[0] ^ 62);
        cArr[7] = (char) (cArr[4] ^ 5);
        cArr[1] = (char) (cArr[2] ^ 21);
        cArr[6] = (char) (cArr[7] ^ 24);
        return cArr;
    }

    /**
     * Key under which the policy's getPatchVer value is sent.
     */
    private char[] policyVersionKeyChars(int i) {
        char[] cArr = new char[8];
        cArr[0] = (char) (i ^ 14927);
        cArr[2] = (char) (cArr[0] ^ 4);
        cArr[4] = (char) (cArr[2] ^ 28);
        cArr[1] = (char) (cArr[0] ^ 17);
        cArr[3] = (char) (cArr[0] ^ 19);
        cArr[5] = (char) (cArr[3] ^ 53);
        cArr[7] = (char) (cArr[4] ^ 26);
        cArr[6] = (char) (cArr[4] ^ 13);
        return cArr;
    }

    /**
     * Header name under which the token is sent; index 1 copies index 2, so one character repeats.
     */
    private char[] tokenHeaderChars(int i) {
        char[] cArr = new char[5];
        cArr[2] = (char) (i ^ 13342);
        cArr[1] = (char) (cArr[2]);
        cArr[3] = (char) (cArr[2] ^ 57);
        cArr[4] = (char) (cArr[1] ^ 52);
        cArr[0] = (char) (cArr[3] ^ 40);
        return cArr;
    }

    /**
     * Static because buildFileBlocks is static; supplies that method's log tag.
     */
    private static char[] blockLogTagChars(int i) {
        char[] cArr = new char[13];
        cArr[6] = (char) (i ^ 25744);
        cArr[7] = (char) (cArr[6] ^ 14);
        cArr[10] = (char) (cArr[6] ^ 1);
        cArr[1] = (char) (cArr[10] ^ 11);
        cArr[4] = (char) (cArr[1] ^ 21);
        cArr[8] = (char) (cArr[1] ^ 1);
        cArr[12] = (char) (cArr[1] ^ 10);
        cArr[11] = (char) (cArr[6] ^ 9);
        cArr[5] = (char) (cArr[1] ^ 9);
        cArr[3] = (char) (cArr[8] ^ 49);
        cArr[0] = (char) (cArr[1] ^ 34);
        cArr[9] = (char) (cArr[10] ^ 39);
        cArr[2] = (char) (cArr[1] ^ 17);
        return cArr;
    }

    /**
     * Log tag for every error upload reports.
     */
    private static char[] uploadLogTagChars(int i) {
        char[] cArr = new char[13];
        cArr[10] = (char) (i ^ 19180);
        cArr[12] = (char) (cArr[10] ^ 1);
        cArr[8] = (char) (cArr[10] ^ 10);
        cArr[1] = (char) (cArr[12] ^ 10);
        cArr[9] = (char) (cArr[12] ^ 38);
        cArr[7] = (char) (cArr[9] ^ 40);
        cArr[3] = (char) (cArr[12] ^ 58);
        cArr[6] = (char) (cArr[3] ^ 58);
        cArr[11] = (char) (cArr[6] ^ 9);
        cArr[5] = (char) (cArr[11] ^ 10);
        cArr[4] = (char) (cArr[8] ^ 20);
        cArr[0] = (char) (cArr[10] ^ 41);
        cArr[2] = (char) (cArr[10] ^ 26);
        return cArr;
    }

    /**
     * Message logged when a block read throws; several entries copy others, so characters repeat.
     */
    private static char[] readFailedMessageChars(int i) {
        char[] cArr = new char[15];
        cArr[10] = (char) (i ^ 55886);
        cArr[14] = (char) (cArr[10] ^ 23);
        cArr[9] = (char) (cArr[10] ^ 69);
        cArr[4] = (char) (cArr[10] ^ 69);
        cArr[6] = (char) (cArr[10] ^ 12);
        cArr[5] = (char) (cArr[9] ^ 70);
        cArr[1] = (char) (cArr[6] ^ 12);
        cArr[2] = (char) (cArr[1] ^ 4);
        cArr[8] = (char) (cArr[10]);
        cArr[12] = (char) (cArr[14]);
        cArr[3] = (char) (cArr[8] ^ 1);
        cArr[13] = (char) (cArr[12] ^ 29);
        cArr[7] = (char) (cArr[10] ^ 9);
        cArr[11] = (char) (cArr[12]);
        cArr[0] = (char) (cArr[14]);
        return cArr;
    }

    /**
     * Algorithm name passed to MessageDigest.getInstance for each block.
     */
    private static char[] digestAlgorithmChars(int i) {
        char[] cArr = new char[7];
        cArr[3] = (char) (i ^ 29053);
        cArr[1] = (char) (cArr[3] ^ 101);
        cArr[5] = (char) (cArr[3] ^ 24);
        cArr[6] = (char) (cArr[1] ^ 126);
        cArr[2] = (char) (cArr[6] ^ 119);
        cArr[4] = (char) (cArr[2] ^ 115);
        cArr[0] = (char) (cArr[4] ^ 97);
        return cArr;
    }

    /**
     * Message logged when the address count differs from the block count.
     */
    private char[] sizeMismatchMessageChars(int i) {
        char[] cArr = new char[9];
        cArr[4] = (char) (i ^ 25591);
        cArr[0] = (char) (cArr[4] ^ 83);
        cArr[8] = (char) (cArr[4] ^ 70);
        cArr[3] = (char) (cArr[4] ^ 69);
        cArr[7] = (char) (cArr[3] ^ 3);
        cArr[2] = (char) (cArr[3] ^ 31);
        cArr[5] = (char) (cArr[3] ^ 1);
        cArr[6] = (char) (cArr[4] ^ 73);
        cArr[1] = (char) (cArr[7] ^ 15);
        return cArr;
    }

    /**
     * Key under which the block size is sent.
     */
    private char[] blockSizeKeyChars(int i) {
        char[] cArr = new char[9];
        cArr[0] = (char) (i ^ 27967);
        cArr[5] = (char) (cArr[0] ^ 35);
        cArr[1] = (char) (cArr[5] ^ 50);
        cArr[4] = (char) (cArr[1] ^ 9);
        cArr[3] = (char) (cArr[1] ^ 2);
        cArr[7] = (char) (cArr[0] ^ 10);
        cArr[2] = (char) (cArr[5] ^ 39);
        cArr[8] = (char) (cArr[2] ^ 17);
        cArr[6] = (char) (cArr[2] ^ 29);
        return cArr;
    }

    /**
     * Message prefix to which LocationUtil2.describeCode's text is appended when the code is
     * rejected.
     */
    private char[] errorCodeMessageChars(int i) {
        char[] cArr = new char[38];
        cArr[0] = (char) (i ^ 52876);
        cArr[6] = (char) (cArr[0] ^ 83);
        cArr[15] = (char) (cArr[6] ^ 79);
        cArr[22] = (char) (cArr[6] ^ 69);
        cArr[4] = (char) (cArr[6] ^ 69);
        cArr[37] = (char) (cArr[0] ^ 73);
        cArr[29] = (char) (cArr[4] ^ 23);
        cArr[20] = (char) (cArr[0] ^ 16);
        cArr[28] = (char) (cArr[15] ^ 29);
        cArr[7] = (char) (cArr[29]);
        cArr[33] = (char) (cArr[22] ^ 12);
        cArr[14] = (char) (cArr[4] ^ 11);
        cArr[1] = (char) (cArr[14] ^ 11);
        cArr[26] = (char) (cArr[1] ^ 69);
        cArr[31] = (char) (cArr[14] ^ 28);
        cArr[32] = (char) (cArr[28] ^ 82);
        cArr[10] = (char) (cArr[28] ^ 7);
        cArr[36] = (char) (cArr[4] ^ 10);
        cArr[9] = (char) (cArr[26] ^ 84);
        cArr[21] = (char) (cArr[0] ^ 16);
        cArr[5] = (char) (cArr[31]);
        cArr[13] = (char) (cArr[22] ^ 69);
        cArr[11] = (char) (cArr[15] ^ 29);
        cArr[2] = (char) (cArr[13] ^ 82);
        cArr[30] = (char) (cArr[9] ^ 27);
        cArr[23] = (char) (cArr[13] ^ 83);
        cArr[35] = (char) (cArr[1] ^ 3);
        cArr[8] = (char) (cArr[33] ^ 12);
        cArr[24] = (char) (cArr[29] ^ 1);
        cArr[27] = (char) (cArr[7] ^ 23);
        cArr[3] = (char) (cArr[24] ^ 5);
        cArr[34] = (char) (cArr[2] ^ 28);
        cArr[19] = (char) (cArr[37] ^ 79);
        cArr[16] = (char) (cArr[26] ^ 84);
        cArr[18] = (char) (cArr[31] ^ 1);
        cArr[12] = (char) (cArr[35] ^ 8);
        cArr[25] = (char) (cArr[13] ^ 14);
        cArr[17] = (char) (cArr[1] ^ 69);
        return cArr;
    }

    /**
     * Message logged both when the stream cannot be opened and when closing it fails.
     */
    private static char[] streamFailedMessageChars(int i) {
        char[] cArr = new char[11];
        cArr[4] = (char) (i ^ 29979);
        cArr[2] = (char) (cArr[4] ^ 38);
        cArr[1] = (char) (cArr[4] ^ 44);
        cArr[7] = (char) (cArr[1] ^ 59);
        cArr[9] = (char) (cArr[1] ^ 32);
        cArr[6] = (char) (cArr[9] ^ 31);
        cArr[5] = (char) (cArr[9] ^ 10);
        cArr[0] = (char) (cArr[7] ^ 61);
        cArr[3] = (char) (cArr[5] ^ 29);
        cArr[8] = (char) (cArr[5] ^ 12);
        cArr[10] = (char) (cArr[6] ^ 30);
        return cArr;
    }

    /**
     * Message logged when the source file does not exist.
     */
    private char[] fileMissingMessageChars(int i) {
        char[] cArr = new char[14];
        cArr[3] = (char) (i ^ 52567);
        cArr[12] = (char) (cArr[3] ^ 22);
        cArr[8] = (char) (cArr[12] ^ 83);
        cArr[5] = (char) (cArr[3] ^ 11);
        cArr[0] = (char) (cArr[12] ^ 21);
        cArr[2] = (char) (cArr[8] ^ 76);
        cArr[13] = (char) (cArr[0] ^ 18);
        cArr[9] = (char) (cArr[5] ^ 11);
        cArr[7] = (char) (cArr[8] ^ 84);
        cArr[1] = (char) (cArr[7] ^ 29);
        cArr[11] = (char) (cArr[13] ^ 29);
        cArr[10] = (char) (cArr[12] ^ 11);
        cArr[6] = (char) (cArr[2] ^ 3);
        cArr[4] = (char) (cArr[3] ^ 69);
        return cArr;
    }

    /**
     * Message logged when a 200009 reply has no policy.
     */
    private char[] policyMissingMessageChars(int i) {
        char[] cArr = new char[26];
        cArr[17] = (char) (i ^ 33204);
        cArr[12] = (char) (cArr[17] ^ 1);
        cArr[6] = (char) (cArr[12] ^ 85);
        cArr[7] = (char) (cArr[12] ^ 2);
        cArr[16] = (char) (cArr[17] ^ 21);
        cArr[10] = (char) (cArr[16] ^ 9);
        cArr[18] = (char) (cArr[16] ^ 2);
        cArr[14] = (char) (cArr[6]);
        cArr[3] = (char) (cArr[17] ^ 68);
        cArr[23] = (char) (cArr[17] ^ 29);
        cArr[22] = (char) (cArr[23] ^ 5);
        cArr[20] = (char) (cArr[12] ^ 37);
        cArr[4] = (char) (cArr[7] ^ 71);
        cArr[9] = (char) (cArr[17]);
        cArr[11] = (char) (cArr[12] ^ 26);
        cArr[8] = (char) (cArr[9] ^ 29);
        cArr[0] = (char) (cArr[12] ^ 71);
        cArr[2] = (char) (cArr[10] ^ 88);
        cArr[19] = (char) (cArr[12] ^ 29);
        cArr[1] = (char) (cArr[9] ^ 68);
        cArr[21] = (char) (cArr[18] ^ 12);
        cArr[5] = (char) (cArr[17] ^ 77);
        cArr[25] = (char) (cArr[16] ^ 24);
        cArr[13] = (char) (cArr[19] ^ 28);
        cArr[24] = (char) (cArr[14] ^ 67);
        cArr[15] = (char) (cArr[21] ^ 31);
        return cArr;
    }

    /**
     * Message logged when the first request yields no parsed reply.
     */
    private char[] requestFailedMessageChars(int i) {
        char[] cArr = new char[18];
        cArr[4] = (char) (i ^ 24749);
        cArr[17] = (char) (cArr[4] ^ 9);
        cArr[2] = (char) (cArr[4] ^ 23);
        cArr[6] = (char) (cArr[2] ^ 82);
        cArr[11] = (char) (cArr[17] ^ 30);
        cArr[1] = (char) (cArr[4]);
        cArr[7] = (char) (cArr[6] ^ 82);
        cArr[14] = (char) (cArr[17] ^ 2);
        cArr[3] = (char) (cArr[2] ^ 4);
        cArr[15] = (char) (cArr[17] ^ 25);
        cArr[8] = (char) (cArr[4]);
        cArr[16] = (char) (cArr[3] ^ 26);
        cArr[10] = (char) (cArr[7] ^ 7);
        cArr[0] = (char) (cArr[17] ^ 31);
        cArr[5] = (char) (cArr[4] ^ 23);
        cArr[9] = (char) (cArr[8] ^ 17);
        cArr[12] = (char) (cArr[5] ^ 28);
        cArr[13] = (char) (cArr[5] ^ 82);
        return cArr;
    }

    /**
     * Message logged when the second request yields no parsed reply.
     */
    private char[] retryFailedMessageChars(int i) {
        char[] cArr = new char[11];
        cArr[4] = (char) (i ^ 58360);
        cArr[1] = (char) (cArr[4] ^ 69);
        cArr[6] = (char) (cArr[4] ^ 65);
        cArr[0] = (char) (cArr[1] ^ 23);
        cArr[9] = (char) (cArr[1]);
        cArr[10] = (char) (cArr[4] ^ 68);
        cArr[7] = (char) (cArr[4] ^ 73);
        cArr[5] = (char) (cArr[7] ^ 15);
        cArr[8] = (char) (cArr[1] ^ 9);
        cArr[3] = (char) (cArr[8] ^ 3);
        cArr[2] = (char) (cArr[5] ^ 2);
        return cArr;
    }

    /**
     * Message logged when the digest algorithm is unavailable; static for use inside
     * buildFileBlocks.
     */
    private static char[] digestFailedMessageChars(int i) {
        char[] cArr = new char[32];
        cArr[31] = (char) (i ^ 13100);
        cArr[11] = (char) (cArr[31] ^ 95);
        cArr[2] = (char) (cArr[31] ^ 101);
        cArr[24] = (char) (cArr[2] ^ 115);
        cArr[18] = (char) (cArr[11] ^ 12);
        cArr[21] = (char) (cArr[2] ^ 58);
        cArr[16] = (char) (cArr[2] ^ 43);
        cArr[26] = (char) (cArr[31] ^ 126);
        cArr[30] = (char) (cArr[2] ^ 102);
        cArr[29] = (char) (cArr[30] ^ 7);
        cArr[9] = (char) (cArr[29] ^ 93);
        cArr[14] = (char) (cArr[2] ^ 62);
        cArr[12] = (char) (cArr[11] ^ 29);
        cArr[4] = (char) (cArr[16] ^ 27);
        cArr[0] = (char) (cArr[14] ^ 35);
        cArr[28] = (char) (cArr[31] ^ 27);
        cArr[5] = (char) (cArr[24] ^ 72);
        cArr[3] = (char) (cArr[11] ^ 28);
        cArr[23] = (char) (cArr[30] ^ 91);
        cArr[27] = (char) (cArr[11] ^ 40);
        cArr[20] = (char) (cArr[9] ^ 27);
        cArr[10] = (char) (cArr[4] ^ 17);
        cArr[22] = (char) (cArr[20] ^ 27);
        cArr[1] = (char) (cArr[22]);
        cArr[25] = (char) (cArr[0] ^ 29);
        cArr[17] = (char) (cArr[29] ^ 81);
        cArr[6] = (char) (cArr[4] ^ 34);
        cArr[15] = (char) (cArr[27] ^ 4);
        cArr[19] = (char) (cArr[15] ^ 53);
        cArr[7] = (char) (cArr[30] ^ 89);
        cArr[13] = (char) (cArr[6] ^ 41);
        cArr[8] = (char) (cArr[13] ^ 15);
        return cArr;
    }
}
