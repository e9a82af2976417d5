/*
 * Starts non-member conference entry requests and chooses the client mode to ask for.
 * handleEntrance takes the room's availability flags and either shows the participant limit, opens
 * an entrance-mode picker, or requests mode 8 or mode 4 directly. requestEnterConference shows
 * progress and subscribes an EnterConferenceCallback, which hides progress and handles the reply.
 * handleForbiddenResponse turns a forbiddenType value into a matching dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.NonMemberLoginFragment;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public class NonMemberEntrancePresenter {
	public final NonMemberLoginFragment fragment;
	/**
	 * Collects the entrance request and any follow-up pledge requests made by
	 * EnterConferenceCallback.
	 */
	public CompositeSubscription subscriptions;

	public NonMemberEntrancePresenter( NonMemberLoginFragment fragment ) {
		this.subscriptions = new CompositeSubscription();
		this.fragment = fragment;
	}

	public static void logError( NonMemberEntrancePresenter presenter, String message ) {
		ViewHelpers.logErrorWithString( "os0", message );
	}

	/**
	 * Decision order: neither mode available shows the limit with maxParticipants. If video is
	 * available, the picker is shown when askEntranceMode is set, and mode 8 is requested
	 * otherwise. If only document entry is available, mode 4 is requested.
	 */
	public static void handleEntrance( NonMemberEntrancePresenter presenter, String roomNo, String userAccount, String nickname, String entranceType, boolean videoAvailable, boolean documentAvailable, boolean askEntranceMode, int maxParticipants ) {
		String message;
		if ( !videoAvailable && !documentAvailable ) {
			NonMemberLoginFragment loginFragment = presenter.fragment;
			message = loginFragment.getString( R.string.st_maximum_nuumber_exceeded ) + "\n" + loginFragment.getString( R.string.st_maximum_number_of_participants_d_people, maxParticipants );
			loginFragment.showDialogByText( message, R.string.st_confirm, new DismissClickListener2( presenter ), R.string.st_null, ( DialogInterface.OnClickListener )null, true );
		} else if ( videoAvailable ) {
			if ( askEntranceMode ) {
				NonMemberLoginFragment loginFragment = presenter.fragment;
				// Any earlier picker reference is dropped before a new one is made. The new
				// picker's NonMemberLoginCallback carries the entry arguments and is set before
				// show().
				if ( loginFragment.accountFragment != null ) {
					loginFragment.accountFragment = null;
				}
				loginFragment.accountFragment = new FloatingFragment( false, false );
				loginFragment.accountFragment.callback = new NonMemberLoginCallback( loginFragment, roomNo, userAccount, nickname, entranceType );
				loginFragment.accountFragment.show( loginFragment.getFragmentManager(), "ENTRANCE_SELECTION" );
			} else {
				presenter.requestEnterConference( roomNo, userAccount, nickname, 8, entranceType );
			}
		} else {
			presenter.requestEnterConference( roomNo, userAccount, nickname, 4, entranceType );
		}
	}

	public final void handleForbiddenResponse( JSONObject response ) {
		String forbiddenType = "";

		try {
			// optString returns "" for a missing key, and that value ends in the default branch.
			forbiddenType = response.optString( "forbiddenType" );
		} catch ( Exception e ) {
			ViewHelpers.logExceptionMessage( e, ViewHelpers.newBuilderOne( "je : " ) );
		}

		Logger3.logDebug( "FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenType );
		byte typeIndex = -1;
		// The hash code selects a candidate and equals confirms it, so "1", "2" and "3" map to 0,
		// 1 and 2. Any other value stays -1 and shows a connection error.
		switch ( forbiddenType.hashCode() ) {
			case 49:
				if ( forbiddenType.equals( "1" ) ) {
					typeIndex = 0;
				}
				break;
			case 50:
				if ( forbiddenType.equals( "2" ) ) {
					typeIndex = 1;
				}
				break;
			case 51:
				if ( forbiddenType.equals( "3" ) ) {
					typeIndex = 2;
				}
		}

		switch ( typeIndex ) {
			// Cases 0 and 1 show the same message. Case 0 dismisses the dialog, while case 1
			// cancels it, which also fires any cancel listener on the dialog.
			case 0:
				this.fragment.showDialogById( R.string.st_you_are_not_a_registered_participant, R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
					dialog.dismiss();
				} ), R.string.st_null, ( DialogInterface.OnClickListener )null, true );
				break;
			case 1:
				this.fragment.showDialogById( R.string.st_you_are_not_a_registered_participant, R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
					dialog.cancel();
				} ), R.string.st_null, ( DialogInterface.OnClickListener )null, true );
				break;
			case 2:
				this.fragment.showDialogById( R.string.st_by_hosts_company_security_policy_you_can_join_a_conference_only_after_it_is_approved, R.string.st_confirm, (DialogInterface.OnClickListener) ( ( dialog, which ) -> {
					dialog.cancel();
				} ), R.string.st_null, ( DialogInterface.OnClickListener )null, true );
				break;
			default:
				this.fragment.showConnectionError();
		}

	}

	public void requestEnterConference( String roomNo, String userAccount, String nickname, int clientMode, String entranceType ) {
		// Progress is hidden again by each EnterConferenceCallback callback.
		this.fragment.showProgress( true );
		EnterConferenceCallback callback = new EnterConferenceCallback( this, roomNo, userAccount, nickname, clientMode, entranceType );
		this.subscriptions.add( ((ConferenceModel) AppContext2.conferenceModel).getEntranceInfoWithNickName( roomNo, nickname, clientMode ).subscribe( callback ) );
	}
}
