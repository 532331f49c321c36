/*
 * Drives the channel from launch to payment under Robolectric. It creates the proxy activity,
 * starts the game screen with the intent the proxy fired, then idles the main looper until the
 * game sets done or the loop runs out. Finally it prints what the server and the SDK received.
 */
package com.melvetro.unisdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.melvetro.server.GameServer;
import com.melvetro.unisdk.channel.baidu.BaiduInitProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the channel from launch to payment, as Android and the game would; it asserts nothing.
 * Run it alone: mvn -q test -Dtest=BaiduExample
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduExample {

	@Test
	public void run() throws Exception {
		GameServer server = new GameServer();
		server.start();
		BDGameSDK.accountUid = "player_42";
		BDGameSDK.accountToken = "token_42";
		try {
			BaiduInitProxyActivity proxy = Robolectric.buildActivity(BaiduInitProxyActivity.class).create().get();
			Intent main = shadowOf(proxy).getNextStartedActivity();
			System.out.println("launcher started: " + main.getAction());
			Robolectric.buildActivity(ExampleGameActivity.class, main).setup();
			// Each round delivers pending main-looper work, such as a finished request's callback,
			// then sleeps 10 ms so background requests can progress; 500 rounds give at least
			// about 5 seconds.
			for (int i = 0; i < 500 && !ExampleGameActivity.done; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			System.out.println("server received order: " + server.orders);
			System.out.println("SDK order: " + BDGameSDK.order);
		} finally {
			server.stop();
		}
	}
}
