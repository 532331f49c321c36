/*
 * Sends one form-encoded POST per task and reports the reply's body and status, tagged with the id
 * given at construction. Call addPart before execute, passing the URL as execute's first argument;
 * doInBackground then writes the built form, stores the status in code and reads the reply, and
 * onPostExecute passes all three to the listener.
 */
package com.melvetro.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络任务: POSTs a UTF-8 form in the background and hands the reply to the listener on the main
 * thread; a failed connection calls back with a null body and code -1.
 */
public class WebTask extends AsyncTask<String, Void, String> {

	private final WebTaskListener listener;

	private final int id;

	private final StringBuilder form = new StringBuilder();

	/**
	 * Written in doInBackground and read in onPostExecute; it stays -1 when the request throws
	 * before a status arrives.
	 */
	private int code = -1;

	public WebTask(Context context, WebTaskListener listener, int id) {
		this.listener = listener;
		this.id = id;
	}

	/**
	 * Adds a '&' before each pair except the first of the whole form, so {a=1} then {b=x y} gives
	 * a=1&b=x+y.
	 */
	public void addPart(Map<String, String> params) throws UnsupportedEncodingException {
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			code = conn.getResponseCode();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Statuses of 400 and above are read from the error stream, so the body of a refusal
			// still reaches the listener; a null stream leaves the body empty.
			try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
				byte[] buffer = new byte[4096];
				for (int n; in != null && (n = in.read(buffer)) > 0; ) {
					body.write(buffer, 0, n);
				}
			}
			return body.toString("UTF-8");
		} catch (IOException e) {
			Log.e("WebTask", "request " + urls[0] + " failed", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String body) {
		listener.onWebTaskFinish(id, body, code);
	}
}
