/*
 * Turns a web response into a VcTreeInfo: the response's data on a success code, or a new empty
 * VcTreeInfo otherwise. In both cases the result code and message are copied onto it.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcTreeInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;

public class VcTreeResponseMapper implements ResponseMapper {

   public VcTreeResponseMapper(ConfRepository repository) {
   }

   @Override
   public Object call(Object o) {
      WebResponse2 response = (WebResponse2) o;
      WebResponseInfo data;
      if(response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
         data = (VcTreeInfo)response.getData();
      } else {
         data = new VcTreeInfo();
      }

      data.setResultCode(response.getResultCode());
      data.setMessage(response.getMessage());
      return data;
   }
}
