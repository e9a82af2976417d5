package unnamed;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

/** A member chosen in the whisper list becomes the whisper target. */
public class WhisperSelectListener implements WhisperAdapter.OnMemberSelectListener {
    public final ChatFragment owner;

    public WhisperSelectListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMemberSelected(MemberInfo member) {
        owner.setWhisperMode(member);
        owner.updateTargetBackground();
    }
}
