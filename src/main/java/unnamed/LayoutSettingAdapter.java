/*
 * Backs a single-choice list of layout settings in which each row shows a device name beside a
 * checkbox. Rows are recycled through a ViewHolder kept in the view tag. Checking a row's box
 * marks its title as selected.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.view.CheckableRelativeLayout;
import com.lansabex.meeting.outmeeting.vo.LayoutSettingInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutSettingAdapter extends BaseAdapter {

    public LayoutSettingAdapter(Context context, List<LayoutSettingInfo> deviceList) {
        // The entries are copied into this adapter's own list, so later additions to deviceList do
        // not show until a new adapter is built.
        this.items.clear();
        this.items.addAll(deviceList);
    }

    /**
     * The field initializer runs before the constructor body, so the list already exists when the
     * constructor fills it.
     */
    public final List<LayoutSettingInfo> items = new ArrayList<>();

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row slot and not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated and tagged only when no recycled view is offered. The cast below
        // requires the row layout's root to be a CheckableRelativeLayout.
        if (convertView == null) {
            Context context = parent.getContext();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_common, parent, false);
            ((CheckableRelativeLayout) convertView).setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.text1);
            holder.checkBox = (CheckBox) convertView.findViewById(android.R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The holder may belong to a recycled row, so the title and listener are set on every
        // call.
        LayoutSettingInfo item = this.items.get(position);

        holder.titleView.setText(item.getDeviceName());
        // Setting a new listener replaces any listener left on a recycled row, so one box never
        // drives another row's title.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                holder.titleView.setSelected(b);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public TextView titleView;
        public CheckBox checkBox;
    }
}
