/*
 * Keeps one lazily built list of device rules and picks the rule that fits a device. Every public
 * entry point goes through the static dispatch method, which branches on the sum of its two key
 * arguments. A sum of 1 reads manufacturer, model and hardware from Build and re-enters with a sum
 * of 2. A sum of 2 scans the rule list in order and returns the first match or a new unlisted
 * rule. Any other sum returns the shared instance, building it on first use. The constructor fills
 * the list once, so the order in which it adds rules decides which rule wins when several match.
 */
package com.jallelor.sdk.brightness;

import android.os.Build;

import com.jallelor.sdk.cameray.CameraFacing;
import com.jallelor.sdk.cameray.CameraType;
import com.jallelor.sdk.codec.VideoCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds device-specific rules, matched against the manufacturer, model and hardware of a device.
 */
public class ConfigRegistry {

    // Opaque counters; they only steer the guard branches below.
    private static int opaqueCounter = 1;
    /**
     * Paired with opaqueCounter. Each is recomputed from the other modulo 128, so both stay
     * between 0 and 127 once written.
     */
    private static int opaqueShadow;
    /**
     * Created by the default branch of dispatch on its first call and returned unchanged on every
     * later call.
     */
    private static ConfigRegistry instance;
    /**
     * Holds rules in the order the constructor appends them. resolveRule walks this order and
     * returns the first match, so earlier entries take precedence. Only the constructor adds to
     * it.
     */
    private final List<Rule> rules = new ArrayList<>();

    /**
     * Builds the five built-in rules, each in the same way. Three strings are assembled character
     * by character, interned and passed to the Rule.Builder constructor in first, second, third
     * order. One Rule.Builder.dispatch call then carries a facing, type or codec value, and a
     * second call with only the builder yields the Rule that is appended. Each character is an XOR
     * of a literal or of an earlier entry in the same array, so the assignments inside a block
     * must keep their written order.
     */
    private ConfigRegistry() {
        char[] backSecondChars = new char[7];
        backSecondChars[0] = (char) (0x3ae9 ^ 0x3aa7);
        backSecondChars[5] = (char) (backSecondChars[0] ^ 0x6e);
        backSecondChars[3] = (char) (backSecondChars[5] ^ 0x55);
        backSecondChars[1] = (char) (backSecondChars[3] ^ 0x10);
        backSecondChars[2] = (char) (backSecondChars[3] ^ 0xd);
        backSecondChars[6] = (char) (backSecondChars[1] ^ 0x52);
        backSecondChars[4] = (char) (backSecondChars[0] ^ 0x3d);
        String backSecond = new String(backSecondChars).intern();
        char[] backThirdChars = new char[7];
        backThirdChars[1] = (char) (0xffffe2f0 ^ 0xffffe282);
        backThirdChars[0] = (char) (backThirdChars[1] ^ 0x15);
        backThirdChars[5] = (char) (backThirdChars[1] ^ 0x17);
        backThirdChars[4] = (char) (backThirdChars[5] ^ 0x15);
        backThirdChars[6] = (char) (backThirdChars[0] ^ 0x15);
        backThirdChars[2] = (char) (backThirdChars[4] ^ 0x1f);
        backThirdChars[3] = (char) (backThirdChars[0] ^ 0x12);
        String backThird = new String(backThirdChars).intern();
        char[] backFirstChars = new char[4];
        backFirstChars[2] = (char) (0x5ea6 ^ 0x5ed3);
        backFirstChars[1] = (char) (backFirstChars[2] ^ 6);
        backFirstChars[0] = (char) (backFirstChars[1] ^ 0x12);
        backFirstChars[3] = (char) (backFirstChars[2] ^ 6);
        String backFirst = new String(backFirstChars).intern();
        // First rule: the builder is given CameraFacing.BACK before it is finished.
        Rule.Builder backBuilder = new Rule.Builder(backFirst, backSecond, backThird);
        // This key pair sums to 0 and is used for both back-facing rules.
        Rule.Builder backFacing = (Rule.Builder) Rule.Builder.dispatch(new Object[]{backBuilder, CameraFacing.BACK},
                1332400538, -1332400538, System.identityHashCode(backBuilder));
        // Keys summing to 1 finish every rule in this constructor. The returned object is cast to
        // Rule and appended, so list order follows constructor order.
        rules.add((Rule) Rule.Builder.dispatch(new Object[]{backFacing}, -608623967, 608623968,
                System.identityHashCode(backFacing)));

        char[] backOtherSecondChars = new char[11];
        backOtherSecondChars[9] = (char) (0x206e ^ 0x201a);
        backOtherSecondChars[0] = (char) (backOtherSecondChars[9] ^ 0x35);
        backOtherSecondChars[4] = (char) (backOtherSecondChars[9] ^ 0x1b);
        backOtherSecondChars[5] = (char) (backOtherSecondChars[0] ^ 0x2f);
        backOtherSecondChars[8] = (char) (backOtherSecondChars[5] ^ 0xf);
        backOtherSecondChars[7] = (char) (backOtherSecondChars[4] ^ 0x3b);
        backOtherSecondChars[6] = (char) (backOtherSecondChars[4] ^ 0x4f);
        backOtherSecondChars[10] = (char) (backOtherSecondChars[5] ^ 0xb);
        backOtherSecondChars[3] = (char) (backOtherSecondChars[0] ^ 0x3b);
        backOtherSecondChars[1] = (char) (backOtherSecondChars[7] ^ 0x39);
        backOtherSecondChars[2] = (char) (backOtherSecondChars[6] ^ 0x41);
        String backOtherSecond = new String(backOtherSecondChars).intern();
        char[] backOtherThirdChars = new char[6];
        backOtherThirdChars[0] = (char) (0x46b8 ^ 0x46da);
        backOtherThirdChars[4] = (char) (backOtherThirdChars[0] ^ 7);
        backOtherThirdChars[1] = (char) (backOtherThirdChars[0] ^ 0xd);
        backOtherThirdChars[2] = (char) (backOtherThirdChars[4] ^ 0x12);
        backOtherThirdChars[5] = (char) (backOtherThirdChars[2] ^ 5);
        backOtherThirdChars[3] = (char) (backOtherThirdChars[1] ^ 0x1c);
        String backOtherThird = new String(backOtherThirdChars).intern();
        char[] backOtherFirstChars = new char[7];
        backOtherFirstChars[0] = (char) (0xffffd9ad ^ 0xffffd9cc);
        backOtherFirstChars[1] = (char) (backOtherFirstChars[0] ^ 0xf);
        backOtherFirstChars[6] = (char) (backOtherFirstChars[1] ^ 0xa);
        backOtherFirstChars[2] = (char) (backOtherFirstChars[0] ^ 5);
        backOtherFirstChars[4] = (char) (backOtherFirstChars[0] ^ 0xe);
        backOtherFirstChars[5] = (char) (backOtherFirstChars[0] ^ 8);
        backOtherFirstChars[3] = (char) (backOtherFirstChars[6] ^ 0x16);
        String backOtherFirst = new String(backOtherFirstChars).intern();
        // Second rule, also tied to CameraFacing.BACK and differing from the first only in its
        // three strings. If both match one device, the first one wins.
        Rule.Builder backOtherBuilder = new Rule.Builder(backOtherFirst, backOtherSecond, backOtherThird);
        Rule.Builder backOtherFacing = (Rule.Builder) Rule.Builder.dispatch(
                new Object[]{backOtherBuilder, CameraFacing.BACK}, 1332400538, -1332400538,
                System.identityHashCode(backOtherBuilder));
        rules.add((Rule) Rule.Builder.dispatch(new Object[]{backOtherFacing}, -608623967, 608623968,
                System.identityHashCode(backOtherFacing)));

        char[] camera2SecondChars = new char[8];
        camera2SecondChars[5] = (char) (0x1850 ^ 0x1808);
        camera2SecondChars[2] = (char) (camera2SecondChars[5] ^ 0x78);
        camera2SecondChars[6] = (char) (camera2SecondChars[2] ^ 0);
        camera2SecondChars[7] = (char) (camera2SecondChars[5] ^ 0x6a);
        camera2SecondChars[4] = (char) (camera2SecondChars[6] ^ 0x69);
        camera2SecondChars[3] = (char) (camera2SecondChars[5] ^ 0x15);
        camera2SecondChars[1] = (char) (camera2SecondChars[2] ^ 0x49);
        camera2SecondChars[0] = (char) (camera2SecondChars[6] ^ 0x6d);
        String camera2Second = new String(camera2SecondChars).intern();
        char[] camera2ThirdChars = new char[4];
        camera2ThirdChars[0] = (char) (0xffffd043 ^ 0xffffd032);
        camera2ThirdChars[1] = (char) (camera2ThirdChars[0] ^ 0x12);
        camera2ThirdChars[2] = (char) (camera2ThirdChars[1] ^ 0xc);
        camera2ThirdChars[3] = (char) (camera2ThirdChars[2] ^ 2);
        String camera2Third = new String(camera2ThirdChars).intern();
        char[] camera2FirstChars = new char[6];
        camera2FirstChars[5] = (char) (0x1681 ^ 0x16e8);
        camera2FirstChars[3] = (char) (camera2FirstChars[5] ^ 6);
        camera2FirstChars[0] = (char) (camera2FirstChars[3] ^ 0x37);
        camera2FirstChars[2] = (char) (camera2FirstChars[3] ^ 0xe);
        camera2FirstChars[4] = (char) (camera2FirstChars[5] ^ 4);
        camera2FirstChars[1] = (char) (camera2FirstChars[2] ^ 8);
        String camera2First = new String(camera2FirstChars).intern();
        // Third rule carries CameraType.CAMERA2 instead of a facing, through a key pair that sums
        // to 3.
        Rule.Builder camera2Builder = new Rule.Builder(camera2First, camera2Second, camera2Third);
        Rule.Builder camera2Typed = (Rule.Builder) Rule.Builder.dispatch(
                new Object[]{camera2Builder, CameraType.CAMERA2}, -776185298, 776185301,
                System.identityHashCode(camera2Builder));
        rules.add((Rule) Rule.Builder.dispatch(new Object[]{camera2Typed}, -608623967, 608623968,
                System.identityHashCode(camera2Typed)));

        char[] camera1SecondChars = new char[7];
        camera1SecondChars[6] = (char) (0xffff81ec ^ 0xffff81dc);
        camera1SecondChars[3] = (char) (camera1SecondChars[6] ^ 0x7d);
        camera1SecondChars[5] = (char) (camera1SecondChars[3] ^ 0x7d);
        camera1SecondChars[2] = (char) (camera1SecondChars[5] ^ 0x1d);
        camera1SecondChars[1] = (char) (camera1SecondChars[5] ^ 0x77);
        camera1SecondChars[0] = (char) (camera1SecondChars[1] ^ 0xb);
        camera1SecondChars[4] = (char) (camera1SecondChars[1] ^ 0x70);
        String camera1Second = new String(camera1SecondChars).intern();
        char[] camera1ThirdChars = new char[2];
        camera1ThirdChars[0] = (char) (0xffffb631 ^ 0xffffb65c);
        camera1ThirdChars[1] = (char) (camera1ThirdChars[0] ^ 5);
        String camera1Third = new String(camera1ThirdChars).intern();
        char[] camera1FirstChars = new char[3];
        camera1FirstChars[1] = (char) (0xffffedee ^ 0xffffeda9);
        camera1FirstChars[0] = (char) (camera1FirstChars[1] ^ 0xb);
        camera1FirstChars[2] = (char) (camera1FirstChars[0] ^ 9);
        String camera1First = new String(camera1FirstChars).intern();
        // Fourth rule has the same shape as the third but uses CameraType.CAMERA1.
        Rule.Builder camera1Builder = new Rule.Builder(camera1First, camera1Second, camera1Third);
        Rule.Builder camera1Typed = (Rule.Builder) Rule.Builder.dispatch(
                new Object[]{camera1Builder, CameraType.CAMERA1}, -776185298, 776185301,
                System.identityHashCode(camera1Builder));
        rules.add((Rule) Rule.Builder.dispatch(new Object[]{camera1Typed}, -608623967, 608623968,
                System.identityHashCode(camera1Typed)));

        char[] avcSecondChars = new char[7];
        avcSecondChars[6] = (char) (0xfffff5f8 ^ 0xfffff5c1);
        avcSecondChars[2] = (char) (avcSecondChars[6] ^ 0x75);
        avcSecondChars[3] = (char) (avcSecondChars[2] ^ 0x61);
        avcSecondChars[4] = (char) (avcSecondChars[6] ^ 0x75);
        avcSecondChars[5] = (char) (avcSecondChars[4] ^ 0x7c);
        avcSecondChars[1] = (char) (avcSecondChars[2] ^ 1);
        avcSecondChars[0] = (char) (avcSecondChars[6] ^ 0x7c);
        String avcSecond = new String(avcSecondChars).intern();
        char[] avcThirdChars = new char[8];
        avcThirdChars[3] = (char) (0x4380 ^ 0x43e9);
        avcThirdChars[6] = (char) (avcThirdChars[3] ^ 0x5e);
        avcThirdChars[1] = (char) (avcThirdChars[6] ^ 0x5e);
        avcThirdChars[2] = (char) (avcThirdChars[1] ^ 0x1b);
        avcThirdChars[0] = (char) (avcThirdChars[6] ^ 0x5c);
        avcThirdChars[5] = (char) (avcThirdChars[2] ^ 0x4b);
        avcThirdChars[4] = (char) (avcThirdChars[2] ^ 0x1c);
        avcThirdChars[7] = (char) (avcThirdChars[4] ^ 0x5e);
        String avcThird = new String(avcThirdChars).intern();
        char[] avcFirstChars = new char[6];
        avcFirstChars[0] = (char) (0x6146 ^ 0x610e);
        avcFirstChars[3] = (char) (avcFirstChars[0] ^ 0x3f);
        avcFirstChars[5] = (char) (avcFirstChars[0] ^ 0x21);
        avcFirstChars[1] = (char) (avcFirstChars[0] ^ 0x3d);
        avcFirstChars[4] = (char) (avcFirstChars[1] ^ 0x10);
        avcFirstChars[2] = (char) (avcFirstChars[3] ^ 0x16);
        String avcFirst = new String(avcFirstChars).intern();
        // Fifth and last rule pairs its strings with VideoCodec.AVC through keys that sum to 2.
        Rule.Builder avcBuilder = new Rule.Builder(avcFirst, avcSecond, avcThird);
        Rule.Builder avcCodec = (Rule.Builder) Rule.Builder.dispatch(new Object[]{avcBuilder, VideoCodec.AVC},
                -1299200945, 1299200947, System.identityHashCode(avcBuilder));
        rules.add((Rule) Rule.Builder.dispatch(new Object[]{avcCodec}, -608623967, 608623968,
                System.identityHashCode(avcCodec)));
    }

    /**
     * Keys 834341288 and -834341288 sum to 0, which is neither 1 nor 2, so dispatch takes its
     * singleton branch. The time-based seed has no effect on that choice.
     */
    public static ConfigRegistry getInstance() {
        return (ConfigRegistry) dispatch(new Object[0], 834341288, -834341288, (int) System.currentTimeMillis());
    }

    /**
     * Looks up a rule for explicit device values instead of those from Build. Keys -1463035043 and
     * 1463035045 sum to 2, which routes to resolveRule with this registry as args[0]. The lookup
     * never adds to the list.
     */
    private Rule createRule(String manufacturer, String model, String hardware) {
        return (Rule) dispatch(new Object[]{this, manufacturer, model, hardware}, -1463035043, 1463035045,
                System.identityHashCode(this));
    }

    /**
     * Returns the first rule whose set manufacturer, model and hardware all match (ignoring case),
     * or a new rule for the given device if none does.
     */
    private static Object resolveRule(Object[] args) {
        // args must hold the registry and then three strings in exactly this order, as both
        // createRule and the Build branch of dispatch supply them. Any other types fail with
        // ClassCastException.
        ConfigRegistry registry = (ConfigRegistry) args[0];
        String manufacturer = (String) args[1];
        String model = (String) args[2];
        String hardware = (String) args[3];
        opaqueCounter = (opaqueShadow + 5) % 128;
        Iterator<Rule> iterator = registry.rules.iterator();
        opaqueCounter = (opaqueShadow + 9) % 128;
        while (iterator.hasNext()) {
            opaqueShadow = (opaqueCounter + 9) % 128;
            Rule rule = iterator.next();
            // Labelled block: any mismatch breaks out to the next rule, while reaching the end of
            // the block returns the current rule.
            matching: {
                // If the rule value reached through keys summing to 8 is null, this check is
                // skipped, so an unset value matches any manufacturer. If the rule value is set
                // but the manufacturer argument is null, equalsIgnoreCase returns false and the
                // rule is passed over.
                if ((String) Rule.dispatch(new Object[]{rule}, 1863536223, -1863536215,
                        System.identityHashCode(rule)) != null) {
                    opaqueShadow = (opaqueCounter + 0x67) % 128;
                    if (!((String) Rule.dispatch(new Object[]{rule}, 1863536223, -1863536215,
                            System.identityHashCode(rule))).equalsIgnoreCase(manufacturer)) {
                        break matching;
                    }
                }
                // The same null-means-any test for the model, using the value reached through keys
                // summing to 4.
                if ((String) Rule.dispatch(new Object[]{rule}, 1442610565, -1442610561,
                        System.identityHashCode(rule)) != null) {
                    opaqueShadow = (opaqueCounter + 0xb) % 128;
                    if (!((String) Rule.dispatch(new Object[]{rule}, 1442610565, -1442610561,
                            System.identityHashCode(rule))).equalsIgnoreCase(model)) {
                        break matching;
                    }
                }
                // Third test, on hardware, with keys summing to 0. For example, a rule whose only
                // set value among the three is some string matches every device whose hardware
                // equals that string ignoring case, whatever its manufacturer and model.
                if ((String) Rule.dispatch(new Object[]{rule}, 509903798, -509903798,
                        System.identityHashCode(rule)) != null) {
                    opaqueShadow = (opaqueCounter + 0x77) % 128;
                    if (!((String) Rule.dispatch(new Object[]{rule}, 509903798, -509903798,
                            System.identityHashCode(rule))).equalsIgnoreCase(hardware)) {
                        break matching;
                    }
                }
                Rule.dispatch(new Object[]{rule}, 1863536223, -1863536215, System.identityHashCode(rule));
                Rule.dispatch(new Object[]{rule}, 1442610565, -1442610561, System.identityHashCode(rule));
                Rule.dispatch(new Object[]{rule}, 509903798, -509903798, System.identityHashCode(rule));
                int check = opaqueCounter + 0x2d;
                opaqueShadow = check % 128;
                if (check % 2 == 0) {
                    return rule;
                }
                int trap = 92 / 0;
                return rule;
            }
            opaqueShadow = (opaqueCounter + 121) % 128;
        }
        // Reached when the list is empty or no rule passes all three tests. The fallback stores
        // the given device strings with null for its other four constructor arguments. It is not
        // added to rules, so each miss produces a new object.
        Rule created = new Rule(manufacturer, model, hardware, null, null, null, null);
        opaqueCounter = (opaqueShadow + 67) % 128;
        return created;
    }

    /**
     * Single routing point for this class. The key sum picks the action: 1 resolves for the
     * running device, 2 resolves for the strings in args, and any other value returns the
     * singleton. For example, getRule passes -1207839825 and 1207839826, which sum to 1.
     */
    public static Object dispatch(Object[] args, int key, int key2, int seed) {
        int notKey = ~key;
        int notSeed = ~seed;
        int keyMask = ~(~key2 | key);
        // Evaluates to key + key2 whatever the seed is.
        int selector = key * 55 + key2 * -107 + (~(notKey | key2) | ~(notSeed | key2)) * -108
                + (~(key | notSeed) | (~(notKey | seed) | keyMask)) * 54 + (seed | keyMask) * 54;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                opaqueShadow = (opaqueCounter + 0x57) % 128;
                // The first call builds the registry together with its full rule list, and later
                // calls return that same object.
                if (instance == null) {
                    instance = new ConfigRegistry();
                    opaqueCounter = (opaqueShadow + 0xd) % 128;
                }
                result = instance;
                opaqueCounter = (opaqueShadow + 0x6d) % 128;
            } else {
                // args are passed through unchanged, so they must already hold the registry and
                // the three device strings.
                result = resolveRule(args);
            }
        } else {
            // args[0] is the registry. The device values come from android.os.Build, and the
            // nested keys sum to 2, so control moves on to resolveRule with four arguments.
            ConfigRegistry registry = (ConfigRegistry) args[0];
            opaqueCounter = (opaqueShadow + 0x3f) % 128;
            result = (Rule) dispatch(new Object[]{registry, Build.MANUFACTURER, Build.MODEL, Build.HARDWARE},
                    -1463035043, 1463035045, System.identityHashCode(registry));
            opaqueCounter = (opaqueShadow + 0x7d) % 128;
        }
        return result;
    }

    /**
     * Resolves for the running device: the keys sum to 1, which selects the Build branch of
     * dispatch, and that branch resolves through a sum of 2. The result is either a listed rule or
     * a new fallback rule that is not kept.
     */
    public final Rule getRule() {
        return (Rule) dispatch(new Object[]{this}, -1207839825, 1207839826, System.identityHashCode(this));
    }
}
