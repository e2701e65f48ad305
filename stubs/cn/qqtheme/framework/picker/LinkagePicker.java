// Stand-in for AndroidPicker 1.5.x picker.LinkagePicker: two or three wheels whose choices come
// from a DataProvider, each depending on the wheels before it; submit passes the picked texts to
// the OnStringPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the linked wheels are Android NumberPicker widgets, where AndroidPicker uses its
 * own WheelView. The third wheel is only built when the provider reports more than two levels.
 */
public class LinkagePicker<T> extends WheelPicker {

    private final DataProvider provider;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private int selectedThirdIndex;
    private String firstLabel;
    private String secondLabel;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;
    private OnStringPickListener onStringPickListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
        selectedThirdIndex = 0;
        refresh();
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.onStringPickListener = listener;
    }

    public int getSelectedFirstIndex() {
        readWheels();
        return selectedFirstIndex;
    }

    @Override
    protected void addWheels() {
        firstWheel = newWheel(firstLabel);
        secondWheel = newWheel(secondLabel);
        if (!provider.isOnlyTwo()) {
            thirdWheel = newWheel(null);
        }
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == firstWheel) {
                    selectedFirstIndex = newVal;
                    selectedSecondIndex = 0;
                    selectedThirdIndex = 0;
                } else {
                    selectedSecondIndex = newVal;
                    selectedThirdIndex = 0;
                }
                refresh();
            }
        };
        firstWheel.setOnValueChangedListener(listener);
        secondWheel.setOnValueChangedListener(listener);
        refresh();
    }

    @Override
    protected void onSubmit() {
        readWheels();
        String first = itemAt(provider.provideFirstData(), selectedFirstIndex);
        String second = itemAt(provider.provideSecondData(selectedFirstIndex), selectedSecondIndex);
        String third = provider.isOnlyTwo() ? null
                : itemAt(provider.provideThirdData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex);
        if (onStringPickListener != null) {
            onStringPickListener.onPicked(first, second, third);
        }
    }

    private void readWheels() {
        if (firstWheel != null) {
            selectedFirstIndex = firstWheel.getValue();
            selectedSecondIndex = secondWheel.getValue();
            if (thirdWheel != null) {
                selectedThirdIndex = thirdWheel.getValue();
            }
        }
    }

    private void refresh() {
        if (firstWheel == null) {
            return;
        }
        setItems(firstWheel, provider.provideFirstData(), selectedFirstIndex);
        setItems(secondWheel, provider.provideSecondData(firstWheel.getValue()), selectedSecondIndex);
        if (thirdWheel != null) {
            List<String> third = provider.provideThirdData(firstWheel.getValue(), secondWheel.getValue());
            setItems(thirdWheel, third == null ? new ArrayList<String>() : third, selectedThirdIndex);
        }
    }

    private static String itemAt(List<String> items, int index) {
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }
}
