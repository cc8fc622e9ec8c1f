/*
 * Stands in for CharacterPickerView of the jeesoft pickerview library (not served): a one-column
 * wheel of texts, here a NumberPicker showing the texts, with only the members PickerViewDialog
 * calls.
 */
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

public class CharacterPickerView extends NumberPicker {

    /** The chosen positions of the (up to three) columns; this picker has one, so 2 and 3 are 0. */
    public interface OnOptionChangedListener {
        void onOptionChanged(int option1, int option2, int option3);
    }

    public CharacterPickerView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
    }

    public CharacterPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
    }

    /** The texts to choose from; the first is selected. */
    public void setPicker(List<String> items) {
        // displayed values must not be shorter than the range, so they are cleared first
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) setDisplayedValues(items.toArray(new String[0]));
        setValue(0);
    }

    public void setSelectOptions(int option1) {
        setValue(option1);
    }

    /** The text size of the selected entry, in sp. */
    public void setMaxTextSize(float size) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
    }

    public void setOnOptionChangedListener(final OnOptionChangedListener listener) {
        setOnValueChangedListener((picker, oldValue, newValue) ->
                listener.onOptionChanged(newValue, 0, 0));
    }
}
