/*
 * Called by the SDK exit flow; ends the app by killing its own process, with System.exit as a
 * further step.
 */
package com.melvetro.unisdk.channel.baidu;

import android.os.Process;

import com.baidu.gamesdk.OnGameExitListener;

/**
 * 退出按钮监听
 */
final class ExitListener implements OnGameExitListener {

	final BaiduSdkManager manager;

	ExitListener(BaiduSdkManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onGameExit() {

		//退出游戏
		Process.killProcess(Process.myPid());
		System.exit(0);
	}
}
