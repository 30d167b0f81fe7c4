// Stand-in for the material-about-library (com.danielstone.materialaboutlibrary), which no registry serves:
// the cards of an about screen, in order.
package com.danielstone.materialaboutlibrary.model;

import java.util.ArrayList;
import java.util.List;

public final class MaterialAboutList {
    public final List<MaterialAboutCard> cards;

    MaterialAboutList(Builder builder) {
        this.cards = builder.cards;
    }

    public static final class Builder {
        private final List<MaterialAboutCard> cards = new ArrayList<>();

        public Builder addCard(MaterialAboutCard card) {
            cards.add(card);
            return this;
        }

        public MaterialAboutList build() {
            return new MaterialAboutList(this);
        }
    }
}
