/*
 * Shows approval candidates as one row per member and lets the user expand a single row to pick a
 * role for that member. onBindViewHolder fills the avatar, the name and a job/department/company
 * line in the active language, and hooks up the row and its three role buttons. A row click
 * toggles selectedEmail and rebinds every row, so only the matching row shows the buttons and the
 * highlight. Member e-mails already in the handler fragment's selectedList are refused with a
 * toast. Role buttons report the pick through the listener, which must be an ApprovalMemberHandler
 * because it is cast to that type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.common.ShrinkTextView;
import com.lansabex.meeting.outmeeting.vo.WebServerDataInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ApprovalMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Held by reference. Adapter positions index it directly, and entries may be null, which binds
	 * as a blank row.
	 */
	public List<WebServerDataInfo> members;
	/**
	 * Holders are added on each bind and removed in onViewRecycled.
	 */
	public Set<ApprovalMemberViewHolder> viewHolders;
	/**
	 * Despite its declared type, each click handler casts this to ApprovalMemberHandler. Any other
	 * implementation would throw on the first click.
	 */
	public ApprovalActionListener listener;
	/**
	 * The e-mail of the one expanded row. An empty string means no row is expanded.
	 */
	public String selectedEmail;

	public ApprovalMemberAdapter( List<WebServerDataInfo> members ) {
		this.viewHolders = new HashSet();
		this.selectedEmail = "";
		this.members = members;
	}

	@Override
	public int getItemViewType( int position ) {
		return 0;
	}

	@Override
	public int getItemCount() {
		return this.members.size();
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder2, int position ) {
		WebServerDataInfo data = this.members.get( position );
		ApprovalMemberViewHolder holder = (ApprovalMemberViewHolder) holder2;
		// Holders are reused, so the previous member's image is cleared before anything new is
		// drawn.
		holder.profileImage.resetImage();
		// A missing member or missing basic info resets every piece of view state and drops the
		// click listener. Without this, a reused holder would keep showing the last member.
		if ( data == null || data.getBasic() == null ) {
			holder.nameText.setText( "" );
			holder.companyInfoText.setVisibility( View.GONE );
			holder.buttonLayout.setVisibility( View.GONE );
			holder.profileImage.setImageDrawable( null );
			holder.itemView.setBackgroundColor( Color.parseColor( "#ffffff" ) );
			holder.itemView.setOnClickListener( null );
			this.viewHolders.add( holder );
			return;
		}

		holder.companyInfoText.setOnElipse( true );
		holder.companyInfoText.setAlign( ShrinkTextView.Alignment.LEFT);
		holder.companyInfoText.setTextColor( Color.parseColor( "#80000000" ) );
		holder.companyInfoText.setTextSizePx( AppContext2.context.getResources().getDimension( R.dimen.search_approval_list_email_text_size ) );
		// Users of type "I" get their URL image or an alphabet drawable. Every other type gets the
		// fixed alphabet_profile background.
		if ( !data.getUserType().equals( "I" ) ) {
			holder.profileImage.setBackgroundResource( R.drawable.alphabet_profile );
		} else {
			if ( !TextUtils.isEmpty( data.getBasic().getProfileImageUrl() ) ) {
				// The tag marks the view as awaiting a URL image. The load callback only falls
				// back to the alphabet drawable while the tag is present.
				holder.profileImage.setTag( R.id.tag_profile_initial, this.members.get( position ) );
				holder.profileImage.setOnImageLoadCompleteListener( new CachedImageView.ImageLoadCompleteListener() {
					@Override
					public void onImageLoadComplete( CachedImageView imageView, boolean loaded ) {
						if ( !loaded && imageView.getTag( R.id.tag_profile_initial ) != null ) {
							holder.profileImage.setBackgroundResource( AppContext.getAlphabetDrawable( ImageStyle.LIST, data.getProfileInitial() + 65 - 1 ) );
						}
					}
				} );
				CachedImageView profileImage = holder.profileImage;
				String profileImageUrl = data.getBasic().getProfileImageUrl();
				int imageSize = AppContext2.context.getResources().getDimensionPixelSize( R.dimen.search_approval_list_profile_size );

				profileImage.useBackground = true;
				profileImage.setImageUrl2( profileImageUrl, imageSize, imageSize, R.drawable.tmp_lockscreen_profile_mask, true );
			} else {
				holder.profileImage.setBackgroundResource( AppContext.getAlphabetDrawable( ImageStyle.LIST, data.getProfileInitial() + 65 - 1 ) );
			}
		}

		String str_name = "";
		String str_job = "";
		String str_part = "";
		String str_company = "";
		// Picks the localized name fields or the English ones as a set, so the name and the
		// company line always use one language.
		if ( AppContext.isLanguageMatched( AppContext2.isReady() ) ) {
			str_name = data.getBasic().getMemberName();
			str_job = data.getBasic().getJobPositionName();
			str_part = data.getBasic().getDepartmentName();
			str_company = data.getBasic().getCompanyName();
		} else {
			str_name = data.getBasic().getEnglishMemberName();
			str_job = data.getBasic().getEnglishJobPositionName();
			str_part = data.getBasic().getEnglishDepartmentName();
			str_company = data.getBasic().getEnglishCompanyName();
		}

		// With no name, the e-mail stands in as the name and the company line is hidden. Otherwise
		// the non-empty parts are joined with "/", for example job "Lead", department "", company
		// "HQ" gives "Lead/HQ".
		if ( TextUtils.isEmpty( str_name ) ) {
			str_name = data.getEmail();
			holder.companyInfoText.setVisibility( View.GONE );
		} else {
			holder.companyInfoText.setVisibility( View.VISIBLE );
			StringBuffer sb = new StringBuffer();
			if ( !TextUtils.isEmpty( str_job ) ) {
				sb.append( str_job );
			}
			if ( !TextUtils.isEmpty( str_part ) ) {
				if ( sb.length() > 0 ) {
					sb.append( "/" );
				}
				sb.append( str_part );
			}

			if ( !TextUtils.isEmpty( str_company ) ) {
				if ( sb.length() > 0 ) {
					sb.append( "/" );
				}
				sb.append( str_company );
			}
			holder.companyInfoText.setText( sb.toString() );
		}

		holder.nameText.setText( str_name );
		holder.itemView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View clickedView ) {
				if ( ApprovalMemberAdapter.this.listener != null ) {
					( (ApprovalMemberHandler) ApprovalMemberAdapter.this.listener ).fragment.hideKeyboard();
					String email = data.getEmail();
					ApprovalMemberHandler handler = (ApprovalMemberHandler) ApprovalMemberAdapter.this.listener;
					// a member whose e-mail is already added can't be selected again
					boolean isNewMember = true;
					// Duplicates are found by comparing e-mails against the fragment's
					// selectedList. A match shows a toast and leaves the selection unchanged.
					Iterator<String> iterator = handler.fragment.selectedList.iterator();
					while ( iterator.hasNext() ) {
						if ( iterator.next().equals( email ) ) {
							isNewMember = false;
							break;
						}
					}
					if ( !isNewMember ) {
						Context context = handler.fragment.getContext();
						ViewHelpers.showToast( AppContext2.context, R.string.st_there_are_duplicated_users, context, 0 );
					} else {
						// Clicking the expanded row collapses it. Clicking any other row moves the
						// selection there.
						if ( TextUtils.equals( ApprovalMemberAdapter.this.selectedEmail, data.getEmail() ) ) {
							ApprovalMemberAdapter.this.selectedEmail = "";
						} else {
							ApprovalMemberAdapter.this.selectedEmail = data.getEmail();
						}

						// Every row is rebound, not just the clicked one, so the previously
						// expanded row also collapses. For example, selection "a" then a click on
						// "b" rebinds both rows: "a" hides its buttons and "b" shows them.
						ApprovalMemberAdapter.this.notifyItemRangeChanged( 0, ApprovalMemberAdapter.this.members.size() );
					}

				}
			}
		} );
		// The expanded row gets the buttons, the selection icon drawn over the avatar and a light
		// grey background. Other rows clear all three.
		if ( TextUtils.equals( this.selectedEmail, data.getEmail() ) ) {
			holder.buttonLayout.setVisibility( View.VISIBLE );
			holder.profileImage.setImageDrawable( holder.selectedIcon );
			holder.itemView.setBackgroundColor( Color.parseColor( "#f8f8f8" ) );
		} else {
			holder.buttonLayout.setVisibility( View.GONE );
			holder.profileImage.setImageDrawable( null );
			holder.itemView.setBackgroundColor( Color.parseColor( "#ffffff" ) );
		}

		holder.approveButton.setText( R.string.st_approval );
		// Each role button reports the position captured at bind time, the type code from
		// ApprovalActionListener and the member's e-mail.
		holder.approveButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View clickedView ) {
				if ( ApprovalMemberAdapter.this.listener != null ) {
					( (ApprovalMemberHandler) ApprovalMemberAdapter.this.listener ).onApproverSelected( position, 1, data.getEmail() );
				}

			}
		} );
		holder.agreeButton.setText( R.string.st_agreement );
		holder.agreeButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View clickedView ) {
				if ( ApprovalMemberAdapter.this.listener != null ) {
					( (ApprovalMemberHandler) ApprovalMemberAdapter.this.listener ).onApproverSelected( position, 2, data.getEmail() );
				}

			}
		} );
		holder.notifyButton.setText( R.string.st_notification );
		holder.notifyButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View clickedView ) {
				if ( ApprovalMemberAdapter.this.listener != null ) {
					( (ApprovalMemberHandler) ApprovalMemberAdapter.this.listener ).onApproverSelected( position, 9, data.getEmail() );
				}

			}
		} );
		// Tracking happens only after all listeners are set, the same as in the early-return
		// branch.
		this.viewHolders.add( holder );
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
		// "layout_inflater" is the standard inflater service name. The view is inflated with
		// attachToRoot false because RecyclerView attaches it itself.
		Object inflater = parent.getContext().getSystemService( "layout_inflater" );
		return new ApprovalMemberAdapter.ApprovalMemberViewHolder( ( (LayoutInflater) inflater ).inflate( R.layout.item_search_approval_list_member, parent, false ) );
	}

	@Override
	public void onViewRecycled( RecyclerView.ViewHolder holder ) {
		this.viewHolders.remove( holder );
	}

	public static class ApprovalMemberViewHolder extends RecyclerView.ViewHolder {
		public LinearLayout buttonLayout;
		public CachedImageView profileImage;
		public ShrinkTextView companyInfoText;
		public TextView nameText;
		public Button approveButton;
		public Button agreeButton;
		public Button notifyButton;
		public Drawable selectedIcon;
		public View itemView;

		public ApprovalMemberViewHolder( View itemView ) {
			super( itemView );
			this.itemView = itemView;
			this.profileImage = itemView.findViewById( R.id.cv_approval_profile_img );
			this.nameText = itemView.findViewById( R.id.tv_approval_name );
			this.companyInfoText = itemView.findViewById( R.id.tv_approval_company_info );
			this.buttonLayout = itemView.findViewById( R.id.ll_approval_btn );
			this.approveButton = itemView.findViewById( R.id.btn_approval_1 );
			this.agreeButton = itemView.findViewById( R.id.btn_approval_2 );
			this.notifyButton = itemView.findViewById( R.id.btn_approval_3 );
			// Context.getDrawable exists from API 21. Older devices use the Resources overload
			// instead. Each holder loads its own selection icon.
			if ( Build.VERSION.SDK_INT >= 21 ) {
				this.selectedIcon = AppContext2.context.getDrawable( R.drawable.attendance_select );
			} else {
				this.selectedIcon = AppContext2.context.getResources().getDrawable( R.drawable.attendance_select );
			}

		}
	}

	public interface ApprovalActionListener {
		/** type 1: approval, 2: agreement, 9: notification, for the member at position. */
		void onApproverSelected(int position, int type, String userId);
	}
}
