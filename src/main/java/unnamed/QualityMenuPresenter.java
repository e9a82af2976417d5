/*
 * Rebuilds the video-quality menu as a single high-quality-mode item with its description,
 * switched on when AppPreferences reports video priority.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.sdsmeeting.R;

public class QualityMenuPresenter
{
    public final VideoQualitySettingFragment view;
    public final MenuAdapter menuHolder;

    public QualityMenuPresenter(VideoQualitySettingFragment view, MenuAdapter menuHolder)
    {
        this.view = view;
        this.menuHolder = menuHolder;
    }

    public void updateQualityMenu()
    {
    	// The list is cleared first, so repeated calls still leave exactly one item.
    	this.menuHolder.items.clear();
        MenuAdapter adapter = this.menuHolder;
        int position = 2;
        int id = R.string.st_high_quality_mode;
        String description = AppContext2.context.getString(R.string.st_in_high_quality_mode_cannot_change_quality);
        // The value 2 is passed as MenuInfo's first argument, together with the title string id
        // and the description text.
        MenuInfo menuInfo = new MenuInfo(position, id, description);
        menuInfo.setIsOn(AppPreferences.getInstance().isVideoPriority());
        adapter.items.add(menuInfo);
    }
}
