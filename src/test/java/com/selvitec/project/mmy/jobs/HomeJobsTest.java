package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.CareFansActivity;
import com.selvitec.project.mmy.activity.HomeSearchActivity;
import com.selvitec.project.mmy.bean.GreetMemberBean;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.module.find.FindResultActivity;
import com.selvitec.project.mmy.module.home.like.LikeBean;
import com.selvitec.project.mmy.module.home.like.NearbyActivity;
import com.selvitec.project.mmy.module.home.like.SearchListBean;
import com.selvitec.project.mmy.module.home.lockmember.LockMemberActivity;
import com.selvitec.project.mmy.module.home.lockmember.LockMemberBean;
import com.selvitec.project.mmy.module.interact.LikeListActivity;
import com.selvitec.project.mmy.module.interact.WatchListActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** J05-J10, J17-J20: home recommendations, zones, greetings, nearby, search, likes, visitors, follows. */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void j05HomeListsTheOtherGenderRefreshesAndLikes() throws Exception {
        MainActivity main = home("13800000003");
        RecyclerView rv = main.findViewById(R.id.rv_content);
        List<LikeBean.ResultBean> shown = cards(rv);
        List<LikeBean.ResultBean> server = HomeNet.getHomeApi().getMemberList(1, 1, 20, "", "", false).blockingFirst().getResponse().getResult();
        assertEquals(ids(server), ids(shown));
        for (LikeBean.ResultBean b : shown) {
            assertEquals(2, b.getGender());
        }
        assertTrue(texts(row(rv, 0)).contains(server.get(0).getNickname()));

        pullRefreshLayout(main.findViewById(R.id.refreshlayout));
        assertTrue(waitFor(() -> cards(rv) != shown));
        assertEquals(shown.size(), cards(rv).size());

        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> texts(rv).contains("没有更多了")));

        LikeBean.ResultBean first = cards(rv).get(0);
        int before = first.likeCount;
        rv.scrollToPosition(0);
        tap(row(rv, 0).findViewById(R.id.iv_islike));
        assertEquals(String.valueOf(before + 1), ((TextView) row(rv, 0).findViewById(R.id.tv_star)).getText().toString());
        assertTrue(waitFor(() -> likeIds(1).contains(first.getId())));

        tap(row(rv, 0).findViewById(R.id.content));
        UserInfoActivity info = follow(main);
        assertTrue(waitFor(() -> texts(info).contains(first.getNickname())));
    }

    @Test
    public void j06ZonesOpenTheirMembersForVipOnly() throws Exception {
        // two of the first zone's members blocked: it shows two, and its lock cell comes sooner
        signIn("13800000007");
        HomeNet.getHomeApi().appendBlack(20004).blockingFirst();
        HomeNet.getHomeApi().appendBlack(20008).blockingFirst();
        MainActivity main = home("13800000007");
        RecyclerView zones = main.findViewById(R.id.rv_selection);
        tap(main.findViewById(R.id.ll_nearby));
        assertTrue(waitFor(() -> zones.getVisibility() == View.VISIBLE && zones.getAdapter().getItemCount() == 4));
        assertTrue(texts(zones).contains("颜值专区"));
        tap(row(zones, 0));
        settle(100);
        assertEquals(7, zones.getAdapter().getItemCount());
        tap(row(zones, 3).findViewById(R.id.iv_lock_more));
        Dialog vip = dialogWith(R.id.tv_vip_title);
        assertNotNull(vip);
        assertEquals("该功能仅对年卡及终身会员开放", ((TextView) vip.findViewById(R.id.tv_vip_title)).getText().toString());
        tap(vip.findViewById(R.id.iv_cancel));
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);

        backend.grantVip(20007);
        tap(main.findViewById(R.id.ll_mine));
        assertTrue(waitFor(() -> SPUtil.getInt(main, "key_vip_level", 0) == 2));
        tap(main.findViewById(R.id.ll_like));
        tap(row(zones, 3).findViewById(R.id.iv_lock_more));
        LockMemberActivity zone = follow(main);
        assertEquals("颜值专区", ((TextView) zone.findViewById(R.id.tv_tool_title)).getText().toString());
        RecyclerView members = zone.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> members.getAdapter().getItemCount() > 0));
        List<LockMemberBean.ResultBean> server =
                HomeNet.getHomeApi().getDivisionalMember(1, 15, 1).blockingFirst().getResponse().result;
        assertTrue(texts(members).contains(server.get(0).nickname));
        tap(row(members, 0));
        UserInfoActivity info = follow(zone);
        assertTrue(waitFor(() -> texts(info).contains(server.get(0).nickname)));
    }

    @Test
    public void j07WeeklyPicksGetTheGreetingAsImMessages() throws Exception {
        MainActivity main = home("13800000009");
        View decor = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> decor.findViewById(R.id.iv_know) != null));
        tap(decor.findViewById(R.id.iv_know));
        assertTrue(waitFor(() -> dialogWith(R.id.send) != null));
        Dialog week = dialogWith(R.id.send);
        RecyclerView picks = week.findViewById(R.id.rv_user);
        settle(100);
        int count = picks.getAdapter().getItemCount();
        assertTrue(count > 1);
        List<GreetMemberBean.ResultBean> members =
                HomeNet.getHomeApi().getGreetMembers().blockingFirst().getResponse().result;
        tap(row(picks, 0));
        assertFalse(((RadioButton) row(picks, 0).findViewById(R.id.rb_select)).isChecked());
        tap(week.findViewById(R.id.send));
        assertTrue(waitFor(() -> "发送打招呼信息成功~".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(imTexts(String.valueOf(members.get(0).id)).isEmpty());
        for (int i = 1; i < count; i++) {
            assertTrue(imTexts(String.valueOf(members.get(i).id)).get(0).startsWith("你好"));
        }
        List<GreetMemberBean.ResultBean> left =
                HomeNet.getHomeApi().getGreetMembers().blockingFirst().getResponse().result;
        assertEquals(members.get(0).id, left.get(0).id);
    }

    @Test
    public void j08NearbyIsForVipAndAsksAMatchmaker() throws Exception {
        MainActivity main = home("13800000011");
        tap(main.findViewById(R.id.ll_top_nearby));
        Dialog vip = dialogWith(R.id.tv_vip_title);
        assertEquals("该功能仅对VIP诚信会员开放", ((TextView) vip.findViewById(R.id.tv_vip_title)).getText().toString());
        tap(vip.findViewById(R.id.iv_cancel));
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);

        backend.grantVip(20011);
        tap(main.findViewById(R.id.ll_mine));
        assertTrue(waitFor(() -> SPUtil.getBoolean(main, "key_vip_info", false)));
        tap(main.findViewById(R.id.ll_like));
        tap(main.findViewById(R.id.ll_top_nearby));
        // the location permission the start screen asks for, granted
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        NearbyActivity nearby = follow(main);
        // the search starts 1.5 s after the location fix
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        RecyclerView rv = nearby.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 1));
        List<SearchListBean.ResultBean> server =
                HomeNet.getHomeApi().getNearbyMember(1, 15).blockingFirst().getResponse().getResult();
        int asked = -1;
        for (int i = 0; i < server.size(); i++) {
            assertEquals(server.get(i).getNickname(), ((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString());
            if (server.get(i).isDistributorMatchmaker) {
                asked = i;
            }
        }
        assertTrue(asked >= 0);
        View ask = row(rv, asked).findViewById(R.id.tv_problem);
        assertEquals(View.VISIBLE, ask.getVisibility());
        tap(ask);
        Intent chat = shadowOf(nearby).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(server.get(asked).getId()), chat.getStringExtra("session_id"));
    }

    @Test
    public void j09AdvancedSearchListsOnlyMatchingMembers() throws Exception {
        MainActivity main = home("13800000013");
        tap(main.findViewById(R.id.rl_search));
        HomeSearchActivity search = follow(main);
        tap(search.findViewById(R.id.ll_age));
        assertNotNull(dialogWith(R.id.tv_knowvip));
        search.finish();

        backend.grantVip(20013);
        tap(main.findViewById(R.id.ll_mine));
        assertTrue(waitFor(() -> SPUtil.getBoolean(main, "key_vip_info", false)));
        tap(main.findViewById(R.id.ll_like));
        tap(main.findViewById(R.id.rl_search));
        HomeSearchActivity search2 = follow(main);
        tap(search2.findViewById(R.id.ll_type));
        Intent asked = shadowOf(search2).peekNextStartedActivityForResult().intent;
        Activity tags = follow(search2);
        assertTrue(waitFor(() -> withText(tags.findViewById(R.id.lv_other_label), "温柔体贴") != null));
        tap(withText(tags.findViewById(R.id.lv_other_label), "温柔体贴"));
        tap(withText(tags.findViewById(R.id.lv_other_label), "有上进心"));
        tap(tags.findViewById(R.id.tv_save));
        shadowOf(search2).receiveResult(asked, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        tap(search2.findViewById(R.id.ll_age));
        pick("30", "36");
        tap(search2.findViewById(R.id.ll_height));
        pick("160cm", "165cm");
        tap(search2.findViewById(R.id.ll_edu));
        pick("大专");
        tap(search2.findViewById(R.id.ll_home));
        pick("浙江省", "杭州市", "西湖区");
        tap(search2.findViewById(R.id.ll_marriage));
        pick("仅限单身未婚");
        tap(search2.findViewById(R.id.ll_income));
        pick("10000-20000");
        assertTrue(texts(search2).containsAll(Arrays.asList("温柔体贴...", "30 - 36", "160 - 165cm", "大专",
                "浙江省杭州市西湖区", "仅限单身未婚", "10000-20000")));
        tap(search2.findViewById(R.id.tv_find));
        FindResultActivity result = follow(search2);
        RecyclerView rv = result.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(Arrays.asList("许诺", "叶子"), names);
        @SuppressWarnings("unchecked")
        HashMap<String, String> map = (HashMap<String, String>) result.getIntent().getSerializableExtra("data");
        assertEquals(2, HomeNet.getHomeApi().searchMember(map).blockingFirst().getResponse().getTotalCount());
    }

    @Test
    public void j09ServerRefusesVipOnlyFilterBelowLevelTwoAndNoMatchShowsEmpty() throws Exception {
        // right after sign-in, with no other tab opened, a VIP's VIP-only filters are open
        MainActivity vip = home("13800000002");
        assertTrue(waitFor(() -> SPUtil.getBoolean(vip, "key_vip_info", false)));
        tap(vip.findViewById(R.id.rl_search));
        HomeSearchActivity open = follow(vip);
        tap(open.findViewById(R.id.ll_buycar));
        assertNull(dialogWith(R.id.tv_knowvip));
        assertTrue(((CheckBox) open.findViewById(R.id.cb_buycar)).isChecked());
        open.finish();

        MainActivity main = home("13800000005");
        tap(main.findViewById(R.id.rl_search));
        HomeSearchActivity search = follow(main);
        tap(search.findViewById(R.id.ll_buycar));
        tap(search.findViewById(R.id.tv_find));
        FindResultActivity refused = follow(search);
        assertTrue(waitFor(() -> "该筛选条件仅限高级会员使用".equals(ShadowToast.getTextOfLatestToast())));
        refused.finish();
        tap(search.findViewById(R.id.ll_buycar));
        tap(search.findViewById(R.id.ll_height));
        pick("140cm", "141cm");
        tap(search.findViewById(R.id.tv_find));
        FindResultActivity none = follow(search);
        assertTrue(waitFor(() -> texts(none).contains("暂无数据")));
    }

    @Test
    public void j09HometownAloneSearchesAndTheAddressKeepsTheMemberResults() throws Exception {
        MainActivity vip = home("13800000002");
        assertTrue(waitFor(() -> SPUtil.getBoolean(vip, "key_vip_info", false)));
        tap(vip.findViewById(R.id.rl_search));
        HomeSearchActivity search = follow(vip);
        tap(search.findViewById(R.id.ll_home));
        pick("浙江省", "杭州市", "西湖区");
        tap(search.findViewById(R.id.tv_find));
        FindResultActivity byHome = follow(search);
        RecyclerView rv = byHome.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0));
        byHome.finish();
        tap(search.findViewById(R.id.ll_address));
        pick("浙江省", "杭州市", "西湖区");
        tap(search.findViewById(R.id.tv_find));
        assertEquals(FindResultActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j10KeywordOrIdFindsMembers() throws Exception {
        MainActivity main = home("13800000015");
        tap(main.findViewById(R.id.rl_search));
        HomeSearchActivity search = follow(main);
        ((ViewPager) search.findViewById(R.id.vp_list)).setCurrentItem(1);
        settle(100);
        RecyclerView rv = search.findViewById(R.id.rv_data);
        ((TextView) search.findViewById(R.id.edt_search)).setText("然");
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() >= 2));
        assertTrue(texts(rv).containsAll(Arrays.asList("何欣然", "王浩然")));
        ((TextView) search.findViewById(R.id.edt_search)).setText("20004");
        assertTrue(waitFor(() -> texts(rv).contains("许诺") && !texts(rv).contains("何欣然")));
        assertTrue(texts(rv).contains("ID:20004"));
        ((TextView) search.findViewById(R.id.edt_search)).setText("无此会员");
        assertTrue(waitFor(() -> search.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, search.findViewById(R.id.ll_has_data).getVisibility());
        ((TextView) search.findViewById(R.id.edt_search)).setText("20004");
        assertTrue(waitFor(() -> texts(rv).contains("许诺")));
        tap(row(rv, 0));
        UserInfoActivity info = follow(search);
        assertTrue(waitFor(() -> texts(info).contains("许诺")));
    }

    @Test
    public void j17LikeBackShowsTheMatchThatOpensTheChat() throws Exception {
        signIn("13800000014");
        HomeNet.getHomeApi().setIsLike(20017, 1).blockingFirst();
        signIn("13800000016");
        HomeNet.getHomeApi().setIsLike(20017, 1).blockingFirst();
        signIn("13800000008");
        HomeNet.getHomeApi().setIsLike(20017, 1).blockingFirst();
        MainActivity main = home("13800000017");
        RecyclerView rv = main.findViewById(R.id.rv_content);

        tap(row(rv, indexOf(rv, 20016)).findViewById(R.id.iv_islike));
        assertTrue(waitFor(() -> dialogWith(R.id.tv_send_msg) != null));
        tap(dialogWith(R.id.tv_send_msg).findViewById(R.id.tv_send_msg));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20016", chat.getStringExtra("session_id"));

        tap(row(rv, indexOf(rv, 20012)).findViewById(R.id.content));
        UserInfoActivity other = follow(main);
        assertTrue(waitFor(() -> texts(other).contains("唐甜甜")));
        tap(other.findViewById(R.id.ll_like));
        assertTrue(waitFor(() -> "心动啦~".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(dialogWith(R.id.tv_dismiss));

        tap(row(rv, indexOf(rv, 20014)).findViewById(R.id.content));
        UserInfoActivity liker = follow(main);
        assertTrue(waitFor(() -> texts(liker).contains("韩梅")));
        tap(liker.findViewById(R.id.ll_like));
        assertTrue(waitFor(() -> dialogWith(R.id.rv_woman) != null));
        tap(dialogWith(R.id.rv_woman).findViewById(R.id.tv_dismiss));
        tap(liker.findViewById(R.id.ll_like));
        assertEquals("你已经喜欢Ta啦~", ShadowToast.getTextOfLatestToast());
        assertTrue(likeIds(3).containsAll(Arrays.asList(20014, 20016)));
        assertTrue(likeIds(1).contains(20012));
        assertFalse(likeIds(3).contains(20012));

        // back from the 对我好感 list
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.ll_like_list));
        LikeListActivity lists = follow(main);
        RecyclerView likedMe = tab(lists, 2).findViewById(R.id.rv_data);
        assertTrue(waitFor(() -> withText(likedMe, "杨柳") != null));
        View back = likedMe.findContainingItemView(withText(likedMe, "杨柳")).findViewById(R.id.iv_interact);
        assertTrue(back.isShown());
        tap(back);
        assertTrue(waitFor(() -> likeIds(3).contains(20008)));
    }

    @Test
    public void j18LikeListsShowWhatTheServerHolds() throws Exception {
        signIn("13800000001");
        backend.grantVip(20001);
        HomeNet.getHomeApi().setMemberHarass(true).blockingFirst();
        HomeNet.getHomeApi().setIsLike(20010, 1).blockingFirst();
        MainActivity main = home("13800000010");
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.ll_like_list));
        LikeListActivity first = follow(main);
        assertTrue(waitFor(() -> texts(tab(first, 0)).contains("去首页寻找心动的Ta")));
        assertTrue(waitFor(() -> texts(tab(first, 2)).contains("林深")));
        first.finish();

        tap(main.findViewById(R.id.ll_like));
        RecyclerView home = main.findViewById(R.id.rv_content);
        tap(row(home, indexOf(home, 20001)).findViewById(R.id.iv_islike));
        assertTrue(waitFor(() -> dialogWith(R.id.tv_send_msg) != null));
        tap(dialogWith(R.id.tv_send_msg).findViewById(R.id.tv_dismiss));
        tap(row(home, indexOf(home, 20005)).findViewById(R.id.iv_islike));
        assertTrue(waitFor(() -> likeIds(1).size() == 2));
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.ll_like_list));
        LikeListActivity lists = follow(main);
        RecyclerView iLike = tab(lists, 0).findViewById(R.id.rv_data);
        RecyclerView mutual = tab(lists, 1).findViewById(R.id.rv_data);
        assertTrue(waitFor(() -> data(iLike).size() == 2 && data(mutual).size() == 1));
        assertEquals(Arrays.asList("陈一鸣", "林深"), names(iLike, 2));
        assertEquals(Arrays.asList("林深"), names(mutual, 1));
        assertTrue(waitFor(() -> texts(tab(lists, 2)).contains("林深")));

        tap(row(mutual, 0).findViewById(R.id.iv_msg));
        Dialog vip = dialogWith(R.id.tv_vip_title);
        assertEquals("该用户设置了仅接收VIP会员消息", ((TextView) vip.findViewById(R.id.tv_vip_title)).getText().toString());
        tap(vip.findViewById(R.id.iv_cancel));
        tap(row(iLike, 0).findViewById(R.id.iv_msg));
        assertEquals("20005", shadowOf(lists).getNextStartedActivity().getStringExtra("session_id"));

        tap(row(iLike, 0).findViewById(R.id.right));
        assertTrue(waitFor(() -> data(iLike).size() == 1));
        assertEquals(Arrays.asList("林深"), names(iLike, 1));
        assertEquals(Arrays.asList(20001), likeIds(1));
    }

    @Test
    public void j19VisitorsListWhoViewedMyProfile() throws Exception {
        MainActivity before = home("13800000009");
        tap(before.findViewById(R.id.ll_mine));
        tap(before.findViewById(R.id.ll_watch));
        Intent asked = shadowOf(before).peekNextStartedActivityForResult().intent;
        WatchListActivity empty = follow(before);
        assertTrue(waitFor(() -> texts(empty).contains("去首页寻找心动的Ta")));
        tap(withText(empty.getWindow().getDecorView(), "去首页"));
        shadowOf(before).receiveResult(asked, shadowOf(empty).getResultCode(), null);
        Intent homeAgain = shadowOf(before).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), homeAgain.getComponent().getClassName());
        assertEquals(2, homeAgain.getIntExtra("result", 0));

        MainActivity visitor = home("13800000002");
        RecyclerView rv = visitor.findViewById(R.id.rv_content);
        tap(row(rv, indexOf(rv, 20009)).findViewById(R.id.content));
        UserInfoActivity viewed = follow(visitor);
        assertTrue(waitFor(() -> texts(viewed).contains("赵晨")));

        MainActivity main = home("13800000009");
        tap(main.findViewById(R.id.ll_mine));
        assertTrue(waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_watch_count)).getText())));
        tap(main.findViewById(R.id.ll_watch));
        WatchListActivity locked = follow(main);
        assertTrue(waitFor(() -> texts(locked).contains("1名")));
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ll_unlock).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.rv_lock_avatar).getVisibility());
        assertEquals(1, ((RecyclerView) locked.findViewById(R.id.rv_unlock_avatar)).getAdapter().getItemCount());
        tap(locked.findViewById(R.id.tv_lock));
        assertEquals(VipDredgeActivity.class.getName(),
                shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
        locked.finish();

        backend.grantVip(20009);
        tap(main.findViewById(R.id.ll_like));
        tap(main.findViewById(R.id.ll_mine));
        assertTrue(waitFor(() -> SPUtil.getBoolean(main, "key_vip_info", false)));
        tap(main.findViewById(R.id.ll_watch));
        WatchListActivity open = follow(main);
        RecyclerView visitors = open.findViewById(R.id.rv_lock_avatar);
        assertTrue(waitFor(() -> visitors.getAdapter().getItemCount() > 0));
        assertEquals(View.VISIBLE, visitors.getVisibility());
        assertEquals("李静怡", ((TextView) row(visitors, 0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) row(visitors, 0).findViewById(R.id.tv_time)).getText().toString().endsWith("访问了您"));
        tap(row(visitors, 0).findViewById(R.id.iv_msg));
        assertEquals("20002", shadowOf(open).getNextStartedActivity().getStringExtra("session_id"));
    }

    @Test
    public void j20FollowAndUnfollowKeepBothListsWithTheServer() throws Exception {
        signIn("13800000006");
        HomeNet.getHomeApi().careMember(20011).blockingFirst();
        MainActivity main = home("13800000011");
        RecyclerView rv = main.findViewById(R.id.rv_content);
        tap(row(rv, indexOf(rv, 20006)).findViewById(R.id.content));
        UserInfoActivity info = follow(main);
        assertTrue(waitFor(() -> texts(info).contains("何欣然")));
        tap(info.findViewById(R.id.ll_bottom_care));
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, HomeNet.getHomeApi().getMyCareList(1, 15).blockingFirst().getResponse().totalCount);
        info.finish();

        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.ll_care));
        CareFansActivity lists = follow(main);
        RecyclerView cares = tab(lists, 0).findViewById(R.id.rv_list);
        RecyclerView fans = tab(lists, 1).findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> data(cares).size() == 1 && data(fans).size() == 1));
        assertEquals("何欣然", ((TextView) row(cares, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row(cares, 0).findViewById(R.id.tv_care_cancel).getVisibility());
        assertEquals("何欣然", ((TextView) row(fans, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, row(fans, 0).findViewById(R.id.tv_care).getVisibility());

        tap(row(cares, 0).findViewById(R.id.tv_care_cancel));
        assertTrue(waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, HomeNet.getHomeApi().getMyCareList(1, 15).blockingFirst().getResponse().totalCount);
        assertTrue(waitFor(() -> {
            View fan = shown(fans, 0);
            return fan != null && fan.findViewById(R.id.tv_care).getVisibility() == View.VISIBLE;
        }));
        tap(row(fans, 0).findViewById(R.id.tv_care));
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, HomeNet.getHomeApi().getMyCareList(1, 15).blockingFirst().getResponse().totalCount);
        assertTrue(waitFor(() -> {
            View care = shown(cares, 0);
            return care != null && care.findViewById(R.id.tv_care_cancel).getVisibility() == View.VISIBLE;
        }));

        tap(row(cares, 0).findViewById(R.id.ll_content));
        UserInfoActivity again = follow(lists);
        assertTrue(waitFor(() -> texts(again).contains("何欣然")));
        tap(again.findViewById(R.id.ll_bottom_care));
        assertTrue(waitFor(() -> HomeNet.getHomeApi().getMyCareList(1, 15).blockingFirst().getResponse().totalCount == 0));
        assertEquals(1, HomeNet.getHomeApi().getMyFansList(1, 15).blockingFirst().getResponse().totalCount);
        lists.finish();
        tap(main.findViewById(R.id.ll_care));
        CareFansActivity none = follow(main);
        assertTrue(waitFor(() -> texts(tab(none, 0)).contains("暂无数据")));
    }

    // ---- helpers ----

    /** Signs in and waits for the home tab's recommended list. */
    private static MainActivity home(String mobile) throws Exception {
        MainActivity main = (MainActivity) signIn(mobile);
        RecyclerView rv = main.findViewById(R.id.rv_content);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 1));
        return main;
    }

    @SuppressWarnings("unchecked")
    private static List<LikeBean.ResultBean> cards(RecyclerView rv) {
        return (List<LikeBean.ResultBean>) data(rv);
    }

    /** The rows a list adapter holds (without its load-more row). */
    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static List<Integer> ids(List<LikeBean.ResultBean> cards) {
        List<Integer> ids = new ArrayList<>();
        for (LikeBean.ResultBean b : cards) {
            ids.add(b.getId());
        }
        return ids;
    }

    /** Ids the server lists for me under a like type (1 I like, 2 like me, 3 mutual). */
    private static List<Integer> likeIds(int type) {
        List<Integer> ids = new ArrayList<>();
        for (DataListBean.ResultBean b
                : HomeNet.getHomeApi().getLikeList(type, 1, 50).blockingFirst().getResponse().getResult()) {
            ids.add(b.getMemberId());
        }
        return ids;
    }

    /** Clicks a view and lets the click's main-thread work run (ButterKnife lets one click through per pass). */
    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of an adapter position, scrolled into place. */
    private static View row(RecyclerView rv, int position) {
        View row = shown(rv, position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** The view of an adapter position, scrolled into place, or null while the list has no such row. */
    private static View shown(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle(50);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Drags down on a pull-to-refresh layout and lets go. */
    private static void pullRefreshLayout(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
    }

    /** The showing dialog that holds this view id (the newest first). */
    private static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /** Texts of my IM conversation with a peer, newest first. */
    private static List<String> imTexts(String peer) {
        List<String> out = new ArrayList<>();
        boolean[] done = {false};
        new com.tencent.imsdk.ext.message.TIMConversationExt(com.tencent.imsdk.TIMManager.getInstance()
                .getConversation(com.tencent.imsdk.TIMConversationType.C2C, peer))
                .getMessage(20, null, new com.tencent.imsdk.TIMValueCallBack<List<com.tencent.imsdk.TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        done[0] = true;
                    }

                    @Override
                    public void onSuccess(List<com.tencent.imsdk.TIMMessage> msgs) {
                        for (com.tencent.imsdk.TIMMessage m : msgs) {
                            if (m.getElement(0) instanceof com.tencent.imsdk.TIMTextElem) {
                                out.add(((com.tencent.imsdk.TIMTextElem) m.getElement(0)).getText());
                            }
                        }
                        done[0] = true;
                    }
                });
        assertTrue(waitFor(() -> done[0]));
        return out;
    }

    /** Picks these entries on the wheels of the picker on screen (left to right) and submits. */
    private static void pick(String... items) throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        for (int i = 0; i < items.length; i++) {
            int index = Arrays.asList(wheels.get(i).getDisplayedValues()).indexOf(items[i]);
            assertTrue(items[i], index >= 0);
            // as a user's scroll does: the wheel's listener hears of it
            set.invoke(wheels.get(i), index, true);
        }
        tap(withText(picker.getWindow().getDecorView(), "确定"));
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Adapter position of a member's card on the home list. */
    private static int indexOf(RecyclerView rv, int memberId) {
        List<LikeBean.ResultBean> cards = cards(rv);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getId() == memberId) {
                return i;
            }
        }
        throw new AssertionError("no card of " + memberId);
    }

    /** The page view of a pager tab. */
    private static View tab(Activity host, int index) {
        ViewPager pager = host.findViewById(host instanceof LikeListActivity ? R.id.viewpager : R.id.vp_list);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The names on the first rows of a list. */
    private static List<String> names(RecyclerView rv, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }
}
