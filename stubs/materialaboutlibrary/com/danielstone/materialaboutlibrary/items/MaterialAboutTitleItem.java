// Stand-in for the material-about-library (com.danielstone.materialaboutlibrary), which no registry serves:
// the header item of a card, an icon and a title.
package com.danielstone.materialaboutlibrary.items;

public final class MaterialAboutTitleItem extends MaterialAboutItem {
    MaterialAboutTitleItem(Builder builder) {
        super(builder.icon, null, builder.textRes, null, null);
    }

    public static final class Builder {
        private int icon;
        private int textRes;

        public Builder icon(int iconRes) {
            this.icon = iconRes;
            return this;
        }

        public Builder text(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public MaterialAboutTitleItem build() {
            return new MaterialAboutTitleItem(this);
        }
    }
}
