/*
 * Extends BaseView with a single callback that receives MoreOptions data.
 */
package com.pelbera.app_view;

import com.pelbera.app_data.MoreOptions;

public interface MoreView extends BaseView {
    void setMoreInformation(MoreOptions moreOptions);
}
