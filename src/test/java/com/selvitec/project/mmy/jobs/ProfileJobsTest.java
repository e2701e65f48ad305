/*
 * Drives the app's profile screens under Robolectric from end to end. Each test signs a mobile
 * number in, taps through real activities, fragments and dialogs, and then checks both the text on
 * screen and what the backend returns through HomeNet. The private helpers at the bottom follow
 * one cycle: a tap starts a screen or dialog, follow or ShadowDialog picks it up, pick or
 * answerPick feeds it wheel values or gallery images, and back hands a finished child's result to
 * its parent. me() re-reads the signed-in member from the API, so assertions on it see server
 * state rather than screen state. Order of calls matters because the shadows report only the
 * latest dialog and the next started activity: each must be consumed right after the tap that
 * produced it.
 */
package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.CareFansActivity;
import com.selvitec.project.mmy.activity.UserSquareActivity;
import com.selvitec.project.mmy.info.BasicInfoActivity;
import com.selvitec.project.mmy.module.addwx.AddWechaListActivity;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.home.SettingActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.mine.FragmentMine;
import com.selvitec.project.mmy.module.home.msg.ChatListAdapter;
import com.selvitec.project.mmy.module.home.square.DynamicDetailActivity;
import com.selvitec.project.mmy.module.home.square.PublishDynamicActivity;
import com.selvitec.project.mmy.module.home.square.UserDynamicActivity;
import com.selvitec.project.mmy.module.home.square.UserDynamicListAdapter;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.interact.LikeListActivity;
import com.selvitec.project.mmy.module.interact.WatchListActivity;
import com.selvitec.project.mmy.module.order.OrderActivity;
import com.selvitec.project.mmy.module.user.CaseDiffActivity;
import com.selvitec.project.mmy.module.user.ClaimDiffActivity;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.module.user.ModifyHobbiesBean;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** J11-J16, J94-J96: profiles, my profile centre, the Mine tab and my content. */
public class ProfileJobsTest extends AppTestBase {

    /**
     * Opens another member's profile from the home list, then checks the photo index, the basic
     * data, liking a dynamic only once, and sharing from the menu.
     */
    @Test
    public void j11MemberProfileAndShare() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000001");
        RecyclerView home = main.findViewById(R.id.rv_content);
        // The home list fills asynchronously, so it must hold more than three rows before tapRow
        // starts scrolling for the member's name.
        assertTrue(waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 3));
        tapRow(home, "李静怡", R.id.content);
        UserInfoActivity profile = follow(main);
        assertTrue(waitFor(() -> "李静怡".equals(text(profile, R.id.tv_name))));
        // photos: the avatar and the two photos
        assertEquals("1/3", text(profile, R.id.tv_index));
        // The height from the member's seeded data must be among the texts collected from the
        // lv_basic list.
        assertTrue(texts(profile.findViewById(R.id.lv_basic)).contains("160cm"));
        // dynamics tab, like one
        profile.findViewById(R.id.ll_dynamic).performClick();
        RecyclerView dynamics = profile.findViewById(R.id.rv_dyanmic);
        assertEquals(View.VISIBLE, dynamics.getVisibility());
        // The member has exactly one dynamic, so row 0 is the one that is checked and liked.
        assertTrue(waitFor(() -> dynamics.getChildCount() == 1));
        assertEquals("今天天气真好，出来走走~", text(dynamics.getChildAt(0), R.id.tv_text));
        dynamics.getChildAt(0).findViewById(R.id.rl_zan).performClick();
        // The like is confirmed on the server rather than on screen: it reads the first page of
        // member 20002's dynamics (page 1, size 15), and the first entry must report isIsLike;
        // blockingFirst makes the call synchronous for the check.
        assertTrue(waitFor(() -> HomeNet.getHomeApi().getMemberDynamic(20002, 1, 15).blockingFirst()
                .getResponse().getResult().get(0).isIsLike()));
        dynamics.getChildAt(0).findViewById(R.id.rl_zan).performClick();
        // A second tap on the same like must be turned away with the already-liked toast.
        assertEquals("已经点过赞啦~", ShadowToast.getTextOfLatestToast());
        // share from the menu
        profile.findViewById(R.id.iv_menu).performClick();
        tapInDialog("分享");
        // settle lets the share sheet appear, so that getLatestAlertDialog returns it rather than
        // the menu dialog just tapped.
        settle(100);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_share_wxcircle).performClick();
        // Share success arrives asynchronously, hence waitFor on the toast.
        assertTrue(waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * A fresh member's profile centre: the counters, an avatar upload, a photo added and deleted,
     * four picker fields, and the counters again on a second opening.
     */
    @Test
    public void j12ProfileCentre() throws Exception {
        // Grants storage and camera before any gallery pick below, so the picks run with those
        // permissions already present.
        grantStorage();
        MainActivity main = newMember("13911113001", "新人甲");
        UserCenterActivity center = openCentre(main);
        // The new member starts at 2 of 10 basic fields and 0 of 5 about-me fields; after the
        // edits below, the reopened centre must show 4/10 and 1/5.
        assertEquals("（2/10）", text(center, R.id.tv_basic_num));
        assertEquals("（0/5）", text(center, R.id.tv_aboutme_num));
        // avatar from the gallery
        center.findViewById(R.id.rv_avatar).performClick();
        tapInDialog("从相册选择");
        // answerPick returns the chosen image to the centre; iv_avatar_status becoming visible is
        // the sign that the upload has been handled.
        answerPick(center, image("avatar"));
        assertTrue(waitFor(() -> center.findViewById(R.id.iv_avatar_status).getVisibility() == View.VISIBLE));
        // The server stores an http URL for the avatar, not the local file URI that was picked.
        assertTrue(me().getAvatar().startsWith("http"));
        // a photo added, then deleted from the big picture
        RecyclerView photos = center.findViewById(R.id.rv_photos);
        ((ViewGroup) photos.getChildAt(photos.getChildCount() - 1)).getChildAt(0).performClick();
        tapInDialog("从相册选择");
        answerPick(center, image("p1"));
        // The single photo must be stored as an uploaded http URL before the wall is tapped again.
        assertTrue(waitFor(() -> me().getPhotos().size() == 1 && me().getPhotos().get(0).startsWith("http")));
        settle(200);
        // settle lets the wall redraw with the new photo at position 0, which opens the
        // big-picture dialog when tapped.
        photos.getChildAt(0).performClick();
        settle(100);
        // The delete button lives in the big-picture dialog, so it is reached through the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_delete).performClick();
        assertTrue(waitFor(() -> me().getPhotos().isEmpty()));
        // quick fields
        center.findViewById(R.id.ll_birthday).performClick();
        // The birthday picker has three wheels (year, month, day), filled left to right.
        pick("1992", "06", "15");
        center.findViewById(R.id.ll_income).performClick();
        pick("5000-10000");
        center.findViewById(R.id.ll_education).performClick();
        pick("本科");
        center.findViewById(R.id.ll_emotion_state).performClick();
        pick("离异");
        // Waits on marital status, the last of the four saves, and then reads the other three from
        // the same snapshot.
        assertTrue(waitFor(() -> "离异".equals(me().getMaritalStatus())));
        MemberInfoBean.ResultBean kept = me();
        assertEquals("1992-06-15", kept.getBirthday());
        // The range picked as "5000-10000" is stored as two integers, min 5000 and max 10000.
        assertEquals(5000, kept.getMinIncome());
        assertEquals(10000, kept.getMaxIncome());
        assertEquals("本科", kept.getDegreeDescription());
        // the counters follow on the next opening
        center.finish();
        UserCenterActivity again = openCentre(main);
        assertEquals("（4/10）", text(again, R.id.tv_basic_num));
        assertEquals("（1/5）", text(again, R.id.tv_aboutme_num));
        // Income is displayed with a per-month suffix, although the stored form is the two
        // integers checked above.
        assertEquals("5000-10000元/月", text(again, R.id.tv_income));
        assertEquals("本科", text(again, R.id.tv_education));
    }

    /**
     * Fills the basic info screen field by field, including two child screens, then checks the
     * server and what a second opening displays.
     */
    @Test
    public void j13BasicInfo() throws Exception {
        MainActivity main = newMember("13911113002", "新人乙");
        UserCenterActivity center = openCentre(main);
        center.findViewById(R.id.tv_perfection_info).performClick();
        BasicInfoActivity basic = follow(center);
        // settle lets the basic info screen load before its rows are tapped.
        settle(300);
        basic.findViewById(R.id.ll_height).performClick();
        pick("175cm");
        basic.findViewById(R.id.ll_weight).performClick();
        pick("65kg");
        basic.findViewById(R.id.ll_age).performClick();
        pick("1991", "03", "08");
        basic.findViewById(R.id.ll_address).performClick();
        // The address picker has three wheels: province, city and district.
        pick("浙江省", "杭州市", "西湖区");
        basic.findViewById(R.id.ll_home).performClick();
        pick("上海市", "上海市", "黄浦区");
        basic.findViewById(R.id.ll_constellation).performClick();
        pick("天秤座");
        basic.findViewById(R.id.ll_income).performClick();
        pick("10000-20000");
        basic.findViewById(R.id.ll_edu).performClick();
        pick("硕士");
        basic.findViewById(R.id.ll_occ).performClick();
        // Occupation is chosen on its own screen: a category row, then an occupation row, and that
        // second tap finishes the screen.
        Activity occ = follow(basic);
        assertTrue(waitFor(() -> withText(occ.getWindow().getDecorView(), "教育医疗") != null));
        clickRow(occ, "教育医疗");
        clickRow(occ, "心理咨询师");
        // back delivers the occupation screen's result to basic info, which shows and saves it.
        back(basic, occ);
        basic.findViewById(R.id.ll_nickname).performClick();
        Activity nick = follow(basic);
        ((EditText) nick.findViewById(R.id.edt_text)).setText("乙乙");
        nick.findViewById(R.id.tv_save).performClick();
        back(basic, nick);
        // The nickname is shown at once from the returned result, while the server copy is checked
        // separately, after a wait.
        assertEquals("乙乙", text(basic, R.id.tv_nickname));
        assertTrue(waitFor(() -> "乙乙".equals(me().getNickname()) && "心理咨询师".equals(me().getProfession())));
        basic.finish();
        // Finishing basic info and passing its result back lets the centre refresh before the
        // monologue is edited.
        back(center, basic);
        // the monologue is edited from the profile centre
        center.findViewById(R.id.ll_soliloquy).performClick();
        Activity soliloquy = follow(center);
        ((EditText) soliloquy.findViewById(R.id.edt_text)).setText("喜欢安静的午后");
        soliloquy.findViewById(R.id.tv_save).performClick();
        // This editor finishes asynchronously after a save, so the test waits for isFinishing
        // before back, which asserts it.
        assertTrue(waitFor(soliloquy::isFinishing));
        back(center, soliloquy);
        assertTrue(waitFor(() -> "喜欢安静的午后".equals(text(center, R.id.tv_soliloquy))));
        // everything is shown again on reopening
        center.findViewById(R.id.tv_perfection_info).performClick();
        BasicInfoActivity reopened = follow(center);
        assertEquals("175cm", text(reopened, R.id.tv_height));
        assertEquals("65kg", text(reopened, R.id.tv_weight));
        // Address and home are shown as the three picked names joined by hyphens.
        assertEquals("浙江省-杭州市-西湖区", text(reopened, R.id.tv_address));
        assertEquals("上海市-上海市-黄浦区", text(reopened, R.id.tv_home));
        assertEquals("天秤座", text(reopened, R.id.tv_constellation));
        assertEquals("10000-20000", text(reopened, R.id.tv_income));
        assertEquals("硕士", text(reopened, R.id.tv_edu));
        assertEquals("心理咨询师", text(reopened, R.id.tv_occ));
        assertEquals("乙乙", text(reopened, R.id.tv_nickname));
        // The birthday comes back in tv_age as the full date that was picked.
        assertEquals("1991-03-08", text(reopened, R.id.tv_age));
    }

    /**
     * The life situation screen is reached from a card in the chat with peer "1001"; all thirteen
     * of its fields are picked and saved, then read back from the server.
     */
    @Test
    public void j14LifeSituation() throws Exception {
        MainActivity main = newMember("13911113003", "新人丙");
        // Switches MainActivity to the message tab that holds the chat list.
        main.findViewById(R.id.ll_msg).performClick();
        RecyclerView chats = main.findViewById(R.id.rv_msg);
        ChatListAdapter adapter = (ChatListAdapter) chats.getAdapter();
        // Waits until conversation "1001" is in the adapter data and rows are laid out;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        assertTrue(waitFor(() -> position(adapter, "1001") >= 0 && chats.getChildCount() > 0));
        chats.findViewHolderForAdapterPosition(position(adapter, "1001")).itemView.findViewById(R.id.content).performClick();
        Activity secretary = follow(main);
        assertTrue(waitFor(() -> withText(secretary.getWindow().getDecorView(), "完善生活状况，让Ta更了解你。") != null));
        // row climbs from the prompt text up to its list row, so the card's own action button is
        // tapped.
        View card = row(secretary, "完善生活状况，让Ta更了解你。");
        card.findViewById(R.id.ll_push_action).performClick();
        ClaimDiffActivity life = follow(secretary);
        // Each pair is the resource name of a row and the value to pick on its single wheel; the
        // names are resolved through getIdentifier at run time.
        String[][] fields = {{"ll_marital", "离异"}, {"ll_rank", "老大"}, {"ll_with_parents", "愿意"}, {"ll_plan", "一年内"},
                {"ll_after_child", "视情况而定"}, {"ll_pet", "自己有养宠物"}, {"ll_exercise", "每天锻炼"}, {"ll_drink", "不喝酒"},
                {"ll_smoke", "社交时偶尔吸烟"}, {"ll_buycar", "已购车"}, {"ll_house", "计划购房"}, {"ll_sleep", "经常夜猫子"},
                {"ll_religion", "佛教"}};
        for (String[] f : fields) {
            // settle before each tap lets the previous picker close, so that pick finds the new
            // dialog as the latest one.
            settle(50);
            life.findViewById(life.getResources().getIdentifier(f[0], "id", life.getPackageName())).performClick();
            pick(f[1]);
        }
        // Only the sleep row is checked on screen; the server copy below covers all thirteen.
        assertEquals("经常夜猫子", text(life, R.id.tv_sleep));
        life.findViewById(R.id.toolbar_save).performClick();
        // Save finishes the screen asynchronously, and the member is read back only after it has.
        assertTrue(waitFor(life::isFinishing));
        MemberInfoBean.ResultBean kept = me();
        assertEquals("离异", kept.getMaritalStatus());
        assertEquals("老大", kept.getBirthOrder());
        assertEquals("愿意", kept.getParentsLiveTogether());
        assertEquals("一年内", kept.getMarriagePlan());
        assertEquals("视情况而定", kept.getIsPlanBearBaby());
        assertEquals("自己有养宠物", kept.getIsLikePet());
        assertEquals("每天锻炼", kept.getExerciseHabit());
        assertEquals("不喝酒", kept.getIsDrinking());
        assertEquals("社交时偶尔吸烟", kept.getIsSmoking());
        assertEquals("已购车", kept.getCarPurchaseStatus());
        assertEquals("计划购房", kept.getHousePurchaseStatus());
        assertEquals("经常夜猫子", kept.getWorkAndRest());
        assertEquals("佛教", kept.getReligiousBelief());
    }

    /**
     * Linear search of the chat list data for the conversation whose getIdentify equals peer. It
     * returns the first match, or -1 if there is none, which keeps the waitFor in j14 polling.
     */
    private static int position(ChatListAdapter adapter, String peer) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (peer.equals(adapter.getData().get(i).getIdentify())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets every partner criterion on a new member and checks how each is stored, including the
     * "不限" and "及以上" choices and the "..." summaries.
     */
    @Test
    public void j15PartnerCriteria() throws Exception {
        MainActivity main = newMember("13911113004", "新人丁");
        UserCenterActivity center = openCentre(main);
        // A member with no criteria sees the not-filled text in the centre, which changes to a
        // summary once saved.
        assertEquals("未填写", text(center, R.id.tv_choose_state));
        center.findViewById(R.id.ll_choose_state).performClick();
        CaseDiffActivity criteria = follow(center);
        settle(300);
        criteria.findViewById(R.id.ll_age).performClick();
        // Age uses two wheels, minimum then maximum, stored as 25 and 32.
        pick("25", "32");
        criteria.findViewById(R.id.ll_height).performClick();
        // "不限" on the minimum height wheel is stored as 0, and the maximum as 185.
        pick("不限", "185cm");
        criteria.findViewById(R.id.ll_address).performClick();
        pick("浙江省", "杭州市", "西湖区");
        criteria.findViewById(R.id.ll_home).performClick();
        // All three home wheels set to "不限" store that text as the province name.
        pick("不限", "不限", "不限");
        criteria.findViewById(R.id.ll_income).performClick();
        pick("5000-10000");
        criteria.findViewById(R.id.ll_marriage).performClick();
        pick("仅限单身未婚");
        criteria.findViewById(R.id.ll_edu).performClick();
        // The choice "本科及以上" is stored as the minimum degree "本科".
        pick("本科及以上");
        criteria.findViewById(R.id.ll_child).performClick();
        pick("介意");
        criteria.findViewById(R.id.ll_smoke).performClick();
        pick("不介意");
        criteria.findViewById(R.id.ll_drink).performClick();
        pick("不介意");
        criteria.findViewById(R.id.ll_constellation).performClick();
        pick("狮子座");
        criteria.findViewById(R.id.ll_religion).performClick();
        pick("佛教");
        criteria.findViewById(R.id.ll_occ).performClick();
        Activity occ = follow(criteria);
        assertTrue(waitFor(() -> withText(occ.getWindow().getDecorView(), "律师") != null));
        // Here a single tap on the occupation text is enough, without a category row first.
        withText(occ.getWindow().getDecorView(), "律师").performClick();
        back(criteria, occ);
        criteria.findViewById(R.id.ll_likttype).performClick();
        Activity types = follow(criteria);
        assertTrue(waitFor(() -> withText(types.getWindow().getDecorView(), "爱笑") != null));
        withText(types.getWindow().getDecorView(), "爱笑").performClick();
        // Partner types are multi-select: both taps add, and tv_save finishes the screen with the
        // list.
        withText(types.getWindow().getDecorView(), "会做饭").performClick();
        types.findViewById(R.id.tv_save).performClick();
        back(criteria, types);
        // The screen shows the picks comma-joined with "..." appended, while the stored
        // description has no ellipsis.
        assertEquals("爱笑,会做饭...", text(criteria, R.id.tv_likttype));
        criteria.findViewById(R.id.toolbar_save).performClick();
        assertTrue(waitFor(criteria::isFinishing));
        back(center, criteria);
        MemberInfoBean.ResultBean kept = me();
        assertEquals(25, kept.getLikeMinAge());
        assertEquals(32, kept.getLikeMaxAge());
        assertEquals(0, kept.getLikeMinHeight());
        assertEquals(185, kept.getLikeMaxHeight());
        assertEquals("杭州市", kept.getLikeAreaJson().getCityName());
        assertEquals("不限", kept.getLikeBirthAreaJson().getProvinceName());
        assertEquals(5000, kept.getLikeMinIncome());
        assertEquals("仅限单身未婚", kept.getLikeMaritalStatus());
        assertEquals("本科", kept.getLikeMinDegreeDescription());
        assertEquals("介意", kept.getIsMindOldChild());
        assertEquals("不介意", kept.getIsMindSmoking());
        assertEquals("狮子座", kept.getLikeConstellation());
        assertEquals("佛教", kept.getLikeReligiousBelief());
        assertEquals("律师", kept.getLikeProfession());
        assertEquals("爱笑,会做饭", kept.getLikeDescription());
        // Back on the centre, the summary is the marital choice followed by "...", which updates
        // asynchronously.
        assertTrue(waitFor(() -> "仅限单身未婚...".equals(text(center, R.id.tv_choose_state))));
    }

    /**
     * Hobbies chosen across categories with one typed in, then five tags with the limit enforced
     * on a sixth.
     */
    @Test
    public void j16HobbiesAndTags() throws Exception {
        MainActivity main = newMember("13911113005", "新人戊");
        UserCenterActivity center = openCentre(main);
        // hobbies by category, one of them typed in
        center.findViewById(R.id.ll_hobbies_state).performClick();
        Activity hobbies = follow(center);
        assertTrue(waitFor(() -> withText(hobbies.getWindow().getDecorView(), "游泳") != null));
        withText(hobbies.getWindow().getDecorView(), "游泳").performClick();
        withText(hobbies.getWindow().getDecorView(), "火锅").performClick();
        // The "+自定义" entry is found inside the music row, so the typed hobby joins that category.
        withText(row(hobbies, "音乐"), "+自定义").performClick();
        Activity own = follow(hobbies);
        ((EditText) own.findViewById(R.id.edt_text)).setText("尤克里里");
        own.findViewById(R.id.tv_save).performClick();
        back(hobbies, own);
        hobbies.findViewById(R.id.toolbar_save).performClick();
        assertTrue(waitFor(hobbies::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        back(center, hobbies);
        // The centre summary shows the first chosen hobby followed by "...".
        assertTrue(waitFor(() -> "游泳...".equals(text(center, R.id.tv_hobbies_state))));
        List<ModifyHobbiesBean> interest = me().getInterest();
        // Three hobbies come back as three category entries; the third holds the typed hobby as
        // its first item.
        assertEquals(3, interest.size());
        assertEquals("尤克里里", interest.get(2).getItems().get(0).getValue());
        // reopened, the typed-in hobby is there and chosen
        center.findViewById(R.id.ll_hobbies_state).performClick();
        Activity again = follow(center);
        assertTrue(waitFor(() -> withText(again.getWindow().getDecorView(), "尤克里里") != null));
        // On reopening, the typed hobby is listed and already selected.
        assertTrue(withText(again.getWindow().getDecorView(), "尤克里里").isSelected());
        again.finish();
        // up to five tags, official and own
        center.findViewById(R.id.ll_mine_tag).performClick();
        Activity tags = follow(center);
        assertTrue(waitFor(() -> withText(tags.getWindow().getDecorView(), "阳光开朗") != null));
        // Official labels are in lv_other_label and own labels in lv_diy_label; both count toward
        // the same limit.
        View labels = tags.findViewById(R.id.lv_other_label);
        withText(labels, "阳光开朗").performClick();
        withText(labels, "爱运动").performClick();
        withText(labels, "顾家").performClick();
        withText(tags.findViewById(R.id.lv_diy_label), "+自定义").performClick();
        Activity label = follow(tags);
        ((EditText) label.findViewById(R.id.edt_diy)).setText("爱摄影");
        label.findViewById(R.id.tv_save).performClick();
        back(tags, label);
        withText(labels, "幽默").performClick();
        withText(labels, "文艺").performClick();
        // Three official labels plus one own label make four, "幽默" is the fifth, and "文艺" would be
        // a sixth, so it is refused with the limit toast and the count stays 5.
        assertEquals("最多选择五个标签", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(tags, R.id.tv_labels));
        tags.findViewById(R.id.tv_save).performClick();
        assertTrue(waitFor(tags::isFinishing));
        back(center, tags);
        // Tags are stored comma-joined in the order they were chosen, with the own tag in fourth
        // place.
        assertEquals("阳光开朗,爱运动,顾家,爱摄影,幽默", me().getTags());
        assertTrue(waitFor(() -> "阳光开朗...".equals(text(center, R.id.tv_mine_tag))));
    }

    /**
     * The Mine tab's header, cached values, avatar upload, and the screen each entry starts.
     */
    @Test
    public void j94MineTab() throws Exception {
        grantStorage();
        signIn("13800000003");
        // Member 20004's info is fetched while another member is signed in, before 20004 itself
        // signs in; the visitor total checked below is read after this.
        HomeNet.getHomeApi().getMemberInfo(20004).blockingFirst();
        MainActivity main = (MainActivity) signIn("13800000004");
        View mine = mineTab(main);
        assertTrue(waitFor(() -> "许诺".equals(text(mine, R.id.tv_name))));
        // The coin balance of 200 shown here is also kept in SPUtil under key_user_coin.
        assertEquals("面面币 200", text(mine, R.id.tv_coin));
        assertEquals("开通VIP", text(mine, R.id.tv_vip));
        // The expected count is taken from the watch list API's totalCount, so the test fixes no
        // number; it need only be positive and match tv_watch_count.
        int visitors = HomeNet.getHomeApi().getWatchList().blockingFirst().getResponse().getTotalCount();
        assertTrue(visitors > 0);
        assertTrue(waitFor(() -> String.valueOf(visitors).equals(text(mine, R.id.tv_watch_count))));
        assertEquals("200", SPUtil.getString(main, "key_user_coin"));
        // The VIP flag is false, which matches the header offering to open VIP.
        assertFalse(SPUtil.getBoolean(main, "key_vip_info"));
        // the avatar, from the gallery
        mine.findViewById(R.id.rv_avatar).performClick();
        tapInDialog("从相册选择");
        // The pick started by the Mine fragment is answered through main, because a fragment's
        // started intents are recorded on its host activity.
        answerPick(main, image("mine"));
        assertTrue(waitFor(() -> "头像已提交审核".equals(ShadowToast.getTextOfLatestToast())));
        String avatar = HomeNet.getHomeApi().getMemberEasy("").blockingFirst().getResponse().getResult().getAvatar();
        assertTrue(avatar.startsWith("http"));
        // The uploaded avatar URL must also be mirrored in SPUtil under acatar_user_key.
        assertTrue(waitFor(() -> avatar.equals(SPUtil.getString(main, "acatar_user_key"))));
        // the entries to my screens
        int[] entries = {R.id.ll_user_center, R.id.ll_vip, R.id.ll_burse, R.id.ll_like_list, R.id.ll_watch, R.id.ll_care,
                R.id.ll_my_dynamic, R.id.ll_order, R.id.ll_wechat_list, R.id.ll_setting};
        Class<?>[] screens = {UserCenterActivity.class, VipDredgeActivity.class, BurseActivity.class, LikeListActivity.class,
                WatchListActivity.class, CareFansActivity.class, UserSquareActivity.class, OrderActivity.class,
                AddWechaListActivity.class, SettingActivity.class};
        // entries and screens pair by index. getNextStartedActivity removes the intent it returns,
        // so each pass sees only the intent its own tap started.
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            settle(50);
            Intent next = shadowOf(main).getNextStartedActivity();
            // The class name is the assertion message, so a failure names the entry that started
            // nothing.
            assertNotNull(screens[i].getName(), next);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    /**
     * The member's square pages: releasing a dynamic, and the detail each of the four lists opens
     * along with the extra it carries.
     */
    @Test
    public void j95MySquare() throws Exception {
        signIn("13800000003");
        // a topic joined and a free activity taken, besides the seeded dynamic and date
        assertEquals(0, HomeNet.getHomeApi().evaluateTopic(2, 0, "坚持就是胜利", "").blockingFirst().getCode());
        // Both API calls must return code 0, so that the topic and activity lists hold a row
        // besides the seeded dynamic and date.
        assertEquals(0, HomeNet.getHomeApi().applyActivi("周子航", "13800000003", 2, 0, 0).blockingFirst().getCode());
        // Signing in again lets the app load with the joined topic and activity.
        MainActivity main = (MainActivity) signIn("13800000003");
        View mine = mineTab(main);
        mine.findViewById(R.id.ll_my_dynamic).performClick();
        UserSquareActivity square = follow(main);
        square.findViewById(R.id.toolbar_release).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_dynamic_photo).performClick();
        // The release button opens a dialog whose photo entry starts PublishDynamicActivity.
        assertEquals(PublishDynamicActivity.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());
        square.finish();
        Intent detail = mySquare(main, mine, R.id.ll_my_dynamic, "我的动态", R.id.tv_text);
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Each detail screen reads id 2 under its own extra key: session_id for a dynamic, shop_id
        // for a topic or activity, and data_id for a date.
        assertEquals(2, detail.getIntExtra("session_id", 0));
        detail = mySquare(main, mine, R.id.ll_my_topic, "我的话题", R.id.ll_topic_content);
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("shop_id", 0));
        detail = mySquare(main, mine, R.id.ll_my_activi, "我的活动", R.id.ll_activi_content);
        assertEquals(ActiviDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("shop_id", 0));
        detail = mySquare(main, mine, R.id.ll_my_appointment, "我的约会", R.id.ll_item);
        assertEquals(AppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("data_id", 0));
    }

    /**
     * Another member's profile counters, then their topic, dynamic and activity lists, with the
     * topics spanning two pages.
     */
    @Test
    public void j96MemberDynamicsTopicsActivities() throws Exception {
        // the service account joins twenty topics and a free activity
        signIn("10000001002");
        for (int i = 0; i < 20; i++) {
            // 1 + i % 3 cycles the topic id through 1, 2, 3 (i=0 gives 1, i=4 gives 2), giving
            // twenty replies spread over three topics.
            HomeNet.getHomeApi().evaluateTopic(1 + i % 3, 0, "客服回复" + i, "").blockingFirst();
        }
        HomeNet.getHomeApi().applyActivi("面面客服", "10000001002", 2, 0, 0).blockingFirst();
        MainActivity main = (MainActivity) signIn("13800000005");
        // Opens member 1002's profile directly; its header must show the counts seeded above.
        UserInfoActivity.startActivity(main, 1002, "");
        UserInfoActivity profile = follow(main);
        assertTrue(waitFor(() -> "话题20".equals(text(profile, R.id.tv_service_topic_count))));
        assertEquals("动态1", text(profile, R.id.tv_service_dynamic_count));
        assertEquals("活动1", text(profile, R.id.tv_service_activi_count));
        // topics, two pages
        profile.findViewById(R.id.ll_service_topic).performClick();
        UserDynamicActivity topics = follow(profile);
        assertEquals("Ta的话题", text(topics, R.id.tv_tool_title));
        RecyclerView list = topics.findViewById(R.id.rv_dynamic);
        UserDynamicListAdapter adapter = (UserDynamicListAdapter) list.getAdapter();
        // The first page holds 15 topics; scrolling to the last row loads the remaining 5, for 20
        // in all.
        assertTrue(waitFor(() -> adapter.getData().size() == 15));
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(waitFor(() -> adapter.getData().size() == 20));
        list.scrollToPosition(0);
        // After scrolling back to the top, settle lets row 0 be laid out before it is tapped.
        settle(100);
        list.getChildAt(0).findViewById(R.id.ll_topic_content).performClick();
        assertEquals(TopicDetailActivity.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
        // dynamics and activities
        profile.findViewById(R.id.ll_service_dynamic).performClick();
        UserDynamicActivity dynamics = follow(profile);
        assertEquals("Ta的动态", text(dynamics, R.id.tv_tool_title));
        assertTrue(waitFor(() -> withText(dynamics.getWindow().getDecorView(), "面面小贴士：约会请选择公共场所，注意安全。") != null));
        profile.findViewById(R.id.ll_service_activi).performClick();
        UserDynamicActivity activities = follow(profile);
        assertEquals("Ta的活动", text(activities, R.id.tv_tool_title));
        RecyclerView rows = activities.findViewById(R.id.rv_dynamic);
        // Activity rows load asynchronously, so row 0 is tapped only once one exists.
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).findViewById(R.id.ll_activi_content).performClick();
        Intent detail = shadowOf(activities).getNextStartedActivity();
        assertEquals(ActiviDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("shop_id", 0));
    }

    /**
     * Rules of the profile centre: a locked birthday, the photo wall cap, the monologue editor's
     * checks and length limit, and a taken nickname.
     */
    @Test
    public void profileCentreRules() throws Exception {
        grantStorage();
        MainActivity main = (MainActivity) signIn("13800000007");
        UserCenterActivity center = openCentre(main);
        // a verified real name fixes the birthday
        assertFalse(center.findViewById(R.id.ll_birthday).isEnabled());
        // the photo wall takes eight at most: three there, five of six picked are kept
        RecyclerView photos = center.findViewById(R.id.rv_photos);
        // 4 items are the three photos plus the trailing add tile tapped below; at the cap of
        // eight the tile is gone, so the count afterwards is 8, not 9.
        assertTrue(waitFor(() -> photos.getAdapter().getItemCount() == 4));
        ((ViewGroup) photos.getChildAt(photos.getChildCount() - 1)).getChildAt(0).performClick();
        tapInDialog("从相册选择");
        answerPick(center, image("a"), image("b"), image("c"), image("d"), image("e"), image("f"));
        // The last kept photo, index 7, must be an uploaded http URL.
        assertTrue(waitFor(() -> me().getPhotos().size() == 8 && me().getPhotos().get(7).startsWith("http")));
        assertEquals(8, photos.getAdapter().getItemCount());
        // the monologue editor refuses empty text, long numbers and the configured words
        center.findViewById(R.id.ll_soliloquy).performClick();
        Activity editor = follow(center);
        EditText text = editor.findViewById(R.id.edt_text);
        // Each pair is an input and the toast it must raise: empty text, a run of seven or more
        // digits, and a configured word.
        String[][] refused = {{"", "请输入内容"}, {"电话13812345678", "含有7位数字及以上位数数字，无法保存！"},
                {"不碰赌博", "含有敏感字眼“赌博”，无法保存！"}};
        for (String[] r : refused) {
            text.setText(r[0]);
            editor.findViewById(R.id.tv_save).performClick();
            settle(50);
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused saves closes the editor.
        assertFalse(editor.isFinishing());
        // and keeps 50 characters
        String sixty = "我喜欢旅行也喜欢安静的夜晚和一杯热茶，周末常去爬山看日出，希望遇到同样热爱生活的你一起走遍山川湖海看遍人间烟火好吗";
        text.setText(sixty);
        // setText passes through the field's length limit, so a longer text is cut to 50
        // characters before it is saved.
        assertEquals(50, text.getText().length());
        editor.findViewById(R.id.tv_save).performClick();
        assertTrue(waitFor(editor::isFinishing));
        // The stored introduction equals the first 50 characters of the input.
        assertEquals(sixty.substring(0, 50), me().getIntroduction());
        back(center, editor);
        // a nickname someone else has is refused by the server
        center.findViewById(R.id.ll_nickname).performClick();
        Activity nick = follow(center);
        ((EditText) nick.findViewById(R.id.edt_text)).setText("林深");
        nick.findViewById(R.id.tv_save).performClick();
        // The refusal comes from the server, so the toast is awaited.
        assertTrue(waitFor(() -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the server keeps the member's old nickname.
        assertEquals("王浩然", me().getNickname());
        settle(50);
    }

    /**
     * The limit of five hobbies per category, the digit check on a typed hobby, and the word check
     * on an own tag.
     */
    @Test
    public void hobbyAndTagRules() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000008");
        UserCenterActivity center = openCentre(main);
        center.findViewById(R.id.ll_hobbies_state).performClick();
        Activity hobbies = follow(center);
        assertTrue(waitFor(() -> withText(hobbies.getWindow().getDecorView(), "瑜伽") != null));
        View sport = row(hobbies, "运动");
        for (String h : new String[]{"跑步", "游泳", "羽毛球", "健身", "瑜伽"}) {
            // Clicks only the hobbies not yet selected, so all five end up selected whatever the
            // member had before.
            if (!withText(sport, h).isSelected()) {
                withText(sport, h).performClick();
            }
        }
        // a sixth of one kind, typed in: long numbers refused, then the limit
        withText(sport, "+自定义").performClick();
        Activity own = follow(hobbies);
        ((EditText) own.findViewById(R.id.edt_text)).setText("1234567");
        own.findViewById(R.id.tv_save).performClick();
        assertEquals("含有7位数字及以上位数数字，无法保存！", ShadowToast.getTextOfLatestToast());
        // A run of seven digits is refused in the editor, which stays open for a second attempt.
        assertFalse(own.isFinishing());
        settle(50);
        ((EditText) own.findViewById(R.id.edt_text)).setText("飞盘");
        own.findViewById(R.id.tv_save).performClick();
        back(hobbies, own);
        // The typed hobby passes the editor's checks and the editor finishes, but the hobby screen
        // refuses a sixth in this category when the result comes back.
        assertEquals("最多添加五项", ShadowToast.getTextOfLatestToast());
        hobbies.findViewById(R.id.toolbar_save).performClick();
        assertTrue(waitFor(hobbies::isFinishing));
        // The first category still holds exactly five items after saving.
        assertEquals(5, me().getInterest().get(0).getItems().size());
        back(center, hobbies);
        // an own tag with the configured words is refused
        center.findViewById(R.id.ll_mine_tag).performClick();
        Activity tags = follow(center);
        assertTrue(waitFor(() -> withText(tags.getWindow().getDecorView(), "阳光开朗") != null));
        withText(tags.findViewById(R.id.lv_diy_label), "+自定义").performClick();
        Activity label = follow(tags);
        ((EditText) label.findViewById(R.id.edt_diy)).setText("反诈骗");
        label.findViewById(R.id.tv_save).performClick();
        // The toast names the configured word that was found inside the longer tag.
        assertEquals("含有敏感字眼“诈骗”，无法保存！", ShadowToast.getTextOfLatestToast());
        assertFalse(label.isFinishing());
        settle(50);
    }

    /**
     * How a profile looks for a member with no dynamics, a frozen member, and the signed-in
     * member's own profile.
     */
    @Test
    public void profileViewRules() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000009");
        // a member without dynamics
        UserInfoActivity.startActivity(main, 20007, "");
        UserInfoActivity none = follow(main);
        assertTrue(waitFor(() -> "王浩然".equals(text(none, R.id.tv_name))));
        none.findViewById(R.id.ll_dynamic).performClick();
        // With no dynamics, the tab raises a toast and the list stays GONE.
        assertEquals("Ta还没有发布动态~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, none.findViewById(R.id.rv_dyanmic).getVisibility());
        // a frozen member: the notice, and the dialog that closes the profile
        settle(50);
        UserInfoActivity.startActivity(main, 20018, "");
        UserInfoActivity frozen = follow(main);
        // A frozen member's profile shows the ban notice and opens a dialog at the same time.
        assertTrue(waitFor(() -> "该用户发布违规信息，已被平台封禁账号.".equals(text(frozen, R.id.tv_hint))));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cencel).performClick();
        // Cancelling that dialog finishes the profile at once, with no waiting needed.
        assertTrue(frozen.isFinishing());
        // my own profile has no bottom bar
        UserInfoActivity.startActivity(main, 20009, "");
        UserInfoActivity self = follow(main);
        assertTrue(waitFor(() -> "赵晨".equals(text(self, R.id.tv_name))));
        // Member 20009 is the one signed in here, and the own profile hides ll_bottom.
        assertEquals(View.GONE, self.findViewById(R.id.ll_bottom).getVisibility());
        settle(50);
    }

    /** Opens a page of my square from the Mine tab and taps this view of its first row. */
    private static Intent mySquare(MainActivity main, View mine, int entry, String title, int id) {
        // settle lets the previous square screen finish before the Mine tab entry is tapped again.
        settle(50);
        mine.findViewById(entry).performClick();
        UserSquareActivity square = follow(main);
        // All four pages are UserSquareActivity; the toolbar subtitle tells which one was opened.
        assertEquals(title, text(square, R.id.toolbar_subtitle));
        RecyclerView list = square.findViewById(R.id.rv_dynamic);
        // The title is the assertion message, so a timeout names the empty page.
        assertTrue(title, waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(id).performClick();
        settle(100);
        // The square is finished before its started intent is read, and that intent is returned
        // for the caller to check its class and extras.
        square.finish();
        return shadowOf(square).getNextStartedActivity();
    }

    /** The Mine tab, shown. */
    private static View mineTab(MainActivity main) {
        // After the tab tap, the fragment manager's list is searched for FragmentMine and its root
        // view is returned; if none is found, an AssertionError ends the test.
        main.findViewById(R.id.ll_mine).performClick();
        settle(200);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMine) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Clicks the view with this id in the row of the list that shows this text. */
    private static void tapRow(RecyclerView list, String text, int id) {
        // Scrolls one position at a time until the text is on screen or every position has been
        // tried.
        for (int i = 0; i < list.getAdapter().getItemCount() && withText(list, text) == null; i++) {
            list.scrollToPosition(i);
            settle(50);
        }
        View v = withText(list, text);
        // Climbs from the matched text up to the list's direct child, which is the row, then
        // clicks the view with this id inside it; if the text never appeared, v is null here and
        // the test stops with an exception.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        settle(100);
    }

    private static String text(View root, int id) {
        // The view with this id must be a TextView, since it is cast before its text is read.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list row that shows this text. */
    private static View row(Activity activity, String text) {
        View v = withText(activity.getWindow().getDecorView(), text);
        // Climbs until the parent is a RecyclerView, so the returned view is the row itself.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the list row that shows this text. */
    private static void clickRow(Activity activity, String text) {
        row(activity, text).performClick();
        settle(100);
    }

    /** The child screen has finished: its result goes back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // The child must already be finishing; its result code and data are then replayed into the
        // parent, with the child's own intent as the request, and settle gives the parent time to
        // react.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(300);
    }

    private static UserCenterActivity openCentre(MainActivity main) {
        mineTab(main).findViewById(R.id.ll_user_center).performClick();
        UserCenterActivity center = follow(main);
        // A non-empty basic counter marks the centre as loaded, which callers rely on before they
        // read the counters.
        assertTrue(waitFor(() -> text(center, R.id.tv_basic_num).length() > 0));
        return center;
    }

    private static void tapInDialog(String text) {
        // settle lets the dialog show, so the latest dialog is the one holding the entry with this
        // text.
        settle(100);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** The storage and camera permissions the app asks for at its start, granted. */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    private static MemberInfoBean.ResultBean me() {
        // The signed-in user from NetUtil is parsed as an int member id, and each call makes a
        // fresh request.
        return HomeNet.getHomeApi().getMemberInfo(Integer.parseInt(NetUtil.getUser()))
                .blockingFirst().getResponse().getResult();
    }

    /** Signs a new mobile up, completes its basic profile through the API, signs in again. */
    private static MainActivity newMember(String mobile, String nickname) throws Exception {
        // The first sign-in creates the account. perfectMember then sets gender, nickname,
        // birthday, avatar and area, and must return code 0. The second sign-in starts the app on
        // the completed profile.
        signIn(mobile);
        HashMap<String, String> map = new HashMap<>();
        map.put("gender", "1");
        map.put("nickname", nickname);
        map.put("birthday", "1990-01-01");
        map.put("avatar", "/files/avatar/20001.png");
        map.put("provinceId", "31");
        map.put("cityId", "3101");
        map.put("countyId", "310101");
        assertEquals(0, HomeNet.getHomeApi().perfectMember(map).blockingFirst().getCode());
        return (MainActivity) signIn(mobile);
    }

    /** Picks these values on the wheels of the picker on top and submits. */
    private static void pick(String... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth-first in layout order, and values[i] goes to wheel i.
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            // The value is looked up among the wheel's displayed values; a missing value fails
            // with the value itself as the message.
            int index = Arrays.asList(shown).indexOf(values[i]);
            assertTrue(values[i], index >= 0);
            int old = wheel.getValue();
            // setValue does not fire the change listener, so it is called by hand; this lets a
            // dependent wheel, such as city after province, refresh its values before the next
            // wheel is searched.
            wheel.setValue(index);
            NumberPicker.OnValueChangeListener l = ((ShadowNumberPicker) Shadow.extract(wheel)).getOnValueChangeListener();
            if (l != null) {
                l.onValueChange(wheel, old, index);
            }
        }
        // The confirm button submits the picker, and settle lets the screen handle the result.
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        settle(100);
    }

    private static void wheels(View v, List<NumberPicker> out) {
        // Depth-first walk that adds every NumberPicker in child order and does not descend into
        // the pickers themselves.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A small PNG file, as a gallery would hand it. */
    private static Uri image(String name) throws Exception {
        // A 4x4 ARGB bitmap is written as PNG into the cache dir under the given name, and its
        // file Uri is returned.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Answers the gallery the activity (or its fragment) started with these images. */
    private static void answerPick(Activity activity, Uri... uris) {
        // Takes the next started intent as the gallery request. The first Uri goes in both getData
        // and the ClipData, and the rest are added as clip items, so single-pick and multi-pick
        // readers both find the images. At least one Uri is required.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        Intent data = new Intent();
        data.setData(uris[0]);
        ClipData clip = ClipData.newRawUri("image", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        data.setClipData(clip);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, data);
        settle(200);
    }
}
