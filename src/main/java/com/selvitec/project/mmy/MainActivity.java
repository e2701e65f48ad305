/*
 * Runs the main screen as five tab fragments stacked in one frame; switching shows one fragment
 * and hides the rest. init reuses the fragments that the fragment manager restored after a
 * restart, or creates new ones. It then shows tab 0 and applies any tab asked for by the launching
 * intent, and onNewIntent does the same for later intents. selectTab is the only path for
 * switching: it adds missing fragments, recolours the bottom bar, clears the square badge and runs
 * each tab's guide on that tab's first showing. Fragments call the public methods to read the
 * gender or current tab, jump to the square, or reload after sign-in.
 */
package com.selvitec.project.mmy;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.home.FragmentMsg;
import com.selvitec.project.mmy.module.home.like.FragmentLike;
import com.selvitec.project.mmy.module.home.mian.FragmentMian;
import com.selvitec.project.mmy.module.home.mine.FragmentMine;
import com.selvitec.project.mmy.module.home.square.FragmentSquare;
import com.selvitec.project.mmy.module.home.square.FragmentSquareCommunity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * Main screen: five bottom tabs over one frame (0 home, 1 dates, 2 square, 3 messages, 4 mine).
 * All five tab fragments are added at start, since the home tab reads what the others store (city,
 * VIP and matchmaker flags); the chosen one is shown and the rest hidden.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.flame_layout)
    FrameLayout mFlameLayout;
    @BindView(R.id.tab_like)
    ImageView mTabLike;
    @BindView(R.id.tab_mian)
    RelativeLayout mTabMian;
    @BindView(R.id.tab_mian_ic)
    ImageView tab_mian_ic;
    @BindView(R.id.tab_square)
    ImageView mTabSquare;
    @BindView(R.id.tab_msg)
    ImageView mTabMsg;
    @BindView(R.id.tab_mine)
    ImageView mTabMine;
    @BindView(R.id.tv_bottom_mine)
    TextView tv_bottom_mine;
    @BindView(R.id.tv_bottom_msg)
    TextView tv_bottom_msg;
    @BindView(R.id.tab_mian_tv)
    TextView tab_mian_tv;
    @BindView(R.id.tv_bottom_square)
    TextView tv_bottom_square;
    @BindView(R.id.tv_bottom_like)
    TextView tv_bottom_like;
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;
    @BindView(R.id.ll_square)
    LinearLayout ll_square;

    private FragmentLike mFragmentLike;
    private FragmentMian mFragmentMian;
    private FragmentSquare mFragmentSquare;
    private FragmentMsg mFragmentMsg;
    private FragmentMine mFragmentMine;
    /**
     * -1 means no tab has been shown yet, so the first selectTab call never returns early.
     */
    private int mTabSelect = -1;
    /**
     * One flag per tab index. The flags are not saved, so each new activity instance runs the
     * guides again.
     */
    private final boolean[] mTabShown = new boolean[5];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        mFragmentLike = findRestored(FragmentLike.class);
        if (mFragmentLike == null) mFragmentLike = new FragmentLike();
        mFragmentMian = findRestored(FragmentMian.class);
        if (mFragmentMian == null) mFragmentMian = new FragmentMian();
        mFragmentSquare = findRestored(FragmentSquare.class);
        if (mFragmentSquare == null) mFragmentSquare = new FragmentSquare();
        mFragmentMsg = findRestored(FragmentMsg.class);
        if (mFragmentMsg == null) mFragmentMsg = new FragmentMsg();
        mFragmentMine = findRestored(FragmentMine.class);
        if (mFragmentMine == null) mFragmentMine = new FragmentMine();
        selectTab(0);
        // Runs after tab 0 is shown, so a result extra replaces the default tab.
        showResultTab(getIntent());
    }

    /**
     * Matches the exact class only, so subclasses do not count. Returns the first match, or null
     * when the manager holds none, and init then creates a new fragment.
     */
    private <T extends Fragment> T findRestored(Class<T> cls) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass() == cls) {
                return cls.cast(f);
            }
        }
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getGender, which reads the current intent, in step with the newest
        // launch.
        setIntent(intent);
        showResultTab(intent);
    }

    /**
     * "result" 1 comes from message notifications (messages tab), 2 from the empty like lists'
     * "去首页" button (home tab).
     */
    private void showResultTab(Intent intent) {
        // Any other value, including the default 0, leaves the current tab as it is.
        int result = intent.getIntExtra("result", 0);
        if (result == 1) {
            selectTab(3);
        } else if (result == 2) {
            selectTab(0);
        }
    }

    @OnClick({R.id.tab_mian, R.id.ll_msg, R.id.ll_square, R.id.ll_like, R.id.ll_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                selectTab(0);
                // The square badge is asked for on the way back home, since the last square visit.
                mFragmentLike.hasNewDynamic();
                break;
            case R.id.tab_mian:
                selectTab(1);
                break;
            case R.id.ll_square:
                // Tapping the square while it is already shown scrolls it to the top. selectTab
                // below then returns early because the index has not changed.
                if (mTabSelect == 2) {
                    mFragmentSquare.scrollTop();
                }
                selectTab(2);
                break;
            case R.id.ll_msg:
                selectTab(3);
                break;
            case R.id.ll_mine:
                selectTab(4);
                break;
        }
    }

    private void selectTab(int index) {
        // Taps on the current tab stop here, so the badge and guide steps run only on a real
        // change.
        if (index == mTabSelect) {
            return;
        }
        // The order matches the tab indices 0 to 4 used by every caller.
        Fragment[] fragments = {mFragmentLike, mFragmentMian, mFragmentSquare, mFragmentMsg, mFragmentMine};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // On the first switch all five are added in one transaction. Restored fragments are
            // already added, so after that a switch only shows and hides.
            if (!fragments[i].isAdded()) {
                transaction.add(R.id.flame_layout, fragments[i]);
            }
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow makes the fragments' views exist before the guide is posted below. Allowing
        // state loss keeps a switch that comes after state was saved, for example from
        // onNewIntent, from throwing.
        transaction.commitNowAllowingStateLoss();
        mTabSelect = index;
        // first is read before the flag is set. Selecting 2, then 0, then 2 gives true, true,
        // false.
        boolean first = !mTabShown[index];
        mTabShown[index] = true;

        // Same 0 to 4 order as fragments: the chosen tab gets the theme colour and the selected
        // icon, and the others turn gray.
        TextView[] texts = {tv_bottom_like, tab_mian_tv, tv_bottom_square, tv_bottom_msg, tv_bottom_mine};
        View[] icons = {mTabLike, tab_mian_ic, mTabSquare, mTabMsg, mTabMine};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(DensityUtil.getColor(i == index ? R.color.colorTextTheme : R.color.colorTextGray));
            icons[i].setSelected(i == index);
        }

        if (index == 2) {
            // Leaving the badge behind: the next dynamicNews check counts from now.
            findViewById(R.id.view_square_badge).setVisibility(View.GONE);
            // The time is stored as a decimal string of epoch milliseconds.
            SPUtil.putString(UiUtil.getContext(), "dynamic_news_updata", String.valueOf(System.currentTimeMillis()));
        }
        if (first) {
            // Each tab's newbie guide belongs to its first showing, once its views are laid out.
            mFlameLayout.post(() -> {
                if (index == 0) {
                    mFragmentLike.initGuide();
                    // its guide waits for a layout, and the start's data may all be laid out by now
                    mFlameLayout.requestLayout();
                } else if (index == 1) {
                    mFragmentMian.initGuide();
                } else if (index == 2) {
                    mFragmentSquare.initGuide();
                }
            });
        }
    }

    /**
     * The member list is asked for the signed-in member's gender (or the one picked by the old
     * guest flow).
     */
    public int getGender() {
        // The intent extra wins. Without it the stored gender_key is used, and 1 when neither is
        // set.
        return getIntent().getIntExtra("gender_key", SPUtil.getInt(this, "gender_key", 1));
    }

    public int getTabSelect() {
        return mTabSelect;
    }

    /**
     * A sign-in starts from one of the tabs: the tabs reload on their next resume.
     */
    public void setLoginType() {
        mFragmentLike.setLikeType();
        mFragmentMian.setLikeType();
        mFragmentSquare.setLikeType();
    }

    /**
     * Opens the square tab on its page index (0 emotion, 1 community, 2 married stories).
     */
    public void setToSquare(int index) {
        // selectTab runs first so the square fragment is shown, then its inner page is chosen. If
        // the square is already current, selectTab returns early and only the page changes.
        selectTab(2);
        mFragmentSquare.setTabSelecet(index);
    }

    /**
     * The community feed starts its detail screens and the publish screen from this activity: their
     * results go on to it, and a published dynamic (104) reloads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Visits only the fragments held directly by this activity's fragment manager.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentSquareCommunity) {
                f.onActivityResult(requestCode, resultCode, data);
                // The check is on resultCode, not requestCode, so any request that ends with 104
                // reloads the feed after the fragment has handled the result.
                if (resultCode == 104) {
                    ((FragmentSquareCommunity) f).initData();
                }
            }
        }
    }

    public void showSquareBage() {
        // There is no badge while the square is current, because selecting the square hides it and
        // stamps the time.
        if (mTabSelect != 2) {
            findViewById(R.id.view_square_badge).setVisibility(View.VISIBLE);
        }
    }
}
