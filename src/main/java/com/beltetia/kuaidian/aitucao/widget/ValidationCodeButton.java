/*
 * A button holding the settings for a verification-code countdown: a length that defaults to 60, a
 * countdown label with a %d slot, and a normal label, each changeable through a setter. It keeps a
 * running flag and a CompositeDisposable, which is cleared when the view leaves the window.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 描述：获取验证码按钮
 */

public class ValidationCodeButton extends AppCompatButton {
    /**
     * 是否正在倒计时
     */
    private Boolean running = false;

    public boolean isRunning() {
        return running;
    }

    /**
     * 倒计时的计时器
     */
    private CompositeDisposable disposable;

    private int interval;         // 间隔时间
    /**
     * Format string with one %d for the remaining count, so formatting it with 5 gives 重新获取(5).
     */
    private String cutDownText;  // 倒计时时显示的文本
    private String normalText;   // 普通显示的文本

    public ValidationCodeButton(Context context) {
        super(context);
        initDefaults();
    }

    public ValidationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public ValidationCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    private void initDefaults() {
        // Defaults applied by every constructor; the setters override them afterwards.
        this.interval = 60;
        this.cutDownText = "重新获取(%d)";
        this.normalText = "获取验证码";

        disposable = new CompositeDisposable();
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setCutDownString(String string) {
        this.cutDownText = string;
    }

    public void setNormalString(String string) {
        this.normalText = string;
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear disposes the current subscriptions but keeps the container usable, so the button
        // still works after being attached again.
        disposable.clear();
        super.onDetachedFromWindow();
    }
}
