/*
 * Holds one hologram check outcome as five raw integer indexes fixed at construction, plus video
 * file details that start at zero or null and are filled later through setters. The state, role
 * and page getters turn their index into an enum constant by position in values(), while the
 * country getter resolves its index through a lookup. toString renders every index and the video
 * path. The same object serves both the document and the video result interfaces.
 */
package cz.ralnono.zenid.sdk;

/** Hologram result data.
 *
 * Success depends on {@link #getCode()} method.
 */
public final class HologramResult implements DocumentVerificationResult, VideoVerificationResult {
    /**
     * Position in HologramState.values(): for example 0 maps to CENTER and 3 to OK. It is not
     * range-checked here, so a bad value fails only when getState is called.
     */
    protected final int stateIndex;
    /**
     * Position in DocumentRole.values(), resolved only when getRole is called.
     */
    protected final int roleIndex;
    /**
     * Returned as-is by getCode, with no enum lookup, so any int value is allowed.
     */
    protected final int codeIndex;
    /**
     * Position in DocumentPage.values(), resolved only when getPage is called.
     */
    protected final int pageIndex;
    /**
     * Handed to DocumentCountry.findOrReturnNull rather than used as an array position, so an
     * unknown value cannot throw here.
     */
    protected final int countryIndex;

    /**
     * Video metadata is mutable and unset until a setter runs: the numbers read 0 and the path
     * reads null. A result that never had video attached therefore reports empty video data.
     */
    private int videoWidth;
    private int videoHeight;
    private int videoBitRate;
    private int videoFrameRate;
    private long videoFileLength;
    private String videoFilePath;

    /**
     * Takes the indexes in the order state, role, code, page, country. None is checked, so an
     * out-of-range value is detected only when the matching getter uses it.
     */
    public HologramResult(int state, int role, int code, int page, int country) {
        this.stateIndex = state;
        this.roleIndex = role;
        this.codeIndex = code;
        this.pageIndex = page;
        this.countryIndex = country;
    }

    /**
     * Validation result code.
     */
    @Override
    public int getCode() {
        return codeIndex;
    }

    /**
     * Document country, or null if the stored index matches none
     */
    @Override
    public DocumentCountry getCountry() {
        return DocumentCountry.findOrReturnNull(countryIndex);
    }

    /**
     * Document page processed by hologram validator
     */
    @Override
    public DocumentPage getPage() {
        // values() returns a new array on each call. An index below zero or at least the number of
        // constants throws ArrayIndexOutOfBoundsException.
        return DocumentPage.values()[pageIndex];
    }

    /**
     * Document role processed by hologram validator
     */
    @Override
    public DocumentRole getRole() {
        // Same positional lookup as getPage, with the same out-of-bounds failure.
        return DocumentRole.values()[roleIndex];
    }

    /**
     * Current state of document tilting
     */
    public HologramState getState() {
        // Example: stateIndex 1 gives TILT_LEFT_AND_RIGHT, for which isTilt is true, while 4 or -1
        // throws ArrayIndexOutOfBoundsException.
        return HologramState.values()[stateIndex];
    }

    /**
     * Raw state value without an enum lookup, still readable when the index is out of range for
     * getState.
     */
    public int getStateIndex() {
        return stateIndex;
    }

    /**
     * Bit rate of recorded video file, see also {@link #getVideoFilePath()}
     */
    @Override
    public int getVideoBitRate() {
        return videoBitRate;
    }

    /**
     * Length of recorded video file, see also {@link #getVideoFilePath()}
     */
    @Override
    public long getVideoFileLength() {
        return videoFileLength;
    }

    /**
     * Path to recorded video file
     */
    @Override
    public String getVideoFilePath() {
        return videoFilePath;
    }

    /**
     * Frame rate of recorded video file, see also {@link #getVideoFilePath()}
     */
    @Override
    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    /**
     * Height of recorded video file, see also {@link #getVideoFilePath()}
     */
    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Width of recorded video file, see also {@link #getVideoFilePath()}
     */
    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * The setters have no checks and keep values as given, negatives included.
     */
    public void setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
    }

    public void setVideoFileLength(long videoFileLength) {
        this.videoFileLength = videoFileLength;
    }

    /**
     * Null is accepted, and toString then prints the text null for the path.
     */
    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public void setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    @Override
    public String toString() {
        // Builds six fixed text pieces, each from a char array. The first entry set in each array
        // comes from one XOR of two constants, and every later entry is XORed from an entry set
        // before it, so the order of the assignments matters: moving a line would read an entry
        // that is still zero.
        char[] chars0 = new char[26];
        chars0[23] = (char) (0xfffffade ^ 0xfffffabb);
        chars0[24] = (char) (chars0[23] ^ 0x1d);
        chars0[15] = (char) (chars0[23] ^ 0x16);
        chars0[2] = (char) (chars0[24] ^ 0x14);
        chars0[10] = (char) (chars0[23] ^ 0x16);
        chars0[22] = (char) (chars0[10] ^ 0x17);
        chars0[8] = (char) (chars0[2] ^ 0x3e);
        chars0[19] = (char) (chars0[23] ^ 0);
        chars0[5] = (char) (chars0[22] ^ 0x16);
        chars0[14] = (char) (chars0[2] ^ 0x17);
        chars0[11] = (char) (chars0[23] ^ 0x10);
        chars0[25] = (char) (chars0[10] ^ 0x4e);
        chars0[12] = (char) (chars0[24] ^ 0x14);
        chars0[18] = (char) (chars0[23] ^ 0x11);
        chars0[4] = (char) (chars0[22] ^ 3);
        chars0[17] = (char) (chars0[24] ^ 0x19);
        chars0[9] = (char) (chars0[8] ^ 0x37);
        chars0[16] = (char) (chars0[12] ^ 0x18);
        chars0[3] = (char) (chars0[19] ^ 0xa);
        chars0[7] = (char) (chars0[11] ^ 0x18);
        chars0[6] = (char) (chars0[7] ^ 0xc);
        chars0[21] = (char) (chars0[5] ^ 0x1c);
        chars0[20] = (char) (chars0[21] ^ 0x27);
        chars0[13] = (char) (chars0[2] ^ 0x18);
        chars0[0] = (char) (chars0[20] ^ 1);
        chars0[1] = (char) (chars0[13] ^ 0x1b);
        // intern returns the pooled instance of equal text, so repeated calls share one string per
        // piece.
        String part0 = new String(chars0).intern();
        char[] chars1 = new char[12];
        chars1[10] = (char) (0x1d9f ^ 0x1de7);
        chars1[7] = (char) (chars1[10] ^ 0x16);
        chars1[0] = (char) (chars1[10] ^ 0x54);
        chars1[8] = (char) (chars1[10] ^ 0x1c);
        chars1[2] = (char) (chars1[7] ^ 0x1c);
        chars1[6] = (char) (chars1[8] ^ 0x2d);
        chars1[9] = (char) (chars1[2] ^ 0x17);
        chars1[11] = (char) (chars1[7] ^ 0x53);
        chars1[3] = (char) (chars1[0] ^ 0x43);
        chars1[5] = (char) (chars1[6] ^ 0x2c);
        chars1[1] = (char) (chars1[3] ^ 0x4f);
        chars1[4] = (char) (chars1[3] ^ 3);
        String part1 = new String(chars1).intern();
        char[] chars2 = new char[12];
        chars2[0] = (char) (0xffffe9f2 ^ 0xffffe9de);
        chars2[7] = (char) (chars2[0] ^ 0x42);
        chars2[6] = (char) (chars2[7] ^ 0x27);
        chars2[5] = (char) (chars2[6] ^ 0x2c);
        chars2[1] = (char) (chars2[0] ^ 0xc);
        chars2[11] = (char) (chars2[1] ^ 0x1d);
        chars2[8] = (char) (chars2[0] ^ 0x48);
        chars2[4] = (char) (chars2[11] ^ 0x59);
        chars2[2] = (char) (chars2[0] ^ 0x4f);
        chars2[3] = (char) (chars2[6] ^ 0x26);
        chars2[9] = (char) (chars2[8] ^ 1);
        chars2[10] = (char) (chars2[0] ^ 0x54);
        String part2 = new String(chars2).intern();
        char[] chars3 = new char[12];
        chars3[11] = (char) (0x3126 ^ 0x311b);
        chars3[3] = (char) (chars3[11] ^ 0x5c);
        chars3[1] = (char) (chars3[11] ^ 0x1d);
        chars3[4] = (char) (chars3[3] ^ 6);
        chars3[10] = (char) (chars3[4] ^ 0x1f);
        chars3[9] = (char) (chars3[4] ^ 2);
        chars3[7] = (char) (chars3[3] ^ 0xf);
        chars3[8] = (char) (chars3[11] ^ 0x59);
        chars3[0] = (char) (chars3[3] ^ 0x4d);
        chars3[2] = (char) (chars3[1] ^ 0x50);
        chars3[6] = (char) (chars3[2] ^ 0x39);
        chars3[5] = (char) (chars3[11] ^ 0x58);
        String part3 = new String(chars3).intern();
        char[] chars4 = new char[15];
        chars4[2] = (char) (0xfffffb9e ^ 0xfffffbfd);
        chars4[4] = (char) (chars4[2] ^ 0x16);
        chars4[10] = (char) (chars4[2] ^ 0xd);
        chars4[8] = (char) (chars4[2] ^ 0x1a);
        chars4[14] = (char) (chars4[10] ^ 0x53);
        chars4[5] = (char) (chars4[8] ^ 0x17);
        chars4[13] = (char) (chars4[10] ^ 0x16);
        chars4[12] = (char) (chars4[10] ^ 0xb);
        chars4[6] = (char) (chars4[12] ^ 0x11);
        chars4[9] = (char) (chars4[10] ^ 0x27);
        chars4[11] = (char) (chars4[8] ^ 0x1d);
        chars4[0] = (char) (chars4[9] ^ 0x65);
        chars4[1] = (char) (chars4[14] ^ 0x1d);
        chars4[7] = (char) (chars4[6] ^ 6);
        chars4[3] = (char) (chars4[6] ^ 0x1b);
        String part4 = new String(chars4).intern();
        char[] chars5 = new char[17];
        chars5[12] = (char) (0x5d9a ^ 0x5dfb);
        chars5[4] = (char) (chars5[12] ^ 5);
        chars5[10] = (char) (chars5[4] ^ 1);
        chars5[0] = (char) (chars5[10] ^ 0x49);
        chars5[13] = (char) (chars5[0] ^ 0x58);
        chars5[11] = (char) (chars5[4] ^ 0x34);
        chars5[2] = (char) (chars5[4] ^ 0x12);
        chars5[14] = (char) (chars5[12] ^ 9);
        chars5[7] = (char) (chars5[0] ^ 0x6a);
        chars5[16] = (char) (chars5[7] ^ 0x61);
        chars5[15] = (char) (chars5[4] ^ 0x59);
        chars5[9] = (char) (chars5[13] ^ 0x18);
        chars5[5] = (char) (chars5[13] ^ 0x11);
        chars5[3] = (char) (chars5[0] ^ 0x45);
        chars5[1] = (char) (chars5[15] ^ 0x1d);
        chars5[8] = (char) (chars5[0] ^ 0x45);
        chars5[6] = (char) (chars5[14] ^ 7);
        String part5 = new String(chars5).intern();
        // Interleaves the pieces with the five indexes in field order and then the video path,
        // closing with a quote and a brace. The video width, height, bit rate, frame rate and
        // length are left out.
        return part0 + this.stateIndex +
                part1 + this.roleIndex +
                part2 + this.codeIndex +
                part3 + this.pageIndex +
                part4 + this.countryIndex +
                part5 + this.videoFilePath + "'}";
    }
}
