// Stand-in for the ESB and the Member SSO service behind it, which can't be had here.
// Run: java stubs/EsbStub.java PORT USER PASSWORD (listens on 127.0.0.1 only).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EsbStub {

	public static void main(String[] args) throws IOException {
		String expected = "Basic " + Base64.getEncoder().encodeToString((args[1] + ":" + args[2]).getBytes(StandardCharsets.UTF_8));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/authorize", exchange -> answer(exchange, expected, false));
		server.createContext("/authorizebyguid", exchange -> answer(exchange, expected, true));
		server.start();
	}

	private static void answer(HttpExchange exchange, String expected, boolean withToken) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String json;
		if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			json = "{\"authStatus\":\"UNAUTHORIZED\"}";
		} else if (field(body, "guid").isEmpty() || field(body, "regionCode").isEmpty()) {
			json = "{\"authStatus\":\"DENIED\"}";
		} else {
			json = "{\"authStatus\":\"AUTHORIZED\"" + (withToken ? ",\"authToken\":\"" + UUID.randomUUID() + "\"}" : "}");
		}
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private static String field(String body, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
		return m.find() ? m.group(1) : "";
	}

}
