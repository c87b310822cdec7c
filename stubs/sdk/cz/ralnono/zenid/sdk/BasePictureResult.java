/*
 * Stand-in for BasePictureResult of the bundled document-scan SDK (zenid): the class is missing
 * from the source. The saved picture's file and the engine's signature of it.
 */
package cz.ralnono.zenid.sdk;

public class BasePictureResult {
    protected String filePath;
    protected String signature;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
