package unnamed;

/**
 * File format types with their file extensions.
 *
 */
public enum ExportFormat {
	JSON(".json"), ZIP(".zip");

	public final String extension;

	ExportFormat(String extension) {
		this.extension = extension;
	}

	@Override
	public String toString() {
		// Returns the extension, so string concatenation yields ".json" or ".zip".
		return extension;
	}
}
