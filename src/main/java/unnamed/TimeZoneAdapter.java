/*
 * Shows time zones in a RecyclerView for the time zone selection screen and highlights the
 * signed-in user's zone. The signed-in zone is read once, when the adapter is built, so a later
 * change of sign-in info does not move the highlight. Row clicks report their position to whatever
 * ItemClickListener is set at click time.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;


public class TimeZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final TimezoneSelectFragment presenter;
    public final String currentZoneId;
    public List<TimeZoneInfo> timeZones;
    public ItemClickListener listener;

    public TimeZoneAdapter(TimezoneSelectFragment presenter) {
        this.presenter = presenter;
        this.timeZones = new ArrayList<>();

        SignInHolder holder = (SignInHolder) AppContext2.signInHolder;
        SignInInfo loginData = holder.signInInfo;
        // With no sign-in info the id stays null, and TextUtils.equals then highlights only rows
        // whose zone id is also null.
        currentZoneId = loginData != null ? loginData.getZoneId() : null;
    }

    @Override
    public int getItemCount() {
        return timeZones.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TimeZoneInfo timeZoneInfo = timeZones.get(position);
        TimeZoneViewHolder timeZoneViewHolder = (TimeZoneViewHolder) holder;
        // Each row reads as the GMT value, a comma and a space, then the zone id.
        timeZoneViewHolder.nameView.setText(timeZoneInfo.getGmt() + ", " + timeZoneInfo.getTimeZoneId());

        timeZoneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a listener is set.
                if (listener != null) {
                    // The position reported is the one given when the row was bound.
                    listener.onItemSelected(position);
                }
            }
        });

        // Both branches set a color, so a recycled row never keeps the highlight of the zone it
        // showed before.
        if (TextUtils.equals(currentZoneId, timeZoneInfo.getTimeZoneId())) {
            timeZoneViewHolder.nameView.setTextColor(
                    AppContext2.context.getResources().getColor(R.color.colorAccent));
        } else {
            timeZoneViewHolder.nameView.setTextColor(
                    AppContext2.context.getResources().getColor(R.color.setting_text_color_main));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ((LayoutInflater) parent.getContext().getSystemService("layout_inflater"))
                .inflate(R.layout.item_timezone, parent, false);
        return new TimeZoneViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type covers all of them.
        return 0;
    }

    public class TimeZoneViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public TimeZoneViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_timezone_name);
        }
    }

    public interface ItemClickListener {
        void onItemSelected(int position);
    }

}
