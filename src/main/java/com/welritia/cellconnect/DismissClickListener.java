/*
 * Closes the dashboard dialog on click, then runs its pending action at once, with no debounce and
 * no delay.
 */
package com.welritia.cellconnect;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    DismissClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        this.dashboard.dialog.dismiss();
        this.dashboard.pendingAction.run();
    }
}
