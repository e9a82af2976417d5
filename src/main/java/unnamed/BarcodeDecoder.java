/*
 * Decodes barcodes from camera preview frames with ZXing and reports each outcome to resultHandler
 * in a loop. decodeCallback takes decode messages carrying ImageData and preview-failed messages.
 * decode turns the luminance bytes upright, crops them to cropRect, runs the reader and posts
 * succeeded or failed plus the candidate points, then restartPreview queues the next preview
 * request. previewFailureCallback sends preview-failed to cameraHandler only while isPreviewing is
 * set, and that message leads back to restartPreview. cropRect, cameraHandler and isPreviewing are
 * assigned by callers.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;

import java.util.ArrayList;
import java.util.List;

public class BarcodeDecoder
{
    public HandlerThread handlerThread;
    public Rect cropRect;
    public Handler resultHandler;
    public mv cameraManager;
    public Handler cameraHandler;
    public ZxingReaderCallback decoder;
    public boolean isPreviewing = false;
    /**
     * The failure callback reads isPreviewing while holding this lock.
     */
    public final Object lock = new Object();

    public BarcodeDecoder(mv cameraManager, ZxingReaderCallback decoder, Handler resultHandler)
    {
    	AppContext.initialize();
        this.cameraManager = cameraManager;
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    public final void restartPreview()
    {
    	mv cm = this.cameraManager;
    	PreviewFailureCallback pfc = previewFailureCallback;
    	PreviewRequestRunnable prr = new PreviewRequestRunnable(cm, pfc);
    	Handler ch = cm.h;
        // Posting the request runs it on the thread of that handler rather than on the decoding
        // thread.
        ch.post(prr);
    }
    
    public final PreviewFailureCallback previewFailureCallback = new PreviewFailureCallback()
    {
        @Override
        public void onPreviewFailure(Exception ex)
        {
            synchronized (lock)
            {
                if (BarcodeDecoder.this.isPreviewing)
                {
                    BarcodeDecoder.this.cameraHandler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
                }
            }
        }
    };
    
    public final Handler.Callback decodeCallback = new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message message)
        {
            if (message.what == R.id.zxing_decode)
            {
                decode((ImageData) message.obj);
            }
            else if (message.what == R.id.zxing_preview_failed)
            {
            	BarcodeDecoder.this.restartPreview();
            }

            // Every message is reported as handled, including ones whose what matches neither id.
            return true;
        }
    };
    
    private void decode(ImageData imageData)
    {
        long startAt = System.currentTimeMillis();
        PlanarYUVLuminanceSource luminance = null;
        // The rect is stored on the frame so the DecodeResult built from it carries the crop that
        // was used.
        imageData.cropRect = cropRect;
        
        if (imageData.cropRect == null)
        {
            // Without a crop rect no decode is attempted, and the frame is reported as
            // decode-failed.
            luminance = null;
        }
        else
        {
            byte[] matrix = imageData.data;
            byte[] resultMatrix = matrix;
            int width = imageData.dataWidth;
            int height = imageData.dataHeight;

            // Rotate the preview frame so the decoder sees it upright
            switch (imageData.rotation)
            {
            case 0:
                resultMatrix = matrix;
                break;
            case 90:
            	// Rotates clockwise by reading each column from bottom to top. With width 2,
            	// height 3 and rows [a b][c d][e f], the output rows are [e c a][f d b]. Only
            	// width*height bytes, the luminance plane, are copied.
            	byte[] newMatrix0 = new byte[width * height];
                int k0 = 0;

                for (int x0 = 0; x0 < width; ++x0)
                {
                    for (int y0 = height - 1; y0 >= 0; --y0)
                    {
                        newMatrix0[k0] = matrix[y0 * width + x0];
                        ++k0;
                    }
                }
                resultMatrix = newMatrix0;
                break;
            case 180:
                byte[] newMatrix = new byte[width * height];
                // Writing the bytes in reverse order flips both axes, which is a half turn.
                int k = newMatrix.length - 1;

                for (int i = 0; i < newMatrix.length; ++i)
                {
                    newMatrix[k] = matrix[i];
                    --k;
                }
                resultMatrix = newMatrix;
                break;
            case 270:
                byte[] newMatrix1 = new byte[width * height];
                // Uses the same traversal as the 90 case but fills from the end, so the example
                // above becomes [b d f][a c e], a counter-clockwise quarter turn.
                int k1 = newMatrix1.length - 1;

                for (int x = 0; x < width; ++x)
                {
                    for (int y = height - 1; y >= 0; --y)
                    {
                        newMatrix1[k1] = matrix[y * width + x];
                        --k1;
                    }
                }
                resultMatrix = newMatrix1;
                break;
            default:
                break;
            }

            // A quarter turn swaps the dimensions, so the height is passed as the width. A 640x480
            // frame at 90 becomes a source 480 wide and 640 tall, and cropRect is read in those
            // rotated coordinates.
            if (imageData.rotation % 180 != 0)
            {
                luminance = new PlanarYUVLuminanceSource(resultMatrix, imageData.dataHeight, imageData.dataWidth, imageData.cropRect.left, imageData.cropRect.top, imageData.cropRect.width(), imageData.cropRect.height(), false);
            }
            else
            {
                luminance = new PlanarYUVLuminanceSource(resultMatrix, imageData.dataWidth, imageData.dataHeight, imageData.cropRect.left, imageData.cropRect.top, imageData.cropRect.width(), imageData.cropRect.height(), false);
            }
        }

        Result result = null;

        if (luminance != null)
        {
        	ZxingReaderCallback decoder = this.decoder;
            BinaryBitmap binaryBitmap = decoder.createBinaryBitmap(luminance);
            // The list is cleared before decoding so that the copy sent afterwards does not mix in
            // points from earlier frames.
            decoder.possibleResultPoints.clear();

            try
            {
            	Reader reader = decoder.reader;
                if (reader instanceof MultiFormatReader)
                {
                    // decodeWithState reuses the hints already configured on the MultiFormatReader
                    // instead of resetting them on each call.
                    result = ((MultiFormatReader) reader).decodeWithState(binaryBitmap);
                }
                else
                {
                    result = reader.decode(binaryBitmap);
                }
            } catch (Exception e)
            {
                // Any exception, including ZXing's not-found case, is treated as no result for
                // this frame.
                result = null;
            } finally
            {
                // The reader is reset in finally so that no state carries over to the next frame,
                // whether decoding succeeded or not.
                decoder.reader.reset();
            }
        }

        if (result != null)
        {
            long endAt = System.currentTimeMillis();
            Log.d("av", ViewHelpers.newBuilderOne("Found barcode in ").append(endAt - startAt).append(" ms").toString());

            if (resultHandler != null)
            {
                DecodeResult resultInfo = new DecodeResult(result, imageData);
                Message msg = Message.obtain(resultHandler, R.id.zxing_decode_succeeded, resultInfo);
                Bundle bundle = new Bundle();
                msg.setData(bundle);
                msg.sendToTarget();
            }
        }
        else
        {
            if (resultHandler != null)
            {
                Message msg = Message.obtain(resultHandler, R.id.zxing_decode_failed);
                msg.sendToTarget();
            }
        }

        if (resultHandler != null)
        {
        	ZxingReaderCallback decoder = this.decoder;
            // The handler gets a copy, so the next frame's clear does not change the list it
            // receives.
            List<ResultPoint> swap = new ArrayList<ResultPoint>(decoder.possibleResultPoints);
            Message message = Message.obtain(resultHandler, R.id.zxing_possible_result_points, swap);
            message.sendToTarget();
        }

        // Runs after success and after failure alike, which keeps preview and decoding cycling.
        restartPreview();
    }
}
