/*
 * Holds the URL, header values and EventBody payload for one HTTPS request as annotated fields.
 * The constructor sets the fixed values. It builds the URL, SDK name, SDK version and platform
 * strings from char arrays. It then reads the app, product, resource and client identifiers from
 * the shared AGConnect options, under keys built the same way. After construction, a(EventBody)
 * attaches the payload and copies its request id and device details into headers, and a(String)
 * sets the token. The fields these two methods set stay null until they are called.
 */
package com.huawei.agconnect.crash.internal.b;

import android.content.Context;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.crash.internal.bean.DeviceInfo;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.https.annotation.Body;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Url;

/**
 * An instance keeps only the most recent EventBody and token passed to it, because each call
 * overwrites the fields it sets.
 */
public class b {
    @Header("App-Id")
    private String appId;

    /**
     * Stays null until a(EventBody) runs, like appVer, deviceType and sdkVer.
     */
    @Header("Request-Id")
    private String requestId;

    @Header("App-Ver")
    private String appVer;

    @Header("Device-Type")
    private String deviceType;

    @Header("Sdk-Name")
    private String sdkName;

    @Header("Sdk-Ver")
    private String sdkVer;

    /**
     * Set only through a(String). The constructor leaves it null.
     */
    @Header("x-hasdk-token")
    private String token;

    @Header("x-hasdk-productid")
    private String productId;

    @Header("x-hasdk-clientid")
    private String clientId;

    @Header("x-hasdk-resourceid")
    private String resourceId;

    @Header("sdkVersion")
    private String sdkVersion;

    @Header("sdkPlatform")
    private String sdkPlatform;

    @Url
    private String url;

    @Body
    private EventBody eventBody;

    public b(Context context) {

        final char[] urlChars = new char[30];
        urlChars[11] = (char)(0x870^0x811);
        urlChars[3] = (char)(urlChars[11]^0x11);
        urlChars[4] = (char)(urlChars[3]^3);
        urlChars[21] = (char)(urlChars[3]^0x13);
        urlChars[10] = (char)(urlChars[11]^2);
        urlChars[2] = (char)(urlChars[21]^0x17);
        urlChars[24] = (char)(urlChars[21]^0x10);
        urlChars[20] = (char)(urlChars[2]^0x5b);
        urlChars[29] = (char)(urlChars[10]^0x10);
        urlChars[12] = (char)(urlChars[3]^0x1c);
        urlChars[22] = (char)(urlChars[21]^0x11);
        urlChars[7] = (char)(urlChars[12]^0x43);
        urlChars[5] = (char)(urlChars[10]^0x59);
        urlChars[18] = (char)(urlChars[29]^5);
        urlChars[16] = (char)(urlChars[21]^0x17);
        urlChars[28] = (char)(urlChars[21]^4);
        urlChars[13] = (char)(urlChars[12]^4);
        urlChars[23] = (char)(urlChars[22]^0x13);
        urlChars[9] = (char)(urlChars[2]^0x1b);
        urlChars[0] = (char)(urlChars[12]^4);
        urlChars[1] = (char)(urlChars[24]^7);
        urlChars[26] = (char)(urlChars[1]^0x18);
        urlChars[6] = (char)(urlChars[0]^0x47);
        urlChars[15] = (char)(urlChars[4]^0);
        urlChars[19] = (char)(urlChars[4]^0x42);
        urlChars[14] = (char)(urlChars[0]^7);
        urlChars[25] = (char)(urlChars[16]^0x1c);
        urlChars[8] = (char)(urlChars[29]^0x1f);
        urlChars[17] = (char)(urlChars[12]^0x43);
        urlChars[27] = (char)(urlChars[29]^0x1c);
        // Every index from 0 to 29 is assigned, so the URL is always exactly 30 characters long.
        // intern() returns the pooled instance, so equal strings built here share one object.
        url = new String(urlChars).intern();

        // The seed is evaluated in int arithmetic, with the subtraction done before the XOR
        // because binary minus binds tighter than ^. a(int) turns this seed into the nine
        // characters of the version value.
        final char[] sdkVersionChars = a(-101 - 945097791 ^ 0x85ffc451);
        sdkVersion = new String(sdkVersionChars).intern();

        // Same chained scheme on seven characters, starting from index 6. Each later line reads an
        // element set above it.
        final char[] platformChars = new char[7];
        platformChars[6] = (char)(0x69c8^0x69ac);
        platformChars[5] = (char)(platformChars[6]^0xd);
        platformChars[4] = (char)(platformChars[6]^0xb);
        platformChars[2] = (char)(platformChars[4]^0xb);
        platformChars[3] = (char)(platformChars[5]^0x1b);
        platformChars[1] = (char)(platformChars[6]^0xa);
        platformChars[0] = (char)(platformChars[5]^0x28);
        sdkPlatform = new String(platformChars).intern();

        // Identifiers come from the options of the global AGConnectInstance, not from the Context
        // argument. Their values therefore depend on how that instance is configured.
        AGConnectOptions options = AGConnectInstance.getInstance().getOptions();
        final char[] appIdKey = new char[13];
        // Casting the XOR of two int constants to char keeps only the low 16 bits. Here the
        // identical high bits of both constants cancel, so only the low byte difference survives.
        appIdKey[7] = (char)(0xfffffe4e^0xfffffe2f);
        appIdKey[12] = (char)(appIdKey[7]^5);
        appIdKey[6] = (char)(appIdKey[12]^0x4b);
        appIdKey[5] = (char)(appIdKey[6]^0x5b);
        appIdKey[4] = (char)(appIdKey[5]^0x1a);
        appIdKey[1] = (char)(appIdKey[4]^2);
        appIdKey[3] = (char)(appIdKey[6]^0x4a);
        appIdKey[10] = (char)(appIdKey[5]^0x2b);
        appIdKey[8] = (char)(appIdKey[1]^0x1c);
        appIdKey[2] = (char)(appIdKey[4]^7);
        appIdKey[11] = (char)(appIdKey[3]^0xc);
        appIdKey[0] = (char)(appIdKey[8]^0x13);
        appIdKey[9] = (char)(appIdKey[10]^0x2f);
        // The 13-character key is interned and looked up in the options. Whatever getString
        // returns for it, including null, becomes the header value.
        appId = options.getString(new String(appIdKey).intern());
        final char[] productIdKey = new char[17];
        productIdKey[12] = (char)(0x240e^0x246d);
        productIdKey[7] = (char)(productIdKey[12]^0x13);
        productIdKey[0] = (char)(productIdKey[12]^0);
        productIdKey[10] = (char)(productIdKey[7]^0x14);
        productIdKey[5] = (char)(productIdKey[0]^0x17);
        productIdKey[16] = (char)(productIdKey[7]^0x14);
        productIdKey[1] = (char)(productIdKey[10]^8);
        productIdKey[15] = (char)(productIdKey[0]^0xa);
        productIdKey[14] = (char)(productIdKey[15]^0x36);
        productIdKey[6] = (char)(productIdKey[0]^0x4c);
        productIdKey[13] = (char)(productIdKey[15]^0x1d);
        productIdKey[11] = (char)(productIdKey[1]^0x19);
        productIdKey[4] = (char)(productIdKey[10]^0xa);
        productIdKey[9] = (char)(productIdKey[12]^0xc);
        productIdKey[8] = (char)(productIdKey[7]^2);
        productIdKey[2] = (char)(productIdKey[14]^0x36);
        productIdKey[3] = (char)(productIdKey[5]^0x11);
        // The product id is looked up under a 17-character key built by the same ordered chain,
        // starting at index 12.
        productId = options.getString(new String(productIdKey).intern());
        final char[] resourceIdKey = new char[29];
        resourceIdKey[5] = (char)(0xffff913b^0xffff9158);
        resourceIdKey[21] = (char)(resourceIdKey[5]^0xc);
        resourceIdKey[3] = (char)(resourceIdKey[21]^0x19);
        resourceIdKey[15] = (char)(resourceIdKey[5]^0);
        resourceIdKey[22] = (char)(resourceIdKey[15]^0x16);
        resourceIdKey[9] = (char)(resourceIdKey[5]^0xd);
        resourceIdKey[27] = (char)(resourceIdKey[21]^6);
        resourceIdKey[12] = (char)(resourceIdKey[3]^0xf);
        resourceIdKey[18] = (char)(resourceIdKey[22]^7);
        resourceIdKey[20] = (char)(resourceIdKey[21]^0x1c);
        resourceIdKey[13] = (char)(resourceIdKey[18]^6);
        resourceIdKey[11] = (char)(resourceIdKey[13]^0x18);
        resourceIdKey[0] = (char)(resourceIdKey[9]^0x1d);
        resourceIdKey[28] = (char)(resourceIdKey[27]^0xd);
        resourceIdKey[16] = (char)(resourceIdKey[15]^0x10);
        resourceIdKey[8] = (char)(resourceIdKey[22]^0x14);
        resourceIdKey[23] = (char)(resourceIdKey[5]^0x11);
        resourceIdKey[2] = (char)(resourceIdKey[8]^0x13);
        resourceIdKey[26] = (char)(resourceIdKey[22]^0x2a);
        resourceIdKey[1] = (char)(resourceIdKey[16]^0x16);
        resourceIdKey[4] = (char)(resourceIdKey[1]^0xc);
        resourceIdKey[7] = (char)(resourceIdKey[1]^0x4a);
        resourceIdKey[25] = (char)(resourceIdKey[12]^0x1c);
        resourceIdKey[6] = (char)(resourceIdKey[1]^0);
        resourceIdKey[10] = (char)(resourceIdKey[22]^0x14);
        resourceIdKey[24] = (char)(resourceIdKey[18]^0x11);
        resourceIdKey[14] = (char)(resourceIdKey[13]^0x1d);
        resourceIdKey[17] = (char)(resourceIdKey[25]^0x4a);
        resourceIdKey[19] = (char)(resourceIdKey[11]^9);
        // The resource id is looked up under a 29-character key, starting from index 5. Every
        // later element depends on an earlier one.
        resourceId = options.getString(new String(resourceIdKey).intern());
        final char[] clientIdKey = new char[16];
        clientIdKey[0] = (char)(0xffffa919^0xffffa97a);
        clientIdKey[14] = (char)(clientIdKey[0]^0xa);
        clientIdKey[3] = (char)(clientIdKey[14]^0xc);
        clientIdKey[6] = (char)(clientIdKey[14]^0x46);
        clientIdKey[9] = (char)(clientIdKey[3]^0xc);
        clientIdKey[11] = (char)(clientIdKey[14]^7);
        clientIdKey[8] = (char)(clientIdKey[6]^0x43);
        clientIdKey[5] = (char)(clientIdKey[11]^0x1a);
        clientIdKey[10] = (char)(clientIdKey[6]^0x4a);
        clientIdKey[15] = (char)(clientIdKey[14]^0xd);
        clientIdKey[1] = (char)(clientIdKey[9]^5);
        clientIdKey[2] = (char)(clientIdKey[5]^0x1d);
        clientIdKey[12] = (char)(clientIdKey[8]^0x18);
        clientIdKey[13] = (char)(clientIdKey[12]^0x2b);
        clientIdKey[4] = (char)(clientIdKey[8]^2);
        clientIdKey[7] = (char)(clientIdKey[12]^0x17);
        // The client id is looked up under a 16-character key, starting from index 0.
        clientId = options.getString(new String(clientIdKey).intern());
        final char[] sdkNameChars = new char[15];
        sdkNameChars[12] = (char)(0x42b^0x44a);
        sdkNameChars[14] = (char)(sdkNameChars[12]^9);
        sdkNameChars[8] = (char)(sdkNameChars[12]^0x15);
        sdkNameChars[7] = (char)(sdkNameChars[14]^0xb);
        sdkNameChars[2] = (char)(sdkNameChars[14]^0xb);
        sdkNameChars[3] = (char)(sdkNameChars[14]^7);
        sdkNameChars[10] = (char)(sdkNameChars[3]^0xc);
        sdkNameChars[6] = (char)(sdkNameChars[7]^6);
        sdkNameChars[9] = (char)(sdkNameChars[12]^0x4c);
        sdkNameChars[13] = (char)(sdkNameChars[9]^0x5e);
        sdkNameChars[5] = (char)(sdkNameChars[2]^0xd);
        sdkNameChars[11] = (char)(sdkNameChars[2]^0x11);
        sdkNameChars[0] = (char)(sdkNameChars[3]^0xe);
        sdkNameChars[1] = (char)(sdkNameChars[5]^9);
        sdkNameChars[4] = (char)(sdkNameChars[11]^0x1c);
        // The SDK name is a constant 15-character value and does not come from the options, unlike
        // the four identifiers above.
        sdkName = new String(sdkNameChars).intern();
    }

    /**
     * Stores the body and copies request and device details from it into headers. A null argument
     * throws NullPointerException at getHeader(). The nested getHeader(), getEvent() and
     * getDeviceInfo() results are also dereferenced without checks.
     */
    public void a(EventBody eventBody) {
        this.eventBody = eventBody;
        this.requestId = eventBody.getHeader().getRequestid();
        DeviceInfo deviceInfo = eventBody.getEvent().getDeviceInfo();
        this.appVer = deviceInfo.getAppver();
        // The Sdk-Ver header takes the device info's getLibver value. This is separate from the
        // sdkVersion field built in the constructor, which goes out under its own header name.
        this.sdkVer = deviceInfo.getLibver();
        this.deviceType = deviceInfo.getModel();
    }

    /**
     * Replaces any earlier token. The value is stored as given, without any check.
     */
    public void a(String token) {
        this.token = token;
    }

    // Rebuilds an encoded char table from the given seed via an XOR chain.
    private static char[] a(int stamp){
        final char[] chars = new char[9];
        // Only the low 16 bits of stamp matter, because the cast to char drops the rest. Two seeds
        // that differ only above bit 15 produce the same array.
        chars[5] = (char)(0x3723^stamp);
        chars[7] = (char)(chars[5]^0x1e);
        chars[4] = (char)(chars[7]^1);
        chars[0] = (char)(chars[4]^0);
        chars[6] = (char)(chars[0]^2);
        // Some positions repeat by construction. chars[8] equals chars[7] because both are
        // chars[5]^0x1e. chars[3] equals chars[5], and chars[0] equals chars[4], because each is
        // an XOR with 0.
        chars[8] = (char)(chars[5]^0x1e);
        chars[2] = (char)(chars[0]^8);
        chars[1] = (char)(chars[7]^0x1e);
        chars[3] = (char)(chars[5]^0);
        return chars;
    }
}
