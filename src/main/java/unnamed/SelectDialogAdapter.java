/*
 * Supplies one row per entry of items to a list. Row views are recycled through a ViewHolder kept
 * in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.view.CheckableRelativeLayout;
import com.lansabex.sdsmeeting.R;

/**
 * A single-choice list that shows the integers in LayoutTable.layoutCounts.
 */
public class SelectDialogAdapter extends BaseAdapter {
    /**
     * Points at LayoutTable.layoutCounts itself, since the assignment does not copy the array.
     */
    public int[] items;

    public SelectDialogAdapter(Context context) {
        items = LayoutTable.layoutCounts;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns a boxed Integer, or null when position is at or past the end of the array.
        if(items != null && items.length > position) {
            return items[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids follow positions and are not tied to
        // particular values.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Inflation happens only when there is no recycled view; passing the parent with
        // attachToRoot false keeps the parent's layout params without attaching the row.
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_common, parent, false);
            ((CheckableRelativeLayout) convertView).setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text1);
            holder.checkBox = (CheckBox) convertView.findViewById(android.R.id.checkbox);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Appending "" turns the int into text, because TextView.setText with a bare int would
        // look it up as a string resource id.
        holder.text.setText(items[position] + "");

        // A final copy of the holder is needed so the anonymous listener below can capture it.
        final ViewHolder currentHolder = holder;

        // 선택된 Text Item의 무한스크롤 시작
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            // A new listener is set on every bind, replacing the one left on a recycled checkbox,
            // so it always refers to this row's holder.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The text's selected state mirrors the checkbox state.
                currentHolder.text.setSelected(isChecked);
            }
        });

        return convertView;
    }

    /**
     * Non-static inner class; each instance only caches the two child views of one row.
     */
    public class ViewHolder {
        public TextView text;
        public CheckBox checkBox;
    }
}
