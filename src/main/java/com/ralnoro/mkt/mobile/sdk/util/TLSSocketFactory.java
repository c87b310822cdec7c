/*
 * Wraps the socket factory of an SSLContext built and initialised in the constructor, so an
 * instance only exists once delegate is set. Each createSocket overload forwards its arguments
 * unchanged to delegate and passes the new socket through configureSocket before returning it. The
 * two cipher-suite queries go straight to delegate. configureSocket sets the enabled protocols to
 * a single name produced by xorChars.
 */
package com.ralnoro.mkt.mobile.sdk.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * An SSLSocketFactory wrapper around a default-configured context's factory that restricts each
 * created SSL socket to a single enabled protocol. Additionally, if the logger level is 4 or
 * higher then a handshake completion listener is added.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * Assigned only in the constructor and read by every override.
     */
    private SSLSocketFactory delegate;

    /**
     * The context's protocol name is built from three chars. If no provider supports that name,
     * getInstance throws NoSuchAlgorithmException out of the constructor.
     */
    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {

        char[] protocolChars = new char[3];
        protocolChars[2] = (char) (0xffffdc5a ^ 0xffffdc09);
        protocolChars[1] = (char) (protocolChars[2] ^ 0x1f);
        protocolChars[0] = (char) (protocolChars[2] ^ 7);

        SSLContext context = SSLContext.getInstance(new String(protocolChars).intern());
        // Null key managers, null trust managers and a null random source make init fall back to
        // the provider's defaults.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    /**
     * Returns the same object it receives. Only an SSLSocket is changed, and null or a plain
     * Socket passes through unchanged.
     */
    private Socket configureSocket(Socket s) {
        if(s !=null && s instanceof SSLSocket) {
            SSLSocket ss = (SSLSocket) s;

            // The key is the sum of three int constants, 1808791771, which is below
            // Integer.MAX_VALUE, so it does not overflow. setEnabledProtocols throws
            // IllegalArgumentException if the socket does not support the resulting name.
            String[] protocols = new String[]{ new String(xorChars(978513266 + 830278405 + 100)).intern() };
            ss.setEnabledProtocols(protocols);

            // The level is read once, when the socket is created. Raising or lowering it later
            // adds or removes no listener on existing sockets.
            if(SLog.getLogLevel() >= 4) {
                ss.addHandshakeCompletedListener(new HandshakeCompletedListener() {

                    @Override
                    public void handshakeCompleted(HandshakeCompletedEvent hce) {

                        // A 3-character tag used by every log call in this listener.
                        char[] tagChars = new char[3];
                        tagChars[2] = (char) (0xc13 ^ 0xc5f);
                        tagChars[0] = (char) (tagChars[2] ^ 0x1f);
                        tagChars[1] = (char) (tagChars[2] ^ 0x1f);
                        final String logTag = new String(tagChars).intern();

                        // SSLContext.getDefault() can throw NoSuchAlgorithmException. It and any
                        // other exception here are caught and logged through errorWithCause, so
                        // nothing propagates out of handshakeCompleted.
                        try {

                            // Label for the provider name. That name comes from
                            // SSLContext.getDefault(), a different context from the one built in
                            // the constructor.
                            char[] providerChars = new char[18];
                            providerChars[2] = (char) (0xffffe9e9 ^ 0xffffe98f);
                            providerChars[17] = (char) (providerChars[2] ^ 0x46);
                            providerChars[10] = (char) (providerChars[2] ^ 9);
                            providerChars[12] = (char) (providerChars[2] ^ 0xf);
                            providerChars[11] = (char) (providerChars[17] ^ 0x56);
                            providerChars[9] = (char) (providerChars[17] ^ 0x52);
                            providerChars[16] = (char) (providerChars[12] ^ 0x53);
                            providerChars[7] = (char) (providerChars[16] ^ 0x1a);
                            providerChars[14] = (char) (providerChars[2] ^ 3);
                            providerChars[15] = (char) (providerChars[14] ^ 0x17);
                            providerChars[5] = (char) (providerChars[11] ^ 0x1a);
                            providerChars[4] = (char) (providerChars[5] ^ 0x19);
                            providerChars[6] = (char) (providerChars[11] ^ 2);
                            providerChars[0] = (char) (providerChars[14] ^ 0x21);
                            providerChars[3] = (char) (providerChars[4] ^ 0x14);
                            providerChars[1] = (char) (providerChars[0] ^ 0x21);
                            providerChars[8] = (char) (providerChars[7] ^ 0x50);
                            providerChars[13] = (char) (providerChars[4] ^ 0x11);
                            String arrProvider = new String(providerChars).intern() +
                                    SSLContext.getDefault().getProvider().getName();
                            SLog.verbose(logTag, arrProvider);

                            // Label followed by the cipher suite negotiated for the completed
                            // session.
                            char[] cipherChars = new char[14];
                            cipherChars[0] = (char) (0x384b ^ 0x3808);
                            cipherChars[11] = (char) (cipherChars[0] ^ 0x26);
                            cipherChars[13] = (char) (cipherChars[11] ^ 0x45);
                            cipherChars[5] = (char) (cipherChars[0] ^ 0x31);
                            cipherChars[9] = (char) (cipherChars[5] ^ 0x1b);
                            cipherChars[12] = (char) (cipherChars[11] ^ 0x5f);
                            cipherChars[10] = (char) (cipherChars[12] ^ 0x4e);
                            cipherChars[8] = (char) (cipherChars[12] ^ 0x4f);
                            cipherChars[4] = (char) (cipherChars[13] ^ 0x45);
                            cipherChars[1] = (char) (cipherChars[11] ^ 0xc);
                            cipherChars[3] = (char) (cipherChars[10] ^ 0x1c);
                            cipherChars[2] = (char) (cipherChars[1] ^ 0x19);
                            cipherChars[7] = (char) (cipherChars[3] ^ 0x1b);
                            cipherChars[6] = (char) (cipherChars[9] ^ 0x49);
                            String arrCipher = new String(cipherChars).intern() + hce.getSession().getCipherSuite();
                            SLog.verbose(logTag, arrCipher);

                            // Label followed by the protocol recorded in the completed session.
                            char[] protocolChars = new char[10];
                            protocolChars[3] = (char) (0x606c ^ 0x6018);
                            protocolChars[5] = (char) (protocolChars[3] ^ 0x17);
                            protocolChars[6] = (char) (protocolChars[3] ^ 0x1b);
                            protocolChars[4] = (char) (protocolChars[3] ^ 0x1b);
                            protocolChars[7] = (char) (protocolChars[4] ^ 3);
                            protocolChars[0] = (char) (protocolChars[5] ^ 0x33);
                            protocolChars[1] = (char) (protocolChars[5] ^ 0x11);
                            protocolChars[8] = (char) (protocolChars[7] ^ 0x56);
                            protocolChars[2] = (char) (protocolChars[1] ^ 0x1d);
                            protocolChars[9] = (char) (protocolChars[0] ^ 0x70);
                            String arrProtocol = new String(protocolChars).intern() +
                                    hce.getSession().getProtocol();
                            SLog.verbose(logTag, arrProtocol);

                        } catch(Exception e) {

                            // Error label. e.getMessage() may be null, and concatenation then
                            // appends "null".
                            char[] errorChars = new char[17];
                            errorChars[9] = (char) (0xffffb90b ^ 0xffffb92b);
                            errorChars[10] = (char) (errorChars[9] ^ 0x45);
                            errorChars[5] = (char) (errorChars[9] ^ 0x45);
                            errorChars[12] = (char) (errorChars[10] ^ 0x17);
                            errorChars[1] = (char) (errorChars[12] ^ 0x21);
                            errorChars[2] = (char) (errorChars[10] ^ 0x29);
                            errorChars[16] = (char) (errorChars[5] ^ 0x45);
                            errorChars[15] = (char) (errorChars[12] ^ 0x48);
                            errorChars[7] = (char) (errorChars[15] ^ 0x4f);
                            errorChars[13] = (char) (errorChars[7] ^ 0x1a);
                            errorChars[3] = (char) (errorChars[13] ^ 0x4f);
                            errorChars[0] = (char) (errorChars[16] ^ 0x73);
                            errorChars[4] = (char) (errorChars[2] ^ 0x28);
                            errorChars[11] = (char) (errorChars[10] ^ 0x17);
                            errorChars[14] = (char) (errorChars[11] ^ 0);
                            errorChars[6] = (char) (errorChars[12] ^ 0x10);
                            errorChars[8] = (char) (errorChars[15] ^ 0x5d);
                            SLog.errorWithCause(e, logTag, new String(errorChars).intern() + e.getMessage());
                        }
                    }
                });
            }
        }

        return s;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket. Its protocols are set here, before any connect, so the
        // restriction applies to its later handshake.
        return configureSocket(delegate.createSocket());
    }

    @Override
    public String[] getDefaultCipherSuites() {

        // Returns delegate's list as it is. Nothing here narrows it to match the protocol set in
        // configureSocket.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {

        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {

        // Layers TLS over the existing socket s. autoClose decides whether closing the returned
        // socket also closes s.
        return configureSocket(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {

        // This overload and the three below connect inside delegate, and configureSocket then runs
        // on the connected socket.
        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {

        return configureSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {

        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {

        return configureSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    // Builds a character array derived from the given key.
    private char[] xorChars(int areaNumber) {
        // Only chars[1] depends on the key. The int XOR is cast to char, so only its low 16 bits
        // count. The other six chars are fixed XORs of chars[1] or chars[0], so chars[0] must be
        // set before chars[2].
        char[] chars = new char[7];
        chars[1] = (char) (0xfffff897 ^ areaNumber);
        chars[3] = (char) (chars[1] ^ 0x3a);
        chars[5] = (char) (chars[1] ^ 0x62);
        chars[4] = (char) (chars[1] ^ 0x7d);
        chars[0] = (char) (chars[5] ^ 0x7a);
        chars[6] = (char) (chars[1] ^ 0x7e);
        chars[2] = (char) (chars[0] ^ 7);
        return chars;
    }

}
