/*
 * Shows a notice as a non-cancelable alert dialog, using a title, content and notice number that
 * newInstance stores in the fragment arguments. Keeping them in the arguments Bundle lets Android
 * read them back when it recreates the fragment. onCreateDialog inflates the notice layout, fills
 * it from those arguments and adds two buttons. The positive button only closes the dialog. The
 * negative button appends the notice number and today's date to a JSON list kept in
 * AppPreferences.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lansabex.meeting.inmeeting.vo.InMeetingNoticeInfo;
import com.lansabex.meeting.inmeeting.vo.InMeetingNoticeList;
import com.lansabex.sdsmeeting.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NoticeDialogFragment extends BaseDialogFragment {

    public TextView titleView;
    public TextView contentView;

    private static final String ARG_NOTICE_NO = "ARG_NOTICE_NO";
    private static final String ARG_NOTICE_TITLE = "ARG_NOTICE_TITLE";
    private static final String ARG_NOTICE_CONTENT = "ARG_NOTICE_CONTENT";
    /**
     * Copied from the arguments in onCreateDialog and read later by the negative button's click
     * handler.
     */
    public int noticeNo;

    public static NoticeDialogFragment newInstance(final int noticeNo, final String title, final String content) {
        Bundle args = new Bundle();
        args.putInt(ARG_NOTICE_NO, noticeNo);
        args.putString(ARG_NOTICE_TITLE, title);
        args.putString(ARG_NOTICE_CONTENT, content);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_in_meeting_notice_view, null);
        titleView = (TextView) view.findViewById(R.id.tv_in_meeting_notice_title);
        contentView = (TextView) view.findViewById(R.id.tv_in_meeting_notice_content);
        // Without arguments, the views keep the layout's text and noticeNo stays 0.
        if(getArguments()!=null) {
            titleView.setText(getArguments().getString(ARG_NOTICE_TITLE));
            contentView.setText(getArguments().getString(ARG_NOTICE_CONTENT));
            noticeNo = getArguments().getInt(ARG_NOTICE_NO);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.st_close,  new DialogInterface.OnClickListener() {
            // The handler is empty because AlertDialog dismisses itself after any button click,
            // which is all this button does.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setNegativeButton(R.string.st_in_meeting_notice_not_shown_until_today,  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                int noticeNo = NoticeDialogFragment.this.noticeNo;

                // The date is formatted as eight digits, year then month then day, using the
                // default time zone and locale.
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String today = sdf.format(cal.getTime());

                InMeetingNoticeInfo dialog = new InMeetingNoticeInfo(noticeNo, today);

                // A missing or empty stored value starts a new list. Otherwise the stored JSON is
                // parsed with the shared Gson instance. In both cases the new entry is appended
                // and the whole list is serialized and saved back.
                final String prefGetDates = AppPreferences.getInstance().prefs.getString("PREF_KEY_IN_MEETING_NOTICE_DATE", "");
                InMeetingNoticeList dates;
                if (TextUtils.isEmpty(prefGetDates)) {
                    dates = new InMeetingNoticeList();
                }
                // pref = 세팅 되어있는 값.
                else {
                    dates = ErrorBodyParser.gson.fromJson(prefGetDates, InMeetingNoticeList.class);
                }
                dates.addNotice(dialog);
                String prefSetDates = ErrorBodyParser.gson.toJson((dates));
                AppPreferences.getInstance().setInMeetingNoticeDate(prefSetDates);
            }
        });
        builder.setView(view);

        Dialog dialog = builder.create();
        // Together these settings keep back presses and outside touches from closing the dialog,
        // so only the buttons can close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;

    }

}
