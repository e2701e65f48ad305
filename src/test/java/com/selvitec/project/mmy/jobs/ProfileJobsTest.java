package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.net.HomeNet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** J11-J16, J94-J96: profiles, my profile centre, the Mine tab and my content. */
public class ProfileJobsTest extends AppTestBase {

    @Test
    public void j12ProfileCentre() throws Exception {
        grantStorage();
        MainActivity main = newMember("13911113001", "新人甲");
        UserCenterActivity center = openCentre(main);
        assertEquals("（2/10）", text(center, R.id.tv_basic_num));
        assertEquals("（0/5）", text(center, R.id.tv_aboutme_num));
        // avatar from the gallery
        center.findViewById(R.id.rv_avatar).performClick();
        tapInDialog("从相册选择");
        answerPick(center, image("avatar"));
        assertTrue(waitFor(() -> center.findViewById(R.id.iv_avatar_status).getVisibility() == View.VISIBLE));
        assertTrue(me().getAvatar().startsWith("http"));
        // a photo added, then deleted from the big picture
        RecyclerView photos = center.findViewById(R.id.rv_photos);
        ((ViewGroup) photos.getChildAt(photos.getChildCount() - 1)).getChildAt(0).performClick();
        tapInDialog("从相册选择");
        answerPick(center, image("p1"));
        assertTrue(waitFor(() -> me().getPhotos().size() == 1 && me().getPhotos().get(0).startsWith("http")));
        settle(200);
        photos.getChildAt(0).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_delete).performClick();
        assertTrue(waitFor(() -> me().getPhotos().isEmpty()));
        // quick fields
        center.findViewById(R.id.ll_birthday).performClick();
        pick("1992", "06", "15");
        center.findViewById(R.id.ll_income).performClick();
        pick("5000-10000");
        center.findViewById(R.id.ll_education).performClick();
        pick("本科");
        center.findViewById(R.id.ll_emotion_state).performClick();
        pick("离异");
        assertTrue(waitFor(() -> "离异".equals(me().getMaritalStatus())));
        MemberInfoBean.ResultBean kept = me();
        assertEquals("1992-06-15", kept.getBirthday());
        assertEquals(5000, kept.getMinIncome());
        assertEquals(10000, kept.getMaxIncome());
        assertEquals("本科", kept.getDegreeDescription());
        // the counters follow on the next opening
        center.finish();
        UserCenterActivity again = openCentre(main);
        assertEquals("（4/10）", text(again, R.id.tv_basic_num));
        assertEquals("（1/5）", text(again, R.id.tv_aboutme_num));
        assertEquals("5000-10000元/月", text(again, R.id.tv_income));
        assertEquals("本科", text(again, R.id.tv_education));
    }

    private static UserCenterActivity openCentre(MainActivity main) {
        main.findViewById(R.id.ll_mine).performClick();
        settle(200);
        main.findViewById(R.id.ll_user_center).performClick();
        UserCenterActivity center = follow(main);
        assertTrue(waitFor(() -> text(center, R.id.tv_basic_num).length() > 0));
        return center;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tapInDialog(String text) {
        settle(100);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** The storage and camera permissions the app asks for at its start, granted. */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    private static MemberInfoBean.ResultBean me() {
        return HomeNet.getHomeApi().getMemberInfo(Integer.parseInt(com.selvitec.project.mmy.utils.NetUtil.getUser()))
                .blockingFirst().getResponse().getResult();
    }

    /** Signs a new mobile up, completes its basic profile through the API, signs in again. */
    private static MainActivity newMember(String mobile, String nickname) throws Exception {
        signIn(mobile);
        HashMap<String, String> map = new HashMap<>();
        map.put("gender", "1");
        map.put("nickname", nickname);
        map.put("birthday", "1990-01-01");
        map.put("avatar", "/files/avatar/10001.png");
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
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            int index = java.util.Arrays.asList(shown).indexOf(values[i]);
            assertTrue(values[i], index >= 0);
            int old = wheel.getValue();
            wheel.setValue(index);
            NumberPicker.OnValueChangeListener l = ((ShadowNumberPicker) org.robolectric.shadow.api.Shadow.extract(wheel)).getOnValueChangeListener();
            if (l != null) {
                l.onValueChange(wheel, old, index);
            }
        }
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        settle(100);
    }

    private static void wheels(View v, List<NumberPicker> out) {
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
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Answers the gallery the activity (or its fragment) started with these images. */
    private static void answerPick(Activity activity, Uri... uris) {
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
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
