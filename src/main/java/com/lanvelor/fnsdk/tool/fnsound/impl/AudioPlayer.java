/*
 * Plays one local audio file at a time through a process-wide singleton, with all playback state
 * kept in static fields. play first stops any current playback and takes a new play id. It then
 * either streams a .wav file through AudioTrack on a new thread (API 33 only) or prepares and
 * starts a MediaPlayer on the caller's thread. mIsPlaying, mAudioFile and mPlayer are shared by
 * the caller, the AudioTrack thread and the MediaPlayer callbacks. Progress goes to a single
 * listener as onStart, onStop, onFail or onCompletion. Replacing the listener sends onStop to the
 * old one.
 */
package com.lanvelor.fnsdk.tool.fnsound.impl;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Build;

import com.lanvelor.fnsdk.core.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer {

    /**
     * Created eagerly when the class loads; the private constructor also resets the static player
     * fields.
     */
    private static AudioPlayer mAudioPlayer = new AudioPlayer();
    /**
     * The active MediaPlayer, or null while idle or while the AudioTrack path is playing.
     */
    private static MediaPlayer mPlayer = null;
    /**
     * Path of the file now playing, compared by isSameAudioFile; cleared on stop, completion and
     * failure.
     */
    private static String mAudioFile = null;

    /**
     * May be null, and every callback site checks for that first.
     */
    private AudioPlayerListener mPlayerListener = null;
    /**
     * Volatile because the AudioTrack thread re-reads it on every loop pass while other threads
     * clear it.
     */
    private static volatile boolean mIsPlaying = false;
    /**
     * Counts plays, so an AudioTrack thread that a newer play has replaced stops and leaves the
     * shared state to it.
     */
    private static volatile int mPlayId = 0;

    public static AudioPlayer getInstance() {
        return mAudioPlayer;
    }

    // 处理MediaPlayer的成功、失败、完成的回调,外部接口实现
    public interface AudioPlayerListener {

        public void onStart();

        public void onStop();

        public void onFail();

        public void onCompletion();
    }

    private AudioPlayer() {
        mPlayer = null;
        mAudioFile = null;
    }

    /**
     * 播放语音
     */
    public void play(final String audioFile) {
        // Null, empty or whitespace-only paths (" " trims to length 0) report onFail without
        // touching current playback.
        if (null == audioFile || audioFile.trim().length() == 0) {
            LogUtil.i("play cancel: file is empty");
            if (mPlayerListener != null) {
                mPlayerListener.onFail();
            }
            return;
        }

        // Releases the previous player, and fires onStop only if something was actually playing,
        // before the new play claims the shared state.
        stop(true);
        // The first play gets id 1 and the next gets 2, so a thread still running with id 1 sees
        // the mismatch and skips its callbacks.
        final int playId = ++mPlayId;
        try {
            // Set before the file check so that the catch block can reset it on any failure.
            mIsPlaying = true;
            File file = new File(audioFile);
            LogUtil.i("file exists: " + file.exists() + ", length: " + file.length() + ", path: " + audioFile);
            if (!file.exists() || file.length() == 0) {
                LogUtil.e("play failed: file not exists or empty");
                // Thrown into this method's own catch, so a missing or empty file takes the same
                // cleanup and onFail path.
                throw new Exception("Audio file not exists or empty");
            }
            mAudioFile = audioFile;

            // Android 13 (API 33) 特殊处理WAV文件播放问题
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU && audioFile.toLowerCase().endsWith(".wav")) {
                // Applies only on exactly API 33 and to paths ending in ".wav" in any case;
                // onStart fires before the thread has written any audio, and mPlayer stays null.
                LogUtil.i("Using AudioTrack to play WAV on Android 13");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        playWavWithAudioTrack(audioFile, playId);
                    }
                }).start();

                // 回调通知开始
                if (mPlayerListener != null) {
                    mPlayerListener.onStart();
                }
                return;
            }

            mPlayer = new MediaPlayer();
            // 设置音频属性
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Audio attributes are used on API 21 and above, and the older stream type is used
                // below that.
                android.media.AudioAttributes audioAttributes = new android.media.AudioAttributes.Builder()
                        .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                        .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mPlayer.setAudioAttributes(audioAttributes);
            } else {
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }

            // Returning true marks the error as handled, so the completion listener does not also
            // run for it.
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    String errorMsg = "MediaPlayer error: what=" + what + ", extra=" + extra;
                    // The extra code is decoded only when what is MEDIA_ERROR_UNKNOWN; for server
                    // death only the label is added.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                        errorMsg += " (MEDIA_ERROR_UNKNOWN)";
                        switch (extra) {
                            case MediaPlayer.MEDIA_ERROR_IO:
                                errorMsg += " - IO错误";
                                break;
                            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                                errorMsg += " - 文件格式错误，WAV格式可能不被支持";
                                break;
                            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                                errorMsg += " - 不支持的编解码器";
                                break;
                            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                                errorMsg += " - 超时";
                                break;
                            default:
                                errorMsg += " - 系统级错误，可能是WAV编码格式问题";
                                break;
                        }
                    } else if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                        errorMsg += " (MEDIA_ERROR_SERVER_DIED)";
                    }

                    LogUtil.e(errorMsg);
                    mIsPlaying = false;
                    if (mPlayerListener != null) {
                        mPlayerListener.onFail();
                    }
                    return true;
                }
            });

            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Shared state is cleared before notifying, so a listener can call play again
                    // from onCompletion.
                    mIsPlaying = false;

                    if (mPlayer != null) {
                        try {
                            mPlayer.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mPlayer = null;
                    mAudioFile = null;

                    if (mPlayerListener != null) {
                        try {
                            mPlayerListener.onCompletion();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            mPlayer.setDataSource(audioFile);
            // prepare is synchronous and blocks the caller until the file is ready; any failure
            // here goes to the catch with mPlayer still set.
            mPlayer.prepare();
            mPlayer.start();

            // 回调通知开始
            if (mPlayerListener != null) {
                mPlayerListener.onStart();
            }
        } catch (Exception e) {
            String errorMsg = "play audio failed: " + e.getMessage();

            // 检测是否是Android 13的WAV播放问题
            if (e.getMessage() != null && e.getMessage().contains("status=0x1")) {
                errorMsg += " | 可能原因：WAV文件格式不兼容，建议检查WAV编码格式(仅支持PCM)" ;
            }

            LogUtil.e(errorMsg);
            e.printStackTrace();

            // Resets the shared state and releases any partly built player before reporting
            // onFail.
            mIsPlaying = false;
            mAudioFile = null;
            if (mPlayer != null) {
                try {
                    mPlayer.release();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                mPlayer = null;
            }
            if (mPlayerListener != null) {
                mPlayerListener.onFail();
            }
        }
    }

    // 使用AudioTrack播放WAV文件的方法，解决Android 13的兼容性问题
    private void playWavWithAudioTrack(final String filePath, final int playId) {
        // Try-with-resources closes the stream on both normal and IOException exits.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            // 跳过WAV文件头的前44个字节
            fis.skip(44);

            // The format is fixed rather than read from the file: 8000 Hz mono 16-bit gives 16000
            // bytes per second of audio, and files at other rates play at the wrong speed.
            int sampleRate = 8000;
            int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            // This size is used both as the track buffer and as the chunk size for each read.
            int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);

            AudioTrack audioTrack;
            // AudioTrack.Builder needs API 23; older versions use the stream-type constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();

                AudioFormat format = new AudioFormat.Builder()
                        .setEncoding(audioFormat)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelConfig)
                        .build();

                audioTrack = new AudioTrack.Builder()
                        .setAudioAttributes(audioAttributes)
                        .setAudioFormat(format)
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setBufferSizeInBytes(minBufferSize)
                        .build();
            } else {
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                        sampleRate, channelConfig,
                        audioFormat, minBufferSize,
                        AudioTrack.MODE_STREAM);
            }

            byte[] buffer = new byte[minBufferSize];
            audioTrack.play();

            int bytesRead;
            // Ends at end of file, once stop clears mIsPlaying or once a newer play starts. At most
            // one more buffer is written after that.
            while ((bytesRead = fis.read(buffer)) > 0 && mIsPlaying && playId == mPlayId) {
                // In stream mode write blocks until the data is queued, so the loop runs at
                // playback speed.
                audioTrack.write(buffer, 0, bytesRead);
            }

            audioTrack.stop();
            audioTrack.release();

            // onCompletion also fires when stop cut playback short, but not once a newer play owns
            // the shared state.
            if (playId != mPlayId) {
                return;
            }
            mIsPlaying = false;
            mAudioFile = null;
            if (mPlayerListener != null) {
                mPlayerListener.onCompletion();
            }
        } catch (IOException e) {
            LogUtil.e("AudioTrack playWav failed: " + e.getMessage());
            e.printStackTrace();
            // The same ownership check stops a replaced thread from reporting a failure over a
            // newer play.
            if (playId != mPlayId) {
                return;
            }
            mIsPlaying = false;
            mAudioFile = null;

            if (mPlayerListener != null) {
                mPlayerListener.onFail();
            }
        }
    }

    /**
     * 停止语音播放
     */
    public void stop() {
        stop(false);
    }

    /**
     * With onlyIfPlaying true (from play), onStop fires only if something was playing. With false,
     * it always fires when a listener is set.
     */
    private void stop(boolean onlyIfPlaying) {
        // Snapshot taken before clearing, so the onStop decision reflects the state before this
        // call.
        boolean isPlaying = mIsPlaying;
        // Clearing this ends the AudioTrack loop at its next check; that thread then stops its
        // track and sends onCompletion.
        mIsPlaying = false;
        try {
            // A player that is no longer playing, as after an error, is released too.
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            // Errors from stop or release are only printed; onStop below still fires.
            e.printStackTrace();
        }

        // 回调通知
        if (mPlayerListener != null) {
            if (!onlyIfPlaying)
                mPlayerListener.onStop();
            else if (isPlaying)
                mPlayerListener.onStop();
        }
        // Cleared after the callbacks, so getAudioFile inside onStop still returns the file that
        // was stopped.
        mAudioFile = null;
    }

    public boolean isSameAudioFile(String audioFile) {
        // Returns false while nothing is loaded and for a null argument.
        return mAudioFile != null && mAudioFile.equals(audioFile);
    }

    public String getAudioFile() {
        return mAudioFile;
    }

    /**
     * 判断当前是否正在播放音频
     */
    public boolean isPlaying() {
        // True from the start of play until completion, failure or stop; on the AudioTrack path it
        // becomes true before any audio is written.
        return mIsPlaying;
    }

    public void setListener(AudioPlayerListener listener) {
        // The old listener gets onStop even when nothing is playing; setting the same listener
        // again sends nothing, and setting null notifies the old listener and then clears it.
        if (mPlayerListener != null && mPlayerListener != listener) {
            try {
                mPlayerListener.onStop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mPlayerListener = listener;
    }
}
