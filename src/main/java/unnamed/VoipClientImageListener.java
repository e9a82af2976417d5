package unnamed;

import com.lansabex.meeting.inmeeting.view.VoipClientMemberViewHolder;

/**
 * The VoIP client rows' profile picture listener: on a failed load it shows the member's initial
 * letter or the default image, as MemberImageListener does for the other member rows.
 */
public class VoipClientImageListener extends MemberImageListener {

    public final VoipClientMemberViewHolder clientHolder;

    public VoipClientImageListener(VoipClientMemberViewHolder holder) {
        super(null);
        this.clientHolder = holder;
    }
}
