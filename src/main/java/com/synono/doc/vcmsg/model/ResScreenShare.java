package com.synono.doc.vcmsg.model;

/**
 화면공유 응답

 - recording

 |값|의미|
 |------|---|
 |0| 현재 화면공유 중이 아니거나 녹화가 되고 있지 않음|
 |1| 현재 화면공유 중이고 녹화중|

 - shareSound

 |값|의미|
 |------|---|
 |0|사운드 비공유|
 |1|사운드 공유|
 */

public class ResScreenShare extends MsgBody
{
	public String userId;
	/**
	 * 0 is the default response.
	 */
	public int screenSharingStatus;
	/**
	 * Holds the user id allowed to control remotely; it is emptied when remote control is removed,
	 * so readers should test for empty as well as null.
	 */
	public String remoteController;
	public int drawingMode;
	public int height;
	public int width;
	public int networkStatus;
	/**
	 * 0 passes received events to the engine, and 1 stops them from reaching it.
	 */
	public int remoteControlHold;
	/**
	 * 1 only while sharing and recording at once; 0 covers both not sharing and not recording.
	 */
	public int recording; //0-Stop(현재 화면공유 중이 아니거나 녹화가 되고 있지 않음),1-Start(현재 화면공유 중이고 녹화중)
	/**
	 * 1 shares sound and 0 does not.
	 */
	public int shareSound; //0-Stop,1-Start
	/**
	 * Document id for the screen share.
	 */
	public String ssDocId;
	public int pauseScreenSharing;
	/**

	 @return

	 - 화면공유 상태 값 (0 – 기본 응답)
	 */
	public int getScreenSharingStatus() { return screenSharingStatus; }


	/**

	 @return

	 - the user id who is allowed to remote control.
	 - remoteControl 요청을 받아서 허용할 때 넣음
	 - remoteControl이 제거되는 상황에는 empty로 해준다.
 	 */
	public String getRemoteController() { return remoteController; }

	/**

	 @return

	 - Drawing mode
	 */
	public int getDrawingMode() { return drawingMode; }


	public int getHeight() { return height; }

	public int getWidth() { return width; }

	public String getUserId() { return userId; }

	/**

	 @return

	 - 이벤트 수신시 엔진에 못보내는 유무 :0 - 엔진에 데이터전달, 1 - 엔진에 데이터 전달안됨
 	 */
	public int getRemoteControlHold() { return remoteControlHold; }

	/**
	 * 0-no,1-yes
	 */
	public int getRecording() {
		return recording;
	}

	/**
	 * 0-no,1-yes
	 */
	public int getShareSound() { return shareSound; }
	
	/**

	 @return

	 - 현재 선택된 네트워크 정보
 	 */
	public int getNetworkStatus() { return networkStatus; }

	/**

	 @return

	 - 문서 아이디
 	 */
	public String getSsDocId() { return ssDocId; }

	public int getPauseScreenSharing() { return pauseScreenSharing; }
	/**

	 @param screenSharingStatus

	 - 화면공유 상태 값 (0 – 기본 응답)
	 */
	public void setScreenSharingStatus(int screenSharingStatus) { this.screenSharingStatus = screenSharingStatus; }


	/**

	 @param remoteController

	 - the user id who is allowed to remote control.
	 - remoteControl 요청을 받아서 허용할 때 넣음 - remoteControl이 제거되는 상황에는 empty로 해준다.
 	 */
	public void setRemoteController(String remoteController) { this.remoteController = remoteController; }


	/**

	 @param drawingMode

	 - Drawing mode
	 */
	public void setDrawingMode(int drawingMode) { this.drawingMode = drawingMode; }


	public void setHeight(int height) { this.height = height; }

	public void setWidth(int width) { this.width = width; }

	public void setUserId(String userId) { this.userId = userId; }

	/**

	 @param remoteControlHold

	 - 이벤트 수신시 엔진에 못보내는 유무 :0 - 엔진에 데이터전달, 1 - 엔진에 데이터 전달안됨
 	 */
	public void setRemoteControlHold(int remoteControlHold) { this.remoteControlHold = remoteControlHold; }

	public void setRecording(int recording) { this.recording = recording; }

	public void setShareSound(int shareSound) { this.shareSound = shareSound; }
	

	/**

	 @param networkStatus

	 - 현재 선택된 네트워크 정보
 	 */
	public void setNetworkStatus(int networkStatus) { this.networkStatus = networkStatus; }


	/**

	 @param ssDocId

	 - 문서 아이디
 	 */
	public void setSsDocId(String ssDocId) { this.ssDocId = ssDocId; }
	public void setPauseScreenSharing(int pauseScreenSharing) { this.pauseScreenSharing = pauseScreenSharing; }
}
