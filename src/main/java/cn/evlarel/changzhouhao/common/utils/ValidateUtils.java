/*
 * Checks a password against a length and character rule, a phone number against a prefix pattern,
 * and whether an object is a non-blank JSONArray or JSONObject. Each method compiles its pattern
 * or tests its object on every call, and none keeps state.
 */
package cn.evlarel.changzhouhao.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 验证
 */

public class ValidateUtils {
    /**
     * 密码检查，由数字和字母组成（密码为6-20[0-9]、[a-z]或[A-Z])
     * 是否合法
     * @param pwd 密码
     */
    public static boolean checkPassword(String pwd) {
        // A blank or all-space password returns false before the pattern runs; the pattern would
        // reject spaces anyway.
        if(TextUtils.isEmpty(pwd.trim())){
            return false;
        }
        String pattern = "^[0-9A-Za-z]{6,20}$";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(pwd);
        // With ^ and $ anchors, find still needs the whole string to match: Abc123 passes, while
        // abc12 (five chars) and abc_123 fail.
        return m.find();
    }

    /**
     * 正则表达式：验证手机号正则
     */
    public static boolean validatePhoneNumber(String phoneNumber) {
        // Requires exactly eleven digits, a listed three-digit prefix and then eight more, e.g.
        // 13812345678 matches but 14612345678 fails because 146 is not listed.
        Pattern p = Pattern.compile("^(13[0-9]|145|147|149|15[0-3]|15[5-9]|16[5-7]|17[0-3]|17[5-8]|18[0-9]|19[8-9])\\d{8}$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    /**
     * 验证此对象是否为空
     * @param object JSONArray类型的对象
     * @return true:类型 false:空值
     */
    public static boolean validateJSONArray(Object object){
        boolean isJSONArrayType = false;
        // Null, or an object whose toString is blank, counts as invalid before the type is
        // checked.
        if(object == null || TextUtils.isEmpty(object.toString().trim())){
            return false;
        }
        try {
            // A failed cast throws ClassCastException, which is caught and leaves the flag false;
            // only a successful cast sets it true.
            JSONArray jsonArray = (JSONArray)object;
            isJSONArrayType = true;
        }catch(Exception e){
            // 不是 JSONArray 类型
        }
        return isJSONArrayType;
    }
    /**
     * 验证此对象是否为空
     * @param object JSONObject类型的对象
     * @return true:类型 false:空值
     */
    public static boolean validateJSONObject(Object object){
        boolean isJSONObject = false;
        if(object == null || TextUtils.isEmpty(object.toString().trim())){
            return false;
        }
        try {
            JSONObject jsonObject = (JSONObject)object;
            isJSONObject = true;
        }catch(Exception e){
            // 不是 JSONObject 类型
        }
        return isJSONObject;
    }
}
