/*
 * Provides an MD5 hex digest and a permission helper. askPermissions checks each permission, and
 * if any is missing it adds a headless PermissionFragment that asks only for the missing ones. The
 * fragment removes itself when the result arrives and reports ok() only when every requested
 * permission was granted.
 */
package com.example.mybase.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class BaseToolsUtil {

    /**
     * 32 位小写 MD5
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned, and %02x pads it to two hex digits,
                // so the 16 digest bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 申请权限：已全部允许时直接 ok()，否则弹系统申请框，结果回调 ok() 或 error()
     */
    public static void askPermissions(Activity activity, PermissionInterface callback, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.ok();
            return;
        }
        // The result fragment needs the support FragmentManager, so other activities get error()
        // without any system prompt.
        if (!(activity instanceof FragmentActivity)) {
            callback.error();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        fragment.permissions = denied.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
    }

    /**
     * 无界面的 Fragment，用来接收权限申请结果
     */
    public static class PermissionFragment extends Fragment {
        PermissionInterface callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These fields are set only by askPermissions. A fragment created without them, such
            // as one the system rebuilds after recreation, removes itself without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            // Starting from length > 0 makes an empty result, which the system returns when the
            // request is interrupted, count as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment removes itself before either callback runs, so no stale fragment is
            // left whichever branch runs.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callback.ok();
            } else {
                callback.error();
            }
        }
    }
}
