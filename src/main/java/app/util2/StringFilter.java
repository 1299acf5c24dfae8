package app.util2;

/**
 * Prepares text for a TextView: full-width 【】！ become their half-width forms and 『』 are
 * dropped, so the line breaks where the text means it to, then the result is trimmed. For
 * example "【满减】券！" becomes "[满减]券!". Null stays null.
 */
public final class StringFilter {

    private StringFilter() {
    }

    public static String filter(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("【", "[")
                .replace("】", "]")
                .replace("！", "!")
                .replaceAll("[『』]", "")
                .trim();
    }
}
