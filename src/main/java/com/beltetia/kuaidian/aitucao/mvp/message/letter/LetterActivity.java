/*
 * Hosts the private-letter index screen at router path ROUTER_MESSAGE_LETTER by placing a
 * LetterFragment in the content frame of the common layout.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_MESSAGE_LETTER)
public class LetterActivity extends BaseActivity {

  @Inject LetterFragment letterFragment;

  @Override protected int getLayoutId() {
    return R.layout.activity_common;
  }

  /**
   * Looks in the frame first so that a fragment the manager already restored is reused. The
   * injected LetterFragment is added only when the frame is empty, and the one-element list
   * returns whichever fragment is in use.
   */
  @Override protected List<BaseFragment> createFragments() {
    LetterFragment fragment =
        (LetterFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
    if (fragment == null) {
      fragment = letterFragment;
      FragmentUtils.addFragmentToActivity(getSupportFragmentManager(),
          fragment, R.id.activity_common_content_frame);
    }
    return Arrays.asList(fragment);
  }
}
