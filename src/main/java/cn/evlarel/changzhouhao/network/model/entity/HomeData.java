/*
 * Holds two lists for a home screen, conInfo entries and lunboinfo entries, each typed by a nested
 * class of String fields and string lists.
 */
package cn.evlarel.changzhouhao.network.model.entity;

import java.util.List;

public class HomeData {

    /**
     * The field and its element class share the name conInfo; inside HomeData the type name
     * conInfo resolves to the nested class below.
     */
    public List<conInfo> conInfo;

    public List<LunBoInfo> lunboinfo;


    public static class conInfo {
        public List<String> label;
        /**
         * prisenum, commentnum and readnum are Strings, not numbers, so callers must parse them
         * before any arithmetic.
         */
        public String prisenum;
        public String title;
        public String commentnum;
        public String readnum;
        public String type;
        public String id;
        public List<String> indeximgs;
        public String cfrom;
        public String subtitle;
        public String authorname;
        public String addtime;
        public String styleid;
    }

    public static class LunBoInfo {
        public String imgpath;
        public String id;
        public String articleid;
        public String haslink;
        public String addtime;
        public String link;
        public String title;
    }
}
