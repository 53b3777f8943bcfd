/*
 * On click, opens the MIUI security center's per-app permission editor for this package, then
 * starts XiaomiGuideActivity with type "201". Any exception from either launch is replaced by a
 * long toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.hc360.yellowpage.utils.RomUtil;

class MiuiPermissionClickListener implements View.OnClickListener {
    final NoPermissionActivity activity;
    MiuiPermissionClickListener(NoPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // On other ROMs the click does nothing.
            if(RomUtil.isMiui()) {
                Intent permissionIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                permissionIntent.putExtra("extra_pkgname", activity.getPackageName());
                // The explicit component points into a system app; if that app cannot be resolved,
                // startActivity throws and the catch shows the toast instead.
                permissionIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                activity.startActivity(permissionIntent);
                // The guide starts only after the editor was launched without throwing.
                Intent guideIntent = new Intent(activity,XiaomiGuideActivity.class);
                guideIntent.putExtra("type","201");
                activity.startActivity(guideIntent);
            } else if(RomUtil.isMiui()) {
            }
        } catch (Exception e) {
            // The application context is used for the toast.
            Toast toast = Toast.makeText(activity.getApplicationContext(), "暂时无法适配该机型", Toast.LENGTH_LONG);
            toast.show();
        }

    }
}
