package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.BankServer.Operation;
import stubs.server.BankServer.Reply;
import stubs.server.BankServer.Request;

/**
 * Stand-in for the appointment service's own rules (aws/): the detail of a branch appointment and of a cash
 * withdrawal as the app reads them, whether a test put them there (BankServer.addAppointment/addWithdrawal) or the
 * app booked them, and the cancellation of a withdrawal, which waits for the certification that confirms it.
 * The rest (lists, appointment cancellation) is the JSON store's.
 */
final class AppointmentsHandler {

    private static final Pattern APPOINTMENT = Pattern.compile("aws/appointments/([^/]+)");
    private static final Pattern WITHDRAWAL = Pattern.compile("aws/withdrawal/([^/]+)");
    private static final Pattern CANCEL_WITHDRAWAL = Pattern.compile("aws/withdrawals/([^/]+)/cancel");

    private final BankServer server;

    AppointmentsHandler(BankServer server) {
        this.server = server;
    }

    Reply handle(Request request) {
        if (request.key.equals("awsproxy/sh/codebooks/content/nominals/amountValidation")) {
            return Reply.json(amountValidation(request.query.get("amount"), request.query.get("currency")));
        }
        if (!request.key.startsWith("aws/")) {
            return null;
        }
        if ("GET".equals(request.method) && request.key.equals("aws/withdrawalAccounts")) {
            return Reply.json(server.client.accounts);
        }
        if ("POST".equals(request.method) && request.key.equals("aws/withdrawals")) {
            return order(request);
        }
        if ("GET".equals(request.method) && request.key.equals("aws/timeslots")) {
            return Reply.json(freeSlots(request.query.get("branchId"), request.query.get("start"), request.query.get("end")));
        }
        if ("GET".equals(request.method) && request.key.equals("aws/appointments/limit")) {
            return Reply.json(limit());
        }
        if ("POST".equals(request.method) && request.key.equals("aws/appointments")) {
            return book(request.object());
        }
        Matcher appointment = APPOINTMENT.matcher(request.key);
        if ("GET".equals(request.method) && appointment.matches() && !"limit".equals(appointment.group(1))) {
            JsonObject kept = ClientData.find(server.list("aws/appointments"), appointment.group(1));
            return kept != null ? Reply.json(appointmentDetail(kept)) : Reply.error(404, "APPOINTMENT_NOT_FOUND", appointment.group(1));
        }
        Matcher withdrawal = WITHDRAWAL.matcher(request.key);
        if ("GET".equals(request.method) && withdrawal.matches()) {
            JsonObject kept = ClientData.find(server.list("aws/withdrawals"), withdrawal.group(1));
            return kept != null ? Reply.json(withdrawalDetail(kept)) : Reply.error(404, "WITHDRAWAL_NOT_FOUND", withdrawal.group(1));
        }
        Matcher cancel = CANCEL_WITHDRAWAL.matcher(request.key);
        if ("POST".equals(request.method) && cancel.matches()) {
            JsonObject kept = ClientData.find(server.list("aws/withdrawals"), cancel.group(1));
            if (kept == null) {
                return Reply.error(404, "WITHDRAWAL_NOT_FOUND", cancel.group(1));
            }
            Operation operation = server.operation(request);
            operation.onConfirm = () -> kept.addProperty("status", "CANCELLED");
            JsonObject result = new JsonObject();
            result.addProperty("transactionId", operation.transactionId);
            return Reply.json(result);
        }
        return null;
    }

    /**
     * The advisors' free slots at a branch that start within [from, to) (ISO instants, or the app's UTC stamps): the
     * slots the branch offers (kept at aws/timeslots as branchId, start, end, advisor) but for those an open
     * appointment of the same advisor already takes.
     */
    private JsonArray freeSlots(String branchId, String from, String to) {
        java.time.Instant start = instant(from);
        java.time.Instant end = instant(to);
        JsonArray free = new JsonArray();
        for (JsonElement element : server.list("aws/timeslots")) {
            JsonObject slot = element.getAsJsonObject();
            java.time.Instant at = instant(slot.get("start").getAsString());
            if (!slot.get("branchId").getAsString().equals(branchId) || (start != null && at.isBefore(start))
                    || (end != null && !at.isBefore(end)) || taken(slot) != null) {
                continue;
            }
            JsonObject answer = new JsonObject();
            answer.add("start", slot.get("start"));
            answer.add("end", slot.get("end"));
            answer.add("advisor", slot.get("advisor"));
            free.add(answer);
        }
        return free;
    }

    /** The open appointment that takes a slot (same advisor, same start), or null. */
    private JsonObject taken(JsonObject slot) {
        String advisor = slot.getAsJsonObject("advisor").get("id").getAsString();
        java.time.Instant start = instant(slot.get("start").getAsString());
        for (JsonElement element : server.list("aws/appointments")) {
            JsonObject kept = element.getAsJsonObject();
            String status = kept.has("status") ? kept.get("status").getAsString() : "OPEN";
            if (kept.has("advisor") && advisor.equals(kept.getAsJsonObject("advisor").get("id").getAsString())
                    && start.equals(instant(kept.get("start").getAsString())) && ("OPEN".equals(status) || "OPENING".equals(status))) {
                return kept;
            }
        }
        return null;
    }

    /**
     * A booking (CreateAppointmentRequest) of one of the branch's free slots: kept as an open appointment with the
     * slot's bounds and advisor; a slot no longer free, or one more than the limit allows, is refused.
     */
    private Reply book(JsonObject booking) {
        JsonObject slot = null;
        for (JsonElement element : server.list("aws/timeslots")) {
            JsonObject offered = element.getAsJsonObject();
            if (offered.get("branchId").getAsString().equals(text(booking, "branchId"))
                    && offered.getAsJsonObject("advisor").get("id").getAsString().equals(text(booking, "advisorId"))
                    && instant(offered.get("start").getAsString()).equals(instant(text(booking, "startPeriod")))) {
                slot = offered;
            }
        }
        if (slot == null || taken(slot) != null) {
            return Reply.error(409, "ADVISOR_NOT_AVAILABLE", "the slot is not free");
        }
        if (!limit().get("canCreateAppointment").getAsBoolean()) {
            return Reply.error(409, "MAX_LIMIT_EXCEEDED", "too many open appointments");
        }
        JsonObject appointment = new JsonObject();
        appointment.addProperty("id", String.valueOf(server.nextId()));
        appointment.add("branchId", booking.get("branchId"));
        appointment.add("topicId", booking.get("topicId"));
        appointment.add("start", slot.get("start"));
        appointment.add("end", slot.get("end"));
        appointment.add("advisor", slot.get("advisor"));
        copy(booking, "appointmentNote", appointment, "appointmentNote");
        copy(booking, "receiptNote", appointment, "receiptNote");
        appointment.addProperty("status", "OPEN");
        server.list("aws/appointments").add(appointment);
        JsonObject answer = new JsonObject();
        answer.add("id", appointment.get("id"));
        answer.add("start", slot.get("start"));
        answer.add("end", slot.get("end"));
        answer.add("advisor", slot.get("advisor"));
        return Reply.json(answer);
    }

    /** How many appointments may be open at once (kept at aws/appointments/limit as maxOpen, else 3) and whether one more may be. */
    private JsonObject limit() {
        JsonElement kept = server.stored("aws/appointments/limit");
        int maxOpen = kept != null && kept.isJsonObject() && kept.getAsJsonObject().has("maxOpen")
                ? kept.getAsJsonObject().get("maxOpen").getAsInt() : 3;
        int open = 0;
        for (JsonElement element : server.list("aws/appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            String status = appointment.has("status") ? appointment.get("status").getAsString() : "OPEN";
            String end = text(appointment, appointment.has("end") ? "end" : "endPeriod");
            if (("OPEN".equals(status) || "OPENING".equals(status)) && (end == null || instant(end).isAfter(java.time.Instant.now()))) {
                open++;
            }
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("maxOpen", maxOpen);
        limit.addProperty("canCreateAppointment", open < maxOpen);
        return limit;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** An ISO instant, or a UTC stamp without its zone ("2026-12-16T09:00:00.000"), as an instant; null for none. */
    private static java.time.Instant instant(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return java.time.OffsetDateTime.parse(text).toInstant();
        } catch (java.time.format.DateTimeParseException noZone) {
            return java.time.LocalDateTime.parse(text.replace("Z", "")).toInstant(java.time.ZoneOffset.UTC);
        }
    }

    /**
     * Whether the branch can pay out an amount in a currency: a positive amount made of the currency's nominals (the
     * codebook kept at awsproxy/sh/codebooks/content/nominals), i.e. a multiple of its smallest one.
     */
    private JsonObject amountValidation(String amount, String currency) {
        java.math.BigDecimal smallest = null;
        JsonElement codebook = server.stored("awsproxy/sh/codebooks/content/nominals");
        if (codebook != null && codebook.isJsonObject() && codebook.getAsJsonObject().has("currencies")) {
            for (JsonElement element : codebook.getAsJsonObject().getAsJsonArray("currencies")) {
                JsonObject kept = element.getAsJsonObject();
                if (kept.get("currencyCode").getAsString().equals(currency)) {
                    for (JsonElement nominal : kept.getAsJsonArray("nominals")) {
                        java.math.BigDecimal value = nominal.getAsJsonObject().get("value").getAsBigDecimal();
                        smallest = smallest == null || value.compareTo(smallest) < 0 ? value : smallest;
                    }
                }
            }
        }
        java.math.BigDecimal asked = amount == null ? null : new java.math.BigDecimal(amount);
        JsonObject result = new JsonObject();
        result.addProperty("result", asked != null && smallest != null && asked.signum() > 0
                && asked.remainder(smallest).signum() == 0);
        return result;
    }

    /**
     * A cash withdrawal order (CreateWithdrawalRequest): it waits as an operation until the certification confirms
     * it, then it is kept as an open withdrawal for its day. The app sends the withdrawal's currency in the note and
     * the account's currency as the account's reference (CreateWithdrawalUseCase's arguments in the repository's
     * order), and the day as yyyy-MM-dd.
     */
    private Reply order(Request request) {
        JsonObject body = request.object().deepCopy();
        Operation operation = server.operation(request);
        operation.onConfirm = () -> {
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("id", String.valueOf(server.nextId()));
            withdrawal.add("branchId", body.get("branchId"));
            String day = text(body, "withdrawalDate");
            withdrawal.addProperty("date", java.time.LocalDate.parse(day.substring(0, 10))
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toString());
            withdrawal.add("amount", body.get("amount"));
            withdrawal.add("currency", body.get("note"));
            JsonObject account = body.getAsJsonObject("accountNumber").deepCopy();
            account.add("currencyCode", account.remove("reference"));
            withdrawal.add("accountNumber", account);
            copy(body, "nominals", withdrawal, "nominals");
            withdrawal.addProperty("status", "OPEN");
            server.list("aws/withdrawals").add(withdrawal);
        };
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", operation.transactionId);
        return Reply.json(result);
    }

    /** An appointment as its detail (AppointmentDetailResponse): a booked one keeps its slot as startPeriod/endPeriod. */
    private static JsonObject appointmentDetail(JsonObject kept) {
        JsonObject detail = new JsonObject();
        detail.add("id", kept.get("id"));
        copy(kept, "branchId", detail, "branchId");
        copy(kept, "topicId", detail, "topicId");
        copy(kept, kept.has("start") ? "start" : "startPeriod", detail, "start");
        copy(kept, kept.has("end") ? "end" : "endPeriod", detail, "end");
        copy(kept, "advisor", detail, "advisor");
        copy(kept, "appointmentNote", detail, "description");
        return detail;
    }

    /**
     * A withdrawal as its detail (WithdrawalDetailResponse): an open one whose day has not come may still be
     * cancelled, any other is done.
     */
    private static JsonObject withdrawalDetail(JsonObject kept) {
        JsonObject detail = new JsonObject();
        detail.add("withdrawalId", kept.get("id"));
        copy(kept, "accountNumber", detail, "accountNumber");
        copy(kept, kept.has("date") ? "date" : "withdrawalDate", detail, "withdrawalDate");
        copy(kept, "amount", detail, "amount");
        detail.addProperty("currency", kept.has("currency") ? kept.get("currency").getAsString() : "CZK");
        copy(kept, "nominals", detail, "nominals");
        String status = kept.has("status") ? kept.get("status").getAsString() : "OPEN";
        boolean open = "OPEN".equals(status) || "OPENING".equals(status);
        String day = detail.has("withdrawalDate") ? detail.get("withdrawalDate").getAsString() : "";
        boolean passed = day.length() >= 10 && java.time.LocalDate.parse(day.substring(0, 10)).isBefore(java.time.LocalDate.now());
        detail.addProperty("cancelPossibilityStatus", open && !passed ? "CANCEL_OK" : "DONE");
        return detail;
    }

    private static void copy(JsonObject from, String field, JsonObject to, String as) {
        JsonElement value = from.get(field);
        if (value != null && !value.isJsonNull()) {
            to.add(as, value);
        }
    }
}
