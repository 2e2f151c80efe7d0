/*
 * Stand-in for the AndroidSwipeLayout library's SwipeAdapterInterface: an adapter whose rows
 * hold a SwipeLayout names its id for each position.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
