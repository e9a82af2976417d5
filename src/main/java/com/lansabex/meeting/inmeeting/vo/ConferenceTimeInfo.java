package com.lansabex.meeting.inmeeting.vo;

import android.os.Handler;
import android.os.Looper;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.WQj;
import qi.Zs;
import qi.gK;
import qi.iQj;
import qi.kq;
import qi.kt;
import qi.pQj;
import qi.pq;
import qi.uQj;
import qi.vD;
import qi.zQj;
import qi.zp;

/**
 * <PRE>
 * 컨퍼런스의 남은 시간을 계산해서 갖고 있는 class
 * </PRE>
 */
public class ConferenceTimeInfo {
	public String TAG = zQj.ZM( "", (short) (kq.qM() ^ 0x4f38) );

	/** 서버 시각 (현재 서버 시각 계산의 기준) */
	public String mServerTimeString = "";
	public Calendar mServerTimeCalendar = null;

	/** 서버 시각이 세팅된 시점의 디바이스 시각 (현재 서버 시각 보정용) */
	public long mLastServerQueryTimeMillis;

	/** 갖고 있는 컨퍼런스 개시 시각 */
	public String mInstantStartTimeString = "";
	public Calendar mInstantStartTimeCalendar = null;

	public Calendar mStartTimeCalendar = null;

	/** 갖고 있는 컨퍼런스 종료 시각 */
	public String mEndTimeString = "";
	public Calendar mEndTimeCalendar = null;

	/** 시작 알림 시간 ( 0 이면 알림 없음 ) */
	public int mStartAlarmTimeInMinutes;

	/** 남은 시간을 초 단위로 기록 */
	public long mRemainTimeInSeconds;

	/** 알림 설정된 남은 시간(초단위) (0이면 미설정) */
	public long mTimeToNotify = 0;

	/** 리스너 */
	public OnNotifyRemainTimeListener mListener = null;

	/** runnable, handler */
	public final Handler mHandler = new Handler( Looper.getMainLooper() );
	public final Runnable mTimerTask = new Runnable() {
		@Override public void run() {
			// Runnable 동작 개시 시
			if ( mRemainTimeInSeconds > 0 ) mRemainTimeInSeconds--; // 남은 시간 감소 (초 단위)

			// 남은 시간 알림 (onTick)
			if ( mListener != null ) {
				if ( mTimeToNotify > 0 && mTimeToNotify == mRemainTimeInSeconds ) {
					mListener.onNotifyRemainTime( mRemainTimeInSeconds );
				}
			}

			// Runnable 동작 재실행 지시
			mHandler.postDelayed( this, 1000 );
		}
	};

	/** class clear */
	public void clear() {
		mServerTimeString = "";
		mInstantStartTimeString = "";
		mEndTimeString = "";
		mTimeToNotify = 0;

		mLastServerQueryTimeMillis = 0;
		mStartAlarmTimeInMinutes = 0;
		mRemainTimeInSeconds = 0;

		mListener = null;

		mServerTimeCalendar = null;
		mStartTimeCalendar = null;
		mInstantStartTimeCalendar = null;
		mEndTimeCalendar = null;

		mHandler.removeCallbacks( mTimerTask );
	}

	/** 디바이스의 현재 시간 문자열 얻기 (GMT+0) */
	private String getGmtZeroTimeString() {
		DateFormat formatter = vD.xM; // GMT+0 기준으로 포맷
		formatter.setTimeZone( TimeZone.getTimeZone( iQj.Kt( "", (short) (pq.qM() ^ 0xae3), (short) (pq.qM() ^ 0x43ae) ) ) );
		String gmtZeroTimeString = formatter.format( Calendar.getInstance().getTime() );
		return gmtZeroTimeString;
	}

	/** 디바이스의 현재 시간 문자열 얻기 (현재 GMT) */
	private String getDeviceCurrentTimeString() {
		Date date = Calendar.getInstance().getTime();
		String timeString = vD.VM.format( date );
		return timeString;
	}

	private void logE( String msg ) {
		zp.IbT( 326046, TAG + msg );
	}

	private void logI( String msg ) {
		zp.IbT( 221259, TAG + msg );
	}

	// 현재 서버 시간 세팅
	public void setServerTime( String serverTime ) {
		String time = serverTime;
		// 값이 없으면 디바이스의 GMT+0 시간으로 적용
		if ( time == null || time.isEmpty() ) {
			short key = (short) (kq.qM() ^ 0x169c);
			int[] iArr = new int["".length()];
			IH ih = new IH( "" );
			int i = 0;
			while ( ih.zE() ) {
				int qE = ih.qE();
				Jt jt = Jt.qM( qE );
				iArr[i] = jt.XC( jt.zC( qE ) - (key + key + key + i) );
				i++;
			}
			logE( new String( iArr, 0, i ) );
			time = getGmtZeroTimeString();
		}

		short key1 = (short) (kt.qM() ^ 0x18a6);
		short key2 = (short) (kt.qM() ^ 0xa76);
		int[] prefixArr = new int["".length()];
		IH prefixIh = new IH( "" );
		int j = 0;
		while ( prefixIh.zE() ) {
			int qE = prefixIh.qE();
			Jt jt = Jt.qM( qE );
			prefixArr[j] = jt.XC( key1 + j + jt.zC( qE ) - key2 );
			j++;
		}
		logI( new String( prefixArr, 0, j ) + time );

		// serverTime 세팅
		mServerTimeString = time;
		Date date = (Date) vD.svT( 93156, vD.VM, time, 0 );

		mServerTimeCalendar = Calendar.getInstance();
		mServerTimeCalendar.setTime( date );

		/** 현재 시점을 서버 시간 세팅/갱신 시각으로 사용 */
		mLastServerQueryTimeMillis = Calendar.getInstance().getTimeInMillis();
	}

	// 컨퍼런스 개시 시간 세팅
	public void setStartTime( String startTime ) {
		String time = startTime;

		// 값이 없으면 디바이스 현재 시간으로 적용
		if ( time == null || time.isEmpty() ) {
			logE( uQj.kt( "", (short) (kq.qM() ^ 0x46a6), (short) (kq.qM() ^ 0x71c8) ) );
			time = getDeviceCurrentTimeString();
		}

		short key1 = (short) (kt.qM() ^ 0x57ed);
		short key2 = (short) (kt.qM() ^ 0x6f0c);
		int[] prefixArr = new int["".length()];
		IH ih = new IH( "" );
		int i = 0;
		while ( ih.zE() ) {
			int qE = ih.qE();
			Jt jt = Jt.qM( qE );
			prefixArr[i] = jt.XC( jt.zC( qE ) - (i * key2 ^ key1) );
			i++;
		}
		logI( new String( prefixArr, 0, i ) + time );

		// startTime 세팅
		mInstantStartTimeString = time;
		Date date = (Date) vD.svT( 93156, vD.VM, time, 0 );

		mInstantStartTimeCalendar = Calendar.getInstance();
		mInstantStartTimeCalendar.setTime( date );

		mStartTimeCalendar = Calendar.getInstance();
		mStartTimeCalendar.setTime( date );
		// mStartTimeCalendar 는 second 값을 0 으로 세팅
		mStartTimeCalendar.set( Calendar.SECOND, 0 );
		mStartTimeCalendar.set( Calendar.MILLISECOND, 0 );
	}

	// 종료 시간 세팅
	public void setEndTime( String endTime ) {
		String time = endTime;
		mEndTimeString = time;

		if ( time == null || time.isEmpty() ) {
			logE( WQj.hM( "", (short) (pq.qM() ^ 0x493d) ) );
			return;
		}

		Date endTimeDate = (Date) vD.svT( 93156, vD.VM, time, 0 );

		// 받은 세팅 값으로 EndTime 세팅 -> 이후 남은 시간 체크 시 기준으로 사용
		mEndTimeCalendar = Calendar.getInstance();
		mEndTimeCalendar.setTime( endTimeDate );
	}

	// 카운트다운 notify 리스너 세팅
	public void setNotifyRemainTimeListener( OnNotifyRemainTimeListener listener, long notifyTime ) {
		mListener = listener;

		/**
		 * notifyTime 이 0 보다 클 때만 남은 시간 알림
		 **/
		mTimeToNotify = notifyTime;
	}

	/**
	 * 서버 시각과 컨퍼런스 종료 시각의 차이로 남은 시간을 계산하고 남은 시간 체크 타이머를 개시
	 **/
	public void updateRemainTimeInSeconds() {
		long endTimeInMillis = mEndTimeCalendar.getTimeInMillis();
		long serverTimeInMillis = mServerTimeCalendar.getTimeInMillis();

		// 남은 시간을 초 단위로 기록
		mRemainTimeInSeconds = (endTimeInMillis - serverTimeInMillis) / 1000;

		// 남은 시간 체크 타이머 개시
		mHandler.removeCallbacks( mTimerTask );
		mHandler.postDelayed( mTimerTask, 1000 );
	}

	// 시작 알림 시간 세팅 (분 단위, 0 이면 알림 없음)
	public void setStartAlarmTimeInMinutes( int startAlarmTimeInMinutes ) {
		mStartAlarmTimeInMinutes = startAlarmTimeInMinutes;
	}

	/**
	 * 현재 서버 시간 리턴
	 * return 00:00:00 UTC 기준 밀리초
	 **/
	public long getCurrentServerTimeMillis() {
		long curLocalTime = Calendar.getInstance().getTimeInMillis();
		long curServerTime = getServerTimeInMillis() + (curLocalTime - mLastServerQueryTimeMillis);
		return curServerTime;
	}

	/**
	 * 세팅된 서버 시간 리턴
	 * return 00:00:00 UTC 기준 밀리초
	 **/
	public long getServerTimeInMillis() {
		return mServerTimeCalendar.getTimeInMillis();
	}

	/** 시작 시간 Calendar 리턴 */
	public Calendar getStartTimeCalendar() {
		return mStartTimeCalendar;
	}

	/**
	 * 시작 시간 리턴
	 * return 00:00:00 UTC 기준 밀리초
	 **/
	public long getStartTimeInMillis() {
		return mStartTimeCalendar.getTimeInMillis();
	}

	/**
	 * 초 단위까지의 개시 시간 리턴
	 * return 00:00:00 UTC 기준 밀리초
	 **/
	public long getInstantStartTimeInMillis() {
		return mInstantStartTimeCalendar.getTimeInMillis();
	}

	/** 종료 시간 Calendar 반환 */
	public Calendar getEndTimeCalendar() {
		return mEndTimeCalendar;
	}

	/**
	 * 종료 시간 밀리초 단위 반환
	 * return 00:00:00 UTC 기준 밀리초
	 **/
	public long getEndTimeInMillis() {
		return mEndTimeCalendar.getTimeInMillis();
	}

	/** 시작 알림 시간 리턴 */
	public int getStartAlarmTimeInMinutes() {
		return mStartAlarmTimeInMinutes;
	}

	/** 컨퍼런스 회의 시간 return */
	public int getRequiredTimeInMinutes() {
		return (int) ((getEndTimeInMillis() - getStartTimeInMillis()) / 1000 / 60);
	}

	/** 남은 시간 return (분단위) */
	public int getRemainTimeInMinutes() {
		return (int) (mRemainTimeInSeconds / 60);
	}

	/** formatter를 통해서 시작 시간을 문자열 형태로 반환한다. */
	public String getStartTimeWithFormatter( DateFormat formatter ) {
		String timeString = formatter.format( mStartTimeCalendar.getTime() );
		return timeString;
	}

	/** formatter를 통해서 종료 시간을 문자열 형태로 반환한다. */
	public String getEndTimeWithFormatter( DateFormat formatter ) {
		String timeString = formatter.format( mEndTimeCalendar.getTime() );
		return timeString;
	}

	/** 종료 시간에 연장 분을 더한 시각을 formatter 를 통해서 문자열 형태로 반환한다. */
	public String getExtendedEndTimeWithFormatter( DateFormat formatter, int extendTimeInMinutes ) {
		long endTimeInMillis = getEndTimeInMillis();
		long delta = extendTimeInMinutes * 60000L;
		String timeString = formatter.format( Long.valueOf( new Date( endTimeInMillis + delta ).getTime() ) );
		return timeString;
	}

	/** 클라이언트의 데이터 print */
	public String print() {
		String serverTimeLabel = pQj.XM( "", (short) (gK.qM() ^ 0xffffa936) );
		short key1 = (short) (pq.qM() ^ 0x24da);
		short key2 = (short) (pq.qM() ^ 0x59db);
		int[] iArr = new int["".length()];
		IH ih = new IH( "" );
		int i = 0;
		while ( ih.zE() ) {
			int qE = ih.qE();
			Jt jt = Jt.qM( qE );
			iArr[i] = jt.XC( jt.zC( qE ) - (key1 + i) + key2 );
			i++;
		}
		return serverTimeLabel
			+ mServerTimeString
			+ new String( iArr, 0, i )
			+ mInstantStartTimeString
			+ Jq.qM( "", (short) (kq.qM() ^ 0x76c6) )
			+ mEndTimeString
			+ iQj.zM( "", (short) (Zs.qM() ^ 0xffffd971) );
	}

	// Timer Event for onTick & Time Update
	public interface OnNotifyRemainTimeListener {
		void onNotifyRemainTime( long remainTimeInSeconds );
	}

}
