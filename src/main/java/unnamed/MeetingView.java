package unnamed;

/**
 * Marker for the meeting screens a mode manager or presenter lays out (MainVideoFragment,
 * MeetingPreviewActivity); each manager casts it to the screen it was made for.
 */
public interface MeetingView {
}
