/*
 * Edits a short signature of at most 20 characters and hands it back to the calling screen. The
 * result always uses result code 4 and carries the text under the "qianming" key. The save button
 * returns the typed text, but only if it is not blank. The back arrow and the back key both return
 * an empty string, so the caller can tell a cancel from a save. A TextWatcher keeps a live
 * character count and cuts any excess.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

public class QianMingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.content)
    EditText et_content;
    @Bind(R.id.count)
    TextView tv_num;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    /**
     * num is an offset added to the text length, and num1 is the character limit, which is also
     * shown in tv as the maximum.
     */
    final int num = 0;
    public long mExitTime;
    final int num1 = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biaoti);
        ButterKnife.bind(this);
        initView();
        setListener();

    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        tvRight1.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = (ColorStateList) getBaseContext().getResources()
                .getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
            tvRight1.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        tv.setText(num1+"");
        title.setText(R.string.qianming);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        tvRight1.setText(R.string.save);
        et_content.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, so it briefly reads over 20 before the trim
                // below rewrites the text.
                int number = num + s.length();
                tv_num.setText(number+"");

                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                if (number > num1) {
                    // Removes the excess just before the cursor, where the new input went. For
                    // example, with 23 characters and the cursor at 23, it deletes 20..23. With
                    // the cursor at 1 and 3 too many, Math.max clamps the start to 0 and deletes
                    // 0..3.
                    int deleteStart = Math.max(0, selectionEnd - (number - num1));
                    s.delete(deleteStart, deleteStart + number - num1);
                    // setText fires this watcher again, but the length is now 20, so it does not
                    // trim twice; the cursor is then moved to the end.
                    et_content.setText(s);
                    et_content.setSelection(et_content.length());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_left_return:
                // Cancel still returns code 4, with an empty "qianming", and hides the keyboard
                // before finishing.
                Intent returnIntent1 = new Intent();
                Bundle myBundle1 = new Bundle();
                myBundle1.putString("qianming", "");
                returnIntent1.putExtras(myBundle1);
                setResult(4, returnIntent1);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                finish();
                break;
            case R.id.tv_right1:
                // The blank check trims, but the untrimmed text is what gets returned.
                if (et_content.getText().toString().trim().equals("")){
                    Toast.makeText(this, "请输入签名内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent returnIntent = new Intent();
                Bundle myBundle = new Bundle();
                myBundle.putString("qianming", et_content.getText().toString());
                returnIntent.putExtras(myBundle);
                setResult(4, returnIntent);
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the back key is pressed more than 2000 ms after mExitTime, it returns an empty
        // signature like the back arrow does. False is returned in every case, so the key event is
        // not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && (System.currentTimeMillis() - mExitTime) > 2000) {
            Log.e("this onKeyDown", "go onKeyDown");
            Intent returnIntent = new Intent();
            Bundle myBundle = new Bundle();
            myBundle.putString("qianming", "");
            returnIntent.putExtras(myBundle);
            setResult(4, returnIntent);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
            finish();
        }
        return false;
    }

}
