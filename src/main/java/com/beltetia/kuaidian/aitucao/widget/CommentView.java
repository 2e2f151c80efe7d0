/*
 * An input bar built on BaseCustomView. The base constructor inflates view_comment, then calls
 * initView, which finds the edit field and submit button, and initListener, which subscribes to
 * button clicks. A click hands the button, field, current hint, reply target and typed text to the
 * listener. replyTo sets a reply target and hint, and reset clears the text, drops the target and
 * restores the hint from setHint.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * The input bar under a post or a chat: an edit field and a submit button. replyTo makes the next
 * submission a reply to someone; reset clears it again.
 */
public class CommentView extends BaseCustomView {

    /**
     * These fields must stay without initializers. They are assigned during the super constructor,
     * and an initializer would run afterwards and overwrite them.
     */
    private EditText mEditText;
    private TextView mSubmitBtn;

    private CommentListener listener;
    private String hint;
    private Long replyId;

    public CommentView(Context context) {
        super(context);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_comment;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        mEditText = findViewById(R.id.view_comment_edit);
        mSubmitBtn = findViewById(R.id.view_comment_submit_btn);
    }

    @Override
    protected void initListener() {
        // throttleFirst keeps only the first click in each 300 ms, so a double tap submits once.
        // The subscription goes into mDisposable, so the base class's destroy ends it.
        mDisposable.add(RxView.clicks(mSubmitBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // listener and replyId are read at click time, so a setListener or replyTo
                    // made after construction still applies.
                    if (listener != null) {
                        // The hint passed is the field's current one, so after replyTo it is the
                        // reply hint, not the default.
                        listener.onSubmit(mSubmitBtn, mEditText, mEditText.getHint(),
                                replyId, mEditText.getText().toString());
                    }
                }));
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public void setHint(String hint) {
        // Kept so reset can restore it after replyTo replaced the hint.
        this.hint = hint;
        mEditText.setHint(hint);
    }

    public void setSubmitBtnText(String text) {
        mSubmitBtn.setText(text);
    }

    /**
     * The next submission answers replyId, written by nickName.
     */
    public void replyTo(String nickName, Long replyId) {
        this.replyId = replyId;
        // Only the hint changes; any text already typed stays in the field.
        mEditText.setHint("回复 " + nickName);
    }

    public void showInput() {
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so the keyboard has a target; SHOW_IMPLICIT asks for the
        // keyboard without forcing it.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Empties the field and drops the reply target; showInput keeps the keyboard open.
     */
    public void reset(boolean showInput) {
        replyId = null;
        mEditText.setText("");
        // If setHint was never called, hint is null and the field is left with no hint.
        mEditText.setHint(hint);
        if (showInput) {
            showInput();
        } else {
            mEditText.clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs the field's window token; flags 0 hide the keyboard however it was
            // shown.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public interface CommentListener {
        /**
         * replyId is null for a comment that answers nobody.
         */
        void onSubmit(View view, EditText editText, CharSequence hint, Long replyId, String content);
    }
}
