/*
 * Receives the result of a non-member entrance request made by
 * NonMemberEntrancePresenter.requestEnterConference. Success packs the room, account, client mode
 * and the response's wyzProParam into a map for the fragment's login handler. Failure is routed by
 * result code to a pledge request, a document-mode offer, one of several dismiss-only dialogs, or
 * a connection error. The request arguments are kept in fields so follow-up requests can reuse
 * them. Each callback hides the progress indicator first.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.NonMemberLoginFragment;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;

import org.json.JSONObject;

public class EnterConferenceCallback extends ApiSubscriber {
	public final String userAccount;
	public final String entranceType;
	public final int clientMode;
	public final String roomNo;
	public final NonMemberEntrancePresenter presenter;
	public final String nickname;

	public EnterConferenceCallback( NonMemberEntrancePresenter presenter, String roomNumber, String userAccount, String nickname, int clientMode, String entranceType ) {
		this.presenter = presenter;
		this.roomNo = roomNumber;
		this.userAccount = userAccount;
		this.nickname = nickname;
		this.clientMode = clientMode;
		this.entranceType = entranceType;
	}

	@Override
	public void onError( Throwable error ) {
		NonMemberEntrancePresenter presenter= this.presenter;
		presenter.fragment.showProgress( false );
		// Stays INTERNAL_SERVER_ERROR when the error body cannot be parsed, which ends in the
		// default branch.
		String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
		String message = "";
		WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse( error );
		if ( errorResponse != null ) {
			resultCode = errorResponse.getResultCode();
			message = errorResponse.getMessage();
		}
		Logger3.logError( "NonMemberLoginPresenter.requestEnterConference : " + resultCode + " " + message );
		// Routing is by enum ordinal, so reordering the ResultCode constants changes which branch
		// each code reaches.
		switch ( ResultCode.fromCode( resultCode ).ordinal() ) {
			case 8: {
				// ask for the pledge before entering
				String roomNo= this.roomNo;
				String userAccount= this.userAccount;
				String nickname= this.nickname;
				int clientMode= this.clientMode;
				int roomNumber;
				// A room number that is not numeric ends the pledge path after logging, with no
				// dialog shown.
				try {
					roomNumber = Integer.parseInt( roomNo );
				} catch ( NumberFormatException e ) {
					Logger3.logError( ViewHelpers.newBuilderOne( "requestPledge - roomNo parsing error : " ).append( e.getMessage() ).toString() );
					return;
				}

				// The pledge flow receives the original arguments except entranceType.
				presenter.subscriptions.add( ((ConferenceModel) AppContext2.conferenceModel).getPledge( roomNumber ).subscribe( new PledgeSubscriber( presenter, roomNo, userAccount, nickname, clientMode ) ) );
				break;
			}
			case 16:
				presenter.fragment.showDialogById( R.string.st_you_cannot_join_the_conference_on_mobile_due_to_the_company_security_policy, R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
					dialog.dismiss();
				} ), R.string.st_null, null, true );
				break;

			case 31:
				presenter.fragment.showDialogById( R.string.st_we_re_under_system_maintenance, R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
					dialog.dismiss();
				} ), R.string.st_null, null, true );
				break;

			case 38:
				presenter.fragment.showDialogById( R.string.st_you_cannot_enter_conference_due_to_system_check_use_normal_conference, R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
					dialog.dismiss();
				} ), R.string.st_null, null, true );
				break;

			case 43:
				presenter.fragment.showDialogById( R.string.st_conference_has_been_locked, R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
					dialog.dismiss();
				} ), R.string.st_null, null, true );
				break;
			case 46:
				// Falls back to 0 when there is no response data or the field is missing or not a
				// number. optString returns "" for a missing key, and parseInt rejects it. For
				// example, data {"maxParticipantCount":"50"} gives 50.
				int maxParticipants = 0;
				try {
					maxParticipants = Integer.parseInt( new JSONObject( errorResponse.getData().toString() ).optString( "maxParticipantCount" ) );
				} catch ( Exception e ) {
					ViewHelpers.logExceptionMessage( e, ViewHelpers.newBuilderOne( "je : " ) );
				}
				// If the entrance type contains "V", the user is offered a retry in mode 4 through
				// DocumentModeListener. Otherwise only the limit and the parsed count are shown.
				if ( this.entranceType.contains( "V" ) ) {
					presenter.fragment.showDialogByText( presenter.fragment.getString( R.string.st_the_maximum_number_of_participants_in_the_conference_has_been_exceeded_do_you_want_to_enter_in_document_conference_mode ), R.string.st_confirm, new DocumentModeListener( this ), R.string.st_cancel, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
						dialog.dismiss();
					} ), true );
				} else {
					NonMemberLoginFragment fragment = presenter.fragment;
					String text = fragment.getString( R.string.st_maximum_nuumber_exceeded ) + "\n" + fragment.getString( R.string.st_maximum_number_of_participants_d_people, maxParticipants );
					fragment.showDialogByText( text, R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
						dialog.dismiss();
					} ), R.string.st_null, (DialogInterface.OnClickListener) null, true );
				}
				break;

			case 48:
				presenter.fragment.showDialogById( R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference, R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
					dialog.dismiss();
				} ), R.string.st_null, null, true );
				break;

			case 14:
				presenter.fragment.showDialogByText( presenter.fragment.getString( R.string.st_you_cannot_join_the_conference ), R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
					dialog.dismiss();
				} ), R.string.st_null, (DialogInterface.OnClickListener) null, true );
				break;

			// Any code without its own branch is logged and shown as a connection error.
			default:
				NonMemberEntrancePresenter.logError( presenter, "\uc785\uc7a5 \ubd88\uac00 requestEnterConference : " + resultCode );
				presenter.fragment.showConnectionError();
		}
	}

	@Override
	public void onNext( Object result ) {
		ConferenceEntranceInfo info = (ConferenceEntranceInfo) result;
		NonMemberEntrancePresenter presenter= this.presenter;
		presenter.fragment.showProgress( false );
		if ( ResultCode.OK_SUCCESS.code.equals( info.getResultCode() ) ) {
			String roomNo= this.roomNo;
			String userAccount= this.userAccount;
			HashMap params = new HashMap();
			params.put( "roomNo", (Object) roomNo );
			params.put( "userAccount", (Object) userAccount );
			// This path never enters a pledge conference and sends no nickname or content message.
			// The client mode is passed through from the request.
			params.put( "isPledgeConference", false );
			params.put( "contentMsg", (Object) null );
			params.put( "wyzProParam", info.getWyzProParam() );
			params.put( "nickname", (Object) null );
			params.put( "clientMode", clientMode );
			presenter.fragment.handleLoginRequest( 2, true, params, false );
		} else {
			Logger3.logError( ViewHelpers.newBuilderOne( "PrivacyPolicyPresenter.requestEnterConference : " ).append( info.getResultCode() ).append( " " ).append( info.getMessage() ).toString() );
			presenter.fragment.showConnectionError();
		}
	}

	@Override
	public void onCompleted() {
		NonMemberEntrancePresenter presenter= this.presenter;
		presenter.fragment.showProgress( false );
	}
}
