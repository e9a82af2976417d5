/*
 * Supplies two tab fragments by index: index 0 gets a CampaignListFragment with argument state 2,
 * and any other index gets a GoalsFragment with state 4. Each fragment receives a listener that
 * rewrites its tab's entry in the shared tabTitles array and then calls k().
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class CampaignGoalsPagerAdapter extends xf {

    public String[] tabTitles = new String[] { "CAMPAIGNS", "GOALS" };

    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }

    public CampaignGoalsPagerAdapter(rf fa) {
        super(fa);
    }

    @Override
    public int c() {
        return 2;
    }

    @Override
    public CharSequence f(int position) {
        // Only positions 0 and 1 exist; any other index throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public Fragment r(int i) {
        Bundle bundle = new Bundle();
        Fragment fragment;

        if(i == 0) {
            fragment = new CampaignListFragment();
            ((CampaignListFragment)fragment).countListener = new OnCountChangeListener() {
                @Override
                public void onCountChanged(int count) {
                    // A count of 3 gives "CAMPAIGNS (3)", and 0 restores the bare title.
                    if(count != 0){
                        tabTitles[0] = "CAMPAIGNS (" + count + ")";
                    } else{
                        tabTitles[0] = "CAMPAIGNS";
                    }
                    k();
                }
            };
            bundle.putInt("state", 2);
        }
        else {
            fragment = new GoalsFragment();
            ((GoalsFragment)fragment).countListener = new OnCountChangeListener() {
                @Override
                public void onCountChanged(int count) {
                    if(count != 0){
                        // Same rule for the second title, e.g. a count of 12 gives "GOALS (12)".
                        tabTitles[1] = "GOALS (" + count + ")";
                    } else{
                        tabTitles[1] = "GOALS";
                    }
                    k();
                }
            };
            bundle.putInt("state", 4);
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
