/*
 * Pages through the trip's photos with PhotoGalleryPresenter, which is a shared singleton.
 * loadPage sends the request, and setPhotoGallery receives the reply and records the current and
 * last page numbers, which gate the scroll listener's requests for more. Page 1 builds a new
 * adapter, and later pages are appended to it. Delete mode is driven by the adapter through
 * onDelete, and the Delete button sends the checked photo ids to the presenter, whose reply
 * reloads page 1. In video mode the reply is also kept in the preferences, for the gallery's top
 * row to open later.
 */
package com.pelbera.fragments.homefragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltezo.common.SCREEN_MODE;
import com.caltezo.listeners.CustomScrollListenerRecyclerView;
import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.adapters.PhotoStaggeredGalleryAdapter;
import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.DeleteImage;
import com.pelbera.app_data.GtvImages;
import com.pelbera.app_data.GtvPhoto;
import com.pelbera.app_data.PhotoGalleryCallResult;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.app_presenter.PhotoGalleryPresenter;
import com.pelbera.app_view.PhotoGalleryView;
import com.pelbera.fragments.BaseFragment;
import com.pelbera.listeners.OnClickListener;
import com.pelbera.listeners.OnDeleteListener;
import com.pelbera.viewholders.PhotoGalleryViewHolder;
import com.squareup.picasso.Picasso;

/**
 * Gallery tab of the home screen (start destination of the home navigation graph): the trip's
 * photos, newest first, a page at a time; pulling down reloads the first page and scrolling to the
 * end loads the next one. A tap opens the photo in PhotoDetailsFragment. A long press (upload mode,
 * see the adapter) shows check boxes, and Delete removes the checked photos. In video mode the
 * gallery's top row opens the reply's videos in KeepsakeVideoFragment.
 */
public class PhotoGalleryFragment extends BaseFragment implements PhotoGalleryView, OnClickListener,
        OnDeleteListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Photos asked for per page.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Built in setUI from the fragment's view; every other method reads the views through it.
     */
    private PhotoGalleryViewHolder mHolder;
    private PhotoGalleryPresenter mPresenter;
    private PhotoStaggeredGalleryAdapter mAdapter;
    private CustomScrollListenerRecyclerView mScrollListener;
    /**
     * Both are copied from each reply. They stay 0 until the first reply arrives, so the check 0 <
     * 0 keeps the scroll listener from asking for more before page 1 is back.
     */
    private int mCurrentPage;
    private int mLastPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI();
        setListeners();
        setData();
    }

    /**
     * Three columns of photos; the scroll listener asks for the next page while there is one.
     */
    @Override
    public void setUI() {
        mHolder = new PhotoGalleryViewHolder(getView());
        // Three columns, scrolling vertically; the staggered layout lets photos of different
        // heights fill the columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mHolder.getGridViewGallery().setLayoutManager(layoutManager);
        mScrollListener = new CustomScrollListenerRecyclerView(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // With current page 2 of last page 5, scrolling to the end asks for page 3; at
                // page 5 of 5 nothing more is asked for.
                if (mCurrentPage < mLastPage) {
                    loadPage(mCurrentPage + 1);
                }
            }
        };
    }

    @Override
    public void setListeners() {
        mHolder.getGridViewGallery().addOnScrollListener(mScrollListener);
        mHolder.getSwipe_container().setOnRefreshListener(this);
        mHolder.getBtnDelete().setOnClickListener(this);
        mHolder.getBtnCancel().setOnClickListener(this);
        mHolder.getGalleryLayout().setOnClickListener(this);
    }

    @Override
    public void setData() {
        mPresenter = PhotoGalleryPresenter.getInstance();
        // The first page is asked for only once the presenter is known; the scroll listener builds
        // on the pages that follow it.
        loadPage(1);
    }

    @Override
    public void setBranding() {
    }

    /**
     * Asks for one page of the order's photos in the user's mode; the first page shows the progress
     * indicator unless the pull-down spinner already shows.
     */
    private void loadPage(int page) {
        // The presenter is a singleton that other screens also use, so the view is set again
        // before every request to be sure the reply comes back here.
        mPresenter.setView(this);
        // The last argument is true only for page 1 without the pull-down spinner. On first open
        // (page 1, not refreshing) the progress indicator shows; on pull-down (refreshing) it does
        // not, so two spinners never show at once; on page 2 or later it never shows.
        mPresenter.getPhotoGallery(Utils.getInstance().isNetworkAvailable(getContext()), getCurrentOrder().getId(),
                getUserDetails().getShow_screen(), page, PAGE_SIZE, page == 1 && !mHolder.getSwipe_container().isRefreshing());
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    /**
     * Ends the pull-down spinner too, after a reply or an error.
     */
    @Override
    public void hideProgressIndicator() {
        super.hideProgressIndicator();
        // The pull-down spinner is stopped here as well, so it also stops when the reply is an
        // error.
        mHolder.getSwipe_container().setRefreshing(false);
    }

    /**
     * The first page replaces the photos (and ends the delete mode), a later one is added at the end.
     * In video mode the reply is kept for the keepsake video screen, and the top row leads there.
     */
    @Override
    public void setPhotoGallery(PhotoGalleryCallResult photoGalleryCallResult) {
        // The reply can arrive after the view is destroyed; the holder's views would then be
        // stale.
        if (getView() == null) {
            return;
        }
        GtvImages images = photoGalleryCallResult.getImages();
        mCurrentPage = images.getCurrent_page();
        mLastPage = images.getLast_page();
        if (mCurrentPage == 1) {
            mAdapter = new PhotoStaggeredGalleryAdapter((BaseActivity) getActivity(), images.getData(), mCurrentPage);
            mAdapter.setOnClickListener(this);
            mAdapter.setOnDeleteListener(this);
            mHolder.getGridViewGallery().setAdapter(mAdapter);
            // The scroll listener's own count is reset along with the new adapter, or it would
            // keep counting against the old list's length.
            mScrollListener.resetState();
            // true hides Delete and Cancel, so a reload always ends delete mode.
            onDelete(true);
        } else {
            // The count before appending is where the new rows start: with 20 photos shown and 20
            // more arriving, rows 20 to 39 are reported as inserted. Later pages are only asked
            // for after page 1 has been received, so mAdapter exists here.
            int start = mAdapter.getItemCount();
            mAdapter.getSlideInfoArrayList().addAll(images.getData());
            mAdapter.notifyItemRangeInserted(start, images.getData().size());
        }
        if (isVideoMode() && photoGalleryCallResult.getVideos() != null) {
            // Kept so that a tap on galleryLayout, even after the fragment is recreated, can open
            // KeepsakeVideoFragment; onClick checks for it.
            getApplication().getPreferences().setVideoDetails(photoGalleryCallResult);
            ImageView galleryImage = getView().findViewById(R.id.galleryImage);
            Picasso.get().load(photoGalleryCallResult.getVideos().getMosaic_preview()).placeholder(R.drawable.placeholder).into(galleryImage);
            ((TextView) getView().findViewById(R.id.galleryLabelText)).setText(R.string.keepsake_video);
            ((TextView) getView().findViewById(R.id.galleryText)).setText(R.string.keepsake_video_open);
        }
    }

    /**
     * The photos are deleted: says so and reloads the first page.
     */
    @Override
    public void deleteApiResponse(CallResult callResult) {
        Utils.getInstance().messageBox(callResult.getMessage(), getContext());
        // Page 1 brings a new adapter, without the deleted photos and with delete mode off.
        loadPage(1);
    }

    /**
     * Delete and Cancel show while the photos have check boxes (the adapters pass false on entering
     * that mode).
     */
    @Override
    public void onDelete(boolean delete) {
        // The value is inverted: true (leaving selection mode) hides the buttons, and false
        // (entering it) shows them.
        int visibility = delete ? View.GONE : View.VISIBLE;
        mHolder.getBtnDelete().setVisibility(visibility);
        mHolder.getBtnCancel().setVisibility(visibility);
    }

    /**
     * Opens the photo (the adapter has put the list in AppCommon.SLIDE_INFO_LIST) over the tabs;
     * back returns to the gallery.
     */
    @Override
    public void OnClick(GtvPhoto photo, int position, int pageNumber) {
        // The position indexes the list that the adapter has already shared, so
        // PhotoDetailsFragment needs no photo object; the last two true flags add the transaction
        // to the back stack.
        replaceFragment(R.id.MoreFragmentContainer, "PhotoDetails", PhotoDetailsFragment.newInstance(position),
                R.anim.animation_up, R.anim.animation_down, R.anim.animation_up, R.anim.animation_down, true, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDelete:
                ExCollection<DeleteImage> deleteImages = new ExCollection<>();
                // Only the ids of the checked photos are sent; the presenter's reply then arrives
                // in deleteApiResponse.
                for (GtvPhoto photo : mAdapter.getDeleteImages()) {
                    DeleteImage image = new DeleteImage();
                    image.setImageID(String.valueOf(photo.getId()));
                    deleteImages.add(image);
                }
                mPresenter.setView(this);
                mPresenter.deleteImages(Utils.getInstance().isNetworkAvailable(getContext()), deleteImages);
                break;
            case R.id.btnCancel:
                // Cancel clears the check box on every loaded photo, not only on the checked ones,
                // then takes the adapter out of delete mode and redraws it.
                for (GtvPhoto photo : mAdapter.getSlideInfoArrayList()) {
                    photo.setShowCheckBox(false);
                }
                mAdapter.setDelete(false);
                mAdapter.notifyDataSetChanged();
                onDelete(true);
                break;
            case R.id.galleryLayout:
                // Both conditions are needed: the top row only leads somewhere in video mode, and
                // only after a reply has stored the video details.
                if (isVideoMode() && getApplication().getPreferences().getVideosDetail() != null) {
                    replaceFragment(R.id.MoreFragmentContainer, "KeepsakeVideo", new KeepsakeVideoFragment(),
                            R.anim.animation_up, R.anim.animation_down, R.anim.animation_up, R.anim.animation_down, true, true);
                }
                break;
            default:
                break;
        }
    }

    private boolean isVideoMode() {
        // Video mode holds exactly when the user's show_screen equals SCREEN_MODE.PHOTO_GALLERY.
        return SCREEN_MODE.PHOTO_GALLERY.equals(getUserDetails().getShow_screen());
    }
}
