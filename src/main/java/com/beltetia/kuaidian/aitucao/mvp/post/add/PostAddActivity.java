/*
 * Hosts the post-writing screen, reached through its router path, in the shared single-container
 * layout with one PostAddFragment handed to the base class.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.add;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_POST_ADD)
public class PostAddActivity extends BaseActivity {

	@Inject PostAddFragment fragment;

	@Override protected List<BaseFragment> createFragments() {
		PostAddFragment f;
		// Reuses a fragment already sitting in the container, such as one the fragment manager
		// restored, and adds the injected instance only when the container is empty, so a second
		// copy is not added.
		if ((f = (PostAddFragment) getSupportFragmentManager().findFragmentById(R.id
				.activity_common_content_frame)) == null) {

			f = fragment;
			FragmentUtils.addFragment(getSupportFragmentManager(), f, R.id.activity_common_content_frame);
		}
		return Arrays.asList(f);
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_common;
	}

}
