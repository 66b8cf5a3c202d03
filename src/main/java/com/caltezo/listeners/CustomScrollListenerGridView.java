/*
 * Endless-scroll helper for a GridView. On each scroll event it checks whether the item count has
 * grown since the last load. Once it has, it calls onLoadMore when the first visible position
 * comes within a threshold of the end. The loading flag blocks further calls until the count rises
 * again.
 */
package com.caltezo.listeners;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.GridView;

public abstract class CustomScrollListenerGridView implements AbsListView.OnScrollListener {

    public static String TAG = "CustomScrollListenerGridView";
    /**
     * Item count at the moment the last load was seen to finish.
     */
    private int previousTotal = 0;
    /**
     * Starts true, so no load is requested until the count first rises above zero.
     */
    private boolean loading = true;
    private int visibleThreshold = 7;

    private GridView listView;

    private boolean loadingList;

    public CustomScrollListenerGridView(GridView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int childCount = view.getChildCount();
        int newTotalItemCount = listView.getCount();
        int currentPage = listView.getFirstVisiblePosition();

        Log.d(TAG, "totalItemCount: " + newTotalItemCount);
        Log.d(TAG, "previousTotal: " + previousTotal);
        if (loading) {
            if (newTotalItemCount > previousTotal) {
                loading = false;
                previousTotal = newTotalItemCount;
            }
        }
        // Example: with 40 items, 12 children on screen and first visible position 22, 40 − 12 =
        // 28 is not above 22 + 7 = 29, so a load is requested.
        if (!loading && (newTotalItemCount - childCount) <= (currentPage + visibleThreshold)) {
            onLoadMore();
            loading = true;
        }
    }


    protected abstract void onLoadMore();

    /**
     * Clears only the stored count, so the next nonzero count ends the wait; the loading flag
     * keeps its value.
     */
    public void reset() {
        previousTotal = 0;
    }

    /**
     * onScroll never reads this flag; it is only stored and returned.
     */
    public void setLoadingList(boolean loadingList) {
        this.loadingList = loadingList;
    }

    public boolean isLoadingList() {
        return loadingList;
    }
}
