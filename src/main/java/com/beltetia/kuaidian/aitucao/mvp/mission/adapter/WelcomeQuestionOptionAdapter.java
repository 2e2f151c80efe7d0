/*
 * Displays each welcome-question option as one list row whose text joins the option's id and value
 * with a dot.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestion;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

@SuppressWarnings("unchecked")
public class WelcomeQuestionOptionAdapter extends MyBaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items arrive untyped, so any item that is not a WelcomeQuestion.Option fails here with a
        // ClassCastException.
        convertOption(helper, (WelcomeQuestion.Option) item);
    }

    public WelcomeQuestionOptionAdapter(@Nullable List data) {
        super(R.layout.recycler_item_mission_welcome_question, data);
    }

    protected void convertOption(BaseViewHolder helper, WelcomeQuestion.Option item) {
        // For example, an option with id 2 and value "Yes" shows as "2.Yes".
        helper.setText(R.id.recycler_item_mission_welcome_question_text, item.getId() + "." + item.getValue());
    }
}
