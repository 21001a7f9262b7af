// Stand-in for Material's R.styleable: the calendar item attributes, declared in res/values/attrs.xml.
package styles;

public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    public static final int[] MaterialCalendarItem = org.sadhguru.miracleofmind.R.styleable.MaterialCalendarItem;
}
