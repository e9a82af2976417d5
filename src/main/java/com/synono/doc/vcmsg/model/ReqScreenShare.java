package com.synono.doc.vcmsg.model;

import java.util.List;

/**
 화면공유 요청
 */

public class ReqScreenShare extends MsgBody
{
	/**
	 * Appears on both request and response as userId.
	 */
	public String userId;
	public int screenNo;
	/**
	 * x and y of -1, -1 select the whole area; the two should be set together.
	 */
	public int x;
	public int y;
	/**
	 * width and height of 0, 0 select the whole area, independent of the -1, -1 position
	 * convention.
	 */
	public int width;
	public int height;
	public int maxFps;
	/**
	 * Held as a long, so native window handles are not truncated to 32 bits.
	 */
	public long windowId;
	/**
	 * For remote control, store this value and send the same one in the stop request, or the stop
	 * will not match the session.
	 */
	public int ssrc;
	/**
	 * 0 turns drawing off.
	 */
	public int drawingMode;
	public int networkStatus;
	public boolean useGdiAeroMode;
	public boolean useVirtualDevice;
	public boolean useMagnification;
	/**
	 * Window ids left out of the share, for example chat or floating windows; null and empty are
	 * both passed through unchanged.
	 */
	public List<Integer> exWindows;
	/**
	 * Has no doc comment of its own; its getter and setter sit at the end of the class.
	 */
	public boolean notifyServer;
	public String appGroupId;
	
	
	
	public String getUserId() { return userId; }


	/**

	 @return

	 - 멀티 모니터에서 선택한 모니터 번호 : 0 - Main Monitor

	 */
	public int getScreenNo() { return screenNo; }


	/**

	 @return

	 - 화면 공유 창 위치: -1, -1 - 전체 영역
	 */
	public int getX() { return x; }


	/**

	 @return

	 - 화면 공유 창 위치: -1, -1 - 전체 영역
	 */
	public int getY() { return y; }


	/**

	 @return

	 - 화면 공유 창 크기: 0, 0 - 전체 영역
	 */
	public int getWidth() { return width; }


	/**

	 @return

	 - 화면 공유 창 크기: 0, 0 - 전체 영역
	 */
	public int getHeight() { return height; }


	/**

	 @return

	 - 원격제어시 gdi로 화면을 돌릴 때 fps 설정
	 */
	public int getMaxFps() { return maxFps; }


	/**

	 @return

	 - 화면 공유할 window id 값
	 */
	public long getWindowId() { return windowId; }


	/**

	 @return

	 - 화면 공유 ssrc 값
	 - remoteControl 요청시 ssrc을 저장하여 stop으로 동일하게 넣어줘야함.
	 */
	public int getSsrc() { return ssrc; }


	/**

	 @return

	 - 이벤트 그리기 모드 : 0 - 그리기 기능을 사용하지 않음.
	 */
	public int getDrawingMode() { return drawingMode; }


	public int getNetworkStatus() { return networkStatus; }


	/**

	 @return

	 - 화면공유시 Aero 모드를 태워야 하는 지를 결정한다.
	 */
	public boolean getUseGdiAeroMode() { return useGdiAeroMode; }


	/**

	 @return

	 - Device Driver의 UI 형태(NXSSVirtualDevice, NXSSMagnification)
	 */
	public boolean getUseVirtualDevice() { return useVirtualDevice; }


	/**

	 @return

	 - Magnification모드 사용여부
	 */
	public boolean getUseMagnification() { return useMagnification; }


	/**

	 @return

	 - 화면공유시 예외로 처리되어야하는 윈도우들 (chatwindow, floating window등등)
	 */
	public List<Integer> getExWindows() { return exWindows; }



	public String getAppGroupId() { return appGroupId; }


	public void setUserId(String userId) { this.userId = userId; }


	/**

	 @param screenNo

	 - 멀티 모니터에서 선택한 모니터 번호 : 0 - Main Monitor
	 */
	public void setScreenNo(int screenNo) { this.screenNo = screenNo; }


	/**

	 @param x

	 - 화면 공유 창 위치: -1, -1 - 전체 영역
	 */
	public void setX(int x) { this.x = x; }


	/**

	 @param y

	 - 화면 공유 창 위치: -1, -1 - 전체 영역
	 */
	public void setY(int y) { this.y = y; }


	/**

	 @param width

	 - 화면 공유 창 크기: 0, 0 - 전체 영역
	 */
	public void setWidth(int width) { this.width = width; }


	/**

	 @param height

	 - 화면 공유 창 크기: 0, 0 - 전체 영역
	 */
	public void setHeight(int height) { this.height = height; }


	/**

	 @param maxFps

	 - 원격제어시 gdi로 화면을 돌릴 때 fps 설정
	 */
	public void setMaxFps(int maxFps) { this.maxFps = maxFps; }


	/**

	 @param windowId

	 - 화면 공유할 window id 값
	 */
	public void setWindowId(long windowId) { this.windowId = windowId; }


	/**

	 @param ssrc

	 - 화면 공유 ssrc 값. remoteControl 요청시 ssrc을 저장하여 stop으로 동일하게 넣어줘야함.
	 */
	public void setSsrc(int ssrc) { this.ssrc = ssrc; }


	/**

	 @param drawingMode

	 - 이벤트 그리기 모드 : 0 - 그리기 기능을 사용하지 않음.
	 */
	public void setDrawingMode(int drawingMode) { this.drawingMode = drawingMode; }


	public void setNetworkStatus(int networkStatus) { this.networkStatus = networkStatus; }


	/**

	 @param useGdiAeroMode

	 - 화면공유시 Aero 모드를 태워야 하는 지를 결정한다.
	 */
	public void setUseGdiAeroMode(boolean useGdiAeroMode) { this.useGdiAeroMode = useGdiAeroMode; }


	/**

	 @param useVirtualDevice

	 - Device Driver의 UI 형태(NXSSVirtualDevice, NXSSMagnification)
	 */
	public void setUseVirtualDevice(boolean useVirtualDevice) { this.useVirtualDevice = useVirtualDevice; }


	/**

	 @param useMagnification

	 - Magnification모드 사용여부
	 */
	public void setUseMagnification(boolean useMagnification) { this.useMagnification = useMagnification; }


	/**

	 @param exWindows

	 - 화면공유시 예외로 처리되어야하는 윈도우들 (chatwindow, floating window등등)
	 */
	public void setExWindows(List<Integer> exWindows) { this.exWindows = exWindows; }
	


	public void setAppGroupId(String appGroupId) { this.appGroupId = appGroupId; }

	public boolean getNotifyServer() { return notifyServer; }
	public void setNotifyServer(boolean notifyServer) { this.notifyServer = notifyServer; }
}
