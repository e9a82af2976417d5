/*
 * Supplies one survey page per entry in questions to a ViewPager. The count is the list size, and
 * each position builds its fragment through SurveyQuestionFragment.newInstance from that question.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the current page reach the resumed state.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lansabex.meeting.inmeeting.view.SurveyQuestionFragment;
import com.lansabex.meeting.inmeeting.vo.SurveyQuestionInfo;

import java.util.List;

public class SurveyPagerAdapter extends FragmentStatePagerAdapter {

    public final List<SurveyQuestionInfo> questions;

    public SurveyPagerAdapter(FragmentManager host, List<SurveyQuestionInfo> questions) {
        super(host, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        return SurveyQuestionFragment.newInstance(questions.get(position));
    }
}
