/*
 * Computes the distance between two map coordinates through a lazily created distance-calculator
 * delegate, and decides whether maps can be used on the device. computeDistance builds a local
 * delegate when MapsAdvUtil reports the basic maps component. Otherwise it calls initDelegate,
 * which fetches the Application by reflection, obtains an ICreator through RemoteCreatorHelper and
 * asks it for a remote delegate; both paths cache the result in the one static field.
 * checkMapsAvailability combines isTargetRom, which compares three system properties with a fixed
 * value, and isHmsVersionTooLow, which parses a version property, with an AvailableAdapter check.
 * Log tags, messages, property keys and the reflective class and method names are rebuilt on every
 * call from char arrays through XOR chains, the longer ones by the decodeSeq helpers, each of
 * which turns one integer seed into a fixed-length array.
 */
package com.huawei.hms.maps.common.util;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.huawei.hms.adapter.AvailableAdapter;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.maps.MapClientIdentify;
import com.huawei.hms.maps.internal.HmsUtil;
import com.huawei.hms.maps.internal.ICreator;
import com.huawei.hms.maps.internal.IDistanceCalculatorDelegate;
import com.huawei.hms.maps.internal.RemoteCreatorHelper;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.RuntimeRemoteException;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.maps.utils.MapClientUtil;
import com.huawei.hms.maps.utils.MapsAdvUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MapDistanceHelper {
    /**
     * Cached delegate shared by both branches of computeDistance. It stays null until one branch
     * creates it, and a failed initDelegate leaves it null, so the next call tries again. Each
     * branch creates a delegate only when the field is null, so whichever branch fills it first is
     * then reused by the other.
     */
    private static IDistanceCalculatorDelegate distanceDelegate = null;

    protected static double computeDistance(LatLng cameraCenter, LatLng markerPosition) {
        // The seven-character log tag is rebuilt on each call. tag[5] comes from XORing two
        // constants, and every other slot is XORed from a slot set on an earlier line, so these
        // assignments must stay in this order.
        char[] tag = new char[7];
        tag[5] = (char) (0xffffd07c ^ 0xffffd015);
        tag[3] = (char) (tag[5] ^ 0x3c);
        tag[2] = (char) (tag[3] ^ 0x25);
        tag[4] = (char) (tag[3] ^ 0x21);
        tag[6] = (char) (tag[2] ^ 0x1c);
        tag[0] = (char) (tag[3] ^ 0x18);
        tag[1] = (char) (tag[6] ^ 0xd);
        // intern returns the pooled instance, so repeated calls share one String object per
        // distinct tag value.
        String TAG = new String(tag).intern();

        // Stays 0 unless the remote call below completes, so a RemoteException or a delegate that
        // is still null both yield 0.
        double distance = 0;
        try {
            // A missing coordinate returns 0 at once, without touching the delegate or logging
            // anything.
            if (null == cameraCenter || null == markerPosition) {
                return 0;
            }

            // When MapsAdvUtil reports the basic maps component, the calculator is built directly
            // from the provider class rather than through the remote creator, and its result is
            // returned immediately.
            if (MapsAdvUtil.containsMapsBasic()) {
                // The debug message is assembled the same way as the tag: slot 15 comes from two
                // constants, and each of the other slots is derived from one already set.
                char[] msg = new char[34];
                msg[15] = (char) (0x3a81 ^ 0x3ac3);
                msg[12] = (char) (msg[15] ^ 0x2c);
                msg[6] = (char) (msg[12] ^ 0xb);
                msg[14] = (char) (msg[6] ^ 0);
                msg[10] = (char) (msg[12] ^ 0x1a);
                msg[26] = (char) (msg[12] ^ 3);
                msg[18] = (char) (msg[10] ^ 3);
                msg[13] = (char) (msg[10] ^ 0x17);
                msg[3] = (char) (msg[13] ^ 0x13);
                msg[0] = (char) (msg[12] ^ 0xd);
                msg[22] = (char) (msg[3] ^ 0x50);
                msg[33] = (char) (msg[12] ^ 0x40);
                msg[4] = (char) (msg[15] ^ 0x37);
                msg[17] = (char) (msg[3] ^ 4);
                msg[23] = (char) (msg[10] ^ 0x12);
                msg[1] = (char) (msg[14] ^ 0xa);
                msg[24] = (char) (msg[14] ^ 0x17);
                msg[29] = (char) (msg[22] ^ 0x41);
                msg[30] = (char) (msg[3] ^ 3);
                msg[28] = (char) (msg[0] ^ 1);
                msg[11] = (char) (msg[4] ^ 0x14);
                msg[31] = (char) (msg[3] ^ 0x19);
                msg[19] = (char) (msg[18] ^ 0x12);
                msg[21] = (char) (msg[14] ^ 0xb);
                msg[20] = (char) (msg[4] ^ 0x10);
                msg[9] = (char) (msg[19] ^ 0x16);
                msg[2] = (char) (msg[22] ^ 0x4d);
                msg[7] = (char) (msg[29] ^ 0x25);
                msg[27] = (char) (msg[22] ^ 0);
                msg[5] = (char) (msg[2] ^ 0x19);
                msg[32] = (char) (msg[21] ^ 0xd);
                msg[16] = (char) (msg[21] ^ 0xb);
                msg[25] = (char) (msg[0] ^ 0xc);
                msg[8] = (char) (msg[3] ^ 0x19);
                LogM.d(TAG, new String(msg).intern());
                // Lazy creation. The object goes into the shared field, so a later call that
                // reaches the remote path finds it non-null and skips initDelegate.
                if (null == distanceDelegate) {
                    distanceDelegate = new com.huawei.hms.maps.provider.inhuawei.IDistanceCalculatorDelegate();
                }
                return distanceDelegate.computeDistanceBetween(cameraCenter, markerPosition);
            }

            // Remote path. initDelegate can throw RuntimeRemoteException, which is unchecked and
            // so is not caught by this method's RemoteException handler; it propagates to the
            // caller.
            if (null == distanceDelegate) {
                initDelegate();
            }
            // initDelegate can return without setting the field, so this guard keeps a null
            // delegate from being dereferenced, and distance then stays 0.
            if (null != distanceDelegate) {
                distance = distanceDelegate.computeDistanceBetween(cameraCenter, markerPosition);
            }
        } catch (RemoteException e) {
            // Logs the exception text after a message built like the tag, then falls through to
            // return distance, which is still 0 because the assignment never completed.
            char[] msg = new char[17];
            msg[0] = (char) (0x2437 ^ 0x2465);
            msg[6] = (char) (msg[0] ^ 0x17);
            msg[7] = (char) (msg[0] ^ 0x2a);
            msg[16] = (char) (msg[0] ^ 0x72);
            msg[14] = (char) (msg[7] ^ 0x16);
            msg[9] = (char) (msg[0] ^ 0x37);
            msg[15] = (char) (msg[6] ^ 0x7f);
            msg[4] = (char) (msg[7] ^ 0xc);
            msg[3] = (char) (msg[15] ^ 0x55);
            msg[10] = (char) (msg[14] ^ 0x1e);
            msg[11] = (char) (msg[3] ^ 0x1b);
            msg[8] = (char) (msg[3] ^ 0xc);
            msg[2] = (char) (msg[8] ^ 0xe);
            msg[13] = (char) (msg[15] ^ 0x55);
            msg[12] = (char) (msg[0] ^ 0x3b);
            msg[5] = (char) (msg[9] ^ 0);
            msg[1] = (char) (msg[12] ^ 0xc);
            LogM.d(TAG, new String(msg).intern() + e.toString());
        }
        return distance;
    }

    /**
     * Fetches the Application by reflection, then obtains an ICreator and asks it for a remote
     * distance calculator. On success the result is stored in distanceDelegate. On each failure
     * that is only logged, the field keeps its previous value, which is null since computeDistance
     * calls this only while it is null.
     */
    private static void initDelegate() {
        // Same tag-building scheme as in computeDistance, seeded from slot 4, with every other
        // slot derived from a slot assigned before it.
        char[] tag = new char[7];
        tag[4] = (char) (0x174d ^ 0x1739);
        tag[3] = (char) (tag[4] ^ 0x21);
        tag[1] = (char) (tag[3] ^ 0x34);
        tag[6] = (char) (tag[3] ^ 0x39);
        tag[5] = (char) (tag[4] ^ 0x1d);
        tag[2] = (char) (tag[4] ^ 4);
        tag[0] = (char) (tag[1] ^ 0x2c);
        String TAG = new String(tag).intern();

        try {
            // The class name comes from decodeSeqG with a constant seed expression. decodeSeqG
            // derives all 26 characters from the single seeded slot, so any change to the seed
            // changes every character.
            char[] className = decodeSeqG(2070593463 - 471495394 - 79);
            // Class.forName throws ClassNotFoundException when the name does not resolve; the
            // catch below only logs it.
            Class clazz = Class.forName(new String(className).intern());
            // The 18-character method name is built outward from methodName[13]. getMethod
            // receives no parameter types, so it matches only a public no-argument method of that
            // name.
            char[] methodName = new char[18];
            methodName[13] = (char) (0x3626 ^ 0x3647);
            methodName[5] = (char) (methodName[13] ^ 0xf);
            methodName[0] = (char) (methodName[5] ^ 0xd);
            methodName[4] = (char) (methodName[5] ^ 0xb);
            methodName[17] = (char) (methodName[5] ^ 0);
            methodName[3] = (char) (methodName[17] ^ 0x1c);
            methodName[15] = (char) (methodName[3] ^ 0x1b);
            methodName[1] = (char) (methodName[0] ^ 0x16);
            methodName[12] = (char) (methodName[4] ^ 6);
            methodName[8] = (char) (methodName[15] ^ 0x19);
            methodName[9] = (char) (methodName[13] ^ 0x11);
            methodName[2] = (char) (methodName[8] ^ 2);
            methodName[11] = (char) (methodName[12] ^ 0xa);
            methodName[10] = (char) (methodName[8] ^ 0x1c);
            methodName[6] = (char) (methodName[12] ^ 0x17);
            methodName[16] = (char) (methodName[4] ^ 0xa);
            methodName[7] = (char) (methodName[6] ^ 0x35);
            methodName[14] = (char) (methodName[10] ^ 0x18);
            Method method = clazz.getMethod(new String(methodName).intern());
            // The method is invoked with a null receiver, so it must be static. A result that is
            // not an Application raises ClassCastException, which none of the catches here handle.
            Application application = (Application) method.invoke(null);
            ICreator delegate = null;
            // Created before the availability check and used only by regestIdentity below.
            MapClientIdentify mapIdentify = new MapClientIdentify();
            // A non-zero code is only logged as an error; execution continues to the creator
            // lookup either way.
            int errorCode = HmsUtil.isHmsAvailable(application);
            if (0 != errorCode) {
                char[] msg = new char[23];
                msg[6] = (char) (0x1e58 ^ 0x1e2c);
                msg[12] = (char) (msg[6] ^ 0x17);
                msg[22] = (char) (msg[6] ^ 0x54);
                msg[14] = (char) (msg[6] ^ 0x54);
                msg[16] = (char) (msg[6] ^ 0x15);
                msg[9] = (char) (msg[12] ^ 0);
                msg[1] = (char) (msg[14] ^ 0x4d);
                msg[13] = (char) (msg[1] ^ 6);
                msg[0] = (char) (msg[16] ^ 9);
                msg[8] = (char) (msg[1] ^ 0x4d);
                msg[5] = (char) (msg[0] ^ 9);
                msg[7] = (char) (msg[9] ^ 6);
                msg[2] = (char) (msg[14] ^ 0x53);
                msg[20] = (char) (msg[13] ^ 0xf);
                msg[4] = (char) (msg[13] ^ 0x1f);
                msg[19] = (char) (msg[5] ^ 4);
                msg[17] = (char) (msg[20] ^ 0xd);
                msg[18] = (char) (msg[1] ^ 1);
                msg[10] = (char) (msg[0] ^ 0);
                msg[15] = (char) (msg[16] ^ 7);
                msg[21] = (char) (msg[9] ^ 0x59);
                msg[11] = (char) (msg[4] ^ 0x11);
                msg[3] = (char) (msg[16] ^ 0x32);
                LogM.e(TAG, new String(msg).intern() + errorCode);
            }
            // regestIdentity is called with the creator before the null check, so it also receives
            // null when no creator is found.
            delegate = RemoteCreatorHelper.getCreator(application);
            mapIdentify.regestIdentity(application, delegate);
            // Without a creator the method logs and returns, leaving distanceDelegate null.
            // computeDistance then returns 0 and calls initDelegate again on its next call.
            if (null == delegate) {
                char[] msg = new char[15];
                msg[5] = (char) (0xffff9ad3 ^ 0xffff9abc);
                msg[6] = (char) (msg[5] ^ 0x1d);
                msg[9] = (char) (msg[6] ^ 1);
                msg[3] = (char) (msg[5] ^ 0xe);
                msg[0] = (char) (msg[3] ^ 2);
                msg[14] = (char) (msg[3] ^ 0xd);
                msg[8] = (char) (msg[5] ^ 6);
                msg[7] = (char) (msg[5] ^ 0x4f);
                msg[2] = (char) (msg[3] ^ 4);
                msg[4] = (char) (msg[7] ^ 0x54);
                msg[12] = (char) (msg[14] ^ 0x19);
                msg[13] = (char) (msg[6] ^ 0x1e);
                msg[10] = (char) (msg[8] ^ 0x49);
                msg[1] = (char) (msg[2] ^ 0x17);
                msg[11] = (char) (msg[2] ^ 0xb);
                LogM.d(TAG, new String(msg).intern());
                return;
            }

            // The remote context is wrapped with ObjectWrapper before it is handed to the creator.
            // The returned delegate is cached for every later computeDistance call.
            distanceDelegate = delegate.newDistanceCalculatorDelegate(
                    ObjectWrapper.wrap(RemoteCreatorHelper.getRemoteContext(application)));
        } catch (RemoteException e) {
            // RemoteException is rethrown unchecked, unlike the reflection failures below, which
            // are only logged.
            throw new RuntimeRemoteException(e);
        } catch (ClassNotFoundException e) {
            // Each reflection failure logs its own message followed by the exception text, and
            // leaves the field untouched.
            char[] msg = new char[24];
            msg[5] = (char) (0x6b22 ^ 0x6b6c);
            msg[4] = (char) (msg[5] ^ 0x3d);
            msg[9] = (char) (msg[4] ^ 0x1c);
            msg[16] = (char) (msg[5] ^ 0x2b);
            msg[2] = (char) (msg[16] ^ 4);
            msg[0] = (char) (msg[2] ^ 0x22);
            msg[18] = (char) (msg[9] ^ 0x1b);
            msg[20] = (char) (msg[16] ^ 0xa);
            msg[17] = (char) (msg[20] ^ 0x1f);
            msg[3] = (char) (msg[20] ^ 0x1c);
            msg[19] = (char) (msg[5] ^ 0x27);
            msg[21] = (char) (msg[2] ^ 0xf);
            msg[13] = (char) (msg[19] ^ 0x2c);
            msg[14] = (char) (msg[5] ^ 0x36);
            msg[12] = (char) (msg[3] ^ 0x17);
            msg[10] = (char) (msg[16] ^ 0x10);
            msg[1] = (char) (msg[13] ^ 0x29);
            msg[15] = (char) (msg[13] ^ 0x26);
            msg[22] = (char) (msg[4] ^ 0x49);
            msg[7] = (char) (msg[10] ^ 1);
            msg[11] = (char) (msg[2] ^ 0xf);
            msg[23] = (char) (msg[3] ^ 0x53);
            msg[8] = (char) (msg[22] ^ 0x7c);
            msg[6] = (char) (msg[21] ^ 1);
            LogM.e(TAG, new String(msg).intern() + e.toString());
        } catch (NoSuchMethodException e) {
            char[] msg = new char[23];
            msg[6] = (char) (0x4bff ^ 0x4bb2);
            msg[4] = (char) (msg[6] ^ 0x2e);
            msg[15] = (char) (msg[6] ^ 0x28);
            msg[20] = (char) (msg[4] ^ 0xd);
            msg[17] = (char) (msg[15] ^ 0x11);
            msg[11] = (char) (msg[6] ^ 0x29);
            msg[7] = (char) (msg[6] ^ 0x28);
            msg[1] = (char) (msg[4] ^ 0xc);
            msg[0] = (char) (msg[17] ^ 0x3a);
            msg[22] = (char) (msg[7] ^ 0x45);
            msg[10] = (char) (msg[22] ^ 0x4f);
            msg[9] = (char) (msg[11] ^ 0xc);
            msg[5] = (char) (msg[15] ^ 0xd);
            msg[21] = (char) (msg[20] ^ 0x54);
            msg[14] = (char) (msg[11] ^ 7);
            msg[13] = (char) (msg[1] ^ 0x17);
            msg[16] = (char) (msg[14] ^ 0x13);
            msg[8] = (char) (msg[4] ^ 0x17);
            msg[3] = (char) (msg[0] ^ 0x3b);
            msg[19] = (char) (msg[17] ^ 0x1b);
            msg[2] = (char) (msg[20] ^ 0x3d);
            msg[12] = (char) (msg[19] ^ 0x2a);
            msg[18] = (char) (msg[19] ^ 6);
            LogM.e(TAG, new String(msg).intern() + e.toString());
        } catch (IllegalAccessException e) {
            char[] msg = new char[24];
            msg[7] = (char) (0xfffff719 ^ 0xfffff758);
            msg[10] = (char) (msg[7] ^ 0x24);
            msg[8] = (char) (msg[10] ^ 6);
            msg[16] = (char) (msg[8] ^ 6);
            msg[19] = (char) (msg[16] ^ 0xc);
            msg[2] = (char) (msg[7] ^ 0x2d);
            msg[13] = (char) (msg[7] ^ 4);
            msg[11] = (char) (msg[10] ^ 0x16);
            msg[21] = (char) (msg[19] ^ 7);
            msg[0] = (char) (msg[19] ^ 0x20);
            msg[22] = (char) (msg[8] ^ 0x59);
            msg[12] = (char) (msg[16] ^ 0x16);
            msg[14] = (char) (msg[8] ^ 0x1b);
            msg[23] = (char) (msg[2] ^ 0x4c);
            msg[17] = (char) (msg[12] ^ 3);
            msg[18] = (char) (msg[10] ^ 0x11);
            msg[5] = (char) (msg[23] ^ 0x41);
            msg[9] = (char) (msg[11] ^ 0x10);
            msg[1] = (char) (msg[19] ^ 5);
            msg[6] = (char) (msg[23] ^ 0x4c);
            msg[3] = (char) (msg[9] ^ 6);
            msg[20] = (char) (msg[7] ^ 0x2e);
            msg[4] = (char) (msg[23] ^ 0x47);
            msg[15] = (char) (msg[7] ^ 0x22);
            LogM.e(TAG, new String(msg).intern() + e.toString());
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps whatever the reflected static method threw; its
            // toString is appended to the message.
            char[] msg = new char[27];
            msg[23] = (char) (0xffff9a25 ^ 0xffff9a4a);
            msg[25] = (char) (msg[23] ^ 0x55);
            msg[21] = (char) (msg[25] ^ 0x4e);
            msg[9] = (char) (msg[25] ^ 0x54);
            msg[4] = (char) (msg[9] ^ 0xd);
            msg[8] = (char) (msg[4] ^ 0xc);
            msg[0] = (char) (msg[21] ^ 0x3d);
            msg[5] = (char) (msg[25] ^ 0x5b);
            msg[26] = (char) (msg[25] ^ 0x1a);
            msg[13] = (char) (msg[9] ^ 9);
            msg[2] = (char) (msg[9] ^ 0x18);
            msg[24] = (char) (msg[13] ^ 9);
            msg[10] = (char) (msg[25] ^ 0x6e);
            msg[7] = (char) (msg[21] ^ 0x1d);
            msg[18] = (char) (msg[9] ^ 0xd);
            msg[1] = (char) (msg[8] ^ 1);
            msg[6] = (char) (msg[2] ^ 2);
            msg[20] = (char) (msg[10] ^ 0x24);
            msg[14] = (char) (msg[1] ^ 0xb);
            msg[12] = (char) (msg[0] ^ 0x3b);
            msg[15] = (char) (msg[14] ^ 0x11);
            msg[16] = (char) (msg[25] ^ 0x7f);
            msg[3] = (char) (msg[16] ^ 0x2a);
            msg[22] = (char) (msg[20] ^ 0x19);
            msg[11] = (char) (msg[14] ^ 4);
            msg[19] = (char) (msg[2] ^ 0x13);
            msg[17] = (char) (msg[10] ^ 0x2c);
            LogM.e(TAG, new String(msg).intern() + e.toString());
        }
    }

    /**
     * Returns true when any of three system properties equals a two-character target, compared
     * case-insensitively. Each property is read with an empty default, and an empty string can
     * never equal a two-character string.
     */
    private static boolean isTargetRom() {
        // The first key comes from decodeSeqC and the other two from decodeSeqD and decodeSeqA,
        // each with its own constant seed expression.
        char[] keys = decodeSeqC(1330778187 - 352757371 + 56);
        String key = new String(keys).intern();
        // The empty string is the default value for every property read in this method.
        char[] emptys = new char[] {};
        String empty = new String(emptys).intern();
        String val = MapClientUtil.getSystemProperties(key, empty);
        char[] key1 = decodeSeqD(-2 - 1850718679 ^ 0xe817b934);
        String romVersionEnd = new String(key1).intern();
        String romVersion = MapClientUtil.getSystemProperties(romVersionEnd, empty);
        char[] key2 = decodeSeqA(-68 - 1876387853 ^ 0x8939a407);
        String romShortVersion = new String(key2).intern();
        // romShortVersion is reused: it first holds the key, then the property value read with
        // that key.
        romShortVersion = MapClientUtil.getSystemProperties(romShortVersion, empty);
        // targetRom[1] comes from two constants and targetRom[0] is derived from it, so slot 1
        // must be set first.
        char[] targetRom = new char[2];
        targetRom[1] = (char) (0xffffebde ^ 0xffffebb0);
        targetRom[0] = (char) (targetRom[1] ^ 0xd);
        String targetRomVersion = new String(targetRom).intern();
        // One match is enough. For example, a device whose second property matches returns true
        // even if the other two are empty.
        if (targetRomVersion.equalsIgnoreCase(val) || targetRomVersion.equalsIgnoreCase(romVersion) || targetRomVersion.equalsIgnoreCase(romShortVersion)) {
            return true;
        }
        return false;
    }

    /**
     * Starts from true and returns true in several cases: the first property is non-empty, the
     * second property does not contain the 12-character target, or the version numbers cannot be
     * parsed. It returns false when the version string has the wrong shape or its numbers fall
     * under the threshold tested below.
     */
    private static boolean isHmsVersionTooLow() {
        // Stays true unless one of the shape checks or the numeric comparison below sets it to
        // false.
        boolean result = true;
        char[] propertie = decodeSeqH(144312957 - -1199476149 - 45);
        String emuiVer = new String(propertie).intern();
        char[] emptys = new char[] {};
        String empty = new String(emptys).intern();
        // A non-empty value for the decodeSeqH key ends the check at once with true, without
        // reading any other property.
        if (!empty.equals(MapClientUtil.getSystemProperties(emuiVer, empty))) {
            return result;
        }
        char[] key1 = decodeSeqF(-104 - 1598872999 ^ 0xe54b5dc6);
        String emuiVerEnd = new String(key1).intern();
        String emuiVersion = MapClientUtil.getSystemProperties(emuiVerEnd, empty);
        // The 12-character target is built outward from targetEmui[3]. Because String.contains is
        // used, the target may appear anywhere in the property value, not only at its start.
        char[] targetEmui = new char[12];
        targetEmui[3] = (char) (0xffff9c42 ^ 0xffff9c36);
        targetEmui[1] = (char) (targetEmui[3] ^ 0x19);
        targetEmui[5] = (char) (targetEmui[3] ^ 0x1b);
        targetEmui[7] = (char) (targetEmui[3] ^ 0x21);
        targetEmui[8] = (char) (targetEmui[1] ^ 0x24);
        targetEmui[11] = (char) (targetEmui[1] ^ 0x5d);
        targetEmui[4] = (char) (targetEmui[11] ^ 0x59);
        targetEmui[10] = (char) (targetEmui[8] ^ 0x78);
        targetEmui[6] = (char) (targetEmui[3] ^ 0x1a);
        targetEmui[9] = (char) (targetEmui[3] ^ 0x2b);
        targetEmui[0] = (char) (targetEmui[11] ^ 0x75);
        targetEmui[2] = (char) (targetEmui[6] ^ 1);
        String targetEmuiVersion = new String(targetEmui).intern();
        // When the target is absent, this whole block is skipped and the initial true is returned.
        if (emuiVersion.contains(targetEmuiVersion)) {
            // The version is read first from the decodeSeqE key and logged under a tag built like
            // the others in this file.
            char[] key2 = decodeSeqE((0x5e8f55c7 ^ 0x7f4ec9d1) + 56);
            String hmsVersionProperty = new String(key2).intern();
            String hmsVersion = MapClientUtil.getSystemProperties(hmsVersionProperty, empty);
            char[] log = new char[20];
            log[7] = (char) (0x4e6e ^ 0x4e1b);
            log[13] = (char) (log[7] ^ 0x1c);
            log[8] = (char) (log[7] ^ 0x17);
            log[11] = (char) (log[8] ^ 0x10);
            log[16] = (char) (log[13] ^ 0x49);
            log[5] = (char) (log[16] ^ 0x49);
            log[4] = (char) (log[7] ^ 0x10);
            log[6] = (char) (log[16] ^ 0x73);
            log[17] = (char) (log[7] ^ 0x1c);
            log[19] = (char) (log[17] ^ 0x49);
            log[0] = (char) (log[19] ^ 0x48);
            log[12] = (char) (log[19] ^ 0x53);
            log[1] = (char) (log[11] ^ 7);
            log[9] = (char) (log[17] ^ 0x3f);
            log[14] = (char) (log[17] ^ 6);
            log[2] = (char) (log[14] ^ 0xe);
            log[18] = (char) (log[16] ^ 0x53);
            log[10] = (char) (log[0] ^ 0xd);
            log[3] = (char) (log[11] ^ 5);
            log[15] = (char) (log[7] ^ 0x1b);
            char[] tag = new char[7];
            tag[6] = (char) (0xffffaac8 ^ 0xffffaaa4);
            tag[0] = (char) (tag[6] ^ 0x21);
            tag[1] = (char) (tag[6] ^ 0xd);
            tag[2] = (char) (tag[1] ^ 0x11);
            tag[5] = (char) (tag[0] ^ 0x24);
            tag[4] = (char) (tag[6] ^ 0x18);
            tag[3] = (char) (tag[2] ^ 0x25);
            String TAG = new String(tag).intern();
            LogM.d(TAG, new String(log).intern() + hmsVersion);

            // Only an empty result from the first key triggers a read of the decodeSeqB key. Its
            // value replaces hmsVersion and is logged again with its own 18-character message.
            if (empty.equals(hmsVersion)) {
                char[] key3 = decodeSeqB(1955375512 - 170765552 + 95);
                hmsVersionProperty = new String(key3).intern();
                hmsVersion = MapClientUtil.getSystemProperties(hmsVersionProperty, empty);
                log = new char[18];
                log[14] = (char) (0x2a26 ^ 0x2a06);
                log[7] = (char) (log[14] ^ 0x76);
                log[15] = (char) (log[7] ^ 0x3f);
                log[1] = (char) (log[14] ^ 0x4d);
                log[9] = (char) (log[7] ^ 0x24);
                log[17] = (char) (log[15] ^ 0x49);
                log[2] = (char) (log[7] ^ 0x23);
                log[5] = (char) (log[1] ^ 0x18);
                log[13] = (char) (log[17] ^ 0x4e);
                log[4] = (char) (log[5] ^ 0x26);
                log[11] = (char) (log[13] ^ 7);
                log[10] = (char) (log[1] ^ 0x1e);
                log[6] = (char) (log[14] ^ 0x42);
                log[12] = (char) (log[6] ^ 0xd);
                log[3] = (char) (log[7] ^ 0x3f);
                log[0] = (char) (log[6] ^ 7);
                log[8] = (char) (log[13] ^ 0xb);
                log[16] = (char) (log[12] ^ 0x1c);
                LogM.d(TAG, new String(log).intern() + hmsVersion);
            }

            // String.split treats this one-character string as a regular expression. The second
            // piece of the split, index 1, is taken as the dotted version.
            char[] splitTrap = new char[] { (char) (0x46dc ^ 0x46fc) };
            String doSplit = new String(splitTrap).intern();

            // When hmsVersion is empty, split returns a single empty element, so the length of 1
            // fails the next test and the else branch returns false.
            String[] hmsSplitVersions = hmsVersion.split(doSplit);
            // At least two pieces are needed; any pieces past index 1 are ignored.
            if (1 < hmsSplitVersions.length) {
                char[] splitDot = new char[2];
                splitDot[1] = (char) (0x3d65 ^ 0x3d4b);
                splitDot[0] = (char) (splitDot[1] ^ 0x72);
                String doSplitDot = new String(splitDot).intern();
                // The two-character doSplitDot is also used as a regular expression. At least four
                // parts are required, and parts past index 3 are ignored.
                String[] hmsVersions = hmsSplitVersions[1].split(doSplitDot);
                if (3 < hmsVersions.length) {
                    char[] splitPlus = new char[] { (char) (0xe3c ^ 0xe14) };
                    String doSplitPlus = new String(splitPlus).intern();
                    // The fourth part may carry a suffix after the doSplitPlus character. When
                    // indexOf finds that character, only the text before it is parsed; when it
                    // returns -1, the whole part is kept.
                    int plusIndex = hmsVersions[3].indexOf(doSplitPlus);
                    String hmsVersionString = hmsVersions[3];
                    if (-1 != plusIndex) {
                        hmsVersionString = hmsVersions[3].substring(0, plusIndex);
                    }
                    try {
                        // Integer.parseInt rejects empty strings, non-digit text and values
                        // outside int range by throwing NumberFormatException, which is caught
                        // below.
                        int version1 = Integer.parseInt(hmsVersions[0]);
                        int version2 = Integer.parseInt(hmsVersions[1]);
                        int version3 = Integer.parseInt(hmsVersions[2]);
                        int version4 = Integer.parseInt(hmsVersionString);
                        // versions below 10.0.1.122 yield false
                        if (version1 < 10 || (version1 == 10 && version2 == 0 && version3 < 1 && version4 < 122)) {
                            result = false;
                        } else {
                            result = true;
                        }
                    } catch (NumberFormatException e) {
                        // An unparsable number is logged and treated as true, the same value as
                        // the default.
                        char[] trap = new char[21];
                        trap[12] = (char) (0x62e8 ^ 0x62ad);
                        trap[11] = (char) (trap[12] ^ 0x31);
                        trap[1] = (char) (trap[12] ^ 0x30);
                        trap[2] = (char) (trap[1] ^ 0x18);
                        trap[3] = (char) (trap[12] ^ 0x27);
                        trap[13] = (char) (trap[11] ^ 0xc);
                        trap[5] = (char) (trap[2] ^ 0x1f);
                        trap[10] = (char) (trap[1] ^ 0x14);
                        trap[17] = (char) (trap[11] ^ 0);
                        trap[7] = (char) (trap[2] ^ 2);
                        trap[18] = (char) (trap[11] ^ 0x1d);
                        trap[8] = (char) (trap[3] ^ 0x10);
                        trap[4] = (char) (trap[10] ^ 4);
                        trap[6] = (char) (trap[17] ^ 0x32);
                        trap[14] = (char) (trap[11] ^ 0x17);
                        trap[16] = (char) (trap[12] ^ 0x35);
                        trap[0] = (char) (trap[7] ^ 0x21);
                        trap[9] = (char) (trap[10] ^ 0xc);
                        trap[20] = (char) (trap[18] ^ 7);
                        trap[15] = (char) (trap[14] ^ 6);
                        trap[19] = (char) (trap[7] ^ 0);
                        LogM.e(TAG, new String(trap).intern() + e.toString());
                        result = true;
                    }
                } else {
                    // Fewer than four dotted parts, three for example, logs the count and returns
                    // false.
                    char[] error = new char[25];
                    error[14] = (char) (0xffff9fe9 ^ 0xffff9f87);
                    error[3] = (char) (error[14] ^ 0x1d);
                    error[9] = (char) (error[14] ^ 0x1c);
                    error[16] = (char) (error[3] ^ 7);
                    error[13] = (char) (error[14] ^ 0xb);
                    error[2] = (char) (error[9] ^ 0);
                    error[20] = (char) (error[2] ^ 0x4f);
                    error[1] = (char) (error[20] ^ 0x58);
                    error[7] = (char) (error[14] ^ 0x3d);
                    error[24] = (char) (error[9] ^ 0x52);
                    error[23] = (char) (error[2] ^ 0x48);
                    error[8] = (char) (error[14] ^ 0x1a);
                    error[22] = (char) (error[14] ^ 0x5d);
                    error[15] = (char) (error[16] ^ 0x13);
                    error[4] = (char) (error[1] ^ 0xc);
                    error[11] = (char) (error[2] ^ 0x5c);
                    error[21] = (char) (error[8] ^ 0x54);
                    error[10] = (char) (error[21] ^ 0x53);
                    error[0] = (char) (error[2] ^ 4);
                    error[5] = (char) (error[1] ^ 0xa);
                    error[12] = (char) (error[15] ^ 0xb);
                    error[19] = (char) (error[24] ^ 0x1c);
                    error[17] = (char) (error[5] ^ 7);
                    error[18] = (char) (error[15] ^ 0x47);
                    error[6] = (char) (error[8] ^ 0x1a);
                    LogM.e(TAG, new String(error).intern() + hmsVersions.length);
                    result = false;
                }
            } else {
                // Fewer than two pieces from the first split logs the count and returns false.
                char[] error = new char[22];
                error[7] = (char) (0xffffd56b ^ 0xffffd518);
                error[11] = (char) (error[7] ^ 0x1d);
                error[15] = (char) (error[7] ^ 0x53);
                error[19] = (char) (error[7] ^ 0x42);
                error[5] = (char) (error[15] ^ 0x4f);
                error[12] = (char) (error[11] ^ 9);
                error[2] = (char) (error[7] ^ 1);
                error[13] = (char) (error[19] ^ 0x45);
                error[21] = (char) (error[19] ^ 0x11);
                error[14] = (char) (error[12] ^ 0xf);
                error[4] = (char) (error[5] ^ 6);
                error[1] = (char) (error[7] ^ 0x16);
                error[3] = (char) (error[5] ^ 0x1c);
                error[20] = (char) (error[7] ^ 0x49);
                error[6] = (char) (error[5] ^ 1);
                error[0] = (char) (error[3] ^ 5);
                error[16] = (char) (error[12] ^ 0x5b);
                error[18] = (char) (error[6] ^ 0x4e);
                error[10] = (char) (error[11] ^ 0xb);
                error[9] = (char) (error[3] ^ 0x1f);
                error[17] = (char) (error[15] ^ 0x1d);
                error[8] = (char) (error[16] ^ 0x12);
                LogM.e(TAG, new String(error).intern() + hmsSplitVersions.length);
                result = false;
            }
        }
        // A true result here comes from an early-true path or a passing comparison. False comes
        // only from the two shape errors or the threshold test.
        return result;
    }

    /**
     * Checks whether maps can be used on this device.
     *
     * @param context
     * The Context of Android System.
     * @return 2 if the ROM check rejects maps, 1 if HMS is not available, 0 otherwise.
     */
    protected static int checkMapsAvailability(Context context) {
        // isTargetRom is always evaluated. isHmsVersionTooLow runs only when isTargetRom returns
        // true, because of the && short-circuit below.
        boolean isTargetRom = MapDistanceHelper.isTargetRom();
        // The result message and tag are built before the decision, so both branches log through
        // the single call at the end.
        char[] msg = new char[21];
        msg[9] = (char) (0xd4b ^ 0xd3d);
        msg[1] = (char) (msg[9] ^ 5);
        msg[8] = (char) (msg[1] ^ 0x32);
        msg[3] = (char) (msg[9] ^ 0x1b);
        msg[7] = (char) (msg[3] ^ 0x1d);
        msg[13] = (char) (msg[8] ^ 0x20);
        msg[19] = (char) (msg[8] ^ 0x32);
        msg[17] = (char) (msg[3] ^ 0x4d);
        msg[14] = (char) (msg[8] ^ 0x23);
        msg[0] = (char) (msg[19] ^ 0x1a);
        msg[5] = (char) (msg[8] ^ 0xc);
        msg[18] = (char) (msg[7] ^ 0x19);
        msg[16] = (char) (msg[7] ^ 0x15);
        msg[2] = (char) (msg[7] ^ 0x38);
        msg[6] = (char) (msg[19] ^ 0x12);
        msg[4] = (char) (msg[1] ^ 0);
        msg[12] = (char) (msg[16] ^ 9);
        msg[20] = (char) (msg[8] ^ 0x61);
        msg[15] = (char) (msg[8] ^ 0x2d);
        msg[10] = (char) (msg[15] ^ 0xd);
        msg[11] = (char) (msg[13] ^ 8);
        String resultMsg = new String(msg).intern();
        char[] tag = new char[7];
        tag[1] = (char) (0xffffaee9 ^ 0xffffae88);
        tag[3] = (char) (tag[1] ^ 0x34);
        tag[4] = (char) (tag[3] ^ 0x21);
        tag[6] = (char) (tag[1] ^ 0xd);
        tag[0] = (char) (tag[6] ^ 0x21);
        tag[5] = (char) (tag[4] ^ 0x1d);
        tag[2] = (char) (tag[1] ^ 0x11);
        String TAG = new String(tag).intern();
        int errorCode;
        if (isTargetRom && !MapDistanceHelper.isHmsVersionTooLow()) {
            errorCode = 2;
        } else {
            // The minimum HMS version from HmsUtil sets what AvailableAdapter accepts. Its raw
            // result is kept only long enough to test it against zero.
            int hmsVersionCode = HmsUtil.getMinHmsVersion(context);
            AvailableAdapter availableAdapter = new AvailableAdapter(hmsVersionCode);
            errorCode = availableAdapter.isHuaweiMobileServicesAvailable(context);

            // Every non-zero adapter result collapses to 1, so callers cannot tell the adapter's
            // specific reasons apart; 0 passes through unchanged.
            if (0 != errorCode) {
                errorCode = 1;
            }
        }
        // The chosen code is appended to the message, so each call logs exactly one line here.
        LogM.d(TAG, resultMsg + errorCode);
        return errorCode;
    }

    /**
     * Turns a seed into a 15-character array. Slot 10 is the seed XORed with a constant and cast
     * to char, so only the low 16 bits count, and each remaining slot is XORed from a slot already
     * set. The output depends on the seed alone; callers pass a constant expression, and any other
     * seed shifts every character.
     */
    private static char[] decodeSeqA(int seed) {
        char[] compressStr = new char[15];
        compressStr[10] = (char) (0x33dd ^ seed);
        compressStr[5] = (char) (compressStr[10] ^ 0xc);
        compressStr[6] = (char) (compressStr[10] ^ 6);
        compressStr[4] = (char) (compressStr[10] ^ 6);
        compressStr[3] = (char) (compressStr[5] ^ 0x57);
        compressStr[0] = (char) (compressStr[6] ^ 0x1e);
        compressStr[13] = (char) (compressStr[10] ^ 7);
        compressStr[9] = (char) (compressStr[13] ^ 0x1d);
        compressStr[8] = (char) (compressStr[6] ^ 0x10);
        compressStr[11] = (char) (compressStr[10] ^ 0x1b);
        compressStr[7] = (char) (compressStr[8] ^ 0x4d);
        compressStr[14] = (char) (compressStr[6] ^ 0xa);
        compressStr[2] = (char) (compressStr[4] ^ 0x10);
        compressStr[12] = (char) (compressStr[0] ^ 0x19);
        compressStr[1] = (char) (compressStr[14] ^ 0xa);
        // Returns the char array rather than a String; each caller wraps it in new
        // String(...).intern() itself.
        return compressStr;
    }

    /**
     * Same scheme with 19 slots, seeded at index 8. The constant is written as a large hex int,
     * but only its low 16 bits survive the char cast. The result is isHmsVersionTooLow's fallback
     * key.
     */
    private static char[] decodeSeqB(int seed) {
        char[] compressStr = new char[19];
        compressStr[8] = (char) (0xfffffd29 ^ seed);
        compressStr[11] = (char) (compressStr[8] ^ 0x5d);
        compressStr[6] = (char) (compressStr[8] ^ 0x42);
        compressStr[7] = (char) (compressStr[11] ^ 0x17);
        compressStr[1] = (char) (compressStr[6] ^ 3);
        compressStr[0] = (char) (compressStr[8] ^ 0x5c);
        compressStr[15] = (char) (compressStr[6] ^ 0x15);
        compressStr[17] = (char) (compressStr[11] ^ 0x1a);
        compressStr[3] = (char) (compressStr[8] ^ 0x4c);
        compressStr[18] = (char) (compressStr[15] ^ 0x1d);
        compressStr[14] = (char) (compressStr[11] ^ 0x12);
        compressStr[13] = (char) (compressStr[17] ^ 5);
        compressStr[2] = (char) (compressStr[18] ^ 0x4a);
        compressStr[12] = (char) (compressStr[7] ^ 0x14);
        compressStr[4] = (char) (compressStr[0] ^ 7);
        compressStr[5] = (char) (compressStr[0] ^ 0x1b);
        compressStr[16] = (char) (compressStr[2] ^ 0);
        compressStr[10] = (char) (compressStr[12] ^ 0x19);
        compressStr[9] = (char) (compressStr[1] ^ 0xb);
        return compressStr;
    }

    /**
     * Same scheme with 24 slots, seeded at index 10; it supplies the first property key read by
     * isTargetRom.
     */
    private static char[] decodeSeqC(int seed) {
        char[] compressStr = new char[24];
        compressStr[10] = (char) (0x6a26 ^ seed);
        compressStr[23] = (char) (compressStr[10] ^ 0x40);
        compressStr[0] = (char) (compressStr[10] ^ 0x5c);
        compressStr[7] = (char) (compressStr[10] ^ 0x5b);
        compressStr[2] = (char) (compressStr[0] ^ 0x5c);
        compressStr[17] = (char) (compressStr[2] ^ 0);
        compressStr[4] = (char) (compressStr[17] ^ 0x5c);
        compressStr[21] = (char) (compressStr[23] ^ 7);
        compressStr[3] = (char) (compressStr[0] ^ 2);
        compressStr[12] = (char) (compressStr[4] ^ 0x1d);
        compressStr[8] = (char) (compressStr[0] ^ 0x11);
        compressStr[11] = (char) (compressStr[23] ^ 2);
        compressStr[19] = (char) (compressStr[3] ^ 0x15);
        compressStr[5] = (char) (compressStr[10] ^ 0x41);
        compressStr[9] = (char) (compressStr[5] ^ 0x1b);
        compressStr[13] = (char) (compressStr[23] ^ 0xd);
        compressStr[22] = (char) (compressStr[2] ^ 0x41);
        compressStr[1] = (char) (compressStr[2] ^ 0x41);
        compressStr[6] = (char) (compressStr[19] ^ 1);
        compressStr[15] = (char) (compressStr[13] ^ 0xf);
        compressStr[20] = (char) (compressStr[13] ^ 4);
        compressStr[16] = (char) (compressStr[10] ^ 0x4b);
        compressStr[18] = (char) (compressStr[12] ^ 0x1d);
        compressStr[14] = (char) (compressStr[16] ^ 4);
        return compressStr;
    }

    /**
     * Same scheme with 13 slots, seeded at index 12; it supplies isTargetRom's second property
     * key.
     */
    private static char[] decodeSeqD(int seed) {
        char[] compressStr = new char[13];
        compressStr[12] = (char) (0xffffff6a ^ seed);
        compressStr[5] = (char) (compressStr[12] ^ 0x57);
        compressStr[1] = (char) (compressStr[5] ^ 0x41);
        compressStr[0] = (char) (compressStr[5] ^ 0x5c);
        compressStr[10] = (char) (compressStr[12] ^ 0xd);
        compressStr[6] = (char) (compressStr[12] ^ 0x1a);
        compressStr[2] = (char) (compressStr[12] ^ 0x57);
        compressStr[4] = (char) (compressStr[5] ^ 0x59);
        compressStr[7] = (char) (compressStr[4] ^ 0x18);
        compressStr[3] = (char) (compressStr[1] ^ 7);
        compressStr[11] = (char) (compressStr[10] ^ 6);
        compressStr[8] = (char) (compressStr[12] ^ 0xc);
        compressStr[9] = (char) (compressStr[7] ^ 1);
        return compressStr;
    }

    /**
     * Same scheme with 26 slots, seeded at index 23. It gives the first version key read by
     * isHmsVersionTooLow, and slot 25 always equals slot 16 because it is XORed with 0.
     */
    private static char[] decodeSeqE(int seed) {
        char[] compressStr = new char[26];
        compressStr[23] = (char) (0xffff9c60 ^ seed);
        compressStr[6] = (char) (compressStr[23] ^ 0x59);
        compressStr[10] = (char) (compressStr[6] ^ 0x15);
        compressStr[17] = (char) (compressStr[6] ^ 0x1e);
        compressStr[18] = (char) (compressStr[23] ^ 0x5d);
        compressStr[11] = (char) (compressStr[23] ^ 0x5b);
        compressStr[0] = (char) (compressStr[10] ^ 0x10);
        compressStr[24] = (char) (compressStr[23] ^ 0x47);
        compressStr[14] = (char) (compressStr[6] ^ 0x13);
        compressStr[1] = (char) (compressStr[0] ^ 0x1d);
        compressStr[21] = (char) (compressStr[18] ^ 0x12);
        compressStr[7] = (char) (compressStr[14] ^ 1);
        compressStr[9] = (char) (compressStr[24] ^ 0x47);
        compressStr[15] = (char) (compressStr[11] ^ 0x5b);
        compressStr[2] = (char) (compressStr[7] ^ 0x4b);
        compressStr[22] = (char) (compressStr[10] ^ 0x1b);
        compressStr[13] = (char) (compressStr[0] ^ 0x1e);
        compressStr[5] = (char) (compressStr[9] ^ 0x4f);
        compressStr[8] = (char) (compressStr[2] ^ 0x47);
        compressStr[20] = (char) (compressStr[7] ^ 9);
        compressStr[19] = (char) (compressStr[17] ^ 0x19);
        compressStr[3] = (char) (compressStr[9] ^ 0x46);
        compressStr[4] = (char) (compressStr[13] ^ 0x19);
        compressStr[16] = (char) (compressStr[7] ^ 1);
        compressStr[12] = (char) (compressStr[5] ^ 8);
        compressStr[25] = (char) (compressStr[16] ^ 0);
        return compressStr;
    }

    /**
     * Same scheme with 21 slots, seeded at index 18; it gives the key whose value
     * isHmsVersionTooLow searches for the 12-character target.
     */
    private static char[] decodeSeqF(int seed) {
        char[] compressStr = new char[21];
        compressStr[18] = (char) (0x7c5a ^ seed);
        compressStr[7] = (char) (compressStr[18] ^ 9);
        compressStr[17] = (char) (compressStr[7] ^ 1);
        compressStr[12] = (char) (compressStr[7] ^ 0x17);
        compressStr[3] = (char) (compressStr[12] ^ 0x11);
        compressStr[13] = (char) (compressStr[3] ^ 0xb);
        compressStr[4] = (char) (compressStr[18] ^ 0x18);
        compressStr[16] = (char) (compressStr[17] ^ 0x4b);
        compressStr[9] = (char) (compressStr[12] ^ 5);
        compressStr[8] = (char) (compressStr[13] ^ 0x47);
        compressStr[0] = (char) (compressStr[8] ^ 0x5c);
        compressStr[19] = (char) (compressStr[16] ^ 0x5b);
        compressStr[10] = (char) (compressStr[8] ^ 0x4b);
        compressStr[1] = (char) (compressStr[7] ^ 0xb);
        compressStr[11] = (char) (compressStr[4] ^ 7);
        compressStr[15] = (char) (compressStr[11] ^ 0x1c);
        compressStr[5] = (char) (compressStr[8] ^ 0x47);
        compressStr[14] = (char) (compressStr[3] ^ 0xd);
        compressStr[6] = (char) (compressStr[0] ^ 0x1e);
        compressStr[2] = (char) (compressStr[13] ^ 0x47);
        compressStr[20] = (char) (compressStr[12] ^ 0x1a);
        return compressStr;
    }

    /**
     * Same scheme with 26 slots, seeded at index 13; its result is the class name that
     * initDelegate loads with Class.forName.
     */
    private static char[] decodeSeqG(int seed) {
        char[] compressStr = new char[26];
        compressStr[13] = (char) (0x4ce5 ^ seed);
        compressStr[17] = (char) (compressStr[13] ^ 0xa);
        compressStr[0] = (char) (compressStr[13] ^ 2);
        compressStr[18] = (char) (compressStr[0] ^ 0x15);
        compressStr[1] = (char) (compressStr[17] ^ 7);
        compressStr[5] = (char) (compressStr[18] ^ 0x1d);
        compressStr[4] = (char) (compressStr[5] ^ 6);
        compressStr[10] = (char) (compressStr[18] ^ 4);
        compressStr[21] = (char) (compressStr[1] ^ 6);
        compressStr[20] = (char) (compressStr[5] ^ 0x3d);
        compressStr[15] = (char) (compressStr[21] ^ 1);
        compressStr[7] = (char) (compressStr[20] ^ 0x7a);
        compressStr[16] = (char) (compressStr[5] ^ 0x1f);
        compressStr[2] = (char) (compressStr[17] ^ 0xd);
        compressStr[11] = (char) (compressStr[20] ^ 0x7a);
        compressStr[12] = (char) (compressStr[13] ^ 0x22);
        compressStr[25] = (char) (compressStr[2] ^ 0);
        compressStr[24] = (char) (compressStr[18] ^ 0x15);
        compressStr[6] = (char) (compressStr[7] ^ 0x4a);
        compressStr[14] = (char) (compressStr[0] ^ 0x15);
        compressStr[19] = (char) (compressStr[24] ^ 0x18);
        compressStr[22] = (char) (compressStr[10] ^ 2);
        compressStr[3] = (char) (compressStr[6] ^ 0x16);
        compressStr[9] = (char) (compressStr[13] ^ 0x13);
        compressStr[8] = (char) (compressStr[3] ^ 0x13);
        compressStr[23] = (char) (compressStr[16] ^ 0x13);
        return compressStr;
    }

    /**
     * Same scheme with 22 slots, seeded at index 10; it gives the first key checked by
     * isHmsVersionTooLow. Slots 13, 16, 1 and 5 copy other slots exactly because they are XORed
     * with 0.
     */
    private static char[] decodeSeqH(int seed) {
        char[] compressStr = new char[22];
        compressStr[10] = (char) (0xffff9860 ^ seed);
        compressStr[6] = (char) (compressStr[10] ^ 9);
        compressStr[7] = (char) (compressStr[6] ^ 8);
        compressStr[11] = (char) (compressStr[6] ^ 0x1e);
        compressStr[4] = (char) (compressStr[10] ^ 0x10);
        compressStr[20] = (char) (compressStr[4] ^ 0x1c);
        compressStr[21] = (char) (compressStr[10] ^ 6);
        compressStr[13] = (char) (compressStr[20] ^ 0);
        compressStr[8] = (char) (compressStr[6] ^ 0x42);
        compressStr[16] = (char) (compressStr[8] ^ 0);
        compressStr[14] = (char) (compressStr[10] ^ 0xa);
        compressStr[15] = (char) (compressStr[10] ^ 0xb);
        compressStr[12] = (char) (compressStr[6] ^ 0x1f);
        compressStr[0] = (char) (compressStr[7] ^ 0x16);
        compressStr[19] = (char) (compressStr[8] ^ 0x49);
        compressStr[1] = (char) (compressStr[14] ^ 0);
        compressStr[18] = (char) (compressStr[15] ^ 0xf);
        compressStr[2] = (char) (compressStr[4] ^ 0x5b);
        compressStr[17] = (char) (compressStr[21] ^ 0xe);
        compressStr[3] = (char) (compressStr[19] ^ 5);
        compressStr[5] = (char) (compressStr[13] ^ 0);
        compressStr[9] = (char) (compressStr[13] ^ 0x1f);
        return compressStr;
    }
}
