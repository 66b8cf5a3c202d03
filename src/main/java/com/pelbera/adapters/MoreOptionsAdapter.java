/*
 * Shows each Options entry as a row with its title and description and reports a row tap to an
 * OnSelectListener. getView tags the row layout with its Options, so the single click listener can
 * pass that option to select. Taps do nothing while no listener is set.
 */
package com.pelbera.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app_data.Options;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.listeners.OnSelectListener;
import com.pelbera.viewholders.MoreOptionsAdapterViewHolder;

public class MoreOptionsAdapter extends ArrayAdapter<Options> {
    private static int RESOURCE = R.layout.rowlayout_more_options;
    private final BaseActivity context;
    private final ExCollection<Options> objects;
    private OnSelectListener onSelectListener;

    /**
     * Created once and shared by all rows; the option comes from the tag set in getView.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Options option = (Options) view.getTag();
            if (onSelectListener != null) {
                onSelectListener.select(option);
            }
        }
    };

    public MoreOptionsAdapter(BaseActivity context,
                              ExCollection<Options> objects) {
        super(context, RESOURCE, objects);
        this.context = context;
        this.objects = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MoreOptionsAdapterViewHolder holder = null;
        // Cell is reusable-have tag
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(RESOURCE,
                    null);
            holder = new MoreOptionsAdapterViewHolder(convertView);
            // The listener is attached only at inflation; recycled rows keep it and get only a new
            // tag.
            holder.getRowLayout().setOnClickListener(optionClickListener);
            convertView.setTag(holder);
        } else {

            holder = (MoreOptionsAdapterViewHolder) convertView.getTag();
        }

        // configure view holder
        Options option = objects.get(position);
        // Rows are read from objects directly, the same collection handed to ArrayAdapter, so a
        // null entry here would fail on getTitle.
        holder.getTextViewLabel().setText(option.getTitle());
        holder.getTextViewDescription().setText(option.getDescription());
        holder.getRowLayout().setTag(option);
        return convertView;
    }


    /**
     * Returns the held collection itself, the one also backing the list view.
     */
    public ExCollection<Options> getObjects() {
        return objects;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
