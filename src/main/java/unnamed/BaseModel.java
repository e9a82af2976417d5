package unnamed;

/**
 * The web API service that AppContext2.desktopMode holds (ApiService).
 */
public interface BaseModel {
}
