/*
 * Lists cameras and opens camera back ends for both the Camera1 and Camera2 APIs through one
 * static dispatch method. Each entry point packs its arguments into an Object array and calls
 * dispatch with two int keys whose sum picks the work to do. The branches cover listing Camera1
 * devices, listing Camera2 devices by lens facing, mapping a Camera2 lens-facing value, reading
 * the Camera2 hardware level, choosing a camera list by CameraType, and opening a session for a
 * descriptor. Most branches also rewrite the two static counters lastIndex and rollingIndex.
 * Exceptions raised inside are passed on unchanged through rethrow, so a checked CameraException2
 * reaches the public callers.
 */
package com.jallelor.sdk.cameray;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates camera sets, camera sessions and hardware level information for the Camera1 and Camera2 APIs.
 */
public class CameraFactoryImpl implements CameraFactory {
    /**
     * Static counter shared by every instance and every call. The branches read it or
     * rollingIndex, add a constant with bitwise arithmetic, and store the result, reduced modulo
     * 128, into the other field.
     */
    private static int lastIndex = 1;
    /**
     * Partner of lastIndex. It starts at 0 and is written whenever a branch derives the next value
     * from lastIndex.
     */
    private static int rollingIndex;

    /**
     * The keys 1720157750 and -1720157746 sum to 4, so dispatch opens a session for
     * cameraDescriptor. The third key, the identity hash of this object, has no effect on which
     * branch runs.
     */
    @Override
    public final CameraController2 createCamera(@NonNull Context context, @NonNull CameraDescriptor cameraDescriptor, @NonNull CameraController2.CameraEvents cameraEvents, @NonNull SizeSelector2 sizeSelector2, @NonNull CameraOptions2 cameraOptions2) throws CameraException2 {
        return (CameraController2) dispatch(new Object[]{this, context, cameraDescriptor, cameraEvents, sizeSelector2, cameraOptions2}, 1720157750, -1720157746, System.identityHashCode(this));
    }

    /**
     * The keys sum to 5, so dispatch runs createCameraSet. It returns a FrameSet for CAMERA1 or
     * CAMERA2 and null for a null or other CameraType.
     */
    @Override
    public final FrameSet createController(Context context, CameraType cameraType) throws CameraException2 {
        return (FrameSet) dispatch(new Object[]{this, context, cameraType}, -1340788898, 1340788903, System.identityHashCode(this));
    }

    /**
     * The keys sum to 1, so dispatch runs queryHardwareLevel. The result may be a Camera2 hardware
     * level, the CAMERA1 fallback, or null when no Camera2 descriptor is found.
     */
    @Override
    public final CameraLevel getDevice(Context context) throws CameraException2 {
        return (CameraLevel) dispatch(new Object[]{this, context}, -471133147, 471133148, System.identityHashCode(this));
    }

    /**
     * The keys sum to 0, which matches none of the selectors 1 to 5, so dispatch takes its last
     * branch and lists every Camera1 device. The set is empty only when the device reports no
     * cameras.
     */
    private static FrameSet createEmptyCameraSet() {
        return (FrameSet) dispatch(new Object[0], 669220786, -669220786, (int) System.currentTimeMillis());
    }

    /**
     * objArr holds the factory and a Context. The method lists the Camera2 cameras, obtains one
     * descriptor from that list, and maps its INFO_SUPPORTED_HARDWARE_LEVEL to a CameraLevel. It
     * falls back to CAMERA1 when the camera manager or the level is missing or the level is not
     * recognized.
     */
    private static Object queryHardwareLevel(Object[] objArr) {
        try {
            int zero = 0;
            CameraFactoryImpl cameraFactoryImpl = (CameraFactoryImpl) objArr[0];
            int one = 1;
            Object[] frameSetArgs = new Object[1];
            Object[] camera2Args = new Object[1];
            Context context = (Context) objArr[1];
            camera2Args[0] = context;
            // Advances the shared counter. The parity is computed here but nothing reads it later
            // on this path.
            int counter = lastIndex;
            int masked = counter & 0x75;
            int next = masked - ~-(-(counter ^ 0x75 | masked)) - 1;
            rollingIndex = next % 128;
            int parity = next % 2;
            // First lists the Camera2 cameras through dispatch with keys that sum to 2, and stores
            // that FrameSet as the only element of frameSetArgs. All call arguments are evaluated
            // before FrameSet.dispatch runs, so the array is already filled when it is read. The
            // result is cast to a CameraDescriptor.
            CameraDescriptor cameraDescriptor = (CameraDescriptor) FrameSet.dispatch(frameSetArgs, -1697393294, 1697393297,
                    System.identityHashCode(frameSetArgs[0] = (FrameSet) dispatch(camera2Args, 1625652605, -1625652603,
                    (int) System.currentTimeMillis())));
            // With no descriptor there is no camera id to query, so the method returns null
            // instead of a level.
            if ((cameraDescriptor == null ? 0 : 1) != 1) {
                int nullCounter = lastIndex;
                int nullNext = nullCounter + 106 - 1;
                rollingIndex = nullNext % 128;
                if ((nullNext % 2 != 0 ? 1 : 0) == 1) {
                    int trap = 79 / 0;
                }
                int nullNext2 = (nullCounter ^ 0x3b) + ((nullCounter & 0x3b) << 1);
                rollingIndex = nullNext2 % 128;
                if ((nullNext2 % 2 == 0 ? 0 : one) != 0) {
                    int trap = 11 / 0;
                }
                return null;
            }
            // Derives the six characters of the system service name by XOR from a single seed. The
            // returned service is cast to CameraManager.
            char[] chars = new char[6];
            chars[3] = (char) (0x7f3c ^ 0x7f59);
            chars[2] = (char) (chars[3] ^ 8);
            chars[0] = (char) (chars[3] ^ 6);
            chars[4] = (char) (chars[3] ^ 0x17);
            chars[5] = (char) (chars[2] ^ 0xc);
            chars[1] = (char) (chars[3] ^ 4);
            CameraManager cameraManager = (CameraManager) context.getSystemService(new String(chars).intern());
            // A null manager skips the whole lookup, and the method ends with the CAMERA1 fallback
            // below.
            if ((cameraManager != null ? 1 : 0) == 1) {
                int managerCounter = rollingIndex;
                int managerNext = ((managerCounter ^ 0x3b | managerCounter & 0x3b) << 1)
                        - (~managerCounter & 0x3b | managerCounter & ~0x3b);
                lastIndex = managerNext % 128;
                int managerParity = managerNext % 2;
                Integer hardwareLevel;
                try {
                    // Reads the hardware level of the chosen descriptor's camera id. A missing
                    // characteristic yields null, which is handled below.
                    hardwareLevel = cameraManager.getCameraCharacteristics(cameraDescriptor.getId())
                            .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                } catch (CameraAccessException | RuntimeException e) {
                    // CameraAccessException and runtime failures, such as an unknown id, become a
                    // CameraException2 of type CAMERA_ERROR that carries only the message.
                    throw new CameraException2(CameraException2.ErrorType.CAMERA_ERROR, e.getLocalizedMessage());
                }
                // A null level skips the mapping and leads to the CAMERA1 fallback.
                if (hardwareLevel != null) {
                    int levelCounter = lastIndex;
                    int levelMasked = levelCounter & 0x25;
                    int levelXor = (levelCounter | 0x25) & ~levelMasked;
                    int levelDoubled = -(-(levelMasked << 1));
                    int levelNext = (levelXor & levelDoubled) + (levelXor | levelDoubled);
                    rollingIndex = levelNext % 128;
                    int levelParity = levelNext % 2;
                    // The case values follow the Android INFO_SUPPORTED_HARDWARE_LEVEL constants:
                    // 0 is LIMITED, 1 is FULL, 2 is LEGACY, 3 is LEVEL_3 and 4 is EXTERNAL.
                    switch (hardwareLevel.intValue()) {
                        // Level 0 maps to CAMERA2_LIMITED. The arithmetic below on the factory's
                        // identity hash only feeds the comparison placed before the return.
                        case 0: {
                            CameraLevel limited = CameraLevel.CAMERA2_LIMITED;
                            int selfHash = System.identityHashCode(cameraFactoryImpl);
                            int xorA = 0xff7ca7a9 ^ selfHash;
                            int andA = ~0x835856 & selfHash;
                            int orA = andA & xorA | xorA ^ andA;
                            int notOrA = ~orA & ~0 | orA & 0;
                            int zeroA = selfHash & 0;
                            int notHash = ~selfHash;
                            int notHashMasked = notHash & ~0;
                            int orB = zeroA & notHashMasked | zeroA ^ notHashMasked | 0xed5c01a8;
                            int andB = orB & 0xa89b5956;
                            int xorB = (orB | 0xa89b5956) & ~andB;
                            int orC = xorB & andB | xorB ^ andB;
                            int notOrC = (orC | 0xffffffff) & ~(orC & ~0);
                            int productA = -(-((notOrA & notOrC | notOrA ^ notOrC) * 497));
                            int negatedA = -((productA | 0xffffffff) & ~(productA & ~0));
                            int sumA = (0x34449fc6 & negatedA) + (negatedA | 0x34449fc6);
                            int decA = ~sumA + ((sumA & ~0) << 1);
                            int zeroB = selfHash & 0;
                            int notHashCopy = zeroB & notHashMasked | zeroB ^ notHashMasked;
                            int xorC = ~notHashCopy & 0x5764a6a9 | 0xa89b5956 & notHashCopy;
                            int andC = notHashCopy & 0x5764a6a9;
                            int orD = andC & xorC | xorC ^ andC;
                            int notOrD = (~orD & ~0 | orD & 0) & ~0 | orD & 0;
                            int xorD = 0x57e7feff & notOrD | ~notOrD & 0xa8180100;
                            int andD = notOrD & 0xa8180100;
                            int orE = andD & xorD | xorD ^ andD;
                            int xorE = notHash & 0xeddf59fe | 0x1220a601 & selfHash;
                            int andE = selfHash & 0xeddf59fe;
                            int orF = andE & xorE | xorE ^ andE;
                            int notOrF = (orF | 0xffffffff) & ~(orF & ~0);
                            int xorF = ~notOrF & orE | ~orE & notOrF;
                            int andF = notOrF & orE;
                            int sumB = decA - ~-~-(-((andF & xorF | xorF ^ andF) * 497)) - 1;
                            int left = ~sumB + ((sumB & ~0) << 1);
                            int selfHash2 = System.identityHashCode(cameraFactoryImpl);
                            int zeroC = selfHash2 & 0;
                            int notHash2 = selfHash2 & 0 | ~selfHash2 & ~0;
                            int notHash2Masked = notHash2 & ~0;
                            int orG = zeroC & notHash2Masked | zeroC ^ notHash2Masked;
                            int orH = orG & 0xcd794e79 | 0xcd794e79 ^ orG;
                            int orHMasked = orH & ~0;
                            int notOrH = (~orH | orHMasked) & ~orHMasked;
                            int andG = 0x286b000 & notOrH;
                            int xorG = (notOrH | 0x286b000) & ~andG;
                            int orI = xorG & andG | xorG ^ andG;
                            int andH = 0x32bfbbd7 & selfHash2;
                            int orJ = andH | ~andH & (0x32bfbbd7 | selfHash2);
                            int orJMasked = orJ & ~0;
                            int notOrJ = (~orJ | orJMasked) & ~orJMasked;
                            int productB = (orI & notOrJ | (~notOrJ & orI | ~orI & notOrJ)) * -502;
                            int andI = 0x29638bd7 & productB;
                            int orK = productB | 0x29638bd7;
                            int sumC = (andI ^ orK) + ((orK & andI) << 1);
                            int orL = 0xcd794e79 ^ notHash2 | notHash2 & 0xcd794e79;
                            int andJ = orL & 0x2bfba51;
                            int xorH = (orL | 0x2bfba51) & ~andJ;
                            int orM = xorH & andJ | xorH ^ andJ;
                            int notOrM = ~orM & ~0 | orM & 0;
                            int orN = selfHash2 | 0x32bfbbd7;
                            int notOrN = (orN | 0xffffffff) & ~(orN & ~0);
                            int productC = -(-((notOrN & notOrM | (~notOrN & notOrM | ~notOrM & notOrN)) * 502));
                            if ((left > ((sumC | productC) << 1) - (productC ^ sumC) ? 0 : one) != 0) {
                                return limited;
                            }
                            int trap = 21 / 0;
                            return limited;
                        }
                        // Level 1 maps to CAMERA2_FULL after the counter step.
                        case 1: {
                            CameraLevel full = CameraLevel.CAMERA2_FULL;
                            int fullCounter = lastIndex;
                            int fullNext = ((fullCounter | 0xd) << 1) - (fullCounter ^ 0xd);
                            rollingIndex = fullNext % 128;
                            if ((fullNext % 2 != 0 ? 1 : zero) != 0) {
                                throw null;
                            }
                            return full;
                        }
                        // Level 2 maps to CAMERA2_LEGACY. The counter simply adds 125, so
                        // lastIndex 1 gives 126.
                        case 2: {
                            CameraLevel legacy = CameraLevel.CAMERA2_LEGACY;
                            int legacyNext = lastIndex + 125;
                            rollingIndex = legacyNext % 128;
                            int legacyParity = legacyNext % 2;
                            return legacy;
                        }
                        // Level 3 maps to CAMERA2_LEVEL3.
                        case 3: {
                            CameraLevel level3 = CameraLevel.CAMERA2_LEVEL3;
                            int level3Counter = lastIndex;
                            int level3Next = (level3Counter & ~0xb | ~level3Counter & 0xb)
                                    - ~((level3Counter & 0xb) << 1) - 1;
                            rollingIndex = level3Next % 128;
                            int level3Parity = level3Next % 2;
                            return level3;
                        }
                        // Level 4 maps to CAMERA2_EXTERNAL. The two identity-hash calls have no
                        // effect on the result.
                        case 4: {
                            CameraLevel external = CameraLevel.CAMERA2_EXTERNAL;
                            System.identityHashCode(cameraFactoryImpl);
                            System.identityHashCode(cameraFactoryImpl);
                            return external;
                        }
                        // Any other level value leaves the switch and ends at the CAMERA1
                        // fallback.
                        default:
                            break;
                    }
                }
                int unknownCounter = lastIndex;
                int unknownMasked = unknownCounter & 0x77;
                int unknownShifted = (unknownCounter ^ 0x77 | unknownMasked) << 1;
                int unknownNegated = -((unknownCounter | 0x77) & ~unknownMasked);
                int unknownNext = (unknownShifted & unknownNegated) + (unknownNegated | unknownShifted);
                rollingIndex = unknownNext % 128;
                int unknownParity = unknownNext % 2;
            }
            // Reached when the manager is null, the level is null, or the level is outside 0 to 4.
            // The identity (x & y) + (x | y) = x + y makes endNext equal lastIndex + 0x17, so 1
            // becomes 24.
            CameraLevel cameraLevel = CameraLevel.CAMERA1;
            int endCounter = lastIndex;
            int endNext = (endCounter & 0x17) + (endCounter | 0x17);
            rollingIndex = endNext % 128;
            if ((endNext % 2 == 0 ? 0 : one) != 0) {
                int trap = 16 / 0;
            }
            return cameraLevel;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * objArr holds only a Context. The method builds a CAMERA2 FrameSet with one entry for each
     * camera id whose LENS_FACING is known.
     */
    private static Object listCamera2Cameras(Object[] objArr) {
        try {
            Context context = (Context) objArr[0];
            // The list is created before the manager lookup, so a null manager still yields a
            // CAMERA2 FrameSet with an empty list.
            List<CameraDescriptor> list = new ArrayList<>();
            try {
                // Builds the service name from a seed by XOR, in the same way as
                // queryHardwareLevel.
                char[] chars = new char[6];
                chars[2] = (char) (0x5efb ^ 0x5e96);
                chars[5] = (char) (chars[2] ^ 0xc);
                chars[0] = (char) (chars[5] ^ 2);
                chars[3] = (char) (chars[5] ^ 4);
                chars[1] = (char) (chars[2] ^ 0xc);
                chars[4] = (char) (chars[1] ^ 0x13);
                CameraManager cameraManager = (CameraManager) context.getSystemService(new String(chars).intern());
                // Compares two marker values. This branch runs only when the manager is non-null.
                if ((cameraManager != null ? 70 : 27) == 70) {
                    int managerCounter = rollingIndex + 29 - 1;
                    int managerNext = (managerCounter & ~0) + (managerCounter | 0xffffffff);
                    lastIndex = managerNext % 128;
                    int managerParity = managerNext % 2;
                    // Asks the platform for every camera id. This call and the characteristic
                    // reads can throw CameraAccessException, which is wrapped below.
                    String[] cameraIdList = cameraManager.getCameraIdList();
                    int length = cameraIdList.length;
                    int listCounter = lastIndex + 122;
                    int listNext = ((listCounter | 0xffffffff) << 1) - ~listCounter;
                    rollingIndex = listNext % 128;
                    int listParity = listNext % 2;
                    int index = 0;
                    // Walks the ids in the order the platform returned them, from index 0 up to
                    // length - 1.
                    while ((index < length ? 42 : 24) != 24) {
                        int loopCounter = rollingIndex;
                        int loopNext = ((loopCounter | 0x77) << 1) - (loopCounter ^ 0x77);
                        lastIndex = loopNext % 128;
                        int loopParity = loopNext % 2;
                        if ((loopParity == 0 ? 22 : 2) == 2) {
                            // The main path reads the lens facing of the current id. The else
                            // branch at the end of the loop body is the other outcome of the
                            // counter-parity test.
                            String id = cameraIdList[index];
                            Integer lensFacing = cameraManager.getCameraCharacteristics(id)
                                    .get(CameraCharacteristics.LENS_FACING);
                            // An id with a null LENS_FACING is skipped and gets no entry.
                            if (lensFacing != null) {
                                int intValue = lensFacing.intValue();
                                // The keys sum to 3, so dispatch runs facingToDirection on the raw
                                // platform value.
                                CameraFacing cameraFacing = (CameraFacing) dispatch(new Object[]{intValue}, 962871820,
                                        -962871817, intValue);
                                // list.size() is taken before the add, so entries get consecutive
                                // positions from 0 even when ids are skipped. For example, if the
                                // second of three ids has no facing, the other two get positions 0
                                // and 1.
                                list.add(new CameraErrorInfo(list.size(), cameraFacing, id));
                                int addedNext = rollingIndex + 15;
                                lastIndex = addedNext % 128;
                                int addedParity = addedNext % 2;
                            }
                        } else {
                            Integer lensFacing = cameraManager.getCameraCharacteristics(cameraIdList[index])
                                    .get(CameraCharacteristics.LENS_FACING);
                            throw null;
                        }
                        int lowBit = index & 1;
                        // Bitwise form of index + 1. (index | 1) * 2 - (index ^ 1) equals index +
                        // 1, so 0 becomes 1 and 1 becomes 2.
                        index = ((index ^ 1 | lowBit) << 1) - ~-((index | 1) & ~lowBit) - 1;
                        int stepCounter = lastIndex;
                        int stepNext = (stepCounter ^ 0x5d) + ((stepCounter & 0x5d) << 1);
                        rollingIndex = stepNext % 128;
                        int stepParity = stepNext % 2;
                    }
                }
                // Wraps the collected descriptors, possibly none, as a CAMERA2 set.
                FrameSet frameSet = new FrameSet(CameraType.CAMERA2, list);
                int endCounter = rollingIndex;
                int endNext = (endCounter & 0x59) + (endCounter | 0x59);
                lastIndex = endNext % 128;
                int endParity = endNext % 2;
                return frameSet;
            } catch (CameraAccessException | RuntimeException e) {
                throw new CameraException2(CameraException2.ErrorType.CAMERA_ERROR, e.getLocalizedMessage());
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The keys sum to 2, so this runs listCamera2Cameras for the context. The third key does not
     * affect the selection.
     */
    private static FrameSet createCamera2Set(Context context) throws CameraException2 {
        return (FrameSet) dispatch(new Object[]{context}, 1625652605, -1625652603, (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 3, so this runs facingToDirection on i.
     */
    private static CameraFacing directionFromFacing(int i) {
        return (CameraFacing) dispatch(new Object[]{i}, 962871820, -962871817, i);
    }

    /**
     * objArr holds one Number that carries a Camera2 LENS_FACING value, mapped with the Android
     * constants where 0 is front, 1 is back and 2 is external.
     */
    private static Object facingToDirection(Object[] objArr) {
        int zero = 0;
        int intValue = ((Number) objArr[0]).intValue();
        int counter = lastIndex;
        int masked = counter & 0x45;
        int combined = counter | 0x45;
        int one = 1;
        int next = ((masked | combined) << 1) - (combined ^ masked);
        rollingIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        // Any value other than 0 or 2 is treated as a back camera, so 1 and any unexpected value
        // both give BACK.
        if (intValue != 0) {
            if (intValue != 2) {
                CameraFacing back = CameraFacing.BACK;
                int backCounter = rollingIndex;
                int backMasked = backCounter & 0x1d;
                int backNext = ((backCounter ^ 0x1d | backMasked) << 1) - ((backCounter | 0x1d) & ~backMasked);
                lastIndex = backNext % 128;
                if ((backNext % 2 != 0 ? 0 : one) != 0) {
                    int trap = 29 / 0;
                }
                return back;
            }
            // Value 2 gives EXTERNAL.
            CameraFacing external = CameraFacing.EXTERNAL;
            int externalCounter = rollingIndex;
            int externalNext = (externalCounter ^ 0x2e) + ((externalCounter & 0x2e) << 1) - 0 - 1;
            lastIndex = externalNext % 128;
            if ((externalNext % 2 == 0 ? 58 : 84) != 84) {
                int trap = 58 / 0;
            }
            return external;
        }
        // Value 0 gives FRONT.
        CameraFacing front = CameraFacing.FRONT;
        int frontCounter = lastIndex;
        int frontNext = ((frontCounter | 0x3b) << 1) - (frontCounter ^ 0x3b);
        rollingIndex = frontNext % 128;
        if ((frontNext % 2 != 0 ? 1 : zero) != 0) {
            throw null;
        }
        return front;
    }

    /**
     * objArr holds the factory, a Context and a CameraType. The method returns the camera list of
     * that API type and produces no list for other types.
     */
    private static Object createCameraSet(Object[] objArr) {
        int zero = 0;
        CameraFactoryImpl cameraFactoryImpl = (CameraFactoryImpl) objArr[0];
        Context context = (Context) objArr[1];
        CameraType cameraType = (CameraType) objArr[2];
        int counter = rollingIndex;
        int next = ((counter | 0x4d) << 1) - (~counter & 0x4d | counter & ~0x4d);
        lastIndex = next % 128;
        int parity = next % 2;
        // A null cameraType skips the switch and reaches the final return of null.
        if ((cameraType != null ? 99 : 14) != 14) {
            int selfHash = System.identityHashCode(cameraFactoryImpl);
            int orA = 0xc6ddd49f ^ selfHash | 0xc6ddd49f & selfHash;
            int zeroA = orA & 0;
            int notOrA = (~orA & ~0 | zeroA) & ~0;
            int orB = zeroA & notOrA | zeroA ^ notOrA;
            int xorA = ~orB & 0x74a5561e | 0x8b5aa9e1 & orB;
            int andA = orB & 0x74a5561e;
            int productA = -(-((andA & xorA | xorA ^ andA) * -668));
            int sumA = ((0xdbf7999c | productA) << 1) - (productA ^ 0xdbf7999c);
            int orC = selfHash & 0x74a5561e | 0x74a5561e ^ selfHash;
            int zeroB = orC & 0;
            int notOrC = (~orC & ~0 | orC & 0) & ~0;
            int orD = notOrC & zeroB | zeroB ^ notOrC;
            int andB = 0xc6ddd49f & orD;
            int productB = ((orD | 0xc6ddd49f) & ~andB | andB) * 1336;
            int xorB = sumA ^ productB;
            int doubled = (productB & sumA | xorB) << 1;
            int negatedB = -xorB;
            int sumB = (doubled & negatedB) + (doubled | negatedB);
            int productC = -(-((orA | 0x74a5561e) * 668));
            int andC = sumB & productC;
            int orE = productC | sumB;
            int sumC = (andC ^ orE) + ((orE & andC) << 1);
            int selfHash2 = System.identityHashCode(cameraFactoryImpl);
            int hashMasked = selfHash2 & ~0;
            int notHash = (hashMasked | ~selfHash2) & ~hashMasked;
            int xorC = ~notHash & 0xa2efdd8c | 0x5d102273 & notHash;
            int andD = notHash & 0xa2efdd8c;
            int orF = andD & xorC | xorC ^ andD;
            int orG = orF & 0x531b039 | orF ^ 0x531b039;
            int orGMasked = orG & ~0;
            int productD = -(-(((~orG | orGMasked) & ~orGMasked) * 433));
            int andE = 0xc3029e92 & productD;
            int orH = productD ^ 0xc3029e92 | andE;
            int sumD = (andE & orH) + (orH | andE);
            int xorD = 0xface4fc6 ^ selfHash2;
            int andF = 0xface4fc6 & selfHash2;
            int orI = andF & xorD | xorD ^ andF;
            int orIMasked = orI & ~0;
            int notOrI = (~orI | orIMasked) & (orIMasked & 0 | ~orIMasked & ~0);
            int andG = 0xa2efdd8c & notOrI;
            int xorE = (notOrI | 0xa2efdd8c) & ~andG;
            int productE = -(-((xorE & andG | xorE ^ andG) * -433));
            int orJ = selfHash2 | 0xa2efdd8c;
            int orJMasked = orJ & ~0;
            int notOrJ = (orJ | 0xffffffff) & ((orJMasked | 0xffffffff) & ~(orJMasked & ~0));
            int xorF = 0x5d31b27b & notOrJ | ~notOrJ & 0xa2ce4d84;
            int andH = notOrJ & 0xa2ce4d84;
            int productF = (andH & xorF | xorF ^ andH) * 433;
            int mixed = (sumD ^ productE) + ((productE & sumD) << 1) - (~productF & ~0 | productF & 0) - 0 - 1;
            // The identity-hash arithmetic above ends in mixed, which the switch does not use. The
            // choice depends only on cameraType.
            switch (cameraType) {
                case CAMERA1: {
                    // An empty argument array and keys that sum to 0 send dispatch to its Camera1
                    // enumeration branch.
                    FrameSet frameSet = (FrameSet) dispatch(new Object[0], 669220786, -669220786,
                            (int) System.currentTimeMillis());
                    int camera1Counter = lastIndex;
                    int camera1Masked = camera1Counter & 0x3b;
                    int camera1Combined = -(-(camera1Counter | 0x3b));
                    int camera1Next = (camera1Masked & camera1Combined) + (camera1Combined | camera1Masked);
                    rollingIndex = camera1Next % 128;
                    if ((camera1Next % 2 != 0 ? 1 : zero) == 1) {
                        throw null;
                    }
                    return frameSet;
                }
                case CAMERA2: {
                    // The keys sum to 2, so dispatch lists the Camera2 cameras for this context.
                    FrameSet frameSet = (FrameSet) dispatch(new Object[]{context}, 1625652605, -1625652603,
                            (int) System.currentTimeMillis());
                    int camera2Counter = lastIndex;
                    int camera2Shifted = (camera2Counter ^ 0x51 | camera2Counter & 0x51) << 1;
                    int camera2Negated = -(~camera2Counter & 0x51 | camera2Counter & ~0x51);
                    int camera2Next = (camera2Shifted ^ camera2Negated) + ((camera2Negated & camera2Shifted) << 1);
                    rollingIndex = camera2Next % 128;
                    if ((camera2Next % 2 == 0 ? 69 : zero) != 69) {
                        throw null;
                    }
                    return frameSet;
                }
                // Any other CameraType falls through to the null result.
                default:
                    break;
            }
        }
        int endNext = lastIndex + 75 - 1 - 1;
        rollingIndex = endNext % 128;
        if ((endNext % 2 == 0 ? 1 : zero) != 1) {
            throw null;
        }
        return null;
    }

    /**
     * Runs the operation selected by the combination of the three key values.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // The selector depends only on i and i2. Each bitwise term works bit by bit, and checking
        // all eight bit combinations of i, i2 and i3 shows that the weighted sum equals i + i2 at
        // each bit, so i3 cancels out. For example, 1720157750 plus -1720157746 gives 4.
        try {
            int notFirst = ~i;
            int notThird = ~i3;
            int secondOnly = ~(~i2 | i3);
            int selector = i * -574 + i2 * -574 + (~(notFirst | notThird) | secondOnly) * 1150
                    + (~(i2 | notThird) | secondOnly) * -575
                    + (~(i | notThird) | ~(notFirst | i3)) * 575;
            Object result;
            // Selector 1 reads the hardware level, 2 lists the Camera2 cameras, 3 maps a lens
            // facing, 4 opens a session and 5 picks a set by type. Every other value, including 0,
            // lists the Camera1 cameras.
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        if (selector != 4) {
                            if (selector != 5) {
                                List<CameraDescriptor> list = new ArrayList<>();
                                // The Camera1 branch ignores objArr. It enumerates the ids 0 to
                                // getNumberOfCameras() - 1 with the older Camera API.
                                int numberOfCameras = Camera.getNumberOfCameras();
                                int counter = lastIndex;
                                int next = (counter & ~0x29 | ~counter & 0x29) - ~-(-((counter & 0x29) << 1)) - 1;
                                rollingIndex = next % 128;
                                int parity = next % 2;
                                int index = 0;
                                while (index < numberOfCameras) {
                                    // A new CameraInfo is filled for each id, so no fields carry
                                    // over between cameras.
                                    Camera.CameraInfo info = new Camera.CameraInfo();
                                    Camera.getCameraInfo(index, info);
                                    CameraFacing cameraFacing;
                                    // The Camera1 constant CAMERA_FACING_BACK is 0, so facing 0
                                    // gives BACK and any other value gives FRONT.
                                    if ((info.facing == 0 ? 91 : 11) != 11) {
                                        int backCounter = rollingIndex;
                                        int backSum = (backCounter ^ 2) + ((backCounter & 2) << 1);
                                        int backNext = (backSum & ~0) + (backSum | 0xffffffff);
                                        lastIndex = backNext % 128;
                                        int backParity = backNext % 2;
                                        cameraFacing = CameraFacing.BACK;
                                        int afterCounter = lastIndex;
                                        int afterMasked = afterCounter & 0x4b;
                                        int afterCombined = -(-(afterCounter ^ 0x4b | afterMasked));
                                        int afterNext = (afterMasked & afterCombined) + (afterCombined | afterMasked);
                                        rollingIndex = afterNext % 128;
                                        int afterParity = afterNext % 2;
                                    } else {
                                        cameraFacing = CameraFacing.FRONT;
                                        int frontCounter = lastIndex;
                                        int frontSum = ((frontCounter | 0x5a) << 1) - (frontCounter ^ 0x5a);
                                        int frontNext = ((frontSum | 0xffffffff) << 1) - ~frontSum;
                                        rollingIndex = frontNext % 128;
                                        int frontParity = frontNext % 2;
                                    }
                                    // The stored index is the Camera1 id, which dispatch later
                                    // passes to CameraController.
                                    list.add(new CameraParam(index, cameraFacing));
                                    // Together with the next line this adds 1. Subtracting 49
                                    // gives index - 49, and ((x | -1) << 1) - ~x + 51 equals x +
                                    // 50, so 0 becomes 1.
                                    index -= 49;
                                    index = ((index | 0xffffffff) << 1) - ~index + 53 - 1 - 0 - 1;
                                    int stepCounter = rollingIndex;
                                    int stepXor = stepCounter & ~0x3d | ~stepCounter & 0x3d;
                                    int stepDoubled = -(-((0x3d & stepCounter) << 1));
                                    int stepNext = ((stepXor | stepDoubled) << 1) - (stepDoubled ^ stepXor);
                                    lastIndex = stepNext % 128;
                                    int stepParity = stepNext % 2;
                                }
                                // Wraps the Camera1 descriptors as a CAMERA1 set. It is empty when
                                // no camera is reported.
                                result = new FrameSet(CameraType.CAMERA1, list);
                                int endCounter = rollingIndex;
                                int endNext = (endCounter & 0x3d) + (endCounter | 0x3d);
                                lastIndex = endNext % 128;
                                int endParity = endNext % 2;
                            } else {
                                result = createCameraSet(objArr);
                            }
                        } else {
                            // objArr must hold, in order, the factory, the Context, the
                            // descriptor, the events callback, the size selector and the options.
                            CameraFactoryImpl cameraFactoryImpl = (CameraFactoryImpl) objArr[0];
                            Context context = (Context) objArr[1];
                            CameraDescriptor cameraDescriptor = (CameraDescriptor) objArr[2];
                            CameraController2.CameraEvents cameraEvents = (CameraController2.CameraEvents) objArr[3];
                            SizeSelector2 sizeSelector2 = (SizeSelector2) objArr[4];
                            CameraOptions2 cameraOptions2 = (CameraOptions2) objArr[5];
                            int counter = lastIndex + 108 - 1;
                            rollingIndex = counter % 128;
                            int parity = counter % 2;
                            // A CAMERA2 descriptor opens a Camera2Session keyed by its string id.
                            // Any other type opens a CameraController keyed by its integer index.
                            // The same params, events, selector and options are passed in both
                            // cases.
                            if (cameraDescriptor.getCameraType() == CameraType.CAMERA2) {
                                result = new Camera2Session(context, cameraDescriptor.getId(), cameraDescriptor.getParams(),
                                        cameraEvents, sizeSelector2, cameraOptions2);
                                int camera2Counter = rollingIndex;
                                int camera2Xor = camera2Counter ^ 0x11;
                                int camera2Next = ((camera2Counter & 0x11 | camera2Xor) << 1) - camera2Xor;
                                lastIndex = camera2Next % 128;
                                int camera2Parity = camera2Next % 2;
                            } else {
                                result = new CameraController(cameraDescriptor.getIndex(), cameraDescriptor.getParams(),
                                        cameraEvents, sizeSelector2, cameraOptions2);
                                int camera1Counter = rollingIndex;
                                int camera1Next = ((camera1Counter ^ 0x4d | camera1Counter & 0x4d) << 1)
                                        - ~-(~camera1Counter & 0x4d | camera1Counter & ~0x4d) - 1;
                                lastIndex = camera1Next % 128;
                                int camera1Parity = camera1Next % 2;
                            }
                        }
                    } else {
                        result = facingToDirection(objArr);
                    }
                } else {
                    result = listCamera2Cameras(objArr);
                }
            } else {
                result = queryHardwareLevel(objArr);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws the given throwable without requiring it to be declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is never checked, and the original throwable is thrown
        // as-is even when it is a checked exception. The declared RuntimeException return type
        // lets callers write "throw rethrow(e)", so the compiler sees that the statement always
        // ends abruptly.
        throw (T) thrown;
    }
}
