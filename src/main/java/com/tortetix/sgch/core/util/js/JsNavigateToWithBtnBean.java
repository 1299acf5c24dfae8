package com.tortetix.sgch.core.util.js;

import java.io.Serializable;

/**
 * What a web page sends to set the native title bar's right-hand button.
 */
public class JsNavigateToWithBtnBean implements Serializable {

    private NavigationButtonDTO navigationButton;

    public NavigationButtonDTO getNavigationButton() {
        return navigationButton;
    }

    /**
     * The button (passed between pages as a Serializable extra): type 1 opens the url in a browser, 2 opens it in the app, 3 refreshes, 4 shares,
     * 5 opens the screen whose class name the url gives.
     */
    public static class NavigationButtonDTO implements Serializable {
        private int type;
        private String title;
        private ContentDTO content;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public ContentDTO getContent() {
            return content;
        }

        /**
         * The page the button opens, with its own title bar and button.
         */
        public static class ContentDTO implements Serializable {
            private String url;
            private boolean navigationBar;
            private String navigationBarTitle;
            private NavigationButtonDTO navigationButton;

            public String getUrl() {
                return url;
            }

            public boolean getNavigationBar() {
                return navigationBar;
            }

            public String getNavigationBarTitle() {
                return navigationBarTitle;
            }

            public NavigationButtonDTO getNavigationButton() {
                return navigationButton;
            }
        }
    }
}
