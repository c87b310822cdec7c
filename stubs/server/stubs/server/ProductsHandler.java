package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: the client's other products as the products jobs read them (building savings with
 * their movements and documents, investment portfolios and their histories, the client's rights, accounts' accident
 * insurances, account-switch applications), each read from the client's data. Answers null for any other path.
 */
final class ProductsHandler {

    private static final Pattern SAVING = Pattern.compile("mch/building-savings/(\\d+)(/movements/search|/documents|/documents/([^/]+)/download)?");

    private final BankServer server;

    ProductsHandler(BankServer server) {
        this.server = server;
    }

    Reply handle(Request request) {
        if ("GET".equals(request.method) && request.key.equals("mch/building-savings")) {
            JsonArray list = new JsonArray();
            for (JsonElement saving : server.client.buildingSavings) {
                list.add(withoutLists(saving.getAsJsonObject()));
            }
            JsonObject result = new JsonObject();
            result.add("buildingSavings", list);
            return Reply.json(result);
        }
        Reply investments = investments(request);
        if (investments != null) {
            return investments;
        }
        if ("POST".equals(request.method) && request.key.equals("mch/mobility/applications")) {
            return mobilityApplication(request);
        }
        Matcher insurance = INSURANCE.matcher(request.key);
        if (insurance.matches()) {
            return accountInsurance(request, insurance.group(1), insurance.group(2));
        }
        Matcher saving = SAVING.matcher(request.key);
        if (saving.matches()) {
            return buildingSaving(request, saving);
        }
        return null;
    }

    /** One building saving of the client: its detail, its movements, its documents of a category, one document's file. */
    private Reply buildingSaving(Request request, Matcher path) {
        JsonObject saving = ClientData.find(server.client.buildingSavings, path.group(1));
        if (saving == null) {
            return Reply.error(404, "BUILDING_SAVING_NOT_FOUND", path.group(1));
        }
        String part = path.group(2);
        if (part == null && "GET".equals(request.method)) {
            return Reply.json(withoutLists(saving));
        }
        if ("/movements/search".equals(part) && "POST".equals(request.method)) {
            // The movements booked within the dates asked for (either may be missing), newest first.
            JsonObject body = request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
            String from = body.has("dateFrom") ? body.get("dateFrom").getAsString() : "";
            String to = body.has("dateTo") ? body.get("dateTo").getAsString() : "";
            JsonArray found = new JsonArray();
            for (JsonElement element : saving.getAsJsonArray("movements")) {
                String date = element.getAsJsonObject().get("bookingDate").getAsString();
                if ((from.isEmpty() || date.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                        && (to.isEmpty() || date.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)) {
                    int at = 0;
                    while (at < found.size() && found.get(at).getAsJsonObject().get("bookingDate").getAsString().compareTo(date) >= 0) {
                        at++;
                    }
                    JsonArray sorted = new JsonArray();
                    for (int i = 0; i < found.size(); i++) {
                        if (i == at) {
                            sorted.add(element);
                        }
                        sorted.add(found.get(i));
                    }
                    if (at == found.size()) {
                        sorted.add(element);
                    }
                    found = sorted;
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", found);
            return Reply.json(result);
        }
        if ("/documents".equals(part) && "GET".equals(request.method)) {
            String category = request.query.getOrDefault("displayCategory", "");
            JsonArray found = new JsonArray();
            for (JsonElement element : saving.getAsJsonArray("documents")) {
                if (element.getAsJsonObject().get("displayCategory").getAsString().equals(category)) {
                    found.add(element);
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", found);
            return Reply.json(result);
        }
        if (path.group(3) != null && "GET".equals(request.method)) {
            JsonObject document = ClientData.find(saving.getAsJsonArray("documents"), path.group(3));
            if (document == null) {
                return Reply.error(404, "DOCUMENT_NOT_FOUND", path.group(3));
            }
            String pdf = "%PDF-1.4\n% " + document.get("documentName").getAsString() + "\n%%EOF\n";
            return Reply.file(pdf.getBytes(StandardCharsets.UTF_8), "application/pdf");
        }
        return null;
    }

    /** The client's rights, its portfolios with their holdings, a portfolio's value history and a fund's price history. */
    private Reply investments(Request request) {
        if (!"GET".equals(request.method)) {
            return null;
        }
        ClientData client = server.client;
        if (request.key.equals("mch/clients/" + client.clientId + "/rights")) {
            JsonObject rights = new JsonObject();
            rights.add("rights", client.rights);
            return Reply.json(rights);
        }
        if (request.key.equals("mch/investments/portfolios")) {
            JsonArray list = new JsonArray();
            for (JsonElement portfolio : client.portfolios) {
                JsonObject copy = portfolio.getAsJsonObject().deepCopy();
                copy.remove("history");
                list.add(copy);
            }
            JsonObject result = new JsonObject();
            result.add("portfolios", list);
            return Reply.json(result);
        }
        Matcher history = HISTORY.matcher(request.key);
        if (history.matches()) {
            JsonArray points;
            if ("portfolios".equals(history.group(1))) {
                JsonObject portfolio = ClientData.find(client.portfolios, history.group(2));
                points = portfolio != null ? portfolio.getAsJsonArray("history") : null;
            } else {
                points = client.fundHistories.has(history.group(2)) ? client.fundHistories.getAsJsonArray(history.group(2)) : null;
            }
            if (points == null) {
                return Reply.error(404, "NOT_FOUND", history.group(2));
            }
            JsonObject result = new JsonObject();
            result.add("data", points);
            return Reply.json(result);
        }
        return null;
    }

    /**
     * An account-switch application: the bank drafts its contract (a document of the client's contracts, for the app to
     * show) and keeps the application WAITING until the client signs it, then SIGNED.
     */
    private Reply mobilityApplication(Request request) {
        JsonObject application = request.object().deepCopy();
        if (server.client.account(application.has("accountId") ? application.get("accountId").getAsString() : "") == null) {
            return Reply.error(400, "ACCOUNT_NOT_FOUND", String.valueOf(application.get("accountId")));
        }
        long documentId = server.nextId();
        JsonObject document = new JsonObject();
        document.addProperty("id", String.valueOf(documentId));
        document.addProperty("categoryId", "1");
        document.addProperty("title", "Smlouva o změně banky");
        server.list("mch/documents").add(document);
        BankServer.Operation operation = server.operation(request);
        application.addProperty("documentId", documentId);
        application.addProperty("transactionId", operation.transactionId);
        application.addProperty("state", "WAITING");
        operation.onConfirm = () -> application.addProperty("state", "SIGNED");
        server.client.mobilityApplications.add(application);
        JsonObject result = new JsonObject();
        result.addProperty("documentId", documentId);
        result.addProperty("transactionId", operation.transactionId);
        return Reply.json(result);
    }

    private static final Pattern INSURANCE = Pattern.compile("mch/accounts/([^/]+)/insurances(?:/([^/]+)/cancel)?");

    /**
     * An account's accident insurances: GET lists the variants still offered; POST arranges the variant asked for (one
     * not offered is refused with ERR_DEP_042, the code the app's arranging checks) and POST .../{insuranceId}/cancel
     * cancels an arranged one, each once the client confirms it.
     */
    private Reply accountInsurance(Request request, String accountId, String insuranceId) {
        JsonArray insurances = server.client.accountInsurances;
        if ("GET".equals(request.method) && insuranceId == null) {
            JsonArray offered = new JsonArray();
            for (JsonElement element : insurances) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("accountId").getAsString().equals(accountId) && !item.has("insuranceId")) {
                    offered.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("availableInsurances", offered);
            return Reply.json(result);
        }
        if (!"POST".equals(request.method)) {
            return null;
        }
        JsonObject body = request.object();
        JsonObject chosen = null;
        for (JsonElement element : insurances) {
            JsonObject item = element.getAsJsonObject();
            boolean match = insuranceId != null
                    ? item.has("insuranceId") && item.get("insuranceId").getAsString().equals(insuranceId)
                    : !item.has("insuranceId") && body.has("variantId") && item.get("variantId").getAsString().equals(body.get("variantId").getAsString())
                        && body.has("typeId") && item.get("typeId").getAsString().equals(body.get("typeId").getAsString());
            if (item.get("accountId").getAsString().equals(accountId) && match) {
                chosen = item;
            }
        }
        if (chosen == null) {
            return Reply.error(400, insuranceId == null ? "ERR_DEP_042" : "INSURANCE_NOT_AVAILABLE", accountId);
        }
        JsonObject target = chosen;
        BankServer.Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            if (insuranceId == null) {
                target.addProperty("insuranceId", "INS" + operation.transactionId);
                target.add("validFrom", body.get("validFrom"));
            } else {
                target.remove("insuranceId");
                target.remove("validFrom");
            }
        };
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", operation.transactionId);
        return Reply.json(result);
    }

    private static final Pattern HISTORY = Pattern.compile("mch/investments/(portfolios|funds)/([^/]+)/history");

    /** A product as the bank sends it: without the lists the stand-in keeps in it. */
    private static JsonObject withoutLists(JsonObject product) {
        JsonObject copy = product.deepCopy();
        copy.remove("movements");
        copy.remove("documents");
        return copy;
    }
}
