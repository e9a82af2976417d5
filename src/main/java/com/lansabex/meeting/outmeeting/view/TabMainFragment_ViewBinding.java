/*
 * Sets TabMainFragment's tab, pager, divider and floating-menu view fields by resource id from a
 * source view, and unbind sets them back to null.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class TabMainFragment_ViewBinding implements Unbinder {
	public TabMainFragment target;

	/**
	 * Each lookup passes a description naming the target field along with the resource id and
	 * expected type.
	 */
	public TabMainFragment_ViewBinding(TabMainFragment target, View source) {
		this.target = target;
		target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.mainTabLayout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
		target.tabDivider = ViewFinder.findRequiredView(source, R.id.v_divider, "field 'tabDivider'");
		target.floatingMenu = ViewFinder.findRequiredViewAsType(source, R.id.fam_tab_main, "field 'floatingMenu'", FloatingActionsMenu.class);
		target.floatingScreen = ViewFinder.findRequiredViewAsType(source, R.id.fl_fam_back_screen, "field 'floatingScreen'", FrameLayout.class);
		target.fabConfStart = ViewFinder.findRequiredViewAsType(source, R.id.fab_conf_start, "field 'fabConfStart'", FloatingActionButton.class);
		target.fabConfReserve = ViewFinder.findRequiredViewAsType(source, R.id.fab_conf_reservation, "field 'fabConfReserve'", FloatingActionButton.class);
		target.fabRegularConf = ViewFinder.findRequiredViewAsType(source, R.id.fab_conf_regular_conference, "field 'fabRegularConf'", FloatingActionButton.class);
		target.fabAcConf = ViewFinder.findRequiredViewAsType(source, R.id.fab_conf_ac_conference, "field 'fabAcConf'", FloatingActionButton.class);
	}

	@Override
	public void unbind() {
		TabMainFragment target = this.target;
		// target is cleared on the first unbind, so a second call throws IllegalStateException.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.tabLayout = null;
			target.viewPager = null;
			target.tabDivider = null;
			target.floatingMenu = null;
			target.floatingScreen = null;
			target.fabConfStart = null;
			target.fabConfReserve = null;
			target.fabRegularConf = null;
			target.fabAcConf = null;
		}
	}
}
