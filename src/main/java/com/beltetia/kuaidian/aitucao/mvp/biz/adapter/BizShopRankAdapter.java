/*
 * Binds shop boards into auto-scrolling platform rank rows that show the board's colored category,
 * a formatted shop label, the shop name and an exposure count. The auto-scroll host calls
 * onCreateViewHolder and bindItem, which hand off to createRankItemViewHolder and bindRankItem;
 * bindRankItem reads the board at the given index of the list, which is kept as passed. Taps are
 * throttled and sent with the board's shop id to a listener set through setClickListener, which
 * works whether it is set before or after rows are bound.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShopBoard;
import com.beltetia.kuaidian.aitucao.widget.autoscrollview.AutoScrollAdapter;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BizShopRankAdapter extends AutoScrollAdapter {

    private Context context;
    private List<BizShopBoard> boards;
    /**
     * Null until setClickListener is called; the field is read when a click arrives, so taps
     * before then are ignored.
     */
    private OnShopClickListener clickListener;
    private LayoutInflater inflater;

    public BizShopRankAdapter(Context context, List<BizShopBoard> boards) {
        this.context = context;
        this.boards = boards;
        this.inflater = LayoutInflater.from(context);
    }

    public void bindRankItem(final RankItemViewHolder holder, int position) {
        final BizShopBoard board = boards.get(position);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // fails the bind; the parsed color is used for both the border and the text.
        int color = Color.parseColor(board.getExposureCateInfo().getColor());
        holder.cateText.setText(board.getExposureCateInfo().getName());
        holder.cateText.setBorderColor(color);
        holder.cateText.setTextColor(color);
        holder.shopTitleLabel.setText(context.getString(R.string.biz_index_shop_title_label, board.getShopLabel()));
        holder.shopTitle.setText(board.getShopName());
        // The board's exposure count fills the summary format string's argument.
        holder.exposureNum.setText(context.getString(R.string.biz_shop_exposure_summary, board.getExposureNum()));

        // throttleFirst passes the first click and drops the rest for 300 ms; for example, taps at
        // 0, 100 and 350 ms deliver only the taps at 0 and 350 ms. RxView.clicks sets the row's
        // click listener, so each rebind replaces the previous one and a recycled row reports the
        // board it last showed.
        RxView.clicks(holder.itemView)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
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
        View view = inflater.inflate(R.layout.recycler_item_biz_platform_rank_item, parent, false);
        return new RankItemViewHolder(view);
    }

    /**
     * Can be called at any time; rows already bound use the new listener on their next tap,
     * because the click lambda reads this field at that moment.
     */
    public void setClickListener(OnShopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Board count; positions handed to bindItem index into boards, so they must stay
     * below this.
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
     * Looks up the four row views once per inflated row; the casts throw ClassCastException if the
     * layout holds other view types at these ids.
     */
    static class RankItemViewHolder extends RecyclerView.ViewHolder {
        RoundedTextView cateText;
        TextView shopTitleLabel;
        TextView shopTitle;
        TextView exposureNum;

        public RankItemViewHolder(View itemView) {
            super(itemView);
            cateText = (RoundedTextView) itemView.findViewById(R.id.recycler_item_biz_platform_rank_item_cate_text);
            shopTitleLabel = (TextView) itemView.findViewById(R.id.recycler_item_biz_platform_rank_item_shop_title_label);
            shopTitle = (TextView) itemView.findViewById(R.id.recycler_item_biz_platform_rank_item_shop_title);
            exposureNum = (TextView) itemView.findViewById(R.id.recycler_item_biz_platform_rank_item_exposure_num);
        }
    }

    /**
     * Receives the tapped row view and the board's shop id as a primitive long.
     */
    public interface OnShopClickListener {
        void onItemClick(View view, long shopId);
    }
}
