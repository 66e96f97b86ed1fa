/*
 * Stand-in for com.wang.avi's AVLoadingIndicatorView, which no registry serves: a plain ProgressBar
 * that smoothToShow() shows and smoothToHide() hides.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void smoothToShow() {
        // Shows the view at once here, while the library fades it in.
        setVisibility(VISIBLE);
    }

    public void smoothToHide() {
        setVisibility(GONE);
    }
}
