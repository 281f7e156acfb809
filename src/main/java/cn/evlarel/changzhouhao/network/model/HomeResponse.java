/*
 * Pairs a message and status string with a HomeData result; the one constructor sets all three
 * public fields.
 */
package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entity.HomeData;

public class HomeResponse {

    public String message;
    public String status;
    public HomeData result;

    public HomeResponse(String mMessage, String mStatus, HomeData mResult) {
        this.message = mMessage;
        this.status = mStatus;
        this.result = mResult;
    }
}
