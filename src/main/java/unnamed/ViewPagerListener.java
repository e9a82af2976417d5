package unnamed;

import com.lansabex.meeting.inmeeting.view.BasicViewPager;

public interface ViewPagerListener {
    void onPagesChanged(BasicViewPager basicViewPager, BasePagerAdapter basePagerAdapter, BasePagerAdapter basePagerAdapter2);

}
