/*
 * Commits fragment add and replace transactions into a container view, and the other method names
 * forward to these two.
 */
package com.beltetia.kuaidian.aitucao.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Puts a screen's fragment into the activity's container view.
 */
public class FragmentUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // commit() schedules the transaction instead of running it at once. If the container
        // already holds a fragment, the new one is added on top of it.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        addFragmentToActivity(fragmentManager, fragment, frameId);
    }

    public static void add(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        addFragmentToActivity(fragmentManager, fragment, frameId);
    }

    /**
     * Shows fragment in place of the one the container holds.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // replace removes each fragment added to that container id, then adds this one.
        fragmentManager.beginTransaction().replace(frameId, fragment).commit();
    }

    public static void replace(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        replaceFragment(fragmentManager, fragment, frameId);
    }
}
