/*
 * A search title bar that turns clicks, typing and focus changes on its views into calls on one
 * SearchListener. initListener subscribes to four event streams and adds each subscription to the
 * inherited mDisposable. Before reaching the listener, button clicks are throttled and text
 * changes debounced, each by 300 ms. Events that arrive while no listener is set are dropped.
 * getValue and setValue read and write the edit text directly.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.input.InputArea;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SearchTitleBar extends BaseCustomView implements InputArea {

    @BindView(R.id.title_bar_search_edit)
    EditText mSearchEdit;

    @BindView(R.id.title_bar_search_btn)
    View mSearchBtn;

    @BindView(R.id.title_bar_search_return_wrap)
    View mReturnBtn;

    private SearchListener listener;

    public SearchTitleBar(Context context) {
        super(context);
    }

    public SearchTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar_search;
    }

    @Override
    protected void initListener() {

        // throttleFirst lets the first click through and ignores further clicks for 300 ms, so a
        // quick double tap gives one return event.
        this.mDisposable.add(RxView.clicks(mReturnBtn).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            if (listener != null)
                listener.onReturnClick(mReturnBtn);
        }));

        // The search click carries the edit text's current content as the keyword, read at click
        // time.
        this.mDisposable.add(RxView.clicks(mSearchBtn).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            if (listener != null)
                listener.onSearchClick(mSearchBtn, mSearchEdit, mSearchEdit.getText().toString());
        }));

        // debounce waits for a 300 ms pause in typing and emits only the latest text, so typing
        // "abc" quickly gives one callback with "abc". Its timer runs off the main thread, so
        // observeOn brings the callback back before the view is read. textChanges also emits the
        // current text when subscribed.
        this.mDisposable.add(RxTextView.textChanges(mSearchEdit).debounce(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(text -> {
            if (listener != null)
                listener.onTextChanged(mSearchEdit, mSearchEdit.getText().toString());
        }));

        // Focus changes are not throttled, and focusChanges also emits the current focus state at
        // subscription.
        this.mDisposable.add(RxView.focusChanges(mSearchEdit).observeOn(AndroidSchedulers.mainThread()).subscribe(hasFocus -> {
            if (listener != null) {
                listener.onFocusChanged(mSearchEdit, hasFocus.booleanValue());
            }
        }));

    }

    /**
     * Callbacks for the bar. Each one gets the view involved, and the text callbacks also get the
     * current text as the keyword.
     */
    public interface SearchListener {
        void onReturnClick(View view);

        void onSearchClick(View view, EditText inputArea, String keyword);

        void onTextChanged(EditText inputArea, String keyword);

        void onFocusChanged(EditText inputArea, boolean isFocus);
    }


    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public String getValue() {
        return mSearchEdit.getText().toString();
    }

    /**
     * Setting text here also feeds the text-change stream, so onTextChanged follows after the 300
     * ms debounce.
     */
    public void setValue(String value) {
        mSearchEdit.setText(value);
    }

    public EditText getSearchEdit() {
        return mSearchEdit;
    }


}
