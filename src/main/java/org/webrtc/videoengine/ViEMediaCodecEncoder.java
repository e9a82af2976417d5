/*
 * Drives the platform H.264 ("video/avc") MediaCodec encoder in constant-bitrate mode for a video
 * pipeline. configure creates, configures and starts the codec and caches the settings.
 * changeConfig, the failure paths and the frame-rate monitor all rebuild the codec by calling
 * close and then configure. A caller takes an input buffer from getEncoderInputData, fills it and
 * hands it to queueInputBuffer, then polls getEncoderOutData and returns each filled output index
 * through releaseEncoderOutBuffer. The input and output holder objects are single instances that
 * every call overwrites, so a result must be consumed before the next call.
 */
package org.webrtc.videoengine;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

@TargetApi(21)
public class ViEMediaCodecEncoder
{
    public static final String LOG_TAG = "ViEMCEncoder";
    public static final boolean bUseFileDump = false;
    public File mFileOut = null;
    public FileOutputStream  mFileStream = null;

    /**
     * Searched in this order, so the planar format wins whenever the codec offers it; configure
     * returns the index of the entry it picked.
     */
    public static final int[] mColorFormatPriority = new int[] {
        MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
        MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
        MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar,
        MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar
    };

    public MediaCodec mMediaCodec;
    public MediaCodec.BufferInfo mBufferInfo;

    public ByteBuffer[] mInputBuffers;
    public ByteBuffer[] mOutputBuffers;

    public int mCodecHeight = 0;
    public int mCodecWidth = 0;
    /**
     * Held in bits per second, as the kbps argument times 1000.
     */
    public int mLastBitrate = 0;
    public int mLastFrameRate = 0;
    /**
     * Held in seconds, as the millisecond argument divided by 1000.
     */
    public int mIFrameInterval = 0;

    /**
     * Smoothed gap between incoming frames, in milliseconds; zero until frames arrive.
     */
    public float mAvgFrameInterval = 0.0f;
    /**
     * Zero means no frame has been seen yet.
     */
    public long mLastFramTime = 0;

    /**
     * Result of one output poll; only encoderStatus is written on every poll, and the other fields
     * keep their previous values unless the status is a buffer index.
     */
    public static class EncoderOutData {
        public int encoderStatus;
        public ByteBuffer outBuffer;
        public boolean isSyncFrame;
        public boolean isCodecConfig;
        public int length;
        public long framTime;
    }

    /**
     * Index -1 with a null buffer means no input buffer was obtained.
     */
    public static class EncoderInputData {
        public ByteBuffer inputBuffer;
        public int inputBufferIndex;
    }

    /**
     * Reused for every call rather than reallocated, so callers share these instances.
     */
    public EncoderOutData mEncOutData;
    public EncoderInputData mEncInData;

    public ViEMediaCodecEncoder() {
        logE("Constructer called");
        mEncOutData = new EncoderOutData();
        mEncInData = new EncoderInputData();
        mBufferInfo = new MediaCodec.BufferInfo();
    }

    /**
     * Takes bitrate in kbps and the key-frame interval in ms, e.g. (640, 480, 500, 30, 2000)
     * compares 500000 bps and 2 s against the cached values; a frame-rate change rebuilds only if
     * it exceeds 5 fps, so 30 to 33 keeps the codec and 30 to 36 rebuilds it.
     */
    public synchronized void changeConfig(int width, int height, int bitrate, int frame_rate, int IFrame_interval, boolean force_reset) {
        int newBitrate = bitrate * 1000;
        int newIFrameInterval = IFrame_interval/1000;
        logD("changeConfig: old bitrate:" + mLastBitrate + ", FR:" + mLastFrameRate + ", width: " + mCodecWidth +
             ", height: " + mCodecHeight + ", IFrame_interval: " + mIFrameInterval);
        logD("changeConfig: new bitrate:" + newBitrate + ", FR:" + frame_rate + ", width: " +  width +
             ", height: " + height + ", IFrame_interval: " + newIFrameInterval + ", Force reset " + force_reset);

        if(force_reset == true || mLastBitrate != newBitrate || Math.abs(frame_rate - mLastFrameRate) > 5 || mCodecHeight != height ||
           mCodecWidth != width || mIFrameInterval != newIFrameInterval) {
            long start_time = System.currentTimeMillis();
            // configure assigns a fresh codec to mMediaCodec, so the old one must be stopped and
            // released first.
            close();
            configure(width, height, bitrate, frame_rate, IFrame_interval);
            logD("changeConfig: time:"+ (System.currentTimeMillis()-start_time));
        }
    }

    private void logI(String log) {
        Log.i(LOG_TAG, log);
    }

    private void logD(String log) {
        Log.d(LOG_TAG, log);
    }

    private void logE(String log) {
        Log.e(LOG_TAG, log);
    }

    /**
     * A failing stop is caught on its own so release still runs; if mMediaCodec is already null
     * the resulting NullPointerException is caught by the outer handler.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the chosen index into mColorFormatPriority, or -1 when codec creation or the
     * capability query throws or no listed color format is offered; exceptions while configuring
     * or starting are only printed, and the index is still returned.
     */
    public synchronized int configure(int width, int height, int bitrate, int frame_rate, int IFrame_interval) {
        logE("configure: width:" + width + ", height:" + height +", bitrate:" + bitrate + ", frame_rate:" + frame_rate + ", IFrame_interval:" + IFrame_interval);

        MediaCodecInfo codecInfo = null;
        MediaCodecInfo.CodecCapabilities caps = null;
        int colorFormat = 0, colorFormatPriority = -1;
        String codec_mime = "video/avc";
        try {
            int numCodecs = MediaCodecList.getCodecCount();
            // This scan only logs each encoder and its types; the codec actually used comes from
            // createEncoderByType below.
            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codec = MediaCodecList.getCodecInfoAt(i);

                if (!codec.isEncoder()) {
                    continue;
                }
                logD("Encoder name : " + codec.getName() + ", mime type : " + codec_mime);

                boolean haveMatch = false;
                String[] types = codec.getSupportedTypes();
                for (int j = 0; j < types.length && !haveMatch; j++) {
                    logD("supportedtype " + types[j]);
                    if (types[j].equals(codec_mime)) {
                        haveMatch = true;
                    }
                }
            }
            mMediaCodec = MediaCodec.createEncoderByType(codec_mime);
            // Cached before configuration so that changeConfig comparisons and later rebuilds
            // reuse the same settings.
            mCodecHeight = height;
            mCodecWidth = width;
            mLastBitrate = bitrate * 1000;
            mLastFrameRate = frame_rate;
            mIFrameInterval = IFrame_interval/1000;
            MediaCodec codec = mMediaCodec;
            codecInfo = codec.getCodecInfo();
            String encoder_name = codecInfo.getName();
            logI("MediaCodec Encoder Name = " + encoder_name);

            caps = codecInfo.getCapabilitiesForType(codec_mime);
            // pick the first supported color format in priority order
            for (int i = 0; i < mColorFormatPriority.length; i++) {
                for (int j = 0; j < caps.colorFormats.length; j++) {
                    if (mColorFormatPriority[i] == caps.colorFormats[j]) {
                        colorFormat = mColorFormatPriority[i];
                        colorFormatPriority = i;
                        break;
                    }
                }
                if (colorFormatPriority >= 0)
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        logD("MediaCodec colorFormat = " + colorFormat + ", colorFormatPriority = " + colorFormatPriority);

        if (colorFormatPriority < 0) {
            logE("No supported Color Format");
            return -1;
        }
        try {
            MediaFormat format;

            format = MediaFormat.createVideoFormat(codec_mime, width, height);
            // Targets 40000 bps below the requested rate unless that would be zero or less: 500
            // kbps gives 460000, while 30 kbps gives 30000 because 30000-40000 is negative.
            format.setInteger(MediaFormat.KEY_BIT_RATE, (mLastBitrate - 40000) <= 0 ? mLastBitrate : (mLastBitrate - 40000));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, mLastFrameRate);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10000);  // very long interval, effectively no periodic key frames

            // The cap stays at the full requested rate.
            format.setInteger("max-bitrate", mLastBitrate);

            MediaCodecInfo.EncoderCapabilities encoderCaps = caps.getEncoderCapabilities();
            logD("MJH IR support : "+caps.isFeatureSupported("intra-refresh"));
            logD("MJH CBR support : "+encoderCaps.isBitrateModeSupported(encoderCaps.BITRATE_MODE_CBR));
            logD("complexity range : "+encoderCaps.getComplexityRange().toString());

            format.setInteger(MediaFormat.KEY_BITRATE_MODE, encoderCaps.BITRATE_MODE_CBR);

            if (codecInfo.getName().startsWith("OMX.Nvidia.")) {
                int sliceheight = (height + 15)/16;
                int slicewidth = (width + 15)/16;
            }

            // The buffer arrays must be fetched after start, because the indices the dequeue calls
            // return index into these arrays.
            mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            mMediaCodec.start();

            mOutputBuffers = mMediaCodec.getOutputBuffers();
            mInputBuffers = mMediaCodec.getInputBuffers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colorFormatPriority;
    }

    /**
     * Waits indefinitely for an input buffer. On failure it forces a rebuild with the cached
     * settings, converted back to kbps and ms so that changeConfig's conversions reproduce them,
     * and then retries once.
     */
    public synchronized EncoderInputData getEncoderInputData(int timeoutUs) {
        int inputBufIndex = -1;

        try {
            inputBufIndex = mMediaCodec.dequeueInputBuffer(-1);
        } catch (Exception e) {
            e.printStackTrace();
            changeConfig(mCodecWidth, mCodecHeight, mLastBitrate/1000, mLastFrameRate, mIFrameInterval * 1000, true);
            try {
                inputBufIndex = mMediaCodec.dequeueInputBuffer(-1);
            } catch(Exception e2) {
                e.printStackTrace();
            }
        }

        if (inputBufIndex >= 0) {
            mEncInData.inputBuffer = mInputBuffers[inputBufIndex];
            mEncInData.inputBufferIndex = inputBufIndex;
        } else {
            mEncInData.inputBuffer = null;
            mEncInData.inputBufferIndex = -1;
        }
        return mEncInData;
    }

    public synchronized EncoderOutData getEncoderOutData() {
        long start_time = System.currentTimeMillis();
        // Waits at most 10 microseconds, so a poll usually returns INFO_TRY_AGAIN_LATER when
        // nothing is ready.
        mEncOutData.encoderStatus = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 10);

        if (mEncOutData.encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
            logI("no output from encoder available");
        } else if (mEncOutData.encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            // Later output indices refer to the new array, so it must be refetched here.
            mOutputBuffers = mMediaCodec.getOutputBuffers();
            logD("encoder output buffers changed");
        } else if (mEncOutData.encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            logD("encoder output format changed: "+mMediaCodec.getOutputFormat());
        } else if (mEncOutData.encoderStatus < 0) {
            logE("Unknwon Encoder Status = " + mEncOutData.encoderStatus);
        } else { // mEncOutData.encoderStatus >= 0
        	// A non-negative status is a buffer index; the caller must pass it to
        	// releaseEncoderOutBuffer once the data is consumed.
        	mEncOutData.outBuffer = mOutputBuffers[mEncOutData.encoderStatus];

            // Position and limit bound the valid encoded bytes, so the remaining bytes equal
            // length.
            mEncOutData.outBuffer.position(mBufferInfo.offset);
            mEncOutData.outBuffer.limit(mBufferInfo.offset + mBufferInfo.size);

            mEncOutData.isSyncFrame = (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) == MediaCodec.BUFFER_FLAG_SYNC_FRAME;
            mEncOutData.isCodecConfig = (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG;

            mEncOutData.length = mBufferInfo.size;
            // Converts microseconds to milliseconds.
            mEncOutData.framTime = mBufferInfo.presentationTimeUs/1000;

            logI("Encoder:: outputBufferIndex :" + mEncOutData.encoderStatus + ", size = "+ mBufferInfo.size+", flag = "+ mBufferInfo.flags + ", processing Time:" + (System.currentTimeMillis() - start_time));
        }
    	return mEncOutData;
    }

    /**
     * time_bias is in ms and is passed to the codec in microseconds. A positive drop queues
     * nothing and rebuilds the encoder instead; an IllegalStateException also rebuilds it and then
     * retries once with the same index.
     */
    public void queueInputBuffer(int inputIndex, int length, int drop, long time_bias) {
        logI("Encoder:: queueInputBuffer : syncFrame : "+ drop +", length : "+ length + ", index : " + inputIndex );
        try {
            if (drop > 0) {
                close();
                configure(mCodecWidth, mCodecHeight, mLastBitrate/1000, mLastFrameRate, mIFrameInterval*1000);
            } else {
                mMediaCodec.queueInputBuffer(inputIndex, 0  /* offset */, length, time_bias * 1000, 0 /* flags */);
            }
        } catch (java.lang.IllegalStateException e) {
           e.printStackTrace();
           close();
           configure(mCodecWidth, mCodecHeight, mLastBitrate/1000, mLastFrameRate, mIFrameInterval*1000);
           try {
               mMediaCodec.queueInputBuffer(inputIndex, 0  /* offset */, length, time_bias * 1000, 0 /* flags */);
           } catch (Exception e2) {
               e2.printStackTrace();
           }
        }
    }

    /**
     * Rebuilds only when changeConfig's thresholds are met, never forced.
     */
    public void reconfigure(int EncWidth, int EncHeight, int bitRate, int fps, int keyFrameInterval) {
        changeConfig(EncWidth, EncHeight, bitRate, fps, keyFrameInterval, false);
    }

    public synchronized void releaseEncoderOutBuffer(int index) {
        // Without rendering, the buffer simply goes back to the codec for reuse.
        mMediaCodec.releaseOutputBuffer(index, false /* render */);
    }

    /**
     * Exponential average with weight 0.15: an average of 66.7 ms and a new 200 ms gap give 86.7
     * ms, i.e. 11 fps. The first call measures a zero gap, and a zero average yields an infinite
     * rate whose int cast is Integer.MAX_VALUE, so it never triggers a reset.
     */
    public void updateIncomingFramInterval() {
        long now_ms = System.currentTimeMillis();
        if(mLastFramTime == 0){
            mLastFramTime = System.currentTimeMillis();
        }
        mAvgFrameInterval = (float)((double)mAvgFrameInterval * 0.85) +(float)((double)(now_ms - mLastFramTime) * 0.15);
        int actualFrameRate = (int)(1000/mAvgFrameInterval);
        // A reset happens only when the measured rate drops below 8 fps and is also below the
        // configured rate.
        if((actualFrameRate < 8) && (actualFrameRate < mLastFrameRate)) {
            logD("changeConfig resetEncoder: acualFrameRate:"+ actualFrameRate + ", lastFrameTime:" + (mLastFramTime - now_ms));
            // The frame-rate number is reused as an interval in ms, e.g. 30 gives 33 fps, lifting
            // the estimate well above the threshold so the next frames do not trigger again.
            mAvgFrameInterval = mLastFrameRate; // Prevent repeated hit this logic
            changeConfig(mCodecWidth, mCodecHeight, mLastBitrate/1000, mLastFrameRate, mIFrameInterval*1000, true);
        }
        mLastFramTime = now_ms;
    }
}
