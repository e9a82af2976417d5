package unnamed;

/**
 * The presenter the main tab screen holds (EntrancePresenter).
 */
public interface ConferencePresenterContract {
}
