/*
 * Edits a title of up to 20 characters and hands it back to the calling screen. The starting text
 * arrives in the "title" intent extra and is prefilled into the edit box, whose watcher keeps a
 * live character count and cuts off any excess. Every exit sets result code 1 with a "title"
 * extra: the typed text from the save button, or an empty string from the return button or the
 * back key. Each exit also hides the soft keyboard before finishing.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class BiaotiActivity extends BaseActivity implements View.OnClickListener{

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
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    /**
     * Added to the text length before the count is displayed; at 0 the count shown equals the
     * length.
     */
    final int num = 0;
    /**
     * The character limit, shown in tv and enforced in afterTextChanged.
     */
    final int num1 = 20;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;

    /**
     * Read from the "title" extra. initView calls equals on it, so the caller has to supply that
     * extra.
     */
    String title1;
    /**
     * onKeyDown acts on the back key only when more than 2000 ms separate the current time from
     * this value.
     */
    private long mExitTime;
    private boolean isFirstIn=true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biaoti);

        ButterKnife.bind(this);
        title1 = getIntent().getStringExtra("title");
        initView();
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);
    }

    private void initView() {
        // 0xffff4513 is the opaque form of the #ff4513 colour used for the header and rlTou below.
        setToolbar(0xffff4513);
        // rlTou is made visible and coloured only on API 19 (KitKat) and later; on older versions
        // its layout default stays.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundColor(Color.parseColor("#ff4513"));
        }
        // An empty extra shows only a hint. Otherwise the text is prefilled, its length shown, and
        // the caret placed at the end.
        if (title1.equals("")) {
            et_content.setHint("请输入标题");
        } else {
            et_content.setText(title1);
            tv_num.setText(title1.length() + "");
            et_content.setSelection(et_content.getText().length());
        }
        tv.setText(num1 + "");
        title.setText(R.string.title);
        title.setTextColor(Color.parseColor("#ffffff"));
        rlHead.setBackgroundColor(Color.parseColor("#ff4513"));
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        tvRight1.setText(R.string.save);
        tvRight1.setTextColor(Color.parseColor("#ffffff"));
        // Shows the current length and cuts input beyond num1 characters
        et_content.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            // Caret positions captured after each change; the end position decides where excess
            // characters are cut.
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                temp = s;
            }

            @Override
            public void afterTextChanged(final Editable s) {

                // Example: 20 characters with the caret at 5, and 2 more typed there, give number
                // 22 and caret 7. deleteStart is max(0, 7 - 2) = 5, so positions 5 to 7 are
                // removed and the original 20 characters remain.
                int number = num + s.length();
                tv_num.setText("" + number);
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                if (number > num1) {
                    int deleteStart = Math.max(0, selectionEnd - (number - num1));
                    // Editing s, and then setText, re-run this watcher on the shortened text. That
                    // nested pass sees 20 characters and does no further deletion, so the count
                    // ends at 20.
                    s.delete(deleteStart, deleteStart + number - num1);
                    int tempSelection = selectionStart;
                    et_content.setText(s);
                    // The caret always moves to the end after a cut, wherever the user had been
                    // typing.
                    et_content.setSelection(et_content.length());
                }
            }
        });

    }

    /**
     * Handles both rlLeftReturn and rlRight, which were registered in setListener.
     */
    public void onClick(final View v) {
        switch (v.getId()) {
            // Going back through the header returns an empty title, so the caller gets the same
            // result as from the back key.
            case R.id.rl_left_return:
                Intent returnIntent1 = new Intent();

                Bundle myBundle1 = new Bundle();
                myBundle1.putString("title", "");
                returnIntent1.putExtras(myBundle1);
                setResult(1, returnIntent1);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                finish();
                break;
            case R.id.rl_right:
                // Text made only of whitespace is rejected with a toast and the screen stays open;
                // otherwise the untrimmed text is returned.
                if (et_content.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入标题内容", Toast.LENGTH_SHORT).show();
                } else {
                    Intent returnIntent = new Intent();
                    Bundle myBundle = new Bundle();
                    myBundle.putString("title", et_content.getText().toString());

                    returnIntent.putExtras(myBundle);
                    setResult(1, returnIntent);
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only the back key is handled here; the method returns false for every key without
        // calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - mExitTime > 2000) {
            Log.e("this onKeyDown", "go onKeyDown");
            final Intent returnIntent = new Intent();

            final Bundle myBundle = new Bundle();
            myBundle.putString("title", "");
            returnIntent.putExtras(myBundle);
            setResult(1, returnIntent);
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
            finish();
        }
        return false;
    }
}
