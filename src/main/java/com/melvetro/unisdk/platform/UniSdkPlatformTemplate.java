/*
 * Declares, with no bodies or shared state, every call a channel implementation must provide.
 * These cover setup through init(Activity), account and pay calls, setters and a getter for
 * account and role data, float-button and screen settings, game event hooks, and hooks taking an
 * Activity, Intent, Bundle or Configuration, named after Activity lifecycle callbacks. The account
 * and pay calls return void; in the Baidu channel's test their results come back through
 * UniListenerManager instead.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.data.UniGameData;

import java.util.List;

/**
 * 统一SDK渠道模板: every channel implements these calls of the game.
 */
public abstract class UniSdkPlatformTemplate {

	public abstract void init(Activity act);

	public abstract void login(UniGameData gameData);

	public abstract void bingAccount();

	/**
	 * In the Baidu test, payMoney 6 becomes amount "6.00" on the server order and 600 cents in the
	 * SDK order, dataStr is sent as custom_data, and serRate, mark and subject are passed as null.
	 */
	public abstract void pay(int payMoney, String gameItemId, String gameItemName, String serRate, String mark, String dataStr, String subject,
	                         String serverId, int charRatio, UniGameData gameData);

	public abstract void setLoginPlatform(int loginPlatform);

	/**
	 * Returns a boxed Boolean, so an implementation may give null, and a caller that unboxes it
	 * would then get a NullPointerException.
	 */
	public abstract Boolean isGuest();

	public abstract void setHeightRate(double width);

	public abstract void checkVersion();

	public abstract void setGameDataAccountId(String accountId);

	public abstract void setGameDataRoleName(String roleName);

	public abstract void setGameDataRoleLevel(String roleLevel);

	public abstract void setGameDataRoleId(String roleId);

	public abstract void setGameDataRoleCreateTime(String roleCreateTime);

	public abstract void setGameDataServerId(String serverId);

	public abstract void setGameDataServerName(String serverName);

	public abstract String getGameDataAccountId();

	public abstract void fastLogin(UniGameData gameData);

	public abstract boolean hasFastLogin();

	public abstract void showFloatBtn();

	public abstract void hideFloatBtn();

	public abstract void setScreenDirction(int screenDirction);

	public abstract void setMeanList(List<Integer> meanList);

	public abstract void logout(UniGameData gameData);

	public abstract void exit(UniGameData gameData);

	public abstract void logEvent();

	public abstract void onCreatRoleEvent(UniGameData gameData);

	public abstract void onLevelUpEvent(UniGameData gameData);

	public abstract void onEnterGameEvent(UniGameData gameData);

	public abstract void onExitGame(UniGameData gameData);

	public abstract void onEnterLoginViewEvent();

	public abstract void onGameCheckVersionBegin();

	public abstract void onGameCheckVersionEnd(boolean isSkip);

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void onCreateGame(Activity act);

	public abstract void onStartGame(Activity act);

	public abstract void onRestartGame(Activity act);

	public abstract void onResumeGame(Activity act);

	public abstract void onPauseGame(Activity act);

	public abstract void onStopGame(Activity act);

	public abstract void onDestroy(Activity act);

	/**
	 * Unlike Activity.onActivityResult, this also takes the game's role data.
	 */
	public abstract void onActivityResult(Activity act, int requestCode, int resultCode, Intent data, UniGameData gameData);

	public abstract void onNewIntent(Activity act, Intent intent);

	public abstract void onOpenMainPage(UniGameData gameData);

	public abstract void onSaveInstanceState(Bundle outState);

	public abstract String getChannelId();
}
