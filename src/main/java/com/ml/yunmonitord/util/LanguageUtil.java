package com.ml.yunmonitord.util;

import java.util.Locale;

public class LanguageUtil {

    /** "CN" when the phone's language is Chinese, else "EN". */
    public static String getLanguageToCN_EN() {
        return Locale.getDefault().getLanguage().equals("zh") ? "CN" : "EN";
    }
}
