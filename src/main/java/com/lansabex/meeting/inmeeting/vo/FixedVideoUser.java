/*
 * Holds a user id with a fixed video slot number; instances sort by that slot.
 */
package com.lansabex.meeting.inmeeting.vo;

public class FixedVideoUser implements Comparable<FixedVideoUser> {
	public String userId; // 유저 아이디
	public int seq; // 고정 영상 위치

	public FixedVideoUser( int seq, String userId ) {
		this.seq = seq;
		this.userId = userId;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns this seq minus the other's, so seq 2 against 5 gives -3 and sorts first.
	 */
	@Override public int compareTo( FixedVideoUser t ) {
		return this.seq - t.getSeq();
	}

}
