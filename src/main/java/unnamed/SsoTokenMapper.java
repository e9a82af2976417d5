package unnamed;

import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Turns a sign-in answer into its TokenInfo: on status 200 the token is kept by the sign-in
 * holder (and stored), so the requests that follow carry it; any other status gives an empty
 * info. The status, result code and message are copied either way.
 */
public class SsoTokenMapper implements ResponseMapper {
    public final SignInHolder owner;

    public SsoTokenMapper(SignInHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object arg) {
        WebResponse2 response = (WebResponse2) arg;
        TokenInfo tokenInfo;
        if (response.getStatusCode() == 200 && response.getData() != null) {
            tokenInfo = (TokenInfo) response.getData();
            owner.setTokenInfo(tokenInfo, true);
        } else {
            tokenInfo = new TokenInfo();
        }
        tokenInfo.setStatusCode(response.getStatusCode());
        tokenInfo.setResultCode(response.getResultCode());
        tokenInfo.setMessage(response.getMessage());
        return tokenInfo;
    }
}
