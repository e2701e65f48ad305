package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointListBean;
import com.selvitec.project.mmy.module.date.ImmediateDateActivity;
import com.selvitec.project.mmy.module.date.RecommendMemBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/**
 * J33-J46: dates of every kind. The device stands in Shanghai (where most seeded places are) and
 * the screen is tall, so the lists lay out their first rows.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class DateJobsTest extends AppTestBase {

    @After
    public void leaveShanghai() {
        System.clearProperty("mmy.location.lat");
        System.clearProperty("mmy.location.lng");
    }

    @Test
    public void j33DatesTabListsFiltersAndTypePage() throws Exception {
        MainActivity main = home("13800000009");
        View dates = tab(main, R.id.tab_mian);
        assertNotNull(row(dates, "李静怡", "2030-06-01 18:00 - 2030-06-01 21:00", "仅限男士"));

        // filter: women only; a men-only date leaves the list
        dates.findViewById(R.id.tv_search).performClick();
        later(200);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.rb_gen_women).performClick();
        dates.findViewById(R.id.view_back).performClick();
        settle(800);
        assertNull(row(dates, "李静怡"));
        assertNotNull(row(dates, "周子航", "仅限女士 | 我可接送"));

        // a type chip opens its page: that type's dates and stores in the member's city
        RecyclerView types = dates.findViewById(R.id.rv_mian_type);
        assertEquals("约美食", ((TextView) types.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        types.getChildAt(0).performClick();
        Activity typePage = follow(main);
        assertTrue(texts(typePage).contains("上海市"));
        assertNotNull(row(typePage.getWindow().getDecorView(), "李静怡", "约美食"));
        assertTrue(texts(typePage).contains("蓝湾西餐厅"));
        typePage.findViewById(R.id.tv_location).performClick();
        Activity location = follow(typePage);
        tap(row(location.getWindow().getDecorView(), "杭州市"));
        deliver(location, typePage);
        settle(500);
        assertTrue(texts(typePage).contains("杭州市"));
        assertNull(row(typePage.getWindow().getDecorView(), "李静怡"));
        assertTrue(texts(typePage).contains("湖畔咖啡"));
    }

    @Test
    public void j35PublishWithInviteeGiftMessageAndTop() throws Exception {
        MainActivity main = home("13800000001");
        Activity immediate = inviteScreen(main);
        Activity tour = kind(immediate, R.id.ll_lx);
        anyTimeAndSubmit(pick(tour, "丽江"));
        assertTrue(texts(immediate).contains("随时可约|丽江|丽江等|仅限女士|发起者请客|"));

        // invitee from the grid (by avatar), a gift, a message, on top
        RecyclerView grid = immediate.findViewById(R.id.rv_commend);
        RecommendMemBean.ResultBean invitee = ((com.selvitec.project.mmy.module.date.ImmediateMemberAdapter) grid.getAdapter()).getData().get(0);
        grid.getChildAt(0).performClick();
        // a second from the longer list (back hands the selection over)
        immediate.findViewById(R.id.ll_more_member).performClick();
        Activity more = follow(immediate);
        ((RecyclerView) more.findViewById(R.id.rv_commend)).getChildAt(1).findViewById(R.id.rl_content).performClick();
        more.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        deliver(more, immediate);
        // a third from the filter: house verified (VIP); back posts the picks
        immediate.findViewById(R.id.tv_more_commend).performClick();
        Activity find = follow(immediate);
        find.findViewById(R.id.ll_house).performClick();
        settle(50);
        find.findViewById(R.id.tv_find).performClick();
        Activity found = follow(find);
        settle(500);
        row(found.getWindow().getDecorView(), "唐甜甜").findViewById(R.id.rl_content).performClick();
        found.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        settle(300);
        assertEquals(3, ((RecyclerView) immediate.findViewById(R.id.rv_avatar)).getAdapter().getItemCount());
        immediate.findViewById(R.id.ll_gift).performClick();
        Activity gifts = follow(immediate);
        tap(row(gifts.getWindow().getDecorView(), "巧克力"));
        deliver(gifts, immediate);
        assertTrue(texts(immediate).contains("巧克力 X1"));
        ((EditText) immediate.findViewById(R.id.edt_msg)).setText("一起去丽江吧");
        immediate.findViewById(R.id.switch_vip).performClick();
        UserAppointListBean.ResultBean date = publish(immediate, 20001);
        assertEquals("丽江", date.appointmentTitle.split("\\|")[1]);
        assertEquals("巧克力 | 我买单", date.giftAndPay);
        assertEquals("一起去丽江吧", date.appointmentWords);
        assertEquals(3, count(HomeNet.getHomeApi().getDataList(1, 50).blockingFirst().getResponse(), date.id));

        // the invitee finds it among the dates she is asked to
        signIn(mobileOf(invitee.id));
        UserAppointListBean.ResultBean asked = null;
        for (com.selvitec.project.mmy.module.data.DataListBean.ResultBean x
                : HomeNet.getHomeApi().getDataPromiseList(1, 50).blockingFirst().getResponse().getResult()) {
            if (x.getId() == date.id) {
                asked = date;
                assertEquals("等待回应", x.getAppointmentStateDescription());
            }
        }
        assertNotNull(asked);
    }

    @Test
    public void j36DiningDateAtARestaurantAtAFixedTime() throws Exception {
        MainActivity main = home("13800000001");
        Activity immediate = inviteScreen(main);
        Activity publish = kind(immediate, R.id.ll_ms);
        publish.findViewById(R.id.ll_appointment_adress).performClick();
        Activity shops = follow(publish);
        tap(row(shops.getWindow().getDecorView(), "小南国"));
        deliver(shops, publish);
        // tomorrow 00:00 to 01:00, the restaurant pays nothing: AA, I pick up, anyone
        publish.findViewById(R.id.tv_start_time).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time).performClick();
        settle(100);
        ((NumberPicker) firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)).setValue(1);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        settle(100);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        settle(100);
        publish.findViewById(R.id.rb_pay_aa).performClick();
        publish.findViewById(R.id.rb_pick_mine).performClick();
        publish.findViewById(R.id.rb_gen_all).performClick();
        publish.findViewById(R.id.tv_commit).performClick();
        settle(300);
        publish(immediate, 20001);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 86400000L));
        shown(main, "约美食", "上海市某某路102号", day + " 00:00 - " + day + " 01:00");
    }

    @Test
    public void j37KtvDate() throws Exception {
        MainActivity main = home("13800000001");
        Activity immediate = inviteScreen(main);
        Activity publish = kind(immediate, R.id.ll_kg);
        publish.findViewById(R.id.ll_appointment_adress).performClick();
        Activity ktvs = follow(publish);
        tap(row(ktvs.getWindow().getDecorView(), "好乐迪KTV"));
        deliver(ktvs, publish);
        anyTimeAndSubmit(publish);
        publish(immediate, 20001);
        shown(main, "约K歌", "黄浦区南京东路6号", "随时可约");
    }

    @Test
    public void j38FilmDateAtACinema() throws Exception {
        MainActivity main = home("13800000001");
        Activity immediate = inviteScreen(main);
        Activity films = kind(immediate, R.id.ll_dy);
        Activity cinemas = pick(films, "星河之约");
        anyTimeAndSubmit(pick(cinemas, "百老汇影城"));
        publish(immediate, 20001);
        shown(main, "约电影", "浦东新区世纪大道2号", "随时可约");
    }

    @Test
    public void j39SportDateAtAVenue() throws Exception {
        MainActivity main = home("13800000001");
        Activity immediate = inviteScreen(main);
        Activity sports = kind(immediate, R.id.ll_yd);
        Activity venues = pick(sports, "篮球");
        anyTimeAndSubmit(pick(venues, "浦东篮球公园"));
        publish(immediate, 20001);
        shown(main, "约运动", "浦东新区锦绣路8号", "随时可约");
    }

    @Test
    public void j40OutdoorDate() throws Exception {
        MainActivity main = home("13800000001");
        Activity immediate = inviteScreen(main);
        Activity outdoors = kind(immediate, R.id.ll_hw);
        Activity places = pick(outdoors, "野餐");
        anyTimeAndSubmit(pick(places, "世纪公园"));
        publish(immediate, 20001);
        shown(main, "约户外", "浦东新区锦绣路1001号", "随时可约");
    }

    @Test
    public void j41TravelDate() throws Exception {
        MainActivity main = home("13800000001");
        Activity immediate = inviteScreen(main);
        anyTimeAndSubmit(pick(kind(immediate, R.id.ll_lx), "三亚"));
        publish(immediate, 20001);
        shown(main, "约旅行", "三亚", "随时可约");
    }

    @Test
    public void j42OtherDateWithATheme() throws Exception {
        MainActivity main = home("13800000001");
        Activity immediate = inviteScreen(main);
        Activity publish = kind(immediate, R.id.ll_qt);
        ((EditText) publish.findViewById(R.id.edt_type)).setText("一起看展");
        publish.findViewById(R.id.ll_appointment_adress).performClick();
        Activity places = follow(publish);
        tap(row(places.getWindow().getDecorView(), "陆家嘴"));
        deliver(places, publish);
        anyTimeAndSubmit(publish);
        publish(immediate, 20001);
        shown(main, "一起看展", "浦东新区陆家嘴环路", "随时可约");
    }

    @Test
    public void j34ApplyThenOwnerAcceptsOrDeclinesAndInviteeAnswers() throws Exception {
        // 王浩然 applies to 何欣然's outdoor date from the dates tab
        MainActivity main = home("13800000007");
        View dates = tab(main, R.id.tab_mian);
        tap(row(dates, "何欣然", "约户外"));
        Activity detail = follow(main);
        assertEquals("立即应约", ((TextView) detail.findViewById(R.id.tv_commit)).getText().toString());
        detail.findViewById(R.id.tv_commit).performClick();
        settle(500);
        assertEquals("已告知对方您的应约要求，等待对方回应", ShadowToast.getTextOfLatestToast());
        assertEquals("已应约", state(HomeNet.getHomeApi().getDataPromiseList(1, 50).blockingFirst().getResponse(), 3));
        // a second applicant, and an invited member (set up through the API)
        signIn("13800000015");
        HomeNet.getHomeApi().applyAttend(3).blockingFirst();
        signIn("13800000006");
        HomeNet.getHomeApi().sendAppointment(3, 20009).blockingFirst();

        // the owner opens each notice's date: accepts 王浩然, declines 郑远 going on past the
        // real-name prompt
        Activity notices = notices(home("13800000006"));
        answer(notices, "王浩然 应约了你的约会", "同意赴约", R.id.tv_commit);
        SPUtil.putBoolean(notices, "key_user_real_auth", false);
        row(notices.getWindow().getDecorView(), "郑远 应约了你的约会").findViewById(R.id.ll_look).performClick();
        Activity declining = follow(notices);
        settle(500);
        declining.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_appeal).performClick();
        settle(500);
        assertTrue(declining.isFinishing());
        com.selvitec.project.mmy.module.data.DataListBean mine = HomeNet.getHomeApi().getDataList(1, 50).blockingFirst().getResponse();
        assertEquals("应约成功", stateOf(mine, 20007));
        assertEquals("已拒绝", stateOf(mine, 20015));

        // the invited member accepts
        answer(notices(home("13800000009")), "何欣然 邀请你参加约会", "同意赴约", R.id.tv_commit);
        assertEquals("应约成功", state(HomeNet.getHomeApi().getDataPromiseList(1, 50).blockingFirst().getResponse(), 3));
    }

    @Test
    public void j43InviteOneMemberPrivatelyOrWithOneOfMyDates() throws Exception {
        MainActivity main = home("13800000001");
        publishByApi("外滩");
        View dates = tab(main, R.id.tab_mian);
        tap(row(dates, "李静怡", "约美食"));
        Activity detail = follow(main);
        settle(500);
        detail.findViewById(R.id.iv_icon).performClick();
        Activity profile = follow(detail);

        // 约Ta on her profile: a private date with a gift, then the chat with her
        profile.findViewById(R.id.ll_bottom_date).performClick();
        Activity privateDate = follow(profile);
        settle(500);
        tap(row(privateDate.getWindow().getDecorView(), "玫瑰"));
        ((EditText) privateDate.findViewById(R.id.edt_text)).setText("想请你喝咖啡");
        privateDate.findViewById(R.id.toolbar_save).performClick();
        settle(800);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        Activity chat = follow(privateDate);
        assertEquals("ChatActivity", chat.getClass().getSimpleName());

        // 约会 in the chat's panel: one of my open dates sent to her, or a new meeting
        chat.findViewById(R.id.gift_button).performClick();
        settle(300);
        chat.findViewById(R.id.ll_date).performClick();
        Activity myDates = follow(chat);
        settle(500);
        row(myDates.getWindow().getDecorView(), "外滩").findViewById(R.id.tv_send).performClick();
        settle(500);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        myDates.findViewById(R.id.tv_commit).performClick();
        Activity meet = follow(myDates);
        ((EditText) meet.findViewById(R.id.edt_text)).setText("周末见个面吧");
        meet.findViewById(R.id.tv_commit).performClick();
        settle(500);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());

        // she has the three invitations
        signIn("13800000002");
        int asked = 0;
        for (com.selvitec.project.mmy.module.data.DataListBean.ResultBean x
                : HomeNet.getHomeApi().getDataPromiseList(1, 50).blockingFirst().getResponse().getResult()) {
            if (x.getMemberId() == 20001) {
                asked++;
            }
        }
        assertEquals(3, asked);
    }

    @Test
    public void j44AMembersDatesAndMineDeletedAfterConfirming() throws Exception {
        MainActivity main = home("13800000005");
        int id = publishByApi("上海博物馆");
        // a member's dates, from her profile: no delete there
        tap(row(tab(main, R.id.tab_mian), "李静怡", "约美食"));
        Activity detail = follow(main);
        settle(500);
        detail.findViewById(R.id.iv_icon).performClick();
        Activity profile = follow(detail);
        profile.findViewById(R.id.tv_user_appointment).performClick();
        Activity hers = follow(profile);
        settle(500);
        assertTrue(texts(hers).contains("Ta的邀约"));
        assertEquals(View.GONE, row(hers.getWindow().getDecorView(), "李静怡", "约美食").findViewById(R.id.iv_more).getVisibility());

        // my own dates, from the Mine tab: deleted after confirming
        View mine = tab(main, R.id.ll_mine);
        mine.findViewById(R.id.ll_my_appointment).performClick();
        Activity square = follow(main);
        View row = row(square.getWindow().getDecorView(), "陈一鸣", "约其它");
        assertNotNull(row);
        row.findViewById(R.id.iv_more).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block).performClick();
        settle(100);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除这个约会吗？"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        later(1000);
        assertNull(row(square.getWindow().getDecorView(), "陈一鸣", "约其它"));
        for (UserAppointListBean.ResultBean d : HomeNet.getHomeApi().getUserAppointList(20005, 1, 50).blockingFirst().getResponse().result) {
            assertFalse(d.id == id);
        }
    }

    @Test
    public void j45MyInvitationsAndPromisesFromTheServer() throws Exception {
        MainActivity main = home("13800000017");
        HomeNet.getHomeApi().applyAttend(3).blockingFirst();
        int id = publishByApi("静安寺");
        // sixteen others first: the invitations take two pages
        for (int member = 20001; member <= 20018; member++) {
            if (member != 20012 && member != 20017) {
                HomeNet.getHomeApi().sendAppointment(id, member).blockingFirst();
            }
        }
        HomeNet.getHomeApi().sendAppointment(id, 20012).blockingFirst();
        tab(main, R.id.ll_mine).findViewById(R.id.ll_data_list).performClick();
        Activity lists = follow(main);
        settle(500);
        View invited = row(lists.getWindow().getDecorView(), "唐甜甜", "等待回应");
        assertNotNull(invited);
        // the invited member's avatar opens her profile
        invited.findViewById(R.id.iv_icon).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(lists).getNextStartedActivity().getComponent().getClassName());
        // a failed next page says so on its row, and a tap asks for it again
        RecyclerView invitations = lists.findViewById(R.id.rv_data);
        offline(true);
        invitations.scrollToPosition(invitations.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> withText(invitations, "加载失败，点击重试") != null));
        offline(false);
        click(withText(invitations, "加载失败，点击重试"));
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) invitations.getAdapter()).getData().size() == 17));
        ((android.support.v4.view.ViewPager) firstOf(lists.getWindow().getDecorView(), android.support.v4.view.ViewPager.class)).setCurrentItem(1);
        settle(800);
        assertNotNull(row(lists.getWindow().getDecorView(), "何欣然", "已应约"));
    }

    @Test
    public void j46DateNoticesOpenTheDateOrTheMember() throws Exception {
        signIn("13800000012");
        HomeNet.getHomeApi().applyAttend(2).blockingFirst();
        Activity notices = notices(home("13800000003"));
        View notice = row(notices.getWindow().getDecorView(), "唐甜甜 应约了你的约会");
        assertNotNull(notice);
        assertTrue(texts(notice).containsAll(java.util.Arrays.asList("约电影", "时间：随时可约", "地址：万达影城(徐汇店) | AA制")));
        notice.findViewById(R.id.iv_icon).performClick();
        assertEquals("UserInfoActivity", follow(notices).getClass().getSimpleName());
        notice.findViewById(R.id.ll_look).performClick();
        Activity detail = follow(notices);
        settle(500);
        assertEquals("同意赴约", ((TextView) detail.findViewById(R.id.tv_commit)).getText().toString());
    }

    @Test
    public void publishingNeedsVipAndIsRefusedToMatchmakers() throws Exception {
        // not VIP: the prompt leads to the VIP screen
        MainActivity main = home("13800000003");
        tab(main, R.id.tab_mian).findViewById(R.id.iv_publish).performClick();
        settle(100);
        assertNull(shadowOf(main).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("VipDredgeActivity", follow(main).getClass().getSimpleName());
        // VIP granted: the Mine tab reloads the member's flags and publishing opens
        backend.grantVip(20003);
        tab(main, R.id.ll_like);
        tab(main, R.id.ll_mine);
        assertTrue(inviteScreen(main) instanceof ImmediateDateActivity);

        // a matchmaker is refused by the screen and by the server
        main = home("13800000019");
        tab(main, R.id.tab_mian).findViewById(R.id.iv_publish).performClick();
        settle(50);
        assertEquals("红娘不能发布约会", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        map.put("appointmentType", 8);
        assertEquals("红娘不能发布约会", HomeNet.getHomeApi().publishAppointment(map).blockingFirst().getMessage());
    }

    @Test
    public void inviteScreenChecksRealNameContentInviteesAndTheme() throws Exception {
        MainActivity main = home("13800000002");
        Activity immediate = inviteScreen(main);
        immediate.findViewById(R.id.tv_commit).performClick();
        settle(50);
        assertEquals("请选择约会内容", ShadowToast.getTextOfLatestToast());
        immediate.findViewById(R.id.ll_select).performClick();
        settle(50);
        assertEquals("您还没有选择邀请对象哦~", ShadowToast.getTextOfLatestToast());

        // not real-name verified: the dialog offers verification, or goes on to the kinds
        immediate.findViewById(R.id.ll_data_info).performClick();
        settle(100);
        Dialog real = ShadowDialog.getLatestDialog();
        real.findViewById(R.id.tv_cencel).performClick();
        assertEquals("RealNameAuthActivity", follow(immediate).getClass().getSimpleName());
        immediate.findViewById(R.id.ll_data_info).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_appeal).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qt).performClick();
        Activity publish = follow(immediate);

        // the theme is screened against the dirty words and long numbers
        publish.findViewById(R.id.ll_appointment_adress).performClick();
        Activity places = follow(publish);
        settle(500);
        tap(row(places.getWindow().getDecorView(), "徐家汇"));
        deliver(places, publish);
        publish.findViewById(R.id.tv_start_time).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_all).performClick();
        ((EditText) publish.findViewById(R.id.edt_type)).setText("周末赌博局");
        publish.findViewById(R.id.tv_commit).performClick();
        settle(50);
        assertEquals("含有敏感字眼“赌博”，无法保存！", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.edt_type)).setText("加我13912345678");
        publish.findViewById(R.id.tv_commit).performClick();
        settle(50);
        assertEquals("含有7位数字及以上位数数字，无法保存！", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void applyingNeedsRealNameAndTheServerRefusalsShow() throws Exception {
        // not verified: the dialog instead of a request
        MainActivity main = home("13800000014");
        View dates = tab(main, R.id.tab_mian);
        tap(row(dates, "何欣然", "约户外"));
        Activity detail = follow(main);
        detail.findViewById(R.id.tv_commit).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cencel).performClick();
        assertEquals("RealNameAuthActivity", follow(detail).getClass().getSimpleName());

        // a woman applying to a men-only date; then twice to the same date
        main = home("13800000004");
        dates = tab(main, R.id.tab_mian);
        tap(row(dates, "李静怡", "仅限男士"));
        detail = follow(main);
        detail.findViewById(R.id.tv_commit).performClick();
        settle(500);
        assertEquals("该约会仅限男士", ShadowToast.getTextOfLatestToast());
        HomeNet.getHomeApi().applyAttend(2).blockingFirst();
        tap(row(dates, "周子航", "约电影"));
        detail = follow(main);
        assertEquals("已应约", ((TextView) detail.findViewById(R.id.tv_commit)).getText().toString());
        assertFalse(detail.findViewById(R.id.tv_commit).isEnabled());
        assertEquals("你已应约过了", HomeNet.getHomeApi().applyAttend(2).blockingFirst().getMessage());
    }

    @Test
    public void contentPickedOutsideTheInviteScreenReachesIt() throws Exception {
        // the type page's empty list offers publishing straight to the kinds
        MainActivity main = home("13800000001");
        RecyclerView types = tab(main, R.id.tab_mian).findViewById(R.id.rv_mian_type);
        types.getChildAt(5).performClick();
        Activity typePage = follow(main);
        settle(500);
        withText(typePage.getWindow().getDecorView(), "去发布约会").performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_lx).performClick();
        Activity tour = follow(typePage);
        settle(500);
        Activity publish = pick(tour, "厦门");
        anyTimeAndSubmit(publish);
        Activity immediate = follow(publish);
        assertTrue(immediate instanceof ImmediateDateActivity);
        assertTrue(texts(immediate).contains("随时可约|厦门|厦门等|仅限女士|发起者请客|"));
        assertEquals("约旅行", publish(immediate, 20001).appointmentTypeName);
    }

    /** Signs in and opens the Mine tab once (it loads the member's own flags), then stays home. */
    private static MainActivity home(String mobile) throws Exception {
        System.setProperty("mmy.location.lat", "31.2304");
        System.setProperty("mmy.location.lng", "121.4737");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = (MainActivity) signIn(mobile);
        tab(main, R.id.ll_mine);
        return main;
    }

    /** Shows a tab of the main screen and returns its fragment's view. */
    private static View tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        settle(1000);
        // what the tabs started on their own (permission pages and the like) is not under test
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The laid-out list row under root that shows all these texts. */
    private static View row(View root, String... wanted) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            rv.scrollToPosition(0);
            settle(50);
            // the rows below the screen are laid out as the list scrolls
            for (int page = 0; page < 10; page++) {
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    // a removed row may stay attached while it animates out
                    if (rv.getChildAdapterPosition(child) != RecyclerView.NO_POSITION
                            && texts(child).containsAll(java.util.Arrays.asList(wanted))) {
                        return child;
                    }
                }
                if (!rv.canScrollVertically(1)) {
                    break;
                }
                rv.scrollBy(0, Math.max(1, rv.getHeight() / 2));
                settle(50);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a list row (its ll_item where the adapter listens there). */
    private static void tap(View row) {
        View item = row.findViewById(R.id.ll_item);
        (item != null && item.hasOnClickListeners() ? item : row).performClick();
        settle(300);
    }

    /** From the dates tab's publish button to the invite screen. */
    private static Activity inviteScreen(MainActivity main) {
        tab(main, R.id.tab_mian).findViewById(R.id.iv_publish).performClick();
        return follow(main);
    }

    /** Picks a kind in the invite screen's content chooser; returns the screen it opens. */
    private static Activity kind(Activity immediate, int kindId) {
        immediate.findViewById(R.id.ll_data_info).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(kindId).performClick();
        Activity next = follow(immediate);
        settle(500);
        return next;
    }

    /** Taps the list row showing this text and follows the screen it opens. */
    private static Activity pick(Activity a, String text) {
        tap(row(a.getWindow().getDecorView(), text));
        Activity next = follow(a);
        settle(500);
        return next;
    }

    /** 随时可约, then 提交: the content goes back to the invite screen. */
    private static void anyTimeAndSubmit(Activity publish) {
        assertTrue(publish instanceof PublishAppointActivity);
        publish.findViewById(R.id.tv_start_time).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_all).performClick();
        settle(100);
        publish.findViewById(R.id.tv_commit).performClick();
        settle(300);
        assertTrue(publish.isFinishing());
    }

    /** Publishes from the invite screen; the share dialog shows; the server lists the new date first. */
    private static UserAppointListBean.ResultBean publish(Activity immediate, int memberId) {
        immediate.findViewById(R.id.tv_commit).performClick();
        settle(1000);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(texts(share.getWindow().getDecorView()).contains("最近联系人"));
        share.dismiss();
        settle(100);
        assertTrue(immediate.isFinishing());
        return HomeNet.getHomeApi().getUserAppointList(memberId, 1, 1).blockingFirst().getResponse().result.get(0);
    }

    /** The dates tab (latest, reloaded) lists the date with its kind, place and time; so does its detail. */
    private static void shown(MainActivity main, String kind, String place, String time) {
        View dates = tab(main, R.id.tab_mian);
        dates.findViewById(R.id.ll_nearby).performClick();
        settle(500);
        dates.findViewById(R.id.ll_commend).performClick();
        settle(800);
        View row = row(dates, "林深", kind, place, time);
        assertNotNull(row);
        tap(row);
        Activity detail = follow(main);
        assertTrue(detail instanceof AppointmentDetailActivity);
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList(kind, place, time)));
    }

    /** Seeded members sign in with 138000000NN as 100NN. */
    private static String mobileOf(int memberId) {
        return "13800000" + String.format("%03d", memberId - 20000);
    }

    private static View firstOf(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The Msg tab's date-notice conversation (约会通知) opened. */
    private static Activity notices(MainActivity main) {
        View msgs = tab(main, R.id.ll_msg);
        row(msgs, "约会通知").findViewById(R.id.content).performClick();
        Activity notices = follow(main);
        settle(800);
        assertEquals("MessageAppointActivity", notices.getClass().getSimpleName());
        return notices;
    }

    /** Opens the date of a notice and presses one of its answer buttons. */
    private static void answer(Activity notices, String notice, String offered, int button) {
        row(notices.getWindow().getDecorView(), notice).findViewById(R.id.ll_look).performClick();
        Activity detail = follow(notices);
        settle(500);
        assertEquals(offered, ((TextView) detail.findViewById(R.id.tv_commit)).getText().toString());
        detail.findViewById(button).performClick();
        settle(500);
        assertTrue(detail.isFinishing());
    }

    /** A date of the signed-in member (其它, at a place), published through the app's own API. */
    private static int publishByApi(String place) {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        map.put("appointmentType", 8);
        map.put("placeName", place);
        map.put("placeAddress", place);
        map.put("appointmentStartTime", "随时可约");
        map.put("appointmentEndTime", "随时可约");
        return Integer.parseInt(HomeNet.getHomeApi().publishAppointment(map).blockingFirst().getResponse().getRelatedId());
    }

    private static String state(com.selvitec.project.mmy.module.data.DataListBean list, int dateId) {
        for (com.selvitec.project.mmy.module.data.DataListBean.ResultBean x : list.getResult()) {
            if (x.getId() == dateId) {
                return x.getAppointmentStateDescription();
            }
        }
        return null;
    }

    private static int count(com.selvitec.project.mmy.module.data.DataListBean list, int dateId) {
        int n = 0;
        for (com.selvitec.project.mmy.module.data.DataListBean.ResultBean x : list.getResult()) {
            n += x.getId() == dateId ? 1 : 0;
        }
        return n;
    }

    private static String stateOf(com.selvitec.project.mmy.module.data.DataListBean list, int memberId) {
        for (com.selvitec.project.mmy.module.data.DataListBean.ResultBean x : list.getResult()) {
            if (x.getMemberId() == memberId) {
                return x.getAppointmentStateDescription();
            }
        }
        return null;
    }

    /** Runs what the main thread posted for later (the screens' postDelayed work). */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle(200);
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void deliver(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(300);
    }
}
