/*
 * Serialises this object into a JSONObject whose keys are built at run time from XOR-derived
 * chars. Two keys get the same one-character constant, and the rest take fields inherited from o
 * plus the local field g. g defaults to empty and is set only through g(String), so it should be
 * set before a() is called if it is needed in the output.
 */
package com.huawei.hms.hatool;

import org.json.JSONException;
import org.json.JSONObject;

public class g1 extends o {

    /**
     * The one value in the output that this class owns. Every other value comes from fields of o.
     */
    private String g;

    public g1() {
        this.g = new String(new char[0]).intern();
    }

    /**
     * Builds a new JSONObject on each call, so changing g or the inherited fields affects only
     * later calls. Values are put in a fixed order, and keys that repeat are overwritten by later
     * puts.
     */
    @Override
    public JSONObject a() throws JSONException {
        JSONObject json = new JSONObject();
        char[] cs = new char[16];
        cs[10] = (char) (0x2d67 ^ 0x2d02);
        cs[1] = (char) (cs[10] ^ 0x17);
        cs[5] = (char) (cs[1] ^ 0x11);
        cs[13] = (char) (cs[1] ^ 0x1b);
        cs[7] = (char) (cs[5] ^ 0xf);
        cs[11] = (char) (cs[13] ^ 0x1b);
        cs[8] = (char) (cs[7] ^ 0x33);
        cs[6] = (char) (cs[11] ^ 0x1d);
        cs[2] = (char) (cs[7] ^ 3);
        cs[3] = (char) (cs[8] ^ 0x2b);
        cs[9] = (char) (cs[10] ^ 0x13);
        cs[15] = (char) (cs[11] ^ 0x1c);
        cs[0] = (char) (cs[2] ^ 0x1f);
        cs[14] = (char) (cs[3] ^ 0x1b);
        cs[4] = (char) (cs[7] ^ 3);
        cs[12] = (char) (cs[8] ^ 0x2c);
        String key = new String(cs).intern();
        // This single-character constant is reused as the value for the first two keys.
        String value = new String(new char[]{(char) (0xffff8e8a ^ 0xffff8ebb)}).intern();
        json.put(key, value);
        char[] cs2 = new char[13];
        cs2[6] = (char) (0xffffbc61 ^ 0xffffbc12);
        cs2[0] = (char) (cs2[6] ^ 0x10);
        cs2[4] = (char) (cs2[0] ^ 0x11);
        cs2[8] = (char) (cs2[0] ^ 0x3c);
        cs2[3] = (char) (cs2[8] ^ 0x2f);
        cs2[10] = (char) (cs2[3] ^ 0x1f);
        cs2[7] = (char) (cs2[3] ^ 3);
        cs2[2] = (char) (cs2[3] ^ 0x1d);
        cs2[11] = (char) (cs2[0] ^ 7);
        cs2[5] = (char) (cs2[6] ^ 0x16);
        cs2[9] = (char) (cs2[2] ^ 0);
        cs2[1] = (char) (cs2[0] ^ 0xc);
        cs2[12] = (char) (cs2[4] ^ 0x17);
        json.put(new String(cs2).intern(), value);
        char[] cs3 = new char[9];
        cs3[6] = (char) (0xffff990a ^ 0xffff996f);
        cs3[7] = (char) (cs3[6] ^ 0xc);
        cs3[4] = (char) (cs3[7] ^ 0);
        cs3[0] = (char) (cs3[4] ^ 0x1a);
        cs3[2] = (char) (cs3[4] ^ 0x1b);
        cs3[1] = (char) (cs3[0] ^ 0x16);
        cs3[5] = (char) (cs3[4] ^ 0xa);
        cs3[8] = (char) (cs3[6] ^ 1);
        cs3[3] = (char) (cs3[0] ^ 5);
        // d, a, f, b, c and e are inherited from o. With org.json, putting a null value removes
        // that key, so an unset field leaves its key out of the result instead of writing a null.
        json.put(new String(cs3).intern(), this.d);
        char[] cs4 = new char[5];
        cs4[0] = (char) (0x3ed ^ 0x38c);
        cs4[3] = (char) (cs4[0] ^ 8);
        cs4[1] = (char) (cs4[0] ^ 0x11);
        cs4[4] = (char) (cs4[1] ^ 0x14);
        cs4[2] = (char) (cs4[4] ^ 0x14);
        json.put(new String(cs4).intern(), this.a);
        char[] cs5 = new char[4];
        cs5[0] = (char) (0xffffb274 ^ 0xffffb21c);
        cs5[3] = (char) (cs5[0] ^ 0xb);
        cs5[1] = (char) (cs5[0] ^ 5);
        cs5[2] = (char) (cs5[0] ^ 9);
        // Puts g under its key. The default empty string keeps the key present, but a null passed
        // to g(String) would drop the key.
        json.put(new String(cs5).intern(), this.g);
        char[] cs6 = new char[6];
        cs6[5] = (char) (0xffffd70c ^ 0xffffd77e);
        cs6[2] = (char) (cs6[5] ^ 0x1b);
        cs6[4] = (char) (cs6[5] ^ 0x17);
        cs6[1] = (char) (cs6[4] ^ 0xd);
        cs6[0] = (char) (cs6[4] ^ 6);
        cs6[3] = (char) (cs6[4] ^ 3);
        json.put(new String(cs6).intern(), this.f);
        char[] cs7 = new char[9];
        cs7[5] = (char) (0xffffe2fa ^ 0xffffe28e);
        cs7[4] = (char) (cs7[5] ^ 7);
        cs7[8] = (char) (cs7[4] ^ 3);
        cs7[3] = (char) (cs7[5] ^ 0x11);
        cs7[7] = (char) (cs7[3] ^ 8);
        cs7[2] = (char) (cs7[8] ^ 0x1d);
        cs7[6] = (char) (cs7[2] ^ 0xc);
        cs7[1] = (char) (cs7[7] ^ 4);
        cs7[0] = (char) (cs7[6] ^ 0x15);
        json.put(new String(cs7).intern(), this.b);
        char[] cs8 = new char[10];
        cs8[8] = (char) (0x3cc0 ^ 0x3ca1);
        cs8[1] = (char) (cs8[8] ^ 4);
        cs8[5] = (char) (cs8[1] ^ 6);
        cs8[9] = (char) (cs8[8] ^ 6);
        cs8[3] = (char) (cs8[5] ^ 0x15);
        cs8[6] = (char) (cs8[1] ^ 0);
        cs8[7] = (char) (cs8[8] ^ 0x15);
        cs8[0] = (char) (cs8[7] ^ 7);
        cs8[2] = (char) (cs8[0] ^ 1);
        cs8[4] = (char) (cs8[8] ^ 8);
        json.put(new String(cs8).intern(), this.c);
        char[] cs9 = new char[9];
        cs9[5] = (char) (0xffffdb37 ^ 0xffffdb44);
        cs9[7] = (char) (cs9[5] ^ 0x1a);
        cs9[3] = (char) (cs9[5] ^ 6);
        cs9[1] = (char) (cs9[3] ^ 0x10);
        cs9[8] = (char) (cs9[3] ^ 0x11);
        cs9[4] = (char) (cs9[3] ^ 0x10);
        cs9[6] = (char) (cs9[1] ^ 0x11);
        cs9[0] = (char) (cs9[1] ^ 0x17);
        cs9[2] = (char) (cs9[0] ^ 3);
        json.put(new String(cs9).intern(), this.e);
        return json;
    }

    /**
     * Sets the value a() writes for g. It has no effect on JSON objects already returned.
     */
    public void g(String str) {
        this.g = str;
    }
}
