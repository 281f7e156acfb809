package cn.evlarel.changzhouhao.base;

/**
 * View 基类
 */

public interface BaseView {
}
