/*
 * Wraps an Android Camera to read and write its metering areas, with all access going through one
 * synchronized field. A caller first stores the camera with setCamera, then can query the maximum
 * area count and first area, or push a new list of weighted areas. Camera runtime failures in
 * either call are caught, so a read degrades to default values and a failed write leaves the
 * camera parameters unchanged.
 */
package com.huawei.hms.scankit.parser;

import android.graphics.Rect;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class CameraMeteringManager {
    /**
     * Guarded by the instance lock, since every method is synchronized, so the camera cannot be
     * swapped in the middle of a read or write.
     */
    private Camera camera;

    public synchronized void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * Returns zero and a null rectangle when any step fails, including a null camera, since the
     * NullPointerException is a RuntimeException and is caught here.
     */
    public synchronized MeteringInfo getMeteringArea() {
        int meteringArea = 0;
        Rect cameraMeteringArea = null;
        try {
            // Assigned before the next line runs, so if reading the first area fails the result
            // can still carry a real count with a null rectangle, for example four and null.
            meteringArea = camera.getParameters().getMaxNumMeteringAreas();
            // An empty area list makes get(0) throw IndexOutOfBoundsException, which falls into
            // the catch below; only the first area is ever reported.
            cameraMeteringArea = camera.getParameters().getMeteringAreas().get(0).rect;
        } catch (RuntimeException error) {
            // The error text is assembled but never logged or returned.
            StringBuilder sb = new StringBuilder();
            final char[] c = new char[53];
            // Each slot is derived by XOR from a constant or from a slot filled earlier, so these
            // lines must keep their order; moving one before its source would read an unset zero
            // character.
            c[40] = (char) (0xFFFFCA08 ^ 0xFFFFCA4C);
            c[35] = (char) (c[40] ^ 0x21);
            c[8] = (char) (c[40] ^ 0x30);
            c[45] = (char) (c[35] ^ 0x3);
            c[38] = (char) (c[8] ^ 0x1a);
            c[20] = (char) (c[45] ^ 0x14);
            c[6] = (char) (c[45] ^ 0x2b);
            c[51] = (char) (c[6] ^ 0x77);
            c[46] = (char) (c[51] ^ 0x5b);
            c[52] = (char) (c[20] ^ 0x52);
            c[31] = (char) (c[6] ^ 0x2c);
            c[25] = (char) (c[8] ^ 0x00);
            c[41] = (char) (c[6] ^ 0x2c);
            c[23] = (char) (c[45] ^ 0x01);
            c[5] = (char) (c[40] ^ 0x25);
            c[21] = (char) (c[8] ^ 0x4e);
            c[42] = (char) (c[40] ^ 0x30);
            c[4] = (char) (c[45] ^ 0x14);
            c[30] = (char) (c[52] ^ 0x52);
            c[11] = (char) (c[6] ^ 0x24);
            c[28] = (char) (c[8] ^ 0x19);
            c[18] = (char) (c[41] ^ 0x06);
            c[0] = (char) (c[45] ^ 0x25);
            c[9] = (char) (c[8] ^ 0x11);
            c[16] = (char) (c[46] ^ 0x0f);
            c[37] = (char) (c[25] ^ 0x1d);
            c[27] = (char) (c[6] ^ 0x2c);
            c[26] = (char) (c[23] ^ 0x24);
            c[48] = (char) (c[42] ^ 0x18);
            c[3] = (char) (c[26] ^ 0x26);
            c[34] = (char) (c[25] ^ 0x00);
            c[15] = (char) (c[6] ^ 0x2c);
            c[14] = (char) (c[27] ^ 0x2c);
            c[44] = (char) (c[45] ^ 0x46);
            c[36] = (char) (c[6] ^ 0x3f);
            c[33] = (char) (c[8] ^ 0x11);
            c[49] = (char) (c[11] ^ 0x0c);
            c[17] = (char) (c[26] ^ 0x22);
            c[39] = (char) (c[49] ^ 0x02);
            c[19] = (char) (c[3] ^ 0x00);
            c[32] = (char) (c[39] ^ 0x2a);
            c[22] = (char) (c[27] ^ 0x5b);
            c[2] = (char) (c[21] ^ 0x57);
            c[29] = (char) (c[20] ^ 0x17);
            c[50] = (char) (c[39] ^ 0x03);
            c[24] = (char) (c[36] ^ 0x17);
            c[13] = (char) (c[11] ^ 0x0e);
            c[47] = (char) (c[0] ^ 0x2a);
            c[12] = (char) (c[23] ^ 0x09);
            c[43] = (char) (c[11] ^ 0x08);
            c[7] = (char) (c[20] ^ 0x17);
            c[10] = (char) (c[23] ^ 0x15);
            c[1] = (char) (c[27] ^ 0x00);
            // A null exception message is appended as the text "null" by StringBuilder.
            sb.append(new String(c).intern()).append(error.getMessage());
        }
        // Built from whatever values were reached before any failure.
        return new MeteringInfo(meteringArea, cameraMeteringArea);
    }

    /**
     * The null check covers only the camera; a null areaList throws, because the loop sits outside
     * the try.
     */
    public synchronized void setMeteringAreas(List<MeteringInfo.Area> areaList) {
        if(camera == null) return;
        // Parameters are changed on this object first and only take effect once passed back to
        // setParameters below.
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
        // Keeps the caller's order and copies each rect and weight into a Camera.Area; an empty
        // list is passed on as an empty list.
        for (int i = 0; i < areaList.size(); i++) {
            Camera.Area newArea = new Camera.Area(areaList.get(i).rect, areaList.get(i).weight);
            meteringAreas.add(newArea);
        }
        parameters.setMeteringAreas(meteringAreas);
        try {
            // A rejected parameter set throws RuntimeException, which is caught, so the caller
            // gets no sign that the new areas were not applied.
            camera.setParameters(parameters);
        } catch (RuntimeException error) {
            // The error text is assembled but never logged or returned.
            StringBuilder sb = new StringBuilder();
            final char[] c = new char[53];
            // Same chained XOR fill as in getMeteringArea, so each line depends on slots set above
            // it.
            c[11] = (char) (0x4CDD ^ 0x4CB4);
            c[52] = (char) (c[11] ^ 0x49);
            c[19] = (char) (c[11] ^ 0x0c);
            c[51] = (char) (c[11] ^ 0x53);
            c[20] = (char) (c[11] ^ 0x1b);
            c[32] = (char) (c[20] ^ 0x3f);
            c[33] = (char) (c[52] ^ 0x45);
            c[48] = (char) (c[19] ^ 0x09);
            c[26] = (char) (c[51] ^ 0x79);
            c[31] = (char) (c[48] ^ 0x0d);
            c[37] = (char) (c[20] ^ 0x1b);
            c[16] = (char) (c[19] ^ 0x0b);
            c[3] = (char) (c[52] ^ 0x45);
            c[22] = (char) (c[31] ^ 0x5b);
            c[27] = (char) (c[52] ^ 0x41);
            c[35] = (char) (c[37] ^ 0x0c);
            c[9] = (char) (c[52] ^ 0x45);
            c[4] = (char) (c[11] ^ 0x1b);
            c[49] = (char) (c[9] ^ 0x00);
            c[50] = (char) (c[37] ^ 0x0d);
            c[1] = (char) (c[32] ^ 0x2c);
            c[18] = (char) (c[11] ^ 0x0e);
            c[43] = (char) (c[35] ^ 0x04);
            c[30] = (char) (c[9] ^ 0x17);
            c[23] = (char) (c[50] ^ 0x17);
            c[25] = (char) (c[19] ^ 0x11);
            c[29] = (char) (c[1] ^ 0x04);
            c[14] = (char) (c[27] ^ 0x2c);
            c[8] = (char) (c[14] ^ 0x39);
            c[39] = (char) (c[19] ^ 0x02);
            c[40] = (char) (c[4] ^ 0x33);
            c[45] = (char) (c[33] ^ 0x03);
            c[44] = (char) (c[23] ^ 0x53);
            c[13] = (char) (c[35] ^ 0x02);
            c[12] = (char) (c[40] ^ 0x2f);
            c[36] = (char) (c[18] ^ 0x15);
            c[21] = (char) (c[45] ^ 0x5c);
            c[34] = (char) (c[8] ^ 0x00);
            c[2] = (char) (c[37] ^ 0x04);
            c[7] = (char) (c[25] ^ 0x11);
            c[47] = (char) (c[9] ^ 0x0c);
            c[5] = (char) (c[47] ^ 0x08);
            c[42] = (char) (c[33] ^ 0x00);
            c[38] = (char) (c[11] ^ 0x07);
            c[0] = (char) (c[34] ^ 0x37);
            c[6] = (char) (c[5] ^ 0x2c);
            c[46] = (char) (c[45] ^ 0x07);
            c[28] = (char) (c[45] ^ 0x0b);
            c[15] = (char) (c[37] ^ 0x08);
            c[17] = (char) (c[52] ^ 0x41);
            c[24] = (char) (c[38] ^ 0x0b);
            c[41] = (char) (c[47] ^ 0x1b);
            c[10] = (char) (c[43] ^ 0x13);
            sb.append(new String(c).intern()).append(error.getMessage());
        }
    }

}
