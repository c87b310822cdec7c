/*
 * Registers a GNSS measurements callback on its own handler thread, turns each accepted
 * GnssMeasurementsEvent into an array of GnssRawObservation objects, and passes that array with
 * its arrival time to the registered listener. start2 creates the HandlerThread and its Handler,
 * looks up the LocationManager, and registers the callback only when PermissionUtil.b returns
 * true. stop unregisters the callback, drops the listener and quits the thread. The callback and
 * stop share listener, and the callback alone keeps lastReportNanos for spacing events. Strings
 * for LogLocation, the thread name, the getSystemService argument and the PermissionUtil.b
 * argument are all built at run time from char arrays filled by XOR chains.
 */
package com.huawei.location.vdr.data;

import android.annotation.SuppressLint;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import androidx.annotation.RequiresApi;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.CollectionsUtils;
import com.huawei.location.lite.common.util.PermissionUtil;
import com.huawei.location.vdr.listener.ObservationListener;
import com.huawei.riemann.gnsslocation.core.bean.obs.GnssClock;
import com.huawei.riemann.gnsslocation.core.bean.obs.GnssRawObservation;
import com.huawei.riemann.gnsslocation.core.bean.obs.SatelliteMeasurement;

import java.util.concurrent.TimeUnit;

/**
 * Collects raw GNSS measurements and hands them to the listener as raw observations.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class MeasurementCollector {
    /**
     * Set by setListener and cleared by stop. The callback reads it once per event and casts it to
     * VdrDataProcessor before calling onRawObservation, so any non-null value must be of that
     * type.
     */
    private ObservationListener listener;
    /**
     * Created and started in start2; its looper backs handler, so measurement callbacks run on
     * this thread rather than the caller's. stop calls quitSafely on it but keeps the reference.
     */
    HandlerThread handlerThread;
    /**
     * Bound to handlerThread's looper and given to registerGnssMeasurementsCallback; stop sets it
     * to null after quitting the thread.
     */
    Handler handler;
    /**
     * Kept from start2 so stop can unregister the same callback. It stays null when
     * getSystemService does not return a LocationManager or start2 never ran, and stop then skips
     * unregistering.
     */
    LocationManager locationManager;
    /**
     * SystemClock.elapsedRealtimeNanos value of the last event that passed the spacing check.
     * Starting at zero lets the first event through unless it arrives within 600000 ns of boot.
     */
    private long lastReportNanos = 0;
    /**
     * One callback instance is used for both register and unregister. The platform matches the
     * callback by reference on unregister, so it has to remain this same object.
     */
    private final GnssMeasurementsEvent.Callback measurementsCallback = new GnssMeasurementsEvent.Callback() {
        @Override
        public void onStatusChanged(int status) {
            // A 39-char array is filled by an XOR chain: the first assignment XORs two constants,
            // and each later slot XORs a slot that is already set with a constant. The assignments
            // therefore have to run in this order.
            char[] messageBuf = new char[39];
            messageBuf[38] = (char) (0x5191 ^ 0x51ab);
            messageBuf[11] = (char) (messageBuf[38] ^ 0x57);
            messageBuf[21] = (char) (messageBuf[11] ^ 0x4d);
            messageBuf[8] = (char) (messageBuf[11] ^ 0x18);
            messageBuf[12] = (char) (messageBuf[11] ^ 8);
            messageBuf[22] = (char) (messageBuf[11] ^ 2);
            messageBuf[32] = (char) (messageBuf[38] ^ 0x5b);
            messageBuf[4] = (char) (messageBuf[8] ^ 0x38);
            messageBuf[13] = (char) (messageBuf[4] ^ 0x23);
            messageBuf[0] = (char) (messageBuf[13] ^ 0x29);
            messageBuf[15] = (char) (messageBuf[12] ^ 0x16);
            messageBuf[17] = (char) (messageBuf[32] ^ 0x17);
            messageBuf[29] = (char) (messageBuf[11] ^ 0x1e);
            messageBuf[33] = (char) (messageBuf[15] ^ 0x1d);
            messageBuf[20] = (char) (messageBuf[32] ^ 0x15);
            messageBuf[23] = (char) (messageBuf[38] ^ 0x54);
            messageBuf[25] = (char) (messageBuf[20] ^ 0);
            messageBuf[30] = (char) (messageBuf[29] ^ 0x30);
            messageBuf[27] = (char) (messageBuf[30] ^ 0x37);
            messageBuf[26] = (char) (messageBuf[33] ^ 0xf);
            messageBuf[24] = (char) (messageBuf[29] ^ 0x20);
            messageBuf[1] = (char) (messageBuf[26] ^ 0xf);
            messageBuf[6] = (char) (messageBuf[20] ^ 0x15);
            messageBuf[10] = (char) (messageBuf[22] ^ 0xa);
            messageBuf[35] = (char) (messageBuf[8] ^ 0x10);
            messageBuf[7] = (char) (messageBuf[27] ^ 7);
            messageBuf[34] = (char) (messageBuf[17] ^ 0x11);
            messageBuf[2] = (char) (messageBuf[0] ^ 0x34);
            messageBuf[19] = (char) (messageBuf[24] ^ 0x3d);
            messageBuf[31] = (char) (messageBuf[29] ^ 0x1b);
            messageBuf[16] = (char) (messageBuf[35] ^ 0x20);
            messageBuf[36] = (char) (messageBuf[22] ^ 0xb);
            messageBuf[28] = (char) (messageBuf[16] ^ 0x30);
            messageBuf[5] = (char) (messageBuf[20] ^ 0x11);
            messageBuf[18] = (char) (messageBuf[13] ^ 0xb);
            messageBuf[9] = (char) (messageBuf[23] ^ 0x1c);
            messageBuf[3] = (char) (messageBuf[20] ^ 7);
            messageBuf[37] = (char) (messageBuf[25] ^ 0x54);
            messageBuf[14] = (char) (messageBuf[30] ^ 0x37);
            // The rebuilt text is interned, and the status code is appended as decimal digits; a
            // status of 1 adds "1".
            String message = new String(messageBuf).intern() + status;
            // A second chain of 24 chars, used as the first argument to LogLocation.f.
            char[] tagBuf = new char[24];
            tagBuf[22] = (char) (0x1507 ^ 0x1562);
            tagBuf[17] = (char) (tagBuf[22] ^ 0x17);
            tagBuf[11] = (char) (tagBuf[22] ^ 8);
            tagBuf[6] = (char) (tagBuf[11] ^ 0xc);
            tagBuf[13] = (char) (tagBuf[17] ^ 0x1c);
            tagBuf[5] = (char) (tagBuf[11] ^ 8);
            tagBuf[8] = (char) (tagBuf[6] ^ 0x14);
            tagBuf[15] = (char) (tagBuf[11] ^ 0x1e);
            tagBuf[2] = (char) (tagBuf[6] ^ 0x12);
            tagBuf[21] = (char) (tagBuf[5] ^ 1);
            tagBuf[4] = (char) (tagBuf[13] ^ 0x23);
            tagBuf[1] = (char) (tagBuf[11] ^ 3);
            tagBuf[16] = (char) (tagBuf[11] ^ 0x3d);
            tagBuf[0] = (char) (tagBuf[4] ^ 0xa);
            tagBuf[23] = (char) (tagBuf[5] ^ 0x17);
            tagBuf[7] = (char) (tagBuf[2] ^ 0);
            tagBuf[20] = (char) (tagBuf[6] ^ 8);
            tagBuf[3] = (char) (tagBuf[15] ^ 0);
            tagBuf[9] = (char) (tagBuf[6] ^ 0x13);
            tagBuf[19] = (char) (tagBuf[21] ^ 0x12);
            tagBuf[18] = (char) (tagBuf[11] ^ 2);
            tagBuf[14] = (char) (tagBuf[1] ^ 0x1a);
            tagBuf[10] = (char) (tagBuf[4] ^ 0x28);
            tagBuf[12] = (char) (tagBuf[0] ^ 0x22);
            // intern returns the pooled copy, so repeated status events reuse one String for the
            // first argument.
            LogLocation.f(new String(tagBuf).intern(), message);
            // Forwards to the base callback after the LogLocation.f call.
            super.onStatusChanged(status);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.Q)
        public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
            // Read once and reused for the spacing check, lastReportNanos, bootTime and the
            // listener call, so all four agree for this event.
            long nowNano = SystemClock.elapsedRealtimeNanos();
            // First argument for every LogLocation call in this method. The helper argument is a
            // constant expression, so the same string results on every event.
            String tag = new String(logTagChars((0x5ac378eb ^ 0x2c08f916) - 26)).intern();
            // events arriving less than 600000 ns after the last accepted one are skipped
            if ((nowNano - lastReportNanos) < 600000) {
                // Skipped events do not update lastReportNanos, so the window is measured from the
                // last accepted event. With later events at 400000 and 700000 ns after an accepted
                // one, the first is dropped and the second accepted.
                LogLocation.a(tag, new String(shortIntervalChars((0xa0b21f8 ^ 0x5af78873) - 8)).intern());
                return;
            }
            // Updated before the observation count check, so an event later dropped for having
            // fewer than 10 observations still starts a new spacing window.
            lastReportNanos = nowNano;
            // Elapsed realtime in whole milliseconds, truncated: 5000999999 ns gives 5000 ms. The
            // value is stamped on every SatelliteMeasurement of this event.
            long bootTime = TimeUnit.NANOSECONDS.toMillis(nowNano);
            // An empty array by default, so the count check below sees 0 when the measurements or
            // the clock are not used.
            GnssRawObservation[] gnssRawObservations = new GnssRawObservation[0];
            // Observations are built only when CollectionsUtils.a returns false for the
            // measurement collection and the event carries a clock. Otherwise the empty array
            // falls through to the count check.
            if (!CollectionsUtils.a(event.getMeasurements()) && event.getClock() != null) {
                // One GnssClock is built per event and shared by all of its observations. Optional
                // fields whose has method returns false become 0.0 or 0, so a zero can mean either
                // an absent value or a measured zero. Elapsed realtime is read only from API 29
                // up, where GnssClock.getElapsedRealtimeNanos exists, and is 0L below that.
                GnssClock gnssClock =
                        GnssClock.Builder.aGnssClock()
                                .withBiasNanos(
                                        event.getClock().hasBiasNanos() ? event.getClock().getBiasNanos() : 0.0)
                                .withBiasUncertaintyNanos(
                                        event.getClock().hasBiasUncertaintyNanos()
                                                ? event.getClock().getBiasUncertaintyNanos()
                                                : 0.0)
                                .withDriftNanosPerSecond(
                                        event.getClock().hasDriftNanosPerSecond()
                                                ? event.getClock().getDriftNanosPerSecond()
                                                : 0.0)
                                .withDriftUncertaintyNanosPerSecond(
                                        event.getClock().hasDriftUncertaintyNanosPerSecond()
                                                ? event.getClock().getDriftUncertaintyNanosPerSecond()
                                                : 0.0)
                                .withFullBiasNanos(event.getClock().getFullBiasNanos())
                                .withHardwareClockDiscontinuityCount(
                                        event.getClock().getHardwareClockDiscontinuityCount())
                                .withLeapSecond(
                                        event.getClock().hasLeapSecond() ? event.getClock().getLeapSecond() : 0)
                                .withTimeNanos(event.getClock().getTimeNanos())
                                .withTimeUncertaintyNanos(
                                        event.getClock().hasTimeUncertaintyNanos()
                                                ? event.getClock().getTimeUncertaintyNanos()
                                                : 0.0)
                                .withElapsedRealtimeMillis(
                                        android.os.Build.VERSION.SDK_INT >= 29
                                                ? TimeUnit.NANOSECONDS.toMillis(
                                                        event.getClock().getElapsedRealtimeNanos())
                                                : 0L)
                                .build();
                // Sized to the measurement collection, so the loop fills every slot and i ends
                // equal to the array length.
                gnssRawObservations = new GnssRawObservation[event.getMeasurements().size()];
                int i = 0;
                for (GnssMeasurement measurement : event.getMeasurements()) {
                    // Fields that GnssMeasurement reports without a has method are copied
                    // directly, and optional ones go through their has check with 0 as the
                    // fallback. The builder is kept open so the version-dependent fields below can
                    // be added before build.
                    SatelliteMeasurement.Builder measurementBuilder =
                            SatelliteMeasurement.Builder.aSatelliteMeasurement()
                                    .withBootTime(bootTime)
                                    .withAccumulatedDeltaRangeMeters(
                                            measurement.getAccumulatedDeltaRangeMeters())
                                    .withAccumulatedDeltaRangeState(
                                            measurement.getAccumulatedDeltaRangeState())
                                    .withAccumulatedDeltaRangeUncertaintyMeters(
                                            measurement.getAccumulatedDeltaRangeUncertaintyMeters())
                                    .withCarrierCycles(
                                            measurement.hasCarrierCycles() ? measurement.getCarrierCycles() : 0L)
                                    .withCarrierFrequencyHz(
                                            measurement.hasCarrierFrequencyHz()
                                                    ? measurement.getCarrierFrequencyHz()
                                                    : 0.0f)
                                    .withCarrierPhase(
                                            measurement.hasCarrierPhase() ? measurement.getCarrierPhase() : 0.0)
                                    .withCarrierPhaseUncertainty(
                                            measurement.hasCarrierPhaseUncertainty()
                                                    ? measurement.getCarrierPhaseUncertainty()
                                                    : 0.0)
                                    .withCn0DbHz(measurement.getCn0DbHz())
                                    .withConstellationType(measurement.getConstellationType())
                                    .withSnrInDb(measurement.hasSnrInDb() ? measurement.getSnrInDb() : 0.0)
                                    .withMultipathIndicator(measurement.getMultipathIndicator())
                                    .withTimeOffsetNanos(measurement.getTimeOffsetNanos())
                                    .withPseudorangeRateMetersPerSecond(
                                            measurement.getPseudorangeRateMetersPerSecond())
                                    .withPseudorangeRateUncertaintyMetersPerSecond(
                                            measurement.getPseudorangeRateUncertaintyMetersPerSecond())
                                    .withReceivedSvTimeNanos(measurement.getReceivedSvTimeNanos())
                                    .withReceivedSvTimeUncertaintyNanos(
                                            measurement.getReceivedSvTimeUncertaintyNanos())
                                    .withState(measurement.getState())
                                    .withSvid(measurement.getSvid());
                    int androidVersion = Build.VERSION.SDK_INT;
                    // The gain control level is copied whenever its has method returns true, with
                    // no version gate of its own.
                    measurementBuilder.withAutomaticGainControlLevelInDb(
                            measurement.hasAutomaticGainControlLevelDb()
                                    ? measurement.getAutomaticGainControlLevelDb()
                                    : 0.0);
                    // The inter-signal bias getters exist on GnssMeasurement from API 30. Older
                    // devices take the else branch and report all four values as 0.0.
                    if (androidVersion >= 30) {
                        measurementBuilder.withFullInterSignalBiasNanos(
                                measurement.hasFullInterSignalBiasNanos()
                                        ? measurement.getFullInterSignalBiasNanos()
                                        : 0.0);
                        measurementBuilder.withFullInterSignalBiasUncertaintyNanos(
                                measurement.hasFullInterSignalBiasUncertaintyNanos()
                                        ? measurement.getFullInterSignalBiasUncertaintyNanos()
                                        : 0.0);
                        measurementBuilder.withSatelliteInterSignalBiasNanos(
                                measurement.hasSatelliteInterSignalBiasNanos()
                                        ? measurement.getSatelliteInterSignalBiasNanos()
                                        : 0.0);
                        measurementBuilder.withSatelliteInterSignalBiasUncertaintyNanos(
                                measurement.hasSatelliteInterSignalBiasUncertaintyNanos()
                                        ? measurement.getSatelliteInterSignalBiasUncertaintyNanos()
                                        : 0.0);
                    } else {
                        measurementBuilder.withFullInterSignalBiasNanos(0.0);
                        measurementBuilder.withFullInterSignalBiasUncertaintyNanos(0.0);
                        measurementBuilder.withSatelliteInterSignalBiasNanos(0.0);
                        measurementBuilder.withSatelliteInterSignalBiasUncertaintyNanos(0.0);
                    }
                    SatelliteMeasurement satelliteMeasurement = measurementBuilder.build();
                    // Each observation pairs one satellite measurement with the event's shared
                    // clock, in the order the measurement collection yields them.
                    gnssRawObservations[i++] =
                            GnssRawObservation.Builder.aGnssRawObservation()
                                    .withSatelliteMeasurement(satelliteMeasurement)
                                    .withGnssClock(gnssClock)
                                    .build();
                }
            }
            // Events with fewer than 10 observations, including the empty case, go to
            // LogLocation.f with the count appended and never reach the listener. With 7
            // measurements, for example, the text ends in 7.
            if (gnssRawObservations.length < 10) {
                LogLocation.f(tag,
                        new String(fewObservationsChars(2084719546 - 1760572962 + 106)).intern()
                                + gnssRawObservations.length);
                return;
            }
            // Read once so the null check and the call use the same reference, even if stop or
            // setListener changes the field in between.
            ObservationListener localListener = listener;
            // The cast requires the listener to be a VdrDataProcessor; any other
            // ObservationListener implementation throws ClassCastException here. nowNano is passed
            // as the event time in elapsed-realtime nanoseconds.
            if (localListener != null) {
                ((VdrDataProcessor) localListener)
                        .onRawObservation(gnssRawObservations, nowNano);
            } else {
                // With no listener, the observations built for this event are discarded after this
                // call.
                LogLocation.c(tag, new String(missingListenerChars(413852875 + 1447601017 - 58)).intern());
            }
        }
    };

    /**
     * Undoes start2. Unregistering first stops new callbacks from being posted, and a callback
     * that reads listener afterwards discards its observations. quitSafely lets messages already
     * due on the looper finish before the thread ends. Each field is null-checked, so calling this
     * before start2 only clears listener and handler.
     */
    public void stop() {
        if (locationManager != null) {
            locationManager.unregisterGnssMeasurementsCallback(measurementsCallback);
        }
        listener = null;
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        // handlerThread keeps its reference after quitSafely; a later start2 replaces both fields
        // with a new thread and handler.
        handler = null;
    }

    /**
     * The suppression covers the registration call, which is reached only when PermissionUtil.b
     * returns true for the string built by permissionChars.
     */
    @SuppressLint("MissingPermission")
    public void start2() {
        // Receives the boolean returned by registerGnssMeasurementsCallback and is appended to the
        // final text. It stays false when the service lookup does not return a LocationManager.
        boolean gnssModuleFailed = false;
        // A 24-char string used as the first argument of every LogLocation call in this method,
        // rebuilt by an XOR chain on each call.
        char[] tagBuf = new char[24];
        tagBuf[23] = (char) (0x48e5 ^ 0x4897);
        tagBuf[14] = (char) (tagBuf[23] ^ 6);
        tagBuf[3] = (char) (tagBuf[23] ^ 1);
        tagBuf[10] = (char) (tagBuf[14] ^ 0x11);
        tagBuf[19] = (char) (tagBuf[14] ^ 2);
        tagBuf[13] = (char) (tagBuf[23] ^ 0x1c);
        tagBuf[22] = (char) (tagBuf[19] ^ 0x13);
        tagBuf[11] = (char) (tagBuf[19] ^ 0x1b);
        tagBuf[0] = (char) (tagBuf[3] ^ 0x34);
        tagBuf[9] = (char) (tagBuf[14] ^ 6);
        tagBuf[4] = (char) (tagBuf[22] ^ 0x28);
        tagBuf[20] = (char) (tagBuf[3] ^ 0x1a);
        tagBuf[16] = (char) (tagBuf[10] ^ 0x35);
        tagBuf[6] = (char) (tagBuf[20] ^ 8);
        tagBuf[7] = (char) (tagBuf[9] ^ 1);
        tagBuf[1] = (char) (tagBuf[3] ^ 0x1d);
        tagBuf[15] = (char) (tagBuf[1] ^ 0x1d);
        tagBuf[2] = (char) (tagBuf[9] ^ 1);
        tagBuf[12] = (char) (tagBuf[6] ^ 4);
        tagBuf[8] = (char) (tagBuf[7] ^ 6);
        tagBuf[5] = (char) (tagBuf[19] ^ 0x13);
        tagBuf[18] = (char) (tagBuf[10] ^ 0xa);
        tagBuf[17] = (char) (tagBuf[2] ^ 1);
        tagBuf[21] = (char) (tagBuf[3] ^ 0x17);
        String tag = new String(tagBuf).intern();
        // A 19-char name for the HandlerThread, built the same way.
        char[] threadNameBuf = new char[19];
        // The char cast keeps only the low 16 bits, so only the lower half of the sign-extended
        // constants affects the result.
        threadNameBuf[11] = (char) (0xffffd9f9 ^ 0xffffd98a);
        threadNameBuf[4] = (char) (threadNameBuf[11] ^ 0x25);
        threadNameBuf[17] = (char) (threadNameBuf[11] ^ 1);
        threadNameBuf[9] = (char) (threadNameBuf[11] ^ 0x1d);
        threadNameBuf[18] = (char) (threadNameBuf[4] ^ 0x33);
        threadNameBuf[0] = (char) (threadNameBuf[4] ^ 0x1a);
        threadNameBuf[13] = (char) (threadNameBuf[17] ^ 0x17);
        threadNameBuf[10] = (char) (threadNameBuf[0] ^ 0x3f);
        threadNameBuf[2] = (char) (threadNameBuf[11] ^ 0x10);
        threadNameBuf[7] = (char) (threadNameBuf[17] ^ 0x5f);
        threadNameBuf[14] = (char) (threadNameBuf[7] ^ 0x4c);
        threadNameBuf[3] = (char) (threadNameBuf[17] ^ 0x5f);
        threadNameBuf[6] = (char) (threadNameBuf[4] ^ 0x24);
        threadNameBuf[1] = (char) (threadNameBuf[9] ^ 1);
        threadNameBuf[16] = (char) (threadNameBuf[7] ^ 0x58);
        threadNameBuf[12] = (char) (threadNameBuf[6] ^ 0x3f);
        threadNameBuf[5] = (char) (threadNameBuf[14] ^ 5);
        threadNameBuf[8] = (char) (threadNameBuf[14] ^ 6);
        threadNameBuf[15] = (char) (threadNameBuf[0] ^ 0x3f);
        // Started before the try so that getLooper returns a live looper for the Handler.
        handlerThread = 
        new HandlerThread(new String(threadNameBuf).intern());
        handlerThread.start();
        // Binding the Handler to this looper makes the system deliver measurement callbacks on
        // handlerThread.
        handler = new Handler(handlerThread.getLooper());
        try {
            // An 8-char argument for getSystemService, rebuilt by an XOR chain.
            char[] serviceBuf = new char[8];
            serviceBuf[6] = (char) (0x6be1 ^ 0x6b8e);
            serviceBuf[3] = (char) (serviceBuf[6] ^ 0xe);
            serviceBuf[2] = (char) (serviceBuf[6] ^ 0xc);
            serviceBuf[5] = (char) (serviceBuf[2] ^ 0xa);
            serviceBuf[4] = (char) (serviceBuf[5] ^ 0x1d);
            serviceBuf[0] = (char) (serviceBuf[3] ^ 0xd);
            serviceBuf[7] = (char) (serviceBuf[5] ^ 7);
            serviceBuf[1] = (char) (serviceBuf[4] ^ 0x1b);
            Object object = ContextUtil.a().getSystemService(new String(serviceBuf).intern());
            // The instanceof check also covers a null result. Any other object skips registration
            // and goes straight to the final text with gnssModuleFailed still false.
            if (object instanceof LocationManager) {
                locationManager = (LocationManager) object;
                // The helper argument is a constant expression, so PermissionUtil.b always
                // receives the same string here.
                if (PermissionUtil
                        .b(
                                ContextUtil.a(),
                                new String(permissionChars(1734415161 - 1622851919 + 22)).intern())) {
                    // The platform's boolean result is stored unchanged in gnssModuleFailed.
                    gnssModuleFailed =
                            locationManager.registerGnssMeasurementsCallback(
                                    measurementsCallback, handler);
                } else {
                    // A 45-char text handed to LogLocation.c on the false branch. The method then
                    // returns without reaching the final text.
                    char[] deniedBuf = new char[45];
                    deniedBuf[41] = (char) (0x6e79 ^ 0x6e1f);
                    deniedBuf[29] = (char) (deniedBuf[41] ^ 0);
                    deniedBuf[30] = (char) (deniedBuf[41] ^ 0x36);
                    deniedBuf[1] = (char) (deniedBuf[30] ^ 0x3e);
                    deniedBuf[39] = (char) (deniedBuf[1] ^ 0);
                    deniedBuf[37] = (char) (deniedBuf[30] ^ 0x39);
                    deniedBuf[27] = (char) (deniedBuf[29] ^ 3);
                    deniedBuf[36] = (char) (deniedBuf[29] ^ 0x15);
                    deniedBuf[2] = (char) (deniedBuf[27] ^ 0xc);
                    deniedBuf[7] = (char) (deniedBuf[2] ^ 0);
                    deniedBuf[9] = (char) (deniedBuf[39] ^ 0x4e);
                    deniedBuf[24] = (char) (deniedBuf[30] ^ 0x33);
                    deniedBuf[22] = (char) (deniedBuf[41] ^ 0xe);
                    deniedBuf[10] = (char) (deniedBuf[29] ^ 4);
                    deniedBuf[0] = (char) (deniedBuf[30] ^ 0x39);
                    deniedBuf[17] = (char) (deniedBuf[10] ^ 0x42);
                    deniedBuf[4] = (char) (deniedBuf[30] ^ 0x70);
                    deniedBuf[34] = (char) (deniedBuf[4] ^ 0x49);
                    deniedBuf[21] = (char) (deniedBuf[34] ^ 0xa);
                    deniedBuf[38] = (char) (deniedBuf[24] ^ 0xc);
                    deniedBuf[8] = (char) (deniedBuf[21] ^ 0xf);
                    deniedBuf[31] = (char) (deniedBuf[9] ^ 0x45);
                    deniedBuf[40] = (char) (deniedBuf[4] ^ 0);
                    deniedBuf[43] = (char) (deniedBuf[4] ^ 0x49);
                    deniedBuf[14] = (char) (deniedBuf[1] ^ 0x1b);
                    deniedBuf[6] = (char) (deniedBuf[36] ^ 0x12);
                    deniedBuf[42] = (char) (deniedBuf[6] ^ 0);
                    deniedBuf[15] = (char) (deniedBuf[34] ^ 0x1a);
                    deniedBuf[20] = (char) (deniedBuf[39] ^ 0x4e);
                    deniedBuf[19] = (char) (deniedBuf[10] ^ 4);
                    deniedBuf[35] = (char) (deniedBuf[6] ^ 0x12);
                    deniedBuf[28] = (char) (deniedBuf[9] ^ 0x4c);
                    deniedBuf[3] = (char) (deniedBuf[37] ^ 0x1d);
                    deniedBuf[18] = (char) (deniedBuf[24] ^ 0xc);
                    deniedBuf[25] = (char) (deniedBuf[7] ^ 2);
                    deniedBuf[32] = (char) (deniedBuf[8] ^ 0x1e);
                    deniedBuf[44] = (char) (deniedBuf[20] ^ 0x4c);
                    deniedBuf[23] = (char) (deniedBuf[0] ^ 0xc);
                    deniedBuf[16] = (char) (deniedBuf[20] ^ 0x45);
                    deniedBuf[11] = (char) (deniedBuf[9] ^ 0x45);
                    deniedBuf[13] = (char) (deniedBuf[19] ^ 7);
                    deniedBuf[12] = (char) (deniedBuf[40] ^ 0x43);
                    deniedBuf[26] = (char) (deniedBuf[8] ^ 0x3f);
                    deniedBuf[5] = (char) (deniedBuf[4] ^ 0x46);
                    deniedBuf[33] = (char) (deniedBuf[7] ^ 4);
                    LogLocation.c(tag, new String(deniedBuf).intern());
                    return;
                }
            }
            // A 21-char text; the boolean is appended as "true" or "false".
            char[] resultBuf = new char[21];
            resultBuf[16] = (char) (0x2a0a ^ 0x2a6f);
            resultBuf[8] = (char) (resultBuf[16] ^ 0x28);
            resultBuf[9] = (char) (resultBuf[16] ^ 0);
            resultBuf[3] = (char) (resultBuf[9] ^ 0xc);
            resultBuf[4] = (char) (resultBuf[16] ^ 0x16);
            resultBuf[6] = (char) (resultBuf[8] ^ 0x28);
            resultBuf[10] = (char) (resultBuf[3] ^ 8);
            resultBuf[13] = (char) (resultBuf[6] ^ 0x17);
            resultBuf[17] = (char) (resultBuf[10] ^ 0xf);
            resultBuf[11] = (char) (resultBuf[8] ^ 0x3e);
            resultBuf[12] = (char) (resultBuf[4] ^ 6);
            resultBuf[1] = (char) (resultBuf[6] ^ 0);
            resultBuf[15] = (char) (resultBuf[6] ^ 8);
            resultBuf[14] = (char) (resultBuf[9] ^ 0);
            resultBuf[20] = (char) (resultBuf[11] ^ 0x49);
            resultBuf[2] = (char) (resultBuf[13] ^ 0x15);
            resultBuf[7] = (char) (resultBuf[6] ^ 0x17);
            resultBuf[0] = (char) (resultBuf[14] ^ 0x37);
            resultBuf[5] = (char) (resultBuf[20] ^ 0x4e);
            resultBuf[18] = (char) (resultBuf[10] ^ 0x15);
            resultBuf[19] = (char) (resultBuf[8] ^ 0x3e);
            LogLocation.f(tag, new String(resultBuf).intern() + gnssModuleFailed);
        } catch (Exception e) {
            // Any exception from the lookup or registration lands here, and LogLocation.c receives
            // a fixed 31-char text without the exception itself.
            char[] failureBuf = new char[31];
            failureBuf[5] = (char) (0x19f5 ^ 0x1981);
            failureBuf[26] = (char) (failureBuf[5] ^ 6);
            failureBuf[23] = (char) (failureBuf[5] ^ 7);
            failureBuf[28] = (char) (failureBuf[23] ^ 0x1c);
            failureBuf[15] = (char) (failureBuf[28] ^ 0x1c);
            failureBuf[0] = (char) (failureBuf[28] ^ 0x1d);
            failureBuf[17] = (char) (failureBuf[15] ^ 1);
            failureBuf[25] = (char) (failureBuf[26] ^ 0x17);
            failureBuf[30] = (char) (failureBuf[26] ^ 0x5c);
            failureBuf[14] = (char) (failureBuf[17] ^ 0x13);
            failureBuf[21] = (char) (failureBuf[25] ^ 0xb);
            failureBuf[18] = (char) (failureBuf[30] ^ 0x4b);
            failureBuf[1] = (char) (failureBuf[25] ^ 0);
            failureBuf[24] = (char) (failureBuf[0] ^ 0x52);
            failureBuf[20] = (char) (failureBuf[28] ^ 0xa);
            failureBuf[29] = (char) (failureBuf[20] ^ 0x17);
            failureBuf[4] = (char) (failureBuf[15] ^ 0);
            failureBuf[11] = (char) (failureBuf[4] ^ 0);
            failureBuf[27] = (char) (failureBuf[30] ^ 0x5c);
            failureBuf[2] = (char) (failureBuf[18] ^ 2);
            failureBuf[16] = (char) (failureBuf[5] ^ 1);
            failureBuf[8] = (char) (failureBuf[21] ^ 0x29);
            failureBuf[19] = (char) (failureBuf[21] ^ 3);
            failureBuf[13] = (char) (failureBuf[26] ^ 0x17);
            failureBuf[22] = (char) (failureBuf[2] ^ 0x13);
            failureBuf[9] = (char) (failureBuf[1] ^ 0xb);
            failureBuf[3] = (char) (failureBuf[17] ^ 0x1b);
            failureBuf[10] = (char) (failureBuf[22] ^ 7);
            failureBuf[6] = (char) (failureBuf[15] ^ 0x16);
            failureBuf[12] = (char) (failureBuf[5] ^ 0x39);
            failureBuf[7] = (char) (failureBuf[15] ^ 1);
            LogLocation.c(tag, new String(failureBuf).intern());
        }
    }

    /**
     * Only assigns the field. The value must be a VdrDataProcessor or null for the callback's cast
     * to hold, and it can be set before or after start2.
     */
    public void setListener(ObservationListener l) {
        listener = l;
    }

    // The helpers below rebuild encoded texts from the given key.
    private char[] permissionChars(int len) {
        // Unlike the other helpers, this is an instance method, though it reads no fields. Slot 24
        // is the only slot that depends on len, and every other slot is XORed from earlier ones,
        // so a different len changes all 39 chars together.
        char[] c = new char[39];
        c[24] = (char) (0x5253 ^ len);
        c[15] = (char) (c[24] ^ 58);
        c[21] = (char) (c[24] ^ 16);
        c[10] = (char) (c[15] ^ 27);
        c[35] = (char) (c[21] ^ 23);
        c[27] = (char) (c[24] ^ 26);
        c[34] = (char) (c[24] ^ 18);
        c[3] = (char) (c[10] ^ 0);
        c[28] = (char) (c[15] ^ 39);
        c[2] = (char) (c[24] ^ 55);
        c[17] = (char) (c[3] ^ 28);
        c[32] = (char) (c[27] ^ 6);
        c[9] = (char) (c[24] ^ 54);
        c[0] = (char) (c[17] ^ 15);
        c[5] = (char) (c[32] ^ 38);
        c[4] = (char) (c[3] ^ 29);
        c[20] = (char) (c[34] ^ 2);
        c[33] = (char) (c[34] ^ 2);
        c[38] = (char) (c[15] ^ 39);
        c[1] = (char) (c[33] ^ 45);
        c[25] = (char) (c[4] ^ 48);
        c[16] = (char) (c[2] ^ 11);
        c[37] = (char) (c[27] ^ 6);
        c[12] = (char) (c[9] ^ 12);
        c[8] = (char) (c[10] ^ 2);
        c[26] = (char) (c[35] ^ 18);
        c[18] = (char) (c[10] ^ 92);
        c[36] = (char) (c[2] ^ 45);
        c[31] = (char) (c[28] ^ 2);
        c[22] = (char) (c[24] ^ 22);
        c[14] = (char) (c[38] ^ 61);
        c[30] = (char) (c[14] ^ 44);
        c[11] = (char) (c[15] ^ 4);
        c[29] = (char) (c[34] ^ 4);
        c[7] = (char) (c[0] ^ 79);
        c[19] = (char) (c[3] ^ 51);
        c[23] = (char) (c[24] ^ 0);
        c[6] = (char) (c[35] ^ 48);
        c[13] = (char) (c[32] ^ 60);
        return c;
    }

    /**
     * Gives a 61-char result whose slot 23 takes the key. The assignments are packed four per line
     * but still run strictly left to right, each reading only slots already set. The char cast
     * drops the high bits of the int XOR.
     */
    private static char[] shortIntervalChars(int len) {
        char[] c = new char[61];
        c[23] = (char) (0xffffa9e6 ^ len);c[38] = (char) (c[23] ^ 22);c[20] = (char) (c[38] ^ 7);c[21] = (char) (c[38] ^ 83);
        c[1] = (char) (c[23] ^ 13);c[42] = (char) (c[21] ^ 79);c[32] = (char) (c[1] ^ 26);c[18] = (char) (c[38] ^ 29);
        c[27] = (char) (c[18] ^ 28);c[11] = (char) (c[32] ^ 30);c[29] = (char) (c[20] ^ 5);c[43] = (char) (c[29] ^ 1);
        c[6] = (char) (c[1] ^ 28);c[52] = (char) (c[29] ^ 2);c[50] = (char) (c[43] ^ 24);c[51] = (char) (c[38] ^ 26);
        c[60] = (char) (c[32] ^ 5);c[41] = (char) (c[42] ^ 29);c[7] = (char) (c[18] ^ 11);c[37] = (char) (c[52] ^ 7);
        c[17] = (char) (c[50] ^ 72);c[24] = (char) (c[52] ^ 22);c[40] = (char) (c[6] ^ 16);c[19] = (char) (c[18] ^ 1);
        c[31] = (char) (c[18] ^ 7);c[12] = (char) (c[29] ^ 81);c[26] = (char) (c[29] ^ 81);c[59] = (char) (c[51] ^ 8);
        c[15] = (char) (c[51] ^ 12);c[5] = (char) (c[17] ^ 78);c[56] = (char) (c[59] ^ 18);c[46] = (char) (c[24] ^ 11);
        c[54] = (char) (c[46] ^ 9);c[30] = (char) (c[19] ^ 26);c[39] = (char) (c[11] ^ 64);c[57] = (char) (c[51] ^ 26);
        c[2] = (char) (c[19] ^ 10);c[34] = (char) (c[5] ^ 3);c[3] = (char) (c[27] ^ 82);c[10] = (char) (c[52] ^ 18);
        c[28] = (char) (c[23] ^ 0);c[13] = (char) (c[60] ^ 19);c[58] = (char) (c[57] ^ 33);c[44] = (char) (c[2] ^ 21);
        c[25] = (char) (c[18] ^ 26);c[47] = (char) (c[17] ^ 71);c[0] = (char) (c[43] ^ 36);c[9] = (char) (c[27] ^ 4);
        c[36] = (char) (c[3] ^ 78);c[48] = (char) (c[44] ^ 80);c[16] = (char) (c[40] ^ 23);c[55] = (char) (c[10] ^ 15);
        c[14] = (char) (c[2] ^ 10);c[22] = (char) (c[55] ^ 3);c[8] = (char) (c[32] ^ 0);c[45] = (char) (c[50] ^ 1);
        c[33] = (char) (c[37] ^ 17);c[49] = (char) (c[50] ^ 28);c[53] = (char) (c[22] ^ 77);c[35] = (char) (c[12] ^ 69);
        c[4] = (char) (c[19] ^ 6);
        return c;
    }

    /**
     * Gives 22 chars seeded in slot 17 from len; the result is the text passed to LogLocation.c
     * when no listener is set.
     */
    private static char[] missingListenerChars(int len) {
        char[] c = new char[22];
        c[17] = (char) (34916 ^ len);c[15] = (char) (c[17] ^ 29);c[14] = (char) (c[15] ^ 26);c[10] = (char) (c[15] ^ 29);
        c[21] = (char) (c[17] ^ 79);c[13] = (char) (c[21] ^ 1);c[6] = (char) (c[14] ^ 0);c[8] = (char) (c[14] ^ 29);
        c[0] = (char) (c[10] ^ 9);c[2] = (char) (c[21] ^ 82);c[18] = (char) (c[8] ^ 1);c[4] = (char) (c[14] ^ 73);
        c[9] = (char) (c[4] ^ 69);c[3] = (char) (c[4] ^ 83);c[1] = (char) (c[6] ^ 7);c[5] = (char) (c[8] ^ 24);
        c[20] = (char) (c[0] ^ 11);c[11] = (char) (c[9] ^ 0);c[7] = (char) (c[21] ^ 82);c[16] = (char) (c[9] ^ 69);
        c[12] = (char) (c[21] ^ 83);c[19] = (char) (c[1] ^ 2);
        return c;
    }

    /**
     * Gives a 24-char tag seeded in slot 18. It is called once per accepted or skipped event, so
     * each call allocates a new array and String before intern returns the pooled copy.
     */
    private static char[] logTagChars(int len) {
        char[] c = new char[24];
        c[18] = (char) (33164 ^ len);c[4] = (char) (c[18] ^ 34);c[15] = (char) (c[4] ^ 62);c[7] = (char) (c[15] ^ 0);
        c[20] = (char) (c[7] ^ 26);c[14] = (char) (c[4] ^ 57);c[6] = (char) (c[18] ^ 14);c[3] = (char) (c[6] ^ 18);
        c[21] = (char) (c[18] ^ 11);c[19] = (char) (c[20] ^ 31);c[11] = (char) (c[3] ^ 30);c[0] = (char) (c[6] ^ 38);
        c[12] = (char) (c[3] ^ 22);c[22] = (char) (c[7] ^ 22);c[17] = (char) (c[6] ^ 19);c[2] = (char) (c[6] ^ 18);
        c[5] = (char) (c[15] ^ 22);c[8] = (char) (c[0] ^ 50);c[9] = (char) (c[15] ^ 1);c[13] = (char) (c[0] ^ 41);
        c[10] = (char) (c[15] ^ 22);c[23] = (char) (c[3] ^ 1);c[16] = (char) (c[23] ^ 34);c[1] = (char) (c[23] ^ 28);
        return c;
    }

    /**
     * Gives 55 chars seeded in slot 40; the result precedes the observation count in the
     * LogLocation.f call for events with too few observations.
     */
    private static char[] fewObservationsChars(int len) {
        char[] c = new char[55];
        c[40] = (char) (5735 ^ len);c[23] = (char) (c[40] ^ 69);c[26] = (char) (c[40] ^ 10);c[30] = (char) (c[40] ^ 73);
        c[5] = (char) (c[23] ^ 65);c[50] = (char) (c[23] ^ 73);c[25] = (char) (c[50] ^ 7);c[31] = (char) (c[40] ^ 69);
        c[41] = (char) (c[30] ^ 2);c[10] = (char) (c[26] ^ 10);c[24] = (char) (c[26] ^ 10);c[28] = (char) (c[31] ^ 71);
        c[34] = (char) (c[24] ^ 10);c[43] = (char) (c[25] ^ 2);c[42] = (char) (c[43] ^ 76);c[7] = (char) (c[41] ^ 97);
        c[14] = (char) (c[26] ^ 27);c[0] = (char) (c[14] ^ 19);c[2] = (char) (c[34] ^ 28);c[8] = (char) (c[31] ^ 66);
        c[32] = (char) (c[0] ^ 3);c[48] = (char) (c[31] ^ 72);c[1] = (char) (c[42] ^ 78);c[38] = (char) (c[2] ^ 22);
        c[13] = (char) (c[43] ^ 13);c[9] = (char) (c[7] ^ 60);c[19] = (char) (c[13] ^ 65);c[36] = (char) (c[34] ^ 79);
        c[47] = (char) (c[0] ^ 19);c[53] = (char) (c[5] ^ 91);c[49] = (char) (c[36] ^ 0);c[16] = (char) (c[50] ^ 6);
        c[12] = (char) (c[7] ^ 57);c[18] = (char) (c[42] ^ 83);c[20] = (char) (c[42] ^ 78);c[39] = (char) (c[36] ^ 82);
        c[6] = (char) (c[28] ^ 16);c[22] = (char) (c[23] ^ 84);c[4] = (char) (c[2] ^ 33);c[15] = (char) (c[26] ^ 6);
        c[54] = (char) (c[4] ^ 114);c[29] = (char) (c[1] ^ 6);c[44] = (char) (c[18] ^ 22);c[51] = (char) (c[43] ^ 31);
        c[37] = (char) (c[30] ^ 68);c[17] = (char) (c[5] ^ 15);c[45] = (char) (c[53] ^ 84);c[35] = (char) (c[26] ^ 31);
        c[3] = (char) (c[48] ^ 27);c[33] = (char) (c[0] ^ 21);c[21] = (char) (c[30] ^ 67);c[27] = (char) (c[39] ^ 7);
        c[52] = (char) (c[49] ^ 0);c[11] = (char) (c[14] ^ 6);c[46] = (char) (c[29] ^ 15);
        return c;
    }
}
