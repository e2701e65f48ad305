/*
 * Screen listing the shops where a date can be held, filtered by city, that returns the chosen
 * place to the activity that started it. Init reads the stored city name and id and sets up the
 * list. It then asks the presenter for that city's shops and for the list of shop cities, and
 * these arrive through showAllShop and shopCity. Picking a city in the dialog reloads the shops.
 * Tapping a shop row returns it with result code 10, and tapping its icon opens the shop detail.
 * The address row opens ProbablyAddressActivity, and that screen's result is passed straight back
 * with the same code 10.
 */
package com.selvitec.project.mmy.module.appoint.dining;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.dialog.AppointmentShopCityDialog;
import com.selvitec.project.mmy.module.appoint.address.ProbablyAddressActivity;
import com.selvitec.project.mmy.module.home.mian.AllShopBean;
import com.selvitec.project.mmy.module.home.mian.store.StoreDetailActivity;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.utils.SPUtil;

import java.util.List;

/**
 * Describe：约会门店
 */
public class AppointShopActivity extends BaseActivity implements IAppointShopView {
    @BindView(R.id.ll_city)
    LinearLayout mLlCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.rv_shop)
    RecyclerView mRvShop;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    private AppointShopAdapter mAdapter;
    /**
     * Starts from the stored user city, is replaced by a dialog choice, and is what gets returned
     * as city_id.
     */
    private int mCityId;
    private String mCityName;
    private LocationTencentBean.ResultBean mCurrentBean;
    /**
     * Cities returned by getShopCity; null until that response arrives, and showCityDialog relies
     * on it being set.
     */
    private List<ShopCityBean.ResultBean> mResult;
    private AppointShopPresenter mPresenter;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AppointShopActivity.class);
        // Request code 9; this screen answers with result code 10, whether a shop or a typed
        // address was chosen.
        context.startActivityForResult(intent, 9);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_shop;
    }

    @Override
    protected void init() {
        mPresenter = new AppointShopPresenter(this);
        mCityName = SPUtil.getString(this, "KEY_USER_CITY_NAME");
        mCityId = SPUtil.getInt(this, "KEY_USER_CITY_ID");
        initSetToolBar(mToolbar);
        initRecycler();
        initData();
    }

    private void initRecycler() {
        mRvShop.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppointShopAdapter(R.layout.item_shop_search_list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvShop.setAdapter(mAdapter);
        mRvShop.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 更新选中状态
                mAdapter.checkPosi(position);
                // The tapped row is marked selected before branching, so this happens for both the
                // icon and the row; position indexes the adapter's current data list.
                AllShopBean.ResultBean resultBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_icon:
                        StoreDetailActivity.startActivity(AppointShopActivity.this, resultBean.id);
                        break;
                    case R.id.ll_item:
                        Intent data = new Intent();
                        data.putExtra("data_name", resultBean.name);
                        data.putExtra("data_id", resultBean.id);
                        data.putExtra("place_address", resultBean.address);
                        // Returns the currently selected city, which may have been changed in the
                        // dialog, not a city read from the shop.
                        data.putExtra("city_id", mCityId);
                        // Code 10 is shared with the forwarded address result; only a shop result
                        // carries data_id and place_address.
                        setResult(10, data);
                        finish();
                        break;
                }
            }
        });
    }

    private void initData() {
        // County 0 is passed with the city id; the two requests run independently and their
        // callbacks may arrive in either order.
        mPresenter.getAllShop(this, mCityId, 0);
        mPresenter.getShopCity(this);
    }

    @Override
    public void showAllShop(AllShopBean response) {
        // The list is handed to the adapter as received, even when it is null or empty.
        List<AllShopBean.ResultBean> result = response.result;

        mAdapter.setNewData(result);
        // The city label changes here only when shops are found; an empty result shows ll_none and
        // leaves the label as it was.
        if (result != null && result.size() > 0) {
            mTvCity.setText(mCityName);
            ll_none.setVisibility(View.GONE);
        } else {
            ll_none.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void shopCity(ShopCityBean response) {
        // Only stored; it is read when the user later opens the city dialog.
        mResult = response.result;

    }

    @OnClick({R.id.ll_city, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                showCityDialog();
                break;
            case R.id.ll_address:
                ProbablyAddressActivity.startActivity(this);
                break;
        }
    }

    private void showCityDialog() {
        // If the cities have not loaded yet, a tap only requests them again, and the user must tap
        // once more after they arrive.
        if (mResult != null) {
            AppointmentShopCityDialog shopCityDialog = new AppointmentShopCityDialog(this, mResult, mCityName);
            shopCityDialog.builder().show();
            shopCityDialog.setDialogClickListener(new AppointmentShopCityDialog.DialogClickListener() {
                @Override
                public void clickPosition(ShopCityBean.ResultBean bean) {
                    // A choice updates the id, name and label, then reloads the shops for that
                    // city with county 0.
                    mCityId = bean.id;
                    mCityName = bean.name;
                    mTvCity.setText(mCityName);
                    mPresenter.getAllShop(AppointShopActivity.this, mCityId, 0);
                }
            });
        } else {
            mPresenter.getShopCity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any result carrying data with code START_PROBABLY is
        // forwarded unchanged as code 10 and this screen closes.
        if (data != null && resultCode == ProbablyAddressActivity.START_PROBABLY) {
            setResult(10, data);
            finish();
        }
    }
}
