package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * The selected tab's title shows at full alpha in fake bold, the others dimmed to 0.6 and plain,
 * as the invitation screen sets them up for the first page.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final InviteVcFragment fragment;

    public TabSelectedListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView title = title(tab);
        if (title != null) {
            title.setAlpha(1.0F);
            title.setPaintFlags(title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView title = title(tab);
        if (title != null) {
            title.setAlpha(0.6F);
            title.setPaintFlags(title.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public static TextView title(TabLayout.Tab tab) {
        return tab.getCustomView() == null ? null : (TextView) tab.getCustomView().findViewById(butterknife.R.id.title);
    }
}
