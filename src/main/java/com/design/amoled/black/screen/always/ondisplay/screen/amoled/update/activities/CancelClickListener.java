/*
 * Dialog click listener that only cancels the dialog it belongs to; the overlay prompt in
 * NotiPermissionActivity uses it for its No button.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
