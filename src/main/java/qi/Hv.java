package qi;

import android.content.Context;

import unnamed.AppContext2;
import unnamed.SignInHolder;

/*
 * Part of the app's own obfuscator runtime: the app's context and the services the value objects
 * reach through it.
 */
public final class Hv {
    /** The application context. */
    public static Context hM = AppContext2.context;

    /** The signed-in session. */
    public static final Hv Kt = new Hv();

    /** Case 5: the conference manager; case 7: the contents manager. */
    public static Object JJT(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 5:
                return new QO();
            case 7:
                return new uO();
            default:
                return null;
        }
    }

    /** Case 2711: the token of the signed-in user, null when no one is signed in. */
    public Object SQj(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 2711:
                SignInHolder holder = (SignInHolder) AppContext2.signInHolder;
                return holder == null ? null : holder.tokenInfo;
            default:
                return null;
        }
    }
}
