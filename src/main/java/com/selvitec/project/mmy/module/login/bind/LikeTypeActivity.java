/*
 * Lets the user pick up to five tags, mixing labels loaded from the server with custom ones added
 * through AddLabelActivity, then saves them as the member's tags or returns them to the caller.
 * LinkeTypePresenter loads the official labels and calls showNext, which wires selection and
 * restores earlier tags; showResult closes the screen after a save. Three LabelsView rows share
 * state: the selected row mirrors mOtherData, official picks are tracked in mOtherPosi, and the
 * custom row shows mDiyData. mDiyPosi marks which entries of mOtherData are custom, and changes
 * end by redrawing the selected row from these lists.
 */
package com.selvitec.project.mmy.module.login.bind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.view.LabelsView;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LikeTypeActivity extends BaseActivity implements ILikeTypeView {


    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.lv_select_label)
    LabelsView mLvSelectLabel;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_labels)
    TextView mTvLabels;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_tool_title)
    TextView mTvTitle;
    @BindView(R.id.lv_other_label)
    LabelsView mLvOtherLabel;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.lv_diy_label)
    LabelsView mLvDiyLabel;
    /**
     * Request code for AddLabelActivity, which also sends it back as its result code.
     */
    public static final int ADD_LABEL_REQUEST = 6;

    private LinkeTypePresenter mPresenter;
    private List<String> mResult;
    /**
     * Previously chosen tags from the "data" extra; startActivity does not set it, so it is null
     * when opened that way and nothing is preselected.
     */
    private ArrayList<String> mTagList;
    /**
     * 1 means editing the member's own tags and saving them to the server; any other value hands
     * the choice back through setResult.
     */
    private int mType;
    /**
     * Custom labels shown in the lower row, newest first, with the "+自定义" add entry kept last.
     */
    private ArrayList<String> mDiyData;
    /**
     * Texts of every selected tag, official and custom, in the order shown in the selected row; at
     * most five.
     */
    private ArrayList<String> mOtherData;
    /**
     * Official-row positions of the selected official tags, stored as strings, in the same
     * relative order as their texts in mOtherData.
     */
    private ArrayList<String> mOtherPosi;
    /**
     * Indexes into mOtherData that hold custom tags; each must drop by one whenever an earlier
     * entry is removed.
     */
    private ArrayList<Integer> mDiyPosi;

    public static void startActivity(Activity context, int type) {
        Intent intent = new Intent(context, LikeTypeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_type;
    }

    @Override
    protected void init() {
        mPresenter = new LinkeTypePresenter(this);
        mType = getIntent().getIntExtra("type", 0);
        mTagList = getIntent().getStringArrayListExtra("data");
        if (mType == 1) {
            mTvTitle.setText("我的标签");
            mTextView3.setText("已选择标签");
        } else {
            mTvTitle.setText("选择喜欢的异性标签");
        }
        // The request starts before the lists below exist, but its result is delivered through
        // observeOn(AndroidSchedulers.mainThread()), which posts to the main looper, so showNext
        // runs after init returns.
        initData();
        initListeren();
        initDiyLabels();
        initSetToolBar(mToolbar);
        mOtherPosi = new ArrayList<>();
        mDiyPosi = new ArrayList<>();
        mOtherData = new ArrayList<>();
    }

    //初始化自定义标签
    private void initDiyLabels() {
        // At first the add entry is the only item, so its index is always mDiyData.size() - 1.
        mDiyData = new ArrayList<>();
        mDiyData.add("+自定义");
        mLvDiyLabel.setLabels(mDiyData);
    }

    private void initListeren() {
        /**
         * 设置已选择标签的监听事件
         */
        mLvSelectLabel.setOnLabelClickListener((label, data, position, isDiy) -> {    //已选择
            if (isDiy) {        //自定义标签
                new AlertDialog.Builder(LikeTypeActivity.this)
                        .setMessage("是否删除自定义标签")
                        .setPositiveButton("是", (dialog, which) -> {
                            // Removing inside this loop shifts later entries down, so the index is
                            // stepped back to check the element that moved into its place.
                            for (int i = 0; i < mDiyPosi.size(); i++) {
                                if (mDiyPosi.get(i) == position) {
                                    mDiyPosi.remove(i);
                                    i--;
                                    continue;
                                }
                                if (mDiyPosi != null && mDiyPosi.size() > 0) {
                                    if (position != (mOtherData.size() - 1) && mDiyPosi.get(i) > position) {
                                        mDiyPosi.set(i, mDiyPosi.get(i) - 1);
                                    }
                                }
                            }

                            mDiyData.remove(String.valueOf(data));
                            mLvDiyLabel.setLabels(mDiyData);
                            // setLabels redraws the row, so every entry except the last one, the
                            // add entry, gets the custom icon again.
                            for (int i = 0; i < mDiyData.size() - 1; i++) {
                                mLvDiyLabel.setDrawLeft(i, R.drawable.diy_label_ic);
                            }
                            mOtherData.remove(data);
                            updataSelect();
                        })
                        .setNegativeButton("否", null)
                        .create()
                        .show();
            } else {                            //上方官方标签
                // Finds the tag's index po in mOtherData, then turns it into an mOtherPosi index
                // by subtracting the custom entries before it. Example: mOtherData [A, X, B] with
                // X custom (mDiyPosi [1]); tapping B gives po 2 and officialPo 1, so
                // mOtherPosi.get(1) names B's slot in the official row, which is then unselected.
                int po = 0;
                for (int i = 0; i < mOtherData.size(); i++) {
                    if (String.valueOf(data).equals(mOtherData.get(i))) {
                        po = i;
                        mOtherData.remove(i);

                        if (mDiyPosi != null && mDiyPosi.size() > 0) {
                            for (int j = 0; j < mDiyPosi.size(); j++) {
                                if (mDiyPosi.get(j) > position) {
                                    mDiyPosi.set(j, mDiyPosi.get(j) - 1);
                                }
                            }
                        }
                    }
                }
                int officialPo = po;
                for (Integer diy : mDiyPosi) {
                    if (diy < po) {
                        officialPo--;
                    }
                }
                String otherPo = mOtherPosi.get(officialPo);
                // Positions are kept as strings, so they are parsed here, and remove(otherPo) uses
                // the Object overload, removing by value rather than by index.
                mLvOtherLabel.setSelectNull(Integer.parseInt(otherPo));
                mOtherPosi.remove(otherPo);

                updataSelect();
            }
        });
        /**
         * 设置下方自定标签的继续添加的监听事件
         */
        mLvDiyLabel.setOnLabelClickListener((label, data, position, isDiy) -> {
            // The last custom entry is the add button; adding is refused once five tags are
            // selected.
            if (position == (mDiyData.size() - 1)) {
                if (mOtherData.size() >= 5) {
                    getShortToastByString("最多选择五个标签");
                } else {
                    Intent intent = new Intent(this, AddLabelActivity.class);
                    startActivityForResult(intent, ADD_LABEL_REQUEST);
                }
            } else {
                new AlertDialog.Builder(LikeTypeActivity.this)
                        .setMessage("是否删除自定义标签")
                        .setPositiveButton("是", (dialog, which) -> {
                            // The tag's index in mOtherData is removed from mDiyPosi by value and
                            // later custom indexes move down by one.
                            int selectPo = mOtherData.indexOf(String.valueOf(data));
                            if (selectPo >= 0) {
                                mOtherData.remove(selectPo);
                                // Integer.valueOf selects remove(Object), so the index value
                                // itself is dropped rather than the element at that position.
                                mDiyPosi.remove(Integer.valueOf(selectPo));
                                for (int i = 0; i < mDiyPosi.size(); i++) {
                                    if (mDiyPosi.get(i) > selectPo) {
                                        mDiyPosi.set(i, mDiyPosi.get(i) - 1);
                                    }
                                }
                            }
                            mDiyData.remove(String.valueOf(data));

                            mLvDiyLabel.setLabels(mDiyData);
                            for (int i = 0; i < mDiyData.size() - 1; i++) {
                                mLvDiyLabel.setDrawLeft(i, R.drawable.diy_label_ic);
                            }
                            updataSelect();
                        })
                        .setNegativeButton("否", null)
                        .create()
                        .show();
            }
        });
    }

    private void initData() {
        // Status 4 is set before the request; showNext later sets 0 when labels arrive or 1 when
        // the list is null or empty.
        mLoadingLayout.setStatus(4);
        // Type 1 asks getTagList with false, any other type with true.
        if (mType != 1) {
            mPresenter.loadLabels(this, true);
        } else {
            mPresenter.loadLabels(this, false);
        }
    }


    @Override
    public void showNext(TagListBean response) {
        mResult = response.getResult();
        if (mResult != null && mResult.size() > 0) {
            mLoadingLayout.setStatus(0);
            mLvOtherLabel.setLabels(mResult);
            // Selecting adds the position and text only while fewer than five tags are chosen.
            // Unselecting removes the position by value and, if it was tracked, drops the text and
            // moves later custom indexes down by one.
            mLvOtherLabel.setOnLabelClickListener((label, data, position, isDiy) -> {
                if (label.isSelected()) { //选中状态
                    if (mOtherData.size() >= 5) {
                        getShortToastByString("最多选择五个标签");
                    }
                    if (mOtherData.size() < 5) {
                        mOtherPosi.add(String.valueOf(position));
                        mOtherData.add(String.valueOf(data));
                    }

                } else { //未选中状态
                    // remove(String) removes by value and reports whether the position was
                    // tracked; an untracked one leaves the lists unchanged.
                    boolean remove = mOtherPosi.remove(String.valueOf(position));
                    if (remove) {
                        int po = 0;
                        for (int i = 0; i < mOtherData.size(); i++) {
                            if (String.valueOf(data).equals(mOtherData.get(i))) {
                                po = i;
                                mOtherData.remove(i);
                            }
                        }
                        if (mDiyPosi.size() > 0) {
                            for (int i1 = 0; i1 < mDiyPosi.size(); i1++) {
                                Integer integer = mDiyPosi.get(i1);
                                if (integer > po) {
                                    mDiyPosi.set(i1, mDiyPosi.get(i1) - 1);
                                }
                            }
                        }
                    }
                    if (mOtherData.size() >= 5) {
                        getShortToastByString("最多选择五个标签");
                    }
                }
                updataSelect();
            });
            // Runs only once mLvOtherLabel has its labels, since saved tags are matched against
            // them by text.
            showSelect();
        } else {
            mLoadingLayout.setStatus(1);
        }

    }


    /**
     * 已选择的标签
     */
    private void showSelect() {
        // Splits saved tags into official ones, found by text in the official row, and custom ones
        // left in ditList. Example: mTagList [A, X, B] with A at position 2 and B at 5 gives
        // mOtherData [A, B] and mOtherPosi ["2", "5"]; X is then added as custom, giving
        // mOtherData [A, B, X], mDiyData [X, +自定义] and mDiyPosi [2].
        if (mTagList != null) {
            mLvSelectLabel.setLabels(mTagList);
            List<String> labels = mLvOtherLabel.getLabels();
            ArrayList<String> ditList = new ArrayList<>();
            ArrayList<Integer> otherSe = new ArrayList<>();

            ditList.addAll(mTagList);
            for (String s : mTagList) {
                for (int i = 0; i < labels.size(); i++) {
                    String s1 = labels.get(i);
                    if (TextUtils.equals(s, s1)) {
                        mOtherData.add(s);
                        mOtherPosi.add(String.valueOf(i));
                        otherSe.add(i);
                        ditList.remove(s);
                    }
                }

            }
            mLvOtherLabel.setSelects(otherSe);

            if (ditList.size() > 0) {
                mDiyData.addAll(0, ditList);
                mOtherData.addAll(ditList);
                mLvDiyLabel.setLabels(mDiyData);
                for (int i = 0; i < mDiyData.size() - 1; i++) {

                    mLvDiyLabel.setDrawLeft(i, R.drawable.diy_label_ic);
                }

                // Custom tags are appended after the official ones, so their indexes run from
                // mOtherPosi.size() up to mTagList.size() - 1.
                for (int i1 = mOtherPosi.size(); i1 < mTagList.size(); i1++) {
                    mDiyPosi.add(i1);
                }
            }

            mTvLabels.setText(String.valueOf(mOtherData.size()));
            updataSelect();
        }

    }

    @Override
    public void showResult(BooleanBean response) {
        // A true result closes the screen with result code 1; otherwise a failure toast is shown
        // and the screen stays open.
        if (response.isResult()) {

            setResult(1);
            finish();
        } else {
            getShortToastByString("修改失败");
        }

    }


    //刷新已选择的标签数据
    private void updataSelect() {
        // Each custom tag uses up a slot, so the official row may select only five minus their
        // count.
        mLvOtherLabel.setMaxSelect(5 - mDiyPosi.size());
        mLvSelectLabel.setLabels(mOtherData);
        if (mDiyPosi.size() > 0) {
            for (Integer integer : mDiyPosi) {
                mLvSelectLabel.setDrawLeft(integer, R.drawable.diy_label_ic);
            }
        }
        mTvLabels.setText(String.valueOf(mOtherData.size()));
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {

        // Type 1 sends a name/value pair; the value joins the tags with commas and cuts the
        // trailing comma, so [A, B] gives "A,B", and an empty selection sends an empty string.
        if (mType == 1) {
            if (mOtherData != null && mOtherData.size() > 0) {
                HashMap<String, String> map = new HashMap<>(3);
                StringBuilder tag = new StringBuilder();
                for (String s : mOtherData) {
                    tag.append(s).append(",");
                }
                map.put("name", "tags");
                map.put("value", tag.toString().substring(0, tag.length() - 1));
                mPresenter.saveSpec(map, this);
            } else {
                HashMap<String, String> map = new HashMap<>(3);
                map.put("name", "tags");
                map.put("value", "");
                mPresenter.saveSpec(map, this);
            }
        } else {
            // Other types return the list under "like_tag" with result code 4.
            Intent intent = new Intent();
            intent.putExtra("like_tag", mOtherData);
            setResult(4, intent);
            finish();
        }
    }

    //添加自定义标签
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_LABEL_REQUEST && data != null) {
            String label = data.getStringExtra("label");
            if (!TextUtils.isEmpty(label)) {

                // The new label goes first in the custom row, keeping the add entry last, but is
                // appended to the selection, so its custom index is mOtherData.size() - 1.
                mDiyData.add(0, label);
                mLvDiyLabel.setLabels(mDiyData);
                for (int i = 0; i < mDiyData.size() - 1; i++) {
                    mLvDiyLabel.setDrawLeft(i, R.drawable.diy_label_ic);
                }

                mOtherData.add(label);
                mDiyPosi.add(mOtherData.size() - 1);

                mLvSelectLabel.setLabels(mOtherData);
                for (Integer integer : mDiyPosi) {
                    mLvSelectLabel.setDrawLeft(integer, R.drawable.diy_label_ic);
                }

                mTvLabels.setText(String.valueOf(mOtherData.size()));

                mLvOtherLabel.setMaxSelect(5 - mDiyPosi.size());
            }

        }
    }


}
