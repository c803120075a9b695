/*
 * Turns emoticon text such as ":)" or "<3" into inline images. Each constant pairs a Gson name, a
 * key that selects the drawable "crisp_smiley_<key>", a regex that finds the emoticon, and a short
 * text form. getSmiledString runs each constant's regex over the text and places an ImageSpan on
 * the matches, using a bitmap from getDrawable. getDrawable finds the resource through
 * getDrawableResId and scales it to a SmileySize. Every lookup needs Crisp.getAppContext();
 * without it, text comes back unstyled and the lookups return 0 or null.
 */
package im.crisp.client.internal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;


import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum Smiley {

    /**
     * The Gson name may differ from the resource key: BIG_SMILE is read and written as "big-smile"
     * but loads "crisp_smiley_bigsmile".
     */
    @SerializedName("angry")
    ANGRY("angry"),
    @SerializedName("blushing")
    BLUSHING("blushing"),
    @SerializedName("confused")
    CONFUSED("confused"),
    @SerializedName("cool")
    COOL("cool"),
    @SerializedName("crying")
    CRYING("crying"),
    @SerializedName("embarrased")
    EMBARRASED("embarrased"),
    @SerializedName("heart")
    HEART("heart"),
    @SerializedName("laughing")
    LAUGHING("laughing"),
    @SerializedName("sad")
    SAD("sad"),
    @SerializedName("sick")
    SICK("sick"),
    @SerializedName("big-smile")
    BIG_SMILE("bigsmile"),
    @SerializedName("small-smile")
    SMALL_SMILE("smallsmile"),
    @SerializedName("surprised")
    SURPRISED("surprised"),
    @SerializedName("thumbs-up")
    THUMBS_UP("thumbsup"),
    @SerializedName("tongue")
    TONGUE("tongue"),
    @SerializedName("winking")
    WINKING("winking");

    /**
     * Returns a new fixed-size list of all sixteen constants, in the order getSmiledString applies
     * them, which is not declaration order.
     */
    public static List<Smiley> getList() {
        return Arrays.asList(ANGRY, BLUSHING, CONFUSED, COOL, CRYING,
                EMBARRASED, HEART, LAUGHING, SAD, SICK, SMALL_SMILE, BIG_SMILE,
                THUMBS_UP, SURPRISED, TONGUE, WINKING);
    }

    /**
     * Spans from every constant's pattern go into the same builder, one pattern after another; the
     * boundary characters around each emoticon stay plain text.
     */
    public static SpannableStringBuilder getSmiledString(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        Context context = Crisp.getAppContext();

        // Without an application context no ImageSpan or resource can be made, so the text is
        // returned without spans.
        if (context == null) {
            return sb;
        }

        List<Smiley> smileyList = getList();

        for (Smiley smiley : smileyList) {
            // One bitmap per constant, made on its first match and shared by all that constant's
            // spans; if getDrawable returns null, it is tried again on the next match.
            Bitmap bitmap = null;

            // Group 1 is the boundary before (start, whitespace or "("), group 2 the emoticon,
            // group 3 the boundary after (end, whitespace or ")"); find() resumes after the whole
            // previous match, boundaries included.
            for (Matcher matcher = smiley.getRegex().matcher(text); matcher.find();) {
                if (bitmap == null) {
                    // A text made of the smiley alone gets the large size
                    SmileySize size =
                            (matcher.group().length() == text.length()) ?
                                    SmileySize.LARGE
                                    :
                                    SmileySize.SMALL;

                    // Size comes from the match that builds the bitmap: in "hi :)" the match " :)"
                    // has length 3 against 5, so SMALL; ":)" alone, or " :)" whose match covers
                    // all three characters, gives LARGE.
                    bitmap = smiley.getDrawable(size);
                }
                if (bitmap != null) {
                    // Only group 2 is covered, e.g. indices 3 to 5 in "hi :)";
                    // SPAN_INCLUSIVE_INCLUSIVE makes the span take in text later inserted at
                    // either edge.
                    sb.setSpan(new ImageSpan(context, bitmap),
                            matcher.start(2), matcher.end(2),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return sb;
    }

    private final String key;

    Smiley(String key) {
        this.key = key;
    }

    /**
     * Looks up "crisp_smiley_" plus key in the app package, e.g. "crisp_smiley_thumbsup" for
     * THUMBS_UP; 0 when there is no context or no such drawable.
     */
    public final int getDrawableResId() {
        Context context = Crisp.getAppContext();
        if (context == null) {
            return 0;
        }
        String name = new StringBuilder("crisp_smiley_").append(key).toString();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Decodes the drawable and scales it, without filtering, to a square whose side is size.size
     * passed through DisplayUtils.dpToPx; null when there is no context, no resource or the decode
     * fails.
     */
    public final Bitmap getDrawable(SmileySize size) {
        Context context = Crisp.getAppContext();

        if (context == null) {
            return null;
        }

        int drawableResId = getDrawableResId();

        if (drawableResId == 0) {
            return null;
        }

        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableResId);

        return (source != null) ? Bitmap.createScaledBitmap(source, (int) DisplayUtils.dpToPx(size.size), (int) DisplayUtils.dpToPx(size.size), false) : null;
    }

    /**
     * Each pattern needs a boundary on both sides, so "a:)" has no match; most accept "=" or ":"
     * as eyes and an optional "-" nose, so ":-@", "=@" and ":@" all match.
     */
    private static final Pattern REGEX_ANGRY = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)($|\\s|\\))");
    private static final Pattern REGEX_BLUSHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)($|\\s|\\))");
    private static final Pattern REGEX_CONFUSED = Pattern.compile("(^|\\s|\\()(x(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_COOL = Pattern.compile("(^|\\s|\\()(8(?:-)?\\))($|\\s|\\))");
    /**
     * The tear may be a straight or a typographic apostrophe.
     */
    private static final Pattern REGEX_CRYING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|’)(?:-)?\\()($|\\s|\\))");
    private static final Pattern REGEX_EMBARRASED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)($|\\s|\\))");
    private static final Pattern REGEX_HEART = Pattern.compile("(^|\\s|\\()(<3)($|\\s|\\))");
    private static final Pattern REGEX_LAUGHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|’)D)($|\\s|\\))");
    private static final Pattern REGEX_SAD = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))($|\\s|\\))");
    private static final Pattern REGEX_SICK = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)($|\\s|\\))");
    private static final Pattern REGEX_BIG_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)($|\\s|\\))");
    private static final Pattern REGEX_SMALL_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_SURPRISED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)($|\\s|\\))");
    private static final Pattern REGEX_THUMBS_UP = Pattern.compile("(^|\\s|\\()(\\+1)($|\\s|\\))");
    private static final Pattern REGEX_TONGUE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)($|\\s|\\))");
    private static final Pattern REGEX_WINKING = Pattern.compile("(^|\\s|\\()(;(?:-)?\\))($|\\s|\\))");

    public final Pattern getRegex() {
        switch (this) {
            case ANGRY:
                return REGEX_ANGRY;
            case BLUSHING:
                return REGEX_BLUSHING;
            case CONFUSED:
                return REGEX_CONFUSED;
            case COOL:
                return REGEX_COOL;
            case CRYING:
                return REGEX_CRYING;
            case EMBARRASED:
                return REGEX_EMBARRASED;
            case HEART:
                return REGEX_HEART;
            case LAUGHING:
                return REGEX_LAUGHING;
            case SAD:
                return REGEX_SAD;
            case SICK:
                return REGEX_SICK;
            case BIG_SMILE:
                return REGEX_BIG_SMILE;
            case SMALL_SMILE:
                return REGEX_SMALL_SMILE;
            case SURPRISED:
                return REGEX_SURPRISED;
            case THUMBS_UP:
                return REGEX_THUMBS_UP;
            case TONGUE:
                return REGEX_TONGUE;
            case WINKING:
                return REGEX_WINKING;
        }
        return null;
    }

    /**
     * Returns one form this constant's regex matches, e.g. ":)" for SMALL_SMILE; forms with "="
     * eyes or a "-" nose are never returned.
     */
    public final String toText() {
        switch (this) {
            case ANGRY:
                return ":@";
            case BLUSHING:
                return ":$";
            case CONFUSED:
                return "x)";
            case COOL:
                return "8)";
            case CRYING:
                return ":\'(";
            case EMBARRASED:
                return ":/";
            case HEART:
                return "<3";
            case LAUGHING:
                return ":'D";
            case SAD:
                return ":(";
            case SICK:
                return ":S";
            case BIG_SMILE:
                return ":D";
            case SMALL_SMILE:
                return ":)";
            case SURPRISED:
                return ":o";
            case THUMBS_UP:
                return "+1";
            case TONGUE:
                return ":P";
            case WINKING:
                return ";)";
        }
        return "";
    }

    /**
     * Sizes in dp: 16 for a smiley among other text, 32 when the match spans the whole text.
     */
    public enum SmileySize {
        SMALL(16),
        LARGE(32);

        private final int size;

        SmileySize(int size) {
            this.size = size;
        }
    }
}
