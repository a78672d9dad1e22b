// Stand-in for com.doodle.android:android-material-chips' ChipsView (not served by Maven Central): shows its chips in
// rows that wrap; a chip the validator rejects is shown in an error colour; tapping a chip that may be deleted
// removes it. The listener hears of each chip added and deleted.
package com.doodle.android.chips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.doodle.android.chips.model.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChipsView extends ScrollView {

    private final RowsLayout rows;
    private final List<Chip> chips = new ArrayList<>();
    private ChipsListener chipsListener;
    private ChipValidator chipsValidator;

    public ChipsView(Context context) {
        this(context, null);
    }

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new RowsLayout(context);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * avatarUrl is ignored and the chip shows only its label, unlike the library's ChipsView,
     * which draws the avatar in the chip.
     */
    public void addChip(String displayName, Uri avatarUrl, Contact contact, boolean isIndelible) {
        Chip chip = new Chip(displayName, contact, isIndelible);
        chips.add(chip);
        rows.addView(chipView(chip));
        if (chipsListener != null) {
            chipsListener.onChipAdded(chip);
        }
    }

    public List<Chip> getChips() {
        return Collections.unmodifiableList(chips);
    }

    public void setChipsListener(ChipsListener listener) {
        chipsListener = listener;
    }

    public void setChipsValidator(ChipValidator validator) {
        chipsValidator = validator;
        for (int i = 0; i < chips.size(); i++) {
            paint((TextView) rows.getChildAt(i), chips.get(i));
        }
    }

    private TextView chipView(Chip chip) {
        TextView view = new TextView(getContext());
        int pad = dp(8);
        view.setPadding(2 * pad, pad, 2 * pad, pad);
        view.setText(chip.label);
        view.setTextColor(Color.WHITE);
        paint(view, chip);
        view.setOnClickListener(v -> {
            if (!chip.indelible) {
                int index = chips.indexOf(chip);
                chips.remove(index);
                rows.removeViewAt(index);
                if (chipsListener != null) {
                    chipsListener.onChipDeleted(chip);
                }
            }
        });
        return view;
    }

    private void paint(TextView view, Chip chip) {
        boolean valid = chipsValidator == null || chipsValidator.isValid(chip.contact);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setColor(valid ? Color.GRAY : Color.rgb(0xE5, 0x39, 0x35));
        view.setBackground(background);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public static final class Chip {

        private final String label;
        private final Contact contact;
        private final boolean indelible;

        Chip(String label, Contact contact, boolean indelible) {
            this.label = label;
            this.contact = contact;
            this.indelible = indelible;
        }

        public Contact getContact() {
            return contact;
        }
    }

    public abstract static class ChipValidator {
        public abstract boolean isValid(Contact contact);
    }

    public interface ChipsListener {
        void onChipAdded(Chip chip);

        void onChipDeleted(Chip chip);

        /**
         * This stub has no text field, so onTextChanged and onInputNotRecognized are never called,
         * unlike the library, where typing in the view's input reports them.
         */
        void onTextChanged(CharSequence text);

        boolean onInputNotRecognized(String text);
    }

    /** Lays its children out left to right, starting a new row when the next one does not fit. */
    private static final class RowsLayout extends ViewGroup {

        RowsLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int gap = child.getMeasuredHeight() / 4;
                if (x > 0 && x + child.getMeasuredWidth() > width) {
                    x = 0;
                    y += rowHeight + gap;
                    rowHeight = 0;
                }
                x += child.getMeasuredWidth() + gap;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int gap = child.getMeasuredHeight() / 4;
                if (x > 0 && x + child.getMeasuredWidth() > width) {
                    x = 0;
                    y += rowHeight + gap;
                    rowHeight = 0;
                }
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + gap;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
        }
    }
}
