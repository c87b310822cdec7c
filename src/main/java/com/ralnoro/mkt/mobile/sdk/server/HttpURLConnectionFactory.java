package com.ralnoro.mkt.mobile.sdk.server;

import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Factory for creating HTTPURLConnection objects
 */
public class HttpURLConnectionFactory {

  /**
   * Created on the first getInstance call and then reused for every later call.
   */
  private static HttpURLConnectionFactory inst;
  private final String tag;

  private HttpURLConnectionFactory() {
    tag = HttpURLConnectionFactory.class.getSimpleName();
  }

  /**
   * Get an instance of the factory
   *
   * @return a reference to the HttpURLConnectionFactory singleton
   */
  public static HttpURLConnectionFactory getInstance() {
    if (inst == null) {
      inst = new HttpURLConnectionFactory();
    }
    return inst;
  }

  /**
   * Open an HTTP connection to a URL
   *
   * @param url the URL of the resource to open
   * @return an HTTP connection
   * @throws IOException if the connection cannot be opened
   */
  // This is a factory method so IDE complaining about resources not being
  // closed is a false complaint.
  public HttpURLConnection openConnection(URL url) throws IOException {
    // The cast holds for http and https URLs. Any other scheme makes this line throw
    // ClassCastException.
    HttpURLConnection con = (HttpURLConnection) url.openConnection();
    // HTTPS connections are returned as they are. Only plain HTTP connections trigger the notice
    // below.
    if (con instanceof HttpsURLConnection) {
      HttpsURLConnection httpsConnection = (HttpsURLConnection) con;
    } else {
      // Plain HTTP connection
      char[] cs = new char[31];
      // The notice text is built one char at a time. Each element is derived from one assigned
      // earlier, so these lines must keep their order.
      cs[7] = (char) (0xffff8895 ^ 0xffff88b5);
      cs[17] = (char) (cs[7] ^ 0);
      cs[8] = (char) (cs[7] ^ 0x55);
      cs[12] = (char) (cs[7] ^ 0x43);
      cs[21] = (char) (cs[7] ^ 0x70);
      cs[18] = (char) (cs[7] ^ 0x68);
      cs[28] = (char) (cs[7] ^ 0x45);
      cs[26] = (char) (cs[17] ^ 0x4e);
      cs[3] = (char) (cs[26] ^ 0);
      cs[30] = (char) (cs[28] ^ 0x4b);
      cs[22] = (char) (cs[17] ^ 0);
      cs[13] = (char) (cs[21] ^ 0x25);
      cs[23] = (char) (cs[30] ^ 0x4d);
      cs[16] = (char) (cs[23] ^ 7);
      cs[14] = (char) (cs[23] ^ 0x11);
      cs[4] = (char) (cs[17] ^ 0x49);
      cs[20] = (char) (cs[13] ^ 0x21);
      cs[15] = (char) (cs[20] ^ 0x31);
      cs[19] = (char) (cs[13] ^ 0x21);
      cs[25] = (char) (cs[3] ^ 0xf);
      cs[10] = (char) (cs[26] ^ 0x1d);
      cs[24] = (char) (cs[10] ^ 0x1b);
      cs[27] = (char) (cs[12] ^ 0xd);
      cs[0] = (char) (cs[28] ^ 0x2a);
      cs[6] = (char) (cs[10] ^ 0x14);
      cs[29] = (char) (cs[14] ^ 0x1e);
      cs[9] = (char) (cs[23] ^ 0xd);
      cs[11] = (char) (cs[6] ^ 2);
      cs[1] = (char) (cs[15] ^ 0x15);
      cs[5] = (char) (cs[16] ^ 0xa);
      cs[2] = (char) (cs[12] ^ 6);
      SLog.notice(tag, new String(cs).intern(), new Object[0]);
    }
    // openConnection does not connect yet. The caller sets up the request, connects and
    // disconnects.
    return con;
  }
}
