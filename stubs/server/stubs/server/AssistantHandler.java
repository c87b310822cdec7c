package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: the virtual assistant's bot (REST) under "raia/", the address the system
 * parameters give as SPB.RAIA.BOT.REST.URI. Its paths are hidden in the app, so calls are told apart by what they
 * send: a POST of a conversation's metadata opens a conversation (or resumes the one its conversation_id names), a
 * POST to a path ending in a conversation's id adds the client's message to it, and a GET of such a path answers the
 * conversation's messages. Conversations are kept at "raia/conversations/{id}" (metadata, messages as the history
 * lists them: id, timestamp, sender, plain_text, and the system_text a rating carries). The bot answers each
 * message with text by acknowledging it: the answer is kept in the conversation and sent on the conversation's chat
 * socket ({@link ChatSocket}); it carries the deep link (title, path) a test puts at "raia/deeplink", if any.
 */
final class AssistantHandler {

    private static final String CONVERSATIONS = "raia/conversations";

    private final BankServer server;

    AssistantHandler(BankServer server) {
        this.server = server;
    }

    Reply handle(Request request) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject conversation = conversation(id);
        JsonObject body = request.object();
        if ("GET".equals(request.method) && conversation != null) {
            JsonObject history = new JsonObject();
            history.add("messages", conversation.get("messages"));
            return Reply.json(history);
        }
        if (!"POST".equals(request.method)) {
            return null;
        }
        if (conversation != null) {
            JsonObject message = new JsonObject();
            message.addProperty("id", String.valueOf(server.nextId()));
            message.addProperty("timestamp", Instant.now().toString());
            message.addProperty("sender", "user");
            message.add("plain_text", body.get("text"));
            message.add("input_type", body.get("input_type"));
            if (body.has("system_text")) {
                message.add("system_text", body.get("system_text"));
            }
            conversation.getAsJsonArray("messages").add(message);
            if (!message.get("plain_text").getAsString().isEmpty()) {
                answer(id, conversation, message);
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("conversation_id", id);
            sent.addProperty("event_id", message.get("id").getAsString());
            return Reply.json(sent);
        }
        if (body.has("metadata")) {
            String resumed = body.has("conversation_id") && !body.get("conversation_id").isJsonNull()
                    ? body.get("conversation_id").getAsString() : null;
            JsonObject opened = resumed != null ? conversation(resumed) : null;
            if (opened == null) {
                opened = new JsonObject();
                opened.addProperty("id", "CONV-" + server.nextId());
                opened.add("messages", new JsonArray());
                server.list(CONVERSATIONS).add(opened);
            }
            opened.add("metadata", body.get("metadata"));
            JsonObject answer = new JsonObject();
            answer.add("conversation_id", opened.get("id"));
            answer.addProperty("upsert_action", resumed != null && resumed.equals(opened.get("id").getAsString()) ? "updated" : "created");
            return Reply.json(answer);
        }
        return null;
    }

    /**
     * The bot's answer to the client's message, kept with the conversation and sent on its chat socket as an
     * agent-message event: it acknowledges what the client sent.
     */
    private void answer(String id, JsonObject conversation, JsonObject question) {
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(server.nextId()));
        message.addProperty("timestamp", Instant.now().toString());
        message.addProperty("sender", "bot");
        message.addProperty("plain_text", "Received: " + question.get("plain_text").getAsString());
        message.addProperty("expects_answer", false);
        JsonElement deeplink = server.store.get("raia/deeplink");
        if (deeplink != null && deeplink.isJsonObject()) {
            message.add("deeplink", deeplink);
        }
        conversation.getAsJsonArray("messages").add(message);
        JsonObject event = new JsonObject();
        event.addProperty("event_type", "agent-message");
        event.addProperty("event_id", String.valueOf(server.nextId()));
        event.addProperty("conversation_id", id);
        JsonArray messages = new JsonArray();
        messages.add(message);
        event.add("messages", messages);
        server.chat.send(id, event);
    }

    /** The id of the kept conversation that a chat socket's address holds, or null. */
    static String conversationIn(BankServer server, String address) {
        JsonElement kept = server.store.get(CONVERSATIONS);
        String found = null;
        if (kept != null && kept.isJsonArray()) {
            for (JsonElement conversation : kept.getAsJsonArray()) {
                String id = conversation.getAsJsonObject().get("id").getAsString();
                if (address.contains(id) && (found == null || id.length() > found.length())) {
                    found = id;
                }
            }
        }
        return found;
    }

    private JsonObject conversation(String id) {
        JsonElement kept = server.store.get(CONVERSATIONS);
        return kept != null && kept.isJsonArray() ? ClientData.find(kept.getAsJsonArray(), id) : null;
    }
}
