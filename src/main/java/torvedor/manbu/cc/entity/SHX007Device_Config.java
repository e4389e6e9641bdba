/*
 * SHX007 settings as strings: interval time, listen number, and the SMS numbers for the SOS key
 * and keys 1 to 3.
 */
package torvedor.manbu.cc.entity;

public class SHX007Device_Config {
	private String intervalTime, listenNum, keySOSSMSNo, key1SMSNo, key2SMSNo, key3SMSNo;

	public String getIntervalTime() { return intervalTime; }
	public String getListenNum() { return listenNum; }
	public String getKeySOSSMSNo() { return keySOSSMSNo; }
	public String getKey1SMSNo() { return key1SMSNo; }
	public String getKey2SMSNo() { return key2SMSNo; }
	public String getKey3SMSNo() { return key3SMSNo; }
}
