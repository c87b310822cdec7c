/*
 * Verifier contract for selfies: judges a camera Frame, or raw bytes with width and height, and
 * returns a SelfieState.
 */
package cz.ralnono.zenid.sdk.selfie;

import cz.ralnono.zenid.sdk.Verifier;
import cz.ralnono.zenid.sdk.ZenIdException;
import com.otaliastudios.cameraview.frame.Frame;

public interface SelfieVerifier extends Verifier {

    SelfieState processFrame(Frame frame) throws ZenIdException;

    SelfieState processFrameTest(byte[] data, int width, int height) throws ZenIdException;
}
