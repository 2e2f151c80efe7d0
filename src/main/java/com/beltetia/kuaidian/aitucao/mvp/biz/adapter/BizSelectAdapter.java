/*
 * Backs an auto-complete drop-down with BizSelect choices: getView shows each choice's name in a
 * one-line drop-down row, the filter hands back the current list unchanged and refreshes the view,
 * and a picked item is turned into its name. The list is replaced through setSelectList or emptied
 * through clearData.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.data.entity.biz.BizSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices under an auto-complete row. The server has matched them already, so the filter keeps
 * them all; a picked choice puts its name in the box.
 */
public class BizSelectAdapter extends BaseAdapter implements Filterable {

    /**
     * Must not be null, since getCount, getItem and the filter read it directly.
     */
    private List<BizSelect> selects;

    /**
     * Keeps the given list itself, not a copy.
     */
    public BizSelectAdapter(List<BizSelect> selects) {
        this.selects = selects;
    }

    public void setSelectList(List<BizSelect> selectList) {
        // Copies the list, so later changes to the caller's list do not reach the adapter; the
        // rows change at the next notifyDataSetChanged, such as when a filter pass publishes.
        selects = new ArrayList<>(selectList);
    }

    public void clearData() {
        selects = new ArrayList<>();
        notifyDataSetChanged();
    }

    public BizSelect getSelect(int position) {
        return selects.get(position);
    }

    @Override
    public int getCount() {
        return selects.size();
    }

    @Override
    public Object getItem(int position) {
        return selects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a choice when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText(selects.get(position).getName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Reads the field once so the count and the values come from the same list even if
                // it is replaced while filtering.
                List<BizSelect> current = selects;
                FilterResults results = new FilterResults();
                results.values = current;
                results.count = current.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((BizSelect) resultValue).getName();
            }
        };
    }
}
