package com.lansabex.meeting.inmeeting.vo;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.File;

import unnamed.AppContext2;
import unnamed.ContentConstants;

/**
 * A document on its way up. The upload key starts at -1 so the contents manager numbers it, and the
 * status at 1 (queued); the manager moves it on to 2 (uploading), 11 (converting) and the rest.
 */
public class UploadContent {

    public final String path;
    public final String fileName;
    public ContentConstants.ContentType contentType;
    public long totalSize;
    public int uploadKey = -1;
    public int status = 1;
    public int progress;
    public String docId;
    public String contentsId;
    public Bitmap bitmap;

    public UploadContent(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
        this.contentType = ContentConstants.ContentType.fromFileName(fileName);
    }

    /**
     * A camera snapshot: the image itself goes up, there is no file on the device.
     */
    public static UploadContent createSnapshot(Bitmap bitmap, String fileName) {
        UploadContent content = new UploadContent((String) null, fileName);
        content.bitmap = bitmap;
        return content;
    }

    /**
     * Returns null for an empty path.
     */
    public static UploadContent create(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new UploadContent(path, new File(path).getName());
    }

    /**
     * Returns null when the uri leads to no file on the device.
     */
    public static UploadContent createFromUri(Uri uri) {
        return create(getPathFromContentUri(uri));
    }

    /**
     * An upload done by the drive, known by its document id and title only.
     */
    public static UploadContent createFromObject(ContentInfo info) {
        UploadContent content = new UploadContent(null, info.getTitle());
        content.docId = info.getDocumentId();
        return content;
    }

    /**
     * The file path behind a file or content uri, or null when the provider has none.
     */
    public static String getPathFromContentUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = AppContext2.context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }

    /**
     * An upload has no date or owner yet, so its row shows the file's size.
     */
    public String getContentDateUploaderText() {
        return Formatter.formatShortFileSize(AppContext2.context, totalSize);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ContentConstants.ContentType getContentType() {
        return contentType;
    }

    public String getContentsId() {
        return contentsId;
    }

    public String getDocId() {
        return docId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public int getUploadKey() {
        return uploadKey;
    }

    public void setContentType(ContentConstants.ContentType contentType) {
        this.contentType = contentType;
    }

    public void setContentsId(String contentsId) {
        this.contentsId = contentsId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUploadKey(int uploadKey) {
        this.uploadKey = uploadKey;
    }
}
