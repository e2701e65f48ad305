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
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.chat.MessageServiceActivity;
import com.selvitec.project.mmy.module.home.LatelyContactActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.article.ArticleListModel;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoListModel;
import com.selvitec.project.mmy.module.home.nsvideo.VideoEmotionalDetailActivity;
import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;
import com.selvitec.project.mmy.module.home.square.EmotionalCourseDetailsActivity;
import com.selvitec.project.mmy.module.home.square.DynamicDetailActivity;
import com.selvitec.project.mmy.module.home.square.FragmentSquare;
import com.selvitec.project.mmy.module.home.square.FragmentSquareCommend;
import com.selvitec.project.mmy.module.home.square.FragmentSquareCommunity;
import com.selvitec.project.mmy.module.home.square.NearbyDynamicActivity;
import com.selvitec.project.mmy.module.home.square.NearbyDynamicBean;
import com.selvitec.project.mmy.module.home.square.PublishDynamicActivity;
import com.selvitec.project.mmy.module.home.square.PublishDynamicVideoActivity;
import com.selvitec.project.mmy.module.home.square.RecordVideoActivity;
import com.selvitec.project.mmy.module.home.square.SquareCommendModel;
import com.selvitec.project.mmy.module.home.square.VideoSelectActivity;
import com.selvitec.project.mmy.module.home.topic.TopicCommentBean;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.home.topic.TopicListActivity;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.SPUtil;
import com.tencent.imsdk.TIMConversationType;
import com.youku.cloud.player.YoukuPlayerView;

import cn.jiaozivideo.Jzvd;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** J21-J30: square feeds, dynamics, topics, articles, videos, courses. */
public class SquareJobsTest extends AppTestBase {

    @Test
    public void j21CommunityFeedLikeHideReportOpen() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000011");
        RecyclerView feed = community(main);
        assertTrue(texts(feed).contains("第一次约会去哪里"));
        assertTrue(rowTexts(feed, rowOf(feed, "今天天气真好，出来走走~")).contains("今天天气真好，出来走走~"));

        // the banner above the topics opens its target, here an activity
        feed.scrollToPosition(0);
        settle(100);
        View banner = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_top_banner);
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE));
        banner.performClick();
        Intent activity = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiviDetailActivity.class.getName(), activity.getComponent().getClassName());

        // like another member's dynamic: the count goes up here and on the server
        int liked = rowOf(feed, "周末去爬山了，风景不错。");
        SquareCommendModel.ResultBean bean = item(feed, liked);
        String before = bean.likeNumber;
        click(feed, liked, R.id.rl_zan);
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), bean.likeNumber);
        waitFor(() -> HomeNet.getHomeApi().dynamicEvaluate(bean.id).blockingFirst().getResponse().getResult().isIsLike());
        assertTrue(HomeNet.getHomeApi().dynamicEvaluate(bean.id).blockingFirst().getResponse().getResult().isIsLike());

        // 不喜欢 hides it, here and in the next feed
        int hidden = rowOf(feed, "新学的烘焙，第一次做蛋糕！");
        int hiddenId = ((SquareCommendModel.ResultBean) item(feed, hidden)).id;
        click(feed, hidden, R.id.iv_more);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_block).performClick();
        assertEquals(-1, rowOf(feed, "新学的烘焙，第一次做蛋糕！"));
        waitFor(() -> HomeNet.getHomeApi().getRecommendList(1).blockingFirst().getResponse().result.stream().noneMatch(x -> x.type == 1 && x.id == hiddenId));
        assertTrue(HomeNet.getHomeApi().getRecommendList(1).blockingFirst().getResponse().result.stream().noneMatch(x -> x.type == 1 && x.id == hiddenId));

        // report opens the report list for that dynamic
        int reported = rowOf(feed, "周末去爬山了，风景不错。");
        click(feed, reported, R.id.iv_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportListActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("type", 0));

        // an item opens its detail
        click(feed, reported, R.id.ll_dynamic);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bean.id, detail.getIntExtra("session_id", 0));
    }

    @Test
    public void j22DetailCommentEmojiReplyDeleteAndCountsOnReturn() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000013");
        RecyclerView feed = community(main);
        int index = rowOf(feed, "今天天气真好，出来走走~");
        int trendId = ((SquareCommendModel.ResultBean) item(feed, index)).id;
        DynamicDetailActivity detail = open(main, feed, index);
        assertTrue(waitFor(() -> texts(detail).contains("今天天气真好，出来走走~")));

        // the local checks refuse a dirty word and a long number
        EditText input = detail.findViewById(R.id.et_comment);
        input.setText("一起去赌博吧");
        detail.findViewById(R.id.emotion_send).performClick();
        assertEquals("含有敏感字眼“赌博”，无法评论！", ShadowToast.getTextOfLatestToast());
        settle(50);
        input.setText("加我 13912345678");
        detail.findViewById(R.id.emotion_send).performClick();
        assertEquals("含有7位数字及以上位数数字，无法评论！", ShadowToast.getTextOfLatestToast());

        // text with an emoji from the panel
        input.setText("风景真好");
        input.setSelection(input.length());
        detail.findViewById(R.id.emotion_button).performClick();
        settle(200);
        GridView emoji = find(detail.findViewById(R.id.emotion_layout), GridView.class);
        emoji.performItemClick(null, 0, 0);
        String text = "风景真好" + emoji.getAdapter().getItem(0);
        assertEquals(text, input.getText().toString());
        detail.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> commentTexts(trendId).contains(text)));

        // the screen shows the server's new count, and back on the feed the row shows it too
        String before = ((SquareCommendModel.ResultBean) item(feed, index)).commentNumber;
        assertTrue(waitFor(() -> String.valueOf(Integer.parseInt(before) + 1).equals(text(detail, R.id.tv_comment_num))));
        detail.onBackPressed();
        back(main, detail);
        settle(200);
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), ((SquareCommendModel.ResultBean) item(feed, index)).commentNumber);
        assertTrue(rowTexts(feed, index).contains(String.valueOf(Integer.parseInt(before) + 1)));

        // another member replies to that comment, then comments and deletes their own
        MainActivity other = (MainActivity) signIn("13800000014");
        RecyclerView feed2 = community(other);
        DynamicDetailActivity detail2 = open(other, feed2, rowOf(feed2, "今天天气真好，出来走走~"));
        RecyclerView comments2 = detail2.findViewById(R.id.rv_comment);
        assertTrue(waitFor(() -> texts(comments2).toString().contains("风景真好")));
        click(comments2, 0, R.id.ll_content);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, menu.findViewById(R.id.tv_detele).getVisibility());
        menu.findViewById(R.id.tv_reply).performClick();
        ((EditText) detail2.findViewById(R.id.et_comment)).setText("谢谢");
        detail2.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> commentTexts(trendId).contains("谢谢")));
        DynamicCommentListBean.ResultBean reply = comment(trendId, "谢谢");
        assertEquals("吴家乐", reply.getReplyMemberName());
        assertEquals(text, reply.replyContent);

        // (the screen reloads its list as it sends, which may come back without the new comment,
        // so the member opens the dynamic again to see it)
        ((EditText) detail2.findViewById(R.id.et_comment)).setText("我也想去");
        detail2.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> commentTexts(trendId).contains("我也想去")));
        DynamicDetailActivity detail3 = open(other, feed2, rowOf(feed2, "今天天气真好，出来走走~"));
        RecyclerView comments3 = detail3.findViewById(R.id.rv_comment);
        assertTrue(waitFor(() -> texts(comments3).toString().contains("我也想去")));
        click(comments3, 0, R.id.ll_content);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get).performClick();
        assertTrue(waitFor(() -> !commentTexts(trendId).contains("我也想去")));
        assertTrue(waitFor(() -> !texts(comments3).toString().contains("我也想去")));

        // the dynamic's author may delete another member's comment on it, with its replies
        MainActivity owner = (MainActivity) signIn("13800000002");
        RecyclerView feed3 = community(owner);
        DynamicDetailActivity mine = open(owner, feed3, rowOf(feed3, "今天天气真好，出来走走~"));
        RecyclerView comments4 = mine.findViewById(R.id.rv_comment);
        assertTrue(waitFor(() -> texts(comments4).toString().contains("风景真好")));
        click(comments4, rowOfComment(comments4, text), R.id.ll_content);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_detele).performClick();
        assertTrue(waitFor(() -> !commentTexts(trendId).contains(text)));
        assertFalse(commentTexts(trendId).contains("谢谢"));
    }

    @Test
    public void j23PublishPhotosWithPlaceFirstInFeedThenDeleteOwn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) signIn("13800000015");
        RecyclerView feed = community(main);
        // the square's own button: the dates tab, started alongside, has one of that id too
        fragment(main, FragmentSquare.class).getView().findViewById(R.id.iv_publish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_dynamic_photo).performClick();
        PublishDynamicActivity publish = next(main);
        Intent toPublish = started;

        // nothing to publish yet
        publish.findViewById(R.id.toolbar_save).performClick();
        assertEquals("发布的图片或内容不能为空", ShadowToast.getTextOfLatestToast());

        // the emoji panel goes when a finger touches the text
        settle(50);
        click(publish, R.id.iv_edt_type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View panel = publish.findViewById(R.id.emotion_layout);
        assertTrue(panel.isShown());
        long t = SystemClock.uptimeMillis();
        View text = publish.findViewById(R.id.edt_text);
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(panel.isShown());

        // two photos from the gallery
        RecyclerView photos = publish.findViewById(R.id.rv_photo);
        // the add tile is the footer after the (still empty) photos
        ((ViewGroup) row(photos, 0)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivity();
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(png("a.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(png("b.png"))));
        picked.setClipData(clip);
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().size());

        // a place from the nearby list
        publish.findViewById(R.id.ll_location).performClick();
        NearbyDynamicActivity nearby = next(publish);
        RecyclerView places = nearby.findViewById(R.id.rv_address);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) places.getAdapter()).getData().size() > 1));
        int place = -1;
        List<?> rows = ((BaseQuickAdapter<?, ?>) places.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if ("人民广场".equals(((NearbyDynamicBean.ResultBean) rows.get(i)).getPlaceName())) {
                place = i;
            }
        }
        tap(places, row(places, place));
        nearby.findViewById(R.id.toolbar_save).performClick();
        back(publish, nearby);
        assertEquals("上海市.人民广场", ((TextView) publish.findViewById(R.id.tv_location)).getText().toString());

        ((EditText) publish.findViewById(R.id.edt_text)).setText("第一次发动态");
        publish.findViewById(R.id.toolbar_save).performClick();
        assertTrue(waitFor(publish::isFinishing));
        started = toPublish;
        back(main, publish);

        // first in the feed, kept with both photos and the place
        assertTrue(waitFor(() -> rowOf(feed, "第一次发动态") == 0));
        SquareCommendModel.ResultBean mine = item(feed, 0);
        assertEquals(2, mine.images.size());
        assertEquals("人民广场", mine.placeName);
        assertTrue(rowTexts(feed, 0).contains("第一次发动态"));

        // my own dynamic offers delete, and the server forgets it
        click(feed, 0, R.id.iv_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block).performClick();
        assertEquals(-1, rowOf(feed, "第一次发动态"));
        assertTrue(waitFor(() -> HomeNet.getHomeApi().getRecommendList(1).blockingFirst().getResponse().result.stream()
                .noneMatch(x -> "第一次发动态".equals(x.content))));
    }

    @Test
    public void j24VideoPickedOrRecordedIsUploadedWithCoverAndPublished() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity main = (MainActivity) signIn("13800000016");
        RecyclerView feed = community(main);

        // a clip on the device, picked in the video grid
        String clip = png("clip.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addFrame(clip, 6_000_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        Videos.path = clip;
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        videoSheet(main).findViewById(R.id.tv_open).performClick();
        VideoSelectActivity select = next(main);
        RecyclerView grid = select.findViewById(R.id.rl_video);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 1));
        assertTrue(rowTexts(grid, 0).contains("00:12"));
        row(grid, 0).performClick();
        select.findViewById(R.id.tv_commit).performClick();
        PublishDynamicVideoActivity picked = next(select);
        ((EditText) picked.findViewById(R.id.edt_text)).setText("海边的风");
        picked.findViewById(R.id.toolbar_save).performClick();
        assertTrue(waitFor(picked::isFinishing));
        SquareCommendModel.ResultBean sent = newest("海边的风");
        assertTrue(sent.videoUrl, sent.videoUrl.endsWith(".mp4"));
        assertFalse(sent.videoCover.isEmpty());

        // recorded: hold the button two seconds, confirm, add a place
        videoSheet(main).findViewById(R.id.tv_take).performClick();
        RecordVideoActivity record = next(main);
        View button = record.findViewById(R.id.tv_start);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        settle(100);
        record.findViewById(R.id.tv_confirm).performClick();
        PublishDynamicVideoActivity recorded = next(record);
        recorded.findViewById(R.id.ll_location).performClick();
        NearbyDynamicActivity nearby = next(recorded);
        RecyclerView places = nearby.findViewById(R.id.rv_address);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) places.getAdapter()).getData().size() > 1));
        tap(places, row(places, 1));
        nearby.findViewById(R.id.toolbar_save).performClick();
        back(recorded, nearby);
        ((EditText) recorded.findViewById(R.id.edt_text)).setText("刚拍的");
        recorded.findViewById(R.id.toolbar_save).performClick();
        assertTrue(waitFor(recorded::isFinishing));
        SquareCommendModel.ResultBean taken = newest("刚拍的");
        assertTrue(taken.videoUrl.endsWith(".mp4"));
        assertFalse(taken.videoCover.isEmpty());
        assertFalse(taken.placeName.isEmpty());

        // a pull on the feed shows it first, as a video
        pull(feed);
        assertTrue(waitFor(() -> rowOf(feed, "刚拍的") == 0));
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.fl_video).getVisibility());
    }

    @Test
    public void j25AdvisorFollowProfileAndConsultOnlyForVip() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000017");
        main.findViewById(R.id.ll_square).performClick();
        assertTrue(waitFor(() -> texts(main).contains("情感导师安然")));
        TextView follow = main.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(waitFor(() -> "已关注".contentEquals(follow.getText())));
        assertTrue(HomeNet.getHomeApi().getNiceEmotion().blockingFirst().getResponse().result.isCare);
        follow.performClick();
        assertTrue(waitFor(() -> "关注".contentEquals(follow.getText())));
        assertFalse(HomeNet.getHomeApi().getNiceEmotion().blockingFirst().getResponse().result.isCare);

        main.findViewById(R.id.iv_nice_icon).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1007, profile.getIntExtra("/auth/getAuthInfoByMemberId", 0));

        // not a VIP: the VIP dialog, no consultation
        settle(50);
        main.findViewById(R.id.tv_consultation).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("开通VIP，解锁更多特权玩法"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // a VIP, back on the square, is put through to the advisor
        backend.grantVip(20017);
        MainActivity again = launch(new Intent(main, MainActivity.class));
        again.findViewById(R.id.ll_square).performClick();
        assertTrue(waitFor(() -> SPUtil.getBoolean(again, "key_vip_info", false)));
        again.findViewById(R.id.tv_consultation).performClick();
        Intent consult = shadowOf(again).getNextStartedActivity();
        assertEquals(MessageServiceActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals(1007, consult.getIntExtra("session_id", 0));
    }

    @Test
    public void j28ArticleLikeCommentReplyDeleteReport() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000012");
        RecyclerView list = emotion(main, R.id.tv_article);
        int row = rowOf(list, "约会聊天的五个技巧");
        int articleId = ((ArticleListModel.ResultBean) item(list, row)).id;
        click(list, row, R.id.tv_title);
        ArticleDetailActivity detail = next(main);
        assertTrue(waitFor(() -> texts(detail).contains("让对话自然又有趣。这是一篇示例文章的正文。")));

        // like, then take it back
        int likes = HomeNet.getHomeApi().getArticleDetail(articleId).blockingFirst().getResponse().result.likeNumber;
        detail.findViewById(R.id.ll_zan).performClick();
        assertEquals("已赞(" + (likes + 1) + ")", ((TextView) detail.findViewById(R.id.tv_zan)).getText().toString());
        assertTrue(waitFor(() -> HomeNet.getHomeApi().getArticleDetail(articleId).blockingFirst().getResponse().result.isLike));
        settle(50);
        detail.findViewById(R.id.ll_zan).performClick();
        assertTrue(waitFor(() -> !HomeNet.getHomeApi().getArticleDetail(articleId).blockingFirst().getResponse().result.isLike));

        // comment, reply to it, delete the reply
        detail.findViewById(R.id.tv_write_comment).performClick();
        settle(50);
        EditText input = detail.findViewById(R.id.edit_text);
        input.setText("写得好");
        detail.findViewById(R.id.emotion_send).performClick();
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        assertTrue(waitFor(() -> texts(comments).toString().contains("写得好")));
        click(comments, 0, R.id.rl_reply);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.article_reply).getVisibility());
        input.setText("补充一句");
        detail.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> articleComments(articleId).contains("补充一句")));
        assertTrue(waitFor(() -> texts(comments).toString().contains("补充一句")));
        DynamicCommentListBean.ResultBean reply = HomeNet.getHomeApi().getArticleComment(articleId, 1, 20).blockingFirst().getResponse().getResult().get(0);
        assertEquals("写得好", reply.replyContent);
        click(comments, 0, R.id.rl_delete);
        assertTrue(waitFor(() -> !articleComments(articleId).contains("补充一句")));
        assertTrue(articleComments(articleId).contains("写得好"));

        // another member's comment can be reported (type 5), not deleted
        MainActivity other = (MainActivity) signIn("13800000007");
        RecyclerView list2 = emotion(other, R.id.tv_article);
        click(list2, rowOf(list2, "约会聊天的五个技巧"), R.id.tv_title);
        ArticleDetailActivity detail2 = next(other);
        RecyclerView comments2 = detail2.findViewById(R.id.rv_comment);
        assertTrue(waitFor(() -> texts(comments2).toString().contains("写得好")));
        assertEquals(View.GONE, row(comments2, 0).findViewById(R.id.rl_delete).getVisibility());
        click(comments2, 0, R.id.iv_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(detail2).getNextStartedActivity();
        assertEquals(ReportListActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(5, report.getIntExtra("type", 0));
    }

    @Test
    public void j26ArticleAndVideoSentToAContact() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000010");
        RecyclerView list = emotion(main, R.id.tv_article);
        click(list, rowOf(list, "婚前要谈清楚的三件事"), R.id.tv_title);
        ArticleDetailActivity article = next(main);
        assertTrue(waitFor(() -> texts(article).contains("婚前要谈清楚的三件事")));
        article.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_lately).performClick();
        LatelyContactActivity contacts = next(article);

        // no chats yet: search the member by name
        ((EditText) contacts.findViewById(R.id.edt_search)).setText("王浩然");
        contacts.findViewById(R.id.tv_search).performClick();
        RecyclerView users = contacts.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> texts(users).contains("王浩然")));
        row(users, 0).performClick();
        settle(50);
        contacts.findViewById(R.id.tv_send).performClick();
        assertTrue(waitFor(contacts::isFinishing));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(lastCard("20007"), lastCard("20007").contains("婚前要谈清楚的三件事"));

        // now a recent contact: a video goes to him from the list
        RecyclerView videos = emotion(main, R.id.tv_video);
        click(videos, 0, R.id.rl_video_show);
        VideoDetailActivity video = next(main);
        String title = ((VideoListModel.ResultBean) item(videos, 0)).title;
        assertTrue(waitFor(() -> texts(video).contains(title)));
        video.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_lately).performClick();
        LatelyContactActivity recent = next(video);
        RecyclerView users2 = recent.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> texts(users2).contains("王浩然")));
        recent.findViewById(R.id.tv_send).performClick();
        assertTrue(waitFor(recent::isFinishing));
        assertTrue(lastCard("20007"), lastCard("20007").contains(title));
    }

    @Test
    public void j27TopicListDetailLikeCommentWithImageReplyDelete() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) signIn("13800000009");
        RecyclerView feed = community(main);
        feed.scrollToPosition(0);
        settle(100);
        RecyclerView strip = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_topic);
        assertTrue(texts(strip).contains("第一次约会去哪里"));
        click(strip, 3, R.id.ll_load_more);
        TopicListActivity all = next(main);
        RecyclerView topics = all.findViewById(R.id.rv_topic);
        assertTrue(waitFor(() -> topics.getAdapter().getItemCount() >= 3));
        row(topics, rowOf(topics, "异地恋能坚持吗")).performClick();
        TopicDetailActivity detail = next(all);
        assertTrue(waitFor(() -> texts(detail).contains("距离是考验还是借口？")));
        int topicId = detail.getIntent().getIntExtra("shop_id", 0);

        // like the topic once
        detail.findViewById(R.id.ll_zan).performClick();
        assertTrue(waitFor(() -> HomeNet.getHomeApi().getTopicDetail(topicId).blockingFirst().getResponse().getResult().isLike()));
        settle(50);
        detail.findViewById(R.id.ll_zan).performClick();
        assertEquals("已经点过赞啦~", ShadowToast.getTextOfLatestToast());

        // a comment with an emoji and a photo, written on the publish screen
        settle(50);
        detail.findViewById(R.id.ll_comment).performClick();
        PublishDynamicActivity write = next(detail);
        assertEquals("# 异地恋能坚持吗 #", ((TextView) write.findViewById(R.id.tv_topic_title)).getText().toString());
        EditText text = write.findViewById(R.id.edt_text);
        text.setText("坚持就是胜利");
        text.setSelection(text.length());
        write.findViewById(R.id.iv_edt_type).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        GridView emoji = find(write.findViewById(R.id.emotion_layout), GridView.class);
        emoji.performItemClick(null, 1, 1);
        String said = "坚持就是胜利" + emoji.getAdapter().getItem(1);
        ((ViewGroup) row(write.findViewById(R.id.rv_photo), 0)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        Intent pick = shadowOf(write).getNextStartedActivity();
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("topic.png"))));
        settle(50);
        write.findViewById(R.id.toolbar_save).performClick();
        assertTrue(waitFor(write::isFinishing));
        back(detail, write);
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        assertTrue(waitFor(() -> texts(comments).toString().contains("坚持就是胜利")));
        TopicCommentBean.ResultBean mine = topicComment(topicId, said);
        assertEquals(1, mine.getImages().size());

        // the reply bar refuses a dirty word, then replies
        click(comments, 0, R.id.rl_reply);
        EditText reply = detail.findViewById(R.id.edit_text);
        reply.setText("找代孕的私信");
        detail.findViewById(R.id.emotion_send).performClick();
        assertEquals("含有敏感字眼“代孕”，无法评论！", ShadowToast.getTextOfLatestToast());
        settle(50);
        click(comments, 0, R.id.rl_reply);
        reply.setText("说得对");
        detail.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> topicCommentTexts(topicId).contains("说得对")));
        assertEquals(said, topicComment(topicId, "说得对").replyContent);

        // like my comment, delete the reply
        assertTrue(waitFor(() -> texts(comments).toString().contains("说得对")));
        click(comments, 1, R.id.rl_zan);
        assertTrue(waitFor(() -> topicComment(topicId, said).isIsLike()));
        click(comments, 0, R.id.rl_delete);
        assertTrue(waitFor(() -> !topicCommentTexts(topicId).contains("说得对")));
    }

    @Test
    public void j29VideoPlaysLikeUnlikeCommentReplyDeletePastEpisodes() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000006");
        RecyclerView list = emotion(main, R.id.tv_video);
        int row = rowOf(list, "怎样走出失恋");
        click(list, row, R.id.rl_video_show);
        VideoDetailActivity detail = next(main);
        assertTrue(waitFor(() -> texts(detail).contains("怎样走出失恋")));
        YoukuPlayerView player = detail.findViewById(R.id.youku_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.isPlaying());

        // the past episodes, and one of them opened in place
        RecyclerView past = detail.findViewById(R.id.rv_horizon_oldvideo);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) past.getAdapter()).getData().size() == 3));
        int other = rowOf(past, "好的婚姻是什么样");
        int videoId = ((VideoListModel.ResultBean) item(past, other)).id;
        row(past, other).performClick();
        TextView title = detail.findViewById(R.id.tv_title);
        assertTrue(waitFor(() -> "好的婚姻是什么样".contentEquals(title.getText())));

        // like, unlike
        detail.findViewById(R.id.ll_zan).performClick();
        assertTrue(waitFor(() -> HomeNet.getHomeApi().getVideoDetail(videoId).blockingFirst().getResponse().result.isLike));
        settle(50);
        detail.findViewById(R.id.ll_zan).performClick();
        assertTrue(waitFor(() -> !HomeNet.getHomeApi().getVideoDetail(videoId).blockingFirst().getResponse().result.isLike));

        // comment, reply, delete the reply
        // nothing written: the server refuses, and its message is shown
        settle(50);
        detail.findViewById(R.id.tv_write_comment).performClick();
        settle(50);
        detail.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast())));
        detail.findViewById(R.id.tv_write_comment).performClick();
        settle(50);
        EditText input = detail.findViewById(R.id.edit_text);
        input.setText("很有用");
        detail.findViewById(R.id.emotion_send).performClick();
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        assertTrue(waitFor(() -> texts(comments).toString().contains("很有用")));
        click(comments, 0, R.id.rl_reply);
        input.setText("同感");
        detail.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> videoComments(videoId).contains("同感")));
        assertEquals("很有用", HomeNet.getHomeApi().getVideoComment(videoId, 1, 20).blockingFirst().getResponse().getResult().get(0).replyContent);
        assertTrue(waitFor(() -> texts(comments).toString().contains("同感")));
        click(comments, 0, R.id.rl_delete);
        assertTrue(waitFor(() -> !videoComments(videoId).contains("同感")));
        assertTrue(videoComments(videoId).contains("很有用"));
    }

    @Test
    public void j30CourseChaptersSampleBuyWithCoinsAndShortOfCoins() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000008");
        RecyclerView courses = emotion(main, R.id.tv_class);
        row(courses, rowOf(courses, "脱单必修课")).performClick();
        EmotionalCourseDetailsActivity course = next(main);
        assertTrue(waitFor(() -> texts(course).contains("从认识自己开始。")));
        assertTrue(texts(course).contains("共3节"));

        // the chapters; before buying, a chapter plays its sample
        TabLayout tabs = course.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        RecyclerView chapters = course.findViewById(R.id.rv_emoyional_chapter);
        assertTrue(waitFor(() -> texts(chapters).contains("第1节 脱单必修课")));
        click(chapters, 0, R.id.rl_emotion);
        VideoEmotionalDetailActivity sample = next(course);
        assertTrue(waitFor(() -> texts(sample).contains("付费课程，可试看00:00:12秒")));
        assertTrue(playing(sample.findViewById(R.id.jz_video)).endsWith("/files/course/1-1-sample.mp4"));

        // bought with 99 of the member's 200 coins, the chapter plays in full
        course.findViewById(R.id.ll_buy_class).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认支付99面面币购买本课程？"));
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertTrue(waitFor(() -> HomeNet.getHomeApi().getCourseVideoDetail(1, 0).blockingFirst().getResponse().result.isBuy));
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        VideoEmotionalDetailActivity full = next(course);
        assertTrue(waitFor(() -> texts(full).contains("您已购买，可免费观看全部课程")));
        assertTrue(waitFor(() -> playing(full.findViewById(R.id.jz_video)).endsWith("/files/course/1-1.mp4")));

        // the 199-coin course is more than the 101 left: the wallet is offered
        RecyclerView again = emotion(main, R.id.tv_class);
        row(again, rowOf(again, "高情商沟通")).performClick();
        EmotionalCourseDetailsActivity dear = next(main);
        assertTrue(waitFor(() -> texts(dear).contains("说对话，爱对人。")));
        dear.findViewById(R.id.ll_buy_class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("去充值")));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertEquals(BurseActivity.class.getName(), shadowOf(dear).getNextStartedActivity().getComponent().getClassName());
        assertFalse(HomeNet.getHomeApi().getCourseVideoDetail(2, 0).blockingFirst().getResponse().result.isBuy);
    }

    // ---- helpers ----

    /** Opens the square tab's 社区 page and waits for its feed. */
    private static RecyclerView community(MainActivity main) {
        main.findViewById(R.id.ll_square).performClick();
        settle(300);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        settle(300);
        FragmentSquareCommunity page = fragment(main, FragmentSquareCommunity.class);
        RecyclerView feed = page.getView().findViewById(R.id.rv_video);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() > 3));
        return feed;
    }

    /** The intent of the last screen a test opened with follow(). */
    private static Intent started;

    /** Starts the next screen this activity asked for, keeping its intent for back(). */
    private static <T extends Activity> T next(Activity from) {
        started = shadowOf(from).peekNextStartedActivity();
        return follow(from);
    }

    /** Hands the result the closed screen set back to the screen that started it. */
    private static void back(Activity to, Activity closed) {
        shadowOf(to).receiveResult(started, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        settle(200);
    }

    /** Opens the square's 情感 page on its 视频, 文章 or 全部课程 list and waits for it. */
    private static RecyclerView emotion(MainActivity main, int tab) {
        main.findViewById(R.id.ll_square).performClick();
        settle(300);
        FragmentSquareCommend page = fragment(main, FragmentSquareCommend.class);
        page.getView().findViewById(tab).performClick();
        RecyclerView list = page.getView().findViewById(R.id.rv_video);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0));
        settle(100);
        return list;
    }

    private static List<String> articleComments(int articleId) {
        List<String> out = new ArrayList<>();
        for (DynamicCommentListBean.ResultBean c : HomeNet.getHomeApi().getArticleComment(articleId, 1, 50).blockingFirst().getResponse().getResult()) {
            out.add(c.getContent());
        }
        return out;
    }

    private static List<String> topicCommentTexts(int topicId) {
        List<String> out = new ArrayList<>();
        for (TopicCommentBean.ResultBean c : HomeNet.getHomeApi().getTopicComment(topicId, 1, 50).blockingFirst().getResponse().getResult()) {
            out.add(c.getContent());
        }
        return out;
    }

    private static TopicCommentBean.ResultBean topicComment(int topicId, String content) {
        for (TopicCommentBean.ResultBean c : HomeNet.getHomeApi().getTopicComment(topicId, 1, 50).blockingFirst().getResponse().getResult()) {
            if (content.equals(c.getContent())) {
                return c;
            }
        }
        throw new AssertionError("no comment " + content);
    }

    private static List<String> videoComments(int videoId) {
        List<String> out = new ArrayList<>();
        for (DynamicCommentListBean.ResultBean c : HomeNet.getHomeApi().getVideoComment(videoId, 1, 50).blockingFirst().getResponse().getResult()) {
            out.add(c.getContent());
        }
        return out;
    }

    /** The address the player view was set up with (the player stand-in keeps it). */
    private static String playing(View player) {
        try {
            java.lang.reflect.Field url = Jzvd.class.getDeclaredField("url");
            url.setAccessible(true);
            return String.valueOf(url.get(player));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The data of the newest card in my chat with this member, as the IM client reads it. */
    private static String lastCard(String peer) {
        AtomicReference<List<TIMMessage>> got = new AtomicReference<>();
        new TIMConversationExt(TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer)).getMessage(5, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        got.set(messages);
                    }
                });
        assertTrue(waitFor(() -> got.get() != null));
        for (TIMMessage m : got.get()) {
            for (int i = 0; i < m.getElementCount(); i++) {
                if (m.getElement(i) instanceof TIMCustomElem) {
                    return new String(((TIMCustomElem) m.getElement(i)).getData(), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** Clicks the feed row's body and starts the detail screen it asks for. */
    private static DynamicDetailActivity open(MainActivity main, RecyclerView feed, int index) {
        click(feed, index, R.id.ll_dynamic);
        DynamicDetailActivity detail = next(main);
        assertTrue(waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_comment)).getAdapter() != null));
        return detail;
    }

    private static List<String> commentTexts(int trendId) {
        List<String> out = new ArrayList<>();
        for (DynamicCommentListBean.ResultBean c : HomeNet.getHomeApi().getDynamicCommentList(trendId, 1, 50).blockingFirst().getResponse().getResult()) {
            out.add(c.getContent());
        }
        return out;
    }

    private static int rowOfComment(RecyclerView list, String content) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (content.equals(((DynamicCommentListBean.ResultBean) data.get(i)).getContent())) {
                return i;
            }
        }
        return -1;
    }

    private static DynamicCommentListBean.ResultBean comment(int trendId, String content) {
        for (DynamicCommentListBean.ResultBean c : HomeNet.getHomeApi().getDynamicCommentList(trendId, 1, 50).blockingFirst().getResponse().getResult()) {
            if (content.equals(c.getContent())) {
                return c;
            }
        }
        throw new AssertionError("no comment " + content);
    }

    /** The square's publish dialog, then its video sheet. */
    private static Dialog videoSheet(MainActivity main) {
        fragment(main, FragmentSquare.class).getView().findViewById(R.id.iv_publish).performClick();
        settle(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_dynamic_video).performClick();
        settle(50);
        return ShadowDialog.getLatestDialog();
    }

    /** The newest dynamic with this text, as the server lists it. */
    private static SquareCommendModel.ResultBean newest(String content) {
        for (SquareCommendModel.ResultBean x : HomeNet.getHomeApi().getRecommendList(1).blockingFirst().getResponse().result) {
            if (content.equals(x.content)) {
                return x;
            }
        }
        throw new AssertionError("not published: " + content);
    }

    /** The device's media store: one video, with its path and duration. */
    public static class Videos extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, 12_000L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A finger tap on this row, for lists that listen to touches rather than clicks. */
    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }

    /** The first view of this type under root. */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The data index of the first item whose content, title or name is this, or -1. */
    private static int rowOf(RecyclerView list, String text) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            for (String name : new String[]{"content", "title", "name"}) {
                try {
                    if (text.equals(data.get(i).getClass().getField(name).get(data.get(i)))) {
                        return i;
                    }
                } catch (ReflectiveOperationException ignored) {
                    // this row type has no such field
                }
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static <T> T item(RecyclerView list, int index) {
        return (T) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(index);
    }

    /** Scrolls the row of this data index into view and gives its visible texts. */
    private static List<String> rowTexts(RecyclerView list, int index) {
        return texts(row(list, index));
    }

    private static View row(RecyclerView list, int index) {
        int position = index + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position);
        settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls the row of this data index into view and clicks its child view. */
    private static void click(RecyclerView list, int index, int viewId) {
        row(list, index).findViewById(viewId).performClick();
        settle(200);
    }
}
