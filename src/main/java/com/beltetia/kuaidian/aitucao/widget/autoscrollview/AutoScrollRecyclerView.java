/*
 * Scrolls itself continuously. While attached to a window it runs a 30 ms RxJava interval, and
 * each tick is observed on the main thread and calls scrollBy with a step derived from
 * scrollDistance. Detaching clears every ticker held in the shared CompositeDisposable.
 */
package com.beltetia.kuaidian.aitucao.widget.autoscrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.beltetia.kuaidian.aitucao.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 可以自动滚动的recyclerView，配合AutoScrollAdapter一起使用
 */
public class AutoScrollRecyclerView extends RecyclerView {

  /**
   * Pixels per second, taken from the layout attribute; it stays 0 with the one-argument
   * constructor, so ticks then move nothing.
   */
  private int scrollDistance;
  private CompositeDisposable disposables = new CompositeDisposable();

  public AutoScrollRecyclerView(Context context) {
    super(context);
  }

  public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.AutoScrollRecyclerView, 0, 0);
    try {
      // Reads index 0 of the styleable array and falls back to 100 px when the attribute is
      // absent.
      scrollDistance = a.getDimensionPixelSize(0, 100);
    } finally {
      a.recycle();
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    startAutoScroll();
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    stopAutoScroll();
  }

  public void startAutoScroll() {
    // 每30ms滚动一次，scrollDistance为每秒滚动的距离
    disposables.add(Observable.interval(30L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aLong -> {
          // The default of 100 px gives 100 / 1000 * 30 = 3 px per tick; any value under 34 px per
          // second truncates to 0.
          int scrollY = (int) (scrollDistance / 1000.f * 30);
          scrollBy(scrollY, scrollY);
        }));
  }

  public void stopAutoScroll() {
    // Using clear rather than dispose keeps the container usable, so a later startAutoScroll can
    // add a new ticker.
    disposables.clear();
  }
}
