/*
 * Shows an audio message row with a play toggle, a progress bar, a cursor and a time label, and
 * keeps them in step with the AudioPlayer returned by AudioPlayer.getInstance(). bindAudio stores
 * the clip's URI and duration and resets the display. Checking the toggle asks the player to play
 * that URI with this holder as listener, and unchecking it stops the clip. The player reports back
 * through the listener callbacks: progress moves the bar and the time text, play-state changes set
 * the toggle, and a stop disables the toggle and resets the display. setOutgoing colours the card
 * and the controls for the user's own or received messages.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.data.content.MediaContent;
import im.crisp.client.internal.utils.AudioPlayer;
import im.crisp.client.internal.utils.StringUtils;
import im.crisp.client.internal.utils.ThemeUtils;

public final class AudioMessageHolder extends MessageHolder implements AudioPlayer.AudioPlayerListener {
    private final CardView contentCard;
    private final LinearProgressIndicator progressIndicator;
    private final AppCompatCheckBox playToggle;
    private final View cursorView;
    private final AppCompatTextView timeText;

    /**
     * Set by bindAudio and passed to the player for both play and stop, so both calls target the
     * same clip.
     */
    private Uri audioUri;
    /**
     * Clip length in whole seconds from the media content; it is shown while idle and is the
     * divisor for the progress percent.
     */
    private int durationSeconds;

    public AudioMessageHolder(View itemView) {
        super(itemView);

        contentCard = itemView.findViewById(R.id.message_content);
        progressIndicator = itemView.findViewById(R.id.crisp_audio_progress);
        playToggle = itemView.findViewById(R.id.crisp_audio_control);
        cursorView = itemView.findViewById(R.id.crisp_audio_cursor);
        timeText = itemView.findViewById(R.id.crisp_audio_time);

        bindListeners();
    }

    @Override
    public void setOutgoing(boolean outgoing) {
        super.setOutgoing(outgoing);

        contentCard.setCardElevation(outgoing ? 4.0f : 0.0f);

        final Resources res = Crisp.getAppContext().getResources();
        final ThemeUtils.ThemeColor themeColor = ThemeUtils.ThemeColor.getThemeColor();
        final int localBackgroundColor = outgoing
                ? res.getColor(R.color.crisp_chat_messages_audio_mine_background)
                : themeColor.getRegular();
        final int localForegroundColor = res.getColor(
                outgoing
                        ? R.color.crisp_chat_messages_audio_mine_foreground
                        : R.color.crisp_chat_messages_audio_theirs_foreground);
        // The enabled state is listed first, so a disabled toggle falls through to the empty state
        // set and gets the foreground colour at 25% alpha.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{}
        };
        final int[] colors = new int[]{
                localForegroundColor,
                ThemeUtils.ThemeColor.addAlpha(localForegroundColor, 0.25f)
        };
        final ColorStateList stateList = new ColorStateList(states, colors);
        final int localIndicatorColor = outgoing
                ? res.getColor(R.color.crisp_secondarytext_regular)
                : themeColor.getShade600();

        contentCard.setCardBackgroundColor(localBackgroundColor);
        playToggle.setButtonTintList(stateList);
        cursorView.setBackgroundColor(localForegroundColor);
        timeText.setTextColor(localForegroundColor);
        progressIndicator.setIndicatorColor(localIndicatorColor);
    }

    private void onPlayToggled(CompoundButton view, boolean checked) {
        final AudioPlayer audioPlayer = AudioPlayer.getInstance();

        // resetPlayback and onIsPlayingChanged change the checked state with setChecked, which
        // also reaches this listener when the state really changes, so they too end in play or
        // stop.
        if (checked) {
            audioPlayer.play(audioUri, this);
        } else {
            audioPlayer.stop(audioUri);
        }
    }

    private void updateProgress(long currentPositionMs) {
        // -1 marks idle: the label shows the full duration and the bar is empty. Example: at 45000
        // ms of a 90 s clip the label gets 45 seconds and the bar 45000*100/90000 = 50.
        long displayTimeSeconds = currentPositionMs != -1 ? currentPositionMs / 1000 : durationSeconds;
        // A duration of 0 seconds keeps the bar at 0, as no percentage can be computed from it.
        int progressPercent = currentPositionMs != -1 && durationSeconds > 0 ? (int) ((currentPositionMs * 100) / (durationSeconds * 1000)) : 0; // 0 - 100

        timeText.setText(StringUtils.formatDuration(displayTimeSeconds));
        // The animated setProgress overload is used only from API 24 (N) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressIndicator.setProgress(progressPercent, true);
        } else {
            progressIndicator.setProgress(progressPercent);
        }
    }

    private void bindListeners() {
        playToggle.setOnCheckedChangeListener(this::onPlayToggled);
    }

    public final void bindAudio(MediaContent metaContent) {
        // The content URL is turned into text and parsed again as an Android Uri for the player.
        audioUri = Uri.parse(metaContent.getUrl().toString());
        durationSeconds = metaContent.getDuration();

        // Make player clickable
        playToggle.setEnabled(true);

        // Reset progress bar
        updateProgress(-1);
    }

    @Override
    public void enablePlayback() {
        playToggle.setEnabled(true);
    }

    @Override
    public void disablePlayback() {
        playToggle.setEnabled(false);
    }

    @Override
    public void resetPlayback() {
        playToggle.setChecked(false);

        updateProgress(-1);
    }

    @Override
    public void onPlaybackStopped() {
        // The toggle is disabled before the reset, so it stays unusable until enablePlayback or a
        // new bindAudio turns it on again. The reset unchecks the toggle, which reaches
        // onPlayToggled and calls stop for this clip.
        playToggle.setEnabled(false);

        resetPlayback();
    }

    @Override
    public void onProgress(long currentPositionMs) {
        updateProgress(currentPositionMs);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Mirrors the player's own state onto the toggle.
        playToggle.setChecked(isPlaying);
    }
}
