package unnamed;

/**
 * The conference model that AppContext2.conferenceModel holds (ConferenceModel).
 */
public interface ApiService2 {
}
