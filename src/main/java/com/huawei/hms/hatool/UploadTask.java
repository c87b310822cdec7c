/*
 * Sends one prepared payload as an HTTP POST to a server URL, with headers built from the app id,
 * version and package name, and logs the outcome. run is the single entry point: it logs a start
 * message, posts the payload and checks the response code. Any code other than 200 passes the
 * event records to a new EventUploadTask2 on the CPU executor instead of logging success. The
 * payload is copied at construction, while the record list is kept by reference.
 */
package com.huawei.hms.hatool;

import java.util.List;
import java.util.Map;

public class UploadTask implements ReportTask {
    // =============================================================
    // Constantes y Variables
    // =============================================================

    // Payload
    private byte[] payload;
    // URL a la cual se envía el Payload
    private String serverUrl;
    // AppId, versión y paquete usados para construir los Headers
    private String appId, appVersion, packageName;
    /**
     * Read only on the failure path, where it is passed on to EventUploadTask2.
     */
    private List<EventCacheRecord> records;

    // =============================================================
    // Constructor de la clase
    // =============================================================

    public UploadTask(byte[] payload, String serverUrl, String appId, String appVer,String pack, List<EventCacheRecord> eventRecords) {
        // Clonación del payload
        this.payload = payload.clone();
        // payload must be non-null because clone is called on it just above; cloning means later
        // changes to the caller's array do not alter what is sent.
        this.serverUrl = serverUrl;
        this.appId = appId;
        this.appVersion = appVer;
        this.packageName = pack;
        // The list is stored without copying, so later changes the caller makes to it are seen by
        // a retry task.
        this.records = eventRecords;
    }

    // =============================================================
    // Métodos públicos
    // =============================================================

    @Override
    public void run() {
        // Start message for the log, assembled from a 17-character XOR chain in which each slot
        // reads one set before it.
        char[] messageChars = new char[17];
        messageChars[9] = (char) (0x74df ^ 0x74ff);
        messageChars[14] = (char) (messageChars[9] ^ 0x49);
        messageChars[0] = (char) (messageChars[14] ^ 0x1a);
        messageChars[5] = (char) (messageChars[0] ^ 0x17);
        messageChars[3] = (char) (messageChars[5] ^ 0);
        messageChars[13] = (char) (messageChars[14] ^ 7);
        messageChars[6] = (char) (messageChars[5] ^ 5);
        messageChars[7] = (char) (messageChars[6] ^ 0x15);
        messageChars[15] = (char) (messageChars[6] ^ 0xf);
        messageChars[4] = (char) (messageChars[15] ^ 0x4e);
        messageChars[1] = (char) (messageChars[15] ^ 0xb);
        messageChars[16] = (char) (messageChars[5] ^ 3);
        messageChars[10] = (char) (messageChars[0] ^ 1);
        messageChars[2] = (char) (messageChars[1] ^ 0xb);
        messageChars[11] = (char) (messageChars[0] ^ 6);
        messageChars[12] = (char) (messageChars[2] ^ 0);
        messageChars[8] = (char) (messageChars[15] ^ 0xf);
        String message = new String(messageChars).intern();
        // Six-character tag, reused for the success log at the end of run.
        char[] tagChars = new char[6];
        tagChars[4] = (char) (0x446e ^ 0x440a);
        tagChars[5] = (char) (tagChars[4] ^ 0xf);
        tagChars[0] = (char) (tagChars[4] ^ 0xc);
        tagChars[1] = (char) (tagChars[5] ^ 6);
        tagChars[2] = (char) (tagChars[1] ^ 0x1e);
        tagChars[3] = (char) (tagChars[5] ^ 0x38);
        String tag = new String(tagChars).intern();
        Logger3.info(tag, message);
        // Obtención del Code devuelto de la petición...
        int code = sendRequest(buildHeaders()).getCode();
        // Only exactly 200 counts as success: for example 204 or 500 both go to enqueueRecords,
        // and the success log is skipped.
        if (code != 200) {
            enqueueRecords();
            return;
        }
        // A 72-character message prefix, built by the same kind of chained XOR steps; the package
        // name is appended to it below.
        char[] resultChars = new char[72];
        resultChars[7] = (char) (0x1a3d ^ 0x1a6d);
        resultChars[12] = (char) (resultChars[7] ^ 0x35);
        resultChars[37] = (char) (resultChars[7] ^ 0x23);
        resultChars[66] = (char) (resultChars[7] ^ 0x22);
        resultChars[4] = (char) (resultChars[12] ^ 0x11);
        resultChars[27] = (char) (resultChars[12] ^ 0x11);
        resultChars[21] = (char) (resultChars[4] ^ 0x1a);
        resultChars[13] = (char) (resultChars[4] ^ 5);
        resultChars[29] = (char) (resultChars[27] ^ 0x20);
        resultChars[70] = (char) (resultChars[13] ^ 0x35);
        resultChars[42] = (char) (resultChars[66] ^ 0x35);
        resultChars[15] = (char) (resultChars[27] ^ 0x11);
        resultChars[33] = (char) (resultChars[13] ^ 0x51);
        resultChars[55] = (char) (resultChars[29] ^ 0x20);
        resultChars[53] = (char) (resultChars[13] ^ 4);
        resultChars[68] = (char) (resultChars[4] ^ 5);
        resultChars[39] = (char) (resultChars[13] ^ 0x51);
        resultChars[10] = (char) (resultChars[68] ^ 5);
        resultChars[26] = (char) (resultChars[42] ^ 0x29);
        resultChars[67] = (char) (resultChars[70] ^ 0x21);
        resultChars[28] = (char) (resultChars[68] ^ 0x51);
        resultChars[71] = (char) (resultChars[39] ^ 0x1a);
        resultChars[60] = (char) (resultChars[27] ^ 0x4e);
        resultChars[1] = (char) (resultChars[70] ^ 0x32);
        resultChars[25] = (char) (resultChars[55] ^ 0x11);
        resultChars[58] = (char) (resultChars[7] ^ 0x34);
        resultChars[18] = (char) (resultChars[1] ^ 0x56);
        resultChars[5] = (char) (resultChars[70] ^ 0x37);
        resultChars[45] = (char) (resultChars[37] ^ 0x53);
        resultChars[49] = (char) (resultChars[45] ^ 0);
        resultChars[3] = (char) (resultChars[29] ^ 0x3a);
        resultChars[57] = (char) (resultChars[53] ^ 0x1a);
        resultChars[62] = (char) (resultChars[3] ^ 0x4b);
        resultChars[30] = (char) (resultChars[62] ^ 0x7c);
        resultChars[6] = (char) (resultChars[3] ^ 0x4e);
        resultChars[31] = (char) (resultChars[55] ^ 0x24);
        resultChars[9] = (char) (resultChars[39] ^ 0x53);
        resultChars[34] = (char) (resultChars[70] ^ 0x7e);
        resultChars[38] = (char) (resultChars[34] ^ 0x16);
        resultChars[69] = (char) (resultChars[42] ^ 0xe);
        resultChars[47] = (char) (resultChars[62] ^ 0x56);
        resultChars[23] = (char) (resultChars[45] ^ 0x45);
        resultChars[64] = (char) (resultChars[60] ^ 0x1a);
        resultChars[43] = (char) (resultChars[68] ^ 0x51);
        resultChars[14] = (char) (resultChars[34] ^ 0x4f);
        resultChars[48] = (char) (resultChars[13] ^ 0x5d);
        resultChars[16] = (char) (resultChars[6] ^ 0x53);
        resultChars[61] = (char) (resultChars[27] ^ 0x54);
        resultChars[19] = (char) (resultChars[28] ^ 0x53);
        resultChars[22] = (char) (resultChars[6] ^ 0x44);
        resultChars[32] = (char) (resultChars[49] ^ 0x65);
        resultChars[40] = (char) (resultChars[3] ^ 0x3a);
        resultChars[36] = (char) (resultChars[45] ^ 5);
        resultChars[24] = (char) (resultChars[5] ^ 5);
        resultChars[11] = (char) (resultChars[4] ^ 0x26);
        resultChars[52] = (char) (resultChars[22] ^ 0x17);
        resultChars[50] = (char) (resultChars[23] ^ 0x17);
        resultChars[20] = (char) (resultChars[57] ^ 0xa);
        resultChars[35] = (char) (resultChars[10] ^ 0x54);
        resultChars[51] = (char) (resultChars[18] ^ 0x45);
        resultChars[41] = (char) (resultChars[21] ^ 0x2f);
        resultChars[63] = (char) (resultChars[12] ^ 1);
        resultChars[56] = (char) (resultChars[26] ^ 0x2d);
        resultChars[0] = (char) (resultChars[7] ^ 0x35);
        resultChars[17] = (char) (resultChars[36] ^ 0x51);
        resultChars[46] = (char) (resultChars[16] ^ 0x56);
        resultChars[65] = (char) (resultChars[20] ^ 0x49);
        resultChars[54] = (char) (resultChars[14] ^ 0x19);
        resultChars[59] = (char) (resultChars[48] ^ 0x49);
        resultChars[44] = (char) (resultChars[27] ^ 0x4e);
        resultChars[2] = (char) (resultChars[4] ^ 0x11);
        resultChars[8] = (char) (resultChars[66] ^ 0x1d);
        // The prefix with the package name appended is passed as the format, followed by
        // appVersion, appId and the response code as arguments.
        Logger3.infoFormat(tag, new String(resultChars).intern() + packageName, appVersion, appId, code);
    }

    // =============================================================
    // Métodos privados
    // =============================================================

    private HttpResponse sendRequest(Map<String, String> headers) {
        // Posts the cloned payload to serverUrl with the given headers; run reads only the code
        // from the returned response.
        return HttpHelper.post(serverUrl, payload, headers);
    }

    private Map<String, String> buildHeaders() {
        // Headers come from the app id, version and package name given to the constructor.
        return ReportBuilder2.buildExtraParams(appId, appVersion, packageName);
    }

    private void enqueueRecords(){
        // EventUploadTask2 takes packageName before appVersion, the reverse of this class's
        // constructor order.
        EventUploadTask2 task = new EventUploadTask2(records, appId, packageName, appVersion);
        // The retry is handed to the CPU executor, so run returns without waiting for it.
        TaskExecutor.getCpuInstance().execute(task);
    }
}
