// Working replacement for XRecyclerView: a RecyclerView with header views, pull-to-refresh and load-more at the end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener { void onRefresh(); void onLoadMore(); }

    private final List<View> headers = new ArrayList<View>();
    private TextView refreshView, moreView;
    private LoadingListener listener;
    private Wrapper wrapper;
    private boolean pullEnabled = true, moreEnabled = true, refreshing, loadingMore;
    private float downY = -1;

    public XRecyclerView(Context c) { this(c, null); }

    public XRecyclerView(Context c, AttributeSet a) { this(c, a, 0); }

    public XRecyclerView(Context c, AttributeSet a, int style) {
        super(c, a, style);
        refreshView = label(c, "正在刷新...");
        moreView = label(c, "正在加载...");
    }

    private static TextView label(Context c, String s) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setGravity(android.view.Gravity.CENTER);
        t.setPadding(0, 20, 0, 20);
        t.setLayoutParams(new RecyclerView.LayoutParams(-1, 0));
        t.setVisibility(GONE);
        return t;
    }

    /** Shows or hides a label; hidden, it takes no room (the list lays out gone rows at their measured height). */
    private static void show(View v, boolean b) {
        v.setVisibility(b ? VISIBLE : GONE);
        v.getLayoutParams().height = b ? -2 : 0;
        v.requestLayout();
    }

    public void setLoadingListener(LoadingListener l) { listener = l; }
    public void setPullRefreshEnabled(boolean b) { pullEnabled = b; }
    public void setLoadingMoreEnabled(boolean b) { moreEnabled = b; if (!b) loadMoreComplete(); }
    public void setRefreshProgressStyle(int style) { }
    public void setLoadingMoreProgressStyle(int style) { }
    public void setArrowImageView(int res) { refreshView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0); }

    public void addHeaderView(View v) {
        headers.add(v);
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    public void setRefreshing(boolean b) {
        if (b && pullEnabled && !refreshing && listener != null) {
            refreshing = true;
            show(refreshView, true);
            listener.onRefresh();
        } else if (!b) refreshComplete();
    }

    public void refreshComplete() {
        refreshing = false;
        show(refreshView, false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        show(moreView, false);
    }

    @Override
    public void setAdapter(Adapter a) {
        wrapper = a == null ? null : new Wrapper(a);
        super.setAdapter(wrapper);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: downY = e.getRawY(); break;
            case MotionEvent.ACTION_MOVE: if (downY < 0) downY = e.getRawY(); break;
            case MotionEvent.ACTION_UP:
                float dy = downY < 0 ? 0 : e.getRawY() - downY;
                downY = -1;
                if (dy > 150 && !canScrollVertically(-1) && !loadingMore) setRefreshing(true);
                break;
            default: downY = -1;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || !moreEnabled || loadingMore || refreshing || wrapper == null) return;
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || wrapper.inner.getItemCount() == 0) return;
        if (((LinearLayoutManager) lm).findLastVisibleItemPosition() >= wrapper.getItemCount() - 2) {
            loadingMore = true;
            show(moreView, true);
            listener.onLoadMore();
        }
    }

    private static final int REFRESH = -9001, MORE = -9002, HEADER = -9100;

    private class Wrapper extends Adapter<ViewHolder> {
        final Adapter inner;

        Wrapper(Adapter a) {
            inner = a;
            a.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override public void onChanged() { notifyDataSetChanged(); }
                @Override public void onItemRangeChanged(int s, int n) { notifyDataSetChanged(); }
                @Override public void onItemRangeInserted(int s, int n) { notifyDataSetChanged(); }
                @Override public void onItemRangeRemoved(int s, int n) { notifyDataSetChanged(); }
                @Override public void onItemRangeMoved(int f, int t, int n) { notifyDataSetChanged(); }
            });
        }

        @Override public int getItemCount() { return inner.getItemCount() + headers.size() + 2; }

        @Override
        public int getItemViewType(int p) {
            if (p == 0) return REFRESH;
            if (p <= headers.size()) return HEADER - p;
            int i = p - 1 - headers.size();
            return i < inner.getItemCount() ? inner.getItemViewType(i) : MORE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View v = type == REFRESH ? refreshView : type == MORE ? moreView : type <= HEADER - 1 && type > HEADER - 1000 ? headers.get(HEADER - type - 1) : null;
            if (v == null) return inner.onCreateViewHolder(parent, type);
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            return new ViewHolder(v) { };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder h, int p) {
            int i = p - 1 - headers.size();
            if (p > headers.size() && i < inner.getItemCount()) inner.onBindViewHolder(h, i);
        }
    }
}
