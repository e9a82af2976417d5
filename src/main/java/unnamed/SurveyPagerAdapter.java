package unnamed;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.inmeeting.view.SurveyQuestionFragment;
import com.lansabex.meeting.inmeeting.vo.SurveyQuestionInfo;

import java.util.List;

/**
 * One page per survey question, in list order.
 */
public class SurveyPagerAdapter extends FragmentStatePagerAdapterBase {

    /**
     * Kept by reference, so changes to the list change the page count.
     */
    public final List<SurveyQuestionInfo> questions;

    public SurveyPagerAdapter(FragmentHost host, List<SurveyQuestionInfo> questions) {
        super(host);
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each request.
        return SurveyQuestionFragment.newInstance(questions.get(position));
    }
}
