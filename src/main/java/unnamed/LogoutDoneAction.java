package unnamed;

/**
 * Runs once the server has answered the sign-out: the stored sign-in info is dropped.
 */
public class LogoutDoneAction implements Callback {
    public final SignInHolder holder;

    public LogoutDoneAction(SignInHolder holder) {
        this.holder = holder;
    }

    @Override
    public void call(Object response) {
        holder.updateSignInInfo(null);
    }
}
