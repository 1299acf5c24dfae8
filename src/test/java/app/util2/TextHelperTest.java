/*
 * Checks TextHelper's static string helpers, one rule per test, by calling each helper with
 * literal input and comparing the result. The tests share no state, so their order does not
 * matter.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The text rules the screens rest on: blank values, masking, HTML entities and link positions. */
@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {

    @Test
    public void nullEmptyAndTheWordNullCountAsBlank() {
        assertTrue(TextHelper.isBlank(null));
        assertTrue(TextHelper.isBlank("  "));
        // Blank also covers the word null in any letter case once it is trimmed, so " NULL "
        // counts as no value.
        assertTrue(TextHelper.isBlank(" NULL "));
        assertFalse(TextHelper.isBlank(" a "));
        assertEquals("", TextHelper.trimOrEmpty(" null "));
        assertEquals("a", TextHelper.trimOrEmpty(" a "));
        assertEquals("-", TextHelper.trimOrDefault(null, "-"));
        // The newline inside is dropped as well as the outer spaces, so " a\nb " becomes "ab".
        assertEquals("ab", TextHelper.trimNoNewline(" a\nb "));
    }

    @Test
    public void masksTheMiddleOnlyWhenBothEndsFit() {
        // The first 3 and last 4 of 11 characters stay, and the middle 11 - 7 = 4 become stars.
        assertEquals("138****5678", TextHelper.maskString("13812345678", 3, 4));
        // Both "12" and "12345" come back unchanged, since each is shorter than 3 + 4 = 7
        // characters.
        assertEquals("12", TextHelper.maskString("12", 3, 4));
        assertEquals("12345", TextHelper.maskString("12345", 3, 4));
    }

    @Test
    public void unescapesHtmlEntities() {
        assertEquals("“a” <b> & c", TextHelper.unescapeHtml("&ldquo;a&rdquo; &lt;b&gt; &amp; c"));
    }

    @Test
    public void collectsEveryPositionOfAPattern() {
        List<Integer> indexes = new ArrayList<>();
        TextHelper.collectIndexes(indexes, "<a>x</a><a>y</a>", "<a>");
        // The second "<a>" starts after "<a>x</a>", which is 8 characters long.
        assertEquals(List.of(0, 8), indexes);
    }
}
