/*
 * Pairs a VideoCodec with a VideoConfig built from JSON, and exposes both through getters. Each
 * constructor and getter call goes through dispatch, which picks a handler from selector + mask: 0
 * builds the config, 1 returns the stored config and 2 returns the session. Each handler also
 * moves the class-wide flowState and flowStep counters forward by fixed offsets, modulo 128.
 */
package com.jallelor.sdk.codec;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class SessionBinding {
    // Opaque-predicate state shared by the dispatch helpers
    private static int flowState = 1;
    private static int flowStep;
    private final VideoCodec session;
    private final VideoConfig unit;

    public SessionBinding(@NonNull VideoCodec session, JSONObject json) {
        // The pair -1536860739 and 1536860739 sums to 0, so this runs buildUnit; the timestamp
        // salt plays no part in the route.
        this(session, (VideoConfig) dispatch(new Object[]{json}, -1536860739, 1536860739, (int) System.currentTimeMillis()));
    }

    private static Object readUnit(Object[] args) {
        SessionBinding binding = (SessionBinding) args[0];
        int step = flowStep;
        // doubled plus negated equals 2*(step | 0x59) - (step ^ 0x59), which is step + 0x59, so
        // flowStep 0 gives a sum of 89 and sets flowState to 89.
        int doubled = (step ^ 0x59 | step & 0x59) << 1;
        int negated = -(~step & 0x59 | step & ~0x59);
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        int next = sum % 128;
        flowState = next;
        int even = sum % 2 == 0 ? 1 : 0;
        VideoConfig unit = binding.unit;
        if (even != 0) {
            int trap = 97 / 0;
        }
        // (a & b) + (a | b) equals a + b, so this is next + 45; next 89 gives 134 and sets
        // flowStep to 6.
        int sum2 = (next & 0x2e) + (next | 0x2e) - 0 - 1;
        flowStep = sum2 % 128;
        if ((sum2 % 2 != 0 ? 37 : 89) != 89) {
            throw null;
        }
        return unit;
    }

    private static Object buildUnit(Object[] args) {
        JSONObject json = (JSONObject) args[0];
        VideoConfig config = new VideoConfig();
        // A null json skips VideoConfig.dispatch and returns the config as its no-argument
        // constructor left it.
        if ((json == null ? 0 : 1) != 0) {
            // Hands the new config and the json to VideoConfig.dispatch; the same config object is
            // returned after this call.
            VideoConfig.dispatch(new Object[]{config, json}, 1258920280, -1258920278, System.identityHashCode(config));
            int state = flowState;
            int doubled = (state ^ 0x7b | state & 0x7b) << 1;
            int negated = -(~state & 0x7b | state & ~0x7b);
            // By the same identity as in readUnit, sum is flowState + 0x7b, so flowState 1 gives
            // 124 and flowStep 124.
            int sum = ((doubled | negated) << 1) - (negated ^ doubled);
            flowStep = sum % 128;
            if ((sum % 2 != 0 ? 1 : 0) != 1) {
                return config;
            }
            int trap = 11 / 0;
            return config;
        }
        // On the null-json path flowStep becomes (flowState + 107) % 128 and flowState becomes
        // (flowStep + 35) % 128, so 1 gives 108 and then 15.
        int sum = flowState + 108 - 1;
        int next = flowStep = sum % 128;
        int parity = sum % 2;
        int sum2 = next + 36 - 1;
        flowState = sum2 % 128;
        int parity2 = sum2 % 2;
        return config;
    }

    private static VideoConfig unitFromJson(JSONObject json) {
        // Builds a VideoConfig through the same route-0 call that the public constructor uses.
        return (VideoConfig) dispatch(new Object[]{json}, -1536860739, 1536860739, (int) System.currentTimeMillis());
    }

    // Routes to a handler chosen by selector and mask; salt does not affect the route
    public static Object dispatch(Object[] args, int selector, int mask, int salt) {
        int notSelector = ~selector;
        int notMask = ~mask;
        // Term by term this reduces to selector + mask in int arithmetic, so getSession's pair
        // gives 2, getUnit's gives 1, and any other sum, including the constructor's 0, runs
        // buildUnit.
        int route = selector * -700 + mask * 702 + ~(notSelector | notMask) * 701 + (notSelector | mask) * -701 + notMask * 701;
        Object result;
        if (route != 1) {
            if (route != 2) {
                result = buildUnit(args);
            } else {
                SessionBinding binding = (SessionBinding) args[0];
                int step = flowStep;
                int xored = step ^ 0x15;
                int carry = (step & 0x15) << 1;
                // XOR plus the doubled carry is addition, so flowState becomes (flowStep + 21) %
                // 128 and flowStep becomes that value plus 45, modulo 128.
                int sum = (xored ^ carry) + ((carry & xored) << 1);
                int next = sum % 128;
                flowState = next;
                int parity = sum % 2;
                result = binding.session;
                int sum2 = (next ^ 0x2d) + ((next & 0x2d) << 1);
                flowStep = sum2
                        % 128;
                int parity2 = sum2 % 2;
            }
        } else {
            result = readUnit(args);
        }
        return result;
    }

    public final VideoCodec getSession() {
        // -1213787747 + 1213787749 = 2 selects the branch that returns the session field.
        return (VideoCodec) dispatch(new Object[]{this}, -1213787747, 1213787749, System.identityHashCode(this));
    }

    public final VideoConfig getUnit() {
        // 1017032551 + -1017032550 = 1 routes to readUnit, which returns the stored config.
        return (VideoConfig) dispatch(new Object[]{this}, 1017032551, -1017032550, System.identityHashCode(this));
    }

    /**
     * Called only by the public constructor, after it has built the config.
     */
    private SessionBinding(@NonNull VideoCodec session, VideoConfig unit) {
        this.session = session;
        this.unit = unit;
    }
}
