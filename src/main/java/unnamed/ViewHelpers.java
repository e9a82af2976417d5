package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * The small helpers the app's classes share: message builders, leveled log lines written through
 * Logger3, and a few view, menu and resource shortcuts.
 */
public final class ViewHelpers {

    private ViewHelpers() {
    }

    // ---- message builders ----

    public static StringBuilder newBuilderOne(Object first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilder(Object first) {
        return newBuilderOne(first);
    }

    public static StringBuilder newStringBuilder(Object first) {
        return newBuilderOne(first);
    }

    public static StringBuilder builderOf(Object first) {
        return newBuilderOne(first);
    }

    public static StringBuilder startBuilder(Object first) {
        return newBuilderOne(first);
    }

    public static StringBuilder startMessage(Object first) {
        return newBuilderOne(first);
    }

    public static StringBuilder startText(Object first) {
        return newBuilderOne(first);
    }

    public static StringBuilder builder(Object first) {
        return newBuilderOne(first);
    }

    public static StringBuilder newBuilder(Object first, Object second, Object third) {
        return newBuilderThree(first, second, third);
    }

    public static StringBuilder newBuilderTwo(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder concatToBuilder(Object first, Object second) {
        return newBuilderTwo(first, second);
    }

    public static StringBuilder concatToBuilder(Object first, Object second, Object third) {
        return newBuilderThree(first, second, third);
    }

    public static StringBuilder tagBuilder(Object tag, Object text) {
        return newBuilderTwo(tag, text);
    }

    public static StringBuilder joinBuilder(Object tag, Object text) {
        return newBuilderTwo(tag, text);
    }

    public static StringBuilder buildLogMessage(Object tag, Object text) {
        return newBuilderTwo(tag, text);
    }

    public static StringBuilder builder(Object first, Object second) {
        return newBuilderTwo(first, second);
    }

    public static StringBuilder newBuilderThree(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder newBuilderThreeStrings(Object first, Object second, Object third) {
        return newBuilderThree(first, second, third);
    }

    public static StringBuilder newBuilderWithInt(Object first, int value, Object third) {
        return newBuilderThree(first, value, third);
    }

    public static StringBuilder newBuilderWithIndex(Object first, int index, Object third) {
        return newBuilderThree(first, index, third);
    }

    public static StringBuilder builder(Object first, Object second, Object third) {
        return newBuilderThree(first, second, third);
    }

    public static StringBuilder newBuilderFive(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilderFiveStrings(Object a, Object b, Object c, Object d, Object e) {
        return newBuilderFive(a, b, c, d, e);
    }

    public static String concatTwo(Object first, Object second) {
        return newBuilderTwo(first, second).toString();
    }

    public static String concat(Object first, Object second) {
        return concatTwo(first, second);
    }

    public static String concatWithInt(Object first, int value) {
        return concatTwo(first, value);
    }

    public static String concatWithLong(Object first, long value) {
        return concatTwo(first, value);
    }

    public static String concatThree(Object first, Object second, Object third) {
        return newBuilderThree(first, second, third).toString();
    }

    public static String concat(Object first, Object second, Object third) {
        return concatThree(first, second, third);
    }

    public static String buildTwo(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String buildThree(StringBuilder builder, Object first, Object second, Object third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String buildWithInt(StringBuilder builder, int value, Object last) {
        return buildTwo(builder, value, last);
    }

    public static void appendFour(StringBuilder builder, Object a, Object b, Object c, Object d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void appendStrings(StringBuilder builder, Object a, Object b, Object c, Object d) {
        appendFour(builder, a, b, c, d);
    }

    /** Appends a quoted field value and the label of the next field, as toString() methods do. */
    public static void appendWithChar(StringBuilder builder, Object value, char quote, Object nextLabel) {
        builder.append(value).append(quote).append(nextLabel);
    }

    public static void appendResourceString(Context context, int resId, StringBuilder builder, Object suffix) {
        builder.append(context.getString(resId)).append(suffix);
    }

    public static void appendString(Context context, int resId, StringBuilder builder, Object suffix) {
        appendResourceString(context, resId, builder, suffix);
    }

    /** Ends the message with the exception's message. */
    public static String getMessageText(Throwable e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }

    public static String appendExceptionMessage(Throwable e, StringBuilder builder) {
        return getMessageText(e, builder);
    }

    public static String appendAndBuild(Throwable e, StringBuilder builder) {
        return getMessageText(e, builder);
    }

    public static String appendMessage(Throwable e, StringBuilder builder) {
        return getMessageText(e, builder);
    }

    public static String appendError(Throwable e, StringBuilder builder) {
        return getMessageText(e, builder);
    }

    public static String appendDetails(Throwable e, Object prefix) {
        return getMessageText(e, new StringBuilder().append(prefix));
    }

    public static String getLocalizedMessageText(Throwable e, StringBuilder builder) {
        return builder.append(e.getLocalizedMessage()).toString();
    }

    public static String getClassNameWithBuilder(Class<?> klass, StringBuilder builder) {
        return builder.append(klass.getName()).toString();
    }

    // ---- log lines, written through Logger3 ----

    public static void logDebugWithString(Object tag, Object text) {
        Logger3.logDebug(concatTwo(tag, text));
    }

    public static void logDebugWithInt(Object text, int value) {
        Logger3.logDebug(concatTwo(text, value));
    }

    public static void logValue(Object text, int value) {
        logDebugWithInt(text, value);
    }

    public static void logDebugBuilderInt(StringBuilder builder, int value) {
        Logger3.logDebug(builder.append(value).toString());
    }

    public static void appendAndLog(StringBuilder builder, int value) {
        logDebugBuilderInt(builder, value);
    }

    public static void logAppended(StringBuilder builder, int value) {
        logDebugBuilderInt(builder, value);
    }

    public static void logDebugBuilderIntString(StringBuilder builder, int value, Object last) {
        Logger3.logDebug(builder.append(value).append(last).toString());
    }

    public static void logDebugBuilderTwo(StringBuilder builder, Object tag, Object text) {
        Logger3.logDebug(buildTwo(builder, tag, text));
    }

    public static void logDebug(StringBuilder builder, Object tag, Object text) {
        logDebugBuilderTwo(builder, tag, text);
    }

    public static void logDebugBuilder(StringBuilder builder, Object tag, Object text) {
        logDebugBuilderTwo(builder, tag, text);
    }

    public static void debug(StringBuilder builder, Object tag, Object text) {
        logDebugBuilderTwo(builder, tag, text);
    }

    public static void appendAndLogDebug(StringBuilder builder, Object tag, Object text) {
        logDebugBuilderTwo(builder, tag, text);
    }

    public static void logTagged(StringBuilder builder, Object tag, Object text) {
        logDebugBuilderTwo(builder, tag, text);
    }

    public static void logWithTag(StringBuilder builder, Object tag, Object text) {
        logDebugBuilderTwo(builder, tag, text);
    }

    public static void logMessage(StringBuilder builder, Object tag, Object text) {
        logDebugBuilderTwo(builder, tag, text);
    }

    public static void appendAndLog(StringBuilder builder, Object tag, Object text) {
        logDebugBuilderTwo(builder, tag, text);
    }

    public static void logDebugBuilderThree(StringBuilder builder, Object tag, Object text, Object value) {
        Logger3.logDebug(buildThree(builder, tag, text, value));
    }

    public static void logWithValue(StringBuilder builder, Object tag, Object text, Object value) {
        logDebugBuilderThree(builder, tag, text, value);
    }

    public static void appendAndLog(StringBuilder builder, Object a, Object b, Object c) {
        logDebugBuilderThree(builder, a, b, c);
    }

    public static void logDebug(Object tag, Object text) {
        logDebugWithString(tag, text);
    }

    public static void logTagged(Object tag, Object text) {
        logDebugWithString(tag, text);
    }

    public static void logWithTag(Object tag, Object text) {
        logDebugWithString(tag, text);
    }

    public static void logTag(Object tag, Object text) {
        logDebugWithString(tag, text);
    }

    public static void logWithString(Object tag, Object text) {
        logDebugWithString(tag, text);
    }

    public static void logLinkedMap(Object tag, Object text) {
        logDebugWithString(tag, text);
    }

    public static void logWithPrefix(Object prefix, Object text) {
        logDebugWithString(prefix, text);
    }

    public static void log(Object tag, Object text) {
        logDebugWithString(tag, text);
    }

    public static void logConcat(StringBuilder builder, Object last) {
        Logger3.logDebug(builder.append(last).toString());
    }

    public static void debug(Object tag, Object text) {
        logDebugWithString(tag, text);
    }

    public static void logInfoWithString(Object tag, Object text) {
        Logger3.logInfo(concatTwo(tag, text));
    }

    public static void logTaggedInfo(Object tag, Object text) {
        logInfoWithString(tag, text);
    }

    public static void info(Object tag, Object text) {
        logInfoWithString(tag, text);
    }

    public static void logInfoWithInt(Object text, int value) {
        Logger3.logInfo(concatTwo(text, value));
    }

    public static void logInfoBuilderTwo(StringBuilder builder, Object tag, Object text) {
        Logger3.logInfo(buildTwo(builder, tag, text));
    }

    public static void logInfo(StringBuilder builder, Object tag, Object text) {
        logInfoBuilderTwo(builder, tag, text);
    }

    public static void info(StringBuilder builder, Object tag, Object text) {
        logInfoBuilderTwo(builder, tag, text);
    }

    public static void appendAndLogInfo(StringBuilder builder, Object tag, Object text) {
        logInfoBuilderTwo(builder, tag, text);
    }

    public static void logBuilderTwo(StringBuilder builder, Object tag, Object text) {
        logInfoBuilderTwo(builder, tag, text);
    }

    public static void logJoined(StringBuilder builder, Object tag, Object text) {
        logInfoBuilderTwo(builder, tag, text);
    }

    public static void logWarnWithString(Object tag, Object text) {
        Logger3.logWarning(concatTwo(tag, text));
    }

    public static void logWarnWithStringTag(Object tag, Object text) {
        logWarnWithString(tag, text);
    }

    public static void logWarning(Object tag, Object text) {
        logWarnWithString(tag, text);
    }

    public static void logWarnBuilderTwo(StringBuilder builder, Object tag, Object text) {
        Logger3.logWarning(buildTwo(builder, tag, text));
    }

    public static void logWarnBuilder(StringBuilder builder, Object tag, Object text) {
        logWarnBuilderTwo(builder, tag, text);
    }

    public static void logWarningBuilder(StringBuilder builder, Object tag, Object text) {
        logWarnBuilderTwo(builder, tag, text);
    }

    public static void logWarningBuilderTwo(StringBuilder builder, Object tag, Object text) {
        logWarnBuilderTwo(builder, tag, text);
    }

    public static void logWithBuilder(StringBuilder builder, Object tag, Object text) {
        logWarnBuilderTwo(builder, tag, text);
    }

    public static void logDebugWithTag(StringBuilder builder, Object tag, Object text) {
        logWarnBuilderTwo(builder, tag, text);
    }

    public static void warn(StringBuilder builder, Object tag, Object text) {
        logWarnBuilderTwo(builder, tag, text);
    }

    public static void logErrorWithString(Object tag, Object text) {
        Logger3.logError(concatTwo(tag, text));
    }

    public static void logErrorWithStringTag(Object tag, Object text) {
        logErrorWithString(tag, text);
    }

    public static void logError(Object tag, Object text) {
        logErrorWithString(tag, text);
    }

    public static void logTaggedError(Object tag, Object text) {
        logErrorWithString(tag, text);
    }

    public static void error(Object tag, Object text) {
        logErrorWithString(tag, text);
    }

    public static void logErrorCode(Object text, Object code) {
        logErrorWithString(text, code);
    }

    public static void logErrorBuilderTwo(StringBuilder builder, Object tag, Object text) {
        Logger3.logError(buildTwo(builder, tag, text));
    }

    public static void logError(StringBuilder builder, Object tag, Object text) {
        logErrorBuilderTwo(builder, tag, text);
    }

    public static void logTaggedError(StringBuilder builder, Object tag, Object text) {
        logErrorBuilderTwo(builder, tag, text);
    }

    public static void logJoinedError(StringBuilder builder, Object tag, Object text) {
        logErrorBuilderTwo(builder, tag, text);
    }

    public static void appendPair(StringBuilder builder, Object tag, Object text) {
        logErrorBuilderTwo(builder, tag, text);
    }

    public static void error(StringBuilder builder, Object tag, Object text) {
        logErrorBuilderTwo(builder, tag, text);
    }

    public static void logDebug(String msg) {
        Logger3.logDebug(msg);
    }

    public static void logInfo(String msg) {
        Logger3.logInfo(msg);
    }

    public static void logWarn(String msg) {
        Logger3.logWarning(msg);
    }

    public static void logError(String msg) {
        Logger3.logError(msg);
    }

    /** Logs a failed web API answer: the builder's text, the result code, the separator and the message. */
    public static void logResponseError(WebResponse2 response, StringBuilder builder, String separator) {
        Logger3.logError(builder.append(response.getResultCode()).append(separator).append(response.getMessage()).toString());
    }

    /** Logs the message that the builder starts, ended by the exception's message. */
    public static void logExceptionMessage(Throwable e, StringBuilder builder) {
        Logger3.logError(getMessageText(e, builder));
    }

    public static void logException(Throwable e, StringBuilder builder) {
        logExceptionMessage(e, builder);
    }

    public static void logError(Throwable e, StringBuilder builder) {
        logExceptionMessage(e, builder);
    }

    public static void logThrowableWithBuilder(Throwable e, StringBuilder builder) {
        logExceptionMessage(e, builder);
    }

    // ---- maps ----

    public static LinkedHashMap<String, Object> newLinkedMap(String key, Object value) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    public static LinkedHashMap<String, Object> newMap(String key, Object value) {
        return newLinkedMap(key, value);
    }

    // ---- numbers and lists ----

    /** start + (end - from) * fraction: the value at fraction between two keyframe values. */
    public static float interpolate(float end, float from, float fraction, float start) {
        return start + (end - from) * fraction;
    }

    public static float lerp(float end, float from, float fraction, float start) {
        return interpolate(end, from, fraction, start);
    }

    /** The element offset from the list's end: -1 is the last one. */
    public static <T> T getFromEnd(List<T> list, int offsetFromEnd) {
        return list.get(list.size() + offsetFromEnd);
    }

    // ---- language ----

    public static boolean isLanguage(String language) {
        return language.equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static boolean isCurrentLanguage(String language) {
        return isLanguage(language);
    }

    // ---- views, menus, resources ----

    public static void setTextWithSize(Collection<?> items, StringBuilder builder, Object prefix, TextView view) {
        view.setText(builder.append(prefix).append(items == null ? 0 : items.size()).toString());
    }

    public static void setMenuItemsVisible(Menu menu, int firstId, boolean firstVisible, int secondId, boolean secondVisible) {
        menu.findItem(firstId).setVisible(firstVisible);
        menu.findItem(secondId).setVisible(secondVisible);
    }

    /** Applies params to child in parent, and returns new params of the given size for the next view. */
    public static RelativeLayout.LayoutParams updateLayoutParams(RelativeLayout parent, View child,
            RelativeLayout.LayoutParams params, int width, int height) {
        parent.updateViewLayout(child, params);
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static void showToast(Context resources, int resId, Context context, int duration) {
        Toast.makeText(context, resources.getString(resId), duration).show();
    }

    public static void putMenuIndicator(int resId, int width, int height, Map<String, ImageInfo> images, String key) {
        images.put(key, new ImageInfo(resId, width, height));
    }

    // ---- requests ----

    public static <T> Observable<T> observeOn(Observable<T> source, Scheduler scheduler) {
        return source.observeOn(scheduler);
    }

    public static <T> Observable<T> observeOnScheduler(Observable<T> source, Scheduler scheduler) {
        return source.observeOn(scheduler);
    }

    /**
     * Starts the request, feeding its results on the main thread into the subject, and gives the
     * subject's observable to the screen.
     */
    public static <T> Observable<T> chainAndReturn(Observable<? extends T> request, Subject<T, T> subject) {
        request.observeOn(AndroidSchedulers.mainThread()).subscribe(subject);
        return subject.asObservable();
    }

    public static <T> Observable<T> pipeToSubject(Observable<? extends T> request, Subject<T, T> subject) {
        return chainAndReturn(request, subject);
    }

    public static <T> Observable<T> observeWithSubject(Observable<? extends T> request, Subject<T, T> subject) {
        return chainAndReturn(request, subject);
    }

    public static <T> Observable<T> bindToSubject(Observable<? extends T> request, Subject<T, T> subject) {
        return chainAndReturn(request, subject);
    }

    /** As chainAndReturn, with the request held in subscriptions so that it can be cancelled. */
    public static <T> Observable<T> chainAndCallback(Observable<? extends T> request, Subject<T, T> subject,
            CompositeSubscription subscriptions) {
        subscriptions.add(request.observeOn(AndroidSchedulers.mainThread()).subscribe(subject));
        return subject.asObservable();
    }

    /**
     * Opens the page the transaction adds over the current one: the page tagged with the class's
     * simple name is hidden under it, the transaction goes on the back stack under backStackName
     * (so back shows the current page again) and is committed.
     */
    public static void sendScreenEvent(Class<?> currentPage, FragmentManager fragmentManager,
            FragmentTransaction transaction, String backStackName) {
        Fragment current = fragmentManager.findFragmentByTag(currentPage.getSimpleName());
        if (current != null) {
            transaction.hide(current);
        }
        transaction.addToBackStack(backStackName);
        transaction.commit();
    }

    /** True when the text is a whole number that fits in an int (a room number being typed). */
    public static boolean isInt(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
