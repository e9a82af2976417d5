/*
 * Hosts the settings screens, showing one base settings page and, on request, one detail page
 * stacked over it. onCreate reads an int extra holding a string resource id and adds the matching
 * fragment to setting_fragment_area without a back stack entry. showSettingDetail slides in a
 * license or policy page with a back stack entry, so back returns to the base page. mIsDetailShown
 * blocks a second detail until onBackPressed clears it. The activity registers on UiEventBus in
 * onCreate and unregisters in onDestroy; two event ids finish it. Key-up events go to a fragment
 * found by tag when one exists.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.AlarmSettingsFragment;
import unnamed.KeyEventFragment;
import unnamed.Logger;
import unnamed.NetworkSettingFragment;
import unnamed.NoticeFragment;
import unnamed.OpenSourceLicenseFragment;
import unnamed.PolicyFragment;
import unnamed.ProfileSettingFragment;
import unnamed.ScreenLockSettingFragment;
import unnamed.ServiceDeskFragment;
import unnamed.ServiceInfoFragment;
import unnamed.TimeZoneContinentFragment;
import unnamed.UiEventBus;
import unnamed.VideoQualitySettingFragment;

public class SettingActivity extends BaseCompatActivity implements UiEventBus.UiEventListener {

    /**
     * Set by showSettingDetail and cleared only in onBackPressed, which includes the home button,
     * so rapid repeat requests add at most one detail page.
     */
    public boolean mIsDetailShown;
    // set while a detail page loads its contents (PolicyFragment clears it)
    public boolean loading;
    // set while a notice's detail page is open over the notice list (NoticeAdapter), cleared by back
    public boolean isFragmentAdding;
    // ui events that close this screen, see handleUiEvent
    public final UiEventBus.ActionList uiEventHelper = new UiEventBus.ActionList(Arrays.asList(
            20029, 10018
    ));


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister call in onDestroy.
        UiEventBus.register(this, uiEventHelper);

        setContentView(R.layout.activity_setting);

        Intent intent = getIntent();
        // A missing extra yields -1, which matches no case, so the container stays empty.
        int action = intent.getIntExtra(AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeRawValueGetP2pPolicyCode(), -1);
        // String resource ids act as page codes here. For example, R.string.st_notice adds a
        // NoticeFragment. None of these adds to the back stack, so back from a base page leaves
        // the activity.
        switch (action) {
            case R.string.st_service_information: {
                ServiceInfoFragment fragment = new ServiceInfoFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.setting_fragment_area, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStringCreateContentIntent());
                transaction.commit();
                break;
            }

            case R.string.st_video_quality: {
                VideoQualitySettingFragment fragment = new VideoQualitySettingFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.setting_fragment_area, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStartArrayParsePartialFrom());
                transaction.commit();
                break;
            }

            case R.string.st_alarm_settings: {
                AlarmSettingsFragment fragment = new AlarmSettingsFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.setting_fragment_area, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeFindContainingItemView());
                transaction.commit();
                break;
            }

            case R.string.st_time_zone_setting: {
                TimeZoneContinentFragment fragment = new TimeZoneContinentFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.setting_fragment_area, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStartObjectNativeDeleteFirst());
                transaction.commit();
                break;
            }

            case R.string.st_notice: {
                NoticeFragment fragment = new NoticeFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.setting_fragment_area, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.readHasDeprecated());
                transaction.commit();
                break;
            }

            case R.string.st_change_profile: {
                ProfileSettingFragment fragment = new ProfileSettingFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.setting_fragment_area, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.write_narrow());
                transaction.commit();
                break;
            }

            case R.string.st_network_setting: {
                NetworkSettingFragment fragment = new NetworkSettingFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.setting_fragment_area, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.readGetChildViewHolderInt());
                transaction.commit();
                break;
            }

            case R.string.st_service_desk: {
                ServiceDeskFragment fragment = new ServiceDeskFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.setting_fragment_area, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStringDecode());
                transaction.commit();
                break;
            }

            case R.string.st_screen_lock_settings: {
                ScreenLockSettingFragment fragment = new ScreenLockSettingFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.setting_fragment_area, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStringEquals());
                transaction.commit();
                break;
            }

            default:
                //do nothing
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both flags are reset before the fragment manager pops, so a new detail page can be
        // opened after returning.
        mIsDetailShown = false;
        isFragmentAdding = false;
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defaults to consumed so the home case needs no explicit assignment.
        boolean consumed = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up button goes through the same path as back, so the detail
                // flags are reset there too.
                onBackPressed();
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }

        return consumed;
    }

    @Override
    public void onLanguageChanged2() {
        //dummy
    }

    /**
     * Only the four listed ids add a page. The license page returns early with its own tag. The
     * three policy ids share one PolicyFragment path, each creating the fragment with its own id.
     */
    public void showSettingDetail(int id) {
        if (mIsDetailShown) {
            return;
        }

        mIsDetailShown = true;

        int fragmentContainer = R.id.setting_fragment_area;
        int enterAnim = R.anim.anim_slide_in_right;
        int exitAnim = R.anim.anim_slide_out_left;

        // Stays null for unmatched ids, which skips the transaction below.
        PolicyFragment fragment = null;
        switch (id) {
            case R.string.st_open_source_license: {
                OpenSourceLicenseFragment licenseFragment = new OpenSourceLicenseFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(enterAnim, exitAnim);
                transaction.add(fragmentContainer, licenseFragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeRawBC());
                // A null back stack name suffices because entries are popped one at a time by
                // back.
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }

            case R.string.st_terms_and_conditions:
                fragment = PolicyFragment.newInstance(R.string.st_terms_and_conditions);
                break;

            case R.string.st_privacy_policy:
                fragment = PolicyFragment.newInstance(R.string.st_privacy_policy);
                break;

            case R.string.st_privacy_policy_for_non_members:
                fragment = PolicyFragment.newInstance(R.string.st_privacy_policy_for_non_members);
                break;

            default:
                //do nothing
                break;
        }

        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(enterAnim, exitAnim);
            // All three policy pages share one tag, which is never looked up in this class.
            transaction.add(fragmentContainer, fragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeRawGetReferencedIds());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onOrientationChanged2(int orientation) {
        //dummy
    }

    @Override
    public void handleUiEvent(int eventId, Message message) {
        // Events 20029 and 10018 both close the activity, and any other id is ignored. These are
        // the same ids given to uiEventHelper.
        if (eventId != 20029) {
            if (eventId == 10018) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Logs before unregistering so no UI event reaches a destroyed activity.
        Logger.d(AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.buildComponentsGetContentInfo());
        UiEventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The tag is looked up each time, so whichever KeyEventFragment is currently added under
        // it receives the key.
        String tag = AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.buildShadowCornersAccess$201();
        KeyEventFragment kf = (KeyEventFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // Without that fragment, key handling falls back to the normal activity behaviour.
        if (kf == null) {
            return super.onKeyUp(keyCode, event);
        }

        kf.handleKeyUp(keyCode);
        // Reports the key as handled whatever handleKeyUp does with it.
        return true;
    }
}
