/*
 * Keeps one process-wide listener and forwards each result to the matching UniListener method.
 * Each setListener call replaces the previous listener, and results that arrive while no listener
 * is set are dropped rather than queued.
 */
package com.melvetro.unisdk.platform;

/**
 * 结果回调管理: hands each channel result to the listener the game registered.
 */
public class UniListenerManager {

	private static UniListenerManager instance = null;

	private UniListener listener;

	public static UniListenerManager getInstance() {
		if (null == instance) {
			instance = new UniListenerManager();
		}
		return instance;
	}

	public void setListener(UniListener listener) {
		this.listener = listener;
	}

	public void CallInitResult(String msg, int code) {
		if (listener != null) {
			listener.onInitResult(msg, code);
		}
	}

	public void CallLoginResult(String msg, int code) {
		if (listener != null) {
			listener.onLoginResult(msg, code);
		}
	}

	public void CallLogoutResult(String msg, int code) {
		if (listener != null) {
			listener.onLogoutResult(msg, code);
		}
	}

	public void CallPayResult(String msg, int code) {
		if (listener != null) {
			listener.onPayResult(msg, code);
		}
	}
}
