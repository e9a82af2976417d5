package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the room invitation screen (the room tree and the address book), each a ready view
 * with its tab title. Each tab gets a custom view whose title the screen dims or bolds.
 */
public class VcPagerAdapter extends PagerAdapter {
    public final List<String> titles = new ArrayList<>();
    public final List<View> pages = new ArrayList<>();
    public final List<TextView> tabTitles = new ArrayList<>();

    public void addItem(String title, View page) {
        titles.add(title);
        pages.add(page);
    }

    /** The tab at position shows this page's title in a custom view (title id: butterknife.R.id.title). */
    public void setCustomView(Activity activity, TabLayout.Tab tab, int position) {
        View custom = activity.getLayoutInflater().inflate(R.layout.item_vc_tab_title, null);
        TextView title = (TextView) custom.findViewById(butterknife.R.id.title);
        title.setText(titles.get(position));
        tab.setCustomView(custom);
        tabTitles.add(title);
    }

    /** New tab titles after a language change, in page order. */
    public void setTitles(List<String> newTitles) {
        titles.clear();
        titles.addAll(newTitles);
        for (int i = 0; i < tabTitles.size() && i < titles.size(); i++) {
            tabTitles.get(i).setText(titles.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
