package unnamed;

/**
 * The codec and dial-out repository that AppContext2.confRepository holds (ConfRepository).
 */
public interface ConferenceController {
}
