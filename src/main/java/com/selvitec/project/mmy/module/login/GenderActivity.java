/*
 * Lets the user tap one of two images to choose a gender. When isNullLogin() or isBasicInfo() is
 * true, MainActivity is opened with "gender_key" set to 1 or 2, the same extra name
 * BindUserMoreActivity reads. Otherwise the tap opens BindUserActivity instead. The activity is
 * registered on the StackManager stack and removed in onDestroy.
 */
package com.selvitec.project.mmy.module.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.manager.StackManager;

public class GenderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_boy)
    ImageView mIvBoy;
    @BindView(R.id.iv_girl)
    ImageView mIvGirl;


    @Override
    protected void init() {
        initToolBar();
        StackManager.getManagerStack().pushActivity(this);
    }


    private void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gender;
    }


    @OnClick({R.id.iv_boy, R.id.iv_girl})
    public void onViewClicked(View view) {
        // Either BaseActivity check being true selects the gender path, and which image was tapped
        // no longer matters in the other branch.
        if (isNullLogin() || isBasicInfo()) {
            switch (view.getId()) {
                case R.id.iv_boy:
//                    男
                    start2Main(1);
                    break;
                case R.id.iv_girl:
//                    女
                    start2Main(2);
                    break;
            }
        } else {
            Intent intent = new Intent(this, BindUserActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The gender values follow the click handler: 1 for the boy image and 2 for the girl image.
     */
    private void start2Main(int gender) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("gender_key", gender);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }
}
