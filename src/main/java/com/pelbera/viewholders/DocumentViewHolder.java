/*
 * Caches the views of one document item, each found once by id in the given view and returned by a
 * getter: a file name text, a container for the displayed file, a file icon and an add-document
 * image.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public class DocumentViewHolder extends BaseViewHolder {


    public ExTextView getTextViewFileName() {
        return textViewFileName;
    }

    public LinearLayout getLayoutDisplayFile() {
        return layoutDisplayFile;
    }

    public ExImageView getImageIcon() {
        return imageIcon;
    }

    public ExImageView getImageAddDocument() {
        return imageAddDocument;
    }

    private final ExTextView textViewFileName;
    private final LinearLayout layoutDisplayFile;
    private final ExImageView imageIcon;
    private final ExImageView imageAddDocument;

    public DocumentViewHolder(View v) {
        super(v);
        textViewFileName = v.findViewById(R.id.textViewFileName);
        // The id here is DisplayFile, not layoutDisplayFile, so a layout change must keep that id
        // name.
        layoutDisplayFile = v.findViewById(R.id.DisplayFile);
        imageIcon = v.findViewById(R.id.imageIcon);
        imageAddDocument = v.findViewById(R.id.imageAddDocument);

    }
}
