/*
 * Shows the invite screen, which displays the invite code passed in by the starting Intent and
 * lets the user share it by SMS or WeChat. onCreate inflates the layout, binds the views, styles
 * the title bar, shows the code, initialises ShareSDK and then registers clicks. onClick builds
 * the same invite text for either channel. SMS goes through the system messaging app; WeChat goes
 * through ShareSDK, whose result callbacks come back to this activity and become toasts through
 * numbered handler messages.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.beltetia.kuaidian.aitucao.R;

import java.util.HashMap;

public class YaoQingActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener{
    @Bind(R.id.rl_left_return)//左侧箭头位置
            RelativeLayout rlLeftReturn;
    @Bind(R.id.left_return)//左侧箭头
            ImageView leftReturn;
    @Bind(R.id.title)//title
            TextView title;
    @Bind(R.id.iv)//中间图片
            ImageView iv;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl_duanxin)
    RelativeLayout rlDuanxin;
    @Bind(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @Bind(R.id.tv1)
            TextView tv1;
    @Bind(R.id.tv2)
            TextView tv2;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv3)
            TextView tv3;
    /**
     * Invite code read from the "sharecode" extra in initView; it is shown in tvNumber and
     * inserted into both share messages.
     */
    String sharecode;
    /**
     * Download page appended to the share text and used as the WeChat webpage link.
     */
    String webUrl = "http://www.shareapp.example/app/download.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing);
        // Binding must follow setContentView so the views exist, and must precede initView and
        // setListener, which dereference the bound fields.
        ButterKnife.bind(this);
        initView();
        // ShareSDK is initialised before listeners are set, so a WeChat click cannot reach
        // getPlatform before the SDK is ready.
        ShareSDK.initSDK(this);
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        rlDuanxin.setOnClickListener(this);
    }

    private void initView() {
        sharecode = getIntent().getStringExtra("sharecode");
        if (sharecode.equals("null")) {

        }
        tvNumber.setText(sharecode);
        setTitleColorToolbar();
        // On API 19 and later rlTou is made visible and given the title colour; below that its
        // visibility stays as the layout defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.yaoqing2);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_duanxin:
                String smsBody = "刚换到的棒棒糖，要和你一起分享！现在就用邀请码'"
                        + sharecode + "'，和我一起把吐槽当钱花吧！下载地址"
                        + webUrl;
                Uri smsToUri = Uri.parse("smsto:");//联系人地址
                // ACTION_VIEW with the mms-sms type opens the messaging app with the body
                // pre-filled from the sms_body extra and no recipient; request code 1002
                // identifies any result that comes back.
                Intent sendIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
                //设置短信内容
                sendIntent.putExtra("sms_body", smsBody);
                //设置类型
                sendIntent.setType("vnd.android-dir/mms-sms");
                //跳转
                startActivityForResult(sendIntent, 1002);
                break;
            case R.id.rl_weixin:
                // The WeChat share is a webpage card with a title, the same invite text as the SMS
                // and webUrl as its link; the outcome arrives later in onComplete or onError,
                // because this activity is set as the platform listener.
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("分享‘爱吐槽’APP");
                sp.setText("刚换到的棒棒糖，要和你一起分享！现在就用邀请码'"
                        + sharecode + "'，和我一起把吐槽当钱花吧！下载地址"
                        + webUrl);
                sp.setUrl(webUrl);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(this);
                wechat.share(sp);
                break;
            case R.id.rl_left_return:
                finish();
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Each platform name maps to a handler code: Weibo 1, WeChat 2, QQ 3; any other platform
        // produces no toast. Only WeChat is shared from this screen.
        if (platform.getName().equals(SinaWeibo.NAME)) {
            handler.sendEmptyMessage(1);
        } else if (platform.getName().equals(Wechat.NAME)) {
            handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(QQ.NAME)) {
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that created the activity, and share callbacks show their toasts there; codes 1 to 3 report
     * success and 5 reports a failure with the error text in obj.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(),
                            "微博分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(),
                            "微信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(),
                            "QQ分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(getApplicationContext(),
                            "取消分享", Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    Toast.makeText(YaoQingActivity.this, "分享失败啊" + msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        // Errors are recognised by the exception's simple class name: the WeChat client-missing
        // and unsupported-target cases show an install hint directly, and every other error goes
        // to the handler as code 5 carrying its message.
        String expName = throwable.getClass().getSimpleName();
        Log.e("################", "" + expName);
        if ("WechatClientNotExistException".equals(expName)
                || "WechatTimelineNotSupportedException".equals(expName)
                || "WechatFavoriteNotSupportedException".equals(expName)){
            Toast.makeText(this, "没有安装客户端", Toast.LENGTH_SHORT).show();
        }else {
            Message msg = new Message();
            msg.what = 5;
            msg.obj = throwable.getMessage();
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
