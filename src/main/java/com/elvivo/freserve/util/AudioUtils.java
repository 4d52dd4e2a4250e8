/*
 * Keeps one shared MediaPlayer that holds at most one audio URL at a time. initMediaPlayer drops
 * any previous player and starts preparing in the background. play either starts the audio at once
 * or sets a flag so onPrepared starts it. stop and release clear the player and both flags, so
 * play does nothing until initMediaPlayer is called again.
 */
package com.elvivo.freserve.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/** Plays one audio URL at a time. */
public class AudioUtils {

    private static AudioUtils sInstance;
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private boolean mPlayWhenPrepared;

    public static synchronized AudioUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AudioUtils();
        }
        return sInstance;
    }

    /** Loads the URL, replacing whatever was loaded before. */
    public void initMediaPlayer(String url) {
        // Also resets both flags, so a pending play from the previous URL does not carry over to
        // this one.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Runs on the MediaPlayer callback once prepareAsync finishes. Only from then on
                // may start be called directly.
                mPrepared = true;
                if (mPlayWhenPrepared) {
                    mp.start();
                }
            }
        });
        try {
            mMediaPlayer.setDataSource(url);
            // Returns at once; readiness arrives later through onPrepared.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed load the player is null, so later play calls return early.
            release();
        }
    }

    /** Starts the loaded audio, at once or as soon as it is ready. */
    public void play() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mPrepared) {
            mMediaPlayer.start();
        } else {
            // Remembers the request so the prepared listener starts playback once loading is done.
            mPlayWhenPrepared = true;
        }
    }

    public void stop() {
        release();
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mPlayWhenPrepared = false;
    }
}
