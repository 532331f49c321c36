/*
 * Adapter that maps the generic platform template onto the Baidu channel. Init, login, pay, the
 * float button, resume, pause, logout, exit and destroy forward to the BaiduSdkManager singleton.
 * Role and page events store the given game data on it, and the remaining template methods do
 * nothing or return null or false. init must run before pay, because pay passes the activity
 * stored here.
 */
package com.melvetro.unisdk.channel.baidu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniSdkPlatformTemplate;

import java.util.List;

public class BaiduUniSdkImpl extends UniSdkPlatformTemplate {

	private Activity mActivity;

	private static BaiduUniSdkImpl instance;

	/**
	 * Builds the single instance on the first call.
	 */
	public static BaiduUniSdkImpl getInstance(){
		if(null == instance){
			instance = new BaiduUniSdkImpl();
		}
		return instance;
	}

	@Override
	public void init(Activity act) {

		// Kept for pay, which hands it to the manager's order request.
		this.mActivity = act;
		BaiduSdkManager.getInstance().init(mActivity);
	}

	@Override
	public void login(UniGameData gameData){
		// gameData is not passed on; the manager chooses between the SDK login and the cached
		// session from its loggedIn flag.
		BaiduSdkManager.getInstance().login();
	}

	@Override
	public void bingAccount() {

	}

	@Override
	public void pay(int payMoney, String gameItemId, String gameItemName, String serRate, String mark, String dataStr, String subject,
	                String serverId, int charRatio, UniGameData gameData) {
		// Only the amount, item id, item name, dataStr (the order's custom data) and gameData reach
		// the manager; serRate, mark, subject, serverId and charRatio are not used by this channel.
		BaiduSdkManager.getInstance().pay(mActivity,payMoney,gameItemId,gameItemName,dataStr,gameData);
	}

	@Override
	public void setLoginPlatform(int loginPlatform) {

	}

	@Override
	public Boolean isGuest() {
		return null;
	}

	@Override
	public void setHeightRate(double width) {

	}

	@Override
	public void checkVersion() {

	}

	@Override
	public void setGameDataAccountId(String accountId) {

	}

	@Override
	public void setGameDataRoleName(String roleName) {

	}

	@Override
	public void setGameDataRoleLevel(String roleLevel) {

	}

	@Override
	public void setGameDataRoleId(String roleId) {

	}

	@Override
	public void setGameDataRoleCreateTime(String roleCreateTime) {

	}

	@Override
	public void setGameDataServerId(String serverId) {

	}

	@Override
	public void setGameDataServerName(String serverName) {

	}

	@Override
	public String getGameDataAccountId() {
		return null;
	}

	@Override
	public void fastLogin(UniGameData gameData) {

	}

	@Override
	public boolean hasFastLogin() {
		// false, so callers see no fast-login support, and fastLogin has an empty body.
		return false;
	}

	@Override
	public void showFloatBtn() {
		// Depends on the manager's init, because the float view uses the activity stored there.
		BaiduSdkManager.getInstance().showFloatView();
	}

	@Override
	public void hideFloatBtn() {
		BaiduSdkManager.getInstance().hideFloatView();
	}

	@Override
	public void setScreenDirction(int screenDirction) {

	}

	@Override
	public void setMeanList(List<Integer> meanList) {

	}

	@Override
	public void logout(UniGameData gameData) {

		// Stores the role data on the manager first, and clears loggedIn so the next login opens
		// the SDK login again.
		BaiduSdkManager.getInstance().setGameData(gameData);
		BaiduSdkManager.getInstance().loggedIn = false;
		BaiduSdkManager.getInstance().doNothing();
		// logout and doNothing are static, so calling them through getInstance uses no instance
		// state.
		BaiduSdkManager.getInstance().logout();

	}

	@Override
	public void exit(UniGameData gameData) {

		BaiduSdkManager.getInstance().setGameData(gameData);
		BaiduSdkManager.getInstance().doNothing();
		// The stored role data is not read by exit; the process ends later through ExitListener.
		BaiduSdkManager.getInstance().exit();

	}

	@Override
	public void logEvent() {
		BaiduSdkManager.getInstance().doNothing();
	}

	@Override
	public void onCreatRoleEvent(UniGameData gameData) {

		// Role events only update the manager's stored role data; pay replaces it again with its
		// own argument.
		BaiduSdkManager.getInstance().setGameData(gameData);
		BaiduSdkManager.getInstance().doNothing();
	}

	@Override
	public void onLevelUpEvent(UniGameData gameData) {

		BaiduSdkManager.getInstance().setGameData(gameData);
		BaiduSdkManager.getInstance().doNothing();
	}

	@Override
	public void onEnterGameEvent(UniGameData gameData) {

		BaiduSdkManager.getInstance().setGameData(gameData);
		BaiduSdkManager.getInstance().doNothing();
	}

	@Override
	public void onExitGame(UniGameData gameData) {

		BaiduSdkManager.getInstance().setGameData(gameData);
		BaiduSdkManager.getInstance().doNothing();
	}

	@Override
	public void onEnterLoginViewEvent() {

	}

	@Override
	public void onGameCheckVersionBegin() {

	}

	@Override
	public void onGameCheckVersionEnd(boolean isSkip) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onCreateGame(Activity act) {

	}

	@Override
	public void onStartGame(Activity act) {

	}

	@Override
	public void onRestartGame(Activity act) {

	}

	@Override
	public void onResumeGame(Activity act) {
		// Forwards with the activity stored by the manager's init, not the act passed here.
		BaiduSdkManager.getInstance().onResume();
	}

	@Override
	public void onPauseGame(Activity act) {
		BaiduSdkManager.getInstance().onPause();

	}

	@Override
	public void onStopGame(Activity act) {

	}

	@Override
	public void onDestroy(Activity act) {

		// Calls the SDK's destroy; the manager's uid, token and flag are left as they are.
		BaiduSdkManager.getInstance().destroy();
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data, UniGameData gameData) {


	}

	@Override
	public void onNewIntent(Activity act, Intent intent) {


	}

	@Override
	public void onOpenMainPage(UniGameData gameData) {
		// Only stores the role data; no SDK call is made.
		BaiduSdkManager.getInstance().setGameData(gameData);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public String getChannelId() {
		// The channel id sent to the servers comes from PlatformConfig in the manager, not from
		// here.
		return null;
	}
}
