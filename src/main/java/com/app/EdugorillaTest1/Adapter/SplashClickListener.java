/*
 * Forwards a click carrying a target and two payloads to one of three static handlers: an
 * EbookAdapter for kind 0, a VideoCourseAdapter for kind 1, or Splash for any other kind. The item
 * and extra slots change type per branch, so each caller must supply them in the order that branch
 * casts them.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.Modals.TestModals.EbookModal;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.Views.Splash;

import java.util.ArrayList;
import java.util.List;

public final class SplashClickListener implements View.OnClickListener {

    public final Object target;
    public final Object item;
    public final Object extra;
    public final int kind;

    public SplashClickListener(Object target, Object item, Object extra, int kind) {
        this.target = target;
        this.item = item;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                EbookAdapter.onOpenPdfClick((EbookAdapter) target, (EbookAdapter.EbookCourseLayoutViewHolder) item, (EbookModal) extra, view);
                break;
            case 1:
                // The raw ArrayList cast checks only the container type, not its element types.
                VideoCourseAdapter.openPdfList((VideoCourseAdapter) target, (ArrayList) item, (VideoCourseModal) extra, view);
                break;
            default:
                Splash.onBadEntriesRejected((Splash) target, (List) item, (CustomAlertDialog) extra, view);
                break;
        }
    }
}
