/*
 * Runs the main meeting screen: a HorizontalViewPager filled by MainPagerAdapter, a dot indicator
 * showing the current page counted from 1, a toolbar and a message area. Bus events registered in
 * onCreate switch pages, save and restore a page position, or turn paging on and off in the
 * adapter. Adapter and mode changes choose the page to show from the main mode and from whether
 * the current layout has a document. PinState is the shared state: it is read for full-screen and
 * video mode, and written with the main mode and the current page's fragment.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lansabex.meeting.inmeeting.view.DotIndicatorView;
import com.lansabex.meeting.inmeeting.view.HorizontalViewPager;
import com.lansabex.meeting.inmeeting.view.MeetingMainToolbar;
import com.lansabex.meeting.inmeeting.view.MeetingMessageArea;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MainMeetingFragment extends BaseFragment implements ViewPager.OnPageChangeListener, ViewPagerListener, UiEventBus.UiEventListener {
    public static final String TAG = MainMeetingFragment.class.getSimpleName();
    public HorizontalViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    /**
     * Page index saved by event 2050 and restored by event 70704. It starts at 0.
     */
    public int savedPagePosition;
    /**
     * Event ids this fragment subscribes to. Each id has a matching case in handleUiEvent.
     */
    public final UiEventBus.ActionList uiEventIds = new UiEventBus.ActionList(Arrays.asList(2050, 2053, 2081, 2077, 70082, 70083, 111, 112, 103, 207, 102, 212, 213, 80007, 206, 225, 224, 204, 70049, 70060, 70701, 70703, 70704));
    public MeetingMainToolbar toolbar;
    public MeetingMessageArea messageArea;
    public DotIndicatorView dotIndicator;

    @Override
    public void handleUiEvent(int i, Message message) {
        // Local aliases, used only by the 70701 and 70703 cases.
        ConferenceMessages.MainMode myScreenShareMode = ConferenceMessages.MainMode.MAIN_MODE_MY_SCREENSHARE;
        ConferenceMessages.MainMode videoDocumentMode = ConferenceMessages.MainMode.MAIN_MODE_VIDEO_DOCUMENT;
        Logger3.logDebug(TAG + ":handleUiEvent:" + i);
        switch (i) {
            // Each of these events turns page changes off in the adapter.
            case 102:
            case 103:
            case 111:
            case 112:
            case 212:
            case 213:
            case 225:
            case 80007:
                if (this.pagerAdapter != null) {
                    this.pagerAdapter.setPageChangeEnabled(false);
                }
                return;
            // Saves the current page, then falls through to turn paging back on. A later 70704 can
            // return to this page.
            case 2050:
                if (this.viewPager != null) {
                    this.savedPagePosition = this.viewPager.getCurrentItem();
                }
                // falls through
            case 204:
            case 207:
            case 2053:
            case 2077:
            case 2081:
                if (this.pagerAdapter != null) {
                    this.pagerAdapter.setPageChangeEnabled(true);
                }
                return;
            // Moves from the first page to the second only when full-screen is off and document
            // download is enabled. Any other current page is left as it is.
            case 206:
            case 224:
                if (this.viewPager != null && !PinState.Holder.instance.isFullScreen && AppContext2.getContentsManager().enableDocDownload() && this.viewPager.getCurrentItem() == 0) {
                    this.viewPager.setCurrentItem(1);
                }
                return;
            case 70049:
                // Jumps to the first page without a smooth scroll.
                if (this.viewPager != null) {
                    this.viewPager.scrollToItem(0, false);
                }
                return;
            case 70060:
                if (this.viewPager != null && !PinState.Holder.instance.isVideoMode && this.viewPager.getCurrentItem() == 0) {
                    this.viewPager.setCurrentItem(1);
                }
                return;
            case 70082:
                // Steps back one page and stops at page 0.
                if (this.viewPager != null && this.viewPager.getCurrentItem() > 0) {
                    this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() - 1);
                }
                return;
            case 70083:
                // Steps forward one page. The limit is the pager's child view count, not the
                // adapter's page count.
                if (this.viewPager != null && this.viewPager.getCurrentItem() < this.viewPager.getChildCount() - 1) {
                    this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
                }
                return;
            // In full-screen this only clears video mode and keeps the page. Otherwise it advances
            // one page, but only in MAIN_MODE_VIDEO_DOCUMENT or MAIN_MODE_MY_SCREENSHARE. With no
            // adapter, mainMode is null and neither mode matches.
            case 70701: {
                PinState pinState = PinState.Holder.instance;
                if (pinState.isFullScreen) {
                    pinState.isVideoMode = false;
                    return;
                }
                ConferenceMessages.MainMode mainMode = this.pagerAdapter != null ? this.pagerAdapter.mainMode : null;
                if ((mainMode == videoDocumentMode || mainMode == myScreenShareMode) && this.viewPager != null && this.viewPager.getCurrentItem() < this.viewPager.getChildCount() - 1) {
                    this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
                }
                return;
            }
            // Uses the same full-screen rule as 70701, but jumps back to the first page.
            case 70703: {
                PinState pinState = PinState.Holder.instance;
                if (pinState.isFullScreen) {
                    pinState.isVideoMode = false;
                    return;
                }
                ConferenceMessages.MainMode mainMode = this.pagerAdapter != null ? this.pagerAdapter.mainMode : null;
                if ((mainMode == videoDocumentMode || mainMode == myScreenShareMode) && this.viewPager != null && this.viewPager.getCurrentItem() != 0) {
                    this.viewPager.setCurrentItem(0);
                }
                return;
            }
            case 70704:
                // Restores the page saved by 2050 only while the adapter has more pages than that
                // index. Example: saved index 2 with a count of 2 is skipped.
                if (this.pagerAdapter != null && this.viewPager != null && this.pagerAdapter.getCount() > this.savedPagePosition) {
                    this.viewPager.setCurrentItem(this.savedPagePosition);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and removed in onDestroy, so events can arrive before onCreateView or
        // after the view is gone. Cases 70060, 70082, 70083, 70701, 70703 and 70704 check viewPager
        // or pagerAdapter for null before use.
        UiEventBus.register(this, this.uiEventIds);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The adapter is created before the pager is found, and onResume relies on it being set
        // here.
        this.pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), getActivity());
        View inflate = layoutInflater.inflate(R.layout.fragment_meeting_main, viewGroup, false);
        this.viewPager = (HorizontalViewPager) inflate.findViewById(R.id.vp_pager_layout);
        this.viewPager.setOnPageChangeListener(this);
        HorizontalViewPager pager = this.viewPager;
        // The listener list is created on first use, and this fragment is added before setAdapter.
        // dotIndicator is only found afterwards, which is why onAdapterChanged checks it for null.
        if (pager.adapterChangeListeners == null) {
            pager.adapterChangeListeners = new ArrayList<>();
        }
        pager.adapterChangeListeners.add(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.dotIndicator = (DotIndicatorView) inflate.findViewById(R.id.dot_indicator);
        // The indicator counts pages from 1, so item 0 shows as page 1.
        this.dotIndicator.setTotalPage(this.pagerAdapter.getCount());
        this.dotIndicator.setCurrentPage(this.viewPager.getCurrentItem() + 1);
        this.toolbar = (MeetingMainToolbar) inflate.findViewById(R.id.main_toolbar);
        // Desktop mode gets its own toolbar margins before the toolbar is updated.
        if (AppContext2.isDesktopMode) {
            this.toolbar.applyDexMargins();
        }
        this.toolbar.updateToolbar();
        this.messageArea = (MeetingMessageArea) inflate.findViewById(R.id.meeting_message_area);
        // This listener is set after the adapter and every view lookup, so the callback uses
        // viewPager and dotIndicator without null checks.
        this.pagerAdapter.listener = new MainPagerAdapter.OnModeChangeListener() {
            @Override
            public void onModeChanged(ConferenceMessages.MainMode previousMode, ConferenceMessages.MainMode currentMode) {
                Logger3.logInfo(MainMeetingFragment.TAG + "onModeChanged : currentMode : " + currentMode);
                MainMeetingFragment.this.dotIndicator.setTotalPage(MainMeetingFragment.this.pagerAdapter.getCount());
                // With document download enabled, the pager moves to page 1 unless one of these
                // holds: the mode is MAIN_MODE_VIDEO, the mode is MAIN_MODE_VIDEO_DOCUMENT with no
                // document id in the layout, or full-screen is on. Without document download, only
                // MAIN_MODE_VIDEO_SCREENSHARE moves to page 1, and again only outside full-screen.
                if (AppContext2.getContentsManager().enableDocDownload()) {
                    if ((currentMode != ConferenceMessages.MainMode.MAIN_MODE_VIDEO && (currentMode != ConferenceMessages.MainMode.MAIN_MODE_VIDEO_DOCUMENT || !TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentLayoutInfo().getDocumentId()))) && !PinState.Holder.instance.isFullScreen) {
                        MainMeetingFragment.this.viewPager.setCurrentItem(1);
                    }
                } else if (currentMode == ConferenceMessages.MainMode.MAIN_MODE_VIDEO_SCREENSHARE && !PinState.Holder.instance.isFullScreen) {
                    MainMeetingFragment.this.viewPager.setCurrentItem(1);
                }
                // The new mode is stored in PinState, then sent on the bus as event 2048 with the
                // mode as its object.
                PinState pinState = PinState.Holder.instance;
                pinState.mainMode = currentMode;
                Logger3.logInfo("[VideoUiManager]sendBroadcastUiEvent : UI_NOTIFY_MAIN_FRAGMENT_MODE_CHANGED : " + pinState.mainMode);
                UiEventBus.sendObjectEvent(2048, pinState.mainMode);
            }
        };
        this.messageArea.setVisibility(0);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no event reaches this fragment after it is
        // destroyed.
        UiEventBus.unregister(this);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        String str = TAG;
        Logger3.logDebug(new StringBuilder().append(str).append("onPageSelected : position : ").append(i).toString());
        if (this.dotIndicator != null) {
            // Pager positions count from 0, while indicator pages count from 1.
            this.dotIndicator.setCurrentPage(i + 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page changes are switched off on every resume. Bus events such as 2050 or 204 turn them
        // back on.
        this.pagerAdapter.setPageChangeEnabled(false);
    }

    @Override
    public void onAdapterChanged(ViewPager basicViewPager, PagerAdapter basePagerAdapter, PagerAdapter basePagerAdapter2) {
        Logger3.logDebug(TAG + "onAdapterChanged");
        // The count comes from the new adapter passed in. The page choice below reads mainMode
        // from this fragment's own pagerAdapter field.
        if (this.dotIndicator != null) {
            this.dotIndicator.setTotalPage(basePagerAdapter2.getCount());
        }
        ConferenceMessages.MainMode mainMode = this.pagerAdapter.mainMode;
        // MAIN_MODE_VIDEO shows page 0. MAIN_MODE_VIDEO_DOCUMENT shows page 1 only when the
        // current layout has a document id, and page 0 otherwise. Every other mode shows page 1.
        if (mainMode == ConferenceMessages.MainMode.MAIN_MODE_VIDEO) {
            this.viewPager.setCurrentItem(0);
        } else if (mainMode == ConferenceMessages.MainMode.MAIN_MODE_VIDEO_DOCUMENT) {
            if (TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentLayoutInfo().getDocumentId())) {
                this.viewPager.setCurrentItem(0);
            } else {
                this.viewPager.setCurrentItem(1);
            }
        } else {
            this.viewPager.setCurrentItem(1);
        }
        // PinState keeps the fragment of the page now showing. onPagesReset refreshes the same
        // value.
        PinState.Holder.instance.setMainFragment(this.pagerAdapter.getFragment(this.viewPager.getCurrentItem()));
    }

    @Override
    public void onPagesReset() {
        PinState.Holder.instance.setMainFragment(this.pagerAdapter.getFragment(this.viewPager.getCurrentItem()));
    }

    @Override
    public void onLanguageChanged3() {
        Logger3.logDebug(TAG + "onLanguageChanged");
        // The text is reloaded from its string resource, so it follows the new language.
        if (this.messageArea != null && this.messageArea.textView != null) {
            this.messageArea.textView.setText(R.string.st_the_conference_is_being_recorded);
        }
        if (this.toolbar != null) {
            this.toolbar.refreshToolBar();
            if (this.toolbar.sttOptionDialog != null && this.toolbar.sttOptionDialog.isShowing()) {
                this.toolbar.sttOptionDialog.dismiss();
            }
        }
    }

    @Override
    public void onOrientationChanged3(int i) {
        String str = TAG;
        Logger3.logDebug(new StringBuilder().append(str).append("onOrientationChanged : ").append(i).toString());
        if (this.toolbar != null) {
            // Desktop mode reapplies its margins. Otherwise both side buttons get the same left
            // margin from one dimension resource.
            if (AppContext2.isDesktopMode) {
                this.toolbar.applyDexMargins();
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.toolbar.changeCameraButton.getLayoutParams();
                layoutParams.leftMargin = GraphicUtil.getAppDimensionPx(R.dimen.main_bottom_menu_side_button_margin);
                this.toolbar.changeCameraButton.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.toolbar.drawButton.getLayoutParams();
                layoutParams2.leftMargin = GraphicUtil.getAppDimensionPx(R.dimen.main_bottom_menu_side_button_margin);
                this.toolbar.drawButton.setLayoutParams(layoutParams2);
            }
            this.toolbar.updateToolbar();
        }
        // The toolbar is updated even when the app context isn't ready. The message area is
        // changed only once it is ready.
        if (!AppContext2.isReady()) {
            return;
        }
        if (this.messageArea == null) {
            return;
        }
        // The message area shows in the full main UI or outside desktop mode. When no member is
        // recording, its status icon, layout and divider are also hidden.
        if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_MAIN_FULL || !AppContext2.isDesktopMode) {
            this.messageArea.setVisibility(0);
            if (!((VoipCallController) AppContext2.getAudioController()).isAnyMemberRecording()) {
                MeetingMessageArea meetingMessageArea = this.messageArea;
                meetingMessageArea.statusIcon.setVisibility(MeetingMessageArea.GONE);
                meetingMessageArea.statusLayout.setVisibility(MeetingMessageArea.GONE);
                meetingMessageArea.statusDivider.setVisibility(MeetingMessageArea.GONE);
                return;
            }
            return;
        }
        this.messageArea.setVisibility(8);
    }

}
