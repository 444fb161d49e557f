package com.galvotor.barfiangasht.Service;

import static org.junit.Assert.assertEquals;

import com.galvotor.barfiangasht.AppTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** ApiService's result rules, against a server that answers a given body. */
public class ApiServiceTest extends AppTest {
    String result;

    String setTimeAnswer(String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("barfiangasht.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        String answer = call();
        server.stop(0);
        return answer;
    }

    String call() {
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
        waitFor(() -> result != null);
        return result;
    }

    @Test
    public void onlyTheExactSuccessSucceeds() throws Exception {
        assertEquals("Success", setTimeAnswer("success"));
        assertEquals("Error:Success", setTimeAnswer("Success"));
        assertEquals("Error:wrong_step", setTimeAnswer("wrong_step"));
        assertEquals("Error:server", setTimeAnswer(""));
        System.setProperty("barfiangasht.baseUrl", "http://127.0.0.1:9/");
        assertEquals("Error:server", call());
    }
}
