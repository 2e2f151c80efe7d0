/*
 * Lets the user write a private message of up to 120 characters to another user and posts it to
 * the server. onCreate sets the layout, binds the views, reads the sender's credentials from the
 * "aitucao" preferences and takes the recipient's id from the launching intent. It then styles the
 * header, installs a length-limiting watcher on the text box and wires the two header buttons.
 * Tapping the right header area sends the text through http only if the text is not blank. A
 * response code of "2000" shows a success toast and closes the screen; any other code shows the
 * server's message.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPrivateMessageActivity extends BaseActivity implements View.OnClickListener {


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
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.content)
    EditText et_content;
    @Bind(R.id.count)
    TextView tv_num;
    @Bind(R.id.tv)
    TextView tv;
    /**
     * userId and verifyCode fall back to an empty string when absent, so a request can still go
     * out with empty credentials.
     */
    SharedPreferences info;
    String userId;
    String verifyCode;
    /**
     * Read from the "id" intent extra and sent unchanged as toUserId; it is null if the caller did
     * not supply that extra.
     */
    String toUserId;
    /**
     * num is added to the text length to form the displayed count, and num1 is the largest length
     * the watcher keeps.
     */
    final int num = 0;
    final int num1=120;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biaoti);
        ButterKnife.bind(this);
        info=getSharedPreferences("aitucao",MODE_PRIVATE);
        userId=info.getString("userId","");
        verifyCode=info.getString("verifyCode","");
        toUserId=getIntent().getStringExtra("id");
        initView();
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // On API 19 and later the rlTou bar is shown in the title color; on older versions it
        // keeps the visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources()
                .getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
            tvRight1.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        et_content.setHint("请输入私信内容");
        title.setText("发布私信");
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        tvRight1.setText(R.string.fabu);
        et_content.addTextChangedListener(new TextWatcher() { //输入框的内容发生变化
            private int selectionStart;
            private int selectionEnd;


            //在文字变化之前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //在文字变化时
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }
            //在文字变化之后

            @Override
            public void afterTextChanged(Editable s) {
                // Worked example: with 118 characters present, pasting 10 at position 50 leaves
                // the cursor at 60 and number at 128, so the excess is 8. deleteStart is max(0, 60
                // - 8) = 52, and characters 52 to 59 are removed, which trims the end of the
                // pasted text.
                int number = num + s.length();
                tv_num.setText(number + "");
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                if (number > num1) {
                    // Math.max stops the start from going below zero when the cursor is nearer the
                    // start than the excess is long; in that case the first excess characters are
                    // removed.
                    int deleteStart = Math.max(0, selectionEnd - (number - num1));
                    s.delete(deleteStart, deleteStart + number - num1);
                    // setText runs this watcher again with the trimmed length of exactly num1, so
                    // the counter ends at 120 and no further deletion happens. setSelection then
                    // puts the cursor at the end, since setText resets it.
                    et_content.setText(s);
                    et_content.setSelection(et_content.length());
                }
            }


        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_left_return:
                finish();
                break;
            case R.id.rl_right:
                // The blank check uses the trimmed text, but the untrimmed text is what gets sent.
                if(et_content.getText().toString().trim().equals("")){
                    Toast.makeText(SendPrivateMessageActivity.this,"请输入私信内容",Toast.LENGTH_SHORT).show();
                }else {
                    http(et_content.getText().toString());
                }
                break;
        }
    }

    private void http(String string) {
        HttpTools.init(this);
        HttpTools h = new HttpTools(this);
        String url=ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/letter/createPrivateLetter.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("verifyCode",verifyCode);
        map.put("letterContent",string);        //私信内容    限制字符
        map.put("toUserId",toUserId);
        h.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onFinish() {

            }
            @Override
            public void onResult(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // getString throws JSONException if code or message is missing; that case is
                    // only printed, and no toast appears.
                    String resultCode=jsonObject.getString("code");
                    String message=jsonObject.getString("message");
                    if(resultCode.equals("2000")){
                        Toast.makeText(SendPrivateMessageActivity.this,"发送私信成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        Toast.makeText(SendPrivateMessageActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onLoading(long total, long current) {
            }
            @Override
            public void onError(Exception e) {
                // Network or server failures end here, and the screen stays open with the text
                // intact.
                Log.e("##########", e + "");
                Toast.makeText(SendPrivateMessageActivity.this,"发送私信失败，请检查网络",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancelled() {
            }
        });
    }
}
