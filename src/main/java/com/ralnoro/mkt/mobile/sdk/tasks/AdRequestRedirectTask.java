/*
 * Fetches an ad redirect URL from the mid-tier services on whatever thread executes run(), then
 * reports the outcome through a ResultHandler. The caller sets the ad URL and handler, then runs
 * the task. run() first polls MidtierServices until a session cookie exists, giving up after about
 * ten seconds. It then requests the redirect using the app and session IDs from the SASCollector
 * singleton. Every outcome (success, timeout, service error or any other Throwable) ends up in
 * either redirectUrl or error, and the finally block turns those two fields into exactly one
 * handler call.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import android.os.SystemClock;

import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.domain.AdRequestRedirect;
import com.ralnoro.mkt.mobile.sdk.domain.ErrorData;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServices;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesException;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesFactory;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

/**
 * This task attempts to fetch an AdRequestRedirect from the Mid-Tier services.
 */
public class AdRequestRedirectTask extends BaseSASCollectorTask {

  /**
   * Callback for the task's result. When a handler is set, run() calls one of these methods once,
   * from its finally block, on the same thread that ran the task.
   */
  public interface ResultHandler {
    /**
     * Receives the redirect URL, which is null when the service returned no redirect object.
     */
    void onSuccess(String redirectUrl);

    /**
     * Receives the stored exception for a session-cookie timeout, a service failure or any other
     * Throwable wrapped with code -1.
     */
    void onError(MidtierServicesException e);
  }

  /**
   * Log tag shared by every message this task writes.
   */
  public static final String TAG = AdRequestRedirectTask.class.getSimpleName();

  /**
   * Ad URL passed unchanged to fetchAdRedirect, so it must be set before run().
   */
  private String adUrl;
  /**
   * Stays null unless the service returns a redirect object, and is read only when error is null.
   */
  private String redirectUrl;
  /**
   * A null value after the try block means success, and any non-null value routes the result to
   * onError. Nothing resets this field or redirectUrl at the start of run(), so results from an
   * earlier run would carry over.
   */
  private MidtierServicesException error;
  /**
   * Optional; if no handler is set, the result is kept only in the private fields.
   */
  private ResultHandler resultHandler;

  /**
   * Has to be called before run() because the URL is read only at request time.
   */
  public void setAdUrl(String adUrl) {
    this.adUrl = adUrl;
  }

  /**
   * With no handler set, run() still does its work but reports nothing.
   */
  public void setResultHandler(ResultHandler resultHandler) {
    this.resultHandler = resultHandler;
  }

  /**
   * Every exit from the try block, including the early return on timeout, passes through the
   * finally block. That is why the handler is notified exactly once on all paths.
   */
  @Override
  public void run() {
    try {
      // A fresh services object is created for each run, and both the cookie check and the fetch
      // go through it.
      MidtierServices mts = MidtierServicesFactory.create();

      // Wait for the session cookie.
      // Wait a maximum of 10 seconds before reporting an error.
      long maxWait = 1000 * 10;

      // The cookie is checked before any sleep, so an existing cookie causes no delay. Each pass
      // sleeps 500 ms and subtracts 500 from maxWait. Starting from 10000, the tenth... in full:
      // the twentieth pass brings it to 0 and triggers the timeout, about ten seconds of waiting
      // in total.
      while (!mts.hasSessionCookie()) {
        // Builds a verbose progress message one character at a time into a 22-char array, then
        // logs it on every polling pass.
        char[] waitChars = new char[22];
        waitChars[13] = (char) (0x47d5 ^ 0x47b0);
        waitChars[9] = (char) (waitChars[13] ^ 0xa);
        waitChars[20] = (char) (waitChars[9] ^ 0x41);
        waitChars[7] = (char) (waitChars[9] ^ 0x4f);
        waitChars[11] = (char) (waitChars[20] ^ 0xe);
        waitChars[0] = (char) (waitChars[13] ^ 0x32);
        waitChars[6] = (char) (waitChars[7] ^ 0x47);
        waitChars[14] = (char) (waitChars[13] ^ 0x16);
        waitChars[16] = (char) (waitChars[0] ^ 0x3e);
        waitChars[12] = (char) (waitChars[0] ^ 0x24);
        waitChars[17] = (char) (waitChars[12] ^ 0x1c);
        waitChars[21] = (char) (waitChars[6] ^ 0x49);
        waitChars[15] = (char) (waitChars[21] ^ 0x5d);
        waitChars[19] = (char) (waitChars[15] ^ 0x5d);
        waitChars[3] = (char) (waitChars[17] ^ 0x1b);
        waitChars[2] = (char) (waitChars[0] ^ 0x3e);
        waitChars[5] = (char) (waitChars[7] ^ 0x4e);
        waitChars[1] = (char) (waitChars[6] ^ 6);
        waitChars[18] = (char) (waitChars[15] ^ 0x1d);
        waitChars[10] = (char) (waitChars[13] ^ 0x17);
        waitChars[4] = (char) (waitChars[10] ^ 0x1b);
        waitChars[8] = (char) (waitChars[20] ^ 0x48);
        SLog.verbose(TAG, new String(waitChars).intern());
        // SystemClock.sleep declares no InterruptedException, so no interrupt handling is needed
        // here.
        SystemClock.sleep(500);
        maxWait -= 500;

        // Uses <= rather than == so the loop still ends if the step size is changed and no longer
        // divides maxWait evenly.
        if (maxWait <= 0) {
          // Only the detailed message is set on this ErrorData; the code keeps whatever default
          // the class provides.
          ErrorData data = new ErrorData();
          char[] timeoutChars = new char[41];
          timeoutChars[3] = (char) (0x5dfb ^ 0x5d9e);
          timeoutChars[15] = (char) (timeoutChars[3] ^ 0x45);
          timeoutChars[34] = (char) (timeoutChars[15] ^ 0x41);
          timeoutChars[17] = (char) (timeoutChars[34] ^ 0xe);
          timeoutChars[39] = (char) (timeoutChars[3] ^ 0xd);
          timeoutChars[31] = (char) (timeoutChars[34] ^ 4);
          timeoutChars[25] = (char) (timeoutChars[34] ^ 0xe);
          timeoutChars[10] = (char) (timeoutChars[31] ^ 0xc);
          timeoutChars[18] = (char) (timeoutChars[31] ^ 0x17);
          timeoutChars[36] = (char) (timeoutChars[25] ^ 3);
          timeoutChars[26] = (char) (timeoutChars[39] ^ 6);
          timeoutChars[7] = (char) (timeoutChars[18] ^ 0x52);
          timeoutChars[24] = (char) (timeoutChars[7] ^ 0x49);
          timeoutChars[6] = (char) (timeoutChars[7] ^ 0x54);
          timeoutChars[30] = (char) (timeoutChars[17] ^ 0x4f);
          timeoutChars[40] = (char) (timeoutChars[10] ^ 0x47);
          timeoutChars[9] = (char) (timeoutChars[24] ^ 8);
          timeoutChars[20] = (char) (timeoutChars[34] ^ 0x12);
          timeoutChars[16] = (char) (timeoutChars[7] ^ 0x46);
          timeoutChars[37] = (char) (timeoutChars[34] ^ 8);
          timeoutChars[8] = (char) (timeoutChars[3] ^ 0x12);
          timeoutChars[13] = (char) (timeoutChars[37] ^ 7);
          timeoutChars[27] = (char) (timeoutChars[16] ^ 0x46);
          timeoutChars[2] = (char) (timeoutChars[36] ^ 1);
          timeoutChars[28] = (char) (timeoutChars[25] ^ 0x1b);
          timeoutChars[21] = (char) (timeoutChars[15] ^ 0x45);
          timeoutChars[19] = (char) (timeoutChars[27] ^ 0);
          timeoutChars[5] = (char) (timeoutChars[37] ^ 0x1c);
          timeoutChars[1] = (char) (timeoutChars[40] ^ 0x47);
          timeoutChars[33] = (char) (timeoutChars[13] ^ 0x1a);
          timeoutChars[4] = (char) (timeoutChars[40] ^ 0x41);
          timeoutChars[32] = (char) (timeoutChars[1] ^ 0x1a);
          timeoutChars[11] = (char) (timeoutChars[30] ^ 0x54);
          timeoutChars[12] = (char) (timeoutChars[10] ^ 0);
          timeoutChars[0] = (char) (timeoutChars[24] ^ 0x3d);
          timeoutChars[14] = (char) (timeoutChars[8] ^ 0x10);
          timeoutChars[22] = (char) (timeoutChars[15] ^ 0x53);
          timeoutChars[38] = (char) (timeoutChars[15] ^ 0x53);
          timeoutChars[35] = (char) (timeoutChars[3] ^ 7);
          timeoutChars[23] = (char) (timeoutChars[15] ^ 0x53);
          timeoutChars[29] = (char) (timeoutChars[4] ^ 0);
          data.setDetailedMessage(new String(timeoutChars).intern());
          // Storing the exception, rather than throwing it, lets the finally block report the
          // timeout through onError.
          this.error = new MidtierServicesException(data);
          // Returns without calling fetchAdRedirect; the finally block still runs and delivers the
          // timeout error.
          return;
        }
      }

      // The app and session IDs are read only after the cookie wait, so they come from
      // SASCollector's state at that moment.
      String appId = SASCollector.getInstance().getAppId();
      String sessionId = SASCollector.getInstance().getSessionId();
      // This call can throw MidtierServicesException, which the first catch handles, or any other
      // Throwable, which the second catch wraps.
      AdRequestRedirect adRequestRedirect = mts.fetchAdRedirect(adUrl, appId, sessionId);

      // When the result is null, only an error is logged and error stays null. The handler
      // therefore gets onSuccess with a null URL, not onError.
      if (adRequestRedirect != null) {
        redirectUrl = adRequestRedirect.getUrl();
      } else {
        // Builds the error-log text for a missing redirect object in a 33-char array.
        char[] nullChars = new char[33];
        nullChars[21] = (char) (0x15ff ^ 0x159e);
        nullChars[18] = (char) (nullChars[21] ^ 0xe);
        nullChars[32] = (char) (nullChars[21] ^ 0x4f);
        nullChars[0] = (char) (nullChars[18] ^ 0x26);
        nullChars[29] = (char) (nullChars[0] ^ 0x2c);
        nullChars[28] = (char) (nullChars[18] ^ 0x1d);
        nullChars[11] = (char) (nullChars[32] ^ 0x5e);
        nullChars[2] = (char) (nullChars[11] ^ 6);
        nullChars[31] = (char) (nullChars[11] ^ 4);
        nullChars[12] = (char) (nullChars[18] ^ 0);
        nullChars[13] = (char) (nullChars[11] ^ 0x1e);
        nullChars[30] = (char) (nullChars[31] ^ 0x17);
        nullChars[9] = (char) (nullChars[21] ^ 4);
        nullChars[27] = (char) (nullChars[9] ^ 0xc);
        nullChars[26] = (char) (nullChars[30] ^ 7);
        nullChars[16] = (char) (nullChars[11] ^ 0x50);
        nullChars[10] = (char) (nullChars[21] ^ 0x12);
        nullChars[7] = (char) (nullChars[26] ^ 0x44);
        nullChars[23] = (char) (nullChars[16] ^ 0);
        nullChars[15] = (char) (nullChars[28] ^ 0x17);
        nullChars[4] = (char) (nullChars[29] ^ 9);
        nullChars[3] = (char) (nullChars[9] ^ 4);
        nullChars[5] = (char) (nullChars[13] ^ 7);
        nullChars[8] = (char) (nullChars[16] ^ 0x52);
        nullChars[20] = (char) (nullChars[30] ^ 0x43);
        nullChars[22] = (char) (nullChars[12] ^ 0xb);
        nullChars[25] = (char) (nullChars[9] ^ 0);
        nullChars[1] = (char) (nullChars[7] ^ 0x4e);
        nullChars[14] = (char) (nullChars[23] ^ 0x53);
        nullChars[17] = (char) (nullChars[31] ^ 0x12);
        nullChars[19] = (char) (nullChars[10] ^ 1);
        nullChars[24] = (char) (nullChars[17] ^ 0x14);
        nullChars[6] = (char) (nullChars[28] ^ 0x16);
        SLog.error(TAG, new String(nullChars).intern());
      }

    } catch (MidtierServicesException mtse) {
      // Log the details of the exception
      if (mtse.getData().getCode() == 404) {
        // A 404 code gets its own log message, built here, with adUrl passed as a format argument.
        char[] notFoundChars = new char[25];
        notFoundChars[15] = (char) (0xffff8165 ^ 0xffff810b);
        notFoundChars[13] = (char) (notFoundChars[15] ^ 0x1d);
        notFoundChars[21] = (char) (notFoundChars[13] ^ 6);
        notFoundChars[2] = (char) (notFoundChars[21] ^ 0x41);
        notFoundChars[11] = (char) (notFoundChars[21] ^ 0x55);
        notFoundChars[8] = (char) (notFoundChars[15] ^ 0x4e);
        notFoundChars[24] = (char) (notFoundChars[8] ^ 0xe);
        notFoundChars[0] = (char) (notFoundChars[8] ^ 0x14);
        notFoundChars[10] = (char) (notFoundChars[0] ^ 0x70);
        notFoundChars[20] = (char) (notFoundChars[24] ^ 0x41);
        notFoundChars[18] = (char) (notFoundChars[15] ^ 0x4e);
        notFoundChars[5] = (char) (notFoundChars[18] ^ 0x50);
        notFoundChars[19] = (char) (notFoundChars[20] ^ 9);
        notFoundChars[7] = (char) (notFoundChars[13] ^ 7);
        notFoundChars[9] = (char) (notFoundChars[10] ^ 0xd);
        notFoundChars[16] = (char) (notFoundChars[24] ^ 0x41);
        notFoundChars[3] = (char) (notFoundChars[24] ^ 0xe);
        notFoundChars[17] = (char) (notFoundChars[5] ^ 4);
        notFoundChars[22] = (char) (notFoundChars[9] ^ 0x27);
        notFoundChars[12] = (char) (notFoundChars[15] ^ 0x4b);
        notFoundChars[1] = (char) (notFoundChars[10] ^ 0x74);
        notFoundChars[14] = (char) (notFoundChars[16] ^ 0x4f);
        notFoundChars[4] = (char) (notFoundChars[14] ^ 0x73);
        notFoundChars[6] = (char) (notFoundChars[12] ^ 0x4a);
        notFoundChars[23] = (char) (notFoundChars[4] ^ 0x37);
        SLog.error(TAG, new String(notFoundChars).intern(), adUrl);
      } else {
        // Any other service code is logged by appending the exception's localized message to this
        // prefix text.
        char[] failedChars = new char[27];
        failedChars[12] = (char) (0xffffe407 ^ 0xffffe460);
        failedChars[4] = (char) (failedChars[12] ^ 0x15);
        failedChars[15] = (char) (failedChars[4] ^ 0x16);
        failedChars[10] = (char) (failedChars[12] ^ 0xe);
        failedChars[21] = (char) (failedChars[15] ^ 0x16);
        failedChars[2] = (char) (failedChars[10] ^ 0x1b);
        failedChars[24] = (char) (failedChars[15] ^ 0x10);
        failedChars[14] = (char) (failedChars[24] ^ 0x35);
        failedChars[13] = (char) (failedChars[21] ^ 0x52);
        failedChars[8] = (char) (failedChars[24] ^ 0);
        failedChars[9] = (char) (failedChars[8] ^ 0);
        failedChars[20] = (char) (failedChars[9] ^ 0x1d);
        failedChars[26] = (char) (failedChars[20] ^ 0x49);
        failedChars[6] = (char) (failedChars[21] ^ 0x15);
        failedChars[3] = (char) (failedChars[14] ^ 0x2e);
        failedChars[23] = (char) (failedChars[14] ^ 0x22);
        failedChars[22] = (char) (failedChars[8] ^ 0x11);
        failedChars[5] = (char) (failedChars[13] ^ 0);
        failedChars[0] = (char) (failedChars[9] ^ 0x31);
        failedChars[19] = (char) (failedChars[2] ^ 0x16);
        failedChars[1] = (char) (failedChars[6] ^ 0x15);
        failedChars[18] = (char) (failedChars[8] ^ 0x11);
        failedChars[11] = (char) (failedChars[18] ^ 0xb);
        failedChars[7] = (char) (failedChars[21] ^ 0x17);
        failedChars[16] = (char) (failedChars[0] ^ 0x65);
        failedChars[25] = (char) (failedChars[3] ^ 0x55);
        failedChars[17] = (char) (failedChars[15] ^ 0x16);
        SLog.error(TAG, new String(failedChars).intern() + mtse.getLocalizedMessage());
      }
      // The original exception is kept as is, so the handler sees the service's own ErrorData and
      // code.
      this.error = mtse;
    } catch (Throwable t) {
      // The wrapper's ErrorData gets code -1 and the throwable's localized message, which
      // separates unexpected failures from service-returned codes such as 404.
      this.error = new MidtierServicesException(t);
    }
    // Report the result to the handler
    finally {
      // If the handler itself throws, that exception leaves run() with no further handling.
      if (this.resultHandler != null) {
        // error is the only signal checked here; a null redirectUrl alone still counts as success.
        if (error == null) {
          this.resultHandler.onSuccess(redirectUrl);
        } else {
          this.resultHandler.onError(error);
        }
      }
    }
  }

}
