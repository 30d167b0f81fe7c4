// Stand-in for the material-about-library (com.danielstone.materialaboutlibrary), which no registry serves:
// a card, an optional title over a list of items.
package com.danielstone.materialaboutlibrary.model;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a title and items; the library's builder also takes a title given as a string resource.
 */
public final class MaterialAboutCard {
    public final CharSequence title;
    public final List<MaterialAboutItem> items;

    MaterialAboutCard(Builder builder) {
        this.title = builder.title;
        this.items = builder.items;
    }

    public static final class Builder {
        private CharSequence title;
        private final List<MaterialAboutItem> items = new ArrayList<>();

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder addItem(MaterialAboutItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
