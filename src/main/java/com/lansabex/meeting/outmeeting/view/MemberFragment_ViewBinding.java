/*
 * Binds the member list screen's views into a MemberFragment and attaches its listeners. Each view
 * is looked up by id in the source view through ViewFinder and stored on a fragment field. The
 * member list, the search box and the group fold button get listeners, and those three views are
 * also kept on this binding. The listeners form one keyboard flow: touching the list clears the
 * search box's focus, and losing focus hides the keyboard. unbind later nulls the fragment's
 * fields and detaches every listener through the kept views.
 */
package com.lansabex.meeting.outmeeting.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.common.api.internal.zajParticipantQnaFragment$c;
import com.lansabex.meeting.R;
import com.lansabex.meeting.common.ListViewFastScollerV2;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$uAutoValue_EventInternal$Builder;

import unnamed.CollapseExpandMenuListener;
import unnamed.ConferenceMessages;
import unnamed.c41JsonDataEncoderBuilder$$Lambda$4;
import unnamed.Logger;
import unnamed.l2$dObjectMapper;
import unnamed.ViewFinder;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; once it is null the binding counts as released, and
   * unbind rejects any further call.
   */
  public MemberFragment fragment;

  /**
   * The search box is kept so unbind can still reach it after the fragment's own field has been
   * nulled, and remove its editor action, focus and text listeners.
   */
  public View view2131297570;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the exact object
   * that was added.
   */
  public TextWatcher view2131297570TextWatcher;

  /**
   * The group fold button is kept so unbind can detach its click listener.
   */
  public View view2131296593;

  /**
   * The member list is kept so unbind can detach its touch listener.
   */
  public View view2131297175;

  @SuppressLint("ClickableViewAccessibility")
  public MemberFragment_ViewBinding(final MemberFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.mSelectedMemberView = ViewFinder.findRequiredViewAsType(source, R.id.recycle_selected_member, ConferenceModificationFragment$uAutoValue_EventInternal$Builder.cMakeTitle(), RecyclerView.class);
    // The member list is fetched as a plain View and cast in a separate step, so the same
    // reference can also be stored in view2131297175.
    view = ViewFinder.findRequiredView(source, R.id.selected_member, ConferenceModificationFragment$uAutoValue_EventInternal$Builder.dN());
    fragment.mMemberView = ViewFinder.castView(view, R.id.selected_member, ConferenceModificationFragment$uAutoValue_EventInternal$Builder.eGetChannelId(), ExpandableListView.class);
    view2131297175 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Touching the member list takes the focus away from the search box
        EditText searchEdit = fragment.mMemberSearchEdit;
        if (searchEdit != null && searchEdit.hasFocus()) {
          // Clearing focus here makes the search box's focus listener run with false, and that
          // listener hides the keyboard.
          fragment.mMemberSearchEdit.clearFocus();
        }
        // Returning false leaves the touch unconsumed, so the list still receives it and scrolls
        // or handles clicks as usual.
        return false;
      }
    });
    fragment.swipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.member_swipe_layout, ConferenceModificationFragment$uAutoValue_EventInternal$Builder.fSetSwitchMinWidth(), SwipeRefreshLayoutWithEmpty.class);
    view = ViewFinder.findRequiredView(source, R.id.search_edit, ConferenceModificationFragment$uAutoValue_EventInternal$Builder.gSetEnabled());
    fragment.mMemberSearchEdit = ViewFinder.castView(view, R.id.search_edit, ConferenceModificationFragment$uAutoValue_EventInternal$Builder.hRealmSet$contactNo(), ClearableEditText.class);
    view2131297570 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The id check lets only the search box act on an editor action.
        if (p0.getId() == R.id.search_edit) {
          // Search on the IME search action or on the Enter key
          boolean enterPressed = p2 != null && p2.getKeyCode() == KeyEvent.KEYCODE_ENTER;
          if (p1 == EditorInfo.IME_ACTION_SEARCH || enterPressed) {
            // Input such as "  room  " is trimmed to "room" before escaping, so a box holding only
            // spaces ends up empty and starts no search.
            String keyword = ConferenceMessages.escapeFormatSpecifiers(fragment.mMemberSearchEdit.getText().toString().trim());
            Logger.d(zajParticipantQnaFragment$c.getChildrenCountGetId() + keyword);
            // A keyword that is empty after trimming only logs an error and starts no
            // search.
            if (!TextUtils.isEmpty(keyword)) {
              // Clicking mSearchBtn programmatically sends a keyboard search down the same click
              // handling as a tap on the button.
              fragment.mSearchBtn.performClick();
            } else {
              Logger.e(zajParticipantQnaFragment$c.getGroupGetDimension());
            }
          }
        }
        // Returning false does not mark the action as handled, so the editor's default handling
        // still runs.
        return false;
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        Logger.d(zajParticipantQnaFragment$c.getChildViewGetContents() + p1);
        // Only focus loss acts; gaining focus is just logged.
        if (!p1) {
          fragment.hideKeyboard();
        }
      }
    });
    view2131297570TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only an emptied box hides the results, for example deleting the last letter of "a". 8 is
        // View.GONE. Typing non-empty text changes nothing here.
        if (p0.length() <= 0) {
          fragment.setSearchResultVisibility(8);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297570TextWatcher);
    fragment.mFastScoller = ViewFinder.findRequiredViewAsType(source, R.id.fast_scroller, ConferenceModificationFragment$uAutoValue_EventInternal$Builder.iTryConsumeInt64(), ListViewFastScollerV2.class);
    fragment.mSearchBtn = ViewFinder.findRequiredViewAsType(source, R.id.button_search, c41JsonDataEncoderBuilder$$Lambda$4.jWriteRawVarint32(), ImageButton.class);
    fragment.mSearchResultList = ViewFinder.findRequiredViewAsType(source, R.id.search_result_list, c41JsonDataEncoderBuilder$$Lambda$4.kOnClick(), ListView.class);
    fragment.mEmptyLayout = ViewFinder.findRequiredViewAsType(source, R.id.contact_empty, c41JsonDataEncoderBuilder$$Lambda$4.lExcludeField(), LinearLayout.class);
    fragment.mEmptyAddLayout = ViewFinder.findRequiredViewAsType(source, R.id.contact_empty_add, c41JsonDataEncoderBuilder$$Lambda$4.mSetDownloadPath(), LinearLayout.class);
    fragment.mSearchLayout = ViewFinder.findRequiredViewAsType(source, R.id.search_layout, c41JsonDataEncoderBuilder$$Lambda$4.nSetSize(), FrameLayout.class);
    fragment.mMemberEmptyView = ViewFinder.findRequiredViewAsType(source, R.id.member_empty, c41JsonDataEncoderBuilder$$Lambda$4.oGetCurrentLocation(), LinearLayout.class);
    fragment.mSearchProgress = ViewFinder.findRequiredViewAsType(source, R.id.search_progress, c41JsonDataEncoderBuilder$$Lambda$4.runGetDepartmentName(), ImageView.class);
    fragment.mSearchInfo = ViewFinder.findRequiredViewAsType(source, R.id.search_info, c41JsonDataEncoderBuilder$$Lambda$4.compareConsumeBoolean(), TextView.class);
    fragment.mAddSearchMemberBtn = ViewFinder.findRequiredViewAsType(source, R.id.add_member_search, c41JsonDataEncoderBuilder$$Lambda$4.valueInternalGetFieldAccessorTable(), Button.class);
    fragment.mTvAddMemberEmpty = ViewFinder.findRequiredViewAsType(source, R.id.tv_add_member_empty, c41JsonDataEncoderBuilder$$Lambda$4.getConfJoinPolicyGetValueAsString(), TextView.class);
    fragment.mTvEmptyContact = ViewFinder.findRequiredViewAsType(source, R.id.tv_empty_contact, c41JsonDataEncoderBuilder$$Lambda$4.getErrorCodeCreateMessage(), TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ib_group_fold, c41JsonDataEncoderBuilder$$Lambda$4.getErrorMessageA());
    fragment.mIbGroupFold = ViewFinder.castView(view, R.id.ib_group_fold, c41JsonDataEncoderBuilder$$Lambda$4.getHostUserIdMultiply(), ImageButton.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The popup menu is created once and reused
        if (fragment.popupMenu == null) {
          // The popup is anchored to the view clicked the first time, which is the fold button,
          // and it keeps that anchor on every later click.
          fragment.popupMenu = new PopupMenu(fragment.getActivity(), p0);
          MenuInflater menuInflater = fragment.getActivity().getMenuInflater();
          menuInflater.inflate(R.menu.menu_member_popup, fragment.popupMenu.getMenu());
          // Menu item clicks go to a CollapseExpandMenuListener built around this fragment.
          fragment.popupMenu.setOnMenuItemClickListener(new CollapseExpandMenuListener(fragment));
        }
        fragment.popupMenu.show();
        // The keyboard is hidden after the menu is shown, whether the popup was just created or
        // reused.
        fragment.hideKeyboard();
      }
    });
    fragment.mEmptyContactIconView = ViewFinder.findRequiredViewAsType(source, R.id.last_finish_date, c41JsonDataEncoderBuilder$$Lambda$4.getLastFinishDateE(), LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberFragment temp = fragment;
    // Calling unbind a second time finds fragment null and throws IllegalStateException.
    if (temp == null) throw new IllegalStateException(l2$dObjectMapper.disposeWriteNumber());

    // The field is cleared first, while temp holds the reference long enough to null each view
    // field on the fragment.
    fragment = null;
    temp.mSelectedMemberView = null;
    temp.mMemberView = null;
    temp.swipeRefreshLayout = null;
    temp.mMemberSearchEdit = null;
    temp.mFastScoller = null;
    temp.mSearchBtn = null;
    temp.mSearchResultList = null;
    temp.mEmptyLayout = null;
    temp.mEmptyAddLayout = null;
    temp.mSearchLayout = null;
    temp.mMemberEmptyView = null;
    temp.mSearchProgress = null;
    temp.mSearchInfo = null;
    temp.mAddSearchMemberBtn = null;
    temp.mTvAddMemberEmpty = null;
    temp.mTvEmptyContact = null;
    temp.mIbGroupFold = null;
    temp.mEmptyContactIconView = null;
    // Listeners are removed through the views kept on this binding, because the fragment's
    // matching fields are already null by this point.
    view2131297175.setOnTouchListener(null);
    view2131297175 = null;
    ((TextView) view2131297570).setOnEditorActionListener(null);
    view2131297570.setOnFocusChangeListener(null);
    ((TextView) view2131297570).removeTextChangedListener(view2131297570TextWatcher);
    view2131297570TextWatcher = null;
    view2131297570 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
