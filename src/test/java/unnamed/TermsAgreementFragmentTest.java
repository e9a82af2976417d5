package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.LoginFragment;
import com.lansabex.meeting.outmeeting.view.LoginFragmentTest;
import com.lansabex.meeting.outmeeting.view.NonMemberLoginFragment;
import com.lansabex.sdsmeeting.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * J6, sign-up after the ID check: the terms page goes on only with its four required boxes ticked,
 * then opens the password page for the checked address. (The first commit's password page ends
 * there: its finish button sends nothing.)
 */
@RunWith(RobolectricTestRunner.class)
public class TermsAgreementFragmentTest {

    static Fragment shown(AccountActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.fragmentContainer.getId());
    }

    @Test
    public void theRequiredTermsAreAgreedBeforeThePasswordPage() throws Exception {
        WebApiServer server = WebApiServer.start();
        WebApiData.Conference conference = new WebApiData.Conference();
        conference.no = 7303;
        conference.title = "Open day";
        conference.hostEmail = "host@example.com";
        conference.status = 1;
        conference.start = new Date();
        conference.end = new Date(conference.start.getTime() + TimeUnit.HOURS.toMillis(1));
        server.data.conferences.put(conference.no, conference);
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        // the sign-up's entrance: the guests' privacy notice on the way into a meeting
        activity.routeToLogin();
        ShadowLooper.idleMainLooper();
        ((LoginFragment) shown(activity)).mBtnGoToNonMemberLogin.performClick();
        ShadowLooper.idleMainLooper();
        NonMemberLoginFragment guest = (NonMemberLoginFragment) shown(activity);
        guest.mUserId.setText("joiner@example.com");
        guest.mRoomNo.setText(String.valueOf(conference.no));
        guest.mNickname.setText("Joiner");
        guest.mBtnLogin.performClick();
        LoginFragmentTest.await(() -> shown(activity) instanceof PrivacyPolicyFragment);
        ((PrivacyPolicyFragment) shown(activity)).mBtnOpenSourceLicense.performClick();
        ShadowLooper.idleMainLooper();
        IdRegistrationFragment signUp = (IdRegistrationFragment) shown(activity);
        signUp.userIdInput.setText("joiner@example.com");
        signUp.nextButton.performClick();
        LoginFragmentTest.await(() -> shown(activity) instanceof TermsAgreementFragment);
        TermsAgreementFragment terms = (TermsAgreementFragment) shown(activity);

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
    }
}
