package cz.ralnono.zenid.sdk;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import cz.ralnono.zenid.sdk.internal.util.JsonUtils;
import cz.ralnono.zenid.sdk.internal.util.MathUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import timber.log.Timber;

/**
 * Responsible for displaying and driving {@link DocumentVerifier}
 */
public abstract class BaseDocumentView extends BaseView {

    protected String acceptableInputJson;

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public BaseDocumentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts with a short value built at runtime; setDocumentAcceptableInput replaces it.
        char[] cs = new char[2];
        cs[1] = (char) (0x46ce ^ 0x46b3);
        cs[0] = (char) (cs[1] ^ 6);
        acceptableInputJson = new String(cs).intern();
    }

    /**
     * Class constructor taking only a context. Use this constructor to create
     * {@link BaseDocumentView} objects from your own code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public BaseDocumentView(@NonNull Context context) {
        super(context);
        char[] cs = new char[2];
        cs[0] = (char) (0x4385 ^ 0x43fe);
        cs[1] = (char) (cs[0] ^ 6);
        acceptableInputJson = new String(cs).intern();
    }

    /**
     * Method to adjust preview resolution to match camera view surface. Number of currently supported resolutions is limited. Thus, some of the resolutions might
     * have a ratio not matching current surface size ratio. To fix that issue, this method adjust the resolution so its most similar to requested view surface dimensions.
     */
    public void adjustPreviewStreamSize() {
        // Posted so the lambda runs after layout; an Android view reports zero width and height
        // until it has been laid out.
        post(() -> {
            // The float cast keeps the fraction: a 1080x1920 surface gives 0.5625, where int
            // division would give 0.
            float targetAspectRatio = (float) cameraView.getWidth() / cameraView.getHeight();
            cameraView.setPreviewStreamSize(new MySizeSelector(targetAspectRatio));
        });
    }

    /**
     * Set acceptable document type to be passed to SDK
     *
     * @param documentAcceptableInput Type of document to scan
     * @throws IllegalStateException if specific input is not supported. In case exception is thrown, data passed in arguments must be changed.
     */
    public void setDocumentAcceptableInput(@NonNull DocumentAcceptableInput documentAcceptableInput)
            throws ZenIdException, RuntimeException {
        try {
            // A serialization failure surfaces as an unchecked RuntimeException wrapping the
            // IOException.
            acceptableInputJson = JsonUtils.write(documentAcceptableInput);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // The verifier decides whether the serialized input is supported; on refusal an
        // IllegalStateException with a message built at runtime is thrown.
        if (!getDocumentVerifier().acceptableInputCheck(acceptableInputJson)) {
            char[] cs = new char[37];
            cs[14] = (char) (0xfffff935 ^ 0xfffff950);
            cs[3] = (char) (cs[14] ^ 8);
            cs[8] = (char) (cs[14] ^ 0x45);
            cs[30] = (char) (cs[3] ^ 0xb);
            cs[31] = (char) (cs[30] ^ 0xf);
            cs[18] = (char) (cs[3] ^ 5);
            cs[20] = (char) (cs[18] ^ 0x48);
            cs[29] = (char) (cs[3] ^ 0x4d);
            cs[32] = (char) (cs[20] ^ 0x4c);
            cs[26] = (char) (cs[8] ^ 0x54);
            cs[5] = (char) (cs[29] ^ 0x44);
            cs[19] = (char) (cs[5] ^ 1);
            cs[7] = (char) (cs[5] ^ 8);
            cs[23] = (char) (cs[3] ^ 1);
            cs[1] = (char) (cs[20] ^ 0x4f);
            cs[2] = (char) (cs[31] ^ 0x49);
            cs[15] = (char) (cs[8] ^ 0x53);
            cs[36] = (char) (cs[20] ^ 0xe);
            cs[6] = (char) (cs[7] ^ 9);
            cs[4] = (char) (cs[1] ^ 0);
            cs[27] = (char) (cs[2] ^ 0x45);
            cs[33] = (char) (cs[26] ^ 0);
            cs[25] = (char) (cs[26] ^ 0x17);
            cs[16] = (char) (cs[27] ^ 0x45);
            cs[34] = (char) (cs[31] ^ 0xc);
            cs[10] = (char) (cs[3] ^ 0xc);
            cs[13] = (char) (cs[7] ^ 4);
            cs[28] = (char) (cs[33] ^ 0x10);
            cs[21] = (char) (cs[8] ^ 0x53);
            cs[12] = (char) (cs[28] ^ 7);
            cs[0] = (char) (cs[10] ^ 0x2f);
            cs[22] = (char) (cs[19] ^ 0);
            cs[9] = (char) (cs[8] ^ 0x4d);
            cs[17] = (char) (cs[16] ^ 0x54);
            cs[24] = (char) (cs[7] ^ 9);
            cs[35] = (char) (cs[13] ^ 0x1a);
            cs[11] = (char) (cs[0] ^ 0x3a);
            throw new IllegalStateException(new String(cs).intern());
        }
    }

    @Deprecated
    public void setDocumentType(@Nullable DocumentRole documentRole,
                                @Nullable DocumentPage documentPage,
                                @Nullable DocumentCountry documentCountry) throws ZenIdException {
        // Passes null as the code, so the document code is left to be determined automatically.
        setDocumentType(documentRole, null, documentPage, documentCountry);
    }

    @Deprecated
    public void setDocumentType(@Nullable DocumentRole documentRole,
                                @Nullable Integer code,
                                @Nullable DocumentPage documentPage,
                                @Nullable DocumentCountry documentCountry) throws ZenIdException {
        // Wraps all arguments into a single filter, so exactly one combination is acceptable.
        DocumentAcceptableInput.Filter filter = new DocumentAcceptableInput.Filter(documentRole, documentPage, documentCountry, code);
        DocumentAcceptableInput input = new DocumentAcceptableInput(Arrays.asList(filter));
        setDocumentAcceptableInput(input);
    }

    private DocumentVerifier getDocumentVerifier() {
        // The cast throws ClassCastException when the verifier is not a DocumentVerifier.
        return (DocumentVerifier) getVerifier();
    }

    static class MySizeSelector implements SizeSelector {
        private final float targetAspectRatio;
        /**
         * Applied to width and height separately; both must reach it.
         */
        private static final int MIN_SIZE = 800;

        public MySizeSelector(float targetAspectRatio) {
            this.targetAspectRatio = targetAspectRatio;
        }

        @NonNull
        @Override
        public List<Size> select(@NonNull List<Size> choices) {
            // Works on the caller's list in place and returns that same list. Small sizes go first
            // so that, when any size meets the minimum, the front entry after sorting is one of
            // them.
            removeSmallerThanRequiredMinimum(choices);

            printItOut(choices);
            sortByClosestToGivenAspectRatio(choices);
            printItOut(choices);

            return choices;
        }

        private void removeSmallerThanRequiredMinimum(List<Size> sizes) {
            // Sorted by Size's natural order, so the last element is the one its compareTo ranks
            // highest.
            Collections.sort(sizes);

            // The largest size is read before any filtering, so an empty choices list fails here
            // with IndexOutOfBoundsException instead of returning empty.
            Size max = sizes.get(sizes.size() - 1);

            // Removal goes through Iterator.remove, so the list handed to select must be mutable;
            // a fixed-size list would throw UnsupportedOperationException.
            for (Iterator<Size> iterator = sizes.iterator(); iterator.hasNext(); ) {
                Size size = iterator.next();
                // A size stays only if both width and height are at least MIN_SIZE; 1280x720 is
                // dropped for its 720 height unless it is the last element.
                if (size.getWidth() < MIN_SIZE || size.getHeight() < MIN_SIZE) {
                    if (iterator.hasNext()) { // the last size is always kept
                        iterator.remove();
                    }
                }
            }

            if (sizes.size() == 0)
                sizes.add(max);

        }

        private float calcAcpectRatio(Size size) {
            // Float division, so 1920x1080 gives about 1.778 rather than 1.
            return (float) size.getWidth() / size.getHeight();
        }

        private void printItOut(List<Size> choices) {
            // Passes each size and its ratio to Timber with a format string built at runtime;
            // select calls this before and after sorting so both orders are recorded.
            for (Size s : choices) {
                char[] cs = new char[37];
                cs[23] = (char) (0x6c86 ^ 0x6ca6);
                cs[19] = (char) (cs[23] ^ 0x1a);
                cs[29] = (char) (cs[19] ^ 0x5b);
                cs[25] = (char) (cs[29] ^ 0xf);
                cs[27] = (char) (cs[23] ^ 0);
                cs[13] = (char) (cs[29] ^ 0xc);
                cs[12] = (char) (cs[19] ^ 0x5b);
                cs[2] = (char) (cs[25] ^ 0xb);
                cs[8] = (char) (cs[19] ^ 0x49);
                cs[21] = (char) (cs[27] ^ 5);
                cs[30] = (char) (cs[2] ^ 0x11);
                cs[11] = (char) (cs[23] ^ 0x45);
                cs[14] = (char) (cs[19] ^ 0x1a);
                cs[3] = (char) (cs[23] ^ 0x56);
                cs[24] = (char) (cs[30] ^ 0x15);
                cs[10] = (char) (cs[30] ^ 6);
                cs[1] = (char) (cs[29] ^ 0x13);
                cs[35] = (char) (cs[24] ^ 0x44);
                cs[22] = (char) (cs[30] ^ 7);
                cs[34] = (char) (cs[22] ^ 0x53);
                cs[28] = (char) (cs[27] ^ 0x52);
                cs[18] = (char) (cs[27] ^ 0x45);
                cs[16] = (char) (cs[13] ^ 4);
                cs[6] = (char) (cs[3] ^ 1);
                cs[5] = (char) (cs[12] ^ 4);
                cs[20] = (char) (cs[2] ^ 0x45);
                cs[7] = (char) (cs[20] ^ 0);
                cs[15] = (char) (cs[27] ^ 0x53);
                cs[9] = (char) (cs[3] ^ 2);
                cs[31] = (char) (cs[3] ^ 0x1f);
                cs[32] = (char) (cs[11] ^ 0xa);
                cs[0] = (char) (cs[10] ^ 0x22);
                cs[17] = (char) (cs[29] ^ 0x1b);
                cs[36] = (char) (cs[25] ^ 0x1d);
                cs[4] = (char) (cs[14] ^ 0x49);
                cs[26] = (char) (cs[10] ^ 0x16);
                cs[33] = (char) (cs[5] ^ 0x5f);
                Timber.d(new String(cs).intern(), s, calcAcpectRatio(s));
            }
        }

        private void sortByClosestToGivenAspectRatio(List<Size> choices) {
            // Keys are distances kept in ascending order, so values come out closest ratio first.
            // Two sizes at the same distance share one key and the later one replaces the earlier,
            // so the returned list can be shorter than the input.
            TreeMap<Float, Size> lowestDistanceFromClosestAspectRatio = new TreeMap<>();
            for (Size s : choices) {
                lowestDistanceFromClosestAspectRatio.put(MathUtils.getDistance(calcAcpectRatio(s), targetAspectRatio), s);
            }

            choices.clear();
            choices.addAll(new ArrayList<>(lowestDistanceFromClosestAspectRatio.values()));
        }
    }

}
