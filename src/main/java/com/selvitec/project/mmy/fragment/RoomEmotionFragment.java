/*
 * Builds the emoji grids, shows them as ViewPager pages and keeps the dot indicator in step with
 * the page the user swipes to.
 */
package com.selvitec.project.mmy.fragment;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.EmotionPagerAdapter;
import com.selvitec.project.mmy.wight.IndicatorRoomView;

import java.util.List;

/**
 * Emoji page of the voice room's bottom panel, with page dots; the emoji go into the room's reply
 * field through GlobalOnItemClickManagerUtils.
 */
public class RoomEmotionFragment extends BaseFragment {

    @BindView(R.id.fragment_chat_vp)
    ViewPager fragmentChatVp;
    @BindView(R.id.fragment_chat_group)
    IndicatorRoomView fragmentChatGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_emotion;
    }

    @Override
    protected void init() {
        List<GridView> views = ChatEmotionFragment.createEmotionViews(mContext);
        // The indicator gets one dot per emoji grid, so its count matches the adapter's pages.
        fragmentChatGroup.initIndicator(views.size());
        fragmentChatVp.setAdapter(new EmotionPagerAdapter(views));
        fragmentChatVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Previously selected page, starting at 0 as the ViewPager does. On a swipe from 0 to
            // 1 the indicator plays from dot 0 to dot 1, and 1 is then stored for the next swipe.
            int oldPagerPos = 0;

            @Override
            public void onPageSelected(int position) {
                fragmentChatGroup.playByStartPointToNext(oldPagerPos, position);
                oldPagerPos = position;
            }
        });
    }
}
