/*
 * A request body that wraps one RequestObject. The caller's payload is stored in id, not in data.
 * data is always the same two-character string built from constants at construction, whatever the
 * argument is.
 */
package com.evnorix.rbcz.data.mch.model;

public class MchGaasAuthorizeRequest {
    final RequestObject requestObject;

    public MchGaasAuthorizeRequest(String dataPayload) {
        requestObject = new RequestObject(dataPayload);
    }

    class RequestObject{
        final String data;
        final String id;

        public RequestObject(String dataPayload) {
            char[] dataChars = new char[2];
            dataChars[0] = (char) (0xffffcd75 ^ 0xffffcd34);
            dataChars[1] = (char) (dataChars[0] ^ 0x73);
            data = new String(dataChars).intern();
            id = dataPayload;
        }
    }
}
