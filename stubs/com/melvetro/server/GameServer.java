// Stand-in for the game's server (not rebuilt): it answers the channel's login and order requests
// on this machine, where UniSdkStaticContent's URLs point. Tests and the example start and stop it.
package com.melvetro.server;

import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

	/** uni_user_id for each channel_id and uid. */
	private final Map<String, String> users = new HashMap<String, String>();

	/** The orders received, each with its order_id. */
	public final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();

	/** The login forms received. */
	public final List<Map<String, String>> logins = new ArrayList<Map<String, String>>();

	private HttpServer server;

	public void start() throws IOException {
		URI login = URI.create(UniSdkStaticContent.LOGIN_URL);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), login.getPort()), 0);
		server.createContext(login.getPath(), exchange -> answer(exchange, true));
		server.createContext(URI.create(UniSdkStaticContent.ORDER_URL).getPath(), exchange -> answer(exchange, false));
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void answer(HttpExchange exchange, boolean isLogin) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		try (InputStream in = exchange.getRequestBody()) {
			for (String pair : new String(in.readAllBytes(), "UTF-8").split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		JSONObject reply = new JSONObject();
		try {
			Map<String, String> data = isLogin ? login(form) : order(form);
			reply.put("ret", data == null ? 1 : 0);
			if (data != null) {
				reply.put("data", new JSONObject(data));
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		byte[] body = reply.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private Map<String, String> login(Map<String, String> form) {
		logins.add(form);
		String uid = form.get("uid");
		String token = form.get("token");
		if (uid == null || uid.isEmpty() || token == null || token.isEmpty()) {
			return null;
		}
		String key = form.get("channel_id") + "/" + uid;
		if (!users.containsKey(key)) {
			users.put(key, "u" + (10000 + users.size()));
		}
		Map<String, String> data = new HashMap<String, String>();
		data.put("uni_user_id", users.get(key));
		return data;
	}

	private Map<String, String> order(Map<String, String> form) {
		String amount = form.get("amount");
		if (!users.containsValue(form.get("uni_user_id")) || amount == null || amount.isEmpty()) {
			return null;
		}
		form.put("order_id", "o" + (20000 + orders.size()));
		orders.add(form);
		Map<String, String> data = new HashMap<String, String>();
		data.put("order_id", form.get("order_id"));
		return data;
	}
}
