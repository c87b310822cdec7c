package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the bank's servers: what the app calls before and during login. "public/"
 * (PublicApiService: version check, outage, texts, onboarding state, tracking), "mt/" (system
 * parameters, session, clients, last SMS code, push and biometry state), "gaas/" (the PIN login:
 * direct-auth initialize, finalize, issue-token), "raia/" (voice token; the assistant's bot in AssistantHandler) and "powerauth/" (the
 * phone's activation and PIN attempts, for the mobile-token SDK stand-in).
 */
final class StartHandler {

    private final BankServer server;
    /** Open logins: auth_req_id to the client ids asked for. */
    private final Map<String, String> authRequests = new ConcurrentHashMap<>();
    /** Session tokens given out by finalize, for issue-token. */
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** Activation codes the bank issued and not yet used, each with its activation OTP ("" for none). */
    private final Map<String, String> issuedCodes = new ConcurrentHashMap<>();
    /** Codes whose activation waits, after the phone's commit, for the bank's confirmation (banker or internet banking). */
    private final Set<String> codesToConfirm = ConcurrentHashMap.newKeySet();
    private volatile boolean awaitingConfirmation;
    /** When the texts last changed, for If-Modified-Since. */
    private final String textsModified = "Mon, 14 Dec 2026 08:00:00 GMT";

    private final AssistantHandler assistant;

    StartHandler(BankServer server) {
        this.server = server;
        this.assistant = new AssistantHandler(server);
    }

    /**
     * PublicApiService calls take whole addresses, so they are told apart by what they send: what
     * is kept at the path first, then the query parameters and the pageId header of each call.
     */
    Reply publicCall(Request request) {
        Map<String, String> query = request.query;
        String pageId = request.header("pageId");
        JsonElement kept = server.store.get(request.key);
        if ("GET".equals(request.method) && kept != null) {
            return kept.isJsonPrimitive() && request.path.startsWith("files/")
                    ? Reply.file(kept.getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/octet-stream")
                    : Reply.json(kept);
        }
        if (query.containsKey("os") && query.containsKey("version")) {
            return checkVersion(query.get("version"));
        }
        if (query.containsKey("operation")) {
            return initMobileToken(query);
        }
        if (query.containsKey("externalMobileApplicationId")) {
            return applicationState(query.get("externalMobileApplicationId"), query.get("externalMobileSecret"));
        }
        if (request.path.startsWith("onboarding/") && server.onboardingApplications.containsKey(request.path.substring("onboarding/".length()))) {
            return Reply.file(("<html><body>application " + request.path.substring("onboarding/".length()) + "</body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html");
        }
        if (query.containsKey("language")) {
            return translations(request);
        }
        if (!"GET".equals(request.method)) {
            server.list("public/tracking").add(request.json());
            return Reply.empty();
        }
        if (request.path.equals("rates/current") || pageId != null && pageId.endsWith("currentrates")) {
            JsonObject rates = new JsonObject();
            rates.addProperty("effectiveDate", java.time.LocalDate.now().toString());
            rates.add("rates", server.client.rates);
            return Reply.json(rates);
        }
        // The app moves its pageId header (the page's id, e.g. app.activation) under another name.
        if (pageId != null || request.headers.values().stream().flatMap(java.util.List::stream).anyMatch(v -> v.contains("app.activation"))) {
            // A new onboarding application: its form is open until the bank decides on it.
            String id = "OB" + server.nextId();
            JsonObject application = new JsonObject();
            application.addProperty("externalMobileApplicationId", id);
            application.addProperty("externalMobileSecret", Long.toHexString(Double.doubleToLongBits(Math.random())));
            application.addProperty("mobileApplicationStatus", "IN_PROGRESS");
            application.addProperty("url", server.url() + "public/onboarding/" + id);
            server.onboardingApplications.put(id, application);
            return Reply.json(application);
        }
        return server.outage != null ? Reply.json(server.outage) : Reply.json(new JsonObject());
    }

    /**
     * Re-activation by the client's identity (the digital-onboarding SDK's server): start checks the client number
     * and birth date and sends an SMS code, activation/code turns the right code into an activation code (the
     * client's key then waits for its PIN on the new phone), activation/cancel ends the process.
     */
    Reply reactivation(Request request) {
        JsonObject body = request.object();
        ClientData client = server.client;
        switch (request.path) {
            case "activation/start": {
                if (!String.valueOf(client.clientId).equals(text(body, "clientNumber")) || !sameDate(client.birthDate, text(body, "birthDate"))) {
                    return Reply.error(400, "INVALID_CREDENTIALS", "client number and birth date do not match");
                }
                String id = "RE" + server.nextId();
                JsonObject process = new JsonObject();
                process.addProperty("processId", id);
                process.addProperty("clientNumber", text(body, "clientNumber"));
                process.addProperty("smsCode", String.format("%08d", (server.nextId() * 7919) % 100000000));
                process.addProperty("state", "STARTED");
                server.reactivations.put(id, process);
                JsonObject answer = new JsonObject();
                answer.addProperty("processId", id);
                return Reply.json(answer);
            }
            case "activation/code": {
                JsonObject process = server.reactivations.get(text(body, "processId"));
                if (process == null || !"STARTED".equals(process.get("state").getAsString())) {
                    return Reply.error(404, "PROCESS_NOT_FOUND", "no running re-activation");
                }
                if (!process.get("smsCode").getAsString().equals(text(body, "code"))) {
                    return Reply.error(400, "INVALID_CODE", "wrong SMS code");
                }
                process.addProperty("state", "ACTIVATED");
                process.addProperty("activationCode", activationCode());
                client.activationId = "ACT-" + server.nextId();
                client.activationStatus = ClientData.PENDING_COMMIT;
                client.failedPinAttempts = 0;
                // The re-activated key waits for the client's identity check.
                client.verification = new JsonObject();
                client.verification.addProperty("step", "CONSENT");
                JsonObject answer = new JsonObject();
                answer.addProperty("activationCode", process.get("activationCode").getAsString());
                return Reply.json(answer);
            }
            case "activation/cancel": {
                JsonObject process = server.reactivations.get(text(body, "processId"));
                if (process != null) {
                    process.addProperty("state", "CANCELLED");
                }
                return Reply.empty();
            }
            default:
                return request.path.startsWith("verification/") ? verification(request.path.substring("verification/".length()), body)
                        : Reply.error(404, "NOT_FOUND", request.key);
        }
    }

    /**
     * The identity check of the phone's re-activated key: the consent, the document types chosen, the documents
     * posted, the face check; each answer names the step the check stands at (its "step"). Once the face check is
     * in, the bank accepts if every document came with its picture, or refuses (with the reason a test put in the
     * check's "refusal"), which ends the re-activation. The document-scan SDK's licence answer (documents/init)
     * is always refused: its licence check stays in force here.
     */
    private Reply verification(String path, JsonObject body) {
        ClientData client = server.client;
        JsonObject check = client.verification;
        if (check == null || client.activationId == null || !client.activationId.equals(text(body, "activationId"))) {
            return Reply.error(404, "VERIFICATION_NOT_FOUND", "no identity check for this activation");
        }
        switch (path) {
            case "status":
                break;
            case "consent/approve":
                check.addProperty("consent", true);
                check.addProperty("step", "DOCUMENTS_TYPES");
                break;
            case "documents/types":
                check.add("documentTypes", body.get("types"));
                check.addProperty("step", "DOCUMENTS_SCAN");
                break;
            case "documents/init":
                return Reply.error(403, "LICENCE_REFUSED", "no licence answer for the document-scan SDK");
            case "documents/submit":
                check.add("documents", body.get("documents"));
                check.addProperty("step", "PRESENCE_CHECK");
                // The face-presence SDK's session for the face check.
                check.addProperty("presenceToken", "PR" + server.nextId());
                break;
            case "presence/submit": {
                if (!"PRESENCE_CHECK".equals(check.get("step").getAsString())) {
                    return Reply.error(409, "WRONG_STEP", "no face check is awaited");
                }
                check.addProperty("presence", true);
                String refusal = text(check, "refusal");
                if (refusal == null && !withPictures(check.getAsJsonArray("documents"))) {
                    refusal = "DOCUMENTS_WITHOUT_PICTURE";
                }
                check.addProperty("step", refusal == null ? "ACCEPTED" : "REJECTED");
                if (refusal != null) {
                    check.addProperty("reason", refusal);
                    client.activationStatus = ClientData.REMOVED;
                }
                break;
            }
            case "restart":
                check.remove("consent");
                check.remove("documentTypes");
                check.remove("documents");
                check.remove("presenceToken");
                check.remove("presence");
                check.addProperty("step", "CONSENT");
                break;
            case "cancel":
                check.addProperty("step", "CANCELLED");
                client.activationStatus = ClientData.REMOVED;
                return Reply.empty();
            default:
                return Reply.error(404, "NOT_FOUND", path);
        }
        return Reply.json(check);
    }

    /** Whether documents were posted, each with its picture. */
    private static boolean withPictures(JsonArray documents) {
        if (documents == null || documents.size() == 0) {
            return false;
        }
        for (JsonElement document : documents) {
            String data = text(document.getAsJsonObject(), "data");
            if (data == null || Base64.getDecoder().decode(data).length == 0) {
                return false;
            }
        }
        return true;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    /** Whether a date the app sent names the same day as an ISO date (the app's own date pattern). */
    private static boolean sameDate(String iso, String sent) {
        if (sent == null) {
            return false;
        }
        for (String pattern : new String[] {"yyyy-MM-dd", "yyyy/MM/dd", "dd.MM.yyyy", "d.M.yyyy", "yyyyMMdd", "ddMMyyyy", "dd/MM/yyyy", "MM/dd/yyyy"}) {
            try {
                java.time.LocalDate date = java.time.LocalDate.parse(sent.trim(), java.time.format.DateTimeFormatter.ofPattern(pattern));
                if (date.toString().equals(iso)) {
                    return true;
                }
            } catch (java.time.format.DateTimeParseException ignored) {
                // another pattern
            }
        }
        return false;
    }

    /** The state of an onboarding application and the address of its form; the secret must match. */
    private Reply applicationState(String id, String secret) {
        JsonObject application = id == null ? null : server.onboardingApplications.get(id);
        if (application == null || !application.get("externalMobileSecret").getAsString().equals(secret)) {
            return Reply.error(404, "APPLICATION_NOT_FOUND", "no onboarding application " + id);
        }
        JsonObject state = new JsonObject();
        state.addProperty("externalMobileApplicationId", id);
        state.add("mobileApplicationStatus", application.get("mobileApplicationStatus"));
        state.add("url", application.get("url"));
        return Reply.json(state);
    }

    /** Accepts the version unless an outage runs or it is older than minimumVersion. */
    private Reply checkVersion(String version) {
        if (server.outage != null) {
            return Reply.error(503, "OUTAGE", "service outage");
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", server.minimumVersion == null || compareVersions(version, server.minimumVersion) >= 0);
        return Reply.json(result);
    }

    static int compareVersions(String a, String b) {
        String[] left = a.split("\\D+");
        String[] right = b.split("\\D+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length && !left[i].isEmpty() ? Long.parseLong(left[i]) : 0;
            long r = i < right.length && !right[i].isEmpty() ? Long.parseLong(right[i]) : 0;
            if (l != r) {
                return Long.compare(l, r);
            }
        }
        return 0;
    }

    /**
     * The activation code for a mobile token of an approved onboarding application (its secret must match); once the
     * phone sends its activated token's id (deviceId), the application keeps it as its mobileTokenId.
     */
    private Reply initMobileToken(Map<String, String> query) {
        JsonObject application = server.onboardingApplications.get(String.valueOf(query.get("externalMobileApplicationId")));
        if (application == null || !application.get("externalMobileSecret").getAsString().equals(query.get("externalMobileSecret"))
                || !"APPROVED".equals(application.get("mobileApplicationStatus").getAsString())) {
            return Reply.error(404, "APPLICATION_NOT_FOUND", "no approved onboarding application");
        }
        JsonObject token = new JsonObject();
        token.addProperty("operation", query.get("operation"));
        if (query.containsKey("deviceId")) {
            application.addProperty("mobileTokenId", query.get("deviceId"));
            return Reply.json(token);
        }
        ClientData client = server.client;
        client.activationId = "ACT-" + server.nextId();
        token.addProperty("activationId", client.activationId);
        token.addProperty("activationCode", activationCode());
        return Reply.json(token);
    }

    String activationCode() {
        return activationCode("");
    }

    /** An activation code whose activation waits for {@link #confirmActivation}. */
    String activationCodeToConfirm() {
        String code = activationCode("");
        codesToConfirm.add(code);
        return code;
    }

    /** The bank (banker or internet banking) confirms the phone's committed activation. */
    void confirmActivation() {
        if (awaitingConfirmation && server.store.containsKey("powerauth/pin")) {
            awaitingConfirmation = false;
            server.client.activationStatus = ClientData.ACTIVE;
        }
    }

    /** Takes an issued activation code, once: whether the bank had issued it and it was not used yet. */
    boolean redeem(String code) {
        return issuedCodes.remove(code) != null;
    }

    /** Issues an activation code, to be used once with this activation OTP ("" for none). */
    String activationCode(String otp) {
        String digits = String.valueOf(100000000000000000L + server.nextId() * 7919);
        String code = "AAAAA-" + digits.substring(0, 5) + "-" + digits.substring(5, 10) + "-" + digits.substring(10, 15);
        issuedCodes.put(code, otp);
        return code;
    }

    /** The texts of a language (or of project/language), or 304 when the app has the current ones. */
    private Reply translations(Request request) {
        if (textsModified.equals(request.header("If-Modified-Since"))) {
            return new Reply(304, "application/json", new byte[0]);
        }
        String language = request.query.get("language");
        Map<String, String> texts = server.translations.get(request.query.get("project") + "/" + language);
        if (texts == null) {
            texts = server.translations.getOrDefault(language, Map.of());
        }
        Reply reply = Reply.json(texts);
        reply.headers.put("Last-Modified", textsModified);
        return reply;
    }

    Reply handle(Request request) {
        switch (request.prefix) {
            case "mt":
                return mt(request);
            case "gaas":
                return gaas(request);
            case "raia":
                if (request.path.equals("token.oauth2")) {
                    JsonObject token = new JsonObject();
                    token.addProperty("access_token", "va-" + server.nextId());
                    token.addProperty("token_type", "Bearer");
                    token.addProperty("expires_in", 3600);
                    token.addProperty("issued_token_type", request.object().has("subject_token_type")
                            ? request.object().get("subject_token_type").getAsString() : null);
                    return Reply.json(token);
                }
                return assistant.handle(request);
            default:
                return powerAuth(request);
        }
    }

    private Reply mt(Request request) {
        String path = request.path;
        if (path.equals("system/parameters")) {
            return Reply.json(systemParameters());
        }
        if (path.equals("sessions/init")) {
            server.store.put("mt/sessions/init", new com.google.gson.JsonPrimitive(String.valueOf(request.header("Authorization"))));
            return Reply.empty();
        }
        if (path.equals("clients")) {
            return clients(server);
        }
        if (path.equals("sca/otp-sms/last-valid")) {
            return server.lastOtp == null ? Reply.empty() : Reply.json(server.lastOtp);
        }
        if (path.matches("spb/[^/]+/push-info")) {
            return Reply.json(pushInfo(server));
        }
        if (path.matches("spb/[^/]+/biometry")) {
            JsonObject biometry = new JsonObject();
            biometry.addProperty("enabled", flag(server, "settings/biometry"));
            return Reply.json(biometry);
        }
        return null;
    }

    static Reply clients(BankServer server) {
        com.google.gson.JsonArray clients = new com.google.gson.JsonArray();
        JsonObject self = server.client.toClient();
        clients.add(self);
        // The person logs in to the others with the same methods.
        for (JsonElement other : server.client.otherClients) {
            JsonObject client = other.getAsJsonObject().deepCopy();
            if (self.has("authMethods")) {
                client.add("authMethods", self.get("authMethods"));
            }
            clients.add(client);
        }
        JsonObject response = new JsonObject();
        response.add("clients", clients);
        return Reply.json(response);
    }

    static JsonObject pushInfo(BankServer server) {
        JsonObject info = new JsonObject();
        info.addProperty("pushActive", flag(server, "settings/push"));
        info.addProperty("pushAlertSubscriptionsExist", server.store.containsKey("mch/alerts"));
        return info;
    }

    static boolean flag(BankServer server, String key) {
        JsonElement value = server.store.get(key);
        return value != null && value.getAsBoolean();
    }

    /** The system parameters; the addresses of the other backends point back at this server. */
    JsonObject systemParameters() {
        JsonObject params = new JsonObject();
        params.addProperty("SPB.BAMAN.URL", server.url() + "aws/");
        params.addProperty("SPB.AWSPROXY.URL", server.url() + "awsproxy/");
        params.addProperty("SPB.RAIA.BOT.REST.URI", server.url() + "raia/");
        params.addProperty("SPB.RAIA.BOT.WSS.URI", server.chat.url());
        params.addProperty("SPB.RAIA.BOT.WSS.PING_PERIOD", 30);
        params.addProperty("SPB.RAIA.BOT.WSS.PING_TIMEOUT", 10);
        params.addProperty("SPB.Analytics.Url", server.url() + "public/analytics");
        params.addProperty("SPB.DORTEVIK.ENABLED", false);
        params.addProperty("MCH.PNM.ENABLED", true);
        params.addProperty("PNM.PAY_MIN_AMOUNT", 1);
        params.addProperty("PNM.PAY_MAX_AMOUNT", 5000);
        params.addProperty("IBS.PAYMENTS.TOP_RECIPIENTS.MAX.SPB", 5);
        params.addProperty("IBS.GIB.PIN.VIEW.MAX.SECONDS", 30);
        params.addProperty("SPB.GOOGLE_PAY.ENABLED", true);
        params.addProperty("SPB.ONBOARDING.ENABLED", 1);
        params.addProperty("MCH.DPO.INSTANT_PAYMENT", true);
        params.addProperty("SPB.MOBILETOKEN.REACTIVATION", true);
        params.addProperty("SPB.RBKEY.REACTIVATION", true);
        for (Map.Entry<String, Object> entry : server.systemParameters.entrySet()) {
            params.add(entry.getKey(), BankServer.GSON.toJsonTree(entry.getValue()));
        }
        return params;
    }

    /** The PIN login: initialize opens a request, finalize turns it into a session, issue-token into an id token. */
    private Reply gaas(Request request) {
        JsonObject body = request.object();
        ClientData client = server.client;
        switch (request.path) {
            case "direct-auth/initialize": {
                if (client.activationStatus == ClientData.BLOCKED) {
                    return Reply.error(403, "ACTIVATION_BLOCKED", "the activation is blocked");
                }
                String id = "AR-" + server.nextId();
                authRequests.put(id, body.has("client_ids") ? body.get("client_ids").toString() : "");
                if (body.has("method")) {
                    client.authMethod = body.get("method").getAsString();
                }
                JsonObject info = new JsonObject();
                info.addProperty("signature_type", "possession_knowledge");
                info.addProperty("biometric_signature_allowed", true);
                JsonObject response = new JsonObject();
                response.addProperty("auth_req_id", id);
                response.addProperty("request_salt", Base64.getEncoder().encodeToString(id.getBytes()));
                response.add("extended_info", info);
                return Reply.json(response);
            }
            case "direct-auth/finalize": {
                String id = body.has("auth_req_id") ? body.get("auth_req_id").getAsString() : "";
                if (authRequests.remove(id) == null) {
                    return Reply.error(400, "INVALID_AUTH_REQUEST", "unknown auth request");
                }
                String session = "ST-" + server.nextId();
                sessions.add(session);
                server.logins.add(String.valueOf(client.clientId));
                JsonObject info = new JsonObject();
                info.addProperty("deviceId", client.activationId);
                // The client's first login to the app, which the bank tells the app of; the login is kept as the last.
                info.addProperty("first_login", client.lastLogin == null);
                client.lastLogin = java.time.LocalDateTime.now().toString();
                JsonObject response = new JsonObject();
                response.addProperty("session_token", session);
                response.add("extended_info", info);
                return Reply.json(response);
            }
            case "direct-auth/issue-token": {
                String session = body.has("session_token") ? body.get("session_token").getAsString() : "";
                if (!sessions.contains(session)) {
                    return Reply.error(401, "INVALID_SESSION", "unknown session token");
                }
                String idToken = idToken(client, session);
                JsonObject response = new JsonObject();
                response.addProperty("id_token", idToken);
                return Reply.json(response);
            }
            case "mobile-tokens/api/auth/token/app/operation/mobileTokenId": {
                if (client.activationId == null) {
                    return Reply.error(403, "ACTIVATION_NOT_FOUND", "no activation");
                }
                JsonObject response = new JsonObject();
                response.addProperty("id", client.mobileTokenId());
                return Reply.json(response);
            }
            default:
                return null;
        }
    }

    /** An unsigned JWT naming the client and the session, valid for an hour. */
    private static String idToken(ClientData client, String session) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", String.valueOf(client.clientId));
        claims.addProperty("sid", session);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes())
                + "." + encoder.encodeToString(claims.toString().getBytes()) + ".";
    }

    /**
     * The phone's activation as the bank's mobile-token server keeps it: status, create (with an
     * activation code), commit (with the PIN), remove, and PIN verification that blocks the
     * activation after maxPinAttempts wrong PINs.
     */
    private Reply powerAuth(Request request) {
        ClientData client = server.client;
        JsonObject body = request.object();
        switch (request.path) {
            case "activation/status":
                if (body.has("activationId") && !body.get("activationId").getAsString().equals(client.activationId)) {
                    // An activation the bank no longer keeps (another one replaced it).
                    JsonObject removed = status(client);
                    removed.addProperty("activationId", body.get("activationId").getAsString());
                    removed.addProperty("status", ClientData.REMOVED);
                    return Reply.json(removed);
                }
                break;
            case "activation/create": {
                // Only a code the bank issued, with the activation OTP it was issued with (if any).
                String code = body.has("activationCode") ? body.get("activationCode").getAsString() : "";
                if (!issuedCodes.containsKey(code)) {
                    return Reply.error(400, "ACTIVATION_CODE_INVALID", "unknown activation code");
                }
                String otp = issuedCodes.get(code);
                if (!otp.isEmpty() && !(body.has("otp") && body.get("otp").isJsonPrimitive() && otp.equals(body.get("otp").getAsString()))) {
                    return Reply.error(400, "ACTIVATION_OTP_INVALID", "wrong activation OTP");
                }
                issuedCodes.remove(code);
                awaitingConfirmation = codesToConfirm.remove(code);
                client.activationId = "ACT-" + server.nextId();
                client.activationStatus = ClientData.PENDING_COMMIT;
                // The phone's name and the day, as the bank lists its mobile tokens.
                server.store.put("powerauth/name", body.has("name") ? body.get("name") : new com.google.gson.JsonPrimitive(client.activationId));
                server.store.put("powerauth/date", new com.google.gson.JsonPrimitive(java.time.LocalDate.now().toString()));
                client.failedPinAttempts = 0;
                break;
            }
            case "activation/commit":
                if (client.activationStatus != ClientData.PENDING_COMMIT || !body.has("pin")) {
                    return Reply.error(409, "ACTIVATION_NOT_PENDING", "no activation waits for its PIN");
                }
                server.store.put("powerauth/pin", body.get("pin"));
                if (!awaitingConfirmation) {
                    client.activationStatus = ClientData.ACTIVE;
                }
                break;
            case "activation/remove":
                client.activationStatus = ClientData.REMOVED;
                server.store.remove("powerauth/pin");
                break;
            case "activation/spawn": {
                // A companion app's activation on this phone, spawned from the phone's active one
                // once its PIN is checked; the bank lists it among the client's companion-app tokens.
                if (client.activationStatus != ClientData.ACTIVE) {
                    return Reply.error(403, "ACTIVATION_NOT_ACTIVE", "the activation is not active");
                }
                JsonElement pin = server.store.get("powerauth/pin");
                boolean valid = pin != null && pin.equals(body.get("pin"));
                client.failedPinAttempts = valid ? 0 : client.failedPinAttempts + 1;
                if (client.failedPinAttempts >= client.maxPinAttempts) {
                    client.activationStatus = ClientData.BLOCKED;
                }
                if (!valid) {
                    return Reply.error(401, "PIN_INVALID", "wrong PIN");
                }
                String tokenId = String.valueOf(server.nextId());
                String today = java.time.LocalDate.now().toString();
                JsonObject token = new JsonObject();
                token.addProperty("mobileTokenId", tokenId);
                token.addProperty("type", "MT_EDM");
                JsonElement phone = server.store.get("powerauth/name");
                token.addProperty("name", phone != null ? phone.getAsString() : client.activationId);
                token.addProperty("status", "ACTIVE");
                token.addProperty("activationDateTime", today);
                token.addProperty("lastChangeDateTime", today);
                server.list("mch/mobiletoken").add(token);
                JsonObject spawned = new JsonObject();
                spawned.addProperty("activationCode", "SPAWN-" + tokenId);
                return Reply.json(spawned);
            }
            case "pin/verify": {
                if (client.activationStatus != ClientData.ACTIVE) {
                    return Reply.error(403, "ACTIVATION_NOT_ACTIVE", "the activation is not active");
                }
                JsonElement pin = server.store.get("powerauth/pin");
                boolean valid = pin != null && pin.equals(body.get("pin"));
                client.failedPinAttempts = valid ? 0 : client.failedPinAttempts + 1;
                if (client.failedPinAttempts >= client.maxPinAttempts) {
                    client.activationStatus = ClientData.BLOCKED;
                }
                JsonObject status = status(client);
                status.addProperty("valid", valid);
                return Reply.json(status);
            }
            default:
                return request.path.startsWith("operations/") ? keyOperation(request.path.substring("operations/".length()), body) : null;
        }
        return Reply.json(status(client));
    }

    /**
     * The operations waiting in the key of the active activation: the pending ones listed, and one of them approved
     * (with a signature) or rejected (with a reason).
     */
    private Reply keyOperation(String action, JsonObject body) {
        ClientData client = server.client;
        if (client.activationStatus != ClientData.ACTIVE || !java.util.Objects.equals(client.activationId, text(body, "activationId"))) {
            return Reply.error(403, "ACTIVATION_NOT_ACTIVE", "the activation is not active");
        }
        if (action.equals("list")) {
            JsonArray pending = new JsonArray();
            for (JsonElement operation : client.keyOperations) {
                if ("PENDING".equals(operation.getAsJsonObject().get("status").getAsString())) {
                    pending.add(operation);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("operations", pending);
            return Reply.json(answer);
        }
        JsonObject operation = ClientData.find(client.keyOperations, text(body, "id"));
        if (operation == null || !"PENDING".equals(operation.get("status").getAsString())) {
            return Reply.error(404, "OPERATION_NOT_FOUND", "no such operation waits");
        }
        if (action.equals("authorize") && text(body, "signature") != null && !text(body, "signature").isEmpty()) {
            operation.addProperty("status", "APPROVED");
        } else if (action.equals("reject")) {
            operation.addProperty("status", "REJECTED");
            operation.addProperty("reason", text(body, "reason"));
        } else {
            return Reply.error(400, "OPERATION_INVALID", action);
        }
        return Reply.empty();
    }

    private static JsonObject status(ClientData client) {
        JsonObject status = new JsonObject();
        status.addProperty("activationId", client.activationId);
        status.addProperty("status", client.activationStatus);
        status.addProperty("failCount", client.failedPinAttempts);
        status.addProperty("maxFailCount", client.maxPinAttempts);
        status.addProperty("remainingAttempts", Math.max(0, client.maxPinAttempts - client.failedPinAttempts));
        JsonObject check = client.verification;
        if (check != null && !"ACCEPTED".equals(check.get("step").getAsString())) {
            // The flag of an identity check the bank still waits for.
            JsonObject custom = new JsonObject();
            com.google.gson.JsonArray flags = new com.google.gson.JsonArray();
            flags.add("VERIFICATION_PENDING");
            custom.add("activationFlags", flags);
            status.add("customObject", custom);
        }
        return status;
    }
}
