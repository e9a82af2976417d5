/*
 * Combines several web responses into a list holding the VcCodecGroup payload of each response
 * whose result code is success; failed responses are skipped, so the list may be shorter than the
 * input.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.ArrayList;

import rx.functions.FuncN;

public class CodecGroupCollector implements FuncN<Object> {
    public CodecGroupCollector(ConfRepository confRepository) {
    }
    
    @Override
    public Object call(Object... objArr) {
        // Reads objArr[0] for logging, so an empty argument array throws.
        Logger3.logDebug("ui0" + "getCodecGroupZip() length : " + objArr.length + ", arg : " + objArr[0].toString());
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < objArr.length; i++) {
            WebResponse2 webResponse = (WebResponse2) objArr[i];
            if (ResultCode.OK_SUCCESS.code.equals(webResponse.getResultCode())) {
                arrayList.add((VcCodecGroup) webResponse.getData());
            }
        }
        return arrayList;
    }
}
