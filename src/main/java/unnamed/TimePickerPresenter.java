package unnamed;

/**
 * The time picker dialog's presenter (TimePickerCallback): it holds the dialog, which checks the
 * picked time with the server through it.
 */
public interface TimePickerPresenter {
    /**
     * The time picker dialog.
     */
    interface View {
    }
}
