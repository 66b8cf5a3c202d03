/*
 * Callback contract: an implementer receives a selected picture as a File.
 */
package com.caltezo.camera;

import java.io.File;

public interface OnPictureSelectListener {
    void onPictureSelect(File picture);
}
