/*
 * Shows a paged list of bookable films that ends with an "any film" row, and hands on the user's
 * choice according to the type extra. init reads the type, creates SelectFilmPresenter with this
 * activity as its view, sets up the RecyclerView and requests page 1. The presenter then calls
 * back showAppointmentFilm and moreAppointmentFilm to fill the adapter, and the adapter's
 * load-more listener asks it for each further page. With type 1 a click opens MovieTheaterActivity
 * for the film; with any other type the film id and name are returned with result code 12 and the
 * activity finishes.
 */
package com.selvitec.project.mmy.module.appoint.film;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择影片
 */
public class SelectFilmActivity extends BaseActivity implements ISelectFilmView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_film)
    RecyclerView mRvFilm;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;


    private SelectFilmAdapter mAdapter;
    private SelectFilmPresenter mPresenter;
    private int mType;

    /**
     * Started for a result with request code 12; the type extra later decides whether a click
     * opens the theater screen (1) or returns the film to the caller (any other value, default 0).
     */
    public static void startActivity(Activity context, int type) {
        Intent intent = new Intent(context, SelectFilmActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 12);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_film;
    }

    @Override
    protected void init() {
        // Pushed here and popped in onDestroy, so StackManager holds this activity only while it
        // is alive.
        StackManager.getManagerStack().pushActivity(this);

        initSetToolBar(mToolbar);

        mType = getIntent().getIntExtra("type", 0);
        mPresenter = new SelectFilmPresenter(this);

        mLoadlayout.setEmptyReloadBtnVisible(false);

        initRecycler();
        initData();
    }

    private void initData() {

        mPresenter.getAppointmentFilm(this);
    }

    private void initRecycler() {
        mRvFilm.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectFilmAdapter(R.layout.item_film);
        mRvFilm.setAdapter(mAdapter);
        mRvFilm.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The "any film" row is a fresh ResultBean with type 1 and no id set, so it is a
                // normal item of the adapter's data and can be clicked like any film.
                AppointmentFilmBean.ResultBean resultBean = mAdapter.getData().get(position);
                if (mType == 1) {
                    //点击Item
                    MovieTheaterActivity.startActivity(SelectFilmActivity.this, mAdapter.getData().get(position), mType);

                } else {

                    Intent intent = new Intent();
                    // A row whose id is 0 is sent back as id 0 with the fixed name "任意电影" instead
                    // of its title.
                    intent.putExtra("data_id", resultBean.id == 0 ? 0 : resultBean.id);
                    intent.putExtra("film_name", resultBean.id == 0 ? "任意电影" : resultBean.title);

                    // Result code 12, the same number as the request code in startActivity.
                    setResult(12, intent);
                    finish();


                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.moreAppointmentFilm(SelectFilmActivity.this);

            }
        }, mRvFilm);
    }

    @Override
    public void showAppointmentFilm(AppointmentFilmBean response) {
        // Status 0 is set on LoadingLayout as soon as any response arrives, before the list is
        // filled.
        mLoadlayout.setStatus(0);
        List<AppointmentFilmBean.ResultBean> result = response.result;

        if (result != null && result.size() > 0) {
            mAdapter.setNewData(result);
            // If the first page already holds all totalCount films, the "any film" row is appended
            // now and load-more is ended; otherwise the row waits for a load-more that returns an
            // empty page. E.g. 15 films with totalCount 15 give 16 rows.
            if (mAdapter.getData().size() >= response.totalCount) {
                AppointmentFilmBean.ResultBean resultBean = new AppointmentFilmBean.ResultBean();
                resultBean.type = 1;
                mAdapter.addData(resultBean);

                mAdapter.loadMoreEnd();
            }


        } else {

            // An empty or missing result still shows a list, holding only the "any film" row.
            AppointmentFilmBean.ResultBean resultBean = new AppointmentFilmBean.ResultBean();
            List<AppointmentFilmBean.ResultBean> temp = new ArrayList<>();
            temp.add(resultBean);
            resultBean.type = 1;
            mAdapter.setNewData(temp);
            mAdapter.loadMoreEnd();

        }


    }

    @Override
    public void moreAppointmentFilm(AppointmentFilmBean response) {
        List<AppointmentFilmBean.ResultBean> result = response.result;
        // A non-empty page completes the load-more and is appended; an empty or missing page
        // appends the "any film" row as the last item and ends paging.
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            AppointmentFilmBean.ResultBean resultBean = new AppointmentFilmBean.ResultBean();
            resultBean.type = 1;
            mAdapter.addData(resultBean);
            mAdapter.loadMoreEnd();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }
}
