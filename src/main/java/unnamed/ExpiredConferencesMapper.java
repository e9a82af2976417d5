package unnamed;

import com.lansabex.meeting.outmeeting.vo.VConfInfo;

import java.util.HashMap;

/**
 * The same merge as UpcomingConferencesMapper, for the ended conferences (ongoingConferences).
 */
public class ExpiredConferencesMapper extends UpcomingConferencesMapper {
    public ExpiredConferencesMapper(ConferenceModel model, int page) {
        super(model, page);
    }

    @Override
    public HashMap<Integer, VConfInfo> conferences() {
        return model.ongoingConferences;
    }
}
