/*
 * Wraps a list of gradient-colour items as an expandable data source whose view model is a
 * ConferenceListViewModel over the stored items.
 */
package unnamed;

import java.util.List;

public class ConferenceDetailDataSource extends ExpandableDataSource<GradientColors, GradientColors> {

    public ConferenceDetailDataSource(List<DataSourceItem<GradientColors>> data) {
        super(data);
    }

    @Override
    public ItemViewModel<GradientColors, GradientColors> createViewModel() {
        return new ConferenceListViewModel(items);
    }
}
