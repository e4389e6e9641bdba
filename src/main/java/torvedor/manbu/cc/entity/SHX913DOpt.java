/*
 * SHX913 options held by Device: four boolean flags the app can read and change, plus cartTId and
 * brandImg, which are read-only. toString serializes the whole object, so the strings go back to
 * the server as they were read.
 */
package torvedor.manbu.cc.entity;

import torvedor.manbu.cc.net.api.ApiClient;

public class SHX913DOpt {
	private boolean alV1, alV2, alV3, alV4;
	private String cartTId, brandImg;

	public boolean getAlV1() { return alV1; }
	public boolean getAlV2() { return alV2; }
	public boolean getAlV3() { return alV3; }
	public boolean getAlV4() { return alV4; }
	public void setAlV1(boolean alV1) { this.alV1 = alV1; }
	public void setAlV2(boolean alV2) { this.alV2 = alV2; }
	public void setAlV3(boolean alV3) { this.alV3 = alV3; }
	public void setAlV4(boolean alV4) { this.alV4 = alV4; }
	public String getCartTId() { return cartTId; }
	public String getBrandImg() { return brandImg; }

	/** JSON of this object (SetSHX913DOpt sends it as the "opt" parameter). */
	@Override
	public String toString() { return ApiClient.gson.toJson(this); }
}
