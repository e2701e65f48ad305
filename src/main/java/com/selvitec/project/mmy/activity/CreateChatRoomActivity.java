/*
 * Lets the user create a chat room by choosing a room type tab and a topic within it. The
 * presenter loads the types, and showTypeList builds one CreateChatroomFragment per type, titled
 * with the type's name, and links the tabs to the pager. The chosen topic id comes in on its own
 * through a CreateRoomEvent on RxBus and is kept in selectId, while the current pager page gives
 * the room type. Pressing create first makes sure audio recording is allowed. If the system has to
 * ask, onRequestPermissionsResult repeats the same checks and the create request once permission
 * is granted. A successful create opens the new room and finishes this screen.
 */
package com.selvitec.project.mmy.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.RoomCreateViewpageAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.RoomListBean;
import com.selvitec.project.mmy.bean.RoomTypeBean;
import com.selvitec.project.mmy.event.CreateRoomEvent;
import com.selvitec.project.mmy.fragment.CreateChatroomFragment;
import com.selvitec.project.mmy.iview.ChatRoomListView;
import com.selvitec.project.mmy.presenter.ChatRoomListPresenter;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.CustomViewPager;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CreateChatRoomActivity extends BaseActivity implements ChatRoomListView {


    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.tv_create)
    TextView mTvCreate;
    @BindView(R.id.vp_list)
    CustomViewPager mVpList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;


    private ChatRoomListPresenter mPresenter;
    /**
     * Null until showTypeList runs. Entry i matches mResult entry i and pager page i.
     */
    private List<CreateChatroomFragment> mFragments;
    /**
     * The room types from the server. The current pager index is read from it to pick the type id
     * and the same-city flag.
     */
    private List<RoomTypeBean.ResultBean> mResult;
    /**
     * The topic id from the latest CreateRoomEvent, and 0 while no topic has been chosen. Only
     * onCreateRoomEvent sets it, so it is never cleared when the tab changes.
     */
    private int selectId;
    private String mRoomName;
    private int mRoomType;
    private String mRemake;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_chat_room;
    }

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, CreateChatRoomActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // Must be registered before any fragment posts a CreateRoomEvent, or the topic choice is
        // lost; onDestroy undoes it.
        RxBus.get().register(this);
        mPresenter = new ChatRoomListPresenter(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initView() {
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The newly selected tab gets a custom view inflated from a layout, with the tab's
                // own text copied into it.
                TextView title = (TextView) LayoutInflater.from(CreateChatRoomActivity.this).inflate(R.layout.tab_create_chatroom_text, null);
                title.setText(tab.getText());
                tab.setCustomView(title);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Both text colours are reset to white, and removing the custom view returns the
                // tab to default rendering.
                mTablayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initData() {
        mPresenter.getRoomTypes(this);
    }


    @OnClick(R.id.tv_create)
    public void onViewClicked() {
        // When permission is missing this starts the system request and returns false. The create
        // flow then goes on in onRequestPermissionsResult.
        boolean b = checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO);
        if (!b) {
            return;
        }
        // Two checks must pass: the topic id fed by events, and the selection reported by the
        // fragment on the current page.
        if (selectId == 0) {
            getShortToastByString("请选择房间话题");
            return;
        }
        //获取此时的Fragment
        CreateChatroomFragment createChatroomFragment = mFragments.get(mVpList.getCurrentItem());
        boolean hasSelected = createChatroomFragment.getSelectId();
        if (!hasSelected) {
            getShortToastByString("请选择房间话题");
            return;
        }
        if (mResult != null) {
            // The current item indexes mResult the same way as mFragments, since both come from
            // one loop in showTypeList.
            RoomTypeBean.ResultBean resultBean = mResult.get(mVpList.getCurrentItem());
            int id = resultBean.id;
            boolean sameCity = resultBean.isSameCity;
            // Same-city types send the stored coordinates, latitude first and then longitude.
            // Other types send empty strings for both.
            if (sameCity) {
                //同城
                String longit = SPUtil.getString(UiUtil.getContext(), "key_user_longitude");
                String latiu = SPUtil.getString(UiUtil.getContext(), "key_user_latitude");
                mPresenter.createRoom(this, selectId, id, latiu, longit);
            } else {
                mPresenter.createRoom(this, selectId, id, "", "");
            }
        }
    }

    @Override
    public void showList(RoomListBean response) {
    }

    @Override
    public void showMore(RoomListBean response) {
    }

    @Override
    public void showCreateResult(BooleanBean response) {
        // On success the related id is turned into an int with DensityUtil.parseInt and the room
        // is opened. finish then removes this screen, so going back does not return to it. On
        // failure the server's message is shown as a toast.
        if (response.isResult()) {
            getShortToastByString("创建成功");
            String relatedId = response.getRelatedId();
            ChatRoomActivity.startActivity(this, DensityUtil.parseInt(relatedId), response.getRelatedName(), mRoomName, true);
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }


    @Override
    public void showRoomTopicList(RoomTypeBean response) {
    }

    @Override
    public void showTypeList(RoomTypeBean response) {
        //遍历结果
        mResult = response.result;
        // A null or empty list builds no tabs or pages and leaves mFragments as it was.
        if (mResult != null && mResult.size() > 0) {
            List<String> titles = new ArrayList<String>();
            mFragments = new ArrayList<>();
            for (int i = 0; i < mResult.size(); i++) {
                RoomTypeBean.ResultBean resultBean = mResult.get(i);
                titles.add(resultBean.name);
                // Each fragment gets its type's id, name, same-city flag and its own page index i.
                CreateChatroomFragment createChatroomFragment = CreateChatroomFragment.newInstance(resultBean.id, resultBean.name, resultBean.isSameCity, i);
                mFragments.add(createChatroomFragment);
            }
            //内容
            RoomCreateViewpageAdapter adapter = new RoomCreateViewpageAdapter(getSupportFragmentManager(), mFragments, titles);
            mVpList.setAdapter(adapter);
            // Builds the tabs from the adapter's titles, so tab i is mResult entry i.
            mTablayout.setupWithViewPager(mVpList);
            // All pages are kept alive, so a fragment's topic selection survives switching tabs.
            mVpList.setOffscreenPageLimit(mFragments.size());
        }
    }


    /**
     * The request code that onRequestPermissionsResult uses to spot this app's audio request.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;

    /**
     * Returns true only when permission is already granted. Otherwise it asks the system, and the
     * answer comes back later in onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int grantResults[]) {
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                // The Android platform gives empty result arrays when a request is cancelled, so
                // an empty array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same checks and create request as onViewClicked, run once the permission has
                    // been granted.
                    if (selectId == 0) {
                        getShortToastByString("请选择房间话题");
                        return;
                    }
                    //获取此时的Fragment
                    CreateChatroomFragment createChatroomFragment = mFragments.get(mVpList.getCurrentItem());
                    boolean hasSelected = createChatroomFragment.getSelectId();
                    if (!hasSelected) {
                        getShortToastByString("请选择房间话题");
                        return;
                    }
                    if (mResult != null) {
                        RoomTypeBean.ResultBean resultBean = mResult.get(mVpList.getCurrentItem());
                        int id = resultBean.id;
                        boolean sameCity = resultBean.isSameCity;
                        if (sameCity) {
                            //同城
                            String longit = SPUtil.getString(UiUtil.getContext(), "key_user_longitude");
                            String latiu = SPUtil.getString(UiUtil.getContext(), "key_user_latitude");
                            mPresenter.createRoom(this, selectId, id, latiu, longit);
                        } else {
                            mPresenter.createRoom(this, selectId, id, "", "");
                        }
                    }
                } else {
                   // Reached on denial or cancellation; no create request is sent.
                   getShortToastByString("请允许录音权限才可使用聊天室功能");
                }
                break;
            }
            default:
                break;
        }
    }


    @Subscribe
    public void onCreateRoomEvent(CreateRoomEvent event) {
        // The last event wins, and a later event overwrites an earlier topic id.
        selectId = event.id;
    }
}
