/*
 * Packs a file or directory tree into one zip archive. zipFile checks the source, opens a buffered
 * ZipOutputStream at level 8 and calls addToZip. addToZip recurses through directories and stores
 * each readable, writable file under its bare name, so the archive has no folders. All three
 * streams are closed in a finally block whether the zip succeeds or fails.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static void zipFile(String srcPathName, String zipFileName)
            throws Exception {

        File file = new File(srcPathName);
        // A path that is neither a file nor a directory, such as a missing one, fails before the
        // output file is created.
        if (!file.isFile() && !file.isDirectory())
            throw new Exception("압축 대상을 찾을 수가 없습니다.");

        FileOutputStream fileWriter = null;
        BufferedOutputStream bufferedWriter = null;
        ZipOutputStream zipOutputSteam = null;

        try {
            fileWriter = new FileOutputStream(zipFileName);
            bufferedWriter = new BufferedOutputStream(fileWriter);
            zipOutputSteam = new ZipOutputStream(bufferedWriter);
            // Level 8 on Deflater's 0-9 scale trades a little speed for near-maximum compression.
            zipOutputSteam.setLevel(8);

            addToZip(file, srcPathName, zipOutputSteam);

            // finish() writes the central directory; without it the archive would not be readable.
            zipOutputSteam.finish();

        } finally {
            // closeQuietly logs rather than throws, so every close runs. Streams still null
            // because opening failed are skipped.
            ZipUtils.closeQuietly(zipOutputSteam);
            ZipUtils.closeQuietly(bufferedWriter);
            ZipUtils.closeQuietly(fileWriter);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            Logger3.logError(ioe.getMessage());
        }
    }

    public static void addToZip(File file, String pathName,
                                ZipOutputStream zipOutputStream) throws Exception {
        // Anything not both readable and writable, including the root itself, is logged and left
        // out.
        if (!file.canRead() || !file.canWrite()) {
            Logger3.logInfo("iw" + pathName + " can NOT Read or Write");
            return;
        }

        BufferedInputStream bufferedInputStream = null;

        if (file.isDirectory()) {
            // Directories named .metadata are skipped, in any letter case.
            if (file.getName().equalsIgnoreCase(".metadata")) return;
            // listFiles returns null on an I/O error, and such a directory then adds nothing.
            File[] files = file.listFiles();
            if (files != null) {
                for (File childFile : files) {
                    // pathName is passed down unchanged and is used only in the log message.
                    addToZip(childFile, pathName, zipOutputStream);
                }
            }
        } else {
            try {
                String fileName = file.getName();
                bufferedInputStream = new BufferedInputStream(
                        new FileInputStream(file));
                // The entry uses only the file name. A second file with the same name in another
                // folder makes putNextEntry throw a ZipException.
                ZipEntry zipEntry = new ZipEntry(fileName);
                // The entry keeps the file's last-modified time.
                zipEntry.setTime(file.lastModified());
                zipOutputStream.putNextEntry(zipEntry);

                int len = 0;
                final int bufferSize = 2048;

                byte data[] = new byte[bufferSize];

                // Copies in 2048-byte chunks until read returns -1 at end of file.
                while ((len = bufferedInputStream.read(data, 0, bufferSize)) != -1) {
                    zipOutputStream.write(data, 0, len);
                }
                zipOutputStream.closeEntry();
            } finally {
                // The input is closed even when writing fails, and the exception still propagates
                // to zipFile.
                ZipUtils.closeQuietly(bufferedInputStream);
            }
        }

    }
}
