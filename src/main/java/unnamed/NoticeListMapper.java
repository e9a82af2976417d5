package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeList;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Maps a WebResponse2 to a NoticeList. Any result code other than OK_SUCCESS yields an empty list.
 */
public class NoticeListMapper implements ResponseMapper {

  public NoticeListMapper(ApiService apiService) {
  }

  @Override
  public Object call(Object o) {
    WebResponse2 wr = (WebResponse2) o;
    // On failure an empty list still carries the result code and message.
    NoticeList nl = wr.getResultCode().equals(ResultCode.OK_SUCCESS.code)
      ? (NoticeList) wr.getData()
      : new NoticeList();

    // Both branches get the code and message, so callers check the outcome on the returned list
    // itself.
    nl.setResultCode(wr.getResultCode());
    nl.setMessage(wr.getMessage());
    return nl;
  }
}
