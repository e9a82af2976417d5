package unnamed;

import rx.functions.FuncN;

/**
 * Every meeting group's members have answered: the load succeeded.
 */
public class GroupZipFunc implements FuncN<Boolean> {
    public final ConferenceState owner;

    public GroupZipFunc(ConferenceState owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call(Object... groups) {
        Logger3.logDebug("[loadKnoxMeetingContact]-5::zip :: groups : " + groups.length);
        return Boolean.TRUE;
    }
}
