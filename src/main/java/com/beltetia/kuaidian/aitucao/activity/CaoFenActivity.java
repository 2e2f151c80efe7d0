/*
 * Lets the user view and save one of two groups of profile details, chosen by the intent extra
 * "a": profession, age and income when it is "0", otherwise speciality and hobby. onCreate reads
 * the stored userId and verifyCode and the two extras, initView shapes the form for the chosen
 * group, and http fetches the saved values to prefill the fields. The save area reads the fields,
 * rejects the first empty one with a toast, and otherwise httpSave posts all five values plus
 * type. A successful save finishes the screen and broadcasts action "task". initView builds one
 * popup of up to four choices, which onClick relabels and shows centred for the rl2 and rl3 ids.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

public class CaoFenActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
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
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.rl1)
    RelativeLayout rl1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.rl2)
    RelativeLayout rl2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.rl3)
    RelativeLayout rl3;
    //网络请求
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.et2)
    EditText et2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.et3)
    EditText et3;
    /**
     * Created once in initView and shared by the rl2 and rl3 cases, which rewrite its labels on
     * every show.
     */
    private PopupWindow mPopupWindow1;
    RelativeLayout rl_pop1_one;
    RelativeLayout rl_pop1_two;
    RelativeLayout rl_pop1_three;
    RelativeLayout rl_pop1_four;
    TextView tv_pop1_one;
    TextView tv_pop1_two;
    TextView tv_pop1_three;
    TextView tv_pop1_four;
    TextView tv_title;
    /**
     * Set to "1" when the rl2 popup opens and "2" when the rl3 popup opens.
     */
    String pickerType = "0";
    /**
     * These five hold the values taken from the form on save. The group not being edited is reset
     * to "" so the server receives empty strings for it.
     */
    String profession = "";
    String age = "";
    String income = "";
    String speciality = "";//专长
    String hobby = "";//兴趣
    /**
     * Text from the "title1" extra, shown as the header title.
     */
    String title1;
    /**
     * From extra "a". "0" selects the profession/age/income group and any other value the
     * speciality/hobby group. It is only assigned in onCreate, so the mode is fixed for the
     * activity's life.
     */
    String type;
    /**
     * Both values default to "" when the "aitucao" preferences lack them, and both are sent with
     * each request.
     */
    SharedPreferences info;
    String userId;
    String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids exist. userId, verifyCode,
        // title1 and type must be read before initView and http, which both use them; if the
        // launching intent has no "a" extra, type is null and the type.equals calls throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caofen);
        ButterKnife.bind(this);
        info = getSharedPreferences("aitucao", MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        title1 = getIntent().getStringExtra("title1");
        type = getIntent().getStringExtra("a");
        initView();
        setListener();
        http();

    }

    /**
     * Shows the rl overlay with the loading animation, then posts the stored credentials to
     * selectCompleteInfo.do. Every result or error path that is handled hides the overlay again
     * and stops the animation.
     */
    private void http() {
        rl.setVisibility(View.VISIBLE);
        // Kept final so the callback can stop the same animation it started.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        // The request address is the shared HTTP_HEAD prefix plus the endpoint path.
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/selectCompleteInfo.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        httpTools.post(url, map, new com.android.volley.ext.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    Log.e("###########", "" + jsonObject);
                    if (code.equals("2000")) {
                        JSONObject resultJson = jsonObject.getJSONObject("resultJson");
                        // These locals shadow the fields of the same names. The fields stay
                        // unchanged here, and save reads the edit texts again rather than these
                        // values.
                        String speciality = resultJson.getString("speciality");
                        String income = resultJson.getString("income");
                        String age = resultJson.getString("age");
                        String profession = resultJson.getString("profession");
                        String hobby = resultJson.getString("hobby");
                        // In the non-"0" group profession, age and income are parsed but not
                        // shown.
                        if (type.equals("0")) {
                            if (profession.equals("")) {
                                etPhone.setHint("请填写职业");
                            } else {
                                etPhone.setText(profession);
                            }
                            if (age.equals("")) {
                                et2.setHint("请填写年龄");
                            } else {
                                et2.setText(age);
                            }
                            if (income.equals("")) {
                                et3.setHint("请填写收入");
                            } else {
                                et3.setText(income);
                            }
                        } else {
                            if (speciality.equals("")) {
                                et2.setHint("请填写专长");
                            } else {
                                et2.setText(speciality);
                            }
                            if (hobby.equals("")) {
                                et3.setHint("请选择兴趣");
                            } else {
                                et3.setText(hobby);
                            }
                        }
                    } else {
                        // For any code other than "2000", the server's own message is shown as a
                        // toast and no field changes.
                        Toast.makeText(CaoFenActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    rl.setVisibility(View.GONE);
                    animation.stop();
                } catch (JSONException e) {
                    rl.setVisibility(View.GONE);
                    animation.stop();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Network failure only clears the overlay and logs; the fields keep the hints set
                // by initView.
                rl.setVisibility(View.GONE);
                animation.stop();
                Log.e("$$$$$$$$$$$$$$", "" + e);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });
    }

    /**
     * The back area closes the screen, and the save area validates and posts through onClick.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);

    }

    private void initView() {
        setTitleColorToolbar();
        // rlTou is made visible and given the title colour only on API 19 and above; on older
        // versions it keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        // The same white ColorStateList colours both the title and the save text, and each use is
        // skipped if the lookup gives null.
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(title1);

        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        tvRight1.setText(R.string.save);
        if (csl != null) {
            tvRight1.setTextColor(csl);
        }
        // Mode "0" gives age and income numeric keyboards. The other mode hides rl1, the row
        // holding etPhone, and relabels et2 and et3 for speciality and hobby with text input. http
        // may later replace these hints with its own or with saved values.
        if (type.equals("0")) {
            tv2.setText("年龄");
            et2.setHint("请填写年龄");
            et2.setInputType(InputType.TYPE_CLASS_NUMBER);
            tv3.setText("收入");
            et3.setInputType(InputType.TYPE_CLASS_NUMBER);
            et3.setHint("请填写收入");
        } else {
            rl1.setVisibility(View.GONE);
            tv2.setText("专长");
            et2.setHint("请选择专长");
            et2.setInputType(InputType.TYPE_CLASS_TEXT);
            tv3.setText("兴趣");
            et3.setHint("请选择兴趣");
            et3.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        //设置popupwindow
        View popupView1 = getLayoutInflater().inflate(R.layout.popupwindow_caofen1, null, false);
        // The popup's views are found in the inflated popup view, not in the activity layout, so
        // ButterKnife does not bind them.
        rl_pop1_one = (RelativeLayout) popupView1.findViewById(R.id.rl_pop1_one);
        rl_pop1_two = (RelativeLayout) popupView1.findViewById(R.id.rl_pop1_two);
        rl_pop1_three = (RelativeLayout) popupView1.findViewById(R.id.rl_pop1_three);
        rl_pop1_four = (RelativeLayout) popupView1.findViewById(R.id.rl_pop1_four);
        tv_pop1_one = (TextView) popupView1.findViewById(R.id.tv_pop1_one);
        tv_pop1_two = (TextView) popupView1.findViewById(R.id.tv_pop1_two);
        tv_pop1_three = (TextView) popupView1.findViewById(R.id.tv_pop1_three);
        tv_pop1_four = (TextView) popupView1.findViewById(R.id.tv_pop1_four);
        tv_title = (TextView) popupView1.findViewById(R.id.tv_title);
        // Full width and content height. The final true makes the popup focusable, so it takes key
        // events while shown.
        mPopupWindow1 = new PopupWindow(popupView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setOutsideTouchable(true);
        //点击外部消失
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //设置动画
        mPopupWindow1.setAnimationStyle(R.style.PopupAnimation);
        // The content view must be focusable for the OnKeyListener below to receive key presses.
        mPopupWindow1.getContentView().setFocusableInTouchMode(true);
        mPopupWindow1.getContentView().setFocusable(true);
        //popup退出时，屏幕亮起
        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        mPopupWindow1.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first down event of a menu key press closes the popup and is consumed.
                // Other keys return false and pass on.
                if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (mPopupWindow1 != null && mPopupWindow1.isShowing()) {
                        mPopupWindow1.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The rl2 and rl3 cases dim the window, show the popup and then fill its labels for the
        // current mode. rl_left_return finishes the screen, and rl_right saves.
        switch (v.getId()) {
            case R.id.rl2: {
                pickerType = "1";
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                // showAtLocation uses the given view only for its window token, so with
                // Gravity.CENTER and zero offsets the popup is centred on screen whichever view is
                // passed.
                mPopupWindow1.showAtLocation((View) findViewById(R.id.rl2), Gravity.CENTER, 0, 0);
                if (type.equals("0")) {
                    tv_pop1_one.setText("18岁以下");
                    tv_pop1_two.setText("18-25岁");
                    tv_pop1_three.setText("25-30岁");
                    tv_pop1_four.setText("30-40岁");
                    tv_title.setText("请选择年龄");
                } else {
                    tv_pop1_one.setText("篮球");
                    tv_pop1_two.setText("足球");
                    tv_pop1_three.setText("音乐");
                    // In the non-"0" mode only three choices exist, so the fourth row is hidden.
                    // type never changes, so the row needs no restoring.
                    rl_pop1_four.setVisibility(View.GONE);
                    tv_title.setText("请选择专长");
                }
                break;
            }
            case R.id.rl3: {
                pickerType = "2";
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 0.5f;
                getWindow().setAttributes(lp1);
                mPopupWindow1.showAtLocation((View) findViewById(R.id.rl2), Gravity.CENTER, 0, 0);
                if (type.equals("0")) {
                    tv_pop1_one.setText("3000元以下");
                    tv_pop1_two.setText("3000-5000元");
                    tv_pop1_three.setText("5000-8000元");
                    tv_pop1_four.setText("8000元以上");
                    tv_title.setText("请选择收入");
                } else {
                    tv_pop1_one.setText("读书");
                    tv_pop1_two.setText("跑步");
                    tv_pop1_three.setText("音乐");
                    rl_pop1_four.setVisibility(View.GONE);
                    tv_title.setText("请选择兴趣");
                }
                break;
            }
            case R.id.rl_left_return:
                finish();
                break;
            // Reads the visible group's fields and checks them in order, so only the first empty
            // one is reported and nothing is sent. Example: mode "0" with profession "教师" and an
            // empty age gives the toast "请填写年龄" and no request. Only an exact empty string blocks;
            // whitespace passes.
            case R.id.rl_right:
                if (type.equals("0")) {
                    profession = etPhone.getText().toString();
                    age = et2.getText().toString();
                    income = et3.getText().toString();
                    speciality = "";
                    hobby = "";
                    if(profession.equals("")) {
                        Toast.makeText(CaoFenActivity.this, "请填写职业", Toast.LENGTH_SHORT).show();
                    }else if(age.equals("")) {
                        Toast.makeText(CaoFenActivity.this, "请填写年龄", Toast.LENGTH_SHORT).show();
                    }else if(income.equals("")) {
                        Toast.makeText(CaoFenActivity.this, "请填写收入", Toast.LENGTH_SHORT).show();
                    }else {
                        // The fields themselves are passed, so httpSave's parameters match the
                        // values just stored.
                        httpSave(profession,age,income,speciality,hobby);
                    }
                } else {
                    profession = "";
                    age = "";
                    income = "";
                    speciality = et2.getText().toString();
                    hobby = et3.getText().toString();
                    if(speciality.equals("")) {
                        Toast.makeText(CaoFenActivity.this, "请填写专长", Toast.LENGTH_SHORT).show();
                    }else if(hobby.equals("")) {
                        Toast.makeText(CaoFenActivity.this, "请填写兴趣", Toast.LENGTH_SHORT).show();
                    }else {
                        httpSave(profession,age,income,speciality,hobby);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts eight parameters: the credentials, all five profile values and the mode. No loading
     * overlay is shown for this request.
     */
    private void httpSave(String profession,String age,String income,String speciality,String hobby) {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/completeUserInfo.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        map.put("profession", profession);
        map.put("age", age);
        map.put("income", income);
        map.put("speciality", speciality);
        map.put("hobby", hobby);
        map.put("type", type);
        httpTools.post(url, map, new com.android.volley.ext.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    Log.e("$#@!@$$$$$$$$$$$$$", "" + jsonObject);
                    // finish only schedules the close, so the broadcast with action "task" is
                    // still sent from this callback.
                    if (code.equals("2000")) {
                        finish();
                        Intent intent = new Intent();
                        intent.setAction("task");
                        sendBroadcast(intent);
                    } else {
                        Toast.makeText(CaoFenActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed. The screen stays open with no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e("##########", "" + e);
                // A network failure keeps the screen open with its entered values and shows
                // "保存失败", so the user can press save again.
                Toast.makeText(CaoFenActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });
    }
}
