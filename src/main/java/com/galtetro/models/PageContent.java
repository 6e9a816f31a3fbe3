/*
 * Page content response holding a list of posts plus a message code and message text.
 */
package com.galtetro.models;

import java.util.List;

public class PageContent {
    /**
     * Static nested class, so posts can be created with no PageContent instance. Rank is an int
     * and defaults to 0 when absent.
     */
    public static class Posts {

        public int PostId;
        public String PostTitle;
        public String Summary;
        public String Content;
        public String Refcode;
        public String Author;
        public String PostDate;
        public String SmallImage;
        public String LargeImage;

        public int Rank;


    }


    public List<Posts> Posts;

    public String MessageCode;
    public String Message;
}
