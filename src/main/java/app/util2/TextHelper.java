/*
 * Text helpers for TextViews: trimming that treats "null" as empty, masking, entity unescaping,
 * stretched letter spacing, color spans, and turning <a href="...">text</a> markup into clickable
 * spans. parseHtmlLinks normalizes the markup, has collectIndexes fill four static index lists,
 * cuts URLs and link texts out by position, rebuilds the plain text and spans each link text. The
 * lists and searchOffset are shared static state that parseHtmlLinks empties before returning, so
 * its calls must not overlap.
 */
package app.util2;

import util.LogUtils;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tortetix.sgch.R;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TextHelper {
    /**
     * Offsets of "<a", "</a>", "href=\"" and "\">" in the current parseHtmlLinks input; the i-th
     * entries of all four lists must describe the same link.
     */
    public static List<Integer> linkStartIndexes = new ArrayList();
    public static List<Integer> linkEndIndexes = new ArrayList();
    public static List<Integer> hrefStartIndexes = new ArrayList();
    public static List<Integer> hrefEndIndexes = new ArrayList();
    /**
     * Start of the next search; collectIndexes resets it to 0 only while the list being filled is
     * empty.
     */
    public static int searchOffset = 0;

    /**
     * Recursively adds each occurrence of pattern, resuming two characters past each hit. For "<a"
     * in "x<a<a" it adds 1 and 3 and leaves searchOffset at 1 (-1 + 2), which the next list's
     * first call resets.
     */
    public static void collectIndexes(List<Integer> indexList, String text, String pattern) {
        if (indexList.isEmpty()) {
            searchOffset = 0;
        }

        int index = text.indexOf(pattern, searchOffset);
        searchOffset = index + 2;
        if (index != -1) {
            indexList.add(index);
            collectIndexes(indexList, text, pattern);
        }
    }

    /**
     * Keeps the first prefixLength and last suffixLength characters with "****" between, and
     * returns s unchanged when they would overlap: ("13812345678", 3, 4) gives "138****5678",
     * while ("abc", 2, 2) gives "abc".
     */
    public static String maskString(String s, int prefixLength, int suffixLength) {
        String result = s;
        if (s.length() >= prefixLength) {
            if (s.length() < suffixLength) {
                result = s;
            } else if (s.length() - suffixLength < prefixLength) {
                result = s;
            } else {
                result = s.substring(0, prefixLength);
                String suffix = s.substring(s.length() - suffixLength);
                result = result + "****" + suffix;
            }
        }

        return result;
    }

    /**
     * Null, whitespace-only text and exactly "null" give ""; anything else comes back trimmed.
     */
    public static String trimOrEmpty(String s) {
        return s != null && !"".equals(s.trim()) && !"null".equals(s.trim()) ? s.trim() : "";
    }

    public static String trimNoNewline(String s) {
        return s != null && !"".equals(s.trim()) && !"null".equals(s.trim()) ? s.trim().replace("\n", "") : "";
    }

    /**
     * Matches "null" in any case, unlike the trim helpers, so "NULL" is blank here, yet
     * trimOrEmpty returns it unchanged.
     */
    public static boolean isBlank(String s) {
        return s == null || "".equals(s.trim()) || "null".equalsIgnoreCase(s.trim());
    }

    public static String trimOrDefault(String s, String defaultVal) {
        return s != null && !"".equals(s.trim()) && !"null".equals(s.trim()) ? s.trim() : defaultVal;
    }

    /**
     * Stretches text to totalWidth character cells by putting a full-width space after each
     * character but the last, scaled horizontally by (totalWidth - length) / (length - 1). Two
     * characters in width 4 get one gap scaled 2.0. Single characters, and text already totalWidth
     * or longer, come back unspaced.
     */
    public static SpannableStringBuilder spacedText(String text, int totalWidth) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(text)) {
            return spannableBuilder;
        } else {
            char[] chars = text.toCharArray();
            if (chars.length < totalWidth && chars.length != 1) {
                int length = chars.length;
                int lastIndex = length - 1;

                float scale = (float)(totalWidth - length) / lastIndex;

                for(int i = 0; i < chars.length; ++i) {
                    spannableBuilder.append(chars[i]);
                    if (i != lastIndex) {
                        SpannableString spannableString = new SpannableString("　");
                        ScaleXSpan scaleXSpan = new ScaleXSpan(scale);
                        spannableString.setSpan(scaleXSpan, 0, 1, 33);
                        spannableBuilder.append(spannableString);
                    }
                }

                return spannableBuilder;
            } else {
                return spannableBuilder.append(text);
            }
        }
    }

    public static String trimOrFallback(String s, String fallback) {
        return s != null && !"".equals(s.trim()) && !"null".equals(s.trim()) ? s.trim() : fallback;
    }

    /**
     * Replacements run in order, with &amp; after &lt; and &gt;, so "&amp;lt;" ends as "&lt;", not
     * "<"; entities not listed stay as they are.
     */
    public static String unescapeHtml(String text) {
        return text.replace("&ldquo;", "“")
                .replace("&rdquo;", "”")
                .replace("&quot;", "\"")
                .replace("&gt;", ">")
                .replace("&lt;", "<")
                .replace("&amp;", "&")
                .replace("&hellip;", "...")
                .replace("&nbsp;", " ")
                .replace("&emsp;", " ")
                .replace("&ensp;", " ")
                .replace("&copy;", "©")
                .replace("&reg;", "®")
                .replace("&times;", "×")
                .replace("&divide;", "÷")
                .replace("&#039;", "'")
                .replace("/&middot;", ".");
    }

    /**
     * Rebuilds the text from toString(), which drops any existing spans, then colors [start, end).
     * A bad range or color resource is only logged, and the view keeps its old text because
     * setText comes last.
     */
    public static void colorSpan(Context context, TextView textView, int colorRes, int start, int end) {
        try {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorRes));
            SpannableStringBuilder builder = new SpannableStringBuilder(trimOrEmpty(textView.getText().toString()));
            builder.setSpan(colorSpan, start, end, 33);
            textView.setText(builder);
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
        }

    }

    /**
     * If either range is invalid, neither color is applied, as setText runs only after both
     * setSpan calls.
     */
    public static void colorTwoSpans(
        Context context, TextView textView, int color1, int color2, int start1, int end1, int start2, int end2) {
        SpannableStringBuilder builder = new SpannableStringBuilder(trimOrEmpty(textView.getText().toString()));

        try {
            ForegroundColorSpan firstSpan = new ForegroundColorSpan(ContextCompat.getColor(context, color1));
            ForegroundColorSpan secondSpan = new ForegroundColorSpan(ContextCompat.getColor(context, color2));
            builder.setSpan(firstSpan, start1, end1, 33);
            builder.setSpan(secondSpan, start2, end2, 33);
            textView.setText(builder);
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
        }

    }

    /**
     * Blank input gives an empty builder. 'Go <a href="u">here</a>!' returns "Go here!" with
     * "here" (3 to 7) opening u. Spacing variants of the anchor syntax are normalized first so the
     * literal searches below match.
     */
    public static SpannableStringBuilder parseHtmlLinks(final Context context, String html) {
        if (isBlank(html)) {
            return new SpannableStringBuilder("");
        }
        html = html.replace("\" >", "\">")
                .replace("< a", "<a")
                .replace("</ a>", "</a>")
                .replace("< /a>", "</a>")
                .replace("href= \"", "href=\"")
                .replace("href =\"", "href=\"")
                .replace("<br>", "\n")
                .replace("<br/>", "\n")
                .replace("</p>", "\n")
                .replace("<p>", "")
                .replace("</div>", "")
                .replace("<div>", "");
        String html1 = unescapeHtml(html);
        // All offsets refer to the unescaped text html1.
        collectIndexes(linkStartIndexes, html1, "<a");
        collectIndexes(linkEndIndexes, html1, "</a>");
        collectIndexes(hrefStartIndexes, html1, "href=\"");
        collectIndexes(hrefEndIndexes, html1, "\">");
        // The href lists can hold hits even without anchors, so they are cleared too before this
        // early return.
        if (linkStartIndexes.isEmpty()
                && linkEndIndexes.isEmpty()) {
            hrefStartIndexes.clear();
            hrefEndIndexes.clear();
            return new SpannableStringBuilder(html1);
        }

        // link targets, taken from between href=" and ">
        List<String> url = new ArrayList();
        for (int i = 0; i < hrefStartIndexes.size(); ++i) {
            // +6 skips href=\"; the URL ends at the i-th \"> offset.
            url.add(html1.substring(hrefStartIndexes.get(i) + 6, hrefEndIndexes.get(i)));
        }

        // link texts, taken from between "> and </a>
        List<String> content = new ArrayList();
        for (int i = 0; i < linkStartIndexes.size(); ++i) {
            // +2 skips \">, pairing the i-th \"> with the i-th </a>.
            content.add(html1.substring(hrefEndIndexes.get(i) + 2, linkEndIndexes.get(i)));
        }

        // plain text with every <a ...>...</a> replaced by its link text
        String substring = "";
        for (int i = 0; i < linkStartIndexes.size(); i++) {
            if (i == 0) {
                substring = substring + html1.substring(0, linkStartIndexes.get(i));
                substring = substring + content.get(i);
            } else {
                substring += html1.substring(linkEndIndexes.get(i - 1) + 4, linkStartIndexes.get(i));
                substring += content.get(i);
            }
        }
        // Needs at least one </a>, since only input with neither tag returned early.
        substring += html1.substring(linkEndIndexes.get(linkEndIndexes.size() - 1) + 4);

        List<Map<String, Integer>> ranges = new ArrayList();
        for (int i = 0; i < content.size(); i++) {
            Map<String, Integer> indexMap = new HashMap();
            // Finds each link text by its first occurrence, so repeated link texts all map to the
            // first position.
            int index = substring.indexOf(content.get(i));
            int end = content.get(i).length() + index;
            indexMap.put("start", index);
            indexMap.put("end", end);
            ranges.add(indexMap);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(substring);
        for (int i = 0; i < ranges.size(); ++i) {
            final String linkUrl = trimOrEmpty(url.get(i));
            int start = ranges.get(i).get("start");
            int end = ranges.get(i).get("end");
            builder.setSpan(
                    new ClickableSpan() {
                        // Opens WebLinkActivity titled "详情" (details) on the trimmed URL, using
                        // the context given to parseHtmlLinks.
                        public void onClick(View widget) {
                            Map params = new HashMap();
                            params.put(WebLinkActivity.EXTRA_TITLE, "详情");
                            params.put(WebLinkActivity.EXTRA_URL, linkUrl);
                            ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
                        }

                        public void updateDrawState(TextPaint textPaint) {
                            super.updateDrawState(textPaint);
                            textPaint.setColor(ContextCompat.getColor(context, R.color.color_8B95E1));
                            textPaint.setUnderlineText(false);
                        }
                    },
                    start,
                    end,
                    33);
        }

        // Emptying the lists lets the next call's collectIndexes start its searches at 0.
        linkStartIndexes.clear();
        linkEndIndexes.clear();
        hrefStartIndexes.clear();
        hrefEndIndexes.clear();
        return builder;
    }
}
