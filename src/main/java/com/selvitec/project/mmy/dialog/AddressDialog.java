/*
 * Converts area beans into a three-level tree of provinces, cities and counties and shows it in an
 * AddressPicker styled for the app. builder() creates the picker, so it must run before show(),
 * cancle() or setSelectedItem has any effect. A pick is passed to the caller's listener when one
 * is set. With isHasUnlimited, a leading "不限" entry with id "0" is put first at province level,
 * holding one matching city and county.
 */
package com.selvitec.project.mmy.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressDialog {

    public interface DialogClickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private Activity context;
    private AddressPicker mAddressPicker;
    private DialogClickListener dialogClickListener;
    /**
     * Read only in builder; each ListBean needs a non-null cities list, while a city's counties
     * may be null.
     */
    private final List<AreaListBean.ListBean> mAreaList;

    //是否添加不限
    private boolean isHasUnlimited = false;

    public AddressDialog(Activity context, List<AreaListBean.ListBean> areaList) {
        this.context = context;
        mAreaList = areaList;
    }

    public AddressDialog(Activity context, List<AreaListBean.ListBean> areaList, boolean isHasUnlimited) {
        this.context = context;
        this.isHasUnlimited = isHasUnlimited;
        mAreaList = areaList;
    }


    public AddressDialog builder() {
        ArrayList<Province> data = new ArrayList<>();

        // The prepended entry has exactly one city and one county, so picking it returns ids "0"
        // at all three levels.
        if (isHasUnlimited) {
            //不限
            Province province = new Province();
            province.setAreaId("0");
            province.setAreaName("不限");

            ArrayList<City> citys = new ArrayList<>();
            City city = new City();
            city.setAreaId("0");
            city.setAreaName("不限");

            County county = new County();
            county.setAreaId("0");
            county.setAreaName("不限");

            ArrayList<County> counties = new ArrayList<>();
            counties.add(county);
            city.setCounties(counties);

            citys.add(city);
            province.setCities(citys);

            data.add(province);
        }

        // Each bean becomes a new Province, so later changes to the source list show up only if
        // builder runs again.
        for (AreaListBean.ListBean model : mAreaList) {
            Province province = new Province();
            province.setAreaId(model.id);
            province.setAreaName(model.name);

            ArrayList<City> citys = new ArrayList<>();

            for (AreaListBean.ChildBean bean : model.cities) {

                City city = new City();
                city.setAreaId(bean.id);
                city.setAreaName(bean.name);

                // When counties is null, setCounties is skipped and the city is added with
                // whatever county list City holds by default.
                if (bean.counties != null) {

                    ArrayList<County> counties = new ArrayList<>();

                    for (AreaListBean.CountyBean countyBean : bean.counties) {
                        County county = new County();
                        county.setAreaId(countyBean.id);
                        county.setAreaName(countyBean.name);
                        counties.add(county);
                    }

                    city.setCounties(counties);
                }

                citys.add(city);
            }

            province.setCities(citys);

            data.add(province);
        }


        // The picker is built from the converted tree as it stands now; the styling below uses app
        // colours and fixed sizes.
        mAddressPicker = new AddressPicker(context, data);
        mAddressPicker.setShadowVisible(true);
        mAddressPicker.setTextColor(context.getResources().getColor(R.color.colorTextTheme));
        mAddressPicker.setTextSize(18);
        mAddressPicker.setDividerVisible(false);
        mAddressPicker.setDividerColor(DensityUtil.getColor(R.color.colorBtnLogin));
        mAddressPicker.setTopLineColor(DensityUtil.getColor(R.color.colorBtnLogin));
        mAddressPicker.setShadowColor(Color.WHITE);
        mAddressPicker.setContentPadding(0, 10);
        mAddressPicker.setTopPadding(20);
        // The listener field is read at pick time, so setDialogClickListener may be called before
        // or after builder; with no listener the pick is dropped.
        mAddressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                if (dialogClickListener != null) {
                    dialogClickListener.onAddressPicked(province, city, county);
                }
            }
        });
        return this;
    }


    public void show() {
        mAddressPicker.show();
    }

    public void cancle() {
        mAddressPicker.dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Reports false before builder has created the picker.
     */
    public boolean isShown() {
        return mAddressPicker != null ? mAddressPicker.isShowing() : false;
    }

    /**
     * Ignored unless the picker exists and all three values are non-empty; for example, an empty
     * county leaves the picker's current selection unchanged.
     */
    public void setSelectedItem(String pro, String city, String county) {
        if (mAddressPicker != null && (!TextUtils.isEmpty(pro)) && (!TextUtils.isEmpty(city)) && (!TextUtils.isEmpty(county))) {
            mAddressPicker.setSelectedItem(pro, city, county);
        }
    }

    /**
     * Null before builder; gives callers access to the picker for further settings.
     */
    public AddressPicker getAddressPicker() {
        return mAddressPicker;
    }
}
