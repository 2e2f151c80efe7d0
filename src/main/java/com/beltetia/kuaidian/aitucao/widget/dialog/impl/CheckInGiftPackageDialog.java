/*
 * Shows a check-in gift package: an image chosen by package type and its point amount formatted
 * into a string resource. initView and initListener do nothing, so bindGiftPackage is the only
 * method that fills the bound views.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserGiftPackage;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseDialog;

public class CheckInGiftPackageDialog extends BaseDialog {

    @BindView(R.id.dialog_gift_package_img)
    ImageView mPackageImg;

    @BindView(R.id.dialog_gift_package_point_text)
    TextView mPointText;

    public CheckInGiftPackageDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_package_check_in;
    }

    @Override
    protected int getOperationViewId() {
        return R.id.dialog_gift_package_operation_view;
    }

    @Override
    protected int getCloseViewId() {
        return R.id.dialog_gift_package_close_btn;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Needs bound views and a non-null package. It can be called again for another package, since
     * both views are overwritten each time.
     */
    public void bindGiftPackage(UserGiftPackage ugp) {
        // 绑定礼包信息
        if (ugp.getType() == 0) {
            mPackageImg.setImageResource(R.drawable.gerenzhongxin_icon_qdli_jindan);
        } else if (ugp.getType() == 1) {
            mPackageImg.setImageResource(R.drawable.gerenzhongxin_icon_qdli_yindan);
        } else if (ugp.getType() == 2) {
            mPackageImg.setImageResource(R.drawable.gerenzhongxin_icon_qdli_tongdan);
        } else if (ugp.getType() == 3) {
            mPackageImg.setImageResource(R.drawable.gerenzhongxin_icon_qdli_lihe);
        }

        mPointText.setText(context.getString(R.string.point_pea, StringUtils.format(ugp.getPoint())));
    }
}
