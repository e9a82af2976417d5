package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.LoginFragment;
import com.lansabex.meeting.outmeeting.view.LoginFragmentTest;
import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * Sign-up after the ID check: the terms page goes on only with its four required boxes ticked,
 * then opens the password page for the checked address; a password whose check differs is refused
 * there, a matching one creates the member on the server and the login screen shows, where the new
 * member signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsAgreementFragmentTest {

    /** The new member's sign-in leaves FlipMirrorManager's receiver registered; sign out here. */
    @After
    public void signOut() {
        InMeeting.signOut();
    }

    static Fragment shown(AccountActivity activity) {
        return PrivacyPolicyFragmentTest.shown(activity);
    }

    @Test
    public void theRequiredTermsAreAgreedBeforeThePasswordPage() throws Exception {
        // the sign-up's entrance: the guests' privacy notice on the way into a meeting
        AccountActivity activity = PrivacyPolicyFragmentTest.guestToPrivacyPage(7303, "host@example.com", "joiner@example.com");
        WebApiServer server = WebApiServer.start();
        ((PrivacyPolicyFragment) shown(activity)).mBtnOpenSourceLicense.performClick();
        ShadowLooper.idleMainLooper();
        IdRegistrationFragment signUp = (IdRegistrationFragment) shown(activity);
        assertEquals(View.INVISIBLE, signUp.wrongIdMessageView.getVisibility());
        assertEquals("Enter your email address.", signUp.titleView.getText().toString());
        assertEquals("The email address is invalid or already in use.", signUp.wrongIdMessageView.getText().toString());
        signUp.userIdInput.setText("joiner@example.com");
        signUp.nextButton.performClick();
        LoginFragmentTest.await(() -> shown(activity) instanceof TermsAgreementFragment);
        TermsAgreementFragment terms = (TermsAgreementFragment) shown(activity);
        for (TextView box : new TextView[] {terms.terms2Box, terms.terms3Box, terms.terms4Box}) {
            assertTrue(box.getText().toString().matches("I agree to the .+ of personal information \\(required\\)"));
        }
        assertEquals("I agree to the terms and conditions (required)", terms.terms1Box.getText().toString());
        assertEquals("I agree to the collection and use of mobile and phone numbers (optional)", terms.terms5Box.getText().toString());

        terms.terms1Box.performClick();
        terms.terms2Box.performClick();
        terms.terms3Box.performClick();
        terms.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof AlertDialog && refused.isShowing());
        assertEquals(activity.getString(R.string.st_you_need_to_agree_to_all_of_the_required_items_for_the_use_of_services),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertTrue(shown(activity) == terms);
        refused.dismiss();

        terms.agreeAllBox.performClick();
        terms.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        PasswordSetupFragment password = (PasswordSetupFragment) shown(activity);
        assertEquals("joiner@example.com", password.userEmail);
        assertTrue(password.agreedWithPhoneNumStore);

        password.passwordInput.setText("Joiner#2580");
        password.nextButton.performClick();
        password.passwordCheckInput.setText("Joiner#2581");
        password.completeButton.performClick();
        assertEquals(View.VISIBLE, password.wrongCheckMessage.getVisibility());
        assertEquals(activity.getString(R.string.st_passwords_do_not_match), password.wrongCheckMessage.getText().toString());
        password.passwordCheckInput.setText("Joiner#2580");
        password.completeButton.performClick();
        LoginFragmentTest.await(() -> shown(activity) instanceof LoginFragment);
        WebApiData.Member joiner = server.data.members.get("joiner@example.com");
        assertEquals("Joiner#2580", joiner.password);

        LoginFragment login = (LoginFragment) shown(activity);
        login.mCetUserId.setText("joiner@example.com");
        login.mCetUserPw.setText("Joiner#2580");
        login.mBtnSendOtp.performClick();
        LoginFragmentTest.await(() -> joiner.otp != null && login.mTvOtpTimer.getVisibility() == View.VISIBLE);
        login.mEtOtp.setText(joiner.otp);
        login.mBtnLogin.performClick();
        // signed in; a new member agrees to the privacy policy before the main tab
        LoginFragmentTest.await(() -> shown(activity) instanceof PrivacyPolicyFragment2);
        assertTrue(server.data.sessions.values().stream().anyMatch(s -> s.member == joiner));
        LoginFragmentTest.await(() -> joiner.device.containsKey("pushType"));
    }
}
