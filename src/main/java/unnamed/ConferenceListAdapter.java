/*
 * Turns conference records into RecyclerView rows for two screens. setConferences sorts the
 * records by start instant, groups them under local-date header strings and flattens the groups
 * into items. updateConferences copies a map's values into items with no headers. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read that one items list, and
 * whether callback is null decides which row family is used. The date formats are static and
 * shared by every instance, so a time zone set on one by any call stays until the next call sets
 * it again.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.view.MeetingTitleTextView;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.VConfMember;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Lists conferences in one of two forms. Built with a ListCallback (the reserved and ended lists),
 * rows are date header Strings followed by the conferences for that date, and a null entry at the
 * end marks the loading row. Built with no argument (the permanent rooms), each row is a card of
 * one conference, and a card click goes to the listener set with setListener.
 */
public class ConferenceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These refer to the same objects as the DateTimeUtils fields, so setting a time zone on one
     * here also changes it for every other user of those fields.
     */
    public static final DateFormat shortFormat = DateTimeUtils.shortFormat;
    public static final DateFormat koreanWeekFormat = DateTimeUtils.koreanWeekFormat;
    public static final DateFormat englishWeekFormat = DateTimeUtils.englishWeekFormat;

    /**
     * Korean headers read year/month/day with the weekday in parentheses; English headers read
     * weekday, then month/day/year. The today, yesterday and tomorrow texts are made with the same
     * chosen format, so a header can match them exactly.
     */
    public static final DateFormat koreanDateFormat = new SimpleDateFormat("yyyy/MM/dd(EEE)", Locale.KOREAN);
    public static final DateFormat englishDateFormat = new SimpleDateFormat("EEE, MM/dd/yyyy", Locale.ENGLISH);

    /**
     * This is shared static state. updateDateLabels picks the format and sets its time zone, so
     * that method must run before setConferences formats anything.
     */
    public static DateFormat currentDateFormat = null;

    /**
     * items is what the binding and the count read; conferences is a sorted working copy that each
     * update rebuilds.
     */
    public final ArrayList<VConfInfo> conferences = new ArrayList<>();
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * setConferences resets this to false once the new rows are in place.
     */
    public boolean loading = false;
    /**
     * The one-argument constructor sets this. A null value makes every row a permanent-room card
     * in both getItemViewType and onBindViewHolder.
     */
    public ListCallback callback;
    /**
     * Read on each reserved-row click rather than captured at bind time, so replacing it takes
     * effect for cards already on screen.
     */
    public ItemClickListener clickCallback;
    /**
     * The permanent-room card click goes here.
     */
    public ConferenceClickListener listener;
    /**
     * Comes from the sign-in info, or null when there is none; DateTimeUtils turns it into a java
     * TimeZone before any formatting.
     */
    public TimeZoneInfo myTimeZone;

    public LinearLayoutManager layoutManager;
    public int visibleCount;
    public int totalItemCount;
    public int lastVisibleItem;

    /**
     * Header strings for the current, previous and next day, rebuilt by updateDateLabels. A header
     * equal to one of them gets a relative label in onBindViewHolder.
     */
    public String todayText;
    public String yesterdayText;
    public String tomorrowText;

    public ConferenceListAdapter(ListCallback listener) {

        // onTimeZoneChanged runs first so updateDateLabels computes the labels in the signed-in
        // zone rather than with myTimeZone still null.
        onTimeZoneChanged();
        updateDateLabels();

        this.callback = listener;
    }

    /**
     * The permanent-room cards: no date headers and no loading row.
     */
    public ConferenceListAdapter() {
    }

    public void setListener(ConferenceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the permanent rooms, ongoing ones first, then later start times first.
     */
    public void updateConferences(HashMap<Integer, VConfInfo> conferenceMap) {
        // The map's iteration order has no effect because the list is re-sorted. items ends up
        // holding only VConfInfo entries, so the card binding's cast of every item to VConfInfo
        // holds.
        conferences.clear();
        conferences.addAll(conferenceMap.values());
        Collections.sort(conferences, new VConfInfoComparator(this));
        items.clear();
        items.addAll(conferences);
        notifyDataSetChanged();
    }

    /**
     * Example with sortOrder 0: A (day 1, 10:00), C (day 2, 09:00) and B (day 2, 14:00) become
     * [header day 1, A, header day 2, C, B, null]. An empty collection gives [null], which is only
     * the loading row.
     */
    public void setConferences(Collection<VConfInfo> conferenceList, final int sortOrder) {
        Map<String, ArrayList<VConfInfo>> confMap = new HashMap<>();
        ArrayList<String> sectionList = new ArrayList<>();

        // Called first so that currentDateFormat is non-null for the loop below, and so the
        // headers built here and the labels compared in onBindViewHolder come from the same
        // format.
        updateDateLabels();

        conferences.clear();
        conferences.addAll(conferenceList);

        /**
         * if sortOrder is 0, List is ascending order
         * otherwise, List is descending order
         */
        Collections.sort(conferences, new Comparator<VConfInfo>() {
            @Override
            public int compare(VConfInfo left, VConfInfo right) {
                // In both directions, equal start times fall back to ascending room number, so the
                // order among ties is the same on every call.
                if (sortOrder == 0) { // sort ascending
                    if (left.getStartDateLong() < right.getStartDateLong()) return -1;
                    else if (left.getStartDateLong() > right.getStartDateLong()) return 1;
                    else return left.getRoomNo() - right.getRoomNo();
                } else { // sort descending
                    if (left.getStartDateLong() > right.getStartDateLong()) return -1;
                    else if (left.getStartDateLong() < right.getStartDateLong()) return 1;
                    else return left.getRoomNo() - right.getRoomNo();
                }
            }
        });

        confMap.clear();
        sectionList.clear();

        for (VConfInfo conference : conferences) {
            // If parsing fails, the calendar keeps the current time, so that conference is filed
            // under today's header.
            Calendar calendar = new GregorianCalendar();
            // The object is shared, so its zone is set to GMT before every parse; start strings
            // are always read as GMT whatever another caller set.
            shortFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            try {
                calendar.setTime(shortFormat.parse(conference.getStartDate()));
            } catch (ParseException e) {
                Logger3.logError("generateDate e : " + e.getMessage());
            }

            // The header is the start instant formatted in the zone DateTimeUtils gives for that
            // instant. For example, a start at 23:30 GMT becomes the next day's header in any zone
            // at GMT+1 or later.
            currentDateFormat.setTimeZone(DateTimeUtils.getTimeZoneAt(calendar.getTime(), myTimeZone));
            String title = currentDateFormat.format(calendar.getTime());

            // A header string is appended to sectionList the first time it is seen, so sections
            // follow the order of first appearance in the sorted list. Any later conference with
            // the same header joins that section, even if it is not adjacent.
            if (confMap.containsKey(title)) {
                ArrayList<VConfInfo> itemList = confMap.get(title);
                itemList.add(conference);
            } else {
                sectionList.add(title);

                ArrayList<VConfInfo> itemList = new ArrayList<>();
                itemList.add(conference);
                confMap.put(title, itemList);
            }
        }

        // Each header is followed directly by its own conferences, in sorted order.
        items.clear();
        for (String section : sectionList) {
            items.add(section);
            items.addAll(confMap.get(section));
        }
        // This null is neither a VConfInfo nor a String, so getItemViewType gives it type 2, the
        // loading row.
        items.add(null);

        loading = false;
        notifyDataSetChanged();
    }

    /**
     * Only sets myTimeZone and logs it. Existing rows keep their headers until setConferences or
     * updateDateLabels runs again.
     */
    public void onTimeZoneChanged() {
        if (((SignInHolder) AppContext2.signInHolder).signInInfo != null
                && ((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone() != null) {
            myTimeZone = ((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone();
        } else {
            myTimeZone = null;
        }

        Logger3.logDebug("mMyTimezone : " + DateTimeUtils.getTimeZone(myTimeZone).getDisplayName());
    }

    /**
     * Returns 0 for Korean, 2 for Chinese, 3 for Japanese and 1 for any other language. Only
     * Korean switches to the Korean header format; every other language uses the English one.
     */
    public final int updateDateLabels() {
        int dateFormat = 0;

        // set date format by language
        currentDateFormat = englishDateFormat;

        switch (Locale.getDefault().getLanguage()) {
            case "ko":
                dateFormat = 0;
                currentDateFormat = koreanDateFormat;
                break;

            case "zh":
                dateFormat = 2;
                break;

            case "ja":
                dateFormat = 3;
                break;

            default:
                dateFormat = 1;
                break;
        }

        // Sets the zone on the shared currentDateFormat; setConferences later sets it again for
        // each conference.
        currentDateFormat.setTimeZone(DateTimeUtils.getTimeZone(myTimeZone));

        Calendar date = new GregorianCalendar(DateTimeUtils.getTimeZone(myTimeZone));

        todayText = currentDateFormat.format(date.getTime());

        // The same calendar is reused: it steps back one day for yesterday, and the +2 that
        // follows is counted from yesterday, which gives tomorrow.
        date.add(Calendar.DATE, -1);
        yesterdayText = currentDateFormat.format(date.getTime());

        date.add(Calendar.DATE, 2);
        tomorrowText = currentDateFormat.format(date.getTime());

        return dateFormat;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The permanent-room cards use their own layout.
        if (callback == null) {
            return 3;
        }
        // These numbers must match onCreateViewHolder: 0 is a header, 1 a conference, 2 the
        // loading row (null or any other object) and 3 a permanent card.
        if (items.get(position) instanceof VConfInfo) {
            return 1;
        } else if (items.get(position) instanceof String) {
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (callback == null) {
            // In this form every item must be a VConfInfo, which updateConferences ensures; a list
            // built by setConferences would fail this cast at its first header.
            bindPermanentConference((ConferenceViewHolder) holder, (VConfInfo) items.get(position));
        } else if (items.get(position) instanceof VConfInfo) {
            VConfInfo conference = (VConfInfo) items.get(position);
            ConferenceViewHolder conferenceViewHolder = (ConferenceViewHolder) holder;
            ImageStyle imageStyle = ImageStyle.LIST;
            // set meeting state
            conferenceViewHolder.titleView.setTitle(conference.getTitle());
            conferenceViewHolder.titleView.setStatus(conference.ongoing() ? MeetingTitleTextView.TitleStatus.IN_MEETING : MeetingTitleTextView.TitleStatus.NONE);

            // set meeting host name and participants name
            int participantsSize = conference.getMemberList().size();
            VConfMember hostMember = conference.getMember(conference.getHostUserId());
            List<VConfMember> members = VConfMember.getMemberOrderedList(conference.getMemberSet(), conference.getHostUserId());
            StringBuilder nameText = new StringBuilder();

            // The count starts at the member-list size and drops by one for each type "A" member
            // from index 1 on. Index 0 is counted but never named. For example, members [H, X,
            // Y(type A), Z] give a count of 3 and the text ", X, Z", which begins with a
            // separator.
            for (int i = 1; i < conference.getMemberList().size(); i++) {
                if (TextUtils.equals(members.get(i).getUserType(), "A")) {
                    participantsSize--;
                } else {
                    nameText.append(", ").append(members.get(i).getUserNameOrId());
                }
            }

            conferenceViewHolder.participantsNumText.setText(participantsSize + "");
            if (null != hostMember) {
                conferenceViewHolder.hostNameText.setText(hostMember.getUserName());
            }
            conferenceViewHolder.participantsText.setText(nameText.toString());

            // set profile image
            conferenceViewHolder.profileImage.resetImage();
            if (null != hostMember) {
                // The initial-letter drawable shows at once. When a profile URL exists,
                // setImageUrl2 is asked to load it at the card profile size with the mask
                // resource.
                conferenceViewHolder.profileImage.setImageResource(AppContext.getAlphabetDrawable(imageStyle, hostMember.getProfileInitial()));
                conferenceViewHolder.profileImage.setTag(hostMember.getProfileInitial());

                if (!TextUtils.isEmpty(hostMember.getProfileUrl())) {
                    conferenceViewHolder.profileImage.setImageUrl2(hostMember.getProfileUrl(), UpcomingConferenceListFragment.cardProfileSize, UpcomingConferenceListFragment.cardProfileSize,
                            R.drawable.tmp_lockscreen_profile_mask, true);
                } else {
                    conferenceViewHolder.profileImage.setImageResource(AppContext.getAlphabetDrawable(imageStyle, hostMember.getProfileInitial()));
                }
            }

            conferenceViewHolder.profileImage.setOnImageLoadCompleteListener(new TagImageCallback(this));
            // set time
            Calendar startTime = new GregorianCalendar();
            Calendar finishTime = new GregorianCalendar();

            shortFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            try {
                startTime.setTime(shortFormat.parse(conference.getStartDate()));
                finishTime.setTime(shortFormat.parse(conference.getFinishDate()));
            } catch (ParseException e) {
                Logger3.logError("setViewValue e : " + e.getMessage());
            }

            // Both ends go through getStartTime with the same zone, so the row reads "start ~
            // finish" in one zone.
            String startTimeText = DateTimeUtils.getStartTime(conference.getStartDate(), myTimeZone);
            String finishTimeText = DateTimeUtils.getStartTime(conference.getFinishDate(), myTimeZone);
            conferenceViewHolder.timeText.setText(startTimeText + " ~ " + finishTimeText);

            // set onClickListener
            conferenceViewHolder.cardView.setTag(conference.getRoomNo());

            // The room number rides on the card's tag, and onClick reads it back as an Integer;
            // this lets one listener shape serve every recycled card.
            conferenceViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemClickListener listener = ConferenceListAdapter.this.clickCallback;
                    // The listener is cast to CallbackAdapter, so the value assigned to
                    // clickCallback must be of that type.
                    int roomNo = (Integer) view.getTag();
                    CallbackAdapter handler = (CallbackAdapter) listener;
                    // open the conference only if it is still known
                    if (((ConferenceModel) AppContext2.conferenceModel).findConference(roomNo) != null) {
                        handler.wrappedCallback.goToConfDetail(roomNo, false, false);
                    }
                }
            });
        } else if ((items.get(position) instanceof String)) {
            String date = (String) items.get(position);
            DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
            dividerViewHolder.dateText.setText(date);

            String today = "";

            // The relative label is chosen by exact string match against the texts from the last
            // updateDateLabels call. A header that matches none of them hides the label.
            if (TextUtils.equals(date, todayText)) {
                today = AppContext2.context.getString(R.string.st_today);
            } else if (TextUtils.equals(date, yesterdayText)) {
                today = AppContext2.context.getString(R.string.st_yesterday);
            } else if (TextUtils.equals(date, tomorrowText)) {
                today = AppContext2.context.getString(R.string.st_tomorrow);
            }

            if (TextUtils.isEmpty(today)) {
                dividerViewHolder.todayText.setVisibility(View.GONE);
            } else {
                dividerViewHolder.todayText.setVisibility(View.VISIBLE);
                dividerViewHolder.todayText.setText(today);
            }

            // Only the top header hides its divider. Visibility is set in both branches because
            // holders are recycled across positions.
            if (position == 0) {
                dividerViewHolder.divider.setVisibility(View.GONE);
            } else {
                dividerViewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindPermanentConference(ConferenceViewHolder holder, VConfInfo conf) {
        holder.titleView.setTitle(conf.getTitle());
        holder.titleView.setStatus(conf.ongoing() ? MeetingTitleTextView.TitleStatus.IN_MEETING : MeetingTitleTextView.TitleStatus.NONE);

        // Here the count starts from the ordered list's size. Index 0 is counted but not listed,
        // and type "A" members are dropped from both the count and the names.
        List<VConfMember> members = VConfMember.getMemberOrderedList(conf.getMemberSet(), conf.getHostUserId());

        int participantsNum = members.size();
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 1; i < members.size(); i ++) {
            if (TextUtils.equals(members.get(i).getUserType(), "A")) {
                participantsNum--;
            } else {
                strBuilder.append(", ");
                strBuilder.append(members.get(i).getUserNameOrId());
            }
        }
        holder.participantsNumText.setText(""+participantsNum);

        VConfMember host = conf.getMember(conf.getHostUserId());
        if (null != host) {
            holder.hostNameText.setText(host.getUserName());
        }

        holder.participantsText.setText(strBuilder);

        // Open meetings get the repeat icons and others the group icons; the _dis variant is used
        // when isValid() is false.
        if (conf.isOpenMeeting()) {
            holder.profileImage.setImageResource(conf.isValid() ? R.drawable.repeat : R.drawable.repeat_dis);
        } else {
            holder.profileImage.setImageResource(conf.isValid() ? R.drawable.group_alway_on : R.drawable.group_alway_on_dis);
        }

        holder.cardView.setTag(conf.getRoomNo());
        // listener must be set through setListener before a card is clicked. The tag holds the
        // room number as an Integer, which the cast unboxes.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openConference((int) v.getTag(), false, false);
            }
        });
        holder.timeText.setText(DateFormatter.formatConfListDate(conf));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Types 0, 1 and 3 get their own layouts, and any other type, including 2, gets the
        // loading layout. Types 1 and 3 share ConferenceViewHolder, so both layouts are expected
        // to carry the ids it looks up.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conf_list_division_line, parent, false);

            viewHolder = new DividerViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conf_list_conference, parent, false);

            viewHolder = new ConferenceViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vmr_conf_list_conference, parent, false);

            viewHolder = new ConferenceViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conf_list_loading, parent, false);

            viewHolder = new LoadingViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Looks up the date text, the relative-day label and the divider once, when the holder is
     * created.
     */
    public static class DividerViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView dateText;
        public TextView todayText;
        public View divider;

        public DividerViewHolder(View view) {
            super(view);

            rootView = view;
            dateText = (TextView) view.findViewById(R.id.tv_date);
            todayText = (TextView) view.findViewById(R.id.tv_today);
            divider = view.findViewById(R.id.v_divider);
        }
    }

    /**
     * Serves both reserved-list rows and permanent-room cards. All view lookups are done once per
     * holder.
     */
    public static class ConferenceViewHolder extends RecyclerView.ViewHolder {

        public MeetingTitleTextView titleView;
        public View rootView;
        public CardView cardView;
        public RelativeLayout timeInfoArea;
        public TextView timeText;
        public TextView hostNameText;
        public TextView participantsText;
        public RelativeLayout participantsNumBg;
        public TextView participantsNumText;
        public CachedImageView profileImage;

        public ConferenceViewHolder(View view) {
            super(view);

            rootView = view;
            titleView = (MeetingTitleTextView) view.findViewById(R.id.tv_conference_title);
            cardView = (CardView) view.findViewById(R.id.cv_conference);
            timeInfoArea = (RelativeLayout) view.findViewById(R.id.rl_info_time_area);
            timeText = (TextView) view.findViewById(R.id.tv_conference_time);
            hostNameText = (TextView) view.findViewById(R.id.tv_conference_host_name);
            participantsText = (TextView) view.findViewById(R.id.tv_conference_participants);
            participantsNumBg = (RelativeLayout) view.findViewById(R.id.rl_participants_num_bg);
            participantsNumText = (TextView) view.findViewById(R.id.tv_participants_num);
            profileImage = (CachedImageView) view.findViewById(R.id.civ_profile_image);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public LoadingViewHolder(View view) {
            super(view);
            rootView = view;
        }
    }

    /**
     * Declares no methods; the adapter tests callback only against null and casts clickCallback to
     * CallbackAdapter.
     */
    public interface ItemClickListener {
    }

    /**
     * The permanent-room card passes false for both flags.
     */
    public interface ConferenceClickListener {
        void openConference(int roomNo, boolean shouldEnter, boolean mobileAudio);
    }

    public interface ListCallback {
    }
}
