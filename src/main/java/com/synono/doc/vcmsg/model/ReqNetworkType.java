package com.synono.doc.vcmsg.model;

/**
 네트워크 유형 변경 요청

 - networkType

 |값|의미|
 |------|---|
 |1| 상|
 |2| 중|
 |3| 하|
 */

public class ReqNetworkType extends MsgBody
{
	/**
	 * Meaningful values are 1 high, 2 medium and 3 low; the default of 0 is none of these.
	 */
	public int networkType;

	/**
	 네트워크 유형변경 요청의 네트워크 유형

	 @return 네트워크 유형

	 - networkType

	 |값|의미|
	 |------|---|
	 |1| 상|
	 |2| 중|
	 |3| 하|
	 */
	public int getNetworkType() { return networkType; }

	/**
	 네트워크 유형변경 요청의 네트워크 유형 설정

	 @param networkType
	 네트워크 유형

	 - networkType

	 |값|의미|
	 |------|---|
	 |1| 상|
	 |2| 중|
	 |3| 하|
	 */
	public void setNetworkType(int networkType) { this.networkType = networkType; }
}
