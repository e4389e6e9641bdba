/*
 * User details with device counts, as ApiClient.getUserInfo decodes them; getUserInfo gives null
 * when the reply is empty or fails to parse. Ints left out of the reply stay 0.
 */
package torvedor.manbu.cc.entity;

import java.util.Date;

/** Reply of GetUserDetailWithDeviceCount: a user's details and device counts. */
public class SP_GetUserDetailWithDeviceCount_Result {
	private String loginName, username, contactPerson, phone, address, email, lastLoginIp, roleName;
	/**
	 * mo keeps its name, so with ApiClient.gson it reads the JSON key Mo.
	 */
	private int mo, lastLoginCount, allDeviceCount, overDateDevice, noraDevice;
	private Date createTime, lastLoginTime;

	public String getLoginName() { return loginName; }
	public String getUsername() { return username; }
	public String getContactPerson() { return contactPerson; }
	public String getPhone() { return phone; }
	public String getAddress() { return address; }
	public String getEmail() { return email; }
	public String getLastLoginIp() { return lastLoginIp; }
	public String getRoleName() { return roleName; }
	public int getMo() { return mo; }
	public int getLastLoginCount() { return lastLoginCount; }
	public int getAllDeviceCount() { return allDeviceCount; }
	public int getOverDateDevice() { return overDateDevice; }
	public int getNoraDevice() { return noraDevice; }
	public Date getCreateTime() { return createTime; }
	public Date getLastLoginTime() { return lastLoginTime; }
}
