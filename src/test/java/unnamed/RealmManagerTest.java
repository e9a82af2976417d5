package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lansabex.meeting.outmeeting.vo.DstGenerationInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneList;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import io.realm.RealmResults;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The time-zone list the settings keep through Realm, written and read back through RealmManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmManagerTest {

    @Before
    public void openRealm() {
        AppContext2.context = RuntimeEnvironment.getApplication();
        RealmManager.getInstance().initialize();
        RealmManager.getInstance().deleteAll();
    }

    @After
    public void closeRealm() {
        RealmManager.getInstance().deleteAll();
        RealmManager.getInstance().closeRealm();
    }

    private static TimeZoneInfo zone(String id, String continent, int offsetMinutes) {
        TimeZoneInfo zone = new TimeZoneInfo();
        zone.setTimeZoneId(id);
        zone.setContinentalCode(continent);
        zone.setStandardOffsetMinutes(offsetMinutes);
        return zone;
    }

    private static TimeZoneList list(TimeZoneInfo... zones) {
        TimeZoneList list = new TimeZoneList();
        for (TimeZoneInfo zone : zones) {
            list.getTimezoneList().add(zone);
        }
        return list;
    }

    private static RealmResults<TimeZoneInfo> continent(String code) {
        return RealmManager.getInstance().getRealm().where(TimeZoneInfo.class)
                .equalTo(TimeZoneInfo.FIELD_CONTINENTAL_CODE, code).findAll();
    }

    private static void save(TimeZoneList list) {
        RealmManager.getInstance().getRealm().executeTransaction(new SaveTimeZoneListTransaction(new ApiService(), list));
    }

    @Test
    public void theServersTimeZoneListIsStoredAndReadBackByContinent() {
        TimeZoneInfo seoul = zone("Asia/Seoul", "Asia", 540);
        save(list(seoul, zone("Europe/Paris", "Europe", 60), zone("Asia/Tokyo", "Asia", 540)));
        // The list the server sent is copied in: changing it afterwards leaves the stored zone alone.
        seoul.setStandardOffsetMinutes(0);

        RealmResults<TimeZoneInfo> asia = continent("Asia");
        assertEquals(2, asia.size());
        assertEquals("Asia/Seoul", asia.get(0).getTimeZoneId());
        assertEquals(540, asia.get(0).getStandardOffsetMinutes());
        assertTrue(asia.get(0).isManaged());
        assertEquals("GMT+09:00", asia.get(0).getGmt());

        // A second list replaces the first rather than adding to it; the live results follow.
        save(list(zone("Asia/Seoul", "Asia", 540)));
        assertEquals(1, asia.size());
        assertEquals(0, continent("Europe").size());
    }

    @Test
    public void aDstAnswerIsStoredOnTheMatchingZoneOnlyWhenItIsOk() {
        save(list(zone("Europe/Paris", "Europe", 60), zone("Europe/London", "Europe", 0)));
        TimeZoneInfo paris = zone("Europe/Paris", "Europe", 60);
        paris.setDstOffsetMinutes(120);
        DstGenerationInfo summer = new DstGenerationInfo();
        summer.setStartDate("2024-03-31 02:00");
        summer.setEndDate("2024-10-27 03:00");
        paris.getDstGenerationStandard().add(summer);
        WebResponse2<TimeZoneList> answer = new WebResponse2<>();
        answer.setData(list(paris));

        answer.setResultCode("RES500");
        new DstUpdateAction(new ApiService()).call(answer);
        assertFalse(continent("Europe").get(0).hasDstInfo());

        answer.setResultCode(ResultCode.OK_SUCCESS.code);
        new DstUpdateAction(new ApiService()).call(answer);
        RealmResults<TimeZoneInfo> europe = continent("Europe");
        TimeZoneInfo storedParis = europe.get(0);
        assertTrue(storedParis.hasDstInfo());
        assertEquals(120, storedParis.getDstOffsetMinutes());
        assertEquals("2024-03-31 02:00", storedParis.getDstGenerationStandard().get(0).getStartDate());
        assertFalse(europe.get(1).hasDstInfo());
    }

    @Test
    public void signingOutDeletesWhatWasStoredAndAReopenedRealmSeesTheSameStore() {
        save(list(zone("Asia/Seoul", "Asia", 540)));
        RealmManager.getInstance().closeRealm();
        assertEquals(1, continent("Asia").size());

        RealmManager.getInstance().deleteAll();
        assertEquals(0, continent("Asia").size());
    }
}
