package unnamed;

import com.lansabex.meeting.outmeeting.vo.ServiceInformationInfo;

/**
 * The holder is not kept, and call only casts its parameter, so a wrong type will throw
 * ClassCastException.
 */
public class ServiceInfoCallback implements Callback {

    public ServiceInfoCallback(ConnectionHolder holder) {
    }

    @Override public void call(Object param) {
        ServiceInformationInfo serviceInformationInfo = (ServiceInformationInfo) param;
        // The company's e-mail domains tell phone-book contacts of the company from external ones.
        if (ResultCode.OK_SUCCESS.code.equals(serviceInformationInfo.getResultCode())) {
            CompanyDomainManager.getInstance().urlPostfixes = serviceInformationInfo.getPostfixes();
        }
    }
}
