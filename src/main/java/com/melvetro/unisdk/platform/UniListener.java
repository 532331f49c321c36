/*
 * Callbacks the game implements to receive each result as message and code.
 */
package com.melvetro.unisdk.platform;

/**
 * 游戏注册的结果监听
 */
public interface UniListener {

	void onInitResult(String msg, int code);

	void onLoginResult(String msg, int code);

	void onLogoutResult(String msg, int code);

	void onPayResult(String msg, int code);
}
