/*
 * Lets the user edit one suggestion text, prefilled from the "jianyi" intent extra, and returns it
 * to the caller under the same key with result code 3. onCreate sets the layout, binds the views
 * and reads the extra, then runs initView and setListener, which must come after binding because
 * both use the bound fields. A text watcher keeps the counter equal to the text length and trims
 * input beyond 120 characters. Tapping the right header area returns the text unless it is blank;
 * the return arrow and the back key return an empty string instead.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class JianYiActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.count)
    TextView tv_num;
    @Bind(R.id.content)
    EditText et_content;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    String jianyi;

    /**
     * num is a zero offset added to the length shown in the counter, and num1 is the 120-character
     * cap that the watcher enforces.
     */
    final int num=0;
    final int num1=120;
    private boolean isFirstIn=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biaoti);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // initView calls equals on this value, so the launching intent has to carry the extra.
        jianyi =intent.getStringExtra("jianyi");
        initView();
        setListener();
    }
    private void setListener() {
        //左上角返回
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);
    }

    private void initView() {
        setToolbar(0xffff4513);
        // The rlTou strip is shown and tinted in the header color only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundColor(Color.parseColor("#ff4513"));
        }
        if(jianyi.equals("")){
            et_content.setHint(R.string.content2);
        }else {
            et_content.setText(jianyi);
            tv_num.setText(""+jianyi.length());
            // Putting the cursor at the end lets the user continue typing after the prefilled
            // text.
            et_content.setSelection(et_content.getText().length());
        }

        title.setText(R.string.jianyi);
        title.setTextColor(Color.parseColor("#ffffff"));
        rlHead.setBackgroundColor(Color.parseColor("#ff4513"));
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        tvRight1.setText(R.string.save);
        tvRight1.setTextColor(Color.parseColor("#ffffff"));
        et_content.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp=s;
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                int number=num+s.length();
                tv_num.setText(""+number);
                selectionStart = et_content.getSelectionStart();
                selectionEnd= et_content.getSelectionEnd();
                if (number > num1) {
                    // 删除多余输入的字（不会显示出来）
                    int deleteStart = Math.max(0, selectionEnd - (number - num1));
                    s.delete(deleteStart, deleteStart + number - num1);
                    int tempSelection = selectionStart;
                    // The delete and this setText each fire the watcher again, but the length is
                    // then 120, so no further trimming happens. Afterwards the cursor moves to the
                    // end, wherever the user was typing.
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
                Intent returnIntent1=new Intent();
                Bundle myBundle1 = new Bundle();
                myBundle1.putString("jianyi", "");
                returnIntent1.putExtras(myBundle1);
                // The return arrow reports an empty suggestion under the same key and result code
                // as a save.
                setResult(3, returnIntent1);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0); //强制隐藏键盘
                finish();
                break;
            case R.id.rl_right:
                // Trimming only guards against blank input; the text returned below keeps its
                // surrounding whitespace.
                if (et_content.getText().toString().trim().equals("")){
                    Toast.makeText(JianYiActivity.this,"请输入吐槽建议",Toast.LENGTH_SHORT).show();
                }else {
                    Intent returnIntent=new Intent();
                    Bundle myBundle = new Bundle();
                    myBundle.putString("jianyi", et_content.getText().toString());
                    returnIntent.putExtras(myBundle);
                    setResult(3, returnIntent);
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(et_content.getWindowToken(),0); //强制隐藏键盘
                    finish();
                }
                break;
        }
    }
    /**
     * Nothing in this class assigns this field, so it stays 0 and every back press passes the 2000
     * ms elapsed-time test.
     */
    private long  mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the return arrow: an empty result, the keyboard
        // hidden and the activity finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if((System.currentTimeMillis()-mExitTime) > 2000){
                Log.e("this onKeyDown", "go onKeyDown");
                Intent returnIntent=new Intent();
                Bundle myBundle = new Bundle();
                myBundle.putString("jianyi", "");
                returnIntent.putExtras(myBundle);
                setResult(3, returnIntent);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0); //强制隐藏键盘
                finish();
            }
        }
        // Reports every key as unhandled and never calls the superclass's onKeyDown.
        return false;
    }
}
