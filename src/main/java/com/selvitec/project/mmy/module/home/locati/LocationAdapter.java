/*
 * Drives a location-picker list in which position 0 is a header showing the city being viewed,
 * position 1 is a row with the current fix and up to two saved history cities, and every later
 * position is a plain city row. The header and history rows read adapter fields set by the hosting
 * LocationActivity, not their list items, so the setters must run before binding, and changes are
 * pushed with notifyItemChanged(0). Each selection rewrites the shared mLocationName in place and
 * reports it, or the current fix, to the onClickFinsh listener. Expanding the header's county grid
 * is handed to the activity's showCounty.
 */
package com.selvitec.project.mmy.module.home.locati;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * Positions 0 and 1 still take entries of the data list, so callers need two leading entries; the
 * header and history branches ignore their contents.
 */
public class LocationAdapter extends BaseQuickAdapter<LocationBean.ResultBean, BaseViewHolder> {

    // 整体逻辑记录：
    // 根据当前拿到的当前位置信息和左边拿到商店识别的信息更新当前页面的位置信息
    // 当前右边根据左边拿到的位置或当前位置信息请求该市的区，但当点击左边时 也变化右边 变更信息
    // 最终确定的位置信息

    private onClickFinsh mClickFinshListener;
    /**
     * Returned by getItemViewType for positions 0 and 1; any other type falls through to the base
     * adapter's holder and layout.
     */
    private static final int VIEW_TYPE_CURRENT = 10; // 当前城市的类型
    private static final int VIEW_TYPE_HISTORY = 11; // 历史信息
    private LocationActivity mContext;
    private LocaCityAdapter mLocaCityAdapter;
    /**
     * City whose counties the header grid asks for; copied from mLocationName on each header bind,
     * so it stays 0 until that first bind.
     */
    private int mCityId;
    /**
     * Shared selection object that every click handler edits in place before reporting it; while
     * null, the header text is left untouched and history clicks do nothing.
     */
    private LocationTencentBean.ResultBean mLocationName;
    /**
     * Value 1 shows only the city and hides the county toggle and grid; any other value shows city
     * plus county and allows toggling.
     */
    private int mStartIn;
    /**
     * Only used by scrollToSection; without setLayoutManager, section jumps find a row but never
     * scroll.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * City-only copy of the device fix, written once by setCurrentName and shown in the history
     * row.
     */
    private LocationTencentBean.ResultBean mCurrentLocation;

    public LocationAdapter(int layoutResId, LocationActivity context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        if (viewType == VIEW_TYPE_CURRENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_current_location, parent, false);
            baseViewHolder = new LocationViewHolder(view);
        } else if (viewType == VIEW_TYPE_HISTORY){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_location, parent, false);
            baseViewHolder = new HistoryViewHolder(view);
        }else {
            baseViewHolder =super.onCreateViewHolder(parent, viewType);
        }
        return baseViewHolder;
    }

    /*
        当头部布局时当前的位置信息
     */
    @Override
    protected void convert(BaseViewHolder helper, LocationBean.ResultBean item) {
        // Branches on holder class: header, then history row, else a plain city row.
        if (helper instanceof LocationViewHolder) {
            TextView city = helper.getView(R.id.tv_city);
            LinearLayout cut = helper.getView(R.id.ll_cut);
            ImageView arr = helper.getView(R.id.iv_arr);
            RelativeLayout llArea = helper.getView(R.id.ll_area);
            RecyclerView area = helper.getView(R.id.rv_area);

            if (mLocationName != null) {
                // 当选中了其他内容时 隐藏右边区域的选取
                llArea.setVisibility(View.GONE);
                arr.setImageResource(R.drawable.arr_up_ic);
                // Keeps the county toggle tied to the city just displayed.
                mCityId = mLocationName.getCityId();
                // mStartIn 为 1 时只显示市 否则连同区一起显示
                if (mStartIn == 1) {
                    city.setText("您正在看：" + mLocationName.getCityName());
                } else {
                    city.setText("您正在看：" + mLocationName.getCityName() + NetUtil.isStringNull(mLocationName.getCountyName()));
                }
            }

            // Created once and reused across header rebinds, so counties already loaded by
            // showCounty survive a refresh; a new three-column grid manager is still attached on
            // every bind.
            if (null == mLocaCityAdapter)
                mLocaCityAdapter = new LocaCityAdapter(R.layout.item_adapter_city);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            area.setLayoutManager(layoutManager);
            area.setAdapter(mLocaCityAdapter);
            // 选中右边的城市区域时 更新数据 传递给主页面
            mLocaCityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Grid clicks take effect only when a finish listener is registered.
                    if (mClickFinshListener != null) {
                        CountyByCityBean.ResultBean resultBean = mLocaCityAdapter.getData().get(position);
                        // Entry 0 counts as the whole-city choice and sets county id 0 with an
                        // empty name; other entries set their own county. City id and name come
                        // from the clicked entry in both cases.
                        if (position == 0) {
                            mLocationName.setCountyId(0);
                            mLocationName.setCountyName("");
                        } else {
                            mLocationName.setCountyId(resultBean.getId());
                            mLocationName.setCountyName(resultBean.getName());
                        }
                        mLocationName.setCityId(resultBean.getCityId());
                        mLocationName.setCityName(resultBean.getCityName());
                        mClickFinshListener.onItemClickFinsh(mLocationName);
                    }
                }
            });
            // 隐藏或者展示右边的 区域
            cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing happens here; expanding passes the grid adapter, city id, panel
                    // and arrow to the activity so it can load counties and reveal them.
                    if (llArea.isShown()) {
                        llArea.setVisibility(View.GONE);
                        arr.setImageResource(R.drawable.arr_down_ic);
                    } else {
                        mContext.showCounty(mLocaCityAdapter, mCityId, llArea, arr);
                    }
                }
            });
            // The search mode hides toggle and grid whatever was set above; other modes only show
            // the toggle and leave the grid's visibility as it was.
            if (mStartIn == 1) {
                cut.setVisibility(View.GONE);
                llArea.setVisibility(View.GONE);
            } else {
                cut.setVisibility(View.VISIBLE);
            }
        } else if (helper instanceof HistoryViewHolder) {
            TextView historyOne = helper.getView(R.id.tv_history_one);
            TextView historyTwo = helper.getView(R.id.tv_history_two);
            TextView currentLoca = helper.getView(R.id.tv_current_loca);
            // The label keeps its layout text until setCurrentName has supplied a fix.
            if (mCurrentLocation != null) {
                currentLoca.setText(mCurrentLocation.getCityName());
            }
            currentLoca.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the fix into mLocationName and refreshes the header, but passes
                    // mCurrentLocation itself to the listener.
                    if (mCurrentLocation != null) {
                        mLocationName.setCountyName("");
                        mLocationName.setCountyId(0);
                        mLocationName.setCityName(mCurrentLocation.getCityName());
                        mLocationName.setCityId(mCurrentLocation.getCityId());
                        notifyItemChanged(0);
                        mClickFinshListener.onItemClickFinsh(mCurrentLocation);

                    }
                }
            });

            // Each stored entry is parsed as comma-separated text with the city name first and the
            // city id second, so "Name,12" shows Name and selects id 12; an empty or missing entry
            // hides its label.
            final String one = SPUtil.getString(UiUtil.getContext(), "LOCATION_HISTORY_ONE");
            final String two = SPUtil.getString(UiUtil.getContext(), "LOCATION_HISTORY_TWO");
            if (TextUtils.isEmpty(one)) {
                historyOne.setVisibility(View.GONE);
            } else {
                String[] split = one.split(",");
                historyOne.setVisibility(View.VISIBLE);
                historyOne.setText(split[0]);
            }
            if (TextUtils.isEmpty(two)) {
                historyTwo.setVisibility(View.GONE);
            } else {
                String[] split = two.split(",");
                historyTwo.setVisibility(View.VISIBLE);
                historyTwo.setText(split[0]);
            }
            historyOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a history city clears any county, puts the stored name and id into
                    // the shared selection, refreshes the header and reports it.
                    if (mLocationName != null) {
                        String[] split = one.split(",");
                        mLocationName.setCountyName("");
                        mLocationName.setCountyId(0);
                        mLocationName.setCityName(split[0]);
                        mLocationName.setCityId(DensityUtil.parseInt(split[1]));
                        notifyItemChanged(0);
                        mClickFinshListener.onItemClickFinsh(mLocationName);

                    }
                }
            });
            historyTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the first history label, using the second stored entry.
                    if (mLocationName != null) {
                        String[] split = two.split(",");
                        mLocationName.setCountyName("");
                        mLocationName.setCountyId(0);
                        mLocationName.setCityName(split[0]);
                        mLocationName.setCityId(DensityUtil.parseInt(split[1]));
                        notifyItemChanged(0);
                        mClickFinshListener.onItemClickFinsh(mLocationName);
                    }
                }
            });
        } else {
            // Rows from position 2 on show only the item's name.
            TextView cityName = helper.getView(R.id.tv_city_name);
            cityName.setText(item.getName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position: 0 is the header, 1 is the history row, and anything
        // else uses the base type.
        return position == 0 ? VIEW_TYPE_CURRENT : position == 1 ? VIEW_TYPE_HISTORY : super.getItemViewType(position);
    }


    public void setLocationName(LocationTencentBean.ResultBean locationName) {
        // Keeps the caller's object itself, so edits made here are visible to the caller; no
        // refresh is requested.
        mLocationName = locationName;
    }

    /*
        更新显示的位置信息
     */
    public void updataLocation(LocationBean.ResultBean resultBean) {
        // Picking a city row clears the county and takes the city name and id from the item;
        // ignored until setLocationName has been called.
        if (mLocationName != null) {
            mLocationName.setCountyName("");
            mLocationName.setCountyId(0);
            mLocationName.setCityName(resultBean.getName());
            mLocationName.setCityId(resultBean.getId());
            notifyItemChanged(0);
        }
    }

    /**
     * 根据腾讯地图获取到当前的地址做相应的更新 - 获取地址中的市的信息
     */
    public void setCurrentName(LocationTencentBean.ResultBean currentName) {
        // Only the first fix is kept and later calls are ignored; just city name and id are copied
        // into a fresh object, and no rebind is requested.
        if (null == mCurrentLocation) {
            LocationTencentBean.ResultBean location = new LocationTencentBean.ResultBean();
            location.setCityName(currentName.getCityName());
            location.setCityId(currentName.getCityId());
            mCurrentLocation = location;
        }
    }

    /**
     * 查找的时候不显示右边的内容信息
     */
    public void setStartIn(int startIn) {
        this.mStartIn = startIn;
        // Rebinds the header so the new mode shows at once.
        notifyItemChanged(0);
    }

    /**
     * 点击完成之间时 回调监听 - 传递当前选中的城市和区的字段对象
     */
    public void setClickFinshListener(onClickFinsh clickFinshListener) {
        // Without a listener, county-grid clicks are ignored.
        this.mClickFinshListener = clickFinshListener;
    }

    /*
        点击或者滑动到对应首字母的拼音 滑动到对应的位置
     */
    public void scrollToSection(String index) {
        // Scans from position 2, past header and history, for the first row whose letter starts
        // with the same character as index, and scrolls it to the top. It returns on that first
        // match even with no layout manager; for example, index "B" stops at the first row whose
        // letter starts with B.
        if (mData == null || mData.isEmpty() || TextUtils.isEmpty(index)) return;
        int size = mData.size();
        for (int i = 2; i < size; i++) {
            String word = mData.get(i).getLetter();
            if (!TextUtils.isEmpty(word) && TextUtils.equals(index.substring(0, 1), mData.get(i).getLetter().substring(0, 1))) {
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    // For the index character 定, the header is rebound one second after the
                    // scroll, posted on the calling thread's looper.
                    if (TextUtils.equals(index.substring(0, 1), "定")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(0);
                            }
                        }, 1000);
                    }
                }
                return;
            }
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }


    /**
     * Adds no behaviour; exists only so convert can recognise the header holder.
     */
    public static class LocationViewHolder extends BaseViewHolder {

        LocationViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds no behaviour; exists only so convert can recognise the history holder.
     */
    public static class HistoryViewHolder extends BaseViewHolder {

        HistoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * County-grid, history and current-location clicks all report their choice here.
     */
    public interface onClickFinsh {
        void onItemClickFinsh(LocationTencentBean.ResultBean location);
    }

}
