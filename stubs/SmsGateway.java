// Stand-in for the SMS gateway server (Chuanglan / SY), which can't be had here: java stubs/SmsGateway.java PORT ACCOUNT PASSWORD
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SmsGateway {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/msg/HttpBatchSendSM", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String mobile = form.getOrDefault("mobile", ""), msg = form.getOrDefault("msg", "");
            String code = "0";
            if (!args[1].equals(form.get("account"))) {
                code = "101";
            } else if (!args[2].equals(form.get("pswd"))) {
                code = "102";
            } else if (!mobile.matches("1\\d{10}(,1\\d{10})*")) {
                code = "107";
            } else if (msg.isEmpty() || msg.length() > 536) {
                code = "106";
            }
            String answer = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "," + code;
            if ("0".equals(code)) {
                answer += "\n" + UUID.randomUUID().toString().replace("-", "");
                System.out.println("accepted for " + mobile + ": " + msg);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("SMS gateway stand-in on http://127.0.0.1:" + args[0] + "/msg/HttpBatchSendSM");
    }
}
