/*
 * Binds a welcome screen's views to three variables: a setup view model that supplies the user's
 * name, an integer step count, and the hosting activity. Clicks on the screen's cards and buttons
 * are routed back to that activity. Each setter stores its variable, raises a bit in dirtyFlags
 * under the object lock and asks for a rebind. executeBindings later snapshots and clears those
 * bits and rewrites only the views that depend on them: the count drives the colours, icons and
 * selected state of four step cards, and the view model drives the greeting. Click listeners are
 * built once in the constructor, each with an id that onItemClick maps to a setup step or an
 * action, and are attached on the first full bind.
 */
package app.ui.binding;

import analytics.core.Analytics;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.list.click.ItemClickListener;
import app.util2.AppUtils;
import app.util2.PreferenceUtils;
import app.util2.TextBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velrevo.model.User;

import dashboard.viewmodel.SetupViewModel;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;

import im.crisp.client.ChatActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

public class WelcomeUserBinding extends WelcomeUserActivityBinding implements ItemClickListener.Callback2 {
    /**
     * Pending-change bits: 1 for the view model, 2 for the activity, 4 for the count and 8 for a
     * full rebind. The field starts at -1, but the constructor's invalidateAll replaces it with 8
     * before any bind runs.
     */
    public long dirtyFlags = -1L;
    /**
     * A second pending-change word, cleared with dirtyFlags and checked by hasPendingBindings; no
     * setter here raises a bit in it.
     */
    public long dirtyFlagsExtra = -1L;

    public final ScrollView scrollRoot;
    public final AppCompatImageView step1Icon;
    public final AppCompatImageView step2Icon;
    public final AppCompatImageView step3Icon;
    public final AppCompatTextView scheduleButton;
    public final AppCompatTextView step1Label;
    public final AppCompatTextView step3Label;
    public final AppCompatTextView step2Label;
    public final AppCompatTextView welcomeText;
    public final MaterialButton chatButton;
    public final MaterialButton exploreButton;
    public final MaterialCardView step1Card;
    public final MaterialCardView step3Card;
    /**
     * Each listener wraps this binding with a numeric id that onItemClick receives back to pick
     * the action, so the ids given in the constructor and the switch cases must stay in step.
     */
    public final View.OnClickListener scheduleClickListener;
    public final View.OnClickListener step1ClickListener;
    public final View.OnClickListener step3ClickListener;
    public final View.OnClickListener step2ClickListener;
    public final View.OnClickListener exploreClickListener;
    public final View.OnClickListener chatClickListener;
    public final View.OnClickListener step2CardClickListener;

    public WelcomeUserBinding(DataBindingComponent component, View viewRoot) {
        // mapBindings collects the layout's 17 bound views into an array indexed by binding
        // position and hands it to the private constructor.
        this(component, viewRoot, ViewDataBinding.mapBindings(component, viewRoot, 17, null, null));
    }

    private WelcomeUserBinding(DataBindingComponent component, View viewRoot, Object[] objectArray) {
        // Positions 5, 2, 4 and 3 go to the superclass as cardLeft, cardRight, icon and titleText,
        // and the other indices are cast below, so each cast must match the view type at that
        // position in the layout.
        super(component, viewRoot, 0, (MaterialCardView) objectArray[5], (MaterialCardView) objectArray[2], (AppCompatImageView) objectArray[4], (AppCompatTextView) objectArray[3]);
        // Bound views have their tags cleared, while the root is tagged with this binding under
        // R.id.dataBinding, which is how the binding can be looked up from the root view.
        this.cardLeft.setTag(null);
        this.cardRight.setTag(null);
        this.icon.setTag(null);
        this.scrollRoot = (ScrollView) objectArray[0];
        this.scrollRoot.setTag(null);
        this.welcomeText = (AppCompatTextView) objectArray[1];
        this.welcomeText.setTag(null);
        this.step2Icon = (AppCompatImageView) objectArray[10];
        this.step2Icon.setTag(null);
        this.step3Card = (MaterialCardView) objectArray[11];
        this.step3Card.setTag(null);
        this.step3Label = (AppCompatTextView) objectArray[12];
        this.step3Label.setTag(null);
        this.step3Icon = (AppCompatImageView) objectArray[13];
        this.step3Icon.setTag(null);
        this.exploreButton = (MaterialButton) objectArray[14];
        this.exploreButton.setTag(null);
        this.chatButton = (MaterialButton) objectArray[15];
        this.chatButton.setTag(null);
        this.scheduleButton = (AppCompatTextView) objectArray[16];
        this.scheduleButton.setTag(null);
        this.step2Label = (AppCompatTextView) objectArray[6];
        this.step2Label.setTag(null);
        this.step1Icon = (AppCompatImageView) objectArray[7];
        this.step1Icon.setTag(null);
        this.step1Card = (MaterialCardView) objectArray[8];
        this.step1Card.setTag(null);
        this.step1Label = (AppCompatTextView) objectArray[9];
        this.step1Label.setTag(null);
        this.titleText.setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        // Ids 1 to 4 select setup steps 0 to 3 in onItemClick, and ids 5 to 7 are the explore,
        // chat and scheduling actions.
        this.scheduleClickListener = new ItemClickListener(this, 7);
        this.step1ClickListener = new ItemClickListener(this, 3);
        this.step3ClickListener = new ItemClickListener(this, 4);
        this.step2ClickListener = new ItemClickListener(this, 1);
        this.exploreClickListener = new ItemClickListener(this, 5);
        this.chatClickListener = new ItemClickListener(this, 6);
        this.step2CardClickListener = new ItemClickListener(this, 2);
        // Marks a full rebind (bit 8) so the first executeBindings pass sets the text, card styles
        // and click listeners.
        invalidateAll();
    }

    /**
     * Every listener made in the constructor calls this with its id. The activity is read at click
     * time, so a click before setActivity, or after it is set to null, does nothing.
     */
    @Override
    public final void onItemClick(int itemId, View view) {
        boolean itemId3;
        int i;
        WelcomeUserActivity activity = this.activity;
        switch (itemId) {
            // Ids 1 to 4 become step indexes 0 to 3. Going by the listeners attached in
            // executeBindings, cardRight sends 0, cardLeft 1, step1Card 2 and step3Card 3.
            case 1:
                itemId3 = activity != null;
                if (itemId3) {
                    activity.handleSetupStep(0);
                }
                return;
            case 2:
                itemId3 = activity != null;
                if (itemId3) {
                    activity.handleSetupStep(1);
                }
                return;
            case 3:
                itemId3 = activity != null;
                if (itemId3) {
                    i = 2;
                    activity.handleSetupStep(i);
                }
                return;
            case 4:
                itemId3 = activity != null;
                if (itemId3) {
                    i = 3;
                    activity.handleSetupStep(i);
                }
                return;
            case 5:
                itemId3 = activity != null;
                if (itemId3) {
                    // Logs an event named from the activity's screen prefix and stores
                    // is_steps_completed as true in the view model's preferences. It then opens
                    // HomeActivity and calls finishAffinity, which finishes this activity and
                    // those below it in the task.
                    app.extensions.Analytics.logEvent(Analytics.instance, activity.getScreenPrefix() + "explore_my_own", null);
                    PreferenceUtils.save(activity.getViewModel().getPreferences(), "is_steps_completed", Boolean.TRUE);
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    activity.finishAffinity();
                }
                return;
            case 6:
                itemId3 = activity != null;
                if (itemId3) {
                    // The chat screen opens on top, and this activity stays in place.
                    activity.startActivity(new Intent(activity, ChatActivity.class));
                }
                return;
            case 7:
                itemId3 = activity != null;
                if (itemId3) {
                    // Opens a fixed booking link through AppUtils; this action records no
                    // preference and no analytics event.
                    AppUtils.INSTANCE.openUrl(activity, "https://booking.example/support/30min");
                }
                return;
            default:
                return;
        }
    }

    // Each card stands for one setup step; count is the index of the current step.
    @Override
    public void executeBindings() {
        long dirtyFlag;
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass
        // raises fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlagsExtra = 0L;
        }
        SetupViewModel setupViewModel = this.dashboard;
        Integer num = this.count;
        // Mask 9 covers the view-model bit and the full-rebind bit; the user's names are read only
        // when one of them is set.
        long j = 9 & dirtyFlag;
        boolean lastNameNull;
        boolean firstNameNull;
        String firstName;
        String lastName;
        if (j != 0) {
            // A missing view model or user yields null names, which become empty strings when the
            // greeting is built.
            User user = setupViewModel != null ? setupViewModel.getUser() : null;
            if (user != null) {
                lastName = user.lastName;
                firstName = user.firstName;
            } else {
                firstName = null;
                lastName = null;
            }
            lastNameNull = lastName == null;
            firstNameNull = firstName == null;
            if (j != 0) {
                dirtyFlag |= lastNameNull ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlag & 9) != 0) {
                dirtyFlag |= firstNameNull ? 32768L : 16384L;
            }
        } else {
            firstName = null;
            lastName = null;
            lastNameNull = false;
            firstNameNull = false;
        }
        // Mask 12 covers the count bit and the full-rebind bit, and all card colours, icons and
        // selected states are recomputed together when either is set.
        long j2 = dirtyFlag & 12;
        int intCount;
        boolean countAbove0;
        boolean countAbove1;
        boolean countAbove2;
        boolean countAbove3;
        boolean countIs0;
        boolean countIs1;
        boolean countIs2;
        boolean countIs3;
        int cardLeftBackground;
        int cardLeftStroke;
        int cardRightBackground;
        int cardRightStroke;
        int step1CardBackground;
        int step1CardStroke;
        int step3CardBackground;
        int step3CardStroke;
        if (j2 != 0) {
            // safeUnbox turns a null count into 0, so an unset count shows step 0 as the current
            // one.
            intCount = ViewDataBinding.safeUnbox(num);
            countAbove2 = intCount > 2;
            countIs1 = intCount == 1;
            boolean countAtLeast2 = intCount >= 2;
            countIs0 = intCount == 0;
            countAbove0 = intCount > 0;
            countIs3 = intCount == 3;
            boolean countAtLeast0 = intCount >= 0;
            countAbove3 = intCount > 3;
            countIs2 = intCount == 2;
            boolean countAtLeast3 = intCount >= 3;
            countAbove1 = intCount > 1;
            boolean countAtLeast1 = intCount >= 1;
            if (j2 != 0) {
                // Each comparison ORs one of a pair of bits into the local dirtyFlag, and the
                // local value is never written back to the fields. The bits for the not-yet side,
                // such as 0x100 when count is 2 or less, later decide whether an arrow icon or a
                // fallback label colour must be fetched.
                dirtyFlag |= countAbove2 ? 0x200L | 536870912L : 0x100L | 268435456L;
            }
            if ((dirtyFlag & 0x400000000000000L) != 0) {
                dirtyFlag |= countAbove2 ? 8192L : 4096L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countIs1 ? 0x200000L | 2305843009213693952L : 0x100000L | 1152921504606846976L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countAtLeast2 ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countIs0 ? 0x2000000L | 0x8000000000000L : 0x1000000L | 0x4000000000000L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countAbove0 ? 0x80000000000L | 35184372088832L : 0x40000000000L | 17592186044416L;
            }
            if ((dirtyFlag & 0x4000000000000L) != 0) {
                dirtyFlag |= countAbove0 ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countIs3 ? 0x8000000000L | 0x8000000000000000L : 0x4000000000L | 0x4000000000000000L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countAtLeast0 ? 562949953421312L : 281474976710656L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countAbove3 ? 0x8000000L | 0x200000000L : 0x4000000L | 0x100000000L;
            }
            if ((dirtyFlag & 0x4000000000000000L) != 0) {
                dirtyFlag |= countAbove3 ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countIs2 ? 0x800L | 0x800000000000000L : 0x400L | 0x400000000000000L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countAtLeast3 ? 32L : 16L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countAbove1 ? 0x800000L | 137438953472L : 0x400000L | 68719476736L;
            }
            if ((dirtyFlag & 0x100000L) != 0) {
                dirtyFlag |= countAbove1 ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlag & 12) != 0) {
                dirtyFlag |= countAtLeast1 ? 524288L : 262144L;
            }
            // For a card at step index k, a count above k gives a light blue background and a
            // count of at least k gives a primary stroke; otherwise the card is white with a gray
            // stroke. With count 2, cardRight and cardLeft are blue, step1Card is white with a
            // primary stroke and step3Card is white with a gray stroke.
            MaterialCardView materialCardView = this.step1Card;
            step1CardBackground = countAbove2 ? ViewDataBinding.getColorFromResource(materialCardView, R.color.colorBlueE3FC) : ViewDataBinding.getColorFromResource(materialCardView, R.color.colorWhite);
            step1CardStroke = ViewDataBinding.getColorFromResource(this.step1Card, countAtLeast2 ? R.color.colorPrimary : R.color.colorGray92);
            cardRightBackground = ViewDataBinding.getColorFromResource(this.cardRight, countAbove0 ? R.color.colorBlueE3FC : R.color.colorWhite);
            // Any count of zero or more gives cardRight a primary stroke; only a negative count
            // makes it gray.
            if (countAtLeast0) {
                cardRightStroke = ViewDataBinding.getColorFromResource(this.cardRight, R.color.colorPrimary);
            } else {
                cardRightStroke = ViewDataBinding.getColorFromResource(this.cardRight, R.color.colorGray92);
            }
            step3CardBackground = ViewDataBinding.getColorFromResource(this.step3Card, countAbove3 ? R.color.colorBlueE3FC : R.color.colorWhite);
            step3CardStroke = ViewDataBinding.getColorFromResource(this.step3Card, countAtLeast3 ? R.color.colorPrimary : R.color.colorGray92);
            if (countAbove1) {
                cardLeftBackground = ViewDataBinding.getColorFromResource(this.cardLeft, R.color.colorBlueE3FC);
            } else {
                cardLeftBackground = ViewDataBinding.getColorFromResource(this.cardLeft, R.color.colorWhite);
            }
            cardLeftStroke = ViewDataBinding.getColorFromResource(this.cardLeft, countAtLeast1 ? R.color.colorPrimary : R.color.colorGray92);
        } else {
            intCount = 0;
            countAbove0 = false;
            countAbove1 = false;
            countAbove2 = false;
            countAbove3 = false;
            countIs0 = false;
            countIs1 = false;
            countIs2 = false;
            countIs3 = false;
            cardLeftBackground = 0;
            cardLeftStroke = 0;
            cardRightBackground = 0;
            cardRightStroke = 0;
            step1CardBackground = 0;
            step1CardStroke = 0;
            step3CardBackground = 0;
            step3CardStroke = 0;
        }

        // Bit 0x400000 is set only when count is 1 or less, so step1Icon's arrow is fetched only
        // when no check mark will replace it. The arrow is gray below 1 and green when count is
        // exactly 1.
        long j3 = dirtyFlag & 0x400000L;
        Drawable step1IconDrawable;
        if (j3 != 0) {
            boolean countBelow1 = intCount < 1;
            if (j3 != 0) {
                dirtyFlag |= countBelow1 ? 2199023255552L : 1099511627776L;
            }
            if (countBelow1) {
                step1IconDrawable = AppCompatResources.getDrawable(this.step1Icon.getContext(), R.drawable.icn_arrow_next_gray);
            } else {
                step1IconDrawable = AppCompatResources.getDrawable(this.step1Icon.getContext(), R.drawable.icn_arrow_green);
            }
        } else {
            step1IconDrawable = null;
        }

        int step1LabelFallbackColor;
        // Bit 0x400000000000000 marks a count other than 2, where step1Label is not the current
        // step: it is primary for a finished step and gray for a later one.
        if ((dirtyFlag & 0x400000000000000L) != 0) {
            if (countAbove2) {
                step1LabelFallbackColor = ViewDataBinding.getColorFromResource(this.step1Label, R.color.colorPrimary);
            } else {
                step1LabelFallbackColor = ViewDataBinding.getColorFromResource(this.step1Label, R.color.colorGray92);
            }
        } else {
            step1LabelFallbackColor = 0;
        }

        String welcome;
        // If lbl_welcome resolved to "Welcome", a first name "Ann" with no last name would give
        // "Welcome Ann !", because the spaces are added even when a name is empty.
        if ((dirtyFlag & 9) != 0) {
            String shownFirstName = firstNameNull ? "" : firstName;
            String shownLastName = lastNameNull ? "" : lastName;
            welcome = this.welcomeText.getResources().getString(R.string.lbl_welcome) + " " + shownFirstName + " " + shownLastName + "!";
        } else {
            welcome = null;
        }

        // Bit 0x100000000 is set when count is 3 or less; the arrow is gray below 3 and green at
        // exactly 3.
        long j4 = dirtyFlag & 0x100000000L;
        Drawable step3IconArrow;
        if (j4 != 0) {
            boolean countBelow3 = intCount < 3;
            if (j4 != 0) {
                dirtyFlag |= countBelow3 ? 128L : 64L;
            }
            step3IconArrow = AppCompatResources.getDrawable(this.step3Icon.getContext(),
                    countBelow3 ? R.drawable.icn_arrow_next_gray : R.drawable.icn_arrow_green);
        } else {
            step3IconArrow = null;
        }

        // Used only when count is not 3: primary above 3, gray below.
        int step3LabelFallbackColor = (dirtyFlag & 0x4000000000000000L) != 0
                ? ViewDataBinding.getColorFromResource(this.step3Label, countAbove3 ? R.color.colorPrimary : R.color.colorGray92) : 0;

        // Bit 0x40000000000 means count is 0 or less; icon's arrow is gray only for a negative
        // count and green for 0.
        long j5 = 0x40000000000L & dirtyFlag;
        Drawable iconArrow;
        if (j5 != 0) {
            boolean countBelow0 = intCount < 0;
            if (j5 != 0) {
                dirtyFlag |= countBelow0 ? 131072L : 65536L;
            }
            if (countBelow0) {
                iconArrow = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icn_arrow_next_gray);
            } else {
                iconArrow = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icn_arrow_green);
            }
        } else {
            iconArrow = null;
        }

        int titleFallbackColor;
        // Set when count is not 0; the title turns primary once step 0 is passed and stays gray
        // for a negative count.
        if ((dirtyFlag & 0x4000000000000L) != 0) {
            if (countAbove0) {
                titleFallbackColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.colorPrimary);
            } else {
                titleFallbackColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.colorGray92);
            }
        } else {
            titleFallbackColor = 0;
        }

        int step2LabelColor;
        // Set when count is not 1; step2Label is primary once count passes 1 and gray below it.
        if ((dirtyFlag & 0x100000L) != 0) {
            step2LabelColor = ViewDataBinding.getColorFromResource(this.step2Label, countAbove1 ? R.color.colorPrimary : R.color.colorGray92);
        } else {
            step2LabelColor = 0;
        }

        // Bit 0x100 is set when count is 2 or less; step2Icon's arrow is gray below 2 and green at
        // 2.
        long j6 = dirtyFlag & 0x100L;
        Drawable step2IconArrow;
        if (j6 != 0) {
            boolean countBelow2 = intCount < 2;
            if (j6 != 0) {
                dirtyFlag |= countBelow2 ? 144115188075855872L : 72057594037927936L;
            }
            step2IconArrow = AppCompatResources.getDrawable(this.step2Icon.getContext(),
                    countBelow2 ? R.drawable.icn_arrow_next_gray : R.drawable.icn_arrow_green);
        } else {
            step2IconArrow = null;
        }

        long j7 = dirtyFlag & 12;
        int titleColor;
        int step3LabelColor;
        int step1LabelColor;
        Drawable iconDrawable;
        Drawable step3IconDrawable;
        Drawable step2IconDrawable;
        // The final choice for each step is made here. A completed step (count above its index)
        // shows icn_check_round, the current step (count equal to its index) gets the
        // textColorGreen82 label, and any other case keeps the fallback worked out above.
        if (j7 != 0) {
            step2IconDrawable = countAbove2 ? AppCompatResources.getDrawable(this.step2Icon.getContext(), R.drawable.icn_check_round) : step2IconArrow;
            // step2LabelColor and step1IconDrawable already hold their fallbacks, so they are
            // overwritten only in the green-label or check-mark case.
            if (countIs1) {
                step2LabelColor = ViewDataBinding.getColorFromResource(this.step2Label, R.color.textColorGreen82);
            }
            if (countAbove1) {
                step1IconDrawable = AppCompatResources.getDrawable(this.step1Icon.getContext(), R.drawable.icn_check_round);
            }
            step3IconDrawable = countAbove3 ? AppCompatResources.getDrawable(this.step3Icon.getContext(), R.drawable.icn_check_round) : step3IconArrow;
            iconDrawable = countAbove0 ? AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icn_check_round) : iconArrow;
            titleColor = countIs0 ? ViewDataBinding.getColorFromResource(this.titleText, R.color.textColorGreen82) : titleFallbackColor;
            step1LabelColor = countIs2 ? ViewDataBinding.getColorFromResource(this.step1Label, R.color.textColorGreen82) : step1LabelFallbackColor;
            step3LabelColor = countIs3 ? ViewDataBinding.getColorFromResource(this.step3Label, R.color.textColorGreen82) : step3LabelFallbackColor;
        } else {
            step2IconDrawable = null;
            step2LabelColor = 0;
            step1IconDrawable = null;
            step1LabelColor = 0;
            step3IconDrawable = null;
            iconDrawable = null;
            titleColor = 0;
            step3LabelColor = 0;
        }

        // setSelectedState marks just the card whose index equals count, so a count above 3 or
        // below 0 leaves no card selected.
        if (j7 != 0) {
            TextBindings.setSelectedState(this.cardLeft, countIs1);
            this.cardLeft.setCardBackgroundColor(cardLeftBackground);
            this.cardLeft.setStrokeColor(cardLeftStroke);
            TextBindings.setSelectedState(this.cardRight, countIs0);
            this.cardRight.setCardBackgroundColor(cardRightBackground);
            this.cardRight.setStrokeColor(cardRightStroke);
            this.icon.setImageDrawable(iconDrawable);
            this.step2Icon.setImageDrawable(step2IconDrawable);
            TextBindings.setSelectedState(this.step3Card, countIs3);
            this.step3Card.setCardBackgroundColor(step3CardBackground);
            this.step3Card.setStrokeColor(step3CardStroke);
            this.step3Label.setTextColor(step3LabelColor);
            this.step3Icon.setImageDrawable(step3IconDrawable);
            this.step2Label.setTextColor(step2LabelColor);
            this.step1Icon.setImageDrawable(step1IconDrawable);
            TextBindings.setSelectedState(this.step1Card, countIs2);
            this.step1Card.setCardBackgroundColor(step1CardBackground);
            this.step1Card.setStrokeColor(step1CardStroke);
            this.step1Label.setTextColor(step1LabelColor);
            this.titleText.setTextColor(titleColor);
        }

        // Listeners are attached only when bit 8 is set, which invalidateAll raises, and a setter
        // alone never reattaches them. They need no refresh because they read the activity when
        // clicked.
        if ((dirtyFlag & 8) != 0) {
            this.cardLeft.setOnClickListener(this.step2CardClickListener);
            this.cardRight.setOnClickListener(this.step2ClickListener);
            this.step3Card.setOnClickListener(this.step3ClickListener);
            this.exploreButton.setOnClickListener(this.exploreClickListener);
            this.chatButton.setOnClickListener(this.chatClickListener);
            this.scheduleButton.setOnClickListener(this.scheduleClickListener);
            this.step1Card.setOnClickListener(this.step1ClickListener);
        }

        // The greeting is pushed only on a view-model or full rebind, so a count change leaves the
        // text untouched.
        if ((9 & dirtyFlag) != 0) {
            TextViewBindingAdapter.setText(this.welcomeText, welcome);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 6, 136 and 320, telling the caller this binding does
        // not hold that variable; each cast assumes the caller passes the matching type.
        switch (variableId) {
            case 6: setDashboard((SetupViewModel) variable); return true;
            case 136: setCount((Integer) variable); return true;
            case 320: setActivity((WelcomeUserActivity) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setDashboard(SetupViewModel setupViewModel) {
        this.dashboard = setupViewModel;
        // The field is written before the lock, and the dirty bit is raised under it.
        // notifyPropertyChanged informs property observers, and requestRebind schedules
        // executeBindings.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setCount(Integer num) {
        this.count = num;
        // Bit 4 falls under mask 12, so a new count restyles all four cards but leaves the
        // greeting alone.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }

    @Override
    public void setActivity(WelcomeUserActivity welcomeUserActivity) {
        this.activity = welcomeUserActivity;
        // Bit 2 is not tested in executeBindings; the new activity takes effect on the next click,
        // because onItemClick reads the field then.
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(320);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit raised by a setter or invalidateAll is still waiting for
        // executeBindings to clear it.
        synchronized (this) {
            return this.dirtyFlags != 0 || this.dirtyFlagsExtra != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending 1, 2 or 4 bits. Since masks 9 and 12 both include
            // bit 8, every view is still rewritten.
            this.dirtyFlags = 8;
            this.dirtyFlagsExtra = 0;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int itemId, Object obj, int itemId2) {
        // No observable field is registered, so a change inside the view model, such as a new
        // user, reaches the greeting only through setDashboard or invalidateAll.
        return false;
    }
}
