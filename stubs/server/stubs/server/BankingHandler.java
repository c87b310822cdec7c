package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.BankServer.Operation;
import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: the Mch calls with their own rules (the client's products,
 * payments, recipients, templates, card operations, and the certification that confirms an
 * operation with PIN or biometrics). Everything else falls through to BankServer's JSON store.
 */
final class BankingHandler {

    /** The paths that create a payment order (domestic, multi-currency, foreign, SEPA, standing, to a phone). */
    private static final Pattern PAYMENT = Pattern.compile("mch/payments/(dpo|dpo/mcy|fpo/foreign|fpo/sepa|sdpo/new|pnm)");
    private static final Pattern CARD_ACTION = Pattern.compile("mch/(debitcards|creditcards)/([^/]+)/(block|activate|e-commerce|dcc)");

    /** The status a blocked card has (an assumed code: not one of the active or new ones). */
    static final String BLOCKED = "3";

    private final BankServer server;
    private final ApplicationsHandler applications;
    private final AccountsHandler accounts;
    private final AppointmentsHandler appointments;
    private final ProductsHandler products;
    private final CardOffersHandler cardOffers;
    /** Certifications in progress: certReqId to the transactions it confirms. */
    private final Map<Long, JsonArray> prepared = new ConcurrentHashMap<>();
    /** finalStepId to certReqId and method. */
    private final Map<String, Object[]> initialized = new ConcurrentHashMap<>();

    BankingHandler(BankServer server) {
        this.server = server;
        this.applications = new ApplicationsHandler(server);
        this.accounts = new AccountsHandler(server);
        this.appointments = new AppointmentsHandler(server);
        this.products = new ProductsHandler(server);
        this.cardOffers = new CardOffersHandler(server);
    }

    Reply handle(Request request) {
        ClientData client = server.client;
        String key = request.key;
        String method = request.method;
        if (key.startsWith("mch/certifications/") || key.startsWith("awsproxy/auth-hub/certifications/")) {
            return certification(request);
        }
        Reply accountReply = accounts.handle(request);
        if (accountReply != null) {
            return accountReply;
        }
        Reply application = applications.handle(request);
        if (application != null) {
            return application;
        }
        Reply depositClose = new DepositCloseHandler(server, applications.wizards).handle(request);
        if (depositClose != null) {
            return depositClose;
        }
        Reply appointment = appointments.handle(request);
        if (appointment != null) {
            return appointment;
        }
        Reply exchange = exchange(request);
        if (exchange != null) {
            return exchange;
        }
        Reply mandate = mandateChange(request);
        if (mandate != null) {
            return mandate;
        }
        Reply toMobile = paymentToMobile(request);
        if (toMobile != null) {
            return toMobile;
        }
        Reply cardOffer = cardOffers.handle(request);
        if (cardOffer != null) {
            return cardOffer;
        }
        Reply productReply = products.handle(request);
        if (productReply != null) {
            return productReply;
        }
        if ("POST".equals(method) && PAYMENT.matcher(key).matches()) {
            return createPayment(request);
        }
        Reply categories = categories(request);
        if (categories != null) {
            return categories;
        }
        Reply invitation = mgmInvitation(request);
        if (invitation != null) {
            return invitation;
        }
        Reply enrollments = cardEnrollments(request);
        if (enrollments != null) {
            return enrollments;
        }
        Reply notes = notes(request);
        if (notes != null) {
            return notes;
        }
        Reply spok = spok(request);
        if (spok != null) {
            return spok;
        }
        Reply goals = savingsGoals(request);
        if (goals != null) {
            return goals;
        }
        Reply cards = cardHistory(request);
        if (cards != null) {
            return cards;
        }
        Reply messages = messages(request);
        if (messages != null) {
            return messages;
        }
        Reply contacts = contacts(request);
        if (contacts != null) {
            return contacts;
        }
        Reply tokens = cardTokens(request);
        if (tokens != null) {
            return tokens;
        }
        Reply bankId = bankId(request);
        if (bankId != null) {
            return bankId;
        }
        if ("GET".equals(method) && key.equals("awsproxy/sh/codebooks/content/lounges")) {
            JsonObject lounges = new JsonObject();
            lounges.add("content", server.airportLounges.getOrDefault(request.query.getOrDefault("bisCode", ""), new JsonArray()));
            return Reply.json(lounges);
        }
        Matcher form = Pattern.compile("mch/debitcards/([^/]+)/change-form").matcher(key);
        if ("POST".equals(method) && form.matches()) {
            return changeCardForm(request, form.group(1));
        }
        Matcher insurance = Pattern.compile("mch/debitcards/([^/]+)/activate-insurance-[^/]+").matcher(key);
        if ("POST".equals(method) && insurance.matches()) {
            return debitCardInsurance(request, insurance.group(1));
        }
        Matcher drawing = Pattern.compile("mch/creditcards/([^/]+)/drawing").matcher(key);
        if ("POST".equals(method) && drawing.matches()) {
            return drawBonus(request, drawing.group(1));
        }
        Reply documents = documents(request);
        if (documents != null) {
            return documents;
        }
        Reply alerts = alerts(request);
        if (alerts != null) {
            return alerts;
        }
        Reply club = club(request);
        if (club != null) {
            return club;
        }
        Reply opportunity = opportunities(request);
        if (opportunity != null) {
            return opportunity;
        }
        Reply footprint = carbonFootprint(request);
        if (footprint != null) {
            return footprint;
        }
        if ("GET".equals(method) && key.equals("awsproxy/sh/atmbranch/listATMsBranches")) {
            return atmBranches(request);
        }
        Matcher card = CARD_ACTION.matcher(key);
        if ("POST".equals(method) && card.matches()) {
            return cardAction(request, card.group(1), card.group(2), card.group(3));
        }
        Reply limits = paymentLimits(request);
        if (limits != null) {
            return limits;
        }
        Reply tokenChange = mobileTokenChange(request);
        if (tokenChange != null) {
            return tokenChange;
        }
        Reply orders = paymentOrders(request);
        if (orders != null) {
            return orders;
        }
        Reply loanChange = loanManagement(request);
        if (loanChange != null) {
            return loanChange;
        }
        Reply loanInsurance = loanInsurance(request);
        if (loanInsurance != null) {
            return loanInsurance;
        }
        if ("POST".equals(method) && key.equals("mch/payments/fpo/detect")) {
            return foreignPaymentForm(request.object());
        }
        if ("GET".equals(method) && key.equals("mch/catalogs/COUNTRIES")) {
            return Reply.json(countries());
        }
        if ("GET".equals(method) && key.equals("mch/payments/fpo/branchinfo")) {
            return foreignBank(request.query.getOrDefault("bic", ""));
        }
        if ("POST".equals(method) && key.equals("mch/payment/suggest/valueDate")) {
            return valueDate(request.object());
        }
        if ("GET".equals(method)) {
            switch (key) {
                case "mch/clients":
                    return StartHandler.clients(server);
                case "mch/accounts":
                case "mch/accounts/all":
                case "mch/accounts/suggest":
                    return Reply.json(client.accounts);
                case "mch/debitcards":
                    return Reply.json(client.debitCards);
                case "mch/creditcards":
                    return Reply.json(client.creditCards);
                case "mch/term-deposits":
                    return Reply.json(client.termDeposits);
                case "mch/deferred-payments":
                    return Reply.json(data("content", activeDeferredPayments()));
                case "mch/payments/recipients":
                    return recipients(request);
                case "mch/payments/dpo":
                    return Reply.json(data("data", paymentsOf("mch/payments/dpo")));
                case "mch/user/info":
                    return Reply.json(userInfo());
                case "mch/payment/suggest/banks":
                    return Reply.json(banks());
                case "aws/withdrawalsAppointments":
                    return Reply.json(withdrawalsAppointments(request.queryValues.get("status")));
                default:
                    break;
            }
            if (key.matches("mch/movements/[^/]+")) {
                JsonObject movement = ClientData.find(client.movements, last(key));
                return movement != null ? Reply.json(movement) : Reply.error(404, "MOVEMENT_NOT_FOUND", last(key));
            }
            JsonObject found = productOrPayment(key);
            if (found != null) {
                return Reply.json(found);
            }
            if (key.matches("mch/loans/[^/]+")) {
                return Reply.json(data("content", loansOfType(key.substring("mch/loans/".length()))));
            }
            if (key.equals("mch/mobiletoken")) {
                return Reply.json(mobileTokens(request.query.getOrDefault("type", "MT_SPB")));
            }
            if (key.matches("mch/spb/[^/]+/push-info")) {
                return Reply.json(StartHandler.pushInfo(server));
            }
            return null;
        }
        if ("POST".equals(method) && key.equals("mch/movements/search")) {
            return searchMovements(request);
        }
        // The recent movements, with what is not settled yet, as the last transactions and a history's first pages ask.
        if ("POST".equals(method) && key.equals("mch/movement-holds/search")) {
            return searchMovements(request);
        }
        if ("POST".equals(method) && key.equals("mch/payments/templates")) {
            return templates(request);
        }
        if ("POST".equals(method) && key.matches("mch/payments/(dpo|fpo/sepa)/templates")) {
            JsonObject template = request.object().deepCopy();
            String id = String.valueOf(server.nextId());
            template.addProperty("id", id);
            template.addProperty("templateId", id);
            server.list(key).add(template);
            return Reply.json(template);
        }
        if ("POST".equals(method) && key.equals("mch/payments/recipients/search-one")) {
            JsonObject body = request.object();
            for (JsonElement recipient : client.recipients) {
                JsonElement number = recipient.getAsJsonObject().get("accountNumber");
                if (number != null && number.equals(body.get("accountNumber"))) {
                    return Reply.json(recipient);
                }
            }
            return Reply.json(new JsonObject());
        }
        if (key.matches("mch/payments/recipients/[^/]+")) {
            JsonObject recipient = ClientData.find(client.recipients, last(key));
            if (recipient == null) {
                return Reply.error(404, "RECIPIENT_NOT_FOUND", last(key));
            }
            if ("DELETE".equals(method)) {
                client.recipients.remove(recipient);
            } else {
                merge(recipient, request.object());
                // A favourite flag or place goes to the recipient's preference, where the app reads it.
                JsonObject preference = recipient.has("preference") ? recipient.getAsJsonObject("preference") : new JsonObject();
                for (String field : new String[]{"isPreferred", "position"}) {
                    if (request.object().has(field) && !request.object().get(field).isJsonNull()) {
                        preference.add(field, request.object().get(field));
                    }
                }
                recipient.add("preference", preference);
            }
            return Reply.empty();
        }
        if ("POST".equals(method) && key.matches("mch/payments/(dpo|sdpo|fpo/sepa|fpo/foreign)/cancel")) {
            return cancelPayments(request);
        }
        if ("DELETE".equals(method) && key.matches("mch/payments/[^/]+")) {
            JsonObject payment = payment(last(key));
            if (payment != null) {
                server.payments.remove(payment);
            }
            return Reply.empty();
        }
        if ("PUT".equals(method) && key.matches("mch/accounts/[^/]+") && request.object().has("resetToDefault")) {
            return renameAccount(client.account(last(key)), request.object());
        }
        if ("PUT".equals(method) && key.matches("mch/accounts/[^/]+")) {
            JsonObject account = client.account(last(key));
            if (account == null) {
                return Reply.error(404, "ACCOUNT_NOT_FOUND", last(key));
            }
            merge(account, request.object());
            return Reply.empty();
        }
        if ("PUT".equals(method) && key.equals("mch/products/change-alias")) {
            return changeAlias(request.object());
        }
        if (key.equals("mch/products/preferred") && request.object().has("contextType")) {
            return preferredContext(method, request.object());
        }
        if (key.equals("mch/products/preferred")) {
            JsonObject product = product(request.object());
            if (product == null) {
                return Reply.error(404, "PRODUCT_NOT_FOUND", request.body);
            }
            product.addProperty("preferred", "POST".equals(method));
            return Reply.empty();
        }
        if ("POST".equals(method) && key.matches("mch/spb/[^/]+/(push/activate|push/deactivate|touchid/enable|touchid/disable)")) {
            boolean on = key.endsWith("activate") && !key.endsWith("deactivate") || key.endsWith("enable");
            // The switch changes when the certification confirms it.
            Operation operation = server.operation(request);
            operation.onConfirm = () -> server.store.put(key.contains("/push/") ? "settings/push" : "settings/biometry", new com.google.gson.JsonPrimitive(on));
            return transaction(operation);
        }
        if ("POST".equals(method) && key.equals("root/auth/logout")) {
            return Reply.json(new JsonObject());
        }
        return null;
    }

    /**
     * Payments to a mobile number: the client may pay (counters), which of the phone numbers sent are registered at
     * the bank, and the account holder behind one number. The payment itself is created as the other payment orders.
     */
    private Reply paymentToMobile(Request request) {
        String key = request.key;
        if ("GET".equals(request.method) && key.equals("mch/payments/pnm/check-payments-counters")) {
            JsonObject counters = new JsonObject();
            // A payment to a mobile number leaves a CZK account.
            boolean czk = false;
            for (JsonElement account : server.client.accounts) {
                JsonElement folders = account.getAsJsonObject().get("currencyFolders");
                czk |= folders != null && folders.isJsonObject() && folders.getAsJsonObject().has("CZK");
            }
            counters.addProperty("allowedToPay", czk);
            return Reply.json(counters);
        }
        if ("POST".equals(request.method) && key.equals("mch/payments/pnm/suggest-active-phone-numbers")) {
            JsonArray active = new JsonArray();
            JsonObject body = request.object();
            if (body.has("phoneNumbers") && body.get("phoneNumbers").isJsonArray()) {
                for (JsonElement number : body.getAsJsonArray("phoneNumbers")) {
                    if (server.mobilePaymentNumbers.containsKey(phoneDigits(number.getAsString()))) {
                        active.add(number);
                    }
                }
            }
            JsonObject response = new JsonObject();
            response.add("phoneNumbers", active);
            return Reply.json(response);
        }
        if ("GET".equals(request.method) && key.equals("mch/payments/pnm/suggest-account")) {
            String holder = server.mobilePaymentNumbers.get(phoneDigits(request.query.getOrDefault("phoneNumber", "")));
            JsonObject response = new JsonObject();
            response.addProperty("verifiedAccount", holder != null);
            if (holder != null) {
                response.addProperty("accountName", holder);
            }
            return Reply.json(response);
        }
        return null;
    }

    /**
     * A new collection mandate (consent to collection from the client's account) or a change of one, named by its
     * bank reference; either takes effect once certified, when the mandate is listed (mch/mandates) as the bank lists
     * them.
     */
    private Reply mandateChange(Request request) {
        boolean create = request.key.equals("mch/mandates/new");
        if (!"POST".equals(request.method) || !create && !request.key.equals("mch/mandates/update")) {
            return null;
        }
        JsonObject body = request.object();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            JsonObject mandate = null;
            if (create) {
                String id = String.valueOf(server.nextId());
                mandate = new JsonObject();
                mandate.addProperty("paymentId", id);
                mandate.addProperty("uniqueBankRefId", "REF-" + id);
                mandate.addProperty("status", "ACTIVE");
                mandate.addProperty("periodType", "PERIODIC");
                JsonObject entry = new JsonObject();
                entry.addProperty("entryType", "MANDATE");
                entry.add("mandate", mandate);
                server.list("mch/mandates").add(entry);
            } else {
                for (JsonElement element : server.list("mch/mandates")) {
                    JsonObject kept = element.getAsJsonObject().getAsJsonObject("mandate");
                    if (kept != null && kept.get("uniqueBankRefId").equals(body.get("uniqueBankRefId"))) {
                        mandate = kept;
                    }
                }
                if (mandate == null) {
                    return;
                }
            }
            for (String field : new String[]{"debitAccountId", "debitAccountCurrencyId", "creditAccountNumberPrefix", "creditAccountNumber",
                    "periodicMaxAmount", "frequencyType", "validFrom", "validTo", "description", "validDuringLifeOnly"}) {
                if (body.has(field)) {
                    mandate.add(field, body.get(field));
                }
            }
            mandate.add("creditBankCode", body.get("creditAccountBankCode"));
            mandate.add("periodicCurrencyCode", body.get("debitAccountCurrencyId"));
            JsonObject account = body.has("debitAccountId") ? server.client.account(body.get("debitAccountId").getAsString()) : null;
            if (account != null) {
                mandate.add("debitAccountNumber", account.get("accountNumber"));
            }
        };
        return transaction(operation);
    }

    /** A phone number as digits with the country code (a nine-digit Czech number gets 420). */
    static String phoneDigits(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        return digits.length() == 9 ? "420" + digits : digits;
    }

    /**
     * A payment to a mobile number the bank holds back as a duplicate: the same amount from the same account to the
     * same number was already signed today, and the client did not confirm the repeat (the app sends saveAsTemplate
     * true only when the client repeats a payment the bank flagged so).
     */
    private boolean duplicateToMobile(Operation operation) {
        if (!operation.path.equals("mch/payments/pnm") || !operation.body.isJsonObject()) {
            return false;
        }
        JsonObject body = operation.body.getAsJsonObject();
        if (body.has("saveAsTemplate") && !body.get("saveAsTemplate").isJsonNull() && body.get("saveAsTemplate").getAsBoolean()) {
            return false;
        }
        BigDecimal amount = amount(body);
        String phone = body.has("phoneNumber") && !body.get("phoneNumber").isJsonNull() ? phoneDigits(body.get("phoneNumber").getAsString()) : null;
        for (JsonElement element : paymentsOf("mch/payments/pnm")) {
            JsonObject payment = element.getAsJsonObject();
            BigDecimal paid = amount(payment);
            if ("SIGNED".equals(payment.get("status").getAsString()) && phone != null && payment.has("phoneNumber")
                    && phone.equals(phoneDigits(payment.get("phoneNumber").getAsString())) && paid != null && amount != null
                    && paid.compareTo(amount) == 0 && String.valueOf(body.get("accountId")).equals(String.valueOf(payment.get("accountId")))
                    && java.time.LocalDate.now().toString().equals(payment.has("createDate") ? payment.get("createDate").getAsString() : java.time.LocalDate.now().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * prepare names the transactions to confirm, initialize opens a step with a challenge for the
     * method the app chose, finalize takes the signed challenge and confirms the transactions.
     */
    private Reply certification(Request request) {
        JsonObject body = request.object();
        String step = last(request.key);
        if (step.equals("prepare")) {
            long certReqId = server.nextId();
            prepared.put(certReqId, body.has("packages") ? body.getAsJsonArray("packages") : new JsonArray());
            JsonObject response = new JsonObject();
            response.addProperty("certReqId", certReqId);
            response.add("certificationMethods", new JsonArray());
            return Reply.json(response);
        }
        if (step.equals("initialize")) {
            long certReqId = body.has("certReqId") ? body.get("certReqId").getAsLong() : server.nextId();
            if (!prepared.containsKey(certReqId)) {
                // A certification without prepare (auth hub, single operations) confirms what its body names.
                JsonArray packages = new JsonArray();
                // The auth hub's initialize (AuthHubCertificationInitializeRequest) names the operation's transaction
                // id "phone".
                boolean authHub = request.key.startsWith("awsproxy/auth-hub/");
                for (String field : authHub ? new String[]{"phone"} : new String[]{"transactionId", "operationId", "certificateId"}) {
            }
                // The auth hub's initialize names the operation's transaction id "phone".
                for (String field : new String[]{"transactionId", "operationId", "certificateId", "phone"}) {
                    if (body.has(field)) {
                        packages.add(body.get(field));
                    }
                }
                prepared.put(certReqId, packages);
            }
            String finalStepId = "FS-" + server.nextId();
            initialized.put(finalStepId, new Object[]{certReqId, body.has("method") ? body.get("method").getAsString() : null});
            JsonObject info = new JsonObject();
            info.addProperty("confirmationChallenge", java.util.Base64.getEncoder().encodeToString(finalStepId.getBytes()));
            info.addProperty("mtCertReqId", certReqId);
            info.addProperty("biometryAllowed", true);
            JsonObject identifier = new JsonObject();
            identifier.addProperty("finalStepId", finalStepId);
            JsonObject response = new JsonObject();
            response.addProperty("certReqId", certReqId);
            response.addProperty("finalStepId", finalStepId);
            response.add("identifier", identifier);
            response.add("info", info);
            return Reply.json(response);
        }
        if (step.equals("finalize")) {
            // The auth hub's finalize (AuthHubCertificationFinalizeRequest) hands the final step back as its token.
            // The auth hub's finalize names the final step "token".
            String finalStepId = body.has("finalStepId") ? body.get("finalStepId").getAsString()
                    : body.has("token") ? body.get("token").getAsString() : "";
            Object[] opened = initialized.remove(finalStepId);
            if (opened == null) {
                return Reply.error(400, "CERTIFICATION_NOT_FOUND", "unknown finalStepId " + finalStepId);
            }
            JsonArray packages = prepared.remove((Long) opened[0]);
            JsonArray confirmedIds = new JsonArray();
            String result = null;
            JsonArray duplicityIds = new JsonArray();
            for (JsonElement id : packages) {
                Operation operation = server.operations.get(id.getAsString());
                if (operation != null && "PENDING".equals(operation.state) && duplicateToMobile(operation)) {
                    duplicityIds.add(id);
                    continue;
                }
                if (operation != null && "PENDING".equals(operation.state)) {
                    confirm(operation, (String) opened[1]);
                    confirmedIds.add(id);
                    result = operation.result != null ? operation.result : result;
                }
            }
            if (packages.isEmpty()) {
                // A login-type certification (PIN change, device, settings): it confirms itself.
                Operation operation = server.operation(request);
                confirm(operation, (String) opened[1]);
                confirmedIds.add(operation.transactionId);
            }
            JsonObject response = new JsonObject();
            response.addProperty("success", true);
            response.addProperty("certReqId", (Long) opened[0]);
            response.add("transactionIds", confirmedIds);
            if (!duplicityIds.isEmpty()) {
                response.add("duplicityPaymentIds", duplicityIds);
            }
            if (result != null) {
                response.addProperty("response", result);
            }
            return Reply.json(response);
        }
        return null;
    }

    /**
     * The client's mobile tokens of the type asked for: this phone's activation while it is active,
     * then the others kept at mch/mobiletoken (phones activated elsewhere).
     */
    private JsonArray mobileTokens(String type) {
        JsonArray tokens = new JsonArray();
        ClientData client = server.client;
        if ("MT_SPB".equals(type) && client.activationId != null && client.activationStatus == ClientData.ACTIVE) {
            JsonObject phone = new JsonObject();
            phone.addProperty("mobileTokenId", String.valueOf(client.mobileTokenId()));
            phone.addProperty("type", "MT_SPB");
            JsonElement name = server.store.get("powerauth/name");
            phone.addProperty("name", name != null ? name.getAsString() : client.activationId);
            phone.addProperty("status", "ACTIVE");
            phone.addProperty("preferred", phone.get("mobileTokenId").getAsString().equals(preferredToken()));
            JsonElement since = server.store.get("powerauth/date");
            String date = since != null ? since.getAsString() : java.time.LocalDate.now().toString();
            phone.addProperty("activationDateTime", date);
            phone.addProperty("lastChangeDateTime", date);
            tokens.add(phone);
        }
        JsonElement kept = server.store.get("mch/mobiletoken");
        if (kept != null && kept.isJsonArray()) {
            for (JsonElement token : kept.getAsJsonArray()) {
                JsonElement kind = token.isJsonObject() ? token.getAsJsonObject().get("type") : null;
                if (kind == null || type.equals(kind.getAsString())) {
                    if (preferredToken() != null && token.isJsonObject()) {
                        token.getAsJsonObject().addProperty("preferred", token.getAsJsonObject().get("mobileTokenId").getAsString().equals(preferredToken()));
                    }
                    tokens.add(token);
                }
            }
        }
        return tokens;
    }

    /** The mobile token that holds the client's key, as the last confirmed set-preferred named it; null before one. */
    private String preferredToken() {
        JsonElement preferred = server.store.get("mch/mobiletoken/preferred");
        return preferred != null ? preferred.getAsString() : null;
    }

    /**
     * Deactivating a mobile token (another phone) removes it from the client's tokens, setting one
     * preferred makes it the phone that holds the key, and the reactivation opt-out is kept; each
     * when its certification confirms it. A token's detail is read from the client's tokens.
     */
    private Reply mobileTokenChange(Request request) {
        String optOutKey = "mch/mobiletoken/reactivation/opt-out";
        if (request.key.equals(optOutKey)) {
            if ("GET".equals(request.method)) {
                JsonElement kept = server.store.get(optOutKey);
                return Reply.json(kept != null && kept.isJsonObject() ? kept : new JsonObject());
            }
            JsonObject state = new JsonObject();
            state.add("optOut", request.object().get("optOut"));
            Operation operation = server.operation(request);
            operation.onConfirm = () -> server.store.put(optOutKey, state);
            return transaction(operation);
        }
        if ("POST".equals(request.method) && request.key.equals("mch/mobiletoken")) {
            return newPhoneActivation();
        }
        Matcher detail = Pattern.compile("mch/mobiletoken/([^/]+)").matcher(request.key);
        if ("GET".equals(request.method) && detail.matches()) {
            for (String type : new String[]{"MT_SPB", "MT_EDM"}) {
                JsonObject token = ClientData.find(mobileTokens(type), detail.group(1));
                if (token != null) {
                    return Reply.json(token);
                }
            }
            return Reply.error(404, "MOBILE_TOKEN_NOT_FOUND", detail.group(1));
        }
        Matcher activate = Pattern.compile("mch/mobiletoken/activate/([^/]+)").matcher(request.key);
        if ("POST".equals(request.method) && activate.matches()) {
            return newPhoneConfirmation(request, activate.group(1));
        }
        Matcher change = Pattern.compile("mch/mobiletoken/(deactivate|set-preferred)/([^/]+)").matcher(request.key);
        if (!"POST".equals(request.method) || !change.matches()) {
            return null;
        }
        String tokenId = change.group(2);
        Operation operation = server.operation(request);
        if (change.group(1).equals("deactivate")) {
            operation.onConfirm = () -> {
                JsonArray kept = server.list("mch/mobiletoken");
                JsonObject token = ClientData.find(kept, tokenId);
                if (token != null) {
                    kept.remove(token);
                }
            };
        } else {
            operation.onConfirm = () -> server.store.put("mch/mobiletoken/preferred", new com.google.gson.JsonPrimitive(tokenId));
        }
        return transaction(operation);
    }

    private void confirm(Operation operation, String method) {
        operation.state = "CONFIRMED";
        operation.certificationMethod = method;
        if (operation.onConfirm != null) {
            operation.onConfirm.run();
        }
        server.confirmed.add(operation);
    }

    /**
     * A payment order waits as CREATED until certified; then it is SIGNED and its amount leaves the account. A domestic
     * payment above the debit account's available balance is refused as the bank refuses an input (ERR_PAY_004).
     */
    private Reply createPayment(Request request) {
        JsonObject payment = request.object().deepCopy();
        String debit = debitAccount(payment);
        if (request.key.equals("mch/payments/dpo") && amount(payment) != null && debit != null && amount(payment).compareTo(
                folderBalance(debit, server.client.account(debit).get("mainCurrency").getAsString())) > 0) {
            return Reply.validation("ERR_PAY_004", "amount");
        }
        Operation operation = server.operation(request);
        payment.addProperty("transactionId", operation.transactionId);
        payment.addProperty("paymentId", operation.transactionId);
        payment.addProperty("paymentPath", request.path);
        payment.addProperty("status", "CREATED");
        payment.addProperty("createDate", java.time.LocalDate.now().toString());
        server.payments.add(payment);
        operation.onConfirm = () -> {
            payment.addProperty("status", "SIGNED");
            BigDecimal amount = amount(payment);
            String account = debitAccount(payment);
            if (amount != null && account != null) {
                server.client.debit(account, amount);
            }
            String ownCredit = creditAccount(payment);
            if (amount != null && ownCredit != null) {
                server.client.debit(ownCredit, amount.negate());
            }
            if (amount != null) {
                repayDeferredPayment(payment, amount);
            }
        };
        return transaction(operation);
    }

    /**
     * A currency exchange between two currency folders of one account (payments/dpo/mcy) at the bank's non-cash rates:
     * the conversion-info quote (PaymentConversionInfoResponse) for an amount in either currency, and the exchange,
     * which moves the money from the one folder to the other once certified.
     */
    private Reply exchange(Request request) {
        boolean quote = "GET".equals(request.method) && request.key.equals("mch/payments/dpo/mcy/conversion-info");
        if (!quote && !("POST".equals(request.method) && request.key.equals("mch/payments/dpo/mcy"))) {
            return null;
        }
        JsonObject body = quote ? new JsonObject() : request.object();
        if (quote) {
            request.query.forEach(body::addProperty);
        }
        String accountId = body.has("accountId") ? body.get("accountId").getAsString() : null;
        String from = body.get("fromCurrencyId").getAsString();
        String to = body.get("toCurrencyId").getAsString();
        BigDecimal amount = amount(body);
        boolean inFrom = !body.has("currencyId") || body.get("currencyId").getAsString().equals(from);
        // The bank buys the currency given at its buy rate and sells the one taken at its sell rate (CZK per unit).
        BigDecimal debit = inFrom ? amount : amount.multiply(exchangeRate(to, false)).divide(exchangeRate(from, true), 2, java.math.RoundingMode.HALF_UP);
        BigDecimal credit = inFrom ? amount.multiply(exchangeRate(from, true)).divide(exchangeRate(to, false), 2, java.math.RoundingMode.HALF_UP) : amount;
        if (quote) {
            String foreign = from.equals("CZK") ? to : from;
            JsonObject rate = new JsonObject();
            rate.addProperty("leftValue", BigDecimal.ONE);
            rate.addProperty("leftCurrency", foreign);
            rate.addProperty("rightValue", exchangeRate(foreign, !from.equals("CZK")).setScale(3, java.math.RoundingMode.HALF_UP));
            rate.addProperty("rightCurrency", "CZK");
            JsonObject info = new JsonObject();
            info.add("usedRate", rate);
            info.addProperty("amount", amount);
            info.addProperty("currencyId", inFrom ? from : to);
            info.addProperty("debitAmount", debit);
            info.addProperty("debitCurrencyId", from);
            info.addProperty("creditAmount", credit);
            info.addProperty("creditCurrencyId", to);
            info.addProperty("chargeSum", BigDecimal.ZERO);
            info.addProperty("chargeCurrencyId", "CZK");
            // What the exchange costs against the middle rate: half the spread on the foreign amount, in CZK.
            BigDecimal foreignAmount = from.equals("CZK") ? credit : debit;
            info.addProperty("currencyXchangeCost", foreignAmount.multiply(exchangeRate(foreign, false).subtract(exchangeRate(foreign, true)))
                .divide(BigDecimal.valueOf(2), 2, java.math.RoundingMode.HALF_UP));
            info.addProperty("currencyXchangeCostCurrencyId", "CZK");
            info.addProperty("advantageousFxRate", false);
            // The most of the foreign currency the source folder's available balance buys or holds.
            BigDecimal available = folderBalance(accountId, from);
            info.addProperty("maxAmountInForeignCurrency", from.equals("CZK")
                ? available.divide(exchangeRate(to, false), 2, java.math.RoundingMode.DOWN) : available);
            return Reply.json(info);
        }
        JsonObject payment = body.deepCopy();
        Operation operation = server.operation(request);
        payment.addProperty("transactionId", operation.transactionId);
        payment.addProperty("paymentId", operation.transactionId);
        payment.addProperty("paymentPath", request.path);
        payment.addProperty("status", "CREATED");
        payment.addProperty("debitAmount", debit);
        payment.addProperty("creditAmount", credit);
        server.payments.add(payment);
        operation.onConfirm = () -> {
            payment.addProperty("status", "SIGNED");
            addToFolder(accountId, from, debit.negate());
            addToFolder(accountId, to, credit);
        };
        return transaction(operation);
    }

    /** CZK for one unit of a currency as the bank buys or sells it without cash (ClientData.rates); 1 for CZK. */
    private BigDecimal exchangeRate(String currency, boolean buy) {
        for (JsonElement element : server.client.rates) {
            JsonObject rate = element.getAsJsonObject();
            if (rate.get("currencyCode").getAsString().equals(currency)) {
                BigDecimal value = new BigDecimal(rate.get(buy ? "nonCashBuy" : "nonCashSell").getAsString().replace(',', '.'));
                return value.divide(rate.get("units").getAsBigDecimal(), 6, java.math.RoundingMode.HALF_UP);
            }
        }
        return BigDecimal.ONE;
    }

    private BigDecimal folderBalance(String accountId, String currency) {
        JsonObject balances = folderBalances(accountId, currency);
        return balances != null && balances.has("AVAILABLE_BALANCE") ? balances.get("AVAILABLE_BALANCE").getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** Adds an amount to every balance of an account's currency folder. */
    private void addToFolder(String accountId, String currency, BigDecimal amount) {
        JsonObject balances = folderBalances(accountId, currency);
        if (balances != null) {
            for (String type : balances.keySet()) {
                balances.addProperty(type, balances.get(type).getAsBigDecimal().add(amount));
            }
        }
    }

    private JsonObject folderBalances(String accountId, String currency) {
        JsonObject account = accountId == null ? null : server.client.account(accountId);
        JsonObject folders = account != null && account.has("currencyFolders") ? account.getAsJsonObject("currencyFolders") : null;
        return folders != null && folders.has(currency) ? folders.getAsJsonObject(currency).getAsJsonObject("balances") : null;
    }

    /** The payment orders that the body names are cancelled once the certification confirms it. */
    private Reply cancelPayments(Request request) {
        JsonObject body = request.object();
        java.util.List<JsonObject> named = new java.util.ArrayList<>();
        for (JsonObject payment : server.payments()) {
            for (String field : body.keySet()) {
                JsonElement value = body.get(field);
                String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
                if (text.contains(payment.get("transactionId").getAsString())) {
                    named.add(payment);
                }
            }
        }
        Operation operation = server.operation(request);
        operation.onConfirm = () -> named.forEach(payment -> payment.addProperty("status", "CANCELLED"));
        return transaction(operation);
    }

    /** Blocking, activating, e-commerce and DCC changes of a card take effect once certified. */
    private Reply cardAction(Request request, String kind, String cardId, String action) {
        JsonArray cards = kind.equals("debitcards") ? server.client.debitCards : server.client.creditCards;
        JsonObject card = ClientData.find(cards, cardId);
        if (card == null) {
            return Reply.error(404, "CARD_NOT_FOUND", cardId);
        }
        JsonObject body = request.object();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            switch (action) {
                case "block":
                    // The app's cards know "1" active, "8" digitally active and "0" new; any other code is blocked.
                    card.addProperty("status", BLOCKED);
                    if (body.has("reason")) {
                        card.add("blockReason", body.get("reason"));
                    }
                    break;
                case "activate":
                    // Active ("1"), or digitally active ("8") when only mobile payments are switched on.
                    boolean mobileOnly = body.has("onlyMobilePayments") && body.get("onlyMobilePayments").getAsBoolean();
                    card.addProperty("status", mobileOnly ? "8" : "1");
                    break;
                case "e-commerce":
                    card.add("eCommerceActivated", firstBoolean(body, !card.has("eCommerceActivated") || !card.get("eCommerceActivated").getAsBoolean()));
                    break;
                default:
                    card.add("dccActivated", firstBoolean(body, !card.has("dccActivated") || !card.get("dccActivated").getAsBoolean()));
                    break;
            }
        };
        return transaction(operation);
    }

    /**
     * A debit card's insurance arranged or cancelled: once certified, an arranged one moves from the card's offered
     * insurances (allowedCardInsurances, lists by purpose) to its insurances (by purpose code), a cancelled one leaves them.
     */
    private Reply debitCardInsurance(Request request, String cardId) {
        JsonObject card = ClientData.find(server.client.debitCards, cardId);
        if (card == null) {
            return Reply.error(404, "CARD_NOT_FOUND", cardId);
        }
        JsonObject body = request.object();
        String purpose = body.has("insurancePurposeCode") ? body.get("insurancePurposeCode").getAsString() : "";
        String product = body.has("insuranceProductCode") ? body.get("insuranceProductCode").getAsString() : "";
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            JsonObject insurances = card.has("insurances") ? card.getAsJsonObject("insurances") : new JsonObject();
            if (body.has("activated") && body.get("activated").getAsBoolean()) {
                JsonObject arranged = null;
                if (card.has("allowedCardInsurances")) {
                    for (Map.Entry<String, JsonElement> offered : card.getAsJsonObject("allowedCardInsurances").entrySet()) {
                        JsonArray variants = offered.getValue().getAsJsonArray();
                        for (JsonElement variant : variants) {
                            JsonObject candidate = variant.getAsJsonObject();
                            if (arranged == null && purpose.equals(candidate.get("insurancePurposeCode").getAsString())
                                    && product.equals(candidate.get("insuranceProductCode").getAsString())) {
                                arranged = candidate;
                            }
                        }
                        variants.remove(arranged);
                    }
                }
                if (arranged == null) {
                    arranged = new JsonObject();
                    arranged.addProperty("insurancePurposeCode", purpose);
                    arranged.addProperty("insuranceProductCode", product);
                }
                arranged.addProperty("validFrom", java.time.LocalDate.now().toString());
                insurances.add(purpose, arranged);
            } else {
                insurances.remove(purpose);
            }
            card.add("insurances", insurances);
        };
        return transaction(operation);
    }

    /**
     * A virtual debit card ordered as plastic: once certified, the bank issues a new plastic card (new, its
     * predecessor the virtual one) and the virtual card names it as its replacement; the order stays at its path.
     */
    private Reply changeCardForm(Request request, String cardId) {
        JsonObject card = ClientData.find(server.client.debitCards, cardId);
        if (card == null) {
            return Reply.error(404, "CARD_NOT_FOUND", cardId);
        }
        JsonObject order = request.object();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            JsonObject plastic = card.deepCopy();
            String plasticId = String.valueOf(server.nextId());
            plastic.addProperty("cardId", plasticId);
            plastic.addProperty("status", "0");
            plastic.addProperty("cardForm", "P");
            plastic.addProperty("predecessorCardId", cardId);
            server.client.debitCards.add(plastic);
            JsonObject replacement = new JsonObject();
            replacement.addProperty("replacementCardIdentificationCode", plasticId);
            replacement.addProperty("replacementCardIdentificationType", "CARD_ID");
            card.add("replacementCardIdentifier", replacement);
            server.list(request.key).add(order);
        };
        return transaction(operation);
    }

    /**
     * A credit card's bonus drawn to an account: once certified, the drawn amount leaves the card's available bonus
     * (bonus.bonusPoints AVAILABLE_BONUS) and the drawing is kept at mch/creditcards/{cardId}/drawing.
     */
    private Reply drawBonus(Request request, String cardId) {
        JsonObject card = ClientData.find(server.client.creditCards, cardId);
        if (card == null || !card.has("bonus")) {
            return Reply.error(404, "CARD_NOT_FOUND", cardId);
        }
        JsonObject body = request.object();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            BigDecimal drawn = body.has("drawingAmount") ? body.get("drawingAmount").getAsBigDecimal() : BigDecimal.ZERO;
            for (JsonElement points : card.getAsJsonObject("bonus").getAsJsonArray("bonusPoints")) {
                JsonObject balance = points.getAsJsonObject();
                if ("AVAILABLE_BONUS".equals(balance.get("bonusCode").getAsString())) {
                    balance.addProperty("amount", balance.get("amount").getAsBigDecimal().subtract(drawn));
                }
            }
            server.list(request.key).add(body);
        };
        return transaction(operation);
    }

    /**
     * Where a card is stored: GET cards/{cardId}/tokens lists the card's tokens (the app keeps those of the type it
     * shows), PUT debitcards|creditcards/{cardId}/tokens/{tspTokenReference}/status suspends or resumes one once
     * certified (a resumed token gets back the status it had before).
     */
    private Reply cardTokens(Request request) {
        Matcher list = Pattern.compile("mch/cards/([^/]+)/tokens").matcher(request.key);
        if ("GET".equals(request.method) && list.matches()) {
            JsonArray found = new JsonArray();
            for (JsonElement token : server.client.cardTokens) {
                if (token.getAsJsonObject().get("cardId").getAsString().equals(list.group(1))) {
                    found.add(token);
                }
            }
            return Reply.json(found);
        }
        Matcher status = Pattern.compile("mch/(debitcards|creditcards)/([^/]+)/tokens/([^/]+)/status").matcher(request.key);
        if (!"PUT".equals(request.method) || !status.matches()) {
            return null;
        }
        JsonObject token = null;
        for (JsonElement element : server.client.cardTokens) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("cardId").getAsString().equals(status.group(2)) && candidate.get("tspTokenReference").getAsString().equals(status.group(3))) {
                token = candidate;
            }
        }
        if (token == null) {
            return Reply.error(404, "TOKEN_NOT_FOUND", status.group(3));
        }
        JsonObject body = request.object();
        String change = body.has("status") ? body.get("status").getAsString() : "";
        Operation operation = server.operation(request);
        JsonObject changed = token;
        operation.onConfirm = () -> {
            if ("SUSPEND".equals(change)) {
                changed.add("statusBeforeSuspension", changed.get("tokenStatus"));
                changed.addProperty("tokenStatus", "SUSPENDED");
            } else if ("RESUME".equals(change) && changed.has("statusBeforeSuspension")) {
                changed.add("tokenStatus", changed.remove("statusBeforeSuspension"));
            }
        };
        JsonObject answer = token.deepCopy();
        answer.addProperty("transactionId", operation.transactionId);
        return Reply.json(answer);
    }

    /**
     * The client's notes on transactions: POST pfm/note puts the body's "note" on the movement or card
     * transaction (paymentCard) its "transactionId" names, DELETE pfm/note takes it off, and GET
     * pfm/note/suggest offers the notes used before that start with the query's "note".
     */
    private Reply notes(Request request) {
        ClientData client = server.client;
        if ("GET".equals(request.method) && request.key.equals("mch/pfm/note/suggest")) {
            String prefix = request.query.getOrDefault("note", "").toLowerCase();
            JsonArray suggestions = new JsonArray();
            for (JsonArray all : new JsonArray[]{client.movements, client.cardTransactions}) {
                for (JsonElement element : all) {
                    JsonElement note = element.getAsJsonObject().get("note");
                    if (note != null && !note.isJsonNull() && note.getAsString().toLowerCase().startsWith(prefix) && !suggestions.contains(note)) {
                        suggestions.add(note);
                    }
                }
            }
            return Reply.json(suggestions);
        }
        if (!request.key.equals("mch/pfm/note") || !("POST".equals(request.method) || "DELETE".equals(request.method))) {
            return null;
        }
        boolean post = "POST".equals(request.method);
        JsonObject body = post ? request.object() : new JsonObject();
        String transactionId = post ? text(body, "transactionId") : request.query.get("transactionId");
        boolean card = post ? body.has("paymentCard") && body.get("paymentCard").getAsBoolean() : "true".equals(request.query.get("paymentCard"));
        JsonObject transaction = ClientData.find(card ? client.cardTransactions : client.movements, String.valueOf(transactionId));
        if (transaction == null) {
            return Reply.error(404, "TRANSACTION_NOT_FOUND", String.valueOf(transactionId));
        }
        if (post) {
            transaction.add("note", body.get("note"));
        } else {
            transaction.remove("note");
        }
        return Reply.empty();
    }

    private static final Pattern SPOK_RULES = Pattern.compile("awsproxy/spok/([^/]+)/rules(?:/([^/]+))?");
    /** The amounts a card payment may be rounded up to by an automatic saving rule. */
    private static final int[] SPOK_AMOUNTS = {10, 20, 50, 100};

    /**
     * Automatic saving into a goal: the current accounts that may feed it (available-accounts), the
     * estimate of a month's saving for each rounding amount (from the card payments of the last 30
     * days on the account), and the goal's rules, made, changed and deleted once certified.
     */
    private Reply spok(Request request) {
        ClientData client = server.client;
        if (!request.key.startsWith("awsproxy/spok/")) {
            return null;
        }
        if ("GET".equals(request.method) && request.key.matches("awsproxy/spok/[^/]+/available-accounts")) {
            JsonArray accounts = new JsonArray();
            for (JsonElement element : client.accounts) {
                JsonObject account = element.getAsJsonObject();
                if ("CURRENT".equals(text(account, "type"))) {
                    accounts.add(spokAccount(account));
                }
            }
            return Reply.json(data("accounts", accounts));
        }
        if ("POST".equals(request.method) && request.key.equals("awsproxy/spok/estimated-monthly-amount")) {
            JsonObject account = request.object().getAsJsonObject("account");
            JsonArray amounts = new JsonArray();
            for (int step : SPOK_AMOUNTS) {
                BigDecimal rule = new BigDecimal(step);
                BigDecimal estimate = BigDecimal.ZERO;
                for (JsonObject payment : cardPayments(account == null ? null : text(account, "numberPart2"), java.time.LocalDate.now().minusDays(30))) {
                    BigDecimal spent = payment.get("accountingAmount").getAsBigDecimal().negate();
                    BigDecimal rest = spent.remainder(rule);
                    estimate = estimate.add(rest.signum() == 0 ? BigDecimal.ZERO : rule.subtract(rest));
                }
                JsonObject amount = new JsonObject();
                amount.addProperty("ruleAmount", rule);
                amount.addProperty("fixAmount", rule);
                amount.addProperty("estimatedAmount", estimate);
                amounts.add(amount);
            }
            JsonObject response = data("data", amounts);
            response.add("ruleType", request.object().get("ruleType"));
            return Reply.json(response);
        }
        Matcher history = Pattern.compile("awsproxy/spok/rules/([^/]+)/history(?:/([^/]+))?").matcher(request.key);
        if ("GET".equals(request.method) && history.matches()) {
            JsonObject rule = ClientData.find(client.spokRules, history.group(1));
            return rule == null ? Reply.error(404, "RULE_NOT_FOUND", history.group(1)) : Reply.json(spokHistory(rule, history.group(2)));
        }
        Matcher rules = SPOK_RULES.matcher(request.key);
        if (!rules.matches()) {
            return null;
        }
        String goalId = rules.group(1);
        String ruleId = rules.group(2);
        if ("GET".equals(request.method)) {
            JsonArray found = new JsonArray();
            for (JsonElement rule : client.spokRules) {
                if (goalId.equals(text(rule.getAsJsonObject(), "goalId"))) {
                    found.add(rule);
                }
            }
            return Reply.json(data("rules", found));
        }
        JsonObject body = request.object();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            JsonObject rule = ruleId == null ? null : ClientData.find(client.spokRules, ruleId);
            if ("POST".equals(request.method)) {
                rule = body.deepCopy();
                rule.addProperty("ruleId", "R" + server.nextId());
                rule.addProperty("goalId", goalId);
                rule.addProperty("createdAt", java.time.LocalDate.now().toString());
                client.spokRules.add(rule);
            } else if (rule != null && "DELETE".equals(request.method)) {
                client.spokRules.remove(rule);
            } else if (rule != null) {
                merge(rule, body);
            }
        };
        return transaction(operation);
    }

    /** What the bank puts aside at once: the rounded-up amounts wait until they reach it. */
    private static final BigDecimal SPOK_THRESHOLD = new BigDecimal("100");

    /**
     * A rule's saving: each card payment from its account since the rule was made, rounded up to the
     * rule's amount, gives the difference (newest first); the totals of this month and of all, and what
     * waits below the threshold. With a transaction id, that payment's detail (merchant, card).
     */
    private JsonObject spokHistory(JsonObject rule, String transactionId) {
        String accountNumber = text(rule.getAsJsonObject("resourceAccount"), "numberPart2");
        BigDecimal step = rule.get("fixAmount").getAsBigDecimal();
        java.time.LocalDate since = java.time.LocalDate.parse(text(rule, "createdAt"));
        JsonArray transactions = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO;
        for (JsonObject payment : cardPayments(accountNumber, since)) {
            java.time.LocalDate date = java.time.LocalDate.parse(text(payment, "transactionDate"));
            BigDecimal rest = payment.get("accountingAmount").getAsBigDecimal().negate().remainder(step);
            if (date.isBefore(since) || rest.signum() == 0) {
                continue;
            }
            BigDecimal saved = step.subtract(rest);
            if (transactionId != null && transactionId.equals(text(payment, "transactionId"))) {
                JsonObject detail = new JsonObject();
                detail.addProperty("merchantName", text(payment, "description"));
                detail.addProperty("maskedCardNumber", text(payment, "paymentCardNumber"));
                detail.addProperty("createdAt", date.toString());
                detail.addProperty("amount", saved.toPlainString());
                detail.addProperty("currency", "CZK");
                JsonArray details = new JsonArray();
                details.add(detail);
                return data("transactions", details);
            }
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionId", text(payment, "transactionId"));
            transaction.add("resourceAccount", rule.get("resourceAccount"));
            transaction.addProperty("createdAt", date.toString());
            transaction.addProperty("amount", saved);
            transaction.addProperty("currency", "CZK");
            transactions.add(transaction);
            total = total.add(saved);
            if (date.getMonth() == java.time.LocalDate.now().getMonth() && date.getYear() == java.time.LocalDate.now().getYear()) {
                month = month.add(saved);
            }
        }
        if (transactionId != null) {
            return data("transactions", new JsonArray());
        }
        JsonObject response = data("transactions", transactions);
        response.addProperty("cumulativeThreshold", SPOK_THRESHOLD);
        response.addProperty("currency", "CZK");
        response.addProperty("cumulative", total.remainder(SPOK_THRESHOLD));
        response.addProperty("monthly", month.toPlainString());
        response.addProperty("total", total.toPlainString());
        response.add("pagination", new JsonObject());
        return response;
    }

    /** A client's account as the automatic saving names it (prefix, number, bank code). */
    private static JsonObject spokAccount(JsonObject account) {
        JsonObject spok = new JsonObject();
        spok.addProperty("numberPart1", text(account, "accountNumberPrefix"));
        spok.addProperty("numberPart2", text(account, "accountNumber"));
        spok.addProperty("bankCode", text(account, "bankClearingCode"));
        return spok;
    }

    /** The card payments since a day from the account with this number (all cards' when null). */
    private java.util.List<JsonObject> cardPayments(String accountNumber, java.time.LocalDate since) {
        java.util.List<JsonObject> payments = new java.util.ArrayList<>();
        for (JsonElement element : server.client.cardTransactions) {
            JsonObject payment = element.getAsJsonObject();
            JsonObject card = ClientData.find(server.client.debitCards, text(payment, "cardId"));
            JsonObject account = card == null || !card.has("accountId") ? null : server.client.account(card.get("accountId").getAsString());
            if ((accountNumber == null || (account != null && accountNumber.equals(text(account, "accountNumber"))))
                    && payment.get("accountingAmount").getAsBigDecimal().signum() < 0
                    && !java.time.LocalDate.parse(text(payment, "transactionDate")).isBefore(since)) {
                payments.add(payment);
            }
        }
        return payments;
    }

    private static final Pattern GOALS = Pattern.compile("mch/accounts/([^/]+)/savings-goals(?:/([^/]+))?");

    /**
     * A savings account's goals: GET lists them with the account's free amount (its balance less what
     * the goals hold); creating (POST), changing (PUT), deleting (DELETE, the goal's money going to
     * the goal the body's "targetDate" names, or back to the free amount) and moving money between
     * goals or the free amount (POST .../transfer: "amount" from the goal "feePaymentMethodId" to
     * the goal "feePaymentCardId", a missing one being the free amount) take effect once certified.
     */
    private Reply savingsGoals(Request request) {
        Matcher matcher = GOALS.matcher(request.key);
        if (!matcher.matches()) {
            return null;
        }
        ClientData client = server.client;
        String accountId = matcher.group(1);
        String goalId = matcher.group(2);
        JsonObject body = request.object();
        if ("GET".equals(request.method) && goalId == null) {
            JsonArray goals = new JsonArray();
            BigDecimal saved = BigDecimal.ZERO;
            for (JsonElement element : client.savingsGoals) {
                JsonObject goal = element.getAsJsonObject();
                if (goal.get("accountId").getAsString().equals(accountId)) {
                    goals.add(goal);
                    saved = saved.add(goal.get("currentAmount").getAsBigDecimal());
                }
            }
            JsonObject account = client.account(accountId);
            BigDecimal balance = account == null ? BigDecimal.ZERO : account.getAsJsonObject("currencyFolders").entrySet().iterator().next()
                    .getValue().getAsJsonObject().getAsJsonObject("balances").get("AVAILABLE_BALANCE").getAsBigDecimal();
            JsonObject response = new JsonObject();
            response.addProperty("accountId", Long.parseLong(accountId));
            response.addProperty("availableAmount", balance.subtract(saved));
            response.addProperty("savedAmount", saved);
            response.add("savingsGoals", goals);
            return Reply.json(response);
        }
        Operation operation = server.operation(request);
        if ("POST".equals(request.method) && goalId == null) {
            operation.onConfirm = () -> {
                JsonObject goal = client.addSavingsGoal(Long.parseLong(accountId), body.get("name").getAsString(), text(body, "note"),
                        body.has("amount") ? body.get("amount").getAsBigDecimal() : null, BigDecimal.ZERO, null);
                if (body.has("targetDate")) {
                    goal.add("targetDate", body.get("targetDate"));
                }
            };
        } else if ("POST".equals(request.method) && goalId.equals("transfer")) {
            operation.onConfirm = () -> {
                BigDecimal amount = body.get("amount").getAsBigDecimal();
                JsonObject from = body.has("feePaymentMethodId") ? ClientData.find(client.savingsGoals, body.get("feePaymentMethodId").getAsString()) : null;
                JsonObject to = body.has("feePaymentCardId") ? ClientData.find(client.savingsGoals, body.get("feePaymentCardId").getAsString()) : null;
                if (from != null) {
                    from.addProperty("currentAmount", from.get("currentAmount").getAsBigDecimal().subtract(amount));
                }
                if (to != null) {
                    to.addProperty("currentAmount", to.get("currentAmount").getAsBigDecimal().add(amount));
                }
            };
        } else if ("PUT".equals(request.method)) {
            operation.onConfirm = () -> {
                JsonObject goal = ClientData.find(client.savingsGoals, goalId);
                goal.add("name", body.get("name"));
                goal.add("iconId", body.get("note"));
                goal.add("targetAmount", body.get("amount"));
                goal.add("targetDate", body.get("targetDate"));
            };
        } else if ("DELETE".equals(request.method)) {
            operation.onConfirm = () -> {
                JsonObject goal = ClientData.find(client.savingsGoals, goalId);
                JsonObject to = body.has("targetDate") && !body.get("targetDate").isJsonNull()
                        ? ClientData.find(client.savingsGoals, body.get("targetDate").getAsString()) : null;
                if (to != null) {
                    to.addProperty("currentAmount", to.get("currentAmount").getAsBigDecimal().add(goal.get("currentAmount").getAsBigDecimal()));
                }
                client.savingsGoals.remove(goal);
            };
        }
        return transaction(operation);
    }

    /**
     * A card's history: POST debitcards|creditcards/transactions and creditcards/statements (the
     * card in the body) and GET debitcards/holds (the card in the query), one page of the client's
     * card data for that card.
     */
    private Reply cardHistory(Request request) {
        String cardId;
        JsonArray all;
        if ("POST".equals(request.method) && request.key.matches("mch/(debitcards|creditcards)/transactions")) {
            JsonObject body = request.object();
            cardId = body.has("cardId") ? body.get("cardId").getAsString() : null;
            all = server.client.cardTransactions;
        } else if ("POST".equals(request.method) && request.key.equals("mch/creditcards/statements")) {
            JsonObject body = request.object();
            cardId = body.has("cardId") ? body.get("cardId").getAsString() : null;
            all = server.client.cardStatements;
        } else if ("GET".equals(request.method) && request.key.equals("mch/debitcards/holds")) {
            cardId = request.query.get("cardId");
            all = server.client.cardHolds;
        } else {
            return null;
        }
        JsonArray content = new JsonArray();
        for (JsonElement element : all) {
            JsonElement owner = element.getAsJsonObject().get("cardId");
            if (cardId == null || (owner != null && owner.getAsString().equals(cardId))) {
                content.add(element);
            }
        }
        JsonObject page = data("content", content);
        page.addProperty("first", true);
        page.addProperty("last", true);
        page.addProperty("number", 0);
        page.addProperty("size", content.size());
        page.addProperty("numberOfElements", content.size());
        page.addProperty("totalPages", 1);
        return Reply.json(page);
    }

    /**
     * The spending categories: GET pfm/categories lists them (those the client made after the
     * bank's), POST pfm/categories/{id}/assign puts the transaction the body names in one.
     */
    private Reply categories(Request request) {
        if ("GET".equals(request.method) && request.key.equals("mch/pfm/categories")) {
            JsonArray all = server.client.categories.deepCopy();
            all.addAll(server.list("mch/pfm/categories"));
            return Reply.json(all);
        }
        if ("GET".equals(request.method) && request.key.equals("mch/pfm/categories/statistics")) {
            return statistics(request);
        }
        Reply custom = customCategories(request);
        if (custom != null) {
            return custom;
        }
        Matcher assign = Pattern.compile("mch/pfm/categories/([^/]+)/assign").matcher(request.key);
        if (!"POST".equals(request.method) || !assign.matches()) {
            return null;
        }
        JsonObject body = request.object();
        String transactionId = body.has("transactionId") ? body.get("transactionId").getAsString() : "";
        JsonObject transaction = ClientData.find(server.client.cardTransactions, transactionId);
        if (transaction == null) {
            // An account's movement, named by its movementId.
            transaction = ClientData.find(server.client.movements, transactionId);
        }
        if (transaction == null) {
            return Reply.error(404, "TRANSACTION_NOT_FOUND", transactionId);
        }
        transaction.addProperty("categoryId", assign.group(1));
        JsonObject response = new JsonObject();
        response.addProperty("categoryAssigned", true);
        response.addProperty("ruleCreated", body.has("continuously") && body.get("continuously").getAsBoolean());
        return Reply.json(response);
    }

    /**
     * The spending of an account (or of a card, "cardId") in the month from "dateFrom", by category:
     * each category's sum of the outgoing movements, its share of the month in percent and their count.
     */
    private Reply statistics(Request request) {
        String cardId = request.query.get("cardId");
        String accountId = request.query.get("accountId");
        java.time.LocalDate from = java.time.LocalDate.parse(request.query.get("dateFrom").substring(0, 10));
        java.time.LocalDate to = from.plusMonths(1);
        java.util.List<String> only = request.queryValues.get("categories");
        Map<String, BigDecimal> sums = new java.util.LinkedHashMap<>();
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : cardId != null ? server.client.cardTransactions : server.client.movements) {
            JsonObject item = element.getAsJsonObject();
            String owner = cardId != null ? text(item, "cardId") : text(item, "accountId");
            String date = cardId != null ? text(item, "transactionDate") : text(item, "valueDate");
            BigDecimal amount = item.get(cardId != null ? "accountingAmount" : "amount").getAsBigDecimal();
            String category = text(item, "categoryId");
            if (owner == null || !owner.equals(cardId != null ? cardId : accountId) || category == null || amount.signum() >= 0
                    || date == null || java.time.LocalDate.parse(date).isBefore(from) || !java.time.LocalDate.parse(date).isBefore(to)
                    || (only != null && !only.contains(category))) {
                continue;
            }
            sums.merge(category, amount.negate(), BigDecimal::add);
            counts.merge(category, 1, Integer::sum);
            total = total.add(amount.negate());
        }
        JsonArray categories = new JsonArray();
        for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
            JsonObject category = new JsonObject();
            category.addProperty("categoryId", sum.getKey());
            category.addProperty("summary", sum.getValue());
            category.addProperty("percentage", sum.getValue().multiply(new BigDecimal(100)).divide(total, 2, java.math.RoundingMode.HALF_UP));
            category.addProperty("count", counts.get(sum.getKey()));
            categories.add(category);
        }
        return Reply.json(data("categories", categories));
    }

    /**
     * The branches and ATMs (BankServer.atmBranches, ATMBranchResponse) within the radius (m) of lat/lon, nearest
     * first, of the kinds asked for ("type"); a branch only when it serves one of the client segments asked for
     * ("segmentCodes"), when they are asked for. Both lists come joined by the app's separator.
     */
    private Reply atmBranches(Request request) {
        String types = request.query.getOrDefault("type", "");
        String segments = request.query.getOrDefault("segmentCodes", "");
        double lat = Double.parseDouble(request.query.get("lat"));
        double lon = Double.parseDouble(request.query.get("lon"));
        double radius = Double.parseDouble(request.query.getOrDefault("radius", "0"));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        synchronized (server.atmBranches) {
            for (JsonElement element : server.atmBranches) {
                JsonObject place = element.getAsJsonObject().deepCopy();
                double distance = distance(lat, lon, place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
                boolean segmentServed = !place.has("segmentCodes") || segments.isEmpty();
                if (!segmentServed) {
                    for (JsonElement code : place.getAsJsonArray("segmentCodes")) {
                        segmentServed |= listed(segments, code.getAsString());
                    }
                }
                if (listed(types, place.get("type").getAsString()) && segmentServed && distance <= radius) {
                    place.addProperty("distance", (float) distance);
                    found.add(place);
                }
            }
        }
        found.sort(java.util.Comparator.comparingDouble(place -> place.get("distance").getAsDouble()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return Reply.json(data("list", list));
    }

    /** A copy of an outgoing movement in a spending category with its estimated CO2 (co2Footprint, kg), as carbonFootprint weighs it. */
    private JsonObject withCarbonFootprint(JsonObject movement) {
        String category = text(movement, "categoryId");
        BigDecimal amount = movement.get("amount").getAsBigDecimal();
        if (category == null || amount.signum() >= 0) {
            return movement;
        }
        JsonObject copy = movement.deepCopy();
        copy.addProperty("co2Footprint", amount.negate().multiply(server.carbonFactors.getOrDefault(category, BankServer.CARBON_FACTOR)));
        return copy;
    }

    /** Whether a list the app joined with its separator holds the value (its whole entry, bounded by the separator or the list's ends). */
    private static boolean listed(String joined, String value) {
        for (int at = joined.indexOf(value); at >= 0; at = joined.indexOf(value, at + 1)) {
            int end = at + value.length();
            if ((at == 0 || !Character.isLetterOrDigit(joined.charAt(at - 1))) && (end == joined.length() || !Character.isLetterOrDigit(joined.charAt(end)))) {
                return true;
            }
        }
        return false;
    }

    /** The distance in metres between two points on the earth (haversine). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The estimated carbon footprint of a current account's or a credit card's spending, month by month: the
     * numberOfRequestedMonths months up to the one from startDate, each with its outgoing movements (card
     * transactions) by spending category, every crown weighed by the category's factor (BankServer.carbonFactors,
     * kg CO2 per crown), with the category's share of the month in percent and its number of payments.
     */
    private Reply carbonFootprint(Request request) {
        boolean card = request.key.equals("mch/credit-card-carbon-footprint");
        if (!"GET".equals(request.method) || !(card || request.key.equals("mch/current-account-carbon-footprint"))) {
            return null;
        }
        String owner = request.query.get(card ? "creditCardId" : "accountId");
        java.time.LocalDate start = java.time.LocalDate.parse(request.query.get("startDate").substring(0, 10)).withDayOfMonth(1);
        int months = Integer.parseInt(request.query.getOrDefault("numberOfRequestedMonths", "1"));
        JsonArray monthly = new JsonArray();
        for (int i = 0; i < months; i++) {
            java.time.LocalDate from = start.minusMonths(i);
            Map<String, BigDecimal> sums = new java.util.LinkedHashMap<>();
            Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement element : card ? server.client.cardTransactions : server.client.movements) {
                JsonObject item = element.getAsJsonObject();
                String date = text(item, card ? "transactionDate" : "valueDate");
                BigDecimal amount = item.get(card ? "accountingAmount" : "amount").getAsBigDecimal();
                String category = text(item, "categoryId");
                if (!owner.equals(text(item, card ? "cardId" : "accountId")) || category == null || amount.signum() >= 0 || date == null
                        || java.time.LocalDate.parse(date.substring(0, 10)).withDayOfMonth(1).compareTo(from) != 0) {
                    continue;
                }
                BigDecimal co2 = amount.negate().multiply(server.carbonFactors.getOrDefault(category, BankServer.CARBON_FACTOR));
                sums.merge(category, co2, BigDecimal::add);
                counts.merge(category, 1, Integer::sum);
                total = total.add(co2);
            }
            JsonArray categories = new JsonArray();
            for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
                JsonObject known = ClientData.find(server.client.categories, sum.getKey());
                JsonObject category = new JsonObject();
                category.addProperty("categoryId", Long.parseLong(sum.getKey()));
                category.addProperty("categoryName", known != null ? text(known, "name") : sum.getKey());
                category.addProperty("co2Footprint", sum.getValue().setScale(2, java.math.RoundingMode.HALF_UP));
                category.addProperty("transactionCount", counts.get(sum.getKey()));
                category.addProperty("percentage", sum.getValue().multiply(new BigDecimal(100)).divide(total, 2, java.math.RoundingMode.HALF_UP));
                categories.add(category);
            }
            JsonObject month = new JsonObject();
            month.addProperty("totalCO2", total.setScale(2, java.math.RoundingMode.HALF_UP));
            month.addProperty("startDate", from.toString());
            month.add("categories", categories);
            monthly.add(month);
        }
        JsonObject period = new JsonObject();
        period.addProperty("startDate", start.toString());
        period.addProperty("numberOfRequestedMonths", months);
        JsonObject answer = new JsonObject();
        answer.add("period", period);
        answer.add("monthlyFootprints", monthly);
        return Reply.json(answer);
    }

    /**
     * The client's own categories: POST pfm/categories makes one (the body's "name" and its icon as
     * "label"), PUT pfm/categories/{id} renames it or changes its icon, DELETE pfm/categories/{id}
     * removes it; each takes effect once certified.
     */
    private Reply customCategories(Request request) {
        ClientData client = server.client;
        Matcher matcher = Pattern.compile("mch/pfm/categories(?:/([^/]+))?").matcher(request.key);
        if (!matcher.matches() || "GET".equals(request.method) || (matcher.group(1) == null) != "POST".equals(request.method)) {
            return null;
        }
        String id = matcher.group(1);
        JsonObject body = request.object();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            if (id == null) {
                client.addCategory(String.valueOf(100 + client.categories.size()), body.get("name").getAsString(), text(body, "label"))
                        .addProperty("type", "CUSTOM");
                return;
            }
            JsonObject category = ClientData.find(client.categories, id);
            if (category == null) {
                return;
            }
            if ("DELETE".equals(request.method)) {
                client.categories.remove(category);
            } else {
                category.add("name", body.get("name"));
                category.add("iconName", body.get("label"));
            }
        };
        return transaction(operation);
    }

    /** The first boolean the body carries, else the given one. */
    private static JsonElement firstBoolean(JsonObject body, boolean otherwise) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (field.getValue().isJsonPrimitive() && field.getValue().getAsJsonPrimitive().isBoolean()) {
                return field.getValue();
            }
        }
        return new com.google.gson.JsonPrimitive(otherwise);
    }

    /**
     * The movements of one account that match the search body (dates, amount range on the absolute
     * amount, direction CR/DR, text in the description or partner name), newest first, one page
     * ("p" from 1, "s" per page) as a paged TransactionDpoListResponse.
     */
    private Reply searchMovements(Request request) {
        JsonObject body = request.object();
        String accountId = text(body, "accountId");
        String from = text(body, "dateFrom");
        String to = text(body, "dateTo");
        String direction = text(body, "movementDirection");
        BigDecimal amountFrom = body.has("amountFrom") && !body.get("amountFrom").isJsonNull() ? body.get("amountFrom").getAsBigDecimal() : null;
        BigDecimal amountTo = body.has("amountTo") && !body.get("amountTo").isJsonNull() ? body.get("amountTo").getAsBigDecimal() : null;
        JsonArray found = new JsonArray();
        for (JsonElement element : server.client.movements) {
            JsonObject movement = element.getAsJsonObject();
            String date = movement.get("postingDate").getAsString();
            BigDecimal amount = movement.get("amount").getAsBigDecimal();
            boolean matches = (accountId == null || accountId.equals(movement.get("accountId").getAsString()))
                    && (from == null || date.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to == null || date.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)
                    && (direction == null || direction.equals("ALL") || direction.equals(amount.signum() < 0 ? "DR" : "CR"))
                    && (amountFrom == null || amount.abs().compareTo(amountFrom) >= 0)
                    && (amountTo == null || amount.abs().compareTo(amountTo) <= 0)
                    && containsText(movement, text(body, "description"))
                    && containsText(movement, text(body, "fullText"))
                    // The spending categories asked for (comma-separated ids).
                    && (text(body, "categories") == null || (movement.has("categoryId")
                        && java.util.Arrays.asList(text(body, "categories").split(",")).contains(movement.get("categoryId").getAsString())));
            if (matches) {
                found.add(movement);
            }
        }
        int size = request.query.containsKey("s") ? Integer.parseInt(request.query.get("s")) : 30;
        int page = request.query.containsKey("p") ? Integer.parseInt(request.query.get("p")) : 1;
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            content.add(withCarbonFootprint(found.get(i).getAsJsonObject()));
        }
        int pages = Math.max(1, (found.size() + size - 1) / size);
        JsonObject response = new JsonObject();
        response.add("content", content);
        response.addProperty("size", size);
        response.addProperty("number", page);
        response.addProperty("totalPages", pages);
        response.addProperty("totalEmements", found.size());
        response.addProperty("numberOfElements", content.size());
        response.addProperty("first", page <= 1);
        response.addProperty("last", page >= pages);
        return Reply.json(response);
    }

    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isBlank() ? null : value.getAsString();
    }

    private static boolean containsText(JsonObject movement, String text) {
        if (text == null) {
            return true;
        }
        for (String field : new String[]{"description", "partnerAccountName", "note"}) {
            JsonElement value = movement.get(field);
            if (value != null && !value.isJsonNull() && value.getAsString().toLowerCase().contains(text.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** Renames the product the body names by any of its ids. */
    private Reply changeAlias(JsonObject body) {
        JsonObject product = product(body);
        if (product == null) {
            return Reply.error(404, "PRODUCT_NOT_FOUND", body.toString());
        }
        for (Map.Entry<String, JsonElement> value : body.entrySet()) {
            if (!value.getKey().equals("id") && !value.getKey().endsWith("Id")) {
                product.add(value.getKey(), value.getValue());
                product.add(product.has("friendlyName") ? "friendlyName" : "nickName", value.getValue());
            }
        }
        return Reply.empty();
    }

    /**
     * The login's preferred client profile: a POST makes the clients the body names preferred, a
     * DELETE clears the preference (the login has one preferred profile at a time).
     */
    private Reply preferredContext(String method, JsonObject body) {
        ClientData client = server.client;
        boolean set = "POST".equals(method);
        if (!set) {
            client.preferred = false;
            for (JsonElement other : client.otherClients) {
                other.getAsJsonObject().addProperty("preferred", false);
            }
            return Reply.empty();
        }
        boolean found = false;
        for (JsonElement id : body.getAsJsonArray("clientIds")) {
            if (id.getAsString().equals(String.valueOf(client.clientId))) {
                client.preferred = true;
                found = true;
            }
            JsonObject other = ClientData.find(client.otherClients, id.getAsString());
            if (other != null) {
                other.addProperty("preferred", true);
                found = true;
            }
        }
        return found ? Reply.empty() : Reply.error(404, "CLIENT_NOT_FOUND", body.toString());
    }

    /**
     * The client's bank identity: its status names the consent rule that applies (the bank's
     * BANKIDCONSENTRULES catalog says which page each rule shows), activating it moves the client to
     * the active rule, deactivating back to the rule that allows switching it on.
     */
    private Reply bankId(Request request) {
        ClientData client = server.client;
        if ("GET".equals(request.method) && request.key.equals("mch/bankid/activation-status")) {
            JsonObject status = new JsonObject();
            status.addProperty("bankIdConsentRuleId", client.bankIdActive ? ClientData.BANKID_RULE_ACTIVE : ClientData.BANKID_RULE_ALLOWED);
            status.add("failedConditions", new JsonArray());
            return Reply.json(status);
        }
        if ("POST".equals(request.method) && request.key.matches("mch/bankid/(activate|deactivate)")) {
            client.bankIdActive = request.key.endsWith("/activate");
            return Reply.empty();
        }
        return null;
    }

    /**
     * A new phone's activation started from this one (MobileTokenDetailResponse): the bank issues
     * an activation code for it and lists the new phone among the client's tokens as pending.
     */
    private Reply newPhoneActivation() {
        String today = java.time.LocalDate.now().toString();
        JsonObject activation = new JsonObject();
        String code = server.issueActivationCode("");
        activation.addProperty("registrationCode", code);
        activation.addProperty("qrCode", code);
        JsonObject token = new JsonObject();
        token.addProperty("mobileTokenId", String.valueOf(server.nextId()));
        token.addProperty("type", "MT_SPB");
        token.addProperty("identificationNumber", String.valueOf(server.nextId()));
        token.addProperty("activationDateTime", today);
        token.addProperty("lastChangeDateTime", today);
        token.add("activationData", activation);
        server.list("mch/mobiletoken").add(token);
        return Reply.json(token);
    }

    /**
     * This phone confirms the new phone's activation it started (MobileTokenRequestBody): once the new phone has
     * activated with its code, the certification makes its token active; before that the bank answers ERR_SPB_002.
     */
    private Reply newPhoneConfirmation(Request request, String tokenId) {
        JsonObject token = ClientData.find(server.list("mch/mobiletoken"), tokenId);
        if (token == null) {
            return Reply.error(404, "MOBILE_TOKEN_NOT_FOUND", tokenId);
        }
        JsonElement enabled = request.object().get("enabled");
        boolean activate = enabled != null && !enabled.isJsonNull() && enabled.getAsBoolean();
        JsonElement status = token.get("status");
        if (activate && (status == null || !"PENDING".equals(status.getAsString()))) {
            return Reply.error(400, "ERR_SPB_002", "the new phone has not activated yet");
        }
        Operation operation = server.operation(request);
        operation.onConfirm = () -> token.addProperty("status", activate ? "ACTIVE" : "INACTIVE");
        return transaction(operation);
    }

    /** The account's nickname (SetNicknameRequestBody): the alias, or its default name again when reset. */
    private Reply renameAccount(JsonObject account, JsonObject body) {
        if (account == null) {
            return Reply.error(404, "ACCOUNT_NOT_FOUND", body.toString());
        }
        boolean reset = body.get("resetToDefault").getAsBoolean() || !body.has("alias");
        account.add("friendlyName", reset ? account.get("defaultFriendlyName") : body.get("alias"));
        return Reply.empty();
    }

    /** The client's product (account, card, loan, term deposit) that the body names by any of its ids. */
    private JsonObject product(JsonObject body) {
        ClientData client = server.client;
        for (JsonArray products : new JsonArray[]{client.accounts, client.debitCards, client.creditCards, client.loans, client.termDeposits}) {
            for (JsonElement element : products) {
                JsonObject product = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    if ((field.getKey().equals("id") || field.getKey().endsWith("Id")) && field.getValue().isJsonPrimitive()
                            && BankServer.hasId(product, field.getValue().getAsString())) {
                        return product;
                    }
                }
            }
        }
        return null;
    }

    /** accounts/{id}, debitcards/{id}, creditcards/{id}, loans/{type}/{id}, payments/dpo/products/{id}. */
    private JsonObject productOrPayment(String key) {
        ClientData client = server.client;
        String id = last(key);
        if (key.matches("mch/accounts/[^/]+")) {
            return client.account(id);
        }
        if (key.matches("mch/debitcards/[^/]+")) {
            return ClientData.find(client.debitCards, id);
        }
        if (key.matches("mch/creditcards/[^/]+")) {
            return ClientData.find(client.creditCards, id);
        }
        if (key.matches("mch/loans/[^/]+/[^/]+")) {
            return ClientData.find(client.loans, id);
        }
        if (key.matches("mch/payments/(dpo/products|sdpo)/[^/]+")) {
            JsonObject payment = payment(id);
            return payment != null ? listed(payment) : null;
        }
        return null;
    }

    /** The pay-later purchases not repaid yet. */
    private JsonArray activeDeferredPayments() {
        JsonArray active = new JsonArray();
        for (JsonElement purchase : server.client.deferredPayments) {
            if (purchase.getAsJsonObject().get("active").getAsBoolean()) {
                active.add(purchase);
            }
        }
        return active;
    }

    /** A signed payment to a pay-later purchase's account repays it by its amount; repaid in full, it is no longer active. */
    private void repayDeferredPayment(JsonObject payment, BigDecimal amount) {
        JsonElement number = payment.get("creditAccountNumber");
        for (JsonElement element : server.client.deferredPayments) {
            JsonObject purchase = element.getAsJsonObject();
            JsonObject account = purchase.getAsJsonObject("account");
            if (number != null && number.isJsonPrimitive() && purchase.get("active").getAsBoolean()
                    && number.getAsString().equals(account.get("accountNumber").getAsString())
                    && payment.has("creditBankCode") && payment.get("creditBankCode").getAsString().equals(account.get("bankCode").getAsString())) {
                BigDecimal left = purchase.get("totalAmount").getAsBigDecimal().subtract(amount).max(BigDecimal.ZERO);
                purchase.addProperty("totalAmount", left);
                purchase.addProperty("active", left.signum() > 0);
                return;
            }
        }
    }

    private static final Pattern LOAN_MANAGEMENT = Pattern.compile("mch/loans/([^/]+)/([^/]+)/(repayment-day|balance-confirmation|amortization-schedule)");

    /**
     * A loan's instalment day change (its next instalment moves to that day; the day is kept on the
     * loan), a balance confirmation asked for a date (kept in the loan's "balanceConfirmations") and a
     * repayment plan asked for (kept in its "amortizationSchedules").
     */
    private Reply loanManagement(Request request) {
        Matcher matcher = LOAN_MANAGEMENT.matcher(request.key);
        if (!"POST".equals(request.method) || !matcher.matches()) {
            return null;
        }
        JsonObject loan = ClientData.find(server.client.loans, matcher.group(2));
        if (loan == null || !loan.get("loanCategory").getAsString().equals(matcher.group(1))) {
            return Reply.error(404, "LOAN_NOT_FOUND", matcher.group(2));
        }
        JsonObject body = request.object();
        if (matcher.group(3).equals("repayment-day")) {
            int day = body.get("repaymentDay").getAsInt();
            loan.addProperty("repaymentDay", day);
            java.time.LocalDate next = java.time.LocalDate.now().plusMonths(1).withDayOfMonth(day);
            loan.addProperty("nextInstallmentDate", next.toString());
        } else {
            // A balance confirmation or a repayment plan (amortization schedule) asked for, kept on the loan.
            String kept = matcher.group(3).equals("balance-confirmation") ? "balanceConfirmations" : "amortizationSchedules";
            if (!loan.has(kept)) {
                loan.add(kept, new JsonArray());
            }
            loan.getAsJsonArray(kept).add(body.deepCopy());
        }
        return Reply.empty();
    }

    /**
     * A loan's payment insurance: the offers are the loan's "insuranceOffers"; a contract (its
     * loanInsuranceId) once certified becomes the loan's insuranceCode and leaves the offers.
     */
    private Reply loanInsurance(Request request) {
        if (!request.key.equals("mch/loans/insurances")) {
            return null;
        }
        if ("GET".equals(request.method)) {
            String loanId = request.query.get("loanId");
            JsonObject loan = loanId == null ? null : ClientData.find(server.client.loans, loanId);
            JsonObject answer = new JsonObject();
            answer.add("insurances", loan != null && loan.has("insuranceOffers") ? loan.get("insuranceOffers") : new JsonArray());
            return Reply.json(answer);
        }
        JsonObject body = request.object();
        JsonObject loan = ClientData.find(server.client.loans, body.get("loanIdentifier").getAsString());
        if (loan == null) {
            return Reply.error(404, "LOAN_NOT_FOUND", body.get("loanIdentifier").getAsString());
        }
        String code = body.get("loanInsuranceId").getAsString();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            loan.addProperty("insuranceCode", code);
            if (loan.has("insuranceOffers")) {
                JsonArray offers = loan.getAsJsonArray("insuranceOffers");
                for (int i = offers.size() - 1; i >= 0; i--) {
                    if (code.equals(offers.get(i).getAsJsonObject().get("productCode").getAsString())) {
                        offers.remove(i);
                    }
                }
            }
        };
        return transaction(operation);
    }

    private JsonArray loansOfType(String type) {
        JsonArray loans = new JsonArray();
        for (JsonElement loan : server.client.loans) {
            JsonElement category = loan.getAsJsonObject().get("loanCategory");
            if (category != null && category.getAsString().equalsIgnoreCase(type)) {
                loans.add(loan);
            }
        }
        return loans;
    }

    private JsonArray paymentsOf(String type) {
        JsonArray found = new JsonArray();
        for (JsonObject payment : server.payments()) {
            if (("mch/" + payment.get("paymentPath").getAsString()).startsWith(type)) {
                found.add(payment);
            }
        }
        return found;
    }

    private JsonObject payment(String transactionId) {
        for (JsonObject payment : server.payments()) {
            if (payment.get("transactionId").getAsString().equals(transactionId)) {
                return payment;
            }
        }
        return null;
    }

    /**
     * The client's payment orders as the bank lists them for an account (accountId; "content"): the domestic ones
     * (payments/dpo) of the status asked for, the standing orders (payments/sdpo), the counts of the payments tab
     * (payments/ALL/overview); and the collection mandates, whose cancellation takes effect once certified. An order
     * the app created and nobody signed yet is listed as TO_SIGN, available to sign.
     */
    private Reply paymentOrders(Request request) {
        String key = request.key;
        String account = request.query.get("accountId");
        if ("GET".equals(request.method) && (key.equals("mch/payments/dpo") || key.equals("mch/payments/sdpo"))) {
            String status = request.query.get("status");
            JsonArray content = new JsonArray();
            for (JsonElement element : paymentsOf(key.equals("mch/payments/dpo") ? "mch/payments/dpo" : "mch/payments/sdpo/new")) {
                JsonObject order = listed(element.getAsJsonObject());
                if ((account == null || account.equals(debitAccount(order)))
                        && (status == null || key.endsWith("sdpo") || status.equals(order.get("status").getAsString()))) {
                    content.add(order);
                }
            }
            JsonObject response = data("content", content);
            response.add("data", content);
            response.addProperty("first", true);
            response.addProperty("last", true);
            response.addProperty("number", 1);
            response.addProperty("numberOfElements", content.size());
            return Reply.json(response);
        }
        if ("GET".equals(request.method) && key.equals("mch/payments/ALL/overview")) {
            Map<String, JsonObject> counts = new java.util.LinkedHashMap<>();
            for (JsonElement element : paymentsOf("mch/payments/dpo")) {
                JsonObject order = listed(element.getAsJsonObject());
                String state = order.get("status").getAsString();
                // A signed order that is not due yet is pending.
                String due = order.has("dueDate") ? order.get("dueDate").getAsString() : order.has("valueDate") ? order.get("valueDate").getAsString() : "";
                boolean pending = "WAITING".equals(state) || !"CANCELLED".equals(state) && due.compareTo(java.time.LocalDate.now().toString()) > 0;
                String part = "TO_SIGN".equals(state) ? "SINGLE_PAYMENT_FOR_SIGNING" : "FAILED".equals(state) ? "FAILED" : pending ? "PENDING" : null;
                if (part == null || (account != null && !account.equals(debitAccount(order)))) {
                    continue;
                }
                String currency = order.has("currencyId") ? order.get("currencyId").getAsString() : "CZK";
                JsonObject count = counts.computeIfAbsent(part + "/" + currency, k -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("currencyFolder", currency);
                    c.addProperty("count", 0);
                    return c;
                });
                count.addProperty("count", count.get("count").getAsInt() + 1);
            }
            // The batches waiting for a signature (BankServer.addBatch) count as bulk payments for signing.
            for (JsonElement element : server.list("mch/payments/batches")) {
                JsonObject batch = element.getAsJsonObject();
                if (batch.get("status").getAsString().startsWith("TO_SIGN") && (account == null || account.equals(batch.get("accountId").getAsString()))) {
                    String currency = batch.has("currencyId") ? batch.get("currencyId").getAsString() : "CZK";
                    JsonObject count = counts.computeIfAbsent("BULK_PAYMENT_FOR_SIGNING/" + currency, k -> {
                        JsonObject c = new JsonObject();
                        c.addProperty("currencyFolder", currency);
                        c.addProperty("count", 0);
                        return c;
                    });
                    count.addProperty("count", count.get("count").getAsInt() + 1);
                }
            }
            JsonObject overview = new JsonObject();
            for (Map.Entry<String, JsonObject> count : counts.entrySet()) {
                String part = count.getKey().substring(0, count.getKey().indexOf('/'));
                if (!overview.has(part)) {
                    overview.add(part, new JsonArray());
                }
                overview.getAsJsonArray(part).add(count.getValue());
            }
            JsonObject response = new JsonObject();
            response.add("overview", overview);
            return Reply.json(response);
        }
        if ("GET".equals(request.method) && key.equals("mch/mandates")) {
            JsonArray mandates = new JsonArray();
            for (JsonElement element : server.list("mch/mandates")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject mandate = entry.has("mandate") ? entry.getAsJsonObject("mandate") : entry.getAsJsonObject("sipo");
                JsonElement debit = mandate != null ? mandate.get("debitAccountId") : null;
                if (account == null || debit == null || account.equals(debit.getAsString())) {
                    mandates.add(entry);
                }
            }
            return Reply.json(mandates);
        }
        if ("POST".equals(request.method) && key.equals("mch/operations/delete-requests")) {
            // Each unsigned order named is accepted for deletion; the deletion, once certified, removes it.
            JsonObject accepted = new JsonObject();
            JsonObject refused = new JsonObject();
            JsonArray ids = request.object().has("packageIds") ? request.object().getAsJsonArray("packageIds") : new JsonArray();
            for (int i = 0; i < ids.size(); i++) {
                JsonObject payment = payment(ids.get(i).getAsString());
                JsonObject entry = new JsonObject();
                entry.add("packageId", ids.get(i));
                if (payment == null || !"CREATED".equals(payment.get("status").getAsString())) {
                    entry.addProperty("reason", "NOT_DELETABLE");
                    refused.add(String.valueOf(i), entry);
                    continue;
                }
                Operation operation = server.operation(request);
                operation.onConfirm = () -> server.payments.remove(payment);
                entry.addProperty("forDeleteCertify", Long.parseLong(operation.transactionId));
                accepted.add(String.valueOf(i), entry);
            }
            JsonObject response = new JsonObject();
            response.add("accepted", accepted);
            response.add("refused", refused);
            return Reply.json(response);
        }
        if ("POST".equals(request.method) && key.equals("mch/mandates/cancel")) {
            JsonElement ref = request.object().get("uniqueBankRefId");
            Operation operation = server.operation(request);
            operation.onConfirm = () -> {
                JsonArray mandates = server.list("mch/mandates");
                for (JsonElement element : mandates) {
                    JsonObject mandate = element.getAsJsonObject().getAsJsonObject("mandate");
                    if (mandate != null && ref != null && ref.equals(mandate.get("uniqueBankRefId"))) {
                        mandates.remove(element);
                        break;
                    }
                }
            };
            return transaction(operation);
        }
        return null;
    }

    /**
     * A payment order as the bank's lists show it: its creditor, and for one that waits for a signature the status
     * TO_SIGN; one the app created here (this client) is available to sign.
     */
    private JsonObject listed(JsonObject payment) {
        JsonObject order = payment.deepCopy();
        if (!order.has("creditor") && order.has("creditAccountNumber")) {
            JsonObject creditor = new JsonObject();
            creditor.add("accountNumber", order.get("creditAccountNumber"));
            creditor.add("bankCode", order.get("creditBankCode"));
            creditor.add("name", order.has("creditAccountName") ? order.get("creditAccountName") : order.get("creditAccountNumber"));
            order.add("creditor", creditor);
        }
        if (!order.has("expressPayment")) {
            order.addProperty("expressPayment", false);
        }
        // The bank's references of the order (its movement, its standing order), which a cancellation names.
        for (String reference : new String[]{"movementId", "bankRefId"}) {
            if (!order.has(reference)) {
                order.add(reference, order.get("transactionId"));
            }
        }
        if ("CREATED".equals(order.get("status").getAsString())) {
            order.addProperty("status", "TO_SIGN");
            if (!order.has("availableToSign")) {
                order.addProperty("availableToSign", true);
            }
            // The bank's internal status of an order waiting for my signature (31) or another signer's (32).
            if (!order.has("internalStatus")) {
                order.addProperty("internalStatus", order.get("availableToSign").getAsBoolean() ? 31 : 32);
            }
        }
        return order;
    }

    /** Foreign banks by the IBAN's country and bank code (country, bank code, BIC, name, street, city). */
    private static final String[][] FOREIGN_BANKS = {
        {"DE", "37040044", "COBADEFFXXX", "Commerzbank", "Kaiserplatz", "Frankfurt am Main"},
        {"AT", "12000", "BKAUATWWXXX", "UniCredit Bank Austria", "Rothschildplatz 1", "Wien"},
        {"SK", "1100", "TATRSKBXXXX", "Tatra banka", "Hodžovo námestie 3", "Bratislava"},
        {"GB", "NWBK", "NWBKGB2LXXX", "National Westminster Bank", "250 Bishopsgate", "London"},
        {"CH", "00762", "UBSWCHZH80A", "UBS Switzerland", "Bahnhofstrasse 45", "Zürich"},
        {"PL", "1090", "WBKPPLPPXXX", "Santander Bank Polska", "al. Jana Pawła II 17", "Warszawa"},
        {"US", "", "CHASUS33XXX", "JPMorgan Chase Bank", "383 Madison Avenue", "New York"},
        {"AE", "033", "BOMLAEADXXX", "Mashreqbank", "Umniyati Street", "Dubai"},
    };
    /** The countries whose banks take SEPA payments (IBAN country codes). */
    private static final java.util.Set<String> SEPA_COUNTRIES = java.util.Set.of("AT", "BE", "BG", "CH", "CY", "DE", "DK",
        "EE", "ES", "FI", "FR", "GB", "GR", "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MC", "MT", "NL", "NO",
        "PL", "PT", "RO", "SE", "SI", "SK", "SM");

    /**
     * Which form a payment to an account abroad takes (DetectPaymentFormResponse): SEPA for an IBAN of a SEPA country's
     * bank, else a foreign (SWIFT) payment; with the BIC of the IBAN's bank where the bank knows it.
     */
    private static Reply foreignPaymentForm(JsonObject body) {
        String account = body.has("creditAccountNumber") && !body.get("creditAccountNumber").isJsonNull()
            ? body.get("creditAccountNumber").getAsString().replace(" ", "").toUpperCase(java.util.Locale.ROOT) : "";
        boolean iban = account.length() > 4 && account.substring(0, 2).chars().allMatch(Character::isLetter) && account.substring(2, 4).chars().allMatch(Character::isDigit);
        String bic = null;
        for (String[] bank : FOREIGN_BANKS) {
            if (iban && account.startsWith(bank[0]) && account.substring(4).startsWith(bank[1])) {
                bic = bank[2];
            }
        }
        JsonObject form = new JsonObject();
        form.addProperty("formType", iban && SEPA_COUNTRIES.contains(account.substring(0, 2)) ? "SEPA" : "FPO");
        form.addProperty("bic", bic);
        return Reply.json(form);
    }

    /** The value date a payment can have (SuggestValueDateResponse): the date asked for (dateToCheck) or, on a weekend, the next working day. */
    private static Reply valueDate(JsonObject body) {
        java.time.LocalDate date = java.time.LocalDate.now();
        if (body.has("dateToCheck") && !body.get("dateToCheck").isJsonNull() && body.get("dateToCheck").getAsString().length() >= 10) {
            try {
                date = java.time.LocalDate.parse(body.get("dateToCheck").getAsString().substring(0, 10));
            } catch (java.time.format.DateTimeParseException e) {
                // A date in another form: today.
            }
        }
        while (date.getDayOfWeek() == java.time.DayOfWeek.SATURDAY || date.getDayOfWeek() == java.time.DayOfWeek.SUNDAY) {
            date = date.plusDays(1);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "OK");
        answer.addProperty("valueDate", date.toString());
        return Reply.json(answer);
    }

    /** The bank of a BIC (BankBranchInfoResponse), from the foreign banks' table; 404 for a BIC the bank does not know. */
    private static Reply foreignBank(String bic) {
        for (String[] bank : FOREIGN_BANKS) {
            if (bank[2].equalsIgnoreCase(bic) || bic.length() == 8 && bank[2].startsWith(bic.toUpperCase(java.util.Locale.ROOT))) {
                JsonObject info = new JsonObject();
                info.addProperty("bic", bank[2]);
                info.addProperty("bankCode", bank[1]);
                info.addProperty("name", bank[3]);
                info.addProperty("street", bank[4]);
                info.addProperty("city", bank[5]);
                info.addProperty("country", bank[0]);
                return Reply.json(info);
            }
        }
        return Reply.error(404, "BANK_NOT_FOUND", bic);
    }

    /** The countries catalog (Country by its code: names in Czech and English, SEPA and EEA flags). */
    private static JsonObject countries() {
        String[][] countries = {
            {"AT", "Rakousko", "Austria"}, {"CH", "Švýcarsko", "Switzerland"}, {"CZ", "Česko", "Czechia"},
            {"DE", "Německo", "Germany"}, {"GB", "Spojené království", "United Kingdom"}, {"PL", "Polsko", "Poland"},
            {"SK", "Slovensko", "Slovakia"}, {"US", "Spojené státy", "United States"}, {"CN", "Čína", "China"}, {"AE", "Spojené arabské emiráty", "United Arab Emirates"},
        };
        JsonObject map = new JsonObject();
        int order = 0;
        for (String[] country : countries) {
            JsonObject item = new JsonObject();
            item.addProperty("code", country[0]);
            item.addProperty("active", true);
            item.addProperty("order", order++);
            JsonObject texts = new JsonObject();
            texts.addProperty("cs", country[1]);
            texts.addProperty("en", country[2]);
            item.add("texts", texts);
            JsonObject attributes = new JsonObject();
            boolean sepa = SEPA_COUNTRIES.contains(country[0]) || country[0].equals("CZ");
            attributes.addProperty("flagsepa", sepa ? "1" : "0");
            attributes.addProperty("flageea", sepa && !country[0].equals("CH") && !country[0].equals("GB") ? "1" : "0");
            attributes.addProperty("isocode", country[0]);
            attributes.addProperty("statusid", "1");
            item.add("additionalAttributes", attributes);
            map.add(country[0], item);
        }
        return map;
    }

    /** The Czech banks a domestic payment may go to (BankInfo: clearing code, name, BIC, instant payments). */
    private static JsonArray banks() {
        String[][] banks = {
            {"0100", "Komerční banka", "KOMBCZPP"}, {"0300", "ČSOB", "CEKOCZPP"}, {"0600", "MONETA Money Bank", "AGBACZPP"},
            {"0800", "Česká spořitelna", "GIBACZPX"}, {"2010", "Fio banka", "FIOBCZPP"}, {"5500", "Domovská banka", "RZBCCZPP"},
        };
        JsonArray list = new JsonArray();
        for (String[] bank : banks) {
            JsonObject info = new JsonObject();
            info.addProperty("code", bank[0]);
            info.addProperty("bankCode", bank[0]);
            info.addProperty("name", bank[1]);
            info.addProperty("swift", bank[2]);
            info.addProperty("countryId", "CZ");
            info.addProperty("allowInstantPayment", true);
            info.addProperty("instantPaymentLimit", new BigDecimal("400000"));
            list.add(info);
        }
        return list;
    }

    /**
     * The saved recipients, a page at a time as the app asks for them ("p" the page from 1, "s" its size), those
     * whose name or account holds "fulltext", only the favourites for preference PREFERRED, sorted by name.
     */
    private Reply recipients(Request request) {
        String text = request.query.getOrDefault("fulltext", "").toLowerCase(java.util.Locale.ROOT);
        boolean preferredOnly = "PREFERRED".equals(request.query.get("preference"));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : server.client.recipients) {
            JsonObject recipient = element.getAsJsonObject();
            String name = recipient.has("name") && !recipient.get("name").isJsonNull() ? recipient.get("name").getAsString() : "";
            String number = recipient.has("accountNumber") ? recipient.get("accountNumber").getAsString() : "";
            JsonObject preference = recipient.has("preference") ? recipient.getAsJsonObject("preference") : new JsonObject();
            boolean preferred = preference.has("isPreferred") && preference.get("isPreferred").getAsBoolean();
            if ((text.isEmpty() || name.toLowerCase(java.util.Locale.ROOT).contains(text) || number.contains(text)) && (!preferredOnly || preferred)) {
                found.add(recipient);
            }
        }
        found.sort(java.util.Comparator.comparing(r -> r.has("name") && !r.get("name").isJsonNull() ? r.get("name").getAsString() : ""));
        int page = Math.max(1, parseInt(request.query.get("p"), 1));
        int size = Math.max(1, parseInt(request.query.get("s"), Math.max(1, found.size())));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            content.add(found.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("content", content);
        response.addProperty("number", page);
        response.addProperty("size", size);
        response.addProperty("numberOfElements", content.size());
        response.addProperty("first", page == 1);
        response.addProperty("last", page * size >= found.size());
        return Reply.json(response);
    }

    /**
     * The client's payment templates, a page at a time ("p" from 1, "s" its size) as the app reads them ("content"):
     * those of the types the body names (DPO, SEPA, FPO: each template has the type of the list it was saved to)
     * and whose name holds its fullText, sorted by name.
     */
    private Reply templates(Request request) {
        JsonObject body = request.object();
        java.util.Set<String> types = new java.util.HashSet<>();
        if (body.has("types") && body.get("types").isJsonArray()) {
            for (JsonElement type : body.getAsJsonArray("types")) {
                types.add(type.getAsString());
            }
        }
        String text = body.has("fullText") && !body.get("fullText").isJsonNull() ? body.get("fullText").getAsString().toLowerCase(java.util.Locale.ROOT) : "";
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        String[][] lists = {{"mch/payments/dpo/templates", "DPO"}, {"mch/payments/fpo/sepa/templates", "SEPA"}, {"mch/payments/fpo/foreign/templates", "FPO"}};
        for (String[] list : lists) {
            for (JsonElement element : server.list(list[0])) {
                JsonObject template = element.getAsJsonObject();
                if (!template.has("type")) {
                    template.addProperty("type", list[1]);
                }
                String name = template.has("name") && !template.get("name").isJsonNull() ? template.get("name").getAsString() : "";
                if ((types.isEmpty() || types.contains(template.get("type").getAsString())) && name.toLowerCase(java.util.Locale.ROOT).contains(text)) {
                    found.add(template);
                }
            }
        }
        found.sort(java.util.Comparator.comparing(t -> t.has("name") && !t.get("name").isJsonNull() ? t.get("name").getAsString() : ""));
        int page = Math.max(1, parseInt(request.query.get("p"), 1));
        int size = Math.max(1, parseInt(request.query.get("s"), Math.max(1, found.size())));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            content.add(found.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("content", content);
        response.addProperty("number", page);
        response.addProperty("first", page == 1);
        response.addProperty("last", page * size >= found.size());
        return Reply.json(response);
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private JsonObject userInfo() {
        ClientData client = server.client;
        JsonObject user = new JsonObject();
        user.addProperty("loginName", client.loginName);
        user.addProperty("birthDate", client.birthDate);
        user.addProperty("partyId", "P" + client.clientId);
        JsonObject response = new JsonObject();
        response.add("user", user);
        response.addProperty("limitManagementAvailable", client.limitManagementAvailable);
        response.addProperty("termDepositDealingSupport", client.termDepositDealingSupport);
        return response;
    }

    /**
     * The daily payment limit: GET answers the limit, what is left of it today (the limit less the payments
     * signed today) and the maximal limit; POST asks for a new limit, which takes effect once certified.
     */
    private Reply paymentLimits(Request request) {
        if (!request.key.equals("mch/payments/limits")) {
            return null;
        }
        ClientData client = server.client;
        if ("POST".equals(request.method)) {
            JsonObject limit = request.object().has("limit") ? request.object().getAsJsonObject("limit") : new JsonObject();
            if (!limit.has("amount")) {
                return Reply.error(400, "LIMIT_MISSING", request.body);
            }
            BigDecimal amount = limit.get("amount").getAsBigDecimal();
            if (amount.signum() < 0 || amount.compareTo(client.maximalPaymentLimit) > 0) {
                return Reply.error(400, "LIMIT_OUT_OF_RANGE", amount.toPlainString());
            }
            Operation operation = server.operation(request);
            operation.onConfirm = () -> client.dailyPaymentLimit = amount;
            return transaction(operation);
        }
        if (!"GET".equals(request.method)) {
            return null;
        }
        BigDecimal spent = BigDecimal.ZERO;
        String today = java.time.LocalDate.now().toString();
        for (JsonObject payment : server.payments()) {
            BigDecimal amount = amount(payment);
            if (amount != null && "SIGNED".equals(payment.get("status").getAsString()) && payment.has("createDate")
                    && today.equals(payment.get("createDate").getAsString())) {
                spent = spent.add(amount);
            }
        }
        JsonObject response = new JsonObject();
        response.add("limit", limit(client.dailyPaymentLimit));
        response.add("remainingLimit", limit(client.dailyPaymentLimit.subtract(spent).max(BigDecimal.ZERO)));
        response.add("maximalLimit", limit(client.maximalPaymentLimit));
        return Reply.json(response);
    }

    private static JsonObject limit(BigDecimal amount) {
        JsonObject limit = new JsonObject();
        limit.addProperty("amount", amount);
        limit.addProperty("currencyId", "CZK");
        return limit;
    }

    /** The amount a payment body carries: "amount" as a number or as an object with a value. */
    static BigDecimal amount(JsonObject payment) {
        JsonElement amount = payment.get("amount");
        if (amount != null && amount.isJsonObject()) {
            amount = amount.getAsJsonObject().has("value") ? amount.getAsJsonObject().get("value") : amount.getAsJsonObject().get("amount");
        }
        try {
            return amount != null && amount.isJsonPrimitive() ? amount.getAsBigDecimal() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The account a payment leaves from: the first "...accountId"-like field that names one of the client's accounts. */
    private String debitAccount(JsonObject payment) {
        for (Map.Entry<String, JsonElement> field : payment.entrySet()) {
            String name = field.getKey().toLowerCase();
            if (name.contains("account") && name.endsWith("id") && field.getValue().isJsonPrimitive()
                    && server.client.account(field.getValue().getAsString()) != null) {
                return field.getValue().getAsString();
            }
        }
        return null;
    }

    /** The client's own account a payment goes to (by its number and the bank's clearing code), or null. */
    private String creditAccount(JsonObject payment) {
        JsonElement number = payment.get("creditAccountNumber");
        JsonElement bank = payment.get("creditBankCode");
        for (JsonElement element : server.client.accounts) {
            JsonObject account = element.getAsJsonObject();
            if (number != null && number.isJsonPrimitive() && number.getAsString().equals(account.get("accountNumber").getAsString())
                    && (bank == null || bank.isJsonNull() || bank.getAsString().equals(account.get("bankClearingCode").getAsString()))) {
                return account.get("id").getAsString();
            }
        }
        return null;
    }

    private static Reply transaction(Operation operation) {
        JsonObject response = new JsonObject();
        response.addProperty("transactionId", operation.transactionId);
        return Reply.json(response);
    }

    private static JsonObject data(String field, JsonArray array) {
        JsonObject object = new JsonObject();
        object.add(field, array);
        return object;
    }

    private static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> field : changes.entrySet()) {
            target.add(field.getKey(), field.getValue());
        }
    }

    private static String last(String key) {
        return key.substring(key.lastIndexOf('/') + 1);
    }

    /** The client's messages from the bank: a page of them, the unread count, and marking one or all read. */
    private Reply messages(Request request) {
        JsonArray messages = server.client.messages;
        String key = request.key;
        if ("GET".equals(request.method) && key.equals("mch/message/incoming")) {
            int page = Integer.parseInt(request.query.getOrDefault("p", "1"));
            int size = Integer.parseInt(request.query.getOrDefault("s", "50"));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(messages.size(), page * size); i++) {
                data.add(messages.get(i));
            }
            JsonObject answer = data("data", data);
            answer.addProperty("isFirst", page <= 1);
            answer.addProperty("isLast", page * size >= messages.size());
            return Reply.json(answer);
        }
        if ("GET".equals(request.method) && key.equals("mch/message/incoming/unread-count")) {
            int count = 0;
            for (JsonElement message : messages) {
                count += "UNREAD".equals(message.getAsJsonObject().get("receiveStatus").getAsString()) ? 1 : 0;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", count);
            return Reply.json(answer);
        }
        Matcher one = Pattern.compile("mch/message/incoming/([^/]+)/markasread").matcher(key);
        if ("PATCH".equals(request.method) && (one.matches() || key.equals("mch/message/incoming/mark-as-read"))) {
            for (JsonElement message : messages) {
                if (!one.matches() || BankServer.hasId(message.getAsJsonObject(), one.group(1))) {
                    message.getAsJsonObject().addProperty("receiveStatus", "READ");
                }
            }
            return Reply.empty();
        }
        return null;
    }

    /**
     * The client's contacts: the list, a new phone/e-mail/address, and a change request (a new or changed e-mail, phone
     * or address) that takes effect once certified.
     */
    private Reply contacts(Request request) {
        ClientData client = server.client;
        String key = request.key;
        if ("GET".equals(request.method) && key.equals("mch/contacts")) {
            client.contacts("phones");
            client.contacts("emails");
            client.contacts("addresses");
            return Reply.json(client.contacts);
        }
        if ("POST".equals(request.method) && key.equals("mch/addresses/suggest")) {
            return suggestAddresses(request.object());
        }
        if (!"POST".equals(request.method)) {
            return null;
        }
        Matcher added = Pattern.compile("mch/contacts/(phones|emails|addresses)").matcher(key);
        if (added.matches()) {
            JsonObject contact = request.object().deepCopy();
            contact.addProperty("id", String.valueOf(server.nextId()));
            client.contacts(added.group(1)).add(contact);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", contact.get("id").getAsString());
            return Reply.json(answer);
        }
        if (key.equals("mch/contacts/update")) {
            JsonObject body = request.object().deepCopy();
            Operation operation = server.operation(request);
            operation.onConfirm = () -> {
                changeContact(client.contacts("emails"), body.get("email"), "isPreferred");
                changeContact(client.contacts("phones"), body.get("changePhones"), "isPreferredContact");
                changeContact(client.contacts("addresses"), addressFields(body.get("addressRequest")), null);
            };
            return transaction(operation);
        }
        return null;
    }

    /** The addresses of the address register that contain every word of the searched text (SuggestedAddresses). */
    private Reply suggestAddresses(JsonObject body) {
        String text = body.has("fullAddress") ? body.get("fullAddress").getAsString().toLowerCase(java.util.Locale.ROOT) : "";
        JsonArray found = new JsonArray();
        for (JsonElement address : server.client.registerAddresses) {
            String formatted = address.getAsJsonObject().get("formattedAddress").getAsString().toLowerCase(java.util.Locale.ROOT);
            if (java.util.Arrays.stream(text.split("[\\s,]+")).allMatch(formatted::contains)) {
                found.add(address);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("addresses", found);
        return Reply.json(answer);
    }

    /** An address change (ChangeContactsRequest.AddressRequest) in the fields of the client's Address model. */
    private static JsonElement addressFields(JsonElement change) {
        if (change == null || !change.isJsonObject()) {
            return change;
        }
        JsonObject address = change.getAsJsonObject().deepCopy();
        address.remove("isNew");
        String[][] names = {{"name", "addressee"}, {"descriptiveNumber", "number"}, {"postCode", "postalCode"}};
        for (String[] name : names) {
            JsonElement value = address.remove(name[0]);
            if (value != null) {
                address.add(name[1], value);
            }
        }
        return address;
    }

    /** Changes the contact the request names by its id, or adds a new one (preferred when the request says so). */
    private void changeContact(JsonArray list, JsonElement change, String preferredField) {
        if (change == null || !change.isJsonObject()) {
            return;
        }
        JsonObject request = change.getAsJsonObject().deepCopy();
        JsonElement id = request.remove("id");
        JsonElement preferred = preferredField != null ? request.remove(preferredField) : null;
        JsonObject contact = id != null && !id.isJsonNull() ? ClientData.find(list, id.getAsString()) : null;
        if (contact == null) {
            contact = new JsonObject();
            contact.addProperty("id", String.valueOf(server.nextId()));
            list.add(contact);
        }
        merge(contact, request);
        if (preferred != null && preferred.getAsBoolean()) {
            for (JsonElement other : list) {
                other.getAsJsonObject().addProperty("userPreferred", false);
            }
            contact.addProperty("userPreferred", true);
        }
    }

    /**
     * The client's appointments and cash withdrawals in the asked states (all without a state asked), each as
     * its branch with the appointment or the withdrawal. An open one whose time has passed is done.
     */
    private JsonArray withdrawalsAppointments(java.util.List<String> statuses) {
        JsonArray result = new JsonArray();
        for (String list : new String[]{"aws/appointments", "aws/withdrawals"}) {
            boolean appointment = list.equals("aws/appointments");
            for (JsonElement element : server.list(list)) {
                JsonObject kept = element.getAsJsonObject();
                String end = text(kept, appointment ? "end" : "date", appointment ? "endPeriod" : "withdrawalDate");
                String status = kept.has("status") ? kept.get("status").getAsString() : "OPEN";
                if (("OPEN".equals(status) || "OPENING".equals(status)) && passed(end)) {
                    status = "DONE";
                }
                if (statuses != null && !statuses.contains(status)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", kept.get("id").getAsString());
                JsonObject entry = new JsonObject();
                entry.addProperty("branchId", text(kept, "branchId", "branchId"));
                if (appointment) {
                    item.addProperty("start", text(kept, "start", "startPeriod"));
                    item.addProperty("end", end);
                    if (kept.has("advisor")) {
                        item.add("advisor", kept.get("advisor"));
                    }
                    entry.add("appointment", item);
                } else {
                    item.addProperty("withdrawalId", kept.get("id").getAsString());
                    item.addProperty("date", end);
                    item.add("amount", kept.get("amount"));
                    item.addProperty("currency", kept.has("currency") ? kept.get("currency").getAsString() : "CZK");
                    entry.add("withdrawal", item);
                }
                result.add(entry);
            }
        }
        return result;
    }

    /** The first of two fields an object has, as text; null when it has neither. */
    private static String text(JsonObject object, String field, String other) {
        JsonElement value = object.has(field) ? object.get(field) : object.get(other);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Whether an ISO instant or day is over. */
    private static boolean passed(String time) {
        if (time == null) {
            return false;
        }
        try {
            return java.time.Instant.parse(time).isBefore(java.time.Instant.now());
        } catch (java.time.format.DateTimeParseException notInstant) {
            try {
                return java.time.LocalDate.parse(time.substring(0, Math.min(10, time.length()))).isBefore(java.time.LocalDate.now());
            } catch (java.time.format.DateTimeParseException notDay) {
                return false;
            }
        }
    }

    /**
     * The client's documents, kept at mch/documents, each with the categoryId of the list it is in (1 contracts,
     * 3 other documents from the bank, 4 the client's own uploads): a GET answers one page of the category asked
     * for. Documents waiting for a signature are kept at mch/documents/for-sign ("signable" those the client signs);
     * their counts go per categoryId; a signature, once confirmed, takes the document off that list.
     */
    private Reply documents(Request request) {
        String key = request.key;
        if ("GET".equals(request.method) && key.equals("mch/documents")) {
            String category = request.query.get("categoryId");
            JsonArray found = new JsonArray();
            for (JsonElement document : server.list(key)) {
                JsonElement id = document.getAsJsonObject().get("categoryId");
                if (category == null || (id != null && id.getAsString().equals(category))) {
                    found.add(document);
                }
            }
            JsonObject page = new JsonObject();
            page.add("data", found);
            page.addProperty("last", true);
            return Reply.json(page);
        }
        if ("GET".equals(request.method) && key.matches("mch/documents/[^/]+") && !key.equals("mch/documents/for-upload") && !key.equals("mch/documents/for-sign")) {
            // The document's file: a one-page PDF with its title.
            String id = last(key);
            JsonObject document = withId(server.list("mch/documents"), "id", id);
            if (document == null) {
                document = withId(server.list("mch/documents/for-sign"), "id", id);
            }
            if (document == null) {
                return Reply.error(404, "DOCUMENT_NOT_FOUND", id);
            }
            return Reply.file(pdf(document.has("title") ? document.get("title").getAsString() : id), "application/pdf");
        }
        if ("GET".equals(request.method) && key.equals("mch/documents/for-sign")) {
            boolean forMe = Boolean.parseBoolean(request.query.get("forMe"));
            JsonArray found = new JsonArray();
            for (JsonElement document : server.list(key)) {
                JsonElement signable = document.getAsJsonObject().get("signable");
                if (forMe == (signable != null && signable.getAsBoolean())) {
                    found.add(document);
                }
            }
            return Reply.json(found);
        }
        if ("GET".equals(request.method) && key.equals("mch/documents/for-sign/counts")) {
            JsonObject counts = new JsonObject();
            for (JsonElement document : server.list("mch/documents/for-sign")) {
                JsonElement category = document.getAsJsonObject().get("categoryId");
                String id = category != null ? category.getAsString() : "0";
                counts.addProperty(id, (counts.has(id) ? counts.get(id).getAsInt() : 0) + 1);
            }
            return Reply.json(counts);
        }
        if ("POST".equals(request.method) && key.equals("mch/documents/for-sign/sign")) {
            Operation operation = server.operation(request);
            JsonElement documentId = request.object().get("documentId");
            operation.onConfirm = () -> {
                JsonArray waiting = server.list("mch/documents/for-sign");
                JsonObject signed = documentId == null ? null : withId(waiting, "id", documentId.getAsString());
                if (signed != null) {
                    waiting.remove(signed);
                }
            };
            return transaction(operation);
        }
        if ("POST".equals(request.method) && key.equals("mch/documents/for-upload/upload/finish")) {
            // The client has sent every document the bank asked for: the request leaves the list of those waiting.
            JsonElement uploadId = request.object().get("documentUploadId");
            JsonArray waiting = server.list("mch/documents/for-upload");
            JsonObject done = uploadId == null ? null : withId(waiting, "documentUploadId", uploadId.getAsString());
            if (done != null) {
                waiting.remove(done);
            }
            return Reply.empty();
        }
        String type = request.header("Content-Type");
        if ("POST".equals(request.method) && key.startsWith("mch/documents/") && !key.startsWith("mch/documents/for-upload")
                && type != null && type.startsWith("multipart/")) {
            return ownDocument(request, type);
        }
        return null;
    }

    /**
     * A document the client sends of their own accord: a multipart POST under mch/documents/ (not a file the bank
     * asked for) of a data part (a JSON object naming its type) and its pages' files. It joins the client's own
     * uploads (categoryId 4), titled by its pages' name (a page of several is "name", a separator and its number),
     * dated now, with the data part kept as "upload".
     */
    private Reply ownDocument(Request request, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        JsonObject document = new JsonObject();
        java.util.List<String> pages = new java.util.ArrayList<>();
        for (String part : request.body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String content = part.substring(split + 4).replaceAll("\r\n$", "");
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            JsonElement data = null;
            try {
                data = com.google.gson.JsonParser.parseString(content);
            } catch (RuntimeException notJson) {
                // a page's image
            }
            if (data != null && data.isJsonObject()) {
                document.add("upload", data);
            } else if (file.find()) {
                pages.add(file.group(1));
            }
        }
        if (pages.isEmpty()) {
            return Reply.error(400, "NO_FILES", "no pages");
        }
        String title = pages.get(0);
        if (pages.size() > 1) {
            title = title.replaceAll("\\d+$", "");
            title = title.substring(0, title.length() - 1);
        }
        document.addProperty("id", "U-" + server.nextId());
        document.addProperty("title", title);
        document.addProperty("categoryId", 4);
        document.addProperty("bornDate", java.time.LocalDateTime.now().withNano(0).toString());
        document.addProperty("pages", pages.size());
        server.list("mch/documents").add(document);
        return Reply.empty();
    }

    /**
     * The client's alerts, kept at mch/alerts/search: a new one joins the list once its certification is
     * confirmed (with a new id), an update changes it, a cancel takes it off.
     */
    private Reply alerts(Request request) {
        String key = request.key;
        if (!"POST".equals(request.method) || !key.startsWith("mch/alerts/")) {
            return null;
        }
        JsonObject body = request.object().deepCopy();
        Operation operation = server.operation(request);
        JsonArray alerts = server.list("mch/alerts/search");
        String id = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsString() : null;
        switch (key) {
            case "mch/alerts/new":
                operation.onConfirm = () -> {
                    body.addProperty("id", server.nextId());
                    alerts.add(body);
                };
                break;
            case "mch/alerts/update":
                operation.onConfirm = () -> {
                    JsonObject alert = id == null ? null : withId(alerts, "id", id);
                    if (alert != null) {
                        merge(alert, body);
                    }
                };
                break;
            case "mch/alerts/cancel":
                operation.onConfirm = () -> {
                    JsonObject alert = id == null ? null : withId(alerts, "id", id);
                    if (alert != null) {
                        alerts.remove(alert);
                    }
                };
                break;
            default:
                return null;
        }
        return transaction(operation);
    }

    /** The element of the list whose field holds this value. */
    private static JsonObject withId(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            JsonElement id = element.isJsonObject() ? element.getAsJsonObject().get(field) : null;
            if (id != null && id.isJsonPrimitive() && id.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The discount club. Its category groups are kept at mch/premiumclub/categories: the first group holds the
     * client's favourite categories in their order, the second the others; a PUT of user-categories makes the
     * categories it names the favourites, in its order, and puts the rest among the others. The partner offers
     * kept at mch/premiumclub/offers (categorizedList) are answered for the categories asked for, the special
     * offers kept at mch/premiumclub/special-offers for the type asked for (each offer's "type").
     */
    private Reply club(Request request) {
        String key = request.key;
        if ("PUT".equals(request.method) && key.equals("mch/premiumclub/user-categories")) {
            JsonElement kept = server.stored("mch/premiumclub/categories");
            JsonArray groups = kept != null && kept.isJsonObject() ? kept.getAsJsonObject().getAsJsonArray("categoryGroups") : null;
            if (groups == null || groups.size() < 2) {
                return Reply.error(400, "NO_CATEGORIES", key);
            }
            JsonArray all = new JsonArray();
            all.addAll(groups.get(0).getAsJsonObject().getAsJsonArray("categories"));
            all.addAll(groups.get(1).getAsJsonObject().getAsJsonArray("categories"));
            JsonArray favourites = new JsonArray();
            JsonArray preferences = request.object().getAsJsonArray("userPreference");
            for (JsonElement preference : preferences != null ? preferences : new JsonArray()) {
                JsonObject category = withId(all, "id", preference.getAsJsonObject().get("categoryId").getAsString());
                if (category != null) {
                    category.add("order", preference.getAsJsonObject().get("order"));
                    favourites.add(category);
                }
            }
            JsonArray others = new JsonArray();
            for (JsonElement category : all) {
                if (!favourites.contains(category)) {
                    category.getAsJsonObject().remove("order");
                    others.add(category);
                }
            }
            groups.get(0).getAsJsonObject().add("categories", favourites);
            groups.get(1).getAsJsonObject().add("categories", others);
            return Reply.empty();
        }
        if ("GET".equals(request.method) && key.equals("mch/premiumclub/offers")) {
            JsonElement kept = server.stored(key);
            java.util.List<String> asked = request.queryValues.getOrDefault("categories", java.util.List.of());
            JsonArray found = new JsonArray();
            JsonArray listed = kept != null && kept.isJsonObject() ? kept.getAsJsonObject().getAsJsonArray("categorizedList") : null;
            for (JsonElement category : listed != null ? listed : new JsonArray()) {
                if (asked.contains(category.getAsJsonObject().get("id").getAsString())) {
                    found.add(category);
                }
            }
            JsonObject offers = new JsonObject();
            offers.add("categorizedList", found);
            return Reply.json(offers);
        }
        if ("POST".equals(request.method) && key.equals("mch/premiumclub/generate-code")) {
            // A code for an offer, given once its certification is confirmed; the client's claimed codes list it.
            JsonObject claim = request.object().deepCopy();
            Operation operation = server.operation(request);
            operation.onConfirm = () -> {
                operation.result = "RB" + server.nextId();
                claim.addProperty("code", operation.result);
                server.list("mch/premiumclub/claimed-codes").add(claim);
            };
            JsonObject answer = new JsonObject();
            answer.addProperty("transactionId", operation.transactionId);
            return Reply.json(answer);
        }
        if ("GET".equals(request.method) && key.equals("mch/premiumclub/whisper")) {
            // The full-text search: the partners whose name or benefit holds the text, and the special offers' coupons.
            String text = request.query.getOrDefault("text", "").toLowerCase(java.util.Locale.ROOT);
            JsonArray results = new JsonArray();
            JsonElement kept = server.stored("mch/premiumclub/offers");
            JsonArray listed = kept != null && kept.isJsonObject() ? kept.getAsJsonObject().getAsJsonArray("categorizedList") : null;
            for (JsonElement category : listed != null ? listed : new JsonArray()) {
                for (JsonElement offer : category.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject partner = offer.getAsJsonObject();
                    if (holds(partner, text, "name", "benefitPlainText")) {
                        JsonObject hit = new JsonObject();
                        hit.addProperty("documentType", "PARTNER");
                        hit.add("partnerId", partner.get("partnerId"));
                        hit.add("name", partner.get("name"));
                        hit.add("benefitPlainText", partner.get("benefitPlainText"));
                        results.add(hit);
                    }
                }
            }
            for (JsonElement offer : server.list("mch/premiumclub/special-offers")) {
                JsonObject special = offer.getAsJsonObject();
                JsonObject content = special.has("commonContent") ? special.getAsJsonObject("commonContent") : new JsonObject();
                if (holds(special, text, "partnerName") || holds(content, text, "heading")) {
                    JsonObject hit = new JsonObject();
                    hit.addProperty("documentType", "PARTNER_COUPON");
                    hit.add("partnerId", special.get("partnerId"));
                    hit.add("couponId", content.get("couponId"));
                    hit.add("name", special.get("partnerName"));
                    hit.add("benefitPlainText", content.get("heading"));
                    results.add(hit);
                }
            }
            JsonObject found = new JsonObject();
            found.add("results", results);
            return Reply.json(found);
        }
        if ("GET".equals(request.method) && key.equals("mch/premiumclub/special-offers")) {
            String type = request.query.get("type");
            JsonArray found = new JsonArray();
            for (JsonElement offer : server.list(key)) {
                JsonElement kind = offer.getAsJsonObject().get("type");
                if (type == null || (kind != null && kind.getAsString().equals(type))) {
                    found.add(offer);
                }
            }
            return Reply.json(found);
        }
        return null;
    }

    /** Whether one of the text fields of the object holds the (lower-case) text. */
    private static boolean holds(JsonObject object, String text, String... fields) {
        for (String field : fields) {
            JsonElement value = object.get(field);
            if (!text.isEmpty() && value != null && value.isJsonPrimitive() && value.getAsString().toLowerCase(java.util.Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A one-page PDF that shows the text (ASCII letters kept, others as '?'). */
    static byte[] pdf(String text) {
        String shown = text.replaceAll("[^ -~]", "?").replace("\\", "").replace("(", "").replace(")", "");
        String content = "BT /F1 18 Tf 72 720 Td (" + shown + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /**
     * The bank's sales opportunities (a call-back about an offer), kept at mch/opportunities: a POST makes one with
     * a new opportunityId, a PUT gives the one it names the client's phone and e-mail to call back.
     */
    private Reply opportunities(Request request) {
        if (!request.key.equals("mch/opportunities")) {
            return null;
        }
        JsonArray opportunities = server.list(request.key);
        JsonObject body = request.object().deepCopy();
        if ("POST".equals(request.method)) {
            body.addProperty("opportunityId", server.nextId());
            opportunities.add(body);
            JsonObject created = new JsonObject();
            created.add("opportunityId", body.get("opportunityId"));
            return Reply.json(created);
        }
        if ("PUT".equals(request.method)) {
            JsonElement id = body.get("opportunityId");
            JsonObject opportunity = id == null || id.isJsonNull() ? null : withId(opportunities, "opportunityId", id.getAsString());
            if (opportunity == null) {
                return Reply.error(404, "OPPORTUNITY_NOT_FOUND", String.valueOf(id));
            }
            merge(opportunity, body);
            return Reply.empty();
        }
        return null;
    }

    /**
     * The client's member-get-member invitation: a link to the bank's invitation page that carries the client's
     * encrypted id, made once and kept.
     */
    private Reply mgmInvitation(Request request) {
        if (!"GET".equals(request.method) || !"mch/spb/mgm".equals(request.key)) {
            return null;
        }
        String client = request.query.getOrDefault("clientId", String.valueOf(server.client.clientId));
        String key = "mch/spb/mgm/" + client;
        if (server.stored(key) == null) {
            byte[] secret = new byte[12];
            new java.security.SecureRandom().nextBytes(secret);
            JsonObject invitation = new JsonObject();
            invitation.addProperty("encryptedUrl", server.url() + "public/mgm/invite/"
                    + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(secret));
            server.put(key, invitation);
        }
        return Reply.json(server.stored(key));
    }

    /** The client's cards as a wallet's card check lists them (CardWithEnrollmentInfo): its debit and credit cards as kept. */
    private Reply cardEnrollments(Request request) {
        if (!"GET".equals(request.method) || !"mch/cards/enrollment".equals(request.key)) {
            return null;
        }
        JsonArray cards = new JsonArray();
        server.client.debitCards.forEach(cards::add);
        server.client.creditCards.forEach(cards::add);
        return Reply.json(cards);
    }
}
