// Stand-in for the ad server that AdView asks for ads: each request with a pid gets a new ad.
package com.galsavan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class AdServer {
	private static int lastId;

	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad";
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<String, String>();
				for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
					String[] kv = pair.split("=", 2);
					query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				String pid = query.get("pid"), adtype = query.get("adtype");
				if (pid == null || pid.isEmpty()) {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				int id = ++lastId;
				byte[] body = ("{\"id\":\"" + id + "\",\"link\":" + JSONObject.quote(url + "/" + adtype + "/" + id)
						+ ",\"scode\":" + JSONObject.quote(pid + "-" + adtype) + "}").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return url;
	}
}
