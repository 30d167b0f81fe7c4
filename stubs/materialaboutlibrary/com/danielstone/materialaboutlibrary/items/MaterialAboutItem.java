// Stand-in for the material-about-library (com.danielstone.materialaboutlibrary), which no registry serves:
// one row of a card, with an icon, a text, an optional second line and an optional click action.
package com.danielstone.materialaboutlibrary.items;

import android.content.Context;

public abstract class MaterialAboutItem {
    public final int iconRes;
    public final CharSequence text;
    public final int textRes;
    public final CharSequence subText;
    public final MaterialAboutItemOnClickAction onClickAction;

    MaterialAboutItem(int iconRes, CharSequence text, int textRes, CharSequence subText,
                      MaterialAboutItemOnClickAction onClickAction) {
        this.iconRes = iconRes;
        this.text = text;
        this.textRes = textRes;
        this.subText = subText;
        this.onClickAction = onClickAction;
    }

    public CharSequence getText(Context context) {
        return textRes != 0 ? context.getText(textRes) : text;
    }
}
