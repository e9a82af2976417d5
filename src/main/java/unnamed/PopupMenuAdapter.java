/*
 * List adapter for a popup menu of strings. Each row is a new one-line item whose text comes from
 * items. The row at selectedIndex uses the accent colour, and every other row uses the normal item
 * colour.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansabex.sdsmeeting.R;

public class PopupMenuAdapter extends BaseAdapter {
    /**
     * Must be set before the list asks for its size; otherwise getCount throws a
     * NullPointerException.
     */
    public String[] items;
    /**
     * Defaults to 0, so the first row is highlighted until this is changed.
     */
    public int selectedIndex;
    public final LayoutInflater inflater;
    
    public PopupMenuAdapter(Context context, LayoutInflater layoutInflater) {
        inflater = layoutInflater;
    }
    
    @Override
    public int getCount() {
         return items.length;
    }
    
    @Override
    public Object getItem(int position) {
        // No item object is exposed; each row carries its position as its tag instead.
        return null;
    }
    
    @Override
    public long getItemId(int position){
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call inflates a new row.
        View view = inflater.inflate(android.R.layout.simple_list_item_1, null);
        view.setTag(Integer.valueOf(position));
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        if (selectedIndex == position) {
            textView.setTextColor(AppContext2.context.getResources().getColor(R.color.colorAccent));
        } else {
            textView.setTextColor(AppContext2.context.getResources().getColor(R.color.popupmenu_list_item_color));
        }
        return view;
    }
}
