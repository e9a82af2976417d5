package unnamed;

/**
 * The {@link CallStatusFlags} class contains the mic, camera, and speaker on/off status.
 *
 */
public class CallStatusFlags {
	/**
	 * The Speaker.
	 */
	public boolean speaker = false;
	/**
	 * The Microphone.
	 */
	public boolean microphone = false;
	/**
	 * The Camera.
	 */
	public boolean camera = false;

	@Override
	public String toString() {
		// %S upper-cases the argument; with Y or N this gives output like CAM=Y SPK=N MIC=Y.
		return String.format("CAM=%S SPK=%S MIC=%S", toYesNo(camera), toYesNo(speaker), toYesNo(microphone));
	}

	public static String toYesNo(boolean val) {
		return val ? "Y" : "N";
	}
}
