/*
 * Collects the fields of one tracking record through a fluent Builder and sends them to Tracker.
 * The Builder creates a ReportBuilder, stamps it with the app id, and lets callers add a
 * transaction id, a WLAN scan mark, an API name, caller package data and an ext payload. That
 * payload is a raw string, a JSON form of a location request, or a JSON list with one entry per
 * location result. build wraps the same ReportBuilder in a LocationReporter, whose reportResult or
 * reportError sets the outcome and the cost time and passes the record to Tracker's track and
 * trackDetail.
 */
package com.huawei.location.utils;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.common.LocationBaseRequest;
import com.huawei.location.lite.common.agc.AGCManager;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.report.ReportBuilder;
import com.huawei.location.lite.common.report.Tracker;
import com.huawei.location.lite.common.util.APKUtil;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.lite.common.util.LocationUtil;
import com.huawei.location.resp.LocationResult2;
import com.huawei.secure.android.common.intent.SafeBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one already-filled ReportBuilder to Tracker when the caller has an outcome; it keeps no
 * other state, so every report from one instance reuses the fields set so far.
 */
public class LocationReporter {
    /**
     * Holds the same instance the Builder filled, not a copy, so Builder calls made after build
     * still change what this reporter sends.
     */
    private ReportBuilder reportBuilder;

    /**
     * Normally reached through Builder.build; the argument is stored as is and is not checked for
     * null, so a null builder fails on the first report call.
     */
    public LocationReporter(ReportBuilder reportBuilder) {
        this.reportBuilder = reportBuilder;
    }

    /**
     * Marks the record with a result string, then sends it twice, once through track and once
     * through trackDetail, so both Tracker paths see identical field values.
     */
    public void reportResult(String result) {
        reportBuilder.setResult(result);
        // Cost time is set before the two track calls so the tracked record carries the elapsed
        // value; moving it after them would send a record without it.
        reportBuilder.setCostTime();
        // Both calls read the same builder in sequence, and nothing between them changes it, so
        // the two records differ only in how Tracker handles each path.
        Tracker.getInstance().track(reportBuilder);
        Tracker.getInstance().trackDetail(reportBuilder);

        // Runs only after both track calls, so the records already sent hold the earlier call
        // time; reportError has no such step and leaves the call time as it was.
        reportBuilder.setCallTime();
    }

    /**
     * Error counterpart of reportResult: it sets an error code instead of a result and sends the
     * record the same two ways, but it leaves the call time untouched afterwards.
     */
    public void reportError(String errorCode) {
        reportBuilder.setErrorCode(errorCode);
        // As in reportResult, cost time must be set before tracking for the sent record to include
        // it.
        reportBuilder.setCostTime();
        Tracker.getInstance().track(reportBuilder);
        Tracker.getInstance().trackDetail(reportBuilder);
    }

    /**
     * Fluent builder: each with method writes into one ReportBuilder and returns this so calls
     * chain, and build hands that builder to a new LocationReporter.
     */
    public static class Builder {
        /**
         * Created with the Builder itself, so each Builder owns exactly one ReportBuilder and each
         * build call on the same Builder shares it with every reporter it returns.
         */
        private ReportBuilder reportBuilder = new ReportBuilder();

        /**
         * The app id comes from AGCManager at construction time, before any with call, so every
         * record from this Builder carries it whatever else is set.
         */
        public Builder() {
            reportBuilder.setAppID(AGCManager.getInstance().getAppId());
        }

        /**
         * withBaseRequest also sets the transaction id from the request, so when both are used,
         * the call made later decides the value.
         */
        public Builder withTransactionId(String id) {
            reportBuilder.setTransactionID(id);
            return this;
        }

        /**
         * Takes no argument; the WLAN scan mark is set on the record only when this is called.
         */
        public Builder withWlanScan() {
            reportBuilder.setWLANScan();
            return this;
        }

        /**
         * withLocationRequest and withLocationResult also write ext, so chaining more than one of
         * these three sets ext more than once and their order matters.
         */
        public Builder withExt(String ext) {
            reportBuilder.setExt(ext);
            return this;
        }

        /**
         * Turns selected settings of a location request into a map, serializes it with GsonUtil
         * and stores the JSON as ext; a null request still yields an empty map that is serialized
         * and stored.
         */
        public Builder withLocationRequest(LocationRequest request, boolean isAnalyticsEnabled) {
            // A new map on each call, so a second call does not keep values from the first one.
            Map<String, Object> map = new HashMap<String, Object>();
            // Every read below depends on a non-null request; with null, only the serialization
            // step runs.
            if (request != null) {
                // Each setting is read once and stored under its own key; each key is built
                // character by character, with later characters derived from earlier ones by XOR.
                Integer priority = request.getPriority();
                // The assignment order matters: a line that reads an entry not yet assigned would
                // read '\0' and produce a different key, so lines must not be reordered
                // independently.
                char[] priorityChars = new char[8];
                priorityChars[4] = (char) (0x6af3 ^ 0x6a81);
                priorityChars[7] = (char) (priorityChars[4] ^ 0xb);
                priorityChars[3] = (char) (priorityChars[4] ^ 0x1d);
                priorityChars[2] = (char) (priorityChars[7] ^ 0x10);
                priorityChars[5] = (char) (priorityChars[7] ^ 0x10);
                priorityChars[6] = (char) (priorityChars[2] ^ 0x1d);
                priorityChars[0] = (char) (priorityChars[5] ^ 0x19);
                priorityChars[1] = (char) (priorityChars[5] ^ 0x1b);
                map.put(new String(priorityChars).intern(), priority);

                // Same pattern as the priority entry: a value read from the request is put under a
                // key that is interned and then used as the map key.
                Long interval = request.getInterval();
                char[] intervalChars = new char[8];
                intervalChars[1] = (char) (0xfffff6b3 ^ 0xfffff6dd);
                intervalChars[0] = (char) (intervalChars[1] ^ 7);
                intervalChars[3] = (char) (intervalChars[1] ^ 0xb);
                intervalChars[7] = (char) (intervalChars[3] ^ 9);
                intervalChars[5] = (char) (intervalChars[0] ^ 0x1f);
                intervalChars[2] = (char) (intervalChars[0] ^ 0x1d);
                intervalChars[4] = (char) (intervalChars[2] ^ 6);
                intervalChars[6] = (char) (intervalChars[4] ^ 0x13);
                map.put(new String(intervalChars).intern(), interval);

                // The key array is fifteen characters long and every index from 0 to 14 is
                // assigned, so the string has no leftover '\0' characters.
                Long fastestInterval = request.getFastestInterval();
                char[] fastestIntervalChars = new char[15];
                fastestIntervalChars[0] = (char) (0x1c63 ^ 0x1c05);
                fastestIntervalChars[13] = (char) (fastestIntervalChars[0] ^ 7);
                fastestIntervalChars[4] = (char) (fastestIntervalChars[0] ^ 3);
                fastestIntervalChars[11] = (char) (fastestIntervalChars[0] ^ 0x14);
                fastestIntervalChars[14] = (char) (fastestIntervalChars[0] ^ 0xa);
                fastestIntervalChars[7] = (char) (fastestIntervalChars[13] ^ 0x28);
                fastestIntervalChars[3] = (char) (fastestIntervalChars[0] ^ 0x12);
                fastestIntervalChars[10] = (char) (fastestIntervalChars[11] ^ 0x17);
                fastestIntervalChars[8] = (char) (fastestIntervalChars[14] ^ 2);
                fastestIntervalChars[1] = (char) (fastestIntervalChars[14] ^ 0xd);
                fastestIntervalChars[9] = (char) (fastestIntervalChars[10] ^ 0x11);
                fastestIntervalChars[12] = (char) (fastestIntervalChars[4] ^ 0x13);
                fastestIntervalChars[5] = (char) (fastestIntervalChars[8] ^ 0x1d);
                fastestIntervalChars[2] = (char) (fastestIntervalChars[1] ^ 0x12);
                fastestIntervalChars[6] = (char) (fastestIntervalChars[0] ^ 0x12);
                map.put(new String(fastestIntervalChars).intern(), fastestInterval);

                Long expirationTime = request.getExpirationTime();
                char[] expirationTimeChars = new char[14];
                expirationTimeChars[2] = (char) (0xffffa3e8 ^ 0xffffa398);
                expirationTimeChars[3] = (char) (expirationTimeChars[2] ^ 0x19);
                expirationTimeChars[13] = (char) (expirationTimeChars[2] ^ 0x15);
                expirationTimeChars[12] = (char) (expirationTimeChars[13] ^ 8);
                expirationTimeChars[1] = (char) (expirationTimeChars[2] ^ 8);
                expirationTimeChars[7] = (char) (expirationTimeChars[1] ^ 0x11);
                expirationTimeChars[0] = (char) (expirationTimeChars[2] ^ 0x15);
                expirationTimeChars[11] = (char) (expirationTimeChars[1] ^ 0x11);
                expirationTimeChars[8] = (char) (expirationTimeChars[1] ^ 0x17);
                expirationTimeChars[10] = (char) (expirationTimeChars[8] ^ 0x3b);
                expirationTimeChars[6] = (char) (expirationTimeChars[3] ^ 0x1d);
                expirationTimeChars[5] = (char) (expirationTimeChars[7] ^ 8);
                expirationTimeChars[4] = (char) (expirationTimeChars[2] ^ 2);
                expirationTimeChars[9] = (char) (expirationTimeChars[5] ^ 0xf);
                map.put(new String(expirationTimeChars).intern(), expirationTime);

                // Same read-and-store step for the number of updates; the boxed value is stored as
                // returned, with no range check.
                Integer numUpdates = request.getNumUpdates();
                char[] numUpdatesChars = new char[10];
                numUpdatesChars[0] = (char) (0xffffe9e5 ^ 0xffffe98b);
                numUpdatesChars[8] = (char) (numUpdatesChars[0] ^ 0xb);
                numUpdatesChars[1] = (char) (numUpdatesChars[0] ^ 0x1b);
                numUpdatesChars[5] = (char) (numUpdatesChars[8] ^ 1);
                numUpdatesChars[6] = (char) (numUpdatesChars[1] ^ 0x14);
                numUpdatesChars[4] = (char) (numUpdatesChars[5] ^ 0x14);
                numUpdatesChars[9] = (char) (numUpdatesChars[1] ^ 6);
                numUpdatesChars[7] = (char) (numUpdatesChars[6] ^ 0x15);
                numUpdatesChars[2] = (char) (numUpdatesChars[7] ^ 0x19);
                numUpdatesChars[3] = (char) (numUpdatesChars[9] ^ 0x26);
                map.put(new String(numUpdatesChars).intern(), numUpdates);

                // Stored as a boxed Float; the JSON payload therefore holds the request's value
                // without conversion or rounding by this code.
                Float smallestDisplacement = request.getSmallestDisplacement();
                char[] displacementChars = new char[20];
                displacementChars[18] = (char) (0x7000 ^ 0x706e);
                displacementChars[15] = (char) (displacementChars[18] ^ 0xb);
                displacementChars[19] = (char) (displacementChars[15] ^ 0x11);
                displacementChars[9] = (char) (displacementChars[19] ^ 0x1d);
                displacementChars[16] = (char) (displacementChars[18] ^ 3);
                displacementChars[11] = (char) (displacementChars[9] ^ 0x19);
                displacementChars[12] = (char) (displacementChars[11] ^ 0x1c);
                displacementChars[1] = (char) (displacementChars[19] ^ 0x19);
                displacementChars[0] = (char) (displacementChars[19] ^ 7);
                displacementChars[8] = (char) (displacementChars[16] ^ 0x29);
                displacementChars[4] = (char) (displacementChars[11] ^ 0x1c);
                displacementChars[10] = (char) (displacementChars[1] ^ 0x1e);
                displacementChars[3] = (char) (displacementChars[8] ^ 0x28);
                displacementChars[7] = (char) (displacementChars[8] ^ 0x30);
                displacementChars[13] = (char) (displacementChars[0] ^ 0x12);
                displacementChars[6] = (char) (displacementChars[10] ^ 0);
                displacementChars[2] = (char) (displacementChars[18] ^ 0xf);
                displacementChars[17] = (char) (displacementChars[10] ^ 0x16);
                displacementChars[5] = (char) (displacementChars[12] ^ 9);
                displacementChars[14] = (char) (displacementChars[4] ^ 0xf);
                map.put(new String(displacementChars).intern(), smallestDisplacement);

                // The Boolean from the request is stored as returned; no default is applied here.
                Boolean needAddress = request.getNeedAddress();
                char[] needAddressChars = new char[11];
                needAddressChars[8] = (char) (0xffff8ef8 ^ 0xffff8e9d);
                needAddressChars[9] = (char) (needAddressChars[8] ^ 0x16);
                needAddressChars[3] = (char) (needAddressChars[9] ^ 0x17);
                needAddressChars[10] = (char) (needAddressChars[9] ^ 0);
                needAddressChars[1] = (char) (needAddressChars[3] ^ 1);
                needAddressChars[0] = (char) (needAddressChars[1] ^ 0xb);
                needAddressChars[5] = (char) (needAddressChars[3] ^ 0);
                needAddressChars[4] = (char) (needAddressChars[5] ^ 0x25);
                needAddressChars[2] = (char) (needAddressChars[9] ^ 0x16);
                needAddressChars[7] = (char) (needAddressChars[9] ^ 1);
                needAddressChars[6] = (char) (needAddressChars[9] ^ 0x17);
                map.put(new String(needAddressChars).intern(), needAddress);

                // Last plain setting copied from the request; the optional entries below depend on
                // the flag argument and on the request extras.
                Long maxWaitTime = request.getMaxWaitTime();
                char[] maxWaitTimeChars = new char[11];
                maxWaitTimeChars[7] = (char) (0x1097 ^ 0x10c3);
                maxWaitTimeChars[8] = (char) (maxWaitTimeChars[7] ^ 0x3d);
                maxWaitTimeChars[4] = (char) (maxWaitTimeChars[7] ^ 0x35);
                maxWaitTimeChars[1] = (char) (maxWaitTimeChars[8] ^ 8);
                maxWaitTimeChars[9] = (char) (maxWaitTimeChars[1] ^ 0xc);
                maxWaitTimeChars[3] = (char) (maxWaitTimeChars[7] ^ 3);
                maxWaitTimeChars[0] = (char) (maxWaitTimeChars[4] ^ 0xc);
                maxWaitTimeChars[2] = (char) (maxWaitTimeChars[3] ^ 0x2f);
                maxWaitTimeChars[6] = (char) (maxWaitTimeChars[3] ^ 0x23);
                maxWaitTimeChars[10] = (char) (maxWaitTimeChars[0] ^ 8);
                maxWaitTimeChars[5] = (char) (maxWaitTimeChars[7] ^ 0x3d);
                map.put(new String(maxWaitTimeChars).intern(), maxWaitTime);

                // When isAnalyticsEnabled is true, the integer 1 is added under one more key; when
                // false, that key is simply absent from the map rather than set to 0.
                if (isAnalyticsEnabled) {
                    Integer flag = 1;
                    char[] flagChars = new char[11];
                    flagChars[0] = (char) (0xffffe4df ^ 0xffffe4b6);
                    flagChars[2] = (char) (flagChars[0] ^ 0x2d);
                    flagChars[5] = (char) (flagChars[0] ^ 5);
                    flagChars[8] = (char) (flagChars[5] ^ 0xd);
                    flagChars[6] = (char) (flagChars[8] ^ 8);
                    flagChars[4] = (char) (flagChars[5] ^ 0x1c);
                    flagChars[1] = (char) (flagChars[4] ^ 3);
                    flagChars[10] = (char) (flagChars[0] ^ 0xc);
                    flagChars[7] = (char) (flagChars[1] ^ 0x10);
                    flagChars[9] = (char) (flagChars[6] ^ 0x1d);
                    flagChars[3] = (char) (flagChars[10] ^ 0x10);
                    map.put(new String(flagChars).intern(), flag);
                }
                // A raw Map type, so values come back as Object and are copied without any type
                // check.
                Map extras = request.getExtras();
                if (extras != null) {
                    // Only one key is looked up in the extras; all other extra entries are left
                    // out of the payload.
                    char[] keyChars = new char[9];
                    keyChars[1] = (char) (0xffff91e9 ^ 0xffff9199);
                    keyChars[4] = (char) (keyChars[1] ^ 0x11);
                    keyChars[0] = (char) (keyChars[1] ^ 0x13);
                    keyChars[3] = (char) (keyChars[0] ^ 0x11);
                    keyChars[2] = (char) (keyChars[3] ^ 0x26);
                    keyChars[5] = (char) (keyChars[3] ^ 0x1c);
                    keyChars[7] = (char) (keyChars[5] ^ 0x27);
                    keyChars[6] = (char) (keyChars[1] ^ 3);
                    keyChars[8] = (char) (keyChars[5] ^ 0xa);
                    String key = new String(keyChars).intern();
                    // The entry is copied only when the key exists, so a missing key leaves the
                    // map without it rather than storing null under it.
                    if (extras.containsKey(key)) {
                        map.put(key, extras.get(key));
                    }
                }
            }
            // Serialization is wrapped so a failure does not propagate out of the builder chain;
            // on failure ext is not set here and keeps any earlier value.
            try {
                reportBuilder.setExt(GsonUtil.getInstance().toJson(map));
            } catch (Exception ex) {
                // Tag and message for the log line are built the same way as the map keys, and
                // only on this failure path, so the normal path skips that work.
                char[] tagChars = new char[20];
                tagChars[7] = (char) (0xffffd651 ^ 0xffffd63f);
                tagChars[18] = (char) (tagChars[7] ^ 0x1c);
                tagChars[10] = (char) (tagChars[18] ^ 0x1b);
                tagChars[1] = (char) (tagChars[10] ^ 6);
                tagChars[6] = (char) (tagChars[18] ^ 0x1d);
                tagChars[12] = (char) (tagChars[18] ^ 0x1c);
                tagChars[8] = (char) (tagChars[12] ^ 0x2d);
                tagChars[14] = (char) (tagChars[12] ^ 0x3c);
                tagChars[9] = (char) (tagChars[12] ^ 2);
                tagChars[17] = (char) (tagChars[18] ^ 0x1d);
                tagChars[5] = (char) (tagChars[7] ^ 7);
                tagChars[3] = (char) (tagChars[1] ^ 0xe);
                tagChars[0] = (char) (tagChars[3] ^ 0x2d);
                tagChars[11] = (char) (tagChars[5] ^ 0xc);
                tagChars[2] = (char) (tagChars[9] ^ 0xf);
                tagChars[16] = (char) (tagChars[11] ^ 0x15);
                tagChars[19] = (char) (tagChars[3] ^ 0x15);
                tagChars[13] = (char) (tagChars[10] ^ 0x1d);
                tagChars[15] = (char) (tagChars[11] ^ 0);
                tagChars[4] = (char) (tagChars[9] ^ 0x18);
                String tag = new String(tagChars).intern();

                char[] messageChars = new char[44];
                messageChars[27] = (char) (0xe ^ 0x61);
                messageChars[36] = (char) (messageChars[27] ^ 0x17);
                messageChars[20] = (char) (messageChars[27] ^ 0x47);
                messageChars[41] = (char) (messageChars[20] ^ 0x41);
                messageChars[31] = (char) (messageChars[36] ^ 0x19);
                messageChars[34] = (char) (messageChars[41] ^ 0x49);
                messageChars[38] = (char) (messageChars[41] ^ 0xc);
                messageChars[24] = (char) (messageChars[36] ^ 0x17);
                messageChars[14] = (char) (messageChars[20] ^ 0x5b);
                messageChars[21] = (char) (messageChars[36] ^ 0x51);
                messageChars[39] = (char) (messageChars[36] ^ 8);
                messageChars[1] = (char) (messageChars[34] ^ 0x53);
                messageChars[33] = (char) (messageChars[31] ^ 0x48);
                messageChars[4] = (char) (messageChars[41] ^ 0x3c);
                messageChars[16] = (char) (messageChars[33] ^ 0x48);
                messageChars[40] = (char) (messageChars[39] ^ 4);
                messageChars[18] = (char) (messageChars[36] ^ 0x1b);
                messageChars[2] = (char) (messageChars[33] ^ 0x46);
                messageChars[12] = (char) (messageChars[2] ^ 0x26);
                messageChars[29] = (char) (messageChars[34] ^ 8);
                messageChars[37] = (char) (messageChars[29] ^ 0x4b);
                messageChars[22] = (char) (messageChars[12] ^ 0x67);
                messageChars[28] = (char) (messageChars[38] ^ 0xb);
                messageChars[8] = (char) (messageChars[28] ^ 0x40);
                messageChars[26] = (char) (messageChars[29] ^ 0x5b);
                messageChars[11] = (char) (messageChars[34] ^ 0x54);
                messageChars[19] = (char) (messageChars[4] ^ 0x30);
                messageChars[3] = (char) (messageChars[16] ^ 0xf);
                messageChars[32] = (char) (messageChars[16] ^ 0x11);
                messageChars[5] = (char) (messageChars[26] ^ 7);
                messageChars[7] = (char) (messageChars[27] ^ 3);
                messageChars[10] = (char) (messageChars[18] ^ 6);
                messageChars[43] = (char) (messageChars[37] ^ 0xd);
                messageChars[0] = (char) (messageChars[36] ^ 0x3f);
                messageChars[25] = (char) (messageChars[20] ^ 0x62);
                messageChars[9] = (char) (messageChars[10] ^ 2);
                messageChars[42] = (char) (messageChars[25] ^ 0x25);
                messageChars[23] = (char) (messageChars[38] ^ 0x11);
                messageChars[15] = (char) (messageChars[10] ^ 0x11);
                messageChars[35] = (char) (messageChars[15] ^ 0x11);
                messageChars[6] = (char) (messageChars[31] ^ 8);
                messageChars[13] = (char) (messageChars[37] ^ 0xd);
                messageChars[30] = (char) (messageChars[22] ^ 0x43);
                messageChars[17] = (char) (messageChars[21] ^ 0x47);
                String message = new String(messageChars).intern();

                // The exception object itself is not passed to the logger, so its details do not
                // reach the log.
                LogLocation.error(tag, message);
            }
            // Returns this on both the success and the failure path so the chain continues either
            // way.
            return this;
        }

        /**
         * Copies caller details from a base request: transaction id, whether location is enabled
         * on the device, package name and that package's version code; a null request changes
         * nothing.
         */
        public Builder withBaseRequest(LocationBaseRequest request) {
            if (request != null) {
                // Overwrites any id set earlier by withTransactionId.
                reportBuilder.setTransactionID(request.getTid());

                // Read from the current device state through the app context when this method
                // runs, not when the report is sent.
                reportBuilder.setLocationEnable(LocationUtil.isLocationEnabled(ContextUtil.getContext()));

                reportBuilder.setPackage(request.getPackageName());

                // Looked up by the request's package name and stored as a string, so the version
                // code arrives as text in the record.
                reportBuilder.setCpAppVersion(String.valueOf(APKUtil.getVersionCode(request.getPackageName())));
            }

            return this;
        }

        /**
         * Builds one map per location and stores the JSON array of those maps as ext; for an empty
         * list ext is set to an empty string instead and nothing is serialized.
         */
        public Builder withLocationResult(@NonNull LocationResult2 locationResult) {
            // The cast requires getLocations to return an ArrayList, and a null list would fail at
            // the size check below.
            ArrayList<Location> locations = (ArrayList<Location>) locationResult.getLocations();
            // The early return skips the loop and the serialization, and it overwrites any ext set
            // earlier in the chain.
            if (locations.size() == 0) {
                reportBuilder.setExt(new String(new char[]{}).intern());
                return this;
            }
            // Entries are added in the same order as the input locations, so index i of the JSON
            // array matches location i.
            List<Map<String, Object>> list = new ArrayList();
            // A fresh map per location keeps entries from one location out of the next.
            for (Location location : locations) {
                Map<String, Object> map = new HashMap();
                // Provider is stored as returned, so a null provider ends up as a null value under
                // its key.
                String provide = location.getProvider();
                char[] providerChars = new char[8];
                providerChars[7] = (char) (0x2dad ^ 0x2ddf);
                providerChars[3] = (char) (providerChars[7] ^ 4);
                providerChars[5] = (char) (providerChars[3] ^ 0x12);
                providerChars[6] = (char) (providerChars[5] ^ 1);
                providerChars[4] = (char) (providerChars[3] ^ 0x1f);
                providerChars[0] = (char) (providerChars[7] ^ 2);
                providerChars[1] = (char) (providerChars[6] ^ 0x17);
                providerChars[2] = (char) (providerChars[1] ^ 0x1d);
                map.put(new String(providerChars).intern(), provide);

                // Android's getAccuracy returns a primitive float, boxed here before it goes into
                // the map.
                Float accuracy = location.getAccuracy();
                char[] accuracyChars = new char[8];
                accuracyChars[1] = (char) (0x18f5 ^ 0x1896);
                accuracyChars[4] = (char) (accuracyChars[1] ^ 0x11);
                accuracyChars[7] = (char) (accuracyChars[4] ^ 0xb);
                accuracyChars[5] = (char) (accuracyChars[7] ^ 0x18);
                accuracyChars[6] = (char) (accuracyChars[4] ^ 0x11);
                accuracyChars[2] = (char) (accuracyChars[6] ^ 0);
                accuracyChars[0] = (char) (accuracyChars[5] ^ 0);
                accuracyChars[3] = (char) (accuracyChars[7] ^ 0xc);
                map.put(new String(accuracyChars).intern(), accuracy);

                // Android's getTime is in milliseconds since the epoch; it is stored unconverted.
                Long time = location.getTime();
                char[] timeChars = new char[12];
                timeChars[9] = (char) (0xffffd52f ^ 0xffffd546);
                timeChars[0] = (char) (timeChars[9] ^ 5);
                timeChars[11] = (char) (timeChars[0] ^ 9);
                timeChars[3] = (char) (timeChars[11] ^ 4);
                timeChars[7] = (char) (timeChars[9] ^ 7);
                timeChars[10] = (char) (timeChars[7] ^ 3);
                timeChars[5] = (char) (timeChars[0] ^ 5);
                timeChars[1] = (char) (timeChars[9] ^ 6);
                timeChars[8] = (char) (timeChars[1] ^ 0x3b);
                timeChars[6] = (char) (timeChars[1] ^ 0);
                timeChars[2] = (char) (timeChars[7] ^ 0xd);
                timeChars[4] = (char) (timeChars[7] ^ 0x1a);
                map.put(new String(timeChars).intern(), time);

                // Starts at 0 so the flag entry is always written even when extras are null; with
                // extras, an int of 12 (binary 1100) masked with 8 gives 8 and sets 1, while 5
                // (binary 0101) gives 0 and keeps 0.
                Integer flagValue = 0;
                Bundle extras = location.getExtras();
                // The SafeBundle is created before the null check and reused for every lookup on
                // this location's extras below.
                SafeBundle bundle = new SafeBundle(extras);
                if (extras != null) {
                    // The int lookup and the mask use a key built like the others; the masked
                    // result only picks 1 or 0, and the raw int is not stored.
                    char[] flagsKeyChars = new char[10];
                    flagsKeyChars[6] = (char) (0x4b05 ^ 0x4b51);
                    flagsKeyChars[1] = (char) (flagsKeyChars[6] ^ 0x3b);
                    flagsKeyChars[2] = (char) (flagsKeyChars[1] ^ 0x1a);
                    flagsKeyChars[0] = (char) (flagsKeyChars[1] ^ 0x3c);
                    flagsKeyChars[3] = (char) (flagsKeyChars[0] ^ 0x21);
                    flagsKeyChars[8] = (char) (flagsKeyChars[0] ^ 0x23);
                    flagsKeyChars[9] = (char) (flagsKeyChars[1] ^ 0xa);
                    flagsKeyChars[7] = (char) (flagsKeyChars[9] ^ 0x1c);
                    flagsKeyChars[4] = (char) (flagsKeyChars[0] ^ 0x30);
                    flagsKeyChars[5] = (char) (flagsKeyChars[2] ^ 0x10);
                    // 1 when bit 8 of the extras int value is set
                    flagValue = (bundle.f(new String(flagsKeyChars).intern()) & 8) == 8 ? 1 : 0;
                }
                // The flag goes into the map under its own key whether or not extras existed, so
                // every location entry has it.
                char[] flagChars = new char[12];
                flagChars[3] = (char) (0xffffb445 ^ 0xffffb424);
                flagChars[4] = (char) (flagChars[3] ^ 0x15);
                flagChars[2] = (char) (flagChars[4] ^ 0x17);
                flagChars[10] = (char) (flagChars[2] ^ 0x13);
                flagChars[8] = (char) (flagChars[4] ^ 0x20);
                flagChars[11] = (char) (flagChars[8] ^ 0x31);
                flagChars[7] = (char) (flagChars[11] ^ 0xb);
                flagChars[6] = (char) (flagChars[10] ^ 0x1f);
                flagChars[9] = (char) (flagChars[8] ^ 0x2d);
                flagChars[0] = (char) (flagChars[4] ^ 0x18);
                flagChars[5] = (char) (flagChars[4] ^ 0x1d);
                flagChars[1] = (char) (flagChars[3] ^ 0xe);
                map.put(new String(flagChars).intern(), flagValue);

                // Four optional extra entries follow; each is looked up through bundle.a on its
                // key first and copied only when that check passes, so absent keys add nothing.
                if (null != extras) {
                    char[] firstKeyChars = new char[10];
                    firstKeyChars[1] = (char) (0x37d1 ^ 0x37b4);
                    firstKeyChars[7] = (char) (firstKeyChars[1] ^ 0x3a);
                    firstKeyChars[0] = (char) (firstKeyChars[7] ^ 0x2c);
                    firstKeyChars[2] = (char) (firstKeyChars[7] ^ 0x2c);
                    firstKeyChars[5] = (char) (firstKeyChars[0] ^ 0x1c);
                    firstKeyChars[8] = (char) (firstKeyChars[1] ^ 0xc);
                    firstKeyChars[4] = (char) (firstKeyChars[0] ^ 0x1a);
                    firstKeyChars[9] = (char) (firstKeyChars[0] ^ 0x17);
                    firstKeyChars[6] = (char) (firstKeyChars[2] ^ 0x1d);
                    firstKeyChars[3] = (char) (firstKeyChars[7] ^ 0x2c);
                    String firstExtraKey = new String(firstKeyChars).intern();
                    // The first and third keys are read through bundle.k, the second through
                    // bundle.f and the fourth through bundle.c, each stored under the key it was
                    // read with.
                    if (bundle.a(firstExtraKey)) {
                        map.put(firstExtraKey, bundle.k(firstExtraKey));
                    }

                    char[] secondKeyChars = new char[10];
                    secondKeyChars[7] = (char) (0xffffd838 ^ 0xffffd841);
                    secondKeyChars[6] = (char) (secondKeyChars[7] ^ 0x2d);
                    secondKeyChars[1] = (char) (secondKeyChars[7] ^ 0x1c);
                    secondKeyChars[8] = (char) (secondKeyChars[1] ^ 0x15);
                    secondKeyChars[5] = (char) (secondKeyChars[1] ^ 0x17);
                    secondKeyChars[4] = (char) (secondKeyChars[6] ^ 0x3b);
                    secondKeyChars[0] = (char) (secondKeyChars[1] ^ 0x13);
                    secondKeyChars[2] = (char) (secondKeyChars[1] ^ 0xb);
                    secondKeyChars[3] = (char) (secondKeyChars[5] ^ 0x16);
                    secondKeyChars[9] = (char) (secondKeyChars[6] ^ 0x31);
                    String secondExtraKey = new String(secondKeyChars).intern();
                    if (bundle.a(secondExtraKey)) {
                        map.put(secondExtraKey, bundle.f(secondExtraKey));
                    }

                    char[] thirdKeyChars = new char[10];
                    thirdKeyChars[1] = (char) (0xffff8571 ^ 0xffff851e);
                    thirdKeyChars[8] = (char) (thirdKeyChars[1] ^ 0x1f);
                    thirdKeyChars[4] = (char) (thirdKeyChars[1] ^ 0x1b);
                    thirdKeyChars[5] = (char) (thirdKeyChars[1] ^ 0xa);
                    thirdKeyChars[3] = (char) (thirdKeyChars[4] ^ 0x15);
                    thirdKeyChars[2] = (char) (thirdKeyChars[3] ^ 2);
                    thirdKeyChars[9] = (char) (thirdKeyChars[4] ^ 0x11);
                    thirdKeyChars[6] = (char) (thirdKeyChars[9] ^ 0x31);
                    thirdKeyChars[0] = (char) (thirdKeyChars[3] ^ 0xd);
                    thirdKeyChars[7] = (char) (thirdKeyChars[2] ^ 0x1a);
                    String thirdExtraKey = new String(thirdKeyChars).intern();
                    if (bundle.a(thirdExtraKey)) {
                        map.put(thirdExtraKey, bundle.k(thirdExtraKey));
                    }

                    char[] fourthKeyChars = new char[7];
                    fourthKeyChars[6] = (char) (0xffff8193 ^ 0xffff81f6);
                    fourthKeyChars[0] = (char) (fourthKeyChars[6] ^ 0xc);
                    fourthKeyChars[4] = (char) (fourthKeyChars[6] ^ 6);
                    fourthKeyChars[1] = (char) (fourthKeyChars[6] ^ 0x16);
                    fourthKeyChars[2] = (char) (fourthKeyChars[0] ^ 0x2a);
                    fourthKeyChars[5] = (char) (fourthKeyChars[1] ^ 0x1b);
                    fourthKeyChars[3] = (char) (fourthKeyChars[6] ^ 4);
                    String fourthExtraKey = new String(fourthKeyChars).intern();
                    if (bundle.a(fourthExtraKey)) {
                        map.put(fourthExtraKey, bundle.c(fourthExtraKey));
                    }
                }

                // Added once per location, after all of that location's optional entries.
                list.add(map);
            }
            // As in withLocationRequest, a serialization failure is logged and ext keeps whatever
            // value it held before this call.
            try {
                reportBuilder.setExt(GsonUtil.getInstance().toJson(list));
            } catch (Exception ex) {
                // This tag is built on the failure path only, in the same derived-character way as
                // the keys above.
                char[] tagChars = new char[20];
                tagChars[14] = (char) (0xffffeb6c ^ 0xffffeb3e);
                tagChars[10] = (char) (tagChars[14] ^ 0x3b);
                tagChars[19] = (char) (tagChars[14] ^ 0x26);
                tagChars[5] = (char) (tagChars[14] ^ 0x3b);
                tagChars[0] = (char) (tagChars[19] ^ 0x38);
                tagChars[1] = (char) (tagChars[5] ^ 6);
                tagChars[18] = (char) (tagChars[5] ^ 0x1b);
                tagChars[6] = (char) (tagChars[18] ^ 0x1d);
                tagChars[3] = (char) (tagChars[10] ^ 8);
                tagChars[7] = (char) (tagChars[6] ^ 1);
                tagChars[12] = (char) (tagChars[14] ^ 0x3c);
                tagChars[16] = (char) (tagChars[7] ^ 0x1e);
                tagChars[11] = (char) (tagChars[3] ^ 4);
                tagChars[2] = (char) (tagChars[18] ^ 0x11);
                tagChars[13] = (char) (tagChars[18] ^ 6);
                tagChars[8] = (char) (tagChars[12] ^ 0x2d);
                tagChars[17] = (char) (tagChars[12] ^ 1);
                tagChars[4] = (char) (tagChars[1] ^ 0x1b);
                tagChars[9] = (char) (tagChars[5] ^ 5);
                tagChars[15] = (char) (tagChars[4] ^ 0x11);
                String tag = new String(tagChars).intern();

                char[] messageChars = new char[45];
                messageChars[23] = (char) (0x4bd1 ^ 0x4ba5);
                messageChars[3] = (char) (messageChars[23] ^ 0x1a);
                messageChars[30] = (char) (messageChars[23] ^ 0x18);
                messageChars[33] = (char) (messageChars[30] ^ 0x18);
                messageChars[20] = (char) (messageChars[23] ^ 0x5c);
                messageChars[41] = (char) (messageChars[3] ^ 0x1a);
                messageChars[35] = (char) (messageChars[30] ^ 0x4c);
                messageChars[39] = (char) (messageChars[35] ^ 0x45);
                messageChars[37] = (char) (messageChars[39] ^ 0x1d);
                messageChars[36] = (char) (messageChars[30] ^ 9);
                messageChars[1] = (char) (messageChars[39] ^ 0x16);
                messageChars[0] = (char) (messageChars[23] ^ 0x33);
                messageChars[42] = (char) (messageChars[23] ^ 0x1d);
                messageChars[43] = (char) (messageChars[3] ^ 1);
                messageChars[24] = (char) (messageChars[43] ^ 0);
                messageChars[21] = (char) (messageChars[35] ^ 9);
                messageChars[18] = (char) (messageChars[24] ^ 0xc);
                messageChars[8] = (char) (messageChars[18] ^ 0x4d);
                messageChars[29] = (char) (messageChars[36] ^ 0x4d);
                messageChars[22] = (char) (messageChars[0] ^ 0x69);
                messageChars[7] = (char) (messageChars[18] ^ 0xf);
                messageChars[32] = (char) (messageChars[23] ^ 7);
                messageChars[6] = (char) (messageChars[43] ^ 6);
                messageChars[25] = (char) (messageChars[23] ^ 0x3e);
                messageChars[17] = (char) (messageChars[3] ^ 0);
                messageChars[10] = (char) (messageChars[30] ^ 9);
                messageChars[38] = (char) (messageChars[43] ^ 0xc);
                messageChars[28] = (char) (messageChars[20] ^ 0x46);
                messageChars[15] = (char) (messageChars[6] ^ 0x1d);
                messageChars[40] = (char) (messageChars[3] ^ 0x1e);
                messageChars[11] = (char) (messageChars[21] ^ 0x5d);
                messageChars[2] = (char) (messageChars[43] ^ 0);
                messageChars[34] = (char) (messageChars[1] ^ 0x5a);
                messageChars[16] = (char) (messageChars[20] ^ 0x49);
                messageChars[27] = (char) (messageChars[20] ^ 0x47);
                messageChars[9] = (char) (messageChars[30] ^ 0xb);
                messageChars[14] = (char) (messageChars[22] ^ 0x5d);
                messageChars[19] = (char) (messageChars[16] ^ 4);
                messageChars[5] = (char) (messageChars[38] ^ 0x17);
                messageChars[12] = (char) (messageChars[40] ^ 0x39);
                messageChars[4] = (char) (messageChars[0] ^ 0x12);
                messageChars[26] = (char) (messageChars[43] ^ 0x1c);
                messageChars[13] = (char) (messageChars[22] ^ 0x40);
                messageChars[31] = (char) (messageChars[34] ^ 0x40);
                messageChars[44] = (char) (messageChars[5] ^ 0x1a);
                String message = new String(messageChars).intern();

                // Logs tag and message only, without the exception, and the method then continues
                // to return this.
                LogLocation.error(tag, message);
            }
            return this;
        }

        public Builder withApiName(String apiName) {
            reportBuilder.setApiName(apiName);
            return this;
        }

        /**
         * Each call wraps the same ReportBuilder, so two reporters built from one Builder share
         * and change one record.
         */
        public LocationReporter build() {
            return new LocationReporter(reportBuilder);
        }
    }
}
