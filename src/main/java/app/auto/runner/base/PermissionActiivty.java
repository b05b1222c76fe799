/*
 * Activity that asks for storage and phone-state permissions as soon as it is created.
 * checkPermissions collects permissions still needing a request and asks for them in a single
 * batch; the result comes back in onRequestPermissionsResult, which calls the overridable
 * successPermissions hook when every requested permission was granted and
 * showMissingPermissionDialog otherwise. Subclasses can change needPermissions and override both
 * hooks.
 */
package app.auto.runner.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActiivty extends Activity {
    //检测并赋予权限
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    private boolean isNeedCheck = true;
    private static final int PERMISSON_REQUESTCODE = 0;
    int i = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass code that follows super.onCreate, so the permission prompt
        // appears on every creation, including after rotation.
        checkPermissions(needPermissions);

    }

    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        // When nothing needs requesting no request is sent, so onRequestPermissionsResult and
        // successPermissions are not called from this path.
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is requested again if it is not yet granted, or if the system says a
            // rationale should be shown, which occurs only for a permission the user has denied
            // before.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    private boolean verifyPermissions(int[] paramArrayOfInt) {
        for (int result : paramArrayOfInt) {
            // Any single denial fails the whole batch; an empty result array counts as success.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public void showMissingPermissionDialog() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] paramArrayOfInt) {
        // Only results for this activity's own request code are handled; others are ignored.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(paramArrayOfInt)) {//请求权限失败
                showMissingPermissionDialog();
                isNeedCheck = false;
            }else{//请求权限成功
                successPermissions();
            }
        }
    }

    public void successPermissions(){

    }

    /**
     * 启动应用的设置
     *
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

}
