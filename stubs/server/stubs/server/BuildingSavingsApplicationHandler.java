package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: building-savings applications (for the client or for a child) made in the
 * application wizard. An application (CreateRstsApplicationRequestBody) is kept on its wizard (its productId) and
 * waits for the wizard's signing: its contract is the wizard's transaction, and once the certification confirms it
 * the wizard is signed, which is the application's state from then on. Documents attached to a wizard (a child's
 * birth certificate) are kept on it.
 */
final class BuildingSavingsApplicationHandler {

    private final Map<String, JsonObject> wizards;

    BuildingSavingsApplicationHandler(Map<String, JsonObject> wizards) {
        this.wizards = wizards;
    }

    Reply handle(Request request) {
        String key = request.key;
        if ("POST".equals(request.method) && key.equals("mch/wizard/attachment/upload")) {
            return attachment(request);
        }
        if ("POST".equals(request.method)
                && (key.equals("mch/building-savings/applications") || key.equals("mch/building-savings/minors/applications"))) {
            JsonObject body = request.object().deepCopy();
            JsonObject wizard = body.has("productId") ? wizards.get(body.get("productId").getAsString()) : null;
            if (wizard == null) {
                return Reply.error(404, "WIZARD_NOT_FOUND", String.valueOf(body.get("productId")));
            }
            wizard.add("buildingSavingsApplication", body);
            JsonObject response = new JsonObject();
            response.add("transactionId", wizard.get("transactionId"));
            return Reply.json(response);
        }
        if ("GET".equals(request.method) && key.startsWith("mch/building-savings/applications/")) {
            String transactionId = key.substring("mch/building-savings/applications/".length());
            for (JsonObject wizard : wizards.values()) {
                if (wizard.has("buildingSavingsApplication") && transactionId.equals(wizard.get("transactionId").getAsString())) {
                    JsonObject contract = new JsonObject();
                    contract.addProperty("documentId", "BS" + transactionId);
                    contract.addProperty("electricalNegotiations", true);
                    contract.addProperty("signed", wizard.get("alreadySigned").getAsBoolean());
                    return Reply.json(contract);
                }
            }
        }
        return null;
    }

    /**
     * A document attached to a wizard (a child's birth certificate): kept among the wizard's attachments with its
     * name, type and size, and answered with the id it is known by from then on.
     */
    private Reply attachment(Request request) {
        JsonObject wizard = wizards.get(request.query.get("wizardId"));
        if (wizard == null) {
            return Reply.error(404, "WIZARD_NOT_FOUND", request.query.get("wizardId"));
        }
        if (!wizard.has("attachments")) {
            wizard.add("attachments", new com.google.gson.JsonArray());
        }
        com.google.gson.JsonArray attachments = wizard.getAsJsonArray("attachments");
        JsonObject attachment = new JsonObject();
        attachment.addProperty("documentId", "ATT" + wizard.get("id").getAsString() + "-" + (attachments.size() + 1));
        attachment.addProperty("fileName", request.query.get("fileName"));
        attachment.addProperty("documentTypeId", request.query.get("documentTypeId"));
        attachment.addProperty("size", request.body == null ? 0 : request.body.length());
        attachments.add(attachment);
        JsonObject response = new JsonObject();
        response.addProperty("field", 0);
        response.add("documentId", attachment.get("documentId"));
        response.addProperty("reason", "");
        return Reply.json(response);
    }
}
