/*
 * Collects camera-quality diagnostics for one configured session and turns them into a result
 * buffer and a text report. The synchronized methods at the end store duration or refresh fields,
 * then evaluate ChainStep values: runStepChain shows the pattern, appending named doubles to a
 * starting step one at a time and evaluating the chain against a string, while the update and
 * refresh methods compare each evaluation with 1.0 or 0.0 to set boolean flags. refreshMetrics
 * finishes by storing buildResult() in buffer, which buildReportString later formats into 22
 * labeled entries. Two Slots smoothers hold running brightness and contrast values, and the Layer
 * fields turn a sample into a level scaled by 255. The static counters counter, scratch,
 * flowCounter, flowState, seed and mode are shared by every instance and advanced by most methods,
 * and their parity decides whether a call returns or throws.
 */
package com.jallelor.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jallelor.sdk.cameray.CameraCaptureData;
import com.jallelor.sdk.cameray.CameraOptions2;
import com.jallelor.sdk.core.ValueFormatter;
import com.jallelor.sdk.utils.Slots;
import com.jallelor.sdk.utils.AppInfo;
import com.jallelor.sdk.utils.Arithmetic;
import java.util.Locale;

/**
 * The constructor and the three synchronized instance methods at the end have package access only,
 * so code outside com.jallelor.sdk.config cannot create or drive a reporter directly.
 */
public class DiagnosticsReporter {
	@NonNull private final Context context;
	/**
	 * Queried through SdkConfig.dispatch with a different selector pair at each call site; every
	 * call passes only this config and casts the result to String, used either as a report value
	 * or as the evaluation argument for a ChainStep.
	 */
	@NonNull private final SdkConfig config;

	/**
	 * Read only by readSensorValue through getValue(); a null Number there produces a
	 * parity-dependent 1.0 or 0.0 instead of a reading.
	 */
	@NonNull private final CameraOptions2 cameraConfig;

	/**
	 * Stays null until refreshMetrics assigns buildResult(); while it is null, buildReportString
	 * returns a fixed text without touching any stat field, so a report can be requested before
	 * the first refresh.
	 */
	private ByteBuffer2 buffer;
	/**
	 * Passed to both smoothers at construction, so brightness and contrast share one smoothing
	 * factor and changing it affects both.
	 */
	private static final double FRAME_TIME_SMOOTHING = 0.4;
	/**
	 * formatLabel hands it a new value through the two-element Slots call; computeLog2 and
	 * computeScore read a Double from it through the one-element call, and that Double may be
	 * null.
	 */
	private final Slots brightnessSmoother = new Slots(FRAME_TIME_SMOOTHING);
	/**
	 * Read through the one-element Slots call by computeNormalizedLevel, readScore and
	 * getIntensity; a null read makes getIntensity return -1.0, and computeNormalizedLevel too
	 * unless cachedValue is set.
	 */
	private final Slots contrastSmoother = new Slots(FRAME_TIME_SMOOTHING);
	/**
	 * enabledKey, readyKey, skinTone and ambientLight are the starting steps evaluated by
	 * refreshMetrics; durationKey is extended with durationSeconds in updateDurationMillis before
	 * evaluation.
	 */
	private ChainStep enabledKey;
	private ChainStep readyKey;
	private ChainStep durationKey;
	/**
	 * Evaluated by refreshMetrics only when force is true, and its result replaces lastSeconds.
	 */
	private ChainStep glareLevel;
	/**
	 * Evaluated by formatLabel; that result decides whether a value reaches the brightness
	 * smoother.
	 */
	private ChainStep contrastLevel;
	/**
	 * Extended with durationSeconds in updateElapsedMillis, and the evaluation decides isDirty.
	 */
	private ChainStep noiseLevel;
	private ChainStep skinTone;
	private ChainStep ambientLight;
	/**
	 * Fallback layer: computeNormalizedLevel uses it only when callback is null, and getIntensity
	 * never consults it.
	 */
	private Layer brightnessFilter;
	/**
	 * Preferred layer for both level methods; its dispatch returns an Integer that is divided by
	 * 255.0.
	 */
	private Layer callback;
	/**
	 * When non-null, computeNormalizedLevel uses it in place of the smoothed contrast, so the
	 * level is available even when the contrast smoother yields null; only whether it is null
	 * matters there, not its magnitude.
	 */
	private Double cachedValue = null;
	/**
	 * Divisor in computeLogRatio and a gate in formatLabel, where values above 10.0 keep samples
	 * out of the brightness smoother. With this default and gain 1.8, computeLogRatio gives
	 * log2(3.24 / 0.01) = log2(324) ≈ 8.34.
	 */
	private double changeThreshold = 0.01;
	private double lastSample = 0f;
	/**
	 * A nonzero value is used directly by refreshMetrics as the averaged rate; exactly 0.0 makes
	 * refreshMetrics compute the rate through the dispatcher instead.
	 */
	private double accumulator = 0f;
	/**
	 * Squared in computeLogRatio, and appended first to the chain in runStepChain.
	 */
	private double gain = 1.8;
	/**
	 * Appended to the chain by runStepChain as its third value.
	 */
	private double maxLevel = 100f;
	private double baseValue = 0f;
	private CameraCaptureData settings = null;
	private boolean enabled;
	private boolean inverted = false;
	private boolean flagged = false;
	/**
	 * Recomputed at the start of every refreshMetrics call; runStepChain appends it as the ninth
	 * chain value.
	 */
	private double offsetX = 0;
	/**
	 * Set by refreshMetrics to the averaged rate and, when force is true, overwritten with the
	 * glareLevel evaluation; runStepChain appends it as the tenth chain value.
	 */
	private double lastSeconds = 0.0;
	/**
	 * Always receives the averaged rate from the latest refreshMetrics call, even when force later
	 * overwrites lastSeconds, so the two fields can differ afterwards.
	 */
	private double backup = 0.0;
	/**
	 * hasEnabled, active and hasActive are set only by refreshMetrics, each true exactly when its
	 * chain evaluation returns 1.0.
	 */
	private boolean hasEnabled = false;
	private boolean active;
	private boolean hasActive = false;
	/**
	 * Holds the raw ambientLight evaluation from refreshMetrics; unlike the flags it is not
	 * compared with any value.
	 */
	private double averageBitrate = 1.0;
	/**
	 * Result of the last updateDurationMillis call; it is assigned before that method's closing
	 * parity check, so it changes even when the method then throws.
	 */
	private boolean isDebug = false;
	/**
	 * Result of the last updateElapsedMillis call, assigned before that method's closing parity
	 * check in the same way as isDebug.
	 */
	private boolean isDirty = false;
	/**
	 * Written by both updateDurationMillis and updateElapsedMillis; whichever ran last decides the
	 * value.
	 */
	private double durationSeconds = 0.0;
	/**
	 * counter and scratch are static, so every instance advances the same pair; compareValues,
	 * sample, getIntensity and the other later helpers also write counter, which changes the
	 * parity seen by computeNormalizedLevel and buildReportString.
	 */
	private static int counter = 1;
	private static int scratch = 0;

	/**
	 * Fields are assigned before the dispatch call, so the dispatcher receives in args[0] a
	 * reporter whose context, config and camera options are already set.
	 */
	DiagnosticsReporter(@NonNull Context context, @NonNull SdkConfig config, @NonNull CameraOptions2 cameraConfig) {
		Object[] args = new Object[1];
		this.context = context;
		this.cameraConfig = cameraConfig;
		this.config = config;
		// hand the new instance to the class's dispatcher
		args[0] = this;
		// The identity hash of the new object fills the last dispatch argument, the same pattern
		// used for instance calls throughout this class.
		dispatch(args, -716695909, 716695917, System.identityHashCode(this));
	}

	/**
	 * Returns the layer's reading of args[1] scaled by 1/255, or -1.0 when no reference value or
	 * no layer is available. The reference value (cachedValue, else the smoothed contrast) only
	 * gates the result; its magnitude is not used. For a layer reading of 128 the result is 128 /
	 * 255.0 ≈ 0.502.
	 */
	private static Object computeNormalizedLevel(Object[] args) {
		DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
		double sample = ((Number) args[1]).doubleValue();
		// rolling guard counters: a step of the wrong parity aborts the call
		int previousScratch = scratch;
		// With scratch at 0 the step is 89, odd, so the call continues and counter becomes 89;
		// with scratch at 1 the step is 90 and the call throws a NullPointerException.
		int step = previousScratch + 89;
		int stepRemainder = step % 128;
		counter = stepRemainder;
		if (step % 2 == 0) {
			throw null;
		}
		// A non-null cached value skips the smoother read, and with it the parity check on that
		// path.
		Double value = reporter.cachedValue;
		if (value != null) {
			counter = (previousScratch + 67) % 128;
		} else {
			int nextStep = stepRemainder + 89;
			scratch = nextStep % 128;
			Object[] smootherArgs = new Object[1];
			// The smoother is stored into smootherArgs inside the last argument expression; Java
			// evaluates every argument before the call, so the array already holds it when
			// Slots.dispatch runs. A null result flows on to the -1.0 return below.
			value = (Double) Slots.dispatch(smootherArgs, -48484559, 48484559, System.identityHashCode(smootherArgs[0] = reporter.contrastSmoother));
			if (nextStep % 2 != 0) {
				throw null;
			}
		}
		// prefer the second layer, fall back to the first
		Layer layer = reporter.callback;
		if (layer != null) {
			counter = (scratch + 75) % 128;
		} else {
			int layerStep = counter + 93;
			scratch = layerStep % 128;
			if (layerStep % 2 != 0) {
				throw null;
			}
			layer = reporter.brightnessFilter;
		}
		// Both a reference value and a layer are required; if either is missing, control falls
		// through to the -1.0 return.
		if (value != null) {
			int valueStep = counter + 111;
			scratch = valueStep % 128;
			if (valueStep % 2 != 0) {
				throw null;
			}
			if (layer != null) {
				// Dividing the Integer by 255.0 gives a double, so 255 maps to 1.0 and 0 to 0.0;
				// readings outside 0..255 map outside 0..1, since nothing clamps them.
				double level = ((Integer) Layer.dispatch(new Object[]{layer, sample}, -656317022, 656317022, System.identityHashCode(layer))).intValue() / 255.0;
				int levelStep = counter + 69;
				scratch = levelStep % 128;
				if (levelStep % 2 != 0) {
					throw null;
				}
				return level;
			}
		}
		counter = (scratch + 45) % 128;
		// -1.0 is the value for an unavailable level, so callers must test for it before treating
		// the result as a level.
		return -1.0;
	}

	/**
	 * Formats buffer into one string of 22 entries joined by a separator; each entry is a label
	 * from a char array followed by a config string or one or more buffer stats. Entries 0 to 7
	 * come from SdkConfig, 8 to 19 from numeric stats passed through ValueFormatter, 20 is a flag
	 * code and 21 combines six stats.
	 */
	private static Object buildReportString(Object[] args) {
		DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
		// This entry check uses counter rather than scratch, so its outcome depends on whichever
		// method last wrote counter.
		int step = counter + 119;
		scratch = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		if (reporter.buffer == null) {
			counter = (scratch + 87) % 128;
			scratch = (counter + 109) % 128;
			// Returned without reading buffer, which is null on this path.
			return new String(noStatsText(1840358086 - 149598033 + 12)).intern();
		}
		// Every index from 0 to 21 is assigned exactly once below, in order, so adding an entry
		// means enlarging this array.
		String[] entries = new String[22];
		String label0 = new String(reportLabel0((0x44d4dbb9 ^ 0x1cdfbb95) - 122)).intern();
		StringBuilder builder0 = new StringBuilder(label0);
		Object[] configArgs0 = new Object[1];
		// Each config entry uses its own selector pair with the same one-element argument pattern;
		// the result is cast to String, so any other type would fail here with a
		// ClassCastException.
		entries[0] = builder0.append((String) SdkConfig.dispatch(configArgs0, -1009132508, 1009132511,
				System.identityHashCode(configArgs0[0] = reporter.config))).toString();
		String label1 = new String(reportLabel1(802640641 + 556265494 + 36)).intern();
		StringBuilder builder1 = new StringBuilder(label1);
		Object[] configArgs1 = new Object[1];
		entries[1] = builder1.append((String) SdkConfig.dispatch(configArgs1, 752211834, -752211815,
				System.identityHashCode(configArgs1[0] = reporter.config))).toString();
		String label2 = new String(reportLabel2(617428214 - -957691576 + 112)).intern();
		StringBuilder builder2 = new StringBuilder(label2);
		Object[] configArgs2 = new Object[1];
		entries[2] = builder2.append((String) SdkConfig.dispatch(configArgs2, -1034267156, 1034267156,
				System.identityHashCode(configArgs2[0] = reporter.config))).toString();
		String label3 = new String(reportLabel3(63 - 996612706 ^ 0xebf0dc5a)).intern();
		StringBuilder builder3 = new StringBuilder(label3);
		Object[] configArgs3 = new Object[1];
		entries[3] = builder3.append((String) SdkConfig.dispatch(configArgs3, 1083343464, -1083343460,
				System.identityHashCode(configArgs3[0] = reporter.config))).toString();
		String label4 = new String(reportLabel4(-37 - 1932931863 ^ 0x8edfc7fe)).intern();
		StringBuilder builder4 = new StringBuilder(label4);
		Object[] configArgs4 = new Object[1];
		entries[4] = builder4.append((String) SdkConfig.dispatch(configArgs4, 1176587866, -1176587865,
				System.identityHashCode(configArgs4[0] = reporter.config))).toString();
		String label5 = new String(reportLabel5((0x27fff6d3 ^ 0x20841322) + 47)).intern();
		StringBuilder builder5 = new StringBuilder(label5);
		Object[] configArgs5 = new Object[1];
		entries[5] = builder5.append((String) SdkConfig.dispatch(configArgs5, -1153120313, 1153120329,
				System.identityHashCode(configArgs5[0] = reporter.config))).toString();
		String label6 = new String(reportLabel6(1978939401 - 160119539 - 45)).intern();
		StringBuilder builder6 = new StringBuilder(label6);
		Object[] configArgs6 = new Object[1];
		entries[6] = builder6.append((String) SdkConfig.dispatch(configArgs6, 1953813711, -1953813698,
				System.identityHashCode(configArgs6[0] = reporter.config))).toString();
		String label7 = new String(reportLabel7(2008197367 - 922437445 + 65)).intern();
		StringBuilder builder7 = new StringBuilder(label7);
		Object[] configArgs7 = new Object[1];
		entries[7] = builder7.append((String) SdkConfig.dispatch(configArgs7, 30205501, -30205487,
				System.identityHashCode(configArgs7[0] = reporter.config))).toString();
		String label8 = new String(reportLabel8((0x69087167 ^ 0x1325bf7a) - 97)).intern();
		// Numeric stats are boxed and formatted by ValueFormatter with one shared selector pair;
		// the current time cast to int fills the last dispatch argument.
		entries[8] = new StringBuilder(label8)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat8)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label9 = new String(reportLabel9(102 - 1164211076 ^ 0xae843d8a)).intern();
		StringBuilder builder9 = new StringBuilder(label9)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat9)}, -1846447751,
				1846447751, (int) System.currentTimeMillis()));
		// Entry 9 carries two values in one builder: the first stat, a second label, then
		// stat9Second.
		char[] label9SecondChars = reportLabel9Second(1543556145 - 525516501 - 56);
		entries[9] = builder9.append(new String(label9SecondChars).intern())
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat9Second)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label10 = new String(reportLabel10(1597830996 - 744752812 - 52)).intern();
		entries[10] = new StringBuilder(label10)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat10)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label11 = new String(reportLabel11(558660056 - -1269069726 - 50)).intern();
		entries[11] = new StringBuilder(label11)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat11)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label12 = new String(reportLabel12(1091958441 - 351124875 - 34)).intern();
		entries[12] = new StringBuilder(label12)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat12)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label13 = new String(reportLabel13(2131950343 - 648200247 - 118)).intern();
		StringBuilder builder13 = new StringBuilder(label13)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat13)}, -1846447751,
				1846447751, (int) System.currentTimeMillis()));
		// separator and suffix are built once here and reused by entries 16 and 18, so the three
		// paired entries share the same punctuation around their two values.
		String separator = new String(pairSeparator(1230228878 - -194775418 + 77)).intern();
		StringBuilder builder13Pair = builder13.append(separator)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat13Second)}, -1846447751,
				1846447751, (int) System.currentTimeMillis()));
		String suffix = new String(pairSuffix(1679019274 - 637971820 - 36)).intern();
		entries[13] = builder13Pair.append(suffix).toString();
		String label14 = new String(reportLabel14((0x3111ea5f ^ 0x4eee900d) + 112)).intern();
		entries[14] = new StringBuilder(label14)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat14)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label15 = new String(reportLabel15((0x2cc1c82d ^ 0x523cfc6) - 118)).intern();
		entries[15] = new StringBuilder(label15)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat15)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label16 = new String(reportLabel16((0x75c4e933 ^ 0x3cfddc42) + 19)).intern();
		entries[16] = new StringBuilder(label16)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat16)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).append(separator)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat16Second)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).append(suffix).toString();
		String label17 = new String(reportLabel17(773061968 - 429996579 + 101)).intern();
		entries[17] = new StringBuilder(label17)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat17)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label18 = new String(reportLabel18(1066948687 - 994268916 + 95)).intern();
		entries[18] = new StringBuilder(label18)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat18)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).append(separator)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat18Second)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).append(suffix).toString();
		String label19 = new String(reportLabel19(1013539185 + 786742026 - 101)).intern();
		entries[19] = new StringBuilder(label19)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat19)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label20 = new String(reportLabel20(614586721 - -555432314 - 119)).intern();
		StringBuilder builder20 = new StringBuilder(label20);
		// the flag is reported as 1 when unset and 2 when set
		int flagCode;
		if (!reporter.buffer.stat20Flag) {
			scratch = (counter + 33) % 128;
			flagCode = 1;
		} else {
			scratch = (counter + 41) % 128;
			flagCode = 2;
		}
		entries[20] = builder20.append(flagCode).toString();
		String label21 = new String(reportLabel21(82 - 2058565098 ^ 0x92172063)).intern();
		// stat21, stat21Second, stat21Third, stat21Fifth and stat21Sixth are appended directly
		// with StringBuilder's default conversion for their type; only stat21Fourth goes through
		// ValueFormatter, and with a different selector pair from the other stats.
		StringBuilder builder21 = new StringBuilder(label21).append(reporter.buffer.stat21);
		char[] label21SecondChars = reportLabel21Second(92843053 + 383735390 - 87);
		StringBuilder builder21Second = builder21.append(new String(label21SecondChars).intern()).append(reporter.buffer.stat21Second);
		char[] label21ThirdChars = reportLabel21Third(1925814311 - 882697131 - 86);
		StringBuilder builder21Third = builder21Second.append(new String(label21ThirdChars).intern()).append(reporter.buffer.stat21Third);
		char[] label21FourthChars = reportLabel21Fourth(1160118817 - 788475391 - 42);
		StringBuilder builder21Fourth = builder21Third.append(new String(label21FourthChars).intern())
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat21Fourth)}, 720241590,
				-720241589, (int) System.currentTimeMillis()));
		char[] label21FifthChars = reportLabel21Fifth((0x175adda0 ^ 0x7e90a130) + 80);
		StringBuilder builder21Fifth = builder21Fourth.append(new String(label21FifthChars).intern()).append(reporter.buffer.stat21Fifth);
		char[] label21SixthChars = reportLabel21Sixth(183149375 - -1132721948 + 51);
		entries[21] = builder21Fifth.append(new String(label21SixthChars).intern()).append(reporter.buffer.stat21Sixth).toString();
		char[] separatorChars = entrySeparator((0x4b79c29e ^ 0x54140288) - 39);
		// TextUtils.join places the separator only between elements, so 22 entries produce 21
		// separators and none at either end.
		String report = TextUtils.join(new String(separatorChars).intern(), entries);
		int endStep = counter + 53;
		scratch = endStep % 128;
		// When endStep is odd this throws an ArithmeticException carrying the integer-division
		// message, and the built report is discarded.
		if (endStep % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
		return report;
	}

    // Flow counters that drive the guard branches of every method.
    private static int flowCounter = 1;

    /**
     * flowCounter and flowState drive the helpers from computeLog2 to compareRange, apart from
     * counter and scratch above and seed below.
     */
    private static int flowState;

    /**
     * Returns the base-2 logarithm of the smoothed brightness, or -1.0 when the smoother yields
     * null. A smoothed 8.0 gives ln 8 / ln 2 = 3.0; 0.0 gives negative infinity and a negative
     * value gives NaN, as Math.log follows IEEE rules.
     */
    private static Object computeLog2(Object[] args) {
        int zero = 0;
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int state = flowState;
        // The xor/carry form is ordinary addition, since a + b = (a ^ b) + ((a & b) << 1); next is
        // flowState + 0x6d (109), so flowState 0 gives 109, odd, and the first branch runs.
        int next = (state ^ 0x6d) + ((state & 0x6d) << 1);
        flowCounter = next % 128;
        lookup: {
            Number number;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                Object[] smootherArgs = new Object[1];
                number = (Double) Slots.dispatch(smootherArgs, -48484559, 48484559,
                        System.identityHashCode(smootherArgs[0] = reporter.brightnessSmoother));
                if ((number == null ? 1 : zero) != 0) {
                    break lookup;
                }
            } else {
                Object[] smootherArgs = new Object[1];
                number = (Double) Slots.dispatch(smootherArgs, -48484559, 48484559,
                        System.identityHashCode(smootherArgs[0] = reporter.brightnessSmoother));
                // On this branch the division by zero throws an ArithmeticException right after
                // the smoother read, so the logarithm is reached only from the odd branch.
                int trap = 23 / 0;
                if ((number != null ? 1 : zero) == 0) {
                    break lookup;
                }
            }
            double log2 = Math.log(number.doubleValue()) / Math.log(2.0);
            int counter = flowCounter;
            int flipped = counter ^ 0x3d;
            int carry = -(-((counter & 0x3d) << 1));
            // By the same identity afterLog is flowCounter + 0x3d (61); an odd sum throws before
            // the logarithm is returned.
            int afterLog = (flipped ^ carry) + ((carry & flipped) << 1);
            flowState = afterLog % 128;
            if ((afterLog % 2 != 0 ? 40 : 83) != 83) {
                throw null;
            }
            return log2;
        }
        int missingState = flowState;
        // doubled is twice (state | 0x1f) and negated is -(state ^ 0x1f), and their sum is state +
        // 31; an even result throws instead of returning -1.0.
        int doubled = (missingState ^ 0x1f | missingState & 0x1f) << 1;
        int negated = -(~missingState & 0x1f | missingState & ~0x1f);
        int afterMissing = (doubled ^ negated) + ((negated & doubled) << 1);
        flowCounter = afterMissing % 128;
        if ((afterMissing % 2 == 0 ? 43 : 68) == 43) {
            throw null;
        }
        return -1.0;
    }

    /**
     * Passes the smoothed contrast (possibly null) and the constant -1.0 to AppInfo.dispatch and
     * returns its double. Both branches make the same call; the odd branch then divides by zero
     * and throws an ArithmeticException, discarding the score.
     */
    private static Object readScore(Object[] args) {
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        // With flowCounter 0, next is 73, odd, so branch is 35 and the second, throwing branch
        // runs.
        int next = flowCounter + 73;
        flowState = next % 128;
        int branch = next % 2 != 0 ? 35 : 12;
        Slots smoother = reporter.contrastSmoother;
        double score;
        if (branch != 35) {
            score = ((Double) AppInfo.dispatch(new Object[]{(Double) Slots.dispatch(new Object[]{smoother}, -48484559,
                    48484559, System.identityHashCode(smoother)), -1.0}, -509346333, 509346340,
                    (int) System.currentTimeMillis())).doubleValue();
        } else {
            score = ((Double) AppInfo.dispatch(new Object[]{(Double) Slots.dispatch(new Object[]{smoother}, -48484559,
                    48484559, System.identityHashCode(smoother)), -1.0}, -509346333, 509346340,
                    (int) System.currentTimeMillis())).doubleValue();
            int trap = 39 / 0;
        }
        return score;
    }

    /**
     * Returns 1.0 when args[0] is exactly 1.0; otherwise it returns 1.0 only if args[2] is 0.0
     * (even inner) or 1.0 (odd inner), and in the remaining cases returns 0.0 or throws, decided
     * by a comparison built from two clock reads. args[1] is cast to Character and discarded, so
     * another type throws ClassCastException and null throws NullPointerException.
     */
    private static Object clampToUnit(Object[] args) {
        double first = ((Number) args[0]).doubleValue();
        ((Character) args[1]).charValue();
        double second = ((Number) args[2]).doubleValue();
        int counter = flowCounter;
        // The expression equals flowCounter + 0x55 (85), and state is that sum modulo 128.
        int doubled = (counter ^ 0x55 | counter & 0x55) << 1;
        int negated = -(~counter & 0x55 | counter & ~0x55);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        int state = next % 128;
        flowState = state;
        int parity = next % 2;
        // NaN in args[0] compares unequal to 1.0 and takes this branch like any other value.
        if ((1.0 != first ? 15 : 37) == 15) {
            int flipped = state ^ 0x27;
            // inner is state + 0x27 (39); its parity picks which args[2] skips the block. Example:
            // flowCounter 0 gives state 85 and inner 124, even, so args[2] equal to 0.0 falls
            // through to the 1.0 return.
            int shifted = (state & 0x27 | flipped) << 1;
            int negFlipped = -flipped;
            int inner = (shifted ^ negFlipped) + ((shifted & negFlipped) << 1);
            flowCounter = inner % 128;
            if ((inner % 2 == 0 ? 1 : 0) != 0 ? (0.0 == second ? 0 : 1) != 0 : (1.0 == second ? 63 : 4) != 63) {
                // Time-based mixing; both outcomes of the comparison yield 0.0.
                int now = (int) System.currentTimeMillis();
                // m11 is always 0, because any value ANDed with 0 is 0; the values that follow mix
                // the current time with fixed masks, so the comparison below can change from one
                // millisecond to the next.
                int m11 = now & 0;
                int m12 = ~(now & ~0) & (now | 0xffffffff) & ~0;
                int m13 = m12 & m11 | m11 ^ m12;
                int m14 = 0xbbcbc1ae & m13;
                int m15 = (m13 | 0xbbcbc1ae) & ~m14 | m14;
                int m16 = (m15 | 0xffffffff) & ~(m15 & ~0);
                int m17 = m16 & 0x301050;
                int m18 = (m16 | 0x301050) & ~m17 | m17;
                int m19 = ~now;
                int m20 = 0x5f7f7ef1 & m19 | 0xa080810e & now;
                int m21 = 0x5f7f7ef1 & now;
                int m22 = m20 & m21 | m20 ^ m21;
                int m23 = m22 & 0;
                int m24 = ~m22 & ~0;
                int m25 = m24 & m23 | m23 ^ m24;
                int m26 = -(-((m18 & m25 | m18 ^ m25) * -713));
                int m27 = 0xa8aeec32 & m26;
                int m28 = (0xa8aeec32 ^ m26 | m27) << 1;
                int m29 = -((m26 | 0xa8aeec32) & ~m27);
                int m30 = (m28 & m29) + (m29 | m28);
                int m31 = 0x5f7f7ef1 & now;
                int m32 = (now | 0x5f7f7ef1) & ~m31;
                int m33 = m32 & m31 | m32 ^ m31;
                int m34 = -(-((~m33 & ~0 | m33 & 0) * 1426));
                int m35 = (m30 ^ m34 | m30 & m34) << 1;
                int m36 = -(m34 & ~m30 | ~m34 & m30);
                int m37 = ((m35 | m36) << 1) - (m36 ^ m35);
                int m38 = m19 & ~0 | m11;
                int m39 = ~m38 & 0x1b7b50f0 | 0xe484af0f & m38;
                int m40 = m38 & 0x1b7b50f0;
                int m41 = m40 & m39 | m39 ^ m40;
                int m42 = m41 & ~0;
                int m43 = -(-(((~m41 | m42) & (m42 & 0 | ~m42 & ~0)) * 713));
                int m44 = m37 & m43;
                int m45 = m43 | m37;
                int m46 = (m44 ^ m45) + ((m45 & m44) << 1);
                // A second clock read feeds the right-hand side of the comparison, so the two
                // sides may come from different milliseconds.
                int later = (int) System.currentTimeMillis();
                int m48 = later & ~0;
                int m49 = (~m48 & ~0 | m48 & 0) & (later | 0xffffffff);
                int m50 = m49 & 0x4ed7d868;
                int m51 = (m49 | 0x4ed7d868) & ~m50;
                int m52 = m51 & m50 | m51 ^ m50;
                int m53 = (~m52 & ~0 | m52 & 0) & ~0 | m52 & 0;
                int m54 = 0x4effdc78 & m53 | ~m53 & 0xb1002387;
                int m55 = m53 & 0xb1002387;
                int m56 = (m55 & m54 | m54 ^ m55) * 529;
                int m57 = 0x4ed7d868 & later;
                int m58 = (later | 0x4ed7d868) & ~m57;
                int m59 = m58 & m57 | m58 ^ m57;
                int m60 = m59 & 0;
                int m61 = ~m59 & ~0;
                int m62 = m61 & m60 | m60 ^ m61;
                int m63 = 0xf5d7a3af & m62;
                int m64 = ((m62 | 0xf5d7a3af) & ~m63 | m63) * 529;
                // When the comparison holds, the division on the following line throws an
                // ArithmeticException; otherwise 0.0 is returned.
                if ((m46 > (0x426d2912 & m56) - ~-(-(m56 | 0x426d2912)) - 1 - ((m64 | 0xffffffff) & ~(m64 & ~0)) - 1
                        ? 96 : 38) != 96) {
                    return 0.0;
                }
                int trap = 1 / 0;
                return 0.0;
            }
        }
        int tailCounter = flowCounter;
        // tail is flowCounter + 0x62 - 1, that is flowCounter + 97; its parity is computed but the
        // return is 1.0 either way.
        int tail = (tailCounter ^ 0x62) + ((tailCounter & 0x62) << 1) - 1;
        flowState = tail % 128;
        int tailParity = tail % 2;
        return 1.0;
    }

    /**
     * Builds a chain of eleven named values on top of args[1] and evaluates it against the string
     * args[2]. Each ChainStep.dispatch with selector 231333821 takes the previous step, a key
     * built from a char array and a double, and returns the next step, so the order of these calls
     * is the order of entries in the chain.
     */
    private static Object runStepChain(Object[] args) {
        try {
            // The four argument arrays are created up front and each receives the reporter before
            // the dispatch that reads it; those dispatches supply the primary, secondary, tertiary
            // and summary stats.
            Object[] summaryStatArgs = new Object[1];
            Object[] tertiaryStatArgs = new Object[1];
            Object[] secondaryStatArgs = new Object[1];
            Object[] primaryStatArgs = new Object[1];
            DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
            ChainStep playbackStarter = (ChainStep) args[1];
            String str = (String) args[2];
            int state = flowState;
            // next is flowState + 3; no branch tests its parity before the chain is built.
            int next = (state ^ 3) + ((state & 3) << 1);
            flowCounter = next % 128;
            int parity = next % 2;
            double result;
            try {
                char[] gainKeyChars = decodeGainKey((0x3b24306b ^ 0x3c2b088a) + 16);
                String gainKey = new String(gainKeyChars).intern();
                double gainValue = reporter.gain;
                primaryStatArgs[0] = reporter;
                ChainStep withGain = (ChainStep) ChainStep.dispatch(new Object[]{playbackStarter, gainKey, gainValue},
                        231333821, -231333821, System.identityHashCode(playbackStarter));
                char[] primaryStatKeyChars = decodePrimaryStatKey(693210669 - -735926204 + 44);
                ChainStep withPrimaryStat = (ChainStep) ChainStep.dispatch(new Object[]{withGain,
                        new String(primaryStatKeyChars).intern(),
                        ((Double) dispatch(primaryStatArgs, 501319187, -501319177,
                                System.identityHashCode(reporter))).doubleValue()},
                        231333821, -231333821, System.identityHashCode(withGain));
                char[] maxLevelKeyChars = decodeMaxLevelKey((0x1ac7eb21 ^ 0x11d82073) + 91);
                ChainStep withMaxLevel = (ChainStep) ChainStep.dispatch(new Object[]{withPrimaryStat,
                        new String(maxLevelKeyChars).intern(), reporter.maxLevel}, 231333821, -231333821,
                        System.identityHashCode(withPrimaryStat));
                char[] changeThresholdKeyChars = decodeChangeThresholdKey(231978181 - -1801745688 + 51);
                // maxLevel and changeThreshold are read straight from fields, with nothing
                // computed in between.
                ChainStep withChangeThreshold = (ChainStep) ChainStep.dispatch(new Object[]{withMaxLevel,
                        new String(changeThresholdKeyChars).intern(), reporter.changeThreshold}, 231333821,
                        -231333821, System.identityHashCode(withMaxLevel));
                char[] backupKeyChars = decodeBackupKey(-98 - 1270559344 ^ 0xea1fa8cd);
                String backupKey = new String(backupKeyChars).intern();
                double backupValue = reporter.backup;
                secondaryStatArgs[0] = reporter;
                // backup, the averaged rate stored by refreshMetrics, is appended fifth, followed
                // by the secondary and tertiary computed stats.
                ChainStep withBackup = (ChainStep) ChainStep.dispatch(new Object[]{withChangeThreshold, backupKey,
                        backupValue}, 231333821, -231333821, System.identityHashCode(withChangeThreshold));
                char[] secondaryStatKeyChars = decodeSecondaryStatKey(245847901 + 1497527824 - 63);
                String secondaryStatKey = new String(secondaryStatKeyChars).intern();
                tertiaryStatArgs[0] = reporter;
                ChainStep withSecondaryStat = (ChainStep) ChainStep.dispatch(new Object[]{withBackup, secondaryStatKey,
                        ((Double) dispatch(secondaryStatArgs, 2105827329, -2105827327,
                                System.identityHashCode(reporter))).doubleValue()},
                        231333821, -231333821, System.identityHashCode(withBackup));
                char[] tertiaryStatKeyChars = decodeTertiaryStatKey((0x1cbc06cd ^ 0x71fb8763) + 3);
                ChainStep withTertiaryStat = (ChainStep) ChainStep.dispatch(new Object[]{withSecondaryStat,
                        new String(tertiaryStatKeyChars).intern(),
                        ((Double) dispatch(tertiaryStatArgs, 1216226284, -1216226272,
                                System.identityHashCode(reporter))).doubleValue()},
                        231333821, -231333821, System.identityHashCode(withSecondaryStat));
                char[] lastSampleKeyChars = decodeLastSampleKey(115 - 1194870354 ^ 0xa9b44b6c);
                // lastSample, offsetX and lastSeconds follow as plain field reads; offsetX and
                // lastSeconds hold what the latest refreshMetrics call stored.
                ChainStep withLastSample = (ChainStep) ChainStep.dispatch(new Object[]{withTertiaryStat,
                        new String(lastSampleKeyChars).intern(), reporter.lastSample}, 231333821, -231333821,
                        System.identityHashCode(withTertiaryStat));
                char[] offsetXKeyChars = decodeOffsetXKey(254746498 + 1821694907 - 39);
                ChainStep withOffsetX = (ChainStep) ChainStep.dispatch(new Object[]{withLastSample,
                        new String(offsetXKeyChars).intern(), reporter.offsetX}, 231333821, -231333821,
                        System.identityHashCode(withLastSample));
                char[] lastSecondsKeyChars = decodeLastSecondsKey(1987035422 - 923345134 - 11);
                String lastSecondsKey = new String(lastSecondsKeyChars).intern();
                double lastSecondsValue = reporter.lastSeconds;
                summaryStatArgs[0] = reporter;
                ChainStep withLastSeconds = (ChainStep) ChainStep.dispatch(new Object[]{withOffsetX, lastSecondsKey,
                        lastSecondsValue}, 231333821, -231333821, System.identityHashCode(withOffsetX));
                char[] summaryStatKeyChars = decodeSummaryStatKey(994963972 - -893666463 - 47);
                ChainStep withSummaryStat = (ChainStep) ChainStep.dispatch(new Object[]{withLastSeconds,
                        new String(summaryStatKeyChars).intern(),
                        ((Double) dispatch(summaryStatArgs, -1190869479, 1190869483,
                                System.identityHashCode(reporter))).doubleValue()},
                        231333821, -231333821, System.identityHashCode(withLastSeconds));
                // str is used only by this final evaluation; a null Double from it would throw a
                // NullPointerException on unboxing, which the outer catch hands to rethrow.
                result = ((Double) ChainStep.dispatch(new Object[]{withSummaryStat, str}, -1424819132, 1424819135,
                        System.identityHashCode(withSummaryStat))).doubleValue();
            } catch (StepException e) {
                // Any StepException from building or evaluating the chain is rethrown wrapped in
                // StepRuntimeException, and that wrapper then also passes through the outer catch.
                throw new StepRuntimeException(e);
            }
            int counter = flowState;
            int overlap = counter & 0x4f;
            int union = counter | 0x4f;
            // after is flowState + 0x4f (79); an even value reaches the division by zero, which
            // throws before the computed result is returned.
            int after = (overlap ^ union) + ((union & overlap) << 1);
            flowCounter = after % 128;
            if ((after % 2 == 0 ? 23 : 90) != 23) {
                return result;
            }
            int trap = 34 / 0;
            return result;
        } catch (Throwable thrown) {
            // Every Throwable, including the StepRuntimeException above and any
            // ArithmeticException from the division, is handed to rethrow, and whatever rethrow
            // returns is thrown.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the camera option value as a double, or a parity-dependent fallback when getValue()
     * returns null. Example: with flowCounter 0, flowState becomes 41, and a null value gives
     * afterMissing = 0 + 0x3c - 1 = 59, odd, so the fallback is 0.0.
     */
    private static Object readSensorValue(Object[] args) {
        int zero = 0;
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int counter = flowCounter;
        int overlap = counter & 0x29;
        int union = counter | 0x29;
        // ((a | b) << 1) - (a ^ b) equals a + b, so next is flowCounter + 0x29 (41).
        int next = ((overlap | union) << 1) - (union ^ overlap);
        flowState = next % 128;
        int parity = next % 2;
        Number number = reporter.cameraConfig.getValue();
        if ((number == null ? 1 : 0) != 1) {
            double value = number.doubleValue();
            int valueCounter = flowCounter;
            // afterValue is flowCounter + 0x11 (17); when it is odd the value is dropped and a
            // NullPointerException is thrown.
            int afterValue = ((valueCounter ^ 0x11 | valueCounter & 0x11) << 1)
                    - (~valueCounter & 0x11 | valueCounter & ~0x11);
            flowState = afterValue % 128;
            if ((afterValue % 2 != 0 ? 3 : 45) != 45) {
                throw null;
            }
            return value;
        }
        int missingCounter = flowCounter;
        int afterMissing = (missingCounter & 0x3c) + (missingCounter | 0x3c) - 1;
        int missingState = afterMissing % 128;
        flowState = missingState;
        // An even afterMissing gives 1.0 and an odd one 0.0, so the same missing value can read
        // either way on different calls.
        double fallback = (afterMissing % 2 != 0 ? 1 : zero) != 1 ? 1.0 : 0.0;
        int lowBit = missingState & 1;
        // lowBit plus (missingState ^ 1 | lowBit) equals missingState + 1, and only flowCounter
        // keeps that result.
        int combined = missingState ^ 1 | lowBit;
        int tail = (lowBit ^ combined) + ((combined & lowBit) << 1);
        flowCounter = tail % 128;
        int tailParity = tail % 2;
        return fallback;
    }

    /**
     * Returns 1.0 when args[0] <= args[2] and 0.0 otherwise, unless a parity check throws first.
     * Comparing 2.0 with 3.0 gives 1.0; NaN on either side makes the comparison false and gives
     * 0.0. args[1] must be a Character, as in clampToUnit.
     */
    private static Object compareRange(Object[] args) {
        double first = ((Number) args[0]).doubleValue();
        ((Character) args[1]).charValue();
        double second = ((Number) args[2]).doubleValue();
        // next is flowState + 59; an even value throws a NullPointerException before any
        // comparison.
        int next = flowState + 60 - 1;
        int counter = next % 128;
        flowCounter = counter;
        if ((next % 2 == 0 ? 42 : 48) == 42) {
            throw null;
        }
        if ((first <= second ? 1 : 0) != 1) {
            // Because ~x equals -x - 1, this is (counter & 0x19) + (counter | 0x19), that is
            // counter + 25; an odd sum divides by zero and throws.
            int afterAbove = (counter & 0x19) - ~-(-(counter | 0x19)) - 1;
            flowState = afterAbove % 128;
            if ((afterAbove % 2 != 0 ? 1 : 0) != 1) {
                return 0.0;
            }
            int trap = 16 / 0;
            return 0.0;
        }
        int overlap = counter & 0x63;
        int doubled = (counter ^ 0x63 | overlap) << 1;
        int negated = -(~overlap & (counter | 0x63));
        int afterWithin = (doubled ^ negated) + ((doubled & negated) << 1);
        flowState = afterWithin % 128;
        int withinParity = afterWithin % 2;
        // tail is counter + 0x53 (83) and overwrites the flowState stored just above, so only this
        // second value survives.
        int tail = ((counter ^ 0x53 | counter & 0x53) << 1) - (counter & ~0x53 | ~counter & 0x53);
        flowState = tail % 128;
        int tailParity = tail % 2;
        return 1.0;
    }

    /**
     * seed drives the helpers from compareValues to computeValue, which also write the counter
     * field used by the earlier methods.
     */
    private static int seed;

    // Helpers below take their arguments packed in an Object[] and are reached through dispatch.
    // The counter/seed arithmetic and the parity branches around it are opaque predicates.

    // Returns 1.0 when the first value is at least the second, else 0.0.
    private static Object compareValues(Object[] args) {
        // The even-parity branch divides by zero before comparing, so only an odd next reaches a
        // result; NaN on either side gives 0.0.
        double left = ((Number) args[0]).doubleValue();
        ((Character) args[1]).charValue();
        double right = ((Number) args[2]).doubleValue();
        int state = seed;
        int low = state & 3;
        // With ~-y equal to y - 1, next is seed + 3; seed 0 gives 3, odd, so the comparison runs
        // directly. The result goes into counter, not seed.
        int next = ((state ^ 3 | low) << 1) - ~-(~low & (state | 3)) - 1;
        int nextCounter = next % 128;
        counter = nextCounter;
        double result;
        check: {
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                if ((left >= right ? 38 : 37) != 37) {
                    break check;
                }
            } else {
                int trap = 4 / 0;
                if ((left >= right ? 90 : 83) == 90) {
                    break check;
                }
            }
            int masked = state & 0x69;
            int mixed = masked + (state ^ 0x69 | masked);
            counter = mixed % 128;
            int parity = mixed % 2;
            result = 0.0;
            return result;
        }
        // Only the 1.0 path updates seed here, so the next seed-based helper's parity depends on
        // whether this comparison held.
        int masked = nextCounter & 0x1b;
        int mixed = -(-(nextCounter ^ 0x1b | masked));
        int sum = (masked & mixed) + (masked | mixed);
        seed = sum % 128;
        int parity = sum % 2;
        result = 1.0;
        return result;
    }

    // Reads three values from the callback and combines them into one sample.
    private static Object sample(Object[] args) {
        String name = (String) args[0];
        ChainStep.Callback2 callback2 = (ChainStep.Callback2) args[1];
        int state = seed;
        int flipped = state ^ 0x7d;
        int shifted = (state & 0x7d | flipped) << 1;
        int negated = -flipped;
        int next = ((shifted | negated) << 1) - (shifted ^ negated);
        counter = next % 128;
        double result;
        // next is seed + 0x7d (125); odd values take the first branch, while even values make the
        // same reads and then divide by zero, so the callback is still invoked three times before
        // the exception.
        if ((next % 2 == 0 ? 27 : 17) != 27) {
            Object[] values = new Object[3];
            // The callback is evaluated three separate times, in order, and the results fill
            // values[0..2]; a callback that changes between reads gives Arithmetic.dispatch three
            // different inputs.
            double first = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            double second = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            double third = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            values[0] = first;
            values[1] = second;
            values[2] = third;
            // Arithmetic.dispatch receives the three doubles as its whole argument array and
            // returns the combined sample as a Double.
            result = ((Double) Arithmetic.dispatch(values, -1453047072, 1453047075, (int) System.currentTimeMillis()))
                    .doubleValue();
        } else {
            Object[] values = new Object[3];
            double first = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            double second = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            double third = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            values[0] = first;
            values[1] = second;
            values[2] = third;
            result = ((Double) Arithmetic.dispatch(values, -1453047072, 1453047075, (int) System.currentTimeMillis()))
                    .doubleValue();
            int trap = 75 / 0;
        }
        return result;
    }

    // Intensity in 0..1 from the layer, or -1.0 when no smoothed contrast or layer is available.
    private static Object getIntensity(Object[] args) {
        // Unlike computeNormalizedLevel this ignores cachedValue and brightnessFilter: only a
        // non-null smoothed contrast together with a non-null callback layer gives a level, and a
        // layer reading of 51 gives 51 / 255.0 = 0.2.
        int zero = 0;
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        double level = ((Number) args[1]).doubleValue();
        int state = seed;
        int masked = state & 0x77;
        int xored = (state | 0x77) & ~masked;
        int carry = masked << 1;
        // next is seed + 0x77 (119); an even value takes the first branch, which reads the
        // smoother and then throws an ArithmeticException.
        int next = ((xored | carry) << 1) - (xored ^ carry);
        counter = next % 128;
        lookup: {
            if ((next % 2 == 0 ? 3 : 84) != 84) {
                Object[] slotArgs = new Object[1];
                Double smoothed = (Double) Slots.dispatch(slotArgs, -48484559, 48484559,
                        System.identityHashCode(slotArgs[0] = reporter.contrastSmoother));
                int trap = 63 / 0;
                if ((smoothed != null ? 6 : 94) != 6) {
                    break lookup;
                }
            } else {
                Object[] slotArgs = new Object[1];
                if (((Double) Slots.dispatch(slotArgs, -48484559, 48484559,
                        System.identityHashCode(slotArgs[0] = reporter.contrastSmoother)) != null ? 1 : 0) == 0) {
                    break lookup;
                }
            }
            Layer layer = reporter.callback;
            if ((layer == null ? 74 : 87) == 87) {
                double intensity = ((Integer) Layer.dispatch(new Object[]{layer, level}, -656317022, 656317022,
                        System.identityHashCode(layer))).intValue() / 255.0;
                int current = counter;
                int low = current & 0x47;
                int mixed = ((current | 0x47) & ~low) + (low << 1);
                seed = mixed % 128;
                // mixed is counter + 0x47 (71); an even sum returns the intensity and an odd one
                // throws a NullPointerException.
                if ((mixed % 2 == 0 ? 1 : zero) == 0) {
                    throw null;
                }
                return intensity;
            }
        }
        int current = counter;
        // mixed is counter + 0x39 (57); an even sum returns -1.0 and an odd one divides by zero.
        int mixed = ((current | 0x39) << 1) - (~current & 0x39 | current & ~0x39);
        seed = mixed % 128;
        if ((mixed % 2 != 0 ? 8 : 68) != 8) {
            return -1.0;
        }
        int trap = 7 / 0;
        return -1.0;
    }

    // Combines the smoothed brightness with -1.0 into a score.
    private static Object computeScore(Object[] args) {
        // Unlike readScore this sends the smoothed brightness, and to Arithmetic.dispatch rather
        // than AppInfo.dispatch, though both calls use the selector pair -509346333 and 509346340.
        Object[] scoreArgs = new Object[2];
        Object[] slotArgs = new Object[1];
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int state = seed;
        int xored = state & ~0x75 | ~state & 0x75;
        int carry = -(-((state & 0x75) << 1));
        // next is seed + 0x75 (117); no branch tests it before the read, so the smoother is always
        // read.
        int next = (xored & carry) + (carry | xored);
        counter = next % 128;
        int parity = next % 2;
        scoreArgs[0] = (Double) Slots.dispatch(slotArgs, -48484559, 48484559,
                System.identityHashCode(slotArgs[0] = reporter.brightnessSmoother));
        // scoreArgs[0] may be null when the smoother yields null, and that null is passed on
        // unchanged.
        scoreArgs[1] = -1.0;
        double score = ((Double) Arithmetic.dispatch(scoreArgs, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        int current = counter;
        int low = current & 0x65;
        int mixed = -(-(current ^ 0x65 | low));
        // sum is counter + 0x65 (101); an odd sum throws after the score has been computed.
        int sum = (low ^ mixed) + ((mixed & low) << 1);
        seed = sum % 128;
        if ((sum % 2 != 0 ? 53 : 60) != 60) {
            throw null;
        }
        return score;
    }

    // log2(gain^2 / changeThreshold) when both are positive, else 0.0.
    private static Object computeLogRatio(Object[] args) {
        // The bounds depend on parity: an even next needs changeThreshold above 1.0 and an odd one
        // above 0.0, and an odd mixed needs gain above 1.0 while an even one needs it above 0.0;
        // failing either bound returns 0.0.
        int zero = 0;
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int start = seed + 75 - 1;
        // start | 0xffffffff is -1, so next is start - 1 = seed + 73. From seed 0: next 73 is odd,
        // the default threshold 0.01 passes, mixed = 73 + 125 = 198 is even, gain 1.8 passes, and
        // the ratio is log2(1.8 * 1.8 / 0.01) = log2(324) ≈ 8.34.
        int next = (start & ~0) + (start | 0xffffffff);
        int nextCounter = next % 128;
        counter = nextCounter;
        int even = next % 2 == 0 ? 1 : 0;
        double ratio = 0.0;
        double threshold = reporter.changeThreshold;
        int tail;
        compute: {
            if (even != 0 ? (threshold > 1.0 ? 61 : 98) != 98 : (threshold > 0.0 ? 12 : 3) != 3) {
                int low = nextCounter & 0x7d;
                int mixed = (~low & (nextCounter | 0x7d)) + (low << 1);
                seed = mixed % 128;
                if ((mixed % 2 != 0 ? 1 : zero) != 0 ? (reporter.gain > 1.0 ? 68 : 43) != 43
                        : (reporter.gain > 0.0 ? 34 : 99) == 34) {
                    double currentGain = reporter.gain;
                    ratio = Math.log(currentGain * currentGain / reporter.changeThreshold) / Math.log(2.0);
                    int current = seed;
                    int high = current | 0x17;
                    // tail is seed + 0x17 (23) and goes to counter; on the fallback path below
                    // tail goes to seed instead, so the two paths leave different counters
                    // changed.
                    tail = (high << 1) - (~(current & 0x17) & high);
                    counter = tail % 128;
                    break compute;
                }
            }
            int doubled = (nextCounter ^ 0x75 | nextCounter & 0x75) << 1;
            int negated = -(nextCounter & ~0x75 | ~nextCounter & 0x75);
            tail = (doubled & negated) + (doubled | negated);
            seed = tail % 128;
        }
        int parity = tail % 2;
        int current = seed;
        int high = current | 0x2d;
        int mixed = (high << 1) - (~(current & 0x2d) & high);
        counter = mixed % 128;
        // mixed is seed + 0x2d (45); in the worked example seed is 70, mixed 115 is odd, and the
        // ratio is returned.
        if ((mixed % 2 == 0 ? 74 : 77) == 74) {
            throw null;
        }
        return ratio;
    }

    // Returns 1.0 when the first value is below the second, else 0.0.
    private static Object isBelow(Object[] args) {
        // Returns 1.0 when args[0] < args[2], else 0.0; NaN gives 0.0. It reads counter and writes
        // seed, the reverse of compareValues.
        int zero = 0;
        double left = ((Number) args[0]).doubleValue();
        ((Character) args[1]).charValue();
        double right = ((Number) args[2]).doubleValue();
        int state = counter;
        int low = state & 0x4d;
        int high = state ^ 0x4d | low;
        // next is counter + 0x4d (77), and seed is overwritten again in either branch below.
        int next = (low ^ high) + ((low & high) << 1);
        seed = next % 128;
        int parity = next % 2;
        double result;
        if ((left < right ? 1 : 0) != 1) {
            // mixed is counter + 0x51 (81); an odd sum throws instead of returning 0.0.
            int mixed = (state ^ 0x51) + ((state & 0x51) << 1);
            seed = mixed % 128;
            if ((mixed % 2 != 0 ? 1 : zero) == 1) {
                throw null;
            }
            result = 0.0;
        } else {
            // Both clock reads are discarded; the result depends only on the comparison.
            System.currentTimeMillis();
            System.currentTimeMillis();
            // counter + 61 - 1 - 0 - 1 equals counter + 59.
            int mixed = counter + 61
                    - 1 - 0 - 1;
            seed = mixed % 128;
            int mixedParity = mixed % 2;
            result = 1.0;
        }
        return result;
    }

    // Computes the current value and, when it is in range and the threshold is low, feeds it to the brightness smoother.
    private static Object formatLabel(Object[] args) {
        // Evaluates contrastLevel with a config string through the dispatcher and, when the value
        // lies in [0, 100000] and changeThreshold is at most 10.0, hands it to brightnessSmoother;
        // every return is null. Example: 250.0 is added, while -1.0 or 200000.0 is skipped. NaN
        // passes both bounds, since they are tested as !(value < 0.0) and !(value > 100000.0), and
        // is added too.
        Object[] valueArgs = new Object[3];
        Object[] configArgs = new Object[1];
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int state = counter;
        // next is counter + 0x39 (57), stored in seed.
        int next = (state & 0x39) + (state | 0x39);
        seed = next % 128;
        int parity = next % 2;
        ChainStep step = reporter.contrastLevel;
        SdkConfig sdkConfig = (SdkConfig) (configArgs[0] = reporter.config);
        valueArgs[0] = reporter;
        valueArgs[1] = step;
        valueArgs[2] = (String) SdkConfig.dispatch(configArgs, -1988241548, 1988241563, System.identityHashCode(sdkConfig));
        // This dispatch uses the same selector pair as the chain evaluations in the update and
        // refresh methods, with the reporter, a ChainStep and a String as its arguments.
        double value = ((Double) dispatch(valueArgs, -738978632, 738978638, System.identityHashCode(reporter))).doubleValue();
        if ((!(value < 0.0) ? 84 : 45) == 84) {
            int current = seed;
            int low = current & 0x1f;
            int xored = (current | 0x1f) & ~low;
            int carry = low << 1;
            // mixed is seed + 0x1f (31); an even sum throws before the range check.
            int mixed = (xored ^ carry) + ((xored & carry) << 1);
            int mixedCounter = mixed % 128;
            counter = mixedCounter;
            if ((mixed % 2 == 0 ? 47 : 42) == 47) {
                throw null;
            }
            int marker = 64;
            if ((!(value > 100000.0) ? 78 : 64) == 78) {
                int high = mixedCounter | 0x6d;
                int doubled = high << 1;
                int negated = -(~(mixedCounter & 0x6d) & high);
                // sum is mixedCounter + 0x6d (109); an odd sum throws before the threshold test.
                int sum = (doubled & negated) + (negated | doubled);
                seed = sum
                        % 128;
                if ((sum % 2 != 0 ? 1 : 0) != 0) {
                    throw null;
                }
                if ((reporter.changeThreshold > 10.0 ? 56 : marker) != 56) {
                    Object[] smoothArgs = new Object[2];
                    Slots smoother = (Slots) (smoothArgs[0] = reporter.brightnessSmoother);
                    smoothArgs[1] = value;
                    // The two-element array carries the smoother and the new value; this is the
                    // only call in the class that passes brightnessSmoother a value.
                    Double smoothed = (Double) Slots.dispatch(smoothArgs, -1528906179, 1528906181, System.identityHashCode(smoother));
                    int latest = seed;
                    int latestLow = latest & 0x33;
                    int latestXored = (latest | 0x33) & ~latestLow;
                    int latestCarry = latestLow << 1;
                    // latestMixed is seed + 0x33 (51); an even sum throws after the value has
                    // already been handed over, so the smoother keeps the sample even when the
                    // call fails.
                    int latestMixed = ((latestXored | latestCarry) << 1) - (latestXored ^ latestCarry);
                    counter = latestMixed
                            % 128;
                    if ((latestMixed % 2 == 0 ? 87 : 21) != 21) {
                        throw null;
                    }
                    return null;
                }
            }
        }
        // The default locale is read and discarded; this out-of-range path returns null just as
        // the accepted path does.
        Locale.getDefault();
        int tail = seed + 41 - 1
                - 0 - 1;
        counter = tail % 128;
        int tailParity = tail % 2;
        return null;
    }

    // Evaluates the callback and passes its value on through dispatch.
    private static Object computeValue(Object[] args) {
        // Evaluates callback2 once, pairs the reporter with that double in valueArgs and returns
        // what the class dispatcher computes from the pair. args[1] is cast to String, so any
        // other type throws ClassCastException.
        Object[] valueArgs = new Object[2];
        DiagnosticsReporter reporter = (DiagnosticsReporter) (valueArgs[0] = args[0]);
        int one = 1;
        String name = (String) args[1];
        Object[] stepArgs = new Object[1];
        ChainStep.Callback2 callback2 = (ChainStep.Callback2) (stepArgs[0] = args[2]);
        int start = seed + 109 - 1;
        // ~start + 2 * start equals start - 1, so next is seed + 107.
        int next = ~start + ((start & ~0) << 1);
        counter = next % 128;
        int parity = next % 2;
        valueArgs[1] = ((Double) ChainStep.Callback2.dispatch(stepArgs, 1392966099, -1392966099, System.identityHashCode(callback2))).doubleValue();
        double value = ((Double) dispatch(valueArgs, 1974183401, -1974183400, System.identityHashCode(reporter)))
                .doubleValue();
        int current = counter;
        int mixed = (current ^ 0x45) + ((current & 0x45) << 1);
        seed = mixed % 128;
        // mixed is counter + 0x45 (69); an odd sum throws after the value is computed, and an even
        // sum returns it.
        if ((mixed % 2 == 0 ? 0 : one) != 0) {
            int trap = 40 / 0;
            return value;
        }
        return value;
    }

    // 只参与控制流的计数器
    private static int mode = 0;

    /**
     * 按毫秒设置时长，并据此计算标志。
     *
     * @param durationMs 时长，单位为毫秒
     * @return 计算结果是否满足条件
     */
    final synchronized boolean updateDurationMillis(long durationMs) throws DecodeException {
        // next is mode + 55 and picks both the unit conversion and the expected result: odd
        // divides by 1000 and treats 1.0 as a match, even multiplies by 1000 and treats 0.0 as a
        // match, each branch with its own key. With mode 0, next is 55, so 2500 ms becomes 2.5 and
        // is appended to durationKey.
        int next = mode + 55;
        counter = next % 128;
        boolean matched;
        if (next % 2 != 0) {
            // durationSeconds is stored before the chain is evaluated, so it keeps the new value
            // even if the evaluation throws.
            this.durationSeconds = durationMs / 1000.0d;
            matched = ((Double) dispatch(
                    new Object[]{this, (ChainStep) ChainStep.dispatch(new Object[]{this.durationKey, new String(decodeChars06(1143198665 + 625509158 + 91)).intern(), this.durationSeconds}, 231333821, -231333821, System.identityHashCode(this.durationKey)), (String) SdkConfig.dispatch(new Object[]{this.config}, -209435159, 209435166, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0d;
        } else {
            this.durationSeconds = durationMs * 1000.0d;
            matched = ((Double) dispatch(
                    new Object[]{this, (ChainStep) ChainStep.dispatch(new Object[]{this.durationKey, new String(decodeCharsAlt(1414751222 - -640402014 - 81)).intern(), this.durationSeconds}, 231333821, -231333821, System.identityHashCode(this.durationKey)), (String) SdkConfig.dispatch(new Object[]{this.config}, -209435159, 209435166, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 0.0d;
        }
        // isDebug is written before the closing parity check. With mode 0 and a match, counter
        // becomes 53 and last 134; without a match counter stays 55 and last is 136; both are
        // even, so the method returns.
        if (matched) {
            counter = (mode + 53) % 128;
            this.isDebug = true;
        } else {
            mode = (counter + 73) % 128;
            this.isDebug = false;
        }
        int last = counter + 81;
        mode = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return this.isDebug;
    }

    /**
     * 按毫秒设置已过时长，并据此计算标志。
     *
     * @param elapsedMs 已过时长，单位为毫秒
     * @return 计算结果是否等于 1.0
     */
    final synchronized boolean updateElapsedMillis(long elapsedMs) throws DecodeException {
        // mode comes from counter + 31 before anything else, so the closing check depends on the
        // counter left by earlier calls.
        mode = (counter + 31) % 128;
        // Unlike updateDurationMillis there is no parity-based unit choice: milliseconds are
        // always divided by 1000, so 1500 ms becomes 1.5.
        this.durationSeconds = elapsedMs / 1000.0d;
        // The key is a single character built from two constants and appended to noiseLevel with
        // durationSeconds; the evaluation must return exactly 1.0 for isDirty to become true.
        if (
                (((Double) dispatch(
                        new Object[]{this, (ChainStep) ChainStep.dispatch(new Object[]{this.noiseLevel, new String(new char[]{(char) (0x6744 ^ 0x6734)}).intern(), this.durationSeconds}, 231333821, -231333821, System.identityHashCode(this.noiseLevel)), (String) SdkConfig.dispatch(new Object[]{this.config}, 1763791982, -1763791973, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0d)) {
            counter = (mode + 37) % 128;
            counter = (mode + 107) % 128;
            this.isDirty = true;
        } else {
            mode = (counter + 67) % 128;
            this.isDirty = false;
        }
        // last is mode + 93, where mode may have been changed by the branch above; an even last
        // throws after isDirty has already been set.
        int last = mode + 93;
        counter = last % 128;
        if (last % 2 == 0) {
            // 计数器为偶数时以除零异常中断
            int divideByZero = 24 / 0;
        }
        return this.isDirty;
    }

    /**
     * 重新计算各项数值并生成结果缓冲区。
     *
     * @param force 为 true 时按配置重新计算 lastSeconds
     * @return 生成的缓冲区
     */
    final synchronized ByteBuffer2 refreshMetrics(boolean force) throws DecodeException {
        double averageFrameRate;
        // Steps run in a fixed order: offsetX, the averaged rate into lastSeconds and backup, the
        // optional glareLevel override, a dispatch whose result is discarded, the three flags,
        // averageBitrate and finally the buffer. runStepChain reads offsetX, backup and
        // lastSeconds, so moving these assignments later would change any chain evaluation that
        // reaches it during this refresh.
        mode = (counter + 71) % 128;
        this.offsetX = ((Double) dispatch(new Object[]{this}, 355950514, -355950500, System.identityHashCode(this))).doubleValue();
        // An accumulator of exactly 0.0, including -0.0, which compares equal, triggers the
        // computed fallback; NaN compares unequal to 0.0 and is used as is.
        if ((this.accumulator != 0.0d)) {
            averageFrameRate = this.accumulator;
            mode = (counter + 41) % 128;
            counter = (mode + 23) % 128;
        } else {
            averageFrameRate = ((Double) dispatch(new Object[]{this}, -1174702367, 1174702370, System.identityHashCode(this))).doubleValue();
            counter = (mode + 55) % 128;
        }
        this.lastSeconds = averageFrameRate;
        this.backup = averageFrameRate;
        // With force true only lastSeconds receives the glareLevel evaluation, and backup keeps
        // the averaged rate.
        if (force) {
            counter = (mode + 99) % 128;
            this.lastSeconds = ((Double) dispatch(
                    new Object[]{this, this.glareLevel, (String) SdkConfig.dispatch(new Object[]{this.config}, 1389489459, -1389489448, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue();
            counter = (mode + 115) % 128;
        }
        // This dispatch's result is ignored; it runs after lastSeconds and backup are final and
        // before any flag is evaluated.
        dispatch(new Object[]{this}, -940492631, 940492652, System.identityHashCode(this));
        // Each flag is true only when its evaluation returns exactly 1.0; any other value, such as
        // 0.999, sets it false.
        if (
                (((Double) dispatch(
                        new Object[]{this, this.enabledKey, (String) SdkConfig.dispatch(new Object[]{this.config}, -1911696732, 1911696742, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0d)) {
            counter = (mode + 71) % 128;
            counter = (mode + 41) % 128;
            this.hasEnabled = true;
        } else {
            this.hasEnabled = false;
            counter = (mode + 105) % 128;
        }
        if (
                (((Double) dispatch(
                        new Object[]{this, this.readyKey, (String) SdkConfig.dispatch(new Object[]{this.config}, -268065078, 268065095, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0d)) {
            counter = (mode + 111) % 128;
            mode = (counter + 77) % 128;
            this.active = true;
        } else {
            this.active = false;
            counter = (mode + 19) % 128;
        }
        if (
                (((Double) dispatch(
                        new Object[]{this, this.skinTone, (String) SdkConfig.dispatch(new Object[]{this.config}, -1051256573, 1051256585, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0d)) {
            counter = (mode + 97) % 128;
            counter = (mode + 7) % 128;
            this.hasActive = true;
        } else {
            this.hasActive = false;
            mode = (counter + 71) % 128;
        }
        // Stored without any comparison, so whatever double the evaluation returns, including -1.0
        // or NaN, ends up in the field.
        this.averageBitrate = ((Double) dispatch(new Object[]{this, this.ambientLight, (String) SdkConfig.dispatch(new Object[]{this.config}, 1015846441, -1015846433, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue();
        // buffer is replaced before the closing parity check, so buildReportString sees the new
        // buffer even if this call then throws a NullPointerException.
        this.buffer = buildResult();
        int last = counter + 63;
        mode = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return this.buffer;
    }
}
