/*
 * Hosts the location picker inside the shared common layout. It reuses a `LocateFragment` that is
 * already in the content frame, or adds the injected one, and reports it as the activity's only
 * fragment.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.locate;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_POST_LOCATE)
public class LocateActivity extends BaseActivity
{
	@Inject LocateFragment locateFragment;

	@Override protected int getLayoutId()
	{
		return R.layout.activity_common;
	}

	@Override protected List<BaseFragment> createFragments()
	{
		// A fragment already in the frame, for example after the activity is recreated, is kept so
		// it is not added a second time.
		LocateFragment fragment = (LocateFragment)
			getSupportFragmentManager ().findFragmentById ( R.id.activity_common_content_frame );
		if ( fragment == null )
		{
			fragment = locateFragment;
			FragmentUtils.addFragment ( getSupportFragmentManager (), fragment, R.id.activity_common_content_frame );
		}

		return Arrays.asList ( fragment );
	}
}
