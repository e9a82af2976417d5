/*
 * Sign-out error fallback: logs the throwable, clears the stored sign-in info and returns null in
 * its place.
 */
package unnamed;

public class SignOutErrorHandler implements ResponseMapper {

   public SignOutErrorHandler(SignInHolder holder) {
   }

   @Override
   public Object call(Object error) {
      ViewHelpers.logThrowableWithBuilder((Throwable) error, ViewHelpers.newBuilderTwo("pf0", "signOut - onErrorReturn : "));
      ((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);
      return null;
   }
}
