// Stand-in for the material-about-library (com.danielstone.materialaboutlibrary), which no registry serves:
// an item that does something when clicked.
package com.danielstone.materialaboutlibrary.items;

/**
 * Takes only text, subtext, icon and click action; the library's builder also has string-resource
 * text and a long-click action.
 */
public final class MaterialAboutActionItem extends MaterialAboutItem {
    MaterialAboutActionItem(Builder builder) {
        super(builder.icon, builder.text, 0, builder.subText, builder.onClickAction);
    }

    public static final class Builder {
        private int icon;
        private CharSequence text;
        private CharSequence subText;
        private MaterialAboutItemOnClickAction onClickAction;

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder subText(CharSequence subText) {
            this.subText = subText;
            return this;
        }

        public Builder icon(int iconRes) {
            this.icon = iconRes;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
