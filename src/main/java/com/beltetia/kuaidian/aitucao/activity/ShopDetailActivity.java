/*
 * Shows one shop item's detail page and runs the flow for exchanging points of one of three kinds
 * for it. onCreate reads the stored user from the "aitucao" preferences and the item data from the
 * intent. initView then fills the page, builds two popups and starts httpPostage, which stores a
 * discount factor, and setLunBo feeds the image URLs to the carousel. Tapping the exchange button
 * calls httpDuiHuan, which loads the user's balances and light count and opens a shortage dialog,
 * a confirm dialog leading to httpSub, or the bottom popup where onClick toggles the discounted
 * price and sets canExchange. httpSub posts the DES-encrypted order and, on success, replaces the
 * bottom popup with the left one.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.utils.DESUtil;
import com.beltetia.kuaidian.aitucao.view.Kanner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.myvp)
    Kanner myvp;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_number1)
    TextView tvNumber1;
    @Bind(R.id.rl_duihuan)
    RelativeLayout rlDuihuan;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_shop)
    TextView tvShop;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.tv_number2)
    TextView tvNumber2;
    @Bind(R.id.rl_lunbotu)
    RelativeLayout rlLunbotu;
    @Bind(R.id.tv_jifen)
    TextView tvJifen;
    @Bind(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @Bind(R.id.tv_youfei)
    TextView tvYoufei;
    @Bind(R.id.rl_youfei)
    RelativeLayout rlYoufei;
    @Bind(R.id.tv_kucun)
    TextView tvKucun;
    @Bind(R.id.rl_kucun)
    RelativeLayout rlKucun;
    @Bind(R.id.rl_zhong)
    RelativeLayout rlZhong;
    @Bind(R.id.rl_jianjie)
    RelativeLayout rlJianjie;
    @Bind(R.id.tv_tuo)
    TextView tuo;
    /**
     * Content view of mPopupWindow1, inflated once in initView. The popup's children are looked up
     * from here rather than from the activity, because the page layout also has views with the ids
     * iv and tv_tuo.
     */
    View popupView1;
    //兑换所需积分
    String jifen;
    /**
     * Shown after a ￥ sign. It is read from the intent as a string and is never parsed.
     */
    String postage;
    String shopname;
    /**
     * Selects the balance the item is priced in: 1 matches camel, 2 matches sheep, and any other
     * value, including the -1 default for a missing extra, matches animal. It chooses the label
     * texts, the icons and the balance compared, and httpSub sends it as integralType.
     */
    int needIntegralTypes;
    /**
     * Bottom popup holding the price, the light toggle and the confirm button. It is shown only
     * from the confirm dialog in httpDuiHuan, on the path where the light count is not zero.
     */
    private PopupWindow mPopupWindow1;
    /**
     * Left-side popup shown after httpSub succeeds. One button dismisses it and the other also
     * opens MyDuiHuanActivity.
     */
    private PopupWindow mPopupWindow2;
    SharedPreferences info;
    /**
     * Empty string when no user is stored, which onClick treats as not logged in.
     */
    String userId;
    String verifyCode;
    /**
     * Confirm button in the bottom popup. Its background switches between the lipin and title
     * colors together with canExchange.
     */
    RelativeLayout sure;
    /**
     * Price shown in the bottom popup. httpSub posts this view's current text as
     * realIntegralAmount, so the displayed text is the amount sent.
     */
    TextView tvPopJifen;
    //驼钞余额
    double camel;
    //羊元余额
    double sheep;
    /**
     * Balance used when needIntegralTypes is neither 1 nor 2. Like camel and sheep, it stays 0
     * until a successful httpDuiHuan response fills it.
     */
    double animal;
    //神灯数量
    int shendeng;
    //是否使用神灯的选择状态
    int lightSelected = 0;
    /**
     * Item description. initView turns each <br> into a line break before showing it.
     */
    String content;
    String goodId;
    /**
     * Passed through to httpSub unchanged apart from encryption.
     */
    String qgId;
    //能否兑换
    int canExchange = 0;
    //判断是否使用神灯（0表示不用，1表示用）
    int useLightFlag = 0;
    /**
     * Image file names from the intent. setLunBo skips an empty name and prefixes the others with
     * the server head and "image/".
     */
    String img1;
    String img2;
    String img3;
    String img4;
    String img5;
    TextView tvZhu1;//折扣
    /**
     * Stock count as a string. Only the exact value "0" greys out the exchange button and stops
     * the click from reaching httpDuiHuan.
     */
    String goodsInventory;
    /**
     * Factor from httpPostage, for example 0.8. It stays null until that call succeeds, and while
     * it is null the discounted branch of the light toggle and the tvZhu1 hint are both skipped.
     */
    Double discount;
    /**
     * Toggle icon in the bottom popup: check goes with lightSelected 1 and full price, check1 goes
     * with lightSelected 0 and the discounted price.
     */
    ImageView ivShenDeng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdetail);
        // Binding has to follow setContentView and precede initView, setLunBo and setListener,
        // since all three touch bound fields.
        ButterKnife.bind(this);
        ActiveActUtil.getInstance().addActivity(this);
        //sharedpreferences的读取
        info = ShopDetailActivity.this.getSharedPreferences("aitucao", MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        // setLunBo, initView and onClick call equals or replace on img1 to img5, content and
        // goodsInventory, so these extras must be present and non-null.
        img1 = getIntent().getStringExtra("img1");
        img2 = getIntent().getStringExtra("img2");
        img3 = getIntent().getStringExtra("img3");
        img4 = getIntent().getStringExtra("img4");
        img5 = getIntent().getStringExtra("img5");
        jifen = getIntent().getStringExtra("jifen");
        shopname = getIntent().getStringExtra("shopname");
        postage = getIntent().getStringExtra("postage");
        content = getIntent().getStringExtra("content");
        // Falls back to -1 when the extra is missing, which selects the third-currency branch
        // everywhere the type is checked.
        needIntegralTypes = getIntent().getIntExtra("needIntegralType", -1);
        goodId = getIntent().getStringExtra("goodsId");
        qgId = getIntent().getStringExtra("qgId");
        goodsInventory = getIntent().getStringExtra("goodsInventory");
        Log.e("!@############", needIntegralTypes + "");
        initView();
        setLunBo();
        setListener();
    }
    /**
     * Builds the carousel URL list from the five image extras in order, skipping empty names. For
     * example, if img1 is "a.jpg", img3 is "c.jpg" and the rest are empty, the carousel gets
     * HTTP_HEAD + "image/a.jpg" followed by HTTP_HEAD + "image/c.jpg".
     */
    private void setLunBo() {
        ArrayList<String> list = new ArrayList<>();
        if (!img1.equals("")) {
            list.add( ConstantValues.HTTP.HTTP_HEAD + "image/" +img1);
        }
        if (!img2.equals("")) {
            list.add( ConstantValues.HTTP.HTTP_HEAD + "image/" +img2);
        }
        if (!img3.equals("")) {
            list.add( ConstantValues.HTTP.HTTP_HEAD + "image/" +img3);
        }
        if (!img4.equals("")) {
            list.add( ConstantValues.HTTP.HTTP_HEAD + "image/" +img4);
        }
        if (!img5.equals("")) {
            list.add( ConstantValues.HTTP.HTTP_HEAD + "image/" +img5);
        }
        int size = list.size();
        Log.e("!!!!!!!!!!!!!!!!", size + "");
        // The array is sized exactly to the list, so when all five names are empty the carousel
        // receives an empty array.
        String[] arr = list.toArray(new String[size]);
        myvp.setImagesUrl(arr);
    }

    /**
     * Only the page's back and exchange buttons are wired here; initView attaches the popup
     * buttons to the same onClick.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlDuihuan.setOnClickListener(this);
    }

    /**
     * Fills the page from the intent fields, builds both popups and ends by starting httpPostage.
     * The annotation covers the deprecated getColorStateList(int) and setBackgroundDrawable calls
     * below.
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        // rlTou is shown with the lipin color only on Android 4.4 and later; on earlier versions
        // it keeps the visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//表示大于或等于4.4.0
            setToolbar(0x666666);
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.lipin);

        }
        tvNumber.setText(jifen);
        // The same three-way choice on needIntegralTypes appears in the popup setup below, in
        // onClick and in httpDuiHuan, so adding a currency type means adding a branch in each of
        // those places.
        if (needIntegralTypes == 1) {
            tuo.setText(R.string.tuomiao);
            iv.setBackgroundResource(R.mipmap.chao);
        } else if (needIntegralTypes == 2) {
            tuo.setText(R.string.yangyuan);
            iv.setBackgroundResource(R.mipmap.yuan);
        } else {
            tuo.setText(R.string.shenshoubi);
            iv.setBackgroundResource(R.mipmap.bi);
        }
        ViewGroup.LayoutParams pp = rlLunbotu.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = rlLunbotu.getLayoutParams();
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int heightPixels = metric.heightPixels;
        // Makes the carousel container a square as wide as the screen, for example 1080 by 1080 on
        // a display 1080 pixels wide.
        pp.height = width;
        pp.width = width;
        rlLunbotu.setLayoutParams(pp);
        title.setText(R.string.shopdetail);
        Resources resource = getBaseContext().getResources();
        ColorStateList cslr = resource.getColorStateList(R.color.zhekouhui);
        if (cslr != null) {
            title.setTextColor(cslr);
        }
        rlHead.setBackgroundResource(R.color.white);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_zhekou);
        tvNumber1.setText("￥" + postage);
        // "a<br>b" is shown as a and b on two lines; any other HTML tag stays in the text as
        // typed.
        String replace = content.replace("<br>", "\n");
        //商品介绍
        Log.e("############", replace);
        tvContent.setText(replace);
        tvShop.setText(shopname);
        tvNumber2.setText(goodsInventory);
        //弹出PopupWindow1
        popupView1 = this.getLayoutInflater().inflate(R.layout.popupwindow1_bottom, null, false);
        sure = (RelativeLayout) popupView1.findViewById(R.id.rl_sure);
        final ImageView cancle = (ImageView) popupView1.findViewById(R.id.check_cancle);
        final ImageView popupIv = (ImageView) popupView1.findViewById(R.id.iv);
        // This local tuo shadows the field and refers to the popup's own label, which uses the
        // tuomiao1-style strings instead of the page's.
        TextView tuo = (TextView) popupView1.findViewById(R.id.tv_tuo);
        tvZhu1 = (TextView) popupView1.findViewById(R.id.tv_zhu1);
        if (needIntegralTypes == 1) {
            tuo.setText(R.string.tuomiao1);
            popupIv.setBackgroundResource(R.mipmap.chao);
        } else if (needIntegralTypes == 2) {
            tuo.setText(R.string.yangyuan1);
            popupIv.setBackgroundResource(R.mipmap.yuan);
        } else {
            tuo.setText(R.string.shenshoubi1);
            popupIv.setBackgroundResource(R.mipmap.bi);
        }
        tvPopJifen = (TextView) popupView1.findViewById(R.id.tv_pop_jifen);
        RelativeLayout rlShenDeng = (RelativeLayout) popupView1.findViewById(R.id.rl_shendeng);
        ivShenDeng = (ImageView) popupView1.findViewById(R.id.iv_shendeng);
        // The true flag makes the popup focusable, so it receives key events such as the menu key
        // handled below.
        mPopupWindow1 = new PopupWindow(popupView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup; the Bitmap
        // is null, so nothing is drawn from it.
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow1.setAnimationStyle(R.style.PopupAnimation);            //启用动画效果
        // The translucent color is painted on the popup's content view, not on the activity
        // window.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        mPopupWindow1.getContentView().setBackgroundDrawable(dw);
        mPopupWindow1.getContentView().setFocusableInTouchMode(true);
        mPopupWindow1.getContentView().setFocusable(true);
        // httpDuiHuan dims the window to alpha 0.5 before showing this popup, and this listener
        // restores full opacity however the popup closes.
        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        mPopupWindow1.getContentView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean res = false;
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mPopupWindow1 != null && mPopupWindow1.isShowing()) {
                        mPopupWindow1.dismiss();
                    }
                    res = true;
                }
                return res;
            }

        });
        // The popup's buttons share the activity's onClick, where the ids check_cancle, rl_sure
        // and rl_shendeng select the branch.
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
        rlShenDeng.setOnClickListener(this);
        //弹出PopupWindow2
        View popupView2 = this.getLayoutInflater().inflate(R.layout.popupwindow1_left, null, false);
        // rl_guang only closes this popup, while rl_fahuo also opens MyDuiHuanActivity.
        RelativeLayout rlCancle = (RelativeLayout) popupView2.findViewById(R.id.rl_guang);
        RelativeLayout rlFahuo = (RelativeLayout) popupView2.findViewById(R.id.rl_fahuo);
        mPopupWindow2 = new PopupWindow(popupView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow2.setAnimationStyle(R.style.PopupAnimationLeft);            //启用动画效果
        sure.setOnClickListener(this);
        rlCancle.setOnClickListener(this);
        rlFahuo.setOnClickListener(this);
        // httpSub dims the window to 0.5 before showing this popup, and dismissing it resets the
        // alpha to 1.
        mPopupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Only the exact string "0" counts as sold out; any other text, including an empty one,
        // keeps the red button.
        if (goodsInventory.equals("0")) {
            rlDuihuan.setBackgroundResource(R.drawable.rect_gray3);
        } else {
            rlDuihuan.setBackgroundResource(R.drawable.rect_red1);
        }
        // Runs once per initView. discount stays null until this response arrives, so a light
        // toggle made earlier keeps the full price.
        httpPostage();
    }

    /**
     * Posts with an empty parameter map and, on code "2000", stores the discount of the first
     * resultArr element. An empty array or a missing key throws a JSONException, which is only
     * printed and leaves discount null. Any other code shows the server's message as a toast.
     */
    private void httpPostage() {
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/selectProductSWDiscount.do";
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failures are only logged, and discount keeps its previous value.
                        Log.e("$$$$$$$$$$$$$", e + "");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            Log.e("!~!@@@@@@@@@@@@@", jsonObject + "");
                            if (code.equals("2000")) {
                                JSONArray resultArr = jsonObject.getJSONArray("resultArr");
                                JSONObject jo = resultArr.getJSONObject(0);
                                discount = jo.getDouble("discount");
                            } else {
                                Toast.makeText(ShopDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sure:
                // canExchange was last set either by the light toggle or by the popup setup in
                // httpDuiHuan. At 0, no request is made and a shortage toast names the item's
                // currency instead.
                if (canExchange == 1) {
                    //提交兑换
                    httpSub();
                } else {
                    if (needIntegralTypes == 1) {
                        Toast.makeText(ShopDetailActivity.this, "您的驼钞不够，无法兑换！", Toast.LENGTH_SHORT).show();
                    } else if (needIntegralTypes == 2) {
                        Toast.makeText(ShopDetailActivity.this, "您的羊元不够，无法兑换！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ShopDetailActivity.this, "您的神兽币不够，无法兑换！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.rl_duihuan:
                // An empty userId means no user was stored, so the login screen opens instead of
                // the balance check.
                if (userId.equals("")) {
                    Intent intent = new Intent(ShopDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (goodsInventory.equals("0")) {
                        Toast.makeText(ShopDetailActivity.this, "商品已兑完", Toast.LENGTH_SHORT).show();
                    } else {
                        httpDuiHuan();
                    }
                }
                break;
            case R.id.rl_left_return:
                finish();
                break;
            case R.id.check_cancle:
                mPopupWindow1.dismiss();
                break;
            // Toggles the popup between full and discounted price. With lightSelected 0, it shows
            // jifen, sets the check icon, lightSelected 1 and useLightFlag 0. Otherwise, and only
            // if discount is known, it shows jifen × discount, sets check1, lightSelected 0 and
            // useLightFlag 1. For example, jifen "100" and discount 0.8 show "80.0", and with type
            // 1 and camel 90 canExchange becomes 1.
            case R.id.rl_shendeng:
                if (lightSelected == 0) {
                    // jifen must be a numeric string, since Double.parseDouble throws
                    // NumberFormatException on anything else, including an empty string.
                    double shen = Double.parseDouble(jifen);
                    tvPopJifen.setText(jifen);
                    ivShenDeng.setBackgroundResource(R.mipmap.check);
                    lightSelected = 1;
                    useLightFlag = 0;
                    if (needIntegralTypes == 1) {
                        // The comparison is strict, so a price equal to the balance still allows
                        // the exchange.
                        if (shen > camel) {
                            sure.setBackgroundResource(R.color.lipin);
                            canExchange = 0;
                        } else {
                            sure.setBackgroundResource(R.color.title);
                            canExchange = 1;
                        }
                    } else if (needIntegralTypes == 2) {
                        if (shen > sheep) {
                            sure.setBackgroundResource(R.color.lipin);
                            canExchange = 0;
                        } else {
                            sure.setBackgroundResource(R.color.title);
                            canExchange = 1;
                        }
                    } else {
                        if (shen > animal) {
                            sure.setBackgroundResource(R.color.lipin);
                            canExchange = 0;
                        } else {
                            sure.setBackgroundResource(R.color.title);
                            canExchange = 1;
                        }
                    }
                } else if (discount != null) {
                    double shen = Double.parseDouble(jifen) * discount;
                    // Written as a double's string form, for example "80.0", and httpSub posts
                    // exactly this text.
                    tvPopJifen.setText(shen + "");
                    ivShenDeng.setBackgroundResource(R.mipmap.check1);
                    lightSelected = 0;
                    useLightFlag = 1;
                    if (needIntegralTypes == 1) {
                        if (shen > camel) {
                            sure.setBackgroundResource(R.color.lipin);
                            canExchange = 0;
                        } else {
                            sure.setBackgroundResource(R.color.title);
                            canExchange = 1;
                        }
                    } else if (needIntegralTypes == 2) {
                        if (shen > sheep) {
                            sure.setBackgroundResource(R.color.lipin);
                            canExchange = 0;
                        } else {
                            sure.setBackgroundResource(R.color.title);
                            canExchange = 1;
                        }
                    } else {
                        if (shen > animal) {
                            sure.setBackgroundResource(R.color.lipin);
                            canExchange = 0;
                        } else {
                            sure.setBackgroundResource(R.color.title);
                            canExchange = 1;
                        }
                    }
                }
                break;
            case R.id.rl_guang:
                mPopupWindow2.dismiss();
                break;
            case R.id.rl_fahuo:
                // Opens MyDuiHuanActivity and closes the popup; this activity is not finished.
                startActivity(new Intent(ShopDetailActivity.this, MyDuiHuanActivity.class));
                mPopupWindow2.dismiss();
                break;
        }
    }

    /**
     * Shows the loading overlay and posts the exchange with every value DES-encrypted. On code
     * "2000" it closes the bottom popup, dims the window and shows the left popup; any other code
     * shows the server message. The price sent is tvPopJifen's current text, so it follows the
     * last light toggle or the value httpDuiHuan wrote.
     */
    private void httpSub() {
        rl.setVisibility(View.VISIBLE);
        // loadingIv's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/exchangeProduct.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", DESUtil.encryptDES(userId));
        map.put("verifyCode", DESUtil.encryptDES(verifyCode));
        // useLightFlag is 1 only after the discounted branch of the light toggle; every other path
        // leaves it at 0 or sets it to 0.
        map.put("useLight", DESUtil.encryptDES(useLightFlag + ""));
        map.put("realIntegralAmount", DESUtil.encryptDES(tvPopJifen.getText().toString()));
        map.put("goodsId", DESUtil.encryptDES(goodId));
        map.put("integralType", DESUtil.encryptDES(needIntegralTypes + ""));
        map.put("qgId", DESUtil.encryptDES(qgId));
        // HttpTools.init is called before each instance is created, here and in httpDuiHuan.
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    if (jsonObject.getString("code").equals("2000")) {
                        mPopupWindow1.dismiss();
                        // The window is dimmed before the left popup is shown, and that popup's
                        // dismiss listener sets the alpha back to 1.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.5f;
                        getWindow().setAttributes(lp);
                        // The rl_duihuan view only anchors the popup to the activity window;
                        // Gravity.CENTER places it in the middle.
                        mPopupWindow2.showAtLocation((View) findViewById(R.id.rl_duihuan),
                                Gravity.CENTER, 0, 0);
                    } else {
                        Toast.makeText(ShopDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // The overlay and animation are stopped on success, on a server error code, on
                    // a JSON failure and in onError alike.
                    rl.setVisibility(View.GONE);
                    animation.stop();
                } catch (JSONException e) {
                    e.printStackTrace();
                    rl.setVisibility(View.GONE);
                    animation.stop();
                    Toast.makeText(ShopDetailActivity.this, "网络连接出现故障，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onError(Exception e) {
                rl.setVisibility(View.GONE);
                animation.stop();
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Fetches the user's balances with userId and verifyCode sent as stored, without the DES step
     * httpSub uses. On code "2000" it stores camel, sheep, animal and the light count, then picks
     * a dialog. With zero lights, it shows a shortage dialog when jifen exceeds the matching
     * balance, or else a confirm dialog whose OK calls httpSub directly. With any other light
     * count, the confirm dialog's OK opens the bottom popup instead.
     */
    private void httpDuiHuan() {
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/queryUserknapsack.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    if (jsonObject.getString("code").equals("2000")) {
                        //判断积分是否可以购买
                        final JSONObject resultJson = jsonObject.getJSONObject("resultJson");
                        // shen is final so that the dialog click handlers below can still read it
                        // after this method returns.
                        final double shen = Double.parseDouble(jifen);
                        camel = resultJson.getDouble("camel");
                        sheep = resultJson.getDouble("sheep");
                        animal = resultJson.getDouble("animal");
                        shendeng = resultJson.getInt("light");
                        // With zero lights the popup is never shown, so tvPopJifen is set to the
                        // full price here for httpSub to send.
                        if (shendeng == 0) {
                            tvPopJifen.setText(jifen);
                            if (needIntegralTypes == 1) {
                                if (shen > resultJson.getDouble("camel")) {
                                    // Shortage dialog: the first button opens RenWuActivity with
                                    // wish "0" and fanhui "1", and the second closes the dialog
                                    // and finishes this activity.
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(ShopDetailActivity.this);
                                    builder.withTitle("提示框")
                                            .withMessage("您的驼钞不足，无法兑换！")
                                            .withEffect(Effectstype.Shake)
                                            .withDialogColor("#ff9174")
                                            .isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, ShopDetailActivity.this)
                                            .withButton1Text("前去吐槽")
                                            .withButton2Text("我再逛逛")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(ShopDetailActivity.this, RenWuActivity.class);
                                                    intent.putExtra("wish", "0");
                                                    intent.putExtra("fanhui", "1");
                                                    startActivity(intent);
                                                    builder.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.dismiss();
                                            finish();
                                        }
                                    }).show();
                                } else {
                                    // Confirm dialog: OK posts the exchange through httpSub at the
                                    // full price, using useLightFlag as last set, which starts at
                                    // 0.
                                    final Effectstype effectstype = Effectstype.Slideright;
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(ShopDetailActivity.this);
                                    builder.withTitle("提示框")
                                            .withMessage("确认进行商品兑换吗？一旦选择无法取消！")
                                            .withEffect(effectstype)
                                            .withDialogColor("#ff9174")
                                            .isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, ShopDetailActivity.this)
                                            .withButton1Text("确定")
                                            .withButton2Text("取消")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    httpSub();
                                                    builder.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.dismiss();
                                        }
                                    }).show();
                                }
                            } else if (needIntegralTypes == 2) {
                                // Same shortage and confirm pair as the type 1 branch, checked
                                // against the sheep balance.
                                if (shen > resultJson.getDouble("sheep")) {
                                    final Effectstype effectstype = Effectstype.Shake;
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(ShopDetailActivity.this);
                                    builder.withTitle("提示框")
                                            .withMessage("您的羊元不足，无法兑换！")
                                            .withEffect(effectstype)
                                            .withDialogColor("#ff9174")
                                            .isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, ShopDetailActivity.this)
                                            .withButton1Text("前去吐槽")
                                            .withButton2Text("我再逛逛")
                                            .setButton1Click(new View.OnClickListener() {

                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(ShopDetailActivity.this, RenWuActivity.class);
                                                    intent.putExtra("wish", "0");
                                                    intent.putExtra("fanhui", "1");
                                                    startActivity(intent);
                                                    builder.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.dismiss();
                                            finish();
                                        }
                                    }).show();
                                } else {
                                    final Effectstype effectstype = Effectstype.Slideright;
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(ShopDetailActivity.this);
                                    builder.withTitle("提示框")
                                            .withMessage("确认进行商品兑换吗？一旦选择无法取消！")
                                            .withEffect(effectstype)
                                            .withDialogColor("#ff9174")
                                            .isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, ShopDetailActivity.this)
                                            .withButton1Text("确定")
                                            .withButton2Text("取消")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    httpSub();
                                                    builder.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.dismiss();
                                        }
                                    }).show();
                                }
                            } else {
                                // Same pair again for any other type, checked against the animal
                                // balance.
                                if (shen > resultJson.getDouble("animal")) {
                                    final Effectstype effectstype = Effectstype.Shake;
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(ShopDetailActivity.this);
                                    builder.withTitle("提示框")
                                            .withMessage("您的神兽币不足，无法兑换！")
                                            .withEffect(effectstype)
                                            .withDialogColor("#ff9174")
                                            .isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, ShopDetailActivity.this)
                                            .withButton1Text("前去吐槽")
                                            .withButton2Text("我再逛逛")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(ShopDetailActivity.this, RenWuActivity.class);
                                                    intent.putExtra("wish", "0");
                                                    intent.putExtra("fanhui", "1");
                                                    startActivity(intent);
                                                    builder.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.dismiss();
                                            finish();
                                        }
                                    }).show();
                                } else {
                                    final Effectstype effectstype = Effectstype.Slideright;
                                    final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(ShopDetailActivity.this);
                                    builder.withTitle("提示框")
                                            .withMessage("确认进行商品兑换吗？一旦选择无法取消！")
                                            .withEffect(effectstype)
                                            .withDialogColor("#ff9174")
                                            .isCancelableOnTouchOutside(false)
                                            .setCustomView(R.layout.custom_view, ShopDetailActivity.this)
                                            .withButton1Text("确定")
                                            .withButton2Text("取消")
                                            .setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    httpSub();
                                                    builder.dismiss();
                                                }
                                            }).setButton2Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.dismiss();
                                        }
                                    }).show();
                                }
                            }
                        } else {
                            // With a non-zero light count, the confirm dialog does not post. It
                            // opens the bottom popup, and the user confirms there with rl_sure,
                            // which calls httpSub when canExchange is 1.
                            final Effectstype effectstype = Effectstype.Slideright;
                            final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(ShopDetailActivity.this);
                            builder.withTitle("提示框")
                                    .withMessage("确认进行商品兑换吗？一旦选择无法取消！")
                                    .withEffect(effectstype)
                                    .withDialogColor("#ff9174")
                                    .isCancelableOnTouchOutside(false)
                                    .setCustomView(R.layout.custom_view, ShopDetailActivity.this)
                                    .withButton1Text("确定")
                                    .withButton2Text("取消")
                                    .setButton1Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            builder.dismiss();
                                            //设置蒙板
                                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                                            lp.alpha = 0.5f;
                                            getWindow().setAttributes(lp);
                                            mPopupWindow1.showAtLocation((View) findViewById(R.id.rl_duihuan),
                                                    Gravity.CENTER, 0, 0);
                                            // The popup opens at the full price with the check
                                            // icon and lightSelected 1, so the first rl_shendeng
                                            // tap switches to the discounted price.
                                            tvPopJifen.setText(jifen);
                                            ivShenDeng.setBackgroundResource(R.mipmap.check);
                                            lightSelected = 1;
                                            useLightFlag = 0;
                                            // Sets canExchange for the opening state using the
                                            // same strict comparison as onClick. resultJson is
                                            // read again inside the click handler, so each
                                            // getDouble call needs its own try.
                                            if (needIntegralTypes == 1) {
                                                try {
                                                    if (shen > resultJson.getDouble("camel")) {
                                                        sure.setBackgroundResource(R.color.lipin);
                                                        canExchange = 0;
                                                    } else {
                                                        sure.setBackgroundResource(R.color.title);
                                                        canExchange = 1;
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (needIntegralTypes == 2) {
                                                try {
                                                    if (shen > resultJson.getDouble("sheep")) {
                                                        sure.setBackgroundResource(R.color.lipin);
                                                        canExchange = 0;
                                                    } else {
                                                        sure.setBackgroundResource(R.color.title);
                                                        canExchange = 1;
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                try {
                                                    if (shen > resultJson.getDouble("animal")) {
                                                        sure.setBackgroundResource(R.color.lipin);
                                                        canExchange = 0;
                                                    } else {
                                                        sure.setBackgroundResource(R.color.title);
                                                        canExchange = 1;
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // For example, discount 0.8 gives (int)(8.0) = 8 in
                                            // the hint. The cast truncates, so 0.85 gives 8.5 and
                                            // also shows 8.
                                            if (discount != null) {
                                                tvZhu1.setText("阿拉丁神灯可以" + (int) (discount * 10) + "折兑换商城里的任意一样礼品。");
                                            }
                                        }
                                    }).setButton2Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.dismiss();
                                }
                            }).show();
                        }
                    } else {
                        Toast.makeText(ShopDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // Hidden on success and on a server error alike; any dialog opened above stays
                    // on screen.
                    rl.setVisibility(View.GONE);
                    animation.stop();
                } catch (JSONException e) {
                    e.printStackTrace();
                    rl.setVisibility(View.GONE);
                    animation.stop();
                    Toast.makeText(ShopDetailActivity.this, "网络连接出现故障，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onError(Exception e) {
                // A network failure shows a toast and hides the overlay, and the balance fields
                // keep their previous values.
                Toast.makeText(ShopDetailActivity.this, "网络连接出现故障，请重试", Toast.LENGTH_SHORT).show();
                rl.setVisibility(View.GONE);
                animation.stop();
            }

            @Override
            public void onCancelled() {

            }
        });
    }

}
