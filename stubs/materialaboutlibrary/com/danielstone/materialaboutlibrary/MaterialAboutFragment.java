// Stand-in for the material-about-library (com.danielstone.materialaboutlibrary), which no registry serves:
// a fragment showing the cards of getMaterialAboutList, each item a row that runs its click action.
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;
import com.google.android.material.card.MaterialCardView;

/**
 * Builds the about screen by hand: each card becomes a MaterialCardView with an optional title and
 * one row per item (an optional 24dp icon, the text, an optional subtext, a click action), all
 * stacked in a LinearLayout inside a ScrollView, unlike the library, which shows the list through
 * a RecyclerView.
 */
public abstract class MaterialAboutFragment extends Fragment {

    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    /** The theme the cards are drawn with; 0 keeps the activity's. */
    protected int getTheme() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getTheme() == 0 ? requireContext() : new ContextThemeWrapper(requireContext(), getTheme());
        LinearLayout cardsView = vertical(context);
        int gap = dp(context, 8);
        cardsView.setPadding(gap, gap, gap, gap);
        for (MaterialAboutCard card : getMaterialAboutList(context).cards) {
            LinearLayout rows = vertical(context);
            if (card.title != null) {
                TextView title = new TextView(context);
                title.setText(card.title);
                title.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), 0);
                rows.addView(title);
            }
            for (MaterialAboutItem item : card.items) rows.addView(itemView(context, item));
            MaterialCardView cardView = new MaterialCardView(context);
            cardView.addView(rows);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = gap;
            cardsView.addView(cardView, params);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(cardsView);
        return scrollView;
    }

    private View itemView(Context context, MaterialAboutItem item) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(context, 16);
        row.setPadding(padding, padding, padding, padding);
        if (item.iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.iconRes);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24));
            params.setMarginEnd(padding);
            row.addView(icon, params);
        }
        LinearLayout texts = vertical(context);
        TextView text = new TextView(context);
        text.setText(item.getText(context));
        texts.addView(text);
        if (item.subText != null) {
            TextView subText = new TextView(context);
            subText.setText(item.subText);
            texts.addView(subText);
        }
        row.addView(texts);
        if (item.onClickAction != null) row.setOnClickListener(v -> item.onClickAction.onClick());
        return row;
    }

    private static LinearLayout vertical(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
