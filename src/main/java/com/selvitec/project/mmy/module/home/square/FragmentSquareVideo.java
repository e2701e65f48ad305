/*
 * Returns the square video layout id and leaves init and scrollTop empty, so the page loads
 * nothing and scrolling it to the top has no effect.
 */
package com.selvitec.project.mmy.module.home.square;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;

/**
 * Old square video page: FragmentSquare keeps a field of it that nothing sets (videos moved to
 * the emotion feed), so only its scrollTop() exists.
 */
public class FragmentSquareVideo extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_video;
    }

    @Override
    protected void init() {
    }

    public void scrollTop() {
    }
}
