/*
 * Shows GalleryImage entries as fixed-height rows, each with a thumbnail and a checkbox, and
 * tracks how many are selected. getView binds each row and tags its checkbox and image with the
 * GalleryImage. That lets one shared click listener flip the image's selected flag, apply the
 * selection caps and redraw through notifyDataSetChanged. The static _countPhotos keeps the
 * running count between clicks, and the getters read selection state back from the same list the
 * adapter displays.
 */
package com.pelbera.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltezo.logger.Log;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.GalleryImage;
import com.pelbera.app_data.OrderInfo;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

public class GalleryAdapter extends ArrayAdapter<GalleryImage> {

	private static int RESOURCE_ID = R.layout.rowlayout_gallery;

	private BaseActivity _context = null;
	private List<GalleryImage> _ListOfImages = null;
	private OrderInfo mOrderInfo;
	private int mSize;

	/**
	 * Static and public, so every GalleryAdapter shares one count and the constructor does not
	 * reset it; in this class only the click listener changes it.
	 */
	public static int _countPhotos = 0;
	private int _totalPhotos = 0;


	class ViewHolder {
		CheckBox checkbox;
		TextView textViewName;
		ImageView imageview;
		public ProgressBar progressBar;
		int id;
	}

	public GalleryAdapter(BaseActivity context, List<GalleryImage> images, OrderInfo orderInfo, int size) {
		super(context, RESOURCE_ID, images);
		_context = context;
		_ListOfImages = images;
		mOrderInfo = orderInfo;
		mSize = size;
	}

	/**
	 * Used by both the checkbox and the image view. It toggles the tagged image first, then undoes
	 * the toggle when a cap is reached. Example: with space_left 2 and _countPhotos already 2, a
	 * third pick is set back to unselected and noSpace is shown.
	 */
	private View.OnClickListener imageViewClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			GalleryImage image = (GalleryImage) v.getTag();
			if (image != null) {
				image.setSelected(!image.getSelected());
				if (image.getSelected()) {
					if(_countPhotos < AppCommon.MAX_UPLOAD_COUNT){
						if (mOrderInfo != null) {
							if (_countPhotos < mOrderInfo.getSpace_left()) {
								_countPhotos++;
							} else {
								image.setSelected(false);
								_context.showErrorMessage(R.string.noSpace);
							}
						} else {
							// Without order info, the cap is the literal 32 instead of space_left.
							if(_countPhotos < 32){
								_countPhotos++;
							}else {
								image.setSelected(false);
								_context.showErrorMessage(R.string.noSpace);
							}
						}
					}else{
						image.setSelected(false);
						_context.showErrorMessage("You can select only " + AppCommon.MAX_UPLOAD_COUNT+ " photos");
					}

				} else {
					// The guard keeps the count from going below zero; the toggle above has
					// already unselected the image.
					if (_countPhotos > 0) {
						_countPhotos--;
						image.setSelected(false);
					}
				}

				// Rebinding makes each checkbox match getSelected, which overrides the checkbox's
				// own visual toggle from the tap, including when a pick was rejected.
				GalleryAdapter.this.notifyDataSetChanged();
			}
		}
	};

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		try {
			View row = convertView;
			ViewHolder holder = null;
			if (row == null) {
				holder = new ViewHolder();
				row = _context.getLayoutInflater().inflate(RESOURCE_ID, null);
				holder.imageview = row.findViewById(R.id.imageView);
				holder.checkbox = row.findViewById(R.id.checkBox);
				holder.checkbox.setOnClickListener(imageViewClickListener);
				holder.imageview.setOnClickListener(imageViewClickListener);
				holder.progressBar = row.findViewById(R.id.progressBar);
				// The row fills the parent's width, and its height of mSize pixels is set once at
				// inflation, so recycled rows keep it.
				row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mSize));
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}
			if (_ListOfImages != null) {
				GalleryImage image = _ListOfImages.get(pos);
				if (image != null) {
					holder.checkbox.setTag(image);
					holder.imageview.setTag(image);
					holder.id = pos;
					if (image.getPath() != null) {
						// Loads the local file, showing the placeholder until it arrives, and
						// scales it to fit inside 300x300 without cropping.
						Picasso.get()
								.load("file://" + image.getPath())
								.placeholder(R.drawable.placeholder)
								.resize(300,300)
								.centerInside()
								.into(holder.imageview);

					}

					holder.checkbox.setChecked(image.getSelected());
				}
			}
			return row;
		} catch (Exception ex) {
			Log.e("GalleryAdapter", ex.getMessage());
		}

		return null;
	}

	public List<GalleryImage> getAllImages() {
		return (_ListOfImages);
	}

	public List<GalleryImage> getSelectedImages() { // get only
													// selected
													// images
		List<GalleryImage> returnValue = null;
		// Returns null, not an empty list, when the list is null or empty, because the LinkedList
		// is only created inside the loop; null entries are skipped.
		if (_ListOfImages != null) {
			for (GalleryImage image : _ListOfImages) {
				if (returnValue == null) {
					returnValue = new LinkedList<GalleryImage>();
				}
				if (image != null && image.getSelected()) {

					returnValue.add(image);
				}
			}
		}
		return returnValue;
	}

	public List<GalleryImage> getUnSelectedImages() { // get only
														// unselected
														// images
		List<GalleryImage> returnValue = null;
		// Like getSelectedImages, this gives null for a null or empty list.
		if (_ListOfImages != null) {
			for (GalleryImage image : _ListOfImages) {
				if (returnValue == null) {
					returnValue = new LinkedList<GalleryImage>();
				}

				if (!image.getSelected())

					returnValue.add(image);
			}
		}
		return returnValue;
	}

	/**
	 * Returns the whole list, selected or not, just as getAllImages does.
	 */
	public List<GalleryImage> getAllSelectedImages() { // get all
														// images
		return (_ListOfImages);
	}

	public void Refresh() {
		notifyDataSetChanged();
	}

}
