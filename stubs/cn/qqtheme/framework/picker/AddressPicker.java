// Stand-in for AndroidPicker 1.5.x picker.AddressPicker: province / city / county wheels over the
// given list; submit passes the picked ones to the OnAddressPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * In this stub the province, city and county wheels are Android NumberPicker widgets.
 * AndroidPicker draws its wheels with its own WheelView. The picked entities come from the wheel
 * positions at the moment of submit.
 */
public class AddressPicker extends WheelPicker {

    private final List<Province> provinces;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    /** Selects by names; a name not found selects the first entry of its wheel. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = Math.max(0, indexOfProvince(province));
        cityIndex = Math.max(0, indexOfCity(cities(provinceIndex), city));
        countyIndex = Math.max(0, indexOfCounty(counties(provinceIndex, cityIndex), county));
        refresh();
    }

    public Province getSelectedProvince() {
        readWheels();
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex) : null;
    }

    public City getSelectedCity() {
        readWheels();
        List<City> cities = cities(provinceIndex);
        return cityIndex < cities.size() ? cities.get(cityIndex) : null;
    }

    public County getSelectedCounty() {
        readWheels();
        List<County> counties = counties(provinceIndex, cityIndex);
        return countyIndex < counties.size() ? counties.get(countyIndex) : null;
    }

    @Override
    protected void addWheels() {
        provinceWheel = newWheel(null);
        cityWheel = newWheel(null);
        countyWheel = newWheel(null);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == provinceWheel) {
                    provinceIndex = newVal;
                    cityIndex = 0;
                    countyIndex = 0;
                } else {
                    cityIndex = newVal;
                    countyIndex = 0;
                }
                refresh();
            }
        };
        provinceWheel.setOnValueChangedListener(listener);
        cityWheel.setOnValueChangedListener(listener);
        refresh();
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(getSelectedProvince(), getSelectedCity(), getSelectedCounty());
        }
    }

    private void readWheels() {
        if (provinceWheel != null) {
            provinceIndex = provinceWheel.getValue();
            cityIndex = cityWheel.getValue();
            countyIndex = countyWheel.getValue();
        }
    }

    private void refresh() {
        if (provinceWheel == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.getAreaName());
        }
        setItems(provinceWheel, names, provinceIndex);
        names = new ArrayList<>();
        for (City city : cities(provinceIndex)) {
            names.add(city.getAreaName());
        }
        setItems(cityWheel, names, cityIndex);
        names = new ArrayList<>();
        for (County county : counties(provinceIndex, cityIndex)) {
            names.add(county.getAreaName());
        }
        setItems(countyWheel, names, countyIndex);
    }

    private List<City> cities(int provinceIndex) {
        if (provinceIndex < provinces.size() && provinces.get(provinceIndex).getCities() != null) {
            return provinces.get(provinceIndex).getCities();
        }
        return new ArrayList<>();
    }

    private List<County> counties(int provinceIndex, int cityIndex) {
        List<City> cities = cities(provinceIndex);
        if (cityIndex < cities.size() && cities.get(cityIndex).getCounties() != null) {
            return cities.get(cityIndex).getCounties();
        }
        return new ArrayList<>();
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < provinces.size(); i++) {
            if (TextUtils.equals(provinces.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfCity(List<City> cities, String name) {
        for (int i = 0; i < cities.size(); i++) {
            if (TextUtils.equals(cities.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfCounty(List<County> counties, String name) {
        for (int i = 0; i < counties.size(); i++) {
            if (TextUtils.equals(counties.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
