/*
 * Maps a web response, cast to UpdateInfo, to Boolean false in every case. A result code other
 * than OK_SUCCESS's "RES200" is logged as an error, and the whole response is logged either way.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.UpdateInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;

public  class UpdateInfoHandler  implements ResponseMapper{


    public UpdateInfoHandler(ModelHolder model) {
    }

    @Override
    public Object call(Object object) {

        WebResponseInfo update = (UpdateInfo)object;

        if ( !update.getResultCode().equals(ResultCode.OK_SUCCESS.code) ){
            Logger3.logError("ServiceInfoPresenter.getFinishObservable : " + update.getResultCode() + " " + update.getMessage());
        }

        Logger3.logError("iw0" + " call3 updateInfo : " + update.toString());


        return Boolean.valueOf(false);
    }

}
