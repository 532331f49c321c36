// Stand-in for the Baidu game SDK, a sign-in and billing service that no registry serves. It shows
// no screen: a test or the example chooses what the sign-in and the payment answer.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class BDGameSDK {

	/** Each call made, in order. */
	public static final List<String> calls = new ArrayList<String>();

	/** What the sign-in screen answers, and the account it signs in. */
	public static int loginResultCode = 0;

	public static String accountUid = "bd_uid_1";

	public static String accountToken = "bd_token_1";

	/** What payment answers: unpaid (-31) unless a test sets 0. */
	public static int payResultCode = -31;

	/** Kept for a test to read or play. */
	public static BDGameSDKSetting setting;

	public static IResponse<Void> changeAccountListener;

	public static IResponse<Void> sessionInvalidListener;

	public static OnGameExitListener exitListener;

	public static PayOrderInfo order;

	private static String loginUid;

	private static String loginToken;

	private static void log(String call) {
		calls.add(call);
		Log.i("BDGameSDK", call + "()");
	}

	public static void init(Activity activity, BDGameSDKSetting launchSetting, IResponse<Void> callback) {
		log("init");
		setting = launchSetting;
		boolean ok = launchSetting.appId > 0 && launchSetting.appKey != null && !launchSetting.appKey.isEmpty();
		callback.onResponse(ok ? 0 : -10, ok ? "init ok" : "bad appid or appkey", null);
	}

	public static void login(IResponse<Void> callback) {
		log("login");
		if (loginResultCode == 0) {
			loginUid = accountUid;
			loginToken = accountToken;
		}
		callback.onResponse(loginResultCode, loginResultCode == 0 ? "login ok" : "login not done", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginToken;
	}

	public static void logout() {
		log("logout");
		loginUid = null;
		loginToken = null;
	}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
		log("setSuspendWindowChangeAccountListener");
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		log("setSessionInvalidListener");
		sessionInvalidListener = listener;
	}

	public static void queryLoginUserAuthenticateState(Activity activity, IResponse<Integer> callback) {
		log("queryLoginUserAuthenticateState");
		callback.onResponse(0, "authenticated", 1);
	}

	public static void gameExit(Activity activity, OnGameExitListener listener) {
		log("gameExit");
		exitListener = listener;
	}

	public static void pay(PayOrderInfo payOrderInfo, String notifyUrl, IResponse<PayOrderInfo> callback) {
		log("pay");
		order = payOrderInfo;
		callback.onResponse(payResultCode, payResultCode == 0 ? "paid" : "unpaid", payOrderInfo);
	}

	public static void getAnnouncementInfo(Activity activity) {
		log("getAnnouncementInfo");
	}

	public static void showFloatView(Activity activity) {
		log("showFloatView");
	}

	public static void closeFloatView(Activity activity) {
		log("closeFloatView");
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void destroy() {
		log("destroy");
	}
}
