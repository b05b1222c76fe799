package com.example.mybase.utils;

/**
 * 权限申请结果
 */
public interface PermissionInterface {
    /**
     * 全部允许
     */
    void ok();

    /**
     * 有被拒绝的
     */
    void error();
}
