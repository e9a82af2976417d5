package unnamed;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneList;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import io.realm.Realm;

import rx.functions.Action1;

/**
 * Stores the DST periods the server sent for the zones that lacked them. Each stored zone with a
 * matching id takes both period lists and the DST offset and is marked as having DST info, so
 * the next change of the stored results asks for nothing more. A null answer (a failed request
 * that the error mapper turned into null) or one whose code is not OK changes nothing.
 */
public class DstUpdateAction implements Action1<WebResponse2<TimeZoneList>> {
    public final ApiService service;

    public DstUpdateAction(ApiService service) {
        this.service = service;
    }

    @Override
    public void call(final WebResponse2<TimeZoneList> response) {
        if (response == null) {
            return;
        }
        if (!ResultCode.OK_SUCCESS.code.equals(response.getResultCode()) || response.getData() == null) {
            service.logError("SettingModel.updateDst : " + response.getResultCode() + " " + response.getMessage());
            return;
        }
        Realm realm = RealmManager.getInstance().getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm db) {
                for (TimeZoneInfo dst : response.getData().getTimezoneList()) {
                    for (TimeZoneInfo stored : db.where(TimeZoneInfo.class)
                            .equalTo(TimeZoneInfo.FIELD_TIMEZONE_ID, dst.getTimeZoneId()).findAll()) {
                        stored.setDstGenerationStandard(dst.getDstGenerationStandard());
                        stored.setDstGenerationDst(dst.getDstGenerationDst());
                        stored.setDstOffsetMinutes(dst.getDstOffsetMinutes());
                        stored.setDstInfo(true);
                    }
                }
            }
        });
    }
}
