/*
 * Finds a symbol in the binarized matrix with Detector, decodes its bits with a reused Decoder2,
 * and wraps the text, raw bytes and points in a DecodeResult tagged DATA_MATRIX. When decoding
 * fails, it can still return a result with only the points, and null text and bytes. That happens
 * when the decoder holds a cached result and the detected points pass a shape check.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;
import com.huawei.hms.scankit.aiscan.common.DecodeHintType;
import com.huawei.hms.scankit.aiscan.common.DecodeException;
import com.huawei.hms.scankit.aiscan.common.DecodeResult;
import com.huawei.hms.scankit.aiscan.common.DecoderResult;
import com.huawei.hms.scankit.aiscan.common.DetectorResult;
import com.huawei.hms.scankit.aiscan.common.Reader;
import com.huawei.hms.scankit.aiscan.common.ResultPoint;

import java.util.Map;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 *
 */
public final class DataMatrixReader implements Reader {

    private static final ResultPoint[] EMPTY_ARRAY = new ResultPoint[0];

    /**
     * One Decoder2 per reader, reused across decode calls; its cached result is consulted after a
     * failed decode.
     */
    private final Decoder2 decoder = new Decoder2();

    @Override
    public DecodeResult decode(MatrixBinarizer binarizer,
                               Map<DecodeHintType, ?> hints) throws DecodeException {
        Detector detector = new Detector(binarizer.getMatrix());
        DetectorResult result = detector.detect();
        DecoderResult decoderResult = null;
        try {
            decoderResult = decoder.decode(result.getBits(), hints);
        } catch (DecodeException e) {
            // Without points, or when EncodeState.inverted is set, the original failure is
            // rethrown with no fallback.
            if (result.getPoints() == null || EncodeState.inverted) {
                throw e;
            }
            double edge = Math.sqrt(Math.pow(
                    result.getPoints()[0].getX() - result.getPoints()[1].getX(), 2) +
                    Math.pow(result.getPoints()[0].getY() - result.getPoints()[1].getY(), 2));
            double diagonal = Math.sqrt(Math.pow(
                    result.getPoints()[0].getX() - result.getPoints()[3].getX(), 2) +
                    Math.pow(result.getPoints()[0].getY() - result.getPoints()[3].getY(), 2));
            // Relative difference between the distances from point 0 to point 1 and from point 0
            // to point 3, so at least four points are needed; e.g. 100 and 105 give 0.05, which
            // passes. A zero first distance makes the ratio NaN or infinite, and neither passes
            // the < 0.1 test.
            double errorRate = Math.abs(edge - diagonal) / edge;
            if (decoder.getCachedResult() != null && errorRate < 0.1) {
                return new DecodeResult(null, null, result.getPoints(), BarcodeFormat.DATA_MATRIX);
            }
            throw e;
        }
        ResultPoint[] points = result.getPoints();
        return new DecodeResult(decoderResult.getText(), decoderResult.getRawBytes(),
                points, BarcodeFormat.DATA_MATRIX);
    }
}
