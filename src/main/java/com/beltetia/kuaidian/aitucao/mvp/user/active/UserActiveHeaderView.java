/*
 * Custom header that shows a user's public profile: avatar, sex icon, nickname, rank number, label
 * and badge, fan count, active days and signature. getLayoutId names the layout the fields are
 * bound from. bindUserInfo fills every bound view from one UserPublicInfo and can be called again
 * to show another user. The view sets up no attributes or listeners of its own.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.active;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;

public class UserActiveHeaderView extends BaseCustomView {

    @BindView(R.id.header_user_active_user_img)
    ImageView mUserImg;
    @BindView(R.id.header_user_active_user_sex_img)
    ImageView mSexImg;
    @BindView(R.id.header_user_active_user_name_text)
    TextView mNicknameText;

    @BindView(R.id.header_user_active_user_rank_text)
    TextView mRankText;
    @BindView(R.id.header_user_active_user_rank_img)
    ImageView mRankImg;
    @BindView(R.id.header_user_active_user_rank_label)
    TextView mRankLabel;

    @BindView(R.id.header_user_active_user_funs_num_text)
    TextView mFunsNumText;
    @BindView(R.id.header_user_active_active_day_text)
    TextView mActiveDayText;

    @BindView(R.id.header_user_active_sign_name_text)
    TextView mSignNameText;

    public UserActiveHeaderView(Context context) {
        super(context);
    }

    public UserActiveHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserActiveHeaderView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * userPublicInfo, its RankInfo and its summary info are all dereferenced directly, so each
     * must be non-null.
     */
    public void bindUserInfo(UserPublicInfo userPublicInfo){
        ImageLoader.load(getContext(), userPublicInfo.getImgPath(), 0, mUserImg);

        // Only isBoy decides the icon: true shows the boy image and anything else shows the girl
        // image.
        if (userPublicInfo.isBoy()){
            mSexImg.setImageResource(R.mipmap.boy);
        }else{
            mSexImg.setImageResource(R.mipmap.girl);
        }

        mNicknameText.setText(userPublicInfo.getNickName());

        RankInfo rankInfo = userPublicInfo.getRankInfo();
        // String.valueOf is needed because TextView.setText with a bare int would treat the rank
        // as a string resource id.
        mRankText.setText(String.valueOf(rankInfo.getRank()));
        mRankLabel.setText(rankInfo.getRankName());
        ImageLoader.load(getContext(), rankInfo.getImgPath(), 0, mRankImg);
        // The rank color must be a string Color.parseColor accepts, such as #FF8800; anything else
        // throws IllegalArgumentException and stops the binding here.
        mRankText.setTextColor(Color.parseColor(rankInfo.getColor()));

        // The counts also go through String.valueOf, again so setText does not read them as
        // resource ids.
        mFunsNumText.setText(String.valueOf(userPublicInfo.getSummaryInfo().getFunsAmount()));
        mActiveDayText.setText(String.valueOf(userPublicInfo.getSummaryInfo().getActiveDays()));

        mSignNameText.setText(userPublicInfo.getSignName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_user_active;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    protected void initListener() {
    }
}
