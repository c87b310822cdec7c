/*
 * Opens HTTP connections by trying, in turn, each address that CachedDnsResolver returns for the
 * target host. ThreadSafeClientConnManager gets its connection operator from
 * createConnectionOperator, and the override here returns a nested operator. That operator's
 * openConnection checks its arguments and picks a plain socket factory and an optional layered one
 * from the target's scheme. It then walks the address list. Each attempt connects a plain socket,
 * wraps it when the scheme is layered, and reports every new socket to the connection through
 * opening before openCompleted. A refused or timed-out attempt moves on to the next address, and
 * only a failure on the last one is rethrown.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.HttpHost;
import org.apache.http.conn.ClientConnectionOperator;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.OperatedClientConnection;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.impl.conn.DefaultClientConnectionOperator;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * Manager that uses CachedDnsResolver
 *
 */
public class CustomResolverConnManager extends ThreadSafeClientConnManager {
    /**
     * Hands the parameters and scheme registry straight to the thread-safe pool; connection
     * opening differs only through the operator below.
     */
    public CustomResolverConnManager(HttpParams params, SchemeRegistry schreg) {
        super(params, schreg);
    }


    /**
     * The superclass calls this to get the operator it opens pooled connections with, so those
     * connections go through the cached-resolver operator.
     */
    @Override
    protected ClientConnectionOperator createConnectionOperator(SchemeRegistry sr) {
        return new CustomResolverClientConnectionOperator(sr);
    }


    /**
     * Keeps the default operator's scheme handling and socket preparation, but takes the addresses
     * to try from the cached resolver.
     */
    private static class CustomResolverClientConnectionOperator extends DefaultClientConnectionOperator {

        /**
         * Shared by all instances and used for the raw TCP connect when the scheme's own factory
         * is layered, because here the layered factory only wraps a socket that is already
         * connected.
         */
        private static final PlainSocketFactory staticPlainSocketFactory =
                new PlainSocketFactory();

        public CustomResolverClientConnectionOperator(SchemeRegistry sr) {
            super(sr);
        }


        @Override
        public void openConnection(final OperatedClientConnection conn, final HttpHost target,
                                   final InetAddress local, final HttpContext context, HttpParams params)
                throws IOException {
            // All four checks run before any socket is made; each message text comes from a char
            // builder below, called with a seed computed inline.
            if (conn == null) {
                throw new IllegalArgumentException
                        (new String(connectionNullText(863771527 - -166967786 - 105)).intern());
            }
            if (target == null) {
                throw new IllegalArgumentException
                        (new String(targetNullText(1924674638 - 709844553 - 84)).intern());
            }
            if (params == null) {
                throw new IllegalArgumentException
                        (new String(paramsNullText(22 - 1795100541 ^ 0xe28dcccb)).intern());
            }
            // A connection is opened once; opening it again would replace the socket it already
            // holds.
            if (conn.isOpen()) {
                throw new IllegalArgumentException
                        (new String(connectionOpenText(1053141039 - 183581147 + 109)).intern());
            }


            // The scheme supplies both the socket factory and the default port, so a target with
            // no explicit port gets the scheme's port through resolvePort.
            final Scheme schm = schemeRegistry.getScheme(target.getSchemeName());
            final SocketFactory sf = schm.getSocketFactory();
            final SocketFactory plain_sf;
            final LayeredSocketFactory layered_sf;

            // retrieve sockets according to target host scheme
            if (sf instanceof LayeredSocketFactory) {
                // Layered case, for example HTTPS: connect plain TCP first, then layer over that
                // socket with the scheme's factory.
                plain_sf = staticPlainSocketFactory;
                layered_sf = (LayeredSocketFactory) sf;
            } else {
                // Non-layered case: the scheme's factory both creates and connects the final
                // socket, and no wrapping follows.
                plain_sf = sf;
                layered_sf = null;
            }

            // get all resolved adresses from local DNS cache
            final InetAddress[] addresses = CachedDnsResolver.getInstance()
                    .resolveAll(target.getHostName());
            // A null result from the resolver is reported the same way a normal lookup failure
            // would be.
            if (addresses == null) {
                throw new UnknownHostException(target.getHostName());
            }
            Socket sock;
            // Addresses are tried in the order the resolver returns them, and the first one that
            // connects ends the method.
            for (int i = 0; i < addresses.length; i++) {
                final InetAddress address = addresses[i];
                // With three addresses, i = 2 is last, so failures at indexes 0 and 1 are passed
                // over and only a failure on the third is rethrown.
                final boolean last = i == addresses.length - 1;

                // create plain socket
                sock = plain_sf.createSocket();
                // The socket is registered with the connection before the connect starts, so the
                // connection holds it while the attempt is in progress.
                conn.opening(sock, target);

                // The connect is given the literal address string, so the factory does not look
                // the name up again; the timeout comes from params, and local port 0 lets the
                // system choose one.
                try {
                    // connect to host
                    final Socket connsock = plain_sf.connectSocket(sock,
                            address.getHostAddress(), schm.resolvePort(target.getPort()), local, 0, params);

                    // connectSocket may return a socket other than the one it was given, and the
                    // connection must then track the returned one.
                    if (sock != connsock) {
                        conn.opening(connsock, target);
                        sock = connsock;
                    }

                    // The layered socket gets the host name rather than the address, and autoClose
                    // true, so closing it also closes the plain socket beneath it.
                    if (layered_sf != null) {
                        // layered scheme, e.g. HTTPS
                        final Socket layeredSock = layered_sf.createSocket(sock, target.getHostName(), schm
                                .resolvePort(target.getPort()), true);
                        if (layeredSock != sock) {
                            conn.opening(layeredSock, target);
                        }
                        sock = layeredSock;
                    }
                    prepareSocket(sock, context, params);
                    // Security is judged by the scheme's factory sf, not plain_sf, so a layered
                    // scheme's final socket is checked by the factory that made it.
                    conn.openCompleted(sf.isSecure(sock), params);
                    return;
                } catch (ConnectException e) {
                    // connection to resolved IP type could fail, loop through
                    // other IPs
                    // before failing completely
                    if (last) {
                        // A refused connect on the final address is wrapped with the target host,
                        // so callers see which host failed.
                        throw new HttpHostConnectException(target, e);
                    }
                    // On an earlier address the socket is closed and the loop goes on; close
                    // errors are ignored because the socket is dropped anyway.
                    try {
                        sock.close();
                    } catch (IOException ignored) {
                    }
                } catch (ConnectTimeoutException e) {
                    if (last) {
                        // A timeout on the last address propagates unchanged; other IOExceptions
                        // are not caught here and end the loop at once.
                        throw e;
                    }
                    try {
                        sock.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        // Builds the message text from the given seed.
        private char[] paramsNullText(int seed) {
            // Builds the message for the null-params check. The first element set comes from the
            // seed, and each later element is XORed from one already set, so changing the seed
            // argument changes the whole text. Each call returns a new 28-char array.
            char[] text = new char[28];
            text[26] = (char) (seed ^ 15422);
            text[7] = (char) (text[26] ^ 9);
            text[23] = (char) (text[7] ^ 11);
            text[12] = (char) (text[23] ^ 27);
            text[27] = (char) (text[12] ^ 91);
            text[17] = (char) (text[27] ^ 65);
            text[9] = (char) (text[12] ^ 6);
            text[22] = (char) (text[17] ^ 79);
            text[13] = (char) (text[26] ^ 31);
            text[1] = (char) (text[26] ^ 13);
            text[25] = (char) (text[23] ^ 2);
            text[19] = (char) (text[23] ^ 78);
            text[4] = (char) (text[7] ^ 8);
            text[10] = (char) (text[23] ^ 78);
            text[3] = (char) (text[22] ^ 65);
            text[11] = (char) (text[10] ^ 77);
            text[6] = (char) (text[23] ^ 26);
            text[18] = (char) (text[11] ^ 25);
            text[16] = (char) (text[25] ^ 2);
            text[0] = (char) (text[4] ^ 61);
            text[5] = (char) (text[12] ^ 16);
            text[20] = (char) (text[19] ^ 66);
            text[8] = (char) (text[13] ^ 1);
            text[14] = (char) (text[17] ^ 27);
            text[21] = (char) (text[0] ^ 53);
            text[2] = (char) (text[7] ^ 23);
            text[15] = (char) (text[2] ^ 82);
            text[24] = (char) (text[22] ^ 85);
            return text;
        }

        // Builds the message text from the given seed.
        private char[] connectionNullText(int seed) {
            // Builds the message for the null-connection check in the same way: one element from
            // the seed, the rest chained by XOR. The caller must pass its matching seed, and each
            // call returns a new 28-char array.
            char[] text = new char[28];
            text[24] = (char) (seed ^ -10883);
            text[9] = (char) (text[24] ^ 27);
            text[26] = (char) (text[24] ^ 25);
            text[23] = (char) (text[26] ^ 2);
            text[10] = (char) (text[9] ^ 78);
            text[15] = (char) (text[10] ^ 0);
            text[21] = (char) (text[23] ^ 11);
            text[27] = (char) (text[26] ^ 66);
            text[18] = (char) (text[15] ^ 84);
            text[25] = (char) (text[26] ^ 0);
            text[8] = (char) (text[10] ^ 79);
            text[5] = (char) (text[15] ^ 67);
            text[20] = (char) (text[21] ^ 7);
            text[11] = (char) (text[23] ^ 3);
            text[3] = (char) (text[27] ^ 64);
            text[1] = (char) (text[20] ^ 13);
            text[4] = (char) (text[21] ^ 0);
            text[19] = (char) (text[9] ^ 78);
            text[17] = (char) (text[4] ^ 10);
            text[13] = (char) (text[21] ^ 22);
            text[14] = (char) (text[23] ^ 26);
            text[2] = (char) (text[15] ^ 78);
            text[7] = (char) (text[4] ^ 12);
            text[0] = (char) (text[14] ^ 55);
            text[6] = (char) (text[25] ^ 24);
            text[12] = (char) (text[10] ^ 85);
            text[22] = (char) (text[17] ^ 79);
            text[16] = (char) (text[0] ^ 45);
            return text;
        }

        // Builds the message text from the given seed.
        private char[] connectionOpenText(int seed) {
            // Builds the message for the already-open check, seeded and chained like the builders
            // above, into a new 28-char array.
            char[] text = new char[28];
            text[3] = (char) (seed ^ 28335);
            text[15] = (char) (text[3] ^ 78);
            text[25] = (char) (text[15] ^ 69);
            text[11] = (char) (text[15] ^ 77);
            text[17] = (char) (text[11] ^ 2);
            text[4] = (char) (text[17] ^ 10);
            text[19] = (char) (text[3] ^ 78);
            text[26] = (char) (text[17] ^ 1);
            text[5] = (char) (text[15] ^ 67);
            text[10] = (char) (text[19] ^ 0);
            text[0] = (char) (text[19] ^ 99);
            text[1] = (char) (text[4] ^ 10);
            text[13] = (char) (text[26] ^ 29);
            text[2] = (char) (text[19] ^ 78);
            text[12] = (char) (text[15] ^ 85);
            text[20] = (char) (text[5] ^ 1);
            text[9] = (char) (text[17] ^ 1);
            text[7] = (char) (text[25] ^ 12);
            text[21] = (char) (text[15] ^ 69);
            text[22] = (char) (text[3] ^ 78);
            text[6] = (char) (text[13] ^ 7);
            text[24] = (char) (text[10] ^ 80);
            text[16] = (char) (text[25] ^ 11);
            text[14] = (char) (text[5] ^ 23);
            text[23] = (char) (text[10] ^ 79);
            text[27] = (char) (text[3] ^ 64);
            text[8] = (char) (text[23] ^ 0);
            text[18] = (char) (text[27] ^ 90);
            return text;
        }

        // Builds the message text from the given seed.
        private char[] targetNullText(int seed) {
            // Builds the message for the null-target check into a new 29-char array; the element
            // written first is index 6, derived from the seed.
            char[] text = new char[29];
            text[6] = (char) (seed ^ -10863);
            text[14] = (char) (text[6] ^ 83);
            text[23] = (char) (text[6] ^ 0);
            text[20] = (char) (text[23] ^ 0);
            text[4] = (char) (text[14] ^ 22);
            text[26] = (char) (text[4] ^ 9);
            text[0] = (char) (text[20] ^ 116);
            text[19] = (char) (text[23] ^ 84);
            text[13] = (char) (text[20] ^ 85);
            text[18] = (char) (text[0] ^ 59);
            text[16] = (char) (text[6] ^ 0);
            text[12] = (char) (text[6] ^ 77);
            text[28] = (char) (text[14] ^ 93);
            text[22] = (char) (text[16] ^ 69);
            text[21] = (char) (text[12] ^ 15);
            text[17] = (char) (text[21] ^ 12);
            text[24] = (char) (text[23] ^ 78);
            text[1] = (char) (text[18] ^ 14);
            text[15] = (char) (text[28] ^ 90);
            text[11] = (char) (text[17] ^ 78);
            text[27] = (char) (text[22] ^ 9);
            text[25] = (char) (text[1] ^ 20);
            text[8] = (char) (text[12] ^ 2);
            text[5] = (char) (text[8] ^ 27);
            text[2] = (char) (text[17] ^ 28);
            text[7] = (char) (text[23] ^ 72);
            text[10] = (char) (text[24] ^ 26);
            text[3] = (char) (text[5] ^ 19);
            text[9] = (char) (text[16] ^ 83);
            return text;
        }
    }
}
