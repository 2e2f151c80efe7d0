/*
 * Lets the user arrange post labels in a 4-column grid with two sections: 显示标签, which holds the
 * shown labels, and 我的标签, which holds the rest. Every row lives in one flat `items` list, and the
 * two `LabelHeader` instances mark where each section starts. The presenter fills the list through
 * `showLabels`. Tapping a label's option image moves it between the sections (`toggleLabel`). A
 * long press on a shown label starts an `ItemTouchHelper` drag that is kept inside the shown
 * section. Saving sends the ids of the 8 shown labels, in display order, to
 * `presenter.saveLabels`.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import android.content.Context;
import android.os.Vibrator;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostLabelAdapter;
import com.beltetia.kuaidian.aitucao.mvp.post.bean.LabelHeader;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PostLabelFragment extends BaseFragment implements PostLabelContract.AddressEditView
{

	@BindView ( R.id.fragment_post_label_title_bar )
	DefaultTitleBar mTitleBar;
	@BindView ( R.id.fragment_post_label_recycler_view )
	RecyclerView mRecyclerView;

	/**
	 * The adapter renders this list directly: index 0 is the 显示标签 header, then the shown labels,
	 * then the 我的标签 header, then the other labels. Every index check below depends on this layout.
	 */
	private List<MultiItemEntity> items;
	private PostLabelAdapter adapter;
	private LabelHeader sectionHeader;
	private LabelHeader myLabelHeader;
	private ItemTouchHelper itemTouchHelper;

	@Inject PostLabelContract.AddressEditPresenter presenter;

	@Inject
	public PostLabelFragment()
	{
	}

	@Override protected int getLayoutId()
	{
		return R.layout.fragment_post_label;
	}

	@Override protected PostLabelContract.AddressEditPresenter createPresenter()
	{
		return presenter;
	}

	@Override protected View createContentView()
	{
		// The span lookup gives section rows all 4 spans, so each header fills a whole row while
		// each label takes one cell.
		mRecyclerView.setLayoutManager ( new GridLayoutManager ( activity, 4 ) );

		items = new ArrayList<> ();
		adapter = new PostLabelAdapter ( items );

		// 分组标题占4格
		adapter.setSpanSizeLookup ( ( gridLayoutManager, i ) -> items.get ( i ).getItemType () == ItemType
			.POST_LABEL_SECTION.ordinal () ? 4 : 1 );
		mRecyclerView.setAdapter ( adapter );

		itemTouchHelper = new ItemTouchHelper ( new ItemTouchHelper.Callback ()
		{
			// Drags may go in all four directions in the grid. The swipe flags are 0, so items
			// cannot be swiped away and `onSwiped` stays empty.
			@Override public int getMovementFlags ( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder )
			{
				if ( recyclerView.getLayoutManager () instanceof GridLayoutManager )
				{
					// 使拖拽时支持上下左右
					return makeMovementFlags ( ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
						| ItemTouchHelper
						.RIGHT, 0 );
				}
				return makeMovementFlags ( ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0 );
			}

			@Override public boolean onMove ( RecyclerView recyclerView, RecyclerView.ViewHolder source,
											  RecyclerView.ViewHolder target )
			{
				int from = source.getAdapterPosition ();
				int to = target.getAdapterPosition ();

				// Returning false refuses the move, so a shown label can never be dropped onto a
				// header or into 我的标签.
				if ( !isInShowRange ( to ) )
				{
					// 仅允许在 显示标签 范围内拖动
					return false;
				}

				// Adjacent swaps carry the dragged item one slot at a time so the rows it passes
				// keep their order. For example, moving from 2 to 5 swaps (2,3), (3,4) and (4,5):
				// the item ends at 5 and the old rows 3 to 5 shift to 2 to 4.
				if ( from < to )
				{
					for ( int i = from; i < to; i++ )
					{
						Collections.swap ( items, i, i + 1 );
					}
				}
				else
				{
					for ( int i = from; i > to; i-- )
					{
						Collections.swap ( items, i, i - 1 );
					}
				}
				adapter.notifyItemMoved ( from, to );
				return true;
			}

			@Override public void onSwiped ( RecyclerView.ViewHolder viewHolder, int i )
			{
			}

			// Drag is not started by the helper's own long press; it starts only from
			// `onItemLongClick` below, after `isDraggable` approves the position.
			@Override public boolean isLongPressDragEnabled ()
			{
				return false;
			}
		} );
		itemTouchHelper.attachToRecyclerView ( mRecyclerView );

		// Taps on section headers are ignored; long presses start a drag with a 70 ms vibration,
		// but only on draggable rows.
		OnRecyclerItemClickListener itemClickListener = new OnRecyclerItemClickListener ( mRecyclerView )
		{
			@Override public void onItemClick ( RecyclerView.ViewHolder vh )
			{
				int position = vh.getLayoutPosition ();

				MultiItemEntity item = items.get ( position );
				// 点击条目不做处理
				if ( item.getItemType () == ItemType.POST_LABEL_SECTION.ordinal () )
				{
					return;
				}
			}

			@Override public void onItemLongClick ( RecyclerView.ViewHolder vh )
			{
				int position = vh.getLayoutPosition ();
				// Headers and labels in 我的标签 fail this check, so they cannot be dragged.
				if ( isDraggable ( position ) )
				{
					itemTouchHelper.startDrag ( vh );
					Vibrator vibrator = ( (Vibrator) activity.getSystemService ( Context.VIBRATOR_SERVICE ) );
					// 震动70毫秒
					vibrator.vibrate ( 70 );
				}
			}
		};

		mRecyclerView.addOnItemTouchListener ( itemClickListener );
		return refreshLayout;
	}

	@Override protected void initView()
	{
		DefaultTitleBar.Config config = new DefaultTitleBar.Config ();
		config.setTitle ( "更懂你" );
		config.setShowLeft ( true );
		config.setShowRight ( true );
		config.setRightText ( "保存" );
		mTitleBar.setConfig ( config );
		mTitleBar.setTitleBarListener ( new DefaultTitleBar.FinishActivityListener ( activity )
		{
			@Override public void onRightClick ( View right )
			{
				super.onRightClick ( right );
				// Saving needs exactly 8 shown labels. With the first header at 0, that puts the
				// 我的标签 header at index 9, and the loop then reads indexes 1 to 8 as the label ids
				// in display order.
				if ( items.indexOf ( myLabelHeader ) != 9 )
				{
					showMessage ( "请填充显示标签栏位中的剩余标签。" );
				}
				else
				{
					List<Long> labels = new ArrayList<> ();
					for ( int i = 1; i < 9; i++ )
					{
						labels.add ( ( (PostLabelUser) items.get ( i ) ).getUserLabelId () );
					}
					presenter.saveLabels ( labels );
				}
			}
		} );
	}

	@Override protected void initData()
	{
		// Only clicks on the option image act. The cast assumes the clicked row is a
		// `PostLabelUser`, not a header.
		adapter.setOnItemChildClickListener ( ( baseQuickAdapter, view, i ) -> {
			MultiItemEntity item = items.get ( i );
			if ( view.getId () == R.id.recycler_item_post_label_option_img )
			{
				// 添加或移除标签
				toggleLabel ( (PostLabelUser) item, i );
			}
		} );
	}

	@Override protected void initListener()
	{
		// The headers are created before `loadLabels` because `showLabels` and every `indexOf`
		// lookup find the sections by these exact instances.
		sectionHeader = new LabelHeader ( "显示标签" );
		myLabelHeader = new LabelHeader ( "我的标签" );
		presenter.loadLabels ();
	}

	@Override protected boolean hasRefresh()
	{
		return false;
	}

	@Override protected void onRefresh()
	{
	}

	@Override public void showLabels( List<PostLabelUser> showLabels, List<PostLabelUser> myLabels )
	{
		// The list is rebuilt from scratch on each call, so the two headers each appear exactly
		// once.
		items.clear ();
		items.add ( sectionHeader );
		items.addAll ( showLabels );
		items.add ( myLabelHeader );
		items.addAll ( myLabels );
		adapter.notifyDataSetChanged ();
	}

	/**
	 * A successful save shows the message, sets an OK result and closes the activity.
	 */
	@Override public void onSaveSuccess( String msg )
	{
		showMessage ( msg );
		setResultOk ();
		finishActivity ();
	}

	/**
	 * 添加或移除标签
	 */
	private void toggleLabel( PostLabelUser label, int dataIndex )
	{
		// A sort of 0 marks a label in 我的标签; any other value means the label is shown.
		if ( label.getSort () == 0 )
		{
			// 向 显示标签 中添加标签
			int myLabelHeaderIndex = items.indexOf ( myLabelHeader );
			// The header index equals the number of shown labels plus one, so a value below 9
			// means fewer than 8 are shown. Example: with the header at 5 (4 shown), tapping the
			// label at 7 removes it and inserts it at 5. It becomes the last shown label, and the
			// header moves to 6.
			int showCount = getMyLabelIndex ();
			if ( showCount < 9 )
			{
				// 将选中的数据 移动到显示标签的最后一个位置
				label.setSort ( 8 );
				items.remove ( dataIndex );
				items.add ( myLabelHeaderIndex, label );
				adapter.notifyItemMoved ( dataIndex, myLabelHeaderIndex );
				// Both ends are redrawn so the rows bind again with the updated sort value.
				adapter.notifyItemChanged ( dataIndex );
				adapter.notifyItemChanged ( myLabelHeaderIndex );
			}
			else
			{
				showMessage ( "显示标签最多只有8个" );
			}
		}
		else
		{
			// 向 我的标签 中添加标签
			// 将选中的数据 移动到最后一个位置
			items.remove ( dataIndex );
			// A removed label goes to the very end of the list with its sort reset to 0, so it
			// rejoins 我的标签 after every other entry.
			items.add ( label );
			label.setSort ( 0 );
			adapter.notifyItemMoved ( dataIndex, items.size () - 1 );
			adapter.notifyItemChanged ( dataIndex );
			adapter.notifyItemChanged ( items.size () - 1 );
		}
	}

	/**
	 * 当前位置可以拖动
	 */
	private boolean isDraggable( int index )
	{
		int sectionHeaderIndex = items.indexOf ( sectionHeader );
		int myLabelHeaderIndex = items.indexOf ( myLabelHeader );

		// True only for rows that are neither header and lie above the 我的标签 header, which means
		// the shown labels.
		return sectionHeaderIndex != index && myLabelHeaderIndex != index && index < myLabelHeaderIndex;
	}

	/**
	 * 当前位置可以被放置
	 */
	private boolean isInShowRange( int index )
	{
		// Drop targets run from 1 up to the 我的标签 header index minus one.
		return index < getMyLabelIndex () && index > 0;
	}

	private int getMyLabelIndex()
	{
		return items.indexOf ( myLabelHeader );
	}

	/**
	 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. Every event goes
	 * through a `GestureDetectorCompat`, and the child view under the touch point is resolved to
	 * its ViewHolder.
	 */
	public static abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener
	{
		private RecyclerView recyclerView;
		private GestureDetectorCompat gestureDetector;

		@Override public void onRequestDisallowInterceptTouchEvent( boolean b )
		{

		}

		public OnRecyclerItemClickListener( RecyclerView recyclerView )
		{
			this.recyclerView = recyclerView;
			gestureDetector = new GestureDetectorCompat ( recyclerView.getContext (), new GestureListener () );
		}

		@Override public boolean onInterceptTouchEvent( RecyclerView rv, MotionEvent e )
		{
			gestureDetector.onTouchEvent ( e );
			// Returning false leaves the event to the RecyclerView and its children; the detector
			// only watches.
			return false;
		}

		@Override public void onTouchEvent( RecyclerView rv, MotionEvent e )
		{
			gestureDetector.onTouchEvent ( e );
		}

		public abstract void onItemClick( RecyclerView.ViewHolder vh );

		public abstract void onItemLongClick( RecyclerView.ViewHolder vh );

		private class GestureListener extends GestureDetector.SimpleOnGestureListener
		{
			@Override public boolean onSingleTapUp( MotionEvent e )
			{
				// A tap that hits no child view finds null and triggers no callback.
				View childView = recyclerView.findChildViewUnder ( e.getX (), e.getY () );
				if ( childView != null )
				{
					RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder ( childView );
					onItemClick ( vh );
				}
				return true;
			}

			@Override public void onLongPress( MotionEvent e )
			{
				View childView = recyclerView.findChildViewUnder ( e.getX (), e.getY () );
				if ( childView != null )
				{
					RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder ( childView );
					onItemLongClick ( vh );
				}
			}
		}
	}
}
