package com.beltetia.kuaidian.aitucao.application;

import android.app.Application;
import android.app.TabActivity;
import android.support.v4.app.FragmentActivity;

import com.beltetia.kuaidian.aitucao.activity.BaseActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Although it extends Application, instances come only from getInstance() through the private
 * constructor. It holds three separate lists, one per activity type.
 */
public class ActiveActUtil extends Application {
    private List<BaseActivity> activityList = new LinkedList<BaseActivity>();
    private List<FragmentActivity> fragmentActivityList = new LinkedList<FragmentActivity>();
    private List<TabActivity> tabActivityList = new LinkedList<TabActivity>();
    private static ActiveActUtil instance;

    private ActiveActUtil() {
    }

    // 单例模式中获取唯一的ActiveActUtil实例
    public static ActiveActUtil getInstance() {
        if (null == instance) {
            instance = new ActiveActUtil();
        }
        return instance;
    }

    // 添加Activity到容器中
    public void addActivity(BaseActivity activity) {
        activityList.add(activity);
    }

    public void addFragmentActivity(FragmentActivity fragmentActivity){
        fragmentActivityList.add(fragmentActivity);
    }

    public void addTabActivity(TabActivity tabActivity){
        tabActivityList.add(tabActivity);
    }

    // 遍历所有Activity并finish
    public void exit() {
        // Only the BaseActivity list is finished here. FragmentActivity and TabActivity entries
        // need exitFragmentActivities() and exitTabActivities().
        for (BaseActivity activity : activityList) {
            activity.finish();
        }
        // Only this list is cleared. The same instance is kept, so exitFragmentActivities() and
        // exitTabActivities() can still reach the activities added earlier.
        activityList.clear();
    }

    public void exitFragmentActivities(){
        for (FragmentActivity fragmentActivity : fragmentActivityList){
            fragmentActivity.finish();
        }
        fragmentActivityList.clear();
    }

    public void exitTabActivities(){
        for (TabActivity tabActivity : tabActivityList){
            tabActivity.finish();
        }
        tabActivityList.clear();
    }
}
