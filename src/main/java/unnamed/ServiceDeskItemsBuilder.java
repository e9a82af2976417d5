/*
 * Fills the service desk adapter's item list in display order. It adds an optional send-log row,
 * an inquiry row, four regional contact rows and a final east-asia row. The leading number groups
 * the rows: 1 for send log, 2 for inquiry and 3 for contact. The list is cleared first, so calling
 * populateItems again rebuilds the list rather than appending to it.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.vo.ServiceDeskInfo;
import com.lansabex.sdsmeeting.R;

public class ServiceDeskItemsBuilder {
    public final ServiceDeskFragment fragment;
    public final ServiceDeskAdapter model;

    public ServiceDeskItemsBuilder(ServiceDeskFragment fragment, ServiceDeskAdapter model) {
        this.fragment = fragment;
        this.model = model;
    }

    public void populateItems() {

        ServiceDeskAdapter viewAdapter = this.model;

        viewAdapter.items.clear();

        // The send-log row is added only when the host is SettingActivity and the fragment's
        // standalone flag is also set.
        if (this.fragment.getActivity() instanceof SettingActivity) {
            if (this.fragment.standalone) {
                ServiceDeskAdapter holder = this.model;
                ServiceDeskInfo info = new ServiceDeskInfo(1, R.string.st_send_log, AppContext2.context.getString(R.string.st_it_may_take_several_minutes_depending_on_the_file_size));
                holder.items.add(info);
            }
        }

        ServiceDeskAdapter holder = this.model;
        ServiceDeskInfo info = new ServiceDeskInfo(2, R.string.st_inquiry);
        holder.items.add(info);

        holder = this.model;
        // Each of the four regional rows shares one contact string and adds that region's
        // telephone string.
        info = new ServiceDeskInfo(3, R.string.st_svcdesk_korea, AppContext2.context.getString(R.string.st_meeting_samsung_com), AppContext2.context.getString(R.string.st_svcdesk_tel_korea));
        holder.items.add(info);

        holder = this.model;
        info = new ServiceDeskInfo(3, R.string.st_svcdesk_usa, AppContext2.context.getString(R.string.st_meeting_samsung_com), AppContext2.context.getString(R.string.st_svcdesk_tel_usa));
        holder.items.add(info);

        holder = this.model;
        info = new ServiceDeskInfo(3, R.string.st_svcdesk_china, AppContext2.context.getString(R.string.st_meeting_samsung_com), AppContext2.context.getString(R.string.st_svcdesk_tel_china));
        holder.items.add(info);

        holder = this.model;
        info = new ServiceDeskInfo(3, R.string.st_svcdesk_europe, AppContext2.context.getString(R.string.st_meeting_samsung_com), AppContext2.context.getString(R.string.st_svcdesk_tel_europe));
        holder.items.add(info);

        holder = this.model;
        // Unlike the four rows above, this row carries only one contact string and no telephone
        // string.
        info = new ServiceDeskInfo(3, R.string.st_svcdesk_east_asia, AppContext2.context.getString(R.string.st_sns_samsung_com));
        holder.items.add(info);

    }
}
