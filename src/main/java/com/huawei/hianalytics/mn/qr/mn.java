/*
 * Holds six string fields, fills them through one-argument setters, and turns them plus the
 * inherited mn value into a flat JSON object in op(). The setters must run before op() to take
 * effect, because op() reads the fields at call time and builds a new object on each call; nothing
 * is cached or written back.
 */
package com.huawei.hianalytics.mn.qr;

import org.json.JSONException;
import org.json.JSONObject;

public class mn extends com.huawei.hianalytics.mn.no.op.no.mn {
    /**
     * The only field the constructor leaves null. Until st(String) runs, op() writes no entry for
     * it, because org.json's put removes a key whose value is null.
     */
    private String st;
    private String op;
    private String pq;
    private String qr;
    private String rs;
    protected String no;

    public mn() {
        // Every other field starts as the same interned empty string rather than null, so their
        // keys are written even if no setter has run.
        String str = new String(new char[0]).intern();
        this.op = str;
        this.pq = str;
        this.qr = str;
        this.rs = str;
        this.no = str;
    }

    /**
     * Setter names differ from the fields they write: no sets op, pq sets rs, rs sets no, and
     * op(String) sets pq. Only qr and st write the field of the same name.
     */
    public void no(String str) {
        this.op = str;
    }

    // Serializes the fields into a JSON object.
    @Override
    public JSONObject op() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // Each key is built at run time. One slot is seeded by XOR-ing two constants, and every
        // other slot XORs a slot set earlier, so reordering these lines changes the key.
        char[] cArr = new char[9];
        cArr[6] = (char) (15697 ^ 15669);
        cArr[8] = (char) (cArr[6] ^ 0);
        cArr[1] = (char) (cArr[6] ^ 10);
        cArr[5] = (char) (cArr[1] ^ 7);
        cArr[4] = (char) (cArr[5] ^ 6);
        cArr[7] = (char) (cArr[4] ^ 6);
        cArr[0] = (char) (cArr[7] ^ 8);
        cArr[2] = (char) (cArr[5] ^ 13);
        cArr[3] = (char) (cArr[5] ^ 27);
        jSONObject.put(new String(cArr).intern(), this.mn);
        char[] cArr2 = new char[4];
        cArr2[2] = (char) (14753 ^ 14792);
        cArr2[3] = (char) (cArr2[2] ^ 13);
        cArr2[0] = (char) (cArr2[3] ^ 11);
        cArr2[1] = (char) (cArr2[0] ^ 14);
        jSONObject.put(new String(cArr2).intern(), this.st);
        char[] cArr3 = new char[4];
        cArr3[2] = (char) (49512 ^ 49409);
        cArr3[0] = (char) (cArr3[2] ^ 28);
        cArr3[1] = (char) (cArr3[2] ^ 28);
        cArr3[3] = (char) (cArr3[1] ^ 17);
        jSONObject.put(new String(cArr3).intern(), this.no);
        char[] cArr4 = new char[4];
        cArr4[3] = (char) (37830 ^ 37794);
        cArr4[1] = (char) (cArr4[3] ^ 20);
        cArr4[2] = (char) (cArr4[3] ^ 13);
        cArr4[0] = (char) (cArr4[3] ^ 17);
        jSONObject.put(new String(cArr4).intern(), this.rs);
        char[] cArr5 = new char[4];
        cArr5[0] = (char) (23305 ^ 23392);
        cArr5[3] = (char) (cArr5[0] ^ 0);
        cArr5[2] = (char) (cArr5[3] ^ 12);
        cArr5[1] = (char) (cArr5[0] ^ 4);
        jSONObject.put(new String(cArr5).intern(), this.op);
        char[] cArr6 = new char[2];
        cArr6[1] = (char) (64897 ^ 65007);
        cArr6[0] = (char) (cArr6[1] ^ 29);
        jSONObject.put(new String(cArr6).intern(), this.pq);
        char[] cArr7 = new char[4];
        cArr7[1] = (char) (23192 ^ 23292);
        cArr7[3] = (char) (cArr7[1] ^ 0);
        cArr7[2] = (char) (cArr7[3] ^ 13);
        cArr7[0] = (char) (cArr7[3] ^ 17);
        jSONObject.put(new String(cArr7).intern(), this.qr);
        return jSONObject;
    }

    public void pq(String str) {
        this.rs = str;
    }

    public void qr(String str) {
        this.qr = str;
    }

    public void rs(String str) {
        this.no = str;
    }

    public void st(String str) {
        this.st = str;
    }

    public void op(String str) {
        this.pq = str;
    }
}
