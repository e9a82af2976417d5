/*
 * Looks up a conference room's device information by room number over the conference's time
 * window. On success it either invites the device into the conference at once or hands it back to
 * the room screen. The window comes from the live conference when AppContext2 is ready, otherwise
 * from timeStart and timeEnd, which must be set beforehand. Lookup and invite requests are
 * collected in subscriptions. Every outcome ends in a call on the AddRoomFragment: a toast,
 * clearing the room info, an error message, or an event plus closeFragment.
 */
package unnamed;

import rx.subscriptions.CompositeSubscription;
import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;

public class CodecInfoPresenter {

	/**
	 * Used only when AppContext2.isReady() is false. If they are left unset, null bounds are sent
	 * to getCodecInfo.
	 */
	public String timeStart;
	public String timeEnd;
	public final CompositeSubscription subscriptions = new CompositeSubscription();
	public final AddRoomFragment view;

	public CodecInfoPresenter( AddRoomFragment view ) {
		this.view = view;
	}

	public static void logError( CodecInfoPresenter presenter, String message ) {
		ViewHelpers.logErrorWithString( "ot0", message );
	}

	public void fetchCodecInfo( int conferenceId, int roomNo, final boolean autoInvite ) {
		String timeStartString;
		String timeEndString;
		if ( AppContext2.isReady() ) {
			timeStartString = AppContext2.getConferenceManager().getConferenceInfo().getTimeStartString();
			timeEndString = AppContext2.getConferenceManager().getConferenceInfo().getTimeEndString();
		} else {
			timeStartString = timeStart;
			timeEndString = timeEnd;
		}
		subscriptions.add( ( (ConfRepository) AppContext2.confRepository ).getCodecInfo( roomNo, timeStartString, timeEndString, conferenceId ).subscribe( new ApiSubscriber() {

			@Override
			public void onError( Throwable error ) {
				logError( CodecInfoPresenter.this, ViewHelpers.newBuilderOne( "getDeviceName() e : " ).append( error.getMessage() ).toString() );
				// If the error body cannot be parsed, the code defaults to INTERNAL_SERVER_ERROR.
				// Only CODEC_NOT_FOUND clears the room info, and every other code shows the
				// generic error.
				String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
				String message = "";
				WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse( error );
				if ( errorResponse != null ) {
					resultCode = errorResponse.getResultCode();
					message = errorResponse.getMessage();
				}
				logError( CodecInfoPresenter.this, "QRReaderPresenter.getCodecName : " + resultCode + " " + message );
				if ( ResultCode.CODEC_NOT_FOUND.code.equals( resultCode ) ) {
					CodecInfoPresenter.this.view.clearRoomInfo();
				} else {
					CodecInfoPresenter.this.view.showErrorMessage();
				}

			}

			@Override
			public void onNext( Object result ) {
				VcCodecInfo info = (VcCodecInfo) result;
				// A non-OK result is only logged, and the screen is left as it was.
				if ( info.getResultCode().equals( ResultCode.OK_SUCCESS.code ) ) {
					// A success with an empty localized name is treated like not found and clears
					// the room info.
					if ( !TextUtils.isEmpty( info.getCodecNameByLanguage() ) ) {
						CodecInfoPresenter.this.view.codecInfo = info;
						CodecInfoPresenter.this.view.roomNameView.setText( info.getCodecNameByLanguage() );
						// The invite check runs before the availability check, and either failure
						// stops with a toast.
						if ( !info.canInvite() ) {
							CodecInfoPresenter.this.view.showToast( R.string.st_not_available_company_security_policy );
						} else if ( !info.isAvailable() ) {
							CodecInfoPresenter.this.view.showToast( R.string.st_this_video_conference_room_is_already_in_use );
						} else {
							// Auto-invite with a positive conferenceId adds the single device
							// number to the conference and returns. InviteCodecSubscriber then
							// handles the outcome. Auto-invite with conferenceId of 0 or less
							// falls through to the event path below.
							if ( autoInvite ) {
								if ( conferenceId > 0 ) {
									CodecInfoPresenter presenter = CodecInfoPresenter.this;
									ArrayList<Integer> codecNos = new ArrayList<>();
									codecNos.add( info.getCodecNo() );
									presenter.view.setProgressVisible( true );
									presenter.subscriptions.add( ( (ConfRepository) AppContext2.confRepository ).addVcInfo( conferenceId, codecNos, null ).subscribe( new InviteCodecSubscriber( presenter, info, codecNos ) ) );
									return;
								}
							}

							AddRoomFragment view = CodecInfoPresenter.this.view;
							int roomIdOfBasket;
							// The event is posted only if the trimmed room number field still
							// equals the returned device number. For example, " 1203 " matches
							// 1203. A mismatch does nothing, and text that is not a number is
							// caught and logged.
							if ( view.roomNoEdit != null ) {
								try {
									roomIdOfBasket = Integer.parseInt( view.roomNoEdit.getText().toString().trim() );
									if ( info.getCodecNo() == roomIdOfBasket ) {
										if ( autoInvite ) {
											// The event id depends on autoInvite, and the fragment
											// closes after either event.
											UiEventBus.sendObjectEvent( 80028, info );
										} else {
											UiEventBus.sendObjectEvent( 80015, info );
										}
										view.closeFragment();
									}
								} catch ( Exception e ) {
									view.logMessage( ViewHelpers.newBuilderOne( "addCodecToBasket() e : " ).append( e.getMessage() ).toString() );
								}

							}
						}
					} else {
						CodecInfoPresenter.this.view.clearRoomInfo();
					}
				} else {
					logError( CodecInfoPresenter.this, ViewHelpers.newBuilderOne( "QRReaderPresenter.getCodecName : " ).append( info.getResultCode() ).append( " " ).append( info.getMessage() ).toString() );
				}

			}

			@Override
			public void onCompleted() {
			}
		} ) );
	}
}
