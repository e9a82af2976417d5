package unnamed;

/**
 * The phone-call state manager that AppContext2.getPhoneCallController() gives (PhoneCallManager).
 */
public interface PhoneCallController {
}
