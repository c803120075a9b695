/*
 * Wraps a single MediaPlayer in a process-wide singleton. play() tears down the previous player,
 * prepares a new one asynchronously and drives the listener through disable, then enable and
 * playing, then progress ticks every 200 ms, then stopped. uri, listener and player belong to the
 * current playback only: release() clears all three. The prepare, completion and error handlers
 * therefore call their own captured listener, not the field.
 */
package im.crisp.client.internal.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import im.crisp.client.Crisp;

import java.io.IOException;

/**
 * The one audio player of the chat: plays one audio message at a time and reports its state and
 * progress to the bubble that started it.
 */
public final class AudioPlayer {

    public interface AudioPlayerListener {
        void enablePlayback();

        void disablePlayback();

        void resetPlayback();

        void onPlaybackStopped();

        void onProgress(long currentPositionMs);

        void onIsPlayingChanged(boolean isPlaying);
    }

    private static final long PROGRESS_PERIOD_MS = 200;
    private static AudioPlayer instance;

    /**
     * Bound to the main looper, so progress callbacks always arrive on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Uri currentUri;
    private AudioPlayerListener listener;

    /**
     * Reschedules itself only while the player is playing. It stops on its own once playback ends
     * or the player is released, and release() also removes any pending tick.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && listener != null && player.isPlaying()) {
                listener.onProgress(player.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_PERIOD_MS);
            }
        }
    };

    private AudioPlayer() {
    }

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /** Plays the audio at uri; any other audio playing is stopped first. */
    public void play(Uri uri, AudioPlayerListener newListener) {
        // The old bubble is reset only when a different URI starts. Example: A is playing and B is
        // tapped, so A gets resetPlayback; tapping A again restarts it without a reset.
        AudioPlayerListener previous = uri.equals(currentUri) ? null : listener;
        release();
        if (previous != null) {
            previous.resetPlayback();
        }
        currentUri = uri;
        listener = newListener;
        // The control stays disabled until preparation finishes or fails.
        newListener.disablePlayback();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        player.setOnPreparedListener(mp -> {
            newListener.enablePlayback();
            mp.start();
            newListener.onIsPlayingChanged(true);
            handler.post(progressTask);
        });
        // release() nulls the listener field first, which is why the captured newListener is the
        // one notified.
        player.setOnCompletionListener(mp -> {
            release();
            newListener.onPlaybackStopped();
            newListener.enablePlayback();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            newListener.onPlaybackStopped();
            newListener.enablePlayback();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            // A bad or unreadable URI throws here and gets the same cleanup and notifications as
            // an asynchronous error.
            player.setDataSource(Crisp.getAppContext(), uri);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
            newListener.onPlaybackStopped();
            newListener.enablePlayback();
        }
    }

    /** Stops the audio at uri if it is the one playing. */
    public void stop(Uri uri) {
        // A null URI or one that isn't current is a no-op, so a bubble can't stop another bubble's
        // audio.
        if (uri == null || !uri.equals(currentUri)) {
            return;
        }
        // The listener is captured before release() clears the field, so it can still be told to
        // reset.
        AudioPlayerListener current = listener;
        release();
        if (current != null) {
            current.resetPlayback();
        }
    }

    /** Stops and frees the player. */
    public void release() {
        // Notifies no listener. Calling it again with no player only clears the fields.
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        currentUri = null;
        listener = null;
    }
}
