package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BankServer.Operation;
import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: product applications (the wizard the app fills step by step,
 * kept with its data; its signing is an operation that the certification confirms, which makes
 * the product) and what the debit card application offers (holders, card types and packages, PIN
 * delivery), with the client's detail the applications read.
 */
final class ApplicationsHandler {

    /** The wizard code of the debit card application. */
    static final int DEBIT_CARD = 9;
    /** The application category of a debit card (the app's ApplicationCategory.DEBIT_CARD). */
    static final int DEBIT_CARD_CATEGORY = 7;

    private final BankServer server;
    /** Wizards by id. */
    final Map<String, JsonObject> wizards = new ConcurrentHashMap<>();
    /** The pre-approved loan offers and their applications. */
    private final PreApprovedHandler preApproved;
    private final BuildingSavingsApplicationHandler buildingSavings;

    ApplicationsHandler(BankServer server) {
        this.server = server;
        this.preApproved = new PreApprovedHandler(server, wizards);
        this.buildingSavings = new BuildingSavingsApplicationHandler(wizards);
    }

    Reply handle(Request request) {
        String key = request.key;
        String method = request.method;
        Reply preApprovedReply = preApproved.handle(request);
        if (preApprovedReply != null) {
            return preApprovedReply;
        }
        Reply buildingSavingsReply = buildingSavings.handle(request);
        if (buildingSavingsReply != null) {
            return buildingSavingsReply;
        }
        if (key.equals("mch/wizard") && "POST".equals(method)) {
            return createWizard(request);
        }
        if (key.equals("mch/questionnaire/aml") && ("PUT".equals(method) || "POST".equals(method))) {
            return amlQuestionnaire(request);
        }
        if (key.startsWith("mch/currentaccounts/")) {
            Reply currentAccount = currentAccount(request);
            if (currentAccount != null) {
                return currentAccount;
            }
        }
        if (key.equals("mch/saving/applications") && "POST".equals(method)) {
            return savingApplication(request);
        }
        if (key.matches("mch/wizard/[^/]+")) {
            JsonObject wizard = wizards.get(last(key));
            if (wizard == null) {
                return Reply.error(404, "WIZARD_NOT_FOUND", last(key));
            }
            switch (method) {
                case "GET":
                    return Reply.json(wizard);
                case "PUT": {
                    JsonObject body = request.object();
                    if (body.has("data")) {
                        wizard.addProperty("data", body.get("data").toString());
                    }
                    if (body.has("step")) {
                        wizard.add("stepNumber", body.get("step"));
                    }
                    wizard.addProperty("updatedDate", LocalDate.now().toString());
                    return Reply.empty();
                }
                case "DELETE":
                    wizards.remove(last(key));
                    return Reply.empty();
                default:
                    return null;
            }
        }
        if (!"GET".equals(method)) {
            return null;
        }
        switch (key) {
            case "mch/applications":
                return Reply.json(applications());
            case "mch/debitcards/applications/holders":
                return Reply.json(holders(request.query.get("accountId")));
            case "mch/debitcards/applications/getpossiblecardtypes":
                return Reply.json(cardTypes(request.query.get("cardTypeCode")));
            case "mch/debitcards/applications/getpossiblecardpackages":
                return Reply.json(server.client.debitCardPackages);
            case "mch/debitcards/applications/pindeliverytypes":
                return Reply.json(pinDeliveryTypes(request.query.get("cardDeliveryType")));
            default:
                break;
        }
        if (key.equals("mch/clients/" + server.client.clientId) && server.stored(key) == null) {
            return Reply.json(detailWithEmails());
        }
        return null;
    }

    /** The client's phones (the contacts' list) as the client's detail lists them, the preferred one marked. */
    private JsonArray detailPhones() {
        JsonArray phones = new JsonArray();
        for (com.google.gson.JsonElement contact : server.client.contacts("phones")) {
            JsonObject kept = contact.getAsJsonObject();
            JsonObject phone = new JsonObject();
            phone.add("id", kept.get("id"));
            phone.add("phone", kept.get("contact"));
            phone.addProperty("preferred", kept.has("userPreferred") && kept.get("userPreferred").getAsBoolean());
            phones.add(phone);
        }
        return phones;
    }

    /** The client's detail with the client's e-mail addresses and phones (the contacts' lists), the preferred ones marked. */
    private JsonObject detailWithEmails() {
        JsonObject detail = server.client.detail.deepCopy();
        JsonArray emails = new JsonArray();
        for (com.google.gson.JsonElement contact : server.client.contacts("emails")) {
            JsonObject kept = contact.getAsJsonObject();
            JsonObject email = new JsonObject();
            email.add("id", kept.get("id"));
            email.add("email", kept.get("contact"));
            email.addProperty("preferred", kept.has("userPreferred") && kept.get("userPreferred").getAsBoolean());
            emails.add(email);
        }
        detail.add("emails", emails);
        if (!detail.has("phones")) {
            detail.add("phones", detailPhones());
        }
        return detail;
    }

    /**
     * A new wizard holds the first step's data; its signing waits as an operation that the
     * certification confirms, which finishes the wizard and makes the product it applies for.
     */
    private Reply createWizard(Request request) {
        JsonObject body = request.object();
        String id = String.valueOf(server.nextId());
        Operation signing = server.operation(request);
        JsonObject wizard = new JsonObject();
        wizard.addProperty("id", Long.parseLong(id));
        wizard.addProperty("clientId", server.client.clientId);
        wizard.addProperty("userId", server.client.clientId);
        wizard.addProperty("createdDate", LocalDate.now().toString());
        wizard.addProperty("expirationDate", LocalDate.now().plusDays(30).toString());
        wizard.add("stepNumber", body.has("stepId") ? body.get("stepId") : new com.google.gson.JsonPrimitive(1));
        wizard.addProperty("data", body.has("details") ? body.get("details").toString() : "{}");
        if (body.has("ocpOfferId")) {
            wizard.add("offerId", body.get("ocpOfferId"));
        }
        if (body.has("wizardId")) {
            wizard.add("productType", body.get("wizardId"));
        }
        wizard.addProperty("operationId", Long.parseLong(signing.transactionId));
        wizard.addProperty("transactionId", signing.transactionId);
        wizard.addProperty("status", 1);
        wizard.addProperty("locked", false);
        wizard.addProperty("finished", false);
        wizard.addProperty("alreadySigned", false);
        wizard.addProperty("documentId", "W" + id);
        wizard.addProperty("createdInOnBehalf", false);
        wizards.put(id, wizard);
        signing.onConfirm = () -> sign(wizard);
        JsonObject response = new JsonObject();
        response.addProperty("id", Long.parseLong(id));
        response.add("expirationDate", wizard.get("expirationDate"));
        return Reply.json(response);
    }

    /**
     * The client's AML questionnaire, sent anew (POST) or updated (PUT): it takes effect once the certification
     * confirms it, and GET answers it from then on, its answered items as the questions.
     */
    private Reply amlQuestionnaire(Request request) {
        JsonObject body = request.object().deepCopy();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            JsonObject questionnaire = new JsonObject();
            questionnaire.addProperty("questionnaireId", "AML" + operation.transactionId);
            questionnaire.add("questions", body.has("questionnaireItems") ? body.get("questionnaireItems") : new JsonArray());
            server.put("mch/questionnaire/aml", questionnaire);
        };
        JsonObject response = new JsonObject();
        response.addProperty("transactionId", operation.transactionId);
        return Reply.json(response);
    }

    /**
     * The current account application (wizard code 15): the client passes the bank's checks (blacklist, eligibility,
     * FATCA) and its questionnaire is valid; the application filed for a wizard waits for the wizard's signing, whose
     * transaction its contract names; once certified, the client has a new current account of the chosen product.
     */
    private Reply currentAccount(Request request) {
        String key = request.key;
        if ("POST".equals(request.method) && key.equals("mch/currentaccounts/clienteligibility")) {
            JsonObject eligibility = new JsonObject();
            eligibility.addProperty("cblCheck", true);
            eligibility.addProperty("clientEligible", true);
            eligibility.addProperty("fatcaCheck", true);
            JsonObject resultInfo = new JsonObject();
            resultInfo.add("error", new JsonArray());
            eligibility.add("resultInfo", resultInfo);
            return Reply.json(eligibility);
        }
        if ("POST".equals(request.method) && key.equals("mch/currentaccounts/questionnaire")) {
            JsonObject valid = new JsonObject();
            valid.addProperty("errorCode", "");
            return Reply.json(valid);
        }
        if ("POST".equals(request.method) && key.equals("mch/currentaccounts/applications")) {
            JsonObject body = request.object().deepCopy();
            JsonObject wizard = body.has("wizardId") ? wizards.get(body.get("wizardId").getAsString()) : null;
            if (wizard == null) {
                return Reply.error(404, "WIZARD_NOT_FOUND", String.valueOf(body.get("wizardId")));
            }
            wizard.add("currentAccountApplication", body);
            JsonObject response = new JsonObject();
            response.add("transactionId", wizard.get("transactionId"));
            return Reply.json(response);
        }
        if ("GET".equals(request.method) && key.startsWith("mch/currentaccounts/applications/")) {
            JsonObject contract = new JsonObject();
            contract.addProperty("documentId", last(key));
            return Reply.json(contract);
        }
        return null;
    }

    /**
     * A savings account application (CreateSavingAccountApplicationRequestBody) of a wizard: its contract waits as an
     * operation; once certified, the wizard is signed and the client has a new savings account of the chosen product,
     * notice period and currency, linked to the chosen account.
     */
    private Reply savingApplication(Request request) {
        JsonObject body = request.object().deepCopy();
        Operation signing = server.operation(request);
        signing.onConfirm = () -> {
            // applicationId is the wizard's code (4), productId the wizard.
            JsonObject wizard = wizards.get(body.get("productId").getAsString());
            if (wizard != null) {
                sign(wizard);
            }
            long id = server.nextId();
            JsonObject account = server.client.addAccount(id, "SAVINGS", body.get("productCode").getAsString(),
                    String.valueOf(1000000000L + id), body.get("currencyId").getAsString(), java.math.BigDecimal.ZERO);
            account.add("linkedAccountId", body.get("accountId"));
            account.add("noticePeriod", body.get("noticePeriod"));
            account.add("bonusRateRequested", body.get("bonusRateRequested"));
        };
        JsonObject document = new JsonObject();
        document.addProperty("transactionId", signing.transactionId);
        document.addProperty("documentId", "SA" + signing.transactionId);
        return Reply.json(document);
    }

    /** The signed application: the wizard is finished and the product it asked for is made. */
    private void sign(JsonObject wizard) {
        wizard.addProperty("finished", true);
        wizard.addProperty("alreadySigned", true);
        wizard.addProperty("locked", true);
        JsonElement type = wizard.get("productType");
        if (type != null && type.getAsInt() == DEBIT_CARD) {
            JsonObject data = JsonParser.parseString(wizard.get("data").getAsString()).getAsJsonObject();
            long accountId = data.has("selectedAccount") ? data.get("selectedAccount").getAsLong() : 0;
            String cardId = String.valueOf(server.nextId());
            JsonObject card = server.client.addDebitCard(cardId, accountId,
                    "5100 00** **** " + String.format("%04d", Long.parseLong(cardId) % 10000), "NEW");
            for (String field : new String[]{"cardTypeCode", "cardTypeName", "posLimit", "atmLimit", "eCommerce", "deliveryType",
                    "pinDeliveryType", "expressDelivery", "branchCode", "addressId"}) {
                if (data.has(field)) {
                    card.add(field, data.get(field));
                }
            }
            card.addProperty("wizardId", wizard.get("id").getAsString());
        }
        if (wizard.has("currentAccountApplication")) {
            JsonObject application = wizard.getAsJsonObject("currentAccountApplication");
            long id = server.nextId();
            JsonObject account = server.client.addAccount(id, "CURRENT", application.get("productId").getAsString(),
                    String.valueOf(2000000000L + id), "CZK", java.math.BigDecimal.ZERO);
            account.addProperty("wizardId", wizard.get("id").getAsString());
        }
    }

    /**
     * The client's applications: each wizard not yet signed, as a draft (status 1) that names its wizard, the
     * application type (subcategory, the wizard code), the step it was saved at, its offer and its expiry.
     */
    private JsonObject applications() {
        JsonArray content = new JsonArray();
        for (JsonObject wizard : wizards.values()) {
            if (wizard.get("finished").getAsBoolean()) {
                continue;
            }
            JsonObject application = new JsonObject();
            application.add("wizardId", wizard.get("id"));
            application.add("stepNumber", wizard.get("stepNumber"));
            application.addProperty("status", 1);
            application.add("expiryDate", wizard.get("expirationDate"));
            application.add("offerId", wizard.get("offerId"));
            JsonElement type = wizard.get("productType");
            if (type != null) {
                application.addProperty("subcategoryId", type.getAsString());
                if (type.getAsInt() == DEBIT_CARD) {
                    application.addProperty("category", DEBIT_CARD_CATEGORY);
                }
            }
            content.add(application);
        }
        content.addAll(server.client.webApplications);
        JsonObject response = new JsonObject();
        response.add("content", content);
        return response;
    }

    /** Who may hold a card to an account: the client, when the account is his. */
    private JsonArray holders(String accountId) {
        JsonArray holders = new JsonArray();
        if (accountId == null || server.client.account(accountId) == null) {
            return holders;
        }
        String[] names = server.client.clientName.split(" ", 2);
        JsonObject holder = new JsonObject();
        holder.addProperty("partyId", "P" + server.client.clientId);
        holder.addProperty("loggedUserIsAccountOwner", true);
        holder.addProperty("loggedUserIsHolder", true);
        holder.addProperty("holderIsAccountOwner", true);
        holder.addProperty("firstname", names[0]);
        holder.addProperty("lastname", names.length > 1 ? names[1] : "");
        holders.add(holder);
        return holders;
    }

    /** The card types the bank offers, or the one asked for. */
    private JsonArray cardTypes(String cardTypeCode) {
        if (cardTypeCode == null || cardTypeCode.isEmpty()) {
            return server.client.debitCardTypes;
        }
        JsonArray found = new JsonArray();
        for (JsonElement type : server.client.debitCardTypes) {
            if (cardTypeCode.equals(type.getAsJsonObject().get("cardTypeCode").getAsString())) {
                found.add(type);
            }
        }
        return found;
    }

    /** The PIN goes to internet banking, or with a card sent to the client's address also by post. */
    private static JsonArray pinDeliveryTypes(String cardDeliveryType) {
        JsonArray types = new JsonArray();
        types.add("IB");
        if ("CLIENT_ADDRESS".equals(cardDeliveryType)) {
            types.add("CLIENT_ADDRESS");
        } else if ("BRANCH".equals(cardDeliveryType)) {
            types.add("BRANCH");
        }
        return types;
    }

    private static String last(String key) {
        return key.substring(key.lastIndexOf('/') + 1);
    }
}
