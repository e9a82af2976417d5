package unnamed;

/**
 * The signed-in account that AppContext2.signInHolder holds (SignInHolder).
 */
public interface AppSession {
}
