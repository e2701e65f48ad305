/*
 * Shows chat rooms grouped by room type: a horizontal strip of type items drives a pager holding
 * one list fragment per type. On init the presenter fetches the room types, and showTypeList puts
 * an extra entry with id 0 at the front, fills the strip and builds the fragments in that same
 * order, so one position indexes both. The activity is registered on RxBus from init until
 * onDestroy, and every resume or RoomListEvent asks each fragment to reload. The bottom create
 * button checks stored preferences before it opens room creation or a real-name verification
 * dialog.
 */
package com.selvitec.project.mmy.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ChatroomPagerAdapter;
import com.selvitec.project.mmy.adapter.RoomTypeAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.RoomListBean;
import com.selvitec.project.mmy.bean.RoomTypeBean;
import com.selvitec.project.mmy.dialog.RealNameChatRoomDialog;
import com.selvitec.project.mmy.event.RoomListEvent;
import com.selvitec.project.mmy.fragment.ChatroomListFragment;
import com.selvitec.project.mmy.iview.ChatRoomListView;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.presenter.ChatRoomListPresenter;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomListActivity extends BaseActivity implements ChatRoomListView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    private RoomTypeAdapter mRoomTypeAdapter;
    /**
     * Starts empty so that initListData has nothing to reload before the types arrive;
     * showTypeList replaces it with a new list.
     */
    private List<ChatroomListFragment> fragments = new ArrayList<>();
    /**
     * This activity is the presenter's view, but only showTypeList does anything with what comes
     * back.
     */
    private ChatRoomListPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_list;
    }


    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, ChatRoomListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // Registration is needed for onRoomListEvent to fire; onDestroy undoes it.
        RxBus.get().register(this);
        mPresenter = new ChatRoomListPresenter(this);
        // Set before any data is loaded; showTypeList later switches it to 0 when types come back
        // and to 1 when none do.
        mLoadlayout.setStatus(4);
        mLoadlayout.setEmptyImage(R.drawable.ic_chatroom_none);
        mLoadlayout.setEmptyText("你暂时没有房间聊天\n点下方“立即创建”");
        // Hiding the reload button means the empty state offers no retry from this screen.
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initRecycler();
        initData();
    }


    private void initRecycler() {
        mRvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRoomTypeAdapter = new RoomTypeAdapter(R.layout.item_room_type);
        mRvType.setAdapter(mRoomTypeAdapter);
        //设置单个item的点击监听
        mRoomTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置选中和非选中item的处理逻辑
                RoomTypeBean.ResultBean resultBean = mRoomTypeAdapter.getData().get(position);
                // The raw position indexes both fragments and the pager, which relies on
                // showTypeList building both from the same list in the same order.
                mRoomTypeAdapter.setSelectId(resultBean.id);
                // The page reloads before the pager moves to it, so it shows fresh data once it is
                // current.
                fragments.get(position).initData();
                mViewpager.setCurrentItem(position);

            }
        });
    }

    private void initData() {
        // The answer comes back later through showTypeList.
        mPresenter.getRoomTypes(this);
    }


    /**
     * The list and creation callbacks of the shared view interface are left empty on this screen.
     */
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
    }

    @Override
    public void showTypeList(RoomTypeBean response) {
        List<RoomTypeBean.ResultBean> result = response.result;
        // A null or empty result goes to the else branch, and no tabs or pages are built.
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);

            // The front entry with id 0 takes position 0 and changes the response's own list. For
            // example, 3 types from the server become 4 items, 4 tabs and 4 fragments, and the
            // first fragment gets id 0.
            RoomTypeBean.ResultBean bean = new RoomTypeBean.ResultBean();
            bean.id = 0;
            bean.name = "推荐";
            result.add(0, bean);

            mRoomTypeAdapter.setNewData(result);
            // Position 0 is the entry added above, so it starts out selected.
            mRoomTypeAdapter.setSelectId(result.get(0).id);

            //遍历结果
            fragments = new ArrayList<ChatroomListFragment>();
            for (int i = 0; i < result.size(); i++) {
                RoomTypeBean.ResultBean resultBean = result.get(i);
                ChatroomListFragment fragment = ChatroomListFragment.newInstance(resultBean.id);
                fragments.add(fragment);
            }
            //Viewpager内容
            ChatroomPagerAdapter adapter = new ChatroomPagerAdapter(getSupportFragmentManager(), fragments);
            mViewpager.setAdapter(adapter);
            // The limit equals the page count, so every type's page is kept. With 4 types it is 4,
            // which is more than any page's distance to the others.
            mViewpager.setOffscreenPageLimit(result.size());

            mViewpager.setCurrentItem(0);

        } else {
            mLoadlayout.setStatus(1);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every fragment reloads each time the screen comes back to the front, including after a
        // room has been created.
        initListData();
    }

    private void initListData() {
        // The try wraps the whole loop, so the first exception from a fragment is printed and the
        // fragments after it are not reloaded.
        try {
            if (fragments != null) {
                for (ChatroomListFragment fragment : fragments) {
                    fragment.initData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * RxBus calls this for each RoomListEvent posted while the activity is registered.
     */
    @Subscribe
    public void onRoomListEvent(RoomListEvent event) {
        //刷新列表
        initListData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @OnClick(R.id.ll_bottom_create)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_create:
                //判断是否在房间中
                int id = SPUtil.getInt(UiUtil.getContext(), "CHATROOM_ID", 0);
                // The stored id defaults to 0 when the key is missing, so only a stored non-zero
                // id blocks creation.
                if (id != 0) {
                    getShortToastByString("请先退出聊天室才能创建房间");
                    return;
                }
                //判断是否实名认证
                boolean b = SPUtil.getBoolean(ChatRoomListActivity.this, "key_user_real_auth", false);
                // The flag defaults to false, so a missing key also leads to the verification
                // dialog.
                if (b) {
                    CreateChatRoomActivity.startActivity(ChatRoomListActivity.this);
                } else {
                    showRealNameDialog();
                }
                break;
        }
    }

    private void showRealNameDialog() {
        RealNameChatRoomDialog dialog = new RealNameChatRoomDialog(this).builder();
        dialog.show();
        dialog.setDialogClickListener(new RealNameChatRoomDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                // Confirm opens real-name verification; cancel does nothing and leaves the user on
                // the list.
                RealNameAuthActivity.startActivity(ChatRoomListActivity.this);
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
