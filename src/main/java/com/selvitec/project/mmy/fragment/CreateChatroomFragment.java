/*
 * Lets the user pick a room topic for a new room from pages of grids in a ViewPager, with an
 * indicator that follows the current page. init registers on RxBus, sets up the location label and
 * the page listener, and asks the presenter for topic types, which arrive in showRoomTopicList.
 * Each page holds up to 12 topics in a three-column grid with its own adapter, kept in mAdapters.
 * A selection travels as a CreateRoomEvent, and onCreateRoomEvent pushes its id into every
 * adapter, so one choice is marked across all pages. getSelectId reports whether any page holds
 * the selected topic.
 */
package com.selvitec.project.mmy.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.CreateRoomAdapter;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.RoomListBean;
import com.selvitec.project.mmy.bean.RoomTypeBean;
import com.selvitec.project.mmy.enity.CreateRoomPagerAdapter;
import com.selvitec.project.mmy.event.CreateRoomEvent;
import com.selvitec.project.mmy.iview.ChatRoomListView;
import com.selvitec.project.mmy.presenter.ChatRoomListPresenter;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.IndicatorCreateRoomView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建房间
 */

public class CreateChatroomFragment extends BaseFragment implements ChatRoomListView {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    IndicatorCreateRoomView mIndicatorCreateRoomView;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;

    private int mType;
    private ChatRoomListPresenter mPresenter;
    private CreateRoomPagerAdapter mRoomPagerAdapter;
    /**
     * One adapter per page, in page order. createRecyclerView fills it, and onCreateRoomEvent and
     * getSelectId walk it.
     */
    private List<CreateRoomAdapter> mAdapters = new ArrayList<>();
    /**
     * The position argument; 0 makes showRoomTopicList preselect the first topic.
     */
    private int position;

    public static CreateChatroomFragment newInstance(int type, String name, boolean isSameCity, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        bundle.putString("name", name);
        bundle.putBoolean("isSameCity", isSameCity);
        CreateChatroomFragment model = new CreateChatroomFragment();
        model.setArguments(bundle);
        return model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatroom_create;
    }

    @Override
    protected void init() {
        // Paired with unregister in onDestroy, so onCreateRoomEvent stops receiving events once
        // the fragment is gone.
        RxBus.get().register(this);
        mPresenter = new ChatRoomListPresenter(this);
        mType = getArguments().getInt("type");
        position = getArguments().getInt("position");
        String name = getArguments().getString("name");
        boolean isSameCity = getArguments().getBoolean("isSameCity");
        // The label is shown only when name is non-empty and isSameCity is true, and it then shows
        // the city saved under KEY_USER_CITY_NAME.
        if(TextUtils.isEmpty(name)){
            mTvLocation.setVisibility(View.GONE);
        }else{
            if(isSameCity){
                String cityName = SPUtil.getString(UiUtil.getContext(), "KEY_USER_CITY_NAME");
                mTvLocation.setText(cityName);
                mTvLocation.setVisibility(View.VISIBLE);
            }else {
                mTvLocation.setVisibility(View.GONE);
            }
        }
        mLoadlayout.setStatus(4);
        mLoadlayout.setEmptyImage(R.drawable.ic_chatroom_none);
        mLoadlayout.setEmptyText("你暂时没有房间聊天\n点下方“立即创建”");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The previously selected page, so the indicator animates from the old page to the new
            // one; it starts at 0 to match the first page.
            int oldPagerPos = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorCreateRoomView.playByStartPointToNext(oldPagerPos, position);
                oldPagerPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initData() {
        mPresenter.getRoomTopicType(getActivity(), mType);
    }

    @Override
    public void showList(RoomListBean response) {

    }

    @Override
    public void showMore(RoomListBean response) {

    }

    @Override
    public void showCreateResult(BooleanBean response) {

    }

    @Override
    public void showRoomTopicList(RoomTypeBean response) {
        // Splits the topics into pages of 12; for example, 26 topics give pages of 12, 12 and 2,
        // and the indicator is set up for 3.
        List<RoomTypeBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            List<RecyclerView> typeViews = new ArrayList<>();
            List<RoomTypeBean.ResultBean> typeNames = new ArrayList<>();
            for (RoomTypeBean.ResultBean resultBean : result) {
                typeNames.add(resultBean);
                // A full chunk becomes a page and a fresh list is started; the old list stays with
                // that page's adapter and click listener.
                if (typeNames.size() == 12) {
                    RecyclerView rv = createRecyclerView(typeNames);
                    typeViews.add(rv);
                    typeNames = new ArrayList<>();
                }
            }
            // Turns the leftover topics into a final, shorter page.
            if (typeNames.size() > 0) {
                RecyclerView rv = createRecyclerView(typeNames);
                typeViews.add(rv);
            }
            mIndicatorCreateRoomView.initIndicator(typeViews.size());
            mRoomPagerAdapter = new CreateRoomPagerAdapter(typeViews);
            mViewPager.setAdapter(mRoomPagerAdapter);

            // Posts the first topic's id so a selection exists from the start; this fragment's own
            // subscriber then marks it in every adapter.
            if (position == 0) {
                CreateRoomEvent event = new CreateRoomEvent();
                event.id = result.get(0).id;
                RxBus.get().post(event);
            }

        } else {
            mLoadlayout.setStatus(1);
        }
    }

    /**
     * Builds one page: a three-column grid whose adapter is also added to mAdapters.
     */
    private RecyclerView createRecyclerView(final List<RoomTypeBean.ResultBean> typeNames) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CreateRoomAdapter createRoomAdapter = new CreateRoomAdapter(R.layout.item_create_room, typeNames);
        recyclerView.setAdapter(createRoomAdapter);
        mAdapters.add(createRoomAdapter);
        createRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts within this page, so it indexes this page's list and not the
                // whole result.
                RoomTypeBean.ResultBean resultBean = typeNames.get(position);
                CreateRoomEvent event = new CreateRoomEvent();
                event.id = resultBean.id;
                RxBus.get().post(event);
            }
        });
        return recyclerView;
    }

    @Override
    public void showTypeList(RoomTypeBean response) {

    }

    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;

    /**
     * Returns true when granted or with no activity attached. Otherwise it requests through
     * ActivityCompat on the activity, which gets the result, and returns false.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (null != getActivity() && ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * Handles every posted CreateRoomEvent, from a tap here or any other poster. It sets the id on
     * every adapter and redraws each page, so the highlight moves to the chosen topic on all
     * pages.
     */
    @Subscribe
    public void onCreateRoomEvent(CreateRoomEvent event) {
        if (mAdapters != null) {
            for (CreateRoomAdapter adapters : mAdapters) {
                adapters.setSelectId(event.id);
                adapters.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true once any item in any adapter has an id equal to that adapter's selected id. It
     * returns false when there are no pages or no match, for example before any CreateRoomEvent
     * has set an id.
     */
    public boolean getSelectId() {
        boolean hasSelect = false;
        if (mAdapters != null) {
            for (CreateRoomAdapter adapter : mAdapters) {
                List<RoomTypeBean.ResultBean> data = adapter.getData();
                for (RoomTypeBean.ResultBean datum : data) {
                    if (!hasSelect) {
                        if (datum.id == adapter.getSelectId()) {
                            hasSelect = true;
                        } else {
                            hasSelect = false;
                        }
                    }
                }
            }
        }
        return hasSelect;
    }
}
