package cn.evlarel.changzhouhao.common.listener;

import java.util.List;

/**
 * 权限监听器接口
 *
 * @description 权限监听器接口
 */
public interface PermissionListener {

    /**
     * On granted. 授予
     */
    void onGranted();

    /**
     * On denied. 拒绝
     */
    void onDenied(List<String> deniedPermissions);
}
