/*
 * Screen for exchanging amounts between three balances. Each of three rows holds a pair of
 * balances. Tapping a row selects it, and its swap button reverses the pair. Together the selected
 * row and its swap state set type1, a code from 1 to 6 that is sent to the server. An amount typed
 * in a popup or in tvShuru is parsed by parseAmount, checked by per-type rules, confirmed in a
 * dialog and posted by httpDuiHuan with the user id and verify code read from preferences. pDialog
 * is shown when each submit starts and is dismissed by the validation failures, the cancel button
 * or the server reply.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.beltetia.kuaidian.aitucao.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>userId:用户ID </p>
 * <p>verifyCode:验证码</p>
 * <p>type:1:骆驼兑羊，2:羊兑骆驼，3:骆驼兑神兽，4：神兽兑骆驼，5：羊兑神兽，6：神兽兑羊</p>
 * <p>camel:要兑换的骆驼数量</p>
 * <p>sheep:要兑换的羊数量</p>
 * <p>animal:要兑换的神兽币数量</p>
 *
 */

public class DuiHuanQiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by DuiHuanQiActivity$$ViewBinder during ButterKnife.bind in onCreate. The fields are
     * package-private so the binder can assign them directly, and each is null until that call has
     * run.
     */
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
    /**
     * Row 1 starts as type 1, with chao_big on the left and yuan_big on the right. iv_change1
     * swaps both the labels and the icons between the two sides.
     */
    @Bind(R.id.iv1_check)
    ImageView iv1Check;
    @Bind(R.id.iv1_left)
    ImageView iv1Left;
    @Bind(R.id.tv1_left)
    TextView tv1Left;
    @Bind(R.id.iv1_right)
    ImageView iv1Right;
    @Bind(R.id.tv1_right)
    TextView tv1Right;
    /**
     * Row 2 starts as type 5, with yuan_big on the left and bi_big on the right; its swapped state
     * is type 6.
     */
    @Bind(R.id.iv2_check)
    ImageView iv2Check;
    @Bind(R.id.iv2_left)
    ImageView iv2Left;
    @Bind(R.id.tv2_left)
    TextView tv2Left;
    @Bind(R.id.iv2_right)
    ImageView iv2Right;
    @Bind(R.id.tv2_right)
    TextView tv2Right;
    /**
     * Row 3 starts as type 4, with bi_big on the left and chao_big on the right; its swapped state
     * is type 3.
     */
    @Bind(R.id.iv3_check)
    ImageView iv3Check;
    @Bind(R.id.iv3_left)
    ImageView iv3Left;
    @Bind(R.id.tv3_left)
    TextView tv3Left;
    @Bind(R.id.iv3_right)
    ImageView iv3Right;
    @Bind(R.id.tv3_right)
    TextView tv3Right;
    @Bind(R.id.rl_duihuan)
    RelativeLayout rlDuihuan;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    /**
     * Swap buttons. Each one acts only while its own row is selected and otherwise shows a toast
     * asking the user to select the row first.
     */
    @Bind(R.id.iv_change1)
    ImageView ivChange1;
    @Bind(R.id.rl1)
    RelativeLayout rl1;
    @Bind(R.id.iv_change2)
    ImageView ivChange2;
    @Bind(R.id.rl2)
    RelativeLayout rl2;
    @Bind(R.id.iv_change3)
    ImageView ivChange3;
    @Bind(R.id.rl3)
    RelativeLayout rl3;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    /**
     * Amount read by the rl_duihuan submit. It receives the popup's text when a touch on the popup
     * closes it, and its hint is reset after each server reply.
     */
    @Bind(R.id.tv_shuru)
    TextView tvShuru;
    /**
     * Opens the input popup, but only when a userId was found in preferences.
     */
    @Bind(R.id.pinglun_comment)
    RelativeLayout pinglunComment;

    /**
     * Compared with the clock in onKeyDown. Nothing in this class writes it, so it stays 0 unless
     * it is set from outside.
     */
    public long mExitTime;

    /**
     * Swap state per row: 0 for the layout set in initView, 1 after one tap of that row's swap
     * button. A second tap returns to 0 through the default branch of the swap switch.
     */
    private int firstRowSwapped = 0;
    private int thirdRowSwapped = 0;
    private int secondRowSwapped = 0;

    /**
     * Row taps set exactly one of these three to true. initView sets the first one, so row 1
     * starts selected and its swap button works without a tap on the row first.
     */
    private boolean firstRowSelected = false;
    private boolean secondRowSelected = false;
    private boolean thirdRowSelected = false;

    /**
     * Replaced at every submit attempt, so the field always refers to the latest progress dialog.
     * Dismissal happens in the validation failures, the confirmation dialog's cancel button and
     * the httpDuiHuan callbacks.
     */
    private ProgressDialog pDialog;

    /**
     * popedit, confirmButton and mPopupWindow are created in initPopuptWindow the first time the
     * popup opens, and they stay null until then.
     */
    private EditText popedit;
    private TextView confirmButton;
    private PopupWindow mPopupWindow;

    /**
     * userId and verifyCode are read once in onCreate. type1 holds the exchange code 1 to 6.
     * camel, sheep and animal hold the amount strings sent to the server: one of them carries the
     * typed text and the other two are "0".
     */
    SharedPreferences info;
    String userId,verifyCode,type1,camel,sheep,animal;

    /**
     * Order matters. Binding must come before initView, which writes to the bound views. initView
     * gives type1 its starting value, and the submit handlers switch on type1, which would throw
     * on a null String.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duihuanqi);
        ButterKnife.bind(this);
        // A missing key gives an empty string, and pinglun_comment treats an empty userId as not
        // logged in.
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode","");
        initView();

        setListener();
    }

    /**
     * Registers this activity on the nine views that onClick switches on. The popup's own buttons
     * get their listeners in initPopuptWindow instead.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        ivChange1.setOnClickListener(this);
        ivChange2.setOnClickListener(this);
        ivChange3.setOnClickListener(this);
        pinglunComment.setOnClickListener(this);
        rlDuihuan.setOnClickListener(this);
    }

    /**
     * Styles the header and resets every row to its starting state: row 1 selected, no row
     * swapped, and type1 matching row 1's unswapped pair.
     */
    private void initView() {
        setTitleColorToolbar();
        //获取版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the rlTou strip is made visible in the title color; below that
            // it keeps the visibility set in the layout.
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        // The title uses the white color state list; if the lookup gives null, the title keeps its
        // layout color.
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.duihuanqi);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

        // The swap flags are reset together with the icons below, so each row's flag matches the
        // direction it shows.
        firstRowSwapped = 0;
        thirdRowSwapped = 0;
        secondRowSwapped = 0;
        firstRowSelected = true;
        tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
        // selection1 marks the selected row and selection marks the others; onClick uses the same
        // pair of images.
        iv1Check.setBackgroundResource(R.mipmap.selection1);
        iv2Check.setBackgroundResource(R.mipmap.selection);
        iv3Check.setBackgroundResource(R.mipmap.selection);
        // These icons match each row's unswapped labels, and the default branches of the swap
        // handlers restore them.
        iv1Left.setBackgroundResource(R.mipmap.chao_big);
        iv2Left.setBackgroundResource(R.mipmap.yuan_big);
        iv3Left.setBackgroundResource(R.mipmap.bi_big);
        iv1Right.setBackgroundResource(R.mipmap.yuan_big);
        iv2Right.setBackgroundResource(R.mipmap.bi_big);
        iv3Right.setBackgroundResource(R.mipmap.chao_big);
        // Code for row 1 selected and unswapped.
        type1="1";
    }

    /**
     * One handler for the views registered in setListener. Row taps and swap taps only update
     * selection, swap state, icons and type1. rl_duihuan runs the submit flow, and pinglun_comment
     * opens the popup, which holds its own copies of that flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pinglun_comment:
                // userId is "" when nothing was stored, so the popup cannot be opened before
                // login.
                if (userId.equals("")){
                    Toast.makeText(DuiHuanQiActivity.this,"请先进行登录，然后再兑换",Toast.LENGTH_SHORT).show();
                }else {
                    // This call must come first. It builds the popup on first use, and that is
                    // where confirmButton, the anchor on the next line, is assigned.
                    getPopupWindowInstance();
                    // On the first open, initPopuptWindow has already shown the window at the
                    // bottom. On later opens, getPopupWindowInstance has just dismissed the window
                    // and it is shown again here, centered.
                    mPopupWindow.showAtLocation(confirmButton, Gravity.CENTER, 0, 0);
                }
                break;
            // Selecting a row leaves its swap state unchanged, so type1 follows the row's current
            // direction; for example, row 1 after one swap gives type1 = 2.
            case R.id.rl1:
                firstRowSelected = true;
                secondRowSelected = false;
                thirdRowSelected = false;
                iv1Check.setBackgroundResource(R.mipmap.selection1);
                iv2Check.setBackgroundResource(R.mipmap.selection);
                iv3Check.setBackgroundResource(R.mipmap.selection);
                // Both branches set the same hint; only type1 differs.
                if (firstRowSwapped == 0) {
                    tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                    //骆驼兑羊元
                    type1="1";
                } else {
                    tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                    //羊元兑骆驼
                    type1="2";
                }
                break;
            // Row 2 gives 5 when unswapped and 6 when swapped.
            case R.id.rl2:
                firstRowSelected = false;
                secondRowSelected = true;
                thirdRowSelected = false;
                iv3Check.setBackgroundResource(R.mipmap.selection);
                iv2Check.setBackgroundResource(R.mipmap.selection1);
                iv1Check.setBackgroundResource(R.mipmap.selection);
                if (secondRowSwapped == 0) {
                    tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                    //羊元兑神兽币
                    type1 = "5";
                } else {
                    tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                    //神兽币兑羊元
                    type1 = "6";
                }
                break;
            // Row 3 gives 4 when unswapped and 3 when swapped, matching the icons that iv_change3
            // sets.
            case R.id.rl3:
                firstRowSelected = false;
                secondRowSelected = false;
                thirdRowSelected = true;
                iv2Check.setBackgroundResource(R.mipmap.selection);
                iv1Check.setBackgroundResource(R.mipmap.selection);
                iv3Check.setBackgroundResource(R.mipmap.selection1);
                if (thirdRowSwapped == 0) {
                    tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                    //神兽币兑骆驼
                    type1 = "4";
                } else {
                    tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                    //骆驼兑神兽币
                    type1 = "3";
                }
                break;
            // Each swap button flips its row and sets type1 to match, so a later tap on the row,
            // which reads the swap flag, gives the same code.
            case R.id.iv_change1:
                if (firstRowSelected) {
                    // Only 0 and 1 are ever written. Any value other than 0 goes to default, which
                    // restores the initView layout.
                    switch (firstRowSwapped) {
                        //兑换单位初始状态
                        //羊元兑换骆驼
                        case 0:
                            // Example from the initView state: one tap gives labels yangyuan then
                            // tuomiao, icons yuan then chao, firstRowSwapped 1 and type1 2. A
                            // second tap returns to type1 1.
                            tv1Left.setText(R.string.yangyuan);
                            tv1Right.setText(R.string.tuomiao);
                            iv1Left.setBackgroundResource(R.mipmap.yuan_big);
                            iv1Right.setBackgroundResource(R.mipmap.chao_big);
                            firstRowSwapped = 1;
                            tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");

                            type1 = "2";
                            break;
                        //骆驼兑换羊元
                        default:
                            tv1Left.setText(R.string.tuomiao);
                            tv1Right.setText(R.string.yangyuan);
                            firstRowSwapped = 0;
                            tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                            iv1Left.setBackgroundResource(R.mipmap.chao_big);
                            iv1Right.setBackgroundResource(R.mipmap.yuan_big);

                            type1 = "1";
                            break;
                    }
                } else {
                    // A swap on an unselected row is refused, so type1 always belongs to the
                    // selected row.
                    Toast.makeText(DuiHuanQiActivity.this, "请先选中再进行操作", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_change2:
                if (secondRowSelected) {
                    switch (secondRowSwapped) {
                        //兑换单位初始状态
                        //神兽币兑换羊元
                        case 0:
                            // First tap on row 2 gives labels shenshoubi then yangyuan, icons bi
                            // then yuan, and type1 6. A second tap restores yuan then bi and type1
                            // 5.
                            tv2Left.setText(R.string.shenshoubi);
                            tv2Right.setText(R.string.yangyuan);
                            secondRowSwapped = 1;
                            tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                            iv2Left.setBackgroundResource(R.mipmap.bi_big);
                            iv2Right.setBackgroundResource(R.mipmap.yuan_big);

                            type1 = "6";
                            break;
                        //羊元兑换神兽币
                        default:
                            tv2Right.setText(R.string.shenshoubi);
                            tv2Left.setText(R.string.yangyuan);
                            secondRowSwapped = 0;
                            tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                            iv2Left.setBackgroundResource(R.mipmap.yuan_big);
                            iv2Right.setBackgroundResource(R.mipmap.bi_big);

                            type1 = "5";
                            break;
                    }
                } else {
                    Toast.makeText(DuiHuanQiActivity.this, "请先选中再进行操作", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_change3:
                if (thirdRowSelected) {
                    switch (thirdRowSwapped) {
                        //兑换单位初始状态
                        //骆驼兑换神兽币
                        case 0:
                            // First tap on row 3 gives labels tuomiao then shenshoubi, icons chao
                            // then bi, and type1 3. A second tap restores bi then chao and type1
                            // 4.
                            tv3Left.setText(R.string.tuomiao);
                            tv3Right.setText(R.string.shenshoubi);
                            thirdRowSwapped = 1;
                            tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                            iv3Left.setBackgroundResource(R.mipmap.chao_big);
                            iv3Right.setBackgroundResource(R.mipmap.bi_big);

                            type1 = "3";
                            break;
                        //神兽币兑换骆驼
                        default:
                            tv3Right.setText(R.string.tuomiao);
                            tv3Left.setText(R.string.shenshoubi);
                            thirdRowSwapped = 0;
                            tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                            iv3Left.setBackgroundResource(R.mipmap.bi_big);
                            iv3Right.setBackgroundResource(R.mipmap.chao_big);

                            type1 = "4";
                            break;
                    }
                } else {
                    Toast.makeText(DuiHuanQiActivity.this, "请先选中再进行操作", Toast.LENGTH_SHORT).show();
                }
                break;
            // Submit from the main screen: read tvShuru, check it for the current type1, ask for
            // confirmation, then post. The progress dialog is shown before any check, so each
            // rejection below must dismiss it, and a confirmed request leaves it for httpDuiHuan.
            case R.id.rl_duihuan:
                pDialog = ProgressDialog.show(this, "", "正在兑换请稍后...");
                // trim strips surrounding spaces, so input made only of spaces counts as empty.
                final String pinlun = tvShuru.getText().toString().trim();
                if (!pinlun.equals("")) {
                    // When parseAmount returns null, it has already shown a toast and dismissed
                    // pDialog, so leaving the case is enough. Text such as "12a" or a value above
                    // 2147483647 ends here.
                    Integer amount = parseAmount(pinlun);
                    if (amount == null) {
                        break;
                    }
                    int i = amount;
                    // Rules by type: 1 and 5 need multiples of 10, 3 needs a multiple of 100, and
                    // 2, 4 and 6 only reject zero. Code 6, or any other value, lands in default.
                    switch (type1) {
                        case "1":
                            //骆驼兑羊元
                            //规定输入金额必须为能被10整除，如果不能整除，给予提示
                            if (i % 10 != 0) {
                                // Example: 25 gives 25 % 10 = 5 and is rejected, while 30 passes
                                // on to the zero check.
                                Toast.makeText(DuiHuanQiActivity.this, "您输入的数字无法被10整除", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                //二进制首位为0即输入为0，给予提示
                                String ss = Integer.toBinaryString(i);
                                // Examples: 0 gives "0" and is rejected, while 30 gives "11110"
                                // and passes.
                                if (ss.charAt(0) == '0') {
                                    Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                } else {
                                    // Confirmation dialog. Touching outside it does not close it.
                                    // Button 1 cancels and button 2 sends the request.
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                    // The message and the request both use the trimmed text, not
                                    // the parsed number, so an entry such as 030 is shown and sent
                                    // exactly as typed.
                                    builder.withTitle("提示").withMessage(pinlun+"个驼钞兑换成羊元")
                                            .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Cancelling also ends the progress dialog, which
                                                    // would otherwise stay up with no request running.
                                                    builder.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // pDialog stays up after this and is dismissed in
                                                    // httpDuiHuan's result or error callback.
                                                    builder.dismiss();
                                                    // Type 1 sends the amount as camel and "0" for the
                                                    // other two amounts.
                                                    camel = pinlun;
                                                    sheep ="0";
                                                    animal ="0";
                                                    httpDuiHuan(camel, sheep, animal);
                                                }
                                            }).show();
                                }
                            }
                            break;
                        //羊元兑骆驼
                        case "2":
                            // Type 2 has no divisibility rule. It only rejects zero and sends the
                            // amount as sheep.
                            String s = Integer.toBinaryString(i);
                            if (s.charAt(0) == '0') {
                                Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                builder.withTitle("提示").withMessage(pinlun+"个羊元兑换成驼钞")
                                        .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                        .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                        .setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                pDialog.dismiss();
                                            }
                                        }).setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                camel ="0";
                                                sheep =pinlun;
                                                animal ="0";
                                                httpDuiHuan(camel, sheep, animal);
                                            }
                                        }).show();
                            }
                            break;
                        //骆驼兑神兽币
                        case "3":
                            //规定输入金额必须为能被100整除，如果不能整除，给予提示
                            if (i % 100 != 0) {
                                // Example: 250 gives 250 % 100 = 50 and is rejected. 300 passes,
                                // its binary "100101100" starts with 1, and it is sent as camel.
                                Toast.makeText(DuiHuanQiActivity.this, "您输入的数字无法被100整除", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                //二进制首位为0即输入为0，给予提示
                                String e = Integer.toBinaryString(i);
                                if (e.charAt(0) == '0') {
                                    Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                } else {
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                    builder.withTitle("提示").withMessage(pinlun+"个驼钞兑换成神兽币")
                                            .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    camel = pinlun;
                                                    sheep ="0";
                                                    animal ="0";
                                                    httpDuiHuan(camel, sheep, animal);
                                                }
                                            }).show();
                                }
                            }
                            break;
                        //神兽币兑骆驼
                        case "4":
                            // Type 4 only rejects zero and sends the amount as animal.
                            String s2 = Integer.toBinaryString(i);
                            if (s2.charAt(0) == '0') {
                                Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                builder.withTitle("提示").withMessage(pinlun+"个神兽币兑换成驼钞")
                                        .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                        .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                        .setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                pDialog.dismiss();
                                            }
                                        }).setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                camel ="0";
                                                sheep ="0";
                                                animal =pinlun;
                                                httpDuiHuan(camel, sheep, animal);
                                            }
                                        }).show();
                            }
                            break;
                        //羊元兑神兽币
                        case "5":
                            //规定输入金额必须为能被10整除，如果不能整除，给予提示
                            if (i % 10 != 0) {
                                // Type 5 uses the same multiple-of-10 rule as type 1 but sends the
                                // amount as sheep.
                                Toast.makeText(DuiHuanQiActivity.this, "您输入的数字无法被10整除", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                //二进制首位为0即输入为0，给予提示
                                String ss1 = Integer.toBinaryString(i);
                                if (ss1.charAt(0) == '0') {
                                    Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                } else {
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                    builder.withTitle("提示").withMessage(pinlun+"个羊元兑换成神兽币")
                                            .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    camel ="0";
                                                    sheep =pinlun;
                                                    animal ="0";
                                                    httpDuiHuan(camel, sheep, animal);
                                                }
                                            }).show();
                                }
                            }
                            break;
                        //神兽币兑羊元
                        default:
                            // Reached with type1 = 6. It only rejects zero and, like type 4, sends
                            // the amount as animal.
                            String s3 = Integer.toBinaryString(i);
                            if (s3.charAt(0) == '0') {
                                Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                builder.withTitle("提示").withMessage(pinlun+"个神兽币兑换成羊元")
                                        .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                        .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                        .setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                pDialog.dismiss();
                                            }
                                        }).setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                camel ="0";
                                                sheep ="0";
                                                animal =pinlun;
                                                httpDuiHuan(camel, sheep, animal);
                                            }
                                        }).show();
                            }
                            break;
                    }
                }else {
                    // Empty input: nothing is parsed and no request is made.
                    Toast.makeText(DuiHuanQiActivity.this, "兑换不能为空！", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
                break;
            // Back arrow. finish only schedules the close, so the broadcast below with action
            // duihuanqi is still sent; onKeyDown does the same for the back key.
            case R.id.rl_left_return:
                finish();
                Intent intent = new Intent();
                intent.setAction("duihuanqi");
                sendBroadcast(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Called before each show from pinglun_comment. If the window is showing, it only dismisses
     * it, and the caller shows it again. If there is no window yet, it builds and shows one.
     * Otherwise it dismisses the window and toggles the keyboard after 500 ms.
     */
    private void getPopupWindowInstance() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // First open: everything the popup handlers use, including popedit and confirmButton,
            // is created here.
            if (null == mPopupWindow) {
                initPopuptWindow();
            } else {
                mPopupWindow.dismiss();
                // openKeyboard toggles the input method, so if the keyboard is already up this
                // hides it.
                openKeyboard(new Handler(), 500);
            }
        }
    }

    /**
     * Builds the popup once and wires its handlers. The popup shares the activity's state: its
     * submits write pDialog and read type1 and userId, and a touch on it copies its text into
     * tvShuru.
     */
    private void initPopuptWindow() {
        View popupWindow = LayoutInflater.from(this)
                .inflate(R.layout.comment_pop_duihuan, null);
        // Full width and as tall as its content. The false here is overridden by
        // setFocusable(true) below, which the EditText needs to receive keyboard input.
        mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Resizes the window when the keyboard appears, so a popup at the bottom stays above the
        // keyboard.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 从底部弹出
        mPopupWindow.showAtLocation(popupWindow, Gravity.BOTTOM, 0, 0);
        // confirmButton and rl_pop_duihuan both run the submit checks on popedit's text. Only the
        // second one also reports a missing userId when the text is empty.
        confirmButton = (TextView) popupWindow.findViewById(R.id.confirmButton);
        RelativeLayout rlDuiHuanPop = (RelativeLayout) popupWindow.findViewById(R.id.rl_pop_duihuan);
        popedit = (EditText) popupWindow.findViewById(R.id.pop_edit);
        //当PopupWindow显示的时候，监听按键的处理
        popedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean ret = false;
                switch (keyCode) {
                    // KEYCODE_UNKNOWN is 0. Key events with that code close the popup and are
                    // consumed, and all other keys are passed on to the EditText.
                    case KeyEvent.KEYCODE_UNKNOWN:
                        //隐藏
                        mPopupWindow.dismiss();
                        ret = true;
                        break;
                }

                return ret;

            }
        });
        // Popup submit. It uses the same rules and dialogs as the rl_duihuan branch, but reads
        // popedit, and a failed parse ends it with return instead of break.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the checks, so each rejection path below must dismiss it; a
                // confirmed request leaves it up until httpDuiHuan's callback.
                pDialog = ProgressDialog.show(DuiHuanQiActivity.this, "", "正在兑换请稍后...");
                final String pinlun = popedit.getText().toString().trim();
                if (!pinlun.equals("")) {
                    Integer amount = parseAmount(pinlun);
                    if (amount == null) {
                        return;
                    }
                    int i = amount;
                    // Same table as in onClick: 1 and 5 need multiples of 10, 3 needs a multiple
                    // of 100, and 2, 4 and 6 only reject zero.
                    switch (type1) {
                        case "1":
                            //骆驼兑羊元
                            //规定输入金额必须为能被10整除，如果不能整除，给予提示
                            if (i % 10 != 0) {
                                Toast.makeText(DuiHuanQiActivity.this, "您输入的数字无法被10整除", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                //二进制首位为0即输入为0，给予提示
                                String ss = Integer.toBinaryString(i);
                                if (ss.charAt(0) == '0') {
                                    Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                } else {
                                    // Same confirmation dialog as in onClick. Confirming sends the
                                    // trimmed popup text as the single non-zero amount.
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                    builder.withTitle("提示").withMessage(pinlun+"个驼钞兑换成羊元")
                                            .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    camel = pinlun;
                                                    sheep ="0";
                                                    animal ="0";
                                                    httpDuiHuan(camel, sheep, animal);
                                                }
                                            }).show();
                                }
                            }
                            break;
                        //羊元兑骆驼
                        case "2":
                            String s = Integer.toBinaryString(i);
                            if (s.charAt(0) == '0') {
                                Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                builder.withTitle("提示").withMessage(pinlun+"个羊元兑换成驼钞")
                                        .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                        .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                        .setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                builder.dismiss();
                                                pDialog.dismiss();
                                            }
                                        }).setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                camel ="0";
                                                sheep = pinlun;
                                                animal ="0";
                                                httpDuiHuan(camel, sheep, animal);
                                            }
                                        }).show();
                            }
                            break;
                        //骆驼兑神兽币
                        case "3":
                            //规定输入金额必须为能被100整除，如果不能整除，给予提示
                            if (i % 100 != 0) {
                                Toast.makeText(DuiHuanQiActivity.this, "您输入的数字无法被100整除", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                //二进制首位为0即输入为0，给予提示
                                String e = Integer.toBinaryString(i);
                                if (e.charAt(0) == '0') {
                                    Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                } else {
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                    builder.withTitle("提示").withMessage(pinlun+"个驼钞兑换成神兽币")
                                            .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    camel = pinlun;
                                                    sheep ="0";
                                                    animal ="0";
                                                    httpDuiHuan(camel, sheep, animal);
                                                }
                                            }).show();
                                }
                            }
                            break;
                        //神兽币兑骆驼
                        case "4":
                            String s2 = Integer.toBinaryString(i);
                            if (s2.charAt(0) == '0') {
                                Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                builder.withTitle("提示").withMessage(pinlun+"个神兽币兑换成驼钞")
                                        .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                        .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                        .setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                pDialog.dismiss();
                                            }
                                        }).setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                camel ="0";
                                                sheep ="0";
                                                animal =pinlun;
                                                httpDuiHuan(camel, sheep, animal);
                                            }
                                        }).show();
                            }
                            break;
                        //羊元兑神兽币
                        case "5":
                            //规定输入金额必须为能被10整除，如果不能整除，给予提示
                            if (i % 10 != 0) {
                                Toast.makeText(DuiHuanQiActivity.this, "您输入的数字无法被10整除", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                //二进制首位为0即输入为0，给予提示
                                String ss1 = Integer.toBinaryString(i);
                                if (ss1.charAt(0) == '0') {
                                    Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                } else {
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                    builder.withTitle("提示").withMessage(pinlun+"个羊元兑换成神兽币")
                                            .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    camel ="0";
                                                    sheep =pinlun;
                                                    animal ="0";
                                                    httpDuiHuan(camel, sheep, animal);
                                                }
                                            }).show();
                                }
                            }
                            break;
                        //神兽币兑羊元
                        default:
                            String s3 = Integer.toBinaryString(i);
                            if (s3.charAt(0) == '0') {
                                Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                builder.withTitle("提示").withMessage(pinlun+"个神兽币兑换成羊元")
                                        .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                        .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                        .setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                pDialog.dismiss();
                                            }
                                        }).setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                camel ="0";
                                                sheep ="0";
                                                animal =pinlun;
                                                httpDuiHuan(camel, sheep, animal);
                                            }
                                        }).show();
                            }
                            break;
                    }
                } else {
                    Toast.makeText(DuiHuanQiActivity.this, "兑换不能为空！", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }

            }
        });
        // Second submit target in the popup. The checks and dialogs match confirmButton's; only
        // the empty-text branch differs.
        rlDuiHuanPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog = ProgressDialog.show(DuiHuanQiActivity.this, "", "正在兑换请稍后...");
                final String pinlun = popedit.getText().toString().trim();
                if (!pinlun.equals("")) {
                    Integer amount = parseAmount(pinlun);
                    if (amount == null) {
                        return;
                    }
                    int i = amount;
                    // Codes 1 to 5 have their own cases, and 6 falls to default, exactly as in the
                    // two other submit paths.
                    switch (type1) {
                        case "1":
                            //骆驼兑羊元
                            //规定输入金额必须为能被10整除，如果不能整除，给予提示
                            if (i % 10 != 0) {
                                Toast.makeText(DuiHuanQiActivity.this, "您输入的数字无法被10整除", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                //二进制首位为0即输入为0，给予提示
                                String ss = Integer.toBinaryString(i);
                                if (ss.charAt(0) == '0') {
                                    Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                } else {
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                    builder.withTitle("提示").withMessage(pinlun+"个驼钞兑换成羊元")
                                            .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    camel = pinlun;
                                                    sheep ="0";
                                                    animal ="0";
                                                    httpDuiHuan(camel, sheep, animal);
                                                }
                                            }).show();
                                }
                            }
                            break;
                        //羊元兑骆驼
                        case "2":
                            String s = Integer.toBinaryString(i);
                            if (s.charAt(0) == '0') {
                                Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                builder.withTitle("提示").withMessage(pinlun+"个羊元兑换成驼钞")
                                        .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                        .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                        .setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                pDialog.dismiss();
                                            }
                                        }).setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                camel ="0";
                                                sheep = pinlun;
                                                animal ="0";
                                                httpDuiHuan(camel, sheep, animal);
                                            }
                                        }).show();
                            }
                            break;
                        //骆驼兑神兽币
                        case "3":
                            //规定输入金额必须为能被100整除，如果不能整除，给予提示
                            if (i % 100 != 0) {
                                Toast.makeText(DuiHuanQiActivity.this, "您输入的数字无法被100整除", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                //二进制首位为0即输入为0，给予提示
                                String e = Integer.toBinaryString(i);
                                if (e.charAt(0) == '0') {
                                    Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                } else {
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                    builder.withTitle("提示").withMessage(pinlun+"个驼钞兑换成神兽币")
                                            .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    camel = pinlun;
                                                    sheep ="0";
                                                    animal ="0";
                                                    httpDuiHuan(camel, sheep, animal);
                                                }
                                            }).show();
                                }
                            }
                            break;
                        //神兽币兑骆驼
                        case "4":
                            String s2 = Integer.toBinaryString(i);
                            if (s2.charAt(0) == '0') {
                                Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                builder.withTitle("提示").withMessage(pinlun+"个神兽币兑换成驼钞")
                                        .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                        .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                        .setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                pDialog.dismiss();
                                            }
                                        }).setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                camel ="0";
                                                sheep ="0";
                                                animal = pinlun;
                                                httpDuiHuan(camel, sheep, animal);
                                            }
                                        }).show();
                            }
                            break;
                        //羊元兑神兽币
                        case "5":
                            //规定输入金额必须为能被10整除，如果不能整除，给予提示
                            if (i % 10 != 0) {
                                Toast.makeText(DuiHuanQiActivity.this, "您输入的数字无法被10整除", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                //二进制首位为0即输入为0，给予提示
                                String ss1 = Integer.toBinaryString(i);
                                if (ss1.charAt(0) == '0') {
                                    Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                } else {
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                    builder.withTitle("提示").withMessage(pinlun+"个羊元兑换成神兽币")
                                            .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    builder.dismiss();
                                                    camel ="0";
                                                    sheep = pinlun;
                                                    animal ="0";
                                                    httpDuiHuan(camel, sheep, animal);
                                                }
                                            }).show();
                                }
                            }
                            break;
                        //神兽币兑羊元
                        default:
                            String s3 = Integer.toBinaryString(i);
                            if (s3.charAt(0) == '0') {
                                Toast.makeText(DuiHuanQiActivity.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                                pDialog.dismiss();
                            } else {
                                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(DuiHuanQiActivity.this);
                                builder.withTitle("提示").withMessage(pinlun+"个神兽币兑换成羊元")
                                        .withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                        .setCustomView(R.layout.custom_view, DuiHuanQiActivity.this).withButton1Text("取消").withButton2Text("确定")
                                        .setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                pDialog.dismiss();
                                            }
                                        }).setButton2Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                                camel ="0";
                                                sheep ="0";
                                                animal = pinlun;
                                                httpDuiHuan(camel, sheep, animal);
                                            }
                                        }).show();
                            }
                            break;
                    }
                } else if(userId.equals("")){
                    // Reached only when the text is empty and userId is "". A non-empty amount is
                    // submitted with whatever userId holds.
                    Toast.makeText(DuiHuanQiActivity.this, "兑换失败，返回后重新进入兑换！", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }else {
                    Toast.makeText(DuiHuanQiActivity.this, "兑换不能为空！", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }

            }
        });
        // These settings come after this method has already shown the window, so they apply from
        // the next time it is shown.
        mPopupWindow.setFocusable(true);// 取得焦点
        //注意    要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        mPopupWindow.setOutsideTouchable(true);
        //设置可以点击
        mPopupWindow.setTouchable(true);
        // 点击其他地方消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Touches that reach the popup's root layout without being handled by a child close the
        // popup and copy its text into tvShuru. This is how a popup entry reaches the main-screen
        // submit. Returning false leaves the event unconsumed.
        popupWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    tvShuru.setText(popedit.getText().toString());
                }
                return false;
            }
        });
        // Toggles the keyboard 500 ms after creation, once the window is up.
        openKeyboard(new Handler(), 500);
    }

    /**
     * Sends one exchange request and is called only from the confirm buttons of the submit
     * dialogs. Its parameters hide the fields of the same name, while type1, userId and verifyCode
     * are read from the fields when the request is built.
     */
    private void httpDuiHuan(String camel, String sheep, String animal) {

        // init runs before each request, and the HttpTools instance is local, so nothing is kept
        // between requests.
        HttpTools.init(this);
        HttpTools mHttpTools = new HttpTools(this);
        // The base comes from ConstantValues.HTTP.HTTP_HEAD, and the relative path is appended as
        // it stands.
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/exchangeIntegral.do";

        // Form fields: type carries the code 1 to 6, and one of camel, sheep and animal holds the
        // typed amount while the other two are "0".
        HashMap<String, String> map = new HashMap<>();

        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        map.put("type", type1);
        map.put("camel", camel);
        map.put("sheep", sheep);
        map.put("animal", animal);

        mHttpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                try {
                    // The reply must be a JSON object with message and code fields; getString also
                    // turns numbers into strings. A missing field or a body that is not JSON goes
                    // to the catch block.
                    JSONObject jsonObject = new JSONObject(result);

                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");

                    // Only the code "2000" counts as success; any other code shows the server's
                    // message as a toast.
                    if (code.equals("2000")) {
                        // Success closes the popup and the progress dialog and clears the popup
                        // text, so the next open starts empty. tvShuru keeps its text.
                        mPopupWindow.dismiss();
                        pDialog.dismiss();
                        popedit.setText("");
                        // Every branch sets the same hint, so the result does not depend on type1.
                        switch (type1){

                            case "1":

                                tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                                break;
                            case "2":

                                tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                                break;
                            case "3":

                                tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                                break;
                            case "4":

                                tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                                break;
                            case "5":

                                tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                                break;
                            default:
                                tvShuru.setHint("请输入用于兑换的驼钞/羊元/神兽币数量");
                                break;
                        }
                        Toast.makeText(DuiHuanQiActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                    }else{
                        // Failure path: the same cleanup as on success, plus a hint asking for new
                        // input and the server's message as a toast.
                        mPopupWindow.dismiss();
                        pDialog.dismiss();
                        popedit.setText("");
                        tvShuru.setHint("请重新输入");
                        Toast.makeText(DuiHuanQiActivity.this,message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse failure still closes the progress dialog and reports failure, but
                    // popedit keeps its text in this branch.
                    e.printStackTrace();
                    // Skips the dismiss when the popup was never created.
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    pDialog.dismiss();
                    tvShuru.setHint("请重新输入");
                    Toast.makeText(DuiHuanQiActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
                }
            }

            // Transport failure: closes and clears the popup, sets the retry hint and logs the
            // exception, without a toast.
            @Override
            public void onError(Exception e) {
                mPopupWindow.dismiss();
                pDialog.dismiss();
                popedit.setText("");
                tvShuru.setHint("请重新输入");
                Log.e("###########", e + "");
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        });
    }

    //定时打开键盘
    private void openKeyboard(Handler mHandler, int time) {
        // Runs on the handler's thread after time milliseconds. The callers create the Handler on
        // the main thread, so the toggle happens there.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown,
                // with HIDE_NOT_ALWAYS applied to the hide case.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, time);
    }

    /**
     * Acts only on the back key. It returns false for every key, so no key is reported as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With mExitTime at 0, the difference is the current epoch time in milliseconds, far
            // above 2000. So the back key finishes at once and sends the same duihuanqi broadcast
            // as the back arrow.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                finish();
                Intent intent = new Intent();
                intent.setAction("duihuanqi");
                sendBroadcast(intent);
            }
        }
        return false;
    }

    // The typed amount, or null after telling the user that it is no number.
    private Integer parseAmount(String text) {
        // Accepts an optional sign followed by decimal digits. Entries like "1.5", "1e3" or values
        // beyond 2147483647 throw and are reported below.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException nfe) {
            Toast.makeText(this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
            // Each of the three callers shows pDialog before calling this, so the dialog is always
            // set and up when this dismiss runs.
            pDialog.dismiss();
            return null;
        }
    }
}
