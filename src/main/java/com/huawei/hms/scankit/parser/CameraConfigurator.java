/*
 * Chooses preview and, when the settings format is 0, picture resolutions from the camera's
 * supported lists, then applies them together with flash, focus, zoom and a few other options in
 * one setParameters call. configure is the entry point: it checks its arguments, stores the
 * settings in a field that the private helpers read, picks sizes through chooseSize and
 * findBestSize, and hands them to applyParameters. applyParameters edits a fresh Camera.Parameters
 * and commits it. getPreviewSize returns null until configure has run, and the static
 * applyBooleanSetting can also be called on its own.
 */
package com.huawei.hms.scankit.parser;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

public class CameraConfigurator {
    /**
     * Set only by configure and read by applyParameters and applyFlashMode; while it is null, both
     * of those return without touching the camera.
     */
    private ScanResult2 settings;

    // 预览视图尺寸
    private Point previewSize;

    // 相机输出尺寸
    private Point pictureSize;

    // 支持缩放时将缩放级别设为1
    private void resetZoom(Camera.Parameters parameters) {
        // The value passed to setZoom is an index into the camera's zoom steps, from 0 to
        // getMaxZoom(), not a magnification ratio.
        if (parameters.isZoomSupported()) {
            parameters.setZoom(1);
        }
    }

    // 设置闪光模式
    private void applyFlashMode(Camera.Parameters parameters) {
        // Without settings there is no requested mode, so the current flash mode is left as it is.
        if (settings == null) {
            return;
        }
        String flashMode = settings.getContent();
        char[] chars = new char[3];
        chars[2] = (char) (0xffffe6e0 ^ 0xffffe686);
        chars[0] = (char) (chars[2] ^ 9);
        chars[1] = (char) (chars[0] ^ 9);
        String cont = new String(chars).intern();
        // Only two flash values are accepted: the first literal and the one built below. Any other
        // content, including an empty string, is replaced by the first literal. A null content
        // would throw here, because equals is called on it.
        if (!flashMode.equals(cont)) {
            char[] chars1 = new char[5];
            chars1[2] = (char) (0x989 ^ 0x9fb);
            chars1[3] = (char) (chars1[2] ^ 0x11);
            chars1[1] = (char) (chars1[2] ^ 0x1d);
            chars1[0] = (char) (chars1[2] ^ 6);
            chars1[4] = (char) (chars1[0] ^ 0x1c);
            // Reached only when the content is not the first literal; if it matches neither, the
            // fallback is applied.
            if (!flashMode.equals(new String(chars1).intern())) {
                flashMode = cont;
            }
        }
        // This changes only the Parameters object; the camera sees it when applyParameters calls
        // setParameters.
        parameters.setFlashMode(flashMode);
        return;
    }

    // 设置对焦模式
    private void applyFocusMode(Camera.Parameters parameters) {

        // Holds three candidate focus modes in priority order, and the loop below tries them in
        // this order. The element at index 0 is built last but is tried first, followed by
        // secondMode and then thirdMode.
        String[] focusMode = new String[3];
        char[] chars = new char[16];
        chars[0] = (char) (0xfffff438 ^ 0xfffff45b);
        chars[5] = (char) (chars[0] ^ 0xd);
        chars[13] = (char) (chars[5] ^ 0xa);
        chars[4] = (char) (chars[5] ^ 7);
        chars[9] = (char) (chars[5] ^ 0x1d);
        chars[3] = (char) (chars[9] ^ 7);
        chars[7] = (char) (chars[3] ^ 0x1b);
        chars[10] = (char) (chars[7] ^ 0x42);
        chars[12] = (char) (chars[5] ^ 7);
        chars[2] = (char) (chars[7] ^ 1);
        chars[11] = (char) (chars[0] ^ 0x15);
        chars[8] = (char) (chars[5] ^ 0x1b);
        chars[14] = (char) (chars[4] ^ 0xc);
        chars[1] = (char) (chars[9] ^ 0x1c);
        chars[6] = (char) (chars[7] ^ 0x1a);
        chars[15] = (char) (chars[14] ^ 0xa);
        String secondMode = new String(chars).intern();
        char[] chars1 = new char[4];
        chars1[3] = (char) (0xfffffa08 ^ 0xfffffa67);
        chars1[0] = (char) (chars1[3] ^ 0xe);
        chars1[2] = (char) (chars1[3] ^ 0x1b);
        chars1[1] = (char) (chars1[3] ^ 0x1a);
        String thirdMode = new String(chars1).intern();
        char[] chars2 = new char[18];
        chars2[2] = (char) (0xffffec2c ^ 0xffffec42);
        chars2[7] = (char) (chars2[2] ^ 1);
        chars2[17] = (char) (chars2[2] ^ 0xb);
        chars2[16] = (char) (chars2[17] ^ 0x17);
        chars2[4] = (char) (chars2[17] ^ 0xc);
        chars2[6] = (char) (chars2[16] ^ 7);
        chars2[5] = (char) (chars2[17] ^ 0xb);
        chars2[8] = (char) (chars2[7] ^ 0x1a);
        chars2[10] = (char) (chars2[7] ^ 0x42);
        chars2[13] = (char) (chars2[8] ^ 0x16);
        chars2[12] = (char) (chars2[8] ^ 0x1c);
        chars2[3] = (char) (chars2[7] ^ 0x1b);
        chars2[11] = (char) (chars2[17] ^ 0x15);
        chars2[15] = (char) (chars2[16] ^ 7);
        chars2[0] = (char) (chars2[4] ^ 0xa);
        chars2[1] = (char) (chars2[13] ^ 0xc);
        chars2[14] = (char) (chars2[17] ^ 0x11);
        chars2[9] = (char) (chars2[17] ^ 0x16);
        focusMode[0] = new String(chars2).intern();
        focusMode[1] = secondMode;
        focusMode[2] = thirdMode;

        // A null list means the camera reports no focus modes, so the focus mode stays unchanged.
        List<String> supportFocusModes = parameters.getSupportedFocusModes();
        if (supportFocusModes == null) {
            return;
        }

        String focusModeToUse = null;
        // The first candidate the camera supports wins, even if a later one is also supported. For
        // example, if only secondMode and thirdMode are in the list, secondMode is chosen.
        for (int i = 0; i < 3; i++) {
            String mode = focusMode[i];
            if (supportFocusModes.contains(mode)) {
                focusModeToUse = mode;
                break;
            }
        }
        // When no candidate is supported, setFocusMode is skipped and the camera keeps its current
        // focus mode.
        if (focusModeToUse != null) {
            StringBuilder sb = new StringBuilder();
            char[] chars3 = new char[14];
            chars3[9] = (char) (0xffff946d ^ 0xffff9402);
            chars3[6] = (char) (chars3[9] ^ 0x1a);
            chars3[11] = (char) (chars3[9] ^ 0xa);
            chars3[12] = (char) (chars3[11] ^ 0x5f);
            chars3[10] = (char) (chars3[6] ^ 0x11);
            chars3[13] = (char) (chars3[12] ^ 0x1a);
            chars3[3] = (char) (chars3[9] ^ 0x29);
            chars3[4] = (char) (chars3[12] ^ 0x55);
            chars3[2] = (char) (chars3[4] ^ 0x1b);
            chars3[7] = (char) (chars3[3] ^ 0x35);
            chars3[8] = (char) (chars3[10] ^ 0x29);
            chars3[0] = (char) (chars3[6] ^ 6);
            chars3[5] = (char) (chars3[0] ^ 0x10);
            chars3[1] = (char) (chars3[12] ^ 0x5f);
            sb.append(new String(chars3).intern());
            sb.append(focusModeToUse);
            parameters.setFocusMode(focusModeToUse);
        }
    }

    // 应用相机设置
    void configure(Camera camera, ScanResult2 settings) {
        // Both arguments are required; a null camera or null settings throws before any field is
        // changed.
        if (camera == null || settings == null) {
            char[] chars = new char[37];
            chars[1] = (char) (0xffffb509 ^ 0xffffb567);
            chars[2] = (char) (chars[1] ^ 7);
            chars[15] = (char) (chars[1] ^ 0xb);
            chars[18] = (char) (chars[1] ^ 0x1c);
            chars[10] = (char) (chars[2] ^ 0x39);
            chars[11] = (char) (chars[10] ^ 0x31);
            chars[12] = (char) (chars[18] ^ 0);
            chars[33] = (char) (chars[15] ^ 4);
            chars[20] = (char) (chars[15] ^ 0x45);
            chars[27] = (char) (chars[15] ^ 0xc);
            chars[35] = (char) (chars[15] ^ 0xc);
            chars[7] = (char) (chars[33] ^ 4);
            chars[25] = (char) (chars[1] ^ 3);
            chars[32] = (char) (chars[12] ^ 4);
            chars[19] = (char) (chars[11] ^ 0x12);
            chars[6] = (char) (chars[32] ^ 0x1b);
            chars[36] = (char) (chars[7] ^ 1);
            chars[14] = (char) (chars[2] ^ 4);
            chars[22] = (char) (chars[36] ^ 5);
            chars[8] = (char) (chars[14] ^ 0x1f);
            chars[31] = (char) (chars[15] ^ 0xb);
            chars[16] = (char) (chars[15] ^ 0x11);
            chars[13] = (char) (chars[16] ^ 0x15);
            chars[24] = (char) (chars[33] ^ 0);
            chars[0] = (char) (chars[15] ^ 0xc);
            chars[29] = (char) (chars[27] ^ 0x49);
            chars[17] = (char) (chars[1] ^ 0xb);
            chars[4] = (char) (chars[17] ^ 0x26);
            chars[28] = (char) (chars[0] ^ 0x1a);
            chars[23] = (char) (chars[10] ^ 0x22);
            chars[34] = (char) (chars[16] ^ 0x18);
            chars[5] = (char) (chars[11] ^ 0);
            chars[9] = (char) (chars[31] ^ 0xf);
            chars[21] = (char) (chars[20] ^ 0x50);
            chars[30] = (char) (chars[4] ^ 0x2a);
            chars[26] = (char) (chars[25] ^ 0x4d);
            chars[3] = (char) (chars[21] ^ 4);
            throw new IllegalArgumentException(new String(chars).intern());
        }

        // This copy is used only to list the supported sizes; applyParameters fetches its own copy
        // to edit and commit.
        Camera.Parameters parameters = camera.getParameters();
        // Storing settings here must come before applyParameters, because it and applyFlashMode
        // read the field rather than a parameter.
        this.settings = settings;
        // The target size is settings.getCenter(). If the camera lists no preview sizes,
        // previewSize becomes (0, 0) and is still passed on.
        previewSize = chooseSize(parameters, settings.getCenter(), false);

        StringBuilder sb = new StringBuilder();
        char[] chars = new char[40];
        chars[29] = (char) (0x4cb6 ^ 0x4cd7);
        chars[9] = (char) (chars[29] ^ 0);
        chars[7] = (char) (chars[29] ^ 4);
        chars[34] = (char) (chars[9] ^ 0x32);
        chars[4] = (char) (chars[7] ^ 0x26);
        chars[31] = (char) (chars[29] ^ 4);
        chars[26] = (char) (chars[9] ^ 4);
        chars[20] = (char) (chars[4] ^ 0x63);
        chars[23] = (char) (chars[26] ^ 0);
        chars[14] = (char) (chars[4] ^ 0x2e);
        chars[19] = (char) (chars[34] ^ 0x20);
        chars[35] = (char) (chars[19] ^ 0x1a);
        chars[11] = (char) (chars[31] ^ 4);
        chars[2] = (char) (chars[31] ^ 0xc);
        chars[0] = (char) (chars[35] ^ 0);
        chars[37] = (char) (chars[0] ^ 0xc);
        chars[10] = (char) (chars[9] ^ 0x31);
        chars[16] = (char) (chars[20] ^ 0x54);
        chars[30] = (char) (chars[0] ^ 4);
        chars[15] = (char) (chars[7] ^ 0);
        chars[32] = (char) (chars[20] ^ 0x52);
        chars[33] = (char) (chars[16] ^ 0x15);
        chars[25] = (char) (chars[7] ^ 0xc);
        chars[13] = (char) (chars[11] ^ 0);
        chars[3] = (char) (chars[23] ^ 0x11);
        chars[18] = (char) (chars[13] ^ 0x13);
        chars[17] = (char) (chars[31] ^ 0);
        chars[21] = (char) (chars[35] ^ 0x19);
        chars[24] = (char) (chars[10] ^ 0x26);
        chars[27] = (char) (chars[30] ^ 0x1a);
        chars[12] = (char) (chars[29] ^ 0x13);
        chars[28] = (char) (chars[33] ^ 0x22);
        chars[1] = (char) (chars[37] ^ 0xb);
        chars[39] = (char) (chars[19] ^ 0x53);
        chars[36] = (char) (chars[15] ^ 0x1f);
        chars[22] = (char) (chars[2] ^ 0x1b);
        chars[38] = (char) (chars[10] ^ 0x6a);
        chars[5] = (char) (chars[4] ^ 0x22);
        chars[8] = (char) (chars[13] ^ 0x13);
        chars[6] = (char) (chars[35] ^ 4);
        sb.append(new String(chars).intern());
        sb.append(previewSize.toString());

        // Format 0 means a still-picture size is also chosen. For any other format, pictureSize
        // keeps whatever it held before, which is null on the first call, and applyParameters does
        // not read it.
        if (settings.getFormat() == 0) {
            pictureSize = chooseSize(parameters, settings.getCenter(), true);
            StringBuilder sb2 = new StringBuilder();
            char[] chars1 = new char[40];
            chars1[32] = (char) (0x1a38 ^ 0x1a4a);
            chars1[5] = (char) (chars1[32] ^ 0x13);
            chars1[38] = (char) (chars1[5] ^ 0x5b);
            chars1[14] = (char) (chars1[5] ^ 0xc);
            chars1[27] = (char) (chars1[38] ^ 0x5f);
            chars1[4] = (char) (chars1[38] ^ 0x79);
            chars1[30] = (char) (chars1[27] ^ 8);
            chars1[16] = (char) (chars1[4] ^ 0x37);
            chars1[10] = (char) (chars1[16] ^ 0x24);
            chars1[1] = (char) (chars1[14] ^ 3);
            chars1[35] = (char) (chars1[14] ^ 4);
            chars1[19] = (char) (chars1[35] ^ 0x1a);
            chars1[23] = (char) (chars1[30] ^ 0xe);
            chars1[2] = (char) (chars1[27] ^ 0xc);
            chars1[22] = (char) (chars1[16] ^ 0x1d);
            chars1[7] = (char) (chars1[2] ^ 0xc);
            chars1[39] = (char) (chars1[35] ^ 0x49);
            chars1[8] = (char) (chars1[7] ^ 0x17);
            chars1[9] = (char) (chars1[7] ^ 4);
            chars1[0] = (char) (chars1[9] ^ 8);
            chars1[20] = (char) (chars1[32] ^ 0x52);
            chars1[12] = (char) (chars1[32] ^ 0);
            chars1[37] = (char) (chars1[8] ^ 0x17);
            chars1[11] = (char) (chars1[16] ^ 0x15);
            chars1[6] = (char) (chars1[9] ^ 0xc);
            chars1[31] = (char) (chars1[0] ^ 0xc);
            chars1[25] = (char) (chars1[2] ^ 0x1c);
            chars1[26] = (char) (chars1[11] ^ 0x13);
            chars1[15] = (char) (chars1[2] ^ 0xc);
            chars1[34] = (char) (chars1[22] ^ 0x3a);
            chars1[29] = (char) (chars1[4] ^ 0x22);
            chars1[24] = (char) (chars1[5] ^ 0x15);
            chars1[21] = (char) (chars1[37] ^ 0x15);
            chars1[18] = (char) (chars1[27] ^ 0x17);
            chars1[3] = (char) (chars1[9] ^ 0x15);
            chars1[36] = (char) (chars1[20] ^ 0x5a);
            chars1[13] = (char) (chars1[14] ^ 0xc);
            chars1[33] = (char) (chars1[25] ^ 0x14);
            chars1[28] = (char) (chars1[27] ^ 0x26);
            chars1[17] = (char) (chars1[12] ^ 0x17);
            sb2.append(new String(chars1).intern());
            sb2.append(pictureSize.toString());
        }

        // Passes the sizes just chosen, so the camera is configured within the same call.
        applyParameters(camera, previewSize, pictureSize);
    }

    // 返回预览视图尺寸
    Point getPreviewSize() {
        // Returns null before the first configure call; otherwise it returns the last chosen size,
        // which may be (0, 0).
        return previewSize;
    }

    // 应用相机设置
    private void applyParameters(Camera camera, Point previewSize, Point pictureSize) {
        // Guards direct calls made before configure has stored settings.
        if (settings == null) {
            return;
        }

        // Every setting below goes onto this one object, and the camera sees none of them until
        // setParameters at the end.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(previewSize.x, previewSize.y);

        if (settings.getFormat() == 0) {
            parameters.setPictureSize(pictureSize.x, pictureSize.y);
        }

        // Flash is applied for every settings type except 1, where the camera's flash mode is left
        // untouched.
        if (settings.getType() != 1) {
            applyFlashMode(parameters);
        }

        // Focus and zoom are applied on every call, whatever the format or type.
        applyFocusMode(parameters);
        resetZoom(parameters);

        // Only a true value sets the hint; false leaves the camera's existing hint unchanged.
        if (settings.isInverted()) {
            parameters.setRecordingHint(true);
        }

        // On API level 30 and above, an extra boolean option is switched on through reflection,
        // because the method is not called directly here.
        if (Build.VERSION.SDK_INT>=30){
            applyBooleanSetting(parameters,true);
        }

        // One commit for all the changes above, so a size, flash or focus choice takes effect only
        // if this call succeeds.
        camera.setParameters(parameters);
    }

    // 通过反射调用带一个 boolean 参数的 Camera.Parameters 方法
    public static void applyBooleanSetting(Camera.Parameters parameters, boolean on){
        char[] chars = new char[16];
        chars[12] = (char) (0x3b9c ^ 0x3bfd);
        chars[0] = (char) (chars[12] ^ 0x12);
        chars[5] = (char) (chars[12] ^ 0);
        chars[7] = (char) (chars[12] ^ 0x2e);
        chars[8] = (char) (chars[5] ^ 0x11);
        chars[2] = (char) (chars[12] ^ 0x15);
        chars[4] = (char) (chars[12] ^ 2);
        chars[10] = (char) (chars[12] ^ 0x24);
        chars[3] = (char) (chars[4] ^ 0x30);
        chars[1] = (char) (chars[4] ^ 6);
        chars[13] = (char) (chars[4] ^ 1);
        chars[9] = (char) (chars[3] ^ 0x27);
        chars[6] = (char) (chars[0] ^ 0x1d);
        chars[14] = (char) (chars[7] ^ 0x23);
        chars[15] = (char) (chars[6] ^ 0xb);
        chars[11] = (char) (chars[7] ^ 0x21);
        String methodName = new String(chars).intern();
        Method setMethod=null;
        try{
            // getMethod finds only public methods, including inherited ones, whose single
            // parameter is a primitive boolean.
            setMethod = Camera.Parameters.class.getMethod(methodName, boolean.class);
            if (setMethod != null){
                setMethod.invoke(parameters, on);
                StringBuilder sb = new StringBuilder();
                char[] chars1 = new char[23];
                chars1[16] = (char) (0x7b39 ^ 0x7b19);
                chars1[20] = (char) (chars1[16] ^ 0x50);
                chars1[10] = (char) (chars1[16] ^ 0x65);
                chars1[21] = (char) (chars1[10] ^ 0x31);
                chars1[13] = (char) (chars1[16] ^ 0x42);
                chars1[8] = (char) (chars1[13] ^ 0x12);
                chars1[12] = (char) (chars1[16] ^ 0x41);
                chars1[9] = (char) (chars1[10] ^ 0x31);
                chars1[6] = (char) (chars1[16] ^ 0x4e);
                chars1[0] = (char) (chars1[21] ^ 7);
                chars1[5] = (char) (chars1[9] ^ 0x15);
                chars1[14] = (char) (chars1[12] ^ 0xd);
                chars1[18] = (char) (chars1[0] ^ 0);
                chars1[7] = (char) (chars1[0] ^ 0x3c);
                chars1[19] = (char) (chars1[7] ^ 0);
                chars1[11] = (char) (chars1[18] ^ 0x1d);
                chars1[22] = (char) (chars1[16] ^ 0);
                chars1[2] = (char) (chars1[22] ^ 0x54);
                chars1[17] = (char) (chars1[22] ^ 0x49);
                chars1[4] = (char) (chars1[5] ^ 2);
                chars1[1] = (char) (chars1[2] ^ 0x11);
                chars1[3] = (char) (chars1[14] ^ 0x3f);
                chars1[15] = (char) (chars1[9] ^ 0x11);
                sb.append(new String(chars1).intern());
                sb.append(on);
            }

        } catch (Exception e){
            // Any failure, such as the method not existing on this platform or the invocation
            // throwing, is swallowed; the parameters are then simply left without that option.
            return;
        }
    }

    // 确定预览或拍照分辨率
    private Point chooseSize(Camera.Parameters parameters, Point center, boolean isTakingPicture) {
        List<Camera.Size> sizeList;

        // The flag selects which list of supported sizes to read; both lists are matched to the
        // same target.
        if (!isTakingPicture) {
            sizeList = parameters.getSupportedPreviewSizes();
        } else {
            sizeList = parameters.getSupportedPictureSizes();
        }

        // With no supported sizes the result is (0, 0), not null, so callers can still read x and
        // y.
        if (sizeList == null || sizeList.isEmpty()) {
            return new Point(0, 0);
        }

        // The returned Point comes from the list, or is (0, 0) if no entry passes the filters in
        // findBestSize.
        return findBestSize(sizeList, center);
    }

    // 优先返回完全匹配的尺寸，否则在不小于最小像素数的尺寸中选宽高比最接近的
    private Point findBestSize(List<Camera.Size> sizeList, Point center) {
        // The floor is 153600 pixels. A 320x240 size (76800 pixels) is skipped, while 640x480
        // (307200 pixels) is considered.
        int minSize = 480 * 320;
        double minPercent = Double.MAX_VALUE;

        // The target is width divided by height. A center.y of 0 makes this infinite, or NaN when
        // x is also 0; then no ratio difference is below MAX_VALUE, and only an exact match can be
        // returned.
        double targetPercent = ((double) center.x / (double) center.y);
        int bestWidth = 0;
        int bestHeight = 0;

        for (Camera.Size s : sizeList) {
            int width = s.width;
            int height = s.height;

            // The exact-size check comes before the pixel floor, so a matching size is returned
            // even if it is smaller than 480x320.
            if (width == center.x && height == center.y) {
                return new Point(width, height);
            }

            // Too-small sizes are skipped only for the aspect-ratio search; they can still win as
            // exact matches above.
            if (width * height < minSize) {
                continue;
            }

            double percent = ((double) width / (double) height);

            // The comparison is strict, so on a tie the earlier list entry is kept. For a
            // 1920x1080 target (about 1.778), a 1280x720 entry has difference 0 and beats 640x480,
            // which has a difference of about 0.444.
            if (Math.abs(percent - targetPercent) < minPercent) {
                minPercent = Math.abs(percent - targetPercent);
                bestWidth = width;
                bestHeight = height;
            }
        }

        // If every entry was below the floor and none matched exactly, bestWidth and bestHeight
        // stay 0 and the result is (0, 0).
        return new Point(bestWidth, bestHeight);
    }
}
