/*
 * Shows and edits the signed-in user's profile. On creation it binds the views, reads userId and
 * verifyCode from the "aitucao" preferences, sets up the toolbar, gender popup and signature
 * length watcher, then posts getUserInfo.do and fills the form from resultJson. A new head picture
 * moves from a gallery pick or camera shot into tempFile, through the system crop activity back
 * into tempFile, and is shown after recompression. The save button uploads all fields, plus that
 * file when a crop succeeded, to updateUserInfo.do. The fields headPath, nickName, signName and
 * sex are shared by both requests and by the exit paths, which return them to the caller when
 * extra "b" is "0".
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity handles clicks itself for the back, save, head picture and gender rows; each
 * request shows the rl overlay with loadingIv's animation until its result or error callback runs.
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_tou)
    CircleImageView ivTou;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_mail)
    EditText etMail;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.rl_qianming)
    RelativeLayout rlQianming;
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
    @Bind(R.id.tv_yonghu)
    TextView tvYonghu;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_nicheng)
    EditText etNicheng;
    @Bind(R.id.tv_xingbie)
    TextView tvXingbie;
    @Bind(R.id.iv_xingbie)
    ImageView ivXingbie;
    @Bind(R.id.rl_xingbie)
    RelativeLayout rlXingbie;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl_tou_iv)
    RelativeLayout rlTouIv;
    @Bind(R.id.rl_yonghu)
    RelativeLayout rlYonghu;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.et_qianming)
    EditText etQianming;
    /**
     * These are request codes for startActivityForResult; onActivityResult tells the camera,
     * gallery and crop results apart by these values.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /**
     * The gender picker is built once in initView and shown from the gender row.
     */
    private PopupWindow mPopupWindow1;
    /**
     * This holds the value of extra "b". "0" makes every exit path hand the profile back with
     * result code 1; any other value just finishes. It is compared without a null check, so
     * callers must supply it.
     */
    String sourcePage;
    /**
     * A timestamp file name is chosen on each head-change tap; the crop result is read back from
     * the aitucao folder under this name.
     */
    String imageName = "";
    /**
     * It is set to "1" together with headImageChanged only after a cropped picture decodes;
     * httpSave attaches tempFile only when both are set.
     */
    String tupian = "0";
    SharedPreferences info;
    String userId;
    String verifyCode;
    /**
     * This file is shared: camera output, crop output and the upload all use it, and onDestroy
     * deletes it.
     */
    private File tempFile;
    private int headImageChanged = 0;
    /**
     * num is added to the signature's length and num1 is the cap, so with num at 0 the signature
     * holds at most 15 characters.
     */
    private int num = 0;//原有的字数
    private int num1 = 15;//规定字数
    /**
     * These hold the last values the server returned; sex can also change from the popup. The exit
     * paths hand these to the caller, not the edit boxes' text.
     */
    String headPath;//头像
    String userName;// 用户帐号
    String signName;//签名
    String nickName;//昵称
    int sex;//性别

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);

        // Adjust-pan moves the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Binding must come first, because initView and setListener dereference the bound fields.
        ButterKnife.bind(this);

        // Missing keys read as empty strings and are sent to the server as such.
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");

        sourcePage = getIntent().getStringExtra("b");
        initView();
        setListener();

        // Loading starts after the listeners are set, so the rows already respond while the fields
        // are still empty.
        http();
    }

    /**
     * Fetches the profile and fills the form; the overlay is hidden in onResult, including when
     * JSON parsing fails, and in onError.
     */
    private void http() {
        rl.setVisibility(View.VISIBLE);
        // The cast requires loadingIv's background to be an AnimationDrawable; the callbacks stop
        // this same instance.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();

        // HttpTools.init runs before the instance is built, as it does in httpSave.
        HttpTools.init(this);
        HttpTools mHttpTools = new HttpTools(this);

        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/getUserInfo.do";

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("verifyCode", verifyCode);

        mHttpTools.post(url, params, new HttpCallback() {
            @Override
            public void onResult(String result) {

                JSONObject js;
                try {
                    // getString, getInt and getJSONObject throw JSONException for a missing key;
                    // the catch then hides the overlay and leaves any fields already set as they
                    // are.
                    JSONObject mJSONObject = new JSONObject(result);
                    String message = mJSONObject.getString("message");
                    String code = mJSONObject.getString("code");

                    Log.e("$#@!@$$$$$$$$$$$$$", "" + mJSONObject);

                    // Only code "2000" fills the form; any other code shows the server's message
                    // as a toast.
                    if (code.equals("2000")) {
                        js = mJSONObject.getJSONObject("resultJson");

                        headPath = js.getString("headPath");
                        userName = js.getString("userName");
                        signName = js.getString("signName");
                        nickName = js.getString("nickName");
                        String registerType = js.getString("registerType");

                        Log.e("|!!!!!!!!!!!!!!", "" + registerType);

                        // sex 0 selects the 男 label and boy icon, and every other value selects 女
                        // and the girl icon; the popup uses the same mapping.
                        sex = js.getInt("sex");

                        // headPath is relative to the server's image/ folder; Picasso loads it at
                        // 200x200, centre-cropped into the round avatar.
                        Picasso.with(PersonalActivity.this).load(ConstantValues.HTTP.HTTP_HEAD + "image/" + headPath).resize(200, 200).centerCrop().into(ivTou);

                        if (sex == 0) {
                            tvXingbie.setText("男");
                            ivXingbie.setBackgroundResource(R.mipmap.boy);
                        } else {
                            tvXingbie.setText("女");
                            ivXingbie.setBackgroundResource(R.mipmap.girl);
                        }

                        // An empty string from the server becomes a hint rather than a blank
                        // value; signature, phone, nickname and real name follow the same pattern.
                        if (js.getString("email").equals("")) {
                            etMail.setHint(R.string.mail1);
                        } else {
                            etMail.setText(js.getString("email"));
                        }

                        // The user-name row and the phone row appear only when registerType is
                        // "0". For any other type the phone box is also emptied, so httpSave then
                        // sends an empty userPhone.
                        rlYonghu.setVisibility(View.GONE);
                        if (!registerType.equals("0")){
                            rlYonghu.setVisibility(View.GONE);
                        }else {
                            rlYonghu.setVisibility(View.VISIBLE);
                            tvYonghu.setText(userName);
                        }

                        if (signName.equals("")) {
                            etQianming.setHint(R.string.qianming1);
                        } else {
                            etQianming.setText(signName);
                        }

                        if (!registerType.equals("0")){
                            rlPhone.setVisibility(View.GONE);
                            etPhone.setText("");
                        }else {
                            rlPhone.setVisibility(View.VISIBLE);

                            if (js.getString("userPhone").equals("")) {
                                etPhone.setHint(R.string.phone2);
                            } else {
                                etPhone.setText(js.getString("userPhone"));
                            }
                        }

                        if (js.getString("nickName").equals("")) {
                            etNicheng.setHint(R.string.nicheng2);
                        } else {
                            etNicheng.setText(js.getString("nickName"));
                        }

                        if (js.getString("realName").equals("")) {
                            etName.setHint(R.string.name2);
                        } else {
                            etName.setText(js.getString("realName"));
                        }
                    } else {
                        Toast.makeText(PersonalActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    // This runs for both codes, so the overlay closes once any well-formed
                    // response arrives.
                    rl.setVisibility(View.GONE);
                    animation.stop();

                } catch (JSONException e) {
                    e.printStackTrace();
                    rl.setVisibility(View.GONE);
                    animation.stop();
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e("!!!!!!!!!!!!!!!!", "" + e);
                rl.setVisibility(View.GONE);
                animation.stop();
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onLoading(long count, long current) {

            }

        });
    }

    /**
     * Only these four rows get the activity as click listener; onClick's switch handles exactly
     * these ids.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        rlTouIv.setOnClickListener(this);
        rlXingbie.setOnClickListener(this);
    }

    /**
     * Sets up the static UI only; the field values arrive later from http().
     */
    private void initView() {
        setTitleColorToolbar();

        // On KitKat and newer the rlTou strip is made visible in the title colour; on older
        // versions it keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            rlTou.setVisibility(View.VISIBLE);

            rlTou.setBackgroundResource(R.color.title);
        }

        // The colour list is checked for null before white is applied to the title and the save
        // text.
        ColorStateList csl = this.getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
            tvRight1.setTextColor(csl);
        }

        rlHead.setBackgroundResource(R.color.title);

        title.setText(R.string.zhanghu);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

        tvRight1.setText(R.string.save);

        // The text boxes are still empty here, so setSelection puts the caret at 0.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
        etName.setSelection(etName.length());
        imm.hideSoftInputFromWindow(etMail.getWindowToken(), 0);
        etMail.setSelection(etMail.length());

        View popupView1 = getLayoutInflater().inflate(R.layout.popupwindow1_xingbie, null, false);
        RelativeLayout rlBoy = (RelativeLayout) popupView1.findViewById(R.id.rl_boy);
        RelativeLayout rlGirl = (RelativeLayout) popupView1.findViewById(R.id.rl_girl);

        // The last argument makes the popup focusable, so its content view can receive the key
        // events handled below.
        mPopupWindow1 = new PopupWindow(popupView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setOutsideTouchable(true);
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow1.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow1.getContentView().setFocusableInTouchMode(true);
        mPopupWindow1.getContentView().setFocusable(true);

        // Dismissing restores the window alpha that the gender-row click dims to 0.5.
        // setOnDismissListener keeps only one listener, so the second, identical registration is
        // the one in effect.
        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // Only the first MENU key-down, with repeat count 0, dismisses the popup and is consumed;
        // key-ups and other keys return false and pass on.
        mPopupWindow1.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_MENU
                        && event.getRepeatCount() == 0) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mPopupWindow1 != null
                                && mPopupWindow1.isShowing()) {
                            mPopupWindow1.dismiss();
                        }
                        flag = true;
                    }
                }
                return flag;
            }
        });

        // Picking a gender only updates sex and the row; nothing is sent until the user saves.
        rlBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 0;
                tvXingbie.setText("男");
                ivXingbie.setBackgroundResource(R.mipmap.boy);
                mPopupWindow1.dismiss();
            }
        });

        rlGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                tvXingbie.setText("女");
                ivXingbie.setBackgroundResource(R.mipmap.girl);
                mPopupWindow1.dismiss();
            }
        });

        etQianming.addTextChangedListener(new TextWatcher() {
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
                // Example: with num at 0, typing a 16th character at the end gives number 16 > 15
                // with the caret at 16, so s.delete(15, 16) removes it and the text is back to 15
                // characters.
                int number = num + s.length();// 已经输入字符数
                selectionStart = etQianming.getSelectionStart();
                selectionEnd = etQianming.getSelectionEnd();

                // The selectionStart > 0 check keeps the delete range from starting at -1; setText
                // writes the trimmed text back, and the caret is then moved to the end.
                if (number > num1 && selectionStart > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etQianming.setText(s);
                    etQianming.setSelection(etQianming.length());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tou_iv:
                changeHeadIcon();
                break;
            case R.id.rl_xingbie:
                // The activity is dimmed to half alpha while the gender popup shows; the dismiss
                // listener sets it back to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                mPopupWindow1.showAtLocation((View) findViewById(R.id.rl_xingbie), Gravity.LEFT, 0, 0);
                break;
            case R.id.rl_left_return:
                // This returns the fields from the last server response plus the current sex;
                // edits in the text boxes that were not saved are not passed back.
                if (sourcePage.equals("0")) {
                    Intent returnIntent1 = new Intent();
                    Bundle myBundle1 = new Bundle();
                    myBundle1.putString("img", headPath);
                    myBundle1.putString("nickName", nickName);
                    myBundle1.putString("signName", signName);
                    myBundle1.putString("sex", sex + "");
                    returnIntent1.putExtras(myBundle1);

                    setResult(1, returnIntent1);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.rl_right:
                // An empty nickname blocks the save: no request is sent and the box stays empty.
                if (etNicheng.getText().toString().equals("")) {
                    etNicheng.setText("");
                } else {
                    httpSave();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats the current time as month, day, hour, minute, second and milliseconds, with no
     * separators or year. This gives 12 or 13 digits, because SS pads the milliseconds to at least
     * two.
     */
    @SuppressLint("SimpleDateFormat")
    private String getNowTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);
    }

    // 修改头像
    private void changeHeadIcon() {
        // Each tap gets a fresh name; tempFile is reassigned only after a source is chosen in the
        // dialog.
        imageName = getNowTime() + ".png";

        // Index 0 is the gallery and 1 the camera; the handler tests item == 0 and treats every
        // other index as the camera.
        final CharSequence[] items = {"相册", "拍照"};
        AlertDialog dlg = new AlertDialog.Builder(PersonalActivity.this).setTitle("选择图片").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // 这里item是根据选择的方式
                if (item == 0) { // 从相册中选取
                    // The folder and tempFile are prepared here because crop writes its output to
                    // tempFile, not over the picked image.
                    String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aitucao/";
                    File imgFile = new File(saveDir);
                    if (!imgFile.exists()) {
                        imgFile.mkdir();
                    }

                    tempFile = new File(saveDir, imageName);

                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, PHOTO_REQUEST_GALLERY);

                } else {// 从照相中选取
                    // EXTRA_OUTPUT below makes the camera write the full photo to tempFile, so the
                    // result is read from that file rather than from the returned intent.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

                    String status = Environment.getExternalStorageState();
                    // Without mounted external storage there is nowhere to write the photo, so the
                    // camera is not started and a toast is shown instead.
                    if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
                        String saveDir = Environment.getExternalStorageDirectory() + "/aitucao/";
                        File imgFile = new File(saveDir);
                        if (!imgFile.exists()) {
                            // 创建文件夹
                            imgFile.mkdir();
                        }

                        tempFile = new File(saveDir, imageName);

                        Uri uri = Uri.fromFile(tempFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
                    } else {
                        Toast.makeText(PersonalActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }).create();
        dlg.show();
    }

    /**
     * 调用手机裁切功能 和 拍照的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery branch acts only when data is non-null; it does not test resultCode.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            // 从相册返回的数据
            if (data != null) {
                // 得到图片的全路径
                Uri uri = data.getData();

                Log.e("图片路径？？", "" + data.getData());
                // 裁剪图片
                crop(uri);
            }
        } else if (requestCode == PHOTO_REQUEST_CAREMA && resultCode == RESULT_OK) {
            // 拍照后的数据
            String status = Environment.getExternalStorageState();
            // The camera returns its photo through tempFile, so only RESULT_OK and the storage
            // state are checked before cropping that file.
            if (status.equals(Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡
                // 裁剪图片
                crop(Uri.fromFile(tempFile));
            } else {
                Toast.makeText(PersonalActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PHOTO_REQUEST_CUT) {
            // 从剪切图片返回的数据

            if (data != null) {
                // saveDir plus imageName is the same path as tempFile, where crop wrote its
                // output. If the file fails to decode, both change flags stay unset and save does
                // not attach it.
                String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aitucao/";

                Bitmap bitmap1 = BitmapFactory.decodeFile(saveDir + imageName);
                if (bitmap1 == null) {
                    return;
                }

                // The preview shows the recompressed bitmap, while httpSave uploads tempFile
                // itself.
                ivTou.setImageBitmap(compressImage(bitmap1));

                tupian = "1";

                headImageChanged = 1;
            }

        }
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering quality by 10 per pass until the data is at most 100
     * KB by integer division, then decodes it back to a Bitmap. Example: 250 KB at quality 100 is
     * redone at 100, then 90, 80 and so on. Data of 102,500 bytes ends the loop, because 102500 /
     * 1024 is 100.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos

            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中

            options -= 10;// 每次都减少10

        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片

        return bitmap;
    }

    /**
     * Sends every form field as multipart through upload; on code "2000" it stores the returned
     * headPath, userName, signName and nickName and closes the screen.
     */
    private void httpSave() {
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();

        HttpTools.init(this);
        HttpTools mHttpTools = new HttpTools(this);

        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/updateUserInfo.do";

        // Object values let the same map carry the File alongside the strings.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("verifyCode", verifyCode);
        params.put("email", etMail.getText().toString());
        params.put("realName", etName.getText().toString());
        params.put("signName", etQianming.getText().toString());
        params.put("nickName", etNicheng.getText().toString());
        params.put("userPhone", etPhone.getText().toString());
        params.put("sex", sex + "");

        // Both flags are set together in the crop result, so a picture is attached only after a
        // crop decoded successfully in this activity instance.
        if (tupian.equals("1") && headImageChanged == 1) {

            params.put("file", tempFile);

        }

        mHttpTools.upload(url, params, new HttpCallback() {
            @Override
            public void onResult(String result) {
                JSONObject js;
                try {
                    JSONObject mJSONObject = new JSONObject(result);
                    String message = mJSONObject.getString("message");
                    String code = mJSONObject.getString("code");

                    if (code.equals("2000")) {
                        js = mJSONObject.getJSONObject("resultJson");

                        headPath = js.getString("headPath");
                        Log.e("!!!!!!!!!!!!!!!!!", headPath);
                        userName = js.getString("userName");
                        signName = js.getString("signName");
                        nickName = js.getString("nickName");

                        // With "0" the caller gets result code 1 and the updated fields; otherwise
                        // the activity finishes and sends a broadcast with action "task".
                        if (sourcePage.equals("0")) {
                            Intent returnIntent1 = new Intent();
                            Bundle myBundle1 = new Bundle();
                            myBundle1.putString("img", headPath);
                            myBundle1.putString("nickName", nickName);
                            myBundle1.putString("signName", signName);
                            myBundle1.putString("sex", sex + "");
                            returnIntent1.putExtras(myBundle1);

                            setResult(1, returnIntent1);
                            finish();
                        } else {
                            finish();

                            Intent intent = new Intent();
                            intent.setAction("task");
                            sendBroadcast(intent);
                        }
                    } else {
                        // Any code other than "2000" keeps the screen open and shows the server
                        // message, so the user can try again.
                        Toast.makeText(PersonalActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    rl.setVisibility(View.GONE);
                    animation.stop();
                } catch (JSONException e) {
                    e.printStackTrace();
                    rl.setVisibility(View.GONE);
                    animation.stop();
                }

            }

            @Override
            public void onError(Exception e) {
                Log.e("!!!!!!!!!!!!!!", e + "");
                rl.setVisibility(View.GONE);
                animation.stop();
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onLoading(long count, long current) {

            }

        });
    }

    // 裁剪图片方法实现
    private void crop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Asks an activity that handles com.android.camera.action.CROP for a 1:1 crop at 250x250.
        // Because return-data is false and output is set, the result goes to tempFile, and
        // onActivityResult reads it from there.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，1：1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);

        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(tempFile));

        // BitmapFactory decodes by content, so the JPEG data is read back correctly even though
        // imageName ends in .png.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, PHOTO_REQUEST_CUT); // 返回结果
    }

    /**
     * Removes the working picture file when the screen goes away; tempFile is null if no picture
     * source was chosen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tempFile != null) {
            tempFile.delete();
        }
    }

    /**
     * mExitTime is only read in the shown code; at its initial 0 the 2000 ms check always passes.
     */
    public long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same hand-back as the return arrow: with extra "b" set to "0" it returns
        // result code 1 and the fields, otherwise it just finishes. The method returns false for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Log.e("this onKeyDown", "go onKeyDown");
                if (sourcePage.equals("0")) {
                    Intent returnIntent1 = new Intent();
                    Bundle myBundle1 = new Bundle();
                    myBundle1.putString("img", headPath);
                    myBundle1.putString("nickName", nickName);
                    myBundle1.putString("signName", signName);
                    myBundle1.putString("sex", sex + "");
                    returnIntent1.putExtras(myBundle1);

                    setResult(1, returnIntent1);
                    finish();
                } else {
                    finish();
                }
            }
        }
        return false;
    }
}
