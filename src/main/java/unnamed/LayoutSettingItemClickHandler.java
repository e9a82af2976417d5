package unnamed;

/**
 * The pane list's click callback: LayoutSettingAdapter2 opens the pane's choice dialog on the
 * fragment this handler holds.
 */
public class LayoutSettingItemClickHandler implements LayoutSettingAdapter2.LayoutSettingCallback {
    public final LayoutSettingFragment fragment;

    public LayoutSettingItemClickHandler(LayoutSettingFragment fragment) {
        this.fragment = fragment;
    }
}
