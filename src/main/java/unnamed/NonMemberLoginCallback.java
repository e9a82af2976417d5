/*
 * Carries a conference login's host, passwords and next URL until a floating fragment reports a
 * result.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.NonMemberLoginFragment;

public class NonMemberLoginCallback implements FloatingFragment.Callback {
    public final NonMemberLoginFragment fragment;
    public final String password;
    public final String exchangePwd;
    public final String host;
    public final String nexturl;

    /**
     * The constructor takes host before password, a different order from the field declarations.
     */
    public NonMemberLoginCallback(NonMemberLoginFragment fragment, String host, String password, String exchangePwd, String nexturl) {
        this.fragment = fragment;
        this.host = host;
        this.password = password;
        this.exchangePwd = exchangePwd;
        this.nexturl = nexturl;
    }

    @Override
    public void onResult(int result) {
        // The int result from the floating fragment becomes the fourth argument to
        // requestEnterConference.
        this.fragment.loginPresenter.requestEnterConference(this.host, this.password, this.exchangePwd, result, this.nexturl);
    }
}
