/*
 * Deletes the first file the FileSource lists and does nothing when the list is null or empty; any
 * exception is caught and logged with its localized message.
 */
package unnamed;

import java.io.File;

public class DeleteEventFileRunnable implements Runnable
{
	public final FileSource source;

	public DeleteEventFileRunnable(FileSource source)
	{
		this.source = source;
	}

	@Override
	public void run()
	{
		try
		{
			File[] sampleFiles = source.getFiles();
			if (sampleFiles == null || sampleFiles.length == 0)
			{
				return;
			}

			sampleFiles[0].delete();
		}
		catch (Exception e)
		{
			Logger2.logError(ViewHelpers.getLocalizedMessageText(e,
					ViewHelpers.newBuilderOne( "Couldn't delete event file: ")));
		}
	}
}
