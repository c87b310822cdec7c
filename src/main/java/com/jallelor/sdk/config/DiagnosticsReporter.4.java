package com.jallelor.sdk.config;

import androidx.annotation.NonNull;

/**
 * 根据配置计算各项数值，并生成 {@link ByteBuffer2} 结果。
 */
public class DiagnosticsReporter {

    // 只参与控制流的计数器
    private static int mode = 0;
    private static int counter = 1;

    private ByteBuffer2 buffer;

    private boolean isDebug;
    private boolean isDirty;
    private boolean hasEnabled;
    private boolean active;
    private boolean hasActive;
    private double durationSeconds;
    private double averageBitrate;
    private double accumulator;
    private double lastSeconds;
    private double backup;
    @NonNull
    private final SdkConfig config;
    private ChainStep noiseLevel;
    private ChainStep readyKey;
    private ChainStep skinTone;
    private ChainStep ambientLight;
    private ChainStep durationKey;
    private ChainStep enabledKey;
    private ChainStep glareLevel;
    private double offsetX;

    /**
     * 按毫秒设置时长，并据此计算标志。
     *
     * @param durationMs 时长，单位为毫秒
     * @return 计算结果是否满足条件
     */
    final synchronized boolean updateDurationMillis(long durationMs) throws DecodeException {
        int next = mode + 55;
        // Every update takes a small non-negative sum modulo 128, so mode and counter stay within
        // 0 to 127.
        counter = next % 128;
        boolean matched;
        // The path depends only on the parity of mode + 55, never on durationMs. With mode 0, the
        // sum 55 is odd, so the division path runs.
        if (next % 2 != 0) {
            this.durationSeconds = durationMs / 1000.0d;
            matched = ((Double) dispatch(
                    new Object[]{this, (ChainStep) ChainStep.dispatch(new Object[]{this.durationKey, new String(decodeChars06(1143198665 + 625509158 + 91)).intern(), this.durationSeconds}, 231333821, -231333821, System.identityHashCode(this.durationKey)), (String) SdkConfig.dispatch(new Object[]{this.config}, -209435159, 209435166, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0d;
        } else {
            // On an even sum, the milliseconds are multiplied by 1000, not divided. So 2 ms stores
            // 2000.0 here, against 0.002 on the odd path, and the flag is true only if the result
            // equals 0.0 rather than 1.0.
            this.durationSeconds = durationMs * 1000.0d;
            matched = ((Double) dispatch(
                    new Object[]{this, (ChainStep) ChainStep.dispatch(new Object[]{this.durationKey, new String(decodeCharsAlt(1414751222 - -640402014 - 81)).intern(), this.durationSeconds}, 231333821, -231333821, System.identityHashCode(this.durationKey)), (String) SdkConfig.dispatch(new Object[]{this.config}, -209435159, 209435166, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 0.0d;
        }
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
            // When counter + 81 is odd, this throws NullPointerException after isDebug and
            // durationSeconds are already set, so the fields change even though the caller gets no
            // result.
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
        mode = (counter + 31) % 128;
        // Dividing by a double keeps the fraction, so 1500 ms becomes 1.5 seconds rather than 1.
        this.durationSeconds = elapsedMs / 1000.0d;
        // The flag is true only when the result is exactly 1.0. A near value such as 0.9999 gives
        // false.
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
        mode = (counter + 71) % 128;
        this.offsetX = ((Double) dispatch(new Object[]{this}, 355950514, -355950500, System.identityHashCode(this))).doubleValue();
        // Any nonzero accumulator, including a negative one, is used as it is. Only exactly 0.0
        // falls back to the computed value.
        if ((this.accumulator != 0.0d)) {
            averageFrameRate = this.accumulator;
            mode = (counter + 41) % 128;
            counter = (mode + 23) % 128;
        } else {
            averageFrameRate = ((Double) dispatch(new Object[]{this}, -1174702367, 1174702370, System.identityHashCode(this))).doubleValue();
            counter = (mode + 55) % 128;
        }
        this.lastSeconds = averageFrameRate;
        // backup always keeps the unforced value. Only lastSeconds is replaced below when force is
        // true.
        this.backup = averageFrameRate;
        if (force) {
            counter = (mode + 99) % 128;
            this.lastSeconds = ((Double) dispatch(
                    new Object[]{this, this.glareLevel, (String) SdkConfig.dispatch(new Object[]{this.config}, 1389489459, -1389489448, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue();
            counter = (mode + 115) % 128;
        }
        dispatch(new Object[]{this}, -940492631, 940492652, System.identityHashCode(this));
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
        this.averageBitrate = ((Double) dispatch(new Object[]{this, this.ambientLight, (String) SdkConfig.dispatch(new Object[]{this.config}, 1015846441, -1015846433, System.identityHashCode(this.config))}, -738978632, 738978638, System.identityHashCode(this))).doubleValue();
        // This is built after every field above is set, so the buffer reflects this call's values.
        this.buffer = buildResult();
        int last = counter + 63;
        mode = last % 128;
        // As in the duration update, buffer and every flag are already assigned when this throws.
        if (last % 2 != 0) {
            throw null;
        }
        return this.buffer;
    }
}
