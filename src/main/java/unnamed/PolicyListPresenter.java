package unnamed;

import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.meeting.outmeeting.vo.PolicyInfo;
import com.lansabex.meeting.outmeeting.vo.PolicyList;
import com.lansabex.sdsmeeting.R;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The policies of the settings' policy pages (terms, privacy, privacy for non-members): the list
 * the server sent, each type's contents, and the page's menu (the privacy page links to the
 * non-members' one).
 */
public class PolicyListPresenter {
    public final PolicyFragment view;
    public final MenuAdapter adapter;
    public CompositeSubscription subscriptions;
    public PolicyList policyList;

    public PolicyListPresenter(PolicyFragment view, MenuAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    public void loadMenuItems() {
        adapter.items.clear();
        adapter.items.add(new MenuInfo(MenuInfo.TYPE_NEXT, R.string.st_privacy_policy_for_non_members));
        adapter.notifyDataSetChanged();
    }

    /** The contents of one type (TE, PI, PI_EU, PI_BR, PI_NM); null before the list arrived. */
    public List<PolicyInfo> getPolicyContents(String type) {
        if (policyList == null) {
            return null;
        }
        switch (type) {
            case "TE":
                return policyList.getTermsOfServices();
            case "PI_EU":
                return policyList.getEuPrivacyPolicies();
            case "PI_BR":
                return policyList.getBrazilPrivacyPolicies();
            case "PI_NM":
                return policyList.getNonMemberPrivacyPolicies();
            default:
                return policyList.getPrivacyPolicies();
        }
    }
}
