/*
 * Plain holder for a role id and server id, both null until set.
 */
package com.melvetro.unisdk.data;

/**
 * 游戏角色数据, set by the game.
 */
public class UniGameData {

	private String roleId;

	private String serverId;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
}
