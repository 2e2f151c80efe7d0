/*
 * Activity that uses the common layout and places one TemplateFragment in its content frame. It
 * reuses the fragment the fragment manager already has there, for example after the activity is
 * recreated, and otherwise adds the injected instance.
 */
package com.beltetia.kuaidian.aitucao.mvp.template;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TemplateActivity extends BaseActivity {

    @Inject
    TemplateFragment templateFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // Looking up the frame first avoids stacking a second fragment on top of one the fragment
        // manager restored.
        TemplateFragment templateFragment = (TemplateFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (templateFragment == null) {
            templateFragment = this.templateFragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), templateFragment,
                    R.id.activity_common_content_frame);
        }
        return Arrays.asList(templateFragment);
    }
}
