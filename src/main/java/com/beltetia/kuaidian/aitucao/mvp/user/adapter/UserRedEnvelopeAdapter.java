/*
 * Binds red-envelope rows: each item is cast to UserRedEnvelope, and bindEnvelope fills in the
 * description, the formatted add time and the formatted point, then picks visibility and images
 * from the status. Status 1 shows the point, a status image and the open background. Status 0
 * hides the point and the status image, and status 2 hides the point but shows a status image.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRedEnvelope;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class UserRedEnvelopeAdapter extends MyBaseQuickAdapter {
    public UserRedEnvelopeAdapter(@Nullable List data) {
        super(R.layout.recycler_item_user_red_envelope, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEnvelope(helper, (UserRedEnvelope) item);
    }

    protected void bindEnvelope(BaseViewHolder helper, UserRedEnvelope userRedEnvelope) {
        helper.setText(R.id.recycler_item_user_red_envelope_content_text,userRedEnvelope.getDescription());
        helper.setText(R.id.recycler_item_user_red_envelope_time_text,TimeUtils.formatDateTime(userRedEnvelope.getAddTime()));
        // The point text is filled for every status, but only status 1 leaves it visible below.
        helper.setText(R.id.recycler_item_user_red_envelope_point_text, StringUtils.formatNumber(userRedEnvelope.getPoint()));
        ImageView imgStatus = (ImageView) helper.getView(R.id.recycler_item_user_red_envelope_status_img);
        ImageView imgEnvelope = (ImageView) helper.getView(R.id.recycler_item_user_red_envelope_img);
        TextView pointText= helper.getView(R.id.recycler_item_user_red_envelope_point_text);
        // Only statuses 0, 1 and 2 change the views here; each of those branches sets the
        // visibility of the point text and the status image, and sets the envelope image.
        if(userRedEnvelope.getStatus()==0){
            pointText.setVisibility(View.GONE);
            imgStatus.setVisibility(View.GONE);
            imgEnvelope.setImageResource(R.drawable.icon_wodehongbao_guan);
        }else if(userRedEnvelope.getStatus()==1){
            pointText.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.drawable.iicon_yikaiqi_hb);
            imgEnvelope.setImageResource(R.drawable.icon_wodehongbao_kai);
        }else if(userRedEnvelope.getStatus()==2){
            pointText.setVisibility(View.GONE);
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.drawable.icon_yiguoqi_hb);
            imgEnvelope.setImageResource(R.drawable.icon_wodehongbao_guoqi);
        }
        // setVisible uses INVISIBLE rather than GONE, so the open background keeps its space for
        // every status other than 1.
        helper.setVisible(R.id.recycler_item_user_red_envelope_open_bg,userRedEnvelope.getStatus()==1);

    }
}
