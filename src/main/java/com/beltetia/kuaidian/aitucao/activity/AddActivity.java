/*
 * Edits one delivery address. onCreate fills the name, phone and address fields from the launching
 * intent and reads userId and verifyCode from the aitucao preferences. Pressing the save area
 * posts these, with type and addressId, to userAddress.do while a loading overlay spins. A code of
 * "2000" closes the screen; any other code shows the server's message in a toast. The result
 * intent is set up front in onCreate, so the caller gets the same answer whether the user saves or
 * backs out.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.utils.ConstantValues;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 添加/修改收货地址（extra type、name、phone、address、addressId、biaozhi、title），
 * 返回时带回 biaozhi
 */
public class AddActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout rlTou;
    RelativeLayout rlLeftReturn;
    RelativeLayout rlRight;
    ImageView leftReturn;
    TextView title;
    TextView tvRight1;
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    RelativeLayout rl;
    ImageView loadingIv;
    /**
     * Passed through from the intent unchanged: type and addressId go to the server, and biaozhi
     * goes only into the result.
     */
    String type, addressId, biaozhi;
    /**
     * Login values saved in the aitucao preferences; missing ones become empty strings and are
     * still sent.
     */
    String userId, verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        rlTou = (RelativeLayout) findViewById(R.id.rl_tou);
        rlLeftReturn = (RelativeLayout) findViewById(R.id.rl_left_return);
        rlRight = (RelativeLayout) findViewById(R.id.rl_right);
        leftReturn = (ImageView) findViewById(R.id.left_return);
        title = (TextView) findViewById(R.id.title);
        tvRight1 = (TextView) findViewById(R.id.tv_right1);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAddress = (EditText) findViewById(R.id.et_address);
        rl = (RelativeLayout) findViewById(R.id.rl);
        loadingIv = (ImageView) findViewById(R.id.loadingIv);
        SharedPreferences info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        addressId = intent.getStringExtra("addressId");
        biaozhi = intent.getStringExtra("biaozhi");
        etName.setText(intent.getStringExtra("name"));
        etPhone.setText(intent.getStringExtra("phone"));
        etAddress.setText(intent.getStringExtra("address"));
        // 地址列表在返回时读取 biaozhi，无论是否保存都带回
        Intent returnIntent = new Intent();
        returnIntent.putExtra("biaozhi", biaozhi);
        // Result code 1 is set only here, and neither the save path nor the back path changes it.
        setResult(1, returnIntent);
        setTitleColorToolbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
        }
        title.setText(intent.getStringExtra("title"));
        tvRight1.setText(R.string.save);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);
    }

    private void http() {
        rl.setVisibility(View.VISIBLE);
        // The background of the loading image must be an AnimationDrawable or this cast throws;
        // the same reference is stopped in both the result and error callbacks.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        // HttpTools.init runs on every request before a new tools instance is made.
        HttpTools.init(this);
        HttpTools tools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/userAddress.do";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("verifyCode", verifyCode);
        params.put("type", type);
        params.put("addressId", addressId);
        // Fields are read at press time, so edits made since onCreate are sent; the phone goes
        // under the key telePhone.
        params.put("name", etName.getText().toString());
        params.put("telePhone", etPhone.getText().toString());
        params.put("address", etAddress.getText().toString());
        tools.post(url, params, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onResult(String result) {
                rl.setVisibility(View.GONE);
                animation.stop();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only "2000" counts as success, and finish() then returns with the result set
                    // in onCreate.
                    if (jsonObject.getString("code").equals("2000")) {
                        finish();
                    } else {
                        Toast.makeText(AddActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code or message key ends here and is only
                    // logged; the overlay is already hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network failure the overlay hides and the screen stays open, so save can be
                // pressed again.
                rl.setVisibility(View.GONE);
                animation.stop();
                Toast.makeText(AddActivity.this, "连接服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onLoading(long count, long current) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_return:
                // Back closes the screen without sending anything.
                finish();
                break;
            case R.id.rl_right:
                http();
                break;
        }
    }
}
