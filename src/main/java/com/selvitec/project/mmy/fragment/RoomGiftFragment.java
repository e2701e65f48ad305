/*
 * Shows a paged grid of gifts that the user can pick and send to a named room member. init reads
 * the recipient name and the gift list from the fragment arguments. initEmotion then splits the
 * gifts into pages of eight, one four-column GridView per page, inside a ViewPager whose dot
 * indicator a page listener keeps in step. A tap on any page records the gift id and price in
 * fields shared by all pages and refreshes every page's adapter, and the send button posts those
 * values on RxBus. setGiftMember can change the recipient before or after the views are bound.
 */
package com.selvitec.project.mmy.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.RoomGiftGridAdapter;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.bean.RoomSendGiftBean;
import com.selvitec.project.mmy.enity.EmotionPagerAdapter;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.IndicatorRoomView;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftFragment extends BaseFragment {

    /**
     * Selected gift id, read by onViewClicked along with mGiftPrice; before any tap the values
     * sent are 5 and 0.
     */
    private int giftId = 5;
    private String mSendGiftName;
    private int mGiftPrice;

    @BindView(R.id.fragment_chat_vp)
    ViewPager fragmentChatVp;
    @BindView(R.id.fragment_chat_group)
    IndicatorRoomView fragmentChatGroup;
    @BindView(R.id.tv_gift_send_to)
    TextView tv_gift_send_to;
    @BindView(R.id.tv_gift_send)
    TextView tv_gift_send;


    private EmotionPagerAdapter emotionPagerAdapter;
    private GiftListBean mGiftListBean;

    /**
     * One adapter per page, kept so that a selection made on one page can redraw the highlight on
     * every page.
     */
    private List<RoomGiftGridAdapter> mAdapters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_gift;
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mSendGiftName = bundle.getString("sendGiftName");
            tv_gift_send_to.setText("赠送给" + mSendGiftName);
            // initEmotion reads this bean without a null check, so the arguments must carry a
            // GiftListBean under this key.
            mGiftListBean = (GiftListBean) bundle.getSerializable("fromMemberGender");
        }
        fragmentChatVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Page that was selected before the current one, starting at the first page, so the
            // indicator can move from the old dot to the new one.
            int oldPagerPos = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 选中的时候 开始位置和结束位置
                fragmentChatGroup.playByStartPointToNext(oldPagerPos, position);
                oldPagerPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initEmotion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the recipient in case setGiftMember stored a new name while the view was not
        // showing.
        tv_gift_send_to.setText("赠送给" + mSendGiftName);
    }

    @OnClick(R.id.tv_gift_send)
    public void onViewClicked() {
        RoomSendGiftBean roomSendGiftBean = new RoomSendGiftBean();
        roomSendGiftBean.giftId = giftId;
        roomSendGiftBean.giftPrice = mGiftPrice;
        // Subscribers receive the current giftId and mGiftPrice; with no tap yet these are the
        // field defaults.
        RxBus.get().post(roomSendGiftBean);
    }

    /**
     * 初始化表情
     */
    private void initEmotion() {
        final int screenWidth = DensityUtil.getScreenWidth();
        int spacing = DensityUtil.dp2px(UiUtil.getContext(), 12);
        int itemWidth = DensityUtil.dp2px(UiUtil.getContext(), 100);
        int bottom = DensityUtil.dp2px(UiUtil.getContext(), 70);
        // Two item rows plus the bottom area plus three spacings, which in dp is 2*100 + 70 + 3*12
        // = 306, converted to pixels through the dp2px values above.
        int gvHeight = itemWidth * 2 + bottom + spacing * 3;

        //4.2 初始化每一个表情的页面view
        List<GridView> emotionViews = new ArrayList<>();
        //4.3 当前分组的数据
        List<GiftListBean.ResultBean> emotionNames = new ArrayList<>();
        List<GiftListBean.ResultBean> result = mGiftListBean.getResult();
        // A null result leaves the ViewPager without an adapter, and an empty one gives zero pages
        // and zero dots.
        if (null != result) {
            for (GiftListBean.ResultBean bean : result) {
                //4.4 每8个作为一组,同时添加到ViewPager对应的view集合中
                emotionNames.add(bean);
                // Example: 19 gifts give two full pages of 8 here and a last page of 3 below, so
                // the indicator gets 3 dots. A new list starts for each page because each
                // GridView's adapter and click listener keep their own list.
                if (emotionNames.size() == 8) {
                    GridView gv = createEmotionGridView(emotionNames, screenWidth, spacing, itemWidth, gvHeight);
                    emotionViews.add(gv);
                    //4.5 清空数据,考虑下一组数据
                    emotionNames = new ArrayList<>();
                }
            }
            //剩余不足8个的也组成一张gridview
            if (emotionNames.size() > 0) {
                GridView gv = createEmotionGridView(emotionNames, screenWidth, spacing, itemWidth, gvHeight);
                emotionViews.add(gv);
            }
            //为ViewPager添加点点
            fragmentChatGroup.initIndicator(emotionViews.size());
            //4.4 将多个GridView添加显示到ViewPager中
            emotionPagerAdapter = new EmotionPagerAdapter(emotionViews);
            fragmentChatVp.setAdapter(emotionPagerAdapter);
            //设置ViewPager高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, gvHeight);
            fragmentChatVp.setLayoutParams(params);
        }
    }

    /**
     * 创建表情GridView
     */
    private GridView createEmotionGridView(final List<GiftListBean.ResultBean> emotionNames, int gvWidth, int spacing, int itemWidth, int gvHeight) {
        //1.创建GridView
        GridView gv = new GridView(getActivity());
        //2.设置GrideView的属性
        gv.setSelector(android.R.color.transparent);        //设置item的选择器
        // Four columns over eight gifts per page gives two rows, matching the itemWidth*2 used for
        // gvHeight.
        gv.setNumColumns(4);
        gv.setPadding(spacing, spacing * 5, spacing, 0);
        gv.setHorizontalSpacing(spacing);
        gv.setVerticalSpacing(DensityUtil.dp2px(getActivity(), 10));
        //3.给GridView设置数据适配器
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(gvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        gv.setLayoutParams(params);
        RoomGiftGridAdapter adapter = new RoomGiftGridAdapter(getActivity(), emotionNames, itemWidth);
        gv.setAdapter(adapter);
        mAdapters.add(adapter);
        //10.设置GridView的item的点击事件
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //记录选中的礼物
                GiftListBean.ResultBean resultBean = emotionNames.get(position);
                giftId = resultBean.getId();
                mGiftPrice = resultBean.getGiftPrice();
                // 重新刷新选择
                for (RoomGiftGridAdapter adapters : mAdapters) {
                    adapters.setGiftId(giftId);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        return gv;
    }

    public void setGiftMember(final String sendGiftName) {
        mSendGiftName = sendGiftName;
        // The TextView is null until the binding has run, so the name is stored and the call
        // retries every 500 ms until the view exists.
        if (tv_gift_send_to != null) {
            tv_gift_send_to.setText("赠送给" + sendGiftName);
        } else {
            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    setGiftMember(sendGiftName);
                }
            }, 500);
        }
    }
}
