package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the bank's servers. One plain HTTP server on 127.0.0.1 answers every backend the app
 * reaches through the system property bank.server.url: "mch/" (MchApi and the legacy Mch client),
 * "mt/" (MtApi), "gaas/" (the "../gaas/" login paths), "public/" (PublicApiService), "aws/",
 * "awsproxy/" and "raia/" (the addresses handed out in the system parameters), "powerauth/"
 * (the phone's activation, for the mobile-token SDK stand-in) and "onboarding/" (the re-activation
 * server of the digital-onboarding SDK stand-in). It keeps what the app changes in
 * memory, per instance: the client's products, payments, confirmed operations, and a JSON store
 * keyed by path for everything else.
 */
public final class BankServer {

    static final Gson GSON = new GsonBuilder().create();

    private final HttpServer http;
    private final String url;
    private final AtomicLong ids = new AtomicLong(700000);

    /** The client the app logs in as; tests set it up before the app starts. */
    public final ClientData client = ClientData.withDefaults();
    /** Values of the system parameters beyond the defaults (key as the app's SystemParamsResponse names it). */
    public final Map<String, Object> systemParameters = new ConcurrentHashMap<>();
    /** The bank's airport-lounge codebook (AirportLoungeContent) by the card type (bisCode) whose holders may enter. */
    public final Map<String, JsonArray> airportLounges = new ConcurrentHashMap<>();
    /** The bank's branches and ATMs as the branch finder lists them (ATMBranchResponse: type, id, latitude, longitude, address, ...). */
    public final JsonArray atmBranches = new JsonArray();
    /** The bank's estimate of the CO2 a crown spent in a spending category makes (kg), by category id; others weigh CARBON_FACTOR. */
    public final Map<String, java.math.BigDecimal> carbonFactors = new ConcurrentHashMap<>();
    static final java.math.BigDecimal CARBON_FACTOR = new java.math.BigDecimal("0.10");
    /** Texts per language that the translations call returns. */
    public final Map<String, Map<String, String>> translations = new ConcurrentHashMap<>();

    /** The lowest app version the bank still accepts; null accepts every version. */
    public volatile String minimumVersion;
    /** A running outage: while set, the version check fails with 503 and the outage call describes it. */
    public volatile JsonObject outage;
    /**
     * Digital-onboarding applications by externalMobileApplicationId: externalMobileSecret,
     * mobileApplicationStatus (IN_PROGRESS while the form is open; the bank sets APPROVED, FINISHED, ...), url
     * and, once the phone's key is activated for an approved one, its mobileTokenId.
     */
    public final Map<String, JsonObject> onboardingApplications = new ConcurrentHashMap<>();
    /**
     * Re-activations of the mobile token by the client's identity, by processId: clientNumber, smsCode (the code the
     * bank sent by SMS), state (STARTED, ACTIVATED, CANCELLED) and the activationCode given for the SMS code.
     */
    public final Map<String, JsonObject> reactivations = new ConcurrentHashMap<>();
    /**
     * The phone numbers registered at the bank for payments to a mobile number (digits with the country code, e.g.
     * 420777123456), each to the name of its account holder.
     */
    public final Map<String, String> mobilePaymentNumbers = new ConcurrentHashMap<>();
    /** The last valid SMS security code the bank sent (OtpData fields), or null. */
    public volatile JsonObject lastOtp;
    /** Errors a test makes the bank answer: a path (its key, "gaas/direct-auth/finalize") to the HTTP status it fails with. */
    public final Map<String, Integer> failures = new ConcurrentHashMap<>();

    final Map<String, JsonElement> store = new ConcurrentHashMap<>();
    final Map<String, Operation> operations = Collections.synchronizedMap(new LinkedHashMap<>());
    final List<JsonObject> payments = Collections.synchronizedList(new ArrayList<>());
    final List<Operation> confirmed = Collections.synchronizedList(new ArrayList<>());
    final List<Request> journal = Collections.synchronizedList(new ArrayList<>());
    final List<String> logins = Collections.synchronizedList(new ArrayList<>());

    /** The assistant bot's chat socket (SPB.RAIA.BOT.WSS.URI). */
    final ChatSocket chat = new ChatSocket(path -> AssistantHandler.conversationIn(this, path));

    private final StartHandler start = new StartHandler(this);
    private final BankingHandler banking = new BankingHandler(this);

    private BankServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "bank-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BankServer start() {
        return start(0);
    }

    public static BankServer start(int port) {
        try {
            return new BankServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("bank server could not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/": the value of bank.server.url. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        chat.close();
    }

    /** Runs the server on the port given (or a free one) until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    // What the app did, for the tests.

    /** The payments the app created, each as sent plus transactionId and status (CREATED, SIGNED, CANCELLED). */
    public List<JsonObject> payments() {
        synchronized (payments) {
            return new ArrayList<>(payments);
        }
    }

    /** The operations the app confirmed with PIN or biometrics, in order. */
    public List<Operation> confirmedOperations() {
        synchronized (confirmed) {
            return new ArrayList<>(confirmed);
        }
    }

    /** The requests the app made with this method whose "prefix/path" starts with pathStart. */
    public List<Request> requests(String method, String pathStart) {
        List<Request> found = new ArrayList<>();
        synchronized (journal) {
            for (Request request : journal) {
                if (request.method.equals(method) && request.key.startsWith(pathStart)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    /** What the store holds at "prefix/path" (a setting the app changed, a list it added to), or null. */
    public JsonElement stored(String key) {
        return store.get(key);
    }

    /** Puts an answer into the store: a later GET of "prefix/path" returns it. */
    public void put(String key, Object value) {
        store.put(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
    }

    /**
     * Makes the phone an active key of the client, as after its activation, with this PIN; returns the
     * activation code the bank issued for it, which the phone's mobile token is activated with.
     */
    public String activatePhone(String pin) {
        client.activationId = "ACT-" + nextId();
        client.activationStatus = ClientData.ACTIVE;
        client.failedPinAttempts = 0;
        store.put("powerauth/pin", new JsonPrimitive(pin));
        return start.activationCode();
    }

    /**
     * The bank issues an activation code for online activation (as in a letter or link), usable
     * once, together with the registration PIN the client gets separately ("" for none).
     */
    public String issueActivationCode(String registrationPin) {
        return start.activationCode(registrationPin);
    }

    /**
     * The bank issues an activation code (QR or typed) whose activation it commits only when
     * {@link #confirmActivation} is called: a banker at a branch, or the client in internet banking.
     */
    public String issueActivationCodeToConfirm() {
        return start.activationCodeToConfirm();
    }

    /** The bank commits the phone's activation (banker or internet banking) once the phone has committed it. */
    public void confirmActivation() {
        start.confirmActivation();
    }

    /**
     * A new phone activates with the code that this phone handed it: the bank takes the code it issued at
     * POST mch/mobiletoken, once, and keeps that phone's token pending until this phone confirms it.
     */
    public JsonObject newPhoneActivates(String code) {
        for (JsonElement element : list("mch/mobiletoken")) {
            JsonElement data = element.getAsJsonObject().get("activationData");
            if (data != null && code.equals(data.getAsJsonObject().get("registrationCode").getAsString()) && start.redeem(code)) {
                element.getAsJsonObject().addProperty("status", "PENDING");
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("not a new phone's activation code: " + code);
    }

    /** The bank sends an SMS security code for a card payment; the app shows it after login. */
    public void sendOtp(String merchantName, String amount, String currency, String cardLastDigits, String secureCode) {
        JsonObject otp = new JsonObject();
        otp.addProperty("merchantName", merchantName);
        otp.addProperty("amount", new java.math.BigDecimal(amount));
        otp.addProperty("amountCurrencyId", currency);
        otp.addProperty("cardLastDigits", cardLastDigits);
        otp.addProperty("secureCode", secureCode);
        lastOtp = otp;
    }

    /**
     * A payment order the bank already keeps for the client, as one the app created at "payments/PATH" (dpo, sdpo/new
     * for a standing order, fpo/sepa, fpo/foreign): made by another channel or another signer. It gets a
     * transactionId and paymentId and, unless it has one, the status CREATED (waiting for signature).
     */
    public JsonObject addPayment(String path, JsonObject payment) {
        String id = String.valueOf(nextId());
        if (!payment.has("transactionId")) {
            payment.addProperty("transactionId", id);
        }
        if (!payment.has("paymentId")) {
            payment.addProperty("paymentId", payment.get("transactionId").getAsString());
        }
        if (!payment.has("status")) {
            payment.addProperty("status", "CREATED");
        }
        payment.addProperty("paymentPath", path);
        payments.add(payment);
        return payment;
    }

    /**
     * A batch of payments on an account (BatchPayment model, with its "accountId" and "status" TO_SIGN_BY_ME or
     * TO_SIGN_BY_OTHERS), listed at mch/payments/batches; its batchId is the package a certification signs, after
     * which the batch is SIGNED.
     */
    public JsonObject addBatch(JsonObject batch) {
        String id = String.valueOf(nextId());
        batch.addProperty("batchId", Long.parseLong(id));
        Operation operation = new Operation(id, "POST", "mch/payments/batches", batch);
        operation.onConfirm = () -> batch.addProperty("status", "SIGNED");
        operations.put(id, operation);
        list("mch/payments/batches").add(batch);
        return batch;
    }

    /**
     * A branch of the bank (as the appointment service lists them), where appointments and cash withdrawals take
     * place.
     */
    public JsonObject addBranch(String id, String name, String streetAndNumber, String zipCode, String city) {
        JsonObject branch = new JsonObject();
        branch.addProperty("id", id);
        branch.addProperty("logicalName", name);
        branch.addProperty("latitude", 50.08);
        branch.addProperty("longitude", 14.42);
        JsonObject address = new JsonObject();
        address.addProperty("city", city);
        address.addProperty("streetAndNumber", streetAndNumber);
        address.addProperty("zipCode", zipCode);
        branch.add("address", address);
        list("aws/branches").add(branch);
        return branch;
    }

    /**
     * An appointment of the client with an advisor at a branch, from start to end (ISO instants), in the state
     * status (a name of the app's AppointmentStatus; an open one whose end has passed counts as done).
     */
    public JsonObject addAppointment(String branchId, java.time.Instant start, java.time.Instant end,
                                     String advisorFirstName, String advisorLastName, String status) {
        JsonObject appointment = new JsonObject();
        appointment.addProperty("id", String.valueOf(nextId()));
        appointment.addProperty("branchId", branchId);
        appointment.addProperty("start", start.toString());
        appointment.addProperty("end", end.toString());
        JsonObject advisor = new JsonObject();
        advisor.addProperty("id", "ADV" + nextId());
        advisor.addProperty("firstName", advisorFirstName);
        advisor.addProperty("lastName", advisorLastName);
        appointment.add("advisor", advisor);
        appointment.addProperty("status", status);
        list("aws/appointments").add(appointment);
        return appointment;
    }

    /** A cash withdrawal the client ordered at a branch for a day (an ISO instant), in the state status. */
    public JsonObject addWithdrawal(String branchId, java.time.Instant date, java.math.BigDecimal amount, String currency, String status) {
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("id", String.valueOf(nextId()));
        withdrawal.addProperty("branchId", branchId);
        withdrawal.addProperty("date", date.toString());
        withdrawal.addProperty("amount", amount);
        withdrawal.addProperty("currency", currency);
        withdrawal.addProperty("status", status);
        list("aws/withdrawals").add(withdrawal);
        return withdrawal;
    }

    /** The client ids of the completed logins, one per login. */
    public List<String> logins() {
        synchronized (logins) {
            return new ArrayList<>(logins);
        }
    }

    // The exchange.

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            journal.add(request);
            Integer failure = failures.get(request.key);
            reply = failure != null ? Reply.error(failure, "FAILURE", request.key) : route(request);
        } catch (RuntimeException e) {
            reply = Reply.error(500, "SERVER_ERROR", String.valueOf(e));
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.code, -1);
        } else {
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.code, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply route(Request request) {
        Reply reply = null;
        switch (request.prefix) {
            case "public":
                return start.publicCall(request);
            case "onboarding":
                return start.reactivation(request);
            case "mt":
            case "gaas":
            case "raia":
            case "powerauth":
                reply = start.handle(request);
                break;
            case "mch":
            case "root":
            case "aws":
            case "awsproxy":
                reply = banking.handle(request);
                break;
            default:
                return Reply.error(404, "NOT_FOUND", request.key);
        }
        return reply != null ? reply : generic(request);
    }

    /**
     * The JSON store for every path without its own rule: a POST adds the body to the list at its
     * path (with a new id), a PUT/PATCH keeps the body at its path or changes the list element it
     * names, a DELETE removes them, and a GET answers what is kept there or the empty model of the
     * route's shape.
     */
    Reply generic(Request request) {
        Routes.Route route = Routes.find(request.method, request.key);
        Routes.Kind kind = route != null ? route.kind : ("GET".equals(request.method) ? Routes.Kind.OBJ : Routes.Kind.UNIT);
        switch (request.method) {
            case "GET":
                return read(request.key, route, kind);
            case "DELETE": {
                store.remove(request.key);
                removeFromParent(request.key);
                return answer(kind, route, null, request);
            }
            default: {
                boolean query = kind == Routes.Kind.LIST || kind == Routes.Kind.MAP || kind == Routes.Kind.BODY
                        || (route != null && !route.listFields.isEmpty());
                if (query) {
                    return read(request.key, route, kind);
                }
                JsonObject body = request.json().isJsonObject() ? request.json().getAsJsonObject().deepCopy() : new JsonObject();
                if ("POST".equals(request.method) && route != null && !route.template.contains("{")
                        && (kind == Routes.Kind.OBJ || kind == Routes.Kind.TXN)) {
                    if (!body.has("id")) {
                        body.addProperty("id", String.valueOf(nextId()));
                    }
                    list(request.key).add(body);
                    return answer(kind, route, body, request);
                }
                JsonObject element = findInParent(request.key);
                if (element == null && request.key.endsWith("/cancel")) {
                    // ".../{id}/cancel" cancels the element {id} of the list above it.
                    element = findInParent(request.key.substring(0, request.key.length() - "/cancel".length()));
                    if (element != null) {
                        element.addProperty("status", "CANCELLED");
                        return answer(kind, route, element, request);
                    }
                }
                if (element != null) {
                    for (String field : body.keySet()) {
                        element.add(field, body.get(field));
                    }
                } else {
                    store.put(request.key, request.json());
                }
                return answer(kind, route, body, request);
            }
        }
    }

    private Reply read(String key, Routes.Route route, Routes.Kind kind) {
        JsonElement kept = store.get(key);
        if (kept == null) {
            kept = findInParent(key);
        }
        if (kept == null && kind == Routes.Kind.BODY) {
            return Reply.file("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.UTF_8), "application/pdf");
        }
        if (kept == null) {
            return Reply.json(empty(kind, route));
        }
        if (kept.isJsonArray() && route != null && !route.listFields.isEmpty()) {
            JsonObject wrapped = (JsonObject) empty(kind, route);
            wrapped.add(route.listFields.get(0), kept);
            return Reply.json(wrapped);
        }
        return Reply.json(kept);
    }

    /** The answer to a change: a new transaction for TXN routes (kept as an operation to confirm), else the body. */
    Reply answer(Routes.Kind kind, Routes.Route route, JsonObject body, Request request) {
        switch (kind) {
            case TXN: {
                Operation operation = operation(request);
                JsonObject result = new JsonObject();
                result.addProperty("transactionId", operation.transactionId);
                return Reply.json(result);
            }
            case OBJ:
                return Reply.json(body != null ? body : empty(kind, route));
            case UNIT:
                return Reply.empty();
            default:
                return Reply.json(empty(kind, route));
        }
    }

    /** The empty model of a route's shape. */
    static JsonElement empty(Routes.Kind kind, Routes.Route route) {
        switch (kind) {
            case LIST:
                return new JsonArray();
            case STRING:
                return new JsonPrimitive("");
            default: {
                JsonObject object = new JsonObject();
                if (route != null) {
                    for (String field : route.listFields) {
                        object.add(field, new JsonArray());
                    }
                }
                return object;
            }
        }
    }

    /** A new operation waiting for confirmation, made from the request that asked for it. */
    Operation operation(Request request) {
        Operation operation = new Operation(String.valueOf(nextId()), request.method, request.key, request.json());
        operations.put(operation.transactionId, operation);
        return operation;
    }

    JsonArray list(String key) {
        JsonElement kept = store.get(key);
        if (kept == null || !kept.isJsonArray()) {
            kept = new JsonArray();
            store.put(key, kept);
        }
        return kept.getAsJsonArray();
    }

    private JsonObject findInParent(String key) {
        int slash = key.lastIndexOf('/');
        JsonElement parent = slash < 0 ? null : store.get(key.substring(0, slash));
        return parent != null && parent.isJsonArray() ? ClientData.find(parent.getAsJsonArray(), key.substring(slash + 1)) : null;
    }

    private void removeFromParent(String key) {
        int slash = key.lastIndexOf('/');
        JsonElement parent = slash < 0 ? null : store.get(key.substring(0, slash));
        if (parent != null && parent.isJsonArray()) {
            JsonObject element = ClientData.find(parent.getAsJsonArray(), key.substring(slash + 1));
            parent.getAsJsonArray().remove(element);
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** Whether an object's "id" or one of its "...Id" fields holds this value. */
    static boolean hasId(JsonObject object, String id) {
        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
            String name = field.getKey();
            if ((name.equals("id") || name.endsWith("Id")) && field.getValue().isJsonPrimitive()
                    && field.getValue().getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        /** The backend: mch, mt, gaas, public, aws, awsproxy, raia, powerauth, root. */
        public final String prefix;
        /** The path after the backend, without query. */
        public final String path;
        /** "prefix/path": the store key. */
        public final String key;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Every value of each query parameter, in order (a repeated parameter has several). */
        public final Map<String, List<String>> queryValues = new LinkedHashMap<>();
        final Headers headers;
        public final String body;
        private JsonElement json;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            String full = exchange.getRequestURI().getPath();
            full = full.startsWith("/") ? full.substring(1) : full;
            int slash = full.indexOf('/');
            String first = slash < 0 ? full : full.substring(0, slash);
            if (first.equals("mch") || first.equals("mt") || first.equals("gaas") || first.equals("public") || first.equals("aws")
                    || first.equals("awsproxy") || first.equals("raia") || first.equals("powerauth") || first.equals("onboarding")) {
                prefix = first;
                path = slash < 0 ? "" : full.substring(slash + 1);
            } else {
                prefix = "root";
                path = full;
            }
            key = prefix + "/" + path;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    queryValues.computeIfAbsent(name, n -> new ArrayList<>()).add(query.get(name));
                }
            }
            headers = exchange.getRequestHeaders();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as JSON; a form body as an object of its fields; JsonNull when there is none. */
        public JsonElement json() {
            if (json == null) {
                String type = header("Content-Type");
                String start = body.trim();
                if (body.isBlank()) {
                    json = JsonNull.INSTANCE;
                } else if (type != null && type.startsWith("application/x-www-form-urlencoded")
                        && !start.startsWith("{") && !start.startsWith("[")) {
                    JsonObject form = new JsonObject();
                    for (String pair : body.split("&")) {
                        int eq = pair.indexOf('=');
                        form.addProperty(URLDecoder.decode(pair.substring(0, Math.max(eq, 0)), StandardCharsets.UTF_8),
                                eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                    json = form;
                } else {
                    try {
                        json = JsonParser.parseString(body);
                    } catch (RuntimeException e) {
                        json = new JsonPrimitive(body);
                    }
                }
            }
            return json;
        }

        JsonObject object() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        @Override
        public String toString() {
            return method + " " + key + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** An operation the app asked for (a payment, a card block, a setting) and its confirmation. */
    public static final class Operation {
        public final String transactionId;
        public final String method;
        public final String path;
        public final JsonElement body;
        /** PENDING until a certification that names it is finalized, then CONFIRMED. */
        public volatile String state = "PENDING";
        /** The certification method the app confirmed it with. */
        public volatile String certificationMethod;
        /** What the bank does once the operation is confirmed (sends the payment, blocks the card). */
        volatile Runnable onConfirm;
        /** What the bank answers for the operation once it is confirmed (a voucher code), or null. */
        volatile String result;

        Operation(String transactionId, String method, String path, JsonElement body) {
            this.transactionId = transactionId;
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return transactionId + " " + method + " " + path + " " + state;
        }
    }

    /** An HTTP answer. */
    static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement element) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object value) {
            return json(GSON.toJsonTree(value));
        }

        static Reply empty() {
            return new Reply(204, "application/json", new byte[0]);
        }

        static Reply file(byte[] bytes, String type) {
            return new Reply(200, type, bytes);
        }

        /**
         * An error as the bank's services send it (RestNegativeResponse): a description and an errors list of codes, with
         * the code at the top as well (CodeErrorResponse), where MchRequestException reads the message code.
         */
        static Reply error(int code, String error, String message) {
            JsonObject item = new JsonObject();
            item.addProperty("code", error);
            item.addProperty("description", message);
            JsonArray errors = new JsonArray();
            errors.add(item);
            JsonObject body = new JsonObject();
            body.addProperty("status", code);
            body.addProperty("code", error);
            body.addProperty("description", message);
            body.add("errors", errors);
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        /** A refused input, as the app reads the bank's validation answer: a 400 listing the message code and the field. */
        static Reply validation(String messageCode, String attributeCode) {
            JsonObject result = new JsonObject();
            result.addProperty("messageCode", messageCode);
            result.addProperty("attributeCode", attributeCode);
            JsonArray results = new JsonArray();
            results.add(result);
            JsonObject error = new JsonObject();
            error.add("validationResults", results);
            JsonObject body = new JsonObject();
            body.addProperty("status", 400);
            body.add("error", error);
            return new Reply(400, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }
}
