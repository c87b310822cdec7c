package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: building-savings applications (for the client or for a child) made in the
 * application wizard. An application (CreateRstsApplicationRequestBody) is kept on its wizard (its productId) and
 * waits for the wizard's signing: its contract is the wizard's transaction, and once the certification confirms it
 * the wizard is signed, which is the application's state from then on.
 */
final class BuildingSavingsApplicationHandler {

    private final Map<String, JsonObject> wizards;

    BuildingSavingsApplicationHandler(Map<String, JsonObject> wizards) {
        this.wizards = wizards;
    }

    Reply handle(Request request) {
        String key = request.key;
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
}
