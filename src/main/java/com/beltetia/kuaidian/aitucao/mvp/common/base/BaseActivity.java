/*
 * Base screen for the app's activities. onCreate injects router parameters, locks portrait
 * orientation, inflates the subclass layout, binds views, colors the status bar and hands the
 * intent extras to the subclass's fragments. Touch dispatch hides the soft keyboard and notifies a
 * component when a tap lands outside every view that component registered through
 * registerFocusViews. Activity results and back-key presses are forwarded to the fragment list
 * from createFragments.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.ActivityComponent;
import com.beltetia.kuaidian.aitucao.router.PageParam;
import com.beltetia.kuaidian.aitucao.util.SoftInputUtil;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends DaggerAppCompatActivity implements ActivityComponent {

    private List<BaseFragment> fragments;
    private Unbinder unbinder;

    protected PageParam mPageParam;

    /**
     * Maps each component to the views where a tap must not close the keyboard, one list per
     * component; the map is emptied in onDestroy.
     */
    private Map<ActivityComponent, List<View>> focusViews = new HashMap<>();

    protected abstract int getLayoutId();

    protected abstract List<BaseFragment> createFragments();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated autowired injector, which fills mPageParam from the intent before the
        // subclass layout and fragments are created.
        ARouter.getInstance().inject(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //加载页面
        setContentView(getLayoutId());
        //绑定框架
        unbinder = ButterKnife.bind(this);
        setupStatusBar();
        //加载fragment
        fragments = createFragments();

        // All fragments share the single extras Bundle from the launching intent.
        forEachFragment((f) -> f.setArguments(getIntent().getExtras()));
    }

    @Override
    protected void onDestroy() {
        focusViews.clear();
        //解除绑定
        unbinder.unbind();
        super.onDestroy();
    }

    private void setupStatusBar() {
        // The status bar color call needs API 21, so devices below Lollipop keep the default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(R.color.status_bar);
        }
    }

    /**
     * Calls Window.setStatusBarColor, which needs API 21; setupStatusBar checks the version before
     * calling it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(getResources().getColor(color));
    }


    @Override
    public void onEditTextFocus(EditText editText) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //隐藏软件盘
            View v = getCurrentFocus();
            // Only a focused EditText starts the check; taps while another view or no view has
            // focus go straight through.
            if (v != null && v instanceof EditText) {
                for (Map.Entry<ActivityComponent, List<View>> entry : focusViews.entrySet()) {
                    // For each component, a touch outside all of its views hides the keyboard,
                    // clears focus and notifies that component. The break only ends that
                    // component's inner loop.
                    boolean outside = !entry.getValue().isEmpty();
                    for (View view : entry.getValue()) {
                        if (!isTouchOutside(view, event)) {
                            outside = false;
                            break;
                        }
                    }
                    if (outside) {
                        SoftInputUtil.hideSoftInput(v, this);
                        v.clearFocus();
                        entry.getKey().onEditTextFocus((EditText) v);
                    }
                }
            }
        }
        // The event is always passed on to normal dispatch, so hiding the keyboard does not
        // consume the tap.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 注册不需要隐藏键盘的区域
     */
    public void registerFocusViews(ActivityComponent component, View... views) {
        // Registering again for the same component replaces its earlier list rather than adding to
        // it.
        focusViews.put(component, Arrays.asList(views));
    }

    public void unregisterFocusViews(ActivityComponent component) {
        focusViews.remove(component);
    }

    /**
     * 判断是不是在输入框的范围内
     */
    private boolean isTouchOutside(View v, MotionEvent event) {
        // Bounds come from the view's position in the window plus its size, and the comparisons
        // are strict. A view at (100, 200) sized 50x40 counts as touched only for 100 < x < 150
        // and 200 < y < 240, so a tap exactly on an edge counts as outside. A null view returns
        // false, so it never counts as outside.
        if (v != null) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击位置如果是EditText的区域，忽略它，不收起键盘。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        forEachFragment(f -> {
            // Fragments that are not currently added are skipped.
            if (f.isAdded()) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // On each back-key press, on the down action only, every fragment still attached to an
            // activity gets onPageStart.
            forEachFragment((f) -> {
                if (f != null && f.activity != null) {
                    f.onPageStart();
                }
            });
        }
        return super.dispatchKeyEvent(event);
    }


    public interface FragmentCallback {
        void accept(BaseFragment f);
    }

    private void forEachFragment(FragmentCallback callback) {
        // A null list, such as before createFragments has run or when it returns null, turns every
        // forwarding call into a no-op.
        if (null != fragments) {
            for (BaseFragment f : fragments) {
                callback.accept(f);
            }
        }
    }
}
