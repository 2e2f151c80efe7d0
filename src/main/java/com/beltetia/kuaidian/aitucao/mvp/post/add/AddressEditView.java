package com.beltetia.kuaidian.aitucao.mvp.post.add;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostDailyNum;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The compose screen: the label board to pick from, today's quota and the result of a post.
 */
public interface AddressEditView extends BaseView {

    void showRewardResult(String desc, RewardResult result);

    void showLabels(List<PostLabelUser> labels);

    void showDailyNum(PostDailyNum dailyNum);
}
