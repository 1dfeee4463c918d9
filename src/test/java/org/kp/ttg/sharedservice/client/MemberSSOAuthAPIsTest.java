/*
 * Each test sets the endpoint path and the canned answer, calls the client, then checks the result
 * and what the server's handler stored in fields during the call. answer must be set before
 * calling, since the handler reads it per request. JUnit 4 makes a new instance per test, so start
 * and stop give each test its own server and fields.
 */
package org.kp.ttg.sharedservice.client;

import static org.junit.Assert.*;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.kp.ttg.sharedservice.domain.AuthorizeRequestVo;
import org.kp.ttg.sharedservice.domain.EsbInfo;

/**
 * Runs both calls against an in-test HTTP server that records what reached it and answers JSON.
 */
public class MemberSSOAuthAPIsTest {

	private HttpServer server;
	private String answer, path, authorization, body;
	private final EsbInfo esbInfo = new EsbInfo();
	private final AuthorizeRequestVo request = new AuthorizeRequestVo();

	@Before
	public void start() throws Exception {
		// Port 0 has the system pick a free port, which endpoint reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// One context on the root catches every path, so the stored path shows which endpoint the
		// client used.
		server.createContext("/", exchange -> {
			path = exchange.getRequestURI().getPath();
			authorization = exchange.getRequestHeaders().getFirst("Authorization");
			body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		esbInfo.setUserName("svc");
		esbInfo.setPassword("pw");
		request.setGuid("111222333444");
		request.setRegionCode("WA");
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private void endpoint(String name) {
		esbInfo.setEndpoint("http://127.0.0.1:" + server.getAddress().getPort() + name);
	}

	private void assertPosted(String name) {
		assertEquals(name, path);
		// The HTTP Basic value for user svc and password pw, as set in start.
		assertEquals("Basic c3ZjOnB3", authorization);
		JSONObject posted = new JSONObject(body);
		assertEquals("111222333444", posted.getString("guid"));
		assertEquals("WA", posted.getString("regionCode"));
	}

	@Test
	public void authorizeReadsAuthStatus() {
		endpoint("/authorize");
		answer = "{\"authStatus\":\"AUTHORIZED\"}";
		assertEquals("AUTHORIZED", MemberSSOAuthAPIs.authorize(esbInfo, request).getAuthStatus());
		assertPosted("/authorize");
	}

	@Test
	public void authorizebyguidReadsAuthToken() {
		endpoint("/authorizebyguid");
		// Newlines in the answer check that parsing ignores whitespace between tokens.
		answer = "{\n\"authStatus\":\"AUTHORIZED\",\n\"authToken\":\"tok-1\"\n}";
		assertEquals("tok-1", MemberSSOAuthAPIs.authorizebyguid(esbInfo, request).getAuthToken());
		assertPosted("/authorizebyguid");
	}

	@Test(expected = JsonParseException.class)
	public void answerThatIsNotJsonThrows() {
		endpoint("/authorize");
		answer = "Service Unavailable";
		MemberSSOAuthAPIs.authorize(esbInfo, request);
	}

	@Test
	public void endpointWhereNothingListensGivesNull() {
		endpoint("/authorizebyguid");
		// Stopping the server first makes the connection fail, which the client turns into null,
		// unlike the unparseable answer above, which throws.
		server.stop(0);
		assertNull(MemberSSOAuthAPIs.authorizebyguid(esbInfo, request));
	}

}
