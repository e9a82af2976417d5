package unnamed;

/**
 * The instant video-conference screen (DialogHost) and its presenter (DialogHostModel).
 */
public interface VcConferenceContract {

    /** The screen side: DialogHost. */
    interface View2 {
    }
}
