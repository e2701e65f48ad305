// Stand-in for AndroidPicker 1.5.x picker.OptionPicker: one wheel of text choices; submit passes
// the picked one to the OnOptionPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.List;

/**
 * In this stub the single wheel is an Android NumberPicker, where AndroidPicker uses its own
 * WheelView.
 */
public class OptionPicker extends WheelPicker {

    private final List<String> items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = Arrays.asList(items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
            if (wheel != null) {
                wheel.setValue(index);
            }
        }
    }

    public int getSelectedIndex() {
        if (wheel != null) {
            selectedIndex = wheel.getValue();
        }
        return selectedIndex;
    }

    public String getSelectedItem() {
        int index = getSelectedIndex();
        return index < items.size() ? items.get(index) : null;
    }

    @Override
    protected void addWheels() {
        wheel = newWheel(null);
        setItems(wheel, items, selectedIndex);
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(getSelectedIndex(), getSelectedItem());
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
