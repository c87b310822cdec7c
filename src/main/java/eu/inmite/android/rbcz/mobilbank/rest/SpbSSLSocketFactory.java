/*
 * Supplies TLS sockets to the Apache HTTP client, both for new connections (connectSocket) and for
 * layering over an existing socket (createSocket with autoClose). Both paths obtain sockets from
 * getCustomSocketFactory, which on first use builds an SSLContext whose only trust manager is an
 * SpbX509TrustManager and wraps that context's factory in DelegatingSSLSocketFactory. The context
 * and the wrapper are cached in instance fields and reused by later calls on the same instance.
 * After connecting, both paths check the server certificate against the requested host name with
 * the library's browser-compatible verifier. At class load, the static decodeCipher methods build
 * the fixed cipher-suite names that the wrapper reports.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Extended class SSLSocketFactory. This factory is SSL factory for http calls.
 * 
 */
public class SpbSSLSocketFactory implements SocketFactory, LayeredSocketFactory {

	/** Object of context SSL. */
	private SSLContext mSSLContext = null;
	/** Factory that use this SSL factory. */
	private javax.net.ssl.SSLSocketFactory mSocketFactory = null;
	/** Validation of server HTTPS certificate. */
	private final boolean mValidateCertificate;
	/** Context of the application. */
	private final Context mContext;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            context of the application
	 * @param validSslCert
	 *            whether validate ssl certificate
	 */
	public SpbSSLSocketFactory(Context context, boolean validSslCert) {
		// Only the inputs are stored here. The SSL context and the socket factory are built lazily
		// on the first socket request, so a bad context setup shows up then as an IOException, not
		// at construction time.
		mContext = context;
		// Kept final because createTrustManager reads it each time a context is built. Changing it
		// would need a new factory instance, since the cached context already holds a trust
		// manager built with the old value.
		mValidateCertificate = validSslCert;
	}

	/**
	 * Creates the SSL context initialised with the application's trust manager.
	 * 
	 * @return Created SSL context.
	 */
	private SSLContext createEasySSLContext() throws IOException {
		// The steps run in order: build the protocol name, get a context for it, then init it with
		// the custom trust manager. A context that is never initialised cannot hand out a socket
		// factory, so the returned context is always already initialised.
		try {
			// The three characters are computed rather than written as a literal. Slot 0 must be
			// set first, because slots 1 and 2 are each derived from it by XOR.
			char[] protocolName = new char[3];
			protocolName[0] = (char) (0x7a2d ^ 0x7a79);
			protocolName[2] = (char) (protocolName[0] ^ 7);
			protocolName[1] = (char) (protocolName[0] ^ 0x18);
			// SSLContext.getInstance throws NoSuchAlgorithmException when no installed provider
			// supports the resulting name. The catch below turns that into an IOException.
			SSLContext context = SSLContext.getInstance(new String(protocolName).intern());
			// A null key-manager array and a null SecureRandom leave those choices to the
			// provider. The array holds exactly one trust manager, so every certificate decision
			// for sockets from this context goes through createTrustManager's object.
			context.init(null, new TrustManager[] { createTrustManager() }, null);
			return context;
		} catch (Exception e) {
			// Any failure, checked or runtime, is rethrown as IOException so callers only deal
			// with the socket API's exception type. Only the message is carried over, not the
			// original exception.
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return trust manager to the SSL factory.
	 * 
	 * @return TrustManager
	 */
	private TrustManager createTrustManager() {
		// The third constructor argument is passed as null. The application context and the
		// validation flag are the ones given to this factory.
		return new SpbX509TrustManager(mContext, mValidateCertificate, null);
	}

	/**
	 * Return SSLContext to create SSLSocketFactory.
	 * 
	 * @return SSLContext
	 * @throws IOException
	 *             Exception IOException
	 */
	private SSLContext getSSLContext() throws IOException {
		// Lazy initialisation: the first call builds the context and later calls return the same
		// object. If creation throws, the field stays null and the next call tries again.
		if (this.mSSLContext == null) {
			this.mSSLContext = createEasySSLContext();
		}
		return this.mSSLContext;
	}

	/**
	 * Creates a SSL socket and connects it to the given remote host. If a
	 * non-null socket is given, it is used. Otherwise a new socket is created.
	 * 
	 * @param socket
	 *            The existing socket to use. If this parameter is null, a new
	 *            socket is created.
	 * @param host
	 *            The host to connect to.
	 * @param port
	 *            The port to connect to on the host.
	 * @param inetAddress
	 *            The local network address of the host.
	 * @param localPort
	 *            The local port to use on the local host.
	 * @param params
	 *            The connection parameters.
	 * @throws IOException
	 *             If an error occurs connecting to the host.
	 */
	@Override
	public Socket connectSocket(Socket socket, String host, int port, InetAddress inetAddress,
			int localPort, HttpParams params) throws IOException {
		SSLSocket sslSocket;
		// Both values come from the request's HttpParams. A connection timeout of 0 makes
		// Socket.connect wait without limit, and an SO timeout of 0 makes reads block without
		// limit.
		int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);

		// The host is first looked up through the application's cached resolver. A null result
		// means no cached or resolved address is available for this host.
		InetAddress ipAddr = CachedDnsResolver.getInstance(mContext).resolve(host);
		InetSocketAddress remoteAddress;
		// Fallback when the resolver gives null: the InetSocketAddress(String, int) constructor
		// tries a normal DNS lookup itself. Otherwise the resolved address is used directly and
		// the host name plays no part in the connection.
		if (ipAddr == null) {
			remoteAddress = new InetSocketAddress(host, port);
		} else {
			remoteAddress = new InetSocketAddress(ipAddr, port);
		}
		// The caller may pass a socket from an earlier createSocket call. When none is given, a
		// fresh unconnected socket is taken from the cached wrapper factory.
		if (socket == null) {
			socket = createSocket();
		}
		// The cast assumes any socket passed in came from an SSL factory. A plain socket would
		// fail here with ClassCastException.
		sslSocket = (SSLSocket) socket;

		// Binding happens only when the caller asks for a local address or a positive local port.
		// For example, inetAddress null and localPort 0 skips bind entirely and the OS picks both.
		// inetAddress set with localPort -1 binds to that address with port 0, meaning any free
		// port.
		if ((inetAddress != null) || (localPort > 0)) {
			if (localPort < 0) {
				localPort = 0;
			}
			InetSocketAddress isa = new InetSocketAddress(inetAddress, localPort);
			sslSocket.bind(isa);
		}

		// The connect uses remoteAddress, which may carry an IP address, while verification below
		// uses the original host string. This keeps the certificate checked against the name the
		// caller asked for, even when the cached resolver supplied the address.
		sslSocket.connect(remoteAddress, connTimeout);
		// Set after connect, so the read timeout governs the TLS exchange and later reads, while
		// connTimeout governed only the TCP connect.
		sslSocket.setSoTimeout(soTimeout);
		// The browser-compatible verifier throws an SSLException when the peer certificate does
		// not match host. The socket is then not returned and the request fails with that
		// exception.
		org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslSocket);
		return sslSocket;
	}

	/**
	 * Creates a new, unconnected SSL socket.
	 * 
	 * @throws <code>IOException</code> If the socket cannot be created.
	 * @return The new SSL socket.
	 */
	@Override
	public Socket createSocket() throws IOException {
		// Delegates to the cached wrapper, which in turn delegates to the context's own factory.
		// The result is an unconnected SSLSocket that connectSocket later binds and connects.
		return getCustomSocketFactory().createSocket();
	}

	/** All instances of this factory are equal. */
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		// The exact runtime class is compared, so an instance of a subclass is not equal to an
		// instance of this class.
		return other.getClass().equals(SpbSSLSocketFactory.class);
	}

	/** Same hash code for all instances, consistent with equals. */
	@Override
	public int hashCode() {
		// Returning the class's hash for every instance keeps the equals/hashCode contract:
		// instances that compare equal always share this value.
		return SpbSSLSocketFactory.class.hashCode();
	}

	/**
	 * Always reports the socket as secure.
	 * 
	 * @param socket
	 *            To check the status.
	 * @return always <b>true</b>.
	 */
	@Override
	public boolean isSecure(Socket socket) {
		// The answer does not look at the socket or at the handshake result. Any socket handed to
		// this method is reported as secure.
		return true;
	}

	/** Create factory for SSL socket */
	protected javax.net.ssl.SSLSocketFactory getCustomSocketFactory() throws IOException {
		// First call builds the wrapper from getSSLContext(); later calls return the same wrapper.
		// Both createSocket paths and connectSocket go through here, so they all share one context
		// and one trust manager per factory instance.
		if (mSocketFactory == null) {
			SSLSocketFactory socketFactory = getSSLContext().getSocketFactory();
			mSocketFactory = new DelegatingSSLSocketFactory(socketFactory);
		}
		return mSocketFactory;
	}

	/** Implementation of SSLSocketFactory */
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an already connected socket, for example one tunnelled through a proxy.
		// autoClose is passed through, so when true, closing the TLS socket also closes the
		// underlying socket.
		SSLSocket sslSocket = (SSLSocket) getCustomSocketFactory().createSocket(socket, host, port, autoClose);
		// Same host-name check as in connectSocket. On a mismatch, the layered socket is not
		// returned.
		org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslSocket);
		return sslSocket;
	}

	/**
	 * Implementation of custom SSL factory. Reports a hard-coded list of
	 * supported cipher suites and delegates everything else.
	 */
	private static class DelegatingSSLSocketFactory extends SSLSocketFactory {

		/**
		 * The context's own factory. Every socket-creating method below forwards to it unchanged.
		 */
		private final SSLSocketFactory factory;

		/**
		 * Fourteen names, built once when the nested class is initialised. Entry n comes from
		 * decodeCipherN, so index order matches the method suffix. Each seed is plain int
		 * arithmetic on constants; overflow wraps in 32 bits, and only the low 16 bits reach the
		 * decoder through its char casts. The returned char arrays become interned strings.
		 */
		private static final String[] SUPPORTED_CIPHERS = new String[] {
				new String(decodeCipher0((0x360d674e ^ 0x531b5f30) - 9)).intern(),
				new String(decodeCipher1((0x31b73508 ^ 0x774ef0ea) - 40)).intern(),
				new String(decodeCipher2((0x70c611fb ^ 0x7d2a7db2) - 57)).intern(),
				new String(decodeCipher3((0x653bfa5a ^ 0x6cc5e36) - 79)).intern(),
				new String(decodeCipher4(1073571485 - -950459972 + 84)).intern(),
				new String(decodeCipher5(8659936 + 1966889437 + 114)).intern(),
				new String(decodeCipher6(13 - 1502356707 ^ 0x923c00be)).intern(),
				new String(decodeCipher7(1593572828 - 39719988 - 73)).intern(),
				new String(decodeCipher8(29 - 553392686 ^ 0xff2afb54)).intern(),
				new String(decodeCipher9(1409368110 - -427017019 - 67)).intern(),
				new String(decodeCipher10(1884005716 - 1466024304 + 58)).intern(),
				new String(decodeCipher11(117 - 2141994039 ^ 0xa3e92bf3)).intern(),
				new String(decodeCipher12((0x513d7b59 ^ 0x7f67377b) + 29)).intern(),
				new String(decodeCipher13((0x796142af ^ 0x4e3de564) - 120)).intern() };

		/**
		 * Wraps the factory unchanged. Its only change is the cipher list reported by
		 * getSupportedCipherSuites.
		 */
		DelegatingSSLSocketFactory(SSLSocketFactory factory) {
			this.factory = factory;
		}

		/**
		 * Used when TLS is layered over an existing socket. The call and its exceptions pass
		 * straight through to the wrapped factory.
		 */
		@Override
		public Socket createSocket(Socket s, String host, int port, boolean autoClose)
				throws IOException {
			return factory.createSocket(s, host, port, autoClose);
		}

		/**
		 * Defaults still come from the wrapped factory, so the enabled set of a new socket is
		 * whatever the provider chooses. Only the supported list below is replaced.
		 */
		@Override
		public String[] getDefaultCipherSuites() {
			return factory.getDefaultCipherSuites();
		}

		/**
		 * Returns the shared static array itself, so every caller sees the same instance. Callers
		 * must not modify its contents.
		 */
		@Override
		public String[] getSupportedCipherSuites() {
			return SUPPORTED_CIPHERS;
		}

		/**
		 * This is the overload reached from SpbSSLSocketFactory.createSocket(), which
		 * connectSocket uses when given no socket.
		 */
		@Override
		public Socket createSocket() throws IOException {
			return factory.createSocket();
		}

		/**
		 * Forwarded unchanged. Nothing in this class calls this overload.
		 */
		@Override
		public Socket createSocket(String host, int port) throws IOException {
			return factory.createSocket(host, port);
		}

		/**
		 * Forwarded unchanged. This overload connects and binds in one call.
		 */
		@Override
		public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
				throws IOException {
			return factory.createSocket(host, port, localHost, localPort);
		}

		/**
		 * Forwarded unchanged, like the other address-based overloads.
		 */
		@Override
		public Socket createSocket(InetAddress host, int port) throws IOException {
			return factory.createSocket(host, port);
		}

		/**
		 * Forwarded unchanged. Like the other overloads, it does not apply the host-name check
		 * that the outer class performs.
		 */
		@Override
		public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
				int localPort) throws IOException {
			return factory.createSocket(address, port, localAddress, localPort);
		}
	}

	/**
	 * Builds a 24-character array from the seed. The first slot filled is the seed XORed with a
	 * constant; each following slot is an earlier slot XORed with a small constant.
	 */
	private static char[] decodeCipher13(int _seed) {
		char[] _cipherText = new char[24];
		// The constant's high bits do not survive the char cast, so only the low 16 bits of the
		// XOR become the first character.
		_cipherText[21] = (char)(0xffffa71e ^ _seed);
		// Each assignment reads a slot set on an earlier line. Moving a line above the one that
		// fills its source slot would read the default zero char and change the result.
		_cipherText[12] = (char)(_cipherText[21] ^ 0x12);
		_cipherText[13] = (char)(_cipherText[12] ^ 0xd);
		_cipherText[5] = (char)(_cipherText[21] ^ 0x1e);
		_cipherText[0] = (char)(_cipherText[21] ^ 0x1e);
		_cipherText[1] = (char)(_cipherText[12] ^ 0xc);
		_cipherText[22] = (char)(_cipherText[0] ^ 0x17);
		_cipherText[2] = (char)(_cipherText[22] ^ 0x8);
		_cipherText[18] = (char)(_cipherText[5] ^ 0x61);
		_cipherText[19] = (char)(_cipherText[13] ^ 0x6a);
		_cipherText[10] = (char)(_cipherText[18] ^ 0x66);
		_cipherText[6] = (char)(_cipherText[13] ^ 0x13);
		_cipherText[9] = (char)(_cipherText[12] ^ 0x16);
		_cipherText[23] = (char)(_cipherText[22] ^ 0x71);
		_cipherText[4] = (char)(_cipherText[12] ^ 0xd);
		_cipherText[8] = (char)(_cipherText[22] ^ 0x13);
		_cipherText[20] = (char)(_cipherText[0] ^ 0xc);
		_cipherText[7] = (char)(_cipherText[1] ^ 0xc);
		_cipherText[17] = (char)(_cipherText[9] ^ 0x78);
		_cipherText[15] = (char)(_cipherText[1] ^ 0x67);
		_cipherText[16] = (char)(_cipherText[1] ^ 0xc);
		_cipherText[11] = (char)(_cipherText[7] ^ 0x17);
		_cipherText[14] = (char)(_cipherText[17] ^ 0x72);
		_cipherText[3] = (char)(_cipherText[23] ^ 0x6a);
		// The array is returned as is. The caller wraps it in a String and interns it for
		// SUPPORTED_CIPHERS.
		return _cipherText;
	}

	/**
	 * Builds a 32-character array: slot 4 comes from the seed, and the others are chained XORs of
	 * slots already set.
	 */
	private static char[] decodeCipher5(int _seed) {
		char[] _cipherText = new char[32];
		// This constant fits in 16 bits, so the char cast keeps the low 16 bits of the seed XORed
		// with it.
		_cipherText[4] = (char)(0x7e6b ^ _seed);
		_cipherText[10] = (char)(_cipherText[4] ^ 0x5);
		_cipherText[22] = (char)(_cipherText[10] ^ 0x74);
		_cipherText[1] = (char)(_cipherText[4] ^ 0x8);
		_cipherText[16] = (char)(_cipherText[4] ^ 0x1b);
		_cipherText[2] = (char)(_cipherText[4] ^ 0x17);
		_cipherText[18] = (char)(_cipherText[22] ^ 0x70);
		_cipherText[12] = (char)(_cipherText[4] ^ 0x13);
		_cipherText[11] = (char)(_cipherText[18] ^ 0x1a);
		_cipherText[21] = (char)(_cipherText[4] ^ 0x76);
		_cipherText[6] = (char)(_cipherText[16] ^ 0x1a);
		_cipherText[31] = (char)(_cipherText[4] ^ 0x5);
		_cipherText[5] = (char)(_cipherText[11] ^ 0x17);
		_cipherText[9] = (char)(_cipherText[6] ^ 0x16);
		_cipherText[20] = (char)(_cipherText[18] ^ 0x1a);
		_cipherText[28] = (char)(_cipherText[9] ^ 0xc);
		_cipherText[23] = (char)(_cipherText[9] ^ 0x65);
		_cipherText[15] = (char)(_cipherText[22] ^ 0x7d);
		_cipherText[25] = (char)(_cipherText[10] ^ 0x2);
		// XOR with zero copies the source slot, so slots 7 and 28 always hold the same character.
		_cipherText[7] = (char)(_cipherText[28] ^ 0x0);
		_cipherText[8] = (char)(_cipherText[10] ^ 0x13);
		_cipherText[0] = (char)(_cipherText[8] ^ 0x6);
		_cipherText[29] = (char)(_cipherText[8] ^ 0x1);
		_cipherText[14] = (char)(_cipherText[16] ^ 0xb);
		_cipherText[13] = (char)(_cipherText[31] ^ 0x8);
		_cipherText[27] = (char)(_cipherText[10] ^ 0x2);
		_cipherText[19] = (char)(_cipherText[11] ^ 0xc);
		_cipherText[26] = (char)(_cipherText[6] ^ 0x7);
		_cipherText[30] = (char)(_cipherText[20] ^ 0x17);
		_cipherText[17] = (char)(_cipherText[20] ^ 0x1e);
		_cipherText[3] = (char)(_cipherText[0] ^ 0xb);
		_cipherText[24] = (char)(_cipherText[17] ^ 0x1e);
		return _cipherText;
	}

	/**
	 * Builds a 30-character array. Slot 19 comes from the seed, and the rest follow by XOR in the
	 * order written.
	 */
	private static char[] decodeCipher7(int _seed) {
		char[] _cipherText = new char[30];
		_cipherText[19] = (char)(0xffffe90d ^ _seed);
		_cipherText[13] = (char)(_cipherText[19] ^ 0xd);
		_cipherText[3] = (char)(_cipherText[19] ^ 0xd);
		_cipherText[0] = (char)(_cipherText[13] ^ 0xb);
		// XOR with zero makes slot 18 a copy of slot 13, which in turn equals slot 19 XOR 0xd.
		_cipherText[18] = (char)(_cipherText[13] ^ 0x0);
		_cipherText[28] = (char)(_cipherText[0] ^ 0x1c);
		_cipherText[29] = (char)(_cipherText[28] ^ 0x9);
		_cipherText[20] = (char)(_cipherText[3] ^ 0x1c);
		_cipherText[10] = (char)(_cipherText[28] ^ 0x1a);
		_cipherText[9] = (char)(_cipherText[29] ^ 0x1e);
		_cipherText[15] = (char)(_cipherText[18] ^ 0x16);
		_cipherText[21] = (char)(_cipherText[13] ^ 0x6b);
		_cipherText[14] = (char)(_cipherText[18] ^ 0x8);
		_cipherText[23] = (char)(_cipherText[10] ^ 0x63);
		_cipherText[27] = (char)(_cipherText[18] ^ 0xc);
		_cipherText[5] = (char)(_cipherText[15] ^ 0xa);
		_cipherText[16] = (char)(_cipherText[21] ^ 0x60);
		_cipherText[1] = (char)(_cipherText[0] ^ 0x18);
		_cipherText[26] = (char)(_cipherText[19] ^ 0xd);
		_cipherText[24] = (char)(_cipherText[26] ^ 0x6d);
		_cipherText[25] = (char)(_cipherText[5] ^ 0x7b);
		_cipherText[7] = (char)(_cipherText[9] ^ 0x17);
		_cipherText[2] = (char)(_cipherText[21] ^ 0x67);
		_cipherText[22] = (char)(_cipherText[16] ^ 0xb);
		_cipherText[17] = (char)(_cipherText[13] ^ 0x17);
		_cipherText[6] = (char)(_cipherText[23] ^ 0x75);
		_cipherText[12] = (char)(_cipherText[25] ^ 0x79);
		_cipherText[4] = (char)(_cipherText[2] ^ 0x16);
		_cipherText[8] = (char)(_cipherText[18] ^ 0x1a);
		_cipherText[11] = (char)(_cipherText[3] ^ 0xc);
		return _cipherText;
	}

	/**
	 * Builds a 32-character array. Slot 11 comes from the seed, and the others are derived by XOR
	 * from slots set before them.
	 */
	private static char[] decodeCipher6(int _seed) {
		char[] _cipherText = new char[32];
		_cipherText[11] = (char)(0xffffdbcb ^ _seed);
		_cipherText[14] = (char)(_cipherText[11] ^ 0xb);
		_cipherText[27] = (char)(_cipherText[11] ^ 0x1c);
		_cipherText[31] = (char)(_cipherText[14] ^ 0x15);
		_cipherText[23] = (char)(_cipherText[14] ^ 0x6c);
		_cipherText[29] = (char)(_cipherText[11] ^ 0xc);
		// XOR with zero copies values: slots 2 and 9 end up equal to slot 29.
		_cipherText[2] = (char)(_cipherText[29] ^ 0x0);
		_cipherText[9] = (char)(_cipherText[2] ^ 0x0);
		_cipherText[19] = (char)(_cipherText[27] ^ 0x10);
		_cipherText[21] = (char)(_cipherText[19] ^ 0x62);
		_cipherText[22] = (char)(_cipherText[31] ^ 0x73);
		_cipherText[30] = (char)(_cipherText[11] ^ 0x17);
		_cipherText[26] = (char)(_cipherText[14] ^ 0x16);
		_cipherText[8] = (char)(_cipherText[30] ^ 0xc);
		_cipherText[13] = (char)(_cipherText[26] ^ 0xb);
		_cipherText[25] = (char)(_cipherText[9] ^ 0x10);
		_cipherText[28] = (char)(_cipherText[29] ^ 0xc);
		_cipherText[5] = (char)(_cipherText[19] ^ 0x1b);
		_cipherText[0] = (char)(_cipherText[13] ^ 0x1d);
		_cipherText[10] = (char)(_cipherText[0] ^ 0x7);
		_cipherText[17] = (char)(_cipherText[13] ^ 0x8);
		_cipherText[1] = (char)(_cipherText[22] ^ 0x7e);
		_cipherText[24] = (char)(_cipherText[25] ^ 0x1c);
		_cipherText[7] = (char)(_cipherText[21] ^ 0x6e);
		_cipherText[16] = (char)(_cipherText[7] ^ 0x0);
		_cipherText[15] = (char)(_cipherText[24] ^ 0x17);
		_cipherText[3] = (char)(_cipherText[13] ^ 0x16);
		_cipherText[6] = (char)(_cipherText[31] ^ 0x4);
		_cipherText[18] = (char)(_cipherText[22] ^ 0x77);
		_cipherText[4] = (char)(_cipherText[30] ^ 0xc);
		_cipherText[20] = (char)(_cipherText[25] ^ 0x1c);
		_cipherText[12] = (char)(_cipherText[7] ^ 0x8);
		return _cipherText;
	}

	/**
	 * Builds a 36-character array. Slot 4 comes from the seed, and later slots are XOR chains
	 * rooted in it.
	 */
	private static char[] decodeCipher1(int _seed) {
		char[] _cipherText = new char[36];
		_cipherText[4] = (char)(0xffffc5ff ^ _seed);
		_cipherText[9] = (char)(_cipherText[4] ^ 0x1a);
		_cipherText[2] = (char)(_cipherText[4] ^ 0x16);
		// XOR with zero: slot 3 is a copy of slot 9.
		_cipherText[3] = (char)(_cipherText[9] ^ 0x0);
		_cipherText[34] = (char)(_cipherText[2] ^ 0x1b);
		_cipherText[13] = (char)(_cipherText[34] ^ 0x1b);
		_cipherText[24] = (char)(_cipherText[13] ^ 0xc);
		_cipherText[5] = (char)(_cipherText[34] ^ 0xb);
		_cipherText[35] = (char)(_cipherText[5] ^ 0x2);
		_cipherText[8] = (char)(_cipherText[13] ^ 0x16);
		_cipherText[32] = (char)(_cipherText[2] ^ 0xc);
		_cipherText[12] = (char)(_cipherText[13] ^ 0x17);
		_cipherText[31] = (char)(_cipherText[8] ^ 0x6);
		_cipherText[17] = (char)(_cipherText[2] ^ 0x1a);
		_cipherText[16] = (char)(_cipherText[4] ^ 0x12);
		_cipherText[0] = (char)(_cipherText[32] ^ 0xb);
		_cipherText[20] = (char)(_cipherText[12] ^ 0x1b);
		_cipherText[18] = (char)(_cipherText[32] ^ 0xb);
		_cipherText[15] = (char)(_cipherText[16] ^ 0x8);
		_cipherText[29] = (char)(_cipherText[16] ^ 0x14);
		_cipherText[11] = (char)(_cipherText[5] ^ 0x0);
		_cipherText[25] = (char)(_cipherText[11] ^ 0x72);
		_cipherText[27] = (char)(_cipherText[32] ^ 0x67);
		_cipherText[1] = (char)(_cipherText[12] ^ 0x8);
		_cipherText[14] = (char)(_cipherText[17] ^ 0x8);
		_cipherText[6] = (char)(_cipherText[5] ^ 0x7);
		_cipherText[10] = (char)(_cipherText[12] ^ 0x1);
		_cipherText[28] = (char)(_cipherText[15] ^ 0x0);
		_cipherText[23] = (char)(_cipherText[35] ^ 0x12);
		_cipherText[19] = (char)(_cipherText[15] ^ 0x17);
		_cipherText[7] = (char)(_cipherText[17] ^ 0x1);
		_cipherText[26] = (char)(_cipherText[13] ^ 0x61);
		_cipherText[22] = (char)(_cipherText[7] ^ 0xd);
		_cipherText[33] = (char)(_cipherText[34] ^ 0x1b);
		_cipherText[21] = (char)(_cipherText[29] ^ 0x2);
		_cipherText[30] = (char)(_cipherText[31] ^ 0x1);
		return _cipherText;
	}

	/**
	 * Builds a 29-character array. Slot 25 comes from the seed, and the other slots derive from it
	 * by XOR.
	 */
	private static char[] decodeCipher11(int _seed) {
		char[] _cipherText = new char[29];
		_cipherText[25] = (char)(0xffffef92 ^ _seed);
		_cipherText[4] = (char)(_cipherText[25] ^ 0xd);
		_cipherText[24] = (char)(_cipherText[25] ^ 0x1c);
		_cipherText[1] = (char)(_cipherText[25] ^ 0xc);
		_cipherText[11] = (char)(_cipherText[4] ^ 0x1a);
		_cipherText[16] = (char)(_cipherText[4] ^ 0x1);
		_cipherText[12] = (char)(_cipherText[1] ^ 0xc);
		_cipherText[10] = (char)(_cipherText[25] ^ 0xb);
		_cipherText[2] = (char)(_cipherText[25] ^ 0x13);
		_cipherText[15] = (char)(_cipherText[25] ^ 0x1a);
		_cipherText[23] = (char)(_cipherText[11] ^ 0xa);
		_cipherText[19] = (char)(_cipherText[16] ^ 0x17);
		_cipherText[27] = (char)(_cipherText[19] ^ 0xc);
		_cipherText[5] = (char)(_cipherText[19] ^ 0x17);
		_cipherText[3] = (char)(_cipherText[16] ^ 0xc);
		_cipherText[22] = (char)(_cipherText[2] ^ 0xf);
		_cipherText[6] = (char)(_cipherText[4] ^ 0x13);
		_cipherText[20] = (char)(_cipherText[3] ^ 0x1a);
		_cipherText[26] = (char)(_cipherText[15] ^ 0x16);
		_cipherText[7] = (char)(_cipherText[6] ^ 0x1e);
		_cipherText[21] = (char)(_cipherText[23] ^ 0x1d);
		_cipherText[0] = (char)(_cipherText[21] ^ 0xc);
		_cipherText[8] = (char)(_cipherText[16] ^ 0x4);
		_cipherText[9] = (char)(_cipherText[23] ^ 0xb);
		_cipherText[13] = (char)(_cipherText[27] ^ 0x7b);
		_cipherText[18] = (char)(_cipherText[10] ^ 0x11);
		// XOR with zero: slots 17 and 14 copy slots 3 and 19 respectively.
		_cipherText[17] = (char)(_cipherText[3] ^ 0x0);
		_cipherText[14] = (char)(_cipherText[19] ^ 0x0);
		_cipherText[28] = (char)(_cipherText[20] ^ 0x4);
		return _cipherText;
	}

	/**
	 * Builds a 36-character array. Slot 27 comes from the seed, and the rest follow by XOR chains.
	 */
	private static char[] decodeCipher3(int _seed) {
		char[] _cipherText = new char[36];
		_cipherText[27] = (char)(0xffffa42b ^ _seed);
		_cipherText[18] = (char)(_cipherText[27] ^ 0x62);
		_cipherText[25] = (char)(_cipherText[27] ^ 0x4);
		_cipherText[13] = (char)(_cipherText[25] ^ 0x61);
		_cipherText[30] = (char)(_cipherText[27] ^ 0x74);
		_cipherText[2] = (char)(_cipherText[30] ^ 0x11);
		_cipherText[1] = (char)(_cipherText[25] ^ 0x7e);
		_cipherText[26] = (char)(_cipherText[30] ^ 0x77);
		_cipherText[9] = (char)(_cipherText[1] ^ 0x13);
		_cipherText[33] = (char)(_cipherText[9] ^ 0xc);
		_cipherText[23] = (char)(_cipherText[33] ^ 0x0);
		_cipherText[11] = (char)(_cipherText[30] ^ 0x1);
		_cipherText[12] = (char)(_cipherText[13] ^ 0x17);
		_cipherText[14] = (char)(_cipherText[33] ^ 0x12);
		_cipherText[15] = (char)(_cipherText[33] ^ 0xc);
		_cipherText[17] = (char)(_cipherText[27] ^ 0x7f);
		_cipherText[32] = (char)(_cipherText[26] ^ 0x6a);
		_cipherText[29] = (char)(_cipherText[30] ^ 0x1);
		_cipherText[7] = (char)(_cipherText[26] ^ 0x7d);
		_cipherText[34] = (char)(_cipherText[18] ^ 0x1c);
		_cipherText[8] = (char)(_cipherText[34] ^ 0xd);
		_cipherText[4] = (char)(_cipherText[17] ^ 0xc);
		_cipherText[35] = (char)(_cipherText[23] ^ 0x12);
		_cipherText[28] = (char)(_cipherText[23] ^ 0xc);
		_cipherText[16] = (char)(_cipherText[30] ^ 0x15);
		_cipherText[5] = (char)(_cipherText[16] ^ 0x14);
		_cipherText[3] = (char)(_cipherText[29] ^ 0x1c);
		// Slot 0 uses the same source slot and constant as slot 18, so the two always hold the
		// same character.
		_cipherText[0] = (char)(_cipherText[27] ^ 0x62);
		_cipherText[24] = (char)(_cipherText[34] ^ 0x17);
		_cipherText[22] = (char)(_cipherText[15] ^ 0x1a);
		_cipherText[20] = (char)(_cipherText[15] ^ 0x0);
		_cipherText[21] = (char)(_cipherText[0] ^ 0x15);
		_cipherText[6] = (char)(_cipherText[11] ^ 0x7);
		_cipherText[31] = (char)(_cipherText[28] ^ 0x1c);
		_cipherText[10] = (char)(_cipherText[27] ^ 0x73);
		_cipherText[19] = (char)(_cipherText[1] ^ 0x4);
		return _cipherText;
	}

	/**
	 * Builds a 28-character array. Slot 5 comes from the seed, and the other slots are XOR results
	 * of slots already set.
	 */
	private static char[] decodeCipher10(int _seed) {
		char[] _cipherText = new char[28];
		_cipherText[5] = (char)(0xffffe44d ^ _seed);
		_cipherText[17] = (char)(_cipherText[5] ^ 0x61);
		_cipherText[26] = (char)(_cipherText[17] ^ 0x7a);
		_cipherText[15] = (char)(_cipherText[5] ^ 0x0);
		_cipherText[16] = (char)(_cipherText[5] ^ 0xc);
		_cipherText[23] = (char)(_cipherText[16] ^ 0x1c);
		_cipherText[25] = (char)(_cipherText[23] ^ 0x10);
		_cipherText[14] = (char)(_cipherText[23] ^ 0x6);
		_cipherText[10] = (char)(_cipherText[5] ^ 0x7);
		// Slots 12, 16 and 20 all use slot 5 XOR 0xc, so they always match.
		_cipherText[12] = (char)(_cipherText[5] ^ 0xc);
		_cipherText[8] = (char)(_cipherText[15] ^ 0x4);
		_cipherText[3] = (char)(_cipherText[26] ^ 0x17);
		_cipherText[19] = (char)(_cipherText[17] ^ 0x4);
		_cipherText[22] = (char)(_cipherText[16] ^ 0x1d);
		_cipherText[9] = (char)(_cipherText[23] ^ 0xa);
		_cipherText[6] = (char)(_cipherText[3] ^ 0x1e);
		_cipherText[0] = (char)(_cipherText[8] ^ 0x3);
		_cipherText[27] = (char)(_cipherText[5] ^ 0x12);
		_cipherText[21] = (char)(_cipherText[8] ^ 0x14);
		_cipherText[1] = (char)(_cipherText[26] ^ 0x4);
		_cipherText[11] = (char)(_cipherText[3] ^ 0x17);
		_cipherText[20] = (char)(_cipherText[5] ^ 0xc);
		_cipherText[18] = (char)(_cipherText[26] ^ 0x7d);
		_cipherText[4] = (char)(_cipherText[26] ^ 0x1a);
		_cipherText[2] = (char)(_cipherText[12] ^ 0xc);
		_cipherText[7] = (char)(_cipherText[23] ^ 0x1c);
		_cipherText[24] = (char)(_cipherText[22] ^ 0x1d);
		_cipherText[13] = (char)(_cipherText[14] ^ 0x4);
		return _cipherText;
	}

	/**
	 * Builds a 34-character array. Slot 8 comes from the seed XORed with a 16-bit constant.
	 */
	private static char[] decodeCipher2(int _seed) {
		char[] _cipherText = new char[34];
		_cipherText[8] = (char)(0x6c55 ^ _seed);
		_cipherText[12] = (char)(_cipherText[8] ^ 0x4);
		_cipherText[30] = (char)(_cipherText[12] ^ 0x1e);
		_cipherText[23] = (char)(_cipherText[30] ^ 0x6d);
		_cipherText[31] = (char)(_cipherText[30] ^ 0xc);
		_cipherText[11] = (char)(_cipherText[12] ^ 0x12);
		_cipherText[26] = (char)(_cipherText[8] ^ 0x1a);
		_cipherText[27] = (char)(_cipherText[30] ^ 0x1c);
		_cipherText[1] = (char)(_cipherText[8] ^ 0x9);
		_cipherText[16] = (char)(_cipherText[8] ^ 0x11);
		_cipherText[21] = (char)(_cipherText[16] ^ 0x7);
		// XOR with zero: slot 5 is a copy of slot 27.
		_cipherText[5] = (char)(_cipherText[27] ^ 0x0);
		_cipherText[20] = (char)(_cipherText[1] ^ 0x9);
		_cipherText[14] = (char)(_cipherText[1] ^ 0x1b);
		_cipherText[2] = (char)(_cipherText[23] ^ 0x61);
		_cipherText[6] = (char)(_cipherText[14] ^ 0x13);
		_cipherText[28] = (char)(_cipherText[2] ^ 0x11);
		_cipherText[29] = (char)(_cipherText[30] ^ 0x1c);
		_cipherText[22] = (char)(_cipherText[2] ^ 0xc);
		_cipherText[33] = (char)(_cipherText[31] ^ 0x12);
		_cipherText[18] = (char)(_cipherText[22] ^ 0x0);
		_cipherText[17] = (char)(_cipherText[14] ^ 0x1f);
		_cipherText[24] = (char)(_cipherText[1] ^ 0x79);
		_cipherText[32] = (char)(_cipherText[21] ^ 0x1b);
		_cipherText[19] = (char)(_cipherText[31] ^ 0x12);
		_cipherText[7] = (char)(_cipherText[17] ^ 0x0);
		_cipherText[9] = (char)(_cipherText[14] ^ 0x8);
		_cipherText[13] = (char)(_cipherText[1] ^ 0x13);
		_cipherText[0] = (char)(_cipherText[5] ^ 0x17);
		_cipherText[10] = (char)(_cipherText[1] ^ 0x1e);
		_cipherText[15] = (char)(_cipherText[2] ^ 0x1a);
		_cipherText[25] = (char)(_cipherText[29] ^ 0x75);
		_cipherText[3] = (char)(_cipherText[7] ^ 0x17);
		_cipherText[4] = (char)(_cipherText[5] ^ 0x6);
		return _cipherText;
	}

	/**
	 * Builds a 24-character array. Slot 2 comes from the seed, and the rest are derived by XOR in
	 * the order written.
	 */
	private static char[] decodeCipher12(int _seed) {
		char[] _cipherText = new char[24];
		_cipherText[2] = (char)(0x4c73 ^ _seed);
		_cipherText[15] = (char)(_cipherText[2] ^ 0x78);
		_cipherText[13] = (char)(_cipherText[2] ^ 0x1e);
		_cipherText[1] = (char)(_cipherText[2] ^ 0x1f);
		_cipherText[18] = (char)(_cipherText[13] ^ 0x60);
		_cipherText[8] = (char)(_cipherText[1] ^ 0x4);
		_cipherText[22] = (char)(_cipherText[18] ^ 0x7a);
		_cipherText[9] = (char)(_cipherText[2] ^ 0x5);
		_cipherText[6] = (char)(_cipherText[8] ^ 0x16);
		_cipherText[21] = (char)(_cipherText[13] ^ 0x1);
		_cipherText[14] = (char)(_cipherText[13] ^ 0x11);
		_cipherText[5] = (char)(_cipherText[22] ^ 0x1b);
		_cipherText[11] = (char)(_cipherText[8] ^ 0x1f);
		_cipherText[16] = (char)(_cipherText[15] ^ 0x6b);
		_cipherText[20] = (char)(_cipherText[1] ^ 0xc);
		_cipherText[3] = (char)(_cipherText[21] ^ 0xc);
		_cipherText[10] = (char)(_cipherText[1] ^ 0x7);
		_cipherText[23] = (char)(_cipherText[8] ^ 0x16);
		_cipherText[19] = (char)(_cipherText[16] ^ 0x67);
		_cipherText[4] = (char)(_cipherText[22] ^ 0x1a);
		// Slots 12 and 20 both come from slot 1 XOR 0xc, so they are equal.
		_cipherText[12] = (char)(_cipherText[1] ^ 0xc);
		_cipherText[0] = (char)(_cipherText[15] ^ 0x67);
		_cipherText[17] = (char)(_cipherText[16] ^ 0x6e);
		_cipherText[7] = (char)(_cipherText[8] ^ 0x8);
		return _cipherText;
	}

	/**
	 * Builds a 34-character array for the first entry of SUPPORTED_CIPHERS. Slot 31 comes from the
	 * seed.
	 */
	private static char[] decodeCipher0(int _seed) {
		char[] _cipherText = new char[34];
		_cipherText[31] = (char)(0x3826 ^ _seed);
		_cipherText[14] = (char)(_cipherText[31] ^ 0x4);
		_cipherText[12] = (char)(_cipherText[31] ^ 0x12);
		_cipherText[1] = (char)(_cipherText[31] ^ 0x1f);
		_cipherText[20] = (char)(_cipherText[31] ^ 0x16);
		_cipherText[8] = (char)(_cipherText[1] ^ 0x9);
		_cipherText[24] = (char)(_cipherText[1] ^ 0x7e);
		_cipherText[18] = (char)(_cipherText[14] ^ 0x8);
		_cipherText[9] = (char)(_cipherText[31] ^ 0xc);
		_cipherText[7] = (char)(_cipherText[14] ^ 0x1f);
		_cipherText[15] = (char)(_cipherText[18] ^ 0x16);
		_cipherText[26] = (char)(_cipherText[8] ^ 0x1a);
		_cipherText[29] = (char)(_cipherText[8] ^ 0x6);
		_cipherText[22] = (char)(_cipherText[12] ^ 0x1e);
		_cipherText[10] = (char)(_cipherText[20] ^ 0x17);
		_cipherText[5] = (char)(_cipherText[14] ^ 0x14);
		_cipherText[13] = (char)(_cipherText[12] ^ 0x1e);
		_cipherText[3] = (char)(_cipherText[14] ^ 0x8);
		_cipherText[4] = (char)(_cipherText[24] ^ 0x77);
		_cipherText[16] = (char)(_cipherText[14] ^ 0x3);
		_cipherText[6] = (char)(_cipherText[7] ^ 0xc);
		_cipherText[2] = (char)(_cipherText[18] ^ 0xc);
		// XOR with zero: slot 21 duplicates slot 31.
		_cipherText[21] = (char)(_cipherText[31] ^ 0x0);
		_cipherText[32] = (char)(_cipherText[14] ^ 0x1f);
		_cipherText[17] = (char)(_cipherText[3] ^ 0x17);
		_cipherText[0] = (char)(_cipherText[24] ^ 0x66);
		_cipherText[23] = (char)(_cipherText[10] ^ 0x63);
		_cipherText[33] = (char)(_cipherText[15] ^ 0x8);
		_cipherText[30] = (char)(_cipherText[5] ^ 0x1c);
		_cipherText[19] = (char)(_cipherText[20] ^ 0x4);
		_cipherText[27] = (char)(_cipherText[15] ^ 0xa);
		_cipherText[11] = (char)(_cipherText[1] ^ 0x1f);
		_cipherText[28] = (char)(_cipherText[16] ^ 0x16);
		_cipherText[25] = (char)(_cipherText[4] ^ 0x7d);
		return _cipherText;
	}

	/**
	 * Builds a 32-character array. Slot 27 comes from the seed, and the other slots follow by XOR
	 * from slots set above.
	 */
	private static char[] decodeCipher4(int _seed) {
		char[] _cipherText = new char[32];
		_cipherText[27] = (char)(0x4576 ^ _seed);
		_cipherText[7] = (char)(_cipherText[27] ^ 0x1c);
		_cipherText[15] = (char)(_cipherText[7] ^ 0x17);
		_cipherText[19] = (char)(_cipherText[7] ^ 0xc);
		_cipherText[3] = (char)(_cipherText[27] ^ 0x1c);
		_cipherText[13] = (char)(_cipherText[15] ^ 0x1);
		_cipherText[25] = (char)(_cipherText[3] ^ 0x1c);
		_cipherText[1] = (char)(_cipherText[25] ^ 0xf);
		_cipherText[9] = (char)(_cipherText[1] ^ 0x1f);
		// XOR with zero: slot 20 copies slot 7, and slot 3 also equals it since both are slot 27
		// XOR 0x1c.
		_cipherText[20] = (char)(_cipherText[7] ^ 0x0);
		_cipherText[17] = (char)(_cipherText[7] ^ 0x1e);
		_cipherText[16] = (char)(_cipherText[15] ^ 0x17);
		_cipherText[2] = (char)(_cipherText[25] ^ 0x10);
		_cipherText[12] = (char)(_cipherText[15] ^ 0x1f);
		_cipherText[23] = (char)(_cipherText[25] ^ 0x7b);
		_cipherText[0] = (char)(_cipherText[17] ^ 0x15);
		_cipherText[31] = (char)(_cipherText[2] ^ 0x12);
		_cipherText[14] = (char)(_cipherText[23] ^ 0x6c);
		_cipherText[5] = (char)(_cipherText[9] ^ 0x1b);
		_cipherText[8] = (char)(_cipherText[5] ^ 0x1a);
		_cipherText[24] = (char)(_cipherText[9] ^ 0xc);
		_cipherText[18] = (char)(_cipherText[7] ^ 0x1a);
		_cipherText[28] = (char)(_cipherText[15] ^ 0x17);
		_cipherText[6] = (char)(_cipherText[27] ^ 0x6);
		_cipherText[26] = (char)(_cipherText[23] ^ 0x7a);
		_cipherText[4] = (char)(_cipherText[19] ^ 0x17);
		_cipherText[30] = (char)(_cipherText[16] ^ 0x17);
		_cipherText[10] = (char)(_cipherText[31] ^ 0x0);
		_cipherText[11] = (char)(_cipherText[28] ^ 0x0);
		_cipherText[22] = (char)(_cipherText[11] ^ 0x6d);
		_cipherText[29] = (char)(_cipherText[15] ^ 0x1b);
		_cipherText[21] = (char)(_cipherText[27] ^ 0x72);
		return _cipherText;
	}

	/**
	 * Builds a 32-character array. Slot 15 comes from the seed, and the others are chained XORs.
	 */
	private static char[] decodeCipher8(int _seed) {
		char[] _cipherText = new char[32];
		_cipherText[15] = (char)(0x1ee4 ^ _seed);
		_cipherText[31] = (char)(_cipherText[15] ^ 0x1e);
		_cipherText[13] = (char)(_cipherText[31] ^ 0x12);
		_cipherText[0] = (char)(_cipherText[13] ^ 0x7);
		_cipherText[20] = (char)(_cipherText[0] ^ 0xb);
		_cipherText[3] = (char)(_cipherText[31] ^ 0x1e);
		_cipherText[12] = (char)(_cipherText[15] ^ 0x1b);
		_cipherText[5] = (char)(_cipherText[12] ^ 0x7);
		_cipherText[18] = (char)(_cipherText[31] ^ 0x15);
		_cipherText[4] = (char)(_cipherText[20] ^ 0x1a);
		// Slots 24 and 28 both copy slot 20 through XOR with zero.
		_cipherText[24] = (char)(_cipherText[20] ^ 0x0);
		_cipherText[27] = (char)(_cipherText[4] ^ 0x7d);
		_cipherText[23] = (char)(_cipherText[20] ^ 0x6b);
		_cipherText[28] = (char)(_cipherText[20] ^ 0x0);
		_cipherText[9] = (char)(_cipherText[23] ^ 0x6b);
		_cipherText[22] = (char)(_cipherText[4] ^ 0x6);
		_cipherText[16] = (char)(_cipherText[0] ^ 0x3);
		_cipherText[29] = (char)(_cipherText[13] ^ 0x0);
		_cipherText[14] = (char)(_cipherText[27] ^ 0x79);
		_cipherText[11] = (char)(_cipherText[18] ^ 0x17);
		_cipherText[10] = (char)(_cipherText[31] ^ 0x4);
		_cipherText[17] = (char)(_cipherText[12] ^ 0xd);
		_cipherText[25] = (char)(_cipherText[14] ^ 0x70);
		_cipherText[30] = (char)(_cipherText[22] ^ 0xb);
		_cipherText[6] = (char)(_cipherText[14] ^ 0x5);
		_cipherText[26] = (char)(_cipherText[14] ^ 0x73);
		_cipherText[1] = (char)(_cipherText[9] ^ 0x13);
		_cipherText[19] = (char)(_cipherText[27] ^ 0x70);
		_cipherText[8] = (char)(_cipherText[1] ^ 0x9);
		_cipherText[21] = (char)(_cipherText[16] ^ 0x5);
		_cipherText[2] = (char)(_cipherText[21] ^ 0x1);
		_cipherText[7] = (char)(_cipherText[10] ^ 0xd);
		return _cipherText;
	}

	/**
	 * Builds a 28-character array. Slot 18 comes from the seed XORed with a small constant.
	 */
	private static char[] decodeCipher9(int _seed) {
		char[] _cipherText = new char[28];
		_cipherText[18] = (char)(0x314 ^ _seed);
		_cipherText[0] = (char)(_cipherText[18] ^ 0x66);
		_cipherText[19] = (char)(_cipherText[0] ^ 0x6c);
		_cipherText[13] = (char)(_cipherText[0] ^ 0x15);
		_cipherText[3] = (char)(_cipherText[18] ^ 0x6d);
		_cipherText[1] = (char)(_cipherText[0] ^ 0x18);
		_cipherText[17] = (char)(_cipherText[13] ^ 0x70);
		_cipherText[21] = (char)(_cipherText[13] ^ 0x2);
		_cipherText[11] = (char)(_cipherText[1] ^ 0x4);
		_cipherText[9] = (char)(_cipherText[3] ^ 0x16);
		_cipherText[15] = (char)(_cipherText[13] ^ 0x12);
		_cipherText[6] = (char)(_cipherText[21] ^ 0x2);
		_cipherText[7] = (char)(_cipherText[0] ^ 0xb);
		_cipherText[2] = (char)(_cipherText[7] ^ 0xc);
		_cipherText[24] = (char)(_cipherText[11] ^ 0x17);
		_cipherText[16] = (char)(_cipherText[15] ^ 0xc);
		_cipherText[4] = (char)(_cipherText[21] ^ 0x11);
		_cipherText[5] = (char)(_cipherText[6] ^ 0x12);
		// XOR with zero: slot 20 copies slot 3, and slot 27 copies slot 13.
		_cipherText[20] = (char)(_cipherText[3] ^ 0x0);
		_cipherText[27] = (char)(_cipherText[13] ^ 0x0);
		_cipherText[22] = (char)(_cipherText[17] ^ 0x73);
		_cipherText[14] = (char)(_cipherText[27] ^ 0x4);
		_cipherText[12] = (char)(_cipherText[22] ^ 0x1d);
		_cipherText[26] = (char)(_cipherText[5] ^ 0x1b);
		_cipherText[10] = (char)(_cipherText[7] ^ 0xb);
		_cipherText[8] = (char)(_cipherText[21] ^ 0x14);
		_cipherText[25] = (char)(_cipherText[6] ^ 0x12);
		_cipherText[23] = (char)(_cipherText[20] ^ 0x1c);
		return _cipherText;
	}

}
