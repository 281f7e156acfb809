/*
 * Wraps a reply whose data object is a single MediaAccountData.
 */
package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

public class MediaAccountResponse {


    public MediaAccountData data;
}
