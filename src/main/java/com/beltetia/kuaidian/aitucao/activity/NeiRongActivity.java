/*
 * A text-editing screen that starts from the "content" string extra, limits the text to 120
 * characters with a live character count, and reports the text back to the screen that opened it.
 * onCreate inflates the layout, binds the views, reads the extra, and then styles the header and
 * fills the editor before attaching click listeners. Every exit path sets result code 2 with a
 * "content" extra, hides the soft keyboard and finishes. The header back button and the back key
 * return an empty string. Save returns the typed text, but only when the text is not blank.
 */
package com.beltetia.kuaidian.aitucao.activity;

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

public class NeiRongActivity extends BaseActivity implements  View.OnClickListener {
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
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    /**
     * Read only by onKeyDown, where the back key is handled only once the current time is more
     * than 2000 ms past this value.
     */
    public long mExitTime;

    String content;
    /**
     * num is an offset added to the text length for the counter. num1 is the largest number of
     * characters the editor keeps.
     */
    final int num = 0;
    final int num1 = 120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biaoti);
        // Must come before initView, because the bound fields stay null until this call.
        ButterKnife.bind(this);
        // initView calls equals on this value, so the extra has to be present; an empty string is
        // treated as "no text yet".
        content=getIntent().getStringExtra("content");
        initView();
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);
    }

    private void initView() {

        setTitleColorToolbar();
        // On KitKat and later, rlTou is shown and given the title color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        // Empty input only shows the hint. Otherwise the text is loaded, the counter is set to its
        // length, and the cursor is placed at the end.
        if (content.equals("")){
            et_content.setHint(R.string.content2);
        }else {
            et_content.setText(content);
            tv_num.setText(content.length()+"");
            et_content.setSelection(et_content.getText().length());
        }
        title.setText(R.string.content);
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
            tvRight1.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        tvRight1.setText(R.string.save);

        //EditText再按规定长度输入后，输入了就删除
        et_content.addTextChangedListener(new TextWatcher () {

            private int selectionStart;
            private int selectionEnd;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Trims any excess just before the cursor. Example: with the cursor at 125 and length
            // 125, the excess is 5, so characters 120 to 125 are removed. With the cursor at 3 and
            // an excess of 5, Math.max makes the start 0, so characters 0 to 5 are removed.
            // setText runs this watcher again with length 120, so it does not trim a second time,
            // and the counter ends at 120.
            @Override
            public void afterTextChanged(Editable s) {
                int number = num + s.length();
                tv_num.setText("" + number);
               selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                if (number > num1) {
                    int deleteStart = Math.max(0, selectionEnd - (number - num1));
                    s.delete(deleteStart, deleteStart + number - num1);
                    et_content.setText(s);
                    // Without this, the cursor would go back to the start after setText.
                    et_content.setSelection(et_content.length());//EditText默认光标在最前，重新设置光标在最后
                }
            }
        });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Discards the edit: the caller receives code 2 with an empty "content".
            case R.id.rl_left_return:
                Intent returnIntent = new Intent();
                Bundle myBundle = new Bundle();
                myBundle.putString("content","");
                returnIntent.putExtras(myBundle);
                setResult(2, returnIntent);
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                finish();
                break;
            case R.id.rl_right:
                // A blank or whitespace-only text shows a toast asking for input and keeps the
                // screen open. Otherwise the text is returned untrimmed.
                if (et_content.getText().toString().trim().equals("")){
                    Toast.makeText(this,"请输入吐槽内容",Toast.LENGTH_SHORT).show();
                }else {
                    Intent returnIntent1 = new Intent();
                    Bundle myBundle1 = new Bundle();
                    myBundle1.putString("content", et_content.getText().toString());
                    returnIntent1.putExtras(myBundle1);
                    setResult(2, returnIntent1);
                    InputMethodManager imm1 = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                    finish();
                }

                break;
        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Behaves like the header back button. The method returns false for every key, including
        // the one that finished the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (System.currentTimeMillis() - mExitTime > 2000)) {
            Log.e("this onKeyDown","go onKeyDown");
            Intent returnIntent = new Intent();
            Bundle myBundle = new Bundle();
            myBundle.putString("content","");
            returnIntent.putExtras(myBundle);
            setResult(2, returnIntent);
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
            finish();

        }
        return false;
    }

}
