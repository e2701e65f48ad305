/*
 * Lets the user pick hobby labels from category lists, or occupation labels when the "profession"
 * extra equals "职业". The lists are loaded through HobbiesPresenter, which calls back into this
 * activity through IHobbiesView. modifyList holds the pending selection as one ModifyHobbiesBean
 * per category name, each with its chosen item values. Label clicks toggle entries in it and cap
 * each category at five items. The slot after a category's last label opens EditHobbiesActivity,
 * and onActivityResult appends the returned custom label to that category's row and to modifyList.
 * The save button sends modifyList as JSON under the "hobbies" key.
 */
package com.selvitec.project.mmy.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.login.OccListBean;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HobbiesListActivity extends BaseActivity implements IHobbiesView {

    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_hobbies)
    RecyclerView mRvHobbies;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_profession)
    AppCompatTextView mToolbarProfession;
    /**
     * Created only in hobby mode; in profession mode it stays null and professionAdapter is used
     * instead.
     */
    private HobbiesAdapter mHobbiesAdapter;
    private HobbiesPresenter mPresenter;
    /**
     * Pending selection with one entry per category name and at most five items each. It is seeded
     * in showHobbiesList, changed by label clicks and custom labels, and serialized on save.
     */
    private ArrayList<ModifyHobbiesBean> modifyList;
    /**
     * Hobby categories from the last getHobbiesList response.
     */
    private List<HobbiesListBean.ResultBean> mResult;
    /**
     * Request code that onActivityResult matches to recognise the EditHobbiesActivity result.
     */
    public static final int DIY_HOBBIES = 892;
    /**
     * Category row whose add slot was clicked. It must be set before EditHobbiesActivity starts,
     * because onActivityResult appends the custom label to this row.
     */
    public int mAdapterPosition;
    /**
     * Value of the "profession" extra: "职业" selects profession mode, and null or any other value
     * selects hobby mode.
     */
    private String type;
    private ProfessionAdapter professionAdapter;

    /**
     * Passes no "profession" extra, so a screen opened this way runs in hobby mode.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, HobbiesListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hobbies_list;
    }

    @Override
    protected void init() {
        // Read first, because the toolbar, the adapter choice and the initial request all depend
        // on it.
        type = getIntent().getStringExtra("profession");
        // Profession mode shows the profession title and hides the save button, so selections
        // there leave through the label click rather than a save request.
        if (type != null && TextUtils.equals(type, "职业")) {
            mToolbarSubtitle.setVisibility(View.GONE);
            mToolbarProfession.setVisibility(View.VISIBLE);
            mToolbarSave.setVisibility(View.GONE);
        } else {
            mToolbarSubtitle.setVisibility(View.VISIBLE);
            mToolbarProfession.setVisibility(View.GONE);
        }
        // The presenter must exist before iniData sends the first request; it reports back through
        // this activity as IHobbiesView.
        mPresenter = new HobbiesPresenter(this);
        initSetToolBar(mToolbar);
        initRecyclerView();
        iniData();
        // Presenter results are delivered on the main thread, so they cannot arrive before init
        // returns and this list exists.
        modifyList = new ArrayList<>();

    }

    /**
     * Builds the adapter for the current mode and a label-click handler. In both modes, a position
     * equal to the category's label count means the add slot, and any other position toggles that
     * label in modifyList.
     */
    private void initRecyclerView() {
        mRvHobbies.setLayoutManager(new LinearLayoutManager(this));
        if (TextUtils.equals(type, "职业")) {
            professionAdapter = new ProfessionAdapter(this, R.layout.item_hobbies);
            mRvHobbies.setAdapter(professionAdapter);
            professionAdapter.setOnLabelClick(new ProfessionAdapter.OnLabelClick() {
                @Override
                public void click(int adapterPosition, int position) {
                    OccListBean.ResultBean resultBean = professionAdapter.getData().get(adapterPosition);
                    // With three labels, positions 0 to 2 are labels and position 3 is the
                    // trailing add slot, which opens the custom-label editor.
                    if (position == resultBean.getChildren().size()) {
                        mAdapterPosition = adapterPosition;
                        Intent intent = new Intent(HobbiesListActivity.this, EditHobbiesActivity.class);
                        startActivityForResult(intent, DIY_HOBBIES);
                    } else {
                        OccListBean.ResultBean.ChildrenBean childrenBean = resultBean.getChildren().get(position);
                        // Picking an existing occupation returns its name under "data" with result
                        // code 3 and finishes the screen. The bookkeeping below still runs during
                        // the same click.
                        if (childrenBean != null) {
                            childrenBean = resultBean.getChildren().get(position);
                            Intent intent = new Intent();
                            intent.putExtra("data", resultBean.getChildren().get(position).getName());
                            setResult(3, intent);
                            finish();
                        }
                        // Toggle rule: find the entry whose type equals the category name. If it
                        // already holds this label's value, uncheck the label and drop the value;
                        // otherwise add the value unless the entry already has five items.
                        if (modifyList.size() != 0) {
                            for (ModifyHobbiesBean modifyHobbiesBean : modifyList) {
                                if (TextUtils.equals(modifyHobbiesBean.getType(), resultBean.getName())) {
                                    for (ModifyHobbiesBean.ItemsBean itemsBean : modifyHobbiesBean.getItems()) {
                                        if (TextUtils.equals(itemsBean.getValue(), childrenBean.getName())) {
                                            childrenBean.setChecked(false);
                                            if (modifyHobbiesBean.getItems().size() == 1) {
                                                // Removing the whole entry when its last item goes
                                                // keeps empty categories out of modifyList. The
                                                // immediate return stops the for-each loops before
                                                // they iterate a changed list, which would throw
                                                // ConcurrentModificationException.
                                                modifyList.remove(modifyHobbiesBean);
                                                return;
                                            } else {
                                                modifyHobbiesBean.getItems().remove(itemsBean);
                                                return;
                                            }
                                        }
                                    }
                                    // Refuses a sixth item. For example, an entry holding A to E
                                    // shows the toast, and the clicked label stays unchecked.
                                    if (modifyHobbiesBean.getItems().size() >= 5) {
                                        getShortToastByString("最多添加五项");
                                        return;
                                    }
                                    childrenBean.setChecked(true);
                                    ModifyHobbiesBean.ItemsBean itemsBean = new ModifyHobbiesBean.ItemsBean();
                                    itemsBean.setIsSelf(childrenBean.isSelf());
                                    itemsBean.setValue(childrenBean.getName());
                                    modifyHobbiesBean.getItems().add(itemsBean);

                                    return;
                                }
                            }
                            // Reached when no entry has this category name, so the label starts a
                            // new entry.
                            childrenBean.setChecked(true);
                            addHobbies(resultBean, childrenBean);
                        } else {
                            // With an empty modifyList, the first selected label always starts a
                            // new entry.
                            childrenBean.setChecked(true);
                            addHobbies(resultBean, childrenBean);
                        }
                    }
                }
            });
        } else {
            mHobbiesAdapter = new HobbiesAdapter(this, R.layout.item_hobbies);
            mRvHobbies.setAdapter(mHobbiesAdapter);
            // Same toggle, removal and five-item rules as the profession handler, but without
            // returning a result to the caller.
            mHobbiesAdapter.setOnLabelClick(new HobbiesAdapter.OnLabelClick() {
                @Override
                public void click(int adapterPosition, int position) {
                    HobbiesListBean.ResultBean resultBean = mHobbiesAdapter.getData().get(adapterPosition);
                    if (position == resultBean.getChildren().size()) {
                        mAdapterPosition = adapterPosition;
                        Intent intent = new Intent(HobbiesListActivity.this, EditHobbiesActivity.class);
                        startActivityForResult(intent, DIY_HOBBIES);
                    } else {
                        HobbiesListBean.ResultBean.ChildrenBean childrenBean = resultBean.getChildren().get(position);
                        if (modifyList.size() != 0) {
                            for (ModifyHobbiesBean modifyHobbiesBean : modifyList) {
                                if (TextUtils.equals(modifyHobbiesBean.getType(), resultBean.getName())) {
                                    for (ModifyHobbiesBean.ItemsBean itemsBean : modifyHobbiesBean.getItems()) {
                                        if (TextUtils.equals(itemsBean.getValue(), childrenBean.getName())) {
                                            childrenBean.setChecked(false);
                                            if (modifyHobbiesBean.getItems().size() == 1) {
                                                modifyList.remove(modifyHobbiesBean);
                                                return;
                                            } else {
                                                modifyHobbiesBean.getItems().remove(itemsBean);
                                                return;
                                            }
                                        }
                                    }
                                    // For example, a category entry with five items refuses a
                                    // sixth, and the clicked label keeps its unchecked state.
                                    if (modifyHobbiesBean.getItems().size() >= 5) {
                                        getShortToastByString("最多添加五项");
                                        return;
                                    }
                                    childrenBean.setChecked(true);
                                    ModifyHobbiesBean.ItemsBean itemsBean = new ModifyHobbiesBean.ItemsBean();
                                    itemsBean.setIsSelf(childrenBean.getIsSelf());
                                    itemsBean.setValue(childrenBean.getName());
                                    modifyHobbiesBean.getItems().add(itemsBean);
                                    return;
                                }
                            }
                            childrenBean.setChecked(true);
                            addHobbies(resultBean, childrenBean);
                        } else {
                            childrenBean.setChecked(true);
                            addHobbies(resultBean, childrenBean);
                        }
                    }
                }
            });
        }

    }

    /**
     * Creates a new modifyList entry for a category, with the label as its only item and the
     * category's image URL. Callers reach it only after finding no entry with the same category
     * name, so each category appears at most once.
     */
    public void addHobbies(HobbiesListBean.ResultBean resultBean, HobbiesListBean.ResultBean.ChildrenBean childrenBean) {
        ModifyHobbiesBean modifyHobbiesBean = new ModifyHobbiesBean();
        modifyHobbiesBean.setType(resultBean.getName());
        modifyHobbiesBean.setImageUrl(resultBean.getImageUrl());
        ArrayList<ModifyHobbiesBean.ItemsBean> itemsBeans = new ArrayList<>();
        ModifyHobbiesBean.ItemsBean itemsBean = new ModifyHobbiesBean.ItemsBean();
        itemsBean.setIsSelf(childrenBean.getIsSelf());
        itemsBean.setValue(childrenBean.getName());
        itemsBeans.add(itemsBean);
        modifyHobbiesBean.setItems(itemsBeans);
        modifyList.add(modifyHobbiesBean);
    }

    /**
     * Occupation variant of addHobbies; unlike the hobby one, it sets no image URL on the entry.
     */
    public void addHobbies(OccListBean.ResultBean resultBean, OccListBean.ResultBean.ChildrenBean childrenBean) {
        ModifyHobbiesBean modifyHobbiesBean = new ModifyHobbiesBean();
        modifyHobbiesBean.setType(resultBean.getName());
        ArrayList<ModifyHobbiesBean.ItemsBean> itemsBeans = new ArrayList<>();
        ModifyHobbiesBean.ItemsBean itemsBean = new ModifyHobbiesBean.ItemsBean();
        itemsBean.setIsSelf(childrenBean.isSelf());
        itemsBean.setValue(childrenBean.getName());
        itemsBeans.add(itemsBean);
        modifyHobbiesBean.setItems(itemsBeans);
        modifyList.add(modifyHobbiesBean);
    }

    /**
     * Sets the loading layout to status 4 before the request. The response later sets status 0, or
     * status 1 when its result is null.
     */
    private void iniData() {
        mLoadlayout.setStatus(4);
        // A null type loads the hobby list, the same as any value other than "职业".
        if (type != null) {
            if (type.equals("职业")) {
                mPresenter.loadOccList(this);
            } else {
                mPresenter.getHobbiesList(this);
            }
        } else {
            mPresenter.getHobbiesList(this);
        }
    }

    @OnClick(R.id.toolbar_save)
    public void onViewClicked() {
        // With nothing selected, the screen just finishes and sends no request. Because modifyList
        // was seeded with the already checked labels, a save sends the full selection rather than
        // only the changes.
        if (modifyList != null && modifyList.size() > 0) {
            Gson gson = new Gson();
            String dataJson = gson.toJson(modifyList);
            // Capacity 1, since the request carries the single "hobbies" key.
            HashMap<String, String> map = new HashMap<>(1);
            map.put("hobbies", dataJson);
            mPresenter.modifyHobbiesList(this, map);
        } else {
            finish();
        }
    }


    @Override
    public void showHobbiesList(HobbiesListBean response) {
        mLoadlayout.setStatus(0);
        mResult = response.getResult();
        if (mResult != null) {
            // Only hobby mode requests this list, so mHobbiesAdapter is the adapter in use here.
            mHobbiesAdapter.setNewData(mResult);
            for (HobbiesListBean.ResultBean resultBean : mResult) {
                ModifyHobbiesBean modifyHobbiesBean = new ModifyHobbiesBean();
                modifyHobbiesBean.setType(resultBean.getName());
                modifyHobbiesBean.setImageUrl(resultBean.getImageUrl());
                ArrayList<ModifyHobbiesBean.ItemsBean> itemsBeans = new ArrayList<>();
                for (HobbiesListBean.ResultBean.ChildrenBean childrenBean : resultBean.getChildren()) {
                    if (childrenBean.isChecked()) {
                        ModifyHobbiesBean.ItemsBean itemsBean = new ModifyHobbiesBean.ItemsBean();
                        itemsBean.setIsSelf(childrenBean.getIsSelf());
                        itemsBean.setValue(childrenBean.getName());
                        itemsBean.setValue(childrenBean.getName());
                        itemsBeans.add(itemsBean);
                    }
                }
                if (itemsBeans.size() > 0) {
                    modifyHobbiesBean.setItems(itemsBeans);
                    modifyList.add(modifyHobbiesBean);
                }

            }
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void showModifyResult(BooleanBean response) {
        // On success it shows a toast, sets result code 1 and finishes; on failure it shows the
        // server's message and stays open so the user can retry.
        if (response.isResult()) {
            getShortToastByString("保存成功");
            setResult(1);
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void loadOccList(OccListBean response) {
        mLoadlayout.setStatus(0);
        if (response.getResult() != null) {
            professionAdapter.setNewData(response.getResult());
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DIY_HOBBIES) {
            if (data != null) {
                String editHobbies = data.getStringExtra("edit_hobbies");
                if (!TextUtils.isEmpty(editHobbies)) {
                    // Both beans are created up front, but each branch uses only the one that
                    // matches the mode.
                    HobbiesListBean.ResultBean.ChildrenBean childrenBean = new HobbiesListBean.ResultBean.ChildrenBean();
                    OccListBean.ResultBean.ChildrenBean mOccBean =new OccListBean.ResultBean.ChildrenBean();
                    if (type != null) {
                        if (TextUtils.equals(type, "职业")) {
                            // A custom occupation is added to the row unchecked, though it is
                            // still recorded in modifyList below.
                            mOccBean.setChecked(false);
                            mOccBean.setName(editHobbies);
                            mOccBean.setSelf(true);
                            professionAdapter.getData().get(mAdapterPosition).getChildren().add(mOccBean);
                            professionAdapter.notifyItemChanged(mAdapterPosition);
                            OccListBean.ResultBean resultBean = professionAdapter.getData().get(mAdapterPosition);
                            for (ModifyHobbiesBean modifyHobbiesBean : modifyList) {
                                if (TextUtils.equals(modifyHobbiesBean.getType(), resultBean.getName())) {
                                    if (modifyHobbiesBean.getItems().size() >= 5) {
                                        getShortToastByString("最多添加五项");
                                        return;
                                    }
                                    ModifyHobbiesBean.ItemsBean itemsBean = new ModifyHobbiesBean.ItemsBean();
                                    itemsBean.setIsSelf(true);
                                    itemsBean.setValue(editHobbies);
                                    modifyHobbiesBean.getItems().add(itemsBean);
                                    return;
                                }
                            }
                            addHobbies(resultBean, mOccBean);
                        } else {
                            // A custom hobby is added to the row already checked, matching its
                            // entry in modifyList.
                            childrenBean.setChecked(true);
                            childrenBean.setName(editHobbies);
                            childrenBean.setIsSelf(true);
                            mHobbiesAdapter.getData().get(mAdapterPosition).getChildren().add(childrenBean);
                            mHobbiesAdapter.notifyItemChanged(mAdapterPosition);
                            HobbiesListBean.ResultBean resultBean = mHobbiesAdapter.getData().get(mAdapterPosition);
                            for (ModifyHobbiesBean modifyHobbiesBean : modifyList) {
                                if (TextUtils.equals(modifyHobbiesBean.getType(), resultBean.getName())) {
                                    if (modifyHobbiesBean.getItems().size() >= 5) {
                                        getShortToastByString("最多添加五项");
                                        return;
                                    }
                                    ModifyHobbiesBean.ItemsBean itemsBean = new ModifyHobbiesBean.ItemsBean();
                                    itemsBean.setIsSelf(true);
                                    itemsBean.setValue(editHobbies);
                                    modifyHobbiesBean.getItems().add(itemsBean);
                                    return;
                                }
                            }
                            addHobbies(resultBean, childrenBean);

                        }

                    } else {
                        // A null type takes the same path as hobby mode.
                        childrenBean.setChecked(true);
                        childrenBean.setName(editHobbies);
                        childrenBean.setIsSelf(true);
                        mHobbiesAdapter.getData().get(mAdapterPosition).getChildren().add(childrenBean);
                        mHobbiesAdapter.notifyItemChanged(mAdapterPosition);
                        HobbiesListBean.ResultBean resultBean = mHobbiesAdapter.getData().get(mAdapterPosition);
                        for (ModifyHobbiesBean modifyHobbiesBean : modifyList) {
                            if (TextUtils.equals(modifyHobbiesBean.getType(), resultBean.getName())) {
                                if (modifyHobbiesBean.getItems().size() >= 5) {
                                    getShortToastByString("最多添加五项");
                                    return;
                                }
                                ModifyHobbiesBean.ItemsBean itemsBean = new ModifyHobbiesBean.ItemsBean();
                                itemsBean.setIsSelf(true);
                                itemsBean.setValue(editHobbies);
                                modifyHobbiesBean.getItems().add(itemsBean);
                                return;
                            }
                        }
                        addHobbies(resultBean, childrenBean);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the save click through
        // HobbiesListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
