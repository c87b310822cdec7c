/*
 * Holds identifier, signature and version strings for a report and serializes them, together with
 * the event type from BaseRecord, into one flat JSONObject. The setters fill the fields before
 * toJson runs. Each field is written under a key built at run time from character codes.
 */
package com.huawei.hms.hatool;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends BaseRecord {
    /**
     * Every field except appId starts as the empty string, so an unset identifier serializes as
     * "". appId starts as null, and org.json's put with a null value removes the mapping, so an
     * unset appId leaves its key out.
     */
    private String imei = new String(new char[0]).intern();
    private String appId;
    private String sn = new String(new char[0]).intern();
    private String udid = new String(new char[0]).intern();
    private String version = new String(new char[0]).intern();
    /**
     * Unlike the other fields, sign is protected, so subclasses can read or replace it without the
     * setter.
     */
    protected String sign = new String(new char[0]).intern();

    @Override // com.huawei.hms.hatool.BaseRecord
    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        String eventType = getEventType();
        char[] key = new char[9];
        key[8] = (char) (0x57b7 ^ 0x57d3);
        key[0] = (char) (key[8] ^ 5);
        key[5] = (char) (key[0] ^ 8);
        key[1] = (char) (key[8] ^ 0xa);
        key[7] = (char) (key[5] ^ 0);
        key[3] = (char) (key[7] ^ 0x1b);
        key[6] = (char) (key[1] ^ 0xa);
        key[4] = (char) (key[0] ^ 0xe);
        key[2] = (char) (key[3] ^ 0x16);
        jSONObject.put(new String(key).intern(), eventType);
        String str = this.appId;
        key = new char[4];
        key[0] = (char) (0x2415 ^ 0x247a);
        key[1] = (char) (key[0] ^ 0xe);
        key[2] = (char) (key[0] ^ 6);
        key[3] = (char) (key[2] ^ 0xd);
        jSONObject.put(new String(key).intern(), str);
        String str2 = this.sign;
        key = new char[4];
        key[0] = (char) (0xffff96d9 ^ 0xffff96ac);
        key[2] = (char) (key[0] ^ 0x1c);
        key[1] = (char) (key[2] ^ 0x1c);
        key[3] = (char) (key[2] ^ 0xd);
        jSONObject.put(new String(key).intern(), str2);
        String str3 = this.version;
        key = new char[4];
        key[0] = (char) (0xffffa5de ^ 0xffffa5ab);
        key[3] = (char) (key[0] ^ 0x11);
        key[1] = (char) (key[3] ^ 0x14);
        key[2] = (char) (key[1] ^ 0x19);
        jSONObject.put(new String(key).intern(), str3);
        String str4 = this.imei;
        key = new char[4];
        key[1] = (char) (0x3473 ^ 0x341e);
        key[0] = (char) (key[1] ^ 4);
        key[3] = (char) (key[1] ^ 4);
        key[2] = (char) (key[0] ^ 0xc);
        jSONObject.put(new String(key).intern(), str4);
        String str5 = this.sn;
        key = new char[2];
        key[1] = (char) (0xffffde28 ^ 0xffffde46);
        key[0] = (char) (key[1] ^ 0x1d);
        jSONObject.put(new String(key).intern(), str5);
        String str6 = this.udid;
        key = new char[4];
        key[1] = (char) (0x23b5 ^ 0x23d1);
        key[2] = (char) (key[1] ^ 0xd);
        key[0] = (char) (key[1] ^ 0x11);
        key[3] = (char) (key[0] ^ 0x11);
        jSONObject.put(new String(key).intern(), str6);
        return jSONObject;
    }

    public void setImei(String str) {
        this.imei = str;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public void setSn(String str) {
        this.sn = str;
    }

    public void setUdid(String str) {
        this.udid = str;
    }

    public void setVersion(String str) {
        this.version = str;
    }

    public void setSign(String str) {
        this.sign = str;
    }
}
