package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Test;

/** The stand-in server's rule that the payment jobs rest on: a payment is sent only once it is certified. */
public class BankServerTest {

    private final BankServer server = BankServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void paymentIsSignedAndDebitedOnlyAfterCertificationFinalize() throws Exception {
        String transactionId = post("mch/payments/dpo", "{\"amount\":100,\"debitAccountId\":2001}").get("transactionId").getAsString();
        assertEquals("CREATED", server.payments().get(0).get("status").getAsString());

        long certReqId = post("mch/certifications/prepare", "{\"clientId\":1001,\"packages\":[\"" + transactionId + "\"]}").get("certReqId").getAsLong();
        String finalStepId = post("mch/certifications/initialize", "{\"clientId\":1001,\"certReqId\":" + certReqId + "}").get("finalStepId").getAsString();
        assertTrue(server.confirmedOperations().isEmpty());
        post("mch/certifications/finalize", "{\"clientId\":1001,\"finalStepId\":\"" + finalStepId + "\",\"certData\":{\"encryptedData\":\"s\"}}");

        assertEquals("SIGNED", server.payments().get(0).get("status").getAsString());
        assertEquals(transactionId, server.confirmedOperations().get(0).transactionId);
        assertEquals("25240.50", server.client.account("2001").getAsJsonObject("currencyFolders").getAsJsonObject("CZK")
                .getAsJsonObject("balances").get("AVAILABLE_BALANCE").getAsString());
    }
}
