/*
 * Gathers the device model from android.os.Build, three locally declared strings, several
 * inherited fields and two constant entries into a new JSON object on each op() call. Keys and the
 * constant values are assembled at run time from char arrays whose slots are XOR-chained from a
 * seed, one of them through the private helper a(int). Callers set rs, st and tu first, either
 * through the setters or, for rs and st, directly from the same package, because op() reads them
 * at call time.
 */
package com.huawei.hianalytics.mn.qr;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class op extends com.huawei.hianalytics.mn.no.op.no.op {
    /**
     * rs and st are package-private with no initializer. They default to null, and code in this
     * package may assign them without the setters.
     */
    String rs;
    String st;
    /**
     * Also null until tu(String) runs. While it is null, op() writes no entry for it, since put
     * drops a key whose value is null.
     */
    private String tu;

    // Serializes the fields and the device model into a JSON object.
    @Override
    public JSONObject op() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        char[] cArr = new char[8];
        // Slot 5 seeds the chain, and every other slot is XOR-derived from one set earlier, so
        // these assignments must keep this order.
        cArr[5] = (char) (44459 ^ 44509);
        cArr[6] = (char) (cArr[5] ^ 19);
        cArr[3] = (char) (cArr[6] ^ 8);
        cArr[4] = (char) (cArr[3] ^ 50);
        cArr[0] = (char) (cArr[5] ^ 41);
        cArr[7] = (char) (cArr[4] ^ 45);
        cArr[1] = (char) (cArr[0] ^ 45);
        cArr[2] = (char) (cArr[5] ^ 25);
        jSONObject.put(new String(cArr).intern(), this.tu);
        char[] cArr2 = new char[9];
        cArr2[1] = (char) (46166 ^ 46131);
        cArr2[6] = (char) (cArr2[1] ^ 19);
        cArr2[2] = (char) (cArr2[1] ^ 8);
        cArr2[7] = (char) (cArr2[6] ^ 19);
        cArr2[4] = (char) (cArr2[6] ^ 31);
        cArr2[8] = (char) (cArr2[6] ^ 4);
        cArr2[5] = (char) (cArr2[7] ^ 58);
        cArr2[0] = (char) (cArr2[5] ^ 0);
        cArr2[3] = (char) (cArr2[6] ^ 3);
        jSONObject.put(new String(cArr2).intern(), this.mn);
        char[] cArr3 = new char[6];
        cArr3[3] = (char) (53839 ^ 53803);
        cArr3[2] = (char) (cArr3[3] ^ 11);
        cArr3[4] = (char) (cArr3[2] ^ 10);
        cArr3[0] = (char) (cArr3[2] ^ 48);
        cArr3[5] = (char) (cArr3[3] ^ 8);
        cArr3[1] = (char) (cArr3[4] ^ 8);
        // The model is read from Build.MODEL on each call rather than stored, so it reflects the
        // running device and needs no setter.
        jSONObject.put(new String(cArr3).intern(), Build.MODEL);
        char[] cArr4 = new char[4];
        cArr4[3] = (char) (29750 ^ 29781);
        cArr4[2] = (char) (cArr4[3] ^ 0);
        cArr4[0] = (char) (cArr4[2] ^ 60);
        cArr4[1] = (char) (cArr4[3] ^ 14);
        jSONObject.put(new String(cArr4).intern(), this.rs);
        char[] cArr5 = new char[4];
        cArr5[1] = (char) (12266 ^ 12167);
        cArr5[2] = (char) (cArr5[1] ^ 3);
        cArr5[3] = (char) (cArr5[2] ^ 13);
        cArr5[0] = (char) (cArr5[1] ^ 50);
        jSONObject.put(new String(cArr5).intern(), this.st);
        char[] cArr6 = new char[13];
        cArr6[1] = (char) (61801 ^ 61721);
        cArr6[12] = (char) (cArr6[1] ^ 21);
        cArr6[5] = (char) (cArr6[12] ^ 4);
        cArr6[8] = (char) (cArr6[5] ^ 62);
        cArr6[11] = (char) (cArr6[5] ^ 12);
        cArr6[3] = (char) (cArr6[12] ^ 6);
        cArr6[9] = (char) (cArr6[1] ^ 30);
        cArr6[0] = (char) (cArr6[12] ^ 58);
        cArr6[10] = (char) (cArr6[1] ^ 17);
        cArr6[2] = (char) (cArr6[3] ^ 2);
        cArr6[4] = (char) (cArr6[0] ^ 52);
        cArr6[7] = (char) (cArr6[3] ^ 6);
        cArr6[6] = (char) (cArr6[10] ^ 6);
        jSONObject.put(new String(cArr6).intern(), this.no);
        char[] cArr7 = new char[8];
        cArr7[4] = (char) (27434 ^ 27509);
        cArr7[7] = (char) (cArr7[4] ^ 45);
        cArr7[1] = (char) (cArr7[7] ^ 19);
        cArr7[3] = (char) (cArr7[1] ^ 17);
        cArr7[2] = (char) (cArr7[4] ^ 47);
        cArr7[0] = (char) (cArr7[4] ^ 0);
        cArr7[5] = (char) (cArr7[3] ^ 6);
        cArr7[6] = (char) (cArr7[5] ^ 19);
        jSONObject.put(new String(cArr7).intern(), this.op);
        char[] cArr8 = new char[8];
        cArr8[2] = (char) (1838 ^ 1863);
        cArr8[5] = (char) (cArr8[2] ^ 31);
        cArr8[7] = (char) (cArr8[5] ^ 4);
        cArr8[4] = (char) (cArr8[2] ^ 54);
        cArr8[0] = (char) (cArr8[2] ^ 54);
        cArr8[1] = (char) (cArr8[5] ^ 26);
        cArr8[6] = (char) (cArr8[2] ^ 12);
        cArr8[3] = (char) (cArr8[4] ^ 61);
        // The value comes from a(int) with seed 564137295 - 200295692 + 49, which evaluates to
        // 363841652 as an int without overflow. The returned array becomes an interned String.
        jSONObject.put(new String(cArr8).intern(), new String(a(564137295 - 200295692 + 49)).intern());
        char[] cArr9 = new char[8];
        cArr9[6] = (char) (61732 ^ 61761);
        cArr9[5] = (char) (cArr9[6] ^ 11);
        cArr9[4] = (char) (cArr9[6] ^ 11);
        cArr9[3] = (char) (cArr9[4] ^ 15);
        cArr9[0] = (char) (cArr9[4] ^ 49);
        cArr9[7] = (char) (cArr9[3] ^ 13);
        cArr9[1] = (char) (cArr9[0] ^ 60);
        cArr9[2] = (char) (cArr9[6] ^ 13);
        jSONObject.put(new String(cArr9).intern(), this.pq);
        char[] cArr10 = new char[9];
        cArr10[7] = (char) (2041 ^ 1940);
        cArr10[5] = (char) (cArr10[7] ^ 3);
        cArr10[6] = (char) (cArr10[7] ^ 12);
        cArr10[4] = (char) (cArr10[6] ^ 62);
        cArr10[0] = (char) (cArr10[4] ^ 0);
        cArr10[1] = (char) (cArr10[6] ^ 13);
        cArr10[8] = (char) (cArr10[6] ^ 4);
        cArr10[3] = (char) (cArr10[1] ^ 14);
        cArr10[2] = (char) (cArr10[1] ^ 5);
        // Both this key and its value in cArr11 are built locally, so the entry is a constant pair
        // that does not depend on any field.
        String key = new String(cArr10).intern();
        char[] cArr11 = new char[11];
        cArr11[10] = (char) (39481 ^ 39498);
        cArr11[1] = (char) (cArr11[10] ^ 26);
        cArr11[5] = (char) (cArr11[1] ^ 5);
        cArr11[3] = (char) (cArr11[1] ^ 7);
        cArr11[9] = (char) (cArr11[10] ^ 16);
        cArr11[8] = (char) (cArr11[10] ^ 26);
        cArr11[4] = (char) (cArr11[1] ^ 8);
        cArr11[0] = (char) (cArr11[4] ^ 9);
        cArr11[7] = (char) (cArr11[10] ^ 7);
        cArr11[6] = (char) (cArr11[8] ^ 16);
        cArr11[2] = (char) (cArr11[6] ^ 24);
        jSONObject.put(key, new String(cArr11).intern());
        // The 19-slot array is seeded at slot 4. As in the other arrays, each remaining slot
        // depends on one assigned earlier.
        char[] cArr12 = new char[19];
        cArr12[4] = (char) (12121 ^ 12093);
        cArr12[11] = (char) (cArr12[4] ^ 13);
        cArr12[15] = (char) (cArr12[11] ^ 15);
        cArr12[10] = (char) (cArr12[4] ^ 15);
        cArr12[6] = (char) (cArr12[15] ^ 18);
        cArr12[18] = (char) (cArr12[6] ^ 19);
        cArr12[0] = (char) (cArr12[10] ^ 52);
        cArr12[17] = (char) (cArr12[4] ^ 5);
        cArr12[5] = (char) (cArr12[0] ^ 0);
        cArr12[16] = (char) (cArr12[5] ^ 51);
        cArr12[8] = (char) (cArr12[4] ^ 5);
        cArr12[7] = (char) (cArr12[6] ^ 6);
        cArr12[14] = (char) (cArr12[18] ^ 56);
        cArr12[9] = (char) (cArr12[11] ^ 10);
        cArr12[3] = (char) (cArr12[8] ^ 8);
        cArr12[13] = (char) (cArr12[8] ^ 6);
        cArr12[12] = (char) (cArr12[11] ^ 7);
        cArr12[1] = (char) (cArr12[15] ^ 9);
        cArr12[2] = (char) (cArr12[3] ^ 8);
        jSONObject.put(new String(cArr12).intern(), this.qr);
        // The object holds up to eleven entries; any whose value is null at call time is missing.
        return jSONObject;
    }

    /**
     * Each of the three setters assigns one field directly with no check, so null is accepted and
     * only changes the next op() result.
     */
    public void rs(String str) {
        this.rs = str;
    }

    public void st(String str) {
        this.st = str;
    }

    public void tu(String str) {
        this.tu = str;
    }

    // Builds a character array from the given seed.
    private char[] a(int i) {
        // The (char) cast keeps only the low 16 bits of 51270 ^ i, so only those bits of the seed
        // affect slot 0. Slots 1 to 8 are then XOR-chained from slot 0 or slot 1, so a fixed seed
        // always gives the same nine-character result.
        char[] cArr = new char[9];
        cArr[0] = (char) (51270 ^ i);
        cArr[1] = (char) (cArr[0] ^ 28);
        cArr[7] = (char) (cArr[0] ^ 2);
        cArr[5] = (char) (cArr[7] ^ 30);
        cArr[2] = (char) (cArr[1] ^ 28);
        cArr[4] = (char) (cArr[0] ^ 2);
        cArr[8] = (char) (cArr[1] ^ 26);
        cArr[6] = (char) (cArr[0] ^ 1);
        cArr[3] = (char) (cArr[8] ^ 26);
        return cArr;
    }
}
