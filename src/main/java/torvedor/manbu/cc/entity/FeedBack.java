/*
 * Holds contact, content and login name, plus an id and a date; with ApiClient.gson the date is
 * written and read as yyyy-MM-dd HH:mm:ss.
 */
package torvedor.manbu.cc.entity;

import java.util.Date;
import java.util.UUID;

/** A feedback message (SaveFeedBack parameter "FeedBack"; SearchFeedBack rows). */
public class FeedBack {
	private String contact, content, loginName;
	private UUID id;
	private Date feedBackDate;

	public void setContact(String contact) { this.contact = contact; }
	public void setContent(String content) { this.content = content; }
	public void setLoginName(String loginName) { this.loginName = loginName; }
	public void setId(UUID id) { this.id = id; }
	public void setFeedBackDate(Date feedBackDate) { this.feedBackDate = feedBackDate; }
	public String getContact() { return contact; }
	public String getContent() { return content; }
	public Date getFeedBackDate() { return feedBackDate; }
}
