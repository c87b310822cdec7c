/*
 * Adds one string field to the superclass's data and serializes it, the inherited fields and two
 * constant entries into a JSON object. op() first writes two keys that share a one-character
 * constant value, then one key per field. Each key is built from a char array at run time, and
 * each call returns a new object. Setting st with st(String) before op() is the only state change
 * this class adds.
 */
package com.huawei.hianalytics.mn.qr;

import org.json.JSONException;
import org.json.JSONObject;

public class no_2 extends com.huawei.hianalytics.mn.no.op.no.no_2 {
    /**
     * Starts as an interned empty string rather than null, so op() writes its key unless
     * st(String) is later given null.
     */
    private String st;

    public no_2() {
        this.st = new String(new char[0]).intern();
    }

    // Serializes the fields into a JSON object.
    @Override
    public JSONObject op() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // Slot 10 seeds the chain by XOR of two constants, and every other slot derives from a
        // slot set before it, so the order of these assignments is part of the key.
        char[] cArr = new char[16];
        cArr[10] = (char) (58500 ^ 58593);
        cArr[13] = (char) (cArr[10] ^ 12);
        cArr[15] = (char) (cArr[13] ^ 7);
        cArr[7] = (char) (cArr[15] ^ 2);
        cArr[0] = (char) (cArr[7] ^ 28);
        cArr[3] = (char) (cArr[10] ^ 17);
        cArr[14] = (char) (cArr[10] ^ 10);
        cArr[5] = (char) (cArr[15] ^ 13);
        cArr[8] = (char) (cArr[15] ^ 49);
        cArr[6] = (char) (cArr[7] ^ 3);
        cArr[12] = (char) (cArr[14] ^ 28);
        cArr[9] = (char) (cArr[7] ^ 26);
        cArr[1] = (char) (cArr[10] ^ 23);
        cArr[11] = (char) (cArr[6] ^ 29);
        cArr[4] = (char) (cArr[5] ^ 12);
        cArr[2] = (char) (cArr[14] ^ 0);
        String key = new String(cArr).intern();
        // A single interned one-character constant. It is reused below as the value of a second
        // key, so both entries carry the same text.
        String value = new String(new char[]{(char) (49545 ^ 49592)}).intern();
        jSONObject.put(key, value);
        char[] cArr2 = new char[13];
        cArr2[12] = (char) (12615 ^ 12578);
        cArr2[2] = (char) (cArr2[12] ^ 8);
        cArr2[9] = (char) (cArr2[12] ^ 8);
        cArr2[7] = (char) (cArr2[2] ^ 30);
        cArr2[5] = (char) (cArr2[7] ^ 22);
        cArr2[6] = (char) (cArr2[7] ^ 0);
        cArr2[3] = (char) (cArr2[2] ^ 29);
        cArr2[0] = (char) (cArr2[2] ^ 14);
        cArr2[11] = (char) (cArr2[3] ^ 20);
        cArr2[4] = (char) (cArr2[5] ^ 23);
        cArr2[1] = (char) (cArr2[11] ^ 11);
        cArr2[8] = (char) (cArr2[0] ^ 60);
        cArr2[10] = (char) (cArr2[11] ^ 11);
        jSONObject.put(new String(cArr2).intern(), value);
        // From here on the values come from pq, mn, st, rs, no, op and qr. All except st are
        // inherited, so whether a null drops one of these keys depends on how the superclass fills
        // them.
        char[] cArr3 = new char[9];
        cArr3[5] = (char) (17915 ^ 17816);
        cArr3[6] = (char) (cArr3[5] ^ 6);
        cArr3[0] = (char) (cArr3[6] ^ 22);
        cArr3[2] = (char) (cArr3[0] ^ 1);
        cArr3[7] = (char) (cArr3[2] ^ 27);
        cArr3[8] = (char) (cArr3[7] ^ 13);
        cArr3[1] = (char) (cArr3[8] ^ 1);
        cArr3[3] = (char) (cArr3[8] ^ 18);
        cArr3[4] = (char) (cArr3[8] ^ 13);
        jSONObject.put(new String(cArr3).intern(), this.pq);
        char[] cArr4 = new char[5];
        cArr4[0] = (char) (11141 ^ 11236);
        cArr4[4] = (char) (cArr4[0] ^ 5);
        cArr4[3] = (char) (cArr4[4] ^ 13);
        cArr4[1] = (char) (cArr4[4] ^ 20);
        cArr4[2] = (char) (cArr4[1] ^ 0);
        jSONObject.put(new String(cArr4).intern(), this.mn);
        char[] cArr5 = new char[4];
        cArr5[1] = (char) (16446 ^ 16467);
        cArr5[2] = (char) (cArr5[1] ^ 12);
        cArr5[0] = (char) (cArr5[1] ^ 5);
        cArr5[3] = (char) (cArr5[0] ^ 11);
        jSONObject.put(new String(cArr5).intern(), this.st);
        char[] cArr6 = new char[6];
        cArr6[1] = (char) (9916 ^ 9940);
        cArr6[4] = (char) (cArr6[1] ^ 13);
        cArr6[5] = (char) (cArr6[1] ^ 26);
        cArr6[0] = (char) (cArr6[5] ^ 17);
        cArr6[3] = (char) (cArr6[5] ^ 20);
        cArr6[2] = (char) (cArr6[1] ^ 1);
        jSONObject.put(new String(cArr6).intern(), this.rs);
        char[] cArr7 = new char[9];
        cArr7[6] = (char) (3593 ^ 3688);
        cArr7[0] = (char) (cArr7[6] ^ 21);
        cArr7[2] = (char) (cArr7[0] ^ 25);
        cArr7[1] = (char) (cArr7[6] ^ 8);
        cArr7[7] = (char) (cArr7[1] ^ 4);
        cArr7[5] = (char) (cArr7[6] ^ 21);
        cArr7[8] = (char) (cArr7[5] ^ 4);
        cArr7[3] = (char) (cArr7[5] ^ 17);
        cArr7[4] = (char) (cArr7[7] ^ 30);
        jSONObject.put(new String(cArr7).intern(), this.no);
        char[] cArr8 = new char[10];
        cArr8[3] = (char) (34500 ^ 34482);
        cArr8[8] = (char) (cArr8[3] ^ 23);
        cArr8[5] = (char) (cArr8[3] ^ 21);
        cArr8[7] = (char) (cArr8[5] ^ 23);
        cArr8[9] = (char) (cArr8[7] ^ 19);
        cArr8[1] = (char) (cArr8[7] ^ 17);
        cArr8[0] = (char) (cArr8[5] ^ 16);
        cArr8[2] = (char) (cArr8[7] ^ 6);
        cArr8[6] = (char) (cArr8[3] ^ 19);
        cArr8[4] = (char) (cArr8[0] ^ 26);
        jSONObject.put(new String(cArr8).intern(), this.op);
        char[] cArr9 = new char[9];
        cArr9[7] = (char) (37545 ^ 37568);
        cArr9[6] = (char) (cArr9[7] ^ 29);
        cArr9[4] = (char) (cArr9[7] ^ 12);
        cArr9[8] = (char) (cArr9[6] ^ 16);
        cArr9[0] = (char) (cArr9[8] ^ 22);
        cArr9[2] = (char) (cArr9[0] ^ 3);
        cArr9[5] = (char) (cArr9[8] ^ 23);
        cArr9[1] = (char) (cArr9[0] ^ 23);
        cArr9[3] = (char) (cArr9[2] ^ 4);
        jSONObject.put(new String(cArr9).intern(), this.qr);
        // The fields are read when op() runs, so later setter calls show up only in the next
        // object built.
        return jSONObject;
    }

    /**
     * Writes the only field this class declares. A null here makes the next op() omit that key.
     */
    public void st(String str) {
        this.st = str;
    }
}
