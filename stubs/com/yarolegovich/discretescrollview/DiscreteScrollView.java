/*
 * Stand-in for yarolegovich's DiscreteScrollView: a horizontal RecyclerView that snaps one item
 * to its centre (PagerSnapHelper, padded so the first and last items can be centred), scales the
 * items with its ScaleTransformer while scrolling, settles in the item transition time, and tells
 * its item-changed listeners about the centred item after the first layout (of each adapter) and
 * whenever a scroll settles on another item.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper;
    private ScaleTransformer itemTransformer;
    private int itemTransitionTimeMillis = 300;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setClipToPadding(false);
        snapHelper = new PagerSnapHelper() {
            @Override
            protected SmoothScroller createScroller(LayoutManager layoutManager) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(View targetView, State state, Action action) {
                        int[] distance = calculateDistanceToFinalSnap(layoutManager, targetView);
                        action.update(distance[0], distance[1], itemTransitionTimeMillis, mDecelerateInterpolator);
                    }
                };
            }
        };
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyIfCurrentItemChanged();
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        // HORIZONTAL, the only orientation, is the layout manager's
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        currentPosition = NO_POSITION;
    }

    /** Snapping (after a drag) settles in the item transition time. */
    @Override
    public void smoothScrollBy(int dx, int dy) {
        smoothScrollBy(dx, dy, null, itemTransitionTimeMillis);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() == 0) {
            return;
        }
        int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
        if (side != getPaddingLeft()) {
            // a layout asked for from within onLayout would be dropped: pad (and lay out) next,
            // with the current item at the start of the padded area, that is in the centre
            int position = Math.max(0, currentPosition);
            post(() -> {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                scrollToPosition(position);
            });
            return;
        }
        transformItems();
        if (currentPosition == NO_POSITION) {
            post(this::notifyIfCurrentItemChanged);
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float position = (child.getLeft() + child.getWidth() / 2f - centre) / Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private void notifyIfCurrentItemChanged() {
        View centred = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        int position = centred == null ? NO_POSITION : getChildAdapterPosition(centred);
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
            listener.onCurrentItemChanged(getChildViewHolder(centred), position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
