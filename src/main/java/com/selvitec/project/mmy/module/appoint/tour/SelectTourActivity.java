/*
 * Lets the user pick a travel city in three ways: a letter-sorted full list with a side index bar,
 * a grid of hot entries, or a full-screen search dialog. init reads the launch mode and then asks
 * the presenter for both lists. The presenter answers through showAllCity and showHotCity, and
 * typing in the dialog calls searchCity, which answers through showSearchResult. Every pick takes
 * the same branch on mStartIn: mode 1 opens the publish screen with the chosen name, and any other
 * mode returns the name as a result and closes. The dialog views and the search adapter are built
 * the first time the dialog opens and are reused after that.
 */
package com.selvitec.project.mmy.module.appoint.tour;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.adapter.SectionItemDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.home.locati.LocationBean;
import com.selvitec.project.mmy.module.home.locati.LocationFindAdapter;
import com.selvitec.project.mmy.side.SideIndexBar;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectTourActivity extends BaseActivity implements ITourView{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_find)
    LinearLayout mLlFind;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.tv_overlay)
    TextView mTvOverlay;
    @BindView(R.id.sib_letter)
    SideIndexBar mSibLetter;
    @BindView(R.id.ll_hot)
    LinearLayout mLlHot;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    /**
     * Built by showFindDialog the first time the user opens search and kept for reuse; it is null
     * until then.
     */
    private Dialog mFindDialog;
    /**
     * These three are set only inside showFindDialog. showSearchResult relies on them, which works
     * because searches start only from that dialog's text watcher.
     */
    private TextView tvNoneFind;
    private RecyclerView rvAddress;
    private LocationFindAdapter mAddressAdapter;

    private TourLocationAdapter mCityAdapter;

    /**
     * Launch mode read from the start_in extra. With 1 the chosen name goes to the publish screen;
     * any other value returns it to the caller, including the default 0 when the extra is absent.
     */
    private int mStartIn;
    private TourPresenter mPresenter;
    private TourHotAdapter mTypeAdapter;
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;


    /**
     * Starts this screen for a result with request code 14, the same number later used as the
     * result code when a name is sent back.
     */
    public static void startActivity(Activity context, int startIn) {
        Intent intent = new Intent(context, SelectTourActivity.class);
        intent.putExtra("start_in",startIn);
        context.startActivityForResult(intent, 14);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_tour;
    }

    @Override
    protected void init() {
        // Registered with the activity stack here and removed again in onDestroy, so these two
        // calls must stay paired.
        StackManager.getManagerStack().pushActivity(this);
        initSetToolBar(mToolbar);
        mPresenter = new TourPresenter(this);
        mStartIn = getIntent().getIntExtra("start_in",0);
        // initView must run before initData so both adapters exist when the network callbacks call
        // setNewData on them.
        initView();
        initData();


    }


    /**
     * Opens the search dialog unless it is already showing. On the first click mFindDialog is
     * null, so the dialog gets built.
     */
    @OnClick(R.id.ll_find)
    public void onViewClicked() {
        if (mFindDialog != null) {
            if (!mFindDialog.isShowing()) {
                showFindDialog();
            }
        } else {
            showFindDialog();
        }
    }

    private void initData() {
        mPresenter.getAllCitys(this);
        mPresenter.getCommendCitys(this);
    }

    private void initView() {
        // Letters picked on the side bar go to scrollToSection, which jumps to the first city
        // whose letter starts with the same character.
        mSibLetter.setOverlayTextView(mTvOverlay)
                .setOnIndexChangedListener((index, position) -> {
            mCityAdapter.scrollToSection(index);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(layoutManager);

        mCityAdapter = new TourLocationAdapter(R.layout.item_location_city_tour);

        mRvCity.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        // The adapter needs this manager to scroll. Without it, scrollToSection finds the match
        // but does nothing.
        mCityAdapter.setLayoutManager(layoutManager);
        mRvCity.setHasFixedSize(true);
        // Change animations are turned off right after the adapter is attached, so item refreshes
        // such as the delayed redraw of the first row repaint in place without a cross-fade.
        mRvCity.setAdapter(mCityAdapter);
        ((DefaultItemAnimator) mRvCity.getItemAnimator()).setSupportsChangeAnimations(false);

        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, which after showAllCity is the
                // letter-sorted one.
                LocationBean.ResultBean resultBean = mCityAdapter.getData().get(position);
                if (mStartIn == 1){
                    PublishAppointActivity.startActivity(SelectTourActivity.this,6,7,"","","",resultBean.getName(),0,0,0,"",0,0);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("mTypename", resultBean.getName());
                    // The name goes back under mTypename with result code 14, which matches the
                    // request code used by startActivity.
                    setResult(14, intent);
                    finish();
                }
            }
        });


        mRvHot.setLayoutManager(new GridLayoutManager(this,3));
        mTypeAdapter = new TourHotAdapter(R.layout.item_tour_type);
        mRvHot.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped cell as selected so it is highlighted; in the return branch the
                // screen then finishes.
                mTypeAdapter.checkPosi(position);
                // Hot entries are plain strings, so the item itself is the name.
                final String resultBean = (String) mTypeAdapter.getData().get(position);

                if (mStartIn == 1){
                    PublishAppointActivity.startActivity(SelectTourActivity.this,6,7,"","","",resultBean,0,0,0,"",0,0);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("mTypename", resultBean);
                    setResult(14, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void showAllCity(LocationBean response) {
        // A null list leaves the adapter untouched. A non-null list is sorted in place before
        // display, so the section decoration and the side-bar jumps see cities grouped by letter.
        List<LocationBean.ResultBean> result = response.getResult();
        if (result !=null){
            result = sortSourceDatas(result);
            mCityAdapter.setNewData(result);
            // The decoration gets the same sorted list the adapter shows, which keeps the headers
            // lined up with the rows.
            mRvCity.addItemDecoration(new SectionItemDecoration(this,result));
        }

    }

    @Override
    public void showHotCity(ListBean response) {
        // A null or empty hot list hides the whole hot section rather than showing an empty grid.
        if (response.getResult() !=null && response.getResult().size() >0){
            mTypeAdapter.setNewData(response.getResult());
        }else {
            mLlHot.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the given list in place by letter and returns that same list; null or empty input
     * comes back unchanged. Example: letters C, A, B become A, B, C. Collections.sort is stable,
     * so cities that share a letter keep their server order.
     */
    public List<LocationBean.ResultBean> sortSourceDatas(List<LocationBean.ResultBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return datas;
        }

        Collections.sort(datas, new Comparator<LocationBean.ResultBean>() {

            @Override
            public int compare(LocationBean.ResultBean lhs, LocationBean.ResultBean rhs) {
                return lhs.getLetter().compareTo(rhs.getLetter());
            }
        });

        return datas;
    }

    /**
     * Builds the dialog once: it inflates the layout, wires cancel, the search field and the
     * result list, sizes the window to full screen and shows it. Later calls only show the
     * existing dialog, so the typed text and the results stay between openings.
     */
    public void showFindDialog() {
        if (mFindDialog == null) {
            mFindDialog = new Dialog(this, R.style.MyDialogStyle);
            View view = getLayoutInflater().inflate(R.layout.dialog_find_location, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        mFindDialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            tvNoneFind = (TextView) view.findViewById(R.id.tv_none_find);
            rvAddress = (RecyclerView) view.findViewById(R.id.rv_address);

            ClearEditText cetCity = (ClearEditText) view.findViewById(R.id.cet_city);
            cetCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is trimmed first, so input made only of whitespace counts as empty.
                    String search = cetCity.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        // Each non-empty edit sends a new search request, and its results arrive
                        // through showSearchResult.
                        mPresenter.searchCity(search, SelectTourActivity.this);
                    } else {
                        // Empty input clears the shown results in place without any network call.
                        if (mAddressAdapter != null) {
                            mAddressAdapter.getData().clear();
                            mAddressAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvAddress.setLayoutManager(layoutManager);

            mAddressAdapter = new LocationFindAdapter(R.layout.item_location_city_find);

            rvAddress.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
            rvAddress.setAdapter(mAddressAdapter);

            mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LocationBean.ResultBean resultBean = mAddressAdapter.getData().get(position);

                    // The dialog is closed before the screen navigates away or finishes.
                    mFindDialog.dismiss();
                    if (mStartIn == 1){
                        PublishAppointActivity.startActivity(SelectTourActivity.this,6,7,"","","",resultBean.getName(),0,0,0,"",0,0);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("mTypename", resultBean.getName());
                        setResult(14, intent);
                        finish();
                    }
                }
            });

            mFindDialog.setContentView(view);
            // Setting the layout after setContentView makes the dialog fill the whole window.
            mFindDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mFindDialog.show();
        } else {
            mFindDialog.show();
        }
    }

    @Override
    public void showSearchResult(LocationBean response) {
        List<LocationBean.ResultBean> result = response.getResult();
        // A null or empty result replaces the list with the no-match message.
        if (result != null && result.size() > 0) {
            tvNoneFind.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);
            mAddressAdapter.setNewData(result);
        }else {
            tvNoneFind.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }
}
