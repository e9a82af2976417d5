/*
 * A full-screen dialog fragment with two pager tabs, dial-out and dial-in, for joining a meeting
 * by phone. newInstance packs the room number, dial-in code and dial-out flag into arguments,
 * onCreate reads them back, and onCreateView inflates the layout and builds the pager. A dial-out
 * click builds a number from the dial-out tab, locks the controls, spins a progress image and
 * sends addSelfAudioCall on the io scheduler, handing the outcome to DialOutResultSubscriber.
 * Subscriptions gather in disposables and are released in onDestroy, along with the UI event bus
 * registration made in onCreate.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.lansabex.meeting.inmeeting.view.CustomViewPager;
import com.lansabex.meeting.inmeeting.view.MeetingActivity;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.HashMap;

import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class PhoneParticipateDialog extends BaseDialogFragment implements View.OnClickListener,
    UiEventBus.UiEventListener {
  public static final String TAG = PhoneParticipateDialog.class.getSimpleName();
  public TabLayout tabLayout;
  public CustomViewPager viewPager;
  public TitledFragmentAdapter viewPagerAdapter;
  public TextView dialOutBtn;
  public TextView cancelBtn;
  public int roomNo;
  public String conferenceDiCode;
  public CompositeSubscription disposables;
  public View rootView;
  public ImageView progressView;
  public Fragment currentFragment;
  /**
   * When true, the pager opens on the dial-in page (index 1), and the dial-out tab and swiping
   * stay off even when setControlsEnabled(true) runs.
   */
  public boolean isDialOutDisabled = false;
  /**
   * Handed to UiEventBus.register in onCreate; it holds the single code 70077, the only case
   * handleUiEvent acts on.
   */
  public final UiEventBus.ActionList uiEventFilter = new UiEventBus.ActionList(
      Arrays.asList(70077));

  /**
   * Shows an alert built from a string resource. Its confirm button gets a DismissClickListener7
   * bound to the given dialog, and touches outside the alert do not close it.
   */
  public static void showMessageDialog(PhoneParticipateDialog dialog, int messageId) {

    AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getActivity());
    builder.setMessage(messageId);
    builder.setPositiveButton(R.string.st_confirm, new DismissClickListener7(dialog));
    builder.create();
    Dialog alertDialog = builder.create();

    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.show();
  }

  /**
   * Like showMessageDialog, but the failed number is formatted into the failure text.
   */
  public static void showDialFailedDialog(PhoneParticipateDialog dialog, String number) {

    AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getActivity());
    String message = dialog.getString(R.string.st_it_failed_to_dial_p1ss_please_try_again_later, number);
    builder.setMessage(message);
    builder.setPositiveButton(R.string.st_confirm, new DismissClickListener7(dialog));
    builder.create();
    Dialog alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.show();
  }

  public static void dismissFromEvent(PhoneParticipateDialog dialog) {
    dialog.dismissDialog();
  }

  /**
   * The argument keys must match those read in onCreate; note that the dial-in key is spelled
   * "conferenceDICode".
   */
  public static PhoneParticipateDialog newInstance(int roomNo, String conferenceDiCode,
                                                   boolean isDialOutDisabled) {

    PhoneParticipateDialog fragment = new PhoneParticipateDialog();
    Bundle args = new Bundle();
    args.putInt("roomNo", roomNo);
    args.putString("conferenceDICode", conferenceDiCode);
    args.putBoolean("isDialOutDisabled", isDialOutDisabled);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void handleUiEvent(int what, Message msg) {
    // Any exception is logged and rebroadcast on the bus as event 90001.
    try {
      String sMessage = "handleMessage() what : " + what;
      Logger3.logInfo(TAG + sMessage);

      Activity activity = getActivity();

      // A detached fragment has no activity, so the event is ignored.
      if (activity == null) {
        return;
      }
      switch (what) {
        case 70077: {
          dismissDialog();
          // Inside MeetingActivity only this dialog closes; any other host activity also receives
          // a back press.
          if (getActivity() instanceof MeetingActivity) {
            return;
          }
          getActivity().onBackPressed();
          break;
        }
      }
    } catch (Exception e) {
      Logger3.writeLog(e);
      UiEventBus.sendEvent(90001);
    }
  }


  @Override
  public void onClick(View v) {
    DialOutFragment f0;
    String telNo;
    if (v.getId() == R.id.btn_cancel) {
      dismissDialog();
    } else if (v.getId() == R.id.btn_dial_out) {
      // Page 0 is the DialOutFragment, because setUpViewPager adds it first.
      f0 = (DialOutFragment) viewPagerAdapter.getItem(0);
      telNo = "";
      // The click does nothing unless the dial-out page is showing.
      if (f0.isVisible()) {
        String countryCode =  "";
        // Prefix the number with the selected country code, dropping a leading 0
        try {
          // Example: the country view reads "Country +82" and the input is "01012345678".
          // Splitting on "+" gives "82", so the code is "+82". The leading 0 is dropped, giving
          // "+82-1012345678". Empty input stays "". Text without "+" makes index 1 throw, and the
          // catch sends the raw input instead.
          countryCode = "+" + f0.countryCodeView.getText().toString().split("\\+")[1];
          telNo = f0.dialOutEditText.getText().toString();
          if (!TextUtils.isEmpty(telNo)) {
            if (telNo.startsWith("0")) {
              telNo = telNo.replaceFirst("0", "");
            }
            telNo = countryCode + "-" + telNo;
          }
        } catch (ArrayIndexOutOfBoundsException e) {
          Logger3.logInfo("[DialOutFragment]Country code index error!!");
          telNo = f0.dialOutEditText.getText().toString();
        } catch (NullPointerException e) {
          Logger3.logInfo("[DialOutFragment]Country code is null!!");
          telNo = f0.dialOutEditText.getText().toString();
        }


        // Bundle.getInt returns 0 when the key is missing, so 0 means no room. The early return
        // happens before any control is locked.
        if (roomNo == 0) {
          ViewHelpers.logTaggedError(new StringBuilder(), TAG, "roomNo is empty!");
          return;
        }

        // The tabs and buttons are locked before the request, so no second request or page switch
        // can start while this one is pending.
        setControlsEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_progress_bar);
        progressView.startAnimation(animation);

        ConferenceController conferenceController = AppContext2.confRepository;
        int roomNo = this.roomNo;
        ConfRepository confRepository = (ConfRepository) conferenceController;
        ResultSubject dialOutResults = ResultSubject.create();

        HashMap<String, String> param = new HashMap<>();
        param.put("telNo", telNo);

        // The chain runs addSelfAudioCall, lifted through MapFunc with DialOutRequestAction, then
        // through FlatMapFunc with DialOutErrorAction, and is subscribed on Schedulers.io().
        Observable dialOutRequest = ApiClient.getApiService().addSelfAudioCall(roomNo, param);

        MapFunc errorMapFunc = new MapFunc<>(new DialOutRequestAction(confRepository));
        Observable httpError = dialOutRequest.lift(errorMapFunc);

        ActionFunc actionFunc = new ActionFunc(new DialOutErrorAction(confRepository));
        FlatMapFunc flatMapFunc = new FlatMapFunc<>(actionFunc);

        Observable observable = httpError.lift(flatMapFunc);
        Scheduler scheduler = Schedulers.io();
        Observable result = observable.subscribeOn(scheduler);

        result = ViewHelpers.bindToSubject(result, dialOutResults);

        DialOutResultSubscriber subscriber = new DialOutResultSubscriber(this, telNo);
        // Adding the subscription to disposables lets onDestroy cancel a request still in flight.
        disposables.add(result.subscribe(subscriber));
      }
    }
  }

  public final void setControlsEnabled(boolean enabled) {
    // Paging and tab 0 also depend on isDialOutDisabled, so enabling never reopens a blocked
    // dial-out tab. Tab 1 follows enabled alone.
    viewPager.setPagingEnabled(!isDialOutDisabled && enabled);
    // A TabLayout's first child is the strip that holds the tab views in order.
    LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
    tabStrip.setEnabled(false);
    tabStrip.getChildAt(0).setClickable(!isDialOutDisabled && enabled);
    tabStrip.getChildAt(1).setClickable(enabled);

    dialOutBtn.setEnabled(enabled);
    cancelBtn.setEnabled(enabled);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, roomNo stays 0, and onClick then refuses to dial out.
    if (getArguments() != null) {
      roomNo = getArguments().getInt("roomNo");
      conferenceDiCode = getArguments().getString("conferenceDICode");
      isDialOutDisabled = getArguments().getBoolean("isDialOutDisabled");
    }
    disposables = new CompositeSubscription();
    // Matched by unregister in onDestroy.
    UiEventBus.register(this, uiEventFilter);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.dialog_phone_participate, container, false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // A transparent window background lets the inflated layout supply all visible framing.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    progressView = (ImageView) rootView.findViewById(R.id.iv_progress);

    dialOutBtn = (TextView) rootView.findViewById(R.id.btn_dial_out);
    cancelBtn = (TextView) rootView.findViewById(R.id.btn_cancel);
    dialOutBtn.setOnClickListener(this);
    cancelBtn.setOnClickListener(this);
    // The dial-out button starts enabled only when DialNumberManager holds a non-empty number.
    dialOutBtn.setEnabled(!TextUtils.isEmpty(DialNumberManager.getDialOutNumber()));
    setUpViewPager();

    return rootView;
  }

  private void setUpViewPager() {
    ViewHelpers.logTagged(new StringBuilder(), TAG, "setUpViewPager");
    tabLayout = (TabLayout) rootView.findViewById(R.id.tab_phone_participate);
    viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager_phone_participate);
    viewPagerAdapter = new TitledFragmentAdapter(getChildFragmentManager());

    viewPagerAdapter.addFragment(new DialOutFragment(), R.string.st_dial_out);
    viewPagerAdapter.addFragment(DialInFragment.newInstance(
        !TextUtils.isEmpty(conferenceDiCode) ? conferenceDiCode : ""), R.string.st_dial_in);
    viewPager.setAdapter(viewPagerAdapter);
    // With two pages, a limit of 2 keeps both fragments created while the other page is showing.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setCurrentItem(isDialOutDisabled ? 1 : 0);
    viewPager.setPagingEnabled(!isDialOutDisabled);
    tabLayout.setupWithViewPager(viewPager);

    LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
    tabStrip.setEnabled(false);
    tabStrip.getChildAt(0).setClickable(!isDialOutDisabled);
    tabStrip.getChildAt(1).setClickable(true);
    viewPager.addOnPageChangeListener(new PageChangeListener(this));
    // The dial-out button is visible only while the starting page is the dial-out page.
    if (viewPager.getCurrentItem() == 0) {
      dialOutBtn.setVisibility(View.VISIBLE);
    } else {
      dialOutBtn.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (disposables != null) {
      disposables.unsubscribe();
    }
    UiEventBus.unregister(this);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {

    String sMessage = "onHiddenChanged() hidden : " + hidden + ", current : " + viewPager.getCurrentItem();
    Logger3.logDebug(TAG + sMessage);
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

    // When hidden, the current page fragment is remembered and hidden. When shown again, it is
    // re-shown if still hidden. If the first call is a show, currentFragment is null and nothing
    // is re-shown.
    if (hidden) {
      currentFragment = viewPagerAdapter.getItem(viewPager.getCurrentItem());
      fragmentTransaction.hide(currentFragment);
    } else {
      if (currentFragment != null && currentFragment.isHidden()) {
        fragmentTransaction.show(currentFragment);
      }
    }
    fragmentTransaction.commit();
    super.onHiddenChanged(hidden);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // The window is stretched to fill the screen on every start, after the dialog exists.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  public final void dismissDialog() {
    // Once state has been saved, a plain dismiss would throw IllegalStateException, so the
    // state-loss variant is used when the fragment is not resumed.
    if (isResumed()) {
      dismiss();
    } else {
      dismissAllowingStateLoss();
    }
  }
}
