/*
 * Reads the materialThemeOverlay resource using the caller's default style attribute and resource,
 * and wraps the context in a FilterResult carrying that overlay. It then reapplies the view's own
 * theme attribute on top of the overlay. A zero overlay id, or a context that is already a
 * FilterResult for the same id, returns the original context, so nesting calls does not stack
 * duplicate wrappers.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.context.FilterResult;

import org.sadhguru.miracleofmind.R;

public abstract class ThemeOverlayHelper {
   // 16842752 is android.R.attr.theme
   public static final int[] themeAttrs = new int[]{16842752, R.attr.theme};
   public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

   // Wraps the context in the theme overlay from the attributes, unless it already carries that overlay.
   public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray overlayStyleArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
      // A resource id of 0 means the attribute is absent. The array is recycled straight after
      // this read because only this one value is needed.
      int overlayResourceId = overlayStyleArray.getResourceId(0, 0);
      overlayStyleArray.recycle();
      boolean alreadyWrapped = context instanceof FilterResult && ((FilterResult)context).themeResource == overlayResourceId;
      if (overlayResourceId != 0 && !alreadyWrapped) {
         FilterResult wrappedContext = new FilterResult(context, overlayResourceId);
         // This read uses no default style. Index 0 holds the framework theme attribute and index
         // 1 holds the app's theme attribute.
         TypedArray themeAttrsArray = context.obtainStyledAttributes(attrs, themeAttrs);
         int themeResourceId = themeAttrsArray.getResourceId(0, 0);
         int appThemeResourceId = themeAttrsArray.getResourceId(1, 0);
         themeAttrsArray.recycle();
         // The framework theme wins when both are set. For example, ids 0 and X give X, and if
         // both are 0 no extra style is applied.
         int targetThemeId = themeResourceId != 0 ? themeResourceId : appThemeResourceId;
         if (targetThemeId != 0) {
            // Passing true as force lets this style override values the overlay already put into
            // the wrapped theme.
            wrappedContext.getTheme().applyStyle(targetThemeId, true);
         }

         return wrappedContext;
      } else {
         return context;
      }
   }
}
