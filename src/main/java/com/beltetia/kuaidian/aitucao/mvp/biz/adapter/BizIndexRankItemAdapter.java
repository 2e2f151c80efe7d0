/*
 * Binds a list of shop boards into auto-scrolling rank rows. The auto-scroll host calls
 * onCreateViewHolder and bindItem, which hand off to createRankItemViewHolder and bindRankItem,
 * and bindRankItem reads the board at the given index. Each row shows the board's category name in
 * the category's own color, a formatted shop label, the shop name and the user image. Taps are
 * forwarded with the board's shop id to the listener given at construction. The boards list is
 * kept as passed rather than copied, so its current size, read by getRealItemCount, bounds the
 * positions.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShopBoard;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.autoscrollview.AutoScrollAdapter;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class BizIndexRankItemAdapter extends AutoScrollAdapter {

    private Context context;
    /**
     * Kept by reference, so changes to the caller's list show up in getRealItemCount and in later
     * binds.
     */
    private List<BizShopBoard> boards;
    /**
     * May be null, in which case taps do nothing, because bindRankItem checks it when the click
     * arrives.
     */
    private OnShopClickListener clickListener;
    private LayoutInflater inflater;

    public BizIndexRankItemAdapter(Context context, List<BizShopBoard> boards, OnShopClickListener clickListener) {
        this.context = context;
        this.boards = boards;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    public void bindRankItem(final RankItemViewHolder holder, int position) {
        final BizShopBoard board = boards.get(position);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so one
        // bad category color fails the whole bind; the parsed color is used for both the border
        // and the text.
        int color = Color.parseColor(board.getExposureCateInfo().getColor());
        holder.cateText.setText(board.getExposureCateInfo().getName());
        holder.cateText.setBorderColor(color);
        holder.cateText.setTextColor(color);
        // The label resource is a format string, and the board's shop label fills its argument.
        holder.shopLabelText.setText(context.getString(R.string.biz_index_shop_title_label, board.getShopLabel()));
        holder.shopNameText.setText(board.getShopName());

        ImageLoader.load(context, board.getUserImg(), 0, holder.userImg);

        // RxView.clicks sets the row's click listener, so each bind replaces the previous one; a
        // recycled row therefore reports the shop id of the board it was last bound to, because
        // the lambda captures that board.
        RxView.clicks(holder.itemView).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (clickListener != null) {
                clickListener.onItemClick(holder.itemView, board.getShopId());
            }
        });
    }

    /**
     * Inflates with the parent so the layout params resolve, but without attaching, because
     * RecyclerView attaches rows itself.
     */
    public RankItemViewHolder createRankItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recycler_item_biz_index_rank_item, parent, false);
        return new RankItemViewHolder(view);
    }

    /**
     * Board count; every position handed to bindItem indexes into boards, so it must
     * stay below this.
     */
    @Override
    public int getRealItemCount() {
        return boards.size();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        bindRankItem((RankItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRankItemViewHolder(parent, viewType);
    }

    /**
     * Looks up the four row views once per inflated row so that binds skip repeated findViewById
     * calls; the casts throw ClassCastException if the layout holds other view types at these ids.
     */
    static class RankItemViewHolder extends RecyclerView.ViewHolder {
        RoundedTextView cateText;
        TextView shopLabelText;
        TextView shopNameText;
        ImageView userImg;

        public RankItemViewHolder(View itemView) {
            super(itemView);
            cateText = (RoundedTextView) itemView.findViewById(R.id.recycler_item_biz_index_rank_item_cate_text);
            shopLabelText = (TextView) itemView.findViewById(R.id.recycler_item_biz_index_rank_item_shop_label_text);
            shopNameText = (TextView) itemView.findViewById(R.id.recycler_item_biz_index_rank_item_shop_name_text);
            userImg = (ImageView) itemView.findViewById(R.id.recycler_item_biz_index_rank_item_shop_user_img);
        }
    }

    /**
     * Receives the tapped row view and the board's shop id.
     */
    public interface OnShopClickListener {
        void onItemClick(View view, Long shopId);
    }
}
