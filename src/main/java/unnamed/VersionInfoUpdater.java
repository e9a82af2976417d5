/*
 * Switches the version section of the ServiceInfoFragment in holder.model between a checking state
 * and a result state, always changing the portrait and landscape copies together. true hides both
 * button pairs and shows spinning progress images. false hides the progress images and shows
 * either the update buttons or the latest buttons, based on the update info held by
 * AppContext2.desktopMode. setVisibility uses the View constants 8 for GONE and 0 for VISIBLE.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import com.lansabex.sdsmeeting.R;

public class VersionInfoUpdater implements Callback {
    public final ModelHolder holder;

    public VersionInfoUpdater(ModelHolder owner) {
        this.holder = owner;
    }

    @Override
    public void call(Object obj) {
        Boolean bool = (Boolean) obj;
        StringBuilder builder = new StringBuilder().append("iw0 call4 aBoolean : ");
        builder.append(bool);
        Logger3.logError(builder.toString());
        if (bool.booleanValue()) {
            ServiceInfoFragment serviceInfoFragment = this.holder.model;
            serviceInfoFragment.updateButtonPortrait.setVisibility(8);
            serviceInfoFragment.updateButtonLandscape.setVisibility(8);
            serviceInfoFragment.latestButtonPortrait.setVisibility(8);
            serviceInfoFragment.latestButtonLandscape.setVisibility(8);
            serviceInfoFragment.progressPortrait.setVisibility(0);
            serviceInfoFragment.progressLandscape.setVisibility(0);
            serviceInfoFragment.progressPortrait.startAnimation(AnimationUtils.loadAnimation(serviceInfoFragment.getContext(), R.anim.anim_rotate_progress_bar));
            serviceInfoFragment.progressLandscape.startAnimation(AnimationUtils.loadAnimation(serviceInfoFragment.getContext(), R.anim.anim_rotate_progress_bar));
            // Returning here keeps the result-state code below from undoing the checking state.
            return;
        }
        ServiceInfoFragment serviceInfoFragment2 = this.holder.model;
        serviceInfoFragment2.progressPortrait.setVisibility(8);
        serviceInfoFragment2.progressLandscape.setVisibility(8);
        // With no update info, shows a fixed version label and the latest buttons and hides the
        // update buttons.
        if (((ApiService) AppContext2.desktopMode).updateInfo == null) {
            serviceInfoFragment2.latestVersionPortrait.setText("V 2.6.1.22051401");
            serviceInfoFragment2.latestVersionLandscape.setText("V 2.6.1.22051401");
            serviceInfoFragment2.updateButtonPortrait.setVisibility(8);
            serviceInfoFragment2.updateButtonLandscape.setVisibility(8);
            serviceInfoFragment2.latestButtonPortrait.setVisibility(0);
            serviceInfoFragment2.latestButtonLandscape.setVisibility(0);
        } else {
            // The label is "V " followed by the reported latest version, set on both orientations.
            StringBuilder builder2 = new StringBuilder().append("V ");
            builder2.append(((ApiService) AppContext2.desktopMode).updateInfo.getLatestVersion());
            serviceInfoFragment2.latestVersionPortrait.setText(builder2.toString());
            StringBuilder builder3 = new StringBuilder().append("V ");
            builder3.append(((ApiService) AppContext2.desktopMode).updateInfo.getLatestVersion());
            serviceInfoFragment2.latestVersionLandscape.setText(builder3.toString());
            // Update type "L" shows the latest buttons; any other type falls through to show the
            // update buttons instead.
            if (((ApiService) AppContext2.desktopMode).updateInfo.getUpdateType().equals("L")) {
                serviceInfoFragment2.updateButtonPortrait.setVisibility(8);
                serviceInfoFragment2.updateButtonLandscape.setVisibility(8);
                serviceInfoFragment2.latestButtonPortrait.setVisibility(0);
                serviceInfoFragment2.latestButtonLandscape.setVisibility(0);
                return;
            }
            serviceInfoFragment2.updateButtonPortrait.setVisibility(0);
            serviceInfoFragment2.updateButtonLandscape.setVisibility(0);
            serviceInfoFragment2.latestButtonPortrait.setVisibility(8);
            serviceInfoFragment2.latestButtonLandscape.setVisibility(8);
        }
    }
}
