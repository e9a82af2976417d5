/*
 * Decodes VP8 or H.264 through an Android MediaCodec that the caller drives one buffer at a time.
 * configure creates a decoder for the type, reads the first matching platform decoder's
 * capabilities to choose an output colour format from a priority list, and starts the codec. The
 * caller then loops getDecoderInputData, fills the buffer, and calls queueInputBuffer,
 * getDecoderOutData and releaseDecoderOutBuffer. Input goes in with a zero timestamp, so caller
 * frame times travel in the bufferedFrames queue and each decoded buffer takes the oldest one. All
 * public methods are synchronized, and the input and output holders are single objects overwritten
 * on each call.
 */
package org.webrtc.videoengine;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.TextureView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TargetApi(21)
public class ViEMediaCodecDecoder {
    public static final String TAG = "ViEMediaCodecDecoder";
    public static final String LOG_TAG = "ViEMediaCodecDecoder";

    /**
     * Order sets preference: configure picks the first entry the decoder supports, and
     * getDecoderOutData reports the output colour format as its index here, 0 to 3.
     */
    public static final ArrayList<Integer> mColorFormatPriorityList = new ArrayList<>(Arrays.asList(
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar
    ));

    public MediaCodec mMediaCodec;
    public MediaCodec.BufferInfo mBufferInfo = null;
    public MediaFormat mFormat = null;

    public File mFileOutput = null;
    public File mFileInput = null;
    public static final boolean bUseFileDump = false;
    public FileOutputStream mFileOutputStream = null;
    public FileOutputStream mFileInputStream = null;
    /**
     * Kept so that a rebuild after close recreates the same codec type.
     */
    public boolean bIsH264 = false;

    /**
     * Set by configure and updated on output-format changes; rebuilds inside getDecoderInputData
     * reuse these values.
     */
    public int mCodecHeight= 0;
    public int mCodecWidth= 0;

    public int mLastBitrate = 0;
    public int mLastFrameRate = 0;
    public int mIFrameInterval = 0;

    public float mAvgFrameInterval = 0f;
    public long mLastFramTime = 0;

    public static final int MAX_BUFFERED_FRAMES = 30;
    /**
     * FIFO of caller frame times in queue order; queueInputBuffer drops the head once more than 30
     * are held, so it peaks at 31 entries.
     */
    public List<Long> bufferedFrames = new ArrayList<>(MAX_BUFFERED_FRAMES);

    /**
     * decoderStatus holds the dequeue result, a buffer index when non-negative; the other fields
     * keep their previous values when no buffer arrives.
     */
    public static  class  DecoderOutData {
        public ByteBuffer outBuffer;
        public int length = 0;
        public int decoderStatus = -1;
        public long framTime = -1;
        public int format = 0;
        public int width = 0;
        public int height = 0;
        public int crop_top;
        public int crop_bottom;
        public int crop_left;
        public int crop_right;
        public int sliceHeight = 0;
        public int stride = 0;
    }
    /**
     * The same instance is returned by every getDecoderOutData call, so callers must copy what
     * they need before calling again.
     */
    public DecoderOutData mDecOutData = new DecoderOutData();

    public static class DecoderInputData {
        public ByteBuffer inputBuffer;
        public int inputBufferIndex;
    }
    /**
     * Shared like mDecOutData; when no input slot could be obtained, it holds a null buffer and
     * index -1.
     */
    public DecoderInputData mDecInData = new DecoderInputData();


    public ViEMediaCodecDecoder() {
        logI("Constructer called");
        mBufferInfo = new MediaCodec.BufferInfo();
    }

    private void logD(String msg) {
        Log.d(TAG, msg);
    }

    private void logI(String msg) {
        Log.i(TAG, msg);
    }

    private void logE(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * A stop failure is caught separately so release still runs, and the outer catch absorbs a
     * null codec. Clearing bufferedFrames keeps old frame times from pairing with frames decoded
     * later.
     */
    public synchronized void close() {
        logI("close called");
        try {
            try {
                mMediaCodec.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaCodec.release();
            mMediaCodec = null;

            bufferedFrames.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
  }

    /**
     * The surface argument is not read and the codec is configured without one, so decoded frames
     * come back as byte buffers.
     */
    public synchronized void configure(TextureView surface, int width, int height, int mime_type) {
        //codec 기준은 MIME type
        bIsH264 = mime_type > 0 ? true:false;
        String mimetype = null;

        mCodecHeight = height;
        mCodecWidth = width;
        Log.d(TAG,"configure width " + width + "height " + height);

        try {
            //mime_type : 0 vp8 1 h264
            mimetype = mime_type > 0 ? MediaFormat.MIMETYPE_VIDEO_AVC : MediaFormat.MIMETYPE_VIDEO_VP8;

            MediaFormat format;
            // Always created at 1920x1080; width and height only feed later rebuilds.
            format = MediaFormat.createVideoFormat(mimetype, 1920, 1080);

            mMediaCodec = MediaCodec.createDecoderByType(mimetype);
            int mediaCodecCount = MediaCodecList.getCodecCount();

            MediaCodecInfo mediaCodecInfo = null;
            // Takes the first decoder, in platform list order, that lists the MIME type; its
            // capabilities drive only logging and the colour choice, while the codec itself comes
            // from createDecoderByType.
            for (int i = 0; i < mediaCodecCount && mediaCodecInfo == null; i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                if (info.isEncoder()) {
                    continue;
                }
                String[] types = info.getSupportedTypes();
                boolean found = false;
                for (int j = 0; j < types.length && !found; j++) {
                    if (types[j].equals(mimetype)) {
                        found = true;
                    }
                }
                if (!found) {
                    continue;
                }
                mediaCodecInfo = info;
            }
            MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mimetype);
            logD("Found " + mediaCodecInfo.getName() + " supporting " + mimetype);

            for (MediaCodecInfo.CodecProfileLevel level : capabilities.profileLevels) {
                logD("profile : " + level.profile + ", level : " + level.level);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                logD("cap inst : " + capabilities.getMaxSupportedInstances());
            }

            MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();

            // These queries only feed logs, so a 1080p lookup failure is logged and configuration
            // continues.
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Double minFPS = videoCapabilities.getAchievableFrameRatesFor(1920, 1080).getLower();
                    Double maxFPS = videoCapabilities.getAchievableFrameRatesFor(1920, 1080).getUpper();
                    logD("videoCap fps min : " + minFPS + ", max : " + maxFPS);
                }

                logD("support : " + videoCapabilities.areSizeAndRateSupported(1920, 1080, 60));

                Double minFPS = videoCapabilities.getSupportedFrameRatesFor(1920, 1080).getLower();
                Double maxFPS = videoCapabilities.getSupportedFrameRatesFor(1920, 1080).getUpper();
                logD("fps min : " + minFPS + ", max : " + maxFPS);
            } catch (Exception e) {
                logD("1080p frame rates unavailable: " + e);
            }

            logD("bitrate min : " + videoCapabilities.getBitrateRange().getLower() + ", max : " + videoCapabilities.getBitrateRange().getUpper());

            for(int i=0;i<capabilities.colorFormats.length;i++) {
                logD("H/W Support Decoder Colorformat " + capabilities.colorFormats[i]);
            }

            boolean found = false;
            int decoderFormat = 0;

            // Keeps the first priority-list format the decoder lists, or 0 if it lists none; a
            // decoder offering PackedPlanar and SemiPlanar gets SemiPlanar, as it comes earlier.
            for (Integer format1 : mColorFormatPriorityList)
            {
                if(!found) {
                    for (int i = 0; i < capabilities.colorFormats.length; i++) {
                        if (format1 == capabilities.colorFormats[i]) {
                            decoderFormat = format1;
                            found = true;
                            break;
                        }
                    }
                } else {
                    break;
                }
            }

            logD("decoder format : " + decoderFormat);

            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, decoderFormat);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 60);
            format.setInteger(MediaFormat.KEY_PRIORITY, 0x00);

            mMediaCodec.configure(format, null,null, 0);
            mMediaCodec.start();

            bufferedFrames.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void flush() {
        mMediaCodec.flush();
        // Frame times queued before a flush would otherwise pair with frames decoded after it.
        bufferedFrames.clear();
    }

    /**
     * Waits without a timeout for an input slot. With bReInit set, the codec is first rebuilt from
     * the stored size and type. A dequeue that throws triggers one rebuild and one retry, and a
     * second failure reports index -1.
     */
    public synchronized DecoderInputData getDecoderInputData(boolean bReInit) {
        int inputIndex = 1;

        if(bReInit) {
            this.close();
            this.configure(null, mCodecWidth, mCodecHeight, bIsH264 ? 1 : 0);
        }
        try {
            inputIndex = mMediaCodec.dequeueInputBuffer(-1);
        } catch (Exception e) {
            this.close();
            this.configure(null, mCodecWidth, mCodecHeight, bIsH264 ? 1 : 0);
            try {
                inputIndex = mMediaCodec.dequeueInputBuffer(-1);
            } catch (Exception e2) {
                e2.printStackTrace();
                inputIndex = -1;
            }
        }

        if (inputIndex >= 0) {
            mDecInData.inputBuffer = mMediaCodec.getInputBuffer(inputIndex);
            mDecInData.inputBufferIndex = inputIndex;
        } else {
            mDecInData.inputBuffer =null;
            mDecInData.inputBufferIndex = -1;
        }

        return mDecInData;
    }

    @SuppressLint("WrongConstant")
    public synchronized DecoderOutData getDecoderOutData(final int timeout_msec){
        System.currentTimeMillis();
        try {
            // Converts milliseconds to the microseconds MediaCodec expects, so 10 becomes 10000.
            mDecOutData.decoderStatus = mMediaCodec.dequeueOutputBuffer(mBufferInfo ,timeout_msec * 1000);
            logD("MJH status : " + mDecOutData.decoderStatus);
            switch (mDecOutData.decoderStatus) {
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    logI("no output from encoder available");
                    break;
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    mFormat = mMediaCodec.getOutputFormat();
                    logD("decoder output format changed: " + mFormat);
                    // A later rebuild then uses the stream's decoded size rather than the size
                    // first passed to configure.
                    mCodecWidth = mFormat.getInteger(MediaFormat.KEY_WIDTH);
                    mCodecHeight = mFormat.getInteger(MediaFormat.KEY_HEIGHT);
                    break;
                default:
                    if (mDecOutData.decoderStatus >= 0) {
                        mDecOutData.outBuffer = mMediaCodec.getOutputBuffer(mDecOutData.decoderStatus);
                        mDecOutData.outBuffer.position(mBufferInfo.offset);
                        mDecOutData.outBuffer.limit(mBufferInfo.offset + mBufferInfo.size);
                        mDecOutData.length = mBufferInfo.size;
                        mDecOutData.framTime = mBufferInfo.presentationTimeUs / 1000;

                        Log.d(LOG_TAG, "presentationTimeUs : " + mBufferInfo.presentationTimeUs);
                        Log.d(LOG_TAG, "bufferedFrames.size() : " + bufferedFrames.size());

                        // Pairs the buffer with the oldest queued time, assuming one output per
                        // input in queue order; with the queue empty, presentationTimeUs is cut to
                        // milliseconds, so 33000 becomes 33.
                        if (bufferedFrames.size() > 0) {
                            mDecOutData.framTime = bufferedFrames.get(0);
                            bufferedFrames.remove(0);
                        } else {
                            mDecOutData.framTime = mBufferInfo.presentationTimeUs / 1000;
                        }

                        // Covers a buffer that arrives before any format-change status has set
                        // mFormat.
                        if(mFormat == null){
                            Log.d(LOG_TAG, "Video output format : null");
                            mFormat = mMediaCodec.getOutputFormat();
                        }

                        Log.d(LOG_TAG, "Video output format :" + mFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT));

                        mDecOutData.format = mFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);

                        // report the format as its index in the priority list
                        for(int i=0;i<mColorFormatPriorityList.size();i++) {
                            // A colour format missing from the list stays as its raw constant.
                            if (mColorFormatPriorityList.get(i) == mDecOutData.format) {
                                mDecOutData.format = i;
                                break;
                            }
                        }

                        mDecOutData.width = mFormat.getInteger(MediaFormat.KEY_WIDTH);
                        mDecOutData.height = mFormat.getInteger(MediaFormat.KEY_HEIGHT);
                        // getInteger throws when a crop key is absent; the outer catch then
                        // returns the holder with the remaining fields unchanged.
                        mDecOutData.crop_top = mFormat.getInteger("crop-top");
                        mDecOutData.crop_bottom = mFormat.getInteger("crop-bottom");
                        mDecOutData.crop_left = mFormat.getInteger("crop-left");
                        mDecOutData.crop_right = mFormat.getInteger("crop-right");

                        logD("MJH status ***111111****** : " + mDecOutData.decoderStatus + ", frametime : " + mDecOutData.framTime + ", presentationTimeUs" + mBufferInfo.presentationTimeUs + ", size : " + mBufferInfo.size + ", format : " + mDecOutData.format + ", mCodecWidth : " + mCodecWidth + ", mCodecHeight : " + mCodecHeight);
                    } else {
                        logE("Unknwon Decoder Status = " + mDecOutData.decoderStatus);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mDecOutData;
    }

    /**
     * Stores frameTime for getDecoderOutData, as the codec receives 0 as its presentation time.
     * With 31 times held, the head is dropped first, giving 30, and the add brings it back to 31.
     */
    public synchronized void queueInputBuffer(final int index, final int len, final long frameTime, boolean bRAP) {
        try {
            if (bufferedFrames.size() > MAX_BUFFERED_FRAMES) {
                bufferedFrames.remove(0);
            }
            bufferedFrames.add(frameTime);

            logD("MJH queueInputBuffer times : " + frameTime +", length : " + len);

            mMediaCodec.queueInputBuffer(index, 0, len, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void release() {
        close();
    }

    /**
     * index must be a non-negative decoderStatus from getDecoderOutData; after release the codec
     * owns the buffer again, so outBuffer must not be read.
     */
    public synchronized void releaseDecoderOutBuffer(final int index, boolean render) {
        logD("releaseDecoderOutBuffer Start =>");
        mMediaCodec.releaseOutputBuffer(index , render);
        logD("releaseDecoderOutBuffer End <=");
    }
}
