/*
 * Shows short Toasty toasts in error, success or warning style with the icon enabled, each bound
 * to the application context from CZhaoApp so callers need not pass a Context.
 */
package cn.evlarel.changzhouhao.common.utils;

import android.widget.Toast;

import cn.evlarel.changzhouhao.CZhaoApp;

import es.dmoral.toasty.Toasty;

/**
 * description: Toast 工具类
 */

public class ToastUtils {

    /**
     * Toast 提示错误
     */
    public static void showError(String tips){
        Toasty.error(CZhaoApp.getContext(),tips,Toast.LENGTH_SHORT,true).show();
    }

    /**
     * Toast 提示成功
     */
    public static void showSuccess(String tips){
        Toasty.success(CZhaoApp.getContext(),tips,Toast.LENGTH_SHORT,true).show();
    }

    /**
     * Toast 提示警告
     */
    public static void showWarning(String tips){
        Toasty.warning(CZhaoApp.getContext(),tips,Toast.LENGTH_SHORT,true).show();
    }

}
