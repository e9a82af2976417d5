/*
 * Encodes mono 16 kHz PCM into AAC-LC packets through an Android MediaCodec encoder. initEncode
 * creates, configures and starts the codec. Each processAudioData call pushes at most one input
 * buffer and pulls at most one output buffer. destroyEncode stops and releases the codec. The
 * codec and buffer arrays are shared public fields, so calls must follow that order.
 */
package org.webrtc.videoengine;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;


@SuppressLint("NewApi")
public class ViEAACEncoder {

    public static final String LOG_TAG = "ViEAACEncoder";

    // parameters for the encoder
    public static final String COMPRESSED_AUDIO_FILE_MIME_TYPE = "audio/mp4a-latm";
    public static final int COMPRESSED_AUDIO_FILE_BIT_RATE = 34909;
    public static final int SAMPLING_RATE = 16000;
    public static final int CODEC_TIMEOUT_IN_MS = 200;

    public ByteBuffer[] inBuffers;
    public ByteBuffer[] outBuffers;
    public MediaCodec codec;
    public MediaCodec.BufferInfo outBuffInfo = null;
    public MediaFormat outputFormat;

    public ViEAACEncoder() {

    }

    /**
     * Stops before releasing, as MediaCodec requires; codec is then null, so initEncode must run
     * again before any further processAudioData.
     */
    public void destroyEncode() {
        codec.stop();
        codec.release();
        codec = null;
        VieLogger.debug(LOG_TAG,"Stop encoding in Java encoder");
    }

    public void initEncode() {

        outputFormat = MediaFormat.createAudioFormat(COMPRESSED_AUDIO_FILE_MIME_TYPE, SAMPLING_RATE, 1 /* Number of channels */);
        outputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, COMPRESSED_AUDIO_FILE_BIT_RATE);
        VieLogger.debug(LOG_TAG,"Config encoding format");

        try {
        		codec = MediaCodec.createEncoderByType(COMPRESSED_AUDIO_FILE_MIME_TYPE);
        } catch( IOException e) {
        		VieLogger.error(LOG_TAG,Log.getStackTraceString(e));
        }
        codec.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        VieLogger.debug(LOG_TAG,"Start encoding in Java encoder");
    }

    // Encode the data
    // Input a PCM stream, and output an AAC stream
    public int[] processAudioData(ByteBuffer pcmData, ByteBuffer encData) {
        int inputBufIndex;
        int outputBufIndex;
        int inputLength = 0;
        int outputLength = 0;
        // Slot 0 returns the PCM bytes accepted by the codec and slot 1 the byte count derived
        // from encData; both starting values are overwritten before returning.
        int[] result = new int[2];
        result[0] = 0;
        result[1] = 1;
        inBuffers = codec.getInputBuffers();
        outBuffers = codec.getOutputBuffers();

        outBuffInfo = new MediaCodec.BufferInfo();
        // MediaCodec reads this timeout in microseconds, so the wait is 200 µs; a negative index
        // means no free slot and no PCM is consumed this call.
        inputBufIndex = codec.dequeueInputBuffer(CODEC_TIMEOUT_IN_MS);
        if (inputBufIndex >= 0) {
            ByteBuffer inputBuffer = inBuffers[inputBufIndex];
            inputBuffer.clear();
            // Empty input queues an empty buffer and leaves inputLength at 0, yet output is still
            // drained below.
            if( pcmData.remaining()!=0 ) {
                try {
                    int startPosition = inputBuffer.position();
                    // A bulk put throws before copying anything when pcmData holds more than the
                    // codec buffer, so pcmData keeps its position and the caller sees 0 consumed.
                    inputBuffer.put(pcmData);
                    int endPosition = inputBuffer.position();
                    inputLength = endPosition-startPosition;
                } catch (BufferOverflowException e) {
                    VieLogger.debug(LOG_TAG,"inputBuffers has more samples than encBuffer's capacity!!");
                    inputLength = 0;
                }
            }
            // The queued size is inputLength, and the timestamp is always 0.
            codec.queueInputBuffer(inputBufIndex, 0, inputLength, (long)0.0, 0);
        }


        // Encoder output lags its input, so a call can queue PCM yet return no AAC bytes.
        outputBufIndex = codec.dequeueOutputBuffer(outBuffInfo, CODEC_TIMEOUT_IN_MS);

        if (outputBufIndex >= 0) {
            ByteBuffer outputBuffer = outBuffers[outputBufIndex];

            outputBuffer.position(outBuffInfo.offset);
            outputBuffer.limit(outBuffInfo.offset + outBuffInfo.size);
            if( outputBuffer.remaining()!=0 ) {
                // encData needs room for the whole packet, since an overflowing put throws here
                // uncaught.
                encData.put(outputBuffer);
            }

            codec.releaseOutputBuffer(outputBufIndex, false);

        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            outBuffers = codec.getOutputBuffers();
        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            outputFormat = codec.getOutputFormat();
        }

        // Equals encData's position when its limit is its capacity; a 1024-byte buffer given a
        // 200-byte packet from position 0 has 824 remaining, giving 200.
        outputLength = encData.capacity() - encData.remaining();

        result[0] = inputLength;
        result[1] = outputLength;

        return result;
    }

}
