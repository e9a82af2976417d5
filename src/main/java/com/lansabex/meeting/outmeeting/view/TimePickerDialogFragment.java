/*
 * Shows a date picker and a 12-hour time picker in ten-minute steps, then asks the conference
 * model to check the picked slot before accepting it. onCreateDialog reads the starting values,
 * zone, offsets and mode from a serializable map in the fragment arguments, fills the pickers, and
 * builds an AlertDialog whose confirm button is wired only after it is shown. On confirm, the
 * picked fields become a Calendar in the given zone, and two ISO strings are formatted from it
 * with baseOffset and extraOffset applied. Those strings go to checkTime2, and its subscription
 * joins the presenter's CompositeSubscription. The fragment listens for UI bus event 80012 from
 * onCreateDialog until onDestroyView and re-lays out the pickers on each orientation change.
 */
package com.lansabex.meeting.outmeeting.view;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.internal.zamCircularRevealHelper$Strategy;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.R;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import unnamed.AppContext2;
import unnamed.BaseDialogFragment;
import unnamed.ConferenceModel;
import unnamed.DateTimeUtils;
import unnamed.InflaterServiceName;
import unnamed.Keys;
import unnamed.ProgressDialog;
import unnamed.Logger;
import unnamed.Logger2;
import unnamed.PushStrings;
import unnamed.ResourceIds;
import unnamed.ReservationCheckTimeCallback;
import unnamed.SignInHolder;
import unnamed.TimePickerCallback;
import unnamed.TimePickerDateListener;
import unnamed.TimePickerPresenter;
import unnamed.UiEventBus;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;
import rx.subscriptions.CompositeSubscription;

/**
 * Time picker dialog.
 */
public class TimePickerDialogFragment extends BaseDialogFragment implements TimePickerPresenter.View, UiEventBus.UiEventListener {
    /**
     * Prefix for the log line in showError.
     */
    public static final String TAG = TimePickerDialogFragment.class.getSimpleName();

    /**
     * Formats a calendar as text.
     */
    public interface TimeFormatter {
        /**
         * Return the formatted string for the given calendar.
         *
         * @param calendar calendar for getting formatted string
         *
         * @return formatted string
         */
        String formatCalendar(Calendar calendar);
    }

    /**
     * Gets the picked time once the server has accepted it.
     */
    public interface TimeSetListener {
        String onTimeSet(Calendar time);
    }

    /**
     * applyOrientation stacks this layout's children vertically in portrait and horizontally
     * otherwise.
     */
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.time_picker_view)
    public LinearLayout mPickerView;
    /**
     * The confirm handler treats value 0 as the first half of the day and 1 as the second.
     */
    @BindView(R.id.am_pm_picker)
    public NumberPicker mAmPmPicker;
    @BindView(R.id.hour_picker)
    public NumberPicker mHourPicker;
    /**
     * Holds an index from 0 to 5, and the minute is the index times ten.
     */
    @BindView(R.id.minute_picker)
    public NumberPicker mMinutePicker;
    /**
     * Its month is zero-based, like Calendar.MONTH, so the confirm handler copies it unchanged.
     */
    @BindView(R.id.date_picker)
    public DatePicker mDatePicker;
    @BindView(R.id.time_view)
    public LinearLayout mTimeView;

    // event 80012 delivers the new orientation in arg1
    public final UiEventBus.ActionList registration = new UiEventBus.ActionList(Arrays.asList(80012));

    /**
     * Stays null when the arguments are missing, because binding happens after that check;
     * onDestroyView tests for null.
     */
    public Unbinder unbinder;
    /**
     * Always a TimePickerCallback built on this fragment; the confirm handler casts it back to
     * reach its subscription set.
     */
    public TimePickerPresenter presenter;
    public TimeSetListener callback;

    //dialog
    public AlertDialog dialog;
    /**
     * Null until the end of onCreateDialog, which is why setLoadingVisible checks for null.
     */
    public ProgressDialog loadingDialog;

    /**
     * The zone in which the picked date and time fields are read.
     */
    public TimeZone timeZone;
    public TimeFormatter formatter;

    /**
     * Minutes added to the picked time to form the second string sent to checkTime2.
     */
    public int extraOffset;
    /**
     * Minutes taken off the picked time to form the first string; the user zone is also chosen at
     * that earlier moment.
     */
    public int baseOffset;
    /**
     * Passed to checkTime2 unchanged; 0 when the argument map has no entry for it.
     */
    public int pickerMode;

    /**
     * Rebuilt on every confirm click; after the handler it holds the picked time in timeZone,
     * because both offsets are added and then removed.
     */
    public Calendar calendar;

//=================================================================================================
// Overridden Methods
//=================================================================================================

//-------------------------------------------------------------------------------------------------
// Fragment
//-------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger.debug(PushStrings.getFeatureLabel());

        // a restored dialog is dismissed
        if (savedInstanceState != null) {
            Logger.info(PushStrings.getDismissLog());
            // dismissAllowingStateLoss does not throw when the host state is already saved, and
            // the dialog below is still built.
            dismissAllowingStateLoss();
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_time_picker, null);

        //exception fragment argument is null
        if(getArguments() == null) {
            Logger.error(PushStrings.getErrorPrefix());
            dismiss();

            return null;
        }

        // The picker fields stay null until this bind, so every picker call must come after it.
        unbinder = ButterKnife.bind(this, dialogView);

        TimePickerCallback presenterImpl = new TimePickerCallback(this);
        presenter = presenterImpl;
        // Collects the subscription from each confirm click's time check.
        presenterImpl.model = new CompositeSubscription();

        // NumberPicker shows the label at value minus minValue, so value 1 shows the first entry
        // and 12 the twelfth.
        String[] hourList = {
                ConferenceStringTableB.getLabelA(),
                ConferenceStringTableB.getLabelB(),
                ConferenceStringTableB.getLabelC(),
                ResourceIds.getHourLabel(),
                PushStrings.getTitleA(),
                PushStrings.getTitleB(),
                PushStrings.getTitleC(),
                PushStrings.getTitleD(),
                PushStrings.getTitleE(),
                PushStrings.getSuffix(),
                PushStrings.getTitleF(),
                PushStrings.getTitleG(),
        };

        // One label for each index from 0 to 5.
        String[] minuteList = {
                InflaterServiceName.getMinuteLabel(),
                PushStrings.getSuffix(),
                PushStrings.getTitleH(),
                PushStrings.getTitleI(),
                PushStrings.getTitleJ(),
                PushStrings.getTitleK()
        };

        String[] amPmList = {PushStrings.getTitleL(), PushStrings.getTitleM()};

        // minutes are picked in steps of ten
        mMinutePicker.setMinValue(0);
        // Index 5 stands for 50 minutes; for example, index 3 is 30.
        mMinutePicker.setMaxValue(5);
        mMinutePicker.setDisplayedValues(minuteList);

        mAmPmPicker.setMinValue(0);
        mAmPmPicker.setMaxValue(1);
        mAmPmPicker.setDisplayedValues(amPmList);

        // hours 1 to 12
        mHourPicker.setMinValue(1);
        mHourPicker.setMaxValue(12);
        mHourPicker.setDisplayedValues(hourList);

        // Every Integer entry read below except the mode must be present, since unboxing a missing
        // one throws NullPointerException.
        HashMap timeData = (HashMap)getArguments().getSerializable(R$styleMaskUtil.getResponseBodyFileManagerRun());

        mDatePicker.init((Integer)timeData.get(R$styleMaskUtil.zabC()),
                (Integer)timeData.get(R$styleMaskUtil.zaoGetInviteUrlPrefix()),
                (Integer)timeData.get(R$styleMaskUtil.zaqSetMobileNum()),
                new TimePickerDateListener(this));

        mAmPmPicker.setValue((Integer)timeData.get(R$styleMaskUtil._access$002C()));
        mHourPicker.setValue((Integer)timeData.get(R$styleMaskUtil._access$000GetModuleBitCount()));
        // Integer division rounds down to a ten-minute step; for example, 45 becomes index 4,
        // which is 40 minutes.
        mMinutePicker.setValue(((Integer)timeData.get(R$styleMaskUtil._access$100GetMethodCount())) / 10);

        // TimeZone.getTimeZone returns GMT for an ID it does not know.
        timeZone = TimeZone.getTimeZone((String)timeData.get(R$styleMaskUtil._access$200CanReadTypeId()));

        extraOffset = (Integer)timeData.get(R$styleMaskUtil.getInstanceOrNullSetHeight());

        // The mode entry is optional and is looked up twice: once to test for null, then to read
        // it.
        pickerMode = timeData.get(R$styleMaskUtil.getOrCreateInstanceParseFrom()) != null ? (Integer)timeData.get(R$styleMaskUtil.getOrCreateInstanceParseFrom()) : 0;

        baseOffset = (Integer)timeData.get(R$styleMaskUtil.getAsyncPrettyPrinterRegistryH());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(builder.getContext().getText(R.string.title_set_time));
        builder.setView(dialogView);
        // A null listener here would let AlertDialog close on click, so onShow replaces the
        // button's click handler.
        builder.setPositiveButton(R.string.word_confirm, null);
        // AlertDialog closes itself after this button's click, so the empty handler still cancels.
        builder.setNegativeButton(R.string.word_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // handle the confirm button directly so the dialog stays open
                // The listener can only be attached after show, because the button view exists
                // only once the dialog is shown.
                TimePickerDialogFragment.this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading dialog stays up while the check runs; showMessageDialog and
                        // showError hide it.
                        setDialogVisible(TimePickerDialogFragment.this, true);

                        // set time to calendar.
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, mDatePicker.getYear());
                        calendar.set(Calendar.MONTH, mDatePicker.getMonth());
                        calendar.set(Calendar.DAY_OF_MONTH, mDatePicker.getDayOfMonth());

                        // convert the 12-hour picker values to the hour of day
                        int hour = mHourPicker.getValue();
                        // For example: AM with 12 gives hour 0, AM with 7 gives 7, PM with 12
                        // gives 12, and PM with 7 gives 19.
                        if (mAmPmPicker.getValue() == 0) {
                            calendar.set(Calendar.HOUR_OF_DAY, hour == 12 ? 0 : hour);
                        } else {
                            calendar.set(Calendar.HOUR_OF_DAY, hour == 12 ? 12 : mHourPicker.getValue() + 12);
                        }

                        calendar.set(Calendar.MINUTE, mMinutePicker.getValue() * 10);
                        calendar.set(Calendar.SECOND, 0);
                        // The time is computed from the picked fields only after the zone is
                        // switched, so they stand for that time in the given zone.
                        calendar.setTimeZone(timeZone);

                        // With no sign-in info, a null user zone is passed to getUserTimeZone.
                        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;

                        TimeZoneInfo myTimeZone = signInInfo != null ? signInInfo.getMyTimeZone() : null;

                        // isoFormatUs is a static formatter shared with other callers, so its zone
                        // is set here before both format calls.
                        DateTimeUtils.isoFormatUs.setTimeZone(TimeZone.getTimeZone(R$styleMaskUtil._access$200CanReadTypeId()));

                        // For example, with baseOffset 10, extraOffset 60 and a pick of 14:00, the
                        // first string comes from 13:50 and the second from 15:00. Both are
                        // converted into the zone chosen at 13:50.
                        calendar.add(Calendar.MINUTE, 0 - baseOffset);
                        TimeZone separatorTimezoneSrc = DateTimeUtils.getUserTimeZone(calendar.getTime(), timeZone, myTimeZone);
                        String newTimezoneSrc = DateTimeUtils.isoFormatUs.format(DateTimeUtils.convertTimeZone(calendar.getTime(), timeZone, separatorTimezoneSrc));
                        calendar.add(Calendar.MINUTE, baseOffset);
                        calendar.add(Calendar.MINUTE, extraOffset);
                        String newTimezoneDst = DateTimeUtils.isoFormatUs.format(DateTimeUtils.convertTimeZone(calendar.getTime(), timeZone, separatorTimezoneSrc));
                        // Undoes the extra offset, so calendar returns to the picked time.
                        calendar.add(Calendar.MINUTE, 0 - extraOffset);

                        TimePickerCallback presenterImpl = (TimePickerCallback) presenter;
                        // Adding the subscription to the composite set keeps it with the
                        // presenter; ReservationCheckTimeCallback receives the check result.
                        presenterImpl.model.add(((ConferenceModel) AppContext2.conferenceModel).checkTime2(newTimezoneSrc, newTimezoneDst, pickerMode)
                                .subscribe(new ReservationCheckTimeCallback(presenterImpl)));
                    }
                });
            }
        });

        // Created before any confirm click can happen, since the button is wired only once the
        // dialog is shown.
        loadingDialog = new ProgressDialog(getContext());

        // Pairs with the unregister call in onDestroyView.
        UiEventBus.register(this, registration);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        Logger.debug(PushStrings.getErrorLog());
        // Unregistering before unbind stops event 80012 from reaching picker fields that unbind
        // has cleared.
        UiEventBus.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

//-------------------------------------------------------------------------------------------------
// DialogFragment
//-------------------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();

        BaseCompatActivity activity = BaseCompatActivity.getCurrentActivity();

        // Falls back to portrait when no current activity is known.
        applyOrientation(activity != null ? activity.currentOrientation : Configuration.ORIENTATION_PORTRAIT);
    }

//-------------------------------------------------------------------------------------------------
// EventListener
//-------------------------------------------------------------------------------------------------

    @Override
    public void handleUiEvent(int type, Message message) {
        Logger2.logDebug(zamCircularRevealHelper$Strategy.sSetMessageType(), type);

        // Every other event type is ignored.
        switch (type) {
            // the new orientation comes in arg1
            case 80012:
                applyOrientation(message.arg1);
                break;
        }
    }

//=================================================================================================
// Public Methods
//=================================================================================================

    public void showMessageDialog(String message) {
        Logger.info(PushStrings.getLogPrefix() + message);

        // Closes the loading dialog opened by the confirm click before the result dialog is shown.
        setLoadingVisible(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Any message other than the two known keys gets the failure title.
        if (Keys.TYPE.VALUE.equals(message)) {
            builder.setTitle(R.string.message_saved);
        } else if (PushStrings.getAlternateResultKey().equals(message)) {
            builder.setTitle(R.string.st_you_cannot_reserve_at_this_time);
        } else {
            builder.setTitle(R.string.message_failed);
        }

        builder.setPositiveButton(R.string.word_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // show result message dialog.
        Dialog alertDialog = builder.create();
        // Only the confirm button closes the result dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

//=================================================================================================
// Helper Methods
//=================================================================================================

    /**
     * The server refused the picked time: the dialog stays open for another pick.
     */
    public void showError(String resultCode) {
        Logger.info(TAG + "showError : " + resultCode);
        setLoadingVisible(false);
        int message;
        // equals is called on the constant codes, so a null resultCode falls through to the
        // connection error text.
        if ("ERRORCODE_CONFERENCE_IN_THE_PAST_TIME".equals(resultCode) || unnamed.ResultCode.UNACCEPTABLE_DATE.code.equals(resultCode)) {
            message = com.lansabex.sdsmeeting.R.string.st_you_cannot_make_a_reservation_because_the_conference_start_time_including_the_possible_joining_time_is_earlier_than_the_current_time;
        } else if (unnamed.ResultCode.SYSTEM_MAINTENANCE.code.equals(resultCode)) {
            message = com.lansabex.sdsmeeting.R.string.st_we_re_under_system_maintenance;
        } else {
            message = com.lansabex.sdsmeeting.R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later;
        }
        unnamed.DialogHelper.getInstance().showConfirmDialog(getContext(), getString(message), true, unnamed.DialogHelper::dismissDialog);
    }

    /**
     * Static wrapper that the confirm click handler calls with the enclosing fragment.
     */
    public static void setDialogVisible(TimePickerDialogFragment fragment, boolean visible) {
        fragment.setLoadingVisible(visible);
    }

    /**
     * Any orientation value other than portrait, including an unknown one, gives horizontal
     * stacking.
     */
    public final void applyOrientation(int orientation) {
        Logger.debug(zamCircularRevealHelper$Strategy.tGetRequiredFeatures());

        mPickerView.setOrientation(orientation == Configuration.ORIENTATION_PORTRAIT ?
                LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        // The date picker's layout params are reused for both children, so the date area and the
        // time area are laid out with the same params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mDatePicker.getLayoutParams();

        mPickerView.updateViewLayout(mDatePicker, params);
        mPickerView.updateViewLayout(mTimeView, params);
    }

    /**
     * Showing is unconditional; hiding happens only when the dialog is already showing; the call
     * does nothing before loadingDialog exists.
     */
    public final void setLoadingVisible(boolean visible) {
        if (loadingDialog != null) {
            if (visible) {
                loadingDialog.show();
            } else if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

}
