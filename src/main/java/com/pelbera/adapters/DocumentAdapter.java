/*
 * Shows a flat list of documents, one row per PVDocument, with an icon picked from the file
 * extension and tinted with the brand button colour. Row backgrounds stripe even rows grey and can
 * highlight one document, chosen by the id given to the constructor, in green. Click and
 * long-click listeners are attached once per inflated row. They read the document from the row's
 * tag, set on every bind, and forward it to the OnSelectListener as select or delete.
 */
package com.pelbera.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.caltezo.logger.Log;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.PVDocument;
import com.pelbera.listeners.OnSelectListener;
import com.pelbera.viewholders.DocumentViewHolder;

import java.util.List;

public class DocumentAdapter extends ArrayAdapter<PVDocument> {

    /**
     * The row layout used both for the ArrayAdapter super call and for inflating rows in getView.
     */
    private static int RESOURCE = R.layout.rowlayout_document_box;
    private final BaseActivity context;
    private final List<PVDocument> objects;
    private OnSelectListener onSelectListener;
    /**
     * Id of the document to highlight; zero or below turns highlighting off and leaves plain
     * striping.
     */
    private int document_id;


    public DocumentAdapter(BaseActivity context, List<PVDocument> objects, int document_id) {
        super(context, RESOURCE, objects);
        this.context = context;
        this.objects = objects;
        this.document_id = document_id;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        DocumentViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout_* attributes of the row layout
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(RESOURCE, null);
            viewHolder = new DocumentViewHolder(convertView);
            // Listeners are attached only when a row is first inflated; recycled rows reuse them,
            // and the tag set below points them at the current document.
            viewHolder.getLayoutDisplayFile().setOnClickListener(imageViewOnClickListener);
            viewHolder.getLayoutDisplayFile().setOnLongClickListener(rowOnLongClickListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DocumentViewHolder) convertView.getTag();
        }
        // For example, with document_id 12, a row whose document id is 12 is green at any
        // position, other rows at positions 0 and 2 are grey, and rows at 1 and 3 are white.
        boolean even = position % 2 == 0;
        PVDocument currentObject = objects.get(position);
        // When document_id is above zero, its row gets the highlight colour. Otherwise even rows
        // get the grey stripe. Odd rows are white.
        viewHolder.getLayoutDisplayFile().setBackgroundColor(Color.parseColor("#ffffff"));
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

        viewHolder.getLayoutDisplayFile().setTag(currentObject);
        // Requires AppCommon.BRAND_SETTINGS and its account settings to be set, since neither is
        // checked. Color.parseColor throws IllegalArgumentException when the colour string cannot
        // be parsed.
        viewHolder.getImageIcon().setColorFilter(Color.parseColor(AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color()));
        viewHolder.getTextViewFileName().setText(currentObject.getOriginal_file_name());
        // The extension is the text after the last dot, e.g. "files/report.final.pdf" gives "pdf".
        // A path with no dot gives lastIndexOf -1, so the whole path is used. Matching is
        // case-sensitive, so "PDF" matches no case.
        String ext = currentObject.getFile_path().substring(currentObject.getFile_path().lastIndexOf(".") + 1);
        Log.e("documents", ext);
        // There is no default branch: an unmatched extension keeps whatever image the icon already
        // shows, which on a recycled row is the previous document's icon.
        switch (ext) {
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
        }
        return convertView;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * A long press sends the document to delete. Returning true consumes the event, so no ordinary
     * click follows.
     */
    private View.OnLongClickListener rowOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            final PVDocument document = (PVDocument) view.getTag();
            if (DocumentAdapter.this.onSelectListener != null) {
                DocumentAdapter.this.onSelectListener.delete(document);
            }
            return true;
        }
    };

    /**
     * A tap sends the tagged document to select; nothing happens while no listener is set.
     */
    private View.OnClickListener imageViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final PVDocument document = (PVDocument) view.getTag();
            if (DocumentAdapter.this.onSelectListener != null) {
                DocumentAdapter.this.onSelectListener.select(document);
            }
        }
    };
}
