/*
 * Stand-in for the AndroidSwipeLayout library's SwipeItemMangerInterface (the name is the
 * library's): what an adapter with swipe rows offers, here closing every open row.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeItemMangerInterface {
    void closeAllItems();
}
