/*
 * Checks how ApiService turns raw HTTP answers into success or error callbacks, using a JDK
 * HttpServer on a loopback port. serve starts the server and points the app at it through the
 * barfiangasht.baseUrl system property, so it has to run before the call it serves. setTimeAnswer
 * wraps one SetTimeService call per body and stops the server afterwards. The shared result field
 * is cleared before each call and filled by whichever callback fires.
 */
package com.galvotor.barfiangasht.Service;

import static org.junit.Assert.assertEquals;

import com.galvotor.barfiangasht.AppTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** ApiService's result rules, against a server that answers a given body. */
public class ApiServiceTest extends AppTest {
    String result;

    static HttpServer serve(int status, String body) throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For HttpServer a length of -1 means no body, while 0 would mean a chunked body of
            // unknown length, so an empty body needs -1.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The property is JVM-wide, so the calls that follow use this address until a test sets it
        // again.
        System.setProperty("barfiangasht.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    String setTimeAnswer(String body) throws Exception {
        HttpServer server = serve(200, body);
        String answer = call();
        server.stop(0);
        return answer;
    }

    String call() {
        // Cleared first so the wait below cannot be satisfied by the result of an earlier call.
        result = null;
        new ApiService(app).SetTimeService("s3", "start", "10:00:00", "", 0, 0, new ApiService.ResponseSetTime() {
            @Override
            public void Success() {
                result = "Success";
            }

            @Override
            public void Error(String message) {
                result = "Error:" + message;
            }
        });
        // The callback arrives off the calling thread, so this blocks until one of the two
        // branches has written result.
        waitFor(() -> result != null);
        return result;
    }

    @Test
    public void onlyTheExactSuccessSucceeds() throws Exception {
        // Only the exact lowercase body succeeds; any other non-empty body is passed on as the
        // error message, and an empty body maps to the generic server error.
        assertEquals("Success", setTimeAnswer("success"));
        assertEquals("Error:Success", setTimeAnswer("Success"));
        assertEquals("Error:wrong_step", setTimeAnswer("wrong_step"));
        assertEquals("Error:server", setTimeAnswer(""));
        // Nothing normally listens on loopback port 9, so the connection fails and is reported
        // like an empty body.
        System.setProperty("barfiangasht.baseUrl", "http://127.0.0.1:9/");
        assertEquals("Error:server", call());
    }

    @Test
    public void anHttpErrorStatusIsReportedAsAnError() throws Exception {
        // A 500 status with a body that would otherwise succeed shows the status is checked before
        // the body.
        HttpServer server = serve(500, "success");
        assertEquals("Error:server", call());
        List<String> errors = new ArrayList<>();
        ApiService api = new ApiService(app);
        api.GetListService("run", new ApiService.ResponseListService() {
            @Override
            public void Data(List<DataModelService> dataModelService) {
                errors.add("list data");
            }

            @Override
            public void Error() {
                errors.add("list");
            }
        });
        // Each call is awaited before the next one starts, so the list records callbacks in call
        // order, which the final assertion relies on.
        waitFor(() -> errors.size() == 1);
        api.SetConfirmService("1", "s5", "", 0, new ApiService.ResponseSetTime() {
            @Override
            public void Success() {
                errors.add("confirmed");
            }

            @Override
            public void Error(String message) {
                errors.add("confirm:" + message);
            }
        });
        waitFor(() -> errors.size() == 2);
        api.CancelService("s2", "", new ApiService.ResponseStringService() {
            @Override
            public void Success() {
                errors.add("cancelled");
            }

            @Override
            public void Error() {
                errors.add("cancel");
            }
        });
        waitFor(() -> errors.size() == 3);
        server.stop(0);
        // Callbacks without a message are recorded by name only; the confirm error carries the
        // generic server message.
        assertEquals(List.of("list", "confirm:server", "cancel"), errors);
    }
}
