/*
 * Runs one router request on a dispatch pool thread. run hands the request to the inherited
 * apiRequest, checks authentication with agcAuth, and then passes the request JSON to onRequest.
 * When authentication fails, isOffLineLocation decides what happens next. If the API name matches
 * one of four names built at run time, the request still goes ahead with a flag set; for any other
 * name, handlerErrorResult is called with 10808 and the request is not sent on. Each decodeApiName
 * method builds one of those names by filling a char array from a single int seed through a fixed
 * chain of XOR steps.
 */
package com.huawei.location.router.dispatch;

import com.huawei.location.router.entity.RouterRequest;

/**
 * Task execution class in dispatch thread pool
 *
 */
public class DispatchRunnable extends DispatchBaseRunnable implements Runnable {
    /**
     * Passes the request to the base class; run later reads it back as routerRequest, together
     * with the inherited apiRequest.
     */
    public DispatchRunnable(RouterRequest routerRequest) {
        super(routerRequest);
    }

    /**
     * Compares the request's API name with four names built at run time, in the order Four, One,
     * Two, Three, and stops at the first match. A name is built only when every earlier comparison
     * has failed, so a match on the first name skips building the other three. The built string is
     * the receiver of equals, so a null API name gives false rather than an exception.
     */
    private boolean isOffLineLocation(RouterRequest routerRequest) {
        String apiName = routerRequest.getApiName();
        // The seed is a constant expression that the decode method turns into the expected name,
        // so the arithmetic must stay exactly as written for the comparison to work.
        char[] decodeApiNameFour = decodeApiNameFour(369167748 - -410731074 + 121);
        boolean isOffLine = new String(decodeApiNameFour).intern().equals(apiName);
        if (!isOffLine) {
            String apiName1 = routerRequest.getApiName();
            char[] decodeApiNameOne = decodeApiNameOne(1189166603 - 339361419 - 62);
            isOffLine = new String(decodeApiNameOne).intern().equals(apiName1);
            if (!isOffLine) {
                String apiName2 = routerRequest.getApiName();
                char[] decodeApiNameTwo = decodeApiNameTwo(1380249607 + 522487588 - 118);
                isOffLine = new String(decodeApiNameTwo).intern().equals(apiName2);
                if (!isOffLine) {
                    String apiName3 = routerRequest.getApiName();
                    char[] decodeApiNameThree = decodeApiNameThree((0x9f7cc22 ^ 0x5fbff378) - 111);
                    isOffLine = new String(decodeApiNameThree).intern().equals(apiName3);
                }
            }
        }
        return isOffLine;
    }

    /**
     * Job execution
     */
    @Override
    public void run() {
        // Preprocessing request
        apiRequest.setRouterRequest(routerRequest);
        // AGC authentication
        if (!agcAuth()) {
            // Authentication failed: a matching API still goes on, but with agcFail set on the
            // request before onRequest sees it.
            if (isOffLineLocation(routerRequest)) {
                routerRequest.setAgcFail(true);
            } else {
                // Any other API gets code 10808 through the base class and returns before
                // onRequest, so it is never forwarded.
                handlerErrorResult(10808);
                return;
            }
        }
        // api request
        apiRequest.onRequest(routerRequest.getRequestJson());
    }

    private char[] decodeApiNameOne(int length) {
        char[] chars = new char[33];
        // The char cast keeps only the low 16 bits of the int XOR, so the seed's upper bits never
        // reach the result.
        chars[32] = (char) (length ^ 0xFFFFFF3A);
        chars[9] = (char) (chars[32] ^ ((char) 10));
        chars[4] = (char) (chars[9] ^ ((char) 6));
        chars[17] = (char) (chars[9] ^ ((char) 29));
        chars[14] = (char) (chars[32] ^ ((char) 11));
        chars[2] = (char) (chars[4] ^ ((char) 23));
        chars[8] = (char) (chars[9] ^ ((char) 92));
        chars[10] = (char) (chars[4] ^ ((char) 17));
        chars[6] = (char) (chars[10] ^ ((char) 10));
        chars[20] = (char) (chars[8] ^ ((char) 90));
        chars[13] = (char) (chars[9] ^ ((char) 23));
        chars[11] = (char) (chars[17] ^ ((char) 30));
        chars[22] = (char) (chars[2] ^ ((char) 12));
        chars[16] = (char) (chars[4] ^ ((char) 56));
        chars[3] = (char) (chars[22] ^ ((char) 14));
        chars[0] = (char) (chars[2] ^ ((char) 15));
        chars[30] = (char) (chars[20] ^ ((char) 7));
        chars[31] = (char) (chars[16] ^ ((char) 9));
        // XOR with 0 copies a slot, so slot 1 always equals slot 6.
        chars[1] = (char) (chars[6] ^ ((char) 0));
        chars[15] = (char) (chars[3] ^ ((char) 21));
        chars[24] = (char) (chars[11] ^ ((char) 36));
        chars[25] = (char) (chars[10] ^ ((char) 21));
        chars[29] = (char) (chars[11] ^ ((char) 20));
        chars[7] = (char) (chars[17] ^ ((char) 1));
        chars[5] = (char) (chars[6] ^ ((char) 6));
        chars[21] = (char) (chars[13] ^ ((char) 12));
        chars[12] = (char) (chars[14] ^ ((char) 6));
        chars[19] = (char) (chars[16] ^ ((char) 45));
        chars[27] = (char) (chars[30] ^ ((char) 18));
        chars[28] = (char) (chars[5] ^ ((char) 29));
        chars[23] = (char) (chars[15] ^ ((char) 26));
        chars[18] = (char) (chars[15] ^ ((char) 23));
        chars[26] = (char) (chars[1] ^ ((char) 11));
        return chars;
    }

    /**
     * Same scheme for a 30-char name, seeded into slot 27 with 0x76c1. XOR with 0 makes slots 19,
     * 26 and 14 copies of slots 27, 18 and 10.
     */
    private char[] decodeApiNameTwo(int length) {
        char[] chars = new char[30];
        chars[27] = (char) (length ^ 0x76c1);
        chars[18] = (char) (chars[27] ^ ((char) 21));
        chars[7] = (char) (chars[18] ^ ((char) 15));
        chars[19] = (char) (chars[27] ^ ((char) 0));
        chars[17] = (char) (chars[18] ^ ((char) 2));
        chars[8] = (char) (chars[17] ^ ((char) 77));
        chars[29] = (char) (chars[8] ^ ((char) 93));
        chars[26] = (char) (chars[18] ^ ((char) 0));
        chars[20] = (char) (chars[17] ^ ((char) 10));
        chars[24] = (char) (chars[19] ^ ((char) 4));
        chars[9] = (char) (chars[17] ^ ((char) 17));
        chars[22] = (char) (chars[29] ^ ((char) 29));
        chars[12] = (char) (chars[20] ^ ((char) 6));
        chars[0] = (char) (chars[8] ^ ((char) 66));
        chars[1] = (char) (chars[8] ^ ((char) 65));
        chars[2] = (char) (chars[27] ^ ((char) 23));
        chars[4] = (char) (chars[0] ^ ((char) 24));
        chars[15] = (char) (chars[20] ^ ((char) 37));
        chars[10] = (char) (chars[17] ^ ((char) 6));
        chars[16] = (char) (chars[15] ^ ((char) 35));
        chars[3] = (char) (chars[9] ^ ((char) 19));
        chars[25] = (char) (chars[15] ^ ((char) 40));
        chars[23] = (char) (chars[10] ^ ((char) 48));
        chars[11] = (char) (chars[22] ^ ((char) 3));
        chars[14] = (char) (chars[10] ^ ((char) 0));
        chars[28] = (char) (chars[20] ^ ((char) 12));
        chars[21] = (char) (chars[23] ^ ((char) 58));
        chars[13] = (char) (chars[15] ^ ((char) 58));
        chars[6] = (char) (chars[7] ^ ((char) 1));
        chars[5] = (char) (chars[4] ^ ((char) 29));
        return chars;
    }

    /**
     * Same scheme for a 24-char name, seeded into slot 5 with 0x3e82. Slots 13 and 12 are copies
     * of slots 19 and 16 through XOR with 0.
     */
    private char[] decodeApiNameThree(int length) {
        char[] chars = new char[24];
        chars[5] = (char) (length ^ 0x3e82);
        chars[9] = (char) (chars[5] ^ ((char) 14));
        chars[14] = (char) (chars[9] ^ ((char) 20));
        chars[16] = (char) (chars[14] ^ ((char) 63));
        chars[7] = (char) (chars[16] ^ ((char) 34));
        chars[19] = (char) (chars[16] ^ ((char) 45));
        chars[23] = (char) (chars[14] ^ ((char) 29));
        chars[18] = (char) (chars[19] ^ ((char) 2));
        chars[10] = (char) (chars[14] ^ ((char) 22));
        chars[0] = (char) (chars[16] ^ ((char) 32));
        chars[3] = (char) (chars[5] ^ ((char) 8));
        chars[17] = (char) (chars[7] ^ ((char) 1));
        chars[21] = (char) (chars[14] ^ ((char) 26));
        chars[13] = (char) (chars[19] ^ ((char) 0));
        chars[4] = (char) (chars[14] ^ ((char) 7));
        chars[11] = (char) (chars[0] ^ ((char) 24));
        chars[6] = (char) (chars[0] ^ ((char) 3));
        chars[1] = (char) (chars[23] ^ ((char) 1));
        chars[15] = (char) (chars[6] ^ ((char) 27));
        chars[2] = (char) (chars[16] ^ ((char) 47));
        chars[20] = (char) (chars[5] ^ ((char) 29));
        chars[12] = (char) (chars[16] ^ ((char) 0));
        chars[8] = (char) (chars[16] ^ ((char) 98));
        chars[22] = (char) (chars[18] ^ ((char) 12));
        return chars;
    }

    /**
     * Same scheme for the 31-char name that isOffLineLocation checks first, seeded into slot 24
     * with 0x506a. Slot 17 copies slot 6.
     */
    private char[] decodeApiNameFour(int length) {
        char[] chars = new char[31];
        chars[24] = (char) (length ^ 0x506a);
        chars[21] = (char) (chars[24] ^ ((char) 60));
        chars[25] = (char) (chars[24] ^ ((char) 37));
        chars[26] = (char) (chars[25] ^ ((char) 20));
        chars[23] = (char) (chars[25] ^ ((char) 30));
        chars[15] = (char) (chars[24] ^ ((char) 33));
        chars[7] = (char) (chars[24] ^ ((char) 59));
        chars[11] = (char) (chars[7] ^ ((char) 31));
        chars[6] = (char) (chars[11] ^ ((char) 30));
        chars[12] = (char) (chars[6] ^ ((char) 26));
        chars[2] = (char) (chars[12] ^ ((char) 22));
        chars[10] = (char) (chars[26] ^ ((char) 1));
        chars[9] = (char) (chars[11] ^ ((char) 3));
        chars[29] = (char) (chars[24] ^ ((char) 48));
        chars[5] = (char) (chars[9] ^ ((char) 27));
        chars[3] = (char) (chars[7] ^ ((char) 15));
        chars[17] = (char) (chars[6] ^ ((char) 0));
        chars[14] = (char) (chars[10] ^ ((char) 22));
        chars[0] = (char) (chars[9] ^ ((char) 30));
        chars[22] = (char) (chars[9] ^ ((char) 29));
        chars[18] = (char) (chars[21] ^ ((char) 10));
        chars[20] = (char) (chars[18] ^ ((char) 23));
        chars[4] = (char) (chars[10] ^ ((char) 17));
        chars[1] = (char) (chars[4] ^ ((char) 27));
        chars[28] = (char) (chars[6] ^ ((char) 27));
        chars[19] = (char) (chars[22] ^ ((char) 14));
        chars[8] = (char) (chars[23] ^ ((char) 64));
        chars[16] = (char) (chars[14] ^ ((char) 63));
        chars[13] = (char) (chars[22] ^ ((char) 10));
        chars[27] = (char) (chars[2] ^ ((char) 2));
        chars[30] = (char) (chars[3] ^ ((char) 18));
        return chars;
    }
}
