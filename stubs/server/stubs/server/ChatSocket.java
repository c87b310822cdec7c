package stubs.server;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Stand-in for the bank's servers: the virtual assistant bot's chat socket (the address the system parameters give as
 * SPB.RAIA.BOT.WSS.URI). The HTTP server cannot upgrade a request, so this is a plain JDK WebSocket endpoint on its
 * own port of 127.0.0.1: the opening handshake, then text frames (and close and ping). A socket belongs to the
 * conversation whose id its address holds ({@code conversationOf}); {@link #send} writes an event to that
 * conversation's open sockets, or, while it has none, keeps it for the next one that opens. A ping event of the client is answered with a pong event; other events (the client's
 * acknowledgements) are read and dropped.
 */
final class ChatSocket {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket listener;
    private final Function<String, String> conversationOf;
    private final Map<String, List<OutputStream>> sockets = new ConcurrentHashMap<>();
    private final Map<String, List<byte[]>> waiting = new ConcurrentHashMap<>();

    ChatSocket(Function<String, String> conversationOf) {
        this.conversationOf = conversationOf;
        try {
            listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("chat socket could not start", e);
        }
        Thread accept = new Thread(this::accept, "bank-chat-socket");
        accept.setDaemon(true);
        accept.start();
    }

    /** "ws://127.0.0.1:PORT/raia/chat". */
    String url() {
        return "ws://127.0.0.1:" + listener.getLocalPort() + "/raia/chat";
    }

    void close() {
        try {
            listener.close();
        } catch (IOException ignored) {
        }
    }

    /** Writes the event to each open socket of the conversation. */
    synchronized void send(String conversationId, JsonObject event) {
        byte[] text = BankServer.GSON.toJson(event).getBytes(StandardCharsets.UTF_8);
        if (sockets.getOrDefault(conversationId, List.of()).isEmpty()) {
            waiting.computeIfAbsent(conversationId, id -> new CopyOnWriteArrayList<>()).add(text);
        }
        for (OutputStream out : sockets.getOrDefault(conversationId, List.of())) {
            try {
                frame(out, 1, text);
            } catch (IOException e) {
                sockets.get(conversationId).remove(out);
            }
        }
    }

    private synchronized void opened(String conversation, OutputStream out) throws IOException {
        sockets.computeIfAbsent(conversation, id -> new CopyOnWriteArrayList<>()).add(out);
        List<byte[]> kept = waiting.remove(conversation);
        if (kept != null) {
            for (byte[] text : kept) {
                frame(out, 1, text);
            }
        }
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                Thread connection = new Thread(() -> serve(socket), "bank-chat-connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        String conversation = null;
        OutputStream out = null;
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            String[] requestLine = line(in).split(" ");
            String key = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                if (header.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = header.substring(header.indexOf(':') + 1).trim();
                }
            }
            conversation = requestLine.length > 1 ? conversationOf.apply(requestLine[1]) : null;
            if (key == null || conversation == null) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept(key) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            opened(conversation, out);
            while (true) {
                int first = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = first & 0x0f;
                if (opcode == 8) {
                    frame(out, 8, payload);
                    return;
                } else if (opcode == 9) {
                    frame(out, 10, payload);
                } else if (opcode == 1 && new String(payload, StandardCharsets.UTF_8).contains("\"ping\"")) {
                    JsonObject pong = new JsonObject();
                    pong.addProperty("event_type", "pong");
                    frame(out, 1, BankServer.GSON.toJson(pong).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            // the app closed or dropped the socket
        } finally {
            if (conversation != null && out != null) {
                sockets.getOrDefault(conversation, new CopyOnWriteArrayList<>()).remove(out);
            }
        }
    }

    private static synchronized void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xff);
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static String accept(String key) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            return Base64.getEncoder().encodeToString(sha1.digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
