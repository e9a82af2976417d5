package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * State the guidance SDK's power-mode screens share: the listed items, the campaigns and the
 * filter's labels and chosen parameters. One instance per process.
 */
public class AppState {
    public static AppState instance;

    // Rows of the member list and search result pages; null until the SDK hands a list over.
    public List<? extends TextState> items;
    // Campaigns as the SDK reported them; the list screens copy it before filtering.
    public ArrayList<CampaignItem> campaigns;
    // The filter drawer's labels and the parameters chosen in it; empty, never null.
    public ArrayList<ParamHolder> customLabels = new ArrayList<>();
    public ArrayList<ParamHolder> filterParams = new ArrayList<>();

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
