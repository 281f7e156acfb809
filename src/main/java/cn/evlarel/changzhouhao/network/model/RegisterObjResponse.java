/*
 * Holds an ErrorCode and ErrorText pair, both strings; toString renders them as JSON with Gson.
 */
package cn.evlarel.changzhouhao.network.model;

import com.google.gson.Gson;

public class RegisterObjResponse {
    public String ErrorCode;
    public String ErrorText;

    /**
     * {"ErrorCode": "0","ErrorText": "注册完成"}
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
