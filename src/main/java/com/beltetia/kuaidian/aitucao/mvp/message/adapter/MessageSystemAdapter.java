/*
 * Fills one row layout per system message with its content and its add time formatted by
 * TimeUtils.formatTime. It keeps no per-item state and registers no child clicks, so any click
 * handling comes from listeners its host sets on the base adapter.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageSystem;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

/**
 * A system message: its text and when it came.
 */
public class MessageSystemAdapter extends MyBaseQuickAdapter<MessageSystem, BaseViewHolder> {

    public MessageSystemAdapter(@Nullable List<MessageSystem> data) {
        super(R.layout.recycler_item_message_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSystem message) {
        helper.setText(R.id.recycler_item_message_system_content_text, message.getContent());
        helper.setText(R.id.recycler_item_message_system_time_text, TimeUtils.formatTime(message.getAddTime()));
    }
}
