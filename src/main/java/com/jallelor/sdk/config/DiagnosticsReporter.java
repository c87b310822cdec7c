package com.jallelor.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jallelor.sdk.cameray.CameraCaptureData;
import com.jallelor.sdk.cameray.CameraOptions2;
import com.jallelor.sdk.core.ValueFormatter;
import com.jallelor.sdk.utils.Slots;

/**
 * Holds the state for one capture session and turns the buffer and config into a multi-line text
 * report. Its static helpers take their inputs as an Object array whose first slot is the
 * reporter.
 */
public class DiagnosticsReporter {
	@NonNull private final Context context;
	@NonNull private final SdkConfig config;

	@NonNull private final CameraOptions2 cameraConfig;

	private ByteBuffer2 buffer;
	private static final double FRAME_TIME_SMOOTHING = 0.4;
	/**
	 * Both smoothers share the 0.4 factor, so retuning FRAME_TIME_SMOOTHING changes brightness and
	 * contrast together.
	 */
	private final Slots brightnessSmoother = new Slots(FRAME_TIME_SMOOTHING);
	private final Slots contrastSmoother = new Slots(FRAME_TIME_SMOOTHING);
	private ChainStep enabledKey;
	private ChainStep readyKey;
	private ChainStep durationKey;
	private ChainStep glareLevel;
	private ChainStep contrastLevel;
	private ChainStep noiseLevel;
	private ChainStep skinTone;
	private ChainStep ambientLight;
	private Layer brightnessFilter;
	private Layer callback;
	private Double cachedValue = null;
	private double changeThreshold = 0.01;
	private double lastSample = 0f;
	private double accumulator = 0f;
	private double gain = 1.8;
	private double maxLevel = 100f;
	private double baseValue = 0f;
	private CameraCaptureData settings = null;
	private boolean enabled;
	private boolean inverted = false;
	private boolean flagged = false;
	private double offsetX = 0;
	private double lastSeconds = 0.0;
	private double backup = 0.0;
	private boolean hasEnabled = false;
	private boolean active;
	private boolean hasActive = false;
	private double averageBitrate = 1.0;
	private boolean isDebug = false;
	private boolean isDirty = false;
	private double durationSeconds = 0.0;
	/**
	 * These statics are shared by every instance and advanced on every call to either static
	 * method. Interleaved calls from several reporters or threads change which later call aborts.
	 */
	private static int counter = 1;
	private static int scratch = 0;

	DiagnosticsReporter(@NonNull Context context, @NonNull SdkConfig config, @NonNull CameraOptions2 cameraConfig) {
		Object[] args = new Object[1];
		this.context = context;
		this.cameraConfig = cameraConfig;
		this.config = config;
		// hand the new instance to the class's dispatcher
		args[0] = this;
		dispatch(args, -716695909, 716695917, System.identityHashCode(this));
	}

	private static Object computeNormalizedLevel(Object[] args) {
		DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
		double sample = ((Number) args[1]).doubleValue();
		// rolling guard counters: a step of the wrong parity aborts the call
		int previousScratch = scratch;
		int step = previousScratch + 89;
		int stepRemainder = step % 128;
		counter = stepRemainder;
		// The call goes on only when scratch was even on entry, because 89 is odd. With scratch 0,
		// step is 89 and counter becomes 89; with scratch 1, step is 90 and a NullPointerException
		// is thrown.
		if (step % 2 == 0) {
			throw null;
		}
		// A cached value takes precedence, so contrastSmoother is only consulted while cachedValue
		// is null.
		Double value = reporter.cachedValue;
		if (value != null) {
			counter = (previousScratch + 67) % 128;
		} else {
			int nextStep = stepRemainder + 89;
			scratch = nextStep % 128;
			Object[] smootherArgs = new Object[1];
			value = (Double) Slots.dispatch(smootherArgs, -48484559, 48484559, System.identityHashCode(smootherArgs[0] = reporter.contrastSmoother));
			// Step was odd and the remainder keeps its parity, so stepRemainder is odd and
			// nextStep is even. This check therefore passes whenever the branch is reached.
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
		if (value != null) {
			// Unlike the earlier checks, this one aborts on an odd step, so the level is produced
			// only when counter was odd here.
			int valueStep = counter + 111;
			scratch = valueStep % 128;
			if (valueStep % 2 != 0) {
				throw null;
			}
			if (layer != null) {
				// The Integer from the layer is scaled by 1/255: 255 gives 1.0 and 128 gives about
				// 0.502. Only the sample reaches the layer; the smoothed or cached value only has
				// to be non-null.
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
		// -1.0 is returned when there is neither a cached nor a smoothed value, or when both
		// layers are null.
		return -1.0;
	}

	private static Object buildReportString(Object[] args) {
		DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
		int step = counter + 119;
		scratch = step % 128;
		// Report building goes on only when counter was even, because counter + 119 is then odd
		// and the step stored in scratch is non-negative.
		if (step % 2 != 0) {
			throw null;
		}
		// Without a buffer, a fixed text is returned before any stat is read, and the closing
		// parity check is skipped.
		if (reporter.buffer == null) {
			counter = (scratch + 87) % 128;
			scratch = (counter + 109) % 128;
			return new String(noStatsText(1840358086 - 149598033 + 12)).intern();
		}
		// Exactly 22 entries, indices 0 to 21, are filled below. Their order is the order of the
		// joined report, so a new line needs a larger array.
		String[] entries = new String[22];
		String label0 = new String(reportLabel0((0x44d4dbb9 ^ 0x1cdfbb95) - 122)).intern();
		StringBuilder builder0 = new StringBuilder(label0);
		Object[] configArgs0 = new Object[1];
		// Entries 0 to 7 come from config through different selector pairs. Entries 8 onward read
		// the buffer.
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
		// Every buffer stat is boxed to Double and formatted through the same selector pair. The
		// last argument is the current time truncated to int.
		entries[8] = new StringBuilder(label8)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat8)}, -1846447751,
				1846447751, (int) System.currentTimeMillis())).toString();
		String label9 = new String(reportLabel9(102 - 1164211076 ^ 0xae843d8a)).intern();
		StringBuilder builder9 = new StringBuilder(label9)
				.append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(reporter.buffer.stat9)}, -1846447751,
				1846447751, (int) System.currentTimeMillis()));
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
		// The separator and suffix built here are reused to wrap the second value of the pairs in
		// entries 13, 16 and 18.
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
		// Stat21, stat21Second, stat21Third, stat21Fifth and stat21Sixth are appended as they are.
		// Only stat21Fourth goes through ValueFormatter, using a different selector pair from the
		// other entries.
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
		// The entries are joined in array order with one separator between neighbours and none at
		// either end.
		String report = TextUtils.join(new String(separatorChars).intern(), entries);
		int endStep = counter + 53;
		scratch = endStep % 128;
		// The report built above is dropped when counter was even at this point, and an
		// ArithmeticException is thrown instead.
		if (endStep % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
		return report;
	}

}
