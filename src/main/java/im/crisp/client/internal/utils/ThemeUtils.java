/*
 * Maps the chat's color theme to Android resources. ThemeColor constants are read by Gson from the
 * settings JSON, and getThemeColor picks the one stored in the cached SettingsEvent. The
 * constant's key builds names of color resources ("crisp_theme_<key>_regular" and shade variants)
 * and of styles ("CrispTheme.Dialog.<Key>", "CrispTheme.NoActionBar.<Key>"). Every lookup goes
 * through Crisp.getAppContext() and getIdentifier at runtime, so a missing context or resource
 * yields 0 rather than an exception.
 */
package im.crisp.client.internal.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;


import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

public final class ThemeUtils {
    public enum ThemeColor {
        /**
         * DEFAULT uses the "blue" key, so it resolves to the same colors and styles as BLUE.
         */
        @SerializedName("default")
        DEFAULT("blue"),
        @SerializedName("amber")
        AMBER("amber"),
        @SerializedName("black")
        BLACK("black"),
        @SerializedName("blue")
        BLUE("blue"),
        @SerializedName("blue_grey")
        BLUE_GREY("bluegrey"),
        @SerializedName("light_blue")
        LIGHT_GLUE("lightblue"),
        @SerializedName("brown")
        BROWN("brown"),
        @SerializedName("cyan")
        CYAN("cyan"),
        @SerializedName("green")
        GREEN("green"),
        @SerializedName("light_green")
        LIGHT_GREEN("lightgreen"),
        @SerializedName("grey")
        GREY("grey"),
        @SerializedName("indigo")
        INDIGO("indigo"),
        @SerializedName("orange")
        ORANGE("orange"),
        @SerializedName("deep_orange")
        DEEP_ORANGE("deeporange"),
        @SerializedName("pink")
        PINK("pink"),
        @SerializedName("purple")
        PURPLE("purple"),
        @SerializedName("deep_purple")
        DEEP_PURPLE("deeppurple"),
        @SerializedName("red")
        RED("red"),
        @SerializedName("teal")
        TEAL("teal");

        /**
         * Lower-case key without separators, e.g. "deeporange", spliced into resource and style
         * names.
         */
        private final String key;

        ThemeColor(String key) {
            this.key = key;
        }

        /**
         * Keeps the RGB of color and replaces its alpha with ratio times 255, rounded; e.g. ratio
         * 0.5 gives alpha round(127.5) = 128.
         */
        public static int addAlpha(int color, float ratio) {
            return Color.argb(Math.round(ratio * 255.0F),
                    Color.red(color), Color.green(color), Color.blue(color));
        }

        /**
         * Uses the cached settings theme when they exist and name a known theme, otherwise DEFAULT.
         */
        public static ThemeColor getThemeColor() {
            // The manager, its settings and the colorTheme field are each checked for null; a miss
            // at any level falls back to DEFAULT.
            CacheManager cacheManager = CacheManager.getInstance();
            if (cacheManager != null) {
                SettingsEvent settings = cacheManager.getSettings();
                if (settings != null && settings.settings.colorTheme != null) {
                    return settings.settings.colorTheme;
                }
            }
            return ThemeColor.DEFAULT;
        }

        /**
         * Names are THEME + key + suffix, e.g. "crisp_theme_deeporange_shade700".
         */
        private static final String THEME = "crisp_theme_";
        private static final String REGULAR = "_regular";
        private static final String SHADE_600 = "_shade600";
        private static final String SHADE_700 = "_shade700";
        private static final String SHADE_800 = "_shade800";
        private static final String SHADE_900 = "_shade900";

        /**
         * Returns 0 without a context or when no color has that name; since 0 is also fully
         * transparent black, a 0 result does not tell a missing resource from a transparent color.
         */
        private int getColor(String name) {
            Context context = Crisp.getAppContext();
            if (context == null) {
                return 0;
            }
            Resources resources = context.getResources();
            int colorResId = resources.getIdentifier(name, "color", context.getPackageName());
            return (colorResId != 0) ? resources.getColor(colorResId) : 0;
        }

        /**
         * Color "crisp_theme_<key>_regular"; the shade getters below differ only in suffix.
         */
        public final int getRegular() {
            String name = new StringBuilder(THEME).append(key).append(REGULAR).toString();
            return getColor(name);
        }

        public final int getShade600() {
            String name = new StringBuilder(THEME).append(key).append(SHADE_600).toString();
            return getColor(name);
        }

        public final int getShade700() {
            String name = new StringBuilder(THEME).append(key).append(SHADE_700).toString();
            return getColor(name);
        }

        public final int getShade800() {
            String name = new StringBuilder(THEME).append(key).append(SHADE_800).toString();
            return getColor(name);
        }

        public final int getShade900() {
            String name = new StringBuilder(THEME).append(key).append(SHADE_900).toString();
            return getColor(name);
        }

        public final String getKey() {
            return key;
        }
    }

    /**
     * Upper-cases the key's first letter: DEFAULT gives "CrispTheme.Dialog.Blue" and DEEP_ORANGE
     * gives "CrispTheme.Dialog.Deeporange"; 0 without context or when no such style exists.
     */
    public static int getDialogStyle() {
        Context context = Crisp.getAppContext();
        if (context == null) {
            return 0;
        }
        ThemeUtils.ThemeColor themeColor = ThemeColor.getThemeColor();
        String name = new StringBuilder("CrispTheme.Dialog.")
                .append(themeColor.getKey().substring(0, 1).toUpperCase())
                .append(themeColor.getKey().substring(1))
                .toString();
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    /**
     * Same naming as getDialogStyle under the prefix "CrispTheme.NoActionBar.", e.g.
     * "CrispTheme.NoActionBar.Lightgreen" for LIGHT_GREEN.
     */
    public static int getNoActionBarStyle() {
        Context context = Crisp.getAppContext();
        if (context == null) {
            return 0;
        }
        ThemeUtils.ThemeColor themeColor = ThemeUtils.ThemeColor.getThemeColor();
        String name = new StringBuilder("CrispTheme.NoActionBar.")
                .append(themeColor.getKey().substring(0, 1).toUpperCase())
                .append(themeColor.getKey().substring(1))
                .toString();
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
