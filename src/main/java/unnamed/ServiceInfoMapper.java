package unnamed;

import com.lansabex.meeting.outmeeting.vo.ServiceInformationInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Maps the service-information answer to its data. Any result code other than OK_SUCCESS yields an
 * empty ServiceInformationInfo; either way it carries the answer's code and message.
 */
public class ServiceInfoMapper implements ResponseMapper {

    public ServiceInfoMapper(ApiService apiService) {
    }

    @Override
    public Object call(Object o) {
        WebResponse2 response = (WebResponse2) o;
        ServiceInformationInfo info = response.getResultCode().equals(ResultCode.OK_SUCCESS.code)
                ? (ServiceInformationInfo) response.getData()
                : new ServiceInformationInfo();
        info.setResultCode(response.getResultCode());
        info.setMessage(response.getMessage());
        return info;
    }
}
