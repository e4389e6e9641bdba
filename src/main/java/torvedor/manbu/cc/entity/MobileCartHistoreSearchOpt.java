/*
 * Query for a SIM card's history by phone number and repId, with paging; unset ints stay 0.
 */
package torvedor.manbu.cc.entity;

public class MobileCartHistoreSearchOpt {
	private String phoneNum, repId;
	private int pageIndex, pageSize;

	public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
	public void setRepId(String repId) { this.repId = repId; }
	public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
