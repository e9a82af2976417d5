package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;

import java.util.List;

import rx.functions.Action1;

/**
 * The rooms of the address book's groups (the collected answers, one VcCodecGroup per group, each
 * marked with its group's number) are put with their groups in VcCodecCache.codecGroups.
 */
public class CodecGroupsResultAction implements Action1<Object> {
    public final ConfRepository repository;

    public CodecGroupsResultAction(ConfRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Object results) {
        List<VcCodecGroup> cache = VcCodecCache.getInstance().codecGroups;
        for (Object result : (List<?>) results) {
            VcCodecGroup answer = (VcCodecGroup) result;
            for (VcCodecGroup group : cache) {
                if (group.getContactNo() != null && group.getContactNo().equals(answer.getContactNo())) {
                    group.setCodecList(answer.getCodecList());
                    break;
                }
            }
        }
    }
}
