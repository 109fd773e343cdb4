// Small working replacement for the maker's core library's HTTP helper, which can't be had.
package com.fennorix.core.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public final class HttpHelper {

	// Sends params form-encoded to url, in a POST body or (post false) in the query,
	// and answers callback with 1 and the body, or 0 and the reason on any failure.
	public static void request(String url, Map<String, String> params, ResponseCallback callback, boolean post) {
		String body;
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet())
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) new URL(
					post || form.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + form).openConnection();
			if (post) {
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(form.toString().getBytes("UTF-8"));
				}
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + connection.getResponseCode());
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;)
					bytes.write(buffer, 0, n);
			}
			body = bytes.toString("UTF-8");
		} catch (Exception e) {
			callback.onResponse(0, String.valueOf(e));
			return;
		}
		callback.onResponse(1, body);
	}

	public static String getFileName(String url) {
		String path = url.replaceAll("[?#].*", "");
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
