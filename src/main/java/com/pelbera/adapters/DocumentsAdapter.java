/*
 * Backs an ExpandableListView whose groups are the top-level PVDocuments and whose children are
 * each group's getData collection. A group with a folder_id is drawn as a folder with a name, a
 * folder icon and an add button shown only to admin users. Any other group, and every child, is
 * drawn as a file with striping, an optional green highlight for document_id and an icon chosen by
 * extension. Every row stores its PVDocument in a tag. Shared listeners read that tag and forward
 * it to the OnSelectListener: a tap calls select, a long press calls delete and the add button
 * calls addFolder.
 */
package com.pelbera.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.caltezo.logger.Log;
import com.pelbera.R;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.PVDocument;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.listeners.OnSelectListener;
import com.pelbera.viewholders.DocumentViewHolder;

public class DocumentsAdapter extends BaseExpandableListAdapter {

    private static final int RESOURCE_CHILD = R.layout.rowlayout_document_box;
    private static final int RESOURCE_PARENT = R.layout.rowlayout_parent_document;
    /**
     * Built from the constructor's context and used for every group and child inflation.
     */
    private final LayoutInflater mInflater;
    private Context context;
    private final ExCollection<PVDocument> objects;
    /**
     * Id of the document to highlight in file rows; zero or below turns highlighting off.
     */
    private int document_id;

    /**
     * Returns the live group collection this adapter indexes into.
     */
    public ExCollection getObjects() {
        return objects;
    }

    private OnSelectListener onSelectListener;


    public DocumentsAdapter(Context context, ExCollection<PVDocument> objects, int document_id) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.objects = objects;
        this.document_id = document_id;
    }

    /**
     * Indexes straight into the group's data, so it assumes that data is non-null for this group.
     */
    public Object getChild(int groupPosition, int childPosition) {
        //Get the list of child items for this Group based on the item's Position
        return objects.get(groupPosition).getData().get(childPosition);
    }

    /**
     * The child id is the document's own id.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return objects.get(groupPosition).getData().get(childPosition).getId();
    }

    @SuppressLint("ResourceType")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DocumentViewHolder viewHolder;
        if (convertView == null) {
            // Listeners are attached once at inflation; the tag set on every bind points them at
            // the current child document.
            convertView = mInflater.inflate(R.layout.rowlayout_document_box, null);
            viewHolder = new DocumentViewHolder(convertView);
            viewHolder.getLayoutDisplayFile().setOnClickListener(imageViewOnClickListener);
            viewHolder.getLayoutDisplayFile().setOnLongClickListener(rowOnLongClickListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DocumentViewHolder) convertView.getTag();
        }
        // Parity uses childPosition, so striping restarts in each group: the first child of every
        // group is grey.
        boolean even = childPosition % 2 == 0;
        ExCollection<PVDocument> currentObjects = objects.get(groupPosition).getData();
        // A group with null data draws nothing here; getChildrenCount reports 0 children for it.
        if (currentObjects != null) {
            viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#ffffff"));
            if (document_id > 0) {
                if (currentObjects.get(childPosition).getId() == document_id) {
                    viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#C8E6C9"));
                } else if (even) {
                    viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#f4f4f4"));
                }
            } else {
                if (even) {
                    viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#f4f4f4"));
                }
            }

            viewHolder.getTextViewFileName().setText(currentObjects.get(childPosition).getOriginal_file_name());
            viewHolder.getLayoutDisplayFile().setTag(currentObjects.get(childPosition));
            // Same extension rule as group rows, e.g. photo.png gives png. jpg and png share one
            // image icon, and unknown extensions show the document icon.
            String ext = currentObjects.get(childPosition).getFile_path().substring(currentObjects.get(childPosition).getFile_path().lastIndexOf(".") + 1);
            // Logs each child's extension at error level on every bind.
            Log.e("documents", ext);
            switch (ext) {
                case "jpg":
                    viewHolder.getImageIcon().setImageResource(R.drawable.create_a_cunstomise);
                    break;
                case "png":
                    viewHolder.getImageIcon().setImageResource(R.drawable.create_a_cunstomise);
                    break;
                case "txt":
                    viewHolder.getImageIcon().setImageResource(R.drawable.txt);
                    break;
                case "pdf":
                    viewHolder.getImageIcon().setImageResource(R.drawable.pdf);
                    break;
                case "doc":
                case "docx":
                    viewHolder.getImageIcon().setImageResource(R.drawable.doc);
                    break;
                case "xls":
                case "xlsx":
                    viewHolder.getImageIcon().setImageResource(R.drawable.xls);
                    break;
                default:
                    viewHolder.getImageIcon().setImageResource(R.drawable.doc);
            }
            // The tint is applied after the icon is set, so it covers whichever drawable was
            // chosen.
            viewHolder.getImageIcon().setColorFilter(Color.parseColor(AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color()));
        }
        return convertView;
    }

    /**
     * A null data collection counts as no children, which is what makes a folder or file group
     * with no data show nothing when expanded.
     */
    public int getChildrenCount(int groupPosition) {
        //Get the number of child items for this Group
        int count = 0;
        ExCollection<PVDocument> currentObjects = objects.get(groupPosition).getData();
        if (currentObjects != null)
            count = currentObjects.size();
        return count;

    }

    public Object getGroup(int groupPosition) {
        return objects.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Assumes the collection passed to the constructor is non-null.
        return objects.size();
    }

    public long getGroupId(int groupPosition) {
        // The group id is the document id; hasStableIds returns false, so the list does not rely
        // on these ids staying stable.
        return objects.get(groupPosition).getId();
    }

    @SuppressLint("ResourceType")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DocumentViewHolder viewHolder;
        if (convertView == null) {
            // Unlike child rows, listeners are not attached here, because folder and file groups
            // share one layout and the listeners are set again on each bind below.
            convertView = mInflater.inflate(RESOURCE_PARENT, null);
            viewHolder = new DocumentViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DocumentViewHolder) convertView.getTag();
        }

        // Default striping: even groups grey, odd groups white. File groups may override it with
        // the highlight below.
        boolean even = groupPosition % 2 == 0;
        if (even) {
            viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#f4f4f4"));
        } else viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#ffffff"));

        PVDocument currentObject = objects.get(groupPosition);
        if (currentObject != null) {
            // A non-null folder_id marks the group as a folder; any other group is treated as a
            // file.
            if (currentObject.getFolder_id() != null) {
                viewHolder.getTextViewFileName().setText(currentObject.getFolder_name());
                viewHolder.getImageIcon().setImageResource(R.drawable.folder);
                // Folders use the same select and delete listeners as files, so the
                // OnSelectListener receives folder documents too and has to tell them apart.
                viewHolder.getLayoutDisplayFile().setOnClickListener(imageViewOnClickListener);
                viewHolder.getLayoutDisplayFile().setOnLongClickListener(rowOnLongClickListener);
                viewHolder.getImageAddDocument().setOnClickListener(imageViewAddDocOnClickListener);
                viewHolder.getLayoutDisplayFile().setClickable(true);
                // The add button is visible only when a stored user exists and is an admin. In
                // every other case it is GONE.
                if (PreferenceKeeper.getInstance(context).getUserDetails().getOrderAppUser() != null) {
                    if (PreferenceKeeper.getInstance(context).getUserDetails().getOrderAppUser().isAdmin()) {
                        viewHolder.getImageAddDocument().setVisibility(View.VISIBLE);
                    } else
                        viewHolder.getImageAddDocument().setVisibility(View.GONE);
                } else
                    viewHolder.getImageAddDocument().setVisibility(View.GONE);
            } else {
                // For example, with document_id 12, a file group with id 12 turns green, while
                // other even groups stay grey and odd groups stay white.
                if (document_id > 0) {
                    if (currentObject.getId() == document_id) {
                        viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#C8E6C9"));
                    } else if (even) {
                        viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#f4f4f4"));
                    }
                } else {
                    if (even) {
                        viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#f4f4f4"));
                    }
                }

                viewHolder.getTextViewFileName().setText(currentObject.getOriginal_file_name());

                viewHolder.getLayoutDisplayFile().setOnClickListener(imageViewOnClickListener);
                viewHolder.getLayoutDisplayFile().setOnLongClickListener(rowOnLongClickListener);
                viewHolder.getLayoutDisplayFile().setClickable(true);
                // The add button is hidden explicitly because a recycled view may have been drawn
                // as a folder last time.
                viewHolder.getImageAddDocument().setVisibility(View.GONE);

                // Same extension rule as in child rows; jpg and png share one image icon, and
                // unknown extensions show the document icon.
                String ext = currentObject.getFile_path().substring(currentObject.getFile_path().lastIndexOf(".") + 1);
                Log.e("documents", ext);
                switch (ext) {
                    case "jpg":
                        viewHolder.getImageIcon().setImageResource(R.drawable.create_a_cunstomise);
                        break;
                    case "png":
                        viewHolder.getImageIcon().setImageResource(R.drawable.create_a_cunstomise);
                        break;
                    case "txt":
                        viewHolder.getImageIcon().setImageResource(R.drawable.txt);
                        break;
                    case "pdf":
                        viewHolder.getImageIcon().setImageResource(R.drawable.pdf);
                        break;
                    case "doc":
                    case "docx":
                        viewHolder.getImageIcon().setImageResource(R.drawable.doc);
                        break;
                    case "xls":
                    case "xlsx":
                        viewHolder.getImageIcon().setImageResource(R.drawable.xls);
                        break;
                    default:
                        viewHolder.getImageIcon().setImageResource(R.drawable.doc);
                }
            }
            // Runs for folder and file groups alike, so the folder icon is tinted too. It needs
            // BRAND_SETTINGS to be set.
            viewHolder.getImageIcon().setColorFilter(Color.parseColor(AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color()));
            // Tags are refreshed on every bind so the shared listeners act on the current group's
            // document, folders included.
            viewHolder.getLayoutDisplayFile().setTag(currentObject);
            viewHolder.getImageAddDocument().setTag(currentObject);
        }
        return convertView;
    }

    /**
     * Returning false tells the list that group and child ids may change between data updates.
     */
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Children are reported as not selectable, so a child tap reaches the row's own click listener
     * set in getChildView.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Replaces the default add-button listener. getGroupView reads the field at bind time, so rows
     * bound before this call keep the old listener until they bind again.
     */
    public void setImageViewAddDocOnClickListener(View.OnClickListener imageViewAddDocOnClickListener) {
        this.imageViewAddDocOnClickListener = imageViewAddDocOnClickListener;
    }

    /**
     * The default add-button action passes the folder document from the button's tag to addFolder,
     * if a listener is set.
     */
    private View.OnClickListener imageViewAddDocOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final PVDocument document = (PVDocument) view.getTag();
            if (DocumentsAdapter.this.onSelectListener != null) {
                DocumentsAdapter.this.onSelectListener.addFolder(document);
            }
        }
    };

    /**
     * A long press sends the document or folder to delete. Returning true consumes the event, so
     * no tap follows.
     */
    private View.OnLongClickListener rowOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            final PVDocument document = (PVDocument) view.getTag();
            if (DocumentsAdapter.this.onSelectListener != null) {
                DocumentsAdapter.this.onSelectListener.delete(document);
            }
            return true;
        }
    };

    /**
     * A tap on a group or child row sends its tagged document to select; nothing happens while no
     * listener is set.
     */
    private View.OnClickListener imageViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final PVDocument document = (PVDocument) view.getTag();
            if (DocumentsAdapter.this.onSelectListener != null) {
                DocumentsAdapter.this.onSelectListener.select(document);
            }
        }
    };
}
