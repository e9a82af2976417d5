package unnamed;

/**
 * Told which row of the audio path menu (AudioPathAdapter) was picked: 0 speaker, 1 receiver,
 * 2 mute, as the rows of R.array.audio_path_entries.
 */
public interface AudioPathListener {
    void onAudioPathSelected(int mode);
}
