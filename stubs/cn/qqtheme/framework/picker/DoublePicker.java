// Stand-in for AndroidPicker 1.5.x picker.DoublePicker: two independent wheels of text choices;
// submit passes the picked indexes to the OnPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.List;

/**
 * In this stub both wheels are Android NumberPicker widgets, where AndroidPicker uses its own
 * WheelView.
 */
public class DoublePicker extends WheelPicker {

    private final List<String> firstData;
    private final List<String> secondData;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private OnPickListener onPickListener;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    public String getSelectedFirstItem() {
        readWheels();
        return selectedFirstIndex < firstData.size() ? firstData.get(selectedFirstIndex) : null;
    }

    public String getSelectedSecondItem() {
        readWheels();
        return selectedSecondIndex < secondData.size() ? secondData.get(selectedSecondIndex) : null;
    }

    private void readWheels() {
        if (firstWheel != null) {
            selectedFirstIndex = firstWheel.getValue();
            selectedSecondIndex = secondWheel.getValue();
        }
    }

    @Override
    protected void addWheels() {
        firstWheel = newWheel(null);
        setItems(firstWheel, firstData, selectedFirstIndex);
        secondWheel = newWheel(null);
        setItems(secondWheel, secondData, selectedSecondIndex);
    }

    @Override
    protected void onSubmit() {
        readWheels();
        if (onPickListener != null) {
            onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex);
        }
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
