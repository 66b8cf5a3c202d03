/*
 * Triggers paging from scroll events: onScroll compares how many rows lie past the shown ones with
 * the first visible position plus a threshold. The loading flag blocks further calls until the
 * list's count rises above the count stored last.
 */
package com.caltezo.listeners;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Calls onLoadMore when the list nears its end, and allows the next call only after the item count
 * grows. Same rules as CustomScrollListenerGridView, for a ListView.
 */
public abstract class CustomScrollListenerListView implements AbsListView.OnScrollListener {

    public static String TAG = "CustomScrollListenerListView";
    private int previousTotal = 0;
    /**
     * Starts true, so nothing loads before a first non-empty count has been recorded.
     */
    private boolean loading = true;
    private int visibleThreshold = 7;

    private ListView listView;

    private boolean loadingList;

    public CustomScrollListenerListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int childCount = view.getChildCount();
        // Counts come from the ListView passed to the constructor, not from the callback's
        // arguments.
        int newTotalItemCount = listView.getCount();
        int currentPage = listView.getFirstVisiblePosition();

        Log.d(TAG, "totalItemCount: " + newTotalItemCount);
        // The first callback only records the starting count.
        if (loading) {
            if (newTotalItemCount > previousTotal) {
                loading = false;
                previousTotal = newTotalItemCount;
            }
        }
        // E.g. 20 rows with 8 children shown from position 5: 20 - 8 = 12 is not more than 5 + 7 =
        // 12, so more rows are asked for.
        if (!loading && (newTotalItemCount - childCount) <= (currentPage + visibleThreshold)) {
            onLoadMore();
            loading = true;
        }
    }

    protected abstract void onLoadMore();

    /**
     * Clears only previousTotal and leaves the loading flag as it is.
     */
    public void reset() {
        previousTotal = 0;
    }

    /**
     * A separate flag for callers; onScroll neither reads nor sets it.
     */
    public void setLoadingList(boolean loadingList) {
        this.loadingList = loadingList;
    }

    public boolean isLoadingList() {
        return loadingList;
    }
}
