package cn.evlarel.changzhouhao.network.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * {
 * "access_token": "...",
 * "member_id": "...",
 * "member_name": "...",
 * "gid": "",
 * "inuc": "",
 * "email": "...",
 * "mobile": "...",
 * "last_login_device": "PC",
 * "extension": null,
 * "avatar": [],
 * "platform_id": "43613",
 * "identifier": "8185e22c-6fca-4f7d-bf2b-6a85c22eba96",
 * "type": "member",
 * "isVerify": "1",
 * "type_name": "普通用戶",
 * "gradeid": "4",
 * "copywriting": "",
 * "copywriting_credit": "",
 * "isComplete": "1",
 * "guid": "8185e22c-6fca-4f7d-bf2b-6a85c22eba96-201903301317421128",
 * "nick_name": "override",
 * "signature": ""
 * }
 */


public class RegisterResponse {
    /**
     * access_token : ...
     * member_id : ...
     * member_name : ...
     * gid :
     * inuc :
     * email : ...
     * mobile : ...
     * last_login_device : PC
     * extension : null
     * avatar : []
     * platform_id : 43613
     * identifier : 8185e22c-6fca-4f7d-bf2b-6a85c22eba96
     * type : member
     * isVerify : 1
     * type_name : 普通用戶
     * gradeid : 4
     * copywriting :
     * copywriting_credit :
     * isComplete : 1
     * guid : 8185e22c-6fca-4f7d-bf2b-6a85c22eba96-201903301317421128
     * nick_name : override
     * signature :
     */

    public String access_token;
    public String member_id;
    public String member_name;
    public String gid;
    public String inuc;
    public String email;
    public String mobile;
    public String last_login_device;
    /**
     * extension is null in the sample, so it is typed Object and left unparsed.
     */
    public Object extension;
    public String platform_id;
    public String identifier;
    public String type;
    /**
     * isVerify, isComplete and gradeid are numbers sent as strings, such as "1". Compare them as
     * strings or parse them first.
     */
    public String isVerify;
    public String type_name;
    public String gradeid;
    public String copywriting;
    public String copywriting_credit;
    public String isComplete;
    public String guid;
    public String nick_name;
    public String signature;
    /**
     * avatar arrives as an empty array in the sample. Its element type is unknown, so it is kept
     * as Object.
     */
    public List<Object> avatar;

    @Override
    public String toString() {
        // Gson output repeats every field, including access_token.
        return new Gson().toJson(this);
    }
}
