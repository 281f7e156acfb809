/*
 * Saves, reads and clears the authorization value and the device ID through SPUtils string
 * storage, under keys defined in ConstantValues. Clearing writes an empty string instead of
 * removing the key, and both getters pass an empty string as their default, matching what the
 * clear methods write.
 */
package cn.evlarel.changzhouhao.common.utils;

import cn.evlarel.changzhouhao.common.constants.ConstantValues;

/**
 * description: 用户登录信息等 参数持久化相关
 */

public class LoginParamUtil {

    /**
     * 保存 token
     */
    public static void saveAuthorization(String token){
        // The stored value already carries the Bearer prefix, e.g. token abc is stored as "Bearer
        // abc"; string concatenation turns a null token into "Bearer null".
        String authorization = "Bearer " + token;
        SPUtils.putString(ConstantValues.SP_AUTHORIZATION,authorization);
    }

    /**
     * 获取 token
     */
    public static String getAuthorization(){
        // Returns the value with its Bearer prefix, exactly as saveAuthorization built it.
        return SPUtils.getString(ConstantValues.SP_AUTHORIZATION, "");
    }

    /**
     * 清空 token
     */
    public static void clearAuthorization(){
        SPUtils.putString(ConstantValues.SP_AUTHORIZATION,"");
    }

    /**
     * 保存 设备ID
     */
    public static void saveDevicesID(String deviceId){
        SPUtils.putString(ConstantValues.SP_DEVICES_ID,deviceId);
    }

    /**
     * 获取 设备ID
     */
    public static String getDevicesID(){
        return SPUtils.getString(ConstantValues.SP_DEVICES_ID, "");
    }

    /**
     * 清空 设备ID
     */
    public static void clearDevicesID(){
        SPUtils.putString(ConstantValues.SP_DEVICES_ID,"");
    }

}
