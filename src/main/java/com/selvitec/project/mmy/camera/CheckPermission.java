/*
 * Probes the microphone by building, starting and reading a 44.1 kHz mono 16-bit AudioRecord, and
 * releases the recorder on every path that created it.
 */
package com.selvitec.project.mmy.camera;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Whether the microphone can record, tested by starting a short AudioRecord.
 */
public class CheckPermission {

    /**
     * -1 means the recorder never entered the recording state; -2 means it could not be built or
     * started, or it read nothing.
     */
    public static final int STATE_RECORDING = -1;
    public static final int STATE_NO_PERMISSION = -2;
    public static final int STATE_SUCCESS = 1;

    /**
     * STATE_SUCCESS (1) when recording works, STATE_NO_PERMISSION or STATE_RECORDING otherwise.
     */
    public static int getRecordState() {
        // getMinBufferSize returns a negative error code for unsupported settings, so Math.max
        // falls back to 1024; a minimum of 3584 gives a 358400-byte buffer and a 3584-short read.
        int minBuffer = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 1024) * 100);
        } catch (Exception e) {
            return STATE_NO_PERMISSION;
        }
        short[] point = new short[Math.max(minBuffer, 1024)];
        try {
            audioRecord.startRecording();
        } catch (Exception e) {
            audioRecord.release();
            return STATE_NO_PERMISSION;
        }
        int state = STATE_SUCCESS;
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            state = STATE_RECORDING;
        } else if (audioRecord.read(point, 0, point.length) <= 0) {
            // Some systems hand out a recorder that reads nothing while the permission is denied.
            state = STATE_NO_PERMISSION;
        }
        audioRecord.stop();
        audioRecord.release();
        return state;
    }
}
