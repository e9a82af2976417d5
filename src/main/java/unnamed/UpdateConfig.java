package unnamed;

/**
 * The settings an AppUpdater is built with; the app builds its one updater with none
 * (AppUpdater.Holder), and the updater reads none.
 */
public class UpdateConfig {
}
