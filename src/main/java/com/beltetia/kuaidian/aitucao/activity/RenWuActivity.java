/*
 * Activity that builds and submits one of two forms, chosen by the "wish" intent extra: a
 * complaint post when it equals "0", and a wish-pool entry for any other value. onCreate binds the
 * views, then initView shapes the form for the mode and requests the category list, setListener
 * routes clicks to onClick, and httpTuiJian fills a horizontal list of recommended items. The
 * field x records which of three picture slots is being edited, and changeHeadIcon, crop and
 * onActivityResult all read it while they pick or shoot, crop and then scale an image into
 * tempFile1..3. A right-side PopupWindow holds two lists, one for category and one for
 * sub-category, which the network callbacks fill and LeiBieAdapter rows close. onClick checks the
 * form before httpSubmit or httpSubmitWish uploads the files and fields through HttpTools.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.bean.LeiBie;
import com.beltetia.kuaidian.aitucao.bean.TuiJian;
import com.beltetia.kuaidian.aitucao.utils.Bimp;
import com.beltetia.kuaidian.aitucao.utils.FileUtils;
import com.beltetia.kuaidian.aitucao.utils.ImageCompress;
import com.beltetia.kuaidian.aitucao.view.CircleImageView;
import com.beltetia.kuaidian.aitucao.view.HorizontalListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener. Every view registered in setListener ends up in the
 * onClick switch, so a new clickable view needs both a registration and a case.
 */
public class RenWuActivity extends BaseActivity implements View.OnClickListener {

    private float dp;
    @Bind(R.id.et_chanpin)
    EditText etChanpin;
    @Bind(R.id.et_pinpai)
    EditText etPinpai;
    @Bind(R.id.et_qudao)
    EditText etQudao;
    /**
     * Preferences file "aitucao". initView reads userId and verifyCode from it, and every upload
     * sends both. An empty userId counts as not logged in.
     */
    SharedPreferences info;
    @Bind(R.id.iv_right)
    ImageView ivRight;

    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.rl_zhaopian)
    RelativeLayout rlZhaopian;
    @Bind(R.id.iv_zhaopian)
    ImageView ivZhaopian;
    View popupView3;
    @Bind(R.id.rl_leibie)
    RelativeLayout rlLeibie;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.tv_left1)
    TextView tvLeft1;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.iv_leibie)
    ImageView ivLeibie;
    @Bind(R.id.tv_leibie)
    TextView tvLeibie;
    @Bind(R.id.rl_leibie1)
    RelativeLayout rlLeibie1;
    @Bind(R.id.iv_leibie1)
    ImageView ivLeibie1;

    @Bind(R.id.rl_tuijian)
    RelativeLayout rlTuijian;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.ratingbar)
    RatingBar mRatingBar;
    @Bind(R.id.rl_pingxingji)
    RelativeLayout rlPingxingji;

    @Bind(R.id.iv_carmer1)
    ImageView ivCarmer1;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.rl_tuijian1)
    RelativeLayout rlTuijian1;

    @Bind(R.id.iv_carmer2)
    ImageView ivCarmer2;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.view20)
    View view20;

    @Bind(R.id.iv_carmer3)
    ImageView ivCarmer3;

    @Bind(R.id.tv_content1)
    TextView tvContent1;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_id1)
    TextView tvId1;
    @Bind(R.id.tv_leibie1)
    TextView tvLeibie1;
    @Bind(R.id.rl_leibie3)
    RelativeLayout rlLeibie3;
    @Bind(R.id.iv_leibie3)
    ImageView ivLeibie3;
    @Bind(R.id.tv_leibie3)
    TextView tvLeibie3;
    @Bind(R.id.tv_id3)
    TextView tvId3;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;


    @Bind(R.id.view5)
    View view5;

    @Bind(R.id.view7)
    View view7;
    @Bind(R.id.view8)
    View view8;
    @Bind(R.id.view9)
    View view9;

    @Bind(R.id.rl_xingming)
    RelativeLayout rlXingming;

    @Bind(R.id.rl_zidingyi)
    RelativeLayout rlZidingyi;

    @Bind(R.id.rl)
    RelativeLayout rl;


    @Bind(R.id.ll_quan)
    LinearLayout llQuan;

    @Bind(R.id.rl_tijiao)
    RelativeLayout rlTijiao;
    @Bind(R.id.tv_title)
    EditText tvTitle;
    @Bind(R.id.view13)
    View view13;
    @Bind(R.id.rl_jiage)
    RelativeLayout rlJiage;
    @Bind(R.id.tv_beltetia)
    TextView tvBeltetia;
    @Bind(R.id.tv_beltetia_duixiang)
    TextView tvBeltetiaDuixiang;
    @Bind(R.id.tv_beltetia_duixiang3)
    TextView tvBeltetiaDuixiang3;
    @Bind(R.id.rl_qudao)
    RelativeLayout rlQudao;
    @Bind(R.id.rl_chanpin)
    RelativeLayout rlChanpin;
    @Bind(R.id.rl_pinpai)
    RelativeLayout rlPinpai;
    @Bind(R.id.et_jiage)
    EditText etJiage;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl_tou_wish)
    RelativeLayout rlTouWish;
    @Bind(R.id.et_guanjian)
    EditText etGuanjian;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Shows the recommended items. TuiJianCallback replaces its adapter whenever a non-empty list
     * arrives.
     */
    @Bind(R.id.horizontallistview)
    HorizontalListView hlv;

    /**
     * Request codes for camera capture, album pick and crop. onActivityResult switches on these
     * three and also on 2, which comes from the content editor.
     */
    private static final int TAKE_PICTURE = 4;

    private static final int REQUEST_IMAGE_ALBUM = 5;

    private static final int PHOTO_REQUEST_CUT = 6;

    /**
     * Shared by both popup lists and replaced by every category callback. The list view it was
     * last set on keeps its own reference.
     */
    private LeiBieAdapter adapter;

    private TuiJianAdapter hlva;

    /**
     * Intent extra that picks the mode: "0" means complaint, any other value means wish.
     * LeiBieAdapter rows also read it to decide which text views to fill.
     */
    String wish;
    /**
     * Star rating sent as "grade". It starts at 5 and the rating-bar listener truncates it to an
     * int. Tapping rl_pingxingji sets it to 0.
     */
    private int grade = 5;

    /**
     * Rebuilt from scratch by each category response before it is handed to a new LeiBieAdapter.
     */
    private List<LeiBie> leibieList;
    private List<TuiJian> tuijianList;


    /**
     * Intent extra. When it equals "1" the back arrow is shown and active; otherwise
     * rl_left_return is hidden.
     */
    private String fanhui;

    /**
     * Picture slot (1, 2 or 3) being edited. onClick sets it before changeHeadIcon. The chooser
     * dialog, crop and onActivityResult read it later, so it has to stay unchanged from the moment
     * a picker opens until its result arrives.
     */
    private int x = 0;

    // 1 when the matching picture slot holds an image, 0 otherwise
    private int hasImage1 = 0;
    private int hasImage2 = 0;
    private int hasImage3 = 0;

    // "0" when slot 1 holds a local file, "1" when it holds a recommended image
    private String s;

    /**
     * Slot 1 file. It takes three values in turn: a target path under /aitucao/ set in
     * changeHeadIcon, the crop output path set in crop, and the file returned by
     * ImageCompress.scal. httpSubmit uploads whichever value it holds last.
     */
    private File tempFile1;

    private File tempFile2;

    private File tempFile3;

    private File scaledFile;

    /**
     * Empty when slot 1 is free. It holds a timestamp .png name once changeHeadIcon runs for slot
     * 1, and "img" once a recommendation is chosen. The wish-form check only tests whether at
     * least one of the three names is non-empty.
     */
    private String imageName1 = "";

    private String imageName2 = "";

    private String imageName3 = "";

    /**
     * Relative image path of the chosen recommendation. httpSubmit sends it as "img" when s is
     * "1".
     */
    private String img;

    /**
     * File Uri of the latest crop output, handed to ImageCompress.scal.
     */
    private Uri uri;

    String userId;
    String verifyCode;

    /**
     * Both lists sit inside popupView3, and every path that opens the popup or fills a list makes
     * exactly one of them visible.
     */
    ListView mListview, mListview1;

    BelteTiaReceiver beltetiaReceiver;

    /**
     * Length limits used by the text watchers: num is a base of 0 added to the text length, num1
     * caps the keyword field at 5 characters and num2 caps the title at 20.
     */
    final int num = 0;
    final int num1 = 5;
    final int num2 = 20;


    /**
     * Built once in initView, and only when a user is logged in. Otherwise it stays null.
     */
    private PopupWindow mPopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwu);
        // Binding has to come before initView and setListener, because both use the @Bind fields
        // straight away.
        ButterKnife.bind(this);
        // Registers the activity with ActiveActUtil, whose exit() is called after a successful
        // complaint post.
        ActiveActUtil.getInstance().addActivity(this);
        initView();
        setListener();
        // Recommendations are requested even when no user is logged in. The receiver requests them
        // again after a "beltetia" broadcast.
        httpTuiJian();

    }

    /**
     * Posts without parameters. TuiJianCallback parses the reply into hlv.
     */
    private void httpTuiJian() {

        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/getRecommendTc.do";

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new TuiJianCallback());
    }

    /**
     * Wish mode: asks for goods classes. LeiBie1Callback puts them in mListview as mode-0 rows.
     */
    private void httpLeiBie1() {

        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/goods/getGoodsClass.do";

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new LeiBie1Callback());
    }

    /**
     * Complaint mode: asks for top-level complaint classes. LeiBieback puts them in mListview as
     * mode-0 rows.
     */
    private void httpleibie() {

        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/getTCClass.do";

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new LeiBieback());
    }

    private void setListener() {
        rlContent.setOnClickListener(this);
        ivCarmer1.setOnClickListener(this);
        ivCarmer2.setOnClickListener(this);
        ivCarmer3.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        rlLeibie.setOnClickListener(this);
        rlLeibie1.setOnClickListener(this);
        rlPingxingji.setOnClickListener(this);
        rlTijiao.setOnClickListener(this);
        rlLeibie3.setOnClickListener(this);

        rlLeftReturn.setOnClickListener(this);
    }


    /**
     * Runs from onCreate and runs again from BelteTiaReceiver when userId is still empty. Each run
     * reads the preferences and intent extras afresh, so a login stored in the meantime switches
     * the screen to the full form.
     */
    private void initView() {
        dp = getResources().getDimension(R.dimen.dp);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        verifyCode = info.getString("verifyCode", "");
        userId = info.getString("userId", "");
        wish = getIntent().getStringExtra("wish");
        fanhui = getIntent().getStringExtra("fanhui");
        setTitleColorToolbar();
        // Only on API 19 and above is rlTou made visible and given the title colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        // Applies the white colour state list to the title and the right-hand text.
        ColorStateList csl = (ColorStateList) getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
            tvRight1.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        // Not logged in: the form container llQuan is hidden, a dialog asks the user to log in,
        // and the rest of this branch is skipped. No category request is made and the popup is not
        // built.
        if (userId.equals("")) {
            llQuan.setVisibility(View.GONE);
            Effectstype type = Effectstype.Shake;
            final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(this);
            builder.withTitle("提示框").withMessage("请先进行登录！").withEffect(type).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                    .setCustomView(R.layout.custom_view, this).withButton1Text("确定").setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            })
                    .show();
        } else {
            // Complaint mode gets the complaint title and complaint classes; wish mode gets goods
            // classes and a fixed title.
            if (wish.equals("0")) {
                title.setText(R.string.beltetia);
                httpleibie();
            } else {
                httpLeiBie1();
                title.setText("我的心愿");

            }
            // fanhui "1" makes the return arrow visible. Any other value hides its clickable
            // container and leaves the arrow image visible.
            if (fanhui.equals("1")) {
                rlLeftReturn.setVisibility(View.VISIBLE);
                leftReturn.setVisibility(View.VISIBLE);
                leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
            } else {
                rlLeftReturn.setVisibility(View.GONE);
                leftReturn.setVisibility(View.VISIBLE);
            }

            // All three slots start with the placeholder image, which is also what the delete
            // dialogs put back.
            ivCarmer1.setImageResource(R.mipmap.pic_publish);
            ivCarmer2.setImageResource(R.mipmap.pic_publish);
            ivCarmer3.setImageResource(R.mipmap.pic_publish);
            // Text limits and the rating bar apply to complaint mode only; wish mode hides these
            // fields below.
            if (wish.equals("0")) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etGuanjian.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(tvTitle.getWindowToken(), 0);
                etGuanjian.addTextChangedListener(new TextWatcher() {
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
                        // Example with the limit of 5: "abcd" with the cursor at 2 and a paste of
                        // "xyz" gives "abxyzcd" (length 7, cursor 5). The excess is 2, so
                        // deleteStart = max(0, 5-2) = 3 and [3,5) is removed, leaving "abxcd".
                        // Only the newest characters just before the cursor are cut.
                        int number = num + s.length();
                        selectionStart = etGuanjian.getSelectionStart();
                        selectionEnd = etGuanjian.getSelectionEnd();
                        if (number > num1) {
                            int deleteStart = Math.max(0, selectionEnd - (number - num1));
                            s.delete(deleteStart, deleteStart + number - num1);
                            // setText calls this watcher again, but the length now equals the
                            // limit, so the recursion stops. The cursor is then moved to the end.
                            etGuanjian.setText(s);
                            etGuanjian.setSelection(etGuanjian.length());
                        }
                    }
                });
                tvTitle.addTextChangedListener(new TextWatcher() {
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
                        // Same trimming as the keyword watcher, with the 20-character title limit
                        // num2.
                        int number = num + s.length();
                        selectionStart = tvTitle.getSelectionStart();
                        selectionEnd = tvTitle.getSelectionEnd();
                        if (number > num2) {
                            int deleteStart = Math.max(0, selectionEnd - (number - num2));
                            s.delete(deleteStart, deleteStart + number - num2);
                            tvTitle.setText(s);
                            tvTitle.setSelection(tvTitle.length());
                        }
                    }
                });


                tvRight1.setText(R.string.fabu);
                // Five whole-star steps, so the float rating always truncates to an int between 0
                // and 5.
                mRatingBar.setNumStars(5);
                mRatingBar.setStepSize(1);
                mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        grade = (int) rating;

                    }
                });
            } else {
                // Wish mode: the complaint fields, recommendations and rating are hidden, and the
                // product, brand, model, goods-category and submit rows are shown.
                rlQudao.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
                rlTuijian.setVisibility(View.GONE);
                rlTuijian1.setVisibility(View.GONE);
                rlZidingyi.setVisibility(View.GONE);
                rlXingming.setVisibility(View.GONE);
                rlContent.setVisibility(View.GONE);
                rlPingxingji.setVisibility(View.GONE);
                rlLeibie1.setVisibility(View.GONE);
                rlLeibie.setVisibility(View.GONE);
                view5.setVisibility(View.VISIBLE);
                view7.setVisibility(View.GONE);
                view8.setVisibility(View.GONE);
                view9.setVisibility(View.GONE);
                view20.setVisibility(View.GONE);

                tvBeltetiaDuixiang3.setText(R.string.leibie3);
                tvLeibie3.setHint(R.string.leibie4);
                rlLeibie3.setVisibility(View.VISIBLE);
                rlChanpin.setVisibility(View.VISIBLE);
                rlPinpai.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view13.setVisibility(View.VISIBLE);
                rlTouWish.setVisibility(View.VISIBLE);
                rlTijiao.setVisibility(View.VISIBLE);
            }
            // A single popup serves both category lists; callers switch which list is visible
            // before showing it.
            popupView3 = getLayoutInflater().inflate(R.layout.popupwindow1_right, null, false);

            mListview = (ListView) popupView3.findViewById(R.id.list);
            mListview1 = (ListView) popupView3.findViewById(R.id.list1);

            // Focusable popup at full height on the right, so it receives key events such as the
            // MENU handling below.
            mPopupWindow = new PopupWindow(popupView3, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);

            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A non-null background drawable, even one with no bitmap, is what lets outside
            // touches and the back key dismiss the popup on older platform versions.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            mPopupWindow.setAnimationStyle(R.style.PopupAnimationRight);


            // Every path that opens the popup dims the window to 0.5 alpha, and this dismissal
            // handler restores full opacity.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);

                }
            });
            mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // A single MENU key-down closes the popup and is consumed; other keys pass
                    // through.
                    if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        if (mPopupWindow != null && mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                        return true;
                    }

                    return false;
                }
            });
        }
        beltetiaReceiver = new BelteTiaReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority only affects ordered broadcasts. The receiver listens for the "beltetia"
        // action.
        filter.setPriority(1000);
        filter.addAction("beltetia");
        registerReceiver(beltetiaReceiver, filter);
    }

    /**
     * Cleans up the FileUtils working directories (crop outputs go under SDPATH), unregisters the
     * receiver and deletes the current slot files before the framework teardown.
     */
    @Override
    protected void onDestroy() {
        FileUtils.deleteDir(FileUtils.SDPATH);
        FileUtils.deleteDir(FileUtils.SDPATH1);
        unregisterReceiver(beltetiaReceiver);
        if (tempFile1 != null) {
            tempFile1.delete();
        }
        if (tempFile2 != null) {
            tempFile2.delete();
        }
        if (tempFile3 != null) {
            tempFile3.delete();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. The category cases open the popup, the camera cases manage
        // picture slots, and the two submit cases validate their form.
        switch (v.getId()) {
            case R.id.rl_title:
                tvTitle.requestFocus();
                tvTitle.setFocusable(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInputFromInputMethod(tvTitle.getWindowToken(), 0);
                break;
            // Wish-mode category picker: shows mListview, which LeiBie1Callback filled, then dims
            // the window and opens the popup on the right.
            case R.id.rl_leibie3:
                mListview.setVisibility(View.VISIBLE);
                mListview1.setVisibility(View.GONE);
                WindowManager.LayoutParams lp3 = getWindow().getAttributes();
                lp3.alpha = 0.5f; //0.0-1.0
                getWindow().setAttributes(lp3);
                mPopupWindow.showAtLocation((View) popupView3.findViewById(R.id.list), (Gravity.RIGHT), 0, 0);

                break;
            // Complaint-mode category picker. It shows the list that LeiBieback filled.
            case R.id.rl_leibie:

                mListview.setVisibility(View.VISIBLE);
                mListview1.setVisibility(View.GONE);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f; //0.0-1.0
                getWindow().setAttributes(lp);
                mPopupWindow.showAtLocation((View) popupView3.findViewById(R.id.list), (Gravity.RIGHT), 0, 0);

                break;
            case R.id.rl_leibie1:
                // A sub-category can only be chosen after a category, because mListview1 is filled
                // only by httpLeiBie2 once a category or recommendation has been picked.
                if (tvLeibie.getText().toString().equals("")) {
                    Effectstype type = Effectstype.Shake;
                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(this);
                    builder.withTitle("提示框").withMessage("请先选择吐槽类别！").withEffect(type).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                            .setCustomView(R.layout.custom_view, this).withButton1Text("确定").setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                        }
                    })
                            .show();

                } else {
                    mListview1.setVisibility(View.VISIBLE);
                    mListview.setVisibility(View.GONE);
                    WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                    lp1.alpha = 0.5f; //0.0-1.0
                    getWindow().setAttributes(lp1);
                    mPopupWindow.showAtLocation((View) popupView3.findViewById(R.id.list1), (Gravity.RIGHT), 0, 0);

                }
                break;
            // The slot number is stored first so the chooser and the later results target slot 3.
            // An empty slot opens the chooser; a filled one asks for confirmation before deleting.
            case R.id.iv_carmer3:
                x = 3;
                if (hasImage3 == 0) {
                    changeHeadIcon();
                } else {
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setIcon(R.mipmap.login)
                            .setTitle("确定删除此相片吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Deleting clears the flag that complaint submission checks,
                                    // the name that the wish check reads, and the file itself,
                                    // then restores the placeholder.
                                    hasImage3 = 0;
                                    imageName3 = "";
                                    if (tempFile3 != null) {
                                        tempFile3.delete();
                                    }

                                    ivCarmer3.setImageResource(R.mipmap.pic_publish);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.cancel();
                                }
                            }).create();
                    dialog.show();
                }

                break;
            case R.id.iv_carmer2:
                x = 2;
                if (hasImage2 == 0) {
                    changeHeadIcon();
                } else {
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setIcon(R.mipmap.login)
                            .setTitle("确定删除此相片吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    hasImage2 = 0;
                                    imageName2 = "";
                                    if (tempFile2 != null) {
                                        tempFile2.delete();
                                    }

                                    ivCarmer2.setImageResource(R.mipmap.pic_publish);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.cancel();
                                }
                            }).create();
                    dialog.show();
                }

                break;
            case R.id.iv_carmer1:
                x = 1;
                if (hasImage1 == 0) {
                    changeHeadIcon();
                } else {
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setIcon(R.mipmap.login)
                            .setTitle("确定删除此相片吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    hasImage1 = 0;
                                    imageName1 = "";
                                    if (tempFile1 != null) {
                                        tempFile1.delete();
                                    }

                                    ivCarmer1.setImageResource(R.mipmap.pic_publish);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.cancel();
                                }
                            }).create();
                    dialog.show();
                }

                break;
            // Resets the rating to zero stars; this row is hidden in wish mode.
            case R.id.rl_pingxingji:
                grade = 0;
                mRatingBar.setRating(0);
                break;
            // Opens the content editor with the current text. The reply is handled under request
            // code 2 in onActivityResult.
            case R.id.rl_content:
                Intent intent = new Intent();
                intent.setClass(this, NeiRongActivity.class);
                intent.putExtra("content", tvContent.getText().toString());
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_tijiao:
                // Wish checks run in this order: category, at least one image name, product,
                // brand, model. The first failure shows a toast and nothing is sent.
                if (tvLeibie3.getText().toString().equals("")) {
                    Toast.makeText(this, "请选择类别", Toast.LENGTH_SHORT).show();
                } else if (imageName1.equals("") && imageName2.equals("") && imageName3.equals("")) {
                    Toast.makeText(this, "请至少上传一张图片", Toast.LENGTH_SHORT).show();
                } else if (etChanpin.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写产品", Toast.LENGTH_SHORT).show();

                } else if (etPinpai.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写品牌", Toast.LENGTH_SHORT).show();
                } else if (etQudao.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写产品型号", Toast.LENGTH_SHORT).show();
                } else {
                    httpSubmitWish();
                }
                break;
            case R.id.rl_left_return:
                finish();
                break;
            case R.id.rl_right:

                // Complaint checks run in this order: title, at least one slot flagged, category,
                // sub-category, content. Only when all of them pass is httpSubmit called.
                if (tvTitle.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
                } else if (hasImage1 == 0 && hasImage2 == 0 && hasImage3
                        == 0) {
                    Toast.makeText(this, "请至少上传一张图片", Toast.LENGTH_SHORT).show();
                } else if (tvLeibie.getText().toString().equals("")) {
                    Toast.makeText(this, "请选择吐槽类别", Toast.LENGTH_SHORT).show();
                } else if (tvLeibie1.getText().toString().equals("")) {
                    Toast.makeText(this, "请选择吐槽分类", Toast.LENGTH_SHORT).show();
                } else if (tvContent.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写一吐为快", Toast.LENGTH_SHORT).show();
                } else {
                    httpSubmit();
                }
                break;
        }
    }

    /**
     * Multipart upload of the wish form through HttpTools. The overlay rl and the loading
     * animation run while the request is in flight.
     */
    private void httpSubmitWish() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/wishPool/addWishPool.do";
        rl.setVisibility(View.VISIBLE);
        // The cast expects loadingIv's background to be an AnimationDrawable.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Only slots whose flag is 1 add a file part, so unused slots leave their keys out
        // entirely.
        if (hasImage1 == 1) {
            map.put("wishFile1", tempFile1);

        }
        if (hasImage2 == 1) {
            map.put("wishFile2", tempFile2);

        }
        if (hasImage3 == 1) {
            map.put("wishFile3", tempFile3);

        }

        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        map.put("goodsName", etChanpin.getText().toString());
        map.put("brand", etPinpai.getText().toString());
        // The goods class id comes from the hidden tvId3, which a wish-mode LeiBieAdapter row
        // sets.
        map.put("goodsClassId", tvId3.getText().toString());
        map.put("model", etQudao.getText().toString());

        httpTools.upload(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String s) {
                Log.e("!!!!!!!!!!!!!!!", "" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("message");
                    // Code "2000" counts as success. A "wish" broadcast is sent and the activity
                    // finishes; any other code shows the server message.
                    if (jsonObject.getString("code").equals("2000")) {

                        Intent intent = new Intent();
                        intent.setAction("wish");
                        sendBroadcast(intent);
                        Toast.makeText(RenWuActivity.this, "发布许愿成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(RenWuActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    animation.stop();

                } catch (JSONException e) {
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Exception e) {
                Log.e("!!!!!!!!!!!!!!!", "" + e);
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
     * Multipart upload of the complaint form. On success the form is cleared in place so the user
     * can post again.
     */
    private void httpSubmit() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/reportBelteTia.do";
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HashMap<String, Object> map = new HashMap<>();
        if (hasImage1 == 1) {
            // Slot 1 has two sources. When s is "0" the local file goes in "file1" and "img" is
            // empty; otherwise the recommended image path goes in "img" and "file1" is empty. Both
            // paths that set hasImage1 to 1 also set s, so s is never null here.
            if (s.equals("0")) {
                map.put("file1", tempFile1);
                map.put("img", "");
            } else {
                map.put("img", img);
                Log.e("$$$$$$$$$$$$$$$", "" + img);
                map.put("file1", "");
            }


        }
        // Slots 2 and 3 can only hold local files.
        if (hasImage2 == 1) {
            map.put("file2", tempFile2);
        }
        if (hasImage3 == 1) {
            map.put("file3", tempFile3);
        }

        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        map.put("title", tvTitle.getText().toString());
        map.put("keyword", etGuanjian.getText().toString());
        // Category and sub-category ids come from the hidden tvId and tvId1, which adapter rows or
        // a recommendation fill.
        map.put("classId", tvId.getText().toString());
        map.put("sortId", tvId1.getText().toString());
        map.put("grade", grade + "");
        map.put("content", tvContent.getText().toString());

        httpTools.upload(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String s) {
                Log.e("!!!!!!!!!!!!!!!", "" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("message");
                    if (jsonObject.getString("code").equals("2000")) {
                        // Only a successful reply is expected to carry resultJson with the
                        // isReward and integralType integers.
                        JSONObject resultJson = jsonObject.getJSONObject("resultJson");
                        int isReward = resultJson.getInt("isReward");
                        int integralType = resultJson.getInt("integralType");

                        // Clears the names, text fields, slot images and category choices. The
                        // rating listener is registered again with the same behaviour.
                        imageName1 = "";
                        imageName2 = "";
                        imageName3 = "";
                        tvTitle.setHint(R.string.title2);
                        tvTitle.setText("");
                        etGuanjian.setHint(R.string.guanjian1);
                        etGuanjian.setText("");
                        ivCarmer1.setImageResource(R.mipmap.pic_publish);
                        ivCarmer2.setImageResource(R.mipmap.pic_publish);
                        ivCarmer3.setImageResource(R.mipmap.pic_publish);
                        mRatingBar.setNumStars(5);
                        mRatingBar.setStepSize(1);
                        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                            @Override
                            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                grade = (int) rating;

                            }
                        });
                        tvLeibie.setHint(R.string.leibie1);
                        tvLeibie.setText("");
                        tvLeibie1.setText("");
                        tvContent.setText("");
                        tvLeibie1.setHint(R.string.fenlei);
                        tvContent.setHint(R.string.jianyi1);
                        tvContent1.setText("");
                        // The slot flags are cleared, but tempFile1..3 keep their files until a
                        // slot is deleted or onDestroy runs.
                        hasImage1 = 0;
                        hasImage2 = 0;
                        hasImage3
                                = 0;
                        View layout = LayoutInflater.from(RenWuActivity.this).inflate(R.layout.toast_xml, null, false);
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        ImageView mImageView = (ImageView) layout.findViewById(R.id.iv);

                        // integralType 1 or 2 selects the tip_chao icon; any other value selects
                        // tip_bi.
                        if (integralType == 1) {

                            mImageView.setBackgroundResource(R.mipmap.tip_chao);
                        } else if (integralType == 2) {
                            mImageView.setBackgroundResource(R.mipmap.tip_chao);
                        } else {
                            mImageView.setBackgroundResource(R.mipmap.tip_bi);
                        }
                        text.setText(message);
                        text.setTextColor(Color.parseColor("#ffffff"));
                        Toast toast = new Toast(RenWuActivity.this);//获取Toast实例
                        // The custom toast sits 70 px above the bottom edge.
                        toast.setGravity(Gravity.BOTTOM, 0, 70);
                        toast.setDuration(Toast.LENGTH_LONG);//设置Toast显示时间
                        toast.setView(layout);//为Toast设置布局
                        // The custom reward toast appears only when isReward is 1; otherwise the
                        // message is shown as a plain toast.
                        if (isReward == 1) {
                            toast.show();//显示Toast
                        } else {
                            Toast.makeText(RenWuActivity.this, message, Toast.LENGTH_SHORT).show();

                        }
                        animation.stop();
                        rl.setVisibility(View.GONE);
                        // Success dialog. Button 1 only closes it, leaving the cleared form.
                        // Button 2 sends the "hahaha" broadcast with extra a = "1", calls
                        // ActiveActUtil exit and starts MainActivity.
                        final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(RenWuActivity.this);
                        builder.withTitle("提示框").withMessage("发布吐槽成功，继续吐槽还是进入今日新槽？").withEffect(Effectstype.Slideright).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                .setCustomView(R.layout.custom_view, RenWuActivity.this).withButton1Text("继续吐槽").withButton2Text("看看热闹").setButton1Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                builder.dismiss();
                            }
                        }).setButton2Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction("hahaha");
                                intent.putExtra("a", "1");
                                sendBroadcast(intent);
                                ActiveActUtil.getInstance().exit();
                                startActivity(new Intent(RenWuActivity.this, MainActivity.class));
                                builder.dismiss();
                            }
                        }).show();


                    } else {
                        Toast.makeText(RenWuActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both the success and failure branches, so the overlay is always
                    // hidden once a reply has been parsed.
                    animation.stop();
                    rl.setVisibility(View.GONE);


                } catch (JSONException e) {
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }

            }

            // On a transport error the overlay is hidden and the error is only logged; the user
            // gets no toast.
            @Override
            public void onError(Exception e) {
                animation.stop();
                rl.setVisibility(View.GONE);
                Log.e("!!!!!!!!!!!!!!!", "" + e);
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
     * Format "MMddHHmmssSS": month, day, 24-hour time to the second, then milliseconds padded to
     * at least two digits (5 ms gives "05", 123 ms gives "123"). Names are therefore 12 or 13
     * characters and carry no year.
     */
    @SuppressLint("SimpleDateFormat")
    private String getNowTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);
    }

    /**
     * The slot's file name is fixed before the chooser appears, so it is already non-empty even if
     * the user then cancels the dialog or the picker.
     */
    private void changeHeadIcon() {
        if (x == 1) {
            imageName1 = getNowTime() + ".png";
        } else if (x == 2) {
            imageName2 = getNowTime() + ".png";
        } else if (x == 3) {
            imageName3 = getNowTime() + ".png";
        }
        // Index 0 is the album and index 1 is the camera; the dialog handler branches on that
        // index.
        final CharSequence[] items = {"相册", "拍照"};
        AlertDialog dlg = new AlertDialog.Builder(this)
                .setTitle("选择图片")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // 这里item是根据选择的方式，
                        // 在items数组里面定义了两种方式，拍照的下标为1所以就调用拍照方法
                        if (item == 0) {
                            // Album path: the slot file is only a placeholder path under
                            // /aitucao/. The picker writes nothing there, and crop later replaces
                            // the field with the crop output.
                            String saveDir = Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + "/aitucao/";


                            if (x == 1) {
                                File imgFile = new File(saveDir);
                                if (!imgFile.exists()) {
                                    // mkdir creates only the last directory level; its parent is
                                    // the external storage root.
                                    imgFile.mkdir();
                                }
                                tempFile1 = new File(saveDir, imageName1);
                            } else if (x == 2) {
                                File imgFile = new File(saveDir);
                                if (!imgFile.exists()) {
                                    imgFile.mkdir();
                                }
                                tempFile2 = new File(saveDir, imageName2);
                            } else {
                                File imgFile = new File(saveDir);
                                if (!imgFile.exists()) {
                                    imgFile.mkdir();
                                }
                                tempFile3 = new File(saveDir, imageName3);
                            }

                            // The picked image's content Uri arrives in data under
                            // REQUEST_IMAGE_ALBUM.
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_IMAGE_ALBUM);

                        } else {
                            // 下面这句指定调用相机拍照后的照片存储的路径
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // 判断存储卡是否可以用，可用进行存储
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                // Camera path, taken only when external storage is mounted.
                                // EXTRA_OUTPUT points at the slot file, so the photo is written
                                // there and the result handler finds it through tempFile.
                                String saveDir = Environment.getExternalStorageDirectory() + "/aitucao/";

                                if (x == 1) {
                                    File imgFile = new File(saveDir);
                                    if (!imgFile.exists()) {
                                        imgFile.mkdir();
                                    }
                                    tempFile1 = new File(saveDir, imageName1);
                                    Uri uri = Uri.fromFile(tempFile1);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    startActivityForResult(intent, TAKE_PICTURE);
                                } else if (x == 2) {
                                    File imgFile = new File(saveDir);
                                    if (!imgFile.exists()) {
                                        imgFile.mkdir();
                                    }
                                    tempFile2 = new File(saveDir, imageName2);
                                    Uri uri = Uri.fromFile(tempFile2);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    startActivityForResult(intent, TAKE_PICTURE);
                                } else if (x == 3) {
                                    File imgFile = new File(saveDir);
                                    if (!imgFile.exists()) {
                                        imgFile.mkdir();
                                    }
                                    tempFile3 = new File(saveDir, imageName3);
                                    Uri uri = Uri.fromFile(tempFile3);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    startActivityForResult(intent, TAKE_PICTURE);
                                }

                            } else {
                                // The literal 0 is the value of Toast.LENGTH_SHORT.
                                Toast.makeText(RenWuActivity.this, "未找到存储卡，无法存储照片！",
                                        0).show();
                            }
                        }
                    }
                }).create();
        dlg.show();
    }

    /**
     * Every successful image route ends in PHOTO_REQUEST_CUT. The camera and album results only
     * hand a Uri to crop, and the crop result sets the slot flag and preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2: {
                // Request 2 is the content editor. Empty content restores a hint, and a null value
                // falls to setText, which shows empty text.
                String content = data.getExtras().getString("content");
                if (content != null && content.equals("")) {
                    tvContent.setHint(R.string.content1);
                } else {
                    tvContent.setText(content);
                }
                break;
            }
            case TAKE_PICTURE:
                // A cancelled or failed capture shows the storage toast, and the slot flag stays
                // 0.
                if (resultCode == RESULT_OK) {
                    if (x == 1) {
                        try {
                            // The camera wrote the full photo to the slot file chosen in
                            // changeHeadIcon, so that file is what gets cropped.
                            crop(Uri.fromFile(tempFile1));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else if (x == 2) {
                        try {
                            crop(Uri.fromFile(tempFile2));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else if (x == 3) {
                        try {
                            crop(Uri.fromFile(tempFile3));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(RenWuActivity.this,
                            "未找到存储卡，无法存储照片！", 0)
                            .show();
                }

                break;
            case REQUEST_IMAGE_ALBUM:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if (x == 1) {
                            // The same crop call serves every slot; x only decides which tempFile
                            // crop points at the output.
                            Uri y = data.getData();
                            try {
                                crop(y);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }

                        } else if (x == 2) {
                            Uri y = data.getData();
                            try {
                                crop(y);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }

                        } else if (x == 3) {
                            Uri y = data.getData();
                            try {
                                crop(y);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }

                        }
                        Log.e("图片路径？？", "" + data.getData());
                    }
                }

                break;
            case PHOTO_REQUEST_CUT:
                // tempFile now holds the crop output path set in crop. ImageCompress.scal returns
                // the file that is then uploaded, and only here does the slot count as filled.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if (x == 1) {
                            uri = Uri.fromFile(tempFile1);
                            tempFile1 = ImageCompress.scal(uri);
                            Bitmap bitmap1 = Bimp.getLoacalBitmap(tempFile1.getAbsolutePath());
                            ivCarmer1.setImageBitmap(bitmap1);
                            // Marks slot 1 as a local file, so httpSubmit sends "file1" instead of
                            // "img".
                            s = "0";
                            hasImage1 = 1;
                        } else if (x == 2) {
                            uri = Uri.fromFile(tempFile2);
                            tempFile2 = ImageCompress.scal(uri);
                            Bitmap bitmap2 = BitmapFactory.decodeFile(tempFile2.getAbsolutePath());
                            ivCarmer2.setImageBitmap(bitmap2);
                            hasImage2 = 1;
                        } else if (x == 3) {
                            uri = Uri.fromFile(tempFile3);
                            tempFile3 = ImageCompress.scal(uri);
                            Bitmap bitmap3 = BitmapFactory.decodeFile(tempFile3.getAbsolutePath());
                            ivCarmer3.setImageBitmap(bitmap3);
                            hasImage3 = 1;
                        }

                    }
                }
                break;

        }
    }

    /**
     * Launches the crop intent for the given image and points the current slot's tempFile at a new
     * JPEG under FileUtils.SDPATH, so the crop result handler reads the cropped file rather than
     * the original.
     */
    private void crop(Uri uri) throws IOException, URISyntaxException {
        // 裁剪图片意图
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        String address = sDateFormat.format(new java.util.Date());

        if (!FileUtils.isFileExist("")) {
            FileUtils.createSDDir("");
        }

        Uri imageUri = Uri.fromFile(new File(FileUtils.SDPATH + address + ".JPEG"));

        // Uses the crop intent action with "crop" set to "true"; the handling app writes its
        // result to the "output" extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if (x == 1) {
            intent.putExtra("output", imageUri);


            // The file Uri string is parsed through java.net.URI to build a File; this conversion
            // is the source of the declared URISyntaxException.
            tempFile1 = new File(new URI(imageUri.toString()));
        } else if (x == 2) {
            intent.putExtra("output", imageUri);
            tempFile2 = new File(new URI(imageUri.toString()));
        } else {
            intent.putExtra("output", imageUri);

            tempFile3 = new File(new URI(imageUri.toString()));
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // With return-data false the cropped image is expected in the output file rather than as a
        // bitmap inside the result Intent.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * Loads the sub-categories of class Id into mListview1. With type 2, from a category row, the
     * first sub-category is preselected; with type 1, from a recommendation, the sub-category
     * already copied in is kept.
     */
    private void httpLeiBie2(String Id, final int type) {

        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/getTCSort.do";

        HashMap<String, String> map = new HashMap<>();

        map.put("classId", Id);
        OkHttpUtils.post()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                        leibieList = new ArrayList<>();
                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            String resultCode = jsonObject.getString("code");

                            String message = jsonObject.getString("message");
                            Log.e("################", "" + jsonObject);
                            if (resultCode.equals("2000")) {

                                JSONArray dataArray = jsonObject.getJSONArray(
                                        "resultArr");

                                // An empty list shows a dialog and clears only the sub-category
                                // text and hint; tvId1 keeps its last value.
                                if (dataArray.length() == 0) {
                                    Effectstype type = Effectstype.Shake;
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(RenWuActivity.this);
                                    builder.withTitle("提示框").withMessage("没有分类可供选择！").withEffect(type).withDialogColor("#ff9174").isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, RenWuActivity.this).withButton1Text("确定").setButton1Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            builder.dismiss();
                                        }
                                    })
                                            .show();

                                    tvLeibie1.setText("");
                                    tvLeibie1.setHint("请点击选择吐槽分类");
                                } else {


                                    for (int i = 0; i < dataArray.length(); i++) {
                                        LeiBie entity = new LeiBie();
                                        if (type == 2) {
                                            // With type 2 each pass writes element 0 again, so the
                                            // result equals a single preselection of the first
                                            // entry.
                                            JSONObject jsonObject1 = (JSONObject) dataArray.get(0);

                                            tvLeibie1.setText(jsonObject1.getString("sortDesc"));
                                            tvId1.setText(jsonObject1.getString("sortId"));
                                        }
                                        JSONObject js = (JSONObject) dataArray.get(i);

                                        entity.setCategoryType(js.getString("sortDesc"));

                                        entity.setCategoryId(js.getString("sortId"));

                                        leibieList.add(entity);
                                    }

                                    // The list is made visible here, which also updates the popup
                                    // if it happens to be open.
                                    adapter = new LeiBieAdapter(RenWuActivity.this, leibieList, 1);
                                    mListview1.setAdapter(adapter);
                                    mListview1.setVisibility(View.VISIBLE);
                                    mListview.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(RenWuActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On the "beltetia" action: if no user was known, initView runs again to pick up a newly saved
     * login, and the recommendations are reloaded in every case.
     */
    public class BelteTiaReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("beltetia".equals(intent.getAction())) {
                if (userId.equals("")) {
                    initView();
                }
                httpTuiJian();
            }
        }

    }

    /**
     * Parses complaint classes (classType, classId) into mode-0 rows in mListview. On a non-2000
     * code it shows the message and keeps the old adapter.
     */
    public class LeiBieback extends StringCallback {
        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            leibieList = new ArrayList<>();
            try {

                JSONObject jsonObject = new JSONObject(response);


                String resultCode = jsonObject.getString("code");


                String message = jsonObject.getString("message");

                Log.e("################", "" + jsonObject);
                if (resultCode.equals("2000")) {


                    JSONArray dataArray = jsonObject.getJSONArray(
                            "resultArr");


                    for (int i = 0; i < dataArray.length(); i++) {
                        LeiBie entity = new LeiBie();
                        JSONObject js = (JSONObject) dataArray.get(i);

                        entity.setCategoryType(js.getString("classType"));

                        entity.setCategoryId(js.getString("classId"));

                        leibieList.add(entity);
                    }

                    adapter = new LeiBieAdapter(RenWuActivity.this, leibieList, 0);
                    mListview.setAdapter(adapter);
                    mListview.setVisibility(View.VISIBLE);
                    mListview1.setVisibility(View.GONE);
                } else {
                    Toast.makeText(RenWuActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            } catch (
                    JSONException e
                    )

            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rows for both popup lists. mode 0 marks top-level categories and mode 1 sub-categories; in
     * wish mode every row fills the goods-category fields whatever the mode.
     */
    public class LeiBieAdapter extends BaseAdapter {
        private List<LeiBie> datas;
        private Context context;
        private int mode;

        public LeiBieAdapter(Context context, List<LeiBie> datas, int mode) {

            this.context = context;
            this.datas = datas;
            this.mode = mode;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; clicks are handled by each row's own listener, not by the
            // list's item id.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder hodler = null;
            // View-holder reuse: only newly inflated rows look up their children, and recycled
            // rows read them from the tag.
            if (convertView == null) {
                hodler = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_leibie, parent, false);

                hodler.tv1 = (TextView) convertView.findViewById(R.id.tv_wenzi);
                hodler.tv2 = (TextView) convertView.findViewById(R.id.tv_id);
                hodler.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHolder) convertView.getTag();
            }
            hodler.tv1.setText(datas.get(position).getCategoryType());

            // The listener is set again on every bind, because a recycled row may now show a
            // different position.
            hodler.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (wish.equals("0")) {
                        // Picking a category stores its name and id and then loads its
                        // sub-categories with type 2. That reload replaces mListview1 and
                        // preselects the first sub-category.
                        if (mode == 0) {
                            tvLeibie.setText(datas.get(position).getCategoryType());
                            tvId.setText(datas.get(position).getCategoryId());
                            httpLeiBie2(datas.get(position).getCategoryId(), 2);
                        } else {
                            tvLeibie1.setText(datas.get(position).getCategoryType());
                            tvId1.setText(datas.get(position).getCategoryId());
                        }
                    } else {
                        tvLeibie3.setText(datas.get(position).getCategoryType());
                        tvId3.setText(datas.get(position).getCategoryId());
                    }
                    // Closing the popup triggers the dismiss handler, which restores the window
                    // alpha.
                    mPopupWindow.dismiss();

                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv1, tv2;
            RelativeLayout rl;

        }
    }

    /**
     * Parses goods classes (goodsClassDesc, goodsClassId). Unlike LeiBieback, the adapter is
     * replaced even on a non-2000 code, which leaves an empty list.
     */
    public class LeiBie1Callback extends StringCallback {
        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            try {
                leibieList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(response);

                Log.e("~!!!!!!!!!!", "" + jsonObject);
                String message = jsonObject.getString("message");
                if (jsonObject.getString("code").equals("2000")) {
                    JSONArray dataArray = jsonObject.getJSONArray("resultArr");

                    for (int i = 0; i < dataArray.length(); i++) {
                        LeiBie entity = new LeiBie();
                        JSONObject js = (JSONObject) dataArray.get(i);

                        entity.setCategoryType(js.getString("goodsClassDesc"));
                        entity.setCategoryId(js.getString("goodsClassId"));

                        leibieList.add(entity);
                    }
                } else {
                    Toast.makeText(RenWuActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                adapter = new LeiBieAdapter(RenWuActivity.this, leibieList, 0);
                mListview.setAdapter(adapter);
                mListview.setVisibility(View.VISIBLE);
                mListview1.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the recommendation list only when the code is "2000" and the array is non-empty.
     * Otherwise hlv keeps its previous adapter or stays empty.
     */
    public class TuiJianCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(String s) {
            tuijianList = new ArrayList<>();
            try {

                JSONObject jsonObject = new JSONObject(s);

                String code = jsonObject.getString("code");

                jsonObject.getString("message");

                Log.e("caonimade", "" + jsonObject);
                if (code.equals("2000")) {
                    JSONArray dataArray = jsonObject.getJSONArray(
                            "resultArr");
                    if (dataArray.length() != 0) {
                        for (int i = 0; i < dataArray.length(); i++) {


                            JSONObject js = (JSONObject) dataArray.get(i);
                            TuiJian entity = new TuiJian();

                            entity.setUrl(js.getString("image"));

                            entity.setName(js.getString("title"));

                            entity.setClassId(js.getString("class_id"));
                            entity.setSortId(js.getString("sort_id"));
                            entity.setSortType(js.getString("sort_desc"));
                            entity.setClassType(js.getString("class_type"));

                            tuijianList.add(entity);
                        }

                        hlva = new TuiJianAdapter(RenWuActivity.this, tuijianList);
                        hlv.setAdapter(hlva);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Items of the horizontal recommendation list. Tapping one fills the complaint form from that
     * item.
     */
    public class TuiJianAdapter extends BaseAdapter {
        private Context context;
        public List<TuiJian> datas;
        private LayoutInflater mInflater;

        public TuiJianAdapter(Context context, List<TuiJian> datas) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh view is inflated for every position and convertView is ignored, so rows are
            // never reused.
            View view = mInflater.inflate(R.layout.item_tuijian, null, false);
            CircleImageView im = (CircleImageView) view.findViewById(R.id.iv_hor);
            TextView name = (TextView) view.findViewById(R.id.tv_hor);
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
            // The image URL is ConstantValues.HTTP.HTTP_HEAD, then "image/", then the item's
            // relative path; the same URL is used for the slot 1 preview.
            String url = ConstantValues.HTTP.HTTP_HEAD + "image/" + datas.get(position).getUrl();
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.loading)
                    .showImageOnFail(R.mipmap.loading) // 设置图片加载或解码过程中发生错误显示的图片
                    .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                    .bitmapConfig(Bitmap.Config.RGB_565).build(); // 创建配置过得DisplayImageOption对象
            ImageLoader.getInstance().displayImage(url, im, options);
            name.setText(datas.get(position).getName());
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Slot 1 becomes the recommended image: s "1" tells httpSubmit to send img
                    // instead of a file, and imageName1 is set so the slot counts as non-empty. An
                    // earlier local image in slot 1 is superseded but its file is kept.
                    hasImage1 = 1;
                    s = "1";
                    imageName1 = "img";
                    img = datas.get(position).getUrl();
                    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.loading)
                            .showImageOnFail(R.mipmap.loading) // 设置图片加载或解码过程中发生错误显示的图片
                            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                            .bitmapConfig(Bitmap.Config.RGB_565).build(); // 创建配置过得DisplayImageOption对象
                    ImageLoader.getInstance().displayImage(ConstantValues.HTTP.HTTP_HEAD + "image/" + datas.get(position).getUrl(), ivCarmer1, options);
                    tvTitle.setText(datas.get(position).getName());
                    tvLeibie.setText(datas.get(position).getClassType());
                    tvId.setText(datas.get(position).getClassId());
                    tvLeibie1.setText(datas.get(position).getSortType());
                    tvId1.setText(datas.get(position).getSortId());
                    // Loads that class's sub-category list with type 1, so the sub-category copied
                    // from the recommendation is not overwritten.
                    httpLeiBie2(datas.get(position).getClassId(), 1);
                }
            });

            return view;
        }


    }
}
