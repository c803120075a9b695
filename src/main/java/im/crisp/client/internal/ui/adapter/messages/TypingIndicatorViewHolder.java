/*
 * Draws the typing indicator as three dots in a theme-coloured bubble that bounce one after
 * another without end. The avatar is set invisible after either base setter runs, so it stays
 * hidden but still takes up its space.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import im.crisp.client.R;
import im.crisp.client.internal.utils.ThemeUtils.ThemeColor;

public final class TypingIndicatorViewHolder extends MessageHolder {
    private final CardView contentCard;

    private final View firstDot;
    private final View secondDot;
    private final View thirdDot;

    public TypingIndicatorViewHolder(View view) {
        super(view);

        this.contentCard = view.findViewById(R.id.message_content);
        this.firstDot = view.findViewById(R.id.compose_dot_1);
        this.secondDot = view.findViewById(R.id.compose_dot_2);
        this.thirdDot = view.findViewById(R.id.compose_dot_3);
    }

    private void applyCardColor() {
        contentCard.setCardBackgroundColor(ThemeColor.getThemeColor().getRegular());
    }

    @Override
    public void setAvatarVisible(boolean shouldDisplay) {
        super.setAvatarVisible(shouldDisplay);

        // Forced invisible after the base call, whatever shouldDisplay was.
        avatarView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setOutgoing(boolean isOutgoing) {
        super.setOutgoing(isOutgoing);

        avatarView.setVisibility(View.INVISIBLE);
    }

    public final void startAnimation() {
        // The card colour is reapplied on each start so it follows the current theme.
        applyCardColor();

        // Each 1500 ms cycle holds the dot still for the first half, lifts it 5 pixels up by 1125
        // ms and brings it back by the end.
        PropertyValuesHolder moveUpAndDown = PropertyValuesHolder.ofKeyframe(
                "translationY",
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.5f, 0f),
                Keyframe.ofFloat(.75f, -5f),
                Keyframe.ofFloat(1f, 0f)
        );

        ObjectAnimator dot1Animator = ObjectAnimator.ofPropertyValuesHolder(firstDot, moveUpAndDown);
        dot1Animator.setDuration(1500L);
        dot1Animator.setRepeatCount(Animation.INFINITE);

        ObjectAnimator dot2Animator = ObjectAnimator.ofPropertyValuesHolder(secondDot, moveUpAndDown);
        dot2Animator.setDuration(1500L);
        // Start delays of 0, 250 and 500 ms offset the three dots; with equal durations the offset
        // persists on every repeat, giving a wave.
        dot2Animator.setStartDelay(250L);
        dot2Animator.setRepeatCount(Animation.INFINITE);

        ObjectAnimator dot3Animator = ObjectAnimator.ofPropertyValuesHolder(thirdDot, moveUpAndDown);
        dot3Animator.setDuration(1500L);
        dot3Animator.setStartDelay(500L);
        dot3Animator.setRepeatCount(Animation.INFINITE);

        dot1Animator.start();
        dot2Animator.start();
        dot3Animator.start();
    }
}
