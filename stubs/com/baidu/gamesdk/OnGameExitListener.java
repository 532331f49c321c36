// Stand-in for the Baidu game SDK (a sign-in and billing service that no registry serves).
package com.baidu.gamesdk;

/**
 * Called when the user confirms the SDK's exit dialog.
 */
public interface OnGameExitListener {

	void onGameExit();
}
