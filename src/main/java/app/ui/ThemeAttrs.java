/*
 * Holds arrays of attribute resource ids from the app's R class. themeAttrIds is filled in the
 * static block and styleAttrIds by its initializer, both when the class is initialized.
 */
package app.ui;

import field.service.schedule.management.software.R;

public final class ThemeAttrs
{
    public static final int[] themeAttrIds;

    static
    {
        themeAttrIds = new int[] {
                R.attr.colorOnSurfaceInverse
        };
    }

    /**
     * The order of the ids sets each one's index in the array.
     */
    public static final int[] styleAttrIds = {
            R.attr.slateGray,
            R.attr.slateWhite,
            R.attr.gradientStartColor,
            R.attr.gradientEndColor,
            R.attr.snappySilver,
            R.attr.imperialBlue,
            R.attr.bgNavy,
            R.attr.textNavy,
            R.attr.contrastNavy,
            R.attr.fieldOfGreen,
            R.attr.dirtBrown
    };
}
